package com.jalnetor.enso;

import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * The options' volume and drag-sensitivity sliders.
 */
public class GameProgressBar extends Slider {
	public GameProgressBar(float min, float max, float stepSize, boolean vertical, SliderStyle style) {
		super(min, max, stepSize, vertical, style);
	}
	/** the knob position along the bar */
	public float getProgress() {
		return getKnobPosition();
	}
}
