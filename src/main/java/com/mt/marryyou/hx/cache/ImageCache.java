/*
 * Holds decoded chat bitmaps in one LruCache sized to an eighth of the heap limit, counting each
 * bitmap's bytes.
 */
package com.mt.marryyou.hx.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The chat's decoded images in memory, keyed by message id (a deleted message's image is removed).
 */
public class ImageCache {
    private static final ImageCache instance = new ImageCache();

    /**
     * Example: with a 256 MB heap limit the cache holds 32 MB, and a bitmap of 400 rows of 1,600
     * bytes counts 640,000.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    };

    public static ImageCache getInstance() {
        return instance;
    }

    public void remove(String key) {
        cache.remove(key);
    }
}
