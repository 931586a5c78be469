/*
 * Declares the single short-message callback that every app view must implement.
 */
package com.mt.marryyou.common.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The base of the app's views: a presenter can show a short message.
 */
public interface MessageView extends MvpView {
    void showToast(String message);
}
