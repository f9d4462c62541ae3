/*
 * Checks the mode select screen in the running game: which option buttons each mode panel shows,
 * how picking a power-up or zen writes the saved settings, the tutorial toggle, starting a game,
 * leaving, and the locked panels of the free version. openModeSelect goes from the menu's Play
 * button to this screen and waits until it has settled on Survival. fullVersion passes its flag to
 * game.setInputLocked, set writes save keys, and saved reads the decoded settings. leave runs
 * after each test: it backs out to the menu, writes a fixed set of locked and cleared keys and
 * calls fullVersion(false), so each test begins from the same save state.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SettingsData;
import com.jalnetor.enso.render.CircleButtonRenderer.GameMode;

/** Mode select (jobs 12-18), reached from the menu's Play button. */
class CircleButtonRendererTest {
	/** Setup only: writes save keys (unlocks, cleared choices) as earlier games would have left them. */
	static void set(boolean value, SaveHelper.SaveKey... keys) {
		// Writes every key through setSetting with the number 0 and the given boolean, all inside
		// one render-thread call.
		run(() -> {
			for (SaveHelper.SaveKey key : keys)
				saveHelper().setSetting(key, 0, value);
		});
	}

	/** The settings as the save file holds them. */
	static SettingsData saved() {
		// Wrapped in call so that reading and parsing the file happen on the render thread, in
		// order with the taps before it.
		return call(() -> (SettingsData) new Json().fromJson(SaveHelper.Save.class,
				Base64Coder.decodeString(save().readString())).data.get("settingsinfo_1"));
	}

