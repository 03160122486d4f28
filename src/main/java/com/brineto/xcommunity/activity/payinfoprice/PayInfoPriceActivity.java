/*
 * Shows the fee-detail rows of one payment record. The record id arrives as the "id" intent extra,
 * and initViews passes it, together with the stored community id, to the presenter. The presenter
 * calls back showPayInfo, which puts the rows into the list adapter, or showError, which shows its
 * text as a toast. The presenter field is filled by the base class from createPresenter, so the
 * cast in initViews depends on newPresenter.
 */
package com.brineto.xcommunity.activity.payinfoprice;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.adapter.PayInfoPriceAdapter;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class PayInfoPriceActivity extends BaseActivity implements PayInfoPriceContract.PayInfoPriceView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.pay_info_price_recycler_view)
    RecyclerView payInfoPriceRecyclerView;

    private PayInfoPriceAdapter adapter;
    private String payInfoId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_info_price);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("费用明细");

        // Null if the launching intent has no "id" extra; the value goes into the request
        // unchanged.
        payInfoId = getIntent().getStringExtra("id");

        // The adapter must be attached before the fetch below, because showPayInfo writes into it.
        adapter = new PayInfoPriceAdapter();
        payInfoPriceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payInfoPriceRecyclerView.setAdapter(adapter);
        // Adds a 1 dp gap between rows, converted to pixels for the current screen density.
        payInfoPriceRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 1f)));

        ((PayInfoPricePresenter) presenter).fetchPayInfo(payInfoId, SpUtils.getString(provideContext(), "community_id"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @Override
    public void showPayInfo(List<Map<String, Object>> payInfo) {
        // The new rows replace the current ones rather than being added to them, so a later
        // response overwrites the list.
        adapter.replaceItems(payInfo);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String show) {
        toast(show);
    }

    /**
     * The declared return type keeps any override a PayInfoPricePresenter, so the cast in
     * initViews stays valid.
     */
    protected PayInfoPricePresenter newPresenter() {
        return new PayInfoPricePresenter();
    }
}
