/*
 * Wires the registration activity's views and click handling for ButterKnife. bind looks up each
 * required view in the source by resource id and stores six of them in the target's fields after
 * casting. It attaches listener objects to six more views, each built from this binder and the
 * target. The description strings for those six name onViewClick, matching the activity's @OnClick
 * list. unbind clears only the six stored view fields.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class BaseProfileAuthActivity$$ViewBinder<T extends com.mt.marryyou.module.register.view.impl.BaseProfileAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is either stored or given its
        // listener before the next lookup.
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // source, so a layout without one of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
        target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
        target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
        view = finder.findRequiredView(source, R.id.iv_sample_photo_2, "field 'iv_sample_photo_2'");
        target.iv_sample_photo_2 = finder.castView(view, R.id.iv_sample_photo_2, "field 'iv_sample_photo_2'");
        view = finder.findRequiredView(source, R.id.tv_photo_tip, "field 'tv_photo_tip'");
        target.tv_photo_tip = finder.castView(view, R.id.tv_photo_tip, "field 'tv_photo_tip'");
        view = finder.findRequiredView(source, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
        target.tv_plan_marry_time = finder.castView(view, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
        view = finder.findRequiredView(source, R.id.tv_annual_income, "field 'tv_annual_income'");
        target.tv_annual_income = finder.castView(view, R.id.tv_annual_income, "field 'tv_annual_income'");
        // These six ids get listeners only and no field, so the activity never holds references to
        // these rows.
        view = finder.findRequiredView(source, R.id.rl_annual_income, "method 'onViewClick'");
        view.setOnClickListener(new BaseProfileViewClick1(this, target));
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
        view.setOnClickListener(new BaseProfileViewClick2(this, target));
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        view.setOnClickListener(new BaseProfileViewClick3(this, target));
        view = finder.findRequiredView(source, R.id.rl_nickname, "method 'onViewClick'");
        view.setOnClickListener(new BaseProfileViewClick4(this, target));
        view = finder.findRequiredView(source, R.id.rl_gender, "method 'onViewClick'");
        view.setOnClickListener(new BaseProfileViewClick5(this, target));
        view = finder.findRequiredView(source, R.id.rl_plan_marry_time, "method 'onViewClick'");
        view.setOnClickListener(new BaseProfileViewClick6(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields assigned in bind are cleared; the click listeners set there are left on
        // their views.
        target.et_nickname = null;
        target.tv_gender = null;
        target.iv_sample_photo_2 = null;
        target.tv_photo_tip = null;
        target.tv_plan_marry_time = null;
        target.tv_annual_income = null;
    }
}
