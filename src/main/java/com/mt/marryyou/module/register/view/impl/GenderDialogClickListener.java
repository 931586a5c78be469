/*
 * Copies the gender picked in a dialog into the activity's gender field, then closes the dialog.
 */
package com.mt.marryyou.module.register.view.impl;

import android.content.DialogInterface;

import com.marryyou.R;

class GenderDialogClickListener implements DialogInterface.OnClickListener {
  final PersonalProfileEditActivity activity;

  GenderDialogClickListener(PersonalProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // i is the tapped position and indexes R.array.gender directly, so the dialog must list that
    // array in the same order.
    String gender = activity.getResources().getStringArray(R.array.gender)[i];
    activity.tv_gender_content.setText(gender);
    activity.genderDialog.dismiss();
  }
}
