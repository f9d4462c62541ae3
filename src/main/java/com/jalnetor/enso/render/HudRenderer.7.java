package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

// Game screen: fling and swipe input, board rotation tweens and the circle-mask drawing.
public class HudRenderer implements com.badlogic.gdx.n {

	// Reference size used for the swipe tween target
	double refWidth = 640.0, refHeight = 520.0;

	/**
	 * Set whenever a powerup press or fling is handled.
	 */
	boolean dirty = false;

	private a.a.i tweenManager;
	private Tile boardState;

	boolean hasTargets;

	private AudioManager audioPlayer;
	private Label activeNote;
	private GestureTracker backgroundRenderer;
	private float arcStart;
	boolean glowing;
	int powerupCount, abilityResetFlag;
	// Angle the board ends up at after the current rotation
	float rotationTarget;
	/**
	 * Both must be true for any board rotation to start.
	 */
	boolean flagO, flagP;
	boolean[] achievementUnlocked;

	// Block added event listener
	a.a.f addBlockAction = new a.a.f() {
		@Override
		public void a(int eventType, a.a.a_2<?> actionEvent) {
			// Pass the value on the event to the block listener
			BlockEvent type = (BlockEvent) actionEvent.h();
			// Forwards the cells, colour and end angle carried by the event.
			achievementTracker.a(type.cells, type.color, type.endAngle);
		}
	};

	// Block rotation o flag set event listener
	a.a.f flagOListener = new a.a.f() {
		@Override
		public void a(int eventType, a.a.a_2<?> actionEvent) {
			// Runs when the forward rotation tween ends, which frees the board for the next step.
			synchronized (lock) {
				flagO = true;
			}
		}
	};

	// Block rotation p flag set event listener
	a.a.f flagPListener = new a.a.f() {
		@Override
		public void a(int eventType, a.a.a_2<?> actionEvent) {
			synchronized (lock) {
				flagP = true;
			}
		}
	};

	// Clears the placed flag once the swipe tween has run
	a.a.f clearFlagListener = new a.a.f() {
		@Override
		public void a(int eventType, a.a.a_2<?> actionEvent) {
			// Runs after the whole circleSegment sequence, so every swipe branch that needs
			// blockPlaced waits until the current sweep is done.
			synchronized (lockB) {
				blockPlaced = false;
			}
		}
	};

	/**
	 * Guards flagO and flagP, which input code and tween callbacks both write.
	 */
	Object lock;

