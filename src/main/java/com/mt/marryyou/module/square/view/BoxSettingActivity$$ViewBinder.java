/*
 * bind resolves tv_name and tv_fit_time into the activity's fields, then gives back, save, the
 * fit-time row and extend a listener class each. unbind clears the two fields but leaves the
 * listeners on the views.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Binds the name field and the fit time label; back, save, the fit time row and extend go to
 * onViewClick.
 */
public class BoxSettingActivity$$ViewBinder<T extends BoxSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts to the field's type, EditText, so the layout's tv_name view must be an
        // EditText.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_fit_time, "field 'tv_fit_time'");
        target.tv_fit_time = finder.castView(view, R.id.tv_fit_time, "field 'tv_fit_time'");
        // The four clickable views get no fields; only their listeners hold the target.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        view.setOnClickListener(new BoxSettingClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
        view.setOnClickListener(new BoxSettingClickListenerTwo(this, target));
        view = finder.findRequiredView(source, R.id.rl_fit_time, "method 'onViewClick'");
        view.setOnClickListener(new BoxSettingClickListenerThree(this, target));
        view = finder.findRequiredView(source, R.id.tv_extend, "method 'onViewClick'");
        view.setOnClickListener(new BoxSettingClickListenerFour(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tv_name = null;
        target.tv_fit_time = null;
    }
}
