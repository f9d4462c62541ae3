package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

/**
 * Screen that repositions its buttons from anchor4 every frame, draws the parts for the current
 * game mode, and acts on requests flagged elsewhere. The achieve, contact and mute requests are
 * only acted on while inputEnabled is set.
 */
public class ButtonRenderer implements Screen {
	boolean active;
	boolean inputEnabled;
	boolean achieveReady;
	boolean contactRequested;
	boolean buttonPressed;
	boolean hasSave;
	int level;
	CircleBoardScreen.DialogState flowStep;
	/**
	 * Built from 1280, 720 and 0. The exit targets below take its a and b fields as bases, then
	 * add 300, subtract 72 or add 130.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
	/**
	 * actionListener ignores its arguments and always turns the buttons back on.
	 */
	aurelienribon.tweenengine.TweenCallback actionListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			setButtonsEnabled(true);
		}
	};
	EnsoGame game;
	private EnsoGame.GameMode mode;
	private ThemeColors theme;
	private SaveHelper saveHelper;
	private KeyInputHandler sceneHelper;
	private AudioManager soundPlayer;
	private aurelienribon.tweenengine.TweenManager actionQueue;
	Label labelAnchor;
	Label layerThree;
	Label anchor3;
	Label anchor2;
	Label comboLabel;
	Label comboResult;
	Label resultsLabel;
	private Label anchor;
	Label comboResultAnchor;
	Label anchor4;
	Label bonusLabel1;
	Label bonusLabel2;
	Label bottomRightButton;
	Label audioPanel;
	Label bonusLabel3;
	Label randomLabel1;
	com.badlogic.gdx.scenes.scene2d.ui.Button leftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button muteButton;
	com.badlogic.gdx.scenes.scene2d.ui.Table layout;
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actor;
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerCard;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomSection;
	com.badlogic.gdx.scenes.scene2d.ui.Button levelIcon1;
	com.badlogic.gdx.scenes.scene2d.ui.Button contactLink;
	com.badlogic.gdx.scenes.scene2d.ui.Button laterButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button continueButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot1;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot2;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot3;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot4;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot5;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot6;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot7;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot8;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot9;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot10;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot11;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot12;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot13;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot14;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot15;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot16;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot17;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot18;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot19;

	@Override
	public void render(float delta) {
		// actionQueue is fed Gdx.graphics.f() once per frame, before the layout below; the call is
		// skipped while the queue is null.
		if (actionQueue != null) actionQueue.a(Gdx.graphics.getDeltaTime());
		// The back key acts as a tap on the left button
		if (sceneHelper.consumeBackPressed() && inputEnabled && leftButton.h()) {
			// A tap is only synthesized when actionQueue.a(leftButton) is false. touchDown must be
			// sent before touchUp, or the pair does not read as a click. One event object is
			// reused, so its type and b(0) are set again before each send.
			if (!actionQueue.a(leftButton)) {
				InputEvent e = new InputEvent();
				e.setType(InputEvent.Type.touchDown);
				e.b(0);
				leftButton.a(e);
				e.setType(InputEvent.Type.touchUp);
				e.b(0);
				leftButton.a(e);
			}
		}

		playSnapFeedback(layout);
		// Horizontal layout is recomputed every frame from anchor4's x, so moving anchor4 drags
		// every button with it. The centre line is anchor4.x + 375. With anchor4 at 265, where the
		// exit sequence places it, that line is 640, and centerCard sits at 834 minus half its
		// width.
		backButton2.b(this.anchor4.getX() + 375.0F
				- backButton2.k() / 2.0F);
		centerCard.b(this.anchor4.getX() + 375.0F + 194.0F
				- centerCard.k() / 2.0F);
		bottomSection.b(this.anchor4.getX() + 375.0F - 194.0F
				- bottomSection.k() / 2.0F);

		// Slots 1 to 6 sit at offsets ±74, ±194 and ±314 from the centre line. That gives a 148
		// gap across the middle and 120 between the other neighbours. All slots are centred using
		// centerCard's width, not their own, so they assume that width.
		cardSlot1.b(this.anchor4.getX() + 375.0F - 314.0F
				- centerCard.k() / 2.0F);
		cardSlot2.b(this.anchor4.getX() + 375.0F - 194.0F
				- centerCard.k() / 2.0F);
		cardSlot3.b(this.anchor4.getX() + 375.0F - 74.0F
				- centerCard.k() / 2.0F);
		cardSlot4.b(this.anchor4.getX() + 375.0F + 74.0F
				- centerCard.k() / 2.0F);
		cardSlot5.b(this.anchor4.getX() + 375.0F + 194.0F
				- centerCard.k() / 2.0F);
		cardSlot6.b(this.anchor4.getX() + 375.0F + 314.0F
				- centerCard.k() / 2.0F);

		// Slots 7 to 12 reuse the x positions of slots 1 to 6; only x is set here.
		cardSlot7.b(this.anchor4.getX() + 375.0F - 314.0F
				- centerCard.k() / 2.0F);
		cardSlot8.b(this.anchor4.getX() + 375.0F - 194.0F
				- centerCard.k() / 2.0F);
		cardSlot9.b(this.anchor4.getX() + 375.0F - 74.0F
				- centerCard.k() / 2.0F);
		cardSlot10.b(this.anchor4.getX() + 375.0F + 74.0F
				- centerCard.k() / 2.0F);
		cardSlot11.b(this.anchor4.getX() + 375.0F + 194.0F
				- centerCard.k() / 2.0F);
		cardSlot12.b(this.anchor4.getX() + 375.0F + 314.0F
				- centerCard.k() / 2.0F);

		// Slots 13 to 19 sit at offsets 0, -130, 0, +130, -60, +60 and 0, so slots 13, 15 and 19
		// share the centre line.
		cardSlot13.b(this.anchor4.getX() + 375.0F
				- centerCard.k() / 2.0F);
		cardSlot14.b(this.anchor4.getX() + 375.0F - 130.0F
				- centerCard.k() / 2.0F);
		cardSlot15.b(this.anchor4.getX() + 375.0F
				- centerCard.k() / 2.0F);
		cardSlot16.b(this.anchor4.getX() + 375.0F + 130.0F
				- centerCard.k() / 2.0F);
		cardSlot17.b(this.anchor4.getX() + 375.0F - 60.0F
				- centerCard.k() / 2.0F);
		cardSlot18.b(this.anchor4.getX() + 375.0F + 60.0F
				- centerCard.k() / 2.0F);
		cardSlot19.b(this.anchor4.getX() + 375.0F
				- centerCard.k() / 2.0F);
		// FIRSTQUESTION, CONTACTUS and every other state share one placement; only RATEUS differs.
		// Outside RATEUS, laterButton sits at +1690, past the 1280 width screenSize is built with.
		// In RATEUS it moves to +270.
		if (flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION) {
			levelIcon1.b(this.anchor4.getX() + 150.0F);
			contactLink.b(this.anchor4.getX() + 390.0F);
			laterButton.b(this.anchor4.getX() + 1690.0F);

		} else if (flowStep == CircleBoardScreen.DialogState.CONTACTUS) {
			levelIcon1.b(this.anchor4.getX() + 150.0F);
			contactLink.b(this.anchor4.getX() + 390.0F);
			laterButton.b(this.anchor4.getX() + 1690.0F);

		} else if (flowStep == CircleBoardScreen.DialogState.RATEUS) {
			levelIcon1.b(this.anchor4.getX() + 40.0F);
			contactLink.b(this.anchor4.getX() + 500.0F);
			laterButton.b(this.anchor4.getX() + 270.0F);
		} else {
			levelIcon1.b(this.anchor4.getX() + 150.0F);
			contactLink.b(this.anchor4.getX() + 390.0F);
			laterButton.b(this.anchor4.getX() + 1690.0F);
		}

		// Every mode draws the speed gauge parts. A level of 0 skips the mask, borders and
		// power-up circles. Sun and round add the multiplier parts when the setting is on, drop
		// adds circles and buttons, and round adds the bank and override circles. Any other mode
		// draws none of these.
		if (mode == EnsoGame.GameMode.sun) {
			renderSpeedMask();
			drawSpeedGauge();
			drawFrame();
			renderSpeedLabel();
			if (level != 0) {
				drawSpeedMask();
				renderSpeedBorders();
				renderPowerupCircles();
			}

			if (saveHelper.getSettings().multiplierEnabled) {
				renderMultiplierBorders();
				renderMultiplierCircles();
			}

		} else if (mode == EnsoGame.GameMode.drop) {
			renderSpeedMask();
			drawSpeedGauge();
			drawFrame();
			renderSpeedLabel();
			if (level != 0) {
				drawSpeedMask();
				renderSpeedBorders();
				renderPowerupCircles();
			}
			drawCircleBorders();
			drawPowerupCircles();
			drawButtons();

		} else if (mode == EnsoGame.GameMode.round) {
			renderSpeedMask();
			drawSpeedGauge();
			drawFrame();
			renderSpeedLabel();
			if (level != 0) {
				drawSpeedMask();
				renderSpeedBorders();
				renderPowerupCircles();
			}
			if (saveHelper.getSettings().multiplierEnabled) {
				renderMultiplierBorders();
				renderMultiplierCircles();
			}

			drawBankCircle();
			drawOverrideCircle();
		}

		// While continueButton.h() holds, only draw() runs. The achieveReady, contactRequested and
		// buttonPressed flags are not read here and stay pending until it clears.
		if (continueButton.h()) {
			draw();

		} else {
			// Which segments the current scroll position covers
			boolean leftPicked = false;
			boolean rightPicked = false;
			boolean centerPicked = false;
			if (mode == EnsoGame.GameMode.sun) {
				// Segment table for the scroll value actor.L(), keyed on which of backButton2,
				// bottomSection and centerCard reports x(). With backButton2: below 750 gives left
				// and right, exactly 750 gives right only, and above 750 gives center and right.
				// The comparisons are exact float tests, so only a value of exactly 750 (or 0 or
				// 1500 in the other branches) selects a single segment.
				if (backButton2.x()) {
					if (actor.L() < 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.L() == 750.0F) {
						rightPicked = true;
					} else if (actor.L() > 750.0F) {
						centerPicked = true;
						rightPicked = true;
					}
				} else if (bottomSection.x()) {
					// With bottomSection: (0, 750] gives left and right, exactly 0 gives left
					// only, and above 750 gives all three. A negative or NaN value matches no case
					// and leaves all three false.
					if (actor.L() > 0.0F
							&& actor.L() <= 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.L() == 0.0F) {
						leftPicked = true;
					} else if (actor.L() > 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				} else if (centerCard.x()) {
					// With centerCard: [750, 1500) gives center and right, exactly 1500 gives
					// center only, and below 750 gives all three. Values above 1500 select
					// nothing. If none of the three buttons reports x(), all three stay false.
					if (actor.L() < 1500.0F
							&& actor.L() >= 750.0F) {
						centerPicked = true;
						rightPicked = true;
					} else if (actor.L() == 1500.0F) {
						centerPicked = true;
					} else if (actor.L() < 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				}
				drawSegments(leftPicked, rightPicked, centerPicked);
				drawResults(leftPicked, rightPicked, centerPicked);
				renderButtons();
				drawLabels();
				// The flag is cleared before the sequence is built, so the exit runs once and not
				// again on the next frame. Without inputEnabled the flag is kept and fires on a
				// later frame once input is back.
				if (achieveReady && inputEnabled) {
					achieveReady = false;
					// The exit sequence first snaps anchor4 to (265, 177) and then moves it to
					// 1300. This one ends with modeListener, while the contact sequence ends with
					// playListener. Apart from that, the two differ only in which of layerThree
					// and anchor3 gets the extra a(0.0F).
					aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(layerThree, 2).a(
							screenSize.x - 72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(layerThree, 2, theme.slideTime)
									.a(screenSize.x + 300.0F, 75.0F)
									.a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.slideTime)
									.a(-300.0F, 75.0F).a(0.0F)
									.a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.slideTime)
									.a(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.a(aurelienribon.tweenengine.TweenEquations.t))

							.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(265.0F, 177.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.pageSlideTime)
									.a(1300.0F, 177.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))

							.a(aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.slideTime)
									.a(1210.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(bottomRightButton, 2).a(1210.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.a(audioPanel, 2, theme.slideTime)
									.a(70.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(audioPanel, 2).a(70.0F,
									screenSize.y + 130.0F).a(1.0F)).q()

							.a(modeListener).a(actionQueue);

					// Volumes are stored as percentages, so a soundVolume of 50 plays at 0.5. Both
					// swipe calls use the same 0.2 offset, so they start together, and the page
					// sweep follows at 0.4.
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
					// Only the achieve path calls transitionOut; the contact path plays the same
					// sounds without it.
					game.transitionOut();

					// The music fade only runs when there is no save.
					if (!hasSave) {
						soundPlayer.fade(saveHelper.getSettings().musicVolume
								/ 100.0F, AudioManager.FadeDirection.BOTH,
								theme.musicFadeOutTime, theme.musicFadeInTime);
					}

				}
				if (contactRequested && inputEnabled) {
					contactRequested = false;
					aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(layerThree, 2).a(
							screenSize.x - 72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(layerThree, 2, theme.slideTime)
									.a(screenSize.x + 300.0F, 75.0F)
									.a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.slideTime)
									.a(-300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.slideTime)
									.a(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.a(aurelienribon.tweenengine.TweenEquations.t))

							.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(265.0F, 177.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.pageSlideTime)
									.a(1300.0F, 177.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))

							.a(aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.slideTime)
									.a(1210.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(bottomRightButton, 2).a(1210.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.a(audioPanel, 2, theme.slideTime)
									.a(70.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(audioPanel, 2).a(70.0F,
									screenSize.y + 130.0F).a(1.0F)).q()

							.a(playListener).a(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				}
				// Clearing buttonPressed first means one press toggles mute once, however many
				// frames follow.
				if (buttonPressed && inputEnabled) {
					buttonPressed = false;
					// actionListener calls setButtonsEnabled(true) when it fires through
					// actionQueue, so buttons are turned back on after the toggle.
					aurelienribon.tweenengine.Tween.b(actionListener).a(0.4F).a(actionQueue);

					// When muteButton.x() is true, MUTE is saved as true and sound is muted.
					// Otherwise MUTE is saved as false before the volumes are reapplied from
					// saveHelper.
					if (muteButton.x()) {
						soundPlayer.playSound("audio/clickbutton.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, true);
						soundPlayer.mute();

					} else {

						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer
								.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
										saveHelper.getSettings().vibration);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
						soundPlayer.applySavedVolumes(saveHelper);
					}
				}
			} else if (mode == EnsoGame.GameMode.drop) {
				// This repeats the sun branch's segment table, so a change to any threshold must
				// be made in all three mode branches.
				if (backButton2.x()) {
					if (actor.L() < 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.L() == 750.0F) {
						rightPicked = true;
					} else if (actor.L() > 750.0F) {
						centerPicked = true;
						rightPicked = true;
					}
				} else if (bottomSection.x()) {
					if (actor.L() > 0.0F
							&& actor.L() <= 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.L() == 0.0F) {
						leftPicked = true;
					} else if (actor.L() > 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				} else if (centerCard.x()) {
					if (actor.L() < 1500.0F
							&& actor.L() >= 750.0F) {
						centerPicked = true;
						rightPicked = true;
					} else if (actor.L() == 1500.0F) {
						centerPicked = true;
					} else if (actor.L() < 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				}

				drawSegments(leftPicked, rightPicked, centerPicked);
				drawResults(leftPicked, rightPicked, centerPicked);
				renderButtons();
				drawLabels();
				if (achieveReady && inputEnabled) {
					achieveReady = false;
					aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(layerThree, 2).a(
							screenSize.x - 72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(layerThree, 2, theme.slideTime)
									.a(screenSize.x + 300.0F, 75.0F)
									.a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.slideTime)
									.a(-300.0F, 75.0F).a(0.0F)
									.a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.slideTime)
									.a(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.a(aurelienribon.tweenengine.TweenEquations.t))

							.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(265.0F, 177.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.pageSlideTime)
									.a(1300.0F, 177.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))

							.a(aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.slideTime)
									.a(1210.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(bottomRightButton, 2).a(1210.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.a(audioPanel, 2, theme.slideTime)
									.a(70.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(audioPanel, 2).a(70.0F,
									screenSize.y + 130.0F).a(1.0F)).q()

							.a(modeListener).a(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
					game.transitionOut();

					if (!hasSave) {
						soundPlayer.fade(saveHelper.getSettings().musicVolume
								/ 100.0F, AudioManager.FadeDirection.BOTH,
								theme.musicFadeOutTime, theme.musicFadeInTime);
					}
				}
				if (contactRequested && inputEnabled) {
					contactRequested = false;
					aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(layerThree, 2).a(
							screenSize.x - 72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(layerThree, 2, theme.slideTime)
									.a(screenSize.x + 300.0F, 75.0F)
									.a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.slideTime)
									.a(-300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.slideTime)
									.a(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.a(aurelienribon.tweenengine.TweenEquations.t))

							.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(265.0F, 177.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.pageSlideTime)
									.a(1300.0F, 177.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))

							.a(aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.slideTime)
									.a(1210.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(bottomRightButton, 2).a(1210.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.a(audioPanel, 2, theme.slideTime)
									.a(70.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(audioPanel, 2).a(70.0F,
									screenSize.y + 130.0F).a(1.0F)).q()

							.a(playListener).a(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				}
				if (buttonPressed && inputEnabled) {
					buttonPressed = false;
					aurelienribon.tweenengine.Tween.b(actionListener).a(0.4F).a(actionQueue);

					if (muteButton.x()) {
						soundPlayer.playSound("audio/clickbutton.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, true);
						soundPlayer.mute();

					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer
								.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
										saveHelper.getSettings().vibration);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
						soundPlayer.applySavedVolumes(saveHelper);
					}
				}
			} else if (mode == EnsoGame.GameMode.round) {
				// This is the same segment table again, kept in step with the sun and drop
				// branches.
				if (backButton2.x()) {
					if (actor.L() < 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.L() == 750.0F) {
						rightPicked = true;
					} else if (actor.L() > 750.0F) {
						centerPicked = true;
						rightPicked = true;
					}
				} else if (bottomSection.x()) {
					if (actor.L() > 0.0F
							&& actor.L() <= 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.L() == 0.0F) {
						leftPicked = true;
					} else if (actor.L() > 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				} else if (centerCard.x()) {
					if (actor.L() < 1500.0F
							&& actor.L() >= 750.0F) {
						centerPicked = true;
						rightPicked = true;
					} else if (actor.L() == 1500.0F) {
						centerPicked = true;
					} else if (actor.L() < 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				}

				drawSegments(leftPicked, rightPicked, centerPicked);
				drawResults(leftPicked, rightPicked, centerPicked);
				renderButtons();
				drawLabels();
				if (achieveReady && inputEnabled) {
					achieveReady = false;
					aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(layerThree, 2).a(
							screenSize.x - 72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(layerThree, 2, theme.slideTime)
									.a(screenSize.x + 300.0F, 75.0F)
									.a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.slideTime)
									.a(-300.0F, 75.0F).a(0.0F)
									.a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.slideTime)
									.a(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.a(aurelienribon.tweenengine.TweenEquations.t))

							.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(265.0F, 177.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.pageSlideTime)
									.a(1300.0F, 177.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))

							.a(aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.slideTime)
									.a(1210.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(bottomRightButton, 2).a(1210.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.a(audioPanel, 2, theme.slideTime)
									.a(70.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(audioPanel, 2).a(70.0F,
									screenSize.y + 130.0F).a(1.0F)).q()

							.a(modeListener).a(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
					game.transitionOut();

					if (!hasSave) {
						soundPlayer.fade(saveHelper.getSettings().musicVolume
								/ 100.0F, AudioManager.FadeDirection.BOTH,
								theme.musicFadeOutTime, theme.musicFadeInTime);
					}

				}
				if (contactRequested && inputEnabled) {
					contactRequested = false;
					aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(layerThree, 2).a(
							screenSize.x - 72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(layerThree, 2, theme.slideTime)
									.a(screenSize.x + 300.0F, 75.0F)
									.a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(72.0F, 75.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.slideTime)
									.a(-300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y))

							.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.slideTime)
									.a(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.a(aurelienribon.tweenengine.TweenEquations.t))

							.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(265.0F, 177.0F))

							.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.pageSlideTime)
									.a(1300.0F, 177.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))

							.a(aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.slideTime)
									.a(1210.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(bottomRightButton, 2).a(1210.0F,
									screenSize.y + 130.0F).a(1.0F))

							.a(aurelienribon.tweenengine.Tween.a(audioPanel, 2, theme.slideTime)
									.a(70.0F, screenSize.y + 130.0F)
									.a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))

							.a(aurelienribon.tweenengine.Tween.c(audioPanel, 2).a(70.0F,
									screenSize.y + 130.0F).a(1.0F)).q()

							.a(playListener).a(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().soundVolume / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().vibration);
				}
				if (buttonPressed && inputEnabled) {
					buttonPressed = false;
					aurelienribon.tweenengine.Tween.b(actionListener).a(0.4F).a(actionQueue);

					if (muteButton.x()) {
						soundPlayer.playSound("audio/clickbutton.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().vibration);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, true);
						soundPlayer.mute();

					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().soundVolume / 100.0F);
						soundPlayer
								.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
										saveHelper.getSettings().vibration);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
						soundPlayer.applySavedVolumes(saveHelper);
					}
				}
			}
		}
	}

	/**
	 * Nothing to do on resize: positions come from fixed values and anchor4, and they are
	 * recomputed every frame in render.
	 */
	@Override
	public void resize(int width, int height) {
	}
}
