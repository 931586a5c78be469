/*
 * Shows each smiley name of a page as its drawable in a grid cell. getView turns the item string
 * into a drawable id by name lookup in the app package, and reuses a recycled ImageView when it is
 * given one.
 */
package com.mt.marryyou.hx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * The cells of a smiley page: each item is a drawable name (ee_N, or delete_expression for the
 * delete key) shown as that image.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        // getIdentifier gives 0 when no drawable bears that name.
        imageView.setImageResource(getContext().getResources().getIdentifier(getItem(position), "drawable", getContext().getPackageName()));
        return imageView;
    }
}
