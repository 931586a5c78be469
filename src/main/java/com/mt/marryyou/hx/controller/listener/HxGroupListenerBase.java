package com.mt.marryyou.hx.controller.listener;

import com.easemob.chat.GroupChangeListener;

/**
 * Base of the chat screens' group listeners: a GroupChangeListener whose subclasses answer the
 * group changes they care about.
 */
public abstract class HxGroupListenerBase implements GroupChangeListener {
}
