/*
 * Applies the result of saving one spouse-criteria field to SpouseCriteriaInMineFragment. Each
 * save builds its own instance, holding the edited row's id, the picker range and the chosen
 * display string. On success it hides loading, picks the text view by row id, writes formatted
 * text into it and calls refreshTextColor on that view. On failure it hides loading and toasts the
 * no-connection or the server-error message, depending on the network state at that moment.
 */
package com.mt.marryyou.module.mine;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.mine.api.MateAskApi;
import com.mt.marryyou.utils.NetworkUtils;

class CriteriaUpdateCallback implements MateAskApi.MateAskCallback {
    /**
     * Id of the edited row; onSuccess switches on it to choose which text view to update.
     */
    final int viewId;
    /**
     * Picker bounds. They are formatted into range text for age, height and weight, and for the
     * two place rows they are also used to detect the unlimited choice.
     */
    final PickerResultEvent range;
    /**
     * Display string of the choice. It is written as is for single-choice rows, and compared with
     * criteria_unlimit for the age, height and weight ranges.
     */
    final String value;
    final SpouseCriteriaInMineFragment fragment;

    CriteriaUpdateCallback(SpouseCriteriaInMineFragment fragment, int viewId, PickerResultEvent range, String value) {
        this.fragment = fragment;
        this.viewId = viewId;
        this.range = range;
        this.value = value;
    }

    @Override
    public void onSuccess(String response) {
        fragment.hideLoading();

        // An id with no case leaves every view unchanged; loading has already been hidden above
        // either way.
        switch (viewId) {
            // If value is the unlimited text it is shown as is; otherwise min and max are joined
            // with a tilde, e.g. 25 and 30 show 25~30.
            case R.id.rl_age_range:
                if (fragment.getString(R.string.criteria_unlimit).equals(value)) {
                    fragment.tvAgeContent.setText(value);
                } else {
                    fragment.tvAgeContent.setText(range.getMin() + "~" + range.getMax());
                }
                fragment.refreshTextColor(fragment.tvAgeContent);
                break;
            case R.id.rl_plan_marry_time:
                fragment.tv_plan_marry_time_content.setText(value);
                fragment.refreshTextColor(fragment.tv_plan_marry_time_content);
                break;
            // Same rule as age, e.g. 160 and 175 show 160~175.
            case R.id.rl_height_ranger:
                if (fragment.getString(R.string.criteria_unlimit).equals(value)) {
                    fragment.tvHeightContent.setText(value);
                } else {
                    fragment.tvHeightContent.setText(range.getMin() + "~" + range.getMax());
                }
                fragment.refreshTextColor(fragment.tvHeightContent);
                break;
            case R.id.rl_annual_income_ranger:
                fragment.tvAnnualIncomeContent.setText(value);
                fragment.refreshTextColor(fragment.tvAnnualIncomeContent);
                break;
            // For residence the unlimited check tests range min, not value. If min equals max, the
            // single choice shows value; otherwise min and max are joined with a hyphen, e.g. min
            // A and max B show A-B.
            case R.id.rl_abode:
                if (fragment.getString(R.string.criteria_unlimit).equals(range.getMin())) {
                    fragment.tvWorkplaceConent.setText(range.getMin());
                } else {
                    if (range.getMin().equals(range.getMax())) {
                        fragment.tvWorkplaceConent.setText(value);
                    } else {
                        fragment.tvWorkplaceConent.setText(range.getMin() + "-" + range.getMax());
                    }
                }
                fragment.refreshTextColor(fragment.tvWorkplaceConent);
                break;
            // Same rule as residence, except that a single choice shows range min instead of
            // value.
            case R.id.rl_nativ_place:
                if (fragment.getString(R.string.criteria_unlimit).equals(range.getMin())) {
                    fragment.tvHouseholdRegisterContent.setText(range.getMin());
                } else {
                    if (range.getMin().equals(range.getMax())) {
                        fragment.tvHouseholdRegisterContent.setText(range.getMin());
                    } else {
                        fragment.tvHouseholdRegisterContent.setText(range.getMin() + "-" + range.getMax());
                    }
                }
                fragment.refreshTextColor(fragment.tvHouseholdRegisterContent);
                break;
            case R.id.rl_marry_status:
                fragment.tvWeddingStateContent.setText(value);
                fragment.refreshTextColor(fragment.tvWeddingStateContent);
                break;
            case R.id.rl_belief:
                fragment.tvBeliefContent.setText(value);
                fragment.refreshTextColor(fragment.tvBeliefContent);
                break;
            case R.id.rl_drink:
                fragment.tvDrinkContent.setText(value);
                fragment.refreshTextColor(fragment.tvDrinkContent);
                break;
            case R.id.rl_smoke:
                fragment.tvSmokeContent.setText(value);
                fragment.refreshTextColor(fragment.tvSmokeContent);
                break;
            // Writes value into tvHeightContent, the same view as the height range row, with no
            // range formatting and no unlimited check.
            case R.id.rl_high:
                fragment.tvHeightContent.setText(value);
                fragment.refreshTextColor(fragment.tvHeightContent);
                break;
            // Each bound gets a kg unit, e.g. 50 and 60 show 50kg-60kg.
            case R.id.rl_weight:
                if (fragment.getString(R.string.criteria_unlimit).equals(value)) {
                    fragment.tv_weight_content.setText(value);
                } else {
                    fragment.tv_weight_content.setText(range.getMin() + "kg-" + range.getMax() + "kg");
                }
                fragment.refreshTextColor(fragment.tv_weight_content);
                break;
            case R.id.rl_chidren_status:
                fragment.tv_chidren_status_content.setText(value);
                fragment.refreshTextColor(fragment.tv_chidren_status_content);
                break;
            case R.id.rl_constellation:
                fragment.tv_constellation_content.setText(value);
                fragment.refreshTextColor(fragment.tv_constellation_content);
                break;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        fragment.hideLoading();
        if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            fragment.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            fragment.showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
