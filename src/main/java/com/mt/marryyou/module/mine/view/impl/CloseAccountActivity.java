/*
 * Lets the user close their account after choosing a reason. Checking a radio button stores that
 * button's text as the reason. The confirm button refuses to continue until a reason exists, then
 * shows a confirmation dialog whose listeners call back into this activity. showLoading, as named,
 * starts a logout through HxSdkHelper with a CloseAccountCallback, and hideLoading opens the
 * loading dialog.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.module.mine.presenter.AccountClosePresenter;
import com.mt.marryyou.module.mine.view.MineActionView;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.utils.ToastUtils;

public class CloseAccountActivity extends BaseMvpActivity
        implements RadioGroup.OnCheckedChangeListener, MineActionView {
    /**
     * Text of the checked reason button; null until the user checks one.
     */
    String reason;
    /**
     * Built on first use and reused for later confirm taps.
     */
    MyTipDialog tipDialog;

    @Bind(R.id.rg_reason) RadioGroup rg_reason;
    @Bind(R.id.rb_reason_1) RadioButton rb_reason_1;
    @Bind(R.id.rb_reason_2) RadioButton rb_reason_2;
    @Bind(R.id.rb_reason_3) RadioButton rb_reason_3;
    @Bind(R.id.rb_reason_4) RadioButton rb_reason_4;
    @Bind(R.id.rb_reason_5) RadioButton rb_reason_5;
    @Bind(R.id.rb_reason_6) RadioButton rb_reason_6;
    @Bind(R.id.rb_reason_7) RadioButton rb_reason_7;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("注销资料");
        rightView.setText("确认");
    }

    @NonNull
    public AccountClosePresenter newPresenter() {
        return new AccountClosePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_close_account);
        // Registered after setContentView so that the bound radio group exists; reasons are
        // captured only through this listener.
        rg_reason.setOnCheckedChangeListener(this);
    }

    /**
     * Does not call the superclass, so nothing is written to outState for this activity.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case copies the label of the checked button, so the reason passed on is the visible
        // text; for example, checking rb_reason_3 sets reason to that button's label.
        switch (checkedId) {
            case R.id.rb_reason_1:
                reason = rb_reason_1.getText().toString();
                break;
            case R.id.rb_reason_2:
                reason = rb_reason_2.getText().toString();
                break;
            case R.id.rb_reason_3:
                reason = rb_reason_3.getText().toString();
                break;
            case R.id.rb_reason_4:
                reason = rb_reason_4.getText().toString();
                break;
            case R.id.rb_reason_5:
                reason = rb_reason_5.getText().toString();
                break;
            case R.id.rb_reason_6:
                reason = rb_reason_6.getText().toString();
                break;
            case R.id.rb_reason_7:
                reason = rb_reason_7.getText().toString();
                break;
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // TextUtils.isEmpty treats both null and an empty label as no reason, so the
                // dialog opens only once a non-empty reason is set.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showToast(this, "请选择注销理由");
                    break;
                }
                showTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        // Options and listeners are set only when the dialog is first created; later calls show
        // the same instance again.
        if (tipDialog == null) {
            tipDialog = new MyTipDialog();
            TipDialogOptions options = new TipDialogOptions();
            options.setMessage("注销资料将默认您退出登录并且关闭个人资料,您确定要注销资料吗?");
            options.setCancelText("取消");
            options.setCancelListener(new CloseAccountCancelListener(this));
            options.setConfirmText("确定");
            options.setConfirmListener(new CloseAccountConfirmListener(this));
            tipDialog.setConfig(options);
        }
        tipDialog.show(getDialogFragmentManager(), "MyTipDialog");
    }

    @Override
    public void showLoading() {
        logout();
    }

    /**
     * The result of the logout is handled in CloseAccountCallback, which is given this activity.
     */
    private void logout() {
        HxSdkHelper.getInstance().logout(true, new CloseAccountCallback(this));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        hideLoadingDialog();
    }

    @Override
    public void hideLoading() {
        showLoadingDialog();
    }
}
