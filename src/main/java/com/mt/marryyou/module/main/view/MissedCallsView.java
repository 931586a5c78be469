/*
 * Callbacks for missed calls and message markers: refresh, show the server reply or a bare count,
 * and show message-marker and active-state holders, on top of PaymentView.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.main.response.MissedCallsCountResponse;
import com.mt.marryyou.module.msg.model.ActiveStateHolder;
import com.mt.marryyou.module.msg.model.MsgMarker;

public interface MissedCallsView extends PaymentView {

    void refreshMissedCalls();

    void showMissedCalls(MissedCallsCountResponse response);

    void showMissedCount(int count);

    void showMsgMarker(MsgMarker msgMarker);

    void showActiveStateHolder(ActiveStateHolder asHolder);
}
