/*
 * Shows a keyword search screen for goods. The submit button sends the typed keyword and the
 * stored community id to SearchPresenter, which calls back showGoods or showMessage. showGoods
 * fills a two-column grid adapter with the results. Tapping a grid item wraps that item's map in a
 * SerializableMap and opens ShoppingInfoActivity with it under the key "info". initViews uses
 * searchRecycler, so it must run after the layout set in initData has been bound to the fields.
 */
package com.brineto.xcommunity.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brineto.xcommunity.activity.shoppinginfo.ShoppingInfoActivity;
import com.brineto.xcommunity.adapter.HomeShoppingAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.GridSpacingDecoration;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements SearchContract.SearchView{
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.search_keyword)
    EditText searchKeyword;
    @BindView(R.id.search_submit)
    TextView searchSubmit;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;

    /**
     * Holds the grid's items; the click listener below looks up the tapped item by position in
     * this adapter rather than using the data argument.
     */
    private HomeShoppingAdapter adapter;
    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, so presenter is a SearchPresenter, which is the type
        // onViewClicked casts it to.
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initViews() {
        adapter=new HomeShoppingAdapter(getScreenWidth());
        // Two items per row.
        GridLayoutManager manager=new GridLayoutManager(provideContext(),2);
        GridSpacingDecoration decoration=new GridSpacingDecoration(provideContext());

        searchRecycler.addItemDecoration(decoration);
        searchRecycler.setLayoutManager(manager);
        searchRecycler.setAdapter(adapter);

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, final Object data, final int position) {
                Bundle bundle=new Bundle();
                // Fetches the tapped row's map from the adapter's current items by position and
                // wraps it so it can go into the Bundle; setMap must return the SerializableMap
                // itself for this call chain to compile.
                bundle.putSerializable("info",new SerializableMap().setMap(adapter.getItems().get(position)));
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
     * The SearchPresenter return type keeps the cast in onViewClicked valid for any override.
     */
    protected SearchPresenter newPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showGoods(List<Map<String, Object>> list) {
        // An empty result still falls through to replaceItems, so an earlier result is cleared
        // while the toast says nothing was found.
        if (list.size()==0){
            toast("没有找到有关商品");
        }
        adapter.replaceItems(list);
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    /**
     * A single handler for both clicks, attached through the binding class and dispatched on the
     * view id.
     */
    @OnClick({R.id.actionbar_back,R.id.search_submit})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.search_submit:
                // Only non-empty text starts a search; a keyword made only of spaces passes this
                // check and is sent unchanged.
                if (searchKeyword.getText()!=null
                        && !searchKeyword.getText().toString().equals("")){
                    ((SearchPresenter) presenter).search(SpUtils.getString(provideContext(),"community_id"),searchKeyword.getText()+"");
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly;
                    // the token comes from whichever view currently has focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }else{
                    // With null or empty text, nothing is sent and only the "keyword can't be
                    // empty" toast appears.
                    toast("关键词不能为空");
                }
                break;
        }
    }
}
