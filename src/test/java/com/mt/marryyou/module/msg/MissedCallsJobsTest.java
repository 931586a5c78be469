/*
 * Creates a missed video call through SquareApi while logged in as the caller, then logs in as the
 * callee and follows that call through MainActivity. The path is the messages tab's badge, the row
 * that starts MissedCallsActivity, and that list with its header, time text and missed-state text.
 * It ends with a tap that opens the caller's profile. Each step is reached by polling
 * ServerSession.idle until the expected text or count shows.
 */
package com.mt.marryyou.module.msg;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.hunt.view.TaProfileActivity;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.msg.view.MissedCallsActivity;
import com.mt.marryyou.module.square.network.SquareApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Missed video calls: the badge on the messages tab, the list, and a row opening the caller's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MissedCallsJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void missedVideoCalls() {
        // The callee's uid is the target of the call; the caller's uid is checked against the
        // opened profile at the end.
        String callee = session.registerUser("13900000012", "pw");
        String caller = session.registerUser("13900000011", "pw");
        session.loginAs("13900000011", "pw");
        // the caller rings and hangs up before an answer: a missed call
        final AtomicReference<Object> rang = new AtomicReference<>();
        // Both callbacks fill the reference, so await returns whether the ring succeeds or fails.
        SquareApi.getInstance().connectVideo(callee, "1", new SquareApi.ConnectCallback() {
            public void onSuccess(BaseResponse response) {
                rang.set(response);
            }

            public void onFailure(Exception e) {
                rang.set(e);
            }
        });
        ServerSession.await(rang);
        // Hangs up with no answer; this call takes no callback, so a fixed 50 idle rounds give it
        // time to reach the server.
        SquareApi.getInstance().breakVideoCall(callee, "1", 0);
        for (int i = 0; i < 50; i++) {
            idle();
        }

        session.loginAs("13900000012", "pw");
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_main_msg).performClick();
        // One round lets the tab switch run before the badge is read.
        idle();
        TextView badge = (TextView) main.findViewById(R.id.tv_missed_unread);
        for (int i = 0; i < 1000 && !"1".equals(badge.getText().toString()); i++) {
            idle();
        }
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.rl_missed).performClick();
        // The row only queues the intent, so the activity is then started separately with that
        // same intent.
        Intent next = ServerSession.nextStarted();
        assertEquals(MissedCallsActivity.class.getName(), next.getComponent().getClassName());
        MissedCallsActivity calls = ServerSession.start(MissedCallsActivity.class, next);
        ListView list = ((PullToRefreshListView) calls.findViewById(R.id.rlv)).getRefreshableView();
        for (int i = 0; i < 1000 && list.getAdapter().getCount() != 2; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getCount()); // the header row and the caller
        ((PullToRefreshListView) calls.findViewById(R.id.rlv)).setRefreshing(false); // shows the call once, not twice
        // A fixed 100 rounds: the check is that the count stays at 2 after the refresh.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list); // dated by the call, shown as missed
        String time = ((TextView) row.findViewById(R.id.tv_op_time)).getText().toString();
        // The op time must end in two-digit hour and minute; the actual text is the assertion
        // message, so a failure shows it.
        assertTrue(time, time.matches(".*\\d\\d:\\d\\d"));
        assertEquals("未接通", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // Position 1 is the caller's row, below the header.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent profile = ServerSession.nextStarted();
        assertEquals(TaProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(caller, ((UserInfo) profile.getSerializableExtra("extra_ta")).getBaseUserInfo().getUid());
    }
}
