/*
 * Binds the views of the car and house asset verification screen to the activity's fields and
 * attaches its click listeners. bind must run before the activity reads the fields, and unbind
 * clears them again.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class AssetCarAuthActivity$$ViewBinder<T extends AssetCarAuthActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with its description string when the layout lacks the id, so a
        // layout missing any of these views fails at bind time.
        target.tv_state = finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'");
        target.tv_state_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_state_tip, "field 'tv_state_tip'"), R.id.tv_state_tip, "field 'tv_state_tip'");
        View view;
        // tv_num is looked up once but used twice: as a field and as a click target whose listener
        // gets both this binder and the target.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onViewClick'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view.setOnClickListener(new AssetCarAuthNumClickListener(this, target));
        target.et_disc = finder.castView((View) finder.findRequiredView(source, R.id.et_disc, "field 'et_disc'"), R.id.et_disc, "field 'et_disc'");
        target.tv_car_brand = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand'"), R.id.tv_car_brand, "field 'tv_car_brand'");
        target.tv_auth_type_subtitles = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_type_subtitles, "field 'tv_auth_type_subtitles'"), R.id.tv_auth_type_subtitles, "field 'tv_auth_type_subtitles'");
        target.tv_auth_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_type, "field 'tv_auth_type'"), R.id.tv_auth_type, "field 'tv_auth_type'");
                ((View) finder.findRequiredView(source, R.id.rl_state, "method 'onViewClick'"))
                .setOnClickListener(new AssetCarAuthStateClickListener(this, target));
                ((View) finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'"))
                .setOnClickListener(new AssetCarAuthRightClickListener(this, target));
                ((View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'"))
                .setOnClickListener(new AssetCarAuthLeftClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; each assignment made in bind has a matching null here.
        target.tv_state = null;
        target.tv_state_tip = null;
        target.tv_num = null;
        target.et_disc = null;
        target.tv_car_brand = null;
        target.tv_auth_type_subtitles = null;
        target.tv_auth_type = null;
    }
}
