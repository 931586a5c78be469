package com.mt.marryyou.module.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.module.hunt.bean.Filter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The filter screen (SpouseCriteriaActivity): ranges picked on the wheels, kept for the next visit
 * and handed back; the search by UID; a paid "look" toggle behind the power check.
 */
@RunWith(RobolectricTestRunner.class)
public class CriteriaJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @After
    public void settle() {
        ServerSession.idle();
    }

    private SpouseCriteriaActivity open() {
        return ServerSession.start(SpouseCriteriaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpouseCriteriaActivity.class));
    }

    /** A finger dragging the wheel up by some rows, then the settle animation. */
    private static void drag(View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        for (int y = 395; y >= 200; y -= 5) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Filter returned(SpouseCriteriaActivity activity) {
        assertTrue(activity.isFinishing());
        return (Filter) shadowOf(activity).getResultIntent().getSerializableExtra(SpouseCriteriaActivity.EXTRA_KEY_SPOUSE_CRITERIA);
    }

    @Test
    public void rangesAreKeptAndHandedBack() {
        SpouseCriteriaActivity activity = open();
        activity.findViewById(R.id.rl_age).performClick();
        ServerSession.idle();
        DialogFragment ages = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TwoWheelViewDialog");
        drag(ages.getView().findViewById(R.id.wheelView1));
        ages.getView().findViewById(R.id.tv_confirm).performClick();
        ServerSession.idle();
        String age = ((TextView) activity.findViewById(R.id.tv_age)).getText().toString();
        assertTrue(age, age.matches("\\d+~\\d+"));

        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(age, returned(activity).getAgeRange());

        SpouseCriteriaActivity again = open();
        assertEquals(age, ((TextView) again.findViewById(R.id.tv_age)).getText().toString());
    }

    @Test
    public void searchByUid() {
        SpouseCriteriaActivity activity = open();
        activity.findViewById(R.id.view_search).performClick();
        EditText uid = (EditText) activity.findViewById(R.id.et_search_uid);
        uid.setText("100001");
        uid.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Filter filter = returned(activity);
        assertEquals("100001", filter.getSearchUid());
        assertEquals("用户uid：100001", filter.getExtra());
    }

    @Test
    public void paidToggleBehindThePowerCheck() {
        session.registerUser("13700000051", "secret");
        session.loginAs("13700000051", "secret");
        SpouseCriteriaActivity activity = open();
        activity.findViewById(R.id.rl_look_online).performClick();
        ServerSession.idle();
        activity.findViewById(R.id.tv_right).performClick();
        Fragment criteria = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        TaProfileJobsTest.waitFor(() -> criteria.getChildFragmentManager().findFragmentByTag("PaymentTipDialog") != null);
        ((DialogFragment) criteria.getChildFragmentManager().findFragmentByTag("PaymentTipDialog")).dismiss();
        assertTrue(!activity.isFinishing());

        TaProfileJobsTest.payMembership(session);
        ServerSession.idle();
        activity.findViewById(R.id.tv_right).performClick();
        TaProfileJobsTest.waitFor(activity::isFinishing);
        assertEquals(1, returned(activity).getIsOnline());
    }
}
