package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;

/** Anti (jobs 21, 22, 23, 26, 36): the round game screen, with the full version set on by the test. */
class GameScreenTest {
	/** Test setup: the full version on and the saved Anti choices; then Anti started from the mode select. */
	static GameScreen startAnti(boolean speed, boolean zen) {
		start();
		run(() -> game.setInputLocked(true));
		CircleButtonRendererTest.set(false, ROUNDTUTORIAL, ROUNDMULTIPLIER, ROUNDWHITEOUT, ROUNDEXPLODE);
		CircleButtonRendererTest.set(speed, ROUNDSPEED);
		CircleButtonRendererTest.set(zen, ROUNDZENMODE);
		CircleButtonRenderer modeSelect = CircleButtonRendererTest.openModeSelect();
		CircleButtonRendererTest.tapAndWait(modeSelect, modeSelect.antiHeaderButton);
		waitFor(() -> modeSelect.antiButton.isVisible(), 5000);
		tap(modeSelect.antiButton);
		return playing();
	}

	/** Waits for the intro to end: the pause bar is in and play goes on. */
	static GameScreen playing() {
		waitForScreen(GameScreen.class, 10000);
		GameScreen screen = (GameScreen) game.getScreen();
		waitFor(() -> !screen.isDirty && screen.leftLabel.isVisible(), 10000);
		sleep(500); // a tap left from an earlier screen turns the board on the first frame
		return screen;
	}

	/** Test setup: puts pieces of the given colour on the board, quadrant by quadrant. */
	static void place(GameScreen screen, int color, int[] quadrants, int fromRing, int toRing) {
		run(() -> {
			for (int q : quadrants) {
				for (int ring = fromRing; ring <= toRing; ring++) {
					screen.segments[q][ring].setSelected(true);
					screen.segments[q][ring].setColorIndex(color);
				}
			}
		});
	}

	/** On the render thread: the pieces on the board. */
	static int landed(GameScreen screen) {
		int count = 0;
		for (Tile[] quadrant : screen.segments)
			for (Tile tile : quadrant)
				if (tile.isSelected()) count++;
		return count;
	}

