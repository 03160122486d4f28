/*
 * Shows the user's advice records as a list and lets them filter it, refresh it, open one record
 * or start a new one. Rows come from AdvicePresenter, which is queried with the community and user
 * ids read from SpUtils and with a status string. That status string is kept in statusFilter and
 * shared by the first load, pull-to-refresh and the three filter tabs, so a refresh reloads
 * whatever tab is active. Results return through the AdviceView callbacks: showAdvices replaces
 * the adapter rows and ends the refresh spinner, and finishRefresh ends it after a failure.
 */
package com.brineto.xcommunity.activity.advice;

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
import com.brineto.xcommunity.activity.adviceadd.AdviceAddActivity;
import com.brineto.xcommunity.activity.adviceinfo.AdviceInfoActivity;
import com.brineto.xcommunity.activity.useradvice.UserAdviceActivity;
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

public class AdviceActivity extends BaseActivity implements AdviceContract.AdviceView {
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.advice_select_all)
    TextView adviceSelectAll;
    @BindView(R.id.advice_select_no)
    TextView adviceSelectNo;
    @BindView(R.id.advice_select_ok)
    TextView adviceSelectOk;
    @BindView(R.id.advice_recycler)
    RecyclerView adviceRecycler;
    @BindView(R.id.advice_refresh)
    PullToRefreshLayout adviceRefresh;
    @BindView(R.id.advice_add)
    CircleImageView adviceAdd;
    /**
     * Holds the rows last passed to showAdvices; the item click reads them by position.
     */
    private RepairAdapter adapter;
    /**
     * Status codes sent with every load; it starts equal to the value the first tab sets, so the
     * initial load and the first tab agree.
     */
    private String statusFilter = "1,2,3,4";

    @Override
    protected BasePresenter createPresenter() {
        // Supplies the AdvicePresenter that every cast of presenter in this class relies on.
        return buildPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the layout whose ids the bound view fields refer to.
        setContentView(R.layout.activity_advice);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("意见列表");
        adapter = new RepairAdapter();
        adviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        adviceRecycler.setAdapter(adapter);
        // Converts 6 dp to pixels for the gap between list rows.
        adviceRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 6.0F)));
        ((AdvicePresenter) presenter).loadAdvices(SpUtils.getString(provideContext(), "community_id"),
                SpUtils.getString(provideContext(), "user_id"), statusFilter);

        // Only refresh() reloads, and it uses the current filter. loadMore() is left empty, and loading more is
        // switched off just below.
        adviceRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Waits 800 ms before reloading; the Handler posts the reload to the looper of the
                // thread that called refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((AdvicePresenter) presenter).loadAdvices(SpUtils.getString(provideContext(), "community_id"),
                                SpUtils.getString(provideContext(), "user_id"), statusFilter);
                    }
                }, 800);
            }

            @Override
            public void loadMore() {

            }
        });
        // Turns off pull-up loading, so loadMore is never asked for.
        adviceRefresh.setCanLoadMore(false);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int id, Object item, int position) {
                // The row is wrapped in SerializableMap so it can go into the Bundle under "info".
                Bundle bundle = new Bundle();
                // The position indexes adapter.getItems(), the list most recently given to
                // replaceItems, so it points at the row the user tapped.
                bundle.putSerializable("info", new SerializableMap().setMap(adapter.getItems().get(position)));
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

    protected AdvicePresenter buildPresenter() {
        return new AdvicePresenter();
    }

    /**
     * Handles the three filter tabs, the add button and back; each tab highlights itself in the
     * primary colour, resets the other two, stores its status string and reloads right away with
     * no delay.
     */
    @OnClick({R.id.advice_select_all, R.id.advice_select_no, R.id.advice_select_ok, R.id.advice_add, R.id.actionbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advice_select_all:
                adviceSelectAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                adviceSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                adviceSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                statusFilter = "1,2,3,4";
                ((AdvicePresenter) presenter).loadAdvices(SpUtils.getString(provideContext(), "community_id"),
                        SpUtils.getString(provideContext(), "user_id"), statusFilter);
                break;
            case R.id.advice_select_no:
                adviceSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                adviceSelectNo.setTextColor(getResources().getColor(R.color.colorPrimary));
                adviceSelectOk.setTextColor(getResources().getColor(R.color.primary_text));
                // For example, this tab sends "2,3" as the status parameter and, until another tab
                // is chosen, every later pull-to-refresh sends it too.
                statusFilter = "2,3";
                ((AdvicePresenter) presenter).loadAdvices(SpUtils.getString(provideContext(), "community_id"),
                        SpUtils.getString(provideContext(), "user_id"), statusFilter);
                break;
            case R.id.advice_select_ok:
                adviceSelectAll.setTextColor(getResources().getColor(R.color.primary_text));
                adviceSelectNo.setTextColor(getResources().getColor(R.color.primary_text));
                adviceSelectOk.setTextColor(getResources().getColor(R.color.colorPrimary));
                statusFilter = "1,4";
                ((AdvicePresenter) presenter).loadAdvices(SpUtils.getString(provideContext(), "community_id"),
                        SpUtils.getString(provideContext(), "user_id"), statusFilter);
                break;
            case R.id.advice_add:
                showTypeDialog();
                break;
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    /**
     * Shows a three-item chooser; which is 0, 1 or 2 in the order of the array below.
     */
    private void showTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"电话建议", "在线建议", "我的意见"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The number comes from the "community_linkway" preference; ACTION_DIAL
                        // only opens the dialer with the number filled in and does not place the
                        // call.
                        Uri uri = Uri.parse("tel:" + SpUtils.getString(provideContext(), "community_linkway"));
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                        break;
                    case 1:
                        openActivity(AdviceAddActivity.class);
                        break;
                    case 2:
                        openActivity(UserAdviceActivity.class);
                        break;
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showAdvices(List<Map<String, Object>> list) {
        // The presenter's success path never calls finishRefresh, so this call is what stops the
        // pull-to-refresh spinner after a successful load.
        adapter.replaceItems(list);
        adviceRefresh.finishRefresh();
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
    public void finishRefresh() {
        // Ends both pull states; the presenter calls this on failure.
        adviceRefresh.finishLoadMore();
        adviceRefresh.finishRefresh();
    }
}
