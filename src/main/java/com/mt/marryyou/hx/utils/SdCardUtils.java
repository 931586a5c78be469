/*
 * Holds two static helpers. External storage counts as present only when its state is
 * MEDIA_MOUNTED, and getMessageDigest maps a message's type to its text or to a bracketed label.
 */
package com.mt.marryyou.hx.utils;

import android.content.Context;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * The external storage check before recording or taking photos, and the one-line digest of a
 * message shown in notifications.
 */
public class SdCardUtils {

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The text of a text message; a bracketed label for the other kinds, e.g. "[图片]". */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                // The body is cast to TextMessageBody only for TXT. The other listed types never
                // touch the body, and a type not listed gives an empty string.
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                return "";
        }
    }
}
