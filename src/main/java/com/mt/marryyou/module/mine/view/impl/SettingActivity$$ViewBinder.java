/*
 * Connects SettingActivity to its layout. bind looks up four views by resource id and stores them
 * in the activity's package-visible fields. It then puts a debounced click listener on ten more
 * views, and each one forwards to the activity's single onViewClick handler. unbind clears only
 * the four fields, so bind must run after the layout is set and before any of those fields is
 * read.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.marryyou.R;

/**
 * Typed on T, so the same binder serves SettingActivity or any subclass of it.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements butterknife.ButterKnife.ViewBinder<T>
{
    /**
     * source is the object the finder searches. If an id is missing, findRequiredView fails
     * instead of returning null, and the text argument names the field or method in that error.
     */
    @Override
    public void bind( final butterknife.ButterKnife.Finder finder , final T target , Object source)
    {

        // castView casts the found view to the field's declared type, so a layout element of
        // another type fails here with the id and field named.
        target.tv_app_version = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_app_version, "field 'tv_app_version'") , R.id.tv_app_version , "field 'tv_app_version'");
        target.share_layout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.share_layout, "field 'share_layout'") , R.id.share_layout , "field 'share_layout'");
        target.tv_cache_size = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'") , R.id.tv_cache_size , "field 'tv_cache_size'");
        target.cb_new_msg_notification = finder.castView((android.view.View) finder.findRequiredView(source, R.id.cb_new_msg_notification, "field 'cb_new_msg_notification'") , R.id.cb_new_msg_notification , "field 'cb_new_msg_notification'");

         ((android.view.View) finder.findRequiredView(source, R.id.rl_break_the_rule, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
             // A debounced listener drops a tap that comes too soon after a previous one, so a
             // double tap does not run onViewClick twice.
             @Override
             public void doClick(android.view.View view) {
                 // The clicked view is passed through unchanged; onViewClick tells the ten sources
                 // apart by view id.
                 target.onViewClick(view);
             }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_update, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_blacklist, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_close_account, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_share_friends, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // The tv_left click reaches the same handler as the rows, and that handler finishes
            // the activity.
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_aboutus, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
        ((android.view.View) finder.findRequiredView(source, R.id.rl_help_and_feedback, "method 'onViewClick'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * Only the four view fields are nulled. The click listeners stay on their views and keep a
     * reference to target for as long as those views exist.
     */
    @Override
    public void unbind( T target )
    {
        target.tv_app_version = null;
        target.share_layout = null;
        target.tv_cache_size = null;
        target.cb_new_msg_notification = null;
    }
}
