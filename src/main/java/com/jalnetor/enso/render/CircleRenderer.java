/*
 * Runs an unlock screen as a libGDX Screen: a horizontally paged strip of fifteen toggle buttons
 * inside a scroll pane, each visible cell drawn as a framed panel built from meshes plus localized
 * text, with a back button and a title plate that slide in and out on Universal Tween Engine
 * timelines. The constructor builds the text lists, actors and anchors. restart() loads the
 * toggles from saved settings and starts the entrance and unlock timelines, whose callbacks enable
 * the back key and show the back hit area. Each render() advances the tweens, handles the back
 * key, then draws borders, text and stage, panels and titles, and finally checks the scroll
 * position for page clicks. Toggle listeners write every change straight back to saved settings,
 * and the tweened anchors (leftAnchor, centerAnchor, circleAnchor) supply the x and y that the
 * draw methods read.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

import java.util.Iterator;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

/**
 * The Screen callbacks show, resize, pause, resume, hide and dispose have empty bodies, so
 * render(), restart() and the public animation and visibility methods are the entry points that do
 * anything. Every draw method borrows the shared SpriteBatch, camera and AssetManager passed in.
 * The constructor reads the bundle and texture with assets.get, which needs them loaded before
 * construction, while the draw methods test assets.isLoaded before most lookups.
 */
public class CircleRenderer implements com.badlogic.gdx.Screen {
	//global stuff
	Iterator iterator;
	/**
	 * backPressed gates the back key in render(): resetState() clears it and only backCallback,
	 * run when the entrance timeline completes, sets it again. buttonPressed latches the first
	 * click seen by buttonPressListener and is cleared again by resetState().
	 */
	boolean backPressed, buttonPressed;
	boolean loaded;
	double baseWidth = 640, baseHeight = 520;

	/**
	 * Fixed virtual screen size read by animateEntrance: x / 2 gives 640 for the title plate's
	 * horizontal value, y gives 720 as its resting value, and y + 130 gives 850 as its start and
	 * exit value.
	 */
	private Vector3 screenSize = new Vector3(1280.0f, 720.0f, 0.0f);

	/**
	 * Board x seen on the previous playScrollSounds call. Comparing it with the current x is how
	 * that method detects that the strip moved and which 500-unit steps it passed. resetState()
	 * sets it to 0 together with the scroll, so the first frame after a reset sees no change and
	 * does not click.
	 */
	float elapsed = 0;

	/**
	 * Distance the touch-up snap adds to the current scroll to reach a page boundary. Each touchUp
	 * recomputes it before use, so no value carries over from one drag to the next.
	 */
	float snapOffset=0;

	/**
	 * Completion callback that ends this screen without touching the scroll pane: it stops every
	 * running tween, hides root and calls showSleepScreen(false) on the game screen. It differs
	 * from dismissAllCallback only in leaving actionRunner's visibility as it is.
	 */
	TweenCallback dismissCallback = new TweenCallback() {

		@Override
		public void onEvent(int event, BaseTween<?> message) {

			// killAll drops every tween in actionQueue, not only the timeline that just finished,
			// so nothing started for another anchor keeps moving after the screen closes.
			actionQueue.killAll();
			setStageVisible(false);
			gameScreen.showSleepScreen(false);
		}
	};

	/**
	 * Used by sweepSoundListener as the exit timeline's callback. Hiding both the pane and root
	 * leaves no actor added by this class that can still take input, and then the game screen is
	 * told showSleepScreen(false).
	 */
	TweenCallback dismissAllCallback = new TweenCallback() {

		@Override
		public void onEvent(int event, BaseTween<?> message) {
			actionQueue.killAll();
			setPanelVisible(false);
			setStageVisible(false);
			gameScreen.showSleepScreen(false);
		}
	};

	/**
	 * Attached to the entrance timeline in resetState(). Until it runs backPressed stays false, so
	 * render() ignores the back key while the back button is still sliding in.
	 */
	TweenCallback backCallback = new TweenCallback() {

		@Override
		public void onEvent(int event, BaseTween<?> message) {
			backPressed = true;
		}
	};

	/**
	 * Attached to the unlock timeline started by restart(). root becomes visible, and with that
	 * clickable and eligible for the back-key path in render(), only after circleAnchor has
	 * finished its entry tween.
	 */
	TweenCallback onUnlockDone = new TweenCallback() {

		@Override
		public void onEvent(int event, BaseTween<?> message) {
			setStageVisible(true);
		}
	};

	/**
	 * Click listener that records only the first click in buttonPressed; the guard below keeps
	 * later clicks from logging again until resetState() clears the flag.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonPressListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (!buttonPressed) {
				buttonPressed = true;
				Gdx.app.log("button listener ", "Pressed button");
			}
		}
	};

	/**
	 * root's click handler and the start of the exit: root is hidden, the exit timeline runs with
	 * dismissAllCallback as its completion callback, and the exit sounds and a vibration start
	 * together.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener sweepSoundListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// Hiding root first stops a second tap from starting a second exit timeline, and makes
			// render() skip its back-key path, which requires root.isVisible().
			setStageVisible(false);

			animateEntrance(false, dismissAllCallback);
			// Three sounds delayed by 0.1 s each plus one immediate click. Every sound call in
			// this class passes the settings field D divided by 100, so a stored 50 is passed as
			// 0.5.
			audio.playSoundDelayed("audio/sweeppage1.ogg",
					saveData.getSettings().D / 100f,0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg",
					saveData.getSettings().D / 100f,0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg",
					saveData.getSettings().D / 100f,0.1f);
			audio.playSound("audio/clickbutton.ogg",
					saveData.getSettings().D / 100f);
			audio.vibrate(AudioManager.VibrationPattern.MED, 0f,
					saveData.getSettings().I);
		}
	};

	/**
	 * All toggle listeners follow one pattern. Button's constructor installs its own click
	 * listener that flips the checked state, and it was added before this one, so isChecked()
	 * already reports the new state when clicked runs. That new state is written straight to the
	 * saved settings under the toggle's enabled key.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener nextBlockListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (nextBlockToggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCKNEXTBLOCKENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCKNEXTBLOCKENABLED, 0f,
						false);
			}
		}
	};
	/**
	 * Speed toggle of the first group. Turning it off also writes false under SURVIVESPEED, so
	 * both keys end false together; turning it on writes only the enabled key and leaves
	 * SURVIVESPEED as it was.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speed1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState1.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK1SPEEDENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK1SPEEDENABLED, 0f, false);
				saveData.setSetting(SaveKey.SURVIVESPEED, 0f, false);
			}
		}
	};
	/**
	 * Same pattern for the first multiplier toggle, board index 2: on writes only the enabled key,
	 * off also clears SURVIVEMULTIPLIER.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener multiplier1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (multiplier1Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK1MULTIPLIERENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK1MULTIPLIERENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.SURVIVEMULTIPLIER, 0f, false);
			}
		}
	};
	/**
	 * First clone toggle, board index 3: off also clears SURVIVECLONE, on leaves it untouched.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener clone1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (clone1Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK1CLONEENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK1CLONEENABLED, 0f, false);
				saveData.setSetting(SaveKey.SURVIVECLONE, 0f, false);
			}
		}
	};
	/**
	 * First explode toggle, board index 4: off clears UNLOCK1EXPLODEENABLED and SURVIVEEXPLODE
	 * together.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener explode1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (explode1Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK1EXPLODEENABLED, 0f, true);
			} else {
				saveData
						.setSetting(SaveKey.UNLOCK1EXPLODEENABLED, 0f, false);
				saveData.setSetting(SaveKey.SURVIVEEXPLODE, 0f, false);
			}
		}
	};
	/**
	 * Theme toggles write only their own enabled key in both directions; unlike the mode toggles,
	 * no second key is cleared when they turn off. This one is board index 5.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener lightThemeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (lightThemeToggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCKLIGHTTHEMEENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCKLIGHTTHEMEENABLED, 0f,
						false);
			}
		}
	};
	/**
	 * Second-group toggles pair with REVERSE keys the way the first group pairs with SURVIVE keys.
	 * This speed toggle is slotState6, board index 6, the seventh cell.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speed2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState6.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK2SPEEDENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK2SPEEDENABLED, 0f, false);
				saveData.setSetting(SaveKey.REVERSESPEED, 0f, false);
			}
		}
	};
	/**
	 * Board index 7: off clears both UNLOCK2MULTIPLIERENABLED and REVERSEMULTIPLIER.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener multiplier2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (multiplier2Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK2MULTIPLIERENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK2MULTIPLIERENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.REVERSEMULTIPLIER, 0f, false);
			}
		}
	};
	/**
	 * Column toggle, board index 8, whose panel draws the triangle-with-ring icon: off clears
	 * UNLOCK2COLUMNENABLED and REVERSECOLUMN.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener column2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (column2Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK2COLUMNENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK2COLUMNENABLED, 0f, false);
				saveData.setSetting(SaveKey.REVERSECOLUMN, 0f, false);
			}
		}
	};
	/**
	 * Board index 9: off clears UNLOCK2EXPLODEENABLED and REVERSEEXPLODE.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener explode2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (explode2Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK2EXPLODEENABLED, 0f, true);
			} else {
				saveData
						.setSetting(SaveKey.UNLOCK2EXPLODEENABLED, 0f, false);
				saveData.setSetting(SaveKey.REVERSEEXPLODE, 0f, false);
			}
		}
	};
	/**
	 * Dark theme toggle, board index 10; like the light theme toggle it writes one key only.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener darkThemeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (darkThemeToggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCKDARKTHEMEENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCKDARKTHEMEENABLED, 0f,
						false);
			}
		}
	};
	/**
	 * Third-group toggles pair with ROUND keys. slotState11 sits at board index 11, and its panel
	 * in drawCircleRing shows the two-bar icon shared with indices 1 and 6.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speed3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState11.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK3SPEEDENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK3SPEEDENABLED, 0f, false);
				saveData.setSetting(SaveKey.ROUNDSPEED, 0f, false);
			}
		}
	};
	/**
	 * Off clears UNLOCK3MULTIPLIERENABLED and ROUNDMULTIPLIER; the cell at index 12 draws the
	 * three-circle icon shared with indices 2 and 7.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener multiplier3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (multiplier3Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK3MULTIPLIERENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK3MULTIPLIERENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.ROUNDMULTIPLIER, 0f, false);
			}
		}
	};
	/**
	 * slotState13 writes the whiteout keys: off clears UNLOCK3WHITEOUTENABLED and ROUNDWHITEOUT.
	 * Its panel at index 13 has the ring-with-dot icon drawn for this index alone.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener whiteout3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState13.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK3WHITEOUTENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK3WHITEOUTENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.ROUNDWHITEOUT, 0f, false);
			}
		}
	};
	/**
	 * Last board cell, index 14: off clears UNLOCK3EXPLODEENABLED and ROUNDEXPLODE.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener explode3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (explode3Toggle.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK3EXPLODEENABLED, 0f, true);
			} else {
				saveData
						.setSetting(SaveKey.UNLOCK3EXPLODEENABLED, 0f, false);
				saveData.setSetting(SaveKey.ROUNDEXPLODE, 0f, false);
			}
		}
	};
	/**
	 * One toggle, slotState0 at board index 0, drives three enabled keys at once, one per group.
	 * Turning it off clears those three and the zen mode keys of all three groups, six writes in
	 * total.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener zenModeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState0.isChecked()) {
				saveData.setSetting(SaveKey.UNLOCK1ZENMODEENABLED, 0f,
						true);
				saveData.setSetting(SaveKey.UNLOCK2ZENMODEENABLED, 0f,
						true);
				saveData.setSetting(SaveKey.UNLOCK3ZENMODEENABLED, 0f,
						true);

			} else {
				saveData.setSetting(SaveKey.UNLOCK1ZENMODEENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.UNLOCK2ZENMODEENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.UNLOCK3ZENMODEENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.SURVIVEZENMODE, 0f, false);
				saveData.setSetting(SaveKey.REVERSEZENMODE, 0f, false);
				saveData.setSetting(SaveKey.ROUNDZENMODE, 0f, false);
			}
		}
	};
	/**
	 * Takes over the scroll pane's input, which the constructor clears. Drags move the scroll
	 * directly and a touch-up snaps to a 500-unit page; 500 is the width each board cell takes,
	 * the 400-wide button drawable plus 50 padding on each side.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener panListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener() {

		float lastDeltaX = 0f;
		@Override
		public void pan(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, float deltaX, float deltaY) {
			Gdx.app.log("pan ", "pan");

			Gdx.app.log("pan xpos:", String.valueOf(actionRunner.getScrollX()));
			// Only the most recent delta is kept, so the snap direction follows the last movement
			// of the drag rather than its total. It is cleared on touch-up, so a tap that follows
			// does not turn the page.
			lastDeltaX = deltaX;
			// A drag turns the page only: the toggle it started on loses the touch, as the pane's
			// own scroll listener (cleared in the constructor) would do.
			stage.cancelTouchFocusExcept(this, actionRunner);
			// Subtracting deltaX makes the content follow the finger: a drag to the right gives a
			// positive deltaX, lowers the scroll and brings earlier cells into view.
			actionRunner.setScrollX(actionRunner.getScrollX() - deltaX);

			Gdx.app.log("pan lastdeltax:", "lastdeltax=" + lastDeltaX);
		}


		// Snapping depends only on the sign of the last pan delta. When it is zero, as after a tap
		// with no pan in between, neither branch runs and the pane stays where it is.
		@Override
		public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, int pointer, int button) {
			Gdx.app.log("touchUp ", "touchUp");
			// snap the scroll position to a 500-wide page in the direction of the last pan
			if (lastDeltaX>0) {
				Gdx.app.log("touchUp ", ">");
					// Java's remainder keeps the sign of the dividend, so with getScrollX() at -120 the
					// offset is 120 and the target is 0.
					snapOffset = -(actionRunner.getScrollX() % 500);
					// scrollTo with a 1000 by 400 rectangle, the pane's own size, asks the pane to
					// bring exactly that rectangle into view, so the scroll lands on the computed
					// x, kept within the pane's scroll range. These two numbers must follow
					// actionRunner.setSize.
					actionRunner.scrollTo(actionRunner.getScrollX() + snapOffset, 0, 1000, 400);

			}
			// Last movement was to the left, so the snap goes forward to the next multiple of 500.
			if (lastDeltaX<0) {

				Gdx.app.log("touchUp ", "<");
					// With getScrollX() at 1320 the remainder is 320 and the offset 180, so the
					// target is 1500. At an exact multiple such as 1500 the remainder is 0 and the
					// offset a full 500, which gives 2000.
					snapOffset = 500 - (actionRunner.getScrollX() % 500);
					actionRunner.scrollTo(actionRunner.getScrollX() + snapOffset, 0, 1000, 400);
					Gdx.app.log("touchUp ", "getScrollX=" + actionRunner.getScrollX() + " scrollxcurrent" + snapOffset);

			}
			// Cleared after every touch-up so the next touch starts with no direction; a touch-up
			// without any pan before it snaps nowhere.
			lastDeltaX = 0f;
		}

	};

	/**
	 * Game screen that receives the showSleepScreen and setOverlayActive calls when this screen
	 * closes.
	 */
	EnsoGame gameScreen;
	/**
	 * Saved settings source: getSettings() fields are read by resetState() and by every sound and
	 * vibrate call, and setSetting() receives every toggle change.
	 */
	private SaveHelper saveData;

