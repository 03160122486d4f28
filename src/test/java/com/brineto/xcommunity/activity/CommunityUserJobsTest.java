/*
 * End-to-end tests for the community screens, the user tab and the WeChat sign-in answer. Each
 * test seeds the server through post or register, enters the app through signIn or signInAsLi, and
 * drives the UI by view id names or visible text. It then checks three places: the screens, the
 * values SpUtils stores, and the server's rows read back through query. weChatAnswers delivers a
 * SendAuth response the way the WeChat SDK channel would, and collects through EventBus whatever
 * code the entry activity posts.
 */
package com.brineto.xcommunity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.brineto.xcommunity.ServerTest;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.activity.choose.ChooseActivity;
import com.brineto.xcommunity.activity.communityinfo.CommunityInfoActivity;
import com.brineto.xcommunity.activity.housekeeping.HousekeepingActivity;
import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.splash.SplashActivity;
import com.brineto.xcommunity.activity.useradvice.UserAdviceActivity;
import com.brineto.xcommunity.activity.userorder.UserOrderActivity;
import com.brineto.xcommunity.activity.userrepair.UserRepairActivity;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 18 (community), 22 (user tab) and 23 (WeChat answer). */
public class CommunityUserJobsTest extends ServerTest {
    /** Resident 李四 (uid 2) of 阳光花园 only, starting from SplashActivity. */
    private void signInAsLi() {
        // Sets the same keys signIn does, but for the second registered user of community 1.
        SpUtils.put(context(), "first_open_v1.0", true);
        SpUtils.put(context(), "user_id", register("1", "13800000002").get("uid").toString());
        app.start(SplashActivity.class);
        on(MainActivity.class);
    }

    /**
     * Expects the top screen to be MainActivity, and leaves the test on the community list with
     * its items loaded.
     */
    private void openChoose() {
        app.tap("main_user_ll");
        app.tap("user_community");
        app.waitFor("阳光花园物业服务中心");
        app.tap("community_info_choose");
        app.waitFor("青山小区");
        // Waiting for an item's view id as well as a name makes sure the rows are drawn before a
        // test taps one.
        app.waitFor("choose_item_name");
    }

    @Test
    public void bindingANewCommunityReloadsEveryScreen() {
        // Cart rows for uid 2 are seeded before sign-in. The cart is expected to show only the
        // current community's goods, first for community 1 and, after the switch, for community 2.
        post("action", "#insertCart", "uid", "2", "regionid", "1", "goodsid", "1", "total", "1");
        post("action", "#insertCart", "uid", "2", "regionid", "2", "goodsid", "5", "total", "1");
        signInAsLi();
        app.tap("main_car_ll");
        app.waitFor("有机大米5kg");
        app.tap("main_user_ll");
        app.tap("user_community");
        on(CommunityInfoActivity.class);
        app.waitFor("阳光花园物业服务中心");
        assertEquals("当前小区：阳光花园", app.text("community_info_name"));
        app.tap("community_info_call");
        // The call button sends a tel: Intent to the dialer, and the last entry in app.outside is
        // that one.
        assertEquals("tel:0571-88880001", app.outside.get(app.outside.size() - 1).getData().toString());

        app.tap("community_info_choose");
        on(ChooseActivity.class);
        app.waitFor("青山小区");
        assertTrue(app.find("choose_item_iv").isShown());
        app.tap("翠湖苑");
        app.waitFor("号楼");
        // Registration in this community has no area field, so only building, unit and room are
        // filled in.
        assertNull(app.findOrNull("choose_register_area"));
        app.type("choose_register_floor", "8");
        app.type("choose_register_unit", "1");
        app.type("choose_register_number", "202");
        app.tap("确定");
        on(CommunityInfoActivity.class);
        assertEquals("更换成功", app.toast());
        app.waitFor("翠湖苑物业");
        app.waitFor("当前小区：翠湖苑");
        assertEquals("2", SpUtils.getString(context(), "community_id"));
        // The server stores the new address as the default for uid 2 in community 2, formatted
        // from floor 8, unit 1, room 202.
        assertEquals("8栋1单元202室", query("action", "#selectDefaultAddress", "uid", "2", "regionid", "2").get(0).get("address_result"));

        app.tap("actionbar_back");
        app.tap("main_car_ll");
        app.waitFor("土鸡蛋30枚");
        // The cart reloaded for community 2, so the community 1 item is gone.
        assertNull(app.findOrNull("有机大米5kg"));
        app.tap("main_home_ll");
        assertEquals("翠湖苑", app.text("home_title"));
    }

