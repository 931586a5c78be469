/*
 * On every touch, asks the touched view for focus in touch mode, then returns false so the event
 * still goes on to the view's normal handling.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.MotionEvent;
import android.view.View;

class TaProfileTouchFocusListener implements View.OnTouchListener {
    final TaProfileFragment fragment;

    TaProfileTouchFocusListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.requestFocusFromTouch();
        return false;
      }
}
