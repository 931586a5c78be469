/*
 * Attaches a click listener, built from this binder and the target, to the back view tv_left of
 * EditOrLookCriteriaActivity; no fields are bound, so unbind has nothing to clear.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class EditOrLookCriteriaActivity$$ViewBinder<T extends EditOrLookCriteriaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'")).setOnClickListener(new EditOrLookCriteriaClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
