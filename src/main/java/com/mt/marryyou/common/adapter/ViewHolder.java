/*
 * Wraps one inflated row and memoizes findViewById results in a SparseArray keyed by id, so each
 * child is searched once per row however often the row is rebound. The constructor stores the
 * holder as the row's tag, which is how BaseAdapter2 recovers it from a recycled row. The adapter
 * writes position and type on each bind.
 */
package com.mt.marryyou.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds one row view of a BaseAdapter2 and caches its child views by id. The row view keeps its
 * holder as tag; position and type are those of the item it shows now.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    int position;
    int type;

    ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * The child with this id, or null when the row layout has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id stores null, which get cannot tell apart from an absent entry, so that
            // lookup repeats on every call.
            views.put(viewId, view);
        }
        // The cast is unchecked: a wrong V fails with ClassCastException only where the caller
        // assigns the result.
        return (V) view;
    }

    public <V extends View> V findView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    /**
     * The setters cast the child to the widget type they need and return this for chaining; an id
     * of another widget type throws ClassCastException, and a missing id throws
     * NullPointerException.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ((ProgressBar) getView(viewId)).setProgress(progress);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
