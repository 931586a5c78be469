/*
 * Orders pairs of a Long key and an EMConversation so that pairs with larger keys sort first.
 */
package com.mt.marryyou.module.main.view.impl;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class MainMsgConversationComparator implements Comparator {
  final MainMsgFragment fragment;

  MainMsgConversationComparator(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

	@Override
	public int compare(Object o1, Object o2) {
		// This is a raw Comparator, so any element that is not such a Pair fails here with
		// ClassCastException.
		return compareByTime((Pair<Long, EMConversation>) o1, (Pair<Long, EMConversation>) o2);
	}

	public int compareByTime(Pair<Long, EMConversation> conversation1, Pair<Long, EMConversation> conversation2) {
		// Equal keys give 0. Example: keys 100 and 200 return 1, so the 100 pair sorts after the
		// 200 pair. A null key on only one side throws NullPointerException.
		return conversation1.first == conversation2.first || conversation1.first.equals(conversation2.first) ? 0 : conversation2.first > conversation1.first ? 1 : -1;
	}
}
