/*
 * Shows the user's repair reports in a pull-to-refresh list, filtered by three status tabs, and
 * opens a detail screen when a row is tapped. Every load goes through
 * UserRepairPresenter.loadRepairs with community_id and user_id read from SpUtils and the current
 * status field. The presenter answers through showLoading, showRepairs, hideLoading, showMessage
 * and stopRefreshing. The status field is shared state: tab clicks set it and reload, and a
 * pull-to-refresh reuses whatever value it last held.
 */
package com.brineto.xcommunity.activity.userrepair;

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
import com.brineto.xcommunity.activity.repairinfo.RepairInfoActivity;
import com.brineto.xcommunity.adapter.RepairAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class UserRepairActivity extends BaseActivity implements UserRepairContract.UserRepairView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.user_repair_select_all)
    TextView userRepairSelectAll;
    @BindView(R.id.user_repair_select_no)
    TextView userRepairSelectNo;
    @BindView(R.id.user_repair_select_ok)
    TextView userRepairSelectOk;
    @BindView(R.id.user_repair_recycler)
    RecyclerView userRepairRecycler;
    @BindView(R.id.user_repair_refresh)
    PullToRefreshLayout userRepairRefresh;

    /**
     * Serves as both the display and the data source for the detail screen, because item clicks
     * read the row map back out of adapter.getItems() by position.
     */
    private RepairAdapter adapter;
    /**
     * An empty string means no filter, because the presenter leaves the "status" key out when
     * status equals "". It starts empty so the first load matches the "all" tab. It must never be
     * null, since the presenter calls status.equals on it.
     */
    private String status = "";

    @Override
    protected BasePresenter createPresenter() {
        // Every load call casts presenter to UserRepairPresenter, so whatever newPresenter returns
        // must be of that type or the cast throws ClassCastException.
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must contain every id the binding class looks up, or findRequiredView throws
        // when the fields are bound.
        setContentView(R.layout.activity_user_repair);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("我的报修");
        // The adapter is set up before the first load is started, because showRepairs calls
        // adapter.replaceItems on it.
        adapter=new RepairAdapter();

        userRepairRecycler.setLayoutManager(new LinearLayoutManager(this));
        userRepairRecycler.setAdapter(adapter);
        // 6dp spacing, converted by the refresh library's display helper
        userRepairRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this,6f)));

        ((UserRepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"),status,SpUtils.getString(provideContext(),"user_id"));

        // On a pull, the reload waits 800 ms and then reuses the current status. The spinner is
        // ended by finishRefresh in showRepairs on success, or by stopRefreshing on failure.
        userRepairRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ((UserRepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"),status,SpUtils.getString(provideContext(),"user_id"));
                    }
                }, 800);
            }

            @Override
            public void loadMore() {
            }
        });
        // Load-more is switched off, so the empty loadMore callback above is not triggered by the
        // layout.
        userRepairRefresh.setCanLoadMore(false);

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object item, int position) {
                Bundle bundle = new Bundle();
                // Wraps the tapped row's map in SerializableMap so it can travel in the Bundle
                // under "info". The position indexes the list from the last replaceItems call.
                bundle.putSerializable("info", new SerializableMap().setMap(adapter.getItems().get(position)));

                openActivityWithBundle(RepairInfoActivity.class,bundle);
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

    protected UserRepairPresenter newPresenter() {
        return new UserRepairPresenter();
    }

    /**
     * Each tab paints itself colorPrimary, resets the other two to primary_text, sets status and
     * reloads. For example, select_no sends status "2,3", select_ok sends "1", and select_all
     * sends no status key at all.
     */
    @OnClick({R.id.actionbar_back, R.id.user_repair_select_all, R.id.user_repair_select_no, R.id.user_repair_select_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.user_repair_select_all:
                userRepairSelectAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                userRepairSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                userRepairSelectOk.setTextColor(getResources().getColor(R.color.primary_text));

                status = "";
                ((UserRepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"),status,SpUtils.getString(provideContext(),"user_id"));
                break;
            case R.id.user_repair_select_no:
                userRepairSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                userRepairSelectNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                userRepairSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                status="2,3";
                ((UserRepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"),status,SpUtils.getString(provideContext(),"user_id"));
                break;
            case R.id.user_repair_select_ok:
                userRepairSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                userRepairSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                userRepairSelectOk.setTextColor(getResources().getColor(R.color.colorPrimary));
                status="1";
                ((UserRepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"),status,SpUtils.getString(provideContext(),"user_id"));
                break;
        }
    }

    /*
        MVP 实现函数
     */

    @Override
    public void showRepairs(List<Map<String, Object>> items) {
        // Replaces the whole list rather than appending to it. finishRefresh then ends the pull
        // spinner, whether the load came from a pull or from a tab.
        adapter.replaceItems(items);
        userRepairRefresh.finishRefresh();

    }

    @Override
    public void showMessage(String message) {
        toast(message);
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
    public void stopRefreshing() {
        // Runs on the failure path and ends both the refresh and the load-more states, so the
        // layout is not left spinning.
        userRepairRefresh.finishRefresh();
        userRepairRefresh.finishLoadMore();
    }
}
