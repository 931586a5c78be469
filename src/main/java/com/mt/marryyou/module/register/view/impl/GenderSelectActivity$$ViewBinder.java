/*
 * Binds the two gender radio buttons to their fields and gives the title's left button a click
 * listener built from this binder and the target. unbind clears only the two fields, since tv_left
 * is never stored.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class GenderSelectActivity$$ViewBinder<T extends GenderSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be in the layout, or findRequiredView fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.crib_woman, "field 'crib_woman'");
    target.crib_woman = finder.castView(view, R.id.crib_woman, "field 'crib_woman'");
    view = finder.findRequiredView(source, R.id.crib_man, "field 'crib_man'");
    target.crib_man = finder.castView(view, R.id.crib_man, "field 'crib_man'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
      new GenderSelectClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.crib_woman = null;
    target.crib_man = null;
  }
}
