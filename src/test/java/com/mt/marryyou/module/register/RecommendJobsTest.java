/*
 * Checks the today's-recommendation screen as a visitor and as a logged-in member sees it. person
 * registers users and sets their profile through ProfileApi so the server has people to recommend.
 * member buys a month of membership by posting create_order with OkHttp and marking the order paid
 * on the server. The visitor test goes from GenderSelectActivity to TodayRecommendActivity and
 * pulls page by page while watching the readCount label; the member test opens a listed man's
 * profile and applies to be recommended. Shared helpers find the fragment, read list items past
 * the header views and wait for label text.
 */
package com.mt.marryyou.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.filter.FullProfile;
import com.mt.marryyou.module.register.view.impl.GenderSelectActivity;
import com.mt.marryyou.module.register.view.impl.TodayRecommendActivity;
import com.mt.marryyou.module.register.view.impl.TodayRecommendFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.atomic.AtomicReference;

/** Today's recommendation as a visitor and as a member sees it, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void visitorPicksGenderSeesOneManPerPullAndIsAskedToRegisterThenToLogIn() {
        // Eleven men with phones 13900000110 to 13900000120 and names 男士0 to 男士10, plus one woman;
        // a visitor choosing woman is shown the men.
        for (int i = 0; i < 11; i++) {
            person("139000001" + (10 + i), "男士" + i, "男");
        }
        person("13900000130", "女士", "女");

        GenderSelectActivity gender = ServerSession.start(GenderSelectActivity.class, new Intent());
        // Choosing woman stores visitor_gender 1 and starts the recommendation screen.
        gender.findViewById(R.id.crib_woman).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(TodayRecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ServerSession.pref("visitor_gender"));

        // The screen is built from the started intent so it receives the same extras the gender
        // screen set.
        TodayRecommendActivity screen = Robolectric.buildActivity(TodayRecommendActivity.class, next).setup().get();
        TodayRecommendFragment recommend = fragment(screen);
        TextView read = screen.findViewById(R.id.readCount);
        // Each load shows one man and raises the readCount label; the first load shows 男士0.
        waitFor(read, "1");
        assertEquals("男士0", user(screen, 0).getBaseUserInfo().getName());
        // Pulls 2 to 10 raise the count to 10 and end on 男士9, so men come in registration order.
        for (int pulls = 2; pulls <= 10; pulls++) {
            recommend.onRefresh(screen.findViewById(R.id.rlv));
            waitFor(read, String.valueOf(pulls));
        }
        assertEquals("男士9", user(screen, 0).getBaseUserInfo().getName());

        recommend.onRefresh(screen.findViewById(R.id.rlv)); // the 10th user seen: register first
        ServerSession.idle();
        assertNotNull(recommend.getChildFragmentManager().findFragmentByTag("RegisterDialogFragment"));

        recommend.onRefresh(screen.findViewById(R.id.rlv)); // the next page is for members: 3291
        // The member-only answer arrives asynchronously; idle up to 500 rounds until MyTipDialog
        // shows in the fragment's child manager.
        for (int i = 0; i < 500 && recommend.getChildFragmentManager().findFragmentByTag("MyTipDialog") == null; i++) {
            ServerSession.idle();
        }
        assertNotNull(recommend.getChildFragmentManager().findFragmentByTag("MyTipDialog"));
    }

    @Test
    public void memberTapsTheManToSeeHisProfileAndAppliesToBeRecommended() {
        person("13900000140", "男士", "男");
        person("13900000141", "女士", "女");
        session.loginAs("13900000141", "secret");

        TodayRecommendActivity screen = ServerSession.start(TodayRecommendActivity.class, new Intent());
        waitFor((TextView) screen.findViewById(R.id.readCount), "1");
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) screen.findViewById(R.id.rlv)).getRefreshableView();
        // List positions include header views, so the first man sits at getHeaderViewsCount().
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent profile = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.hunt.view.TaProfileActivity", profile.getComponent().getClassName());
        assertEquals("男士", ((UserInfo) profile.getSerializableExtra("extra_ta")).getBaseUserInfo().getName());

        member(session.server.url(), MYApplication.getInstance().getLoginUser().getToken()); // the server's rule
        screen.findViewById(R.id.tv_request_recommend).performClick();
        DialogFragment apply = null;
        // The request is asynchronous; the dialog is searched after every idle, up to 500 rounds.
        for (int i = 0; i < 500 && apply == null; i++) {
            ServerSession.idle();
            apply = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
        }
        assertEquals("您确定要申请加入U选吗?", ((TextView) apply.getView().findViewById(R.id.tv_msg)).getText().toString());
        apply.getView().findViewById(R.id.tv_right_btn).performClick();
        // Applying ends with a toast; waiting for any toast waits for the server's answer before
        // the status is read back.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ServerSession.idle();
        }
        assertEquals(1, session.tokenLoginWithStoredUser().getLoginUser().getStatus().getRecommended());
    }

    /** Setup: a month of membership, ordered and paid as a test may (ApiServer.markOrderPaid). */
    private void member(String url, String token) {
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url + "user/create_order")
                .post(new FormBody.Builder().add("token", token).add("id", "vip1").build()).build()).execute()) {
            // The order id is read from items.order_id in the JSON answer; marking it paid on the
            // server completes the purchase without any payment screen.
            session.server.markOrderPaid(JSON.parseObject(answer.body().string()).getJSONObject("items").getString("order_id"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user and sets name, gender and birthday through the app's profile step Api. */
    private void person(String phone, String name, String gender) {
        // Every person gets the password secret, which the member test logs in with.
        session.registerUser(phone, "secret");
        FullProfile profile = new FullProfile();
        // The first setter gets the token from a fresh login, the next three the name, the gender
        // and the birthday, in that order.
        profile.setHeight(session.login(phone, "secret").getLoginUser().getBaseUserInfo().getToken());
        profile.setDegree(name);
        profile.setIncome(gender);
        profile.setJob("1990-01-01"); // the birthday
        // The listener stores either the response string or the exception, and ServerSession.await
        // is handed that reference before the next person is made.
        final AtomicReference<Object> result = new AtomicReference<>();
        ProfileApi.getInstance().updateProfile(profile, new ProfileApi.ProfileUpdateListener() {
            @Override
            public void onSuccess(String response) {
                result.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                result.set(e);
            }
        });
        ServerSession.await(result);
    }

    /**
     * Searches the activity's fragments; the test fails when none is a TodayRecommendFragment.
     */
    static TodayRecommendFragment fragment(TodayRecommendActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodayRecommendFragment) {
                return (TodayRecommendFragment) f;
            }
        }
        throw new AssertionError("no recommendation fragment");
    }

    /**
     * Positions skip the header views, so position 0 is the first user shown.
     */
    static UserInfo user(TodayRecommendActivity screen, int position) {
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) screen.findViewById(R.id.rlv)).getRefreshableView();
        return (UserInfo) list.getItemAtPosition(list.getHeaderViewsCount() + position);
    }

    /**
     * Idles up to 500 times until the label equals the text, then asserts, so a timeout reports
     * the last text seen.
     */
    static void waitFor(TextView view, String text) {
        for (int i = 0; i < 500 && !text.contentEquals(view.getText()); i++) {
            ServerSession.idle();
        }
        assertEquals(text, view.getText().toString());
    }
}
