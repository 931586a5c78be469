/*
 * On click, starts identity authentication from the fragment for a result under request code 1024,
 * tagged "PersonalInfoFragment". It passes the identity info read from userInfo at click time,
 * whatever its status.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class IdentityInfoClickListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;

    IdentityInfoClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startIdentityAuthenticationForResult(fragment, 1024,
                "PersonalInfoFragment", fragment.userInfo.getBaseUserInfo().getIdentityInfo());
    }
}
