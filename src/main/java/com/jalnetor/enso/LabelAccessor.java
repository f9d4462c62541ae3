/*
 * Maps each tween type number to one or more Label fields, so the tween engine can read the
 * starting values and write interpolated values back in the same order.
 */
package com.jalnetor.enso;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor of Label. Types: 0 x, 1 y, 2 x and y, 3 scale, 4 value, 5 primary,
 * 6 secondary, 7 tertiary, 8 alpha, 9 colour r, g, b, a.
 */
public class LabelAccessor implements TweenAccessor<Label> {
	@Override
	public int getValues(Label target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 0:
			returnValues[0] = target.position.x;
			return 1;
		case 1:
			returnValues[0] = target.position.y;
			return 1;
		case 2:
			returnValues[0] = target.position.x;
			returnValues[1] = target.position.y;
			// The returned count tells the engine how many slots to interpolate, so it has to
			// match the number of values written.
			return 2;
		case 3:
			returnValues[0] = target.scale;
			return 1;
		case 4:
			returnValues[0] = target.value;
			return 1;
		case 5:
			returnValues[0] = target.primary;
			return 1;
		case 6:
			returnValues[0] = target.secondary;
			return 1;
		case 7:
			returnValues[0] = target.tertiary;
			return 1;
		case 8:
			returnValues[0] = target.color.a;
			return 1;
		// Four values fit only because EnsoGame raises the combined-attributes limit to 4.
		case 9:
			returnValues[0] = target.color.r;
			returnValues[1] = target.color.g;
			returnValues[2] = target.color.b;
			returnValues[3] = target.color.a;
			return 4;
		default:
			// An unknown type reports no values, and setValues ignores it too, so a tween of that
			// type leaves the label unchanged.
			return 0;
		}
	}
	@Override
	public void setValues(Label target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 0:
			target.position.x = newValues[0];
			break;
		case 1:
			target.position.y = newValues[0];
			break;
		case 2:
			target.position.set(newValues[0], newValues[1]);
			break;
		case 3:
			target.scale = newValues[0];
			break;
		case 4:
			target.value = newValues[0];
			break;
		case 5:
			target.primary = newValues[0];
			break;
		case 6:
			target.secondary = newValues[0];
			break;
		case 7:
			target.tertiary = newValues[0];
			break;
		case 8:
			target.color.a = newValues[0];
			break;
		case 9:
			target.color.set(newValues[0], newValues[1], newValues[2], newValues[3]);
			break;
		default:
			break;
		}
	}
}
