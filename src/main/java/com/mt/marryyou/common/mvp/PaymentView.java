/*
 * Declares the callbacks that the power check answers through, one for each kind of server
 * outcome, plus loading control. getPaymentDetail is the only method that supplies data back to
 * the presenter: it builds the request for one action type.
 */
package com.mt.marryyou.common.mvp;

import com.mt.marryyou.common.bean.PaymentTip;
import com.mt.marryyou.common.form.PaymentDetail;

/**
 * A view whose actions may need payment. ProfilePresenter checks /user/power with the view's
 * PaymentDetail and answers through the other methods, by the err code the server returned.
 */
public interface PaymentView extends ProgressView {
    void showLoading();

    void showLoading(boolean loading);

    PaymentDetail getPaymentDetail(String type);

    void showPayMessage(String message);

    void showBalanceText(String message);

    void showPayStatus(int status);

    void showBalance(int status);

    void showPaymentTip(PaymentTip paymentTip, String code);

    void showWarning(String message);

    void showError(String message);

    void hideLoading2();

    void setPayEnabled(boolean enabled);
}
