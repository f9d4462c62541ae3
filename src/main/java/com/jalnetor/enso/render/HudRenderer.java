/*
 * Runs a ring-shaped stacking game on a libGDX Screen. A 4 by 10 grid of Tile cells (blocks, each
 * paired with a blockBackup tile that carries its move animation) sits in concentric rings around
 * the screen centre. A launched segment shrinks inward and lands on the current column, while
 * timed additions push new blocks outward from the centre ring. Each frame, render() hands off to
 * renderRunning, or to updateByState once allModeZen is set; those advance tweenManager, run the
 * game rules, draw meshes through shaders from the AssetManager and poll gestures. Tween callbacks
 * reach the frame loop only through shared fields such as flagO and flagP (under lock),
 * blockPlaced, addBlockRequested, flagR and gameOverPending, so the call order inside updateFrame
 * matters. resetGame2 must run before any frame, because it builds the colour queues, labels and
 * tile links that the draw and rule methods index into.
 */
package com.jalnetor.enso.render;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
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
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

/**
 * Only render(delta) does per-frame work; show, hide, pause, resume and resize are empty. State
 * therefore changes between games only through resetGame, resetGame2, the tween callbacks and the
 * public setters below. The constructor ends by calling resetGame, so every field below holds
 * play-ready values before the first frame arrives.
 */
public class HudRenderer implements com.badlogic.gdx.Screen {

    // Game states
    boolean fading;
    /**
     * True from resetGame2 until flashCallback (end of the intro slide) or the zen branch of
     * gameOverCallback clears it. While set, renderRunning advances tweens and draws the board and
     * HUD but never calls handleTouch, so gameplay input is ignored during the intro.
     */
    boolean gameOverPending;
    /**
     * Set when the board fills (checkAllFilled) or a landing fails (animateGameOver,
     * animateGameOver2), and cleared by gameOverCallback. renderRunning tests it before
     * gameOverPending and buttonPressed, so the ending animation keeps its own branch even when
     * those flags are also set.
     */
    boolean gameOver;
    /**
     * Set by buttonListener and setControlsEnabled, cleared by resetGame2. While true, frames only
     * advance delayedQueue and draw gameOverScreen over the board, so every tween on tweenManager,
     * including scheduled block additions and callbacks, stands still.
     */
    boolean buttonPressed;
    /**
     * One-shot signal raised by flashCallback. The next ordinary play frame clears it and shows
     * the HUD, so the buttons appear only after the intro slide has finished.
     */
    boolean animating;
    boolean blocksLocked;
    /**
     * Raised by every board rotation started from input and cleared by checkOverlap on its next
     * run, so the overlap test runs once per rotation rather than on every frame.
     */
    boolean hasTargets;
    boolean isComboActive;
    boolean ended;

    // Score states
    int baseScore;
    int comboCount;
    int comboStep;
    int comboMultiplier;

    // Time states
    float elapsed;

    private float cycleTime;
    private float arcEnd;
    private float blockSpeed;
    private float minutesCounter;

    Tile currentTile;

    // temporary info for block to be placed
    float endAngle;
    int blockNum;
    int animState;

    private float hoursCounter;
    private float cycleTotalTime;
    private float baseX;
    private float comboTimerMax;
    private float comboRate;
    private float blockSpeed2;
    private float blockSpeedMax;
    private float countdownMin;
    private float comboScale;
    private float arcStart;
    private float offsetX;
    private float flashAlpha;

    // Input states
    boolean addBlockRequested;
    boolean addBlock2Requested;
    boolean tweenFinished;
    boolean fadeInFinished;
    boolean fadeOutFinished;
    int streakCount;
    float pendingTime;
    float pendingScore;
    int stepIndex;
    boolean isBlinking;
    boolean isFrozen;

    double refWidth = 640.0;
    double refHeight = 520.0;
    float segmentCount = 4.0f;
    int ringLayers = 10;