    @Test
    public void switchingToABoundCommunityButNotToTheCurrentOne() {
        signIn();
        openChoose();
        app.tap("阳光花园");
        // Tapping the community already in use starts no loading dialog.
        assertNull(app.findOrNull("加载中..."));
        app.tap("翠湖苑");
        on(CommunityInfoActivity.class);
        app.waitFor("当前小区：翠湖苑");
        assertEquals("翠湖苑", SpUtils.getString(context(), "community_name"));
        app.tap("actionbar_back");
        app.tap("main_home_ll");
        assertEquals("翠湖苑", app.text("home_title"));
        // The user's second binding row is now the enabled one.
        assertEquals("1", query("action", "#selectUserBind", "uid", "1").get(1).get("enable"));
    }

    @Test
    public void aMissingAddressRowIsRefusedAndNothingIsBound() {
        signIn();
        openChoose();
        app.tap("青山小区");
        app.type("choose_register_area", "A");
        app.type("choose_register_floor", "1");
        app.type("choose_register_unit", "1");
        // Area, building and unit are filled but the room is left empty, so submitting must be
        // refused before any request.
        app.tap("确定");
        assertEquals("请输入房间号", app.toast());
        assertTrue(app.top() instanceof ChooseActivity);
        assertEquals("1", SpUtils.getString(context(), "community_id"));
        // The user still has the two bindings registered at sign-in.
        assertEquals(2, query("action", "#selectUserBind", "uid", "1").size());
    }

    @Test
    public void userTabEntriesAboutAndLogout() {
        signIn();
        app.tap("main_user_ll");
        assertEquals("姓名：张三", app.text("user_name"));
        assertEquals("手机：13800000001", app.text("user_phone"));
        // Pairs each user-tab view id with the screen it must open.
        Object[][] entries = {{"user_order", UserOrderActivity.class}, {"user_repair", UserRepairActivity.class},
                {"user_advice", UserAdviceActivity.class}, {"user_jiazheng", HousekeepingActivity.class},
                {"user_address", AddressActivity.class}, {"user_community", CommunityInfoActivity.class},
                {"user_about", AboutActivity.class}};
        for (Object[] e : entries) {
            app.tap((String) e[0]);
            // The cast is unchecked, and on() confirms the class at run time anyway.
            on((Class<? extends Activity>) e[1]);
            if (e[1] == AboutActivity.class) {
                assertEquals("xcommunity", app.text("about_name"));
                assertEquals("1.0", app.text("about_version"));
            }
            // Back is tapped only once it shows, since a loading screen may cover it at first.
            app.waitFor("actionbar_back");
            app.tap("actionbar_back");
            on(MainActivity.class);
        }
        // After sign-in, the alias stored in the "jpush" preferences equals the user id.
        assertEquals("1", context().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));

        app.tap("user_logout");
        app.waitFor("确认退出登录么？");
        app.tap("取消");
        assertEquals("1", SpUtils.getString(context(), "user_id"));
        app.tap("user_logout");
        app.tap("确定");
        on(LoginActivity.class);
        // Logout leaves only LoginActivity, and closes every screen behind it.
        assertEquals(1, app.activities().size());
        assertEquals("", SpUtils.getString(context(), "user_id"));
        // Logout also removes that alias.
        assertNull(context().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    public static class Codes {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onCode(String code) {
            posted.add(code);
        }
    }

    /** Plays WeChat answering a sign-in request: its SDK channel sends the answer to the app's entry. */
    private List<String> weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // The response travels as extras, the same form the SDK's own channel uses.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = extras;
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        try {
            // The wrapper reports WeChat's package as the sender. send must return true, and the
            // Intent it starts is taken from the shadow application below.
            assertTrue(MMessageActV2.send(new ContextWrapper(context()) {
                @Override
                public String getPackageName() {
                    return "com.tencent.mm";
                }
            }, args));
            // Android resolves the activity-alias WeChat names to the activity it targets.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
            String target = context().getPackageManager().resolveActivity(sent, 0).activityInfo.targetActivity;
            assertEquals(WXEntryActivity.class.getName(), target);
            // The Intent is pointed at the resolved class so Robolectric starts WXEntryActivity
            // itself, and settle lets it run to the end.
            context().startActivity(sent.setClassName(context(), target));
            app.settle();
        } finally {
            // Unregistering in finally keeps the subscriber from collecting posts in later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(codes);
        }
        assertTrue(app.activities().isEmpty());
        return codes.posted;
    }

    @Test
    public void weChatAuthAnswerPostsTheCodeAndCloses() {
        assertEquals("[CODE42]", weChatAnswers(0, "CODE42").toString());
    }

    @Test
    public void weChatRefusalPostsAnEmptyCode() {
        // A refusal carries a null code, and the entry still posts exactly one code, an empty
        // string.
        assertEquals(Collections.singletonList(""), weChatAnswers(-4, null));
    }
}
