package com.mt.marryyou.module.square.view;

import android.view.View;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.square.presenter.EditBoxPresenter;

/**
 * Click listener that asks the presenter to extend the current video house (removeBox sends
 * /user/extend_fees_house).
 */
class HouseIdClickListener implements View.OnClickListener {
    final BoxSettingActivity activity;

    HouseIdClickListener(BoxSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * presenter must be an EditBoxPresenter or the cast throws; the id comes from app-wide state.
     */
    @Override
    public void onClick(View v) {
        ((EditBoxPresenter) this.activity.getPresenter()).removeBox(MYApplication.getInstance().getVideoHouseInfo().getHouseId());
    }
}
