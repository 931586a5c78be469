/*
 * Sets the activity window's alpha back to 1.0, fully opaque, whenever the popup closes, whatever
 * closed it.
 */
package com.mt.marryyou.module.register.view.impl;

import android.widget.PopupWindow;

class PersonalProfileDismissListener implements PopupWindow.OnDismissListener {
  final PersonalProfileEditActivity activity;

  PersonalProfileDismissListener(PersonalProfileEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.setWindowAlpha(1.0f);
  }
}
