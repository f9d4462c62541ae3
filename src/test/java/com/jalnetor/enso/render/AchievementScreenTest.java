/*
 * Drives the running game through GameDriver's helpers to check the achievement screen. The list's
 * flags must reflect earned achievements, a drag must scroll the list and a later tap must leave
 * it there, and the global tab's Google Play button must open the play list when signed in.
 * Changes go through run, and reads go through call or waitFor. For the second visit a signed-in
 * GameServices is swapped in, and the original is put back in a finally block.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GameServices;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SaveHelper.SaveKey;

class AchievementScreenTest {
	/**
	 * A GameServices that signs in when constructed and, instead of calling the parent, only
	 * records that showAchievements was called.
	 */
	static class SignedInServices extends GameServices {
		boolean achievementsShown;

		SignedInServices() {
			signIn();
		}

		@Override
		public void showAchievements() {
			achievementsShown = true;
		}
	}

	/** From the menu's Achievements button to the screen with its tabs enabled. */
	static AchievementScreen openAchievements() {
		// Each tap first waits until its button is visible.
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.achieveButton.isVisible(), 5000);
		tap(menu.achieveButton);
		waitForScreen(AchievementScreen.class, 5000);
		AchievementScreen screen = (AchievementScreen) game.getScreen();
		waitFor(() -> screen.localButton.isVisible(), 5000);
		return screen;
	}

	@Test
	void theListShowsEarnedAchievementsAndScrollsAndTheGooglePlayTabOpensThePlayList() {
		start();
		run(() -> {
			// Earns the first achievement and leaves the second unearned, which the screen's flags
			// at 0 and 1 must reflect.
			saveHelper().setSetting(SaveKey.SURVIVELOWSCORE, 0, true);
			saveHelper().setSetting(SaveKey.SURVIVEMIDSCORE, 0, false);
		});
		AchievementScreen screen = openAchievements();
		tap(screen.localButton);
		waitFor(() -> screen.localButton.isVisible() && screen.active, 5000);
		assertTrue(screen.achievementUnlocked[0]);
		assertFalse(screen.achievementUnlocked[1]);

		// a drag up the list scrolls it on to later rows
		run(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown(850, 450, 0, 0);
			for (int y = 430; y >= 250; y -= 20) input.touchDragged(850, y, 0);
			input.touchUp(850, 250, 0, 0);
		});
		waitFor(() -> screen.scrollPane.getVisualScrollY() >= 140, 5000);
		// and a tap on the list after that leaves it where the drag put it
		waitFor(() -> screen.scrollPane.getVisualScrollY() == screen.scrollPane.getScrollY(), 5000);
		float dragged = call(() -> screen.scrollPane.getScrollY());
		run(() -> tapScreen(850, 450));
		sleep(1000);
		assertEquals(dragged, call(() -> screen.scrollPane.getScrollY()));

		tap(screen.globalButton);
		waitFor(() -> screen.localButton.isVisible() && screen.googlePlayButton.isVisible(), 5000);
		// Signed out, the global tab leaves the screen inactive and not signed in.
		assertFalse(screen.active);
		assertFalse(screen.signedIn);
		tap(screen.backButton);
		waitForScreen(CircleBoardScreen.class, 5000);

		// The original services are kept so the finally block restores them for later tests even
		// if an assertion fails.
		GameServices services = game.gameServices;
		SignedInServices signedIn = new SignedInServices();
		game.gameServices = signedIn;
		try {
			AchievementScreen again = openAchievements();
			tap(again.globalButton);
			waitFor(() -> again.localButton.isVisible() && again.googlePlayButton.isVisible(), 5000);
			tap(again.googlePlayButton);
			waitFor(() -> signedIn.achievementsShown, 5000);
			tap(again.backButton);
			waitForScreen(CircleBoardScreen.class, 5000);
		} finally {
			game.gameServices = services;
		}
	}
}
