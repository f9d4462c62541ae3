/*
 * Draws an animated credits screen with libGDX and drives its entry and exit with the Universal
 * Tween Engine. Four Label objects serve as moving anchors: timelines started on one TweenManager
 * write their positions, and each frame render advances that manager and then redraws everything
 * relative to them. The panel, buttons and title come from shader-coloured meshes plus three
 * logos, then the localized text is drawn with a distance-field font shader, and the scene2d stage
 * is drawn last. Two transparent scene2d buttons lie over the mesh buttons to take the clicks, and
 * the back key replays a click on the left one. The constructor already calls reset(); the buttons
 * stay hidden until restart()'s panel animation completes or setButtonsEnabled(true) is called.
 */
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
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.MarkerAccessor;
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
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Of the libGDX Screen callbacks only render does any work. Setup happens in the constructor, and
 * returning to the start state goes through reset() or restart(), which the owner calls.
 */
public class TitleScreen implements com.badlogic.gdx.Screen {
	double baseWidth = 640;
	double baseHeight = 520;
	/**
	 * Only x and y are read, as the title's rest point. x / 2 = 640 centres it, y = 720 is its
	 * resting height, and y + 130 = 850 parks it above the top edge.
	 */
	private Vector3 screenSize = new Vector3(1280, 720, 0);
	float timer = 0;

