/*
 * Form for filing a new piece of advice: a category picked from a wheel dialog, an address, a
 * description of 5 to 200 characters and up to nine photos. On start it asks the presenter for the
 * categories and the default address; showServiceTypes builds the picker, and setAddress stores
 * the address id. submit validates the fields and then either sends the advice at once when no
 * photos were picked, or asks for an upload token. After the token arrives, uploadImages passes
 * the photo paths to startUpload, and submitAdvice sends the final request with the image string.
 * selectedTypeIndex and addressId carry the user's choices from the UI callbacks into those submit
 * calls.
 */
package com.brineto.xcommunity.activity.adviceadd;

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

public class AdviceAddActivity extends BaseActivity implements AddAdviceContract.AddAdviceView {
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.advice_add_type)
    TextView adviceAddType;
    @BindView(R.id.advice_add_address)
    TextView adviceAddAddress;
    @BindView(R.id.advice_add_remark)
    EditText adviceAddRemark;
    @BindView(R.id.advice_add_remark_number)
    TextView adviceAddRemarkNumber;
    @BindView(R.id.advice_add_recycler)
    RecyclerView adviceRecycler;
    @BindView(R.id.advice_add_submit)
    TextView adviceAddSubmit;
    private ImageAdapter imageAdapter;
    /**
     * Picked photo paths, followed by the add-image Uri placeholder while fewer than nine photos
     * are picked; the Uri type is what tells the placeholder apart from a path.
     */
    private List<Object> images;
    private Map<String, Object> userInfo;
    /**
     * -1 means no category has been chosen yet, and submit refuses to go on until the picker sets
     * it.
     */
    private int selectedTypeIndex = -1;
    /**
     * Null until showServiceTypes has run.
     */
    private WheelDialogFragment typePicker;
    /**
     * Set by setAddress, either from the presenter's default address or from the AddressActivity
     * result.
     */
    private String addressId;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advice_add);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("添加意见");

        ((AdviceAddPresenter) presenter).loadCategories();
        userInfo = GsonUtils.getGson().fromJson(SpUtils.getString(provideContext(), "userInfo"), new TypeToken<Map<String, Object>>() {
        }.getType());
        ((AdviceAddPresenter) presenter).loadDefaultAddress(SpUtils.getString(provideContext(), "user_id"),
                SpUtils.getString(provideContext(), "community_id"));
        adviceAddRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example, 12 typed characters show 188.
                adviceAddRemarkNumber.setText((200 - adviceAddRemark.getText().toString().length()) + "");
            }
        });
        images = new ArrayList<>();
        // The list starts with only the placeholder, so the grid shows just the add tile.
        images.add(DensityUtil.getResourceUri(provideContext(), R.mipmap.ic_image_add));
        imageAdapter = new ImageAdapter(getScreenWidth());
        // Four columns, and vertical scrolling is switched off for this grid.
        GridLayoutManager layoutManager = new GridLayoutManager(provideContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adviceRecycler.setLayoutManager(layoutManager);
        adviceRecycler.setAdapter(imageAdapter);
        imageAdapter.replaceItems(images);

        imageAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int id, Object item, int position) {
                // Only the placeholder tile, a Uri, opens the gallery; tapping a photo path does
                // nothing.
                if (imageAdapter.getItems().get(position) instanceof Uri) {
                    // Request code 0 with a limit of 9; the callback below acts only on request
                    // code 0.
                    cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(0, 9, new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
                            switch (requestCode) {
                                case 0:
                                    // A new selection replaces the earlier photos instead of
                                    // adding to them; for example, picking 3 photos gives 3 paths
                                    // plus the placeholder, while picking 9 gives no placeholder.
                                    images.clear();
                                    for (int i = 0; i < resultList.size(); i++) {
                                        images.add(resultList.get(i).getPhotoPath());
                                    }
                                    if (resultList.size() < 9) {
                                        images.add(DensityUtil.getResourceUri(provideContext(), R.mipmap.ic_image_add));
                                    }
                                    imageAdapter.replaceItems(images);
                                    break;
                            }
                        }

                        @Override
                        public void onHanlderFailure(int errorCode, String msg) {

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

    protected AdviceAddPresenter buildPresenter() {
        return new AdviceAddPresenter();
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
    public void showServiceTypes(List<String> list) {
        // Builds a new picker each time the category names arrive; the selected position is then
        // used as an index into presenter.getCategories(), so the names must come in the same
        // order as those maps.
        typePicker = new WheelDialogFragment.Builder()
                .setTitle("服务项目")
                .setItems(list)
                .build();
        typePicker.setOnItemSelectedListener(new WheelDialogFragment.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                selectedTypeIndex = position;
                // Shows the "name" of the chosen category map.
                adviceAddType.setText(((AdviceAddPresenter) presenter).getCategories().get(position).get("name").toString());
            }
        });
    }

    @Override
    public void showMessage(String message) {
        toast(message);
    }

    @Override
    public void onAddSuccess() {
        toast("添加成功");
        finish();
    }

    @Override
    public void setAddress(String id, String address) {
        this.addressId = id;
        adviceAddAddress.setText(address);
    }

    @Override
    public void uploadImages(String token) {
        // Gathers every item that is not the Uri placeholder, that is, the picked photo paths, in
        // grid order.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < imageAdapter.getItems().size(); i++) {
            if (!(imageAdapter.getItems().get(i) instanceof Uri)) {
                urls.add(imageAdapter.getItems().get(i).toString());
            }
        }
        ((AdviceAddPresenter) presenter).startUpload(token, urls);
    }

    @Override
    public void submitAdvice(String images) {
        ((AdviceAddPresenter) presenter).submitAdvice(SpUtils.getString(provideContext(), "user_id"),
                ((AdviceAddPresenter) presenter).getCategories().get(selectedTypeIndex).get("id").toString(),
                SpUtils.getString(provideContext(), "community_id"),
                adviceAddRemark.getText().toString(),
                addressId, images);
    }

    @OnClick({R.id.advice_add_type, R.id.advice_add_address, R.id.advice_add_submit, R.id.actionbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advice_add_type:
                // While the categories are null or empty, a tap loads them again instead of
                // opening the picker; the user taps once more after they arrive.
                if (((AdviceAddPresenter) presenter).getCategories() == null || ((AdviceAddPresenter) presenter).getCategories().size() == 0) {
                    ((AdviceAddPresenter) presenter).loadCategories();
                } else {
                    typePicker.show(getFragmentManager(), "type");
                }
                break;
            case R.id.advice_add_address:
                Bundle bundle = new Bundle();
                // AddressActivity is opened with isSelect set to true, and its result comes back
                // under request code 0 to onActivityResult.
                bundle.putBoolean("isSelect", true);
                openActivityForResult(AddressActivity.class, bundle, 0);
                break;
            case R.id.advice_add_submit:
                submit();
                break;
            case R.id.actionbar_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in order: category, then address, then empty text, then length, and only the
     * first failure is toasted; a 4-character description passes the empty check but fails the
     * length check.
     */
    private void submit() {
        if (selectedTypeIndex == -1) {
            toast("请选择类型");
        } else if (adviceAddAddress.getText() == null || adviceAddAddress.getText().toString().equals("")) {
            toast("地址不能为空");
        } else if (adviceAddRemark.getText() == null || adviceAddRemark.getText().toString().equals("")) {
            toast("请输入具体情况");
        } else if (adviceAddRemark.getText().toString().length() < 5 || adviceAddRemark.getText().toString().length() > 200) {
            toast("长度只能为5-200");
        } else {
            // only the add-image placeholder is in the list, so there is nothing to upload
            if (imageAdapter.getItems().size() == 1) {
                ((AdviceAddPresenter) presenter).submitAdvice(SpUtils.getString(provideContext(), "user_id"),
                        ((AdviceAddPresenter) presenter).getCategories().get(selectedTypeIndex).get("id").toString(),
                        SpUtils.getString(provideContext(), "community_id"),
                        adviceAddRemark.getText().toString(),
                        addressId, null);
            } else {
                ((AdviceAddPresenter) presenter).loadUploadToken();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the current address unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Bundle bundle = data.getExtras();
                    // The chosen address row comes back as a SerializableMap stored under "data".
                    SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("data");
                    Map<String, Object> map = serializableMap.getMap();
                    // The label joins area, build, unit and room, each followed by its suffix
                    // character; for example, area A, build 3, unit 2 and room 101 become
                    // A区3栋2单元101室, and the id is turned into a string by adding "".
                    setAddress(map.get("id") + "", map.get("area") + "区" + map.get("build") + "栋" + map.get("unit") + "单元" + map.get("room") + "室");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
