/*
 * Plain holder of a temp file path and the image's pixel width and height, all set after
 * construction; the path is null and the sizes 0 until then.
 */
package com.mt.marryyou.common.bean;

/**
 * An image compressed for upload: the temp file it was written to and its size in pixels.
 */
public class CropBitmap {
    private String tempPath;
    private int width;
    private int height;

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
