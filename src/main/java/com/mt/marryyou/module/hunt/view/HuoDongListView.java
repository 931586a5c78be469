/*
 * The Mosby MVP view contract for the HuoDong list: the presenter can show a toast, switch the
 * loading and empty states, and replace or append items.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.module.hunt.bean.HuoDong;

import java.util.List;

public interface HuoDongListView extends com.hannesdorfmann.mosby.mvp.MvpView{
    void showToast(String message);

    void setLoadingState(boolean showLoading, boolean loadMore);

    void replaceHuoDongs(List<HuoDong> data);

    void appendHuoDongs(List<HuoDong> data);

    void setEmptyState(boolean isEmpty);
}
