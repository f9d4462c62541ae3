package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

import util.action.ActionListener;
import util.action.Event;
import util.action.Transition;

/**
 * Settings panel whose toggles write unlock flags through SaveHelper and whose content snaps to
 * 500-wide pages after a horizontal drag.
 */
public class CircleRenderer implements com.badlogic.gdx.Screen {
private boolean optionQ;
private boolean optionR;
private boolean optionS;
private boolean optionAu;
private boolean optionZ;
private boolean optionAa;
private boolean optionAb;
private boolean optionAc;
private boolean optionAv;
private boolean optionAj;
private boolean optionAk;
private boolean optionAl;
private boolean optionAm;
private boolean optionY;
private boolean optionT;
private boolean optionP;
	//global stuff
	Iterator iterator;
	boolean backPressed, buttonPressed;
	boolean loaded;
	double baseWidth = 640, baseHeight = 520;

	private com.badlogic.gdx.math.Vector3 viewportSize = new com.badlogic.gdx.math.Vector3(1280f, 720f, 0);

	float elapsed = 0;

	float snapOffset=0;

	ActionListener dismissCallback = new ActionListener() {

		@Override
		public void onEvent(int event, Event<?> message) {

			// Pending transitions are cancelled before the visibility changes, so a queued step
			// cannot act after the dismissal.
			actionQueue.cancelAll();
			setStageVisible(false);
			gameScreen.showSleepScreen(false);
		}
	};

	ActionListener dismissAllCallback = new ActionListener() {

		@Override
		public void onEvent(int event, Event<?> message) {
			actionQueue.cancelAll();
			// Unlike dismissCallback, this also hides the panel.
			setPanelVisible(false);
			setStageVisible(false);
			gameScreen.showSleepScreen(false);
		}
	};

	ActionListener backCallback = new ActionListener() {

		@Override
		public void onEvent(int event, Event<?> message) {
			// This only raises the flag; nothing in this class clears it.
			backPressed = true;
		}
	};

