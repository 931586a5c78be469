/*
 * Response of the explore request. fastjson reads items into the nested Prefecture, whose
 * prefecture array becomes the list of ExplorePrefecture entries, so callers go through
 * getPrefecture().getExplorePrefectureList().
 */
package com.mt.marryyou.module.main.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.ExplorePrefecture;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of /user/prefecture_list: the prefectures shown on the explore tab.
 */
public class ExploreResponse extends BaseResponse {
    @JSONField(name = "items")
    private Prefecture prefecture;

    public Prefecture getPrefecture() {
        return prefecture;
    }

    public void setPrefecture(Prefecture prefecture) {
        this.prefecture = prefecture;
    }

    /**
     * Static, so it can be built without an enclosing ExploreResponse; either level can be null
     * when the server omits it.
     */
    public static class Prefecture implements Serializable {
        @JSONField(name = "prefecture")
        private List<ExplorePrefecture> explorePrefectureList;

        public List<ExplorePrefecture> getExplorePrefectureList() {
            return explorePrefectureList;
        }

        public void setExplorePrefectureList(List<ExplorePrefecture> explorePrefectureList) {
            this.explorePrefectureList = explorePrefectureList;
        }
    }
}
