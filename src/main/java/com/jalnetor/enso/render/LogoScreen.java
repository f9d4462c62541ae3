/*
 * Runs a startup screen that takes one of two paths in render. While none of introActive,
 * achieveMode or fullVersionMode is set, it draws a loading ring and an animated title. Otherwise
 * it draws a sliding panel with text and yes, no and ok buttons. One TweenManager, updated at the
 * top of render, drives every motion by changing the labels center and scale and the Tile
 * logoModel, which the draw methods read on each frame. Button listeners and tween callbacks move
 * the LogoState field and the mode flags forward, chaining into each other until ready turns true.
 * The mode setters must run before the first render, which reads introActive only once.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * A libGDX Screen whose render does all the work. The show, resize, pause, resume and hide
 * overrides are empty, so drawing uses the fixed 1280 by 720 layout below together with whatever
 * camera the game supplies. The batch, stage, asset manager, theme and audio come from the caller
 * and are shared with it. Only whiteTexture and the tween manager are created here.
 */
public class LogoScreen implements Screen {

    /**
     * The panel's pages. SAVE_1 is the start, and the no button flips it to CANCEL_2b and back.
     * The yes button moves SAVE_1 to SAVING_2a, and CANCEL_2b to CANCELLING_2c. A delayed callback
     * then sets SUCCESS_3a or ERROR_3c after a save, or CANCELLED_3b after a cancel.
     * ACHIEVELEADERMESSAGE and FULLVERSIONMESSAGE are set by achieveCallback and purchaseCallback.
     * drawText picks the bundle keys from this value, and continueListener picks its callback from
     * it.
     */
    public enum LogoState {
        NONE,
        SAVE_1,
        SAVING_2a,
        CANCEL_2b,
        CANCELLING_2c,
        SUCCESS_3a,
        CANCELLED_3b,
        ERROR_3c,
        ACHIEVELEADERMESSAGE,
        FULLVERSIONMESSAGE
    }

    /**
     * The virtual screen size. Its x and y halves, 640 and 360, are the centre that drawCircles
     * and drawTitle translate to. resize is empty, so the value stays the same when the window
     * changes.
     */
    private Vector3 screenSize = new Vector3(1280.0f, 720.0f, 0.0f);

    private EnsoGame game;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private ThemeColors theme;
    private AudioManager sound;
    private SaveHelper saveHelper;
    /**
     * A scratch layout shared by every string in drawText. Each setText overwrites width and
     * height, so every draw position must be computed right after the setText for the same string.
     */
    GlyphLayout glyphLayout;
    /**
     * A 64 by 64 all-white texture, built in the constructor. It backs the three buttons'
     * drawables and is bound for every circleseg mesh draw. It is the one resource dispose
     * releases.
     */
    private Texture whiteTexture;
    private com.badlogic.gdx.assets.AssetManager assets;
    private GestureTracker loader;
    /**
     * Created here and advanced only by render, so timelines, delayed sound calls and state
     * callbacks make progress only while this screen is being rendered.
     */
    private aurelienribon.tweenengine.TweenManager tweenManager;
    /**
     * Animated through TileAccessor under tween types 0 and 1. drawTitle reads its getSize and
     * getAngle, so the title's fade and spin come from the tweens that render starts on this
     * object.
     */
    private Tile logoModel;
    /**
     * Scratch matrices. transform is reset with idt() before each use, and projection is replaced
     * by a fresh copy of the camera matrix before each draw, so neither value carries over from
     * one mesh draw to the next.
     */
    Matrix4 transform;
    Matrix4 transformCopy;
    Matrix4 projection;
    private Label spare;
    /**
     * Tweens in render and the callbacks animate this label. drawCircles reads its getScale() for
     * the ring size, and drawTitle reads its getValue() for the title size.
     */
    private Label scale;
    /**
     * The lower-left origin of the dialog panel. The slide tweens push two targets on type 2, from
     * (1300, 180) to a rest at (265, 190), and the draw code reads getX and getY. At rest the
     * panel centre is 265 + 375 = 640, the middle of the 1280-wide screen. Render also places the
     * three buttons from getX.
     */
    private Label center;
    private Label titleLine1;
    private Label titleLine2;
    private Label titleLine3;
    private boolean finished;
    /**
     * True until the first render call. That call reads introActive once and starts either the
     * panel slide-in or the achieve and purchase callback chain.
     */
    boolean firstFrame;
    /**
     * Chooses the first-frame path and, together with achieveMode and fullVersionMode, keeps
     * render on the panel path. The callbacks clear it as the dialog ends.
     */
    boolean introActive;
    boolean achieveMode;
    boolean fullVersionMode;
    boolean titlesLoaded;
    /**
     * Set once when the title timeline starts. From then on drawTitle runs every frame, and the
     * guard in render stops the timeline and its sound cues from starting a second time.
     */
    private boolean titleStarted = false;
    /**
     * Set by purchaseCallback or exitCallback when the dialog chain ends. It gates the start of
     * the title animation in render.
     */
    private boolean ready = false;
    /**
     * Set on the first tap during the logo path. It blocks a second skip, stops the title from
     * starting, and silences any delayed sound cue that is still queued.
     */
    private boolean skipped = false;
    /**
     * The current dialog page. It is read by drawText and by all three click listeners.
     */
    private LogoState state;

    com.badlogic.gdx.scenes.scene2d.ui.Button yesButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button noButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button okButton;

