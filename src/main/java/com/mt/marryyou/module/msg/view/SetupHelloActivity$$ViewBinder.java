/*
 * Binds SetupHelloActivity's seven view fields by id and hooks five views to the activity's
 * onViewClick, each through its own debounced listener class given this binder and the target.
 * findRequiredView throws when an id is missing, and the quoted description goes into the message.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class SetupHelloActivity$$ViewBinder<T extends com.mt.marryyou.module.msg.view.SetupHelloActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.iv_flag_select, "field 'iv_flag_select' and method 'onViewClick'");
    target.iv_flag_select = finder.castView(view, R.id.iv_flag_select, "field 'iv_flag_select'");
    view.setOnClickListener(new SetupHelloFlagClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClick'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view.setOnClickListener(new SetupHelloContentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_content_op, "field 'tv_content_op' and method 'onViewClick'");
    target.tv_content_op = finder.castView(view, R.id.tv_content_op, "field 'tv_content_op'");
    view.setOnClickListener(new SetupHelloContentOpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    // loading_layout is declared as a plain View, so it is stored without castView.
    target.loading_layout = view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.cb_hello, "field 'cb_hello'");
    target.cb_hello = finder.castView(view, R.id.cb_hello, "field 'cb_hello'");
    // tv_left and tv_right are click-only views: they are found so their listeners can be attached
    // and are never stored on the target.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new SetupHelloLeftClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(new SetupHelloRightClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.iv_flag_select = null;
    target.tv_content = null;
    target.tv_content_op = null;
    target.loading_layout = null;
    target.ll_content = null;
    target.cb_hello = null;
  }
}
