package com.mt.marryyou.module.explore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.module.explore.view.PrefectureActivity;
import com.mt.marryyou.module.hunt.ExploreActivity;
import com.mt.marryyou.module.hunt.TaProfileJobsTest;
import com.mt.marryyou.module.main.bean.UserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Explore (ExploreActivity hosting the prefecture list) and a prefecture's people: after the first location fix the cards come from
 * /user/user_prefecture_list; "Hi" passes the chat power check and opens the card's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefectureJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @After
    public void settle() {
        ServerSession.idle();
    }

    @Test
    public void prefectureCardsAndHi() {
        String her = TaProfileJobsTest.person(session, "13700000041", "小红", "1");
        TaProfileJobsTest.person(session, "13700000042", "大明", "0");
        session.loginAs("13700000042", "secret");
        // the explore screen lists the prefectures (/user/prefecture_list); a row opens its people
        ExploreActivity explore = ServerSession.start(ExploreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class));
        ListView prefectures = (ListView) TaProfileJobsTest.find(explore.findViewById(R.id.contentView), ListView.class);
        TaProfileJobsTest.waitFor(() -> prefectures.getAdapter().getCount() > prefectures.getHeaderViewsCount());
        int row = prefectures.getHeaderViewsCount();
        prefectures.performItemClick(prefectures.getChildAt(row), row, row);
        Intent intent = ServerSession.nextStarted();
        assertEquals("北京", intent.getStringExtra(PrefectureActivity.EXTRA_KEY_PID));
        PrefectureActivity activity = ServerSession.start(PrefectureActivity.class, intent);
        TextView nameAge = (TextView) activity.findViewById(R.id.tv_name_age);
        TaProfileJobsTest.waitFor(() -> nameAge.getText().toString().startsWith("小红 "));

        TaProfileJobsTest.payMembership(session);
        activity.findViewById(R.id.iv_hi).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.hunt.view.TaProfileActivity", next.getComponent().getClassName());
        assertEquals(her, ((UserInfo) next.getSerializableExtra("extra_ta")).getBaseUserInfo().getUid());
    }
}
