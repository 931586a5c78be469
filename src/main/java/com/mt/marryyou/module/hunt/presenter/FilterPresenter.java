/*
 * Persists the hunt search Filter as string preferences through MYApplication and rebuilds it
 * later. saveFilter writes ten keys, turning the integer flags into text; loadFilter reads the
 * same keys back, parsing the flags and defaulting strings to empty and flags to "0". The key
 * strings must match exactly in both methods, or a saved value is silently replaced by its
 * default.
 */
package com.mt.marryyou.module.hunt.presenter;

import android.text.TextUtils;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.hunt.view.HuntView;

public class FilterPresenter extends ProfilePresenter<HuntView> {

    /**
     * Writes all ten keys on every call, including empty ones, so a cleared field replaces its
     * earlier stored value.
     */
    public void saveFilter(Filter filter) {
        MYApplication.getInstance().savePreference("filter_abode", filter.getAbode());
        MYApplication.getInstance().savePreference("filter_annual_income", filter.getAnnualIncomeRange());
        MYApplication.getInstance().savePreference("filter_high_ranger", filter.getHighRange());
        MYApplication.getInstance().savePreference("filter_age_ranger", filter.getAgeRange());
        // Integer flags are stored as decimal text, so 1 becomes "1", which loadFilter parses back
        // with parseInt.
        MYApplication.getInstance().savePreference("filter_all_check", filter.getIsAllCheck() + "");
        MYApplication.getInstance().savePreference("filter_education", filter.getIsEducation() + "");
        MYApplication.getInstance().savePreference("filter_house", filter.getIsHouse() + "");
        MYApplication.getInstance().savePreference("filter_identity", filter.getIsIdentity() + "");
        MYApplication.getInstance().savePreference("filter_online", filter.getIsOnline() + "");
        // filter_extra is saved and restored, but loadFilter leaves it out of its emptiness check.
        MYApplication.getInstance().savePreference("filter_extra", filter.getExtra());
    }

    /**
     * Returns null when nothing meaningful is stored, so callers must treat null as meaning no
     * filter is set.
     */
    public Filter loadFilter() {
        Filter filter = new Filter();
        filter.setAbode(MYApplication.getInstance().getPreferenceWithDefault("filter_abode", ""));
        filter.setAnnualIncomeRange(MYApplication.getInstance().getPreferenceWithDefault("filter_annual_income", ""));
        filter.setHighRange(MYApplication.getInstance().getPreferenceWithDefault("filter_high_ranger", ""));
        filter.setAgeRange(MYApplication.getInstance().getPreferenceWithDefault("filter_age_ranger", ""));
        // Flags default to "0" so that a first run parses cleanly; a stored value that is not an
        // integer makes parseInt throw NumberFormatException out of loadFilter.
        filter.setIsAllCheck(parseInt(MYApplication.getInstance().getPreferenceWithDefault("filter_all_check", "0")));
        filter.setIsEducation(parseInt(MYApplication.getInstance().getPreferenceWithDefault("filter_education", "0")));
        filter.setIsHouse(parseInt(MYApplication.getInstance().getPreferenceWithDefault("filter_house", "0")));
        filter.setIsIdentity(parseInt(MYApplication.getInstance().getPreferenceWithDefault("filter_identity", "0")));
        filter.setIsOnline(parseInt(MYApplication.getInstance().getPreferenceWithDefault("filter_online", "0")));
        filter.setExtra(MYApplication.getInstance().getPreferenceWithDefault("filter_extra", ""));
        // Empty range strings plus all-zero flags count as no filter; for example, a filter with
        // only extra set still returns null.
        if (TextUtils.isEmpty(filter.getAbode())
                && TextUtils.isEmpty(filter.getAnnualIncomeRange())
                && TextUtils.isEmpty(filter.getHighRange())
                && TextUtils.isEmpty(filter.getAgeRange())
                && filter.getIsAllCheck() == 0
                && filter.getIsEducation() == 0
                && filter.getIsHouse() == 0
                && filter.getIsIdentity() == 0
                && filter.getIsOnline() == 0
                )
            return null;
        return filter;
    }

    /**
     * Calls Integer.parseInt with no trimming and no default, so empty text throws.
     */
    private int parseInt(String s) {
        return Integer.parseInt(s);
    }
}
