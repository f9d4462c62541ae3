/*
 * Lets the tween engine read and write one float of a Tile. Type 0 drives the angle, and every
 * other type, not just 1, drives the size.
 */
package com.jalnetor.enso;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor of Tile. Type 0: angle in degrees; type 1: size.
 */
public class TileAccessor implements TweenAccessor<Tile> {
	@Override
	public int getValues(Tile target, int tweenType, float[] returnValues) {
		returnValues[0] = tweenType == 0 ? target.getAngle() : target.getSize();
		return 1;
	}
	@Override
	public void setValues(Tile target, int tweenType, float[] newValues) {
		if (tweenType == 0) {
			target.setAngle(newValues[0]);
		} else {
			target.setSize(newValues[0]);
		}
	}
}
