/*
 * Adds url to the BaseResponse envelope; AvatarSentCallback reads it only when the error code is
 * 0.
 */
package com.mt.marryyou.module.register.response;

import com.mt.marryyou.common.response.BaseResponse;

/**
 * Answer of the file upload (upload.php): the stored file's address under "url".
 */
public class FileResponse extends BaseResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
