/*
 * Loads VIP service data for a type after calling showLoading. It also forwards two kinds of event
 * objects to the view through its onEventMainThread methods.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.mine.api.VipServiceApi;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.mine.event.UPackageOrder;
import com.mt.marryyou.module.mine.view.VipServiceView;

public class VipServicePresenter extends ProfilePresenter<VipServiceView> {

    public void loadVipService(String type) {
        getView().showLoading();
        VipServiceApi.getInstance().fetchVipService(type, new VipServiceCallback(this));
    }

    /**
     * The two overloads are told apart only by parameter type.
     */
    public void onEventMainThread(UPackageOrder paramUPackageOrder){
        if(!isViewAttached())
            return;
        (getView()).showVipOrderInfo(paramUPackageOrder);
    }

    /**
     * Like the method above, this drops the event when no view is attached.
     */
    public void onEventMainThread(EmptyHolderC paramEmptyHolderC){
        if(!isViewAttached())
            return;
        (getView()).showVipPayInfo(paramEmptyHolderC);
    }
}
