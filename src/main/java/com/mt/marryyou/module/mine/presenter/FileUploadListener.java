/*
 * Receives the result of a ProfileApi file upload for SettingUpdatePresenter and reports it to the
 * presenter's view. A successful result is tagged with the key the upload was started for. Each
 * view call is guarded by isViewAttached, so a result that arrives after the view detaches is
 * dropped.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.NetworkUtils;

class FileUploadListener implements ProfileApi.AvatarUploadListener {
    /**
     * Passed back with the uploaded URL so the view can tell which upload finished.
     */
    final String fileKey;
    final SettingUpdatePresenter presenter;

    FileUploadListener(SettingUpdatePresenter presenter, String fileKey) {
        this.presenter = presenter;
        this.fileKey = fileKey;
    }

    @Override
    public void onSuccess(FileResponse response) {
        if (presenter.isViewAttached()) {
            // An errCode of 0 means success; any other code shows the server's errMsg through
            // showWallError with firstPage false.
            if (response.getErrCode() == 0) {
                presenter.getView().showUploadResult(response.getUrl(),fileKey);
            } else {
                presenter.getView().showWallError(false, response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (presenter.isViewAttached()) {
            if (NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                presenter.getView().showWallError(false, MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                presenter.getView().showWallError(false, MYApplication.getInstance().getString(R.string.no_net_connect));
            }
        }
    }
}
