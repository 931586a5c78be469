/*
 * fastjson maps the "items" object to Items, whose "list" and "max_time" keys fill the event list
 * and the paging time.
 */
package com.mt.marryyou.module.hunt.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.bean.HuoDong;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer of /user/event_list and /user/event_banner: the events and the paging time (sent back
 * as max_time).
 */
public class HuoDongResponse extends BaseResponse {
    private Items items;

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /**
     * Static so that fastjson can create it without an outer instance, and Serializable so that a
     * page can be passed along with its events.
     */
    public static class Items implements Serializable {
        @JSONField(name = "list")
        private ArrayList<HuoDong> huoDongList;
        @JSONField(name = "max_time")
        private String maxTime;

        public ArrayList<HuoDong> getHuoDongList() {
            return huoDongList;
        }

        public void setHuoDongList(ArrayList<HuoDong> huoDongList) {
            this.huoDongList = huoDongList;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }
    }
}