	// rendering
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	/**
	 * Colour set read by every draw method for borders, bodies, bars, icons and text; it also
	 * supplies slideInTime, slideOutTime, unlockInTime and unlockOutTime to the timelines.
	 */
	private ThemeColors palette;
	/**
	 * Camera whose combined matrix is the base of every mesh transform and of the text projection;
	 * it also projects the corner-mask points and feeds the scissor calculations.
	 */
	private com.badlogic.gdx.graphics.OrthographicCamera background;

	private AudioManager audio;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.assets.AssetManager assets;

	private GestureTracker settingsStore;
	/**
	 * Source of back-key presses, polled once per frame in render().
	 */
	private KeyInputHandler input;

	/**
	 * Two description strings per board cell, in cell order: cell i uses entries 2i and 2i + 1, so
	 * the 30 entries cover indices 0 to 14.
	 */
	Array<String> descriptions;
	// Scroll positions at which a click is played when passed
	float floatBuffer[];
	/**
	 * One title per board cell, read as keys.get(index) in renderUnlockTitles; the entries must
	 * stay in the order the cells are added to board.
	 */
	Array<String> keys;

	// font
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;

	// misc
	com.badlogic.gdx.math.Rectangle touchPoint, position;
	/**
	 * matrix holds one mesh's local transform and combinedMatrix the camera matrix times it. Both
	 * are reset or reassigned before each piece, so no value carries from one piece to the next.
	 */
	Matrix4 matrix, combinedMatrix, baseTransform;

	/**
	 * offset is the scratch vector handed to localToStageCoordinates, which converts it in place
	 * and returns it; position2 then refers to that same object, the stage position of the current
	 * cell's button.
	 */
	com.badlogic.gdx.math.Vector2 position2, offset;
	/**
	 * Tween manager for every timeline this screen starts; render() advances it each frame, and
	 * the exit callbacks and resetState() kill everything in it.
	 */
	private TweenManager actionQueue;

	/**
	 * Tween targets whose x and y the draw methods read: leftAnchor places the back button frame
	 * and label, centerAnchor the title plate, corner masks and heading, circleAnchor the panel
	 * area, its clip rectangle and every panel inside it.
	 */
	Label leftAnchor;
	private Label backButton, centerAnchor;
	Label circleAnchor;

	/**
	 * Back hit area: tinted with alpha 0 in the constructor, so its texture draws fully
	 * transparent, yet it takes clicks while visible. Its visibility also gates the back-key path
	 * in render().
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button root;
	/**
	 * Group holding only root; resetState() calls uncheckAll() on it, which clears root's checked
	 * state and so returns the back label in renderText to backColor.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
	/**
	 * Single-row table of fifteen toggle buttons inside actionRunner. Cell order is the index used
	 * by drawCircleRing, renderUnlockTitles, keys and descriptions alike, so inserting or
	 * reordering a cell here shifts every icon, colour check and text.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Table board;
	/**
	 * Toggles loaded from and written to saved settings. nextBlockToggle has a listener and is
	 * loaded in resetState but is not added to board, so it has no panel; every other toggle owns
	 * one board cell.
	 */
	private com.badlogic.gdx.scenes.scene2d.ui.Button nextBlockToggle, slotState0, slotState1, multiplier1Toggle,
			clone1Toggle, explode1Toggle, lightThemeToggle, slotState6,
			multiplier2Toggle, column2Toggle, explode2Toggle, darkThemeToggle,
			slotState11, multiplier3Toggle, slotState13, explode3Toggle;

	/**
	 * Scroll pane showing board through a 1000 by 400 viewport at 140, 150. Those numbers recur:
	 * both panel draw methods clip to 1000 by 400 at circleAnchor, and animateUnlock brings
	 * circleAnchor to 140, 150.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actionRunner;

	
	/**
	 * Each *Unlocked flag mirrors the disabled state resetState() gives its toggle from a saved
	 * settings field; drawCircleRing reads the toggles' isDisabled() directly rather than these
	 * fields.
	 */
	private boolean nextBlockUnlocked;
	private boolean slot1Unlocked;
	private boolean multiplier1Unlocked;
	private boolean clone1Unlocked;
	private boolean explode1Unlocked;
	private boolean lightThemeUnlocked;
	private boolean slot6Unlocked;
	private boolean multiplier2Unlocked;
	private boolean column2Unlocked;
	private boolean explode2Unlocked;
	private boolean darkThemeUnlocked;
	private boolean slot11Unlocked;
	private boolean multiplier3Unlocked;
	private boolean slot13Unlocked;
	private boolean explode3Unlocked;
	private boolean slot0Unlocked;

  Iterator buttonIterator;

