/*
 * Runs the identity-photo step of registration on BasePhotoActivity's photo grid, which holds up
 * to two items including an add tile. On start it shows photos passed in the intent, or asks
 * IdentityPresenter for login info and fills the grid from the result. An auth status of 1 marks
 * the user authed, which withholds the add tile and turns every grid tap into a preview.
 * Submitting goes through showLoading, which gathers local paths into selectedPhotos, swapping
 * remote URLs for their disk-cache files, and uploads them. hideLoading then submits the uploaded
 * photos as JSON, and showIdentity picks the next screen. PhotoTag events from EventBus remove
 * photos, and the back key opens a dialog instead of leaving.
 */
package com.mt.marryyou.module.register.view.impl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.module.register.dialog.BaseProfileAuthDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.module.register.presenter.IdentityPresenter;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.IdentityView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.PhotoConverter;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.photoselector.model.PhotoModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IdAuthInRegisterActivity extends BasePhotoActivity
        implements AdapterView.OnItemClickListener,
        IdentityView {

    private static final int REQUEST_CODE_CAMERA = 1024;
    private static final int REQUEST_CODE_GALLERY = 1025;
    private static final int RESULT_CODE_CAMERA = 2024;
    private static final int RESULT_CODE_GALLERY = 2025;
    /**
     * Upper bound on grid items, returned by getMaxPhotoCount and checked when the add tile is
     * restored after a deletion.
     */
    private static final int MAX_PHOTO_COUNT = 2;
    public static final String EXTRA_IDENTITY_INFO = "indentity_info";

    /**
     * Rebuilt by prepareSubmitPhotos on each submit and read again by hideLoading and
     * navigateNext, so those callbacks see the list from the latest submit.
     */
    private List<StatefulPhotoModel> selectedPhotos;
    private PhotoModel cameraPhoto = null;
    private PhotoModel cropPhoto = null;
    @Bind(R.id.title_bar)
    View title_bar;
    @Bind(R.id.tv_sample_tip1)
    TextView tv_sample_tip1;
    @Bind(R.id.tv_sample_tip2)
    TextView tv_sample_tip2;
    @Bind(R.id.tv_why_id_auth)
    TextView tv_why_id_auth;
    private ArrayList<Integer> authTypes;
    /**
     * Set from the identity info's auth status; when true the add tile is not added and grid taps
     * only open the preview.
     */
    boolean authed;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("身份认证");
        rightView.setText("提交");
        if ("PersonalInfoFragment".equals(getIntent().getStringExtra("intent_from")) || authTypes != null)
            rightView.setText("提交");
        rightView.setVisibility(View.GONE);
        tv_sample_tip1.setTextColor(Color.WHITE);
        tv_sample_tip2.setTextColor(Color.WHITE);
    }

    /**
     * Shows the add-photo drawable while loading, on failure and for empty URIs; RGB_565 uses two
     * bytes per pixel instead of ARGB_8888's four.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_add_id_photo)
            .showImageOnFail(R.drawable.my_add_id_photo)
            .showImageOnLoading(R.drawable.my_add_id_photo)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisc(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // authTypes is read before setContentView and init, so later code sees the passed list, or
        // null when the extra is absent.
        if (getIntent().hasExtra("auth"))
            authTypes = (ArrayList<Integer>) getIntent().getSerializableExtra("auth");
        setContentView(R.layout.register_activity_id_auth);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registers for EventBus events, balanced by the unregister in onDestroy.
     */
    private void init() {
        EventBus.getDefault().register(this);
        IdentityInfo identityInfo = (IdentityInfo) getIntent().getSerializableExtra(EXTRA_IDENTITY_INFO);
        // authed is reset before showIdentityInfo, which may set it at once; when info has to be
        // loaded, it is set later through showLoginResult.
        authed = false;
        photoAdapter.setDiscTextColor(Color.parseColor("#ff000000"));
        if (identityInfo != null) {
            showIdentityInfo(identityInfo);
        } else {
            requestIdentityInfo();
        }
        if (authed)
            rightView.setVisibility(View.GONE);
        tv_why_id_auth.setText(Html.fromHtml(getString(R.string.why_id_auth)));

        photoAdapter.setSelectionEnabled(false);
        photoGridView.setOnItemClickListener(this);
    }

    private void showIdentityInfo(IdentityInfo identityInfo) {
        // The add tile is removed first so identity photos land ahead of it, and it is re-added at
        // the end only if room remains.
        if (photoAdapter.getPhotos().contains(addPhotoModel)) photoAdapter.removePhoto(addPhotoModel);
        List<Photo> identityPhotos = identityInfo.getIdentityPhotos();
        if (identityPhotos != null && !identityPhotos.isEmpty()) {
            List<StatefulPhotoModel> photos = new ArrayList<>();
            for (Photo photo : identityPhotos) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(photo.getImg().getUrl());
                StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
                statefulPhotoModel.setNeedWatermark(true);
                photos.add(statefulPhotoModel);
            }
            photoAdapter.addPhotos(photos);
        }
        if (identityInfo.getAuth() != null) {
            if (identityInfo.getAuth().getAuthStatus() == 1) authed = true;
        }
        // Example: one identity photo and not authed gives a count of 1, so the add tile is
        // appended and the grid holds 2 items; two photos, or an authed user, leave no add tile.
        if (photoAdapter.getCount() < 2 && !authed) photoAdapter.addPhoto(addPhotoModel);
        refreshPhotoGridVisibility();
    }

    private void requestIdentityInfo() {
        ((IdentityPresenter) presenter).loadLoginInfo();
    }

    @Override
    public void showLoginResult(LoginResponse loginResponse) {
        // A missing user or base user info ends the method silently, leaving the grid as init left
        // it.
        UserInfo userInfo = loginResponse.getLoginUser();
        if (userInfo == null)
            return;
        BaseUserInfo baseUserInfo = userInfo.getBaseUserInfo();
        if (baseUserInfo == null)
            return;
        showIdentityInfo(baseUserInfo.getIdentityInfo());
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog's cancel and confirm listeners, both built with
        // this activity, decide what follows.
        showExitDialog();
    }

    BaseProfileAuthDialog authDialog;

    private void showExitDialog() {
        authDialog = new BaseProfileAuthDialog();
        authDialog.show(getSupportFragmentManager(), "BaseProfileAuthDialog");
        TipDialogOptions config = new TipDialogOptions();
        config.setMessage(getString(R.string.base_profile_auth_msg));
        config.setCancelListener(new IdAuthInRegisterRetryListener(IdAuthInRegisterActivity.this));
        config.setConfirmListener(new IdAuthInRegisterLogoutListener(IdAuthInRegisterActivity.this));
        authDialog.setConfig(config);

    }

    @Override
    protected void enableWatermark(StatefulPhotoModel photoItem) {
        photoItem.setNeedWatermark(true);
    }

    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        PhotoModel addPhotoModel = new PhotoModel();
        // Builds the add tile with watermarking off, while real photos get it through
        // enableWatermark.
        addPhotoModel.setOriginalPath("drawable:zhuce_btn_renzheng_shangchuan");
        StatefulPhotoModel addPhoto = new StatefulPhotoModel(addPhotoModel);
        addPhoto.setNeedWatermark(false);
        return addPhoto;
    }

    public void onEventMainThread(PhotoTag event) {
        // Removes the item at the event's position, then restores the add tile if the grid is
        // below the limit and lacks one; deleting one of two photos leaves 1 item, so the tile
        // returns.
        photoAdapter.removePhoto(event.getPosition());
        if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.containsPhoto(addPhotoModel))
            photoAdapter.addPhoto(addPhotoModel);
        refreshPhotoGridVisibility();
    }

    @Override
    public int getPhotoItemLayout() {
        return R.layout.register_item_photo;
    }

    @Override
    public int getMaxPhotoCount() {
        return MAX_PHOTO_COUNT;
    }


    @NonNull
    public IdentityPresenter providePresenter() {
        return new IdentityPresenter();
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_commit})
    public void onViewClick(View view) {
        // tv_right and tv_commit both start submission through showLoading, and tv_left acts like
        // the back key and opens the exit dialog.
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                showLoading();
                break;
            case R.id.tv_commit:
                showLoading();
                break;
        }
    }

    @Override
    public void showLoading() {
        // This is the submit entry: the upload starts only when prepareSubmitPhotos accepts the
        // grid.
        if (prepareSubmitPhotos())
            ((IdentityPresenter) presenter).uploadPhotos(selectedPhotos);
    }


    private boolean prepareSubmitPhotos() {
        selectedPhotos = new ArrayList<>();
        // An empty grid and a grid holding only the add tile both count as no photo and show the
        // same upload prompt.
        if (photoAdapter.getCount() == 0) {
            ToastUtils.showToast(this, "请上传身份证照片");
            return false;
        }
        if (photoAdapter.getCount() == 1 && photoAdapter.containsPhoto(addPhotoModel)) {
            ToastUtils.showToast(this, "请上传身份证照片");
            return false;
        }

        List<StatefulPhotoModel> photoItems = photoAdapter.getPhotos();
        int count = photoAdapter.getCount();
        // The add tile is left out of the loop count, so the loop relies on it sitting after the
        // real photos; for example, [photo, add tile] gives count 1.
        if (photoAdapter.containsPhoto(addPhotoModel))
            count = photoAdapter.getCount() - 1;
        for (int i = 0; i < count; i++) {
            if (photoItems.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                // remote photos are submitted from the image loader's disk cache
                File cacheFile = ImageLoader.getInstance().getDiskCache().get(photoItems.get(i).getPhotoModel().getOriginalPath());
                // A remote photo not yet in the disk cache aborts the whole submit with a retry
                // prompt, leaving selectedPhotos partly filled.
                if (cacheFile == null || !cacheFile.exists()) {
                    ToastUtils.showToast(this, "图片加载失败，请重试");
                    return false;
                }
                // The cached copy is wrapped in a new StatefulPhotoModel built from its cache path
                // instead of reusing the grid item.
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(cacheFile.getPath());
                StatefulPhotoModel photoItem = new StatefulPhotoModel(photoModel);
                selectedPhotos.add(photoItem);
            } else {
                selectedPhotos.add(photoItems.get(i));
            }
        }
        return true;
    }

    @Override
    public void hideLoading() {
        // Runs after the presenter's upload and submits only when no upload failed; if some photos
        // are still not uploaded, hideLoading4 is called instead.
        if (hasNoUploadErrors(selectedPhotos)) {
            if (areAllPhotosUploaded(selectedPhotos)) {
                navigateNext();
            } else {
                hideLoading4();
            }
        }
    }

    @Override
    public void navigateNext() {
        // The uploaded photos are serialized to JSON and passed as the fourth argument, and the
        // other arguments are empty strings.
        String photos = CommonUtils.toPhotoJson(selectedPhotos);
        ((IdentityPresenter) presenter).submitIdentity("", "", "", photos, "");
    }

    @Override
    public void showIdentity(IdentityInfo identityInfo) {
        hideLoading4();
        // The stored upload status is set to "0" before routing.
        putPrefString("ino_id_up_status",  "0");
        if("1".equals(getPrefString("auth_fee_status")))
        {
            // The key joins today's yyyyMMdd string with the login token, so a match with the
            // stored "everyday" value means it was written for this user on this day, and the main
            // screen opens instead of today's recommendation.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String day = sdf.format(calendar.getTime());
            String userNo = MYApplication.getInstance().getLoginUser().getToken();
            if((day+userNo).equals(getPrefString("everyday"))){
                ActivityLauncher.startMainActivityClearTop(this);
            }else {
                ActivityLauncher.startTodayRecommend(this);
            }
            finish();
        }else {
            // Without a fee status of "1" it opens the certification screen and, unlike the other
            // branch, does not finish this activity.
            ActivityLauncher.startApply4Cert(this);
        }
    }

    @Override
    public void navigateBack() {
        showLoading5();
    }

    @Override
    public void showToast(String msg) {
        // Presenter messages also go through hideLoading4 first, as in showIdentity.
        hideLoading4();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel photoItem) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!authed) {
            // The last position is the add tile only while it is present; count 2 with the tile
            // gives 2 - 2 + 1 = 1 free slot, and count 1 with the tile alone gives 2.
            if (position == photoAdapter.getCount() - 1 && photoAdapter.containsPhoto(addPhotoModel)) {
                hideKeyboard();
                showPhotoPopup(2 - photoAdapter.getCount() + 1);
            } else {
                openPhotoPreview(position);
            }
        } else {
            openPhotoPreview(position);
        }
    }

    @Override
    protected void openPhotoPreview(int position) {
        Bundle bd = new Bundle();
        previewPhotos = new ArrayList<>();
        // Preview items leave out the add tile the same way prepareSubmitPhotos does, and each one
        // is flagged for watermarking.
        int count = photoAdapter.getCount();
        if (photoAdapter.containsPhoto(addPhotoModel))
            count = photoAdapter.getCount() - 1;
        for (int i = 0; i < count; i++) {
            MYPhotoModel photoModel = PhotoConverter.convert(photoAdapter.getPhotos().get(i).getPhotoModel());
            photoModel.setNeedWatermark(true);
            previewPhotos.add(photoModel);
        }
        bd.putSerializable("photos", previewPhotos);
        bd.putSerializable("position", position);
        // canDelete is put only for authed users, while type is always 1.
        if (authed) {
            bd.putInt("canDelete", 1);
        }
        bd.putInt("type", 1);
        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bd);
    }
}
