package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.enso.AudioManager.FadeDirection;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import java.util.Iterator;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.jalnetor.enso.EnsoGame.GameMode;

/**
 * Holds the overlay's labels, the three per-mode scroll panes (overlay for sun, dropSegment for
 * drop, dropSequenceD for round) and the callbacks that drive them. mode decides which pane the
 * pan listener moves.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    int pageTotal, pageCount;
    boolean busy, active, fadeFinished, buttonPressed,
            flagL, firstSequencePending, dropFinished, pendingTutorialToggle;
    private float bodyX;
    private float bodyY;
    int counter;
    boolean completed;
    float currentSpeed;
    double baseWidth = 640, baseHeight = 520;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
    float scrollDelta = 0;
    private float elapsedTime = 0;
    EnsoGame game;
    Board anchor;
    HudRenderer dropData;
    GameScreen controls;
    boolean ready;
    private EnsoGame.GameMode mode;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.assets.AssetManager assets;
    private GestureTracker config;
    private KeyInputHandler assets2;
    private AudioManager audioManager;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout;
    Matrix4 transform2, projection, viewMatrix;
    private aurelienribon.tweenengine.TweenManager actionGroup;

    Label leftOrb;
    Label leftGroup;
    Label rightGroup;
    Label bottomLeftButton;
    Label bottomRightButton;
    Label fader;
    Label bottomGroup;
    Label anchor2;
    Label anchor3;
    Label exitArea;
    Label musicArea;
    private Label arrowAnchor;
    Label closeArea;
    Label cellAnchor;
    Label bottomRightEdgeButton;
    private Label boardOrigin;
    Label hintArea;
    Label center;
    Label cursor;
    Tile background;

    IntArray dropIds;
    IntArray highlightIndices;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstLayer, dropLabel, audioToggle, exitToggle;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
    com.badlogic.gdx.math.Rectangle transform, viewport;
    private float[] beatTimes;
    com.badlogic.gdx.scenes.scene2d.ui.Table currentItem;
    private com.badlogic.gdx.scenes.scene2d.ui.Button roundItem1, roundItem2, roundItem3, roundItem4, roundItem5, roundItem6, roundItem7,
            roundItem8, roundItem9, roundItem10, roundItem11, roundItem12, roundItem13, roundItem14;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSequenceD;
    com.badlogic.gdx.scenes.scene2d.ui.Table rootGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.Button dropItem1, dropItem2, dropItem3, dropItem4, dropItem5, dropItem6,
            dropItem7, dropItem8, dropItem9, dropItem10, dropItem11, dropItem12;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSegment;
    com.badlogic.gdx.scenes.scene2d.ui.Table activeTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Button sunItem1, sunItem2, sunItem3, sunItem4, sunItem5, sunItem6,
            sunItem7, sunItem8, sunItem9, sunItem10, sunItem11;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane overlay;
    boolean active2;
    private Label creditsArea;
    Label handle;
    private Label badge;
    private Label iconI;

	/**
	 * Only used for leftOrb's start in drop mode, which puts it at 1280 - 9 + 60 = 1331.
	 */
	private static final float ORB_MID_X_OFFSET = 60.0f;
	/**
	 * Also the bottom row height and the spacing between rows. The bottom-left button lands at
	 * 1280 - 72 = 1208.
	 */
	private static final float TILE_SIZE = 75.0f;
   /**
    * When pageCount equals this value, drawSpeedMask, drawSpeedRing and renderPowerups are skipped
    * while the run is not completed.
    */
   private static final int PAGE_NONE = 0;
   
   /**
    * Every sound path in render is built on this prefix, not only the tutorial sounds.
    * resumeMusicCallback spells "audio/" out itself, so changing this constant does not move the
    * music path.
    */
   private static final String TUTORIAL_AUDIO_PATH = "audio/";

    double targetWidth = 520.0;


    aurelienribon.tweenengine.TweenCallback firstSequenceListener = new aurelienribon.tweenengine.TweenCallback() {

        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Only raises a flag here; nothing in this class clears it.
            firstSequencePending = true;
        }
    };
    aurelienribon.tweenengine.TweenCallback dropDoneListener = new aurelienribon.tweenengine.TweenCallback() {

        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            dropFinished = true;
        }
    };

    // Drags the current mode's scroll pane horizontally and snaps it to a 1000-unit page on release
    com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener panListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener() {

        // Cleared on release, so a touch-up that follows no pan does not turn the page.
        float lastDeltaX = 0;

        @Override
        public void pan(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, float deltaX, float deltaY) {

            Gdx.app.log("pan ", "pan");

            if (mode == EnsoGame.GameMode.sun) {
                Gdx.app.log("pan xpos:", String.valueOf(overlay.getScrollX()));

                lastDeltaX = deltaX;
                // Position moves against the finger: a positive deltaX lowers the value read back
                // from getScrollX().
                overlay.setScrollX(overlay.getScrollX() - deltaX);
            } else if (mode == EnsoGame.GameMode.drop) {
                Gdx.app.log("pan xpos:", String.valueOf(dropSegment.getScrollX()));

                lastDeltaX = deltaX;
                dropSegment.setScrollX(dropSegment.getScrollX() - deltaX);

            } else if (mode == EnsoGame.GameMode.round) {
                Gdx.app.log("pan xpos:", String.valueOf(dropSequenceD.getScrollX()));

                lastDeltaX = deltaX;
                dropSequenceD.setScrollX(dropSequenceD.getScrollX() - deltaX);

            }

        }

        @Override
        public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

            Gdx.app.log("touchUp ", "touchUp");
            if (mode == EnsoGame.GameMode.sun) {
                // Only the sign of the last pan delta picks the direction. A delta of exactly 0
                // leaves the pane where it is, with no snap.
                if (lastDeltaX > 0) {
                    Gdx.app.log("touchUp ", "<");
                    // Left snap to the page below: at position 2300, 2300 % 1000 = 300, so
                    // scrollDelta is -300 and the pane settles at 2000. The same rule is repeated
                    // for the drop and round panes.
                    scrollDelta = -(overlay.getScrollX() % 1000);
                    overlay.scrollTo(overlay.getScrollX() + scrollDelta , 0, 1000, 400);

                }
                if (lastDeltaX < 0) {
                    Gdx.app.log("touchUp ", ">");
                    // Right snap to the page above: at 2300, scrollDelta = 1000 - 300 = 700,
                    // target 3000. At an exact page edge such as 2000, scrollDelta is 1000, so the
                    // pane still moves a full page.
                    scrollDelta = 1000 - (overlay.getScrollX() % 1000);
                    overlay.scrollTo(overlay.getScrollX() + scrollDelta , 0, 1000, 400);

                }
            } else if (mode == EnsoGame.GameMode.drop) {
                if (lastDeltaX > 0) {
                    Gdx.app.log("touchUp ", "<");
                    scrollDelta = -(dropSegment.getScrollX() % 1000);
                    dropSegment.scrollTo(dropSegment.getScrollX() + scrollDelta , 0, 1000, 400);

                }
                if (lastDeltaX < 0) {
                    Gdx.app.log("touchUp ", ">");
                    scrollDelta = 1000 - (dropSegment.getScrollX() % 1000);
                    dropSegment.scrollTo(dropSegment.getScrollX() + scrollDelta , 0, 1000, 400);

                }
            } else if (mode == EnsoGame.GameMode.round) {
                if (lastDeltaX > 0) {
                    Gdx.app.log("touchUp ", "<");
                    scrollDelta = -(dropSequenceD.getScrollX() % 1000);
                    dropSequenceD.scrollTo(dropSequenceD.getScrollX() + scrollDelta , 0, 1000, 400);

                }
                if (lastDeltaX < 0) {
                    Gdx.app.log("touchUp ", ">");
                    scrollDelta = 1000 - (dropSequenceD.getScrollX() % 1000);
                    dropSequenceD.scrollTo(dropSequenceD.getScrollX() + scrollDelta , 0, 1000, 400);

                }
            }
            lastDeltaX = 0;
        }
    };

    aurelienribon.tweenengine.TweenCallback hintListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {

            // Start a repeating tween on the first of tween types 5, 6, 7 not yet running on the hint
            if(!actionGroup.containsTarget(hintArea, 5)) {
                aurelienribon.tweenengine.Timeline.createSequence()
                        .beginParallel()
                        .push(aurelienribon.tweenengine.Tween.set(hintArea, 5).target(0f).delay(0f))
                        .push(aurelienribon.tweenengine.Tween.to(hintArea, 5, 1f).target(5f).delay(0f))
                        .end()
                        .repeat(-1, 0f)
                        .start(actionGroup);

            } else if(!actionGroup.containsTarget(hintArea, 6)) {
                aurelienribon.tweenengine.Timeline.createSequence()
                        .beginParallel()
                        .push(aurelienribon.tweenengine.Tween.set(hintArea, 6).target(0f).delay(0f))
                        .push(aurelienribon.tweenengine.Tween.to(hintArea, 6, 1f).target(5f).delay(0f))
                        .end()
                        .repeat(-1, 0f)
                        .start(actionGroup);

            } else if(!actionGroup.containsTarget(hintArea, 7)) {
                aurelienribon.tweenengine.Timeline.createSequence()
                        .beginParallel()
                        .push(aurelienribon.tweenengine.Tween.set(hintArea, 7).target(0f).delay(0f))
                        .push(aurelienribon.tweenengine.Tween.to(hintArea, 7, 1f).target(5f).delay(0f))
                        .end()
                        .repeat(-1, 0f)
                        .start(actionGroup);

            }
        }
    };
    aurelienribon.tweenengine.TweenCallback resetListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // All three panes are torn down whatever the mode, then the tween group. Only after
            // that are the overlay hidden and unlocked.
            overlay.remove();
            dropSegment.remove();
            dropSequenceD.remove();
            overlay.clearListeners();
            dropSegment.clearListeners();
            dropSequenceD.clearListeners();
            actionGroup.killAll();
            setVisible(false);
            setLocked(false);
            if (mode == EnsoGame.GameMode.sun) {
                // Each mode's UI is restored with its own current flag passed back unchanged, so
                // only the first argument changes state.
                anchor.setToggles(true, anchor.active);
                anchor.setPaused(false);
            } else if (mode == EnsoGame.GameMode.drop) {
                dropData.setHudVisible(true, dropData.allModeZen);
                dropData.setControlsEnabled(false);
            } else if (mode == EnsoGame.GameMode.round) {
                controls.setAudioButtons(true, controls.finalPhase);
                controls.setActive(false);
            }
            audioManager.resumeAll();
        }
    };


    aurelienribon.tweenengine.TweenCallback exitListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            overlay.remove();
            dropSegment.remove();
            dropSequenceD.remove();
            overlay.clearListeners();
            dropSegment.clearListeners();
            dropSequenceD.clearListeners();
            actionGroup.killAll();
            setVisible(false);
            setLocked(false);
            // Unlike the reset path, no mode UI is restored here. Control passes to the sleep
            // screen, and audio is stopped and cleared rather than just stopped.
            game.showSleepScreen(false);
            audioManager.stopAndClear();
        }
    };
    aurelienribon.tweenengine.TweenCallback onActionDone = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Marks the overlay active before locking it. hideMenuCallback locks without touching
            // active.
            active = true;
            setLocked(true);
        }
    };

    aurelienribon.tweenengine.TweenCallback hideMenuCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            setLocked(true);
        }
    };

    aurelienribon.tweenengine.TweenCallback closeListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            setLocked(true);
            // Pairs with the play button: close hides the overlay only when exitToggle.isChecked() is
            // false, and play shows it only when isChecked() is true.
            if(!exitToggle.isChecked()) {
                setVisible(false);
            }
        }
    };

    aurelienribon.tweenengine.TweenCallback onSleepDone = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Swaps the current track for the sleep track. resumeMusicCallback does the reverse,
            // so the two must run as a pair to get the current track back.
            audioManager.pauseTrack(audioManager.getCurrentTrack());
            audioManager.resumeTrack("audio/sleep.ogg");
            Gdx.app.log("mypausemusiccallback", "CALLED");
        }
    };

    aurelienribon.tweenengine.TweenCallback resumeMusicCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            audioManager.pauseTrack("audio/sleep.ogg");
            audioManager.resumeTrack(audioManager.getCurrentTrack());
            Gdx.app.log("myresumemusiccallback", "CALLED");
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // One-shot guard: only the first press unlocks, until leftButtonPressed is cleared.
            // The play, help and generic button listeners follow the same pattern with their own
            // flags.
            if (!flagL) {
                setLocked(false);
                flagL = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener playButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!pendingTutorialToggle) {
                setLocked(false);
                pendingTutorialToggle = true;
                if (exitToggle.isChecked()) {
                    setVisible(true);
                }
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener helpButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!fadeFinished) {
                fadeFinished = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!buttonPressed) {
                buttonPressed = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };


    public RingRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
                     com.badlogic.gdx.assets.AssetManager assets, Board anchor, HudRenderer dropData,
                     GameScreen controls, GameMode mode,
                     GestureTracker config, KeyInputHandler assets2, com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors theme,
                     SaveHelper saveHelper, AudioManager audioManager) {

        this.game = game;
        this.anchor = anchor;
        this.dropData = dropData;
        this.controls = controls;
        this.active2 = false;
        this.mode = mode;
        this.batch = batch;
        this.theme = theme;
        this.saveHelper = saveHelper;
        this.camera = camera;
        this.stage = stage;
        this.assets = assets;
        this.config = config;
        this.assets2 = assets2;
        this.audioManager = audioManager;
        this.glyphLayout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        transform2 = new Matrix4();
        projection = new Matrix4();
        viewMatrix = new Matrix4();
        actionGroup = new aurelienribon.tweenengine.TweenManager();
        aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
        aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());


        center = new Label();
        cursor = new Label();
        bottomLeftButton = new Label();
        bottomRightButton = new Label();
        cellAnchor = new Label();
        leftOrb = new Label();
        anchor3 = new Label();
        exitArea = new Label();
        arrowAnchor = new Label();
        musicArea = new Label();
        fader = new Label();
        creditsArea = new Label();
        handle = new Label();
        leftGroup = new Label();
        rightGroup = new Label();
        bottomGroup = new Label();
        badge = new Label();
        hintArea = new Label();
        anchor2 = new Label();
        bottomRightEdgeButton = new Label();
        background = new Tile();
        iconI = new Label();
        boardOrigin = new Label();
        closeArea = new Label();
        highlightIndices = new IntArray();
        dropIds = new IntArray();

        // l2 is one drawable shared by firstLayer, dropLabel, audioToggle and exitToggle. Anything
        // changed on it shows on all four.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable l2 = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
                new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class), 0, 0, 64, 64));
        firstLayer = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        firstLayer.setWidth(408f); //width
        firstLayer.setHeight(60f);// height
        firstLayer.setColor(0.5f, 0.5f, 0.5f, 0f);
        firstLayer.setX(screenSize.x - 408);
        firstLayer.setY(screenSize.y - 675);
        // Each listener is attached to exactly one actor: helpButtonListener here, buttonListener
        // to dropLabel and leftButtonListener to audioToggle. exitToggle uses playButtonListener
        // instead.
        firstLayer.addListener(helpButtonListener);
        stage.addActor(firstLayer);

        dropLabel = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        dropLabel.setWidth(408f); //width
        dropLabel.setHeight(60f);// height
        dropLabel.setColor(0.5f, 0.5f, 0.5f, 0f);
        dropLabel.setX(0f);
        dropLabel.setY(screenSize.y - 675);
        dropLabel.addListener(buttonListener);
        stage.addActor(dropLabel);


        audioToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        audioToggle.setWidth(70);
        audioToggle.setHeight(70);
        audioToggle.setColor(0.5f, 0.5f, 0.5f, 0f);
        audioToggle.setX(35);
        audioToggle.setY(620);
        audioToggle.addListener(leftButtonListener);
        stage.addActor(audioToggle);

        exitToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        exitToggle.setWidth(70);
        exitToggle.setHeight(70);
        exitToggle.setColor(0.5f, 0.5f, 0.5f, 0f);
        exitToggle.setX(1175);
        exitToggle.setY(620);
        exitToggle.addListener(playButtonListener);
        stage.addActor(exitToggle);

        // Only firstLayer and dropLabel are listed here; audioToggle and exitToggle are not.
        actorList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        actorList.add(firstLayer);
        actorList.add(dropLabel);

        transform = new com.badlogic.gdx.math.Rectangle();
        viewport = new com.badlogic.gdx.math.Rectangle();

        // There are 17 entries, and entry i is -1000 * i. Index 0 holds 0 and index 16 holds
        // -16000.
        beatTimes = new float[]{0.000f, -1000.000f, -2000.000f, -3000.000f,
                -4000.000f, -5000.000f, -6000.000f, -7000.000f,
                -8000.000f, -9000.000f, -10000.000f, -11000.000f,
                -12000.000f, -13000.000f, -14000.000f, -15000.000f,
                -16000.000f};

        // l3 is likewise shared by every row label of the three tables below.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable l3 = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
                new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture2.png",
                        com.badlogic.gdx.graphics.Texture.class), 0, 0, 900, 100));

        // currentItem, activeTable and rootGroup are built with identical settings, and each is
        // wrapped in a com.badlogic.gdx.scenes.scene2d.ui.ScrollPane with the same calls. They are built separately, so
        // a change to one must be repeated on the others to keep them alike. currentItem gets 13
        // rows, activeTable 11 and rootGroup 10, all added with the same arguments.
        currentItem = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        currentItem.setSize(600f, 600f);
        // 0.5019608f equals 128 / 255.
        currentItem.setColor(1f, 0, 0, 0.5019608f);
        roundItem1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem1)
                .pad(300f, 50f, 0, 50);
        roundItem2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem2)
                .pad(300f, 50f, 0, 50);
        roundItem3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem3)
                .pad(300f, 50f, 0, 50);
        roundItem4 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem4)
                .pad(300f, 50f, 0, 50);
        roundItem5 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem5)
                .pad(300f, 50f, 0, 50);
        roundItem6 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem6)
                .pad(300f, 50f, 0, 50);
        roundItem7 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem7)
                .pad(300f, 50f, 0, 50);
        roundItem8 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem8)
                .pad(300f, 50f, 0, 50);
        roundItem9 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem9)
                .pad(300f, 50f, 0, 50);
        roundItem10 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem10)
                .pad(300f, 50f, 0, 50);
        roundItem11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem11)
                .pad(300f, 50f, 0, 50);
        roundItem12 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem12)
                .pad(300f, 50f, 0, 50);
        roundItem13 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.add(roundItem13)
                .pad(300f, 50f, 0, 50);
        roundItem14 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);

        dropSequenceD = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(currentItem);
        dropSequenceD.setPosition(140, 150);
        dropSequenceD.setSize(1000, 400);
        dropSequenceD.clearListeners();

        activeTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        activeTable.setSize(600f, 600f);
        activeTable.setColor(1f, 0, 0, 0.5019608f);
        dropItem1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem1)
                .pad(300f, 50f, 0, 50);
        dropItem2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem2)
                .pad(300f, 50f, 0, 50);
        dropItem3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem3)
                .pad(300f, 50f, 0, 50);
        dropItem4 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem4)
                .pad(300f, 50f, 0, 50);
        dropItem5 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem5)
                .pad(300f, 50f, 0, 50);
        dropItem6 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem6)
                .pad(300f, 50f, 0, 50);
        dropItem7 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem7)
                .pad(300f, 50f, 0, 50);
        dropItem8 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem8)
                .pad(300f, 50f, 0, 50);
        dropItem9 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem9)
                .pad(300f, 50f, 0, 50);
        dropItem10 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem10)
                .pad(300f, 50f, 0, 50);
        dropItem11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.add(dropItem11)
                .pad(300f, 50f, 0, 50);
        dropItem12 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);

        dropSegment = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(activeTable);
        dropSegment.setPosition(140, 150);
        dropSegment.setSize(1000, 400);
        dropSegment.clearListeners();

        rootGroup = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        rootGroup.setSize(600f, 600f);
        rootGroup.setColor(1f, 0, 0, 0.5019608f);
        sunItem1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem1).pad(300f, 50f, 0, 50);
        sunItem2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem2).pad(300f, 50f, 0, 50);
        sunItem3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem3).pad(300f, 50f, 0, 50);
        sunItem4 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem4).pad(300f, 50f, 0, 50);
        sunItem5 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem5).pad(300f, 50f, 0, 50);
        sunItem6 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem6).pad(300f, 50f, 0, 50);
        sunItem7 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem7).pad(300f, 50f, 0, 50);
        sunItem8 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem8).pad(300f, 50f, 0, 50);
        sunItem9 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem9).pad(300f, 50f, 0, 50);
        sunItem10 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.add(sunItem10).pad(300f, 50f, 0, 50);
        sunItem11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);

        overlay = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(rootGroup);
        overlay.setPosition(140f, 150f);
        overlay.setSize(1000f, 400f);
        overlay.clearListeners();

        // These run last, once every field set above has been assigned, so start() and the two
        // setters can reach any actor or table built here.
        setVisible(false);
        setLocked(false);
        start();
    }

    private void drawPauseMenu() {
        // Depth testing and alpha blending are switched on only for this draw. Both are switched
        // off again at the end of the method even when nothing was drawn, so callers always get
        // them back disabled, whatever they were before.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // This is standard alpha blending: result = src * srcAlpha + dst * (1 - srcAlpha). Text at
        // alpha 0.5 therefore mixes half and half with what is already on screen.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Render all of the text
        if (assets.isLoaded("shader/distancefont", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)
                && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // Tell the sprite batch to use the shader
            batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
            batch.setProjectionMatrix(camera.combined);
            batch.begin();

            // The two fonts are checked apart from the outer condition. When either check fails,
            // only the calls around this block run and no text is drawn.
            if (assets.isLoaded("font/regular_con32_s32-3.fnt")
                    && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
                // These calls set values on the shared font objects, so the values outlive this
                // method. The bold font gets 0.6f here and 1.4f before the title. The 1.4f stays
                // on it until the next call sets 0.6f again at the top of this block.
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.2f, 1.2f);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6f, 0.6f);
                // glyphLayout is refilled with the same font and string right before each draw
                // that reads its fields. A draw moved above its refill would be placed using the
                // previous string's values.
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_resume"));

                // The resume text takes its color from firstLayer and the main-menu text from
                // dropLabel, the two wide actors built in the constructor. The font is shared, so
                // every branch sets a color before drawing. Without that, the previous text's
                // color would carry over.
                if (firstLayer.isChecked()) {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme
                            .highlightColor);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_resume"),
                            bottomLeftButton.getX() + 15f - glyphLayout.width,
                            bottomLeftButton.getY() + glyphLayout.height / 2);
                } else {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme
                            .normalColor);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_resume"),
                            bottomLeftButton.getX() + 15f - glyphLayout.width,
                            bottomLeftButton.getY() + glyphLayout.height / 2);
                }
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"));
                if (dropLabel.isChecked()) {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme
                            .highlightColor);
                    // The x offset -129f + 114f nets to -15f, mirroring the +15f used for the
                    // resume text.
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"),
                            bottomRightButton.getX() - 129f + 114f,
                            bottomRightButton.getY() + glyphLayout.height / 2);
                } else {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme
                            .normalColor);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"),
                            bottomRightButton.getX() - 129f + 114f,
                            bottomRightButton.getY() + glyphLayout.height / 2);
                }

                // This is applied only after both button texts are drawn, so only the title uses
                // 1.4f.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.4f, 1.4f);
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_title"));

                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme
                        .titleColor);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_title"),
                        boardOrigin.getX() - glyphLayout.width / 2,
                        boardOrigin.getY() - 65 + glyphLayout.height / 2);
            }

            batch.end();
            // Tell the sprite batch to use the default shader
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
	
	public void setVisible(boolean visible){
		overlay.setVisible(visible);
		dropSegment.setVisible(visible);
		dropSequenceD.setVisible(visible);
	}

	@Override public void pause () {}

	@Override public void resume () {}

	/**
	 * If either assets.isLoaded check fails, nothing is drawn, but depth test and blending are still
	 * switched on and then off again.
	 */
	public void drawSegments(com.badlogic.gdx.math.Vector2 data) {

		// depth test, SRC_ALPHA / ONE_MINUS_SRC_ALPHA blending, blend on
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		Tile tile = new Tile();
		
		// The shader is only bound and the batch only begun inside this guard, so the closing
		// batch.end() and null shader reset stay inside it too.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			// Four center segments, a quarter turn apart.
			transform2.idt().rotate(new Vector3(0,0,1), tile.getAngle()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

			// Quarter k takes centerColors[k], so centerColors needs at least four entries.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.centerColors[0].r, theme.centerColors[0].g, theme.centerColors[0].b, theme.centerColors[0].a);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

			// The texture is bound once and sampled from unit 0 by every later draw in this
			// method.
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			transform2.idt().rotate(new Vector3(0,0,1), 90f+tile.getAngle()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.centerColors[1].r, theme.centerColors[1].g, theme.centerColors[1].b, theme.centerColors[1].a);

			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			transform2.idt().rotate(new Vector3(0,0,1), 180f+tile.getAngle()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.centerColors[2].r, theme.centerColors[2].g, theme.centerColors[2].b, theme.centerColors[2].a);

			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			transform2.idt().rotate(new Vector3(0,0,1), 270f+tile.getAngle()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.centerColors[3].r, theme.centerColors[3].g, theme.centerColors[3].b, theme.centerColors[3].a);

			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			// seg1, seg2 and seg3 are all drawn at 45 degrees. seg1 is then drawn again at 135 and
			// 315 degrees, so those three placements share one mesh.
			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			Color seg1Color = new Color(theme.palette[6]);
			// The alpha channel carries theme.strokeWidth rather than the palette alpha, so the
			// stroke width must already be in the 0..1 alpha range.
			seg1Color.a = theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", seg1Color.r,seg1Color.g,seg1Color.b,seg1Color.a);

			assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			Color seg2Color = new Color(theme.palette[6]);
			seg2Color.a = theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", seg2Color.r,seg2Color.g,seg2Color.b,seg2Color.a);

			assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			Color seg3Color = new Color(theme.palette[6]);
			seg3Color.a = theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", seg3Color.r,seg3Color.g,seg3Color.b,seg3Color.a);

			assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 135f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			Color seg4Color = new Color(theme.palette[6]);
			seg4Color.a = theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", seg4Color.r,seg4Color.g,seg4Color.b,seg4Color.a);

			assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 315f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			Color seg5Color = new Color(theme.palette[6]);
			seg5Color.a = theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", seg5Color.r,seg5Color.g,seg5Color.b,seg5Color.a);

			assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			// The 12th power gives the smallest ring, about 0.083 of full size. The 10th power
			// gives the largest, about 0.125.
			float s27_last = (float)Math.pow(baseHeight/baseWidth, 12);



			Color outbuddy = new Color(theme.palette[7]);

			projection = camera.combined.cpy();
			transform2.idt().scale(s27_last,s27_last,1f).rotate(new Vector3(0,0,1), 47.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			// This ring's alpha follows fader instead of palette[7], so it fades while the other
			// rings keep their palette alpha.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outbuddy.r,outbuddy.g,outbuddy.b,fader.getAlpha());

			// Each ring is skipped on its own when assets.isLoaded("lrbodymesh") fails, while the
			// segments above are still drawn.
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			float s28_last = (float)Math.pow(baseHeight/baseWidth, 11);

			Color outbuddy2 = new Color(theme.palette[3]);
			projection = camera.combined.cpy();
			transform2.idt().scale(s28_last,s28_last,1f).rotate(new Vector3(0,0,1), 47.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outbuddy2.r,outbuddy2.g,outbuddy2.b,outbuddy2.a);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			float s29_last = (float)Math.pow(baseHeight/baseWidth, 10);

			Color outbuddy3 = new Color(theme.palette[3]);
			projection = camera.combined.cpy();
			transform2.idt().scale(s29_last,s29_last,1f).rotate(new Vector3(0,0,1), 47.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outbuddy3.r,outbuddy3.g,outbuddy3.b,outbuddy3.a);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			float s30_last = (float)Math.pow(baseHeight/baseWidth, 12);

			Color outbuddy4 = new Color(theme.palette[3]);
			projection = camera.combined.cpy();
			// 137.64706 and 317.64706 are 90 and 270 degrees past the 47.64706 used for the first
			// three rings.
			transform2.idt().scale(s30_last,s30_last,1f).rotate(new Vector3(0,0,1), 137.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outbuddy4.r,outbuddy4.g,outbuddy4.b,outbuddy4.a);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			float s31_last = (float)Math.pow(baseHeight/baseWidth, 12);

			Color outbuddy5 = new Color(theme.palette[3]);
			projection = camera.combined.cpy();
			transform2.idt().scale(s31_last,s31_last,1f).rotate(new Vector3(0,0,1), 317.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outbuddy5.r,outbuddy5.g,outbuddy5.b,outbuddy5.a);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		// This runs whether or not the guard passed, so depth test and blending are always left
		// off when the method returns.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}
	
	public void setLocked(boolean locked){
		firstLayer.setVisible(locked);
		dropLabel.setVisible(locked);
		audioToggle.setVisible(locked);
		exitToggle.setVisible(locked);
	}

    /**
     * Draws the ring's button, border and power-up graphics with the circle-segment shader.
     * @param s offset added to the horizontal position
     */
    public void draw(com.badlogic.gdx.math.Vector2 s){
        // These GL states are switched off again at the end of draw, even when the asset checks
        // below fail and nothing is drawn.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Nothing is drawn unless both the shader key and the texture key pass this check.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)&&
                assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)
        ) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            // This pairs with the two batch calls at the end of this block, and both sit inside
            // the same branch.
            batch.begin();

            //draw primative rounded rectangle outside
            transform2.idt().scale(0.4f,1,1).trn(anchor2.getX()+s.x+450f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Sampler value 0 points the shader at texture unit 0.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bi.r,theme.bi.g,theme.bi.b,theme.bi.a);
            // A mesh whose key fails this check is skipped, but the color and transform already
            // set are kept for the next piece.
            if(assets.isLoaded("buttonleftmainborder")){
                assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //draw primative rectangle inside
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.av.r,theme.av.g,theme.av.b,theme.av.a);
            if(assets.isLoaded("buttonleftmainbody")){
                assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //draw attached circle at the end of the rounded rectangle
            transform2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor2.getX()+s.x+450f+75.6f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bi.r,theme.bi.g,theme.bi.b,theme.bi.a);
            if(assets.isLoaded("buttoncircleborder")){
                assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //draw the body of the attached circle
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.av.r,theme.av.g,theme.av.b,theme.av.a);
            if(assets.isLoaded("buttoncirclebody")){
                assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //draw small circle outside attached to rectangle
            transform2.idt().scale(1.2f,1.2f,1).trn(anchor2.getX()+s.x+450f-60f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bi.r,theme.bi.g,theme.bi.b,theme.bi.a);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            transform2.idt().scale(1,1,1).trn(anchor2.getX()+s.x+450f-60f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.az.r,theme.az.g,theme.az.b,theme.az.a);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //draw small circle outside over the rectangle's center
            transform2.idt().scale(1.2f,1.2f,1).trn(anchor2.getX()+s.x+450f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bi.r,theme.bi.g,theme.bi.b,theme.bi.a);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            transform2.idt().scale(1,1,1).trn(anchor2.getX()+s.x+450f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.az.r,theme.az.g,theme.az.b,theme.az.a);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The third small circle shows only while badge green is below 500, the same upper
            // bound as the smaller-logo case.
            if(badge.getGreen()<500) {
                transform2.idt().scale(1.2f,1.2f,1).trn(anchor2.getX()+s.x+450f+60f,400f,0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bi.r,theme.bi.g,theme.bi.b,theme.bi.a);
                if(assets.isLoaded("powerupcirclemesh")){
                    assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
                transform2.idt().scale(1,1,1).trn(anchor2.getX()+s.x+450f+60f,400f,0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.az.r,theme.az.g,theme.az.b,theme.az.a);
                if(assets.isLoaded("powerupcirclemesh")){
                    assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            //draw a thin bar with the border mesh
            transform2.idt().scale(0.045f,1,1).trn(anchor2.getX()+s.x+450f+60f-160f,400f,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bi.r,theme.bi.g,theme.bi.b,theme.bi.a);
            if(assets.isLoaded("buttonleftmainborder")){
                assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //draw logo in circle
            if(badge.getGreen()<220) {
                // Below 220 the logo is drawn alone at scale 26.
                transform2.idt().scale(26f, 26f, 1).rotate(0, 0, 1, 0).trn(anchor2.getX() + s.x + bottomGroup.getX(), badge.getGreen(), 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ay.r, theme.ay.g, theme.ay.b, theme.ay.a);
                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Both bounds are strict, so a value of exactly 220 draws neither logo, and 500 or
            // more draws no logo at all.
            if(badge.getGreen()>220&&badge.getGreen()<500) {
                //draw two half circles and a smaller logo
                transform2.idt().scale(0.6f, 0.6f, 1).rotate(0, 0, 1, 90).trn(anchor2.getX() + s.x + bottomGroup.getX() - 13, badge.getGreen() + 18, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ax.r, theme.ax.g, theme.ax.b, theme.ax.a);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.6f, 0.6f, 1).rotate(0, 0, 1, -90).trn(anchor2.getX() + s.x + bottomGroup.getX() - 13, badge.getGreen() + 18, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ax.r, theme.ax.g, theme.ax.b, theme.ax.a);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // The logo is smaller here, at scale 20, and sits inside the two halves.
                transform2.idt().scale(20f, 20f, 1).rotate(0, 0, 1, 0).trn(anchor2.getX() + s.x + bottomGroup.getX(), badge.getGreen(), 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ay.r, theme.ay.g, theme.ay.b, theme.ay.a);
                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height)
    {
    }

    public void drawSegmentGauge( int remainingSegments, com.badlogic.gdx.scenes.scene2d.ui.Table group )
    {
    // Depth test and blending are switched on here and switched off at the end even when the
    // assets are not ready. Callers therefore always get both disabled afterwards.
    Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
    // Standard alpha blending, so the alpha passed in u_color decides how transparent each mesh
    // draws.
    Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);		
    Gdx.gl20.glEnable(GL20.GL_BLEND);

    Matrix4 modelMatrix = new Matrix4();
    Matrix4 centerOffsetMat = new Matrix4();

    // Nothing is drawn until both the shader and the texture pass this check; the GL enable and
    // disable around it still run.
    if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",Texture.class))
    {
        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
        
        batch.begin();
        
        // Rotation is read from the first entry of group.getCells() only, whatever remainingSegments is.
        com.badlogic.gdx.scenes.scene2d.ui.Cell gCnt = (com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0);

        float rot = (gCnt.getTable().getX());

        // Centres a row of width 14.4 + (n-1)*21.6 inside a 1000-wide area, since this equals
        // (1000 - rowWidth) / 2. For 3 segments: (1000 - 57.6) / 2 = 471.2, so the segments start
        // at anchor x + 471.2, 492.8 and 514.4.
        float xOffsetStart = -1 * ((14.4f + ((float)(remainingSegments-1)) * 21.6f - 1000)/2);

        for(int j = 0; j < remainingSegments; j++)
        {
            // Each segment is reset to the normal colour before the highlight tests because the
            // uniform keeps its last value between draws. Without the reset, one highlight would
            // carry into every later segment. Segment j covers rotations in (-(j+1)*1000,
            // -j*1000]. The first band is open upward and the last open downward, so exactly one
            // segment lights for any rotation. Example with 4 segments and rot -2500: only j = 2
            // matches. With a single segment it is lit for every rotation.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.normalColor.r, theme.normalColor.g, theme.normalColor.b, theme.normalColor.a);
            
            // highlight the segment whose range holds the current rotation
            if(rot > (j+1)*-(1 * 1000) && j == 0)
            {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.highlightColor.r, theme.highlightColor.g, theme.highlightColor.b, theme.highlightColor.a);
            }
            
            else if(rot <= j*-(1 * 1000) && j == remainingSegments-1)
            {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.highlightColor.r, theme.highlightColor.g, theme.highlightColor.b, theme.highlightColor.a);
            }
            
            else if(rot <= j*-(1 * 1000) && rot > (j+1)*-(1 * 1000) && j > 0 && j < remainingSegments-1)
            {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.highlightColor.r, theme.highlightColor.g, theme.highlightColor.b, theme.highlightColor.a);
            }

            modelMatrix.idt().scale(0.4f,0.4f,1f).trn(anchor2.getX() + xOffsetStart + j * 21.6f, anchor2.getY() - 13.5f, 0f);
        
            Matrix4 transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            if(assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        
        }

    batch.flush();
    batch.end();
    batch.setShader((ShaderProgram) null);
    }
    Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
    Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public void drawUnlockPanels( com.badlogic.gdx.scenes.scene2d.ui.Table group )
    {
        // Same GL state rule as the gauge: enabled here, always disabled on exit.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 modelMatrix = new Matrix4();
        Matrix4 centerOffsetMat = new Matrix4();
        
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",Texture.class))
        {
        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
        
        batch.begin();

        // clip the panels to the 1000 x 400 area at the anchor
        transform.set(Rectangle.tmp2);
        // Same 1000-wide area the gauge row is centred in, 400 high, starting at the anchor.
        viewport.set(anchor2.getX() + 0, anchor2.getY(), 1000, 400);
        ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), viewport, transform);
        ScissorStack.pushScissors(transform);


        new Vector2();
        Vector2 isc = new Vector2();

        for(com.badlogic.gdx.scenes.scene2d.ui.Cell gCnt: group.getCells())
        {
        Vector2 prevLoc = group.localToStageCoordinates(isc.set(gCnt.getActor().getX(), gCnt.getActor().getY()));

        // Children at x outside the open range (-810, 1190) are not drawn at all; the bound values
        // themselves are excluded too.
        if(prevLoc.x > -810 && prevLoc.x < 1190)
        {
            // The body is centred 310 right and 50 up from the child's location. The four corner
            // borders that follow sit 420 to either side (-110 and +730) and 170 below or above
            // (-120 and +220). Their rotations are -180 bottom-left, 90 top-left, -90 bottom-right
            // and 0 top-right.
            modelMatrix.idt().scale(1,1,1).trn(anchor2.getX() + prevLoc.x + 310, anchor2.getY() + prevLoc.y + 50, 0f);

            Matrix4 transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);
            if(assets.isLoaded("tutorialfrontpanebodyunlock"))
            {
                assets.get("tutorialfrontpanebodyunlock", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-180).trn(anchor2.getX() + prevLoc.x - 110 , anchor2.getY() + prevLoc.y - 120, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(anchor2.getX() + prevLoc.x - 110 , anchor2.getY() + prevLoc.y + 220, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor2.getX() + prevLoc.x + 730, anchor2.getY() + prevLoc.y - 120, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,0).trn(anchor2.getX() + prevLoc.x + 730, anchor2.getY() + prevLoc.y + 220, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Second pass draws the same panel at 0.98 scale in the body colour, after the
            // border-colour pass. The corner offsets shrink with it: 441 - 29.4 = 411.6 = 420 * 0.98
            // and 196 - 29.4 = 166.6 = 170 * 0.98. This keeps the corners in the same relative
            // place on the smaller panel.
            modelMatrix.idt().scale(.98f, .98f, 1).trn(anchor2.getX() + prevLoc.x + 310, anchor2.getY() + prevLoc.y + 50, 0f);

            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelColor.r, theme.panelColor.g, theme.panelColor.b, theme.panelColor.a);
            if(assets.isLoaded("tutorialfrontpanebodyunlock"))
            {
                assets.get("tutorialfrontpanebodyunlock", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,-180).trn(anchor2.getX() + prevLoc.x + 310 - 441 + 29.400002f , anchor2.getY() + prevLoc.y + 50 - 196 + 29.400002f, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelColor.r, theme.panelColor.g, theme.panelColor.b, theme.panelColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,90).trn(anchor2.getX() + prevLoc.x + 310 - 441 + 29.400002f , anchor2.getY() + prevLoc.y + 50 + 196 - 29.400002f, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelColor.r, theme.panelColor.g, theme.panelColor.b, theme.panelColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,-90).trn(anchor2.getX() + prevLoc.x + 310 + 441 - 29.400002f , anchor2.getY() + prevLoc.y + 50 - 196 + 29.400002f, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelColor.r, theme.panelColor.g, theme.panelColor.b, theme.panelColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,0).trn(anchor2.getX() + prevLoc.x + 310 + 441 - 29.400002f , anchor2.getY() + prevLoc.y + 50 + 196 - 29.400002f, 0f);
        
            transform = camera.combined.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelColor.r, theme.panelColor.g, theme.panelColor.b, theme.panelColor.a);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            } 
        }
        
        }
        batch.flush();
        // Balances the ScissorStack.pushScissors(scissors) call made before the loop. Both sit in the same
        // branch, so they stay paired when the assets are not ready.
        ScissorStack.popScissors();
        batch.flush();
        batch.end();
        batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);    
    }

    public void drawSegmentRing( Vector2 containerCenter )
    {
        // Same GL state rule as the other draw methods: enabled here, always disabled on exit.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Tile is made on every call, so the opacity used as the base angle never carries
        // state over between frames.
        Tile auxCDot = new Tile();

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",Texture.class))
        {
        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
        
        batch.begin();
    
        // four quarter segments around the centre, each rotated by 90 degrees
        transform2.idt().rotate(new Vector3(0,0,1),auxCDot.getAngle() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);

        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("data/mytexture.png", Texture.class).bind();
        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        transform2.idt().rotate(new Vector3(0,0,1),90 + auxCDot.getAngle() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        
        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        transform2.idt().rotate(new Vector3(0,0,1),180 + auxCDot.getAngle() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        
        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        transform2.idt().rotate(new Vector3(0,0,1),270 + auxCDot.getAngle() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        
        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.combined.cpy();
        // The four outline meshes seg1 to seg4 all get the same 45-degree transform and the same
        // colour; only the mesh differs.
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        // new Color copies the theme entry, so overwriting its alpha with strokeWidth leaves
        // theme.ringColors[6] unchanged. strokeWidth ends up as the outline's opacity.
        Color col = new Color(theme.ringColors[6]);
        col.a = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", col.r,col.g,col.b,col.a);
        
        assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.combined.cpy();
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        col = new Color(theme.ringColors[6]);
        col.a = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", col.r,col.g,col.b,col.a);
        
        assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.combined.cpy();
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        col = new Color(theme.ringColors[6]);
        col.a = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", col.r,col.g,col.b,col.a);
        
        assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.combined.cpy();
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        col = new Color(theme.ringColors[6]);
        col.a = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", col.r,col.g,col.b,col.a);
        
        assets.get("seg4", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);        

        // nested rings, each scaled down by a further power of the height/width ratio
        int compressionU = 12;
        // With 640 x 520 the ratio is 0.8125, so exponents 12 down to 9 give scales of about
        // 0.0828, 0.1019, 0.1254 and 0.1543. The innermost ring is drawn first and each following
        // one is about 1.23 times larger. Changing baseWidth or baseHeight resizes every ring.
        float toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU);
        // Only the innermost ring uses ringColors[3] at its own alpha. The three larger rings use
        // ringColors[4] with alpha taken from fader, so they fade while the innermost one does
        // not.
        Color colourShift = new Color(theme.ringColors[3]);

        projection = camera.combined.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colourShift.r,colourShift.g,colourShift.b,colourShift.a);

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU - 1);
        colourShift = new Color(theme.ringColors[4]);

        projection = camera.combined.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colourShift.r,colourShift.g,colourShift.b, fader.getAlpha());

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU - 2);
        colourShift = new Color(theme.ringColors[4]);

        projection = camera.combined.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colourShift.r,colourShift.g,colourShift.b, fader.getAlpha());

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }  

        toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU - 3);
        colourShift = new Color(theme.ringColors[4]);

        projection = camera.combined.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colourShift.r,colourShift.g,colourShift.b, fader.getAlpha());

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        batch.end();

        batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
	}

	// Draws the four quadrant arcs, the segment overlays and the scaled left and right body meshes.
	public void renderSegments2(com.badlogic.gdx.math.Vector2 ring) {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// Opacity comes from a Tile made fresh in this call, not from any field, so the quadrant
		// base angle does not carry over between calls.
		Tile t = new Tile();
		// Nothing is drawn unless both checks on assets pass, yet depth test and blend are still
		// enabled above and disabled below.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {

			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));

			batch.begin();

			//arc1
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (float) t.getAngle() - 360 / 4  / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+ 200, 0);

			// Update the 'u_projTrans' uniform

			projection =camera.combined.cpy();
			projection.mul(transform2);

			// The uniform is sent only after projection has been combined with this pass's
			// transform2; sending it before projection.mul would draw with the wrong transform.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);

			// Update the color uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", theme.quadrantColors[0].r,
					theme.quadrantColors[0].g, theme.quadrantColors[0].b,
					theme.quadrantColors[0].a);
			// Update the texture uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi(
					"u_texture", 0);

			// Setup texture
			Texture texture = assets.get("data/mytexture.png", Texture.class);

			texture.bind();

			assets.get("segcenter", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);

			//arc2
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 90 +(float) t.getAngle() - 360 / 4  / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+200, 0);

			projection=camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", theme.quadrantColors[1].r,
					theme.quadrantColors[1].g, theme.quadrantColors[1].b,
					theme.quadrantColors[1].a);

			assets.get("segcenter", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);


			//arc3
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 180 + (float) t.getAngle() - 360 / 4  / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+200, 0);

			projection=camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", theme.quadrantColors[2].r,
					theme.quadrantColors[2].g, theme.quadrantColors[2].b,
					theme.quadrantColors[2].a);
			assets.get("segcenter", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);


			//arc4
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 270 + (float) t.getAngle() - 360 / 4 / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+200, 0);

			projection=camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", theme.quadrantColors[3].r,
					theme.quadrantColors[3].g, theme.quadrantColors[3].b,
					theme.quadrantColors[3].a);
			assets.get("segcenter", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);

			//arc5
			projection=camera.combined.cpy();

			// Overlays 5 to 7 use rotation 45 and overlays 8 to 10 use 225, so seg1, seg2 and seg3
			// are each drawn twice, 180 degrees apart.
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			// A new Color is built from palette[6] for each overlay and its L is set to fillAlpha
			// before it goes to u_color.
			com.badlogic.gdx.graphics.Color t1 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			t1.a = theme.fillAlpha;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t1.r,
					t1.g, t1.b,
					t1.a);
			assets.get("seg1", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);

			//arc6
			projection=camera.combined.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t2 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t2.a = theme.fillAlpha;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t2.r,
					t2.g, t2.b,
					t2.a);
			assets.get("seg2", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);

			//arc7
			projection=camera.combined.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t3 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t3.a = theme.fillAlpha;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t3.r,
					t3.g, t3.b,
					t3.a);
			assets.get("seg3", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);


			//arc8
			projection=camera.combined.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 225) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t4 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t4.a = theme.fillAlpha;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t4.r,
					t4.g, t4.b,
					t4.a);
			assets.get("seg1", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);

			//arc9
			projection=camera.combined.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 225) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t5 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t5.a = theme.fillAlpha;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t5.r,
					t5.g, t5.b,
					t5.a);
			assets.get("seg2", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);

			//arc10
			projection=camera.combined.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 225) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t6 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t6.a = theme.fillAlpha;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t6.r,
					t6.g, t6.b,
					t6.a);
			assets.get("seg3", Mesh.class)
					.render(assets.get("shader/circleseg", ShaderProgram.class),
							GL20.GL_TRIANGLES);


			//left body
			float leftscale = (float) Math.pow((baseHeight / baseWidth), 12.0);

			com.badlogic.gdx.graphics.Color t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[2]);

			projection=camera.combined.cpy();
			// Body angles 47.64706 and 227.64706 differ by exactly 180, so the right body group
			// sits opposite the left.
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f)
					.trn((anchor2.getX() + ring.x  + 500),
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t7.r, t7.g,
					t7.b, t7.a);


			// Each body mesh draw has its own check on lrbodymesh; if that check fails, only that
			// draw is skipped and the arcs still render.
			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}

			//left body

			leftscale = (float) Math.pow((baseHeight / baseWidth), 11.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.combined.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f)
					.trn((anchor2.getX() + ring.x +500),
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", projection);
			// The middle left pass uses palette[6] with fader's alpha, while the outer two use
			// palette[2] with that colour's own alpha.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t7.r, t7.g,
					t7.b, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}



			//left body
			leftscale = (float) Math.pow((baseHeight / baseWidth), 10.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[2]);

			projection=camera.combined.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f)
					.trn((anchor2.getX() + ring.x +500),
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t7.r, t7.g,
					t7.b, t7.a);


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}



			//right body
			leftscale =(float) Math.pow((baseHeight / baseWidth), 12.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.combined.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 227.64706f)
					.trn(anchor2.getX() + ring.x +500,
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", projection);
			// All three right body passes take their alpha from fader.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t7.r, t7.g,
					t7.b, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}


			//right body
			leftscale =(float) Math.pow((baseHeight / baseWidth), 11.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.combined.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 227.64706f)
					.trn(anchor2.getX() +ring.x  + 500,
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t7.r, t7.g,
					t7.b, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}

			//right body
			leftscale =(float) Math.pow((baseHeight / baseWidth), 10.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.combined.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 227.64706f)
					.trn(anchor2.getX() +ring.x  + 500,
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
					"u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
					"u_color", t7.r, t7.g,
					t7.b, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class),
								GL20.GL_TRIANGLES);
			}



			batch.end();

			batch.setShader((ShaderProgram) null);


		}

		// Both switches are turned off whatever state they had before this call.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Resets the run flags, queues the three hint callbacks at 0, 1/3 and 2/3, then builds the
	 * mode's intro and starts the music fade.
	 */
	public void start(){
		actionGroup.killAll();
		
		buttonPressed = false;
		fadeFinished = false;
		flagL = false;
		// active stays false until onActionDone runs at the end of the intro.
		active = false;
		firstSequencePending = true;
		dropFinished = true;
		// Resetting fader here restores the ring alpha read in drawSegments2 on every new run.
		fader.setColor(0.8f,0.8f,0.8f, 0.8f);
		
		elapsedTime = 0;
		
		aurelienribon.tweenengine.Tween.call(this.hintListener).delay(0.0f/3.0f).start(actionGroup);
		aurelienribon.tweenengine.Tween.call(this.hintListener).delay((float)1.0f/3.0f).start(actionGroup);
		aurelienribon.tweenengine.Tween.call(this.hintListener).delay((float)2.0f/3.0f).start(actionGroup);
		
		
		actorList.uncheckAll();

		// The exit toggle slides in to x 140. When the setting hides it, the target becomes 1300,
		// past the 1280 width, so it never comes into view.
		float exitBtnOffscX = 140.0f;
		exitToggle.setChecked(true);
		
		if (!saveHelper.getSettings().k){
			exitBtnOffscX = 1300.0f;
			setVisible(false);
			exitToggle.setChecked(false);
		}

		// Only sun, drop and round build an intro timeline. For any other mode start() schedules
		// no onActionDone, so it never sets active or ready itself.
		if (mode == EnsoGame.GameMode.sun){
			aurelienribon.tweenengine.Timeline.createSequence()
				.push(aurelienribon.tweenengine.Tween.set(center, 2).target(screenSize.x-180.0f-9.0f, screenSize.y-75.0f))
				.push(aurelienribon.tweenengine.Tween.set(leftOrb, 2).target(screenSize.x-9.0f, screenSize.y - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(cursor, 2).target(180.0f+9.0f, screenSize.y-75.0f))
				.push(aurelienribon.tweenengine.Tween.set(cellAnchor, 2).target(9.0f, screenSize.y - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(boardOrigin, 2).target(screenSize.x/2.0f, screenSize.y+130.0f))
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.to(center, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y-75.0f)
						.delay(0.2f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(leftOrb, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f)
						.delay(0.0f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(cursor, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y-75.0f)
						.delay(0.2f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(cellAnchor, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y - 75.0f - 75.0f)
						.delay(0.0f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.end()
				
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(anchor2, 2).target(1300.0f, 120.0f+30))
				.push(aurelienribon.tweenengine.Tween.to(anchor2, 2, theme.toggleSlideDuration)
						.target(exitBtnOffscX, 120.0f+30)
						.delay(0.5f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					
				.push(aurelienribon.tweenengine.Tween.set(bottomLeftButton,2).target(screenSize.x+300.0f, TILE_SIZE))
				.push(aurelienribon.tweenengine.Tween.to(bottomLeftButton, 2, theme.buttonSlideDuration).target(screenSize.x-(TILE_SIZE-3), TILE_SIZE).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(bottomRightButton,2).target(-300.0f, TILE_SIZE))
				.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.buttonSlideDuration).target( TILE_SIZE-3, TILE_SIZE).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(arrowAnchor,2).target((TILE_SIZE-5), screenSize.y+130.0f))
				.push(aurelienribon.tweenengine.Tween.to(arrowAnchor, 2, theme.buttonSlideDuration).target( TILE_SIZE-5, 655.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(bottomRightEdgeButton,2).target(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.y+130.0f))
				.push(aurelienribon.tweenengine.Tween.to(bottomRightEdgeButton, 2, theme.buttonSlideDuration).target( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.to(boardOrigin, 2, theme.buttonSlideDuration).target(screenSize.x/2.0f, screenSize.y-0).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
				.end()
				.setCallback(onActionDone)
				.start(actionGroup);
	
		}

		else if (mode == EnsoGame.GameMode.drop){			
			aurelienribon.tweenengine.Timeline.createSequence()
				.push(aurelienribon.tweenengine.Tween.set(center, 2).target(screenSize.x-180.0f-9.0f, screenSize.y-75.0f))
				.push(aurelienribon.tweenengine.Tween.set(leftOrb, 2).target(screenSize.x-9.0f+ORB_MID_X_OFFSET, screenSize.y - 75.0f - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(-51.0f, screenSize.y - 75.0f - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(exitArea, 2).target(screenSize.x-9.0f, screenSize.y - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(cursor, 2).target(180.0f+9.0f, screenSize.y-75.0f))
				.push(aurelienribon.tweenengine.Tween.set(cellAnchor, 2).target(9.0f, screenSize.y - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(boardOrigin, 2).target(screenSize.x/2.0f, screenSize.y+130.0f))
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.to(center, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y-75.0f)
						.delay(0.4f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(leftOrb, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f - 75.0f)
						.delay(0.0f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y - 75.0f - 75.0f - 75.0f)
						.delay(0.0f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(exitArea, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f)
						.delay(0.2f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(cursor, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y-75.0f)
						.delay(0.4f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(cellAnchor, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y - 75.0f - 75.0f)
						.delay(0.2f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.end()
				
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(anchor2, 2).target(1300.0f, 120.0f+30))
				.push(aurelienribon.tweenengine.Tween.to(anchor2, 2, theme.toggleSlideDuration)
						.target(exitBtnOffscX, 120.0f+30)
						.delay(0.5f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					
				.push(aurelienribon.tweenengine.Tween.set(bottomLeftButton,2).target(screenSize.x+300.0f, TILE_SIZE))
				.push(aurelienribon.tweenengine.Tween.to(bottomLeftButton, 2, theme.buttonSlideDuration).target(screenSize.x-(TILE_SIZE-3), TILE_SIZE).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(bottomRightButton,2).target(-300.0f, TILE_SIZE))
				.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.buttonSlideDuration).target( TILE_SIZE-3, TILE_SIZE).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(arrowAnchor,2).target((TILE_SIZE-5), screenSize.y+130.0f))
				.push(aurelienribon.tweenengine.Tween.to(arrowAnchor, 2, theme.buttonSlideDuration).target( TILE_SIZE-5, 655.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(bottomRightEdgeButton,2).target(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.y+130.0f))
				.push(aurelienribon.tweenengine.Tween.to(bottomRightEdgeButton, 2, theme.buttonSlideDuration).target( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.to(boardOrigin, 2, theme.buttonSlideDuration).target(screenSize.x/2.0f, screenSize.y-0).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
				.end()
				.setCallback(onActionDone)
				.start(actionGroup);
		}

		else if (mode == EnsoGame.GameMode.round){			
			aurelienribon.tweenengine.Timeline.createSequence()
				.push(aurelienribon.tweenengine.Tween.set(center, 2).target(screenSize.x-180.0f-9.0f, screenSize.y-75.0f))
				.push(aurelienribon.tweenengine.Tween.set(leftOrb, 2).target(screenSize.x-9.0f, screenSize.y - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(screenSize.x-9.0f+120.0f, screenSize.y - 75.0f - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(cursor, 2).target(180.0f+9.0f, screenSize.y-75.0f))
				.push(aurelienribon.tweenengine.Tween.set(cellAnchor, 2).target(9.0f, screenSize.y - 75.0f - 75.0f))
				.push(aurelienribon.tweenengine.Tween.set(boardOrigin, 2).target(screenSize.x/2.0f, screenSize.y+130.0f))
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.to(center, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y-75.0f)
						.delay(0.4f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(leftOrb, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f)
						.delay(0.2f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.rowSlideDuration)
						.target(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f - 75.0f)
						.delay(0.0f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(cursor, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y-75.0f)
						.delay(0.4f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

				.push(aurelienribon.tweenengine.Tween.to(cellAnchor, 2, theme.rowSlideDuration)
						.target(-300.0f, screenSize.y - 75.0f - 75.0f)
						.delay(0.2f)
					.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.end()
				
				.beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(anchor2, 2).target(1300.0f, 120.0f+30))
				.push(aurelienribon.tweenengine.Tween.to(anchor2, 2, theme.toggleSlideDuration)
						.target(exitBtnOffscX, 120.0f+30)
						.delay(0.5f)
						.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					
				.push(aurelienribon.tweenengine.Tween.set(bottomLeftButton,2).target(screenSize.x+300.0f, TILE_SIZE))
				.push(aurelienribon.tweenengine.Tween.to(bottomLeftButton, 2, theme.buttonSlideDuration).target(screenSize.x-(TILE_SIZE-3), TILE_SIZE).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(bottomRightButton,2).target(-300.0f, TILE_SIZE))
				.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.buttonSlideDuration).target( TILE_SIZE-3, TILE_SIZE).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(arrowAnchor,2).target((TILE_SIZE-5), screenSize.y+130.0f))
				.push(aurelienribon.tweenengine.Tween.to(arrowAnchor, 2, theme.buttonSlideDuration).target( TILE_SIZE-5, 655.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.set(bottomRightEdgeButton,2).target(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.y+130.0f))
				.push(aurelienribon.tweenengine.Tween.to(bottomRightEdgeButton, 2, theme.buttonSlideDuration).target( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
				.push(aurelienribon.tweenengine.Tween.to(boardOrigin, 2, theme.buttonSlideDuration).target(screenSize.x/2.0f, screenSize.y-0).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
				.end()
				.setCallback(onActionDone)
				.start(actionGroup);
			}
		
		
		// musicVolume is divided by 100, so a setting of 80 gives 0.8. onSleepDone is scheduled at
		// musicFadeOutTime so the track switch lands when the fade-out ends.
		audioManager.fade(saveHelper.getSettings().C/100f, AudioManager.FadeDirection.BOTH, theme.musicFadeOutTime, theme.musicFadeInTime);
		((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.call(onSleepDone).delay(theme.musicFadeOutTime)).start(actionGroup);		
	}

	public void drawSegments2(com.badlogic.gdx.math.Vector2 vec){

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Turn blending on
		Gdx.gl20.glEnable(GL20.GL_BLEND);        

		Tile t1 = new Tile();

		com.badlogic.gdx.graphics.Color color_ = theme.ringColor;
		// Ring centre is anchor2 shifted by vec.x + 500 and 200 up. With anchor2 at its target
		// (140, 150) and vec.x of 0 this gives (640, 350), the middle of the 1280-wide screen.
		// When the toggle is hidden, anchor2 stays at 1300, so the ring sits at x 1800, off-screen
		// with it.
		transform2.idt().scale(1, 1, 1).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200, 0);
		projection = camera.combined.cpy();
		projection.mul(transform2);
		
		    // Drawing only happens when both the shader and the texture are loaded. Otherwise
		    // nothing is drawn, but depth test and blending are still switched on and then off.
		    if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
		        assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
		      batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
		        batch.begin();
		        
				transform2.idt().scale(1, 1, 1).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200, 0);
				projection = camera.combined.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        // The sampler reads texture unit 0.
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
		        assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
		        assets.get("shader/circleseg", ShaderProgram.class).
		          setUniformf("u_color", theme.boundaryColor.r, theme.boundaryColor.g, theme.boundaryColor.b, 1);
		        // The boundary mesh is optional. Without it the boundary and ring passes draw
		        // nothing, but the segments are still drawn.
		        if (assets.isLoaded("tutorialboundrymesh")) {
		          assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).
		            render(assets.get("shader/circleseg", ShaderProgram.class), 4);
		        }
		       
				// The second ring pass scales with the handle and takes its alpha from fader.
				// start() resets that alpha to 0.8, while the first pass is fixed at scale 1 and
				// alpha 1.
				transform2.idt().scale(handle.getScale()*1, handle.getScale()*1, 1).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.combined.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).
			          setUniformf("u_color",  color_.r, color_.g, color_.b, fader.getAlpha());
		        if (assets.isLoaded("tutorialboundrymesh")) {
		          assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).
		            render(assets.get("shader/circleseg", ShaderProgram.class), 4);
		        }
		        
		        // Four quarter segments, each rotated a further 90 degrees
				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), t1.getAngle()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.combined.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        // segmentColors needs at least four entries, indices 0 to 3, one per quarter.
		        assets.get("shader/circleseg", ShaderProgram.class).
			          setUniformf("u_color",  theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          render(assets.get("shader/circleseg", ShaderProgram.class), 4);
		        
		        
				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), 90+t1.getAngle()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.combined.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).
			          setUniformf("u_color",  theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          render(assets.get("shader/circleseg", ShaderProgram.class), 4);
		        

				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), 180+t1.getAngle()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.combined.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).
			          setUniformf("u_color",  theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          render(assets.get("shader/circleseg", ShaderProgram.class), 4);
		        

				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), 270+t1.getAngle()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.combined.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).
			          setUniformf("u_color",  theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          render(assets.get("shader/circleseg", ShaderProgram.class), 4);

		      batch.end();
		      batch.setShader((ShaderProgram) null);
		    }
		    
		// Depth test and blending are both turned off on exit whatever their state was before, so
		// later drawing that needs blending must enable it again.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}

    /**
     * Volume is the saved percentage divided by 100, so a setting of 75 gives 0.75. Sun plays four
     * swipes, while drop and round play five. Any other mode plays nothing.
     */
    public void playSwipeSounds () {

        if (mode == GameMode.sun) {
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.2f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.4f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 1.4f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 1.4f);
            // The sweep plays only when the check on exitToggle passes.
            if (exitToggle.isChecked()) {
                audioManager.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.9f);
            }
        } else if (mode == GameMode.drop) {
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.2f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.4f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.6f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 1.4f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 1.4f);
            if (exitToggle.isChecked()) {
                audioManager.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.9f);
            }
        } else if (mode == GameMode.round) {
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.2f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.4f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.6f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 1.4f);
            audioManager.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 1.4f);
            if (exitToggle.isChecked()) {
                audioManager.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.9f);
            }
        }
    }

    // Draws the ring segments, the centre pieces, the button borders and the hand logos with the circle segment shader
    public void drawSegments3(com.badlogic.gdx.math.Vector2 pos) {
        // Depth test and blending are turned on for the whole pass. They are turned off at the end
        // even when the guarded block below is skipped.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: each result is source times its alpha plus destination times
        // one minus that alpha.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // A new Tile is made on every call, and its opacity is added to each quarter's rotation.
        Tile tile = new Tile();

        // Nothing is drawn unless both checks on the circle segment shader and the texture pass.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // The centre mesh is drawn four times, 90 degrees apart, using segmentColors 0 to 3,
            // so the theme must hold at least four entries. 360 / 4.0f / 2.0f is 45, so with a
            // margin top of 0 and opacity of 0 the quarters sit at -45, 45, 135 and 225 degrees.
            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + tile.getAngle() - 360 / 4.0f / 2.0f).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            // u_texture is set once here, and the later draws in this pass rely on it.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 90 + tile.getAngle() - 360 / 4.0f / 2.0f).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 180 + tile.getAngle() - 360 / 4.0f / 2.0f).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 270 + tile.getAngle() - 360 / 4.0f / 2.0f).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // seg1 and seg2 share one transform at margin top + 45, with no opacity term.
            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 45).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            // The theme colour is copied so that overwriting its fourth component with strokeWidth
            // leaves the shared palette entry unchanged.
            Color color1 = new Color(theme.paletteColors[6]);
            color1.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color1.r, color1.g, color1.b, color1.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 45).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            Color color2 = new Color(theme.paletteColors[6]);
            color2.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color2.r, color2.g, color2.b, color2.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Scale is 0.8125^12 ≈ 0.083. The rotation adds 17 / 17.0f * 45 / 17.0f = 45/17 ≈
            // 2.65, so the angle is margin top + about 47.65.
            float factor = (float)Math.pow((baseHeight / baseWidth), 12);
            Color color3 = new Color(theme.paletteColors[1]);
            projection = camera.combined.cpy();
            transform2.idt().scale(factor,factor,1f).rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 45 + 17 / 17.0f * 45 / 17.0f).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color3.r, color3.g, color3.b, color3.a);
            // Each optional mesh is drawn only when the check on its name passes. The transform
            // and uniforms are still set either way.
            if (assets.isLoaded("lrbodymesh"))
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Scale is 0.8125^11 ≈ 0.102, slightly larger than the first body draw, and it uses
            // paletteColors[2] instead of [1].
            float factor2 = (float)Math.pow((baseHeight / baseWidth), 11);
            Color color4 = new Color(theme.paletteColors[2]);
            projection = camera.combined.cpy();
            transform2.idt().scale(factor2,factor2,1f).rotate(new Vector3(0, 0, 1f),
                    handle.getValue() + 45 + 17f/17.0f*45/17.0f).trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color4.r, color4.g, color4.b, color4.a);
            if (assets.isLoaded("lrbodymesh"))
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // A green of 0 selects the left button. The border is drawn twice at scale 0.6,
            // rotated +90 and -90 about the same point at x + 383, y 275.
            if (handle.getBlue() > 0 && handle.getGreen() == 0) {
                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(anchor2.getX() + pos.x + 400.0f - 17f, 275, 0.0f);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + pos.x + 400.0f - 17f, 275, 0.0f);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // A negative x scale mirrors the left hand logo. Its size is 20 times red, so a red of
            // 0.5 gives a scale of 10, and a red of 0 gives zero size. The logo sits at x + 365, y
            // 250.
            transform2.idt().scale(-1.0f, 1.0f, 1f).scale(20 * handle.getRed(), 20 * handle.getRed(), 1f).rotate(0, 0, 1, 0).trn(anchor2.getX() + pos.x + 400.0f - 35f, 250, 0.0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handLogoColor.r, theme.handLogoColor.g, theme.handLogoColor.b, theme.handLogoColor.a);
            // The left hand logo is drawn only when green is 0. Its transform above is built
            // either way.
            if (handle.getGreen() == 0 && assets.isLoaded("handlogo"))
                assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            // A green of 1 selects the right button, placed at x + 608, y 275. It uses the same
            // ±90 pair as the left side.
            if (handle.getBlue() > 0 && handle.getGreen() == 1) {
                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(anchor2.getX() + pos.x + 625.0f - 17f, 275, 0.0f);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + pos.x + 625.0f - 17f, 275, 0.0f);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The right hand logo is not mirrored and sits at x + 625, y 250.
            transform2.idt().scale(20 * handle.getRed(), 20 * handle.getRed(), 1f).rotate(0, 0, 1, 0).trn(anchor2.getX() + pos.x + 625.0f, 250, 0.0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handLogoColor.r, theme.handLogoColor.g, theme.handLogoColor.b, theme.handLogoColor.a);
            if (handle.getGreen() == 1 && assets.isLoaded("handlogo"))
                assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * For each mode, the other two groups get a call to remove() with no arguments. The mode's own
     * group receives panListener and is added to the stage. If the mode matches none of the three,
     * no group is touched, but setVisible(true) still runs.
     */
    public void reset() {
        if (mode == GameMode.sun) {
            dropSegment.remove();
            dropSequenceD.remove();
            overlay.addListener(panListener);
            stage.addActor(overlay);
        } else if (mode == GameMode.drop) {
            overlay.remove();
            dropSequenceD.remove();
            dropSegment.addListener(panListener);
            stage.addActor(dropSegment);
        } else if (mode == GameMode.round) {
            dropSegment.remove();
            overlay.remove();
            dropSequenceD.addListener(panListener);
            stage.addActor(dropSequenceD);
        }
        setVisible(true);

        // Only the fields listed for the current mode are copied. Anything else keeps the value
        // from an earlier load: counter, exitArea and dropIds are refreshed only in drop mode, and
        // busy and anchor3 only in round mode.
        if (mode == GameMode.sun) {
            closeArea = anchor.getLeftTarget();
            cursor = anchor.getRightTarget();
            currentSpeed = anchor.getBaseY();
            bodyX = anchor.getGlowAlpha();
            bodyY = anchor.getFadeAlpha();
            background = anchor.getWheel();
            pageCount = anchor.getMultiplier();
            bottomLeftButton = anchor.getCurrentNote();
            completed = anchor.isCurrentNoteAnimating();
            cellAnchor = anchor.getTopNote();
            // The list is cleared before copying, so indices from a previous load do not pile up.
            highlightIndices.clear();
            highlightIndices.addAll(anchor.getSelectionA());
            pageTotal = anchor.getLineCount();
            active2 = anchor.getFinished();
        } else if (mode == GameMode.drop) {
            closeArea = dropData.getLeftTarget();
            cursor = dropData.getRightTarget();
            currentSpeed = dropData.getBaseY();
            bodyX = dropData.getGlowAlpha();
            bodyY = dropData.getFadeAlpha();
            background = dropData.getWheel();
            pageCount = dropData.getMultiplier();
            bottomLeftButton = dropData.getCurrentNote();
            completed = dropData.isCurrentNoteAnimating();
            counter = dropData.getColumnCount();
            exitArea = dropData.getLastNote();
            cellAnchor = dropData.getTopNote();
            active2 = dropData.getFinished();
            highlightIndices.clear();
            highlightIndices.addAll(dropData.getSelectionA());
            // dropIds is cleared and refilled only here, so in other modes it keeps the last drop
            // data.
            dropIds.clear();
            dropIds.addAll(dropData.getSelectionB());
            pageTotal = dropData.getLineCount();
        } else if (mode == GameMode.round) {
            closeArea = controls.getScoreBlock();
            cursor = controls.getSpeedBlock();
            currentSpeed = controls.getLeftOffset();
            bodyX = controls.getRightOffset();
            bodyY = controls.getCenterOffset();
            background = controls.getActiveCell();
            pageCount = controls.getComboCount();
            bottomLeftButton = controls.getActiveBlock();
            completed = controls.hasValidActiveBlock();
            cellAnchor = controls.getNextBlock();
            busy = controls.getPowerupActive();
            anchor3 = controls.getPowerBlock();
            active2 = controls.getFinished();
            highlightIndices.clear();
            highlightIndices.addAll(controls.selectBlock());
            pageTotal = controls.getLevel();
        }
    }
   
   @Override
   public void render(float delta) {
      
      // Only this use checks actionGroup for null. The back key path and every sequence below use
      // it directly, so it must be set before any of those paths can run.
      if (this.actionGroup != null) {
         // The value passed here comes from Gdx.graphics, not from the delta parameter of render.
         this.actionGroup.update(Gdx.graphics.getDeltaTime());
      }
      
      // The back key is checked every frame before the mode branches. If the guard below fails,
      // the press gets no other handling here.
      if (this.assets2.consumeBackPressed()) {
         
         // simulate a click on the back button
         if (this.active && this.firstLayer.isVisible() && !this.actionGroup.containsTarget(this.firstLayer)) {
            // One event is retyped and sent twice. touchDown must go before touchUp so the button
            // sees a full tap.
            final InputEvent event = new InputEvent();
            
            event.setType(InputEvent.Type.touchDown);
            event.setButton(0);
            this.firstLayer.fire(event);
            
            event.setType(InputEvent.Type.touchUp);
            event.setButton(0);
            this.firstLayer.fire(event);
         }
      }
      
      // The per-mode step runs before any drawing, so the draw calls below see this frame's state.
      if (this.mode == GameMode.sun) {
         
         // sun mode
         
         this.runAnimations();
         
      } else if (this.mode == GameMode.drop) {
         
         // drop mode
         
         this.animate();
      } else if (this.mode == GameMode.round) {
         
         // round mode
         
         this.update();
      }
      
      // All three branches start with drawSpeedMask2, renderSpeedMeter and drawControls, and end
      // with drawPauseMenu. The request handlers run only after drawPauseMenu.
      if (this.mode == GameMode.sun) {
         
         // sun mode
         
         this.drawSpeedMask2();
         this.renderSpeedMeter();
         this.drawControls();
         
         // A completed run draws only drawLabels here. Distance and page layers are left out.
         if (this.completed) {
            this.drawLabels();
         } else {
            
            this.renderDistance();
            
            if (this.pageCount != PAGE_NONE) {
               this.drawSpeedMask();
               this.drawSpeedRing();
               this.renderPowerups();
            }
         }
         
         // Read from the settings every frame, so changing showMultipliers takes effect on the
         // next frame.
         if (this.saveHelper.getSettings().J) {
            this.renderMultipliers();
            this.drawPowerups2();
         }
         
         this.drawPauseMenu();
         
         // slide the overlay out and the menu entries in
         if (this.fadeFinished && this.active) {
            
            // Cleared first, so one request starts exactly one sequence.
            this.fadeFinished = false;
            
            // anchor2 goes to (1300, 150), the same spot the tutorial-off branch uses, so exiting
            // also closes the tutorial page. The bottom buttons form a mirror pair: they start at
            // screenSize.x - 72 and 72, and leave to screenSize.x + 300 and -300.
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftButton, 2).target(this.screenSize.x - 72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomLeftButton, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x + 300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightButton, 2).target(72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightButton, 2, this.theme.DURATION_MEDIUM).target(-300.0F, 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            
            // edge buttons
            atg = atg.push(aurelienribon.tweenengine.Tween.to(this.boardOrigin, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                  .push(aurelienribon.tweenengine.Tween.set(this.boardOrigin, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.arrowAnchor, 2, this.theme.DURATION_MEDIUM).target(70.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.arrowAnchor, 2).target(70.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightEdgeButton, 2, this.theme.DURATION_MEDIUM).target(1210.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightEdgeButton, 2).target(1210.0F, this.screenSize.y + 130.0F).delay(1.0F));
            
            // menu entries start off screen
            atg = atg.end()
                  .push(aurelienribon.tweenengine.Tween.set(this.center, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.leftOrb, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.cursor, 2).target(-300.0F, this.screenSize.y - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.cellAnchor, 2).target(-300.0F, this.screenSize.y - 75.0F - 75.0F)).beginParallel();
            // Menu rows sit at screenSize.y - 75 and screenSize.y - 150. Left and right entries
            // mirror each other: cursor lands at 189 and center at screenSize.x - 189, cellAnchor
            // at 9 and leftOrb at screenSize.x - 9. Each pair starts 300 beyond its own side. The
            // top row gets 0.0F and the second row 0.2F.
            atg.push(aurelienribon.tweenengine.Tween.to(this.center, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 189.0F, this.screenSize.y - 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.leftOrb, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 9.0F, this.screenSize.y - 75.0F - 75.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.cursor, 2, this.theme.DURATION_SHORT).target(189.0F, this.screenSize.y - 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.cellAnchor, 2, this.theme.DURATION_SHORT).target(9.0F, this.screenSize.y - 75.0F - 75.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .end().setCallback(this.resetListener).start(this.actionGroup);
            // Dividing by 100f keeps the volume fractional even when the stored value is an
            // integer, so 80 becomes 0.8.
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
            
            // Sun queues four swipe1 sounds at 0.2, 0.2, 1.7 and 1.9. Drop and round add a fifth
            // at 2.1.
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 1.7f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 1.9f);
            
            // sweeppage1 plays only when exitToggle.isChecked() is true at the moment of exit.
            if (exitToggle.isChecked()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.1f);
            }
            
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            
            // The music target also divides by 100f, so a stored 50 becomes 0.5.
            audioManager.fade(saveHelper.getSettings().C / 100f, FadeDirection.BOTH, this.theme.FADE_DURATION, this.theme.FADE_DELAY);
            
            // resumeMusicCallback gets the same FADE_DURATION that the fade uses. Change both
            // together.
            aurelienribon.tweenengine.Tween.call(this.resumeMusicCallback).delay(this.theme.FADE_DURATION).start(this.actionGroup);
            
         }
         
         // slide the overlay out
         if (this.buttonPressed && this.active) {
            
            // Sun clears its center through anchor. Drop uses dropData.hideFinalLabel and round
            // uses controls.hideFinalLabel at this point.
            this.anchor.fadeOutCenter();
            
            this.buttonPressed = false;
            
            // The back path repeats the exit sequence's opening moves but has no menu-entry stage.
            // It ends with backFinishedCallback instead of exitFinishedCallback.
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftButton, 2).target(this.screenSize.x - 72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomLeftButton, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x + 300.0F, 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightButton, 2).target(72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightButton, 2, this.theme.DURATION_MEDIUM).target(-300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            
            // edge buttons
            atg.push(aurelienribon.tweenengine.Tween.to(this.boardOrigin, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                  .push(aurelienribon.tweenengine.Tween.set(this.boardOrigin, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.arrowAnchor, 2, this.theme.DURATION_MEDIUM).target(70.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.arrowAnchor, 2).target(70.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightEdgeButton, 2, this.theme.DURATION_MEDIUM).target(1210.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightEdgeButton, 2).target(1210.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .end().setCallback(this.exitListener).start(this.actionGroup);
            
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            // Only sun plays mainmenuback on back. Drop and round do not.
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "mainmenuback.ogg", this.saveHelper.getSettings().D / 100f, 0.4f);
            if (this.exitToggle.isChecked()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
            }
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            
         }
         
         // check if toggled, keep track of sound settings here
         
         if (this.flagL && this.active) {
            this.flagL = false;
            // Scheduled before the branch, so hideMenuCallback runs whichever way the toggle went.
            aurelienribon.tweenengine.Tween.call(this.hideMenuCallback).delay(.4f).start(this.actionGroup);
            
            // sound is turned mute
            if (this.audioToggle.isChecked()) {
               // The click is started before mute() is called. Its volume still comes from
               // soundVolume.
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
               // MUTE is persisted before mute() runs.
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
               
               this.audioManager.mute();
            }
            
            // if mute is off
            else {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
               // MUTE is written before applySavedVolumes receives saveHelper, so anything it
               // reads there already sees the new value.
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, false);
               this.audioManager.applySavedVolumes(this.saveHelper);
            }
         }
         
         // check if tutorial toggled
         
         if (this.pendingTutorialToggle && this.active) {
            
            // The tutorial branch is chosen by exitToggle.isChecked(), not by audioToggle.
            this.pendingTutorialToggle = false;
            
            // if tutorial toggle is on
            
            if (this.exitToggle.isChecked()) {
               
               // anchor2 is first placed at (1300, 150), then moved in to (140, 150) with
               // DURATION_FAST, so it always enters from the same side.
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(this.anchor2, 2).target(1300.0F, 150.0F));
               atg.push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_FAST).target(140.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end().setCallback(this.closeListener).start(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
            }
            
            // if tutorial toggle is off
            
            else {
               
               // No starting placement here: anchor2 leaves from wherever it is toward (1300, 150)
               // with DURATION_LONG.
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel();
               atg.push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end().setCallback(this.closeListener).start(this.actionGroup);
               
               // The page sound here uses 0.3f, against 0.1f when the tutorial is turned on.
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.3f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
               
               // closeListener may hide this screen once the move ends, because exitToggle.isChecked() is
               // false in this branch unless it changes again first.
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, false);
            }
         }
      } else if (this.mode == GameMode.drop) {
         
         // drop mode
         
         this.drawSpeedMask2();
         this.renderSpeedMeter();
         this.drawControls();
         
         if (this.completed) {
            this.drawLabels();
         }
         
         else {
            
            this.renderDistance();
            
            if (this.pageCount != PAGE_NONE) {
               this.drawSpeedMask();
               this.drawSpeedRing();
               this.renderPowerups();
            }
         }
         
         // Drop draws renderSpeed, drawPowerups and drawSegments. It has no showMultipliers block.
         this.renderSpeed();
         
         this.drawPowerups();
         
         this.drawSegments();
         
         this.drawPauseMenu();
         
         // slide the overlay out and the menu entries in
         
         if (this.fadeFinished && this.active) {
            
            this.fadeFinished = false;
            
            // Same opening as sun's exit sequence. Drop differs only in the menu entries below.
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftButton, 2).target(this.screenSize.x - 72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomLeftButton, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x + 300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightButton, 2).target(72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightButton, 2, this.theme.DURATION_MEDIUM).target(-300.0F, 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            
            // edge buttons
            atg = atg.push(aurelienribon.tweenengine.Tween.to(this.boardOrigin, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                  .push(aurelienribon.tweenengine.Tween.set(this.boardOrigin, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.arrowAnchor, 2, this.theme.DURATION_MEDIUM).target(70.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.arrowAnchor, 2).target(70.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightEdgeButton, 2, this.theme.DURATION_MEDIUM).target(1210.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightEdgeButton, 2).target(1210.0F, this.screenSize.y + 130.0F).delay(1.0F));
            
            // menu entries start off screen
            atg = atg.end()
                  .push(aurelienribon.tweenengine.Tween.set(this.center, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.leftOrb, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.anchor3, 2).target(-300.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.exitArea, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.cursor, 2).target(-300.0F, this.screenSize.y - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.cellAnchor, 2).target(-300.0F, this.screenSize.y - 75.0F - 75.0F)).beginParallel();
            // Drop has three rows, the third at screenSize.y - 225. anchor3 starts at -300 and
            // lands at -51. leftOrb lands at screenSize.x - 9 + 60, which is screenSize.x + 51;
            // the two mirror each other past both edges. exitArea takes the second-row right slot
            // at screenSize.x - 9.
            atg.push(aurelienribon.tweenengine.Tween.to(this.center, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 189.0F, this.screenSize.y - 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.leftOrb, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 9.0F + 60.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F).delay(0.4F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor3, 2, this.theme.DURATION_SHORT).target(-51.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F).delay(0.4F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.exitArea, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 9.0F, this.screenSize.y - 75.0F - 75.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.cursor, 2, this.theme.DURATION_SHORT).target(189.0F, this.screenSize.y - 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.cellAnchor, 2, this.theme.DURATION_SHORT).target(9.0F, this.screenSize.y - 75.0F - 75.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .end().setCallback(this.resetListener).start(this.actionGroup);
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
            
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().D / 100f, 1.7f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().D / 100f, 1.9f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().D / 100f, 2.1f);
            
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            
            if (this.exitToggle.isChecked()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
            }
            
            this.audioManager.fade(this.saveHelper.getSettings().C / 100f, FadeDirection.BOTH, this.theme.FADE_DURATION, this.theme.FADE_DELAY);
            
            aurelienribon.tweenengine.Tween.call(this.resumeMusicCallback).delay(this.theme.FADE_DURATION).start(this.actionGroup);
            
         }
         
         // slide the overlay out
         if (this.buttonPressed && this.active) {
            
            // Runs before backRequested is cleared and before the slide starts.
            this.dropData.hideFinalLabel();
            
            this.buttonPressed = false;
            
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftButton, 2).target(this.screenSize.x - 72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomLeftButton, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x + 300.0F, 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightButton, 2).target(72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightButton, 2, this.theme.DURATION_MEDIUM).target(-300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            
            // edge buttons
            atg.push(aurelienribon.tweenengine.Tween.to(this.boardOrigin, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                  .push(aurelienribon.tweenengine.Tween.set(this.boardOrigin, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.arrowAnchor, 2, this.theme.DURATION_MEDIUM).target(70.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.arrowAnchor, 2).target(70.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightEdgeButton, 2, this.theme.DURATION_MEDIUM).target(1210.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightEdgeButton, 2).target(1210.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .end().setCallback(this.exitListener).start(this.actionGroup);
            
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            if (this.exitToggle.isChecked()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
            }
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            
         }
         
         // check if toggled, keep track of sound settings
         
         if (this.flagL && this.active) {
            
            this.flagL = false;
            
            aurelienribon.tweenengine.Tween.call(this.hideMenuCallback).delay(.4f).start(this.actionGroup);
            
            // sound is turned mute
            if (this.audioToggle.isChecked()) {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
               
               this.audioManager.mute();
            }
            
            // if mute is off
            else {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, false);
               this.audioManager.applySavedVolumes(this.saveHelper);
            }
         }
         
         // check if tutorial toggled
         if (this.pendingTutorialToggle && this.active) {
            
            this.pendingTutorialToggle = false;
            
            // tutorial toggle is on
            
            if (this.exitToggle.isChecked()) {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(this.anchor2, 2).target(1300.0F, 150.0F));
               atg.push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_FAST).target(140.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end().setCallback(this.closeListener).start(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
               
            }
            // tutorial toggle is off
            else {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel();
               atg.push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end().setCallback(this.closeListener).start(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.3f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
               
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, false);
               
            }
         }
         
      } else if (this.mode == GameMode.round) {
         
         // round mode
         
         this.drawSpeedMask2();
         this.renderSpeedMeter();
         
         this.drawControls();
         
         if (this.completed) {
            
            this.drawLabels();
            
         }
         else {
            this.renderDistance();
            
            if (this.pageCount != PAGE_NONE) {
               
               this.drawSpeedMask();
               this.drawSpeedRing();
               this.renderPowerups();
            }
         }
         
         if (this.saveHelper.getSettings().J) {
            this.renderMultipliers();
            this.drawPowerups2();
         }
         
         // Round adds drawBorders and renderPowerup after the multipliers block.
         this.drawBorders();
         
         this.renderPowerup();
         
         this.drawPauseMenu();
         
         // slide the overlay out and the menu entries in
         
         if (this.fadeFinished && this.active) {
            
            this.fadeFinished = false;
            
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftButton, 2).target(this.screenSize.x - 72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomLeftButton, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x + 300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightButton, 2).target(72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightButton, 2, this.theme.DURATION_MEDIUM).target(-300.0F, 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            
            // edge buttons
            atg = atg.push(aurelienribon.tweenengine.Tween.to(this.boardOrigin, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                  .push(aurelienribon.tweenengine.Tween.set(this.boardOrigin, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.arrowAnchor, 2, this.theme.DURATION_MEDIUM).target(70.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.arrowAnchor, 2).target(70.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightEdgeButton, 2, this.theme.DURATION_MEDIUM).target(1210.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightEdgeButton, 2).target(1210.0F, this.screenSize.y + 130.0F).delay(1.0F));
            
            // menu entries start off screen
            atg = atg.end()
                  .push(aurelienribon.tweenengine.Tween.set(this.center, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.leftOrb, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.anchor3, 2).target(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.cursor, 2).target(-300.0F, this.screenSize.y - 75.0F))
                  .push(aurelienribon.tweenengine.Tween.set(this.cellAnchor, 2).target(-300.0F, this.screenSize.y - 75.0F - 75.0F)).beginParallel();
            // In round, anchor3 starts on the right at screenSize.x + 300 and lands at
            // screenSize.x - 9 + 120, which is screenSize.x + 111, with 0.4F. Round has no
            // exitArea row.
            atg.push(aurelienribon.tweenengine.Tween.to(this.center, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 189.0F, this.screenSize.y - 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.leftOrb, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 9.0F, this.screenSize.y - 75.0F - 75.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor3, 2, this.theme.DURATION_SHORT).target(this.screenSize.x - 9.0F + 120.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F).delay(0.4F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.cursor, 2, this.theme.DURATION_SHORT).target(189.0F, this.screenSize.y - 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.to(this.cellAnchor, 2, this.theme.DURATION_SHORT).target(9.0F, this.screenSize.y - 75.0F - 75.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .end().setCallback(this.resetListener).start(this.actionGroup);
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
            
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 1.7f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 1.9f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 2.1f);
            
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            
            
            if (this.exitToggle.isChecked()) {
               audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.1f);
            }
            
            this.audioManager.fade(this.saveHelper.getSettings().C / 100f, FadeDirection.BOTH, this.theme.FADE_DURATION, this.theme.FADE_DELAY);
            
            aurelienribon.tweenengine.Tween.call(this.resumeMusicCallback).delay(this.theme.FADE_DURATION).start(this.actionGroup);
            
         }
         
         // slide the overlay out
         if (this.buttonPressed && this.active) {
            // Round uses controls for the final label where drop uses dropData.
            this.controls.hideFinalLabel();
            this.buttonPressed = false;
            
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                  .push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftButton, 2).target(this.screenSize.x - 72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomLeftButton, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x + 300.0F, 75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightButton, 2).target(72.0F, 75.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightButton, 2, this.theme.DURATION_MEDIUM).target(-300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            
            // edge buttons
            atg.push(aurelienribon.tweenengine.Tween.to(this.boardOrigin, 2, this.theme.DURATION_MEDIUM).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                  .push(aurelienribon.tweenengine.Tween.set(this.boardOrigin, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.arrowAnchor, 2, this.theme.DURATION_MEDIUM).target(70.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.arrowAnchor, 2).target(70.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .push(aurelienribon.tweenengine.Tween.to(this.bottomRightEdgeButton, 2, this.theme.DURATION_MEDIUM).target(1210.0F, this.screenSize.y + 130.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                  .push(aurelienribon.tweenengine.Tween.set(this.bottomRightEdgeButton, 2).target(1210.0F, this.screenSize.y + 130.0F).delay(1.0F))
                  .end().setCallback(this.exitListener).start(this.actionGroup);
            
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().D / 100f, 0.2f);
            if (this.exitToggle.isChecked()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
            }
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
         }
         
         // check if toggled
         if (this.flagL && this.active) {
            
            this.flagL = false;
            
            aurelienribon.tweenengine.Tween.call(this.hideMenuCallback).delay(.4f).start(this.actionGroup);
            
            // if sound is being turned off
            if (this.audioToggle.isChecked()) {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
               this.audioManager.mute();
            }
            // if sound is being turned on
            else {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, false);
               
               this.audioManager.applySavedVolumes(this.saveHelper);
               
            }
         }
         
         // tutorial toggled
         if (this.pendingTutorialToggle && this.active) {
            
            this.pendingTutorialToggle = false;
            
            // tutorial toggle is on
            if (this.exitToggle.isChecked()) {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(this.anchor2, 2).target(1300.0F, 150.0F));
               
               atg.push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_FAST).target(140.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end().setCallback(this.closeListener).start(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.1f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().D / 100f);
               
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
               
            }
            // tutorial toggle is off
            else {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.createSequence().beginParallel();
               
               atg.push(aurelienribon.tweenengine.Tween.to(this.anchor2, 2, this.theme.DURATION_LONG).target(1300.0F, 150.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end().setCallback(this.closeListener).start(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().D / 100f, 0.3f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().D / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, false);
               
            }
         }
      }
   }

    /**
     * Called once per frame. It always draws the circle segments, starts each animation batch
     * whose flag is set, and draws the panels only when overlay.isVisible() is true.
     */
    public void runAnimations() {
        // Runs before any flag check, so the segments are drawn even when no batch starts and
        // active is false.
        drawCircleSegments();

        // The callback sets the flag again when the pulse ends, so it repeats.
        if (firstSequencePending) {
            // Cleared before the chain is built, so a flag still true on the next call cannot
            // start a second copy of the same chain.
            firstSequencePending = false;
            aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(this.fader, 9).target(this.theme.visibleColor).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.fader, 9, ThemeColors.fadeDuration).target(this.theme.hiddenColor).delay(0.5F))
                    .push(aurelienribon.tweenengine.Tween.to(this.fader, 9, ThemeColors.fadeDuration).target(this.theme.visibleColor).delay(0.0F))
                    .setCallback(this.firstSequenceListener).start(this.actionGroup);
        }
        // Replayed while active: the first timeline's callback sets the flag again.
        if (dropFinished && active) {
            // Cleared first for the same reason. All six chains below are queued on actionGroup in
            // one call, so they start together.
            dropFinished = false;
            // This is the only chain in the batch with a listener, so its length decides how often
            // the whole batch repeats.
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.creditsArea, 2).target(600.0F, 350.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.creditsArea, 3).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.creditsArea, 4).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.creditsArea, 2).target(600.0F, 350.0F).delay(1.0F)).push(aurelienribon.tweenengine.Tween.set(this.handle, 3).target(0.1F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.creditsArea, 3, 0.8F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.creditsArea, 4, 0.1F).target(1.0F).delay(0.6F))
                    .push(aurelienribon.tweenengine.Tween.to(this.creditsArea, 2, 3.0F).target(350.0F, 350.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 3, 3.0F).target(1.0F).delay(0.0F)).end()
                    .push(aurelienribon.tweenengine.Tween.set(this.creditsArea, 2).target(350.0F, 350.0F).delay(1.0F)).setCallback(this.dropDoneListener).start(this.actionGroup);
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.handle, 6).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.handle, 5).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.handle, 7).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.handle, 4).target(-90.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.0F).delay(0.0F)).beginParallel().push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(1.0F).delay(0.0F)).end().beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.handle, 4, 0.6F).target(0.0F).delay(0.0F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.0F).delay(0.0F)).beginParallel().push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(1.0F).delay(0.0F)).end().beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.handle, 4, 0.6F).target(90.0F).delay(0.0F)).end()
                    .push(aurelienribon.tweenengine.Tween.set(this.handle, 6).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(1.0F).delay(0.0F)).end()
                    .beginParallel().push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.handle, 4, 0.6F).target(0.0F).delay(0.0F))
                    .end().push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 5, 0.1F).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(1.0F).delay(0.0F)).end()
                    .beginParallel().push(aurelienribon.tweenengine.Tween.to(this.handle, 7, 0.05F).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.handle, 4, 0.6F).target(-90.0F).delay(0.0F)).end().push(aurelienribon.tweenengine.Tween.set(this.handle, 6).target(2.0F).delay(0.0F)).start(this.actionGroup);
            // The left group moves between x 400 and 650 at y 200. The right group starts at the
            // opposite end, 650, so the two move in mirror order.
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 8).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 5).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 7).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 6).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 3).target(2.5F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 2).target(400.0F, 200.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 5, 0.1F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 2, 0.5F).target(650.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 3, 0.5F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 8).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 6).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 3).target(2.5F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 5).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 7).target(0.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 5, 0.1F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 2, 0.5F).target(400.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.leftGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.leftGroup, 3, 0.5F).target(1.0F).delay(0.0F)).start(this.actionGroup);
            // This chain repeats the same move-and-scale block three more times, with the 6 value
            // set to 1, 2 and then 3.
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 5).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 7).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 6).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 3).target(2.5F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 2).target(650.0F, 200.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 5, 0.1F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 2, 0.25F).target(400.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 3, 0.5F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 6).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 3).target(2.5F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 5).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 7).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 2).target(650.0F, 200.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 5, 0.1F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 2, 0.25F).target(400.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 3, 0.5F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 6).target(2.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 3).target(2.5F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 5).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 7).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 2).target(400.0F, 200.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 5, 0.1F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 2, 0.25F).target(650.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 3, 0.5F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 6).target(3.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 3).target(2.5F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 5).target(1.3F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 7).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 2).target(400.0F, 200.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 5, 0.1F).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 2, 0.25F).target(650.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.rightGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.rightGroup, 3, 0.5F).target(1.0F).delay(0.0F)).start(this.actionGroup);
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.badge, 3).target(20.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.badge, 3, 1.0F).target(70.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack)).start(this.actionGroup);
            // The bottom group moves on the y axis instead, from 200 to 500 and back, at x 600.
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 8).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 5).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 7).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 6).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 3).target(0.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 2).target(600.0F, 200.0F).delay(0.0F)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(this.bottomGroup, 5, 0.1F).target(1.0F).delay(1.0F)).push(aurelienribon.tweenengine.Tween.to(this.bottomGroup, 7, 0.05F).target(1.0F).delay(1.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.bottomGroup, 2, 0.5F).target(600.0F, 500.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 3).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 8).target(0.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 6).target(1.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 5).target(1.3F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 7).target(0.0F).delay(0.0F)).beginParallel().push(aurelienribon.tweenengine.Tween.to(this.bottomGroup, 5, 0.1F).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.to(this.bottomGroup, 7, 0.05F).target(1.0F).delay(0.1F)).end()
                    .push(aurelienribon.tweenengine.Tween.to(this.bottomGroup, 2, 0.5F).target(600.0F, 200.0F).delay(0.0F)).push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 8).target(1.0F).delay(0.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomGroup, 3).target(2.0F).delay(0.0F)).start(this.actionGroup);
        } // end dropFinished&&active

        // The panels are drawn after the chains above are queued in the same call.
        if (this.overlay.isVisible()) {
            this.drawUnlockPanels(this.rootGroup);
            this.drawTutorial2();
            // The count is read after drawUnlockPanels and drawTutorial2 have run, so it includes
            // any change they make to rootGroup.
            int missed = this.rootGroup.getCells().size;
            this.drawSegmentGauge(missed, this.rootGroup);
            this.playTickSounds(this.rootGroup);
        }
    }

    /**
     * Each call draws the circle segments, restarts the first sequence if its flag is set, starts
     * the drop chains if a drop is done while active, and draws the active-table parts when
     * dropSegment.isVisible() holds.
     */
    public void animate() {

        // Runs on every call, before either flag is checked, so it is drawn whether or not any
        // chain is starting.
        drawCircleSegments();

        // first
        if (firstSequencePending) {
            // Cleared before the chain starts so later calls do not start it again; only
            // firstSequenceListener sets it back, which makes the sequence repeat.
            firstSequencePending = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(fader, 9).target(theme.baseColor.r, theme.baseColor.g, theme.baseColor.b, theme.baseColor.a).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(fader, 9, ThemeColors.flashDuration).target(theme.flashColor).delay(0.5f))
            .push(aurelienribon.tweenengine.Tween.to(fader, 9, ThemeColors.flashDuration).target(theme.baseColor.r, theme.baseColor.g, theme.baseColor.b, theme.baseColor.a).delay(0f))
            .setCallback(firstSequenceListener)
            .start(actionGroup);
        }
        // drop
        if (dropFinished && active) {
            // Cleared before the chains start so later calls do not start them again; only
            // dropDoneListener sets it back.
            dropFinished = false;
            // Six chains start in this same call, and only this first one carries
            // dropDoneListener. Changing the length of the handle, panel, badge or bottom chains
            // does not change when the drop can start again.
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 2).target(600f, 350f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 3).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 4).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 2).target(600f, 350f).delay(1f))
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 8).target(0.13f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(handle, 3).target(0.1f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(creditsArea, 3, 0.8f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(creditsArea, 4, 0.1f).target(1f).delay(0.6f))
            .push(aurelienribon.tweenengine.Tween.to(creditsArea, 2, 3f).target(350f, 350f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(creditsArea, 8, 1f).target(0.8f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 3, 3f).target(1f).delay(0f))

            .end()
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 2).target(350f, 350f).delay(1f))
            .push(aurelienribon.tweenengine.Tween.set(creditsArea, 8).target(0.13f).delay(0f))
            .setCallback(dropDoneListener)
            .start(actionGroup);

            // handle animation
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(handle, 6).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(handle, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(handle, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(handle, 4).target(-90f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1f).delay(0f))
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(1f).delay(0f))
            .end()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 4, 0.6f).target(0f).delay(0f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1f).delay(0f))
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(1f).delay(0f))
            .end()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 4, 0.6f).target(90f).delay(0f))
            .end()
            .push(aurelienribon.tweenengine.Tween.set(handle, 6).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1f).delay(0f))
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(1f).delay(0f))
            .end()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 4, 0.6f).target(0f).delay(0f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1f).delay(0f))
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(1f).delay(0f))
            .end()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(handle, 7, 0.05f).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(handle, 4, 0.6f).target(-90f).delay(0f))
            .end()
            .push(aurelienribon.tweenengine.Tween.set(handle, 6).target(2f).delay(0f))
            .start(actionGroup);

            // left panel
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 6).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 3).target(2.5f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 2).target(400f, 200f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 2, 0.5f).target(650f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 3, 0.5f).target(1f).delay(0f))

            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 6).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 3).target(2.5f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 7).target(0f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 2, 0.5f).target(400f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(leftGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(leftGroup, 3, 0.5f).target(1f).delay(0f))
            .start(actionGroup);

            // right panel
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 6).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 3).target(2.5f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 2).target(650f, 200f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 2, 0.25f).target(400f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f))

            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 6).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 3).target(2.5f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 2).target(650f, 200f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 2, 0.25f).target(400f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f))

            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 6).target(2f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 3).target(2.5f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 2).target(400f, 200f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 2, 0.25f).target(650f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f))

            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 6).target(3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 3).target(2.5f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 2).target(400f, 200f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 2, 0.25f).target(650f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(rightGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f))
            .start(actionGroup);

            // badge
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(badge, 3).target(20f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(badge, 3, 1f).target(70f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
            .start(actionGroup);

            // bottom group
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 7).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 6).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 3).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 2).target(600f, 200f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 5, 0.1f).target(1f).delay(1f))
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 7, 0.05f).target(1f).delay(1.1f))
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 6, 1f).target(1f).delay(0f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 2, 0.5f).target(600f, 500f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 3).target(1f).delay(0f))

            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 8).target(0f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 5).target(1.3f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 7).target(0f).delay(0f))

            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 5, 0.1f).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 7, 0.05f).target(1f).delay(0.1f))
            .end()
            .push(aurelienribon.tweenengine.Tween.to(bottomGroup, 2, 0.5f).target(600f, 200f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 8).target(1f).delay(0f))
            .push(aurelienribon.tweenengine.Tween.set(bottomGroup, 3).target(2f).delay(0f))
            .start(actionGroup);
        }

        // active
        if (dropSegment.isVisible()) {
            // This block does not depend on active or on either flag; dropSegment.isVisible() alone
            // decides whether it runs.
            drawUnlockPanels(activeTable);

            drawTutorialPages();
            // The count is read from activeTable.getCells() on each call, so it reflects activeTable at
            // the moment this runs.
            drawSegmentGauge(activeTable.getCells().size, activeTable);
            playTickSounds(activeTable);
        }
    }

	public void update () {
		drawCircleSegments();
		// The flag is cleared before the new timeline starts, and its callback sets it again at
		// the end, so the pulse repeats one run at a time and never overlaps itself.
		if (firstSequencePending) {
			firstSequencePending = false;
			Timeline.createSequence().push(Tween.set(fader, 9).target(theme.easeOut).delay(0f))
				.push(Tween.to(fader, 9, ThemeColors.defaultEase).target(theme.easeIn).delay(0.5f))
				.push(Tween.to(fader, 9, ThemeColors.defaultEase).target(theme.easeOut).delay(0f))
				.setCallback(firstSequenceListener).start(actionGroup);
		}

		// While active is false the flag stays set, so the replay waits and runs once active is
		// true again. Only the credits timeline carries dropDoneListener, so its end sets when all
		// five timelines restart.
		if (dropFinished && active) {
			dropFinished = false;
			Timeline.createSequence().push(Tween.set(creditsArea, 2).target(600f, 350f).delay(0f))
				.push(Tween.set(creditsArea, 3).target(1.3f).delay(0f)).push(Tween.set(creditsArea, 4).target(0f).delay(0f))
				.push(Tween.set(creditsArea, 2).target(600f, 350f).delay(1f)).push(Tween.set(handle, 3).target(0.1f).delay(0f)).beginParallel()
				.push(Tween.to(creditsArea, 3, 0.8f).target(1f).delay(0f)).push(Tween.to(creditsArea, 4, 0.1f).target(1f).delay(0.6f))
				.push(Tween.to(creditsArea, 2, 3f).target(350f, 350f).delay(0f))
				.push(Tween.to(handle, 3, 3f).target(1f).delay(0f)).end()
				.push(Tween.set(creditsArea, 2).target(350f, 350f).delay(1f)).setCallback(dropDoneListener).start(actionGroup);

			Timeline.createSequence().push(Tween.set(handle, 6).target(0f).delay(0f)).push(Tween.set(handle, 5).target(1.3f).delay(0f))
				.push(Tween.set(handle, 7).target(0f).delay(0f)).push(Tween.set(handle, 4).target(-90f).delay(0f))
				.push(Tween.to(handle, 5, 0.1f).target(1f).delay(0f)).beginParallel().push(Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f))
				.push(Tween.to(handle, 7, 0.05f).target(1f).delay(0f)).end().beginParallel()
				.push(Tween.to(handle, 7, 0.05f).target(0f).delay(0f)).push(Tween.to(handle, 4, 0.6f).target(0f).delay(0f)).end()
				.push(Tween.to(handle, 5, 0.1f).target(1f).delay(0f)).beginParallel().push(Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f))
				.push(Tween.to(handle, 7, 0.05f).target(1f).delay(0f)).end().beginParallel()
				.push(Tween.to(handle, 7, 0.05f).target(0f).delay(0f)).push(Tween.to(handle, 4, 0.6f).target(90f).delay(0f)).end()
				.push(Tween.set(handle, 6).target(1f).delay(0f)).push(Tween.to(handle, 5, 0.1f).target(1f).delay(0f)).beginParallel()
				.push(Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f)).push(Tween.to(handle, 7, 0.05f).target(1f).delay(0f)).end()
				.beginParallel().push(Tween.to(handle, 7, 0.05f).target(0f).delay(0f)).push(Tween.to(handle, 4, 0.6f).target(0f).delay(0f))
				.end().push(Tween.to(handle, 5, 0.1f).target(1f).delay(0f)).beginParallel()
				.push(Tween.to(handle, 5, 0.1f).target(1.3f).delay(0f)).push(Tween.to(handle, 7, 0.05f).target(1f).delay(0f)).end()
				.beginParallel().push(Tween.to(handle, 7, 0.05f).target(0f).delay(0f))
				.push(Tween.to(handle, 4, 0.6f).target(-90f).delay(0f)).end().push(Tween.set(handle, 6).target(2f).delay(0f)).start(actionGroup);

			Timeline.createSequence().push(Tween.set(leftGroup, 8).target(0f).delay(0f)).push(Tween.set(leftGroup, 5).target(1.3f).delay(0f))
				.push(Tween.set(leftGroup, 7).target(0f).delay(0f)).push(Tween.set(leftGroup, 6).target(0f).delay(0f))
				.push(Tween.set(leftGroup, 3).target(2.5f).delay(0f)).push(Tween.set(leftGroup, 2).target(400f, 200f).delay(0f)).beginParallel()
				.push(Tween.to(leftGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(leftGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(leftGroup, 2, 0.5f).target(650f, 200f).delay(0f)).push(Tween.set(leftGroup, 8).target(1f).delay(0f))
				.push(Tween.to(leftGroup, 3, 0.5f).target(1f).delay(0f)).push(Tween.set(leftGroup, 8).target(0f).delay(0f))
				.push(Tween.set(leftGroup, 6).target(1f).delay(0f)).push(Tween.set(leftGroup, 3).target(2.5f).delay(0f))
				.push(Tween.set(leftGroup, 5).target(1.3f).delay(0f)).push(Tween.set(leftGroup, 7).target(0f).delay(0f)).beginParallel()
				.push(Tween.to(leftGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(leftGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(leftGroup, 2, 0.5f).target(400f, 200f).delay(0f)).push(Tween.set(leftGroup, 8).target(1f).delay(0f))
				.push(Tween.to(leftGroup, 3, 0.5f).target(1f).delay(0f)).start(actionGroup);

			Timeline.createSequence().push(Tween.set(rightGroup, 8).target(0f).delay(0f)).push(Tween.set(rightGroup, 5).target(1.3f).delay(0f))
				.push(Tween.set(rightGroup, 7).target(0f).delay(0f)).push(Tween.set(rightGroup, 6).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 3).target(2.5f).delay(0f)).push(Tween.set(rightGroup, 2).target(650f, 200f).delay(0f)).beginParallel()
				.push(Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(rightGroup, 2, 0.25f).target(400f, 200f).delay(0f)).push(Tween.set(rightGroup, 8).target(1f).delay(0f))
				.push(Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f)).push(Tween.set(rightGroup, 8).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 6).target(1f).delay(0f)).push(Tween.set(rightGroup, 3).target(2.5f).delay(0f))
				.push(Tween.set(rightGroup, 5).target(1.3f).delay(0f)).push(Tween.set(rightGroup, 7).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 2).target(650f, 200f).delay(0f)).beginParallel()
				.push(Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(rightGroup, 2, 0.25f).target(400f, 200f).delay(0f)).push(Tween.set(rightGroup, 8).target(1f).delay(0f))
				.push(Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f)).push(Tween.set(rightGroup, 8).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 6).target(2f).delay(0f)).push(Tween.set(rightGroup, 3).target(2.5f).delay(0f))
				.push(Tween.set(rightGroup, 5).target(1.3f).delay(0f)).push(Tween.set(rightGroup, 7).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 2).target(400f, 200f).delay(0f)).beginParallel()
				.push(Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(rightGroup, 2, 0.25f).target(650f, 200f).delay(0f)).push(Tween.set(rightGroup, 8).target(1f).delay(0f))
				.push(Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f)).push(Tween.set(rightGroup, 8).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 6).target(3f).delay(0f)).push(Tween.set(rightGroup, 3).target(2.5f).delay(0f))
				.push(Tween.set(rightGroup, 5).target(1.3f).delay(0f)).push(Tween.set(rightGroup, 7).target(0f).delay(0f))
				.push(Tween.set(rightGroup, 2).target(400f, 200f).delay(0f)).beginParallel()
				.push(Tween.to(rightGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(rightGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(rightGroup, 2, 0.25f).target(650f, 200f).delay(0f)).push(Tween.set(rightGroup, 8).target(1f).delay(0f))
				.push(Tween.to(rightGroup, 3, 0.5f).target(1f).delay(0f)).start(actionGroup);

			Timeline.createSequence().push(Tween.set(badge, 3).target(20f).delay(0f)).push(Tween.set(badge, 7).target(0f).delay(0f))
				.push(Tween.set(badge, 2).target(500f, 50f).delay(0f)).push(Tween.set(badge, 5).target(0f).delay(0f))
				.push(Tween.set(badge, 6).target(200f).delay(0f)).push(Tween.set(badge, 8).target(0f).delay(0f)).beginParallel()
				.push(Tween.to(badge, 3, 1f).target(70f).delay(0f).ease(TweenEquations.easeOutBack))
				.push(Tween.to(badge, 7, 1f).target(0.5f).delay(0f)).push(Tween.to(badge, 6, 0.6f).target(500f).delay(0f))
				.push(Tween.to(badge, 8, 0.1f).target(1f).delay(0f)).end().push(Tween.set(badge, 7).target(1f).delay(0.6f))
				.push(Tween.set(badge, 7).target(2f).delay(0.6f)).beginParallel()
				.push(Tween.to(badge, 2, 1f).target(650f, 200f).delay(0f))
				.push(Tween.to(badge, 5, 0.4f).target(1f).repeatYoyo(1, 0f).delay(0f)).end().start(actionGroup);

			Timeline.createSequence().push(Tween.set(bottomGroup, 8).target(0f).delay(0f)).push(Tween.set(bottomGroup, 5).target(1.3f).delay(0f))
				.push(Tween.set(bottomGroup, 7).target(0f).delay(0f)).push(Tween.set(bottomGroup, 6).target(0f).delay(0f))
				.push(Tween.set(bottomGroup, 3).target(0f).delay(0f)).push(Tween.set(bottomGroup, 2).target(600f, 200f).delay(0f)).beginParallel()
				.push(Tween.to(bottomGroup, 5, 0.1f).target(1f).delay(1f)).push(Tween.to(bottomGroup, 7, 0.05f).target(1f).delay(1.1f))
				.push(Tween.to(bottomGroup, 6, 1f).target(1f).delay(0f)).end()
				.push(Tween.to(bottomGroup, 2, 0.5f).target(600f, 500f).delay(0f)).push(Tween.set(bottomGroup, 8).target(1f).delay(0f))
				.push(Tween.set(bottomGroup, 3).target(1f).delay(0f)).push(Tween.set(bottomGroup, 8).target(0f).delay(0f))
				.push(Tween.set(bottomGroup, 5).target(1.3f).delay(0f)).push(Tween.set(bottomGroup, 7).target(0f).delay(0f))
				.push(Tween.set(bottomGroup, 2).target(600f, 500f).delay(0f)).beginParallel()
				.push(Tween.to(bottomGroup, 5, 0.1f).target(1f).delay(0f)).push(Tween.to(bottomGroup, 7, 0.05f).target(1f).delay(0.1f)).end()
				.push(Tween.to(bottomGroup, 2, 0.5f).target(600f, 200f).delay(0f)).push(Tween.set(bottomGroup, 8).target(1f).delay(0f))
				.push(Tween.set(bottomGroup, 3).target(2f).delay(0f)).start(actionGroup);
		}

		if (dropSequenceD.isVisible()) {
			drawUnlockPanels(currentItem);
			drawTutorial();
			drawSegmentGauge(currentItem.getCells().size, currentItem);
			playTickSounds(currentItem);
		}
	}

	/**
	 * Every x position adds cameraPos.x and every y adds 200 to anchor2's position. Example:
	 * anchor2 at (0, 0) and cameraPos.x of 0 puts the circle button at (500, 200).
	 */
	public void renderButtons3(com.badlogic.gdx.math.Vector2 cameraPos) {
		// Depth test and blending are turned on before the asset check and turned off at the end
		// either way, so callers never get them left enabled.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		// The whole pass is skipped unless both the shader and the texture pass this check. Each
		// mesh also has its own check, so a missing mesh drops only that shape.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
			&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			// The right border is squeezed to 0.2 in x and sits 37.8 units right of the circle
			// button. With the example above, its x is 537.8.
			transform2.idt().scale(0.2f, 1f, 1f).trn(anchor2.getX() + cameraPos.x + 500f + 37.8f, anchor2.getY() + 200f,
				0f);

			projection = camera.combined.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.activeColor.r,
				theme.activeColor.g, theme.activeColor.b,
				theme.activeColor.a);

			if (assets.isLoaded("buttonrightmainborder")) {
				assets.get("buttonrightmainborder", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// u_color keeps its last value between draws, so it is set again before every mesh.
			// The body would otherwise inherit activeColor from the border.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r,
					theme.buttonColor.g, theme.buttonColor.b,
					theme.buttonColor.a);
			if (assets.isLoaded("buttonrightmainbody")) {
				assets.get("buttonrightmainbody", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// Circle button, rotated a quarter turn around the z axis
			transform2.idt().scale(1f, 1f, 1f).rotate(0f, 0f, 1f, 90f).trn(
				anchor2.getX() + cameraPos.x + 500f, anchor2.getY() + 200f, 0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.activeColor.r,
				theme.activeColor.g, theme.activeColor.b,
				theme.activeColor.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r,
					theme.buttonColor.g, theme.buttonColor.b,
					theme.buttonColor.a);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The index 7 needs theme.labelColors to hold at least 8 entries.
			Color lPowerfulColor = theme.labelColors[7];

			// 5 * 6 adds 30, so the power-up circle is centred at x + 530. This copy is 1.2 times
			// the size and drawn in activeColor, which leaves a rim around the inner copy drawn
			// next.
			transform2.idt().scale(1.2f, 1.2f, 1f).trn(
				(float)(anchor2.getX() + cameraPos.x + 500 + (5 * 6)), (float)anchor2.getY() + 200, 0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
				"u_color", theme.activeColor.r, theme.activeColor.g, theme.activeColor.b,
				theme.activeColor.a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// Inner power-up circle, faded with the fader's alpha
			transform2.idt().scale(1f, 1f, 1f).trn((float)(anchor2.getX() + cameraPos.x + 500 + (5 * 6)), (float)anchor2.getY()
				+ 200, 0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			// The RGB comes from labelColors[7], but the theme alpha is replaced by
			// fader.getAlpha(), so this circle follows whatever the fader timeline drives.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
				"u_color", lPowerfulColor.r, lPowerfulColor.g, lPowerfulColor.b, (fader.getAlpha()));
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The thin border is squeezed to 0.045 in x at 63 units past the power-up centre. With
			// the example, its x is 593.
			transform2.idt().scale(0.045f, 1f, 1f).trn(
				(float)(anchor2.getX() + cameraPos.x + 500 + (5 * 6) + 63f), (float)anchor2.getY() + 200, 0f);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
				"u_color", theme.activeColor.r, theme.activeColor.g, theme.activeColor.b,
				theme.activeColor.a);
			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The shader is switched back with null after drawing, so later users of batch don't
			// inherit circleseg.
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Both passes walk the same cells in the same order and map each to a page by its position in
	 * the list. Expects rootGroup to hold at least one cell, since the log line reads cell 0.
	 */
	private void drawTutorial2() {
		this.batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
		this.batch.setProjectionMatrix(camera.combined);
		this.batch.begin();

		Gdx.app.log("table cell ypos:", String.valueOf(rootGroup.getCells().get(0).getTable().getX()) + "," + String.valueOf(rootGroup.getCells().get(0).getTable().getY()));

		transform.set(com.badlogic.gdx.math.Rectangle.tmp2);
		viewport.set(anchor2.getX(), anchor2.getY(),
				1000, 400
				);

		// sets area to be drawn
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), viewport, transform);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(transform);

		com.badlogic.gdx.math.Vector2 temp = new com.badlogic.gdx.math.Vector2();
		com.badlogic.gdx.math.Vector2 temp2 = new com.badlogic.gdx.math.Vector2();

		// Starts at -1, so the first cell takes the -1 branch and the tenth takes branch 8. Any
		// cells past the tenth draw nothing.
		int j = -1;

		Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> m = rootGroup.getCells().iterator();

		Matrix4 OldCombined = new Matrix4();
		Matrix4 OldTransformed = new Matrix4();

		batch.end();
		batch.setShader((ShaderProgram) null);

		while(m.hasNext()) {

			com.badlogic.gdx.scenes.scene2d.ui.Cell cell = m.next();
			temp2 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
			// Only cells whose transformed x lies strictly between -810 and 1190 are drawn. A cell
			// at exactly -810 or 1190 is skipped.
			if(temp2.x > -810f && temp2.x < 1190f) {
				rootGroup.getCells().get(0).getTable().getX();

				if(j == -1) {
					// Variant one is tested first, so it wins if both flags are set. Variant two
					// and the default draw the same shape here.
					if (saveHelper.getSettings().K) {
						drawSegments3(temp2);
					} else if (saveHelper.getSettings().L) {
						drawCircleSegments(temp2);
					} else {
						drawCircleSegments(temp2);
					}
				}
				if(j == 0) {

					if (saveHelper.getSettings().K) {
						drawProgressRing(temp2);
					} else if (saveHelper.getSettings().L) {
						drawSegmentRing2(temp2);
					} else {
						drawSegmentRing2(temp2);
					}

				}
				if(j == 1) {

					if (saveHelper.getSettings().K) {
						renderButtons(temp2);
					} else if (saveHelper.getSettings().L) {
						drawButtons(temp2);
					} else {
						drawButtons(temp2);
					}


				}
				if(j == 2) {
					drawSegmentRing(temp2);
				}
				if(j == 3) {
					drawSegments2(temp2);
				}
				if(j == 4) {
					drawSegments(temp2);
				}
				if(j == 5) {
					renderSegments2(temp2);
				}
				if(j == 6) {
					renderSegments3(temp2);
				}
				if(j == 7) {
					renderButtons2(temp2);
				}
				if(j == 8) {
					drawButtons2(temp2);
				}
			}

			// Counted outside the visibility test, so hidden cells still use up an index. A cell
			// keeps its page however far it is scrolled.
			j++;
		}

		// Depth test and blending are turned on only for the text pass and turned off again at the
		// end of the method.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Must follow the same rule as j, from -1 and counting hidden cells. Otherwise the text
		// lands on a different cell from its shapes.
		int k = -1;

		Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> n = rootGroup.getCells().iterator();

		// Text is drawn only once both fonts and the bundle are loaded. Until then only the shapes
		// show, but the batch is still ended and the scissor cleared below.
		if(assets.isLoaded("font/regular_con32_s32-3.fnt") &&
				assets.isLoaded("font/bold_con56_s32-3.fnt") &&
				assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// Colour and font settings are applied again every frame from the current theme, so a
			// theme change shows on the next frame.
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.textColor);
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.2f);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.textColor);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(.6f);

				while(n.hasNext()) {
					com.badlogic.gdx.scenes.scene2d.ui.Cell cell = n.next();
					temp2 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
					if(temp2.x > -810f && temp2.x < 1190f) {

						if(k == -1) {
							if (saveHelper.getSettings().K) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text1"));
								// Box is 340 wide and starts 170 left of location5.x + 50, so its middle
								// sits 50 right of the cell. With anchor2 x 0 and location5.x 200, it spans
								// 80 to 420 with its middle at 250, and it sits 300 above location5.y.
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else if (saveHelper.getSettings().L) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text2"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text3"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text3"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							}
						}
						if(k == 0) {

							if (saveHelper.getSettings().K) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text1"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else if (saveHelper.getSettings().L) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text2"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text3"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text3"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							}

						}
						if(k == 1) {

							if (saveHelper.getSettings().K) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text1"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else if (saveHelper.getSettings().L) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text2"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
								glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text3"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text3"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							}

						}
						// From here on the pages are the same for every tutorial variant.
						if(k == 2) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage3text2"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage3text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 3) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage11text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage11text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 4) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage6text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage6text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 5) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage7text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage7text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 6) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage8text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage8text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 7) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage17text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage17text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 8) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.localToStageCoordinates(temp.set(cell.getActor().getX(), cell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage16text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage16text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
				}
				k++;
			}
		}
		this.batch.flush();

		// Disable the scissor buffer
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();

		batch.end();
		batch.setShader((ShaderProgram) null);

		// Left disabled so whatever draws after this does not inherit the text pass's depth and
		// blend state.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	// plays a click when the scroll position reaches a multiple of 1000 or passes one of the marks in beatTimes
	private void playTickSounds(com.badlogic.gdx.scenes.scene2d.ui.Table group) {
		// Reads the first cell's position, so the group must hold at least one cell.
		float newTime = group.getCells().get(0).getTable().getX();


		if (newTime != elapsedTime) {
			// Float remainder, so only exact multiples click: -3000 does and -2999.5 does not. The
			// click fires only on a frame where the position changed.
			if (newTime % 1000 == 0) {
				audioManager.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
				audioManager.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
		}

		}

		// Trailing marks are left out per mode. With 20 marks in sun mode, only the first 13 are
		// checked. If a mode drops more marks than there are, max is negative and no mark clicks.
		float max = beatTimes.length;

		float min;

		if (mode == GameMode.sun) {
			max = beatTimes.length - 7;
			min = -9000;
		} else if (mode == GameMode.drop) {
			max = beatTimes.length - 6;
			min = -10000;
		} else if (mode == GameMode.round){
			max = beatTimes.length - 4;
			min = -12000;
		} else {
			min = -16000;
		}

		// Marks are checked only while the position is between min and 0, both ends included.
		if (group.getCells().get(0).getTable().getX() <= 0 &&
				group.getCells().get(0).getTable().getX() >= min) {

			for (int i = 0; i < max; i++) {

				// A click fires when the previous and current positions lie on opposite sides of a
				// mark, in either direction. The comparisons are strict, so a position equal to a
				// mark does not count as crossing it. Several marks crossed in one frame give
				// several clicks.
				if (elapsedTime < beatTimes[i]) {
					if (group.getCells().get(0).getTable().getX() > beatTimes[i]) {
						audioManager.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
						audioManager.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
					}
				}
				if (elapsedTime > beatTimes[i]) {
					if (group.getCells().get(0).getTable().getX() < beatTimes[i]) {
						audioManager.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100f);
						audioManager.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
					}
				}

			}
		}
		// Updated on every call, even outside the range. A jump from outside into the range still
		// counts the marks passed on the way.
		elapsedTime = group.getCells().get(0).getTable().getX();
	}
	
	
	/**
	 * Draws the tutorial overlay in two passes over the same cells. The first pass draws a segment
	 * graphic per cell, and the second draws that cell's text with the distance-field shader. The
	 * two passes share the same visibility bounds and the same index counting.
	 */
	private void drawTutorial() {
		batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// Reads cell 0, so currentItem.getCells() must hold at least one cell before this method runs.
		Gdx.app.log("table cell ypos:", String.valueOf(currentItem.getCells().get(0).getTable().getX()) + "," + String.valueOf(currentItem.getCells().get(0).getTable().getY()) );

		// clip the drawing to the tutorial area
		transform.set(Rectangle.tmp2);
		// The clip area is 1000 by 400, anchored at anchor2's position.
		viewport.set(anchor2.getX(), anchor2.getY(), 1000, 400);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), viewport, transform);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(transform);
		
		
		
		batch.end();
		// The segment pass below runs after the batch call and shader reset here; each draw method
		// gets only the cell's screen position.
		batch.setShader((ShaderProgram) null);
		
		Vector2 displayPos = new Vector2();
		Vector2 tempVector = new Vector2();
		Iterator<Cell> cellIterator = currentItem.getCells().iterator();
		Matrix4 origJointTranform = new Matrix4();
		Matrix4 newJointTransform = new Matrix4();
		int i = -1;
		while(cellIterator.hasNext()) { 
			Cell curCell = cellIterator.next();
			displayPos = tempVector.set(curCell.getActor().getX(), curCell.getActor().getY());
			Vector2 displayPos2 = currentItem.localToStageCoordinates(displayPos); 
			final float board_width = 1700.0f;
			
			// Only cells whose projected x lies strictly between -810 and 1190 (1700 - 510) are
			// drawn. For example, a cell at x = 1190 is skipped. The same bounds are repeated in
			// the text loop, so change both together.
			if ( displayPos2.x > -810.0f && displayPos2.x < +(board_width - 510.0f)) {
				currentItem.getCells().get(0).getTable().getX();
				
			// primaryMode is tested first, so it wins when both flags are set. Only cases -1 to 2
			// depend on the mode, and for those the secondary and default branches draw the same
			// thing.
			if ( i == -1) {
				if (saveHelper.getSettings().K) {
					renderSegments(displayPos2);
				}else if (saveHelper.getSettings().L) {
					drawRing(displayPos2);
				} else {
					drawRing(displayPos2);
				}
			}
			
			if ( i == 0) {
				if (saveHelper.getSettings().K) {
					drawSegments3(displayPos2);
				}else if (saveHelper.getSettings().L) {
					drawCircleSegments(displayPos2);
				} else {
					drawCircleSegments(displayPos2);
				}
				
			}
			
			if ( i == 1) {
				if (saveHelper.getSettings().K) {
					drawProgressRing(displayPos2);
				}else if (saveHelper.getSettings().L) {
					drawSegmentRing2(displayPos2);
				} else {
					drawSegmentRing2(displayPos2);
				}
			}


			if ( i == 2) {
				if (saveHelper.getSettings().K) {
					draw(displayPos2);
				}else if (saveHelper.getSettings().L) {
					draw(displayPos2);
				} else {
					draw(displayPos2);
				}
			}
			// From case 3 onward the drawing is the same in every mode. Cells after index 12 are
			// not drawn.
			if ( i == 3) {
				{
					render2(displayPos2);
				}
			}
			if ( i == 4) {
				{
					renderButtons3(displayPos2);
				}
			}
			if ( i == 5) {
				{
					draw2(displayPos2);
				}
			}
			
			if ( i == 6) {
				{
					drawRing2(displayPos2);
				}
			}
			if ( i == 7) {
				{
					renderSegments6(displayPos2);
				}
			}
			if ( i == 8) {
				{
					drawSegments5(displayPos2);
				}
			}
			if ( i == 9) {
				{
					renderRingSegments(displayPos2);
				}
			}
			if ( i == 10) {
				{
					renderButtons2(displayPos2);
				}
			}
			if ( i == 11) {
				{
					drawButtons2(displayPos2);
				}
			}

		}	
			// The counter advances for every cell, visible or not, so each case below is tied to
			// the cell's position in the list and not to how many cells are on screen. Starting at
			// -1 means the first cell runs case -1 and the thirteenth runs case 11.
			i++;
		}
		

		
		
		
		// draw the tutorial texts
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// This is standard alpha blending, so text edges mix with the segments already drawn
		// beneath them.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		Iterator<Cell> cellIterator2 = currentItem.getCells().iterator();
		
        // Texts are drawn only when both checks on the regular font and the bundle pass. Otherwise
        // the loop is skipped and only the cleanup below runs.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
        		assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// These set state on the shared font objects, so it remains in effect after this
			// method returns.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(theme.fontColor);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.fontColor);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f);
			int j = -1;
		    while (cellIterator2.hasNext()) { 
			    Cell curCell = cellIterator2.next();
		    	displayPos = tempVector.set(curCell.getActor().getX(), curCell.getActor().getY());
			    Vector2 displayPos2 = currentItem.localToStageCoordinates(displayPos); 
                final float board_width = 1700.0f;
			    // These bounds must match the segment loop, or a label could appear without its
			    // segment, or a segment without its label.
			    if ( displayPos2.x > -810.0f && displayPos2.x < +(board_width - 510.0f))
			    {
					
					if (j == -1) {
						// Declared outside the branches because the badge text after them also
						// uses it. Every branch must assign it.
						Vector2 labelPos;
						if (saveHelper.getSettings().K) {
					labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text1"));
				// The x of -170 is half the 340 wrap width, so the text box is centred on
				// labelPos.x + 50. For example, with labelPos.x = 400 and anchor2 at 0, the box
				// spans 280 to 620. Text sits 300 above the cell.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					
						}
 else if (saveHelper.getSettings().L) {
					labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text2"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
		        }
 else {
					labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
					glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text3"));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
        }
					// The fonts come from the shared asset manager, so colour changes here
					// persist. The reset below leaves theme.baseColor in effect for the labels of
					// every later cell in this loop.
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.palette[2]);
				glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text4") );
				// The colour takes its last component from badge.getRed() rather than the theme,
				// so this text follows the badge's state.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(
							theme.fontColor.r,  
							theme.fontColor.g,  
							theme.fontColor.b, 
							badge.getRed());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text4"), anchor2.getX() + labelPos.x - glyphLayout.width / 2.0f + badge.getX(),
						  labelPos.y + 300.0f - 150.0f + badge.getY());
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.baseColor.r, theme.baseColor.g, theme.baseColor.b, theme.baseColor.a);


					}
 // end j == -1
					
					
					if (j == 0) {
						if (saveHelper.getSettings().K) {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text1"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
						
							}
     else if (saveHelper.getSettings().L) {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text2"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
	        }
     else {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text3"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
							}
						
						
					}


					if (j == 1) {
						if (saveHelper.getSettings().K) {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text1"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
						
							}
     else if (saveHelper.getSettings().L) {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text2"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);

	        }
     else {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text3"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);

							}
					}

		
					
					if (j == 2) {
						
						if (saveHelper.getSettings().K) {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text1"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
	
						}
 else if (saveHelper.getSettings().L) {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text2"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
    }
        else {
							Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
							glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text3"));
						assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
						
						
						
					}
					}

					// From case 3 onward each cell has a single text regardless of mode.
					if (j == 3) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage3text2"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage3text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					}
					
					
					if (j == 4) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage9text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage9text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					}
					

					if (j == 5) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage10text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage10text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}


					if (j == 6) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage8text1"));
				// This label and the one in case 7 sit 35 higher, at labelPos.y + 335, than the
				// others.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage8text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f + 35.0f,340.0f, 1, true);
				
					}

					if (j == 7) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage6text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage6text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f + 35.0f,340.0f, 1, true);
				
					}


					if (j == 8) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage7text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage7text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}
					

					if (j == 9) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage5text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage5text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					
					}
					
					if (j == 10) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage18text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage18text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}
					

					if (j == 11) {
						Vector2 labelPos = currentItem.localToStageCoordinates(tempVector.set(curCell.getActor().getX(), curCell.getActor().getY()));
						glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage17text1"));
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage17text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}

			}
			// As in the segment loop, this advances for hidden cells too, so text j always belongs
			// to the same cell as segment case i == j.
			j++;
		}
		}
		
		batch.flush();
		
		// This matches the clipping step at the top. Keep the two paired so drawing done after
		// this method is not limited to the tutorial area.
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
		batch.end();
		batch.setShader((ShaderProgram) null);
		
		// restore
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		// Blend and depth test are switched on only for the text pass and must be switched off
		// here, or later drawing would inherit them.
		Gdx.gl20.glDisable(GL20.GL_BLEND);

	}

    /*
     * Draws the tutorial pages: first the illustration of every visible cell with the
     * circle segment shader, then the matching caption with the distance field font.
     */
    private void drawTutorialPages() {
        // AssetManager.get fails if the shader is not loaded yet. Unlike the fonts further down,
        // there is no isLoaded check, so both shaders must be loaded before this runs.
        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // This runs on every call and reads the first cell, so the table needs at least one cell
        // here.
        Gdx.app.log("table cell ypos:",
                String.valueOf(activeTable.getCells().get(0).getTable().getX()) + ","
                + String.valueOf(activeTable.getCells().get(0).getTable().getY()));
        transform.set(Rectangle.tmp2);
        // The clip area is a fixed 1000 by 400 measured from the panel's corner, not the panel's
        // own size. Page content outside it is cut off.
        viewport.set(anchor2.getX(), anchor2.getY(), 1000.0F, 400.0F);
        // This projects clipBounds through the camera and the given transform into screen
        // coordinates, written into scissors.
        ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), viewport, transform);
        // This push pairs with the single pop near the end. Every path through the method must
        // reach that pop, or the scissor stack grows by one per call.
        ScissorStack.pushScissors(transform);
        batch.end();
        batch.setShader((ShaderProgram) null);
        new Vector2();
        // point is reused for every cell, so no vector is allocated per cell.
        Vector2 point = new Vector2();
        Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> cells = activeTable.getCells().iterator();
        new Matrix4();
        new Matrix4();
        int index = -1;
        // Cells map to pages by position. The first cell gets index -1, the second 0, and so on up
        // to 9 for the eleventh cell. A twelfth or later cell draws nothing.
        while (cells.hasNext()) {
            com.badlogic.gdx.scenes.scene2d.ui.Cell cell = cells.next();
            Vector2 cellPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
            // only cells near the visible area are drawn
            if (cellPos.x > -810.0F && cellPos.x < 1190.0F) {
                activeTable.getCells().get(0).getTable().getX();
                // primaryVariant wins over secondaryVariant. For the illustrations, the secondary
                // setting and neither setting draw the same page. Only the captions below tell
                // them apart.
                if (index == -1) {
                    if (saveHelper.getSettings().K) {
                        drawSegments3(cellPos);
                    } else if (saveHelper.getSettings().L) {
                        drawCircleSegments(cellPos);
                    } else {
                        drawCircleSegments(cellPos);
                    }
                }
                if (index == 0) {
                    if (saveHelper.getSettings().K) {
                        drawProgressRing(cellPos);
                    } else if (saveHelper.getSettings().L) {
                        drawSegmentRing2(cellPos);
                    } else {
                        drawSegmentRing2(cellPos);
                    }
                }
                if (index == 1) {
                    if (saveHelper.getSettings().K) {
                        renderButtons(cellPos);
                    } else if (saveHelper.getSettings().L) {
                        drawButtons(cellPos);
                    } else {
                        drawButtons(cellPos);
                    }
                }
                // From here on, pages do not depend on the variant settings. The index-to-page
                // order must match the caption order in the second loop.
                if (index == 2) {
                    renderSegments4(cellPos);
                }
                if (index == 3) {
                    renderSpeedCircle(cellPos);
                }
                if (index == 4) {
                    drawCircleSegments2(cellPos);
                }
                if (index == 5) {
                    render(cellPos);
                }
                if (index == 6) {
                    drawSegments4(cellPos);
                }
                if (index == 7) {
                    renderSegments5(cellPos);
                }
                if (index == 8) {
                    renderButtons2(cellPos);
                }
                if (index == 9) {
                    drawButtons2(cellPos);
                }
            }
            // The index advances for every cell, visible or not, so a page stays tied to its cell
            // while the table scrolls. Moving this inside the visibility check would shift every
            // later page onto the wrong cell.
            index++;
        }
        // depth test and alpha blending for the captions
        Gdx.gl20.glEnable(2929);
        // Standard alpha-over blending: the result is the source times alpha plus the destination
        // times one minus alpha. At alpha 0.25, 75% of what is underneath shows through the glyph
        // edges.
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // A second pass over the same cells, so all captions draw after and on top of all
        // pictures, with the distance field shader in place of the circle segment one.
        Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> textCells = activeTable.getCells().iterator();
        // Captions are drawn only when both fonts and the bundle are loaded. Otherwise the
        // pictures still appear without text, and the clip below is still popped.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
                && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // AssetManager hands out one shared font instance. The colour and scale set here stay
            // on that font for any later draw that uses it elsewhere.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2F);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6F);
            // Uses the same numbering as the picture loop, starting at -1 and advancing for every
            // cell. Reordering either list without the other puts captions under the wrong
            // pictures.
            int textIndex = -1;
            while (textCells.hasNext()) {
                com.badlogic.gdx.scenes.scene2d.ui.Cell cell = textCells.next();
                Vector2 cellPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                // This must keep the same window as the picture loop, so that a caption is never
                // drawn without its picture or the other way round. The window is open on both
                // ends and 2000 units wide.
                if (cellPos.x > -810.0F && cellPos.x < 1190.0F) {
                    // Captions use three variants (text1 for primary, text2 for secondary, text3
                    // for neither), even where two variants share one picture.
                    if (textIndex == -1) {
                        if (saveHelper.getSettings().K) {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text1"));
                            // Each caption wraps in a 340-wide box, centred (align 1) and placed
                            // 300 above the cell. The box's left edge is 120 left of the panel X
                            // plus the cell X. Example: panel X 0 and cell X 200 give a box from
                            // 80 to 420, centred at 250.
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text1"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else if (saveHelper.getSettings().L) {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text2"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text2"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text3"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage13text3"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        }
                    }
                    if (textIndex == 0) {
                        if (saveHelper.getSettings().K) {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text1"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text1"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else if (saveHelper.getSettings().L) {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text2"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text2"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text3"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage14text3"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        }
                    }
                    if (textIndex == 1) {
                        if (saveHelper.getSettings().K) {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text1"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text1"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else if (saveHelper.getSettings().L) {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text2"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text2"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        } else {
                            Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                            glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text3"));
                            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                    .draw(batch,
                                    assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage15text3"),
                                    anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                        }
                    }
                    if (textIndex == 2) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage3text2"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage3text2"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 3) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage7text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage7text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 4) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage9text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage9text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 5) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage8text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage8text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 6) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage5text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage5text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 7) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage6text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage6text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 8) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage17text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage17text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                    if (textIndex == 9) {
                        Vector2 textPos = activeTable.localToStageCoordinates(point.set(cell.getActor().getX(), cell.getActor().getY()));
                        glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                                assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage16text1"));
                        assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                                .draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_reversepage16text1"),
                                anchor2.getX() + textPos.x + 50.0F - 170.0F, textPos.y + 300.0F, 340.0F, 1, true);
                    }
                }
                textIndex++;
            }
        }
        batch.flush();
        // This closes the clip pushed before the picture loop. It runs whether or not the captions
        // were drawn.
        ScissorStack.popScissors();
        batch.end();
        batch.setShader((ShaderProgram) null);
        // This turns off the depth test and blending enabled for the captions, so later drawing
        // does not inherit them.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Corner positions are offsets from anchor2: (0,0), (0,400), (1000,0) and (1000,400), with the
     * center body at (500,200), the midpoint of those corners. Moving the anchor moves the whole
     * frame.
     */
    public void drawCircleSegments()
    {
        // Depth test and blending are switched on for the whole method and switched off again at
        // the end, whichever branch runs.
        Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
            Gdx.gl20.glBlendFunc(770, // GL_SRC_ALPHA
                    771);  //this is to make alpha transparency work (GL_ONE_MINUS_SRC_ALPHA)
        Gdx.gl20.glEnable(3042); // GL_BLEND
        Matrix4 circleTransform = new Matrix4();
        Matrix4 finalProjTransform = new Matrix4();
        // Nothing is drawn unless both checks pass. If either fails, only the GL state toggles at
        // the top and bottom take effect.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            //center, outer pass in the border color
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                            .trn(anchor2.getX()+500.0f, anchor2.getY()+200.0f, 0.0f);
            // The projection is rebuilt for every segment from camera.combined and that segment's own
            // transform, so no segment reuses an earlier one's placement.
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            // u_texture and the texture call are set once for all ten draws. After this point only
            // u_projTrans and u_color change per segment.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if(assets.isLoaded("backpanebodyunlock")) {
                // 4 = GL_TRIANGLES
                assets.get("backpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            //bottom left
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, -180.0f)
                    .trn(anchor2.getX(), anchor2.getY(), 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            // All four corners reuse the same titlecircleborder mesh. Only the z rotation (-180,
            // 90, -90, 0 degrees) and the position differ, so one mesh serves every corner.
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }


            //top left
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, 90.0f)
                    .trn(anchor2.getX(), anchor2.getY()+400.0f, 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            //bottom right
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, -90.0f)
                    .trn(anchor2.getX()+1000.0f, anchor2.getY(), 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            //top right
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, 0.0f)
                    .trn(anchor2.getX()+1000.0f, anchor2.getY()+400.0f, 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }



            //center, inner pass slightly shrunk in the fill color
            circleTransform.idt().scale(0.985f, 0.975f, 1.0f)
                    .trn(anchor2.getX()+500.0f, anchor2.getY()+200.0f, 0.0f);
            // The center fill is scaled 0.985 by 0.975. This differs from the 0.98 y scale the
            // corner fills use, so changing one does not update the other.
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.fillColor.r, theme.fillColor.g, theme.fillColor.b, theme.fillColor.a);
            if(assets.isLoaded("backpanebodyunlock")) {
                assets.get("backpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            //bottom left
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, -180.0f)
                    .trn(anchor2.getX()+7.5f, anchor2.getY()+5.0f, 0.0f);
            // Each corner fill is moved 7.5 in x and 5 in y toward the frame's interior. For
            // example, bottom left sits at anchor+(7.5,5) and top right at anchor+(992.5,395).
            // Changing the frame size means changing these insets too.
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.fillColor.r, theme.fillColor.g, theme.fillColor.b, theme.fillColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            //top left
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, 90.0f)
                    .trn(anchor2.getX()+7.5f, anchor2.getY()+400.0f-5.0f, 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.fillColor.r, theme.fillColor.g, theme.fillColor.b, theme.fillColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }




            //bottom right
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, -90.0f)
                    .trn(anchor2.getX()+1000.0f-7.5f, anchor2.getY()+5.0f, 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.fillColor.r, theme.fillColor.g, theme.fillColor.b, theme.fillColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            //top right
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, 0.0f)
                    .trn(anchor2.getX()+1000.0f-7.5f, anchor2.getY()+400.0f-5.0f, 0.0f);
            finalProjTransform = camera.combined.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.fillColor.r, theme.fillColor.g, theme.fillColor.b, theme.fillColor.a);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        // Turning these off here keeps depth testing and blending from staying enabled for
        // whatever is drawn after this method.
        Gdx.gl20.glDisable(2929); // GL_DEPTH_TEST
        Gdx.gl20.glDisable(3042); // GL_BLEND
    }
	
	/**
	 * Depth testing and alpha blending are switched on at entry and switched off at exit, even
	 * when the asset check below fails and nothing is drawn.
	 */
	public void renderSegments(com.badlogic.gdx.math.Vector2 center) {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Tile tile = new Tile();
		// Every draw in this method depends on this check on the shader and the texture. When it
		// fails, only the GL state toggles run.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)){

			batch.setShader( assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			// four colored quarter segments around the ring center
			transform2.idt().rotate(new Vector3(0,0,1), tile.getAngle()-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.combined.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
			// u_texture is set to 0 once here and stays that way for every later mesh drawn in
			// this method.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi( "u_texture",  0);
			assets.get("data/mytexture.png", Texture.class).bind();
			
			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			
			// Each quarter turns 90 degrees past the one before. 360f/4/2 is 45, so with
			// tile.getAngle() at 0 the quarters sit at -45, 45, 135 and 225 degrees.
			transform2.idt().rotate(new Vector3(0,0,1), tile.getAngle()+90-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.combined.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);

			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			transform2.idt().rotate(new Vector3(0,0,1), tile.getAngle()+180-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.combined.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);

			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			transform2.idt().rotate(new Vector3(0,0,1), tile.getAngle()+270-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.combined.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);

			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			// tf is a new Color built from the theme entry, so setting its alpha below leaves
			// theme.accentColors unchanged.
			Color tf = new Color(theme.accentColors[6]);
			
			// The strokes and body meshes draw only while bottomGroup's scale is at most 1. The
			// powerup circle further down uses the same gate.
			if(bottomGroup.getScale()<=1){
			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);

			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45+90).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);
			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45+180).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);
			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			projection = camera.combined.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45+270).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);
			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		
			// With baseHeight 520 and baseWidth 640 this is 0.8125 to the 12th power, about 0.083.
			// Changing either field rescales all four body meshes.
			float sc =(float)Math.pow(baseHeight / baseWidth, 12);
			
			tf = new Color(theme.accentColors[7]);
			projection = camera.combined.cpy();
			// The four body meshes sit 90 degrees apart. Each is 2.64706 degrees past the 45, 135,
			// 225 and 315 degree turns of the seg1 strokes.
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 47.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			tf = new Color(theme.accentColors[7]);
			projection = camera.combined.cpy();
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 137.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			tf = new Color(theme.accentColors[7]);
			projection = camera.combined.cpy();
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 227.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			tf = new Color(theme.accentColors[7]);
			projection = camera.combined.cpy();
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 317.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, tf.a);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			
			projection = camera.combined.cpy();
			// The x offset is 500 + 28.5 + 150.5 = 679 and the y offset is 200 + 130 = 330. The
			// other button pieces share the 650.5 x base and the same y offset.
			transform2.idt().scale(0.15f, 0.75f, 1).trn(anchor2.getX()+center.x+500+28.5f+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if(assets.isLoaded("buttonrightmainborder"))
			assets.get("buttonrightmainborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			// The body draws with the border's u_projTrans. Only u_color changes between the two
			// draws.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);

			if(assets.isLoaded("buttonrightmainbody"))
			assets.get("buttonrightmainbody", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			

			projection = camera.combined.cpy();
			// x offset 500 + 0.2 + 150.5 = 650.7, with the same 0.75 scale as the circle body.
			transform2.idt().scale(0.75f, 0.75f, 1).rotate(0,0,1,90).trn(anchor2.getX()+center.x+500+0.2f+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			assets.get("buttoncircleborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);

			if(assets.isLoaded("buttoncirclebody"))
			assets.get("buttoncirclebody", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			
			// Unlike the copies above, tf here is the theme's own powerupColor object. Any write
			// to tf would change the theme's color.
			tf = theme.powerupColor;
			
			if(bottomGroup.getScale()<=1){
			projection = camera.combined.cpy();
			// The border-colored circle is drawn at 0.8 scale and the fill at 0.75 on the same
			// center, so a 0.05-scale rim of border color stays visible around the fill.
			transform2.idt().scale(0.8f, 0.8f, 1).trn(anchor2.getX()+center.x+500+23+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("powerupcirclemesh"))
			assets.get("powerupcirclemesh", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			projection = camera.combined.cpy();
			transform2.idt().scale(0.75f, 0.75f, 1).trn(anchor2.getX()+center.x+500+23+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			// The fill's alpha comes from fader rather than from powerupColor, while its rgb comes
			// from powerupColor.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", tf.r, tf.g, tf.b, fader.getAlpha());
			if(assets.isLoaded("powerupcirclemesh"))
			assets.get("powerupcirclemesh", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			
			projection = camera.combined.cpy();
			// x offset 500 + 23 + 150.5 + 47.25 = 720.75. The thin 0.03375 x scale narrows this
			// border mesh.
			transform2.idt().scale(0.03375f, 0.75f, 1).trn(anchor2.getX()+center.x+500+23+150.5f+47.25f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if(assets.isLoaded("buttonleftmainborder"))
			assets.get("buttonleftmainborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			// hand hint: two circle borders and the hand logo at the bottom group
			if(leftGroup.getGreen()>=2){
				// The two circle borders are turned +90 and -90 degrees about the same point, 13
				// left of and 18 above bottomGroup. Their y uses bottomGroup's y alone, with no
				// anchor2 offset. Scale is getBlue() * 0.6, so a blue of 1 gives 0.6.
				projection = camera.combined.cpy();
				transform2.idt().scale(bottomGroup.getBlue()*0.6f, bottomGroup.getBlue()*0.6f, 1).rotate(0,0,1,90).trn(anchor2.getX()+center.x+bottomGroup.getX()-13, bottomGroup.getY()+18, 0);
				projection.mul( transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.handBorderColor.r, theme.handBorderColor.g, theme.handBorderColor.b, theme.handBorderColor.a);

				if(assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

				projection = camera.combined.cpy();
				transform2.idt().scale(bottomGroup.getBlue()*0.6f, bottomGroup.getBlue()*0.6f, 1).rotate(0,0,1,-90).trn(anchor2.getX()+center.x+bottomGroup.getX()-13, bottomGroup.getY()+18, 0);
				projection.mul( transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.handBorderColor.r, theme.handBorderColor.g, theme.handBorderColor.b, theme.handBorderColor.a);

				if(assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				
				
				projection = camera.combined.cpy();
				// The logo scale is bottomGroup.getRed() * 20, so a red of 0.05 draws it at scale
				// 1. It is centered on bottomGroup's position with no extra offset.
				transform2.idt().scale(bottomGroup.getRed()*20, bottomGroup.getRed()*20, 1).rotate(0,0,1,0).trn(anchor2.getX()+center.x+bottomGroup.getX(), bottomGroup.getY(), 0);
				projection.mul( transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf( "u_color", theme.handLogoColor.r, theme.handLogoColor.g, theme.handLogoColor.b, theme.handLogoColor.a);
			
				if(assets.isLoaded("handlogo"))
				assets.get("handlogo", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			
			
			batch.end();
			batch.setShader((ShaderProgram)null);
		
		}
			// This runs whether or not the asset check passed, so the enable calls at the top are
			// always paired with these disables.
			Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}


    // Draws the ring segments, the inner body meshes and the buttons.
    public void drawRing(com.badlogic.gdx.math.Vector2 thisPos)
    {
        // Every GL state enabled here is disabled again at the end of the method, whether or not
        // anything was drawn.
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        Tile fakeCTile = new Tile();

        // When the shader or texture is not ready, nothing is drawn this frame, but the GL state
        // is still switched on and off.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // 360/4/2 is 45 degrees, so quarter k is rotated by k*90 + getAngle() - 45. With an
            // opacity of 0 the four quarters sit at -45, 45, 135 and 225. Every ring shape is
            // centred on anchor2 plus (500, 200), shifted by thisPos.x.
            transform2.idt().rotate(new Vector3(0, 0, 1), fakeCTile.getAngle()-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors must hold at least four entries, one per quarter.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            // The texture unit is set once; the later draws in this method keep it.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), (90f + fakeCTile.getAngle())-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), (180f + fakeCTile.getAngle())-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), (270f + fakeCTile.getAngle())-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color usingColor = new Color(theme.palette[6]);

            // The overlay quarters and the body meshes are drawn only while progress is at most 1.
            // Above that, only the buttons remain.
            if (bottomGroup.getTertiary() <= 1)
            {
                projection = camera.combined.cpy();
                // These quarters use fixed angles (45, 135, 225, 315) and do not follow the
                // tile-based angle used above.
                transform2.idt().rotate(new Vector3(0, 0, 1), 45f).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                // A fresh copy is taken so that writing its alpha leaves the shared palette entry
                // unchanged.
                usingColor = new Color(theme.palette[6]);
                usingColor.a = theme.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                projection = camera.combined.cpy();
                transform2.idt().rotate(new Vector3(0, 0, 1), 135).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                usingColor = new Color(theme.palette[6]);
                usingColor.a = theme.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                projection = camera.combined.cpy();
                transform2.idt().rotate(new Vector3(0, 0, 1), 225).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                usingColor = new Color(theme.palette[6]);
                usingColor.a = theme.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                projection = camera.combined.cpy();
                transform2.idt().rotate(new Vector3(0, 0, 1), 315).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                usingColor = new Color(theme.palette[6]);
                usingColor.a = theme.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // scaled body meshes, one per quarter
                float scaleFactor = (float) Math.pow(baseHeight / baseWidth, 12);
                // scaleFactor is (520/640)^12 = 0.8125^12, about 0.0828 with the default base
                // sizes.
                usingColor = new Color(theme.palette[7]);

                projection = camera.combined.cpy();
                // Body meshes sit at 47.64706 degrees plus steps of 90. That is 2.64706 degrees
                // past each fixed quarter angle above.
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 47.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                usingColor = new Color(theme.palette[7]);

                projection = camera.combined.cpy();
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 137.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                usingColor = new Color(theme.palette[7]);

                projection = camera.combined.cpy();
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 227.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                usingColor = new Color(theme.palette[7]);

                projection = camera.combined.cpy();
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 317.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            }

            // Right main button, scaled 0.15 wide by 0.75 high. Its x offset is 500 + 28.5 + 150.5
            // = 679 and its y offset is 200 + 130 = 330. Border and body share this transform, and
            // the body is drawn second so it lands on top.
            transform2.idt()
                    .scale(0.27f/1.8f,1.5f/2f,1f)
                    .trn (anchor2.getX()+thisPos.x+500f+(57f/2f)+150.5f, anchor2.getY()+200f+130f, 0)
            ;

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("buttonrightmainborder")) { assets.get("buttonrightmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);

            if (assets.isLoaded("buttonrightmainbody")) { assets.get("buttonrightmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            // Circle button, scaled 0.75 and turned 90 degrees, at x offset 500 + 0.2 + 150.5 =
            // 650.7.
            transform2.idt()
                    .scale(1.5f/2f,1.5f/2f,1f)
                    .rotate(0,0,1,90f)
                    .trn (anchor2.getX()+thisPos.x+500f+0.2f+150.5f, anchor2.getY()+200f+130f, 0)
            ;

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("buttoncircleborder")) { assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);

            if (assets.isLoaded("buttoncirclebody")) { assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            // This refers to the theme's own color, not a copy. Only its r, g and b are read; the
            // alpha comes from fader.
            Color usingColor2 = theme.powerupColor;

            if (bottomGroup.getTertiary() <= 1.0f)
            {
                // The powerup mesh is drawn first at 0.8 in the border color, then at 0.75 in the
                // powerup color at the same centre (x offset 673.5). This leaves a border-colored
                // rim. Swapping the two draws would hide the fill.
                transform2.idt()
                        .scale(0.8f, 0.8f, 1f)
                        .trn(anchor2.getX() + thisPos.x + 500f + 23f + 150.5f, anchor2.getY() + 200f + 130f, 0);

                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("powerupcirclemesh")) {assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt()
                        .scale(0.75f, 0.75f, 1f)
                        .trn(anchor2.getX() + thisPos.x + 500f + 23f + 150.5f, anchor2.getY() + 200f + 130f, 0);

                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", usingColor2.r, usingColor2.g, usingColor2.b, fader.getAlpha());

                if (assets.isLoaded("powerupcirclemesh")) {assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}
            }

            // Left main border is a thin strip, 0.03375 by 0.75, at x offset 673.5 + 47.25 =
            // 720.75.
            transform2.idt()
                    .scale(0.03375f,1.5f/2f,1f)
                    .trn (anchor2.getX()+thisPos.x+500f+23f+150.5f+47.25f, anchor2.getY()+200f+130f, 0)
            ;

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("buttonleftmainborder")) { assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            // Badge scale picks one of three cases. At 0.5 or below, the hint is sized from
            // bottomGroup. Strictly between 0.5 and 2.0, fixed-size hands are drawn. At 2.0 or
            // above, neither is drawn.
            if (badge.getScale() <= 0.5f)
            {

                // The same border mesh is drawn twice at one point, turned 90 and then -90
                // degrees. The y values here (218, and 200 for the hands) are absolute, so the
                // hints follow anchor2 and bottomGroup horizontally only.
                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() + -13, 218f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintBorderColor.r, theme.hintBorderColor.g, theme.hintBorderColor.b, theme.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,-90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() + -13, 218f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintBorderColor.r, theme.hintBorderColor.g, theme.hintBorderColor.b, theme.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The hand is sized from bottomGroup.getSize() * 20, while the borders use
                // getScale() * 0.6. The two values animate independently.
                transform2.idt()
                        .scale(bottomGroup.getPrimary() * 20f, bottomGroup.getPrimary() * 20f, 1f)
                        .rotate(0,0,1,0)
                        .trn(anchor2.getX() + thisPos.x  + bottomGroup.getX(), 200f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);

                if (assets.isLoaded("handlogo"))
                {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // Second hint pair, 200 to the left of the first.
                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 13 - 200f, 218f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintBorderColor.r, theme.hintBorderColor.g, theme.hintBorderColor.b, theme.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,-90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 13 - 200f, 218f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintBorderColor.r, theme.hintBorderColor.g, theme.hintBorderColor.b, theme.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The -1 x scale mirrors this hand so it faces the first one. It sits 227 to the
                // left: the 200 pair spacing plus 27.
                transform2.idt()
                        .scale(-1f,1f,1f)
                        .scale(bottomGroup.getPrimary() * 20f, bottomGroup.getPrimary() * 20f, 1f)
                        .rotate(0,0,1,0)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 200f - 27f, 200f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);

                if (assets.isLoaded("handlogo"))
                {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // Same hand positions as in the hint case, but at a fixed scale of 26 and without
            // border circles.
            if (badge.getScale() > 0.5f && badge.getScale() < 2.0f) {
                transform2.idt()
                        .scale(26f, 26f, 1f)
                        .rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX(), 200f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);

                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt()
                        .scale(-1f, 1f, 1f)
                        .scale(26f, 26f, 1f)
                        .rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 200f - 27f, 200f, 0)
                ;

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);

                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // The circleseg shader is cleared from the batch so later users of the batch do not
            // inherit it.
            batch.end();
            batch.setShader((ShaderProgram)null);
        }


        // Turning these off restores the state that the code after this method expects.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderSegments3(com.badlogic.gdx.math.Vector2 ringCenter) {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        Tile tile6 = new Tile();
        // Nothing is drawn unless both checks on the shader and texture names pass. In that case
        // the method only toggles GL state.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class))
            if (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
                batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
                batch.begin();
                {
                    // 360/4/2 is 45, so the four quarter segments start at rotation-45,
                    // rotation+45, rotation+135 and rotation+225. Each is 90 degrees apart and
                    // centred on the rotation. Every draw uses the same pivot: anchor2 x plus
                    // ringCenter.x plus 500, and anchor2 y plus 200. Change the offsets in all of
                    // them together, or the pieces separate.
                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (tile6.getAngle() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.combined.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    // theme.ringColors must hold at least four entries (indices 0 to 3), one per
                    // quarter, in the same order as the angles.
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[0].r, theme.ringColors[0].g, theme.ringColors[0].b,
                            theme.ringColors[0].a);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                    assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
                    // primitive type 4: triangles
                    assets.get("segcenter", Mesh.class).render(assets.get
                            ("shader/circleseg", ShaderProgram.class), 4);

                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (90.f + tile6.getAngle() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.combined.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[1].r, theme.ringColors[1].g, theme.ringColors[1].b,
                            theme.ringColors[1].a);
                    assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (180 + tile6.getAngle() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.combined.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[2].r, theme.ringColors[2].g, theme.ringColors[2].b,
                            theme.ringColors[2].a);
                    assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (270 + tile6.getAngle() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.combined.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[3].r, theme.ringColors[3].g, theme.ringColors[3].b,
                            theme.ringColors[3].a);
                    assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // -------------------------------------------------------------------------------------
                    projection = camera.combined.cpy();
                    // The seg1 pieces sit at fixed angles 45, 225 and 315 and ignore the tile
                    // rotation. theme.accentColors must hold at least seven entries, because index
                    // 6 is read here.
                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * 45.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    Color tmp10 = new Color(theme.accentColors[6]);
                    // The fourth u_color component is replaced by theme.accentAlpha rather than
                    // taken from the accent colour.
                    tmp10.a = theme.accentAlpha;
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmp10.r, tmp10.g, tmp10.b, tmp10.a);
                    assets.get("seg1", Mesh.class).render(assets.get
                            ("shader/circleseg", ShaderProgram.class), 4);

                    projection = camera.combined.cpy();
                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * 225.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    Color tmp11 = new Color(theme.accentColors[6]);
                    tmp11.a = theme.accentAlpha;
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmp11.r, tmp11.g, tmp11.b, tmp11.a);
                    assets.get("seg1", Mesh.class).render(assets.get
                            ("shader/circleseg", ShaderProgram.class), 4);
                    // The 315 degree seg1 piece and the seg2 piece are drawn only while labelR's
                    // stage is below 2.
                    if (leftGroup.getSecondary() < 2) {
                        projection = camera.combined.cpy();
                        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                1.f * 315.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        Color tmp12 = new Color(theme.accentColors[6]);
                        tmp12.a = theme.accentAlpha;
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmp12.r, tmp12.g, tmp12.b, tmp12.a);
                        assets.get("seg1", Mesh.class).render(assets.get
                                ("shader/circleseg", ShaderProgram.class), 4);

                        projection = camera.combined.cpy();
                        // labelR's scale is applied only at stage 0. At stage 1 the seg2 piece is
                        // drawn at unit scale.
                        if (leftGroup.getSecondary() == 0f)
                            transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1.f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    1.f * 315.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        else
                            transform2.idt().scale(1.f, 1.f, 1.f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    1.f * 315.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        Color tmp13 = new Color(theme.accentColors[6]);
                        tmp13.a = theme.accentAlpha;
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmp13.r, tmp13.g, tmp13.b, tmp13.a);
                        assets.get("seg2", Mesh.class).render(assets.get
                                ("shader/circleseg", ShaderProgram.class), 4);
                    }
                    // -------------------------------------------------------------------------------------

                    // -------------------------------------------------------------------------------------
                    float scaleFactor2 = (float) ((Math.pow(baseHeight / baseWidth, 12f)));
                    Color tmpS = new Color(theme.accentColors[2]);
                    projection = camera.combined.cpy();
                    // scaleFactor2 is (520/640)^12 = 0.8125^12, about 0.083, so these lrbodymesh
                    // pieces are drawn at roughly 8% size. The three angles differ by exactly 180
                    // and 270 degrees (47.64706, 227.64706, 317.64706). Keep them in step if one
                    // changes.
                    transform2.idt().scale(scaleFactor2, scaleFactor2, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            47.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmpS.r, tmpS.g, tmpS.b, tmpS.a);
                    // Each lrbodymesh draw is guarded separately. If that name is absent, the
                    // colour and transform are still set but nothing is drawn.
                    if (assets.isLoaded("lrbodymesh")) {
                        assets.get("lrbodymesh", Mesh.class).render(assets.get
                                ("shader/circleseg", ShaderProgram.class), 4);
                    }
                    Color tmpT = new Color(theme.accentColors[2]);
                    projection = camera.combined.cpy();
                    transform2.idt().scale(scaleFactor2, scaleFactor2, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            227.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmpT.r, tmpT.g, tmpT.b, tmpT.a);
                    if (assets.isLoaded("lrbodymesh")) {
                        assets.get("lrbodymesh", Mesh.class).render(assets.get
                                ("shader/circleseg", ShaderProgram.class), 4);
                    }
                    if (leftGroup.getSecondary() < 2) {
                        Color tmpU = new Color(theme.accentColors[1]);
                        projection = camera.combined.cpy();
                        transform2.idt().scale(scaleFactor2, scaleFactor2, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                317.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmpU.r, tmpU.g, tmpU.b, tmpU.a);
                        if (assets.isLoaded("lrbodymesh")) {
                            assets.get("lrbodymesh", Mesh.class).render(assets.get
                                    ("shader/circleseg", ShaderProgram.class), 4);
                        }

                        // scaleFactor3 is 0.8125^11, about 0.102, one power less than
                        // scaleFactor2. This piece is therefore about 23% larger than the others
                        // drawn at 317.64706.
                        float scaleFactor3 = (float) Math.pow(baseHeight / baseWidth, 11f);
                        Color tmpV = new Color(theme.accentColors[5]);
                        projection = camera.combined.cpy();
                        // As at 120, labelR's scale multiplies the size only at stage 0.
                        if (leftGroup.getSecondary() == 0f)
                            transform2.idt().scale(leftGroup.getScale() * scaleFactor3, leftGroup.getScale() * scaleFactor3, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    317.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        else
                            transform2.idt().scale(scaleFactor3, scaleFactor3, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    317.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                        // Alpha comes from fader rather than from the accent colour, so this piece
                        // fades on its own.
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tmpV.r, tmpV.g, tmpV.b, fader.getAlpha());
                        if (assets.isLoaded("lrbodymesh")) {
                            assets.get("lrbodymesh", Mesh.class).render(assets.get
                                    ("shader/circleseg", ShaderProgram.class), 4);
                        }
                    }
                    // -------------------------------------------------------------------------------------
                }
                // Reached only on the drawing path. Both calls here pair with the batch calls at
                // 42 and 43.
                batch.end();
                batch.setShader((ShaderProgram) null);
            }
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws the four quadrant fills, the two ring segments, the two body circles and, when
     * rightGroup.getAlpha() is exactly 0, the button borders and hand logo. Every piece shares one
     * center, anchor2.getX() + offset.x + 500 and anchor2.getY() + 200, so moving the ring means
     * changing every copy of that expression.
     */
    public void drawCircleSegments(com.badlogic.gdx.math.Vector2 offset) {
        //begining of the draw color segments task
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20. GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        
        
        // A new Tile is built on every call, so getRotationOffset() reads a freshly built Tile's
        // value, not that of any Tile held elsewhere.
        Tile game = new Tile();

        // When either the shader or the texture is not loaded, nothing is drawn, but the depth
        // test and blend are still enabled and then disabled.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)// if the shader is there
                && assets.isLoaded("data/mytexture.png", Texture.class)) {// if the texture is there
            
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));// tell the batch to render with the shader
            // Quadrant k (0 to 3) is turned to handle.getRotation() + k*90 +
            // game.getRotationOffset() - 45, where 360f/4/2 = 45 is half a quadrant. With rotation
            // and offset at 0, the fills sit at -45, 45, 135 and 225 degrees.
            batch.begin();
        
        //segment 1 quadrant 1
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), ( handle.getValue()+game.getAngle() ) - 360f/4 / 2  )
            
            .trn( anchor2.getX() + offset.x + 500,//center of circle
                anchor2.getY() + 200, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
        // u_texture and the texture call are made only before the first quadrant. The later draws
        // in this batch rely on them staying set.
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("data/mytexture.png", Texture.class).bind();
        
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //segment 2 quadrant 2
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), handle.getValue() + 90 + game.getAngle() - 360f/4 / 2 )
            .trn( anchor2.getX() + offset.x + 500, 
                anchor2.getY() + 200, 0);
        
        projection = camera.combined.cpy();
        projection.mul(transform2);
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
        
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //segment 3 quadrant 3
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), handle.getValue() + 180 + game.getAngle() - 360f/4 / 2 )
            .trn( anchor2.getX() + offset.x + 500,//center of circle
                anchor2.getY() + 200, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //segment 4 quadrant 4
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), handle.getValue() + 270 + game.getAngle() - 360f/4 / 2 )
            .trn( anchor2.getX() + offset.x + 500,//center of circle
                anchor2.getY() + 200, 0);
        
        
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //seg 1
        
        projection = camera.combined.cpy();
        // seg1 and seg2 both follow handle.getRotation() + 45 only, without getRotationOffset().
        // The Tile offset therefore moves the quadrant fills but not these two segments.
        transform2.idt()
        .rotate(new Vector3(0, 0, 1), ( handle.getValue() +45 ))
        .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
        
        projection.mul(transform2);
        
        // The copy leaves theme.accentColors[6] unchanged while its L is replaced by
        // theme.strokeWidth. Writing L on the theme color directly would change it for every later
        // use.
        Color segColor1 = new Color(theme.accentColors[6]);
        segColor1.a = theme.strokeWidth;
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segColor1.r, segColor1.g, segColor1.b, segColor1.a);
        assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //seg2 
        projection = camera.combined.cpy();
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), ( handle.getValue() + 45 ))
                        .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
        
        projection.mul(transform2);
        
        Color segColor2 = new Color(theme.accentColors[6]);
        segColor2.a = theme.strokeWidth;
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segColor2.r, segColor2.g, segColor2.b, segColor2.a);
        assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        // background body circle
        float innerScale = (float)Math.pow( baseHeight / baseWidth, (12));
        
         Color segColor3 = new Color(theme.accentColors[1]);
         
         projection = camera.combined.cpy();
         // innerScale is 0.8125^12 (520 / 640 = 0.8125), about 0.0828. Because of the power,
         // changing baseWidth or baseHeight resizes this circle sharply. Its angle is
         // handle.getRotation() + 45 + 2.6470587, so a handle rotation of 0 gives 47.6470587, and
         // the inner circle below uses the same angle.
         transform2.idt().scale(innerScale, innerScale, 1)
             .rotate(new Vector3(0, 0, 1),  (handle.getValue() +45) + 2.6470587f )
            .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
         
         projection.mul(transform2);
         
         
         
         assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
         assets.get("shader/circleseg", ShaderProgram.class).
         setUniformf("u_color", segColor3.r, segColor3.g, segColor3.b,segColor3.a);
         
         
        if ( assets.isLoaded("lrbodymesh") ) {//if body img is there
            assets.get("lrbodymesh", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
        }
        
        
        // inner body circle
        float insideBodyScale = (float)Math.pow( baseHeight / baseWidth, 11);
        Color segColorb = new Color(theme.accentColors[2]);
        
        
        projection = camera.combined.cpy();
        // insideBodyScale is 0.8125^11, about 0.1019. This circle is therefore larger than the one
        // before it, at about 0.0828, and both use lrbodymesh.
        transform2.idt().scale(insideBodyScale, insideBodyScale, 1)
           .rotate(new Vector3(0, 0, 1),  (handle.getValue() + 45) + 2.6470587f )
           .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
        
        projection.mul(transform2);
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", segColorb.r, segColorb.g, segColorb.b, segColorb.a);
      
        if ( assets.isLoaded("lrbodymesh") ) {//if body img is there
            assets.get("lrbodymesh", Mesh.class).
                render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
        }
        
        // This block tests rightGroup.getAlpha() and scales the borders by leftGroup.getBlue() *
        // 0.6 and the logo by leftGroup.getRed() * 20. For example, getBlue() 1 gives 0.6 and
        // getRed() 0.5 gives 10.
        if ( rightGroup.getAlpha() == 0 ) {//button 0
            // The two border draws differ only in their 90 and -90 angles, and both sit at -13 in
            // x and +18 in y from the logo's point. Their y is rightGroup.getY() + 18 with no
            // anchor2.getY() term, while x still adds anchor2.getX() + offset.x.
            transform2.idt().scale(leftGroup.getBlue()*.6f , leftGroup.getBlue()*.6f, 1)
                .rotate(0, 0, 1,  ( 90 ) )
                .trn( anchor2.getX() + offset.x  + rightGroup.getX() -13, rightGroup.getY() + 18, 0);
                
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).
                    setUniformf("u_color", theme.overlayColor.r, theme.overlayColor.g, theme.overlayColor.b, theme.overlayColor.a);
                if ( assets.isLoaded("buttoncircleborder") ) {
                    assets.get("buttoncircleborder", Mesh.class).
                        render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
        
            transform2.idt().scale(leftGroup.getBlue()*.6f , leftGroup.getBlue()*.6f, 1)
                .rotate(0, 0, 1,  ( -90 ) )
                .trn( anchor2.getX() + offset.x  + rightGroup.getX() -13, rightGroup.getY() + 18, 0);
                
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).
                    setUniformf("u_color", theme.overlayColor.r, theme.overlayColor.g, theme.overlayColor.b, theme.overlayColor.a);
                if ( assets.isLoaded("buttoncircleborder") ) {
                    assets.get("buttoncircleborder", Mesh.class).
                        render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
        
            transform2.idt().scale(leftGroup.getRed()*20 , leftGroup.getRed()*20, 1)
                .rotate(0, 0, 1,  ( 0 ) )
                .trn( anchor2.getX() + offset.x  + rightGroup.getX(), rightGroup.getY(), 0);
                    
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).
                setUniformf("u_color", theme.backgroundColor.r, theme.backgroundColor.g, theme.backgroundColor.b, theme.backgroundColor.a);
                if ( assets.isLoaded("handlogo") ) {
                    assets.get("handlogo", Mesh.class).
                        render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
        }
        
        //finish the batch and reset the shader
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        
        // Both flags are switched off rather than put back, so any draw after this starts with
        // depth test and blend disabled, whatever they were before the call.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
    
    
    /**
     * Draws the speed mask body at cellAnchor and a border 189 to its right, passing the shader a
     * circle position derived from background.getPercent().
     */
    public void drawSpeedMask() {
        
        
        //begining of the draw color segments task
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20. GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

            transform2.set(viewMatrix);
            projection.set(viewMatrix);
        
        //mask speed margin
        float maskSpeed = (((background.getSize()/100f * 228) + (cellAnchor.getX() - 9)  ));
        
        // maskSpeed maps a percent onto 228 units starting at cellAnchor.getX() - 9. A percent of
        // 0 gives x - 9, 50 gives x + 105 and 100 gives x + 219. Values outside 0 to 100 are not
        // clamped and go past these ends.
        Color segColor1 = cellAnchor.getColor();
        
        Vector3 circlePos = new Vector3();
        
        // circlePos is camera.project of (maskSpeed, 1, 1) and is sent to the shader as u_circleposrad.
        // This result replaces the Vector3 created just above.
        circlePos = camera.project(
            new Vector3( maskSpeed, 1 , 1 ));
        
        
        // This logs maskSpeed, cellAnchor.getX() and circlePos.x on every call.
        Gdx.app.log("speed mask", (maskSpeed+ "" + "," + "" + (cellAnchor.getX()) + "" + "," +"" + (circlePos.x)) );
        
        if ( assets.isLoaded("shader/speedmask", ShaderProgram.class)
            && assets.isLoaded("data/mytexture.png", Texture.class)) {
        
        batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));// tell the batch to render with the shader
        batch.begin();
        
        
        //main body mesh (mask)
        
        transform2.idt()
         .scale(1, 1, 1)
         .trn( cellAnchor.getX(), cellAnchor.getY(), 0);
        
        
        
        projection = camera.combined.cpy();
        projection.mul(transform2);
        
        assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/speedmask", ShaderProgram.class).
            setUniformf("u_color", segColor1.r, segColor1.g, segColor1.b, segColor1.a);
        assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", circlePos );
        
        
        assets.get("data/mytexture.png", Texture.class).bind();
        
        if ( assets.isLoaded("speedmainbody") ) {//if body img is there
            assets.get("speedmainbody", Mesh.class).
            render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
        }
        
        // The border is rotated -90 and placed 189 to the right of cellAnchor at the same y. It is
        // drawn with the same u_color as the body.
        transform2.idt()
         .scale(1, 1, 1)
         .rotate(0, 0, 1,  ( -90 ) )
         .trn( cellAnchor.getX() + 189, cellAnchor.getY() , 0);
        
        
        projection = camera.combined.cpy();
        projection.mul(transform2);
        
        assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/speedmask", ShaderProgram.class).
                setUniformf("u_color", segColor1.r, segColor1.g, segColor1.b, segColor1.a);
            if ( assets.isLoaded("buttoncircleborder") ) {//if body img is there
                assets.get("buttoncircleborder", Mesh.class).
                render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
            }
        
        batch.flush();
        batch.end();
        batch.setShader((ShaderProgram) null);
        }
            
        
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    
    }
    
    /**
     * Draws the same four quadrant fills as drawCircleSegments, but without handle.getRotation().
     * It then picks ring pieces by leftGroup.getGreen(): 1 or more draws both sections 2 and 3, 0
     * to just under 1 draws only section 3, and a negative value draws neither.
     */
    public void drawProgressRing(com.badlogic.gdx.math.Vector2 offset) {

        // --- SET GL STATES ---
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(
                GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA
        );
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Tile game = new Tile();


        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", Texture.class)) {

        // tell the batch to render with the shader
        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
        // Each quadrant below is turned to k*90 + game.getRotationOffset() - 45 for k from 0 to 3,
        // with no handle rotation added.
        batch.begin();

// =======================================
// 1) Four static segment fills
// =======================================

// Quadrant 1
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), game.getAngle() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        // inColor refers to the theme color itself. It is only read here, so no copy is needed.
        Color inColor = theme.segmentColors[0];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.r, inColor.g, inColor.b, inColor.a);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("data/mytexture.png", Texture.class).bind();

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Quadrant 2
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), 90 + game.getAngle() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        inColor = theme.segmentColors[1];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.r, inColor.g, inColor.b, inColor.a);

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Quadrant 3
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), 180 + game.getAngle() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        inColor = theme.segmentColors[2];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.r, inColor.g, inColor.b, inColor.a);

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Quadrant 4
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), 270 + game.getAngle() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.combined.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        inColor = theme.segmentColors[3];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.r, inColor.g, inColor.b, inColor.a);

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// =======================================
// 2) Outer ring segment and inner body (left group)
// =======================================

        if (leftGroup.getGreen() >= 1.0f) {
// Outer ring colors
            projection = camera.combined.cpy();
            // Section 2 runs only when getGreen() >= 1. The ring is turned to -360/8 = -45 degrees
            // and scaled by leftGroup.getScale().
            transform2.idt()
                    .scale(leftGroup.getScale(), leftGroup.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -360f / 8)
                    .trn(anchor2.getX() + offset.x + 500,
                            anchor2.getY() + 200, 0);
            projection.mul(transform2);
            Color squareCol = new Color(theme.accentColors[6]);
            squareCol.a = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.r, squareCol.g, squareCol.b, squareCol.a);
            assets.get("seg1", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Inner body progress ring
            projection = camera.combined.cpy();
            // -42.35294 is -45 + 2.6470587, the same extra turn the body circles get in
            // drawCircleSegments. 0.083 is close to 0.8125^12, about 0.0828, the innerScale used
            // there.
            transform2.idt()
                    .scale(leftGroup.getScale() * .083f, leftGroup.getScale() * .083f, 1)
                    .rotate(new Vector3(0, 0, 1), -42.35294f)
                    .trn(anchor2.getX() + offset.x + 500,
                            anchor2.getY() + 200, 0);
            projection.mul(transform2);

            squareCol = new Color(theme.accentColors[3]);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.r, squareCol.g, squareCol.b, squareCol.a);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        }

// =======================================
// 3) Second ring segment and inner body
// =======================================

        if (leftGroup.getGreen() >= 0.0f) {
            projection = camera.combined.cpy();

            // At exactly 0, both the ring and its inner circle are scaled by leftGroup.getScale().
            // Above 0 they are fixed at 1 and 0.083, so the scale follows leftGroup only while
            // getGreen() is 0.
            if (leftGroup.getGreen() == 0.0f) {
                transform2.idt()
                        .scale(leftGroup.getScale(), leftGroup.getScale(), 1)
                        .rotate(new Vector3(0, 0, 1), 135)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            } else {
                transform2.idt()
                        .scale(1, 1, 1)
                        .rotate(new Vector3(0, 0, 1), 135)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            }
            projection.mul(transform2);

            Color cc = theme.accentColors[6];
            Color squareCol = new Color(cc);
            squareCol.a = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.r, squareCol.g, squareCol.b, squareCol.a);
            assets.get("seg1", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Inner circle
            Color cp = theme.accentColors[4];
            squareCol = new Color(cp);

            projection = camera.combined.cpy();

            if (leftGroup.getGreen() == 0.0f) {
                // 137.64706 is 135 + 2.6470587, so the inner circle keeps the same offset from its
                // ring as in section 2.
                transform2.idt()
                        .scale(leftGroup.getScale() * .083f, leftGroup.getScale() * .083f, 1)
                        .rotate(new Vector3(0, 0, 1), 137.64706f)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            } else {
                transform2.idt()
                        .scale(.083f, .083f, 1)
                        .rotate(new Vector3(0, 0, 1), 137.64706f)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            }
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.r, squareCol.g, squareCol.b, squareCol.a);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        }

// =======================================
// 4) Button/logo overlays (left group / hand logo)
// =======================================

        if (leftGroup.getAlpha() == 0) {
            // Unlike drawCircleSegments, this block tests leftGroup.getAlpha() and places the
            // overlays from leftGroup.getX() and getY(). It keeps the same -13 and +18 border
            // offsets and the getRed() * 20 logo scale.
            transform2.idt()
                    .scale(leftGroup.getBlue() * .6f, leftGroup.getBlue() * .6f, 1)
                    .rotate(0, 0, 1, 90)
                    .trn(anchor2.getX() + offset.x + leftGroup.getX() - 13,
                            leftGroup.getY() + 18,
                            0);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    theme.overlayColor.r, theme.overlayColor.g,
                    theme.overlayColor.b, theme.overlayColor.a);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            transform2.idt()
                    .scale(leftGroup.getBlue() * .6f, leftGroup.getBlue() * .6f, 1)
                    .rotate(0, 0, 1, -90)
                    .trn(anchor2.getX() + offset.x + leftGroup.getX() - 13,
                            leftGroup.getY() + 18,
                            0);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    theme.overlayColor.r, theme.overlayColor.g,
                    theme.overlayColor.b, theme.overlayColor.a);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            transform2.idt()
                    .scale(leftGroup.getRed() * 20, leftGroup.getRed() * 20, 1)
                    .rotate(0, 0, 1, 0)
                    .trn(anchor2.getX() + offset.x + leftGroup.getX(),
                            leftGroup.getY(),
                            0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    theme.backgroundColor.r, theme.backgroundColor.g,
                    theme.backgroundColor.b, theme.backgroundColor.a);
            if (assets.isLoaded("handlogo")) {
                assets.get("handlogo", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        }

        batch.end();
        batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
	
	/**
	 * Draws one border mesh and two copies of speedcircleborder around cellAnchor, all in
	 * ringBorderColor.
	 */
	public void drawSpeedRing() {
		// this draws for us a depth buffer so our logo
		// is in front of the background
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending, so a mesh whose u_color alpha is below 1 shows the background
		// through it.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 transform = new Matrix4();
		new Matrix4();
		transform.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX(), cellAnchor.getY(), 0);
		Matrix4 projTrans = camera.combined.cpy();
		projTrans.mul(transform);
		// If either the shader or the texture fails this check, nothing is drawn, but depth test
		// and blend are still switched off below.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
			// A sampler value of 0 makes the shader read texture unit 0.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

	        // u_projTrans and u_color are sent again before every draw, because each mesh has its
	        // own matrix and a draw uses whatever was last uploaded.
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringBorderColor.r, theme.ringBorderColor.g, theme.ringBorderColor.b, theme.ringBorderColor.a);
	        if (assets.isLoaded("powerupmainborder")) assets.get("powerupmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	        // The two speedcircleborder draws differ only in the angle sign (-90 and 90) and the x
	        // offset (189 and 26). Changing one without the other breaks the pair.
	        transform.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(cellAnchor.getX() + 189, cellAnchor.getY(), 0);
	        Matrix4 projTrans2 = camera.combined.cpy();
	        projTrans2.mul(transform);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans2);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringBorderColor.r, theme.ringBorderColor.g, theme.ringBorderColor.b, theme.ringBorderColor.a);
	        if (assets.isLoaded("speedcircleborder")) assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	  
	        transform.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(cellAnchor.getX()+26, cellAnchor.getY(), 0);
	        Matrix4 projTrans3 = camera.combined.cpy();
	        projTrans3.mul(transform);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans3);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringBorderColor.r, theme.ringBorderColor.g, theme.ringBorderColor.b, theme.ringBorderColor.a);
	        if (assets.isLoaded("speedcircleborder")) assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

	        batch.flush();
			batch.end();	
			batch.setShader((ShaderProgram) null);
		}
	
		// Depth test and blend are turned off on every path, so later drawing starts without them.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Draws four colored quarters, the meter and the handle logos around anchor2.getX() + ring.x +
	 * 500, anchor2.getY() + 200. Every meter draw repeats that pivot, so a move must update all of
	 * them.
	 */
	public void drawSegmentRing2(com.badlogic.gdx.math.Vector2 ring) {
		// this draws for us a depth buffer so our logo
		// is in front of the background
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		Tile tile = new Tile();
		
		// transform2 and projection are fields. They keep the last draw's matrices after this
		// method returns.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
		
		        // The four quarters share one pivot and differ only in angle: getAngle() - 45,
		        // +45, +135, +225, because (360/4)/2 is exactly 45 in integer math. With an angle
		        // of 0 the quarters start at -45, 45, 135 and 225 and cover the full 360.
		        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getAngle() - (360/4) / 2)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
		        projection = camera.combined.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
		        assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
				// segcenter, seg1 and seg2 are drawn with no assets.isLoaded check, so they must be
				// loaded whenever the shader and texture pass the check above.
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		        
				//second panel
				transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getAngle() + 90 - (360/4) / 2)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
		        projection = camera.combined.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		        
		        
		        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getAngle() + 180 - (360/4) / 2)).trn(anchor2.getX() + ring.x+ 500, anchor2.getY() + 200, 0);
		        projection = camera.combined.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		        
		        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getAngle() + 270 - (360/4) / 2)).trn(anchor2.getX() + ring.x+ 500, anchor2.getY() + 200, 0);
		        projection = camera.combined.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		        
				// power-up spawn meter: every level up to the current one is drawn,
				// the current one at the level's scale
		        
		        com.badlogic.gdx.graphics.Color clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
		        
		        // Meter blocks run from level 3 down to 0, and each one draws when getGreen() >=
		        // its level. The block equal to getGreen() uses getScale() and all lower ones use
		        // 1, so a negative getGreen() draws no meter at all.
		        if (leftGroup.getGreen() >= 3) {
		        	
		        	projection = camera.combined.cpy();
			        if (leftGroup.getGreen() == 3)
			       	 transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
			       else 
			    	   transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
					    
			        projection.mul(transform2);
				        
				        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
				        // The fourth u_color component comes from theme.strokeWidth, not from
				        // meterColors[6].
				        clear.a = theme.strokeWidth;
					    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
					    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clear.r, clear.g, clear.b, clear.a);
					    assets.get("seg2", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
					   
					    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[2]);
					    projection = camera.combined.cpy();
					    // The fill uses the same pivot as its outline at 0.102 of the outline's
					    // factor (0.083 for seg1), turned 2.64706 further. At getScale() 2, level
					    // 3's fill factor is 0.204.
					    if (leftGroup.getGreen() == 3)
					        	transform2.idt().scale(leftGroup.getScale()*(0.102f), leftGroup.getScale()*(0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
					       else
					       	transform2.idt().scale((0.102f), (0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
					        	
					    projection.mul(transform2);  
					        	
					        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
					        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", fill1.r, fill1.g, fill1.b, fill1.a);
					        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);    
					       
		        }
			    // Level 2 repeats level 3's -45 angle with seg1 in place of seg2, and a 0.083 fill
			    // from meterColors[3] in place of [2].
			    if (leftGroup.getGreen() >= 2) {
			    
		        projection = camera.combined.cpy();
		        	if (leftGroup.getGreen() == 2)
		        	 transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
		        else 
		        	transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
				    
		        projection.mul(transform2);
		        
		        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
		        clear.a = theme.strokeWidth;
			    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clear.r, clear.g, clear.b, clear.a);
			    assets.get("seg1", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[3]);
			    projection = camera.combined.cpy();
			    if (leftGroup.getGreen() == 2)
			        	transform2.idt().scale(leftGroup.getScale()*(0.083f), leftGroup.getScale()*(0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
			       else
			       	transform2.idt().scale((0.083f), (0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
			        	
			    projection.mul(transform2);  
			        	
			        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", fill1.r, fill1.g, fill1.b, fill1.a);
			        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);    
			       
				    }
			    
			    // Levels 1 and 0 sit at 135, opposite levels 3 and 2 at -45. Level 1 uses seg2
			    // with fill meterColors[3], and level 0 uses seg1 with fill meterColors[4].
			    if (leftGroup.getGreen() >= 1) {
			    	
			        projection = camera.combined.cpy();
			        	if (leftGroup.getGreen() == 1)
			        	 transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
			        else 
			        	transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
					    
			        projection.mul(transform2);
			        
			        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
			        clear.a = theme.strokeWidth;
				    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clear.r, clear.g, clear.b, clear.a);
				    assets.get("seg2", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[3]);
				    projection = camera.combined.cpy();
				    if (leftGroup.getGreen() == 1)
				        	transform2.idt().scale(leftGroup.getScale()*(0.102f), leftGroup.getScale()*(0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				       else
				       	transform2.idt().scale((0.102f), (0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				        	
				    projection.mul(transform2);  
				        	
				        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", fill1.r, fill1.g, fill1.b, fill1.a);
				        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);    

					    }
			    if (leftGroup.getGreen() >= 0) {
				    
			        projection = camera.combined.cpy();
			        	if (leftGroup.getGreen() == 0)
			        	 transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
			        else 
			        	transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
					    
			        projection.mul(transform2);
			        
			        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
			        clear.a = theme.strokeWidth;
				    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", clear.r, clear.g, clear.b, clear.a);
				    assets.get("seg1", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[4]);
				    projection = camera.combined.cpy();
				    if (leftGroup.getGreen() == 0)
				        	transform2.idt().scale(leftGroup.getScale()*(0.083f), leftGroup.getScale()*(0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				       else
				       	transform2.idt().scale((0.083f), (0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				        	
				    projection.mul(transform2);  
				        	
				        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", fill1.r, fill1.g, fill1.b, fill1.a);
				        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);    

					    }
			    
			    /* handle */
	      
	        if (handle.getBlue() > 0 && handle.getGreen() == 0) {
	        	// handle.getGreen() picks the slot: 0 puts the border at +383 and the logo at +365
	        	// from the pivot base, while 1 puts the border at +608 and the logo at +625. The
	        	// border shows only when getBlue() > 0. The y values 225 and 200 are fixed and do
	        	// not follow anchor2.getY().
	        	transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(anchor2.getX() + ring.x +400 - 17, 225, 0);
	 	        projection = camera.combined.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	        
	 	       transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + ring.x +400 - 17, 225, 0);
	 	        projection = camera.combined.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	        
	        }
	        
	        transform2.idt().scale(-1f, 1f, 1f).scale((handle.getRed()*20), (handle.getRed()*20), 1f).rotate(0, 0, 1, 0).trn(anchor2.getX() + ring.x +400 - 35, 200, 0);
	        projection = camera.combined.cpy();
	        projection.mul(transform2);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handLogoColor.r, theme.handLogoColor.g, theme.handLogoColor.b, theme.handLogoColor.a);
	        // The matrix and color above are uploaded on every call, but the logo mesh draws only
	        // in the slot matching getGreen().
	        if (handle.getGreen() == 0) {
	        	 if (assets.isLoaded("handlogo")) assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	        }
	       
	        
	        if (handle.getBlue() > 0 && handle.getGreen() == 1) {
	        	transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(anchor2.getX() + ring.x + 625 - 17, 225, 0);
	 	        projection = camera.combined.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	        
	 	       transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + ring.x + 625 - 17, 225, 0);
	 	        projection = camera.combined.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	 	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	        }
	        
	        // This logo is the getGreen() == 1 slot.
	        transform2.idt().scale((handle.getRed()*20), (handle.getRed()*20), 1f).rotate(0, 0, 1, 0).trn(anchor2.getX() + ring.x + 625, 200, 0);
	        projection = camera.combined.cpy();
	        projection.mul(transform2);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handLogoColor.r, theme.handLogoColor.g, theme.handLogoColor.b, theme.handLogoColor.a);
	        if (handle.getGreen() == 1) {
	        	if (assets.isLoaded("handlogo")) assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	        }
	        
	        batch.end();	
			batch.setShader((ShaderProgram) null);
		}
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

    /**
     * Draws three powerup slots in a row next to cellAnchor. Each slot always gets its border. Its
     * fill is added only while pageTotal is above the slot's index, so pageTotal 2 fills the first
     * two slots and leaves the third as a bare ring.
     */
    public void renderPowerups() {
        // Depth test and alpha blending are switched on for this draw only and switched off again
        // at the end, whether or not the assets were loaded. This keeps GL state from leaking into
        // draws made after this method.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: a source alpha of 0.5 mixes the new colour half and half with
        // what is already drawn.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // check if all the resources are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {


            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            transform2.set(viewMatrix);
            projection.set(viewMatrix);
            // first slot: outer ring, then the filled circle once pageTotal reaches it
    transform2.idt().scale(1.2f, 1.2f, 1f).trn(cellAnchor.getX() + 40f, cellAnchor.getY(), 0);
    // projection is rebuilt from the camera before every piece, so each piece gets its own
    // transform. Reusing the previous value would stack one piece's placement on top of the next.
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
    assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

    // The border colour is uploaded before the first draw. Every later draw keeps whatever u_color
    // was last set, so each piece must set its own colour first.
    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

    }
    // Fill for slot 0, at the same x as its border and with factor 1 against the border's 1.2. It
    // is drawn after the border so it lands on top of it.
    if(pageTotal>0) {
        transform2.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX() + 40f, cellAnchor.getY(), 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.filledColor.r, theme.filledColor.g, theme.filledColor.b, theme.filledColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        }
    }

            // second slot

    transform2.idt().scale(1.2f, 1.2f, 1f).trn(cellAnchor.getX() + 100f, cellAnchor.getY(), 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    }
    // Slot 1 needs pageTotal of at least 2.
    if(pageTotal>1) {

        transform2.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX() + 100f, cellAnchor.getY(), 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.filledColor.r, theme.filledColor.g, theme.filledColor.b, theme.filledColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        }
    }
            // third slot

    transform2.idt().scale(1.2f, 1.2f, 1f).trn(cellAnchor.getX() + 160f, cellAnchor.getY(), 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    }
    // Slot 2 needs pageTotal of at least 3. Values above 3 draw the same as 3.
    if(pageTotal>2) {

        transform2.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX() + 160f, cellAnchor.getY(), 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.filledColor.r, theme.filledColor.g, theme.filledColor.b, theme.filledColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        }
    }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram)null);
        }
        // Reached even when the resource check failed, so blend and depth state are always reset.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Draws the pannable button group. PanOffset.x and anchor2's x are added to every x so all
     * pieces move together. The button row stays at y 400, while the X and the hand follow
     * bottomGroup's own position.
     */
    public void renderButtons(com.badlogic.gdx.math.Vector2 PanOffset) {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // check if all the resources are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {


            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // main button border and body
    transform2.idt().scale(0.4f, 1f, 1f).trn(anchor2.getX()+PanOffset.x + 450f, 400f, 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
    assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
    if (assets.isLoaded("buttonleftmainborder")) {
        assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    }
    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
    if (assets.isLoaded("buttonleftmainbody")) {
        assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

    }


            // rounded right end of the button
    transform2.idt().scale(1f, 1f, 1f).rotate(0,0,1,-90).trn(anchor2.getX()+ PanOffset.x + 450f+ 75.6f, 400f, 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
    if (assets.isLoaded("buttoncircleborder")) {
        assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    }
    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
    if (assets.isLoaded("buttoncirclebody")) {
        assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

    }


    // left powerup circle
    transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX()+ PanOffset.x + 450f- 60f, 400f, 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);


    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    }
    // Same spot as the border just drawn, with factor 1 against 1.2 and emptyColor. The button
    // circles always show as empty, unlike the slots in renderPowerups.
    transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX()+ PanOffset.x + 450f- 60f, 400f, 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.emptyColor.r, theme.emptyColor.g, theme.emptyColor.b, theme.emptyColor.a);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

    }



            // middle powerup circle, drawn only while the level is at most 1

    if (bottomGroup.getSecondary()<=1) {

        // Middle circle at relative x 450. It is drawn only while bottomGroup's level is 0 or 1.
        transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + PanOffset.x + 450f, 400f, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);


        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }
        transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + PanOffset.x + 450f, 400f, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.emptyColor.r, theme.emptyColor.g, theme.emptyColor.b, theme.emptyColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        }
    }


    // Right circle at relative x 510, drawn only at level 0. Level 0 shows all three circles,
    // level 1 shows left and middle, and level 2 and up show only the left one.
    if(bottomGroup.getSecondary()<=0) {
        transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + PanOffset.x + 450f + 60f, 400f, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);


        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }
        transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + PanOffset.x + 450f + 60f, 400f, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.emptyColor.r, theme.emptyColor.g, theme.emptyColor.b, theme.emptyColor.a);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        }
    }

    // thin border strip
    transform2.idt().scale(0.045f, 1f, 1f).trn(anchor2.getX()+ PanOffset.x + 450f+ 60f -160f, 400f, 0);
    projection = camera.combined.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
    if (assets.isLoaded("buttonleftmainborder")) {
        assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    }


    // X made of two rotated circle borders
    if (bottomGroup.getTertiary() == 0.0f) {
        // The X is tied to bottomGroup, not to the button row. It uses offsets -13 and +18 from
        // bottomGroup's position and 0.6 times its scale.
        transform2.idt().scale(bottomGroup.getScale()*0.6f, bottomGroup.getScale()*0.6f, 1f).rotate(0,0,1,90).trn(anchor2.getX()+PanOffset.x + bottomGroup.getX()-13f, bottomGroup.getY()+18f, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.quitColor.r, theme.quitColor.g, theme.quitColor.b, theme.quitColor.a);
        if (assets.isLoaded("buttoncircleborder")) {
            assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        // The second stroke has the same position and factor as the first, with the angle argument
        // -90 instead of 90.
        transform2.idt().scale(bottomGroup.getScale()*0.6f, bottomGroup.getScale()*0.6f, 1f).rotate(0,0,1,-90).trn(anchor2.getX()+PanOffset.x + bottomGroup.getX()-13f, bottomGroup.getY()+18f, 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.quitColor.r, theme.quitColor.g, theme.quitColor.b, theme.quitColor.a);
        if (assets.isLoaded("buttoncircleborder")) {
            assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }


        // hand logo
        transform2.idt().scale(bottomGroup.getPrimary()*20f, bottomGroup.getPrimary()*20f, 1f).rotate(0,0,1,0).trn(anchor2.getX()+PanOffset.x + bottomGroup.getX(), bottomGroup.getY(), 0);
        projection = camera.combined.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);


        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);
        if (assets.isLoaded("handlogo")) {
            assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        }
    }





            batch.end();
            batch.setShader((ShaderProgram)null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }



    /**
     * Draws two mirrored groups, one around leftOrb and one around anchor3. The matrices here are
     * local, so this method does not touch the transform2 and projection fields used by the other
     * two renderers.
     */
    public void renderSpeed(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 transformSpiralL = new Matrix4();
        Matrix4 projectionSpiralL = new Matrix4();

        // Built before the resource check and used by the first main border at u_projTrans. Moving
        // the border draw ahead of this would give it a stale transform.
        transformSpiralL.idt().scale(1f, 1f, 1f).trn(leftOrb.getX() ,  leftOrb.getY(), 0);
        projectionSpiralL = camera.combined.cpy();
        projectionSpiralL.mul(transformSpiralL);



        // check if all the resources are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {


            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);

            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).bind();
   // first main border
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("dropnextrmainborder")) {
                assets.get("dropnextrmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            }


    // circle border left of the first main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,90).trn(leftOrb.getX() - 189f ,  leftOrb.getY(), 0);
    projectionSpiralL = camera.combined.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


    // circle border inside the first main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,-90).trn(leftOrb.getX()- 86f ,  leftOrb.getY(), 0);
    projectionSpiralL = camera.combined.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


    // second main border
    transformSpiralL.idt().scale(1f, 1f, 1f).trn(anchor3.getX() ,  anchor3.getY(), 0);
    projectionSpiralL = camera.combined.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("dropnextlmainborder")) {
                assets.get("dropnextlmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

    // circle border right of the second main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,-90).trn(anchor3.getX() + 189f ,  anchor3.getY(), 0);
    projectionSpiralL = camera.combined.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


    // circle border inside the second main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,90).trn(anchor3.getX()+ 86f ,  anchor3.getY(), 0);
    projectionSpiralL = camera.combined.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram)null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the button rings, the row of power-up slot markers and, when bottomGroup's state is
     * exactly 0, the hand hints, all offset horizontally by layout.x. GL depth test and blending
     * are switched on for the draw and always switched off on return.
     */
    public void drawButtons(final com.badlogic.gdx.math.Vector2 layout) {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Nothing is drawn unless both the circle-segment shader and the texture pass this check.
        // The GL enable and disable calls outside the block still run either way.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            // Base x is anchor2.getX() + layout.x + 450. For example, with anchor2 at 0 and
            // layout.x at 0, the slot markers sit at 390, 450 and 510, the rotated circle at 525.6
            // and the thin border strip at 350, all at y 400.
            transform2.idt().scale(0.4f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f, 400, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            // Each mesh draws with the u_projTrans value uploaded last. Every transform change
            // must be followed by recomputing projection and uploading it again, or the next mesh
            // lands where the previous one did.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // u_color is uniform state too. Each draw uses the colour set most recently before it.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            // The circle is rotated -90 degrees about z and sits 75.6 to the right of the main
            // border.
            transform2.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + layout.x + 450f + 75.6f, 400, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            // Each slot marker is the same mesh drawn twice at one centre: first at 1.2 scale in
            // the ring colour, then at 1.0 in the fill colour. The larger first pass shows as a
            // ring around the fill.
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + layout.x + 450f - 60, 400, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f - 60, 400, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupFillColor.r, theme.powerupFillColor.g, theme.powerupFillColor.b, theme.powerupFillColor.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            // The leftmost marker is always drawn. The one at base x appears when level is at most
            // 1, and the one at base + 60 when level is at most 0. So level 2 or more shows one
            // marker, level 1 shows two, and 0 or below shows three.
            if (bottomGroup.getSecondary() <= 1f) {
                transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + layout.x + 450f, 400, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f, 400, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupFillColor.r, theme.powerupFillColor.g, theme.powerupFillColor.b, theme.powerupFillColor.a);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (bottomGroup.getSecondary() <= 0f) {
                transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + layout.x + 450f + 60, 400, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f + 60, 400, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupFillColor.r, theme.powerupFillColor.g, theme.powerupFillColor.b, theme.powerupFillColor.a);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            // The border mesh is scaled to 0.045 in x, so only a narrow vertical strip of it
            // shows, at base + 60 - 160.
            transform2.idt().scale(0.045f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f + 60 - 160f, 400, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            // This is an exact float comparison, so the hints show only when the state is exactly
            // 0.
            if (bottomGroup.getSecondary() == 0f) {
                // The same border mesh is drawn twice at one point, rotated +90 and then -90
                // degrees, at 0.6 times bottomGroup's scale.
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, 90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f, 218, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintRingColor.r, theme.hintRingColor.g, theme.hintRingColor.b, theme.hintRingColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, -90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f, 218, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintRingColor.r, theme.hintRingColor.g, theme.hintRingColor.b, theme.hintRingColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                // The hand is scaled by size * 20. For example, a size of 2 draws it at 40 times
                // the mesh size, at y 200, just below the rings at y 218.
                transform2.idt().scale(bottomGroup.getPrimary() * 20, bottomGroup.getPrimary() * 20, 1f).rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX(), 200, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);
                if (assets.isLoaded("handlogo"))
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                // This second ring pair sits 200 to the left of the first.
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, 90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f - 200f, 218, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintRingColor.r, theme.hintRingColor.g, theme.hintRingColor.b, theme.hintRingColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, -90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f - 200f, 218, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.hintRingColor.r, theme.hintRingColor.g, theme.hintRingColor.b, theme.hintRingColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                // Mirrored hand on the left side
                transform2.idt().scale(-1f, 1f, 1f).scale(bottomGroup.getPrimary() * 20, bottomGroup.getPrimary() * 20, 1f).rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 200f - 25, 200, 0);
                // The mirrored hand's two scale calls compose to an x scale of -(size * 20). It
                // sits 225 left of the right hand, 25 beyond the left ring pair's offset.
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);
                if (assets.isLoaded("handlogo"))
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            // After the batch ends, its shader is reset to none, so later users of the batch do
            // not keep the circle-segment shader.
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Draws two pairs of power-up markers. The last two highlightIndices entries go left of
     * leftOrb, and the last two dropIds entries go right of anchor3. highlightIndices needs at
     * least three entries and dropIds at least two, or the reads go out of range. Every value read
     * must be a valid index into theme.powerupColors.
     */
    public void drawPowerups() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            transform2.set(viewMatrix);
            projection.set(viewMatrix);

            // The third-last entry is read as well, but its value is not used
            int i = highlightIndices.get(highlightIndices.size - 3);
            // The second-last entry is drawn 100 to the left of leftOrb.
            i = highlightIndices.get(highlightIndices.size - 2);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(leftOrb.getX() - 100f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(leftOrb.getX() - 100f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The fill colour comes from the indexed entry, while the ring colour stays the shared
            // powerupRingColor.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[i].r, theme.powerupColors[i].g, theme.powerupColors[i].b, theme.powerupColors[i].a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            // The most recent entry goes furthest out, 160 left. For example, with leftOrb at x
            // 300 the markers sit at 200 and 140.
            i = highlightIndices.get(highlightIndices.size - 1);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(leftOrb.getX() - 160f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(leftOrb.getX() - 160f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[i].r, theme.powerupColors[i].g, theme.powerupColors[i].b, theme.powerupColors[i].a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // The drop markers mirror the highlight pair to the right of anchor3: the second-last
            // entry at +100 and the last at +160.
            i = dropIds.get(dropIds.size - 2);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor3.getX() + 100f, anchor3.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(anchor3.getX() + 100f, anchor3.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[i].r, theme.powerupColors[i].g, theme.powerupColors[i].b, theme.powerupColors[i].a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            i = dropIds.get(dropIds.size - 1);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor3.getX() + 160f, anchor3.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(anchor3.getX() + 160f, anchor3.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[i].r, theme.powerupColors[i].g, theme.powerupColors[i].b, theme.powerupColors[i].a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        // As in drawButtons, depth test and blending are turned off even when the asset check
        // failed and nothing was drawn.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Everything drawn here shares one horizontal shift, anchor x + layout.x, so changing layout.x
     * moves the logos, the button and the handle together. Depth testing and blending are switched
     * off at the end even when the asset checks fail and nothing is drawn.
     */
    public void drawButtons2(com.badlogic.gdx.math.Vector2 layout) {
        // Enable depth testing and alpha blending
        Gdx.gl20.glEnable(2929);
        // In standard OpenGL, 770 and 771 are source alpha and one minus source alpha, so colour =
        // src*a + dst*(1-a).
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // Both names must pass their check, or the whole draw block is skipped. Each mesh below is
        // also checked on its own, so one missing mesh leaves the rest still drawn.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
                assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            //draw the centre logo
            transform2.idt().scale(hintArea.getPrimary()+20, hintArea.getPrimary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500,anchor2.getY()+300,0);
            // Every draw rebuilds projection from the camera and uploads u_projTrans again after
            // transform2 changes. If a re-upload is dropped, that mesh is drawn with the previous
            // shape's placement.
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The texture unit and the texture call are set once here, and all later draws in this
            // block rely on them.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            // u_color is set again before every mesh because the uniform keeps its last value
            // between draws.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColor.r, theme.ringColor.g, theme.ringColor.b, theme.ringColor.a);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //draw the logo left of the centre
            transform2.idt().scale(hintArea.getSecondary()+20, hintArea.getSecondary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500-80,anchor2.getY()+300,0);
            // The five logos differ only in size term and x offset from anchor x + layout.x + 500:
            // 0, -80, -160, +80 and +160. The size is hintArea's value + 20, so a secondary of 5
            // gives 25. The secondary value sizes both inner neighbours and the tertiary value
            // sizes both outer ones.
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColor.r, theme.ringColor.g, theme.ringColor.b, theme.ringColor.a);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //draw the outermost logo on the left
            transform2.idt().scale(hintArea.getTertiary()+20, hintArea.getTertiary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500-160,anchor2.getY()+300,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColor.r, theme.ringColor.g, theme.ringColor.b, theme.ringColor.a);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //draw the logo right of the centre
            transform2.idt().scale(hintArea.getSecondary()+20, hintArea.getSecondary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500+80,anchor2.getY()+300,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColor.r, theme.ringColor.g, theme.ringColor.b, theme.ringColor.a);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //draw the outermost logo on the right
            transform2.idt().scale(hintArea.getTertiary()+20, hintArea.getTertiary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500+160,anchor2.getY()+300,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColor.r, theme.ringColor.g, theme.ringColor.b, theme.ringColor.a);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //background of button, drawn as two halves
            transform2.idt().scale(2f, 2f, 1f)
                    .rotate(0,0,1, 90).trn(anchor2.getX()+layout.x+500,anchor2.getY()+200-48,0);
            // The two halves share the position anchor y + 152 (200 - 48) and differ only by 90
            // versus -90.
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The body reuses the border's transform; only u_color changes between the two.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform2.idt().scale(2f, 2f, 1f)
                    .rotate(0,0,1, -90).trn(anchor2.getX()+layout.x+500,anchor2.getY()+200-48,0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //button foreground
            transform2.idt().scale(30f, 30f, 1f)
                    .trn(anchor2.getX()+layout.x+500+4, anchor2.getY()+200+5-48, 0);
            // The foreground sits 4 right and 5 up of the button background, at x + 504 and y +
            // 157.
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.thumbColor.r, theme.thumbColor.g, theme.thumbColor.b, theme.thumbColor.a);
            if (assets.isLoaded("thumblogo")) {
                assets.get("thumblogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // ring around the handle, in two halves
            if(handle.getTertiary() > 0 && handle.getSecondary() == 0f) {
                // The ring is drawn only while handle's tertiary value is positive and its
                // secondary is exactly 0. It is centred at x + 541 and y + 115, which is 17 left
                // and 25 up of the handle.
                transform2.idt().scale(0.6f, 0.6f, 1f)
                        .rotate(0, 0, 1, 90).trn(anchor2.getX() + layout.x + 400 - 17 + 158, anchor2.getY() + 200 + 25 - 110, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handleRingColor.r, theme.handleRingColor.g, theme.handleRingColor.b, theme.handleRingColor.a);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                transform2.idt().scale(0.6f, 0.6f, 1f)
                        .rotate(0, 0, 1, -90).trn(anchor2.getX() + layout.x + 400 - 17 + 158, anchor2.getY() + 200 + 25 - 110, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handleRingColor.r, theme.handleRingColor.g, theme.handleRingColor.b, theme.handleRingColor.a);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }
            //draw superimposed handle
            transform2.idt().scale(handle.getPrimary()*20f, handle.getPrimary()*20f, 1f)
                    .rotate(0, 0, 1, 0).trn(anchor2.getX()+layout.x+400+158, anchor2.getY()+200-110, 0);
            // The handle is scaled by primary * 20, so a primary of 0 collapses it. Its transform
            // and colour are set even when the logo itself is skipped.
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handColor.r, theme.handColor.g, theme.handColor.b, theme.handColor.a);
            if(handle.getSecondary() == 0f && assets.isLoaded("handlogo")) {
                assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This must stay after the last mesh draw.
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        // Disable depth testing and blending again
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Requires exitArea, camera, theme, assets and batch to be non-null; exitArea is read before
     * any asset check. When counter is zero or negative, only the three border pieces are drawn.
     * When counter is above 10, all ten segments are drawn, but none is scaled or takes the
     * label's colour.
     */
    public void drawSegments ( ) {
        // Depth testing and blending are enabled here and disabled at the end of the method. That
        // pairing holds whether or not the asset branch below runs.
        Gdx.gl20.glEnable( GL20.GL_DEPTH_TEST );
        // Standard alpha blending: the result is src * alpha + dst * (1 - alpha). With a label
        // alpha of 0.25, a newest segment shows at 25% over 75% of what is behind it.
        Gdx.gl20.glBlendFunc( GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA );
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        Matrix4 transform = new Matrix4();
        Matrix4 model = new Matrix4();
        transform.idt().scale( 1.0f, 1.0f, 1.0f ).trn( exitArea.getX(), exitArea.getY(), 0.0f );// let's apply both the scaling and the translation in one.

        // The value handed to the shader as u_projTrans is copy, not transform. Every piece below
        // therefore changes transform, re-reads camera.combined and combines it into copy again. Skipping
        // that pair leaves the previous piece's matrix in place.
        Matrix4 copy = camera.combined.cpy();
        copy.mul( transform );
        // Nothing is drawn unless both the shader and the texture pass this check. The GL flags
        // are still set and cleared around the branch.
        if(assets.isLoaded( "shader/circleseg" , ShaderProgram.class) &&
                assets.isLoaded( "data/mytexture.png" , com.badlogic.gdx.graphics.Texture.class))
        {
            batch.setShader( assets.get( "shader/circleseg" , ShaderProgram.class));
            batch.begin();
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformi( "u_texture", 0 );
            assets.get( "data/mytexture.png" , com.badlogic.gdx.graphics.Texture.class).bind();
            // Border colour comes from the theme only; the label's colour never reaches the three
            // border pieces.
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            // Each piece checks its own asset name. A missing piece is skipped and the rest still
            // draw with the state set above it.
            if (assets.isLoaded("multipliermainborder" ))
                assets.get("multipliermainborder", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            // Second border: 189 units left of exitArea, with 90 as the angle argument. It sits
            // just inside the tenth segment's offset of 193.
            transform.idt().scale( 1.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 90 ).trn( exitArea.getX() - 189, exitArea.getY(), 0.0f );
            copy = camera.combined.cpy();
            copy.mul( transform );
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedcircleborder" ))
            assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            // Third border: 26 units left, with -90 as the angle argument, just outside the first
            // segment's offset of 22. It reuses the speedcircleborder asset with the opposite
            // angle to the previous piece.
            transform.idt().scale( 1.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, -90 ).trn( exitArea.getX() - 26, exitArea.getY(), 0.0f );
            copy = camera.combined.cpy();
            copy.mul( transform );
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
            assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedcircleborder" ))
            assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

            // one segment per level, 19 units apart; the newest one follows the label's scale and colour
            if (counter > 0) {
                // Segment 1, drawn for counter >= 1. Its pieces are: outer body 7.5 x 1, two outer
                // caps 0.3 at y + 1 and y - 1, inner body 6 x 1, and two inner caps 0.24. All are
                // at x - 22.
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                // Segment 1 is the newest only when counter is 1. Then the same chain runs again
                // with every size and the cap's y offset multiplied by getScale(). With scale 1.5,
                // the body factor becomes 11.25 x 1.5 and the caps move to y ± 1.5.
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                // Label colour replaces the theme colour when this segment is the newest, or on
                // every segment when counter is exactly 10. The cap draws that follow set no
                // colour of their own, so they take whichever colour was chosen here.
                if (counter < 2 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                // Upper outer cap. Its y offset must scale along with its size for the newest
                // segment, or the cap drifts off the end of the scaled body.
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                // Lower outer cap, mirrored from the upper one: -1 instead of +1 on y, and -180
                // instead of 0 as the angle argument. It still uses the outer body's u_color.
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                // Inner body. It is drawn after the outer body and caps, which fixes the order of
                // the two passes; swapping them changes which pass is drawn last.
                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                // The inner pass sets its own colour from segmentInnerColor. The
                // newest-or-counter-10 rule applies again, so the inner caps below follow that
                // choice.
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 2 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                // Inner caps keep the same ± 1 y offset as the outer caps, but at 0.24 instead of
                // 0.3.
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 2, at 41 = 22 + 19, drawn for counter >= 2. It is the newest, scaled and
            // label-coloured, only when counter is 2.
            if (counter > 1) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                // Label colour when counter is 2, or on all segments when counter is 10.
                if (counter < 3 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 3 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }
            // Segment 3, at 60 = 22 + 2 * 19, drawn for counter >= 3. It is the newest only when
            // counter is 3.
            if (counter > 2) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                if (counter < 4 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 4 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 4, at 79 = 22 + 3 * 19, drawn for counter >= 4. It is the newest only when
            // counter is 4.
            if (counter > 3) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                if (counter < 5 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 5 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 5, at 98 = 22 + 4 * 19, drawn for counter >= 5. It is the newest only when
            // counter is 5.
            if (counter > 4) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                if (counter < 6 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 6 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }
            // Segment 6, at 117 = 22 + 5 * 19, drawn for counter >= 6. It is the newest only when
            // counter is 6.
            if (counter > 5) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                if (counter < 7 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 7 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 7, at 136 = 22 + 6 * 19, drawn for counter >= 7. It is the newest only when
            // counter is 7.
            if (counter > 6) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                if (counter < 8 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 8 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 8, at 155 = 22 + 7 * 19, drawn for counter >= 8. It is the newest only when
            // counter is 8.
            if (counter > 7) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                if (counter < 9 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                if (counter < 9 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 9, at 174 = 22 + 8 * 19, drawn for counter >= 9. It is scaled only when
            // counter is 9.
            if (counter > 8) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                // Inside this block counter is at least 9, so label colour applies when counter is
                // 9 or 10 and the theme colour applies above 10.
                if (counter < 10 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                // The same rule as the outer body: label colour for counter 9 or 10, theme colour
                // above that.
                if (counter < 10 || counter == 10)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // Segment 10, at 193 = 22 + 9 * 19, drawn for counter >= 10. It is the last offset; a
            // counter above 10 adds no further segment.
            if (counter > 9) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                // Inside this block the condition holds only when counter is exactly 10. So the
                // outer body is scaled then, and drawn at the fixed 7.5 x 1 for any larger
                // counter.
                if (counter < 11 || counter == 10)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentColor.r, theme.segmentColor.g, theme.segmentColor.b, theme.segmentColor.a);
                // Label colour only when counter is exactly 10; a counter above 10 leaves the
                // theme colour in place.
                if (counter < 11)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + 1.0f, 0.0f );
                // Like the outer body, segment 10's caps and inner pieces are scaled only when
                // counter is exactly 10.
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", theme.segmentInnerColor.r, theme.segmentInnerColor.g, theme.segmentInnerColor.b, theme.segmentInnerColor.a);
                // Inner colour follows the same rule: label colour at exactly 10,
                // segmentInnerColor above it.
                if (counter < 11)
                    assets.get( "shader/circleseg" , ShaderProgram.class).setUniformf( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.combined.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , ShaderProgram.class).setUniformMatrix( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg" , ShaderProgram.class), 4);
            }

            // These closing batch calls are reached only inside the asset branch. They match the
            // calls that took the circleseg shader at the top of it.
            batch.flush();
            batch.end();
            // The null argument pairs with the earlier batch.setShader call that received the circleseg
            // shader.
            batch.setShader( (ShaderProgram)null );
        }
        // Runs even when the asset check failed. Depth testing and blending enabled at the top are
        // always switched off before whatever draws next.
        Gdx.gl20.glDisable( GL20.GL_DEPTH_TEST );
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }

    /**
     * Draws the two button halves, a settings icon, an optional hand and a logo, all placed
     * relative to ringAnchor2 shifted by globalOffsets.x.
     */
    public void renderButtons2(Vector2 globalOffsets) {

        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // standard alpha blending (SRC_ALPHA, ONE_MINUS_SRC_ALPHA)

        Gdx.gl20.glEnable(3042); // blending

        // Drawing runs only when both checks on the shader and texture keys pass; the GL enable
        // and disable calls around it run either way.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            // Both halves are centred on anchor2.getX() + globalOffsets.x + 500, anchor2.getY() +
            // 200, the same centre renderSegments4 uses; change one offset and the ring and
            // buttons no longer line up.
            batch.begin();

            // UPPER BUTTON
            transform2.idt().scale(2,2,1).rotate(0f,
                    0f,
                    1.0f,
                    90).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r,  theme.buttonBorderColor.g ,  theme.buttonBorderColor.b , theme.buttonBorderColor.a);
            if(assets.isLoaded("buttoncircleborder")){
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // The body takes buttonHighlightColor only when leftRingAnchor's rotation lies in
            // 0..90 inclusive and its offset is exactly 0; any other value, including a negative
            // rotation, gives buttonBodyColor.
            if(handle.getValue() >= 0 && handle.getValue() <=90 && handle.getSecondary() == 0){
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonHighlightColor.r,  theme.buttonHighlightColor.g ,  theme.buttonHighlightColor.b , theme.buttonHighlightColor.a);
            }else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r,  theme.buttonBodyColor.g ,  theme.buttonBodyColor.b , theme.buttonBodyColor.a);
            }
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // LOWER BUTTON

            transform2.idt().scale(2,2,1).rotate(0f,
                    0f,
                    1.0f,
                    -90).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r,  theme.buttonBorderColor.g ,  theme.buttonBorderColor.b , theme.buttonBorderColor.a);
            if(assets.isLoaded("buttoncircleborder")){
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // Same test as the upper half, so both halves are always highlighted together.
            if(handle.getValue() >= 0 && handle.getValue() <=90 && handle.getSecondary() == 0){
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonHighlightColor.r,  theme.buttonHighlightColor.g ,  theme.buttonHighlightColor.b , theme.buttonHighlightColor.a);
            }else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r,  theme.buttonBodyColor.g ,  theme.buttonBodyColor.b , theme.buttonBodyColor.a);
            }
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // BUTTON

            float buttonScale = 0.9f;

            // All settings-icon sizes and offsets scale with buttonScale: at 0.9 the bar is 5.4 by
            // 14.4 and sits 10.8 below the centre.
            transform2.idt().scale(6*buttonScale,16*buttonScale,1).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200 - 12*buttonScale,0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.settingsIconColor.r,  theme.settingsIconColor.g ,  theme.settingsIconColor.b , theme.settingsIconColor.a);
            if(assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The two small circles scale by 0.3 * 0.9 = 0.27 and sit 16.2 above the centre, with
            // 90 and -90 as the last argument, mirroring the upper and lower halves.
            transform2.idt().scale(0.3f*buttonScale,0.3f*buttonScale,1).rotate(0f,
                    0f,
                    1.0f,
                    -90).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200 + 18*buttonScale,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.settingsIconColor.r,  theme.settingsIconColor.g ,  theme.settingsIconColor.b , theme.settingsIconColor.a);
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform2.idt().scale(0.3f*buttonScale,0.3f*buttonScale,1).rotate(0f,
                    0f,
                    1.0f,
                    90).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200 + 18*buttonScale,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.settingsIconColor.r,  theme.settingsIconColor.g ,  theme.settingsIconColor.b , theme.settingsIconColor.a);
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // HAND

            if(handle.getTertiary() > 0 && handle.getSecondary() == 0){

                // The hand is drawn only while leftRingAnchor is visible (visibility > 0) and its
                // offset is 0.
                float handScale = 0.6f;

                // The offsets work out to x + 541 and y + 163 from the button centre's base point,
                // that is 41 right of and 37 below the button centre.
                transform2.idt().scale(handScale,handScale,1).rotate(0f,0f,1.0f, 90).trn(anchor2.getX() + globalOffsets.x + 400 - 17 + 158 ,anchor2.getY() + 200+25 - 110 + 48,0f);
                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handBorderColor.r,  theme.handBorderColor.g ,  theme.handBorderColor.b , theme.handBorderColor.a);
                if(assets.isLoaded("buttoncircleborder")){
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(handScale,handScale,1).rotate(0f,0f,1.0f, -90).trn(anchor2.getX() + globalOffsets.x + 400 - 17 + 158 ,anchor2.getY() + 200+25 - 110 + 48,0f);
                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handBorderColor.r,  theme.handBorderColor.g ,  theme.handBorderColor.b , theme.handBorderColor.a);
                if(assets.isLoaded("buttoncircleborder")){
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

            }
            // The logo sits at x + 558, y + 138 with size 20 times leftRingAnchor's scale, so a
            // scale of 0 collapses it to nothing.
            transform2.idt().scale(20*handle.getScale(),20*handle.getScale(),1).rotate(0f,0f,1.0f,0f).trn(anchor2.getX() + globalOffsets.x + 400 + 158,anchor2.getY()+200 - 110 + 48,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The colour is set even when the logo is skipped below.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.handLogoColor.r,  theme.handLogoColor.g ,  theme.handLogoColor.b , theme.handLogoColor.a);

            // Unlike the hand, the logo ignores visibility and depends only on the offset being 0.
            if(handle.getSecondary() == 0 && assets.isLoaded("handlogo")){
                assets.get("handlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            batch.end();
            batch.setShader((ShaderProgram)null);
        }

        // Both states are left off after every call, whatever they were before it.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }

    /**
     * Draws the multiplier border and two arrow circles around arrowAnchor, with fresh matrices on
     * every call rather than the shared fields.
     */
    public void renderMultipliers() {
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // standard alpha blending (SRC_ALPHA, ONE_MINUS_SRC_ALPHA)

        Gdx.gl20.glEnable(3042); // blending

        Matrix4 transform = new Matrix4();
        Matrix4 transform2 = new Matrix4();
        // The main border uses this unrotated transform at arrowAnchor itself; it is built before
        // the asset check, and the result goes unused when the check fails.
        transform.idt().scale(1,1,1).trn(arrowAnchor.getX(),arrowAnchor.getY(),0f);
        Matrix4 projTrans = camera.combined.cpy();
        projTrans.mul(transform);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.multiplierBorderColor.r,
                    theme.multiplierBorderColor.g, theme.multiplierBorderColor.b, theme.multiplierBorderColor.a);

            if(assets.isLoaded("multipliermainborder")){
                assets.get("multipliermainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // LEFT
            transform.idt().scale(1,1,1).rotate(0f,
                    0f,
                    1.0f,
                    90).trn(arrowAnchor.getX() - 189,arrowAnchor.getY(),0f);
            // The left circle is 189 left of arrowAnchor with 90 as the last argument.
            Matrix4 projTrans2 = camera.combined.cpy();
            projTrans2.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.multiplierBorderColor.r,
                    theme.multiplierBorderColor.g, theme.multiplierBorderColor.b, theme.multiplierBorderColor.a);

            if(assets.isLoaded("speedcircleborder")){
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }

            // RIGHT
            transform.idt().scale(1,1,1).rotate(0f,
                    0f,
                    1.0f,
                    -90).trn(arrowAnchor.getX() - 26,arrowAnchor.getY(),0f);
            // The right circle is only 26 left of arrowAnchor, mirrored with -90, so the pair is
            // not centred on the anchor.
            Matrix4 projTrans3 = camera.combined.cpy();
            projTrans3.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.multiplierBorderColor.r,
                    theme.multiplierBorderColor.g, theme.multiplierBorderColor.b, theme.multiplierBorderColor.a);

            if(assets.isLoaded("speedcircleborder")){
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws four coloured quarters, three seg meshes and three nested tail rings, all centred
     * where renderButtons2 places its buttons.
     */
    public void renderSegments4(Vector2 globalOffsets) {
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // standard alpha blending (SRC_ALPHA, ONE_MINUS_SRC_ALPHA)

        Gdx.gl20.glEnable(3042); // blending

        // A new Tile is built on every call, and the starting angle of the quarters comes from it.
        Tile tile = new Tile();

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));

            batch.begin();

            // four quarter segments around the centre, each rotated by a further 90 degrees
            transform2.idt().rotate(new Vector3(0, 0, 1), tile.getAngle() - 360.0f/4.0f/2).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Quarters 0 to 3 read segmentColors[0..3], so the theme needs at least four entries.
            // The offset 360/4/2 is 45 degrees, which centres the first quarter on tile.getAngle()
            // rather than starting it there.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r,  theme.segmentColors[0].g ,  theme.segmentColors[0].b , theme.segmentColors[0].a);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 90 + tile.getAngle() - 360.0f/4.0f/2).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r,  theme.segmentColors[1].g ,  theme.segmentColors[1].b , theme.segmentColors[1].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 180 + tile.getAngle() - 360.0f/4.0f/2).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r,  theme.segmentColors[2].g ,  theme.segmentColors[2].b , theme.segmentColors[2].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 270 + tile.getAngle() - 360.0f/4.0f/2).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r,  theme.segmentColors[3].g ,  theme.segmentColors[3].b , theme.segmentColors[3].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            this.projection = camera.combined.cpy();

            transform2.idt().rotate(new Vector3(0, 0, 1), 45).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            this.projection.mul(transform2);
            // paletteColors needs at least seven entries, since index 6 is read here and indices 3
            // and 4 below. segmentAlpha is written to L of the new object, not to
            // theme.paletteColors[6].
            com.badlogic.gdx.graphics.Color segcolor1 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[6]);
            segcolor1.a = theme.segmentAlpha;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor1.r,   segcolor1.g ,  segcolor1.b , segcolor1.a);

            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 45).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            this.projection = camera.combined.cpy();
            this.projection.mul(transform2);
            com.badlogic.gdx.graphics.Color segcolor2 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[6]);
            segcolor2.a = theme.segmentAlpha;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor2.r,    segcolor2.g ,  segcolor2.b , segcolor2.a);

            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 45).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            this.projection = camera.combined.cpy();
            this.projection.mul(transform2);
            com.badlogic.gdx.graphics.Color segcolor3 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[6]);
            segcolor3.a = theme.segmentAlpha;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor3.r,    segcolor3.g ,  segcolor3.b , segcolor3.a);

            assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // nested tail rings, each one step of the height/width ratio larger than the previous
            float ratio  = (float)  Math.pow(baseHeight/baseWidth,12);

            com.badlogic.gdx.graphics.Color outertailcolor = new com.badlogic.gdx.graphics.Color(theme.paletteColors[3]);

            projection = camera.combined.cpy();

            // With 520 / 640 = 0.8125, this ring scales by 0.8125^12 ≈ 0.083 and the next two by
            // ^11 ≈ 0.102 and ^10 ≈ 0.125. Changing baseWidth or baseHeight resizes all three.
            transform2.idt().scale(ratio,ratio,1).rotate(new Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outertailcolor.r,  outertailcolor.g ,  outertailcolor.b , outertailcolor.a);

            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            ratio  = (float)  Math.pow(baseHeight/baseWidth,11);

            com.badlogic.gdx.graphics.Color outertailcolor2 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[4]);

            projection = camera.combined.cpy();

            transform2.idt().scale(ratio,ratio,1).rotate(new Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

            // The fourth colour component comes from fader.getAlpha() instead of outertailcolor2,
            // so this ring and the next fade with fader while the innermost one does not.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outertailcolor2.r,  outertailcolor2.g ,  outertailcolor2.b , fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            ratio  = (float)  Math.pow(baseHeight/baseWidth,10);

            com.badlogic.gdx.graphics.Color outertailcolor3 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[4]);

            projection = camera.combined.cpy();

            transform2.idt().scale(ratio,ratio,1).rotate(new Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX() + globalOffsets.x + 500 ,anchor2.getY() + 200,0f);
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outertailcolor3.r,  outertailcolor3.g ,  outertailcolor3.b , fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), 4);
            }

            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        // As in the other methods, depth test and blending end up off on every path.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws the last three highlight entries as circles 60 units apart, running left from leftOrb
     * at x − 40, x − 100 and x − 160. highlightIndices needs at least three entries or the first
     * get throws, and each entry must be a valid index into theme.paletteColors.
     */
    public void drawPowerups2(){

        // Depth test and alpha blending are enabled before the asset check and disabled at the
        // end. Both are therefore left off on return, even when the shader or texture is not
        // loaded and nothing is drawn.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg",ShaderProgram.class));
            batch.begin();

            transform2.set(viewMatrix);
            projection.set(viewMatrix);

            //each of the last three highlights: a larger outline circle, then the coloured circle on top
            int hindex = highlightIndices.get(highlightIndices.size - 3);
            // The outline copy is drawn first at 1.2× scale, then the palette-coloured copy at
            // 1.0× at the same spot, so the larger outline can show as a rim around it.
            transform2.idt().scale(1.2f, 1.2f, 1.0f).trn(leftOrb.getX() - 40.f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // u_texture samples texture unit 0. The uniform stays set on the program for the later
            // draws in this method.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("powerupcirclemesh"))
            assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1.0f, 1.0f, 1.0f).trn(leftOrb.getX() - 40.f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.paletteColors[hindex].r, theme.paletteColors[hindex].g, theme.paletteColors[hindex].b, theme.paletteColors[hindex].a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);


            hindex = highlightIndices.get(highlightIndices.size - 2);
            transform2.idt().scale(1.2f, 1.2f, 1.0f).trn(leftOrb.getX() - 100.f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1.0f, 1.0f, 1.0f).trn(leftOrb.getX() - 100.f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.paletteColors[hindex].r, theme.paletteColors[hindex].g, theme.paletteColors[hindex].b, theme.paletteColors[hindex].a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            hindex = highlightIndices.get(highlightIndices.size - 1);
            transform2.idt().scale(1.2f, 1.2f, 1.0f).trn(leftOrb.getX() - 160.f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1.0f, 1.0f, 1.0f).trn(leftOrb.getX() - 160.f, leftOrb.getY(), 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.paletteColors[hindex].r, theme.paletteColors[hindex].g, theme.paletteColors[hindex].b, theme.paletteColors[hindex].a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the four centre quarters, then ring segment 4 (from level 2) and ring segment 3 (from
     * any non-negative level), each followed by its iris. Everything is drawn around one centre
     * point. "segcenter" and "seg1" are fetched with no check, so they must be loaded whenever the
     * shader and texture are, because AssetManager.get throws otherwise.
     */
    public void drawSegments4(com.badlogic.gdx.math.Vector2 destination){

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        //temporary tile whose rotation offsets the four centre segments
        Tile tempie = new Tile();

        if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg",ShaderProgram.class));
            batch.begin();


            // The quarters start at the tile's rotation minus 45 (360 / 4 / 2 in integer
            // arithmetic) and step by 90, coloured segmentColors[0] to [3]. segmentColors
            // therefore needs at least four entries. Every draw in this method uses the centre
            // anchor2 + (destination.x + 500, 200).
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tempie.getAngle() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (90 + tempie.getAngle() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (180 + tempie.getAngle() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (270 + tempie.getAngle() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            Color tempstore7 = new Color(theme.paletteColors[6]);

            //ring segment 4
            if(leftGroup.getSecondary() >= 2f){

                projection = camera.combined.cpy();

                // The ring takes flagR's scale only when the level is exactly 2f; any higher level
                // draws it at scale 1. The float level must land exactly on 2f for the scaled
                // draw.
                if(leftGroup.getSecondary() == 2f){
                    transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(1 ,1 ,1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);

                // Copying the palette colour keeps the alpha change below from altering
                // theme.paletteColors[6] itself. paletteColors needs at least seven entries.
                tempstore7 = new Color(theme.paletteColors[6]);
                tempstore7.a = theme.segmentAlpha;

                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                assets.get("seg1",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

                //iris of left rotor
                if(leftGroup.getSecondary()>=3f){ tempstore7 = new Color(theme.paletteColors[3]); }else{ tempstore7 = new Color(theme.paletteColors[6]); }
                projection = camera.combined.cpy();

                // The iris rotation is −45 × 0.94117647 ≈ −42.35°, which is 2.65° past the ring's
                // −45°. The segment 3 iris uses 137.64706°, the same 2.65° past its ring's 135°,
                // so change the two together.
                if(leftGroup.getSecondary() == 2f){
                    transform2.idt().scale(leftGroup.getScale() * 0.083f, leftGroup.getScale() * 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45 * 0.94117647f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(0.083f, 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45 * 0.94117647f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);

                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

                // Below level 3 the iris keeps palette colour 6 but takes fader's alpha in place
                // of the palette alpha. From level 3 it uses palette colour 3 with its stored
                // alpha.
                if(leftGroup.getSecondary()>=3f) {
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                }else{
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, fader.getAlpha());
                }
                if (assets.isLoaded("lrbodymesh"))
                    assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            }



            //ring segment 3
            if(leftGroup.getSecondary() >= 0f) {

                // This block runs after segment 4 has been drawn, so it is drawn second.
                projection = camera.combined.cpy();

                // As with segment 4, the scale applies only when the level is exactly 0f; every
                // higher level draws at scale 1.
                if(leftGroup.getSecondary() == 0f){
                    transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (45 + 90)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(1 ,1 ,1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (45 + 90)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);

                tempstore7 = new Color(theme.paletteColors[6]);
                tempstore7.a = theme.segmentAlpha;

                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                assets.get("seg1",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);


                //iris of left rotor
                if(leftGroup.getSecondary()>=1f){ tempstore7 = new Color(theme.paletteColors[4]); }else{ tempstore7 = new Color(theme.paletteColors[6]); }
                projection = camera.combined.cpy();

                // 137.64706° is the ring's 135° plus the same 2.65° offset used by the segment 4
                // iris.
                if(leftGroup.getSecondary() == 0f){
                    transform2.idt().scale(leftGroup.getScale() * 0.083f, leftGroup.getScale() * 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 137.64706f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(0.083f, 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 137.64706f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

                // Below level 1 the iris keeps palette colour 6 with fader's alpha. From level 1
                // it uses palette colour 4 with its stored alpha.
                if(leftGroup.getSecondary()>=1f) {
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                }else{
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, fader.getAlpha());
                }
                if (assets.isLoaded("lrbodymesh"))
                    assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the main border at anchor3, then two speed circle borders at anchor3.x − 189 and
     * anchor3.x − 146, 43 units apart. All three use the outline colour.
     */
    public void drawBorders(){

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 pie = new Matrix4();
        new Matrix4();
        pie.idt().scale(1, 1, 1).trn(anchor3.getX(), anchor3.getY(), 0);

        // This projection is built before the asset check and is used only when the shader and
        // texture are loaded.
        Matrix4 pieProjection = camera.combined.cpy();
        pieProjection.mul(pie);

        if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg",ShaderProgram.class));
            batch.begin();

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", pieProjection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("bankmainborder"))
            assets.get("bankmainborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            pie.idt().scale(1, 1, 1).rotate(0, 0, 1,90).trn(anchor3.getX() -189, anchor3.getY(), 0);
            pieProjection = camera.combined.cpy();
            pieProjection.mul(pie);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", pieProjection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("speedcircleborder"))
            assets.get("speedcircleborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            pie.idt().scale(1, 1, 1).rotate(0, 0, 1,-90).trn(anchor3.getX() -146, anchor3.getY(), 0);
            pieProjection = camera.combined.cpy();
            pieProjection.mul(pie);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", pieProjection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("speedcircleborder"))
            assets.get("speedcircleborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);


            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }


        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Render barrier and the ring made up of 4 segments separated by barriers
     */
    public void renderSegments5(com.badlogic.gdx.math.Vector2 data) {
        // Depth test and alpha blending are switched on here and switched off at the end even when
        // the assets below are not loaded, so the state never stays enabled for later drawing.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Tile is created on each call, and its getAngle() value offsets the rotation of
        // all four segments. Every draw in this method translates by anchor2 plus (data.x + 500,
        // 200), so a change to that offset must be made in all of them.
        Tile tileController = new Tile();

        // Nothing is drawn until both the shader and the texture are loaded. Callers may invoke
        // this every frame while loading is still in progress.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // each segment is rotated by its quarter, shifted back by half a segment
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), tileController.getAngle() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b,theme.segmentColors[0].a);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // Segment i is rotated by i*90 + getAngle() - 45. For example, with getAngle() at
            // 0 the four segments sit at -45, 45, 135 and 225 degrees.
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 90 + tileController.getAngle() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b,theme.segmentColors[1].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 180 + tileController.getAngle() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b,theme.segmentColors[2].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 270 + tileController.getAngle() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b,theme.segmentColors[3].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //render segment barriers

            projection = camera.combined.cpy();
            // The three barrier meshes share the same 45 degree rotation and offset, so only the
            // mesh differs between these draws.
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);
            com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(theme.ringColors[6]);
            color.a = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r,color.g,color.b,color.a);

            assets.get("seg1", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45).trn(anchor2.getX() + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);
            com.badlogic.gdx.graphics.Color color2 = new com.badlogic.gdx.graphics.Color(theme.ringColors[6]);
            color2.a = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color2.r,color2.g,color2.b,color2.a);

            assets.get("seg2", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45).trn(anchor2.getX()  + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);
            com.badlogic.gdx.graphics.Color color3 = new com.badlogic.gdx.graphics.Color(theme.ringColors[6]);
            color3.a = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color3.r,color3.g,color3.b,color3.a);

            assets.get("seg3", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // Render the ring body at three scales
            float scale = (float) Math.pow(baseHeight / baseWidth, 12);

            com.badlogic.gdx.graphics.Color color4 = new com.badlogic.gdx.graphics.Color(theme.ringColors[3]);

            projection = camera.combined.cpy();
            // All three body layers use the same rotation and offset and differ only in scale and
            // colour.
            transform2.idt().scale(scale, scale, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX()  + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color4.r,color4.g,color4.b,color4.a);
            // The body mesh is checked before use, unlike segcenter and seg1 to seg3, so a missing
            // body mesh skips only its own layer.
            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            float scale2 = (float) Math.pow(baseHeight / baseWidth, 11);
            com.badlogic.gdx.graphics.Color color5 = new com.badlogic.gdx.graphics.Color(theme.ringColors[7]);

            projection = camera.combined.cpy();
            transform2.idt().scale(scale2, scale2, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX()  + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The middle body layer takes its alpha from fader, not from its theme colour, so only
            // this layer fades.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color5.r,color5.g,color5.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            float scale3 = (float) Math.pow(baseHeight / baseWidth, 10);
            com.badlogic.gdx.graphics.Color color6 = new com.badlogic.gdx.graphics.Color(theme.ringColors[2]);

            projection = camera.combined.cpy();
            transform2.idt().scale(scale3, scale3, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX()  + data.x + 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color6.r,color6.g,color6.b,color6.a);
            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.end();
            batch.setShader((ShaderProgram) null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }



    /**
     * Draws the powerup circle twice at the same spot, 160 to the left of anchor3: first at 1.2x
     * in powerupColor, then at 1x in the inactive colour or in anchor3's colour.
     */
    public void renderPowerup(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();


            transform2.set(viewMatrix);
            projection.set(viewMatrix);

            // The first pass is 20% larger than the second pass and uses the same offset.
            transform2.idt().scale(1.2f, 1.2f, 1).trn(anchor3.getX() - 160, anchor3.getY(), 0);


            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColor.r,theme.powerupColor.g,theme.powerupColor.b,theme.powerupColor.a);
            // Each powerup pass is skipped on its own if the circle mesh is not loaded. The
            // transforms and uniforms are still set.
            if(assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            transform2.idt().scale(1f, 1f, 1).trn(anchor3.getX() - 160, anchor3.getY(), 0);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupInactiveColor.r,theme.powerupInactiveColor.g,theme.powerupInactiveColor.b,theme.powerupInactiveColor.a);
            // While busy is set, anchor3's own colour replaces powerupInactiveColor for the 1x
            // pass. The shader keeps whichever u_color was set last before the draw.
            if(busy) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", anchor3.getRed(), anchor3.getGreen(), anchor3.getBlue(), anchor3.getAlpha());
            }
            if(assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            batch.flush();

            batch.end();
            batch.setShader((ShaderProgram) null);


        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    } //value, scale and colour of the distance label

    //speed circle
    public void renderSpeedCircle(com.badlogic.gdx.math.Vector2 ccSp)
    {
        // Draws the two side borders, the centre segment and one pip per speed level, all with the
        // circleseg shader and one colour uniform per piece. Depth test and blending are switched
        // on here and always switched off at the end, even when the drawing branch is skipped.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
    
        // This is a reference, not a copy. Only its red, green and blue parts reach the shader.
        Color tempAlpha = theme.backgroundColor;

        // Everything in this branch needs both the shader and the texture to pass their checks. If
        // either fails, none of the ring is drawn, but the GL state is still set and reset. Each
        // mesh draw also has its own name check, so a missing mesh drops only that piece.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // The left border is at x offset 450 - 180 + 125 = 395, rotated 90 degrees. The right
            // one is at 450 - 26 + 125 = 549, rotated -90, so the borders are 154 apart.
            // anchor2.getX() and ccSp.x shift every piece by the same amount.
            transform2.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90f).trn(anchor2.getX() + ccSp.x + 450f - 180f + 125f, 400f - 40f, 0);

            projection = camera.combined.cpy();
            projection.mul(transform2);
            // The matrix uniform is sent again after every transform change. A draw without its
            // own upload would reuse the previous piece's position.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The sampler reads texture unit 0.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if(assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90f).trn(anchor2.getX() + ccSp.x + 450f - 26f + 125f, 400f - 40f, 0);

            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if(assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            //center button seg
            transform2.idt().scale(0.5f,1f,1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 40f + 125f, 400f - 40f, 0);
            // The centre segment sits at x offset 400 - 40 + 125 = 485, at half width (0.5) and
            // rotated -180 degrees.
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("speedmainborder"))
            {
                assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //MIDDLE COLOR (ACCENT COLOR 1)
            if(leftGroup.getGreen()>=0)
            {
                // This pip sits at x offset 400 + 35 + 125 = 560. The later levels sit at 541, 522
                // and 503, so each pip is 19 units left of the one before. All of them share y 400
                // - 40 = 360.
                transform2.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.r, theme.accentColor.g, theme.accentColor.b, theme.accentColor.a);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // This draw sets no u_color, so it takes the accent colour set for the body. Keep
                // the two circles after that colour call and before the background colour changes.
                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // The circle pair is split around the body centre: the 0-degree copy is at y 361
                // and the -180-degree copy is at y 359.
                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                transform2.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 40f, 0);
                // The background pass reuses the accent centre with smaller scales: 6 against 7.5
                // for the body and 0.24 against 0.3 for the circles. It runs after the accent
                // pass, so the background shape sits inside the accent one. Keep both scale sets
                // and this order in step when resizing pips.
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                // Only the red, green and blue of the theme background are used. The alpha comes
                // from fader.getAlpha(), so the fader sets how opaque the pip interior is.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.r, tempAlpha.g, tempAlpha.b, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // These circles take the background colour and fader alpha set for the body just
                // before, in the same way the accent circles do.
                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }
            if(leftGroup.getGreen()>=1)
            {
                transform2.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.r, theme.accentColor.g, theme.accentColor.b, theme.accentColor.a);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                transform2.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.r, tempAlpha.g, tempAlpha.b, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }


            }
            if(leftGroup.getGreen()>=2)
            {

                transform2.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.r, theme.accentColor.g, theme.accentColor.b, theme.accentColor.a);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                transform2.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.r, tempAlpha.g, tempAlpha.b, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }
            if(leftGroup.getGreen()>=3)
            {
                transform2.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.r, theme.accentColor.g, theme.accentColor.b, theme.accentColor.a);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                transform2.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.r, tempAlpha.g, tempAlpha.b, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f + 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 1f - 40f, 0);
                projection = camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }
            // This stays inside the asset branch so it pairs with the batch calls at the start of
            // that branch. The GL disables that follow run in either case.
            batch.end();
            batch.setShader((ShaderProgram)null);
        }


        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
    
    
    /**
     * Draws closeArea's value as whole-number text with its own shader, colour and scale. Depth
     * test and blending are set up as in the speed circle and disabled again at the end.
     */
    public void renderDistance()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // The cast truncates toward zero, so 12.9 shows as "12" and -0.7 shows as "0".
        String entry = String.valueOf((int)closeArea.getValue());

        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        
        // Both fonts are checked, but only the regular one is drawn. If either check fails, the
        // batch calls around this block still run with nothing drawn.
        if(assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(closeArea.getScale());
            // The layout is measured from the same font and string that are drawn, so the offsets
            // read from it in the draw call match the text. Keep it after the two font calls above
            // and before the draw.
            glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), entry);
            batch.setProjectionMatrix(camera.combined);
            // The colour is applied again from closeArea's RGBA on every call. The text is
            // anchored at center.getX() + 114 (189 - 75) on x and at center.getY() on y, before
            // the layout offsets are applied.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(closeArea.getRed(), closeArea.getGreen(), closeArea.getBlue(), closeArea.getAlpha());
            // right-aligned label, vertically centred on the anchor
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, entry, (center.getX() + 189f - 75f) - glyphLayout.width, (center.getY() + (glyphLayout.height / 2f)));
        }

        batch.end();
        batch.setShader((ShaderProgram)null);


        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    // Draws the tutorial ring with its four segment centers, the speed borders and,
    // while mainLabel's scale is at most 1, the four setting buttons.
    public void render(com.badlogic.gdx.math.Vector2 gameRing) {

        // Depth test and blending are turned on for the whole draw. At the end both are switched
        // off regardless of their earlier state, so a caller that needs either one afterwards must
        // enable it again. The blend function weights each fragment by its own alpha, which is how
        // fader's alpha fades the boundary, the ring fill and the button fills.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Tile is made on every call, so the segment angles come from what getAngle()
        // returns on a fresh instance, not from any tile elsewhere.
        Tile tiley = new Tile();
        com.badlogic.gdx.graphics.Color colory = theme.fillColor;

        transform2.idt().scale(1, 1, 1).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200, 0.0f);

        projection = camera.combined.cpy();
        projection.mul(transform2);
        // Everything below runs only when both checks on the shader and the texture pass.
        // Otherwise this call only toggles the GL state.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            transform2.idt().scale(0.5f, 0.5f, 1).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Zero selects texture unit 0 for the sampler.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            // The boundary takes its rgb from boundaryColor and its alpha from fader, so it fades
            // together with fader.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.boundaryColor.r, theme.boundaryColor.g, theme.boundaryColor.b, fader.getAlpha());
            if(assets.isLoaded("tutorialboundrymesh")){ assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            // The fill scale is half of bottomGroup's scale. At scale 1 it matches the boundary's
            // 0.5, and it grows or shrinks around the same centre (anchor x + gameRing.x + 500,
            // anchor y + 250).
            transform2.idt().scale(1 * bottomGroup.getScale() * 0.5f , 1 * bottomGroup.getScale() * 0.5f, 1).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colory.r, colory.g, colory.b, fader.getAlpha());
            if(assets.isLoaded("tutorialboundrymesh")){ assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            // The expression 360f / 4 / 2 is 45, half of one quarter turn. The four segment
            // centres therefore sit at getAngle() - 45, + 45, + 135 and + 225 degrees. Segment
            // colours use their own alpha rather than fader's, so they do not fade.
            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors must hold at least four entries. Index i is paired with a rotation of
            // i * 90 degrees plus the same offset.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 90 + tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 180 + tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 270 + tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // The y here is 400 - 170 = 230, a fixed value that does not depend on anchor2.getY().
            // Only x follows anchor2 and gameRing.x. This border sits at x offset 450 - 115 + 125
            // = 460, rotated 180 / 2 = 90 degrees. All the angle expressions below are int
            // divisions that come out exact: -180 / 2 = -90, -360 / 2 = -180 and 0 / 2 = 0.
            transform2.idt().scale(1 * 0.5f, 1 * 0.5f, 1).rotate(0, 0, 1, 180 / 2).trn(anchor2.getX() + gameRing.x + 450 - 115 + 125, 400 + -170, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedBorderColor.r, theme.speedBorderColor.g, theme.speedBorderColor.b, theme.speedBorderColor.a);
            if(assets.isLoaded("speedcircleborder")){ assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            // This is the mirror of the previous border: rotated -90 degrees at x offset 538,
            // which is 78 units to the right.
            transform2.idt().scale(1 * 0.5f, 1 * 0.5f, 1).rotate(0, 0, 1, -180 / 2).trn(anchor2.getX() + gameRing.x + 450 - 37 + 125, 400 + -170, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedBorderColor.r, theme.speedBorderColor.g, theme.speedBorderColor.b, theme.speedBorderColor.a);
            if(assets.isLoaded("speedcircleborder")){ assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            // The main border sits at x offset 400 - 20 + 125 = 505, between the two speed
            // borders. It is scaled 0.25 in x and 0.5 in y and turned 180 degrees.
            transform2.idt().scale(0.5f * 0.5f, 1 * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 20 + 125, 400 + -170, 0.0f);

            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedBorderColor.r, theme.speedBorderColor.g, theme.speedBorderColor.b, theme.speedBorderColor.a);
            if(assets.isLoaded("speedmainborder")){ assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            // The buttons are drawn only while mainLabel's scale is at most 1. Above that, only
            // the ring and borders appear.
            if(leftGroup.getScale() <= 1) {

                // All four buttons repeat the same sequence on one centre. First comes a border
                // body 7.5 * 0.5 = 3.75 wide and two border circles at 0.15. Then comes a fill
                // body 6 * 0.5 = 3 wide and two fill circles at 0.12. The border is wider, so a
                // rim of border colour shows around the fill. This button is at x offset 400 + 6.5
                // + 125 = 531.5.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                // The circle draws set no u_color and reuse the last colour set. That is the
                // border colour here, and the fill colour after the fill body. Each circle draw
                // must stay after its own body's colour change, or it takes the other colour.
                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The first circle sits one unit above the centre at rotation 0. This copy is
                // turned 180 degrees and sits one unit below, so the pair is 2 units apart
                // vertically.
                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(6 * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                // The fill uses fillColor's rgb with fader's alpha, the same colour as the ring
                // fill, so buttons and ring fade together.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colory.r, colory.g, colory.b, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The second button is at x offset 400 + 16 + 125 = 541, 9.5 units right of the
                // first.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(6.0f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colory.r, colory.g, colory.b, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The third button is at x offset 400 - 3 + 125 = 522.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(6 * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colory.r, colory.g, colory.b, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The fourth button is at x offset 400 - 12.5 + 125 = 512.5. The four buttons are
                // spaced 9.5 apart from 512.5 to 541, in the order 531.5, 541, 522, 512.5.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(6.0f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colory.r, colory.g, colory.b, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.combined.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            batch.end();
            batch.setShader((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
		
	/**
	 * Draws the speed mask at the cursor, then the circle border 189 units to its right. Depth
	 * test and blending are switched on for this pass and switched off at the end, not restored to
	 * any earlier state.
	 */
	@SuppressWarnings("deprecation")
	public void drawSpeedMask2(){
	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending: a source alpha of 0.5 gives an even mix of the mask color and
		// the pixel below.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		transform2.set(viewMatrix);
		projection.set(viewMatrix);
		transform2.idt().scale(1,1,1).trn(cursor.getX(),cursor.getY(),0);
		projection=camera.combined.cpy();
		projection.mul(transform2);
		
		Color c=cursor.getColor();
		// The mask x falls as speed rises from bodyY to bodyX. With bodyY=0, bodyX=10 and
		// currentSpeed=5, maskX = 408*0.5 + cursor.x - 189 = cursor.x + 15. At bodyX it is
		// cursor.x - 189, at bodyY cursor.x + 219. If bodyX equals bodyY the float division gives
		// NaN or infinity and does not throw.
		float maskX=408*(1-((currentSpeed-bodyY)/(bodyX-bodyY)))+(cursor.getX()-189);
		// Once completed, musicArea's top margin takes the place of the current speed in the same
		// formula.
		if (completed)
			maskX=408*(1-((musicArea.getValue()-bodyY)/(bodyX-bodyY)))+(cursor.getX()-189);
		// Only x depends on the speed; y and z stay fixed at 1 before the camera call.
		Vector3 pos3= new Vector3(maskX,1,1);
		Vector3 posRad=camera.project(pos3);
		// The whole mask pass, including every uniform, runs only when both checks pass; otherwise
		// only the GL state toggles run.
		if(assets.isLoaded("shader/speedmask", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)){
			batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));
			batch.begin();
			
			assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
			// The sampler reads texture unit 0, so the texture has to be on unit 0 when the meshes
			// draw.
			assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture",0);
			assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad",posRad);
			assets.get("data/mytexture.png", Texture.class).bind();
			
			// 4 draws the meshes as triangles
			if(assets.isLoaded("speedmainbody")){
				assets.get("speedmainbody",Mesh.class)
				.render(assets.get("shader/speedmask", ShaderProgram.class),4);
			}
			// The border sits at cursor.x + 189, opposite the -189 offset used for the mask.
			transform2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(cursor.getX()+189,cursor.getY(),0);
			projection=camera.combined.cpy();
			projection.mul(transform2);
			// Uniforms keep their last value, so the new matrix has to be sent before the border
			// mesh renders, or it draws with the mask's matrix.
			assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
			if(assets.isLoaded("buttoncircleborder")){
				assets.get("buttoncircleborder",Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class),4);
				}
			batch.flush();
			
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
	
		// This runs even when the guarded block was skipped.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Draws the tutorial boundary, four colored center segments and the tutorial and progress
	 * rings. Every piece shares one center, anchor2 + (v.x + 500, 200), so moving the ring means
	 * changing every transform below together.
	 */
	public void drawCircleSegments2(com.badlogic.gdx.math.Vector2 v){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		// A fresh Tile is made on each call, and its getAngle() is the base angle of the four
		// center segments.
		Tile t=new Tile();
		
		
		Color accent=theme.accentColor;
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)){
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			
			transform2.idt()
			.scale(1f,1f,1f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.boundaryColor.r,theme.boundaryColor.g,theme.boundaryColor.b,1f);
			if(assets.isLoaded("tutorialboundrymesh")){
				assets.get("tutorialboundrymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
			// progressLabel's green value works as a step index. Strictly between 0 and 2 the
			// accent boundary scales with creditsArea's alpha. At 2 or more it stays at a fixed
			// 0.13. At 0 or below this overlay is not drawn.
			if (leftGroup.getGreen()>0&&leftGroup.getGreen()<2){
				transform2.idt()
				.scale(1*creditsArea.getAlpha(),1*creditsArea.getAlpha(),1)
				.trn(anchor2.getX()+v.x+500,
				anchor2.getY()+200,
				0);
				projection=camera.combined.cpy();
				projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", accent.r,accent.g,accent.b,fader.getAlpha());
				
				if(assets.isLoaded("tutorialboundrymesh")){
					assets.get("tutorialboundrymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
					}	
			}
			if (leftGroup.getGreen()>=2){
				transform2.idt()
				.scale(1*.13f,1*.13f,1)
				.trn(anchor2.getX()+v.x+500,
				anchor2.getY()+200,
				0);
				projection=camera.combined.cpy();
				projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", accent.r,accent.g,accent.b,fader.getAlpha());
				
				if(assets.isLoaded("tutorialboundrymesh")){
					assets.get("tutorialboundrymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
					}	
			}
			// 360f/4/2 is 45, so the four quarters start at base - 45 and go up in 90 degree
			// steps. With a base of 0 they sit at -45, 45, 135 and 225. segmentColors needs at
			// least four entries.
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), t.getAngle()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b,theme.segmentColors[0].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), 90+t.getAngle()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b,theme.segmentColors[1].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), 180+t.getAngle()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b,theme.segmentColors[2].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), 270+t.getAngle()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b,theme.segmentColors[3].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			// ringColors is read at indices 2, 3, 4 and 6, so it needs at least seven entries.
			Color c=new Color(theme.ringColors[6]);
			// Setting projection before or after transform2 does not matter here. What counts is
			// that transform2 is final before the multiply at 203.
			projection=camera.combined.cpy();
			transform2.idt()
			.scale(1,1,1)
			.rotate(new Vector3(0,0,1), 90+45)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			c=new Color(theme.ringColors[6]);
			// strokeWidth feeds the alpha channel, so it sets the stroke's opacity and not a width
			// in pixels.
			c.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
			assets.get("seg2tutorial",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			Color outerColor=new Color(theme.ringColors[2]);
			projection=camera.combined.cpy();
			// Each outline is followed by its body mesh at a small scale (0.055, 0.044, 0.067).
			// Every lrbodymesh draw uses this same angle, so they have to change together.
			transform2.idt()
			.scale(.055f,.055f,1)
			.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outerColor.r,outerColor.g,outerColor.b,outerColor.a);
			if(assets.isLoaded("lrbodymesh")){
			assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			projection=camera.combined.cpy();
			transform2.idt()
			.scale(1,1,1)
			.rotate(new Vector3(0,0,1), 90+45)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			c=new Color(theme.ringColors[6]);
			c.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
			assets.get("seg3tutorial",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			Color middledColor=new Color(theme.ringColors[3]);
			projection=camera.combined.cpy();
			transform2.idt()
			.scale(.044f,.044f,1)
			.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", middledColor.r,middledColor.g,middledColor.b,middledColor.a);
			if(assets.isLoaded("lrbodymesh")){
			assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			projection=camera.combined.cpy();
			transform2.idt()
			.scale(1,1,1)
			.rotate(new Vector3(0,0,1), 90+45)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			c=new Color(theme.ringColors[6]);
			c.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
			assets.get("seg1tutorial",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			Color innerColor=new Color(theme.ringColors[3]);
			
			projection=camera.combined.cpy();
			transform2.idt()
			.scale(.067f,.067f,1)
			.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", innerColor.r,innerColor.g,innerColor.b,innerColor.a);
			if(assets.isLoaded("lrbodymesh")){
			assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			// The animated step is the only one that scales with progressLabel's scale. At step 1
			// seg2 grows while seg1 is already full size. At step 2 or more both draw at full
			// size.
			if (leftGroup.getGreen()>=1){
				projection=camera.combined.cpy();
				if (leftGroup.getGreen()==1)
					transform2.idt()
					.scale(leftGroup.getScale(),leftGroup.getScale(),1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(1,1,1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				projection.mul(transform2);
				
				c=new Color(theme.ringColors[6]);
				c.a=theme.strokeWidth;
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
				assets.get("seg2",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				
				Color indColor=new Color(theme.ringColors[4]);
				projection=camera.combined.cpy();
				if (leftGroup.getGreen()==1)
					transform2.idt()
					.scale(.102f*leftGroup.getScale(),.102f*leftGroup.getScale(),1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(.102f,.102f,1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				
				projection.mul(transform2);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				// The fill alpha comes from fader, not from indColor, so the progress fill fades
				// with fader.
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", indColor.r,indColor.g,indColor.b,fader.getAlpha());
				if(assets.isLoaded("lrbodymesh")){
				assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
			}
			// At a fractional step such as 0.5, seg1 draws at full size and seg2 is skipped. A
			// negative step draws neither.
			if (leftGroup.getGreen()>=0){
				projection=camera.combined.cpy();
				if (leftGroup.getGreen()==0)
					transform2.idt()
					.scale(leftGroup.getScale(),leftGroup.getScale(),1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(1,1,1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				projection.mul(transform2);
				
				c=new Color(theme.ringColors[6]);
				c.a=theme.strokeWidth;
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
				assets.get("seg1",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				
				Color indColor=new Color(theme.ringColors[4]);
				projection=camera.combined.cpy();
				if (leftGroup.getGreen()==0)
					transform2.idt()
					.scale(.083f*leftGroup.getScale(),.083f*leftGroup.getScale(),1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(.083f,.083f,1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				
				projection.mul(transform2);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", indColor.r,indColor.g,indColor.b,fader.getAlpha());
				if(assets.isLoaded("lrbodymesh")){
				assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
			}
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}
	/**
	 * Draws the close-area dots with the distance-field font shader, tinted and scaled from
	 * closeArea.
	 */
	public void drawLabels() {	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		if (assets.isLoaded("font/regular_con32_s32-3.fnt")
		&& assets.isLoaded("font/bold_con56_s32-3.fnt")){
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(closeArea.getScale());
			// Placement uses the size of "-  -  -", not of the dots that are drawn, so changing
			// either string alone shifts the dots.
			glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),"-  -  -");
			batch.setProjectionMatrix(camera.combined);
			// The text takes all four channels from closeArea, so the dots fade with its alpha.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(closeArea.getRed(),
			closeArea.getGreen(),closeArea.getBlue(),closeArea.getAlpha());
			// The text is right-aligned to end at center.x + 114, since 189 - 75 = 114. A width of
			// 60 starts it at center.x + 54. Vertically it sits half its height plus 14 above
			// center.y.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,".  .  .",189+center.getX()-75-glyphLayout.width,center.getY()+(glyphLayout.height/2+14));
		}
		// This runs whether or not the font check passed, so it always follows the call at 395.
		batch.end();
		batch.setShader((ShaderProgram)null);
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

    /**
     * Draws two segmented rings, one left and one right of the anchor.
     */
    public void render2(com.badlogic.gdx.math.Vector2 anchorLabel)
    {
        // GL_DEPTH_TEST, GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA, GL_BLEND
        Gdx.gl20.glEnable(2929);
        // Source alpha / one minus source alpha gives ordinary transparency, so the alpha set
        // through u_color controls how strongly each piece covers what is behind it.
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // A new Tile is created on every call, so the rotation used here is whatever a freshly
        // built Tile reports.
        Tile tile = new Tile();

        // Nothing is drawn unless this test holds for both the shader and the texture. Depth test
        // and blending were already enabled and are still disabled after the block.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // left ring: center segments
            float f = 360f / 4f / 2f;
            // f is 360 / 4 / 2 = 45, half of one quarter turn. The four centre segments use angles
            // of rotation - 45, 90 + rotation - 45, 180 + rotation - 45 and 270 + rotation - 45.
            // With rotation 0 these are -45, 45, 135 and 225. The left ring's centre x is
            // anchor2.getX() + anchorLabel.x + 400 (500 + -100), and its y is anchor2.getY() +
            // 200.
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), tile.getAngle() - f)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                            anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors must hold at least 4 entries (indices 0 to 3). ringColors must hold at
            // least 7, since index 6 is read for the separators.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            // u_texture is set to unit 0 once. The later draws in this block leave it unchanged
            // and only replace u_projTrans and u_color.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // Primitive type 4 is GL_TRIANGLES. Every mesh in this method is drawn with it through
            // the same shader.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float  f4 = 360f / 4f / 2f;
            transform2.idt().rotate(new Vector3(0f,0f,1f), 90 + tile.getAngle() - f4).trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            float f1 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 180 + tile.getAngle() - f1)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                            anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float f2 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 270 + tile.getAngle() - f2)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                            anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // left ring: separators
            projection = camera.combined.cpy();
            // Separators use the fixed angles 45, 135, 225 and 315 and never add
            // tile.getRotation(). They stay in place while the centre segment angles follow the
            // tile rotation.
            transform2.idt().rotate(new Vector3(0f,0f,1f), 45)
                .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            // The theme color is copied before its alpha is overwritten, so theme.ringColors[6]
            // itself keeps its own alpha for other users. The separator alpha comes from
            // theme.strokeWidth, not from the ring color.
            Color color = new Color(theme.ringColors[6]);
            color.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 135)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color2 = new Color(theme.ringColors[6]);
            color2.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color2.r, color2.g, color2.b, color2.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(-0f,0f,1f), 225)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color3 = new Color(theme.ringColors[6]);
            color3.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color3.r, color3.g, color3.b, color3.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 315)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color4 = new Color(theme.ringColors[6]);
            color4.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color4.r, color4.g, color4.b, color4.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // left ring: body meshes
            float numberScale1 = (float)Math.pow(baseHeight / baseWidth, 12.0);
            Color meshBlue = new Color(theme.ringColors[3]);
            projection = camera.combined.cpy();
            // All body meshes on both rings share numberScale1 or numberScale2, which hold the
            // same value. Their angles are 47.64706, 137.64706, 227.64706 and 317.64706: 90 apart,
            // each 2.64706 past a separator angle.
            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 47.64706f // where to position ring
                    ).trn(
                    anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Body meshes take their alpha from fader.getAlpha() instead of the color's own alpha,
            // so all eight bodies fade together.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshBlue.r,
                    meshBlue.g,
                    meshBlue.b,
                    fader.getAlpha());
            // Each body draw is guarded on its own. If this test fails for "lrbodymesh", the
            // centre segments and separators are still drawn.
            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshGreen = new Color(theme.ringColors[4]);
            projection = camera.combined.cpy();

            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f,0f,1f), 137.64706f // where to position ring
                            ).trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshGreen.r,
                    meshGreen.g,
                    meshGreen.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshYellow = new Color(theme.ringColors[2]);
            projection = camera.combined.cpy();
            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f,0f,1f), 227.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshYellow.r,
                    meshYellow.g,
                    meshYellow.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshRed = new Color(theme.ringColors[1]);
            projection = camera.combined.cpy();
            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f,0f,1f), 317.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshRed.r,
                    meshRed.g,
                    meshRed.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // right ring: center segments
            float f14 = 360f / 4f / 2f;
            // The right ring uses the same angles as the left, but its centre x is anchor2.getX()
            // + anchorLabel.x + 600 (500 + 100). That puts it 200 units right of the left ring at
            // the same y.
            transform2.idt().rotate(new Vector3(0f,0f,1f), tile.getAngle() - f14).trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            float f15 = 360f / 4f / 2f;
            transform2.idt().rotate(new Vector3(0f,0f,1f), 90 + tile.getAngle() - f15).trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float f16 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 180 + tile.getAngle() - f16)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                            anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float f17 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 270 + tile.getAngle() - f17)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                            anchor2.getY() + 200, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // right ring: separators
            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 45)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color5 = new Color(theme.ringColors[6]);
            color5.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color5.r, color5.g, color5.b, color5.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 135)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color6 = new Color(theme.ringColors[6]);
            color6.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color6.r, color6.g, color6.b, color6.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(-0f,0f,1f), 225)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color7 = new Color(theme.ringColors[6]);
            color7.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color7.r, color7.g, color7.b, color7.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 315)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color8 = new Color(theme.ringColors[6]);
            color8.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color8.r, color8.g, color8.b, color8.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // right ring: body meshes
            float numberScale2 = (float)Math.pow(baseHeight / baseWidth, 12.0);
            Color meshBlue2 = new Color(theme.ringColors[3]);
            projection = camera.combined.cpy();
            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 47.64706f // where to position ring
                    ).trn(
                    anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshBlue2.r,
                    meshBlue2.g,
                    meshBlue2.b,
                    fader.getAlpha());
            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshGreen2 = new Color(theme.ringColors[3]);
            projection = camera.combined.cpy();

            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f,0f,1f), 137.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshGreen2.r,
                    meshGreen2.g,
                    meshGreen2.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshYellow2 = new Color(theme.ringColors[3]);
            projection = camera.combined.cpy();
            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f,0f,1f), 227.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshYellow2.r,
                    meshYellow2.g,
                    meshYellow2.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshRed2 = new Color(theme.ringColors[3]);
            projection = camera.combined.cpy();
            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f,0f,1f), 317.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshRed2.r,
                    meshRed2.g,
                    meshRed2.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // These two calls close the work started by the two batch calls at the top of the
            // block and leave batch with a null shader.
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        // Depth test and blending are switched off again so that drawing done after this method
        // does not inherit them, whether or not the block above ran.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws every control piece with the "shader/circleseg" shader, one mesh at a time, each with
     * its own u_projTrans and u_color. The order of the blocks is the draw order. The guarded
     * block runs only when both the shader guard and the "data/mytexture.png" guard pass, but
     * drawCornerMasks runs either way.
     */
    public void drawControls() {
        // Depth test and blending stay enabled through drawCornerMasks. Both are switched off only
        // at the end, so the method leaves them disabled for whatever draws next.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: result = source × source alpha + destination × (1 − source
        // alpha). With alpha 0.25, a piece contributes 25% and the background keeps 75%. This
        // blend function is not reset at the end.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Reused for every piece below. Each block sets it again before s is rebuilt.
        Matrix4 modelInstance = new Matrix4();
        new Matrix4();
        modelInstance.idt().scale(1, 1, 1).trn(
            center.getX(),
            center.getY(),
            0);
        // s is rebuilt from camera.combined for every piece, after that piece's modelInstance is set.
        // Uploading a stale s would draw the piece with the previous piece's placement.
        Matrix4 s = camera.combined.cpy();
        s.mul(modelInstance);
        // Both keys must pass. If either fails, no mesh is drawn here and the batch calls below
        // are skipped too, but drawCornerMasks still runs.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
            assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            // The sampler reads texture unit 0.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // Uniform values stay on the shader program between draws, so u_color is set before
            // every mesh. Dropping one would paint that mesh in the previous piece's color.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            // Each mesh is drawn only when the guard on its own key passes. A failing key skips
            // just that piece, and the rest still draw.
            if (assets.isLoaded("scoremainborder")) {
                assets.get("scoremainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            // Left speed circle, 189 left of center.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                center.getX() - 189,
                center.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The right speed circle is two halves at the same anchor, center x + 154 (166 − 12).
            // The last argument is −90 here and 90 in the next block.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                center.getX() + 166 - 12,
                center.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                center.getX() + 166 - 12,
                center.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            // Two cornermesh pieces sit 5 either side of the right circle's anchor, at center x +
            // 149 and center x + 159, both with the numbers 2 and 9.
            modelInstance.idt().scale(
                2,
                9,
                1).trn(
                center.getX() + 166 - 12 - 5,
                center.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(
                2,
                9,
                1).trn(
                center.getX() + 166 - 12 + 5,
                center.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }



            // Left bottom button: the main border and body share one placement. The border is
            // drawn first, then the body with its own color.
            modelInstance.idt().scale(1, 1, 1).trn(
                bottomLeftButton.getX(),
                bottomLeftButton.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonrightmainborder")) {
                assets.get("buttonrightmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttonrightmainbody")) {
                assets.get("buttonrightmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Circle end of the left button, 189 left of its anchor, the same offset the left
            // speed circle has from center.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                bottomLeftButton.getX() - 189,
                bottomLeftButton.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Play icon at bottomLeftButton x + 41 (165 − 114 − 10) and y − 1, with the numbers 11
            // and 11.
            modelInstance.idt().scale(
                11,
                11,
                1).trn(
                bottomLeftButton.getX() + 165 - 114 - 10,
                bottomLeftButton.getY() - 1,
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonIconColor.r, theme.buttonIconColor.g, theme.buttonIconColor.b, theme.buttonIconColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            modelInstance.idt().scale(1, 1, 1).trn(
                bottomRightButton.getX(),
                bottomRightButton.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonleftmainborder")) {
                assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttonleftmainbody")) {
                assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The right button follows the left one, but its circle is 189 to the right instead of
            // the left, and the last argument is −90 instead of 90.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                bottomRightButton.getX() + 189,
                bottomRightButton.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Counterpart of the left play icon: x − 41 instead of x + 41, the same y − 1, with
            // the extra argument 180.
            modelInstance.idt().scale(
                11,
                11,
                1).rotate(0, 0, 1, 180).trn(
                bottomRightButton.getX() - 165 + 114 + 10,
                bottomRightButton.getY() - 1,
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonIconColor.r, theme.buttonIconColor.g, theme.buttonIconColor.b, theme.buttonIconColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Title panel: the top pieces sit at boardOrigin and the bottom pieces 115 below it.
            modelInstance.idt().scale(1, 1, 1).trn(
                boardOrigin.getX(),
                boardOrigin.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titlebordertop")) {
                assets.get("titlebordertop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlebodytop")) {
                assets.get("titlebodytop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).trn(
                boardOrigin.getX(),
                boardOrigin.getY() - 115,
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titleborderbottom")) {
                assets.get("titleborderbottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlebodybottom")) {
                assets.get("titlebodybottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Circle ends of the title panel sit at boardOrigin x − 270 and x + 270, both 100
            // below, so they are 540 apart. The left one uses 180 and the right one −90.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 180).trn(
                boardOrigin.getX() - 270,
                boardOrigin.getY() - 100,
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlecirclebody")) {
                assets.get("titlecirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                boardOrigin.getX() + 270,
                boardOrigin.getY() - 100,
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlecirclebody")) {
                assets.get("titlecirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The round button at arrowAnchor is two halves of buttoncircleborder and
            // buttoncirclebody at the same anchor, with 90 then −90. Both halves take their body
            // color from audioToggle.isChecked().
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                arrowAnchor.getX(),
                arrowAnchor.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (audioToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                arrowAnchor.getX(),
                arrowAnchor.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (audioToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            // The audiologo placement follows the same audioToggle.isChecked() as the body color. When
            // true it uses 12, 12 and sits 5 left of the anchor; when false it uses 15, 15 and
            // sits on the anchor.
            if (audioToggle.isChecked()) {
                modelInstance.idt().scale(12, 12, 1).trn(
                    arrowAnchor.getX() - 5,
                    arrowAnchor.getY(),
                    0);
            } else {
                modelInstance.idt().scale(15, 15, 1).trn(
                    arrowAnchor.getX(),
                    arrowAnchor.getY(),
                    0);
            }
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("audiologo")) {
                assets.get("audiologo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // exitlogo is drawn only when audioToggle.isChecked() is true, 12 right of arrowAnchor with 6,
            // 6. With audiologo shifted 5 left in that case, the two icons are 17 apart.
            if (audioToggle.isChecked()) {
                modelInstance.idt().scale(6, 6, 1).trn(
                    arrowAnchor.getX() + 12,
                    arrowAnchor.getY(),
                    0);
                s = camera.combined.cpy();
                s.mul(modelInstance);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
                if (assets.isLoaded("exitlogo")) {
                    assets.get("exitlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }

            // The round button at bottomRightEdgeButton is built like the arrowAnchor one, but its
            // body color follows exitToggle.isChecked().
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (exitToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY(),
                0);
            s = camera.combined.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (exitToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Settings icon: buttonsettingbody with 3 and 8 (6 and 16 halved), 6 below the anchor
            // (12 halved). The factor 0.5 applies to every number in these three blocks, so a size
            // change here needs the same factor.
            modelInstance.idt().scale(
                6 * 0.5f,
                16 * 0.5f,
                1).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY() - 12 * 0.5f,
                0);
            projection = camera.combined.cpy();
            projection.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            // Two buttoncirclebody pieces at 0.15 (0.3 halved), 9 above the anchor (18 halved),
            // with −90 then 90. They reuse the round-button mesh at a small size in the icon
            // color.
            modelInstance.idt().scale(
                0.3f * 0.5f,
                0.3f * 0.5f,
                1).rotate(0, 0, 1, -90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY() + 18 * 0.5f,
                0);
            projection = camera.combined.cpy();
            projection.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(
                0.3f * 0.5f,
                0.3f * 0.5f,
                1).rotate(0, 0, 1, 90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY() + 18 * 0.5f,
                0);
            projection = camera.combined.cpy();
            projection.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            // These batch calls run only when the outer guard passed, matching the batch.setShader and batch.begin calls
            // at the top of the block.
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }


        // Called outside the guard, with depth test and blending still enabled, so it runs even
        // when the shader or texture guard failed.
        renderCorners();
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    // Draws the four ring segments, the four dividers between them and the four body meshes
    public void renderRingSegments(com.badlogic.gdx.math.Vector2 offset) {
        // GL_DEPTH_TEST, then GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA blending with GL_BLEND
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        Tile rotation = new Tile();
        // Nothing is drawn unless both checks pass. The GL enables above and the disables after
        // this block run either way, so they stay paired.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            // The segment angle is rotation.getAngle() - 45, since 360 / 4 / 2 = 45. The next
            // three segments add 90, 180 and 270, so an angle of 0 gives -45, 45, 135 and 225.
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            // u_projTrans is set again before each render because each mesh is drawn with its own
            // transform. Without it a mesh would reuse the previous piece's matrix.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            // u_texture reads unit 0, and the texture bound on the next line serves all four
            // segments.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // 4 = GL_TRIANGLES
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 90.0F + rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            // Only the matrix and colour change between segments; the texture and u_texture set
            // for the first segment stay in effect.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 180.0F + rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 270.0F + rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.combined.cpy();
            // Dividers sit at fixed angles of 45, 135, 225 and 315 and, unlike the segments, do
            // not follow rotation.getAngle().
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 45.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            // The palette colour is copied so that overriding alpha with dividerAlpha leaves
            // theme.paletteColors unchanged.
            Color dividerColor1 = new Color(theme.paletteColors[6]);
            dividerColor1.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor1.r, dividerColor1.g, dividerColor1.b, dividerColor1.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 135.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            Color dividerColor2 = new Color(theme.paletteColors[6]);
            dividerColor2.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor2.r, dividerColor2.g, dividerColor2.b, dividerColor2.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 225.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            Color dividerColor3 = new Color(theme.paletteColors[6]);
            dividerColor3.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor3.r, dividerColor3.g, dividerColor3.b, dividerColor3.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 315.0F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            Color dividerColor4 = new Color(theme.paletteColors[6]);
            dividerColor4.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor4.r, dividerColor4.g, dividerColor4.b, dividerColor4.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            // With the default widths this is (520 / 640)^12 = 0.8125^12, about 0.083. Scale is
            // applied to x and y only, with z kept at 1.
            float bodyScale = (float) Math.pow(targetWidth / baseWidth, 12.0);
            Color bodyColor1 = new Color(theme.paletteColors[3]);
            projection = camera.combined.cpy();
            // Body angles are the divider angles plus 2.64706, still 90 degrees apart and
            // independent of the ring rotation.
            transform2.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 47.64706F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor1.r, bodyColor1.g, bodyColor1.b, bodyColor1.a);
            // If this check fails, only the render call is skipped; the transform and uniforms
            // have already been set.
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            Color bodyColor2 = new Color(theme.paletteColors[7]);
            projection = camera.combined.cpy();
            transform2.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 137.64706F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // This body takes its opacity from overlay.getAlpha() instead of the palette colour's
            // alpha, unlike the other three bodies.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor2.r, bodyColor2.g, bodyColor2.b, fader.getAlpha());
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            Color bodyColor3 = new Color(theme.paletteColors[2]);
            projection = camera.combined.cpy();
            transform2.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 227.64706F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor3.r, bodyColor3.g, bodyColor3.b, bodyColor3.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            Color bodyColor4 = new Color(theme.paletteColors[1]);
            projection = camera.combined.cpy();
            transform2.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 317.64706F)
                    .trn(anchor2.getX() + offset.x + 500.0F, anchor2.getY() + 200.0F, 0.0F);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor4.r, bodyColor4.g, bodyColor4.b, bodyColor4.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        // Reached whether or not the assets were available, so depth test and blending never stay
        // enabled after this call.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    // Draws the four rounded corners of the panel with the circle mask shader
    public void renderCorners() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        Matrix4 matrix = new Matrix4();
        Matrix4 savedMatrix = new Matrix4();
        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {
            batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));
            batch.begin();
            matrix.set(projection);
            savedMatrix.set(projection);
            // Corners are scaled by 20 in x and y. The outer corners sit at x ±326 and the inner
            // ones at ±321, all at y - 21. Colours alternate outer, inner, outer, inner.
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(boardOrigin.getX() - 326.0F, boardOrigin.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection1 = camera.combined.cpy();
            cornerProjection1.mul(matrix);
            new Vector3();
            new Vector3();
            // Circle centre and radius in screen space: (x, y, radius)
            Vector3 center1 = camera.project(new Vector3(boardOrigin.getX() - 326.0F - 20.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            // The edge point is always 30 units to the left of the centre, even for the right
            // corners, so the radius is the x gap between the two mapped points. For example, a
            // centre at x 400 and an edge at x 370 give a radius of 30.
            Vector3 edge1 = camera.project(new Vector3(boardOrigin.getX() - 326.0F - 20.0F - 30.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle1 = new Vector3(center1.x, center1.y, center1.x - edge1.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection1);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.outerCornerColor.r, theme.outerCornerColor.g, theme.outerCornerColor.b, theme.outerCornerColor.a);
            // The mask circle has to be set for each corner; otherwise the corner would be masked
            // with the previous corner's circle.
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle1);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(boardOrigin.getX() - 321.0F, boardOrigin.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection2 = camera.combined.cpy();
            cornerProjection2.mul(matrix);
            Vector3 center2 = camera.project(new Vector3(boardOrigin.getX() - 321.0F - 20.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 edge2 = camera.project(new Vector3(boardOrigin.getX() - 321.0F - 20.0F - 30.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle2 = new Vector3(center2.x, center2.y, center2.x - edge2.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection2);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.innerCornerColor.r, theme.innerCornerColor.g, theme.innerCornerColor.b, theme.innerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle2);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(boardOrigin.getX() + 326.0F, boardOrigin.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection3 = camera.combined.cpy();
            cornerProjection3.mul(matrix);
            new Vector3();
            new Vector3();
            Vector3 center3 = camera.project(new Vector3(boardOrigin.getX() + 326.0F + 20.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 edge3 = camera.project(new Vector3(boardOrigin.getX() + 326.0F + 20.0F - 30.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle3 = new Vector3(center3.x, center3.y, center3.x - edge3.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection3);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.outerCornerColor.r, theme.outerCornerColor.g, theme.outerCornerColor.b, theme.outerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle3);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(boardOrigin.getX() + 321.0F, boardOrigin.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection4 = camera.combined.cpy();
            cornerProjection4.mul(matrix);
            Vector3 center4 = camera.project(new Vector3(boardOrigin.getX() + 321.0F + 20.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 edge4 = camera.project(new Vector3(boardOrigin.getX() + 321.0F + 20.0F - 30.0F,
                    boardOrigin.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle4 = new Vector3(center4.x, center4.y, center4.x - edge4.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection4);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.innerCornerColor.r, theme.innerCornerColor.g, theme.innerCornerColor.b, theme.innerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle4);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        // As in renderRingSegments, this runs whether or not the shader was available, keeping the
        // enable and disable calls balanced.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

	
	/**
	 * Every draw here is placed at the same centre, anchor2 plus theV.x plus 500 on x and anchor2
	 * plus 200 on y. theme.ringColors needs at least 4 entries and theme.paletteColors at least 7.
	 */
	public void renderSegments6 (com.badlogic.gdx.math.Vector2 theV) {
	
	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the usual alpha blend, so
		// u_color alpha controls transparency.
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
        
		
		// This is a fresh Easing on every call. All four centre segments read the same getValue,
		// so they turn together.
		Tile thisEase = new Tile();
	
		// Depth test and blend are still switched on and off below even when this check fails and
		// nothing is drawn.
		if ((assets.isLoaded("shader/circleseg", ShaderProgram.class)) && (assets.isLoaded("data/mytexture.png", Texture.class))) {
			
			
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			
			
			// four centre segments, a quarter turn apart
			transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), (thisEase.getAngle() - 360/4 / 2)).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
			
			// The camera matrix is fetched again before each product, and every draw repeats this
			// step.
			projection = camera.combined.cpy();
            projection.mul(transform2);
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[0].r,theme.ringColors[0].g,theme.ringColors[0].b,theme.ringColors[0].a);
            // The texture unit is set once here and reused by every later draw in this pass.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0 );
            assets.get("data/mytexture.png", Texture.class).bind();
            // 4 is GL_TRIANGLES as the primitive type for Mesh.render. The same value is used for
            // every mesh in this file.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            // 360/4/2 is integer arithmetic and equals 45. The four centre segments therefore sit
            // at ease-45, ease+45, ease+135 and ease+225, each in its own ringColors entry.
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 90 + thisEase.getAngle() - 360/4 / 2).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection = camera.combined.cpy();
            projection.mul(transform2);
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[1].r,theme.ringColors[1].g,theme.ringColors[1].b,theme.ringColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 180 + thisEase.getAngle() - 360/4 / 2).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection = camera.combined.cpy();
            projection.mul(transform2);
            
            
            
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[2].r,theme.ringColors[2].g,theme.ringColors[2].b,theme.ringColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 270 + thisEase.getAngle() - 360/4 / 2).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
           
            projection = camera.combined.cpy();
            projection.mul(transform2);
            
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[3].r,theme.ringColors[3].g,theme.ringColors[3].b,theme.ringColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            // The four "seg1" draws use fixed angles of 45, 135, 225 and 315 and ignore the easing
            // value. Each one copies paletteColors[6] and takes its alpha from theme.strokeWidth.
            projection = camera.combined.cpy();
           
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 45).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne = new Color(theme.paletteColors[6]);
            centColorForOne.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne.r,centColorForOne.g,centColorForOne.b,centColorForOne.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           
            
            projection = camera.combined.cpy();
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 135).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne2 = new Color(theme.paletteColors[6]);
            centColorForOne2.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne2.r,centColorForOne2.g,centColorForOne2.b,centColorForOne2.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            projection = camera.combined.cpy();
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 225).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne3 = new Color(theme.paletteColors[6]);
            centColorForOne3.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne3.r,centColorForOne3.g,centColorForOne3.b,centColorForOne3.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            projection = camera.combined.cpy();
           
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 315).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne4 = new Color(theme.paletteColors[6]);
            centColorForOne4.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne4.r,centColorForOne4.g,centColorForOne4.b,centColorForOne4.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            // With 520 / 640 = 0.8125, the twelfth power is about 0.083, so the body meshes are
            // drawn at roughly a twelfth of their size. Small changes to either base value change
            // this scale sharply.
            double ratio = baseHeight / baseWidth;	
            float powRatio = (float) Math.pow(ratio, 12);
            

            // body meshes, scaled down and rotated a quarter turn apart
            
            Color centColor = new Color(theme.paletteColors[3]);
           	// The body meshes are offset by 47.647059 plus 0, 90, 180 and 270, in paletteColors 3,
           	// 2, 2 and 1.
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), 47.647059f).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,centColor.a);
            
            // The uniforms above are set even when this check fails and the body mesh is skipped.
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
            centColor = new Color(theme.paletteColors[2]);
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), (90 + 47.647059f)).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
           	        	
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The two middle bodies take their alpha from fader.getAlpha() instead of the palette
            // colour, so only they follow the fader.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,fader.getAlpha());
            
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
             centColor = new Color(theme.paletteColors[2]);
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), (180 + 47.647059f)).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
    			
    			
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,fader.getAlpha());
            
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
            centColor = new Color(theme.paletteColors[1]);
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), (270 + 47.647059f)).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,centColor.a);
            
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // These two calls mirror the two made right after the asset check and run only inside
            // that branch.
            batch.end();
            batch.setShader((ShaderProgram) null);
		
		}
		
		// Depth test and blend are always off after this method, whatever state the caller had
		// before.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	
	
	/**
	 * All meter parts are placed relative to cursor and drawn in theme.meterColor. Each mesh is
	 * drawn only when assets.isLoaded passes for its name.
	 */
	public void renderSpeedMeter () {
	
	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
			
        Matrix4 eTransform2 = new Matrix4();
        new Matrix4();
        Matrix4 eProj;
        
        
        // This first matrix is built before the asset check, so it is computed even when nothing
        // is drawn.
        eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        trn(cursor.getX(), cursor.getY(), 0.0F);
        
        eProj = camera.combined.cpy();
        eProj.mul(eTransform2);
        
        
		if ((assets.isLoaded("shader/circleseg", ShaderProgram.class)) && (assets.isLoaded("data/mytexture.png", Texture.class))) {
			
			
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			
			
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0 );
            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
            if (assets.isLoaded("speedmainborder")) {
                assets.get("speedmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
 			        				 	
        	// The circle border on the right sits 189 to the right of the cursor with -90 in the
        	// chain.
        	eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        	rotate(0.0F, 0.0F, 1.0F, -90.0F).
        	trn(cursor.getX() + 189, cursor.getY(), 0.0F);
        	
        	eProj = camera.combined.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
        	
 			        				 	
        	// On the left, 154 to the left of the cursor, the circle border is drawn twice at the
        	// same spot, once with 90 and once with -90 in the chain.
        	eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        	rotate(0.0F, 0.0F, 1.0F, 90.0F).
        	trn(cursor.getX() - 154, cursor.getY(), 0.0F);
        	
        	eProj = camera.combined.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
        	
 			        				 	
        	eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        	rotate(0.0F, 0.0F, 1.0F, -90.0F).
        	trn(cursor.getX() - 154, cursor.getY(), 0.0F);
        	
        	eProj = camera.combined.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            // Two "cornermesh" draws follow near the left border: this one with factors 2 and 9
            // and 7 up, the next with 45, factors 2.2 and 7, and offset 5 right and 5 down.
            eTransform2.idt().scale(2.0F, 9.0F, 1.0F).
        	trn(cursor.getX() - 154, cursor.getY() + 7.0F, 0.0F);
        	
        	eProj = camera.combined.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
            eTransform2.idt().rotate(0.0F, 0.0F, 1.0F, 45.0F).scale(2.2F, 7.0F, 1.0F).
        	trn(cursor.getX() - 154 + 5, cursor.getY() - 5.0F, 0.0F);
        	
        	eProj = camera.combined.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
			
			// This method makes three calls on batch at the end, while renderSegments6 makes two.
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
			
		}
		
		
		// As in renderSegments6, depth test and blend are always left off afterwards.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
	
	}

    /**
     * Draws the segmented ring around one center point: four center segments that turn with the
     * tile, eight fixed outer segments, and two scaled rings of body segments.
     */
    public void drawSegments5(com.badlogic.gdx.math.Vector2 pos) {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending, so the alpha in u_color controls how see-through each segment
        // is.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Tile tile = new Tile();
        // Draw only once the shader and the texture are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            // (360 / 4) / 2 is 45, so the four center segments sit at rotation - 45, +45, +135 and
            // +225. With rotation 0 they land on -45, 45, 135 and 225, and they follow the tile's
            // rotation.
            transform2.idt().rotate(new Vector3(0, 0, 1), tile.getAngle() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.combined.cpy();
            // transform2 must be fully built before it is combined here, because each segment's
            // placement depends on that order.
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Center segments take segmentColors[0..3] in quadrant order, so segmentColors needs
            // at least four entries.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b,theme.segmentColors[0].a);
            // u_texture is pointed at unit 0 once, and every later draw in this pass reuses that
            // setting.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            // Primitive type 4 is GL_TRIANGLES in the GL standard.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 90+tile.getAngle() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b,theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 180+tile.getAngle() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b,theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 270+tile.getAngle() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b,theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // fixed outer segments
            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 45)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            // A copy of palette[6] is taken so that setting alpha below leaves the theme's palette
            // entry unchanged.
            Color c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 135)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 225)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 315)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 45)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 135)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 225)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.combined.cpy();
            // Only state 0 applies flagR's scale to this outer segment. Any other state draws it
            // at scale 1.
            if(leftGroup.getSecondary()==0) {
                transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1).rotate(new Vector3(0, 0, 1), 315)
                        .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            }else{
                transform2.idt().scale(1, 1, 1).rotate(new Vector3(0, 0, 1), 315)
                        .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            }
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



            // body rings, scaled by powers of baseHeight / baseWidth
            float floatez = (float) Math.pow(baseHeight / baseWidth, 12);
            projection = camera.combined.cpy();
            // The body-ring angles step by 90 from 47.64706, so each one keeps the same offset
            // from its outer segment.
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 47.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);

            Color bodyColor;
            // A flagR state above 1 draws every body segment in palette[5]. Otherwise each ring
            // position has its own palette index, so palette needs at least seven entries.
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[3]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Body alpha comes from fader.getAlpha() and not from the palette color, so fading
            // acts on the body rings only.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            // The body mesh is drawn only when this check on "lrbodymesh" passes. This is separate
            // from the shader and texture guard above, so the outer and center segments can still
            // appear without it.
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.combined.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 137.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[2]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.combined.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 227.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[2]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.combined.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 317.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[1]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);




            // The 11th power is about 0.1019, so this ring is larger than the 12th-power ring
            // drawn above it. Both rings keep the same four angles.
            floatez =(float) Math.pow(baseHeight / baseWidth, 11);
            projection = camera.combined.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 47.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[2]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.combined.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 137.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[3]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.combined.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 227.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[1]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.combined.cpy();
            // In state 0 the flag scale multiplies the ring scale. For example, a flag scale of
            // 0.5 gives about 0.5 * 0.1019 = 0.0509.
            if(leftGroup.getSecondary()==0){
                transform2.idt().scale(leftGroup.getScale() * floatez, leftGroup.getScale() * floatez, 1).rotate(new Vector3(0, 0, 1), 317.64706f)
                        .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            }else { transform2.idt().scale( floatez,  floatez, 1).rotate(new Vector3(0, 0, 1), 317.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);}
            projection.mul(transform2);
            if(leftGroup.getSecondary()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[4]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            batch.end();
            batch.setShader((ShaderProgram) null); // Reset to default shader
        }
        // Depth test and blending are switched off whether or not anything was drawn, so both are
        // always off after this call, whatever they were before it.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

	// Draws the colored center segments, the seg1-seg3 meshes and three scaled rings of body meshes.
	public void drawRing2(com.badlogic.gdx.math.Vector2 trans){
		// Depth test and blending stay enabled for the whole method and are switched off at the
		// end. Callers always get both disabled afterwards, whatever state they had before.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending, so each draw's fourth u_color value decides how much of what is
		// behind shows through.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		// A new Tile is created on every call, and its getAngle() is used only as the rotation
		// offset of the four center segments.
		Tile currentTile = new Tile();
		// Everything from here to the closing batch calls runs only when this condition on the
		// shader and the texture holds. Otherwise the GL states are toggled and nothing is drawn.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			// With 4 segments, 360f / 4 / 2 = 45, so the center segments sit at opacity - 45, +45,
			// +135 and +225 degrees. For example, opacity 0 gives -45, 45, 135 and 225.
			int numSegments=4;
			
			// DRAWING THE CIRCLE SEGMENT LIGHTS WITH SEPARATED COLORS
			
			
			//Here I set the location of the segments
			transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), currentTile.getAngle() - 360f / numSegments / 2)
			        .trn(anchor2.getX() + trans.x + 500 ,
			           (anchor2.getY() + 200), 0);
			// mpvMatrix is taken again from camera.combined.cpy() before every draw and combined with that
			// draw's matrix. Reusing it across draws would carry the previous segment's transform
			// along.
			projection = camera.combined.cpy();
			projection.mul(transform2);
			// u_projTrans is uploaded before each render because matrix changes for every segment.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r,
	        		theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
	        // The texture uniform and texture call happen once, before the first segment. All
	        // later meshes in this method rely on the state they leave.
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
	        assets.get("data/mytexture.png", Texture.class).bind();
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
	        // sencond segment
	        transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), 90 + currentTile.getAngle() - 360f / numSegments / 2)
	                .trn(anchor2.getX()+ trans.x +500, anchor2.getY() +200, 0);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r,
					theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
	        // third segment
	        transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), 180 + currentTile.getAngle() - 360f / numSegments / 2)
	                .trn(anchor2.getX()+trans.x+500, anchor2.getY()+200, 0);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r,
					theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
	        // fourth segment
	        transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), 270 + currentTile.getAngle() - 360f / numSegments / 2)
	                .trn((anchor2.getX()+trans.x+ 500), (anchor2.getY() + 200), 0);
			projection = camera.combined.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r,
					theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	       
	        // seg1 at 45, 135, 225 and 315 degrees
	        
	        projection = camera.combined.cpy();
       	 	// The seg1, seg2 and seg3 groups use fixed angles 45, 135, 225 and 315. Unlike the
       	 	// center segments, they do not follow the tile's opacity.
       	 	transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)45).trn((anchor2.getX()+((trans.x))+500) ,
       	 			(anchor2.getY()+200), 0);
       	 	projection.mul(transform2);
       	 	// Every seg1, seg2 and seg3 draw uses ringColors[6] with its L field replaced by
       	 	// theme.strokeWidth. Changing that width affects all twelve of these draws at once.
       	 	Color colorseg5 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg5.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg5.r, colorseg5.g, colorseg5.b, colorseg5.a);
       	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 	
       	 projection = camera.combined.cpy();
       	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)135).trn((anchor2.getX()+((trans.x))+500) ,
          	 			(anchor2.getY()+200), 0);
       	 	 projection.mul(transform2);
       	 	Color colorseg6 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg6.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg6.r, colorseg6.g, colorseg6.b, colorseg6.a);
       	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 	
       	 projection = camera.combined.cpy();
    	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)225).trn((anchor2.getX()+((trans.x))+500) ,
    	 			(anchor2.getY()+200), 0);
    	 	 projection.mul(transform2);
    	 	Color colorseg7 = new Color(theme.ringColors[6]);
    	 	// here I set a new value for alpha
    	 	colorseg7.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg7.r, colorseg7.g, colorseg7.b, colorseg7.a);
    	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    	 	
    	 projection = camera.combined.cpy();
    	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((anchor2.getX()+((trans.x))+500) ,
    	 			(anchor2.getY()+200), 0);
    	 	 projection.mul(transform2);
    	 	Color colorseg8 = new Color(theme.ringColors[6]);
    	 	// here I set a new value for alpha
    	 	colorseg8.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg8.r, colorseg8.g, colorseg8.b, colorseg8.a);
    	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    	 	
    	 	// seg2 at 45, 135, 225 and 315 degrees
        	 
        	 
        	 projection = camera.combined.cpy();
        	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)45).trn((anchor2.getX()+((trans.x))+500) ,
        	 			(anchor2.getY()+200), 0);
        	 	 projection.mul(transform2);
        	 	Color colorseg9 = new Color(theme.ringColors[6]);
        	 	// here I set a new value for alpha
        	 	colorseg9.a=theme.strokeWidth;
    			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
    			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg9.r, colorseg9.g, colorseg9.b, colorseg9.a);
        	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        	 	// second
        	 	 projection = camera.combined.cpy();
            	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)135).trn((anchor2.getX()+((trans.x))+500) ,
            	 			(anchor2.getY()+200), 0);
            	 	 projection.mul(transform2);
            	 	Color colorseg10 = new Color(theme.ringColors[6]);
            	 	// here I set a new value for alpha
            	 	colorseg10.a=theme.strokeWidth;
        			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg10.r, colorseg10.g, colorseg10.b, colorseg10.a);
            	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            	 	//third
            	 projection = camera.combined.cpy();
        	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)225).trn((anchor2.getX()+((trans.x))+500) ,
        	 			(anchor2.getY()+200), 0);
        	 	 projection.mul(transform2);
        	 	Color colorseg11 = new Color(theme.ringColors[6]);
        	 	// here I set a new value for alpha
        	 	colorseg11.a=theme.strokeWidth;
    			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
    			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg11.r, colorseg11.g, colorseg11.b, colorseg11.a);
        	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        	 	//last
        	 	projection = camera.combined.cpy();
    	 	 		transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((anchor2.getX()+((trans.x))+500) ,
    	 			(anchor2.getY()+200), 0);
    	 	 		projection.mul(transform2);
    	 	 	Color colorseg12 = new Color(theme.ringColors[6]);
    	 	// here I set a new value for alpha
    	 	colorseg12.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg12.r, colorseg12.g, colorseg12.b, colorseg12.a);
    	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    	 	
    	 	// seg3 at 45, 135, 225 and 315 degrees, the last one scaled while the speed label's green is 0
    	 	projection = camera.combined.cpy();
       	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)45).trn((anchor2.getX()+((trans.x))+500) ,
       	 			(anchor2.getY()+200), 0);
       	 	 projection.mul(transform2);
       	 	Color colorseg13 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg13.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg13.r, colorseg13.g, colorseg13.b, colorseg13.a);
       	 	assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 	//second
       	 		 projection = camera.combined.cpy();
           	 	 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)135).trn((anchor2.getX()+((trans.x))+500) ,
           	 			(anchor2.getY()+200), 0);
           		 projection.mul(transform2);
           	 	 Color colorseg14 = new Color(theme.ringColors[6]);
           	 	// here I set a new value for alpha
           	 	colorseg14.a=theme.strokeWidth;
   				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
   				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg14.r, colorseg14.g, colorseg14.b, colorseg14.a);
           	 	assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
           	 	//third
           	 	 projection = camera.combined.cpy();
       	 		 transform2.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)225).trn((anchor2.getX()+((trans.x))+500) ,
       	 			(anchor2.getY()+200), 0);
       	 	 	 projection.mul(transform2);
       	 	 	 Color colorseg15 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg15.a=theme.strokeWidth;
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg15.r, colorseg15.g, colorseg15.b, colorseg15.a);
       	 		assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 		//last
       	 		 
       	 	    projection = camera.combined.cpy();
       	 	    // Exact float comparison: only a green of exactly 0 applies
       	 	    // speedrenderlabel.getScale(). This branch affects only the last seg3 draw and the
       	 	    // last body draw of the k^10 ring.
       	 	    if(leftGroup.getGreen()==0){
	       	 	   // In both branches the scale call comes first in the chain, before rotation and
	       	 	   // translation. The branches differ only in the scale factor.
	       	 	   transform2.idt().scale(leftGroup.getScale(), leftGroup.getScale(), 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((anchor2.getX()+((trans.x))+500) ,
		       	 			(anchor2.getY()+200), 0);
	       	 	   }
	       	 	   else {
	       	 		   transform2.idt().scale(1, 1, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((anchor2.getX()+((trans.x))+500) ,
	    	 			(anchor2.getY()+200), 0);
	       	 	   }
	       	 	 	 projection.mul(transform2);
	       	 	 	 Color colorseg16 = new Color(theme.ringColors[6]);
			       	// here I set a new value for alpha
			       	 	colorseg16.a=theme.strokeWidth;
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", colorseg16.r, colorseg16.g, colorseg16.b, colorseg16.a);
					assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
					
					
					//body
					float k = (float) Math.pow ( baseHeight/baseWidth , 12 );
	       	 	     // k = 0.8125^12 ≈ 0.0828 for this innermost body ring. The later rings use
	       	 	     // 0.8125^11 ≈ 0.1019 and 0.8125^10 ≈ 0.1254, so each ring is larger than the
	       	 	     // one before.
	       	 	     Color colorlrt;
	       	 	  // A green above 1 gives every body draw ringColors[7]. At or below 1, including
	       	 	  // exactly 0, each body angle takes its own color. These are indices 3, 2, 2, 1
	       	 	  // for the k^12 and k^11 rings and 4 for all of the k^10 ring.
	       	 	  if(leftGroup.getGreen()>1){
					     colorlrt = new Color(theme.ringColors[7]);}
					     else colorlrt = new Color(theme.ringColors[3]);
	       	 	     projection = camera.combined.cpy();
     	   	 	    // The body angles 47.647058823529412, 137.6…, 227.6… and 317.6… are 90 degrees
     	   	 	    // apart. Each lies 2.647058823529412 degrees past the matching seg angle of
     	   	 	    // 45, 135, 225 or 315.
     	   	 	    transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)47.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
	    	 			(anchor2.getY()+200), 0);
     	   	 	     projection.mul(transform2);
     	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
     	   	     	 // The body draws take their fourth u_color value from fadealpha.getAlpha(),
     	   	     	 // not from the color. They fade with that label, while the seg draws use
     	   	     	 // strokeWidth.
     	   	     	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colorlrt.r ,colorlrt.g, colorlrt.b,fader.getAlpha());
     	   	     	// Each body draw is guarded on its own by assets.isLoaded("lrbodymesh"). The uniforms
     	   	     	// above are still set even when the mesh draw is skipped.
     	   	     	if(assets.isLoaded("lrbodymesh"))
						assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
     	   	     	
			    Color colorlt;
      	 	  if(leftGroup.getGreen()>1){
      	 		colorlt = new Color(theme.ringColors[7]);}
					     else colorlt = new Color(theme.ringColors[2]);
  	   	        // Here matrix is built before mpvMatrix is fetched, the reverse of the k^12 first
  	   	        // draw. Both must be complete before the combining call on the next lines, so
  	   	        // either order works.
  	   	        transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)137.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
 	 			(anchor2.getY()+200), 0);
  	   	        projection = camera.combined.cpy();
  	   	       projection.mul(transform2);
  	   	  
  	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
  	   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colorlt.r,colorlt.g , colorlt.b,fader.getAlpha());
  	   	      	if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
  	   	      Color colorbt;
  	 	  if(leftGroup.getGreen()>1){
  	 		colorbt = new Color(theme.ringColors[7]);}
					     else colorbt = new Color(theme.ringColors[2]);
	   	       transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)227.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
	 			(anchor2.getY()+200), 0);
	   	       projection = camera.combined.cpy();
	   	      projection.mul(transform2);
	   	    
	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colorbt.r,colorbt.g , colorbt.b,fader.getAlpha());
	   	      	if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	   	        Color colorrt;
	  	 	  if(leftGroup.getGreen()>1){
	  	 		colorrt = new Color(theme.ringColors[7]);}
					     else colorrt = new Color(theme.ringColors[1]);
		   	       transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
		 			(anchor2.getY()+200), 0);
		   	       projection = camera.combined.cpy();
		   	       projection.mul(transform2);
		   	      
		   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colorrt.r,colorrt.g , colorrt.b,fader.getAlpha());
		   	      	if(assets.isLoaded("lrbodymesh"))
						assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	  	 	  //k 11
	  	 	  k = (float) Math.pow ( baseHeight/baseWidth , 11 );
       	 	
		     	      	// Second body ring, k = 0.8125^11 ≈ 0.1019, with the same four angles and
		     	      	// the same color indices as the k^12 ring.
		     	      	Color colorlo;
		      	 	  if(leftGroup.getGreen()>1){
		      	 		colorlo = new Color(theme.ringColors[7]);}
						     else colorlo = new Color(theme.ringColors[3]);
		  	 	     projection = camera.combined.cpy();
		 	   	 	    transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)47.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
			 	 			(anchor2.getY()+200), 0);
		 	   	 	     projection.mul(transform2);
		 	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		 	   	     	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colorlo.r ,colorlo.g, colorlo.b,fader.getAlpha());
		 	   	     	if(assets.isLoaded("lrbodymesh"))
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		 	   	     	
					    Color collo;
		     	 	  if(leftGroup.getGreen()>1){
		     	 		collo = new Color(theme.ringColors[7]);}
						     else collo = new Color(theme.ringColors[2]);
		 	   	        transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)137.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
		 	 			(anchor2.getY()+200), 0);
		 	   	        projection = camera.combined.cpy();
		 	   	       projection.mul(transform2);
		 	   	  
		 	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		 	   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", collo.r,collo.g , collo.b,fader.getAlpha());
		 	   	      	if(assets.isLoaded("lrbodymesh"))
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		 	   	      Color colbo;
		 	 	  if(leftGroup.getGreen()>1){
		 	 		colbo = new Color(theme.ringColors[7]);}
						     else colbo = new Color(theme.ringColors[2]);
			   	       transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)227.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
			 			(anchor2.getY()+200), 0);
			   	       projection = camera.combined.cpy();
			   	      projection.mul(transform2);
			   	    
			   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colbo.r,colbo.g , colbo.b,fader.getAlpha());
			   	      	if(assets.isLoaded("lrbodymesh"))
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			   	        Color colro;
			  	 	  if(leftGroup.getGreen()>1){
			  	 		colro = new Color(theme.ringColors[7]);}
						     else colro = new Color(theme.ringColors[1]);
				   	       transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
				 			(anchor2.getY()+200), 0);
				   	       projection = camera.combined.cpy();
				   	       projection.mul(transform2);
				   	      
				   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
				   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colro.r,colro.g , colro.b,fader.getAlpha());
				   	      	if(assets.isLoaded("lrbodymesh"))
								assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	  	 	  //k 10
	  	 	  k = (float) Math.pow ( baseHeight/baseWidth , 10 );
     	 	
	     	      	// Outer body ring, k = 0.8125^10 ≈ 0.1254. Every angle here falls back to
	     	      	// ringColors[4] unless green is above 1.
	     	      	Color colomlo;
	      	 	  if(leftGroup.getGreen()>1){
	      	 		colomlo = new Color(theme.ringColors[7]);}
					     else colomlo = new Color(theme.ringColors[4]);
	  	 	     projection = camera.combined.cpy();
	 	   	 	    transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)47.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
		 	 			(anchor2.getY()+200), 0);
	 	   	 	     projection.mul(transform2);
	 	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	 	   	     	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", colomlo.r ,colomlo.g, colomlo.b,fader.getAlpha());
	 	   	     	if(assets.isLoaded("lrbodymesh"))
						assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	   	     	
				    Color coldlo;
	     	 	  if(leftGroup.getGreen()>1){
	     	 		coldlo = new Color(theme.ringColors[7]);}
					     else coldlo = new Color(theme.ringColors[4]);
	 	   	        transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)137.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
	 	 			(anchor2.getY()+200), 0);
	 	   	        projection = camera.combined.cpy();
	 	   	       projection.mul(transform2);
	 	   	  
	 	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
	 	   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", coldlo.r,coldlo.g , coldlo.b,fader.getAlpha());
	 	   	      if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	   	      Color celo;
	 	 	  if(leftGroup.getGreen()>1){
	 	 		celo = new Color(theme.ringColors[7]);}
					     else celo = new Color(theme.ringColors[4]);
		   	       transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)227.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
		 			(anchor2.getY()+200), 0);
		   	       projection = camera.combined.cpy();
		   	      projection.mul(transform2);
		   	    
		   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
		   	      	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", celo.r,celo.g , celo.b,fader.getAlpha());
		   	      if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			     	      	Color coloorlo;
			      	 	  if(leftGroup.getGreen()>1){
			      	 		coloorlo = new Color(theme.ringColors[7]);}
							     else coloorlo = new Color(theme.ringColors[4]);
			  	 	     projection = camera.combined.cpy();
			 	   	 	   // Matches the seg3 draw at 315 degrees: when green is exactly 0, the
			 	   	 	   // scale becomes k * getScale(). With getScale() 2, that is about
			 	   	 	   // 0.2508.
			 	   	 	   if(leftGroup.getGreen()==0)
			 	   	 	    transform2.idt().scale(k*leftGroup.getScale(), k*leftGroup.getScale(), 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
				 	 			(anchor2.getY()+200), 0);
			 	   	 	    else transform2.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((anchor2.getX()+((trans.x))+500) ,
		    	 			(anchor2.getY()+200), 0);
			 	   	 	     projection.mul(transform2);
			 	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			 	   	     	 assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", coloorlo.r ,coloorlo.g, coloorlo.b,fader.getAlpha());
			 	   	     	if(assets.isLoaded("lrbodymesh"))
								assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			 	                 // These two batch calls sit inside the same condition as the
			 	                 // batch calls at the start. Each call of drawRing2 therefore runs
			 	                 // all four of them or none.
			 	                 batch.end();
						         batch.setShader((ShaderProgram) null);
	         	       
	}
		// Runs even when the asset condition failed, so these GL states are never left enabled
		// after this method.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	public void draw2(com.badlogic.gdx.math.Vector2 delta) {

		// Depth test and alpha blending are switched on for every mesh below; blending mixes each
		// fragment by its own alpha (src*a + dst*(1-a)).
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Tile ln=new Tile();
		Color white=theme.white;

		// Nothing is drawn unless both the shader and the texture are loaded, but depth test and
		// blending are still disabled at the end either way.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
	            && assets.isLoaded("data/mytexture.png", Texture.class)) {

	        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
	        batch.begin();

            // The mesh is scaled and rotated first; trn then adds the unscaled offset, so the
            // diagram lies at anchorX+delta.x+500 and moves with the pane.
            transform2.idt()
                    .scale(0.5f, 0.5f, 1.f)
                    .trn(anchor2.getX()+delta.x+500, anchor2.getY()+200+50, 0);
            projection=camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The sampler reads texture unit 0, so the texture has to be bound while unit 0 is the
            // active unit.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
	        assets.get("data/mytexture.png", Texture.class).bind();
	        // The ring alpha follows the fader, so the ring fades with it. The segment markers
	        // below use their theme alpha and do not fade.
	        assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.ringColor.r,theme.ringColor.g,theme.ringColor.b, fader.getAlpha());
	        if (assets.isLoaded("tutorialboundrymesh")) {
				assets.get("tutorialboundrymesh", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // This is the same boundary mesh again in white, scaled by bottomGroup's value. A
            // value of 1 matches the first pass exactly, and 0 collapses it to a point at the
            // same place.
            transform2.idt()
                    .scale(bottomGroup.getScale()*1*0.5F, bottomGroup.getScale()*1*0.5F,1.f)
                    .trn(anchor2.getX()+delta.x+500, anchor2.getY()+200+50, 0);

            projection=camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",white.r,white.g,white.b, fader.getAlpha());
			if (assets.isLoaded("tutorialboundrymesh")) {
				assets.get("tutorialboundrymesh", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // one segment marker per quarter of the ring
        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) ln.getAngle() - ((float)360/4 / 2))
                    .trn(anchor2.getX() + delta.x + 500,	anchor2.getY() + 200 + 50, 0);
            projection=camera.combined.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors needs at least four entries, since indices 0 to 3 are read every
            // frame.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b, theme.segmentColors[0].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) (90+ln.getAngle() - ((float)360/4 / 2)))
                    .trn(anchor2.getX()+delta.x+500,	anchor2.getY()+200+50, 0);
        	projection=camera.combined.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b, theme.segmentColors[1].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) (180+ln.getAngle() - ((float)360/4 / 2)))
                    .trn(anchor2.getX()+delta.x+500,	anchor2.getY()+200+50, 0);
        	projection=camera.combined.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b, theme.segmentColors[2].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) (270+ln.getAngle() - ((float)360/4 / 2)))
                    .trn(anchor2.getX()+delta.x+500,	anchor2.getY()+200+50, 0);
        	projection=camera.combined.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b, theme.segmentColors[3].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

		//---------------border square right------------------

        	transform2.idt()
                    .scale(0.15F, 0.75F, 1.f)
                    .trn(anchor2.getX() + delta.x + 500 + (57.0F / 2)+(-180.0F/8), anchor2.getY() + 200 + -110.0F,0);
        	projection=camera.combined.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);
        	if (assets.isLoaded("buttonrightmainborder")) {
        		assets.get("buttonrightmainborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
		//------------body square right----------------------

        	assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.buttonColor.r,theme.buttonColor.g,theme.buttonColor.b, theme.buttonColor.a);
        	if (assets.isLoaded("buttonrightmainbody")) {
        		assets.get("buttonrightmainbody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
		//---------------border circle right----------------

        	transform2.idt().scale(0.75F, 0.75F,	1.f)
        			.rotate(0.f, 0.f, 1.f, 90.f)
                    .trn(anchor2.getX() + delta.x + 500 + 0.2F+(-180.0F/8), anchor2.getY() + 200 + -110.0F,0);

        	projection=camera.combined.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);

        	if (assets.isLoaded("buttoncircleborder")) {
        		assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
		//------------body circle right----------------------

        	assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.buttonColor.r,theme.buttonColor.g,theme.buttonColor.b, theme.buttonColor.a);
        	if (assets.isLoaded("buttoncirclebody")) {
        		assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

		//---------------border power up circle right----------------
			Color col1 = theme.palette[7];

			// The border is drawn at 0.8 and the fill at 0.75 with the same mesh, so the fill
			// covers all but the outer rim. The x offset is 23 - 22.5 = 0.5 before scaling.
			transform2.idt().scale(0.8F, 0.8F,1.f)
            .trn(anchor2.getX()+delta.x+500+23.0F+(-180.0F/8),anchor2.getY()+200+-110.0F,0);

			projection = camera.combined.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);

    		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);

        	if (assets.isLoaded("powerupcirclemesh")) {
        		assets.get("powerupcirclemesh", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // power-up fill: idle colour until the gauge passes 1
            transform2.idt().scale(0.75F, 0.75F,1.f)
            .trn(anchor2.getX()+delta.x+500+23.0F+(-180.0F/8),anchor2.getY()+200+-110.0F,0);

            	projection = camera.combined.cpy();
            	projection.mul(transform2);
            	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
            	// A gauge value of exactly 1 still counts as idle. Only the charged colour takes
            	// the fader's alpha; the idle colour uses its own.
            	if (leftGroup.getScale() <=1) {
            		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.powerUpIdleColor.r,theme.powerUpIdleColor.g,theme.powerUpIdleColor.b, theme.powerUpIdleColor.a);
            	}else {
            		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",col1.r,col1.g,col1.b, fader.getAlpha());
            	}
            	if (assets.isLoaded("powerupcirclemesh")) {
            		assets.get("powerupcirclemesh", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            	transform2.idt().scale(0.03375F, 0.75F,1.f)
                .trn(anchor2.getX()+delta.x+500+23.0F+(-180.0F/8)+47.25F,anchor2.getY()+200+-110.0F,0);

                projection=camera.combined.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);

        		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);

            	if (assets.isLoaded("buttonleftmainborder")) {
            		assets.get("buttonleftmainborder", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
    		batch.end();

    		batch.setShader((ShaderProgram) null);

		}
		// Depth test and blending are left off after every call, whatever state the caller had
		// set.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
