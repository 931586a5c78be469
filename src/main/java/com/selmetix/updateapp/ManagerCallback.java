/*
 * Default check callback that UpdateManager rebuilds on each startCheck. It keeps that call's
 * activity and force flag, and shows the dialog with the manager's current style.
 */
package com.selmetix.updateapp;

import android.support.v4.app.FragmentActivity;

class ManagerCallback implements UpdateChecker.UpdateCallback {
    final UpdateManager outer;
    final FragmentActivity activity;
    final boolean forceUpdate;

    ManagerCallback(UpdateManager outer, FragmentActivity activity, boolean forceUpdate) {

        this.outer = outer;
        this.activity = activity;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onCheckResult(int checkState, UpdateInfo info) {
        switch (checkState) {
            // Only state 1, equal to UpdateStatus.STATUS_UPDATE, does anything; any other state is
            // ignored.
            case 1:
                UpdateManager.showUpdateDialog(activity, info, forceUpdate, outer.dialogStyle);
                break;
        }
    }
}
