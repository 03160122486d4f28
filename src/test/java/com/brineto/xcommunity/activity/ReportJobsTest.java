/*
 * End-to-end tests of the repair and advice screens: status tabs, detail pages and the forms that
 * add a report. Each test signs in, moves between screens by tapping visible text or view id
 * names, and checks three things: the screens, the toasts, and the rows counted in RecyclerViews.
 * Photos are written into the device's Pictures folder so the gallery picker can find them. Their
 * bytes are compared with what the server stored, and uploads are made to fail by changing the
 * upload URL property. The local tap waits for a view before tapping it, because a loading dialog
 * may cover it.
 */
package com.brineto.xcommunity.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.brineto.xcommunity.AppDriver;
import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.activity.advice.AdviceActivity;
import com.brineto.xcommunity.activity.adviceadd.AdviceAddActivity;
import com.brineto.xcommunity.activity.adviceinfo.AdviceInfoActivity;
import com.brineto.xcommunity.activity.repair.RepairActivity;
import com.brineto.xcommunity.activity.repairadd.RepairAddActivity;
import com.brineto.xcommunity.activity.repairinfo.RepairInfoActivity;
import com.brineto.xcommunity.activity.useradvice.UserAdviceActivity;
import com.brineto.xcommunity.activity.userrepair.UserRepairActivity;
import com.brineto.xcommunity.util.SerializableMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.finalteam.galleryfinal.PhotoPickActivity;

/** Jobs 12-14: repairs and advice listed by status tab, reported with or without photos, shown in detail. */
public class ReportJobsTest extends ServerTest {

    /**
     * The view id is resolved from its name on the top activity. A missing view, a view that is
     * not a RecyclerView, or one without an adapter throws.
     */
    private int rows(String recycler) {
        int id = app.top().getResources().getIdentifier(recycler, "id", app.top().getPackageName());
        return ((RecyclerView) app.top().findViewById(id)).getAdapter().getItemCount();
    }

    /** Taps once the view shows, that is once no loading dialog covers it. */
    private void tap(String key) {
        app.waitFor(key);
        app.tap(key);
    }

    /**
     * Done only when the latest toast equals the expected text. An earlier toast with the same
     * text would also end the wait at once.
     */
    private void submitAndWait(String toast) {
        tap("提交");
        app.await(toast, () -> toast.equals(AppDriver.toast()));
    }

    @Test
    public void repairsListByTabAndShowDetail() {
        signIn();
        tap("小区报修");
        on(RepairActivity.class);
        app.waitFor("水电维修");
        tap("已处理");
        // Waits until the handled tab's list empties, since the rows shown before came from the
        // other tab.
        app.await("no handled repair", () -> rows("repair_recycler") == 0);
        tap("未处理");
        tap("水电维修");
        on(RepairInfoActivity.class);
        assertEquals("处理中", app.text("repair_info_status"));
        assertEquals("内容：厨房水龙头漏水，请尽快处理。", app.text("repair_info_content"));
        // Tapping a picture opens a full view, and tapping its image closes it again.
        tap("image_item_parent");
        assertTrue(app.find("repair_info_parent").isShown());
        tap("repair_info_img");
        assertNull(app.findOrNull("repair_info_parent"));
        app.back();
        tap("repair_add");
        tap("电话报修");
        // The dial Intent is the first thing this test sent to another app.
        assertEquals("tel:0571-88880001", app.outside.get(0).getData().toString());
        tap("repair_add");
        tap("在线报修");
        on(RepairAddActivity.class);
        app.back();
        tap("repair_add");
        tap("我的报修");
        on(UserRepairActivity.class);
    }

