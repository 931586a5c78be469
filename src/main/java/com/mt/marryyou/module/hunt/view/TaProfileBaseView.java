package com.mt.marryyou.module.hunt.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Declares nothing beyond Mosby's MvpView.
 */
public interface TaProfileBaseView extends MvpView {
}
