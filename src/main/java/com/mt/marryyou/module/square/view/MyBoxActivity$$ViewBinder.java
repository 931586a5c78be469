/*
 * ButterKnife view binder for MyBoxActivity: bind looks up each required view by id, casts it into
 * the matching activity field, and sets click listeners on the delete-mode, back, settings and
 * invite views, each a separate listener object built from this binder and the target. unbind
 * nulls every field bind assigned, so the activity no longer refers to those views; the listeners
 * set on the views are left in place.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.marryyou.R;
import com.mt.marryyou.widget.WidthRatioFrameLayout;

public class MyBoxActivity$$ViewBinder<T extends MyBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every one of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_box_owner, "field 'tv_box_owner'");
    target.tv_box_owner = finder.castView(view, R.id.tv_box_owner, "field 'tv_box_owner'");
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment'");
    target.tv_appointment = finder.castView(view, R.id.tv_appointment, "field 'tv_appointment'");
    // iv_del_mode is both a bound field and a click target, so one lookup serves both: the field
    // is cast and stored first, and the listener is then set on the same view.
    view = finder.findRequiredView(source, R.id.iv_del_mode, "field 'iv_del_mode' and method 'onViewClick'");
    target.iv_del_mode = finder.castView(view, R.id.iv_del_mode, "field 'iv_del_mode'");
    view.setOnClickListener(new MyBoxClickListenerOne(this, target));
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ll_op, "field 'll_op'");
    target.ll_op = finder.castView(view, R.id.ll_op, "field 'll_op'");
    view = finder.findRequiredView(source, R.id.tv_balance_time, "field 'tv_balance_time'");
    target.tv_balance_time = finder.castView(view, R.id.tv_balance_time, "field 'tv_balance_time'");
    view = finder.findRequiredView(source, R.id.tv_balance_user, "field 'tv_balance_user'");
    target.tv_balance_user = finder.castView(view, R.id.tv_balance_user, "field 'tv_balance_user'");
    view = finder.findRequiredView(source, R.id.rfl, "field 'rfl'");
    target.rfl = finder.castView(view, R.id.rfl, "field 'rfl'");
    // tv_left, iv_setting and iv_invite are only click targets and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new MyBoxClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onViewClick'");
    view.setOnClickListener(new MyBoxClickListenerThree(this, target));
    view = finder.findRequiredView(source, R.id.iv_invite, "method 'onViewClick'");
    view.setOnClickListener(new MyBoxClickListenerFour(this, target));
  }

  /**
   * Clears exactly the eight fields assigned in bind; any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tv_box_owner = null;
    target.tv_appointment = null;
    target.iv_del_mode = null;
    target.lv = null;
    target.ll_op = null;
    target.tv_balance_time = null;
    target.tv_balance_user = null;
    target.rfl = null;
  }
}
