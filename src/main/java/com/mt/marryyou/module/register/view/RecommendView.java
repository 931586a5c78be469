/*
 * Builds on PaymentView rather than MessageView; showRecommend and showRecommendDetail each take a
 * Recommend page, while onLoadStart and showEmpty take nothing.
 */
package com.mt.marryyou.module.register.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.register.bean.Recommend;

/**
 * Today's recommendation (RecommendPresenter): a first page, further pages, or none.
 */
public interface RecommendView extends PaymentView {
    void onLoadStart();

    void showRecommend(Recommend recommend);

    void showRecommendDetail(Recommend recommend);

    void showEmpty();
}