    float animSpeed = 0.5f;
    float flingSpeed = 10f;
    float animDuration = 4f;

    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);

    boolean gameStarted = false;

    TweenCallback addBlockAction = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            // Whatever source.getUserData() returns must be a BlockEvent, or this cast throws
            // ClassCastException.
            BlockEvent blockEvent = (BlockEvent) source.getUserData();
            game.updateParticleData(blockEvent.cells, blockEvent.color, blockEvent.endAngle);
        }
    };

    TweenCallback gameOverCallback = new TweenCallback() {

        @Override
        public void onEvent(int eventType, BaseTween<?> aSource) {
            gameOver = false;

            // Reset board
            if (allModeZen) {
                // Both speeds are copied before resetGame2 and written back afterwards, so a
                // reverse-mode restart keeps the speeds that were in effect before it.
                float tmpBlock2Speed = blockSpeed2;
                float tmpDropSpeed = cycleTime;
                resetGame2(comboStep, allModeZen);
                setHudVisible(true, allModeZen);
                gameOverPending = false;
                comboLabel.setValue(tmpBlock2Speed);
                setBlockSpeedQuiet(tmpBlock2Speed, tmpDropSpeed, true);
            } else {
                saveHelper.setSetting(SaveKey.REVERSEPLAYCOUNT, saveHelper.getSettings().e + 1, false);
                Gdx.app.log("gameover", "Reverse Playcount= " + saveHelper.getSettings().e);
                if (saveHelper.getSettings().e >= 5 && saveHelper.getSettings().au) {
                    saveHelper.setSetting(SaveKey.LOCKEDLIGHTTHEME, 0, false);
                    lockedThemes[0] = true;
                }
                if (saveHelper.getSettings().e >= 10 && saveHelper.getSettings().Z) {
                    saveHelper.setSetting(SaveKey.LOCKED2SPEED, 0, false);
                    lockedThemes[1] = true;
                }
                if (saveHelper.getSettings().e >= 15 && saveHelper.getSettings().aa) {
                    saveHelper.setSetting(SaveKey.LOCKED2MULTIPLIER, 0, false);
                    lockedThemes[2] = true;
                }
                if (saveHelper.getSettings().e >= 20 && saveHelper.getSettings().ab) {
                    saveHelper.setSetting(SaveKey.LOCKED2COLUMN, 0, false);
                    lockedThemes[3] = true;
                }
                if (saveHelper.getSettings().e >= 25 && saveHelper.getSettings().ac) {
                    saveHelper.setSetting(SaveKey.LOCKED2EXPLODE, 0, false);
                    lockedThemes[4] = true;
                }
                if (saveHelper.getSettings().e >= 50
                        && !saveHelper.getSetting(SaveKey.REVERSEPLAY50TIMES)) {
                    saveHelper.setSetting(SaveKey.REVERSEPLAY50TIMES, 0, true);
                    achievementUnlocked[8] = true;
                    saveHelper.postUnpostedAchievements();
                    game.startComboPopup();
                }
                nextRound();
            }

        }
    };

    TweenCallback tweenFinishedCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            tweenFinished = true;
        }
    };

    TweenCallback endCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            gameOverPending = false;
            ended = true;
        }
    };

    TweenCallback fadeInCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            fadeInFinished = true;
        }
    };

    TweenCallback fadeOutCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            fadeOutFinished = true;
        }
    };

	// Block rotation o flag set event listener
	aurelienribon.tweenengine.TweenCallback flagOListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
			synchronized (lock) {
				flagO = true;
			}
		}
	};

	// Block rotation p flag set event listener
	aurelienribon.tweenengine.TweenCallback flagPListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
			synchronized (lock) {
				flagP = true;
			}
		}
	};

	// Clears the placed flag once the swipe tween has run
	aurelienribon.tweenengine.TweenCallback clearFlagListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int eventType, aurelienribon.tweenengine.BaseTween<?> actionEvent) {
			synchronized (lockB) {
				blockPlaced = false;
			}
		}
	};

	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			flagR = true;
		}
	};

	aurelienribon.tweenengine.TweenCallback addTimeAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			addBlockRequested = true;
		}
	};

	aurelienribon.tweenengine.TweenCallback addTotalTimeAction = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			addBlock2Requested = true;
		}
	};

	aurelienribon.tweenengine.TweenCallback moveFinishedListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (lock) {
				flagO = true;
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback flashCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			gameOverPending = false;
			animating = true;
		}
	};
	aurelienribon.tweenengine.TweenCallback onPowerupTimer = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			isFrozen = false;
			if (comboStep == 2) {
				comboMultiplier = 1;
			}
			Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
		}
	};

	//------------------Listeners
	aurelienribon.tweenengine.TweenCallback clickListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			animateGameOver2(1);
		}
	};

    // LISTENERS-----------------------------------
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!buttonPressed) {
                buttonPressed = true;
                setHudVisible(false, allModeZen);
                gameOverScreen.hide();
                gameOverScreen.reset();
                game.setInGame(true);
                Gdx.app.log("button listener ", "Pressed button");
                audioPlayer.stopAndClear();
                audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
                audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0,
                        saveHelper.getSettings().I);
                gameOverScreen.start();
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener speedListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            Gdx.app.log("speed listener ", "Pressed buttonx,y= " + x + "," + y);
            // 408 is the same value passed to bottomHud.setWidth(); presses with x outside 0..408 are
            // ignored.
            if (x >= 0.0f && x <= 408) {
                // The left edge of the button maps to the highest value
                float lowest = countdownMin;
                float highest = blockSpeedMax;
                float value = (highest - lowest) * (1 - (x / 408.0f))
                        + lowest;
                Gdx.app.log("speed listener ", "Pressed buttonvalue= " + value);

                float lowest2 = blockSpeed;
                float highest2 = cycleTotalTime;
                // Same mapping over blockSpeed..cycleTotalTime: x = 0 gives cycleTotalTime and x =
                // 408 gives blockSpeed.
                float value2 = (highest2 - lowest2) * (1 - (x / 408.0f))
                        + lowest2;
                Gdx.app.log("speed listener ", "Pressed buttonvalue2= "
                        + value2);

                setBlockSpeedQuiet(value, value2, false);

                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0,
                        saveHelper.getSettings().I);
            }
        }
    };

    private EnsoGame game;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private ThemeColors palette;
    private SaveHelper saveHelper;
    private AudioManager audioPlayer;
    boolean allModeZen;
    private TweenManager tweenManager;
    private TweenManager delayedQueue;
    private GestureTracker backgroundRenderer;
    private KeyInputHandler controller;
    private ShapeRenderer shapeBatch;
    private AssetManager assets;

    // Display board objects
    private Tile boardState;
    private Tile circleSegment;
    private Tile blockWheel;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout font;

    private RingRenderer gameOverScreen;
    private ButtonRenderer buttonRenderer;

    // My lock instances
    Object lock;
    Object lockB;

    // Board scale/translation values
    float[] ratioPowers;
    float[] radii;
    float[] angles;

    boolean[] lockedThemes;
    boolean[] achievementUnlocked;

    // Tile arrays for display board
    Tile[][] blocks;
    Tile[][] blockBackup;

    private ArrayMap<Integer, String> segmentNames;
    private ArrayMap<Integer, Integer> colorCounts;

    private Array<Label> activeSegments;
    private IntArray blockQueue;
    private IntArray blockQueue32;

    // Matrix for camera control
    Matrix4 modelMatrix;
    Matrix4 projMatrix;
    Matrix4 baseMatrix;

    private BoardState scoreLabel;

    // Locations of various board objects on the LibGDX scene
    Label leftTarget;
    Label leftBlock;
    Label comboLabel;
    Label centerPoint;
    Label bottomLeft;
    Label blockRef;
    Label centerSprite;
    private Label tmpPointA;
    private Label activeNote;

    // GUI info
    com.badlogic.gdx.scenes.scene2d.ui.Button startButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button bottomHud;

	// Angle the board ends up at after the current rotation
	float rotationTarget;

	boolean doubledamageflag;

	/** Chooses the neighbouring column to check: previous column when set, next column otherwise. */
	boolean glowing;

	float angleStep;

	/** Flag to trigger next game start. */
	boolean flagO;

	/**
	 * Flag set once the dragged segment has been placed.
	 *
	 * @see #checkRingRadii()
	 */
	boolean blockPlaced;

	/** Flag to trigger the score animation. */
	boolean flagR;

	/**
	 * Current column index derived from the ring angle.
	 *
	 * @see #updateSegmentIndexFromAngle()
	 */
	int comboCount2;
	boolean safetySlotsUsed;
	float targetValue;
	float currentValue;
	Tile outerRing;
	float animLerp;
	int animationStep;
	int extraMoves;
	float swipeTolerance = 10.0F;
	boolean dirty = false;
	boolean flagP;
    Label leftAnchor;
    Label ball;

    public HudRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
            AssetManager assets, GestureTracker backgroundRenderer, KeyInputHandler controller,
            com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors palette, SaveHelper saveHelper, AudioManager audioPlayer) {
        this.game = game;
        this.batch = batch;
        this.stage = stage;
        this.camera = camera;
        this.palette = palette;
        this.saveHelper = saveHelper;
        this.audioPlayer = audioPlayer;

        allModeZen = false;

        tweenManager = new TweenManager();
        delayedQueue = new TweenManager();
        Tween.setCombinedAttributesLimit(4);
        Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
        Tween.registerAccessor(Marker.class, new MarkerAccessor());
        Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        Tween.registerAccessor(Tile.class, new TileAccessor());
        Tween.registerAccessor(Label.class, new LabelAccessor());

        this.backgroundRenderer = backgroundRenderer;
        this.controller = controller;

        shapeBatch = new ShapeRenderer();
        this.assets = assets;

        boardState = new Tile();
        circleSegment = new Tile();
        blockWheel = new Tile();

        font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();

        double ratio = refHeight / refWidth;

        gameOverScreen = new RingRenderer(game, camera, batch, assets, null, this,
                null, EnsoGame.GameMode.drop, backgroundRenderer, controller,
                this.stage, palette, saveHelper, audioPlayer);
        buttonRenderer = new ButtonRenderer(game, camera, batch, assets, null, this,
                null, EnsoGame.GameMode.drop, backgroundRenderer, controller,
                this.stage, palette, saveHelper, audioPlayer);

        Math.pow(refHeight / refWidth, 13);

        this.lock = new Object();
        this.lockB = new Object();

        // Scale of each ring, starting with the square of the ratio
        ratioPowers = new float[ringLayers + 1];
        double ratio2 = ((refHeight) / refWidth);
        double r = 1.0;
        r = r * ratio2;
        r = r * ratio2;
        for (int i = 0; i < ringLayers + 1; i++) {
            ratioPowers[i] = (float) r;
            r = r * ratio2;
        }

        radii = new float[ringLayers];
        r = 1.0;
        r = r * ratio2;
        r = r * ratio2;
        r = r * ratio2;
        for (int i = 0; i < ringLayers; i++) {
            radii[i] = (float) r;
            r = r * ratio2;
        }
        angles = new float[(int) segmentCount + 1];
        for (int i = 0; i < segmentCount + 1; i++) {
            angles[i] = 0 + i * (360f / segmentCount);
        }

        lockedThemes = new boolean[5];
        achievementUnlocked = new boolean[12];

        // Setup display board matrices
        int blockRows = (int) segmentCount;
        int blockCols = ringLayers;
        blocks = (Tile[][]) java.lang.reflect.Array.newInstance(Tile.class,
                blockRows, blockCols);
        blockBackup = (Tile[][]) java.lang.reflect.Array.newInstance(Tile.class,
                blockRows, blockCols);
        for (int i = 0; i < blocks.length; i++) {
            for (int j = 0; j < blocks[0].length; j++) {
                blocks[i][j] = new Tile();
                blockBackup[i][j] = new Tile();
            }
        }

        segmentNames = new ArrayMap<Integer, String>();
        segmentNames.put(0, "seg10");
        segmentNames.put(1, "seg9");
        segmentNames.put(2, "seg8");
        segmentNames.put(3, "seg7");
        segmentNames.put(4, "seg6");
        segmentNames.put(5, "seg5");
        segmentNames.put(6, "seg4");
        segmentNames.put(7, "seg3");
        segmentNames.put(8, "seg2");
        segmentNames.put(9, "seg1");
        colorCounts = new ArrayMap<Integer, Integer>();
        activeSegments = new Array<Label>();

        blockQueue = new IntArray();
        blockQueue32 = new IntArray();

        // Set up matrices for camera operations
        modelMatrix = new Matrix4();
        projMatrix = new Matrix4();
        baseMatrix = new Matrix4();

        scoreLabel = new BoardState();

        // Set up position markers for various objects and values on the board
        leftTarget = new Label();
        leftBlock = new Label();
        comboLabel = new Label();
        centerPoint = new Label();
        bottomLeft = new Label();
        blockRef = new Label();
        centerSprite = new Label();
        tmpPointA = new Label();
        activeNote = new Label();
        leftAnchor = new Label();
        ball = new Label();

        com.badlogic.gdx.graphics.g2d.TextureRegion buttonRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                this.assets.get("data/mytexture.png", Texture.class), 0, 0, 64, 64);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonBack = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(buttonRegion);
        startButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonBack);
        startButton.setWidth(408);
        startButton.setHeight(60);
        startButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        // Both buttons use the same y offset of 105; startButton sits 408 in from screenSize.x,
        // and bottomHud sits at x = 0.
        startButton.setX(screenSize.x - 408);
        startButton.setY(screenSize.y - 105);
        startButton.addListener(buttonListener);

        stage.addActor(startButton);

        bottomHud = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonBack);
        bottomHud.setWidth(408);
        bottomHud.setHeight(60);
        bottomHud.setColor(0.5f, 0.5f, 0.5f, 0);
        bottomHud.setX(0f);
        bottomHud.setY(screenSize.y - 105);
        bottomHud.addListener(speedListener);

        stage.addActor(bottomHud);

        setHudVisible(false, allModeZen);

        this.resetGame(0, allModeZen);
    }

    public void renderCircles() {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // Render circle
        Matrix4 textureMatrix = new Matrix4();
        Matrix4 textureMatrix2 = new Matrix4();
        textureMatrix.idt()
                .scale(1, 1, 1)
                .trn(centerPoint.getX(),
                        centerPoint.getY(), 0);

        Matrix4 tempcombined = camera.combined.cpy();
        tempcombined.mul(textureMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png",
                        Texture.class)) {
            this.batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            this.batch.begin();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",
                    0);

            assets.get("data/mytexture.png", Texture.class)
                    .bind();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);
            // Each mesh is drawn only when its assets.isLoaded check passes. The 4 passed to render is
            // GL_TRIANGLES.
            if (assets.isLoaded("dropnextrmainborder"))
                assets.get("dropnextrmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt()
                    .scale(1, 1, 1)
                    .rotate(0, 0, 1, 90)
                    .trn(centerPoint.getX() - 189, centerPoint.getY(), 0);
            tempcombined = camera.combined.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .rotate(0, 0, 1, -90)
                    .trn(centerPoint.getX() - 86, centerPoint.getY(), 0);
            tempcombined = camera.combined.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);
            // End render left side speed side border circle

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .trn(bottomLeft.getX(), bottomLeft.getY(), 0);
            tempcombined = camera.combined.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);
            if (assets.isLoaded("dropnextlmainborder"))
                assets.get("dropnextlmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .rotate(0, 0, 1, -90)
                    .trn(bottomLeft.getX() + 189, bottomLeft.getY(), 0);
            tempcombined = camera.combined.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .rotate(0, 0, 1, 90)
                    .trn(bottomLeft.getX() + 86, bottomLeft.getY(), 0);
            tempcombined = camera.combined.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            this.batch.flush();

            this.batch.end();
            this.batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

	public void drawLevelButtons() {
			Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
			Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			Gdx.gl20.glEnable(GL20.GL_BLEND);

			Matrix4 transformMatrixorbit = new Matrix4();
			Matrix4 transform = new Matrix4();


			transformMatrixorbit.idt()
					.scale(1,1,1)
					.trn(blockRef.getX(),blockRef.getY(),0);

			transform = camera.combined.cpy();
			transform.mul(transformMatrixorbit);

			if (assets.isLoaded("shader/circleseg", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));

			batch.begin();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
			if (assets.isLoaded("multipliermainborder")) {
				assets.get("multipliermainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

				//second feature
				transformMatrixorbit.idt()
						.scale(1,1,1)
						.rotate(0,0,1,90)
						.trn(blockRef.getX()-189,blockRef.getY(),0);

				transform = camera.combined.cpy();
				transform.mul(transformMatrixorbit);

				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}

				//third feature

				transformMatrixorbit.idt()
						.scale(1,1,1)
						.rotate(0,0,1,-90)
						.trn(blockRef.getX()-26,blockRef.getY(),0);

				transform = camera.combined.cpy();
				transform.mul(transformMatrixorbit);

				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}

				//multiplier stuff
				// one pip per multiplier level; the newest pip is scaled by the pulse factor and tinted
				// with the highlight colour, and a full bar (level 10) tints every pip


			if (baseScore>0) {
					transformMatrixorbit.idt()
							.scale(6 + 1.5f, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 22, blockRef.getY(), 0);

					if (baseScore<2) {
						// While pip 1 is the newest (baseScore == 1), the setup is written again
						// with the body values multiplied by blockRef.getScale(). A pulse of 1.2, for
						// example, gives 7.5 * 1.2 = 9.0 and 1 * 1.2 = 1.2.
						transformMatrixorbit.idt()
								.scale((6 + 1.5f) * blockRef.getScale(), 1 * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 22, blockRef.getY(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					if (baseScore<2||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 22, blockRef.getY() + 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.3f * blockRef.getScale(), 0.3f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 22, blockRef.getY() + 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, -180)
							.trn(blockRef.getX() - 22, blockRef.getY() - 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.3f * blockRef.getScale(), 0.3f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(blockRef.getX() - 22, blockRef.getY() - 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//second multiplier piece;
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 22, blockRef.getY(), 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(6 * blockRef.getScale(), 1 * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 22, blockRef.getY(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					if (baseScore<2||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 22, blockRef.getY() + 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.24f * blockRef.getScale(), 0.24f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 22, blockRef.getY() + 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, -180)
							.trn(blockRef.getX() - 22, blockRef.getY() - 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.24f * blockRef.getScale(), 0.24f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(blockRef.getX() - 22, blockRef.getY() - 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}

				if (baseScore>1) {
					transformMatrixorbit.idt()
							.scale(6 + 1.5f, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 41, blockRef.getY(), 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale((6 + 1.5f) * blockRef.getScale(), 1 * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 41, blockRef.getY(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					if (baseScore<3||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 41, blockRef.getY() + 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.3f * blockRef.getScale(), 0.3f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 41, blockRef.getY() + 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, -180)
							.trn(blockRef.getX() - 41, blockRef.getY() - 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.3f * blockRef.getScale(), 0.3f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(blockRef.getX() - 41, blockRef.getY() - 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//alternative multiplier piece

					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 41, blockRef.getY(), 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(6 * blockRef.getScale(), 1 * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 41, blockRef.getY(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					if (baseScore<3||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 41, blockRef.getY() + 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.24f * blockRef.getScale(), 0.24f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 41, blockRef.getY() + 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, -180)
							.trn(blockRef.getX() - 41, blockRef.getY() - 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.24f * blockRef.getScale(), 0.24f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(blockRef.getX() - 41, blockRef.getY() - 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}

				if (baseScore>2) {
					transformMatrixorbit.idt()
							.scale(6 + 1.5f, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 60, blockRef.getY(), 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale((6 + 1.5f) * blockRef.getScale(), 1 * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 60, blockRef.getY(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					if (baseScore<4||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 60, blockRef.getY() + 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.3f * blockRef.getScale(), 0.3f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 60, blockRef.getY() + 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, -180)
							.trn(blockRef.getX() - 60, blockRef.getY() - 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.3f * blockRef.getScale(), 0.3f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(blockRef.getX() - 60, blockRef.getY() - 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//third multiplier piece

					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 60, blockRef.getY(), 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(6 * blockRef.getScale(), 1 * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 60, blockRef.getY(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					if (baseScore<4||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, 0)
							.trn(blockRef.getX() - 60, blockRef.getY() + 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.24f * blockRef.getScale(), 0.24f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(blockRef.getX() - 60, blockRef.getY() + 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, -180)
							.trn(blockRef.getX() - 60, blockRef.getY() - 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.24f * blockRef.getScale(), 0.24f * blockRef.getScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(blockRef.getX() - 60, blockRef.getY() - 1 * blockRef.getScale(), 0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}
				
				if (baseScore>3) {
					transformMatrixorbit.idt()
							.scale(6+1.5f, 1, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-79,blockRef.getY(),0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-79,blockRef.getY(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					if (baseScore<5||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
							assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-79,blockRef.getY()+1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-79,blockRef.getY()+1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,-180)
							.trn(blockRef.getX()-79,blockRef.getY()-1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								.rotate(0,0,1,-180)
								.trn(blockRef.getX()-79,blockRef.getY()-1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
					//alternative multiplier piece;
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-79,blockRef.getY(),0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-79,blockRef.getY(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					if (baseScore<5||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-79,blockRef.getY()+1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-79,blockRef.getY()+1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,-180)
							.trn(blockRef.getX()-79,blockRef.getY()-1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								.rotate(0,0,1,-180)
								.trn(blockRef.getX()-79,blockRef.getY()-1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}

				if (baseScore>4) {
					transformMatrixorbit.idt()
							.scale(6+1.5f, 1, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-98,blockRef.getY(),0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-98,blockRef.getY(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					if (baseScore<6||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-98,blockRef.getY()+1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-98,blockRef.getY()+1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,-180)
							.trn(blockRef.getX()-98,blockRef.getY()-1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								.rotate(0,0,1,-180)
								.trn(blockRef.getX()-98,blockRef.getY()-1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//fifth multiplier piece;
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-98,blockRef.getY(),0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-98,blockRef.getY(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					if (baseScore<6||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-98,blockRef.getY()+1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-98,blockRef.getY()+1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,-180)
							.trn(blockRef.getX()-98,blockRef.getY()-1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								.rotate(0,0,1,-180)
								.trn(blockRef.getX()-98,blockRef.getY()-1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}
			 if (baseScore>5) {
				 transformMatrixorbit.idt()
						 .scale(6+1.5f, 1, 1)
						 .rotate(0,0,1,0)
						 .trn(blockRef.getX()-117,blockRef.getY(),0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-117,blockRef.getY(),0);
				 }

				 transform = camera.combined.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
				 if (baseScore<7||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

				 if (assets.isLoaded("buttonsettingbody")) {
					 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.3f, 0.3f, 1)
						 .rotate(0,0,1,0)
						 .trn(blockRef.getX()-117,blockRef.getY()+1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-117,blockRef.getY()+1*blockRef.getScale(),0);
				 }

				 transform = camera.combined.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.3f, 0.3f, 1)
						 .rotate(0,0,1,-180)
						 .trn(blockRef.getX()-117,blockRef.getY()-1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-117,blockRef.getY()-1*blockRef.getScale(),0);
				 }

				 transform = camera.combined.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }
				//alternative multiplier piece;
				 transformMatrixorbit.idt()
						 .scale(6, 1, 1)
						 .rotate(0,0,1,0)
						 .trn(blockRef.getX()-117,blockRef.getY(),0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-117,blockRef.getY(),0);
				 }

				 transform = camera.combined.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
				 if (baseScore<7||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

				 if (assets.isLoaded("buttonsettingbody")) {
					 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.24f, 0.24f, 1)
						 .rotate(0,0,1,0)
						 .trn(blockRef.getX()-117,blockRef.getY()+1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-117,blockRef.getY()+1*blockRef.getScale(),0);
				 }

				 transform = camera.combined.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.24f, 0.24f, 1)
						 .rotate(0,0,1,-180)
						 .trn(blockRef.getX()-117,blockRef.getY()-1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-117,blockRef.getY()-1*blockRef.getScale(),0);
				 }

				 transform = camera.combined.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }
			 }
				if (baseScore>6) {
					transformMatrixorbit.idt()
							.scale(6+1.5f, 1, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-136,blockRef.getY(),0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-136,blockRef.getY(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					if (baseScore<8||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-136,blockRef.getY()+1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-136,blockRef.getY()+1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,-180)
							.trn(blockRef.getX()-136,blockRef.getY()-1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								.rotate(0,0,1,-180)
								.trn(blockRef.getX()-136,blockRef.getY()-1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//seventh multiplier piece
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-136,blockRef.getY(),0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-136,blockRef.getY(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					if (baseScore<8||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,0)
							.trn(blockRef.getX()-136,blockRef.getY()+1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								.rotate(0,0,1,0)
								.trn(blockRef.getX()-136,blockRef.getY()+1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,-180)
							.trn(blockRef.getX()-136,blockRef.getY()-1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								.rotate(0,0,1,-180)
								.trn(blockRef.getX()-136,blockRef.getY()-1*blockRef.getScale(),0);
					}

					transform = camera.combined.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}
				 if (baseScore>7) {
					 transformMatrixorbit.idt()
							 .scale(6+1.5f, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-155,blockRef.getY(),0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-155,blockRef.getY(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					 if (baseScore<9||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
							 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-155,blockRef.getY()+1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-155,blockRef.getY()+1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-155,blockRef.getY()-1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(blockRef.getX()-155,blockRef.getY()-1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 //eight multiplier piece;
					 transformMatrixorbit.idt()
							 .scale(6, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-155,blockRef.getY(),0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-155,blockRef.getY(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					 if (baseScore<9||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-155,blockRef.getY()+1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-155,blockRef.getY()+1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-155,blockRef.getY()-1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(blockRef.getX()-155,blockRef.getY()-1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }
				 }
				 if (baseScore>8) {
					 transformMatrixorbit.idt()
							 .scale(6+1.5f, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-174,blockRef.getY(),0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-174,blockRef.getY(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					 if (baseScore<10||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-174,blockRef.getY()+1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-174,blockRef.getY()+1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-174,blockRef.getY()-1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(blockRef.getX()-174,blockRef.getY()-1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 //ninth multiplier piece;
					 transformMatrixorbit.idt()
							 .scale(6, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-174,blockRef.getY(),0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-174,blockRef.getY(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					 if (baseScore<10||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-174,blockRef.getY()+1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-174,blockRef.getY()+1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-174,blockRef.getY()-1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(blockRef.getX()-174,blockRef.getY()-1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }
				 }

				 if (baseScore>9) {
					 transformMatrixorbit.idt()
							 .scale(6+1.5f, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-193,blockRef.getY(),0);

					 if (baseScore<11||baseScore==10) {
						 transformMatrixorbit.idt()
								 .scale((6+1.5f)*blockRef.getScale(), 1*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-193,blockRef.getY(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.r, palette.pipOuterColor.g, palette.pipOuterColor.b, palette.pipOuterColor.a);
					 if (baseScore<11)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-193,blockRef.getY()+1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-193,blockRef.getY()+1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-193,blockRef.getY()-1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*blockRef.getScale(), 0.3f*blockRef.getScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(blockRef.getX()-193,blockRef.getY()-1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 //tenth multiplier piece;
					 transformMatrixorbit.idt()
							 .scale(6, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-193,blockRef.getY(),0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(6*blockRef.getScale(), 1*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-193,blockRef.getY(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.r, palette.pipInnerColor.g, palette.pipInnerColor.b, palette.pipInnerColor.a);
					 if (baseScore<11)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",blockRef.getRed(),blockRef.getGreen(),blockRef.getBlue(),blockRef.getAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,0)
							 .trn(blockRef.getX()-193,blockRef.getY()+1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(blockRef.getX()-193,blockRef.getY()+1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,-180)
							 .trn(blockRef.getX()-193,blockRef.getY()-1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*blockRef.getScale(), 0.24f*blockRef.getScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(blockRef.getX()-193,blockRef.getY()-1*blockRef.getScale(),0);
					 }

					 transform = camera.combined.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }
				 }

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
			}
			Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
			Gdx.gl20.glDisable(GL20.GL_BLEND);


		}

    // Speed indicator
    public void renderSpeedMask() {
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        modelMatrix.set(baseMatrix);
        projMatrix.set(baseMatrix);
        modelMatrix.idt().scale(1, 1, 1).trn(leftBlock.getX(), leftBlock.getY(), 0);
        projMatrix = camera.combined.cpy();
        projMatrix.mul(modelMatrix);

        float speedValue = 1.0f - (blockSpeed2 - countdownMin) / (blockSpeedMax - countdownMin);
        if (tweenManager.containsTarget(comboLabel)) {
            speedValue = 1.0f - (comboLabel.getValue() - countdownMin) / (blockSpeedMax - countdownMin);
        }
        float offsetX = 1.0f * (408) * speedValue + (leftBlock.getX()-189);
        Vector3 posvec = new Vector3();
        Color bclr = leftBlock.getColor();
        Vector3 circlepos = camera.project(new Vector3(offsetX,1,1));

        if(assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));
            batch.begin();
            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", bclr.r, bclr.g, bclr.b, bclr.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", circlepos);
            assets.get("data/mytexture.png", Texture.class).bind();

            if (assets.isLoaded("speedmainbody")) {
                assets.get("speedmainbody", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), 4);
            }

            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(leftBlock.getX() + 189, leftBlock.getY(), 0);

            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", bclr.r, bclr.g, bclr.b, bclr.a);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    // Back lines and score circle rings
    public void renderCircleSegments(){
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("shader/circlemask2", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            double countdown = Math.pow((refHeight / refWidth), 13);
            double diffrad = refWidth * countdown;

            Vector3 vec1 = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 + diffrad), 1));
            Vector3 vec2 = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 - diffrad), 1));

            Vector3 backlineside = new Vector3(vec1.y, vec2.y,0);

            Color backlinesclr = new Color(palette.lineColor.r,
                    palette.lineColor.g, palette.lineColor.b, palette.lineColor.a);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", camera.combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", backlinesclr.r, backlinesclr.g, backlinesclr.b, backlinesclr.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();

            if (assets.isLoaded("backlinesmesh")) {
            }

            batch.end();
            batch.setShader((ShaderProgram) null);

            Gdx.gl20.glEnable(2929);   // enable depth test
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            batch.setShader(assets.get("shader/circlemask2", ShaderProgram.class));
            batch.begin();

            for(int i = 3; i > 2; i--) {
                countdown = Math.pow((refHeight / refWidth), i);

                modelMatrix.set(baseMatrix);
                projMatrix.set(baseMatrix);
                projMatrix = camera.combined.cpy();
                modelMatrix.idt().scale((float)countdown*1* activeNote.getScale(), (float)countdown*1, 1).trn(screenSize.x / 2, screenSize.y / 2,0);
                projMatrix.mul(modelMatrix);

                new Vector3();
                Vector3 offset = new Vector3();
                Vector3 posvec = new Vector3(screenSize.x / 2, (float)(screenSize.y / 2),1);
                Vector3 posvec2 = new Vector3(screenSize.x / 2-(float)(countdown*640-3), screenSize.y / 2,1);
                posvec = camera.project(posvec);
                posvec2 = camera.project(posvec2);

                posvec = new Vector3(posvec.x, posvec.y, (posvec.x - posvec2.x));

                float topclip = (float)((float)Math.pow((refHeight / refWidth), 13) * refWidth);
                posvec2 = new Vector3(screenSize.x / 2, (float)((screenSize.y / 2)+topclip+centerSprite.getX()),1);
                Vector3 posvec3 = new Vector3(screenSize.x / 2, (float)((screenSize.y / 2)-topclip-centerSprite.getX()),1);
                posvec2 = camera.project(posvec2);
                posvec3 = camera.project(posvec3);
                Vector2 cutrange = new Vector2(posvec2.y, posvec3.y);

                assets.get("shader/circlemask2", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_color", backlinesclr.r, backlinesclr.g, backlinesclr.b, backlinesclr.a);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_cutrange", cutrange);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_circleposrad", posvec);
                assets.get("data/mytexture.png", Texture.class).bind();

                if (assets.isLoaded("scorecirclemesh")) {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circlemask2", ShaderProgram.class), 4);
                }

            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

            Gdx.gl20.glDisable(2929);
            Gdx.gl20.glDisable(3042);

            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
                batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
                batch.begin();

                for (int i = 3; i > 2; i--){
                    countdown = Math.pow((refHeight / refWidth), i);
                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.combined.cpy();
                    modelMatrix.idt().scale((float)countdown*centerSprite.getY()* activeNote.getScale(), (float)countdown*1, 1).trn(screenSize.x / 2, screenSize.y / 2,0);
                    projMatrix.mul(modelMatrix);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", backlinesclr.r, backlinesclr.g, backlinesclr.b, backlinesclr.a);

                    if (assets.isLoaded("scorecirclemesh")) {
                        assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }
                }
                batch.flush();
                batch.end();
                batch.setShader((ShaderProgram) null);
            }
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderLeftBorder() {
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(baseMatrix);
            projMatrix.set(baseMatrix);
            projMatrix = camera.combined.cpy();
            modelMatrix.idt().scale(circleSegment.getSize()* activeNote.getScale(), circleSegment.getSize()* activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -180 - (360 / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            projMatrix.mul(modelMatrix);

            Color clr = palette.iconColor;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clr.r, clr.g, clr.b, clr.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // getColorIndex() indexes segmentColors directly; a value outside the array throws.
            Color bodyclr = palette.segmentColors[circleSegment.getColorIndex()];

            projMatrix = camera.combined.cpy();
            modelMatrix.idt().scale(circleSegment.getSize()* activeNote.getScale(), circleSegment.getSize()* activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -222.35297F).trn(screenSize.x / 2, screenSize.y / 2,0);
            projMatrix.mul(modelMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyclr.r, bodyclr.g, bodyclr.b, bodyclr.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderRightBorder() {
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(baseMatrix);
            projMatrix.set(baseMatrix);
            projMatrix = camera.combined.cpy();
            modelMatrix.idt().scale(circleSegment.getSize()* activeNote.getScale(), circleSegment.getSize()* activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), 0 - (360 / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            projMatrix.mul(modelMatrix);

            Color clr = palette.iconColor;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clr.r, clr.g, clr.b, clr.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            Color bodyclr = palette.segmentColors[circleSegment.getColorIndex()];

            projMatrix = camera.combined.cpy();
            modelMatrix.idt().scale(circleSegment.getSize() * activeNote.getScale(), circleSegment.getSize() * activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -42.352943F)
                    .trn(screenSize.x / 2, screenSize.y / 2, 0);
            projMatrix.mul(modelMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyclr.r, bodyclr.g, bodyclr.b, bodyclr.a);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderSegmentGrid() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            for (int i = 0; i < blockBackup[0].length; i++) {
                for (int j = 0; j < blockBackup.length; j++) {
                    if (blockBackup[j][i].isAnimating()) {
                        if (i == blockBackup[0].length - 1) {
                            modelMatrix.set(baseMatrix);
                            projMatrix.set(baseMatrix);
                            double countdown = Math.pow((refHeight / refWidth), i + 3);
                            double countdown2 = Math.pow((refHeight / refWidth), 12);

                            projMatrix = camera.combined.cpy();
                            // Angle = boardState.getAngle() - j * 90 - 45 with four segments;
                            // for example, j = 1 gives opacity - 135.
                            modelMatrix.idt().scale(1f * activeNote.getScale(), 1f * activeNote.getScale(), 1)
                                    .rotate(new Vector3(0, 0, 1), ((boardState.getAngle()) - (j) * (360 / segmentCount) - (360 / segmentCount) / 2))
                                    .trn(screenSize.x / 2, screenSize.y / 2, 0);
                            projMatrix.mul(modelMatrix);

                            Color clr = new Color(palette.iconColor);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clr.r, clr.g, clr.b, blockBackup[j][i].getSize());
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                            assets.get("data/mytexture.png", Texture.class).bind();

                            // Unlike the other mesh draws, this one has no assets.isLoaded check.
                            // segmentNames must map every last-column index to a loaded mesh.
                            assets.get(segmentNames.get(i), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        } else {
                            // When size equals its target size (delay) and also matches a radius, that radius's
                            // mesh is drawn at unit scale. Otherwise bordermesh is drawn scaled by
                            // the size.
                            if (blockBackup[j][i].getSize() == blockBackup[j][i].getDelay()) {
                                int index = 0;
                                boolean isValid = false;
                                for (int k = 0; k < radii.length; k++) {
                                    if (radii[k] == blockBackup[j][i].getSize()) {
                                        isValid = true;
                                        index = k;
                                    }
                                }
                                if (isValid) {
                                    modelMatrix.set(baseMatrix);
                                    projMatrix.set(baseMatrix);

                                    projMatrix = camera.combined.cpy();
                                    modelMatrix.idt().scale(1f * activeNote.getScale(), 1f * activeNote.getScale(), 1)
                                            .rotate(new Vector3(0, 0, 1), ((boardState.getAngle()) - (j) * (360 / segmentCount) - (360 / segmentCount) / 2))
                                            .trn(screenSize.x / 2, screenSize.y / 2, 0);
                                    projMatrix.mul(modelMatrix);

                                    Color clr = new Color(palette.iconColor);
                                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clr.r, clr.g, clr.b, clr.a);
                                    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                    assets.get("data/mytexture.png", Texture.class).bind();

                                    assets.get(segmentNames.get(index), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                } else {
                                    modelMatrix.set(baseMatrix);
                                    projMatrix.set(baseMatrix);

                                    projMatrix = camera.combined.cpy();
                                    modelMatrix.idt().scale(blockBackup[j][i].getSize() * 1f * activeNote.getScale(), blockBackup[j][i].getSize() * 1f * activeNote.getScale(), 1)
                                            .rotate(new Vector3(0, 0, 1), ((boardState.getAngle()) - (j) * (360 / segmentCount) - ((360 / segmentCount) / 2)))
                                            .trn(screenSize.x / 2, screenSize.y / 2, 0);
                                    projMatrix.mul(modelMatrix);

                                    Color clr = new Color(palette.iconColor);
                                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clr.r, clr.g, clr.b, clr.a);
                                    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                                    assets.get("data/mytexture.png", Texture.class).bind();

                                    if (assets.isLoaded("bordermesh")) {
                                        assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                    }
                                }
                            } else {
                                modelMatrix.set(baseMatrix);
                                projMatrix.set(baseMatrix);

                                projMatrix = camera.combined.cpy();
                                modelMatrix.idt().scale(blockBackup[j][i].getSize() * 1f * activeNote.getScale(), blockBackup[j][i].getSize() * 1f * activeNote.getScale(), 1)
                                        .rotate(new Vector3(0, 0, 1), ((boardState.getAngle()) - (j) * (360 / segmentCount) - ((360 / segmentCount) / 2)))
                                        .trn(screenSize.x / 2, screenSize.y / 2, 0);
                                projMatrix.mul(modelMatrix);

                                Color clr = new Color(palette.iconColor);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clr.r, clr.g, clr.b, clr.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                assets.get("data/mytexture.png", Texture.class).bind();
                                if (assets.isLoaded("bordermesh")) {
                                    assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                }
                            }
                        }
                    }
                }
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    public void drawSegmentRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        // circle sorta shader
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            double scale = (double) refHeight / refWidth;
            double segdist = scale * 1 * scale;
            for(int y=0;y<blocks[0].length;y++)
            {
                // every further ring is scaled down by the same ratio
                segdist = segdist*scale;
                for (int x=0;x<blocks.length;x++)
                {
                    if(blocks[x][y].isSelected() && blocks[x][y].isAnimating())
                        continue;

                    //---- this segment-------
                    if(blocks[x][y].isSelected() && !blocks[x][y].isAnimating()) {
                        modelMatrix.set(baseMatrix);
                        projMatrix.set(baseMatrix);

                        projMatrix = camera.combined.cpy();

                        float power = 1f;
                        modelMatrix.idt().scale(power*activeNote.getScale(), power*activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), boardState.getAngle()-x*(360/segmentCount)-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                        projMatrix.mul(modelMatrix);


                        Color activebodycolor = new Color(palette.segmentColor);


                        // marked segments of rings the wheel has reached take the highlight alpha
                        if(blocks[x][y].isLocked() && blockWheel.getSize() >= radii[y])
                        {
                            activebodycolor.a = palette.highlightAlpha;
                        }
                        //these are textured circle segments

                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                        //then needs a color for the circle segment
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", activebodycolor.r, activebodycolor.g, activebodycolor.b, activebodycolor.a);

                        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                        assets.get("data/mytexture.png", Texture.class).bind();

                        assets.get(segmentNames.get(y), Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                        //---------- this rim segment----------------

                        Color segcolor = palette.blockColors[blocks[x][y].getColorIndex()];

                        projMatrix = camera.combined.cpy();

                        modelMatrix.idt().scale((float)segdist*1*activeNote.getScale(), (float)segdist*1*activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), boardState.getAngle()-x*(360/segmentCount)-63.52941f+21.17647f).trn(screenSize.x/2, screenSize.y/2, 0);
                        projMatrix.mul(modelMatrix);


                        //these are textured circle segments
                        {

                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                            //then needs a color for the circle segment
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);
                        }
                        if(assets.isLoaded("lrbodymesh"))
                            assets.get("lrbodymesh", Mesh.class)
                                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                        //--------end ring block----------------------
                    }
                }
            }

            batch.flush();
            batch.end();

            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    public void drawColorRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        // circle sorta shader
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            Color segcolor;
            {

                modelMatrix.set(baseMatrix);
                projMatrix.set(baseMatrix);

                projMatrix = camera.combined.cpy();
                modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                projMatrix.mul(modelMatrix);
                //these are textured circle segments
                //then needs a color for the circle segment
                int colornum = 0;
                segcolor = palette.ringColors[colornum];
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                assets.get("data/mytexture.png", Texture.class).bind();


                assets.get("segcenter", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                {

                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.combined.cpy();
                    colornum = 1;
                    modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), 90+boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                    projMatrix.mul(modelMatrix);

                    //these are textured circle segments
                    //then needs a color for the circle segment
                    segcolor = palette.ringColors[colornum];
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                    //draw anything else in the segment color / fill it
                    assets.get("segcenter", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.combined.cpy();
                    colornum = 2;
                    modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), 180+boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                    projMatrix.mul(modelMatrix);

                    //these are textured circle segments
                    //then needs a color for the circle segment
                    segcolor = palette.ringColors[colornum];
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                    //draw anything else in the segment color / fill it
                    assets.get("segcenter", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.combined.cpy();
                    colornum = 3;
                    modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), 270+boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                    projMatrix.mul(modelMatrix);

                    //these are textured circle segments
                    //then needs a color for the circle segment
                    segcolor = palette.ringColors[colornum];
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                    //draw anything else in the segment color / fill it
                    assets.get("segcenter", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                }

            }


            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    public void drawDistanceText()
    {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.end();
        batch.setShader((ShaderProgram) null);


        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );
    }


    //draw speed bar in circle
    public void drawSpeedMask()
    {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        modelMatrix.set(baseMatrix);
        projMatrix.set(baseMatrix);

        // the mask edge moves with the outer ring's value (0..100) over 228 units
        float speedingAngle = outerRing.getSize()/100f*228f + (ball.getX()-9);

        Color maskcolor = ball.getColor();
        Vector3 nullcolor = new Vector3();

        Vector3 speedingAnglel = camera.project(new Vector3(speedingAngle, 1, 1));

        if(assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));
            batch.begin();

            modelMatrix.idt().scale(1, 1, 1).trn(ball.getX(), ball.getY(), 0);

            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);

            //then needs a color for the circle segment
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", maskcolor.r, maskcolor.g, maskcolor.b, maskcolor.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", speedingAnglel);


            {
                Texture powerupsheetm1 = assets.get("data/mytexture.png", Texture.class);
                powerupsheetm1.bind();

                if(assets.isLoaded("speedmainbody"))
                    assets.get("speedmainbody", Mesh.class)
                        .render(assets.get("shader/speedmask", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }


            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(ball.getX()+189, ball.getY(), 0);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);

            //then needs a color for the circle segment
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", maskcolor.r, maskcolor.g, maskcolor.b, maskcolor.a);


            {
                if(assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class)
                        .render(assets.get("shader/speedmask", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }


            batch.flush();
            batch.end();

            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    public void drawPowerupBorders()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );
        // circle sorta shader

        Matrix4 modelMatrix = new Matrix4();


        Matrix4 projMatrix = new Matrix4();
        modelMatrix.idt().scale(1, 1, 1).trn(ball.getX(), ball.getY(), 0);

        projMatrix = camera.combined.cpy();
        projMatrix.mul(modelMatrix);


        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            {

                if(assets.isLoaded("powerupmainborder"))
                    assets.get("powerupmainborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }


            {

                modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(ball.getX()+189, ball.getY(), 0);
                projMatrix = camera.combined.cpy();
                projMatrix.mul(modelMatrix);

                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    //then needs a color for the circle segment

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

                    if(assets.isLoaded("speedcircleborder"))
                        assets.get("speedcircleborder", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class),  GL20.GL_TRIANGLES);


                }

            }


            {
                modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(ball.getX()+26, ball.getY(), 0);
                projMatrix = camera.combined.cpy();
                projMatrix.mul(modelMatrix);

                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);

                }
                //then needs a color for the circle segment

                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

                if(assets.isLoaded("speedcircleborder"))
                    assets.get("speedcircleborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }

            batch.flush();

            batch.end();

            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    public void drawPowerupCircles()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );
        // circle sorta shader


        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(baseMatrix);
            projMatrix.set(baseMatrix);


            modelMatrix.idt().scale(12f/10f, 12f/10f, 1).trn(ball.getX()+40, ball.getY(), 0);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();

            //then needs a color for the circle segment
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupColor.r, palette.powerupColor.g, palette.powerupColor.b, palette.powerupColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class)
                .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);


            // filled inner circle for each collected combo
            if(comboCount > 0)
            {

                modelMatrix.idt().scale(1, 1, 1).trn(ball.getX()+40, ball.getY(), 0);

                projMatrix = camera.combined.cpy();
                projMatrix.mul(modelMatrix);


                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                //then needs a color for the circle segment
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupFillColor.r, palette.powerupFillColor.g, palette.powerupFillColor.b, palette.powerupFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class)
                    .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            }


            //-----------------------------

            modelMatrix.idt().scale(12f/10f, 12f/10f, 1).trn(ball.getX()+100, ball.getY(), 0);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            //then needs a color for the circle segment
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupColor.r, palette.powerupColor.g, palette.powerupColor.b, palette.powerupColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class)
                .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            if(comboCount > 1)
            {

                modelMatrix.idt().scale(1, 1, 1).trn(ball.getX()+100, ball.getY(), 0);

                projMatrix = camera.combined.cpy();
                projMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                //then needs a color for the circle segment
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupFillColor.r, palette.powerupFillColor.g, palette.powerupFillColor.b, palette.powerupFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class)
                    .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            }


            //-----------------------------

            modelMatrix.idt().scale(12f/10f, 12f/10f, 1).trn(ball.getX()+160, ball.getY(), 0);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            //then needs a color for the circle segment
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupColor.r, palette.powerupColor.g, palette.powerupColor.b, palette.powerupColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class)
                .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            if(comboCount > 2)
            {

                modelMatrix.idt().scale(1, 1, 1).trn(ball.getX()+160, ball.getY(), 0);

                projMatrix = camera.combined.cpy();
                projMatrix.mul(modelMatrix);


                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                //then needs a color for the circle segment
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupFillColor.r, palette.powerupFillColor.g, palette.powerupFillColor.b, palette.powerupFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class)
                    .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            }


            batch.flush();


            batch.end();


            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }

	public void handleFlingInput() {
		// Check if the fling event occurred
		if (backgroundRenderer.hasFlung()) {
			// Reset the fling flag
			backgroundRenderer.setFlung(false);
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.upfling || backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.downfling) {
				dirty = true;
				comboCount--;
				Gdx.app.log("powerupcount", String.valueOf(comboCount));
				// No sound or vibration plays when comboStep is 0, but the count still
				// drops.
				if (comboStep != 0) {
					if (comboCount > -1) {
						audioPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().D/100f);
						audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().I);
						if (comboStep == 1 || comboStep == 2) {
							audioPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().D/100f);
						}
					} else {
						audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
						audioPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, saveHelper.getSettings().I);
					}
				}
			}
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.rightfling && blockPlaced) {
				tweenManager.killTarget(circleSegment);
				doubledamageflag = true;
				circleSegment.setColorIndex(nextSelectBlock32());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());

				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(comboScale)).push(aurelienribon.tweenengine.Tween.to(circleSegment, 1, currwindow).target((float)factor).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(arcStart)).setCallbackTriggers(1).setCallback(clearFlagListener).start(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.killTarget(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(blockBackup[r][c], 1, win).target(blockBackup[r][c].getDelay()).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
									.setCallback(blockBackup[r][c].onFinish).setUserData(blocks[r][c]).start(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
			}
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.leftfling && blockPlaced) {
				tweenManager.killTarget(circleSegment);

				doubledamageflag = false;
				circleSegment.setColorIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(comboScale)).push(aurelienribon.tweenengine.Tween.to(circleSegment, 1, currwindow).target((float)factor).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(arcStart)).setCallbackTriggers(1).setCallback(clearFlagListener).start(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.killTarget(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(blockBackup[r][c], 1, win).target(blockBackup[r][c].getDelay()).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
									.setCallback(blockBackup[r][c].onFinish).setUserData(blocks[r][c]).start(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
			}

		}
		if (backgroundRenderer.consumeTouchUp()) {
			com.badlogic.gdx.math.Vector3 inputTouch = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			// The left half of the screen (x below getScreenSize().x/2) steps forward and the
			// right half steps backward.
			if (inputTouch.x < game.getScreenSize().x/2f) {
				synchronized (lock) {
					if (flagP && flagO) {
						flagO = false;
						hasTargets = true;
						glowing = false;
						// With segmentCount 4 a step lasts 1/(2*4) = 0.125 and turns the board
						// 360/4 = 90 degrees. The board angle is read and tweened through
						// getAngle and tween type 0.
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getAngle();
						float postval = preval + 360.f/segmentCount;
						float endval = postval;
						if (postval == 360.f) {endval = 0; }
						rotationTarget = endval;
						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(preval)).push(aurelienribon.tweenengine.Tween.to(boardState, 0, duration).target(postval).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(endval)).setCallback(flagOListener).start(tweenManager);
						audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().D/100f);
					}
				}
			} else if (inputTouch.x >= game.getScreenSize().x/2f) {
				synchronized (lock) {
					if (flagP && flagO) {
						flagP = false;
						hasTargets = true;
						glowing = true;
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getAngle();
						if (preval == 0.f) { preval = 360; }
						float postval = preval - 360f/segmentCount;
						rotationTarget = postval;
						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(preval)).push(aurelienribon.tweenengine.Tween.to(boardState, 0, duration).target(postval).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(postval)).setCallback(flagPListener).start(tweenManager);
						audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().D/100f);
					}
				}
			}
		}
	}

	public void handleSwipeInput() {
		if (backgroundRenderer.consumeTouchDragged() && backgroundRenderer.getPointer() == 1) {
			dirty = true;
			comboCount--;
			Gdx.app.log("powerupcount", String.valueOf(comboCount));
			if (comboStep != 0) {
				if (comboCount > -1) {
					audioPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().D/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().I);
					if (comboStep == 1 || comboStep == 2) {
						audioPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().D/100f);
					}
				} else {
					audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, saveHelper.getSettings().I);
				}
			}
		}
		if (backgroundRenderer.consumeTouchUp()) {
			com.badlogic.gdx.math.Vector3 inputTouch = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			if (blockPlaced && inputTouch.x < game.getScreenSize().x/2f) {
				tweenManager.killTarget(circleSegment);
				doubledamageflag = true;
				circleSegment.setColorIndex(nextSelectBlock32());

				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(comboScale)).push(aurelienribon.tweenengine.Tween.to(circleSegment, 1, currwindow).target((float)factor).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(arcStart)).setCallbackTriggers(1).setCallback(clearFlagListener).start(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.killTarget(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(blockBackup[r][c], 1, win).target(blockBackup[r][c].getDelay()).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
									.setCallback(blockBackup[r][c].onFinish).setUserData(blocks[r][c]).start(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
			} else if (blockPlaced && inputTouch.x >= game.getScreenSize().x/2f) {
				tweenManager.killTarget(circleSegment);

				doubledamageflag = false;
				circleSegment.setColorIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(comboScale)).push(aurelienribon.tweenengine.Tween.to(circleSegment, 1, currwindow).target((float)factor).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(arcStart)).setCallbackTriggers(1).setCallback(clearFlagListener).start(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.killTarget(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(blockBackup[r][c], 1, win).target(blockBackup[r][c].getDelay()).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
									.setCallback(blockBackup[r][c].onFinish).setUserData(blocks[r][c]).start(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
			}
		}
		if (backgroundRenderer.getTotalDx() < -1f*backgroundRenderer.getMinFlingSpeed() && backgroundRenderer.getSlope() >= -0.25f && backgroundRenderer.getSlope() <= 0.25f && backgroundRenderer.isDirectionChanged() == false) {
			backgroundRenderer.setTotalDx(0);
			synchronized (lock) {
				if (flagP && flagO) {
					flagO = false;
					hasTargets = true;
					glowing = false;
					float duration = 1.0f/(2*segmentCount);
					float preval = boardState.getAngle();
					float postval = preval + 360.f/segmentCount;
					float endval = postval;
					if (postval == 360.f) {endval = 0; }
					rotationTarget = endval;
					aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(preval)).push(aurelienribon.tweenengine.Tween.to(boardState, 0, duration).target(postval).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							.push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(endval)).setCallback(flagOListener).start(tweenManager);
					audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().D/100f);
				}
			}
		} else if (backgroundRenderer.getTotalDx() > backgroundRenderer.getMinFlingSpeed() && backgroundRenderer.getSlope() >= -0.25f && backgroundRenderer.getSlope() <= 0.25f && backgroundRenderer.isDirectionChanged() == false) {
			backgroundRenderer.setTotalDx(0);
			synchronized (lock) {
				if (flagP && flagO) {
					flagP = false;
					hasTargets = true;
					glowing = true;
					float duration = 1.0f/(2*segmentCount);
					float preval = boardState.getAngle();
					if (preval == 0.f) { preval = 360; }
					float postval = preval - 360f/segmentCount;
					rotationTarget = postval;
					aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(preval)).push(aurelienribon.tweenengine.Tween.to(boardState, 0, duration).target(postval).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							.push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(postval)).setCallback(flagPListener).start(tweenManager);
					audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().D/100f);
				}
			}
		}
	}

	public void handleFlingDirection() {
		if (backgroundRenderer.consumeTouchDragged() && backgroundRenderer.getPointer() == 1) {
			dirty = true;
			comboCount--;
			Gdx.app.log("powerupcount", String.valueOf(comboCount));
			if (comboStep != 0) {
				if (comboCount > -1) {
					audioPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().D/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().I);
					if (comboStep == 1 || comboStep == 2) {
						audioPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().D/100f);
					}
				} else {
					audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
					audioPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, saveHelper.getSettings().I);
				}
			}
		}
		if (backgroundRenderer.hasFlung()) {
			// Reset the fling flag
			backgroundRenderer.setFlung(false);
			if (backgroundRenderer.getFlingDirection() == GestureTracker.FlingDirection.leftfling) {
				backgroundRenderer.setTotalDx(0);
				synchronized (lock) {
					if (flagP && flagO) {
						flagO = false;
						hasTargets = true;
						glowing = false;
						float duration = 1.0f/(2*segmentCount);
						float preval = boardState.getAngle();
						float postval = preval + 360.f/segmentCount;
						float endval = postval;
						if (postval == 360.f) {endval = 0; }
						rotationTarget = endval;
						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(preval)).push(aurelienribon.tweenengine.Tween.to(boardState, 0, duration).target(postval).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(endval)).setCallback(flagOListener).start(tweenManager);
						audioPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().D/100f);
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
						float preval = boardState.getAngle();
						if (preval == 0.f) { preval = 360; }
						float postval = preval - 360f/segmentCount;
						rotationTarget = postval;
						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(preval)).push(aurelienribon.tweenengine.Tween.to(boardState, 0, duration).target(postval).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(boardState, 0).target(postval)).setCallback(flagPListener).start(tweenManager);
						audioPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().D/100f);
					}
				}
			}
		}
		if (backgroundRenderer.consumeTouchUp()) {
			com.badlogic.gdx.math.Vector3 inputTouch = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
			if (blockPlaced && inputTouch.x < game.getScreenSize().x/2f) {
				tweenManager.killTarget(circleSegment);
				doubledamageflag = true;
				circleSegment.setColorIndex(nextSelectBlock32());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(comboScale)).push(aurelienribon.tweenengine.Tween.to(circleSegment, 1, currwindow).target((float)factor).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(arcStart)).setCallbackTriggers(1).setCallback(clearFlagListener).start(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.killTarget(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(blockBackup[r][c], 1, win).target(blockBackup[r][c].getDelay()).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
									.setCallback(blockBackup[r][c].onFinish).setUserData(blocks[r][c]).start(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
			} else if (blockPlaced && inputTouch.x >= game.getScreenSize().x/2f) {
				tweenManager.killTarget(circleSegment);
				doubledamageflag = false;
				circleSegment.setColorIndex(nextSelectBlock());
				Gdx.app.log("inputTouchAll", "selectarray=" + blockQueue.toString());
				double factor = (Math.pow(refHeight/refWidth, 13));
				float ratio = (comboScale - arcStart) / (comboScale - arcStart);
				float currwindow = 0.5f*ratio;
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(comboScale)).push(aurelienribon.tweenengine.Tween.to(circleSegment, 1, currwindow).target((float)factor).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(circleSegment, 1).target(arcStart)).setCallbackTriggers(1).setCallback(clearFlagListener).start(tweenManager);
				for (int c = 0; c < blockBackup[0].length; c++) {
					for (int r = 0; r < blockBackup.length; r++) {
						if (blockBackup[r][c].isAnimating()) {
							Gdx.app.log("getFling", r + "," + c);
							tweenManager.killTarget(blockBackup[r][c]);
							float win = blockBackup[r][c].getSize() - blockBackup[r][c].getDelay();
							win = (win) / (comboScale - arcStart);
							win = 0.5f * win;
							if (win <= 0) {win = 0;}
							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(blockBackup[r][c], 1, win).target(blockBackup[r][c].getDelay()).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
									.setCallback(blockBackup[r][c].onFinish).setUserData(blocks[r][c]).start(tweenManager);
						}
					}
				}
				audioPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
			}
		}
	}


	public void renderCircleMask() {

		// Depth test, alpha blending
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		if (assets.isLoaded("shader/circlemask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));
			batch.begin();

			modelMatrix.set(baseMatrix);
			projMatrix.set(baseMatrix);

			// Projection matrix fetch
			projMatrix = camera.combined.cpy();
			modelMatrix.idt().scale(1f * blockWheel.getSize() * centerSprite.getY() * activeNote.getScale(), 1f * blockWheel.getSize(), 1f).trn(screenSize.x/2f, screenSize.y/2f, 0);
			projMatrix.mul(modelMatrix);
			com.badlogic.gdx.math.Vector3 projectedOrigin = new com.badlogic.gdx.math.Vector3();
			com.badlogic.gdx.math.Vector3 projectedRight = new com.badlogic.gdx.math.Vector3();
			float radius = 1f * 640*blockWheel.getSize();
			radius = radius - 5f;
			projectedOrigin = camera.project(new com.badlogic.gdx.math.Vector3(screenSize.x/2, screenSize.y/2, 1));
			projectedRight = camera.project(new com.badlogic.gdx.math.Vector3(screenSize.x/2 - radius, screenSize.y/2, 1));
			com.badlogic.gdx.math.Vector3 temp = new com.badlogic.gdx.math.Vector3(projectedOrigin.x, projectedOrigin.y, projectedOrigin.x - projectedRight.x);
			com.badlogic.gdx.graphics.Color mycolor = new com.badlogic.gdx.graphics.Color(palette.circleColor.r, palette.circleColor.g, palette.circleColor.b, palette.circleColor.a);

			// Uniforms
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", mycolor.r, mycolor.g, mycolor.b, mycolor.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformi("u_texture", 0);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", temp);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			if (assets.isLoaded("scorecirclemesh")) {
				assets.get("scorecirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
			}
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);

		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	/**
	 * Places the dragged segment on the current column once it has reached a free ring position.
	 */
	public void checkRingRadii() {
		if (!blockPlaced) {
			double minRadius = Math.pow(refHeight / refWidth, 2.0);
			if (circleSegment.getSize() <= minRadius && blocks[comboCount2][0].isSelected()) {
				animateGameOver(0);
			}
			for (int i = radii.length - 1; i > -1; i--) {
				if (circleSegment.getSize() <= radii[i]) {
					if (i == radii.length - 1 && !blocks[comboCount2][i].isSelected()) {
						blockPlaced = true;
						blocks[comboCount2][i].setSelected(true);
						blocks[comboCount2][i].setColorIndex(circleSegment.getColorIndex());
						// The buttonRenderer is 4 columns by 10 cells, with -1 meaning unchanged. Only the
						// placed cell carries its type, so blocks must be 4 by 10 for the indexes
						// to line up.
						int[][] colors = new int[4][10];
						for (int row = 0; row < 4; row++)
							for (int col = 9; col > -1; col--)
								colors[row][col] = -1;
						colors[comboCount2][i] = blocks[comboCount2][i].getColorIndex();
						for (int col = 0; col < blocks[0].length; col++)
							Gdx.app.log("checkRadii3 colorarray", colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);
						if (blocks[comboCount2][i].getColorIndex() != 6)
							game.updateParticleData(colors, boardState.getAngle(), animSpeed);
						playBlockSound(circleSegment.getColorIndex(), 0.0F);
						return;
					}
					if (i > 0 && i < radii.length - 1) {
						if (!blocks[comboCount2][i].isSelected() && !blocks[comboCount2][i - 1].isSelected()
								&& blocks[comboCount2][i + 1].isSelected()) {
							blockPlaced = true;
							blocks[comboCount2][i].setSelected(true);
							blocks[comboCount2][i].setColorIndex(circleSegment.getColorIndex());
							Gdx.app.log("checkradii3:", "lefttweenfinished = true");
							int[][] colors = new int[4][10];
							for (int row = 0; row < 4; row++)
								for (int col = 9; col > -1; col--)
									colors[row][col] = -1;
							colors[comboCount2][i] = blocks[comboCount2][i].getColorIndex();
							for (int col = 0; col < blocks[0].length; col++)
								Gdx.app.log("checkRadii3 colorarray", colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);
							if (blocks[comboCount2][i].getColorIndex() != 6)
								game.updateParticleData(colors, boardState.getAngle(), animSpeed);
							playBlockSound(circleSegment.getColorIndex(), 0.0F);
							return;
						}
					} else if (i == 0 && circleSegment.getSize() <= radii[0] && !blocks[comboCount2][0].isSelected()
							&& blocks[comboCount2][1].isSelected()) {
						blockPlaced = true;
						blocks[comboCount2][0].setSelected(true);
						blocks[comboCount2][0].setColorIndex(circleSegment.getColorIndex());
						int[][] colors = new int[4][10];
						for (int row = 0; row < 4; row++)
							for (int col = 9; col > -1; col--)
								colors[row][col] = -1;
						colors[comboCount2][0] = blocks[comboCount2][0].getColorIndex();
						for (int col = 0; col < blocks[0].length; col++)
							Gdx.app.log("checkRadii3 colorarray", colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);
						if (blocks[comboCount2][i].getColorIndex() != 6)
							game.updateParticleData(colors, boardState.getAngle(), animSpeed);
						playBlockSound(circleSegment.getColorIndex(), 0.0F);
						return;
					}
				}
			}
		}
	}

	/** Maps the ring angle to the current column index. */
	public void updateSegmentIndexFromAngle() {
		// With angle = 180 - rotationTarget, a rotationTarget in [0, 360) maps to one quadrant. For
		// example, 45 gives 135, which is column 2. Values outside that range leave comboCount2
		// unchanged.
		float angle = 180.0F - rotationTarget;
		if (angle <= 180.0F && angle > 90.0F)
			comboCount2 = 2;
		else if (angle <= 90.0F && angle > 0.0F)
			comboCount2 = 3;
		else if (angle <= 0.0F && angle > -90.0F)
			comboCount2 = 0;
		else if (angle <= -90.0F && angle > -180.0F)
			comboCount2 = 1;
	}

	/** Maps the ring angle to the current column index, with the columns in the other order. */
	public void updateSegmentIndexFromAngleReversed() {
		float angle = 180.0F - rotationTarget;
		if (angle <= 180.0F && angle > 90.0F)
			comboCount2 = 0;
		else if (angle <= 90.0F && angle > 0.0F)
			comboCount2 = 1;
		else if (angle <= 0.0F && angle > -90.0F)
			comboCount2 = 2;
		else if (angle <= -90.0F && angle > -180.0F)
			comboCount2 = 3;
	}

	/**
	 * Runs checks for block overlap against the neighbouring column and drops the segment onto the
	 * current column when it overlaps.
	 */
	public void checkOverlap() {
		if (!blockPlaced && hasTargets) {
			Gdx.app.log("checkOverlapBlock1", " " + hasTargets);
			hasTargets = false;
			int leftglobalarrayindex;

			if (!glowing) {
				if (comboCount2 == 3)
					leftglobalarrayindex = 0;
				else
					leftglobalarrayindex = comboCount2 + 1;
			} else {
				if (comboCount2 == 0)
					leftglobalarrayindex = 3;
				else
					leftglobalarrayindex = comboCount2 - 1;
			}
			double blockSize = refHeight / refWidth;
			if (circleSegment.getSize() < Math.pow(blockSize, 2)) {
				if (blocks[leftglobalarrayindex][0].isSelected()) {
					if (blocks[comboCount2][0].isSelected()) {
						Gdx.app.log("checkOverlapBlock4", "segArray2d[leftglobalarrayindex][0].getDisplay() == true");
						animateGameOver(0);
						return;
					}
					for (int y = blocks[0].length - 1; y > 0; y--) {
						if (!blocks[comboCount2][y].isSelected() && !blocks[comboCount2][y - 1].isSelected()) {
							Gdx.app.log("checkOverlapBlock4", "segArray2d[leftglobalarrayindex][y].getDisplay() == true" + " && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
							blocks[comboCount2][y].setSelected(true);
							blocks[comboCount2][y].setColorIndex(circleSegment.getColorIndex());

							tweenManager.killTarget(circleSegment);
							blockPlaced = true;
							blocks[comboCount2][y].getParent().setAnimating(true);
							blocks[comboCount2][y].setAnimating(true);
							double currentHeight = circleSegment.getSize();
							double endHeight = Math.pow(blockSize, y + 3);
							blocks[comboCount2][y].getParent().setDelay((float) endHeight);
							float transSpeed = (float) ((currentHeight - endHeight) / (blockSpeed2 - arcStart) * 0.5);
							if (transSpeed <= 0)
								transSpeed = 0f;

							aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blocks[comboCount2][y].getParent(), 1)
									.target((float) (currentHeight)))
							.push(aurelienribon.tweenengine.Tween.to(blocks[comboCount2][y].getParent(), 1, transSpeed)
								.delay(0.0F)
								.target((float) (endHeight))
								.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							.setCallback(blocks[comboCount2][y].getParent().onFinish)
							.start(tweenManager);

							int[][] colors = new int[4][10];
							for (int row = 0; row < 4; row++)
								for (int col = 9; col > -1; col--)
									colors[row][col] = -1;

							colors[comboCount2][y] = blocks[comboCount2][y].getColorIndex();
							for (int col = 0; col < blocks[0].length; col++)
								Gdx.app.log("checkOverlapBlock4 colorarray", "" + colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);

							BlockEvent e = new BlockEvent();
							e.cells = colors;
							e.color = boardState.getAngle();
							e.endAngle = animSpeed;

							// hand the colors on once the drop animation has finished
							aurelienribon.tweenengine.Tween.call(addBlockAction)
							.setUserData(e)
							.delay(0 + transSpeed)
							.start(tweenManager);
							playBlockSound(circleSegment.getColorIndex(), 0.0F);
							return;
						}
					}
				}
			}
			for (int i = radii.length - 2; i > -1; i--) {
				if (circleSegment.getSize() < radii[i]) {
					Gdx.app.log("checkOverlapBlock2", "circleSegTest2.getScale() <= radiusCheckArrayNEW[x]");
					Gdx.app.log("checkOverlapBlock2", "leftglobalarrayindex=" + comboCount2 + ", newxIndex=" + leftglobalarrayindex);
					if (blocks[leftglobalarrayindex][i + 1].isSelected()) {
						Gdx.app.log("checkOverlapBlock3", "segArray2d[newxIndex][x].getDisplay() == true");
						for (int y = blocks[0].length - 1; y > 0; y--) {
							if (!blocks[comboCount2][y].isSelected() && !blocks[comboCount2][y - 1].isSelected()) {
								Gdx.app.log("checkOverlapBlock4", "segArray2d[leftglobalarrayindex][y].getDisplay() == true" + " && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
								blocks[comboCount2][y].setSelected(true);
								blocks[comboCount2][y].setColorIndex(circleSegment.getColorIndex());

								tweenManager.killTarget(circleSegment);
								blockPlaced = true;
								blocks[comboCount2][y].getParent().setAnimating(true);
								blocks[comboCount2][y].setAnimating(true);
								double currentHeight = circleSegment.getSize();
								double endHeight = Math.pow(blockSize, y + 3);
								blocks[comboCount2][y].getParent().setDelay((float) endHeight);
								float transSpeed = (float) ((currentHeight - endHeight) / (blockSpeed2 - arcStart) * 0.5);
								if (transSpeed <= 0)
									transSpeed = 0f;
								aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blocks[comboCount2][y].getParent(), 1)
										.target((float) (currentHeight)))
								.push(aurelienribon.tweenengine.Tween.to(blocks[comboCount2][y].getParent(), 1, transSpeed)
									.delay(0.0F)
									.target((float) (endHeight))
									.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.setCallback(blocks[comboCount2][y].getParent().onFinish)
								.start(tweenManager);

								int[][] colors = new int[4][10];
								for (int row = 0; row < 4; row++)
									for (int col = 9; col > -1; col--)
										colors[row][col] = -1;

								colors[comboCount2][y] = blocks[comboCount2][y].getColorIndex();
								for (int col = 0; col < blocks[0].length; col++)
									Gdx.app.log("checkOverlapBlock4 colorarray", "" + colors[0][col] + " " + colors[1][col] + " " + colors[2][col] + " " + colors[3][col]);

								BlockEvent e = new BlockEvent();
								e.cells = colors;
								e.color = boardState.getAngle();
								e.endAngle = animSpeed;

								aurelienribon.tweenengine.Tween.call(addBlockAction)
								.setUserData(e)
								.delay(0 + transSpeed)
								.start(tweenManager);
								playBlockSound(circleSegment.getColorIndex(), 0.0F);
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Pushes a new block into the bottom of a random column that still has room, shifting the
	 * column's existing blocks one position inward.
	 */
	public void runAddBlocks() {
		// This action schedules itself again after blockSpeed2 and schedules a block add 0.1
		// later. While blockPlaced is false the request stays pending, so the cycle pauses without
		// being lost.
		if (addBlock2Requested && blockPlaced) {
			addBlock2Requested = false;

			float newSpeed = blockSpeed2;
			aurelienribon.tweenengine.Tween.call(addTotalTimeAction)
			.delay(newSpeed)
			.start(tweenManager);
			Gdx.app.log("runAddBlock2: ", " addtotaltime=" + newSpeed);

			float resetSpeed = 0.1f;
			aurelienribon.tweenengine.Tween.call(addTimeAction)
			.delay(resetSpeed)
			.start(tweenManager);
		}

		if (addBlockRequested) {
			addBlockRequested = false;
			int[] indexJ = {0, 0, 0, 0};
			for (int i = 0; i < blocks.length; i++)
				for (int j = 0; j < blocks[0].length; j++)
					if (blocks[i][j].isSelected())
						indexJ[i]++;

			IntArray validRowCount = new IntArray();
			validRowCount.clear();
			for (int i = 0; i < 4; i++)
				if (indexJ[i] < 10)
					validRowCount.add(i);

			if (validRowCount.size > 0) {
				int thisnum = MathUtils.random(1, validRowCount.size) - 1;
				int newIndex = validRowCount.get(thisnum);
				for (int i = 0; i < blocks[0].length; i++) {
					if (i > (10 - indexJ[validRowCount.get(thisnum)] - 1)) {
						blocks[newIndex][i - 1].setSelected(true);
						blocks[newIndex][i - 1].setColorIndex(blocks[newIndex][i].getColorIndex());

						blocks[newIndex][i - 1].getParent().setAnimating(true);
						blocks[newIndex][i - 1].setAnimating(true);
						double currentHeight = Math.pow(refHeight / refWidth, i + 3);
						double endHeight = Math.pow(refHeight / refWidth, (i - 1) + 3);
						double endHeight2 = Math.pow(refHeight / refWidth, (10 - i) + 3);
						double endHeight3 = Math.pow(refHeight / refWidth, (10 - i - 1) + 3);
						float transSpeed = (float) ((endHeight3 - endHeight2) / (blockSpeed2 - arcStart) * blockSpeed);
						if (transSpeed <= 0)
							transSpeed = 0;
						// blocks nearer the center start later
						float resetSpeed = 1.0f / (4f + 2f * (10 - i - 1));
						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blocks[newIndex][i - 1].getParent(), 1)
								.target((float) (currentHeight)))
						.push(aurelienribon.tweenengine.Tween.to(blocks[newIndex][i - 1].getParent(), 1, transSpeed)
								.delay(resetSpeed)
								.target((float) (endHeight))
								.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.setCallback(blocks[newIndex][i - 1].getParent().onFinish)
						.start(tweenManager);
						Gdx.app.log("runAddBlock2: ", " Time + Delay=" + transSpeed + ", " + resetSpeed);
					}
				}

				blocks[newIndex][blocks[0].length - 1].setSelected(true);

				if (blocks[newIndex][blocks[0].length - 2].isSelected()) {
					// pick a color that differs from the block next to it
					IntArray colorIndex = new IntArray();
					colorIndex.clear();
					for (int m = 1; m < 5; m++)
						if (blocks[newIndex][blocks[0].length - 2].getColorIndex() != m)
							colorIndex.add(m);
					blocks[newIndex][blocks[0].length - 1].setColorIndex(colorIndex.get(MathUtils.random(0, 2)));
					int blocksHeight = 0;
					for (int blocksIndex = 0; blocksIndex < blocks[0].length - 1; blocksIndex++)
						if (blocks[newIndex][blocksIndex].isSelected())
							blocksHeight++;
					if (blocksHeight < 3)
						audioPlayer.playSoundDelayed("audio/blockup3.ogg", saveHelper.getSettings().D / (float) 100, 0);
					else if (blocksHeight < 7 && blocksHeight >= 3)
						audioPlayer.playSoundDelayed("audio/blockup1.ogg", saveHelper.getSettings().D / (float) 100, 0);
					else if (blocksHeight >= 7)
						audioPlayer.playSoundDelayed("audio/blockup2.ogg", saveHelper.getSettings().D / (float) 100, 0);
				} else
					blocks[newIndex][blocks[0].length - 1].setColorIndex(MathUtils.random(1, 4));

				blocks[newIndex][blocks[0].length - 1].getParent().setAnimating(true);
				blocks[newIndex][blocks[0].length - 1].setAnimating(true);
				double currentHeight = Math.pow(refHeight / refWidth, 6.0);
				double currentHeight2 = Math.pow(refHeight / refWidth, 12.0);
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blocks[newIndex][blocks[0].length - 1].getParent(), 1).target((float) (0)))
				.push(aurelienribon.tweenengine.Tween.to(blocks[newIndex][blocks[0].length - 1].getParent(), 1, 0.3f).delay(0.6f)
						.target((float) (1)).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
				.setCallback(blocks[newIndex][blocks[0].length - 1].getParent().onFinish)
				.start(tweenManager);

				playBlockSound(6, 0.9f);
			}
			Gdx.app.log("runAddBlock", "add block now..."
				+ indexJ[0] + "," + indexJ[1] + "," + indexJ[2] + "," + indexJ[3]);
			Gdx.app.log("runAddBlock", "validrowcount=");
			for (int b = 0; b < validRowCount.size; b++)
				Gdx.app.log("runAddBlock", "" + validRowCount.get(b));
		}
	}

	/** Returns the next block color, refilling the queue with a shuffled set when it runs low. */
	public int nextSelectBlock() {
		if (blockQueue.size < 4) {
			IntArray selectarray = new IntArray();
			selectarray.clear();

			for (int w = 4; w > 0; w--) {
				for (int x = 1; x < 5; x++)
					selectarray.add(x);
				if (w <= 3) {
					selectarray.add(7);
					selectarray.add(7);
				}
				if (w <= 2) {
					selectarray.add(6);
				}
			}
			Gdx.app.log("selectBlock", "selectarray=" + blockQueue.toString());
			selectarray.shuffle();
			selectarray.addAll(blockQueue);
			blockQueue.clear();
			blockQueue.addAll(selectarray);
			Gdx.app.log("selectBlock", "selectarray=" + blockQueue.toString());
		}
		return blockQueue.pop();
	}

	/** Returns the next block color from the second queue, refilling it when it runs low. */
	public int nextSelectBlock32() {
		if (blockQueue32.size < 4) {
			IntArray selectarray = new IntArray();
			selectarray.clear();

			for (int w = 4; w > 0; w--) {
				for (int x = 1; x < 5; x++)
					selectarray.add(x);
				if (w <= 3) {
					selectarray.add(7);
					selectarray.add(7);
				}
				if (w <= 2) {
					selectarray.add(6);
				}
			}
			Gdx.app.log("selectBlock32", "selectarray=" + blockQueue32.toString());
			selectarray.shuffle();
			selectarray.addAll(blockQueue32);
			blockQueue32.clear();
			blockQueue32.addAll(selectarray);
			Gdx.app.log("selectBlock32", "selectarray=" + blockQueue32.toString());
		}
		return blockQueue32.pop();
	}

	/** Starts the game over sequence once every cell of the board is filled. */
	public void checkAllFilled() {
		if (animState == 0) {
			int checkNullCount = 0;
			for (int i = 0; i < blocks.length; i++)
				for (int j = 0; j < blocks[0].length; j++)
					checkNullCount = (!blocks[i][j].isSelected()) ? checkNullCount + 1 : checkNullCount;

			if (checkNullCount == 0) {
				gameOver = true;

				// animateGameOver2(1) runs one unit after the board fills.
				aurelienribon.tweenengine.Tween.call(clickListener)
				.delay(1.0F)
				.start(tweenManager);

				animState = 1;

				setHudVisible(false, allModeZen);
			}
		}
	}

	public void updateFillSweep() {
		// Each call lowers cycleTime by getDeltaTime() × (cycleTotalTime - blockSpeed) / 180. It stops once
		// cycleTime is at or below blockSpeed, and it can overshoot by one step. If total equals
		// min, angleStep2 is infinite and cycleTime no longer changes.
		float angleStep2 = 180f / (cycleTotalTime - blockSpeed);
		if (cycleTime > blockSpeed)
			cycleTime -= Gdx.graphics.getDeltaTime() / angleStep2;
	}

	public void animateTrail() {
		tweenManager.killTarget(blockWheel);
		double currentHeight = Math.pow(refHeight / refWidth, 13);
		double endHeight = Math.pow(refHeight / refWidth, 3);
		aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blockWheel, 1)
				.target((float) (currentHeight)))
				.push(aurelienribon.tweenengine.Tween.to(blockWheel, 1, cycleTime)
						.delay(0.5f)
						.target((float) (endHeight))
						.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
				.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1)
						.target((float) (0))
						.delay(0.5f))
				.setCallback(endListener)
				.start(tweenManager);
	}

	public void checkAndRunScore() {
		if (flagR) {
			baseScore = 1;
			tweenManager.killTarget(blockRef);
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blockRef, 9).target(
					palette.bg.r,
					palette.bg.g,
					palette.bg.b, palette.bg.a))
			.push(aurelienribon.tweenengine.Tween.to(blockRef, 9, ThemeColors.tweenDuration).delay(0.6f).target(1f, 1f, 1f, 1f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0.0F)).start(tweenManager);
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blockRef, 3).target(1))
			.push(aurelienribon.tweenengine.Tween.to(blockRef, 3, ThemeColors.tweenDuration).delay(0.6f).target((float) 2).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0.0F)).start(tweenManager);
			animateTrail();
			audioPlayer.playSoundDelayed("audio/nova1.ogg", saveHelper.getSettings().D / (float) 100, 0);
			Gdx.app.log("checkandrunscore: ", "multiplier run time was: " + angleStep + " secs");
			angleStep = 0;
			flagR = false;
		}
	}

	public void activatePowerup() {
		if (dirty && comboCount > -1) {
			dirty = false;
			if (comboStep > 0 && comboStep < 5) {
				tweenManager.killTarget(ball, 9);
				aurelienribon.tweenengine.Tween.set(ball, 9).target(palette.backgroundColor.r, palette.backgroundColor.g,
						palette.backgroundColor.b, palette.backgroundColor.a).start(tweenManager);
				aurelienribon.tweenengine.Tween.to(ball, 9, ThemeColors.FLASH_DURATION).delay(0.6F)
						.target(1.0F, 1.0F, 1.0F, 1.0F).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0.0F).start(tweenManager);
			}
			switch (comboStep) {
			case 1: {
				float duration = outerRing.getSize() + 33.333F;
				float current = 60.0F * (duration / 100.0F);
				Gdx.app.log("activatePowerup- ", "poweruptimetween= " + duration + " poweruptimecurr= " + current);

				tweenManager.killTarget(outerRing);
				aurelienribon.tweenengine.Timeline.createSequence().
						push(aurelienribon.tweenengine.Tween.set(outerRing, 1).target(duration)).
						push(aurelienribon.tweenengine.Tween.to(outerRing, 1, current).target(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeNone)).
						setCallback(onPowerupTimer).
						start(tweenManager);

				isFrozen = true;
				changeBlockSpeed(70.0F);
				break;
			}
			case 2: {
				float duration2 = outerRing.getSize() + 33.333F;
				tweenManager.killTarget(outerRing);
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(outerRing, 1).target(duration2)).push(
						aurelienribon.tweenengine.Tween.to(outerRing, 1, 60.0F * (duration2 / 100.0F))
								.target(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeNone)).setCallback(
						onPowerupTimer).start(tweenManager);
				resetMultiplier();
				break;
			}
			case 3:
				if (com.badlogic.gdx.math.MathUtils.randomBoolean())
					blockQueue.add(5);
				else
					blockQueue32.add(5);
				break;
			case 4:
				destroyAllBlocks();
				break;
			default:
				break;
			}
		}
	}

	public void resetMultiplier() {
		comboMultiplier = 3;
	}

	public void updateCountdown() {
		float diff = blockSpeedMax - countdownMin;
		float diff2 = 180 / diff;
		if (blockSpeed2 > countdownMin)
			blockSpeed2 -= Gdx.graphics.getDeltaTime() / diff2;

		if (blockSpeed2 <= countdownMin && !tweenManager.containsTarget(leftBlock, 9)) {
			aurelienribon.tweenengine.Tween.set(leftBlock, 9).
					target(palette.backgroundColor.r, palette.backgroundColor.g,
							palette.backgroundColor.b, palette.backgroundColor.a).
					start(tweenManager);
			aurelienribon.tweenengine.Tween.to(leftBlock, 9, ThemeColors.FLASH_DURATION).delay(0.6F)
					.target(1.0F, 1.0F, 1.0F, 1.0F)
					.ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0.0F).start(tweenManager);
		}
	}

	public void destroyAllBlocks() {
		int[][] colorArray = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i = 9; i > -1; i--)
				colorArray[j][i] = -1; // marks cells that hold no removed block

		boolean hit = false;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (blocks[i][j].isSelected()) {
					colorArray[i][j] = blocks[i][j].getColorIndex();
					hit = true;
				}
				blocks[i][j].setSelected(false);
				blocks[i][j].getParent().setAnimating(false);
			}
		}
		animateColumns(colorArray);
		if (hit) audioPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().I);

		for (int i2 = 0; i2 < blocks[0].length; i2++) {
			Gdx.app.log("destroyallblocks colorarray",
					colorArray[0][i2] + " " + colorArray[1][i2] + " "
							+ colorArray[2][i2] + " " + colorArray[3][i2]);
		}
		game.updateParticleData(colorArray, boardState.getAngle(), animSpeed);
	}

	public void removeFiveBlocks() {
		flashAlpha = 0;
		int[][] colorArray = new int[4][10];
		int[][] whiteArray = new int[4][10];
		int[][] ArrayZZ = new int[4][10];
		int[][] colorArray2 = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i = 9; i > -1; i--)
				colorArray2[j][i] = -1; // marks cells that hold no removed block
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				colorArray[i][j] = 0;
				whiteArray[i][j] = 0;
				ArrayZZ[i][j] = 0;
			}
		}
		// every 5-block disappears; the last column holding one is cleared as well
		int fiveColumn = -1;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (blocks[i][j].isSelected() && blocks[i][j].getColorIndex() == 5) {
					blocks[i][j].setSelected(false);
					playComboSound(1);
					fiveColumn = i;
				}
			}
		}
		boolean hit = false;
		if (fiveColumn != -1) {
			for (int j2 = 0; j2 < blocks[0].length; j2++)
				if (blocks[fiveColumn][j2].isSelected() && blocks[fiveColumn][j2].getColorIndex() != 5) {
					blocks[fiveColumn][j2].setSelected(false);
					colorArray2[fiveColumn][j2] = blocks[fiveColumn][j2].getColorIndex();
					hit = true;
				}
		}
		if (hit) {
			animateColumns(colorArray2);
			audioPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().I);
			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove5 colorarray",
						colorArray2[0][i] + " " + colorArray2[1][i] + " "
								+ colorArray2[2][i] + " " + colorArray2[3][i]);
			}
			game.updateParticleData(colorArray2, boardState.getAngle(), animSpeed);
		}
	}

	public void convertSixBlocks() {
		int[][] colorArray = new int[4][10];
		int[][] ArrayZZ = new int[4][10];
		int[][] colorArray2 = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i3 = 9; i3 > -1; i3--)
				colorArray2[j][i3] = -1; // marks cells that were not converted
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				colorArray[i][j] = 0;
				ArrayZZ[i][j] = 0;
			}
		}
		IntArray tempArray = new IntArray();
		boolean hit = false;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (j == blocks[0].length - 1) {
					// top block: any of the four colors
					if (blocks[i][j].isSelected() && blocks[i][j].getColorIndex() == 6) {
						int color = com.badlogic.gdx.math.MathUtils.random(1, 4);
						blocks[i][j].setColorIndex(color);
						blocks[i][j].getParent().setAnimating(true);
						blocks[i][j].setAnimating(true);
						aurelienribon.tweenengine.Tween.call(blocks[i][j].getParent().onFinish).delay(0.1F)
								.start(tweenManager);
						colorArray2[i][j] = color;
						hit = true;
					}
				} else if (blocks[i][j].isSelected() && blocks[i][j].getColorIndex() == 6) {
					// pick a color that differs from the block above
					tempArray.clear();
					for (int n = 1; n < 5; n++)
						if (n != blocks[i][j + 1].getColorIndex()) {
							tempArray.add(n);
						}
					int color = tempArray.get(com.badlogic.gdx.math.MathUtils.random(1, 3) - 1);
					blocks[i][j].setColorIndex(color);
					blocks[i][j].getParent().setAnimating(true);
					blocks[i][j].setAnimating(true);
					aurelienribon.tweenengine.Tween.call(blocks[i][j].getParent().onFinish).delay(0.1F)
							.start(tweenManager);
					colorArray2[i][j] = color;
					hit = true;
				}
			}
		}

		if (hit) {
			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove4 colorarray",
						colorArray2[0][i] + " " + colorArray2[1][i] + " "
								+ colorArray2[2][i] + " " + colorArray2[3][i]);
			}
			game.updateParticleData(colorArray2, boardState.getAngle(), animSpeed);
		}
	}

	public void clearSevenRuns() {
		flashAlpha = 0;
		int[][] colorArray = new int[4][10];
		int[][] whiteArray = new int[4][10];
		int[][] ArrayZZ = new int[4][10];
		int[][] colorArray2 = new int[4][10];
		boolean hit = false;

		for (int j = 0; j < 4; j++)
			for (int i5 = 9; i5 > -1; i5--)
				colorArray2[j][i5] = -1; // marks cells that hold no removed block
		for (int i3 = 0; i3 < 4; i3++) {
			for (int j = 0; j < 10; j++) {
				colorArray[i3][j] = 0;
				whiteArray[i3][j] = 0;
				ArrayZZ[i3][j] = 0;
			}
		}
		int blackCount = 0;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (j == blocks[0].length - 1) {
					if (blocks[i][j].isSelected() && blocks[i][j].getColorIndex() == 7) {
						blocks[i][j].setSelected(false);
					}
				} else if (blocks[i][j].isSelected() && blocks[i][j + 1].isSelected()
						&& blocks[i][j].getColorIndex() != 7
						&& blocks[i][j + 1].getColorIndex() == 7) {
					// walk up the run of 7s; end becomes -1 when the run is not closed by another color
					int end = j;
					blackCount = 0;
					while (true) {
						if (end < blocks[0].length - 1) {
							if (blocks[i][end].isSelected()
									&& !blocks[i][end + 1].isSelected()
									&& blocks[i][end].getColorIndex() == 7) {
								end = -1;
							} else if (!blocks[i][end + 1].isSelected()
									|| blocks[i][end + 1].getColorIndex() == 7) {
								blackCount++;
								end++;
								continue;
							}
						} else {
							end = -1;
						}
						break;
					}
					if (end != -1) {
						blocks[i][j].setSelected(false);
						colorArray2[i][j] = blocks[i][j].getColorIndex();
						ArrayZZ[i][j] = 1;

						for (int k = j + 1; k < end + 1; k++) {
							blocks[i][k].setSelected(false);
							colorArray2[i][k] = 7;
							ArrayZZ[i][k] = 1;
						}
						blocks[i][end + 1].setSelected(false);
						colorArray2[i][end + 1] = blocks[i][end + 1].getColorIndex();
						ArrayZZ[i][end + 1] = 1;

						hit = true;
					}
				}
			}
		}

		if (hit) {
			animateTrail();
			Gdx.app.log("checkblackremove32", "Whitecount= " + String.valueOf(blackCount));
			blackCount += 2;

			if (blackCount < 4) {
				for (int i2 = 0; i2 < blackCount; i2++)
					playComboSound(0);
			} else
				for (int i2 = 0; i2 < 4; i2++)
					playComboSound(0);

			int totalGained = comboMultiplier * (baseScore * blackCount * blackCount);
			runMultipliers(1, ArrayZZ, totalGained);
			if (!allModeZen)
				audioPlayer.playSoundDelayed("audio/scoreadd1.ogg",
						saveHelper.getSettings().D / 100.0F, 0.6F);
			audioPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().I);
			leftTarget.setValue(leftTarget.getValue() + totalGained);
			// score label: grow, count up to the new score, then shrink and fade back
			aurelienribon.tweenengine.Timeline.createSequence()
					.push(aurelienribon.tweenengine.Tween.set(leftTarget, 3).target(1.4F))
					.push(aurelienribon.tweenengine.Tween.set(leftTarget, 9)
							.target(palette.scoreColor.r, palette.scoreColor.g, palette.scoreColor.b, palette.scoreColor.a))
					.beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(leftTarget, 4, ThemeColors.SCORE_COUNT_DURATION)
							.target(leftTarget.getValue())
							.delay(0.6F))
					.push(aurelienribon.tweenengine.Tween.to(leftTarget, 3, ThemeColors.SCORE_SCALE_DURATION)
							.target(2.0F).repeatYoyo(1, 0.0F).delay(0.6F))
					.push(aurelienribon.tweenengine.Tween.to(leftTarget, 9, ThemeColors.SCORE_FADE_DURATION)
							.target(1.0F, 1.0F, 1.0F, 1.0F).delay(0.6F)
							.ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0.0F))
					.end()
					.start(tweenManager);

			for (int i2 = 0; i2 < blocks[0].length; i2++) {
				Gdx.app.log("checkblackremove32 colorarray",
						colorArray2[0][i2] + " " + colorArray2[1][i2] + " "
								+ colorArray2[2][i2] + " " + colorArray2[3][i2]);
			}
			game.updateParticleData(colorArray2, boardState.getAngle(), animSpeed);
		}
	}

	@Override
	public void pause() {}

	public void renderRunning(float delta) {
		if (animationStep > 0) {
			drawColorRing();
			renderCircleSegments();
			drawDistanceText();
			buttonRenderer.render(delta);
		} else if (gameOver) {
			if (tweenManager != null)
				tweenManager.update(Gdx.graphics.getDeltaTime());
			drawColorRing();
			renderCircleSegments();
			if (animState == 1) {
				drawSegmentRing();
				renderSegmentGrid();
			}
			renderCircleMask();
			processTurn();
		} else if (gameOverPending) {
			if (tweenManager != null)
				tweenManager.update(Gdx.graphics.getDeltaTime());
			drawColorRing();
			renderCircleSegments();
			renderCircleMask();
			processTurn();
			drawDistanceText();
		} else if (buttonPressed) {
			if (delayedQueue != null)
				delayedQueue.update(Gdx.graphics.getDeltaTime());
			refreshState();
			gameOverScreen.render(delta);
		} else {
			if (animating) {
				animating = false;
				setHudVisible(true, allModeZen);
			}
			updateFrame(delta);
			refreshState();
			processTurn();
			handleTouch();
		}
	}

	public void animateGameOver2(int powerUp) {
		gameOver = true;
		animState = 2;
		int[][] colorArray2 = new int[4][10];
		for (int j = 0; j < 4; j++)
			for (int i3 = 9; i3 > -1; i3--)
				colorArray2[j][i3] = -1; // marks empty cells
		for (int j = 0; j < blocks.length; j++)
			for (int i3 = 0; i3 < blocks[0].length; i3++) {
				if (blocks[j][i3].isSelected()) colorArray2[j][i3] = blocks[j][i3].getColorIndex();
			}
		for (int i3 = 0; i3 < blocks[0].length; i3++) {
			Gdx.app.log("animateGameOver2 colorarray",
					colorArray2[0][i3] + " " + colorArray2[1][i3] + " "
							+ colorArray2[2][i3] + " " + colorArray2[3][i3]);
		}
		game.updateParticleData(colorArray2, boardState.getAngle(), animDuration);
		aurelienribon.tweenengine.Tween.call(gameOverCallback).delay(animDuration + ThemeColors.BLOCK_FALL_OFFSET * 1.5F).start(tweenManager);
		animateColumns(colorArray2);
		animateIntro();
	}

	public void resetGame2(int gameType, boolean quiet2) {
		tweenManager.killAll();
		delayedQueue.killAll();
		allModeZen = quiet2;
		for (int j = 0; j < blocks.length; j++)
			for (int i = 0; i < blocks[0].length; i++) {
				blocks[j][i].init();
				blocks[j][i].setSelected(false);
				blockBackup[j][i].init();
				blockBackup[j][i].setSelected(false);
				blockBackup[j][i].setSize((float) Math.pow(refHeight / refWidth, i + 3));
				blockBackup[j][i].setColorIndex(4);
				blockBackup[j][i].setParent(blocks[j][i]);
				blocks[j][i].setParent(blockBackup[j][i]);
			}
		boardState.init();
		circleSegment.init();
		blockWheel.init();
		float d = (float) Math.pow(refHeight / refWidth, 13.0);
		blockWheel.setSize(d);
		colorCounts.clear();
		activeSegments.clear();
		blockQueue.clear();
		blockQueue32.clear();
		for (int i = 4; i > 0; i--) {
			for (int j = 1; j < 5; j++) {
				blockQueue.add(j);
				blockQueue32.add(j);
			}
			if (i <= 3) {
				blockQueue.add(7);
				blockQueue32.add(7);
				blockQueue.add(7);
				blockQueue32.add(7);
			}
			if (i <= 2) {
				blockQueue.add(6);
				blockQueue32.add(6);
			}
		}
		blockQueue.shuffle();
		blockQueue32.shuffle();
		for (int i3 = 0; i3 < 5; i3++) lockedThemes[i3] = false;
		for (int i3 = 0; i3 < 12; i3++) {
			achievementUnlocked[i3] = false;
		}
		minutesCounter = 0.0f;
		hoursCounter = 0.0f;
		offsetX = 0.0f;
		arcEnd = 0.0f;
		animationStep = 0;
		leftTarget = new Label();
		leftTarget.setScale(1.4f);
		animState = 0;
		cycleTotalTime = 10;
		cycleTime = cycleTotalTime;
		blockSpeed = 4.0f;
		flashAlpha = 0;
		comboTimerMax = 5f;
		baseX = comboTimerMax;
		comboRate = 1f;
		comboScale = 1.4f;
		arcStart = (float) Math.pow(refHeight / refWidth, 13.0);
		blockSpeedMax = 10f;
		blockSpeed2 = blockSpeedMax;
		countdownMin = 2.5f;
		baseScore = 1;
		comboLabel = new Label();
		comboLabel.setValue(baseX);
		activeNote.setScale(1f);
		glowing = false;
		safetySlotsUsed = false;
		comboCount2 = 0;
		rotationTarget = 0;
		flagO = true;
		flagP = true;
		blockPlaced = true;
		flagR = true;
		addBlockRequested = false;
		addBlock2Requested = true;
		extraMoves = 0;
		elapsed = 0;
		rotationTarget = 0;
		isComboActive = true;
		isBlinking = false;
		blocksLocked = false;
		gameOverPending = true;
		gameOver = false;
		buttonPressed = false;
		fading = false;
		ended = false;
		animating = false;
		dirty = false;
		comboCount = 3;
		comboMultiplier = 1;
		comboStep = gameType;
		isFrozen = false;
		outerRing = new Tile();
		targetValue = 0;
		currentValue = 0;
		animLerp = 0;
		leftBlock.setColor(palette.backgroundColor.r, palette.backgroundColor.g, palette.backgroundColor.b, palette.backgroundColor.a);
		blockRef.setColor(palette.backgroundColor.r, palette.backgroundColor.g, palette.backgroundColor.b, palette.backgroundColor.a);
		leftTarget.setColor(palette.scoreColor.r, palette.scoreColor.g, palette.scoreColor.b, palette.scoreColor.a);
	}
	
	
	public Tile getWheel() {
		return outerRing;
	}
	
	public IntArray getSelectionA() {
			
		IntArray temparray = new IntArray();
		temparray.clear();
		
		temparray.add(blockQueue.get(blockQueue.size-3));
		temparray.add(blockQueue.get(blockQueue.size-2));
		temparray.add(blockQueue.get(blockQueue.size-1));
		
		Gdx.app.log("selectBlock", "temparray=" + temparray.toString());
		
		
		return temparray;
	}
	
	public IntArray getSelectionB() {
			
		IntArray temparray = new IntArray();
		temparray.clear();
		
		temparray.add(blockQueue32.get(blockQueue32.size-3));
		temparray.add(blockQueue32.get(blockQueue32.size-2));
		temparray.add(blockQueue32.get(blockQueue32.size-1));
		
		Gdx.app.log("selectBlock2", "temparray=" + temparray.toString());
		
		
		return temparray;
	}
	
	
/**
 * 
 * Start setters and getters
 */

	public int getLineCount() {
		return comboCount;
	}
	
	public int getColumnCount() {
		return baseScore;
	}
	
	public boolean getControlsEnabled() {
		return buttonPressed;
	}
	
	public int getRoundCount() {
		return animationStep;
	}
	
	public void nextRound() {
		animationStep++;
		setHudVisible(false, allModeZen);
		buttonRenderer.loadLevel();
		buttonRenderer.reset();

	}



/**
 * 
 * Start framework/state overrides
 */
	
	@Override
	public void show() {
	
	}
		
		@Override
		public void render(float delta) {
			// Once allModeZen is set, frames go to updateByState instead of renderRunning.
			if(!allModeZen)
		  	renderRunning(delta);
		  	else
		  	updateByState(delta);
		}
		

		@Override
		public void resize(int width, int height) {
			
		}

		@Override
		public void dispose() {
			shapeBatch.dispose();
			
		}


/**
 * Game mechanic functions
 */
		
		
		//pass cycle time instead of calculating
		public void setBlockSpeed(float factor, float reqcycleTime) {
			
				
			final float currFactor = blockSpeed2;
			
			if(blockSpeed2 < blockSpeedMax) {
			
				blockSpeed2 = factor;
				
				tweenManager.killTarget(comboLabel);
				
				aurelienribon.tweenengine.Timeline.createSequence()
				
				.push(aurelienribon.tweenengine.Tween.set(comboLabel, 4).target(currFactor))
				
				.push(aurelienribon.tweenengine.Tween.to(comboLabel, 4, .4f).target(blockSpeed2).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
				
				.start(tweenManager);
			}
			

			if(cycleTime  < cycleTotalTime) {
				
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + cycleTime);
				cycleTime = reqcycleTime;
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + cycleTime);

				//change scale
				double scalefinal = Math.pow(refHeight/refWidth, 3);
				double scalestart = Math.pow(refHeight/refWidth, 13);
				
				float currscale = blockWheel.getSize();
				
				Gdx.app.log("changeBlockSpeed2", "currscale= " + currscale + "scalestart= " + scalestart + "scalefinal= " + scalefinal);
				
				if(currscale < scalefinal) {
					double change = cycleTime * ((scalefinal - currscale) /(scalefinal - scalestart));
					Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + change);
					
					tweenManager.killTarget(blockWheel);
						
					aurelienribon.tweenengine.Timeline timeline = aurelienribon.tweenengine.Timeline.createSequence()
							.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target((float) currscale))
							.push(aurelienribon.tweenengine.Tween.to(blockWheel, 1, (float)change).delay(0f).target((float) scalefinal).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target((float) 0f).delay(.5f));
					
					timeline
						.setCallback(endListener)
						.start(tweenManager);
				}
			}




			
		}
		

		//allModeZen
public void setBlockSpeedQuiet(float factor, float reqcycleTime, boolean isQuiet) {
			
				
			final float currFactor = blockSpeed2;
			
			if(blockSpeed2 <= blockSpeedMax) {
				
				blockSpeed2 = factor;
				
				tweenManager.killTarget(comboLabel);
				
				aurelienribon.tweenengine.Timeline.createSequence()
				

				.push(aurelienribon.tweenengine.Tween.set(comboLabel, 4).target(blockSpeed2))
				.start(tweenManager);
				
			}
			
			

			if(cycleTime  <= cycleTotalTime) {
				
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + cycleTime);
				cycleTime = reqcycleTime;
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + cycleTime);

				//change scale
				if(isQuiet==false) {
					
					double scalefinal = Math.pow(refHeight/refWidth, 3);
					double scalestart = Math.pow(refHeight/refWidth, 13);
					
					float currscale = blockWheel.getSize();
					
					Gdx.app.log("changeBlockSpeed2", "currscale= " + currscale + "scalestart= " + scalestart + "scalefinal= " + scalefinal);
					
					if(currscale < scalefinal) {
						double change = cycleTime * ((scalefinal - currscale) /(scalefinal - scalestart));
						Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + change);
						
						tweenManager.killTarget(blockWheel);
							
						aurelienribon.tweenengine.Timeline timeline = aurelienribon.tweenengine.Timeline.createSequence()
								.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target((float) currscale))
								.push(aurelienribon.tweenengine.Tween.to(blockWheel, 1, (float)change).delay(0f).target((float) scalefinal).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target((float) 0f).delay(.5f));
						
						timeline
							.setCallback(endListener)
							.start(tweenManager);
					}
				}
				
			}		 
		}
		
		

	
	public void animateGameOver(int currentScore) {
		
		if(animState==0) {
			gameOver=true;
			animState = 3;

			// The buttonRenderer is fixed at 4 x 10, so blocks must not be larger in either dimension. A
			// value of -1 marks an empty cell, and animateColumns relies on that.
			int[][] gridcolor = new int[4][10];
			
			//init with marker for position not taken
			for(int i=0; i<4; i++) {
				for(int j=9; j>-1; j--) {
					gridcolor[i][j] = -1;
				}
			}
			
			
			//copy from board
			for(int i=0; i<blocks.length; i++) {
				for(int j=0; j<blocks[0].length; j++) {
					
					if(blocks[i][j].isSelected()) {
						gridcolor[i][j] = blocks[i][j].getColorIndex();
					}
				}
			}
			
			for(int i=0; i<blocks[0].length; i++) {
				Gdx.app.log("animateGameOver colorarray", gridcolor[0][i]+" "+gridcolor[1][i]+" "+gridcolor[2][i]+" "+gridcolor[3][i]);
			}
			
			
			game.updateParticleData(gridcolor, boardState.getAngle(), animDuration);
			
			
			aurelienribon.tweenengine.Tween.call(gameOverCallback)			
			.delay(animDuration+1.5f*palette.fadeDuration)
			.start(tweenManager);
			
		
			animateColumns(gridcolor);
			
			
			// The HUD is hidden before the intro runs. animateIntro chooses its branch from
			// allModeZen.
			setHudVisible(false, allModeZen);
			animateIntro();
		
		}
	}
	
	
	
	  public void playBlockSound(int soundCount, float animDuration) {
		  	
		  	switch(soundCount) {
		  	case 6:
		  		audioPlayer.playSoundDelayed("audio/blockland2.ogg", saveHelper.getSettings().D/100.0F, animDuration);
		  		break;
		  	case 7:
		  		audioPlayer.playSoundDelayed("audio/blockland3.ogg", saveHelper.getSettings().D/100.0F, animDuration);
		  		break;
		  	default:
		  		audioPlayer.playSoundDelayed("audio/blockland1.ogg", saveHelper.getSettings().D/100.0F, animDuration);
		  	
		  	}
		  	
		  	audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, animDuration, saveHelper.getSettings().I);
		  	
		    }
	
