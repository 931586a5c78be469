/*
 * Binds BuyUActivity's left title view, which must exist in the source. Its click goes to a
 * BuyUClickListener that holds this binder and the target.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class BuyUActivity$$ViewBinder<T extends BuyUActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        view.setOnClickListener(new BuyUClickListener(this,target));
    }

    /**
     * Nothing needs clearing, because bind stores no view in a target field and only attaches a
     * listener.
     */
    @Override
    public void unbind(T target) {
    }
}
