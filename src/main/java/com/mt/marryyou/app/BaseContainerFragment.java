/*
 * Gives a fragment a loading dialog and helpers that replace, remove or check the single child
 * fragment shown in fl_container. All child work goes through getChildFragmentManager, so the
 * children belong to this fragment and not to the activity.
 */
package com.mt.marryyou.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.marryyou.R;
import com.mt.marryyou.widget.LoadingDialog;

/**
 * 在 fl_container 中管理嵌套的子fragment，并提供loading dialog
 */
public abstract class BaseContainerFragment extends Fragment {

    /**
     * Created on the first showLoading and then reused; not cancelable, so only hideLoading closes
     * it.
     */
    private LoadingDialog loadingDialog;

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing if showLoading was never called or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void replaceFragment(Fragment fragment) {
        // replace drops whatever fragment currently sits in fl_container; commit is applied
        // asynchronously and throws IllegalStateException if called after the host's state has
        // been saved.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.frag_up, R.anim.frag_down).replace(R.id.fl_container, fragment).commit();
    }

    /**
     * Same as replaceFragment, but with animated false no custom animations are set.
     */
    public void replaceFragmentWithAnimation(Fragment fragment, boolean animated) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.frag_up, R.anim.frag_down);
        }
        transaction.replace(R.id.fl_container, fragment).commit();
    }

    public void removeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Only the fragment currently in fl_container is removed; with an empty container nothing
        // is committed.
        Fragment first = fragmentManager.findFragmentById(R.id.fl_container);
        if (first != null) {
            fragmentManager.beginTransaction().remove(first).commit();
        }
    }

    public boolean hasFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fl_container) != null;
    }
}
