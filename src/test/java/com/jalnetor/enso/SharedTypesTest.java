/*
 * Checks three shared helpers without a running game: LabelAccessor's tween types on a Label,
 * ThemeColors.applyTheme switching palettes in place, and KeyInputHandler's back-key flag.
 */
package com.jalnetor.enso;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;

class SharedTypesTest {

	@Test
	void anchorTweensLabelByType() {
		// Tween type 9 carries four values, so the combined-attributes limit must be at least 4
		// before the tweens are built.
		Tween.setCombinedAttributesLimit(4);
		Tween.registerAccessor(Label.class, new LabelAccessor());
		TweenManager manager = new TweenManager();
		Label label = new Label();
		Tween.to(label, 2, 1f).target(100f, 200f).start(manager);
		Tween.to(label, 8, 1f).target(0.25f).start(manager);
		Tween.to(label, 3, 1f).target(2f).start(manager);
		Tween.to(label, 4, 1f).target(50f).start(manager);
		manager.update(0.5f);
		// Under the engine's default easing the value at half time is the midpoint, so -950 and
		// -900 mean both coordinates start at -2000 on their way to 100 and 200.
		assertEquals(-950f, label.getX(), 0.01f);
		assertEquals(-900f, label.getY(), 0.01f);
		manager.update(0.6f);
		assertEquals(100f, label.getX(), 0.001f);
		assertEquals(200f, label.getY(), 0.001f);
		assertEquals(0.25f, label.getAlpha(), 0.001f);
		assertEquals(2f, label.getScale(), 0.001f);
		assertEquals(50f, label.getValue(), 0.001f);
		// Red stays 1 because none of these tweens changes it.
		assertEquals(1f, label.getRed(), 0.001f);

		Tween.to(label, 9, 1f).target(0.2f, 0.4f, 0.6f, 0.8f).start(manager);
		// Type 0 sets only X, so Y keeps 200, and type 5 sets the primary value.
		Tween.set(label, 0).target(7f).start(manager);
		Tween.set(label, 5).target(1.3f).start(manager);
		manager.update(1.1f);
		assertEquals(0.2f, label.getRed(), 0.001f);
		assertEquals(0.4f, label.getGreen(), 0.001f);
		assertEquals(0.6f, label.getBlue(), 0.001f);
		assertEquals(0.8f, label.getAlpha(), 0.001f);
		assertEquals(7f, label.getX(), 0.001f);
		assertEquals(200f, label.getY(), 0.001f);
		assertEquals(1.3f, label.getPrimary(), 0.001f);
	}

	@Test
	void applyThemeChangesTheColoursInPlace() {
		ThemeColors theme = new ThemeColors();
		Color background = theme.backgroundColor;
		Color text = new Color(theme.textColor);
		Color block = new Color(theme.segmentColors[1]);
		Color start = new Color(background);

		theme.applyTheme(1);
		// applyTheme writes into the existing Color objects, so a reference taken before the
		// switch sees the new values.
		assertSame(background, theme.backgroundColor);
		assertNotEquals(start, theme.backgroundColor);
		assertNotEquals(text, theme.textColor);
		// Theme 1 leaves segment colour 1 unchanged, theme 3 changes it, and theme 0 restores
		// every compared colour.
		assertEquals(block, theme.segmentColors[1]);

		theme.applyTheme(3);
		assertNotEquals(block, theme.segmentColors[1]);

		theme.applyTheme(0);
		assertEquals(start, theme.backgroundColor);
		assertEquals(text, theme.textColor);
		assertEquals(block, theme.segmentColors[1]);
		assertEquals(8, theme.ringColors.length);
	}

	@Test
	void backKeyIsReportedOncePerPress() {
		KeyInputHandler keys = new KeyInputHandler();
		assertFalse(keys.consumeBackPressed());
		// ESCAPE and BACK both set the flag and consuming it reads and clears it; other keys
		// return false and set nothing.
		assertTrue(keys.keyDown(Keys.ESCAPE));
		assertTrue(keys.consumeBackPressed());
		assertFalse(keys.consumeBackPressed());
		keys.keyDown(Keys.BACK);
		keys.keyUp(Keys.BACK);
		assertTrue(keys.consumeBackPressed());
		assertFalse(keys.consumeBackPressed());
		assertFalse(keys.keyDown(Keys.SPACE));
		assertFalse(keys.consumeBackPressed());
	}
}
