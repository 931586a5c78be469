/*
 * Calls showLoading(false) on a VipServiceView, then fetches the VIP package through
 * PrivatePackageApi; VipServiceCallback reports the result.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.hunt.api.PrivatePackageApi;
import com.mt.marryyou.module.hunt.view.VipServiceView;

public class VipServicePresenter extends ProfilePresenter<VipServiceView> {
    public void loadVipService(){
        getView().showLoading(false);
        PrivatePackageApi.getInstance().fetchPrivatePackage(new VipServiceCallback(this));
    }
}
