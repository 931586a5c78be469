/*
 * Binds UploadPhotosActivity's text field and counter label by id, and puts debounced click
 * listeners on tv_left and tv_right that both forward to onViewClick. unbind nulls the two fields
 * but leaves the listeners in place.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.marryyou.R;

public class UploadPhotosActivity$$ViewBinder<T extends UploadPhotosActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( final butterknife.ButterKnife.Finder finder , final T target , Object source)
    {

        // Both lookups fail with the field named if the layout lacks the id or the view has a
        // different type.
        target.et_content = finder.castView((android.view.View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'") , R.id.et_content , "field 'et_content'");
        target.tv_count = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'") , R.id.tv_count , "field 'tv_count'");

         ((android.view.View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
             @Override
             public void doClick(android.view.View view) {
                 // onViewClick tells the two controls apart by view id.
                 target.onViewClick(view);
             }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind( T target )
    {
        target.et_content = null;
        target.tv_count = null;
    }
}
