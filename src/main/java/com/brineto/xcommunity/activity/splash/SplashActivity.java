/*
 * Decides where the app starts. A relaunch that only brings the task forward closes at once, and a
 * first launch goes to the welcome screen. Otherwise the splash image is shown and, after a short
 * delay, either the saved user is checked through SplashPresenter or the login screen opens. The
 * presenter answers through onLoginSuccess or goToLogin, and onDestroy cancels the pending delayed
 * tasks so none of them fires after the activity is gone.
 */
package com.brineto.xcommunity.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.welcome.WelcomeActivity;
import com.brineto.xcommunity.base.BaseActivity2;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public class SplashActivity extends BaseActivity2
        implements SplashContract.View {

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
    }

    /**
     * Created along with the activity, so it posts to the main thread's looper.
     */
    Handler handler = new Handler();

    /**
     * Delayed task that asks the presenter to load the saved user's record.
     */
    Runnable loadUserRunnable = new Runnable() {
        @Override
        public void run() {
            ((SplashPresenter) presenter).requestUser(SpUtils.getString(getProvideContext(), "user_id"));
        }
    };

    Runnable toLoginRunnable = new Runnable() {
        @Override
        public void run() {
            goToLogin();
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {

        // When the existing task is only being brought forward, this splash instance finishes
        // instead of running start-up again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {

            //判断是否第一次打开App
            boolean isFirstOpen = SpUtils.getBoolean(SplashActivity.this, "first_open_v1.0");
            // When the stored flag is false, the welcome screen opens and splash ends before any
            // layout is set.
            if (!isFirstOpen) {
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
                return;
            }

            setContentView(R.layout.activity_splash);

            ImageView iv = findViewById(R.id.splash_iv);
            String address = "";
            // The parsed value is the constant 1, so the first asset path is the one chosen.
            switch (Integer.parseInt("1")) {
                case 1:
                    address = "splash/android_star.png";
                    break;
                case 2:
                    address = "splash/zhsq.jpg";
                    break;
            }
            Bitmap bitmap = loadAssetBitmap(getProvideContext(), address);
            iv.setImageBitmap(bitmap);

            // A stored non-empty user id means the user record is fetched after 800 ms; otherwise
            // the login screen opens after 1200 ms.
            if (!SpUtils.getString(getProvideContext(), "user_id").equals("")) {
                handler.postDelayed(loadUserRunnable, 800);
            } else {
                handler.postDelayed(toLoginRunnable, 1200);
            }
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected Context getProvideContext() {
        return this;
    }

    protected SplashPresenter newPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void onLoginSuccess(Map<String, Object> info) {
        JPushInterface.setAliasAndTags(
                getApplicationContext(),
                info.get("uid").toString(),
                null,
                null);
        SpUtils.put(getProvideContext(), "userInfo", GsonUtils.getGson().toJson(info));
        SpUtils.put(getProvideContext(), "user_id", info.get("uid").toString());
        SpUtils.put(getProvideContext(), "community_id", info.get("regionid").toString());
        SpUtils.put(getProvideContext(), "community_name", info.get("title").toString());
        SpUtils.put(getProvideContext(), "community_linkway",
                info.get("linkway").toString());
        openActivity(MainActivity.class);
        finish();
    }


    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            LogUtil.log("gotResult" + code);
            switch (code) {
                default:
                    return;
            }
        }

    };

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void goToLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Removing both runnables keeps a delayed request or navigation from running after the
     * activity is destroyed, e.g. when the user backs out during the delay.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(loadUserRunnable);
        handler.removeCallbacks(toLoginRunnable);
    }

    /**
     * Returns null when the asset cannot be opened (the exception is printed) or when its bytes do
     * not decode as an image; the caller passes the result straight to setImageBitmap.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        AssetManager am = context.getResources().getAssets();
        InputStream is = null;
        Bitmap b = null;
        try {
            is = am.open(path);
            b = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }
}
