/*
 * Paths under the external storage root, built once when the class loads.
 */
package com.mt.marryyou.storage;

import android.os.Environment;

/**
 * Where the app keeps its files on external storage. STORAGE_DIR ends with a slash, since callers
 * append file names to it directly.
 */
public final class Constants {
    public static final String STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/marryyou/";
    /**
     * These folder paths have no trailing slash, so a file inside one is made with new File(dir,
     * name), as AppUtils does.
     */
    public static final String IMG_TMP_DIR = STORAGE_DIR + "tmp";
    public static final String IMAGE_CACHE_DIR = STORAGE_DIR + "cache";
    public static final String COUNTRY_CODES_DB_PATH = STORAGE_DIR + "country_codes.db";

    private Constants() {
    }
}
