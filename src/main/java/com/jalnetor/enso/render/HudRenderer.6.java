package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/** Per-frame update paths, block speed changes and achievement checks. */
public class HudRenderer implements com.badlogic.gdx.Screen {
	boolean blocksLocked;

	boolean gameOverPending;
	boolean gameOver;
	boolean buttonPressed;
	boolean ended;
	boolean fading;
	boolean glowing;
	boolean animating;

	int baseScore;
	int comboCount;
	int comboStep;
	boolean isFrozen;
	float pendingScore;
	float pendingTime;
	Label leftTarget;
	Label comboLabel;

	private float cycleTime;
	private float cycleTotalTime;
	private float blockSpeed;
	private float flashAlpha;
	float angleStep; // seconds elapsed, checked for the chain combo achievements
	int animationStep;
	int animState;
	private float blockSpeed2;
	private float blockSpeedMax;
	private float countdownMin;
	private float arcEnd;
	private float offsetX;
	private float minutesCounter;
	private float hoursCounter;

	boolean flagO;
	boolean flagP;
	boolean blockPlaced;
	boolean flagR;
	boolean addBlockRequested;
	boolean addBlock2Requested;
	int extraMoves;
	float elapsed;
	float accumulator;
	boolean isComboActive;
	boolean isBlinking;

	/**
	 * Only the height/width ratio is used, in changeBlockSpeed.
	 */
	double refWidth = 640;
	double refHeight = 520;

	float animSpeed = 0.5f;
	float flingSpeed = 10;
	float animDuration = 4f;
	boolean dirty = false;

