/*
 * Handles taps on banner pages of HuoDongDialogFragment's pager by reading a Bundle from the
 * tapped view's tag and branching on its "target" string. A target starting with "mu:" opens a
 * profile screen for the user id at its end. A target starting with "http" logs a popup event and
 * opens H5Activity with the URL and share fields taken from the same Bundle. Any other target does
 * nothing.
 */
package com.mt.marryyou.module.hunt.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.view.impl.H5Activity;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;

class HuoDongBannerClickListener implements View.OnClickListener {
    final HuoDongDialogFragment.HuoDongPagerAdapter bannerHolder;

    HuoDongBannerClickListener(HuoDongDialogFragment.HuoDongPagerAdapter bannerHolder) {
        this.bannerHolder = bannerHolder;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a non-null Bundle holding a "target" string, or this cast or the
        // startsWith calls throw.
        Bundle targets = (Bundle) v.getTag();
        String bannerTarget = targets.getString("target");
        if (bannerTarget.startsWith("mu:")) {
            String uid = bannerTarget.substring(bannerTarget.lastIndexOf("/") + 1);
            UserInfo userInfo = new UserInfo();
            BaseUserInfo baseUserInfo = new BaseUserInfo();
            baseUserInfo.setUid(uid);
            // Only the uid and a placeholder name are set, so the profile screen gets no other
            // user data from here.
            baseUserInfo.setName("TA");
            userInfo.setBaseUserInfo(baseUserInfo);
            ActivityLauncher.startTaProfile(bannerHolder.fragment.getActivity(), userInfo);
        } else if (bannerTarget.startsWith("http")) {
            AccountHelper.ActivityEvents.trackActivityPopup(bannerHolder.fragment.getActivity(), targets.getString("share_title"));
            Intent browserIntent = new Intent(bannerHolder.fragment.getActivity(), H5Activity.class);
            browserIntent.putExtra("extra_key_url", bannerTarget);
            browserIntent.putExtra("extra_key_intent_from", "HuoDongListActivity");
            browserIntent.putExtra("extra_key_title", "活动详情");
            browserIntent.putExtra("extra_key_event_id", targets.getString("share_event_id"));
            browserIntent.putExtra("extra_key_share_title", targets.getString("share_title"));
            browserIntent.putExtra("extra_key_share_content", targets.getString("share_content"));
            browserIntent.putExtra("extra_key_share_icon", targets.getString("share_icon"));
            browserIntent.putExtra("extra_key_share_url", targets.getString("share_url"));
            // Unlike the other share fields, this one is read as an int, which Bundle returns as 0
            // when the key is absent.
            browserIntent.putExtra("extra_key_share_code", targets.getInt("extra_key_share_code"));
            bannerHolder.fragment.startActivity(browserIntent);
        }
    }
}
