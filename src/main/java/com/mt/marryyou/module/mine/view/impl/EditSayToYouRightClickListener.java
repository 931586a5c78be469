/*
 * Debounced click listener holding the binder and the target activity; every click the base class
 * accepts goes to onViewCLick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSayToYouRightClickListener extends DebouncingOnClickListener {
    final EditSayToYouActivity$$ViewBinder binder;
    final EditSayToYouActivity target;

    EditSayToYouRightClickListener(EditSayToYouActivity$$ViewBinder binder, EditSayToYouActivity activity) {
        this.binder = binder;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on as it came, so one handler can serve both buttons.
        this.target.onViewCLick(view);
    }
}
