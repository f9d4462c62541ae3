/*
 * Checks the main menu in the running game: that each menu button reaches its screen, the saved H
 * toggle, the rate and contact pages, the leaderboard call and the exit dialog. openMenu calls
 * showSleepScreen(false) and waits for the menu's Play button; backToMenu presses the back key
 * until the menu is current; waitUntilIn waits for a sliding dialog button to stop. saved decodes
 * the Base64 save file with Json and takes its settingsinfo_1 entry. Opened pages and exit
 * requests are read from an OutsideRecorder held in try-with-resources, and the leaderboard call
 * is caught by swapping game.gameServices.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GameServices;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SettingsData;

/** Main menu (jobs 6-11). */
class CircleBoardScreenTest {
	static CircleBoardScreen openMenu() {
		start();
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.currentAction.isVisible(), 5000);
		return menu;
	}

	/** The back key, pressed until the menu shows (a screen takes it only once its slide-in is over). */
	static void backToMenu() {
		// Makes up to 10 presses 1.5 seconds apart, about 15 seconds in all; the sleep gives the
		// current screen time to finish sliding in, since a press before that is not taken.
		for (int i = 0; i < 10 && !(call(game::getScreen) instanceof CircleBoardScreen); i++) {
			pressKey(Input.Keys.ESCAPE);
			sleep(1500);
		}
		waitForScreen(CircleBoardScreen.class, 5000);
	}

	/** Waits until the dialog button shows and has come to rest inside the window (the dialogs slide in). */
	static void waitUntilIn(Button button) {
		// NaN never equals any x, so the first poll always fails. Resting therefore needs two
		// polls 50 ms apart with the same x, the button visible and its right edge at most 1280.
		float[] lastX = { Float.NaN };
		waitFor(() -> {
			boolean resting = button.isVisible() && button.getX() == lastX[0] && button.getX() + button.getWidth() <= 1280;
			lastX[0] = button.getX();
			return resting;
		}, 5000);
	}

	/** The settings as the save file holds them. */
	static SettingsData saved() {
		// The file is decoded from Base64 before Json parses it; the cast fails if settingsinfo_1
		// holds something other than SettingsData.
		return (SettingsData) new Json().fromJson(SaveHelper.Save.class,
				Base64Coder.decodeString(save().readString())).data.get("settingsinfo_1");
	}

	@Test
	void eachMenuButtonReachesItsScreen() {
		CircleBoardScreen menu = openMenu();
		// Each pair is a menu button and the screen class it must open; backToMenu brings the menu
		// back after each one, so every button is tapped from the menu.
		Object[][] buttons = { { menu.currentAction, CircleButtonRenderer.class }, { menu.header, LeaderboardScreen.class },
				{ menu.bottomLeftButton, OptionsScreen.class }, { menu.disabledState, CircleRenderer.class },
				{ menu.achieveButton, AchievementScreen.class }, { menu.bottomRightButton, TitleScreen.class } };
		for (Object[] button : buttons) {
			// The Play button being visible is taken as the sign that the menu takes taps again.
			waitFor(() -> menu.currentAction.isVisible(), 10000);
			tap((Button) button[0]);
			@SuppressWarnings("unchecked")
			Class<? extends Screen> screen = (Class<? extends Screen>) button[1];
			waitForScreen(screen, 10000);
			backToMenu();
		}
	}

	@Test
	void muteIsToggledAndSaved() {
		CircleBoardScreen menu = openMenu();
		// Reads the starting value first, so the test holds whichever way H was left by earlier
		// tests.
		boolean muted = call(() -> saved().H);
		tap(menu.audioToggle);
		waitFor(() -> saved().H != muted, 5000);
		waitFor(() -> menu.audioToggle.isVisible(), 5000);
		tap(menu.audioToggle);
		waitFor(() -> saved().H == muted, 5000);
	}

	@Test
	void rateButtonOpensTheRatePageAndStopsThePrompt() {
		CircleBoardScreen menu = openMenu();
		try (OutsideRecorder outside = OutsideRecorder.open()) {
			tap(menu.contactIcon);
			// Exactly one outside page must open, its address must contain rate, and the saved h
			// must then be 4.
			waitFor(() -> outside.pages.size() == 1, 5000);
			assertTrue(outside.pages.get(0).contains("rate"));
			assertEquals(4, (int) call(() -> saved().h));
		}
	}

	@Test
	void shareStyleButtonOpensTheLeaderboards() {
		CircleBoardScreen menu = openMenu();
		AtomicBoolean shown = new AtomicBoolean();
		GameServices services = game.gameServices;
		// Replaces the game services with one that only records showLeaderboards; the finally
		// block puts the original back for later tests.
		run(() -> game.gameServices = new GameServices() {
			@Override
			public void showLeaderboards(String id) {
				shown.set(true);
			}
		});
		try {
			tap(menu.backButton);
			waitFor(shown::get, 5000);
		} finally {
			run(() -> game.gameServices = services);
		}
	}

	@Test
	void exitAsksFirstNoStaysYesQuits() {
		SaveHelper saveHelper = saveHelper();
		// With state 4 the exit tap opens the dialog answered through contactPanel. The feedback
		// test, with state 0 and a start count of 30, gets the FIRSTQUESTION page instead.
		run(() -> saveHelper.setRmState(4));
		CircleBoardScreen menu = openMenu();
		try (OutsideRecorder outside = OutsideRecorder.open()) {
			tap(menu.activeState);
			waitUntilIn(menu.contactPanel);
			// The Play button is hidden while the dialog is up; contactPanel closes it, and the
			// menu must stay current with no exit requested.
			assertFalse(menu.currentAction.isVisible());
			tap(menu.contactPanel);
			waitFor(() -> menu.currentAction.isVisible(), 10000);
			assertSame(menu, call(game::getScreen));
			assertFalse(outside.exitAsked);

			// The half-second pause comes before the back key, which opens a dialog whose Yes
			// button must then request an exit.
			sleep(500);
			pressKey(Input.Keys.ESCAPE);
			waitUntilIn(menu.dialogYesButton);
			tap(menu.dialogYesButton);
			waitFor(() -> outside.exitAsked, 5000);
		}
	}

	@Test
	void feedbackPromptOnExitLeadsToTheContactPage() {
		SaveHelper saveHelper = saveHelper();
		run(() -> {
			saveHelper.setRmState(0);
			saveHelper.setSetting(SaveHelper.SaveKey.APPSTARTCOUNT, 30, false);
		});
		CircleBoardScreen menu = openMenu();
		try (OutsideRecorder outside = OutsideRecorder.open()) {
			tap(menu.activeState);
			waitUntilIn(menu.contactUsButton);
			assertEquals(CircleBoardScreen.DialogState.FIRSTQUESTION, menu.currentPage);
			tap(menu.contactUsButton);
			// contactUsButton moves the dialog to CONTACTUS. Its errorState button must open one
			// page containing contact and set the saved h to 2.
			waitFor(() -> menu.currentPage == CircleBoardScreen.DialogState.CONTACTUS, 5000);
			waitUntilIn(menu.errorState);
			tap(menu.errorState);
			waitFor(() -> outside.pages.size() == 1, 5000);
			assertTrue(outside.pages.get(0).contains("contact"));
			assertEquals(2, (int) call(() -> saved().h));
			waitUntilIn(menu.contactPanel);
			tap(menu.contactPanel);
			waitFor(() -> menu.currentAction.isVisible(), 10000);
		}
	}
}
