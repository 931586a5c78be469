/*
 * Started service that downloads an APK over HTTP on one background thread and installs it.
 * onStartCommand queues download(url) on the executor; download streams the body to a .tmp file,
 * posts progress (what 1), failure (2) or completion (3) to DownloadHandler, and renames the file
 * to UpdateManager's download path. onDownloadSuccess cancels notification 0, hands the file to
 * ApkInstaller, shuts the executor down and stops the service.
 */
package com.selmetix.updateapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the APK named by "extra_key_download_url" into the download folder, with its
 * progress in a notification, and installs it when done.
 */
public class DownloadService extends Service {
    ExecutorService executor;
    NotificationCompat.Builder builder;
    Notification notification;
    NotificationManager notificationManager;
    DownloadHandler handler;
    String downloadUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With one thread, several start commands download one after another, never at once.
        executor = Executors.newSingleThreadExecutor();
        handler = new DownloadHandler(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this, "update")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setProgress(100, 0, false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("extra_key_download_url")) {
            final String url = intent.getStringExtra("extra_key_download_url");
            // Kept for onDownloadSuccess; a later start command overwrites it, so the installed
            // path is that of the most recent URL.
            downloadUrl = url;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(url);
                }
            });
        }
        // If the system kills the service, it is not recreated to redeliver this intent.
        return START_NOT_STICKY;
    }

    void download(String url) {
        File target = new File(UpdateManager.getDownloadPath(url));
        // Bytes go to a sibling .tmp file that is renamed only after the whole body is read, so
        // the target path holds only a complete download.
        File part = new File(target.getPath() + ".tmp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength gives -1 when the length is unknown; progress then stays 0 and only
            // one progress message is sent.
            long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Computed in long so done * 100 cannot overflow on large files; 250000 of 1000000
                // bytes gives 25. A message goes out only when the percentage changes, so at most
                // about 101 per download.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    handler.obtainMessage(1, progress).sendToTarget();
                }
            }
            out.close();
            in.close();
            conn.disconnect();
            if (!part.renameTo(target)) throw new java.io.IOException("rename failed: " + target);
            handler.obtainMessage(3).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, the rename included, removes the partial file before what 2 is posted.
            part.delete();
            handler.obtainMessage(2).sendToTarget();
        }
    }

    void onDownloadSuccess() {
        notificationManager.cancel(0);
        ApkInstaller.install(this, UpdateManager.getDownloadPath(downloadUrl));
        executor.shutdown();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (executor != null) executor.shutdownNow();
        super.onDestroy();
    }
}
