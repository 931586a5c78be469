/*
 * Service-info screen contract built on MessageView: toggle the loading indicator, start the info
 * load, then show either the fetched PrivateSericeInfo or an error message.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.hunt.bean.PrivateSericeInfo;

public interface PrivateServiceView extends MessageView {
    void displayLoading();
    void loadServiceInfo();
    void hideLoading();

    void showServiceInfo(PrivateSericeInfo sericeInfo);
    void showError(String errror);
}
