/*
 * Payment view for the VIP service flow: loading toggles, the service details, an order built from
 * UPackageOrder and pay info from EmptyHolderC, with showError declared again from the parent.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.mine.bean.VipService;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.mine.event.UPackageOrder;

public interface VipServiceView extends PaymentView {
    void showLoading8();

    void showVipService(VipService vipService);

    void showVipOrderInfo(UPackageOrder order);

    void showVipPayInfo(EmptyHolderC emptyHolderC);

    @Override
    void showError(String errorMsg);

    void hideLoading6();
}
