/*
 * Connects SpouseCriteriaFragment to its layout. bind looks up each required view by id in the
 * source and stores it in the matching fragment field. It also attaches a debouncing click
 * listener to every view that the fragment handles in onViewClick. unbind clears the same sixteen
 * fields. The fragment calls bind through ButterKnife.bind when its view is created and unbind
 * through ButterKnife.unbind when the view is destroyed, so the fields are only set between those
 * two calls.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

/**
 * The type bound lets the binder work for any SpouseCriteriaFragment subclass, because it only
 * writes the fragment's package-visible fields and calls onViewClick on whatever target it is
 * given.
 */
public class SpouseCriteriaFragment$$ViewBinder<T extends SpouseCriteriaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method when the id
   * is absent, so every id listed here must exist in the inflated layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and reassigned before each listener is attached. Each
    // anonymous listener therefore captures only target, never this variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_look_id, "field 'tvLookId'");
    // castView converts the found View to the field's declared type; a layout whose tv_look_id is
    // not a TextView fails here rather than later in the fragment.
    target.tvLookId = finder.castView(view, R.id.tv_look_id, "field 'tvLookId'");
    view = finder.findRequiredView(source, R.id.tv_look_house, "field 'tvLookHouse'");
    target.tvLookHouse = finder.castView(view, R.id.tv_look_house, "field 'tvLookHouse'");
    view = finder.findRequiredView(source, R.id.tv_look_edu, "field 'tvLookEdu'");
    target.tvLookEdu = finder.castView(view, R.id.tv_look_edu, "field 'tvLookEdu'");
    view = finder.findRequiredView(source, R.id.tv_look_all_check, "field 'tvLookAllCheck'");
    target.tvLookAllCheck = finder.castView(view, R.id.tv_look_all_check, "field 'tvLookAllCheck'");
    view = finder.findRequiredView(source, R.id.tv_look_online, "field 'tvLookOnline'");
    target.tvLookOnline = finder.castView(view, R.id.tv_look_online, "field 'tvLookOnline'");
    view = finder.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm'");
    target.tvComfirm = finder.castView(view, R.id.tv_comfirm, "field 'tvComfirm'");
    view = finder.findRequiredView(source, R.id.tv_annual_income, "field 'tv_annual_income'");
    target.tv_annual_income = finder.castView(view, R.id.tv_annual_income, "field 'tv_annual_income'");
    view = finder.findRequiredView(source, R.id.tv_high, "field 'tv_high'");
    target.tv_high = finder.castView(view, R.id.tv_high, "field 'tv_high'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = finder.castView(view, R.id.tv_age, "field 'tv_age'");
    view = finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'");
    target.tv_abode = finder.castView(view, R.id.tv_abode, "field 'tv_abode'");
    // tv_reset is both a field and a click source, so the same looked-up view is stored and then
    // receives a listener.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onViewClick'");
    target.tv_reset = finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // opens at most one picker. Every listener here passes the clicked view on, so onViewClick can
    // switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search' and method 'onViewClick'");
    // view_search is kept as a plain View, so it is assigned without a cast.
    target.view_search = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_search_real, "field 'view_search_real' and method 'onViewClick'");
    target.view_search_real = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // et_search_uid gets no click binding; the fragment attaches its own editor-action listener to
    // it.
    view = finder.findRequiredView(source, R.id.et_search_uid, "field 'et_search_uid'");
    target.et_search_uid = finder.castView(view, R.id.et_search_uid, "field 'et_search_uid'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_click_search, "field 'tv_click_search' and method 'onViewClick'");
    target.tv_click_search = finder.castView(view, R.id.tv_click_search, "field 'tv_click_search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // From here on, views are bound for clicks only and get no fragment field, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_search_uid_cancel, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // The rl_look_* rows are the tap targets; onViewClick toggles the activated state of the
    // matching tv_look_* text view.
    view = finder.findRequiredView(source, R.id.rl_look_id, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_look_house, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_look_edu, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_look_all_check, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_look_online, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    // The four criteria rows open picker dialogs, and their results come back through EventBus
    // rather than through these listeners.
    view = finder.findRequiredView(source, R.id.rl_annual_income, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_high, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_age, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_abode, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvLookId = null;
    target.tvLookHouse = null;
    target.tvLookEdu = null;
    target.tvLookAllCheck = null;
    target.tvLookOnline = null;
    target.tvComfirm = null;
    target.tv_annual_income = null;
    target.tv_high = null;
    target.tv_age = null;
    target.tv_abode = null;
    target.tv_reset = null;
    target.view_search = null;
    target.view_search_real = null;
    target.et_search_uid = null;
    target.tv_confirm = null;
    target.tv_click_search = null;
  }
}
