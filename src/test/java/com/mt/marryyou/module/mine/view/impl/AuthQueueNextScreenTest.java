/*
 * after() builds the given screen with an "auth" list of Integers and, optionally, a type_auth
 * extra. It calls the method the screen runs once a verification is accepted and asserts that the
 * screen is finishing. It then returns the Intent the screen started next, or null if none was
 * started. The test chains these calls to trace the queue: [2,3] from the degree screen leads to
 * the house screen with [3], [3] leads to the car screen, [1] leads back to the degree screen, and
 * an empty queue starts nothing.
 */
package com.mt.marryyou.module.mine.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * After a verification is accepted, the head of the "auth" queue picks the next screen (0 identity,
 * 1 degree, 2 house, 3 car), which gets the rest of the queue; an empty queue just closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class AuthQueueNextScreenTest {

    private Intent after(Class<? extends Activity> screen, String typeAuth, Integer... queue) {
        // The Integers are wrapped in an ArrayList so the extra is Serializable, which is how
        // next.getSerializableExtra("auth") reads it back.
        Intent intent = new Intent().putExtra("auth", new ArrayList<>(Arrays.asList(queue)));
        if (typeAuth != null) {
            intent.putExtra("type_auth", typeAuth);
        }
        // setup() runs create, start and resume, so the screen has read its extras before its
        // method is called.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each screen has its own entry method. Any screen that is neither the degree screen nor
        // the house screen is cast to the car screen.
        if (activity instanceof DegreeAuthActivity) {
            ((DegreeAuthActivity) activity).showOptions();
        } else if (activity instanceof AssetAuthActivity) {
            ((AssetAuthActivity) activity).showList();
        } else {
            ((AssetCarAuthActivity) activity).showList();
        }
        assertTrue(activity.isFinishing());
        // Returns null when nothing was started, which the empty-queue case relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void headOfTheQueuePicksTheNextScreen() {
        LoginUser user = new LoginUser();
        user.setUid("1001");
        user.setToken("token-1001");
        // The screens are built with a stored login user present, and this one is saved once for
        // all four calls.
        LoginUserDao.getInstance().save(user);

        Intent next = after(DegreeAuthActivity.class, null, 2, 3);
        assertEquals(AssetAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("house_auth", next.getStringExtra("type_auth"));
        // The head, 2, was consumed to choose the house screen, so only 3 is passed on.
        assertEquals(Arrays.asList(3), next.getSerializableExtra("auth"));

        next = after(AssetAuthActivity.class, "house_auth", 3);
        assertEquals(AssetCarAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car_auth", next.getStringExtra("type_auth"));

        next = after(AssetCarAuthActivity.class, "car_auth", 1);
        assertEquals(DegreeAuthActivity.class.getName(), next.getComponent().getClassName());

        // With no queue arguments the list is empty, so the degree screen closes without starting
        // anything.
        assertNull(after(DegreeAuthActivity.class, null));
    }
}
