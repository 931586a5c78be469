package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.mvp.PaymentView;

/**
 * Base of the presenters acting on a user's profile (photos, likes); paid actions go through
 * ProfilePresenter's power check and package tip.
 */
public class BaseUserPresenter<V extends PaymentView> extends ProfilePresenter<V> {
}
