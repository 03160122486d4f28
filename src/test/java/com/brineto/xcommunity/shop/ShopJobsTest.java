/*
 * Drives the shop flow: the category list, search, product detail, cart edits with
 * swipe-to-delete, ordering with an address choice, payment choice, the order tabs, and address
 * management. The helpers read the server's cart and order rows through `query`. They wait on
 * screen text rather than fixed delays, and reach into cart rows through the RecyclerView's
 * holders. Several tests share the seeded data for uid 1 in region 1: a cart with a few items, two
 * addresses with the A-block address as default, and orders in several states. The last test
 * creates its own resident in region 3, who has no address.
 */
package com.brineto.xcommunity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brineto.xcommunity.AppDriver;
import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.orderpay.OrderPayActivity;
import com.brineto.xcommunity.activity.search.SearchActivity;
import com.brineto.xcommunity.activity.shopping.ShoppingActivity;
import com.brineto.xcommunity.activity.shoppinginfo.ShoppingInfoActivity;
import com.brineto.xcommunity.activity.splash.SplashActivity;
import com.brineto.xcommunity.activity.userorder.UserOrderActivity;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs 8 to 11 and 17: shop, cart, order, my orders, addresses. */
public class ShopJobsTest extends ServerTest {
    private void waitText(String id, String text) {
        // The view must exist before its text is read, because the screen may still be loading.
        app.await(id + " " + text, () -> app.findOrNull(id) != null && text.equals(app.text(id)));
    }

    private List<Map<String, Object>> cart(String uid, String regionId) {
        return query("action", "#selectCart", "uid", uid, "regionid", regionId);
    }

    private Map<String, Object> order(String status) {
        // Returns the first of uid 1's orders in region 1 that have this status.
        return query("action", "#selectOrder", "uid", "1", "regionid", "1", "status", status).get(0);
    }

    private void gone(String key) {
        // Requiring the action bar to be present makes sure a screen is drawn, so a missing key
        // means it has left the list rather than that nothing has rendered yet.
        app.await(key + " gone", () -> app.findOrNull("actionbar_title") != null && app.findOrNull(key) == null);
    }

    private View cartRow(int position) {
        RecyclerView list = (RecyclerView) app.find("car_recycler_view");
        // Only rows already laid out have a holder, so positions are read after the list has
        // loaded.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        app.settle();
    }

    /** Fills the add-address dialog's four rows. */
    private void fillAddress(String area, String floor, String unit, String room) {
        app.type("address_add_area", area);
        app.type("address_add_floor", floor);
        app.type("address_add_unit", unit);
        app.type("address_add_number", room);
    }

    @Test
    public void shop() {
        signIn();
        app.tap("生活超市");
        on(ShoppingActivity.class);
        app.waitFor("有机大米5kg");
        app.tap("日用品");
        gone("有机大米5kg");
        // After the category switch, this product must be on screen. The lookup is expected to
        // fail if it is not.
        app.find("抽纸12包");
        app.tap("actionbar_right");
        on(SearchActivity.class);
        app.type("search_keyword", "纸");
        app.tap("search_submit");
        app.waitFor("抽纸12包");
        app.tap("抽纸12包");
        on(ShoppingInfoActivity.class);
        // The cart badge starts at 2, matching the seeded cart.
        waitText("actionbar_number", "2");
        // With the quantity field empty, minus is refused. Plus then starts again from 1, and a
        // second plus gives 2.
        app.type("shopping_info_number", "");
        app.tap("shopping_info_1");
        assertEquals("最少购买一件", AppDriver.toast());
        app.tap("shopping_info_2");
        assertEquals("1", app.text("shopping_info_number"));
        app.tap("shopping_info_2");
        app.tap("shopping_info_add_car");
        waitText("actionbar_number", "3");
        assertEquals("添加成功", AppDriver.toast());
        // The new item is the third cart row, at index 2, with a total of 2.
        assertEquals("2", cart("1", "1").get(2).get("total"));
        app.tap("actionbar_right");
        on(MainActivity.class);
        app.waitFor("抽纸12包");
        // The action-bar button leaves the detail screen for the cart tab, with the main screen as
        // the only activity.
        assertEquals(1, app.activities().size());
    }

