/*
 * Confirm action for closing the account: tipDialog is dismissed first, then either
 * AccountClosePresenter.closeAccount is called with the activity's reason and the login token, or,
 * when no usable login exists, the user is sent back to log in.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.text.TextUtils;
import android.view.View;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.module.mine.event.EmptyHolderB;
import com.mt.marryyou.module.mine.presenter.AccountClosePresenter;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

class CloseAccountConfirmListener implements View.OnClickListener {
  final CloseAccountActivity activity;

  CloseAccountConfirmListener(CloseAccountActivity closeAccountActivity) {
    this.activity = closeAccountActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.tipDialog.dismiss();
    LoginUser loginUser = MYApplication.getInstance().getLoginUser();
    // A null user or empty token means no session to act on, so local login is cleared,
    // EmptyHolderB is posted and the login screen opens instead of a request.
    if (loginUser == null || TextUtils.isEmpty(loginUser.getToken())) {
      ToastUtils.show(this.activity, this.activity.getString(R.string.oper_after_login));
      MYApplication.getInstance().logout();
      EventBus.getDefault().post(new EmptyHolderB());
      ActivityLauncher.startLoginActivity(this.activity);
      return;
    }
    ((AccountClosePresenter) this.activity.getPresenter()).closeAccount(this.activity.reason, loginUser.getToken());
  }
}
