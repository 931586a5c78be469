// Stand-in for the EaseMob chat SDK's com.easemob.chat.CmdMessageBody (not served): the body of a
// command (CMD) message, which names its action.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
