/*
 * Records the lower end of a range: tapping a row copies the matching startList entry into
 * fragment.startValue, and nothing else changes.
 */
package com.mt.marryyou.module.hunt.view;

class HighRangeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final com.mt.marryyou.module.hunt.view.HighRangeFragment fragment;

  HighRangeItemClickListener(com.mt.marryyou.module.hunt.view.HighRangeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id)
  {
    // position indexes startList directly, so that list must line up with the adapter's rows.
    fragment.startValue= fragment.startList.get(position);
  }
}
