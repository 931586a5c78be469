/*
 * Presenter base that keeps EventBus registration in step with the view: it registers on attach
 * and unregisters on detach. That way events reach it only while a view is attached.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.event.UpdateEvent;
import com.mt.marryyou.common.mvp.MessageView;

import de.greenrobot.event.EventBus;

public class MvpPresenterLite <V extends MessageView> extends NetworkPresenter<V> {
    @Override
    public void attachView(V view) {
        super.attachView(view);
        // Registration comes after the view is attached, so handlers that check isViewAttached see
        // the new view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the class an event handler, so registration succeeds even in subclasses that add none;
     * UpdateEvent posts arrive on the main thread and are ignored here.
     */
    public void onEventMainThread(UpdateEvent event) {

    }
}
