/*
 * Drives the hunt tab end to end against the server behind the ServerSession rule. person and post
 * act as other users' phones, registering accounts and posting form data with their tokens.
 * mainAsMan builds the usual scene of two women and the logged-in man, then waits until both women
 * are listed. The list, findList, people, positionOf and huntPage helpers dig the hunt list and
 * its page out of MainActivity's view and fragment trees. Each test clicks through the UI, calls
 * ServerSession.idle in bounded loops until the async result shows, then checks the next started
 * Intent, a dialog tag or list contents.
 */
package com.mt.marryyou.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.marryyou.R;
import com.alibaba.fastjson.JSON;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.StartActivity;
import com.mt.marryyou.module.hunt.ExploreActivity;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.main.bean.ExplorePrefecture;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.view.impl.MainHuntContainerFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The hunt tab's jobs through MainActivity: the logged-in list from /user/user_list, a tap opening
 * the profile, the filter screen, the like behind the power check, the daily event banner, the
 * explore screen (专题) from /user/prefecture_list, and the visitor's list from
 * /user/recommendedlist (after 我是男士) with the register dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HuntJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    /** Lets ButterKnife's click debouncer re-arm (a posted task), or later tests' clicks are dropped. */
    @After
    public void settle() {
        ServerSession.idle();
    }

    /** Registers a user, fills the profile fields the lists show and the first profile step's; returns its uid and token. */
    static BaseUserInfo person(ServerSession session, String phone, String name, String gender) {
        // Every test account uses the password "secret"; the token from this login authorizes the
        // profile update below.
        session.registerUser(phone, "secret");
        BaseUserInfo user = session.login(phone, "secret").getLoginUser().getBaseUserInfo();
        // The 1990-01-01 birthday and the 10-20万 income set here are the values
        // filterThroughTheCriteriaScreen later changes for 小红 to tell the two women apart.
        post(session, "user/update_info", user.getToken(), "name", name, "gender", gender, "birthday", "1990-01-01", "abode", "北京",
                "plan_marry_time", "一年内", "annual_income", "10-20万");
        return user;
    }

    /** What another user's phone sends to the server: a form POST with that user's token. */
    static String post(ServerSession session, String path, String token, String... keyValues) {
        // The token is added first, then keyValues are read in pairs, key at the even index and
        // value right after; an odd count throws ArrayIndexOutOfBoundsException on the last key.
        FormBody.Builder body = new FormBody.Builder().add("token", token);
        for (int i = 0; i < keyValues.length; i += 2) {
            body.add(keyValues[i], keyValues[i + 1]);
        }
        // The response is closed by try-with-resources and its body returned as raw text, for
        // example the JSON that likeIsBehindThePowerCheck parses for order_id.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(session.server.url() + path).post(body.build()).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            // An I/O failure fails the calling test, since the helper declares no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Two women and the man who looks, logged in; MainActivity opened on the hunt tab. */
    private MainActivity mainAsMan() {
        person(session, "13900000001", "小红", "1");
        person(session, "13900000002", "小芳", "1");
        person(session, "13900000003", "大明", "0");
        // Only 大明 is logged in on the device; the two women exist only as server data for his
        // list.
        session.loginAs("13900000003", "secret");
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        // Returns only once both women are listed, so callers can index people(main) straight
        // away.
        waitForPeople(main, 2);
        return main;
    }

    static ListView list(MainActivity main) {
        // The content view is searched depth-first and the first ListView wins.
        return findList(main.findViewById(R.id.contentView));
    }

    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // The loop condition also handles leaf views: for a non-ViewGroup it stops at once and
        // null is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The people the list shows, in order (without its header and footer rows). */
    static List<UserInfo> people(MainActivity main) {
        List<UserInfo> people = new ArrayList<>();
        // Only UserInfo items are kept, so header and footer rows, which the adapter also counts,
        // are dropped; list(main) is looked up again on every call.
        for (int i = 0; i < list(main).getAdapter().getCount(); i++) {
            if (list(main).getAdapter().getItem(i) instanceof UserInfo) {
                people.add((UserInfo) list(main).getAdapter().getItem(i));
            }
        }
        return people;
    }

    static void waitForPeople(MainActivity main, int count) {
        // Up to 300 idle passes until exactly count people show; the final assert then reports the
        // actual size on timeout.
        for (int i = 0; i < 300 && people(main).size() != count; i++) {
            ServerSession.idle();
        }
        assertEquals(count, people(main).size());
    }

    static int positionOf(ListView list, UserInfo user) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by reference, so user must be the very object the adapter holds, as people
            // returns it. The index counts header rows, which is what performItemClick expects.
            if (list.getAdapter().getItem(i) == user) {
                return i;
            }
        }
        throw new AssertionError("not listed");
    }

    @Test
    public void loggedInHuntListOpensTheProfile() {
        MainActivity main = mainAsMan();
        ListView list = list(main);
        assertEquals("小红", people(main).get(0).getBaseUserInfo().getName());
        assertEquals("小芳", people(main).get(1).getBaseUserInfo().getName());
        int position = positionOf(list, people(main).get(0));
        // The adapter position serves as both position and id.
        list.performItemClick(list.getChildAt(position), position, position);
        Intent next = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.hunt.view.TaProfileActivity", next.getComponent().getClassName());
    }

    @Test
    public void filterThroughTheCriteriaScreen() {
        MainActivity main = mainAsMan();
        // 小芳 is second in the list; her uid drives the search by id.
        String fang = people(main).get(1).getBaseUserInfo().getUid();
        main.findViewById(R.id.tv_right).performClick();
        Intent criteria = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.hunt.SpouseCriteriaActivity", criteria.getComponent().getClassName());
        // the criteria screen answers with a search by id
        Filter filter = new Filter();
        filter.setSearchUid(fang);
        filter.setExtra("ID " + fang);
        // Hands MainActivity the criteria screen's result under extra_key_spouse_criteria, as if
        // the user had confirmed this filter.
        shadowOf(main).receiveResult(criteria, Activity.RESULT_OK, new Intent().putExtra("extra_key_spouse_criteria", filter));
        waitForPeople(main, 1);
        assertEquals("小芳", people(main).get(0).getBaseUserInfo().getName());
        // The filter's extra text is what tv_tip shows above the list.
        assertEquals("ID " + fang, ((TextView) main.findViewById(R.id.tv_tip)).getText().toString());
        // the age wheels turned to 23~34 (the app sends "a~b"): 小红 is 30 now, 小芳 still 36
        post(session, "user/update_info", session.login("13900000001", "secret").getLoginUser().getBaseUserInfo().getToken(),
                "birthday", java.time.LocalDate.now().minusYears(30).toString());
        // Second round: a fresh Filter carries no search uid, so only the age range decides.
        main.findViewById(R.id.tv_right).performClick();
        criteria = ServerSession.nextStarted();
        filter = new Filter();
        filter.setAgeRange("23~34");
        filter.setExtra("年龄：23~34");
        shadowOf(main).receiveResult(criteria, Activity.RESULT_OK, new Intent().putExtra("extra_key_spouse_criteria", filter));
        // Waits for the single entry to change from 小芳 to 小红, not for a count, since both the old
        // and the new result hold one person.
        for (int i = 0; i < 300 && (people(main).isEmpty() || !"小红".equals(people(main).get(0).getBaseUserInfo().getName())); i++) {
            ServerSession.idle();
        }
        assertEquals(1, people(main).size());
        assertEquals("小红", people(main).get(0).getBaseUserInfo().getName());
        // the income wheel sends the chosen label: 小红 now earns 5万以下, 小芳 still 10-20万
        post(session, "user/update_info", session.login("13900000001", "secret").getLoginUser().getBaseUserInfo().getToken(),
                "annual_income", "5万以下");
        // Each pair is an income label and the one woman it should leave: 10-20万 keeps 小芳, while
        // 5万以下 now keeps 小红. A new Filter per pass drops the earlier age range.
        for (String[] income : new String[][]{{"10-20万", "小芳"}, {"5万以下", "小红"}}) {
            main.findViewById(R.id.tv_right).performClick();
            criteria = ServerSession.nextStarted();
            filter = new Filter();
            filter.setAnnualIncomeRange(income[0]);
            filter.setExtra("年收入：" + income[0]);
            shadowOf(main).receiveResult(criteria, Activity.RESULT_OK, new Intent().putExtra("extra_key_spouse_criteria", filter));
            // Waits for exactly one person with the expected name, because the list can still hold
            // the previous pass's result.
            for (int i = 0; i < 300 && (people(main).size() != 1 || !income[1].equals(people(main).get(0).getBaseUserInfo().getName())); i++) {
                ServerSession.idle();
            }
            assertEquals(1, people(main).size());
            assertEquals(income[1], people(main).get(0).getBaseUserInfo().getName());
        }
    }

    @Test
    public void likeIsBehindThePowerCheck() {
        MainActivity main = mainAsMan();
        UserInfo hong = people(main).get(0);
        // Binds a new row view for 小红 through the adapter and clicks its like button directly.
        list(main).getAdapter().getView(positionOf(list(main), hong), null, list(main)).findViewById(R.id.ll_like).performClick();
        // The payment tip is looked up in the hunt page's child fragment manager, not the
        // activity's.
        Fragment hunt = huntPage(main);
        for (int i = 0; i < 300 && hunt.getChildFragmentManager().findFragmentByTag("PaymentTipDialog") == null; i++) {
            ServerSession.idle();
        }
        // not a member: the package tip instead of the like
        assertNotNull(hunt.getChildFragmentManager().findFragmentByTag("PaymentTipDialog"));
        // liked stays 0 on the same UserInfo object, so the blocked like changed nothing locally.
        assertEquals(0, hong.getStatus().getLiked());
        // once he is a member (an order the test marks paid), the like goes through
        String order = JSON.parseObject(post(session, "user/create_order", MYApplication.getInstance().getLoginUser().getToken(),
                "id", "vip1", "channel", "alipay")).getJSONObject("items").getString("order_id");
        // The order id comes from create_order's JSON under items.order_id; marking it paid on the
        // server is what makes 大明 a member.
        session.server.markOrderPaid(order);
        ServerSession.idle();
        list(main).getAdapter().getView(positionOf(list(main), hong), null, list(main)).findViewById(R.id.ll_like).performClick();
        // Reads the list's current first person on every pass, so a list reloaded with new objects
        // is still checked.
        for (int i = 0; i < 300 && people(main).get(0).getStatus().getLiked() == 0; i++) {
            ServerSession.idle();
        }
        assertEquals(1, people(main).get(0).getStatus().getLiked());
    }

    @Test
    public void eventBannerAtMostOnceADay() {
        MainActivity main = mainAsMan();
        // The banner dialog sits in the activity's own fragment manager under the tag
        // HuoDongDialogFragment.
        for (int i = 0; i < 300 && main.getSupportFragmentManager().findFragmentByTag("HuoDongDialogFragment") == null; i++) {
            ServerSession.idle();
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HuoDongDialogFragment"));
        // A second MainActivity on the same day must load the list yet show no banner.
        MainActivity again = ServerSession.start(MainActivity.class, new Intent());
        waitForPeople(again, 2);
        // A fixed number of passes rather than a condition, because the test waits for something
        // not to appear.
        for (int i = 0; i < 50; i++) {
            ServerSession.idle();
        }
        assertNull(again.getSupportFragmentManager().findFragmentByTag("HuoDongDialogFragment"));
    }

    @Test
    public void visitorHuntListAsksToRegister() {
        person(session, "13900000001", "小红", "1");
        person(session, "13900000003", "大明", "0");
        // There is no loginAs here, so the app starts as a visitor.
        StartActivity start = ServerSession.start(StartActivity.class, new Intent());
        start.findViewById(R.id.tv_boy).performClick(); // 我是男士
        Intent intent = ServerSession.nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is started with the very Intent StartActivity sent, so its extras reach the
        // visitor's list.
        MainActivity main = ServerSession.start(MainActivity.class, intent);
        // Only 小红 is expected, the one woman registered.
        waitForPeople(main, 1);
        assertEquals("小红", people(main).get(0).getBaseUserInfo().getName());
        // For a visitor, the filter button brings up the register dialog in the hunt page's child
        // fragment manager instead of the criteria screen.
        main.findViewById(R.id.tv_right).performClick();
        ServerSession.idle();
        assertNotNull(huntPage(main).getChildFragmentManager().findFragmentByTag("RegisterDialogFragment"));
    }

    @Test
    public void exploreListsPrefecturesAndOpensOne() {
        MainActivity main = mainAsMan();
        main.findViewById(R.id.tv_op).performClick();
        Intent explore = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.hunt.ExploreActivity", explore.getComponent().getClassName());
        ExploreActivity screen = ServerSession.start(ExploreActivity.class, explore);
        ListView prefectures = findList(screen.findViewById(R.id.fl_container));
        // The first prefecture is the item right after the header rows; the loop waits until the
        // adapter holds more than headers plus footers.
        int position = prefectures.getHeaderViewsCount();
        for (int i = 0; i < 300 && prefectures.getAdapter().getCount() <= position + prefectures.getFooterViewsCount(); i++) {
            ServerSession.idle();
        }
        // the members' home towns: all three live in 北京
        ExplorePrefecture beijing = (ExplorePrefecture) prefectures.getAdapter().getItem(position);
        assertEquals("北京", beijing.getTitle());
        // The Intent must carry the prefecture's title, 北京, as extra_key_pid.
        prefectures.performItemClick(null, position, position);
        Intent next = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.explore.view.PrefectureActivity", next.getComponent().getClassName());
        assertEquals("北京", next.getStringExtra("extra_key_pid"));
    }

    static Fragment huntPage(MainActivity main) {
        // Finds the hunt container among the activity's fragments, then the page inside its
        // fl_container; a missing tab fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHuntContainerFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.fl_container);
            }
        }
        throw new AssertionError("no hunt tab");
    }
}
