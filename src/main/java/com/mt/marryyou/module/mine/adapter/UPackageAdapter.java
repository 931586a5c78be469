/*
 * Binds each UPackage to a row: the getuCount value with a "U币" suffix and the price after "￥ ",
 * so a count of 60 and price 6 show "60U币" and "￥ 6".
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.mine.bean.UPackage;

/**
 * u币套餐
 */
public class UPackageAdapter extends BaseAdapter2<UPackage> {
    public UPackageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, UPackage up) {
        holder.setText(R.id.tv_u_count, up.getuCount() + "U币");
        holder.setText(R.id.tv_money, "￥" + " " + up.getPrice());
    }
}
