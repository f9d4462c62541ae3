package com.jalnetor.enso;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween accessor of a scene2d actor (registered for Image; no tween in the game targets one).
 * Type 2: x, y; type 8: alpha; any other: x.
 */
public class ActorAccessor implements TweenAccessor<Actor> {
	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 2:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case 8:
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			returnValues[0] = target.getX();
			return 1;
		}
	}
	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 2:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case 8:
			target.getColor().a = newValues[0];
			break;
		default:
			target.setX(newValues[0]);
			break;
		}
	}
}
