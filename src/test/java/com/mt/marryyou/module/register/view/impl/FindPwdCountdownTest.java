package com.mt.marryyou.module.register.view.impl;

import static org.junit.Assert.assertFalse;

import com.mt.marryyou.app.MYApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Timer;

/**
 * The find-password screen's code countdown: after it has shown 0 its timer task ends, so the
 * timer neither runs on nor keeps the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class FindPwdCountdownTest {

    @Test
    public void theCountdownEndsAfterZero() throws InterruptedException {
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        FindPwdActivity.CountDownTask task = activity.new CountDownTask();
        Timer timer = new Timer();
        timer.schedule(task, 0, 1); // the screen ticks each second; here each millisecond
        Thread.sleep(1000);
        assertFalse(task.cancel()); // false: it had cancelled itself already
        timer.cancel();
    }
}
