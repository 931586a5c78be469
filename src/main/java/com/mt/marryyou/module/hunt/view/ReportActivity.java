/*
 * Lets the user report another user by picking a report type from a wheel dialog, writing a
 * description and attaching up to six photos. Submitting checks the type and the text, swaps
 * remote photos for their disk-cached files, and asks HuntActionPresenter to upload them. When
 * hideLoading is called back, it submits the report once every photo is uploaded; a report with no
 * photos is submitted at once. The photo grid keeps a trailing add-photo tile, addPhotoModel, that
 * several counts allow for. selectedPhotos holds the current upload batch shared by
 * collectAndSubmit, hideLoading and buildReportFilter.
 */
package com.mt.marryyou.module.hunt.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.WheelViewDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.hunt.filter.HuntFilterLite;
import com.mt.marryyou.module.hunt.presenter.HuntActionPresenter;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

public class ReportActivity extends BasePhotoActivity implements AdapterView.OnItemClickListener
        , CriteriaInfoView {

    /**
     * Intent extra read into userId, which buildReportFilter sends as the ageRange field.
     */
    public static final String EXTRA_KEY_UID = "extra_key_uid";

    /**
     * Limit on grid items; while the add-photo tile is present it counts toward this limit.
     */
    private static final int MAX_PHOTO_COUNT = 6;

    @Bind(R.id.tv_report)
    TextView tv_report;

    @Bind(R.id.tv_word_count)
    TextView tv_count;

    @Bind(R.id.rl_add)
    RelativeLayout rl_add;

    @Bind(R.id.et_content)
    EditText et_content;

    WheelViewDialog reportTypeDialog;

    private String userId;
    String  reportType;
    @NonNull
    @Override
    public HuntActionPresenter createPresenter() {
        return createReportPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("举报");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("提交");
    }

    @NonNull
    public HuntActionPresenter createReportPresenter() {
        return new HuntActionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hunt_activity_report);

        EventBus.getDefault().register(this);

        // getStringExtra gives null when the extra is absent, and that value is passed on into the
        // report unchanged.
        userId = getIntent().getStringExtra(EXTRA_KEY_UID);

        photoGridView.setOnItemClickListener(this);
        et_content.addTextChangedListener(new ReportContentWatcher(this));
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.iv_add_photo, R.id.rl_report})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_report:
                String[] arr = getResources().getStringArray(R.array.report_array);
                // Copied into an ArrayList so the list can be stored in the dialog arguments as a
                // Serializable.
                showReportTypeDialog(view.getId(), new ArrayList<String>(Arrays.asList(arr)));
                break;
            case R.id.iv_add_photo:
                hidePhotoPopup();
                // Example: with 2 items in the adapter the picker offers 4 more slots; at 6 items
                // the toast is shown instead.
                if (photoAdapter.getCount() < MAX_PHOTO_COUNT) {
                    showPhotoPopup(MAX_PHOTO_COUNT - photoAdapter.getCount());
                } else {
                    ToastUtils.showToast(this, "已达到最大张数");
                }
                break;
            case R.id.tv_right:
                collectAndSubmit();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread because the activity registers with EventBus in onCreate; the
     * value becomes the report type that validateInput requires and buildReportFilter sends.
     */
    public void onEventMainThread(PickerResultEvent event) {
        tv_report.setText(event.getResult());
    }

    private void showReportTypeDialog(int id, ArrayList<String> data) {
        // The dialog and its arguments are created only once, so later calls reuse the first id
        // and list. The isAdded check keeps the dialog from being shown again while it is already
        // attached.
        if (reportTypeDialog == null) {
            reportTypeDialog = new WheelViewDialog();

            Bundle args = new Bundle();
            args.putInt("args_type", id);
            args.putSerializable("args_data1", data);
            reportTypeDialog.setArguments(args);
        }
        if (!reportTypeDialog.isAdded()) {
            reportTypeDialog.show(getDialogFragmentManager(), "WheelViewDialog");
        }
    }

    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        PhotoModel pm = new PhotoModel();
        // Add-tile placeholder that points at a drawable rather than a file, with watermarking
        // turned off.
        pm.setOriginalPath("drawable:my_feedback_photo");
        final StatefulPhotoModel photoModel = new StatefulPhotoModel(pm);
        photoModel.setNeedWatermark(false);
        return photoModel;
    }

    private boolean validateInput() {
        boolean success = false;
        // Checks run in order and only the first failure is shown; content made only of whitespace
        // counts as empty, while the type text is not trimmed.
        if (TextUtils.isEmpty(tv_report.getText().toString())) {
            ToastUtils.showToast(this, "请选择举报类型");
        } else if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showToast(this, "请描述您遇到的问题");
        } else {
            success = true;
        }
        return success;
    }


    @Override
    public void onPhotoResultReceived() {
        super.onPhotoResultReceived();
        rl_add.setVisibility(View.GONE);
    }

    List<StatefulPhotoModel> selectedPhotos = new ArrayList<>();

    private void collectAndSubmit() {
        if (!validateInput()) {
            return;
        }
        // Cleared so a repeated submit does not carry over photos from an earlier attempt.
        selectedPhotos.clear();

        final int count = photoAdapter.getCount();
        // Example: 3 photos plus the add tile give count 4 and testCount 3, so the loop below
        // never reaches the tile's index.
        final int testCount = photoAdapter.contains(addPhotoModel) ? photoAdapter.getCount() - 1 : count; // 不含添加按钮的图片个数

        final List<StatefulPhotoModel> photos = photoAdapter.getPhotos();

        // Removing the tile means photos.isEmpty() is true only when no real photo was picked.
        if (photoAdapter.contains(addPhotoModel))
            photos.remove(addPhotoModel);

        if (photos.isEmpty()) {
            // With no photos there is nothing to upload, so the report is sent directly.
            showEmptyState();
        } else {

            boolean needUpload = true;
            for (int i = 0; i < testCount; i++) {
                if (photos.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                    // 网络图片改用磁盘缓存中的本地文件
                    File imageFile = ImageLoader.getInstance().getDiskCache().get(photos.get(i).getPhotoModel().getOriginalPath());
                    // A missing cache file marks the batch as not uploadable, but the loop keeps
                    // going, so several toasts can appear.
                    if (imageFile != null && imageFile.exists()) {
                        final PhotoModel model = new PhotoModel();
                        model.setOriginalPath(imageFile.getPath());
                        final StatefulPhotoModel sModel = new StatefulPhotoModel(model);
                        selectedPhotos.add(sModel);
                    } else {
                        ToastUtils.showToast(this, "图片加载失败，请重试");
                        needUpload = false;
                    }
                } else {
                    selectedPhotos.add(photos.get(i));
                }
            }

            // Uploads only if every remote image was found in the cache; otherwise nothing is sent
            // and the user can submit again.
            if (needUpload) {
                ((HuntActionPresenter) presenter).uploadPhotos(selectedPhotos);
            }

        }
    }


    @Override
    public void showReportLoading() {
        showLoadingDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position is treated as the add tile only while the tile is present. The tile's
        // own slot is given back in the count, so 3 photos plus the tile (count 4) offer 6 - 4 + 1
        // = 3 more.
        if (this.photoAdapter.contains(this.addPhotoModel) && position == this.photoAdapter.getCount() - 1) {
            this.hidePhotoPopup();
            this.showPhotoPopup(MAX_PHOTO_COUNT - this.photoAdapter.getCount() + 1);
        } else {
            this.openPhotoPreview(position);
        }
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel photo) {
        // Turns off watermarking for every photo added to a report.
        photo.setNeedWatermark(false);
    }

    public void onEventMainThread(PhotoTag photoTag) {
        // Removes only an in-range position, then puts the add tile back if there is room and the
        // tile is missing; for example, removing one of 6 items leaves 5 and restores the tile.
        if (photoAdapter.getCount() - 1 >= photoTag.getPosition()) {
            photoAdapter.removeAt(photoTag.getPosition());
            if (photoAdapter.getCount() < getMaxPhotoCount()) {
                if (!photoAdapter.contains(addPhotoModel)) {
                    photoAdapter.add(addPhotoModel);
                }
            }
        }
        this.refreshPhotoGridVisibility();
    }


    @Override
    public void refreshPhotoGridVisibility() {
        // With one item or none, the grid is hidden and the standalone add area is shown instead.
        if (this.photoAdapter.getCount() > 1) {
            this.photoGridView.setVisibility(View.VISIBLE);
            rl_add.setVisibility(View.GONE);
        } else {
            this.photoGridView.setVisibility(View.GONE);
            rl_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getMaxPhotoCount() {
        return MAX_PHOTO_COUNT;
    }

    @Override
    public void showToast(String message) {
        // Any message shown this way also closes the loading dialog.
        hideLoadingDialog();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void hideLoading() {

        // If no upload failed, a finished batch leads to submission through showEmptyState, and an
        // unfinished one only hides the loading dialog.
        if (hasNoUploadErrors(selectedPhotos)) {
            if (areAllPhotosUploaded(selectedPhotos)) {
                showEmptyState();
            } else {
                hideLoadingDialog();
            }
        }
    }

    /**
     * Sends the report built by buildReportFilter to the presenter; collectAndSubmit and
     * hideLoading both end here.
     */
    @Override
    public void showEmptyState() {
        ((HuntActionPresenter) presenter).submitAction(buildReportFilter());
    }

    private HuntFilterLite buildReportFilter() {
        // The report reuses HuntFilterLite fields: the photo JSON goes in education and userId
        // goes in ageRange, along with the login token, app version and configuration.
        final HuntFilterLite filter = new HuntFilterLite();
        filter.setEducation(CommonUtils.toPhotoJson(selectedPhotos));
        filter.setIncomeRange(et_content.getText().toString().trim());// 举报内容
        filter.setToken(MYApplication.getInstance().getLoginUser().getToken());
        filter.setVersion(AppConfig.getVersion());
        filter.setHeightRange(tv_report.getText().toString()); // 举报种类
        filter.setConfigure(AppConfig.getConfigure());
        filter.setAgeRange(userId);
        return filter;
    }

    @Override
    public void showToastAndFinish(String message) {
        ToastUtils.showToast(this, message);
        finish();
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel photoModel) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
