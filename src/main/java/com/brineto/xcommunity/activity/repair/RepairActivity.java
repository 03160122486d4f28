/*
 * Shows a pull-to-refresh list of repair reports for the stored community and user, filtered by a
 * comma-separated status string. initViews sets up the RecyclerView and makes the first
 * RepairPresenter.loadRepairs call. The presenter answers through the RepairContract.RepairView
 * methods: showLoading, then showRepairs, or showMessage and finishRefresh on failure. The first
 * load, every pull-to-refresh and every filter tap read community_id and user_id from SpUtils and
 * pass the current statusFilter, so that field is the state that keeps reloads on the chosen
 * filter. A row tap opens RepairInfoActivity with that row's map, and the add button opens a
 * three-way choice dialog.
 */
package com.brineto.xcommunity.activity.repair;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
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
import com.brineto.xcommunity.activity.repairadd.RepairAddActivity;
import com.brineto.xcommunity.activity.repairinfo.RepairInfoActivity;
import com.brineto.xcommunity.activity.userrepair.UserRepairActivity;
import com.brineto.xcommunity.adapter.RepairAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity.ui.CircleImageView;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class RepairActivity extends BaseActivity implements RepairContract.RepairView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.repair_select_all)
    TextView repairSelectAll;
    @BindView(R.id.repair_select_no)
    TextView repairSelectNo;
    @BindView(R.id.repair_select_ok)
    TextView repairSelectOk;

    @BindView(R.id.repair_recycler)
    RecyclerView repairRecycler;
    @BindView(R.id.repair_refresh)
    PullToRefreshLayout repairRefresh;
    @BindView(R.id.repair_add)
    CircleImageView repairAdd;

    /**
     * Holds the rows as maps. Row clicks read the clicked row back from getItems() by position, so
     * its contents are always whatever showRepairs last put in.
     */
    private RepairAdapter adapter;

    // comma-separated report statuses sent with the list query
    private String statusFilter = "1,2,3,4";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Only inflates the layout. Nothing is restored from savedInstanceState, so a recreated
     * activity starts again with the default "1,2,3,4" filter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("报修列表");
        adapter = new RepairAdapter();
        repairRecycler.setLayoutManager(new LinearLayoutManager(this));
        repairRecycler.setAdapter(adapter);
        // Adds one dp of spacing between rows, converted to pixels by the pull-to-refresh
        // library's DisplayUtil.
        repairRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 1.0F)));
        ((RepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"), statusFilter);

        // A pull reloads with whatever statusFilter holds at that moment, 800 ms later. The
        // spinner is stopped by showRepairs on success or by finishRefresh on failure.
        repairRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((RepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"), statusFilter);
                    }
                }, 800L);
            }

            // Left empty because load-more is switched off just below; each load replaces the
            // whole list, so there is no paging.
            @Override
            public void loadMore() {

            }
        });
        repairRefresh.setCanLoadMore(false);
        // The position indexes adapter.getItems(). The clicked row's map is wrapped in a
        // SerializableMap under the key "info" for RepairInfoActivity.
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", new SerializableMap().setMap(adapter.getItems().get(position)));
                openActivityWithBundle(RepairInfoActivity.class, bundle);
            }
        });
    }

    /**
     * Empty because clicks are wired to onClick by the view binding class.
     */
    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    /**
     * Every "(RepairPresenter) presenter" cast in this class depends on this method returning a
     * RepairPresenter or a subclass of it.
     */
    protected RepairPresenter newPresenter() {
        return new RepairPresenter();
    }

    /**
     * The three filter views act as tabs. The tapped one turns colorPrimary, the other two turn
     * primary_text, statusFilter is set, and the list reloads. For example, the second tab sets
     * "2,3", so a later pull-to-refresh also queries "2,3" until another tab is tapped.
     */
    @OnClick({R.id.actionbar_back, R.id.repair_select_all, R.id.repair_select_no, R.id.repair_select_ok, R.id.repair_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.repair_select_all:
                repairSelectAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                repairSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                repairSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                statusFilter = "1,2,3,4";
                ((RepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"), statusFilter);
                break;
            case R.id.repair_select_no:
                repairSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                repairSelectNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                repairSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                statusFilter = "2,3";
                ((RepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"), statusFilter);
                break;
            case R.id.repair_select_ok:
                repairSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                repairSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                repairSelectOk.setTextColor(getResources().getColor(R.color.colorPrimary));
                statusFilter = "1,4";
                ((RepairPresenter) presenter).loadRepairs(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"), statusFilter);
                break;
            case R.id.repair_add:
                showTypeDialog();
                break;
        }
    }

    /**
     * Index 0 opens the dialer prefilled with the stored community_linkway number; ACTION_DIAL
     * only fills in the number and needs no call permission. Index 1 opens RepairAddActivity and
     * index 2 opens UserRepairActivity. The dialog can be dismissed without choosing anything.
     */
    private void showTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"电话报修", "在线报修", "我的报修"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Uri uri = Uri.parse("tel:" + SpUtils.getString(provideContext(), "community_linkway"));
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        break;
                    case 1:
                        openActivity(RepairAddActivity.class);
                        break;
                    case 2:
                        openActivity(UserRepairActivity.class);
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Replaces the rows rather than appending them, then stops the refresh spinner; the presenter
     * hides the loading dialog after this returns.
     */
    @Override
    public void showRepairs(List<Map<String, Object>> data) {
        adapter.replaceItems(data);
        repairRefresh.finishRefresh();
    }

    @Override
    public void showMessage(String msg) {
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

    /**
     * Used on the failure path. It stops both the refresh and the load-more indicators so the
     * layout is not left spinning.
     */
    @Override
    public void finishRefresh() {
        repairRefresh.finishRefresh();
        repairRefresh.finishLoadMore();
    }
}
