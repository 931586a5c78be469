/*
 * Screen for filing a house or car asset verification; the "type_auth" extra picks the mode and so
 * the titles, choice arrays, sample image and validation. initViews fills stateOptions; initPhotos
 * registers on EventBus, reads an optional pending-auth queue and pre-filled info, and builds the
 * photo grid. Submitting validates input, resolves photos and asks InfoEditPresenter to upload
 * them. The presenter then calls back through hideLoading, showEmptyList (which submits the form)
 * and showList (which announces the result and opens the next queued auth screen). The EventBus
 * registration made in initPhotos is released in onDestroy.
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

import com.marryyou.R;
import com.mt.marryyou.app.BasePhotoActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.Car;
import com.mt.marryyou.common.bean.House;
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
 * The photo grid holds the sample image at index 0, then user photos, then the add tile last when
 * there is room; submitting, preview and item clicks all rely on this order.
 */
public class AssetCarAuthActivity extends BasePhotoActivity implements AdapterView.OnItemClickListener, MineListView {

    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_state_tip)
    TextView tv_state_tip;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.et_disc)
    EditText et_disc;
    @Bind(R.id.tv_car_brand)
    EditText tv_car_brand;
    @Bind(R.id.tv_auth_type_subtitles)
    TextView tv_auth_type_subtitles;
    @Bind(R.id.tv_auth_type)
    TextView tv_auth_type;
    /**
     * Filled by initViews from a resource array chosen by mode and, for houses, by gender;
     * initPhotos and the state dialog read it.
     */
    String[] stateOptions;
    String[] numOptions;
    /**
     * Index into stateOptions used to pre-check the state dialog; 0 unless initPhotos finds a
     * match for the pre-filled title.
     */
    int selectedStateIndex;
    private String authType;
    public static final String EXTRA_HOUSE_AUTH = "house_auth";
    public static final String EXTRA_CAR_AUTH = "car_auth";
    public static final String EXTRA_TYPE_AUTH = "type_auth";
    public static final String EXTRA_INFO = "extra_info";
    private Uri imageUri;
    private static final int REQUEST_CODE = 0x007E9;
    private static final int TYPE_PREVIEW_ACTION = 1;//图片预览
    /**
     * Rebuilt on each submit, then read by hideLoading and showEmptyList while the upload runs.
     */
    private List<StatefulPhotoModel> photoList;
    private static final int MIN_PHOTO_COUNT = 2;
    private static final int MAX_IMAGE_BYTES = 1024;
    /**
     * Holds HouseInfo in house mode and CarInfo otherwise; the casts in initPhotos depend on this.
     */
    private Object extraInfo;
    /**
     * Auth type codes 0 to 3 still to visit; showList takes the head and passes on the rest.
     */
    private ArrayList<Integer> authQueue;
    private static final int CODE_ONE = 1;


    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createAuthPresenter();
    }

    @Override
    public void initViews() {

        if (authType.equals(EXTRA_HOUSE_AUTH)) {
            titleView.setText("房产认证");
            // Gender 0 selects the male house-state array; any other value selects the female one.
            if (MYApplication.getInstance().getLoginUser().getGender() == 0) {
                stateOptions = getResources().getStringArray(R.array.male_house_state);
            } else {
                stateOptions = getResources().getStringArray(R.array.female_house_state);
            }
            tv_state.setText(stateOptions[0]);
            numOptions = getResources().getStringArray(R.array.house_num);
            tv_auth_type.setText("拍照上传房产证或购房合同");
            tv_auth_type_subtitles.setText("异性缘提升5倍");
            et_disc.setHint("对于以结婚为目的的交往，房子问题是一个无法回避的问题，您可以简单描述一下自己对房子的看法。");
        } else {
            titleView.setText("车辆认证");
            stateOptions = getResources().getStringArray(R.array.car_state);
            tv_state.setText(stateOptions[0]);
            numOptions = getResources().getStringArray(R.array.car_num);
            tv_auth_type.setText("上传行驶证或车辆购买证明");
            tv_auth_type_subtitles.setText("异性缘提升2倍");
            et_disc.setHint("您可以对您的座驾做适当的描述,或者简述一下您对于买车的想法。");

        }
        rightView.setText("提交");

    }

    @NonNull
    public InfoEditPresenter createAuthPresenter() {
        return new InfoEditPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // authType must be set before initPhotos, which branches on it and calls equals on it, so
        // a missing extra fails there.
        authType = getIntent().getStringExtra(EXTRA_TYPE_AUTH);
        setContentView(R.layout.mine_activity_car_auth);

        initPhotos();
    }

    /**
     * Resets the state index, registers for PhotoTag events and copies the optional intent extras
     * before building the grid. The matching loops read stateOptions, so initViews must already
     * have filled it.
     */
    private void initPhotos() {
        selectedStateIndex = 0;
        EventBus.getDefault().register(this);
        if(getIntent().hasExtra("auth")){
            authQueue = (ArrayList<Integer>) getIntent().getSerializableExtra("auth");
        }
        if (getIntent().hasExtra(EXTRA_INFO)) {
            extraInfo = getIntent().getSerializableExtra(EXTRA_INFO);
        }
        if (extraInfo != null) {
            if (authType.equals(EXTRA_HOUSE_AUTH)) {
                HouseInfo houseInfo = (HouseInfo) extraInfo;
                tv_state.setText(houseInfo.getTitle());
                // Concatenating with an empty string turns the numeric count into the text later
                // read back by showEmptyList.
                tv_num.setText(houseInfo.getNumber() + "");
                // Finds the pre-filled title in stateOptions; if it is absent, the index stays 0.
                for (int i = 0; i < stateOptions.length; i++) {
                    if (stateOptions[i].equals(houseInfo.getTitle())) {
                        this.selectedStateIndex = i;
                        break;
                    }
                }
                // Only purchased states show the count picker. Living with parents forces the
                // count to "1" and every other state forces it to "0".
                if (houseInfo.getTitle().equals("已购房")
                        || houseInfo.getTitle().equals("已购房，按揭中")
                        || houseInfo.getTitle().equals("父母帮助购房")
                        || houseInfo.getTitle().equals("父母帮助购房，按揭中")) {
                    tv_num.setVisibility(View.VISIBLE);
                } else if (houseInfo.getTitle().equals("和父母合住")) {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("1");
                } else
                {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("0");
                }
                et_disc.setText(houseInfo.getMark());
                // Each saved image URL becomes a grid photo marked for a watermark, placed after
                // the sample that is inserted at index 0 further down.
                if (!houseInfo.getHouses().isEmpty()) {
                    for (int i = 0; i < houseInfo.getHouses().size(); i++) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setOriginalPath(((House) houseInfo.getHouses().get(i)).getImg().getUrl());
                        StatefulPhotoModel model = new StatefulPhotoModel(photoModel);
                        model.setNeedWatermark(true);//回显时需要水印
                        photoAdapter.add(model);
                    }
                }
            } else {
                CarInfo carInfo = (CarInfo) extraInfo;
                tv_state.setText(carInfo.getTitle());
                tv_state_tip.setVisibility(View.INVISIBLE);
                // This visibility is decided again by the title check below, which wins.
                if (carInfo.getNumber() == 0) {
                    tv_num.setVisibility(View.GONE);
                } else {
                    tv_num.setVisibility(View.VISIBLE);
                }
                tv_car_brand.setText(carInfo.getBrand());
                tv_num.setText(carInfo.getNumber() + "");
                for (int i = 0; i < stateOptions.length; i++) {
                    if (stateOptions[i].equals(carInfo.getTitle())) {
                        this.selectedStateIndex = i;
                        break;
                    }
                }
                // Same rule as for houses: a purchased state shows the count, and any other state
                // hides it and sets it to "0".
                if (carInfo.getTitle().equals("已购车")
                        || carInfo.getTitle().equals("已购车，按揭中")
                        || carInfo.getTitle().equals("父母帮助购车")
                        || carInfo.getTitle().equals("父母帮助购车，按揭中")) {
                    tv_num.setVisibility(View.VISIBLE);
                } else {
                    tv_num.setVisibility(View.GONE);
                    tv_num.setText("0");
                }
                et_disc.setText(carInfo.getMark());
                if (!carInfo.getCars().isEmpty()) {
                    for (int i = 0; i < carInfo.getCars().size(); i++) {
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setOriginalPath(((Car) carInfo.getCars().get(i)).getImg().getUrl());
                        StatefulPhotoModel model = new StatefulPhotoModel(photoModel);
                        model.setNeedWatermark(true);//回显时需要水印
                        photoAdapter.add(model);
                    }
                }
            }
        } else {
            // With no saved info the state shows a placeholder, which validateAuthInput rejects in
            // car mode.
            tv_state.setText("购车情况");
            tv_num.setVisibility(View.GONE);
        }

        photoAdapter.setShowDisc(true);

        // The sample uses a drawable: path, and its caption text and gray color are set on the
        // adapter rather than on the model.
        PhotoModel photoModel = new PhotoModel();
        String url = "";
        if (authType.equals(EXTRA_HOUSE_AUTH)) {
            url = "drawable:mine_asset_house_sample";
            photoAdapter.setDiscText("房产证内页示例");
        } else {
            url = "drawable:mine_asset_car_sample";
            photoAdapter.setDiscText("行驶证示例");
        }
        photoAdapter.setDiscTextColor(Color.parseColor("#666666"));
        photoModel.setOriginalPath(url);

        StatefulPhotoModel model = new StatefulPhotoModel(photoModel);
        // Inserted at 0 after any saved photos, so it always sits first.
        photoAdapter.add(0, model);

        // The add tile goes last only while the count, which includes the sample, is below 3. With
        // two saved photos the grid is already full.
        if (hasRoomForPhoto()) {
            photoAdapter.add(addPhotoModel);
        }

        photoGridView.setOnItemClickListener(this);

    }

    private boolean hasRoomForPhoto() {
        // Counts every adapter item, sample included, so at most two user photos fit under the
        // limit of 3.
        return photoAdapter.getCount() < getMaxPhotoCount();
    }

    @Override
    protected void enableWatermark(StatefulPhotoModel model) {
        model.setNeedWatermark(true);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PhotoTag event) {
        // Removes the photo at the event's position, then restores the add tile if there is room
        // again and the tile is missing, so it never appears twice.
        photoAdapter.remove(event.getPosition());
        if (photoAdapter.getCount() < getMaxPhotoCount() && !photoAdapter.contains(addPhotoModel)) {
            //还可以添加图片
            photoAdapter.add(addPhotoModel);
        }
    }

    @Override
    public int getMaxPhotoCount() {
        // Includes the sample tile, so the grid holds 2 user photos at most.
        return 3;
    }

    @OnClick({R.id.tv_right, R.id.tv_left, R.id.rl_state, R.id.tv_num})
    public void onViewClick(View view) {
        // tv_left closes the screen, tv_right submits, rl_state opens the state choices for the
        // current mode, and tv_num opens the count choices.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                submitAuth();
                break;
            case R.id.rl_state:
                if (authType.equals(EXTRA_HOUSE_AUTH)) {
                    if (MYApplication.getInstance().getLoginUser().getGender() == 0) {
                        showChoiceDialog(R.array.male_house_state, R.id.tv_state);
                    } else {
                        showChoiceDialog(R.array.female_house_state, R.id.tv_state);
                    }
                } else {
                    showChoiceDialog(R.array.car_state, R.id.tv_state);
                }
                break;
            case R.id.tv_num:
                showChoiceDialog(R.array.car_num, R.id.tv_num);
                break;
            default:
                break;
        }
    }

    private void showChoiceDialog(@ArrayRes int arrayRes, int resId) {
        // The dialog is checked on the current selection, and the listener receives the target
        // view id and the array resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(AssetCarAuthActivity.this);
        // The state dialog starts checked at selectedStateIndex, the count dialog at the current count.
        int checkedItem = selectedStateIndex;
        if (resId == R.id.tv_num) {
            // If the shown count is not in the array, indexOf gives -1 and the dialog opens with
            // no item checked.
            checkedItem = Arrays.asList(getResources().getStringArray(arrayRes)).indexOf(tv_num.getText().toString().trim());
        }
        builder.setSingleChoiceItems(arrayRes, checkedItem, new AssetCarAuthDialogClickListener(this,resId,arrayRes));
        builder.show().show();
    }

    @Override
    public void submitAuth() {
        if (!validateAuthInput()) {
            return;
        }
        // 检测全部待上传图片的有效性，并选出待上传集合
        if (photoAdapter.getCount() == MIN_PHOTO_COUNT && photoAdapter.contains(addPhotoModel)) {
            photoList = new ArrayList<>();
            showEmptyList();

        } else {
            photoList = new ArrayList<>();
            int count = photoAdapter.getCount();
            if (photoAdapter.contains(addPhotoModel)) {
                count = photoAdapter.getCount() - 1;
            }
            List<StatefulPhotoModel> models = photoAdapter.getItems();
            // Starts at 1 to skip the sample and stops before the add tile. For example, sample +
            // 1 photo + tile gives count 3 - 1 = 2, so only index 1 is collected.
            for (int i = 1; i < count; i++) {
                // A remote photo is replaced by its ImageLoader disk-cache file. If that file is
                // missing, the submit stops with a toast and nothing is uploaded.
                if (models.get(i).getPhotoModel().getOriginalPath().startsWith("http")) {
                    File file = ImageLoader.getInstance().getDiskCache().get(models.get(i).getPhotoModel().
                            getOriginalPath());
                    if(file != null && file.exists()){
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setOriginalPath(file.getPath());
                        StatefulPhotoModel model = new StatefulPhotoModel(photoModel);
                        photoList.add(model);
                    } else {
                        ToastUtils.showToast(this, "图片加载失败，请重试");
                        return;
                    }

                } else {
                    photoList.add(models.get(i));
                }
            }
            ((InfoEditPresenter) presenter).uploadPhotos(photoList);
        }
    }

    @Override
    protected StatefulPhotoModel createAddPhotoModel() {
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath("drawable:my_auth_add_photo");
        StatefulPhotoModel model = new StatefulPhotoModel(photoModel);
        model.setNeedWatermark(false);
        return model;
    }

    /**
     * 对非法输入的判断
     */
    private boolean validateAuthInput() {
        // In house mode, states with no property pass without photos, and any other state needs at
        // least one photo. Photos are counted as an adapter count other than 2, where 2 means only
        // the sample and the add tile.
        String state = tv_state.getText().toString().trim();
        if (authType.equals(EXTRA_HOUSE_AUTH)) {//是房产
            if ((state.equals("计划购房") || state.equals("暂无购房能力") || state.equals("租房") || state.equals("和父母合住")) || photoAdapter.getCount() != 2) {
                return true;
            } else {
                ToastUtils.showToast(this, "请上传房产证，以便我们更好的核实！");
                return false;
            }
        } else if (authType.equals(EXTRA_CAR_AUTH)) {
            // In car mode an empty state or the placeholder text is rejected first. The rest
            // follows the house rule with the car's no-vehicle states.
            if (TextUtils.isEmpty(state) || "购车情况".equals(state)) {
                ToastUtils.showToast(this, "购车情况不能为空");
                return false;
            }
            if (state.equals("暂无购车能力") || state.equals("计划购车") || state.equals("摇号中") || photoAdapter.getCount() != 2) {
                return true;
            } else {
                ToastUtils.showToast(this, "请上传车辆证明，以便我们更好的核实！");
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public void hideLoading() {
        // Returns early unless hasNoUploadErrors holds for photoList. It then submits the form if
        // areAllPhotosUploaded holds, and otherwise only closes the loading dialog.
        if (!hasNoUploadErrors(photoList)) {
            return;
        }
        if (areAllPhotosUploaded(photoList)) {
            showEmptyList();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showEmptyList() {
        // Gathers the description, the photo list as JSON, the state, the count and the brand, and
        // hands them to submitInfo along with authType.
        String disc = et_disc.getText().toString().trim();
        String photo = CommonUtils.toPhotoJson(photoList);
        String state = tv_state.getText().toString().trim();
        String num = tv_num.getText().toString().trim();
        ((InfoEditPresenter) presenter).submitInfo(authType, state, num, disc, photo, tv_car_brand.getText().toString().trim());
    }

    @Override
    public void showList() {
        dismissLoadingDialog();
        String state = tv_state.getText().toString();
        // The review notice is skipped only for the three car states that mean no car; every other
        // state, in either mode, shows it.
        if ("暂无购车能力".equals(state) || "摇号中".equals(state) || "计划购车".equals(state)) {
            //不出现提示
        } else {
            ToastUtils.showToast(this, R.string.commit_success_need_check);
        }
        if (authType.equals(EXTRA_HOUSE_AUTH)){
            // House mode posts IdentityHolder(2) and car mode posts IdentityHolder(3), the same
            // codes used in authQueue.
            EventBus.getDefault().post(new IdentityHolder(2));
        }else{
            EventBus.getDefault().post(new IdentityHolder(3));
        }
        // The head of the queue is removed before launching, so the next screen gets only what
        // remains. Codes 0 to 3 open the identity, degree, house or car screen and finish this
        // one; any other code leaves this screen open.
        if (authQueue != null && !authQueue.isEmpty()){
            int type = authQueue.get(0);
            authQueue.remove(0);
            switch (type){
                case 0:
                    ActivityLauncher.startIdentityAuthWithAuthList(AssetCarAuthActivity.this,authQueue);
                    finish();
                    break;
                case 1:
                    ActivityLauncher.startDegreeAuthWithAuthList(AssetCarAuthActivity.this, authQueue);
                    finish();
                    break;
                case 2:
                    ActivityLauncher.startAssetAuthWithAuthList(AssetCarAuthActivity.this, EXTRA_HOUSE_AUTH, authQueue);
                    finish();
                    break;
                case 3:
                    ActivityLauncher.startAssetAuthWithAuthList(AssetCarAuthActivity.this, EXTRA_CAR_AUTH, authQueue);
                    finish();
                    break;
                default:
                    break;
            }
        }else{
            finish();
        }
    }

    @Override
    public void hideList() {
        showLoadingDialog();
    }

    @Override
    public void showToast(String message) {
        dismissLoadingDialog();
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in initPhotos.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel photoModel) {
        //点击图片的回调
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //如果点击了最后的按钮， 且按钮还在集合中
        if (position == photoAdapter.getCount() - 1 && photoAdapter.contains(addPhotoModel)) {
            hideKeyboard();
            int maxPhotoCount = MIN_PHOTO_COUNT;
            int photoSize = photoAdapter.getCount() - 1;
            // The value passed is the number of photos that can still be added. With only the
            // sample and the tile, the count is 2, so photoSize = 1 and remaining = 2 - 1 = 1, and
            // 2 is passed. With one photo added, the count is 3, remaining is 0, and 1 is passed.
            int remainingPhotoCount = maxPhotoCount - photoSize;
            showPhotoPopup(remainingPhotoCount + 1);

        } else {
            openPhotoPreview(position);
        }
    }

    @Override
    protected void openPhotoPreview(int position) {
        Bundle bundle = new Bundle();
        // Builds a fresh preview list that mirrors the grid without the add tile, so the adapter
        // position can be passed through unchanged.
        previewPhotos = new ArrayList<>();

        int count = photoAdapter.getCount();
        if (photoAdapter.contains(addPhotoModel)) {
            count = photoAdapter.getCount() - 1;
        }

        String url = "";
        // House mode previews a larger sample drawable than the grid shows, while car mode reuses
        // the grid sample.
        if (authType.equals(EXTRA_HOUSE_AUTH)) {
            url = "drawable:mine_auth_house_sample_big";
        } else {
            url = "drawable:mine_asset_car_sample";
        }
        PhotoModel photoModel = new PhotoModel();
        photoModel.setOriginalPath(url);
        MYPhotoModel model = PhotoConverter.convert(photoModel);
        model.setNeedWatermark(false);
        //证件示例，不加水印

        previewPhotos.add(model);

        // User photos start at index 1 and are all marked for a watermark, unlike the sample added
        // first.
        for (int i = 1; i < count; i++) {
            model = PhotoConverter.convert(((StatefulPhotoModel) photoAdapter.getItems().get(i)).getPhotoModel());
            model.setNeedWatermark(true);
            previewPhotos.add(model);
        }
        bundle.putSerializable("photos", previewPhotos);
        // The position is put as a Serializable rather than an int, beside an int "type" of 1 that
        // marks a preview action.
        bundle.putSerializable("position", position);
        bundle.putInt("type", TYPE_PREVIEW_ACTION);
        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);
    }

}
