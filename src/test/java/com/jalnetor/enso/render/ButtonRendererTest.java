package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.BoardTest.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.enso.LeaderboardEntry;

/** The results screen after a Survival game (jobs 27-31). */
class ButtonRendererTest {
	/** Setup: a game with this score, played to its end. */
	static ButtonRenderer resultsWithScore(int powerup, float score) {
		Board board = startSurvival(powerup, false);
		run(() -> {
			board.bonusSprite.setMarginLeft(score);
			board.bonusSprite.setMarginTop(score);
		});
		return endGame(board);
	}

	static LeaderboardEntry newest() {
		return call(() -> {
			LeaderboardEntry newest = null;
			for (LeaderboardEntry entry : saveHelper().getSurvivalScores().entries)
				if (newest == null || entry.timestamp > newest.timestamp) newest = entry;
			return newest;
		});
	}

	@AfterEach
	void leave() {
		leaveGame();
		restore();
	}

	@Test
	void theResultsShowTheScoreItsRankAndThePlayTimeAndMuteIsSaved() {
		start();
		int better = call(() -> {
			int count = 0;
			for (LeaderboardEntry entry : saveHelper().getSurvivalScores().entries)
				count += entry.rank > 1234 ? 1 : 0;
			return count;
		});
		ButtonRenderer results = resultsWithScore(0, 1234);
		assertEquals("1234", results.label);
		assertEquals(better + 1, results.rank);
		assertEquals(1234, newest().rank, "recorded in the local top 20");
		assertTrue(call(() -> (Float) field(results, "alphaC")) >= 1f, "whole seconds played");
		assertEquals(ButtonRenderer.Tab.SCORE, results.currentPanel);

		tap(results.centerButton);
		waitFor(() -> saved().H, 2000);
		waitFor(() -> results.centerButton.isVisible(), 2000);
		tap(results.centerButton);
		waitFor(() -> !saved().H, 2000);
	}

	@Test
	void theNameButtonStoresTheTypedNameOnTheNewScore() {
		ButtonRenderer results = resultsWithScore(0, 500);
		// the platform's text dialog, where the player types a name
		run(() -> {
			Input input = Gdx.input;
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
					(proxy, method, args) -> {
						if (!method.getName().equals("getTextInput")) return method.invoke(input, args);
						assertEquals("Username", args[3]);
						((Input.TextInputListener) args[0]).input("Tester");
						return null;
					});
			try {
				Vector2 point = results.closeButton.localToStageCoordinates(new Vector2(29, 30));
				results.closeButton.getStage().stageToScreenCoordinates(point);
				tapScreen((int) point.x, (int) point.y);
			} finally {
				Gdx.input = input;
			}
		});
		LeaderboardEntry entry = newest();
		assertEquals(500, entry.rank);
		assertEquals("Tester", entry.playerName);
		assertEquals("Tester", saved().a);
	}

	@Test
	void theTabsShowTheAchievementGridASlotsTextAndTheNewUnlock() {
		set(SURVIVEPLAYCOUNT, 4, false);
		ButtonRenderer results = resultsWithScore(0, 100);
		tap(results.centerCard);
		waitFor(() -> results.actor.getScrollX() == 1500f && results.cardSlot3.isVisible(), 2000);
		assertTrue(call(() -> results.itemEight.getScale() > 0), "the 6 x 2 achievement grid");
		tap(results.cardSlot3);
		waitFor(() -> results.itemEight.getScale() == 0 && results.itemEight.getAlpha() == 1, 3000);
		assertEquals(4f, call(() -> results.itemEight.getMarginTop()), "the third achievement's title and text");

		tap(results.bottomSection);
		waitFor(() -> results.actor.getScrollX() == 0f && results.cardSlot14.isVisible(), 2000);
		assertTrue(call(() -> results.bottomPanel.getScale() > 0), "the five unlocks");
		assertTrue(call(() -> results.firstFlags[0]), "zen, unlocked by this game, is marked");
		assertFalse(call(() -> results.firstFlags[1]));
	}

	@Test
	void replayStartsSurvivalAgainWithTheSamePowerUp() {
		ButtonRenderer results = resultsWithScore(4, 100);
		Board board = (Board) game.getScreen();
		tap(results.leftButton);
		waitFor(() -> board.pendingAnimations == 0, 5000);
		waitForFreshPiece(board);
		assertSame(board, call(() -> game.getScreen()));
		assertEquals(4, call(() -> board.powerupType));
		assertEquals(3, call(() -> board.getCurrentScore), "three charges again");
	}

	@Test
	void mainMenuLeavesTheResultsForTheMenu() {
		ButtonRenderer results = resultsWithScore(0, 100);
		tap(results.backButton);
		waitForScreen(CircleBoardScreen.class, 5000);
	}
}
