/*
 * Handles a tap on a country row by returning a label to the caller and closing the picker. The
 * label is the Chinese name followed by the dialing code: code 86 gives "name(+86)". It is stored
 * under EXTRA_COUNTRY_CODE with RESULT_OK.
 */
package com.mt.marryyou.module.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.module.register.adapter.CountryAdapter;
import com.mt.marryyou.module.register.bean.Country;

class CountryPickListener implements AdapterView.OnItemClickListener {
    final CountryCodesActivity activity;
    final CountryAdapter adapter;
    CountryPickListener(CountryCodesActivity activity, CountryAdapter adapter) {
        this.activity=activity;
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent();
        Country country=adapter.getCountry(position);
        intent.putExtra(CountryCodesActivity.EXTRA_COUNTRY_CODE,
                country.getCountryNameCN() + "(+" + country.getDialingCode() + ")");
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
