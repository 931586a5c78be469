/*
 * Routes a debounced click on its bound view to FindPwdActivity.onViewCLick, giving the activity
 * the clicked view so one shared handler can serve several bound controls.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPwdClickListenerE extends DebouncingOnClickListener {
    final FindPwdActivity$$ViewBinder binder;

    FindPwdClickListenerE(FindPwdActivity$$ViewBinder binder, FindPwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewCLick(view);
    }

    final FindPwdActivity activity;
}
