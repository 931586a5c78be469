/*
 * Connects TaProfileFragment's fields to the views of an already inflated layout and wires up its
 * click handlers. bind looks up each resource id in source through the Finder, casts the view to
 * the field's declared type and stores it on target. For clickable ids it also installs a
 * DebouncingOnClickListener that hands the clicked view to target.onViewClick, which tells the ids
 * apart itself. unbind is the counterpart: it nulls the fields bind assigned, so the fragment no
 * longer holds views from a layout that is gone. bind has to run before any fragment code reads
 * these fields.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class TaProfileFragment$$ViewBinder<T extends TaProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one. A layout missing any of these ids stops binding with an error
   * built from the description string passed in, such as "field 'rsv'". The single local view is
   * reassigned for each lookup, so each listener has to be attached straight after its own lookup,
   * before view points at the next id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rsv comes first only by order of lookup. Nothing in bind depends on one field being set
    // before another, because each lookup reads only source.
    view = finder.findRequiredView(source, R.id.rsv, "field 'rsv'");
    target.rsv = finder.castView(view, R.id.rsv, "field 'rsv'");
    // The description names both a field and a method because this id is used twice. It is stored
    // as iv_cover and it is also a click source for onViewClick.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClick'");
    target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClick once. All listeners in bind call the same method, so onViewClick must branch on
    // clickedView.getId() to know which view fired.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photos, "field 'tv_photos'");
    target.tv_photos = finder.castView(view, R.id.tv_photos, "field 'tv_photos'");
    // castView converts to the type of the target field, not to anything implied by the id's name.
    // The fragment declares iv_online as a TextView, so that is the type used here.
    view = finder.findRequiredView(source, R.id.iv_online, "field 'iv_online'");
    target.iv_online = finder.castView(view, R.id.iv_online, "field 'iv_online'");
    view = finder.findRequiredView(source, R.id.tv_name_age, "field 'tv_name_age'");
    target.tv_name_age = finder.castView(view, R.id.tv_name_age, "field 'tv_name_age'");
    view = finder.findRequiredView(source, R.id.ll_check_title, "field 'll_check_title'");
    target.ll_check_title = finder.castView(view, R.id.ll_check_title, "field 'll_check_title'");
    view = finder.findRequiredView(source, R.id.flow_profile, "field 'flow_profile'");
    target.flow_profile = finder.castView(view, R.id.flow_profile, "field 'flow_profile'");
    view = finder.findRequiredView(source, R.id.flow_spouse_criteria, "field 'flow_spouse_criteria'");
    target.flow_spouse_criteria = finder.castView(view, R.id.flow_spouse_criteria, "field 'flow_spouse_criteria'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.lv_no_check, "field 'lv_no_check'");
    target.lv_no_check = finder.castView(view, R.id.lv_no_check, "field 'lv_no_check'");
    // tv_chat, tv_like, tv_like_style_2 and tv_black follow the same field-plus-listener pattern.
    // tv_chat_style_2 and tv_black_style_2, further down, get only a listener and no field.
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onViewClick'");
    target.tv_chat = finder.castView(view, R.id.tv_chat, "field 'tv_chat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onViewClick'");
    target.tv_like = finder.castView(view, R.id.tv_like, "field 'tv_like'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_like_style_2, "field 'tv_like_style_2' and method 'onViewClick'");
    target.tv_like_style_2 = finder.castView(view, R.id.tv_like_style_2, "field 'tv_like_style_2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_black, "field 'tv_black' and method 'onViewClick'");
    target.tv_black = finder.castView(view, R.id.tv_black, "field 'tv_black'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    view = finder.findRequiredView(source, R.id.tv_no_check, "field 'tv_no_check'");
    target.tv_no_check = finder.castView(view, R.id.tv_no_check, "field 'tv_no_check'");
    view = finder.findRequiredView(source, R.id.tv_like_ta, "field 'tv_like_ta'");
    target.tv_like_ta = finder.castView(view, R.id.tv_like_ta, "field 'tv_like_ta'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.gv_tag, "field 'gv_tag'");
    target.gv_tag = finder.castView(view, R.id.gv_tag, "field 'gv_tag'");
    view = finder.findRequiredView(source, R.id.rv_photo_wall, "field 'rv_photo_wall'");
    target.rv_photo_wall = finder.castView(view, R.id.rv_photo_wall, "field 'rv_photo_wall'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.tv_tag = finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    // tv_expand_or_fold is kept as a field because onViewClick reads and rewrites its label to
    // decide whether tv_about_me is expanded or folded.
    view = finder.findRequiredView(source, R.id.tv_expand_or_fold, "field 'tv_expand_or_fold' and method 'onViewClick'");
    target.tv_expand_or_fold = finder.castView(view, R.id.tv_expand_or_fold, "field 'tv_expand_or_fold'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_abode, "field 'tv_abode'");
    target.tv_abode = finder.castView(view, R.id.tv_abode, "field 'tv_abode'");
    view = finder.findRequiredView(source, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
    target.tv_plan_marry_time = finder.castView(view, R.id.tv_plan_marry_time, "field 'tv_plan_marry_time'");
    view = finder.findRequiredView(source, R.id.tv_close_info, "field 'tv_close_info'");
    target.tv_close_info = finder.castView(view, R.id.tv_close_info, "field 'tv_close_info'");
    // tv_appointment is both stored and clickable. The fragment flips its activated state and text
    // after booking or cancelling, and onViewClick reads that state.
    view = finder.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'onViewClick'");
    target.tv_appointment = finder.castView(view, R.id.tv_appointment, "field 'tv_appointment'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    target.ll_bottom_bar = finder.castView(view, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    view = finder.findRequiredView(source, R.id.ll_black, "field 'll_black'");
    target.ll_black = finder.castView(view, R.id.ll_black, "field 'll_black'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'");
    target.iv_vip = finder.castView(view, R.id.iv_vip, "field 'iv_vip'");
    // The next line assigns line_bottom directly, with no castView, because the field is declared
    // as a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'line_bottom'");
    target.line_bottom = view;
    view = finder.findRequiredView(source, R.id.tv_see_online_tip, "field 'tv_see_online_tip'");
    target.tv_see_online_tip = finder.castView(view, R.id.tv_see_online_tip, "field 'tv_see_online_tip'");
    view = finder.findRequiredView(source, R.id.tv_uid, "field 'tv_uid'");
    target.tv_uid = finder.castView(view, R.id.tv_uid, "field 'tv_uid'");
    view = finder.findRequiredView(source, R.id.tv_about_me, "field 'tv_about_me'");
    target.tv_about_me = finder.castView(view, R.id.tv_about_me, "field 'tv_about_me'");
    // ll_see_online_tip is a whole layout made clickable, not a single text view. The fragment
    // shows or hides it depending on login state and a stored preference.
    view = finder.findRequiredView(source, R.id.ll_see_online_tip, "field 'll_see_online_tip' and method 'onViewClick'");
    target.ll_see_online_tip = finder.castView(view, R.id.ll_see_online_tip, "field 'll_see_online_tip'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'rl_top_bar'");
    target.rl_top_bar = finder.castView(view, R.id.rl_top_bar, "field 'rl_top_bar'");
    // tv_family_look, tv_job_look and tv_emotion_look all end in the same handleMoreInfoClick path
    // inside onViewClick, which picks its branch from the id.
    view = finder.findRequiredView(source, R.id.tv_family_look, "field 'tv_family_look' and method 'onViewClick'");
    target.tv_family_look = finder.castView(view, R.id.tv_family_look, "field 'tv_family_look'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_job_look, "field 'tv_job_look' and method 'onViewClick'");
    target.tv_job_look = finder.castView(view, R.id.tv_job_look, "field 'tv_job_look'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_emotion_look, "field 'tv_emotion_look' and method 'onViewClick'");
    target.tv_emotion_look = finder.castView(view, R.id.tv_emotion_look, "field 'tv_emotion_look'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    // tv_date_ta is bound as a field and also wired for clicks, in the same way as the other look
    // and action labels above it.
    view = finder.findRequiredView(source, R.id.tv_date_ta, "field 'tv_date_ta' and method 'onViewClick'");
    target.tv_date_ta = finder.castView(view, R.id.tv_date_ta, "field 'tv_date_ta'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    // share_layout is cast to ShareLayout. The fragment fills it with share data and makes it
    // visible when iv_share is clicked.
    view = finder.findRequiredView(source, R.id.share_layout, "field 'share_layout'");
    target.share_layout = finder.castView(view, R.id.share_layout, "field 'share_layout'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar_style2, "field 'll_bottom_bar_style2'");
    target.ll_bottom_bar_style2 = finder.castView(view, R.id.ll_bottom_bar_style2, "field 'll_bottom_bar_style2'");
    // From here to the end of bind, ids are bound for clicks only (description "method
    // 'onViewClick'"), so no field is assigned and unbind has nothing to clear for them. These ids
    // are iv_share, rl_profile, rl_spouse_criteria, iv_back, tv_chat_style_2 and tv_black_style_2.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_profile, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_spouse_criteria, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    // iv_back goes through the same debounced listener as the other views, so the fragment's
    // network and login checks in onViewClick also apply to the back button.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chat_style_2, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_black_style_2, "method 'onViewClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Clears each field bind assigned, in the same order. The click listeners stay on the views;
   * only the fragment's references are dropped. Fragment code that touches these fields after
   * unbind sees null.
   */
  @Override public void unbind(T target) {
    target.rsv = null;
    target.iv_cover = null;
    target.tv_photos = null;
    target.iv_online = null;
    target.tv_name_age = null;
    target.ll_check_title = null;
    target.flow_profile = null;
    target.flow_spouse_criteria = null;
    target.ll_check = null;
    target.lv_no_check = null;
    target.tv_chat = null;
    target.tv_like = null;
    target.tv_like_style_2 = null;
    target.tv_black = null;
    target.tv_check = null;
    target.tv_no_check = null;
    target.tv_like_ta = null;
    target.tv_name = null;
    target.gv_tag = null;
    target.rv_photo_wall = null;
    target.tv_tag = null;
    target.tv_expand_or_fold = null;
    target.tv_abode = null;
    target.tv_plan_marry_time = null;
    target.tv_close_info = null;
    target.tv_appointment = null;
    target.ll_bottom_bar = null;
    target.ll_black = null;
    target.iv_vip = null;
    target.line_bottom = null;
    target.tv_see_online_tip = null;
    target.tv_uid = null;
    target.tv_about_me = null;
    target.ll_see_online_tip = null;
    target.rl_top_bar = null;
    target.tv_family_look = null;
    target.tv_job_look = null;
    target.tv_emotion_look = null;
    target.tv_date_ta = null;
    target.share_layout = null;
    // ll_bottom_bar_style2 is the last bound field; the click-only ids bound after it have no
    // field to clear.
    target.ll_bottom_bar_style2 = null;
  }
}
