/*
 * Binds the required-profile screen's views to the activity's fields and attaches its click
 * listeners. bind looks up each id in source, casts it into the matching field of target, and sets
 * a listener on seven clickable ids. unbind nulls the same eleven fields. ButterKnife's
 * findRequiredView throws when an id is missing, so the layout must contain every id listed here.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class RequiredPersonalInfoActivity$$ViewBinder<T extends RequiredPersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                // One local is reused for every lookup. The description strings are passed only to
                // build the error message for a missing or wrongly typed view.
                View view;
                view = finder.findRequiredView(source, R.id.et_about_me, "field 'etAboutMe'");
                target.etAboutMe = finder.castView(view, R.id.et_about_me, "field 'etAboutMe'");
                view = finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'");
                target.tv_high = finder.castView(view, R.id.tv_high, "field 'tv_high'");
                // iv_cover is both a stored field and a click source, so a single lookup serves
                // both the cast and the listener.
                view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClick'");
                target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
                ((View) view).setOnClickListener(new RequiredInfoViewClick1(this, target));
                view = finder.findRequiredView(source, R.id.tv_annual_income, "field 'tv_annual_income'");
                target.tv_annual_income = finder.castView(view, R.id.tv_annual_income, "field 'tv_annual_income'");
                view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
                target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
                view = finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'");
                target.tv_abode = finder.castView(view, R.id.tv_abode, "field 'tv_abode'");
                view = finder.findRequiredView(source, R.id.tv_abode_conent, "field 'tv_abode_conent'");
                target.tv_abode_conent = finder.castView(view, R.id.tv_abode_conent, "field 'tv_abode_conent'");
                view = finder.findRequiredView(source, R.id.tv_high_content, "field 'tv_high_content'");
                target.tv_high_content = finder.castView(view, R.id.tv_high_content, "field 'tv_high_content'");
                view = finder.findRequiredView(source, R.id.tv_birthday_content, "field 'tv_birthday_content'");
                target.tv_birthday_content = finder.castView(view, R.id.tv_birthday_content, "field 'tv_birthday_content'");
                // The ll_avatar_tip id fills the tv_avatar_tip field, which is a LinearLayout.
                // castView's generic return type adapts to it.
                view = finder.findRequiredView(source, R.id.ll_avatar_tip, "field 'tv_avatar_tip'");
                target.tv_avatar_tip = finder.castView(view, R.id.ll_avatar_tip, "field 'tv_avatar_tip'");
                view = finder.findRequiredView(source, R.id.tv_annual_income_content, "field 'tv_annual_income_content'");
                target.tv_annual_income_content = finder.castView(view, R.id.tv_annual_income_content, "field 'tv_annual_income_content'");
                // tv_right and the ids after it get only a listener and no field, so the view is
                // looked up but never stored.
                view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
                view.setOnClickListener(new RequiredInfoViewClick2(this, target));
                view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
                view.setOnClickListener(new RequiredInfoViewClick3(this, target));
                view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onViewClick'");
                view.setOnClickListener(new RequiredInfoViewClick4(this, target));
                view = finder.findRequiredView(source, R.id.rl_high, "method 'onViewClick'");
                view.setOnClickListener(new RequiredInfoViewClick5(this, target));
                view = finder.findRequiredView(source, R.id.rl_abode, "method 'onViewClick'");
                view.setOnClickListener(new RequiredInfoViewClick6(this, target));
                view = finder.findRequiredView(source, R.id.rl_annual_income, "method 'onViewClick'");
                view.setOnClickListener(new RequiredInfoViewClick7(this, target));
        }

        @Override
        public void unbind(T target) {
                // Only fields are cleared here. The listeners set in bind stay on the views.
                target.etAboutMe = null;
                target.tv_high = null;
                target.iv_cover = null;
                target.tv_annual_income = null;
                target.tv_birthday = null;
                target.tv_abode = null;
                target.tv_abode_conent = null;
                target.tv_high_content = null;
                target.tv_birthday_content = null;
                target.tv_avatar_tip = null;
                target.tv_annual_income_content = null;
        }
}
