/*
 * Forwards upload events for one photo from CharmApi to the presenter's PayCountdownView. Each
 * event is dropped when no view is attached.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.view.PayCountdownView;
import com.mt.marryyou.module.register.api.CharmApi;

class PhotoProgressCallback implements CharmApi.PhotoUploadListener {
    final PhotoProcessPresenter presenter;

    PhotoProgressCallback(PhotoProcessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception exception)
    {
        if (!this.presenter.isViewAttached())
            return;
        ((PayCountdownView)this.presenter.getView()).showPayFailure();
    }

    @Override
    public void onProgress(long paramLong1, long paramLong2)
    {
        // The two longs go to updateCountdown unchanged and in the order received.
        if (!this.presenter.isViewAttached())
            return;
        ((PayCountdownView)this.presenter.getView()).updateCountdown(paramLong1, paramLong2);
    }

    @Override
    public void onSuccess()
    {
        // Each photo has its own callback, so this runs once per photo that succeeds.
        if (!this.presenter.isViewAttached())
            return;
        ((PayCountdownView)this.presenter.getView()).showPaySuccess();
    }
}
