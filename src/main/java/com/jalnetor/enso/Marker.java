/*
 * Holds a radius, 50 by default, that can be read and changed, and a position fixed at the origin
 * with no accessor.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.math.Vector2;

public class Marker {
	private Vector2 position;
	private float radius;
	public Marker() {
		position = new Vector2(0, 0);
		radius = 50.0f;
	}
	public float getRadius() {
		return radius;
	}
	public void setRadius(float radius) {
		this.radius = radius;
	}
}