    /**
     * Stores the shared collaborators, builds the white texture and the three stage buttons, and
     * starts everything idle, with the buttons hidden and state at SAVE_1. Fonts, shaders, meshes
     * and the bundle may still be loading when this runs, which is why each draw method checks
     * isLoaded before using them.
     */
    public LogoScreen(EnsoGame aGame, com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch, com.badlogic.gdx.assets.AssetManager assets, GestureTracker loader, ThemeColors themeColors, com.badlogic.gdx.scenes.scene2d.Stage aStage, SaveHelper saveHelper, AudioManager audioManager ) {

        game = aGame;
        batch = spriteBatch;
        stage = aStage;
        theme = themeColors;
        sound = audioManager;
        this.saveHelper = saveHelper;

        glyphLayout = new GlyphLayout();

        // The pixmap is only a source for the texture. Once the Texture is built from it, the
        // pixels are on the GPU, so the pixmap is freed at once.
        Pixmap txPixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
        txPixmap.setColor(1f, 1f, 1f, 1f);
        txPixmap.fillRectangle(0, 0, 64, 64);

        // whiteTexture.bind() precedes every circleseg draw, with u_texture set to 0. The colour of
        // each shape comes from u_color, not from this texture.
        whiteTexture = new Texture(txPixmap);
        whiteTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        txPixmap.dispose();

        this.assets = assets;
        this.loader = loader;
        this.tweenManager = new aurelienribon.tweenengine.TweenManager();
        // registerAccessor is static in the tween engine, so this mapping applies to every Tile
        // tween in the process. Constructing a second screen registers it again, with the same
        // result.
        aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
        logoModel = new Tile();
        transform = new Matrix4();
        transformCopy = new Matrix4();
        projection = new Matrix4();
        this.spare = new Label();
        this.scale = new Label();
        this.center = new Label();
        this.titleLine1 = new Label();
        this.titleLine2 = new Label();
        this.titleLine3 = new Label();

        finished = false;

        // Both values start at 1, so the ring and the title draw at full size until a tween
        // changes them.
        scale.setScale(1);
        scale.setValue(1);

        firstFrame = true;

        introActive = false;
        achieveMode = false;

        fullVersionMode = false;

        titlesLoaded = false;

        state = LogoState.SAVE_1;

        // Each button uses the white texture as its drawable but has a colour alpha of 0, so the
        // stage draws it invisibly. It serves as a touch area, while drawButtons paints its
        // visible shape. This one runs okListener, which confirms the current choice. The listener
        // fields are declared further down, but Java runs field initialisers before the
        // constructor body, so they are already set here.
        yesButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(whiteTexture)));
        yesButton.setWidth(200.0f);
        yesButton.setHeight(60.0f);
        yesButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
        yesButton.setX(680.0f);
        // 720 - 500 puts all three buttons at y = 220. The x given here holds only until the first
        // render, which moves each button relative to center on every frame.
        yesButton.setY(720.0f - 500);
        yesButton.addListener(okListener);
        stage.addActor(yesButton);



        // The second choice button runs toggleListener, which flips the page between SAVE_1 and
        // CANCEL_2b.
        noButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(whiteTexture)));
        noButton.setWidth(200.0f);
        noButton.setHeight(60.0f);
        noButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
        noButton.setX(400.0f);
        noButton.setY(720.0f - 500);
        noButton.addListener(toggleListener);
        stage.addActor(noButton);

        // The group lets at most one of yes and no be checked at a time. uncheckAll clears both,
        // so neither starts highlighted. drawButtons colours each fill from isChecked.
        buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        buttonGroup.add(yesButton);
        buttonGroup.add(noButton);
        buttonGroup.uncheckAll();

        // A single centred button that runs continueListener to leave the current message page.
        okButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(whiteTexture)));
        okButton.setWidth(200.0f);
        okButton.setHeight(60.0f);
        okButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
        okButton.setX(540.0f);
        okButton.setY(720.0f - 500);
        okButton.addListener(continueListener);
        stage.addActor(okButton);

        // All buttons start hidden. Hidden scene2d actors neither draw nor receive touches, so the
        // dialog cannot be used until a callback or the first frame shows them.
        setYesNoEnabled(false);
        setOkEnabled(false);

    }


    /**
     * Runs the stage's actions with this frame's delta and then draws it, inside the same GL
     * enable and disable pair used by the other draw methods. The buttons are drawn with zero
     * alpha, so this mainly keeps the stage updated.
     */
    private void drawStage() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();


        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws the panel's title and body text and the words on any visible buttons, all in the bold
     * font with the distance-field shader. Horizontal positions are centred on center.getX() +
     * 375, the panel's middle. Vertical rows are spaced by each line's own measured height.
     */
    private void drawText() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        batch.setProjectionMatrix(game.getCamera().combined);

        batch.begin();

        // Nothing is drawn until both fonts and the bundle are loaded. The batch is still begun
        // and ended, so the closing shader reset still pairs up.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") &&
                assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {

            // The font objects are shared with drawTitle and loadTitles, which set 2.0 and 1.7.
            // This method therefore sets its own 0.6 and 1.2 scales every frame before measuring
            // or drawing.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f, 0.6f);

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);

            // The batch is closed and reopened around setShader so the distance-field shader is
            // the active program when drawing begins.
            batch.end();

            batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));

            batch.begin();

            // Chooses the page heading. Every dialog page shares the cloud title key except the
            // two message pages. All headings are upper-cased and drawn with their top at y = 500.
            if(state != LogoState.ACHIEVELEADERMESSAGE && state != LogoState.FULLVERSIONMESSAGE) {
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudtitle").toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                // The x value centres the text on the panel. For example, with center at 265 and a
                // heading 300 wide, x = 265 + 375 - 150 = 490.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudtitle").toUpperCase(), center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f);

            }
            else if(state == LogoState.ACHIEVELEADERMESSAGE) {
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievetitle").toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievetitle").toUpperCase(),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f);
            }
            else if(state == LogoState.FULLVERSIONMESSAGE) {
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasetitle").toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasetitle").toUpperCase(),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f);
            }

            // Body rows hang below y = 480. Each row steps down by 1.5 times the height of its own
            // text, so row n sits at 480 - n × 1.5h. With h = 30, rows 1, 2 and 3 land at 435, 390
            // and 345. Each page chooses which rows to fill.
            if(state == LogoState.SAVE_1) {

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage1text1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage1text1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage1text2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage1text2"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);



                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage1text3"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage1text3"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);
            }
            else if(state == LogoState.SAVING_2a) {

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2atext1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2atext1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2atext2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2atext2"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.CANCEL_2b) {
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2btext1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2btext1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2btext2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2btext2"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.CANCELLING_2c) {

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2ctext1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage2ctext1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.SUCCESS_3a) {
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3atext1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3atext1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.CANCELLED_3b) {

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3btext1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3btext1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.ERROR_3c) {
                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3ctext1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3ctext1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3ctext2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3ctext2"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3ctext3"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_cloudpage3ctext3"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.ACHIEVELEADERMESSAGE) {


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievepage1text1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievepage1text1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievepage1text2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievepage1text2"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);



                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievepage1text3"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_achievepage1text3"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 480f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }
            else if(state == LogoState.FULLVERSIONMESSAGE) {


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text1"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text2"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);



                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text3"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text3"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);


                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text4"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_purchasepage1text4"),center.getX() + 375.0f - (glyphLayout.width / 2.0f), 500f - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height - glyphLayout.height / 2.0f - glyphLayout.height);

            }


            // The button words are centred on the buttons. x is the button's midpoint minus half
            // the text width, and y is the vertical middle plus half the text height, because the
            // font draws down from y. With no at x 415, width 200, y 220 and height 60, a word 80
            // wide and 30 high lands at (475, 265).
            if(yesButton.isVisible() == true) {

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_no"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_no"),noButton.getX()+noButton.getWidth()/2 -glyphLayout.width/2,noButton.getY()+noButton.getHeight()/2 + glyphLayout.height/2);

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_yes"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_yes"),yesButton.getX()+yesButton.getWidth()/2 -glyphLayout.width/2,yesButton.getY()+yesButton.getHeight()/2 + glyphLayout.height/2);


            }

            if(okButton.isVisible() == true) {

                glyphLayout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_ok"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("logo_ok"),okButton.getX()+okButton.getWidth()/2 -glyphLayout.width/2,okButton.getY()+okButton.getHeight()/2 + glyphLayout.height/2);

            }


            // These outline uniforms are set after the draw calls but before batch.end. The queued
            // glyphs are flushed at end, so they use these values. The values also stay in the
            // shader program until drawTitle sets its own.
            assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineColor", theme.textOutlineColor);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformi("u_enableOutline", 1);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineWidth", 0.375f);

        }
        batch.end();
        // Restores the batch's default shader so later users of the shared batch do not inherit
        // the distance-field program.
        batch.setShader((ShaderProgram)null);

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }





    /**
     * Draws the loading ring from the circleseg shader and the loadingmesh asset, coloured
     * panelColor. The ring grows with the asset manager's progress. Each loop step adds four
     * copies of the mesh at mirrored angles, so two arms sweep each way from about 0 and 180
     * degrees. The size follows scale.getScale() times 1.2.
     */
    public void drawCircles() {

        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg")) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // Progress 0..1 becomes 0..100. The loop below runs floor(n / 5) + 1 times. At 0.5
            // progress, n = 50, which gives 11 steps and 44 mesh draws, and the last step's ofc is
            // 45 degrees. At full progress there are 21 steps reaching 90 degrees.
            int numSegs = (int) (assets.getProgress() * 100);
            int a = numSegs;

            // The sampler reads texture unit 0, where whiteTexture.bind() places the white
            // texture, so only u_color decides the shade.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelColor.r, theme.panelColor.g, theme.panelColor.b, theme.panelColor.a);

            // The angle offset, in degrees, of the current step's segments.
            float ofc = 0.0f;

            // four mirrored segments per step, more steps as loading progresses
            while (a >= 0) {
                // Each segment is rotated and uniformly scaled about its own origin and then moved
                // to (640, 360). The four rotations in one step are 179.1 - ofc, 359.1 - ofc, ofc
                // and 180 + ofc, so each pair mirrors the other across the centre.
                transform.idt().scale(scale.getScale() * 1.2f, scale.getScale() * 1.2f, scale.getScale() * 1.2f).rotate(0.0f, 0.0f, 1.0f, 179.1f - ofc).trn(screenSize.x / 2, screenSize.y / 2, 0.0f);
                // The combined camera matrix is copied before mul, because mul changes its
                // receiver in place and would otherwise corrupt the camera's own matrix.
                projection =  game.getCamera().combined.cpy();
                projection.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                // The mesh may still be loading while the shader is ready. In that case the loop
                // only sets uniforms and nothing appears.
                if (assets.isLoaded("loadingmesh")) {
                    assets.get("loadingmesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                transform.idt().scale(scale.getScale() * 1.2f, scale.getScale() * 1.2f, scale.getScale() * 1.2f).rotate(0.0f, 0.0f, 1.0f,  359.1f- ofc).trn(screenSize.x / 2, screenSize.y / 2, 0.0f);
                projection =  game.getCamera().combined.cpy();
                projection.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("loadingmesh")) {
                    assets.get("loadingmesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                transform.idt().scale(scale.getScale() * 1.2f, scale.getScale() * 1.2f, scale.getScale() * 1.2f).rotate(0.0f, 0.0f, 1.0f,  ofc).trn(screenSize.x / 2, screenSize.y / 2, 0.0f);
                projection =  game.getCamera().combined.cpy();

                projection.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("loadingmesh")) {
                    assets.get("loadingmesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                transform.idt().scale(scale.getScale() * 1.2f, scale.getScale() * 1.2f, scale.getScale() * 1.2f).rotate(0.0f, 0.0f, 1.0f,  180.0f+ ofc).trn(screenSize.x / 2, screenSize.y / 2, 0.0f);
                projection =  game.getCamera().combined.cpy();

                projection.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("loadingmesh")) {
                    assets.get("loadingmesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // Each step takes 5 off the budget and turns the next segments 4.5 degrees
                // further, so when the budget goes negative at most 21 steps have run.
                a = a - 5;
                ofc = ofc + 4.5f;
            }
            batch.end();
            batch.setShader((ShaderProgram)null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }

    /**
     * Draws the three title lines around the screen centre. The text is scaled by
     * logoModel.getSize() times scale.getValue() and turned by logoModel.getAngle(), so the
     * fade and spin tweens in render move it. Label positions come from loadTitles and are
     * relative to that centre. The font scales 2.0 and 1.7 below must match the ones loadTitles
     * measures with, or the centring is off.
     */
    public void drawTitle() {
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
            // The batch's transform is saved here and restored at the end, because the title draws
            // through a rotated and scaled transform that would otherwise leak to drawText and the
            // next frame.
            Matrix4 bound = batch.getTransformMatrix().cpy();
            transform.set(transformCopy);
            // The text is scaled by size times value and then turned. For example, with getSize at
            // 0.9 and getValue at 1 the title draws at 0.9 of its laid-out size, centred on (640,
            // 360) because the label positions are relative to the origin.
            transform.idt().scale(logoModel.getSize() * scale.getValue(), logoModel.getSize() * scale.getValue(), 1.0f).rotate(new Vector3(0, 0, 1), logoModel.getAngle()).trn(screenSize.x / 2, screenSize.y / 2, 0.0f);
            batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));

            batch.setTransformMatrix(transform);

            batch.setProjectionMatrix(game.getCamera().combined);

            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(2.0f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.7f);

            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(theme.titleColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(theme.subtitleColor);

            // Markup stays enabled on both shared fonts after this returns, so colour tags in
            // strings drawn by drawText are parsed as well.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().markupEnabled = true;
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().markupEnabled = true;
            batch.begin();

            // The title outline uses the theme's button-pressed colour, whereas drawText outlines
            // with textOutlineColor.
            assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineColor", theme.buttonPressedColor.r, theme.buttonPressedColor.g, theme.buttonPressedColor.b, theme.buttonPressedColor.a);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformi("u_enableOutline", 1);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineWidth", 0.375f);

            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, titleLine1.getText(), titleLine1.getX(), titleLine1.getY());
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, titleLine2.getText(), titleLine2.getX(), titleLine2.getY());
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, titleLine3.getText(), titleLine3.getX(), titleLine3.getY());

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram)null);

            Gdx.gl20.glDisable(2929);
            Gdx.gl20.glDisable(3042);
            batch.setTransformMatrix(bound);

        }
    }

    /**
     * Paints the dialog panel and any visible buttons with the circleseg shader. A first pass
     * draws shapes in border colours, and a second pass draws slightly smaller copies in fill
     * colours on top, leaving a rim. Unlike drawCircles it calls assets.get for the shader without
     * an isLoaded check, so it must run only once that shader has loaded. Render calls it only on
     * the panel path.
     */
    public void drawButtons() {


        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // These locals shadow the fields of the same name, so the matrices built here do not touch
        // those used by drawCircles and drawTitle.
        Matrix4 transform = new Matrix4();
        Matrix4 projection = new Matrix4();

        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
        batch.begin();

        // The body mesh is centred on (center.x + 375, center.y + 170). At the resting (265, 190)
        // that is (640, 360), the screen centre.
        transform.idt().scale(1f, 1f, 1f ).trn(center.getX() + 375.0f, center.getY() + 170.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();
        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);


        if (assets.isLoaded("backpanebodygamemode")) {
            assets.get("backpanebodygamemode", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }


        // Four corner pieces sit at the panel corners (0, 0), (0, 340), (750, 0) and (750, 340)
        // relative to center. They are rotated -180, 90, -90 and 0 degrees so that each faces its
        // own corner.
        transform.idt().scale(1f, 1f, 1f ).rotate(0.0f, 0.0f, 1.0f, -180.0f).trn(center.getX(), center.getY(), 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }

        transform.idt().scale(1f, 1f, 1f ).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(center.getX(), center.getY() + 340.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }

        transform.idt().scale(1f, 1f, 1f ).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(center.getX() + 750.0f, center.getY(), 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }

        transform.idt().scale(1f, 1f, 1f ).rotate(0.0f, 0.0f, 1.0f, 0.0f).trn(center.getX() + 750.0f, center.getY() + 340.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelBorderColor.r, theme.panelBorderColor.g, theme.panelBorderColor.b, theme.panelBorderColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }


        // The fill pass redraws the body at 0.985 by 0.970 and the corners at the same scale. It
        // moves each corner inward by 45/8 = 5.625 horizontally and 40.8/8 = 5.1 vertically, so a
        // thin ring of panelBorderColor stays visible around panelFillColor.
        transform.idt().scale(0.985f, 0.970f, 1.0f ).trn(center.getX() + 375.0f, center.getY() + 170.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();
        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelFillColor.r, theme.panelFillColor.g, theme.panelFillColor.b, theme.panelFillColor.a);


        if (assets.isLoaded("backpanebodygamemode")) {
            assets.get("backpanebodygamemode", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }


        transform.idt().scale(0.985f, 0.970f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, -180.0f).trn(center.getX() + 45.0f/8.0f, center.getY() + 40.8f/8.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelFillColor.r, theme.panelFillColor.g, theme.panelFillColor.b, theme.panelFillColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }

        transform.idt().scale(0.985f, 0.970f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(center.getX() + 45.0f/8.0f, center.getY() + 340.0f - 40.8f/8.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelFillColor.r, theme.panelFillColor.g, theme.panelFillColor.b, theme.panelFillColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }

        transform.idt().scale(0.985f, 0.970f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(center.getX() + 750.0f - 45.0f/8.0f, center.getY() + 40.8f/8.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelFillColor.r, theme.panelFillColor.g, theme.panelFillColor.b, theme.panelFillColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }

        transform.idt().scale(0.985f, 0.970f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, 0.0f).trn(center.getX() + 750.0f - 45.0f/8.0f, center.getY() + 340.0f - 40.8f/8.0f, 0.0f );
        projection =  game.getCamera().combined.cpy();

        projection.mul(transform);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        whiteTexture.bind();
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.panelFillColor.r, theme.panelFillColor.g, theme.panelFillColor.b, theme.panelFillColor.a);

        if (assets.isLoaded("titlecircleborder")) {
            assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        }






        // Yes and no share one layout. A border body is scaled 70 by 25 at the button centre, with
        // two end caps 30 px inside each end turned 90 and -90 degrees. A fill body at 70 by 20
        // follows, with caps at 0.8 scale. The fill colour is buttonDownColor when the button is
        // checked and buttonUpColor otherwise.
        if(yesButton.isVisible() == true) {


            transform.idt().scale(70.0f, 25.0f, 1.0f).trn(yesButton.getX()+yesButton.getWidth()/2 , yesButton.getY() + yesButton.getHeight()/2, 0.0f );

            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(1.0f, 1.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(yesButton.getX()+30.0f , yesButton.getY() + yesButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            // The caps set no u_color of their own, so they take the last colour set. The first
            // pair uses the border colour from the body above, and the second pair uses the
            // checked or unchecked fill colour.
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(1.0f, 1.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(yesButton.getX()+yesButton.getWidth() - 30.0f , yesButton.getY() + yesButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }



            transform.idt().scale(70.0f, 20.0f, 1.0f).trn(yesButton.getX()+yesButton.getWidth()/2 , yesButton.getY() + yesButton.getHeight()/2, 0.0f );

            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (yesButton.isChecked() == true) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonDownColor.r, theme.buttonDownColor.g, theme.buttonDownColor.b, theme.buttonDownColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonUpColor.r, theme.buttonUpColor.g, theme.buttonUpColor.b, theme.buttonUpColor.a);
            }

            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(0.8f, 0.8f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(yesButton.getX()+30.0f , yesButton.getY() + yesButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(0.8f, 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(yesButton.getX()+yesButton.getWidth() - 30.0f , yesButton.getY() + yesButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(70.0f, 25.0f, 1.0f).trn(noButton.getX()+noButton.getWidth()/2 , noButton.getY() + noButton.getHeight()/2, 0.0f );

            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(1.0f, 1.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(noButton.getX()+30.0f , noButton.getY() + noButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(1.0f, 1.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(noButton.getX()+noButton.getWidth() - 30.0f , noButton.getY() + noButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }



            transform.idt().scale(70.0f, 20.0f, 1.0f).trn(noButton.getX()+noButton.getWidth()/2 , noButton.getY() + noButton.getHeight()/2, 0.0f );

            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (noButton.isChecked() == true) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonDownColor.r, theme.buttonDownColor.g, theme.buttonDownColor.b, theme.buttonDownColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonUpColor.r, theme.buttonUpColor.g, theme.buttonUpColor.b, theme.buttonUpColor.a);
            }

            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(0.8f, 0.8f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(noButton.getX()+30.0f , noButton.getY() + noButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(0.8f, 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(noButton.getX()+noButton.getWidth() - 30.0f , noButton.getY() + noButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

        }


        // The ok button is built the same way as yes and no, centred on its own position.
        if(okButton.isVisible() == true) {


            transform.idt().scale(70.0f, 25.0f, 1.0f).trn(okButton.getX()+okButton.getWidth()/2 , okButton.getY() + okButton.getHeight()/2, 0.0f );

            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(1.0f, 1.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(okButton.getX()+30.0f , okButton.getY() + okButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(1.0f, 1.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(okButton.getX()+okButton.getWidth() - 30.0f , okButton.getY() + okButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }



            transform.idt().scale(70.0f, 20.0f, 1.0f).trn(okButton.getX()+okButton.getWidth()/2 , okButton.getY() + okButton.getHeight()/2, 0.0f );

            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (okButton.isChecked() == true) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonDownColor.r, theme.buttonDownColor.g, theme.buttonDownColor.b, theme.buttonDownColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonUpColor.r, theme.buttonUpColor.g, theme.buttonUpColor.b, theme.buttonUpColor.a);
            }

            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(0.8f, 0.8f, 1.0f ).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(okButton.getX()+30.0f , okButton.getY() + okButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(0.8f, 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(okButton.getX()+okButton.getWidth() - 30.0f , okButton.getY() + okButton.getHeight()/2, 0.0f );
            projection =  game.getCamera().combined.cpy();

            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            whiteTexture.bind();

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

        }





        batch.flush();
        batch.end();
        batch.setShader((ShaderProgram)null);

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // Tweens are advanced before the buttons are placed and anything is drawn, so this frame's
        // center, scale and logoModel values are what the draw methods see.
        if (tweenManager != null) {
            tweenManager.update(Gdx.graphics.getDeltaTime());
        }
        // The buttons follow center on every frame, so they slide with the panel and their touch
        // areas move with it. At center x 265, no sits at 415, ok at 535 and yes at 655.
        noButton.setX(center.getX() + 150.0f);
        yesButton.setX(center.getX() + 390.0f );
        okButton.setX(center.getX() + 270.0f );

        // On the first frame only, with introActive set, the yes and no buttons are shown and the
        // panel jumps to (1300, 180) and slides to (265, 190) over slideDuration. Without
        // introActive, a zero-length scale tween runs achieveCallback at once through the tween
        // manager.
        if(firstFrame) {
            firstFrame = false;
            if (introActive) {
                setYesNoEnabled(true);
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(center, 2).target(1300.0f, 180.0f)).push(aurelienribon.tweenengine.Tween.to(center, 2, theme.slideDuration).target(265.f, 190.f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack)).end().setCallback(null).start(tweenManager);
            } else {
                aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(scale, 4, 0.0f).target(1.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack).delay(0.0f)).setCallback(achieveCallback).start(tweenManager);
            }
        }

        // The logo path runs only when no dialog mode is set. It draws the ring every frame and
        // adds the title once the callback chain has set ready.
        if(!introActive && !achieveMode && !fullVersionMode) {
            if (!introActive) {

                // consumeTouchUp is evaluated before the skipped check, so any tap in this branch
                // is consumed on every frame. The skip then kills every running tween, including
                // the title timeline and its queued sound cues.
                if (loader.consumeTouchUp() && !skipped) {
                    skipped = true;
                    tweenManager.killAll();
                    // The skip animation runs three tweens together. Scale type 4 goes to 0 in 0.1
                    // s, scale type 3 goes to 0 in 0.4 s, and logoModel type 0 turns a further
                    // -360 from its current value in 0.4 s. Then type 3 is set to 0 and
                    // restoreCallback runs, the same exit the full animation takes.
                    aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.to(scale, 4, 0.1f).target(0.0f).delay(0.0f)).push(aurelienribon.tweenengine.Tween.to(scale, 3, 0.4f).target(0.0f).delay(0.0f)).push(aurelienribon.tweenengine.Tween.to(logoModel, 0, 0.4f).target(logoModel.getAngle() - 360.0f).delay(0.0f)).end().push(aurelienribon.tweenengine.Tween.set(scale, 3).target(0.0f).delay(0.0f)).setCallback(restoreCallback).start(tweenManager);
                    sound.applyMusicVolume(0f);
                    sound.playSoundDelayed("audio/logoswirlout1.ogg", saveHelper.getSettings().D / 100f, 0f);
                    sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                }

                // The ring keeps drawing during the title, so its size follows the scale tweens
                // that shrink it at the end or on a skip.
                drawCircles();
                if (titleStarted) {
                    drawTitle();
                }
                // The title starts once, on the first frame where ready is true and no skip has
                // happened.
                if (!titleStarted && !skipped && ready) {
                    titleStarted = true;

                    // On logoModel, type 1 is set to 0, then rises to 0.9 after a 1 s delay over
                    // fadeDuration. After a further 1.5 s, type 0 is set to 0 and steps through
                    // 90, 180, 270 and 360, each over spinDuration after 0.1 s. Next, type 1 and
                    // scale type 4 both fall to 0 after 3.0 s and 2.8 s, both are set to 0, and
                    // restoreCallback runs.
                    aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(logoModel, 1).target(0.0f)).push(aurelienribon.tweenengine.Tween.to(logoModel, 1, theme.fadeDuration).target(0.9f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack).delay(1.0f)).push(aurelienribon.tweenengine.Tween.set(logoModel, 0).target(0.0f).delay(1.5f)).push(aurelienribon.tweenengine.Tween.to(logoModel, 0, theme.spinDuration).target(90.0f).delay(0.1f)).push(aurelienribon.tweenengine.Tween.to(logoModel, 0, theme.spinDuration).target(180.0f).delay(0.1f)).push(aurelienribon.tweenengine.Tween.to(logoModel, 0, theme.spinDuration).target(270.0f).delay(0.1f)).push(aurelienribon.tweenengine.Tween.to(logoModel, 0, theme.spinDuration).target(360.0f).delay(0.1f)).beginParallel().push(aurelienribon.tweenengine.Tween.to(logoModel, 1, theme.fadeDuration).target(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack).delay(3.0f)).push(aurelienribon.tweenengine.Tween.to(scale, 4, theme.fadeDuration).target(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack).delay(2.8f)).end().push(aurelienribon.tweenengine.Tween.set(logoModel, 1).target(0.0f).delay(0.0f)).push(aurelienribon.tweenengine.Tween.set(scale, 4).target(0.0f).delay(0.0f)).setCallback(restoreCallback).start(tweenManager);

                    // The sound cues are separate tweens timed from this frame, at 0.7, 3.6, 4.1,
                    // 4.6, 5.1, 8.5 and 8.7 s. They do not follow the timeline, so their alignment
                    // with the spins depends on the theme's durations. Each cue checks skipped
                    // before playing.
                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/logointro1.ogg", saveHelper.getSettings().D / 100f, 0f);
                            }
                        }
                    }).delay(0.7f).start(tweenManager);
                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/blockrotate1.ogg", saveHelper.getSettings().D / 100f, 0f);
                                sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                            }
                        }
                    }).delay(3.6f).start(tweenManager);

                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/blockrotate1.ogg", saveHelper.getSettings().D / 100f, 0f);
                                sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                            }
                        }
                    }).delay(4.1f).start(tweenManager);

                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/blockrotate1.ogg", saveHelper.getSettings().D / 100f, 0f);
                                sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                            }
                        }
                    }).delay(4.6f).start(tweenManager);

                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/blockrotate1.ogg", saveHelper.getSettings().D / 100f, 0f);
                                sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                            }
                        }
                    }).delay(5.1f).start(tweenManager);

                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/logooutro1.ogg", saveHelper.getSettings().D / 100f, 0f);
                            }
                        }
                    }).delay(8.5f).start(tweenManager);

                    aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
                        @Override
                        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                            if (!skipped) {
                                sound.playSoundDelayed("audio/logooutro1.ogg", saveHelper.getSettings().D / 100f, 0f);
                            }
                        }
                    }).delay(8.7f).start(tweenManager);

                }
            }
        }
        else {
            // The panel path draws in this order: ring, panel and buttons, text, then the stage.
            // Later layers are painted over earlier ones, which keeps the words on top of the
            // button shapes.
            drawCircles();
            drawButtons();
            drawText();
            drawStage();
        }
    }


    @Override
    public void resize(int width, int height) {

    }

    /**
     * Fills the three title labels from the bundle and positions them around the origin for
     * drawTitle. It measures with the same 2.0 and 1.7 scales drawTitle draws with. If the fonts
     * or bundle are not loaded yet, only titlesLoaded changes and the labels keep their previous
     * text and position.
     */
    public void loadTitles(boolean loaded) {
        titlesLoaded = loaded;
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") &&
                assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(2.0f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.7f);

            titleLine1.setText(assets.get("i18n/MyBundle", I18NBundle.class).format("logo_title1"));
            titleLine2.setText(assets.get("i18n/MyBundle", I18NBundle.class).format("logo_title2"));
            titleLine3.setText(assets.get("i18n/MyBundle", I18NBundle.class).format("logo_title3"));

            GlyphLayout line1Layout = new GlyphLayout(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_title1"));
            GlyphLayout line2Layout = new GlyphLayout(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_title2"));
            GlyphLayout line3Layout = new GlyphLayout(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("logo_title3"));

            Gdx.app.log("logoscreen", "doneLoadingAssets");

            float line1Scale = (line1Layout.height + 20 + line2Layout.height + 20 + line3Layout.height) / 2.0f;
            float line2Scale = line2Layout.height + 20 + line3Layout.height - ((line1Layout.height + 20 + line2Layout.height + 20 + line3Layout.height) / 2.0f);
            float line3Scale = -((line1Layout.height + 20 + line2Layout.height + 20 + line3Layout.height) / 2.0f - line3Layout.height);

            float line1Position = 0.0f - line1Layout.width / 2.0f;

            titleLine1.setPosition(new Vector2(line1Position, line1Scale));
            titleLine2.setPosition(new Vector2(line1Position, line2Scale));
            titleLine3.setPosition(new Vector2(line1Position, line3Scale));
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
        // Only the texture built in the constructor is released here. The batch, stage and asset
        // manager belong to the caller.
        whiteTexture.dispose();
    }

    /**
     * The value is read once on the first render to choose the slide-in or the callback chain.
     * After that it is read every frame to keep render on the panel path.
     */
    public void setIntroActive(boolean active) {
        introActive = active;
    }

    /**
     * Read by achieveCallback to show the achievement page and by purchaseCallback to finish
     * achievements and the leaderboard. purchaseCallback then clears it.
     */
    public void setAchieveMode(boolean shouldEnable) {
        achieveMode = shouldEnable;
    }

    /**
     * Read by purchaseCallback to show the purchase page and by exitCallback to unlock input and
     * reapply the theme. exitCallback then clears it. The value is logged at error level when set.
     */
    public void setFullVersionMode(boolean shouldEnable) {
        fullVersionMode = shouldEnable;
        Gdx.app.error("setfvstateCheck: ","fvstatecheck= "+String.valueOf(fullVersionMode));
    }

    /**
     * Runs one second after the cancel choice. It calls applySettings(false), moves to
     * CANCELLED_3b and shows ok. Any result of the call is not used.
     */
    aurelienribon.tweenengine.TweenCallback cancelCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            game.applySettings(false);
            state = LogoState.CANCELLED_3b;
            setOkEnabled(true);
        }
    };

    /**
     * Runs one second after the save choice. The boolean from applySettings(true) picks SUCCESS_3a
     * or ERROR_3c, and ok is shown on either path so the dialog can continue.
     */
    aurelienribon.tweenengine.TweenCallback saveCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            Gdx.app.log("myrunsaving2a", "called");
            if (game.applySettings(true)) {
                state = LogoState.SUCCESS_3a;
            } else {
                state = LogoState.ERROR_3c;
            }
            setOkEnabled(true);
        }
    };

    /**
     * Ends the purchase page. It hides all buttons and, only if fullVersionMode was on, unlocks
     * game input and reapplies the theme. It then clears fullVersionMode and introActive and sets
     * ready, which lets render switch to the logo path and start the title.
     */
    aurelienribon.tweenengine.TweenCallback exitCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            setYesNoEnabled(false);
            setOkEnabled(false);
            if (fullVersionMode) {
                game.setInputLocked(false);
                game.applyThemeSettings();
            }
            fullVersionMode = false;
            ready = true;
            introActive = false;

        }
    };
    /**
     * The first step after the cloud dialog, or the first frame without an intro. With achieveMode
     * on it shows ok, switches to the achievement page and slides the panel in from (1300, 180).
     * Otherwise a zero-length tween hands control to purchaseCallback through the tween manager.
     */
    aurelienribon.tweenengine.TweenCallback achieveCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {

            setYesNoEnabled(false);
            setOkEnabled(false);
            introActive = false;
            if(achieveMode) {
                setOkEnabled(true);
                state = LogoState.ACHIEVELEADERMESSAGE;
                    aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(center, 2).target(1300.0f, 180.0f)).push(aurelienribon.tweenengine.Tween.to(center, 2, theme.slideDuration).target(265.f, 190.f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack)).end().setCallback(null).start(tweenManager);
            }
            else {
                aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(scale, 4, 0.0f).target(1.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack).delay(0.0f)).setCallback(purchaseCallback).start(tweenManager);
            }

        }
    };

    /**
     * Finishes achievements and the leaderboard when achieveMode was on, then clears achieveMode.
     * With fullVersionMode on it shows the purchase page and slides the panel in. Otherwise it
     * sets ready, which is the end of the chain when no purchase page is needed.
     */
    aurelienribon.tweenengine.TweenCallback purchaseCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            setYesNoEnabled(false);
            setOkEnabled(false);
            introActive = false;

            if(achieveMode) {
                game.finishAchievements();
                game.finishLeaderboard();
            }
            achieveMode = false;

            if(fullVersionMode) {
                setOkEnabled(true);
                state = LogoState.FULLVERSIONMESSAGE;
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(center, 2).target(1300.0f, 180.0f)).push(aurelienribon.tweenengine.Tween.to(center, 2, theme.slideDuration).target(265.f, 190.f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack)).end().setCallback(null).start(tweenManager);
            }
            else {
                ready = true;
            }
        }
    };



    /**
     * The ok button handler. It hides ok and slides the panel to x 1300 over slideDuration, then
     * calls the next step in the chain. Cloud pages go to achieveCallback, the achievement page to
     * purchaseCallback, and the purchase page to exitCallback. A click sound and medium vibration
     * follow.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener continueListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setOkEnabled(false);
            if(state != LogoState.ACHIEVELEADERMESSAGE && state!= LogoState.FULLVERSIONMESSAGE) {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.to(center, 2, theme.slideDuration).target(1300.0f, 190.f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack)).end().setCallback(achieveCallback).start(tweenManager);
            }
            else if(state == LogoState.ACHIEVELEADERMESSAGE) {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.to(center, 2, theme.slideDuration).target(1300.0f, 190.f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack)).end().setCallback(purchaseCallback).start(tweenManager);
            }
            else if(state == LogoState.FULLVERSIONMESSAGE) {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.to(center, 2, theme.slideDuration).target(1300.0f, 190.f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack)).end().setCallback(exitCallback).start(tweenManager);
            }


            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
    };


    /**
     * The no button handler. It toggles between the save and cancel pages, and in any other state
     * it only plays the click feedback.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener toggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            if(state == LogoState.SAVE_1) {
                state = LogoState.CANCEL_2b;
            }
            else if(state == LogoState.CANCEL_2b) {
                state = LogoState.SAVE_1;
            }

            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
    };

    /**
     * The yes button handler confirms the current page. From SAVE_1 it shows SAVING_2a and, from
     * CANCEL_2b, CANCELLING_2c. In both cases it hides yes and no and queues the matching callback
     * one second later. That delay keeps the in-progress text on screen before the result page
     * replaces it.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener okListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            if(state == LogoState.SAVE_1) {

                state = LogoState.SAVING_2a;

                setYesNoEnabled(false);

                aurelienribon.tweenengine.Tween.call(saveCallback).delay(1.0f).start(tweenManager);

            }
            else if(state == LogoState.CANCEL_2b) {

                state = LogoState.CANCELLING_2c;

                setYesNoEnabled(false);

                Gdx.app.log("okListener button listener ", "Pressed button");

                aurelienribon.tweenengine.Tween.call(cancelCallback).delay(1.0f).start(tweenManager);

            }

            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);

        }
    };

    aurelienribon.tweenengine.TweenCallback finishedCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            finished = true;
        }
    };

    /**
     * The exit taken both at the end of the title animation and after a skip. On platforms other
     * than desktop it loads the game snapshot, then requests a purchase restore only if a purchase
     * manager is registered, and finally calls showSleepScreen(false).
     */
    aurelienribon.tweenengine.TweenCallback restoreCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
                game.loadSnapshot();
            }
            if(com.badlogic.gdx.pay.PurchaseSystem.hasManager()) {
                com.badlogic.gdx.pay.PurchaseSystem.purchaseRestore();
            }
            game.showSleepScreen(false);
        }
    };


    /**
     * Visibility drives three things at once: whether drawButtons paints the buttons, whether
     * drawText writes their words, and whether the stage lets them be touched.
     */
    public void setYesNoEnabled(boolean enabled) {
        yesButton.setVisible(enabled);
        noButton.setVisible(enabled);
    }

    public void setOkEnabled(boolean enabled) {
        okButton.setVisible(enabled);
    }

}
