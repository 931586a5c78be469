/*
 * Screen callbacks for the channel flow: a loading state, the channel logo reply, the login reply
 * and a plain message, on top of MessageView.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.main.response.ChannelLogoResponse;
import com.mt.marryyou.module.register.response.LoginResponse;

public interface ChannelView extends MessageView {

    void showChannelLoading();

    void showChannelLogo(ChannelLogoResponse response);

    void showChannelLogin(LoginResponse response);

    void showChannelMessage(String message);

}
