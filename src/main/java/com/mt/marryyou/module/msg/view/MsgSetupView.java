/*
 * Callbacks a presenter drives on the greeting setup screen: showing and hiding progress,
 * reporting an error, delivering the loaded SetupHelloResponse and enabling submit, plus two
 * actions that start requests.
 */
package com.mt.marryyou.module.msg.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;

/**
 * View contract for the setup hello screen, driven by its presenter.
 */
public interface MsgSetupView extends MessageView{

    public void showLoading();

    public void hideLoading();

    public void showError();

    public void showSetupHello(SetupHelloResponse response);

    public void setSubmitEnabled(boolean enabled);

    public void requestGreetings();

    public void saveGreeting();
}
