/*
 * Forwards clicks wired by HeartBeatActivity$$ViewBinder to the activity's onViewClick, with
 * DebouncingOnClickListener deciding when doClick runs.
 */
package com.mt.marryyou.module.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartBeatActivityClickListener extends DebouncingOnClickListener {
    final HeartBeatActivity$$ViewBinder binder;
    final HeartBeatActivity activity;

    HeartBeatActivityClickListener(HeartBeatActivity$$ViewBinder binder, HeartBeatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
