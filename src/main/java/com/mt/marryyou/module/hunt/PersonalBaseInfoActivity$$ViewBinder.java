/*
 * Copies views out of an inflated PersonalBaseInfoActivity layout into the activity's
 * package-private fields, and later clears them again. bind looks up each view by its R.id, casts
 * it to the field's declared type and assigns it. unbind sets the same fields back to null. Both
 * methods cover the same 37 fields, so a field added to one must be added to the other, and bind
 * must have run before the activity reads any of them.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * T is generic so the same binder serves PersonalBaseInfoActivity and any subclass of it. It can
 * write the fields directly only because it sits in the same package as the activity and the
 * fields are not private.
 */
public class PersonalBaseInfoActivity$$ViewBinder<T extends PersonalBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved from source through finder, so this code does not depend on what kind of
   * object source is. Every lookup is required: if an id is missing from the layout,
   * findRequiredView throws, and castView throws if the view is not of the field's type. The
   * quoted "field '...'" text is what ButterKnife puts into that error. A failure stops bind
   * partway, so earlier fields stay set and later ones stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The target type comes from the field's declaration through castView's generic return. If the
    // widget type in the layout changes without a matching change to the field, this line fails at
    // runtime rather than at compile time.
    target.etName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.tvGenderContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_gender_content, "field 'tvGenderContent'"), R.id.tv_gender_content, "field 'tvGenderContent'");
    target.tvAgeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_content, "field 'tvAgeContent'"), R.id.tv_age_content, "field 'tvAgeContent'");
    target.tvHeightContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_height_content, "field 'tvHeightContent'"), R.id.tv_height_content, "field 'tvHeightContent'");
    target.tvAnnualIncomeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_annual_income_content, "field 'tvAnnualIncomeContent'"), R.id.tv_annual_income_content, "field 'tvAnnualIncomeContent'");
    target.tvWorkplaceConent = finder.castView((View) finder.findRequiredView(source, R.id.tv_workplace_conent, "field 'tvWorkplaceConent'"), R.id.tv_workplace_conent, "field 'tvWorkplaceConent'");
    target.tvExpectWeddingTimeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_expect_wedding_time_content, "field 'tvExpectWeddingTimeContent'"), R.id.tv_expect_wedding_time_content, "field 'tvExpectWeddingTimeContent'");
    // Each id and field name here match one to one, and the description string repeats the field
    // name. Renaming a field therefore means editing the assignment, the R.id reference and both
    // strings on the same line.
    target.tvHouseholdRegister = finder.castView((View) finder.findRequiredView(source, R.id.tv_household_register, "field 'tvHouseholdRegister'"), R.id.tv_household_register, "field 'tvHouseholdRegister'");
    target.tvMaritalStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus'"), R.id.tv_marital_status, "field 'tvMaritalStatus'");
    target.tvJob = finder.castView((View) finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
    target.tvBelief = finder.castView((View) finder.findRequiredView(source, R.id.tv_belief, "field 'tvBelief'"), R.id.tv_belief, "field 'tvBelief'");
    target.tvDrink = finder.castView((View) finder.findRequiredView(source, R.id.tv_drink, "field 'tvDrink'"), R.id.tv_drink, "field 'tvDrink'");
    // From here the fields use underscore names. The description strings copy those names exactly,
    // so an error names the Java field as it is written.
    target.tv_native_place_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_native_place_content, "field 'tv_native_place_content'"), R.id.tv_native_place_content, "field 'tv_native_place_content'");
    target.tv_marital_status_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_marital_status_content, "field 'tv_marital_status_content'"), R.id.tv_marital_status_content, "field 'tv_marital_status_content'");
    target.tv_job_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_content, "field 'tv_job_content'"), R.id.tv_job_content, "field 'tv_job_content'");
    target.tv_drink_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_drink_content, "field 'tv_drink_content'"), R.id.tv_drink_content, "field 'tv_drink_content'");
    target.tv_belief_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_belief_content, "field 'tv_belief_content'"), R.id.tv_belief_content, "field 'tv_belief_content'");
    target.tv_children_status_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_children_status_content, "field 'tv_children_status_content'"), R.id.tv_children_status_content, "field 'tv_children_status_content'");
    target.tv_smoke_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_smoke_content, "field 'tv_smoke_content'"), R.id.tv_smoke_content, "field 'tv_smoke_content'");
    target.tv_constellation_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_constellation_content, "field 'tv_constellation_content'"), R.id.tv_constellation_content, "field 'tv_constellation_content'");
    target.tv_weight_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_weight_content, "field 'tv_weight_content'"), R.id.tv_weight_content, "field 'tv_weight_content'");
    // This container is bound as a LinearLayout, while the rows that follow are RelativeLayouts.
    // The declared field type must match, or castView throws.
    target.llPersonalProfileMore = finder.castView((View) finder.findRequiredView(source, R.id.ll_personal_profile_more, "field 'llPersonalProfileMore'"), R.id.ll_personal_profile_more, "field 'llPersonalProfileMore'");
    // Each rl_ row wraps one optional profile item. The activity shows or hides these containers
    // rather than the text views, so the label and the value vanish together.
    target.rl_nativ_place = finder.castView((View) finder.findRequiredView(source, R.id.rl_nativ_place, "field 'rl_nativ_place'"), R.id.rl_nativ_place, "field 'rl_nativ_place'");
    target.rl_marry_status = finder.castView((View) finder.findRequiredView(source, R.id.rl_marry_status, "field 'rl_marry_status'"), R.id.rl_marry_status, "field 'rl_marry_status'");
    target.rl_job = finder.castView((View) finder.findRequiredView(source, R.id.rl_job, "field 'rl_job'"), R.id.rl_job, "field 'rl_job'");
    target.rl_belief = finder.castView((View) finder.findRequiredView(source, R.id.rl_belief, "field 'rl_belief'"), R.id.rl_belief, "field 'rl_belief'");
    target.rl_drink = finder.castView((View) finder.findRequiredView(source, R.id.rl_drink, "field 'rl_drink'"), R.id.rl_drink, "field 'rl_drink'");
    target.rl_smoke = finder.castView((View) finder.findRequiredView(source, R.id.rl_smoke, "field 'rl_smoke'"), R.id.rl_smoke, "field 'rl_smoke'");
    target.rl_chidren_status = finder.castView((View) finder.findRequiredView(source, R.id.rl_chidren_status, "field 'rl_chidren_status'"), R.id.rl_chidren_status, "field 'rl_chidren_status'");
    target.rl_plan_marry_time = finder.castView((View) finder.findRequiredView(source, R.id.rl_plan_marry_time, "field 'rl_plan_marry_time'"), R.id.rl_plan_marry_time, "field 'rl_plan_marry_time'");
    target.rl_weight = finder.castView((View) finder.findRequiredView(source, R.id.rl_weight, "field 'rl_weight'"), R.id.rl_weight, "field 'rl_weight'");
    target.rl_nationality = finder.castView((View) finder.findRequiredView(source, R.id.rl_nationality, "field 'rl_nationality'"), R.id.rl_nationality, "field 'rl_nationality'");
    target.rl_constellation = finder.castView((View) finder.findRequiredView(source, R.id.rl_constellation, "field 'rl_constellation'"), R.id.rl_constellation, "field 'rl_constellation'");
    target.rl_family_ranking = finder.castView((View) finder.findRequiredView(source, R.id.rl_family_ranking, "field 'rl_family_ranking'"), R.id.rl_family_ranking, "field 'rl_family_ranking'");
    // Each lookup is independent of the others, so the order of assignments inside bind carries no
    // dependency.
    target.tv_family_ranking_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_family_ranking_content, "field 'tv_family_ranking_content'"), R.id.tv_family_ranking_content, "field 'tv_family_ranking_content'");
    target.tv_uid_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_uid_content, "field 'tv_uid_content'"), R.id.tv_uid_content, "field 'tv_uid_content'");
    target.tv_nationality_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_nationality_content, "field 'tv_nationality_content'"), R.id.tv_nationality_content, "field 'tv_nationality_content'");
  }

  /**
   * Drops every view reference taken in bind, field for field, so the activity no longer holds its
   * views once unbound. The listeners and the views themselves are left as they are. After this,
   * any activity code that dereferences one of these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.tvGenderContent = null;
    target.tvAgeContent = null;
    target.tvHeightContent = null;
    target.tvAnnualIncomeContent = null;
    target.tvWorkplaceConent = null;
    target.tvExpectWeddingTimeContent = null;
    target.tvHouseholdRegister = null;
    target.tvMaritalStatus = null;
    target.tvJob = null;
    target.tvBelief = null;
    target.tvDrink = null;
    target.tv_native_place_content = null;
    target.tv_marital_status_content = null;
    target.tv_job_content = null;
    target.tv_drink_content = null;
    target.tv_belief_content = null;
    target.tv_children_status_content = null;
    target.tv_smoke_content = null;
    target.tv_constellation_content = null;
    target.tv_weight_content = null;
    target.llPersonalProfileMore = null;
    target.rl_nativ_place = null;
    target.rl_marry_status = null;
    target.rl_job = null;
    target.rl_belief = null;
    target.rl_drink = null;
    target.rl_smoke = null;
    target.rl_chidren_status = null;
    target.rl_plan_marry_time = null;
    target.rl_weight = null;
    target.rl_nationality = null;
    target.rl_constellation = null;
    target.rl_family_ranking = null;
    target.tv_family_ranking_content = null;
    target.tv_uid_content = null;
    target.tv_nationality_content = null;
  }
}
