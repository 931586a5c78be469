/*
 * Adds click handling to LoginHuntFragment on top of the bindings its base binder makes. Five
 * required views each get their own listener object, built from this binder and the target: the
 * right and left text, the error view, the floating button and the op text. unbind only defers to
 * the base binder.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class LoginHuntFragment$$ViewBinder<T extends LoginHuntFragment>
        extends BaseHuntFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error that names onViewClick if the layout lacks the id,
        // so all five views must be in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
        (view).setOnClickListener(new LoginHuntClickListener(this, target));
        view = finder.findRequiredView(source, R.id.errorView, "method 'onViewClick'");
        (view).setOnClickListener(new LoginHuntClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.fab, "method 'onViewClick'");
        (view).setOnClickListener(new LoginHuntSecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        (view).setOnClickListener(new LoginHuntThirdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_op, "method 'onViewClick'");
        (view).setOnClickListener(new LoginHuntFourthClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
