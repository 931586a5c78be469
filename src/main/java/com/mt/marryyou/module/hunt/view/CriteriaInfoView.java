package com.mt.marryyou.module.hunt.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * MVP view contract for loading, empty-state and toast feedback.
 */
public interface CriteriaInfoView extends MvpView {

     void hideLoading();

     void showLoading3();

     void showEmptyState();

     void showToast(String message);

     void showToast3(String message);
 }
