/*
 * Message view that can also open a dialog and set a title and content text.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface EditTextView extends MessageView {

    void showDialog();

    void showTitle(String title);

    void showContent(String content);

}
