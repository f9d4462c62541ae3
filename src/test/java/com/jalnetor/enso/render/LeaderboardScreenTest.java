/*
 * Drives the leaderboard screen through the running game, with openLeaderboards as the shared path
 * from the main menu's button to the screen. One test seeds the local score lists in the save,
 * then checks that each mode's list is shown best first as the right arrow cycles modes. The other
 * checks the Google Play tab signed out, then again with the game's services swapped for a
 * signed-in stub that records the leaderboard request.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GameServices;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.UsernameInputListener;

class LeaderboardScreenTest {
	/**
	 * Stub services that sign in as they are built, so the screen finds a signed-in player, and
	 * that only record a leaderboard request in place of the base method.
	 */
	static class SignedInServices extends GameServices {
		boolean leaderboardsShown;

		SignedInServices() {
			signIn();
		}

		@Override
		public void showLeaderboards(String id) {
			leaderboardsShown = true;
		}
	}

	/** From the menu's Leaderboards button to the screen with its tabs enabled. */
	static LeaderboardScreen openLeaderboards() {
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.header.isVisible(), 5000);
		tap(menu.header);
		waitForScreen(LeaderboardScreen.class, 5000);
		LeaderboardScreen screen = (LeaderboardScreen) game.getScreen();
		// topButton turning visible is taken as the sign that the tabs can be tapped.
		waitFor(() -> screen.topButton.isVisible(), 5000);
		return screen;
	}

	@Test
	void theLocalTabListsEachModesScoresBestFirstAndTheArrowsSwitchModes() {
		start();
		run(() -> {
			try {
				SaveHelper save = saveHelper();
				// The three lists are emptied first, so the only entries are the three recorded
				// below, which makes the order and the counts exact.
				save.getSurvivalScores().entries.clear();
				save.getDropScores().entries.clear();
				save.getRoundScores().entries.clear();
				// The same listener is renamed before each recordScore call, which receives it
				// along with the score.
				UsernameInputListener name = new UsernameInputListener(null);
				name.setUsername("ann");
				save.recordScore(300, false, name, save.getSurvivalScores(), null);
				name.setUsername("bob");
				save.recordScore(900, false, name, save.getSurvivalScores(), null);
				name.setUsername("cy");
				save.recordScore(500, false, name, save.getDropScores(), null);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		LeaderboardScreen screen = openLeaderboards();
		tap(screen.topButton);
		waitFor(() -> screen.topButton.isVisible() && screen.showLeaderboard, 5000);

		assertEquals(LeaderboardScreen.GameMode.SURVIVAL, screen.mode);
		assertEquals("bob", screen.survivalNames.get(0));
		assertEquals("ann", screen.survivalNames.get(1));
		// Here rank holds the score itself: 900 for bob comes before 300 for ann.
		assertEquals(900, screen.survivalScores.entries.get(0).rank);
		assertEquals(300, screen.survivalScores.entries.get(1).rank);
		assertFalse(screen.survivalScores.entries.get(0).token.isEmpty());

		tap(screen.modeRightButton);
		waitFor(() -> screen.mode == LeaderboardScreen.GameMode.REVERSE, 5000);
		// the Reverse ("drop") list is the one drawn for REVERSE
		assertEquals(1, screen.reverseScores.entries.size);
		assertEquals("cy", screen.reverseNames.get(0));

		tap(screen.modeRightButton);
		waitFor(() -> screen.mode == LeaderboardScreen.GameMode.ANTI, 5000);
		// No Anti score was recorded after the clear, so its list is empty.
		assertEquals(0, screen.antiScores.entries.size);

		tap(screen.backButton);
		waitForScreen(CircleBoardScreen.class, 5000);
	}

	@Test
	void theGooglePlayTabShowsTheSignInTextAndSignedInItsButtonOpensTheLeaderboards() {
		start();
		LeaderboardScreen screen = openLeaderboards();
		tap(screen.midButton);
		waitFor(() -> screen.topButton.isVisible() && screen.googleSignInButton.isVisible(), 5000);
		assertFalse(screen.signedIn);
		assertFalse(screen.showLeaderboard);

		tap(screen.backButton);
		waitForScreen(CircleBoardScreen.class, 5000);

		// The game's services are swapped for the stub and restored in finally, so later tests
		// keep the original services.
		GameServices services = game.gameServices;
		SignedInServices signedIn = new SignedInServices();
		game.gameServices = signedIn;
		try {
			LeaderboardScreen again = openLeaderboards();
			tap(again.midButton);
			waitFor(() -> again.topButton.isVisible() && again.googleSignInButton.isVisible(), 5000);
			assertTrue(again.signedIn);
			tap(again.googleSignInButton);
			waitFor(() -> signedIn.leaderboardsShown, 5000);
			tap(again.backButton);
			waitForScreen(CircleBoardScreen.class, 5000);
		} finally {
			game.gameServices = services;
		}
	}
}
