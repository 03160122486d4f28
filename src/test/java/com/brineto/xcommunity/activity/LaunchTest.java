/*
 * Tests of where SplashActivity sends the user on launch, based on the first-open flag, the stored
 * user id and what the server says about that user. Each test seeds SpUtils and sometimes the
 * server before starting SplashActivity, then waits for the screen it ends on. The last test
 * reuses one server across three launches and stops it partway through to cover the network
 * failure path.
 */
package com.brineto.xcommunity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brineto.xcommunity.AppDriver;
import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.splash.SplashActivity;
import com.brineto.xcommunity.activity.welcome.WelcomeActivity;
import com.brineto.xcommunity.util.SpUtils;

import org.junit.Test;

/** Job 1: launch routing from SplashActivity. */
public class LaunchTest extends ServerTest {
    @Test
    public void firstLaunchShowsTheGuide() {
        app.start(SplashActivity.class);
        on(WelcomeActivity.class);
        // Splash has finished, so the guide is the only activity left.
        assertEquals(1, app.activities().size());
    }

    @Test
    public void laterLaunchWithoutUserOpensLogin() {
        SpUtils.put(context(), "first_open_v1.0", true);
        app.start(SplashActivity.class);
        on(LoginActivity.class);
        assertEquals(1, app.activities().size());
    }

    @Test
    public void acceptedUserEntersMainWithTheSessionKeys() {
        signIn();
        assertEquals(1, app.activities().size());
        assertEquals("1", SpUtils.getString(context(), "community_id"));
        assertEquals("阳光花园", SpUtils.getString(context(), "community_name"));
        assertEquals("0571-88880001", SpUtils.getString(context(), "community_linkway"));
        assertTrue(SpUtils.getString(context(), "userInfo").contains("\"mobile\":\"13800000001\""));
    }

    @Test
    public void pendingUnknownOrUnreachableUserGoesToLogin() {
        SpUtils.put(context(), "first_open_v1.0", true);
        // The user is registered in community 2, whose approval is still pending, so no community
        // is stored in the session.
        SpUtils.put(context(), "user_id", register("2", "13800000005").get("uid").toString());
        app.start(SplashActivity.class);
        on(LoginActivity.class);
        assertEquals("审核中，请耐心等待", AppDriver.toast());
        assertEquals("", SpUtils.getString(context(), "community_id"));

        // No user has id 99 on the server.
        SpUtils.put(context(), "user_id", "99");
        app.start(SplashActivity.class);
        // The LoginActivity from the previous launch is still open, so the new one makes two.
        app.await("login again", () -> app.activities().size() == 2 && app.top() instanceof LoginActivity);
        assertEquals("", SpUtils.getString(context(), "community_id"));

        // With the server stopped, Splash's request fails, and the user is expected to land on
        // LoginActivity after the network toast.
        server.stop();
        app.start(SplashActivity.class);
        app.await("network message", () -> "网络错误请重试～～".equals(AppDriver.toast()));
        on(LoginActivity.class);
    }
}
