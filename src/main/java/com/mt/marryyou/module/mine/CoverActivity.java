/*
 * Lets a user view a profile cover image and, on their own profile, replace it. onCreate reads the
 * UserInfo extra, styles the buttons by whether the profile belongs to the logged-in user, and
 * loads the cover. Changing the cover opens a popup picker whose choices return results to
 * onActivityResult. A gallery or camera image is cropped to 1000 by 1000 into a new file, and that
 * file's path goes to presenter.uploadAvatar. The presenter reports back through the MineInfoView
 * methods, where showHeadImage redraws the cover and posts an event, while saving runs a
 * background task on the current cover URL.
 */
package com.mt.marryyou.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.presenter.AvatarPresenter;
import com.mt.marryyou.module.mine.view.MineInfoView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

public class CoverActivity extends BaseMvpActivity<MineInfoView, AvatarPresenter> implements MineInfoView {

    /**
     * The caller must pass a serializable UserInfo under this key, because onCreate dereferences
     * it immediately.
     */
    public static final String EXTRA_USER_INFO = "extra_user_info";
    public static String TAG = CoverActivity.class.getSimpleName();
    /**
     * These request codes are distinct so onActivityResult can tell which started activity
     * returned; startCrop also passes REQUEST_CROP to the crop launcher.
     */
    protected static final int REQUEST_GALLERY = 1084;
    protected static final int REQUEST_CAMERA = 1085;
    protected static final int REQUEST_CROP = 1086;
    protected Uri selectedUri;
    /**
     * startCrop sets this to the file the cropper writes into, and it is read back when a crop
     * result arrives.
     */
    Uri cropOutputUri;
    PopupWindow popupWindow;
    @Bind(R.id.tv_change_cover)
    TextView tv_change_cover;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    @Bind(R.id.rl_top_bar)
    RelativeLayout rl_top_bar;
    UserInfo userInfo;
    private static final int REQUEST_EXIT = 2048;
    /**
     * Male display settings: the man placeholder is shown while loading, for an empty URL and on
     * failure. Images honour EXIF orientation, are cached on disk but not in memory, and are
     * decoded with ImageScaleType.EXACTLY.
     */
    public static DisplayImageOptions MALE_COVER_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_750_cover_man)
            .showImageOnLoading(R.drawable.my_default_750_cover_man)
            .showImageOnFail(R.drawable.my_default_750_cover_man)
            .bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
    /**
     * Same settings as the male options except for the woman placeholder drawable.
     */
    public static DisplayImageOptions FEMALE_COVER_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_default_covr_750_cover_woman)
            .showImageOnLoading(R.drawable.my_default_covr_750_cover_woman)
            .showImageOnFail(R.drawable.my_default_covr_750_cover_woman)
            .bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(true)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    @NonNull
    @Override
    public AvatarPresenter createPresenter() {
        return new AvatarPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_cover);
        // The viewer counts as the owner only when the profile uid equals the logged-in user's
        // uid. For anyone else the change button is hidden and the save button gets white text on
        // a gold background.
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        if (!userInfo.getBaseUserInfo().getUid().equals(MYApplication.getInstance().getLoginUser().getUid())) {
            tv_change_cover.setVisibility(View.GONE);
            tv_save.setTextColor(Color.WHITE);
            tv_save.setBackgroundDrawable(getResources().getDrawable(R.drawable.gold_with_corner_bg));
        } else {
            tv_save.setBackgroundDrawable(getResources().getDrawable(R.drawable.while_solid_dbdbdb_stroke_bg));
        }
        // Gender 0 selects the male options, and any other value selects the female options.
        if (userInfo.getBaseUserInfo().getGender() == 0) {
            ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, MALE_COVER_OPTIONS);
        } else {
            ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, FEMALE_COVER_OPTIONS);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_change_cover,R.id.iv_cover})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Tapping the cover image closes the screen, just as the back icon does.
            case R.id.iv_cover:
                this.finish();
                break;
            case R.id.tv_save:
                // Saving works on the URL already shown, not on a newly cropped file; uploads
                // start from onActivityResult instead.
                uploadCover(userInfo.getBaseUserInfo().getCover().getImg().getUrl());
                break;
            case R.id.tv_change_cover:
                showPhotoPicker(1);
                break;
        }
    }

    protected int getLayoutResId() {
        return R.layout.addition_camera_or_pic_layout;
    }

    /**
     * Inflates the picker layout and gives each of its four options its own listener. It then
     * shows a new popup at full width at the bottom of the content view and dims the window to 0.2
     * alpha. The popup is focusable so it takes key input, has a white background, and leaves
     * dismiss handling to CoverPopupDismissListener.
     */
    protected void showPhotoPicker(int type) {
        View view = LayoutInflater.from(this).inflate(getLayoutResId(), null, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(new CoverCameraClickListener(this));
        view.findViewById(R.id.tv_album).setOnClickListener(new CoverAlbumClickListener(this));
        view.findViewById(R.id.tv_photo_wall).setOnClickListener(new CoverGalleryClickListener(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CoverDismissClickListener(this));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        setWindowAlpha(0.2f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new CoverPopupDismissListener(this));
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation((View) findViewById(R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, where 1.0 is fully opaque and lower values
     * let more show through.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    // If the gallery result carries no URI, the earlier selectedUri, which may
                    // still be null, is passed to startCrop.
                    if (data != null && data.getData() != null) {
                        selectedUri = data.getData();
                    }
                    startCrop(selectedUri);
                    break;
                case REQUEST_CAMERA:
                    startCrop(data.getData());
                    break;
                // This code and the Crop library's request code both lead to the same upload. The
                // upload uses the URI recorded by startCrop, not any data that comes back with the
                // result.
                case REQUEST_CROP:
                    if (cropOutputUri != null) {
                        String realPath = ImagePathUtils.getRealPath(this, cropOutputUri);
                        presenter.uploadAvatar(realPath);
                    }
                    break;
                case REQUEST_EXIT:
                    this.finish();
                    break;
                case Crop.REQUEST_CROP:
                    if (cropOutputUri != null) {
                        String realPath = ImagePathUtils.getRealPath(this, cropOutputUri);
                        presenter.uploadAvatar(realPath);
                    }
                    break;
            }
        }
    }

    private void startCrop(Uri uri) {
        // Naming the file by the current milliseconds gives each crop a fresh output file of the
        // form <millis>.jpg.
        final File file = AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg");
        cropOutputUri = Uri.fromFile(file);
        // Requests a 1000 by 1000 output written to cropOutputUri, with the result delivered under
        // REQUEST_CROP.
        ActivityLauncher.cropImageInActivityWithSize(this, uri, cropOutputUri, REQUEST_CROP, 1000, 1000);
    }


    /**
     * Shows loading before handing the task to the shared background pool; onSavedToLocal and
     * showToast are the methods here that hide it again.
     */
    public void uploadCover(String highQualityImagePath) {
        showLoading();
        BackgroundExecutor.getThreadPool().execute(new CoverImageSaveTask(this,highQualityImagePath));
    }

    @Override
    public void showEditSuccess() {
        showLoading();
    }

    /**
     * Every message shown through this method also ends the loading state.
     */
    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        hideLoading();
    }

    /**
     * Forwards the given URL to presenter.updateField with an empty second argument.
     */
    @Override
    public void showNickname(String url) {
        presenter.updateField(url, "");
    }

    /**
     * Stores the new URL in the in-memory UserInfo before redrawing, so a later save uses it. The
     * display options are chosen by gender as in onCreate. An AvatarUpdateEvent with an empty
     * second argument is then posted on the default EventBus.
     */
    @Override
    public void showHeadImage(String image) {
        hideLoading();
        ToastUtils.showToast(this, "操作成功，已更换您的形象照！");
        userInfo.getBaseUserInfo().getCover().getImg().setUrl(image);
        if (userInfo.getBaseUserInfo().getGender() == 0) {
            ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, MALE_COVER_OPTIONS);
        } else {
            ImageLoader.getInstance().displayImage(userInfo.getBaseUserInfo().getCover().getImg().getUrl(), iv_cover, FEMALE_COVER_OPTIONS);
        }
        EventBus.getDefault().post(new AvatarUpdateEvent(image, ""));
    }

    final void onSavedToLocal() {
        ToastUtils.showToast(this, "图片已保存到本地");
        hideLoading();
    }

    public void showError() {
    }
}
