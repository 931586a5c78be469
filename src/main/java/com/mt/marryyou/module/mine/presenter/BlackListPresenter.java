/*
 * Loads the blacklist and removes chosen users from it. Each call shows loading on the view, then
 * hands the server result to its own callback.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.api.BlacklistApi;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;
import com.mt.marryyou.module.mine.view.BlackListView;

import java.util.List;

public class BlackListPresenter extends MvpBasePresenter<BlackListView> {
    public void loadBlackList() {
        getView().showLoading();
        BlacklistApi.getInstance().fetchBlacklist(new BlackListCallback(this));
    }

    public void removeBlackUsers(List<BlackUserInfo> paramObject) {
        getView().showLoading();
        StringBuilder localStringBuilder = new StringBuilder();
        // Joins the chosen users' uids with commas. For uids 12 and 34, the builder holds "12,34,"
        // and then drops the trailing comma to send "12,34".
        for (int i = 0; ; i++) {
            if (i >= paramObject.size()) {
                // With an empty list the builder is empty and deleteCharAt(-1) throws
                // StringIndexOutOfBoundsException, so callers must pass at least one user.
                localStringBuilder.deleteCharAt(localStringBuilder.length() - 1);
                // The same list goes to BlackRemoveCallback so it can be handed back to the view
                // once the server confirms.
                BlacklistApi.getInstance().undoBlacklist(localStringBuilder.toString(), new BlackRemoveCallback(this, paramObject));
                return;
            }
            localStringBuilder.append(((BlackUserInfo)paramObject.get(i)).getBlackUser().getUid());
            localStringBuilder.append(",");
        }
    }
}
