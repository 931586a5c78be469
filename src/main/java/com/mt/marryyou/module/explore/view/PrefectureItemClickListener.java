package com.mt.marryyou.module.explore.view;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.ActivityLauncher;

class PrefectureItemClickListener implements AdapterView.OnItemClickListener{

    final PrefectureFragment2 fragment;

    PrefectureItemClickListener(final PrefectureFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before launching the profile so onTouchUp() leaves the panel visible and posts no
        // infoUpdater; onTouchDown() clears it.
        fragment.pendingLoad = true;
        ActivityLauncher.startTaProfile(fragment.getActivity(), (UserInfo) fragment.coverFlowAdapter.getItem(position));
    }
}
