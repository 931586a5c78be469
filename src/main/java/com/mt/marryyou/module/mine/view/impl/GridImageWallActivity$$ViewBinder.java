/*
 * Binds the pull-to-refresh grid gv_photos of GridImageWallActivity and fails through the finder
 * if the layout lacks it; unbind sets the field to null so the activity stops holding the view.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.marryyou.R;

public class GridImageWallActivity$$ViewBinder<T extends GridImageWallActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.gv_photos = (PullToRefreshGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photos, "field 'gv_photos'"), R.id.gv_photos, "field 'gv_photos'");
    }

    @Override
    public void unbind(T target) {
        target.gv_photos = null;
    }
}
