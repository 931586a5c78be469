/*
 * Handles the VIP service reply for VipServicePresenter by passing the service to the view.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.VipServiceApi;
import com.mt.marryyou.module.mine.response.VipServiceResponse;
import com.mt.marryyou.module.mine.view.VipServiceView;

class VipServiceCallback implements VipServiceApi.VipServiceListener
{
  final VipServicePresenter presenter;

  VipServiceCallback(VipServicePresenter paramVipServicePresenter)
  {
    this.presenter = paramVipServicePresenter;
  }

  @Override
  public void onFailure(Exception exception)
  {
    // Failure goes to the presenter's shared showNetworkError, with no view check at this point.
    this.presenter.showNetworkError();
  }

  @Override
  public void onSuccess(VipServiceResponse paramVipServiceResponse) {
    // No error code is checked, so any reply's service is shown.
    if (!this.presenter.isViewAttached())
      return;
    ((VipServiceView)this.presenter.getView()).showVipService(paramVipServiceResponse.getVipService());
  }
}
