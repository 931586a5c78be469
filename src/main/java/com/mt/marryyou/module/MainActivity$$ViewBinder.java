/*
 * Binds the views of MainActivity's layout to its fields and hooks the tab and go-top click
 * handlers, as the ButterKnife binder for MainActivity. bind looks up each id in the given source,
 * casts it to the field's type and stores it on the target, then attaches a listener object built
 * from this binder and the target. unbind clears the same fields, so bind must run after the
 * layout exists and unbind only after bind.
 */
package com.mt.marryyou.module;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Generic over subclasses of MainActivity so one binder serves any of them; ButterKnife.bind(this)
 * in MainActivity.onCreate reaches it after setContentView.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at once when the id is absent from the source, and each cast fails
   * when the view has another type; the quoted text names the field or method in that error.
   * Fields are set in layout-id order, so a missing view stops binding partway, with the earlier
   * fields already filled.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_container, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.iv_hunt, "field 'ivHunt'");
    target.ivHunt = finder.castView(view, R.id.iv_hunt, "field 'ivHunt'");
    view = finder.findRequiredView(source, R.id.tv_hunt, "field 'tvHunt'");
    target.tvHunt = finder.castView(view, R.id.tv_hunt, "field 'tvHunt'");
    // This view is both stored in a field and given a click listener; its description also names
    // the goTop method, the handler MainActivity declares for this id.
    view = finder.findRequiredView(source, R.id.rl_go_top, "field 'rl_go_top' and method 'goTop'");
    target.rl_go_top = finder.castView(view, R.id.rl_go_top, "field 'rl_go_top'");
    view.setOnClickListener(new GoTopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_explore, "field 'ivExplore'");
    target.ivExplore = finder.castView(view, R.id.iv_explore, "field 'ivExplore'");
    view = finder.findRequiredView(source, R.id.tv_explore, "field 'tvExplore'");
    target.tvExplore = finder.castView(view, R.id.tv_explore, "field 'tvExplore'");
    view = finder.findRequiredView(source, R.id.ll_main_hunt, "field 'llMainHunt' and method 'onViewClick'");
    target.llMainHunt = finder.castView(view, R.id.ll_main_hunt, "field 'llMainHunt'");
    view.setOnClickListener(new MainViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fl_main_hunt, "field 'fl_main_hunt'");
    target.fl_main_hunt = finder.castView(view, R.id.fl_main_hunt, "field 'fl_main_hunt'");
    view = finder.findRequiredView(source, R.id.ll_main_explore, "field 'llMainExplore' and method 'onViewClick'");
    target.llMainExplore = finder.castView(view, R.id.ll_main_explore, "field 'llMainExplore'");
    view.setOnClickListener(new MainViewTapListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_main_msg, "field 'ivMainMsg'");
    target.ivMainMsg = finder.castView(view, R.id.iv_main_msg, "field 'ivMainMsg'");
    view = finder.findRequiredView(source, R.id.tv_main_msg, "field 'tvMainMsg'");
    target.tvMainMsg = finder.castView(view, R.id.tv_main_msg, "field 'tvMainMsg'");
    view = finder.findRequiredView(source, R.id.ll_main_msg, "field 'llMainMsg'");
    target.llMainMsg = finder.castView(view, R.id.ll_main_msg, "field 'llMainMsg'");
    view = finder.findRequiredView(source, R.id.iv_main_mine, "field 'ivMainMine'");
    target.ivMainMine = finder.castView(view, R.id.iv_main_mine, "field 'ivMainMine'");
    view = finder.findRequiredView(source, R.id.tv_main_mine, "field 'tvMainMine'");
    target.tvMainMine = finder.castView(view, R.id.tv_main_mine, "field 'tvMainMine'");
    view = finder.findRequiredView(source, R.id.ll_main_mine, "field 'llMainMine' and method 'onViewClick'");
    target.llMainMine = finder.castView(view, R.id.ll_main_mine, "field 'llMainMine'");
    view.setOnClickListener(new MainViewPressListener(this, target));
    // ll_main is declared as a plain View, so the found view is assigned directly and needs no
    // cast.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = view;
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadLabel'");
    target.unreadLabel = finder.castView(view, R.id.unread_msg_number, "field 'unreadLabel'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    target.ll_bottom_bar = finder.castView(view, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
    view = finder.findRequiredView(source, R.id.authView, "field 'authView'");
    target.authView = finder.castView(view, R.id.authView, "field 'authView'");
    view = finder.findRequiredView(source, R.id.rl_auth_view, "field 'rl_auth_view'");
    target.rl_auth_view = finder.castView(view, R.id.rl_auth_view, "field 'rl_auth_view'");
    // rl_main_msg has no field; the lookup only serves to attach the click listener, and its
    // description names just the onViewClick method.
    view = finder.findRequiredView(source, R.id.rl_main_msg, "method 'onViewClick'");
    view.setOnClickListener(new MainViewLongPressListener(this, target));
  }

  /**
   * Clears only the fields set in bind; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.flContent = null;
    target.ivHunt = null;
    target.tvHunt = null;
    target.rl_go_top = null;
    target.ivExplore = null;
    target.tvExplore = null;
    target.llMainHunt = null;
    target.fl_main_hunt = null;
    target.llMainExplore = null;
    target.ivMainMsg = null;
    target.tvMainMsg = null;
    target.llMainMsg = null;
    target.ivMainMine = null;
    target.tvMainMine = null;
    target.llMainMine = null;
    target.ll_main = null;
    target.unreadLabel = null;
    target.ll_bottom_bar = null;
    target.authView = null;
    target.rl_auth_view = null;
  }
}
