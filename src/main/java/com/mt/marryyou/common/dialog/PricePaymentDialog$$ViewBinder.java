/*
 * Wires PricePaymentDialog's views for ButterKnife. bind looks up each required id in the source,
 * stores six views on the dialog, and sends clicks on both pay icons and both buttons to
 * onViewClick. gv_pkg, tv_price and rl_wx are only stored, while tv_left_btn gets a click listener
 * without a field. unbind nulls the six stored fields.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class PricePaymentDialog$$ViewBinder<T extends PricePaymentDialog> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted description when the id is missing from the
        // layout, so every id here must exist in the dialog's layout.
        view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'onViewClick'");
        target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
        // Debounced, so a rapid double tap on a pay icon calls onViewClick once and switches the
        // channel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_weixinpay, "field 'iv_weixinpay' and method 'onViewClick'");
        target.iv_weixinpay = finder.castView(view, R.id.iv_weixinpay, "field 'iv_weixinpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gv_pkg, "field 'gv_pkg'");
        target.gv_pkg = finder.castView(view, R.id.gv_pkg, "field 'gv_pkg'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClick'");
        target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wx, "field 'rl_wx'");
        target.rl_wx = finder.castView(view, R.id.rl_wx, "field 'rl_wx'");
        view = finder.findRequiredView(source, R.id.tv_left_btn, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Only the six fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.iv_alipay = null;
        target.iv_weixinpay = null;
        target.gv_pkg = null;
        target.tv_price = null;
        target.tv_right_btn = null;
        target.rl_wx = null;
    }
}
