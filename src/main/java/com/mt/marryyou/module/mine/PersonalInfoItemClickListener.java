/*
 * Handles taps on the fragment's list of unchecked verification items. It reads the tapped
 * CheckInfo from noCheckAdapter and matches its type against the identity, education, house and
 * car labels. It then opens the matching authentication screen. If the item's auth status is 0,
 * the screen is opened with null; any other status passes the stored info for that item.
 */
package com.mt.marryyou.module.mine;

import android.view.View;
import android.widget.AdapterView;

import com.marryyou.R;
import com.mt.marryyou.module.hunt.bean.CheckInfo;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;

class PersonalInfoItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalInfoFragment fragment;
    /**
     * Bound once at construction; fragment.userInfo is not re-read here, so if that field is later
     * replaced, this listener still holds the earlier object.
     */
    final UserInfo userInfo;

    PersonalInfoItemClickListener(PersonalInfoFragment fragment, UserInfo userInfo) {
        this.fragment = fragment;
        this.userInfo = userInfo;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checked first, so a tap while offline only shows the no-connection toast and opens
        // nothing.
        if (!NetworkUtils.isNetworkConnected(fragment.getActivity())) {
            ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.no_net_connect));
            return;
        }

        // The position indexes noCheckAdapter directly. A type that matches none of the four
        // labels falls through every branch and does nothing.
        CheckInfo info = (CheckInfo) fragment.noCheckAdapter.getItem(position);
        String type = info.getType();
        // Types are compared with string resources, so the adapter's CheckInfo types must use
        // exactly these resource strings.
        if (fragment.getString(R.string.id_info).equals(type)) {
            // Status 0 passes null; any other status passes the stored identity info. Both calls
            // use request code 1024 and the tag PersonalInfoFragment.
            if (userInfo.getBaseUserInfo().getIdentityInfo().getAuth().getAuthStatus() == 0) {
                ActivityLauncher.startIdentityAuthenticationForResult(fragment, 1024, "PersonalInfoFragment", null);
            } else {
                ActivityLauncher.startIdentityAuthenticationForResult(fragment, 1024, "PersonalInfoFragment", userInfo.getBaseUserInfo().getIdentityInfo());
            }
        } else if (fragment.getString(R.string.edu_info).equals(type)) {
            if (userInfo.getBaseUserInfo().getEducationInfo().getAuth().getAuthStatus() == 0) {
                ActivityLauncher.startDegreeAuth(fragment.getActivity(), (EducationInfo) null);
            } else {
                ActivityLauncher.startDegreeAuth(fragment.getActivity(), userInfo.getBaseUserInfo().getEducationInfo());
            }
        } else if (fragment.getString(R.string.asset_house_info).equals(type)) {
            // House and car read their status through getHouseAuth and getCarAuth rather than
            // getAuth. They open startAssetAuth keyed "house_auth" or "car_auth".
            if (userInfo.getBaseUserInfo().getHouseInfo().getHouseAuth().getAuthStatus() == 0) {
                ActivityLauncher.startAssetAuth(fragment.getActivity(), "house_auth", null);
            } else {
                ActivityLauncher.startAssetAuth(fragment.getActivity(), "house_auth", userInfo.getBaseUserInfo().getHouseInfo());
            }
        } else if (fragment.getString(R.string.asset_car_info).equals(type)) {
            if (userInfo.getBaseUserInfo().getCarInfo().getCarAuth().getAuthStatus() == 0) {
                ActivityLauncher.startAssetAuth(fragment.getActivity(), "car_auth", null);
            } else {
                ActivityLauncher.startAssetAuth(fragment.getActivity(), "car_auth", userInfo.getBaseUserInfo().getCarInfo());
            }
        }
    }
}
