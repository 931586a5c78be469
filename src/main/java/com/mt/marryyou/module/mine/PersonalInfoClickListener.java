/*
 * Forwards clicks on the views wired up by ButterKnife's generated PersonalInfoFragment binder to
 * the fragment's onViewClick.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoClickListener extends DebouncingOnClickListener {
    final PersonalInfoFragment$$ViewBinder binder;
    final PersonalInfoFragment fragment;

    PersonalInfoClickListener(PersonalInfoFragment$$ViewBinder personalInfoFragment_ViewBinder, PersonalInfoFragment personalInfoFragment) {
        binder = personalInfoFragment_ViewBinder;
        fragment = personalInfoFragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks that pass its debounce, so rapid
     * repeat taps inside its window are dropped.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
