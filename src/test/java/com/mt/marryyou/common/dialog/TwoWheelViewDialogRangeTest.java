package com.mt.marryyou.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.mt.marryyou.common.event.PickerResultEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The age range picker of the spouse criteria (18 to 100, with "不限" first): the second wheel
 * starts at the age picked on the first, so the upper bound can never go below the lower one,
 * and confirm posts group, type and both ends on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoWheelViewDialogRangeTest {

    private final List<PickerResultEvent> posted = new ArrayList<>();

    public void onEvent(PickerResultEvent event) {
        posted.add(event);
    }

    @Test
    public void upperEndNeverBelowLowerEndAndConfirmPostsTheRange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TwoWheelViewDialog dialog = new TwoWheelViewDialog();
        Bundle args = new Bundle();
        args.putInt(TwoWheelViewDialog.ARG_TYPE, 7);
        args.putInt(TwoWheelViewDialog.ARG_GROUP, 1);
        args.putInt(TwoWheelViewDialog.ARG_MIN_VALUE, 18);
        args.putInt(TwoWheelViewDialog.ARG_MAX_VALUE, 100);
        args.putInt(TwoWheelViewDialog.ARG_NEED_UNLIMIT, 1);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "TwoWheelViewDialog");
        shadowOf(Looper.getMainLooper()).idle();

        EventBus.getDefault().register(this);
        try {
            // first wheel: 不限, 18, 19, ... — 13 rows on is 30
            drag(dialog.wheelView1, 13);
            assertEquals("30", dialog.value1);
            assertEquals("30", dialog.value2);
            // pulled far towards smaller values, the second wheel stops at 30
            drag(dialog.wheelView2, -100);
            assertEquals("30", dialog.value2);
            drag(dialog.wheelView2, 5);
            assertEquals("35", dialog.value2);

            dialog.tv_confirm.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
        PickerResultEvent event = posted.get(0);
        assertEquals(1, event.getGroup());
        assertEquals(7, event.getType());
        assertEquals("30", event.getValue1());
        assertEquals("35", event.getValue2());
    }

    /** Drags the wheel by whole rows (positive: on to later items) and lets it settle. */
    private static void drag(View wheel, int rows) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        wheel.measure(unspecified, unspecified);
        float row = wheel.getMeasuredHeight() / 9f; // the dialogs show 9 rows
        float y = 5000;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
