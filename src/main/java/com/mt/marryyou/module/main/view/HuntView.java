/*
 * Callbacks a presenter uses to drive a hunt screen: replace or append the user list, report load
 * errors, track paging, and show the various holder and event objects. The HuntCriteria used here
 * comes from the hunt model package, not the form in this module.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.UserInfoView;
import com.mt.marryyou.module.hunt.bean.HuoDong;
import com.mt.marryyou.module.hunt.model.HuoDongDialogDismissedEvent;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.hunt.model.UserInfoHolder;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;

import java.util.ArrayList;
import java.util.List;

public interface HuntView extends UserInfoView {


    void showUserList(List<UserInfo> list);

    void appendUserList(List<UserInfo> list);

    /**
     * BaseHuntFragment treats the flag as a load-more request, and only a false flag can switch
     * its screen to the error view.
     */
    public void showLoadError(boolean isMust, String message);

    void setCurrentPage(int page);

    void finishRefresh();

    public void showSetupHello(SetupHelloResponse response);


    void showHuntBean(HuoDongDialogDismissedEvent huntBean);

    void showCriteria(HuntCriteria criteria);

    void showPage(int page);

    void showPageWithMore(int page, boolean canRefreshMore);

    void showHuoDongList(ArrayList<HuoDong> huoDongArrayList);

    void showUserHolder(UserInfoHolder userInfoHolder);

    void showTextHolder(TextHolder textHolder);

    void showEmptyHolder(EmptyHolderF emptyHolderF);
}
