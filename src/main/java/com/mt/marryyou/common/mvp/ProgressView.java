/*
 * Adds a refresh request to the message view.
 */
package com.mt.marryyou.common.mvp;

/**
 * A view that RefreshPresenter can tell to refresh when a RefreshEvent arrives.
 */
public interface ProgressView extends MessageView {
    void showRefreshing();
}
