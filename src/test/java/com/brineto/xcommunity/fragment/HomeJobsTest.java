/*
 * Tests the home screen and what it leads to: the banner, the rolling notices, the section
 * entries, the phone book, the activity sign-up with its head-count wheel, and the common links.
 * `drag` fakes a finger gesture with real touch events. `pull` uses it for pull-to-refresh, and
 * `pickCount` uses it to turn the wheel. `inRow` climbs from a row's visible text to a sibling
 * view, so buttons can be found inside list rows. Server state is changed through `post` and
 * `register` between steps, and a refresh must then bring that state back onto the screen.
 */
package com.brineto.xcommunity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brineto.xcommunity.AppDriver;
import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.WebViewActivity;
import com.brineto.xcommunity.activity.activity.ActivityActivity;
import com.brineto.xcommunity.activity.activityinfo.ActivityInfoActivity;
import com.brineto.xcommunity.activity.advice.AdviceActivity;
import com.brineto.xcommunity.activity.housekeepingadd.HousekeepingAddActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.messageinfo.MessageInfoActivity;
import com.brineto.xcommunity.activity.open.OpenActivity;
import com.brineto.xcommunity.activity.pay.PayActivity;
import com.brineto.xcommunity.activity.repair.RepairActivity;
import com.brineto.xcommunity.activity.shopping.ShoppingActivity;
import com.brineto.xcommunity.activity.shoppinginfo.ShoppingInfoActivity;
import com.brineto.xcommunity.activity.website.WebSiteActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboWebSettings;

import java.time.Duration;

/** Jobs 5, 6, 7, 20 and 21: home, notices, phone book, activities, common links. */
public class HomeJobsTest extends ServerTest {

    /** Drags the view by dy pixels from its middle, as a finger would. */
    private void drag(View v, float dy) {
        // All events share the down time t. The moves are spaced 10 ms apart and the up comes at
        // t+120, so the gesture looks like a steady drag.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i moves i tenths of the way. For dy 600, y goes down 60, 120 … 600 pixels from
            // the middle.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        app.settle();
    }

    /** Pulls the list down and waits until its refresh is over. */
    private void pull(String id) {
        // A 600-pixel downward drag is enough to start the list's refresh.
        drag(app.find(id), 600);
        app.await("the refresh", () -> app.findOrNull("刷新中…") == null);
    }

