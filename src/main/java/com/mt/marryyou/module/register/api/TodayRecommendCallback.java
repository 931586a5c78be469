/*
 * Parses the recommended-list reply for TodayRecommendApi.RecommendListener. The body is logged,
 * and then its numeric "err" field picks the path. Zero parses the whole body as a
 * TodayRecommendResponse. Any other value copies only the error code and message from a
 * BaseResponse into an empty response. Exceptions while reading or parsing are reported through
 * onRecommendFailed, the same as transport errors.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.bean.TodayRecommendResponse;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.LogUtils;

import org.json.JSONObject;

class TodayRecommendCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final TodayRecommendApi api;
    final TodayRecommendApi.RecommendListener listener;


    TodayRecommendCallback(TodayRecommendApi api, TodayRecommendApi.RecommendListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        listener.onRecommendFailed(e);
    }

    @Override
    public void onResponse(String s) {
        try {
            LogUtils.error("TodayRecommendApi", s);
            TodayRecommendResponse response = null;
            JSONObject jsonObject = new JSONObject(s);
            // getInt throws when "err" is missing or not numeric. The catch then prints the
            // trace and reports the failure to the listener.
            int errCode = jsonObject.getInt("err");
            // For example, err 0 gives a fully parsed list, while err 1 gives a bare response
            // carrying only the copied code and message.
            if (errCode == 0) {
                response = JsonUtils.parseObject(s, TodayRecommendResponse.class);
            } else {
                //错误时
                BaseResponse baseResponse = JsonUtils.parseObject(s, BaseResponse.class);
                response = new TodayRecommendResponse();
                response.setErrCode(baseResponse.getErrCode());
                response.setErrMsg(baseResponse.getErrMsg());
            }
            // A nonzero err still arrives here, not in onRecommendFailed. If this listener call
            // throws, the catch below also calls onRecommendFailed after it.
            listener.onRecommendLoaded(response);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onRecommendFailed(e);
        }
    }
}
