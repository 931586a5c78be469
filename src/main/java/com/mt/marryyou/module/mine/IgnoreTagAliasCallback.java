/*
 * Receives the result of a JPush tag and alias request for the photo preview activity.
 */
package com.mt.marryyou.module.mine;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class IgnoreTagAliasCallback implements TagAliasCallback {
    final MYBasePhotoPreviewActivity activity;

    IgnoreTagAliasCallback(MYBasePhotoPreviewActivity mYBasePhotoPreviewActivity) {
        activity = mYBasePhotoPreviewActivity;
    }

    /**
     * The result code, the alias and the tag set are all discarded, so a failed registration is
     * neither retried nor reported here.
     */
    @Override
    public void gotResult(int i, String str, Set<String> set) {
    }
}
