/*
 * Leads from the login dialog to RegisterActivity: it dismisses fragment.loginDialog, stores
 * "TaProfileActivity" under key_recommend_or_main in preferences, and starts registration with
 * that same value as an extra keyed "RegisterActivity".
 */
package com.mt.marryyou.module.hunt.view;

import android.content.Intent;
import android.view.View;

import com.mt.marryyou.module.register.view.impl.RegisterActivity;

class TaProfileRegisterClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;

    TaProfileRegisterClickListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onClick(View view) {
        // Without a login dialog the click does nothing, and no registration screen is started.
        if (fragment.loginDialog != null){
            fragment.loginDialog.dismiss();
            fragment.putPreferenceString("key_recommend_or_main", "TaProfileActivity");
            Intent intent = new Intent(fragment.getActivity(), RegisterActivity.class);
            intent.putExtra("RegisterActivity", "TaProfileActivity");
            fragment.startActivity(intent);
        }
      }
}
