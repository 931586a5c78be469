/*
 * Connects AssetAuthActivity to its layout. bind looks up each required view by id in the source,
 * stores it in the matching package-visible field on the target, and attaches click listeners to
 * the five clickable views. unbind clears the seven view fields so the target stops holding them,
 * which means bind must run before any of those fields are read.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Each listener is built with this binder and the target, and a new listener instance goes to each
 * clickable view.
 */
public class AssetAuthActivity$$ViewBinder<T extends AssetAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each step finds a view, then stores it in a field, attaches a
        // listener, or does both.
        View view;
        // findRequiredView fails with an error that quotes the given description when the id is
        // absent from the source, so every id below must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
        view = finder.findRequiredView(source, R.id.tv_house_location, "field 'tv_house_location' and method 'onViewClick'");
        target.tv_house_location = finder.castView(view, R.id.tv_house_location, "field 'tv_house_location'");
        view.setOnClickListener(new AssetAuthClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'onViewClick'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view.setOnClickListener(new AssetAuthNumClickListener(this, target));
        view = finder.findRequiredView(source, R.id.et_disc, "field 'et_disc'");
        target.et_disc = finder.castView(view, R.id.et_disc, "field 'et_disc'");
        view = finder.findRequiredView(source, R.id.tv_auth_type_subtitles, "field 'tv_auth_type_subtitles'");
        target.tv_auth_type_subtitles = finder.castView(view, R.id.tv_auth_type_subtitles, "field 'tv_auth_type_subtitles'");
        view = finder.findRequiredView(source, R.id.tv_auth_type, "field 'tv_auth_type'");
        target.tv_auth_type = finder.castView(view, R.id.tv_auth_type, "field 'tv_auth_type'");
        view = finder.findRequiredView(source, R.id.tv_state_tip, "field 'tv_state_tip'");
        target.tv_state_tip = finder.castView(view, R.id.tv_state_tip, "field 'tv_state_tip'");
        // rl_state, tv_right and tv_left are stored in no field; they only receive a listener.
        view = finder.findRequiredView(source, R.id.rl_state, "method 'onViewClick'");
        view.setOnClickListener(new AssetAuthStateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
        view.setOnClickListener(new AssetAuthSubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        view.setOnClickListener(new AssetAuthBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay attached to their
        // views.
        target.tv_state = null;
        target.tv_house_location = null;
        target.tv_num = null;
        target.et_disc = null;
        target.tv_auth_type_subtitles = null;
        target.tv_auth_type = null;
        target.tv_state_tip = null;
    }
}
