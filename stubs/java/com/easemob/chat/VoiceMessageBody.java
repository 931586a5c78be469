// Stand-in for the EaseMob chat SDK's com.easemob.chat.VoiceMessageBody (not served): a voice file
// body with its length in seconds.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {
    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }
}
