/*
 * Binds the photo grid and the phone and content inputs of FeedbackActivity. It gives the
 * add-photo image, the submit view and the back view one click listener each, each built from this
 * binder and the target. unbind sets the three view fields to null.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every required lookup fails through the finder when its id is missing from the layout,
        // so the layout must contain all six ids.
        target.gv_photos = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photos, "field 'gv_photos'"), R.id.gv_photos, "field 'gv_photos'");
        target.et_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
        target.et_content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'et_content'"), R.id.et_content, "field 'et_content'");
        ((View) finder.findRequiredView(source, R.id.iv_feedback_photo, "method 'onViewClick'")).setOnClickListener(new FeedbackPhotoClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'")).setOnClickListener(new FeedbackRightClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'")).setOnClickListener(new FeedbackLeftClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.gv_photos = null;
        target.et_phone = null;
        target.et_content = null;
    }
}
