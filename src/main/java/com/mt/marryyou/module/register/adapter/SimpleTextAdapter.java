/*
 * ArrayAdapter that shows each string in the tv_name TextView of the given row layout. It inflates
 * a new row on every getView call instead of reusing convertView.
 */
package com.mt.marryyou.module.register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.marryyou.R;

import java.util.List;

public class SimpleTextAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private  int layoutId;

    public SimpleTextAdapter(Context context, int textViewResourceId,
                              List<String> objects) {
        super(context, textViewResourceId, objects);
        // Kept because the row layout is inflated directly in getView, not through ArrayAdapter's
        // own view creation.
        layoutId = textViewResourceId;
        inflater = LayoutInflater.from(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        String name = getItem(position);
        // The row layout must contain a TextView with id tv_name, or setText fails on null.
        View view = inflater.inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        return view;
    }

  final public class NameHolder {
        public TextView nameView = null;
    }

}
