/*
 * Opens the page named by the intent's "url" extra in a ProgressWebView, with the "title" extra in
 * the action bar and a back button that finishes. The layout is set in initData because
 * BaseActivity calls it before initViews looks up the views.
 */
package com.brineto.xcommunity.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.ui.ProgressWebView;
import com.brineto.xcommunity0001.R;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.actionbar_title)).setText(getIntent().getStringExtra("title"));
        ProgressWebView webView = findViewById(R.id.web_view);
        webView.addProgressBar();
        // Both extras come from the starting intent, and a missing extra arrives here as null.
        webView.openUrl(getIntent().getStringExtra("url"));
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
