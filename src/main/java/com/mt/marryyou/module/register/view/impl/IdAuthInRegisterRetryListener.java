package com.mt.marryyou.module.register.view.impl;

import android.view.View;

/**
 * Only dismisses the exit dialog (authDialog), which must be non-null whenever this is clicked.
 */
class IdAuthInRegisterRetryListener implements View.OnClickListener {
  final IdAuthInRegisterActivity target;

  IdAuthInRegisterRetryListener(IdAuthInRegisterActivity target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.authDialog.dismiss();
  }
}
