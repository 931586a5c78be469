/*
 * Callback for the push alias set after registration; gotResult takes no action on the outcome.
 */
package com.mt.marryyou.app;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final BaseToolbarMvpFragment fragment;

    JPushAliasCallback(BaseToolbarMvpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
