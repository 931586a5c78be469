/*
 * showStep takes the step as an int; the other methods switch loading, the next button and an
 * upload dialog, in show/hide or enable/disable pairs.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;

/**
 * The find-password screen (VerifyPresenter), which moves through its steps by showStep.
 */
public interface RegisterStepView extends MessageView {
    void showLoading();

    void hideLoading();

    void showStep(int step);

    void enableNext();

    void disableNext();

    void showUploadDialog();

    void hideUploadDialog();
}
