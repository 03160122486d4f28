/*
 * Lists the user's orders in a pull-to-refresh view filtered by three tabs, and lets a row action
 * start payment or confirm receipt. Every load reads the community and user IDs from SpUtils and
 * sends them with the current status to UserOrderPresenter.loadOrders. Row actions go through
 * dialogs: the pay dialog calls updateOrderStatus or payWithAlipay, and the receipt dialog calls
 * endOrder. On success the presenter calls reloadOrders, which repeats the load with the selected
 * tab. getActivity hands this activity to the presenter for the Alipay flow.
 */
package com.brineto.xcommunity.activity.userorder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.brineto.xcommunity.adapter.OrderAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class UserOrderActivity extends BaseActivity<UserOrderPresenter> implements UserOrderContract.UserOrderView {
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.user_order_1)
    TextView userOrder1;
    @BindView(R.id.user_order_2)
    TextView userOrder2;
    @BindView(R.id.user_order_3)
    TextView userOrder3;
    @BindView(R.id.user_order_recycler)
    RecyclerView userOrderRecycler;
    @BindView(R.id.user_order_refresh)
    PullToRefreshLayout userOrderRefresh;
    private OrderAdapter adapter;
    /**
     * Starts at "0", the same value the first tab sets. The refresh callback and reloadOrders both
     * read it, so a reload keeps the current tab.
     */
    private String status = "0";

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_order);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("我的订单");
        adapter = new OrderAdapter();
        userOrderRecycler.setLayoutManager(new LinearLayoutManager(this));
        userOrderRecycler.setAdapter(adapter);
        userOrderRecycler.addItemDecoration(
                new SpaceItemDecoration(DisplayUtil.dp2Px(this, 6)));
        // The first load uses status "0", matching the first tab.
        presenter.loadOrders(SpUtils.getString(provideContext(), "community_id"), status,
                SpUtils.getString(provideContext(), "user_id"));
        userOrderRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The reload runs 800 ms later; status is read when the runnable runs, not when
                // the pull starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadOrders(SpUtils.getString(provideContext(), "community_id"), status,
                                SpUtils.getString(provideContext(), "user_id"));
                    }
                }, 800);
            }

            @Override
            public void loadMore() {

            }
        });
        userOrderRefresh.setCanLoadMore(false);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewID, Object object, int pos) {
                // viewID here is an action code from OrderAdapter, not a view ID. Code 1 opens the
                // pay dialog and code 2 opens receipt confirmation; other codes do nothing.
                switch (viewID) {
                    case 1: //去支付
                        // Adding "" turns the id object into text; if the key is absent the order
                        // id becomes the string "null".
                        showPayDialog(adapter.getItems().get(pos).get("id") + "");
                        break;
                    case 2: //确认
                        confirmReceipt(adapter.getItems().get(pos).get("id") + "");
                        break;
                }
            }
        });
    }

    /**
     * Asks before ending the order. Only the positive button calls endOrder; cancel just closes
     * the dialog.
     */
    private void confirmReceipt(String orderID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认收货吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.endOrder(orderID);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * List item positions map to actions: 0 calls updateOrderStatus and 1 calls payWithAlipay,
     * both with the same order id. An AlertDialog built with setItems closes itself when an item
     * is picked.
     */
    private void showPayDialog(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"货到付款", "支付宝"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: //货到付款
                        presenter.updateOrderStatus(id);
                        break;
                    case 1: //支付宝
                        presenter.payWithAlipay(id);
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @Override
    protected UserOrderPresenter createPresenter() {
        return new UserOrderPresenter();
    }

    @Override
    public void showOrders(List<Map<String, Object>> list) {
        // Replaces the whole list; on success the presenter then calls finishRefresh.
        adapter.replaceItems(list);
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
     * Stops both indicators. loadOrders calls this after success and after failure.
     */
    @Override
    public void finishRefresh() {
        userOrderRefresh.finishLoadMore();
        userOrderRefresh.finishRefresh();
    }

    /**
     * Called by the presenter after an order action succeeds or an Alipay payment reports success.
     * It reuses the current status, so the selected tab stays in effect.
     */
    @Override
    public void reloadOrders() {
        presenter.loadOrders(SpUtils.getString(provideContext(), "community_id"), status,
                SpUtils.getString(provideContext(), "user_id"));
    }

    /**
     * Gives the presenter a live Activity to pass to AlipayManager.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Same tab pattern as the other screens: colour the tapped tab, reset the other two, store its
     * status and reload at once. The tabs set "0", "1,2" and "3". The back arrow only finishes the
     * activity.
     */
    @OnClick({R.id.actionbar_back, R.id.user_order_1, R.id.user_order_2, R.id.user_order_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.user_order_1:
                userOrder1.setTextColor(getResources().getColor(R.color.colorPrimary));
                userOrder2.setTextColor(getResources().getColor(R.color.primary_text));
                userOrder3.setTextColor(getResources().getColor(R.color.primary_text));
                status = "0";
                presenter.loadOrders(SpUtils.getString(provideContext(), "community_id"), status,
                        SpUtils.getString(provideContext(), "user_id"));
                break;
            case R.id.user_order_2:
                userOrder1.setTextColor(getResources().getColor(R.color.primary_text));
                userOrder2.setTextColor(getResources().getColor(R.color.colorPrimary));
                userOrder3.setTextColor(getResources().getColor(R.color.primary_text));
                status = "1,2";
                presenter.loadOrders(SpUtils.getString(provideContext(), "community_id"), status,
                        SpUtils.getString(provideContext(), "user_id"));
                break;
            case R.id.user_order_3:
                userOrder1.setTextColor(getResources().getColor(R.color.primary_text));
                userOrder2.setTextColor(getResources().getColor(R.color.primary_text));
                userOrder3.setTextColor(getResources().getColor(R.color.colorPrimary));
                status = "3";
                presenter.loadOrders(SpUtils.getString(provideContext(), "community_id"), status,
                        SpUtils.getString(provideContext(), "user_id"));
                break;
        }
    }
}
