/*
 * Receives the callbacks of the upload, save and photo-list listeners: a URL with its key, a
 * key/value pair, a list of images, and any failure through showWallError.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.module.mine.bean.ImageWall;

import java.util.List;

public interface ImageWallView extends MvpView {

    void showUploadResult(String result,String key);

    void showWallError(boolean firstPage,String msg);

    void setItemInfo(String key,String value);

    void showImageWall(List<ImageWall> responseItems);

    void setRefreshing(boolean refreshing);

    void setLoadingMore(boolean loadingMore);
}
