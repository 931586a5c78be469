/*
 * Preview activity that supplies the photo list after the base onCreate has wired the views and
 * buttons. The list comes either straight from the intent or from an album load, and it always
 * fills photoList before calling refreshPageInfo and then showPhotos.
 */
package com.mt.marryyou.module.mine;

import android.os.Bundle;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.List;

/**
 * Fills photoList either from a serialized "photos" list or by loading an album through
 * photoLoader. The loader returns through onPhotoLoaded.
 */
public class MYPhotoPreviewActivity extends MYBasePhotoPreviewActivity implements PhotoSelectorActivity.OnLocalReccentListener {

    /**
     * Album loader built on the application context in onCreate. This activity is its callback, so
     * the results arrive in onPhotoLoaded.
     */
    private com.photoselector.domain.PhotoSelectorDomain photoLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoLoader = new com.photoselector.domain.PhotoSelectorDomain(getApplicationContext());
        loadPhotos(getIntent().getExtras());
    }

    /**
     * A null bundle, or one with neither key, loads nothing and leaves the pager without an
     * adapter.
     */
    protected void loadPhotos(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("photos")) {
                photoList = (List<PhotoModel>) bundle.getSerializable("photos");
                // Position defaults to 0. refreshPageInfo runs before showPhotos and needs this
                // index to fall inside the list.
                currentPosition = bundle.getInt("position", 0);
                refreshPageInfo();
                showPhotos();
            } else if (bundle.containsKey("album")) {
                String album = bundle.getString("album");
                currentPosition = bundle.getInt("position");
                // The no-album load runs only for "最近照片" when the CommonUtils.isNull check is
                // false.
                if (com.photoselector.util.CommonUtils.isNull(album) || !album.equals("最近照片")) {
                    // The album load is asynchronous, so nothing shows until onPhotoLoaded.
                    photoLoader.getAlbum(album, this);
                } else {
                    photoLoader.getReccent(this);
                }
            }
        }
    }


    @Override
    public void onPhotoLoaded(List<PhotoModel> contents) {
        photoList = contents;
        refreshPageInfo();
        showPhotos();
    }
}
