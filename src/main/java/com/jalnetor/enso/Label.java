package com.jalnetor.enso;

import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.math.l;

/**
 * Starts invisible, at (-2000, -2000), in opaque white.
 */
public class Label {
	String text;
	l position;
	float rotation;
	boolean visible;
	b_2 color;
	float scale;
	float marginLeft;
	float marginTop;
	boolean finished;
	/**
	 * Nothing here resets finished once it is set.
	 */
	public a.a.f onFinished = new a.a.f() {
		@Override
		public void a(int i, a.a.a_2<?> event) {
			finished = true;
		}
	};
	public Label() {
		text = "";
		position = new l(-2000f, -2000f);
		rotation = 0f;
		visible = false;
		color = new b_2(1f, 1f, 1f, 1f);
		finished = false;
		scale = 1f;
		marginLeft = 0f;
		marginTop = 0f;
	}
	public b_2 getColor() {
		return color;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public void setRed(float red) {
		color.I = red;
	}
	/**
	 * Writes into the existing color object, so anyone holding the result of getColor() sees the
	 * change.
	 */
	public void setColor(float r, float g, float b, float a) {
		color.I = r;
		color.J = g;
		color.K = b;
		color.L = a;
	}
	/**
	 * Copies both components, so later changes to the argument do not move the label.
	 */
	public void setPosition(l l) {
		position.d = l.d;
		position.e = l.e;
	}
	public float getRed() {
		return color.I;
	}
	public void setGreen(float green) {
		color.J = green;
	}
	public float getGreen() {
		return color.J;
	}
	public void setBlue(float blue) {
		color.K = blue;
	}
	public float getBlue() {
		return color.K;
	}
	public void setAlpha(float alpha) {
		color.L = alpha;
	}
	public float getAlpha() {
		return color.L;
	}
	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
	}
	public float getMarginLeft() {
		return marginLeft;
	}
	public void setMarginTop(float marginTop) {
		this.marginTop = marginTop;
	}
	public float getMarginTop() {
		return marginTop;
	}
	public void setX(float x) {
		position.d = x;
	}
	public String getText() {
		return text;
	}
	public void setY(float y) {
		position.e = y;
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
		return position.d;
	}
	public float getY() {
		return position.e;
	}
	public float getScale() {
		return scale;
	}
}
