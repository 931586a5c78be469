/*
 * Tests the box owner's screens: the queue on MyBoxActivity and the invitation list on
 * InviteUserActivity. Setups register the guests, create the box as the owner, queue each guest in
 * through queueIn (which logs in as that guest) and then log back in as the owner, since the
 * screens act for the last login. Screen loads are asynchronous, so each check is preceded by a
 * loop of up to 500 idle rounds that stops once the adapter count or the finishing state reaches
 * the expected value. Server state after a screen action is read back with BoxJobsTest.loadBox.
 */
package com.mt.marryyou.module.square.view;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.network.SquareApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The owner's box screens against the API server stand-in: the queue on "my box" (call one, remove
 * one, open the settings; a box gone closes the screen) and inviting users.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBoxJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void myBoxQueue() {
        // The id registerUser returns for this guest is compared later with the uid in the call
        // intent.
        String anna = session.registerUser("13700000002", "pw");
        session.registerUser("13700000003", "pw");
        session.registerUser("13700000001", "pw");
        session.loginAs("13700000001", "pw");
        // The owner opens the box; its house id is what queueIn books the guests into.
        String houseId = BoxJobsTest.openBox("我的包厢").getBoxInfo().getHouseInfo().getHouseId();
        queueIn("13700000002", houseId);
        queueIn("13700000003", houseId);
        // queueIn left the last guest logged in, so the owner logs back in before opening the
        // screen.
        session.loginAs("13700000001", "pw");

        MyBoxActivity activity = ServerSession.start(MyBoxActivity.class, null);
        // Waits until both queued guests have been loaded into the adapter.
        for (int i = 0; i < 500 && activity.appointmentAdapter.getCount() < 2; i++) {
            idle();
        }
        // The header shows the box name given to openBox.
        assertEquals("我的包厢", ((TextView) activity.findViewById(R.id.tv_box_owner)).getText().toString());
        assertEquals(2, activity.appointmentAdapter.getCount());

        // call the first queued user
        row(activity, 0).findViewById(R.id.tv_start_video).performClick();
        // The call screen's intent carries the called user as a serializable under
        // "extra__key_chat_user" (double underscore as the key is spelled) and the owner flag.
        Intent call = ServerSession.nextStarted();
        assertEquals(MuVideoCallActivity.class.getName(), call.getComponent().getClassName());
        // Row 0 is the guest queued first, which is the uid kept above.
        assertEquals(anna, ((UserInfo) call.getSerializableExtra("extra__key_chat_user")).getBaseUserInfo().getUid());
        assertTrue(call.getBooleanExtra("extra_key_is_owner", false));

        // remove her from the queue
        activity.findViewById(R.id.iv_del_mode).performClick();
        row(activity, 0).findViewById(R.id.iv_delete).performClick();
        // Waits until the removal has come back from the server and the adapter has dropped to one
        // row.
        for (int i = 0; i < 500 && activity.appointmentAdapter.getCount() > 1; i++) {
            idle();
        }
        assertEquals(1, activity.appointmentAdapter.getCount());
        // The server's box now lists one user, the guest queued second.
        assertEquals(1, BoxJobsTest.loadBox().getBoxInfo().getUserInfos().size());

        activity.findViewById(R.id.iv_setting).performClick();
        assertEquals(BoxSettingActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());

        // a box that is gone: 3541 closes the screen
        VideoHouseInfo gone = new VideoHouseInfo();
        gone.setHouseId("no-such-house");
        MYApplication.getInstance().setVideoHouseInfo(gone);
        // Starting the screen with an unknown house id makes its load fail; the loop waits for the
        // screen to close itself.
        MyBoxActivity closed = ServerSession.start(MyBoxActivity.class, null);
        for (int i = 0; i < 500 && !closed.isFinishing(); i++) {
            idle();
        }
        assertTrue(closed.isFinishing());
    }

    @Test
    public void inviteUsers() {
        session.registerUser("13700000012", "pw");
        session.registerUser("13700000013", "pw");
        // The owner registers last and stays logged in, so the other two are the ones the list
        // offers.
        session.registerUser("13700000011", "pw");
        session.loginAs("13700000011", "pw");
        // A box is needed before anyone can be invited to it.
        BoxJobsTest.openBox("邀请");

        InviteUserActivity activity = ServerSession.start(InviteUserActivity.class, null);
        ListView list = (ListView) activity.findViewById(R.id.lv);
        // Waits until both other users have been loaded as candidates.
        for (int i = 0; i < 500 && list.getAdapter().getCount() < 2; i++) {
            idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        // Clicks go straight through the list with a null view; positions 0 and 1 select both
        // candidates.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        // With users selected, the right title switches to its clear label.
        assertEquals("清除", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());

        // Confirming sends the invitations; the screen finishes once the server has accepted them.
        activity.findViewById(R.id.tv_confirm).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            idle();
        }
        assertTrue(activity.isFinishing());
        // both are invited now: the list of those one may still invite is empty
        InviteUserActivity again = ServerSession.start(InviteUserActivity.class, null);
        ListView list2 = (ListView) again.findViewById(R.id.lv);
        // A fixed 100 idle rounds rather than a condition, because the expected count of zero is
        // also what the list shows before it has loaded, so no count can tell when loading is
        // done.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        assertEquals(0, list2.getAdapter().getCount());
    }

    /** A row of the queue as the list shows it (the list carries its header rows first). */
    private static View row(MyBoxActivity activity, int position) {
        // lv wraps the real ListView; getRefreshableView returns that inner list.
        ListView list = (ListView) activity.lv.getRefreshableView();
        int first = list.getHeaderViewsCount();
        // Child indices count header rows and start at the first visible position; with one header
        // and the list scrolled to the top, queue position 0 is child 1.
        View row = list.getChildAt(first + position - list.getFirstVisiblePosition());
        // When the list has no child there, for example before layout, a view the adapter builds
        // for that position is used instead.
        return row != null ? row : activity.appointmentAdapter.getView(position, null, list);
    }

    /** The user books a date in the box (/user/user_prepare) through the app's Api. */
    private void queueIn(String phone, String houseId) {
        // Leaves this guest logged in; callers log the owner back in afterwards.
        session.loginAs(phone, "pw");
        InviteBoxBean bean = new InviteBoxBean();
        bean.setHouseId(houseId);
        AtomicReference<Object> done = new AtomicReference<>();
        SquareApi.getInstance().prepareInvitation(bean, new SquareApi.PrepareCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                done.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                done.set(e);
            }
        });
        // An error code of 0 means the booking was accepted; the cast assumes await returned the
        // response, not an exception.
        assertEquals(0, ((BaseResponse) ServerSession.await(done)).getErrCode());
    }
}
