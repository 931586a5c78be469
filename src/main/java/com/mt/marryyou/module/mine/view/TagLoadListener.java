/*
 * Receives the tag-type list requested in TagDiaogFragment.loadTags. An errCode of 0 passes the
 * items to showTagTypes, which also hides the progress dialog; other codes and failures are shown
 * as a toast. Nothing happens once the fragment is detached.
 */
package com.mt.marryyou.module.mine.view;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.UserTagApi;
import com.mt.marryyou.module.mine.response.TagResponse;
import com.mt.marryyou.utils.NetworkUtils;

class TagLoadListener implements UserTagApi.UserTagsCallback {
    final TagDiaogFragment fragment;

    TagLoadListener(TagDiaogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TagResponse response) {
        if (!fragment.isDetached()) {
            if (response.getErrCode() == 0) {
                fragment.showTagTypes(response.getItems());
            } else {
                fragment.showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!fragment.isDetached()) {
            // Without a network the no_net_connect string is shown, otherwise server_error.
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
