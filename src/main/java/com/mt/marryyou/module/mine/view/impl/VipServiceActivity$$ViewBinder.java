/*
 * Binds no fields. It only puts a debounced click listener on tv_left that forwards to
 * VipServiceActivity.onViewClick, so unbind has nothing to clear.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.marryyou.R;

public class VipServiceActivity$$ViewBinder<T extends VipServiceActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( final butterknife.ButterKnife.Finder finder , final T target , Object source)
    {


         ((android.view.View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
             @Override
             public void doClick(android.view.View view) {
                 target.onViewClick(view);
             }
        });
    }

    @Override
    public void unbind( T target )
    {
    }
}
