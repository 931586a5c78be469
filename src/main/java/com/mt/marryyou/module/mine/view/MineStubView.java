/*
 * Adds no methods, so implementing it only marks a class as a Mosby MvpView.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineStubView extends MvpView {
}
