/*
 * Dismisses the fragment's confirmDialog if one exists and does nothing else, so a click with no
 * dialog has no effect.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

class TaProfileHideClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;

    TaProfileHideClickListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onClick(View view) {
        if (fragment.confirmDialog != null){
            fragment.confirmDialog.dismiss();
        }
      }
}
