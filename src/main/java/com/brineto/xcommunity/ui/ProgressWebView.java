/*
 * WebView that applies its settings while it is being built, can keep link navigation inside
 * itself, and can show a thin horizontal progress bar across its top. All three constructors chain
 * to the three-argument one, so initSettings runs once for each instance. openUrl loads a page and
 * installs a client that reloads every followed link in this same view. addProgressBar adds the
 * bar as a child and installs ProgressChromeClient, which moves the bar as pages load.
 */
package com.brineto.xcommunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.brineto.xcommunity0001.R;

public class ProgressWebView extends WebView {

    /**
     * Null until addProgressBar runs, and ProgressChromeClient reads it without a check, so that
     * client is only installed together with the bar.
     */
    private ProgressBar progressBar;
    /**
     * In the app's own cache folder, which other apps cannot read; the database path and the app
     * cache path both use this directory.
     */
    private final String webCachePath = getContext().getCacheDir()+"/WebView/webCache/";

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        requestFocus();
        setInitialScale(39);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);

        //开启 database storage API 功能
        getSettings().setDatabaseEnabled(true);
        getSettings().setDatabasePath(webCachePath);

        //开启 Application Caches 功能
        getSettings().setAppCachePath(webCachePath);
        getSettings().setAppCacheEnabled(true);


    }

    public void openUrl(String url) {
        super.loadUrl(url);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this view
                // instead of handing the link to another app.
                ProgressWebView.this.loadUrl(url);
                return true;
            }
        });
    }

    public void addProgressBar() {
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 5 pixels high, placed at x 0 and y 0, so the bar lies along the top edge of
        // the page.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.web_progress_bar_states));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());
    }

    public void clearWebCache() {
        // Passing true also deletes the cached files on disk, not only the in-memory cache.
        clearCache(true);
        clearHistory();
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and reappears on any lower value, so a new page load after a
            // finished one shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
