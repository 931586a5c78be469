/*
 * Handles the server's reply after one profile field is saved, then updates both the in-memory
 * user info and the matching row on screen. The constructor captures the R.id of the edited row,
 * the new value as text, and the picker event that holds province and city. On success, the switch
 * on that id decides which BaseUserInfo setter and which TextView receive the value. A non-zero
 * err shows the server's message instead, and onError picks a message from network state.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.api.ProfileApi;
import com.mt.marryyou.common.event.PickerResultEvent;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;

import org.json.JSONObject;

class EditOrLookProfileResultCallback implements ProfileApi.ProfileCallback {
    /**
     * Holds the picked province and city. It is read only for the abode and native-place rows, so
     * it must be non-null when the callback is built for either of them.
     */
    final PickerResultEvent area;
    final EditOrLookProfileActivity activity;
    /**
     * R.id of the profile row that started the save. It chooses the branch in onResponse.
     */
    final int viewId;
    /**
     * New value as the user chose it, for example "170" or "1990-05-21", before any unit is added
     * for display.
     */
    final String word;

    EditOrLookProfileResultCallback(EditOrLookProfileActivity activity, int i, String str, PickerResultEvent pickerResultEvent) {
        this.activity = activity;
        this.viewId = i;
        this.word = str;
        this.area = pickerResultEvent;
    }

    @Override
    public void onResponse(String response) {
        // Hides the loading indicator before parsing, so it is cleared even when the body is
        // malformed and the catch below runs.
        this.activity.hideLoading4();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws if "err" is missing or not a number. The catch then swallows it and
            // nothing on screen changes.
            if (jsonObject.getInt("err") == 0) {
                String constellation;
                switch (this.viewId) {
                    case R.id.rl_annual_income:
                        this.activity.userInfo.getBaseUserInfo().setAnnualIncome(this.word);
                        this.activity.tv_annual_income_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_annual_income_content);
                        break;
                    case R.id.rl_abode:
                        // When province and city are the same, word is used as it is. Otherwise
                        // the text becomes "Province-City", for example province A with city B
                        // gives "A-B", and word is ignored.
                        if (this.area.getProvince().equals(this.area.getCity())) {
                            this.activity.tv_workplace_conent.setText(this.word);
                            this.activity.userInfo.getBaseUserInfo().setAbode(this.word);
                        } else {
                            this.activity.tv_workplace_conent.setText(this.area.getProvince() + "-" + this.area.getCity());
                            this.activity.userInfo.getBaseUserInfo().setAbode(this.area.getProvince() + "-" + this.area.getCity());
                        }
                        this.activity.updateTextColor(this.activity.tv_workplace_conent);
                        break;
                    case R.id.rl_nativ_place:
                        // Same rule as the abode row: identical province and city use word, and
                        // different ones are joined with a hyphen for both the label and the
                        // model.
                        if (this.area.getProvince().equals(this.area.getCity())) {
                            this.activity.tv_native_place_content.setText(this.word);
                            this.activity.userInfo.getBaseUserInfo().setNative_place(this.word);
                        } else {
                            this.activity.tv_native_place_content.setText(this.area.getProvince() + "-" + this.area.getCity());
                            this.activity.userInfo.getBaseUserInfo().setNative_place(this.area.getProvince() + "-" + this.area.getCity());
                        }
                        this.activity.updateTextColor(this.activity.tv_native_place_content);
                        break;
                    case R.id.rl_marry_status:
                        this.activity.userInfo.getBaseUserInfo().setMaritalStatus(this.word);
                        this.activity.tv_marital_status_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_marital_status_content);
                        break;
                    case R.id.rl_belief:
                        this.activity.userInfo.getBaseUserInfo().setBelief(this.word);
                        this.activity.tv_belief_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_belief_content);
                        break;
                    case R.id.rl_drink:
                        this.activity.userInfo.getBaseUserInfo().setDrink(this.word);
                        this.activity.tv_drink_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_drink_content);
                        break;
                    case R.id.rl_smoke:
                        this.activity.userInfo.getBaseUserInfo().setSmoke(this.word);
                        this.activity.tv_smoke_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_smoke_content);
                        break;
                    case R.id.rl_chidren_status:
                        this.activity.userInfo.getBaseUserInfo().setChildrenStatus(this.word);
                        this.activity.tv_children_status_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_children_status_content);
                        break;
                    case R.id.rl_weight:
                        this.activity.userInfo.getBaseUserInfo().setWeight(this.word);
                        // The model keeps the bare number while the label adds the unit, so "60"
                        // is stored and "60kg" is shown.
                        this.activity.tv_weight_content.setText(this.word + "kg");
                        this.activity.updateTextColor(this.activity.tv_weight_content);
                        break;
                    case R.id.rl_birthday:
                        // The model and the age label are set before parsing, so a malformed date
                        // still updates them even though the constellation then stays unchanged.
                        this.activity.userInfo.getBaseUserInfo().setBirthday(this.word);
                        this.activity.tv_age_content.setText(this.word);
                        // Expects year-month-day with hyphens. "1990-05-21" splits into three
                        // parts, and month 5 and day 21 go to getZodiacSign. Fewer parts or
                        // non-digits throw, and the outer catch handles it.
                        String[] date_tmp = this.word.split("-");
                        constellation = AppUtils.getZodiacSign(Integer.parseInt(date_tmp[1]), Integer.parseInt(date_tmp[2]));
                        this.activity.tv_constellation_content.setText(constellation);
                        this.activity.tv_constellation_content.setText(constellation);
                        break;
                    case R.id.rl_height:
                        // Accepts a value with or without the unit. "170cm" is shown as it is and
                        // stored as "170", while "170" is stored as it is and shown as "170cm".
                        if (this.word.contains("cm")) {
                            this.activity.tv_height_content.setText(this.word);
                            this.activity.userInfo.getBaseUserInfo().setHigh(this.word.replace("cm", ""));
                        } else {
                            this.activity.userInfo.getBaseUserInfo().setHigh(this.word);
                            this.activity.tv_height_content.setText(this.word + "cm");
                        }
                        this.activity.updateTextColor(this.activity.tv_height_content);
                        break;
                    case R.id.rl_plan_marry_time:
                        this.activity.userInfo.getBaseUserInfo().setPlanMarryTime(this.word);
                        this.activity.tv_expect_wedding_time_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_expect_wedding_time_content);
                        break;
                    case R.id.rl_nationality:
                        this.activity.userInfo.getBaseUserInfo().setNation(this.word);
                        this.activity.tv_nationality_content.setText(this.word);
                        this.activity.updateTextColor(this.activity.tv_nationality_content);
                        break;
                    // Row ids not listed here get no update, even after a successful save.
                    default:
                        break;
                }
            } else {
                // Server-side failure: shows the message text the server sent. If "msg" is
                // missing, getString throws and the catch suppresses the toast.
                String msg = jsonObject.getString("msg");
                ToastUtils.showToast(this.activity, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        this.activity.hideLoading4();
        // Checks connectivity to choose between a server-error message and a no-network message.
        // The return keeps the toast to one.
        if (NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            ToastUtils.showToast(this.activity, MYApplication.getInstance().getString(R.string.server_error));
            return;
        }
        ToastUtils.showToast(this.activity, MYApplication.getInstance().getString(R.string.no_net_connect));
    }
}
