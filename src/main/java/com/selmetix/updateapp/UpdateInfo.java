/*
 * Holds one update check result as plain strings, with the size as text too. It is Serializable so
 * ShowDialogTask can put it into the dialog's Bundle. latestAppUrl also sets the local download
 * file name and path.
 */
package com.selmetix.updateapp;

import java.io.Serializable;

public class UpdateInfo implements Serializable{
    /**
     * 最新的版本名
     */
    private String latestVersion;
    /**
     * 最新App大小
     */
    private String latestAppSize;
    /**
     * 更新内容文字描述
     */
    private String latestUpdateContent;
    /**
     * 最新的APP下载地址
     */
    private String latestAppUrl;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestAppSize() {
        return latestAppSize;
    }

    public void setLatestAppSize(String latestAppSize) {
        this.latestAppSize = latestAppSize;
    }

    public String getLatestUpdateContent() {
        return latestUpdateContent;
    }

    public void setLatestUpdateContent(String latestUpdateContent) {
        this.latestUpdateContent = latestUpdateContent;
    }

    /**
     * Must be non-null before a dialog is shown: isDownloaded and getDownloadPath call substring
     * and lastIndexOf on it.
     */
    public String getLatestAppUrl() {
        return latestAppUrl;
    }

    public void setLatestAppUrl(String latestAppUrl) {
        this.latestAppUrl = latestAppUrl;
    }
}
