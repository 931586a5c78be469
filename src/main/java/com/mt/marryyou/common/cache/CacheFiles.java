/*
 * Static helpers with no state of their own: timestamps live in SharedPreferences and contents in
 * files as UTF-8. Writes only print their failures, while read throws, so a reader must handle
 * IOException itself.
 */
package com.mt.marryyou.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File and timestamp helpers of the response cache: cache files are UTF-8 text, and each file's
 * last update time is a long in the given preferences file.
 */
class CacheFiles {

    static void putLong(Context context, String prefsName, String key, long value) {
        // apply writes asynchronously, so a getLong right afterwards sees the new value in memory
        // even before the disk write finishes.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /**
     * 0 when nothing was stored under the key.
     */
    static long getLong(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, 0);
    }

    static boolean exists(File file) {
        return file.exists();
    }

    /**
     * Deletes the file, or the directory with everything under it.
     */
    static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because a directory must be empty to be deleted; the boolean result is
        // ignored, so a failed delete goes unreported.
        file.delete();
    }

    /**
     * A failed write is only printed.
     */
    static void write(File file, String content) {
        // FileOutputStream truncates an existing file, so each write replaces the whole content.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length when reading starts; for example, a
            // 10-byte file gets a 10-byte buffer filled over one or more reads.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // -1 means the stream ended before the buffer filled; the loop stops and keeps
                // only the bytes already read.
                if (n < 0) break;
                read += n;
            }
            // Decoding only the read bytes keeps the zero-filled tail of the buffer out of the
            // string.
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }
}
