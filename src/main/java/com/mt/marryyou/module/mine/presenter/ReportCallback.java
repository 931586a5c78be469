/*
 * Routes EducationPicApi results to ReportPresenter. Failure goes to the presenter's onError hook,
 * and success calls showOptions.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.EducationPicApi;

class ReportCallback implements EducationPicApi.EducationPicListener {
    final ReportPresenter presenter;

    ReportCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e)
    {
        // onError does its own attachment check, so none is needed here.
        this.presenter.onError();
    }

    @Override
    public void onSuccess()
    {
        if(!this.presenter.isViewAttached())
            return;
        (this.presenter.getView()).showOptions();
    }
}
