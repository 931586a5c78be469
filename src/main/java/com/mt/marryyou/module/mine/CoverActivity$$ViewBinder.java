/*
 * Connects CoverActivity's views to its fields and click handling. Each view is looked up by id as
 * a required view. Four are cast and stored on the target, and four get their own listener object
 * built from this binder and the target. The back icon gets only a listener, and the top bar only
 * a field.
 */
package com.mt.marryyou.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class CoverActivity$$ViewBinder<T extends CoverActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text names the field and method this view is bound to, so a missing view
        // can be reported clearly.
        view = finder.findRequiredView(source, R.id.tv_change_cover, "field 'tv_change_cover' and method 'onViewClick'");
        target.tv_change_cover = finder.castView(view, R.id.tv_change_cover, "field 'tv_change_cover'");
        view.setOnClickListener(new CoverChangeClickListener(this,target));

        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClick'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        view.setOnClickListener(new CoverSaveClickListener(this,target));

        view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClick'");
        target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
        view.setOnClickListener(new CoverImageClickListener(this,target));

        view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'rl_top_bar'");
        target.rl_top_bar = finder.castView(view, R.id.rl_top_bar, "field 'rl_top_bar'");

        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view.setOnClickListener(new CoverBackClickListener(this,target));
    }

    /**
     * Clears only the four stored fields; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tv_change_cover = null;
        target.tv_save = null;
        target.iv_cover = null;
        target.rl_top_bar = null;
    }
}
