/*
 * Collects every image message of the current conversation into the activity's photo and message
 * lists and notes where the tapped message sits. It then hands off to PhotoPreviewTask on the main
 * thread to open the preview.
 */
package com.mt.marryyou.hx.activity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;

class ImageLoadTask implements Runnable {
    final ChatActivity activity;
    final EMMessage targetMessage;

    ImageLoadTask(ChatActivity chatActivity, EMMessage eMMessage) {
        this.activity = chatActivity;
        this.targetMessage = eMMessage;
    }

    public void run() {
        for (EMMessage msg : EMChatManager.getInstance().getConversation(this.activity.chatTargetId).getAllMessages()) {
            switch (msg.getType()) {
                case IMAGE:
                    ImageMessageBody imgBody = (ImageMessageBody) msg.getBody();
                    MYPhotoModel photo = new MYPhotoModel();
                    // Sent images use the local file path and received ones the remote URL, with
                    // setRemote recording which one was used.
                    if (msg.direct == EMMessage.Direct.SEND) {
                        photo.setRemote(false);
                        photo.setOriginalPath(imgBody.getLocalUrl());
                    } else {
                        photo.setRemote(true);
                        photo.setOriginalPath(imgBody.getRemoteUrl());
                    }
                    // Both lists are appended to, not cleared, so indexes count whatever entries
                    // they already held.
                    this.activity.selectedPhotos.add(photo);
                    this.activity.messageList.add(msg);
                    // Identity comparison: only the exact target object sets historyOffset. If it
                    // is the third image added, the offset is 2; with no match, historyOffset
                    // keeps its prior value.
                    if (msg == this.targetMessage) {
                        this.activity.historyOffset = this.activity.selectedPhotos.size() - 1;
                    }
                default:
            }
        }
        MainThreadExecutor.getInstance().post(new PhotoPreviewTask(this));
    }
}
