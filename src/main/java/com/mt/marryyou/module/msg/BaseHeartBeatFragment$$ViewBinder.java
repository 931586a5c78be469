/*
 * Binds the empty_view and errorView fields of a BaseHeartBeatFragment to views found by id, and
 * sets both back to null on unbind.
 */
package com.mt.marryyou.module.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class BaseHeartBeatFragment$$ViewBinder<T extends BaseHeartBeatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without one of these ids fails here at bind time
        // rather than later.
        target.empty_view = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
        target.errorView = finder.castView((View) finder.findRequiredView(source, R.id.errorView, "field 'errorView'"), R.id.errorView, "field 'errorView'");
    }

    @Override
    public void unbind(T target) {
        target.empty_view = null;
        target.errorView = null;
    }
}
