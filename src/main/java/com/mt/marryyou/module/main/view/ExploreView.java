/*
 * Explore screen callbacks: show and hide a loading state, and render the explore reply.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.main.response.ExploreResponse;

public interface ExploreView extends MessageView {

    void showExploreLoading();

    void showExplore(ExploreResponse response);

    void hideExploreLoading();

}
