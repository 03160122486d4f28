/*
 * Shows a refreshable list of phone numbers for the stored community and opens the dialer when one
 * is tapped. initViews wires the list and starts the first load through CallPresenter, and
 * pull-to-refresh repeats that load after a short delay. The presenter answers through showPhones
 * or showMessage, and both end the refresh spinner, so a load closes it whether it succeeds or
 * fails. The community id is read from SpUtils under "community_id" at each load, so a change
 * there takes effect on the next refresh.
 */
package com.brineto.xcommunity.fragment.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.adapter.CallAdapter;
import com.brineto.xcommunity.base.BaseFragment;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class CallFragment extends BaseFragment implements CallContract.CallView {


    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.call_recycler)
    RecyclerView callRecycler;
    @BindView(R.id.call_refresh)
    PullToRefreshLayout callRefresh;

    private CallAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so the presenter type is chosen in one overridable place;
        // initViews and the refresh listener cast the result back to CallPresenter.
        return newPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so this call does not apply layout parameters on the root of
        // fragment_call; ButterKnife then fills the three bound fields before anything uses them.
        View root = inflater.inflate(R.layout.fragment_call, null);
        ButterKnife.bind(this, root);
        return root;
    }

    protected CallPresenter newPresenter() {
        return new CallPresenter();
    }

    @Override
    public void initViews() {
        adapter = new CallAdapter();
        callRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        callRecycler.setAdapter(adapter);
        callRecycler
                .addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(getActivity(), 6)));
        ((CallPresenter) presenter).loadPhones(SpUtils.getString(provideContext(), "community_id"));

        // The reload runs 800 milliseconds after the pull, through a Handler on the thread that
        // calls refresh, so the spinner stays visible at least that long.
        callRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((CallPresenter) presenter).loadPhones(SpUtils.getString(provideContext(), "community_id"));
                    }
                }, 800);
            }

            @Override
            public void loadMore() {

            }
        });
        // Only pull-down refresh is used; loadMore is left empty and switched off here.
        callRefresh.setCanLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data, int position) {
                // The adapter passes the phone number as data; ACTION_DIAL only opens the dialer
                // with it filled in and places no call.
                Uri uri = Uri.parse("tel:" + data.toString());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });


    }

    @Override
    public void initData() {
        actionbarTitle.setText("便民电话");
    }

    @Override
    protected Context provideContext() {
        return getActivity();
    }

    @Override
    public void showPhones(List<Map<String, Object>> phones) {
        adapter.replaceData(phones);
        callRefresh.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        // Only a failed load shows a message, so a pull-to-refresh ends here too.
        callRefresh.finishRefresh();
        showToast(message);
    }
}
