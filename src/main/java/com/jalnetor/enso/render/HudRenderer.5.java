package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

public class HudRenderer implements com.badlogic.gdx.Screen {
	boolean blocksLocked;
	boolean gameOverPending;
	boolean gameOver;
	boolean buttonPressed;
	boolean ended;
	boolean fading;
	boolean glowing;
	boolean safetySlotsUsed;
	boolean animating;
	int baseScore;
	int comboCount;
	int comboStep;
	int comboMultiplier;
	boolean isFrozen;
	float targetValue;
	float currentValue;
	Label leftTarget;
	Label comboLabel;
	private float cycleTime;
	private float cycleTotalTime;
	private float blockSpeed;
	private float flashAlpha;
	Tile outerRing;
	float animLerp;
	int animationStep;
	int animState;
	private float baseX;
	private float comboTimerMax;
	private float comboRate;
	private float comboScale;
	private float arcStart;
	private float blockSpeed2;
	private float blockSpeedMax;
	private float countdownMin;
	private float minutesCounter;
	private float hoursCounter;
	private float offsetX;
	private float arcEnd;
	boolean moveFinished;
	boolean moveAllowed;
	boolean blockPlaced;
	boolean endReached;
	boolean addBlockRequested;
	boolean addBlock2Requested;
	int extraMoves;
	float elapsed;
	float accumulator;
	int comboCount2;
	boolean isComboActive;
	boolean isBlinking;
	double resolutionWidth = 640.0;
	double resolutionHeight = 520.0;
	float animSpeed = 0.5F;
	float swipeTolerance = 10.0F;
	float animDuration = 4.0F;
	boolean dirty = false;

