// Stand-in for the EaseMob chat SDK's com.easemob.util.PathUtil (not served): the folders where chat
// files (images, voice recordings) are kept, under the device's external storage.
package com.easemob.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    /**
     * The folder here is fixed under external storage, whereas the SDK's paths are set by its
     * initDirs call from the app key and user.
     */
    private File dir(String name) {
        return new File(Environment.getExternalStorageDirectory(), "easemob/" + name);
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }
}
