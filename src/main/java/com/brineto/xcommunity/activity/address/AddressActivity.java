/*
 * Lists the user's addresses in a pull-to-refresh list and lets the user add an address through a
 * dialog or mark one as default. When opened with the "isSelect" extra, it also lets the user pick
 * an address and return it to the caller. Every network call goes through AddressPresenter, which
 * answers through the AddressView methods below, and the community and user ids are read from
 * SpUtils on each call. Adding runs in two steps: opening the dialog requests the address form
 * config, whose rows fill formData and decide which of the four inputs stay visible. Pressing
 * confirm then checks the inputs against formData and posts the address, and on success the list
 * reloads.
 */
package com.brineto.xcommunity.activity.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.adapter.AddressAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.AddressView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_right)
    TextView actionbarRight;
    @BindView(R.id.address_recycler_view)
    RecyclerView addressRecyclerView;
    @BindView(R.id.address_refresh)
    PullToRefreshLayout addressRefresh;

    private AddressAdapter adapter;

    /**
     * Stays false unless the launching intent carries "isSelect" set to true; it decides whether
     * tapping a row returns that row to the caller.
     */
    private boolean isSelect = false; // 是否是选择地址
    /**
     * Maps each config row's "xqkey" to its "value", both turned into strings; showAddressConfig
     * fills it and submitAddress reads it, and while it is empty all four inputs are required with
     * fixed prompts.
     */
    private Map<String,Object> formData = new HashMap<>();

    // 地址添加
    private LinearLayout addressAddAreaLl, addressAddFloorLl, addressAddUnitLl, addressAddNumberLl;
    /**
     * These dialog views are null until createAddView runs, and each opening of the dialog
     * reassigns them, so they point at the most recent dialog.
     */
    private TextView addressAddAreaTv, addressAddFloorTv, addressAddUnitTv, addressAddNumberTv;
    private EditText addressAddArea, addressAddFloor, addressAddUnit, addressAddNumber;

    @Override
    protected AddressPresenter newPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks the ids up in
        // the content view.
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // getExtras returns null when the intent carries no extras, so the flag is read only when
        // a bundle exists.
        if (getIntent().getExtras() != null) {
            isSelect = getIntent().getExtras().getBoolean("isSelect", false);
        }

        actionbarRight.setText("添加");
        actionbarTitle.setText("地址管理");

        adapter = new AddressAdapter();
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(provideContext()));
        addressRecyclerView.setAdapter(adapter);

        // 添加 ItemDecoration
        addressRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this, 1.0F)));

        // Initial load; the community id goes first and the user id second, matching
        // loadAddresses(region_id, uid).
        presenter.loadAddresses(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"));

        addressRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-to-refresh repeats the same query; the presenter calls finishRefresh on
                // both success and failure, so the spinner always stops.
                presenter.loadAddresses(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"));
            }

            @Override
            public void loadMore() {

            }
        });
        // loadMore does nothing, so paging is turned off and the whole list comes from each
        // refresh.
        addressRefresh.setCanLoadMore(false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object bean, int position) {
                // Type 0 returns the tapped row only in select mode, type 1 sets that row as the
                // default, and any other type is ignored.
                switch (type) {
                    case 0: {
                        if (isSelect) {
                            Bundle bundle = new Bundle();
                            // The row map is wrapped in SerializableMap under "data" so it can
                            // travel in a Bundle; the caller receives it with RESULT_OK and this
                            // screen closes.
                            bundle.putSerializable("data", new SerializableMap().setMap(adapter.getData().get(position)));
                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    }
                    case 1: {
                        // The row's "id" is stringified with +"", so a missing id is sent as
                        // "null"; here the user id goes before the community id, matching
                        // setDefaultAddress(uid, regionid, addressid).
                        presenter.setDefaultAddress(SpUtils.getString(provideContext(), "user_id"), SpUtils.getString(provideContext(), "community_id"), adapter.getData().get(position).get("id")+"");
                        break;
                    }
                    default:
                        break;
                }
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

    @Override
    public void showAddresses(List<Map<String, Object>> addresses) {
        adapter.replaceData(addresses);
    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }

    @Override
    public void finishRefresh() {
        // Both indicators are stopped, so whichever one the layout shows ends here.
        addressRefresh.finishLoadMore();
        addressRefresh.finishRefresh();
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
    public void refreshAddresses() {
        // The presenter calls this after a successful add or set-default, so the list is reloaded
        // from the server rather than edited locally.
        presenter.loadAddresses(SpUtils.getString(provideContext(), "community_id"), SpUtils.getString(provideContext(), "user_id"));
    }

    @Override
    public void showAddressConfig(List<Map<String, Object>> addressConfig) {
        // An empty response leaves formData and the dialog rows as they were.
        if (addressConfig.size() > 0) {
            formData.clear();
            for (int i=0; i<addressConfig.size(); i++) {
                // Values are turned into strings with +"", so a null value is stored as "null"; a
                // later row with the same "xqkey" overwrites an earlier one.
                formData.put(addressConfig.get(i).get("xqkey")+"", addressConfig.get(i).get("value")+"");
            }
            // A flag of "1" under "x17" keeps the area row and labels it with "x46"; for example,
            // "x46" = "Zone" gives the label "Zone" and the hint "例如：AZone就输入A". Any other flag
            // hides the row.
            if (formData.get("x17").toString().equals("1")) {
                addressAddAreaTv.setText(formData.get("x46")+"");
                addressAddArea.setHint("例如：A"+formData.get("x46")+"就输入A");
            } else {
                addressAddAreaLl.setVisibility(View.GONE);
            }
            // The floor, unit and number rows follow the same rule with the flag/label pairs
            // x18/x47, x19/x48 and x20/x49.
            if (formData.get("x18").toString().equals("1")) {
                addressAddFloorTv.setText(formData.get("x47")+"");
                addressAddFloor.setHint("例如：1"+formData.get("x47")+"就输入1");
            } else {
                addressAddFloorLl.setVisibility(View.GONE);
            }
            if (formData.get("x19").toString().equals("1")) {
                addressAddUnitTv.setText(formData.get("x48")+"");
                addressAddUnit.setHint("例如：1"+formData.get("x48")+"就输入1");
            } else {
                addressAddUnitLl.setVisibility(View.GONE);
            }
            if (formData.get("x20").toString().equals("1")) {
                addressAddNumberTv.setText(formData.get("x49")+"");
                addressAddNumber.setHint("例如：101"+formData.get("x49")+"就输入101");
            } else {
                addressAddNumberLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves both action-bar views: back closes the screen and the right-hand "添加"
     * text opens the add dialog.
     */
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                showAddDialog();
                break;
            default:
                break;
        }
    }

    private void showAddDialog() {
        // createAddView must run first because it assigns the input fields and starts the config
        // request that shapes them.
        View view = createAddView();
        AlertDialog.Builder builder = new AlertDialog.Builder(provideContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("添加地址");
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes even when submitAddress stops on an empty field, so the user
                // reopens it to try again.
                submitAddress();
                dialog.dismiss();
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

    private View createAddView() {
        // A fresh view is inflated without a parent on every call, so no input from an earlier
        // dialog carries over.
        View view = LayoutInflater.from(provideContext()).inflate(R.layout.layout_address_add, null);

        addressAddAreaLl = view.findViewById(R.id.address_add_area_ll);
        addressAddAreaTv = view.findViewById(R.id.address_add_area_tv);
        addressAddArea = view.findViewById(R.id.address_add_area);
        addressAddFloorLl = view.findViewById(R.id.address_add_floor_ll);
        addressAddFloorTv = view.findViewById(R.id.address_add_floor_tv);
        addressAddFloor = view.findViewById(R.id.address_add_floor);
        addressAddUnitLl = view.findViewById(R.id.address_add_unit_ll);
        addressAddUnitTv = view.findViewById(R.id.address_add_unit_tv);
        addressAddUnit = view.findViewById(R.id.address_add_unit);
        addressAddNumberLl = view.findViewById(R.id.address_add_number_ll);
        addressAddNumberTv = view.findViewById(R.id.address_add_number_tv);
        addressAddNumber = view.findViewById(R.id.address_add_number);

        // The config is requested only after the fields are assigned, so showAddressConfig can
        // reach them when the response arrives; until then all four rows are visible.
        presenter.loadAddressConfig(SpUtils.getString(provideContext(), "community_id"));

        return view;
    }

    private void submitAddress() {
        // A part stays null when its row is hidden by config, and the presenter leaves null parts
        // out of the request.
        String area = null, floor = null, unit = null, number = null;
        // A non-empty formData means config has arrived, so only the parts flagged "1" are
        // checked, and each prompt names the config label.
        if (!formData.isEmpty()) {
            if (formData.get("x17").toString().equals("1")) {
                // A null or empty input shows "请输入" plus the label from "x46" and stops without
                // sending anything.
                if (addressAddArea.getText() == null || addressAddArea.getText().toString().equals("")) {
                    toast("请输入" + formData.get("x46"));
                    return;
                } else {
                    area = addressAddArea.getText().toString();
                }
            }
            if (formData.get("x18").toString().equals("1")) {
                if (addressAddFloor.getText() == null || addressAddFloor.getText().toString().equals("")) {
                    toast("请输入" + formData.get("x47"));
                    return;
                } else {
                    floor = addressAddFloor.getText().toString();
                }
            }
            if (formData.get("x19").toString().equals("1")) {
                if (addressAddUnit.getText() == null || addressAddUnit.getText().toString().equals("")) {
                    toast("请输入" + formData.get("x48"));
                    return;
                } else {
                    unit = addressAddUnit.getText().toString();
                }
            }
            if (formData.get("x20").toString().equals("1")) {
                if (addressAddNumber.getText() == null || addressAddNumber.getText().toString().equals("")) {
                    toast("请输入" + formData.get("x49"));
                    return;
                } else {
                    number = addressAddNumber.getText().toString();
                }
            }
        } else {
            // With no config, all four parts are required in the order area, floor, unit, number,
            // and each has a fixed prompt.
            if (addressAddArea.getText() == null || addressAddArea.getText().toString().equals("")) {
                toast("请输入区域");
                return;
            } else {
                area = addressAddArea.getText().toString();
            }
            if (addressAddFloor.getText() == null || addressAddFloor.getText().toString().equals("")) {
                toast("请输入楼号");
                return;
            } else {
                floor = addressAddFloor.getText().toString();
            }
            if (addressAddUnit.getText() == null || addressAddUnit.getText().toString().equals("")) {
                toast("请输入单元号");
                return;
            } else {
                unit = addressAddUnit.getText().toString();
            }
            if (addressAddNumber.getText() == null || addressAddNumber.getText().toString().equals("")) {
                toast("请输入房间号");
                return;
            } else {
                number = addressAddNumber.getText().toString();
            }
        }

        // The user id goes before the community id, matching addAddress(uid, regionid, ...); this
        // runs only when every required part passed.
        presenter.addAddress(SpUtils.getString(provideContext(), "user_id"), SpUtils.getString(provideContext(), "community_id"), area, floor, unit, number);
    }
}
