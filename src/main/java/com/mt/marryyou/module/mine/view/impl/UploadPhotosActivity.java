/*
 * Screen for choosing up to nine photos plus a text description. The grid starts with only an
 * add-photo placeholder. Tapping the placeholder opens a picker for the remaining slots, tapping
 * any other item opens a preview, and PhotoTag events remove a photo. onPhotosPrepared copies the
 * trimmed description into each selected photo. The PayCountdownView callbacks pass the photos as
 * JSON to PhotoProcessPresenter, and on completion post a MinePlaceholder event and close the
 * screen.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoUploadActivity;
import com.mt.marryyou.module.mine.MinePlaceholder;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.mine.presenter.PhotoProcessPresenter;
import com.mt.marryyou.module.mine.view.PayCountdownView;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.CommonUtils;
import com.photoselector.model.PhotoModel;

import de.greenrobot.event.EventBus;

public class UploadPhotosActivity extends BasePhotoUploadActivity implements AdapterView.OnItemClickListener, PayCountdownView {

    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_count)
    TextView tv_count;

    String description;
    int maxTextLength = 140;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public PhotoProcessPresenter newPresenter() {
        return new PhotoProcessPresenter();
    }

    @Override
    public void initViews() {
        tv_right.setText("保存");

        tv_title.setText("添加照片");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_upload_photos);

        setupViews();
    }

    private void setupViews() {
        EventBus.getDefault().register(this);

        // 先清理，再添加
        photoAdapter.clear();
        // After this the adapter holds a single item, the placeholder, at position 0.
        photoAdapter.add(addPhotoModel);

        photoGridView.setOnItemClickListener(this);

        et_content.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * s must not be null. A blank string after trimming, such as "  ", sets the save text to
     * translucent #33ffffff; anything else sets it to opaque white.
     */
    void updateSubmitTextColor(String s) {
        if (TextUtils.isEmpty(s.trim())) {
            tv_right.setTextColor(Color.parseColor("#33ffffff"));
        } else {
            tv_right.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel statefulPhotoModel) {
        // Photos chosen here are never watermarked; createAddPhotoModel does the same for the
        // placeholder.
        statefulPhotoModel.setNeedWatermark(false);
    }

    @Override
    protected int getMaxPhotoCount() {
        // This counts real photos only. The placeholder is not included, which is why onItemClick
        // adds 1 back.
        return 9;
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                hideVipLoading();
                break;

            case R.id.tv_left:
                finish();
                break;
        }
    }


    @Override
    protected void onPhotosPrepared() {
        // Every selected photo gets the same trimmed text, so a description of only spaces becomes
        // an empty string.
        String description = et_content.getText().toString().trim();
        for (StatefulPhotoModel selectedPhoto : selectedPhotos) {
            selectedPhoto.setDesc(description);
        }
    }

    @Override
    public void startCountdown() {
        // Serialises selectedPhotos with CommonUtils.toPhotoJson and hands the string to the
        // presenter.
        String params = buildPhotoParams();
        ((PhotoProcessPresenter) presenter).deletePhoto(params);
    }

    private String buildPhotoParams() {
        return CommonUtils.toPhotoJson(selectedPhotos);
    }

    @Override
    public void stopCountdown() {
        // Dismisses loading, posts MinePlaceholder to any registered subscribers, then closes the
        // screen.
        dismissLoadingDialog();
        EventBus.getDefault().post(new MinePlaceholder());
        finish();
    }

    public void onEventMainThread(PhotoTag tag) {
        if (photoAdapter.contains(addPhotoModel)) {
            // With the placeholder present and 3 photos, count is 4. For position 2 the check 3 >=
            // 2 passes and the photo is removed; 3 < 9, but the placeholder is still present, so
            // nothing is added.
            if (photoAdapter.getCount() - 1 >= tag.getPosition()) {
                photoAdapter.remove(tag.getPosition());
                if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.contains(addPhotoModel)) {
                    photoAdapter.add(addPhotoModel);
                }
            }
        } else {
            // With no placeholder the grid is full. Removing one photo frees a slot, so the
            // placeholder is appended again at the end.
            photoAdapter.remove(tag.getPosition());
            photoAdapter.add(addPhotoModel);
        }
    }

    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        // Builds the add-photo tile without a watermark.
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath("drawable:my_add_charm_photo");
        StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
        statefulPhotoModel.setNeedWatermark(false);
        return statefulPhotoModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in setupViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The placeholder is the last item. For example, with 3 photos plus the tile, count is 4,
        // and a tap at position 3 opens the picker with 9 - 4 + 1 = 6 free slots. Any other
        // position opens the preview.
        if (photoAdapter.contains(addPhotoModel) && position == photoAdapter.getCount() - 1) {
            // Closes the keyboard before the picker popup appears.
            hideKeyboard();

            int remainCount = getMaxPhotoCount() - photoAdapter.getCount() + 1;
            showPhotoPopup(remainCount);
        } else {
            openPhotoPreview(position);
        }
    }

}
