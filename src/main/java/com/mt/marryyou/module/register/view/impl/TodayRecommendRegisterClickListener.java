/*
 * Sends the user from the recommendation fragment to RegisterActivity. It dismisses the login tip
 * dialog, records a register event, saves the origin in preferences and passes it as an intent
 * extra.
 */
package com.mt.marryyou.module.register.view.impl;

import android.content.Intent;
import android.view.View;

import com.mt.marryyou.utils.AccountHelper;

class TodayRecommendRegisterClickListener implements View.OnClickListener {

    final TodayRecommendFragment fragment;

    TodayRecommendRegisterClickListener(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When there is no loginTipDialog, the click is ignored entirely.
        if (fragment.loginTipDialog != null) {
            fragment.loginTipDialog.dismiss();
            AccountHelper.GuangEvents.register(fragment.getActivity());
            fragment.putPreferenceString("key_recommend_or_main", "TodayRecommendActivity");
            Intent intent = new Intent(fragment.getActivity(), RegisterActivity.class);
            intent.putExtra("RegisterActivity", "TodayRecommendActivity");
            fragment.startActivity(intent);
        }
    }
}
