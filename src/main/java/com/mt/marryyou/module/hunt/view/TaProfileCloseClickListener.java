/*
 * Dismisses the fragment's fillInfoDialog on click; the dialog must already exist, since it is
 * used without a null check.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

class TaProfileCloseClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;

    TaProfileCloseClickListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onClick(View view) {
        fragment.fillInfoDialog.dismiss();
      }
    }
