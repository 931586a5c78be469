package com.mt.marryyou.module.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.hunt.view.HuoDongListActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The events: the list (/user/event_list) and the hunt tab's banner (/user/event_banner); a row or
 * banner page whose target is a web page opens H5Activity on it.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @After
    public void settle() {
        ServerSession.idle();
    }

    @Test
    public void eventListOpensTheEventPage() {
        session.registerUser("13700000031", "secret");
        session.loginAs("13700000031", "secret");
        HuoDongListActivity activity = ServerSession.start(HuoDongListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuoDongListActivity.class));
        ListView list = (ListView) TaProfileJobsTest.find(activity.findViewById(R.id.contentView), ListView.class);
        for (int i = 0; i < 1000 && list.getAdapter().getCount() < 2; i++) ServerSession.idle();
        assertEquals(2, list.getAdapter().getCount()); // the pull header and the standing event
        // a pull-down refresh shows the list anew, not the event twice
        ((com.handmark.pulltorefresh.library.PullToRefreshListView) activity.findViewById(R.id.contentView)).setRefreshing(false);
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 2; i++) ServerSession.idle();
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.mine.view.impl.H5Activity", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("extra_key_url").endsWith("/Banner/banner07"));
        assertEquals("视频约会", next.getStringExtra("extra_key_share_title"));
    }

    @Test
    public void bannerOpensTheEventPage() {
        TaProfileJobsTest.person(session, "13700000032", "小红", "1");
        TaProfileJobsTest.person(session, "13700000033", "大明", "0");
        session.loginAs("13700000033", "secret");
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        TaProfileJobsTest.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("HuoDongDialogFragment") != null);
        DialogFragment banner = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HuoDongDialogFragment");
        TaProfileJobsTest.waitFor(() -> banner.getView() != null
                && TaProfileJobsTest.find(banner.getView().findViewById(R.id.view_pager), ImageView.class) != null);
        TaProfileJobsTest.find(banner.getView().findViewById(R.id.view_pager), ImageView.class).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.mine.view.impl.H5Activity", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("extra_key_url").endsWith("/Banner/banner07"));
    }
}
