/*
 * Answer of /user/user_tags. "items" maps to a list of TagType groups, and the list is null when
 * the key is missing.
 */
package com.mt.marryyou.module.mine.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.mine.bean.TagType;

import java.util.List;

/**
 * Answer of /user/user_tags: the tag groups under "items".
 */
public class TagResponse extends BaseResponse {
    @JSONField(name = "items")
    private List<TagType> items;

    public List<TagType> getItems() {
        return items;
    }

    public void setItems(List<TagType> items) {
        this.items = items;
    }
}
