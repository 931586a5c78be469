/*
 * Starts saving the edited text on a submit click and picks the save path from the activity's
 * group type.
 */
package com.mt.marryyou.module.mine;

import android.text.TextUtils;
import android.view.View;

class EditNameSubmitListener implements View.OnClickListener {
    final EditNameActivity activity;

    EditNameSubmitListener(EditNameActivity editNameActivity) {
        activity = editNameActivity;
    }

    @Override
    public void onClick(View view) {
        // Text that is empty after trimming, such as "   ", is ignored: no loading indicator and
        // no message.
        if (!TextUtils.isEmpty(activity.et.getText().toString().trim())) {
            activity.showLoading();
            // Group type 0 calls saveUserInfo and 1 calls findTitleViews; any other value calls
            // neither.
            switch (activity.groupType) {
                case 0:
                    activity.saveUserInfo();
                    return;
                case 1:
                    activity.findTitleViews();
                    return;
                default:
                    return;
            }
        }
    }
}
