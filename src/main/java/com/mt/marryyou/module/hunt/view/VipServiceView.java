package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.mine.bean.VipService;

/**
 * Extends PaymentView with showing service details and the list, and with closing the VIP dialog.
 */
public interface VipServiceView extends PaymentView {
    void showVipService(VipService vipService);

    void showVipList();

    void hideVipDialog();
}
