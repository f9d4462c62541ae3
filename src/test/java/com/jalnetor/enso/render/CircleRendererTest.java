/*
 * Checks the unlock screen in the running game. It tests that its pages turn by a drag, that a
 * locked item leaves its setting off while an unlocked one switches its saved setting, and that a
 * fifth finished Survival game unlocks zen. openUnlocks returns to the menu with
 * showSleepScreen(false), taps disabledState and waits for backPressed and a visible root. swipe
 * sends touchDown, ten touchDragged steps 20 ms apart and touchUp straight to the input processor,
 * each on the render thread. Each test puts the keys it changed back in a finally block.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.SaveHelper;

/** The unlock screen (jobs 35-36), reached from the menu's Unlock button. */
class CircleRendererTest {
	/** Setup only: writes save keys as earlier games would have left them. */
	static void set(boolean value, SaveHelper.SaveKey... keys) {
		SaveHelper save = saveHelper();
		run(() -> {
			for (SaveHelper.SaveKey key : keys)
				save.setSetting(key, 0, value);
		});
	}

	static CircleRenderer openUnlocks() {
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.disabledState.isVisible(), 5000);
		tap(menu.disabledState);
		waitForScreen(CircleRenderer.class, 5000);
		CircleRenderer screen = (CircleRenderer) game.getScreen();
		waitFor(() -> screen.backPressed && screen.root.isVisible(), 5000);
		return screen;
	}

	/** A horizontal drag at window pixels (y down), one step per frame. */
	static void swipe(int x, int y, int dx) {
		// The processor is fetched once on the render thread and reused for every event of the
		// drag.
		InputProcessor input = call(() -> Gdx.input.getInputProcessor());
		run(() -> input.touchDown(x, y, 0, 0));
		for (int i = 1; i <= 10; i++) {
			// Integer steps in tenths of dx: with x 890 and dx -300 they run 860, 830 and so on
			// down to 590.
			int step = x + dx * i / 10;
			run(() -> input.touchDragged(step, y, 0));
			sleep(20);
		}
		run(() -> input.touchUp(x + dx, y, 0, 0));
	}

	@Test
	void thePagesSwipeALockedItemStaysOffAndAnUnlockedOneSwitchesItsSavedSetting() {
		start();
		set(false, LOCKED1SPEED, UNLOCK1SPEEDENABLED, UNLOCK1MULTIPLIERENABLED, SURVIVESPEED);
		set(true, LOCKED1MULTIPLIER);
		SaveHelper save = saveHelper();
		try {
			CircleRenderer screen = openUnlocks();
			// Cells 1 and 2 of the board table are taken as the Speed and Multiplier toggles, read
			// before the drag moves them.
			Actor speed = call(() -> screen.board.getCells().get(1).getActor());
			Actor multiplier = call(() -> screen.board.getCells().get(2).getActor());

			// the drag starts on the Speed toggle: it turns the page, not the toggle
			swipe(890, 520, -300);
			// A scroll of exactly 500 with the saved U still false shows that the drag turned the
			// page and did not switch the toggle.
			waitFor(() -> screen.actionRunner.getVisualScrollX() == 500, 5000);
			assertFalse(call(() -> save.getSettings().U));

			// The unlocked speed toggle turns U on without moving the page, while the locked
			// multiplier leaves V false.
			tap(speed);
			assertTrue(call(() -> save.getSettings().U));
			assertEquals(500f, call(() -> screen.actionRunner.getScrollX()));
			tap(multiplier);
			assertFalse(call(() -> save.getSettings().V));

			tap(screen.root);
			waitForScreen(CircleBoardScreen.class, 5000);
			// The mode select must then show the speed power-up enabled and the still-locked
			// multiplier disabled.
			CircleButtonRenderer modes = CircleButtonRendererTest.openModeSelect();
			assertFalse(modes.antiLeftButton.isDisabled());
			assertTrue(modes.centerToggle.isDisabled());
			tap(modes.backButton);
			waitForScreen(CircleBoardScreen.class, 5000);
		} finally {
			set(true, LOCKED1SPEED);
			set(false, UNLOCK1SPEEDENABLED, SURVIVESPEED);
		}
	}

	@Test
	void theFifthFinishedSurvivalGameUnlocksZenWhoseToggleThenTurnsItOnForEveryMode() {
		start();
		set(false, SURVIVETUTORIAL, UNLOCK1ZENMODEENABLED, UNLOCK2ZENMODEENABLED, UNLOCK3ZENMODEENABLED);
		set(true, LOCKED1ZENMODE, LOCKED2ZENMODE, LOCKED3ZENMODE);
		SaveHelper save = saveHelper();
		// With the count at 4, the game finished below is the fifth.
		run(() -> save.setSetting(SURVIVEPLAYCOUNT, 4, false));
		try {
			CircleButtonRenderer modes = CircleButtonRendererTest.openModeSelect();
			waitFor(() -> modes.antiButton.isVisible(), 5000);
			tap(modes.antiButton);
			waitForScreen(Board.class, 10000);
			Board board = (Board) game.getScreen();
			BoardTest.waitForFreshPiece(board);
			BoardTest.endGame(board);
			BoardTest.leaveGame();

			CircleRenderer screen = openUnlocks();
			// Cell 0 is taken as the zen toggle: it must be enabled now, and one tap must set Y,
			// ai and as together.
			Button zen = (Button) call(() -> screen.board.getCells().get(0).getActor());
			assertFalse(call(() -> zen.isDisabled()));
			tap(zen);
			assertTrue(call(() -> save.getSettings().Y && save.getSettings().ai && save.getSettings().as));
		} finally {
			// leaveGame also runs here in case the test failed with the game still open; the count
			// and the zen keys are put back afterwards.
			BoardTest.leaveGame();
			run(() -> save.setSetting(SURVIVEPLAYCOUNT, 0, false));
			set(true, LOCKED1ZENMODE, LOCKED2ZENMODE, LOCKED3ZENMODE);
			set(false, UNLOCK1ZENMODEENABLED, UNLOCK2ZENMODEENABLED, UNLOCK3ZENMODEENABLED);
		}
	}
}
