/*
 * Turns a tap on a VIP package row into an order request: the Package at the tapped position is
 * read from the fragment's vipPackageAdapter, and its price and id are posted as an UPackageOrder
 * event on the default EventBus.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.AdapterView;

import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.module.mine.event.UPackageOrder;

import de.greenrobot.event.EventBus;

class VipPackageItemClickListener implements AdapterView.OnItemClickListener {
  final VipServiceFragment fragment;

  VipPackageItemClickListener(VipServiceFragment vipServiceFragment) {
    this.fragment = vipServiceFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    Package item = this.fragment.vipPackageAdapter.getItem(i);
    EventBus.getDefault().post(new UPackageOrder(item.getPrice(), item.getId()));
  }
}
