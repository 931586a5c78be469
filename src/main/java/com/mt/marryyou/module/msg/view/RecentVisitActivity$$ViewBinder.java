/*
 * ButterKnife binder that gives only tv_left a RecentVisitClickListener; bind fails when that id
 * is missing, and unbind clears nothing because no fields are bound.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Sends the back button's click to onViewClick.
 */
public class RecentVisitActivity$$ViewBinder<T extends com.mt.marryyou.module.msg.view.RecentVisitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new RecentVisitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
