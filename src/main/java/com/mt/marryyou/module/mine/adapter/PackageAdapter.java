/*
 * Binds each Package to a list row: title, price without its decimal part, description, an
 * optional crossed market price and a default-price marker. The market block shows only when the
 * market price is non-empty and differs from the price, and its line is sized to the market text
 * after layout.
 */
package com.mt.marryyou.module.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.module.mine.bean.Package;

/**
 * 套餐适配器
 */
public class PackageAdapter extends BaseAdapter2<Package> {
    public PackageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, Package item) {
        holder.setText(R.id.tv_month, item.getTitle());
        final String price = item.getPrice();
        // Cuts at the first dot, so "199.00" shows as "199"; a price without a dot is shown
        // unchanged.
        int priceDot = price.indexOf(".");
        holder.setText(R.id.tv_price, priceDot >= 0 ? price.substring(0, priceDot) : price);
        holder.setText(R.id.tv_desc, item.getDesc());
        final String marketPrice = item.getMarketprice();
        // Compares whole strings, so "199" and "199.00" count as different and the market block
        // still shows.
        if (!price.equals(marketPrice) && !TextUtils.isEmpty(marketPrice)) {
            holder.getView(R.id.fl_market).setVisibility(View.VISIBLE);
            int marketDot = marketPrice.indexOf(".");
            holder.setText(R.id.tv_market_price, marketDot >= 0 ? marketPrice.substring(0, marketDot) : marketPrice);
            //初始化横线长度
            final View marketView = holder.getView(R.id.ll_market);
            final View lineView = holder.getView(R.id.line);
            // Posted so the width is read after the row has been laid out; read at once, getWidth
            // can still return 0 on the first bind.
            marketView.post(new Runnable() {
                @Override
                public void run() {
                    int width = marketView.getWidth();
                    lineView.getLayoutParams().width = width;
                    lineView.requestLayout();
                }
            });
        } else {
            // INVISIBLE keeps the block's space in the layout, unlike GONE used for the marker
            // below.
            holder.getView(R.id.fl_market).setVisibility(View.INVISIBLE);
        }
        ImageView ivDefaultPrice = (ImageView) holder.getView(R.id.iv_default_price);
        // Only a value of exactly 1 shows the marker; every other value hides it, which also
        // resets reused rows.
        if (item.getDefaultPrice() == 1) {
            ivDefaultPrice.setVisibility(View.VISIBLE);
        }else{
            ivDefaultPrice.setVisibility(View.GONE);
        }
    }
}
