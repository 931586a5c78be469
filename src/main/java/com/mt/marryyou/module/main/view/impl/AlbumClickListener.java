/*
 * Holds its MainMineFragment and reads the fragment's package-visible popupWindow and
 * REQUEST_CODE_PICK_GALLERY, so this class must stay in the same package.
 */
package com.mt.marryyou.module.main.view.impl;

import android.content.Intent;
import android.view.View;

/**
 * The album row of the avatar popup: closes the popup and lets the user pick an image, which comes
 * back to the fragment under REQUEST_CODE_PICK_GALLERY and goes on to the crop.
 */
class AlbumClickListener implements View.OnClickListener {
    final MainMineFragment fragment;

    AlbumClickListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // popupWindow must be set before this row can be clicked, because it is dismissed without
        // a check.
        fragment.popupWindow.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, MainMineFragment.REQUEST_CODE_PICK_GALLERY);
    }
}
