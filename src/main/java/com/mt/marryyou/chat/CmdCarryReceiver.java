/*
 * Forwards a received broadcast's "action" string and CmdCarryInfo payload to MainActivity by
 * starting it with those same extras.
 */
package com.mt.marryyou.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.square.bean.CmdCarryInfo;

class CmdCarryReceiver extends BroadcastReceiver {
    final HxSdkHelper helper;

    CmdCarryReceiver(HxSdkHelper hxSdkHelper) {
        this.helper = hxSdkHelper;
    }

    @Override
    public void onReceive(Context mcontext, Intent intent) {
        //携带信息
        String action = intent.getStringExtra("action");
        CmdCarryInfo carryInfo = (CmdCarryInfo) intent.getSerializableExtra("cmd_carry_info");
        Intent intent1 = new Intent(mcontext, MainActivity.class);
        // NEW_TASK is required because the receiving context need not be an Activity. CLEAR_TOP
        // removes any activities above an existing MainActivity in the task.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("action", action);
        intent1.putExtra("cmd_carry_info", carryInfo);
        mcontext.startActivity(intent1);
    }
}
