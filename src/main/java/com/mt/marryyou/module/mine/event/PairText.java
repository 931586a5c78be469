/*
 * Immutable event carrying two ints and a text. The constructor assigns them in a different order
 * than its parameters, which does not change the result.
 */
package com.mt.marryyou.module.mine.event;

public class PairText {

	private int first;
	private int second;
	private String text;
	
	public PairText(int first, int second, String text) {
		this.second = second;
		this.text = text;
		this.first = first;
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	public String getText() {
		return text;
	}

}
