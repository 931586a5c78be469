/*
 * Screen for submitting house or car asset verification, chosen by the TYPE_AUTH_KEY extra. It
 * fills the form from an optional HouseInfo or CarInfo extra and keeps a photo grid whose first
 * slot holds a sample image and whose last slot can be an add button. The state, count and
 * location are picked through dialogs and EventBus events. Submitting validates the state and
 * uploads the chosen photos through InfoEditPresenter; the form is sent only when hideLoading sees
 * the uploads done. showList then posts an IdentityHolder event and opens the next screen from the
 * queued auth list.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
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
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.WheelViewLocationDialog;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.module.main.bean.CarInfo;
import com.mt.marryyou.module.main.bean.HouseInfo;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.IdentityHolder;
import com.mt.marryyou.module.mine.event.PhotoTag;
import com.mt.marryyou.module.mine.presenter.InfoEditPresenter;
import com.mt.marryyou.module.mine.view.MineListView;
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
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the MVP view for InfoEditPresenter and as the photo grid's item-click listener.
 */
public class AssetAuthActivity extends BasePhotoActivity implements AdapterView.OnItemClickListener, MineListView {

    @Bind(R.id.tv_state)
    TextView tv_state;

    @Bind(R.id.tv_house_location)
    TextView tv_house_location;

    @Bind(R.id.tv_num)
    TextView tv_num;

    @Bind(R.id.et_disc)
    EditText et_disc;

    @Bind(R.id.tv_auth_type_subtitles)
    TextView tv_auth_type_subtitles;

    @Bind(R.id.tv_auth_type)
    TextView tv_auth_type;

    @Bind(R.id.tv_state_tip)
    TextView tv_state_tip;

    /**
     * State titles for the current screen, taken from the same array the state dialog shows;
     * initData looks up the saved title in it.
     */
    String[] stateOptions;

    String[] numberOptions;

    WheelViewLocationDialog locationDialog;

    private String authType;

    /**
     * Holds a HouseInfo on the house screen and a CarInfo otherwise. initData casts it according
     * to authType, so the two extras must agree.
     */
    private Object extraInfo;

    /**
     * Index in stateOptions of the chosen state, used as the pre-checked row of the state dialog.
     * It stays 0 when a saved title is not found in the array.
     */
    int selectedStateIndex;

    /**
     * Codes of the auth screens still to show after this one (0 identity, 1 degree, 2 house, 3
     * car, as handled in showList). The head is removed and the rest is passed on.
     */
    private ArrayList<Integer> authQueue;

    public static final String TYPE_AUTH_KEY = "type_auth";

    public static final String EXTRA_INFO_KEY = "extra_info";

    public static final String CAR_AUTH_TYPE = "car_auth";

    public static final String HOUSE_AUTH_TYPE = "house_auth";

    /**
     * Adapter count when the grid holds only the sample image and the add button, meaning no user
     * photo has been added.
     */
    private static final int MIN_PHOTO_COUNT = 2;

    private static final int ITEM_TYPE_ADD = 0x01;

    private static final int ITEM_TYPE_PHOTO = 0x01;

    private static final int REQUEST_CODE = 2025;

    private Uri photoUri;

    private static final int BUFFER_SIZE = 1024;

    /**
     * Filled on each submit that has photos. Read again by hideLoading and showEmptyList.
     */
    private List<StatefulPhotoModel> uploadPhotos;


    /**
     * createPresenter delegates here; submitAuth and showEmptyList cast presenter back to
     * InfoEditPresenter.
     */
    @NonNull
    public InfoEditPresenter buildPresenter() {
        return new InfoEditPresenter();
    }

