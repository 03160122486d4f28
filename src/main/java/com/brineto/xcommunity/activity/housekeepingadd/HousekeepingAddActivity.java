/*
 * A form for booking a housekeeping service: the user picks a category, a service time and an
 * address, and writes a 5–200 character description. On start it builds the time picker, then asks
 * HousekeepingAddPresenter for the default address and the category list; results come back
 * through showDefaultAddress and showCategories. The chosen category is stored as an index into
 * presenter.getCategories(), the time as a formatted string, and the address as an id, taken
 * either from the default address or from AddressActivity via onActivityResult. submitForm checks
 * these in a fixed order and only then hands them to the presenter, which calls onAddSuccess to
 * close the screen.
 */
package com.brineto.xcommunity.activity.housekeepingadd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.DateUtils;
import com.brineto.xcommunity.ui.WheelDialogFragment;
import com.brineto.xcommunity0001.R;

import java.util.List;
import java.util.Map;

public class HousekeepingAddActivity extends BaseActivity
        implements OnDateSetListener, HousekeepingAddContract.HousekeepingAddView {

    /**
     * Stays null until showDefaultAddress runs; submitForm rejects it while null or empty.
     */
    private String addressId;
    /**
     * An empty string means no time has been chosen yet; submitForm tests for exactly this.
     */
    private String serviceTime = "";
    /**
     * Stays null until showCategories runs; onClick only shows it once categories are non-empty,
     * and categories are set before showCategories is called.
     */
    private WheelDialogFragment typePicker;
    /**
     * -1 means nothing is chosen. Otherwise it indexes both the picker's labels and
     * presenter.getCategories(), which the presenter builds in the same order.
     */
    private int selectedTypeIndex = -1;
    private TimePickerDialog timePicker;

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.housekeeping_add_intro)
    TextView housekeepingAddIntro;
    @BindView(R.id.housekeeping_add_type)
    TextView housekeepingAddType;
    @BindView(R.id.housekeeping_add_time)
    TextView housekeepingAddTime;
    @BindView(R.id.housekeeping_add_address)
    TextView housekeepingAddAddress;
    @BindView(R.id.housekeeping_add_content)
    EditText housekeepingAddContent;
    @BindView(R.id.housekeeping_add_submit)
    TextView housekeepingAddSubmit;
    @BindView(R.id.housekeeping_add_content_number)
    TextView housekeepingAddContentNumber;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_housekeeping_add);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("选择家政");
        // The time picker's minimum and starting time are fixed here, at the moment the screen
        // opens.
        initTimePicker();
        ((HousekeepingAddPresenter) presenter).loadDefaultAddress(SpUtils.getString(provideContext(), "user_id"),SpUtils.getString(provideContext(), "community_id"));
        ((HousekeepingAddPresenter) presenter).loadCategories();
        housekeepingAddContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 200 characters are left; for example, 12 typed characters
                // display "188", and the number goes negative past 200, which submitForm rejects.
                housekeepingAddContentNumber.setText(
                        (200 - housekeepingAddContent.getText().toString().length())+""
                );
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    protected HousekeepingAddPresenter newPresenter() {
        return new HousekeepingAddPresenter();
    }

    @Override
    protected Context provideContext() {
        return this;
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
    public void showCategories(List<String> list) {
        // A new picker is built on every successful category load, replacing the old one.
        typePicker = new WheelDialogFragment.Builder()
                .setTitle("服务项目")
                .setItems(list)
                .build();
        typePicker.setOnItemSelectedListener(new WheelDialogFragment.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                selectedTypeIndex = position;
                // Builds the same name(price元/gtime) label the presenter uses for the picker
                // entries, read from the raw category row at the chosen position.
                housekeepingAddType.setText(((HousekeepingAddPresenter) presenter).getCategories().get(position).get("name").toString()+
                        "("+((HousekeepingAddPresenter) presenter).getCategories().get(position).get("price").toString()+"元/"
                        +((HousekeepingAddPresenter) presenter).getCategories().get(position).get("gtime").toString()
                        +")");
                // The description is parsed as HTML, so any markup from the server is rendered,
                // not shown as text.
                housekeepingAddIntro.setText(Html.fromHtml("服务介绍："+
                        ((HousekeepingAddPresenter) presenter).getCategories().get(position).get("description").toString()
                ));
            }
        });
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void onAddSuccess() {
        // Closes the form without setting a result for the calling screen.
        toast("添加成功");
        finish();
    }

    @Override
    public void showDefaultAddress(String id, String address) {
        addressId = id;
        housekeepingAddAddress.setText(address);
    }

    @OnClick({R.id.actionbar_back, R.id.housekeeping_add_type,R.id.housekeeping_add_time,R.id.housekeeping_add_address,
    R.id.housekeeping_add_submit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.housekeeping_add_type:
                // If categories have not loaded, either still pending or after a failure, a tap
                // retries the load instead of opening the picker.
                if (((HousekeepingAddPresenter) presenter).getCategories()==null||((HousekeepingAddPresenter) presenter).getCategories().size()==0){
                    ((HousekeepingAddPresenter) presenter).loadCategories();
                    return;
                }
                typePicker.show(getFragmentManager(),"type");
                break;
            case R.id.housekeeping_add_time:
                showTimePicker();
                break;
            case R.id.housekeeping_add_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                // Request code 0 must match case 0 in onActivityResult; isSelect asks
                // AddressActivity to return a chosen address.
                openActivityForResult(AddressActivity.class,bundle, 0);
                break;
            case R.id.housekeeping_add_submit:
                submitForm();
                break;
        }
    }

    /**
     * 表单验证处理
     */
    private void submitForm() {
        // Checks run in order and only the first failure is reported. For example, with a type and
        // time chosen, an address set and 3 characters typed, the length message is shown.
        if (selectedTypeIndex==-1){
            toast("请选择类型");
        }else if(serviceTime.equals("")){
            toast("请选择服务时间");
        }else if (addressId==null||addressId.equals("")){
            toast("地址不能为空");
        }else if (housekeepingAddContent.getText()==null||housekeepingAddContent.getText().toString().equals("")){
            toast("请输入具体情况");
        }else if (housekeepingAddContent.getText().toString().length()<5||
                housekeepingAddContent.getText().toString().length()>200){
            // Length is String.length(), counted in UTF-16 units, and checked against the same 200
            // limit as the counter.
            toast("长度只能为5-200");
        }
        else{
            ((HousekeepingAddPresenter) presenter).submitHousekeeping(
                    SpUtils.getString(provideContext(),"user_id"),
                    ((HousekeepingAddPresenter) presenter).getCategories().get(selectedTypeIndex).get("id").toString(),
                    SpUtils.getString(provideContext(),"community_id"),
                    housekeepingAddContent.getText().toString(),
                    addressId,
                    serviceTime
            );
        }
    }

    private void initTimePicker(){
        // Times before the moment the picker was built cannot be chosen, and the wheels do not
        // wrap around.
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis()+315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(12)
                .build();
    }

    private void showTimePicker(){
        // Uses the support fragment manager, unlike typePicker, which is shown with
        // getFragmentManager.
        timePicker.show(getSupportFragmentManager(),"time");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        // The pattern is 24-hour time in year-month-day hour:minute form; this string is also what
        // is submitted as servicetime.
        serviceTime = DateUtils.format(millis, "yyyy-MM-dd HH:mm");
        housekeepingAddTime.setText(serviceTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply is handled. It must carry a SerializableMap under "data" with id,
        // area, build, unit and room; for example, A, 3, 2 and 501 become "A区3栋2单元501室".
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 0:
                    Bundle bundle = data.getExtras();
                    SerializableMap serializableMap=(SerializableMap) bundle.getSerializable("data");
                    Map<String,Object> map = serializableMap.getMap(); //获取Map
                    showDefaultAddress(map.get("id")+"",
                            map.get("area")+"区"+map.get("build")+"栋"+map.get("unit")+"单元"+map.get("room")+"室");
                    break;
            }
        }
        // super is called for every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
