package com.jalnetor.enso;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor of Marker: its radius (no tween in the game targets a Marker).
 */
public class MarkerAccessor implements TweenAccessor<Marker> {
	@Override
	public int getValues(Marker target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getRadius();
		return 1;
	}
	@Override
	public void setValues(Marker target, int tweenType, float[] newValues) {
		target.setRadius(newValues[0]);
	}
}
