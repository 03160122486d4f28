/*
 * Drives the app through property-fee bills, housekeeping orders and phone door opening against
 * the test server, then checks both the screens and the server's rows. Each test signs in and
 * walks from the home screen. `paying` lets a test wait for the payment thread, and
 * `PayTask.setResultStatusForTest` decides what that payment reports. `openBill` and `pickType`
 * hold the shared steps. `awaitGone` and the housekeeping checks combine the toast, the loading
 * text and the list into one wait so that no assertion runs while a request is still open.
 */
package com.brineto.xcommunity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.brineto.xcommunity.AppDriver;
import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.activity.housekeeping.HousekeepingActivity;
import com.brineto.xcommunity.activity.housekeepingadd.HousekeepingAddActivity;
import com.brineto.xcommunity.activity.open.OpenActivity;
import com.brineto.xcommunity.activity.pay.PayActivity;
import com.brineto.xcommunity.activity.payinfo.PayInfoActivity;
import com.brineto.xcommunity.activity.payinfoprice.PayInfoPriceActivity;
import com.brineto.xcommunity.pay.AlipayManager;

import org.junit.Test;

import java.util.Map;

/** Jobs 15 (property fees), 16 (housekeeping) and 19 (door). */
public class ServiceJobsTest extends ServerTest {

