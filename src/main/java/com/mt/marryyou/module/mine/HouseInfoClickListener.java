/*
 * On click, opens the asset-authentication screen with the "house_auth" key and the house info.
 * The house info is read from the fragment's userInfo at click time, whatever its status.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class HouseInfoClickListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;

    HouseInfoClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startAssetAuth(fragment.getActivity(), "house_auth", fragment.userInfo.getBaseUserInfo().getHouseInfo());
    }
}
