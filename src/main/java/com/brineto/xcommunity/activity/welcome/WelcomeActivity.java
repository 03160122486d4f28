/*
 * Shows a four-page swipeable guide and, from a button on its last page, records that the guide
 * was seen and moves on to the login screen. initViews inflates each guide layout into a page,
 * wires the last page's button to this activity as its click listener, and hands the pages to a
 * ViewPagerAdapter set on vpGuide. onClick routes by the view's tag. The "enter" tag leads to
 * enterApp, which stores a preference flag, opens LoginActivity and finishes this activity. Any
 * other tag is read as an Integer page index.
 */
package com.brineto.xcommunity.activity.welcome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.adapter.ViewPagerAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page order of the guide; the last layout must contain a view with id btn_login, since
     * initViews looks it up only on that page.
     */
    private static final int[] guideLayouts = new int[]{R.layout.guid_view1,
            R.layout.guid_view2, R.layout.guid_view3, R.layout.guid_view4};

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    /**
     * Not filled by WelcomeActivity_ViewBinding; initViews assigns it from the last guide page.
     */
    TextView btnLogin;
    private List<View> guideViews;
    private ViewPagerAdapter guidePagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initViews() {
        guideViews = new ArrayList<>();
        for (int i = 0; i < guideLayouts.length; i++) {
            View view = LayoutInflater.from(this).inflate(guideLayouts[i], null);
            // Only the final page (index 3 with four layouts) gets the enter button wired.
            if (i == guideLayouts.length - 1) {
                btnLogin = view.findViewById(R.id.btn_login);
                btnLogin.setTag("enter");
                btnLogin.setOnClickListener(this);
            }
            guideViews.add(view);
        }
        guidePagerAdapter = new ViewPagerAdapter(guideViews);
        // vpGuide must already be set here; WelcomeActivity_ViewBinding assigns it.
        vpGuide.setAdapter(guidePagerAdapter);
        vpGuide.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void setCurrentPage(int position) {
        // Out-of-range indexes are ignored, so with four pages a tag of 4 or -1 does nothing.
        if (position < 0 || position >= guideLayouts.length) {
            return;
        }

        vpGuide.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag().equals("enter")) {
            enterApp();
        } else {
            int position = (Integer) v.getTag();
            setCurrentPage(position);
        }
    }

    private void enterApp() {
        // Marks the guide as seen under the key first_open_v1.0 before leaving; finish then
        // removes this activity so Back does not return to the guide.
        SpUtils.put(provideContext(), "first_open_v1.0", true);
        openActivity(LoginActivity.class);
        finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

}