    @Override
    public void initViews() {
        // Gender 0 selects the male_house_state array and any other value selects the female one.
        // onViewClick makes the same choice, so the dialog rows match stateOptions.
        if (authType.equals(HOUSE_AUTH_TYPE)) {
            titleView.setText("房产认证");
            if (MYApplication.getInstance().getLoginUser().getGender() == 0) {
                stateOptions = getResources().getStringArray(R.array.male_house_state);
            } else {
                stateOptions = getResources().getStringArray(R.array.female_house_state);
            }
            // initData reads stateOptions, so this method must run before it. initData then
            // replaces this first option with the saved title or the placeholder.
            tv_state.setText(stateOptions[0]);
            numberOptions = getResources().getStringArray(R.array.house_num);
            tv_auth_type.setText("上传房产证或购房合同");
            tv_auth_type_subtitles.setText("异性缘提升5倍");
            et_disc.setHint("描述");

        } else {
            titleView.setText("车子认证");
            stateOptions = getResources().getStringArray(R.array.car_state);
            tv_state.setText(stateOptions[0]);
            numberOptions = getResources().getStringArray(R.array.car_num);
            tv_auth_type.setText("上传行驶证或车辆购买证明");
            tv_auth_type_subtitles.setText("异性缘提升2倍");
            et_disc.setHint("您可以对您的座驾做适当的描述,如汽车品牌");

        }
        rightView.setText("提交");

    }


    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews and initData both branch on authType, so a missing extra leaves it null and
        // their equals calls fail.
        authType = getIntent().getStringExtra(TYPE_AUTH_KEY);
        setContentView(R.layout.mine_activity_house_auth);
        initData();
    }

    private void initData() {
        selectedStateIndex = 0;

        // Enables the PhotoTag and PickerResultEvent handlers; onDestroy undoes the registration.
        EventBus.getDefault().register(this);

        // Present when this screen is one step of a chained auth flow; see showList.
        if (getIntent().hasExtra("auth")) {
            authQueue = (ArrayList<Integer>) getIntent().getSerializableExtra("auth");

        }
        if (getIntent().hasExtra(EXTRA_INFO_KEY)) {
            extraInfo = getIntent().getSerializableExtra(EXTRA_INFO_KEY);
        }
        if (extraInfo != null) {
            if (authType.equals(HOUSE_AUTH_TYPE)) {
                HouseInfo info = (HouseInfo) extraInfo;
                tv_state.setText(info.getTitle());
                tv_state_tip.setVisibility(View.INVISIBLE);
                tv_num.setText(info.getNumber() + "");
                tv_house_location.setText(info.getDesc());
                // Finds the saved title among the options so the state dialog opens on it; with no
                // match the index stays 0.
                for (int i = 0; i < stateOptions.length; i++) {
                    if (stateOptions[i].equals(info.getTitle())) {
                        selectedStateIndex = i;
                        break;
                    }
                }
                // The four purchase titles (bought outright or with a mortgage, alone or with
                // parental help) show the count field. Living with parents hides it and fixes the
                // count at 1. Every other title hides it and sends 0.
                if (info.getTitle().equals("已购房") || info.getTitle().equals("已购房，按揭中") || info.getTitle().equals("父母帮助购房") || info.getTitle().equals("父母帮助购房，按揭中")) {
                    tv_num.setVisibility(View.VISIBLE);
                } else if (info.getTitle().equals("和父母合住")) {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("1");
                } else {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("0");
                }
                et_disc.setText(info.getMark());
                // Saved proof images are remote URLs. Each becomes a watermarked grid entry, and
                // submitAuth later swaps the URL for the cached file.
                if (!info.getHouses().isEmpty()) {
                    for (int i = 0; i < info.getHouses().size(); i++) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setOriginalPath(info.getHouses().get(i).getImg().getUrl());
                        StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
                        statefulPhotoModel.setNeedWatermark(true);
                        photoAdapter.addPhoto(statefulPhotoModel);
                    }
                }
            } else {
                CarInfo info = (CarInfo) extraInfo;
                tv_state.setText(info.getTitle());
                tv_num.setText(info.getNumber() + "");
                for (int i = 0; i < stateOptions.length; i++) {
                    if (stateOptions[i].equals(info.getTitle())) {
                        selectedStateIndex = i;
                        break;
                    }
                }
                // Same rule for cars, except there is no fixed-count case: any title other than
                // the four purchase ones hides the count and sends 0.
                if (info.getTitle().equals("已购车") || info.getTitle().equals("已购车，按揭中") || info.getTitle().equals("父母帮助购车") || info.getTitle().equals("父母帮助购车，按揭中")) {
                    tv_num.setVisibility(View.VISIBLE);

                } else {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("0");
                }
                et_disc.setText(info.getMark());
                if (!info.getCars().isEmpty()) {
                    for (int i = 0; i < info.getCars().size(); i++) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setOriginalPath(info.getCars().get(i).getImg().getUrl());
                        StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
                        statefulPhotoModel.setNeedWatermark(true);
                        photoAdapter.addPhoto(statefulPhotoModel);
                    }
                }
            }
        } else {
            // Placeholder text. validateState rejects it on both screens.
            tv_state.setText(authType.equals(HOUSE_AUTH_TYPE) ? "购房情况" : "购车情况");
            // Without saved data the count field starts hidden.
            tv_num.setVisibility(View.GONE);
        }
        photoAdapter.setShowDisc(true);

        String samplePath;
        PhotoModel photoModel = new PhotoModel();
        if (authType.equals(HOUSE_AUTH_TYPE)) {
            samplePath = "drawable:mine_asset_house_sample";
            photoAdapter.setDiscText("房产证内页示例");
        } else {
            samplePath = "drawable:mine_asset_car_sample";
            photoAdapter.setDiscText("示例");
        }
        photoAdapter.setDiscTextColor(Color.parseColor("#666666"));
        photoModel.setOriginalPath(samplePath);
        StatefulPhotoModel sampleModel = new StatefulPhotoModel(photoModel);
        // Inserted at index 0 after any saved photos were appended, so the sample comes first.
        // submitAuth, openPhotoPreview and onItemClick all skip or handle index 0 on that basis.
        photoAdapter.insertPhoto(0, sampleModel);

        // Example: two saved photos plus the sample give 3 entries, which equals the maximum, so
        // no add button appears. With one saved photo the count is 2, and the button makes it 3.
        if (canAddMorePhotos()) {
            photoAdapter.addPhoto(addPhotoModel);
        }

        photoGridView.setOnItemClickListener(this);
    }

    private boolean canAddMorePhotos() {
        // The count includes the sample and, when present, the add button.
        return photoAdapter.getCount() < getMaxPhotoCount();
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel photo) {
        photo.setNeedWatermark(true);
    }


    /**
     * Removes the photo at the given adapter position. The add button is put back at the end once
     * the grid drops below three entries and the button is not already there.
     */
    public void onEventMainThread(PhotoTag event) {
        photoAdapter.removePhoto(event.getPosition());
        if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.contains(
                addPhotoModel)) {
            photoAdapter.addPhoto(addPhotoModel);
        }
    }

    public void onEventMainThread(PickerResultEvent event) {
        // When province and city have the same name, only one is shown; otherwise the label reads
        // province-city. showEmptyList sends this text as the location.
        if (event.getProvince().equals(event.getCity())) {
            tv_house_location.setText(event.getProvince());
        } else {
            tv_house_location.setText(event.getProvince() + "-" + event.getCity());
        }

    }

    @Override
    public int getMaxPhotoCount() {
        return 3;
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.rl_state, R.id.tv_num, R.id.tv_house_location})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                submitAuth();
                break;
            case R.id.rl_state:
                // Same gender rule as initViews, so the chosen row lines up with stateOptions and
                // selectedStateIndex.
                if (authType.equals(HOUSE_AUTH_TYPE)) {
                    if (MYApplication.getInstance().getLoginUser().getGender() == 0) {
                        showSingleChoiceDialog(R.array.male_house_state, R.id.tv_state);
                    } else {
                        showSingleChoiceDialog(R.array.female_house_state, R.id.tv_state);
                    }
                } else {
                    showSingleChoiceDialog(R.array.car_state, R.id.tv_state);
                }
                break;
            case R.id.tv_num:
                showSingleChoiceDialog(authType.equals(HOUSE_AUTH_TYPE) ? R.array.house_num : R.array.car_num, R.id.tv_num);
                break;
            case R.id.tv_house_location:
                showLocationDialog(R.id.tv_house_location);
                break;
        }
    }

    private void showLocationDialog(int id) {
        // Only one location dialog is kept: the previous one is dismissed before a new one is
        // created.
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        locationDialog = new WheelViewLocationDialog();
        Bundle bundle = new Bundle();
        // The clicked view id goes in as args_type; PickerResultEvent results are written to
        // tv_house_location in every case.
        bundle.putInt("args_type", id);
        bundle.putInt("args_group", 10);
        locationDialog.setArguments(bundle);
        locationDialog.show(getSupportFragmentManager(), "WheelViewLocationDialog");
    }

    private void showSingleChoiceDialog(@ArrayRes int resId, int viewId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The state dialog starts checked at selectedStateIndex, the count dialog at the current count.
        int checkedItem = selectedStateIndex;
        if (viewId == R.id.tv_num) {
            // indexOf returns -1 when the shown count is not in the array (for example the hidden
            // 0), and AlertDialog then checks no row.
            checkedItem = Arrays.asList(getResources().getStringArray(resId)).indexOf(tv_num.getText().toString().trim());
        }
        builder.setSingleChoiceItems(resId, checkedItem, new AssetAuthDialogClickListener(this, viewId, resId));
        builder.show().show();
    }

    /**
     * Submit handler. Photos are uploaded first, and the form is sent only after all uploads
     * succeed (see hideLoading).
     */
    @Override
    public void submitAuth() {
        if (validateState()) {
            // Only the sample and the add button are present, so the form is sent at once with an
            // empty photo list.
            if (photoAdapter.getCount() == MIN_PHOTO_COUNT && photoAdapter.contains(addPhotoModel)) {
                // Only the sample and the add button are shown, so nothing has to be uploaded
                uploadPhotos = new ArrayList<>();
                showEmptyList();
            } else {
                uploadPhotos = new ArrayList<>();
                // Example: sample, two photos and the add button give a count of 4, so extras is 3
                // and the loop uploads indices 1 and 2.
                int extras = photoAdapter.getCount();
                // The trailing add button is not uploaded
                if (photoAdapter.contains(addPhotoModel)) {
                    extras = photoAdapter.getCount() - 1;
                }
                List<StatefulPhotoModel> photos = photoAdapter.getPhotos();
                // Index 0 is the sample photo
                for (int i = 1; i < extras; i++) {
                    // Photos loaded from the server are uploaded from ImageLoader's disk cache. If
                    // a file is not cached, the whole submit stops with a toast and nothing is
                    // sent.
                    if (photos.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                        File imgFile = ImageLoader.getInstance().getDiskCache().get(photos.get(i).getPhotoModel().getOriginalPath());
                        if (imgFile != null && imgFile.exists()) {
                            PhotoModel photoModel = new PhotoModel();
                            photoModel.setOriginalPath(imgFile.getPath());
                            StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(photoModel);
                            uploadPhotos.add(statefulPhotoModel);
                        } else {

                            ToastUtils.showToast(this, "图片加载失败，请重试");
                            return;
                        }
                    } else {
                        // Locally picked photos are uploaded as they are.
                        uploadPhotos.add(photos.get(i));
                    }
                }
                ((InfoEditPresenter) presenter).uploadPhotos(uploadPhotos);
            }

        }
    }


    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        // This drawable path marks the add button, which is created without a watermark. It is
        // told apart from photos by contains(addPhotoModel).
        PhotoModel addPhotoModel = new PhotoModel();
        addPhotoModel.setOriginalPath("drawable:my_auth_add_photo");
        StatefulPhotoModel statefulPhotoModel = new StatefulPhotoModel(addPhotoModel);
        statefulPhotoModel.setNeedWatermark(false);
        return statefulPhotoModel;
    }

    private boolean validateState() {
        // Returns false with a toast when the state is empty or still the placeholder, and true at
        // once for states that need no proof. It returns false when a state that needs proof has a
        // count of 2, meaning only the sample and the add button. Every other case, including an
        // authType that is neither type, returns true.
        String state = tv_state.getText().toString().trim();
        if (authType.equals(HOUSE_AUTH_TYPE)) {
            if (TextUtils.isEmpty(state) || "购房情况".equals(state)) {

                ToastUtils.showToast(this, "购房情况不能为空");

                return false;

            } else if (state.equals("计划购房") || state.equals("暂无购房能力") || state.equals("租房") || state.equals("和父母合住")) {
                return true;

            } else if (photoAdapter.getCount() == MIN_PHOTO_COUNT) {

                ToastUtils.showToast(this, "请上传房产证，以便我们更好的核实！");
                return false;
            }
        } else if (authType.equals(CAR_AUTH_TYPE)) {
            if (TextUtils.isEmpty(state) || "购车情况".equals(state)) {
                ToastUtils.showToast(this, "购车情况不能为空");
                return false;
            } else if (state.equals("暂无购车能力") || state.equals("计划购车") || state.equals("摇号中")) {
                return true;
            } else if (photoAdapter.getCount() == MIN_PHOTO_COUNT) {

                ToastUtils.showToast(this, "请上传车辆证明，以便我们更好的核实！");
                return false;
            }
        }
        return true;
    }

    @Override
    public void hideLoading() {
        // The form is sent once both hasNoUploadErrors and areAllPhotosUploaded hold. If only the
        // first holds, the indicator is stopped; if it fails, nothing happens here.
        if (hasNoUploadErrors(uploadPhotos)) {
            if (areAllPhotosUploaded(uploadPhotos)) {
                showEmptyList();
            } else {
                hideLoading4();
            }
        }
    }

    @Override
    public void showEmptyList() {
        // Sends the form. uploadPhotos is turned into JSON, so submitAuth must have set it first.
        // The count is read from tv_num even while hidden, which is why initData writes 0 or 1
        // there.
        String disc = this.et_disc.getText().toString().trim();
        String photo = CommonUtils.toPhotoJson(uploadPhotos);
        String state = tv_state.getText().toString().trim();
        String num = tv_num.getText().toString().trim();
        ((InfoEditPresenter) presenter).submitInfo(authType, state, num, disc, photo, tv_house_location.getText().toString());
    }

    @Override
    public void showList() {
        // Stops the indicator, then shows a pending-review toast unless the state is one of the
        // house titles that need no proof. The list holds only house titles, so on the car screen
        // the toast shows for any state.
        hideLoading4();

        String state = tv_state.getText().toString();
        boolean needCheck = !("和父母合住".equals(state) || "计划购房".equals(state) || "暂无购房能力".equals(state) || "租房".equals(state));
        if (needCheck) {

            ToastUtils.showToast(this, R.string.commit_success_need_check);

        }
        // IdentityHolder 2 is posted for house and 3 for car, the same codes the auth queue uses
        // for these two screens.
        if (authType.equals(HOUSE_AUTH_TYPE)) {
            EventBus.getDefault().post(new IdentityHolder(2));
        } else {
            EventBus.getDefault().post(new IdentityHolder(3));
        }

        // Pops the next screen code and forwards the shortened queue; for example, [3, 0] opens
        // the car screen with [0]. A code outside 0 to 3 is removed but launches nothing, and this
        // screen stays open.
        if (authQueue != null && !authQueue.isEmpty()) {
            int position = authQueue.get(0);
            authQueue.remove(0);
            switch (position) {
                case 0:
                    ActivityLauncher.startIdentityAuthWithAuthList(this, authQueue);
                    finish();
                    break;
                case 1:
                    ActivityLauncher.startDegreeAuthWithAuthList(this, authQueue);
                    finish();
                    break;
                case 2:
                    ActivityLauncher.startAssetAuthWithAuthList(this, HOUSE_AUTH_TYPE, authQueue);
                    finish();
                    break;
                case 3:
                    // The car step starts AssetCarAuthActivity directly with the car type and the
                    // remaining queue.
                    Intent intent = new Intent(this, AssetCarAuthActivity.class);
                    intent.putExtra(AssetAuthActivity.TYPE_AUTH_KEY, "car_auth");
                    intent.putExtra("auth", authQueue);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else {
            finish();
        }


    }

    @Override
    public void hideList() {
        showLoading5();
    }

    @Override
    public void showToast(String message) {
        // The indicator is stopped before the message is shown.
        hideLoading4();
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel statefulPhotoModel) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position opens the picker only while the add button is there. The argument
        // works out to 4 minus the count: 2 with just the sample and button, and 1 after one photo
        // is added.
        if (position == photoAdapter.getCount() - 1 && photoAdapter.contains(addPhotoModel)) {
            hideKeyboard();
            showPhotoPopup(2 - photoAdapter.getCount() + 1 + 1);
        } else {
            // Every other position, including the sample at 0, opens the preview.
            openPhotoPreview(position);
        }
    }

    @Override
    protected void openPhotoPreview(int position) {
        Bundle bundle = new Bundle();
        // Rebuilds the preview list so its indices match adapter positions: the sample at 0 (a
        // larger image on the house screen), then each user photo with a watermark. The add button
        // is left out, and position is passed on unchanged.
        previewPhotos = new ArrayList<>();
        int extras = photoAdapter.getCount();
        if (photoAdapter.contains(addPhotoModel)) {
            extras = photoAdapter.getCount() - 1;
        }
        String url = "";
        if (authType.equals(HOUSE_AUTH_TYPE)) {
            url = "drawable:mine_auth_house_sample_big";
        } else {
            url = "drawable:mine_asset_car_sample";
        }
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(url);
        MYPhotoModel samplePhoto = PhotoConverter.convert(photoModel);
        samplePhoto.setNeedWatermark(false);
        previewPhotos.add(samplePhoto);
        for (int i = 1; i < extras; i++) {
            MYPhotoModel photo = PhotoConverter.convert(photoAdapter.getPhotos().get(i).getPhotoModel());
            photo.setNeedWatermark(true);
            previewPhotos.add(photo);
        }
        bundle.putSerializable("photos", previewPhotos);
        bundle.putSerializable("position", position);
        bundle.putInt("type", 1);

        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);
    }
}
