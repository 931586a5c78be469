/*
 * Callback for PhotoApi.setCover that keeps the picture path and uid so the success handler can
 * pass them on to the view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.PhotoApi;

class CoverSetCallback implements PhotoApi.SetCoverCallback {
    final PhotoPresenter presenter;
    final String uid;
    final String picFile;

    CoverSetCallback( PhotoPresenter photoPresenter,String path,String uid ) {
        this.presenter = photoPresenter;
        this.picFile = path;
        this.uid = uid;
    }

    @Override
    public void onSuccess(String result) {
        if(!presenter.isViewAttached()){
            return;
        }
        // Passes on the path and uid given at construction and ignores the server's result string.
        presenter.getView().showDatePicker(picFile,uid);
    }

    @Override
    public void onFailure(Exception e) {
        if(!presenter.isViewAttached()){
            return;
        }
        // Shows the exception message directly, which is null if the exception carries none.
        presenter.getView().showToast(e.getMessage());
    }

}
