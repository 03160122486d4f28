/*
 * Lets the user whose "user_id" is saved in preferences switch to a community they are already
 * bound to, or bind a new one by entering an address. initViews asks ChoosePresenter for the bound
 * members and the unbound regions, and the replies fill two lists through showSelected and
 * showUnselected. Tapping an unbound region opens a dialog and requests that region's address
 * config. showRegionFields uses the config to relabel or hide the four inputs, and submitRegion
 * checks the same config before calling insertMember. Both paths end in onChangeSuccess, which
 * saves the returned user, posts a CommunityChangeEvent and closes the screen.
 */
package com.brineto.xcommunity.activity.choose;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.adapter.ChooseAdapter;
import com.brineto.xcommunity.adapter.CommunityAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.event.CommunityChangeEvent;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseActivity extends BaseActivity implements ChooseContract.ChooseView {
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.choose_select)
    RecyclerView chooseSelect;
    @BindView(R.id.choose_unselect)
    RecyclerView chooseUnselect;

    /**
     * Rows of selectedAdapter are read for "memberId" when tapped. Rows of unselectedAdapter are
     * read for "id", which serves as the region id for both the config request and the insert.
     */
    private ChooseAdapter selectedAdapter;
    private CommunityAdapter unselectedAdapter;

    /**
     * These twelve views belong to the most recently inflated dialog. showRegionDialog reassigns
     * them on each call, so submitRegion and showRegionFields act on the newest dialog's views.
     */
    private EditText areaInput, floorInput, unitInput, roomInput;
    private LinearLayout areaLayout, floorLayout, unitLayout, roomLayout;
    private TextView areaLabel, floorLabel, unitLabel, roomLabel;
    /**
     * Holds "xqkey" to "value" pairs from the open dialog's address config reply. While it is
     * empty, submitRegion requires all four fields. It is cleared as each dialog opens, so an empty
     * or late reply leaves it empty.
     */
    private Map<String, Object> regionConfig = new HashMap<>();

    /**
     * The casts to ChoosePresenter below rely on the presenter being the one newPresenter returns.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("更换小区");
        selectedAdapter = new ChooseAdapter();
        // The layout manager turns off vertical scrolling, so this RecyclerView never scrolls its
        // own rows.
        chooseSelect.setLayoutManager(new LinearLayoutManager(provideContext()){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        chooseSelect.setAdapter(selectedAdapter);
        // Rows are separated by a 1dp gap, converted to pixels for this screen's density. The
        // bound-member request goes out as soon as the list is set up.
        chooseSelect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this,1.0F)));
        ((ChoosePresenter) presenter).loadBoundMembers(SpUtils.getString(provideContext(),"user_id"));
        // Tapping a bound member switches the current community to it. The row's "memberId" is
        // concatenated into text, so a missing key is sent as "null".
        selectedAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int id, Object item, int position) {
                //更换绑定
                ((ChoosePresenter) presenter).changeBindRegion(SpUtils.getString(provideContext(),"user_id"),selectedAdapter.getItems().get(position).get("memberId")+"");
            }
        });

        unselectedAdapter = new CommunityAdapter();
        // Same non-scrolling setup as the bound list.
        chooseUnselect.setLayoutManager(new LinearLayoutManager(provideContext()){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        chooseUnselect.setAdapter(unselectedAdapter);
        chooseUnselect.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this,1.0F)));
        ((ChoosePresenter) presenter).loadUnboundRegions(SpUtils.getString(provideContext(),"user_id"));
        // The tapped position is kept and read again on submit, to get the region id from the same
        // adapter.
        unselectedAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int id, Object item, int position) {
                //绑定未绑定的小区
                showRegionDialog(position);
            }
        });
    }



    /**
     * Inflates a fresh layout on each call, so rows hidden for one region do not stay hidden for
     * the next. The config request and the dialog start together. Until the reply arrives, all
     * four rows are visible and regionConfig is empty, so pressing the positive button early
     * requires every field.
     */
    private void showRegionDialog(final int position) {
        View dialogView = LayoutInflater.from(provideContext()).inflate(R.layout.layout_choose,null);
        areaInput = dialogView.findViewById(R.id.choose_register_area);
        floorInput = dialogView.findViewById(R.id.choose_register_floor);
        unitInput = dialogView.findViewById(R.id.choose_register_unit);
        roomInput = dialogView.findViewById(R.id.choose_register_number);

        areaLayout = dialogView.findViewById(R.id.choose_register_area_ll);
        floorLayout = dialogView.findViewById(R.id.choose_register_floor_ll);
        unitLayout = dialogView.findViewById(R.id.choose_register_unit_ll);
        roomLayout = dialogView.findViewById(R.id.choose_register_number_ll);

        areaLabel = dialogView.findViewById(R.id.choose_register_area_tv);
        floorLabel = dialogView.findViewById(R.id.choose_register_floor_tv);
        unitLabel = dialogView.findViewById(R.id.choose_register_unit_tv);
        roomLabel = dialogView.findViewById(R.id.choose_register_number_tv);

        // Clearing before the request goes out keeps the previous region's flags from checking
        // this dialog.
        regionConfig.clear();
        ((ChoosePresenter) presenter).loadAddressConfig(unselectedAdapter.getItems().get(position).get("id")+"");

        AlertDialog.Builder builder = new AlertDialog.Builder(
                provideContext(),R.style.AppCompatAlertDialogStyle);
        builder.setTitle("请完善你的个人信息");
        builder.setView(dialogView);
        // submitRegion may return early after a toast, and dismiss still runs afterwards, so the
        // dialog closes in either case.
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitRegion(position);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Reads the newest dialog's inputs and sends them with the region id at position. With a
     * config, a field is required and read only when its flag is "1": x17 for area, x18 for floor,
     * x19 for unit and x20 for room. Other fields stay null and are left out of the request.
     * Example: with x17="1" and x18="0", an empty area shows a toast naming the x46 label and
     * nothing is sent, while floor is never read.
     */
    private void submitRegion(int position) {
        String area = null;
        String floor = null;
        String unit = null;
        String room = null;
        if (!regionConfig.isEmpty()){
            if (regionConfig.get("x17").toString().equals("1")){
                if (areaInput.getText()!=null && !areaInput.getText().toString().equals("")){
                    area = areaInput.getText().toString();
                }else {
                    toast("请输入"+regionConfig.get("x46"));
                    return;
                }
            }
            if (regionConfig.get("x18").toString().equals("1")){
                if (floorInput.getText()!=null && !floorInput.getText().toString().equals("")){
                    floor = floorInput.getText().toString();
                }else {
                    toast("请输入"+regionConfig.get("x47"));
                    return;
                }
            }
            if (regionConfig.get("x19").toString().equals("1")){
                if (unitInput.getText()!=null && !unitInput.getText().toString().equals("")){
                    unit = unitInput.getText().toString();
                }else {
                    toast("请输入"+regionConfig.get("x48"));
                    return;
                }
            }
            if (regionConfig.get("x20").toString().equals("1")){
                if (roomInput.getText()!=null && !roomInput.getText().toString().equals("")){
                    room = roomInput.getText().toString();
                }else {
                    toast("请输入"+regionConfig.get("x49"));
                    return;
                }
            }
        }else {
            // Without a config, all four fields are checked in order and only the first empty one
            // is reported. Only an empty string fails, so a value made of spaces passes.
            if (areaInput.getText()!=null && !areaInput.getText().toString().equals("")) {
                area = areaInput.getText().toString();
            } else {
                toast("请输入区域");
                return;
            }

            if (floorInput.getText()!=null && !floorInput.getText().toString().equals("")){
                floor = floorInput.getText().toString();
            }else {
                toast("请输入楼号");
                return;
            }

            if (unitInput.getText()!=null && !unitInput.getText().toString().equals("")){
                unit = unitInput.getText().toString();
            }else {
                toast("请输入单元号");
                return;
            }

            if (roomInput.getText()!=null && !roomInput.getText().toString().equals("")){
                room = roomInput.getText().toString();
            }else {
                toast("请输入房间号");
                return;
            }
        }
        ((ChoosePresenter) presenter).insertMember(SpUtils.getString(provideContext(),"user_id"),unselectedAdapter.getItems().get(position).get("id")+"",area,floor,unit,room);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    /**
     * Protected, so a subclass can return a different ChoosePresenter.
     */
    protected ChoosePresenter newPresenter(){
        return new ChoosePresenter();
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
     * Each reply replaces the whole bound list rather than adding to it.
     */
    @Override
    public void showSelected(List<Map<String, Object>> items) {
        selectedAdapter.replaceItems(items);
    }

    @Override
    public void showToast(String message) {
        toast(message);
    }

    /**
     * Each reply replaces the whole unbound list as well.
     */
    @Override
    public void showUnselected(List<Map<String, Object>> items) {
        unselectedAdapter.replaceItems(items);
    }

    /**
     * Receives the first row of an insert or change reply. The whole map is stored as JSON under
     * "userInfo". "uid", "regionid", "title" and "linkway" are each converted with toString, so
     * they must be present and non-null. The event is posted on the default EventBus before the
     * screen finishes.
     */
    @Override
    public void onChangeSuccess(Map<String, Object> user) {
        SpUtils.put(provideContext(),"userInfo", GsonUtils.getGson().toJson(user));
        SpUtils.put(provideContext(),"user_id",user.get("uid").toString());
        SpUtils.put(provideContext(),"community_id",user.get("regionid").toString());
        SpUtils.put(provideContext(),"community_name",user.get("title").toString());
        SpUtils.put(provideContext(),"community_linkway",user.get("linkway").toString());
        toast("更换成功");
        EventBus.getDefault().post(new CommunityChangeEvent(0));
        finish();
    }

    /**
     * An empty reply changes nothing, leaving regionConfig empty and all four rows shown.
     * Otherwise each row's "xqkey" and "value" are stored as strings, so a null value becomes
     * "null". For each flag from x17 to x20, the value "1" keeps the row and sets its label from
     * x46 to x49, with a hint built around that label. Any other value hides the row.
     */
    @Override
    public void showRegionFields(List<Map<String, Object>> items) {
        if (items.size()>0){
            // Cleared again so that keys missing from this reply do not survive from an earlier
            // one.
            regionConfig.clear();
            for (int i = 0 ;i<items.size();i++){
                regionConfig.put(items.get(i).get("xqkey")+"",items.get(i).get("value")+"");
            }
            if (regionConfig.get("x17").toString().equals("1")){
                areaLabel.setText(regionConfig.get("x46")+"");
                areaInput.setHint("例如："+"A"+regionConfig.get("x46")+"就输入A");
            }else {
                areaLayout.setVisibility(View.GONE);
            }
            if (regionConfig.get("x18").toString().equals("1")){
                floorLabel.setText(regionConfig.get("x47")+"");
                floorInput.setHint("例如："+"1"+regionConfig.get("x47")+"就输入1");
            }else {
                floorLayout.setVisibility(View.GONE);
            }
            if (regionConfig.get("x19").toString().equals("1")){
                unitLabel.setText(regionConfig.get("x48")+"");
                unitInput.setHint("例如："+"1"+regionConfig.get("x48")+"就输入1");
            }else {
                unitLayout.setVisibility(View.GONE);
            }
            if (regionConfig.get("x20").toString().equals("1")){
                roomLabel.setText(regionConfig.get("x49")+"");
                roomInput.setHint("例如："+"101"+regionConfig.get("x49")+"就输入101");
            }else {
                roomLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ChooseActivity_ViewBinding wires this click to the back arrow with debouncing.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
