package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.I18NBundle;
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
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Credits screen. Each frame it handles the back key and touch toggle, then draws the panel, text
 * and stage. Two stage buttons slide in and out with the four Label anchors.
 */
public class TitleScreen implements com.badlogic.gdx.n {
	double baseWidth = 640;
	double baseHeight = 520;
	private Vector3 screenSize = new Vector3(1280, 720, 0);
	float timer = 0;

	/**
	 * Slide-out listener. It clears actions, keeps the buttons disabled and hides the sleep
	 * screen.
	 */
	a.a.f resetAfterLock = new a.a.f () {
		@Override
		public void a(int type, a.a.a_2<?> event) {
			actions.a();
			setButtonsEnabled(false);
			game.showSleepScreen(false);
		}
	};

	/**
	 * The slide-out started by pageSwipeListener hands this listener over, so it runs when the
	 * buttons leave.
	 */
	a.a.f resetAfterSweep = new a.a.f () {
		@Override
		public void a(int type, a.a.a_2<?> event) {
			actions.a();
			setButtonsEnabled(false);
			game.showSleepScreen(false);
		}
	};

	/**
	 * reset passes this to the slide-in. inputReady, which gates the simulated back press, stays
	 * false until it runs.
	 */
	a.a.f readyCallback = new a.a.f(){
		@Override
		public void a(int type, a.a.a_2<?> event) {
			inputReady = true;
		}
	};

	/**
	 * restart passes this to the unlock slide-in. Buttons disabled in the constructor or by
	 * pageSwipeListener are only turned back on here.
	 */
	a.a.f showCallback = new a.a.f(){
		@Override
		public void a(int type, a.a.a_2<?> event) {
			setButtonsEnabled(true);
		}
	};

