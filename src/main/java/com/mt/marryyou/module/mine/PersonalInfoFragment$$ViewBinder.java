/*
 * Binds the views of PersonalInfoFragment's layout to that fragment's fields and routes four click
 * targets to its onViewClick method. bind runs first. For each id it finds the view in source,
 * casts it to the field's type and stores it on the target. The ids rl_profile, iv_edit_about_me,
 * rl_base_profile and rl_spouse_criteria also get a debouncing click listener that forwards to
 * target.onViewClick. unbind later clears the same seventeen fields, so the fragment stops holding
 * references to the views.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class PersonalInfoFragment$$ViewBinder<T extends com.mt.marryyou.module.mine.PersonalInfoFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_photos, "field 'tv_photos'");
    target.tv_photos = finder.castView(view, R.id.tv_photos, "field 'tv_photos'");
    view = finder.findRequiredView(source, R.id.rv_photo_wall, "field 'rv_photo_wall'");
    target.rv_photo_wall = finder.castView(view, R.id.rv_photo_wall, "field 'rv_photo_wall'");
    view = finder.findRequiredView(source, R.id.tv_criteria_tag_enter, "field 'tv_criteria_tag_enter'");
    target.tv_criteria_tag_enter = finder.castView(view, R.id.tv_criteria_tag_enter, "field 'tv_criteria_tag_enter'");
    view = finder.findRequiredView(source, R.id.flow_profile, "field 'flow_profile'");
    target.flow_profile = finder.castView(view, R.id.flow_profile, "field 'flow_profile'");
    view = finder.findRequiredView(source, R.id.flow_spouse_criteria, "field 'flow_spouse_criteria'");
    target.flow_spouse_criteria = finder.castView(view, R.id.flow_spouse_criteria, "field 'flow_spouse_criteria'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.tv_no_check, "field 'tv_no_check'");
    target.tv_no_check = finder.castView(view, R.id.tv_no_check, "field 'tv_no_check'");
    view = finder.findRequiredView(source, R.id.lv_no_check, "field 'lv_no_check'");
    target.lv_no_check = finder.castView(view, R.id.lv_no_check, "field 'lv_no_check'");
    view = finder.findRequiredView(source, R.id.tv_about_me, "field 'tv_about_me'");
    target.tv_about_me = finder.castView(view, R.id.tv_about_me, "field 'tv_about_me'");
    view = finder.findRequiredView(source, R.id.tv_profile_percent, "field 'tv_profile_percent'");
    target.tv_profile_percent = finder.castView(view, R.id.tv_profile_percent, "field 'tv_profile_percent'");
    view = finder.findRequiredView(source, R.id.tv_criteria_percent, "field 'tv_criteria_percent'");
    target.tv_criteria_percent = finder.castView(view, R.id.tv_criteria_percent, "field 'tv_criteria_percent'");
    view = finder.findRequiredView(source, R.id.ll_state_items, "field 'll_state_items'");
    target.ll_state_items = finder.castView(view, R.id.ll_state_items, "field 'll_state_items'");
    // The view with id rl_profile is stored in the field ll_profile. Its description names both
    // the field and the click method, because a missing view would break both.
    view = finder.findRequiredView(source, R.id.rl_profile, "field 'll_profile' and method 'onViewClick'");
    target.ll_profile = finder.castView(view, R.id.rl_profile, "field 'll_profile'");
    // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable
    // posted to the main thread has run. A quick double tap therefore reaches onViewClick only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_check_title, "field 'll_check_title'");
    target.ll_check_title = finder.castView(view, R.id.ll_check_title, "field 'll_check_title'");
    view = finder.findRequiredView(source, R.id.iv_edit_about_me, "field 'iv_edit_about_me' and method 'onViewClick'");
    target.iv_edit_about_me = finder.castView(view, R.id.iv_edit_about_me, "field 'iv_edit_about_me'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_spouse_percent, "field 'll_spouse_percent'");
    target.ll_spouse_percent = finder.castView(view, R.id.ll_spouse_percent, "field 'll_spouse_percent'");
    // rl_base_profile and rl_spouse_criteria get only a click listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_base_profile, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_spouse_criteria, "method 'onViewClick'");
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

  @Override
  public void unbind(T target) {
    target.tv_photos = null;
    target.rv_photo_wall = null;
    target.tv_criteria_tag_enter = null;
    target.flow_profile = null;
    target.flow_spouse_criteria = null;
    target.tv_check = null;
    target.ll_check = null;
    target.tv_no_check = null;
    target.lv_no_check = null;
    target.tv_about_me = null;
    target.tv_profile_percent = null;
    target.tv_criteria_percent = null;
    target.ll_state_items = null;
    target.ll_profile = null;
    target.ll_check_title = null;
    target.iv_edit_about_me = null;
    target.ll_spouse_percent = null;
  }
}
