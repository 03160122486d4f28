/*
 * Shows the user's payment rows in a pull-to-refresh list and opens PayInfoActivity for a tapped
 * row. initViews builds the list, then asks PayPresenter for data using the user_id and
 * community_id stored in SpUtils. The presenter answers through showList, showMessage and
 * resetRefresh, which fill the adapter or stop the refresh indicator. The adapter is the state
 * that loading and item clicks share: a click reads its row back from the adapter by position.
 */
package com.brineto.xcommunity.activity.pay;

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
import com.brineto.xcommunity.activity.payinfo.PayInfoActivity;
import com.brineto.xcommunity.adapter.PayAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity implements PayContract.PayView {


    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.pay_recycler)
    RecyclerView payRecycler;
    @BindView(R.id.pay_refresh)
    PullToRefreshLayout payRefresh;
    /**
     * Created in initViews. Its items are the rows that item clicks index into by position.
     */
    private PayAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only inflates the layout. The views are filled and wired in initViews.
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("物业缴费");
        adapter = new PayAdapter();
        payRecycler.setLayoutManager(new LinearLayoutManager(this));
        payRecycler.setAdapter(adapter);
        // Puts 6 dp of space between rows, converted to pixels for this device's density.
        payRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 6.0F)));
        ((PayPresenter) presenter).loadPayList(SpUtils.getString(provideContext(), "user_id"), SpUtils.getString(provideContext(), "community_id"));
        // The first load is started just above. A pull repeats the same request with the same
        // stored ids after an 800 ms delay. The indicator is stopped by showList on success or by
        // resetRefresh on failure.
        payRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((PayPresenter) presenter).loadPayList(SpUtils.getString(provideContext(), "user_id"), SpUtils.getString(provideContext(), "community_id"));

                    }
                }, 800);
            }

            @Override
            public void loadMore() {

            }
        });
        // Paging is switched off, which is why loadMore above can stay empty.
        payRefresh.setCanLoadMore(false);

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, Object item, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's map is wrapped in SerializableMap so it fits in the Bundle
                // under "info", the key PayInfoActivity reads back.
                bundle.putSerializable("info", new SerializableMap().setMap(adapter.getItems().get(position)));
                openActivityWithBundle(PayInfoActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @Override
    public void showList(List<Map<String, Object>> data) {
        // Hands the new rows to the adapter and ends the pull-to-refresh animation in one step.
        adapter.replaceItems(data);
        payRefresh.finishRefresh();
    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }

    @Override
    public void resetRefresh() {
       // Called on failure. It stops both the load-more and refresh states so no spinner is left
       // running.
       payRefresh.finishLoadMore();
        payRefresh.finishRefresh();
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
