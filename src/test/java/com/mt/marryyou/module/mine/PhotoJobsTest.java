/*
 * Runs the cover, photo wall, preview and upload screens of the mine section under Robolectric
 * against the ServerSession rule. It uses one fixed account, plus a second one when viewing
 * someone else's photos. Each test logs in through me and seeds photos through the app's own
 * PhotosApi when it needs them. It then starts a screen, answers its gallery, selector, crop or
 * payment intents with small picture files or results, and waits on toasts or view state. Outcomes
 * are checked by logging in again and reading the user the server returns, not only local state.
 * pullUp is public and static and is also used by another test class.
 */
package com.mt.marryyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.dialog.PaymentDialog;
import com.mt.marryyou.common.dialog.PaymentTipDialog;
import com.mt.marryyou.hx.activity.ChatActivity;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.api.PhotosApi;
import com.mt.marryyou.module.mine.bean.ImageWall;
import com.mt.marryyou.module.mine.view.impl.GridImageWallActivity;
import com.mt.marryyou.module.mine.view.impl.OrderDetailActivity;
import com.mt.marryyou.module.mine.view.impl.UploadPhotosActivity;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The photo jobs of the Mine part, driven through the app's screens against the API server
 * stand-in: the cover, the photo wall, the photo preview and the photo upload. Camera, gallery and
 * crop screens cannot run here: the tests answer for them with a picture file.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {
    /**
     * Every test uses this one account; me() registers it and logs in with it.
     */
    private static final String PHONE = "13900000021";
    private static final String PASSWORD = "secret21";

    @Rule
    public ServerSession session = new ServerSession();

    /**
     * Registers the account and logs in, returning the login user so tests can pass it in intents
     * as the owner of a cover or photo wall.
     */
    private UserInfo me() {
        session.registerUser(PHONE, PASSWORD);
        return session.loginAs(PHONE, PASSWORD).getLoginUser();
    }

    /** A small JPEG written where a picker or the crop screen would have put it. */
    private static File picture(File file) throws IOException {
        // Creates the parent folder first, because a crop output path may name a folder that does
        // not exist yet.
        file.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream before returning, so the file is complete when the
        // app reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void awaitToast(String text) {
        // Waits up to 1000 rounds, more than the tab tests' 300, and like them checks only the
        // latest toast.
        for (int i = 0; i < 1000 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ServerSession.idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeAndSaveCover() throws IOException {
        // The cover screen takes the logged-in user as its EXTRA_USER_INFO.
        CoverActivity cover = ServerSession.start(CoverActivity.class,
                new Intent().putExtra(CoverActivity.EXTRA_USER_INFO, me()));
        cover.findViewById(R.id.tv_change_cover).performClick();
        // popupWindow is read straight from the activity; its album entry must start a get-content
        // intent.
        cover.popupWindow.getContentView().findViewById(R.id.tv_album).performClick();
        Intent gallery = ServerSession.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // the gallery answers with a picture; the app then asks the crop screen for a square
        Uri picked = Uri.fromFile(picture(new File(cover.getCacheDir(), "picked.jpg")));
        shadowOf(cover).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = ServerSession.nextStarted();
        // The crop must be requested on exactly the URI the gallery returned.
        assertEquals(picked, crop.getData());
        // The test writes the cropped picture itself at the output path the crop intent names,
        // then returns an empty OK result. The app must therefore find the picture through its own
        // output path.
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(cover).receiveResult(crop, Activity.RESULT_OK, new Intent());

        awaitToast("操作成功，已更换您的形象照！");
        // A fresh login reads the cover back from the server, and it must be a file stored under
        // files/.
        String url = session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo().getCover().getImg().getUrl();
        assertTrue(url, url.startsWith(session.server.url() + "files/"));

        // save: the shown cover is copied from the image cache into the app's folder
        cover.findViewById(R.id.tv_save).performClick();
        awaitToast("图片已保存到本地");
    }

    /** Gives the signed-in user n photos through the app's PhotosApi; the server draws the picture. */
    private void seedPhotos(int n) {
        // Each entry is a pic URL pointing at the server's own files/man.png plus a desc. For n of
        // 2 the descs are 照片0 and 照片1.
        JSONArray content = new JSONArray();
        for (int i = 0; i < n; i++) {
            JSONObject photo = new JSONObject();
            photo.put("pic", session.server.url() + "files/man.png");
            photo.put("desc", "照片" + i);
            content.add(photo);
        }
        // done stays null until the callback runs, then holds Boolean.TRUE on success or the
        // exception on failure; ServerSession.await waits on it.
        final AtomicReference<Object> done = new AtomicReference<>();
        PhotosApi.getInstance().uploadPhotos(content.toJSONString(), new PhotosApi.PhotosListener() {
            @Override
            public void onSuccess() {
                done.set(Boolean.TRUE);
            }

            @Override
            public void onFailure(Exception e) {
                done.set(e);
            }
        });
        ServerSession.await(done);
    }

    /** A finger dragged up over the list's end, then lifted. */
    public static void pullUp(View list) {
        // All events share one time stamp and an x of 100. The finger goes down at y 900, makes
        // sixteen moves from 850 to 100 in steps of 50, and lifts at 100: an 800-pixel upward
        // drag.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int y = 850; y >= 100; y -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void photoWallPicksCover() throws IOException {
        UserInfo me = me();
        // Twenty-one photos are one more than the first page of 20, so the wall must make a second
        // request for the last one.
        seedPhotos(21);
        GridImageWallActivity wall = ServerSession.start(GridImageWallActivity.class, new Intent()
                .putExtra(GridImageWallActivity.EXTRA_KEY_USER_INFO, me)
                .putExtra(GridImageWallActivity.EXTRA_INTENT_FROM, CoverActivity.TAG));
        GridView grid = ((PullToRefreshGridView) wall.findViewById(R.id.gv_photos)).getRefreshableView();
        for (int i = 0; i < 1000 && grid.getCount() == 0; i++) ServerSession.idle();
        assertEquals(20, grid.getCount()); // one page of 20
        // Selecting the last loaded item puts the grid at its end, so the pull-up asks for more.
        grid.setSelection(19); // scrolled to the end
        ServerSession.idle();
        pullUp((PullToRefreshGridView) wall.findViewById(R.id.gv_photos));
        // Loops while the count is still 20, that is, until the next page lands.
        for (int i = 0; i < 1000 && grid.getCount() == 20; i++) ServerSession.idle();
        assertEquals(21, grid.getCount()); // and the next page

        // from the cover screen a tap crops the picture (from the image cache) into the new cover
        ImageWall second = (ImageWall) grid.getAdapter().getItem(1);
        // The disk-cache file for the second photo's URL appears only after the image loader has
        // fetched it, so the loop waits for it before the tap.
        File cached = ImageLoader.getInstance().getDiskCache().get(second.getImg().getUrl());
        for (int i = 0; i < 1000 && !cached.exists(); i++) ServerSession.idle();
        // Position 1 is the second photo, the same item read above.
        grid.performItemClick(null, 1, 1);
        Intent crop = ServerSession.nextStarted();
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(wall).receiveResult(crop, Activity.RESULT_OK, new Intent());

        awaitToast("操作成功，该照片已成为您的封面！");
        // After setting the cover, the wall must finish itself, and the server's cover id must
        // equal the tapped photo's id.
        assertTrue(wall.isFinishing());
        assertEquals(second.getId(), session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo().getCover().getId());
    }

    @Test
    public void uploadPhotosWithDescription() throws IOException {
        me();
        UploadPhotosActivity upload = ServerSession.start(UploadPhotosActivity.class, new Intent());
        GridView grid = (GridView) upload.findViewById(R.id.gv_photos);
        // The last grid cell is the add tile; with no photos picked yet it is the only one.
        grid.performItemClick(null, grid.getCount() - 1, 0); // the add tile
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent selector = ServerSession.nextStarted();
        // Two PhotoModels with original paths to real JPEGs are returned under the photos extra,
        // as the selector would return them.
        ArrayList<PhotoModel> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PhotoModel model = new PhotoModel();
            model.setOriginalPath(picture(new File(upload.getCacheDir(), "p" + i + ".jpg")).getPath());
            picked.add(model);
        }
        shadowOf(upload).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
        assertEquals(3, grid.getCount()); // two photos and the add tile

        ((EditText) upload.findViewById(R.id.et_content)).setText("周末爬山");
        // tv_right submits; the loop then waits for the screen to finish.
        upload.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 1000 && !upload.isFinishing(); i++) ServerSession.idle();
        assertTrue(upload.isFinishing());
        // The first tile's model must report a progress of 100 after the upload.
        assertEquals(100, ((com.mt.marryyou.module.register.bean.StatefulPhotoModel) grid.getAdapter().getItem(0)).getProgress());

        // A fresh login must read back two photos, the first carrying the typed text and a files/
        // URL on the server.
        List<Photo> photos = session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo().getPhotos();
        assertEquals(2, photos.size());
        assertEquals("周末爬山", photos.get(0).getText());
        assertTrue(photos.get(0).getImg().getUrl().startsWith(session.server.url() + "files/"));
    }

    /** Opens the photo wall of `owner` (as the session user sees it) and taps the first photo. */
    private MYPhotoPreviewActivity previewFirstPhoto(UserInfo owner) {
        // Without EXTRA_INTENT_FROM, a tap on the owner's wall opens the preview, which is
        // asserted below.
        GridImageWallActivity wall = ServerSession.start(GridImageWallActivity.class,
                new Intent().putExtra(GridImageWallActivity.EXTRA_KEY_USER_INFO, owner));
        GridView grid = ((PullToRefreshGridView) wall.findViewById(R.id.gv_photos)).getRefreshableView();
        for (int i = 0; i < 1000 && grid.getCount() == 0; i++) ServerSession.idle();
        // Waits for the first photo's disk-cache file before tapping, as photoWallPicksCover does.
        File cached = ImageLoader.getInstance().getDiskCache().get(((ImageWall) grid.getAdapter().getItem(0)).getImg().getUrl());
        for (int i = 0; i < 1000 && !cached.exists(); i++) ServerSession.idle();
        grid.performItemClick(null, 0, 0);
        // Only the intent is recorded, so the preview activity is started from it to give the
        // caller a live screen.
        Intent preview = ServerSession.nextStarted();
        assertEquals(MYPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return ServerSession.start(MYPhotoPreviewActivity.class, preview);
    }

    @Test
    public void ownPhotoPreviewDownloadCoverDelete() throws IOException {
        UserInfo me = me();
        seedPhotos(2);
        MYPhotoPreviewActivity preview = previewFirstPhoto(me);
        // Two seeded photos make the counter on the first one read 1/2.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_percent_app)).getText().toString());

        preview.findViewById(R.id.iv_download).performClick();
        awaitToast("已保存到本地！");

        // set as cover: the cached picture is cropped, uploaded and made the cover
        preview.findViewById(R.id.iv_op2).performClick();
        Intent crop = ServerSession.nextStarted();
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent());
        awaitToast("操作成功，该照片已成为您的形象照！");

        // delete the second photo, after the confirmation dialog
        ((ViewPager) preview.findViewById(R.id.vp_base_app)).setCurrentItem(1);
        // On one's own photo, iv_op1 deletes. It first shows MyTipDialog, confirmed here with its
        // right button after an idle round lets the dialog attach.
        preview.findViewById(R.id.iv_op1).performClick();
        ServerSession.idle();
        MyTipDialog confirm = (MyTipDialog) preview.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
        confirm.getDialog().findViewById(R.id.tv_right_btn).performClick();
        awaitToast("删除照片成功");
        // The counter drops to 1/1, and the server must keep one photo.
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_percent_app)).getText().toString());
        BaseUserInfo stored = session.login(PHONE, PASSWORD).getLoginUser().getBaseUserInfo();
        assertEquals(1, stored.getPhotos().size());
        String coverUrl = stored.getCover().getImg().getUrl(); // the cropped upload
        // The cover must be the new cropped upload, not the man.png that seeded the photos.
        assertTrue(coverUrl, coverUrl.startsWith(session.server.url() + "files/") && !coverUrl.endsWith("man.png"));
    }

    @Test
    public void othersPhotoLikeAndChatBehindPayment() {
        // The owner's account gets one photo; then a second account logs in and views it.
        UserInfo owner = me();
        seedPhotos(1);
        session.registerUser("13900000022", "secret22");
        session.loginAs("13900000022", "secret22");
        MYPhotoPreviewActivity preview = previewFirstPhoto(owner);

        // not a member: chat is stopped by the payment check and offers the packages
        preview.findViewById(R.id.iv_op2).performClick();
        for (int i = 0; i < 1000 && preview.getSupportFragmentManager().findFragmentByTag("PaymentTipDialog") == null; i++) ServerSession.idle();
        PaymentTipDialog tip = (PaymentTipDialog) preview.getSupportFragmentManager().findFragmentByTag("PaymentTipDialog");
        ServerSession.idle();
        // tv_detail on the tip opens PaymentDialog, whose right button starts the payment screen.
        tip.getDialog().findViewById(R.id.tv_detail).performClick();
        ServerSession.idle();
        PaymentDialog pay = (PaymentDialog) preview.getSupportFragmentManager().findFragmentByTag("PaymentDialog");
        pay.getDialog().findViewById(R.id.tv_right_btn).performClick();
        Intent payment = ServerSession.nextStarted(); // the pay stand-in, which answers unpaid
        assertTrue(payment.getComponent().getClassName().endsWith(".wxapi.WXPayEntryActivity"));
        // The order number is read from the charge JSON the app put into the payment intent.
        String order = JSON.parseObject(payment.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE")).getString("order_no");
        session.server.markOrderPaid(order); // the test's own calls: paid, and the pay screen says so
        PaymentActivity.answerNextWith("success");
        // The payment activity is built from that same intent, and its result code and result
        // intent are handed back to the preview as the activity result.
        Activity payScreen = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        shadowOf(preview).receiveResult(payment, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        // Advancing the main looper by three seconds lets the delayed work after payment run,
        // which must end in the order detail screen for this order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(order, ServerSession.nextStarted().getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID));

        // Once paid, the same button opens the chat screen directly.
        preview.findViewById(R.id.iv_op2).performClick();
        Intent chat = ServerSession.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // Each tap toggles the like. The loops wait on the local status flag, then the owner's
        // liked count is read from the server: 1 after liking, 0 after unliking.
        preview.findViewById(R.id.iv_op1).performClick(); // like
        for (int i = 0; i < 1000 && preview.userInfo.getStatus().getLiked() == 0; i++) ServerSession.idle();
        assertEquals(1, session.login(PHONE, PASSWORD).getLoginUser().getStatus().getLikedCount());
        preview.findViewById(R.id.iv_op1).performClick(); // unlike
        for (int i = 0; i < 1000 && preview.userInfo.getStatus().getLiked() == 1; i++) ServerSession.idle();
        assertEquals(0, session.login(PHONE, PASSWORD).getLoginUser().getStatus().getLikedCount());
    }
}
