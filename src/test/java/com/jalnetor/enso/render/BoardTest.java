package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SettingsData;
import com.jalnetor.enso.Tile;

/** Survival (jobs 19, 22, 23, 26, 36): Board, played through the game's own input path. */
class BoardTest {
	/** The settings as the save file holds them (read on any thread). */
	static SettingsData saved() {
		return (SettingsData) new Json().fromJson(SaveHelper.Save.class,
				Base64Coder.decodeString(save().readString())).data.get("settingsinfo_1");
	}

	static void set(SaveHelper.SaveKey key, float value, boolean flag) {
		run(() -> saveHelper().setSetting(key, value, flag));
	}

	/** How often the sound has played in the last 10 s, as the game's AudioManager records it (read on the render thread). */
	static int played(String path) {
		int count = 0;
		for (Object sound : (Array<?>) field(field(game, "audio"), "queuedSounds"))
			count += field(sound, "path").equals(path) ? 1 : 0;
		return count;
	}

	static final SaveHelper.SaveKey[] POWERUPS = { SURVIVESPEED, SURVIVEMULTIPLIER, SURVIVECLONE, SURVIVEEXPLODE };
	static final SaveHelper.SaveKey[] LOCKS = { LOCKED1SPEED, LOCKED1MULTIPLIER, LOCKED1CLONE, LOCKED1EXPLODE };

