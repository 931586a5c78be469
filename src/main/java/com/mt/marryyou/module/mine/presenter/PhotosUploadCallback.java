/*
 * PhotosApi listener that reports an upload's outcome back to PhotoProcessPresenter. A failure
 * always reaches showNetworkError. A success only stops the countdown on the presenter's view, and
 * the view must be a PayCountdownView.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.PhotosApi;
import com.mt.marryyou.module.mine.view.PayCountdownView;

class PhotosUploadCallback implements PhotosApi.PhotosListener {
    final PhotoProcessPresenter presenter;

    PhotosUploadCallback(PhotoProcessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // Failure is passed to showNetworkError without a view check at this point.
        this.presenter.showNetworkError();
    }

    @Override
    public void onSuccess()
    {
        // Success only stops the countdown, and only while a view is attached.
        if (!this.presenter.isViewAttached())
            return;
        ((PayCountdownView)this.presenter.getView()).stopCountdown();
    }
}
