/*
 * Closes the more-menu popup and calls showError with the fixed key "anth_identity"; the clicked
 * view is unused.
 */
package com.mt.marryyou.hx.activity;

import android.view.View;

class IdentityClickListener implements View.OnClickListener {
    final ChatActivity activity;

    IdentityClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public void onClick(View view) {
        this.activity.moreMenuPopup.dismiss();
        this.activity.showError("anth_identity");
    }
}