	/** A fling through the game's input processor, timed as a quick finger would make it. */
	static void fling(int x0, int y0, int x1, int y1) {
		run(() -> {
			Input real = Gdx.input;
			long[] now = { System.nanoTime() };
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
					(proxy, method, args) -> method.getName().equals("getCurrentEventTime") ? (Object) now[0] : method.invoke(real, args));
			try {
				InputProcessor input = real.getInputProcessor();
				input.touchDown(x0, y0, 0, 0);
				for (int i = 1; i <= 5; i++) {
					now[0] += 10000000L;
					input.touchDragged(x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0);
				}
				input.touchUp(x1, y1, 0, 0);
			} finally {
				Gdx.input = real;
			}
		});
	}

	/** Leaves as the player does: Main menu on the results, or pause and Main menu (same place, bottom left). */
	@AfterEach
	void leave() {
		if (call(() -> game.getScreen() instanceof GameScreen)) {
			GameScreen screen = (GameScreen) game.getScreen();
			if (call(() -> screen.clearCountdown == 0)) {
				waitFor(() -> screen.leftLabel.isVisible(), 10000);
				tap(screen.leftLabel);
			}
			for (int i = 0; i < 40 && call(() -> game.getScreen() == screen); i++) {
				sleep(500);
				run(() -> tapScreen(200, 645));
			}
			waitForScreen(CircleBoardScreen.class, 5000);
		}
		run(() -> game.setInputLocked(false));
		CircleButtonRendererTest.set(false, ROUNDSPEED, ROUNDZENMODE);
	}

	@Test
	void piecesLandAndAFullQuadrantEndsTheGameWithTheResults() {
		GameScreen screen = startAnti(false, false);
		int plays = call(() -> saveHelper().getSettings().f);
		// the pieces come from the left and the right: quadrants 0 and 2, or 1 and 3 when the board stands turned
		int q = call(() -> screen.angle % 180 == 0 ? 0 : 1);
		waitFor(() -> landed(screen) == 1, 10000);
		assertTrue(call(() -> screen.segments[q][9].isSelected() || screen.segments[q + 2][9].isSelected()));

		// those two quadrants are full up to the rim: the next piece ends the game
		place(screen, 1, new int[] { q, q + 2 }, 0, 9);
		waitFor(() -> screen.clearCountdown == 1, 15000);
		assertEquals(plays + 1, call(() -> saveHelper().getSettings().f));
		assertFalse(call(() -> screen.leftLabel.isVisible()));
	}

	@Test
	void aGameOfTwoMinutesShowsTwoMinutesOnTheResults() {
		GameScreen screen = startAnti(false, false);
		// setup: two minutes of play go by on the game's clock
		run(() -> {
			for (int i = 0; i < 120; i++)
				screen.checkAchievementTimes(1f);
		});
		int q = call(() -> screen.angle % 180 == 0 ? 0 : 1);
		place(screen, 1, new int[] { q, q + 2 }, 0, 9);
		waitFor(() -> screen.clearCountdown == 1, 15000);
		ButtonRenderer results = field(screen, "blockLayout");
		// "2m 05s": no hours, two minutes
		assertEquals(0f, call(() -> (Float) field(results, "alphaA")));
		assertEquals(2f, call(() -> (Float) field(results, "alphaB")));
	}

	@Test
	void aTapTurnsTheBoardAnUpFlingFiresThePowerUpAndADownFlingBanks() {
		GameScreen screen = startAnti(true, false);
		// the player clicks where the pointer is; its half of the window gives the direction
		int x = call(() -> Gdx.input.getX()), y = call(() -> Gdx.input.getY());
		float from = call(() -> screen.angle);
		float turned = x < 640 ? (from + 90) % 360 : (from == 0 ? 270 : from - 90);
		run(() -> tapScreen(x, y));
		waitFor(() -> screen.angle == turned, 2000);

		fling(640, 500, 640, 200);
		waitFor(() -> screen.powerupActive, 2000);
		assertEquals(2, call(() -> screen.level), "one of three charges used");

		assertTrue(call(() -> screen.powerupActive2), "the bank is ready");
		fling(640, 200, 640, 500);
		waitFor(() -> !screen.powerupActive2, 2000);
	}

	@Test
	void inZenTheSpeedBarSetsTheFallTime() {
		GameScreen screen = startAnti(false, true);
		assertTrue(call(() -> screen.rightLabel.isVisible()));
		assertEquals(5f, call(() -> screen.getLeftOffset()), "the gauge starts at the slowest fall");
		// the middle of the 408 px bar is halfway between the slowest (5 s) and fastest (1 s) fall
		tap(screen.rightLabel);
		waitFor(() -> screen.getLeftOffset() == 3f && screen.activeBlock.getValue() == 3f, 2000);
	}

	@Test
	void bankingNineSameColourRingsScoresThemAndUnlocksTheAchievement() {
		GameScreen screen = startAnti(false, false);
		CircleButtonRendererTest.set(false, ROUNDNINESCORINGRINGSINBANK);
		place(screen, 2, new int[] { 0, 1, 2, 3 }, 1, 9);
		waitFor(() -> screen.segments[0][1].isLocked() && screen.segments[3][9].isLocked(), 2000);
		fling(640, 200, 640, 500);
		waitFor(() -> screen.scoreLabel.getValue() == 9 * 4 * 9 * 4, 2000);
		assertTrue(CircleButtonRendererTest.saved().bK, "ROUNDNINESCORINGRINGSINBANK saved");
		assertFalse(call(() -> screen.segments[0][1].isSelected()), "banked rings are cleared");
	}

	@Test
	void theFifthGameUnlocksTheDarkTheme() {
		start();
		run(() -> saveHelper().setSetting(ROUNDPLAYCOUNT, 4, false));
		CircleButtonRendererTest.set(true, LOCKEDDARKTHEME);
		GameScreen screen = startAnti(false, false);
		int q = call(() -> screen.angle % 180 == 0 ? 0 : 1);
		place(screen, 1, new int[] { q, q + 2 }, 0, 9);
		waitFor(() -> screen.clearCountdown == 1, 15000);
		assertEquals(5, CircleButtonRendererTest.saved().f);
		assertFalse(CircleButtonRendererTest.saved().av);
		boolean[] unlocked = new boolean[5];
		run(() -> screen.copyIslandFlags(unlocked));
		assertTrue(unlocked[0], "the results' UNLOCK tab shows it");
	}
}
