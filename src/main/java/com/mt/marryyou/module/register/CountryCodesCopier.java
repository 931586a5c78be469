/*
 * Runs on a worker thread. It writes the raw country_codes resource to the database path, then
 * sends message 1 so the activity's handler loads the list.
 */
package com.mt.marryyou.module.register;

import com.marryyou.R;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.AppUtils;

class CountryCodesCopier implements Runnable {
    final CountryCodesActivity activity;
    CountryCodesCopier(CountryCodesActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        String dst= Constants.COUNTRY_CODES_DB_PATH;
        AppUtils.writeStreamToFile(activity.getResources().openRawResource(R.raw.country_codes),
                dst);
        // Sent after the write call returns, so loading follows the copy.
        activity.handler.sendEmptyMessage(1);
    }
}
