package com.mt.marryyou.module.square.view;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

/**
 * 进去个人信息界面
 */
class CreateHouseSelectInfoClickListener implements View.OnClickListener {

    final CreateVideoHouseFragment fragment;

    CreateHouseSelectInfoClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Request code 1 identifies this launch in the fragment's result handling; the tip dialog
        // is then dismissed.
        ActivityLauncher.startIdentityAuthenticationForResult(this.fragment,
                1,
                "PersonalInfoFragment",
                null);
        this.fragment.photoPicker.dismiss();
    }
}
