/*
 * Adds loading callbacks and one delivery method, showCertPrice, which receives the fee object;
 * messages come from MessageView.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.register.bean.CertPrice;

/**
 * The certification fee screen (CertPricePresenter).
 */
public interface CertPriceView extends MessageView {
    void showLoading();

    void hideLoading();

    void showCertPrice(CertPrice price);
}
