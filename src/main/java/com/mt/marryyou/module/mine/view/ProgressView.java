/*
 * Message view with loading toggles and a content state.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface ProgressView extends MessageView {
    void showLoading();

    void hideLoading();

    void showContent();

}
