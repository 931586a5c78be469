/*
 * Connects MainSquareFragment's view fields to the inflated layout: bind looks up each id in
 * source, casts the view to the field's type and stores it, and also attaches click listeners to
 * the floating button and the error view. unbind clears the same ten fields, so the fragment no
 * longer holds the views. The listeners stay set on the views.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.marryyou.R;
import com.melnykov.fab.FloatingActionButton;
import com.mt.marryyou.module.square.view.SquareTipLayout;

public class MainSquareFragment$$ViewBinder<T extends MainSquareFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field in that error.
        target.rv_square = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_square, "field \'rv_square\'"), R.id.rv_square, "field \'rv_square\'");
        target.tvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field \'tvLeft\'"), R.id.tv_left, "field \'tvLeft\'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field \'tvRight\'"), R.id.tv_right, "field \'tvRight\'");
        // The view is looked up once and used twice: it is cast into fab, then given the listener.
        // The description names both the field and onViewClick.
        View view = (View) finder.findRequiredView(source, R.id.fab, "field \'fab\' and method \'onViewClick\'");
        target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field \'fab\'");
        view.setOnClickListener(new MainSquareBackClickListener(this, target));
        // fl_fab is stored as a plain View, so no cast is needed.
        target.fl_fab = (View) finder.findRequiredView(source, R.id.fl_fab, "field \'fl_fab\'");
        view = (View) finder.findRequiredView(source, R.id.errorView, "field \'errorView\' and method \'onViewClick\'");
        target.errorView = (TextView) finder.castView(view, R.id.errorView, "field \'errorView\'");
        view.setOnClickListener(new MainSquareClickListener(this, target));
        target.tv_unread = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unread, "field \'tv_unread\'"), R.id.tv_unread, "field \'tv_unread\'");
        target.square_tip_layout = (SquareTipLayout) finder.castView((View) finder.findRequiredView(source, R.id.square_tip_layout, "field \'square_tip_layout\'"), R.id.square_tip_layout, "field \'square_tip_layout\'");
        target.title_bar = (View) finder.findRequiredView(source, R.id.title_bar, "field \'title_bar\'");
    }

    public void unbind(T target) {
        target.rv_square = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.fab = null;
        target.fl_fab = null;
        target.errorView = null;
        target.tv_unread = null;
        target.square_tip_layout = null;
        target.title_bar = null;
    }
}
