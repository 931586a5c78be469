/*
 * Drives the greeting settings screen by loading the greeting list and submitting edits through
 * SetupHelloApi. GreetingSetupCallback and GreetingEditPresenterCallback handle the results.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.msg.api.SetupHelloApi;
import com.mt.marryyou.module.msg.query.CallsPageQuery;
import com.mt.marryyou.module.msg.view.MsgSetupView;

public class GreetingPresenter extends NetworkPresenter<MsgSetupView> {


    public void loadGreetings() {
        getView().setSubmitEnabled(true);
        SetupHelloApi.getInstance().fetchGreetings(new GreetingSetupCallback(this));
    }

    public void editGreetings(CallsPageQuery callsPageQuery) {
        // Submit is turned off for the edit request, and loadGreetings is the call here that turns
        // it back on.
        getView().setSubmitEnabled(false);
        SetupHelloApi.getInstance().editGreetings(callsPageQuery, new GreetingEditPresenterCallback(this));
    }
}
