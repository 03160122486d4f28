/*
 * Shows the user's housekeeping orders in a pull-to-refresh list and lets each row be deleted or
 * marked complete. After the views are set up, the activity asks HousekeepingPresenter to load the
 * list using the community and user ids stored in SpUtils. The presenter answers through the
 * HousekeepingContract.HousekeepingView callbacks below. Delete and complete clicks reach the
 * activity from the adapter as a type code plus a data object. When either action succeeds, the
 * presenter calls reload, which sends the same list request again.
 */
package com.brineto.xcommunity.activity.housekeeping;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.adapter.HousekeepingAdapter;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class HousekeepingActivity extends BaseActivity
        implements HousekeepingContract.HousekeepingView {


    private HousekeepingAdapter adapter;

    @BindView(R.id.housekeeping_recycler)
    RecyclerView housekeepingRecycler;
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.housekeeping_refresh)
    PullToRefreshLayout housekeepingRefresh;

    @Override
    protected BasePresenter createPresenter() {
        // The casts to HousekeepingPresenter throughout this class only hold because newPresenter
        // returns that type.
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The views used in initViews all come from this layout.
        setContentView(R.layout.activity_housekeeping);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("我的家政");
        adapter = new HousekeepingAdapter();
        housekeepingRecycler.setLayoutManager(new LinearLayoutManager(this));
        housekeepingRecycler.setAdapter(adapter);
        // Adds a gap of 6dp, converted to pixels for this screen, between list rows.
        housekeepingRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 6f)));
        ((HousekeepingPresenter) presenter).loadHousekeepingList(SpUtils.getString(provideContext(),"community_id"),
                SpUtils.getString(provideContext(),"user_id"));
        housekeepingRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Waits 800 ms before sending the request; the pull indicator stays up until
                // showList or finishRefresh stops it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HousekeepingPresenter) presenter).loadHousekeepingList(SpUtils.getString(provideContext(),"community_id"),
                                SpUtils.getString(provideContext(),"user_id"));
                    }
                }, 800);
            }

            @Override
            public void loadMore() {

            }
        });
        // Load-more is turned off and loadMore does nothing, because each load replaces the whole
        // list rather than appending a page.
        housekeepingRefresh.setCanLoadMore(false);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data, int position) {
                // data is turned into a String with +"", so a null id becomes "null"; type codes
                // other than 1 and 2 are ignored.
                switch (type) {
                    /*1表示删除家政*/
                    case 1:
                        ((HousekeepingPresenter) presenter).deleteHousekeeping(data+"");
                        break;
                    /*2表示完成家政*/
                    case 2:
                        ((HousekeepingPresenter) presenter).completeHousekeeping(data+"");
                        break;
                }
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Protected so a subclass can supply its own presenter, which must still be a
     * HousekeepingPresenter because of the casts.
     */
    protected HousekeepingPresenter newPresenter() {
        return new HousekeepingPresenter();
    }

    @Override
    protected Context provideContext() {
        return this;
    }


    @Override
    public void showList(List<Map<String, Object>> list) {
        // Replaces all rows and stops the pull indicator; the presenter hides the progress dialog
        // in a separate call.
        adapter.replaceItems(list);
        housekeepingRefresh.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void finishRefresh() {
        // Called on the failure path, where showList never runs, so the refresh indicator would
        // otherwise keep spinning.
        housekeepingRefresh.finishRefresh();
        housekeepingRefresh.finishLoadMore();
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
    public void reload() {
        ((HousekeepingPresenter) presenter).loadHousekeepingList(SpUtils.getString(provideContext(),"community_id"),
                SpUtils.getString(provideContext(),"user_id"));
    }

    @OnClick({R.id.actionbar_back})
    public void onClick() {
        finish();
    }
}
