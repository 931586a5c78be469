/*
 * Receives JPush's result for an alias request. Only when the result code is 0 does it save the
 * alias under preference_key_jpush_alias; any other code leaves the stored value unchanged.
 */
package com.mt.marryyou.module;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final MainActivity activity;
    final String alias;

    JPushAliasCallback(MainActivity target, String alias) {
        this.activity = target;
        this.alias = alias;
    }

    @Override
    public void gotResult(int code, String msg, Set<String> tags) {
        if (code == 0) {
            activity.putPrefString("preference_key_jpush_alias", alias);
        }
    }
}