	/**
	 * Kills every running tween, hides both buttons and then calls game.showSleepScreen(false).
	 * killAll also drops any callbacks that have not fired yet.
	 */
	aurelienribon.tweenengine.TweenCallback resetAfterLock = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			actions.killAll();
			setButtonsEnabled(false);
			game.showSleepScreen(false);
		}
	};

	/**
	 * Completion callback of the slide-out started by pageSwipeListener. It kills whatever is
	 * still running on the manager before hiding the buttons and calling
	 * game.showSleepScreen(false).
	 */
	aurelienribon.tweenengine.TweenCallback resetAfterSweep = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			actions.killAll();
			setButtonsEnabled(false);
			game.showSleepScreen(false);
		}
	};

	/**
	 * Completion callback of the slide-in started by reset(). Until it fires, render ignores the
	 * back key, so a press during the animation is consumed and dropped.
	 */
	aurelienribon.tweenengine.TweenCallback readyCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			inputReady = true;
		}
	};

	/**
	 * Completion callback of the panel slide-in started by restart(). It is what makes the
	 * transparent buttons clickable, because hidden actors receive no hits.
	 */
	aurelienribon.tweenengine.TweenCallback showCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			setButtonsEnabled(true);
		}
	};

	/**
	 * Attached to leftButton. The buttons are hidden first so a second click cannot start another
	 * slide-out while this one runs; the slide-out ends in resetAfterSweep.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener pageSwipeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			setButtonsEnabled(false);
			animateButtons(false, resetAfterSweep);
			// The effect volume (D) is a percentage. Dividing by the float literal 100.f keeps the result
			// fractional, so 75 becomes 0.75 and 0 mutes.
			soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100.f, 0.1f);
			// The swipe sound is requested twice, both with the same 0.1 s delay used for the page
			// sound, while the click sound below plays without delay.
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100.f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100.f, 0.1f);
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100.f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().I);
		}
	};

	/**
	 * Attached to rightButton, whose label is the credits_legal text. A click only calls
	 * game.openLegalWebsite() and leaves the tweens and button state as they are.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener backListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			game.openLegalWebsite();
		}
	};

	EnsoGame game;
	private SaveHelper saveHelper;

	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AudioManager soundPlayer;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.assets.AssetManager assets;
	private GestureTracker keys;
	private KeyInputHandler inputState;

	private GlyphLayout layout;

	Matrix4 projection;
	Matrix4 transform;
	Matrix4 identity;

	com.badlogic.gdx.math.Vector2 tmpVectorA;
	com.badlogic.gdx.math.Vector2 tmpVectorB;

	/**
	 * Owns every timeline this screen starts. render advances it once per frame, and killAll in
	 * reset() and in the callbacks discards whatever is still running, pending callbacks included.
	 */
	private aurelienribon.tweenengine.TweenManager actions;

	/**
	 * These Labels serve only as animated position holders. Timelines write them through the
	 * registered LabelAccessor, and the draw methods read getX and getY every frame, so moving an
	 * anchor moves every mesh and string placed relative to it.
	 */
	Label leftAnchor;
	Label rightAnchor;
	private Label titleAnchor;
	Label centerAnchor;

	/**
	 * Both buttons use data/mytexture.png but are tinted to alpha 0, so only their hit areas
	 * matter. What the player sees is drawn by drawBackground and drawCredits at the anchor
	 * positions.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button leftButton, rightButton;
	/**
	 * Holds only leftButton. drawCredits reads its checked state to colour the back label, and
	 * reset() clears it with uncheckAll.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;

	/**
	 * Flipped by each consumed touch-up in render and cleared by reset(). While it is true,
	 * drawCredits adds the version string near the top right.
	 */
	private boolean showVersion;
	boolean inputReady;
	boolean transitioning;

	/**
	 * Keeps the shared libGDX objects passed in; dispose releases none of them. It registers the
	 * tween accessors, builds the two buttons on the shared stage and ends with reset(), which
	 * starts the button slide-in. data/mytexture.png must already be loaded in assets, because
	 * assets.get is called on it here without a check.
	 */
	public TitleScreen(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
			com.badlogic.gdx.assets.AssetManager assets, GestureTracker keys,
			KeyInputHandler inputState, com.badlogic.gdx.scenes.scene2d.Stage stage,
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
		// One GlyphLayout is reused for every measurement in drawCredits, so its width and height
		// always describe the most recent setText call.
		this.layout = new GlyphLayout();
		this.projection = new Matrix4 ();
		this.transform = new Matrix4 ();
		this.identity = new Matrix4 ();
		this.tmpVectorA = new com.badlogic.gdx.math.Vector2();
		this.tmpVectorB = new com.badlogic.gdx.math.Vector2();
		this.actions = new aurelienribon.tweenengine.TweenManager();

		// Lets one tween carry up to four values. The limit is static in the engine, so it applies
		// to every tween in the process, and the same is true of the accessor registrations below,
		// which tell the engine how to read and write each class.
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());

		this.leftAnchor = new Label();
		this.rightAnchor = new Label();
		this.titleAnchor = new Label();
		this.centerAnchor = new Label();
		leftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(
				new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture.png", Texture.class))));
		// Width is 480 × 0.85 = 408 and height is 80 × 0.75 = 60. The button is placed with its
		// left edge at 0 and its bottom at 0.75 × 60 = 45.
		leftButton.setWidth(480 * 0.85f);
		leftButton.setHeight(80*0.75f);
		// Alpha 0 makes the button invisible on screen, but it still receives hits while it is
		// visible.
		leftButton.setColor(0.5f, 0.5f, 0.5f, 0.f);
		leftButton.setX(0);
		leftButton.setY(0.75f*60);
		leftButton.addListener(pageSwipeListener);
		stage.addActor(leftButton);

		buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
		buttonGroup.add(leftButton);

		// RIGHT BUTTON
		rightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(
				new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture.png", Texture.class))));
		rightButton.setWidth(480 * 0.85f);
		rightButton.setHeight(80*0.75f);
		rightButton.setColor(0.5f, 0.5f, 0.5f, 0.f);
		// 872 + 408 = 1280, so this button's right edge meets the right edge of the 1280-wide
		// screen.
		rightButton.setX(872);
		rightButton.setY(0.75f*60);
		rightButton.addListener(backListener);
		stage.addActor(rightButton);

		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable bg = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(
				assets.get("data/mytexture.png", Texture.class), 0, 0, 400, 100));

		// Buttons start hidden. reset() must come after buttonGroup is created, because it calls
		// uncheckAll on it.
		setButtonsEnabled(false);
		reset();
	}

	/**
	 * Draws all text in one SpriteBatch pass with the distancefont shader, then lets the stage act
	 * and draw. The shader is fetched without a check, so it must be loaded before the first
	 * frame. The text block is skipped until both fonts and the bundle are loaded, and in that
	 * case only the stage is drawn.
	 */
	private void drawCredits() {
		/**
		 * Draw remaining stage elements
		 */
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending, so the text edges produced by the font shader mix with the
		// meshes drawn earlier in the frame.
		Gdx.gl20.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		if(assets.isLoaded("font/regular_con32_s32-3.fnt") &&
				assets.isLoaded("font/bold_con56_s32-3.fnt") &&
				assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// left button
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.8f * 1.5f, 0.8f * 1.5f);
			// Font scale is stored on the shared BitmapFontData, so each block sets it before
			// measuring and drawing. Whatever scale is set last stays in effect for any other user
			// of these fonts: 1.4 for the bold font and 0.6 for the regular one.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.6f, 0.6f);
			// layout is measured with the same font and scale as the draw that follows, so its
			// width and height match the drawn text. BitmapFont.draw puts the top of the text at
			// y, so adding height / 2 centres the text vertically on the anchor.
			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"));
			// The checked state switches the back label between buttonBorder and buttonContent. In
			// both branches x is leftAnchor − 129 + 114 = leftAnchor − 15, so with the anchor
			// resting at 72 the text starts at x 57.
			if (leftButton.isChecked()) {
				assets.get(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonBorder);
				assets.get(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
						batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129 + 114,
						leftAnchor.getY()+ layout.height / 2.f);
			} else {
				assets.get(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(
						palette.buttonContent);
				assets.get(
						"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
						batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						leftAnchor.getX() - 129 + 114,
						leftAnchor.getY() + layout.height / 2.f);
			}
			// The legal label is right-aligned, ending at rightAnchor + 15, which is x 1223 when
			// the anchor rests at 1208.
			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_legal"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_legal"),
					rightAnchor.getX() + 15 - layout.width,
					rightAnchor.getY() + layout.height / 2.f);


			// credits text
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.8f, 0.8f);
			// Every credit line is centred on centerAnchor.x + 500, the same x as the panel body
			// in drawBackground. With the anchor at rest (140) that is 640, the screen centre.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.5f, 0.5f);
			// Vertical offsets from centerAnchor.y + 315 are +50, −80, −10, −140 and −305. The +50
			// and −80 lines land at centerAnchor.y + 365 and + 235, the heights of the two bars
			// drawn in drawBackground.
			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text1"));
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
					batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text1"),
							centerAnchor.getX() + 500 - layout.width/2,
							50 + (centerAnchor.getY() + 315) + layout.height / 2.f);

			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text3"));
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
					batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text3"),
					centerAnchor.getX() + 500 - layout.width/2,
					-80 + (centerAnchor.getY() + 315) + layout.height / 2.f);

			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text2"));
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
					batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text2"),
					centerAnchor.getX() + 500 - layout.width/2,
					-10 + (centerAnchor.getY() + 315) + layout.height / 2.f);

			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text4"));
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
					batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text4"),
					centerAnchor.getX() + 500 - layout.width/2,
					centerAnchor.getY() + 315 + -140 + layout.height / 2.f);

			// The last credits line uses a smaller bold scale of 0.4, and the regular font is
			// reset to 0.6 below for the version string.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.7f, 0.7f);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.4f, 0.4f);
			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text5"));
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
					batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("credits_title1text5"),
					centerAnchor.getX() + 500 - layout.width/2,
					centerAnchor.getY() + 315 + -305 + layout.height / 2.f);

			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(
					0.6f, 0.6f);
			// Here x works out to centerAnchor.x + 1083 − width / 2 and y to centerAnchor.y + 535
			// + height / 2. At rest (140, 150) the string is centred on x 1223 and vertically on y
			// 685.
			if (showVersion) {
				layout.setText(
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
						"v" + String.valueOf(game.pulseScale) + (game.fallbackMode ? "b" : ""));
				assets.get(
						"font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.buttonContent);
				assets.get(
						"font/regular_con32_s32-3.fnt", BitmapFont.class).draw(
						batch,
						"v" + String.valueOf(game.pulseScale) + (game.fallbackMode ? "b" : ""),
						centerAnchor.getX() + 500 - layout.width/2 + 465 + 118,
						centerAnchor.getY() + 315 + -305 + layout.height / 2.f + 380 + 145 );
			}
			// draw title text
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(
					1.4f, 1.4f);
			// Title text is drawn at scale 1.4, centred on titleAnchor.x and centred vertically 50
			// × 1.3 = 65 below titleAnchor.y, so it moves with the title panel.
			layout.setText(
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"));
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleText);
			assets.get(
					"font/bold_con56_s32-3.fnt", BitmapFont.class).draw(
					batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"),
					titleAnchor.getX() - layout.width / 2.f,
					titleAnchor.getY() - 50*1.3f + layout.height / 2.f);
		}

		// ui space end
		batch.end();
		// Restores the batch's default shader. The batch is ended before the stage draws, so none
		// of this batch's passes is still open when Stage.draw begins its own.
		batch.setShader((ShaderProgram) null);

		// stage.act runs inside the drawing step, so button actions and listeners update once per
		// frame, just before the buttons are drawn.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// Depth test and blending are switched off again, leaving GL in the same state that
		// drawBackground and drawTitleMasks leave it in.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {
		// The tween manager advances before anything is drawn, so every anchor read in this frame
		// reflects the current animation step. It advances by the frame delta from Gdx.graphics.
		if(actions != null)			actions.update(Gdx.graphics.getDeltaTime());

		{
			// The back press is consumed every frame even when it is ignored. A press made before
			// input is ready, while the buttons are hidden, or while centerAnchor is still being
			// tweened is discarded rather than queued.
			if (inputState.consumeBackPressed()) {
				if(inputReady && leftButton.isVisible()) {
					// containsTarget(centerAnchor) is true while any running tween moves the panel
					// anchor, such as the panel slide-in from restart() or the slide-out.
					if (!actions.containsTarget(centerAnchor)) {
						// simulate a click on the back button
						com.badlogic.gdx.scenes.scene2d.InputEvent touchEvent =
							    new com.badlogic.gdx.scenes.scene2d.InputEvent();
								// touchDown and then touchUp are fired through the same event, so
								// leftButton's ClickListener sees a complete press and release and
								// runs pageSwipeListener as a real tap would.
								touchEvent.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
								touchEvent.setButton(0);
							leftButton.fire(touchEvent);

							    touchEvent.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
							    touchEvent.setButton(0);
							leftButton.fire(touchEvent);
					}

				}

			}
			// Each consumed touch-up anywhere turns the version string on or off.
			if (keys.consumeTouchUp()) {
				showVersion = showVersion ? false : true;
			}

			// The call order sets the layering: meshes and logos first, then text, then the stage.
			drawBackground();
			drawCredits();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Visibility is the only switch for the buttons. Hidden actors are neither drawn nor hit, and
	 * the back-key path in render also checks leftButton.isVisible().
	 */
	public void setButtonsEnabled(boolean enabled) {
		leftButton.setVisible(enabled);
		rightButton.setVisible(enabled);
	}

	/**
	 * With in true, centerAnchor jumps to 1300, 150 and, after 0.5 s, eases out to 140, 150 over
	 * palette.unlockInDuration; the panel is drawn 500 right of the anchor, so 140 centres it on
	 * 640. With in false, the anchor eases in to 1300, 125 over palette.unlockOutDuration. The
	 * listener runs when the timeline completes, and killAll on actions cancels both the timeline
	 * and its listener.
	 */
	public void animateUnlock(boolean in, aurelienribon.tweenengine.TweenCallback listener) {
		if (in) {
			Gdx.app.log("animateUnlock:", "AA");
			aurelienribon.tweenengine.Timeline.createSequence()
					.beginParallel()
					.push(
							aurelienribon.tweenengine.Tween.set(centerAnchor, 2).target(
									1300f,
									150f))
									.push(
											aurelienribon.tweenengine.Tween.to(centerAnchor, 2, palette.unlockInDuration).target(
													140f,
													150f).delay(0.5f)
											.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					.end().setCallback(listener).start(actions);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence()
					.beginParallel()
					.push(
							aurelienribon.tweenengine.Tween.to(
									centerAnchor,
									2,
									palette.unlockOutDuration).target(
									1300f,
									125f).delay(0.0f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
					.end().setCallback(listener).start(actions);
		}
	}


	/**
	 * For the slide-in, the title is first set to y 850. Then, in parallel, leftAnchor goes from
	 * −300 to 72 and rightAnchor from 1533 to 1208, both with easeInOutBack, and the title drops
	 * to 720 with easeOutExpo, each over palette.slideInDuration. The slide-out sends everything
	 * back off screen and also moves centerAnchor to 1300, 150.
	 */
	public void animateButtons(boolean in, aurelienribon.tweenengine.TweenCallback listener) {
		if(in) {
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(titleAnchor, 2).target(
					screenSize.x / 2, screenSize.y + 130))
					.beginParallel()
					.push(
							aurelienribon.tweenengine.Tween.set(leftAnchor, 2)
							.target(							-300f,
									75f))
									.push(aurelienribon.tweenengine.Tween.to(leftAnchor, 2, palette.slideInDuration).target(
											72f,
											75f)
											.delay(0f)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.set(rightAnchor, 2)
							.target(1533f,
									75f))
									.push(aurelienribon.tweenengine.Tween.to(rightAnchor, 2, palette.slideInDuration).target(
											1208f,
											75f)
											.delay(0f)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(titleAnchor, 2, palette.slideInDuration).target(
							screenSize.x / 2,
							screenSize.y - 0f).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))

									.end().setCallback(listener).start(actions);
		} else {
			// The trailing zero-length set on titleAnchor has a 1 s delay, which makes the
			// parallel block last at least 1 s. So the listener never fires before 1 s, even when
			// the slide durations are shorter.
			aurelienribon.tweenengine.Timeline.createSequence()
					.beginParallel()
					.push(
							aurelienribon.tweenengine.Tween.to(
									leftAnchor,
									2,
									palette.slideOutDuration)
									.target(-300f,
											75f)
											.delay(0f)
											.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(rightAnchor, 2, palette.slideOutDuration).target(
							1533f,
							75f)
							.delay(0f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(centerAnchor, 2, palette.unlockOutDuration).target(
							1300f,
							150f)
							.delay(0f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
					.push(aurelienribon.tweenengine.Tween.to(titleAnchor, 2, palette.slideOutDuration).target(
							screenSize.x / 2,
							screenSize.y + 130)
							.delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
							.push(aurelienribon.tweenengine.Tween.set(titleAnchor, 2).target(
									screenSize.x / 2, screenSize.y + 130)
									.delay(1f))
			.end().setCallback(listener)
			.start(actions);
		}
	}


	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Cancels every timeline before clearing the flags, so no pending callback can set inputReady
	 * or show the buttons afterwards. It then unchecks leftButton and starts the button slide-in,
	 * whose end sets inputReady. Button visibility and centerAnchor are left unchanged.
	 */
	public void reset() {
		actions.killAll();
		transitioning = false;
		inputReady = false;
		showVersion = false;
		timer = 0;
		buttonGroup.uncheckAll();
		animateButtons(true, readyCallback);
	}

	/**
	 * Resets the screen and slides the credits panel in.
	 */
	public void restart() {
		// The two timelines run side by side on actions. The slide-in's callback sets inputReady
		// and the panel's callback shows the buttons, and the back key needs both.
		reset();
		animateUnlock(true, showCallback);
	}

	/**
	 * Uses the same sounds as the left-button click, but the swipes are delayed 0.5 s, the page
	 * sound plays at once, and there is no click sound or vibration.
	 */
	public void playSweepSounds() {
		soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100.f, 0.5f);
		soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100.f, 0.5f);
		soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D/100.f);
	}


	/**
	 * Draws every mesh in one batch pass with the circleseg shader, calls drawTitleMasks, then
	 * draws the three logos with the default shader. Each mesh piece follows one pattern: build a
	 * model matrix, multiply a copy of camera.combined by it, upload the result as u_projTrans,
	 * set u_color, and render the mesh if it is loaded. A missing mesh just leaves that piece out,
	 * and nothing at all is drawn unless the shader and data/mytexture.png are loaded.
	 */
	public void drawBackground() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 model = new Matrix4 ();
		Matrix4 combined = new Matrix4 ();
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
				assets.isLoaded("data/mytexture.png", Texture.class)) {

			// batch.begin binds the batch's shader, which is what lets the uniforms below be set
			// and the meshes render with it.
			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.begin();

			// BACK PANEL
			model.idt().scale(1, 1, 1).trn(centerAnchor.getX()+500, centerAnchor.getY()+200, 0);
			// cpy() is needed because mul changes the matrix it is called on; without it,
			// camera.combined itself would collect every model transform. Since trn adds the
			// offset directly, each vertex is rotated, then scaled, then moved, and the offset
			// itself is never scaled or rotated.
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			// The shader's u_texture sampler reads texture unit 0, which is bound to
			// data/mytexture.png here.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBorder.r,
					palette.panelBorder.g,
					palette.panelBorder.b,
					palette.panelBorder.a);
			// Primitive type 4 is GL20.GL_TRIANGLES. The outer panel body is centred at
			// centerAnchor + (500, 200) in panelBorder. The corner meshes below sit at the four
			// corners of a 1000 × 400 box starting at centerAnchor, rotated −180, 90, −90 and 0
			// degrees.
			if (assets.isLoaded("backpanebodyunlock")) {
				assets.get("backpanebodyunlock", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// panel corners
			model.idt().scale(1, 1, 1).rotate(0, 0, 1, -180).trn(
					centerAnchor.getX(), centerAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBorder.r,
					palette.panelBorder.g,
					palette.panelBorder.b,
					palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			}

			model.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
					centerAnchor.getX(), centerAnchor.getY()+400, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBorder.r,
					palette.panelBorder.g,
					palette.panelBorder.b,
					palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			}

			model.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
					centerAnchor.getX()+1000, centerAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBorder.r,
					palette.panelBorder.g,
					palette.panelBorder.b,
					palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			}
			model.idt().scale(1, 1, 1).rotate(0, 0, 1, 0).trn(
					centerAnchor.getX()+1000,  centerAnchor.getY()+400, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBorder.r,
					palette.panelBorder.g,
					palette.panelBorder.b,
					palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			}
			// smaller one
			model.idt().scale(1 * 0.985f, 1 * 0.975f, 1).trn(
					centerAnchor.getX() + 500, centerAnchor.getY() + 200,
					0);
			// The inner copy is scaled to 0.985 × 0.975, so a width of 1000 becomes 985 and a
			// height of 400 becomes 390. That leaves margins of 7.5 at each side and 5 at top and
			// bottom, and the inner corners below are moved in by the same 7.5 and 5.
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			// The inner body and its corners are drawn in panelBody after every border-coloured
			// piece of the panel.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("backpanebodyunlock")) {
				assets.get("backpanebodyunlock", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// panel corners
			model.idt().scale(1 * 0.985f, 1 * 0.98f, 1).rotate(0, 0, 1, -180).trn(
					centerAnchor.getX() + 7.5f, centerAnchor.getY()
							+ 5, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1 * .985f, 1 * .98f, 1).rotate(0, 0, 1, 90).trn(
					centerAnchor.getX() + 7.5f, centerAnchor.getY()
							+ 400 - 5, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1 * .985f, 1 * .98f, 1).rotate(0, 0, 1, -90).trn(
					centerAnchor.getX() + 1000 - 7.5f, centerAnchor.getY()
							+ 5, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			model.idt().scale(1 * .985f, 1 * .98f, 1).rotate(0, 0, 1, 0).trn(
					centerAnchor.getX() + 1000 - 7.5f, centerAnchor.getY()
							+ 400 - 5, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// bar behind the first credits line
			model.idt().scale(390/2f, 25, 1).trn(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -10, 0);
			// The first bar sits at centerAnchor.y + 365. Its body mesh is scaled by 195 and 25 in
			// settingButtonBorder, with buttonsettingcircle caps at the centre ± 195, which puts
			// them 390 apart. It is then repeated at height 20 with 0.8-scale caps in
			// settingButtonBody.
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.settingButtonBorder.r,
					palette.settingButtonBorder.g,
					palette.settingButtonBorder.b,
					palette.settingButtonBorder.a);

			if (assets.isLoaded("buttonsettingbody")) {

				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1,1, 1).rotate(0, 0, 1, 90).trn(
					-390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			// The caps set no u_color of their own, so they take the colour set last: the border
			// colour for the first pair of caps and the body colour for the 0.8-scale pair. Keep
			// these steps in this order.
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1,1, 1).rotate(0, 0, 1, -90).trn(
					390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(390/2f, 20, 1).trn(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -10, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.settingButtonBody.r,
					palette.settingButtonBody.g,
					palette.settingButtonBody.b,
					palette.settingButtonBody.a);

			if (assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			model.idt().scale(.8f,.8f, 1).rotate(0, 0, 1, 90).trn(
					-390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(.8f,.8f, 1).rotate(0, 0, 1, -90).trn(
					390/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -10, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// bar behind the second credits line
			model.idt().scale(150/2f, 25, 1).trn(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -140, 0);
			// The second bar uses the same construction at centerAnchor.y + 235, with caps at ±
			// 75, which puts them 150 apart.
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.settingButtonBorder.r,
					palette.settingButtonBorder.g,
					palette.settingButtonBorder.b,
					palette.settingButtonBorder.a);

			if (assets.isLoaded("buttonsettingbody")) {

				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1,1, 1).rotate(0, 0, 1, 90).trn(
					-150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1,1, 1).rotate(0, 0, 1, -90).trn(
					150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(150/2f, 20, 1).trn(
					centerAnchor.getX() + 500,  centerAnchor.getY() + 375 + -140, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.settingButtonBody.r,
					palette.settingButtonBody.g,
					palette.settingButtonBody.b,
					palette.settingButtonBody.a);

			if (assets.isLoaded("buttonsettingbody")) {

				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			model.idt().scale(.8f,.8f, 1).rotate(0, 0, 1, 90).trn(
					-150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(.8f,.8f, 1).rotate(0, 0, 1, -90).trn(
					150/2f +centerAnchor.getX() + 500, centerAnchor.getY()
							+ 375 + -140, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);

			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			// The left button's border and body meshes share one matrix at leftAnchor. A circle
			// piece follows 189 to the right, turned −90 degrees, then playlogo at scale 11,
			// turned 180 degrees, at leftAnchor − 165 + 114 + 10 = leftAnchor − 41 and one unit
			// below the anchor.
			model.idt().scale(1, 1, 1).trn(
					leftAnchor.getX(), leftAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.buttonBorder.r,
					palette.buttonBorder.g,
					palette.buttonBorder.b,
					palette.buttonBorder.a);

			if (assets.isLoaded("buttonleftmainborder")) {

				assets.get("buttonleftmainborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			{
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						palette.buttonBody.r,
						palette.buttonBody.g,
						palette.buttonBody.b,
						palette.buttonBody.a);

				if (assets.isLoaded("buttonleftmainbody")) {

					assets.get("buttonleftmainbody", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
			}
			model.idt().scale(1, 1, 1).rotate(0,0,1,-90).trn(
					leftAnchor.getX() + 189,
					leftAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.buttonBorder.r,
					palette.buttonBorder.g,
					palette.buttonBorder.b,
					palette.buttonBorder.a);

			if (assets.isLoaded("buttoncircleborder")) {

				assets.get("buttoncircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			{
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						palette.buttonBody.r,
						palette.buttonBody.g,
						palette.buttonBody.b,
						palette.buttonBody.a);

				if (assets.isLoaded("buttoncirclebody")) {

					assets.get("buttoncirclebody", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
			}

			model.idt().scale(11, 11 ,1).rotate(0,0,1,180).trn(
					leftAnchor.getX() - 165 + 114 + 10, leftAnchor.getY() - 1f, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.buttonContent.r, palette.buttonContent.g,
					palette.buttonContent.b, palette.buttonContent.a);
			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class)
						.render(assets.get("shader/circleseg",
								ShaderProgram.class), 4);
			}

			// The right button mirrors the left one: its circle piece is at rightAnchor − 189,
			// turned 90 degrees, and penlogo is unrotated at rightAnchor + 41, one unit above the
			// anchor.
			model.idt().scale(1, 1, 1).trn(
					rightAnchor.getX(),
					rightAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.buttonBorder.r,
					palette.buttonBorder.g,
					palette.buttonBorder.b,
					palette.buttonBorder.a);

			if (assets.isLoaded("buttonrightmainborder")) {

				assets.get("buttonrightmainborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			{
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						palette.buttonBody.r,
						palette.buttonBody.g,
						palette.buttonBody.b,
						palette.buttonBody.a);

				if (assets.isLoaded("buttonrightmainbody")) {

					assets.get("buttonrightmainbody", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
			}

			model.idt().scale(1, 1, 1).rotate(0,0,1,90).trn(
					rightAnchor.getX() - 189,
					rightAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.buttonBorder.r,
					palette.buttonBorder.g,
					palette.buttonBorder.b,
					palette.buttonBorder.a);

			if (assets.isLoaded("buttoncircleborder")) {

				assets.get("buttoncircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			{
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						palette.buttonBody.r,
						palette.buttonBody.g,
						palette.buttonBody.b,
						palette.buttonBody.a);

				if (assets.isLoaded("buttoncirclebody")) {

					assets.get("buttoncirclebody", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
			}

			model.idt().scale(11, 11 ,1).trn(
					rightAnchor.getX() + 165 - 114 - 10, rightAnchor.getY()+1f, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
					palette.buttonContent.r, palette.buttonContent.g,
					palette.buttonContent.b, palette.buttonContent.a);
			if (assets.isLoaded("penlogo")) {
				assets.get("penlogo", Mesh.class)
						.render(assets.get("shader/circleseg",
								ShaderProgram.class), 4);
			}

			// The title panel follows titleAnchor. The top pieces sit at the anchor, the bottom
			// pieces 115 below it, and the circle pieces at ± 270 and 100 below, with each border
			// piece followed by its body piece.
			model.idt().scale(1, 1, 1).trn(
					titleAnchor.getX(), titleAnchor.getY(), 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlebordertop")) {
				assets.get("titlebordertop", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlebodytop")) {
				assets.get("titlebodytop", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1, 1, 1).trn(
					titleAnchor.getX(), titleAnchor.getY()-115, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titleborderbottom")) {
				assets.get("titleborderbottom", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlebodybottom")) {
				assets.get("titlebodybottom", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			model.idt().scale(1, 1, 1).rotate(0, 0, 1, 180).trn(
					titleAnchor.getX()-270, titleAnchor.getY()-100, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			}

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			model.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
					titleAnchor.getX()+270, titleAnchor.getY()-100, 0);
			combined = camera.combined.cpy().mul(model);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			}

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color",
					palette.panelBody.r,
					palette.panelBody.g,
					palette.panelBody.b,
					palette.panelBody.a);
			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// The pass is ended before drawTitleMasks because that method begins the same batch
			// with another shader, and a SpriteBatch cannot begin while it is already drawing.
			batch.flush();

			// ui space end
			batch.end();
			batch.setShader((ShaderProgram)null);

			drawTitleMasks();

			// The batch projection is set to camera.combined again for the logos, which are drawn
			// through the default shader.
			batch.setProjectionMatrix(camera.combined);
			batch.begin();

			// The logo textures are fetched without isLoaded checks, so they must be loaded
			// whenever this block runs. Each logo is tinted with buttonContent and drawn at a
			// fixed fraction of its pixel size (42%, 14% and 25%), and the tint is set back to
			// white afterwards so later users of the batch are not tinted.
			batch.setColor(palette.buttonContent);
			// With centerAnchor at rest (140, 150), this logo's lower-left corner is at 420 −
			// width / 4, 235 − height / 4.
			batch.draw(assets.get("data/libgdxlogo.png",
					Texture.class), 125 + (centerAnchor.getX() + 155)
					- assets.get("data/libgdxlogo.png",
							Texture.class).getWidth()*0.5f/2f,
					centerAnchor.getY() + 315 - 270 + 45 - 5f
							- assets.get("data/libgdxlogo.png",
									Texture.class).getHeight()*0.5f/2f,
									(float)assets.get("data/libgdxlogo.png", Texture.class).getWidth()*.42f,
					(float)assets.get("data/libgdxlogo.png", Texture.class).getHeight()*.42f
			);
			batch.setColor(Color.WHITE);
			batch.setColor(palette.buttonContent);
			// At rest, this logo's lower-left corner is at 860 − width / 4, 325 − height / 4.
			batch.draw(assets.get("data/opengllogo.png",
					Texture.class), 35 + (centerAnchor.getX() + 455 + 230)
					- assets.get("data/opengllogo.png",
							Texture.class).getWidth()*0.5f/2f,
					centerAnchor.getY() + 315 - 270 + 75 + 25 + 35 - 5f
							- assets.get("data/opengllogo.png",
									Texture.class).getHeight()*0.5f/2f,
									(float)assets.get("data/opengllogo.png", Texture.class).getWidth()*.14f,
					(float)assets.get("data/opengllogo.png", Texture.class).getHeight()*.14f
			);

			batch.setColor(Color.WHITE);

			batch.setColor(palette.buttonContent);
			// At rest, this logo's lower-left corner is at 985 − width / 4, 290 − height / 4.
			batch.draw(assets.get("data/studiologo.png",
					Texture.class), centerAnchor.getX() + 755 + 110 - 20
					- assets.get("data/studiologo.png",
							Texture.class).getWidth()*0.5f/2f,
					centerAnchor.getY() + 315 - 270 + 50 + 50 - 5f
							- assets.get("data/studiologo.png",
									Texture.class).getHeight()*0.5f/2f,
									(float)assets.get("data/studiologo.png", Texture.class).getWidth()*.25f,
					(float)assets.get("data/studiologo.png", Texture.class).getHeight()*.25f
			);
			batch.setColor(Color.WHITE);

			batch.end();
			batch.setShader((ShaderProgram)null);

		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws four cornermesh pieces beside the title panel with the circlemask shader. A
	 * border-coloured pair sits at titleAnchor.x ± 326 and a body-coloured pair at ± 321, all 21
	 * below the anchor and scaled by 20. Besides the matrix and colour, each piece gets
	 * u_circleposrad, computed with camera.project. drawBackground calls this method between its
	 * two batch passes.
	 */
	public void drawTitleMasks() {
		// ROUNDED RECT SEG
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 model = new Matrix4 ();
		Matrix4 combined = new Matrix4 ();
		if (assets.isLoaded("shader/circlemask",
				ShaderProgram.class))
		{
			batch.setShader(
					assets.get("shader/circlemask",
							ShaderProgram.class));
			batch.begin();

			model.set(identity);
			combined.set(identity);

			model.idt().scale(20, 20, 1).trn(
					titleAnchor.getX() - 326, titleAnchor.getY() - 21, 0);
			combined = camera.combined.cpy().mul(model);

			// project the corner and a point 30 units to its left:
			// screen position and radius of the mask circle
			Vector3 cornerTop = new Vector3 ();
			Vector3 localCornerTop = new Vector3 ();
			// cornerTop is the window position of the point 20 left of and 20 below the mesh
			// origin, and localCornerTop is 30 world units further left. Their x difference is
			// therefore 30 world units measured in window pixels; if the camera maps one unit to
			// one pixel, circleRect becomes (cornerTop.x, cornerTop.y, 30).
			cornerTop = camera.project(new Vector3 (titleAnchor.getX() - 326 - 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.project(new Vector3 (titleAnchor.getX() - 326 - 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			// The shader receives window coordinates, with y counted up from the bottom, rather
			// than world units.
			Vector3 circleRect =
					new Vector3 (
							cornerTop.x,
							cornerTop.y,
							cornerTop.x - localCornerTop.x);

			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformMatrix("u_projTrans", combined);

			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_color",
							palette.panelBorder.r,
							palette.panelBorder.g,
							palette.panelBorder.b,
							palette.panelBorder.a);

			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_circleposrad", circleRect);

			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class)
						.render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			// The body-coloured piece sits 5 units closer to the panel centre than the border
			// piece (321 vs 326) and is drawn after it, the same pairing used for the other border
			// and body pieces.
			model.idt().scale(20,20,1).trn(
					titleAnchor.getX() - 321, titleAnchor.getY() - 21, 0);
			combined = camera.combined.cpy().mul(model);

			cornerTop = camera.project(new Vector3 (titleAnchor.getX() - 321 - 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.project(new Vector3 (titleAnchor.getX() - 321 - 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			circleRect = new Vector3 (cornerTop.x,
					cornerTop.y,
					cornerTop.x - localCornerTop.x);

			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_color",
							palette.panelBody.r,
							palette.panelBody.g,
							palette.panelBody.b,
							palette.panelBody.a);
			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_circleposrad", circleRect);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class)
						.render(assets.get("shader/circlemask", ShaderProgram.class), 4);


			model.idt().scale(20,20,1).trn(
					titleAnchor.getX() + 326, titleAnchor.getY() - 21, 0);
			combined = camera.combined.cpy().mul(model);

			cornerTop = new Vector3 ();
			localCornerTop = new Vector3 ();
			// On the right side the point is taken 20 units right of the mesh origin while the
			// second point is still 30 to its left, so the x difference stays a positive 30 world
			// units.
			cornerTop = camera.project(new Vector3 (titleAnchor.getX() + 326 + 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.project(new Vector3 (titleAnchor.getX() + 326 + 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			circleRect = new Vector3 (cornerTop.x,
					cornerTop.y,
					cornerTop.x - localCornerTop.x);


			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_color",
							palette.panelBorder.r,
							palette.panelBorder.g,
							palette.panelBorder.b,
							palette.panelBorder.a);
			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_circleposrad", circleRect);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class)
						.render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			model.idt().scale(20,20,1).trn(
					titleAnchor.getX() + 321, titleAnchor.getY() - 21, 0);
			combined = camera.combined.cpy().mul(model);
			cornerTop = camera.project(new Vector3 (titleAnchor.getX() + 321 + 20f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			localCornerTop = camera.project(new Vector3 (titleAnchor.getX() + 321 + 20f - 30f,
					titleAnchor.getY() - 21 - 20f,
					1f));
			circleRect = new Vector3 (cornerTop.x,
					cornerTop.y,
					cornerTop.x - localCornerTop.x);

			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_color",
							palette.panelBody.r,
							palette.panelBody.g,
							palette.panelBody.b,
							palette.panelBody.a);
			assets.get("shader/circlemask", ShaderProgram.class)
					.setUniformf("u_circleposrad", circleRect);

			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class)
						.render(assets.get("shader/circlemask", ShaderProgram.class), 4);


			// ui space end
			batch.flush();
			// The batch is ended here so drawBackground can begin it again with the default shader
			// for the logos.
			batch.end();
			batch.setShader((ShaderProgram)null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

}
