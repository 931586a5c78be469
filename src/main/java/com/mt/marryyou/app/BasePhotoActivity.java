/*
 * Keeps an editable photo grid whose last tile is the add tile, as long as the grid is below the
 * subclass's limit. Photos that are picked or captured arrive in onActivityResult, go in before
 * that tile, and the subclass is told through its hooks. The adapter is built in onCreate and
 * attached when the content view appears, so setContentView must come after super.onCreate. The
 * same grid feeds the full-screen preview, with the add tile left out.
 */
package com.mt.marryyou.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.register.adapter.PhotoGridAdapter;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ImagePathUtils;
import com.mt.marryyou.utils.PhotoConverter;
import com.mt.marryyou.widget.LoadingDialog;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity with a photo grid (the GridView R.id.gv_photos, filled by photoAdapter) that ends with
 * addPhotoModel, the add tile, while there is room. showPhotoPopup offers the camera (request
 * 1084) and the photo selector (request 1085); the photos they return are added before the tile.
 */
public abstract class BasePhotoActivity<P extends MvpPresenter> extends BaseMvpActivity
        implements PhotoGridAdapter.PhotoClickListener {
    protected PhotoGridAdapter photoAdapter;
    /**
     * The add tile is compared by reference everywhere to tell it apart from real photos. One
     * instance lives for the whole activity.
     */
    protected StatefulPhotoModel addPhotoModel;
    /**
     * Rebuilt on every openPhotoPreview call.
     */
    protected ArrayList<MYPhotoModel> previewPhotos;
    protected GridView photoGridView;
    /**
     * Replaced on every showPhotoPopup call; hidePhotoPopup dismisses the latest one.
     */
    protected PopupWindow popupWindow;
    /** Where the camera writes its photo (set by CameraCaptureClickListener). */
    protected Uri pickedPhotoUri;

    @Override
    public abstract P createPresenter();

    @Override
    public P getPresenter() {
        // This is an unchecked cast: the field is typed by the raw base class, so its real type
        // comes from createPresenter.
        return (P) presenter;
    }

    protected abstract int getMaxPhotoCount();

    protected StatefulPhotoModel createAddPhotoModel() {
        PhotoModel photoModel = new PhotoModel();
        // The path is a drawable: path, not a file path.
        photoModel.setOriginalPath("drawable:my_add_charm_photo");
        return new StatefulPhotoModel(photoModel);
    }

    /** Called for every photo the camera or the selector returns; by default no watermark. */
    protected void enableWatermark(StatefulPhotoModel photo) {
    }

    @Override
    public void onPhotoClick(StatefulPhotoModel photo) {
    }

    public int getPhotoItemLayout() {
        return R.layout.item_photo_grid;
    }

    /** Called after returned photos were added to the grid. */
    public void onPhotoResultReceived() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and the add tile exist before any layout is set, because onContentChanged
        // attaches the adapter.
        addPhotoModel = createAddPhotoModel();
        photoAdapter = new PhotoGridAdapter(this, getPhotoItemLayout());
        photoAdapter.setPhotoClickListener(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs each time a content view is set. A layout without gv_photos leaves photoGridView
        // null.
        photoGridView = (GridView) findViewById(R.id.gv_photos);
        if (photoGridView != null) {
            photoGridView.setAdapter(photoAdapter);
        }
    }

    public void refreshPhotoGridVisibility() {
        // Needs the grid found in onContentChanged. The count includes the add tile, so the grid
        // hides only when it holds neither photos nor the tile.
        photoGridView.setVisibility(photoAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Bottom popup with camera, album and cancel; the album picks at most maxCount photos. */
    public void showPhotoPopup(int maxCount) {
        View view = LayoutInflater.from(this).inflate(R.layout.camera_or_pic_layout, null, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(new CameraCaptureClickListener(this));
        view.findViewById(R.id.tv_album).setOnClickListener(new GalleryPickClickListener(this, maxCount));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogClickListener(this));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a background drawable lets outside touches and the back key
        // dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // The window is dimmed just before showing. The dismiss listener is set first, so it is in
        // place when the popup closes.
        handleWindowAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hidePhotoPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void handleWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /** Previews the grid's photos (the add tile left out), starting at position. */
    protected void openPhotoPreview(int position) {
        previewPhotos = new ArrayList<>();
        for (StatefulPhotoModel photo : photoAdapter.getItems()) {
            // The reference check drops the add tile. While that tile is last, position still
            // points at the same photo in previewPhotos.
            if (photo != addPhotoModel) {
                MYPhotoModel model = PhotoConverter.convert(photo.getPhotoModel());
                model.setNeedWatermark(photo.isNeedWatermark());
                previewPhotos.add(model);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", previewPhotos);
        // Stored as a boxed Integer through putSerializable, not through putInt.
        bundle.putSerializable("position", position);
        bundle.putInt("type", 1);
        com.photoselector.util.CommonUtils.launchActivity(this, MYPhotoPreviewActivity.class, bundle);
    }

    /** The photos the selector returned under "photos"; null when it returned none. */
    public List<StatefulPhotoModel> getPhotosFromIntent(Intent data) {
        if (data == null || data.getExtras() == null) {
            return null;
        }
        // An unchecked cast of the selector's list. Each entry is wrapped in a new
        // StatefulPhotoModel with its initial state.
        List<PhotoModel> models = (List<PhotoModel>) data.getExtras().getSerializable("photos");
        List<StatefulPhotoModel> photos = new ArrayList<>();
        for (PhotoModel model : models) {
            photos.add(new StatefulPhotoModel(model));
        }
        return photos;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<StatefulPhotoModel> photos;
        if (requestCode == 1084) {
            PhotoModel photoModel = new PhotoModel();
            // The camera result carries no photo list, so the file comes from pickedPhotoUri,
            // which was set before the camera started.
            photoModel.setOriginalPath(ImagePathUtils.getPath(this, pickedPhotoUri));
            photos = new ArrayList<>();
            photos.add(new StatefulPhotoModel(photoModel));
        } else if (requestCode == 1085) {
            photos = getPhotosFromIntent(data);
        } else {
            return;
        }
        List<StatefulPhotoModel> items = photoAdapter.getItems();
        // The add tile is removed and re-added after the new photos so that it always ends the
        // list. Example with a limit of 9: 5 photos plus the tile, with 2 picked, gives 7 photos;
        // 7 < 9, so the tile returns, making 8 items. With 4 picked there are 9 photos and no
        // tile.
        items.remove(addPhotoModel);
        for (StatefulPhotoModel photo : photos) {
            enableWatermark(photo);
            items.add(photo);
        }
        if (items.size() < getMaxPhotoCount()) {
            items.add(addPhotoModel);
        }
        // The adapter is notified after its list was changed in place. Then the hook runs, and
        // then the visibility check counts the new items.
        photoAdapter.notifyDataSetChanged();
        onPhotoResultReceived();
        refreshPhotoGridVisibility();
    }

    /** Shows the loading dialog over a background of the given colour. */
    public void showLoadingWithStyle(int color) {
        // The old dialog is dismissed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to hide it. Later showLoading calls reuse this coloured
        // dialog.
        hideLoadingDialog();
        loadingDialog = new LoadingDialog(this, color);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
}
