package com.jalnetor.enso.render;

import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.MenuContext;
import com.jalnetor.enso.SaveHelper;

/**
 * Drives the reverse and round option panels. Each panel has four mutually exclusive options, a
 * zen toggle and a tutorial toggle. Every change is written through SaveHelper and answered with a
 * sound and a vibration.
 */
public class CircleButtonRenderer implements com.badlogic.gdx.Screen {
	
	/**
	 * SELECT: nothing picked yet
	 * 
	 * TUTORIAL: tutorial toggle picked
	 * ZEN: zen toggle picked
	 * POWERUP1 to POWERUP4: one of the four option buttons picked
	 */
	public enum Mode {
		SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4
	}
	
	/**
	 * NONE: no mode panel open
	 * 
	 * SURVIVAL: survival panel open
	 * REVERSE: reverse panel open
	 * ANTI: anti mode
	 * 
	 * BACK: back pressed
	 */
	public enum GameMode {
		NONE, SURVIVAL, REVERSE, ANTI, BACK
	}

	EnsoGame game;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	MenuContext menuContext;

	/**
	 * 0: none, 1: reverse speed, 2: reverse multiplier, 3: reverse column, 4: reverse explode
	 */
	int reverseOption;
	/**
	 * 0: none, 1: round speed, 2: round multiplier, 3: round whiteout, 4: round explode
	 */
	int roundIndex;
	/**
	 * Mirrors the saved REVERSEZENMODE flag. Both reverse listeners clear it together with
	 * reverseOption, so reverseZen true means reverseOption is 0.
	 */
	boolean reverseZen;
	/**
	 * Mirrors the saved ROUNDZENMODE flag. Both round listeners clear it together with roundIndex,
	 * so roundFlag true means roundIndex is 0.
	 */
	boolean roundFlag;
	/**
	 * The lock and highlight flags below are only read to choose the feedback. The saved keys are
	 * written whether or not they are set.
	 */
	private boolean reverseSpeedLocked;
	private boolean reverseMultiplierLocked;
	private boolean reverseColumnLocked;
	private boolean reverseExplodeLocked;
	private boolean reverseZenLocked;
	private boolean roundSpeedLocked;
	private boolean roundMultiplierLocked;
	private boolean bottomLeftHighlighted;
	private boolean bottomRightHighlighted;
	private boolean bottomFarRightHighlighted;

	com.badlogic.gdx.scenes.scene2d.ui.Button backPanel;
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button extraLock;
	com.badlogic.gdx.scenes.scene2d.ui.Button modeLeftAltButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button modeMiddleButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button fourthToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button fifthToggle;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> zenGroup;
	com.badlogic.gdx.scenes.scene2d.ui.Button extraButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomFarRightToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopLeftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopRightButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomLeftToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomRightToggle;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> powerUpGroup;

	/**
	 * Set to ANTI by modeListener after it closes the survival or reverse panel or opens the mode
	 * panel.
	 */
	GameMode currentMode;
	Mode mode;

	/**
	 * Callback that re-enables the menu once the mode panel has been shown
	 */
	aurelienribon.tweenengine.TweenCallback antiCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// Runs once the mode panel animation started by modeListener calls back.
			actionRunner.a();

