/*
 * Drives a multi-photo upload from the grid. hideVipLoading takes a snapshot of the real photos
 * and hands it to the presenter, and progress comes back through updateCountdown. Each per-photo
 * outcome is judged against the whole set, so success or failure is reported only once every
 * upload has ended.
 */
package com.mt.marryyou.app;

import android.graphics.Color;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.mt.marryyou.module.mine.presenter.PhotoProcessPresenter;
import com.mt.marryyou.module.mine.view.PayCountdownView;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid screen whose photos go through PhotoProcessPresenter: hideVipLoading collects the
 * grid's photos into selectedPhotos and starts processing and upload; once every photo is
 * uploaded, startCountdown (the subclass) submits them.
 */
public abstract class BasePhotoUploadActivity extends BasePhotoActivity<MvpPresenter> implements PayCountdownView {
    /**
     * The snapshot is kept in grid order, and every success and failure check reads these states.
     */
    protected List<StatefulPhotoModel> selectedPhotos = new ArrayList<>();

    /** Called with selectedPhotos filled, before they are processed. */
    protected abstract void onPhotosPrepared();

    /** Starts the upload of the grid's photos (the add tile left out). */
    @Override
    public void hideVipLoading() {
        // Cleared first so that photos from an earlier attempt are not checked again.
        selectedPhotos.clear();
        for (StatefulPhotoModel photo : photoAdapter.getItems()) {
            if (photo != addPhotoModel) {
                selectedPhotos.add(photo);
            }
        }
        onPhotosPrepared();
        ((PhotoProcessPresenter) presenter).processPhotos(selectedPhotos);
    }

    @Override
    public void showVipLoading() {
        showLoadingWithStyle(Color.parseColor("#80000000"));
        // Relies on the dialog that showLoadingWithStyle has just created.
        loadingDialog.showPercent("0%");
    }

    @Override
    public void updateCountdown(long current, long total) {
        // Example: 3 of 4 gives 0.75, shown as 75%. A positive current with a total of 0 gives
        // Infinity, which is clamped to 100%.
        float percent = (float) current / (float) total;
        if (percent > 1) {
            percent = 1;
        }
        loadingDialog.showPercent(new DecimalFormat("0%").format(percent));
    }

    /** One photo was uploaded: once all are done, startCountdown submits them. */
    @Override
    public void showPaySuccess() {
        // Example with 3 photos: 2 uploaded and 1 failed goes to showPayFailure, while all 3
        // uploaded starts the countdown.
        if (hasNoUploadErrors(selectedPhotos) && areAllPhotosUploaded(selectedPhotos)) {
            startCountdown();
        } else {
            showPayFailure();
        }
    }

    /** Once every upload has finished and some failed, the upload is reported failed. */
    @Override
    public void showPayFailure() {
        // While any photo is still uploading this does nothing, so the failure is reported once,
        // when the last upload ends.
        if (hasNoUploadErrors(selectedPhotos)) {
            onUploadFailed();
            ToastUtils.showToast(this, "上传失败，请重试！");
        }
    }

    /** A photo could not be processed (called off the main thread). */
    @Override
    public void showError(String photoPath) {
        // The screen is changed only on the main thread.
        runOnUiThread(new MissingPhotoRunnable(this, photoPath));
    }

    @Override
    public void showToast(String message) {
        // Any message ends the loading dialog before it is shown.
        hideLoadingDialog();
        ToastUtils.showToast(this, message);
    }

    public void onUploadFailed() {
        hideLoadingDialog();
    }
}
