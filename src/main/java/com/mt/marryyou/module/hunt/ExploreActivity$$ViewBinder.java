/*
 * Wires ExploreActivity's tv_left to a click listener built from this binder and the target;
 * unbind releases nothing.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class ExploreActivity$$ViewBinder<T extends ExploreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks tv_left; the string names the method in
        // that error.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        view.setOnClickListener(new ExploreActivityClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
