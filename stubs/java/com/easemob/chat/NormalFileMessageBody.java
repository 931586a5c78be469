// Stand-in for the EaseMob chat SDK's com.easemob.chat.NormalFileMessageBody (not served): a body
// carrying any file.
package com.easemob.chat;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody {
    public NormalFileMessageBody(File file) {
        super(file);
    }
}
