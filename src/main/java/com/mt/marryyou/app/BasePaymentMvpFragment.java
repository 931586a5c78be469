/*
 * Handles the payment flow for a fragment driven by a ProfilePresenter. A payment tip from the
 * presenter opens PaymentTipDialog, and its detail click opens PaymentDialog. When an order is
 * created, its order URL is kept in pendingUrl and the payment screen is started with request code
 * 1. onActivityResult reads pay_result from that screen. On success it either calls onPaySuccess,
 * when the subclass opts in, or shows loading and after 2 seconds lets NavigateAfterPayRunnable
 * open the order detail at pendingUrl. Failure, cancel and invalid results only give toasts or log
 * lines.
 */
package com.mt.marryyou.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mt.marryyou.common.bean.PaymentTip;
import com.mt.marryyou.common.dialog.PaymentDialog;
import com.mt.marryyou.common.dialog.PaymentTipDialog;
import com.mt.marryyou.common.dialog.SuccessDialogFragment;
import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.ArrayList;

public abstract class BasePaymentMvpFragment<V extends PaymentView, P extends ProfilePresenter<V>> extends AuthViewFragment<V, P> implements PaymentDialog.PaymentListener, PaymentTipDialog.PaymentTipListener, PaymentView {
    PaymentTipDialog paymentTipDialog;
    protected PaymentDialog paymentDialog;
    /**
     * Set by onOrderCreated and read by NavigateAfterPayRunnable after a successful payment, so it
     * holds the order from the most recent onOrderCreated.
     */
    public String pendingUrl;


    @Override
    public void onDetailClick(String price, String pkgId, ArrayList<Package> packages, String errorCode) {
        // show can throw once the fragment's state has been saved; the exception is printed and no
        // dialog appears.
        try {
            paymentDialog = new PaymentDialog();
            paymentDialog.setPaymentListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            bundle.putString("agrs_error_code", errorCode);
            bundle.putSerializable("args_vip_package", packages);
            bundle.putString("pkg_id", pkgId);
            paymentDialog.setArguments(bundle);
            paymentDialog.show(getChildFragmentManager(), "PaymentDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading2() {
        ActivityLauncher.startRequiredPersonalInfoFrom(getActivity(), "");
    }

    @Override
    public void onOrderCreated(String paymentUrl, String orderUrl) {
        pendingUrl = orderUrl;
        // Request code 1 is the one onActivityResult handles in its switch.
        ActivityLauncher.startWxPayEntryFromFragment(this, paymentUrl, 1);
    }

    @Override
    public void showBalanceText(String balance) {
        hideLoading();
        SuccessDialogFragment dialog = new SuccessDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", balance);
        bundle.putInt("args_key_auto_close", 1);
        dialog.setArguments(bundle);
        // Shown in the child fragment manager under the tag MessageDialog, with the balance text
        // as its message.
        dialog.show(getChildFragmentManager(), "MessageDialog");
    }

    @Override
    public void onPayError(String msg) {
        showToast(msg);
    }

    @Override
    public void showPaymentTip(PaymentTip tips, String code) {
        // Wrapped like onDetailClick so a failed show only prints the exception.
        try {
            paymentTipDialog = new PaymentTipDialog();
            paymentTipDialog.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("title", tips.getTitle());
            bundle.putString("content", tips.getContent());
            bundle.putString("args_error_code", code);
            bundle.putSerializable("vip_package", tips.getVipPackageList());
            bundle.putString("price", tips.getPrice());
            bundle.putString("pkg_id", tips.getPkgId());
            paymentTipDialog.setArguments(bundle);
            paymentTipDialog.show(getChildFragmentManager(), "PaymentTipDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        // The message is turned into a request by getPaymentDetail and sent through the presenter.
        presenter.submitRequest(getPaymentDetail(msg));
    }

    @Override
    public void showWarning(String msg) {
        hideLoading();
    }

    @Override
    public void showPayStatus(int status) {
        // showPayStatus and showBalance both end in presenter.loadPaymentTip with the same status.
        showBalance(status);
    }

    @Override
    public void showBalance(int status) {
        presenter.loadPaymentTip(status);
    }

    /**
     * Subclasses return true to handle success themselves in onPaySuccess instead of the delayed
     * jump to the order detail.
     */
    public boolean isAutoRefreshAfterPay() {
        return false;
    }

    public void onPaySuccess() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.getActivity();
        // Only RESULT_OK results are examined, and only request code 1, so any other result is
        // ignored.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Assumes the returned intent carries extras; pay_result holds one of success,
                    // fail, cancel or invalid, and any other value does nothing.
                    String result = data.getExtras().getString("pay_result");
                    if ("success".equals(result)) {
                        if (!isAutoRefreshAfterPay()) {
                            showLoading();
                            // The handler posts to the current thread's looper, the main one here;
                            // loading stays visible for 2000 ms until the runnable hides it.
                            new Handler().postDelayed(new NavigateAfterPayRunnable(this), 2000);
                        } else {
                            onPaySuccess();
                        }
                    } else if ("fail".equals(result)) {

                        String errorMsg = data.getExtras().getString("error_msg");
                        String extraMsg = data.getExtras().getString("extra_msg");
                        // Missing extras are concatenated as the text null.
                        ToastUtils.showToast(this.getActivity(), "支付失败！" + errorMsg + ":" + extraMsg);
                    } else if ("cancel".equals(result)) {
                        LogUtils.error("Pay", "cancel");
                    } else if ("invalid".equals(result)) {
                        LogUtils.error("Pay", "invalid");
                        ToastUtils.showToast(this.getActivity(), "请安装相关控件");
                    }
                    break;
            }
        }
    }

    @Override
    public void setPayEnabled(boolean enable) {
        // Passing false shows loading; passing true does not hide it.
        if (!enable) {
            showLoading();
        }
    }
}
