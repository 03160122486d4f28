/*
 * Gives fragments the same presenter lifecycle as BaseActivity. Once the view exists,
 * onViewCreated creates and attaches the presenter, then calls initViews and initData. onDestroy
 * detaches the presenter and dismisses the loading dialog. The toast and dialog helpers take
 * getActivity() as their context.
 */
package com.brineto.xcommunity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Subclasses inflate and bind in onCreateView; the presenter, initViews and initData follow.
 */
public abstract class BaseFragment extends Fragment {

    protected BasePresenter presenter;
    private ProgressDialog loadingDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews();
        initData();
    }

    /**
     * There is no default here: a fragment without a presenter returns null, and attach and detach
     * are then skipped.
     */
    protected abstract BasePresenter createPresenter();

    protected abstract Context provideContext();

    protected abstract void initViews();

    protected abstract void initData();

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showProgress() {
        // The dialog is created on first use and reused afterwards. A tap outside it does not
        // dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        hideProgress();
        super.onDestroy();
    }
}
