/*
 * A JPush tag and alias callback whose gotResult ignores the response code, alias and tags, so the
 * result has no effect.
 */
package com.mt.marryyou.module.hunt.view;

import java.util.Set;

class HuoDongListTagAliasCallback implements cn.jpush.android.api.TagAliasCallback {
    final HuoDongListActivity activity;

    HuoDongListTagAliasCallback(HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
    }
}
