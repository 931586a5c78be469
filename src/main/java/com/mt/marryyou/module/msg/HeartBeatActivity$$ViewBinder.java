/*
 * Connects HeartBeatActivity to its layout. bind looks up the tab radio group, both radio buttons
 * and both indicator images by id into the activity's fields, and routes clicks on tv_left through
 * a HeartBeatActivityClickListener to onViewClick. unbind clears the five view fields.
 */
package com.mt.marryyou.module.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * The type parameter lets one binder serve HeartBeatActivity and its subclasses.
 */
public class HeartBeatActivity$$ViewBinder<T extends HeartBeatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without one of these ids fails at bind time.
        target.rgHeartBeat = finder.castView((View) finder.findRequiredView(source, R.id.rg_heart_beat, "field 'rgHeartBeat'"), R.id.rg_heart_beat, "field 'rgHeartBeat'");
        target.rbRecentHeartBeat = finder.castView((View) finder.findRequiredView(source, R.id.rb_recent_heart_beat, "field 'rbRecentHeartBeat'"), R.id.rb_recent_heart_beat, "field 'rbRecentHeartBeat'");
        target.rbMyHeartBeatRecord = finder.castView((View) finder.findRequiredView(source, R.id.rb_my_heart_beat_record, "field 'rbMyHeartBeatRecord'"), R.id.rb_my_heart_beat_record, "field 'rbMyHeartBeatRecord'");
        target.iv_indicator_left = finder.castView((View) finder.findRequiredView(source, R.id.iv_indicator_left, "field 'iv_indicator_left'"), R.id.iv_indicator_left, "field 'iv_indicator_left'");
        target.iv_indicator_right = finder.castView((View) finder.findRequiredView(source, R.id.iv_indicator_right, "field 'iv_indicator_right'"), R.id.iv_indicator_right, "field 'iv_indicator_right'");
        ((View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'")).setOnClickListener(new HeartBeatActivityClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.rgHeartBeat = null;
        target.rbRecentHeartBeat = null;
        target.rbMyHeartBeatRecord = null;
        target.iv_indicator_left = null;
        target.iv_indicator_right = null;
    }
}
