/*
 * Sends a click on the profile screen to BaseProfileAuthActivity.onViewClick, so this bound
 * control goes through the activity's one click method.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseProfileViewClick5 extends DebouncingOnClickListener {

    final BaseProfileAuthActivity$$ViewBinder binder;
    final BaseProfileAuthActivity target;

    BaseProfileViewClick5(BaseProfileAuthActivity$$ViewBinder binder, BaseProfileAuthActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        // Called only through the ButterKnife debouncing base, which drops repeated taps until it
        // re-enables itself.
        target.onViewClick(p);
    }
}
