/*
 * Payment-screen contract built on MessageView: open the pay dialog, report success, or report
 * failure.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface PrivateServicePayView extends MessageView {
    void showPayDialog();

    void showPaySuccess();

    void showPayFailed();
}
