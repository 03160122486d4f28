/*
 * Shows the app's label and version name, both read from the package manager, with a back button
 * that finishes the screen. BaseActivity calls initData, then initViews, then initListeners, so
 * the layout set in initData exists before the views are looked up.
 */
package com.brineto.xcommunity.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity0001.R;

/**
 * Shows the app name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.actionbar_title)).setText("关于我们");
        ((TextView) findViewById(R.id.about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // If the package lookup fails, the stack trace is printed and the version view keeps
        // whatever text the layout gives it.
        try {
            ((TextView) findViewById(R.id.about_version)).setText(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected Context provideContext() {
        return this;
    }
}
