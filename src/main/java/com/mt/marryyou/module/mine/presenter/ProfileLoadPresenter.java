/*
 * A ProfilePresenter bound to ItemsView whose load fetches the currency package. It shows no
 * loading state first and leaves result handling to ProfileLoadCallback.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.mine.api.CurrencyPackageApi;
import com.mt.marryyou.module.mine.view.ItemsView;

public class ProfileLoadPresenter extends ProfilePresenter<ItemsView> {

    public void loadProfile() {
        CurrencyPackageApi.getInstance().fetchCurrencyPackage(new ProfileLoadCallback(this));
    }
}
