/*
 * Wires PrivateServiceActivity's views. bind stores the retry text and the fragment container. It
 * also gives the back and customer-service buttons separate listeners that both lead to
 * onViewClick. unbind clears only the two view fields.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class PrivateServiceActivity$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.PrivateServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_retry, "field 'tv_retry'");
    target.tv_retry = finder.castView(view, R.id.tv_retry, "field 'tv_retry'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
      new PrivateServiceActivityFirstClickListener(this, target)
    );
    // tv_right is looked up as required, so a layout without it fails binding.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(
      new PrivateServiceActivitySecondClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.tv_retry = null;
    target.fl_container = null;
  }
}
