/*
 * Binds IdAuthInRegisterActivity to its layout for Butter Knife. bind looks up four required views
 * and stores them in the activity's fields. It then attaches click listeners to three more views,
 * all of which call the activity's onViewClick. unbind clears the stored fields.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

// Generated code from Butter Knife. Do not modify!
public class IdAuthInRegisterActivity$$ViewBinder<T extends IdAuthInRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout without any of these ids stops binding.
    target.title_bar = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.tv_sample_tip1 = finder.castView(finder.findRequiredView(source, R.id.tv_sample_tip1, "field 'tv_sample_tip1'"), R.id.tv_sample_tip1, "field 'tv_sample_tip1'");
    target.tv_sample_tip2 = finder.castView(finder.findRequiredView(source, R.id.tv_sample_tip2, "field 'tv_sample_tip2'"), R.id.tv_sample_tip2, "field 'tv_sample_tip2'");
    target.tv_why_id_auth = finder.castView(finder.findRequiredView(source, R.id.tv_why_id_auth, "field 'tv_why_id_auth'"), R.id.tv_why_id_auth, "field 'tv_why_id_auth'");
    // The three click targets share one handler that tells them apart by view id, and each
    // listener is debounced so a rapid second tap is dropped.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are nulled here, and the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.title_bar = null;
    target.tv_sample_tip1 = null;
    target.tv_sample_tip2 = null;
    target.tv_why_id_auth = null;
  }
}
