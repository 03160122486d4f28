/*
 * Lists communities, filters them as the user types, and on a row tap stores that row's id under
 * the "community_id" key with SpUtils and opens RegisterActivity with the extras this activity was
 * started with. CommunityPresenter does the requests and calls back through showCommunities,
 * showNoMoreData and showError. The pull-to-refresh layout only animates and takes no data of its
 * own. The list is first filled from an unfiltered search in initViews, and each text change in
 * the search box sends a new search.
 */
package com.brineto.xcommunity.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.activity.register.RegisterActivity;
import com.brineto.xcommunity.adapter.CommunityAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunityActivity extends BaseActivity<CommunityPresenter>
    implements CommunityContract.CommunityView {

  /**
   * Extras from the starting intent, passed on unchanged to RegisterActivity; null when the intent
   * carried none.
   */
  Bundle extras;
  @BindView(R.id.actionbar_back)
  ImageView actionbarBack;
  @BindView(R.id.community_recycler)
  RecyclerView communityRecycler;
  @BindView(R.id.community_refresh)
  PullToRefreshLayout communityRefresh;
  @BindView(R.id.community_search)
  EditText communitySearch;
  private List<Map<String, Object>> communities;
  private CommunityAdapter adapter;

  @Override
  protected CommunityPresenter createPresenter() {
    return new CommunityPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setContentView(R.layout.activity_community);

    extras = getIntent().getExtras();
  }

  @Override
  protected void initViews() {
    communities = new ArrayList<Map<String, Object>>();
    adapter = new CommunityAdapter();
    communityRecycler.setLayoutManager(new LinearLayoutManager(this));
    communityRecycler.setAdapter(adapter);
    communityRecycler.addItemDecoration(new SpaceItemDecoration(
        DisplayUtil.dp2Px(this, 6.0F)));
    // An empty name makes the presenter leave out the name filter, so the first load asks for
    // every region.
    presenter.searchRegions("");
    // Position indexes the adapter's current items, so the row map must hold an "id" entry; its
    // toString is what CommunityInfoActivity later reads back under "community_id".
    adapter.setListener(new OnItemClickListener() {
      @Override
      public <T> void onItemClick(int id, T data, int position) {
        // Remember the chosen community, then continue to registration
        SpUtils.put(
            provideContext(),
            "community_id",
            adapter.getItems().get(position).get("id").toString()
        );
        openActivityWithBundle(RegisterActivity.class, extras);
      }
    });
    // Pull gestures only close their indicators after a delay; the list is filled by the search
    communityRefresh.setRefreshListener(new BaseRefreshListener() {
      @Override
      public void refresh() {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            communityRefresh.finishRefresh();
          }
        }, 2000);
      }

      @Override
      public void loadMore() {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            communityRefresh.finishLoadMore();
          }
        }, 2000);
      }
    });
    communitySearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so typing "ab" sends two searches, for "a" and then for "ab".
        // Clearing the box sends "" and brings back the unfiltered list.
        LogUtil.log(communitySearch.getText().toString());
        presenter.searchRegions(communitySearch.getText().toString());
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

  /**
   * With no ids listed here, CommunityActivity_ViewBinding wires this to the back arrow and calls
   * it on each debounced click.
   */
  @OnClick
  public void onClick() {
    finish();
  }

  @Override
  public void showCommunities(List<Map<String, Object>> communities) {
    // Replaces the adapter's rows wholesale rather than appending, so each search result is shown
    // alone.
    adapter.replaceItems(communities);
  }

  @Override
  public void showNoMoreData(boolean noMoreData) {
    // The presenter always passes true after a successful search, which turns load-more off once
    // results arrive.
    communityRefresh.setCanLoadMore(!noMoreData);
  }

  @Override
  public void showError(String message) {
    toast(message);
  }
}
