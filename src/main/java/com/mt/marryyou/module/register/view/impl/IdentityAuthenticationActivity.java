/*
 * Runs the identity verification screen: a name, an ID number and a grid of at most two ID photos.
 * Existing data comes either from an intent extra or, without one, from the presenter through
 * showLoginResult, and both paths fill the grid in showIdentityInfo. Submitting collects the
 * photos and uploads them, hideLoading then calls navigateNext to send the identity, and
 * showIdentity routes the user onward. The photo adapter keeps an add-photo placeholder as its
 * last item while fewer than two photos are present, and the add, delete, preview and collect
 * logic all depends on that position. Photo deletions arrive as PhotoTag events on EventBus,
 * registered in initData and unregistered in onDestroy.
 */
package com.mt.marryyou.module.register.view.impl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.IdentityInfo;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.IdentityHolder;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 身份认证
 */
public class IdentityAuthenticationActivity extends BasePhotoActivity implements IdentityView,
        AdapterView.OnItemClickListener {

    /**
     * Key of a serializable IdentityInfo extra; when it is present, initData shows it and skips
     * the network load.
     */
    public static final String EXTRA_IDENTITY_INFO = "indentity_info";

    private static final int REQUEST_CODE_GALLERY = 1024;
    private static final int REQUEST_CODE_CAMERA = 1025;
    private static final int REQUEST_CODE_GALLERY_CROP = 2024;
    private static final int REQUEST_CODE_CAMERA_CROP = 2025;
    /**
     * Caps the grid at two photos; the placeholder is shown only while the count is below this.
     */
    private static final int IDENTITY_PHOTO_LIMIT = 2;

    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.title_bar)
    View title_bar;
    @Bind(R.id.et_id_code)
    EditText et_id_code;
    @Bind(R.id.tv_sample_tip1)
    TextView tv_sample_tip1;
    @Bind(R.id.tv_sample_tip2)
    TextView tv_sample_tip2;

    private PhotoModel firstPhotoModel = null;
    private PhotoModel secondPhotoModel = null;
    /**
     * Disc caching matters here, because collectSelectedPhotos looks up remote photos in the image
     * loader's disk cache. RGB_565 uses two bytes per pixel instead of four.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.my_add_id_photo)
            .showImageOnFail(R.drawable.my_add_id_photo)
            .showImageOnLoading(R.drawable.my_add_id_photo)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisc(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    /**
     * Further verification type codes, 1 to 3, from the "auth" extra. showIdentity takes the first
     * code and passes the rest on to the next screen.
     */
    private ArrayList<Integer> pendingAuthTypes;
    /**
     * Rebuilt on every submit, then read later by hideLoading and navigateNext.
     */
    private List<StatefulPhotoModel> selectedPhotos;
    /**
     * Becomes true when the loaded auth status is 1. It blocks adding photos and changes the
     * preview options.
     */
    boolean authenticated;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("身份认证");
        rightView.setText("提交");

        boolean fromPersonalInfo = "PersonalInfoFragment".equals(getIntent().getStringExtra("intent_from"));
        if(fromPersonalInfo || pendingAuthTypes != null) {
            rightView.setText("提交");
        }

        tv_sample_tip1.setTextColor(Color.BLACK);
        tv_sample_tip2.setTextColor(Color.BLACK);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is an unchecked serializable list, hence the suppressed warning.
        if(getIntent().hasExtra("auth")) {
            pendingAuthTypes = (ArrayList<Integer>) getIntent().getSerializableExtra("auth");
        }

        setContentView(R.layout.register_activity_identity_authentication);
        // initData writes to the layout's EditTexts and grid, so it runs after setContentView.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so PhotoTag events stop once the screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        EventBus.getDefault().register(this);

        IdentityInfo identityInfo = (IdentityInfo) getIntent().getSerializableExtra(EXTRA_IDENTITY_INFO);
        authenticated = false;

        photoAdapter.setDiscTextColor(Color.parseColor("#ff000000"));
        if(identityInfo != null) {
            et_name.setText(identityInfo.getName());
            et_id_code.setText(identityInfo.getCard());
            showIdentityInfo(identityInfo);
        } else {
            requestIdentityInfo();
        }

        // This check only sees a status set synchronously from the intent extra; the presenter
        // path answers later through showLoginResult.
        if(authenticated) {
            rightView.setVisibility(View.GONE);
        }

        // Selection mode is off, so taps reach onItemClick instead.
        photoAdapter.setSelectionEnabled(false);
        photoGridView.setOnItemClickListener(this);
        refreshPhotoGridVisibility();
    }


    private void requestIdentityInfo() {
        ((IdentityPresenter) presenter).loadLoginInfo();
    }

    private void showIdentityInfo(IdentityInfo identityInfo) {
        // The placeholder is taken out so loaded photos come first; it is re-added at the end only
        // if room remains.
        if(photoAdapter.getItems().contains(addPhotoModel)) {
            photoAdapter.remove(addPhotoModel);
        }

        List<Photo> photos = identityInfo.getIdentityPhotos();
        if(photos != null && !photos.isEmpty()) {
            List<StatefulPhotoModel> temp = new ArrayList<>();

            for (Photo photo : photos) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(photo.getImg().getUrl());
                StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
                statefulPhotoModel.setNeedWatermark(true);
                temp.add(statefulPhotoModel);
            }

            photoAdapter.addAll(temp);
        }

        if(identityInfo.getAuth() != null && identityInfo.getAuth().getAuthStatus() == 1) {
            authenticated = true;
        }
        // For example, one loaded photo with no auth gives count 1 < 2, so the placeholder is
        // appended; two photos leave no placeholder.
        if(photoAdapter.getCount() < IDENTITY_PHOTO_LIMIT && !authenticated) {
            photoAdapter.add(addPhotoModel);
        }
        refreshPhotoGridVisibility();
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel model) {
        model.setNeedWatermark(true);
    }

    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        PhotoModel photoModel = new PhotoModel();
        // A drawable-scheme path marks the placeholder, and it is never watermarked.
        photoModel.setOriginalPath("drawable:auth_id_add_icon");
        StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
        statefulPhotoModel.setNeedWatermark(false);
        return statefulPhotoModel;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PhotoTag photoTag) {
        // Removes the deleted photo by position. For example, deleting one of two photos leaves 1
        // < 2, so the placeholder returns at the end.
        photoAdapter.removeAt(photoTag.getPosition());
        if(photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.contains(addPhotoModel)) {
            photoAdapter.add(addPhotoModel);
        }
        refreshPhotoGridVisibility();
    }

    @Override
    public int getMaxPhotoCount() {
        return IDENTITY_PHOTO_LIMIT;
    }

    @NonNull
    public IdentityPresenter newPresenter() {
        return new IdentityPresenter();
    }

    @OnClick({R.id.tv_commit, R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        // Both tv_commit and tv_right call showLoading, which validates and uploads rather than
        // only showing progress.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_commit:
                showLoading();
                break;
            case R.id.tv_right:
                showLoading();
                break;
        }
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel photo) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(!authenticated) {
            // The placeholder is always last, so a tap there opens the picker. With one photo plus
            // the placeholder, count is 2 and 2 - 2 + 1 = 1 photo may be added.
            if (position == photoAdapter.getCount() - 1 && photoAdapter.contains(addPhotoModel)) {
                hideKeyboard();
                showPhotoPopup(IDENTITY_PHOTO_LIMIT - photoAdapter.getCount() + 1);
            } else {
                openPhotoPreview(position);
            }
        } else {
            openPhotoPreview(position);
        }
    }

    @Override
    protected void openPhotoPreview(int position) {
        Bundle bundle = new Bundle();
        // Replaces the inherited preview list so each preview reflects the current grid.
        previewPhotos = new ArrayList<>();

        int photoCount = photoAdapter.getCount();
        boolean lackAddIcon = photoAdapter.contains(addPhotoModel);
        // When the placeholder is present it is the last item and is left out: one photo plus the
        // placeholder gives a limit of 1.
        int limit = lackAddIcon ? photoAdapter.getCount() - 1 : photoCount;

        for (int i = 0; i < limit; i++) {
            PhotoModel photoModel = photoAdapter.getItems().get(i).getPhotoModel();
            MYPhotoModel myPhotoModel = PhotoConverter.convert(photoModel);
            myPhotoModel.setNeedWatermark(true);
            previewPhotos.add(myPhotoModel);
        }

        bundle.putSerializable("photos", previewPhotos);
        bundle.putSerializable("position", position);
        // The "canDelete" flag is added only for an authenticated identity.
        if(authenticated) {
            bundle.putInt("canDelete", 1);
        }
        bundle.putInt("type", 1);
        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);
    }


    // callbacks
    @Override
    public void showLoginResult(LoginResponse response) {
        UserInfo userInfo = response.getLoginUser();
        // A response with no user or base info leaves the grid unchanged.
        if(userInfo != null) {
            BaseUserInfo baseUserInfo = userInfo.getBaseUserInfo();
            if(baseUserInfo != null) {
                showIdentityInfo(baseUserInfo.getIdentityInfo());
            }
        }
    }

    @Override
    public void showLoading() {
        // A failed collection has already shown a toast, so this returns without uploading.
        boolean result = collectSelectedPhotos();
        if(!result) {
            return;
        }

        ((IdentityPresenter) presenter).uploadPhotos(selectedPhotos);
    }

    private boolean collectSelectedPhotos() {
        selectedPhotos = new ArrayList<>();
        // An empty grid and a grid holding only the placeholder both count as having no photos.
        if(photoAdapter.getCount() == 0) {
            ToastUtils.showToast(this, "请上传身份证照片");
            return false;
        }

        if(photoAdapter.getCount() == 1 && photoAdapter.contains(addPhotoModel)) {
            ToastUtils.showToast(this, "请上传身份证照片");
            return false;
        }

        List<StatefulPhotoModel> photos = photoAdapter.getItems();

        int photoCount = photoAdapter.getCount();
        boolean lackAddIcon = photoAdapter.contains(addPhotoModel);
        int limit = lackAddIcon ? photoAdapter.getCount() - 1  : photoCount;

        for (int i = 0; i < limit; i++) {
            // remote photos are replaced by their cached local file
            if(photos.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                File file = ImageLoader.getInstance().getDiskCache().get(photos.get(i).getPhotoModel().getOriginalPath());
                if(file == null || !file.exists()) {
                    ToastUtils.showToast(this, "图片加载失败，请重试");
                    return false;
                }
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(file.getPath());
                StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
                selectedPhotos.add(statefulPhotoModel);
            } else {
                // Local photos are passed through as the same model objects.
                selectedPhotos.add(photos.get(i));
            }
        }

        return true;
    }


    @Override
    public void hideLoading() {
        // navigateNext runs only when no photo reports an error and all are uploaded. With no
        // errors but some still pending, the dialog is dismissed; with errors, nothing happens
        // here.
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
        // The name is trimmed but the ID number is not, and the two middle arguments are sent as
        // empty strings.
        String photos = CommonUtils.toPhotoJson(selectedPhotos);
        ((IdentityPresenter) presenter).submitIdentity(et_name.getText().toString().trim(), "", "", photos,
                et_id_code.getText().toString());
    }

    @Override
    public void showIdentity(IdentityInfo identityInfo) {
        hideLoading4();

        // Records the upload status in preferences before routing.
        putPrefString("ino_id_up_status", "1");
        String activity = getIntent().getStringExtra("intent_from");

        IdentityHolder identityHolder = new IdentityHolder(0);
        identityHolder.setIdentity(identityInfo);
        EventBus.getDefault().post(identityHolder);

        // Routing takes three branches. A pending list starts the next verification with the
        // remaining types and then finishes; for example, [2, 3] opens "house_auth" with [3], and
        // an unknown code only finishes. A caller of PersonalInfoFragment gets RESULT_OK. Any
        // other caller opens required personal info without finishing this screen.
        if(pendingAuthTypes != null) {
            if(!pendingAuthTypes.isEmpty()) {
                int type = pendingAuthTypes.get(0);
                pendingAuthTypes.remove(0);
                switch (type) {
                    case 1:
                        ActivityLauncher.startDegreeAuthWithAuthList(this, pendingAuthTypes);
                        break;
                    case 2:
                        ActivityLauncher.startAssetAuthWithAuthList(this, "house_auth", pendingAuthTypes);
                        break;
                    case 3:
                        ActivityLauncher.startAssetAuthWithAuthList(this, "car_auth", pendingAuthTypes);
                        break;
                }
            }

            finish();
        } else if("PersonalInfoFragment".equals(activity)) {
            setResult(RESULT_OK);
            finish();
        } else {
            ActivityLauncher.startRequiredPersonalInfo(this);
        }
    }

    @Override
    public void navigateBack() {
        // navigateBack only shows the loading dialog.
        showLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        // The dialog is dismissed first so the message is not hidden behind it.
        hideLoading4();
        ToastUtils.showToast(this, msg);
    }
}
