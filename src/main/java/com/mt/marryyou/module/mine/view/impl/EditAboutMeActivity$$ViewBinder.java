/*
 * Connects an EditAboutMeActivity to its layout. bind finds the text input and the counter label
 * and stores both in the target. It gives the right and left title views click listeners that the
 * lookups label as onViewCLick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class EditAboutMeActivity$$ViewBinder<T extends EditAboutMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_about_me, "field 'et_about_me'");
    target.et_about_me = finder.castView(view, R.id.et_about_me, "field 'et_about_me'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewCLick'");
    view.setOnClickListener(
        new EditAboutMeRightClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewCLick'");
    view.setOnClickListener(
        new EditAboutMeLeftClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the two field references are cleared; the click listeners stay on their views.
    target.et_about_me = null;
    target.tv_count = null;
  }
}
