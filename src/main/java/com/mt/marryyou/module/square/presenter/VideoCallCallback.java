/*
 * Reports the linkVideo result to VideoCallPresenter's view. On transport failure it repeats the
 * same request with the stored id and type, until the presenter's requestRetryCount passes 3.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.response.RequestVideoCallResponse;

class VideoCallCallback implements SquareApi.VideoLinkCallback {
    final VideoCallPresenter presenter;
    final String id;
    final String type;

    VideoCallCallback(VideoCallPresenter presenter, String id, String type) {
        this.presenter = presenter;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onSuccess(RequestVideoCallResponse response) {

        if (presenter.isViewAttached()) {
            presenter.getView().showVideoCallRequest(response);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // From a count of 0, failures 1 to 3 each retry, and the fourth builds a local response
        // instead; every response that arrives reaches the view, whatever its code.
        presenter.requestRetryCount++;
        if (presenter.requestRetryCount <= 3) {
            presenter.requestVideoCall(id, type);
        } else {
            // The locally built response uses code 1010 and a network-problem message, so the view
            // handles it through the same showVideoCallRequest path.
            RequestVideoCallResponse resp = new RequestVideoCallResponse();
            //网络不佳
            resp.setErrCode(1010);
            resp.setErrMsg("网络不佳,请检查您的网络设置!");
            if (presenter.isViewAttached()) {
                presenter.getView().showVideoCallRequest(resp);
            }
        }


    }
}
