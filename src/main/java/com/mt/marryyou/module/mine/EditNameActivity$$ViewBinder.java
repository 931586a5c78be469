/*
 * Finds the required EditText with id et and stores it in the target's et field; unbind sets that
 * field back to null.
 */
package com.mt.marryyou.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.marryyou.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et, "field 'et'");
        target.et = finder.castView(view, R.id.et, "field 'et'");
    }

    @Override
    public void unbind(T target) {
        target.et = null;
    }
}
