// Stand-in for the EaseMob chat SDK's com.easemob.chat.MessageBody (not served): the common type of
// the message bodies that EMMessage.addBody takes and getBody returns.
package com.easemob.chat;

public abstract class MessageBody {
}
