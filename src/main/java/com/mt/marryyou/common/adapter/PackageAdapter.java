/*
 * Binds Package items to rows that show a title, a price and a market price, and highlights one
 * row as selected. For each row, a posted MatchWidthRunnable later sizes the line view to the
 * market price text. selectedPosition is the only state the adapter keeps. It starts at the first
 * row and changes through setSelectedPosition, which redraws every row.
 */
package com.mt.marryyou.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.module.mine.bean.Package;

import java.text.DecimalFormat;
import java.util.List;

public class PackageAdapter extends BaseAdapter2<Package> {

    /**
     * Index of the highlighted row. A value outside the list's range highlights no row.
     */
    private int selectedPosition = 0;

    public PackageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public PackageAdapter(Context context, int layoutId, List<Package> packages) {
        super(context, layoutId, packages);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Package aPackage) {
        TextView duringTime = (TextView) viewHolder.getView(R.id.tv_during);
        TextView price = (TextView) viewHolder.getView(R.id.tv_price);
        View line = viewHolder.getView(R.id.line);
        TextView marketPriceView = (TextView) viewHolder.getView(R.id.tv_market_price);
        duringTime.setText(aPackage.getTitle());
        // Pads the integer part to at least four digits and drops the fraction. For example,
        // "299.5" parses to 299.5 and formats as "0300" under HALF_EVEN rounding, then "元" is
        // appended. A non-numeric price makes parseFloat throw NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("0000");
        price.setText(decimalFormat.format(Float.parseFloat(aPackage.getPrice())) + "元");

        marketPriceView.setText(decimalFormat.format(Float.parseFloat(aPackage.getMarketprice())) + "元");//原价
        // Posted rather than run now, because the text's width is only measured in the layout pass
        // after setText.
        marketPriceView.post(new MatchWidthRunnable(this, marketPriceView, line));

        ImageView iv = (ImageView) viewHolder.getView(R.id.iv);
        // Both branches set the activated flag, so the icon's state never depends on what the view
        // held before.
        if (viewHolder.getPosition() == selectedPosition) {
            iv.setActivated(true);
        } else {
            iv.setActivated(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds the rows so the old selection loses its activated look and the new one gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
