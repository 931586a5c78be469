/*
 * Connects the layout's views to the fields of PersonalProfileEditActivity and sends their clicks
 * to its onViewClick. bind looks up each id through the Finder on the given source, casts and
 * stores the views the activity keeps as fields, and attaches a DebouncingOnClickListener to every
 * clickable one. unbind clears the stored fields again. Every lookup uses findRequiredView, so a
 * layout missing any of these ids makes binding fail instead of leaving a field null.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

/**
 * T is bounded by the activity type, so bind can write the activity's package-private fields
 * directly; this class lives in the same package for that reason.
 */
public class PersonalProfileEditActivity$$ViewBinder<T extends PersonalProfileEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids, normally the activity itself. target is
   * final because every anonymous listener below captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that is both stored and given a click listener, so the
    // listener is attached to the same instance that was stored.
    View view;
    // The description string only feeds the error message that is raised when the id is absent; it
    // names both the field and the method that depend on this view.
    view = finder.findRequiredView(source, R.id.iv_toggle, "field 'ivToggle' and method 'onViewClick'");
    // castView converts the found View to the field's declared type, ImageView here; the string is
    // reported if that cast fails.
    target.ivToggle = finder.castView(view, R.id.iv_toggle, "field 'ivToggle'");
    // The debouncing listener swallows a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method forwards to the same onViewClick, which tells the rows
        // apart with a switch on view.getId().
        target.onViewClick(p0);
      }
    });
    // The field is declared as a plain View, so no cast is needed. The toggle branch of
    // onViewClick shows and hides this container.
    target.ll_personal_profile_more = finder.findRequiredView(source, R.id.ll_personal_profile_more, "field 'll_personal_profile_more'");
    // The commit button is both stored and clickable; its click reaches showLoading, which starts
    // validation and upload.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClick'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_avatar, "field 'rl_add_avatar' and method 'onViewClick'");
    target.rl_add_avatar = finder.castView(view, R.id.rl_add_avatar, "field 'rl_add_avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views are looked up and cast in one expression with no listener, because the
    // activity only writes text or images into them.
    target.iv_avatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'"), R.id.iv_avatar, "field 'iv_avatar'");
    target.et_name = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onViewClick'");
    target.rl_gender = finder.castView(view, R.id.rl_gender, "field 'rl_gender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_gender_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_gender_content, "field 'tv_gender_content'"), R.id.tv_gender_content, "field 'tv_gender_content'");
    target.tv_age_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_age_content, "field 'tv_age_content'"), R.id.tv_age_content, "field 'tv_age_content'");
    target.tv_height_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_height_content, "field 'tv_height_content'"), R.id.tv_height_content, "field 'tv_height_content'");
    target.tv_annual_income_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_annual_income_content, "field 'tv_annual_income_content'"), R.id.tv_annual_income_content, "field 'tv_annual_income_content'");
    target.tv_marital_status_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_marital_status_content, "field 'tv_marital_status_content'"), R.id.tv_marital_status_content, "field 'tv_marital_status_content'");
    // The id and field name are used as spelled; the lookup must match the layout id exactly or
    // binding fails.
    target.tv_workplace_conent = finder.castView((View) finder.findRequiredView(source, R.id.tv_workplace_conent, "field 'tv_workplace_conent'"), R.id.tv_workplace_conent, "field 'tv_workplace_conent'");
    target.tv_native_place_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_native_place_content, "field 'tv_native_place_content'"), R.id.tv_native_place_content, "field 'tv_native_place_content'");
    target.tv_expect_wedding_time_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_expect_wedding_time_content, "field 'tv_expect_wedding_time_content'"), R.id.tv_expect_wedding_time_content, "field 'tv_expect_wedding_time_content'");
    target.tv_more_tip = finder.castView((View) finder.findRequiredView(source, R.id.tv_more_tip, "field 'tv_more_tip'"), R.id.tv_more_tip, "field 'tv_more_tip'");
    target.tv_job_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_content, "field 'tv_job_content'"), R.id.tv_job_content, "field 'tv_job_content'");
    target.tv_famliy_rank_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_famliy_rank_content, "field 'tv_famliy_rank_content'"), R.id.tv_famliy_rank_content, "field 'tv_famliy_rank_content'");
    target.tv_belief_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_belief_content, "field 'tv_belief_content'"), R.id.tv_belief_content, "field 'tv_belief_content'");
    target.tv_drink_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_drink_content, "field 'tv_drink_content'"), R.id.tv_drink_content, "field 'tv_drink_content'");
    target.tv_has_childern_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_has_childern_content, "field 'tv_has_childern_content'"), R.id.tv_has_childern_content, "field 'tv_has_childern_content'");
    target.tv_weight_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_weight_content, "field 'tv_weight_content'"), R.id.tv_weight_content, "field 'tv_weight_content'");
    target.tv_smoke_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_smoke_content, "field 'tv_smoke_content'"), R.id.tv_smoke_content, "field 'tv_smoke_content'");
    // rl_smoke and rl_name have no annotation in the activity but are still assigned here, so this
    // class is what fills them.
    view = finder.findRequiredView(source, R.id.rl_smoke, "field 'rl_smoke' and method 'onViewClick'");
    target.rl_smoke = finder.castView(view, R.id.rl_smoke, "field 'rl_smoke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rl_name' and method 'onViewClick'");
    target.rl_name = finder.castView(view, R.id.rl_name, "field 'rl_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This text view is written by onDateSet when a birthday is picked, not by the list selector.
    target.tv_constellation_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_constellation_content, "field 'tv_constellation_content'"), R.id.tv_constellation_content, "field 'tv_constellation_content'");
    // From here on, rows only need their clicks, so each view is looked up and given a listener
    // but never stored, and unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_high, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_annual_income, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_abode and rl_nativ_place open an address dialog rather than the list selector; their
    // results do not pass through the list-selection event handler.
    view = finder.findRequiredView(source, R.id.rl_abode, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_plan_marry_time, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nativ_place, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_belief, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_drink, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id uses its layout spelling; onViewClick and the event handler switch on this same
    // constant.
    view = finder.findRequiredView(source, R.id.rl_has_childern_content, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_family_ranking, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weight, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_marry_status, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls every field stored by bind so the activity no longer holds the views after teardown. The
   * click listeners stay on the views, and any code that touches these fields afterwards would hit
   * null.
   */
  @Override public void unbind(T target) {
    target.ivToggle = null;
    target.ll_personal_profile_more = null;
    target.tv_commit = null;
    target.rl_add_avatar = null;
    target.iv_avatar = null;
    target.et_name = null;
    target.rl_gender = null;
    target.tv_gender_content = null;
    target.tv_age_content = null;
    target.tv_height_content = null;
    target.tv_annual_income_content = null;
    target.tv_marital_status_content = null;
    target.tv_workplace_conent = null;
    target.tv_native_place_content = null;
    target.tv_expect_wedding_time_content = null;
    target.tv_more_tip = null;
    target.tv_job_content = null;
    target.tv_famliy_rank_content = null;
    target.tv_belief_content = null;
    target.tv_drink_content = null;
    target.tv_has_childern_content = null;
    target.tv_weight_content = null;
    target.tv_smoke_content = null;
    target.rl_smoke = null;
    target.rl_name = null;
    target.tv_constellation_content = null;
  }
}
