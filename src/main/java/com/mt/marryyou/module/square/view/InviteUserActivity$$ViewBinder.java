/*
 * ButterKnife view binder for InviteUserActivity: bind stores the required list view in the
 * activity's lv field and then sets a separate listener object, built from this binder and the
 * target, on each of the left, right and confirm views. The confirm view gets
 * InviteUserClickListener, which forwards clicks to onViewClick. unbind clears the list field.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class InviteUserActivity$$ViewBinder<T extends InviteUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView converts the found View to the field's type.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new InviteUserClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(new InviteUserSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view.setOnClickListener(new InviteUserClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // lv is the only bound field, so it is the only one cleared; the click listeners stay set on
    // their views.
    target.lv = null;
  }
}