    @Test
    public void cart() {
        signIn();
        app.tap("main_car_ll");
        app.waitFor("洗衣液2kg");
        assertEquals("¥59.90", app.text("car_item_price"));
        app.tap("car_pay");
        assertEquals("请选择你需要购买的商品", AppDriver.toast());
        tapIn(cartRow(0), R.id.car_item_2);
        // Plus on the first row updates the server total before the shown number changes, so both
        // are awaited.
        app.await("2", () -> "2".equals(cart("1", "1").get(0).get("total")));
        waitText("car_item_number", "2");
        tapIn(cartRow(0), R.id.car_item_1);
        waitText("car_item_number", "1");
        tapIn(cartRow(0), R.id.car_item_1);
        // Minus at 1 is refused.
        assertEquals("最少买一件", AppDriver.toast());

        View row = cartRow(1);
        RecyclerView list = (RecyclerView) app.find("car_recycler_view");
        // Touches start at 60% of the list's width, at the height of the second row's middle.
        float x = list.getWidth() * 0.6f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            // Each event moves 150 px further left, 20 ms apart: x, x−150, x−300, x−450. That
            // swipe is wide enough to open the row fully.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, moves[i], x - i * 150, y, 0));
        }
        // A fully opened row is scrolled by exactly the delete button's width.
        assertEquals(row.findViewById(R.id.car_item_delete).getWidth(), row.getScrollX());
        tapIn(row, R.id.car_item_delete);
        gone("洗衣液2kg");
        assertEquals(1, cart("1", "1").size());

