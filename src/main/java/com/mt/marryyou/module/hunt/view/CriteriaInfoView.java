/*
 * Callbacks a presenter uses to drive a criteria screen: loading indicators, an empty state, and
 * toasts, one of which also closes the screen.
 */
package com.mt.marryyou.module.hunt.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CriteriaInfoView extends MvpView {

     void hideLoading();

     void showReportLoading();

     void showEmptyState();

     void showToast(String message);

     void showToastAndFinish(String message);
 }
