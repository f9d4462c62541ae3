/*
 * Drives a real Survival game to its results screen and checks what that screen shows and what its
 * buttons do, acting through GameDriver taps and reading state on the render thread.
 * resultsWithScore is the shared setup: it starts a game, forces the bonus sprite's total and
 * value to the wanted score, ends the game and returns the results renderer. newest finds the
 * entry with the latest timestamp, so a test can check the entry the finished game just added.
 * After each test, leave calls leaveGame and restore.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.SaveHelper.SaveKey.*;
import static com.jalnetor.enso.render.BoardTest.*;
import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.jalnetor.enso.LeaderboardEntry;

/** The results screen after a Survival game (jobs 27-31). */
class ButtonRendererTest {
	/** Setup: a game with this score, played to its end. */
	static ButtonRenderer resultsWithScore(int powerup, float score) {
		Board board = startSurvival(powerup, false);
		// Total and value are both set on the render thread before the game ends, so the results
		// read the forced score rather than one produced by play.
		run(() -> {
			board.bonusSprite.setTotal(score);
			board.bonusSprite.setValue(score);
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

	/**
	 * Runs after every test, failed ones included, because the game is launched once per JVM and
	 * later tests share it.
	 */
	@AfterEach
	void leave() {
		leaveGame();
		restore();
	}

	@Test
	void theResultsShowTheScoreItsRankAndThePlayTimeAndMuteIsSaved() {
		start();
		// Counts the stored entries whose rank field exceeds 1234 before this game adds its own.
		// The new result is expected one place after them: for example, three such entries give an
		// expected rank of 4.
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
		// The field is read by reflection, so it may be private; the value must be at least one
		// whole second.
		assertTrue(call(() -> (Float) field(results, "alphaC")) >= 1f, "whole seconds played");
		assertEquals(ButtonRenderer.Tab.SCORE, results.currentPanel);

		// The first tap must turn the saved H true. The test then waits for the button to be
		// visible again before the second tap, which must turn H back.
		tap(results.centerButton);
		waitFor(() -> saved().H, 2000);
		waitFor(() -> results.centerButton.isVisible(), 2000);
		tap(results.centerButton);
		waitFor(() -> !saved().H, 2000);
	}

	/**
	 * Taps the name and answers the dialog that the launcher's input opens, as the player does: the text
	 * typed and OK, or Cancel (null). Returns once the answer has been handed to the render thread.
	 */
	static void answerName(ButtonRenderer results, String text) throws Exception {
		tap(results.closeButton);
		// A one-element array lets the lambda running on the Swing event thread hand back the
		// dialog it finds.
		JDialog[] dialog = new JDialog[1];
		// Polls every 50 ms, checking all windows on the event thread, and fails if no showing
		// JDialog appears within 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; dialog[0] == null; sleep(50)) {
			assertTrue(System.currentTimeMillis() < end, "the name dialog opens");
			EventQueue.invokeAndWait(() -> {
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing()) dialog[0] = (JDialog) window;
			});
		}
		EventQueue.invokeAndWait(() -> {
			// Walks the whole component tree breadth-first. It collects label texts and buttons in
			// the order they are met, and fills every text field unless the answer is Cancel.
			Deque<Component> parts = new ArrayDeque<>(List.of(dialog[0].getContentPane()));
			List<JButton> buttons = new ArrayList<>();
			List<String> labels = new ArrayList<>();
			while (!parts.isEmpty()) {
				Component part = parts.pop();
				if (part instanceof JLabel) labels.add(((JLabel) part).getText());
				if (part instanceof JTextField && text != null) ((JTextField) part).setText(text);
				if (part instanceof JButton) buttons.add((JButton) part);
				if (part instanceof Container) parts.addAll(List.of(((Container) part).getComponents()));
			}
			assertTrue(labels.contains("Username"), "the hint");
			// The first button found is taken as OK and the second as Cancel, so this depends on
			// that order in the dialog.
			buttons.get(text == null ? 1 : 0).doClick();
		});
		// the dialog's own event ends first; this next one runs after the answer was posted
		EventQueue.invokeAndWait(() -> {
		});
	}

	@Test
	void theNameDialogNamesTheNewScoreAndTheNextOne() throws Exception {
		ButtonRenderer results = resultsWithScore(0, 500);
		String before = newest().playerName;
		// Cancel must leave the newest entry's name as it was. A typed name must go both to the
		// entry and to the saved field a.
		answerName(results, null);
		assertEquals(before, newest().playerName, "Cancel leaves the name");
		answerName(results, "Mia");
		assertEquals(500, newest().rank);
		assertEquals("Mia", newest().playerName);
		assertEquals("Mia", saved().a);

		// A second game checks that the last typed name becomes the default for the next score,
		// and that an empty answer is stored as the empty string.
		leaveGame();
		results = resultsWithScore(0, 600);
		assertEquals(600, newest().rank);
		assertEquals("Mia", newest().playerName, "the next score's default");
		answerName(results, "");
		assertEquals("", newest().playerName, "an empty answer is stored as typed");
		assertEquals("", saved().a);
	}

	@Test
	void theTabsShowTheAchievementGridASlotsTextAndTheNewUnlock() {
		set(SURVIVEPLAYCOUNT, 4, false);
		// The play count was set to 4 just before this game, which is what lets this game produce
		// the unlock that firstFlags[0] checks below.
		ButtonRenderer results = resultsWithScore(0, 100);
		tap(results.centerCard);
		// Tapping the card scrolls the tabs; the wait needs both the 1500 scroll position and the
		// visible slot before the grid is read.
		waitFor(() -> results.actor.getScrollX() == 1500f && results.cardSlot3.isVisible(), 2000);
		assertTrue(call(() -> results.itemEight.getScale() > 0), "the 6 x 2 achievement grid");
		tap(results.cardSlot3);
		// After the slot tap, the test waits for itemEight to reach scale 0 at alpha 1, and its
		// value must then be 4.
		waitFor(() -> results.itemEight.getScale() == 0 && results.itemEight.getAlpha() == 1, 3000);
		assertEquals(4f, call(() -> results.itemEight.getValue()), "the third achievement's title and text");

		tap(results.bottomSection);
		// Back on the first tab, the scroll position must return to 0 before the unlock panel and
		// its flags are read.
		waitFor(() -> results.actor.getScrollX() == 0f && results.cardSlot14.isVisible(), 2000);
		assertTrue(call(() -> results.bottomPanel.getScale() > 0), "the five unlocks");
		assertTrue(call(() -> results.firstFlags[0]), "zen, unlocked by this game, is marked");
		assertFalse(call(() -> results.firstFlags[1]));
	}

	@Test
	void replayStartsSurvivalAgainWithTheSamePowerUp() {
		// Power-up 4 makes the replay check distinguishable from the 0 the other tests use.
		ButtonRenderer results = resultsWithScore(4, 100);
		Board board = (Board) game.getScreen();
		tap(results.leftButton);
		// Replay keeps the same Board screen, so the test waits for pending animations to reach 0
		// and for a fresh piece before reading the power-up and the charge count of 3.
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
