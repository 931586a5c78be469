/*
 * Builds local file paths for chat images from the last segment of their url, and copies a
 * received image message's files to those paths. handleFileMessage picks the thumbnail source,
 * which falls back to the full image, and optionally the full image; copy does the byte transfer.
 * The from value is opened as a local File.
 */
package com.mt.marryyou.hx.utils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the chat's image files are kept locally (the chat's image folder, named after the remote
 * file; thumbnails with a "th" prefix), and the fetching of a received image into that place.
 */
public class ChatFileUtils {

    public static String getImagePath(String remoteUrl) {
        return new File(PathUtil.getInstance().getImagePath(), fileName(remoteUrl)).getAbsolutePath();
    }

    public static String getThumbnailPath(String thumbRemoteUrl) {
        return new File(PathUtil.getInstance().getImagePath(), "th" + fileName(thumbRemoteUrl)).getAbsolutePath();
    }

    private static String fileName(String url) {
        // Keeps everything after the last slash, so "a/b/c.jpg" gives "c.jpg" and the thumbnail
        // name "thc.jpg". With no slash, lastIndexOf is -1 and the whole string is kept. A null
        // url throws.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * A received image message gets its thumbnail (and, with withImage, the image) copied from
     * its remote location to the local paths above, unless already there. Other messages are left.
     */
    public static void handleFileMessage(EMMessage message, boolean withImage) {
        if (message == null || message.direct != EMMessage.Direct.RECEIVE || message.getType() != EMMessage.Type.IMAGE) {
            return;
        }
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        // When there is no thumbnail url, the full image is also copied as the thumbnail, under
        // the "th" name.
        String thumbnailUrl = body.getThumbnailUrl() != null ? body.getThumbnailUrl() : body.getRemoteUrl();
        if (thumbnailUrl != null) {
            copy(thumbnailUrl, getThumbnailPath(thumbnailUrl));
        }
        if (withImage && body.getRemoteUrl() != null) {
            copy(body.getRemoteUrl(), getImagePath(body.getRemoteUrl()));
        }
    }

    private static void copy(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        // A missing source or an existing target ends the copy silently, so repeated calls never
        // overwrite a file.
        if (!source.exists() || target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
