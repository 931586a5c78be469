/*
 * Drives the signed-in user's own profile through the real screens under Robolectric, and checks
 * both what the page shows and what the server then stores. Every test first calls
 * openProfilePage, which registers and signs in the user, saves a basic profile, hosts
 * MainMineFragment and waits until its PersonalInfoFragment has loaded. From there, a tap yields
 * an intent via ServerSession.nextStarted and open builds that screen. The test types or picks a
 * value, submits, and polls ServerSession.idle until the screen finishes or a label changes.
 * Screens built through open go into a shared list so closeScreens can tear them down after each
 * test, and stored values are read back through a fresh session.login.
 */
package com.mt.marryyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.mt.marryyou.module.main.view.impl.MainMineFragment;
import com.mt.marryyou.module.mine.view.impl.EditAboutMeActivity;
import com.mt.marryyou.module.mine.view.impl.EditMoreInfoActivity;
import com.mt.marryyou.module.mine.view.impl.EditOrLookCriteriaActivity;
import com.mt.marryyou.module.mine.view.impl.EditOrLookProfileActivity;
import com.mt.marryyou.module.mine.view.impl.EditSayToYouActivity;
import com.mt.marryyou.module.mine.view.impl.UploadPhotosActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The own profile jobs, driven through the app's screens against the API server stand-in: the
 * Mine tab's profile page and the editors it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * One account serves every test: openProfilePage registers and signs in with this pair, and
     * each test later logs in again with it to read what the server kept.
     */
    private static final String PHONE = "13900000011";
    private static final String PASSWORD = "secret11";

    @Rule
    public ServerSession session = new ServerSession();
    /**
     * Every controller opened through open, in opening order; closeScreens walks it backwards so
     * later screens go before the ones that opened them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screens' subscribers leave the (process-wide) EventBus with them. */
    @After
    public void closeScreens() {
        // Reverse order destroys the newest screen first, and the isDestroyed check skips editors
        // a test already destroyed by hand, as editSpouseCriteria and editBasicProfile do.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
    }

    /**
     * Builds the activity with the given intent (null for a bare host) and runs setup, which takes
     * it through create, start and resume to visible. It records the controller for closeScreens,
     * then runs one idle pass so the screen's first loads can begin before the test looks at it.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        ServerSession.idle();
        return screen;
    }

    /** The Mine tab's profile page as MainMineFragment hosts and fills it. */
    private PersonalInfoFragment openProfilePage() {
        // The account must exist before loginAs uses it; both run before any screen opens, so the
        // screens load this user's data.
        session.registerUser(PHONE, PASSWORD);
        session.loginAs(PHONE, PASSWORD);
        // the basic profile the register flow asks for (BaseProfileAuthActivity)
        BaseUserInfo basic = new BaseUserInfo();
        basic.setName("小林");
        basic.setGender(0);
        // A fixed birthday makes the shown age depend on the run date, which is why
        // profilePageShowsTheProfile takes the expected age from the loaded profile instead of a
        // constant.
        basic.setBirthday("1990-05-01");
        // Receives the response text or the exception, whichever callback fires, so one reference
        // covers both outcomes.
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
        // The reference goes to ServerSession.await so the test goes on only once a callback has
        // filled it; the page below must load after the basic profile is saved.
        ServerSession.await(saved);
        // A plain FragmentActivity is enough to host the Mine tab, and open records it so it is
        // destroyed after the test.
        ActivityController<FragmentActivity> host = open(FragmentActivity.class, null);
        // commitNow adds the fragment synchronously, so getFragments().get(0) below finds it at
        // once.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMineFragment()).commitNow();
        PersonalInfoFragment page = null;
        // The page is a child fragment that MainMineFragment adds and fills from the server, so
        // both it and its userInfo arrive later. The 1000-round cap turns a stuck load into the
        // assertion failure below instead of a hang.
        for (int i = 0; i < 1000 && (page == null || page.userInfo == null); i++) {
            ServerSession.idle();
            // Looked up again every round at index 0, because the Mine fragment is the only one
            // the host added.
            MainMineFragment mine = (MainMineFragment) host.get().getSupportFragmentManager().getFragments().get(0);
            for (Fragment f : mine.getChildFragmentManager().getFragments()) {
                if (f instanceof PersonalInfoFragment) page = (PersonalInfoFragment) f;
            }
        }
        assertTrue("the profile page was filled", page != null && page.userInfo != null);
        return page;
    }

    /** The page itself: photo wall, unverified items, tags and completeness from /user/info. */
    @Test
    public void profilePageShowsTheProfile() {
        PersonalInfoFragment page = openProfilePage();
        assertEquals("个人相册(0)", page.tv_photos.getText().toString());
        assertEquals(4, page.lv_no_check.getAdapter().getCount()); // identity, house, car, education
        assertEquals(View.GONE, page.ll_check.getVisibility());
        // The first tag of flow_profile is the age followed by 岁; for example, an age of "35" must
        // show as "35岁".
        String age = page.userInfo.getBaseUserInfo().getAge();
        assertEquals(age + "岁", ((TextView) page.flow_profile.getChildAt(0)).getText().toString());
        assertEquals("22%", page.tv_profile_percent.getText().toString()); // avatar, name, uid, birthday of 18
        assertEquals(View.GONE, page.ll_spouse_percent.getVisibility());
        assertEquals("请选择", page.tv_criteria_tag_enter.getText().toString());

        page.rv_photo_wall.performItemClick(null, 0, 0); // the add-photo cell
        // The tap only starts the screen; nextStarted hands back that intent so its target class
        // can be compared.
        assertEquals(UploadPhotosActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());
    }

    @Test
    public void editAboutMe() {
        PersonalInfoFragment page = openProfilePage();
        page.iv_edit_about_me.performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(EditAboutMeActivity.class.getName(), next.getComponent().getClassName());
        // The editor is built with the very intent the tap produced, so it sees the same extras
        // the app passed.
        EditAboutMeActivity editor = open(EditAboutMeActivity.class, next).get();
        ((EditText) editor.findViewById(R.id.et_about_me)).setText("喜欢旅行和读书");
        // tv_right is the save action in these editors' title bars. Saving runs in the background,
        // so the loop idles until the editor finishes itself, capped at 1000 rounds.
        editor.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 1000 && !editor.isFinishing(); i++) ServerSession.idle();

        assertTrue(editor.isFinishing());
        // The page is checked without reopening it, so the new text must have reached the fragment
        // already on screen; the fresh login below shows the server stored it too.
        assertEquals("喜欢旅行和读书", page.tv_about_me.getText().toString());
        assertEquals("喜欢旅行和读书", session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo().getAboutMe());
    }

    @Test
    public void editSpouseCriteria() {
        PersonalInfoFragment page = openProfilePage();
        // The criteria row is found through the page's view, as the test has no field for it.
        page.getView().findViewById(R.id.rl_spouse_criteria).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(EditOrLookCriteriaActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EditOrLookCriteriaActivity> editor = open(EditOrLookCriteriaActivity.class, next);
        // The criteria editor's only fragment is the one that holds the criteria rows.
        SpouseCriteriaInMineFragment criteria = (SpouseCriteriaInMineFragment) editor.get().getSupportFragmentManager().getFragments().get(0);
        criteria.rl_drink.performClick();
        // One idle lets the click through and lets the WheelViewDialog be added under its tag in
        // the fragment's child manager.
        ServerSession.idle();
        WheelViewDialog wheel = (WheelViewDialog) criteria.getChildFragmentManager().findFragmentByTag("WheelViewDialog");
        wheel.getView().findViewById(R.id.tv_confirm).performClick(); // the wheel's first choice: 不限
        // Confirming may update the label later, so the loop idles until it reads 不限 or 1000
        // rounds pass.
        for (int i = 0; i < 1000 && !"不限".equals(criteria.tvDrinkContent.getText().toString()); i++) ServerSession.idle();
        assertEquals("不限", criteria.tvDrinkContent.getText().toString());

        // tv_left leaves the editor, which is then destroyed here ahead of closeScreens; the loop
        // after waits until the page's criteria flow holds at least one tag.
        editor.get().findViewById(R.id.tv_left).performClick();
        editor.pause().stop().destroy();
        for (int i = 0; i < 1000 && page.flow_spouse_criteria.getChildCount() == 0; i++) ServerSession.idle();
        // Criteria tags read name:value, so the drink row set to 不限 gives 饮酒:不限.
        assertEquals("饮酒:不限", ((TextView) page.flow_spouse_criteria.getChildAt(0)).getText().toString());
        SpouseCriteria stored = session.login(PHONE, PASSWORD).getLoginUser().getMate();
        assertEquals("不限", stored.getDrink());
        // Only drink was set, so the age criterion must still be absent on the server.
        assertEquals(null, stored.getAge());
    }

    @Test
    public void editSayToYou() {
        PersonalInfoFragment page = openProfilePage();
        // The say-to-you editor is reached through the criteria editor, so the text must travel
        // back two screens: into SpouseCriteriaInMineFragment's label and into the server's mate
        // record.
        page.getView().findViewById(R.id.rl_spouse_criteria).performClick();
        EditOrLookCriteriaActivity editor = open(EditOrLookCriteriaActivity.class, ServerSession.nextStarted()).get();
        SpouseCriteriaInMineFragment criteria = (SpouseCriteriaInMineFragment) editor.getSupportFragmentManager().getFragments().get(0);
        // iv_edit on the criteria fragment is what starts the say-to-you editor.
        criteria.iv_edit.performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(EditSayToYouActivity.class.getName(), next.getComponent().getClassName());
        EditSayToYouActivity say = open(EditSayToYouActivity.class, next).get();
        ((EditText) say.findViewById(R.id.et_about_me)).setText("希望你温柔善良");
        // The say-to-you editor's text box above carries the et_about_me id, the same id the
        // about-me editor uses.
        say.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 1000 && !say.isFinishing(); i++) ServerSession.idle();

        assertTrue(say.isFinishing());
        assertEquals("希望你温柔善良", criteria.tvToSayYou.getText().toString());
        assertEquals("希望你温柔善良", session.login(PHONE, PASSWORD).getLoginUser().getMate().getSayToU());
    }

    @Test
    public void editMoreInfo() {
        PersonalInfoFragment page = openProfilePage();
        page.ll_state_items.getChildAt(1).performClick(); // the job row
        Intent next = ServerSession.nextStarted();
        // The editor learns which field it edits from the EXTRA_EDIT_TYPE_KEY extra; the job row
        // sends type_job.
        assertEquals("type_job", next.getStringExtra(EditMoreInfoActivity.EXTRA_EDIT_TYPE_KEY));
        EditMoreInfoActivity editor = open(EditMoreInfoActivity.class, next).get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("在银行做风控，打算五年内做到部门主管");
        editor.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 1000 && !editor.isFinishing(); i++) ServerSession.idle();

        assertTrue(editor.isFinishing());
        // The description is read from the same row view that was tapped, so the row must have
        // been updated in place.
        TextView desc = (TextView) page.ll_state_items.getChildAt(1).findViewById(R.id.tv_desc);
        assertEquals("在银行做风控，打算五年内做到部门主管", desc.getText().toString());
        // On the server the text lands as the job description in the moreInfo part of the login
        // user.
        assertEquals("在银行做风控，打算五年内做到部门主管",
                session.login(PHONE, PASSWORD).getLoginUser().getMoreInfo().getJobDesc());
    }

    /** The basic profile editor: a wheel picker's value goes to /user/update_info and back on the page. */
    @Test
    public void editBasicProfile() {
        PersonalInfoFragment page = openProfilePage();
        page.getView().findViewById(R.id.rl_base_profile).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(EditOrLookProfileActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EditOrLookProfileActivity> editor = open(EditOrLookProfileActivity.class, next);
        assertEquals("请选择", ((TextView) editor.get().findViewById(R.id.tv_weight_content)).getText().toString()); // unset
        // rl_height opens the wheel picker; one idle lets the click through and lets the
        // WheelViewDialog be added under its tag in the activity's own fragment manager.
        editor.get().findViewById(R.id.rl_height).performClick();
        ServerSession.idle();
        WheelViewDialog wheel = (WheelViewDialog) editor.get().getSupportFragmentManager().findFragmentByTag("WheelViewDialog");
        wheel.getView().findViewById(R.id.tv_confirm).performClick(); // the wheel opens at 140 for an unset height
        // The label shows the picked number with a cm unit, so 140 reads 140cm; the loop waits for
        // that text.
        TextView height = (TextView) editor.get().findViewById(R.id.tv_height_content);
        for (int i = 0; i < 1000 && !"140cm".equals(height.getText().toString()); i++) ServerSession.idle();
        assertEquals("140cm", height.getText().toString());

        editor.get().findViewById(R.id.tv_left).performClick();
        editor.pause().stop().destroy();
        // The age tag already sits at index 0 of the page's profile flow, so the loop waits for a
        // second child, the new height tag.
        for (int i = 0; i < 1000 && page.flow_profile.getChildCount() < 2; i++) ServerSession.idle();
        assertEquals("140cm", ((TextView) page.flow_profile.getChildAt(1)).getText().toString());
        // The server keeps the bare number 140, without the cm the screens add.
        assertEquals("140", session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo().getHigh());
    }

    @Test
    public void editNickname() {
        PersonalInfoFragment page = openProfilePage();
        page.getView().findViewById(R.id.rl_base_profile).performClick();
        EditOrLookProfileActivity profile = open(EditOrLookProfileActivity.class, ServerSession.nextStarted()).get();
        // rl_name and, later, rl_job both open EditNameActivity, the one editor used for these
        // single-line fields.
        profile.findViewById(R.id.rl_name).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(EditNameActivity.class.getName(), next.getComponent().getClassName());
        EditNameActivity editor = open(EditNameActivity.class, next).get();
        // The editor starts from the current value, here the name saved in openProfilePage.
        assertEquals("小林", editor.et.getText().toString());
        editor.et.setText("林小姐");
        editor.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 1000 && !editor.isFinishing(); i++) ServerSession.idle();

        assertTrue(editor.isFinishing());
        // The profile editor shows the new name without being reopened.
        assertEquals("林小姐", ((TextView) profile.findViewById(R.id.tv_name_content)).getText().toString());

        profile.findViewById(R.id.rl_job).performClick(); // a field never set: its editor opens empty
        EditNameActivity job = open(EditNameActivity.class, ServerSession.nextStarted()).get();
        assertEquals("", job.et.getText().toString());
        job.et.setText("会计");
        job.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 1000 && !job.isFinishing(); i++) ServerSession.idle();
        assertEquals("会计", ((TextView) profile.findViewById(R.id.tv_job_content)).getText().toString());
        // A fresh login must return both edits, the name and the job.
        BaseUserInfo stored = session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo();
        assertEquals("林小姐", stored.getName());
        assertEquals("会计", stored.getJob());
    }

    /**
     * The avatar: album, crop (the crop screen's output file is written here, as the crop
     * library would), upload, /user/avatar.
     */
    @Test
    public void changeAvatar() throws Exception {
        PersonalInfoFragment page = openProfilePage();
        page.getView().findViewById(R.id.rl_base_profile).performClick();
        EditOrLookProfileActivity profile = open(EditOrLookProfileActivity.class, ServerSession.nextStarted()).get();
        // iv_cover shows a popup window rather than a screen, so the album row is found through
        // the application's latest popup.
        profile.findViewById(R.id.iv_cover).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        // Album and crop are started for a result, so their intents come from the shadow's
        // for-result queue and their answers are fed back with receiveResult.
        ShadowActivity shadow = Shadows.shadowOf(profile);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The picked image must be a real PNG in the cache folder, since its URI becomes the crop
        // screen's input, as the assertion below checks.
        File picked = png(new File(profile.getCacheDir(), "picked.png"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // The crop screen names its output file in MediaStore.EXTRA_OUTPUT; a PNG is written there
        // before RESULT_OK so the upload step has a file to send.
        png(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Upload and saving the avatar run in the background; the loop idles until the success
        // toast shows, up to 1000 rounds.
        for (int i = 0; i < 1000 && !"形象照上传成功，请等待审核！".equals(ShadowToast.getTextOfLatestToast()); i++) ServerSession.idle();

        assertEquals("形象照上传成功，请等待审核！", ShadowToast.getTextOfLatestToast());
        String avatar = session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo().getAvatar().getImg().getUrl();
        // The stored URL doubles as the failure message, so a failing run shows what the server
        // kept.
        assertTrue(avatar, avatar.startsWith(session.server.url()) && !avatar.endsWith("man.png"));
    }

    /**
     * Writes an 8 by 8 single-colour PNG to the file and returns that same file. Parent folders
     * are created first, because the crop output path may name a folder that does not exist yet.
     */
    private static File png(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // try-with-resources closes the stream, so the file is complete before the caller hands it
        // on.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
