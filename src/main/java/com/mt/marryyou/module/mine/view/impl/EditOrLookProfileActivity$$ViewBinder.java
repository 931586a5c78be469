/*
 * Wires the activity's layout to its fields and its click handler. bind looks up each view through
 * the Finder, stores the 19 that back fields on the target, and attaches a debounced listener to
 * the 20 views whose clicks go to target.onViewClick. unbind later clears those 19 field
 * references. Every lookup is required, so bind fails when an id is absent from the layout. The
 * field set and click set mirror the @Bind fields and @OnClick ids declared on the activity.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

/**
 * Generic over T so the same binder serves the activity or a subclass. It reads and writes the
 * activity's package-visible fields and onViewClick directly, so those members must stay
 * non-private for this class to compile.
 */
public class EditOrLookProfileActivity$$ViewBinder<T extends EditOrLookProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error message: findRequiredView throws when the id is
    // missing, naming the field and method that needed it. A renamed or deleted layout id
    // therefore fails here at bind time instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClick'");
    // castView checks that the found view fits the field's type, ImageView here, and fails with a
    // message of the same kind otherwise.
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass. Two quick taps, even on different views, therefore reach
    // onViewClick once; the clicked view is passed on so onViewClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Field-only bindings like this one attach no listener; taps are handled only on the views
    // registered with onViewClick in this method.
    view = finder.findRequiredView(source, R.id.tv_uid, "field 'tv_uid'");
    target.tv_uid = finder.castView(view, R.id.tv_uid, "field 'tv_uid'");
    // tv_name_content is both a field and a click source; onViewClick handles its id in the same
    // case as rl_name.
    view = finder.findRequiredView(source, R.id.tv_name_content, "field 'tv_name_content' and method 'onViewClick'");
    target.tv_name_content = finder.castView(view, R.id.tv_name_content, "field 'tv_name_content'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_age_content, "field 'tv_age_content'");
    target.tv_age_content = finder.castView(view, R.id.tv_age_content, "field 'tv_age_content'");
    view = finder.findRequiredView(source, R.id.tv_smoke_content, "field 'tv_smoke_content'");
    target.tv_smoke_content = finder.castView(view, R.id.tv_smoke_content, "field 'tv_smoke_content'");
    view = finder.findRequiredView(source, R.id.tv_drink_content, "field 'tv_drink_content'");
    target.tv_drink_content = finder.castView(view, R.id.tv_drink_content, "field 'tv_drink_content'");
    view = finder.findRequiredView(source, R.id.tv_children_status_content, "field 'tv_children_status_content'");
    target.tv_children_status_content = finder.castView(view, R.id.tv_children_status_content, "field 'tv_children_status_content'");
    view = finder.findRequiredView(source, R.id.tv_weight_content, "field 'tv_weight_content'");
    target.tv_weight_content = finder.castView(view, R.id.tv_weight_content, "field 'tv_weight_content'");
    view = finder.findRequiredView(source, R.id.tv_constellation_content, "field 'tv_constellation_content'");
    target.tv_constellation_content = finder.castView(view, R.id.tv_constellation_content, "field 'tv_constellation_content'");
    view = finder.findRequiredView(source, R.id.tv_belief_content, "field 'tv_belief_content'");
    target.tv_belief_content = finder.castView(view, R.id.tv_belief_content, "field 'tv_belief_content'");
    view = finder.findRequiredView(source, R.id.tv_job_content, "field 'tv_job_content'");
    target.tv_job_content = finder.castView(view, R.id.tv_job_content, "field 'tv_job_content'");
    view = finder.findRequiredView(source, R.id.tv_family_ranking_content, "field 'tv_family_ranking_content'");
    target.tv_family_ranking_content = finder.castView(view, R.id.tv_family_ranking_content, "field 'tv_family_ranking_content'");
    view = finder.findRequiredView(source, R.id.tv_marital_status_content, "field 'tv_marital_status_content'");
    target.tv_marital_status_content = finder.castView(view, R.id.tv_marital_status_content, "field 'tv_marital_status_content'");
    view = finder.findRequiredView(source, R.id.tv_native_place_content, "field 'tv_native_place_content'");
    target.tv_native_place_content = finder.castView(view, R.id.tv_native_place_content, "field 'tv_native_place_content'");
    view = finder.findRequiredView(source, R.id.tv_nationality_content, "field 'tv_nationality_content'");
    target.tv_nationality_content = finder.castView(view, R.id.tv_nationality_content, "field 'tv_nationality_content'");
    view = finder.findRequiredView(source, R.id.tv_height_content, "field 'tv_height_content'");
    target.tv_height_content = finder.castView(view, R.id.tv_height_content, "field 'tv_height_content'");
    view = finder.findRequiredView(source, R.id.tv_annual_income_content, "field 'tv_annual_income_content'");
    target.tv_annual_income_content = finder.castView(view, R.id.tv_annual_income_content, "field 'tv_annual_income_content'");
    view = finder.findRequiredView(source, R.id.tv_workplace_conent, "field 'tv_workplace_conent'");
    target.tv_workplace_conent = finder.castView(view, R.id.tv_workplace_conent, "field 'tv_workplace_conent'");
    view = finder.findRequiredView(source, R.id.tv_expect_wedding_time_content, "field 'tv_expect_wedding_time_content'");
    target.tv_expect_wedding_time_content = finder.castView(view, R.id.tv_expect_wedding_time_content, "field 'tv_expect_wedding_time_content'");
    // From here on the views are click sources only. Nothing is stored on the target, so unbind
    // has nothing to clear for them, and the activity tells them apart only by the id passed to
    // onViewClick.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // Every row listener calls the same onViewClick, so a new row needs its id handled in the
    // activity's switch; otherwise the click reaches the default branch and does nothing.
    view = finder.findRequiredView(source, R.id.rl_height, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_annual_income, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_plan_marry_time, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_nativ_place, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_marry_status, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_belief, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_drink, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_smoke, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_chidren_status, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_abode, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_name, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_job, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_weight, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_family_ranking, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_constellation, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_nationality, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the 19 fields set in bind, so the activity drops its view references. The click
   * listeners stay attached to the views. Any later use of these fields on the target sees null
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.iv_cover = null;
    target.tv_uid = null;
    target.tv_name_content = null;
    target.tv_age_content = null;
    target.tv_smoke_content = null;
    target.tv_drink_content = null;
    target.tv_children_status_content = null;
    target.tv_weight_content = null;
    target.tv_constellation_content = null;
    target.tv_belief_content = null;
    target.tv_job_content = null;
    target.tv_family_ranking_content = null;
    target.tv_marital_status_content = null;
    target.tv_native_place_content = null;
    target.tv_nationality_content = null;
    target.tv_height_content = null;
    target.tv_annual_income_content = null;
    target.tv_workplace_conent = null;
    target.tv_expect_wedding_time_content = null;
  }
}
