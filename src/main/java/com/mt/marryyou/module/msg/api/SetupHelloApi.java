/*
 * A singleton client for greeting settings: fetchGreetings reads the user's custom greetings and
 * editGreetings submits one change. Each posts a form request and hands the reply to its own
 * callback class, which parses it and calls the matching listener interface declared here.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.msg.query.CallsPageQuery;
import com.mt.marryyou.module.msg.response.SetupHelloResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class SetupHelloApi extends AppConfig {

    private static final String customGreetingsPath = "user/custom_greetings";
    private static final String editGreetingsPath = "user/edit_greetings";


    public interface SetupHelloListener {
        public void onSuccess(SetupHelloResponse response);

        public void onError(Exception e);
    }

    public interface GreetingEditListener {
        public void onSuccess(BaseResponse response);

        public void onError(Exception e);
    }

    private SetupHelloApi() {
    }

    public static SetupHelloApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static SetupHelloApi instance = new SetupHelloApi();
    }


    public void fetchGreetings(SetupHelloListener listener) {
        String url = buildApiUrl(customGreetingsPath);
        // The token comes from the logged-in user, so this call needs a login session.
        OkHttpUtils.post().url(url)
                .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
                .addParams("version", getVersion())
                .build()
                .execute(new SetupHelloCallback(this, listener));
    }

    public void editGreetings(CallsPageQuery callsPageQuery, GreetingEditListener listener) {
        String url = buildApiUrl(editGreetingsPath);
        // CallsPageQuery is reused as a carrier. page is sent as the greeting id, pageSize as the
        // switch value and keyword as the content, with token and version taken from the query
        // instead of the app.
        OkHttpUtils.post().url(url)
                .addParams("token", callsPageQuery.getToken())
                .addParams("version", callsPageQuery.getVersion())
                .addParams("id", callsPageQuery.getPage() + "")
                .addParams("switch", callsPageQuery.getPageSize() + "")
                .addParams("content", callsPageQuery.getKeyword())
                .build()
                .execute(new GreetingEditCallback(this, listener));
    }
}
