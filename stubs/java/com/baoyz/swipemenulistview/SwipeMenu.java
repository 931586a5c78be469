// Stand-in for SwipeMenuListView's SwipeMenu (com.baoyz.swipemenulistview, not served): the items of
// one row's swipe menu, in order; an item's index is its place here.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
