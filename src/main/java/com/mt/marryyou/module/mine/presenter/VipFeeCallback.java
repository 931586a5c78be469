/*
 * Handles the VIP fee reply for VipFeePresenter. Error code 0 shows the fee, and any other code
 * passes the error message to showError.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.VipFeeApi;
import com.mt.marryyou.module.mine.response.VipFeeResponse;
import com.mt.marryyou.module.mine.view.VipFeeView;

class VipFeeCallback implements VipFeeApi.VipFeeListener
{
  final VipFeePresenter presenter;

  VipFeeCallback(VipFeePresenter paramVipFeePresenter) {
    this.presenter = paramVipFeePresenter;
  }

  /**
   * Failures are dropped: the view is not told and nothing is rethrown.
   */
  @Override
  public void onFailure(Exception exception)
  {
  }

  @Override
  public void onSuccess(VipFeeResponse paramVipFeeResponse) {
    if (!this.presenter.isViewAttached())
      return;
    if (paramVipFeeResponse.getErrCode() == 0) {
      ((VipFeeView)this.presenter.getView()).showVipFee(paramVipFeeResponse.getVipFee());
      return;
    }
    ((VipFeeView)this.presenter.getView()).showError(paramVipFeeResponse.getErrMsg());
  }
}
