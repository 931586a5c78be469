/*
 * Wires the ten view fields of a square row holder to the views with matching ids in source, and
 * clears them again. bind looks up each id through the finder, casts the found view to the field's
 * type and assigns it, while unbind sets the same ten fields back to null.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class SquareAdapter$ViewHolder$$ViewBinder<T extends SquareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not of the field's type; the quoted field name is the text that identifies the
        // field in either failure message.
        target.iv_cover = finder.castView((View)finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'"), R.id.iv_cover, "field 'iv_cover'");
        target.iv_vip = finder.castView((View)finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'"), R.id.iv_vip, "field 'iv_vip'");
        target.tv_auth = finder.castView((View)finder.findRequiredView(source, R.id.tv_auth, "field 'tv_auth'"), R.id.tv_auth, "field 'tv_auth'");
        target.tv_appointment = finder.castView((View)finder.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment'"), R.id.tv_appointment, "field 'tv_appointment'");
        target.tv_abode = finder.castView((View)finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'"), R.id.tv_abode, "field 'tv_abode'");
        target.tv_name = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_age = finder.castView((View)finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'"), R.id.tv_age, "field 'tv_age'");
        target.tv_online = finder.castView((View)finder.findRequiredView(source, R.id.tv_online, "field 'tv_online'"), R.id.tv_online, "field 'tv_online'");
        target.tv_title = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_is_in_video = finder.castView((View)finder.findRequiredView(source, R.id.tv_is_in_video, "field 'tv_is_in_video'"), R.id.tv_is_in_video, "field 'tv_is_in_video'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field leaves the holder with no references to the row views, so any read
        // of them finds null until bind runs again.
        target.iv_cover = null;
        target.iv_vip = null;
        target.tv_auth = null;
        target.tv_appointment = null;
        target.tv_abode = null;
        target.tv_name = null;
        target.tv_age = null;
        target.tv_online = null;
        target.tv_title = null;
        target.tv_is_in_video = null;
    }
}
