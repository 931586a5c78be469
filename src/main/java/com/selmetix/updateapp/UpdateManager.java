/*
 * Singleton entry point for update checks. startCheck reads the installed version code and may
 * stop if the next version was ignored. It then installs a default ManagerCallback unless a custom
 * listener exists and starts a thread running CheckTask. The static helpers map a download URL to
 * a file in a fixed external-storage folder, which the dialog uses to choose between install and
 * download.
 */
package com.selmetix.updateapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.io.File;

public class UpdateManager {

    private static UpdateManager instance;
    UpdateChecker.UpdateCallback listener;
    DialogStyle dialogStyle;

    static String getIgnoreKey(Context context){
        // The key follows the next version code. At versionCode 5 it is sp_key_ignore_update6, so
        // after updating to 6 the key becomes sp_key_ignore_update7 and the old ignore no longer
        // applies.
        return "sp_key_ignore_update"+(getVersionCode(context)+1);
    }

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }
    //防止外部启动；
    private UpdateManager() {
    }

    public void setListener(UpdateChecker.UpdateCallback listener) {
        this.listener = listener;
    }

    public void checkUpdate(FragmentActivity activity,String url) {
        startCheck(activity,url, true);
    }

    public void checkUpdateWithIgnore(FragmentActivity activity,String url) {
        startCheck(activity,url, false);
    }

    private void startCheck(FragmentActivity activity,String url, boolean forceUpdate) {
        int versionCode = getVersionCode(activity);
        String packageName = activity.getPackageName();
        //查看是否被忽略
        if (!forceUpdate) {
            SharedPreferences sp = activity.getSharedPreferences("update",
                    Context.MODE_PRIVATE);
            boolean ignore = sp.getBoolean(getIgnoreKey(activity), false);
            if (ignore)return;
        }
        // A listener set through setListener is kept. The default one is rebuilt every call so it
        // holds the current activity and force flag.
        if (listener == null || listener instanceof ManagerCallback) {
            listener = new ManagerCallback(this, activity, forceUpdate);
        }
        //开启线程检查更新
        new Thread(new CheckTask( this, packageName, versionCode,url)).start();
    }

    /**
     * 设置Dialog的样式，如果不想用DialogStyle里的，
     * 自己写了Style可以设置进来
     *
     * @param dialogStyle 自定义Style样式
     */
    public void setDialogStyle(DialogStyle dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    /**
     * 显示状态更新dialog
     *
     * @param activity         FragmentActivity的引用
     * @param forceUpdata      是否强制更新
     * @param style            样式
     */
    public static void showUpdateDialog(final FragmentActivity activity,
                                        final UpdateInfo info, final boolean forceUpdata, DialogStyle style) {
        // Returns quietly when the activity is finishing. runOnUiThread lets callers on any
        // thread, such as the checking thread, use this.
        if (activity.isFinishing()) return;
        activity.runOnUiThread(new ShowDialogTask(style, info, forceUpdata, activity));
    }

    public static boolean isDownloaded(String url) {
        File file = new File(getDownloadPath(url));
        return file.exists();
    }

    public static String getDownloadPath(String url) {
        return getDownloadDir() + getFileName(url);
    }

    public static String getFileName(String url) {
        // Takes everything after the last slash, so a/b/app.apk gives app.apk. With no slash,
        // lastIndexOf returns -1, so the whole string is used.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static String getDownloadDir() {
        // The trailing slash lets getDownloadPath append the file name directly. A failed mkdirs
        // is only logged.
        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/.wind/";
        File file = new File(downloadPath);
        if (!file.exists()) {
            boolean mkFlag = file.mkdirs();
            Log.e("dir", "mkFlag:" + mkFlag);
        }
        return downloadPath;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws, which makes the ignore key sp_key_ignore_update1.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
