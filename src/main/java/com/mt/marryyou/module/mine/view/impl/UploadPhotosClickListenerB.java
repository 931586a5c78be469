/*
 * Sends clicks on a view bound by UploadPhotosActivity's view binder into the activity's shared
 * onViewClick handler; the debouncing base class drops repeat clicks made before the previous one
 * is processed, so one tap acts once.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadPhotosClickListenerB extends DebouncingOnClickListener {
  final UploadPhotosActivity$$ViewBinder binder;
  final UploadPhotosActivity activity;

  UploadPhotosClickListenerB(UploadPhotosActivity$$ViewBinder uploadPhotosActivity$$ViewBinder, UploadPhotosActivity uploadPhotosActivity) {
    super();
    this.binder = uploadPhotosActivity$$ViewBinder;
    this.activity = uploadPhotosActivity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClick(view);
  }
}
