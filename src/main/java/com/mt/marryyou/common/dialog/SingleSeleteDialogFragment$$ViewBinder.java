/*
 * Wires SingleSeleteDialogFragment's two list views for ButterKnife. bind finds lv_start and
 * lv_end by id and fails if either is missing from the layout; unbind clears both fields. No click
 * listeners are set here.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.marryyou.R;

public class SingleSeleteDialogFragment$$ViewBinder<T extends SingleSeleteDialogFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_start, "field 'lv_start'");
        target.lv_start = finder.castView(view, R.id.lv_start, "field 'lv_start'");
        view = finder.findRequiredView(source, R.id.lv_end, "field 'lv_end'");
        target.lv_end = finder.castView(view, R.id.lv_end, "field 'lv_end'");
    }

    @Override public void unbind(T target) {
        target.lv_start = null;
        target.lv_end = null;
    }
}
