/*
 * Shows the user's advice records in a pull-to-refresh list filtered by three status tabs, and
 * opens a detail screen for a tapped row. Each request reads the community and user IDs from
 * SpUtils and passes them with the current status filter to UserAdvicePresenter.loadAdvices. The
 * presenter answers through showAdvices, showLoading, hideLoading, showError and finishRefresh.
 * The status field is shared by the tab handler, the refresh callback and the first load, so the
 * last tab picked decides what a pull-to-refresh reloads.
 */
package com.brineto.xcommunity.activity.useradvice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.activity.adviceinfo.AdviceInfoActivity;
import com.brineto.xcommunity.adapter.RepairAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class UserAdviceActivity extends BaseActivity<UserAdvicePresenter> implements UserAdviceContract.UserAdviceView {
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.user_advice_select_all)
    TextView userAdviceSelectAll;
    @BindView(R.id.user_advice_select_no)
    TextView userAdviceSelectNo;
    @BindView(R.id.user_advice_select_ok)
    TextView userAdviceSelectOk;
    @BindView(R.id.user_advice_recycler)
    RecyclerView userAdviceRecycler;
    @BindView(R.id.user_advice_refresh)
    PullToRefreshLayout userAdviceRefresh;
    /**
     * Created in initViews. The row click listener reads rows back from it by position, so
     * positions refer to the list last passed to replaceItems.
     */
    private RepairAdapter adapter;
    /**
     * Status filter sent with every load. The empty value makes the presenter leave out the status
     * parameter, and the first tab sets it back to empty. The tabs and the delayed refresh both
     * read this field.
     */
    private String status = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_advice);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("我的意见");

        adapter = new RepairAdapter();
        userAdviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        userAdviceRecycler.setAdapter(adapter);
        // The row gap is 6 dp converted to pixels for the screen density, for example 12 px at
        // density 2.0.
        userAdviceRecycler.addItemDecoration(
                new SpaceItemDecoration(DisplayUtil.dp2Px(this, 6)));

        // The first load uses the empty status, so the list starts unfiltered.
        presenter.loadAdvices(SpUtils.getString(provideContext(), "community_id"), status,
                SpUtils.getString(provideContext(), "user_id"));
        userAdviceRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The reload runs 2000 ms later on a Handler bound to the calling thread's looper.
                // status is read only when the runnable runs, so a tab picked during the delay
                // decides the filter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadAdvices(SpUtils.getString(provideContext(), "community_id"), status,
                                SpUtils.getString(provideContext(), "user_id"));
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {

            }
        });
        // Load-more is turned off, so there is no paging; every load replaces the whole list.
        userAdviceRefresh.setCanLoadMore(false);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewID, Object object, int pos) {
                Bundle bundle = new Bundle();
                // Wraps the tapped row's map in SerializableMap so it can travel in the Bundle
                // under "info". pos indexes adapter.getItems(), so it only matches the list
                // currently shown.
                bundle.putSerializable("info", new SerializableMap().setMap(adapter.getItems().get(pos)));
                openActivityWithBundle(AdviceInfoActivity.class, bundle);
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

    /**
     * Each tab colours itself colorPrimary, resets the other two to primary_text, stores its
     * status and reloads at once: all sets "", no sets "2,3", ok sets "1". The back arrow only
     * finishes the activity.
     */
    @OnClick({R.id.actionbar_back, R.id.user_advice_select_all, R.id.user_advice_select_no, R.id.user_advice_select_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.user_advice_select_all:
                userAdviceSelectAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                userAdviceSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                userAdviceSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                status = "";
                presenter.loadAdvices(SpUtils.getString(provideContext(), "community_id"), status,
                        SpUtils.getString(provideContext(), "user_id"));
                break;
            case R.id.user_advice_select_no:
                userAdviceSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                userAdviceSelectNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                userAdviceSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                status = "2,3";
                presenter.loadAdvices(SpUtils.getString(provideContext(), "community_id"), status,
                        SpUtils.getString(provideContext(), "user_id"));
                break;
            case R.id.user_advice_select_ok:
                userAdviceSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                userAdviceSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                userAdviceSelectOk.setTextColor(getResources().getColor(R.color.colorPrimary));
                status = "1";
                presenter.loadAdvices(SpUtils.getString(provideContext(), "community_id"), status,
                        SpUtils.getString(provideContext(), "user_id"));
                break;
        }
    }

    @Override
    public void showAdvices(List<Map<String, Object>> list) {
        // Replaces the list rather than appending, then stops the pull-to-refresh animation. The
        // presenter's success path does not call finishRefresh, so this call is what ends the
        // animation there.
        adapter.replaceItems(list);
        userAdviceRefresh.finishRefresh();
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Stops both the refresh and the load-more indicators. The presenter calls this on failure so
     * that a failed pull does not leave the spinner running.
     */
    @Override
    public void finishRefresh() {
        userAdviceRefresh.finishLoadMore();
        userAdviceRefresh.finishRefresh();
    }

    @Override
    protected UserAdvicePresenter createPresenter() {
        return new UserAdvicePresenter();
    }
}
