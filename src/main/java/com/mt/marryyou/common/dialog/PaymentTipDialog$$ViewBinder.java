/*
 * Wires PaymentTipDialog's views for ButterKnife. bind finds each required view in the source by
 * id and stores title, content and iv_cancel on the dialog. It sends clicks on content, iv_cancel,
 * tv_detail and ll_container to onViewClick. unbind clears only the three stored fields, because
 * tv_detail and ll_container get a click listener but no field.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class PaymentTipDialog$$ViewBinder<T extends PaymentTipDialog> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the inflated layout and puts the
        // quoted description in its message, so each of these ids must exist in the dialog layout.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content, "field 'content' and method 'onViewClick'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onViewClick'");
        target.iv_cancel = finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_detail, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_container, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.content = null;
        target.iv_cancel = null;
    }
}
