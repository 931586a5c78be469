/*
 * Closes PersonalBaseInfoActivity when the attached view is clicked. There is no debouncing, so
 * each tap calls finish.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

class PersonalBaseInfoFinishListener implements View.OnClickListener {

    final PersonalBaseInfoActivity activity;

    PersonalBaseInfoFinishListener(PersonalBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
