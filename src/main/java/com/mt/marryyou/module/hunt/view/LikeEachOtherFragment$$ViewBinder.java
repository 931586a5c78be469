/*
 * Wires LikeEachOtherFragment's views. bind finds each required view by id, casts the two image
 * views and the text view to their field types, and stores the content container as a plain View.
 * The send-message and close buttons get separate listeners that both lead to onViewClick. unbind
 * clears the four view fields.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class LikeEachOtherFragment$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.LikeEachOtherFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_opposite, "field 'iv_opposite'");
    target.iv_opposite = finder.castView(view, R.id.iv_opposite, "field 'iv_opposite'");
    view = finder.findRequiredView(source, R.id.iv_me, "field 'iv_me'");
    target.iv_me = finder.castView(view, R.id.iv_me, "field 'iv_me'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    // The layout id is content while the field is ll_content; the description string uses the
    // field name when reporting a missing view.
    view = finder.findRequiredView(source, R.id.content, "field 'll_content'");
    target.ll_content = view;
    view = finder.findRequiredView(source, R.id.tv_send_msg, "method 'onViewClick'");
    view.setOnClickListener(
      new LikeEachOtherClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(
      new LikeEachOtherSecondClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.iv_opposite = null;
    target.iv_me = null;
    target.tv = null;
    target.ll_content = null;
  }
}