	ActionListener onUnlockDone = new ActionListener() {

		@Override
		public void onEvent(int event, Event<?> message) {
			setStageVisible(true);
		}
	};

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonPressListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// Latches on the first press so it is logged only once. buttonPressed is never reset
			// in this class.
			if (!buttonPressed) {
				buttonPressed = true;
				Gdx.app.log("button listener ", "Pressed button");
			}
		}
	};

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener sweepSoundListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// The stage is hidden before the entrance animation starts, and dismissAllCallback is
			// passed in to run when it completes.
			setStageVisible(false);

			animateEntrance(false, dismissAllCallback);
			// soundVolume is scaled from 0–100 to the 0–1 range, so 75 plays at 0.75. The three
			// delayed sounds share the same 0.1 delay and overlap; swipe1 is queued twice, so it
			// plays stacked.
			audio.playSoundDelayed("audio/sweeppage1.ogg",
					saveData.getSettings().soundVolume / 100f,0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg",
					saveData.getSettings().soundVolume / 100f,0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg",
					saveData.getSettings().soundVolume / 100f,0.1f);
			// The click plays at once, ahead of the delayed sounds.
			audio.playSound("audio/clickbutton.ogg",
					saveData.getSettings().soundVolume / 100f);
			audio.vibrate(AudioManager.VibrationPattern.MED, 0f,
					saveData.getSettings().vibrationStrength);
		}
	};

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener nextBlockListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// The next-block and theme toggles have no dependent mode setting, so they only write
			// their own flag.
			if (nextBlockToggle.x()) {
				saveData.setSetting(SaveKey.UNLOCKNEXTBLOCKENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCKNEXTBLOCKENABLED, 0f,
						false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speed1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// Turning an unlock off also clears the matching mode setting, so a mode cannot keep
			// using a disabled unlock. Turning it on does not re-enable that setting. The same
			// pairing holds for every per-unlock listener below.
			if (slotState1.x()) {
				saveData.setSetting(SaveKey.UNLOCK1SPEEDENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK1SPEEDENABLED, 0f, false);
				saveData.setSetting(SaveKey.SURVIVESPEED, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener multiplier1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (multiplier1Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK1MULTIPLIERENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK1MULTIPLIERENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.SURVIVEMULTIPLIER, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener clone1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (clone1Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK1CLONEENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK1CLONEENABLED, 0f, false);
				saveData.setSetting(SaveKey.SURVIVECLONE, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener explode1Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (explode1Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK1EXPLODEENABLED, 0f, true);
			} else {
				saveData
						.setSetting(SaveKey.UNLOCK1EXPLODEENABLED, 0f, false);
				saveData.setSetting(SaveKey.SURVIVEEXPLODE, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener lightThemeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (lightThemeToggle.x()) {
				saveData.setSetting(SaveKey.UNLOCKLIGHTTHEMEENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCKLIGHTTHEMEENABLED, 0f,
						false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speed2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState6.x()) {
				saveData.setSetting(SaveKey.UNLOCK2SPEEDENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK2SPEEDENABLED, 0f, false);
				saveData.setSetting(SaveKey.REVERSESPEED, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener multiplier2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (multiplier2Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK2MULTIPLIERENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK2MULTIPLIERENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.REVERSEMULTIPLIER, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener column2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (column2Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK2COLUMNENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK2COLUMNENABLED, 0f, false);
				saveData.setSetting(SaveKey.REVERSECOLUMN, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener explode2Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (explode2Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK2EXPLODEENABLED, 0f, true);
			} else {
				saveData
						.setSetting(SaveKey.UNLOCK2EXPLODEENABLED, 0f, false);
				saveData.setSetting(SaveKey.REVERSEEXPLODE, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener darkThemeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (darkThemeToggle.x()) {
				saveData.setSetting(SaveKey.UNLOCKDARKTHEMEENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCKDARKTHEMEENABLED, 0f,
						false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speed3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState11.x()) {
				saveData.setSetting(SaveKey.UNLOCK3SPEEDENABLED, 0f, true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK3SPEEDENABLED, 0f, false);
				saveData.setSetting(SaveKey.ROUNDSPEED, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener multiplier3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (multiplier3Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK3MULTIPLIERENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK3MULTIPLIERENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.ROUNDMULTIPLIER, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener whiteout3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (slotState13.x()) {
				saveData.setSetting(SaveKey.UNLOCK3WHITEOUTENABLED, 0f,
						true);
			} else {
				saveData.setSetting(SaveKey.UNLOCK3WHITEOUTENABLED, 0f,
						false);
				saveData.setSetting(SaveKey.ROUNDWHITEOUT, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener explode3Listener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			if (explode3Toggle.x()) {
				saveData.setSetting(SaveKey.UNLOCK3EXPLODEENABLED, 0f, true);
			} else {
				saveData
						.setSetting(SaveKey.UNLOCK3EXPLODEENABLED, 0f, false);
				saveData.setSetting(SaveKey.ROUNDEXPLODE, 0f, false);
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener zenModeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// One toggle drives the Zen unlock for all three modes. Turning it off clears all
			// three unlocks and the Zen setting for each mode, in the same pattern as the
			// single-unlock listeners.
			if (slotState0.x()) {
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
	com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener panListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener() {

		float lastDeltaX = 0f;
		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, float deltaX, float deltaY) {
			Gdx.app.log("pan ", "pan");

			Gdx.app.log("pan xpos:", String.valueOf(actionRunner.I()));
			// Only the most recent delta is kept, so the snap direction follows the last movement
			// of the drag rather than its total. The value is not cleared on touch-up and carries
			// into the next gesture.
			lastDeltaX = deltaX;
			actionRunner.l(actionRunner.I() - deltaX);

			Gdx.app.log("pan lastdeltax:", "lastdeltax=" + lastDeltaX);
		}


		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y, int pointer, int button) {
			Gdx.app.log("touchUp ", "touchUp");
			// snap the scroll position to a 500-wide page in the direction of the last pan
			if (lastDeltaX>0) {
				Gdx.app.log("touchUp ", ">");
					// Java's remainder keeps the sign of the dividend, so with I() at -120 the
					// offset is 120 and the target is 0.
					snapOffset = -(actionRunner.I() % 500);
					actionRunner.d(actionRunner.I() + snapOffset, 0, 1000, 400);

			}
			if (lastDeltaX<0) {

				Gdx.app.log("touchUp ", "<");
					snapOffset = 500 - (actionRunner.I() % 500);
					actionRunner.d(actionRunner.I() + snapOffset, 0, 1000, 400);
					Gdx.app.log("touchUp ", "getScrollX=" + actionRunner.I() + " scrollxcurrent" + snapOffset);

			}
		}

	};

	EnsoGame gameScreen;
	private SaveHelper saveData;

	// rendering
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.OrthographicCamera background;

	private AudioManager audio;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.assets.AssetManager assets;

	private GestureTracker settingsStore;
	private KeyInputHandler input;

	Array<String> descriptions;
	float floatBuffer[];
	Array<String> keys;

	// font
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;

	// misc
	com.badlogic.gdx.math.Rectangle touchPoint, position;
	Matrix4 matrix, combinedMatrix, baseTransform;

	com.badlogic.gdx.math.Vector2 position2, offset;
	private Transition actionQueue;

	Label leftAnchor;
	private Label backButton, centerAnchor;
	Label circleAnchor;

	com.badlogic.gdx.scenes.scene2d.ui.Button root;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
	com.badlogic.gdx.scenes.scene2d.ui.Table board;
	private com.badlogic.gdx.scenes.scene2d.ui.Button nextBlockToggle, slotState0, slotState1, multiplier1Toggle,
			clone1Toggle, explode1Toggle, lightThemeToggle, slotState6,
			multiplier2Toggle, column2Toggle, explode2Toggle, darkThemeToggle,
			slotState11, multiplier3Toggle, slotState13, explode3Toggle;

	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actionRunner;

	
}
