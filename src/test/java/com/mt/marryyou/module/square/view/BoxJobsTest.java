/*
 * Drives the box creation and box settings screens under Robolectric against the server the
 * ServerSession rule runs, checking both what the screens show and what the server then stores.
 * Each test first registers and logs in its own phone number, because the screens and SquareApi
 * calls act for whoever is logged in. openBox and loadBox turn SquareApi's callbacks into plain
 * return values: an AtomicReference receives the result and ServerSession.await hands it back.
 * MyBoxJobsTest and VideoDateJobsTest reuse both helpers. openBox stores the new house on
 * MYApplication and loadBox reads it back from there, so loadBox needs an earlier openBox or
 * create in the same test.
 */
package com.mt.marryyou.module.square.view;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;
import com.mt.marryyou.module.mine.BuyUActivity;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.BoxResponse;
import com.mt.marryyou.module.square.response.CreateBoxResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The box jobs on their screens against the API server stand-in: create a box, edit and extend it
 * (too few U coins offers to buy them).
 */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {
    /**
     * Each test gets its own ServerSession through the rule; registerUser and loginAs go through
     * this instance, while start, idle, await and nextStarted are called statically.
     */
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void createABox() {
        session.registerUser("13900000001", "pw1");
        session.loginAs("13900000001", "pw1");
        // The create screen needs no extras, so it is started with a null intent.
        CreateVideoHouseActivity activity = ServerSession.start(CreateVideoHouseActivity.class, null);

        ((EditText) activity.findViewById(R.id.et_house_name)).setText("小屋");
        // The click opens the time picker; idle lets its show transaction commit so the lookup
        // below finds it.
        activity.findViewById(R.id.rl_fit_time).performClick();
        idle();
        // The picker is held by a child fragment manager of one of the screen's fragments, not by
        // the activity's own manager, which is why childFragment is used here.
        DialogFragment picker = (DialogFragment) childFragment(activity, "TimeFrameWheelViewDialog");
        View wheel = picker.getDialog().findViewById(R.id.wheelView1); // a touch on the start wheel picks its hour
        // A down and an up at the same point 10 ms apart make a tap rather than a drag, so the
        // wheel selects where it was touched.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advances the main looper clock by 300 ms so delayed work posted by the touch runs before
        // the pick is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        picker.getDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        // The tap chose the first hour, so the fit-time label reads the one-hour range starting at
        // 0:00.
        assertEquals("0:00-1:00", ((TextView) activity.findViewById(R.id.tv_fit_time)).getText().toString());

        // Creating first asks for confirmation in a tip dialog; its right button confirms.
        activity.findViewById(R.id.tv_create).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) childFragment(activity, "MyTipDialog");
        confirm.getDialog().findViewById(R.id.tv_right_btn).performClick();

        // A confirmed create moves on to MyBoxActivity.
        assertEquals(MyBoxActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());
        // The created house is read from MYApplication rather than the server, so these checks
        // cover what the screen stored after the server replied.
        VideoHouseInfo house = MYApplication.getInstance().getVideoHouseInfo();
        assertEquals("小屋", house.getHouseName());
        assertEquals("0:00-1:00", house.getFitTime());
    }

    @Test
    public void editAndExtendABox() {
        session.registerUser("13900000002", "pw2");
        session.loginAs("13900000002", "pw2");
        // The box is created directly through SquareApi, then handed to the settings screen as a
        // serializable extra under "extra_key_box".
        BoxResponse box = openBox("旧名");
        Intent intent = new Intent().putExtra("extra_key_box", box);
        BoxSettingActivity activity = ServerSession.start(BoxSettingActivity.class, intent);
        assertEquals("旧名", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // no U coins: the extension is refused with -50000, and the tip offers to buy them
        activity.findViewById(R.id.tv_extend).performClick();
        idle();
        // The first right button starts the extension; the refusal then comes back asynchronously.
        tipButton(activity, R.id.tv_right_btn);
        // Waits, for at most 500 idle rounds, until the screen has set confirmPresenter; if that
        // never happens the test goes on and fails at the next assertion instead of hanging.
        for (int i = 0; i < 500 && (activity.confirmPresenter == null); i++) {
            idle();
        }
        // The right button of the tip now open should lead to buying U coins.
        tipButton(activity, R.id.tv_right_btn);
        assertEquals(BuyUActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.tv_name)).setText("新名");
        // The right title button saves the name; the screen finishes once the server has accepted
        // it.
        activity.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        // Reloading from the server proves the new name was stored, not only typed into the
        // screen.
        assertEquals("新名", loadBox().getBoxInfo().getHouseInfo().getHouseName());
    }

    /** Opens a box for the logged-in user through the app's Api, as the create screen does. */
    static BoxResponse openBox(String name) {
        // The reference holds whichever callback fires, the response or the exception, so a
        // failure also reaches await; the cast below assumes the success branch.
        AtomicReference<Object> created = new AtomicReference<>();
        // The fit time is fixed to "20-22"; only the name varies between callers.
        SquareApi.getInstance().addHouse(name, "20-22", new SquareApi.CreateHouseCallback() {
            @Override
            public void onSuccess(CreateBoxResponse response) {
                created.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                created.set(e);
            }
        });
        // Storing the house info is what lets loadBox and the box screens find this box
        // afterwards.
        MYApplication.getInstance().setVideoHouseInfo(((CreateBoxResponse) ServerSession.await(created)).getHouseInfo());
        return loadBox();
    }

    static BoxResponse loadBox() {
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Requires a house on MYApplication; with none, getHouseId is called on null and throws a
        // NullPointerException.
        SquareApi.getInstance().loadHouseInfo(MYApplication.getInstance().getVideoHouseInfo().getHouseId(),
                new SquareApi.HouseInfoCallback() {
                    @Override
                    public void onSuccess(BoxResponse response) {
                        loaded.set(response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        loaded.set(e);
                    }
                });
        return (BoxResponse) ServerSession.await(loaded);
    }

    /**
     * Searches each top-level fragment's child manager and returns the first match for the tag.
     */
    private static Fragment childFragment(CreateVideoHouseActivity activity, String tag) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag(tag) != null) {
                return f.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        // A missing dialog fails the test with the tag in the message instead of a later
        // NullPointerException.
        throw new AssertionError("no " + tag);
    }

    private static void tipButton(BoxSettingActivity activity, int id) {
        // On the settings screen the tip dialog sits in the activity's own fragment manager,
        // unlike the create screen's dialogs; idle after the click lets its result run.
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
        tip.getDialog().findViewById(id).performClick();
        idle();
    }
}
