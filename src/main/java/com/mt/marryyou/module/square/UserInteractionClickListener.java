/*
 * Routes every click on the views it is attached to into the owning activity's onUserInteraction
 * hook, passing along the clicked view.
 */
package com.mt.marryyou.module.square;

import android.view.View;

class UserInteractionClickListener implements View.OnClickListener {
    final BaseEngineEventHandlerActivity activity;

    UserInteractionClickListener(BaseEngineEventHandlerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onUserInteraction(view);
    }
}
