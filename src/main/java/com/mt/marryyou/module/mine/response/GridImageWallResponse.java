/*
 * Answer of /user/photo_list. Each element of "items" becomes one ImageWall. The list is null when
 * "items" is absent, and one reply holds only one page of the wall.
 */
package com.mt.marryyou.module.mine.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.ImageWall;

import java.util.List;

/**
 * Answer of /user/photo_list: one page of the photo wall under "items".
 */
public class GridImageWallResponse extends BaseResponse {
    @JSONField(name = "items")
    private List<ImageWall> imageWallList;

    public List<ImageWall> getImageWallList() {
        return imageWallList;
    }

    public void setImageWallList(List<ImageWall> imageWallList) {
        this.imageWallList = imageWallList;
    }
}