	/**
	 * A Survival game started from the menu's Play and the mode select's Start, with the first piece just
	 * starting to fall. Setup: the power-up (1-4, 0 none) and Zen are saved as chosen and unlocked before.
	 */
	static Board startSurvival(int powerup, boolean zen) {
		start();
		for (int i = 0; i < 4; i++)
			set(POWERUPS[i], 0, powerup == i + 1);
		if (powerup > 0) set(LOCKS[powerup - 1], 0, false);
		set(SURVIVEZENMODE, 0, zen);
		if (zen) set(LOCKED1ZENMODE, 0, false);
		set(SURVIVETUTORIAL, 0, false);
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.currentAction.isVisible(), 5000);
		tap(menu.currentAction);
		waitForScreen(CircleButtonRenderer.class, 10000);
		CircleButtonRenderer modes = (CircleButtonRenderer) game.getScreen();
		waitFor(() -> modes.option2Unlocked && modes.antiButton.isVisible(), 5000);
		tap(modes.antiButton);
		waitForScreen(Board.class, 10000);
		Board board = (Board) game.getScreen();
		waitForFreshPiece(board);
		return board;
	}

	static Tile piece(Board board) {
		return (Tile) field(board, "circleTest");
	}

	static void waitForFreshPiece(Board board) {
		waitFor(() -> !board.active2 && !board.animating && piece(board).getSize() > 1f, 15000);
	}

	/** Setup: two cells of a colour under the falling piece's path in every quadrant, the piece of that quadrant's colour. */
	static void twoUnderThePiece(Board board) {
		run(() -> {
			for (int q = 0; q < 4; q++)
				for (int r = 0; r < 10; r++) {
					board.segments[q][r].setSelected(r >= 8);
					board.segments[q][r].setColorIndex(1 + q);
				}
			piece(board).setColorIndex(1 + board.comboCount);
		});
	}

	/** Setup to reach the end quickly: every cell filled, in two colours that form no group. */
	static void fillBoard(Board board) {
		run(() -> {
			for (int q = 0; q < 4; q++)
				for (int r = 0; r < 10; r++) {
					board.segments[q][r].setSelected(true);
					board.segments[q][r].setColorIndex(1 + (q + r) % 2);
				}
		});
	}

	/** Fills the board and waits until the next piece ends the game and the results take taps. */
	static ButtonRenderer endGame(Board board) {
		fillBoard(board);
		ButtonRenderer results = (ButtonRenderer) field(board, "boardRenderer");
		waitFor(() -> board.pendingAnimations > 0 && results.inputEnabled, 30000);
		return results;
	}

	/** Cells filled in a quadrant (read on the render thread). */
	static int filledCells(Board board, int quadrant) {
		int count = 0;
		for (Tile cell : board.segments[quadrant])
			count += cell.isSelected() ? 1 : 0;
		return count;
	}

	/** One pointer event as the platform delivers it, stamped with the moment it happens (flings are timed). */
	static void event(Consumer<InputProcessor> event) {
		run(() -> {
			Input input = Gdx.input;
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
					(proxy, method, args) -> method.getName().equals("getCurrentEventTime") ? System.nanoTime() : method.invoke(input, args));
			try {
				event.accept(input.getInputProcessor());
			} finally {
				Gdx.input = input;
			}
		});
	}

	/** A quick drag from one window point to another (y down). */
	static void fling(int x0, int y0, int x1, int y1) {
		event(input -> input.touchDown(x0, y0, 0, 0));
		for (int step = 1; step <= 5; step++) {
			int x = x0 + (x1 - x0) * step / 5, y = y0 + (y1 - y0) * step / 5;
			sleep(10);
			event(input -> input.touchDragged(x, y, 0));
		}
		event(input -> input.touchUp(x1, y1, 0, 0));
	}

	/** Leaves a Survival game the player's way (pause, Main menu; or the results' Main menu). */
	static void leaveGame() {
		if (!call(() -> game.getScreen() instanceof Board)) return;
		Board board = (Board) game.getScreen();
		ButtonRenderer results = (ButtonRenderer) field(board, "boardRenderer");
		RingRenderer pause = (RingRenderer) field(board, "controlsLeft");
		waitFor(() -> board.buttonLeft.isVisible() || board.bonusActive || board.pendingAnimations > 0 && results.inputEnabled, 30000);
		if (call(() -> board.pendingAnimations > 0)) {
			waitFor(() -> results.backButton.isVisible(), 5000);
			tap(results.backButton);
		} else {
			if (!call(() -> board.bonusActive)) tap(board.buttonLeft);
			waitFor(() -> pause.active && pause.dropLabel.isVisible(), 10000);
			tap(pause.dropLabel);
		}
		waitForScreen(CircleBoardScreen.class, 10000);
	}

	@AfterEach
	void leave() {
		leaveGame();
		restore();
	}

	/** Puts back the saved choices, counts and unlocks the tests change. */
	static void restore() {
		set(SURVIVEPLAYCOUNT, 0, false);
		for (SaveHelper.SaveKey key : new SaveHelper.SaveKey[] { LOCKED1ZENMODE, LOCKED2ZENMODE, LOCKED3ZENMODE })
			set(key, 0, true);
		set(SURVIVELOWSCORE, 0, false);
		for (int i = 0; i < 4; i++) {
			set(POWERUPS[i], 0, false);
			set(LOCKS[i], 0, true);
		}
		set(SURVIVEZENMODE, 0, false);
	}

	@Test
	void survivalFromTheModeSelectDropsPiecesAndAGroupOfThreeScores() {
		Board board = startSurvival(0, false);
		assertEquals(0, call(() -> board.powerupType));
		int quadrant = call(() -> board.comboCount);
		waitFor(() -> filledCells(board, quadrant) == 1, 15000);
		assertTrue(call(() -> board.segments[quadrant][9].isSelected()), "the first piece lands at the centre");

		waitForFreshPiece(board);
		twoUnderThePiece(board);
		int target = call(() -> board.comboCount);
		// the piece lands on the two, the pulse clears the three: 3 * 3 * 10 points
		waitFor(() -> board.bonusSprite.getValue() == 90f, 15000);
		assertEquals(90f, call(() -> board.bonusSprite.getTotal()));
		assertEquals(0, (int) call(() -> filledCells(board, target)));
	}

	@Test
	void afterAScoreThePulsesThatClearNothingPlayNoScoreSound() {
		Board board = startSurvival(0, false);
		twoUnderThePiece(board);
		waitFor(() -> board.bonusSprite.getValue() == 90f, 15000);
		waitFor(() -> played("audio/scoreadd1.ogg") > 0, 2000);
		// the centre pulses about once a second; three seconds of play on, nothing more has cleared
		float scored = call(() -> board.getZoom() * 60 + board.getXOffset());
		waitFor(() -> board.getZoom() * 60 + board.getXOffset() >= scored + 3, 10000);
		assertEquals(90f, call(() -> board.bonusSprite.getValue()));
		assertEquals(1, (int) call(() -> played("audio/scoreadd1.ogg")));
	}

	@Test
	void aTapTurnsTheBoardAndASidewaysFlingDropsThePieceIntoTheQuadrantNowFacingIt() {
		Board board = startSurvival(0, false);
		int before = call(() -> board.comboCount);
		run(() -> tapScreen(1100, 400));
		waitFor(() -> board.comboCount != before, 2000);
		int facing = call(() -> board.comboCount);
		// the piece comes in from one side; a fling the way it travels drops it in half a second
		if (call(() -> board.comboActive)) fling(500, 360, 800, 360);
		else fling(800, 360, 500, 360);
		waitFor(() -> filledCells(board, facing) == 1, 1500);
		assertEquals(0, (int) call(() -> filledCells(board, before)));
	}

	@Test
	void anUpwardFlingFiresThePowerUpExplodeClearingTheBoard() {
		Board board = startSurvival(4, false);
		assertEquals(4, call(() -> board.powerupType));
		run(() -> {
			for (int q = 0; q < 4; q++)
				for (int r = 7; r < 10; r++) {
					board.segments[q][r].setSelected(true);
					board.segments[q][r].setColorIndex(1 + (q + r) % 2);
				}
		});
		fling(640, 500, 640, 200);
		waitFor(() -> board.getCurrentScore == 2, 2000);
		for (int q = 0; q < 4; q++) {
			int quadrant = q;
			assertEquals(0, (int) call(() -> filledCells(board, quadrant)));
		}
	}

	@Test
	void inZenTheSpeedBarSetsTheFallTime() {
		Board board = startSurvival(0, true);
		assertTrue(call(() -> board.active && board.buttonRight.isVisible()));
		// the 408 px bar: its left end is the slowest fall (20 s), its right end the fastest (1.2 s)
		run(() -> tapScreen(102, 75));
		waitFor(() -> Math.abs(board.isBonusActive.getValue() - 15.3f) < 0.01f, 2000);
		assertEquals(15.3f, (Float) call(() -> field(board, "blockSpeed")), 0.01f);
		run(() -> tapScreen(306, 75));
		waitFor(() -> Math.abs(board.isBonusActive.getValue() - 5.9f) < 0.01f, 2000);
	}

	@Test
	void inZenAFullBoardStartsOverInsteadOfEnding() {
		Board board = startSurvival(0, true);
		fillBoard(board);
		waitFor(() -> filledCells(board, 0) + filledCells(board, 1) + filledCells(board, 2) + filledCells(board, 3) < 4, 30000);
		assertEquals(0, call(() -> board.pendingAnimations));
		assertEquals(0, saved().d);
		waitForFreshPiece(board);
	}

	@Test
	void reachingTenThousandPointsEarnsAndPostsTheAchievement() {
		Board board = startSurvival(0, false);
		run(() -> game.gameServices.signIn());
		try {
			run(() -> {
				board.bonusSprite.setTotal(9950);
				board.bonusSprite.setValue(9950);
			});
			twoUnderThePiece(board);
			waitFor(() -> board.bonusSprite.getTotal() == 10040f, 15000);
			SettingsData settings = saved();
			assertTrue(settings.aV, "SURVIVELOWSCORE earned");
			assertTrue(settings.be, "and posted");
			waitFor(() -> played("audio/popup1.ogg") > 0, 2000);
			sleep(500);
			assertEquals(1, (int) call(() -> played("audio/popup1.ogg")), "the player hears the popup once");
		} finally {
			run(() -> game.gameServices.signOut());
		}
	}

	@Test
	void theFifthFinishedGameUnlocksZenForEveryMode() {
		Board board = startSurvival(0, false);
		set(SURVIVEPLAYCOUNT, 4, false);
		endGame(board);
		SettingsData settings = saved();
		assertEquals(5, settings.d);
		assertFalse(settings.T || settings.ad || settings.an, "zen unlocked in all three modes");
		assertTrue(settings.P, "speed comes at 10 games");
	}
}
