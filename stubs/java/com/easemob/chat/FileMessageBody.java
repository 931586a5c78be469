// Stand-in for the EaseMob chat SDK's com.easemob.chat.FileMessageBody (not served): a body that
// carries a file. The local path is the file the app gave; sending "uploads" it in this process,
// so its remote url is then that same path.
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {
    String localUrl;
    String remoteUrl;
    String secret;

    FileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }
}
