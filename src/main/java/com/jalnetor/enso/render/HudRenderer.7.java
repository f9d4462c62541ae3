package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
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
public class HudRenderer implements com.badlogic.gdx.Screen {

	// Reference size used for the swipe tween target
	double refWidth = 640.0, refHeight = 520.0;

	/**
	 * Set whenever a powerup press or fling is handled.
	 */
	boolean dirty = false;

	private aurelienribon.tweenengine.TweenManager tweenManager;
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
	aurelienribon.tweenengine.TweenCallback addBlockAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
			// Pass the value on the event to the block listener
			BlockEvent type = (BlockEvent) actionEvent.h();
			// Forwards the cells, colour and end angle carried by the event.
			achievementTracker.a(type.cells, type.color, type.endAngle);
		}
	};

	// Block rotation o flag set event listener
	aurelienribon.tweenengine.TweenCallback flagOListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
			// Runs when the forward rotation tween ends, which frees the board for the next step.
			synchronized (lock) {
				flagO = true;
			}
		}
	};

	// Block rotation p flag set event listener
	aurelienribon.tweenengine.TweenCallback flagPListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
			synchronized (lock) {
				flagP = true;
			}
		}
	};

	// Clears the placed flag once the swipe tween has run
	aurelienribon.tweenengine.TweenCallback clearFlagListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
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
				((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(comboScale)).a(aurelienribon.tweenengine.Tween.a(circleSegment, 1, currwindow).d((float)factor).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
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
							((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(aurelienribon.tweenengine.TweenEquations.a_5))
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
				((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(comboScale)).a(aurelienribon.tweenengine.Tween.a(circleSegment, 1, currwindow).d((float)factor).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(aurelienribon.tweenengine.TweenEquations.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			}

		}
		if (backgroundRenderer.isTouchDragged()) {
			com.badlogic.gdx.math.Vector3 inputTouch = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			// The left half of the screen (x below getScreenSize().d/2) steps forward and the
			// right half steps backward.
			if (inputTouch.x < achievementTracker.getScreenSize().x/2f) {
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
						((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(preval)).a(aurelienribon.tweenengine.Tween.a(boardState, 0, duration).d(postval).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(endval)).a(flagOListener)).a(tweenManager);
						audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				}
			} else if (inputTouch.x >= achievementTracker.getScreenSize().x/2f) {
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
						((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(preval)).a(aurelienribon.tweenengine.Tween.a(boardState, 0, duration).d(postval).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(postval)).a(flagPListener)).a(tweenManager);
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
			com.badlogic.gdx.math.Vector3 inputTouch = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			// While blockPlaced is set, a drag on the left half runs the same sweep as a right
			// fling and the right half runs the same sweep as a left fling.
			if (blockPlaced && inputTouch.x < achievementTracker.getScreenSize().x/2f) {
				tweenManager.b(circleSegment);
				doubledamageflag = true;
				circleSegment.setZIndex(nextSelectBlock32());

				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(comboScale)).a(aurelienribon.tweenengine.Tween.a(circleSegment, 1, currwindow).d((float)factor).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(aurelienribon.tweenengine.TweenEquations.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			} else if (blockPlaced && inputTouch.x >= achievementTracker.getScreenSize().x/2f) {
				tweenManager.b(circleSegment);

				doubledamageflag = false;
				circleSegment.setZIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(comboScale)).a(aurelienribon.tweenengine.Tween.a(circleSegment, 1, currwindow).d((float)factor).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(aurelienribon.tweenengine.TweenEquations.a_5))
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
					((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(preval)).a(aurelienribon.tweenengine.Tween.a(boardState, 0, duration).d(postval).a(aurelienribon.tweenengine.TweenEquations.a_5))
							.a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(endval)).a(flagOListener)).a(tweenManager);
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
					((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(preval)).a(aurelienribon.tweenengine.Tween.a(boardState, 0, duration).d(postval).a(aurelienribon.tweenengine.TweenEquations.a_5))
							.a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(postval)).a(flagPListener)).a(tweenManager);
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
						((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(preval)).a(aurelienribon.tweenengine.Tween.a(boardState, 0, duration).d(postval).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(endval)).a(flagOListener)).a(tweenManager);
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
						((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(preval)).a(aurelienribon.tweenengine.Tween.a(boardState, 0, duration).d(postval).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(boardState, 0).d(postval)).a(flagPListener)).a(tweenManager);
						audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().strokeWidth/100f);
					}
				}
			}
		}
		if (backgroundRenderer.isTouchDragged()) {
			com.badlogic.gdx.math.Vector3 inputTouch = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			if (blockPlaced && inputTouch.x < achievementTracker.getScreenSize().x/2f) {
				tweenManager.b(circleSegment);
				doubledamageflag = true;
				circleSegment.setZIndex(nextSelectBlock32());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(comboScale)).a(aurelienribon.tweenengine.Tween.a(circleSegment, 1, currwindow).d((float)factor).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(aurelienribon.tweenengine.TweenEquations.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			} else if (blockPlaced && inputTouch.x >= achievementTracker.getScreenSize().x/2f) {
				tweenManager.b(circleSegment);
				doubledamageflag = false;
				circleSegment.setZIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(comboScale)).a(aurelienribon.tweenengine.Tween.a(circleSegment, 1, currwindow).d((float)factor).a(aurelienribon.tweenengine.TweenEquations.a_5))
						.a(aurelienribon.tweenengine.Tween.c(circleSegment, 1).d(arcStart)).a(1)).a(clearFlagListener)).a(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.b(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							((aurelienribon.tweenengine.Timeline) ((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(blockBackup[r][c], 1, win).d(blockBackup[r][c].getDelay()).a(aurelienribon.tweenengine.TweenEquations.a_5))
									.a(blockBackup[r][c].tweenCallback)).a(blocks[r][c])).a(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().strokeWidth/100f);
			}
		}
	}

	private Tile circleSegment, blockWheel;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;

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
		if (assets.isLoaded("shader/circlemask", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.a(assets.get("shader/circlemask", q.class));
			batch.a();

			modelMatrix.set(baseMatrix);
			projMatrix.set(baseMatrix);

			// Projection matrix fetch
			projMatrix = camera.f.cpy();
			// Scaled by the wheel size, the sprite Y and the note scale, then placed at the middle
			// of screenSize.
			modelMatrix.idt().scale(1f * blockWheel.getSize() * centerSprite.getY() * activeNote.getScale(), 1f * blockWheel.getSize(), 1f).trn(screenSize.x/2f, screenSize.y/2f, 0);
			projMatrix.mul(modelMatrix);
			com.badlogic.gdx.math.Vector3 projectedOrigin = new com.badlogic.gdx.math.Vector3();
			com.badlogic.gdx.math.Vector3 projectedRight = new com.badlogic.gdx.math.Vector3();
			// With a getSize() of 0.5 the radius is 640*0.5 - 5 = 315. The 5 pulls the edge in
			// slightly.
			float radius = 1f * 640*blockWheel.getSize();
			radius = radius - 5f;
			projectedOrigin = camera.b(new com.badlogic.gdx.math.Vector3(screenSize.x/2, screenSize.y/2, 1));
			projectedRight = camera.b(new com.badlogic.gdx.math.Vector3(screenSize.x/2 - radius, screenSize.y/2, 1));
			// x and y hold the centre result and z holds the x distance to the point one radius
			// left of centre, so u_circleposrad carries both centre and radius in one vector.
			com.badlogic.gdx.math.Vector3 temp = new com.badlogic.gdx.math.Vector3(projectedOrigin.x, projectedOrigin.y, projectedOrigin.x - projectedRight.x);
			com.badlogic.gdx.graphics.Color mycolor = new com.badlogic.gdx.graphics.Color(palette.circleColor.I, palette.circleColor.J, palette.circleColor.K, palette.circleColor.L);

			// Uniforms
			assets.get("shader/circlemask", q.class).a("u_projTrans", projMatrix);
			assets.get("shader/circlemask", q.class).a("u_color", mycolor.I, mycolor.J, mycolor.K, mycolor.L);
			assets.get("shader/circlemask", q.class).a("u_texture", 0);

			assets.get("shader/circlemask", q.class).a("u_circleposrad", temp);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
			// The mesh is optional. Without it, the shader setup runs but nothing is drawn.
			if (assets.isLoaded("scorecirclemesh")) {
				assets.get("scorecirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", q.class), 4);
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
	private com.badlogic.gdx.assets.AssetManager assets;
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
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);

}
