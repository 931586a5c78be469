/*
 * Generic list adapter over one mutable list. getView takes a recycled row's holder from its tag,
 * or inflates a new row, then updates the holder's position and type and lets the subclass fill
 * the row in convert. Rows are reused, so convert must set every child it changes, or values from
 * an earlier item stay on screen. Every mutating method changes the list and then calls
 * notifyDataSetChanged; the alias methods only forward to these.
 */
package com.mt.marryyou.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: rows are inflated once and reused through their
 * ViewHolder, and subclasses fill a row in convert.
 */
public abstract class BaseAdapter2<T> extends BaseAdapter {
    protected Context context;
    /**
     * The three-argument constructor keeps the caller's list itself, and getItems returns it, so
     * changes made outside reach the adapter without a notify.
     */
    protected List<T> data;
    protected int layoutId;

    public BaseAdapter2(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    public BaseAdapter2(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list view attach the row itself while still
        // using parent's layout params.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        // Position and type are written on every bind, since a recycled holder still holds those
        // of the item it showed before.
        holder.position = position;
        holder.type = getItemViewType(position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    protected abstract void convert(ViewHolder holder, T item);

    public List<T> getItems() {
        return data;
    }

    public List<T> getData() {
        return getItems();
    }

    public boolean contains(T item) {
        return data.contains(item);
    }

    public boolean containsItem(T item) {
        return contains(item);
    }

    /**
     * Shows these items in place of the present ones.
     */
    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        add(item);
    }

    /**
     * position may equal getCount() to append; anything larger makes List.add throw
     * IndexOutOfBoundsException.
     */
    public void addItem(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        addItem(position, item);
    }

    /**
     * With T as Integer, an int argument picks this index overload, not removal by value.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first item that matches by equals, and notifies even when none matched.
     */
    public void removeItem(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        removeItem(position);
    }

    public void removeAt(int position) {
        removeItem(position);
    }

    public void remove(T item) {
        removeItem(item);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