	//------------------Listeners
	aurelienribon.tweenengine.TweenCallback clickListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			animateGameOver2(1);
		}
	};

	aurelienribon.tweenengine.TweenCallback flagOListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (lock) {
				flagO = true;
			}
		}
	};

	aurelienribon.tweenengine.TweenCallback flagPListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (lock) {
				flagP = true;
			}
		}
	};

	aurelienribon.tweenengine.TweenCallback clearFlagListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (lockB) {
				blockPlaced = false;
			}
		}
	};

	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			flagR = true;
		}
	};

	aurelienribon.tweenengine.TweenCallback flashCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			gameOverPending = false;
			animating = true;
		}
	};

	aurelienribon.tweenengine.TweenCallback addTimeAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			addBlockRequested = true;
		}
	};

	aurelienribon.tweenengine.TweenCallback addTotalTimeAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			addBlock2Requested = true;
		}
	};


	private EnsoGame achievementTracker;
	private ThemeColors palette;
	private SaveHelper saveHelper;
	private AudioManager audioPlayer;
	boolean allModeZen;
	private aurelienribon.tweenengine.TweenManager tweenManager;  // Main tween manager
	private aurelienribon.tweenengine.TweenManager delayedQueue;
	private KeyInputHandler controller;
	private Tile boardState;
	private Tile blockWheel;
	private RingRenderer gameOverScreen;

	float[] angles;
	boolean[] lockedThemes;
	boolean[] achievementUnlocked;
	Tile[][] blocks; // [4 rows][10 cols]
	Tile[][] blockBackup;
	Matrix4 baseMatrix;
	Label leftBlock;
	Label blockRef;
	com.badlogic.gdx.scenes.scene2d.ui.Button startButton;

	/** Copies the achievement flags into the given array. */
	public void copyAchievements(boolean[] toArray) {
		for (int i = 0; i < achievementUnlocked.length; i++) {
			toArray[i] = achievementUnlocked[i];
		}
	}

	@Override
	public void resume() {
	}

	/** Handle both gameplay and end states. */
	public void updateByState(float delta) {
		// Branch priority is gameOver, then gameOverPending, then buttonPressed, then normal play.
		if(animationStep <= 0) {
			if (gameOver) {
				if (tweenManager != null) {
					float f = Gdx.graphics.getDeltaTime();
					tweenManager.a(f);
				}
				drawColorRing();
				renderCircleSegments();
				// The segment ring is drawn over the game-over screen only when animState is 1.
				if(animState == 1) {
					drawSegmentRing();
					renderSegmentGrid();
				}
				renderCircleMask();
				refreshBoard();
			} else if (gameOverPending) {
				if (tweenManager != null) {
					float f = Gdx.graphics.getDeltaTime();
					tweenManager.a(f);
				}
				drawColorRing();
				renderCircleSegments();
				renderCircleMask();
				refreshBoard();
				drawDistanceText();
			} else if (buttonPressed) {
				if (delayedQueue != null) {
					float f = Gdx.graphics.getDeltaTime();
					delayedQueue.a(f);
				}
				updateLite();
				gameOverScreen.render(delta);
			} else {
				// flashCallback sets animating. The HUD is restored on the first play frame, then
				// the flag is cleared so it happens once.
				if (animating) {
					animating = false;
					setHudVisible(true, allModeZen);
				}
				updateBoard(delta);
				updateLite();
				refreshBoard();
				handleTouch();
			}
		}
	}

	public void playComboSound(int step) {
		// Step 0 plays a random pop at the current delay and pushes the next pop later. Steps 1
		// and 2 play fixed sounds with vibration. Any other step does nothing.
		if(step == 0) {
			playRandomPop(flashAlpha);
			flashAlpha = flashAlpha + ThemeColors.popDelayStep;
		} else if (step == 1) {
			// A soundVolume of 80 gives a volume of 0.8.
			audioPlayer.playSoundDelayed("audio/pop4.ogg", saveHelper.getSettings().soundVolume / 100f, 0f);
			audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
		} else if (step == 2) {
			audioPlayer.playSoundDelayed("audio/pop5.ogg", saveHelper.getSettings().soundVolume / 100f, 0f);
			audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
		}
	}

	@Override
	public void hide() {
	}

	/** Main gameplay update. */
	public void updateFrame(float delta) {
		updateTimerAchievements(delta);
		if (!isFrozen) {
			// Zero means nothing pending, so a queued change is applied once and then cleared.
			// While isFrozen it stays queued.
			if (pendingScore != 0f) {
				setBlockSpeed(pendingScore, pendingTime);
				pendingScore = 0f;
				pendingTime = 0f;
			}
			updateCountdown();
			updateFillSweep();
		}

		activatePowerup();
		if (tweenManager != null) {
			float f = Gdx.graphics.getDeltaTime();
			tweenManager.a(f);
		}

		checkOverlap();
		runAddBlocks();

		// The segment index is frozen while a block is placed. clearFlagListener clears the flag
		// under lockB.
		if(!blockPlaced) {
			if(isComboActive) {
				updateSegmentIndexFromAngle();
			} else {
				updateSegmentIndexFromAngleAlt();
			}
		}

		checkRingRadii();
		removeFiveBlocks();
		// Colors 1 to 4 are cleared in a fixed order, after five-block removal and before the
		// seven-run and six-block passes.
		checkLineClear(1);
		checkLineClear(2);
		checkLineClear(3);
		checkLineClear(4);
		clearSevenRuns();
		convertSixBlocks();

		// Each score achievement fires once: the saved setting blocks repeats, and none fire in
		// zen mode. One frame can unlock several.
		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSELOWSCORE) && !allModeZen) {
			if (leftTarget.getMarginLeft() >= 3000) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSELOWSCORE, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSELOWSCORE");
				achievementUnlocked[0] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEMIDSCORE) && !allModeZen) {
			if (leftTarget.getMarginLeft() >= 6000) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEMIDSCORE, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEMIDSCORE");
				achievementUnlocked[1] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEHIGHSCORE) && !allModeZen) {
			if (leftTarget.getMarginLeft() >= 12000) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEHIGHSCORE, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEHIGHSCORE");
				achievementUnlocked[2] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		// angleStep never wraps, unlike minutesCounter, so these thresholds are total seconds.
		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEONEMINCHAINCOMBO) && !allModeZen) {
			if (angleStep >= 60) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEONEMINCHAINCOMBO, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEONEMINCHAINCOMBO");
				achievementUnlocked[3] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSETHREEMINCHAINCOMBO) && !allModeZen) {
			if (angleStep >= 180) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSETHREEMINCHAINCOMBO, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSETHREEMINCHAINCOMBO");
				achievementUnlocked[4] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEFIVEMINCHAINCOMBO) && !allModeZen) {
			if (angleStep >= 300) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEFIVEMINCHAINCOMBO, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEFIVEMINCHAINCOMBO");
				achievementUnlocked[5] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		checkAndRunScore();
		checkAllFilled();
	}

	/** Clear adjacent pairs of the given color and play effects. */
	public void checkLineClear(int thirdNum) {
		// Reset on every call, so each color's pops start with no delay.
		flashAlpha = 0;
		boolean playSound = false;
		boolean blackRemoved = false;
		int[][] blackBackup = new int[4][10];
		int[][] blackBackup2 = new int[4][10];
		int[][] ofThirdNum = new int[4][10];
		int[][] colorArray = new int[4][10];
		// -1 marks cells that are not the right half of a cleared pair. Only right halves get a
		// color.
		for (int i = 0; i < 4; i++) {
			for (int j = 9; j > -1; j--) {
				colorArray[i][j] = -1;
			}
		}
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				blackBackup[i][j] = 0;
				blackBackup2[i][j] = 0;
				ofThirdNum[i][j] = 0;
			}
		}

		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				// The j + 1 bound keeps the last column from reading past the row.
				if (j != blocks[0].length - 1
						&& blocks[i][j].isSelected() && blocks[i][j + 1].isSelected()
						&& blocks[i][j].getZIndex() == thirdNum && blocks[i][j + 1].getZIndex() == thirdNum
						) {
					// Only the right cell of a pair is checked for a lock, but any unlock here
					// unlocks the whole 4x10 board below.
					if (blocks[i][j + 1].isLocked()) {
						blocks[i][j + 1].setLocked(false);
						blackRemoved = true;
					}
					// Both cells are deselected, so pairs never overlap. Three matching selected
					// cells in a row clear only the first two.
					blocks[i][j].setSelected(false);
					blocks[i][j + 1].setSelected(false);
					colorArray[i][j + 1] = blocks[i][j + 1].getZIndex();
					playSound = true;
					ofThirdNum[i][j] = 1;
					ofThirdNum[i][j + 1] = 1;
					// Each call advances flashAlpha by popDelayStep, so pops are staggered. Two
					// pairs give delays 0, s, 2s and 3s.
					playComboSound(0);
					playComboSound(0);
				}
			}
		}

		if (playSound) {
			animateTrail();

			// baseScore is capped at 10. The call that reaches 10 also runs the block below in the
			// same pass.
			if (baseScore < 10) {
				baseScore++;
				tweenManager.b(blockRef);
				aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blockRef, 9)
						.a(palette.bg.r, palette.bg.g, palette.bg.b, palette.bg.a)
						).a((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(blockRef, 9, ThemeColors.pulseDuration).a(0.6f).a(1f, 1f, 1f, 1f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(1, 0))
						.a(tweenManager);
				aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blockRef, 3).d(1))
						.a((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(blockRef, 3, ThemeColors.pulseDuration).a(0.6f).d(2f)
						.a(aurelienribon.tweenengine.TweenEquations.a_5).a(1, 0))
						.a(tweenManager);
			}

			// Stays true for every later clear, so this pulse restarts on each one. It differs
			// from the pulse above in its repeat argument.
			if (baseScore == 10) {
				tweenManager.b(blockRef);
				aurelienribon.tweenengine.Tween.c(blockRef, 3).d(1f).a(tweenManager);
				aurelienribon.tweenengine.Tween.a(blockRef, 3, ThemeColors.pulseDuration).a(0.6f).d(2f)
						.a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0)
						.a(tweenManager);
				aurelienribon.tweenengine.Tween.c(blockRef, 9).a(palette.bg.r, palette.bg.g, palette.bg.b, palette.bg.a)
						.a(tweenManager);
				aurelienribon.tweenengine.Tween.a(blockRef, 9, ThemeColors.pulseDuration).a(0.6f).a(1f, 1f, 1f, 1f)
						.a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0)
				.a(tweenManager);
			}

			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove2 colorarray", "" + colorArray[0][i] + " " + colorArray[1][i] + " " + colorArray[2][i] + " " + colorArray[3][i]);
			}

			achievementTracker.updateParticleData(colorArray, boardState.getOpacity(), animSpeed);
		}

		if (blackRemoved) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 10; j++) {
					blocks[i][j].setLocked(false);
				}
			}

			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove", "" + blackBackup[0][i] + " " + blackBackup[1][i] + " " + blackBackup[2][i] + " " +
						blackBackup[3][i] + " - " + (blocks[0][i].isLocked() ? 1 : 0) + " " + (blocks[1][i].isLocked() ? 1 : 0) + " " +
						(blocks[2][i].isLocked() ? 1 : 0) + " " + (blocks[3][i].isLocked() ? 1 : 0));
			}
		}
	}

	public void playIntroSounds() {
		// Three swipes play at 0.4, 0.6 and 0.8 s. The intro and vibration start with the last
		// swipe.
		audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.4f);
		audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.6f);
		audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.8f);
		audioPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.8f);
		audioPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0.8f, saveHelper.getSettings().vibrationEnabled);
	}

	/** Update gameplay state. */
	public void updateBoard(float delta) {
		updateTimerAchievements(delta);

		if (tweenManager != null) {
			float f = Gdx.graphics.getDeltaTime();
			tweenManager.a(f);
		}

		checkOverlap();
		runAddBlocks();

		if(!blockPlaced) {
			if(isComboActive) {
				updateSegmentIndexFromAngle();
			} else {
				updateSegmentIndexFromAngleAlt();
			}
		}

		checkRingRadii();
		removeFiveBlocks();
		checkLineClear(1);
		checkLineClear(2);
		checkLineClear(3);
		checkLineClear(4);
		clearSevenRuns();
		convertSixBlocks();
		checkAndRunScore();
		checkAllFilled();
	}


	/** Redraw the whole scene. */
	public void refreshState() {
		drawColorRing();
		renderCircleSegments();
		drawSegmentRing();
		renderSegmentGrid();
		if(!blockPlaced) {
			if(isComboActive) {
				renderSegmentIndex();
			} else {
				renderSegmentIndexAlt();
			}
		}
		renderCircleMask();
		renderNotes();
		drawDistanceText();
	}

	public void playRandomPop(float fl) {
		// MathUtils.random(1, 3) is inclusive at both ends, so the default branch is never
		// reached.
		switch(MathUtils.random(1, 3)) {
			case 1:
				audioPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().soundVolume / 100f, fl);
				break;
			case 2:
				audioPlayer.playSoundDelayed("audio/pop2.ogg", saveHelper.getSettings().soundVolume / 100f, fl);
				break;
			case 3:
				audioPlayer.playSoundDelayed("audio/pop3.ogg", saveHelper.getSettings().soundVolume / 100f, fl);
				break;
			default:
				audioPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().soundVolume / 100f, fl);
				break;
		}
	}

	public void updateLite() {
		drawColorRing();
		renderCircleSegments();
		drawSegmentRing();
		renderSegmentGrid();

		if(!blockPlaced) {
			if(isComboActive) {
				renderSegmentIndex();
			} else {
				renderSegmentIndexAlt();
			}
		}

		renderCircleMask();
		drawDistanceText();
	}

	public void updateTimerAchievements(float delta) {
		arcEnd += delta;
		// At most one second is carried per call. A delta over 1 s leaves the rest in arcEnd for
		// later frames, so time lags but is not lost.
		if(arcEnd >= 1) {
			arcEnd -= 1;
			offsetX += 1;
			angleStep += 1;
			// offsetX holds seconds within the minute and minutesCounter minutes within the hour.
			// Both wrap at 60.
			if(offsetX >= 60) {
				offsetX -= 60;
				minutesCounter += 1;
				if(minutesCounter >= 60) {
					minutesCounter -= 60;
					hoursCounter += 1;
				}
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVEFIVEMINS) && !allModeZen) {
			// An exact match holds for a whole minute, so any frame in it triggers this. The saved
			// setting prevents a repeat after the counter wraps.
			if (minutesCounter == 5) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSELIVEFIVEMINS, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSELIVEFIVEMINS");
				achievementUnlocked[6] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVETENMINS) && !allModeZen) {
			if (minutesCounter == 10) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSELIVETENMINS, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSELIVETENMINS");
				achievementUnlocked[7] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER) && allModeZen) {
			if (minutesCounter == 5) {
				saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER, 0f, true);
				Gdx.app.log("reverse achievement: ", "ALLMODEZENBEGINNER");
				achievementUnlocked[9] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE) && allModeZen) {
			if (minutesCounter == 10) {
				saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE, 0f, true);
				Gdx.app.log("reverse achievement: ", "ALLMODEZENINTERMEDIATE");
				achievementUnlocked[10] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE) && allModeZen) {
			if (minutesCounter == 15) {
				saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE, 0f, true);
				Gdx.app.log("Survive achievement: ", "ALLMODEZENADVANCE");
				achievementUnlocked[11] = true;
				saveHelper.postUnpostedAchievements();
				achievementTracker.startComboPopup();
			}
		}
	}

	/** Render HUD elements for current frame. */
	public void processTurn() {
		renderSpeedMask();
		renderSpeedBorder();
		renderScoreBorder();
		renderSpeedText();
		// Powerup overlays are drawn only while comboStep is nonzero.
		if(comboStep != 0) {
			drawSpeedMask();
			drawPowerupBorders();
			drawPowerupCircles();
		}
		renderCircles();
		renderPowerupCircles();
		drawLevelButtons();
	}

	public void changeBlockSpeed(float deltaTime) {
		float startSpeed = blockSpeed2;
		// Snapshot taken before pendingScore can be set below, so pendingTime is captured under
		// the same "nothing pending yet" condition as pendingScore.
		float previousPending = pendingScore;
		if (blockSpeed2 < blockSpeedMax) {
			// Only the first change in a batch records the starting speed, so several calls before
			// the next frame still restore from the original value.
			if (pendingScore == 0) {
				pendingScore = blockSpeed2;
			}
			// Keeps only deltaTime/100 of the gap to blockSpeedMax, because the (blockSpeedMax -
			// countdownMin) factors cancel. For example, max 10, speed 6 and deltaTime 25 give 10
			// - 4 * 0.25 = 9. A deltaTime of 100 leaves the speed unchanged.
			blockSpeed2 = blockSpeedMax - (blockSpeedMax - countdownMin) * ((blockSpeedMax - blockSpeed2) / (blockSpeedMax - countdownMin) / (100f / deltaTime));
			tweenManager.b(comboLabel);
			tweenManager.b(leftBlock, 9);
			aurelienribon.tweenengine.Tween.c(leftBlock, 9)
					.a(palette.bg.r, palette.bg.g, palette.bg.b, palette.bg.a)
					.a(tweenManager);
			aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(comboLabel, 4).d(startSpeed))
					.a(aurelienribon.tweenengine.Tween.a(comboLabel, 4, 0.4f).d(blockSpeed2).a(aurelienribon.tweenengine.TweenEquations.a_5))
					.a(tweenManager);
		}

		if (cycleTime < cycleTotalTime) {
			if (previousPending == 0) {
				pendingTime = cycleTime;
			}
			Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime b= " + cycleTime);
			// Same shrink as the speed above: the remaining gap to cycleTotalTime is multiplied by
			// deltaTime/100.
			cycleTime = cycleTotalTime - (cycleTotalTime - blockSpeed) * ((cycleTotalTime - cycleTime) / (cycleTotalTime - blockSpeed) / (100f / deltaTime));
			Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime a= " + cycleTime);
			// Ratio 520/640 = 0.8125, so scaleFinal is about 0.536 and scaleStart (the 13th power)
			// about 0.067.
			double scaleFinal = Math.pow((refHeight / refWidth), 3);
			double scaleStart = Math.pow((refHeight / refWidth), 13);
			float currscale = blockWheel.getSize();
			Gdx.app.log("changeBlockSpeed2", "currscale= " + currscale + "scalestart= " + scaleStart + "scalefinal= " + scaleFinal);
			// Nothing is tweened once the wheel has reached scaleFinal.
			if (currscale < scaleFinal) {
				// Remaining share of the scale range times cycleTime. For example, currscale 0.3
				// gives (0.536 - 0.3) / 0.469, about half of cycleTime.
				double newtime = (scaleFinal - currscale) / (scaleFinal - scaleStart) * cycleTime;
				Gdx.app.log("changeBlockSpeed2", "newtime= " + newtime);
				tweenManager.b(blockWheel);
				// endListener, which sets flagR, is attached to this sequence.
				aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d(currscale))
						.a((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(blockWheel, 1, (float) newtime).a(0f).d((float) scaleFinal).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d(0f).a(0.5f))
						.a(endListener)
						.a(tweenManager);
			}
		}
	}

	public void refreshBoard() {
		renderSpeedMask();
		renderSpeedBorder();
		renderScoreBorder();
		renderPlaceholderText();
		renderCircles();
		renderPowerupCircles();
		drawLevelButtons();
	}

	public void handleTouch() {
		// A back press clicks startButton by sending a touchDown and then a touchUp, only when the
		// button check passes and the tween check fails.
		if(controller.consumeBackPressed() && startButton.h() && !tweenManager.a(startButton)) {
			InputEvent event = new InputEvent();
			event.setType(InputEvent.Type.touchDown);
			event.b(0);
			startButton.a(event);
			event.setType(InputEvent.Type.touchUp);
			event.b(0);
			startButton.a(event);
		}
		// Fling input wins over swipe input. The direction handler is used when neither is
		// enabled.
		if(saveHelper.getSettings().flingInput) {
			handleFlingInput();
		} else if(saveHelper.getSettings().swipeInput) {
			handleSwipeInput();
		} else {
			handleFlingDirection();
		}
	}

}
