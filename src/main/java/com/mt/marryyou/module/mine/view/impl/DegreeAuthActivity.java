/*
 * Screen where the user enters a college name and attaches certificate photos for degree
 * verification, optionally prefilled from an EducationInfo extra. The photo grid starts with a
 * sample image at index 0 and ends with an add tile while there is room, so the index arithmetic
 * in openPhotoPreview, showLoading, validateInput and onItemClick skips the first slot and the
 * trailing tile. Submitting uploads the photos through ReportPresenter; hideLoading then sends the
 * report, and showOptions either finishes or hands the remaining authTypes on to the next
 * verification screen. EventBus registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.module.main.bean.EducationInfo;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.IdentityHolder;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.mine.presenter.ReportPresenter;
import com.mt.marryyou.module.mine.view.MineSettingView;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.PhotoConverter;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 学历验证界面
 */
public class DegreeAuthActivity extends BasePhotoActivity implements AdapterView.OnItemClickListener, MineSettingView {

    public static final String EXTRA_INFO_KEY = "extra_info";
    private static final int HOUSE_AUTH_TYPE = 0x02;
    private static final int DEGREE_AUTH_TYPE = 0x01;
    private static final int DEFAULT_AUTH_TYPE = DEGREE_AUTH_TYPE;
    @Bind(R.id.et_college)
    EditText et_college;  //院校

    /**
     * Queue of pending verification types from the auth extra; showOptions takes its head to pick
     * the next screen and forwards the rest.
     */
    private ArrayList<Integer> authTypes;


    /**
     * Rebuilt on each submit from grid slots 1 up to the add tile, with remote images replaced by
     * their cached files; hideLoading and showSaveSuccess read it afterwards.
     */
    private List<StatefulPhotoModel> selectedPhotos;//上传的照片

