/*
 * On the main thread, sends the certificate activity home unless it is already finishing; it
 * reaches the activity through the posting task's owner.
 */
package com.mt.marryyou.module.register.view.impl;

class LoginRefreshRunnable implements Runnable {

    final LoginPostRunnable task;

    LoginRefreshRunnable(LoginPostRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.owner.activity.isFinishing()) {
            task.owner.activity.returnToHome();
        }
    }
}
