/*
 * ButterKnife binder for the greeting editor: bind looks up the text field and both title-bar
 * views in source and gives each view a listener; unbind clears the one field reference.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Binds the greeting editor and sends both title-bar buttons to onViewClick.
 */
public class EditHelloActivity$$ViewBinder<T extends com.mt.marryyou.module.msg.view.EditHelloActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so the layout must hold et_hello, tv_left and
    // tv_right.
    view = finder.findRequiredView(source, R.id.et_hello, "field 'et_hello'");
    target.et_hello = finder.castView(view, R.id.et_hello, "field 'et_hello'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new EditHelloClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    // Both listeners get this binder and the same target, so both clicks land in the activity.
    view.setOnClickListener(new EditHelloOtherClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field is nulled; the click listeners stay on their views.
    target.et_hello = null;
  }
}
