/*
 * Draws a leaderboard screen with three per-mode score lists, a sign-in panel and three slide-in
 * tabs, and drives it with libGDX scene2d input and the Universal Tween Engine. Transparent
 * scene2d buttons catch the touches, while every visible shape is a mesh drawn with custom shaders
 * at positions read from Label anchors that tweens move. Each render call advances the tweens,
 * turns a pending back press into a back-tab click and moves the stage buttons after listAnchor.
 * It then draws the back panel with either the score rows or the sign-in panel, followed by the
 * tabs, title, labels and stage. Tab clicks change scope, hide the tab buttons and start slide
 * timelines whose callbacks swap the visible panel and show the tabs again. The constructor and
 * enterLocalMode both call reset, which reloads scores, shortens names and replays the intro.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.EntryList;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.LeaderboardEntry;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

import java.util.Iterator;

/**
 * Implements the libGDX Screen interface, but show, resize, pause, resume, hide and dispose are
 * empty. All the work happens in render and in the public methods the game calls, such as reset
 * and enterLocalMode.
 */
public class LeaderboardScreen implements com.badlogic.gdx.Screen {
	/**
	 * ready becomes true only in readyDone, after the intro finishes, and gates the back key in
	 * render. showLeaderboard picks which panel render draws. signedIn is copied from
	 * game.gameServices in reset; it decides whether the sign-in button is disabled and what
	 * drawGooglePlayPanel shows.
	 */
	boolean ready, animating, swapping, dirty, showLeaderboard, signedIn;
	EntryList survivalScores, reverseScores, antiScores; //score lists, one per game mode
	/**
	 * Display names kept parallel to the entries of the matching score list, index for index.
	 * reset shortens them to fit the 175-wide name column, and drawLeaderboardRows reads them with
	 * the same index i as the entry.
	 */
	Array<String> survivalNames, reverseNames, antiNames;
	/**
	 * Fixed 1280 by 720 design size used to place the title anchor. Half its x centres the title,
	 * and its y plus 130 parks the title just above the top edge.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
    EnsoGame game;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors settings; //this object holds the color RGBA for all the elements
	private SaveHelper save; //saved settings and scores
	private com.badlogic.gdx.graphics.OrthographicCamera camera; //camera for positioning elements on screen
	private AudioManager sfx; //play sounds and do vibration pulses
	private com.badlogic.gdx.assets.AssetManager assets; //loaded assets, looked up by their asset path
	private GestureTracker gestureTracker;
	private KeyInputHandler network;
	/**
	 * Shared text measurer. Each draw calls setText right before it uses width or height, so any
	 * setText in between would overwrite the measurement the next draw depends on.
	 */
	private com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout;
	/**
	 * Table y seen by the previous updateScrollSound call, used to find the row boundaries crossed
	 * since then. reset and the mode changes put it back to -1870, the lower end of the range
	 * updateScrollSound checks.
	 */
	private float lastScrollY = 0.0f;

	/**
	 * Reused every frame to clip the 750 by 330 list area. clipArea holds the world rectangle at
	 * listAnchor, and scissorBounds receives the window-pixel result of calculateScissors.
	 */
	com.badlogic.gdx.math.Rectangle scissorBounds, clipArea;
	Matrix4 transformA, viewMatrix, projectionMatrix;
	/**
	 * Snap distance worked out in touchUp. A negative value rounds back to the previous multiple
	 * of 110 and a positive value rounds forward to the next one.
	 */
	float scrollOffset = 0.0f;
	/**
	 * Owns every tween this screen starts; render advances it once per frame. killAll, called by
	 * several callbacks and by reset, stops every tween at once, not only the one that just
	 * finished.
	 */
	private aurelienribon.tweenengine.TweenManager tweenManager;
	/**
	 * Tween targets whose getX and getY the draw methods read each frame. Moving a tab or the
	 * title on screen therefore only means tweening its anchor.
	 */
	Label localAnchor, globalAnchor, backAnchor;
	/**
	 * fadeColor is tweened by switchMode and flashTitle. drawLeaderboardRows reads its colour
	 * channels for the mode arrows and its getScale for the alpha of the list text. titleAnchor
	 * places the title box and the screen title.
	 */
	private Label spareAnchor, fadeColor, titleAnchor;
	/**
	 * Lower-left corner of the list panel. It rests at (475, 125), the scroll pane's position, and
	 * is parked at (1300, 125), past the 1280 design width. Panel shapes, the clip area and the
	 * mode and sign-in buttons all follow it.
	 */
	Label listAnchor;
	/**
	 * Table y at each entry boundary, every 110 from 0 down to -1870, 18 values in all. 110 is one
	 * entry's height: two table rows, each 40 tall plus 7.5 padding above and below.
	 */
	float rowOffsets[];

