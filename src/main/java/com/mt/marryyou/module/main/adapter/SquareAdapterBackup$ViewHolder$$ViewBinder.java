/*
 * Assigns the eight view fields of the backup square row holder from the views with matching ids
 * in source, and nulls them again in unbind. It binds no auth or appointment fields, unlike the
 * main row binder.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class SquareAdapterBackup$ViewHolder$$ViewBinder<T extends SquareAdapterBackup.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails when the id is absent from source or the view cannot be cast to the
        // field type, naming the field in the message.
        target.iv_cover = finder.castView((View)finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'"), R.id.iv_cover, "field 'iv_cover'");
        target.iv_vip = finder.castView((View)finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'"), R.id.iv_vip, "field 'iv_vip'");
        target.tv_abode = finder.castView((View)finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'"), R.id.tv_abode, "field 'tv_abode'");
        target.tv_name = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_age = finder.castView((View)finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'"), R.id.tv_age, "field 'tv_age'");
        target.tv_online = finder.castView((View)finder.findRequiredView(source, R.id.tv_online, "field 'tv_online'"), R.id.tv_online, "field 'tv_online'");
        target.tv_title = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_is_in_video = finder.castView((View)finder.findRequiredView(source, R.id.tv_is_in_video, "field 'tv_is_in_video'"), R.id.tv_is_in_video, "field 'tv_is_in_video'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no view references until bind runs again.
        target.iv_cover = null;
        target.iv_vip = null;
        target.tv_abode = null;
        target.tv_name = null;
        target.tv_age = null;
        target.tv_online = null;
        target.tv_title = null;
        target.tv_is_in_video = null;
    }
}
