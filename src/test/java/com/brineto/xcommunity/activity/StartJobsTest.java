/*
 * Covers first launch and account entry: the guide shown once, phone login leading to community
 * choice and registration, and the main screen's tab bar and exit dialog. Registration tests go
 * from the login screen to the community list and then to a form whose labels and fields come from
 * that community's settings, via `toRegister`. Results are checked in three places: the activity
 * stack, the values saved through SpUtils, and the rows the server returns from `query`.
 */
package com.brineto.xcommunity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brineto.xcommunity.AppDriver;
import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.register.RegisterActivity;
import com.brineto.xcommunity.activity.splash.SplashActivity;
import com.brineto.xcommunity.activity.welcome.WelcomeActivity;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import org.junit.Test;

/** Jobs 2 to 4: the guide, sign-up, and the main screen's tabs. */
public class StartJobsTest extends ServerTest {
    @Test
    public void guidePagesToLoginAndIsNotShownAgain() {
        app.start(SplashActivity.class);
        // The guide's pager has four pages, so three swipes reach the last one, which carries the
        // login button.
        assertEquals(4, ((ViewPager) on(WelcomeActivity.class).findViewById(R.id.vp_guide)).getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            app.swipe("vp_guide");
        }
        app.tap("btn_login");
        on(LoginActivity.class);
        // The splash and guide screens are finished, so the login screen is the only activity
        // left.
        assertEquals(1, app.activities().size());
        app.start(SplashActivity.class);
        // A second launch must skip the guide. The count of 2 allows for the login screen still
        // open from the first run.
        app.await("login", () -> app.activities().size() == 2 && app.top() instanceof LoginActivity);
    }

    /** Opens the register form of the community named, from the login screen with the phone given. */
    private void toRegister(String phone, String community) {
        app.start(LoginActivity.class);
        app.type("login_phone", phone);
        app.tap("login_submit");
        app.waitFor("青山小区");
        app.tap(community);
        on(RegisterActivity.class);
        app.waitFor("register_name");
    }

    @Test
    public void signUpSearchesPicksAndRegisters() {
        app.start(LoginActivity.class);
        app.type("login_phone", "13800000009");
        app.tap("login_submit");
        app.waitFor("青山小区");
        app.type("community_search", "翠");
        // Typing one character filters the community list. One community disappears while the one
        // that matches stays, and clearing the box brings the full list back.
        app.await("filtered list", () -> app.findOrNull("阳光花园") == null && app.findOrNull("翠湖苑") != null);
        app.type("community_search", "");
        app.waitFor("阳光花园");
        app.tap("阳光花园");
        on(RegisterActivity.class);
        // The unit labels arrive with the community's settings, so the test waits for them before
        // it submits.
        app.await("config labels", () -> app.findOrNull("register_name") != null && app.text("register_number_tv").equals("室"));
        assertEquals("区", app.text("register_area_tv"));
        app.tap("register_submit");
        assertEquals("真实姓名不能空", AppDriver.toast());
        app.type("register_name", "王五");
        app.type("register_area", "A");
        app.type("register_floor", "1");
        app.type("register_unit", "2");
        app.type("register_number", "301");
        app.tap("register_submit");
        on(MainActivity.class);
        assertEquals(1, app.activities().size());
        // A successful sign-up stores the new user's id, the community and the user info locally,
        // and leaves the main screen as the only activity.
        assertEquals("3", SpUtils.getString(context(), "user_id"));
        assertEquals("1", SpUtils.getString(context(), "community_id"));
        assertEquals("阳光花园", SpUtils.getString(context(), "community_name"));
        assertEquals("0571-88880001", SpUtils.getString(context(), "community_linkway"));
        assertTrue(SpUtils.getString(context(), "userInfo").contains("王五"));
    }

    @Test
    public void reviewedCommunityLeavesTheUserPending() {
        toRegister("13800000010", "翠湖苑");
        app.await("config labels", () -> app.text("register_floor_tv").equals("号楼"));
        // This community's settings leave out the area row, so only floor, unit and room are
        // filled.
        assertNull(app.findOrNull("register_area"));
        app.type("register_name", "赵六");
        app.type("register_floor", "5");
        app.type("register_unit", "1");
        app.type("register_number", "302");
        app.tap("register_submit");
        app.await("pending message", () -> "正在审核，请耐心等待".equals(AppDriver.toast()));
        on(LoginActivity.class);
        // A community that reviews new members stores no user id and returns to login. The server
        // keeps the new user with status "0".
        assertEquals("", SpUtils.getString(context(), "user_id"));
        assertEquals("0", query("action", "#getUserById", "uid", "3").get(0).get("status"));
    }

    @Test
    public void incompleteFormsAreRefusedAndSendNothing() {
        toRegister("", "青山小区");
        // With an empty phone at login, the phone field on the form stays editable.
        assertTrue(app.find("register_phone").isFocusable());
        app.tap("register_submit");
        assertEquals("真实姓名不能空", AppDriver.toast());
        app.type("register_name", "王五");
        app.tap("register_submit");
        assertEquals("手机号码不能空", AppDriver.toast());
        app.type("register_phone", "13800000011");
        app.tap("register_submit");
        assertEquals("请输入区域", AppDriver.toast());
        // The checks run in the order name, phone, area. Because uid 3 was never created, none of
        // the refused submits reached the server.
        assertTrue(query("action", "#getUserById", "uid", "3").isEmpty());
    }

    @Test
    public void tabsShowTheirFragmentsAndBackGoesHomeThenAsks() {
        signIn();
        String[][] tabs = {{"message", "message_recycler"}, {"car", "car_recycler_view"}, {"call", "call_recycler"},
                {"user", "user_name"}, {"home", "home_banner"}};
        int primary = context().getResources().getColor(R.color.colorPrimary);
        for (String[] tab : tabs) {
            app.tap("main_" + tab[0] + "_ll");
            app.waitFor(tab[1]);
            for (String[] other : tabs) {
                int color = ((TextView) app.find("main_" + other[0] + "_tv")).getCurrentTextColor();
                // Exactly one label is the primary colour: the label of the tapped tab.
                assertEquals(tab[0] + " tab, " + other[0], other == tab, color == primary);
            }
        }
        assertNull(app.findOrNull("user_name"));
        app.tap("main_user_ll");
        app.back();
        app.waitFor("home_banner");
        // Back from another tab returns to home and hides the user fragment instead of leaving the
        // app.
        assertNull(app.findOrNull("user_name"));
        app.back();
        // Back on the home tab asks before exiting. Cancelling keeps the main screen, and
        // confirming finishes every activity.
        app.tap("取消");
        assertTrue(app.top() instanceof MainActivity);
        app.back();
        app.waitFor("确认退出么？");
        app.tap("确定");
        assertTrue(app.activities().isEmpty());
    }
}
