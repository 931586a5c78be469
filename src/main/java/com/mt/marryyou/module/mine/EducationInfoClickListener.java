/*
 * On click, opens degree authentication with the education info read from the fragment's userInfo,
 * whatever its status. The list handler, by contrast, passes null for status 0.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class EducationInfoClickListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;

    EducationInfoClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startDegreeAuth(fragment.getActivity(), fragment.userInfo
                .getBaseUserInfo().getEducationInfo());
    }
}