/**
 * Resets the game and slides the HUD back in
 */
	public void resetGame(int state, boolean isController) {
		resetGame2(state, isController);
		
		final float scalefinal = (float) Math.pow(refHeight/refWidth,13);
		// Labels start 300 units past either edge, in rows 75 apart counted down from
		// screenSize.y, then slide to their places. flashCallback clears gameOverPending when the
		// sequence ends.
		aurelienribon.tweenengine.Timeline.createSequence()
		.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target((float) scalefinal))
		.push(aurelienribon.tweenengine.Tween.set(scoreLabel,2).target(10f, 700f))
		.push(aurelienribon.tweenengine.Tween.set(leftAnchor,2).target(screenSize.x+300, screenSize.y-75))
		.push(aurelienribon.tweenengine.Tween.set(centerPoint,2).target(screenSize.x+300, screenSize.y-75-75-75))
		.push(aurelienribon.tweenengine.Tween.set(bottomLeft,2).target(-300f, screenSize.y-75-75-75))
		.push(aurelienribon.tweenengine.Tween.set(leftBlock,2).target(-300f, screenSize.y-75))
		.push(aurelienribon.tweenengine.Tween.set(ball,2).target(-300f, screenSize.y-75-75))
		.push(aurelienribon.tweenengine.Tween.set(blockRef,2).target(screenSize.x+300, screenSize.y-75-75))
		.push(aurelienribon.tweenengine.Tween.set(centerSprite, 0).target(300f))
		.push(aurelienribon.tweenengine.Tween.set(centerSprite, 1).target(0f))
		.beginParallel()
		.push(aurelienribon.tweenengine.Tween.to(leftAnchor,2, palette.slideTime)
						.target(screenSize.x-189, screenSize.y-75)
						.delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
		.push(aurelienribon.tweenengine.Tween.to(centerPoint,2, palette.slideTime)
				.target(screenSize.x-9+60, screenSize.y-75-75-75)
				.delay(0.4f)
				.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
		.push(aurelienribon.tweenengine.Tween.to(bottomLeft,2, palette.slideTime)
				.target(-51f, screenSize.y-75-75-75)
				.delay(0.4f)
				.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
		.push(aurelienribon.tweenengine.Tween.to(leftBlock,2, palette.slideTime)
				.target(189f, screenSize.y-75)
				.delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
		.push(aurelienribon.tweenengine.Tween.to(ball,2, palette.slideTime)
						.target(9f, screenSize.y-75-75)
						.delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
		.push(aurelienribon.tweenengine.Tween.to(blockRef,2, palette.slideTime)
						.target(screenSize.x-9, screenSize.y-75-75)
						.delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
		.push(aurelienribon.tweenengine.Tween.to(centerSprite,  0, palette.fadeDuration)
						.target(-50f)
						.delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
		.push(aurelienribon.tweenengine.Tween.to(centerSprite,  1, palette.fadeDuration)
				.target(1f)
				.delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
		.end()
		.setCallback(flashCallback)
		.start(tweenManager);
		
		Gdx.app.log("Reset Game", "");

	}
	
	public void runMultipliers(int islandno, int islandarray[][], int multiplier) {
		
		if(islandno > 0) {
			Gdx.app.log("runMultipliers3 ", "islandno="+islandno);
			
			com.badlogic.gdx.graphics.Color tempcolor = palette.blockColors[7];
					
				for(int j=1; j<islandno+1; j++) {
					
					
			
					int index=0;
					Array <com.badlogic.gdx.math.Vector2> temparray = new Array <com.badlogic.gdx.math.Vector2>();
					
					for(int k=0; k<islandarray.length; k++) {
						for(int l=0; l<islandarray[0].length; l++) {
							
							
							
							if(islandarray[k][l] == j) {
								temparray.add(new com.badlogic.gdx.math.Vector2(k, l));
								index++;
								if(blocks[k][l].getColorIndex()!=7) {
								tempcolor = palette.blockColors[blocks[k][l].getColorIndex()];
								}
							}
						}
					}
					
					index = index/2;
					
					Gdx.app.log("runMultipliers3 ", "index="+index);
					
					if(index>0) {
						while(index>0) {
							temparray.pop();
							
							index--;
						}
						
					
					//middle block of the island
					com.badlogic.gdx.math.Vector2 tempf = (com.badlogic.gdx.math.Vector2) temparray.peek();
					Gdx.app.log("runMultipliers3 ", "segmentPos=" + tempf.x + "," + tempf.y);
					
					Label f1 = new Label(); 
					f1.setText(String.valueOf(multiplier));
					f1.setVisible(true);
					
					f1.setColor(tempcolor.r, tempcolor.g, tempcolor.b, tempcolor.a);
					activeSegments.add(f1);
					

					
					//Calculate position
					
					//determine mid segment position
					float anglePos = (this.boardState.getAngle()-(tempf.x*(360/segmentCount)))-(360/segmentCount)/2+(360/segmentCount)/2;
		
					//get scaled x/y
					float xf = 640*com.badlogic.gdx.math.MathUtils.cosDeg(anglePos);
					float yf = 640*com.badlogic.gdx.math.MathUtils.sinDeg(anglePos);
						
					//get radius position in screen coordinates
					float radius9 = 0;
					double radiusmax = Math.pow(refHeight/refWidth,14);
					// The outermost index 9 has no next entry in radii, so 0.8125^14 (about 0.055)
					// stands in for it. For other rings, radii[tempf.y] = 0.3 and radii[tempf.y+1] = 0.2 give
					// 0.35.
					if(tempf.y==9) {
						float radSectionDiff2 = (float)((radii[(int)tempf.y]-radiusmax)/2);
						radius9 = radii[(int)tempf.y]+radSectionDiff2;
					}
					else {
						float radSectionDiff = (radii[(int)tempf.y]-radii[(int)tempf.y+1])/2;
						radius9 = radii[(int)tempf.y]+radSectionDiff;
					}
					
					com.badlogic.gdx.math.Vector2 posf = new com.badlogic.gdx.math.Vector2(xf*radius9, yf*radius9);
					
					//position
					aurelienribon.tweenengine.Timeline.createSequence()
							.push(aurelienribon.tweenengine.Tween.set(f1, 2)
									.target(posf.x, posf.y))
							.push(aurelienribon.tweenengine.Tween.set(f1, 3)
									.target(0f))
							.beginParallel()
							.push(aurelienribon.tweenengine.Tween.to(f1, 3, palette.popTime)
									.target(4f).repeatYoyo(1, 0f))
							.push(aurelienribon.tweenengine.Tween.to(f1,2, palette.flyTime)
									.target(screenSize.x-50, screenSize.y-50).delay(.2f))
							.end()
							.setCallback(f1.onFinished)
							.start(tweenManager);
						
				}	
				
				}	
		}
	
		
		aurelienribon.tweenengine.Timeline.createSequence()
		.push(aurelienribon.tweenengine.Tween.set(leftTarget, 3).target(1.4f))
		.push(aurelienribon.tweenengine.Tween.set(leftTarget, 9).target(palette.highlightColor.r, palette.highlightColor.g, palette.highlightColor.b, palette.highlightColor.a))
		.beginParallel()
		.push(aurelienribon.tweenengine.Tween.to(leftTarget, 4, palette.pulseTime).target(leftTarget.getValue() + multiplier).delay(.6f))
		.push(aurelienribon.tweenengine.Tween.to(leftTarget,3,palette.scaleTime).target(2f).repeatYoyo(1, 0f).delay(.6f))
		.push(aurelienribon.tweenengine.Tween.to(leftTarget,9,palette.tintTime).target(1f, 1f, 1f, 1f).delay(.6f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0f))
		.end()
		.start(tweenManager);
		
	}

	
	
	

	/**
	 * Sets the state of controls (disabled / enabled)
	 * 
	 * @param state the desired state
	 */
	public void setControlsEnabled(boolean state) {
		buttonPressed = state;
	}

	/**
	 * Opens the pause overlay as the pause button does (EnsoGame.startModeScreen, help shown first).
	 */
	public void openPauseOverlay() {
		buttonListener.clicked(null, 0, 0);
	}


	/**
	 * Shows/hides the HUD
	 * 
	 * @param visibility the HUD visibility state
	 */
	public void setHudVisible(boolean visibility, boolean finished) {
		
		if(finished) {
			bottomHud.setVisible(visibility);
		}
		else bottomHud.setVisible(false);
		
		startButton.setVisible(visibility);
		
		game.setOverlayEnabled(false);
		
	}
	
	
	
	
	public void copySavedStates(boolean[] externalarray) {
		for(int i=0; i<lockedThemes.length; i++) {
			externalarray[i] = lockedThemes[i];
		}
	}
	

	
	
	
	
	
	//one pop per occupied ring, each with a larger offset, while the offset stays below .25
	public void animateColumns(int[][] gridcolor) {
		
		
		float i=0;
		

		for(int j=0; j<gridcolor[0].length; j++) {
			for(int k=0; k<gridcolor.length; k++) {
		
				//column animator
				if(gridcolor[k][j] != -1 && i < .25f) {
					playRandomPop(i);
					i+=.05f;
					break;
				}
			}
		}
		
	}
	
	
	public boolean getFinished() {
		return allModeZen;
	}
	
	public float getZoom() {
		return minutesCounter;
	}
	
	public float getYOffset() {
		return hoursCounter;
	}
	
	public float getXOffset() {
		return offsetX;
	}
	
	
	
	
/**
*
* Plays the intro (or the zen return) tweens and sounds and spins the board
*/
public void animateIntro() {
	
if(!allModeZen) {


	aurelienribon.tweenengine.Timeline.createSequence()
	.push(aurelienribon.tweenengine.Tween.set(centerSprite, 0).target(-50f).delay(animDuration))
	.push(aurelienribon.tweenengine.Tween.set(centerSprite, 1).target(1f))
	.beginParallel()
	.push(aurelienribon.tweenengine.Tween.to(centerSprite, 1, palette.fadeDuration).target(0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
	.push(aurelienribon.tweenengine.Tween.to(centerSprite, 0, palette.fadeDuration).target(300f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
	.end()
	.start(tweenManager);

		audioPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().D/100.0F, animDuration);
		audioPlayer.playSoundDelayed("audio/outro1.ogg", saveHelper.getSettings().D/100.0F, 0);
		audioPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0, saveHelper.getSettings().I);
		
		
		synchronized(lock) {
		tweenManager.killTarget(boardState,0);
		float curr = boardState.getAngle();
		float adsrRpt = 1;
		if(isComboActive) {
			adsrRpt = adsrRpt*-1;
		}
		// The target is 3600, or -3600 when isComboActive is set, so the direction depends on that
		// flag. rotationTarget keeps the target.
		float tr = 3600*adsrRpt;
		if(tr==360) {
			tr=0;
		}
		rotationTarget = tr;
		
		aurelienribon.tweenengine.Timeline.createSequence()
		.push(aurelienribon.tweenengine.Tween.set(boardState,0).target(curr))
		.push(aurelienribon.tweenengine.Tween.to(boardState,0, (animDuration-1+1.5f*palette.fadeDuration)).target(tr).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo).delay(0f))
		.push(aurelienribon.tweenengine.Tween.set(boardState,0).target(tr))
		.start(tweenManager);
		}		
	} else {
		

		// When allModeZen is set, the wheel shrinks back to the starting scale and the zen return sound
		// plays instead of the intro sprite fade.
		float scalefinal = (float) Math.pow(refHeight/refWidth,13);
		tweenManager.killTarget(blockWheel);
		
		aurelienribon.tweenengine.Timeline.createSequence()
					.push(aurelienribon.tweenengine.Tween.to(blockWheel, 1, palette.fadeDuration).target((float) scalefinal).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
					.start(tweenManager);
		
		
		audioPlayer.playSoundDelayed("audio/outro1.ogg", saveHelper.getSettings().D/100.0F, 0);
		audioPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0, saveHelper.getSettings().I);
		audioPlayer.playSoundDelayed("audio/zenreturn.ogg", saveHelper.getSettings().D/100.0F, .4f);
		
		
		synchronized(lock) {
		tweenManager.killTarget(boardState,0);
		float curr = boardState.getAngle();
		float adsrRpt = 1;
		if(isComboActive) {
			adsrRpt = adsrRpt*-1;
		}
		float tr = 3600*adsrRpt;
		if(tr==360) {
			tr=0;
		}
		rotationTarget = tr;
		
		aurelienribon.tweenengine.Timeline.createSequence()
		.push(aurelienribon.tweenengine.Tween.set(boardState,0).target(curr))
		.push(aurelienribon.tweenengine.Tween.to(boardState,0, (animDuration-1+1.5f*palette.fadeDuration)).target(tr).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo).delay(0f))
		.push(aurelienribon.tweenengine.Tween.set(boardState,0).target(tr))
		.start(tweenManager);
		}
		
		
	}
}


/**
 * Ends the transition and fades the active note out.
 */
public void hideFinalLabel() {
	
	game.endTransition();

	aurelienribon.tweenengine.Timeline.createSequence()
	
	.push(aurelienribon.tweenengine.Tween.set(activeNote, 3).target(1f).delay(0f))
	.push(aurelienribon.tweenengine.Tween.to(activeNote, 3, palette.fadeDuration).target(0.0001f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
	.start(delayedQueue);

	
	
}

	/** Copies the achievement flags into the given array. */
	public void copyAchievements(boolean[] toArray) {
		for (int i = 0; i < achievementUnlocked.length; i++) {
			toArray[i] = achievementUnlocked[i];
		}
	}

	@Override
	public void resume() {
	}

	/** Handle both gameplay and end states. */
	public void updateByState(float delta) {
		if(animationStep <= 0) {
			if (gameOver) {
				if (tweenManager != null) {
					float f = Gdx.graphics.getDeltaTime();
					tweenManager.update(f);
				}
				drawColorRing();
				renderCircleSegments();
				if(animState == 1) {
					drawSegmentRing();
					renderSegmentGrid();
				}
				renderCircleMask();
				refreshBoard();
			} else if (gameOverPending) {
				if (tweenManager != null) {
					float f = Gdx.graphics.getDeltaTime();
					tweenManager.update(f);
				}
				drawColorRing();
				renderCircleSegments();
				renderCircleMask();
				refreshBoard();
				drawDistanceText();
			} else if (buttonPressed) {
				if (delayedQueue != null) {
					float f = Gdx.graphics.getDeltaTime();
					delayedQueue.update(f);
				}
				updateLite();
				gameOverScreen.render(delta);
			} else {
				if (animating) {
					animating = false;
					setHudVisible(true, allModeZen);
				}
				updateBoard(delta);
				updateLite();
				refreshBoard();
				handleTouch();
			}
		}
	}

	public void playComboSound(int step) {
		if(step == 0) {
			playRandomPop(flashAlpha);
			flashAlpha = flashAlpha + ThemeColors.popDelayStep;
		} else if (step == 1) {
			audioPlayer.playSoundDelayed("audio/pop4.ogg", saveHelper.getSettings().D / 100f, 0f);
			audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
		} else if (step == 2) {
			audioPlayer.playSoundDelayed("audio/pop5.ogg", saveHelper.getSettings().D / 100f, 0f);
			audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
		}
	}

	@Override
	public void hide() {
	}

	/** Main gameplay update. */
	public void updateFrame(float delta) {
		updateTimerAchievements(delta);
		if (!isFrozen) {
			if (pendingScore != 0f) {
				setBlockSpeed(pendingScore, pendingTime);
				pendingScore = 0f;
				pendingTime = 0f;
			}
			updateCountdown();
			updateFillSweep();
		}

		activatePowerup();
		if (tweenManager != null) {
			float f = Gdx.graphics.getDeltaTime();
			tweenManager.update(f);
		}

		checkOverlap();
		runAddBlocks();

		if(!blockPlaced) {
			if(isComboActive) {
				updateSegmentIndexFromAngle();
			} else {
				updateSegmentIndexFromAngleReversed();
			}
		}

		checkRingRadii();
		removeFiveBlocks();
		checkLineClear(1);
		checkLineClear(2);
		checkLineClear(3);
		checkLineClear(4);
		clearSevenRuns();
		convertSixBlocks();

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSELOWSCORE) && !allModeZen) {
			if (leftTarget.getValue() >= 3000) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSELOWSCORE, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSELOWSCORE");
				achievementUnlocked[0] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEMIDSCORE) && !allModeZen) {
			if (leftTarget.getValue() >= 6000) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEMIDSCORE, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEMIDSCORE");
				achievementUnlocked[1] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEHIGHSCORE) && !allModeZen) {
			if (leftTarget.getValue() >= 12000) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEHIGHSCORE, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEHIGHSCORE");
				achievementUnlocked[2] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEONEMINCHAINCOMBO) && !allModeZen) {
			if (angleStep >= 60) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEONEMINCHAINCOMBO, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEONEMINCHAINCOMBO");
				achievementUnlocked[3] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSETHREEMINCHAINCOMBO) && !allModeZen) {
			if (angleStep >= 180) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSETHREEMINCHAINCOMBO, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSETHREEMINCHAINCOMBO");
				achievementUnlocked[4] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSEFIVEMINCHAINCOMBO) && !allModeZen) {
			if (angleStep >= 300) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEFIVEMINCHAINCOMBO, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSEFIVEMINCHAINCOMBO");
				achievementUnlocked[5] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		checkAndRunScore();
		checkAllFilled();
	}

	/** Clear adjacent pairs of the given color and play effects. */
	public void checkLineClear(int thirdNum) {
		flashAlpha = 0;
		boolean playSound = false;
		boolean blackRemoved = false;
		int[][] blackBackup = new int[4][10];
		int[][] blackBackup2 = new int[4][10];
		int[][] ofThirdNum = new int[4][10];
		int[][] colorArray = new int[4][10];
		for (int i = 0; i < 4; i++) {
			for (int j = 9; j > -1; j--) {
				colorArray[i][j] = -1;
			}
		}
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				blackBackup[i][j] = 0;
				blackBackup2[i][j] = 0;
				ofThirdNum[i][j] = 0;
			}
		}

		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[0].length; j++) {
				if (j != blocks[0].length - 1
						&& blocks[i][j].isSelected() && blocks[i][j + 1].isSelected()
						&& blocks[i][j].getColorIndex() == thirdNum && blocks[i][j + 1].getColorIndex() == thirdNum
						) {
					if (blocks[i][j + 1].isLocked()) {
						blocks[i][j + 1].setLocked(false);
						blackRemoved = true;
					}
					blocks[i][j].setSelected(false);
					blocks[i][j + 1].setSelected(false);
					colorArray[i][j + 1] = blocks[i][j + 1].getColorIndex();
					playSound = true;
					ofThirdNum[i][j] = 1;
					ofThirdNum[i][j + 1] = 1;
					playComboSound(0);
					playComboSound(0);
				}
			}
		}

		if (playSound) {
			animateTrail();

			if (baseScore < 10) {
				baseScore++;
				tweenManager.killTarget(blockRef);
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blockRef, 9)
						.target(palette.bg.r, palette.bg.g, palette.bg.b, palette.bg.a)
						).push(aurelienribon.tweenengine.Tween.to(blockRef, 9, ThemeColors.pulseDuration).delay(0.6f).target(1f, 1f, 1f, 1f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0))
						.start(tweenManager);
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blockRef, 3).target(1))
						.push(aurelienribon.tweenengine.Tween.to(blockRef, 3, ThemeColors.pulseDuration).delay(0.6f).target(2f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0))
						.start(tweenManager);
			}

			if (baseScore == 10) {
				tweenManager.killTarget(blockRef);
				aurelienribon.tweenengine.Tween.set(blockRef, 3).target(1f).start(tweenManager);
				aurelienribon.tweenengine.Tween.to(blockRef, 3, ThemeColors.pulseDuration).delay(0.6f).target(2f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0)
						.start(tweenManager);
				aurelienribon.tweenengine.Tween.set(blockRef, 9).target(palette.bg.r, palette.bg.g, palette.bg.b, palette.bg.a)
						.start(tweenManager);
				aurelienribon.tweenengine.Tween.to(blockRef, 9, ThemeColors.pulseDuration).delay(0.6f).target(1f, 1f, 1f, 1f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0)
				.start(tweenManager);
			}

			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove2 colorarray", "" + colorArray[0][i] + " " + colorArray[1][i] + " " + colorArray[2][i] + " " + colorArray[3][i]);
			}

			game.updateParticleData(colorArray, boardState.getAngle(), animSpeed);
		}

		if (blackRemoved) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 10; j++) {
					blocks[i][j].setLocked(false);
				}
			}

			for (int i = 0; i < blocks[0].length; i++) {
				Gdx.app.log("checkblackremove", "" + blackBackup[0][i] + " " + blackBackup[1][i] + " " + blackBackup[2][i] + " " +
						blackBackup[3][i] + " - " + (blocks[0][i].isLocked() ? 1 : 0) + " " + (blocks[1][i].isLocked() ? 1 : 0) + " " +
						(blocks[2][i].isLocked() ? 1 : 0) + " " + (blocks[3][i].isLocked() ? 1 : 0));
			}
		}
	}

	public void playIntroSounds() {
		audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.4f);
		audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.6f);
		audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.8f);
		audioPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().D / 100f, 0.8f);
		audioPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0.8f, saveHelper.getSettings().I);
	}

	/** Update gameplay state. */
	public void updateBoard(float delta) {
		updateTimerAchievements(delta);

		if (tweenManager != null) {
			float f = Gdx.graphics.getDeltaTime();
			tweenManager.update(f);
		}

		checkOverlap();
		runAddBlocks();

		if(!blockPlaced) {
			if(isComboActive) {
				updateSegmentIndexFromAngle();
			} else {
				updateSegmentIndexFromAngleReversed();
			}
		}

		checkRingRadii();
		removeFiveBlocks();
		checkLineClear(1);
		checkLineClear(2);
		checkLineClear(3);
		checkLineClear(4);
		clearSevenRuns();
		convertSixBlocks();
		checkAndRunScore();
		checkAllFilled();
	}


	/** Redraw the whole scene. */
	public void refreshState() {
		drawColorRing();
		renderCircleSegments();
		drawSegmentRing();
		renderSegmentGrid();
		if(!blockPlaced) {
			if(isComboActive) {
				renderLeftBorder();
			} else {
				renderRightBorder();
			}
		}
		renderCircleMask();
		renderNotes();
		drawDistanceText();
	}

	public void playRandomPop(float fl) {
		switch(MathUtils.random(1, 3)) {
			case 1:
				audioPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().D / 100f, fl);
				break;
			case 2:
				audioPlayer.playSoundDelayed("audio/pop2.ogg", saveHelper.getSettings().D / 100f, fl);
				break;
			case 3:
				audioPlayer.playSoundDelayed("audio/pop3.ogg", saveHelper.getSettings().D / 100f, fl);
				break;
			default:
				audioPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().D / 100f, fl);
				break;
		}
	}

	public void updateLite() {
		drawColorRing();
		renderCircleSegments();
		drawSegmentRing();
		renderSegmentGrid();

		if(!blockPlaced) {
			if(isComboActive) {
				renderLeftBorder();
			} else {
				renderRightBorder();
			}
		}

		renderCircleMask();
		drawDistanceText();
	}

	public void updateTimerAchievements(float delta) {
		arcEnd += delta;
		if(arcEnd >= 1) {
			arcEnd -= 1;
			offsetX += 1;
			angleStep += 1;
			if(offsetX >= 60) {
				offsetX -= 60;
				minutesCounter += 1;
				if(minutesCounter >= 60) {
					minutesCounter -= 60;
					hoursCounter += 1;
				}
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVEFIVEMINS) && !allModeZen) {
			if (minutesCounter == 5) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSELIVEFIVEMINS, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSELIVEFIVEMINS");
				achievementUnlocked[6] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVETENMINS) && !allModeZen) {
			if (minutesCounter == 10) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSELIVETENMINS, 0f, true);
				Gdx.app.log("reverse achievement: ", "REVERSELIVETENMINS");
				achievementUnlocked[7] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER) && allModeZen) {
			if (minutesCounter == 5) {
				saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER, 0f, true);
				Gdx.app.log("reverse achievement: ", "ALLMODEZENBEGINNER");
				achievementUnlocked[9] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE) && allModeZen) {
			if (minutesCounter == 10) {
				saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE, 0f, true);
				Gdx.app.log("reverse achievement: ", "ALLMODEZENINTERMEDIATE");
				achievementUnlocked[10] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}

		if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE) && allModeZen) {
			if (minutesCounter == 15) {
				saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE, 0f, true);
				Gdx.app.log("Survive achievement: ", "ALLMODEZENADVANCE");
				achievementUnlocked[11] = true;
				saveHelper.postUnpostedAchievements();
				game.startComboPopup();
			}
		}
	}

	/** Render HUD elements for current frame. */
	public void processTurn() {
		renderSpeedMask();
		renderSpeedBorder();
		renderScoreBorder();
		renderSpeedText();
		if(comboStep != 0) {
			drawSpeedMask();
			drawPowerupBorders();
			drawPowerupCircles();
		}
		renderCircles();
		renderPowerupCircles();
		drawLevelButtons();
	}

	public void changeBlockSpeed(float deltaTime) {
		float startSpeed = blockSpeed2;
		float previousPending = pendingScore;
		if (blockSpeed2 < blockSpeedMax) {
			if (pendingScore == 0) {
				pendingScore = blockSpeed2;
			}
			blockSpeed2 = blockSpeedMax - (blockSpeedMax - countdownMin) * ((blockSpeedMax - blockSpeed2) / (blockSpeedMax - countdownMin) / (100f / deltaTime));
			tweenManager.killTarget(comboLabel);
			tweenManager.killTarget(leftBlock, 9);
			aurelienribon.tweenengine.Tween.set(leftBlock, 9)
					.target(palette.bg.r, palette.bg.g, palette.bg.b, palette.bg.a)
					.start(tweenManager);
			aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(comboLabel, 4).target(startSpeed))
					.push(aurelienribon.tweenengine.Tween.to(comboLabel, 4, 0.4f).target(blockSpeed2).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
					.start(tweenManager);
		}

		if (cycleTime < cycleTotalTime) {
			if (previousPending == 0) {
				pendingTime = cycleTime;
			}
			Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime b= " + cycleTime);
			cycleTime = cycleTotalTime - (cycleTotalTime - blockSpeed) * ((cycleTotalTime - cycleTime) / (cycleTotalTime - blockSpeed) / (100f / deltaTime));
			Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime a= " + cycleTime);
			double scaleFinal = Math.pow((refHeight / refWidth), 3);
			double scaleStart = Math.pow((refHeight / refWidth), 13);
			float currscale = blockWheel.getSize();
			Gdx.app.log("changeBlockSpeed2", "currscale= " + currscale + "scalestart= " + scaleStart + "scalefinal= " + scaleFinal);
			if (currscale < scaleFinal) {
				double newtime = (scaleFinal - currscale) / (scaleFinal - scaleStart) * cycleTime;
				Gdx.app.log("changeBlockSpeed2", "newtime= " + newtime);
				tweenManager.killTarget(blockWheel);
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target(currscale))
						.push(aurelienribon.tweenengine.Tween.to(blockWheel, 1, (float) newtime).delay(0f).target((float) scaleFinal).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
						.push(aurelienribon.tweenengine.Tween.set(blockWheel, 1).target(0f).delay(0.5f))
						.setCallback(endListener)
						.start(tweenManager);
			}
		}
	}

	public void refreshBoard() {
		renderSpeedMask();
		renderSpeedBorder();
		renderScoreBorder();
		renderPlaceholderText();
		renderCircles();
		renderPowerupCircles();
		drawLevelButtons();
	}

	public void handleTouch() {
		if(controller.consumeBackPressed() && startButton.isVisible() && !tweenManager.containsTarget(startButton)) {
			InputEvent event = new InputEvent();
			event.setType(InputEvent.Type.touchDown);
			event.setButton(0);
			startButton.fire(event);
			event.setType(InputEvent.Type.touchUp);
			event.setButton(0);
			startButton.fire(event);
		}
		if(saveHelper.getSettings().K) {
			handleFlingInput();
		} else if(saveHelper.getSettings().L) {
			handleSwipeInput();
		} else {
			handleFlingDirection();
		}
	}

    public void renderPowerupCircles() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(baseMatrix);
            projMatrix.set(baseMatrix);

            blockQueue.get(blockQueue.size - 3);
            int currentBlockType = blockQueue.get(blockQueue.size - 2);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(centerPoint.getX() - 100, centerPoint.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(centerPoint.getX() - 100, centerPoint.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[currentBlockType].r, palette.blockColors[currentBlockType].g, palette.blockColors[currentBlockType].b, palette.blockColors[currentBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            int nextBlockType = blockQueue.get(blockQueue.size - 1);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(centerPoint.getX() - 160, centerPoint.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(centerPoint.getX() - 160, centerPoint.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[nextBlockType].r, palette.blockColors[nextBlockType].g, palette.blockColors[nextBlockType].b, palette.blockColors[nextBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            int leftBlockType = blockQueue32.get(blockQueue32.size - 2);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(bottomLeft.getX() + 100, bottomLeft.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(bottomLeft.getX() + 100, bottomLeft.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[leftBlockType].r, palette.blockColors[leftBlockType].g, palette.blockColors[leftBlockType].b, palette.blockColors[leftBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            int rightBlockType = blockQueue32.get(blockQueue32.size - 1);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(bottomLeft.getX() + 160, bottomLeft.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(bottomLeft.getX() + 160, bottomLeft.getY(), 0f);
            projMatrix = camera.combined.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[rightBlockType].r, palette.blockColors[rightBlockType].g, palette.blockColors[rightBlockType].b, palette.blockColors[rightBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public void renderSpeedText() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        String speedText = String.valueOf((int) (leftTarget.getValue()));

        if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(leftTarget.getScale());
            font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), speedText);

            batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
            batch.setProjectionMatrix(camera.combined);
            batch.begin();

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(leftTarget.getRed(), leftTarget.getGreen(), leftTarget.getBlue(), leftTarget.getAlpha());
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, speedText, leftAnchor.getX() + (189) - 75 - font.width, leftAnchor.getY() + font.height / 2f);

            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public void renderPlaceholderText() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        String placeholder = "-  -  -";

        if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(leftTarget.getScale());
            font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), placeholder);

            batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
            batch.setProjectionMatrix(camera.combined);
            batch.begin();

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(leftTarget.getRed(), leftTarget.getGreen(), leftTarget.getBlue(), leftTarget.getAlpha());
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, "." + " " + " " + "." + " " + " " + ".", leftAnchor.getX() + (189) - 75 - font.width, leftAnchor.getY() + (font.height / 2f) + 14);

            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public void renderNotes() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Matrix4 oldTransformMatrix = batch.getTransformMatrix().cpy();

        for (Iterator<Label> iter = activeSegments.iterator(); iter.hasNext(); ) {
            if (iter != null) {
                Label segment = iter.next();
                if (!segment.isVisible() || segment.isFinished()) continue;
                modelMatrix.set(baseMatrix);
                projMatrix.set(baseMatrix);

                if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), segment.getText());
                    modelMatrix.set(baseMatrix);
                    modelMatrix.idt().scale(segment.getScale() * 1f * activeNote.getScale(), segment.getScale() * 1f * activeNote.getScale(), 1.0f).trn((screenSize.x / 2) + (segment.getX() - (font.width * (segment.getScale() / 2))), (screenSize.y / 2) + (segment.getY() + (font.height * (segment.getScale() / 2))), 0f);
                    batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
                    batch.setTransformMatrix(modelMatrix);
                    batch.begin();
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(segment.getRed(), segment.getGreen(), segment.getBlue(), segment.getAlpha());
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, segment.getText(), 0f, 0f);

                    batch.end();
                    batch.setShader((ShaderProgram) null);
                }
            }
        }
        batch.setTransformMatrix(oldTransformMatrix);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        for (Iterator<Label> iter = activeSegments.iterator(); iter.hasNext(); ) {
            if (iter != null) {
                Label segment = iter.next();
                if (segment.isFinished()) {
                    iter.remove();
                }
            }
        }
    }

    public void renderScoreBorder() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 baseMatrix = new Matrix4();
        new Matrix4();

        baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(leftAnchor.getX(), leftAnchor.getY(), 0f);
        Matrix4 projMatrix = camera.combined.cpy();
        projMatrix.mul(baseMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("scoremainborder")) {
                Mesh mesh = assets.get("scoremainborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, 90).trn(leftAnchor.getX() - 189, leftAnchor.getY(), 0f);
            Matrix4 projMatrix1 = camera.combined.cpy();
            projMatrix1.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, -90).trn(leftAnchor.getX() + 154, leftAnchor.getY(), 0f);
            Matrix4 projMatrix3 = camera.combined.cpy();
            projMatrix3.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, 90).trn(leftAnchor.getX() + 154, leftAnchor.getY(), 0f);
            Matrix4 projMatrix5 = camera.combined.cpy();
            projMatrix5.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix5);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(2, 9, 1.0f).trn(leftAnchor.getX() + 154 - 5, leftAnchor.getY(), 0f);
            Matrix4 projMatrix7 = camera.combined.cpy();
            projMatrix7.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(2, 9, 1.0f).trn(leftAnchor.getX() + 154 + 5, leftAnchor.getY(), 0f);
            Matrix4 projMatrix8 = camera.combined.cpy();
            projMatrix8.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix8);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public void renderSpeedBorder() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 baseMatrix = new Matrix4();
        new Matrix4();

        baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(leftBlock.getX(), leftBlock.getY(), 0f);
        Matrix4 projMatrix = camera.combined.cpy();
        projMatrix.mul(baseMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedmainborder")) {
                Mesh mesh = assets.get("speedmainborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, -90).trn(leftBlock.getX() + 189, leftBlock.getY(), 0f);
            Matrix4 projMatrix1 = camera.combined.cpy();
            projMatrix1.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, 90).trn(leftBlock.getX() - 154, leftBlock.getY(), 0f);
            Matrix4 projMatrix3 = camera.combined.cpy();
            projMatrix3.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, -90).trn(leftBlock.getX() - 154, leftBlock.getY(), 0f);
            Matrix4 projMatrix5 = camera.combined.cpy();
            projMatrix5.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix5);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(2, 9, 1.0f).trn(leftBlock.getX() - 154, leftBlock.getY() + 7, 0f);
            Matrix4 projMatrix7 = camera.combined.cpy();
            projMatrix7.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().rotate(0, 0, 1, 45).scale(2.2f, 7.0f, 1.0f).trn(leftBlock.getX() - 154 + 5, leftBlock.getY() - 5, 0f);
            Matrix4 projMatrix14 = camera.combined.cpy();
            projMatrix14.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix14);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public Label getLeftTarget() {
        return leftTarget;
    }

    public Label getRightTarget() {
        return leftBlock;
    }

    public float getBaseX() {
        return baseX;
    }

    public float getBaseY() {
        return blockSpeed2;
    }

    public float getGlowAlpha() {
        return blockSpeedMax;
    }

    public float getFadeAlpha() {
        return countdownMin;
    }

    public int getMultiplier() {
        return comboStep;
    }

    public Label getCurrentNote() {
        return comboLabel;
    }

    public Label getLastNote() {
        return blockRef;
    }

    public Label getTopNote() {
        return ball;
    }

    public boolean isCurrentNoteAnimating() {
        return tweenManager.containsTarget(comboLabel);
    }

    public class BlockEvent {

        float endAngle;
        float color;
        int[][] cells;

    }

}
