/*
 * Builds and sends user-list search requests to /user/user_list through one shared instance. A
 * HuntCriteria is flattened into a form-field map, and optional filter fields are added only when
 * they differ from 不限 or 0. fetchHuntUsers posts that map asynchronously, and results go through
 * HuntResponseCallback to HuntCallback. huntObservable instead wraps a blocking request in an Rx
 * Observable, using whatever map the caller passes.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.hunt.bean.Filter;
import com.mt.marryyou.module.main.form.HuntCriteria;
import com.mt.marryyou.module.main.response.HuntUserResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HuntApi extends AppConfig {

    private static final String TAG = "HuntApi";

    private static final String USER_LIST_PATH = "/user/user_list";


    private HuntApi() {
    }

    public static HuntApi getInstance() {
        return HuntApiHolder.INSTANCE;
    }

    /**
     * Receives the parsed user list, or the transport error, for fetchHuntUsers.
     */
    public interface HuntCallback {
        public void onHuntUsersLoaded(HuntUserResponse response);

        public void onHuntUsersError(Exception e);
    }


    /**
     * Each subscription performs its own blocking POST via HuntObservable. The params are sent as
     * given and do not pass through the builders below.
     */
    public Observable<BaseResponse> huntObservable(Map<String, String> params) {
        return Observable.create(new HuntObservable(this, params));
    }


    /**
     * Flattens criteria into form fields. The getters map as follows: getMinAge becomes "page",
     * getMaxAge becomes "count", getLocation becomes "max_time" and getProfession becomes
     * "order_rand", with the version inherited from AppConfig.
     */
    private Map<String, String> buildHuntParams(HuntCriteria criteria) {
        Map<String, String> params = new HashMap<>();
        params.put("token", criteria.getToken());
        params.put("page", String.valueOf(criteria.getMinAge()));
        params.put("count", String.valueOf(criteria.getMaxAge()));
        params.put("version", getVersion());
        params.put("max_time", criteria.getLocation());
        params.put("order_rand", criteria.getProfession());
        Filter filter = criteria.getFilter();
        // With no filter, only the six base fields are sent. Each text range is added only when it
        // is not the literal 不限: a high range of "不限" is left out, while any other value is sent
        // under "high".
        if (filter != null) {
            if (!"不限".equals(filter.getAgeRange())) {
                params.put("age", String.valueOf(filter.getAgeRange()));
            }

            if (!"不限".equals(filter.getHighRange())) {
                params.put("high", String.valueOf(filter.getHighRange()));
            }

            if (!"不限".equals(filter.getAbode())) {
                params.put("abode", String.valueOf(filter.getAbode()));
            }

            if (!"不限".equals(filter.getAnnualIncomeRange())) {
                params.put("annual_income", String.valueOf(filter.getAnnualIncomeRange()));
            }

            // Flags are sent as decimal text, so 1 becomes "1"; any nonzero value, negative
            // included, is sent.
            if (filter.getIsIdentity() != 0) {  // 0代表不筛选
                params.put("is_identity", "" + filter.getIsIdentity());
            }

            if (filter.getIsHouse() != 0) {     // 0代表不筛选
                params.put("is_house", "" + filter.getIsHouse());
            }

            if (filter.getIsEducation() != 0) { // 0代表不筛选
                params.put("is_education", "" + filter.getIsEducation());
            }

            if (filter.getIsAllCheck() != 0) {  // 0代表不筛选
                params.put("is_all", "" + filter.getIsAllCheck());
            }

            if (filter.getIsOnline() != 0) {    // 0代表不筛选
                params.put("is_online", "" + filter.getIsOnline());
            }
        }
        return params;
    }

    /**
     * Produces the same keys and values as buildHuntParams for the same criteria. This is the
     * builder that fetchHuntUsers calls.
     */
    private Map<String, String> buildHuntFilterParams(HuntCriteria criteria) {
        Map<String, String> params = new HashMap<>();

        params.put("token", criteria.getToken());
        params.put("page", String.valueOf(criteria.getMinAge()));
        params.put("count", String.valueOf(criteria.getMaxAge()));
        params.put("version", getVersion());
        params.put("max_time", criteria.getLocation());
        params.put("order_rand", criteria.getProfession());

        Filter filter = criteria.getFilter();
        // A null filter leaves the map with just token, page, count, version, max_time and
        // order_rand.
        if (filter != null) {
            if (!"不限".equals(filter.getAgeRange())) {
                params.put("age", String.valueOf(filter.getAgeRange()));
            }

            if (!"不限".equals(filter.getHighRange())) {
                params.put("high", String.valueOf(filter.getHighRange()));
            }

            if (!"不限".equals(filter.getAbode())) {
                params.put("abode", String.valueOf(filter.getAbode()));
            }

            if (!"不限".equals(filter.getAnnualIncomeRange())) {
                params.put("annual_income", String.valueOf(filter.getAnnualIncomeRange()));
            }

            if (filter.getIsIdentity() != 0) {  // 0代表不筛选
                params.put("is_identity", "" + filter.getIsIdentity());
            }

            if (filter.getIsHouse() != 0) {     // 0代表不筛选
                params.put("is_house", "" + filter.getIsHouse());
            }

            if (filter.getIsEducation() != 0) { // 0代表不筛选
                params.put("is_education", "" + filter.getIsEducation());
            }

            if (filter.getIsAllCheck() != 0) {  // 0代表不筛选
                params.put("is_all", "" + filter.getIsAllCheck());
            }

            if (filter.getIsOnline() != 0) { // 0代表不筛选
                params.put("is_online", "" + filter.getIsOnline());
            }
        }

        return params;
    }


    /**
     * Returns at once. The response is delivered later to callback through HuntResponseCallback,
     * which also handles bodies that carry no user list.
     */
    public void fetchHuntUsers(HuntCriteria criteria, final HuntCallback callback) {
        Map<String, String> params = buildHuntFilterParams(criteria);
        ((com.zhy.http.okhttp.builder.PostFormBuilder) OkHttpUtils.post()
                .url(buildApiUrl(USER_LIST_PATH)))
                .params(params)
                .build()
                .execute(new HuntResponseCallback(this, callback));
    }

    /**
     * The single instance is created when getInstance first loads this holder class.
     */
    private static class HuntApiHolder {
        private static HuntApi INSTANCE = new HuntApi();
    }
}
