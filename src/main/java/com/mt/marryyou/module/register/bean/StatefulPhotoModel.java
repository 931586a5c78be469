/*
 * Wraps a selected PhotoModel with the state of its upload: progress, one of four upload states,
 * the resulting URL, a description, a temporary path, crop data and a watermark flag. Callers move
 * the state along through setters, and isUploadFinish and isAllUploaded read it back.
 */
package com.mt.marryyou.module.register.bean;

import com.mt.marryyou.common.bean.CropBitmap;
import com.photoselector.model.PhotoModel;

public class StatefulPhotoModel {

    /**
     * Upload-state values stored in uploadState, which starts at STATE_NORMAL because an int field
     * defaults to 0.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_UPLOAD_SUCCESS = 1;
    public static final int STATE_UPLOAD_ERROR = 2;
    public static final int STATE_UPLOADING = 3;

    private PhotoModel photoModel;
    private int progress;
    /**
     * Holds one of the STATE_ constants, but the setter accepts any int without checking it.
     */
    private int uploadState;
    private int flag;

    private String url;

    private String desc;

    private String tempPath;

    private CropBitmap cropBitmap;

    private boolean needWatermark;


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    /**
     * Only the photo is set here. Every other field keeps its default: state STATE_NORMAL,
     * progress 0, null strings and crop data, and no watermark.
     */
    public StatefulPhotoModel(PhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public PhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(PhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CropBitmap getCropBitmap() {
        return cropBitmap;
    }

    public void setCropBitmap(CropBitmap cropBitmap) {
        this.cropBitmap = cropBitmap;
    }

    /**
     * Finished means success or error; STATE_NORMAL and STATE_UPLOADING count as unfinished. Any
     * int outside the four constants also counts as finished, for example 7.
     */
    public boolean isUploadFinish(){
        return getUploadState() != StatefulPhotoModel.STATE_UPLOADING && getUploadState() != StatefulPhotoModel.STATE_NORMAL;
    }

    /**
     * Checks only this object's own state and is true just for STATE_UPLOAD_SUCCESS; an error
     * state gives false even though isUploadFinish is true.
     */
    public boolean isAllUploaded(){
        return getUploadState() == StatefulPhotoModel.STATE_UPLOAD_SUCCESS;
    }

    public boolean isNeedWatermark() {
        return needWatermark;
    }

    public void setNeedWatermark(boolean needWatermark) {
        this.needWatermark = needWatermark;
    }
}
