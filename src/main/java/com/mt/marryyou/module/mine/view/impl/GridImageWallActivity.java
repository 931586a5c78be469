/*
 * Shows a user's photo wall in a pull-to-refresh grid, loads it through SettingUpdatePresenter and
 * mirrors the adapter's items into photoModels for the preview screen. A tap opens the preview
 * screen, unless intent_from names one of three cover-setting callers. In that case the tap crops
 * the cached image, uploads the crop as the new cover, posts an AvatarUpdateEvent and finishes.
 * EventBus, registered in onCreate and unregistered in onDestroy, delivers photo deletions, cover
 * changes and like-state changes. photoModels must be rebuilt whenever the adapter changes,
 * because item clicks index it by grid position.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.CoverActivity;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.adapter.ImageWallAdapter;
import com.mt.marryyou.module.mine.bean.ImageWall;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.event.PhotoItem;
import com.mt.marryyou.module.mine.presenter.SettingUpdatePresenter;
import com.mt.marryyou.module.mine.view.ImageWallView;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageWallActivity extends BaseMvpActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        ImageWallView {

    public static final String EXTRA_KEY_USER_INFO = "extra_key_user_info";
    public static final String EXTRA_INTENT_FROM = "intent_from";
    private static final int PHOTO_REQUEST_CODE = 1024;

    @Bind(R.id.gv_photos)
    PullToRefreshGridView gv_photos;

    private UserInfo userInfo;
    private ImageWallAdapter photoWallAdapter;
    private List<ImageWall> imageWalls;

    /**
     * Set once in initData and passed to both the adapter and the preview screen.
     */
    private int wallType;
    private int selectedPosition;

    /**
     * Set back to false when a page or an error arrives.
     */
    boolean loading;
    /**
     * Page number sent to the presenter; starts at 1.
     */
    int page = 1;

    private final int PAGE_SIZE = 15;
    /**
     * Defaults to empty, so a missing extra sends item clicks to the preview path.
     */
    private String fromPage = "";
    private ArrayList<MYPhotoModel> photoModels;

    @NonNull
    public SettingUpdatePresenter newPresenter() {
        return new SettingUpdatePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData dereferences userInfo right away, so this extra must be present.
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_KEY_USER_INFO);
        if (getIntent().hasExtra(EXTRA_INTENT_FROM)) {
            fromPage = getIntent().getStringExtra(EXTRA_INTENT_FROM);
        }
        setContentView(R.layout.activity_grid_image_wall);
        EventBus.getDefault().register(this);
        // findViews must run before initListeners, because the listener is set on the leftView
        // that findViews assigns.
        findViews();
        initListeners();
        initData();
    }

    private void findViews() {
        leftView = (ImageView) findViewById(R.id.tv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    private void initListeners() {
        leftView.setOnClickListener(this);
    }

    /**
     * Decides ownership by comparing the wall owner's uid with the logged-in user's uid, then
     * builds the adapter with that type and starts the first load.
     */
    private void initData() {
        // 2: own photo wall, 3: someone else's
        if (userInfo.getBaseUserInfo().getUid().equals(MYApplication.getInstance().getLoginUser().getUid())) {
            wallType = 2;
        } else {
            wallType = 3;
        }
        imageWalls = new ArrayList<>();
        photoWallAdapter = new ImageWallAdapter(this, R.layout.mine_photo_wall_item, wallType, userInfo);
        gv_photos.setAdapter(photoWallAdapter);
        gv_photos.setOnItemClickListener(this);
        gv_photos.setOnRefreshListener(new GridImageWallRefreshListener(this));
        // The first request asks for the current page with pagination off, so
        // setLoadingMore(false) shows the blocking dialog.
        setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText(userInfo.getBaseUserInfo().getName() + "的自我展示");
    }

    @Override
    public void setRefreshing(boolean loadWithPagination) {
        ((SettingUpdatePresenter) presenter).updateSetting(loadWithPagination, page, userInfo.getBaseUserInfo().getUid());
    }

    @Override
    public void showImageWall(List<ImageWall> datas) {
        loading = false;
        // addAll appends, so photoModels is rebuilt over the whole adapter list; this keeps index
        // i of photoModels equal to grid position i.
        photoWallAdapter.addAll(datas);
        photoModels = new ArrayList<>();
        for (int i = 0; i < photoWallAdapter.getCount(); i++) {
            MYPhotoModel photoModel = new MYPhotoModel();
            photoModel.setOriginalPath(((ImageWall) photoWallAdapter.getItems().get(i)).getImg().getUrl());
            photoModel.setImageWall((ImageWall) photoWallAdapter.getItems().get(i));
            photoModels.add(photoModel);
        }
        // Ends the pull-to-refresh animation and closes any dialog opened by
        // setLoadingMore(false).
        gv_photos.onRefreshComplete();
        dismissLoadingDialog();
    }

    @Override
    public void showWallError(boolean loadWithLoadMore, String error) {
        dismissLoadingDialog();
        loading = false;
        ToastUtils.showToast(this, error);
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        // Only a load without pagination shows the blocking dialog; a pagination load shows
        // nothing here.
        if (loadingMore) return;
        showLoadingDialog();
    }

    //---------------------------操作状态相关--------------------------------//


    @Override
    public void showUploadResult(String localUrl, String netUrl) {
        ((SettingUpdatePresenter) presenter).updatePhoto(localUrl, netUrl);
    }

    @Override
    public void setItemInfo(String netUrl, String localUrl) {
        dismissLoadingDialog();
        ToastUtils.showToast(this, "操作成功，该照片已成为您的封面！");
        // coverImageId was set in startCrop. The event carries it so that listeners, this
        // activity's own handler among them, can mark that item as the cover. The caller then
        // receives RESULT_OK.
        EventBus.getDefault().post(new AvatarUpdateEvent(netUrl, coverImageId));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PhotoItem photoItem) {
        // The deleted photo is found by id, not by position; if it is not on the wall, position
        // stays -1 and nothing changes.
        ImageWall imageWallPhoto = photoItem.getPhoto().getImageWall();
        int position = -1;
        for (int i = 0; i < photoWallAdapter.getCount(); i++) {
            if (photoWallAdapter.getItem(i).getId().equals(imageWallPhoto.getId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            photoWallAdapter.removeItem(position);
            // Rebuilt after the removal so later clicks still map each grid position to the right
            // photo.
            photoModels = new ArrayList<>();
            for (int i = 0; i < photoWallAdapter.getCount(); i++) {
                MYPhotoModel photoModel = new MYPhotoModel();
                photoModel.setOriginalPath(((ImageWall) photoWallAdapter.getItems().get(i)).getImg().getUrl());
                photoModel.setImageWall((ImageWall) photoWallAdapter.getItems().get(i));
                photoModels.add(photoModel);
            }
        }
    }

    public void onEventMainThread(AvatarUpdateEvent updateEvent) {
        // Only items whose id equals the event's cover id get "1"; every other item in the adapter
        // is reset to "0".
        for (int i = 0; i < photoWallAdapter.getCount(); i++) {
            if (photoWallAdapter.getItem(i).getId().equals(updateEvent.getCoverImageId())) {
                photoWallAdapter.getItem(i).setCoverStatus("1");
            } else {
                photoWallAdapter.getItem(i).setCoverStatus("0");
            }
        }
    }

    public void onEventMainThread(HuntCriteria criteria) {
        // Copies the liked flag into userInfo, which is the object the preview screen receives on
        // the next click.
        userInfo.getStatus().setLiked(criteria.getLiked());
    }

    //点击事件的处理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // These three caller tags turn a tap into cover selection; any other value, empty
        // included, opens the preview.
        if (CoverActivity.TAG.equals(fromPage) || "EditOrLookProfileActivity".equals(fromPage) || "MainMineFragment".equals(fromPage)) {
            startCrop(photoModels.get(position));
        } else {
            Bundle bundle = new Bundle();
            // The preview gets the whole mirrored list and the tapped index, so photoModels must
            // match the adapter.
            bundle.putSerializable("photos", photoModels);
            bundle.putSerializable("position", position);
            bundle.putInt("type", wallType);
            bundle.putSerializable("user_info", userInfo);
            com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);
        }
    }

    /**
     * Target file of the current crop; it stays null until a crop starts, and onActivityResult
     * reads it.
     */
    private Uri cropUri;

    private void startCrop(MYPhotoModel mineModel) {
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        // Uses the image loader's disk-cache file for the photo URL, so a photo that was never
        // downloaded cannot be cropped.
        File sourceFile = diskCache.get(mineModel.getImageWall().getImg().getUrl());
        Log.e("GRID_IMAGE", "file.exists():" + sourceFile.exists());
        if (sourceFile.exists()) {// 文件存在
            Uri uri = Uri.fromFile(sourceFile);
            // Kept for the upload and for the AvatarUpdateEvent once the crop returns.
            coverImageId = mineModel.getImageWall().getId();
            // 设置裁剪文件保存的地址
            File imageFile = AppUtils.getOrCreateFile(System.currentTimeMillis() + ".jpg");
            cropUri = Uri.fromFile(imageFile);
            // Asks for a 1000x1000 crop written to cropUri and reuses PHOTO_REQUEST_CODE for the
            // result.
            ActivityLauncher.cropImageInActivityWithSize(this, uri, cropUri, PHOTO_REQUEST_CODE, 1000, 1000);
        } else {
            ToastUtils.showToast(this, "图片加载失败");
        }
    }

    private String coverImageId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both request codes take the same path: cropUri is resolved to a file path and
            // uploaded together with the stored coverImageId.
            switch (requestCode) {
                case PHOTO_REQUEST_CODE:
                    if (cropUri != null) {
                        String coverPath = ImagePathUtils.getPath(this, cropUri);
                        ((SettingUpdatePresenter) presenter).uploadCover(coverPath, coverImageId);
                    }
                    break;
                case Crop.REQUEST_CROP:
                    if (cropUri != null) {
                        String coverPath = ImagePathUtils.getPath(this, cropUri);
                        ((SettingUpdatePresenter) presenter).uploadCover(coverPath, coverImageId);
                    }
                    break;
            }
        }
    }
}
