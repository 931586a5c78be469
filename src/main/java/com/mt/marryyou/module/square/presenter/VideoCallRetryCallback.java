/*
 * Retries VideoCallPresenter's connectVideo request on transport failure, using the presenter's
 * loadRetryCount. A successful response triggers no action.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.square.network.SquareApi;

class VideoCallRetryCallback implements SquareApi.ConnectCallback {

    final VideoCallPresenter presenter;
    final String id;
    final String type;

    VideoCallRetryCallback(VideoCallPresenter presenter, String id, String type) {
        this.presenter = presenter;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onSuccess(BaseResponse response) {

    }

    @Override
    public void onFailure(Exception e) {
        presenter.loadRetryCount++;

        // From a count of 0, failures 1 to 4 retry and the fifth stops; a detached view also stops
        // retrying, though the count still grows.
        if (presenter.isViewAttached() && presenter.loadRetryCount<5)
        {
            presenter.requestVideoCallWithRetry(id,type);
        }
    }
}
