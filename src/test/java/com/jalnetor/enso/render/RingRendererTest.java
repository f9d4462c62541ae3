package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.BoardTest.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.ScreenUtils;

/** The pause overlay of a Survival game (jobs 24, 25), and the help pages of Reverse and Anti (job 25). */
class RingRendererTest {
	static RingRenderer overlay(Board board) {
		return (RingRenderer) field(board, "controlsLeft");
	}

	@AfterEach
	void leave() {
		leaveGame();
		restore();
		set(TUTORIALSHOW, 0, false);
	}

	@Test
	void theBackKeyPausesMuteIsSavedResumeGoesOnAndMainMenuLeaves() {
		Board board = startSurvival(0, false);
		RingRenderer pause = overlay(board);
		waitFor(() -> board.buttonLeft.isVisible(), 5000);
		pressKey(Input.Keys.ESCAPE);
		waitFor(() -> pause.active, 5000);
		float size = call(() -> piece(board).getSize());
		sleep(500);
		assertEquals(size, call(() -> piece(board).getSize()), "the piece stops while paused");

		tap(pause.audioToggle);
		waitFor(() -> saved().H, 2000);
		waitFor(() -> pause.audioToggle.isVisible(), 2000);
		tap(pause.audioToggle);
		waitFor(() -> !saved().H, 2000);

		waitFor(() -> pause.firstLayer.isVisible(), 2000);
		pressKey(Input.Keys.ESCAPE);
		waitFor(() -> !board.bonusActive, 5000);
		waitFor(() -> piece(board).getSize() != size, 5000);

		tap(board.buttonLeft);
		waitFor(() -> pause.active && pause.dropLabel.isVisible(), 5000);
		tap(pause.dropLabel);
		waitForScreen(CircleBoardScreen.class, 5000);
	}

	@Test
	void helpShowsTheSurvivalPagesAndASwipeTurnsThem() {
		Board board = startSurvival(0, false);
		RingRenderer pause = overlay(board);
		waitFor(() -> board.buttonLeft.isVisible(), 5000);
		tap(board.buttonLeft);
		waitFor(() -> pause.active, 5000);
		assertFalse(call(() -> pause.overlay.getStage() != null && pause.overlay.isVisible()));

		tap(pause.exitToggle);
		waitFor(() -> pause.overlay.getStage() != null && pause.overlay.isVisible(), 2000);
		assertTrue(saved().k, "TUTORIALSHOW saved");
		waitFor(() -> pause.active, 5000);

		// a swipe to the left brings the next page, snapping to it
		swipe();
		waitFor(() -> pause.overlay.getScrollX() == 1000f, 3000);
		// and a tap on the page after that leaves it there
		waitFor(() -> pause.overlay.getVisualScrollX() == 1000f, 3000);
		run(() -> tapScreen(900, 360));
		sleep(1000);
		assertEquals(1000f, call(() -> pause.overlay.getScrollX()));
	}

	static void swipe() {
		event(input -> input.touchDown(900, 360, 0, 0));
		for (int x = 840; x >= 300; x -= 60) {
			int to = x;
			event(input -> input.touchDragged(to, 360, 0));
		}
		event(input -> input.touchUp(300, 360, 0, 0));
	}

	/** In a frame drawn and read back: the pixels of the window area (x, y up, width, height) off the page's ground. */
	static int drawnPixels(int x, int y, int width, int height) {
		return call(() -> {
			game.render();
			byte[] rgba = ScreenUtils.getFrameBufferPixels(x, y, width, height, false);
			Map<Integer, Integer> colours = new HashMap<>();
			IntBuffer pixels = ByteBuffer.wrap(rgba).asIntBuffer();
			for (int i = 0; i < pixels.limit(); i++) colours.merge(pixels.get(i) >>> 8, 1, Integer::sum);
			int ground = Collections.max(colours.entrySet(), Map.Entry.comparingByValue()).getKey();
			return pixels.limit() - colours.get(ground);
		});
	}

	/** With the help pages open in the pause overlay, each page swiped to in turn shows a diagram beside its text, inside the page. */
	static void everyPageDraws(RingRenderer pause, ScrollPane pages, int count) {
		// the pages slide in to x 140
		waitFor(() -> pages.getStage() != null && pages.isVisible() && pause.anchor2.getX() == 140f, 5000);
		for (int page = 0; page < count; page++) {
			float scroll = page * 1000f;
			if (page > 0) swipe();
			waitFor(() -> pages.getScrollX() == scroll && pages.getVisualScrollX() == scroll, 3000);
			// right of the caption stands the diagram; under the caption the page stays empty
			assertTrue(drawnPixels(600, 165, 470, 370) > 100, "page " + (page + 1) + " draws its diagram");
			assertEquals(0, drawnPixels(210, 170, 380, 190), "page " + (page + 1) + " draws nothing under its caption");
		}
		tap(pause.dropLabel);
		waitForScreen(CircleBoardScreen.class, 5000);
	}

	@Test
	void helpDrawsTheDiagramOfEachReverseAndAntiPage() {
		HudRenderer reverse = HudRendererTest.play(0, false);
		RingRenderer pause = field(reverse, "gameOverScreen");
		pressKey(Input.Keys.ESCAPE);
		waitFor(() -> pause.active, 5000);
		tap(pause.exitToggle);
		everyPageDraws(pause, pause.dropSegment, 11);

		// Help stays on, so Anti's pause opens on its pages
		GameScreen anti = GameScreenTest.startAnti(false, false);
		tap(anti.leftLabel);
		RingRenderer antiPause = field(anti, "bonusAnimator");
		everyPageDraws(antiPause, antiPause.dropSequenceD, 13);
		run(() -> game.setInputLocked(false));
	}
}