        app.tap("car_item_choose");
        // The cart total and the order page write the same price differently: "¥:59.9" and
        // "¥59.9".
        assertEquals("¥:59.9", app.text("car_total"));
        app.tap("car_pay");
        on(OrderPayActivity.class);
        app.waitFor("有机大米5kg");
        assertEquals("¥59.9", app.text("order_pay_total_price"));
    }

    @Test
    public void orderPaidOnDelivery() {
        signIn();
        app.tap("main_car_ll");
        app.waitFor("洗衣液2kg");
        app.tap("car_choose_all");
        app.tap("car_pay");
        on(OrderPayActivity.class);
        waitText("order_pay_address", "A区3栋2单元101室");
        // The three cart lines together make 139.7, and the default address is filled in before
        // any choice.
        assertEquals("¥139.7", app.text("order_pay_total_price"));
        app.tap("order_pay_address");
        on(AddressActivity.class);
        app.waitFor("C区8栋1单元801室");
        app.tap("C区8栋1单元801室");
        on(OrderPayActivity.class);
        assertEquals("C区8栋1单元801室", app.text("order_pay_address"));
        app.tap("order_pay_submit");
        app.waitFor("货到付款");
        // Submitting the order already clears the server cart, before a payment is chosen.
        assertEquals(0, cart("1", "1").size());
        app.tap("货到付款");
        on(UserOrderActivity.class);
        Map<String, Object> order = order("1");
        assertEquals("3", order.get("addressid"));
        // The order takes the chosen address id 3, and the server stores the price with two
        // decimals.
        assertEquals("139.70", order.get("price"));
        app.waitFor("订单编号：SN20240105090000002");
    }

    @Test
    public void myOrders() {
        signIn();
        app.tap("main_user_ll");
        app.tap("user_order");
        on(UserOrderActivity.class);
        app.waitFor("坚果礼盒");
        assertEquals("共计1件商品", app.text("order_item_number"));
        app.tap("付款");
        // Paying by cash on delivery moves the order off the first tab.
        app.tap("货到付款");
        gone("坚果礼盒");
        app.tap("user_order_2");
        app.waitFor("等待配送");
        app.tap("确认收货");
        app.tap("确定");
        // Confirming receipt asks first. The order then leaves the second tab and shows as
        // complete on the third, with status "3".
        gone("确认收货");
        app.tap("user_order_3");
        app.waitFor("订单编号：SN20240101120000001");
        assertEquals("已完成", app.text("order_item_submit"));
        // The order's nested product list carries one item decoration.
        assertEquals(1, ((RecyclerView) app.find("order_item_shop")).getItemDecorationCount());
        assertEquals("3", order("3").get("status"));
    }

    @Test
    public void addresses() {
        signIn();
        app.tap("main_user_ll");
        app.tap("user_address");
        on(AddressActivity.class);
        app.waitFor("C区8栋1单元801室");
        app.tap("actionbar_right");
        waitText("address_add_number_tv", "室");
        app.type("address_add_area", "D");
        app.type("address_add_floor", "2");
        app.type("address_add_unit", "3");
        app.tap("确定");
        assertEquals("请输入室", AppDriver.toast());
        // A form with no room number is refused before anything is sent, so the server still has
        // the two seeded addresses.
        assertEquals(2, query("action", "#getUserAddress", "uid", "1", "regionid", "1").size());
        app.tap("actionbar_right");
        waitText("address_add_number_tv", "室");
        fillAddress("D", "2", "3", "404");
        app.tap("确定");
        app.waitFor("D区2栋3单元404室");
        assertEquals("添加成功", AppDriver.toast());
        app.tap("设为默认");
        app.await("default set", () -> "设置成功".equals(AppDriver.toast()));
        // The default is read back from the server after the default button is tapped.
        assertEquals("C区8栋1单元801室", query("action", "#selectDefaultAddress", "uid", "1", "regionid", "1")
                .get(0).get("address_result"));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndClearsWhenNothingMatches() {
        signIn();
        app.tap("生活超市");
        app.tap("actionbar_right");
        on(SearchActivity.class);
        app.tap("search_submit");
        assertEquals("关键词不能为空", AppDriver.toast());
        app.type("search_keyword", "米");
        app.tap("search_submit");
        app.waitFor("有机大米5kg");
        app.type("search_keyword", "电视");
        app.tap("search_submit");
        app.await("nothing found", () -> "没有找到有关商品".equals(AppDriver.toast()));
        // A search with no match clears the earlier results as well as showing the toast.
        assertNull(app.findOrNull("有机大米5kg"));
    }

    @Test
    public void alipayAnsweringUnpaidMarksNothingPaid() {
        signIn();
        app.tap("main_car_ll");
        app.waitFor("洗衣液2kg");
        app.tap("car_item_choose");
        app.tap("car_pay");
        on(OrderPayActivity.class);
        waitText("order_pay_address", "A区3栋2单元101室");
        app.tap("order_pay_submit");
        app.waitFor("支付宝");
        app.tap("支付宝");
        // The order page stays open because the payment reports no success. That report relies on
        // the "6001" status ServiceJobsTest restores after its payment test.
        app.waitFor("order_pay_submit");
        app.back();
        app.tap("main_user_ll");
        app.tap("user_order");
        on(UserOrderActivity.class);
        app.waitFor("有机大米5kg");
        assertEquals("0", order("0").get("status"));
        // The unpaid order is kept with status "0", next to the seeded one, which makes two.
        assertEquals(2, query("action", "#selectOrder", "uid", "1", "regionid", "1", "status", "0").size());
    }

    @Test
    public void aResidentWithoutAddressMustAddOneBeforeOrdering() {
        // Registers a new resident in region 3 directly on the server. This resident has no
        // address, and their cart holds only goods 11.
        Map<String, Object> user = query("action", "#register", "uniacid", "1", "regionid", "3", "realname", "王五",
                "mobile", "13800000009").get(0);
        String uid = user.get("uid").toString();
        post("action", "#insertCart", "uniacid", "1", "regionid", "3", "uid", uid, "goodsid", "11", "total", "1");
        // The first-open flag and the stored user id make the splash skip the guide and open the
        // main screen as this user.
        SpUtils.put(context(), "first_open_v1.0", true);
        SpUtils.put(context(), "user_id", uid);
        app.start(SplashActivity.class);
        on(MainActivity.class);
        app.tap("main_car_ll");
        app.waitFor("洗洁精");
        app.tap("car_item_choose");
        app.tap("car_pay");
        on(OrderPayActivity.class);
        app.tap("order_pay_submit");
        assertEquals("请选择地址", AppDriver.toast());
        app.tap("order_pay_address");
        on(AddressActivity.class);
        app.tap("actionbar_right");
        app.waitFor("address_add_area");
        // This community labels the room row differently from region 1.
        assertEquals("门牌号", app.text("address_add_number_tv"));
        app.tap("确定");
        assertEquals("请输入区域", AppDriver.toast());
        app.tap("actionbar_right");
        fillAddress("E", "1", "1", "101");
        app.tap("确定");
        app.waitFor("E区1栋1单元101室");
        app.tap("E区1栋1单元101室");
        on(OrderPayActivity.class);
        app.tap("order_pay_submit");
        app.waitFor("货到付款");
        // Once an address is added and chosen, the order goes through and empties this resident's
        // cart.
        assertEquals(0, cart(uid, "3").size());
    }
}
