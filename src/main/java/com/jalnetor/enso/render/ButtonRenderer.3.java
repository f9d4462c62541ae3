package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.AlphaTweenAccessor;
import com.jalnetor.enso.Anchor;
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

// This file shows one part of the ButtonRenderer class: some of its fields and its constructor,
// which lay out the button groups and attach their listeners.
// Members used here and declared in other parts of the class:
//   boolean buttonPressed
//   com.badlogic.gdx.scenes.scene2d.utils.ClickListener continueListener
//   com.badlogic.gdx.scenes.scene2d.utils.ClickListener layoutListener
//   com.badlogic.gdx.scenes.scene2d.utils.ClickListener optionSelectListener
//   com.badlogic.gdx.scenes.scene2d.utils.ClickListener achieveTabListener
//   rateButtonListener, contactButtonListener, advanceListener, closeListener,
//   scoreTabListener, unlockTabListener
//   com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> contactUsList
//   com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> itemGroup
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot13
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot14
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot15
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot16
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot17
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot18
//   com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot19
//   void setVisible(boolean visible)
//   void setButtonsEnabled(boolean enabled)
//   void setTopVisible(boolean visible)
//   void setMarkerVisible(boolean visible)
//   void setHudVisible(boolean visible)
//   void setHintVisible(boolean visible)
//   void setPanelVisible(boolean visible)
//   void setExtraVisible(boolean visible)
//   void reset()
public class ButtonRenderer implements com.badlogic.gdx.Screen {
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private GestureTracker musicPlayer;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);

    float timer = 0f;

    /**
     * Field initializers run before the constructor body, so this listener and noopListener
     * already exist when the constructor attaches them to centerButton and closeButton.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener pressListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // only the first press disables the buttons
            if (!ButtonRenderer.this.buttonPressed) {
                ButtonRenderer.this.setButtonsEnabled(false);
                // Nothing in this listener sets buttonPressed back to false, so after one press
                // every later press stops at the check above and does nothing until some other
                // member clears the flag.
                ButtonRenderer.this.buttonPressed = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener noopListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {}
    };

    EnsoGame game;
    Board audioManager;
    HudRenderer achieveTable;
    GameScreen optionsManager;
    private EnsoGame.GameMode mode;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private KeyInputHandler sceneHelper;
    private AudioManager soundPlayer;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
    float[] snapPositions;
    boolean active2;
    boolean flagOne;
    boolean[] firstFlags;
    boolean[] activeSlots;
    boolean bottomShown;
    boolean[] achievedFlags;
    boolean[] disabled;

    Matrix4 transform;
    Matrix4 combined;
    Matrix4 baseTransform;
    com.badlogic.gdx.math.Vector2 anchor2;
    com.badlogic.gdx.math.Vector2 center;

    private aurelienribon.tweenengine.TweenManager transition;
    Label labelAnchor, achieveRow, layerThree, anchor3,
                achieveTitle, layerSix, bannerImage, bounds, centerB, anchor4, banner, auxPos,
                bottomRightButton, highlight, audioPanel, itemEight, bottomPanel,
                bottomTile;
    com.badlogic.gdx.math.Rectangle area;
    com.badlogic.gdx.math.Rectangle clipArea;
    Tile cornerIndicator;
    String label;

    IntArray colorIndices;
    IntArray dropIds;

    com.badlogic.gdx.scenes.scene2d.ui.Button leftButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button cornerButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> bottomButtons;

    com.badlogic.gdx.scenes.scene2d.ui.Table layout;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actor;
    com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon1;
    com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon2;
    com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon3;

    com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerCard;
    com.badlogic.gdx.scenes.scene2d.ui.Button bottomSection;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> achieveGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button levelIcon1;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactLink;
    com.badlogic.gdx.scenes.scene2d.ui.Button laterButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> optionButtons;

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

    private float alphaA;
    private float alphaB;
    private float alphaC;

    private Label dragFrom;
    private Label anchor;

    private com.badlogic.gdx.scenes.scene2d.Stage rootGroup;
    public com.badlogic.gdx.assets.AssetManager assets;

    /**
     * Stores the collaborators, builds every button and its group, adds most of them to rootGroup,
     * then calls every visibility and enable setter with false and finally reset(). assets and
     * rootGroup are used during construction, so they must be ready when passed in.
     */
    public ButtonRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.assets.AssetManager assets,
                         Board audioManager, HudRenderer achieveTable, GameScreen optionsManager, EnsoGame.GameMode mode, GestureTracker musicPlayer,
                         KeyInputHandler sceneHelper, com.badlogic.gdx.scenes.scene2d.Stage rootGroup, ThemeColors theme, SaveHelper saveHelper, AudioManager soundPlayer) {

        this.game = game;
        this.audioManager = audioManager;
        this.achieveTable = achieveTable;
        this.optionsManager = optionsManager;
        this.mode = mode;
        active2 = false;
        this.batch = batch;

        this.camera = camera;
        this.theme = theme;
        this.saveHelper = saveHelper;
        this.rootGroup = rootGroup;
        this.assets = assets;
        this.musicPlayer = musicPlayer;
        this.sceneHelper = sceneHelper;
        this.soundPlayer = soundPlayer;

        font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        // Three entries 750 apart, so valid indices are 0 to 2 and each step down subtracts 750:
        // 0, -750, -1500.
        this.snapPositions = new float[]{ 0f, -750f, -1500f };

        this.firstFlags = new boolean[5];
        this.activeSlots = new boolean[12];

        // Java already fills new boolean arrays with false; after these loops all 5 firstFlags and
        // 12 activeSlots entries are false, with valid indices 0 to 4 and 0 to 11.
        for (int i = 0; i < 5; i++) {
            this.firstFlags[i] = false;
        }

        for (int i = 0; i < 12; i++) {
            this.activeSlots[i] = false;
        }

        flagOne = false;

        bottomShown = false;

        // Both arrays start all false; valid indices are 0 to 29 and 0 to 14.
        this.achievedFlags = new boolean[30];
        this.disabled = new boolean[15];

        transform = new Matrix4();
        combined = new Matrix4();
        baseTransform = new Matrix4();
        anchor2 = new com.badlogic.gdx.math.Vector2();
        center = new com.badlogic.gdx.math.Vector2();

        this.transition = new aurelienribon.tweenengine.TweenManager();
        // These calls sit in the constructor, so every new ButtonRenderer repeats them; each later
        // call pairs one class with a fresh accessor object.
        aurelienribon.tweenengine.Tween.e(4);
        aurelienribon.tweenengine.Tween.a(BoardState.class, new AssetStore());
        aurelienribon.tweenengine.Tween.a(Marker.class, new AlphaTweenAccessor());
        aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.a(Tile.class, new ObjectTweenAccessor());
        aurelienribon.tweenengine.Tween.a(Label.class, new Anchor());

        labelAnchor = new Label();
        achieveRow = new Label();
        layerThree = new Label();
        anchor3 = new Label();
        achieveTitle = new Label();
        layerSix = new Label();
        bannerImage = new Label();
        this.bounds = new Label();
        this.dragFrom = new Label();
        this.anchor = new Label();
        this.centerB = new Label();
        this.anchor4 = new Label();
        this.banner = new Label();
        this.auxPos = new Label();
        this.bottomRightButton = new Label();
        this.highlight = new Label();
        this.audioPanel = new Label();
        this.itemEight = new Label();

        this.bottomPanel = new Label();
        this.area = new com.badlogic.gdx.math.Rectangle();
        this.clipArea = new com.badlogic.gdx.math.Rectangle();
        this.cornerIndicator = new Tile();
        bottomTile = new Label();
        this.label = new String("");
        this.alphaA = 0f;
        this.alphaB = 0f;
        this.alphaC = 0f;

        this.colorIndices = new IntArray();
        this.dropIds = new IntArray();

        // This one drawable, cut as a 64 by 64 region at 0,0 of data/mytexture.png, is shared by
        // every button below, so any change to it shows on all of them.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", Texture.class), 0, 0, 64, 64));
        this.leftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.leftButton.d(408);
        this.leftButton.e(60);
        this.leftButton.b(0.5f, 0.5f, 0.5f, 0f);
        // The 408 subtracted here is the same 408 passed to d above; keep the two in step if
        // either changes.
        this.leftButton.b(screenSize.x - 408);
        this.leftButton.c(screenSize.y - 675);
        // rateButtonListener and the other listener fields declared elsewhere are read at this
        // point; a listener field that is still null when the constructor body runs is passed on
        // as null.
        this.leftButton.a(rateButtonListener);
        this.rootGroup.b(this.leftButton);

        this.backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.backButton.d(408);
        this.backButton.e(60);
        this.backButton.b(0.5f, 0.5f, 0.5f, 0f);
        this.backButton.b(0);
        this.backButton.c(screenSize.y - 675);
        this.backButton.a(contactButtonListener);
        this.rootGroup.b(this.backButton);

        this.closeButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.closeButton.d(58);
        this.closeButton.e(60);
        this.closeButton.b(0.5f, 0.5f, 0.5f, 0f);
        this.closeButton.b(500);
        this.closeButton.c(screenSize.y - 275);
        // closeButton gets noopListener, so pressing it runs no code from this class.
        this.closeButton.a(noopListener);

        this.cornerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.cornerButton.d(70);
        this.cornerButton.e(70);
        this.cornerButton.b(0.5f, 0.5f, 0.5f, 0f);
        this.cornerButton.b(1175);
        this.cornerButton.c(620);
        this.rootGroup.b(this.cornerButton);

        // cornerButton and centerButton share every value except the first b argument, 1175
        // against 35; only centerButton gets a listener, pressListener.
        this.centerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.centerButton.d(70);
        this.centerButton.e(70);
        this.centerButton.b(0.5f, 0.5f, 0.5f, 0f);
        this.centerButton.b(35);
        this.centerButton.c(620);
        this.centerButton.a(pressListener);
        this.rootGroup.b(this.centerButton);

        // bottomButtons keeps leftButton at index 0 and backButton at index 1.
        this.bottomButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        this.bottomButtons.a(leftButton);
        this.bottomButtons.a(backButton);

        this.layout = new com.badlogic.gdx.scenes.scene2d.ui.Table();

        // three grey shades; the textures are created but not kept
        final Pixmap pixmap = new Pixmap(350, 100, Pixmap.Format.RGBA8888);
        pixmap.setColor(0.4f, 0.4f, 0.4f, 0f);
        pixmap.a(0, 0, 400, 100);
        final Texture texture = new Texture(pixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        final Pixmap pixmap2 = new Pixmap(350, 100, Pixmap.Format.RGBA8888);
        pixmap2.setColor(0.6f, 0.6f, 0.6f, 0f);
        pixmap2.a(0, 0, 400, 100);
        final Texture texture2 = new Texture(pixmap2);
        texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        final Pixmap pixmap3 = new Pixmap(350, 100, Pixmap.Format.RGBA8888);
        pixmap3.setColor(0.8f, 0.8f, 0.8f, 0f);
        pixmap3.a(0, 0, 400, 100);
        final Texture texture3 = new Texture(pixmap3);
        texture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The 350 by 100 region matches the Pixmap size above; all three achieve icons share this
        // one drawable.
        final com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable1 = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture2.png", Texture.class), 0, 0, 350, 100));
        this.achieveIcon1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable1);
        this.layout.d(this.achieveIcon1).a(300, 200, 0, 200);

        this.achieveIcon2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable1);
        this.layout.d(this.achieveIcon2).a(300, 200, 0, 200);

        this.achieveIcon3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable1);
        this.layout.d(this.achieveIcon3).a(300, 200, 0, 200);

        // actor is built from layout only after the three icons have been added to it.
        this.actor = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(this.layout);
        this.actor.a(265, 147);
        this.actor.c(750, 400);
        this.actor.c();

        this.rootGroup.b(this.actor);

        this.backButton2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backButton2.d(120);
        backButton2.e(120);
        backButton2.b(0.5f, 0.5f, 0.5f, 0.05f);
        backButton2.b(375);
        backButton2.c(129);
        // backButton2, centerCard and bottomSection all share layoutListener, so the listener
        // alone does not tell which of the three was pressed.
        backButton2.a(layoutListener);
        this.rootGroup.b(this.backButton2);

        this.centerCard = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        centerCard.d(120);
        centerCard.e(120);
        centerCard.b(0.5f, 0.5f, 0.5f, 0.05f);
        centerCard.b(569);
        centerCard.c(129);
        centerCard.a(layoutListener);
        this.rootGroup.b(this.centerCard);

        this.bottomSection = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        bottomSection.d(120);
        bottomSection.e(120);
        bottomSection.b(0.5f, 0.5f, 0.5f, 0.05f);
        // The values 181, 375 and 569 step by 194 each; cardSlot1 and cardSlot2 reuse 569 and 181
        // below.
        bottomSection.b(181);
        bottomSection.c(129);
        bottomSection.a(layoutListener);
        this.rootGroup.b(this.bottomSection);

        // The group order is backButton2, centerCard, bottomSection, which takes their values 375,
        // 569 and 181 in that order rather than sorted; code that walks the group by index sees
        // this order.
        this.achieveGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        achieveGroup.a(backButton2);
        achieveGroup.a(centerCard);
        achieveGroup.a(bottomSection);

        this.levelIcon1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.levelIcon1.d(200);
        this.levelIcon1.e(60);
        this.levelIcon1.b(0.5f, 0.5f, 0.5f, 0f);
        this.levelIcon1.b(680);
        this.levelIcon1.c(155);
        this.levelIcon1.a(continueListener);
        this.rootGroup.b(this.levelIcon1);

        this.contactLink = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.contactLink.d(200);
        this.contactLink.e(60);
        this.contactLink.b(0.5f, 0.5f, 0.5f, 0f);
        this.contactLink.b(400);
        this.contactLink.c(155);
        this.contactLink.a(advanceListener);
        this.rootGroup.b(this.contactLink);

        this.laterButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.laterButton.d(200);
        this.laterButton.e(60);
        this.laterButton.b(0.5f, 0.5f, 0.5f, 0f);
        // laterButton receives the same values as contactLink from every call above; only the
        // listener differs.
        this.laterButton.b(400);
        this.laterButton.c(155);
        this.laterButton.a(closeListener);
        this.rootGroup.b(this.laterButton);

        this.optionButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        optionButtons.a(levelIcon1);
        optionButtons.a(contactLink);
        optionButtons.a(contactLink);

        this.continueButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        // continueButton is added to rootGroup but gets no listener here.
        this.continueButton.d(10);
        this.continueButton.e(10);
        this.continueButton.b(0.5f, 0.5f, 0.5f, 0);
        this.continueButton.b(500);
        this.continueButton.c(500);
        this.rootGroup.b(this.continueButton);

        this.cardSlot1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot1.d(120);
        cardSlot1.e(120);
        cardSlot1.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot1.b(569);
        cardSlot1.c(425);
        // All twelve slots in contactUsList share optionSelectListener, so which slot fired has to
        // come from the event, not from the listener.
        cardSlot1.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot1);

        this.cardSlot2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot2.d(120);
        cardSlot2.e(120);
        cardSlot2.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot2.b(181);
        cardSlot2.c(425);
        cardSlot2.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot2);

        this.cardSlot3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot3.d(120);
        cardSlot3.e(120);
        cardSlot3.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot3.b(181);
        cardSlot3.c(425);
        cardSlot3.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot3);

        this.cardSlot4 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot4.d(120);
        cardSlot4.e(120);
        cardSlot4.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot4.b(181);
        cardSlot4.c(425);
        cardSlot4.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot4);

        this.cardSlot5 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot5.d(120);
        cardSlot5.e(120);
        cardSlot5.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot5.b(181);
        cardSlot5.c(425);
        cardSlot5.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot5);

        this.cardSlot6 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot6.d(120);
        cardSlot6.e(120);
        cardSlot6.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot6.b(181);
        cardSlot6.c(425);
        cardSlot6.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot6);

        this.cardSlot7 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot7.d(120);
        cardSlot7.e(120);
        cardSlot7.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot7.b(181);
        // Slots 1 to 6 pass 425 to c and slots 7 to 12 pass 275, two rows of values 150 apart;
        // slots 13 to 18 follow the same split below.
        cardSlot7.c(275);
        cardSlot7.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot7);

        this.cardSlot8 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot8.d(120);
        cardSlot8.e(120);
        cardSlot8.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot8.b(181);
        cardSlot8.c(275);
        cardSlot8.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot8);

        this.cardSlot9 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot9.d(120);
        cardSlot9.e(120);
        cardSlot9.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot9.b(181);
        cardSlot9.c(275);
        cardSlot9.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot9);

        this.cardSlot10 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot10.d(120);
        cardSlot10.e(120);
        cardSlot10.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot10.b(181);
        cardSlot10.c(275);
        cardSlot10.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot10);

        this.cardSlot11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot11.d(120);
        cardSlot11.e(120);
        cardSlot11.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot11.b(181);
        cardSlot11.c(275);
        cardSlot11.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot11);

        this.cardSlot12 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot12.d(120);
        cardSlot12.e(120);
        cardSlot12.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot12.b(181);
        cardSlot12.c(275);
        cardSlot12.a(optionSelectListener);
        this.rootGroup.b(this.cardSlot12);

        // contactUsList holds cardSlot1 to cardSlot12 in number order, so index i holds cardSlot(i
        // + 1); activeSlots also has 12 entries.
        this.contactUsList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        contactUsList.a(cardSlot1);
        contactUsList.a(cardSlot2);
        contactUsList.a(cardSlot3);
        contactUsList.a(cardSlot4);
        contactUsList.a(cardSlot5);
        contactUsList.a(cardSlot6);
        contactUsList.a(cardSlot7);
        contactUsList.a(cardSlot8);
        contactUsList.a(cardSlot9);
        contactUsList.a(cardSlot10);
        contactUsList.a(cardSlot11);
        contactUsList.a(cardSlot12);

        this.cardSlot13 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot13.d(120);
        cardSlot13.e(120);
        cardSlot13.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot13.b(181);
        cardSlot13.c(425);
        cardSlot13.a(scoreTabListener);
        this.rootGroup.b(this.cardSlot13);

        this.cardSlot14 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot14.d(120);
        cardSlot14.e(120);
        cardSlot14.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot14.b(181);
        cardSlot14.c(425);
        cardSlot14.a(achieveTabListener);
        this.rootGroup.b(this.cardSlot14);

        this.cardSlot15 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot15.d(120);
        cardSlot15.e(120);
        cardSlot15.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot15.b(181);
        cardSlot15.c(425);
        cardSlot15.a(achieveTabListener);
        this.rootGroup.b(this.cardSlot15);

        this.cardSlot16 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot16.d(120);
        cardSlot16.e(120);
        cardSlot16.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot16.b(181);
        cardSlot16.c(425);
        cardSlot16.a(achieveTabListener);
        this.rootGroup.b(this.cardSlot16);

        this.cardSlot17 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot17.d(120);
        cardSlot17.e(120);
        cardSlot17.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot17.b(181);
        cardSlot17.c(275);
        cardSlot17.a(achieveTabListener);
        this.rootGroup.b(this.cardSlot17);

        this.cardSlot18 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot18.d(120);
        cardSlot18.e(120);
        cardSlot18.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot18.b(181);
        cardSlot18.c(275);
        cardSlot18.a(achieveTabListener);
        this.rootGroup.b(this.cardSlot18);

        // itemGroup holds cardSlot14 to cardSlot18, five entries, the same count as firstFlags;
        // cardSlot13, with scoreTabListener, is not in it.
        this.itemGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        itemGroup.a(cardSlot14);
        itemGroup.a(cardSlot15);
        itemGroup.a(cardSlot16);
        itemGroup.a(cardSlot17);
        itemGroup.a(cardSlot18);

        // cardSlot19, with unlockTabListener, is added to rootGroup but joins no group here.
        this.cardSlot19 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot19.d(120);
        cardSlot19.e(120);
        cardSlot19.b(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot19.b(181);
        cardSlot19.c(425);
        cardSlot19.a(unlockTabListener);
        this.rootGroup.b(this.cardSlot19);
        // These run only after every field above is assigned, so any of them may read those
        // fields; reset() is called last, after all eight setters.
        setVisible(false);
        setButtonsEnabled(false);
        setTopVisible(false);
        setMarkerVisible(false);
        setHudVisible(false);
        setHintVisible(false);
        setPanelVisible(false);
        setExtraVisible(false);
        reset();
    }
}
