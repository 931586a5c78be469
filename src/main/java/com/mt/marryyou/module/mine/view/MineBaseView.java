package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.h;

/**
 * Declares no methods beyond those it extends.
 */
public interface MineBaseView extends h {
}
