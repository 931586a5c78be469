/*
 * Connects a DegreeAuthActivity to its layout. bind looks up the college input and the two
 * title-bar views, and stores the input in the target field. It attaches click listeners that the
 * lookups label as onViewClick. unbind clears the stored field.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class DegreeAuthActivity$$ViewBinder<T extends DegreeAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_college, "field 'et_college'");
    target.et_college = finder.castView(view, R.id.et_college, "field 'et_college'");
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(
        new DegreeAuthRightClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
        new DegreeAuthLeftClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is cleared; the click listeners stay on their views.
    target.et_college = null;
  }
}
