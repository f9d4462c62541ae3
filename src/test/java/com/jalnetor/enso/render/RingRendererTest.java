package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.BoardTest.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

/** The pause overlay of a Survival game (jobs 24, 25). */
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
		event(input -> input.touchDown(900, 360, 0, 0));
		for (int x = 840; x >= 300; x -= 60) {
			int to = x;
			event(input -> input.touchDragged(to, 360, 0));
		}
		event(input -> input.touchUp(300, 360, 0, 0));
		waitFor(() -> pause.overlay.getScrollX() == 1000f, 3000);
	}
}
