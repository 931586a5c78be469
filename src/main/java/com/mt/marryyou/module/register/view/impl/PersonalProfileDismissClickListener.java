/*
 * Closes the activity's popup window when this view is tapped. Closing it also fires any dismiss
 * listener set on the popup.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class PersonalProfileDismissClickListener implements View.OnClickListener {
  final PersonalProfileEditActivity activity;

  PersonalProfileDismissClickListener(PersonalProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.popupWindow.dismiss();
  }
}
