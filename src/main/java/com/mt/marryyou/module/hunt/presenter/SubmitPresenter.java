/*
 * Sends a HuntFilter through PrivateMarriageApi.updatePrivateMarriage for a PrivateServicePayView;
 * SubmitCallback turns the reply into a pay-success call or a toast.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.hunt.api.PrivateMarriageApi;
import com.mt.marryyou.module.hunt.filter.HuntFilter;
import com.mt.marryyou.module.hunt.view.PrivateServicePayView;

public class SubmitPresenter extends NetworkPresenter<PrivateServicePayView> {

    public void submit(HuntFilter huntFilter){
        getView().showPayFailed();
        PrivateMarriageApi.getInstance().updatePrivateMarriage(huntFilter,new SubmitCallback(this));
    }
}
