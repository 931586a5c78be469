/*
 * Marker view type for the hunt screen; it adds nothing to PaymentView.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.common.mvp.PaymentView;

public interface HuntView extends PaymentView {

}
