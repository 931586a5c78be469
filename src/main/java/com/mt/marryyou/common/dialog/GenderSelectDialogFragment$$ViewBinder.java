/*
 * Attaches ButterKnife click listeners to the tv_female and tv_male views of
 * GenderSelectDialogFragment. No fields are bound.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class GenderSelectDialogFragment$$ViewBinder<T extends GenderSelectDialogFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.tv_female, "method 'onViewClick'")).setOnClickListener(new GenderSelectFirstClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_male, "method 'onViewClick'")).setOnClickListener(new GenderSelectSecondClickListener(this, target));
    }

    /**
     * Empty because bind stores no views in the target.
     */
    @Override
    public void unbind(T target) {
    }
}
