package com.jalnetor.enso.render;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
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
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the HUD: two side buttons, the ring-border meshes, and the tween callbacks that drive
 * block placement, combo timing and the game-over flow.
 */
public class HudRenderer implements com.badlogic.gdx.Screen {

    // Game states
    boolean fading;
    boolean gameOverPending;
    boolean gameOver;
    boolean buttonPressed;
    boolean animating;
    boolean blocksLocked;
    boolean hasTargets;
    boolean isComboActive;
    boolean ended;

    // Score states
    int baseScore;
    int comboCount;
    int comboStep;
    int comboMultiplier;
    boolean powerUpActive;

    // Time states
    float elapsed;
    float accumulator;

    Label scoreLabel;
    Label speedIndicator;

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
    private float blockSpeedMin;
    private float comboScale;
    private float arcStart;
    private float offsetX;
    private float flashAlpha;

    // Input states
    boolean addBlockRequested;
    boolean addBlock2Requested;
    boolean blockFlying;
    boolean tweenFinished;
    boolean fadeInFinished;
    boolean fadeOutFinished;
    int streakCount;
    float pendingTime;
    float pendingScore;
    int stepIndex;
    boolean isBlinking;
    boolean isFrozen;

    /**
     * refHeight / refWidth = 520 / 640 = 0.8125 is the shrink ratio between rings; segmentCount
     * sets the segments per ring and ringLayers the number of rings.
     */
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
            // Whatever source.h() returns must be a BlockEvent, or this cast throws
            // ClassCastException.
            BlockEvent blockEvent = (BlockEvent) source.h();
            game.placeBlocks(blockEvent.cells, blockEvent.color, blockEvent.endAngle);
        }
    };

    TweenCallback gameOverCallback = new TweenCallback() {

        @Override
        public void onEvent(int eventType, BaseTween<?> aSource) {
            // Cleared first, so the restart or next round below begins with gameOver false.
            gameOver = false;

            // Reset board
            if (reverseMode) {
                // Both speeds are copied before restartGame and written back afterwards, so a
                // reverse-mode restart keeps the speeds that were in effect before it.
                float tmpBlock2Speed = blockSpeed2;
                float tmpDropSpeed = cycleTime;
                restartGame(comboStep, reverseMode);
                setHudVisible(true, reverseMode);
                gameOverPending = false;
                speedIndicator.setValue(tmpBlock2Speed);
                setBlockSpeedQuiet(tmpBlock2Speed, tmpDropSpeed, true);
            } else {
                // The count is written first and read back, so the threshold checks below see the
                // new total.
                saveHelper.setSetting(SaveKey.REVERSEPLAYCOUNT, saveHelper.getSettings().reversePlayCount + 1, false);
                Gdx.app.log("gameover", "Reverse Playcount= " + saveHelper.getSettings().reversePlayCount);
                // Each unlock also tests its locked flag, so it fires only once. The thresholds
                // (5, 10, 15, 20, 25) are checked independently, so one call can unlock every tier
                // the count has passed.
                if (saveHelper.getSettings().reversePlayCount >= 5 && saveHelper.getSettings().lockedLightTheme) {
                    saveHelper.setSetting(SaveKey.LOCKEDLIGHTTHEME, 0, false);
                    lockedThemes[0] = true;
                }
                if (saveHelper.getSettings().reversePlayCount >= 10 && saveHelper.getSettings().locked2Speed) {
                    saveHelper.setSetting(SaveKey.LOCKED2SPEED, 0, false);
                    lockedThemes[1] = true;
                }
                if (saveHelper.getSettings().reversePlayCount >= 15 && saveHelper.getSettings().locked2Multiplier) {
                    saveHelper.setSetting(SaveKey.LOCKED2MULTIPLIER, 0, false);
                    lockedThemes[2] = true;
                }
                if (saveHelper.getSettings().reversePlayCount >= 20 && saveHelper.getSettings().locked2Column) {
                    saveHelper.setSetting(SaveKey.LOCKED2COLUMN, 0, false);
                    lockedThemes[3] = true;
                }
                if (saveHelper.getSettings().reversePlayCount >= 25 && saveHelper.getSettings().locked2Explode) {
                    saveHelper.setSetting(SaveKey.LOCKED2EXPLODE, 0, false);
                    lockedThemes[4] = true;
                }
                // The 50-play achievement is guarded by its own saved flag, then posted and
                // reported to the game in the same step.
                if (saveHelper.getSettings().reversePlayCount >= 50
                        && !saveHelper.getSetting(SaveKey.REVERSEPLAY50TIMES)) {
                    saveHelper.setSetting(SaveKey.REVERSEPLAY50TIMES, 0, true);
                    achievementUnlocked[8] = true;
                    saveHelper.postUnpostedAchievements();
                    game.onAchievementUnlocked();
                }
                nextRound();
            }

        }
    };

    TweenCallback stateCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            setState(1);
        }
    };

    TweenCallback addBlockRequestCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            // The request flags are set from tween callbacks under lock, so every reader must take
            // the same lock.
            synchronized (lock) {
                addBlockRequested = true;
            }
        }
    };

    TweenCallback addBlock2RequestCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            synchronized (lock) {
                addBlock2Requested = true;
            }
        }
    };

    TweenCallback blockLandedCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            // blockFlying is guarded by lockB, not lock.
            synchronized (lockB) {
                blockFlying = false;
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

    TweenCallback powerUpTimeCallback = new TweenCallback() {
        @Override
        public void onEvent(int eventType, BaseTween<?> source) {
            powerUpActive = false;
            // The multiplier drops back to 1 only when comboStep is 2; for other steps it is left
            // unchanged.
            if (comboStep == 2) {
                comboMultiplier = 1;
            }
            Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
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

    // LISTENERS-----------------------------------
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // The flag guard means repeated taps start the sequence only once, until buttonPressed
            // is cleared elsewhere.
            if (!buttonPressed) {
                buttonPressed = true;
                setHudVisible(false, reverseMode);
                // The screen is hidden and reset before start() at the end, so each start begins
                // from a reset state.
                gameOverScreen.hide();
                gameOverScreen.reset();
                game.setInGame(true);
                Gdx.app.log("button listener ", "Pressed button");
                audioPlayer.stopSounds();
                audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().sfxVolume / 100f);
                audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0,
                        saveHelper.getSettings().vibrationEnabled);
                gameOverScreen.start();
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener speedListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            Gdx.app.log("speed listener ", "Pressed buttonx,y= " + x + "," + y);
            // 408 is the same value passed to bottomHud.d(); presses with x outside 0..408 are
            // ignored.
            if (x >= 0.0f && x <= 408) {
                // The left edge of the button maps to the highest value
                float lowest = blockSpeedMin;
                float highest = blockSpeedMax;
                // Maps x linearly from max (x = 0) down to min (x = 408). With min 1 and max 5, x
                // = 102 gives 4 * 0.75 + 1 = 4.
                float value = (highest - lowest) * (1 - (x / 408.0f))
                        + lowest;
                Gdx.app.log("speed listener ", "Pressed buttonvalue= " + value);

                float lowest2 = blockSpeed;
                float highest2 = arcEnd;
                // Same mapping over blockSpeed..arcEnd: x = 0 gives arcEnd and x = 408 gives
                // blockSpeed.
                float value2 = (highest2 - lowest2) * (1 - (x / 408.0f))
                        + lowest2;
                Gdx.app.log("speed listener ", "Pressed buttonvalue2= "
                        + value2);

                setBlockSpeedQuiet(value, value2, false);

                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().sfxVolume / 100f);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0,
                        saveHelper.getSettings().vibrationEnabled);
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
    boolean reverseMode;
    private TweenManager tweenManager;
    private TweenManager delayedQueue;
    private GestureTracker backgroundRenderer;
    private KeyInputHandler controller;
    private r shapeBatch;
    private AssetManager assets;

    // Display board objects
    private Tile outerRing;
    private Tile angleStep;
    private Tile animationStep;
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

    private BoardState boardState;

    // Locations of various board objects on the LibGDX scene
    Label leftTarget;
    Label rightTarget;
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

        reverseMode = false;

        tweenManager = new TweenManager();
        delayedQueue = new TweenManager();
        // Accessors are registered before any tween on these classes is built.
        Tween.e(4);
        Tween.registerAccessor(BoardState.class, new AssetStore());
        Tween.registerAccessor(Marker.class, new AlphaTweenAccessor());
        Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        Tween.registerAccessor(Tile.class, new ObjectTweenAccessor());
        Tween.registerAccessor(Label.class, new Anchor());

        this.backgroundRenderer = backgroundRenderer;
        this.controller = controller;

        shapeBatch = new r();
        this.assets = assets;

        outerRing = new Tile();
        angleStep = new Tile();
        animationStep = new Tile();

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
        // ratioPowers[i] = 0.8125^(i + 2), with 11 entries: ratioPowers[0] = 0.66015625 and
        // ratioPowers[1] ≈ 0.5364.
        double ratio2 = ((refHeight) / refWidth);
        double r = 1.0;
        r = r * ratio2;
        r = r * ratio2;
        for (int i = 0; i < ringLayers + 1; i++) {
            ratioPowers[i] = (float) r;
            r = r * ratio2;
        }

        // radii[i] = 0.8125^(i + 3), with 10 entries, so radii[i] equals ratioPowers[i + 1];
        // radii[0] ≈ 0.5364.
        radii = new float[ringLayers];
        r = 1.0;
        r = r * ratio2;
        r = r * ratio2;
        r = r * ratio2;
        for (int i = 0; i < ringLayers; i++) {
            radii[i] = (float) r;
            r = r * ratio2;
        }
        // 4 segments give 5 angles: 0, 90, 180, 270, 360. The last entry repeats 0 as 360 to close
        // the circle.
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

        // The order is reversed: key i maps to "seg" + (10 - i), so key 0 is "seg10" and key 9 is
        // "seg1".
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

        boardState = new BoardState();

        // Set up position markers for various objects and values on the board
        leftTarget = new Label();
        rightTarget = new Label();
        comboLabel = new Label();
        centerPoint = new Label();
        bottomLeft = new Label();
        blockRef = new Label();
        centerSprite = new Label();
        tmpPointA = new Label();
        activeNote = new Label();

        // Both buttons share this one 64 x 64 region at (0, 0) of data/mytexture.png.
        com.badlogic.gdx.graphics.g2d.TextureRegion buttonRegion = new com.badlogic.gdx.graphics.g2d.TextureRegion(
                this.assets.get("data/mytexture.png", Texture.class), 0, 0, 64, 64);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonBack = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(buttonRegion);
        startButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonBack);
        startButton.d(408);
        startButton.e(60);
        startButton.b(0.5f, 0.5f, 0.5f, 0f);
        // Both buttons use the same y offset of 105; startButton sits 408 in from screenSize.a,
        // and bottomHud sits at x = 0.
        startButton.b(screenSize.x - 408);
        startButton.c(screenSize.y - 105);
        startButton.a(buttonListener);

        stage.b(startButton);

        bottomHud = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonBack);
        bottomHud.d(408);
        bottomHud.e(60);
        bottomHud.b(0.5f, 0.5f, 0.5f, 0);
        bottomHud.b(0f);
        bottomHud.c(screenSize.y - 105);
        bottomHud.a(speedListener);

        stage.b(bottomHud);

        // The HUD starts hidden. resetGame runs last, after every array, map and marker above
        // exists.
        setHudVisible(false, reverseMode);

        this.resetGame(0, reverseMode);
    }

    /**
     * Draws the ring-border meshes with the circleseg shader. Depth test and blending are switched
     * on for these draws and switched off on exit, even when nothing is drawn.
     */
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

        Matrix4 tempcombined = camera.f.cpy();
        tempcombined.mul(textureMatrix);

        // Nothing is drawn until both the shader and the texture are loaded.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png",
                        Texture.class)) {
            this.batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            this.batch.a();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",
                    0);

            assets.get("data/mytexture.png", Texture.class)
                    .e();

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);
            // Each mesh is drawn only when its assets.c check passes. The 4 passed to render is
            // GL_TRIANGLES.
            if (assets.isLoaded("dropnextrmainborder"))
                assets.get("dropnextrmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt()
                    .scale(1, 1, 1)
                    .rotate(0, 0, 1, 90)
                    .trn(centerPoint.getX() - 189, centerPoint.getY(), 0);
            tempcombined = camera.f.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            // u_color is set again before each mesh, always to palette.ringColor.
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .rotate(0, 0, 1, -90)
                    .trn(centerPoint.getX() - 86, centerPoint.getY(), 0);
            tempcombined = camera.f.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);
            // End render left side speed side border circle

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .trn(bottomLeft.getX(), bottomLeft.getY(), 0);
            tempcombined = camera.f.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);
            if (assets.isLoaded("dropnextlmainborder"))
                assets.get("dropnextlmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .rotate(0, 0, 1, -90)
                    .trn(bottomLeft.getX() + 189, bottomLeft.getY(), 0);
            tempcombined = camera.f.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Render circle
            textureMatrix2.idt().scale(1, 1, 1)
                    .rotate(0, 0, 1, 90)
                    .trn(bottomLeft.getX() + 86, bottomLeft.getY(), 0);
            tempcombined = camera.f.cpy();
            tempcombined.mul(textureMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", tempcombined);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color",
                    palette.ringColor.r, palette.ringColor.g,
                    palette.ringColor.b, palette.ringColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), 4);

            this.batch.e();

            this.batch.b();
            // The custom shader is set back to null after use, so later batch draws do not keep
            // circleseg.
            this.batch.a((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Carries one placement for addBlockAction; cells, color and endAngle are passed to
     * game.placeBlocks as they are.
     */
    public class BlockEvent {

        float endAngle;
        float color;
        int[][] cells;

    }

}
