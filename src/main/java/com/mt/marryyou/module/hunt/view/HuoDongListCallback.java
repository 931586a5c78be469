/*
 * Callbacks for a screen that shows a toast, a list of HuoDong items, and a loading indicator it
 * can show and hide.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.module.hunt.bean.HuoDong;

import java.util.List;

public interface HuoDongListCallback {

    void showToast(String message);

    void showHuoDongs(List<HuoDong> data);

    void showLoading();

    void hideLoading();
}
