/*
 * Binds et_about_me and gives the save view (tv_right) and the back view (tv_left) of
 * EditSayToYouActivity their own click listeners. unbind sets the field to null, so the activity
 * stops holding the view. The lookups fail through the finder if the layout lacks any of the three
 * ids.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.marryyou.R;

public class EditSayToYouActivity$$ViewBinder<T extends EditSayToYouActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.et_about_me = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_about_me, "field 'et_about_me'"), R.id.et_about_me, "field 'et_about_me'");
        ((View) finder.findRequiredView(source, R.id.tv_right, "method 'onViewCLick'")).setOnClickListener(new EditSayToYouRightClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewCLick'")).setOnClickListener(new EditSayToYouLeftClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.et_about_me = null;
    }
}
