/*
 * Fetches the private service packages using the login user's token and the app version.
 * PrivatePackageResponseCallback parses the reply into a VipServiceResponse, and the single
 * instance is created lazily by its holder class.
 */
package com.mt.marryyou.module.hunt.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.response.VipServiceResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class PrivatePackageApi extends AppConfig {

  public static final String PRIVATE_PACKAGE_PATH = "/user/private_package";

  private PrivatePackageApi() {
  }

  public static PrivatePackageApi getInstance() {
    return PrivatePackageApiHolder.INSTANCE;
  }

  public void fetchPrivatePackage(final PrivatePackageCallback callback) {
    // Requires a logged-in user, because the token is read from it with no visitor fallback.
    OkHttpUtils.post().url(buildApiUrl(PRIVATE_PACKAGE_PATH))
            .addParams("token", MYApplication.getInstance().getLoginUser().getToken())
            .addParams("version", getVersion())
            .build().execute(new PrivatePackageResponseCallback(this, callback));
  }

  public interface PrivatePackageCallback {
    void onSuccess(VipServiceResponse response);

    void onError(Exception e);
  }

  public static class PrivatePackageApiHolder {
    public static PrivatePackageApi INSTANCE = new PrivatePackageApi();
  }
}
