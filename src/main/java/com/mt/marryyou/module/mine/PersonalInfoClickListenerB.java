/*
 * Click listener that hands each click let through by Butter Knife's debouncing base class to
 * PersonalInfoFragment.onViewClick.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoClickListenerB extends DebouncingOnClickListener {
    final PersonalInfoFragment$$ViewBinder imgTag;
    final PersonalInfoFragment target;

    PersonalInfoClickListenerB(PersonalInfoFragment$$ViewBinder personalInfofragment$$viewbinder, PersonalInfoFragment personalInfofragment) {
        this.imgTag = personalInfofragment$$viewbinder;
        this.target = personalInfofragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClick(view);
    }
}
