/*
 * Message view for waiting on a payment: VIP loading toggles, a success or failure result, an
 * error message, and a countdown that is started, updated with two long values and stopped.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface PayCountdownView extends MessageView {
    void showVipLoading();

    void hideVipLoading();

    void showPaySuccess();

    void showPayFailure();

    void startCountdown();

    void updateCountdown(long time, long sec);

    void stopCountdown();

    void showError(String errorMsg);
}
