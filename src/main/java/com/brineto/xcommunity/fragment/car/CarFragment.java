/*
 * Shows the user's cart for the stored community, lets rows be changed or removed, keeps the total
 * of checked rows current and sends checked rows on to payment. initData builds the list and
 * starts the first load through CarPresenter; pull-to-refresh, EventBus events and a successful
 * delete repeat that load. Row clicks go to the presenter, which calls back changeCount,
 * reloadCart, showCart and the loading methods. The paths that change rows or checks end in
 * updateTotal, which reads the adapter's data and checked states together, so both must describe
 * the same rows.
 */
package com.brineto.xcommunity.fragment.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.activity.orderpay.OrderPayActivity;
import com.brineto.xcommunity.adapter.CarAdapter;
import com.brineto.xcommunity.base.BaseFragment;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.event.CommunityChangeEvent;
import com.brineto.xcommunity.event.CartEvent;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity.ui.SlideRecyclerView;
import com.brineto.xcommunity0001.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseFragment implements CarContract.CarView {


    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.car_recycler_view)
    SlideRecyclerView carRecyclerView;
    @BindView(R.id.car_refresh)
    PullToRefreshLayout carRefresh;
    @BindView(R.id.car_total)
    TextView carTotal;
    @BindView(R.id.car_pay)
    TextView carPay;
    @BindView(R.id.car_choose_all)
    CheckBox carChooseAll;

    private CarAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Overridable through newPresenter; the rest of the class casts presenter to CarPresenter.
        return newPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_car, null);
        ButterKnife.bind(this, root);
        // Paired with unregister in onDestroyView. EventBus rejects registering the same subscriber a
        // second time, so both calls stay tied to the view lifecycle.
        EventBus.getDefault().register(this);
        return root;
    }

    /**
     * Left empty; all list setup runs in initData.
     */
    @Override
    public void initViews() {

    }


    @Override
    public void initData() {
        actionbarTitle.setText("购物车");
        // The adapter is created here, so the presenter callbacks that use it depend on initData
        // having run.
        adapter = new CarAdapter();
        carRecyclerView.setLayoutManager(new LinearLayoutManager(provideContext()));
        carRecyclerView.setAdapter(adapter);
        carRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(provideContext(), 6)));

        ((CarPresenter) presenter).loadCart(SpUtils.getString(provideContext(), "community_id"),
                SpUtils.getString(provideContext(), "user_id"));

        carRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((CarPresenter) presenter).loadCart(SpUtils.getString(provideContext(), "community_id"),
                        SpUtils.getString(provideContext(), "user_id"));
            }

            @Override
            public void loadMore() {

            }
        });
        carRefresh.setCanLoadMore(false);

        carRecyclerView.setMode(SlideRecyclerView.MODE_END);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data, int position) {

                // Types 1 and 2 ask the server to change the row's count by one, type 3 deletes
                // the row, and type 4 only recomputes the total.
                switch (type) {
                    case 1:
                        // Decrement stops at one: a row whose total is 1 or less shows a toast and
                        // sends no request. The stored value is joined with "" first, so it parses
                        // whether it is held as text or as an Integer.
                        if (Integer.parseInt(adapter.getData().get(position).get("total") + "") <= 1) {
                            showToast("最少买一件");
                            return;
                        }

                        ((CarPresenter) presenter).updateCount(position, adapter.getData().get(position).get("id") + "", "-");
                        break;
                    case 2:
                        ((CarPresenter) presenter).updateCount(position, adapter.getData().get(position).get("id") + "", "+");

                        break;
                    case 3:
                        ((CarPresenter) presenter).deleteCart(adapter.getData().get(position).get("id") + "");
                        break;
                    case 4:

                        updateTotal();
                        break;
                }

            }
        });

    }

    /**
     * Sums count times marketprice over the checked rows. For example, counts 2 and 1 with prices
     * 3.5 and 0.333, both checked, give 7.333, shown as "¥:7.33". With no rows, or none checked,
     * the text is "¥:0".
     */
    private void updateTotal() {
        Map<Integer, Boolean> states = adapter.getCheckedStates();
        List<Map<String, Object>> list = adapter.getData();

        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            // states is looked up by row index, so it must hold an entry for each index of the
            // data list.
            if (states.get(i)) {
                total += Integer.parseInt(list.get(i).get("total") + "") * Double.parseDouble(list.get(i).get("marketprice") + "");
            }
        }

        // "#.##" keeps at most two decimals and drops trailing zeros, so 5.0 shows as 5 and 5.10
        // as 5.1.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        carTotal.setText("¥:" + decimalFormat.format(total));

    }

    @Override
    protected Context provideContext() {
        return getActivity();
    }

    protected CarPresenter newPresenter() {
        return new CarPresenter();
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
        // Both end calls run even though loadMore is switched off, so whichever indicator the
        // layout shows is closed.
        carRefresh.finishLoadMore();
        carRefresh.finishRefresh();
    }

    @Override
    public void showCart(List<Map<String, Object>> cart) {
        adapter.replaceData(cart);
        // A fresh list changes the set of rows, so the total is recomputed from it.
        updateTotal();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void changeCount(int position, String symbol) {
        // Applies the server-confirmed change locally: total "3" with "+" becomes "4", stored back
        // as text. Any symbol other than "+" decrements.
        int count = Integer.parseInt(adapter.getData().get(position).get("total") + "");
        if (symbol.equals("+")) {
            adapter.getData().get(position).put("total", ++count + "");
        } else {
            adapter.getData().get(position).put("total", --count + "");
        }
        // Only that row is redrawn, then the total follows the new count.
        adapter.refreshItem(position);
        updateTotal();
    }

    @Override
    public void reloadCart() {
        ((CarPresenter) presenter).loadCart(SpUtils.getString(provideContext(), "community_id"),
                SpUtils.getString(provideContext(), "user_id"));
        // loadCart only sends the request here, so this total is computed from the rows still
        // shown; showCart recomputes it when the reload arrives.
        updateTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CartEvent event) {
        // Only type 0 of a cart event reloads; other types are ignored here.
        if (event.getType() == 0) {
            ((CarPresenter) presenter).loadCart(SpUtils.getString(provideContext(), "community_id"),
                    SpUtils.getString(provideContext(), "user_id"));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(CommunityChangeEvent event) {
        // Community change events also reload on type 0 only, reading community_id from SpUtils
        // when the event arrives.
        if (event.getType() == 0)
            ((CarPresenter) presenter).loadCart(SpUtils.getString(provideContext(), "community_id"),
                    SpUtils.getString(provideContext(), "user_id"));
    }

    @OnClick({R.id.car_choose_all, R.id.car_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_choose_all:
                // A CheckBox flips its checked state before its click handler runs, so isChecked
                // already gives the new state and the branch follows it.
                if (carChooseAll.isChecked()) {
                    carChooseAll.setChecked(true);
                    adapter.selectAll();
                } else {
                    carChooseAll.setChecked(false);
                    adapter.deselectAll();
                }
                updateTotal();
                break;
            case R.id.car_pay:
                // Checked rows are collected in list order and sent to OrderPayActivity as a JSON
                // array under "shop"; with none checked, a toast is shown instead.
                List<Map<String, Object>> list = new ArrayList<>();

                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getCheckedStates().get(i))
                        list.add(adapter.getData().get(i));
                }
                if (list.size() > 0) {
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("shop", GsonUtils.getGson().toJson(list));
                    startActivity(intent);
                } else {
                    showToast("请选择你需要购买的商品");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so that no event is delivered while the view is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
