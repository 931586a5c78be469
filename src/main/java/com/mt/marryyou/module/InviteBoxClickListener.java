/*
 * Click handler that hands the clicked invite box to MainActivity's presenter for processing and
 * then removes it from the application-wide invite list.
 */
package com.mt.marryyou.module;

import android.view.View;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.presenter.MainLoginPresenter;
import com.mt.marryyou.module.square.bean.InviteBoxBean;

class InviteBoxClickListener implements View.OnClickListener {
    final MainActivity activity;
    final InviteBoxBean bean;

    InviteBoxClickListener(MainActivity activity, InviteBoxBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes activity.getPresenter() is a MainLoginPresenter; any other type throws
        // ClassCastException.
        MainLoginPresenter presenter = (MainLoginPresenter) activity.getPresenter();
        presenter.processInviteBox(bean);
        // Removal runs after processInviteBox, so the presenter receives the bean before the
        // application drops it.
        MYApplication.getInstance().removeInviteBox(bean);
    }
}
