/*
 * Message notifier tied to one HxSdkHelper, whose reference it keeps in helper.
 */
package com.mt.marryyou.chat;

import com.mt.marryyou.hx.sdk.model.MessageNotifier;

/**
 * The notifier HxSdkHelper gives the chat session: a MessageNotifier that belongs to the helper.
 */
class ChatEventHandler extends MessageNotifier {
    final HxSdkHelper helper;

    ChatEventHandler(HxSdkHelper hxSdkHelper) {
        this.helper = hxSdkHelper;
    }
}
