// Stand-in for the EaseMob chat SDK's com.easemob.chat.VideoMessageBody (not served): a video file
// body with its thumbnail path, length in seconds and file size in bytes.
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {
    private final String localThumb;
    private final int length;
    private final long fileLength;

    public VideoMessageBody(File videoFile, String localThumb, int length, long fileLength) {
        super(videoFile);
        this.localThumb = localThumb;
        this.length = length;
        this.fileLength = fileLength;
    }
}
