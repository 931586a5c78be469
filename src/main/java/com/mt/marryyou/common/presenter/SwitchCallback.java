/*
 * Stores switch configuration from the server into app preferences: the SMS channel, the encrypt
 * key and the sign key. Non-zero error codes and transport failures leave the stored values
 * unchanged.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.SwitchConfigApi;
import com.mt.marryyou.common.response.SwitchConfigResponse;

class SwitchCallback implements SwitchConfigApi.SwitchConfigCallback {
    final SwitchPresenter presenter;

    SwitchCallback(SwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(SwitchConfigResponse response) {
        if (response.getErrCode() == 0) {
            // The channel is turned into text by concatenation before it is stored.
            MYApplication.getInstance().savePreference("PREF_KEY_SWITCH_SMMCHANNEL",
                    response.getSwitchConfig().getSmsChannel() + "");
            MYApplication.getInstance().savePreference("PREF_KEY_SWITCH_ENCRYPT_KEY",
                    response.getSwitchConfig().getEncryptKey());
            MYApplication.getInstance().savePreference("PREF_KEY_SWITCH_SIGN_KEY",
                    response.getSwitchConfig().getSignKey());
        }
    }

    @Override
    public void onError(Exception e) {

    }
}
