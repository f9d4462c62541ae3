/*
 * Holds the display state of a text label: text, position, rotation, scale, visibility and an RGBA
 * color, plus several numeric fields and a finished flag. The color channels and the position are
 * edited in place, and onFinished lets a tween mark the label finished so that other code can poll
 * isFinished.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Label {
	String text;
	Vector2 position;
	float rotation;
	boolean visible;
	Color color;
	float scale;
	float total;
	float value;
	float primary;
	float secondary;
	float tertiary;
	boolean finished;
	/**
	 * Pass this as a tween callback; once it fires, isFinished returns true, and nothing in this
	 * class sets it back to false.
	 */
	public aurelienribon.tweenengine.TweenCallback onFinished = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {
			finished = true;
		}
	};
	public Label() {
		text = "";
		position = new Vector2(-2000f, -2000f);
		rotation = 0f;
		visible = false;
		color = new Color(1f, 1f, 1f, 1f);
		finished = false;
		scale = 1f;
		total = 0f;
		value = 0f;
	}
	/**
	 * Returns the label's own Color, so changes made through it alter the label directly.
	 */
	public Color getColor() {
		return color;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public void setRed(float red) {
		color.r = red;
	}
	public void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}
	/**
	 * Copies the coordinates, so the label keeps its own vector and later changes to l do not move
	 * it.
	 */
	public void setPosition(Vector2 l) {
		position.x = l.x;
		position.y = l.y;
	}
	public float getRed() {
		return color.r;
	}
	public void setGreen(float green) {
		color.g = green;
	}
	public float getGreen() {
		return color.g;
	}
	public void setBlue(float blue) {
		color.b = blue;
	}
	public float getBlue() {
		return color.b;
	}
	public void setAlpha(float alpha) {
		color.a = alpha;
	}
	public float getAlpha() {
		return color.a;
	}
	public void setTotal(float total) {
		this.total = total;
	}
	public float getTotal() {
		return total;
	}
	public void setValue(float value) {
		this.value = value;
	}
	public float getValue() {
		return value;
	}
	public void setX(float x) {
		position.x = x;
	}
	public String getText() {
		return text;
	}
	public void setY(float y) {
		position.y = y;
	}
	public void setScale(float scale) {
		this.scale = scale;
	}
	public boolean isVisible() {
		return visible;
	}
	public boolean isFinished() {
		return finished;
	}
	public float getX() {
		return position.x;
	}
	public float getY() {
		return position.y;
	}
	public float getScale() {
		return scale;
	}
	/**
	 * primary, secondary and tertiary have no setters here and stay 0 unless code in the package
	 * writes the fields directly.
	 */
	public float getPrimary() {
		return primary;
	}
	public float getSecondary() {
		return secondary;
	}
	public float getTertiary() {
		return tertiary;
	}
}
