/*
 * Hunt list screen contract that adds nothing to HuntView.
 */
package com.mt.marryyou.module.main.view;

public interface HuntListView extends HuntView {
}
