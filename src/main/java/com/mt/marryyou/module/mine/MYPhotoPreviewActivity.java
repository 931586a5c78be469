package com.mt.marryyou.module.mine;

import android.os.Bundle;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.List;

/**
 * Fills photoList either from a serialized "photos" list or by loading an album through
 * photoLoader. The loader returns through c.
 */
public class MYPhotoPreviewActivity extends MYBasePhotoPreviewActivity implements PhotoSelectorActivity.b {

    private com.photoselector.b.a_2 photoLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoLoader = new com.photoselector.b.a_2(getApplicationContext());
        loadPhotos(getIntent().getExtras());
    }

    /**
     * "photos" takes priority over "album". With neither key, or a null bundle, no pager is set
     * up.
     */
    protected void loadPhotos(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("photos")) {
                photoList = (List<PhotoModel>) bundle.getSerializable("photos");
                currentPosition = bundle.getInt("position", 0);
                refreshPageInfo();
                showPhotos();
            } else if (bundle.containsKey("album")) {
                String album = bundle.getString("album");
                // Set before loading, so the async callback opens at this index.
                currentPosition = bundle.getInt("position");
                // The no-album load runs only for "最近照片" when the com.photoselector.c.b.a check is
                // false.
                if (com.photoselector.c.b.a(album) || !album.equals("最近照片")) {
                    photoLoader.a(album, this);
                } else {
                    photoLoader.a(this);
                }
            }
        }
    }


    @Override
    public void c(List<PhotoModel> contents) {
        photoList = contents;
        refreshPageInfo();
        showPhotos();
    }
}
