/*
 * Saves the user's wishes for a partner by turning a SpouseCriteria into form fields and POSTing
 * them with the session token and app version. The raw reply reaches the caller's MateAskCallback
 * through MateAskCallbackAdapter. Only filled-in criteria are sent, so the number of fields varies
 * with what the user entered.
 */
package com.mt.marryyou.module.mine.api;

import android.text.TextUtils;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MateAskApi extends AppConfig {
    public static final String mateAskPath = "/user/mate_ask";

    public interface MateAskCallback {
        void onSuccess(String data);

        void onFailure(Exception exception);
    }

    /**
     * spouseCriteria must not be null, since its first getter is called without a check. Each
     * criterion is a string, and in places the form key differs from the getter name, such as
     * getSayToU being sent as desc.
     */
    public void submitMateAsk(SpouseCriteria spouseCriteria, final MateAskCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("version", AppConfig.getVersion());
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());
        // TextUtils.isEmpty is true for null and for the empty string, so either one leaves the
        // key out of the request instead of sending a blank. A value of only spaces is not empty
        // and is sent. For example, criteria with only age set to 25-30 produce a form of version,
        // token and age.
        if (!TextUtils.isEmpty(spouseCriteria.getSayToU())) {
            map.put("desc", spouseCriteria.getSayToU());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getAge())) {
            map.put("age", spouseCriteria.getAge());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getHigh())) {
            map.put("high", spouseCriteria.getHigh());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getAbode())) {
            map.put("abode", spouseCriteria.getAbode());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getNativePlace())) {
            map.put("native_place", spouseCriteria.getNativePlace());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getAnnualIncome())) {
            map.put("annual_income", spouseCriteria.getAnnualIncome());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getMaritalStatus())) {
            map.put("marital_status", spouseCriteria.getMaritalStatus());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getPlanMarryTime())) {
            map.put("plan_marry_time", spouseCriteria.getPlanMarryTime());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getJob())) {
            map.put("job", spouseCriteria.getJob());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getBelief())) {
            map.put("belief", spouseCriteria.getBelief());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getDrink())) {
            map.put("drink", spouseCriteria.getDrink());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getSmoke())) {
            map.put("smoke", spouseCriteria.getSmoke());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getChildrenStatus())) {
            map.put("children_status", spouseCriteria.getChildrenStatus());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getWeight())) {
            map.put("weight", spouseCriteria.getWeight());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getConstellation())) {
            map.put("constellation", spouseCriteria.getConstellation());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getBust())) {
            map.put("bust", spouseCriteria.getBust());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getWaist())) {
            map.put("waist", spouseCriteria.getWaist());
        }
        if (!TextUtils.isEmpty(spouseCriteria.getHips())) {
            map.put("hips", spouseCriteria.getHips());
        }
        // Every key is distinct, so no put overwrites another, and HashMap ordering has no effect
        // on which fields are sent.
        OkHttpUtils.post()
                .url(buildApiUrl(mateAskPath))
                .params(map)
                .build()
                .execute(new MateAskCallbackAdapter(this, callback));
    }

    /**
     * The constructor is private so that the holder below creates the single instance, reached
     * through getInstance.
     */
    private MateAskApi() {
    }

    private static class SingletonHolder {
        private static MateAskApi INSTANCE = new MateAskApi();
    }

    public static MateAskApi getInstance() {
        return MateAskApi.SingletonHolder.INSTANCE;
    }
}
