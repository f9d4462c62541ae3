/*
 * Lets the tween engine read and write a BoardState's x and y as one two-value pair, whatever
 * tween type is asked for.
 */
package com.jalnetor.enso;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor of BoardState. Type 2: x, y.
 */
public class BoardStateAccessor implements TweenAccessor<BoardState> {
	@Override
	public int getValues(BoardState target, int tweenType, float[] returnValues) {
		returnValues[0] = target.x;
		returnValues[1] = target.y;
		return 2;
	}
	@Override
	public void setValues(BoardState target, int tweenType, float[] newValues) {
		target.x = newValues[0];
		target.y = newValues[1];
	}
}