    @Test
    public void reportARepairWithAPhoto() throws Exception {
        signIn();
        // A second address with enable 0 is added so it can be picked instead of the default one.
        post("action", "#insertAddress", "uniacid", "1", "uid", "1", "regionid", "1", "enable", "0",
                "area", "B", "build", "5", "unit", "1", "room", "202");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(new File(dir, "leak.png").toPath(), photo);
        tap("小区报修");
        tap("repair_add");
        tap("在线报修");
        on(RepairAddActivity.class);
        // The form first shows the default address registered at sign-in.
        app.waitFor("A区3栋2单元101室");
        tap("repair_add_type");
        tap("确定");
        assertEquals("水电维修", app.text("repair_add_type"));
        tap("repair_add_address");
        on(AddressActivity.class);
        tap("B区5栋1单元202室");
        on(RepairAddActivity.class);
        assertEquals("B区5栋1单元202室", app.text("repair_add_address"));
        tap("image_item_parent");
        on(PhotoPickActivity.class);
        tap("leak.png");
        tap("确定");
        on(RepairAddActivity.class);
        // Two rows are expected once the one photo has been picked.
        assertEquals(2, rows("repair_add_recycler"));
        app.type("repair_add_remark", "漏水");
        // The remark has 2 characters, fewer than the range the expected message names.
        submitAndWait("长度只能为5-200");
        app.type("repair_add_remark", "卫生间水管漏水");
        submitAndWait("添加成功");
        on(RepairActivity.class);
        tap("全部");
        app.await("the new repair", () -> rows("repair_recycler") == 2);
        tap("repair_add");
        tap("我的报修");
        on(UserRepairActivity.class);
        tap("水电维修");
        assertEquals("内容：卫生间水管漏水", app.text("repair_info_content"));
        assertEquals("未处理", app.text("repair_info_status"));
        // The upload key comes from the "info" extra of the detail screen. The server must hold
        // exactly the bytes written to leak.png under that key.
        String key = ((SerializableMap) on(RepairInfoActivity.class).getIntent().getSerializableExtra("info")).getMap().get("imageSrc").toString();
        assertArrayEquals(photo, server.uploaded(key));
        assertEquals(1, rows("repair_info_recycler"));
    }

    @Test
    public void adviceWithoutPhotoShowsInMyAdvice() {
        signIn();
        tap("意见反馈");
        on(AdviceActivity.class);
        tap("已处理");
        app.waitFor("环境卫生");
        tap("advice_add");
        tap("在线建议");
        on(AdviceAddActivity.class);
        app.waitFor("A区3栋2单元101室");
        tap("advice_add_type");
        tap("确定");
        app.type("advice_add_remark", "希望增加垃圾桶");
        submitAndWait("添加成功");
        tap("advice_add");
        tap("我的意见");
        on(UserAdviceActivity.class);
        tap("未处理");
        tap("环境卫生");
        on(AdviceInfoActivity.class);
        assertEquals("内容：希望增加垃圾桶", app.text("advice_info_content"));
        assertEquals("A区3栋2单元101室", app.text("advice_info_address"));
        assertNull(app.findOrNull("advice_info_recycler"));
    }

    @Test
    public void aFailedPhotoUploadLeavesEachFormOpen() throws Exception {
        signIn();
        // Uploads go to another path on the same server, and the failure toast below is what that
        // is expected to produce.
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:" + server.port() + "/gone");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "crack.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        for (String[] form : new String[][]{{"小区报修", "在线报修", "repair"}, {"意见反馈", "在线建议", "advice"}}) {
            tap(form[0]);
            tap(form[2] + "_add");
            tap(form[1]);
            app.waitFor("A区3栋2单元101室");
            tap(form[2] + "_add_type");
            tap("确定");
            tap("image_item_parent");
            tap("crack.png");
            tap("确定");
            app.type(form[2] + "_add_remark", "墙面出现裂缝");
            // Clearing toasts keeps the first pass's failure toast from ending the second pass's
            // wait early.
            ShadowToast.reset();
            submitAndWait("网络错误请稍后重试～～");
            // find throws unless the submit button is still there, which proves the form stayed
            // open.
            app.find(form[2] + "_add_submit");
            // Two backs leave the form and its list, returning to the screen where the next form's
            // entry is tapped.
            app.back();
            app.back();
        }
    }

    @Test
    public void reportFormRefusesWhatIsMissing() {
        signIn();
        tap("意见反馈");
        tap("advice_add");
        tap("在线建议");
        on(AdviceAddActivity.class);
        tap("advice_add_type");
        // Rotating while the type dialog is open must not stop the cancel button from being
        // tapped.
        app.rotate();
        tap("取消");
        app.waitFor("A区3栋2单元101室");
        submitAndWait("请选择类型");
        tap("advice_add_type");
        tap("确定");
        submitAndWait("请输入具体情况");
        // Neither refused submit stored an advice row for this user.
        assertEquals(0, query("action", "#selectReport", "regionid", "1", "uid", "1", "self", "0", "type", "2").size());
    }
}
