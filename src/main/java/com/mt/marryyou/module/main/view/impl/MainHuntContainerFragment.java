/*
 * Container that picks the hunt page at view creation: a visitor page when no user is logged in,
 * otherwise the logged-in page. Pause, scrolling, header checks, login prompts and activity
 * results are all forwarded to that child. Page changes are relayed to the host activity through
 * ContainerCallback. Calls that use the child assume onViewCreated has already set it.
 */
package com.mt.marryyou.module.main.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marryyou.R;
import com.mt.marryyou.app.BaseContainerFragment;
import com.mt.marryyou.app.MYApplication;

public class MainHuntContainerFragment extends BaseContainerFragment implements BaseHuntFragment.OnHuntPageListener {
    public static final int INITIAL_TAB = 1;

    /**
     * Remains null unless the host activity implements ContainerCallback, so onPageChanged depends
     * on that.
     */
    private ContainerCallback listener;
    private BaseHuntFragment currentFragment;

    public interface ContainerCallback {
        void onTabSelected(int tabIndex);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached here; the fragment framework attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_container_hunt, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login state is checked only here. A later login or logout does not swap the child
        // until the view is created again.
        if (MYApplication.getInstance().getLoginUser() == null) {
            currentFragment = VisitorHuntFragment.newInstance();
        } else {
            currentFragment = LoginHuntFragment.newInstance();
        }
        replaceFragmentWithAnimation(currentFragment, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ContainerCallback) {
            listener = (ContainerCallback) activity;
        }
    }

    @Override
    public void onPageChanged(int index) {
        listener.onTabSelected(index);
    }

    /**
     * Always reports 0, whatever the child has scrolled.
     */
    public int getScrollOffset() {
        return 0;
    }

    public void pause() {
        currentFragment.cancelFling();
    }

    public void scrollToTop() {
        currentFragment.scrollToTop();
    }

    public boolean hasCurrentContent() {
        return currentFragment.hasHeader();
    }

    public void requestLogin() {
        currentFragment.showRegisterDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the child because it is added through this container and would
        // not otherwise receive them.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