    private EducationInfo educationInfo;//需要编辑的学历认证信息

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createAuthPresenter();
    }

    @Override
    public void initViews() {
        leftView.setVisibility(View.VISIBLE);
        titleView.setText("学历认证");
        rightView.setText("提交");
    }

    @NonNull
    public ReportPresenter createAuthPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_degree_auth);
        initData();
    }

    private void initData() {
        // Registered here so onEventMainThread receives PhotoTag removals; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (getIntent().hasExtra("auth")) {
            authTypes = (ArrayList<Integer>) getIntent().getSerializableExtra("auth");
        }

        if (getIntent().hasExtra(EXTRA_INFO_KEY)) {
            educationInfo = (EducationInfo) getIntent().getSerializableExtra(EXTRA_INFO_KEY);
            if (educationInfo != null) {
                et_college.setText(educationInfo.getUniversityName());
                //图片
                for (int i = 0; i < educationInfo.getEducations().size(); i++) {
                    // Each existing certificate image is loaded by its remote URL and marked for
                    // watermarking; showLoading later resolves such http paths to cached files.
                    PhotoModel photo = new PhotoModel();
                    photo.setOriginalPath(educationInfo.getEducations().get(i).getImg().getUrl());
                    StatefulPhotoModel photoModel = new StatefulPhotoModel(photo);
                    photoModel.setNeedWatermark(true);
                    photoAdapter.addPhoto(photoModel);
                }
            }
        }

        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath("drawable:mine_auth_degree_sample");
        StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
        // The sample is inserted at index 0 after the existing photos were appended, which shifts
        // them to index 1 onward, so every loop over real photos starts at 1.
        photoAdapter.insertPhoto(0, statefulPhotoModel);
        // Example: with no prefilled photos the count is 1 after the sample, below the maximum of
        // 3, so the add tile is appended; with two prefilled photos the count is already 3 and no
        // tile is added.
        if (canAddPhoto()) {
            photoAdapter.addPhoto(addPhotoModel);
        }
        photoAdapter.setShowDisc(true);
        photoAdapter.setDiscTextColor(Color.parseColor("#666666"));
        photoAdapter.setDiscText("示例");

        photoGridView.setOnItemClickListener(this);
    }

    private boolean canAddPhoto() {
        // The limit of 3 is compared against total grid entries, which include the sample and any
        // add tile.
        return photoAdapter.getCount() < getMaxPhotoCount();
    }


    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath("drawable:my_auth_add_photo");
        StatefulPhotoModel addPhotoModel = new StatefulPhotoModel(photoModel);
        addPhotoModel.setNeedWatermark(false);
        return addPhotoModel;
    }

    /**
     * The right title view starts submission through showLoading; the left one closes the screen.
     */
    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                showLoading();
                break;
        }
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel photoModel) {
        photoModel.setNeedWatermark(true);
    }

    @Override
    protected void openPhotoPreview(int i) {
        Bundle bundle = new Bundle();
        previewPhotos = new ArrayList<>();
        // count leaves out a trailing add tile, so the loop below covers only the sample slot and
        // user photos.
        int count = photoAdapter.getCount();
        if (photoAdapter.contains(addPhotoModel)) {
            count = photoAdapter.getCount() - 1;
        }

        // The sample is rebuilt from its drawable path without a watermark so that preview index 0
        // matches grid index 0, and position i can be passed through unchanged.
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath("drawable:mine_auth_degree_sample");
        MYPhotoModel photoModel1 = PhotoConverter.convert(photoModel);
        photoModel1.setNeedWatermark(false);
        previewPhotos.add(photoModel1);

        // Example: a grid of sample, one photo and add tile gives count 2, so j runs once and the
        // preview holds the sample plus one watermarked photo.
        for (int j = 1; j < count; j++) {
            MYPhotoModel model = PhotoConverter.convert(photoAdapter.getPhotos().get(j).getPhotoModel());
            model.setNeedWatermark(true);
            previewPhotos.add(model);
        }
        bundle.putSerializable("photos", previewPhotos);
        bundle.putSerializable("position", i);
        bundle.putInt("type", 1);
        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);

    }

    /**
     * Removes the grid entry at the event position, then restores the add tile if the grid dropped
     * below 3 entries and lacks one.
     */
    public void onEventMainThread(PhotoTag event) {
        photoAdapter.removePhoto(event.getPosition());
        if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.contains(addPhotoModel)) {
            photoAdapter.addPhoto(addPhotoModel);
        }
    }

    @Override
    public int getMaxPhotoCount() {
        return 3;
    }

    /**
     * Submit path: once validateInput passes, collects the user photos into selectedPhotos and
     * hands them to ReportPresenter.uploadPhotos.
     */
    @Override
    public void showLoading() {
        if (validateInput()) {
            selectedPhotos = new ArrayList<>();
            // lastIndex excludes a trailing add tile, and the loop starts at 1 to skip the sample.
            int lastIndex = photoAdapter.getCount();
            if (photoAdapter.contains(addPhotoModel)) {
                lastIndex = photoAdapter.getCount() - 1;
            }

            List<StatefulPhotoModel> allPhotos = photoAdapter.getPhotos();
            for (int i = 1; i < lastIndex; i++) {
                // Remote photos from a prefilled EducationInfo are swapped for their ImageLoader
                // disk-cache file; if no cached file exists, the whole submit stops with a toast
                // and nothing is uploaded.
                if (allPhotos.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                    File file = ImageLoader.getInstance().getDiskCache().get(allPhotos.get(i).getPhotoModel().getOriginalPath());
                    if (file != null && file.exists()) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setOriginalPath(file.getPath());
                        StatefulPhotoModel photo = new StatefulPhotoModel(photoModel);
                        photo.setNeedWatermark(true);
                        selectedPhotos.add(photo);
                    } else {
                        ToastUtils.showToast(this, "图片加载失败，请重试");
                        return;
                    }
                } else {
                    // Local photos are passed on as they are.
                    selectedPhotos.add(allPhotos.get(i));
                }
            }
            // uploading photos
            ((ReportPresenter) presenter).uploadPhotos(selectedPhotos);
        }

    }

    /**
     * 验证输入信息
     */
    private boolean validateInput() {
        // Rejects an empty trimmed college name. It also rejects a grid of exactly two entries
        // that includes the add tile, which is the sample plus the tile with no certificate.
        String degree = et_college.getText().toString().trim();
        if (TextUtils.isEmpty(degree)) {
            ToastUtils.showToast(this, "院校名称不能为空");
        } else if (photoAdapter.getCount() == 2 && photoAdapter.contains(addPhotoModel)) {
            ToastUtils.showToast(this, "请上传学历或学位证书");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void hideLoading() {
        // When hasNoUploadErrors and areAllPhotosUploaded both hold, it sends the report via
        // showSaveSuccess. When only the first holds, it closes the loading dialog. Otherwise
        // nothing happens here.
        if (hasNoUploadErrors(selectedPhotos)) {
            if (areAllPhotosUploaded(selectedPhotos)) {
                showSaveSuccess();
            } else {
                hideLoadingDialog();
            }
        }
    }

    @Override
    public void showSaveSuccess() {
        String degree = et_college.getText().toString().trim();
        // The trimmed college name and the selectedPhotos serialized by CommonUtils.toPhotoJson go
        // to submitReport.
        String result = CommonUtils.toPhotoJson(selectedPhotos);
        ((ReportPresenter) presenter).submitReport(degree, result);

    }

    @Override
    public void showOptions() {
        hideLoadingDialog();
        ToastUtils.showToast(this, R.string.commit_success_need_check);
        EventBus.getDefault().post(new IdentityHolder(1));
        // After a success toast and an IdentityHolder(1) post, the head of authTypes is removed
        // and picks the next screen with the rest of the list: 0 identity, 2 house assets, 3 car
        // assets. With no queue left the screen just finishes, and a head value outside 0, 2 and 3
        // is consumed without launching or finishing.
        if (authTypes != null && !authTypes.isEmpty()) {
            int type = authTypes.get(0);
            authTypes.remove(0);
            switch (type) {
                case 0:
                    ActivityLauncher.startIdentityAuthWithAuthList(this, authTypes);
                    finish();
                    break;
                case 2:
                    ActivityLauncher.startAssetAuthWithAuthList(this, "house_auth", authTypes);
                    finish();
                    break;
                case 3:
                    ActivityLauncher.startAssetAuthWithAuthList(this, "car_auth", authTypes);
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void hideOptions() {
        // Opens the loading dialog; showToast and showOptions close it.
        showLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        hideLoadingDialog();
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel statefulPhotoModel) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position is the add tile only while the adapter contains it; any other position
        // opens the preview.
        if (position == photoAdapter.getCount() - 1 && photoAdapter.contains(addPhotoModel)) {
            hideKeyboard();
            // The argument works out to 4 minus the entry count. With only the sample and the add
            // tile it is 2, and with one photo added it is 1, matching the photo slots left under
            // the limit of 3.
            showPhotoPopup(2 - photoAdapter.getCount() + 1 + 1);
        } else {
            openPhotoPreview(position);
        }
    }
}
