/*
 * Hosts five tab screens in one container and switches between them. Tab-bar clicks, the back key
 * and a CartEvent of type 1 all end in showTab. showTab greys every tab, hides every fragment
 * already added, then highlights the chosen tab and shows it, or creates and adds it on first use,
 * all in one transaction. currentTab records the last index passed in, so back returns to tab 0
 * before it offers to exit. The activity listens on the default EventBus from initData until
 * onDestroy.
 */
package com.brineto.xcommunity.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.event.CartEvent;
import com.brineto.xcommunity.fragment.call.CallFragment;
import com.brineto.xcommunity.fragment.car.CarFragment;
import com.brineto.xcommunity.fragment.home.HomeFragment;
import com.brineto.xcommunity.fragment.message.MessageFragment;
import com.brineto.xcommunity.fragment.user.UserFragment;
import com.brineto.xcommunity0001.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity{

    /**
     * Each tab has an icon, a label and a clickable container. MainActivity_ViewBinding fills
     * these fields from the layout ids below.
     */
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.main_home_iv)
    ImageView mainHomeIv;
    @BindView(R.id.main_home_tv)
    TextView mainHomeTv;
    @BindView(R.id.main_home_ll)
    LinearLayout mainHomeLl;
    @BindView(R.id.main_message_iv)
    ImageView mainMessageIv;
    @BindView(R.id.main_message_tv)
    TextView mainMessageTv;
    @BindView(R.id.main_message_ll)
    LinearLayout mainMessageLl;
    @BindView(R.id.main_car_iv)
    ImageView mainCarIv;
    @BindView(R.id.main_car_tv)
    TextView mainCarTv;
    @BindView(R.id.main_car_ll)
    LinearLayout mainCarLl;
    @BindView(R.id.main_call_iv)
    ImageView mainCallIv;
    @BindView(R.id.main_call_tv)
    TextView mainCallTv;
    @BindView(R.id.main_call_ll)
    LinearLayout mainCallLl;
    @BindView(R.id.main_user_iv)
    ImageView mainUserIv;
    @BindView(R.id.main_user_tv)
    TextView mainUserTv;
    @BindView(R.id.main_user_ll)
    LinearLayout mainUserLl;

    /**
     * Assigned in initData. showTab and hideFragments use it, so they can only run after initData.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment field stays null until its tab is first shown or a restored fragment is
     * matched. showTab treats null as "not yet added" and adds instead of showing.
     */
    private Fragment homeFragment;
    private Fragment messageFragment;
    private Fragment carFragment;
    private Fragment callFragment;
    private Fragment userFragment;

    /**
     * Tab index: 0 home, 1 message, 2 car, 3 call, 4 user. onKeyDown reads it to decide between
     * going home and asking to exit.
     */
    private int currentTab = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();

        // Home is added only on a fresh start. When the activity is re-created from saved state,
        // the fragment manager brings back the fragments it held, and the fields point at them.
        if(savedInstanceState == null){
            homeFragment = new HomeFragment();
            // This transaction leaves home visible without touching the tab colours.
            fragmentManager.beginTransaction().add(R.id.main_content,homeFragment).commitAllowingStateLoss();
        } else {
            // Restored fragments are matched by runtime type, so each field ends up pointing at
            // the instance the manager already holds and showTab will not add a second copy.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof HomeFragment) homeFragment = fragment;
                else if (fragment instanceof MessageFragment) messageFragment = fragment;
                else if (fragment instanceof CarFragment) carFragment = fragment;
                else if (fragment instanceof CallFragment) callFragment = fragment;
                else if (fragment instanceof UserFragment) userFragment = fragment;
            }
        }

        // From here until onDestroy, onCarEvent can receive posted CartEvents.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.main_home_ll, R.id.main_message_ll, R.id.main_car_ll, R.id.main_call_ll,
            R.id.main_user_ll})
    public void onClick(View view) {
        // Each branch stores the tab index first and then draws that tab. Only the five ids bound
        // to this method reach the switch.
        switch (view.getId()) {
            case R.id.main_home_ll:
                currentTab = 0;
                showTab(currentTab);
                break;
            case R.id.main_message_ll:
                currentTab = 1;
                showTab(currentTab);
                break;
            case R.id.main_car_ll:
                currentTab = 2;
                showTab(currentTab);
                break;
            case R.id.main_call_ll:
                currentTab = 3;
                showTab(currentTab);
                break;
            case R.id.main_user_ll:
                currentTab = 4;
                showTab(currentTab);
                break;
            default:
                break;
        }
    }

    /**
     * The order of steps matters. The colours are greyed before one tab is highlighted, and the
     * hides are queued before the show or add, so after the single commit only the chosen fragment
     * is visible. Example: with home and message already added, position 2 queues hide(home),
     * hide(message), then add(new CarFragment). A position outside 0–4 leaves every tab grey and
     * every fragment hidden.
     */
    public void showTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        resetTabColors();
        hideFragments(transaction);

        switch (position) {
            case 0:
                mainHomeIv.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mainHomeTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                // On the first visit the fragment is created and added. It is queued after the
                // hides, so it ends up visible.
                if (homeFragment == null){
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.main_content,homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                mainMessageIv.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mainMessageTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (messageFragment == null){

                    messageFragment = new MessageFragment();
                    transaction.add(R.id.main_content,messageFragment);
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case 2:
                mainCarIv.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mainCarTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (carFragment == null){

                    carFragment = new CarFragment();
                    transaction.add(R.id.main_content,carFragment);
                } else {
                    transaction.show(carFragment);
                }
                break;
            case 3:
                mainCallIv.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mainCallTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (callFragment == null){
                    callFragment = new CallFragment();
                    transaction.add(R.id.main_content,callFragment);
                } else {
                    transaction.show(callFragment);
                }
                break;
            case 4:
                mainUserIv.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mainUserTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (userFragment == null){

                    userFragment = new UserFragment();
                    transaction.add(R.id.main_content,userFragment);
                } else {
                    transaction.show(userFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss still commits after the activity state has been saved, for
        // example when an event arrives late. The change may then be missing when the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fragments are hidden rather than removed, so their instances and views persist between tab
     * switches. A null field was never added and is skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null){
            transaction.hide(homeFragment);
        }
        if (messageFragment != null){
            transaction.hide(messageFragment);
        }
        if (carFragment != null){
            transaction.hide(carFragment);
        }
        if (callFragment != null){
            transaction.hide(callFragment);
        }
        if (userFragment != null){
            transaction.hide(userFragment);
        }

    }

    /**
     * Turns every icon filter and label grey, so showTab only needs to recolour the selected tab.
     */
    private void resetTabColors() {
        mainHomeIv.setColorFilter(getResources().getColor(R.color.main_grey));
        mainMessageIv.setColorFilter(getResources().getColor(R.color.main_grey));
        mainCarIv.setColorFilter(getResources().getColor(R.color.main_grey));
        mainCallIv.setColorFilter(getResources().getColor(R.color.main_grey));
        mainUserIv.setColorFilter(getResources().getColor(R.color.main_grey));

        mainHomeTv.setTextColor(getResources().getColor(R.color.main_grey));
        mainMessageTv.setTextColor(getResources().getColor(R.color.main_grey));
        mainCarTv.setTextColor(getResources().getColor(R.color.main_grey));
        mainCallTv.setTextColor(getResources().getColor(R.color.main_grey));
        mainUserTv.setTextColor(getResources().getColor(R.color.main_grey));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back on tabs 1–4 jumps to tab 0. For example, from tab 3 it sets currentTab to 0 and
        // shows home. Back on tab 0 opens the exit dialog. Both paths return true, so the default
        // back handling does not run. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTab != 0) {
                currentTab = 0;
                showTab(currentTab);
            } else {
                showExitDialog();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 显示退出dialog
     */
    private void showExitDialog() {
        // Confirming dismisses the dialog and finishes the activity. Cancelling only dismisses it.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage("确认退出么？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Delivery on the main thread is required because showTab changes views and fragments. Only
     * type 1 switches to tab 2 (car). Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(CartEvent event) {
        if (event.getType() == 1) {
            currentTab = 2;
            showTab(currentTab);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
