package com.jalnetor.enso;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * The back key every screen polls: Android's BACK key, or Escape on the desktop. Each press is reported once,
 * by the first consumeBackPressed() after it. EnsoGame puts it in the input processors.
 */
public class KeyInputHandler extends InputAdapter {

	private boolean backPressed;

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			backPressed = true;
			return true;
		}
		return false;
	}

	/** true once after each press of the back key */
	public boolean consumeBackPressed() {
		boolean pressed = backPressed;
		backPressed = false;
		return pressed;
	}
}
