/*
 * Each click shows the next entry of the activity's sampleTexts in the given TextView, advancing
 * the activity's shared sampleIndex and wrapping back to the first entry.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.TextView;

class EditMoreInfoCycleClickListener implements android.view.View.OnClickListener {
  final EditMoreInfoActivity activity;
  final TextView view;

  EditMoreInfoCycleClickListener(EditMoreInfoActivity activity, TextView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override public void onClick(View v) {
    // With three samples, index 2 wraps to 0; otherwise the index steps 0→1→2. This assumes
    // sampleTexts is not empty.
    if (activity.sampleIndex == (activity.sampleTexts.size() - 1)) {
      view.setText(activity.sampleTexts.get(0));
      activity.sampleIndex = 0;
    } else {
      activity.sampleIndex += 1;
    }
    view.setText(activity.sampleTexts.get(activity.sampleIndex));
  }
}
