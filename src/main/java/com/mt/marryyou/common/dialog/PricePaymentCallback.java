/*
 * Processes the HTTP answer to a PricePaymentDialog order request. The JSON err field chooses
 * between toasting msg and passing items.charge_data, then items.order_id, to
 * dialog.listener.onOrderCreated. The progress dialog is hidden after either outcome, and a
 * transport failure just toasts its message.
 */
package com.mt.marryyou.common.dialog;

import com.lidroid.xutils.exception.HttpException;
import com.mt.marryyou.utils.HttpUtil;

import org.json.JSONObject;

class PricePaymentCallback implements HttpUtil.HttpCallback{

    final PricePaymentDialog dialog;

    PricePaymentCallback(PricePaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String json, int index) {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("err") != 0) {
                String msg = obj.getString("msg");
                dialog.showToast(msg);
            } else {
                JSONObject items = obj.getJSONObject("items");
                String orderId = items.getString("order_id");
                String chargeData = items.getString("charge_data");
                dialog.listener.onOrderCreated(chargeData, orderId);
            }
        } catch (Exception e) {
            // Reached on malformed JSON, absent fields or a listener that throws; the stack trace
            // is printed and a fixed retry message is shown instead.
            e.printStackTrace();
            dialog.showToast("未知错误，请重试");
        }
        dialog.hideProgressDialog();
    }

    @Override
    public void onFailure(HttpException error, String msg, int index) {
        dialog.showToast(msg);
    }

}
