/*
 * Submits a report against another user as a form post whose fields all come from a
 * HuntFilterLite. UserInformResponseCallback parses the reply into a BaseResponse, and the single
 * instance comes from a lazy holder class.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.filter.HuntFilterLite;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInformApi extends AppConfig {

  private static final String USER_INFORM_PATH = "/user/user_inform";

  private UserInformApi() {
  }

  public static UserInformApi getInstance() {
    return UserInformApiHolder.INSTANCE;
  }


  public void informUser(HuntFilterLite filterLite, final UserInformCallback callback) {
    ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post().url(buildApiUrl(USER_INFORM_PATH)))
            .params(buildInformParams(filterLite)).build().execute(new UserInformResponseCallback(this, callback));
  }

  /**
   * Fields are filled from the filter's getters as written. to_uid comes from getAgeRange,
   * inform_type from getHeightRange, remark from getIncomeRange and pic from getEducation, so
   * callers must load the filter in that layout.
   */
  private Map<String, String> buildInformParams(HuntFilterLite filterLite) {
    Map<String, String> params = new HashMap<>();
    params.put("token", filterLite.getToken());
    params.put("to_uid", filterLite.getAgeRange());
    params.put("inform_type", filterLite.getHeightRange());
    params.put("remark", filterLite.getIncomeRange());
    params.put("version", filterLite.getVersion());
    params.put("pic", filterLite.getEducation());
    params.put("configure", filterLite.getConfigure());
    return params;
  }

  public interface UserInformCallback {
    void onSuccess(BaseResponse response);

    /**
     * Takes no arguments, so the cause of a failure never reaches callers.
     */
    void onError();
  }

  private static class UserInformApiHolder {
    private static UserInformApi INSTANCE = new UserInformApi();
  }

}
