package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.SettingsData;

/** Reverse (jobs 20, 22, 23, 26, 36), played with the full version set by the test. */
class HudRendererTest {
	/** Starts Reverse from the menu through the mode select, then with the test's power-up and Zen, as Replay does. */
	static HudRenderer play(int powerup, boolean zen) {
		start();
		run(() -> {
			game.setInputLocked(true);
			saveHelper().setSetting(SaveKey.REVERSETUTORIAL, 0, false);
			game.showSleepScreen(false);
		});
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.currentAction.isVisible(), 5000);
		tap(menu.currentAction);
		waitForScreen(CircleButtonRenderer.class, 10000);
		CircleButtonRenderer select = (CircleButtonRenderer) game.getScreen();
		waitFor(() -> select.survivalButton.isVisible() && select.anchor.getX() == 475f, 5000);
		tap(select.backButton2);
		waitFor(() -> select.survivalButton.isVisible() && select.antiButton.isVisible(), 5000);
		tap(select.antiButton);
		waitForScreen(HudRenderer.class, 10000);
		HudRenderer hud = (HudRenderer) game.getScreen();
		run(() -> game.startDropMode(powerup, zen));
		waitFor(() -> !hud.gameOverPending, 10000);
		// the first block is pushed in as play starts; the next comes about ten seconds later
		waitFor(() -> cells(hud) > 0 && hud.flagO && hud.flagP, 5000);
		return hud;
	}

	/** Leaves as a player does: the back key pauses, then Main menu (the same spot on the results). */
	@AfterEach
	void leave() {
		long end = System.currentTimeMillis() + 20000;
		for (Object screen; (screen = call(() -> game.getScreen())) instanceof HudRenderer
				&& System.currentTimeMillis() < end; sleep(1000)) {
			HudRenderer hud = (HudRenderer) screen;
			if (call(() -> hud.animationStep > 0 || hud.buttonPressed)) run(() -> tapScreen(150, 645));
			else if (!call(() -> hud.gameOver)) pressKey(Input.Keys.ESCAPE);
		}
		run(() -> game.setInputLocked(false));
	}

	/** A pointer event as the window's GLFW callbacks report it (action -1 only moves). */
	static void pointer(int x, int y, int action) {
		run(() -> {
			long window = ((Lwjgl3Graphics) Gdx.graphics).getWindow().getWindowHandle();
			((GLFWCursorPosCallback) field(Gdx.input, "cursorPosCallback")).invoke(window, x, y);
			if (action >= 0)
				((GLFWMouseButtonCallback) field(Gdx.input, "mouseButtonCallback")).invoke(window, GLFW.GLFW_MOUSE_BUTTON_LEFT, action, 0);
		});
	}

	static void tapAt(int x, int y) {
		pointer(x, y, GLFW.GLFW_PRESS);
		pointer(x, y, GLFW.GLFW_RELEASE);
	}

	static void fling(int x1, int y1, int x2, int y2) {
		pointer(x1, y1, GLFW.GLFW_PRESS);
		for (int i = 1; i <= 5; i++) {
			sleep(15);
			pointer(x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, -1);
		}
		pointer(x2, y2, GLFW.GLFW_RELEASE);
	}

	/** The settings the game saves (SaveHelper writes each change to the save at once). */
	static SettingsData saved() {
		return call(() -> saveHelper().getSettings());
	}

	/** The blocks in a column, or on the whole board (render thread). */
	static int cells(HudRenderer hud, int... columns) {
		int count = 0;
		for (int column : columns.length > 0 ? columns : new int[] { 0, 1, 2, 3 })
			for (int i = 0; i < 10; i++)
				if (hud.blocks[column][i].isSelected()) count++;
		return count;
	}

	/** The column the flung piece travels into, from the board's turn (0, 90, 180, 270). */
	static int facing(HudRenderer hud) {
		return new int[] { 2, 3, 0, 1 }[call(() -> (int) hud.rotationTarget / 90)];
	}

	/** Setup only: an empty board but for the given cells (column, ring, colour). */
	static void place(HudRenderer hud, int[]... cells) {
		for (int j = 0; j < 4; j++)
			for (int i = 0; i < 10; i++) hud.blocks[j][i].setSelected(false);
		for (int[] cell : cells) {
			hud.blocks[cell[0]][cell[1]].setSelected(true);
			hud.blocks[cell[0]][cell[1]].setColorIndex(cell[2]);
		}
	}

	/** Setup only: a column stacked without a pair, as a player filling it would leave it. */
	static void stack(HudRenderer hud, int column, int colour) {
		for (int i = 0; i < 10; i++) {
			hud.blocks[column][i].setSelected(true);
			hud.blocks[column][i].setColorIndex(i % 2 == 0 ? colour : colour + 1);
		}
	}

	@Test
	void blocksArriveAFlungPieceLandsAndAFullLandingColumnEndsTheGame() {
		HudRenderer hud = play(0, false);
		int target = call(() -> {
			int column = 0;
			while (cells(hud, column) == 0) column++;
			return column;
		});
		while (facing(hud) != target) {
			float turn = call(() -> hud.rotationTarget);
			tapAt(200, 360);
			waitFor(() -> hud.flagO && hud.rotationTarget != turn, 2000);
		}
		int before = call(() -> cells(hud, target));
		fling(900, 500, 600, 500);
		waitFor(() -> hud.blockPlaced && (cells(hud, target) == before + 1 || hud.baseScore == 2), 3000);

		int plays = saved().e;
		run(() -> stack(hud, target, 1));
		fling(900, 500, 600, 500);
		waitFor(() -> hud.animationStep == 1, 15000);
		assertEquals(plays + 1, saved().e);
	}

	@Test
	void aPairOfOneColourClearsAndRaisesTheComboAndAWhiteRunScoresWithIt() {
		HudRenderer hud = play(0, false);
		run(() -> place(hud, new int[] { 0, 9, 1 }, new int[] { 0, 8, 1 }, new int[] { 1, 9, 2 }, new int[] { 1, 8, 7 },
				new int[] { 1, 7, 3 }));
		waitFor(() -> !hud.blocks[1][8].isSelected(), 2000);
		assertFalse(call(() -> hud.blocks[0][9].isSelected() || hud.blocks[0][8].isSelected()));
		assertEquals(2, (int) call(() -> hud.baseScore));
		// combo 2 x 1 white block and its two closers, squared: 2 x 3 x 3
		assertEquals(18f, call(() -> hud.leftTarget.getValue()));
	}

	@Test
	void tapsTurnTheBoardAndAnUpwardFlingFiresThePowerUp() {
		HudRenderer hud = play(4, false);
		float turn = call(() -> hud.rotationTarget);
		tapAt(200, 360);
		waitFor(() -> hud.flagO && hud.rotationTarget == (turn + 90f) % 360f, 2000);
		tapAt(1000, 360);
		waitFor(() -> hud.flagP && hud.rotationTarget == turn, 2000);

		fling(640, 600, 640, 300);
		waitFor(() -> cells(hud) == 0, 2000);
		assertEquals(2, (int) call(() -> hud.comboCount));
	}

	@Test
	void inZenTheSpeedBarSetsTheSpeedWhereItIsTouched() {
		HudRenderer hud = play(0, true);
		waitFor(() -> hud.bottomHud.isVisible(), 2000);
		tap(hud.bottomHud);
		// the middle of the bar: halfway between the slowest (10) and the fastest (2.5) push time
		waitFor(() -> Math.abs(hud.comboLabel.getValue() - 6.25f) < 0.01f, 2000);
	}

	@Test
	void reachingThreeThousandPointsSavesTheScoreAchievement() {
		HudRenderer hud = play(0, false);
		assertFalse(saved().bn);
		// the score as the game so far left it, and a white block between two others: 9 more
		run(() -> {
			hud.leftTarget.setValue(2995);
			place(hud, new int[] { 1, 9, 2 }, new int[] { 1, 8, 7 }, new int[] { 1, 7, 3 });
		});
		waitFor(() -> hud.achievementUnlocked[0], 2000);
		assertTrue(saved().bn);
	}

	@Test
	void theFifthGameUnlocksTheLightTheme() {
		start();
		run(() -> {
			saveHelper().setSetting(SaveKey.REVERSEPLAYCOUNT, 4, false);
			saveHelper().setSetting(SaveKey.LOCKEDLIGHTTHEME, 0, true);
		});
		HudRenderer hud = play(0, false);
		run(() -> {
			for (int j = 0; j < 4; j++) stack(hud, j, 1 + j % 2 * 2);
		});
		waitFor(() -> hud.animationStep == 1, 15000);
		SettingsData settings = saved();
		assertEquals(5, settings.e);
		assertFalse(settings.au);
		assertTrue(call(() -> hud.lockedThemes[0]));
	}
}
