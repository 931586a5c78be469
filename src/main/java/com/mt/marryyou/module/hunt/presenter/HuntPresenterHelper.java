/*
 * Keeps a plain reference to a HuoDongListCallback view, set by setView and cleared by detachView,
 * and loads the event banner through EventApi. HuntDataCallback reads the view field directly and
 * skips its work once the field is null.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.api.EventApi;
import com.mt.marryyou.module.hunt.view.HuoDongListCallback;
import com.mt.marryyou.utils.NetworkUtils;

public class HuntPresenterHelper {
    HuoDongListCallback view;

    public void setView(HuoDongListCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadData() {
        // Dereferences view without a check, so setView must be called before loadData.
        view.hideLoading();
        EventApi.getInstance().loadBanner(new HuntDataCallback(this));
    }

    public void showError() {
        if (view != null) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
                view.showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
            else
                view.showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }
}
