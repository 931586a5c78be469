/*
 * Wires the fragment's view fields and click handlers by resource id. bind looks up each required
 * view in the source, casts it to the field's declared type and stores it on the target. It then
 * attaches listeners to seven clickable rows and buttons, and every one of them forwards to
 * target.onViewClick, which tells them apart by view id. unbind clears the nine view fields. It
 * leaves the listeners on the views.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class PrivateServiceNormalFragment$$ViewBinder<T extends PrivateServiceNormalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field or method in that error, so a layout missing any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin'");
    target.tv_weixin = finder.castView(view, R.id.tv_weixin, "field 'tv_weixin'");
    view = finder.findRequiredView(source, R.id.tv_scene, "field 'tv_scene'");
    target.tv_scene = finder.castView(view, R.id.tv_scene, "field 'tv_scene'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.tv_dating_time, "field 'tv_dating_time'");
    target.tv_dating_time = finder.castView(view, R.id.tv_dating_time, "field 'tv_dating_time'");
    view = finder.findRequiredView(source, R.id.loading_view_container, "field 'loading_view_container'");
    // loading_view_container is declared as a plain View, so it is stored without castView.
    target.loading_view_container = view;
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click on a bound
    // view is still pending, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_service, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scene, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dating_time, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rate, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mobile, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to the views
   * until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tv_phone = null;
    target.tv_weixin = null;
    target.tv_scene = null;
    target.tv_rate = null;
    target.tv_dating_time = null;
    target.loading_view_container = null;
    target.loadingView = null;
    target.webView = null;
    target.tv_tip = null;
  }
}
