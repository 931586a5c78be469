/*
 * Heart-beat list in MODE_HEART_BEAT, using the msg_item_heart_beat row layout.
 */
package com.mt.marryyou.module.msg;

import com.marryyou.R;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.main.bean.UserInfo;

import de.greenrobot.event.EventBus;

public class HeartBeatFragment extends BaseHeartBeatFragment {

    @Override
    protected int getItemLayoutRes() {
        return R.layout.msg_item_heart_beat;
    }

    @Override
    protected int getMode() {
        return MODE_HEART_BEAT;
    }

    /**
     * Removes the given user from the list, posts a HuntCriteria with that user's uid and 0 on
     * EventBus, then hides loading.
     */
    @Override
    public void showUserDetail(UserInfo user) {
        adapter.removeItem(user);
        EventBus.getDefault().post(new HuntCriteria(user.getBaseUserInfo().getUid(), 0));
        hideLoading();
    }
}
