/*
 * Shows a three-column grid of links for the stored community and opens a tapped entry in
 * WebViewActivity. WebSitePresenter.loadSites is called with community_id from SpUtils on start
 * and again on each pull-to-refresh. Results come back through showSites or showMessage.
 */
package com.brineto.xcommunity.activity.website;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.activity.WebViewActivity;
import com.brineto.xcommunity.adapter.WebSiteAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.GridSpacingDecoration;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class WebSiteActivity extends BaseActivity implements WebSiteContract.WebSiteView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.web_view_recycler)
    RecyclerView webViewRecycler;
    @BindView(R.id.web_view_refresh)
    PullToRefreshLayout webViewRefresh;

    /**
     * Holds the grid's item maps, which item clicks read by position to build the intent.
     */
    private WebSiteAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_site);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("常用查询");

        adapter=new WebSiteAdapter();

        // Three spans per row, so each item takes a third of the width.
        webViewRecycler.setLayoutManager(new GridLayoutManager(provideContext(),3));
        webViewRecycler.addItemDecoration(new GridSpacingDecoration(provideContext()));
        webViewRecycler.setAdapter(adapter);

        ((WebSitePresenter) presenter).loadSites(SpUtils.getString(provideContext(), "community_id"));

        // Reloads after an 800 ms delay. Only showSites calls finishRefresh.
        webViewRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ((WebSitePresenter) presenter).loadSites(SpUtils.getString(provideContext(), "community_id"));
                    }
                }, 800);
            }

            @Override
            public void loadMore() {
            }
        });
        // Load-more is switched off, so the empty loadMore callback is not triggered.
        webViewRefresh.setCanLoadMore(false);

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object item, int position) {
                Intent intent = new Intent(provideContext(), WebViewActivity.class);
                // Reads "surl" and "sname" from the row map. If either key is absent, toString
                // throws NullPointerException.
                intent.putExtra("url",adapter.getItems().get(position).get("surl").toString());
                intent.putExtra("title",adapter.getItems().get(position).get("sname").toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected Context provideContext() {
        return this;
    }


    protected WebSitePresenter newPresenter() {
        return new WebSitePresenter();
    }

    /*
        MVP 实现函数
     */

    @Override
    public void showSites(List<Map<String, Object>> items) {
        adapter.replaceItems(items);
        // Replaces the grid contents and ends the pull spinner.
        webViewRefresh.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    /**
     * The binding class calls this no-argument method for clicks on the back arrow.
     */
    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
