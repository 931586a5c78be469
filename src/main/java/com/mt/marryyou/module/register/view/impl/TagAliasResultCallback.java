/*
 * JPush tag and alias callback whose gotResult ignores its code, alias and tag set, so a result
 * changes nothing in the activity.
 */
package com.mt.marryyou.module.register.view.impl;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {

    final RegisterActivity activity;

    TagAliasResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
