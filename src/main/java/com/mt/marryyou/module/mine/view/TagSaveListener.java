/*
 * Handles the reply to the tag update sent when commit is tapped. On success the saved list is
 * posted on the default EventBus inside a StringListHolder, and the dialog is dismissed. On
 * failure a toast separates a missing network from a server error, and the dialog stays open.
 */
package com.mt.marryyou.module.mine.view;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.UserTagApi;
import com.mt.marryyou.module.main.event.StringListHolder;
import com.mt.marryyou.utils.NetworkUtils;

import java.util.ArrayList;

class TagSaveListener implements UserTagApi.UpdateTagsCallback {
    final TagDiaogFragment fragment;
    final ArrayList selectedTags;

    TagSaveListener(TagDiaogFragment fragment, ArrayList selectedTags) {
        this.fragment = fragment;
        this.selectedTags = selectedTags;
    }

    @Override
    public void onSuccess() {
        // Posts the list captured at construction, before the dialog is dismissed.
        de.greenrobot.event.EventBus.getDefault().post(new StringListHolder(selectedTags));
        fragment.dismiss();
    }

    @Override
    public void onFailure(Exception e) {
        if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
            fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
