/*
 * Builds and runs an achievements menu screen with three slide-in menu entries (local, global,
 * back), a right-hand panel and a title banner. The panel shows either a scrolling list of thirty
 * achievement cards or a single badge button. The constructor loads localized strings, creates
 * alpha-zero scene2d buttons as hit areas, builds a 60-row table inside a ScrollPane, and calls
 * reset(), which reads unlock flags and starts the menu slide-in. Each frame, render advances the
 * tween manager, draws meshes at positions taken from tweened Label objects and table cells, then
 * acts and draws the stage. Click listeners branch on mode and chain tween callbacks that move the
 * panel out, swap its contents and bring it back.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.AudioManager.VibrationPattern;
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

/**
 * Every Screen lifecycle method except render has an empty body, so all state changes come from
 * reset(), openLocal(), the public setters, and the listeners and tween callbacks below.
 */
public class AchievementScreen implements Screen {

	/**
	 * NONE until a menu entry is chosen, LOCAL or GLOBAL for the panel content shown, and BACK
	 * once the back entry was used. The local and global listeners return early when their own
	 * mode is already set; the back listener does not.
	 */
	public enum Mode {
		NONE, LOCAL, GLOBAL, BACK;
	}

	/**
	 * Receives showSleepScreen(false) after the exit animation and showAchievements() from the
	 * badge button and the flash callbacks, and supplies gameServices for the sign-in check in
	 * reset().
	 */
	EnsoGame game;

	/** Reads saved settings and achievement flags. */
	private SaveHelper saveHelper;

	/** Plays sounds and vibrations. */
	private AudioManager audio;

	/**
	 * Sixty localized strings, two per achievement, read from the keys achieve_titleNtext1 and
	 * achieve_titleNtext2 and joined in pairs to build achievementTexts.
	 */
	private Array<String> achievementTitles;

	/**
	 * Sixty strings indexed by table row in drawAchievementTitles: even indices hold a title, odd
	 * indices the description shown under it.
	 */
	private Array<String> achievementTexts;

	/**
	 * Shared with the rest of the program. Every draw method here sets its own shader, begins,
	 * ends and sets the shader back to null, so each one leaves the batch on the default shader.
	 */
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

	/** Defines the color palette. */
	private ThemeColors palette;

	/**
	 * Its combined matrix is copied and multiplied by a per-piece model transform for every mesh
	 * draw, and it converts circle centers to screen pixels in drawCornerMasks.
	 */
	private com.badlogic.gdx.graphics.OrthographicCamera camera;

	/** Draws the ui and animates the actors. */
	private Stage stage;

	/** Loads and stores assets. */
	private AssetManager assets;

	/** Listens to gesture inputs. */
	private GestureTracker config;

	/** Reports back key presses. */
	private KeyInputHandler session;

	/** Scissor area of the achievement list. */
	Rectangle scissorBounds;

	/**
	 * World-space clip area, reset each frame to 750 by 420 at centerPos; ScissorStack converts it
	 * into scissorBounds before the list is drawn.
	 */
	Rectangle scissorRect;

	/** Measures text before drawing. */
	private GlyphLayout glyphLayout;

	Matrix4 spareMatrixA;

	Matrix4 spareMatrixB;

	Matrix4 baseMatrix;

	/**
	 * Set by survivalCallback when the menu slide-in ends and cleared by reset(); render lets the
	 * back key act only while it is true.
	 */
	boolean startRequested;

	/**
	 * Read only by animateMenu: the title rests at x 640, y 720 and is parked at y 720 + 130 = 850
	 * while hidden.
	 */
	private Vector3 screenSize = new Vector3(1280.0f, 720.0f, 0f);

	/** Holds and animates objects. */
	private aurelienribon.tweenengine.TweenManager tweenManager;

	boolean pendingHide;

	boolean pendingShow;

	boolean animating;

	/** True while the achievement list is shown. */
	boolean active;

	/**
	 * Copy of game.gameServices.isSignedIn() taken in reset(); drawOptions uses it to choose
	 * between the badge button and the sign-in text, and it changes only at the next reset().
	 */
	boolean signedIn;

	/**
	 * One flag per achievement, refilled in reset(). drawAchievementCircles maps its 1-based row
	 * counter to an index with counter / 2 - 1.
	 */
	boolean[] achievementUnlocked;

	/**
	 * Table y from the previous updateScrollAudio call. reset() sets it to -27 * 140 = -3780, the
	 * bottom of the range that method checks.
	 */
	private float lastScrollY = 0;

	/** Current buttons display mode. */
	Mode mode;

	/** Position of the local leaderboard button. */
	Label localPos;

	/** Position of the global leaderboard button. */
	Label globalPos;

	/** Position of the back button. */
	Label backPos;

	private Label bottomPos;

	/** Positions title. */
	private Label titlePos;

	/** Position of the achievement panel. */
	Label centerPos;

	/**
	 * Hit area only, tinted to alpha 0. The visible button is the meshes drawn at localPos; the
	 * 408 by 60 box at y 450 spans 450 to 510 around localPos's resting y of 480, and the box
	 * never moves while the drawn button slides.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button localButton;

	/**
	 * Hit area at y 45, covering 45 to 105 around backPos's resting y of 75.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton;

	/**
	 * Hit area at y 330, covering 330 to 390 around globalPos's resting y of 360.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button globalButton;

	/**
	 * Makes the three menu buttons behave as radio buttons, so checking one unchecks the others;
	 * drawLabels colors the checked one's label with palette.accent.
	 */
	ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;

	/**
	 * Its x is rewritten every frame in render to follow the panel, while its y stays 325, which
	 * drawOptions uses as the base for the caption pill 195 above it.
	 */
	public com.badlogic.gdx.scenes.scene2d.ui.Button googlePlayButton;

	/**
	 * Used for layout: each row is 260 + 115 + 115 + 260 = 750 wide, the pane width, and 60 + 5 +
	 * 5 = 70 tall, so the two rows of one achievement take 140.
	 */
	Table achievementTable;

	/**
	 * A 750 by 420 viewport over the 60 * 70 = 4200 tall table, leaving 4200 - 420 = 3780 = 27 *
	 * 140 of scroll travel.
	 */
	ScrollPane scrollPane;

	/**
	 * Snap distance from touchUp, in scroll units: the amount added to the current scroll to reach
	 * the chosen multiple of 140.
	 */
	float scrollOffset = 0;

	/**
	 * Table y values from 0 down to -3780 in steps of 140, twenty-eight in all; updateScrollAudio
	 * ticks whenever the table y crosses one.
	 */
	float[] scrollStops;

	private String pointsLabel = "1000 POINTS";

	private String descriptionText = "Get 1000 points in survival mode";

