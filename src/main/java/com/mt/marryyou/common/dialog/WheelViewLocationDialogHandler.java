/*
 * Handles the message CityDataCopyTask sends with code 1 by opening the city database and then
 * hiding the loading indicator.
 */
package com.mt.marryyou.common.dialog;

import android.os.Handler;
import android.os.Message;

class WheelViewLocationDialogHandler extends Handler{
    final WheelViewLocationDialog dialog;

    WheelViewLocationDialogHandler(WheelViewLocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case 1:
                // The database is opened before the loading indicator is hidden.
                dialog.openCityDatabase();
                dialog.hideLoading();
                break;
            default:
                break;
        }
    }
}
