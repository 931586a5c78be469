/*
 * Wires the views of PrefectureFragment's layout into the fragment's fields and click handlers,
 * and clears those fields again. bind looks up each view by id with findRequiredView on the given
 * source, casts it to the field's type with castView where needed, and stores it on the target.
 * Three views, iv_hi, tv_desc_detail and iv_back, also get click listeners built from this binder
 * and the target. unbind nulls the same fourteen fields that bind assigned.
 */
package com.mt.marryyou.module.explore.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Generic in T so one binder serves PrefectureFragment and any subclass of it; the fields it
 * writes carry no private modifier on the fragment, which is why this class sits in the same
 * package.
 */
public class PrefectureFragment$$ViewBinder<T extends PrefectureFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // Holds a looked-up view across two steps where it is needed both for a field and as the
        // target of setOnClickListener.
        View view;
        // A view missing from the layout makes findRequiredView fail, and the description string
        // names the field in that error.
        target.tv_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
        target.tv_high = finder.castView((View) finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'"), R.id.tv_high, "field 'tv_high'");
        target.tv_constellation = finder.castView((View) finder.findRequiredView(source, R.id.tv_constellation, "field 'tv_constellation'"), R.id.tv_constellation, "field 'tv_constellation'");
        target.tv_annual_income = finder.castView((View) finder.findRequiredView(source, R.id.tv_annual_income, "field 'tv_annual_income'"), R.id.tv_annual_income, "field 'tv_annual_income'");
        target.tv_abode = finder.castView((View) finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'"), R.id.tv_abode, "field 'tv_abode'");
        target.tv_name_age = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_age, "field 'tv_name_age'"), R.id.tv_name_age, "field 'tv_name_age'");
        target.tv_plan_marry_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'"), R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
        // The field ll_content is filled from the layout id ll_detail_panel, so the id and the
        // field name differ; the description keeps the field name.
        target.ll_content = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail_panel, "field 'll_content'"), R.id.ll_detail_panel, "field 'll_content'");
        target.ll_bottom_layout = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'll_bottom_layout'"), R.id.ll_bottom_layout, "field 'll_bottom_layout'");
        // iv_hi is declared as a plain View on the fragment, so the found view is stored without
        // castView.
        view = (View) finder.findRequiredView(source, R.id.iv_hi, "field 'iv_hi' and method 'onViewClick'");
        target.iv_hi = view;
        view.setOnClickListener(new PrefectureClickListener(this, target));
        target.prefecture_tip_layout = finder.castView((View) finder.findRequiredView(source, R.id.prefecture_tip_layout, "field 'prefecture_tip_layout'"), R.id.prefecture_tip_layout, "field 'prefecture_tip_layout'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc_detail, "field 'tv_desc_detail' and method 'onViewClick'");
        target.tv_desc_detail = finder.castView(view, R.id.tv_desc_detail, "field 'tv_desc_detail'");
        view.setOnClickListener(new PrefectureBinderClickListener(this, target));
        target.fancyCoverFlow = finder.castView((View) finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'"), R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
        target.iv_animated = finder.castView((View) finder.findRequiredView(source, R.id.iv_animated, "field 'iv_animated'"), R.id.iv_animated, "field 'iv_animated'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'")).setOnClickListener(new PrefectureViewClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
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
