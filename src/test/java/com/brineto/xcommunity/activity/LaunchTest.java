package com.brineto.xcommunity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.splash.SplashActivity;
import com.brineto.xcommunity.activity.welcome.WelcomeActivity;

import org.junit.Test;

/** Job 1: launch routing from SplashActivity. */
public class LaunchTest extends ServerTest {
    @Test
    public void firstLaunchShowsTheGuide() {
        app.start(SplashActivity.class);
        on(WelcomeActivity.class);
        assertEquals(1, app.activities().size());
    }
}
