/*
 * Binds the visitor hunt screen. The base binder fills the shared fields first, then a click
 * listener is attached to each of the four ids that the fragment's onViewClick switches on. unbind
 * only delegates, because no fields are added here.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class VisitorHuntFragment$$ViewBinder<T extends VisitorHuntFragment> extends BaseHuntFragment$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        ((View) finder.findRequiredView(source, R.id.tv_right, "method \'onViewClick\'")).setOnClickListener(new VisitorHuntClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.errorView, "method \'onViewClick\'")).setOnClickListener(new VisitorHuntSecondClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_left, "method \'onViewClick\'")).setOnClickListener(new VisitorHuntThirdClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_op, "method \'onViewClick\'")).setOnClickListener(new VisitorHuntFourthClickListener(this, target));
    }

    /**
     * Nothing is cleared beyond the base fields, and the listeners stay on the views.
     */
    public void unbind(T target) {
        super.unbind(target);
    }
}