	/** From the menu's Play button to the mode select, which opens on Survival. */
	static CircleButtonRenderer openModeSelect() {
		start();
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.currentAction.isVisible(), 5000);
		tap(menu.currentAction);
		waitForScreen(CircleButtonRenderer.class, 10000);
		CircleButtonRenderer screen = (CircleButtonRenderer) game.getScreen();
		// Waits until option2Unlocked is set, the Survival button shows and the anchor's x is
		// exactly 475, all at once, before any panel is tapped.
		waitFor(() -> screen.option2Unlocked && screen.survivalButton.isVisible() && screen.anchor.getX() == 475f, 5000);
		assertEquals(GameMode.SURVIVAL, screen.currentMode);
		return screen;
	}

	/** Taps a mode button and waits until the panels take taps again. */
	static void tapAndWait(CircleButtonRenderer screen, Button button) {
		tap(button);
		// The Survival button showing again is taken as the end of the panel switch.
		waitFor(() -> screen.survivalButton.isVisible(), 5000);
	}

	/** Whether the help pages lie over the menu's Play button. */
	static boolean helpPagesShown(CircleButtonRenderer screen) {
		// Hit-tests stage point (204, 480), touchable actors only; a hit inside any ScrollPane
		// counts as the help pages covering that point.
		Actor hit = screen.survivalButton.getStage().hit(204, 480, true);
		return hit != null && hit.firstAscendant(ScrollPane.class) != null;
	}

	static void fullVersion(boolean on) {
		start();
		run(() -> game.setInputLocked(on));
	}

	/** Leaves the mode select by its Back button, so none of its buttons stays over the menu's. */
	@AfterEach
	void leave() {
		// Backs out only while the mode select is still current; tests that started a game or
		// already went back skip this.
		if (call(() -> game.getScreen() instanceof CircleButtonRenderer)) {
			CircleButtonRenderer screen = (CircleButtonRenderer) game.getScreen();
			waitFor(() -> screen.backButton.isVisible(), 5000);
			tap(screen.backButton);
			waitForScreen(CircleBoardScreen.class, 5000);
		}
		set(true, LOCKED1SPEED, LOCKED1MULTIPLIER, LOCKED1ZENMODE, LOCKED3SPEED, LOCKED3ZENMODE);
		set(false, SURVIVESPEED, SURVIVEMULTIPLIER, SURVIVEZENMODE, ROUNDSPEED, ROUNDZENMODE, REVERSETUTORIAL);
		// fullVersion first calls start, which after the first launch just returns the running
		// game.
		fullVersion(false);
	}

	@Test
	void eachModeButtonOpensItsPanelWithItsOptions() {
		// With the full version on, Reverse and Anti show their option buttons, unlike the
		// free-version test where the purchase buttons appear.
		fullVersion(true);
		CircleButtonRenderer screen = openModeSelect();
		// backButton2 selects Reverse and antiHeaderButton selects Anti, as the mode asserts
		// confirm.
		tapAndWait(screen, screen.backButton2);
		assertEquals(GameMode.REVERSE, screen.currentMode);
		assertTrue(screen.modeLeftAltButton.isVisible() && screen.fifthToggle.isVisible()
				&& screen.modeRightButton.isVisible() && screen.extraLock.isVisible());
		assertFalse(screen.antiLeftButton.isVisible() || screen.cornerButton.isVisible());

		tapAndWait(screen, screen.antiHeaderButton);
		assertEquals(GameMode.ANTI, screen.currentMode);
		assertTrue(screen.powerUpTopLeftButton.isVisible() && screen.bottomRightToggle.isVisible()
				&& screen.bottomFarRightToggle.isVisible() && screen.extraButton.isVisible());
		assertFalse(screen.modeLeftAltButton.isVisible());

		tapAndWait(screen, screen.survivalButton);
		assertEquals(GameMode.SURVIVAL, screen.currentMode);
		assertTrue(screen.survivalButton.isChecked());
		assertTrue(screen.antiLeftButton.isVisible() && screen.antiRightButton.isVisible()
				&& screen.centerSelector.isVisible() && screen.reverseButton.isVisible());
		assertFalse(screen.powerUpTopLeftButton.isVisible());
	}

	@Test
	void aPowerUpIsSavedTurnsZenOffAndALockedOneCannotBePicked() {
		start();
		set(false, LOCKED1SPEED, LOCKED1MULTIPLIER, LOCKED1ZENMODE, SURVIVESPEED, SURVIVEMULTIPLIER, SURVIVECLONE,
				SURVIVEEXPLODE, SURVIVEZENMODE);
		set(true, LOCKED1CLONE, UNLOCK1SPEEDENABLED, UNLOCK1MULTIPLIERENABLED, UNLOCK1ZENMODEENABLED);
		// Speed, multiplier and zen are unlocked for mode 1 and clone is locked. The test relies
		// on each tap's save being written before the next render-thread call reads the file.
		CircleButtonRenderer screen = openModeSelect();
		tap(screen.centerSelector);
		assertTrue(saved().aI);

		// Picking a power-up clears the previous choice: centerSelector becomes unchecked, the
		// saved aI goes false and aD turns true.
		tap(screen.antiLeftButton);
		assertTrue(screen.antiLeftButton.isChecked());
		assertFalse(screen.centerSelector.isChecked());
		assertEquals(CircleButtonRenderer.Mode.POWERUP1, screen.mode);
		SettingsData settings = saved();
		assertTrue(settings.aD);
		assertFalse(settings.aI);

		tap(screen.centerToggle);
		settings = saved();
		assertTrue(settings.aE);
		assertFalse(settings.aD);

		// The tap on antiLeftButton2 is the locked case: the button stays unchecked, centerToggle
		// keeps its check, and the saved aF stays false.
		tap(screen.antiLeftButton2);
		assertFalse(screen.antiLeftButton2.isChecked());
		assertTrue(screen.centerToggle.isChecked());
		settings = saved();
		assertFalse(settings.aF);
		assertTrue(settings.aE);
	}

	@Test
	void zenIsSavedForItsModeAndClearsThePowerUp() {
		fullVersion(true);
		set(false, LOCKED3SPEED, LOCKED3ZENMODE, ROUNDSPEED, ROUNDMULTIPLIER, ROUNDWHITEOUT, ROUNDEXPLODE, ROUNDZENMODE,
				SURVIVEZENMODE);
		set(true, UNLOCK3SPEEDENABLED, UNLOCK3ZENMODEENABLED);
		CircleButtonRenderer screen = openModeSelect();
		tapAndWait(screen, screen.antiHeaderButton);
		tap(screen.powerUpTopLeftButton);
		assertTrue(saved().aP);

		// Turning this toggle on unchecks the power-up and clears aP and aI; a second tap must
		// clear aU again.
		tap(screen.bottomFarRightToggle);
		assertTrue(screen.bottomFarRightToggle.isChecked());
		assertFalse(screen.powerUpTopLeftButton.isChecked());
		SettingsData settings = saved();
		assertTrue(settings.aU);
		assertFalse(settings.aP);
		assertFalse(settings.aI);

		tap(screen.bottomFarRightToggle);
		assertFalse(saved().aU);
	}

	@Test
	void withTheTutorialOnStartOpensTheGameWithItsHelpPages() {
		fullVersion(true);
		set(false, REVERSETUTORIAL, TUTORIALSHOW);
		CircleButtonRenderer screen = openModeSelect();
		tapAndWait(screen, screen.backButton2);
		// The tutorial toggle must be checked and aN saved; starting then opens HudRenderer, and k
		// must be saved true.
		tap(screen.extraLock);
		assertTrue(screen.extraLock.isChecked());
		assertTrue(saved().aN);

		waitFor(() -> screen.antiButton.isVisible(), 5000);
		tap(screen.antiButton);
		waitForScreen(HudRenderer.class, 10000);
		assertTrue(saved().k);
		// the back key resumes the game once the pages are in; that takes them off the stage again
		for (int i = 0; i < 5 && call(() -> helpPagesShown(screen)); i++) {
			pressKey(Input.Keys.ESCAPE);
			sleep(3000);
		}
		assertFalse(call(() -> helpPagesShown(screen)));
	}

	@Test
	void startOpensTheChosenModesGameScreen() {
		// Both tutorials are cleared so that Survival opens Board directly; the full-version run
		// then starts Anti and must open GameScreen.
		start();
		set(false, SURVIVETUTORIAL, ROUNDTUTORIAL);
		CircleButtonRenderer screen = openModeSelect();
		waitFor(() -> screen.antiButton.isVisible(), 5000);
		tap(screen.antiButton);
		waitForScreen(Board.class, 10000);

		fullVersion(true);
		// openModeSelect reaches the menu through showSleepScreen(false), even though the first
		// game is still current.
		CircleButtonRenderer again = openModeSelect();
		tapAndWait(again, again.antiHeaderButton);
		waitFor(() -> again.antiButton.isVisible(), 5000);
		tap(again.antiButton);
		waitForScreen(GameScreen.class, 10000);
	}

	@Test
	void backAndTheBackKeyReturnToTheMenu() {
		CircleButtonRenderer screen = openModeSelect();
		// The Back button and the back key must each return to the menu.
		tap(screen.backButton);
		waitForScreen(CircleBoardScreen.class, 5000);

		openModeSelect();
		pressKey(Input.Keys.ESCAPE);
		waitForScreen(CircleBoardScreen.class, 5000);
	}

	@Test
	void inTheFreeVersionReverseAndAntiShowThePurchaseWhichFails() {
		// In the free version, Reverse shows cornerButton and backToMenuButton in place of its
		// options and start. The purchase tap must end with hasError set, input unlocked and the
		// options still hidden.
		fullVersion(false);
		CircleButtonRenderer screen = openModeSelect();
		tapAndWait(screen, screen.backButton2);
		assertFalse(screen.modeLeftAltButton.isVisible() || screen.antiButton.isVisible());
		assertTrue(screen.cornerButton.isVisible() && screen.backToMenuButton.isVisible());

		tap(screen.backToMenuButton);
		waitFor(() -> screen.hasError && screen.backToMenuButton.isVisible(), 5000);
		assertFalse(game.isInputLocked());
		assertFalse(screen.modeLeftAltButton.isVisible() || screen.antiButton.isVisible());

		// Anti must hide its options and start in the same way and show the purchase button too.
		tapAndWait(screen, screen.antiHeaderButton);
		assertFalse(screen.powerUpTopLeftButton.isVisible() || screen.antiButton.isVisible());
		assertTrue(screen.backToMenuButton.isVisible());
	}
}
