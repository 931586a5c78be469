/*
 * ProfileEditPresenter calls navigateBack before uploading, AvatarSentCallback calls showError
 * with the address, and ProfileSentCallback calls hideLoading once a profile is saved.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;

/**
 * The personal profile form (ProfileEditPresenter): showLoading commits, showError receives the
 * uploaded avatar's address, hideLoading follows the saved profile and navigateBack shows the
 * loading state.
 */
public interface RegisterTipView extends MessageView {
    void showLoading();

    void hideLoading();

    void navigateBack();

    void showError(String s);
}
