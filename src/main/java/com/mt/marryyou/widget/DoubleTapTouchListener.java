/*
 * Touch listener that counts ACTION_DOWN events in pairs and calls the subclass's onDoubleTap when
 * the second down comes less than 1000 ms after the first; the count and both times are reset
 * after every second down.
 */
package com.mt.marryyou.widget;

import android.view.MotionEvent;
import android.view.View;

public abstract class DoubleTapTouchListener implements View.OnTouchListener {

    private int tapCount = 0;
    private long firstTapTime;
    private long secondTapTime;
    public abstract void onDoubleTap();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapCount++;
            if (tapCount == 1) {
                firstTapTime = System.currentTimeMillis();
            } else if (tapCount == 2) {
                secondTapTime = System.currentTimeMillis();
                // Example: downs at 5000 and 5800 ms give 800 < 1000 and fire; downs at 5000 and
                // 6200 give 1200 and only reset, so the slow tap doesn't start a new pair.
                if (secondTapTime - firstTapTime < 1000) {
                    //double tap
                    onDoubleTap();
                }
                tapCount = 0;
                firstTapTime = 0;
                secondTapTime = 0;
            }
        }
        // Returns true for every event so the view keeps getting the rest of each gesture after
        // the down.
        return true;
    }
}
