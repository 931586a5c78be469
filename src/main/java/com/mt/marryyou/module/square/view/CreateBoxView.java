/*
 * Callbacks a presenter uses to hand a screen its box-creation response, picker selections and
 * error codes, on top of the payment callbacks it inherits.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.square.response.CreateBoxResponse;

public interface CreateBoxView extends PaymentView {

    void showError(int code, String msg);

    void showResult(PickerResultEvent event);

    void showCreateBoxResult(CreateBoxResponse response);
}
