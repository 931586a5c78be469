/*
 * A toolbar fragment that inflates the tag criteria layout and pairs it with a
 * HuntPlaceholderPresenter.
 */
package com.mt.marryyou.module.hunt;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseToolbarMvpFragment;
import com.mt.marryyou.module.hunt.presenter.HuntPlaceholderPresenter;
import com.mt.marryyou.module.hunt.view.TaProfileBaseView;

public class TagCriteriaFragment extends BaseToolbarMvpFragment implements TaProfileBaseView {

    @Override
    public MvpPresenter createPresenter() {
        // Builds a new presenter through newPresenter on each call. A subclass can override
        // newPresenter to supply another HuntPlaceholderPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hunt_fragment_tag_criteria;
    }

    public HuntPlaceholderPresenter newPresenter() {
        return new HuntPlaceholderPresenter();
    }

}
