/*
 * Collects a feedback form: description text, a phone number that is not checked, and screenshots
 * picked through an external picker, at most six. Submission runs through the overridden MVP view
 * callbacks. The submit click calls showLoading, which validates the form and asks
 * PasswordPresenter to upload the photos. hideLoading calls showSuccess when hasNoUploadErrors and
 * areAllPhotosUploaded both pass, and showSuccess sends a JSON photo list plus the form text
 * through changePassword. Photo removals arrive as PhotoTag events on the default EventBus, which
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.module.mine.adapter.PhotoUploadAdapter;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.mine.presenter.PasswordPresenter;
import com.mt.marryyou.module.mine.view.MineFormView;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;
import com.photoselector.model.PhotoModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseMvpActivity implements MineFormView {
    private static final int PHOTO_REQUEST_CODE = 1024;
    /**
     * Caps the adapter size, and the picker is asked only for the slots left: with 4 photos
     * already added it may return at most 2.
     */
    private static final int MAX_PHOTO_COUNT = 6;
    @Bind(R.id.gv_photos)
    GridView gv_photos;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_content)
    EditText et_content;
    PhotoUploadAdapter photoAdapter;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Mosby gets the presenter from here; the other methods cast the presenter field back to
        // PasswordPresenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("意见反馈");
        rightView.setText("提交");
    }

    @NonNull
    public PasswordPresenter newPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_feedback);
        EventBus.getDefault().register(this);
        photoAdapter = new PhotoUploadAdapter(this, R.layout.mine_item_feedback);
        gv_photos.setAdapter(photoAdapter);
    }

    @OnClick({R.id.iv_feedback_photo, R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback_photo:
                if (photoAdapter.getCount() < MAX_PHOTO_COUNT) {
                    ActivityLauncher.pickPhotosWithMax(this, PHOTO_REQUEST_CODE, MAX_PHOTO_COUNT - photoAdapter.getCount());
                } else {
                    ToastUtils.showToast(this, "已达到最大张数");
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                showLoading();
                // showLoading is the submit entry point here, not just a spinner toggle.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CODE:
                    if (data != null && data.getExtras() != null) {
                        // The picker returns its selection as a serialized list under the "photos"
                        // key. Each entry is wrapped in a StatefulPhotoModel and then appended to
                        // the grid. A missing or empty list leaves the grid unchanged.
                        List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                        List<StatefulPhotoModel> statefulPhotoModels = new ArrayList<>();
                        if (photos != null && !photos.isEmpty()) {
                            for (int i = 0; i < photos.size(); i++) {
                                statefulPhotoModels.add(new StatefulPhotoModel(photos.get(i)));
                            }
                            photoAdapter.addAll(statefulPhotoModels);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Nothing is sent unless checkInput passes; with photos present the upload starts here,
        // and the final submit waits for hideLoading.
        if (checkInput()) {
            if (photoAdapter.getCount() == 0) {
                showSuccess();
            } else {
                ((PasswordPresenter) presenter).uploadPhotos(photoAdapter.getItems());
            }
        }
    }

    /**
     * Requires non-blank content and at least one photo and never looks at the phone field; only
     * the first rule that fails is toasted.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showToast(this, "请完善问题描述");
            return false;
        } else if (photoAdapter.getCount() == 0) {
            ToastUtils.showToast(this, "请上传截图");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void hideLoading() {
        // Submission continues only if no photo upload failed; if some photos are still pending,
        // only the loading dialog is closed.
        if (hasNoUploadErrors(photoAdapter.getItems())) {
            if (areAllPhotosUploaded(photoAdapter.getItems())) {
                showSuccess();
            } else {
                dismissLoadingDialog();
            }
        }
    }

    @Override
    public void showSuccess() {
        // Builds a JSON array like [{"pic":"url"},...]
        StringBuilder photosBuilder = new StringBuilder();
        // With no photos the string stays empty instead of becoming "[]".
        if (photoAdapter.getCount() != 0) {
            photosBuilder.append("[");
            for (int i = 0; i < photoAdapter.getItems().size(); i++) {
                photosBuilder.append("{");
                photosBuilder.append("\"").append("pic").append("\"").append(":").append("\"").append(((StatefulPhotoModel) photoAdapter.getItems().get(i)).getUrl()).append("\"");
                photosBuilder.append("},");
            }
            // Removes the comma left after the last object, so two photos give
            // [{"pic":"u1"},{"pic":"u2"}].
            photosBuilder.deleteCharAt(photosBuilder.length() - 1);
            photosBuilder.append("]");
        }
        ((PasswordPresenter) presenter).changePassword(photosBuilder.toString(), et_phone.getText().toString().trim(), et_content.getText().toString().trim());
    }

    @Override
    public void showEmpty() {
        dismissLoadingDialog();
        ToastUtils.showToast(this, "提交成功，感谢您的反馈我们会尽快回复您");
        finish();
    }

    @Override
    public void hideEmpty() {
        // The check stops a second loading dialog from being opened over the first.
        if (!isLoadingDialogShowing()) {
            showLoadingDialog();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        // Every message toast also closes the loading dialog, so an error ends the busy state.
        dismissLoadingDialog();
    }

    public void onEventMainThread(PhotoTag photoTag) {
        // The position is used as it comes in the event, so it must index the adapter's current
        // list.
        int position = photoTag.getPosition();
        photoAdapter.removeItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
