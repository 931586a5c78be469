/*
 * Drives the tag feature end to end under Robolectric against the session rule's server. One test
 * saves tags with a token the server refuses and expects the callback's failure branch. The other
 * registers two users, saves four tags for the first and a basic profile for the second, then
 * opens the Mine fragment in a bare FragmentActivity. It waits for the profile name and the
 * dialog's tag groups, then checks the empty-commit toast, the twelve-tag cap and the stored
 * result. Waits are bounded loops of at most 1000 ServerSession.idle rounds, and closePage tears
 * the page down after each test.
 */
package com.mt.marryyou.module.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.view.impl.MainMineFragment;
import com.mt.marryyou.module.mine.api.UserTagApi;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The tag job: the Mine tab's tag dialog loads /user/user_tags, lets 1 to 12 tags be picked and
 * saves them through /user/update_info as a JSON array.
 */
@RunWith(RobolectricTestRunner.class)
public class TagJobsTest {
    @Rule
    public ServerSession session = new ServerSession();
    /**
     * Only pickOneToTwelveTags builds this activity; it stays null in the other test, which is why
     * closePage checks it before tearing down.
     */
    private ActivityController<FragmentActivity> host;

    /** The page's subscribers leave the (process-wide) EventBus with it. */
    @After
    public void closePage() {
        // Pause, stop and destroy follow the lifecycle order the controller steps through.
        if (host != null) host.pause().stop().destroy();
    }

    /** Saves the login user's tags through the app's Api; the answer lands in the reference. */
    private static AtomicReference<Object> saveTags(List<String> tags) {
        // The callback writes either the string "ok" or the exception, so a caller polls until the
        // reference is non-null and then tells success from failure by the value's type.
        final AtomicReference<Object> done = new AtomicReference<>();
        UserTagApi.getInstance().updateTags(tags, new UserTagApi.UpdateTagsCallback() {
            @Override
            public void onSuccess() {
                done.set("ok");
            }

            @Override
            public void onFailure(Exception e) {
                done.set(e);
            }
        });
        return done;
    }

    @Test
    public void aRefusedTagSaveIsAFailure() {
        session.registerUser("13900000023", "secret23");
        session.loginAs("13900000023", "secret23");
        // Overwrites the in-memory token of the logged-in user, so the save request carries a
        // token the server does not accept and must land in onFailure.
        MYApplication.getInstance().getLoginUser().setToken("expired");
        AtomicReference<Object> done = saveTags(Arrays.asList("温柔"));
        // Up to 1000 idle rounds; the loop stops as soon as either callback has written anything.
        for (int i = 0; i < 1000 && done.get() == null; i++) ServerSession.idle();
        assertTrue(done.get() instanceof Exception);
    }

    @Test
    public void pickOneToTwelveTags() {
        // another member's own tags make a third group, so more than twelve are on offer; 温柔 is
        // on the first page already and is not offered twice
        session.registerUser("13900000021", "secret21");
        session.loginAs("13900000021", "secret21");
        // These four tags become the extra tag group on offer; the save is waited on before the
        // next login so it is not still pending when the user changes.
        ServerSession.await(saveTags(Arrays.asList("温柔", "爱笑", "养猫", "摄影")));
        session.registerUser("13900000022", "secret22");
        session.loginAs("13900000022", "secret22");
        // The second user's basic profile gives the Mine page a name to show, which is how the
        // test knows the page has loaded.
        BaseUserInfo basic = new BaseUserInfo();
        basic.setName("小周");
        basic.setGender(1);
        basic.setBirthday("1992-03-08");
        final AtomicReference<Object> saved = new AtomicReference<>();
        ProfileApi.getInstance().updateInfo(basic, new ProfileApi.ProfileCallback() {
            @Override
            public void onResponse(String response) {
                saved.set(response);
            }

            @Override
            public void onError(Exception e) {
                saved.set(e);
            }
        });
        ServerSession.await(saved);

        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MainMineFragment mine = new MainMineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView addTag = (TextView) mine.getView().findViewById(R.id.tv_add_tag);
        TextView name = (TextView) mine.getView().findViewById(R.id.tv_name);
        // Polls until the name field shows the saved name, that is, until the profile request has
        // come back and bound the page.
        for (int i = 0; i < 1000 && !"小周".equals(name.getText().toString()); i++) ServerSession.idle();
        addTag.performClick();
        TagDiaogFragment dialog = null;
        // The dialog is looked up again on each round because it only appears in the child
        // fragment manager after the click is processed; the loop ends once its tagTypes list has
        // loaded too.
        for (int i = 0; i < 1000 && (dialog == null || dialog.tagTypes == null); i++) {
            ServerSession.idle();
            dialog = (TagDiaogFragment) mine.getChildFragmentManager().findFragmentByTag("TagDiaogFragment");
        }
        assertNotNull(dialog.tagTypes);

        // Committing with nothing selected must raise a toast instead of saving.
        dialog.getView().findViewById(R.id.tv_commit).performClick(); // none picked
        assertEquals("请选择标签!", ShadowToast.getTextOfLatestToast());
        // tagViews holds one page view per tag group, and each page has a GridView of tags.
        List<?> pages = ((TagDiaogFragment.TagPagerAdapter) dialog.view_pager.getAdapter()).tagViews;
        int picked = 0;
        for (Object page : pages) {
            GridView grid = (GridView) ((android.view.View) page).findViewById(R.id.tag_flow);
            // Clicks items page by page in order and stops after 13 clicks in total; for instance,
            // groups of 10 and 8 tags give clicks 0 to 9 on page one and 0 to 2 on page two, so
            // the 13th click meets the cap.
            for (int k = 0; k < grid.getAdapter().getCount() && picked < 13; k++, picked++) {
                grid.performItemClick(null, k, k);
            }
        }
        assertEquals(13, picked);
        assertEquals("最多12个标签!", ShadowToast.getTextOfLatestToast()); // the 13th stays unpicked
        // The thirteenth click is refused, so the count stays at 12.
        assertEquals(12, dialog.selectedCount);
        // Without this round the commit click would fall into the same frame as the last tag click
        // and be ignored.
        ServerSession.idle(); // ButterKnife takes one click per frame
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        // The add-tag label changes its text once the save succeeds and the page refreshes, so it
        // serves as the completion signal.
        for (int i = 0; i < 1000 && !"修改标签".equals(addTag.getText().toString()); i++) ServerSession.idle();

        assertEquals("修改标签", addTag.getText().toString());
        // Logs in afresh to read the tags as the server stored them, not the copy held in memory.
        List<String> stored = session.login("13900000022", "secret22").getLoginUser().getBaseUserInfo().getTags();
        // A set of the stored list catches duplicates: a tag that appears in two groups must be
        // saved once.
        assertEquals(12, new java.util.HashSet<>(stored).size()); // twelve different tags
        // The first tag of the first group was clicked first, so it must lead the stored array,
        // which shows the picking order is kept.
        assertEquals(dialog.tagTypes.get(0).getTags().get(0), stored.get(0));
    }
}