			if (game.isInputLocked()) {
				// correct for losing the game
				setStartEnabled(true);
			}
			// Undoes the setPanelsEnabled(false) that modeListener applies before starting the
			// animation.
			setPanelsEnabled(true);
		}
	};

	/**
	 * Action listener to update mode to select
	 */
	aurelienribon.tweenengine.TweenCallback selectCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// Every option and toggle listener hands this to setStartActive(false, ...). It ends
			// the chain by reactivating start with no further callback.
			mode = Mode.SELECT;
			setStartActive(true, null);
		}
	};

	/**
	 * Listener to update reverse options with selects from the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener reverseOptionListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Clears every reverse key and the zen flag first, then sets at most one key back to
			// true. This keeps at most one reverse choice saved. If the value zenGroup.b() returns
			// matches none of the four buttons, everything stays false and reverseOption stays 0.
			reverseOption = 0;
			saveHelper.put(SaveHelper.SaveKey.REVERSESPEED, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.REVERSEMULTIPLIER, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.REVERSECOLUMN, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.REVERSEEXPLODE, 0.0F, false);
			reverseZen = false;
			saveHelper.put(SaveHelper.SaveKey.REVERSEZENMODE, 0.0F, false);
			if (zenGroup.b() == modeLeftAltButton) {
				reverseOption = 1;
				saveHelper.put(SaveHelper.SaveKey.REVERSESPEED, 0.0F, true);
			} else if (zenGroup.b() == modeMiddleButton) {
				reverseOption = 2;
				saveHelper.put(SaveHelper.SaveKey.REVERSEMULTIPLIER, 0.0F, true);
			} else if (zenGroup.b() == fourthToggle) {
				reverseOption = 3;
				saveHelper.put(SaveHelper.SaveKey.REVERSECOLUMN, 0.0F, true);
			} else if (zenGroup.b() == fifthToggle) {
				reverseOption = 4;
				saveHelper.put(SaveHelper.SaveKey.REVERSEEXPLODE, 0.0F, true);
			}

			// The mode comes from the clicked actor, not from the group comparison above. Clicking
			// an option therefore sets POWERUPn even when that option did not end up as
			// zenGroup.b().
			com.badlogic.gdx.scenes.scene2d.Actor target = event.d();
			if (target == modeLeftAltButton) {
				mode = Mode.POWERUP1;
			} else if (target == modeMiddleButton) {
				mode = Mode.POWERUP2;
			} else if (target == fourthToggle) {
				mode = Mode.POWERUP3;
			} else if (target == fifthToggle) {
				mode = Mode.POWERUP4;
			}

			setStartActive(false, selectCallback);

			// Feedback has three levels. A locked option gets the locked sound with LOW vibration.
			// An option that matches zenGroup.b() gets the click with MED. Otherwise it gets the
			// off sound with HIGH.
			if (target == modeLeftAltButton) {
				if (reverseSpeedLocked) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (zenGroup.b() == modeLeftAltButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			} else if (target == modeMiddleButton) {
				if (reverseMultiplierLocked) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (zenGroup.b() == modeMiddleButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			} else if (target == fourthToggle) {
				if (reverseColumnLocked) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (zenGroup.b() == fourthToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			} else if (target == fifthToggle) {
				if (reverseExplodeLocked) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (zenGroup.b() == fifthToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			}
		}
	};

	/**
	 * Listener to update reverse zen with changes occurring in the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener reverseZenListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Picking zen wipes all four reverse option keys, the same reset as
			// reverseOptionListener, so zen and an option are never saved together.
			reverseOption = 0;
			saveHelper.put(SaveHelper.SaveKey.REVERSESPEED, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.REVERSEMULTIPLIER, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.REVERSECOLUMN, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.REVERSEEXPLODE, 0.0F, false);
			reverseZen = false;
			saveHelper.put(SaveHelper.SaveKey.REVERSEZENMODE, 0.0F, false);
			if (extraLock.x()) {
				reverseZen = true;
				saveHelper.put(SaveHelper.SaveKey.REVERSEZENMODE, 0.0F, true);
			}
			mode = Mode.ZEN;
			setStartActive(false, selectCallback);

			// reverseZenLocked only changes the feedback; REVERSEZENMODE has already been written
			// above.
			if (reverseZenLocked) {
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
						saveHelper.getSettings().soundVolume / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
						saveHelper.getSettings().vibration);
			} else {
				if (extraLock.x()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
							saveHelper.getSettings().vibration);
				}
			}
		}
	};

	/**
	 * Listener to update reverse tutorial state with changes occurring in the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener reverseTutorialListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// The tutorial toggle only writes REVERSETUTORIAL. It leaves the option and zen keys
			// alone and has no locked state.
			if (backButton2.x()) {
				saveHelper.put(SaveHelper.SaveKey.REVERSETUTORIAL, 0.0F, true);
			} else {
				saveHelper.put(SaveHelper.SaveKey.REVERSETUTORIAL, 0.0F, false);
			}
			mode = Mode.TUTORIAL;
			setStartActive(false, selectCallback);

			if (backButton2.x()) {
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
						saveHelper.getSettings().vibration);
			} else {
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
						saveHelper.getSettings().soundVolume / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
						saveHelper.getSettings().vibration);
			}
		}
	};

	/**
	 * Listener that closes the open mode panel and switches to anti mode
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener modeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Sound timelines in seconds. Survival always plays click, sweeps at 0.2 and 0.8, and
			// a swipe at 0.5, plus another swipe at 1.2 when input is locked. Reverse plays click
			// and sweeps at 0.2 and 0.8, adding swipes at 0.5 and 1.2 only when input is locked.
			if (currentMode == GameMode.SURVIVAL) {
				if (game.isInputLocked()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.8F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.5F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 1.2F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.8F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.5F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				}
			} else if (currentMode == GameMode.REVERSE) {
				if (game.isInputLocked()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.8F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.5F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 1.2F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.8F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				}
			} else if (currentMode == GameMode.ANTI) {
			}

			// close whichever panel is open
			if (currentMode == GameMode.SURVIVAL) {
				animateSurvivalPanel(false, survivalClosedCallback);
			} else if (currentMode == GameMode.REVERSE) {
				animateReversePanel(false, reverseClosedCallback);
			} else {
				// Pressing again while already in ANTI returns here. Nothing else happens: no
				// sound, no animation, and start and panels keep their state.
				if (currentMode == GameMode.ANTI) {
					return;
				}
				if (currentMode == GameMode.NONE) {
					// From NONE the mode panel is opened. antiCallback later re-enables the panels
					// and, when input is locked, the start control.
					animateModePanel(true, antiCallback);
					setModePanelEnabled(true);
				}
			}

			// These are disabled for the whole animation. The callbacks passed above are what
			// re-enable them, so a path that skips the animation also skips the re-enable.
			setStartEnabled(false);
			setPanelsEnabled(false);

			// Written last so that the checks above still see the mode that was open.
			currentMode = GameMode.ANTI;
		}
	};

	/**
	 * Listener to update round mode with select changes from the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener roundOptionListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Same reset-then-set rule as the reverse options: all four ROUND keys and
			// ROUNDZENMODE go false, then at most one comes back true. With no match, roundIndex
			// stays 0.
			roundIndex = 0;
			saveHelper.put(SaveHelper.SaveKey.ROUNDSPEED, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.ROUNDMULTIPLIER, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.ROUNDWHITEOUT, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.ROUNDEXPLODE, 0.0F, false);
			roundFlag = false;
			saveHelper.put(SaveHelper.SaveKey.ROUNDZENMODE, 0.0F, false);
			if (powerUpGroup.b() == powerUpTopLeftButton) {
				roundIndex = 1;
				saveHelper.put(SaveHelper.SaveKey.ROUNDSPEED, 0.0F, true);
			} else if (powerUpGroup.b() == powerUpTopRightButton) {
				roundIndex = 2;
				saveHelper.put(SaveHelper.SaveKey.ROUNDMULTIPLIER, 0.0F, true);
			} else if (powerUpGroup.b() == bottomLeftToggle) {
				roundIndex = 3;
				saveHelper.put(SaveHelper.SaveKey.ROUNDWHITEOUT, 0.0F, true);
			} else if (powerUpGroup.b() == bottomRightToggle) {
				roundIndex = 4;
				saveHelper.put(SaveHelper.SaveKey.ROUNDEXPLODE, 0.0F, true);
			}

			// As with the reverse panel, the mode follows the clicked actor while roundIndex
			// follows powerUpGroup.b().
			com.badlogic.gdx.scenes.scene2d.Actor target = event.d();
			if (target == powerUpTopLeftButton) {
				mode = Mode.POWERUP1;
			} else if (target == powerUpTopRightButton) {
				mode = Mode.POWERUP2;
			} else if (target == bottomLeftToggle) {
				mode = Mode.POWERUP3;
			} else if (target == bottomRightToggle) {
				mode = Mode.POWERUP4;
			}

			setStartActive(false, selectCallback);

			if (target == powerUpTopLeftButton) {
				if (roundSpeedLocked) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (powerUpGroup.b() == powerUpTopLeftButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			} else if (target == powerUpTopRightButton) {
				if (roundMultiplierLocked) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (powerUpGroup.b() == powerUpTopRightButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			} else if (target == bottomLeftToggle) {
				// bottomLeftHighlighted plays the role here that reverseColumnLocked plays for the
				// reverse panel. When set, this option gets the locked feedback.
				if (bottomLeftHighlighted) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (powerUpGroup.b() == bottomLeftToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			} else if (target == bottomRightToggle) {
				// bottomRightHighlighted likewise plays the role of reverseExplodeLocked for the
				// fourth round option.
				if (bottomRightHighlighted) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					if (powerUpGroup.b() == bottomRightToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().vibration);
					}
				}
			}
		}
	};

	/**
	 * Listener to update state with round zen changes from the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener roundZenListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Turning round zen on or off also clears every round option key, keeping zen and an
			// option exclusive in the saved state.
			roundIndex = 0;
			saveHelper.put(SaveHelper.SaveKey.ROUNDSPEED, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.ROUNDMULTIPLIER, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.ROUNDWHITEOUT, 0.0F, false);
			saveHelper.put(SaveHelper.SaveKey.ROUNDEXPLODE, 0.0F, false);
			roundFlag = false;
			saveHelper.put(SaveHelper.SaveKey.ROUNDZENMODE, 0.0F, false);
			if (bottomFarRightToggle.x()) {
				roundFlag = true;
				saveHelper.put(SaveHelper.SaveKey.ROUNDZENMODE, 0.0F, true);
			}
			mode = Mode.ZEN;
			setStartActive(false, selectCallback);

			// bottomFarRightHighlighted gates the locked feedback for round zen, as
			// reverseZenLocked does for reverse zen.
			if (bottomFarRightHighlighted) {
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
						saveHelper.getSettings().soundVolume / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
						saveHelper.getSettings().vibration);
			} else {
				if (bottomFarRightToggle.x()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				} else {
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
							saveHelper.getSettings().soundVolume / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
							saveHelper.getSettings().vibration);
				}
			}
		}
	};

	/**
	 * Listener to update state with round tutorial changes occurring in menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener roundTutorialListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Only ROUNDTUTORIAL is written. The round option and zen keys are untouched, and
			// there is no locked branch.
			if (extraButton.x()) {
				saveHelper.put(SaveHelper.SaveKey.ROUNDTUTORIAL, 0.0F, true);
			} else {
				saveHelper.put(SaveHelper.SaveKey.ROUNDTUTORIAL, 0.0F, false);
			}
			mode = Mode.TUTORIAL;
			setStartActive(false, selectCallback);

			if (extraButton.x()) {
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
						saveHelper.getSettings().vibration);
			} else {
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
						saveHelper.getSettings().soundVolume / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
						saveHelper.getSettings().vibration);
			}
		}
	};
}
