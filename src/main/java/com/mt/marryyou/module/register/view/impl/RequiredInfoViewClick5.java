/*
 * Sends a click on the required-info screen to RequiredPersonalInfoActivity.onViewClick, passing
 * the clicked view on unchanged.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequiredInfoViewClick5 extends DebouncingOnClickListener {

    final RequiredPersonalInfoActivity$$ViewBinder binder;
    final RequiredPersonalInfoActivity target;

    RequiredInfoViewClick5(RequiredPersonalInfoActivity$$ViewBinder binder, RequiredPersonalInfoActivity target) {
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
