/*
 * Fragment screen built on the toolbar MVP base that inflates the about-me layout and attaches a
 * ProfilePresenter, while also serving as a MineBaseView.
 */
package com.mt.marryyou.module.mine;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseToolbarMvpFragment;
import com.mt.marryyou.module.mine.presenter.ProfilePresenter;
import com.mt.marryyou.module.mine.view.MineBaseView;

public class AboutMeFragment extends BaseToolbarMvpFragment implements MineBaseView {

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_about_me;
    }

    /**
     * Factory behind createPresenter; each call builds a new ProfilePresenter.
     */
    public ProfilePresenter newPresenter() {
        return new ProfilePresenter();
    }

}
