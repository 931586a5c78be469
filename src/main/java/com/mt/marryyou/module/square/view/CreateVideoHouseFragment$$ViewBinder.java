/*
 * Connects CreateVideoHouseFragment to its layout: two views are looked up and stored in the
 * fragment's fields, and three clickable views get listeners tied to the same fragment. The ids
 * here must match the @Bind and @OnClick ids in the fragment.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Binds the name field and the fit time label; back, the fit time row and the create button go to
 * onViewClick.
 */
public class CreateVideoHouseFragment$$ViewBinder<T extends CreateVideoHouseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the layout, so a renamed view fails
        // at binding time rather than on first use.
        view = finder.findRequiredView(source, R.id.et_house_name, "field 'et_house_name'");
        target.et_house_name = finder.castView(view, R.id.et_house_name, "field 'et_house_name'");
        view = finder.findRequiredView(source, R.id.tv_fit_time, "field 'tv_fit_time'");
        target.tv_fit_time = finder.castView(view, R.id.tv_fit_time, "field 'tv_fit_time'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        view.setOnClickListener(new CreateHouseClickListenerOne(this, target));
        view = finder.findRequiredView(source, R.id.rl_fit_time, "method 'onViewClick'");
        view.setOnClickListener(new CreateHouseClickListenerTwo(this, target));
        view = finder.findRequiredView(source, R.id.tv_create, "method 'onViewClick'");
        view.setOnClickListener(new CreateHouseClickListenerThree(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the click listeners stay on their views.
        target.et_house_name = null;
        target.tv_fit_time = null;
    }
}
