package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.AnchorAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.TileAccessor;

public class OptionsScreen implements com.badlogic.gdx.Screen {
    boolean errorActive;
    private String errorTitle;
    private String errorMessage;
    com.badlogic.gdx.scenes.scene2d.ui.Button optionButton;
    /**
     * Leaves only the purchase group enabled once the general panel animates out. The tab rows,
     * general and motion groups are all turned off.
     */
    aurelienribon.tweenengine.TweenCallback cancelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    /**
     * Turns the tabs back on once this listener fires. Anything that must stay locked until then
     * should not be enabled earlier.
     */
    aurelienribon.tweenengine.TweenCallback hideListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            actionManager.a();
            setTabsEnabled(true);
        }
    };
    /**
     * Mirrors cancelListener but animates the video panel instead. It leaves only the tab rows
     * enabled and the purchase group disabled.
     */
    aurelienribon.tweenengine.TweenCallback confirmListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };

    /**
     * NONE is the value the constructor starts with, before any tab has been picked.
     */
    public enum Tab {
        NONE,
        VIDEO,
        AUDIO,
        CONTROL,
        GENERAL,
        BACK
    }

    /**
     * These anonymous listeners are field initializers, so they exist before the constructor body
     * runs and can be attached to buttons there. The widgets they read, such as closeButton, are
     * only dereferenced when an event arrives, after the constructor has assigned them.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener fpsToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // Turning the option on saves FPSHIGH as true and sets the frame rate to 60. Turning
            // it off saves false and drops it to 45. Every toggle in this class gives the same
            // feedback: an on click plays clickbutton with MED vibration, and an off click plays
            // clickbuttonoptionoff with HIGH vibration.
            if (closeButton.x()) {
                saveHelper.setSetting(SaveHelper.SaveKey.FPSHIGH, 0.0F, true);
                // The stored effect volume is on a 0–100 scale and is divided by 100 for playback,
                // so 80 becomes 0.8.
                audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().vibrate);
                game.setFrameRate(60L);
            } else {
                saveHelper.setSetting(SaveHelper.SaveKey.FPSHIGH, 0.0F, false);
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
                game.setFrameRate(45L);
            }
        }
    };
    /**
     * One listener is shared by the three track buttons. It picks the setting by comparing the
     * event source by reference, so each button writes only its own TRACK key. An event from any
     * other actor changes nothing.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener trackToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (event.c() == backTabButton) {
                if (backTabButton.x()) {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK1, 0.0F, true);
                    audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().vibrate);
                } else {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK1, 0.0F, false);
                    audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
                }
            }
            if (event.c() == lowerPanel) {
                if (lowerPanel.x()) {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK2, 0.0F, true);
                    audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().vibrate);
                } else {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK2, 0.0F, false);
                    audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
                }
            }
            if (event.c() == track3Button) {
                if (track3Button.x()) {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK3, 0.0F, true);
                    audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().vibrate);
                } else {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK3, 0.0F, false);
                    audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
                }
            }
        }
    };
    /**
     * The listener reads musicSlider directly rather than the actor it is given. It only gives
     * meaningful results when attached to musicSlider.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener musicVolumeListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            // slider changes are only applied while this screen is the active one
            if (game.getCurrentScreen() == null || game.getCurrentScreen() != game.getPurchaseScreen()) {

            } else {
                saveHelper.setSetting(SaveHelper.SaveKey.MUSICVOLUME, musicSlider.u(), false);
                // The three log calls below are diagnostic only. The Vector2 is built just to be
                // logged and does not affect the saved setting.
                Gdx.app.log("music", "getknobPosition " + ((GameProgressBar) actor).L());
                com.badlogic.gdx.math.Vector2 knobPoint = new com.badlogic.gdx.math.Vector2(((GameProgressBar) actor).L(), 0.0F);
                Gdx.app.log("music", "localToStageCoordinates " + ((GameProgressBar) actor).b(knobPoint));
                Gdx.app.log("music", "getValue " + ((GameProgressBar) actor).u());
                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().musicVolume);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
                // MUTE is cleared before applySavedVolumes runs, so moving a volume slider always
                // unmutes. Reversing these two lines would apply the volumes while still muted.
                saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
                audioPlayer.applySavedVolumes(saveHelper);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener effectVolumeListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            // Same guard as the music slider. A null current screen counts as inactive, so the
            // change is dropped.
            if (game.getCurrentScreen() == null || game.getCurrentScreen() != game.getPurchaseScreen()) {

            } else {
                // This reads effectOption, not the actor argument, so the listener belongs to that
                // slider.
                saveHelper.setSetting(SaveHelper.SaveKey.EFFECTVOLUME, effectOption.u(), false);
                Gdx.app.log("effect", "changed " + ((GameProgressBar) actor).L());
                Gdx.app.log("effect", "changed " + ((GameProgressBar) actor).u());
                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
                saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
                audioPlayer.applySavedVolumes(saveHelper);
            }
        }
    };
    /**
     * Unlike the volume sliders, this one neither clears MUTE nor calls applySavedVolumes. It
     * saves the value and also pushes it straight into dragSettings, so the effect is immediate.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener dragSensitivityListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            if (game.getCurrentScreen() == null || game.getCurrentScreen() != game.getPurchaseScreen()) {

            } else {
                saveHelper.setSetting(SaveHelper.SaveKey.DRAGSENSITIVITY, dragSensitivitySlider.u(), false);
                dragSettings.setMinFlingSpeed(dragSensitivitySlider.u());
                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener audioToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (accountButton.x()) {
                prefs.b();
                audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().vibrate);
            } else {
                prefs.c();
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().effectVolume / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().vibrate);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener restorePurchasesListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // The error strings are emptied before the restore starts. Otherwise an error from an
            // earlier attempt could still be shown.
            errorTitle = "";
            errorMessage = "";
            com.badlogic.gdx.pay.PurchaseSystem.purchaseRestore();
            restoreButton.a(false);
            audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume / 100.0F);
            audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().vibrate);
        }
    };
    EnsoGame game;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors palette;
    private AudioManager audioPlayer;
    private b.a.a.c prefs;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.assets.AssetManager assets;
    private GestureTracker dragSettings;
    private KeyInputHandler gameSettings;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
    Matrix4 projection;
    Matrix4 transformMatrix;
    Matrix4 combinedMatrix;
    private aurelienribon.tweenengine.TweenManager actionManager;
    Label bounceState;
    Label audioOption;
    Label controlOption;
    Label controllerPanel;
    Label backOption;
    private Label rotateState;
    private Label board;
    Label viewport;
    private String displayTitle;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button fourthMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backTab;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> menuButtons;
    Tab currentTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button fifthButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioRow;
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonFour;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
    com.badlogic.gdx.scenes.scene2d.ui.Button bloomToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlScheme1Button;
    com.badlogic.gdx.scenes.scene2d.ui.Button backgroundImage;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlScheme3Button;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button accountButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button restoreButton;
    GameProgressBar musicSlider;
    GameProgressBar effectOption;
    GameProgressBar dragSensitivitySlider;
    com.badlogic.gdx.scenes.scene2d.ui.Button backTabButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button lowerPanel;
    com.badlogic.gdx.scenes.scene2d.ui.Button track3Button;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionGroup;

    /**
     * All collaborators are stored before any widget is built, because the widget code below reads
     * this.assets and this.stage.
     */
    public OptionsScreen(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
            com.badlogic.gdx.assets.AssetManager assets, GestureTracker dragSettings, KeyInputHandler gameSettings,
            com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors palette, SaveHelper saveHelper, b.a.a.c prefs,
            AudioManager audioPlayer) {
        this.game = game;
        this.saveHelper = saveHelper;
        this.batch = batch;
        this.palette = palette;
        this.audioPlayer = audioPlayer;
        this.prefs = prefs;
        this.camera = camera;
        this.stage = stage;
        this.assets = assets;
        this.dragSettings = dragSettings;
        this.gameSettings = gameSettings;
        layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        projection = new Matrix4();
        transformMatrix = new Matrix4();
        combinedMatrix = new Matrix4();
        actionManager = new aurelienribon.tweenengine.TweenManager();
        // register the tween accessors used by the options animations
        aurelienribon.tweenengine.Tween.e(4);
        aurelienribon.tweenengine.Tween.a(Anchor.class, new AnchorAccessor());
        aurelienribon.tweenengine.Tween.a(BoardState.class, new BoardStateAccessor());
        aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.a(Tile.class, new TileAccessor());
        aurelienribon.tweenengine.Tween.a(Label.class, new LabelAccessor());
        bounceState = new Label();
        audioOption = new Label();
        controlOption = new Label();
        controllerPanel = new Label();
        backOption = new Label();
        rotateState = new Label();
        board = new Label();
        viewport = new Label();
        displayTitle = null;
        // One drawable, a 64x64 region at the texture origin, is shared by every button built
        // below.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png",
                com.badlogic.gdx.graphics.Texture.class), 0, 0, 64, 64));
        // The five tab buttons differ only in the value passed to c and in their listener. The
        // values descend 450, 348, 247, 146, 45, about 101 apart, in the same order the buttons
        // are added to menuButtons.
        firstMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        firstMenuButton.d(408.0F);
        firstMenuButton.e(60.0F);
        firstMenuButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        firstMenuButton.b(0.0F);
        firstMenuButton.c(450.0F);
        firstMenuButton.a(videoTabListener);
        this.stage.b(firstMenuButton);
        audioTab = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        audioTab.d(408.0F);
        audioTab.e(60.0F);
        audioTab.b(0.5F, 0.5F, 0.5F, 0.0F);
        audioTab.b(0.0F);
        audioTab.c(348.0F);
        audioTab.a(audioTabListener);
        this.stage.b(audioTab);
        controlTab = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlTab.d(408.0F);
        controlTab.e(60.0F);
        controlTab.b(0.5F, 0.5F, 0.5F, 0.0F);
        controlTab.b(0.0F);
        controlTab.c(247.0F);
        controlTab.a(controlTabListener);
        this.stage.b(controlTab);
        fourthMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        fourthMenuButton.d(408.0F);
        fourthMenuButton.e(60.0F);
        fourthMenuButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        fourthMenuButton.b(0.0F);
        fourthMenuButton.c(146.0F);
        fourthMenuButton.a(generalTabListener);
        this.stage.b(fourthMenuButton);
        backTab = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backTab.d(408.0F);
        backTab.e(60.0F);
        backTab.b(0.5F, 0.5F, 0.5F, 0.0F);
        backTab.b(0.0F);
        backTab.c(45.0F);
        backTab.a(backTabClickListener);
        this.stage.b(backTab);
        // menuButtons keeps the tabs in top-to-bottom order, from the first menu button down to
        // the back tab.
        menuButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        menuButtons.a(firstMenuButton);
        menuButtons.a(audioTab);
        menuButtons.a(controlTab);
        menuButtons.a(fourthMenuButton);
        menuButtons.a(backTab);
        currentTab = Tab.NONE;
        // The option buttons below are given values of 500–1880 through b, while the tab buttons
        // get 0.
        fifthButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        fifthButton.d(190.0F);
        fifthButton.e(50.0F);
        fifthButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        fifthButton.b(1500.0F);
        fifthButton.c(255.0F);
        fifthButton.a(showTouchToggleListener);
        this.stage.b(fifthButton);
        controlButtonOne = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlButtonOne.d(190.0F);
        controlButtonOne.e(50.0F);
        controlButtonOne.b(0.5F, 0.5F, 0.5F, 0.0F);
        controlButtonOne.b(1500.0F);
        controlButtonOne.c(405.0F);
        controlButtonOne.a(themeChangeListener);
        this.stage.b(controlButtonOne);
        audioRow = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        audioRow.d(190.0F);
        audioRow.e(50.0F);
        audioRow.b(0.5F, 0.5F, 0.5F, 0.0F);
        audioRow.b(1690.0F);
        audioRow.c(405.0F);
        audioRow.a(themeChangeListener);
        this.stage.b(audioRow);
        actor = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        actor.d(190.0F);
        actor.e(50.0F);
        actor.b(0.5F, 0.5F, 0.5F, 0.0F);
        actor.b(1880.0F);
        actor.c(405.0F);
        actor.a(themeChangeListener);
        this.stage.b(actor);
        controlButtonFour = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlButtonFour.d(190.0F);
        controlButtonFour.e(50.0F);
        controlButtonFour.b(0.5F, 0.5F, 0.5F, 0.0F);
        controlButtonFour.b(1570.0F);
        controlButtonFour.c(405.0F);
        controlButtonFour.a(themeChangeListener);
        this.stage.b(controlButtonFour);
        // Groups the four buttons that share themeChangeListener.
        actors = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        actors.a(controlButtonOne);
        actors.a(audioRow);
        actors.a(actor);
        actors.a(controlButtonFour);
        bloomToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        bloomToggle.d(190.0F);
        bloomToggle.e(50.0F);
        bloomToggle.b(0.5F, 0.5F, 0.5F, 0.0F);
        bloomToggle.b(1570.0F);
        bloomToggle.c(105.0F);
        bloomToggle.a(bloomToggleListener);
        this.stage.b(bloomToggle);
        closeButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        closeButton.d(190.0F);
        closeButton.e(50.0F);
        closeButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        closeButton.b(1690.0F);
        closeButton.c(105.0F);
        closeButton.a(fpsToggleListener);
        this.stage.b(closeButton);
        controlScheme1Button = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlScheme1Button.d(210.0F);
        controlScheme1Button.e(50.0F);
        controlScheme1Button.b(0.5F, 0.5F, 0.5F, 0.0F);
        controlScheme1Button.b(500.0F);
        controlScheme1Button.c(405.0F);
        controlScheme1Button.a(controlSchemeChangeListener);
        this.stage.b(controlScheme1Button);
        backgroundImage = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backgroundImage.d(210.0F);
        backgroundImage.e(50.0F);
        backgroundImage.b(0.5F, 0.5F, 0.5F, 0.0F);
        backgroundImage.b(880.0F);
        backgroundImage.c(405.0F);
        backgroundImage.a(controlSchemeChangeListener);
        this.stage.b(backgroundImage);
        controlScheme3Button = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlScheme3Button.d(210.0F);
        controlScheme3Button.e(50.0F);
        controlScheme3Button.b(0.5F, 0.5F, 0.5F, 0.0F);
        controlScheme3Button.b(690.0F);
        controlScheme3Button.c(405.0F);
        controlScheme3Button.a(controlSchemeChangeListener);
        this.stage.b(controlScheme3Button);
        // Groups the three buttons that share controlSchemeChangeListener.
        buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        buttonGroup.a(controlScheme1Button);
        buttonGroup.a(backgroundImage);
        buttonGroup.a(controlScheme3Button);
        centerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        centerButton.d(210.0F);
        centerButton.e(50.0F);
        centerButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        centerButton.b(500.0F);
        centerButton.c(255.0F);
        centerButton.a(vibrateToggleListener);
        this.stage.b(centerButton);
        accountButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        accountButton.d(160.0F);
        accountButton.e(80.0F);
        accountButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        accountButton.b(500.0F);
        accountButton.c(370.0F);
        accountButton.a(audioToggleListener);
        this.stage.b(accountButton);
        restoreButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        restoreButton.d(160.0F);
        restoreButton.e(80.0F);
        restoreButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        restoreButton.b(500.0F);
        restoreButton.c(264.0F);
        restoreButton.a(restorePurchasesListener);
        this.stage.b(restoreButton);
        // Both slider drawables come from the origin of the same texture. The knob is the left
        // 50x50 of the 100x50 background region.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable sliderBackground = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture2.png",
                com.badlogic.gdx.graphics.Texture.class), 0, 0, 100, 50));
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable sliderKnob = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture2.png",
                com.badlogic.gdx.graphics.Texture.class), 0, 0, 50, 50));
        // A range of 0 to 100 in steps of 5 gives 21 positions, matching the 0–100 scale used for
        // volumes.
        musicSlider = new GameProgressBar(0.0F, 100.0F, 5.0F, false, new com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle(sliderBackground, sliderKnob));
        musicSlider.a(musicVolumeListener);
        musicSlider.a(600.0F, 105.0F);
        musicSlider.c(450.0F, 50.0F);
        this.stage.b(musicSlider);
        effectOption = new GameProgressBar(0.0F, 100.0F, 5.0F, false, new com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle(sliderBackground, sliderKnob));
        effectOption.a(effectVolumeListener);
        effectOption.a(600.0F, 255.0F);
        effectOption.c(450.0F, 50.0F);
        this.stage.b(effectOption);
        // The minimum is 5, not 0, so this slider never passes zero to setMinFlingSpeed.
        dragSensitivitySlider = new GameProgressBar(5.0F, 100.0F, 5.0F, false, new com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle(sliderBackground, sliderKnob));
        dragSensitivitySlider.a(dragSensitivityListener);
        // This slider is given the same position and size as musicSlider, so the two overlap on
        // the stage.
        dragSensitivitySlider.a(600.0F, 105.0F);
        dragSensitivitySlider.c(450.0F, 50.0F);
        this.stage.b(dragSensitivitySlider);
        backTabButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backTabButton.d(210.0F);
        backTabButton.e(50.0F);
        backTabButton.b(0.5F, 0.5F, 0.5F, 0.0F);
        backTabButton.b(500.0F);
        backTabButton.c(405.0F);
        backTabButton.a(trackToggleListener);
        this.stage.b(backTabButton);
        lowerPanel = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        lowerPanel.d(210.0F);
        lowerPanel.e(50.0F);
        lowerPanel.b(0.5F, 0.5F, 0.5F, 0.0F);
        lowerPanel.b(690.0F);
        lowerPanel.c(405.0F);
        lowerPanel.a(trackToggleListener);
        this.stage.b(lowerPanel);
        track3Button = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        track3Button.d(210.0F);
        track3Button.e(50.0F);
        track3Button.b(0.5F, 0.5F, 0.5F, 0.0F);
        track3Button.b(880.0F);
        track3Button.c(405.0F);
        track3Button.a(trackToggleListener);
        this.stage.b(track3Button);
        // Groups the three track buttons that share trackToggleListener.
        actionGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        actionGroup.a(backTabButton);
        actionGroup.a(lowerPanel);
        actionGroup.a(track3Button);
        actionGroup.b(3);
        // Every group, including the tabs, starts disabled. reset() is called last, so every
        // widget field is already assigned when it runs.
        setTabRowsEnabled(false);
        setMotionEnabled(false);
        setPurchaseEnabled(false);
        setGeneralEnabled(false);
        setTabsEnabled(false);
        reset();
    }
}
