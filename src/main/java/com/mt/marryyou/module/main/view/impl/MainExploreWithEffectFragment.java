/*
 * Adds a package-visible dataLoaded flag and fetchExplores, which only calls the inherited
 * loadExplore.
 */
package com.mt.marryyou.module.main.view.impl;

/**
 * The explore list driven by a pull-to-refresh listener (MainExploreEffectRefreshListener): the
 * listener marks the data as loaded and fetches the prefectures again.
 */
public class MainExploreWithEffectFragment extends MainExploreFragment {
    boolean dataLoaded;

    void fetchExplores() {
        loadExplore();
    }
}
