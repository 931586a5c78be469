/*
 * Copies the raw citys resource into the given file, then signals the location dialog's handler
 * with message code 1 so it opens the city database.
 */
package com.mt.marryyou.common.dialog;

import com.marryyou.R;
import com.mt.marryyou.utils.AppUtils;

import java.io.File;

class CityDataCopyTask implements Runnable{
    final WheelViewLocationDialog dialog;
    final File file;

    CityDataCopyTask(WheelViewLocationDialog dialog, File file) {
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void run() {
        AppUtils.writeStreamToFile(dialog.getResources().openRawResource(R.raw.citys), file.getAbsolutePath());
        // The message is sent only after writeStreamToFile returns, so the database is opened
        // after the copy is finished.
        dialog.handler.sendEmptyMessage(1);
    }
}