    /** True while AlipayManager's payment thread runs. */
    private static boolean paying() {
        // Scans every live thread's stack, so any thread with a frame from AlipayManager counts.
        // The prefix match also catches nested classes, such as a name ending in "$1".
        for (StackTraceElement[] s : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : s) {
                if (e.getClassName().startsWith(AlipayManager.class.getName())) {
                    return true;
                }
            }
        }
        // No thread has an AlipayManager frame, so the payment call has returned or was never
        // started.
        return false;
    }

    /** Waits until no loading dialog shows, the toast reads this and the text is gone from the list. */
    private void awaitGone(String toast, String text) {
        // All three parts must hold at once. The toast alone can show before the list reloads, and
        // a hidden loading dialog alone does not prove the row has left.
        app.await(toast, () -> toast.equals(AppDriver.toast()) && app.findOrNull("加载中...") == null && app.findOrNull(text) == null);
    }

    /** Taps the type until its picker shows (a tap before the types arrive only reloads them), then confirms the first. */
    private void pickType() {
        app.await("the type picker", () -> {
            // Taps only while neither the picker nor the loading text shows. A tap that only
            // reloaded the types is therefore retried once loading ends, instead of on every poll
            // while the request is open.
            if (app.findOrNull("确定") == null && app.findOrNull("加载中...") == null) {
                app.tap("housekeeping_add_type");
            }
            return app.findOrNull("确定") != null;
        });
        app.tap("确定");
    }

    /**
     * Goes from the home entry to the bill list, waits for the titled bill to load, and opens its
     * detail screen.
     */
    private void openBill(String title) {
        app.tap("物业缴费");
        app.waitFor(title);
        app.tap(title);
        on(PayInfoActivity.class);
    }

    @Test
    public void billIsShownItsLinesListedAndPaymentLeftUnpaid() {
        signIn();
        openBill("2024-01的物业费");
        assertEquals("张三", app.text("pay_info_name"));
        assertEquals("90平", app.text("pay_info_area"));
        assertEquals("360.00元", app.text("pay_info_total"));
        app.tap("pay_info_total_ll");
        on(PayInfoPriceActivity.class);
        app.waitFor("公摊水电");
        app.back();
        on(PayInfoActivity.class);
        app.tap("pay_info_submit");
        // Waits for the loading dialog to close and the payment thread to end, so the unpaid label
        // is read only after the payment has answered.
        app.await("the payment", () -> app.findOrNull("加载中...") == null && !paying());
        assertEquals("立即缴费", app.text("pay_info_submit"));
        // The server's first bill row must still have status "0", which shows the unanswered
        // payment marked nothing paid.
        assertEquals("0", query("action", "#selectList", "uid", "1", "regionid", "1").get(0).get("status"));
        // With the server stopped, the same tap must end in the network-error toast with the
        // loading dialog closed, not in a hang.
        server.stop();
        app.tap("pay_info_submit");
        app.await("the failure", () -> "网络错误请稍后重试～～".equals(AppDriver.toast()) && app.findOrNull("加载中...") == null);
    }

    @Test
    public void paidBillShowsPaidAndAPaymentTheSdkConfirmsMarksTheButton() {
        signIn();
        openBill("2023-12的物业费");
        assertEquals("已交费", app.text("pay_info_submit"));
        app.back();
        on(PayActivity.class);
        app.tap("2024-01的物业费");
        on(PayInfoActivity.class);
        // The static result status makes the payment report success, so the button turns to the
        // paid label.
        PayTask.setResultStatusForTest("9000");
        try {
            app.tap("pay_info_submit");
            app.waitFor("已交费");
        } finally {
            // Restores "6001" even when the tap or the wait fails, so the success status set above
            // cannot leak into other tests that share it.
            PayTask.setResultStatusForTest("6001");
        }
    }

    @Test
    public void housekeepingIsOrderedThenDeletedAndDone() {
        signIn();
        app.tap("家政维修");
        on(HousekeepingAddActivity.class);
        app.waitFor("A区3栋2单元101室");
        pickType();
        assertEquals("日常保洁(50元/2小时)", app.text("housekeeping_add_type"));
        app.tap("housekeeping_add_time");
        app.tap("确认");
        String time = app.text("housekeeping_add_time");
        // The picker's confirmed value must have the shape four digits, dash, two, dash, two,
        // space, hours and minutes. The same string is later compared with the server row.
        assertTrue(time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        app.tap("housekeeping_add_address");
        on(AddressActivity.class);
        app.waitFor("C区8栋1单元801室");
        app.tap("C区8栋1单元801室");
        on(HousekeepingAddActivity.class);
        assertEquals("C区8栋1单元801室", app.text("housekeeping_add_address"));
        app.type("housekeeping_add_content", "擦窗户和纱窗");
        app.tap("housekeeping_add_submit");
        app.await("the order", () -> !(app.top() instanceof HousekeepingAddActivity));
        assertEquals("添加成功", AppDriver.toast());
        Map<String, Object> order = query("action", "#selectHomemaking", "uid", "1", "regionid", "1", "status", "0").get(0);
        // Category, address id and service time are joined with "|" so that one assertion compares
        // all three against the first status-"0" order. The address id is 3 because the C-block
        // address was chosen.
        assertEquals("1|3|" + time, order.get("category") + "|" + order.get("addressid") + "|" + order.get("servicetime"));

        app.tap("main_user_ll");
        app.tap("user_jiazheng");
        on(HousekeepingActivity.class);
        app.waitFor("擦窗户和纱窗");
        app.tap("删除");
        // Deleting removes the order added above. The next row, an older order, is then marked
        // done and must also leave the list.
        awaitGone("删除成功", "擦窗户和纱窗");
        app.waitFor("周末全屋保洁一次。");
        app.tap("完成");
        awaitGone("完成成功", "周末全屋保洁一次。");
    }

    @Test
    public void housekeepingFormRefusesMissingFieldsAndTooShortText() {
        signIn();
        app.tap("家政维修");
        app.waitFor("A区3栋2单元101室");
        // Three characters go in first, so the type, time and length checks can be triggered one
        // at a time, in the order the form applies them.
        app.type("housekeeping_add_content", "擦窗户");
        app.tap("housekeeping_add_submit");
        assertEquals("请选择类型", AppDriver.toast());
        pickType();
        app.tap("housekeeping_add_submit");
        assertEquals("请选择服务时间", AppDriver.toast());
        app.tap("housekeeping_add_time");
        app.tap("确认");
        app.tap("housekeeping_add_submit");
        assertEquals("长度只能为5-200", AppDriver.toast());
        // The counter shows the characters left: 200 minus the 3 typed is 197.
        assertEquals("197", app.text("housekeeping_add_content_number"));
        // Five characters meet the minimum of 5, so the same form now submits.
        app.type("housekeeping_add_content", "擦窗户纱窗");
        app.tap("housekeeping_add_submit");
        app.await("the order", () -> "添加成功".equals(AppDriver.toast()));
    }

    @Test
    public void doorOpens() {
        signIn();
        app.tap("手机开门");
        on(OpenActivity.class);
        app.waitFor("阳光花园");
        app.waitFor("1号楼1单元");
        app.tap("小区东门");
        app.await("the door", () -> "开门成功".equals(AppDriver.toast()));
    }

    @Test
    public void tappedCommunityShowsItsOwnDoors() {
        // Adds uid 1 as a member of region 3 before sign-in, so the door screen lists a second
        // community.
        post("action", "#insertMember", "uniacid", "1", "regionid", "3", "uid", "1");
        signIn();
        app.tap("手机开门");
        app.waitFor("1号楼1单元");
        app.tap("青山小区");
        app.waitFor("3号楼2单元");
        // Tapping the second community replaces the door list rather than adding to it, so the
        // first community's building is gone.
        assertNull(app.findOrNull("1号楼1单元"));
        app.tap("小区北门");
        app.await("the door", () -> "开门成功".equals(AppDriver.toast()));
    }
}
