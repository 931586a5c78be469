package com.mt.marryyou.module.hunt.view;

import android.view.View;

/**
 * Closes the profile menu popup and opens the report screen for the shown user's uid through
 * ActivityLauncher.startReport.
 */
class TaProfileShareClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;

    TaProfileShareClickListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onClick(View view) {
        fragment.menuPopup.dismiss();
            com.mt.marryyou.utils.ActivityLauncher.startReport(fragment.getActivity(),
                    fragment.userInfo.getBaseUserInfo().getUid());
      }
}
