/*
 * Tests the credits screen, reached from the menu by its bottom-right button: openCredits waits
 * until the back button is visible and the screen reports inputReady before the tests tap
 * anything, and versionShown reads the private showVersion flag by reflection so a tap's effect
 * can be checked directly.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Credits (jobs 50-51), reached from the menu's Credits button. */
class TitleScreenTest {
	static TitleScreen openCredits() {
		CircleBoardScreen menu = CircleBoardScreenTest.openMenu();
		tap(menu.bottomRightButton);
		waitForScreen(TitleScreen.class, 10000);
		TitleScreen credits = (TitleScreen) game.getScreen();
		waitFor(() -> credits.leftButton.isVisible() && credits.inputReady, 5000);
		return credits;
	}

	static boolean versionShown(TitleScreen credits) {
		try {
			java.lang.reflect.Field field = TitleScreen.class.getDeclaredField("showVersion");
			field.setAccessible(true);
			return field.getBoolean(credits);
		} catch (ReflectiveOperationException e) {
			// A missing or unreadable field fails the test rather than reading as false.
			throw new AssertionError(e);
		}
	}

	@Test
	void aTapTogglesTheVersionAndBackReturnsToTheMenu() {
		TitleScreen credits = openCredits();
		// The start value is read, not assumed, so each tap is checked as a flip from it.
		boolean shown = versionShown(credits);
		run(() -> tapScreen(640, 300));
		waitFor(() -> versionShown(credits) != shown, 2000);
		run(() -> tapScreen(640, 300));
		waitFor(() -> versionShown(credits) == shown, 2000);
		tap(credits.leftButton);
		waitForScreen(CircleBoardScreen.class, 10000);
	}

	@Test
	void legalOpensTheLegalPage() {
		TitleScreen credits = openCredits();
		// The recorder is closed before the back tap, which puts the real Gdx.net and Gdx.app
		// back.
		try (OutsideRecorder outside = OutsideRecorder.open()) {
			tap(credits.rightButton);
			waitFor(() -> outside.pages.size() == 1, 5000);
			assertTrue(outside.pages.get(0).contains("legal"));
		}
		tap(credits.leftButton);
		waitForScreen(CircleBoardScreen.class, 10000);
	}
}
