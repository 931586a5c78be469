/*
 * A singleton that posts square-list requests, form-encoded, to the user_house_list path and
 * passes the outcome to a SquareListener through SquareCallback.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.main.response.SquareResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

public class SquareListApi extends AppConfig {

    private static final String TAG = "SquareApi";
    private static final String SQUARE_PATH = "/user/user_house_list";

    private SquareListApi() {
    }

    public static SquareListApi getInstance() {
        return SquareApiHolder.instance;
    }

    /**
     * Receives either the parsed SquareResponse or the failure.
     */
    public interface SquareListener {

        void onSquareLoaded(SquareResponse response);

        void onSquareFailed(Exception e);
    }

    /**
     * The holder class loads on the first getInstance call, so the JVM's class initialization
     * creates the single instance lazily and only once.
     */
    private static class SquareApiHolder {
        private static SquareListApi instance = new SquareListApi();
    }

    /**
     * Only the given map is sent, with no version parameter added. The cast throws
     * ClassCastException if a(url) returns another builder type.
     */
    public void fetchSquareList(Map<String, String> parmas, final SquareListener listener) {
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(buildApiUrl(SQUARE_PATH)))
                .params(parmas)
                .build()
                .execute(new SquareCallback(this, listener));
    }
}
