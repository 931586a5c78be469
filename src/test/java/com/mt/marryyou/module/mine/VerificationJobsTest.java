/*
 * Exercises the degree, house and car verification screens under Robolectric against the
 * ServerSession rule. Each test registers and logs in an account, starts a screen with its intent
 * extras, fills fields through dialogs and edit texts, adds certificate pictures through
 * pickFromAlbum and submits. Results are checked in two places. The first is the intent for the
 * next screen. The second is the user info the server returns to post's direct OkHttp request,
 * whose picture URLs uploaded fetches to show the files are served. photo writes the PNG files
 * used as certificates.
 */
package com.mt.marryyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONPath;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.view.impl.AssetAuthActivity;
import com.mt.marryyou.module.mine.view.impl.AssetCarAuthActivity;
import com.mt.marryyou.module.mine.view.impl.DegreeAuthActivity;
import com.photoselector.model.PhotoModel;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Degree, house and car verification as a user does them: fill in the form, pick certificate
 * photos from the album, submit; the photos go to the image host, the form to the API server,
 * and the next screen of the verification queue opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void degreeVerificationOpensTheNextScreenOfTheQueue() throws Exception {
        session.registerUser("13800000101", "secret");
        session.loginAs("13800000101", "secret");
        Intent intent = new Intent().putExtra("auth", new ArrayList<>(Arrays.asList(2)));
        DegreeAuthActivity activity = ServerSession.start(DegreeAuthActivity.class, intent);

        ((EditText) activity.findViewById(R.id.et_college)).setText("北京大学");
        pickFromAlbum(activity, photo("degree.png"));
        activity.findViewById(R.id.tv_right).performClick();

        // Submitting the degree form must start the house screen next, in house mode.
        Intent next = ServerSession.nextStarted();
        assertEquals(AssetAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("house_auth", next.getStringExtra("type_auth"));
        // $..education_info finds the field at any depth of the raw answer; its first entry
        // carries the college name and the first certificate's URL.
        Object degree = JSONPath.eval(JSON.parse(post("/user/info")), "$..education_info");
        assertEquals("北京大学", JSONPath.eval(degree, "$[0].university_name"));
        assertTrue(String.valueOf(degree), uploaded(JSONPath.eval(degree, "$[0].educations[0].img.url")));
    }

    @Test
    public void houseThenCarVerification() throws Exception {
        session.registerUser("13800000102", "secret");
        session.loginAs("13800000102", "secret");
        Intent intent = new Intent().putExtra("type_auth", "house_auth").putExtra("auth", new ArrayList<>(Arrays.asList(3)));
        AssetAuthActivity house = ServerSession.start(AssetAuthActivity.class, intent);

        // Dialog items are picked by index; after each pick an idle round lets the next click
        // through.
        house.findViewById(R.id.rl_state).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 已购房
        ServerSession.idle(); // ButterKnife takes one click per turn of the main looper
        house.findViewById(R.id.tv_num).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 2 houses
        ServerSession.idle();
        // Reopening the state dialog checks that the earlier pick is still marked at index 0.
        house.findViewById(R.id.rl_state).performClick(); // the state dialog still checks 已购房
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ServerSession.idle();
        house.findViewById(R.id.tv_house_location).performClick();
        ServerSession.idle();
        // The location picker is a dialog fragment found by tag. Confirming takes its current
        // choice, whose text is compared with the server's value later.
        DialogFragment picker = (DialogFragment) house.getSupportFragmentManager().findFragmentByTag("WheelViewLocationDialog");
        picker.getView().findViewById(R.id.tv_confirm).performClick();
        ((EditText) house.findViewById(R.id.et_disc)).setText("三室一厅");
        pickFromAlbum(house, photo("house.png"));
        house.findViewById(R.id.tv_right).performClick();

        Intent next = ServerSession.nextStarted();
        assertEquals(AssetCarAuthActivity.class.getName(), next.getComponent().getClassName());
        // The car screen is started from the recorded intent so the test can go on with it.
        AssetCarAuthActivity car = ServerSession.start(AssetCarAuthActivity.class, next);
        car.findViewById(R.id.rl_state).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 已购车
        ServerSession.idle();
        ((EditText) car.findViewById(R.id.tv_car_brand)).setText("大众");
        pickFromAlbum(car, photo("car.png"));
        car.findViewById(R.id.tv_right).performClick();
        // Waits up to 1000 rounds for the car screen to finish after its submit.
        for (int i = 0; i < 1000 && !car.isFinishing(); i++) {
            ServerSession.idle();
        }

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // the queue is done
        Object info = JSON.parse(post("/user/info"));
        Object houseInfo = JSONPath.eval(info, "$..house_info[0]");
        assertEquals("已购房", JSONPath.eval(houseInfo, "$.title"));
        assertEquals("三室一厅", JSONPath.eval(houseInfo, "$.mark"));
        // The shown location text must be non-empty and equal to the server's house_abode.
        String where = ((TextView) house.findViewById(R.id.tv_house_location)).getText().toString();
        assertFalse(where.isEmpty());
        assertEquals(where, JSONPath.eval(houseInfo, "$.house_abode"));
        assertTrue(String.valueOf(houseInfo), uploaded(JSONPath.eval(houseInfo, "$.houses[0].img.url")));
        Object carInfo = JSONPath.eval(info, "$..car_info[0]");
        assertEquals("已购车", JSONPath.eval(carInfo, "$.title"));
        assertEquals("大众", JSONPath.eval(carInfo, "$.car_brand"));
        assertTrue(String.valueOf(carInfo), uploaded(JSONPath.eval(carInfo, "$.cars[0].img.url")));
    }

    @Test
    public void statesThatNeedNoProofAreStoredWithoutPictures() throws Exception {
        session.registerUser("13800000103", "secret");
        session.loginAs("13800000103", "secret");
        Intent intent = new Intent().putExtra("type_auth", "house_auth").putExtra("auth", new ArrayList<>(Arrays.asList(3)));
        AssetAuthActivity house = ServerSession.start(AssetAuthActivity.class, intent);
        house.findViewById(R.id.rl_state).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7); // 租房
        ServerSession.idle();
        // Neither form gets a picture before it is submitted.
        house.findViewById(R.id.tv_right).performClick();

        // Submitting the house form starts the car screen, which is taken straight from the
        // recorded start.
        AssetCarAuthActivity car = ServerSession.start(AssetCarAuthActivity.class, ServerSession.nextStarted());
        car.findViewById(R.id.rl_state).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5); // 计划购车
        ServerSession.idle();
        car.findViewById(R.id.tv_right).performClick();
        ServerSession.idle();

        Object info = JSON.parse(post("/user/info"));
        Object houseInfo = JSONPath.eval(info, "$..house_info[0]");
        assertEquals("租房", JSONPath.eval(houseInfo, "$.title"));
        // Both entries must be stored with empty picture lists.
        assertEquals(0, JSONPath.size(houseInfo, "$.houses"));
        Object carInfo = JSONPath.eval(info, "$..car_info[0]");
        assertEquals("计划购车", JSONPath.eval(carInfo, "$.title"));
        assertEquals(0, JSONPath.size(carInfo, "$.cars"));
    }

    /** Taps the add tile, then 相册 in the popup, and returns the picked file as the album would. */
    static void pickFromAlbum(Activity activity, File... files) {
        // The last grid cell is the add tile; it is clicked with that index as both position and
        // id.
        GridView grid = (GridView) activity.findViewById(R.id.gv_photos);
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(null, last, last);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        // The started-for-result record keeps the request intent, so the receiveResult below is
        // matched to the app's own request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ServerSession.nextStarted(); // the album screen
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (File f : files) {
            PhotoModel p = new PhotoModel();
            p.setOriginalPath(f.getPath());
            photos.add(p);
        }
        // The files come back as PhotoModels under the photos extra, and the idle round lets the
        // grid take them.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        ServerSession.idle();
    }

    static File photo(String name) throws Exception {
        // Writes a 40 by 40 PNG in the app's cache dir, overwriting any earlier file of the same
        // name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** True for an address under which the image host serves an uploaded file. */
    static boolean uploaded(Object url) throws Exception {
        // A non-string, such as the null from a JSONPath that finds nothing, gives false without a
        // request. Otherwise the address must contain /files/ and a GET on it must answer 200.
        return url instanceof String && ((String) url).contains("/files/")
                && new OkHttpClient().newCall(new Request.Builder().url((String) url).build()).execute().code() == 200;
    }

    /** What the server now answers the signed-in user on a path (its raw JSON). */
    static String post(String path) throws Exception {
        // The token of the app's current login user is sent as a form field, so the answer belongs
        // to whoever logged in last.
        String token = MYApplication.getInstance().getLoginUser().getToken();
        // substring(1) drops the path's leading slash because the base URL is joined to it
        // directly. For example, /user/info on a base ending in / gives the base followed by
        // user/info.
        Request request = new Request.Builder().url(System.getProperty("marryyou.api.url") + path.substring(1))
                .post(new FormBody.Builder().add("token", token).build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
