package com.jalnetor.enso.render;

import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.AlphaTweenAccessor;
import com.jalnetor.enso.AssetStore;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.ObjectTweenAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Builds and owns the mode-selection buttons and their listeners. Every button is added to the
 * stage once, in the constructor. Behaviour on tap depends on currentMode, which only the
 * constructor and backListener assign here.
 */
public class CircleButtonRenderer implements com.badlogic.gdx.Screen {

	int counter;

	EnsoGame game;
	private SaveHelper saveHelper;
	private ThemeColors palette;
	private AudioManager soundPlayer;
	Mode mode;

	private com.badlogic.gdx.graphics.OrthographicCamera cam;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.assets.AssetManager assets;
	private GestureTracker iconSet;
	private KeyInputHandler inputHandler;


	Matrix4 transformMatrix;
	Matrix4 spareMatrix;
	Matrix4 projectionMatrix;


	com.badlogic.gdx.scenes.scene2d.ui.Button survivalButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button reverseButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;

	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button extraLock;
	com.badlogic.gdx.scenes.scene2d.ui.Button modeRightButton;

	com.badlogic.gdx.scenes.scene2d.ui.Button modeLeftAltButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button modeMiddleButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button fourthToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button fifthToggle;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> zenGroup;


	com.badlogic.gdx.scenes.scene2d.ui.Button antiHeaderButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button extraButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomFarRightToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopLeftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopRightButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomLeftToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomRightToggle;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> powerUpGroup;

	com.badlogic.gdx.scenes.scene2d.ui.Button cornerButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button backToMenuButton;


	Label backPanel;
	Label leftButtonAnchor;
	Label antiTile;

	Label backTile;
	Label centerTrack;
	private Label fadeTrack;
	private Label footerPanel;
	Label anchor;

	private Label alphaTrack;

	com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> headerGroup;

	private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
	public boolean animated;

	private String errorText1;
	private String errorText2;
	
	private aurelienribon.tweenengine.TweenManager actionRunner;

