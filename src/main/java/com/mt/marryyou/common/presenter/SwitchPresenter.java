/*
 * Starts the switch-config fetch. SwitchCallback writes the result to preferences, and nothing is
 * sent to the view.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.SwitchConfigApi;
import com.mt.marryyou.common.mvp.MessageView;

public class SwitchPresenter<V extends MessageView> extends NetworkPresenter<V> {
    public String switchState = "0";

    public SwitchPresenter() {
    }

    public void loadSwitchConfig() {
        SwitchConfigApi.getInstance().fetchSwitchConfig(new SwitchCallback(this));
    }
}
