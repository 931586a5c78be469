/*
 * Runs on the background thread that UpdateManager.startCheck starts, passing the package name,
 * the version code as a string and the manager's listener (read when run, not when built) to
 * UpdateChecker.check.
 */
package com.selmetix.updateapp;

class CheckTask implements Runnable {
    final UpdateManager manager;
    final String packageName;
    final int versionCode;
    final String url;

    CheckTask(UpdateManager manager, String packageName, int versionCode, String url) {
        this.manager = manager;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.url = url;
    }

    @Override
    public void run() {
        new UpdateChecker().check(packageName, versionCode + "",
                url, manager.listener);
    }
}
