/*
 * Maps the reply to a power or payment check onto PaymentView actions by error code. 0 shows a
 * payment message with the request's bank account, positive codes show balance text, and the
 * ranges -10000 to -19999 and -20000 to -29999 and the code -50000 each have their own action.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.PowerApi;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.utils.LogUtils;

import org.json.JSONObject;

class ProfileCallback implements PowerApi.PowerCallback {
    final ProfilePresenter presenter;
    final PaymentDetail request;

    ProfileCallback(ProfilePresenter presenter, PaymentDetail request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onResponse(String content) {
        // Logs the raw reply before parsing.
        LogUtils.error("PermissionPersenter", "content-" + content);
        try {
            JSONObject obj = new JSONObject(content);

            // A missing "err" or "msg" throws, and the catch reports it as a network error.
            int errCode = obj.getInt("err");
            String errMsg = obj.getString("msg");

            if (presenter.isViewAttached()) {
                // For example, -15000 calls showPayStatus, -25000 calls hideLoading2, 3 shows
                // balance text, and -5 or -30000 match no branch, so the view gets no call.
                if (errCode == 0) {
                    ((PaymentView) presenter.getView()).showPayMessage(request.getBankAccount());
                } else if (errCode > 0) {
                    ((PaymentView) presenter.getView()).showBalanceText(errMsg);
                } else if (errCode <= -10000 && errCode > -20000) {
                    ((PaymentView) presenter.getView()).showPayStatus(errCode);
                } else if (errCode <= -20000 && errCode > -30000) {
                    ((PaymentView) presenter.getView()).hideLoading2();
                } else if (errCode == -50000) {
                    ((PaymentView) presenter.getView()).showWarning(errMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.showNetworkError();
        }
    }

    @Override
    public void onError(Exception error) {
        presenter.showNetworkError();
    }
}
