/*
 * Connects the views of the spouse-criteria layout to the fields of SpouseCriteriaInMineFragment
 * and sends their clicks back into it. bind looks up each id in source through the Finder, casts
 * the view to the field's declared type and stores it on the target. Each tappable row also gets a
 * DebouncingOnClickListener that hands the clicked view to target.onViewClick, which branches on
 * the view's id. unbind clears each field that bind assigned. Every field named here must exist on
 * the fragment with a matching type, or this class does not compile.
 */
package com.mt.marryyou.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

/**
 * Typed to T so that subclasses of the fragment can be bound too; ButterKnife.ViewBinder is the
 * contract through which ButterKnife calls bind and unbind.
 */
public class SpouseCriteriaInMineFragment$$ViewBinder<T extends SpouseCriteriaInMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever object the Finder searches for ids, and it is passed unchanged to every
   * lookup; target receives the found views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, because the same found view is
    // first cast into the field and then given the listener.
    View view;
    // findRequiredView throws if the id is absent, and this description becomes part of that
    // error, which is why it names both the field and the handler. Tapping this text makes
    // onViewClick switch it between 3 lines with an end ellipsis and up to 50 lines.
    view = finder.findRequiredView(source, R.id.tv_to_say_you, "field 'tvToSayYou' and method 'onViewClick'");
    // castView casts to the field's type and reports the same id and description if the view is of
    // another class.
    target.tvToSayYou = finder.castView(view, R.id.tv_to_say_you, "field 'tvToSayYou'");
    // The debouncing listener ignores a click that follows too closely on one it has just handled,
    // so a fast double tap reaches onViewClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // target is final so the anonymous listener can capture it; the listeners in this method
        // all forward to the same onViewClick.
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Views without a listener are found and cast in one expression; a missing id or a wrong type
    // still makes bind fail.
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.tvAgeContent = finder.castView(finder.findRequiredView(source, R.id.tv_age_content, "field 'tvAgeContent'"), R.id.tv_age_content, "field 'tvAgeContent'");
    target.tvHeight = finder.castView(finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'"), R.id.tv_height, "field 'tvHeight'");
    target.tvHeightContent = finder.castView(finder.findRequiredView(source, R.id.tv_height_content, "field 'tvHeightContent'"), R.id.tv_height_content, "field 'tvHeightContent'");
    target.tvAnnualIncome = finder.castView(finder.findRequiredView(source, R.id.tv_annual_income, "field 'tvAnnualIncome'"), R.id.tv_annual_income, "field 'tvAnnualIncome'");
    target.tvAnnualIncomeContent = finder.castView(finder.findRequiredView(source, R.id.tv_annual_income_content, "field 'tvAnnualIncomeContent'"), R.id.tv_annual_income_content, "field 'tvAnnualIncomeContent'");
    target.tvWorkplace = finder.castView(finder.findRequiredView(source, R.id.tv_workplace, "field 'tvWorkplace'"), R.id.tv_workplace, "field 'tvWorkplace'");
    target.tvWorkplaceConent = finder.castView(finder.findRequiredView(source, R.id.tv_workplace_conent, "field 'tvWorkplaceConent'"), R.id.tv_workplace_conent, "field 'tvWorkplaceConent'");
    target.tvHouseholdRegister = finder.castView(finder.findRequiredView(source, R.id.tv_household_register, "field 'tvHouseholdRegister'"), R.id.tv_household_register, "field 'tvHouseholdRegister'");
    target.tvHouseholdRegisterContent = finder.castView(finder.findRequiredView(source, R.id.tv_household_register_content, "field 'tvHouseholdRegisterContent'"), R.id.tv_household_register_content, "field 'tvHouseholdRegisterContent'");
    target.tvWeddingState = finder.castView(finder.findRequiredView(source, R.id.tv_wedding_state, "field 'tvWeddingState'"), R.id.tv_wedding_state, "field 'tvWeddingState'");
    target.tvWeddingStateContent = finder.castView(finder.findRequiredView(source, R.id.tv_wedding_state_content, "field 'tvWeddingStateContent'"), R.id.tv_wedding_state_content, "field 'tvWeddingStateContent'");
    target.tvJob = finder.castView(finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
    target.tvJobContent = finder.castView(finder.findRequiredView(source, R.id.tv_job_content, "field 'tvJobContent'"), R.id.tv_job_content, "field 'tvJobContent'");
    target.tvBelief = finder.castView(finder.findRequiredView(source, R.id.tv_belief, "field 'tvBelief'"), R.id.tv_belief, "field 'tvBelief'");
    target.tvBeliefContent = finder.castView(finder.findRequiredView(source, R.id.tv_belief_content, "field 'tvBeliefContent'"), R.id.tv_belief_content, "field 'tvBeliefContent'");
    target.tvDrink = finder.castView(finder.findRequiredView(source, R.id.tv_drink, "field 'tvDrink'"), R.id.tv_drink, "field 'tvDrink'");
    target.tvDrinkContent = finder.castView(finder.findRequiredView(source, R.id.tv_drink_content, "field 'tvDrinkContent'"), R.id.tv_drink_content, "field 'tvDrinkContent'");
    // Filled by showCriteria from getChildrenStatus and recolored by refreshTextColor.
    target.tv_chidren_status_content = finder.castView(finder.findRequiredView(source, R.id.tv_chidren_status_content, "field 'tv_chidren_status_content'"), R.id.tv_chidren_status_content, "field 'tv_chidren_status_content'");
    target.tvFamliyRank = finder.castView(finder.findRequiredView(source, R.id.tv_famliy_rank, "field 'tvFamliyRank'"), R.id.tv_famliy_rank, "field 'tvFamliyRank'");
    target.tvFamliyRankContent = finder.castView(finder.findRequiredView(source, R.id.tv_famliy_rank_content, "field 'tvFamliyRankContent'"), R.id.tv_famliy_rank_content, "field 'tvFamliyRankContent'");
    target.tvWeight = finder.castView(finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'");
    target.tv_chidren_status = finder.castView(finder.findRequiredView(source, R.id.tv_chidren_status, "field 'tv_chidren_status'"), R.id.tv_chidren_status, "field 'tv_chidren_status'");
    target.tvConstellation = finder.castView(finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'"), R.id.tv_constellation, "field 'tvConstellation'");
    target.tvBwh = finder.castView(finder.findRequiredView(source, R.id.tv_bwh, "field 'tvBwh'"), R.id.tv_bwh, "field 'tvBwh'");
    target.tvBwhContent = finder.castView(finder.findRequiredView(source, R.id.tv_bwh_content, "field 'tvBwhContent'"), R.id.tv_bwh_content, "field 'tvBwhContent'");
    target.tvSmokeContent = finder.castView(finder.findRequiredView(source, R.id.tv_smoke_content, "field 'tvSmokeContent'"), R.id.tv_smoke_content, "field 'tvSmokeContent'");
    // Tapping the edit icon opens EditSayToYouActivity with the current say-to-you text; the
    // fragment's NameHolder handler is what writes new text into tvToSayYou and criteria.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onViewClick'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // For this row, onViewClick opens the two-wheel range picker from 18 to 100.
    view = finder.findRequiredView(source, R.id.rl_age_range, "field 'rl_age_range' and method 'onViewClick'");
    target.rl_age_range = finder.castView(view, R.id.rl_age_range, "field 'rl_age_range'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens the same two-wheel picker for height, from 140 to 200.
    view = finder.findRequiredView(source, R.id.rl_height_ranger, "field 'rl_height_ranger' and method 'onViewClick'");
    target.rl_height_ranger = finder.castView(view, R.id.rl_height_ranger, "field 'rl_height_ranger'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from the criteria_annual_income_array string array.
    view = finder.findRequiredView(source, R.id.rl_annual_income_ranger, "field 'rl_annual_income_ranger' and method 'onViewClick'");
    target.rl_annual_income_ranger = finder.castView(view, R.id.rl_annual_income_ranger, "field 'rl_annual_income_ranger'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from criteria_plan_marry_time.
    view = finder.findRequiredView(source, R.id.rl_plan_marry_time, "field 'rl_plan_marry_time' and method 'onViewClick'");
    target.rl_plan_marry_time = finder.castView(view, R.id.rl_plan_marry_time, "field 'rl_plan_marry_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens the location picker; saveCriteria stores the result with setAbode, and showCriteria
    // displays the abode in tvWorkplaceConent.
    view = finder.findRequiredView(source, R.id.rl_abode, "field 'rl_abode' and method 'onViewClick'");
    target.rl_abode = finder.castView(view, R.id.rl_abode, "field 'rl_abode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Also opens the location picker; the result is saved with setNativePlace and displayed in
    // tvHouseholdRegisterContent.
    view = finder.findRequiredView(source, R.id.rl_nativ_place, "field 'rl_nativ_place' and method 'onViewClick'");
    target.rl_nativ_place = finder.castView(view, R.id.rl_nativ_place, "field 'rl_nativ_place'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from criteria_marry_status.
    view = finder.findRequiredView(source, R.id.rl_marry_status, "field 'rl_marry_status' and method 'onViewClick'");
    target.rl_marry_status = finder.castView(view, R.id.rl_marry_status, "field 'rl_marry_status'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from criteria_belief.
    view = finder.findRequiredView(source, R.id.rl_belief, "field 'rl_belief' and method 'onViewClick'");
    target.rl_belief = finder.castView(view, R.id.rl_belief, "field 'rl_belief'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from criteria_drink.
    view = finder.findRequiredView(source, R.id.rl_drink, "field 'rl_drink' and method 'onViewClick'");
    target.rl_drink = finder.castView(view, R.id.rl_drink, "field 'rl_drink'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel picker whose result saveCriteria stores with setSmoke.
    view = finder.findRequiredView(source, R.id.rl_smoke, "field 'rl_smoke' and method 'onViewClick'");
    target.rl_smoke = finder.castView(view, R.id.rl_smoke, "field 'rl_smoke'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from criteria_has_children.
    view = finder.findRequiredView(source, R.id.rl_chidren_status, "field 'rl_chidren_status' and method 'onViewClick'");
    target.rl_chidren_status = finder.castView(view, R.id.rl_chidren_status, "field 'rl_chidren_status'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens the two-wheel picker from 30 to 200 with a kg unit.
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onViewClick'");
    target.rl_weight = finder.castView(view, R.id.rl_weight, "field 'rl_weight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Opens a single wheel filled from criteria_constellation_array.
    view = finder.findRequiredView(source, R.id.rl_constellation, "field 'rl_constellation' and method 'onViewClick'");
    target.rl_constellation = finder.castView(view, R.id.rl_constellation, "field 'rl_constellation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // These three views only display values and have no listener. showCriteria writes
    // tv_constellation_content and tv_weight_content.
    target.tv_plan_marry_time_content = finder.castView(finder.findRequiredView(source, R.id.tv_plan_marry_time_content, "field 'tv_plan_marry_time_content'"), R.id.tv_plan_marry_time_content, "field 'tv_plan_marry_time_content'");
    target.tv_constellation_content = finder.castView(finder.findRequiredView(source, R.id.tv_constellation_content, "field 'tv_constellation_content'"), R.id.tv_constellation_content, "field 'tv_constellation_content'");
    target.tv_weight_content = finder.castView(finder.findRequiredView(source, R.id.tv_weight_content, "field 'tv_weight_content'"), R.id.tv_weight_content, "field 'tv_weight_content'");
  }

  /**
   * Nulls, in bind's order, every field that bind assigned. Only the fields are cleared: the click
   * listeners stay on their views and still hold target.
   */
  @Override public void unbind(T target) {
    target.tvToSayYou = null;
    target.tvAge = null;
    target.tvAgeContent = null;
    target.tvHeight = null;
    target.tvHeightContent = null;
    target.tvAnnualIncome = null;
    target.tvAnnualIncomeContent = null;
    target.tvWorkplace = null;
    target.tvWorkplaceConent = null;
    target.tvHouseholdRegister = null;
    target.tvHouseholdRegisterContent = null;
    target.tvWeddingState = null;
    target.tvWeddingStateContent = null;
    target.tvJob = null;
    target.tvJobContent = null;
    target.tvBelief = null;
    target.tvBeliefContent = null;
    target.tvDrink = null;
    target.tvDrinkContent = null;
    target.tv_chidren_status_content = null;
    target.tvFamliyRank = null;
    target.tvFamliyRankContent = null;
    target.tvWeight = null;
    target.tv_chidren_status = null;
    target.tvConstellation = null;
    target.tvBwh = null;
    target.tvBwhContent = null;
    target.tvSmokeContent = null;
    target.iv_edit = null;
    target.rl_age_range = null;
    target.rl_height_ranger = null;
    target.rl_annual_income_ranger = null;
    target.rl_plan_marry_time = null;
    target.rl_abode = null;
    target.rl_nativ_place = null;
    target.rl_marry_status = null;
    target.rl_belief = null;
    target.rl_drink = null;
    target.rl_smoke = null;
    target.rl_chidren_status = null;
    target.rl_weight = null;
    target.rl_constellation = null;
    target.tv_plan_marry_time_content = null;
    target.tv_constellation_content = null;
    target.tv_weight_content = null;
  }
}
