/*
 * Collects a resident's name, phone and address parts and submits them for registration. At start
 * it pre-fills the phone passed in the "phone" extra and asks the presenter for the community's
 * address configuration. showRegionConfig stores that configuration in regionConfig, hides the
 * address rows that are switched off and relabels the others. submitRegister then validates the
 * form against the same map, or requires all four address parts when no configuration arrived. The
 * presenter's answer comes back in onRegisterSuccess, which saves the user and opens the main
 * screen, or in navigateToLogin.
 */
package com.brineto.xcommunity.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.base.ActivityStack;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.register_name)
    EditText registerName;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_area)
    EditText registerArea;
    @BindView(R.id.register_floor)
    EditText registerFloor;
    @BindView(R.id.register_unit)
    EditText registerUnit;
    @BindView(R.id.register_number)
    EditText registerNumber;
    @BindView(R.id.register_submit)
    Button registerSubmit;
    @BindView(R.id.register_cancel)
    Button registerCancel;
    @BindView(R.id.register_area_tv)
    TextView registerAreaTv;
    @BindView(R.id.register_area_ll)
    LinearLayout registerAreaLl;
    @BindView(R.id.register_floor_tv)
    TextView registerFloorTv;
    @BindView(R.id.register_floor_ll)
    LinearLayout registerFloorLl;
    @BindView(R.id.register_unit_tv)
    TextView registerUnitTv;
    @BindView(R.id.register_unit_ll)
    LinearLayout registerUnitLl;
    @BindView(R.id.register_number_tv)
    TextView registerNumberTv;
    @BindView(R.id.register_number_ll)
    LinearLayout registerNumberLl;

    /**
     * Maps each config key to its value as a string and is filled by showRegionConfig. It stays
     * empty until a non-empty config list arrives, and submitRegister uses that emptiness to
     * choose between configured and default validation.
     */
    private Map<String, Object> regionConfig = new HashMap<>();

    /**
     * Factory behind createPresenter; the casts in initViews and submitRegister depend on it
     * returning a RegisterPresenter.
     */
    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("完善信息");

        // A non-empty phone from the extras is shown and the field is made unfocusable, so the
        // user cannot edit it.
        String phone = this.getIntent().getExtras().getString("phone");
        if (phone.length() > 0) {
            registerPhone.setText(phone);
            registerPhone.setFocusable(false);
        }

        ((RegisterPresenter) presenter).fetchAddressConfig(SpUtils.getString(provideContext(), "community_id"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    /**
     * Back and cancel only finish the screen; only submit runs validation and sends a request.
     */
    @OnClick({R.id.actionbar_back, R.id.register_submit, R.id.register_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
            case R.id.register_cancel:
                RegisterActivity.this.finish();
                break;
            case R.id.register_submit:
                submitRegister();
                break;
        }
    }

    private void submitRegister() {
        // Checks run in order (name, phone, then the address parts) and stop at the first empty
        // field, so each tap shows at most one toast.
        if (registerName.getText() == null || registerName.getText().toString().equals("")) {
            toast("真实姓名不能空");
            return;
        }
        if (registerPhone.getText() == null || registerPhone.getText().toString().equals("")) {
            toast("手机号码不能空");
            return;
        }

        // A part stays null when its field is switched off, and the presenter then leaves it out
        // of the request.
        String area = null, floor = null, unit = null, number = null;

        // With a config, a part is required only when its switch key (x17 to x20) equals "1", and
        // the prompt uses the matching label (x46 to x49). For example, if x17 is "0", area stays
        // null and is not checked; if x18 is "1" and the floor field is empty, the toast is "请输入"
        // followed by x47's value, and the method returns.
        if (!regionConfig.isEmpty()) {
            if (regionConfig.get("x17").toString().equals("1")) {
                if (registerArea.getText() == null || registerArea.getText().toString().equals("")) {
                    toast("请输入" + regionConfig.get("x46"));
                    return;
                }
                area = registerArea.getText().toString();
            }
            if (regionConfig.get("x18").toString().equals("1")) {
                if (registerFloor.getText() == null || registerFloor.getText().toString().equals("")) {
                    toast("请输入" + regionConfig.get("x47"));
                    return;
                }
                floor = registerFloor.getText().toString();
            }
            if (regionConfig.get("x19").toString().equals("1")) {
                if (registerUnit.getText() == null || registerUnit.getText().toString().equals("")) {
                    toast("请输入" + regionConfig.get("x48"));
                    return;
                }
                unit = registerUnit.getText().toString();
            }
            if (regionConfig.get("x20").toString().equals("1")) {
                if (registerNumber.getText() == null || registerNumber.getText().toString().equals("")) {
                    toast("请输入" + regionConfig.get("x49"));
                    return;
                }
                number = registerNumber.getText().toString();
            }
        } else {
            // Without a config, all four parts are required in a fixed order (area, floor, unit,
            // number), each with its own fixed prompt.
            if (registerArea.getText() == null || registerArea.getText().toString().equals("")) {
                toast("请输入区域");
                return;
            }
            area = registerArea.getText().toString();

            if (registerFloor.getText() == null || registerFloor.getText().toString().equals("")) {
                toast("请输入楼号");
                return;
            }

            floor = registerFloor.getText().toString();
            if (registerUnit.getText() == null || registerUnit.getText().toString().equals("")) {
                toast("请输入单元号");
                return;
            }
            unit = registerUnit.getText().toString();

            if (registerNumber.getText() == null || registerNumber.getText().toString().equals("")) {
                toast("请输入房间号");
                return;
            }
            number = registerNumber.getText().toString();
        }

        ((RegisterPresenter) presenter).submitRegister(
                SpUtils.getString(provideContext(), "community_id"),
                registerName.getText().toString(),
                registerPhone.getText().toString(),
                area,
                floor,
                unit,
                number);
    }

    /**
     * Registers uid as the push alias and saves the whole user map as JSON, plus uid, regionid,
     * title and linkway as separate preferences. It then opens the main screen and finishes every
     * other activity, so back cannot return here. toString is called on each of those four values
     * directly, so the map is expected to contain all of them.
     */
    @Override
    public void onRegisterSuccess(Map<String, Object> userInfo) {
        JPushInterface.setAliasAndTags(getApplicationContext(), userInfo.get("uid").toString(), null, null);                            // 设置极光推送别名和标签
        SpUtils.put(provideContext(), "userInfo", GsonUtils.getGson().toJson(userInfo));                                            // 用户信息
        SpUtils.put(provideContext(), "user_id", userInfo.get("uid").toString());                                                   // 用户id
        // Overwrites community_id with the server's regionid, so later screens use that value
        // instead of the one sent with the registration.
        SpUtils.put(provideContext(), "community_id", userInfo.get("regionid").toString());                                          // 小区id
        SpUtils.put(provideContext(), "community_name", userInfo.get("title").toString());                                           // 小区名称
        SpUtils.put(provideContext(), "community_linkway", userInfo.get("linkway").toString());                                      // 联系电话
        toast("提交成功");
        openActivity(MainActivity.class);
        ActivityStack.getInstance().finishOthers(MainActivity.class);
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
    public void showError(String show) {
        toast(show);
    }

    @Override
    public void showRegionConfig(List<Map<String, Object>> config) {
        // An empty list leaves regionConfig and every row unchanged, so submitRegister keeps the
        // default four-field validation.
        if (config.size() > 0) {
            regionConfig.clear();
            for (int i = 0; i < config.size(); i++) {
                // Keys and values are turned into strings with + "", so a null value becomes the
                // text "null". If an xqkey appears twice, the last value wins.
                regionConfig.put(config.get(i).get("xqkey") + "", config.get(i).get("value") + "");
            }
            // 根据小区配置显示或隐藏地址输入项
            if (regionConfig.get("x17").toString().equals("1")) {
                registerAreaTv.setText(regionConfig.get("x46") + "");
                // The label is inserted between an example value and the instruction, e.g. the x46
                // label follows the letter A.
                registerArea.setHint("例如：A" + regionConfig.get("x46") + "就输入A");
            } else {
                // Hiding the row matches submitRegister skipping the same part when its key is not
                // "1", so a hidden field is never required.
                registerAreaLl.setVisibility(View.GONE);
            }
            if (regionConfig.get("x18").toString().equals("1")) {
                registerFloorTv.setText(regionConfig.get("x47") + "");
                registerFloor.setHint("例如：1" + regionConfig.get("x47") + "就输入1");
            } else {
                registerFloorLl.setVisibility(View.GONE);
            }
            if (regionConfig.get("x19").toString().equals("1")) {
                registerUnitTv.setText(regionConfig.get("x48") + "");
                registerUnit.setHint("例如：1" + regionConfig.get("x48") + "就输入1");
            } else {
                registerUnitLl.setVisibility(View.GONE);
            }
            if (regionConfig.get("x20").toString().equals("1")) {
                registerNumberTv.setText(regionConfig.get("x49") + "");
                registerNumber.setHint("例如：101" + regionConfig.get("x49") + "就输入101");
            } else {
                registerNumberLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the presenter for accounts that are pending or rejected. It opens login and
     * finishes every other activity, this one included.
     */
    @Override
    public void navigateToLogin() {
        openActivity(LoginActivity.class);
        ActivityStack.getInstance().finishOthers(LoginActivity.class);
    }
}
