package com.jalnetor.enso;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

/**
 * Box2D query callback that PhysicsThread creates (field helper) and never uses.
 */
public class PushQueryCallback implements QueryCallback {
	@Override
	public boolean reportFixture(Fixture fixture) {
		return true;
	}
}
