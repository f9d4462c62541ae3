/*
 * Holds the state of one tile: angle, a color index from 0 to 3, size, speed, delay, offset, and
 * selected, locked, animating and dirty flags, with an optional parent tile. init() resets all of
 * it so a tile can be reused. The two tween callbacks clear the animating flag when an animation
 * ends, and onFinish also clears the parent's. Sorting puts locked tiles before unlocked ones.
 */
package com.jalnetor.enso;

public class Tile implements Comparable {
	private boolean selected;
	private float angle;
	private int colorIndex;
	private float size;
	private boolean locked;
	private boolean animating;
	private float speed;
	private boolean dirty;
	private int count;
	private float delay;
	private float offset;
	private Tile parent;
	public Tile() {
		init();
	}
	/**
	 * Resets every field so the tile can be reused. colorIndex is recomputed on each call.
	 */
	public void init() {
		angle = 0f;
		setSelected(false);
		// MathUtils.random(int, int) includes both ends, so each of the four indexes 0 to 3 can
		// come up.
		colorIndex = com.badlogic.gdx.math.MathUtils.random(0, 3);
		setSize(1f);
		locked = false;
		animating = false;
		speed = 1f;
		dirty = false;
		count = 0;
		delay = 0f;
		offset = 0f;
		parent = null;
	}
	public void setDelay(float delay) {
		this.delay = delay;
	}
	/**
	 * Locked tiles sort first: a locked tile against an unlocked one gives 0 - 1 = -1, the reverse
	 * gives 1, and two tiles with the same lock state give 0.
	 */
	public int compareWith(Tile other) {
		return (other.locked ? 1 : 0) - (locked ? 1 : 0);
	}
	public Tile getParent() {
		// With no parent set, a fresh Tile is returned on each call, so callers always get a tile,
		// but changes made to it are not kept by this tile.
		return parent != null ? parent : new Tile();
	}
	public void setParent(Tile parent) {
		this.parent = parent;
	}
	public void setColorIndex(int colorIndex) {
		this.colorIndex = colorIndex;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setAngle(float angle) {
		this.angle = angle;
	}
	/**
	 * Reads parent directly rather than through getParent, so a parent must be set before the
	 * tween ends.
	 */
	public aurelienribon.tweenengine.TweenCallback onFinish = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int what, aurelienribon.tweenengine.BaseTween<?> event) {
			if(parent.isAnimating()) {
				parent.setAnimating(false);
			}
			animating = false;
		}
	};
	/**
	 * Clears only this tile's flag, leaving any parent untouched.
	 */
	public aurelienribon.tweenengine.TweenCallback onDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int what, aurelienribon.tweenengine.BaseTween<?> event) {
			animating = false;
		}
	};
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	public void setAnimating(boolean animating) {
		this.animating = animating;
	}
	public void setSpeed(float speed) {
		this.speed = speed;
	}
	/**
	 * Comparable is used raw, so any argument that is not a Tile fails the cast.
	 */
	@Override
	public int compareTo(Object t) {
		return compareWith((Tile) t);
	}
	public float getOffset() {
		return offset;
	}
	public void setOffset(float offset) {
		this.offset = offset;
	}
	public float getDelay() {
		return delay;
	}
	public boolean isSelected() {
		return selected;
	}
	public float getAngle() {
		return angle;
	}
	public int getColorIndex() {
		return colorIndex;
	}
	public void setSize(float size) {
		this.size = size;
	}
	public float getSize() {
		return size;
	}
	public boolean isLocked() {
		return locked;
	}
	public boolean isAnimating() {
		return animating;
	}
	public float getSpeed() {
		return speed;
	}
}
