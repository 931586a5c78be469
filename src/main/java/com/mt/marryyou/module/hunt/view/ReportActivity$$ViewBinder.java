/*
 * Connects ReportActivity to its layout. bind requires every listed view and stores the
 * report-type label, the word-count label, the add-photo area and the content editor in fields.
 * The back, submit, add-photo and report-type views each get their own click listener, all
 * labelled for onViewClick. unbind clears the four fields.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tv_report'");
    target.tv_report = finder.castView(view, R.id.tv_report, "field 'tv_report'");
    view = finder.findRequiredView(source, R.id.tv_word_count, "field 'tv_count'");
    // The field is named tv_count but is bound to the tv_word_count view.
    target.tv_count = finder.castView(view, R.id.tv_word_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rl_add'");
    target.rl_add = finder.castView(view, R.id.rl_add, "field 'rl_add'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new ReportActivityFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(new ReportActivitySecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_add_photo, "method 'onViewClick'");
    view.setOnClickListener(new ReportActivityThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_report, "method 'onViewClick'");
    view.setOnClickListener(new ReportActivityFourthClickListener(this, target));
  }

  /**
   * Only the four view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_report = null;
    target.tv_count = null;
    target.rl_add = null;
    target.et_content = null;
  }
}
