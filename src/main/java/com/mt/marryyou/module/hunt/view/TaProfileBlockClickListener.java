/*
 * Closes the profile menu popup and asks the fragment's presenter to check status for the shown
 * user's uid.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import com.mt.marryyou.module.hunt.presenter.InvitePresenter;

class TaProfileBlockClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;

    TaProfileBlockClickListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onClick(View view) {
        // The presenter cast below throws unless the fragment's presenter is an InvitePresenter.
        fragment.menuPopup.dismiss();
            ((InvitePresenter) fragment.getPresenter()).checkStatus(fragment.userInfo.getBaseUserInfo().getUid());
      }
}
