/*
 * Declares callbacks for saving an edited video house: a saving indicator, two response callbacks
 * and an error message.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.square.response.EditBoxResponse;

public interface VideoHouseEditView extends MessageView {

    void showSaving();

    void showEditSuccess(EditBoxResponse response);

    void showEditResult(EditBoxResponse result);

    void showError(String message);
}
