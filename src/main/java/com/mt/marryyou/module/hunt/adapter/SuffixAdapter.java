/*
 * Shows strings, provinces or cities in one text view, each followed by an optional suffix.
 */
package com.mt.marryyou.module.hunt.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.hunt.bean.City;
import com.mt.marryyou.module.hunt.bean.Province;

import java.util.List;

public class SuffixAdapter<T> extends BaseAdapter2<T> {

    private String suffix;

    public SuffixAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    protected void convert(ViewHolder viewHolder, T t) {
        // Stays empty for any other element type, so such rows show only the suffix when one is
        // set.
        String content = "";
        if (t instanceof String) {
            content = (String) t;
        } else if (t instanceof Province) {
            content = ((Province) t).getName();
        } else if(t instanceof City){
            content = ((City) t).getName();
        }
        // A null or empty suffix leaves the content unchanged. setSuffix does not notify the
        // adapter, so visible rows only change the next time they are bound.
        viewHolder.setText(R.id.tv_annual_income, TextUtils.isEmpty(suffix) ? content : content + suffix);
    }
}
