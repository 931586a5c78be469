/*
 * Checks the likes and visitors lists from the receiving user's side under Robolectric; each test
 * seeds server state through the app's own API calls and then starts the screen through
 * ServerSession. The like and likeAs helpers register, log in and send a like, waiting on the
 * callback's reference. rows polls a list until it holds the expected number of rows plus one
 * header. whoHeartedMe and recentVisitors check that a non-member's tap on a row brings up the
 * PaymentTipDialog and starts no activity, and whoHeartedMe then pays an order over plain HTTP and
 * expects the liker's profile to open. whomIHearted listens on the EventBus for the HuntCriteria
 * posted by an unlike, and whoHeartedMePagesOn checks the second page after ten rows.
 */
package com.mt.marryyou.module.msg;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.api.UserInfoApi;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.view.TaProfileActivity;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.mine.PhotoJobsTest;
import com.mt.marryyou.module.msg.view.RecentVisitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;

/**
 * The likes and visitors lists as the user opens them: who hearted me (a row needs the "liked_me"
 * power), whom I hearted (the heart button unlikes), recent visitors (a row needs the "visit" power).
 */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    /** a likes b through the app's like call; returns b's uid. */
    private String like(String a, String b) {
        // Both accounts are registered, the liked one second, so its uid is the one returned.
        session.registerUser(a, "pw");
        String uid = session.registerUser(b, "pw");
        // likeAs logs a in, so when like returns the session belongs to the liker.
        likeAs(a, uid);
        return uid;
    }

    /** The registered user a likes uid through the app's like call. */
    private void likeAs(String a, String uid) {
        // The like is sent as the logged-in user, so the login has to come first.
        session.loginAs(a, "pw");
        final AtomicReference<Object> done = new AtomicReference<>();
        // true asks for a like; both callbacks fill the reference, so await returns on an error as
        // well.
        UserLikeApi.getInstance().toggleLike(true, uid, new UserLikeApi.LikeStatusCallback() {
            public void onLikeSuccess(boolean isLikeCurrent, String response) {
                done.set(response);
            }

            public void onLikeError(Exception e) {
                done.set(e);
            }
        });
        ServerSession.await(done);
    }

    private static ListView rows(Fragment fragment, int count) {
        // Unwraps the pull-to-refresh view to its inner ListView and waits up to 1000 idle rounds
        // for count data rows; for example, a count of 1 means the adapter must report 2 items,
        // the header included.
        ListView list = ((BaseHeartBeatFragment) fragment).listView.getRefreshableView();
        for (int i = 0; i < 1000 && list.getAdapter().getCount() != count + 1; i++) {
            idle();
        }
        assertEquals(count + 1, list.getAdapter().getCount()); // with the header row
        return list;
    }

    @Test
    public void whoHeartedMe() {
        like("13900000001", "13900000002");
        // Read before the next login, while the logged-in user is still the liker.
        String liker = MYApplication.getInstance().getLoginUser().getUid();
        session.loginAs("13900000002", "pw");
        HeartBeatActivity activity = ServerSession.start(HeartBeatActivity.class, new Intent());
        // The first fragment is the default tab, the likes received.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(HeartBeatedFragment.class, fragment.getClass());
        ListView list = rows(fragment, 1);

        // not a member: the "liked_me" power is denied, the payment tip is offered, no profile opens
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Position 1 is the first liker below the header; the refused tap shows the dialog on the
        // fragment's child manager after some idle rounds.
        for (int i = 0; i < 1000 && fragment.getChildFragmentManager().findFragmentByTag("PaymentTipDialog") == null; i++) {
            idle();
        }
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("PaymentTipDialog"));
        // The refused tap has queued no profile activity.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // once a member (an order the test marks paid), the same row opens the liker's profile
        okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("token", MYApplication.getInstance().getLoginUser().getToken())
                .add("id", "vip1").add("channel", "alipay").build();
        // Creates an order by calling the endpoint directly with OkHttp and the logged-in user's
        // token, then marks the order_id from the answer's items object as paid on the server,
        // which grants membership.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(session.server.url() + "user/create_order").post(body).build()).execute()) {
            session.server.markOrderPaid(com.alibaba.fastjson.JSON.parseObject(r.body().string())
                    .getJSONObject("items").getString("order_id"));
        } catch (java.io.IOException e) {
            // An I/O failure ends the test as an assertion failure instead of being declared by
            // the test method.
            throw new AssertionError(e);
        }
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The extra_ta extra carries the UserInfo of the liker.
        Intent profile = ServerSession.nextStarted();
        assertEquals(TaProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(liker, ((UserInfo) profile.getSerializableExtra("extra_ta")).getBaseUserInfo().getUid());
    }

    /**
     * Subscriber for whomIHearted: the greenrobot bus calls onEvent for each posted HuntCriteria,
     * and only the latest event is kept.
     */
    public static class Heard {
        public HuntCriteria event;

        public void onEvent(HuntCriteria event) {
            this.event = event;
        }
    }

    @Test
    public void whomIHearted() {
        // After like returns the session is the liker's, so this screen lists the people the liker
        // hearted.
        String uid = like("13900000003", "13900000004");
        HeartBeatActivity activity = ServerSession.start(HeartBeatActivity.class, new Intent());
        activity.rbMyHeartBeatRecord.performClick(); // the second tab
        // One idle round lets the tab switch's fragment transaction run.
        idle();
        Fragment fragment = null;
        // Scans every fragment and keeps the last HeartBeatFragment, since the manager can also
        // hold the first tab's fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HeartBeatFragment) {
                fragment = f;
            }
        }
        assertEquals(HeartBeatFragment.class, fragment.getClass());
        ListView list = rows(fragment, 1);
        Heard heard = new Heard();
        // Registered only around the tap and unregistered in finally, so the process-wide bus
        // never keeps this subscriber, even after a failure.
        EventBus.getDefault().register(heard);
        try {
            // The heart icon in the first data row unlikes that user.
            list.getChildAt(1).findViewById(com.marryyou.R.id.iv_like).performClick();
            for (int i = 0; i < 1000 && heard.event == null; i++) {
                idle();
            }
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertEquals(uid, heard.event.getUid());
        // A liked value of 0 shows the unlike took effect, and the row leaves the adapter too.
        assertEquals(0, heard.event.getLiked());
        assertEquals(1, list.getAdapter().getCount()); // only the header row is left
    }

    @Test
    public void recentVisitors() {
        // The visited user registers first; the visitor then views that profile.
        String visited = session.registerUser("13900000006", "pw");
        session.registerUser("13900000005", "pw");
        session.loginAs("13900000005", "pw");
        // a profile view records the visit
        UserInfoApi.getInstance().getUserInfo(visited, MYApplication.getInstance().getLoginUser().getToken()).toBlocking().first();
        session.loginAs("13900000006", "pw");
        RecentVisitActivity activity = ServerSession.start(RecentVisitActivity.class, new Intent());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.marryyou.R.id.fl_container);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) fragment.getView().findViewById(com.marryyou.R.id.rlv)).getRefreshableView();
        // Two adapter items mean the header and the one visitor.
        for (int i = 0; i < 1000 && list.getAdapter().getCount() != 2; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        // a pull-down refresh shows the visitor once, not twice
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) fragment.getView().findViewById(com.marryyou.R.id.rlv)).setRefreshing(false);
        // A fixed 100 rounds: success here means the count does not change, so there is nothing to
        // poll for.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getCount());

        // not a member: the "visit" power is denied and the payment tip is offered
        list.performItemClick(list.getChildAt(1), 1, 1);
        // As in whoHeartedMe, a non-member's tap should bring up only the payment tip dialog.
        for (int i = 0; i < 1000 && fragment.getChildFragmentManager().findFragmentByTag("PaymentTipDialog") == null; i++) {
            idle();
        }
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("PaymentTipDialog"));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void whoHeartedMePagesOn() {
        // The liked user, followed by eleven likers as i runs from 10 to 20, which is one more
        // than a first page of ten.
        String uid = session.registerUser("13900000008", "pw");
        for (int i = 10; i < 21; i++) {
            session.registerUser("139000001" + i, "pw");
            likeAs("139000001" + i, uid);
        }
        session.loginAs("13900000008", "pw");
        HeartBeatActivity activity = ServerSession.start(HeartBeatActivity.class, new Intent());
        BaseHeartBeatFragment fragment = (BaseHeartBeatFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Ten rows fill the first page; selecting position 10 moves to its last row so a pull-up
        // can load more.
        rows(fragment, 10).setSelection(10);
        idle();
        // a pull-up adds the eleventh liker under the first ten
        PhotoJobsTest.pullUp(fragment.listView);
        // Waits for 11 data rows: the eleventh liker appended below the first ten.
        rows(fragment, 11);
        // a pull-down shows the first ten again, and the next pull-up the eleventh once more
        fragment.listView.setRefreshing(false);
        // The refresh brings back the first ten, and reaching 11 after the second pull-up shows
        // paging restarted from the beginning, not skipping the eleventh or repeating it.
        rows(fragment, 10).setSelection(10);
        idle();
        PhotoJobsTest.pullUp(fragment.listView);
        rows(fragment, 11);
    }
}
