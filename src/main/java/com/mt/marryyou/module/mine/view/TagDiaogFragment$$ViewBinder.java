/*
 * Binds TagDiaogFragment's views from a layout source. Each id is looked up as required and cast
 * into the matching field. The close icon and commit button get click listeners that call
 * onViewClick, and unbind clears the four view fields.
 */
package com.mt.marryyou.module.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class TagDiaogFragment$$ViewBinder<T extends com.mt.marryyou.module.mine.view.TagDiaogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.iv_tag_del, "field 'iv_tag_del' and method 'onViewClick'");
    target.iv_tag_del = finder.castView(view, R.id.iv_tag_del, "field 'iv_tag_del'");
    view.setOnClickListener(new DelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_dots, "field 'rl_dots'");
    target.rl_dots = finder.castView(view, R.id.rl_dots, "field 'rl_dots'");
    view = finder.findRequiredView(source, R.id.tv_tag_type, "field 'tv_tag_type'");
    target.tv_tag_type = finder.castView(view, R.id.tv_tag_type, "field 'tv_tag_type'");
    // The commit button has no field, so it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    view.setOnClickListener(new CommitClickListener(this, target));
  }

  /**
   * Nulls the fields so the fragment no longer holds the old views.
   */
  @Override public void unbind(T target) {
    target.view_pager = null;
    target.iv_tag_del = null;
    target.rl_dots = null;
    target.tv_tag_type = null;
  }
}
