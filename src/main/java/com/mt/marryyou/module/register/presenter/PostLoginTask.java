/*
 * Reaches the presenter through SaveLoginTask's callback field and reads the user from its
 * passResponse; the attach check means a screen closed while saving receives nothing.
 */
package com.mt.marryyou.module.register.presenter;

/**
 * Runs on the main thread once SaveLoginTask has stored the user, and hands the logged-in user to
 * the view while it is attached.
 */
class PostLoginTask implements Runnable {
    final SaveLoginTask task;

    PostLoginTask(SaveLoginTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback.presenter.isViewAttached()) {
            task.callback.presenter.getView().showUserInfo(task.passResponse.getLoginUser());
        }
    }
}
