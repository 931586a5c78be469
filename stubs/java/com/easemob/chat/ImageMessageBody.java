// Stand-in for the EaseMob chat SDK's com.easemob.chat.ImageMessageBody (not served): an image file
// body; its thumbnail url is set once it has been sent.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
    String thumbnailUrl;

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
