package com.mt.marryyou.module.explore.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.explore.event.PrefectureUpdateEvent;
import com.mt.marryyou.module.explore.response.HiResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;

import java.util.List;

/**
 * 专区页面的视图接口
 */
public interface PrefectureView extends PaymentView {

    void onPrefectureUpdate(PrefectureUpdateEvent event);

    void onHiResponse(HiResponse response);

    void showText(TextHolder message);

    void showUsers(List<UserInfo> user);

    void showLoading();

    /**
     * Takes the users of a further page, while showUsers takes the first list.
     */
    void showMoreUsers(List<UserInfo> user);

    void hideLoading();

    void loadNextPage();

    void onSayHiSuccess();
}
