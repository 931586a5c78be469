/*
 * Dismisses the register screen's tip dialog and opens LoginActivity, marking RegisterActivity as
 * the origin in the intent extra.
 */
package com.mt.marryyou.module.register.view.impl;

import android.content.Intent;
import android.view.View;

class GoToLoginClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    GoToLoginClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // RegisterActivity is not finished here, so it stays beneath the login screen in the back
        // stack.
        intent.putExtra("LoginActivity", "RegisterActivity");
        activity.startActivity(intent);
    }
}
