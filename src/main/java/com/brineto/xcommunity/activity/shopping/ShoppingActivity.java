/*
 * Runs the store screen: a horizontal row of categories above a pull-to-refresh, two-column grid
 * of goods. initViews asks ShoppingPresenter for the categories. showCategories prepends an "all"
 * entry with id "0" and loads the goods for that id. Tapping a category stores its id in
 * categoryId and reloads the goods, and a pull refresh reloads using the last stored id. Presenter
 * callbacks fill the grid, end the refresh and hide progress, and tapping a good opens
 * ShoppingInfoActivity with its map under "info".
 */
package com.brineto.xcommunity.activity.shopping;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.activity.search.SearchActivity;
import com.brineto.xcommunity.activity.shoppinginfo.ShoppingInfoActivity;
import com.brineto.xcommunity.adapter.HomeShoppingAdapter;
import com.brineto.xcommunity.adapter.ShoppingClassifyAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.GridSpacingDecoration;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingActivity extends BaseActivity implements ShoppingContract.ShoppingView{

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_right)
    ImageView actionbarRight;
    @BindView(R.id.shopping_classify)
    RecyclerView shoppingClassify;
    @BindView(R.id.shopping_content)
    RecyclerView shoppingContent;
    @BindView(R.id.shopping_refresh)
    PullToRefreshLayout shoppingRefresh;

    private ShoppingClassifyAdapter categoryAdapter;
    private HomeShoppingAdapter goodsAdapter;

    /**
     * The category whose goods are shown. "0" means all goods, and ShoppingPresenter.loadGoods
     * then omits the pcate filter; the refresh listener reuses this value.
     */
    private String categoryId="0";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopping);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("便民超市");

        categoryAdapter=new ShoppingClassifyAdapter();
        // Categories scroll sideways in a single row.
        shoppingClassify.setLayoutManager(new LinearLayoutManager(provideContext(),
                LinearLayoutManager.HORIZONTAL,false));
        shoppingClassify.setAdapter(categoryAdapter);

        goodsAdapter=new HomeShoppingAdapter(getScreenWidth());
        GridLayoutManager manager=new GridLayoutManager(provideContext(),2);
        GridSpacingDecoration decoration=new GridSpacingDecoration(provideContext());

        shoppingContent.addItemDecoration(decoration);
        shoppingContent.setLayoutManager(manager);
        shoppingContent.setAdapter(goodsAdapter);

        ((ShoppingPresenter) presenter).loadCategories();

        // data is turned into a string with +"" and used as the category id, both here and for
        // later refreshes, because it is stored in categoryId before the load starts.
        categoryAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, Object data, int position) {
                categoryId=data+"";
                ((ShoppingPresenter) presenter).loadGoods(SpUtils.getString(provideContext(),"community_id"),data+"");
            }
        });

        // A pull-down reloads the current category; loadMore is empty because load-more is
        // switched off just below.
        shoppingRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((ShoppingPresenter) presenter).loadGoods(SpUtils.getString(provideContext(),"community_id"),categoryId);
            }

            @Override
            public void loadMore() {

            }
        });
        shoppingRefresh.setCanLoadMore(false);
        goodsAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, final Object data, final int position) {
                Bundle bundle=new Bundle();
                // Fetches the tapped good's map by position from the goods adapter and wraps it so
                // it can go into the Bundle.
                bundle.putSerializable("info",new SerializableMap().setMap(goodsAdapter.getItems().get(position)));
                openActivityWithBundle(ShoppingInfoActivity.class,bundle);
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
     * The ShoppingPresenter return type keeps the casts in initViews and showCategories valid.
     */
    protected ShoppingPresenter newPresenter() {
        return new ShoppingPresenter();
    }

    @Override
    public void showCategories(List<Map<String, Object>> list) {
        // Puts an "all" category with id "0" in front of the server's list, so [A, B] becomes
        // [all, A, B]. This modifies the list the presenter passed in.
        Map<String,Object> map=new HashMap<>();
        map.put("id","0");
        map.put("name","全部");
        list.add(0,map);
        // Then loads every good for the community under id "0", so the grid fills as soon as the
        // categories arrive; categoryId already holds "0" from its initializer.
        categoryAdapter.replaceItems(list);
        ((ShoppingPresenter) presenter).loadGoods(SpUtils.getString(provideContext(),"community_id"),"0");
    }

    @Override
    public void showProducts(List<Map<String, Object>> list) {
        // Replaces the whole grid, with no paging, which matches the disabled load-more.
        goodsAdapter.replaceItems(list);
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    @Override
    public void finishRefresh() {
        // Ends both the load-more and the refresh states, because this callback follows every
        // goods request, whether it succeeds or fails.
        shoppingRefresh.finishLoadMore();
        shoppingRefresh.finishRefresh();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Back closes the screen; the right action-bar icon opens SearchActivity.
     */
    @OnClick({R.id.actionbar_back,R.id.actionbar_right})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                openActivity(SearchActivity.class);
                break;
        }
    }
}
