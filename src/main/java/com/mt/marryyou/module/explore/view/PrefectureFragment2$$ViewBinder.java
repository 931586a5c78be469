/*
 * Wires PrefectureFragment2's view fields and click handlers to its inflated layout. bind looks up
 * each id under source, casts the view to the field's type and stores it on the fragment. It
 * attaches forwarding listeners to three views so that their clicks reach onViewClick. unbind
 * clears the same fields so the fragment no longer holds views after teardown; the click listeners
 * stay on the views themselves.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class PrefectureFragment2$$ViewBinder<T extends PrefectureFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing under source, and the quoted text names the field
   * in that error. A layout that drops one of these ids therefore fails here and not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'");
    target.tv_high = finder.castView(view, R.id.tv_high, "field 'tv_high'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tv_constellation'");
    target.tv_constellation = finder.castView(view, R.id.tv_constellation, "field 'tv_constellation'");
    view = finder.findRequiredView(source, R.id.tv_annual_income, "field 'tv_annual_income'");
    target.tv_annual_income = finder.castView(view, R.id.tv_annual_income, "field 'tv_annual_income'");
    view = finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'");
    target.tv_abode = finder.castView(view, R.id.tv_abode, "field 'tv_abode'");
    view = finder.findRequiredView(source, R.id.tv_name_age, "field 'tv_name_age'");
    target.tv_name_age = finder.castView(view, R.id.tv_name_age, "field 'tv_name_age'");
    view = finder.findRequiredView(source, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
    target.tv_plan_marry_time = finder.castView(view, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
    // The layout id ll_detail_panel fills the field named ll_content, so renaming either one means
    // changing both.
    view = finder.findRequiredView(source, R.id.ll_detail_panel, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_detail_panel, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'll_bottom_layout'");
    target.ll_bottom_layout = finder.castView(view, R.id.ll_bottom_layout, "field 'll_bottom_layout'");
    // iv_hi is declared as a plain View, so it is stored without a cast before its listener is
    // added.
    view = finder.findRequiredView(source, R.id.iv_hi, "field 'iv_hi' and method 'onViewClick'");
    target.iv_hi = view;
    view.setOnClickListener(new PrefectureHiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.prefecture_tip_layout, "field 'prefecture_tip_layout'");
    target.prefecture_tip_layout = finder.castView(view, R.id.prefecture_tip_layout, "field 'prefecture_tip_layout'");
    view = finder.findRequiredView(source, R.id.tv_desc_detail, "field 'tv_desc_detail' and method 'onViewClick'");
    target.tv_desc_detail = finder.castView(view, R.id.tv_desc_detail, "field 'tv_desc_detail'");
    view.setOnClickListener(new PrefectureDescClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    target.fancyCoverFlow = finder.castView(view, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    view = finder.findRequiredView(source, R.id.iv_animated, "field 'iv_animated'");
    target.iv_animated = finder.castView(view, R.id.iv_animated, "field 'iv_animated'");
    // iv_back gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new PrefectureBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.tv_high = null;
    target.tv_constellation = null;
    target.tv_annual_income = null;
    target.tv_abode = null;
    target.tv_name_age = null;
    target.tv_plan_marry_time = null;
    target.ll_content = null;
    target.ll_bottom_layout = null;
    target.iv_hi = null;
    target.prefecture_tip_layout = null;
    target.tv_desc_detail = null;
    target.fancyCoverFlow = null;
    target.iv_animated = null;
  }
}
