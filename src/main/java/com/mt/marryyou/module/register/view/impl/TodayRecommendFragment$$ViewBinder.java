/*
 * Binds TodayRecommendFragment's fields to views found in its layout and attaches the fragment's
 * two click listeners; unbind clears the same fields. Every lookup is required, so bind fails if
 * the layout lacks any of these ids, and the quoted field description goes into the error message.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class TodayRecommendFragment$$ViewBinder<T extends TodayRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rlv = finder.castView((View) finder.findRequiredView(source, R.id.rlv, "field 'rlv'"), R.id.rlv, "field 'rlv'");
    target.layer = finder.findRequiredView(source, R.id.layer, "field 'layer'");
    target.tv_recommed_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommed_count, "field 'tv_recommed_count'"), R.id.tv_recommed_count, "field 'tv_recommed_count'");
    target.pull_indicator = finder.castView((View) finder.findRequiredView(source, R.id.pull_indicator, "field 'pull_indicator'"), R.id.pull_indicator, "field 'pull_indicator'");
    target.readCount = finder.castView((View) finder.findRequiredView(source, R.id.readCount, "field 'readCount'"), R.id.readCount, "field 'readCount'");
    // The field tvTotalCount is looked up under the id pull_channel_name, not under an id matching
    // its name.
    target.tvTotalCount = finder.castView((View) finder.findRequiredView(source, R.id.pull_channel_name, "field 'tvTotalCount'"), R.id.pull_channel_name, "field 'tvTotalCount'");
    target.ll_recommend_tip = finder.castView((View) finder.findRequiredView(source, R.id.ll_recommend_tip, "field 'll_recommend_tip'"), R.id.ll_recommend_tip, "field 'll_recommend_tip'");
    target.bg = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    // The request view is both stored in a field and given a listener, so the local variable is
    // kept and then reused for the next lookup.
    view = finder.findRequiredView(source, R.id.tv_request_recommend, "field 'tv_request_recommend' and method 'onViewClick'");
    target.tv_request_recommend = finder.castView(view, R.id.tv_request_recommend, "field 'tv_request_recommend'");
    view.setOnClickListener(new TodayRecommendRequestClickListener(this, target));
    // back_to_b gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_to_b, "method 'onViewClick'");
    view.setOnClickListener(new TodayRecommendBackClickListener(this, target));
  }

  /**
   * Only fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rlv = null;
    target.layer = null;
    target.tv_recommed_count = null;
    target.pull_indicator = null;
    target.readCount = null;
    target.tvTotalCount = null;
    target.ll_recommend_tip = null;
    target.bg = null;
    target.tv_request_recommend = null;
  }
}
