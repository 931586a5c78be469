package com.mt.marryyou.module.square.view;

import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class CreateHouseHideKeyboardClickListener implements View.OnClickListener {

    final CreateVideoHouseFragment fragment;

    CreateHouseHideKeyboardClickListener(CreateVideoHouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses the host activity, which is null if the fragment is detached; the tip dialog is
        // dismissed afterwards.
        ActivityLauncher.startBuyU(this.fragment.getActivity());
        this.fragment.nextStepPresenter.dismiss();
    }
}