	public CircleButtonRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera cam, com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch,
                                com.badlogic.gdx.assets.AssetManager assets, GestureTracker iconCam, KeyInputHandler input,
                                com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors themeColors, SaveHelper saveHelper,
                                AudioManager audio) {

		this.game = game;
		this.saveHelper = saveHelper;
		this.batch = spriteBatch;
		this.palette = themeColors;
		this.soundPlayer = audio;
		this.cam = cam;
		this.stage = stage;
		this.assets = assets;
		this.iconSet = iconCam;
		this.inputHandler = input;

		layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
		animated = false;


		transformMatrix = new Matrix4();
		spareMatrix = new Matrix4();
		projectionMatrix = new Matrix4();
		
		actionRunner = new aurelienribon.tweenengine.TweenManager();
		
		// Register the tween accessors for the animated types
		aurelienribon.tweenengine.Tween.e(4);
		aurelienribon.tweenengine.Tween.a(BoardState.class, new AssetStore());
		aurelienribon.tweenengine.Tween.a(Marker.class, new AlphaTweenAccessor());
		aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.a(Tile.class, new ObjectTweenAccessor());
		aurelienribon.tweenengine.Tween.a(Label.class, new Anchor());


		backPanel = new Label();
		leftButtonAnchor = new Label();
		antiTile = new Label();
		backTile = new Label();
		centerTrack = new Label();
		fadeTrack = new Label();
		footerPanel = new Label();
		anchor = new Label();

		alphaTrack = new Label();

        // One drawable instance is shared by every button, so any change made through it shows on
        // all of them.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
                new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class),
                        0, 0, 64, 64));

		survivalButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		survivalButton.d(408.0f);
		survivalButton.e(60.0f);
		survivalButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		survivalButton.b(0.0f);
		survivalButton.c(450.0f);
		survivalButton.a(survivalClickListener);
		stage.b(survivalButton);

		reverseButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		reverseButton.d(204.0f);
		reverseButton.e(120.0f);
		reverseButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		reverseButton.b(1500.0f);
		reverseButton.c(330.0f);
		reverseButton.a(tutorialClickListener);
		stage.b(reverseButton);

		centerSelector = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		centerSelector.d(204.0f);
		centerSelector.e(120.0f);
		centerSelector.b(0.5f, 0.5f, 0.5f, 0.0f);
		centerSelector.b(1750.0f);
		centerSelector.c(180.0f);
		centerSelector.a(zenClickListener);
		stage.b(centerSelector);

		antiLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiLeftButton.d(204.0f);
		antiLeftButton.e(120.0f);
		antiLeftButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		antiLeftButton.b(1500.0f);
		antiLeftButton.c(330.0f);
		antiLeftButton.a(powerupClickListener);
		stage.b(antiLeftButton);

		centerToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		centerToggle.d(204.0f);
		centerToggle.e(120.0f);
		centerToggle.b(0.5f, 0.5f, 0.5f, 0.0f);
		centerToggle.b(1750.0f);
		centerToggle.c(330.0f);
		centerToggle.a(powerupClickListener);
		stage.b(centerToggle);

		antiLeftButton2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiLeftButton2.d(204.0f);
		antiLeftButton2.e(120.0f);
		antiLeftButton2.b(0.5f, 0.5f, 0.5f, 0.0f);
		antiLeftButton2.b(1500.0f);
		antiLeftButton2.c(180.0f);
		antiLeftButton2.a(powerupClickListener);
		stage.b(antiLeftButton2);

		antiRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiRightButton.d(204.0f);
		antiRightButton.e(120.0f);
		antiRightButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		antiRightButton.b(1750.0f);
		antiRightButton.c(180.0f);
		antiRightButton.a(powerupClickListener);
		stage.b(antiRightButton);

		// centerSelector joins this group, though it has a different listener from the other four
		// members.
		buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		buttonGroup.a(antiLeftButton);
		buttonGroup.a(centerToggle);
		buttonGroup.a(antiLeftButton2);
		buttonGroup.a(antiRightButton);
		buttonGroup.a(centerSelector);
		buttonGroup.a(0);



		// This block mirrors the one above for the second group. modeRightButton is created first
		// but added to zenGroup last, the same as centerSelector.
		backButton2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		backButton2.d(408.0f);
		backButton2.e(60.0f);
		backButton2.b(0.5f, 0.5f, 0.5f, 0.0f);
		backButton2.b(0.0f);
		backButton2.c(330.0f);
		backButton2.a(reverseClickListener);
		stage.b(backButton2);

		extraLock = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		extraLock.d(204.0f);
		extraLock.e(120.0f);
		extraLock.b(0.5f, 0.5f, 0.5f, 0.0f);
		extraLock.b(500.0f);
		extraLock.c(330.0f);
		extraLock.a(reverseTutorialListener);
		stage.b(extraLock);

		modeRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		modeRightButton.d(204.0f);
		modeRightButton.e(120.0f);
		modeRightButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		modeRightButton.b(750.0f);
		modeRightButton.c(180.0f);
		modeRightButton.a(reverseZenListener);
		stage.b(modeRightButton);

		modeLeftAltButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		modeLeftAltButton.d(204.0f);
		modeLeftAltButton.e(120.0f);
		modeLeftAltButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		modeLeftAltButton.b(500.0f);
		modeLeftAltButton.c(330.0f);
		modeLeftAltButton.a(reverseOptionListener);
		stage.b(modeLeftAltButton);

		modeMiddleButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		modeMiddleButton.d(204.0f);
		modeMiddleButton.e(120.0f);
		modeMiddleButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		modeMiddleButton.b(750.0f);
		modeMiddleButton.c(330.0f);
		modeMiddleButton.a(reverseOptionListener);
		stage.b(modeMiddleButton);

		fourthToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		fourthToggle.d(204.0f);
		fourthToggle.e(120.0f);
		fourthToggle.b(0.5f, 0.5f, 0.5f, 0.0f);
		fourthToggle.b(500.0f);
		fourthToggle.c(180.0f);
		fourthToggle.a(reverseOptionListener);
		stage.b(fourthToggle);

		fifthToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		fifthToggle.d(204.0f);
		fifthToggle.e(120.0f);
		fifthToggle.b(0.5f, 0.5f, 0.5f, 0.0f);
		fifthToggle.b(750.0f);
		fifthToggle.c(180.0f);
		fifthToggle.a(reverseOptionListener);
		stage.b(fifthToggle);

		zenGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		zenGroup.a(modeLeftAltButton);
		zenGroup.a(modeMiddleButton);
		zenGroup.a(fourthToggle);
		zenGroup.a(fifthToggle);
		zenGroup.a(modeRightButton);
		zenGroup.a(0);


		antiHeaderButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiHeaderButton.d(408.0f);
		antiHeaderButton.e(60.0f);
		antiHeaderButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		antiHeaderButton.b(0.0f);
		antiHeaderButton.c(210.0f);
		antiHeaderButton.a(modeListener);
		stage.b(antiHeaderButton);

		extraButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		extraButton.d(204.0f);
		extraButton.e(120.0f);
		extraButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		extraButton.b(500.0f);
		extraButton.c(330.0f);
		extraButton.a(roundTutorialListener);
		stage.b(extraButton);

		bottomFarRightToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		bottomFarRightToggle.d(204.0f);
		bottomFarRightToggle.e(120.0f);
		bottomFarRightToggle.b(0.5f, 0.5f, 0.5f, 0.0f);
		bottomFarRightToggle.b(750.0f);
		bottomFarRightToggle.c(180.0f);
		bottomFarRightToggle.a(roundZenListener);
		stage.b(bottomFarRightToggle);


		powerUpTopLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		powerUpTopLeftButton.d(204.0f);
		powerUpTopLeftButton.e(120.0f);
		powerUpTopLeftButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		powerUpTopLeftButton.b(500.0f);
		powerUpTopLeftButton.c(330.0f);
		powerUpTopLeftButton.a(roundOptionListener);
		stage.b(powerUpTopLeftButton);

		powerUpTopRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		powerUpTopRightButton.d(204.0f);
		powerUpTopRightButton.e(120.0f);
		powerUpTopRightButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		powerUpTopRightButton.b(750.0f);
		powerUpTopRightButton.c(330.0f);
		powerUpTopRightButton.a(roundOptionListener);
		stage.b(powerUpTopRightButton);


		bottomLeftToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		bottomLeftToggle.d(204.0f);
		bottomLeftToggle.e(120.0f);
		bottomLeftToggle.b(0.5f, 0.5f, 0.5f, 0.0f);
		bottomLeftToggle.b(500.0f);
		bottomLeftToggle.c(180.0f);
		bottomLeftToggle.a(roundOptionListener);
		stage.b(bottomLeftToggle);

		bottomRightToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		bottomRightToggle.d(204.0f);
		bottomRightToggle.e(120.0f);
		bottomRightToggle.b(0.5f, 0.5f, 0.5f, 0.0f);
		bottomRightToggle.b(750.0f);
		bottomRightToggle.c(180.0f);
		bottomRightToggle.a(roundOptionListener);
		stage.b(bottomRightToggle);

		// bottomFarRightToggle is added last, and its listener differs from the other four
		// members.
		powerUpGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		powerUpGroup.a(powerUpTopLeftButton);
		powerUpGroup.a(powerUpTopRightButton);
		powerUpGroup.a(bottomLeftToggle);
		powerUpGroup.a(bottomRightToggle);
		powerUpGroup.a(bottomFarRightToggle);
		powerUpGroup.a(0);

		// cornerButton gets no listener, so taps on it do nothing here.
		cornerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		cornerButton.d(10.0f);
		cornerButton.e(10.0f);
		cornerButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		cornerButton.b(500.0f);
		cornerButton.c(500.0f);

		stage.b(cornerButton);

		backToMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		backToMenuButton.d(160.0f);
		backToMenuButton.e(80.0f);
		backToMenuButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		backToMenuButton.b(500.0f);
		backToMenuButton.c(244.0f);
		backToMenuButton.a(purchaseListener);
		stage.b(backToMenuButton);


		backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		backButton.d(408.0f);
		backButton.e(60.0f);
		backButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		backButton.b(0.0f);
		backButton.c(45.0f);
		backButton.a(backListener);
		stage.b(backButton);

		antiButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiButton.d(408.0f);
		antiButton.e(60.0f);
		antiButton.b(0.5f, 0.5f, 0.5f, 0.0f);
		antiButton.b(872.0f);
		antiButton.c(45.0f);
		antiButton.a(playListener);
		stage.b(antiButton);


		// Only the four wide header buttons belong here. antiButton shares their size but stays
		// outside, and unlike the other groups there is no trailing call after the adds.
		headerGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		headerGroup.a(survivalButton);
		headerGroup.a(backButton2);
		headerGroup.a(antiHeaderButton);
		headerGroup.a(backButton);


		// Both modes are set before the visibility calls below, which may read them.
		currentMode = GameMode.NONE;
		mode = Mode.SELECT;
		
		// The screen starts with every group, the footer and the panels inactive. It stays that
		// way until something outside the constructor activates them.
		setStartActive(false);
		
		setLeftGroupActive(false);
		setMiddleGroupActive(false);
		setRightGroupActive(false);
		setFooterVisible(false);
		
		setPanelsEnabled(false);

		reset();
	}

	/**
	 * BACK is only ever assigned by backListener. playListener has no branch for it.
	 */
	public enum GameMode {
		NONE, SURVIVAL, REVERSE, ANTI, BACK
	}
	
	/**
	 * Initial value is SELECT. Nothing in this class changes it afterwards.
	 */
	public enum Mode {
		SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4
	}

	/**
	 * Field initializers run before the constructor body, so this listener is already non-null
	 * when the constructor attaches it to antiButton. The same holds for purchaseListener and
	 * backListener.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener playListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// SURVIVAL always leaves the screen. REVERSE always calls transitionOut but animates
			// and disables only while input is locked. ANTI does nothing at all unless input is
			// locked.
			if (currentMode == GameMode.SURVIVAL) {
				animateLayout(false, survivalCallback);
				setPanelsEnabled(false);
				setStartActive(false);
				game.transitionOut();

				if (animated) {

					animated = false;
				}
				if (!saveHelper.getSettings().survivalMusicMuted) {
					// Stored volumes run 0..100 and are scaled to 0..1, so 50 gives 0.5f. The 100f
					// divisor forces float division; an integer divide by 100 would turn every
					// value below 100 into 0.
					soundPlayer.fade(
							saveHelper.getSettings().musicVolume / 100f,
							AudioManager.FadeDirection.BOTH,
							palette.fadeStart,
							palette.fadeEnd);
				}

			} else if (currentMode == GameMode.REVERSE) {

					if (game.isInputLocked()) {
						animateLayout(false, dropCallback);
						setPanelsEnabled(false);
						setStartActive(false);
					}
				game.transitionOut();

				if (animated) {
					
					animated = false;
				}
				if (!saveHelper.getSettings().reverseMusicMuted) {
					soundPlayer.fade(
							saveHelper.getSettings().musicVolume / 100f,
							AudioManager.FadeDirection.BOTH,
							palette.fadeStart,
							palette.fadeEnd);
				}

			} else if (currentMode == GameMode.ANTI) {

					if (game.isInputLocked()) {
						animateLayout(false, roundCallback);
						setPanelsEnabled(false);
						setStartActive(false);
						game.transitionOut();

						if (animated) {

							animated = false;
						}
						if (!saveHelper.getSettings().antiMusicMuted) {

							soundPlayer.fade(
									saveHelper.getSettings().musicVolume / 100f,
									AudioManager.FadeDirection.BOTH,
									palette.fadeStart,
									palette.fadeEnd);
						}

					}

			} else if (currentMode == GameMode.NONE) {
				
			}
			// These sounds and the vibration run for every mode, including NONE and BACK. The
			// sweep and the first two swipes share the 0.1 delay, and later swipes step by 0.2
			// (0.3, 0.5, 0.7).
			soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.3f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.5f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.7f);
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0f, saveHelper.getSettings().vibration);
		}

	};

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener purchaseListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// Both error strings are emptied on every tap, before the request below is made.
			errorText1 = "";
			errorText2 = "";
			backToMenuButton.a(false);
			EnsoGame gameRef = game;
			com.badlogic.gdx.pay.PurchaseSystem.purchase("fullversion");

			// Click feedback plays after the request call has returned.
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0f, saveHelper.getSettings().vibration);
		}

	};

	/**
	 * Runs when backListener's layout animation completes. It leaves every group, the footer and
	 * the panels inactive before asking the game for its non-sleep screen.
	 */
	aurelienribon.tweenengine.TweenCallback backCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			
			actionRunner.a();
			setStartActive(false);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			game.showSleepScreen(false);
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener backListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// All four branches queue the same animation. Once currentMode is BACK no branch
			// matches, so a repeated tap plays sounds and disables again but starts no new
			// animation.
			if (currentMode == GameMode.SURVIVAL) {
				animateLayout(false, backCallback);
			} else if (currentMode == GameMode.REVERSE) {
				animateLayout(false, backCallback);
			} else if (currentMode == GameMode.ANTI) {
				animateLayout(false, backCallback);
			} else if (currentMode == GameMode.NONE) {
				animateLayout(false, backCallback);
			}
			setStartActive(false);
			setPanelsEnabled(false);
			// Set after the branch test above, so this tap still animated from the mode it started
			// in.
			currentMode = GameMode.BACK;

			soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.3f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.5f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.7f);
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0f, saveHelper.getSettings().vibration);
		}

	};

	/**
	 * Null until the constructor assigns NONE. No listener can fire before then, since buttons are
	 * wired up inside the constructor.
	 */
	GameMode currentMode;
	
}
