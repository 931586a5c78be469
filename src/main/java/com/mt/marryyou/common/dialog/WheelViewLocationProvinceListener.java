/*
 * Handles province picks on the location dialog's first wheel. It looks up the province id through
 * provinceDao and loads that province's city names through cityDao. It then rebuilds the city
 * wheel, adding a "全省" entry first when cityNeedUnlimit is 1. Its scroll state sets or clears the
 * confirmed flag shared with the city listener.
 */
package com.mt.marryyou.common.dialog;

import com.aigestudio.wheelpicker.core.AbstractWheelPicker;
import com.marryyou.R;

import java.util.ArrayList;

class WheelViewLocationProvinceListener extends AbstractWheelPicker.SimpleWheelChangeListener {
    final WheelViewLocationDialog dialog;

    WheelViewLocationProvinceListener(WheelViewLocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        switch (state) {
            case 0:
                dialog.confirmed = false;
                break;
            default:
                dialog.confirmed = true;
                break;
        }
    }

    @Override
    public void onWheelSelected(int index, String value) {
        // Selections reported while a wheel is scrolling are ignored, so the city list is rebuilt
        // only once a wheel has stopped.
        if (dialog.confirmed) {
            return;
        }
        if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) {
            return;
        }
        dialog.selectedProvince = value;
        ArrayList<String> names;
        // The criteria_unlimit entry and "海外" have no city lookup, so the city wheel is left empty
        // for them.
        if (!dialog.getString(R.string.criteria_unlimit).equals(dialog.selectedProvince) && !"海外".equals(dialog.selectedProvince)) {
            int provinceId = dialog.provinceDao.getProvinceId(dialog.selectedProvince);
            names = dialog.cityDao.getCityNamesByProvince(provinceId);
            if (1 == dialog.cityNeedUnlimit) {
                // "全省" is added only when a province has more than one city, e.g. three cities
                // become four entries and a single city stays one; the list from cityDao must
                // allow add.
                if (names.size() > 1) {
                    names.add(0, "全省");
                }
            }
        } else {
            names = new ArrayList<String>();
        }
        // The province wheel's index is passed along when rebuilding the city wheel.
        dialog.setupWheel(dialog.wheelView2, names, index);
    }
}
