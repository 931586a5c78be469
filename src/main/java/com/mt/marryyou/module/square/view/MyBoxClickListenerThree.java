/*
 * Forwarding only: after DebouncingOnClickListener filters repeat taps, doClick calls
 * MyBoxActivity.onViewClick with the tapped view.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyBoxClickListenerThree extends DebouncingOnClickListener {
    final MyBoxActivity$$ViewBinder binder;
    final MyBoxActivity activity;

    MyBoxClickListenerThree(MyBoxActivity$$ViewBinder binder, MyBoxActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onViewClick(p0);
    }
}
