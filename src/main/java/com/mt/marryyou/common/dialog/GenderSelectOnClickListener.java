/*
 * Dismisses the gender-select fragment on a plain, undebounced click.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

class GenderSelectOnClickListener implements View.OnClickListener {
    final GenderSelectDialogFragment fragment;

    GenderSelectOnClickListener(GenderSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