	/**
	 * Requires the i18n bundle and data/mytexture.png to be loaded in assetsManager already, since
	 * both are read with assets.get here. Builds the text lists, registers the tween accessors,
	 * creates the anchors and actors, adds root and the scroll pane to the given stage, and leaves
	 * both hidden until restart().
	 */
	public CircleRenderer(EnsoGame screen, com.badlogic.gdx.graphics.OrthographicCamera bgTex, com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch,
						  com.badlogic.gdx.assets.AssetManager assetsManager, GestureTracker store, KeyInputHandler input,
						  com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors colors, SaveHelper settings, AudioManager audio) {
		gameScreen = screen;
		saveData = settings;
		batch = spriteBatch;
		palette = colors;
		background = bgTex;
		this.audio = audio;
		this.stage = stage;
		assets = assetsManager;

		settingsStore = store;
		this.input = input;

		descriptions = new Array<String>();

		// Scroll steps for playScrollSounds, matching board x at each page start: 0 for the first
		// page down to -6500. Fifteen cells of 500 make a 7500-wide board, and with a 1000-wide
		// viewport the farthest scroll is 6500, so these fourteen values are every page start.
		floatBuffer = new float[]{0,-500,-1000,-1500,-2000,-2500,-3000,-3500,-4000,-4500,-5000,-5500,-6000,-6500};

		// First group, board cells 0 to 4: each cell adds a text1 and a text2 string, in the order
		// the cells are added to board. The title4, title5 and title6 pairs recur in every group,
		// with title7, title8 or title9 in the fourth slot.
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title1text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title1text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title7text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title7text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text2"));

		// Second group, cells 5 to 9; cell 5 is lightThemeToggle, whose strings come from title2.
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title2text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title2text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title8text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title8text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text2"));

		// Third group, cells 10 to 14, starting with darkThemeToggle's title3 strings; after this
		// block the list holds 30 entries.
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title3text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title3text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title9text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title9text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text2"));

		// Titles in cell order, one per cell, built with the same pattern as descriptions: a group
		// title, then 4, 5, a group-specific entry, and 6.
		keys = new Array<String>();

		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name1"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name4"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name5"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name7"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name6"));
		// The theme titles are formats: the localized theme name, upper-cased, is passed as the
		// argument to unlock_name2 here and to unlock_name3 below.
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name2",
				assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase()));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name4"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name5"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name8"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name6"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name3",
				assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name4"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name5"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name9"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name6"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name10"));

		// One GlyphLayout reused for all text measuring; each setText overwrites the width and
		// height the next draw call centres with.
		font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();

		// Scratch objects shared by the draw methods; each method sets them before reading them.
		touchPoint = new com.badlogic.gdx.math.Rectangle();
		position = new com.badlogic.gdx.math.Rectangle();
		matrix = new Matrix4();
		combinedMatrix = new Matrix4();
		baseTransform = new Matrix4();
		position2 = new com.badlogic.gdx.math.Vector2();
		offset = new com.badlogic.gdx.math.Vector2();
		// Created before the accessors are registered and before any timeline can start; render()
		// checks it for null before updating.
		actionQueue = new aurelienribon.tweenengine.TweenManager();

		// Tween engine settings are static, so this limit and the accessor registrations below
		// apply to every tween in the process, not only this screen's. The limit raises the number
		// of values a single tween may carry to 4.
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());

		// Label objects used as tween targets and position holders; none of them is added to the
		// stage.
		leftAnchor = new Label();
		backButton = new Label();
		centerAnchor = new Label();
		circleAnchor = new Label();
		
		// root uses the whole texture as its drawable but is resized below; with its colour alpha
		// at 0 the texture is never seen.
		root = new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
				(new com.badlogic.gdx.graphics.g2d.TextureRegion
						(assets.get("data/mytexture.png",
								com.badlogic.gdx.graphics.Texture.class))));

		// 408 by 60 at 0, 45 spans x 0 to 408 and y 45 to 105, an area that contains the point 72,
		// 75 that animateEntrance gives leftAnchor.
		root.setWidth(408);
		root.setHeight(60);
		root.setColor(0.5f, 0.5f, 0.5f, 0);
		root.setX(0); 
		root.setY(45f);
		root.addListener(sweepSoundListener);
		stage.addActor(root);

		actorList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
		actorList.add(root);

		// Laid out as one row because no row() call is made: each add() places the next toggle to
		// the right of the last.
		board = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		board.setSize(600,600);
		board.setColor(1,0,0,0.5019608f);

		// The 400 by 100 region sets each toggle's minimum size, so with 50 padding left and right
		// every cell is 500 wide, the page width the pan snap and floatBuffer rely on. The 300 top
		// padding pushes each button down inside its cell.
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
				(new com.badlogic.gdx.graphics.g2d.TextureRegion
						(assets.get("data/mytexture.png",
								com.badlogic.gdx.graphics.Texture.class), 0 , 0, 400, 100 ));

		nextBlockToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		nextBlockToggle.addListener(nextBlockListener);

		slotState0 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState0.addListener(zenModeListener);

		// pad takes top, left, bottom, right. Every cell uses the same 300, 50, 0, 50, which keeps
		// the 500-unit spacing uniform across all fifteen cells.
		board.add(slotState0).pad(300,50,0,50);

		slotState1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState1.addListener(speed1Listener);
		board.add(slotState1).pad(300,50,0,50);

		multiplier1Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		multiplier1Toggle.addListener(multiplier1Listener);
		board.add(multiplier1Toggle).pad(300, 50, 0,50);
		
		clone1Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		clone1Toggle.addListener(clone1Listener);
		board.add(clone1Toggle).pad(300, 50, 0, 50);

		explode1Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		explode1Toggle.addListener(explode1Listener );
		board.add(explode1Toggle).pad(300,50,0,50 );

		// Index 5; its panel draws the segcenter icon, and its title comes from the theme-name
		// format built above.
		lightThemeToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		lightThemeToggle.addListener(lightThemeListener );
		board.add(lightThemeToggle).pad(300,50,0,50);

		slotState6= new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState6.addListener(speed2Listener );
		board.add(slotState6).pad(300,50,0,50 );

		multiplier2Toggle= new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		multiplier2Toggle.addListener(multiplier2Listener);
		board.add(multiplier2Toggle).pad(300,50,0, 50);

		column2Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		column2Toggle.addListener(column2Listener);
		board.add(column2Toggle).pad(300,50,0, 50);

		explode2Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		explode2Toggle.addListener(explode2Listener );
		board.add(explode2Toggle).pad(300,50,0,50 );

		// Index 10, the second theme toggle, drawn with the same segcenter icon as index 5.
		darkThemeToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		darkThemeToggle.addListener(darkThemeListener );
		board.add(darkThemeToggle).pad(300, 50, 0, 50);
		
		slotState11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState11.addListener(speed3Listener);
		board.add(slotState11).pad(300,50,0, 50);

		multiplier3Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		multiplier3Toggle.addListener(multiplier3Listener );
		board.add(multiplier3Toggle).pad(300,50,0, 50 );

		slotState13 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState13.addListener(whiteout3Listener );
		board.add(slotState13).pad(300,50,0, 50 );

		// Index 14, the fifteenth and last cell on the board.
		explode3Toggle= new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		explode3Toggle.addListener(explode3Listener );
		board.add(explode3Toggle).pad(300,50,0,50 );

		// The pane wraps board and scrolls it horizontally by moving board's x to minus the scroll
		// amount, which is the value playScrollSounds reads through the first cell's table.
		actionRunner = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(board);
		actionRunner.setPosition(140,150);
		actionRunner.setSize(1000, 400 );

		// Removing the pane's built-in listeners leaves panListener as the only input that scrolls
		// it; the pane's own drag, fling and wheel handling no longer run.
		actionRunner.clearListeners();
		actionRunner.addListener(panListener );

		// Added after root, so it is the topmost of the two actors this class adds.
		stage.addActor(actionRunner);

		// Both actors start hidden; restart() shows the pane at once, and root appears when the
		// unlock timeline completes.
		setPanelVisible(false);
		setStageVisible(false);
		dispose();
	}

	
	/**
	 * Completion callback that stops every tween, hides root and calls setOverlayActive(false) on
	 * the game screen instead of showSleepScreen.
	 */
	aurelienribon.tweenengine.TweenCallback rootListener = new aurelienribon.tweenengine.TweenCallback(){

		@Override
		public void onEvent(int what,
						  aurelienribon.tweenengine.BaseTween<?> obj) {

			actionQueue.killAll();
			setStageVisible(false);
			gameScreen.setOverlayActive(false);

		}

	};

	// Plays a click and vibration whenever the scroll position lands on or crosses a 500-unit step
	private void playScrollSounds(com.badlogic.gdx.scenes.scene2d.ui.Table pane){


		// The first cell's getTable() is board itself, so diff is board's x inside the pane: 0 on
		// the first page and 500 lower per page after, going more negative as the scroll grows.
		float diff = ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.getCells().get(0)).getTable().getX();

		// A click for landing exactly on a step needs both a change since the last call and an x
		// divisible by 500. A move from -480 to -500 clicks here, while staying at -500 on later
		// frames does not.
		if(diff != elapsed){
			if(diff %500 == 0){
				audio.playSound("audio/clickbuttonoptioninc.ogg",
								saveData.getSettings().D/100.0f);
				audio.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveData.getSettings().I);
				Gdx.app.log("Playtableaudio", String.valueOf(diff));
			}
		}

		// The crossing checks run only while x lies between 0 and -6500, the range floatBuffer
		// covers.
		if(((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.getCells().get(0)).getTable().getX() <= 0 &&
			((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.getCells().get(0)).getTable().getX() >= -6500){

			for(int i =0; i < floatBuffer.length; i++){
				// Strict comparisons on both sides: moving from -520 to -480 passes -500 upward
				// and clicks, but moving from -500 to -480 does not, because elapsed equals the
				// step, so leaving a step never repeats the click it got on arrival.
				if(elapsed < floatBuffer[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.getCells().get(0)).getTable().getX() > floatBuffer[i]){
					audio.playSound("audio/clickbuttonoptioninc.ogg",
									saveData.getSettings().D/100.0f);
					audio.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveData.getSettings().I);
				}

				// Mirror of the check above for a move toward more negative x, such as -480 to
				// -520 across -500. A fast move over several steps in one frame clicks once per
				// step passed.
				if(elapsed > floatBuffer[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.getCells().get(0)).getTable().getX() < floatBuffer[i]){
					audio.playSound("audio/clickbuttonoptioninc.ogg",
									saveData.getSettings().D/100.0f);
					
					audio.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveData.getSettings().I);
				}
			}
		}

		// Stored last so the next call compares against this frame's x.
		elapsed  = ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.getCells().get(0)).getTable().getX();
	}


	/**
	 * Draws the back label and the unlock heading with the distance-field shader, then advances
	 * and draws the stage, which renders the toggles and root. render() calls it after drawBorders
	 * and before the panel meshes, so the stage's buttons end up under the meshes drawn later.
	 */
	private void renderText()
	{
		/** ready to render first */
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// The font shader is set before begin() so the batch uses it for the text; it is reset to
		// null once the batch ends.
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(background.combined);
		batch.begin();

		// The text needs both fonts and the bundle. If any of them is not loaded the batch still
		// begins and ends and the stage still draws; only the two labels are skipped.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class))
		{
			// The fonts are shared assets and their scale is global to each font, so every draw
			// method sets the scale it needs before measuring; renderUnlockTitles sets different
			// values later in the same frame.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f, 0.6f);

			// Measured for font.height: the back label's y is leftAnchor y plus half the text
			// height, and its x is leftAnchor x - 129 + 114, which is 15 left of the anchor.
			font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"));
			// The label takes backPressedColor while root reports checked and backColor otherwise;
			// resetState() unchecks root through actorList.
			if(root.isChecked())
			{
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.backPressedColor);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129.0f + 114.0f,
						leftAnchor.getY() + font.height / 2.0f);
			}
			else
			{
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.backColor);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129.0f + 114.0f,
						leftAnchor.getY() + font.height / 2.0f);
			}
			// The scale changes from 0.6 to 1.4 before the heading is measured, so the width and
			// height used for centring match the size it is drawn at.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(1.4f, 1.4f);
			font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.unlockColor);
			// Centred on centerAnchor x by subtracting half the width: a 300-wide heading at x 640
			// starts at 490. Its y sits 65 below centerAnchor plus half the text height.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"),
					 centerAnchor.getX() - font.width / 2.0f, centerAnchor.getY() - 65 + font.height / 2.0f);

		}

		batch.end();
		batch.setShader((ShaderProgram) null);
		// The stage acts and draws between the text batch and the later mesh passes, so scene2d
		// actions, layout and the pane's visual scroll advance once per frame here.
		stage.act(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
		stage.draw();

		// Depth test and blending are turned off again so the next draw method starts from the
		// state it enables itself.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void show()
	{
	}

	/**
	 * Tweens advance by Gdx.graphics.getDeltaTime() before any anchor is read, so every draw in
	 * this frame sees the same anchor positions.
	 */
	@Override
	public void render(float delta)
	{
		if (actionQueue != null)
		{
			actionQueue.update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
		}
		// consumeBackPressed() is evaluated first on every frame because && works left to right,
		// so a press is taken even when the other conditions fail. The press counts only after the
		// entrance timeline has set backPressed, while root is visible, and while no tween in
		// actionQueue targets circleAnchor.
		if (input.consumeBackPressed() &&backPressed && (root.isVisible())   && !actionQueue.containsTarget(circleAnchor))
		{
			// A synthetic press on root: one InputEvent is fired as touchDown, then its type is
			// changed and it is fired again as touchUp, so root's listeners receive a down and an
			// up from button 0.
			final InputEvent touchEvent = new InputEvent();
			touchEvent.setType(InputEvent.Type.touchDown);
			touchEvent.setButton(0);
			root.fire(touchEvent);
			touchEvent.setType(InputEvent.Type.touchUp);
			touchEvent.setButton(0);
			root.fire(touchEvent);
		}
		// Draw order decides what ends up on top: borders, then text and stage, then ring and
		// titles. Last, the board's scroll position is checked for page clicks.
		drawBorders();
		renderText();

		// Panel meshes draw after the stage, so they lie over the toggle buttons' textures inside
		// the clip area.
		drawCircleRing();
		renderUnlockTitles();
		// Runs after all drawing, so it reads board x after the stage's act() in renderText has
		// updated the scroll for this frame.
		playScrollSounds(board);
	}

	@Override
	public void resize(int width, int height)
	{
	}

	/**
	 * Shows or hides the scroll pane and with it the toggles; drawCircleRing and
	 * renderUnlockTitles do not test the pane's visibility themselves.
	 */
	public void setPanelVisible(boolean value)
	{
		actionRunner.setVisible(value);
	}

	/**
	 * state true brings circleAnchor in and false sends it out; callback runs when the whole
	 * timeline completes, which is the Tween Engine's default callback trigger.
	 */
	public void animateUnlock(boolean state,TweenCallback callback)
	{
		if (state)
		{
			Gdx.app.log("animateUnlock:", "AA");
			// Inside one parallel block a set puts circleAnchor at 1300, 150 at once, and the
			// tween then moves it to 140, 150 after a 0.5 s delay over unlockInTime, so the
			// callback fires after 0.5 s plus unlockInTime.
			Timeline action = Timeline.createSequence().beginParallel().push(Tween.set(circleAnchor, 2).target(1300, 150.0f));
			action.push(
					Tween.to(circleAnchor, 2, palette.unlockInTime)
							.target(140.0f, 150).delay(0.5f).ease(TweenEquations.easeOutQuint))
					.end().setCallback(callback).start(actionQueue);
		}
		else
		{
			// Exit: circleAnchor moves to 1300, 125 over unlockOutTime with no delay; the second
			// value differs from the 150 used by animateEntrance's exit tween for the same anchor.
			Timeline action = Timeline.createSequence().beginParallel().push(Tween.to(circleAnchor, 2, palette.unlockOutTime)
					.target(1300.0f, 125).delay(0.0f).ease(TweenEquations.easeInQuint)).end().setCallback(callback);
			action.start(actionQueue);
		}
	}

	@Override
	public void pause()
	{
	}

	/**
	 * Shows or hides root only; the pane is controlled separately by setPanelVisible.
	 */
	public void setStageVisible(boolean value)
	{
		root.setVisible(value);
	}

	/**
	 * Slides the back button and the unlock title in or out.
	 */
	public void animateEntrance(boolean value,TweenCallback listener)
	{
		// true runs the entrance, false the exit; listener is the completion callback of the whole
		// sequence in both cases.
		if (value)
		{
			// The title plate is first set to 640, 850 ahead of the parallel block; then
			// leftAnchor jumps to -300, 75 and eases to 72, 75 while the plate eases to 640, 720,
			// both over slideInTime. circleAnchor is left to animateUnlock.
			Timeline action = Timeline.createSequence()
					.push(Tween.set(centerAnchor, 2).target(screenSize.x / 2.0f, screenSize.y + 130))
					.beginParallel().push(Tween.set(leftAnchor, 2).target(-300.0f, 75)).push(
							Tween.to(leftAnchor, 2, palette.slideInTime).target(72, 75)
									.delay(0.0f).ease(TweenEquations.easeInOutBack))
					.push(Tween.to(centerAnchor, 2, palette.slideInTime)
							.target(screenSize.x / 2.0f, screenSize.y - 0.0f).ease(TweenEquations.easeOutExpo))
					.end().setCallback(listener);
			action.start(actionQueue);
		}
		else
		{
			// All three anchors leave in parallel: leftAnchor to -300, 75, circleAnchor to 1300,
			// 150 and the plate back to 640, 850. The final set with a 1.0 s delay re-applies the
			// plate's end value and makes the block last at least one second, so the listener
			// waits for the longest of that second, slideOutTime and unlockOutTime.
			Timeline action = Timeline.createSequence().beginParallel()
					.push(Tween.to(leftAnchor, 2, palette.slideOutTime)
							.target(-300.0f, 75).delay(0.0f).ease(TweenEquations.easeInOutBack))
					.push(Tween.to(circleAnchor, 2, palette.unlockOutTime)
							.target(1300.0f, 150).delay(0.0f).ease(TweenEquations.easeInQuint))
					.push(Tween.to(centerAnchor, 2, palette.slideOutTime)
							.target(screenSize.x / 2.0f, screenSize.y + 130).delay(0.0f).ease(TweenEquations.easeInExpo))
					.push(Tween.set(centerAnchor, 2)
							.target(screenSize.x / 2.0f, screenSize.y + 130).delay(1.0f)).end().setCallback(listener);
			action.start(actionQueue);
		}
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void dispose()
	{
	}

	/**
	 * Puts the screen into its opening state: stops tweens, clears the flags and the scroll, loads
	 * every toggle from saved settings and starts the entrance timeline. It does not change actor
	 * visibility; restart() shows the pane and the unlock timeline shows root.
	 */
	public void resetState()
	{
		actionQueue.killAll();
		loaded = false;
		buttonPressed = false;
		backPressed = false;
		elapsed = 0;
		// Setting the percent to 0 and then updating the visual scroll puts the pane on the first
		// page at once instead of letting it glide there, so board x reads 0 on the next frame and
		// matches elapsed = 0.
		actionRunner.setScrollPercentX(0);
		actionRunner.updateVisualScroll();
		nextBlockUnlocked = true;
		slot1Unlocked = true;
		multiplier1Unlocked = true;
		clone1Unlocked = true;
		explode1Unlocked = true;
		lightThemeUnlocked = true;
		slot6Unlocked = true;
		multiplier2Unlocked = true;
		column2Unlocked = true;
		explode2Unlocked = true;
		darkThemeUnlocked = true;
		slot11Unlocked = true;
		multiplier3Unlocked = true;
		slot13Unlocked = true;
		explode3Unlocked = true;
		slot0Unlocked = true;
		// Each toggle is disabled while its saved locked flag (the *Unlocked fields hold it) is set,
		// then checked from its saved enabled flag. The toggles stay visible: a hidden toggle
		// cannot be clicked.
		nextBlockUnlocked = saveData.getSettings().at;
		nextBlockToggle.setDisabled(nextBlockUnlocked);
		slot1Unlocked = saveData.getSettings().P;
		slotState1.setDisabled(slot1Unlocked);
		multiplier1Unlocked = saveData.getSettings().Q;
		multiplier1Toggle.setDisabled(multiplier1Unlocked);
		clone1Unlocked = saveData.getSettings().R;
		clone1Toggle.setDisabled(clone1Unlocked);
		explode1Unlocked = saveData.getSettings().S;
		explode1Toggle.setDisabled(explode1Unlocked);
		lightThemeUnlocked = saveData.getSettings().au;
		lightThemeToggle.setDisabled(lightThemeUnlocked);
		slot6Unlocked = saveData.getSettings().Z;
		slotState6.setDisabled(slot6Unlocked);
		multiplier2Unlocked = saveData.getSettings().aa;
		multiplier2Toggle.setDisabled(multiplier2Unlocked);
		column2Unlocked = saveData.getSettings().ab;
		column2Toggle.setDisabled(column2Unlocked);
		explode2Unlocked = saveData.getSettings().ac;
		explode2Toggle.setDisabled(explode2Unlocked);
		darkThemeUnlocked = saveData.getSettings().av;
		darkThemeToggle.setDisabled(darkThemeUnlocked);
		slot11Unlocked = saveData.getSettings().aj;
		slotState11.setDisabled(slot11Unlocked);
		multiplier3Unlocked = saveData.getSettings().ak;
		multiplier3Toggle.setDisabled(multiplier3Unlocked);
		slot13Unlocked = saveData.getSettings().al;
		slotState13.setDisabled(slot13Unlocked);
		explode3Unlocked = saveData.getSettings().am;
		explode3Toggle.setDisabled(explode3Unlocked);
		slot0Unlocked = saveData.getSettings().T;
		slotState0.setDisabled(slot0Unlocked);
		// Clears root's checked state, so the back label starts in backColor.
		actorList.uncheckAll();
		// setChecked also fires a change event on each toggle, but the listeners here are click
		// listeners, so loading saved values does not write them back to settings.
		nextBlockToggle.setChecked(saveData.getSettings().ay);
		slotState1.setChecked(saveData.getSettings().U);
		multiplier1Toggle.setChecked(saveData.getSettings().V);
		clone1Toggle.setChecked(saveData.getSettings().W);
		explode1Toggle.setChecked(saveData.getSettings().X);
		lightThemeToggle.setChecked(saveData.getSettings().az);
		slotState6.setChecked(saveData.getSettings().ae);
		multiplier2Toggle.setChecked(saveData.getSettings().af);
		column2Toggle.setChecked(saveData.getSettings().ag);
		explode2Toggle.setChecked(saveData.getSettings().ah);
		darkThemeToggle.setChecked(saveData.getSettings().aA);
		slotState11.setChecked(saveData.getSettings().ao);
		multiplier3Toggle.setChecked(saveData.getSettings().ap);
		slotState13.setChecked(saveData.getSettings().aq);
		explode3Toggle.setChecked(saveData.getSettings().ar);
		slotState0.setChecked(saveData.getSettings().Y);
		// Started after the toggles are loaded; its completion callback backCallback is what
		// enables the back key again.
		animateEntrance(true,backCallback);
	}

	/**
	 * Entry point each time the screen opens. The reset comes first because resetState kills every
	 * tween in actionQueue and would also kill a timeline started before it.
	 */
	public void restart()
	{
		resetState();
		// The pane becomes visible immediately while circleAnchor starts at 1300, so the panels
		// slide in with the unlock tween.
		setPanelVisible(true);
		animateUnlock(true, onUnlockDone);
	}

	/**
	 * Two swipe sounds delayed by 0.5 s and one immediate page sound, all passed the settings
	 * field D divided by 100.
	 */
	public void playSwipeSounds() 
	{
		audio.playSoundDelayed("audio/swipe1.ogg", saveData.getSettings().D / 100.0f, 0.5f);
		audio.playSoundDelayed("audio/swipe1.ogg", saveData.getSettings().D / 100.0f, 0.5f);
		audio.playSound("audio/sweeppage1.ogg", saveData.getSettings().D / 100.0f);
	}
	
	/**
	 * Returns the descriptions list itself, not a copy, so a caller that changes it changes what
	 * renderUnlockTitles draws.
	 */
	public Array<String> getNames()
	{
		return descriptions;
	}
	
	/**
	 * Returns the keys list itself; its order matches the board cells.
	 */
	public Array<String> getKeys()
	{
		return keys;
	}

    /**
     * Draws each visible cell's title, header row, mode row and description text, clipped to the
     * panel area, with the distance-field font shader. render() calls it after drawCircleRing, so
     * the text lies on top of the panel meshes.
     */
    private void renderUnlockTitles(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);

        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // position2 and offset start at zero; inside the loop position2 becomes the same object as
        // offset, because localToStageCoordinates converts its argument in place and returns it.
        position2.setZero();
        offset.setZero();

        // A new iterator over board's cells each frame; the index below counts every cell, drawn
        // or not, so it stays equal to the cell's position in board.
        iterator = board.getCells().iterator();
        // Distance field font shader.
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(background.combined);

        batch.begin();

        // Clip drawing to the panel area next to the anchor.
        touchPoint.set(Rectangle.tmp2);
        // 1000 by 400 at circleAnchor is the same area drawCircleRing clips to, so text and panels
        // are cut at the same edges.
        position.set(circleAnchor.getX(), circleAnchor.getY(), 1000f, 400f);
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(background, batch.getTransformMatrix(), position, touchPoint);
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(touchPoint);

        // Counts cells, not drawn cells; it grows for skipped cells too, which keeps keys and
        // descriptions aligned with board order.
        int index = 0;

        // Without both fonts the loop does not run, but the scissor is still popped and the batch
        // ended below, so setup and teardown stay paired.
        if(assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
        // Text colour is set once for the regular font; the bold font keeps the colour it last
        // had, which in render() is the unlockColor renderText sets shortly before.
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
        // Scales 0.8 and 0.5 replace the 1.2 and 1.4 renderText left on these shared fonts earlier
        // in the frame.
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f);
        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f);

            while (iterator.hasNext()) {
                com.badlogic.gdx.scenes.scene2d.ui.Cell entry = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
                // The entry's two coordinates pass through offset and then board.localToStageCoordinates, and the result
                // replaces position2. Its x drives the horizontal layout and the visibility
                // test, and its y drives the vertical layout.
                position2 = board.localToStageCoordinates(
                        offset.set(entry.getActor().getX(), entry.getActor().getY()));
                // Only draw entries that are near the visible range.
                if (position2.x > -310f && position2.x < 1190f) {
                    // The fifteen index blocks differ only in the mode title: main_survivaltitle
                    // for 0 to 4, main_reversetitle for 5 to 9 and main_antititle for 10 to 14.
                    // Keys and descriptions are picked by index in all of them, and the positions
                    // are identical.
                    if (index == 0) {
                        // Each x offset reads font.width immediately after font.setText receives the same
                        // font and string. Keep every measuring call directly before its draw call
                        // and with identical arguments.
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        // All x positions share one column center, anchor x + position2.x + 60. For example,
                        // with anchor x 0 and position2.x 100 the center is 160. The left column then sits
                        // at 65 and the right column at 240, before half of font.width is subtracted.
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        // The header strings are the same for every cell; they are measured again
                        // per cell because each x subtracts half of that string's own width.
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        // Header row, 85 above position2.y. The mode label sits 95 left of the column
                        // center, and the unlock label 80 right of it.
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);

                        // The mode title is measured with the regular font because it is drawn
                        // with the regular font; measuring with the bold font would give a
                        // different width and shift it.
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        // Second row, 41 below the header row (position2.y + 44). The mode title goes under
                        // the mode label and the first description under the unlock label.
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        // Index 0 reads descriptions 0 and 1: the first goes in the second row
                        // under the unlock label, the second becomes the wrapped block.
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        // Description block: its x starts 170 left of the column center, half of
                        // the 340 passed after the y. Its y is 180 above position2.y, between the second row
                        // and the title at 372.
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);

                    }
                    // Cell 1 uses key 1 and descriptions 2 and 3, still with the survival mode
                    // title.
                    if (index == 1) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }

                    // Cell 2: key 2, descriptions 4 and 5.
                    if (index == 2) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }

                    // Cell 3: key 3, descriptions 6 and 7.
                    if (index == 3) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }

                    // Cell 4, the last survival cell: key 4, descriptions 8 and 9.
                    if (index == 4) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // From cell 5 on the mode title is main_reversetitle; cell 5 reads key 5 and
                    // descriptions 10 and 11.
                    if (index == 5) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 6: key 6, descriptions 12 and 13.
                    if (index == 6) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 7: key 7, descriptions 14 and 15.
                    if (index == 7) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 8: key 8, descriptions 16 and 17.
                    if (index == 8) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 9, the last reverse cell: key 9, descriptions 18 and 19.
                    if (index == 9) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }

                    // From cell 10 on the mode title is main_antititle; cell 10 reads key 10 and
                    // descriptions 20 and 21.
                    if (index == 10) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 11: key 11, descriptions 22 and 23.
                    if (index == 11) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 12: key 12, descriptions 24 and 25.
                    if (index == 12) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                    // Cell 13: key 13, descriptions 26 and 27.
                    if (index == 13) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }

                    // Cell 14 reads the last description pair, 28 and 29, the final two of the 30
                    // entries.
                    if (index == 14) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, keys.get(index), circleAnchor.getX() + position2.x + 60f - font.width / 2, position2.y + 372f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + position2.x + 60f - 95f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2), circleAnchor.getX() + position2.x + 60f + 80f - font.width / 2, position2.y + 85f - 41f);
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + position2.x + 60f - 170f, position2.y + 180f - 0 * (font.height + 10f), 340f, 1, true);
                    }
                }
                // Incremented outside the visibility test, so index equals the cell's position in
                // board on every pass.
                index++;

            }
        }

            // Flushed first so queued text is drawn while the scissor rectangle still applies.
            batch.flush();
            // This is the no-argument form of the call made with touchPoint before drawing. It
            // comes after batch.flush() and before batch.end(), matching the reverse of the setup order.
            com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
            batch.end();

        // Reset after end(), so later users of batch get its default shader.
        batch.setShader((ShaderProgram) null);

        // Depth test and blending off again, as at the end of every draw method here.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


 }

  // Draws each visible button panel: frame, bars, button circle, its icon and,
  // when needed, the unlock overlay.
  public void drawCircleRing() {
    // The two values enabled here are disabled again on both paths of the check below.
    Gdx.gl20.glEnable(2929);
    Gdx.gl20.glBlendFunc(770, 771);
    Gdx.gl20.glEnable(3042);
    // Nothing is drawn unless both the circleseg shader and mytexture.png are present in assets.
    // If either is missing, the method only turns the GL capabilities off again. Every later
    // assets.get lookup of these two names relies on this check.
    final boolean shaderAssetsReady =
        assets.isLoaded("shader/circleseg", ShaderProgram.class)
            && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class);
    if (!shaderAssetsReady) {
      Gdx.gl20.glDisable(2929);
      Gdx.gl20.glDisable(3042);
    } else {
      // The circleseg shader is handed to batch before batch.begin() and reset with null at the end.
      // Every mesh below draws with it, and u_projTrans and u_color are set on it directly.
      batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
      batch.begin();
      // touchPoint is overwritten by calculateScissors; the copy from Rectangle.tmp2 only gives it
      // a starting value.
      touchPoint.set(com.badlogic.gdx.math.Rectangle.tmp2);
      position.set(circleAnchor.getX(), circleAnchor.getY(), 1000.0f, 400.0f);
      com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(background, batch.getTransformMatrix(), position, touchPoint);
      com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(touchPoint);
      // position2 and offset are reset before the loop. position2 is then replaced for each child
      // from board.localToStageCoordinates(offset...).
      position2.setZero();
      offset.setZero();
      // A fresh iterator over board.getCells() is created on every call. The field is overwritten, not
      // carried across frames.
      buttonIterator = board.getCells().iterator();
      // Position of the current cell in board, counted for every cell whether drawn or not; every
      // icon and colour choice below keys off it.
      int toggleButtonIndex = 0;
      while (buttonIterator.hasNext()) {
        // Every child must be a com.badlogic.gdx.scenes.scene2d.ui.Cell. Otherwise the cast throws, and the rest
        // of the frame is skipped, including turning the GL capabilities off at the end.
        com.badlogic.gdx.scenes.scene2d.ui.Cell buttonActor = (com.badlogic.gdx.scenes.scene2d.ui.Cell) buttonIterator.next();
        // Stage position of the cell's button: its x and y inside board, converted through board,
        // the pane and the stage. Panel pieces are then placed at circleAnchor plus this position.
        position2 = board.localToStageCoordinates(offset.set(buttonActor.getActor().getX(), buttonActor.getActor().getY()));
        // only cells horizontally near the visible area are drawn
        boolean isWithinCircleRing = position2.x > -310.0f && position2.x < 1190.0f;

        // For a button at x 50 inside board, with the pane at x 140 and scrolled by 1000,
        // position2.x is 50 - 1000 + 140 = -810, below -310, so that cell is skipped this frame.
        if (isWithinCircleRing) {
          // frontpanebodyunlock
          matrix
              .idt()
              .scale(1, 1, 1)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f,
                  0);
          // Before every mesh the same three steps repeat: set matrix, form combinedMatrix from
          // background.combined.cpy() and matrix, then set u_projTrans. A draw placed ahead of these steps
          // would use the previous piece's placement.
          combinedMatrix = background.combined.cpy();
          // background.combined is copied first because mul changes the matrix it is called on;
          // multiplying the camera's own matrix would shift everything drawn after it, including
          // later frames.
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          // Texture unit 0 and the bound texture are set once per cell; every mesh in the panel
          // draws with that binding.
          assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
          assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
          // Border colour for the outer frame and its four corners; the inner frame below switches
          // to panelColor.
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.panelBorderColor.r,
                  palette.panelBorderColor.g,
                  palette.panelBorderColor.b,
                  palette.panelBorderColor.a);
          // Each mesh is drawn only when assets.isLoaded reports its name. A missing name is skipped, and
          // the rest of the panel still draws.
          if (assets.isLoaded("frontpanebodyunlock")) {
            // Outer frame body centred at 60, 50 from the cell's position plus circleAnchor.
            assets
                .get("frontpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -180)
              .trn(
                  circleAnchor.getX() + position2.x - 110.0f,
                  circleAnchor.getY() + position2.y - 120.0f,
                  0);
          // Corner pieces sit 170 left and right of x + 60 and 170 below and above y + 50: -110
          // and 230 across, -120 and 220 up. Bottom-left gets -180, top-left 90, bottom-right -90
          // and top-right 0, the same pairing drawBorders uses for its corners.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x - 110.0f,
                  circleAnchor.getY() + position2.y + 220.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 230.0f,
                  circleAnchor.getY() + position2.y - 120.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 0)
              .trn(
                  circleAnchor.getX() + position2.x + 230.0f,
                  circleAnchor.getY() + position2.y + 220.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // frontpanebodyunlock, inner
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f,
                  0);
          // Inner frame at 0.98 scale in panelColor, drawn after the outer frame around the same
          // centre, so it covers it where they overlap.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.panelColor.r,
                  palette.panelColor.g,
                  palette.panelColor.b,
                  palette.panelColor.a);
          if (assets.isLoaded("frontpanebodyunlock")) {
            assets
                .get("frontpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, -180)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 196.0f + 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f - 196.0f + 29.400002f,
                  0);
          // Inner corners use 196 - 29.4 = 166.6, which is 170 × 0.98, so each sits 3.4 inside its
          // outer corner: bottom-left x is 60 - 166.6 = -106.6 against -110, and y is 50 - 166.6 =
          // -116.6 against -120.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 196.0f + 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f + 196.0f - 29.400002f,
                  0);
          // Top-left inner corner: -106.6 across and 216.6 up, against -110 and 220 outside.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 196.0f - 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f - 196.0f + 29.400002f,
                  0);
          // Bottom-right inner corner: 226.6 across and -116.6 up.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // titlecircleborder
          matrix
              .idt()
              .scale(0.98f, 0.98f, 1)
              .rotate(0, 0, 1, 0)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 196.0f - 29.400002f,
                  circleAnchor.getY() + position2.y + 50.0f + 196.0f - 29.400002f,
                  0);
          // Top-right inner corner: 226.6 across and 216.6 up.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("titlecircleborder")) {
            assets
                .get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(200.0f / 2.0f, 25.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 362.5f, 0);
          // Upper title bar: body scaled 100 by 25, centred on x + 60 and placed at position2.y +
          // 362.5 without circleAnchor's y, like the title text renderUnlockTitles draws at
          // position2.y + 372.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.barBorderColor.r,
                  palette.barBorderColor.g,
                  palette.barBorderColor.b,
                  palette.barBorderColor.a);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          // Rounded ends sit at x + 60 minus 100 here and plus 100 next; the cap offset equals the
          // bar's x scale, 200 / 2.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(200.0f / 2.0f, 20.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 362.5f, 0);
          // The same bar again at y scale 20 in barColor over the 25-high border version, then
          // caps at 0.8 scale: the border-then-body layering used for every shape here.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.barColor.r,
                  palette.barColor.g,
                  palette.barColor.b,
                  palette.barColor.a);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 200.0f / 2.0f,
                  position2.y + 362.5f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(300.0f / 2.0f, 25.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 75.0f, 0);
          // Lower bar, x scale 150 at position2.y + 75, just under the header row
          // renderUnlockTitles draws at position2.y + 85; its caps sit at plus and minus 150.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.barBorderColor.r,
                  palette.barBorderColor.g,
                  palette.barBorderColor.b,
                  palette.barBorderColor.a);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(1, 1, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingbody
          matrix
              .idt()
              .scale(300.0f / 2.0f, 20.0f, 1)
              .trn(circleAnchor.getX() + position2.x + 60.0f, position2.y + 75.0f, 0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.barColor.r,
                  palette.barColor.g,
                  palette.barColor.b,
                  palette.barColor.a);
          if (assets.isLoaded("buttonsettingbody")) {
            assets
                .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f - 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttonsettingcircle
          matrix
              .idt()
              .scale(0.8f, 0.8f, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f + 300.0f / 2.0f,
                  position2.y + 75.0f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttonsettingcircle")) {
            assets
                .get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttoncircleborder
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          // Button circle border centred 57.5 above the panel centre, at y + 107.5, scale 2, drawn
          // as two pieces with rotations 90 and -90.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.buttonBorderColor.r,
                  palette.buttonBorderColor.g,
                  palette.buttonBorderColor.b,
                  palette.buttonBorderColor.a);
          if (assets.isLoaded("buttoncircleborder")) {
            assets
                .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttoncircleborder
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          assets
              .get("shader/circleseg", ShaderProgram.class)
              .setUniformf(
                  "u_color",
                  palette.buttonBorderColor.r,
                  palette.buttonBorderColor.g,
                  palette.buttonBorderColor.b,
                  palette.buttonBorderColor.a);
          if (assets.isLoaded("buttoncircleborder")) {
            assets
                .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // the state of the button at this index picks the body colour and the unlock overlay
          boolean displayGrayShady;
          // A toggle is disabled in resetState when its saved locked flag is set, so each term is
          // true only for the cell's own toggle and only when that toggle is not locked.
          boolean isAtIndex0 = toggleButtonIndex == 0 && !slotState0.isDisabled();
          boolean isAtIndex1 = toggleButtonIndex == 1 && !slotState1.isDisabled();
          boolean isAtIndex2 = toggleButtonIndex == 2 && !multiplier1Toggle.isDisabled();
          boolean isAtIndex3 = toggleButtonIndex == 3 && !clone1Toggle.isDisabled();
          boolean isAtIndex4 = toggleButtonIndex == 4 && !explode1Toggle.isDisabled();
          boolean isAtIndex5 = toggleButtonIndex == 5 && !lightThemeToggle.isDisabled();
          boolean isAtIndex6 = toggleButtonIndex == 6 && !slotState6.isDisabled();
          boolean isAtIndex7 = toggleButtonIndex == 7 && !multiplier2Toggle.isDisabled();
          boolean isAtIndex8 = toggleButtonIndex == 8 && !column2Toggle.isDisabled();
          boolean isAtIndex9 = toggleButtonIndex == 9 && !explode2Toggle.isDisabled();
          boolean isAtIndex10 = toggleButtonIndex == 10 && !darkThemeToggle.isDisabled();
          boolean isAtIndex11 = toggleButtonIndex == 11 && !slotState11.isDisabled();
          boolean isAtIndex12 = toggleButtonIndex == 12 && !multiplier3Toggle.isDisabled();
          boolean isAtIndex13 = toggleButtonIndex == 13 && !slotState13.isDisabled();
          boolean isAtIndex14 = toggleButtonIndex == 14 && !explode3Toggle.isDisabled();
          // At most one term can be true: the one whose index equals toggleButtonIndex, and only
          // when that toggle's isDisabled() is false. True selects activeButtonColor for the body and skips
          // the overlay. False selects buttonColor and draws the overlay at the end.
          displayGrayShady =
              isAtIndex0
                  || isAtIndex1
                  || isAtIndex2
                  || isAtIndex3
                  || isAtIndex4
                  || isAtIndex5
                  || isAtIndex6
                  || isAtIndex7
                  || isAtIndex8
                  || isAtIndex9
                  || isAtIndex10
                  || isAtIndex11
                  || isAtIndex12
                  || isAtIndex13
                  || isAtIndex14;
          // buttoncirclebody
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, 90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          // Button body over the border with the same centre and scale; its colour depends on
          // displayGrayShady.
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (displayGrayShady) {
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.activeButtonColor.r,
                    palette.activeButtonColor.g,
                    palette.activeButtonColor.b,
                    palette.activeButtonColor.a);
          } else {
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.buttonColor.r,
                    palette.buttonColor.g,
                    palette.buttonColor.b,
                    palette.buttonColor.a);
          }
          if (assets.isLoaded("buttoncirclebody")) {
            assets
                .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // buttoncirclebody
          matrix
              .idt()
              .scale(2, 2, 1)
              .rotate(0, 0, 1, -90)
              .trn(
                  circleAnchor.getX() + position2.x + 60.0f,
                  circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                  0);
          combinedMatrix = background.combined.cpy();
          combinedMatrix.mul(matrix);
          assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
          if (assets.isLoaded("buttoncirclebody")) {
            assets
                .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // icon of the first button
          if (toggleButtonIndex == 0) {
            // Index 0 icon: a smaller body circle at 0.63 scale (0.7 × 0.9) in iconColor, then
            // four playlogo pieces around the centre.
            matrix
                .idt()
                .scale(0.7f * 0.9f, 0.7f * 0.9f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // rotate 180 followed by rotate -90 leaves a net 90 degrees, so this half pairs with
            // the -90 half above; the uniform scale between the two rotations does not change the
            // angle.
            matrix
                .idt()
                .rotate(0, 0, 1, 180)
                .scale(0.7f * 0.9f, 0.7f * 0.9f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // Four playlogo pieces scaled 15.3 by 7.2 (17 and 8 times 0.9) and offset 16.2 (18 ×
            // 0.9) to the right, left, top and bottom, turned 0, 180, 90 and -90.
            matrix
                .idt()
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 18.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, 180)
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 18.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, 90)
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 18.0f * 0.9f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .rotate(0, 0, 1, -90)
                .scale(17.0f * 0.9f, 8.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 18.0f * 0.9f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // two bars
          if (toggleButtonIndex == 1 || toggleButtonIndex == 6 || toggleButtonIndex == 11) {
            // Indices 1, 6 and 11: two playlogo pieces scaled 9 by 18, at x - 13.5 and x + 18 (15
            // × 0.9 and 20 × 0.9) from the button centre.
            matrix
                .idt()
                .scale(10.0f * 0.9f, 20.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 15.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(10.0f * 0.9f, 20.0f * 0.9f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 20.0f * 0.9f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // three small circles
          if (toggleButtonIndex == 2 || toggleButtonIndex == 7 || toggleButtonIndex == 12) {
            // Indices 2, 7 and 12: three circles, each as two 0.48-scale halves, at -16, -12 and
            // +16, -12 from the button centre, then 0, +16 (20 × 0.8 and 15 × 0.8).
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 20.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 15.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // Third circle, 16 above the button centre.
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 20.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 20.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // triangle over a circle
          if (toggleButtonIndex == 4 || toggleButtonIndex == 9 || toggleButtonIndex == 14) {
            // Indices 4, 9 and 14: a playlogo scaled 16 by 10.4 and turned -90, 16 above the
            // centre, over a 0.6-scale circle 16 below it.
            matrix
                .idt()
                .scale(20.0f * 0.8f, 13.0f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 20.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.75f * 0.8f, 0.75f * 0.8f, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 20.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.75f * 0.8f, 0.75f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 20.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // bar with two arrows
          if (toggleButtonIndex == 3) {
            // Index 3: a buttonsettingbody bar scaled 12 by 8 at the centre, with playlogo pieces
            // scaled 8 by 20 at 20 left, turned -180, and 20 right.
            matrix
                .idt()
                .scale(15.0f * 0.8f, 10.0f * 0.8f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttonsettingbody")) {
              assets
                  .get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(10.0f * 0.8f, 25.0f * 0.8f, 1)
                .rotate(0, 0, 1, -180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f - 25.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(10.0f * 0.8f, 25.0f * 0.8f, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f + 25.0f * 0.8f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // triangle with a ring above it
          if (toggleButtonIndex == 8) {
            // Index 8: a playlogo scaled 16 by 12 and turned -90, 16 below the centre, then a 0.64
            // ring 8 above it, each drawn once instead of as paired halves.
            matrix
                .idt()
                .scale(20.0f * 0.8f, 15.0f * 0.8f, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f - 20.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("playlogo")) {
              assets
                  .get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.8f * 0.8f, 0.8f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 10.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
              assets
                  .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // Inner disc at 0.4 scale coloured by the same displayGrayShady test as the button
            // body, so it matches the body and covers the centre of the iconColor ring.
            matrix
                .idt()
                .scale(0.5f * 0.8f, 0.5f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f + 10.0f * 0.8f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (displayGrayShady) {
              assets
                  .get("shader/circleseg", ShaderProgram.class)
                  .setUniformf(
                      "u_color",
                      palette.activeButtonColor.r,
                      palette.activeButtonColor.g,
                      palette.activeButtonColor.b,
                      palette.activeButtonColor.a);
            } else {
              assets
                  .get("shader/circleseg", ShaderProgram.class)
                  .setUniformf(
                      "u_color",
                      palette.buttonColor.r,
                      palette.buttonColor.g,
                      palette.buttonColor.b,
                      palette.buttonColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // ring with a dot inside
          if (toggleButtonIndex == 13) {
            // Index 13: ring border at 0.96 and body at 0.936 in the button body colour, each
            // drawn at 0 and 180 degrees, then a 0.48 dot in iconColor on top.
            matrix
                .idt()
                .scale(1.2f * 0.8f, 1.2f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
              assets
                  .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(1.2f * 0.8f, 1.2f * 0.8f, 1)
                .rotate(0, 0, 1, 180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
              assets
                  .get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(1.17f * 0.8f, 1.17f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (displayGrayShady) {
              assets
                  .get("shader/circleseg", ShaderProgram.class)
                  .setUniformf(
                      "u_color",
                      palette.activeButtonColor.r,
                      palette.activeButtonColor.g,
                      palette.activeButtonColor.b,
                      palette.activeButtonColor.a);
            } else {
              assets
                  .get("shader/circleseg", ShaderProgram.class)
                  .setUniformf(
                      "u_color",
                      palette.buttonColor.r,
                      palette.buttonColor.g,
                      palette.buttonColor.b,
                      palette.buttonColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(1.17f * 0.8f, 1.17f * 0.8f, 1)
                .rotate(0, 0, 1, 180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 0)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(0.6f * 0.8f, 0.6f * 0.8f, 1)
                .rotate(0, 0, 1, 180)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
          // two segcenter halves turned by the tile's angle
          if (toggleButtonIndex == 5) {
            // A new Tile is made each frame to read getAngle(); both halves turn by that angle
            // minus 45 (360 / 4 / 2), the second one 180 further.
            Tile circleColorTile = new Tile();
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    180.0f + circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          if (toggleButtonIndex == 10) {
            // Index 10 repeats the index 5 icon exactly.
            Tile circleColorTile = new Tile();
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            matrix
                .idt()
                .scale(0.6f, 0.6f, 1)
                .rotate(
                    new com.badlogic.gdx.math.Vector3(0, 0, 1),
                    180.0f + circleColorTile.getAngle() - 360.0f / 4.0f / 2.0f)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            assets
                .get("segcenter", com.badlogic.gdx.graphics.Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
          }
          // unlock overlay
          if (!displayGrayShady) {
            // Locked cells: the button circle is painted again in buttonColor over the icon, then
            // unlocklogo at scale 10 in iconColor on top. Unlocked cells skip all three draws.
            matrix
                .idt()
                .scale(2, 2, 1)
                .rotate(0, 0, 1, 90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            // Alpha is fixed at 0.8 here instead of buttonColor's own alpha.
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.buttonColor.r,
                    palette.buttonColor.g,
                    palette.buttonColor.b,
                    0.8f);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix
                .idt()
                .scale(2, 2, 1)
                .rotate(0, 0, 1, -90)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            if (assets.isLoaded("buttoncirclebody")) {
              assets
                  .get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            matrix.idt().scale(10, 10, 1)
                .trn(
                    circleAnchor.getX() + position2.x + 60.0f,
                    circleAnchor.getY() + position2.y + 50.0f + 57.5f,
                    0);
            combinedMatrix = background.combined.cpy();
            combinedMatrix.mul(matrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets
                .get("shader/circleseg", ShaderProgram.class)
                .setUniformf(
                    "u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if (assets.isLoaded("unlocklogo")) {
              assets
                  .get("unlocklogo", com.badlogic.gdx.graphics.Mesh.class)
                  .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
          }
        }
        // Incremented for every cell, drawn or not, so it keeps matching board order.
        toggleButtonIndex++;
      }
      // Keep this closing order: batch.flush(), ScissorStack.popScissors(), batch.flush() again, batch.end(), then the shader
      // reset to null. After that, the capabilities turned on at the top are turned off so later
      // drawing does not inherit them.
      batch.flush();
      com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
      batch.flush();
      batch.end();
      batch.setShader((ShaderProgram) null);
      Gdx.gl20.glDisable(2929);
      Gdx.gl20.glDisable(3042);
    }
  }

	/**
	 * Draws every bordered shape, border colour first and body colour on top. This only happens
	 * when both the circleseg shader and the texture pass assets.isLoaded. The corner masks are drawn
	 * afterwards either way.
	 */
	public void drawBorders() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		// Two scratch matrices made per call; each piece resets one with idt() before building its
		// transform.
		Matrix4 secondmold = new Matrix4();
		Matrix4 mold2 = new Matrix4();
		// The block runs down to the shader reset; its lower part is indented less but is still
		// inside it.
		if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			// begin() puts the circleseg shader in use; the meshes are then rendered with it
			// directly, so u_projTrans and u_color are set on the shader for each piece instead of
			// going through the batch.
			batch.begin();

			//middle bar
			mold2.idt().scale(1,1,1).trn(circleAnchor.getX()+500, circleAnchor.getY()+200,0);
			// Middle body at circleAnchor + 500, 200, the centre of the 1000 by 400 panel area.
			Matrix4 mat2 = background.combined.cpy();
			mat2.mul(mold2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat2);
			// Texture unit 0 and the bound texture are set once; every later mesh in this method
			// draws with the same binding.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
			// The third argument 4 is GL_TRIANGLES, so every mesh here is drawn as a triangle
			// list. Each draw only happens when assets.isLoaded passes for its mesh name. A failing name
			// skips that one piece and the rest still draw.
			if(assets.isLoaded("backpanebodyunlock")) assets.get("backpanebodyunlock", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

			//straight bar rotation left of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,-180).trn(circleAnchor.getX(), circleAnchor.getY(), 0);
			// Corners of the panel area at 0, 0 then 0, 400 then 1000, 0 then 1000, 400 from
			// circleAnchor, turned -180, 90, -90 and 0.
			Matrix4 mat5 = background.combined.cpy();
			mat5.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat5);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			//straight bar rotation top of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,90).trn(circleAnchor.getX(), circleAnchor.getY()+400, 0);
			Matrix4 mat8 = background.combined.cpy();
			mat8.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat8);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			//straight bar rotation right of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,-90).trn(circleAnchor.getX()+1000, circleAnchor.getY(), 0);
			Matrix4 mat11 = background.combined.cpy();
			mat11.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat11);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			//straight bar rotation bottom of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,0).trn(circleAnchor.getX()+1000, circleAnchor.getY()+400, 0);
			Matrix4 mat14 = background.combined.cpy();
			mat14.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat14);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//inner middle bar
		mold2.idt().scale(0.985f,0.975f,1).trn(circleAnchor.getX()+500, circleAnchor.getY()+200, 0);
		// Inner fill over the border body: scaled 0.985 by 0.975 around the same centre, in
		// bodyColor.
		Matrix4 mat22 = background.combined.cpy();
		mat22.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat22);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("backpanebodyunlock")) assets.get("backpanebodyunlock", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//draw big circle
		//inner body
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,-180).trn(circleAnchor.getX()+7.5f, circleAnchor.getY()+5, 0);
		// Inner corners move 7.5 in x and 5 in y toward the centre, at scale 0.985 by 0.980, and
		// are drawn in bodyColor over the border corners.
		Matrix4 mat25 = background.combined.cpy();
		mat25.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat25);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//inner bottom-left to top-left
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,90).trn(circleAnchor.getX()+7.5f, circleAnchor.getY()+400-5, 0);
		Matrix4 mat28 = background.combined.cpy();
		mat28.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat28);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//inner bottom-right to top-right
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,-90).trn(circleAnchor.getX()+1000-7.5f, circleAnchor.getY()+5, 0);
		Matrix4 mat31 = background.combined.cpy();
		mat31.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat31);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//inner top-left to top-right
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,0).trn(circleAnchor.getX()+1000-7.5f, circleAnchor.getY()+400-5, 0);
		Matrix4 mat34 = background.combined.cpy();
		mat34.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat34);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//draw leftbuttonframe
		//mainbox border
		mold2.idt().scale(1,1,1).trn(leftAnchor.getX(), leftAnchor.getY(), 0);
		// Back button frame at leftAnchor: the border and body meshes share one transform, border
		// first.
		Matrix4 mat45 = background.combined.cpy();
		mat45.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat45);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r,palette.buttonBorderColor.g,palette.buttonBorderColor.b,palette.buttonBorderColor.a);
		if(assets.isLoaded("buttonleftmainborder")) assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//mainbox body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r,palette.buttonBodyColor.g,palette.buttonBodyColor.b,palette.buttonBodyColor.a);
		if(assets.isLoaded("buttonleftmainbody")) assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//single circular segment
		mold2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(leftAnchor.getX()+189, leftAnchor.getY(), 0);
		// Round end 189 right of leftAnchor, turned -90, again border then body.
		Matrix4 mat48 = background.combined.cpy();
		mat48.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat48);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r,palette.buttonBorderColor.g,palette.buttonBorderColor.b,palette.buttonBorderColor.a);
		if(assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//single circular body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r,palette.buttonBodyColor.g,palette.buttonBodyColor.b,palette.buttonBodyColor.a);
		if(assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//single circular plus segment
		mold2.idt().scale(11,11,1).rotate(0,0,1,180).trn(leftAnchor.getX()-165+114+10, leftAnchor.getY()-1, 0);
		// One playlogo mesh at scale 11, turned 180, at leftAnchor x - 165 + 114 + 10 = x - 41 and
		// y - 1, in logoColor.
		Matrix4 mat51 = background.combined.cpy();
		mat51.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat51);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.logoColor.r,palette.logoColor.g,palette.logoColor.b,palette.logoColor.a);
		if(assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//title plate
		mold2.idt().scale(1,1,1).trn(centerAnchor.getX(), centerAnchor.getY(), 0);
		// Title plate top at centerAnchor and bottom 115 below it, each border then body;
		// renderText draws the heading between them at centerAnchor y - 65.
		Matrix4 mat54 = background.combined.cpy();
		mat54.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat54);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
		if(assets.isLoaded("titlebordertop")) assets.get("titlebordertop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//title top body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlebodytop")) assets.get("titlebodytop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		mold2.idt().scale(1,1,1).trn(centerAnchor.getX(), centerAnchor.getY()-115, 0);
		Matrix4 mat59 = background.combined.cpy();
		mat59.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat59);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
		if(assets.isLoaded("titleborderbottom")) assets.get("titleborderbottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//title bottom body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlebodybottom")) assets.get("titlebodybottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//draw base circles
		//left
		mold2.idt().scale(1,1,1).rotate(0,0,1,180).trn(centerAnchor.getX()-270, centerAnchor.getY()-100, 0);
		// Base circles 270 left and right of the plate and 100 below its anchor, turned 180 and
		// -90, border then body.
		Matrix4 mat64 = background.combined.cpy();
		mat64.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat64);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlecirclebody")) assets.get("titlecirclebody",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//right
		mold2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(centerAnchor.getX()+270, centerAnchor.getY()-100, 0);
		Matrix4 mat67 = background.combined.cpy();
		mat67.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat67);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r,palette.borderColor.g,palette.borderColor.b,palette.borderColor.a);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r,palette.bodyColor.g,palette.bodyColor.b,palette.bodyColor.a);
		if(assets.isLoaded("titlecirclebody")) assets.get("titlecirclebody",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		// Flush, end and shader reset run inside the block, paired with the begin() above.
		batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
    // Called after the block, so the corner masks are drawn even when the circleseg shader or
    // texture is not loaded; they need only their own shader.
    drawCornerMasks();
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws four corner pieces around centerAnchor with the circlemask shader, outer ones in
	 * border colour and inner ones in body colour. Nothing draws unless that shader passes
	 * assets.isLoaded. Depth test and blending are left disabled on exit.
	 */
	public void drawCornerMasks () {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 corner = new Matrix4();
		Matrix4 siderotation = new Matrix4();
		// A separate batch pass with its own shader, bound by begin() below.
		if(assets.isLoaded("shader/circlemask",ShaderProgram.class)) {
			batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));
			batch.begin();

			corner.set(baseTransform);
			siderotation.set(baseTransform);

			// the mask circle is passed in screen space: position plus the projected radius
			//left outer
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() - 326, centerAnchor.getY() - 21, 0);
			// Outer left corner at centerAnchor x - 326, y - 21, scaled 20, in borderColor.
			Matrix4 mat9 = background.combined.cpy();
			mat9.mul(corner);
			Vector3 centervec = new Vector3();
			Vector3 sidevec = new Vector3();
			sidevec = background.project(new Vector3(centerAnchor.getX() - 326- 20, centerAnchor.getY() - 21- 20, 1));
			centervec = background.project(new Vector3(centerAnchor.getX() - 326- 20-30, centerAnchor.getY() - 21- 20, 1));
			// z is the x-difference of the two points after both go through background.project. Before
			// that they sit 30 units apart on the same row, so z carries that 30-unit span. x,y
			// come from the point 20 units left of and below the corner origin, matching the scale
			// of 20.
			Vector3 millvec = new Vector3(sidevec.x, sidevec.y, sidevec.x - centervec.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat9);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
			// The projected point lies 20 left of and 20 below the corner origin, and z is its x
			// minus the x of a point 30 further left. With a camera that maps world units one to
			// one, z is 30.
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvec);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//left inner
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() - 321, centerAnchor.getY() - 21, 0);
			// Inner left corner sits 5 to the right of the outer one, at x - 321, and is drawn in
			// bodyColor after it.
			Matrix4 mat12 = background.combined.cpy();
			mat12.mul(corner);
			Vector3 centervecT = background.project(new Vector3(centerAnchor.getX() - 321- 20, centerAnchor.getY() - 21- 20, 1));
			Vector3 sidevecT = background.project(new Vector3(centerAnchor.getX() - 321- 20-30, centerAnchor.getY() - 21- 20, 1));
			// The names are swapped, but the values follow the same rule as the outer corner: x
			// and y of the point 20 left of and below the corner, z its x minus that of the point
			// 30 further left.
			Vector3 millvecT = new Vector3(centervecT.x, centervecT.y, centervecT.x - sidevecT.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat12);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r, palette.bodyColor.g, palette.bodyColor.b, palette.bodyColor.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvecT);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//right outer
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() + 326, centerAnchor.getY() - 21, 0);
			// Right corners mirror the left ones at x + 326 and x + 321, keeping y - 21.
			Matrix4 mat15 = background.combined.cpy();
			mat15.mul(corner);
			Vector3 sidevecBR = new Vector3();
			Vector3 centervecBR = new Vector3();
			// On the right the point is 20 right of the corner origin and the second point 30 to
			// its left, so z, the first x minus the second, is still a positive span.
			sidevecBR = background.project(new Vector3(centerAnchor.getX() + 326+ 20, centerAnchor.getY() - 21- 20, 1));
			centervecBR = background.project(new Vector3(centerAnchor.getX() + 326+ 20-30, centerAnchor.getY() - 21- 20, 1));
			Vector3 millvecBR = new Vector3(sidevecBR.x, sidevecBR.y, sidevecBR.x - centervecBR.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat15);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvecBR);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//right inner
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() + 321, centerAnchor.getY() - 21, 0);
			// Inner right corner at x + 321 in bodyColor, with the same rule for its mask values.
			Matrix4 mat18 = background.combined.cpy();
			mat18.mul(corner);
			Vector3 sidevecTR = background.project(new Vector3(centerAnchor.getX() + 321+ 20, centerAnchor.getY() - 21- 20, 1));
			Vector3 centervecTR = background.project(new Vector3(centerAnchor.getX() + 321+ 20-30, centerAnchor.getY() - 21- 20, 1));
			Vector3 millvecTR = new Vector3(sidevecTR.x, sidevecTR.y, sidevecTR.x - centervecTR.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat18);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.r, palette.bodyColor.g, palette.bodyColor.b, palette.bodyColor.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvecTR);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			// Closed inside the check, so begin() and end() stay paired when circlemask is not
			// loaded.
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
