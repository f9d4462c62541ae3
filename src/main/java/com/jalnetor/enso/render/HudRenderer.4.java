package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EffectSprite;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Game board logic for the ring of segment blocks: placing, adding and scoring blocks.
 */
public class HudRenderer implements com.badlogic.gdx.Screen {

	boolean gameOver;

	/** Chooses the neighbouring column to check: previous column when set, next column otherwise. */
	boolean glowing;

	boolean hasTargets;

	int baseScore;

	private float cycleTime;

	private float cycleTotalTime;

	private float minCycleTime;

	float angleStep;

	int polishstyle;

	/** Animation state: 0 = running, 1 = game over animation. */
	int animState;

	private float blockSpeed;

	private float blockSpeed2;

	private float arcStart;

	private float addTotalTime;

	/** Flag to trigger next game start. */
	boolean flagO;

	/**
	 * Flag set once the dragged segment has been placed.
	 *
	 * @see #checkRingRadii()
	 */
	boolean blockPlaced;

	/** Flag to trigger the score animation. */
	boolean flagR;

	boolean addBlockRequested;

	boolean addBlock2Requested;

	/** Current rotation angle of the ring. */
	float accumulator;

	/**
	 * Current column index derived from the ring angle.
	 *
	 * @see #updateSegmentIndexFromAngle()
	 */
	int comboCount2;

	/** Reference size used to scale the ring radii. */
	double baseWidth = 640.0;

	double baseHeight = 520.0;

	float animSpeed = 0.5F;