	/**
	 * Every asset named below must already be loaded, because get() is called on the bundle and
	 * textures directly and AssetManager throws for an unloaded asset. The buttons, group and
	 * scroll pane must exist before the closing reset() call, which touches googlePlayButton,
	 * buttonGroup and scrollPane.
	 */
	public AchievementScreen(EnsoGame game,
                             final com.badlogic.gdx.graphics.OrthographicCamera camera,
                             com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
                             AssetManager assets,
                             GestureTracker config,
                             KeyInputHandler session,
                             Stage stage,
                             ThemeColors palette,
                             SaveHelper saveHelper,
                             AudioManager audio) {
		this.game = game;
		this.saveHelper = saveHelper;
		this.audio = audio;

		// Achievement N contributes two entries, text1 then text2, at indices 2(N-1) and 2(N-1)+1;
		// for N = 30 these are 58 and 59, which the joins below rely on.
		achievementTitles = new Array<String>();
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title1text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title1text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title2text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title2text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title3text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title3text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title4text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title4text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title5text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title5text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title6text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title6text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title7text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title7text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title8text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title8text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title9text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title9text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title10text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title10text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title11text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title11text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title12text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title12text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title13text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title13text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title14text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title14text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title15text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title15text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title16text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title16text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title17text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title17text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title18text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title18text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title19text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title19text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title20text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title20text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title21text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title21text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title22text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title22text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title23text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title23text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title24text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title24text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title25text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title25text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title26text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title26text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title27text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title27text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title28text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title28text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title29text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title29text2"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title30text1"));
		achievementTitles.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title30text2"));

		// Entries alternate: full title, then description
		achievementTexts = new Array<String>();
		// The title is the text1 and text2 strings joined by one space, and the next entry is the
		// text3 description, so 30 achievements give 60 entries.
		achievementTexts.add(achievementTitles.get(0) + " " + achievementTitles.get(1));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title1text3"));
		achievementTexts.add(achievementTitles.get(2) + " " + achievementTitles.get(3));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title2text3"));
		achievementTexts.add(achievementTitles.get(4) + " " + achievementTitles.get(5));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title3text3"));
		achievementTexts.add(achievementTitles.get(6) + " " + achievementTitles.get(7));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title4text3"));
		achievementTexts.add(achievementTitles.get(8) + " " + achievementTitles.get(9));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title5text3"));
		achievementTexts.add(achievementTitles.get(10) + " " + achievementTitles.get(11));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title6text3"));
		achievementTexts.add(achievementTitles.get(12) + " " + achievementTitles.get(13));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title7text3"));
		achievementTexts.add(achievementTitles.get(14) + " " + achievementTitles.get(15));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title8text3"));
		achievementTexts.add(achievementTitles.get(16) + " " + achievementTitles.get(17));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title9text3"));
		achievementTexts.add(achievementTitles.get(18) + " " + achievementTitles.get(19));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title10text3"));
		achievementTexts.add(achievementTitles.get(20) + " " + achievementTitles.get(21));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title11text3"));
		achievementTexts.add(achievementTitles.get(22) + " " + achievementTitles.get(23));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title12text3"));
		achievementTexts.add(achievementTitles.get(24) + " " + achievementTitles.get(25));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title13text3"));
		achievementTexts.add(achievementTitles.get(26) + " " + achievementTitles.get(27));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title14text3"));
		achievementTexts.add(achievementTitles.get(28) + " " + achievementTitles.get(29));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title15text3"));
		achievementTexts.add(achievementTitles.get(30) + " " + achievementTitles.get(31));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title16text3"));
		achievementTexts.add(achievementTitles.get(32) + " " + achievementTitles.get(33));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title17text3"));
		achievementTexts.add(achievementTitles.get(34) + " " + achievementTitles.get(35));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title18text3"));
		achievementTexts.add(achievementTitles.get(36) + " " + achievementTitles.get(37));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title19text3"));
		achievementTexts.add(achievementTitles.get(38) + " " + achievementTitles.get(39));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title20text3"));
		achievementTexts.add(achievementTitles.get(40) + " " + achievementTitles.get(41));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title21text3"));
		achievementTexts.add(achievementTitles.get(42) + " " + achievementTitles.get(43));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title22text3"));
		achievementTexts.add(achievementTitles.get(44) + " " + achievementTitles.get(45));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title23text3"));
		achievementTexts.add(achievementTitles.get(46) + " " + achievementTitles.get(47));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title24text3"));
		achievementTexts.add(achievementTitles.get(48) + " " + achievementTitles.get(49));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title25text3"));
		achievementTexts.add(achievementTitles.get(50) + " " + achievementTitles.get(51));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title26text3"));
		achievementTexts.add(achievementTitles.get(52) + " " + achievementTitles.get(53));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title27text3"));
		achievementTexts.add(achievementTitles.get(54) + " " + achievementTitles.get(55));
		// The last three descriptions take one format argument, the lowercased unlock_name1
		// string, which the bundle pattern for achieve_title28text3 through achieve_title30text3
		// receives.
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title28text3",
				assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name1").toLowerCase()));
		achievementTexts.add(achievementTitles.get(56) + " " + achievementTitles.get(57));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title29text3",
				assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name1").toLowerCase()));
		achievementTexts.add(achievementTitles.get(58) + " " + achievementTitles.get(59));
		achievementTexts.add(assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_title30text3",
				assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name1").toLowerCase()));

		this.batch = batch;
		this.palette = palette;
		this.camera = camera;
		this.stage = stage;
		this.assets = assets;
		this.config = config;
		this.session = session;
		scissorBounds = new Rectangle();
		scissorRect = new Rectangle();
		glyphLayout = new GlyphLayout();
		spareMatrixA = new Matrix4();
		spareMatrixB = new Matrix4();
		baseMatrix = new Matrix4();
		// This screen's own manager: every timeline here starts on it, render updates it, and
		// killAll() in reset() and in the callbacks clears only tweens started on it.
		tweenManager = new aurelienribon.tweenengine.TweenManager();

		// setCombinedAttributesLimit and registerAccessor are static on Tween, so they apply to
		// every tween in the program, not only to this screen's manager.
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());

		mode = Mode.NONE;

		// One achievement is two table rows of 70, so spacing is 140. The 28 stops run from 0 to
		// -27 * 140 = -3780, matching the 3780 units of scroll travel.
		float spacing = 140;
		scrollStops = new float[] { 0, -spacing, -spacing * 2, -spacing * 3, -spacing * 4, -spacing * 5, -spacing * 6,
				-spacing * 7, -spacing * 8, -spacing * 9, -spacing * 10, -spacing * 11, -spacing * 12, -spacing * 13,
				-spacing * 14, -spacing * 15, -spacing * 16, -spacing * 17, -spacing * 18, -spacing * 19, -spacing * 20,
				-spacing * 21, -spacing * 22, -spacing * 23, -spacing * 24, -spacing * 25, -spacing * 26,
				-spacing * 27, };

		// One 64 by 64 region backs every menu button. The buttons are then tinted to alpha 0, so
		// only their hit areas matter and drawMainPanel supplies what the player sees.
		TextureRegionDrawable buttonImage = new TextureRegionDrawable(
				new TextureRegion(assets.get("data/mytexture.png", Texture.class), 0, 0, 64, 64));

		// Position holders animated by the tween manager. The draw methods read getX and getY from
		// them every frame, so moving one moves every piece drawn relative to it.
		localPos = new Label();
		globalPos = new Label();
		backPos = new Label();
		bottomPos = new Label();
		titlePos = new Label();
		centerPos = new Label();

		// The listener must be added after the Button constructor, whose own click handling then
		// runs first on each click.
		localButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonImage);
		localButton.setWidth(408f);
		localButton.setHeight(60f);
		localButton.setColor(0.5f, 0.5f, 0.5f, 0f);
		localButton.setX(0f);
		localButton.setY(450f);
		localButton.addListener(localListener);
		stage.addActor(localButton);

		globalButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonImage);
		globalButton.setWidth(408f);
		globalButton.setHeight(60f);
		globalButton.setColor(0.5f, 0.5f, 0.5f, 0f);
		globalButton.setX(0f);
		globalButton.setY(330f);
		globalButton.addListener(globalListener);
		stage.addActor(globalButton);

		backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonImage);
		backButton.setWidth(408f);
		backButton.setHeight(60f);
		backButton.setColor(0.5f, 0.5f, 0.5f, 0f);
		backButton.setX(0f);
		backButton.setY(45f);
		backButton.addListener(backListener);
		stage.addActor(backButton);

		// reset() later calls uncheckAll() so that no label starts highlighted.
		buttonGroup = new ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
		buttonGroup.add(localButton);
		buttonGroup.add(globalButton);
		buttonGroup.add(backButton);

		// 160 by 160 hit area at y 325. Its x of 500 holds only until the first render, which sets
		// it from centerPos.
		googlePlayButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonImage);
		googlePlayButton.setWidth(160f);
		googlePlayButton.setHeight(160f);
		googlePlayButton.setColor(0.5f, 0.5f, 0.5f, 0f);
		googlePlayButton.setX(500f);
		googlePlayButton.setY(325f);
		googlePlayButton.addListener(googlePlayListener);
		stage.addActor(googlePlayButton);

		// Regions sized like the table columns: 115 by 60 for the two inner columns and 260 by 60
		// for the two outer ones.
		TextureRegionDrawable tileImage = new TextureRegionDrawable(
				new TextureRegion(assets.get("data/mytexture2.png", Texture.class), 0, 0, 115, 60));
		TextureRegionDrawable tileButtonImage = new TextureRegionDrawable(
				new TextureRegion(assets.get("data/mytexture2.png", Texture.class), 0, 0, 260, 60));

		// Sixty rows, two per achievement. Rows 0, 2, 4 and so on carry the title, mode label and
		// pills; rows 1, 3, 5 and so on carry the card, badge and description. The draw methods
		// pull four cells per row from an iterator, so every row must keep exactly four cells.
		achievementTable = new Table();
		for (int i = 0; i < 60; i++) {
			// Each row holds four cells: wide, narrow, narrow, wide
			achievementTable.row();

			com.badlogic.gdx.scenes.scene2d.ui.Button tileButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(tileButtonImage);
			achievementTable.add(tileButton).pad(5f, 0f, 5f, 0f);

			tileButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(tileImage);
			achievementTable.add(tileButton).pad(5f, 0f, 5f, 0f);

			tileButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(tileImage);
			achievementTable.add(tileButton).pad(5f, 0f, 5f, 0f);

			tileButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(tileButtonImage);
			achievementTable.add(tileButton).pad(5f, 0f, 5f, 0f);
		}
		// Placed at (475, 125), the same point centerPos tweens to, so the list lines up with the
		// panel meshes once the panel has arrived.
		scrollPane = new ScrollPane(achievementTable);
		scrollPane.setColor(0f, 0f, 0f, 1.f);
		scrollPane.setPosition(475f, 125f);
		scrollPane.setSize(750f, 420f);
		// Removes the input handling ScrollPane installs on itself, so the pane moves only through
		// scrollListener's pan and touchUp handlers and the snap below.
		scrollPane.clearListeners();
		scrollPane.addListener(scrollListener);
		stage.addActor(scrollPane);

		// Everything starts hidden. reset() then starts the menu slide-in, and its callback shows
		// the menu buttons again.
		setMenuButtonsVisible(false);
		setListVisible(false);
		setGooglePlayButtonVisible(false);
		reset();
	}

	/**
	 * Runs when a panel slide-in toward the list finishes. killAll() drops whatever is left on
	 * this manager, then the menu buttons that the click listener hid for the transition come
	 * back. Logs the callback type.
	 */
	aurelienribon.tweenengine.TweenCallback hideCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			Gdx.app.log("mylocalcallback:", String.valueOf(type));

			tweenManager.killAll();
			setMenuButtonsVisible(true);
		}
	};

	/**
	 * Second half of the LOCAL to GLOBAL switch. The panel has slid out to x 1300, so it slides
	 * back in with resetCallback while the list is hidden and the badge button shown; the swap
	 * happens while the panel is off screen.
	 */
	aurelienribon.tweenengine.TweenCallback showCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			animateGlobal(true, resetCallback);
			setListVisible(false);
			setGooglePlayButtonVisible(true);
		}
	};

	/**
	 * Ends the slide-in of the badge panel. Same effect as hideCallback without the log line: the
	 * manager is cleared and the menu buttons return.
	 */
	aurelienribon.tweenengine.TweenCallback resetCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			tweenManager.killAll();
			setMenuButtonsVisible(true);
		}
	};

	/**
	 * Second half of the GLOBAL to LOCAL switch. With the panel off screen, it slides back in
	 * ending in hideCallback, the badge button is hidden and the list made visible.
	 */
	aurelienribon.tweenengine.TweenCallback localCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			animateLocal(true, hideCallback);
			setGooglePlayButtonVisible(false);
			setListVisible(true);
		}
	};

	/**
	 * Runs after animateMenu(false, ...) has moved everything off screen. It clears this manager,
	 * hides the menu buttons, badge and list, then hands control to game.showSleepScreen(false).
	 */
	aurelienribon.tweenengine.TweenCallback backCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			tweenManager.killAll();
			setMenuButtonsVisible(false);
			setGooglePlayButtonVisible(false);
			setListVisible(false);
			game.showSleepScreen(false);
		}
	};

	/**
	 * Ends reset()'s menu slide-in. Setting startRequested here is what lets render turn the back
	 * key into a back click, so the key does nothing until the menu has finished entering.
	 */
	aurelienribon.tweenengine.TweenCallback survivalCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			startRequested = true;
			setMenuButtonsVisible(true);
		}
	};

	/**
	 * Schedules flash2Callback 0.1 seconds later through a Tween.call on this manager, so the
	 * second step runs during a later render update rather than inside this callback.
	 */
	aurelienribon.tweenengine.TweenCallback flashCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			Gdx.app.log("buttonflashcallback : ", "hit");
			aurelienribon.tweenengine.Tween.call(flash2Callback).delay(0.1f).start(tweenManager);
		}
	};
	/**
	 * Second step of the flash pair: opens the achievements view with game.showAchievements().
	 */
	aurelienribon.tweenengine.TweenCallback flash2Callback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			Gdx.app.log("buttonflash2callback : ", "hit");
			game.showAchievements();
		}
	};

	/**
	 * Acts only while googlePlayButton.isChecked() holds. The screen change is posted to run on the render
	 * thread before the next frame, not inside the input event.
	 */
	ClickListener googlePlayListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Button's own click handling toggles the checked state before this listener runs and
			// skips the toggle while the button is disabled. This test is therefore true only for
			// a click on an enabled, unchecked button, and reset() disables the button when not
			// signed in.
			if (googlePlayButton.isChecked()) {
				Gdx.app.log("googleservicesListener : ", "hit");
				// The sound calls take settings D divided by 100 and vibrate takes settings I; the
				// same pair is passed to every sound and vibration call in this class.
				audio.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
				audio.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						// Unchecking returns the toggle to off, so the next click turns it on
						// again and passes the test above. drawOptions shows the badge in accent
						// only between the click and this runnable.
						googlePlayButton.setChecked(false);
						game.showAchievements();
					}
				});
			}
		}
	};

	ClickListener localListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Sounds play only when switching from GLOBAL; entering the list from NONE is silent.
			if (mode == Mode.GLOBAL) {
				audio.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
				audio.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.2f);
				audio.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.8f);
				audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
				audio.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
			}
			// Already on the list: return before hiding the buttons, so the menu stays usable.
			if (mode == Mode.LOCAL)
				return;
			// From GLOBAL the panel slides out first and localCallback swaps the contents and
			// brings it back. From NONE it slides straight in from x 1300 and the list becomes
			// visible at once.
			if (mode == Mode.GLOBAL)
				animateGlobal(false, localCallback);
			else if (mode == Mode.NONE) {
				animateLocal(true, hideCallback);
				setListVisible(true);
			}
			// The buttons stay hidden until hideCallback or resetCallback restores them, which
			// blocks further clicks during the slide. mode changes now, before the animation ends.
			setMenuButtonsVisible(false);
			mode = Mode.LOCAL;
		}
	};

	ClickListener globalListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Mirror of localListener: the sound set plays only when switching from LOCAL.
			if (mode == Mode.LOCAL) {
				audio.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
				audio.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.2f);
				audio.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.8f);
				audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
				audio.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
			}
			// From LOCAL the panel leaves with showCallback, which brings it back holding the
			// badge. From NONE it enters directly with resetCallback, and the list is hidden at
			// once.
			if (mode == Mode.LOCAL) {
				animateLocal(false, showCallback);
			} else if (mode == Mode.GLOBAL)
				return;
			else if (mode == Mode.NONE) {
				animateGlobal(true, resetCallback);
				setListVisible(false);
				setGooglePlayButtonVisible(true);
			}
			setMenuButtonsVisible(false);
			mode = Mode.GLOBAL;
		}
	};

	ClickListener backListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// LOCAL, GLOBAL and NONE all start the same exit animation. In BACK nothing starts,
			// but by then the menu buttons are already hidden and take no touches.
			if (mode == Mode.LOCAL) {
				animateMenu(false, backCallback);
			} else if (mode == Mode.GLOBAL) {
				animateMenu(false, backCallback);
			} else if (mode == Mode.NONE) {
				animateMenu(false, backCallback);
			}

			setMenuButtonsVisible(false);
			mode = Mode.BACK;
			// The sweeppage1 sound and two swipe1 sounds at 0.1 s, swipe1 again at 0.3 and 0.5 s,
			// plus an immediate click, overlap the button exits, whose delays are 0, 0.2 and 0.4
			// s.
			audio.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.1f);
			audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.3f);
			audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
			audio.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
			audio.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
		}
	};
	/**
	 * Replaces the pane's own scrolling. pan moves the pane by the raw drag distance, and touchUp
	 * snaps the scroll amount to a multiple of 140 in the direction of the last pan step.
	 */
	ActorGestureListener scrollListener = new ActorGestureListener() {
		// Last pan step carried from pan to touchUp. There is one value per listener, shared by
		// every touch on the pane.
		float lastDeltaY = 0;

		@Override
		public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
			Gdx.app.log("pan ", "pan");
			Gdx.app.log("pan:", "ypos=" + String.valueOf(scrollPane.getScrollY()));
			// Stored negated, so on release a positive value snaps one way and a negative value
			// the other; zero snaps nowhere. It is cleared on release, so a release with no pan
			// in between snaps nowhere.
			lastDeltaY = -deltaY;
			// deltaY is positive when the finger moves up. Adding it raises the scroll amount, so
			// the list follows the finger.
			scrollPane.setScrollY(scrollPane.getScrollY() + deltaY);
			Gdx.app.log("pan:", "lastdeltay=" + lastDeltaY + " scrolly()=" + scrollPane.getScrollY());
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("touchUp ", "touchUp lastdeltay= " + lastDeltaY);
			if (lastDeltaY > 0) {
				Gdx.app.log("touchUp ", "^");
				// distance from the current position to the stop above
				scrollOffset = -(scrollPane.getScrollY() % 140);
				// Example: scrollY 300 gives 300 % 140 = 20 and scrollOffset -20, so the snapped
				// amount is 280 and scrollTo gets y = 3780 - 280 = 3500. scrollTo takes a
				// rectangle in the table's upward-growing coordinates, and the 420-high rectangle
				// at 3500 brings the scroll back to 280. At exactly 280 the offset is 0 and the
				// pane stays put.
				float scrollin = ((140 * 27)) - (scrollPane.getScrollY() + scrollOffset);
				scrollPane.scrollTo(0f, scrollin, 750f, 420f);
			}
			if (lastDeltaY < 0) {
				Gdx.app.log("touchUp ", "\u03bd");
				// Example: scrollY 300 gives 140 - 20 = 120, a snapped amount of 420 and a
				// scrollTo y of 3780 - 420 = 3360. An amount already on a multiple of 140, such as
				// 280, gets a full 140 and still advances to 420.
				scrollOffset = 140 - (scrollPane.getScrollY() % 140);
				float scrollin = ((140 * 27)) - (scrollPane.getScrollY() + scrollOffset);
				Gdx.app.log("touchUp ", "getScrollY=" + scrollPane.getScrollY() + " scrollycurrent" + scrollOffset);
				Gdx.app.log("touchUp ", " scrollpane.getMaxY()" + scrollPane.getMaxY() + " scrollin=" + scrollin);
				scrollPane.scrollTo(0f, scrollin, 750f, 420f);
			}

			Gdx.app.log("touchUp ", "scrollycurrent" + scrollOffset + " scrollpane.getScrollY()=" + scrollPane.getScrollY());
			lastDeltaY = 0;
		}

	};

	/** Plays a click whenever the list scrolls past a row stop. */
	private void updateScrollAudio(Table table) {
		// getTable() on the first cell returns the table that owns it, the table passed in, so
		// this reads the table's own y inside the pane; the table needs at least one cell.
		float currentScrollPositionY = table.getCells().get(0).getTable().getY();

		if (currentScrollPositionY != lastScrollY) {
			// Landing exactly on a multiple of 140, for example y = -280, ticks once. The float
			// must match exactly, so a frame that skips over a stop is left to the crossing test
			// below.
			if (currentScrollPositionY % 140 == 0) {
				audio.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
				audio.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				Gdx.app.log("Playtableaudio", String.valueOf(currentScrollPositionY));
			}
		}

		// The crossing test runs only while y is between -3780 and 0, the range the stops cover.
		// Example: last -300, now -270 crosses stop -280 upward and ticks. A frame that jumps past
		// several stops ticks once per stop, and the strict comparisons keep an exact landing from
		// ticking twice.
		if (table.getCells().get(0).getTable().getY() <= 0 && table.getCells().get(0).getTable().getY() >= -3780) {
			for (int i = 0; i < scrollStops.length; i++) {

				if (lastScrollY < scrollStops[i] && table.getCells().get(0).getTable().getY() > scrollStops[i]) {
					audio.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
					audio.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				}
				if (lastScrollY > scrollStops[i] && table.getCells().get(0).getTable().getY() < scrollStops[i]) {
					audio.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
					audio.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				}
			}
		}

		// Stored after both checks, so the next call compares against this frame's position.
		lastScrollY = table.getCells().get(0).getTable().getY();
	}

	@Override
	public void show() {
	}

	/**
	 * Empty: all layout here uses fixed world coordinates, so a size change repositions nothing in
	 * this class.
	 */
	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Draws the three menu labels and the banner title with the distance-field shader, then acts
	 * and draws the stage. render calls it last, so the stage's buttons and scroll pane are drawn
	 * after every mesh pass.
	 */
	private void drawLabels() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Missing fonts or bundle skip only the text; batch.end and the stage calls below still
		// run.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// Scales are set on the shared font assets every frame, because other draw methods
			// leave them at 0.5, 0.7, 0.8 or 1.4.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f, 0.6f);

			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("leader_local"));
			// The checked button of the group gets palette.accent and the others palette.text. x
			// sits 129 left of the Label position, and y is raised by half the measured text
			// height.
			if (localButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.accent);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_local"),
						localPos.getX() - 129f, localPos.getY() + glyphLayout.height / 2);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.text);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_local"),
						localPos.getX() - 129f, localPos.getY() + glyphLayout.height / 2);
			}
			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("leader_global"));
			if (globalButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.accent);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_global"),
						globalPos.getX() - 129f, globalPos.getY() + glyphLayout.height / 2);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.text);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("leader_global"),
						globalPos.getX() - 129f, globalPos.getY() + glyphLayout.height / 2);
			}
			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"));
			if (backButton.isChecked()) {

				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.accent);
				// The back label is shifted 114 right of the other two, ending 15 left of
				// backPos.x instead of 129.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						backPos.getX() - 129f + 114f, backPos.getY() + glyphLayout.height / 2);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.text);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						backPos.getX() - 129f + 114f, backPos.getY() + glyphLayout.height / 2);
			}
			// Enlarged to 1.4 for the banner title and left that way; drawAchievementTitles and
			// drawOptions set their own scale before drawing text.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(1.4f, 1.4f);
			glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.title);
			// Centered on titlePos.x by subtracting half the measured width, and placed 65 below
			// titlePos.y.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
					assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"),
					titlePos.getX() - glyphLayout.width / 2,
					titlePos.getY() - 65 + glyphLayout.height / 2);
		}

		batch.end();
		batch.setShader((ShaderProgram) null);
		// stage.act also advances ScrollPane's smooth scroll, so the snap target set by scrollTo
		// in touchUp is animated by these calls.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws card shapes, unlock badges and title pills for the visible rows with the circleseg
	 * shader, clipped to the panel. Positions come from table cells converted to stage
	 * coordinates, so the meshes scroll with the pane.
	 */
	private void drawAchievementCircles() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 curveModelTransform = new Matrix4();
		Matrix4 baseModelTransform = new Matrix4();
		// Requires the shader, the regular font and the texture. Each mesh is checked separately
		// below, and a missing mesh only leaves its piece out.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("font/regular_con32_s32-3.fnt", BitmapFont.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			// calculateScissors overwrites scissorBounds with the screen rectangle of the 750 by
			// 420 area at centerPos. The matching popScissors near the end must run before
			// batch.end.
			scissorBounds.set(Rectangle.tmp2);
			scissorRect.set(centerPos.getX(), centerPos.getY(), 750, 420);
			ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), scissorRect, scissorBounds);
			ScissorStack.pushScissors(scissorBounds);

			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(
					palette.text.r, palette.text.g, palette.text.b, palette.text.a);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f);

			// Each pass of the loop reads one table row of four cells, so counter is the 1-based
			// row number: row 1 is the first title row and row 2 its card row.
			Iterator<Cell> iterator = achievementTable.getCells().iterator();
			Vector2 targetPosition = new Vector2();
			Vector2 tempPosition = new Vector2();
			float counter = 1;
			while (iterator.hasNext()) {
				Cell cellA = iterator.next();
				// Even rows are description rows; the card is placed from the first cell's y.
				if (counter % 2 == 0) {
					// localToStageCoordinates writes into tempPosition and returns it, so
					// targetPosition and tempPosition are the same vector after this line.
					targetPosition = achievementTable.localToStageCoordinates(tempPosition.set(cellA.getActor().getX(), cellA.getActor().getY()));

					// Rows whose stage y falls outside -10 to 550 are skipped entirely; partly
					// visible cards are trimmed by the scissor.
					if (targetPosition.y < 550 && targetPosition.y > -10) {
						// outer card body and corners
						curveModelTransform.idt()
								.scale(1, 1, 1)
								.trn(centerPos.getX() + 375, centerPos.getY() + targetPosition.y - 60, 0);
						// cpy() leaves camera.combined unchanged; each piece gets projection times
						// its own model transform as u_projTrans.
						Matrix4 matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
						assets.get("data/mytexture.png", Texture.class).bind();
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardBorder.r,
								palette.cardBorder.g, palette.cardBorder.b, palette.cardBorder.a);
						if (assets.isLoaded("frontpanebodyachieve")) {
							assets.get("frontpanebodyachieve", Mesh.class).render(
									assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						// Corner pieces: one mesh rotated 0, 90, -90 and -180 degrees and placed
						// at x +720 or +30 and y ±30 puts an arc 30 in from each corner of the
						// 750-wide card.
						curveModelTransform.idt()
								.scale(1, 1, 1)
								.rotate(0, 0, 1, 0)
								.trn(centerPos.getX() + 720, centerPos.getY() + targetPosition.y - 60 + 30, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						curveModelTransform.idt()
								.scale(1, 1, 1)
								.rotate(0, 0, 1, 90)
								.trn(centerPos.getX() + 30, centerPos.getY() + targetPosition.y - 60 + 30, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						curveModelTransform.idt()
								.scale(1, 1, 1)
								.rotate(0, 0, 1, -90)
								.trn(centerPos.getX() + 720, centerPos.getY() + targetPosition.y - 60 - 30, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						curveModelTransform.idt()
								.scale(1, 1, 1)
								.rotate(0, 0, 1, -180)
								.trn(centerPos.getX() + 30, centerPos.getY() + targetPosition.y - 60 - 30, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}

						// inner card body and corners
						curveModelTransform.idt()
								.scale(0.9885f, 0.93f, 1)
								.trn(centerPos.getX() + 375, centerPos.getY() + targetPosition.y - 60, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardFill.r,
								palette.cardFill.g, palette.cardFill.b, palette.cardFill.a);
						if (assets.isLoaded("frontpanebodyachieve")) {
							assets.get("frontpanebodyachieve", Mesh.class).render(
									assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						// The inner corners follow the 0.9885 by 0.93 scale. Right x = 750 *
						// 0.9885 / 2 + 375 - 30 * 0.9885 ≈ 716.03, left x = 750 * 0.0115 / 2 +
						// 29.655 ≈ 33.97, and the y offsets are 30 * 0.93 = 27.9, so each fill
						// corner sits a few units inside its border corner.
						curveModelTransform.idt()
								.scale(0.9885f, 0.93f, 1)
								.rotate(0, 0, 1, 0)
								.trn(centerPos.getX() + (750 * 0.9885f / 2 + 375 - 30 * 0.9885f),
										centerPos.getY() + targetPosition.y - 60 + 30 * 0.93f, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						curveModelTransform.idt()
								.scale(0.9885f, 0.93f, 1)
								.rotate(0, 0, 1, 90)
								.trn(centerPos.getX() + 750 * (1 - 0.9885f) / 2 + 30 * 0.9885f,
										centerPos.getY() + targetPosition.y - 60 + 30 * 0.93f, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						curveModelTransform.idt()
								.scale(0.9885f, 0.93f, 1)
								.rotate(0, 0, 1, -90)
								.trn(centerPos.getX() + (750 * 0.9885f / 2 + 375 - 30 * 0.9885f),
										centerPos.getY() + targetPosition.y - 60 - 30 * 0.93f, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						curveModelTransform.idt()
								.scale(0.9885f, 0.93f, 1)
								.rotate(0, 0, 1, -180)
								.trn(centerPos.getX() + 750 * (1 - 0.9885f) / 2 + 30 * 0.9885f,
										centerPos.getY() + targetPosition.y - 60 - 30 * 0.93f, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("titlecircleborder")) {
							assets.get("titlecircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
					}
				}

				// The second and third cells are read on every row so the iterator stays aligned.
				// The third cell starts at table x 260 + 115 = 375, so the badge lands on the
				// panel's center line.
				Cell cellB = iterator.next();
				Cell cellC = iterator.next();
				if (counter % 2 == 0) {
					targetPosition = achievementTable.localToStageCoordinates(tempPosition.set(cellC.getActor().getX(), cellC.getActor().getY()));

					if (targetPosition.y < 550 && targetPosition.y > -10) {
						// unlock badge
						boolean unlocked = achievementUnlocked[(int) (counter / 2.0 - 1.0)];
						// The badge border is drawn as two halves rotated 90 and -90 degrees at
						// scale 0.8, 11 above the row's y; the body halves below use the same
						// placement.
						float angle = 90;
						curveModelTransform.idt()
								.scale(0.8f, 0.8f, 1)
								.rotate(0, 0, 1, angle)
								.trn(centerPos.getX() + cellC.getActor().getX() + 0, centerPos.getY()
										+ targetPosition.y - 60 + 11, 0);
						Matrix4 matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
						assets.get("data/mytexture.png", Texture.class).bind();
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.badgeBorder.r,
								palette.badgeBorder.g, palette.badgeBorder.b, palette.badgeBorder.a);
						if (assets.isLoaded("buttoncircleborder")) {
							assets.get("buttoncircleborder", Mesh.class).render(
									assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						angle = -90;
						curveModelTransform.idt()
								.scale(0.8f, 0.8f, 1)
								.rotate(0, 0, 1, angle)
								.trn(centerPos.getX() + cellC.getActor().getX() + 0, centerPos.getY()
										+ targetPosition.y - 60 + 11, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("buttoncircleborder")) {
							assets.get("buttoncircleborder", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						angle = 90;
						curveModelTransform.idt()
								.scale(0.8f, 0.8f, 1)
								.rotate(0, 0, 1, angle)
								.trn(centerPos.getX() + cellC.getActor().getX() + 0, centerPos.getY()
										+ targetPosition.y - 60 + 11, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						// Unlocked badges fill with palette.accent and locked ones with
						// palette.lockedFill; only this fill depends on the flag.
						if (unlocked) {
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r,
									palette.accent.g, palette.accent.b, palette.accent.a);
						} else {
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.lockedFill.r,
									palette.lockedFill.g, palette.lockedFill.b, palette.lockedFill.a);
						}
						if (assets.isLoaded("buttoncirclebody")) {
							assets.get("buttoncirclebody", Mesh.class).render(
									assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						angle = -90;
						curveModelTransform.idt()
								.scale(0.8f, 0.8f, 1)
								.rotate(0, 0, 1, angle)
								.trn(centerPos.getX() + cellC.getActor().getX() + 0, centerPos.getY()
										+ targetPosition.y - 60 + 11, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						if (assets.isLoaded("buttoncirclebody")) {
							assets.get("buttoncirclebody", Mesh.class)
									.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
						// The logo goes on top of the badge, scaled 34 * 0.4 = 13.6 in both
						// directions, rotated 18 degrees and drawn in palette.text.
						angle = 18;
						int logosizex = 34;
						float logosizey = 34;
						curveModelTransform.idt()
								.scale(logosizex * 0.4f, logosizey * 0.4f, 1)
								.rotate(0, 0, 1, angle)
								.trn(centerPos.getX() + cellC.getActor().getX() + 0, centerPos.getY()
										+ targetPosition.y - 60 + 11, 0);
						matrixA = camera.combined.cpy();
						matrixA.mul(curveModelTransform);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.text.r, palette.text.g,
								palette.text.b, palette.text.a);
						if (assets.isLoaded("achievelogo")) {
							assets.get("achievelogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
						}
					}
				}

				// The fourth cell is read only to keep the iterator on row boundaries; counter
				// then moves to the next row.
				Cell cellD = iterator.next();
				counter = 1 + counter;
			}
			// horizontal pills
			Iterator<Cell> iterator2 = achievementTable.getCells().iterator();
			// The pill pass walks the same cells again from the start, with counter back at 1,
			// after every card and badge has been drawn.
			counter = 1;
			while (iterator2.hasNext()) {
				Cell cellA = iterator2.next();
				Cell cellB = iterator2.next();
				// Odd rows are title rows, and each gets two pills: one behind the title at the
				// first narrow cell and one behind the mode label at the second.
				if (counter % 2 != 0) {
					targetPosition = achievementTable.localToStageCoordinates(tempPosition.set(cellB.getActor().getX(), cellB.getActor().getY()));
					// The culling band, 60 to 620, differs from the card band of -10 to 550.
					if (targetPosition.y < 620 && targetPosition.y > 60) {
						// With the first narrow cell at table x 260, the pill center is 260 + 25 -
						// 120 = 165 from centerPos.x, the same center drawAchievementTitles gives
						// the title (260 + 57.5 - 152.5).
						drawPill(curveModelTransform, centerPos.getX() + cellB.getActor().getX(), -120, targetPosition.y, true);
					}
				}

				Cell cellC = iterator2.next();
				if (counter % 2 != 0) {
					targetPosition = achievementTable.localToStageCoordinates(tempPosition.set(cellC.getActor().getX(), cellC.getActor().getY()));
					if (targetPosition.y < 620 && targetPosition.y > 60) {
						// With the second narrow cell at table x 375, the center is 375 + 25 + 185
						// = 585, matching the mode label center 375 + 57.5 + 152.5.
						drawPill(curveModelTransform, centerPos.getX() + cellC.getActor().getX(), 185, targetPosition.y, false);
					}
				}
				Cell cellD = iterator2.next();
				counter = 1 + counter;
			}
			// Flushes any batch geometry while the scissor is still set, then removes the clip
			// before the batch ends.
			batch.flush();
			ScissorStack.popScissors();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws one pill shaped label backing: border body, two border caps, fill body and two fill caps.
	 * The texture is bound only for the first pill of a row.
	 */
	private void drawPill(Matrix4 curveModelTransform, float cellX, float shift, float y, boolean bindTexture) {
		// Border body scaled 120 by 25 around x = cellX + 25 + shift at y + 10; the two caps below
		// sit 120 to the left and right of that center.
		curveModelTransform.idt()
				.scale(240 / 2f, 25, 1)
				.trn(cellX + 25 + shift, y + 10, 0);
		Matrix4 matrixA = camera.combined.cpy();
		matrixA.mul(curveModelTransform);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
		// The caller passes true for the first pill of a row; the texture then stays bound for the
		// second.
		if (bindTexture) {
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
		}
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pillBorder.r, palette.pillBorder.g,
				palette.pillBorder.b, palette.pillBorder.a);
		if (assets.isLoaded("buttonsettingbody")) {
			assets.get("buttonsettingbody", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		curveModelTransform.idt()
				.scale(1, 1, 1)
				.rotate(0, 0, 1, 90)
				.trn(cellX - 240 / 2f + 25 + shift, y + 10, 0);
		matrixA = camera.combined.cpy();
		matrixA.mul(curveModelTransform);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
		if (assets.isLoaded("buttonsettingcircle")) {
			assets.get("buttonsettingcircle", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		curveModelTransform.idt()
				.scale(1, 1, 1)
				.rotate(0, 0, 1, -90)
				.trn(cellX + 240 / 2f + 25 + shift, y + 10, 0);
		matrixA = camera.combined.cpy();
		matrixA.mul(curveModelTransform);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
		if (assets.isLoaded("buttonsettingcircle")) {
			assets.get("buttonsettingcircle", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		// Fill pass drawn after the border: the body is 20 tall instead of 25 and the caps are at
		// 0.8 scale, so a band of pillBorder stays visible around pillFill.
		curveModelTransform.idt()
				.scale(240 / 2f, 20, 1)
				.trn(cellX + 25 + shift, y + 10, 0);
		matrixA = camera.combined.cpy();
		matrixA.mul(curveModelTransform);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pillFill.r, palette.pillFill.g,
				palette.pillFill.b, palette.pillFill.a);
		if (assets.isLoaded("buttonsettingbody")) {
			assets.get("buttonsettingbody", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		curveModelTransform.idt()
				.scale(0.8f, 0.8f, 1)
				.rotate(0, 0, 1, 90)
				.trn(cellX - 240 / 2f + 25 + shift, y + 10, 0);
		matrixA = camera.combined.cpy();
		matrixA.mul(curveModelTransform);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
		if (assets.isLoaded("buttonsettingcircle")) {
			assets.get("buttonsettingcircle", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		curveModelTransform.idt()
				.scale(0.8f, 0.8f, 1)
				.rotate(0, 0, 1, -90)
				.trn(cellX + 240 / 2f + 25 + shift, y + 10, 0);
		matrixA = camera.combined.cpy();
		matrixA.mul(curveModelTransform);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
		if (assets.isLoaded("buttonsettingcircle")) {
			assets.get("buttonsettingcircle", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
	}

	/**
	 * Draws all list text with the distance-field shader inside the same 750 by 420 clip: on title
	 * rows the title and the game mode label, on description rows the description centered on the
	 * panel.
	 */
	private void drawAchievementTitles() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 baseModelTransform = new Matrix4();
		Matrix4 curveModelTransform = new Matrix4();

		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		scissorBounds.set(Rectangle.tmp2);
		scissorRect.set(centerPos.getX(), centerPos.getY(), 750, 420);
		ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), scissorRect, scissorBounds);
		ScissorStack.pushScissors(scissorBounds);

		// Regular font at 0.8 and bold at 0.5, both in palette.text. The description step switches
		// regular to 0.7 and puts 0.8 back.
		assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class)
				.setColor(palette.text.r, palette.text.g, palette.text.b, palette.text.a);
		assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f);

		assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
				.setColor(palette.text.r, palette.text.g, palette.text.b, palette.text.a);
		assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f);
		// 0-based row number and also the index into achievementTexts: even rows are titles and
		// odd rows descriptions, so row 7 shows entry 7, the description of achievement 4.
		float counter = 0;
		Cell cellD;
		Cell cellE;
		Cell cellF;
		Iterator<Cell> iterator = achievementTable.getCells().iterator();
		Vector2 targetPosition = new Vector2();
		Vector2 tempPos2 = new Vector2();

		// Walks the cells four per row as cellD, cellE, cellF and cellG (wide, narrow, narrow,
		// wide), so each row must keep exactly four cells.
		Iterator<Cell> iterator2 = achievementTable.getCells().iterator();
		while (iterator2.hasNext()) {
			cellD = iterator2.next();
			cellE = iterator2.next();
			// y is taken 30 above the bottom of the first narrow cell, which is 60 tall, and this
			// one y places all three text blocks of the row.
			targetPosition = achievementTable.localToStageCoordinates(tempPos2.set(cellE.getActor().getX(), cellE.getActor().getY() + 30));

			// Achievement title
			if (targetPosition.y < 650 && targetPosition.y > 90) {

				// Title rows only. The text is centered 165 from centerPos.x (cell x 260, plus
				// half of 115, minus 152.5) and lowered by half its measured height.
				if (counter % 2 == 0) {
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
							achievementTexts.get((int) counter));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
							achievementTexts.get((int) counter),
							cellE.getActor().getWidth() / 2f - glyphLayout.width / 2f + (centerPos.getX() + cellE.getActor().getX())
									- 152.5f,
							targetPosition.y - glyphLayout.height / 2);
				}
			}
			cellF = iterator2.next();

			// Game mode label
			if (targetPosition.y < 650 && targetPosition.y > 90 && counter % 2 == 0) {
				// Label bands by row: rows 0 to 17 are achievements 0 to 8, 18 to 35 are 9 to 17,
				// 36 to 53 are 18 to 26, and 54 to 59 are 27 to 29. These are the same index
				// groups that reset() fills from the SURVIVE, REVERSE, ROUND and ALLMODE keys.
				if (counter < 18) {
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle").toUpperCase() + " "
							+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
					// Centered 585 from centerPos.x: cellF's x of 375, plus half of 115, plus
					// 152.5.
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle").toUpperCase() + " "
									+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"),
							centerPos.getX() + cellF.getActor().getX() + (cellF.getActor().getWidth() / 2f - glyphLayout.width / 2f) + 152.5f,
							targetPosition.y - glyphLayout.height / 2);
				} else if (counter >= 18 && counter < 36) {
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle").toUpperCase() + " "
							+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle").toUpperCase() + " "
									+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"),
							centerPos.getX() + cellF.getActor().getX() + (cellF.getActor().getWidth() / 2f - glyphLayout.width / 2f) + 152.5f,
							targetPosition.y - glyphLayout.height / 2);
				} else if (counter >= 36 && counter < 54) {
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle").toUpperCase() + " "
							+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle").toUpperCase() + " "
									+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"),
							centerPos.getX() + cellF.getActor().getX() + (cellF.getActor().getWidth() / 2f - glyphLayout.width / 2f) + 152.5f,
							targetPosition.y - glyphLayout.height / 2);
				} else if (counter >= 54) {
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_allmodetitle").toUpperCase() + " "
							+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_allmodetitle").toUpperCase() + " "
									+ assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"),
							centerPos.getX() + cellF.getActor().getX() + (cellF.getActor().getWidth() / 2f - glyphLayout.width / 2f) + 152.5f,
							targetPosition.y - glyphLayout.height / 2);
				}
			}

			// Description rows use their own band, 20 to 580, and the text is raised by 0.75 of
			// its measured height above the row's y.
			if (targetPosition.y < 580 && targetPosition.y > 20 && counter % 2 != 0) {
				// Achievement text
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData()
						.setScale(0.7f);
				glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
						achievementTexts.get((int) counter));
				// x is centered on cellF's left edge, table x 375, which is the panel's center
				// line.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
						achievementTexts.get((int) counter),
						cellF.getActor().getX() + centerPos.getX()
								- glyphLayout.width / 2,
						targetPosition.y + glyphLayout.height * 0.75f);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData()
						.setScale(0.8f);
			}
			// The fourth cell is read only to stay aligned; the loop ends when hasNext fails after
			// a complete row.
			Cell cellG = iterator2.next();
			counter++;
		}
		// Flushes while the scissor is still active, then removes it before ending the batch.
		batch.flush();
		ScissorStack.popScissors();
		batch.end();
		batch.setShader((ShaderProgram) null);

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Each frame advances the tweens, handles the back key, pins the badge button to the panel,
	 * draws the panel content, then draws the menu and title meshes, and draws labels and the
	 * stage last. consumeBackPressed is the first operand of the condition, so a press is consumed
	 * even when the other tests fail and is not kept for a later frame.
	 */
	@Override
	public void render(float delta) {
		// Tweens are advanced before any drawing, so every draw below reads this frame's Label
		// positions.
		if (tweenManager != null) tweenManager.update(Gdx.graphics.getDeltaTime());

		// The back key acts like a tap on the back button
		if (session.consumeBackPressed() && startRequested
				&& localButton.isVisible() && !tweenManager.containsTarget(centerPos)) {
			// One event object is reused: touchDown, then touchUp, both with button 0, fired at
			// backButton. The guard requires startRequested, visible menu buttons and no running
			// tween on centerPos, so the key is ignored while anything slides.
			InputEvent touchEvent = new InputEvent();
			touchEvent.setType(InputEvent.Type.touchDown);
			touchEvent.setButton(0);
			backButton.fire(touchEvent);
			touchEvent.setType(InputEvent.Type.touchUp);
			touchEvent.setButton(0);
			backButton.fire(touchEvent);
		}

		// x = centerPos.x + 405 - 30 - 80 = centerPos.x + 295, which is 770 with the panel at 475
		// and 1595 with it parked at 1300.
		googlePlayButton.setX(centerPos.getX() + 405 - 30 - 80);

		// active selects the list view (cards, text and scroll ticks) or the badge view; both draw
		// the back panel first.
		if (active) {
			drawBackPanel();
			drawAchievementCircles();
			drawAchievementTitles();
			updateScrollAudio(achievementTable);

		} else {
			drawBackPanel();
			drawOptions();
		}
		// The menu buttons and banner are drawn after the panel content in both views.
		drawMainPanel();
		drawLabels();
	}

	/**
	 * Covers only the three menu buttons. Hidden actors take no touches, which is how the
	 * listeners block clicks during transitions.
	 */
	public void setMenuButtonsVisible(boolean enable) {
		localButton.setVisible(enable);
		globalButton.setVisible(enable);
		backButton.setVisible(enable);
	}

	/**
	 * Slides the panel through centerPos. Showing snaps it to (1300, 125) and, after 0.2 s, eases
	 * it to (475, 125) with easeOutQuint over ThemeColors.panelInTime. Hiding eases it back to
	 * 1300 with easeInQuint over panelOutTime. The callback runs when the timeline ends.
	 */
	public void animateLocal(boolean isShowing, final aurelienribon.tweenengine.TweenCallback callback) {
		if (isShowing) {
			Gdx.app.log("animateLocal:", "AA");
			aurelienribon.tweenengine.Timeline
					.createSequence()
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.set(centerPos, 2).target(1300f, 125f))
					.push(aurelienribon.tweenengine.Tween.to(centerPos, 2, ThemeColors.panelInTime).target(475f, 125f).delay(0.2f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					.end()
					.setCallback(callback)
					.start(tweenManager);
		} else {
			aurelienribon.tweenengine.Timeline
					.createSequence()
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(centerPos, 2, ThemeColors.panelOutTime)
							.target(1300f, 125f).delay(0.0f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
					.end()
					.setCallback(callback)
					.start(tweenManager);
		}
	}

	@Override
	public void pause() {
	}

	/**
	 * Keeps active in step with the scroll pane's visibility; render reads active to choose the
	 * view.
	 */
	public void setListVisible(boolean visible) {
		scrollPane.setVisible(visible);
		active = visible;
	}

	/**
	 * Same timelines as animateLocal on the same centerPos; the callback passed in decides what
	 * happens after the slide.
	 */
	public void animateGlobal(boolean isShowing, final aurelienribon.tweenengine.TweenCallback callback) {
		if (isShowing) {
			aurelienribon.tweenengine.Timeline
					.createSequence()
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.set(centerPos, 2).target(1300f, 125f))
					.push(aurelienribon.tweenengine.Tween.to(centerPos, 2, ThemeColors.panelInTime).target(475f, 125f).delay(0.2f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					.end()
					.setCallback(callback)
					.start(tweenManager);
		} else {
			aurelienribon.tweenengine.Timeline
					.createSequence()
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(centerPos, 2, ThemeColors.panelOutTime)
							.target(1300f, 125f).delay(0.0f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
					.end()
					.setCallback(callback)
					.start(tweenManager);
		}
	}

	@Override
	public void resume() {
	}

	public void setGooglePlayButtonVisible(boolean enable) {
		googlePlayButton.setVisible(enable);
	}

	/**
	 * Showing first parks the title at y 850 and the panel at x 1300. Then, in parallel, it slides
	 * local and global in from x -253 and back from -300, with delays 0, 0.2 and 0.4 s, and drops
	 * the title to y 720.
	 */
	public void animateMenu(boolean isShowing, final aurelienribon.tweenengine.TweenCallback callback) {
		if (isShowing) {
			aurelienribon.tweenengine.Timeline
					.createSequence()
					.push(aurelienribon.tweenengine.Tween.set(titlePos, 2).target(screenSize.x / 2, screenSize.y + 130))
					.push(aurelienribon.tweenengine.Tween.set(centerPos, 2).target(1300f, 125f))
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.set(localPos, 2).target(-253f, 480f))
					.push(aurelienribon.tweenengine.Tween.to(localPos, 2, ThemeColors.menuInTime).target(189f, 480f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.set(globalPos, 2).target(-253f, 360f))
					.push(aurelienribon.tweenengine.Tween.to(globalPos, 2, ThemeColors.menuInTime).target(189f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.set(backPos, 2).target(-300f, 75f))
					.push(aurelienribon.tweenengine.Tween.to(backPos, 2, ThemeColors.menuInTime).target(72f, 75f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(titlePos, 2, ThemeColors.menuInTime).target(screenSize.x / 2, screenSize.y - 0.0f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
					.end()
					.setCallback(callback)
					.start(tweenManager);

		} else {
			// Hiding runs the button exits in reverse order, back first, and moves the panel and
			// title away. The last set on titlePos has a 1.0 s delay and no duration, so the
			// parallel block, and with it the callback, lasts at least 1 s.
			aurelienribon.tweenengine.Timeline
					.createSequence()
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(localPos, 2, ThemeColors.menuOutTime).target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(globalPos, 2, ThemeColors.menuOutTime).target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(backPos, 2, ThemeColors.menuOutTime).target(-300f, 75f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
					.push(aurelienribon.tweenengine.Tween.to(centerPos, 2, ThemeColors.panelOutTime).target(1300f, 125f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
					.push(aurelienribon.tweenengine.Tween.to(titlePos, 2, ThemeColors.menuOutTime).target(screenSize.x / 2, screenSize.y + 130)
							.delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
					.push(aurelienribon.tweenengine.Tween.set(titlePos, 2).target(screenSize.x / 2, screenSize.y + 130).delay(1.0f))
					.end()
					.setCallback(callback)
					.start(tweenManager);

		}
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Returns the screen to its entry state: clears tweens and flags, reads sign-in and unlock
	 * state, scrolls to the top and starts the menu slide-in. It needs the buttons and scroll pane
	 * that the constructor builds.
	 */
	public void reset() {
		// killAll runs first, so no callback from an earlier visit fires after the flags below are
		// set.
		tweenManager.killAll();

		pendingShow = false;
		pendingHide = false;
		animating = false;
		startRequested = false;
		active = true;
		// Matches the bottom of the band that updateScrollAudio checks, -27 * 140 = -3780.
		lastScrollY = -27 * 140;

		// Read once here. The disabled state stops Button from toggling, so googlePlayListener's
		// checked test stays false while signed out.
		if (game.gameServices.isSignedIn()) {
			signedIn = true;
			googlePlayButton.setDisabled(false);
		} else {
			signedIn = false;
			googlePlayButton.setDisabled(true);
		}

		mode = Mode.NONE;
		// Clears any label highlight left from an earlier visit.
		buttonGroup.uncheckAll();

		// A new array on every reset. Indices follow the order of the achievement strings: 0 to 8
		// SURVIVE keys, 9 to 17 REVERSE, 18 to 26 ROUND and 27 to 29 ALLMODE.
		achievementUnlocked = new boolean[30];
		for (int i = 0; i < achievementUnlocked.length; i++) {
			achievementUnlocked[i] = false;
		}

		// setScrollPercentY(0) goes to the top of the list, and updateVisualScroll skips the
		// smooth scroll so the first frame already shows the top.
		scrollPane.setScrollPercentY(0f);
		scrollPane.updateVisualScroll();

		achievementUnlocked[0] = saveHelper.getSetting(SaveKey.SURVIVELOWSCORE);
		achievementUnlocked[1] = saveHelper.getSetting(SaveKey.SURVIVEMIDSCORE);
		achievementUnlocked[2] = saveHelper.getSetting(SaveKey.SURVIVEHIGHSCORE);
		achievementUnlocked[3] = saveHelper.getSetting(SaveKey.SURVIVETENSAMECOLORCOMBO);
		achievementUnlocked[4] = saveHelper.getSetting(SaveKey.SURVIVETWENTYANYCOLORCOMBO);
		achievementUnlocked[5] = saveHelper.getSetting(SaveKey.SURVIVESIXSEPERATECOMBO);
		achievementUnlocked[6] = saveHelper.getSetting(SaveKey.SURVIVELIVEFIVEMINS);
		achievementUnlocked[7] = saveHelper.getSetting(SaveKey.SURVIVELIVETENMINS);
		achievementUnlocked[8] = saveHelper.getSetting(SaveKey.SURVIVEPLAY50TIMES);
		achievementUnlocked[9] = saveHelper.getSetting(SaveKey.REVERSELOWSCORE);
		achievementUnlocked[10] = saveHelper.getSetting(SaveKey.REVERSEMIDSCORE);
		achievementUnlocked[11] = saveHelper.getSetting(SaveKey.REVERSEHIGHSCORE);
		achievementUnlocked[12] = saveHelper.getSetting(SaveKey.REVERSEONEMINCHAINCOMBO);
		achievementUnlocked[13] = saveHelper.getSetting(SaveKey.REVERSETHREEMINCHAINCOMBO);
		achievementUnlocked[14] = saveHelper.getSetting(SaveKey.REVERSEFIVEMINCHAINCOMBO);
		achievementUnlocked[15] = saveHelper.getSetting(SaveKey.REVERSELIVEFIVEMINS);
		achievementUnlocked[16] = saveHelper.getSetting(SaveKey.REVERSELIVETENMINS);
		achievementUnlocked[17] = saveHelper.getSetting(SaveKey.REVERSEPLAY50TIMES);
		achievementUnlocked[18] = saveHelper.getSetting(SaveKey.ROUNDLOWSCORE);
		achievementUnlocked[19] = saveHelper.getSetting(SaveKey.ROUNDMIDSCORE);
		achievementUnlocked[20] = saveHelper.getSetting(SaveKey.ROUNDHIGHSCORE);
		achievementUnlocked[21] = saveHelper.getSetting(SaveKey.ROUNDFIVESAMECOLORRINGSINGAME);
		achievementUnlocked[22] = saveHelper.getSetting(SaveKey.ROUNDNINESAMECOLORRINGSINGAME);
		achievementUnlocked[23] = saveHelper.getSetting(SaveKey.ROUNDNINESCORINGRINGSINBANK);
		achievementUnlocked[24] = saveHelper.getSetting(SaveKey.ROUNDLIVEFIVEMINS);
		achievementUnlocked[25] = saveHelper.getSetting(SaveKey.ROUNDLIVETENMINS);
		achievementUnlocked[26] = saveHelper.getSetting(SaveKey.ROUNDPLAY50TIMES);
		achievementUnlocked[27] = saveHelper.getSetting(SaveKey.ALLMODEZENBEGINNER);
		achievementUnlocked[28] = saveHelper.getSetting(SaveKey.ALLMODEZENINTERMEDIATE);
		achievementUnlocked[29] = saveHelper.getSetting(SaveKey.ALLMODEZENADVANCE);

		// Ends in survivalCallback, which shows the menu buttons and enables the back key.
		animateMenu(true, survivalCallback);
	}

	/**
	 * Enters directly on the list. reset() runs first, then the panel slides in with no callback,
	 * localButton is checked for the label highlight, and mode and list visibility are set as
	 * localListener would set them.
	 */
	public void openLocal() {
		reset();
		// reset()'s animateMenu also parks centerPos at 1300. This timeline runs alongside it, and
		// its 1.0 s delay keeps the panel off screen for the first second.
		aurelienribon.tweenengine.Timeline
				.createSequence()
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(centerPos, 2).target(1300f, 125f))
				.push(aurelienribon.tweenengine.Tween.to(centerPos, 2, ThemeColors.panelInTime).target(475f, 125f).delay(1.0f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
				.end()
				.start(tweenManager);
		// Checking through the group unchecks the other two menu buttons.
		localButton.setChecked(true);
		mode = Mode.LOCAL;
		setListVisible(true);
	}

	/**
	 * Schedules swipe1 at 0.5, 0.5, 0.7 and 0.9 s and sweeppage1 at 0.9 s, with the same sound
	 * arguments as every other call.
	 */
	public void playRevealSounds() {
		audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
		audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
		audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.7f);
		audio.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.9f);
		audio.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.9f);
	}

	/**
	 * Returns the array itself, so changes made by a caller appear in drawAchievementTitles.
	 */
	public Array<String> getAchievementTexts() {
		return achievementTexts;
	}

	/**
	 * The title pieces, two per achievement. achievementTexts was built from them once in the
	 * constructor, so changing them later does not change the list text.
	 */
	public Array<String> getAchievementTitles() {
		return achievementTitles;
	}

	/**
	 * Badge view, drawn when the list is inactive. It draws a pill with the option_googleplay
	 * caption 195 above googlePlayButton's y, then either the large badge button when signed in or
	 * three lines of sign-in text when signed out.
	 */
	public void drawOptions() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 curveModelTransform = new Matrix4();
		Matrix4 baseModelTransform = new Matrix4();
		// All five assets must be loaded; otherwise nothing but the GL state changes happens here.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("shader/distancefont", ShaderProgram.class)
				&& assets.isLoaded("font/bold_con56_s32-3.fnt", BitmapFont.class)
				&& assets.isLoaded("font/regular_con32_s32-3.fnt", BitmapFont.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			// Google Play pill
			curveModelTransform.idt()
					.scale(240 / 2f, 25, 1)
					.trn(centerPos.getX() + 375, googlePlayButton.getY() + 195, 0);
			// The pill is 240 wide with caps at ±120, centered on the panel at 375 and 195 above
			// the button's getY() value.
			Matrix4 matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardBorder.r, palette.cardBorder.g,
					palette.cardBorder.b, palette.cardBorder.a);
			if (assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// The caps sit at 375 ± 120 from centerPos.x, the two ends of the pill body.
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, 90)
					.trn(centerPos.getX() + 375 - 240 / 2f, googlePlayButton.getY() + 195, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -90)
					.trn(centerPos.getX() + 375 + 240 / 2f, googlePlayButton.getY() + 195, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// Fill pass: the body is 20 tall instead of 25 and the caps are at 0.8 scale, in
			// cardFill, leaving a cardBorder outline.
			curveModelTransform.idt()
					.scale(240 / 2f, 20, 1)
					.trn(centerPos.getX() + 375, googlePlayButton.getY() + 195, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardFill.r, palette.cardFill.g,
					palette.cardFill.b, palette.cardFill.a);
			if (assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(0.8f, 0.8f, 1)
					.rotate(0, 0, 1, 90)
					.trn(centerPos.getX() + 375 - 240 / 2f, googlePlayButton.getY() + 195, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(0.8f, 0.8f, 1)
					.rotate(0, 0, 1, -90)
					.trn(centerPos.getX() + 375 + 240 / 2f, googlePlayButton.getY() + 195, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The badge center is (centerPos.x + 375, centerPos.y + 270) at scale 2. With the
			// panel at y 125 that is y 395, and x 375 equals the button's 295 + 80, so the badge
			// sits at the middle of the 160 by 160 hit area.
			if (signedIn) {
				// achievements badge button
				curveModelTransform.idt()
						.scale(2, 2, 1)
						.rotate(0, 0, 1, 90)
						.trn(centerPos.getX() + 375 + 0,
								centerPos.getY() + 50 + 220, 0);
				matrixA = camera.combined.cpy();
				matrixA.mul(curveModelTransform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardBorder.r, palette.cardBorder.g,
						palette.cardBorder.b, palette.cardBorder.a);
				if (assets.isLoaded("buttoncircleborder")) {
					assets.get("buttoncircleborder", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				curveModelTransform.idt()
						.scale(2, 2, 1)
						.rotate(0, 0, 1, -90)
						.trn(centerPos.getX() + 375 + 0,
								centerPos.getY() + 50 + 220, 0);
				matrixA = camera.combined.cpy();
				matrixA.mul(curveModelTransform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardBorder.r, palette.cardBorder.g,
						palette.cardBorder.b, palette.cardBorder.a);
				if (assets.isLoaded("buttoncircleborder")) {
					assets.get("buttoncircleborder", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}

				curveModelTransform.idt()
						.scale(2, 2, 1)
						.rotate(0, 0, 1, 90)
						.trn(centerPos.getX() + 375 + 0,
								centerPos.getY() + 50 + 220, 0);
				matrixA = camera.combined.cpy();
				matrixA.mul(curveModelTransform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
				// The badge fill turns accent while the button's isChecked() is true.
				if (googlePlayButton.isChecked()) {
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
							palette.accent.b, palette.accent.a);
				} else {
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.cardFill.r, palette.cardFill.g,
							palette.cardFill.b, palette.cardFill.a);
				}
				if (assets.isLoaded("buttoncirclebody")) {
					assets.get("buttoncirclebody", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				curveModelTransform.idt()
						.scale(2, 2, 1)
						.rotate(0, 0, 1, -90)
						.trn(centerPos.getX() + 375 + 0,
								centerPos.getY() + 50 + 220, 0);
				matrixA = camera.combined.cpy();
				matrixA.mul(curveModelTransform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
				if (assets.isLoaded("buttoncirclebody")) {
					assets.get("buttoncirclebody", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				// The logo is scaled 30 and rotated 18 degrees in palette.text, on top of the
				// badge body.
				curveModelTransform.idt()
						.scale(30f, 30f, 1)
						.rotate(0, 0, 1, 18)
						.trn(centerPos.getX() + 375 + 0,
								centerPos.getY() + 50 + 220, 0);
				matrixA = camera.combined.cpy();
				matrixA.mul(curveModelTransform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.text.r, palette.text.g,
						palette.text.b, palette.text.a);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}

			}
			// Shapes and text need different shaders, so the batch ends here and begins again with
			// the distance-field shader.
			batch.end();
			batch.setShader((ShaderProgram) null);

			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.begin();

			if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);
				glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
						assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.text);
				// Caption centered on the pill: x at centerPos.x + 375 minus half its width, y at
				// 325 + 195 = 520 plus half its height.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"),
						centerPos.getX() + 375 - glyphLayout.width / 2,
						googlePlayButton.getY() + glyphLayout.height / 2 + 195);
				if (!signedIn) {
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_logintext1"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.text);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_logintext1"),
							centerPos.getX() + 375 - glyphLayout.width / 2,
							centerPos.getY() + 300);
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_logintext2"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.text);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_logintext2"),
							centerPos.getX() + 375 - glyphLayout.width / 2,
							centerPos.getY() + 300 - glyphLayout.height - glyphLayout.height / 2);
					glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
							assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_logintext3"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.text);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
							assets.get("i18n/MyBundle", I18NBundle.class).format("achieve_logintext3"),
							centerPos.getX() + 375 - glyphLayout.width / 2,
							centerPos.getY() + 300 - glyphLayout.height - glyphLayout.height / 2 - glyphLayout.height
									- glyphLayout.height / 2 - glyphLayout.height - glyphLayout.height / 2);
				}
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the rounded 750 by 420 panel at centerPos behind both views: a panelBorder body and
	 * four corner arcs, then a slightly smaller panelFill copy on top.
	 */
	public void drawBackPanel() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 curveModelTransform = new Matrix4();
		Matrix4 baseModelTransform = new Matrix4();
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			// outer pane
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.trn(centerPos.getX() + 375, centerPos.getY() + 210, 0);
			// The body is centered at (375, 210) from centerPos, the middle of the 750 by 420
			// area.
			Matrix4 matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("backpanebodyachieve")) {
				assets.get("backpanebodyachieve", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// Corners relative to centerPos: rotation -180 at (0, 0), 90 at (0, 420), -90 at (750,
			// 0) and 0 at (750, 420).
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -180)
					.trn(centerPos.getX(), centerPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, 90)
					.trn(centerPos.getX(), centerPos.getY() + 420, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -90)
					.trn(centerPos.getX() + 750, centerPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, 0)
					.trn(centerPos.getX() + 750, centerPos.getY() + 420, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// inner pane
			curveModelTransform.idt()
					.scale(0.985f, 0.98f, 1)
					.trn(centerPos.getX() + 375, centerPos.getY() + 210, 0);
			// The inner copy is scaled 0.985 by 0.98, and the corner insets follow from it: 750 *
			// 0.015 / 2 = 5.625 and 420 * 0.02 / 2 = 4.2.
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("backpanebodyachieve")) {
				assets.get("backpanebodyachieve", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(0.985f, 0.98f, 1)
					.rotate(0, 0, 1, -180)
					.trn(centerPos.getX() + 5.625f, centerPos.getY() + 4.2f, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(0.985f, 0.98f, 1)
					.rotate(0, 0, 1, 90)
					.trn(centerPos.getX() + 5.625f, centerPos.getY() + 420 - 4.2f, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(0.985f, 0.98f, 1)
					.rotate(0, 0, 1, -90)
					.trn(centerPos.getX() + 750 - 5.625f, centerPos.getY() + 4.2f, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(0.985f, 0.98f, 1)
					.rotate(0, 0, 1, 0)
					.trn(centerPos.getX() + 750 - 5.625f, centerPos.getY() + 420 - 4.2f, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the three menu buttons, the title banner with its corner masks, and a controller icon,
	 * all placed from the tweened localPos, globalPos, backPos and titlePos.
	 */
	public void drawMainPanel() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 curveModelTransform = new Matrix4();
		Matrix4 baseModelTransform = new Matrix4();
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			// Only the banner offsets below use spacing: 140 - 25 = 115 and 140 - 40 = 100.
			float spacing = 140;

			// local button, left half
			curveModelTransform.idt().scale(1, 1, 1).trn(localPos.getX(), localPos.getY(), 0);
			// Each button is a left-half mesh at its Label position plus a circle cap 189 to the
			// right, rotated -90 degrees, each drawn as an accent border followed by a buttonFill
			// body.
			Matrix4 matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
					palette.accent.b, palette.accent.a);
			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonFill.r, palette.buttonFill.g,
					palette.buttonFill.b, palette.buttonFill.a);
			if (assets.isLoaded("buttonleftmainbody")) {
				assets.get("buttonleftmainbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}
			// right half
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -90)
					.trn(localPos.getX() + 189, localPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
					palette.accent.b, palette.accent.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonFill.r, palette.buttonFill.g,
					palette.buttonFill.b, palette.buttonFill.a);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// Icon for the local button: the border mesh squashed to 0.045 by 0.28 plus playlogo,
			// both about 154 left of localPos.x, in palette.text.
			curveModelTransform.idt()
					.scale(0.045f, 0.28f, 1)
					.trn(localPos.getX() - 145 - 9,
							localPos.getY() - 1 - 3 - 2, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.text.r, palette.text.g,
					palette.text.b, palette.text.a);
			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(15, 6, 1)
					.rotate(0, 0, 1, 90)
					.trn(localPos.getX() - 145 - 9 - 1,
							localPos.getY() - 1 + 10 - 2, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.text.r, palette.text.g,
					palette.text.b, palette.text.a);
			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// global button, left half
			curveModelTransform.idt().scale(1, 1, 1).trn(globalPos.getX(), globalPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
					palette.accent.b, palette.accent.a);
			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonFill.r, palette.buttonFill.g,
					palette.buttonFill.b, palette.buttonFill.a);
			if (assets.isLoaded("buttonleftmainbody")) {
				assets.get("buttonleftmainbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}

			// right half
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -90)
					.trn(globalPos.getX() + 189, globalPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
					palette.accent.b, palette.accent.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonFill.r, palette.buttonFill.g,
					palette.buttonFill.b, palette.buttonFill.a);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// back button, left half
			curveModelTransform.idt().scale(1, 1, 1).trn(backPos.getX(), backPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
					palette.accent.b, palette.accent.a);
			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonFill.r, palette.buttonFill.g,
					palette.buttonFill.b, palette.buttonFill.a);
			if (assets.isLoaded("buttonleftmainbody")) {
				assets.get("buttonleftmainbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}

			// right half
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -90)
					.trn(backPos.getX() + 189, backPos.getY(), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accent.r, palette.accent.g,
					palette.accent.b, palette.accent.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonFill.r, palette.buttonFill.g,
					palette.buttonFill.b, palette.buttonFill.a);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// Back icon: playlogo at scale 11, turned 180 degrees, at backPos.x - 165 + 114 + 10 =
			// backPos.x - 41.
			curveModelTransform.idt()
					.scale(11, 11, 1)
					.rotate(0, 0, 1, 180)
					.trn(backPos.getX() + (-135 - 30) + 114f + 10, backPos.getY() - 1, 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.text.r, palette.text.g,
					palette.text.b, palette.text.a);
			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// title banner
			curveModelTransform.idt().scale(1, 1, 1).trn(titlePos.getX(), titlePos.getY(), 0);
			// The banner's top pieces sit at titlePos, the bottom pieces 115 lower, and the side
			// circles 270 to the left and right and 100 lower.
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlebordertop")) {
				assets.get("titlebordertop", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class),
						GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlebodytop")) {
				assets.get("titlebodytop", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.trn(titlePos.getX(), titlePos.getY() - (spacing - 25), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titleborderbottom")) {
				assets.get("titleborderbottom", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlebodybottom")) {
				assets.get("titlebodybottom", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// left half
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, 180)
					.trn(titlePos.getX() - 270, titlePos.getY() - (spacing - 40), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// right half
			curveModelTransform.idt()
					.scale(1, 1, 1)
					.rotate(0, 0, 1, -90)
					.trn(titlePos.getX() + 270, titlePos.getY() - (spacing - 40), 0);
			matrixA = camera.combined.cpy();
			matrixA.mul(curveModelTransform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", matrixA);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
			// drawCornerMasks begins and ends the batch with its own shader, so the batch is ended
			// before the call and begun again after it.
			drawCornerMasks();
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			// The controller texture is tinted palette.title at 0.07 of its size and centered 155
			// left of globalPos. The color goes back to white afterwards so later batch draws are
			// not tinted.
			batch.setColor(palette.title);
			float size = 0.07f;
			batch.draw(assets.get("data/controller.png", Texture.class),
					globalPos.getX() - 155 - assets.get("data/controller.png", Texture.class).getWidth()
							* size / 2,
					globalPos.getY() - assets.get("data/controller.png", Texture.class).getHeight()
							* size / 2,
					assets.get("data/controller.png", Texture.class).getWidth() * size,
					assets.get("data/controller.png", Texture.class).getHeight() * size);
			batch.setColor(Color.WHITE);
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/** Rounds the inner corners of the title banner with a circle mask. */
	public void drawCornerMasks() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 modelTransformTitleLeft = new Matrix4();
		Matrix4 modelTransformTitleRightBody = new Matrix4();
		// Four patches on the banner, border then fill on each side: left at titlePos.x - 326 and
		// - 321, right at + 326 and + 321, all at y - 21 and scale 20. Each fill patch sits 5
		// units further in than its border patch.
		if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {
			batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));
			batch.begin();
			modelTransformTitleLeft.set(baseMatrix);
			modelTransformTitleRightBody.set(baseMatrix);

			modelTransformTitleLeft.idt().scale(20, 20, 1).trn(titlePos.getX() - 326, titlePos.getY() - 21, 0);
			Matrix4 projectionTransform = camera.combined.cpy();
			projectionTransform.mul(modelTransformTitleLeft);
			Vector3 cornerPosition;
			Vector3 cornerRadius;
			Vector3 cornerPositionAndRadius;
			cornerPosition = new Vector3();
			cornerRadius = new Vector3();
			// The circle goes to the shader as (x, y, radius), both points passed through
			// camera.project. The radius is the x difference between the center and a point 30 units to
			// its left, so it comes out in the same units as the converted center. On the left
			// corners the center is 20 left of the mesh; on the right corners it is 20 right.
			cornerPosition = camera.project(
					new Vector3(titlePos.getX() - 326 - 20,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerRadius = camera.project(
					new Vector3(titlePos.getX() - 326 - 20
							- 30,
							titlePos.getY() - 21
									- 20,
							1f));
			// Example with titlePos at (640, 720): the first circle center is (294, 679) and the
			// radius point is (264, 679) in world units. After project both are screen pixels, so
			// the radius is 30 world units expressed in pixels.
			cornerPositionAndRadius = new Vector3(cornerPosition.x,
					cornerPosition.y,
					cornerPosition.x - cornerRadius.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionTransform);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
					cornerPositionAndRadius);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(
						assets.get("shader/circlemask", ShaderProgram.class), GL20.GL_TRIANGLES);

			// Fill patch on the left side, drawn in panelFill: its center is 5 further right than
			// the border's, with the same radius.
			modelTransformTitleLeft.idt().scale(20, 20, 1).trn(titlePos.getX() - 321, titlePos.getY() - 21, 0);
			projectionTransform = camera.combined.cpy();
			projectionTransform.mul(modelTransformTitleLeft);

			cornerPosition = camera.project(
					new Vector3(titlePos.getX() - 321 - 20,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerRadius = camera.project(
					new Vector3(titlePos.getX() - 321 - 20
							- 30,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerPositionAndRadius = new Vector3(cornerPosition.x,
					cornerPosition.y,
					cornerPosition.x - cornerRadius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionTransform);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
					cornerPositionAndRadius);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(
						assets.get("shader/circlemask", ShaderProgram.class), GL20.GL_TRIANGLES);

			// Right-side border patch. The radius point is still 30 to the left of the center, so
			// the x difference stays positive.
			modelTransformTitleLeft.idt().scale(20, 20, 1).trn(titlePos.getX() + 326, titlePos.getY() - 21, 0);
			projectionTransform = camera.combined.cpy();
			projectionTransform.mul(modelTransformTitleLeft);

			cornerPosition = new Vector3();
			cornerRadius = new Vector3();
			cornerPosition = camera.project(
					new Vector3(titlePos.getX() + 326 + 20,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerRadius = camera.project(
					new Vector3(titlePos.getX() + 326 + 20
							- 30,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerPositionAndRadius = new Vector3(cornerPosition.x,
					cornerPosition.y,
					cornerPosition.x - cornerRadius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionTransform);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g,
					palette.panelBorder.b, palette.panelBorder.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
					cornerPositionAndRadius);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(
						assets.get("shader/circlemask", ShaderProgram.class), GL20.GL_TRIANGLES);

			// Right-side fill patch, 5 units further in than the border patch, drawn in panelFill.
			modelTransformTitleLeft.idt().scale(20, 20, 1).trn(titlePos.getX() + 321, titlePos.getY() - 21, 0);
			projectionTransform = camera.combined.cpy();
			projectionTransform.mul(modelTransformTitleLeft);

			cornerPosition = camera.project(
					new Vector3(titlePos.getX() + 321 + 20,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerRadius = camera.project(
					new Vector3(titlePos.getX() + 321 + 20
							- 30,
							titlePos.getY() - 21
									- 20,
							1f));
			cornerPositionAndRadius = new Vector3(cornerPosition.x,
					cornerPosition.y,
					cornerPosition.x - cornerRadius.x);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionTransform);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.panelFill.r, palette.panelFill.g,
					palette.panelFill.b, palette.panelFill.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
					cornerPositionAndRadius);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(
						assets.get("shader/circlemask", ShaderProgram.class), GL20.GL_TRIANGLES);

			// Flushes, then ends the batch and restores the default shader before the caller
			// begins the batch again.
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
