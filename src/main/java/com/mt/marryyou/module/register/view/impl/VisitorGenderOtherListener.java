/*
 * When the button becomes checked, this records a male-choice event, stores visitor_gender "0",
 * opens today's recommendations with origin INTENT_GUANG_GUANG and finishes GenderSelectActivity.
 * Unchecking does nothing. TodayRecommendFragment.loadData sends visitor_gender as a visitor's
 * region.
 */
package com.mt.marryyou.module.register.view.impl;

import android.widget.CompoundButton;

import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AccountHelper;

class VisitorGenderOtherListener implements CompoundButton.OnCheckedChangeListener {
  final GenderSelectActivity target;

  VisitorGenderOtherListener(GenderSelectActivity target) {
    this.target = target;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      AccountHelper.GuangEvents.trackMale(target);
      target.putPrefString("visitor_gender", "0");
      ActivityLauncher.startTodayRecommendFrom(target, "INTENT_GUANG_GUANG");
      target.finish();
    }
  }
}
