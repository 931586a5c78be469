/*
 * Connects SpouseCriteriaInfoActivity's eighteen view fields to the views with matching ids inside
 * source, and clears them again. bind looks up each id with findRequiredView, which fails with the
 * quoted field description if the layout lacks that id. castView then casts the view to the
 * field's declared type. unbind sets the same eighteen fields to null, so it pairs with a prior
 * bind on the same target.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Generic over the activity type, so subclasses of SpouseCriteriaInfoActivity are bound with the
 * same field set.
 */
public class SpouseCriteriaInfoActivity$$ViewBinder<T extends SpouseCriteriaInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so source must contain all eighteen ids; the string argument names
   * the field in the failure message. The cast type comes from the target field, so
   * tvWeightContent receives an EditText and the others receive TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line touches only its own field, so the order of these assignments does not change the
    // result.
    target.tvToSayYou = finder.castView((View) finder.findRequiredView(source, R.id.tv_to_say_you, "field 'tvToSayYou'"), R.id.tv_to_say_you, "field 'tvToSayYou'");
    target.tvAgeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_content, "field 'tvAgeContent'"), R.id.tv_age_content, "field 'tvAgeContent'");
    target.tvHeightContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_height_content, "field 'tvHeightContent'"), R.id.tv_height_content, "field 'tvHeightContent'");
    target.tvAnnualIncomeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_annual_income_content, "field 'tvAnnualIncomeContent'"), R.id.tv_annual_income_content, "field 'tvAnnualIncomeContent'");
    target.tvPlanMarryTimeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_plan_marry_time_content, "field 'tvPlanMarryTimeContent'"), R.id.tv_plan_marry_time_content, "field 'tvPlanMarryTimeContent'");
    target.tvWorkplaceConent = finder.castView((View) finder.findRequiredView(source, R.id.tv_workplace_conent, "field 'tvWorkplaceConent'"), R.id.tv_workplace_conent, "field 'tvWorkplaceConent'");
    target.tvHouseholdRegisterContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_household_register_content, "field 'tvHouseholdRegisterContent'"), R.id.tv_household_register_content, "field 'tvHouseholdRegisterContent'");
    target.tvWeddingStateContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_wedding_state_content, "field 'tvWeddingStateContent'"), R.id.tv_wedding_state_content, "field 'tvWeddingStateContent'");
    target.tvJobContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_content, "field 'tvJobContent'"), R.id.tv_job_content, "field 'tvJobContent'");
    target.tvBeliefContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_belief_content, "field 'tvBeliefContent'"), R.id.tv_belief_content, "field 'tvBeliefContent'");
    target.tvDrinkContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_drink_content, "field 'tvDrinkContent'"), R.id.tv_drink_content, "field 'tvDrinkContent'");
    target.tvSmokeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_smoke_content, "field 'tvSmokeContent'"), R.id.tv_smoke_content, "field 'tvSmokeContent'");
    target.tvChidrenStatusContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_chidren_status_content, "field 'tvChidrenStatusContent'"), R.id.tv_chidren_status_content, "field 'tvChidrenStatusContent'");
    target.tvFamliyRankContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_famliy_rank_content, "field 'tvFamliyRankContent'"), R.id.tv_famliy_rank_content, "field 'tvFamliyRankContent'");
    // The target declares tvWeightContent as an EditText, so a different view type under this id
    // fails here in castView rather than later, when the field is used.
    target.tvWeightContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_weight_content, "field 'tvWeightContent'"), R.id.tv_weight_content, "field 'tvWeightContent'");
    target.tvConstellationContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_constellation_content, "field 'tvConstellationContent'"), R.id.tv_constellation_content, "field 'tvConstellationContent'");
    target.tvBwh = finder.castView((View) finder.findRequiredView(source, R.id.tv_bwh, "field 'tvBwh'"), R.id.tv_bwh, "field 'tvBwh'");
    target.tvBwhContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_bwh_content, "field 'tvBwhContent'"), R.id.tv_bwh_content, "field 'tvBwhContent'");
  }

  /**
   * Drops the target's references to the bound views so the layout is not held through these
   * fields; any field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.tvToSayYou = null;
    target.tvAgeContent = null;
    target.tvHeightContent = null;
    target.tvAnnualIncomeContent = null;
    target.tvPlanMarryTimeContent = null;
    target.tvWorkplaceConent = null;
    target.tvHouseholdRegisterContent = null;
    target.tvWeddingStateContent = null;
    target.tvJobContent = null;
    target.tvBeliefContent = null;
    target.tvDrinkContent = null;
    target.tvSmokeContent = null;
    target.tvChidrenStatusContent = null;
    target.tvFamliyRankContent = null;
    target.tvWeightContent = null;
    target.tvConstellationContent = null;
    target.tvBwh = null;
    target.tvBwhContent = null;
  }
}
