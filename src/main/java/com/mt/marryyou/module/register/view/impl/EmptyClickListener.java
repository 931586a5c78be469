/*
 * Click handler whose onClick body is empty, so a click changes nothing in the fragment or its
 * views.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final TodayRecommendFragment fragment;

    EmptyClickListener(TodayRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
