/*
 * Keeps in-memory bitmaps per conversation, one map per chat id, in one shared instance.
 * clearCache drops a conversation's whole map and is synchronized on the instance.
 */
package com.mt.marryyou.hx.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The images of each conversation kept in memory, by chat id; a deleted conversation's are dropped.
 */
public class ChatImageCache {
    private static final ChatImageCache instance = new ChatImageCache();

    private final Map<String, Map<String, Bitmap>> imagesByChat = new HashMap<String, Map<String, Bitmap>>();

    public static ChatImageCache getInstance() {
        return instance;
    }

    public synchronized void clearCache(String chatId) {
        imagesByChat.remove(chatId);
    }
}
