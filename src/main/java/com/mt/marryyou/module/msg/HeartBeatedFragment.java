/*
 * Heart-beat list in MODE_HEART_BEATED, using the msg_item_heart_beated row layout.
 */
package com.mt.marryyou.module.msg;

import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;

public class HeartBeatedFragment extends BaseHeartBeatFragment {

    @Override
    protected int getItemLayoutRes() {
        return R.layout.msg_item_heart_beated;
    }

    @Override
    protected int getMode() {
        return MODE_HEART_BEATED;
    }

    /**
     * Does nothing for this list.
     */
    @Override
    public void showUserDetail(UserInfo user) {

    }
}
