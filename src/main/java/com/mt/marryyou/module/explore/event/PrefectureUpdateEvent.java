/*
 * Carries no data; posting it makes PrefecturePresenter pass it to the view's
 * showExploreCondition.
 */
package com.mt.marryyou.module.explore.event;

public class PrefectureUpdateEvent {
}
