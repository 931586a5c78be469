/*
 * Binds AgeRangeDialogFragment's views for ButterKnife. tv_clear is stored in the target's field
 * and gets a click listener, while tv_cancel and tv_confirm only get listeners. unbind clears the
 * one stored field.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class AgeRangeDialogFragment$$ViewBinder<T extends AgeRangeDialogFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message when the id is missing, so
        // all three ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClick'");
        target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
        view.setOnClickListener(new AgeRangeDialogClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'")).setOnClickListener(new AgeRangeDialogSecondClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'")).setOnClickListener(new AgeRangeDialogThirdClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tv_clear = null;
    }
}
