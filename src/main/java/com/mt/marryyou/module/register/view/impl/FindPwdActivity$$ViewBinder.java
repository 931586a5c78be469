/*
 * Connects the password-recovery layout to the activity's fields and click handling. bind looks up
 * each view by resource id and stores it in the matching field of the target. For the five
 * clickable ids it also attaches a separate click listener built from this binder and the target.
 * unbind clears the six view fields so the target no longer holds those views.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its error when the id is absent, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'etValidateCode'");
    target.etValidateCode = finder.castView(view, R.id.et_validate_code, "field 'etValidateCode'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    // The description strings name onViewCLick as the method tied to these clickable views.
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewCLick'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view.setOnClickListener(
      new FindPwdClickListenerA(this, target));
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewCLick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view.setOnClickListener(
      new FindPwdClickListenerB(this, target));
    view = finder.findRequiredView(source, R.id.iv_look_pwd, "field 'iv_look_pwd' and method 'onViewCLick'");
    target.iv_look_pwd = finder.castView(view, R.id.iv_look_pwd, "field 'iv_look_pwd'");
    view.setOnClickListener(
      new FindPwdClickListenerC(this, target));
    // iv_clear and tv_left get listeners but no field, which is why unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewCLick'");
    view.setOnClickListener(
      new FindPwdClickListenerD(this, target));
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewCLick'");
    view.setOnClickListener(
      new FindPwdClickListenerE(this, target));
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etValidateCode = null;
    target.etNewPwd = null;
    target.tvComplete = null;
    target.tv_get_code = null;
    target.iv_look_pwd = null;
  }
}