	/** Passes a placed block's color array on to the game once its drop has finished. */
	aurelienribon.tweenengine.TweenCallback addBlockAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// The cast requires the scheduled payload to be a BlockEvent.
			BlockEvent event = (BlockEvent) source.h();
			achievementTracker.gridCellUpdated(event.cells, event.color, event.endAngle);
		}
	};

	aurelienribon.tweenengine.TweenCallback clickListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			endGame(1);
		}
	};

	aurelienribon.tweenengine.TweenCallback startNextGameAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// The flag is written under lock, unlike the other flags set by these actions.
			synchronized (lock) {
				flagO = true;
				return;
			}
		}
	};

	aurelienribon.tweenengine.TweenCallback pauseAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (lock) {
				flagP = true;
				return;
			}
		}
	};

	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			flagR = true;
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

	boolean hudVisible;

	private aurelienribon.tweenengine.TweenManager tweenManager;

	private Tile boardState;

	private Tile circleSegment;

	private Tile blockWheel;

	/** Radius thresholds for each ring position. */
	float[] radii;

	boolean[] achievementUnlocked;

	boolean[] lockedThemes;

	Tile[][] blocks;

	/** Queue of block colors with shuffled distribution. */
	private IntArray blockQueue;

	/** Second queue of block colors with shuffled distribution. */
	private IntArray blockQueue32;

	Matrix4 baseMatrix;

	EffectSprite blockRef;

	/**
	 * This carries the update for gridCellUpdated. color holds boardState's opacity and endAngle
	 * holds animSpeed.
	 */
	public class BlockEvent {
		int[][] cells;

		float color;

		float endAngle;
	}

	/**
	 * Places the dragged segment on the current column once it has reached a free ring position.
	 */
	public void checkRingRadii() {
		if (!blockPlaced) {
			// The ratio 520 / 640 = 0.8125 is the scale step between ring positions, so this
			// threshold is 0.8125² ≈ 0.66.
			double minRadius = Math.pow(baseHeight / baseWidth, 2.0);
			if (circleSegment.getSize() <= minRadius && blocks[comboCount2][0].isSelected()) {
				animateGameOver(0);
			}
			// The scan runs from the last index down. The last position is taken only if it is
			// free. A middle position i is taken if it and i - 1 are free and i + 1 is taken.
			// Position 0 is taken if it is free and position 1 is taken.
			for (int i = radii.length - 1; i > -1; i--) {
				if (circleSegment.getSize() <= radii[i]) {
					if (i == radii.length - 1 && !blocks[comboCount2][i].isSelected()) {
						blockPlaced = true;
						blocks[comboCount2][i].setSelected(true);
						blocks[comboCount2][i].setZIndex(circleSegment.getZIndex());
						// The grid is 4 columns by 10 cells, with -1 meaning unchanged. Only the
						// placed cell carries its type, so blocks must be 4 by 10 for the indexes
						// to line up.
						int[][] colors = new int[4][10];
						for (int row = 0; row < 4; row++)
							for (int col = 9; col > -1; col--)
								colors[row][col] = -1;
						colors[comboCount2][i] = blocks[comboCount2][i].getZIndex();
						for (int col = 0; col < blocks[0].length; col++)
							Gdx.app.log("checkRadii3 colorarray", colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);
						// Cells of type 6 are placed on the board but never reported to the game.
						if (blocks[comboCount2][i].getZIndex() != 6)
							achievementTracker.gridCellUpdated(colors, boardState.getOpacity(), animSpeed);
						playBlockSound(circleSegment.getZIndex(), 0.0F);
						return;
					}
					if (i > 0 && i < radii.length - 1) {
						if (!blocks[comboCount2][i].isSelected() && !blocks[comboCount2][i - 1].isSelected()
								&& blocks[comboCount2][i + 1].isSelected()) {
							blockPlaced = true;
							blocks[comboCount2][i].setSelected(true);
							blocks[comboCount2][i].setZIndex(circleSegment.getZIndex());
							Gdx.app.log("checkradii3:", "lefttweenfinished = true");
							int[][] colors = new int[4][10];
							for (int row = 0; row < 4; row++)
								for (int col = 9; col > -1; col--)
									colors[row][col] = -1;
							colors[comboCount2][i] = blocks[comboCount2][i].getZIndex();
							for (int col = 0; col < blocks[0].length; col++)
								Gdx.app.log("checkRadii3 colorarray", colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);
							if (blocks[comboCount2][i].getZIndex() != 6)
								achievementTracker.gridCellUpdated(colors, boardState.getOpacity(), animSpeed);
							playBlockSound(circleSegment.getZIndex(), 0.0F);
							return;
						}
					} else if (i == 0 && circleSegment.getSize() <= radii[0] && !blocks[comboCount2][0].isSelected()
							&& blocks[comboCount2][1].isSelected()) {
						blockPlaced = true;
						blocks[comboCount2][0].setSelected(true);
						blocks[comboCount2][0].setZIndex(circleSegment.getZIndex());
						int[][] colors = new int[4][10];
						for (int row = 0; row < 4; row++)
							for (int col = 9; col > -1; col--)
								colors[row][col] = -1;
						colors[comboCount2][0] = blocks[comboCount2][0].getZIndex();
						for (int col = 0; col < blocks[0].length; col++)
							Gdx.app.log("checkRadii3 colorarray", colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);
						if (blocks[comboCount2][i].getZIndex() != 6)
							achievementTracker.gridCellUpdated(colors, boardState.getOpacity(), animSpeed);
						playBlockSound(circleSegment.getZIndex(), 0.0F);
						return;
					}
				}
			}
		}
	}

	/** Maps the ring angle to the current column index. */
	public void updateSegmentIndexFromAngle() {
		// With angle = 180 - accumulator, an accumulator in [0, 360) maps to one quadrant. For
		// example, 45 gives 135, which is column 2. Values outside that range leave comboCount2
		// unchanged.
		float angle = 180.0F - accumulator;
		if (angle <= 180.0F && angle > 90.0F)
			comboCount2 = 2;
		else if (angle <= 90.0F && angle > 0.0F)
			comboCount2 = 3;
		else if (angle <= 0.0F && angle > -90.0F)
			comboCount2 = 0;
		else if (angle <= -90.0F && angle > -180.0F)
			comboCount2 = 1;
	}

	/** Maps the ring angle to the current column index, with the columns in the other order. */
	public void updateSegmentIndexFromAngleReversed() {
		// These are the same quadrants as updateSegmentIndexFromAngle, with each column number
		// shifted by two.
		float angle = 180.0F - accumulator;
		if (angle <= 180.0F && angle > 90.0F)
			comboCount2 = 0;
		else if (angle <= 90.0F && angle > 0.0F)
			comboCount2 = 1;
		else if (angle <= 0.0F && angle > -90.0F)
			comboCount2 = 2;
		else if (angle <= -90.0F && angle > -180.0F)
			comboCount2 = 3;
	}

	/**
	 * Runs checks for block overlap against the neighbouring column and drops the segment onto the
	 * current column when it overlaps.
	 */
	public void checkOverlap() {
		if (!blockPlaced && hasTargets) {
			Gdx.app.log("checkOverlapBlock1", " " + hasTargets);
			// This is cleared right away, so each time hasTargets is set, the check runs at most
			// once.
			hasTargets = false;
			int leftglobalarrayindex;

			// The neighbour index wraps, 3 to 0 forward and 0 to 3 backward.
			if (!glowing) {
				if (comboCount2 == 3)
					leftglobalarrayindex = 0;
				else
					leftglobalarrayindex = comboCount2 + 1;
			} else {
				if (comboCount2 == 0)
					leftglobalarrayindex = 3;
				else
					leftglobalarrayindex = comboCount2 - 1;
			}
			double blockSize = baseHeight / baseWidth;
			if (circleSegment.getSize() < Math.pow(blockSize, 2)) {
				if (blocks[leftglobalarrayindex][0].isSelected()) {
					if (blocks[comboCount2][0].isSelected()) {
						Gdx.app.log("checkOverlapBlock4", "segArray2d[leftglobalarrayindex][0].getDisplay() == true");
						animateGameOver(0);
						return;
					}
					// The scan stops at y = 1, so this path never places into cell 0. It picks the
					// highest y where both y and y - 1 are free.
					for (int y = blocks[0].length - 1; y > 0; y--) {
						if (!blocks[comboCount2][y].isSelected() && !blocks[comboCount2][y - 1].isSelected()) {
							Gdx.app.log("checkOverlapBlock4", "segArray2d[leftglobalarrayindex][y].getDisplay() == true" + " && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
							blocks[comboCount2][y].setSelected(true);
							blocks[comboCount2][y].setZIndex(circleSegment.getZIndex());

							tweenManager.b(circleSegment);
							blockPlaced = true;
							blocks[comboCount2][y].getParent().setAnimating(true);
							blocks[comboCount2][y].setAnimating(true);
							double currentHeight = circleSegment.getSize();
							// Position y has scale 0.8125^(y + 3), so y = 9 gives about 0.083 and
							// y = 0 about 0.536. The drop time grows with the distance still to
							// travel and is clamped at 0 when the segment is already past the
							// target.
							double endHeight = Math.pow(blockSize, y + 3);
							blocks[comboCount2][y].getParent().setDelay((float) endHeight);
							float transSpeed = (float) ((currentHeight - endHeight) / (blockSpeed2 - arcStart) * 0.5);
							if (transSpeed <= 0)
								transSpeed = 0f;

							aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blocks[comboCount2][y].getParent(), 1)
									.d((float) (currentHeight)))
							.a(aurelienribon.tweenengine.Tween.a(blocks[comboCount2][y].getParent(), 1, transSpeed)
								.a(0.0F)
								.d((float) (endHeight))
								.a(aurelienribon.tweenengine.TweenEquations.a_5))
							.a(blocks[comboCount2][y].getParent().onFinish)
							.a(tweenManager);

							int[][] colors = new int[4][10];
							for (int row = 0; row < 4; row++)
								for (int col = 9; col > -1; col--)
									colors[row][col] = -1;

							colors[comboCount2][y] = blocks[comboCount2][y].getZIndex();
							for (int col = 0; col < blocks[0].length; col++)
								Gdx.app.log("checkOverlapBlock4 colorarray", "" + colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);

							BlockEvent e = new BlockEvent();
							e.cells = colors;
							e.color = boardState.getOpacity();
							e.endAngle = animSpeed;

							// hand the colors on once the drop animation has finished
							aurelienribon.tweenengine.Tween.b(addBlockAction)
							.a(e)
							.a(0 + transSpeed)
							.a(tweenManager);
							playBlockSound(circleSegment.getZIndex(), 0.0F);
							return;
						}
					}
				}
			}
			// The scan starts one below the last index so that i + 1 stays in range when the
			// neighbour column is read.
			for (int i = radii.length - 2; i > -1; i--) {
				if (circleSegment.getSize() < radii[i]) {
					Gdx.app.log("checkOverlapBlock2", "circleSegTest2.getScale() <= radiusCheckArrayNEW[x]");
					Gdx.app.log("checkOverlapBlock2", "leftglobalarrayindex=" + comboCount2 + ", newxIndex=" + leftglobalarrayindex);
					if (blocks[leftglobalarrayindex][i + 1].isSelected()) {
						Gdx.app.log("checkOverlapBlock3", "segArray2d[newxIndex][x].getDisplay() == true");
						for (int y = blocks[0].length - 1; y > 0; y--) {
							if (!blocks[comboCount2][y].isSelected() && !blocks[comboCount2][y - 1].isSelected()) {
								Gdx.app.log("checkOverlapBlock4", "segArray2d[leftglobalarrayindex][y].getDisplay() == true" + " && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
								blocks[comboCount2][y].setSelected(true);
								blocks[comboCount2][y].setZIndex(circleSegment.getZIndex());

								tweenManager.b(circleSegment);
								blockPlaced = true;
								blocks[comboCount2][y].getParent().setAnimating(true);
								blocks[comboCount2][y].setAnimating(true);
								double currentHeight = circleSegment.getSize();
								double endHeight = Math.pow(blockSize, y + 3);
								blocks[comboCount2][y].getParent().setDelay((float) endHeight);
								float transSpeed = (float) ((currentHeight - endHeight) / (blockSpeed2 - arcStart) * 0.5);
								if (transSpeed <= 0)
									transSpeed = 0f;
								aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blocks[comboCount2][y].getParent(), 1)
										.d((float) (currentHeight)))
								.a(aurelienribon.tweenengine.Tween.a(blocks[comboCount2][y].getParent(), 1, transSpeed)
									.a(0.0F)
									.d((float) (endHeight))
									.a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(blocks[comboCount2][y].getParent().onFinish)
								.a(tweenManager);

								int[][] colors = new int[4][10];
								for (int row = 0; row < 4; row++)
									for (int col = 9; col > -1; col--)
										colors[row][col] = -1;

								colors[comboCount2][y] = blocks[comboCount2][y].getZIndex();
								for (int col = 0; col < blocks[0].length; col++)
									Gdx.app.log("checkOverlapBlock4 colorarray", "" + colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);

								BlockEvent e = new BlockEvent();
								e.cells = colors;
								e.color = boardState.getOpacity();
								e.endAngle = animSpeed;

								// This is the same deferred hand-off as in the branch above.
								aurelienribon.tweenengine.Tween.b(addBlockAction)
								.a(e)
								.a(0 + transSpeed)
								.a(tweenManager);
								playBlockSound(circleSegment.getZIndex(), 0.0F);
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Pushes a new block into the bottom of a random column that still has room, shifting the
	 * column's existing blocks one position inward.
	 */
	public void runAddBlocks() {
		// This action schedules itself again after addTotalTime and schedules a block add 0.1
		// later. While blockPlaced is false the request stays pending, so the cycle pauses without
		// being lost.
		if (addBlock2Requested && blockPlaced) {
			addBlock2Requested = false;

			float newSpeed = addTotalTime;
			aurelienribon.tweenengine.Tween.b(addTotalTimeAction)
			.a(newSpeed)
			.a(tweenManager);
			Gdx.app.log("runAddBlock2: ", " addtotaltime=" + newSpeed);

			float resetSpeed = 0.1f;
			aurelienribon.tweenengine.Tween.b(addTimeAction)
			.a(resetSpeed)
			.a(tweenManager);
		}

		if (addBlockRequested) {
			addBlockRequested = false;
			int[] indexJ = {0, 0, 0, 0};
			for (int i = 0; i < blocks.length; i++)
				for (int j = 0; j < blocks[0].length; j++)
					if (blocks[i][j].isSelected())
						indexJ[i]++;

			IntArray validRowCount = new IntArray();
			validRowCount.clear();
			// A column holds at most 10 cells, and full columns are never chosen.
			for (int i = 0; i < 4; i++)
				if (indexJ[i] < 10)
					validRowCount.add(i);

			if (validRowCount.size > 0) {
				// random(1, size) - 1 gives an index from 0 to size - 1.
				int thisnum = MathUtils.random(1, validRowCount.size) - 1;
				int newIndex = validRowCount.get(thisnum);
				for (int i = 0; i < blocks[0].length; i++) {
					// Only the occupied cells, which sit at the high indexes, are moved, each one
					// step down. With 3 occupied cells, i = 7, 8 and 9 are copied to 6, 7 and 8,
					// which frees index 9 for the new block. Since the count is below 10, i starts
					// at 1 or more and i - 1 stays in range.
					if (i > (10 - indexJ[validRowCount.get(thisnum)] - 1)) {
						blocks[newIndex][i - 1].setSelected(true);
						blocks[newIndex][i - 1].setZIndex(blocks[newIndex][i].getZIndex());

						blocks[newIndex][i - 1].getParent().setAnimating(true);
						blocks[newIndex][i - 1].setAnimating(true);
						double currentHeight = Math.pow(baseHeight / baseWidth, i + 3);
						double endHeight = Math.pow(baseHeight / baseWidth, (i - 1) + 3);
						double endHeight2 = Math.pow(baseHeight / baseWidth, (10 - i) + 3);
						double endHeight3 = Math.pow(baseHeight / baseWidth, (10 - i - 1) + 3);
						// The move time is the gap between two neighbouring scales, scaled by
						// blockSpeed. The start delay is 1 / (4 + 2(9 - i)), which gives 0.25 for
						// i = 9 and 0.05 for i = 1.
						float transSpeed = (float) ((endHeight3 - endHeight2) / (blockSpeed2 - arcStart) * blockSpeed);
						if (transSpeed <= 0)
							transSpeed = 0;
						// blocks nearer the center start later
						float resetSpeed = 1.0f / (4f + 2f * (10 - i - 1));
						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blocks[newIndex][i - 1].getParent(), 1)
								.d((float) (currentHeight)))
						.a(aurelienribon.tweenengine.Tween.a(blocks[newIndex][i - 1].getParent(), 1, transSpeed)
								.a(resetSpeed)
								.d((float) (endHeight))
								.a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(blocks[newIndex][i - 1].getParent().onFinish)
						.a(tweenManager);
						Gdx.app.log("runAddBlock2: ", " Time + Delay=" + transSpeed + ", " + resetSpeed);
					}
				}

				blocks[newIndex][blocks[0].length - 1].setSelected(true);

				// The new block is given a type that differs from its neighbour's. With a
				// neighbour type in 1 to 4, three choices remain and random(0, 2) covers all of
				// them. With a neighbour type of 6 or 7, four remain and the fourth is never
				// picked.
				if (blocks[newIndex][blocks[0].length - 2].isSelected()) {
					// pick a color that differs from the block next to it
					IntArray colorIndex = new IntArray();
					colorIndex.clear();
					for (int m = 1; m < 5; m++)
						if (blocks[newIndex][blocks[0].length - 2].getZIndex() != m)
							colorIndex.add(m);
					blocks[newIndex][blocks[0].length - 1].setZIndex(colorIndex.get(MathUtils.random(0, 2)));
					// This count is taken after the shift and excludes the new block. It selects
					// one of three sounds for below 3, for 3 to 6, and for 7 or more.
					int blocksHeight = 0;
					for (int blocksIndex = 0; blocksIndex < blocks[0].length - 1; blocksIndex++)
						if (blocks[newIndex][blocksIndex].isSelected())
							blocksHeight++;
					if (blocksHeight < 3)
						audioPlayer.playSound("audio/blockup3.ogg", saveHelper.getSettings().soundVolume / (float) 100, 0);
					else if (blocksHeight < 7 && blocksHeight >= 3)
						audioPlayer.playSound("audio/blockup1.ogg", saveHelper.getSettings().soundVolume / (float) 100, 0);
					else if (blocksHeight >= 7)
						audioPlayer.playSound("audio/blockup2.ogg", saveHelper.getSettings().soundVolume / (float) 100, 0);
				} else
					blocks[newIndex][blocks[0].length - 1].setZIndex(MathUtils.random(1, 4));

				blocks[newIndex][blocks[0].length - 1].getParent().setAnimating(true);
				blocks[newIndex][blocks[0].length - 1].setAnimating(true);
				double currentHeight = Math.pow(baseHeight / baseWidth, 6.0);
				double currentHeight2 = Math.pow(baseHeight / baseWidth, 12.0);
				// The new block grows from scale 0 to 1 over 0.3, after a 0.6 delay.
				aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blocks[newIndex][blocks[0].length - 1].getParent(), 1).d((float) (0)))
				.a(aurelienribon.tweenengine.Tween.a(blocks[newIndex][blocks[0].length - 1].getParent(), 1, 0.3f).a(0.6f)
						.d((float) (1)).a(aurelienribon.tweenengine.TweenEquations.a_5))
				.a(blocks[newIndex][blocks[0].length - 1].getParent().onFinish)
				.a(tweenManager);

				playBlockSound(6, 0.9f);
			}
			Gdx.app.log("runAddBlock", "add block now..."
				+ indexJ[0] + "," + indexJ[1] + "," + indexJ[2] + "," + indexJ[3]);
			Gdx.app.log("runAddBlock", "validrowcount=");
			for (int b = 0; b < validRowCount.size; b++)
				Gdx.app.log("runAddBlock", "" + validRowCount.get(b));
		}
	}

	/** Returns the next block color, refilling the queue with a shuffled set when it runs low. */
	public int nextSelectBlock() {
		if (blockQueue.size < 4) {
			IntArray selectarray = new IntArray();
			selectarray.clear();

			for (int w = 4; w > 0; w--) {
				for (int x = 1; x < 5; x++)
					selectarray.add(x);
				// One refill adds 24 values: four each of 1 to 4 (16), six 7s from rounds w = 3, 2
				// and 1, and two 6s from rounds w = 2 and 1.
				if (w <= 3) {
					selectarray.add(7);
					selectarray.add(7);
				}
				if (w <= 2) {
					selectarray.add(6);
				}
			}
			Gdx.app.log("selectBlock", "selectarray=" + blockQueue.toString());
			selectarray.shuffle();
			// The old entries are appended after the shuffled batch, and pop() takes from the end,
			// so whatever was left in the queue is handed out before the new batch.
			selectarray.addAll(blockQueue);
			blockQueue.clear();
			blockQueue.addAll(selectarray);
			Gdx.app.log("selectBlock", "selectarray=" + blockQueue.toString());
		}
		// The refill at under 4 entries keeps the queue from ever being empty here.
		return blockQueue.pop();
	}

	/** Returns the next block color from the second queue, refilling it when it runs low. */
	public int nextSelectBlock32() {
		if (blockQueue32.size < 4) {
			IntArray selectarray = new IntArray();
			selectarray.clear();

			for (int w = 4; w > 0; w--) {
				for (int x = 1; x < 5; x++)
					selectarray.add(x);
				if (w <= 3) {
					selectarray.add(7);
					selectarray.add(7);
				}
				if (w <= 2) {
					selectarray.add(6);
				}
			}
			Gdx.app.log("selectBlock32", "selectarray=" + blockQueue32.toString());
			selectarray.shuffle();
			selectarray.addAll(blockQueue32);
			blockQueue32.clear();
			blockQueue32.addAll(selectarray);
			Gdx.app.log("selectBlock32", "selectarray=" + blockQueue32.toString());
		}
		return blockQueue32.pop();
	}

	/** Starts the game over sequence once every cell of the board is filled. */
	public void checkAllFilled() {
		// animState moves to 1 below, so the game-over sequence starts only once.
		if (animState == 0) {
			int checkNullCount = 0;
			for (int i = 0; i < blocks.length; i++)
				for (int j = 0; j < blocks[0].length; j++)
					checkNullCount = (!blocks[i][j].isSelected()) ? checkNullCount + 1 : checkNullCount;

			if (checkNullCount == 0) {
				gameOver = true;

				// endGame(1) runs one unit after the board fills.
				aurelienribon.tweenengine.Tween.b(clickListener)
				.a(1.0F)
				.a(tweenManager);

				animState = 1;

				setHudVisible(false, hudVisible);
			}
		}
	}

	public void updateFillSweep() {
		// Each call lowers cycleTime by f() × (cycleTotalTime - minCycleTime) / 180. It stops once
		// cycleTime is at or below minCycleTime, and it can overshoot by one step. If total equals
		// min, angleStep2 is infinite and cycleTime no longer changes.
		float angleStep2 = 180f / (cycleTotalTime - minCycleTime);
		if (cycleTime > minCycleTime)
			cycleTime -= Gdx.graphics.getDeltaTime() / angleStep2;
	}

	public void animateTrail() {
		tweenManager.b(blockWheel);
		// The wheel shrinks from about 0.067 (0.8125¹³) to about 0.536 (0.8125³) over cycleTime.
		// It is then reset to 0, and endListener sets flagR, which makes checkAndRunScore start
		// this trail again.
		double currentHeight = Math.pow(baseHeight / baseWidth, 13);
		double endHeight = Math.pow(baseHeight / baseWidth, 3);
		aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blockWheel, 1)
				.d((float) (currentHeight)))
				.a(aurelienribon.tweenengine.Tween.a(blockWheel, 1, cycleTime)
						.a(0.5f)
						.d((float) (endHeight))
						.a(aurelienribon.tweenengine.TweenEquations.a_5))
				.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1)
						.d((float) (0))
						.a(0.5f))
				.a(endListener)
				.a(tweenManager);
	}

	public void checkAndRunScore() {
		// flagR is cleared at the end, so each trail end runs the score step once. baseScore and
		// angleStep are reset each time.
		if (flagR) {
			baseScore = 1;
			tweenManager.b(blockRef);
			aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blockRef, 9).a(
					palette.bg.r,
					palette.bg.g,
					palette.bg.b, palette.bg.a))
			.a(aurelienribon.tweenengine.Tween.a(blockRef, 9, ThemeColors.tweenDuration).a(0.6f).a(1f, 1f, 1f, 1f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(1, 0.0F)).a(tweenManager);
			aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blockRef, 3).d(1))
			.a(aurelienribon.tweenengine.Tween.a(blockRef, 3, ThemeColors.tweenDuration).a(0.6f).d((float) 2).a(aurelienribon.tweenengine.TweenEquations.a_5).a(1, 0.0F)).a(tweenManager);
			animateTrail();
			audioPlayer.playSound("audio/nova1.ogg", saveHelper.getSettings().soundVolume / (float) 100, 0);
			Gdx.app.log("checkandrunscore: ", "multiplier run time was: " + angleStep + " secs");
			angleStep = 0;
			flagR = false;
		}
	}
}
