/*
 * Records the selected position in currentIndex and asks the fragment for the next page once the
 * selection reaches the adapter's last user.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.utils.LogUtils;

class PrefectureSpinnerListener implements AdapterView.OnItemSelectedListener{

    final PrefectureFragment2 fragment;

    PrefectureSpinnerListener(final PrefectureFragment2 fragment){
        this.fragment = fragment;
    }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    LogUtils.error("PrefectureActivity", "onItemSelected");
    // With 10 users, selecting index 9 loads the next page. With 0 users the target is -1, so no
    // load happens.
    fragment.currentIndex = position;

    // 选中最后一项时加载下一页
    if (fragment.currentIndex == fragment.coverFlowAdapter.getUserCount() - 1) {
      fragment.loadNextPage();
    }
  }

  /**
   * Nothing selected leaves currentIndex as it was.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