	/**
	 * Active tab: NONE before any choice, LOCAL for the score list, GLOBAL for the sign-in panel,
	 * and BACK once the leave animation has started.
	 */
	public enum BoardScope { NONE, LOCAL, GLOBAL, BACK }
	/**
	 * Score list on show. The arrow buttons cycle SURVIVAL, REVERSE, ANTI in that order and wrap
	 * around at both ends.
	 */
	public enum GameMode { SURVIVAL, REVERSE, ANTI }
	/**
	 * A click opens game.showLeaderboards on a later frame. reset disables the button when
	 * game.gameServices reports no sign-in.
	 */
	public com.badlogic.gdx.scenes.scene2d.ui.Button googleSignInButton;
	/**
	 * Holds the three tab buttons, and a libGDX ButtonGroup lets only one of them be checked at a
	 * time. drawButtonLabels gives the checked tab's label buttonBorderColor.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
	BoardScope scope;
	GameMode mode;
	/**
	 * Hit areas only. Their colour alpha is 0, so the stage draws them invisibly, and the shapes
	 * the player sees come from the mesh passes.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button modeLeftButton, modeRightButton, topButton, midButton, backButton;
	/**
	 * Holds eight cells per score entry, as two table rows of four. The draw loops walk its cells
	 * in that fixed order and take positions from them.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Table rowTable;
	/**
	 * Wraps rowTable in a 750 by 330 viewport. The constructor removes its built-in listeners, so
	 * only scrollListener moves it.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane;

	/**
	 * Runs once the list has slid in after the LOCAL tab. killAll clears the finished timeline and
	 * anything still running, and then the tabs become clickable again.
	 */
	aurelienribon.tweenengine.TweenCallback localTabDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			Gdx.app.log("mylocalcallback:", String.valueOf(type));
			tweenManager.killAll();
			setTopButtonsEnabled(true);
		}
	};
	/**
	 * Second half of the LOCAL to GLOBAL change. With listAnchor parked at 1300, beyond the 1280
	 * width, the table is hidden and the sign-in button shown, then the same anchor slides back in
	 * carrying the sign-in panel.
	 */
	aurelienribon.tweenengine.TweenCallback localExitDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			animateBackTab(true, backTabDone);
			setTableVisible(false);
			setBackVisible(true);
		}
	};
	/**
	 * Ends the change into GLOBAL by showing the tabs again once the sign-in panel is in place.
	 */
	aurelienribon.tweenengine.TweenCallback backTabDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			tweenManager.killAll();
			setTopButtonsEnabled(true);
		}
	};
	/**
	 * Mirror of localExitDone for GLOBAL to LOCAL. After the slide out it hides the sign-in
	 * button, shows the table and slides the list back in, and localTabDone then shows the tabs
	 * again.
	 */
	aurelienribon.tweenengine.TweenCallback globalTabDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			animateLocalTab(true, localTabDone);
			setBackVisible(false);
			setTableVisible(true);
		}
	};
	/**
	 * Runs after animateTabs(false) has moved every anchor away. It hides every interactive actor
	 * before calling game.showSleepScreen(false), so nothing on this screen stays clickable.
	 */
	aurelienribon.tweenengine.TweenCallback leaveDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			tweenManager.killAll();
			setTopButtonsEnabled(false);
			setBackVisible(false);
			setTableVisible(false);
			game.showSleepScreen(false);
		}
	};
	/**
	 * Completes the intro started by reset. Only after this can the back key act in render and the
	 * tabs receive clicks.
	 */
	aurelienribon.tweenengine.TweenCallback readyDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			ready = true;
			setTopButtonsEnabled(true);
		}
	};
	/**
	 * Fires when switchMode's delayed timeline completes, the engine's default callback trigger.
	 * The new mode comes from the timeline's user data, so mode changes only at the end of the
	 * one-second hold at 0. A one-second type-3 tween on fadeColor then returns the value to
	 * titleTextColor.a.
	 */
	aurelienribon.tweenengine.TweenCallback modeSwapDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// Posted rather than assigned here, so it runs on a later pass of the render
					// thread after the scroll below has jumped to the top. updateScrollSound then
					// measures from -1870 instead of the old position. Without it, a jump from
					// deep in the list would click once for every offset in rowOffsets that it
					// passes.
					lastScrollY = -1870.0f;
				}
			});
			// Puts the list at its top at once. updateVisualScroll matches the shown position to
			// the new amount, so the pane does not glide there.
			scrollPane.setScrollPercentY(0.0f);
			scrollPane.updateVisualScroll();
			// The cast relies on the user data that switchMode attaches; switchMode is the only
			// place in this class that passes modeSwapDone as a callback.
			mode = (GameMode)e.getUserData();
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(fadeColor, 3, 1.0f).target(settings.titleTextColor.a)).start(tweenManager);
		}
	};
	/**
	 * Does the same deferred work as googleSignInListener: on a later frame it unchecks the
	 * sign-in button and calls game.showLeaderboards with a null argument.
	 */
	aurelienribon.tweenengine.TweenCallback flashCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			Gdx.app.log("buttonflashcallback : ", "hit");
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					googleSignInButton.setChecked(false);
					game.showLeaderboards((String) null);
				}
			});
		}
	};
	aurelienribon.tweenengine.TweenCallback flash2Callback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> e) {
			Gdx.app.log("buttonflash2callback : ", "hit");
		}
	};

	/**
	 * Handles the LOCAL tab. Sounds and vibration play only when leaving GLOBAL: an immediate
	 * click, sweeps at 0.2 and 0.8 seconds and a swipe at 0.5.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener localTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			if (scope == BoardScope.GLOBAL) {
				sfx.playSound("audio/clickbutton.ogg", save.getSettings().D/100.f);
				sfx.playSoundDelayed("audio/sweeppage1.ogg", save.getSettings().D/100.f, 0.2f);
				sfx.playSoundDelayed("audio/sweeppage1.ogg", save.getSettings().D/100.f, 0.8f);
				sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.5f);
				sfx.vibrate(AudioManager.VibrationPattern.MED, 0.0f, save.getSettings().I);
			}

			// From GLOBAL the list slides out and globalTabDone brings it back as the table; from
			// NONE it slides straight in with the table shown. If scope is BACK, no animation
			// starts, yet the tabs are still hidden and scope becomes LOCAL. Hidden tabs take no
			// hits, so no other tab click can arrive mid-slide.
			if (scope != BoardScope.LOCAL) {
				if (scope == BoardScope.GLOBAL)
					animateBackTab(false, globalTabDone);
				else if (scope == BoardScope.NONE) {
					animateLocalTab(true, localTabDone);
					setTableVisible(true);
				}
				setTopButtonsEnabled(false);
				scope = BoardScope.LOCAL;
			}
		}
	};

	/**
	 * Handles the GLOBAL tab. It uses the same click, sweeps and vibration as the LOCAL tab, but
	 * only when leaving LOCAL.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener globalTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			if (scope == BoardScope.LOCAL) {
				sfx.playSound("audio/clickbutton.ogg", save.getSettings().D/100.f);
				sfx.playSoundDelayed("audio/sweeppage1.ogg", save.getSettings().D/100.f, 0.2f);
				sfx.playSoundDelayed("audio/sweeppage1.ogg", save.getSettings().D/100.f, 0.8f);
				sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.5f);
				sfx.vibrate(AudioManager.VibrationPattern.MED, 0.0f, save.getSettings().I);
			}

			// From LOCAL the list slides out and localExitDone returns it as the sign-in panel;
			// from NONE the sign-in panel replaces the table before the slide. When already GLOBAL
			// it returns early, so the tabs stay usable. From BACK no branch runs, yet the tabs
			// are hidden and scope becomes GLOBAL.
			if (scope == BoardScope.LOCAL)
				animateLocalTab(false, localExitDone);
			else if (scope == BoardScope.GLOBAL)
				return;
			else if (scope == BoardScope.NONE) {
				animateBackTab(true, backTabDone);
				setTableVisible(false);
				setBackVisible(true);
			}
			setTopButtonsEnabled(false);
			scope = BoardScope.GLOBAL;
		}
	};

	/**
	 * Leaves the screen. LOCAL, GLOBAL and NONE all run the same animateTabs(false, leaveDone),
	 * which moves tabs, list and title away and ends in game.showSleepScreen. With scope already
	 * BACK no animation starts, but the tabs are hidden and the sounds still play. render's
	 * back-key handling reaches this listener too.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener backTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			if (scope == BoardScope.LOCAL)
				animateTabs(false, leaveDone);
			else if (scope == BoardScope.GLOBAL)
				animateTabs(false, leaveDone);
			else if (scope == BoardScope.NONE)
				animateTabs(false, leaveDone);
			setTopButtonsEnabled(false);
			scope = BoardScope.BACK;

			// Four of the six sounds start within the first 0.1 seconds: the immediate click plus
			// a sweep and two swipes queued at 0.1. The last two swipes follow at 0.3 and 0.5.
			sfx.playSoundDelayed("audio/sweeppage1.ogg", save.getSettings().D/100.f, 0.1f);
			sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.1f);
			sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.1f);
			sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.3f);
			sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.5f);
			sfx.playSound("audio/clickbutton.ogg", save.getSettings().D/100.f);
			sfx.vibrate(AudioManager.VibrationPattern.MED, 0.0f, save.getSettings().I);
		}
	};

	/**
	 * Steps to the next mode in the cycle SURVIVAL, REVERSE, ANTI. flashTitle and switchMode's
	 * fade both target fadeColor at the same time, on tween types 9 and 3.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener nextModeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			sfx.playSound("audio/clickbutton.ogg", save.getSettings().D/100.f);
			sfx.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, save.getSettings().I);
			flashTitle();

			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lastScrollY = -1870.0f;
				}
			});
			scrollPane.setScrollPercentY(0.0f);
			scrollPane.updateVisualScroll();

			// mode keeps its old value until modeSwapDone runs about a second later, so every
			// click in that second starts from the same mode. Two quick taps from SURVIVAL both
			// request REVERSE and never reach ANTI.
			if (mode == GameMode.SURVIVAL)
				switchMode(GameMode.REVERSE, true);
			else if (mode == GameMode.REVERSE)
				switchMode(GameMode.ANTI, true);
			else if (mode == GameMode.ANTI)
				switchMode(GameMode.SURVIVAL, true);
		}
	};
	/**
	 * Steps backwards through the same cycle, SURVIVAL to ANTI to REVERSE to SURVIVAL, with the
	 * same scroll reset, sound and flash as nextModeListener.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener prevModeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			sfx.playSound("audio/clickbutton.ogg", save.getSettings().D/100.f);
			sfx.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, save.getSettings().I);
			flashTitle();

			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lastScrollY = -1870.0f;
				}
			});
			scrollPane.setScrollPercentY(0.0f);
			scrollPane.updateVisualScroll();

			if (mode == GameMode.SURVIVAL)
				switchMode(GameMode.ANTI, true);
			else if (mode == GameMode.REVERSE)
				switchMode(GameMode.SURVIVAL, true);
			else if (mode == GameMode.ANTI)
				switchMode(GameMode.REVERSE, true);
		}
	};

	/**
	 * Acts only when googleSignInButton.isChecked() is true. The leaderboard call is deferred with
	 * postRunnable, so it runs on the render thread at the start of the next frame, outside this
	 * input event.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener googleSignInListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// The Button's own click handler was added when the button was built, so it runs
			// before this listener and toggles the checked state; the first click therefore finds
			// it checked. A disabled Button does not toggle, which is how reset's
			// setDisabled(true) keeps this branch from running without a sign-in.
			if (googleSignInButton.isChecked()) {
				Gdx.app.log("googleservicesListener : ", "hit");
				sfx.playSound("audio/clickbutton.ogg", save.getSettings().D / 100.f);
				sfx.vibrate(AudioManager.VibrationPattern.MED, 0.0f, save.getSettings().I);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						// Until this line runs, drawGooglePlayPanel draws the inner circle in
						// buttonBorderColor because the button is checked. That gives the pressed
						// look between the click and this frame.
						googleSignInButton.setChecked(false);
						game.showLeaderboards((String) null);
					}

				});

			}
		}
	};


	/**
	 * Takes the place of the pane's own dragging. pan moves the scroll position directly, and
	 * touchUp snaps it to whole entries of 110.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener scrollListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener() {
		// Negated deltaY of the latest pan event. Its sign picks the snap direction in touchUp,
		// and 0 means no drag since the last release.
		float lastDeltaY = 0.0f;

		@Override
		public void pan(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, float deltaX, float deltaY) {
			Gdx.app.log("pan ", "pan");
			Gdx.app.log("pan:", "ypos="+String.valueOf(scrollPane.getScrollY()));
			lastDeltaY = -deltaY;
			// Adding deltaY to getScrollY means a positive deltaY moves further down the list.
			// ScrollPane.setScrollY clamps the result to the range 0 to getMaxY.
			scrollPane.setScrollY( scrollPane.getScrollY() + deltaY);
			Gdx.app.log("pan:", "lastdeltay="+lastDeltaY +" scrolly()="+ scrollPane.getScrollY());
		}

		// Snapping only happens when the last pan had a nonzero deltaY. lastDeltaY is cleared on
		// release, so a touch with no drag does not snap at all.
		@Override
		public void touchUp (com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

			Gdx.app.log("touchUp ", "touchUp lastdeltay= "+lastDeltaY);

			//snap the list to the nearest row in the direction of the last drag
			if (lastDeltaY > 0) {
				Gdx.app.log("touchUp ", "^");
				// Dragging up rounds back to the previous multiple of 110. For example, getScrollY() = 250
				// gives scrollOffset -30 and a target of 1870 − 220 = 1650. At an exact multiple
				// the offset is 0, so the list stays where it is.
				scrollOffset = -( scrollPane.getScrollY() % 110.0f);
				float scrollin = 1870.0f - (scrollPane.getScrollY() + scrollOffset);
				// scrollTo takes a rectangle in the table's own bottom-up coordinates, while
				// getScrollY counts from the top. The snapped top-based distance is therefore
				// subtracted from 1870, and 750 by 330 is the pane's own size.
				scrollPane.scrollTo(0, scrollin, 750.0f, 330.0f);
			}
			if (lastDeltaY < 0) {
				Gdx.app.log("touchUp ", "ν");
				// Dragging down rounds forward to the next multiple of 110. For example, getScrollY() = 250
				// gives scrollOffset 80 and a target of 1870 − 330 = 1540. At an exact multiple
				// this adds a whole 110, so the list always moves one full row.
				scrollOffset = 110.0f - scrollPane.getScrollY() % 110.0f;
				float scrollin = 1870.0f - (scrollPane.getScrollY() + scrollOffset);
				Gdx.app.log("touchUp ", "getScrollY="+ scrollPane.getScrollY() + " scrollycurrent" +scrollOffset);
				Gdx.app.log("touchUp ", " scrollpane.getMaxY()" + scrollPane.getMaxY() + " scrollin="+scrollin);
				scrollPane.scrollTo(0, scrollin, 750.0f, 330.0f);
			}
			Gdx.app.log("touchUp ", "scrollycurrent"+ scrollOffset +" scrollpane.getScrollY()="+ scrollPane.getScrollY());
			lastDeltaY = 0;
		}

	};

	/**
	 * Stores the shared game objects, registers the tween accessors, builds the invisible hit
	 * buttons and the score table, and ends by calling reset. data/mytexture.png and
	 * data/mytexture2.png must already be loaded in assets, because AssetManager.get on them here
	 * has no isLoaded guard and fails otherwise.
	 */
	public LeaderboardScreen(final EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera,
	                         com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch, com.badlogic.gdx.assets.AssetManager assetManager, GestureTracker gesture,
	                         KeyInputHandler networkHandler, com.badlogic.gdx.scenes.scene2d.Stage touchStage, ThemeColors settings, SaveHelper save, AudioManager audioManager) {
		this.game = game;
		this.batch = spriteBatch;
		this.settings = settings;
		this.save = save;
		this.camera = camera;
		this.sfx = audioManager;
		stage = touchStage;
		assets = assetManager;
		gestureTracker = gesture;
		network = networkHandler;
		
		glyphLayout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
		scissorBounds = new com.badlogic.gdx.math.Rectangle();
		clipArea = new com.badlogic.gdx.math.Rectangle();
		transformA = new Matrix4();
		viewMatrix = new Matrix4();
		projectionMatrix = new Matrix4();

		tweenManager = new aurelienribon.tweenengine.TweenManager();
		// These are static calls on aurelienribon.tweenengine.Tween, so they affect every user of it in the process, not
		// only this screen.
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
		// Each accessor maps the integer tween types used in this class, such as 2, 3 and 9, onto
		// fields of its class. Every Label tween here goes through LabelAccessor.
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());

		localAnchor = new Label();
		globalAnchor = new Label();
		backAnchor = new Label();
		spareAnchor = new Label();
		fadeColor = new Label();
		titleAnchor = new Label();
		listAnchor = new Label();

		// One value every 110 from 0 to -1870. updateScrollSound clicks when the table's y passes
		// any of them.
		rowOffsets = new float[] {0, -110, -220, -330, -440, -550, -660, -770, -880, -990, -1100, -1210, -1320, -1430, -1540, -1650, -1760, -1870};

		// A 64 by 64 region of data/mytexture.png is the drawable for every hit button. Each
		// button's colour has alpha 0, so the region does not show.
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable background = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class), 0, 0, 64, 64));

		topButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(background);
		// Tab hit boxes are 408 wide and 60 tall at x 0, at y 450, 330 and 45. Their centres, 480,
		// 360 and 75, equal the second values animateTabs gives localAnchor, globalAnchor and
		// backAnchor. The boxes never move, while the drawn tabs follow the anchors.
		topButton.setWidth(150+150 + 108);
		topButton.setHeight(60);
		topButton.setColor(0.5f, 0.5f, 0.5f, 0);
		topButton.setX(0);
		topButton.setY(450);
		topButton.addListener(localTabListener);
		stage.addActor(topButton);

		midButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(background);
		midButton.setWidth(150+150 + 108);
		midButton.setHeight(60);
		midButton.setColor(0.5f, 0.5f, 0.5f, 0);
		midButton.setX(0);
		midButton.setY(330);
		midButton.addListener(globalTabListener);
		stage.addActor(midButton);

		backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(background);
		backButton.setWidth(150+150 + 108);
		backButton.setHeight(60);
		backButton.setColor(0.5f, 0.5f, 0.5f, 0);
		backButton.setX(0);
		backButton.setY(45);
		backButton.addListener(backTabListener);
		stage.addActor(backButton);

		// reset clears the group with uncheckAll and enterLocalMode checks topButton. The checked
		// tab then sets the label colours in drawButtonLabels.
		buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
		buttonGroup.add(topButton);
		buttonGroup.add(midButton);
		buttonGroup.add(backButton);


		scope = BoardScope.NONE;
		mode = GameMode.SURVIVAL;

		modeLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(background);
		// 100 by 100 boxes at y 450. render sets their x every frame to listAnchor.x and
		// listAnchor.x + 650, so they cover panel x 0 to 100 and 650 to 750. That is where the
		// arrows are drawn, at 25 and 725.
		modeLeftButton.setWidth(100);
		modeLeftButton.setHeight(100);
		modeLeftButton.setColor(0.5f, 0.5f, 0.5f, 0);
		modeLeftButton.setX(0);
		modeLeftButton.setY(450);
		modeLeftButton.addListener(prevModeListener);
		stage.addActor(modeLeftButton);

		modeRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(background);
		modeRightButton.setWidth(100);
		modeRightButton.setHeight(100);
		modeRightButton.setColor(0.5f, 0.5f, 0.5f, 0);
		modeRightButton.setX(0);
		modeRightButton.setY(450);
		modeRightButton.addListener(nextModeListener);
		stage.addActor(modeRightButton);


		googleSignInButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(background);
		// 160 by 160. The x set here is replaced every frame in render, while the y below stays
		// fixed.
		googleSignInButton.setWidth(152+8);
		googleSignInButton.setHeight(152+8);
		googleSignInButton.setColor(0.5f, 0.5f, 0.5f, 0);
		googleSignInButton.setX(400 + 100);
		// This evaluates to 305. drawGooglePlayPanel places the panel title bar and text at
		// googleSignInButton.getY() + 195, so moving this button moves them too.
		googleSignInButton.setY(720-250-125+25 -35 +0 +45 -25 -50);
		googleSignInButton.addListener(googleSignInListener);
		stage.addActor(googleSignInButton);

		// All three regions are 40 tall, so a table row is 40 plus 7.5 padding above and below, 55
		// in all, and an entry's two rows make 110, the step used for scrolling and sounds. The
		// widths 50, 475, 175 and 50 add up to 750, the pane width.
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable regionA = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture2.png", com.badlogic.gdx.graphics.Texture.class), 0, 0, 475, 400/10));
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable regionB = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture2.png", com.badlogic.gdx.graphics.Texture.class), 0, 0, 175, 400/10));
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable regionC = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture2.png", com.badlogic.gdx.graphics.Texture.class), 0, 0, 50, 400/10));
		rowTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();

		//setup row table in scroll pane, two table rows per score
		for(int i = 0; i < save.maxScoreCount; i++) {
			// Each pass adds two table rows of four cells, so entry k owns cells 8k to 8k + 7.
			// drawLeaderboardRows and drawRowCircles rely on that count to pair an entry with its
			// cells.
			rowTable.row();
			com.badlogic.gdx.scenes.scene2d.ui.Button leftA = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionC);
			rowTable.add(leftA).pad(7.5f, 0, 7.5f, 0);

			com.badlogic.gdx.scenes.scene2d.ui.Button middleA = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionA);
			rowTable.add(middleA).pad(7.5f, 0, 7.5f, 0);

			com.badlogic.gdx.scenes.scene2d.ui.Button rightA = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionB);
			rowTable.add(rightA).pad(7.5f, 0, 7.5f, 0);

			com.badlogic.gdx.scenes.scene2d.ui.Button rightDA = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionC);
			rowTable.add(rightDA).pad(7.5f, 0, 7.5f, 0);

			rowTable.row();
			com.badlogic.gdx.scenes.scene2d.ui.Button leftB = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionC);
			rowTable.add(leftB).pad(7.5f, 0, 7.5f, 0);

			com.badlogic.gdx.scenes.scene2d.ui.Button middleB = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionA);
			rowTable.add(middleB).pad(7.5f, 0, 7.5f, 0);

			com.badlogic.gdx.scenes.scene2d.ui.Button rightB = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionB);
			rowTable.add(rightB).pad(7.5f, 0, 7.5f, 0);

			com.badlogic.gdx.scenes.scene2d.ui.Button rightDB = new com.badlogic.gdx.scenes.scene2d.ui.Button(regionC);
			rowTable.add(rightDB).pad(7.5f, 0, 7.5f, 0);
		}

		scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(rowTable);
		scrollPane.setColor(0,0,0, 1);
		scrollPane.setPosition(475, 125);
		scrollPane.setSize(750, 330);
		// Removes the listeners ScrollPane installs on itself, leaving scrollListener as the only
		// input that moves the list.
		scrollPane.clearListeners();
		scrollPane.addListener(scrollListener);
		stage.addActor(scrollPane);


		// Everything interactive starts hidden. readyDone shows the tabs after reset's intro, and
		// a tab click decides whether the table or the sign-in button appears. reset still sets
		// showLeaderboard back to true, so render draws the list panel before any tab is chosen.
		setTopButtonsEnabled(false);
		setTableVisible(false);
		setBackVisible(false);

		reset();
	}

	//click and vibrate whenever the list scrolls onto or past a row boundary
	private void updateScrollSound(com.badlogic.gdx.scenes.scene2d.ui.Table table) {
		// getCells().get(0).getTable() is rowTable itself, and its y changes as the pane scrolls.
		// The table needs at least one cell for get(0) to succeed.
		float scrolly = table.getCells().get(0).getTable().getY();
		if ( scrolly != lastScrollY) {
			// First rule: landing on an exact multiple of 110, for example a stop at -440, clicks
			// once. It is checked only when y has changed since the last frame, so resting there
			// does not repeat the click.
			if (scrolly % 110.0f == 0) {
				sfx.playSound("audio/clickbuttonoptioninc.ogg", save.getSettings().D / 100.f);
				sfx.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, save.getSettings().I);

				Gdx.app.log("Playtableaudio", String.valueOf(scrolly));
			}
		}
		//remain in bounds of scroll pane
		if (table.getCells().get(0).getTable().getY() <= 0 && table.getCells().get(0).getTable().getY() >= -1870.0f) {
			// Second rule, applied only while y is between -1870 and 0: each offset passed
			// strictly since the last frame clicks once. A frame moving from -500 to -300 clicks
			// for -440 and for -330; a move that only reaches an offset is left to the first rule.
			for(int i = 0; i < rowOffsets.length; i++){
				if (lastScrollY < rowOffsets[i] && table.getCells().get(0).getTable().getY() > rowOffsets[i]){
					sfx.playSound("audio/clickbuttonoptioninc.ogg", save.getSettings().D/100.f);
					sfx.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, save.getSettings().I);

				}
				if (lastScrollY > rowOffsets[i] && table.getCells().get(0).getTable().getY() < rowOffsets[i]){
					sfx.playSound("audio/clickbuttonoptioninc.ogg", save.getSettings().D/100.f);
					sfx.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, save.getSettings().I);
				}
			}

		}
		// Saved after both checks, so the next frame compares against this frame's y.
		lastScrollY = table.getCells().get(0).getTable().getY();
	}

	/**
	 * Draws the rounded pane and the bar of each visible entry, clipped to the list area. The
	 * entry's second table row gives the y. Every shape is drawn twice: first the full-size mesh
	 * in a border colour, then a slightly smaller copy in a body colour on top, which leaves a
	 * rim.
	 */
	private void drawRowCircles() {
		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 viewProjectionMatrix = new Matrix4();

		// Nothing is drawn until the circle shader, the regular font and the texture are all
		// loaded. The blend and depth calls outside this block still run.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();

			//scissors for list
			scissorBounds.set( com.badlogic.gdx.math.Rectangle.tmp2);
			clipArea.set(listAnchor.getX(), listAnchor.getY(), 750, 330);
			// calculateScissors turns the world rectangle into window pixels using the camera and
			// the batch transform. The push stays active until popScissors after the loop.
			com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), clipArea, scissorBounds);
			com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(scissorBounds);

			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(
					settings.titleTextColor.r,
					settings.titleTextColor.g,
					settings.titleTextColor.b,
					settings.titleTextColor.a);
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);


			Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> iterator = rowTable.getCells().iterator();
			com.badlogic.gdx.math.Vector2 box = new com.badlogic.gdx.math.Vector2();
			com.badlogic.gdx.math.Vector2 result = new com.badlogic.gdx.math.Vector2();
			//every second table row gets a pane drawn behind it

			for (float i = 1; iterator.hasNext(); i++) {
				// One pass per table row: the body reads one cell and the three next calls after
				// it skip the rest of that row. i counts table rows from 1, so even i picks each
				// entry's second row.
				com.badlogic.gdx.scenes.scene2d.ui.Cell row = iterator.next();
				if (i % 2 == 0) {
					com.badlogic.gdx.math.Vector2 position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()));

					// Only rows whose stage y lies between 22 and 462 are drawn; rows outside that
					// band are skipped without any mesh calls.
					if (position.y < 462.0f && position.y > 22.0f) {

						// The pane body is centred on x 375 of the 750-wide list, at listAnchor.y
						// plus the row's y minus 77.5. The four corner arcs after it sit 30 in
						// from each side and 20 above or below that centre, turned 0, 90, -90 and
						// -180 degrees.
						modelMatrix.idt().scale(1, 1, 1).trn(listAnchor.getX() + 375.0f, listAnchor.getY() + position.y - 77.5f, 0);
						Matrix4 combinedA = camera.combined.cpy();
						combinedA.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedA);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
						assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
								settings.rowBorderColor.r,
								settings.rowBorderColor.g,
								settings.rowBorderColor.b,
								settings.rowBorderColor.a);
						if (assets.isLoaded("frontpanebodyleader"))
							assets.get("frontpanebodyleader", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 0).trn(listAnchor.getX() + 720.0f, listAnchor.getY() + position.y - 77.5f + 20.0f, 0);
						Matrix4 combinedB = camera.combined.cpy();
						combinedB.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedB);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 30.0f, listAnchor.getY() + position.y - 77.5f + 20.0f, 0);
						Matrix4 combinedC = camera.combined.cpy();
						combinedC.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedC);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 720.0f, listAnchor.getY() + position.y - 77.5f - 20.0f, 0);
						Matrix4 combinedD = camera.combined.cpy();
						combinedD.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedD);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -180).trn(listAnchor.getX() + 30.0f, listAnchor.getY() + position.y - 77.5f - 20.0f, 0);
						Matrix4 combinedE = camera.combined.cpy();
						combinedE.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedE);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						// The inner copy is scaled 0.9885 by 0.91 so a rim of border colour stays
						// visible. Its corners move to match: the right pair at 750 × 0.9885 / 2 +
						// 375 − 30 × 0.9885 ≈ 716.0 instead of 720, and 20 × 0.91 = 18.2 above or
						// below instead of 20.
						modelMatrix.idt().scale(0.9885f, 0.91f, 1).trn(listAnchor.getX() + 375.0f, listAnchor.getY() + position.y - 77.5f, 0);
						Matrix4 combinedF = camera.combined.cpy();
						combinedF.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedF);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
								settings.rowBodyColor.r,
								settings.rowBodyColor.g,
								settings.rowBodyColor.b,
								settings.rowBodyColor.a);
						if (assets.isLoaded("frontpanebodyleader"))
							assets.get("frontpanebodyleader", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						modelMatrix.idt().scale(0.9885f, 0.91f, 1).rotate(0, 0, 1, 0).trn(listAnchor.getX() + (750.0f * 0.9885f / 2.0f + 375.0f - 30.0f * 0.9885f), listAnchor.getY() + position.y - 77.5f + 20.0f * 0.91f, 0);
						Matrix4 combinedG = camera.combined.cpy();
						combinedG.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedG);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						// Left corners of the inner copy: 750 × (1 − 0.9885) / 2 + 30 × 0.9885 ≈
						// 33.97, the same inset from the left edge as 716.03 is from the right.
						modelMatrix.idt().scale(0.9885f, 0.91f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 750.0f * (1.0f - 0.9885f) / 2.0f + 30.0f * 0.9885f, listAnchor.getY() + position.y - 77.5f + 20.0f * 0.91f, 0);
						Matrix4 combinedH = camera.combined.cpy();
						combinedH.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedH);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(0.9885f, 0.91f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + (750.0f * 0.9885f / 2.0f + 375.0f - 30.0f * 0.9885f), listAnchor.getY() + position.y - 77.5f - 20.0f * 0.91f, 0);
						Matrix4 combinedI = camera.combined.cpy();
						combinedI.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedI);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						modelMatrix.idt().scale(0.9885f, 0.91f, 1).rotate(0, 0, 1, -180).trn(listAnchor.getX() + 750.0f * (1.0f - 0.9885f) / 2.0f + 30.0f * 0.9885f, listAnchor.getY() + position.y - 77.5f - 20.0f * 0.91f, 0);
						Matrix4 combinedJ = camera.combined.cpy();
						combinedJ.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedJ);
						if (assets.isLoaded("titlecircleborder"))
							assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						// Score bar: a body mesh stretched to 675 wide and 25 tall, with end
						// circles at ±337.5, placed 60 above the row's stage y and shifted by the
						// cell's x. Afterwards the same shape, 20 tall with circles scaled 0.8, is
						// drawn over it in the bar body colour.
						modelMatrix.idt().scale(675.0f / 2.0f, 25.0f, 1).trn(listAnchor.getX() + row.getActor().getX() + 375.0f, position.y + 60.0f, 0);
						Matrix4 combinedK = camera.combined.cpy();
						combinedK.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedK);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
								settings.barBorderColor.r,
								settings.barBorderColor.g,
								settings.barBorderColor.b,
								settings.barBorderColor.a);
						if (assets.isLoaded("buttonsettingbody"))
							assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + row.getActor().getX() - 675.0f / 2.0f + 375.0f, position.y + 60.0f, 0);
						Matrix4 combinedL = camera.combined.cpy();
						combinedL.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedL);
						if (assets.isLoaded("buttonsettingcircle"))
							assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + row.getActor().getX() + 675.0f / 2.0f + 375.0f, position.y + 60.0f, 0);
						Matrix4 combinedM = camera.combined.cpy();
						combinedM.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedM);
						if (assets.isLoaded("buttonsettingcircle"))
							assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);


						modelMatrix.idt().scale(675.0f / 2.0f, 20.0f, 1).trn(listAnchor.getX() + row.getActor().getX() + 375.0f, position.y + 60.0f, 0);
						Matrix4 combinedN = camera.combined.cpy();
						combinedN.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedN);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
								settings.barBodyColor.r,
								settings.barBodyColor.g,
								settings.barBodyColor.b,
								settings.barBodyColor.a);
						if (assets.isLoaded("buttonsettingbody"))
							assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + row.getActor().getX() - 675.0f / 2.0f + 375.0f, position.y + 60.0f, 0);
						Matrix4 combinedO = camera.combined.cpy();
						combinedO.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedO);
						if (assets.isLoaded("buttonsettingcircle"))
							assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

						modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + row.getActor().getX() + 675.0f / 2.0f + 375.0f, position.y + 60.0f, 0);
						Matrix4 combinedP = camera.combined.cpy();
						combinedP.mul(modelMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedP);
						if (assets.isLoaded("buttonsettingcircle"))
							assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

					}
				}

				//skip the other three cells of the row
				row = iterator.next();
				row = iterator.next();
				row = iterator.next();
			}
			// The flush comes before popScissors so that anything still queued in the batch is
			// drawn while the clip is active.
			batch.flush();
			com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
			batch.end();
			// Restores the batch's default shader so the next user of the batch does not keep the
			// circle shader.
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	/**
	 * Draws the list header and mode arrows, then, clipped to the list, each visible entry's name,
	 * rank and token fields and the running place numbers, and finally the unclipped mode title.
	 * Shapes use the circle shader; the batch is then restarted with the distance-field shader for
	 * all the text.
	 */
	private void drawLeaderboardRows() {
		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		Matrix4 modelMatrix = new Matrix4();

		Matrix4 viewProjectionMatrix = new Matrix4();

		// All five assets must be loaded, or the header, rows and title are all skipped for this
		// frame.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class) &&
				assets.isLoaded("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class) && assets.isLoaded("i18n/MyBundle", I18NBundle.class) &&
				assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();

			//header bar
			modelMatrix.idt().scale(575.0f / 2.0f, 25.0f, 1).trn(listAnchor.getX() + 375.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			// The header bar is 575 wide, centred on x 375, at listAnchor.y + 375. With
			// listAnchor.y at 125 that is stage y 500, the same height as the sign-in panel's
			// title bar.
			Matrix4 combinedA = camera.combined.cpy();
			combinedA.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi( "u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.headerBorderColor.r,
					settings.headerBorderColor.g,
					settings.headerBorderColor.b,
					settings.headerBorderColor.a);
			if (assets.isLoaded("buttonsettingbody"))
				assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() - 575.0f / 2.0f + 375.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedB = camera.combined.cpy();
			combinedB.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedB);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 575.0f / 2.0f + 375.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedC = camera.combined.cpy();
			combinedC.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedC);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(575.0f / 2.0f, 20.0f, 1).trn(listAnchor.getX() + 375.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedD = camera.combined.cpy();
			combinedD.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedD);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.headerBodyColor.r,
					settings.headerBodyColor.g,
					settings.headerBodyColor.b,
					settings.headerBodyColor.a);
			if (assets.isLoaded("buttonsettingbody"))
				assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() - 575.0f / 2.0f + 375.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedE = camera.combined.cpy();
			combinedE.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedE);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 575.0f / 2.0f + 375.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedF = camera.combined.cpy();
			combinedF.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedF);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			//mode button circles, outer
			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 722.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			// Circles at panel x 28 and 722 form the mode buttons, each drawn as two halves turned
			// 90 and -90 degrees. The outer pair at scale 1 uses the header border colour; the
			// inner pair at 0.8 uses the header body colour.
			Matrix4 combinedG = camera.combined.cpy();
			combinedG.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedG);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.headerBorderColor.r,
					settings.headerBorderColor.g,
					settings.headerBorderColor.b,
					settings.headerBorderColor.a);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 28.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedH = camera.combined.cpy();
			combinedH.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedH);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 722.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedI = camera.combined.cpy();
			combinedI.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedI);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 28.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedJ = camera.combined.cpy();
			combinedJ.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedJ);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			//mode button circles, inner
			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 722.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedK = camera.combined.cpy();
			combinedK.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedK);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.headerBodyColor.r,
					settings.headerBodyColor.g,
					settings.headerBodyColor.b,
					settings.headerBodyColor.a);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 28.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedL = camera.combined.cpy();
			combinedL.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedL);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 722.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedM = camera.combined.cpy();
			combinedM.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedM);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 28.0f, listAnchor.getY() + 375.0f + 0.0f, 0);
			Matrix4 combinedN = camera.combined.cpy();
			combinedN.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedN);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			//right arrow
			modelMatrix.idt().scale(9.0f, 9.0f, 1).trn(listAnchor.getX() + 725.0f, listAnchor.getY() + 375.0f, 0);
			Matrix4 combinedO = camera.combined.cpy();
			combinedO.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedO);
			// The arrow colour is read from fadeColor's red, green, blue and alpha every frame, so
			// any tween that changes those changes both arrows.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					fadeColor.getRed(),
					fadeColor.getGreen(),
					fadeColor.getBlue(),
					fadeColor.getAlpha());
			if (assets.isLoaded("playlogo"))
				assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			//left arrow
			modelMatrix.idt().scale(9.0f, 9.0f, 1).rotate(0, 0, 1, 180).trn(listAnchor.getX() + 25.0f, listAnchor.getY() + 375.0f, 0);
			// The left arrow is the same mesh turned 180 degrees, placed at panel x 25 instead of
			// 725.
			Matrix4 combinedP = camera.combined.cpy();
			combinedP.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedP);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					fadeColor.getRed(),
					fadeColor.getGreen(),
					fadeColor.getBlue(),
					fadeColor.getAlpha());
			if (assets.isLoaded("playlogo"))
				assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			//scissors for list
			scissorBounds.set( com.badlogic.gdx.math.Rectangle.tmp2);
			clipArea.set(listAnchor.getX(), listAnchor.getY(), 750, 330);
			com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), clipArea, scissorBounds);
			com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(scissorBounds);

			rowTable.getCells().iterator();
			// The alpha of the list text comes from fadeColor.getScale(), not from its alpha
			// channel.
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor.r, settings.textColor.g, settings.textColor.b, fadeColor.getScale());
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor.r, settings.textColor.g, settings.textColor.b, fadeColor.getScale());
			// Regular at 0.8 is the scale reset measured names at, so the shortened names fit the
			// width they were cut to.
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.5f);

			com.badlogic.gdx.math.Vector2 box = new com.badlogic.gdx.math.Vector2();
			com.badlogic.gdx.math.Vector2 result = new com.badlogic.gdx.math.Vector2();

			//switch to the distance field font shader for the text
			batch.end();
			// Ending and restarting the batch changes the shader mid-frame. The scissor pushed
			// above stays in force, so the text is clipped too.
			batch.setShader((ShaderProgram) null);
			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.begin();

			Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> iterator = rowTable.getCells().iterator();
			int rank;

			//draw list names and scores for the current game mode
			if (mode == GameMode.REVERSE) {
				Iterator<LeaderboardEntry> iteratorB = reverseScores.entries.iterator();
				// The guard keeps the entry count within save.maxScoreCount. Each entry takes
				// eight cells and the table holds exactly that many groups, so a longer list draws
				// no text for this mode.
				if (reverseScores.entries.size < save.maxScoreCount + 1) {
					for (int i = 0; iteratorB.hasNext(); i++) {
						LeaderboardEntry record = iteratorB.next();
						// The first of the entry's eight cells drives the visibility test: its
						// stage y must lie between 93 and 517.
						com.badlogic.gdx.scenes.scene2d.ui.Cell row = iterator.next();
						com.badlogic.gdx.math.Vector2 position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()));

						if (position.y < 517 && position.y > 93) {
							box = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()+30));
							// The name starts 90 right of the cell's x, 15 below the point
							// measured 30 above the cell.
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, reverseNames.get(i), listAnchor.getX() + row.getActor().getX() + 90, box.y - 15);

							// Three more next calls reach cell 3, the last cell of the entry's
							// first row. record.rank is drawn there, and subtracting
							// glyphLayout.width puts its right edge 10 left of the cell's centre.
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY() + 30));

							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf(record.rank));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class)
									.draw(batch, String.valueOf(record.rank), row.getActor().getWidth() / 2.0f - glyphLayout.width + (listAnchor.getX() + row.getActor().getX()) - 10, position.y - glyphLayout.height / 2.0f + -5);

							// Four more calls reach cell 7, the entry's last cell, which places
							// record.token in the same right-aligned way at the smaller 0.64
							// scale.
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY() + 30));

							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.64f);
							glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), record.token);
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class)
									.draw(batch, record.token, row.getActor().getWidth() / 2.0f - glyphLayout.width + (listAnchor.getX() + row.getActor().getX()) - 10, position.y + glyphLayout.height / 2.0f + -10);

							// The scale goes back to 0.8 before the next entry's name is drawn.
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);

						} else {
							//skip the other seven cells of the entry
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
						}
					}
				}
			}

			else if (mode == GameMode.ANTI) {
				Iterator<LeaderboardEntry> iteratorB = antiScores.entries.iterator();
				// Same eight-cell walk as the REVERSE branch, using antiScores and antiNames.
				// reset fills antiScores from save.getRoundScores.
				if (antiScores.entries.size < save.maxScoreCount + 1) {
					for (int i = 0; iteratorB.hasNext(); i++) {
						LeaderboardEntry record = iteratorB.next();
						com.badlogic.gdx.scenes.scene2d.ui.Cell row = iterator.next();
						com.badlogic.gdx.math.Vector2 position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()));

						if (position.y < 517 && position.y > 93) {
							box = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()+30));
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, antiNames.get(i), listAnchor.getX() + row.getActor().getX() + 90, box.y - 15);

							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY() + 30));

							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf(record.rank));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class)
									.draw(batch, String.valueOf(record.rank), row.getActor().getWidth() / 2.0f - glyphLayout.width + (listAnchor.getX() + row.getActor().getX()) - 10, position.y - glyphLayout.height / 2.0f + -5);

							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY() + 30));

							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.64f);
							glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), record.token);
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class)
									.draw(batch, record.token, row.getActor().getWidth() / 2.0f - glyphLayout.width + (listAnchor.getX() + row.getActor().getX()) - 10, position.y + glyphLayout.height / 2.0f + -10);

							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);

						} else {
							//skip the other seven cells of the entry
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
						}
					}
				}
			}


			else if (mode == GameMode.SURVIVAL) {
				Iterator<LeaderboardEntry> iteratorB = survivalScores.entries.iterator();
				// Same walk again for survivalScores and survivalNames; only the source list
				// differs.
				if (survivalScores.entries.size < save.maxScoreCount + 1) {
					for (int i = 0; iteratorB.hasNext(); i++) {
						LeaderboardEntry record = iteratorB.next();
						com.badlogic.gdx.scenes.scene2d.ui.Cell row = iterator.next();
						com.badlogic.gdx.math.Vector2 position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()));

						if (position.y < 517 && position.y > 93) {
							box = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()+30));
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, survivalNames.get(i), listAnchor.getX() + row.getActor().getX() + 90, box.y - 15);

							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY() + 30));

							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf(record.rank));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class)
									.draw(batch, String.valueOf(record.rank), row.getActor().getWidth() / 2.0f - glyphLayout.width + (listAnchor.getX() + row.getActor().getX()) - 10, position.y - glyphLayout.height / 2.0f + -5);

							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY() + 30));

							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.64f);
							glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), record.token);
							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class)
									.draw(batch, record.token, row.getActor().getWidth() / 2.0f - glyphLayout.width + (listAnchor.getX() + row.getActor().getX()) - 10, position.y + glyphLayout.height / 2.0f + -10);

							assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);

						} else {
							//skip the other seven cells of the entry
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
							row = iterator.next();
						}
					}
				}
			}

			//draw the rank numbers
			rank = 0;
			// The cell iterator starts over, because the score loop above may have stopped part
			// way through the table.
			iterator = rowTable.getCells().iterator();
			while (iterator.hasNext()) {
				// rank counts entry groups from 1 whether or not a score exists for the group, so
				// every group shows a place number even when the list is empty.
				rank++;
				com.badlogic.gdx.scenes.scene2d.ui.Cell row = iterator.next();
				com.badlogic.gdx.math.Vector2 position = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()));

				if (position.y < 517 && position.y > 93) {

					box = rowTable.localToStageCoordinates(result.set(row.getActor().getX(), row.getActor().getY()+30));

					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), rank + ".");
					// The number starts 10 right of cell 0's centre. The loop takes eight cells
					// per pass, which matches the table the constructor builds.
					assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, rank + ".", row.getActor().getWidth() / 2.0f + (listAnchor.getX() + row.getActor().getX()) + 10, box.y - glyphLayout.height / 2.0f + -5);

				}
				//skip the other seven cells of the entry
				row = iterator.next();
				row = iterator.next();
				row = iterator.next();
				row = iterator.next();
				row = iterator.next();
				row = iterator.next();
				row = iterator.next();
			}

			// Flushing before the pop clips the entries. The title below is drawn after the pop,
			// so it is not clipped.
			batch.flush();
			com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();

			//draw the title for the current mode
			if (mode == GameMode.REVERSE) {
				// Each title passes the upper-cased mode name into the leader_title1text1 pattern
				// and is centred on panel x 350. It is measured with the bold font still at 0.5,
				// the scale it is drawn at.
				glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_title1text1",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle").toUpperCase())
						);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("leader_title1text1",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle").toUpperCase()),
						listAnchor.getX() + 350 - glyphLayout.width / 2, listAnchor.getY() + 385);
			} else if (mode == GameMode.ANTI) {
				glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_title1text1",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle").toUpperCase())
				);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("leader_title1text1",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle").toUpperCase()),
						listAnchor.getX() + 350 - glyphLayout.width / 2, listAnchor.getY() + 385);
			} else if (mode == GameMode.SURVIVAL) {
				glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_title1text1",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle").toUpperCase())
				);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("leader_title1text1",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle").toUpperCase()),
						listAnchor.getX() + 350 - glyphLayout.width / 2, listAnchor.getY() + 385);
			}

			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Draws the three tab labels and the screen title with the distance-field shader, then acts
	 * and draws the stage. A label is drawn in buttonBorderColor while its button is checked and
	 * in textColor otherwise.
	 */
	private void drawButtonLabels(){
		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// These scales stay on the shared font objects, so every text pass, here and in the
			// other draw methods, sets its own scales before measuring.
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.2f, 1.2f);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6f, 0.6f);

			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("leader_local"));

			// Labels start 129 left of their anchor and are centred vertically by half the
			// measured height. The layout is therefore measured on the same text just before each
			// draw.
			if (topButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.buttonBorderColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_local"), localAnchor.getX() - 129.0f, localAnchor.getY() + glyphLayout.height / 2);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_local"), localAnchor.getX() - 129.0f, localAnchor.getY() + glyphLayout.height / 2);
			}
			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("leader_global"));
			if (midButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.buttonBorderColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_global"), globalAnchor.getX() - 129.0f, globalAnchor.getY() + glyphLayout.height / 2);

			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_global"), globalAnchor.getX() - 129.0f, globalAnchor.getY() + glyphLayout.height / 2);
			}
			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"));
			// The back label sits 114 further right than the other two, at backAnchor.x − 15.
			if (backButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.buttonBorderColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"), backAnchor.getX() - 129.0f + 114.0f, backAnchor.getY() + glyphLayout.height / 2);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"), backAnchor.getX() - 129.0f + 114.0f, backAnchor.getY() + glyphLayout.height / 2);
			}

			// The title uses bold at 1.4, is centred on titleAnchor.x and is drawn 65 below
			// titleAnchor.y.
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.4f, 1.4f);
			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"));
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.titleTextColor);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"), titleAnchor.getX() - glyphLayout.width / 2, titleAnchor.getY() - 65.0f + glyphLayout.height / 2);

		}
		batch.end();
		batch.setShader((ShaderProgram) null);

		//draw the stage actors
		stage.act(Gdx.graphics.getDeltaTime());
		// act runs with the frame delta, which advances the pane's own scrolling. Stage drawing
		// comes after every custom pass, so the pane and its table are drawn on top of them.
		stage.draw();

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	@Override
	public void show() {

	}

	/**
	 * Each frame: advance the tweens, turn a pending back press into a back-tab click, move the
	 * mode and sign-in buttons with listAnchor, then draw. Later passes paint over earlier ones,
	 * so the order matters: back panel, then list or sign-in content, then tabs and title, then
	 * labels and the stage.
	 */
	@Override
	public void render(float delta) {

		// The delta argument is not used here; the tweens advance by Gdx.graphics.getDeltaTime().
		if (tweenManager != null) {
			tweenManager.update(Gdx.graphics.getDeltaTime());
		}


		if (network.consumeBackPressed()) {
			// The back press acts only when the screen is ready, the tabs are visible and no tween
			// targets listAnchor, so it cannot cut into the intro or a list slide.
			if (ready && topButton.isVisible() && !tweenManager.containsTarget(listAnchor)) {
				//simulate a click on the back button
				com.badlogic.gdx.scenes.scene2d.InputEvent e = new com.badlogic.gdx.scenes.scene2d.InputEvent();
				// One event object is fired at backButton as a touchDown and then as a touchUp, so
				// its click listener sees a press and release and runs backTabListener with its
				// sounds and the leave animation.
				e.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
				e.setButton(0);
				backButton.fire(e);
				e.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
				e.setButton(0);
				backButton.fire(e);

			}
		}
		// These x values follow listAnchor every frame, so the hit boxes travel with the sliding
		// panel.
		modeLeftButton.setX(listAnchor.getX() + 0);
		modeRightButton.setX(listAnchor.getX() + 650.0f);

		// 405 − 30 − 80 = 295, which centres the 160-wide button on panel x 375 (295 + 80).
		googleSignInButton.setX(listAnchor.getX() + 405.0f - 30.0f - 80.0f);


		// showLeaderboard is set by setTableVisible and by reset. True draws the list with its
		// rows; false draws the sign-in panel.
		if (showLeaderboard) {
			drawBackPanel();
			drawRowCircles();
			drawLeaderboardRows();

			// Row-crossing sounds are checked only while the list is shown.
			updateScrollSound(rowTable);

		} else {
			drawBackPanel();
			drawGooglePlayPanel();
		}
		drawButtonsAndTitle();
		drawButtonLabels();


	}

	@Override
	public void resize(int width, int height) {

	}


	/**
	 * Hiding the tabs is how transitions block input: an invisible actor gets no hits, so the tabs
	 * can't be clicked until a callback shows them again. The drawn tabs come from the anchors,
	 * not from these flags.
	 */
	public void setTopButtonsEnabled(boolean enabled) {
		topButton.setVisible(enabled);
		midButton.setVisible(enabled);
		backButton.setVisible(enabled);
	}

	/**
	 * Intro and exit for the whole screen. Enabling first sets titleAnchor to (640, 850) and
	 * listAnchor to (1300, 125). It then tweens the three tab anchors from (-253, 480), (-253,
	 * 360) and (-300, 75) to (189, 480), (189, 360) and (72, 75), with delays 0, 0.2 and 0.4,
	 * while the title moves to (640, 720). The listener fires when the timeline completes.
	 */
	public void animateTabs(boolean enable, aurelienribon.tweenengine.TweenCallback listener) {
		if (enable) {
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(titleAnchor, 2).target(screenSize.x / 2.0f, screenSize.y + 130.0f))
					.push(aurelienribon.tweenengine.Tween.set(listAnchor, 2).target(1300.0f, 125.0f))
					.beginParallel().push(aurelienribon.tweenengine.Tween.set(localAnchor, 2).target(-253.0f, 480.0f)).push(aurelienribon.tweenengine.Tween.to(localAnchor, 2, settings.tabInDuration).target(189.0f, 480.0f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.set(globalAnchor, 2).target(-253.0f, 360.0f)).push(aurelienribon.tweenengine.Tween.to(globalAnchor, 2, settings.tabInDuration).target(189.0f, 360.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.set(backAnchor, 2).target(-300.0f, 75.0f)).push(aurelienribon.tweenengine.Tween.to(backAnchor, 2, settings.tabInDuration).target(72.0f, 75.0f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(titleAnchor, 2, settings.tabInDuration).target(screenSize.x / 2.0f, screenSize.y - 0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo)).end()
					.setCallback(listener).start(tweenManager);
		} else {
			// Exit reverses the delays, so backAnchor moves first. The final set on titleAnchor
			// has delay 1.0, which stretches the parallel block to at least one second, so the
			// listener never fires earlier even with short durations.
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(localAnchor, 2, settings.tabOutDuration).target(-253.0f, 480.0f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(globalAnchor, 2, settings.tabOutDuration).target(-253.0f, 360.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(backAnchor, 2, settings.tabOutDuration).target(-300.0f, 75.0f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(listAnchor, 2, settings.listOutDuration).target(1300.0f, 125.0f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
					.push(aurelienribon.tweenengine.Tween.to(titleAnchor, 2, settings.tabOutDuration).target(screenSize.x / 2.0f, screenSize.y + 130.0f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
					.push(aurelienribon.tweenengine.Tween.set(titleAnchor, 2).target(screenSize.x / 2.0f, screenSize.y + 130.0f).delay(1.0f)).end()
					.setCallback(listener).start(tweenManager);
		}
	}

	@Override
	public void pause() {

	}

	/**
	 * Changes the scroll pane, both mode buttons and showLeaderboard together. The only other
	 * place showLeaderboard is set is reset.
	 */
	public void setTableVisible(boolean v) {
		scrollPane.setVisible(v);
		modeLeftButton.setVisible(v);
		modeRightButton.setVisible(v);
		showLeaderboard = v;

	}

	/**
	 * Enabling sets listAnchor to (1300, 125), then after 0.2 seconds eases it out to (475, 125)
	 * over listInDuration. Disabling eases it back to (1300, 125) over listOutDuration. The
	 * callback fires when the block completes.
	 */
	public void animateLocalTab(boolean enable, aurelienribon.tweenengine.TweenCallback listener) {
		if (enable) {
			Gdx.app.log("animateLocal:", "AA");
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
					.push(aurelienribon.tweenengine.Tween.set(listAnchor, 2).target(1300.0f, 125.0f))
					.push(aurelienribon.tweenengine.Tween.to(listAnchor, 2, settings.listInDuration).target(475.0f, 125.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end()
					.setCallback(listener).start(tweenManager);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(listAnchor, 2, settings.listOutDuration).target(1300.0f, 125.0f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end()
					.setCallback(listener).start(tweenManager);
		}
	}


	@Override
	public void resume() {

	}

	/**
	 * Only the sign-in button is toggled here; whether the sign-in panel is drawn follows
	 * showLeaderboard.
	 */
	public void setBackVisible(boolean v) {
		googleSignInButton.setVisible(v);
	}

	/**
	 * Runs the same list tweens as animateLocalTab. Callers differ only in the callback they pass,
	 * which decides what the list shows when it comes back.
	 */
	public void animateBackTab(boolean enable, aurelienribon.tweenengine.TweenCallback listener) {
		if (enable) {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
					.push(aurelienribon.tweenengine.Tween.set(listAnchor, 2).target(1300.0f, 125.0f))
					.push(aurelienribon.tweenengine.Tween.to(listAnchor, 2, settings.listInDuration).target(475.0f, 125.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end()
					.setCallback(listener).start(tweenManager);

		} else {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(listAnchor, 2, settings.listOutDuration).target(1300.0f, 125.0f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end()
					.setCallback(listener).start(tweenManager);
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Restarts the screen. It stops all tweens, clears the flags and scroll, refreshes the sign-in
	 * state and reloads the three score lists with shortened names. Then it starts the fadeColor
	 * tween for SURVIVAL and replays the intro, whose readyDone sets ready again. Killing the
	 * tweens first keeps a pending callback such as leaveDone from firing after the reset.
	 */
	public void reset() {
		tweenManager.killAll();
		animating = false;
		swapping = false;
		dirty = false;
		showLeaderboard = true;
		ready = false;
		lastScrollY = -1870.0f;

		// game.gameServices is read only here, so a sign-in made while this screen stays open
		// takes effect at the next reset.
		if (game.gameServices.isSignedIn()) {
			signedIn = true;
			googleSignInButton.setDisabled(false);
		} else {
			signedIn = false;
			googleSignInButton.setDisabled(true);
		}

		scrollPane.setScrollPercentY(0.0f);
		scrollPane.updateVisualScroll();

		// Clears any tab left checked from a previous visit, so every label starts in textColor.
		buttonGroup.uncheckAll();

		scope = BoardScope.NONE;
		mode = GameMode.SURVIVAL;

		// Each list gets a names array built in the same order. The sources are getSurvivalScores
		// for SURVIVAL, getRoundScores for ANTI and getDropScores for REVERSE.
		survivalScores = save.getSurvivalScores();
		Gdx.app.log("Leaderboard resetOverInit:", "scorearray size= " + String.valueOf(survivalScores.entries.size));
		survivalNames = new Array<String>(survivalScores.entries.size);
		int widthOffset;

		//shorten each name until it fits the name column
		for(int i = 0; i < survivalScores.entries.size; i++) {
			widthOffset = 0;
			String name = survivalScores.entries.get(i).playerName;
			String combined;

			// Names are measured at scale 0.8, the scale they are drawn at. If the font is not
			// loaded yet, the name is kept whole.
			if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);
				glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), name);

				// Drops the last character each pass until the measured width is at most 175. The
				// two dots are added afterwards and are not part of the width check, so a cut name
				// can end up a little wider than 175. An empty name measures 0 and never enters
				// the loop.
				while (glyphLayout.width > 175.0f) {
					combined = name.substring(0, name.length() - 1);
					name = combined;
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), combined);

					widthOffset++;
				}
			}
			// widthOffset only records whether anything was cut.
			if (widthOffset > 0)
				survivalNames.add(name + "..");
			else
				survivalNames.add(name);
		}

		// The ANTI list, shortened the same way.
		antiScores = save.getRoundScores();
		antiNames = new Array<String>(antiScores.entries.size);

		//shorten each name until it fits the name column
		for(int i = 0; i < antiScores.entries.size; i++) {
			widthOffset = 0;
			String name = antiScores.entries.get(i).playerName;
			String combined;

			if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);
				glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), name);

				while (glyphLayout.width > 175.0f) {
					combined = name.substring(0, name.length() - 1);
					name = combined;
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), combined);

					widthOffset++;
				}
			}
			if (widthOffset > 0)
				antiNames.add(name + "..");
			else
				antiNames.add(name);
		}
		// The REVERSE list, shortened the same way.
		reverseScores = save.getDropScores();
		reverseNames = new Array<String>(reverseScores.entries.size);
		//shorten each name until it fits the name column
		for(int i = 0; i < reverseScores.entries.size; i++) {
			widthOffset = 0;
			String name = reverseScores.entries.get(i).playerName;
			String combined;

			if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f);
				glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), name);

				while (glyphLayout.width > 175.0f) {
					combined = name.substring(0, name.length() - 1);
					name = combined;
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), combined);

					widthOffset++;
				}
			}
			if (widthOffset > 0)
				reverseNames.add(name + "..");
			else
				reverseNames.add(name);
		}

		// fadeColor starts at textColor, so the mode arrows begin in the normal text colour.
		fadeColor.setColor(settings.textColor.r, settings.textColor.g, settings.textColor.b, settings.textColor.a);

		// Without delay this starts the one-second fadeColor tween from 0 up to titleTextColor.a.
		// It attaches no callback, so mode stays the SURVIVAL set above.
		switchMode(GameMode.SURVIVAL, false);

		// readyDone runs when the intro completes, and it is what sets ready to true.
		animateTabs(true, readyDone);

	}

	/**
	 * Opens the screen straight onto the LOCAL list. After reset, listAnchor moves to (475, 125)
	 * after a one-second delay while topButton is checked and scope and table state are set as if
	 * the LOCAL tab had been pressed. This timeline runs alongside reset's intro, which also
	 * starts listAnchor at (1300, 125). It has no callback, so the tabs appear through readyDone.
	 */
	public void enterLocalMode() {
		reset();

		aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(listAnchor, 2).target(1300.0f, 125.0f))
				.push(aurelienribon.tweenengine.Tween.to(listAnchor, 2, settings.listInDuration).target(475.0f, 125.0f).delay(1.0f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end()
				.start(tweenManager);
		topButton.setChecked(true);
		scope = BoardScope.LOCAL;
		setTableVisible(true);
	}


	/**
	 * With delay, the type-3 value on fadeColor drops to 0 at once and holds there for one second,
	 * and only then does modeSwapDone apply newMode. Without delay the value fades from 0 to
	 * titleTextColor.a over one second, and mode is left as it is.
	 */
	public void switchMode(GameMode newMode, boolean delay) {
		if (delay) {
			//fade out, then report the new mode to modeSwapDone
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(fadeColor, 3).target(settings.titleTextColor.a))
					.push(aurelienribon.tweenengine.Tween.to(fadeColor, 3, 0.0f).target(0.0f).delay(0.0f))
					.push(aurelienribon.tweenengine.Tween.set(fadeColor, 3).target(0.0f).delay(1.0f))
					.setUserData(newMode).setCallback(modeSwapDone)
					.start(tweenManager);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(fadeColor, 3).target(0.0f))
					.push(aurelienribon.tweenengine.Tween.to(fadeColor, 3, 1.0f).target(settings.titleTextColor.a).delay(0.0f))
					.start(tweenManager);
		}

	}

	/**
	 * Plays an immediate swipe and sweep and queues three more swipes, two at 0.5 seconds and one
	 * at 0.7.
	 */
	public void playSwipeSound(){
		sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.5f);
		sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.5f);
		sfx.playSoundDelayed("audio/swipe1.ogg", save.getSettings().D/100.f, 0.7f);
		sfx.playSound("audio/swipe1.ogg", save.getSettings().D/100.f);
		sfx.playSound("audio/sweeppage1.ogg", save.getSettings().D/100.f);
	}

	/**
	 * Runs a two-second type-9 timeline on fadeColor with four target values. It sets fadeColor to
	 * textColor, moves it over one second to headerBodyColor with alpha 0, then over one more
	 * second back to textColor. It needs the combined-attributes limit of 4 set in the
	 * constructor.
	 */
	public void flashTitle(){
		aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(fadeColor, 9).target(settings.textColor.r, settings.textColor.g, settings.textColor.b, settings.textColor.a))
				.push(aurelienribon.tweenengine.Tween.to(fadeColor, 9, 1.0f).target(settings.headerBodyColor.r, settings.headerBodyColor.g, settings.headerBodyColor.b, 0.0f).delay(0.0f))
				.push(aurelienribon.tweenengine.Tween.to(fadeColor, 9, 1.0f).target(settings.textColor.r, settings.textColor.g, settings.textColor.b, settings.textColor.a).delay(0.0f))
				.start(tweenManager);
	}

	/**
	 * Draws the content shown in place of the list: a title bar with the option_googleplay text,
	 * then the round leaderboard button and logo when signedIn, or three lines of sign-in text
	 * when not. Everything is placed from listAnchor and googleSignInButton, so it moves with the
	 * panel.
	 */
	public void drawGooglePlayPanel(){
		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 viewProjectionMatrix = new Matrix4();

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
		&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			//title bar
			modelMatrix.idt().scale(240.0f / 2.0f, 25.0f, 1).trn(listAnchor.getX() + 375.0f, googleSignInButton.getY() + 195.0f, 0);
			// The bar just positioned sits at googleSignInButton.getY() + 195 = 500, equal to
			// listAnchor's resting y of 125 plus 375, so it lines up with the list header bar.
			Matrix4 combinedA = camera.combined.cpy();
			combinedA.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi( "u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.headerBorderColor.r,
					settings.headerBorderColor.g,
					settings.headerBorderColor.b,
					settings.headerBorderColor.a);
			if (assets.isLoaded("buttonsettingbody"))
				assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 375.0f - 240.0f / 2.0f, googleSignInButton.getY() + 195.0f, 0);
			Matrix4 combinedB = camera.combined.cpy();
			combinedB.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedB);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 375.0f + 240.0f / 2.0f, googleSignInButton.getY() + 195.0f, 0);
			Matrix4 combinedC = camera.combined.cpy();
			combinedC.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedC);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(240.0f / 2.0f, 20.0f, 1).trn(listAnchor.getX() + 375.0f, googleSignInButton.getY() + 195.0f, 0);
			Matrix4 combinedD = camera.combined.cpy();
			combinedD.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedD);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.headerBodyColor.r,
					settings.headerBodyColor.g,
					settings.headerBodyColor.b,
					settings.headerBodyColor.a);
			if (assets.isLoaded("buttonsettingbody"))
				assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 375.0f - 240.0f / 2.0f, googleSignInButton.getY() + 195.0f, 0);
			Matrix4 combinedE = camera.combined.cpy();
			combinedE.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedE);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 375.0f + 240.0f / 2.0f, googleSignInButton.getY() + 195.0f, 0);
			Matrix4 combinedF = camera.combined.cpy();
			combinedF.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedF);
			if (assets.isLoaded("buttonsettingcircle"))
				assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



			//leaderboard button, only when signed in
			if (signedIn) {
				//outer circle
				modelMatrix.idt().scale(2, 2, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 375.0f + 0.0f, listAnchor.getY() + 50.0f + 200.0f, 0);
				// Two scale-2 halves turned 90 and -90 degrees form the ring at panel x 375 and
				// listAnchor.y + 250. At rest that is stage y 375, inside the button's 305 to 465
				// box.
				Matrix4 combinedG = camera.combined.cpy();
				combinedG.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedG);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						settings.rowBorderColor.r,
						settings.rowBorderColor.g,
						settings.rowBorderColor.b,
						settings.rowBorderColor.a);
				if (assets.isLoaded("buttoncircleborder"))
					assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

				modelMatrix.idt().scale(2, 2, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 375.0f + 0.0f, listAnchor.getY() + 50.0f + 200.0f, 0);
				Matrix4 combinedH = camera.combined.cpy();
				combinedH.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedH);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						settings.rowBorderColor.r,
						settings.rowBorderColor.g,
						settings.rowBorderColor.b,
						settings.rowBorderColor.a);
				if (assets.isLoaded("buttoncircleborder"))
					assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

				//inner circle, highlighted while pressed
				modelMatrix.idt().scale(2, 2, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 375.0f + 0.0f, listAnchor.getY() + 50.0f + 200.0f, 0);
				Matrix4 combinedI = camera.combined.cpy();
				combinedI.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedI);
				// The inner circle uses buttonBorderColor while the button is checked, from the
				// click until the posted runnable unchecks it.
				if (googleSignInButton.isChecked())
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
							settings.buttonBorderColor.r,
							settings.buttonBorderColor.g,
							settings.buttonBorderColor.b,
							settings.buttonBorderColor.a);
				else
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
							settings.rowBodyColor.r,
							settings.rowBodyColor.g,
							settings.rowBodyColor.b,
							settings.rowBodyColor.a);

				if (assets.isLoaded("buttoncirclebody"))
					assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

				modelMatrix.idt().scale(2, 2, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 375.0f + 0.0f, listAnchor.getY() + 50.0f + 200.0f, 0);
				Matrix4 combinedK = camera.combined.cpy();
				combinedK.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedK);
				if (assets.isLoaded("buttoncirclebody"))
					assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

				//leaderboard logo
				modelMatrix.idt().scale(20, 20, 1).trn(listAnchor.getX() + 375.0f + 0.0f, listAnchor.getY() + 50.0f + 5.0f + 200.0f, 0);
				// The logo sits 5 above the ring's centre, scaled 20.
				Matrix4 combinedL = camera.combined.cpy();
				combinedL.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedL);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						settings.textColor.r,
						settings.textColor.g,
						settings.textColor.b,
						settings.textColor.a);
				if (assets.isLoaded("leaderlogo"))
					assets.get("leaderlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			// The shape pass ends before the distance-field shader is set, because the text uses a
			// different shader program.
			batch.end();
			batch.setShader((ShaderProgram)null);

			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.begin();

			if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f, 0.8f);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.5f, 0.5f);

				// The heading is centred on panel x 375, at the title bar's y plus half the text
				// height.
				glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
						assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"));
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"), listAnchor.getX() + 375.0f - glyphLayout.width / 2, googleSignInButton.getY() + glyphLayout.height / 2 + 195.0f);

				// The instructions appear only without a sign-in. The first line is at
				// listAnchor.y + 300, and each line is centred on its own measured width.
				if (!signedIn) {
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("leader_logintext1"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("leader_logintext1"), listAnchor.getX() + 375.0f - glyphLayout.width / 2, listAnchor.getY() + 300);

					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("leader_logintext2"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
					// The second line sits 1.5 × glyphLayout.height below the first, which is at y
					// 300.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("leader_logintext2"), listAnchor.getX() + 375.0f - glyphLayout.width / 2, listAnchor.getY() + 300 - glyphLayout.height - glyphLayout.height / 2);

					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("leader_logintext3"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(settings.textColor);
					// The third line sits 4.5 × glyphLayout.height below the first, twice the gap
					// between lines one and two. Each line is re-measured first because x is
					// centred on its own width.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("leader_logintext3"), listAnchor.getX() + 375.0f - glyphLayout.width / 2, listAnchor.getY() + 300 - glyphLayout.height - glyphLayout.height / 2
									- glyphLayout.height - glyphLayout.height / 2 - glyphLayout.height - glyphLayout.height / 2);
				}
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}


	/**
	 * Draws the 750 by 400 panel behind both views. A body mesh centred on (375, 200) from
	 * listAnchor and corner arcs at the four corners are drawn in the border colour. The same set
	 * scaled 0.985 by 0.98 follows in the body colour, leaving a border rim.
	 */
	public void drawBackPanel(){
		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 viewProjectionMatrix = new Matrix4();

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			//back panel

			modelMatrix.idt().scale(1, 1, 1).trn(listAnchor.getX() + 375.0f, listAnchor.getY() + 200.0f, 0);
			Matrix4 combinedA = camera.combined.cpy();
			combinedA.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi( "u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("backpanebodyleader"))
				assets.get("backpanebodyleader", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			// Corner arcs go at (0, 0) turned -180, (0, 400) turned 90, (750, 0) turned -90 and
			// (750, 400) turned 0, all from listAnchor.
			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -180).trn(listAnchor.getX(), listAnchor.getY(), 0);
			Matrix4 combinedB = camera.combined.cpy();
			combinedB.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedB);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX(), listAnchor.getY() + 400.0f, 0);
			Matrix4 combinedC = camera.combined.cpy();
			combinedC.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedC);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 750.0f, listAnchor.getY(), 0);
			Matrix4 combinedD = camera.combined.cpy();
			combinedD.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedD);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 0).trn(listAnchor.getX() + 750.0f, listAnchor.getY() + 400.0f, 0);
			Matrix4 combinedE = camera.combined.cpy();
			combinedE.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedE);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			//panel body inside the border
			modelMatrix.idt().scale(0.985f, 0.98f, 1).trn(listAnchor.getX() + 375.0f, listAnchor.getY() + 200.0f, 0);
			// The inner corners move in by half the shrink: 750 × (1 − 0.985) / 2 = 5.625 across
			// and 400 × (1 − 0.98) / 2 = 4.0 up or down. That keeps them on the smaller body's
			// corners.
			Matrix4 combinedF = camera.combined.cpy();
			combinedF.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedF);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("backpanebodyleader"))
				assets.get("backpanebodyleader", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			modelMatrix.idt().scale(0.985f, 0.98f, 1).rotate(0, 0, 1, -180).trn(listAnchor.getX() + 5.625f, listAnchor.getY() + 4.0f, 0);
			Matrix4 combinedG = camera.combined.cpy();
			combinedG.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedG);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.985f, 0.98f, 1).rotate(0, 0, 1, 90).trn(listAnchor.getX() + 5.625f, listAnchor.getY() + 400.0f - 4.0f, 0);
			Matrix4 combinedH = camera.combined.cpy();
			combinedH.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedH);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(0.985f, 0.98f, 1).rotate(0, 0, 1, -90).trn(listAnchor.getX() + 750.0f - 5.625f, listAnchor.getY() + 4.0f, 0);
			Matrix4 combinedI = camera.combined.cpy();
			combinedI.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedI);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			modelMatrix.idt().scale(0.985f, 0.98f, 1).rotate(0, 0, 1, 0).trn(listAnchor.getX() + 750.0f - 5.625f, listAnchor.getY() + 400.0f - 4.0f, 0);
			Matrix4 combinedK = camera.combined.cpy();
			combinedK.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedK);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Draws the three tabs with their icons, the title box, the corner masks and the controller
	 * icon. Each tab is a main mesh at its anchor plus an end circle 189 to the right, border
	 * first then body. drawCornerMasks runs between the mesh pass and the texture pass, and the
	 * texture pass ends by setting the batch colour back to white.
	 */
	public void drawButtonsAndTitle() {

		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 viewProjectionMatrix = new Matrix4();

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			//draw buttons
			modelMatrix.idt().scale(1, 1, 1).trn(localAnchor.getX(), localAnchor.getY(), 0);
			// The tab shapes follow localAnchor, globalAnchor and backAnchor, the values
			// animateTabs tweens, while their hit boxes stay fixed.
			Matrix4 combinedA = camera.combined.cpy();
			combinedA.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi( "u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBorderColor.r,
					settings.buttonBorderColor.g,
					settings.buttonBorderColor.b,
					settings.buttonBorderColor.a);
			if (assets.isLoaded("buttonleftmainborder"))
				assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBodyColor.r,
					settings.buttonBodyColor.g,
					settings.buttonBodyColor.b,
					settings.buttonBodyColor.a);
			if (assets.isLoaded("buttonleftmainbody"))
				assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(localAnchor.getX() + 189.0f, localAnchor.getY(), 0);
			Matrix4 combinedB = camera.combined.cpy();
			combinedB.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedB);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBorderColor.r,
					settings.buttonBorderColor.g,
					settings.buttonBorderColor.b,
					settings.buttonBorderColor.a);
			if (assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBodyColor.r,
					settings.buttonBodyColor.g,
					settings.buttonBodyColor.b,
					settings.buttonBodyColor.a);
			if (assets.isLoaded("buttoncirclebody"))
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			// A thin copy of the tab border, scaled 0.045 by 0.28, drawn in textColor 154 left of
			// and 6 below localAnchor, next to the play logo.
			modelMatrix.idt().scale(0.045f, 0.28f, 1).trn(localAnchor.getX() - 145.0f - 9.0f, localAnchor.getY() - 1.0f - 3.0f - 2.0f, 0);
			Matrix4 combinedC = camera.combined.cpy();
			combinedC.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedC);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.textColor.r,
					settings.textColor.g,
					settings.textColor.b,
					settings.textColor.a);
			if (assets.isLoaded("buttonleftmainborder"))
				assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			//play logo
			modelMatrix.idt().scale(15, 6, 1).rotate(0, 0, 1, 90).trn(localAnchor.getX() - 145.0f - 9.0f - 1.0f, localAnchor.getY() - 1.0f + 10.0f - 2.0f, 0);
			// The logo is scaled 15 by 6, turned 90 degrees and placed 155 left of localAnchor and
			// 7 above it (−1 + 10 − 2).
			Matrix4 combinedD = camera.combined.cpy();
			combinedD.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedD);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.textColor.r,
					settings.textColor.g,
					settings.textColor.b,
					settings.textColor.a);
			if (assets.isLoaded("playlogo"))
				assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			modelMatrix.idt().scale(1, 1, 1).trn(globalAnchor.getX(), globalAnchor.getY(), 0);
			Matrix4 combinedE = camera.combined.cpy();
			combinedE.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedE);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBorderColor.r,
					settings.buttonBorderColor.g,
					settings.buttonBorderColor.b,
					settings.buttonBorderColor.a);
			if (assets.isLoaded("buttonleftmainborder"))
				assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBodyColor.r,
					settings.buttonBodyColor.g,
					settings.buttonBodyColor.b,
					settings.buttonBodyColor.a);
			if (assets.isLoaded("buttonleftmainbody"))
				assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(globalAnchor.getX() + 189.0f, globalAnchor.getY(), 0);
			Matrix4 combinedF = camera.combined.cpy();
			combinedF.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedF);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBorderColor.r,
					settings.buttonBorderColor.g,
					settings.buttonBorderColor.b,
					settings.buttonBorderColor.a);
			if (assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBodyColor.r,
					settings.buttonBodyColor.g,
					settings.buttonBodyColor.b,
					settings.buttonBodyColor.a);
			if (assets.isLoaded("buttoncirclebody"))
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).trn(backAnchor.getX(), backAnchor.getY(), 0);
			Matrix4 combinedG = camera.combined.cpy();
			combinedG.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedG);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBorderColor.r,
					settings.buttonBorderColor.g,
					settings.buttonBorderColor.b,
					settings.buttonBorderColor.a);
			if (assets.isLoaded("buttonleftmainborder"))
				assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBodyColor.r,
					settings.buttonBodyColor.g,
					settings.buttonBodyColor.b,
					settings.buttonBodyColor.a);
			if (assets.isLoaded("buttonleftmainbody"))
				assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(backAnchor.getX() + 189.0f, backAnchor.getY(), 0);
			Matrix4 combinedH = camera.combined.cpy();
			combinedH.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedH);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBorderColor.r,
					settings.buttonBorderColor.g,
					settings.buttonBorderColor.b,
					settings.buttonBorderColor.a);
			if (assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.buttonBodyColor.r,
					settings.buttonBodyColor.g,
					settings.buttonBodyColor.b,
					settings.buttonBodyColor.a);
			if (assets.isLoaded("buttoncirclebody"))
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			//play logo
			modelMatrix.idt().scale(11, 11, 1).rotate(0, 0, 1, 180).trn(backAnchor.getX() - 165.0f + 114.0f + 10.0f, backAnchor.getY() - 1.0f, 0);
			// The back tab's logo is turned 180 degrees and placed at backAnchor.x − 41 (−165 +
			// 114 + 10), 1 below the anchor.
			Matrix4 combinedI = camera.combined.cpy();
			combinedI.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedI);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.textColor.r,
					settings.textColor.g,
					settings.textColor.b,
					settings.textColor.a);
			if (assets.isLoaded("playlogo"))
				assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			//draw title box
			modelMatrix.idt().scale(1, 1, 1).trn(titleAnchor.getX(), titleAnchor.getY(), 0);
			// Title box pieces follow titleAnchor: the top part at its position, the bottom part
			// 115 lower, and side circles 270 either side and 100 lower.
			Matrix4 combinedJ = camera.combined.cpy();
			combinedJ.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedJ);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlebordertop"))
				assets.get("titlebordertop", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlebodytop"))
				assets.get("titlebodytop", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).trn(titleAnchor.getX(), titleAnchor.getY() - 115.0f, 0);
			Matrix4 combinedK = camera.combined.cpy();
			combinedK.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedK);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titleborderbottom"))
				assets.get("titleborderbottom", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlebodybottom"))
				assets.get("titlebodybottom", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 180).trn(titleAnchor.getX() - 270.0f, titleAnchor.getY() - 100.0f, 0);
			Matrix4 combinedL = camera.combined.cpy();
			combinedL.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedL);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlecirclebody"))
				assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(titleAnchor.getX() + 270.0f, titleAnchor.getY() - 100.0f, 0);
			Matrix4 combinedM = camera.combined.cpy();
			combinedM.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedM);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);
			if (assets.isLoaded("titlecircleborder"))
				assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);
			if (assets.isLoaded("titlecirclebody"))
				assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			assets.get("shader/circleseg", ShaderProgram.class).end();
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);

			// The corner masks are drawn after this batch has ended, because they set their own
			// shader and begin the batch again.
			drawCornerMasks();

			//controller icon on the global button
			batch.setProjectionMatrix(camera.combined);
			batch.begin();

			// Tinting with textColor colours the controller texture. It is drawn at 7% of its
			// pixel size, centred 155 left of globalAnchor.
			batch.setColor(settings.textColor);

			batch.draw(assets.get("data/controller.png", com.badlogic.gdx.graphics.Texture.class), globalAnchor.getX() - 155.0f - assets.get("data/controller.png", com.badlogic.gdx.graphics.Texture.class).getWidth() * 0.07f / 2.0f,
					globalAnchor.getY() - assets.get("data/controller.png", com.badlogic.gdx.graphics.Texture.class).getHeight() * 0.07f / 2.0f,
					assets.get("data/controller.png", com.badlogic.gdx.graphics.Texture.class).getWidth() * 0.07f, assets.get("data/controller.png", com.badlogic.gdx.graphics.Texture.class).getHeight() * 0.07f);

			// The batch colour persists between draws, so it is set back to white for the next
			// user of the batch.
			batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);


			batch.end();
			batch.setShader((ShaderProgram)null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);



	}
	/**
	 * Draws four corner pieces beside the title box, one border and one body piece on each side,
	 * with the circlemask shader. The shader receives a circle as window-space centre and radius
	 * in u_circleposrad. Body pieces sit 5 units inside the border pieces (321 against 326) and
	 * use the same 20-unit scale and 30-unit radius.
	 */
	public void drawCornerMasks() {
		//enable depth test and alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 viewModelMatrix = new Matrix4();

		if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {

			batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));
			batch.begin();

			modelMatrix.set(projectionMatrix);
			viewModelMatrix.set(projectionMatrix);

			//left title corner, border
			modelMatrix.idt().scale(20, 20, 1).trn(titleAnchor.getX() - 326.0f, titleAnchor.getY() - 21.0f, 0);
			Matrix4 combinedA = camera.combined.cpy();
			combinedA.mul(modelMatrix);
			new com.badlogic.gdx.math.Vector3();
			new com.badlogic.gdx.math.Vector3();
			//mask circle centre and radius in screen coordinates
			com.badlogic.gdx.math.Vector3 result = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() - 326.0f - 20.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			com.badlogic.gdx.math.Vector3 radius = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() - 326.0f - 20.0f - 30.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			// The centre is the mesh position shifted 20 left and down, projected to window
			// pixels. z holds the radius: the pixel gap to a point 30 further left, so it follows
			// the camera's zoom. With one world unit per pixel, result.x − radius.x is 30.
			com.badlogic.gdx.math.Vector3 circleposrad = new com.badlogic.gdx.math.Vector3(result.x, result.y, result.x - radius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix( "u_projTrans", combinedA);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_circleposrad",
					circleposrad);

			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//left title corner, body
			modelMatrix.idt().scale(20, 20, 1).trn(titleAnchor.getX() - 321.0f, titleAnchor.getY() - 21.0f, 0);
			Matrix4 combinedB = camera.combined.cpy();
			combinedB.mul(modelMatrix);
			result = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() - 321.0f - 20.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			radius = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() - 321.0f - 20.0f - 30.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			circleposrad = new com.badlogic.gdx.math.Vector3(result.x, result.y, result.x - radius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix( "u_projTrans", combinedB);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_circleposrad",
					circleposrad);

			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//right title corner, border
			modelMatrix.idt().scale(20, 20, 1).trn(titleAnchor.getX() + 326.0f, titleAnchor.getY() - 21.0f, 0);
			Matrix4 combinedC = camera.combined.cpy();
			combinedC.mul(modelMatrix);
			new com.badlogic.gdx.math.Vector3();
			new com.badlogic.gdx.math.Vector3();
			// On the right the centre shifts 20 right, while the radius point is still 30 left of
			// it, so result.x − radius.x stays positive.
			result = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() + 326.0f + 20.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			radius = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() + 326.0f + 20.0f - 30.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			circleposrad = new com.badlogic.gdx.math.Vector3(result.x, result.y, result.x - radius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix( "u_projTrans", combinedC);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBorderColor.r,
					settings.panelBorderColor.g,
					settings.panelBorderColor.b,
					settings.panelBorderColor.a);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_circleposrad",
					circleposrad);

			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//right title corner, body
			modelMatrix.idt().scale(20, 20, 1).trn(titleAnchor.getX() + 321.0f, titleAnchor.getY() - 21.0f, 0);
			Matrix4 combinedD = camera.combined.cpy();
			combinedD.mul(modelMatrix);

			result = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() + 321.0f + 20.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			radius = camera.project(new com.badlogic.gdx.math.Vector3(titleAnchor.getX() + 321.0f + 20.0f - 30.0f, titleAnchor.getY() - 21.0f - 20.0f, 1.0f));
			circleposrad = new com.badlogic.gdx.math.Vector3(result.x, result.y, result.x - radius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix( "u_projTrans", combinedD);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_color",
					settings.panelBodyColor.r,
					settings.panelBodyColor.g,
					settings.panelBodyColor.b,
					settings.panelBodyColor.a);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf( "u_circleposrad",
					circleposrad);

			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);


			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}



}
