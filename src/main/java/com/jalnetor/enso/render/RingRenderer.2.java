package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.AlphaTweenAccessor;
import com.jalnetor.enso.AssetStore;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.EnsoGame.GameMode;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.ObjectTweenAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

public class RingRenderer implements com.badlogic.gdx.Screen {

    double baseWidth = 640;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
    float scrollDelta = 0f;

    // Each listener reacts only to the first press until its flag is cleared again
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!flagL) {
                setLocked(false);
                flagL = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener helpButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!fadeFinished) {
                fadeFinished = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }

        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!buttonPressed) {
                buttonPressed = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    EnsoGame game;
    Board board;
    AudioController audio;
    GameScreen screen;
    boolean active2;
    private GameMode mode;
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

    Matrix4 transform2;
    Matrix4 projection;
    Matrix4 viewMatrix;
    private aurelienribon.tweenengine.TweenManager transition;

    Label center;
    Label cursor;
    Label bottomLeftButton;
    Label bottomRightButton;
    Label cellAnchor;
    Label leftOrb;
    Label anchor3;
    Label exitArea;
    Label arrowAnchor;
    Label musicArea;
    Label fader;
    private Label creditsArea;
    Label handle;
    Label leftGroup;
    Label rightGroup;
    Label bottomGroup;
    private Label badge;
    Label hintArea;
    Label anchor2;
    Label bottomRightEdgeButton;
    Tile background;
    private Label iconI;
    private Label boardOrigin;
    Label closeArea;

    IntArray highlightIndices;
    IntArray dropIds;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstLayer;
    com.badlogic.gdx.scenes.scene2d.ui.Button dropLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button exitToggle;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
    com.badlogic.gdx.math.Rectangle transform;
    com.badlogic.gdx.math.Rectangle viewport;
    private float[] beatTimes;
    com.badlogic.gdx.scenes.scene2d.ui.Table currentItem;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBm;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBn;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBo;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBp;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBq;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBr;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBs;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBt;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBu;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBv;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBw;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBx;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBy;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBz;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSequenceD;
    com.badlogic.gdx.scenes.scene2d.ui.Table activeTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBa;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBb;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBc;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBd;
    private com.badlogic.gdx.scenes.scene2d.ui.Button labelBe;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSegment;


    public RingRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
                     com.badlogic.gdx.assets.AssetManager assets, Board board, AudioController audio,
                     GameScreen screen, GameMode mode,
                     GestureTracker config, KeyInputHandler assets2, com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors theme,
                     SaveHelper saveHelper, AudioManager audioManager) {

        this.game = game;
        this.board = board;
        this.audio = audio;
        this.screen = screen;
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
        transition = new aurelienribon.tweenengine.TweenManager();
        aurelienribon.tweenengine.Tween.e(4);
        aurelienribon.tweenengine.Tween.a(BoardState.class, new AssetStore());
        aurelienribon.tweenengine.Tween.a(Marker.class, new AlphaTweenAccessor());
        aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.a(Tile.class, new ObjectTweenAccessor());
        aurelienribon.tweenengine.Tween.a(Label.class, new Anchor());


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
        firstLayer.d(408f); //width
        firstLayer.e(60f);// height
        firstLayer.b(0.5f, 0.5f, 0.5f, 0f);
        firstLayer.b(screenSize.x - 408);
        firstLayer.c(screenSize.y - 675);
        // Each listener is attached to exactly one actor: helpButtonListener here, buttonListener
        // to dropLabel and leftButtonListener to audioToggle. exitToggle uses playButtonListener
        // instead.
        firstLayer.a(helpButtonListener);
        stage.b(firstLayer);

        dropLabel = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        dropLabel.d(408f); //width
        dropLabel.e(60f);// height
        dropLabel.b(0.5f, 0.5f, 0.5f, 0f);
        dropLabel.b(0f);
        dropLabel.c(screenSize.y - 675);
        dropLabel.a(buttonListener);
        stage.b(dropLabel);


        audioToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        audioToggle.d(70);
        audioToggle.e(70);
        audioToggle.b(0.5f, 0.5f, 0.5f, 0f);
        audioToggle.b(35);
        audioToggle.c(620);
        audioToggle.a(leftButtonListener);
        stage.b(audioToggle);

        exitToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(l2);
        exitToggle.d(70);
        exitToggle.e(70);
        exitToggle.b(0.5f, 0.5f, 0.5f, 0f);
        exitToggle.b(1175);
        exitToggle.c(620);
        exitToggle.a(playButtonListener);
        stage.b(exitToggle);

        // Only firstLayer and dropLabel are listed here; audioToggle and exitToggle are not.
        actorList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        actorList.a(firstLayer);
        actorList.a(dropLabel);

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
        currentItem.c(600f, 600f);
        // 0.5019608f equals 128 / 255.
        currentItem.b(1f, 0, 0, 0.5019608f);
        labelBm = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBm)
                .a(300f, 50f, 0, 50);
        labelBn = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBn)
                .a(300f, 50f, 0, 50);
        labelBo = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBo)
                .a(300f, 50f, 0, 50);
        labelBp = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBp)
                .a(300f, 50f, 0, 50);
        labelBq = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBq)
                .a(300f, 50f, 0, 50);
        labelBr = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBr)
                .a(300f, 50f, 0, 50);
        labelBs = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBs)
                .a(300f, 50f, 0, 50);
        labelBt = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBt)
                .a(300f, 50f, 0, 50);
        labelBu = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBu)
                .a(300f, 50f, 0, 50);
        labelBv = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBv)
                .a(300f, 50f, 0, 50);
        labelBw = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBw)
                .a(300f, 50f, 0, 50);
        labelBx = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBx)
                .a(300f, 50f, 0, 50);
        labelBy = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        currentItem.d(labelBy)
                .a(300f, 50f, 0, 50);
        labelBz = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);

        dropSequenceD = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(currentItem);
        dropSequenceD.a(140, 150);
        dropSequenceD.c(1000, 400);
        dropSequenceD.c();

        activeTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        activeTable.c(600f, 600f);
        activeTable.b(1f, 0, 0, 0.5019608f);
        labelBa = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBa)
                .a(300f, 50f, 0, 50);
        labelBb = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBb)
                .a(300f, 50f, 0, 50);
        labelBc = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBc)
                .a(300f, 50f, 0, 50);
        labelBd = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBd)
                .a(300f, 50f, 0, 50);
        labelBe = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBe)
                .a(300f, 50f, 0, 50);
        borderColor = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(borderColor)
                .a(300f, 50f, 0, 50);
        labelBg = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBg)
                .a(300f, 50f, 0, 50);
        labelBh = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBh)
                .a(300f, 50f, 0, 50);
        activeColor = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(activeColor)
                .a(300f, 50f, 0, 50);
        inactiveColor = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(inactiveColor)
                .a(300f, 50f, 0, 50);
        labelBk = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        activeTable.d(labelBk)
                .a(300f, 50f, 0, 50);
        labelBl = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);

        dropSegment = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(activeTable);
        dropSegment.a(140, 150);
        dropSegment.c(1000, 400);
        dropSegment.c();

        rootGroup = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        rootGroup.c(600f, 600f);
        rootGroup.b(1f, 0, 0, 0.5019608f);
        labelAP = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAP).a(300f, 50f, 0, 50);
        labelAQ = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAQ).a(300f, 50f, 0, 50);
        labelAR = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAR).a(300f, 50f, 0, 50);
        labelAS = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAS).a(300f, 50f, 0, 50);
        labelAT = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAT).a(300f, 50f, 0, 50);
        labelAU = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAU).a(300f, 50f, 0, 50);
        labelAV = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAV).a(300f, 50f, 0, 50);
        labelAW = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAW).a(300f, 50f, 0, 50);
        labelAX = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAX).a(300f, 50f, 0, 50);
        labelAY = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);
        rootGroup.d(labelAY).a(300f, 50f, 0, 50);
        labelAZ = new com.badlogic.gdx.scenes.scene2d.ui.Button(l3);

        overlay = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(rootGroup);
        overlay.a(140f, 150f);
        overlay.c(1000f, 400f);
        overlay.c();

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
        if (assets.isLoaded("shader/distancefont", q.class)
                && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)
                && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // Tell the sprite batch to use the shader
            batch.a(assets.get("shader/distancefont", q.class));
            batch.a(camera.f);
            batch.a();

            // The two fonts are checked apart from the outer condition. When either check fails,
            // only the calls around this block run and no text is drawn.
            if (assets.isLoaded("font/regular_con32_s32-3.fnt")
                    && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
                // These calls set values on the shared font objects, so the values outlive this
                // method. The bold font gets 0.6f here and 1.4f before the title. The 1.4f stays
                // on it until the next call sets 0.6f again at the top of this block.
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.2f, 1.2f);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6f, 0.6f);
                // glyphLayout is refilled with the same font and string right before each draw
                // that reads its fields. A draw moved above its refill would be placed using the
                // previous string's values.
                glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_resume"));

                // The resume text takes its color from firstLayer and the main-menu text from
                // dropLabel, the two wide actors built in the constructor. The font is shared, so
                // every branch sets a color before drawing. Without that, the previous text's
                // color would carry over.
                if (firstLayer.x()) {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme
                            .highlightColor);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_resume"),
                            bottomLeftButton.getX() + 15f - glyphLayout.b,
                            bottomLeftButton.getY() + glyphLayout.c_3 / 2);
                } else {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme
                            .normalColor);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_resume"),
                            bottomLeftButton.getX() + 15f - glyphLayout.b,
                            bottomLeftButton.getY() + glyphLayout.c_3 / 2);
                }
                glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"));
                if (dropLabel.x()) {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme
                            .highlightColor);
                    // The x offset -129f + 114f nets to -15f, mirroring the +15f used for the
                    // resume text.
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"),
                            bottomRightButton.getX() - 129f + 114f,
                            bottomRightButton.getY() + glyphLayout.c_3 / 2);
                } else {
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme
                            .normalColor);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"),
                            bottomRightButton.getX() - 129f + 114f,
                            bottomRightButton.getY() + glyphLayout.c_3 / 2);
                }

                // This is applied only after both button texts are drawn, so only the title uses
                // 1.4f.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.4f, 1.4f);
                glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_title"));

                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme
                        .titleColor);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,
                        assets.get("i18n/MyBundle", I18NBundle.class).format("pause_title"),
                        boardOrigin.getX() - glyphLayout.b / 2,
                        boardOrigin.getY() - 65 + glyphLayout.c_3 / 2);
            }

            batch.b();
            // Tell the sprite batch to use the default shader
            batch.a((q) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

}
