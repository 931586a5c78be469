package com.mt.marryyou.module.hunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.photoselector.model.PhotoModel;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.hunt.view.LikeEachOtherActivity;
import com.mt.marryyou.module.hunt.view.ReportActivity;
import com.mt.marryyou.module.hunt.view.SpouseCriteriaInfoActivity;
import com.mt.marryyou.module.hunt.view.TaProfileActivity;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.widget.SharePopupWindow;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Another user's profile, driven through TaProfileActivity against the API server stand-in: the
 * profile from /user/info, like behind the power check, chat, block, report (ReportActivity), the
 * read-only detail screens, mutual like (LikeEachOtherActivity), the video date, the photo wall and
 * share.
 */
@RunWith(RobolectricTestRunner.class)
public class TaProfileJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    private String otherUid;

    /** ButterKnife ignores clicks until the looper has run its re-enabling turn; leave none pending. */
    @After
    public void settle() {
        ServerSession.idle();
    }

    /** Registers a user, fills the profile fields a profile shows and the first profile step's; returns the uid. */
    public static String person(ServerSession session, String phone, String name, String gender) {
        String uid = session.registerUser(phone, "secret");
        FormBody body = new FormBody.Builder().add("token", session.login(phone, "secret").getLoginUser().getBaseUserInfo().getToken())
                .add("name", name).add("gender", gender).add("birthday", "1990-01-01").add("abode", "北京")
                .add("plan_marry_time", "一年内").add("annual_income", "10-20万").build();
        try {
            new OkHttpClient().newCall(new Request.Builder().url(session.server.url() + "user/update_info").post(body).build()).execute().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return uid;
    }

    /** Logs in as a viewer and opens the other user's profile as a list row would. */
    TaProfileActivity openProfile() {
        return openProfile(() -> { });
    }

    TaProfileActivity openProfile(Runnable before) {
        otherUid = person(session, "13700000021", "小红", "2");
        person(session, "13700000022", "大明", "1");
        before.run();
        session.loginAs("13700000022", "secret");
        UserInfo ta = new UserInfo();
        ta.setBaseUserInfo(new BaseUserInfo());
        ta.getBaseUserInfo().setUid(otherUid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaProfileActivity.class);
        intent.putExtra(TaProfileActivity.EXTRA_TA, ta);
        TaProfileActivity activity = ServerSession.start(TaProfileActivity.class, intent);
        TextView uid = (TextView) activity.findViewById(R.id.tv_uid);
        for (int i = 0; i < 1000 && !uid.getText().toString().contains(otherUid); i++) ServerSession.idle();
        assertEquals("UID:" + otherUid, uid.getText().toString());
        return activity;
    }

    /** Buys a month's membership for the app's user through /user/create_order; the test marks it paid. */
    public static void payMembership(ServerSession session) {
        FormBody body = new FormBody.Builder().add("token", MYApplication.getInstance().getLoginUser().getToken())
                .add("id", "vip1").add("channel", "alipay").build();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(session.server.url() + "user/create_order").post(body).build()).execute()) {
            session.server.markOrderPaid(JSON.parseObject(r.body().string()).getJSONObject("items").getString("order_id"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of this type in the tree (the pull-to-refresh stand-ins wrap their list). */
    public static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) ServerSession.idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void likeBehindThePowerCheck() {
        TaProfileActivity activity = openProfile();
        TextView likeCount = (TextView) activity.findViewById(R.id.tv_like_ta);
        assertEquals("还没有人对她心动", likeCount.getText().toString());

        // a viewer who is no member is offered the packages
        activity.findViewById(R.id.tv_like).performClick();
        Fragment profile = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("PaymentTipDialog") != null);
        ((DialogFragment) profile.getChildFragmentManager().findFragmentByTag("PaymentTipDialog")).dismiss();

        payMembership(session);
        activity.findViewById(R.id.tv_like).performClick();
        waitFor(() -> likeCount.getText().toString().equals("1人喜欢她"));
    }

    @Test
    public void blockFromTheMenu() {
        TaProfileActivity activity = openProfile();
        activity.findViewById(R.id.tv_black).performClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_to_black).performClick();
        waitFor(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatOnceAMember() {
        TaProfileActivity activity = openProfile();
        payMembership(session);
        activity.findViewById(R.id.tv_chat).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.hx.activity.ChatActivity", next.getComponent().getClassName());
        assertEquals(otherUid, ((UserInfo) next.getSerializableExtra("extra_key_user")).getBaseUserInfo().getUid());
    }

    @Test
    public void readOnlyDetailScreens() {
        TaProfileActivity activity = openProfile();
        activity.findViewById(R.id.rl_profile).performClick();
        Intent base = ServerSession.nextStarted();
        PersonalBaseInfoActivity info = ServerSession.start(PersonalBaseInfoActivity.class, base);
        assertEquals("小红", ((TextView) info.findViewById(R.id.et_name)).getText().toString());

        activity.findViewById(R.id.rl_spouse_criteria).performClick();
        SpouseCriteriaInfoActivity criteria = ServerSession.start(SpouseCriteriaInfoActivity.class, ServerSession.nextStarted());
        assertEquals("小红的择偶标准", ((TextView) criteria.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void reportWithReasonTextAndPhoto() throws Exception {
        TaProfileActivity profile = openProfile();
        profile.findViewById(R.id.tv_black).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_report).performClick();
        ReportActivity report = ServerSession.start(ReportActivity.class, ServerSession.nextStarted());

        report.findViewById(R.id.rl_report).performClick();
        ServerSession.idle();
        ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("WheelViewDialog")).getView()
                .findViewById(R.id.tv_confirm).performClick();
        String reason = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.report_array)[0];
        assertEquals(reason, ((TextView) report.findViewById(R.id.tv_report)).getText().toString());
        ((EditText) report.findViewById(R.id.et_content)).setText("资料与本人不符");

        // one photo from the album picker
        ServerSession.idle(); // ButterKnife takes one click per looper turn
        report.findViewById(R.id.iv_add_photo).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_album).performClick();
        Intent picker = ServerSession.nextStarted();
        java.io.File png = new java.io.File(report.getCacheDir(), "proof.png");
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(png));
        PhotoModel photo = new PhotoModel();
        photo.setOriginalPath(png.getPath());
        Intent picked = new Intent().putExtra("photos", new java.util.ArrayList<>(java.util.Arrays.asList(photo)));
        org.robolectric.Shadows.shadowOf(report).receiveResult(picker, android.app.Activity.RESULT_OK, picked);

        ServerSession.idle();
        report.findViewById(R.id.tv_right).performClick();
        waitFor(report::isFinishing);
        JSONObject filed = session.server.reports().get(0);
        assertEquals(otherUid, filed.getString("to_uid"));
        assertEquals(reason, filed.getString("inform_type"));
        assertEquals("资料与本人不符", filed.getString("remark"));
        assertTrue(filed.getString("pic").contains("/files/"));
    }

    @Test
    public void mutualLikeThenMessage() throws Exception {
        TaProfileActivity activity = openProfile();
        // she liked him first
        FormBody body = new FormBody.Builder().add("token", session.login("13700000021", "secret").getLoginUser().getBaseUserInfo().getToken())
                .add("to_uid", MYApplication.getInstance().getLoginUser().getUid()).build();
        new OkHttpClient().newCall(new Request.Builder().url(session.server.url() + "user/like").post(body).build()).execute().close();
        payMembership(session);

        activity.findViewById(R.id.tv_like).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(LikeEachOtherActivity.class.getName(), next.getComponent().getClassName());
        LikeEachOtherActivity mutual = ServerSession.start(LikeEachOtherActivity.class, next);
        assertTrue(((TextView) mutual.findViewById(R.id.tv)).getText().toString().contains("小红"));
        mutual.findViewById(R.id.tv_send_msg).performClick();
        assertEquals("com.mt.marryyou.hx.activity.ChatActivity", ServerSession.nextStarted().getComponent().getClassName());
    }

    @Test
    public void videoDateBookedAndCancelled() throws Exception {
        TaProfileActivity activity = openProfile(() -> {
            // she keeps a video house
            FormBody body = new FormBody.Builder().add("token", session.login("13700000021", "secret").getLoginUser().getBaseUserInfo().getToken())
                    .add("house_name", "小红的房间").add("fit_time", "20:00-22:00").build();
            try {
                new OkHttpClient().newCall(new Request.Builder().url(session.server.url() + "user/add_house").post(body).build()).execute().close();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        TextView date = (TextView) activity.findViewById(R.id.tv_appointment);
        date.performClick();
        waitFor(() -> "取消约会".equals(date.getText().toString()));
        assertEquals("您已成功预约，请等待对方确认。", ShadowToast.getTextOfLatestToast());

        ServerSession.idle();
        date.performClick();
        waitFor(() -> "取消约会成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.video_appointment), date.getText().toString());
    }

    @Test
    public void photoWallOpensThePreview() throws Exception {
        TaProfileActivity activity = openProfile(() -> {
            FormBody body = new FormBody.Builder().add("token", session.login("13700000021", "secret").getLoginUser().getBaseUserInfo().getToken())
                    .add("content", "[{\"pic\":\"" + session.server.url() + "files/man.png\",\"desc\":\"海边\"}]").build();
            try {
                new OkHttpClient().newCall(new Request.Builder().url(session.server.url() + "user/photos").post(body).build()).execute().close();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        android.widget.GridView wall = (android.widget.GridView) activity.findViewById(R.id.rv_photo_wall);
        assertEquals(1, wall.getAdapter().getCount());
        wall.performItemClick(null, 0, 0);
        Intent preview = ServerSession.nextStarted();
        assertEquals("com.mt.marryyou.module.mine.MYPhotoPreviewActivity", preview.getComponent().getClassName());
        assertEquals(1, ((java.util.List<?>) preview.getExtras().getSerializable("photos")).size());
    }

    @Test
    public void shareOffersTheProfile() {
        TaProfileActivity activity = openProfile();
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.share_layout).getVisibility());
        ServerSession.idle(); // ButterKnife takes one click per turn of the main looper
        activity.findViewById(R.id.wechat).performClick();
        UMImage shared = UMServiceFactory.getUMSocialService(SharePopupWindow.SHARE_KEY).getShareMedia();
        assertTrue(shared.getTitle(), shared.getTitle().endsWith("的LoveU主页"));
        assertTrue(shared.getTargetUrl(), shared.getTargetUrl().endsWith("share_other?uid=" + otherUid));
    }
}
