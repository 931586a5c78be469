/*
 * Binds PaymentDialog's views for ButterKnife. iv_alipay, iv_weixinpay, ll_container and
 * tv_right_btn are stored in the target's fields and each gets its own click listener. gv_pkg,
 * tv_price and rl_wx are only stored. unbind nulls all seven fields so the fragment drops its view
 * references.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class PaymentDialog$$ViewBinder<T extends PaymentDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view is reused for each clickable id: it is found once, cast into the
        // field and then given its listener.
        view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay' and method 'onViewClick'");
        target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
        view.setOnClickListener(new PaymentFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_weixinpay, "field 'iv_weixinpay' and method 'onViewClick'");
        target.iv_weixinpay = finder.castView(view, R.id.iv_weixinpay, "field 'iv_weixinpay'");
        view.setOnClickListener(new PaymentSecondClickListener(this, target));
        // Field-only views are found and cast in one expression, and a missing id fails with the
        // description text.
        target.gv_pkg = finder.castView((View) finder.findRequiredView(source, R.id.gv_pkg, "field 'gv_pkg'"), R.id.gv_pkg, "field 'gv_pkg'");
        target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container' and method 'onViewClick'");
        target.ll_container = finder.castView(view, R.id.ll_container, "field 'll_container'");
        view.setOnClickListener(new PaymentThirdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'onViewClick'");
        target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
        view.setOnClickListener(new PaymentFourthClickListener(this, target));
        target.rl_wx = finder.castView((View) finder.findRequiredView(source, R.id.rl_wx, "field 'rl_wx'"), R.id.rl_wx, "field 'rl_wx'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, seven in all.
        target.iv_alipay = null;
        target.iv_weixinpay = null;
        target.gv_pkg = null;
        target.tv_price = null;
        target.ll_container = null;
        target.tv_right_btn = null;
        target.rl_wx = null;
    }
}