	aurelienribon.tweenengine.TweenCallback moveFinishedListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (lock) {
				moveFinished = true;
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback clearFlagListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (placeLock) {
				blockPlaced = false;
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			endReached = true;
		}
	};
	aurelienribon.tweenengine.TweenCallback flashCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			gameOverPending = false;
			animating = true;
		}
	};
	aurelienribon.tweenengine.TweenCallback onPowerupTimer = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			isFrozen = false;
			// In mode 2 the powerup raised comboMultiplier to 3 through resetMultiplier; ending
			// the timer returns it to 1.
			if (comboStep == 2) {
				comboMultiplier = 1;
			}
			Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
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
	boolean quiet;
	private aurelienribon.tweenengine.TweenManager tweenManager;
	private aurelienribon.tweenengine.TweenManager delayedQueue;
	private Tile boardState;
	private Tile circleSegment;
	private Tile blockWheel;
	private RingRenderer gameOverScreen;
	private ButtonRenderer grid;
	float[] angles;
	boolean[] lockedThemes;
	boolean[] achievementUnlocked;
	Tile[][] blocks;
	Tile[][] blockBackup;
	private ArrayMap<Integer, Integer> blockBag;
	private Array<Label> emptyTargets;
	private IntArray blockQueue;
	private IntArray blockQueue32;
	Matrix4 modelMatrix;
	Label leftBlock;
	Label ball;
	Label blockRef;
	private Label activeNote;

	public void activatePowerup() {
		// dirty is consumed here, so each request activates at most once.
		if (dirty && comboCount > -1) {
			dirty = false;
			// The ball flash runs only for powerup types 1 to 4.
			if (comboStep > 0 && comboStep < 5) {
				tweenManager.b(ball, 9);
				aurelienribon.tweenengine.Tween.c(ball, 9).a(palette.backgroundColor.r, palette.backgroundColor.g,
						palette.backgroundColor.b, palette.backgroundColor.a).a(tweenManager);
				((aurelienribon.tweenengine.Tween) ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(ball, 9, ThemeColors.FLASH_DURATION).a(0.6F))
						.a(1.0F, 1.0F, 1.0F, 1.0F).a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0.0F)).a(tweenManager);
			}
			switch (comboStep) {
			case 1: {
				// Example: a value of 66.667 gives duration 100 and current 60. current is always
				// 60% of duration.
				float duration = outerRing.getValue() + 33.333F;
				float current = 60.0F * (duration / 100.0F);
				Gdx.app.log("activatePowerup- ", "poweruptimetween= " + duration + " poweruptimecurr= " + current);

				tweenManager.b(outerRing);
				((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().
						a(aurelienribon.tweenengine.Tween.c(outerRing, 1).d(duration)).
						a(aurelienribon.tweenengine.Tween.a(outerRing, 1, current).d(0.0F).a(aurelienribon.tweenengine.TweenEquations.a_5)).
						a(onPowerupTimer)).
						a(tweenManager);

				isFrozen = true;
				changeBlockSpeed(70.0F);
				break;
			}
			case 2: {
				float duration2 = outerRing.getValue() + 33.333F;
				tweenManager.b(outerRing);
				((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(outerRing, 1).d(duration2)).a(
						aurelienribon.tweenengine.Tween.a(outerRing, 1, 60.0F * (duration2 / 100.0F))
								.d(0.0F).a(aurelienribon.tweenengine.TweenEquations.a_5)).a(
						onPowerupTimer)).a(tweenManager);
				resetMultiplier();
				break;
			}
			// Adds a 5-block to one of the two queues, chosen by the check.
			case 3:
				if (com.badlogic.gdx.math.MathUtils.randomBoolean())
					blockQueue.add(5);
				else
					blockQueue32.add(5);
				break;
			case 4:
				destroyAllBlocks();
				break;
			default:
				break;
			}
		}
	}

	public void resetMultiplier() {
		comboMultiplier = 3;
	}

	public void updateCountdown() {
		// With the reset values (max 10, min 2.5), diff is 7.5 and diff2 is 24. Going from 10 to
		// 2.5 therefore takes 180 units of the summed subtracted value.
		float diff = blockSpeedMax - countdownMin;
		float diff2 = 180 / diff;
		if (blockSpeed2 > countdownMin)
			blockSpeed2 -= Gdx.graphics.getDeltaTime() / diff2;

		// The leftBlock flash starts only once blockSpeed2 has reached countdownMin.
		if (blockSpeed2 <= countdownMin && !tweenManager.a(leftBlock, 9)) {
			aurelienribon.tweenengine.Tween.c(leftBlock, 9).
					a(palette.backgroundColor.r, palette.backgroundColor.g,
							palette.backgroundColor.b, palette.backgroundColor.a).
					a(tweenManager);
			((aurelienribon.tweenengine.Tween) ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftBlock, 9, ThemeColors.FLASH_DURATION).a(0.6F))
					.a(1.0F, 1.0F, 1.0F, 1.0F)
					.a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0.0F)).a(tweenManager);
		}
	}

	public void destroyAllBlocks() {
		// The arrays are fixed at 4 by 10, so blocks must be no larger than 4 columns by 10 rows.
		int[][] colorArray = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i = 9; i > -1; i--)
				colorArray[j][i] = -1; // marks cells that hold no removed block

		boolean hit = false;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (blocks[i][j].isActive()) {
					colorArray[i][j] = blocks[i][j].getColor();
					hit = true;
				}
				// Every cell is deactivated and its linked flag cleared, whether it was active or
				// not.
				blocks[i][j].setActive(false);
				blocks[i][j].getLinked().setChanged(false);
			}
		}
		// Columns are animated even on an empty board; only the vibration depends on a hit.
		animateColumns(colorArray);
		if (hit) audioPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().vibration);

		for (int i2 = 0; i2 < blocks[0].length; i2++) {
			Gdx.app.log("destroyallblocks colorarray",
					colorArray[0][i2] + " " + colorArray[1][i2] + " "
							+ colorArray[2][i2] + " " + colorArray[3][i2]);
		}
		achievementTracker.animateBlocks(colorArray, boardState.getState(), animSpeed);
	}

	public void removeFiveBlocks() {
		flashAlpha = 0;
		int[][] colorArray = new int[4][10];
		int[][] whiteArray = new int[4][10];
		int[][] ArrayZZ = new int[4][10];
		int[][] colorArray2 = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i = 9; i > -1; i--)
				colorArray2[j][i] = -1; // marks cells that hold no removed block
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				colorArray[i][j] = 0;
				whiteArray[i][j] = 0;
				ArrayZZ[i][j] = 0;
			}
		}
		// every 5-block disappears; the last column holding one is cleared as well
		int fiveColumn = -1;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (blocks[i][j].isActive() && blocks[i][j].getColor() == 5) {
					blocks[i][j].setActive(false);
					playComboSound(1);
					fiveColumn = i;
				}
			}
		}
		boolean hit = false;
		if (fiveColumn != -1) {
			for (int j2 = 0; j2 < blocks[0].length; j2++)
				if (blocks[fiveColumn][j2].isActive() && blocks[fiveColumn][j2].getColor() != 5) {
					blocks[fiveColumn][j2].setActive(false);
					colorArray2[fiveColumn][j2] = blocks[fiveColumn][j2].getColor();
					hit = true;
				}
		}
		if (hit) {
			animateColumns(colorArray2);
			audioPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().vibration);
			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove5 colorarray",
						colorArray2[0][i] + " " + colorArray2[1][i] + " "
								+ colorArray2[2][i] + " " + colorArray2[3][i]);
			}
			achievementTracker.animateBlocks(colorArray2, boardState.getState(), animSpeed);
		}
	}

	public void convertSixBlocks() {
		int[][] colorArray = new int[4][10];
		int[][] ArrayZZ = new int[4][10];
		int[][] colorArray2 = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i3 = 9; i3 > -1; i3--)
				colorArray2[j][i3] = -1; // marks cells that were not converted
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				colorArray[i][j] = 0;
				ArrayZZ[i][j] = 0;
			}
		}
		IntArray tempArray = new IntArray();
		boolean hit = false;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				// A 6 in the top row has no neighbour above and may take any of the four colors.
				if (j == blocks[0].length - 1) {
					// top block: any of the four colors
					if (blocks[i][j].isActive() && blocks[i][j].getColor() == 6) {
						int color = com.badlogic.gdx.math.MathUtils.random(1, 4);
						blocks[i][j].setColor(color);
						blocks[i][j].getLinked().setChanged(true);
						blocks[i][j].setChanged(true);
						((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.b(blocks[i][j].getLinked().refreshCallback).a(0.1F))
								.a(tweenManager);
						colorArray2[i][j] = color;
						hit = true;
					}
				} else if (blocks[i][j].isActive() && blocks[i][j].getColor() == 6) {
					// pick a color that differs from the block above
					tempArray.clear();
					// Rows are scanned upward, so a 6 directly above is still color 6. In that
					// case all four colors are candidates. When the block above holds 1–4,
					// tempArray has three entries.
					for (int n = 1; n < 5; n++)
						if (n != blocks[i][j + 1].getColor()) {
							tempArray.add(n);
						}
					int color = tempArray.get(com.badlogic.gdx.math.MathUtils.random(1, 3) - 1);
					blocks[i][j].setColor(color);
					blocks[i][j].getLinked().setChanged(true);
					blocks[i][j].setChanged(true);
					((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.b(blocks[i][j].getLinked().refreshCallback).a(0.1F))
							.a(tweenManager);
					colorArray2[i][j] = color;
					hit = true;
				}
			}
		}

		if (hit) {
			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove4 colorarray",
						colorArray2[0][i] + " " + colorArray2[1][i] + " "
								+ colorArray2[2][i] + " " + colorArray2[3][i]);
			}
			achievementTracker.animateBlocks(colorArray2, boardState.getState(), animSpeed);
		}
	}

	public void clearSevenRuns() {
		flashAlpha = 0;
		int[][] colorArray = new int[4][10];
		int[][] whiteArray = new int[4][10];
		int[][] ArrayZZ = new int[4][10];
		int[][] colorArray2 = new int[4][10];
		boolean hit = false;

		for (int j = 0; j < 4; j++)
			for (int i5 = 9; i5 > -1; i5--)
				colorArray2[j][i5] = -1; // marks cells that hold no removed block
		for (int i3 = 0; i3 < 4; i3++) {
			for (int j = 0; j < 10; j++) {
				colorArray[i3][j] = 0;
				whiteArray[i3][j] = 0;
				ArrayZZ[i3][j] = 0;
			}
		}
		int blackCount = 0;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				// A 7 in the top row is simply deactivated. It is not recorded in colorArray2 and
				// does not count toward the score.
				if (j == blocks[0].length - 1) {
					if (blocks[i][j].isActive() && blocks[i][j].getColor() == 7) {
						blocks[i][j].setActive(false);
					}
				} else if (blocks[i][j].isActive() && blocks[i][j + 1].isActive()
						&& blocks[i][j].getColor() != 7
						&& blocks[i][j + 1].getColor() == 7) {
					// walk up the run of 7s; end becomes -1 when the run is not closed by another color
					int end = j;
					blackCount = 0;
					// Walks up from the lower closer. The run is cleared only when an active non-7
					// block closes it from above. An empty cell or the top row above the 7s leaves
					// end at -1, and nothing in that column is touched.
					while (true) {
						if (end < blocks[0].length - 1) {
							if (blocks[i][end].isActive()
									&& !blocks[i][end + 1].isActive()
									&& blocks[i][end].getColor() == 7) {
								end = -1;
							} else if (!blocks[i][end + 1].isActive()
									|| blocks[i][end + 1].getColor() == 7) {
								blackCount++;
								end++;
								continue;
							}
						} else {
							end = -1;
						}
						break;
					}
					if (end != -1) {
						blocks[i][j].setActive(false);
						colorArray2[i][j] = blocks[i][j].getColor();
						ArrayZZ[i][j] = 1;

						// Clears the lower closer at j, the 7s from j+1 to end, and the upper
						// closer at end+1.
						for (int k = j + 1; k < end + 1; k++) {
							blocks[i][k].setActive(false);
							colorArray2[i][k] = 7;
							ArrayZZ[i][k] = 1;
						}
						blocks[i][end + 1].setActive(false);
						colorArray2[i][end + 1] = blocks[i][end + 1].getColor();
						ArrayZZ[i][end + 1] = 1;

						hit = true;
					}
				}
			}
		}

		if (hit) {
			animateTrail();
			Gdx.app.log("checkblackremove32", "Whitecount= " + String.valueOf(blackCount));
			// The scan counts only the 7s in a run, so adding 2 counts the two closing blocks as
			// well. blackCount is reset at the start of each scanned run and so holds the length
			// of the last run looked at.
			blackCount += 2;

			// One combo sound plays per removed block, capped at four.
			if (blackCount < 4) {
				for (int i2 = 0; i2 < blackCount; i2++)
					playComboSound(0);
			} else
				for (int i2 = 0; i2 < 4; i2++)
					playComboSound(0);

			// Score grows with the square of the cleared length. A single 7 between two other
			// colors gives blackCount 1 + 2 = 3, so with multiplier 1 and baseScore 1 the gain is
			// 1 * 1 * 3 * 3 = 9.
			int totalGained = comboMultiplier * (baseScore * blackCount * blackCount);
			runMultipliers(1, ArrayZZ, totalGained);
			if (!quiet)
				audioPlayer.playSound("audio/scoreadd1.ogg",
						saveHelper.getSettings().soundVolume / 100.0F, 0.6F);
			audioPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().vibration);
			float score = leftTarget.getValue();
			// Same product as totalGained, built in two steps.
			int incrNum = comboMultiplier * (baseScore * blackCount);
			incrNum = incrNum * blackCount;
			score = score + incrNum;
			leftTarget.setValue(score);
			// score label: grow, count up to the new score, then shrink and fade back
			aurelienribon.tweenengine.Timeline.o()
					.a(aurelienribon.tweenengine.Tween.c(leftTarget, 3).d(1.4F))
					.a(aurelienribon.tweenengine.Tween.c(leftTarget, 9)
							.a(palette.scoreColor.r, palette.scoreColor.g, palette.scoreColor.b, palette.scoreColor.a))
					.p()
					.a((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftTarget, 4, ThemeColors.SCORE_COUNT_DURATION)
							.d(leftTarget.getValue())
							.a(0.6F))
					.a((aurelienribon.tweenengine.Tween) ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftTarget, 3, ThemeColors.SCORE_SCALE_DURATION)
							.d(2.0F).a(1, 0.0F)).a(0.6F))
					.a((aurelienribon.tweenengine.Tween) ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftTarget, 9, ThemeColors.SCORE_FADE_DURATION)
							.a(1.0F, 1.0F, 1.0F, 1.0F).a(0.6F))
							.a(aurelienribon.tweenengine.TweenEquations.a_5).a(1, 0.0F))
					.q()
					.a(tweenManager);

			for (int i2 = 0; i2 < blocks[0].length; i2++) {
				Gdx.app.log("checkblackremove32 colorarray",
						colorArray2[0][i2] + " " + colorArray2[1][i2] + " "
								+ colorArray2[2][i2] + " " + colorArray2[3][i2]);
			}
			achievementTracker.animateBlocks(colorArray2, boardState.getState(), animSpeed);
		}
	}

	@Override
	public void pause() {}

	/**
	 * Branch order sets priority: animationStep outranks gameOver, which outranks gameOverPending,
	 * then buttonPressed, then normal play.
	 */
	public void render(float delta) {
		if (animationStep > 0) {
			drawColorRing();
			drawDistanceText();
			drawSegmentRing();
			grid.render(delta);
		} else if (gameOver) {
			if (tweenManager != null)
				tweenManager.a(Gdx.graphics.getDeltaTime());
			drawColorRing();
			drawDistanceText();
			if (animState == 1) {
				drawGameOverRing();
				renderSegmentGrid();
			}
			renderCircleMask();
			processTurn();
		} else if (gameOverPending) {
			if (tweenManager != null)
				tweenManager.a(Gdx.graphics.getDeltaTime());
			drawColorRing();
			drawDistanceText();
			renderCircleMask();
			processTurn();
			drawSegmentRing();
		} else if (buttonPressed) {
			if (delayedQueue != null)
				delayedQueue.a(Gdx.graphics.getDeltaTime());
			refreshState();
			gameOverScreen.render(delta);
		} else {
			// animating is set by flashCallback. The first normal frame after it shows the HUD
			// once and clears the flag.
			if (animating) {
				animating = false;
				setHudVisible(true, quiet);
			}
			updateFrame(delta);
			refreshState();
			processTurn();
			handleTouch();
		}
	}

	public void animateGameOver2(int powerUp) {
		gameOver = true;
		animState = 2;
		int[][] colorArray2 = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i3 = 9; i3 > -1; i3--)
				colorArray2[j][i3] = -1; // marks empty cells
		for (int j = 0; j < blocks.length; j++)
			for (int i3 = 0; i3 < blocks[0].length; i3++) {
				if (blocks[j][i3].isActive()) colorArray2[j][i3] = blocks[j][i3].getColor();
			}
		for (int i3 = 0; i3 < blocks[0].length; i3++) {
			Gdx.app.log("animateGameOver2 colorarray",
					colorArray2[0][i3] + " " + colorArray2[1][i3] + " "
							+ colorArray2[2][i3] + " " + colorArray2[3][i3]);
		}
		achievementTracker.animateBlocks(colorArray2, boardState.getState(), animDuration);
		((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.b(gameOverCallback).a(animDuration + ThemeColors.BLOCK_FALL_OFFSET * 1.5F)).a(tweenManager);
		animateColumns(colorArray2);
		animateIntro();
	}

	public void resetGame2(int gameType, boolean quiet2) {
		tweenManager.a();
		delayedQueue.a();
		quiet = quiet2;
		for (int j = 0; j < blocks.length; j++)
			for (int i = 0; i < blocks[0].length; i++) {
				blocks[j][i].reset();
				blocks[j][i].setActive(false);
				blockBackup[j][i].reset();
				blockBackup[j][i].setActive(false);
				// The scale is (520 / 640)^(i + 3) = 0.8125^(i + 3). Row 0 gets about 0.536 and
				// row 9 about 0.083.
				blockBackup[j][i].setScale((float) Math.pow(resolutionHeight / resolutionWidth, i + 3));
				blockBackup[j][i].setColor(4);
				// Each block and its backup point at each other, so linked lookups work from both
				// sides.
				blockBackup[j][i].setLinked(blocks[j][i]);
				blocks[j][i].setLinked(blockBackup[j][i]);
			}
		boardState.reset();
		circleSegment.reset();
		blockWheel.reset();
		// 0.8125^13 is about 0.067, smaller than any row's scale.
		float d = (float) Math.pow(resolutionHeight / resolutionWidth, 13.0);
		blockWheel.setScale(d);
		blockBag.clear();
		emptyTargets.clear();
		blockQueue.clear();
		blockQueue32.clear();
		// Both queues get the same 24 entries: four each of colors 1–4, six 7s (two in each of
		// three passes) and two 6s. They are then shuffled separately.
		for (int i = 4; i > 0; i--) {
			for (int j = 1; j < 5; j++) {
				blockQueue.add(j);
				blockQueue32.add(j);
			}
			if (i <= 3) {
				blockQueue.add(7);
				blockQueue32.add(7);
				blockQueue.add(7);
				blockQueue32.add(7);
			}
			if (i <= 2) {
				blockQueue.add(6);
				blockQueue32.add(6);
			}
		}
		blockQueue.shuffle();
		blockQueue32.shuffle();
		for (int i3 = 0; i3 < 5; i3++) lockedThemes[i3] = false;
		for (int i3 = 0; i3 < 12; i3++) {
			achievementUnlocked[i3] = false;
		}
		minutesCounter = 0.0f;
		hoursCounter = 0.0f;
		offsetX = 0.0f;
		arcEnd = 0.0f;
		animationStep = 0;
		leftTarget = new Label();
		leftTarget.setScale(1.4f);
		animState = 0;
		cycleTotalTime = 10;
		// These derived values copy their source fields, so they must be assigned after them.
		cycleTime = cycleTotalTime;
		blockSpeed = 4.0f;
		flashAlpha = 0;
		comboTimerMax = 5f;
		// baseX copies comboTimerMax and must follow it.
		baseX = comboTimerMax;
		comboRate = 1f;
		comboScale = 1.4f;
		arcStart = (float) Math.pow(resolutionHeight / resolutionWidth, 13.0);
		blockSpeedMax = 10f;
		// blockSpeed2 starts at blockSpeedMax, so the countdown restarts from the top.
		blockSpeed2 = blockSpeedMax;
		countdownMin = 2.5f;
		baseScore = 1;
		comboLabel = new Label();
		comboLabel.setDisplayValue(baseX);
		// activeNote, leftBlock and blockRef are not recreated here and must already exist.
		activeNote.setScale(1f);
		glowing = false;
		safetySlotsUsed = false;
		comboCount2 = 0;
		accumulator = 0;
		moveFinished = true;
		moveAllowed = true;
		blockPlaced = true;
		endReached = true;
		addBlockRequested = false;
		addBlock2Requested = true;
		extraMoves = 0;
		elapsed = 0;
		accumulator = 0;
		isComboActive = true;
		isBlinking = false;
		blocksLocked = false;
		// A new game starts in the gameOverPending branch of render until flashCallback clears it.
		gameOverPending = true;
		gameOver = false;
		buttonPressed = false;
		fading = false;
		ended = false;
		animating = false;
		dirty = false;
		// comboStep takes the game type, which selects the powerup branch in activatePowerup.
		comboCount = 3;
		comboMultiplier = 1;
		comboStep = gameType;
		isFrozen = false;
		outerRing = new Tile();
		targetValue = 0;
		currentValue = 0;
		animLerp = 0;
		leftBlock.setColor(palette.backgroundColor.r, palette.backgroundColor.g, palette.backgroundColor.b, palette.backgroundColor.a);
		blockRef.setColor(palette.backgroundColor.r, palette.backgroundColor.g, palette.backgroundColor.b, palette.backgroundColor.a);
		leftTarget.setColor(palette.scoreColor.r, palette.scoreColor.g, palette.scoreColor.b, palette.scoreColor.a);
	}
}