	com.badlogic.gdx.f.a.b.d pageSwipeListener = new com.badlogic.gdx.f.a.b.d() {
		@Override
		public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
			// Buttons are disabled before the slide-out starts. A second press while the buttons
			// are leaving cannot start another slide-out or replay the sounds. They stay disabled
			// until reset and restart bring them back.
			setButtonsEnabled(false);
			animateButtons(false, resetAfterSweep);
			// soundVolume is a percentage. Dividing by the float literal 100.f keeps the result
			// fractional, so 75 becomes 0.75 and 0 mutes.
			soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100.f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100.f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100.f, 0.1f);
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100.f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().vibration);
		}
	};

	com.badlogic.gdx.f.a.b.d backListener = new com.badlogic.gdx.f.a.b.d() {
		@Override
		public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
			// The right button is bound to this listener, while the "main_back" label is drawn at
			// leftAnchor, beside the left button.
			game.openLegalWebsite();
		}
	};

	EnsoGame game;
	private SaveHelper saveHelper;

	private com.badlogic.gdx.graphics.g2d.l batch;
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.j camera;
	private AudioManager soundPlayer;
	private com.badlogic.gdx.f.a.h stage;
	private com.badlogic.gdx.a.e assets;
	private GestureTracker keys;
	private KeyInputHandler inputState;

	private GlyphLayout layout;

	Matrix4 projection;
	Matrix4 transform;
	Matrix4 identity;

	com.badlogic.gdx.math.l tmpVectorA;
	com.badlogic.gdx.math.l tmpVectorB;

	private a.a.i actions;

	Label leftAnchor;
	Label rightAnchor;
	private Label titleAnchor;
	Label centerAnchor;

	com.badlogic.gdx.f.a.a.a_2 leftButton, rightButton;
	com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2> buttonGroup;

	private boolean showVersion;
	boolean inputReady;
	boolean transitioning;

	public TitleScreen(EnsoGame game, com.badlogic.gdx.graphics.j camera, com.badlogic.gdx.graphics.g2d.l batch,
			com.badlogic.gdx.a.e assets, GestureTracker keys,
			KeyInputHandler inputState, com.badlogic.gdx.f.a.h stage,
			ThemeColors palette, SaveHelper helper, AudioManager soundPlayer) {
		this.game = game;
		this.saveHelper = helper;
		this.batch = batch;
		this.palette = palette;
		this.camera = camera;
		this.soundPlayer = soundPlayer;
		this.stage = stage;
		this.assets = assets;
		this.keys = keys;
		this.inputState = inputState;
		this.layout = new GlyphLayout();
		this.projection = new Matrix4 ();
		// 140 + 500 = 640, half of the 1280-wide screenSize. Every centred credits line, bar and
		// panel centre uses centerAnchor.getX() + 500, so they land mid-screen when centerAnchor
		// rests at x 140. The 1000-wide panel then spans x 140 to 1140.
		this.transform = new Matrix4 ();
		this.identity = new Matrix4 ();
		this.tmpVectorA = new com.badlogic.gdx.math.l();
		this.tmpVectorB = new com.badlogic.gdx.math.l();
		this.actions = new a.a.i();

		// The accessor registrations come before reset(), because reset starts the first slide-in
		// animation on Label anchors.
		a.a.d.e(4);
		a.a.d.a(BoardState.class, new AssetStore());
		a.a.d.a(Marker.class, new AlphaTweenAccessor());
		a.a.d.a(com.badlogic.gdx.f.a.a.d.class, new ActorAccessor());
		a.a.d.a(Tile.class, new ObjectTweenAccessor());
		a.a.d.a(Label.class, new Anchor());

		this.leftAnchor = new Label();
		this.rightAnchor = new Label();
		this.titleAnchor = new Label();
		this.centerAnchor = new Label();
		leftButton = new com.badlogic.gdx.f.a.a.a_2(
				new com.badlogic.gdx.f.a.b.l(new com.badlogic.gdx.graphics.g2d.n(assets.a("data/mytexture.png", Texture.class))));
		// 480 * 0.85 = 408 and 80 * 0.75 = 60. The right button gets the same values, differing
		// only in the 0 / 872 argument.
		leftButton.d(480 * 0.85f);
		leftButton.e(80*0.75f);
		leftButton.b(0.5f, 0.5f, 0.5f, 0.f);
		leftButton.b(0);
		leftButton.c(0.75f*60);
		leftButton.a(pageSwipeListener);
		stage.b(leftButton);

		buttonGroup = new com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2>();
		buttonGroup.a(leftButton);

		// RIGHT BUTTON
		rightButton = new com.badlogic.gdx.f.a.a.a_2(
				new com.badlogic.gdx.f.a.b.l(new com.badlogic.gdx.graphics.g2d.n(assets.a("data/mytexture.png", Texture.class))));
		rightButton.d(480 * 0.85f);
		rightButton.e(80*0.75f);
		rightButton.b(0.5f, 0.5f, 0.5f, 0.f);
		rightButton.b(872);
		rightButton.c(0.75f*60);
		rightButton.a(backListener);
		stage.b(rightButton);

		com.badlogic.gdx.f.a.b.l bg = new com.badlogic.gdx.f.a.b.l(new com.badlogic.gdx.graphics.g2d.n(
				assets.a("data/mytexture.png", Texture.class), 0, 0, 400, 100));

		// Both buttons must exist before this call, because setButtonsEnabled touches leftButton
		// and rightButton. buttonGroup must exist before reset(), which calls into it.
		setButtonsEnabled(false);
		reset();
	}

	private void drawCredits() {
		/**
		 * Draw remaining stage elements
		 */
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		batch.a(assets.a("shader/distancefont", ShaderProgram.class));
		batch.a(camera.f);
		batch.a();

		// The whole text block is skipped unless all three checks pass. The stage below is still
		// drawn either way.
		if(assets.c("font/regular_con32_s32-3.fnt") &&
				assets.c("font/bold_con56_s32-3.fnt") &&
				assets.b("i18n/MyBundle", I18NBundle.class)) {
			// left button
			assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(
					0.8f * 1.5f, 0.8f * 1.5f);
			assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(
					0.6f, 0.6f);
			// layout is refilled with the exact font and string drawn next. The layout values read
			// in the following draw belong to that string, so each layout call must stay directly
			// before its draw.
			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("main_back"));
			if (leftButton.x()) {
				assets.a(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonBorder);
				assets.a(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
						batch,
						assets.a("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129 + 114,
						leftAnchor.getY()+ layout.c_3 / 2.f);
			} else {
				assets.a(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
						palette.buttonContent);
				assets.a(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
						batch,
						assets.a("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129 + 114,
						leftAnchor.getY() + layout.c_3 / 2.f);
			}
			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_legal"));
			assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
			assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).a(batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_legal"),
					rightAnchor.getX() + 15 - layout.b,
					rightAnchor.getY() + layout.c_3 / 2.f);


			// credits text
			assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(
					0.8f, 0.8f);
			assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(
					0.5f, 0.5f);
			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text1"));
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
					batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text1"),
							centerAnchor.getX() + 500 - layout.b/2,
							50 + (centerAnchor.getY() + 315) + layout.c_3 / 2.f);

			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text3"));
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
					batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text3"),
					centerAnchor.getX() + 500 - layout.b/2,
					-80 + (centerAnchor.getY() + 315) + layout.c_3 / 2.f);

			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text2"));
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
					batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text2"),
					centerAnchor.getX() + 500 - layout.b/2,
					-10 + (centerAnchor.getY() + 315) + layout.c_3 / 2.f);

			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text4"));
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
					batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text4"),
					centerAnchor.getX() + 500 - layout.b/2,
					centerAnchor.getY() + 315 + -140 + layout.c_3 / 2.f);

			assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(
					0.7f, 0.7f);
			assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(
					0.4f, 0.4f);
			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text5"));
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
					batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("credits_title1text5"),
					centerAnchor.getX() + 500 - layout.b/2,
					centerAnchor.getY() + 315 + -305 + layout.c_3 / 2.f);

			assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(
					0.6f, 0.6f);
			if (showVersion) {
				layout.a(
						assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class),
						"v" + String.valueOf(game.pulseScale) + (game.fallbackMode ? "b" : ""));
				assets.a(
						"font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.buttonContent);
				assets.a(
						"font/regular_con32_s32-3.fnt", BitmapFont.class).a(
						batch,
						"v" + String.valueOf(game.pulseScale) + (game.fallbackMode ? "b" : ""),
						centerAnchor.getX() + 500 - layout.b/2 + 465 + 118,
						centerAnchor.getY() + 315 + -305 + layout.c_3 / 2.f + 380 + 145 );
			}
			// draw title text
			assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(
					1.4f, 1.4f);
			layout.a(
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.a("i18n/MyBundle", I18NBundle.class).format("main_credit"));
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.titleText);
			assets.a(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).a(
					batch,
					assets.a("i18n/MyBundle", I18NBundle.class).format("main_credit"),
					titleAnchor.getX() - layout.b / 2.f,
					titleAnchor.getY() - 50*1.3f + layout.c_3 / 2.f);
		}

		// ui space end
		batch.b();
		batch.a((ShaderProgram) null);

		// The stage is drawn after the text, so stage actors appear over the text.
		stage.a(Gdx.graphics.f());
		stage.a();

		// Both GL states are switched off on return. Each draw method enables what it needs itself
		// and does not rely on state left by the others.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void a() {

	}

	@Override
	public void a(float delta) {
		if(actions != null)			actions.a(Gdx.graphics.f());

		{
			// The back flag is consumed every frame, even when input is not ready. A back press
			// during a slide-in is dropped rather than held until readyCallback fires.
			if (inputState.consumeBackPressed()) {
				if(inputReady && leftButton.h()) {
					if (!actions.a(centerAnchor)) {
						// simulate a click on the back button
						com.badlogic.gdx.f.a.f touchEvent =
							    new com.badlogic.gdx.f.a.f();
								// A touch-down followed by a touch-up, both with pointer 0, is
								// delivered to leftButton. Its listener sees the same pair as a
								// finger tap. The one event object is reused, so its type and
								// pointer are set again before the second dispatch.
								touchEvent.a(com.badlogic.gdx.f.a.f.a_2.touchDown);
								touchEvent.b(0);
							leftButton.a(touchEvent);

							    touchEvent.a(com.badlogic.gdx.f.a.f.a_2.touchUp);
							    touchEvent.b(0);
							leftButton.a(touchEvent);
					}

				}

			}
			if (keys.consumeTouchUp()) {
				// Any touch-up reported by keys flips the version text, including touches that
				// land on the buttons.
				showVersion = showVersion ? false : true;
			}

			// The background goes first so the credits text and stage draw over the panel.
			drawBackground();
			drawCredits();
		}
	}

	@Override
	public void a(int width, int height) {

	}

	public void setButtonsEnabled(boolean enabled) {
		leftButton.a(enabled);
		rightButton.a(enabled);
	}

	public void animateUnlock(boolean in, a.a.f listener) {
		if (in) {
			Gdx.app.log("animateUnlock:", "AA");
			// centerAnchor runs between x 1300 and its resting x of 140 at y 150. The outgoing
			// path ends at 1300, 125.
			a.a.c.o()
					.p()
					.a(
							a.a.d.c(centerAnchor, 2).a(
									1300f,
									150f))
									.a(
											a.a.d.a(centerAnchor, 2, palette.unlockInDuration).a(
													140f,
													150f).a(0.5f)
											.a(a.a.h.l))
					.q().a(listener).a(actions);
		} else {
			a.a.c.o()
					.p()
					.a(
							a.a.d.a(
									centerAnchor,
									2,
									palette.unlockOutDuration).a(
									1300f,
									125f).a(0.0f)
							.a(a.a.h.k_2))
					.q().a(listener).a(actions);
		}
	}


	public void animateButtons(boolean in, a.a.f listener) {
		if(in) {
			// Left and right anchors rest at 72 and 1208, which is 640 - 568 and 640 + 568,
			// symmetric about the screen centre. They start and leave at -300 and 1533.
			// titleAnchor begins and ends 130 above its resting height.
			a.a.c.o().a(a.a.d.c(titleAnchor, 2).a(
					screenSize.a / 2, screenSize.b + 130))
					.p()
					.a(
							a.a.d.c(leftAnchor, 2)
							.a(							-300f,
									75f))
									.a(a.a.d.a(leftAnchor, 2, palette.slideInDuration).a(
											72f,
											75f)
											.a(0f)
									.a(a.a.h.y))
					.a(a.a.d.c(rightAnchor, 2)
							.a(1533f,
									75f))
									.a(a.a.d.a(rightAnchor, 2, palette.slideInDuration).a(
											1208f,
											75f)
											.a(0f)
									.a(a.a.h.y))
					.a(a.a.d.a(titleAnchor, 2, palette.slideInDuration).a(
							screenSize.a / 2,
							screenSize.b - 0f).a(a.a.h.u))

									.q().a(listener).a(actions);
		} else {
			a.a.c.o()
					.p()
					.a(
							a.a.d.a(
									leftAnchor,
									2,
									palette.slideOutDuration)
									.a(-300f,
											75f)
											.a(0f)
											.a(a.a.h.y))
					.a(a.a.d.a(rightAnchor, 2, palette.slideOutDuration).a(
							1533f,
							75f)
							.a(0f)
							.a(a.a.h.y))
					.a(a.a.d.a(centerAnchor, 2, palette.unlockOutDuration).a(
							1300f,
							150f)
							.a(0f)
							.a(a.a.h.k_2))
					.a(a.a.d.a(titleAnchor, 2, palette.slideOutDuration).a(
							screenSize.a / 2,
							screenSize.b + 130)
							.a(0f).a(a.a.h.t))
							.a(a.a.d.c(titleAnchor, 2).a(
									screenSize.a / 2, screenSize.b + 130)
									.a(1f))
			.q().a(listener)
			.a(actions);
		}
	}


	@Override
	public void b() {

	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}

	/**
	 * Returns the screen to its starting state: animations cleared, flags and timer zeroed,
	 * version text hidden. It then starts the slide-in. Button enablement is left as it was.
	 */
	public void reset() {
		actions.a();
		transitioning = false;
		inputReady = false;
		showVersion = false;
		timer = 0;
		buttonGroup.a();
		animateButtons(true, readyCallback);
	}

	/**
	 * Resets the screen and slides the credits panel in.
	 */
	public void restart() {
		// reset runs first, so the unlock slide is added after the button slide-in it starts.
		reset();
		animateUnlock(true, showCallback);
	}

	public void playSweepSounds() {
		soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100.f, 0.5f);
		soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100.f, 0.5f);
		soundPlayer.playSound("audio/sweeppage1.ogg", 0.5f);
	}


	/**
	 * Draws the panel, bars, button shapes, title banner, corner masks and logos, all positioned
	 * from the four anchors. Every shape depends on the shader and texture checks in the first if.
	 * When they fail, only the GL enable and disable calls run.
	 */
	public void drawBackground() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 model = new Matrix4 ();
		Matrix4 combined = new Matrix4 ();
		if(assets.b("shader/circleseg", ShaderProgram.class) &&
				assets.b("data/mytexture.png", Texture.class)) {

			batch.a(assets.a("shader/circleseg",
					ShaderProgram.class));
			batch.a();

			// BACK PANEL
			model.b().d(1, 1, 1).a(centerAnchor.getX()+500, centerAnchor.getY()+200, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_texture", 0);
			assets.a("data/mytexture.png", Texture.class).e();
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBorder.I,
					palette.panelBorder.J,
					palette.panelBorder.K,
					palette.panelBorder.L);
			// Each mesh draw has its own check on the mesh name. If it fails, only that piece is
			// skipped; the uniforms set just before it still apply to the next piece.
			if (assets.c("backpanebodyunlock")) {
				assets.a("backpanebodyunlock", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			// panel corners
			model.b().d(1, 1, 1).b(0, 0, 1, -180).a(
					centerAnchor.getX(), centerAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBorder.I,
					palette.panelBorder.J,
					palette.panelBorder.K,
					palette.panelBorder.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);

			}

			model.b().d(1, 1, 1).b(0, 0, 1, 90).a(
					centerAnchor.getX(), centerAnchor.getY()+400, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBorder.I,
					palette.panelBorder.J,
					palette.panelBorder.K,
					palette.panelBorder.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);

			}

			model.b().d(1, 1, 1).b(0, 0, 1, -90).a(
					centerAnchor.getX()+1000, centerAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBorder.I,
					palette.panelBorder.J,
					palette.panelBorder.K,
					palette.panelBorder.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);

			}
			model.b().d(1, 1, 1).b(0, 0, 1, 0).a(
					centerAnchor.getX()+1000,  centerAnchor.getY()+400, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBorder.I,
					palette.panelBorder.J,
					palette.panelBorder.K,
					palette.panelBorder.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);

			}
			// smaller one
			model.b().d(1 * 0.985f, 1 * 0.975f, 1).a(
					centerAnchor.getX() + 500, centerAnchor.getY() + 200,
					0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("backpanebodyunlock")) {
				assets.a("backpanebodyunlock", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			// panel corners
			model.b().d(1 * 0.985f, 1 * 0.98f, 1).b(0, 0, 1, -180).a(
					centerAnchor.getX() + 7.5f, centerAnchor.getY()
							+ 5, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1 * .985f, 1 * .98f, 1).b(0, 0, 1, 90).a(
					centerAnchor.getX() + 7.5f, centerAnchor.getY()
							+ 400 - 5, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1 * .985f, 1 * .98f, 1).b(0, 0, 1, -90).a(
					centerAnchor.getX() + 1000 - 7.5f, centerAnchor.getY()
							+ 5, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			model.b().d(1 * .985f, 1 * .98f, 1).b(0, 0, 1, 0).a(
					centerAnchor.getX() + 1000 - 7.5f, centerAnchor.getY()
							+ 400 - 5, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			// bar behind the first credits line
			model.b().d(390/2f, 25, 1).a(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -10, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_texture", 0);
			assets.a("data/mytexture.png", Texture.class).e();
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.settingButtonBorder.I,
					palette.settingButtonBorder.J,
					palette.settingButtonBorder.K,
					palette.settingButtonBorder.L);

			if (assets.c("buttonsettingbody")) {

				assets.a("buttonsettingbody", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1,1, 1).b(0, 0, 1, 90).a(
					-390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1,1, 1).b(0, 0, 1, -90).a(
					390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(390/2f, 20, 1).a(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -10, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.settingButtonBody.I,
					palette.settingButtonBody.J,
					palette.settingButtonBody.K,
					palette.settingButtonBody.L);

			if (assets.c("buttonsettingbody")) {
				assets.a("buttonsettingbody", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			model.b().d(.8f,.8f, 1).b(0, 0, 1, 90).a(
					-390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(.8f,.8f, 1).b(0, 0, 1, -90).a(
					390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			// bar behind the second credits line
			model.b().d(150/2f, 25, 1).a(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -140, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_texture", 0);
			assets.a("data/mytexture.png", Texture.class).e();
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.settingButtonBorder.I,
					palette.settingButtonBorder.J,
					palette.settingButtonBorder.K,
					palette.settingButtonBorder.L);

			if (assets.c("buttonsettingbody")) {

				assets.a("buttonsettingbody", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1,1, 1).b(0, 0, 1, 90).a(
					-150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1,1, 1).b(0, 0, 1, -90).a(
					150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(150/2f, 20, 1).a(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -140, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.settingButtonBody.I,
					palette.settingButtonBody.J,
					palette.settingButtonBody.K,
					palette.settingButtonBody.L);

			if (assets.c("buttonsettingbody")) {

				assets.a("buttonsettingbody", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			model.b().d(.8f,.8f, 1).b(0, 0, 1, 90).a(
					-150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(.8f,.8f, 1).b(0, 0, 1, -90).a(
					150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);

			if (assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}


			model.b().d(1, 1, 1).a(
					leftAnchor.getX(), leftAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.buttonBorder.I,
					palette.buttonBorder.J,
					palette.buttonBorder.K,
					palette.buttonBorder.L);

			if (assets.c("buttonleftmainborder")) {

				assets.a("buttonleftmainborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			{
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
						palette.buttonBody.I,
						palette.buttonBody.J,
						palette.buttonBody.K,
						palette.buttonBody.L);

				if (assets.c("buttonleftmainbody")) {

					assets.a("buttonleftmainbody", Mesh.class)
							.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
				}
			}
			model.b().d(1, 1, 1).b(0,0,1,-90).a(
					leftAnchor.getX() + 189,
					leftAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.buttonBorder.I,
					palette.buttonBorder.J,
					palette.buttonBorder.K,
					palette.buttonBorder.L);

			if (assets.c("buttoncircleborder")) {

				assets.a("buttoncircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			{
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
						palette.buttonBody.I,
						palette.buttonBody.J,
						palette.buttonBody.K,
						palette.buttonBody.L);

				if (assets.c("buttoncirclebody")) {

					assets.a("buttoncirclebody", Mesh.class)
							.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
				}
			}

			// The play icon sits at leftAnchor.getX() - 41 (-165 + 114 + 10), and the round cap at
			// +189. With leftAnchor at its resting x of 72, these are 31 and 261. The right button
			// mirrors both offsets.
			model.b().d(11, 11 ,1).b(0,0,1,180).a(
					leftAnchor.getX() - 165 + 114 + 10, leftAnchor.getY() - 1f, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.buttonContent.I, palette.buttonContent.J,
					palette.buttonContent.K, palette.buttonContent.L);
			if (assets.c("playlogo")) {
				assets.a("playlogo", Mesh.class)
						.a(assets.a("shader/circleseg",
								ShaderProgram.class), 4);
			}

			model.b().d(1, 1, 1).a(
					rightAnchor.getX(),
					rightAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.buttonBorder.I,
					palette.buttonBorder.J,
					palette.buttonBorder.K,
					palette.buttonBorder.L);

			if (assets.c("buttonrightmainborder")) {

				assets.a("buttonrightmainborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			{
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
						palette.buttonBody.I,
						palette.buttonBody.J,
						palette.buttonBody.K,
						palette.buttonBody.L);

				if (assets.c("buttonrightmainbody")) {

					assets.a("buttonrightmainbody", Mesh.class)
							.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
				}
			}

			model.b().d(1, 1, 1).b(0,0,1,90).a(
					rightAnchor.getX() - 189,
					rightAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.buttonBorder.I,
					palette.buttonBorder.J,
					palette.buttonBorder.K,
					palette.buttonBorder.L);

			if (assets.c("buttoncircleborder")) {

				assets.a("buttoncircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			{
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
						palette.buttonBody.I,
						palette.buttonBody.J,
						palette.buttonBody.K,
						palette.buttonBody.L);

				if (assets.c("buttoncirclebody")) {

					assets.a("buttoncirclebody", Mesh.class)
							.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
				}
			}

			model.b().d(11, 11 ,1).a(
					rightAnchor.getX() + 165 - 114 - 10, rightAnchor.getY()+1f, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color",
					palette.buttonContent.I, palette.buttonContent.J,
					palette.buttonContent.K, palette.buttonContent.L);
			if (assets.c("penlogo")) {
				assets.a("penlogo", Mesh.class)
						.a(assets.a("shader/circleseg",
								ShaderProgram.class), 4);
			}

			model.b().d(1, 1, 1).a(
					titleAnchor.getX(), titleAnchor.getY(), 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color", palette.panelBorder.I, palette.panelBorder.J,
					palette.panelBorder.K, palette.panelBorder.L);
			if (assets.c("titlebordertop")) {
				assets.a("titlebordertop", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlebodytop")) {
				assets.a("titlebodytop", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1, 1, 1).a(
					titleAnchor.getX(), titleAnchor.getY()-115, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);


			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color", palette.panelBorder.I, palette.panelBorder.J,
					palette.panelBorder.K, palette.panelBorder.L);
			if (assets.c("titleborderbottom")) {
				assets.a("titleborderbottom", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlebodybottom")) {
				assets.a("titlebodybottom", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}


			model.b().d(1, 1, 1).b(0, 0, 1, 180).a(
					titleAnchor.getX()-270, titleAnchor.getY()-100, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color", palette.panelBorder.I, palette.panelBorder.J,
					palette.panelBorder.K, palette.panelBorder.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);

			}

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlecirclebody")) {
				assets.a("titlecirclebody", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			model.b().d(1, 1, 1).b(0, 0, 1, -90).a(
					titleAnchor.getX()+270, titleAnchor.getY()-100, 0);
			combined = camera.f.a().b(model);

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_projTrans", combined);
			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color", palette.panelBorder.I, palette.panelBorder.J,
					palette.panelBorder.K, palette.panelBorder.L);
			if (assets.c("titlecircleborder")) {
				assets.a("titlecircleborder", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);

			}

			assets.a("shader/circleseg", ShaderProgram.class).a(
					"u_color",
					palette.panelBody.I,
					palette.panelBody.J,
					palette.panelBody.K,
					palette.panelBody.L);
			if (assets.c("titlecirclebody")) {
				assets.a("titlecirclebody", Mesh.class)
						.a(assets.a("shader/circleseg", ShaderProgram.class), 4);
			}

			batch.e();

			// ui space end
			batch.b();
			batch.a((ShaderProgram)null);

			// drawTitleMasks returns with GL_DEPTH_TEST and GL_BLEND disabled, and nothing between
			// here and the logo draws re-enables them, so the three logos below are drawn with
			// both off. Moving this call changes which GL state the logos see.
			drawTitleMasks();

			batch.a(camera.f);
			batch.a();

			batch.a(palette.buttonContent);
			// Logo anchors relative to centerAnchor: libgdxlogo at x +280 (125 + 155) and y +85
			// (315 - 270 + 45 - 5). opengllogo is at +720 and +175. studiologo is at +845 and
			// +140. Each is then shifted back by a quarter of its texture values.
			batch.a(assets.a("data/libgdxlogo.png",
					Texture.class), 125 + (centerAnchor.getX() + 155)
					- assets.a("data/libgdxlogo.png",
							Texture.class).a()*0.5f/2f,
					centerAnchor.getY() + 315 - 270 + 45 - 5f
							- assets.a("data/libgdxlogo.png",
									Texture.class).b()*0.5f/2f,
									(float)assets.a("data/libgdxlogo.png", Texture.class).a()*.42f,
					(float)assets.a("data/libgdxlogo.png", Texture.class).b()*.42f
			);
			batch.a(Color.c);
			batch.a(palette.buttonContent);
			batch.a(assets.a("data/opengllogo.png",
					Texture.class), 35 + (centerAnchor.getX() + 455 + 230)
					- assets.a("data/opengllogo.png",
							Texture.class).a()*0.5f/2f,
					centerAnchor.getY() + 315 - 270 + 75 + 25 + 35 - 5f
							- assets.a("data/opengllogo.png",
									Texture.class).b()*0.5f/2f,
									(float)assets.a("data/opengllogo.png", Texture.class).a()*.14f,
					(float)assets.a("data/opengllogo.png", Texture.class).b()*.14f
			);

			batch.a(Color.c);

			batch.a(palette.buttonContent);
			batch.a(assets.a("data/studiologo.png",
					Texture.class), centerAnchor.getX() + 755 + 110 - 20
					- assets.a("data/studiologo.png",
							Texture.class).a()*0.5f/2f,
					centerAnchor.getY() + 315 - 270 + 50 + 50 - 5f
							- assets.a("data/studiologo.png",
									Texture.class).b()*0.5f/2f,
									(float)assets.a("data/studiologo.png", Texture.class).a()*.25f,
					(float)assets.a("data/studiologo.png", Texture.class).b()*.25f
			);
			batch.a(Color.c);

			batch.b();
			batch.a((ShaderProgram)null);

		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	public void drawTitleMasks() {
		// ROUNDED RECT SEG
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 model = new Matrix4 ();
		Matrix4 combined = new Matrix4 ();
		if (assets.b("shader/circlemask",
				ShaderProgram.class))
		{
			batch.a(
					assets.a("shader/circlemask",
							ShaderProgram.class));
			batch.a();

			model.a(identity);
			combined.a(identity);

			// The mask corners come in pairs. The outer one at -326 / +326 is drawn with
			// panelBorder and the inner one at -321 / +321 with panelBody, the same 5-unit rim as
			// the panel.
			model.b().d(20, 20, 1).a(
					titleAnchor.getX() - 326, titleAnchor.getY() - 21, 0);
			combined = camera.f.a().b(model);

			// project the corner and a point 30 units to its left:
			// screen position and radius of the mask circle
			Vector3 cornerTop = new Vector3 ();
			Vector3 localCornerTop = new Vector3 ();
			// The projected point is the corner offset by the mesh scale of 20 on both axes. The
			// second point lies 30 further left on x.
			cornerTop = camera.b(new Vector3 (titleAnchor.getX() - 326 - 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.b(new Vector3 (titleAnchor.getX() - 326 - 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			Vector3 circleRect =
					new Vector3 (
							cornerTop.a,
							cornerTop.b,
							cornerTop.a - localCornerTop.a);

			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_projTrans", combined);

			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_color",
							palette.panelBorder.I,
							palette.panelBorder.J,
							palette.panelBorder.K,
							palette.panelBorder.L);

			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_circleposrad", circleRect);

			if (assets.c("cornermesh"))
				assets.a("cornermesh", Mesh.class)
						.a(assets.a("shader/circlemask", ShaderProgram.class), 4);

			model.b().d(20,20,1).a(
					titleAnchor.getX() - 321, titleAnchor.getY() - 21, 0);
			combined = camera.f.a().b(model);

			cornerTop = camera.b(new Vector3 (titleAnchor.getX() - 321 - 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.b(new Vector3 (titleAnchor.getX() - 321 - 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			circleRect = new Vector3 (cornerTop.a,
					cornerTop.b,
					cornerTop.a - localCornerTop.a);

			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_projTrans", combined);
			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_color",
							palette.panelBody.I,
							palette.panelBody.J,
							palette.panelBody.K,
							palette.panelBody.L);
			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_circleposrad", circleRect);
			if (assets.c("cornermesh"))
				assets.a("cornermesh", Mesh.class)
						.a(assets.a("shader/circlemask", ShaderProgram.class), 4);


			model.b().d(20,20,1).a(
					titleAnchor.getX() + 326, titleAnchor.getY() - 21, 0);
			combined = camera.f.a().b(model);

			cornerTop = new Vector3 ();
			localCornerTop = new Vector3 ();
			cornerTop = camera.b(new Vector3 (titleAnchor.getX() + 326 + 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			// The right-hand corners also take the second point 30 units to the left. The third
			// component, cornerTop minus localCornerTop on the first axis, therefore has the same
			// sign for left and right corners.
			localCornerTop = camera.b(new Vector3 (titleAnchor.getX() + 326 + 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			circleRect = new Vector3 (cornerTop.a,
					cornerTop.b,
					cornerTop.a - localCornerTop.a);


			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_projTrans", combined);
			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_color",
							palette.panelBorder.I,
							palette.panelBorder.J,
							palette.panelBorder.K,
							palette.panelBorder.L);
			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_circleposrad", circleRect);
			if (assets.c("cornermesh"))
				assets.a("cornermesh", Mesh.class)
						.a(assets.a("shader/circlemask", ShaderProgram.class), 4);

			model.b().d(20,20,1).a(
					titleAnchor.getX() + 321, titleAnchor.getY() - 21, 0);
			combined = camera.f.a().b(model);
			cornerTop = camera.b(new Vector3 (titleAnchor.getX() + 321 + 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.b(new Vector3 (titleAnchor.getX() + 321 + 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			circleRect = new Vector3 (cornerTop.a,
					cornerTop.b,
					cornerTop.a - localCornerTop.a);

			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_projTrans", combined);
			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_color",
							palette.panelBody.I,
							palette.panelBody.J,
							palette.panelBody.K,
							palette.panelBody.L);
			assets.a("shader/circlemask", ShaderProgram.class)
					.a("u_circleposrad", circleRect);

			if (assets.c("cornermesh"))
				assets.a("cornermesh", Mesh.class)
						.a(assets.a("shader/circlemask", ShaderProgram.class), 4);


			// ui space end
			batch.e();
			batch.b();
			batch.a((ShaderProgram)null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

}
