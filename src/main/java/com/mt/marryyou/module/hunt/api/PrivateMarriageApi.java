/*
 * Reads and updates the user's private-marriage settings through two form posts, each answered by
 * its own StringCallback subclass. Fetch takes its token from the login user and gets a parsed
 * PrvateSericeInfoResponse. Update takes every field, token and version included, from a
 * HuntFilter and gets the raw body back. The single instance is created lazily by the holder
 * class.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.hunt.filter.HuntFilter;
import com.mt.marryyou.module.hunt.response.PrvateSericeInfoResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class PrivateMarriageApi extends AppConfig {

  public static final String PRIVATE_MARRIAGE_PATH = "/user/get_private_marriage";

  public static final String UPDATE_PRIVATE_MARRIAGE_PATH = "/user/update_private_marriage";

  private PrivateMarriageApi() {
  }

  public static PrivateMarriageApi getInstance() {
    return PrivateMarriageApiHolder.INSTANCE;
  }

  public  void fetchPrivateMarriage(final PrivateMarriageGetCallback callback) {
    // Needs a logged-in user, since the token is read from it directly.
    OkHttpUtils.post().url(buildApiUrl(PRIVATE_MARRIAGE_PATH))
            .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
            .addParams("version", getVersion())
            .build().execute(new PrivateMarriageGetResponseCallback(this, callback));
  }

  public void updatePrivateMarriage(HuntFilter filter, final PrivateMarriageUpdateCallback callback) {
    // Form fields are filled from the filter's getters as written. to_uid comes from getAgeRange,
    // phone from getHeightRange, weixin from getIncomeRange, scene from getEducation, rate from
    // getMarriageStatus and dating_time from getLocation, so callers must fill the filter in that
    // layout.
    OkHttpUtils.post().url(buildApiUrl(UPDATE_PRIVATE_MARRIAGE_PATH))
            .addParams("token", filter.getToken())
            .addParams("version", filter.getVersion())
            .addParams("to_uid", filter.getAgeRange())
            .addParams("phone", filter.getHeightRange())
            .addParams("weixin", filter.getIncomeRange())
            .addParams("scene", filter.getEducation())
            .addParams("rate", filter.getMarriageStatus())
            .addParams("dating_time", filter.getLocation())
            .build().execute(new PrivateMarriageUpdateResponseCallback(this, callback));
  }

  public interface PrivateMarriageUpdateCallback {
    void onSuccess(String response);
    void onError(Exception e);
  }

  public interface PrivateMarriageGetCallback {
    void onSuccess(PrvateSericeInfoResponse response);
    void onError(Exception e);
  }

  public static class PrivateMarriageApiHolder {
    public static PrivateMarriageApi INSTANCE = new PrivateMarriageApi();
  }
}
