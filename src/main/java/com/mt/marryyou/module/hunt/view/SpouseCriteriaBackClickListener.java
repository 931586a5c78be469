/*
 * Closes SpouseCriteriaInfoActivity when the view is clicked, by calling finish on the activity it
 * was built with.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

class SpouseCriteriaBackClickListener implements View.OnClickListener {
    final SpouseCriteriaInfoActivity activity;

    SpouseCriteriaBackClickListener(SpouseCriteriaInfoActivity target) {
          activity = target;
        }

    @Override
    public void onClick(View view) {
        activity.finish();
          }
  }
