/*
 * Drives the box settings screen. loadBoxes fetches house info for BoxPresenterCallback, and
 * joinBox sends a delete-prepare request with the flag "0" for BoxRemoveCallback. Four
 * onEventMainThread handlers pass BoxStatus, IntValue, Refresh and Dismiss events to matching view
 * methods while a view is attached.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.presenter.MvpPresenterLite;
import com.mt.marryyou.module.square.event.BoxStatusEvent;
import com.mt.marryyou.module.square.event.DismissEvent;
import com.mt.marryyou.module.square.event.IntValueEvent;
import com.mt.marryyou.module.square.event.RefreshEvent;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.module.square.view.BoxSettingView;

public class BoxPresenter extends MvpPresenterLite<BoxSettingView> {


    public void loadBoxes(boolean draw,String id)
    {
        // hideLoading runs only when draw is false; with draw true, the view's loading state is
        // left as it is.
        if (!draw)getView().hideLoading();

        SquareApi.getInstance().loadHouseInfo(id,new BoxPresenterCallback(this));
    }


    public void onEventMainThread(BoxStatusEvent event)
    {
        if (isViewAttached())
            getView().showBoxInfo(event);
    }

    public void onEventMainThread(IntValueEvent event)
    {
        if (isViewAttached())
            getView().showSettingResult(event);
    }

    public void onEventMainThread(RefreshEvent event)
    {
        if (isViewAttached())
            getView().showMemberList(event);
    }
    public void onEventMainThread(DismissEvent event)
    {
        if (isViewAttached())
            getView().showBoxStatus(event);
    }

    public void joinBox(int id,String hid)
    {
        // Unlike the event handlers, this calls getView without an attachment check, so a view
        // must be attached when joinBox is called.
        getView().hideLoading();
        // The int id is not sent; BoxRemoveCallback keeps it and passes it to showPageIndex after
        // the request.
        SquareApi.getInstance().deletePrepare(hid,"0",new BoxRemoveCallback(this,id));

    }
}
