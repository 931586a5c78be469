/*
 * Binds StartActivityBackup's tv field and puts a click listener, built from this binder and the
 * target, on its login and register buttons. unbind clears tv only.
 */
package com.mt.marryyou.module;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class StartActivityBackup$$ViewBinder<T extends StartActivityBackup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    // The description string names onViewClick as the handler for both buttons.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    ((View) view).setOnClickListener(new BackupClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
    ((View) view).setOnClickListener(new BackupViewClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv = null;
  }
}
