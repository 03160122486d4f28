/*
 * A form for filing a new repair report. The user picks a service category from a wheel dialog and
 * an address from AddressActivity, types a description of 5 to 200 characters, and can attach up
 * to nine photos. initViews asks RepairAddPresenter for the categories and the default address,
 * which come back through showTypes and setAddress. On submit, validateAndSubmit sends the report
 * at once when no photo is attached; otherwise it asks for an upload token. The
 * uploadImages(token) and submitRepair(keys) callbacks then pass the photo paths, and later the
 * keys, back to the presenter. selectedTypeIndex and addressId carry the user's choices between
 * these steps.
 */
package com.brineto.xcommunity.activity.repairadd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.adapter.ImageAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.DensityUtil;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.ui.WheelDialogFragment;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RepairAddActivity extends BaseActivity implements RepairAddContract.RepairAddView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;

    @BindView(R.id.repair_add_type)
    TextView repairAddType;
    @BindView(R.id.repair_add_address)
    TextView repairAddAddress;
    @BindView(R.id.repair_add_remark)
    EditText repairAddRemark;
    @BindView(R.id.repair_add_recycler)
    RecyclerView repairAddRecycler;
    @BindView(R.id.repair_add_remark_number)
    TextView repairAddRemarkNumber;
    @BindView(R.id.repair_add_submit)
    TextView repairAddSubmit;

    /**
     * Built only in showTypes, so it is null until the categories have loaded. onClick checks
     * getCategories before showing it.
     */
    private WheelDialogFragment typeDialog;

    /**
     * Mirrors the adapter's items: picked photo paths as strings, plus the Uri placeholder at the
     * end while fewer than nine photos are picked.
     */
    private List<Object> images;
    private ImageAdapter imageAdapter;
    private Map<String, Object> userInfo;

    /**
     * -1 means no category has been chosen. validateAndSubmit stops on -1; any other value indexes
     * getCategories().
     */
    private int selectedTypeIndex = -1;
    /**
     * Id of the chosen address. setAddress sets it, either from the default-address load or from
     * the AddressActivity result.
     */
    private String addressId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_add);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("添加维修");
        ((RepairAddPresenter) presenter).loadCategories();
        userInfo = GsonUtils.getGson().fromJson(SpUtils.getString(provideContext(), "userInfo"), new TypeToken<Map<String, Object>>() {
        }.getType());
        ((RepairAddPresenter) presenter).loadDefaultAddress(SpUtils.getString(provideContext(), "user_id"), SpUtils.getString(provideContext(), "community_id"));
        repairAddRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 200 characters remain; for example, 37 typed shows 163. If the
                // text is longer than 200 the number goes negative, and validateAndSubmit rejects
                // that length.
                repairAddRemarkNumber.setText("" + (200 - repairAddRemark.getText().toString().length()));
            }
        });
        images = new ArrayList<>();
        // the Uri entry is the "add image" placeholder
        images.add(DensityUtil.getResourceUri(provideContext(), R.mipmap.ic_image_add));
        imageAdapter = new ImageAdapter(getScreenWidth());
        // Four columns. Vertical scrolling is turned off so the grid never scrolls inside itself.
        GridLayoutManager layoutManager = new GridLayoutManager(provideContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        repairAddRecycler.setLayoutManager(layoutManager);
        repairAddRecycler.setAdapter(imageAdapter);
        imageAdapter.replaceItems(images);
        imageAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data, int position) {
                // Only the placeholder tile, the single Uri item, opens the picker; tapping a
                // photo path does nothing.
                if (imageAdapter.getItems().get(position) instanceof Uri) {
                    // Uses request code 0 and allows at most 9 photos. The result replaces the
                    // whole list, so picking again drops the earlier picks. For example, 3 picks
                    // give 3 paths plus the placeholder (4 items), while 9 picks give 9 paths and
                    // no placeholder.
                    cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(0, 9, new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
                            if (requestCode == 0) {
                                images.clear();
                                for (int i = 0; i < resultList.size(); i++) {
                                    images.add(resultList.get(i).getPhotoPath());
                                }
                                if (resultList.size() < 9) {
                                    images.add(DensityUtil.getResourceUri(provideContext(), R.mipmap.ic_image_add));
                                }
                                imageAdapter.replaceItems(images);
                            }
                        }

                        // On a picker failure the current images stay as they were.
                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {

                        }
                    });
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

    protected RepairAddPresenter newPresenter() {
        return new RepairAddPresenter();
    }

    /**
     * A category tap shows the wheel only if categories are loaded; otherwise it calls
     * loadCategories again, so that tap only fetches. An address tap opens AddressActivity in
     * selection mode with request code 0, which onActivityResult handles.
     */
    @OnClick({R.id.actionbar_back, R.id.repair_add_type, R.id.repair_add_address, R.id.repair_add_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.repair_add_type:
                if (((RepairAddPresenter) presenter).getCategories() != null && ((RepairAddPresenter) presenter).getCategories().size() != 0)
                    typeDialog.show(getFragmentManager(), "type");
                else
                    ((RepairAddPresenter) presenter).loadCategories();
                break;
            case R.id.repair_add_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                openActivityForResult(AddressActivity.class, bundle, 0);
                break;
            case R.id.repair_add_submit:
                validateAndSubmit();
                break;
        }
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
     * Rebuilt each time categories arrive. The wheel index is used directly on getCategories(),
     * which is how both the name shown here and the id sent on submit are found.
     */
    @Override
    public void showTypes(List<String> data) {
        typeDialog = new WheelDialogFragment.Builder()
                .setTitle("服务项目")
                .setItems(data)
                .build();
        typeDialog.setOnItemSelectedListener(new WheelDialogFragment.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedTypeIndex = index;
                repairAddType.setText(((RepairAddPresenter) presenter).getCategories().get(index).get("name").toString());
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        toast(msg);
    }

    @Override
    public void onSubmitSuccess() {
        toast("添加成功");
        finish();
    }

    /**
     * Also called from onActivityResult with the address text built there.
     */
    @Override
    public void setAddress(String id, String text) {
        addressId = id;
        repairAddAddress.setText(text);
    }

    /**
     * Every item that is not a Uri is a picked file path. For example, adapter items [p1, p2,
     * placeholderUri] give [p1, p2].
     */
    @Override
    public void uploadImages(String token) {
        List<String> images = new ArrayList<>();
        // skip the "add image" placeholder
        for (int i = 0; i < imageAdapter.getItems().size(); i++)
            if (!(imageAdapter.getItems().get(i) instanceof Uri))
                images.add(imageAdapter.getItems().get(i).toString());
        ((RepairAddPresenter) presenter).uploadImages(token, images);
    }

    /**
     * Second step of the photo path: imageKeys comes back from the presenter, and the other fields
     * are read from the form again at this point.
     */
    @Override
    public void submitRepair(String imageKeys) {
        ((RepairAddPresenter) presenter).submitReport(
                SpUtils.getString(provideContext(), "user_id"),
                ((RepairAddPresenter) presenter).getCategories().get(selectedTypeIndex).get("id").toString(),
                SpUtils.getString(provideContext(), "community_id"),
                repairAddRemark.getText().toString(),
                addressId,
                imageKeys
        );
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: category, address,
     * non-empty description, then a length of 5 to 200. For example, 4 characters are rejected and
     * 5 are accepted.
     */
    private void validateAndSubmit() {
        if (selectedTypeIndex == -1) {
            toast("请选择类型");
            return;
        }
        if (repairAddAddress.getText() == null || repairAddAddress.getText().toString().equals("")) {
            toast("地址不能为空");
            return;
        }
        if (repairAddRemark.getText() == null || repairAddRemark.getText().toString().equals("")) {
            toast("请输入具体情况");
            return;
        }
        if (repairAddRemark.getText().toString().length() < 5 || repairAddRemark.getText().toString().length() > 200) {
            toast("长度只能为5-200");
            return;
        }
        // only the placeholder left: submit without uploading images
        if (imageAdapter.getItems().size() == 1) {
            ((RepairAddPresenter) presenter).submitReport(
                    SpUtils.getString(provideContext(), "user_id"),
                    ((RepairAddPresenter) presenter).getCategories().get(selectedTypeIndex).get("id").toString(),
                    SpUtils.getString(provideContext(), "community_id"),
                    repairAddRemark.getText().toString(),
                    addressId,
                    null
            );
        } else {
            ((RepairAddPresenter) presenter).fetchUploadToken();
        }
    }

    /**
     * Request code 0 is the address picker. Its map's id becomes addressId, and area, build, unit
     * and room are joined with their suffixes for display. Results that are not RESULT_OK are
     * ignored and the old address stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Map<String, Object> data = ((SerializableMap) intent.getExtras().getSerializable("data")).getMap();
                    setAddress(data.get("id") + "", data.get("area") + "区" + data.get("build") + "栋" + data.get("unit") + "单元" + data.get("room") + "室");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
