/*
 * Records the upper end of a range: tapping a row copies the matching endList entry into
 * fragment.endValue, and nothing else changes.
 */
package com.mt.marryyou.module.hunt.view;

class HighRangeSubItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final com.mt.marryyou.module.hunt.view.HighRangeFragment fragment;

  HighRangeSubItemClickListener(com.mt.marryyou.module.hunt.view.HighRangeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id)
  {
      // position indexes endList directly, so that list must line up with the adapter's rows.
      fragment.endValue= fragment.endList.get(position);
  }
}