	public void handleFlingInput() {
		// Check if the fling event occurred
		if (backgroundRenderer.hasFlung()) {
			// Reset the fling flag
			backgroundRenderer.setFlung(false);
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.upfling || backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.downfling) {
				dirty = true;
				// Every vertical fling lowers the count, even past zero. A count of 1 becomes 0
				// and plays the powerup sound; a count of 0 becomes -1 and plays the locked sound.
				// Further input keeps lowering it.
				powerupCount--;
				Gdx.app.log("powerupcount", String.valueOf(powerupCount));
				// No sound or vibration plays when abilityResetFlag is 0, but the count still
				// drops.
				if (abilityResetFlag != 0) {
					if (powerupCount > -1) {
						// The setting is scaled by 1/100 for the volume, so 80 plays at 0.8.
						audioPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().strokeWidth/100f);
						audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().vibrationEnabled);
						// The countdown cue plays on top of the powerup sound only when the flag
						// is 1 or 2.
						if (abilityResetFlag == 1 || abilityResetFlag == 2) {
							audioPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().strokeWidth/100f);
						}
					} else {
						audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().strokeWidth/100f);
						audioPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, saveHelper.getSettings().vibrationEnabled);
					}
				}
			}
			// Right and left flings only act while blockPlaced is set. The two branches differ in
			// doubledamageflag and in which select method sets the z index.
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.rightfling && blockPlaced) {
				tweenManager.b(circleSegment);
				doubledamageflag = true;
				circleSegment.setZIndex(nextSelectBlock32());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());

				// (520/640)^13 is about 0.067. That is the value circleSegment tweens to before it
				// is set back to arcStart.
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.c(circleSegment, 1).d(comboScale)).a(a.a.d.a(circleSegment, 1, currwindow).d((float)factor).a(a.a.h.a_5))
						.a(a.a.d.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				// Walks columns first and rows second. blockBackup[0].length assumes at least one
				// row and that every row has the same length as row 0.
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							// Gives the remaining share of the window for this block. With size 3,
							// delay 1, comboScale 5 and arcStart 1: (3-1)/(5-1)*0.5 = 0.25. When
							// delay exceeds size the result is negative and is clamped to 0.
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(a.a.h.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			}
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.leftfling && blockPlaced) {
				tweenManager.b(circleSegment);

				doubledamageflag = false;
				circleSegment.setZIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.c(circleSegment, 1).d(comboScale)).a(a.a.d.a(circleSegment, 1, currwindow).d((float)factor).a(a.a.h.a_5))
						.a(a.a.d.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(a.a.h.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			}

		}
		if (backgroundRenderer.isTouchDragged()) {
			com.badlogic.gdx.math.m inputTouch = new com.badlogic.gdx.math.m(Gdx.input.a(), Gdx.input.b(), 0);
			// The left half of the screen (x below getScreenSize().d/2) steps forward and the
			// right half steps backward.
			if (inputTouch.a < achievementTracker.getScreenSize().d/2f) {
				synchronized (lock) {
					// A rotation starts only when both flags are set. Clearing one blocks further
					// input until its tween callback sets it again, so only one step runs at a
					// time and a held drag does not queue turns.
					if (flagP && flagO) {
						flagO = false;
						hasTargets = true;
						glowing = false;
						// With segmentCount 4 a step lasts 1/(2*4) = 0.125 and turns the board
						// 360/4 = 90 degrees. The board angle is read and tweened through
						// getOpacity and tween type 0.
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getOpacity();
						float postval = preval + 360.f/segmentCount;
						float endval = postval;
						// Snaps a forward step that lands on 360 back to 0 once the tween ends, so
						// the angle stays in [0, 360). With segmentCount 4, 270 tweens to 360 and
						// is then set to 0.
						if (postval == 360.f) {endval = 0; }
						rotationTarget = endval;
						((a.a.c) a.a.c.o().a(a.a.d.c(boardState, 0).d(preval)).a(a.a.d.a(boardState, 0, duration).d(postval).a(a.a.h.a_5))
								.a(a.a.d.c(boardState, 0).d(endval)).a(flagOListener)).a(tweenManager);
						audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				}
			} else if (inputTouch.a >= achievementTracker.getScreenSize().d/2f) {
				synchronized (lock) {
					if (flagP && flagO) {
						flagP = false;
						hasTargets = true;
						// glowing is true after a backward step and false after a forward one.
						// hasTargets is set on every step.
						glowing = true;
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getOpacity();
						// A backward step from 0 starts at 360 instead, so 0 tweens to 270 rather
						// than to -90.
						if (preval == 0.f) { preval = 360; }
						float postval = preval - 360f/segmentCount;
						rotationTarget = postval;
						((a.a.c) a.a.c.o().a(a.a.d.c(boardState, 0).d(preval)).a(a.a.d.a(boardState, 0, duration).d(postval).a(a.a.h.a_5))
								.a(a.a.d.c(boardState, 0).d(postval)).a(flagPListener)).a(tweenManager);
						audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				}
			}
		}
	}

	public void handleSwipeInput() {
		// Only a tap with pointer index 1 spends a powerup, using the same count and sound rules
		// as the vertical fling.
		if (backgroundRenderer.isTapped() && backgroundRenderer.getPointer() == 1) {
			dirty = true;
			powerupCount--;
			Gdx.app.log("powerupcount", String.valueOf(powerupCount));
			if (abilityResetFlag != 0) {
				if (powerupCount > -1) {
					audioPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().strokeWidth/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().vibrationEnabled);
					if (abilityResetFlag == 1 || abilityResetFlag == 2) {
						audioPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				} else {
					audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().strokeWidth/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, saveHelper.getSettings().vibrationEnabled);
				}
			}
		}
		if (backgroundRenderer.isTouchDragged()) {
			com.badlogic.gdx.math.m inputTouch = new com.badlogic.gdx.math.m(Gdx.input.a(), Gdx.input.b(), 0);
			// While blockPlaced is set, a drag on the left half runs the same sweep as a right
			// fling and the right half runs the same sweep as a left fling.
			if (blockPlaced && inputTouch.a < achievementTracker.getScreenSize().d/2f) {
				tweenManager.b(circleSegment);
				doubledamageflag = true;
				circleSegment.setZIndex(nextSelectBlock32());

				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.c(circleSegment, 1).d(comboScale)).a(a.a.d.a(circleSegment, 1, currwindow).d((float)factor).a(a.a.h.a_5))
						.a(a.a.d.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(a.a.h.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			} else if (blockPlaced && inputTouch.a >= achievementTracker.getScreenSize().d/2f) {
				tweenManager.b(circleSegment);

				doubledamageflag = false;
				circleSegment.setZIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.c(circleSegment, 1).d(comboScale)).a(a.a.d.a(circleSegment, 1, currwindow).d((float)factor).a(a.a.h.a_5))
						.a(a.a.d.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(a.a.h.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			}
		}
		// A horizontal drag counts only past the touch slop, with a slope within ±0.25 (about 14
		// degrees) and no direction change. Negative dx steps forward and positive dx steps
		// backward.
		if (backgroundRenderer.getTotalDx() < -1f*backgroundRenderer.getTouchSlop() && backgroundRenderer.getSlope() >= -0.25f && backgroundRenderer.getSlope() <= 0.25f && backgroundRenderer.isDirectionChanged() == false) {
			// Resetting dx means one swipe gives one step instead of a step on every frame past
			// the slop.
			backgroundRenderer.setTotalDx(0);
			synchronized (lock) {
				if (flagP && flagO) {
					flagO = false;
					hasTargets = true;
					glowing = false;
					float duration = 1.0f/(2*segmentCount);
					float preval = boardState.getOpacity();
					float postval = preval + 360.f/segmentCount;
					float endval = postval;
					if (postval == 360.f) {endval = 0; }
					rotationTarget = endval;
					((a.a.c) a.a.c.o().a(a.a.d.c(boardState, 0).d(preval)).a(a.a.d.a(boardState, 0, duration).d(postval).a(a.a.h.a_5))
							.a(a.a.d.c(boardState, 0).d(endval)).a(flagOListener)).a(tweenManager);
					audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().strokeWidth/100f);
				}
			}
		} else if (backgroundRenderer.getTotalDx() > backgroundRenderer.getTouchSlop() && backgroundRenderer.getSlope() >= -0.25f && backgroundRenderer.getSlope() <= 0.25f && backgroundRenderer.isDirectionChanged() == false) {
			backgroundRenderer.setTotalDx(0);
			synchronized (lock) {
				if (flagP && flagO) {
					flagP = false;
					hasTargets = true;
					glowing = true;
					float duration = 1.0f/(2*segmentCount);
					float preval = boardState.getOpacity();
					if (preval == 0.f) { preval = 360; }
					float postval = preval - 360f/segmentCount;
					rotationTarget = postval;
					((a.a.c) a.a.c.o().a(a.a.d.c(boardState, 0).d(preval)).a(a.a.d.a(boardState, 0, duration).d(postval).a(a.a.h.a_5))
							.a(a.a.d.c(boardState, 0).d(postval)).a(flagPListener)).a(tweenManager);
					audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().strokeWidth/100f);
				}
			}
		}
	}

	public void handleFlingDirection() {
		if (backgroundRenderer.isTapped() && backgroundRenderer.getPointer() == 1) {
			dirty = true;
			powerupCount--;
			Gdx.app.log("powerupcount", String.valueOf(powerupCount));
			if (abilityResetFlag != 0) {
				if (powerupCount > -1) {
					audioPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().strokeWidth/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().vibrationEnabled);
					if (abilityResetFlag == 1 || abilityResetFlag == 2) {
						audioPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				} else {
					audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().strokeWidth/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, saveHelper.getSettings().vibrationEnabled);
				}
			}
		}
		if (backgroundRenderer.hasFlung()) {
			// Reset the fling flag
			backgroundRenderer.setFlung(false);
			// In this scheme a left fling steps forward (+360/segmentCount) and a right fling
			// steps backward.
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.leftfling) {
				backgroundRenderer.setTotalDx(0);
				synchronized (lock) {
					if (flagP && flagO) {
						flagO = false;
						hasTargets = true;
						glowing = false;
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getOpacity();
						float postval = preval + 360.f/segmentCount;
						float endval = postval;
						if (postval == 360.f) {endval = 0; }
						rotationTarget = endval;
						((a.a.c) a.a.c.o().a(a.a.d.c(boardState, 0).d(preval)).a(a.a.d.a(boardState, 0, duration).d(postval).a(a.a.h.a_5))
								.a(a.a.d.c(boardState, 0).d(endval)).a(flagOListener)).a(tweenManager);
						audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				}
			} else if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.rightfling) {
				backgroundRenderer.setTotalDx(0);
				synchronized (lock) {
					if (flagP && flagO) {
						flagP = false;
						hasTargets = true;
						glowing = true;
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getOpacity();
						if (preval == 0.f) { preval = 360; }
						float postval = preval - 360f/segmentCount;
						rotationTarget = postval;
						((a.a.c) a.a.c.o().a(a.a.d.c(boardState, 0).d(preval)).a(a.a.d.a(boardState, 0, duration).d(postval).a(a.a.h.a_5))
								.a(a.a.d.c(boardState, 0).d(postval)).a(flagPListener)).a(tweenManager);
						audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				}
			}
		}
		if (backgroundRenderer.isTouchDragged()) {
			com.badlogic.gdx.math.m inputTouch = new com.badlogic.gdx.math.m(Gdx.input.a(), Gdx.input.b(), 0);
			if (blockPlaced && inputTouch.a < achievementTracker.getScreenSize().d/2f) {
				tweenManager.b(circleSegment);
				doubledamageflag = true;
				circleSegment.setZIndex(nextSelectBlock32());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.c(circleSegment, 1).d(comboScale)).a(a.a.d.a(circleSegment, 1, currwindow).d((float)factor).a(a.a.h.a_5))
						.a(a.a.d.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(a.a.h.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			} else if (blockPlaced && inputTouch.a >= achievementTracker.getScreenSize().d/2f) {
				tweenManager.b(circleSegment);
				doubledamageflag = false;
				circleSegment.setZIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.c(circleSegment, 1).d(comboScale)).a(a.a.d.a(circleSegment, 1, currwindow).d((float)factor).a(a.a.h.a_5))
						.a(a.a.d.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((a.a.c) ((a.a.c) a.a.c.o().a(a.a.d.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(a.a.h.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			}
		}
	}

	private Tile circleSegment, blockWheel;
	private com.badlogic.gdx.graphics.g2d.l batch;
	private com.badlogic.gdx.graphics.j camera;

	Matrix4 modelMatrix, projMatrix, baseMatrix;


	public void renderCircleMask() {

		// Depth test, alpha blending
		Gdx.gl20.glEnable(2929);
		// The blend function is set before blending is enabled, and both depth test and blending
		// are turned off again at the end so later draws do not inherit them.
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		// Nothing is drawn until both the shader and the texture are loaded. The GL state is still
		// toggled either way.
		if (assets.b("shader/circlemask", q.class) && assets.b("data/mytexture.png", com.badlogic.gdx.graphics.m.class)) {
			batch.a(assets.a("shader/circlemask", q.class));
			batch.a();

			modelMatrix.a(baseMatrix);
			projMatrix.a(baseMatrix);

			// Projection matrix fetch
			projMatrix = camera.f.a();
			// Scaled by the wheel size, the sprite Y and the note scale, then placed at the middle
			// of screenSize.
			modelMatrix.b().d(1f * blockWheel.getSize() * centerSprite.getY() * activeNote.getScale(), 1f * blockWheel.getSize(), 1f).a(screenSize.a/2f, screenSize.b/2f, 0);
			projMatrix.b(modelMatrix);
			com.badlogic.gdx.math.m projectedOrigin = new com.badlogic.gdx.math.m();
			com.badlogic.gdx.math.m projectedRight = new com.badlogic.gdx.math.m();
			// With a getSize() of 0.5 the radius is 640*0.5 - 5 = 315. The 5 pulls the edge in
			// slightly.
			float radius = 1f * 640*blockWheel.getSize();
			radius = radius - 5f;
			projectedOrigin = camera.b(new com.badlogic.gdx.math.m(screenSize.a/2, screenSize.b/2, 1));
			projectedRight = camera.b(new com.badlogic.gdx.math.m(screenSize.a/2 - radius, screenSize.b/2, 1));
			// x and y hold the centre result and z holds the x distance to the point one radius
			// left of centre, so u_circleposrad carries both centre and radius in one vector.
			com.badlogic.gdx.math.m temp = new com.badlogic.gdx.math.m(projectedOrigin.a, projectedOrigin.b, projectedOrigin.a - projectedRight.a);
			com.badlogic.gdx.graphics.b_2 mycolor = new com.badlogic.gdx.graphics.b_2(palette.circleColor.I, palette.circleColor.J, palette.circleColor.K, palette.circleColor.L);

			// Uniforms
			assets.a("shader/circlemask", q.class).a("u_projTrans", projMatrix);
			assets.a("shader/circlemask", q.class).a("u_color", mycolor.I, mycolor.J, mycolor.K, mycolor.L);
			assets.a("shader/circlemask", q.class).a("u_texture", 0);

			assets.a("shader/circlemask", q.class).a("u_circleposrad", temp);
			assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class).e();
			// The mesh is optional. Without it, the shader setup runs but nothing is drawn.
			if (assets.c("scorecirclemesh")) {
				assets.a("scorecirclemesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circlemask", q.class), 4);
			}
			batch.e();
			batch.b();
			batch.a((q) null);

		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	Label centerSprite;

	boolean doubledamageflag;
	private com.badlogic.gdx.a.e assets;
	private float comboScale;
	private EnsoGame achievementTracker;
	private ThemeColors palette;
	private SaveHelper saveHelper;
	Tile[][] blocks;
	Tile[][] blockBackup;
	private IntArray blockQueue;
	boolean blockPlaced;
	float animDuration = 4.0F;
	/**
	 * Number of board steps per full turn. Each step is 360/segmentCount degrees, and it must not
	 * be 0.
	 */
	float segmentCount = 4.0F;
	float flingSpeed = 10.0F;
	/**
	 * Default size, used for the screen centre in the mask drawing.
	 */
	private com.badlogic.gdx.math.m screenSize = new com.badlogic.gdx.math.m(1280.0F, 720.0F, 0.0F);

}
