/*
 * Binds the views of a BaseHuntFragment. bind looks up each id in the source view and stores the
 * result in the matching field, and unbind clears those same fields. The two methods must name the
 * same eleven fields, or a view stays referenced after unbind.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class BaseHuntFragment$$ViewBinder<T extends com.mt.marryyou.module.main.view.impl.BaseHuntFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from the layout, and
   * castView fails the same way when the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    // empty_view and rl_tips are plain View fields, so these two are stored without a cast.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.iv_blur_bg, "field 'iv_blur_bg'");
    target.iv_blur_bg = finder.castView(view, R.id.iv_blur_bg, "field 'iv_blur_bg'");
    view = finder.findRequiredView(source, R.id.hunt_tip_layout, "field 'hunt_tip_layout'");
    target.hunt_tip_layout = finder.castView(view, R.id.hunt_tip_layout, "field 'hunt_tip_layout'");
    view = finder.findRequiredView(source, R.id.rl_tips, "field 'rl_tips'");
    target.rl_tips = view;
  }

  /**
   * Nulls every bound field so the fragment holds no views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.errorView = null;
    target.contentView = null;
    target.empty_view = null;
    target.tvTip = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.fab = null;
    target.iv_blur_bg = null;
    target.hunt_tip_layout = null;
    target.rl_tips = null;
  }
}
