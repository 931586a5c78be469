/*
 * Dismisses the fragment's moreInfoPopup on click; the popup must exist when the click arrives, as
 * it is used without a null check.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

class TaProfileDismissClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;

    TaProfileDismissClickListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onClick(View view) {
        fragment.moreInfoPopup.dismiss();
      }
    }
