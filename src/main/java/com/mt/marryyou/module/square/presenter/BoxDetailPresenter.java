/*
 * Loads box detail by having SquareApi check the given id online; BoxDetailCallback then updates
 * the VideoHouseView.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.view.VideoHouseView;

public class BoxDetailPresenter extends NetworkPresenter<VideoHouseView> {


    public void loadBoxDetail(String id) {
        SquareApi.getInstance().checkOnline(id, new BoxDetailCallback(this));
    }
}
