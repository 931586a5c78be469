/*
 * Wires TimeFrameWheelViewDialog's views for ButterKnife. bind stores both wheel pickers and both
 * buttons on the dialog and sends clicks on tv_cancel and tv_confirm to onViewClick through
 * debouncing listeners. Each id must exist in the layout or findRequiredView fails. unbind nulls
 * all four fields.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class TimeFrameWheelViewDialog$$ViewBinder<T extends TimeFrameWheelViewDialog> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wheelView1, "field 'wheelView1'");
        target.wheelView1 = finder.castView(view, R.id.wheelView1, "field 'wheelView1'");
        view = finder.findRequiredView(source, R.id.wheelView2, "field 'wheelView2'");
        target.wheelView2 = finder.castView(view, R.id.wheelView2, "field 'wheelView2'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClick'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClick'");
        target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
        // Debouncing means a fast double tap on confirm calls onViewClick once, so the picker
        // result is posted once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Clears only the fields; the listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.wheelView1 = null;
        target.wheelView2 = null;
        target.tv_cancel = null;
        target.tv_confirm = null;
    }
}
