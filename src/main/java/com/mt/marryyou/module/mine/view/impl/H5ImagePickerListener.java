/*
 * Handles the two-item image source dialog in the web fragment. Index 0 opens the gallery chooser
 * with request code 0, and any other index starts a full-size camera capture with request code 1.
 * The intent is stored in captureIntent before launch so the fragment's result handling can refer
 * to it.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.DialogInterface;

import com.mt.marryyou.common.webclient.ImageUtil;

class H5ImagePickerListener implements DialogInterface.OnClickListener {
    final H5Fragment fragment;

    H5ImagePickerListener(H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            this.fragment.captureIntent = ImageUtil.choosePicture();
            this.fragment.startActivityForResult(this.fragment.captureIntent, 0);
            return;
        }
        this.fragment.captureIntent = ImageUtil.takeBigPicture();
        this.fragment.startActivityForResult(this.fragment.captureIntent, 1);
    }
}
