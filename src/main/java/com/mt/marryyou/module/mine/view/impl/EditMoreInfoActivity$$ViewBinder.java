/*
 * Connects an EditMoreInfoActivity to its layout. bind stores the counter label and the content
 * input in the target. It gives the right and left title views and the sample trigger click
 * listeners that the lookups label as onViewClick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class EditMoreInfoActivity$$ViewBinder<T extends EditMoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(
        new EditMoreInfoRightClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
        new EditMoreInfoLeftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sample_show, "method 'onViewClick'");
    view.setOnClickListener(
        new EditMoreInfoSampleClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears only the two field references; the three click listeners stay on their views.
    target.tv_count = null;
    target.et_content = null;
  }
}
