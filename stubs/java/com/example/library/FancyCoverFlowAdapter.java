// Stand-in for FancyCoverFlow's FancyCoverFlowAdapter (com.example.library, not served): the
// adapter's views are the cover flow items it builds.
package com.example.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int position, View reusableView, ViewGroup parent) {
        // The item is returned as built here, whereas the library wraps it in a
        // FancyCoverFlowItemWrapper and hands the wrapper's child back as the reusable view.
        return getCoverFlowItem(position, reusableView, parent);
    }

    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
