/*
 * Sends the user from the recommendation fragment to LoginActivity. It dismisses the login tip
 * dialog, records a login event, saves the origin in preferences and passes it as an intent extra.
 */
package com.mt.marryyou.module.register.view.impl;

import android.content.Intent;
import android.view.View;

import com.mt.marryyou.utils.AccountHelper;

class TodayRecommendLoginClickListener implements View.OnClickListener {

    final TodayRecommendFragment fragment;

    TodayRecommendLoginClickListener(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When there is no loginTipDialog, the click is ignored entirely.
        if (fragment.loginTipDialog != null) {
            fragment.loginTipDialog.dismiss();
            AccountHelper.GuangEvents.login(fragment.getActivity());
            fragment.putPreferenceString("key_recommend_or_main", "TodayRecommendActivity");
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            intent.putExtra("LoginActivity", "TodayRecommendActivity");
            fragment.startActivity(intent);
        }
    }
}
