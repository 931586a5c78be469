/*
 * Closes the fill-info dialog and opens asset authentication for the section picked by the view id
 * given at construction: family, job or emotion. Each case passes its own type string and an empty
 * final argument. Any other id only closes the dialog.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import com.marryyou.R;

class TaProfileLookTypeClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;
    final int lookType;

    TaProfileLookTypeClickListener(TaProfileFragment target, int source) {
        fragment = target;
        lookType = source;
    }

    @Override
    public void onClick(View view) {
        fragment.fillInfoDialog.dismiss();
        // lookType holds a view id, so R.id.tv_family_look maps to "type_family", tv_job_look to
        // "type_job" and tv_emotion_look to "type_emotion".
        switch (lookType){
            case R.id.tv_family_look:
                com.mt.marryyou.utils.ActivityLauncher.startAssetAuth(
                        fragment.getActivity(), "type_family", "");
                break;
            case R.id.tv_job_look:
                fragment.fillInfoDialog.dismiss();
                com.mt.marryyou.utils.ActivityLauncher.startAssetAuth(
                        fragment.getActivity(), "type_job", "");
                break;
            case R.id.tv_emotion_look:
                com.mt.marryyou.utils.ActivityLauncher.startAssetAuth(
                        fragment.getActivity(), "type_emotion", "");
                break;
            default:
                break;
        }
    }
}
