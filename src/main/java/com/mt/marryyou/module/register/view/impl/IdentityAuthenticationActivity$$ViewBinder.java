/*
 * Binds the identity authentication screen's views to the activity and routes its button taps.
 * bind looks up five views by resource ID and stores them in the target's fields, casting them to
 * EditText or TextView. It then attaches click listeners to three buttons, and each listener
 * forwards to the same onViewClick method. unbind releases the five field references once the
 * activity no longer needs its views.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class IdentityAuthenticationActivity$$ViewBinder<T extends IdentityAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this ID, so a
        // missing view surfaces at bind time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
        // title_bar is declared as a plain View, so it is assigned directly without castView.
        target.title_bar = view;
        view = finder.findRequiredView(source, R.id.et_id_code, "field 'et_id_code'");
        target.et_id_code = finder.castView(view, R.id.et_id_code, "field 'et_id_code'");
        view = finder.findRequiredView(source, R.id.tv_sample_tip1, "field 'tv_sample_tip1'");
        target.tv_sample_tip1 = finder.castView(view, R.id.tv_sample_tip1, "field 'tv_sample_tip1'");
        view = finder.findRequiredView(source, R.id.tv_sample_tip2, "field 'tv_sample_tip2'");
        target.tv_sample_tip2 = finder.castView(view, R.id.tv_sample_tip2, "field 'tv_sample_tip2'");
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        // The debouncing listener ignores repeat taps that arrive before the current tap has been
        // handled, so onViewClick runs once per burst.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClick(v);
                    }
                });
        // tv_right gets its own listener instance, but it calls the same onViewClick, which tells
        // the buttons apart by view ID.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClick(v);
                    }
                });
        // tv_commit follows the same pattern, so all three buttons share one dispatch method.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClick(v);
                    }
                });
    }

    /**
     * Only the five field references are cleared; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.et_name = null;
        target.title_bar = null;
        target.et_id_code = null;
        target.tv_sample_tip1 = null;
        target.tv_sample_tip2 = null;
    }
}
