package com.jalnetor.enso;

/**
 * A position the game screens set with tween type 2 (BoardStateAccessor).
 */
public class BoardState {
	float x;
	float y;
	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}
}
