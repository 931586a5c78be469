/*
 * Binds H5Activity's tv_right view, which must exist in the source, to an H5ClickListener built
 * from this binder and the target; unbind has no stored fields to clear.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class H5Activity$$ViewBinder<T extends H5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(new H5ClickListener(this,target));
  }

  @Override public void unbind(T target) {
  }
}
