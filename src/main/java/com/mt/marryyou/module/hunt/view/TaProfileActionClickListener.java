/*
 * On click, closes fragment.confirmDialog and then opens asset authentication for the type given
 * at construction, passing an empty string as the last argument.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

class TaProfileActionClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;
    final String type;

    TaProfileActionClickListener(TaProfileFragment target, String source) {
        fragment = target;
        type = source;
      }

    @Override
    public void onClick(View view) {
        // With no dialog in place the click does nothing.
        if (fragment.confirmDialog != null){
            fragment.confirmDialog.dismiss();
            com.mt.marryyou.utils.ActivityLauncher.startAssetAuth(fragment.getActivity(),
                    type, "");
        }
      }
}
