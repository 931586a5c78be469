/*
 * Shows the loading state on a PrivateServiceView and requests the private marriage info through
 * PrivateMarriageApi; PrivateServiceCallback handles the reply.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.hunt.api.PrivateMarriageApi;
import com.mt.marryyou.module.hunt.view.PrivateServiceView;

public class PrivateServicePresenter extends NetworkPresenter<PrivateServiceView> {

    public void loadPrivateService(){
        getView().displayLoading();
        PrivateMarriageApi.getInstance().fetchPrivateMarriage(new PrivateServiceCallback(this));
    }
}
