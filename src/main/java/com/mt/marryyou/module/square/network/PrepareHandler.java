/*
 * Result handler for the prepare request: errors go to onFailure, and a body that parses as a
 * BaseResponse goes to onSuccess.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.common.api.TestApi;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.TextFileUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrepareHandler extends StringCallback {
    final SquareApi api;
    final SquareApi.PrepareCallback callback;

    PrepareHandler(SquareApi api, SquareApi.PrepareCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(String response) {
        try {
            BaseResponse baseResponse = JsonUtils.parseObject(response, BaseResponse.class);
            callback.onSuccess(baseResponse);
        } catch (Exception e) {
            // If parsing throws, the raw body is sent to TestApi and wrapped as errCode -1 with
            // the body as errMsg. That response is still delivered through onSuccess, and the body
            // is then written to the videoapi file under STORAGE_DIR, so callers can tell the case
            // apart only by that error code.
            e.printStackTrace();
            TestApi.getInstance().sendTestMessage("/user/user_prepare", response);


            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setErrCode(-1);
            baseResponse.setErrMsg(response);
            callback.onSuccess(baseResponse);

            TextFileUtils.writeStringToFile(response, Constants.STORAGE_DIR + "/" + "videoapi");
        }

    }
}
