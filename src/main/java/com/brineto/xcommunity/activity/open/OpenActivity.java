/*
 * Shows the communities in which the signed-in user may open doors and, below them, the door
 * devices of one community, and sends an open request when a device is tapped. initViews asks
 * OpenPresenter for the communities, using the "user_id" stored through SpUtils. The presenter
 * answers through showMembers, which fills the upper list and then loads the devices of the first
 * community; showDevices fills the lower list. Every presenter call casts the inherited presenter
 * field to OpenPresenter, so createPresenter must keep returning one.
 */
package com.brineto.xcommunity.activity.open;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brineto.xcommunity.adapter.Open1Adapter;
import com.brineto.xcommunity.adapter.Open2Adapter;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.DensityUtil;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

/**
 * 智能开门
 */

public class OpenActivity extends BaseActivity implements OpenContract.OpenView{

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.open_recycler_1)
    RecyclerView openRecycler1;
    @BindView(R.id.open_recycler_2)
    RecyclerView openRecycler2;

    /**
     * Upper list of communities; the "id" of each item map is sent as the region id when its
     * devices are loaded.
     */
    private Open1Adapter communityAdapter;
    /**
     * Lower list of door devices for the community currently loaded.
     */
    private Open2Adapter deviceAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply its own OpenPresenter.
        return newPresenter();
    }

    @Override
    protected void initData(Bundle bundle) {
        // The @BindView fields refer to views in this layout.
        setContentView(R.layout.activity_open);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("手机开门");
        communityAdapter = new Open1Adapter();
        // Communities use a flexbox layout, configured by the numeric direction, wrap and justify
        // settings that follow.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(provideContext());
        mFlexboxLayoutManager.setFlexDirection(0);
        mFlexboxLayoutManager.setFlexWrap(1);
        mFlexboxLayoutManager.setJustifyContent(0);
        openRecycler1.setLayoutManager(mFlexboxLayoutManager);
        openRecycler1.setAdapter(communityAdapter);
        // Tapping a community reloads its devices, using the "id" of the tapped entry in
        // communityAdapter's current items.
        communityAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, Object o, int postion) {
                ((OpenPresenter) presenter).loadRegionDevices(communityAdapter.getItems().get(postion).get("id").toString(), SpUtils.getString(provideContext(),"user_id"));
            }
        });
        ((OpenPresenter) presenter).loadMembers(SpUtils.getString(provideContext(),"user_id"));

        deviceAdapter = new Open2Adapter();
        // canScrollVertically returns false, so this list itself never scrolls vertically.
        openRecycler2.setLayoutManager(
                new LinearLayoutManager(provideContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滚动
                        return false;
                    }
                });
        // Adds 6 dp of spacing between device rows, converted to pixels for this screen.
        openRecycler2.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(provideContext(),6)));
        openRecycler2.setAdapter(deviceAdapter);
        // A tap sends the clicked item object's string form as the lock id; OpenPresenter.openDoor
        // keeps the progress indicator up until the reply.
        deviceAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, Object o, int postion) {
                ((OpenPresenter) presenter).openDoor(o+"");
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Context used for SpUtils, the layout managers and the dp conversion.
     */
    @Override
    protected Context provideContext() {
        return this;
    }

    protected OpenPresenter newPresenter() {
        return new OpenPresenter();
    }

    @Override
    public void showMembers(List<Map<String, Object>> list) {
        // Replaces the whole community list with the server reply before choosing a community to
        // show.
        communityAdapter.replaceItems(list);
        // When there is at least one community, the first entry's "id" is loaded so devices appear
        // without a tap; when there are none, a message is shown and the screen closes itself.
        if(communityAdapter.getItemCount()>0){
            ((OpenPresenter) presenter).loadRegionDevices(communityAdapter.getItems().get(0).get("id")+"",SpUtils.getString(provideContext(),"user_id"));
        }else{
            showMessage("未查询到可以开门的小区，请联系物业");
            // finish is delayed by 1000 ms so the message can be seen before the screen closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }
    }

    @Override
    public void showDevices(List<Map<String, Object>> list) {
        // The reply replaces the previous list entirely, so switching community drops the old
        // community's devices.
        deviceAdapter.replaceItems(list);
    }

    @Override
    public void showMessage(String message) {
        toast(message);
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
     * The back arrow only closes this screen.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
