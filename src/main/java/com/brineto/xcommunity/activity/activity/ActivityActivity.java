/*
 * Shows a pull-to-refresh list of activities for the community whose id is stored in preferences,
 * and opens a detail screen when an item is tapped. The presenter from newPresenter fetches the
 * list with the saved community and user ids. It does this on first display and again on each
 * pull-down refresh, and returns the result through showActivities or finishLoading. A tapped
 * item's map is wrapped in a SerializableMap inside a Bundle under the key "info", which the
 * detail screen unpacks.
 */
package com.brineto.xcommunity.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.activity.activityinfo.ActivityInfoActivity;
import com.brineto.xcommunity.adapter.ActivityAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class ActivityActivity extends BaseActivity implements ActivityContract.ActivityView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.activity_recycler)
    RecyclerView activityRecycler;
    @BindView(R.id.activity_refresh)
    PullToRefreshLayout activityRefresh;
    /**
     * Holds the row maps; item clicks index into its data by position.
     */
    private ActivityAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply another presenter, but the casts in
        // initViews require it to be an ActivityPresenter.
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activity);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("小区活动");
        adapter = new ActivityAdapter();
        activityRecycler.setLayoutManager(new LinearLayoutManager(this));
        activityRecycler.setAdapter(adapter);
        // The gap between rows is 6dp, converted to pixels for the device density.
        activityRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 6.0F)));
        ((ActivityPresenter) presenter).loadActivities(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"));
        // The list loads once above and again on each pull-down. Both calls read the ids fresh
        // from preferences, so a changed community is picked up on refresh.
        activityRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((ActivityPresenter) presenter).loadActivities(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"));
            }

            @Override
            public void loadMore() {

            }
        });
        // Load-more is turned off, so the whole list comes back in one response and the empty
        // loadMore callback has no work to do.
        activityRefresh.setCanLoadMore(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data, int position) {
                // Item types 0 and 1 both open the detail screen; any other type is ignored.
                switch (type) {
                    case 0:
                    case 1:
                        Intent intent = new Intent(ActivityActivity.this, ActivityInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // The map is looked up by position in the adapter's current data, so it
                        // must still line up with the tapped row. A refresh replaces that data.
                        bundle.putSerializable("info", new SerializableMap().setMap(adapter.getData().get(position)));
                        intent.putExtra("info", bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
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

    protected ActivityPresenter newPresenter() {
        return new ActivityPresenter();
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showActivities(List<Map<String, Object>> activities) {
        // Replaces the rows rather than appending them, which matches refresh-only loading.
        adapter.replaceData(activities);
        activityRefresh.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void finishLoading() {
        // Stops both indicators, so the layout leaves its loading state whether the request
        // succeeded or failed.
        activityRefresh.finishRefresh();
        activityRefresh.finishLoadMore();
    }

}
