/*
 * Shows the community announcement list in a pull-to-refresh RecyclerView and opens a detail
 * screen for a tapped item. initViews sets up the list, asks MessagePresenter for the first page
 * using the community id read from shared preferences, and wires the pull and load-more gestures
 * to delayed presenter calls. The presenter answers through the MessageView callbacks below, which
 * fill the adapter, toggle load-more and end the indicators. The bound view fields are set by
 * ButterKnife.bind in onCreateView and stay null until then.
 */
package com.brineto.xcommunity.fragment.message;

import android.content.Context;
import android.content.Intent;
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
import com.brineto.xcommunity.activity.messageinfo.MessageInfoActivity;
import com.brineto.xcommunity.adapter.MessageAdapter;
import com.brineto.xcommunity.base.BaseFragment;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息 -> 小区公告
 */

public class MessageFragment extends BaseFragment implements MessageContract.MessageView {

    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.message_refresh)
    PullToRefreshLayout messageRefresh;

    /**
     * Holds the displayed list; item clicks read their data back from it by position.
     */
    private MessageAdapter adapter;

    private List<Map<String, Object>> messages;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root is not attached here, and the layout's root layout params
        // are not applied.
        View view = inflater.inflate(R.layout.fragment_message, null);
        // Fills the @BindView fields through the generated MessageFragment_ViewBinding; a missing
        // or wrongly typed id throws at this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // initViews casts the presenter field to MessagePresenter, so whatever is returned here
        // must be one.
        return newPresenter();
    }

    @Override
    protected Context provideContext() {
        return getActivity();
    }

    /**
     * Protected and separate from createPresenter, so a subclass can return a different
     * MessagePresenter.
     */
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void initViews() {
        messages = new ArrayList<>();
        adapter = new MessageAdapter();

        messageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageRecycler.setAdapter(adapter);
        // The 6 dp gap is converted to pixels for the screen density before the decoration uses
        // it.
        messageRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(getActivity(), 6.0F)));

        //获取公告
        ((MessagePresenter) presenter).refresh(SpUtils.getString(getActivity(), "community_id"));
        // Both gestures read community_id again when they fire, so a community saved since the
        // screen opened is used by the next pull.
        messageRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // new Handler() binds to the looper of the thread running this callback; the
                // presenter call runs there after 800 ms, so the refresh indicator shows for at
                // least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MessagePresenter) presenter).refresh(SpUtils.getString(getActivity(), "community_id"));
                    }
                }, 800);
            }

            @Override
            public void loadMore() {
                // Same 800 ms delay; whether a further page is requested is decided by the
                // presenter's isNoMore flag, not here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MessagePresenter) presenter).loadMore(SpUtils.getString(getActivity(), "community_id"));
                    }
                }, 800);
            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int action, Object modules, int position) {
                Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the adapter's current items, so the map sent is the one on
                // screen; it is wrapped in SerializableMap because a Bundle holds only
                // Serializable or Parcelable values, and the bundle itself travels under the extra
                // key info.
                bundle.putSerializable("info", new SerializableMap().setMap(adapter.getItems().get(position)));
                intent.putExtra("info", bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        actionbarTitle.setText("小区公告");
    }

    @Override
    public void showMessages(List<Map<String, Object>> items) {
        // Replaces instead of appending, so whatever list the presenter sends becomes the whole
        // visible list.
        adapter.replaceItems(items);
        messageRefresh.finishRefresh();
    }

    @Override
    public void setLoadMore(boolean isNoMore) {
        // Inverted flag: isNoMore true disables load-more, false enables it.
        messageRefresh.setCanLoadMore(isNoMore ? false : true);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void finishRefresh() {
        // One callback ends both indicators because the presenter does not say which gesture
        // started the request.
        messageRefresh.finishLoadMore();
        messageRefresh.finishRefresh();
    }
}
