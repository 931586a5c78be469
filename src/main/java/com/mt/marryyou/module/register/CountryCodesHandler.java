/*
 * Receives the copy-done message and, on the handler's thread, loads and shows the countries
 * before hiding the loading view; any other message code is ignored.
 */
package com.mt.marryyou.module.register;

import android.os.Handler;
import android.os.Message;

class CountryCodesHandler extends Handler {
    final CountryCodesActivity activity;
    CountryCodesHandler(CountryCodesActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                activity.loadCountries();
                activity.hideLoading();
                break;
            default:
                break;
        }
    }
}
