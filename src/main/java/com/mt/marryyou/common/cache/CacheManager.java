/*
 * Keeps one JSON-serialized BaseResponse on disk per subclass, at the app cache directory plus the
 * subclass's directory name and file name. Subclasses supply only those two names and the class to
 * parse back into. saveResponse queues the file write on the shared BackgroundExecutor and records
 * a save time in preferences at once; isExpired compares that time with the clock. loadCache
 * returns an Observable that reads and parses the file through CacheReader each time it is
 * subscribed.
 */
package com.mt.marryyou.common.cache;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.utils.JsonUtils;

import java.io.File;

import rx.Observable;

/**
 * 缓存的公共操作
 */
public abstract class CacheManager implements Cacheable {
    /**
     * Preferences file that CacheFiles uses to hold the save times.
     */
    private static final String PREFS_NAME = "com.marryu.SETTINGS";
    private static final String USER_PREFIX = "user_";
    /**
     * The full key is this prefix plus the directory name, "_" and the file name: directory "home"
     * with file "list.json" gives "last_cache_update_home_list.json".
     */
    private static final String CACHE_UPDATE_KEY_PREFIX = "last_cache_update_";

    /**
     * 10 × 60 × 1000 = 600000 ms.
     */
    private static final long CACHE_EXPIRY_MS = 10 * 60 * 1000; // 十分钟有效
    private long expiryMillis = CACHE_EXPIRY_MS;

    /**
     * Resolved when the subclass is constructed, so MYApplication must already have an instance by
     * then.
     */
    private File cacheDir = MYApplication.getInstance().getCacheDir();
    private BackgroundExecutor executor = BackgroundExecutor.getExecutor();

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    @Override
    public Observable<BaseResponse> loadCache() {
        // Nothing is read here; the file is read on the subscribing thread each time the
        // Observable is subscribed.
        return Observable.create(new CacheReader(this));
    }

    /**
     * Package-private so CacheReader can find the file. getCacheDirectory also creates the
     * directory as a side effect.
     */
    final File getCacheFile() {
        String path = getCacheDirectory().getAbsolutePath();

        return new File(path + File.separator + getCacheFileName());
    }

    /**
     * 取到文件夹路径
     */
    private File getCacheDirectory() {
        File dir = new File(cacheDir.getPath() + File.separator + getCacheDirName() + File.separator);
        // The result is ignored; the call only makes sure the parent directories exist before a
        // write.
        dir.mkdirs();
        return dir;
    }

    @Override
    public void saveResponse(BaseResponse response) {
        // A null response is dropped, and neither the file nor the timestamp changes.
        if (response != null) {
            File cacheFile = getCacheFile();
            String json = JsonUtils.toJsonString(response);
            execute(new CacheWriter(cacheFile, json));
            // This runs on the calling thread while the write is still queued, so the timestamp
            // can be set before the file is on disk.
            saveTimestamp();
        }
    }

    private void saveTimestamp() {
        long time = System.currentTimeMillis();
        CacheFiles.putLong(MYApplication.getInstance(), PREFS_NAME, CACHE_UPDATE_KEY_PREFIX + getCacheDirName() + "_" + getCacheFileName(),
                time);
    }

    private long loadTimestamp() {
        return CacheFiles.getLong(MYApplication.getInstance(), PREFS_NAME, CACHE_UPDATE_KEY_PREFIX + getCacheDirName() + "_" + getCacheFileName());
    }

    @Override
    public boolean isCacheExists() {
        return CacheFiles.exists(getCacheFile());
    }

    @Override
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        long timestamp = loadTimestamp();

        // With a save at time T, a check at T + 600001 ms is expired and one at T + 600000 ms is
        // not.
        boolean expired = (now - timestamp) > CACHE_EXPIRY_MS;
        if (expired) {
            // Deletion is queued, not immediate, so isCacheExists called right afterwards may
            // still return true.
            deleteFile(getCacheFile());
        }
        return expired;
    }

    @Override
    public void deleteFile(File file) {
        execute(new CacheDeleter(file));
    }

    @Override
    public void clearCache() {
        // Passes the app's whole cache directory to CacheFiles.delete, not just this manager's
        // subdirectory.
        execute(new CacheDeleter(cacheDir));
    }

    /**
     * Writes and deletes all go to the same executor, so their relative order depends on how that
     * executor schedules them.
     */
    private void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Names the subdirectory under the cache directory and also forms part of the timestamp key.
     */
    protected abstract String getCacheDirName();

    protected abstract String getCacheFileName();

    /**
     * CacheReader uses this class to turn the stored JSON back into a response.
     */
    protected abstract Class<? extends BaseResponse> getResponseClass();

    private static class CacheDeleter implements Runnable {
        private final File file;

        CacheDeleter(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            CacheFiles.delete(file);
        }
    }

    /**
     * The file and the JSON text are fixed when the task is queued, so later calls cannot change a
     * write that is already pending.
     */
    private static class CacheWriter implements Runnable {
        private final File file;
        private final String content;

        CacheWriter(File file, String content) {
            this.file = file;
            this.content = content;
        }

        @Override
        public void run() {
            CacheFiles.write(file, content);
        }
    }
}
