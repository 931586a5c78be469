/*
 * Parses the response of a delete-prepare request into a BaseResponse for
 * SquareApi.DeletePrepareCallback. If parsing or the success callback throws, the exception is
 * swallowed and the raw body is reported instead. In that case the callback receives neither
 * onSuccess nor onFailure.
 */
package com.mt.marryyou.module.square.network;

import com.mt.marryyou.common.api.TestApi;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.JsonUtils;
import com.mt.marryyou.utils.TextFileUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

class DeleteAppointmentCallback extends StringCallback {

    final SquareApi service;
    final SquareApi.DeletePrepareCallback callback;

    DeleteAppointmentCallback(SquareApi service, SquareApi.DeletePrepareCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Call call, Exception e) {
        if (callback!=null){
            callback.onFailure(e);
        }
    }
    @Override
    public void onResponse(String response) {
        // onSuccess sits inside the try, so an exception thrown by the callback, or a null
        // callback, also ends up in the catch.
        try {
            BaseResponse baseResponse = JsonUtils.parseObject(response,BaseResponse.class);
            callback.onSuccess(baseResponse);
        }catch (Exception e){
            e.printStackTrace();
            // The raw body is sent through TestApi, tagged with the request path, and is also
            // written to a file under Constants.STORAGE_DIR.
            TestApi.getInstance().sendTestMessage("/user/del_prepare",response);
            TextFileUtils.writeStringToFile(response, Constants.STORAGE_DIR + "/videoapi_deleteAppointmentUser");
        }
    }
}
