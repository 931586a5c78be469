/*
 * Fetches VIP fees with no loading call first and leaves the result to VipFeeCallback.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.api.VipFeeApi;
import com.mt.marryyou.module.mine.view.VipFeeView;

public class VipFeePresenter extends MvpBasePresenter<VipFeeView> {
    public void loadVipFee() {
        VipFeeApi.getInstance().fetchVipFees(new VipFeeCallback(this));
    }
}
