/*
 * updateCountdown takes current and total as longs, so 30 of 120 is one quarter; every other
 * method takes no arguments and only switches state.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;

/**
 * The required-info screen (AvatarUploadPresenter): photo upload progress and the submitted form.
 */
public interface CountdownView extends MessageView {
    void startCountdown();

    void updateCountdown(long current, long total);

    void enableResend();

    void disableResend();

    void resetCountdown();

    void showCodeSent();
}
