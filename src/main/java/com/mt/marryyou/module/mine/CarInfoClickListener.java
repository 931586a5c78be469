/*
 * On click, opens the asset-authentication screen with the "car_auth" key and the car info. The
 * car info is read from the fragment's userInfo at click time, whatever its authentication status.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class CarInfoClickListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;

    CarInfoClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startAssetAuth(fragment.getActivity(), "car_auth", fragment.userInfo.getBaseUserInfo().getCarInfo());
    }
}
