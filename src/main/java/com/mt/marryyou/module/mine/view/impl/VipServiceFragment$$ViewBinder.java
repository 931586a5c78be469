/*
 * Connects VipServiceFragment to its layout. bind looks up each view by id, casts it and stores it
 * in the matching fragment field, then attaches a click listener to the buy-U button. unbind
 * clears the stored view fields so the fragment stops holding those views. bind must run before
 * any code that reads these fields.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class VipServiceFragment$$ViewBinder<T extends VipServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the quoted
        // description names the field in the error. castView then converts the view to the field's
        // declared type, such as GridView here.
        view = finder.findRequiredView(source, R.id.gv_vip, "field 'gv_vip'");
        target.gv_vip = finder.castView(view, R.id.gv_vip, "field 'gv_vip'");
        view = finder.findRequiredView(source, R.id.tv_vip_remain_time, "field 'tv_vip_remain_time'");
        target.tv_vip_remain_time = finder.castView(view, R.id.tv_vip_remain_time, "field 'tv_vip_remain_time'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
        view = finder.findRequiredView(source, R.id.lv_vip_introduce, "field 'lv_vip_introduce'");
        target.lv_vip_introduce = finder.castView(view, R.id.lv_vip_introduce, "field 'lv_vip_introduce'");
        view = finder.findRequiredView(source, R.id.tv_balance_u, "field 'tv_balance_u'");
        target.tv_balance_u = finder.castView(view, R.id.tv_balance_u, "field 'tv_balance_u'");
        view = finder.findRequiredView(source, R.id.tv_first_tip, "field 'tv_first_tip'");
        target.tv_first_tip = finder.castView(view, R.id.tv_first_tip, "field 'tv_first_tip'");
        // The buy button is only looked up to attach a listener and is stored in no field. Its
        // description names onViewClick as the handler this binding serves.
        view = finder.findRequiredView(source, R.id.tv_buy_u, "method 'onViewClick'");
        view.setOnClickListener(new VipServiceFragmentClickListener(this, target));
    }

    /**
     * Only the six view fields are nulled here. The click listener on tv_buy_u stays attached to
     * its view.
     */
    @Override public void unbind(T target) {
        target.gv_vip = null;
        target.tv_vip_remain_time = null;
        target.ll_content = null;
        target.lv_vip_introduce = null;
        target.tv_balance_u = null;
        target.tv_first_tip = null;
    }
}