    /** The view with this id name in the row that shows the text. */
    private View inRow(String text, String id) {
        View v = app.find(text);
        // Turns the id name into a resource id in the app's package, so a sibling view can be
        // matched inside a row.
        int res = v.getResources().getIdentifier(id, "id", v.getContext().getPackageName());
        // Climbs from the text's view until an ancestor contains the id. That ancestor is the row
        // that holds both.
        while (v.findViewById(res) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(res);
    }

    /**
     * Opens a home entry, checks the screen it leads to, and returns to the main screen for the
     * next entry.
     */
    private void opens(String text, Class<? extends Activity> screen) {
        app.tap(text);
        on(screen);
        app.back();
        on(MainActivity.class);
    }

    /** Picks the head count on the wheel that the count opens, n steps below the first. */
    private void pickCount(int steps) {
        app.tap("activity_info_take_number");
        View wheel = app.find("loopview");
        // Each wheel row is taken as 36 dp, so a negative drag of steps × 36 × density scrolls up
        // that many rows. With 2 steps at density 1 the drag is −72 px, and the picked count
        // becomes 3.
        drag(wheel, -steps * 36 * wheel.getResources().getDisplayMetrics().density);
        app.tap("确定");
    }

    @Test
    public void homeShowsItsSectionsAndOpensThem() {
        signIn();
        ViewPager slides = (ViewPager) ((ViewGroup) app.find("home_banner")).getChildAt(0);
        // The banner's first child is its pager. The test waits until the two slides from the
        // server have loaded.
        app.await("the slides", () -> slides.getAdapter().getCount() == 2);
        for (String notice : new String[]{"电梯年检", "停水通知"}) {
            app.waitFor(notice);
            // Tapping the notice line opens whichever notice it shows at that moment, so each
            // title is awaited before the tap.
            app.tap("home_notice");
            on(MessageInfoActivity.class);
            assertEquals(notice, app.text("message_info_title"));
            app.back();
        }
        app.tap("社区公告");
        app.waitFor("停水通知");
        app.tap("main_home_ll");
        app.tap("便民号码");
        app.waitFor("保安值班室");
        app.tap("main_home_ll");
        opens("小区报修", RepairActivity.class);
        opens("意见反馈", AdviceActivity.class);
        opens("物业缴费", PayActivity.class);
        opens("常用查询", WebSiteActivity.class);
        opens("手机开门", OpenActivity.class);
        opens("小区活动", ActivityActivity.class);
        opens("家政维修", HousekeepingAddActivity.class);
        opens("生活超市", ShoppingActivity.class);

        app.tap("亲子手工课");
        on(ActivityInfoActivity.class);
        assertEquals("2人报名", app.text("activity_info_has_number_tv"));
        app.back();
        app.tap("坚果礼盒");
        on(ShoppingInfoActivity.class);
        assertEquals("坚果礼盒", app.text("shopping_info_name"));
        app.back();

        String uid = register("1", "13800000009").get("uid").toString();
        // Another resident signs up 4 people for activity 1 through the server. Only a
        // pull-to-refresh shows the new total on the home screen.
        assertEquals("ok", post("action", "#insertRes", "uniacid", "1", "uid", uid, "num", "4", "aid", "1"));
        pull("home_refresh");
        app.waitFor("4报名参加");
        app.back();
        app.tap("确定");
        // After the exit is confirmed, nothing is still scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aNoticeShowsItsTitleTimeAndText() {
        signIn();
        app.tap("main_message_ll");
        app.waitFor("电梯年检");
        app.tap("电梯年检");
        on(MessageInfoActivity.class);
        assertEquals("电梯年检", app.text("message_info_title"));
        assertTrue(app.text("message_info_time").startsWith("创建时间:2024-01-0"));
        assertEquals("下周一起各楼电梯依次年检。", app.text("message_info_content").trim());
    }

    @Test
    public void thePhoneBookDialsTheNumber() {
        signIn();
        app.tap("main_call_ll");
        app.waitFor("保安值班室");
        inRow("保安值班室", "call_item_call").performClick();
        app.settle();
        // The dial intent is the last one the app sent outside itself.
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880002", dial.getDataString());
        server.stop();
        // With the server stopped, a refresh of the phone book ends in the network-error toast.
        pull("call_refresh");
        assertEquals("网络错误请重试～～", AppDriver.toast());
    }

    @Test
    public void tabsStayApartAfterTheDeviceTurns() {
        signIn();
        app.tap("main_call_ll");
        app.waitFor("保安值班室");
        app.rotate();
        app.waitFor("保安值班室");
        app.tap("main_home_ll");
        app.waitFor("社区公告");
        // After the rotation, switching to home must hide the phone book's list, so fragments from
        // before and after the turn do not show together.
        assertNull(app.findOrNull("保安值班室"));
    }

    @Test
    public void signingUpWithAHeadCountReloadsHome() {
        signIn();
        app.tap("home_activity_more");
        on(ActivityActivity.class);
        app.waitFor("中秋赏月");
        app.tap("春节联欢会");
        on(ActivityInfoActivity.class);
        pickCount(2);
        // Two steps below the first pick a count of 3.
        assertEquals("3", app.text("activity_info_take_number"));
        app.tap("立即报名");
        on(ActivityActivity.class);
        assertEquals("报名成功", AppDriver.toast());
        app.back();
        app.waitFor("3报名参加");
        app.tap("home_activity_more");
        app.waitFor("累计3人报名");
        // The activity just joined hides its join button, while the others keep theirs.
        assertFalse(inRow("春节联欢会", "activity_item_join").isShown());
        assertTrue(inRow("亲子手工课", "activity_item_join").isShown());
    }

    @Test
    public void refusedSignUpsKeepTheDetailOpenAndRecordNothing() {
        signIn();
        app.tap("小区活动");
        app.waitFor("亲子手工课");
        app.tap("亲子手工课");
        // One step picks 2 people, which this activity refuses as full.
        pickCount(1);
        app.tap("立即报名");
        app.await("full", () -> "当前报名人数已满".equals(AppDriver.toast()));
        app.back();
        app.tap("中秋赏月");
        app.tap("立即报名");
        app.await("closed", () -> "报名时间已截止".equals(AppDriver.toast()));
        app.back();
        app.tap("春节联欢会");
        // The sign-up is recorded on the server after the detail opened, so the screen still
        // offers it and only the server refuses.
        assertEquals("ok", post("action", "#insertRes", "uniacid", "1", "uid", "1", "num", "1", "aid", "1"));
        app.tap("立即报名");
        app.await("joined", () -> "您已经报过名啦".equals(AppDriver.toast()));
        // A refused sign-up leaves the detail screen open.
        on(ActivityInfoActivity.class);
        app.back();
        pull("activity_refresh");
        app.waitFor("累计1人报名");
        app.waitFor("累计2人报名");
    }

    @Test
    public void openActivitiesKeepTheirSignUpAcrossRefreshes() {
        signIn();
        assertEquals("ok", post("action", "#insertRes", "uniacid", "1", "uid", "1", "num", "1", "aid", "1"));
        app.tap("小区活动");
        app.waitFor("中秋赏月");
        // Four refreshes in a row must keep the same join state, so a state that changes across
        // reloads would fail here.
        for (int i = 0; i < 4; i++) {
            pull("activity_refresh");
            assertFalse(inRow("春节联欢会", "activity_item_join").isShown());
            assertTrue(inRow("亲子手工课", "activity_item_join").isShown());
            assertTrue(inRow("中秋赏月", "activity_item_join").isShown());
        }
    }

    @Test
    public void commonLinksOpenInTheBrowser() {
        signIn();
        app.tap("常用查询");
        app.waitFor("便民服务");
        app.tap("便民服务");
        on(WebViewActivity.class);
        assertEquals("便民服务", app.text("actionbar_title"));
        WebView page = (WebView) app.find("web_view");
        assertEquals("https://example.com/service", shadowOf(page).getLastLoadedUrl());
        // The web view's app cache must sit under the app's cache directory.
        assertTrue(((RoboWebSettings) page.getSettings()).getAppCachePath().startsWith(context().getCacheDir().getPath()));
    }
}
