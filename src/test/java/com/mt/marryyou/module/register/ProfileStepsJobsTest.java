/*
 * Walks the registration and profile screens through their widgets under Robolectric. Each test
 * registers and logs in a fresh account, starts one screen and fills it through taps, dialogs and
 * popups. It then checks the next started intent and what the server stored, read back through a
 * fresh token login. The helpers do the repeated moves: click taps and idles a frame, dialog
 * flushes pending transactions and finds a DialogFragment by tag, popup returns the latest
 * PopupWindow's content, picture writes a small PNG, and pickPhoto answers the photo selector with
 * it. order and runPayStandIn drive the payment dialog and feed the payment activity's result back
 * to the fee screen.
 */
package com.mt.marryyou.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.view.impl.Apply4CertActivity;
import com.mt.marryyou.module.register.view.impl.BaseProfileAuthActivity;
import com.mt.marryyou.module.register.view.impl.IdAuthInRegisterActivity;
import com.mt.marryyou.module.register.view.impl.IdentityAuthenticationActivity;
import com.mt.marryyou.module.register.view.impl.PersonalProfileEditActivity;
import com.mt.marryyou.module.register.view.impl.RequiredPersonalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import com.photoselector.model.PhotoModel;
import com.pingplusplus.android.PaymentActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The registration's profile steps as a user drives them, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStepsJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void baseProfileStepSavesNameGenderMarryTimeAndIncome() {
        session.registerUser("13800000021", "secret21");
        session.loginAs("13800000021", "secret21");
        BaseProfileAuthActivity step = ServerSession.start(BaseProfileAuthActivity.class, new Intent());

        ((EditText) step.findViewById(R.id.et_nickname)).setText("小雨");
        // Opens the gender dialog; its female option is stored as gender 1, as checked below.
        click(step.findViewById(R.id.rl_gender));
        click(dialog(step, "GenderSelectDialogFragment").getView().findViewById(R.id.tv_female));
        click(step.findViewById(R.id.rl_plan_marry_time));
        // Confirming the wheel without scrolling keeps its first entry, which is why the checks
        // compare against index 0 of each string array.
        click(dialog(step, "WheelViewDialog").getView().findViewById(R.id.tv_confirm));
        click(step.findViewById(R.id.rl_annual_income));
        click(dialog(step, "WheelViewDialog").getView().findViewById(R.id.tv_confirm));
        click(step.findViewById(R.id.tv_commit));

        // A successful save moves on to the identity step.
        Intent next = ServerSession.nextStarted();
        assertEquals(IdAuthInRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Reads the user back with the stored token, so the values checked are the server's, not
        // the screen's.
        UserInfo user = session.tokenLoginWithStoredUser().getLoginUser();
        assertEquals(1, user.getStatus().getInfo_status()); // a later start routes on, not back to this step
        BaseUserInfo saved = user.getBaseUserInfo();
        assertEquals("小雨", saved.getName());
        assertEquals(1, saved.getGender());
        assertEquals(step.getResources().getStringArray(R.array.plan_marry_time)[0], saved.getPlanMarryTime());
        assertEquals(step.getResources().getStringArray(R.array.annual_income_array)[0], saved.getAnnualIncome());
    }

    @Test
    public void identityStepUploadsThePhotoAndLeadsToTheFee() throws Exception {
        session.registerUser("13800000022", "secret22");
        session.loginAs("13800000022", "secret22");
        IdAuthInRegisterActivity step = ServerSession.start(IdAuthInRegisterActivity.class, new Intent());

        // One photo goes in through the grid's add tile and is uploaded on commit.
        pickPhoto(step);
        click(step.findViewById(R.id.tv_commit));

        Intent next = ServerSession.nextStarted();
        assertEquals(Apply4CertActivity.class.getName(), next.getComponent().getClassName());
        IdentityInfo saved = session.tokenLoginWithStoredUser().getLoginUser().getBaseUserInfo().getIdentityInfo();
        assertEquals(1, saved.getIdentityPhotos().size());
        // The image URL points at the session's server, which shows the photo went through its
        // upload.
        assertTrue(saved.getIdentityPhotos().get(0).getImg().getUrl().startsWith(session.server.url()));

        // the first step opened again loads the stored photo in front of the add tile
        BaseProfileAuthActivity base = ServerSession.start(BaseProfileAuthActivity.class, new Intent());
        // The grid holds the stored photos plus the add tile, so a count of 2 means the one photo
        // has loaded.
        android.widget.ListAdapter photos = ((GridView) base.findViewById(R.id.gv_photos)).getAdapter();
        for (int i = 0; i < 1000 && photos.getCount() < 2; i++) {
            ServerSession.idle();
        }
        assertEquals(2, photos.getCount());
        // The add tile comes last, at index 1, after the one stored photo.
        assertEquals("drawable:my_add_charm_photo",
                ((com.mt.marryyou.module.register.bean.StatefulPhotoModel) photos.getItem(1)).getPhotoModel().getOriginalPath());
    }

    @Test
    public void identityFromTheProfileSendsNameIdNumberAndPhoto() throws Exception {
        session.registerUser("13800000023", "secret23");
        session.loginAs("13800000023", "secret23");
        // With this extra the screen is expected to finish with RESULT_OK, as the checks below
        // show.
        IdentityAuthenticationActivity screen = ServerSession.start(IdentityAuthenticationActivity.class,
                new Intent().putExtra("intent_from", "PersonalInfoFragment"));

        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_id_code)).setText("110101199001011234");
        pickPhoto(screen);
        click(screen.findViewById(R.id.tv_commit));
        // Polls until the screen finishes, which comes after the save answers.
        for (int i = 0; i < 1000 && !screen.isFinishing(); i++) {
            ServerSession.idle();
        }

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        IdentityInfo saved = session.tokenLoginWithStoredUser().getLoginUser().getBaseUserInfo().getIdentityInfo();
        assertEquals("张三", saved.getName());
        assertEquals("110101199001011234", saved.getCard());
        assertEquals(1, saved.getIdentityPhotos().size());
    }

    @Test
    public void certificationFeeStaysUnpaidUntilTheTestPaysThenLogsInAgainAndGoesHome() {
        session.registerUser("13800000024", "secret24");
        session.loginAs("13800000024", "secret24");
        Apply4CertActivity fee = ServerSession.start(Apply4CertActivity.class, new Intent());

        // Each order call makes a new order and charge; this first one is left unpaid.
        Intent pay = order(fee);
        runPayStandIn(fee, pay); // the pay stand-in answers unpaid
        assertEquals("很抱歉，付款失败", ShadowToast.getTextOfLatestToast());
        assertFalse(fee.isFinishing());
        // auth_fees_status 0 means the failed payment stored nothing.
        assertEquals(0, session.tokenLoginWithStoredUser().getLoginUser().getStatus().getAuth_fees_status());

        pay = order(fee);
        // The order_no inside the charge JSON handed to the payment activity names the order the
        // server marks paid.
        session.server.markOrderPaid(JSON.parseObject(pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("order_no"));
        // Makes the payment activity's next run answer success.
        PaymentActivity.answerNextWith("success");
        runPayStandIn(fee, pay);
        // Advances the main looper's clock by two seconds so delayed work after the payment runs
        // before the next intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = ServerSession.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The fee state is also written to preferences, as the string 1.
        assertEquals("1", ServerSession.pref("auth_fee_status"));
    }

    /** Taps "apply", sees the server's price in the payment dialog and pays: the order's charge. */
    static Intent order(Apply4CertActivity fee) {
        // The apply tap opens PaymentDialog, whose price text comes from the server.
        click(fee.findViewById(R.id.tv_apply4cert));
        DialogFragment dialog = dialog(fee, "PaymentDialog");
        assertEquals("99.00元", ((TextView) dialog.getView().findViewById(R.id.tv_price)).getText().toString());
        // The right button pays, starting the pay entry activity with the charge in its intent.
        click(dialog.getView().findViewById(R.id.tv_right_btn));
        Intent pay = ServerSession.nextStarted();
        // Only the ending of the class name is checked.
        assertTrue(pay.getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity"));
        return pay;
    }

    static void runPayStandIn(Activity screen, Intent pay) {
        // Runs the payment activity through setup with the order's intent, then hands its result
        // code and result intent to the screen as the answer to that same intent.
        PaymentActivity payScreen = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        Shadows.shadowOf(screen).receiveResult(pay, Shadows.shadowOf(payScreen).getResultCode(),
                Shadows.shadowOf(payScreen).getResultIntent());
        // One idle round lets the screen handle the result, toast included.
        ServerSession.idle();
    }

    @Test
    public void requiredInfoUploadsCoverAndPhotoAndSavesTheCharmProfile() throws Exception {
        session.registerUser("13800000025", "secret25");
        session.loginAs("13800000025", "secret25");
        RequiredPersonalInfoActivity step = ServerSession.start(RequiredPersonalInfoActivity.class, new Intent());
        // The avatar tip shows while no cover is set.
        assertEquals(View.VISIBLE, step.findViewById(R.id.ll_avatar_tip).getVisibility()); // no cover yet

        click(step.findViewById(R.id.iv_cover)); // the cover: album, then the cropper's file
        click(popup().findViewById(R.id.tv_album));
        // Drops the selector's intent from the started queue so the next read is the cropper.
        ServerSession.nextStarted();
        Shadows.shadowOf(step).receiveResult(Shadows.shadowOf(step).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("photos", photos(picture())));
        // The selector's answer starts the cropper, whose answer is a file URI.
        Intent crop = ServerSession.nextStarted();
        Shadows.shadowOf(step).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        click(step.findViewById(R.id.rl_birthday)); // confirmed as shown: the default date
        click(popup().findViewById(R.id.tv_confirm));
        // The default date depends on the gender: 0 gives 1988-1-1 and any other value 1990-1-1.
        assertEquals(MYApplication.getInstance().getLoginUser().getGender() == 0 ? "1988-1-1" : "1990-1-1",
                ((TextView) step.findViewById(R.id.tv_birthday_content)).getText().toString());
        click(step.findViewById(R.id.rl_birthday));
        // The date picker's first child is taken to be the year wheel.
        View year = ((ViewGroup) popup().findViewById(R.id.date_picker)).getChildAt(0);
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)); // a touch on the
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));   // year wheel
        // 300 ms of looper time let the wheel settle before the confirm tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        click(popup().findViewById(R.id.tv_confirm));
        click(step.findViewById(R.id.rl_high));
        click(dialog(step, "WheelViewDialog").getView().findViewById(R.id.tv_confirm));
        click(step.findViewById(R.id.rl_annual_income));
        click(dialog(step, "WheelViewDialog").getView().findViewById(R.id.tv_confirm));
        click(step.findViewById(R.id.rl_abode));
        click(dialog(step, "WheelViewLocationDialog").getView().findViewById(R.id.tv_confirm));
        ((EditText) step.findViewById(R.id.et_about_me)).setText("喜欢旅行和读书");
        // Adds the one life photo counted at the end.
        pickPhoto(step);
        // tv_right submits the form.
        click(step.findViewById(R.id.tv_right));
        for (int i = 0; i < 1000 && !step.isFinishing(); i++) {
            ServerSession.idle();
        }

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        UserInfo saved = session.tokenLoginWithStoredUser().getLoginUser();
        assertEquals(1, saved.getStatus().getCharm_status());
        assertEquals("喜欢旅行和读书", saved.getBaseUserInfo().getAboutMe());
        assertEquals(((TextView) step.findViewById(R.id.tv_high_content)).getText().toString(), // "160cm" everywhere, not "160cmcm"
                saved.getBaseUserInfo().getHigh() + "cm");
        assertEquals(1, saved.getBaseUserInfo().getPhotos().size());
    }

    /**
     * Runs as far as the screen goes: the avatar is cropped to at most 500 x 500 and comes back
     * under the screen's request code, and its rows fill from their pickers up to the workplace,
     * whose row opens the empty BlankFragment (nothing starts this screen).
     */
    @Test
    public void personalProfileEditTakesTheCroppedAvatarAndFillsItsRows() throws Exception {
        session.registerUser("13800000026", "secret26");
        session.loginAs("13800000026", "secret26");
        // Started directly, since nothing in the app starts this screen.
        PersonalProfileEditActivity edit = ServerSession.start(PersonalProfileEditActivity.class, new Intent());

        click(edit.findViewById(R.id.rl_add_avatar));
        click(popup().findViewById(R.id.tv_album));
        Intent gallery = ServerSession.nextStarted();
        // The gallery answers with a file URI, and the screen then starts the cropper with it.
        Shadows.shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Intent crop = ServerSession.nextStarted();
        // max_x 500 is the crop's width limit.
        assertEquals(500, crop.getIntExtra("max_x", 0));
        Shadows.shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ((EditText) edit.findViewById(R.id.et_name)).setText("小雨");
        // Each row opens a ContentSeleteFragment list and its first option is picked, which gives
        // 男 and 140cm as checked below.
        for (int row : new int[]{R.id.rl_gender, R.id.rl_high, R.id.rl_annual_income, R.id.rl_plan_marry_time}) {
            click(edit.findViewById(row));
            ListView options = dialog(edit, "ContentSeleteFragment").getView().findViewById(R.id.lv_start);
            options.performItemClick(null, 0, 0);
            ServerSession.idle();
        }
        click(edit.findViewById(R.id.rl_birthday));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The birthday dialog was confirmed as shown, so the age field fills.
        ServerSession.idle();
        // With no workplace chosen, the commit stops at a toast asking for it.
        click(edit.findViewById(R.id.tv_commit));
        assertEquals("请选择你的工作生活地点", ShadowToast.getTextOfLatestToast());
        assertEquals("男", ((TextView) edit.findViewById(R.id.tv_gender_content)).getText().toString());
        assertEquals("140cm", ((TextView) edit.findViewById(R.id.tv_height_content)).getText().toString());
        assertFalse(((TextView) edit.findViewById(R.id.tv_age_content)).getText().toString().isEmpty());
    }

    static View popup() {
        // The content view of the most recent popup window the application showed.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static File picture() throws Exception {
        // A new temp file on each call, so every picture is a separate file.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 x 30 ARGB bitmap compressed to PNG at quality 100 gives a real, decodable
            // image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static ArrayList<PhotoModel> photos(File file) {
        PhotoModel photo = new PhotoModel();
        // Only the original path is set; that is what the selector's answer carries here.
        photo.setOriginalPath(file.getPath());
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);
        return photos;
    }

    /** Taps the grid's add tile, then "album"; the photo selector answers with one picture file. */
    static void pickPhoto(Activity screen) throws Exception {
        GridView grid = screen.findViewById(R.id.gv_photos);
        // The add tile is the grid's last item, at count - 1.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        click(popup().findViewById(R.id.tv_album));
        // The for-result record gives the request; the same intent must also be the next plain
        // started intent, and reading it removes it from that queue.
        Intent pick = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(pick, ServerSession.nextStarted()); // the selector
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("photos", photos(picture())));
        // One idle round lets the screen take in the photo.
        ServerSession.idle();
    }

    /** A tap, then the frame passes (the binders' click guard opens again). */
    static void click(View view) {
        view.performClick();
        ServerSession.idle();
    }

    static DialogFragment dialog(FragmentActivity activity, String tag) {
        // A DialogFragment is shown through a transaction that may still be pending; flushing
        // first lets findFragmentByTag see it.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
