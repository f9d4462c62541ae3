/*
 * Runs an options menu as a libGDX Screen: five tab buttons and four panels of option widgets,
 * mostly scene2d buttons drawn at alpha 0 whose look is drawn each frame with meshes, textures and
 * distance-field text. Tab clicks move currentTab through a small state machine: the open panel
 * slides out, and a completion callback slides the next one in and switches which widget groups
 * are visible. Option listeners save through SaveHelper, apply live effects and play feedback
 * through AudioManager. render advances the shared tweens, replays a back key as a click, draws
 * each visible panel, then re-places panel widgets from the tweened viewport label.
 */
package com.jalnetor.enso.render;

import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.ThemeColors;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Tile;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.GameServices;


/**
 * Options Screen
 * Provides access to SaveHelper methods and data
 * Provides access to AudioManager methods
 * Contains listeners for the options elements
 */

public class OptionsScreen implements com.badlogic.gdx.Screen {
    /**
     * Names the panel that currentTab points at. NONE comes from the constructor and reset. VIDEO
     * through GENERAL come from the four tab listeners and showVideoSection, and BACK comes from
     * backTabClickListener. The tab listeners test only VIDEO, AUDIO, CONTROL, GENERAL and NONE.
     * Coming from BACK none of those tests match, so a tab click then starts no slide; it only
     * hides the tabs and records its own value.
     */
    public enum Tab {
        NONE, VIDEO, AUDIO, CONTROL, GENERAL, BACK
    }
    
    /**
     * Which panel is open or on its way in. Each tab listener reads it to pick the slide-out and
     * the callback that follows, then overwrites it at once, before any animation has finished.
     * The listeners also hide the tabs at the same moment, and the end callbacks show them again,
     * so the value is normally read only between transitions.
     */
    Tab currentTab;
    /**
     * When true, drawOptions draws errorTitle and errorMessage below the panel and leaves out the
     * player display title. showError and showErrorCode copy their argument into it, and reset
     * sets it back to false.
     */
    boolean errorActive;
    /**
     * Gate for the hardware back key in render. reset clears it, and backRequestListener sets it
     * when the opening animateSections timeline completes. backTabListener does not clear it, so
     * after one completed opening it stays true until the next reset.
     */
    boolean backRequested;
    
    /**
     * Texts that drawOptions shows while errorActive is true. They start empty. showError and
     * showErrorCode fill them from the i18n bundle only when the bundle is loaded, and reset and
     * restorePurchasesListener empty them again. A restore click therefore blanks the text but
     * leaves errorActive as it was.
     */
    private String errorTitle;
    private String errorMessage;
    
    /**
     * Reference size the transitions are laid out against; for example screenSize.x / 2.0F puts
     * the board at x 640, and screenSize.y + 130.0F puts it at y 850.
     */
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280,720,0);
    
    /**
     * The owning game. This class asks it whether input is locked, which switches the theme rows
     * between four buttons and two. It also sets the game's frame rate and post-processing,
     * compares the game's current screen with its purchase screen in the slider listeners, and
     * turns the options screen off in backTabListener.
     */
    EnsoGame game;
    /**
     * Holds the stored options. reset and refreshToggles read getSettings() to load widget states,
     * and the listeners write with setSetting. Every sound volume in this file is a getSettings()
     * field divided by 100, read again at each call, so a value saved by one listener is used by
     * the very next sound.
     */
    private SaveHelper saveHelper;
    /**
     * Colours, durations and theme switching. Every draw method reads palette fields each time it
     * runs, so applyTheme changes what the next frame shows without touching any widget.
     * showDuration and hideDuration time the panel slides; menuInTime and menuOutTime are read
     * from ThemeColors as static fields instead.
     */
    private ThemeColors palette;
    /**
     * Plays the click, swipe and sweep sounds and the vibrations. The listeners call it right
     * after they save, with sound paths under audio/ and a VibrationPattern of LOW, MED or HIGH;
     * every vibrate call here passes 0 as its second argument.
     */
    private AudioManager audioPlayer;
    /**
     * The one TweenManager behind every timeline in this class. render advances it each frame.
     * reset and the end callbacks call killAll, which also stops timelines still running, so a
     * transition under way when reset runs is cut short and its callback never fires.
     */
    private aurelienribon.tweenengine.TweenManager actionManager;

    
    /**
     * Tween target whose x is the left edge of the current panel. Every panel animation moves only
     * this label, between x 1300 and 475 at y 120. render and every draw method derive panel
     * positions from viewport.getX(), so the whole panel, shapes and widgets alike, slides with
     * it.
     */
    Label viewport;
    /**
     * Tween target for the fourth menu row, moved by animateSections between x -253 and 189 at y
     * 176. drawMenu draws that row's shapes and the controller image from its position, and
     * renderLabels draws its caption 129 to its left.
     */
    Label controllerPanel;
    /**
     * Tween target for the first menu row at y 480, which is the centre of firstMenuButton (450 +
     * 60 / 2). drawMenu draws the row and its small icon pieces at this point, and renderLabels
     * draws the video caption 129 units to its left.
     */
    Label bounceState;
    
    /**
     * Toggle for the TRACK1 key, handled by trackToggleListener. It belongs to actionGroup, is
     * shown with the audio panel through setGeneralEnabled, and drawSettingsControls draws its
     * ring and fill from its position and checked state.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button backTabButton;
    
    /**
     * Toggle for the FPSHIGH key. fpsToggleListener saves it and asks the game for 60 or 45 frames
     * per second. It is shown with the video panel, and draw() labels it high or low.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;
    /**
     * Toggle for VIBRATEON in the control panel, handled by vibrateToggleListener. drawLabels2
     * prints on or off over it, and drawCircleButtons fills its ring according to its checked
     * state.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button centerButton;
    /**
     * Toggle for SHOWTOUCHON in the video panel, handled by showTouchToggleListener. draw() prints
     * on or off on it, and drawRings draws its ring and fill.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button fifthButton;
    /**
     * Toggle for BLOOMON in the video panel. bloomToggleListener saves it and switches the game's
     * post-processing at the same moment.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button bloomToggle;
    
    /**
     * Second member of buttonGroup, saving CONTROLSCHEME2. render places it 512.5 units right of
     * viewport, so it is the right-most of the three scheme buttons. drawCircleButtons and
     * drawLabels2 place the control panel's top bar and title from its y.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button backgroundImage;
    /**
     * First control-scheme button, saving CONTROLSCHEME1. render places it 77.5 right of viewport,
     * so it is the left-most of the three.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button controlScheme1Button;
    /**
     * Third control-scheme button, saving CONTROLSCHEME3. render places it 295 right of viewport,
     * between the other two.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button controlScheme3Button;
    
    /**
     * First theme button in actors. It is usable only while game.isInputLocked() returns true, and
     * then it saves THEME1 and applies theme 0. refreshToggles disables it in the other mode, and
     * drawRings draws its ring only in the locked mode.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonOne;
    /**
     * Second theme button. In the locked mode it saves THEME2 and theme 1, and it is disabled when
     * getSettings().au is true. In the other mode it stands for THEME1 and theme 0 and is always
     * enabled.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button audioRow;
    /**
     * Third theme button. In the locked mode it saves THEME3 and theme 2, and it is disabled when
     * getSettings().av is true. In the other mode it stands for THEME4 and theme 3.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    /**
     * Fourth theme button, used only in the locked mode, where it saves THEME4 and theme 3. In the
     * other mode refreshToggles disables it and drawRings draws no ring for it.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonFour;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button lowAntialiasingButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button highAntialiasingButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button noAntialiasingButton;
    
    //Button groups for the theme, antialiasing and control scheme buttons
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> antialiasingGroup;
    /**
     * Holds the three control-scheme buttons. With ButtonGroup's default of at least one and at
     * most one checked button, clicking a scheme unchecks the previous one, and clicking the
     * checked one leaves it checked.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;

    
    //animation listeners
    aurelienribon.tweenengine.TweenCallback dismissListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // End of the video panel's slide-in. killAll clears the finished timeline from the
            // manager, and the tabs, hidden by the tab listener when the transition began, become
            // visible and so touchable again.
            actionManager.killAll();
            setTabsEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback toVideoListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the video panel has slid out on the way to audio. It starts the audio
            // slide-in, whose completion runs hideListener, and swaps visibility so that only the
            // audio widgets, the two volume sliders and the three track toggles, show while the
            // frame slides back in.
            animateAudio(true, hideListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(true);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback toControlListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the video panel has slid out on the way to control. The control slide-in
            // ends in closeVideoListener, and only the control group is left visible: the scheme
            // buttons, the vibration toggle and the drag slider.
            animateControl(true, closeVideoListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(true);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback cancelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the video panel has slid out on the way to the general panel. Only the
            // account and restore buttons are shown, and setPurchaseEnabled still hides
            // restoreButton when no purchase manager exists.
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback hideListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // End of the audio panel's slide-in. Its body matches the other end callbacks: clear
            // the manager, then show the tabs again.
            actionManager.killAll();
            setTabsEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback confirmListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the audio panel has slid out on the way to video. The video rows are made
            // visible here, before the slide-in moves; render re-places them from viewport every
            // frame, so they travel in with the frame.
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback controlPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the audio panel has slid out on the way to control. Its effect is the same
            // as toControlListener's; only the panel that was left differs.
            animateControl(true, closeVideoListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(true);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback generalPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the audio panel has slid out on the way to the general panel. Its effect
            // is the same as cancelListener's.
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback closeVideoListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // End of the control panel's slide-in, shared by every path into the control panel.
            actionManager.killAll();
            setTabsEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback showControlListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the control panel has slid out on the way to video, with the same body as
            // confirmListener.
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback toControlPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the control panel has slid out on the way to audio, with the same body as
            // toVideoListener.
            animateAudio(true, hideListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(true);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback toGeneralPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the control panel has slid out on the way to the general panel, with the
            // same body as cancelListener.
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback closeGeneralListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // End of the general panel's slide-in, shared by every path into the general panel.
            actionManager.killAll();
            setTabsEnabled(true);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback showGeneralListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the general panel has slid out on the way to video.
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback toAudioPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the general panel has slid out on the way to audio.
            animateAudio(true, hideListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(true);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback toVideoPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Runs when the general panel has slid out on the way to control.
            animateControl(true, closeVideoListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(true);
            setPurchaseEnabled(false);
        }
    };
    
    aurelienribon.tweenengine.TweenCallback backTabListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // End of the closing animateSections timeline started by the back tab. Every widget
            // group and the tabs are hidden before the game is told to turn the options screen
            // off, so nothing on this screen stays touchable while the game switches away.
            actionManager.killAll();
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
            setTabsEnabled(false);
            game.setOptionsScreenActive(false);
        }
    };
    
    /**
     * Records the back request and turns the tabs back on. render forwards the back key only while
     * backRequested is true, so the key is ignored until this listener has run.
     */
    aurelienribon.tweenengine.TweenCallback backRequestListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            backRequested = true;
            setTabsEnabled(true);
        }
    };
    
    

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener videoTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // Feedback plays only when the click changes tab: an immediate click, sweeps at 0.2
            // and 0.8 seconds, a swipe at 0.5 seconds and a MED vibration. Every volume is
            // getSettings().D / 100, so a D of 80 gives 0.8.
            if (currentTab != Tab.VIDEO) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().D / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            }

            // Clicking the tab that is already open does nothing at all, so the tabs stay visible
            // and no sound plays.
            if (currentTab != Tab.VIDEO) {
                
                // From another panel, that panel slides out and its callback slides video in;
                // leaving audio uses confirmListener, control uses showControlListener and general
                // uses showGeneralListener. From NONE there is nothing to slide out, so video
                // slides in at once and its rows are shown here.
                if (currentTab == Tab.AUDIO)
                    animateAudio(false, confirmListener);
                else if (currentTab == Tab.CONTROL)
                    animateControl(false, showControlListener);
                else if (currentTab == Tab.GENERAL)
                    animateGeneral(false, showGeneralListener);
                else if (currentTab == Tab.NONE) {
                    animateVideo(true, dismissListener);
                    setTabRowsEnabled(true);
                }
                
                // Tabs stay hidden for the whole transition; the slide-in's end callback shows
                // them again.
                setTabsEnabled(false);
                
                // Written before the animation ends, so any later read during the transition
                // already sees VIDEO.
                currentTab = Tab.VIDEO;
                
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener audioTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // Same four sounds and vibration as the other tabs, skipped when audio is already
            // open.
            if (currentTab != Tab.AUDIO) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().D / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            }

            // Each branch slides the open panel out with a callback that brings audio in. The
            // AUDIO branch returns before the tabs are hidden or currentTab is written, so
            // re-clicking the open tab changes nothing.
            if (currentTab == Tab.VIDEO)
                animateVideo(false, toVideoListener);
            else if (currentTab == Tab.AUDIO)
                return;
            else if (currentTab == Tab.CONTROL)
                animateControl(false, toControlPanelListener);
            else if (currentTab == Tab.GENERAL)
                animateGeneral(false, toAudioPanelListener);
            else if (currentTab == Tab.NONE) {
                // From NONE the audio slide-in starts at once, and its widgets are shown here
                // because no slide-out callback will do it.
                animateAudio(true, hideListener);
                setGeneralEnabled(true);
            }
            
            // Reached from every branch except AUDIO; the tabs return when hideListener runs.
            setTabsEnabled(false);
            
            currentTab = Tab.AUDIO;
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener controlTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // Same four sounds and vibration as the other tabs, skipped when control is already
            // open.
            if (currentTab != Tab.CONTROL) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().D / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            }

            // Leaving video, audio or general, the callback chosen here later runs
            // animateControl(true, closeVideoListener) and shows only the control group.
            if (currentTab == Tab.VIDEO)
                animateVideo(false, toControlListener);
            else if (currentTab == Tab.AUDIO)
                animateAudio(false, controlPanelListener);
            else if (currentTab == Tab.CONTROL)
                return;
            else if (currentTab == Tab.GENERAL)
                animateGeneral(false, toVideoPanelListener);
            else if (currentTab == Tab.NONE) {
                // From NONE there is no slide-out, so the control group is shown directly and the
                // slide-in starts at once.
                animateControl(true, closeVideoListener);
                setMotionEnabled(true);
            }
            
            setTabsEnabled(false);
            
            currentTab = Tab.CONTROL;
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener generalTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // Same four sounds and vibration as the other tabs, skipped when the general panel is
            // already open.
            if (currentTab != Tab.GENERAL) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().D / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().D / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            }

            // Leaving video uses cancelListener, audio uses generalPanelListener and control uses
            // toGeneralPanelListener; all three open the general panel the same way.
            if (currentTab == Tab.VIDEO)
                animateVideo(false, cancelListener);
            else if (currentTab == Tab.AUDIO)
                animateAudio(false, generalPanelListener);
            else if (currentTab == Tab.CONTROL)
                animateControl(false, toGeneralPanelListener);
            else if (currentTab == Tab.GENERAL)
                return;
            else if (currentTab == Tab.NONE) {
                // From NONE the account and restore buttons are shown directly through
                // setPurchaseEnabled.
                animateGeneral(true, closeGeneralListener);
                setPurchaseEnabled(true);
            }
            
            setTabsEnabled(false);
            
            currentTab = Tab.GENERAL;
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener backTabClickListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            
            // All five branches start the same closing timeline, so the result does not depend on
            // which panel was open. When currentTab is already BACK none of them matches, and no
            // second closing timeline starts.
            if (currentTab == Tab.VIDEO)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.AUDIO)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.CONTROL)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.GENERAL)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.NONE)
                animateSections(false, backTabListener);
            
            // The tabs stay hidden. The open panel's widgets stay visible during the slide, and
            // backTabListener hides them once the menu has gone.
            setTabsEnabled(false);
            
            currentTab = Tab.BACK;
            
            // Unlike the tab listeners, the back click always plays sound: a sweep and two swipes
            // at 0.1 seconds, then swipes every 0.2 seconds up to 0.9. That is the same 0.2-second
            // step as the row delays in the closing timeline.
            audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                saveHelper.getSettings().D / 100f, .1f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().D / 100f, .1f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().D / 100f, .1f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().D / 100f, .3f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().D / 100f, .5f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().D / 100f, .7f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().D / 100f, .9f);
            // The click and the MED vibration come last in the code but play at once, ahead of the
            // delayed sounds queued above.
            audioPlayer.playSound("audio/clickbutton.ogg",
                saveHelper.getSettings().D / 100f);
            audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
    };
    
    /*
     ************************************************************ 
     * EVENT LISTENERS
     ************************************************************ 
     */

    //Listener for the theme buttons
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener themeChangeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // While game.isInputLocked() is false, only audioRow and actor are handled here, saving
        // THEME1 with theme 0 or THEME4 with theme 3. The saved theme follows what actors.getChecked()
        // returns, while feedback follows event.getTarget(), so a theme can be saved with no sound
        // playing.
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!game.isInputLocked()) {
                // set appropriate preference
                if (actors.getChecked() == audioRow) {
                    // Each theme choice writes its own key with value 0 and false, so which key is
                    // written is what differs between choices.
                    saveHelper.setSetting(SaveKey.THEME1, 0,
                        false);
                    // The new palette shows from the next frame, because every draw method reads
                    // palette colours each time it runs.
                    palette.applyTheme(0);
                } else if (actors.getChecked() == actor) {
                    saveHelper.setSetting(SaveKey.THEME4, 0,
                        false);
                    palette.applyTheme(3);
                }
                
                // Feedback follows the clicked actor, so clicking the button the group already has
                // checked still plays the click although the group does not change.
                if (event.getTarget() == audioRow || event.getTarget() == actor) {
                    // Play click sound
                    audioPlayer.playSound(
                        "audio/clickbutton.ogg",
                        saveHelper.getSettings().D / 100f);
                    audioPlayer
                        .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
                        
                }

            }
            
            else {
                // In this branch the four buttons map in order to THEME1 through THEME4 and
                // palette themes 0 through 3. If actors.getChecked() matches none of them, nothing is saved
                // or applied.
                if (actors.getChecked() == controlButtonOne) {
                    // Locked mode: the four buttons map in group order to THEME1 through THEME4
                    // and palette themes 0 through 3.
                    saveHelper.setSetting(SaveKey.THEME1, 0,
                        false);
                    palette.applyTheme(0);
                } else if (actors.getChecked() == audioRow) {
                    saveHelper.setSetting(SaveKey.THEME2, 0,
                        false);
                    palette.applyTheme(1);
                } else if (actors.getChecked() == actor) {
                    saveHelper.setSetting(SaveKey.THEME3, 0,
                        false);
                    palette.applyTheme(2);
                } else if (actors.getChecked() == controlButtonFour) {
                    saveHelper.setSetting(SaveKey.THEME4, 0,
                        false);
                    palette.applyTheme(3);
                }
                
                if (event.getTarget() == audioRow) {
                    // When audioRow.isDisabled() returns true, the locked-option sound and a LOW vibration
                    // replace the normal click. The theme was already saved and applied above
                    // either way.
                    if (audioRow.isDisabled())
                    {
                        audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
                            saveHelper.getSettings().D / 100f);
                        audioPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
                    }
                    else
                    {
                        // Play click sound
                        audioPlayer.playSound("audio/clickbutton.ogg",
                            saveHelper.getSettings().D / 100f);
                        audioPlayer
                            .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
                    }
                        
                }
                
                if (event.getTarget() == actor) {
                    // Same locked-sound choice as for audioRow, based on actor.isDisabled().
                    if (actor.isDisabled())
                    {
                        audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
                            saveHelper.getSettings().D / 100f);
                        audioPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
                    }
                    else
                    {
                        // Play click sound
                        audioPlayer.playSound("audio/clickbutton.ogg",
                            saveHelper.getSettings().D / 100f);
                        audioPlayer
                            .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
                    }
                        
                }
                
                // refreshToggles leaves controlButtonOne and controlButtonFour enabled in this
                // mode, so they always get the normal click and a MED vibration.
                if (event.getTarget() == controlButtonOne || event.getTarget() == controlButtonFour) 
                {
                   // Play click sound
                    audioPlayer.playSound("audio/clickbutton.ogg",
                        saveHelper.getSettings().D / 100f);
                    audioPlayer
                        .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
                }
            }

        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener antialiasingChangeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // Saves one of three antialiasing keys and, unlike the other groups, plays no sound or
        // vibration. If antialiasingGroup.getChecked() matches none of the three buttons, nothing is saved.
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (antialiasingGroup.getChecked() == noAntialiasingButton) {
                saveHelper.setSetting(SaveKey.NOANTIALIASING, 0, false);
            } else if (antialiasingGroup.getChecked() == lowAntialiasingButton) {
                saveHelper.setSetting(SaveKey.LOWANTIALIASING, 0, false);
                
            } else if (antialiasingGroup.getChecked() == highAntialiasingButton) {
                saveHelper.setSetting(SaveKey.HIGHANTIALIASING, 0, false);
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener controlSchemeChangeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // The second control scheme key is tied to backgroundImage. Click feedback plays even when
        // buttonGroup.getChecked() matches none of the three buttons and nothing is saved.
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (buttonGroup.getChecked() == controlScheme1Button) {
                // The Button's own click listener is added in its constructor, before this one, so
                // buttonGroup already reports the new choice by the time this runs.
                saveHelper.setSetting(SaveKey.CONTROLSCHEME1, 0, false);
            } else if (buttonGroup.getChecked() == backgroundImage) {
                saveHelper.setSetting(SaveKey.CONTROLSCHEME2, 0, false);
                
            } else if (buttonGroup.getChecked() == controlScheme3Button) {
                saveHelper.setSetting(SaveKey.CONTROLSCHEME3, 0, false);
            }
            
            
            // Feedback plays for any click on the three buttons, including a click on the one that
            // is already checked.
            audioPlayer.playSound("audio/clickbutton.ogg",
                saveHelper.getSettings().D / 100f);
            audioPlayer
                .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener vibrateToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // Which branch runs depends on what the button's isChecked() returns. Turning on saves true with
        // the normal click and a MED vibration; turning off saves false with the off sound and a
        // HIGH vibration. The show-touch and bloom toggles follow the same pattern.
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (centerButton.isChecked()) {
                // isChecked() already holds the toggled state here, because the Button's own click
                // listener runs before this one.
                saveHelper.setSetting(SaveKey.VIBRATEON, 0, true);
                                
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer
                    .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            } else {
                // Turning off writes the same key with false, again with value 0.
                saveHelper.setSetting(SaveKey.VIBRATEON, 0, false);
                                
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener showTouchToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (fifthButton.isChecked()) {
                // Same pattern as the vibration toggle, for SHOWTOUCHON. This listener applies
                // nothing beyond the save and the feedback.
                saveHelper.setSetting(SaveKey.SHOWTOUCHON, 0, true);
                                
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer
                    .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            } else {
                saveHelper.setSetting(SaveKey.SHOWTOUCHON, 0, false);
                                
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener bloomToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (bloomToggle.isChecked()) {
                saveHelper.setSetting(SaveKey.BLOOMON, 0, true);
                                
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer
                    .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
                // Post-processing is switched at once as well as saved. reset restores only the
                // checked state and does not call setPostProcessEnabled.
                game.setPostProcessEnabled(true);
                
            } else {
                saveHelper.setSetting(SaveKey.BLOOMON, 0, false);
                                
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg",
                    saveHelper.getSettings().D / 100f);
                audioPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                game.setPostProcessEnabled(false);
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener fpsToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // Checked means high: FPSHIGH is saved as true and the rate set to 60; unchecked saves
            // false and sets 45.
            if (closeButton.isChecked()) {
                saveHelper.setSetting(SaveHelper.SaveKey.FPSHIGH, 0.0F, true);
                audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().I);
                // As with bloom, the rate is applied only in this listener; reset loads
                // closeButton's checked state from the settings without calling setFrameRate.
                game.setFrameRate(60L);
            } else {
                saveHelper.setSetting(SaveHelper.SaveKey.FPSHIGH, 0.0F, false);
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
                game.setFrameRate(45L);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener trackToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // One listener serves three buttons, and event.getTarget() picks the key:
            // backTabButton is TRACK1, lowerPanel TRACK2 and track3Button TRACK3. The three tests
            // are separate ifs, and only the clicked target matches.
            if (event.getTarget() == backTabButton) {
                // actionGroup allows all three to be checked but, by ButtonGroup's default, keeps
                // at least one checked. Clicking the last checked track leaves it checked, and
                // this branch saves true again.
                if (backTabButton.isChecked()) {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK1, 0.0F, true);
                    audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().I);
                } else {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK1, 0.0F, false);
                    audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
                }
            }
            if (event.getTarget() == lowerPanel) {
                if (lowerPanel.isChecked()) {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK2, 0.0F, true);
                    audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().I);
                } else {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK2, 0.0F, false);
                    audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
                }
            }
            if (event.getTarget() == track3Button) {
                if (track3Button.isChecked()) {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK3, 0.0F, true);
                    audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().I);
                } else {
                    saveHelper.setSetting(SaveHelper.SaveKey.TRACK3, 0.0F, false);
                    audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100.0F);
                    audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
                }
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener musicVolumeListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            // slider changes are only applied while this screen is the active one
            if (game.getCurrentScreen() == null || game.getCurrentScreen() != game.getPurchaseScreen()) {

            } else {
                // The change is acted on only while game.getCurrentScreen() is the same object as
                // game.getPurchaseScreen(). In every other case, including a null current screen,
                // the empty branch drops it with no save, sound or volume change.
                saveHelper.setSetting(SaveHelper.SaveKey.MUSICVOLUME, musicSlider.getValue(), false);
                // These log lines print the progress, its stage position and the value. The cast
                // relies on the actor being musicSlider, the only actor this listener is added to.
                Gdx.app.log("music", "getknobPosition " + ((GameProgressBar) actor).getProgress());
                com.badlogic.gdx.math.Vector2 knobPoint = new com.badlogic.gdx.math.Vector2(((GameProgressBar) actor).getProgress(), 0.0F);
                Gdx.app.log("music", "localToStageCoordinates " + ((GameProgressBar) actor).localToStageCoordinates(knobPoint));
                Gdx.app.log("music", "getValue " + ((GameProgressBar) actor).getValue());
                // This sound's volume is getSettings().C / 100, read after the MUSICVOLUME save
                // above.
                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().C / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
                // MUTE is written as false on every change. Both saves come before
                // applySavedVolumes so that it reads the new values.
                saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
                audioPlayer.applySavedVolumes(saveHelper);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener effectVolumeListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            if (game.getCurrentScreen() == null || game.getCurrentScreen() != game.getPurchaseScreen()) {

            } else {
                // Same flow as the music listener, saving effectOption's value under EFFECTVOLUME.
                saveHelper.setSetting(SaveHelper.SaveKey.EFFECTVOLUME, effectOption.getValue(), false);
                Gdx.app.log("effect", "changed " + ((GameProgressBar) actor).getProgress());
                Gdx.app.log("effect", "changed " + ((GameProgressBar) actor).getValue());
                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
                // As in the music listener, MUTE is cleared and both saves come before the volumes
                // are applied.
                saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
                audioPlayer.applySavedVolumes(saveHelper);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener dragSensitivityListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
        @Override
        public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
            if (game.getCurrentScreen() == null || game.getCurrentScreen() != game.getPurchaseScreen()) {

            } else {
                // The value lies between 5 and 100 in steps of 5, as set when the slider was
                // built. It is saved and handed to the GestureTracker at once, with no MUTE or
                // volume step.
                saveHelper.setSetting(SaveHelper.SaveKey.DRAGSENSITIVITY, dragSensitivitySlider.getValue(), false);
                dragSettings.setMinFlingSpeed(dragSensitivitySlider.getValue());
                audioPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener audioToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // Checked means sign in. updateDisplayTitle runs right after signIn, so it reads
            // whatever player name prefs reports at that moment; a null name leaves the title
            // null.
            if (accountButton.isChecked()) {
                prefs.signIn();
                updateDisplayTitle();
                audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().I);
            } else {
                // Signing out leaves displayTitle unchanged; drawOptions also requires
                // prefs.isSignedIn() before it draws the title.
                prefs.signOut();
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100.0F);
                audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F, saveHelper.getSettings().I);
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener restorePurchasesListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // Both texts are emptied first, so if errorActive is still true the error area shows
            // blank until showError or showErrorCode sets new text.
            errorTitle = "";
            errorMessage = "";
            // gdx-pay's PurchaseSystem runs the restore; no result is read here.
            com.badlogic.gdx.pay.PurchaseSystem.purchaseRestore();
            // The button stays hidden until showRestoreButton or setPurchaseEnabled shows it
            // again.
            restoreButton.setVisible(false);
            audioPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
            audioPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F, saveHelper.getSettings().I);
        }
    };
    /**
     * Shared SpriteBatch. Every draw method sets the shader it needs before begin and sets it back
     * to null after end, so the batch leaves each method with its default shader.
     */
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    /**
     * Game services object used here for signIn, signOut, isSignedIn and the player name.
     */
    private GameServices prefs;
    /**
     * Its combined matrix is the base of every mesh transform and of the batch projection;
     * drawCorners also projects world points to the screen with it.
     */
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    /**
     * The shared stage. The constructor adds every widget to it, and renderLabels acts and draws
     * it once per frame.
     */
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    /**
     * Every texture, font, shader, mesh and the i18n bundle is fetched from here by name at each
     * use. Draw methods check isLoaded for most of them, but the constructor's textures and the
     * distancefont shader are fetched without a check, and AssetManager.get throws for an asset
     * that is not loaded.
     */
    private com.badlogic.gdx.assets.AssetManager assets;
    /**
     * Receives the drag slider's value through setMinFlingSpeed.
     */
    private GestureTracker dragSettings;
    /**
     * render calls consumeBackPressed on it once per frame.
     */
    private KeyInputHandler gameSettings;
    /**
     * One GlyphLayout reused by every text method for measuring width and height.
     */
    private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
    Matrix4 projection;
    Matrix4 transformMatrix;
    Matrix4 combinedMatrix;
    Label audioOption;
    Label controlOption;
    Label backOption;
    private Label rotateState;
    private Label board;
    /**
     * Player name for the account panel, at most 40 characters, or null when prefs has no name.
     */
    private String displayTitle;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button fourthMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backTab;
    /**
     * The five tab buttons. Only one is checked at a time, and renderLabels highlights the caption
     * of whichever one is checked.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> menuButtons;
    com.badlogic.gdx.scenes.scene2d.ui.Button accountButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button restoreButton;
    /**
     * Audio panel slider saved under MUSICVOLUME, built with 0, 100 and 5.
     */
    GameProgressBar musicSlider;
    /**
     * Audio panel slider saved under EFFECTVOLUME, built with the same 0, 100 and 5.
     */
    GameProgressBar effectOption;
    /**
     * Control panel slider saved under DRAGSENSITIVITY, built with 5, 100 and 5.
     */
    GameProgressBar dragSensitivitySlider;
    /**
     * Toggle for TRACK2, in actionGroup.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button lowerPanel;
    /**
     * Toggle for TRACK3, in actionGroup.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button track3Button;
    /**
     * The three track toggles. The constructor's setMaxCheckCount(3) lets all three be checked
     * together.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionGroup;

    /**
     * Order matters here. Collaborators are stored and the tween manager and labels created before
     * any widget. Every widget and group exists before the visibility calls. reset comes last
     * because it touches all groups, sliders and toggles, reads the saved settings and prefs, and
     * starts the opening animation on the labels.
     */
    public OptionsScreen(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch,
            com.badlogic.gdx.assets.AssetManager assets, GestureTracker dragSettings, KeyInputHandler gameSettings,
            com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors palette, SaveHelper saveHelper, GameServices prefs,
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
        aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
        aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());
        // These labels get positions only from tweens; reset's animateSections puts them at their
        // starting points with Tween.set before moving them.
        bounceState = new Label();
        audioOption = new Label();
        controlOption = new Label();
        controllerPanel = new Label();
        backOption = new Label();
        rotateState = new Label();
        board = new Label();
        viewport = new Label();
        // reset calls updateDisplayTitle, which fills this from prefs.
        displayTitle = null;
        // Every button shares one 64 by 64 region of data/mytexture.png; the texture must already
        // be loaded, or get throws.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png",
                com.badlogic.gdx.graphics.Texture.class), 0, 0, 64, 64));
        // The five tab buttons differ only in the value passed to setY and in their listener. The
        // values descend 450, 348, 247, 146, 45, about 101 apart, in the same order the buttons
        // are added to menuButtons.
        firstMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        firstMenuButton.setWidth(408.0F);
        firstMenuButton.setHeight(60.0F);
        // Alpha 0 makes the button draw its own background invisibly; what the player sees comes
        // from the draw methods.
        firstMenuButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        firstMenuButton.setX(0.0F);
        // With height 60 the centre is at 480, the y that animateSections gives bounceState, so
        // the caption drawn there lines up with this touch area. The other tabs match the same
        // way: 348 + 30 = 378, 247 + 30 = 277, 146 + 30 = 176 and 45 + 30 = 75.
        firstMenuButton.setY(450.0F);
        // The tab's own listener decides which slide-out and callback to start from currentTab.
        firstMenuButton.addListener(videoTabListener);
        this.stage.addActor(firstMenuButton);
        audioTab = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        audioTab.setWidth(408.0F);
        audioTab.setHeight(60.0F);
        audioTab.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        audioTab.setX(0.0F);
        audioTab.setY(348.0F);
        audioTab.addListener(audioTabListener);
        this.stage.addActor(audioTab);
        controlTab = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlTab.setWidth(408.0F);
        controlTab.setHeight(60.0F);
        controlTab.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        controlTab.setX(0.0F);
        controlTab.setY(247.0F);
        controlTab.addListener(controlTabListener);
        this.stage.addActor(controlTab);
        fourthMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        fourthMenuButton.setWidth(408.0F);
        fourthMenuButton.setHeight(60.0F);
        fourthMenuButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        fourthMenuButton.setX(0.0F);
        fourthMenuButton.setY(146.0F);
        fourthMenuButton.addListener(generalTabListener);
        this.stage.addActor(fourthMenuButton);
        backTab = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backTab.setWidth(408.0F);
        backTab.setHeight(60.0F);
        backTab.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        backTab.setX(0.0F);
        backTab.setY(45.0F);
        backTab.addListener(backTabClickListener);
        this.stage.addActor(backTab);
        // ButtonGroup.add checks the first button added while the group's minimum is one, so
        // firstMenuButton starts checked; reset's uncheckAll clears it. From then on a tab click
        // unchecks the previous tab.
        menuButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        menuButtons.add(firstMenuButton);
        menuButtons.add(audioTab);
        menuButtons.add(controlTab);
        menuButtons.add(fourthMenuButton);
        menuButtons.add(backTab);
        // reset sets NONE again; this line only covers the time before reset runs.
        currentTab = Tab.NONE;
        // The option buttons below are given values of 500–1880 through setX, while the tab buttons
        // get 0.
        fifthButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        fifthButton.setWidth(190.0F);
        fifthButton.setHeight(50.0F);
        fifthButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        // Every x given to a panel control in this constructor lasts only until the first render,
        // which recomputes x from viewport.getX(). The y values stay as set here.
        fifthButton.setX(1500.0F);
        fifthButton.setY(255.0F);
        fifthButton.addListener(showTouchToggleListener);
        this.stage.addActor(fifthButton);
        controlButtonOne = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlButtonOne.setWidth(190.0F);
        controlButtonOne.setHeight(50.0F);
        controlButtonOne.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        controlButtonOne.setX(1500.0F);
        controlButtonOne.setY(405.0F);
        // All four theme buttons share themeChangeListener, which tells them apart by
        // actors.getChecked() and event.getTarget().
        controlButtonOne.addListener(themeChangeListener);
        this.stage.addActor(controlButtonOne);
        audioRow = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        audioRow.setWidth(190.0F);
        audioRow.setHeight(50.0F);
        audioRow.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        audioRow.setX(1690.0F);
        audioRow.setY(405.0F);
        audioRow.addListener(themeChangeListener);
        this.stage.addActor(audioRow);
        actor = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        actor.setWidth(190.0F);
        actor.setHeight(50.0F);
        actor.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        actor.setX(1880.0F);
        actor.setY(405.0F);
        actor.addListener(themeChangeListener);
        this.stage.addActor(actor);
        controlButtonFour = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlButtonFour.setWidth(190.0F);
        controlButtonFour.setHeight(50.0F);
        controlButtonFour.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        controlButtonFour.setX(1570.0F);
        controlButtonFour.setY(405.0F);
        controlButtonFour.addListener(themeChangeListener);
        this.stage.addActor(controlButtonFour);
        // Group order follows THEME1 to THEME4 in the locked branch of themeChangeListener. As
        // with menuButtons, adding checks controlButtonOne until reset empties the group.
        actors = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        actors.add(controlButtonOne);
        actors.add(audioRow);
        actors.add(actor);
        actors.add(controlButtonFour);
        // Bloom and frame-rate toggles share the row at y 105; drawRings draws its third bar 100
        // above that row.
        bloomToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        bloomToggle.setWidth(190.0F);
        bloomToggle.setHeight(50.0F);
        bloomToggle.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        bloomToggle.setX(1570.0F);
        bloomToggle.setY(105.0F);
        bloomToggle.addListener(bloomToggleListener);
        this.stage.addActor(bloomToggle);
        closeButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        closeButton.setWidth(190.0F);
        closeButton.setHeight(50.0F);
        closeButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        closeButton.setX(1690.0F);
        closeButton.setY(105.0F);
        closeButton.addListener(fpsToggleListener);
        this.stage.addActor(closeButton);
        // Control scheme buttons are 210 wide, 20 more than the 190 of the video panel buttons.
        controlScheme1Button = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlScheme1Button.setWidth(210.0F);
        controlScheme1Button.setHeight(50.0F);
        controlScheme1Button.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        controlScheme1Button.setX(500.0F);
        controlScheme1Button.setY(405.0F);
        controlScheme1Button.addListener(controlSchemeChangeListener);
        this.stage.addActor(controlScheme1Button);
        backgroundImage = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backgroundImage.setWidth(210.0F);
        backgroundImage.setHeight(50.0F);
        backgroundImage.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        backgroundImage.setX(880.0F);
        backgroundImage.setY(405.0F);
        backgroundImage.addListener(controlSchemeChangeListener);
        this.stage.addActor(backgroundImage);
        controlScheme3Button = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        controlScheme3Button.setWidth(210.0F);
        controlScheme3Button.setHeight(50.0F);
        controlScheme3Button.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        controlScheme3Button.setX(690.0F);
        controlScheme3Button.setY(405.0F);
        controlScheme3Button.addListener(controlSchemeChangeListener);
        this.stage.addActor(controlScheme3Button);
        // As with the other groups, adding checks controlScheme1Button at first; reset clears the
        // group and loads K, L and M into it.
        buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        buttonGroup.add(controlScheme1Button);
        buttonGroup.add(backgroundImage);
        buttonGroup.add(controlScheme3Button);
        centerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        centerButton.setWidth(210.0F);
        centerButton.setHeight(50.0F);
        centerButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        centerButton.setX(500.0F);
        centerButton.setY(255.0F);
        centerButton.addListener(vibrateToggleListener);
        this.stage.addActor(centerButton);
        // Account button, 160 by 80. drawOptions draws the account images at y 370 and the restore
        // images at y 264, the same y values given to these two buttons.
        accountButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        accountButton.setWidth(160.0F);
        accountButton.setHeight(80.0F);
        accountButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        accountButton.setX(500.0F);
        accountButton.setY(370.0F);
        accountButton.addListener(audioToggleListener);
        this.stage.addActor(accountButton);
        restoreButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        restoreButton.setWidth(160.0F);
        restoreButton.setHeight(80.0F);
        restoreButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        restoreButton.setX(500.0F);
        restoreButton.setY(264.0F);
        restoreButton.addListener(restorePurchasesListener);
        this.stage.addActor(restoreButton);
        // Track and knob come from the same texture region origin: a 100 by 50 region for the
        // track and a 50 by 50 region for the knob.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable sliderBackground = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture2.png",
                com.badlogic.gdx.graphics.Texture.class), 0, 0, 100, 50));
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable sliderKnob = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture2.png",
                com.badlogic.gdx.graphics.Texture.class), 0, 0, 50, 50));
        // Built with 0, 100, 5 and false plus the style; reset sets its value from the saved
        // settings.
        musicSlider = new GameProgressBar(0.0F, 100.0F, 5.0F, false, new com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle(sliderBackground, sliderKnob));
        musicSlider.addListener(musicVolumeListener);
        musicSlider.setPosition(600.0F, 105.0F);
        musicSlider.setSize(450.0F, 50.0F);
        this.stage.addActor(musicSlider);
        effectOption = new GameProgressBar(0.0F, 100.0F, 5.0F, false, new com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle(sliderBackground, sliderKnob));
        effectOption.addListener(effectVolumeListener);
        effectOption.setPosition(600.0F, 255.0F);
        effectOption.setSize(450.0F, 50.0F);
        this.stage.addActor(effectOption);
        // The drag slider's lowest value is 5 rather than 0.
        dragSensitivitySlider = new GameProgressBar(5.0F, 100.0F, 5.0F, false, new com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle(sliderBackground, sliderKnob));
        dragSensitivitySlider.addListener(dragSensitivityListener);
        // Same position as musicSlider. The two belong to different panels, and the visibility
        // groups keep only one of them shown at a time.
        dragSensitivitySlider.setPosition(600.0F, 105.0F);
        dragSensitivitySlider.setSize(450.0F, 50.0F);
        this.stage.addActor(dragSensitivitySlider);
        backTabButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backTabButton.setWidth(210.0F);
        backTabButton.setHeight(50.0F);
        backTabButton.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        backTabButton.setX(500.0F);
        backTabButton.setY(405.0F);
        backTabButton.addListener(trackToggleListener);
        this.stage.addActor(backTabButton);
        lowerPanel = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        lowerPanel.setWidth(210.0F);
        lowerPanel.setHeight(50.0F);
        lowerPanel.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        lowerPanel.setX(690.0F);
        lowerPanel.setY(405.0F);
        lowerPanel.addListener(trackToggleListener);
        this.stage.addActor(lowerPanel);
        track3Button = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        track3Button.setWidth(210.0F);
        track3Button.setHeight(50.0F);
        track3Button.setColor(0.5F, 0.5F, 0.5F, 0.0F);
        track3Button.setX(880.0F);
        track3Button.setY(405.0F);
        track3Button.addListener(trackToggleListener);
        this.stage.addActor(track3Button);
        actionGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
        actionGroup.add(backTabButton);
        actionGroup.add(lowerPanel);
        actionGroup.add(track3Button);
        // Lets all three track toggles be checked at once. The minimum stays at one, and adding
        // checked backTabButton first until reset clears the group.
        actionGroup.setMaxCheckCount(3);
        // Everything starts hidden. The tabs appear when the opening timeline started by reset
        // completes, and a panel's widgets appear only when a tab or showVideoSection shows them.
        setTabRowsEnabled(false);
        setMotionEnabled(false);
        setPurchaseEnabled(false);
        setGeneralEnabled(false);
        setTabsEnabled(false);
        reset();
    }

    /**
     * Opens the pages transitions.
     *
     * @param opening   if true opens the transitions if false closes them
     * @param onStarted the callback set on the timeline
     */
    public void animateSections(boolean opening, aurelienribon.tweenengine.TweenCallback onStarted) {
        // Opening snaps the board to (640, 850), 130 above the 720 reference height, and the
        // viewport to (1300, 120). Each row snaps to x -253, the back row to -300, and eases to
        // 189, the back row to 72, with delays stepping by 0.2 seconds, while the board eases down
        // to y 720. Closing sends rows back with delays from 0.8 down to 0, so the back row leaves
        // first; the viewport returns to 1300 and the board to 850. onStarted runs when the
        // timeline completes.
        if (opening) {
            // board enters from above, items slide in from the left
            aurelienribon.tweenengine.Timeline.createSequence()
                .push(aurelienribon.tweenengine.Tween.set(board, 2)
                    .target(screenSize.x / 2.0F,
                        screenSize.y + 130.0F))
                .push(aurelienribon.tweenengine.Tween.set(viewport, 2)
                    .target(1300.0F,
                        120.0F))
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.set(bounceState, 2)
                    .target(-253.0F,
                        480.0F))
                .push(aurelienribon.tweenengine.Tween.to(bounceState, 2,
                    ThemeColors.menuInTime).target(189.0F,
                    480.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.set(audioOption, 2)
                    .target(-253.0F,
                        378.0F))
                .push(aurelienribon.tweenengine.Tween.to(audioOption, 2,
                    ThemeColors.menuInTime).target(189.0F,
                    378.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.set(controlOption, 2)
                    .target(-253.0F,
                        277.0F))
                .push(aurelienribon.tweenengine.Tween.to(controlOption, 2,
                    ThemeColors.menuInTime).target(189.0F,
                    277.0F).delay(0.4F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.set(controllerPanel, 2)
                    .target(-253.0F,
                        176.0F))
                .push(aurelienribon.tweenengine.Tween.to(controllerPanel, 2,
                    ThemeColors.menuInTime).target(189.0F,
                    176.0F).delay(0.6F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.set(backOption, 2)
                    .target(-300.0F,
                        75.0F))
                .push(aurelienribon.tweenengine.Tween.to(backOption, 2,
                    ThemeColors.menuInTime).target(72.0F,
                    75.0F).delay(0.8F)
                    .delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.to(board, 2,
                    ThemeColors.menuInTime)
                    .target(screenSize.x / 2.0F, screenSize.y -
                        0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
                .end().setCallback(onStarted).start(actionManager);
        } else {
            // board leaves screen, items slide out to the left
            aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.to(bounceState, 2,
                    ThemeColors.menuOutTime)
                    .target(-253.0F,
                        480.0F).delay(0.8F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(audioOption, 2,
                    ThemeColors.menuOutTime).target(-253.0F,
                    378.0F).delay(0.6F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(controlOption, 2,
                    ThemeColors.menuOutTime)
                    .target(-253.0F,
                        277.0F).delay(0.4F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(controllerPanel,
                    2,
                    ThemeColors.menuOutTime)
                    .target(-253.0F,
                        176.0F).delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(backOption, 2,
                    ThemeColors.menuOutTime).target(-300.0F,
                    75.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(viewport, 2,
                    palette.hideDuration)
                    .target(1300.0F,
                        120.0F).delay(0.0F)
                    .ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                .push(aurelienribon.tweenengine.Tween.to(board, 2,
                    ThemeColors.menuOutTime)
                    .target(screenSize.x / 2.0F, screenSize.y +
                        130.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                .push(aurelienribon.tweenengine.Tween.set(board, 2)
                    .target(screenSize.x / 2.0F,
                        screenSize.y + 130.0F).delay(1.0F))
                .end().setCallback(onStarted).start(actionManager);
        }
    }

    /**
     * Shows the video options.
     */
    public void showVideoSection() {
        // reset kills every running tween, clears all groups and starts the menu opening, so this
        // method works from a fresh state and then adds its own panel slide.
        reset();
        // panel enters from the right
        aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.set(viewport, 2)
                .target(1300.0F,
                    120.0F))
            .push(aurelienribon.tweenengine.Tween.to(viewport, 2,
                palette.showDuration).target(475.0F,
                120.0F).delay(1.0F)
                .ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
            .end().start(actionManager);
        // The 1.0-second delay lets the panel follow the menu rows, whose delays run from 0 to
        // 0.8. Checking firstMenuButton through menuButtons makes renderLabels highlight the video
        // caption.
        firstMenuButton.setChecked(true);
        // Unlike a tab click, this timeline has no end callback, so dismissListener does not run;
        // the tabs come back through backRequestListener at the end of the opening timeline.
        currentTab = Tab.VIDEO;
        // The video rows show at once and follow viewport as it slides in.
        setTabRowsEnabled(true);
    }

    /**
     * Notifies the screen if we are able to make purchases.
     *
     * @param enabled if true we can purchase
     */
    public void setPurchaseEnabled(boolean enabled) {
        // Callbacks pass true only when the general panel opens, and false for every other panel.
        accountButton.setVisible(enabled);
        // restoreButton takes enabled only when com.badlogic.gdx.pay.PurchaseSystem.hasManager() is true; otherwise it
        // gets false whatever enabled is. accountButton always gets enabled.
        if (com.badlogic.gdx.pay.PurchaseSystem.hasManager()) {
            restoreButton.setVisible(enabled);
        } else {
            restoreButton.setVisible(false);
        }
    }

    /**
     * Plays the staggered swipe sounds of the page transition.
     */
    public void playSwipeSounds() {
        // Six swipes at 0.5, 0.5, 0.7, 0.9, 1.1 and 1.3 seconds and one sweep at 0.9, all at
        // volume getSettings().D / 100.
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D /
            100.0F, 0.5F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D /
            100.0F, 0.5F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D /
            100.0F, 0.7F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D /
            100.0F, 0.9F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D /
            100.0F, 1.1F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D /
            100.0F, 1.3F);
        audioPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D
            / 100.0F, 0.9F);
    }

    /**
     * Enables interaction with tabs.
     *
     * @param enabled if true it will be enabled
     */
    public void setTabsEnabled(boolean enabled) {
        // This uses visibility, not disabling: hidden actors are neither drawn by the stage nor
        // hit by touches. render also reads audioTab.isVisible() to decide whether the back key
        // may act.
        firstMenuButton.setVisible(enabled);
        audioTab.setVisible(enabled);
        controlTab.setVisible(enabled);
        fourthMenuButton.setVisible(enabled);
        backTab.setVisible(enabled);
    }

    /**
     * Refreshes the rows based on settings and if the input is locked.
     */
    public void refreshToggles() {
        // reset these based on settings
        if (game.isInputLocked()) {
            // All four rows get setDisabled(false) first, and only rows whose Allowed flag is set get
            // setDisabled(true) again, so a cleared flag leaves its row at false.
            controlButtonOne.setDisabled(false);
            controlButtonFour.setDisabled(false);
            audioRow.setDisabled(false);
            actor.setDisabled(false);
            // controlButtonOne takes controlOptionOne here. The later setChecked(true) calls override it
            // whenever option two or three is both allowed and set.
            controlButtonOne.setChecked(saveHelper.getSettings().x);
            // Since actors allows one checked button, each setChecked(true) in this sequence
            // unchecks the one checked before it. When several of x, y, z and A are true, the last
            // one set wins; reset empties the group first.
            audioRow.setChecked(saveHelper.getSettings().y);
            actor.setChecked(saveHelper.getSettings().z);
            controlButtonFour.setChecked(saveHelper.getSettings().A);
            // A disabled Button's own click listener does not toggle it, so a disabled row cannot
            // be chosen by touch; themeChangeListener then plays the locked sound and a LOW
            // vibration for it.
            if (saveHelper.getSettings().au) {
                audioRow.setDisabled(true);
                if (saveHelper.getSettings().y) {
                    controlButtonOne.setChecked(true);
                }
            }
            if (saveHelper.getSettings().av) {
                actor.setDisabled(true);
                if (saveHelper.getSettings().z) {
                    controlButtonOne.setChecked(true);
                }
            }
        } else {
            // Unlocked mode: the first and fourth buttons are disabled, and the second and third
            // stand for themes 0 and 3. They take x and A, the values controlButtonOne and
            // controlButtonFour take in the locked branch.
            controlButtonOne.setDisabled(true);
            controlButtonFour.setDisabled(true);
            audioRow.setDisabled(false);
            actor.setDisabled(false);
            audioRow.setChecked(saveHelper.getSettings().x);
            actor.setChecked(saveHelper.getSettings().A);
        }
    }

    /**
     * Shows the restore purchase button.
     */
    public void showRestoreButton() {
        // Shown and unchecked, so drawOptions draws its back image with the idle colour until it
        // is checked again.
        restoreButton.setVisible(true);
        restoreButton.setChecked(false);
    }

    /**
     * Queries whether restore purchase is shown.
     *
     * @return true if it's shown
     */
    public boolean isRestoreShown() {
        // Reports visibility only; drawOptions draws the restore images whenever a purchase
        // manager exists, visible or not.
        return restoreButton.isVisible();
    }

    /**
     * Updates the login display title, shortening it to at most 40 characters.
     */
    public void updateDisplayTitle() {
        // prefs.getPlayerName() is read twice, and a null result leaves displayTitle null.
        if (prefs.getPlayerName() == null) {
            displayTitle = null;
        } else {
            displayTitle = prefs.getPlayerName();
            // Names over 40 characters become their first 38 characters plus "..", 40 in all, so a
            // 45-character name loses its last 7. A name of exactly 40 is kept whole.
            if (displayTitle.length() > 40) {
                displayTitle = displayTitle.substring(0, 38);
                displayTitle = displayTitle.concat("..");
            }
        }
    }
	boolean videoShown, audioShown, controlShown, generalShown;

	/**
	 * Draws the five tab captions and the menu title with the distance-field shader, then acts and
	 * draws the stage. render calls it after every panel, so these captions land over the menu
	 * shapes that drawMenu drew earlier in the frame.
	 */
	private void renderLabels() { //makes labels for the settings buttons
		// Each draw method turns depth test and blending on itself and off at its end, so none
		// relies on state left by another.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		// This shader is fetched without an isLoaded check, unlike the fonts and bundle below.
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		
		// If a font or the bundle is still loading, the batch begins and ends with nothing drawn,
		// and the stage below is still acted on and drawn.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&  assets.isLoaded("font/bold_con56_s32-3.fnt")  && assets.isLoaded("i18n/MyBundle", I18NBundle.class)  ) {
			// Scales are set on the shared font data, so they last into the methods that run after
			// this one.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(.6f, .6f);
			
			// The outline colour is set after batch.begin, which binds this shader.
			assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineColor", palette.outlineColor );
			
			
			
			// layout is measured again for each string because each y position adds half of
			// layout.height for that string.
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_video") );
	
			// Both branches draw at the same spot and differ only in colour: highlightColor when
			// isChecked() is true, textColor otherwise.
			if (firstMenuButton.isChecked()) {
				// BitmapFont.draw takes the top of the text as y, so adding half of layout.height
				// centres the caption on the row. At y 480, a 30-high caption has its top at 495.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.highlightColor  );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_video"),
						bounceState.getX() - 129,
						 bounceState.getY() + layout.height / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_video"),
						bounceState.getX() - 129,
						 bounceState.getY() + layout.height / 2);
			}
					
			
			
			// layout is measured for the audio caption before its draw, so the y offset uses this
			// string's height.
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_audio") );
	
			if (audioTab.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_audio"),
						audioOption.getX() - 129,
						 audioOption.getY() + layout.height / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_audio"),
						audioOption.getX() - 129,
						 audioOption.getY() + layout.height / 2);
			}
				
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_control") );
	
			if (controlTab.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_control"),
						controlOption.getX() - 129,
						 controlOption.getY() + layout.height / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_control"),
						controlOption.getX() - 129,
						 controlOption.getY() + layout.height / 2);
			}
				
			
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay") );
			if (fourthMenuButton.isChecked())
				{
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"),
						controllerPanel.getX() - 129,
						 controllerPanel.getY() + layout.height / 2);
				}
			else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.textColor   );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"),
						controllerPanel.getX() - 129,
						 controllerPanel.getY() + layout.height / 2);
			}
			
			
				
			//backOption
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_back") );
	
			if (backTab.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.highlightColor   );
				// The back caption sits 114 further right than the others; with backOption at x 72
				// it starts at 57.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						backOption.getX() - 129 + 114,
						 backOption.getY() + layout.height / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						backOption.getX() - 129 + 114,
						 backOption.getY() + layout.height / 2);
			}
				
			
			// The bold font is left at scale 1.4 when this method ends, so draw, drawLabels and
			// drawLabels2 set it again before they use it.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(1.4f, 1.4f);
					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_option") );
				
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor( palette.titleColor  );
					// Centred on the board: with board at (640, 720) the title's centre is at
					// (640, 655).
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"),
							
							board.getX()  - layout.width /2,
							board.getY() - 65  + layout.height / 2);
		}
			
	
		batch.end();
		
		batch.setShader((ShaderProgram) null);
		// The stage is advanced with Gdx.graphics.getDeltaTime(), not with render's delta
		// argument.
		stage.act(Gdx.graphics.getDeltaTime());
		// Buttons and sliders are drawn after the labels.
		stage.draw();
		// reset depth test and blending
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		
		// Tweens move first, so every position read by the drawing below belongs to this frame.
		if (actionManager != null) {
			actionManager.update(Gdx.graphics.getDeltaTime());
			
		}
		// a back key press acts as a touch on the back button
		if (gameSettings.consumeBackPressed() && backRequested && audioTab.isVisible() && !actionManager.containsTarget(viewport)) {
			// Reached only when a back press is reported, backRequested has been set, the tabs are
			// visible and no tween targets viewport, so a panel transition is not in progress.
			// consumeBackPressed is evaluated first, on every frame.
			InputEvent changeEvent = new InputEvent();
			changeEvent.setType(InputEvent.Type.touchDown);
			changeEvent.setButton(0);
			// fire delivers the event to backTab's listeners, so both the Button's own listener
			// and backTabClickListener see a press and then a release, as with a real touch.
			backTab.fire(changeEvent);
			changeEvent.setType(InputEvent.Type.touchUp);
			changeEvent.setButton(0);
			backTab.fire(changeEvent);
		}
		

		// renderLabels runs after all section drawing, and only the sections whose controls report
		// isVisible() are drawn.
		drawMenu();
		// Each panel is drawn only while one of its widgets is visible: controlButtonOne for
		// video, musicSlider for audio, controlScheme1Button for control and accountButton for
		// general. Shapes are drawn before the same panel's text.
		if (controlButtonOne.isVisible()) {
			drawRings();
			draw();
		}
		if (musicSlider.isVisible())
		{
			drawSettingsControls();
			drawLabels();
		}
		if (controlScheme1Button.isVisible())
		{
			drawCircleButtons();
			drawLabels2();
		}
		if (accountButton.isVisible())
		{
			drawOptions();
		}
		
		// Tab captions and the stage come after every panel.
		renderLabels();
		
		
		  // Each position is an offset from viewport.getX() and is recomputed every frame, so the
		  // controls follow viewport while it is tweened. With viewport at 475, controlButtonOne gets
		  // 475 + 187.5 - 85 - 80 = 497.5.
		  controlButtonOne.setX( viewport.getX() + 187.5f - 85  - 80 );
		 
		  // audioRow lands at viewport.getX() + 215, which is 690 with viewport at 475.
		  audioRow.setX(  viewport.getX() + 405 - 80 - 30 - 80   );
		  
		  // actor lands at viewport.getX() + 322.5, which is 797.5 with viewport at 475.
		  actor.setX(  viewport.getX() + 810 - 187.5f - 80 - 60 -80  - 80   );
		  
		  // controlButtonFour lands at viewport.getX() + 590.5, which is 1065.5 with viewport at
		  // 475.
		  controlButtonFour.setX(  viewport.getX() + 810 - 187.5f + 218 - 80 - 90 -80    );
          
          
		  // All three sliders land at viewport.getX() + 150, which is 625 with viewport at 475;
		  // musicSlider and dragSensitivitySlider also share y 105, and only one of them is
		  // visible at a time.
		  dragSensitivitySlider.setX(   viewport.getX() -30 + 405 - 225 ) ;
          musicSlider.setX(   viewport.getX() -30 + 405 - 225  ) ;
          effectOption.setX(   viewport.getX() -30 + 405 - 225  ) ;
          
          // backTabButton and controlScheme1Button land at viewport.getX() + 77.5. lowerPanel,
          // controlScheme3Button, centerButton, fifthButton, accountButton and restoreButton land
          // at + 295, and track3Button and backgroundImage at + 512.5.
          backTabButton.setX(  viewport.getX()- 30 + 187.5f  - 80 )  ;
          lowerPanel.setX(    viewport.getX() + 405 -30   - 80) ;
          
          track3Button.setX(  viewport.getX() + 810 -30   - 187.5f  - 80)  ;
          controlScheme1Button.setX(  viewport.getX()-30 + 187.5f     - 80) ;
          backgroundImage.setX(    viewport.getX() + 810 -30   -  187.5f    - 80) ;
          
          controlScheme3Button.setX(   viewport.getX() + 405 - 30 - 80  ) ;
          centerButton.setX(   viewport.getX() + 405 - 30  - 80 ) ;
          fifthButton.setX(   viewport.getX() + 405 - 30  - 80 ) ;
          // bloomToggle lands at + 215 and closeButton at + 402.5, which is 690 and 877.5 with
          // viewport at 475.
          bloomToggle.setX(   viewport.getX() + 405 - 80 - 30 - 80  ) ;
          closeButton.setX(   viewport.getX() + 810 - 187.5f - 80 - 60 -80) ;
          accountButton.setX(  viewport.getX() + 405 - 30 -80   );
           
          // x values are written after all drawing, so this frame's meshes used the values set at
          // the end of the previous render. Only x changes here; every y stays at the
          // constructor's value.
          restoreButton.setX(   viewport.getX() + 405 - 30 - 80);
	}

	@Override
	public void resize(int width, int height) {
		
			
		
	}

	/**
	 * Shows or hides the general error message.
	 *
	 * @param active whether the error is shown
	 */
	public void showError(boolean active) {
		// errorActive follows the argument even when the bundle is not loaded; the texts then keep
		// their previous contents.
		errorActive = active;
		if (assets.isLoaded("i18n/MyBundle", I18NBundle.class) ) {
			errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error1text1");
			errorMessage = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error1text2");
		}
	}

	/**
	 * Shows or hides the error message for the given code.
	 *
	 * @param active whether the error is shown
	 * @param code the error code
	 */
	public void showErrorCode(boolean active, int code) {
		// Codes 1 to 3 each pick a title key, and codes 2 and 3 also a message key. Any other
		// code, including 0 and negative ones, blanks both texts. As in showError, the texts do
		// not change while the bundle is not loaded.
		errorActive = active;
		if (assets.isLoaded("i18n/MyBundle", I18NBundle.class) ) {
			switch (code) {
			case 1:
				errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error2text1");
				errorMessage = "";
				break;
			case 2:
				errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error3text1");
				errorMessage = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error3text2");
				break;
			case 3:
				errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error4text1");
				errorMessage = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error4text2");
				break;
			default:
				errorTitle = "";
				errorMessage = "";
			}
		}
	}

	/**
	 * Slides the video panel in or out.
	 *
	 * @param open true to slide in, false to slide out
	 * @param l the callback of the animation
	 */
	public void animateVideo(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		// Opening snaps viewport to x 1300, waits 0.2 seconds, then eases it to 475 over
		// palette.showDuration. Closing eases it to 1300 over palette.hideDuration with no delay.
		// l runs when the timeline completes. animateAudio, animateControl and animateGeneral
		// build the same tweens on the same label, so which panel appears depends only on the
		// visibility the callbacks set.
		if (open) {
			// The four animate methods log the same text under different tags.
			Gdx.app.log("animateVideo:", "AA");
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(

					aurelienribon.tweenengine.Tween.set(viewport, 2).target(1300, 120)
					)
					.push(
							aurelienribon.tweenengine.Tween.to(viewport, 2, palette.showDuration)
							.target((float) 475, 120)
							.delay(.2f)
							.ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)
							)
							.end().setCallback(l)
							.start(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
					.push(aurelienribon.tweenengine.Tween.to(viewport, 2, palette.hideDuration)
							.target((float) 1300, 120)
							.delay(.0f)
							.ease((aurelienribon.tweenengine.TweenEquations.easeInQuint))
							).end().setCallback(l)
					.start(actionManager);
		}
	}

	@Override
	public void pause() {
	}

	/**
	 * Sets the state of the account button.
	 *
	 * @param enabled the new state
	 */
	public void setAccountButtonState(boolean enabled) {
		// setChecked raises only a change event, not a click, so audioToggleListener does not run
		// and no sign-in or sign-out starts. drawOptions shows the matching image and text from
		// the next frame.
		accountButton.setChecked(enabled);
	}

	/**
	 * Slides the audio panel in or out.
	 *
	 * @param open true to slide in, false to slide out
	 * @param l the callback of the animation
	 */
	public void animateAudio(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		// Same tweens as animateVideo. Callers opening the audio panel pass hideListener as l.
		if (open) {
			Gdx.app.log("animateAudio:", "AA");
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel() .push(aurelienribon.tweenengine.Tween.set(viewport, 2).target(1300, 120)).push(aurelienribon.tweenengine.Tween.to(viewport, 2, palette.showDuration).target((float) 475, 120).delay(.2f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end().setCallback(l)
					.start(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence() .beginParallel().push(aurelienribon.tweenengine.Tween.to(viewport, 2,  palette.hideDuration)
							.target( 1300, 120).delay(.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end().setCallback(l).start(actionManager);
		}
	 
	}
	

	@Override
	public void resume() {
		
	}

	/**
	 * Besides the four tabs, this also toggles fifthButton, bloomToggle and closeButton.
	 */
	public void setTabRowsEnabled(boolean b) {
		 // render reads controlButtonOne's visibility as the sign that the video panel is showing,
		 // so these seven widgets show and hide together.
		 controlButtonOne .setVisible(b);
		 audioRow.setVisible(b); 
		 actor.setVisible(b); 
		 controlButtonFour.setVisible(b); 
		 fifthButton.setVisible(b); 
		 bloomToggle.setVisible(b); 
		 closeButton .setVisible(b);   
	}


	/**
	 * Same tweens as animateVideo. Callers opening the control panel pass closeVideoListener.
	 */
	public void animateControl(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		if (open) {
			Gdx.app.log("animateControl:", "AA");
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel() .push( aurelienribon.tweenengine.Tween.set(viewport, 2).target(1300, 120)).push(aurelienribon.tweenengine.Tween.to(viewport, 2,   palette.showDuration).target((float) 475, 120).delay(.2f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint)).end().setCallback(l).start(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.to(viewport, 2,  palette.hideDuration  ).target((float) 1300, 120).delay(.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end().setCallback(l).start(actionManager);
		}
	}

	

	@Override
	public void hide() {
		
		
	}

	@Override
	public void dispose() {
	}

	
	public void setGeneralEnabled(boolean b) {
		// The audio panel's group: both volume sliders and the three track toggles. render draws
		// the audio panel while musicSlider is visible.
		musicSlider.setVisible(b); 
		effectOption.setVisible ( b); 
		backTabButton.setVisible(b);
		lowerPanel .setVisible (b);
		track3Button.setVisible(b);
	}

	public void animateGeneral(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		// Same tweens again. Callers opening the general panel pass closeGeneralListener.
		if (open) {
			Gdx.app.log("animateGeneral:", "AA");
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(viewport, 2).target(1300, 120)).push(aurelienribon.tweenengine.Tween.to(viewport, 2, palette.showDuration).target((float) 475, 120).delay(.2f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
					.end().setCallback(l).start(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.to(viewport, 2, palette.hideDuration).target((float) 1300, 120).delay(.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint)).end().setCallback(l).start(actionManager);
		}
	}

	

	/**
	 * <p> Reset. </p>
	 */
	public void reset() {
		// Killing first means no callback from an earlier transition, such as backTabListener
		// turning the screen off, runs after this state has been rebuilt.
		actionManager.killAll();
		// backRequested is set to false so the back key does nothing until backRequestListener runs; that
		// listener is handed to animateSections below.
		audioShown = videoShown = controlShown = generalShown = backRequested = false;
		// uncheckAll lowers the group minimum to zero while it works, so every group ends empty
		// before the saved states are applied.
		menuButtons.uncheckAll();
		currentTab = Tab.NONE;
		actors.uncheckAll();
		buttonGroup.uncheckAll();
		actionGroup.uncheckAll();
		errorActive = false;
		// The display title is read again from prefs on every reset.
		updateDisplayTitle();
		errorTitle = "";
		errorMessage = "";
		
		// restoreButton always starts off. accountButton follows prefs.isSignedIn().
		restoreButton.setChecked( false);
		// setChecked raises only a change event, so this does not run audioToggleListener and
		// starts no sign-in.
		if(prefs.isSignedIn())
		{
			accountButton.setChecked(true  ); 
			
		}
		else {
			accountButton.setChecked(false  ); 
			
		}
		// This opening ends in backRequestListener, which sets backRequested and shows the tabs;
		// until then the tabs stay hidden.
		animateSections(true, backRequestListener);
		
		// Runs after actors.uncheckAll above, so the theme group starts empty.
		refreshToggles();
		
		
		
		
		// Slider values come from getSettings() fields B, C and D; the log line prints the value
		// the drag slider now holds.
		dragSensitivitySlider.setValue( saveHelper.getSettings(). B);
		Gdx.app.log("drag sensitivity:" , "="+dragSensitivitySlider.getValue());
		musicSlider.setValue( saveHelper.getSettings(). C);
		effectOption.setValue( saveHelper.getSettings(). D);
		// None of these setChecked calls runs a click listener, so nothing is saved, played or
		// applied; bloom and frame rate are not applied again here.
		backTabButton.setChecked( saveHelper.getSettings(). E);
		lowerPanel.setChecked( saveHelper.getSettings(). F);
		 track3Button.setChecked( saveHelper.getSettings(). G);
		 centerButton.setChecked( saveHelper.getSettings(). I);
		  fifthButton.setChecked( saveHelper.getSettings(). J);
		  // K, L and M go into buttonGroup one after another, so when more than one is true the
		  // last true one ends up checked.
		  controlScheme1Button .setChecked( saveHelper.getSettings(). K);
		  backgroundImage.setChecked( saveHelper.getSettings(). L);
		 controlScheme3Button.setChecked( saveHelper.getSettings(). M);
		 bloomToggle.setChecked( saveHelper.getSettings(). N);
		  closeButton .setChecked( saveHelper.getSettings(). O);
		
		
	}
	
	/**
	 * Sets the motion options enabled.
	 *
	 * @param enabled true to have the motion options enabled
	 */
	public void setMotionEnabled(boolean enabled ) {
		 // The control panel's group: the three scheme buttons, the vibration toggle and the drag
		 // slider. render draws this panel while controlScheme1Button is visible.
		 controlScheme1Button.setVisible(enabled);
		 backgroundImage.setVisible( enabled);
		 controlScheme3Button .setVisible (enabled) ; 
		 centerButton.setVisible(enabled);
		 dragSensitivitySlider.setVisible(enabled);
	}

	/*
	 * Draws the section titles and the button labels of the options screen
	 * with the distance field font shader.
	 */
	public void draw() 
	{
		// Draws the video panel's text: titles for the theme, touch and battery rows and the
		// caption on each button. render calls it right after drawRings, so the text lands over
		// the bars and rings.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		
		batch.setProjectionMatrix(camera.combined);
		// batch.begin binds the distancefont shader set just above.
		batch.begin();
		
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class)) 
		{
			// Reset the font scales, then draw the theme section title
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
			// Both scales are set again because renderLabels leaves the bold font at 1.4 from the
			// previous frame.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.50f, 0.50f);
			// One layout is reused for every label. setText must run with the same font and string
			// right before each draw, because the placement reads layout.width and layout.height from the
			// last measured text.
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_themetitle"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
			// Section titles are centred on a point 375 units right of the frame's x and raised
			// 100 above their row. With getX() at 0 and layout.width at 300, the title starts at x
			// 225.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_themetitle"), viewport.getX() + 375 - (layout.width) / 2.0f, (controlButtonOne.getY() + layout.height / 2.0f) + 100);
		
			// This branch follows refreshToggles: four labelled buttons in the locked mode, two
			// otherwise.
			if (game.isInputLocked() == true) // all four theme buttons are shown
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				// Single-line labels use x = getX() + getWidth()/2 − layout.width/2 and y = getY() + getHeight()/2 +
				// layout.height/2. With getX() at 100, getWidth() at 200 and layout.width at 80, the text starts at
				// x 160.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1"), (controlButtonOne.getX() + controlButtonOne.getWidth() / 2.0f) - layout.width / 2.0f, (controlButtonOne.getY() + controlButtonOne.getHeight() / 2) + layout.height / 2.0f);
				
				// A locked theme shows a smaller "locked" label instead of its name
				if (saveHelper.getSettings().au) 
				{
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.60f, 0.60f);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), (audioRow.getX() + audioRow.getWidth() / 2.0f) - layout.width / 2.0f, (audioRow.getY() + audioRow.getHeight() / 2) + layout.height / 2.0f);
			
					// Return back to normal scale
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.80f, 0.80f);
				} 
				else 
				{
					// When au is false, the second button shows the second theme's name at the
					// normal 0.8 scale.
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1"), (audioRow.getX() + audioRow.getWidth() / 2.0f) - layout.width / 2.0f, (audioRow.getY() + audioRow.getHeight() / 2) + layout.height / 2.0f);
				}
				
				// A locked theme shows a smaller "locked" label instead of its name
				if (saveHelper.getSettings().av)
				{
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.60f, 0.60f);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), (actor.getX() + actor.getWidth() / 2.0f) - layout.width / 2.0f, (actor.getY() + actor.getHeight() / 2) + layout.height / 2.0f);
					
					// Return back to normal scale
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.80f, 0.80f);
				} 
				else 
				{
					// When av is false, the third button shows the third theme's name at the
					// normal scale.
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1"), (actor.getX() + actor.getWidth() / 2.0f) - layout.width / 2.0f, (actor.getY() + actor.getHeight() / 2) + layout.height / 2.0f);
				}
				
				// The fourth theme label is split over two lines
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				// The first line of a two-line label sits at y = centre + height + height/4, and the
				// second at centre − height/50. With height at 20, the lines land 25 above and 0.4 below
				// the centre.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"), (controlButtonFour.getX() + controlButtonFour.getWidth() / 2.0f) - layout.width / 2.0f, (controlButtonFour.getY() + controlButtonFour.getHeight() / 2) + layout.height + layout.height / 4.0f);
			
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"), (controlButtonFour.getX() + controlButtonFour.getWidth() / 2.0f) - layout.width / 2.0f, (controlButtonFour.getY() + controlButtonFour.getHeight() / 2) - layout.height / 50.0f);
			}
			else 
			{
				// Only the first and the fourth theme are shown, on the second and third buttons
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), (assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1")));
				// In this mode the first theme's name goes on audioRow and the fourth theme's two
				// lines on actor, matching the THEME1 and THEME4 saves that themeChangeListener
				// makes for these two buttons in this mode.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1"), (audioRow.getX() + audioRow.getWidth() / 2.0f) - layout.width / 2.0f, (audioRow.getY() + audioRow.getHeight() / 2) + layout.height / 2.0f);
			
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"), (actor.getX() + actor.getWidth() / 2.0f) - layout.width / 2.0f, (actor.getY() + actor.getHeight() / 2) + layout.height + layout.height / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"), (actor.getX() + actor.getWidth() / 2.0f) - layout.width / 2.0f, (actor.getY() + actor.getHeight() / 2) - layout.height / 50.0f);
			}
			
			// Touch section title
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_touchtitle"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
			// The touch title is centred at viewport.getX() + 375, the frame centre drawMenu uses,
			// and 100 above fifthButton's y of 255.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_touchtitle"), viewport.getX() + 375 - (layout.width) / 2.0f, (fifthButton.getY() + layout.height / 2.0f) + 100);
			
			// Touch toggle state
			if (fifthButton.isChecked() == true) 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"), (fifthButton.getX() + fifthButton.getWidth() / 2.0f) - layout.width / 2.0f, (fifthButton.getY() + fifthButton.getHeight() / 2) + layout.height / 2.0f);
				
			} 
			else 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"), (fifthButton.getX() + fifthButton.getWidth() / 2.0f) - layout.width / 2.0f, (fifthButton.getY() + fifthButton.getHeight() / 2) + layout.height / 2.0f);
			}
			
			// Battery section title
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_batterytitle"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
			// The battery title sits 100 above the row at y 105, over the third bar drawn by
			// drawRings.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_batterytitle"), viewport.getX() + 375 - (layout.width) / 2.0f, 100 + (bloomToggle.getY() + layout.height / 2.0f));
			
			// Bloom toggle: name on the first line, state on the second
			if (bloomToggle.isChecked() == true) 
			{
				// Both branches draw the bloom name on the first line; only the second line
				// changes between on and off.
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"), (bloomToggle.getX() + bloomToggle.getWidth() / 2.0f) - layout.width / 2.0f, (bloomToggle.getY() + bloomToggle.getHeight() / 2.0f) + layout.height + layout.height / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"), (bloomToggle.getX() + bloomToggle.getWidth() / 2.0f) - layout.width / 2.0f, (bloomToggle.getY() + bloomToggle.getHeight() / 2) - layout.height / 50.0f);
				
			} else 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"), (bloomToggle.getX() + bloomToggle.getWidth() / 2.0f) - layout.width / 2.0f, (bloomToggle.getY() + bloomToggle.getHeight() / 2.0f) + layout.height + layout.height / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"), (bloomToggle.getX() + bloomToggle.getWidth() / 2.0f) - layout.width / 2.0f, (bloomToggle.getY() + bloomToggle.getHeight() / 2) - layout.height / 50.0f);
			}
			
			// Frame rate toggle: name on the first line, high or low on the second
			if (closeButton.isChecked() == true) 
			{
				// Both frame-rate lines are shifted 30 right of the button centre.
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"), (closeButton.getX() + closeButton.getWidth() / 2.0f) - layout.width / 2.0f + 30, (closeButton.getY() + closeButton.getHeight() / 2.0f) + layout.height + layout.height / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_high"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_high"), (closeButton.getX() + closeButton.getWidth() / 2.0f) - layout.width / 2.0f + 30, (closeButton.getY() + closeButton.getHeight() / 2) - layout.height / 50.0f);
				
			} else {
				
			layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"));
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"), (closeButton.getX() + closeButton.getWidth() / 2.0f) - layout.width / 2.0f + 30, (closeButton.getY() + closeButton.getHeight() / 2.0f) + layout.height + layout.height / 4.0f);
			
			layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_low"));
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_low"), (closeButton.getX() + closeButton.getWidth() / 2.0f) - layout.width / 2.0f + 30, (closeButton.getY() + closeButton.getHeight() / 2) - layout.height / 50.0f);
			}
		}
		
		// end runs whatever the load check returned, balancing the begin above.
		batch.end();
		batch.setShader((ShaderProgram) null);
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

    // Draws the option bars and the round buttons with the circle-segment shader.
    public void drawRings() {
        // Draws the video panel's shapes with the circleseg shader: three rounded bars behind the
        // section titles and a ring with a fill for each theme and toggle button. No batch.draw
        // call is made here; begin and end only bind the shader and set state, and the meshes
        // render directly.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // ringMatrix is rebuilt from idt() before every piece, so no transform carries over from
        // the previous piece.
        Matrix4 ringMatrix = new Matrix4();
        Matrix4 otherRingMatrix = new Matrix4();

        // Everything up to the closing batch calls runs only when both assets.isLoaded calls return true,
        // one for the circleseg shader and one for mytexture.png. Otherwise the method only
        // toggles the two GL flags.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
            assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // This is the bar for controlButtonOne's row. Its x comes from the viewport, not the
            // button: the centre is viewport.getX() + 375, and the end pieces sit 240 / 2 = 120
            // either side. With viewport.getX() = 0, the left piece is at 255, the centre at 375
            // and the right piece at 495. The y is controlButtonOne.getY() + 100, read whatever
            // shouldShowOptionalButtons returns, so controlButtonOne must be set even when its
            // ring is not drawn.
            ringMatrix.idt()
                .scale(240f / 2f, 25f, 1f)
                .trn(viewport.getX() + 375f, controlButtonOne.getY() + 100f, 0f); // place ring

            // The camera matrix is copied because mul changes the matrix it is called on;
            // multiplying camera.combined directly would change the camera itself.
            Matrix4 combo1 = camera.combined.cpy();
            combo1.mul(ringMatrix); // combine with camera projection
            // Uniforms go to the shader that batch.begin bound, and each must be set before the
            // mesh render that depends on it.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo1);

            // Texture unit 0 holds data/mytexture.png for the shader; this one binding serves
            // every mesh drawn in this method.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();

            // The outer colour set here is reused by the two full-size end caps that follow; the
            // colour changes only before the inner body.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.barOuterColor.r,
                palette.barOuterColor.g,
                palette.barOuterColor.b,
                palette.barOuterColor.a
            );
            // Each mesh draw is skipped when assets.isLoaded returns false for its name. The matrix and
            // colour uniforms are still set, so a missing mesh removes only that piece and does
            // not change the uniform state seen by later draws.
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // trn adds to the translation part directly, so the position is in world units and is
            // not multiplied by the scale; the body scaled by 120 still sits at viewport.getX() +
            // 375.
            ringMatrix.idt()
                .scale(1f, 1f, 1f) // scale ring
                .rotate(0f, 0f, 1f, 90f) // rotate ring
                .trn(viewport.getX() + 375f - 240f / 2f, controlButtonOne.getY() + 100f, 0f); // place left

            Matrix4 combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix); // combine transforms
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /* RIGHT SIDE OF BUTTON */

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, controlButtonOne.getY() + 100f, 0f); // place right

            Matrix4 combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The inner body is 20 high against the outer 25, and the inner caps are scaled 0.8
            // against 1. Since 25 × 0.8 = 20, the inner shape keeps the outer one's proportions
            // and the outer shows around it.
            ringMatrix.idt()
                .scale(240f / 2f, 20f, 1f)
                .trn(viewport.getX() + 375f, controlButtonOne.getY() + 100f, 0f);

            Matrix4 combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.barInnerColor.r,
                palette.barInnerColor.g,
                palette.barInnerColor.b,
                palette.barInnerColor.a
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(viewport.getX() + 375f - 240f / 2f, controlButtonOne.getY() + 100f, 0f);

            Matrix4 combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, controlButtonOne.getY() + 100f, 0f);

            Matrix4 combo6 = camera.combined.cpy();
            combo6.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo6);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This bar matches the first one except that its y follows fifthButton.getY() + 100. The
            // offsets 375, 120, 25, 20 and 0.8 are written out literally in each row, so changing
            // a row's layout means editing all six of its placements.
            ringMatrix.idt()
                .scale(240f / 2f, 25f, 1f)
                .trn(viewport.getX() + 375f, fifthButton.getY() + 100f, 0f); // place ring

            // The second bar reuses the combo variables; each gets a fresh copy of the camera
            // matrix before mul.
            combo1 = camera.combined.cpy();
            combo1.mul(ringMatrix); // combine with camera projection
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo1);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.barOuterColor.r,
                palette.barOuterColor.g,
                palette.barOuterColor.b,
                palette.barOuterColor.a
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f) // scale ring
                .rotate(0f, 0f, 1f, 90f) // rotate ring
                .trn(viewport.getX() + 375f - 240f / 2f, fifthButton.getY() + 100f, 0f); // place left

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix); // combine transforms
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /* RIGHT SIDE OF BUTTON */

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, fifthButton.getY() + 100f, 0f); // place right

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(240f / 2f, 20f, 1f)
                .trn(viewport.getX() + 375f, fifthButton.getY() + 100f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.barInnerColor.r,
                palette.barInnerColor.g,
                palette.barInnerColor.b,
                palette.barInnerColor.a
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(viewport.getX() + 375f - 240f / 2f, fifthButton.getY() + 100f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, fifthButton.getY() + 100f, 0f);

            combo6 = camera.combined.cpy();
            combo6.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo6);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The third bar is the same again, with y taken from bloomToggle.getY() + 100.
            ringMatrix.idt()
                .scale(240f / 2f, 25f, 1f)
                .trn(viewport.getX() + 375f, bloomToggle.getY() + 100f, 0f); // place ring

            // The third bar's centre is bloomToggle.getY() + 100, which is 205.
            combo1 = camera.combined.cpy();
            combo1.mul(ringMatrix); // combine with camera projection
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo1);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.barOuterColor.r,
                palette.barOuterColor.g,
                palette.barOuterColor.b,
                palette.barOuterColor.a
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f) // scale ring
                .rotate(0f, 0f, 1f, 90f) // rotate ring
                .trn(viewport.getX() + 375f - 240f / 2f, bloomToggle.getY() + 100f, 0f); // place left

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix); // combine transforms
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /* RIGHT SIDE OF BUTTON */

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, bloomToggle.getY() + 100f, 0f); // place right

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(240f / 2f, 20f, 1f)
                .trn(viewport.getX() + 375f, bloomToggle.getY() + 100f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.barInnerColor.r,
                palette.barInnerColor.g,
                palette.barInnerColor.b,
                palette.barInnerColor.a
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(viewport.getX() + 375f - 240f / 2f, bloomToggle.getY() + 100f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, bloomToggle.getY() + 100f, 0f);

            combo6 = camera.combined.cpy();
            combo6.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo6);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // controlButtonOne and controlButtonFour get their round buttons only when
            // game.isInputLocked() returns true. The other five buttons are always
            // drawn. The method is called once for each of the two blocks, so if its answer
            // changes between the calls, only one of the two buttons appears.
            if (game.isInputLocked()) {
                // A button's pieces are all placed at (getX() + 25, getY() + getHeight() / 2). With getX() = 40,
                // getY() = 300 and getHeight() = 50, that is (65, 325). All four circles and the body of one
                // button share this point.
                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonOne.getX() + 25f, controlButtonOne.getY() + controlButtonOne.getHeight() / 2f, 0f);

                combo2 = camera.combined.cpy();
                combo2.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonRingColor.r,
                    palette.buttonRingColor.g,
                    palette.buttonRingColor.b,
                    palette.buttonRingColor.a
                );
                // The ring colour covers both full-size halves; the fill colour is chosen after
                // them.
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonOne.getX() + 25f, controlButtonOne.getY() + controlButtonOne.getHeight() / 2f, 0f);

                combo3 = camera.combined.cpy();
                combo3.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonOne.getX() + 25f, controlButtonOne.getY() + controlButtonOne.getHeight() / 2f, 0f);

                combo4 = camera.combined.cpy();
                combo4.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

                // When controlButtonOne.isChecked() returns true, the fill is buttonActiveColor with its
                // own alpha. Otherwise it is buttonIdleColor's RGB with alpha held at 0.1,
                // whatever buttonIdleColor.a contains.
                if (controlButtonOne.isChecked()) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                        "u_color",
                        palette.buttonActiveColor.r,
                        palette.buttonActiveColor.g,
                        palette.buttonActiveColor.b,
                        palette.buttonActiveColor.a
                    );
                } else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                        "u_color",
                        palette.buttonIdleColor.r,
                        palette.buttonIdleColor.g,
                        palette.buttonIdleColor.b,
                        0.1f
                    );
                }
                // Body and circle meshes both draw under the 0.8 transform in the fill colour, and
                // the second 0.8 half below reuses that colour.
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonOne.getX() + 25f, controlButtonOne.getY() + controlButtonOne.getHeight() / 2f, 0f);

                combo5 = camera.combined.cpy();
                combo5.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // audioRow gets a ring in both modes, since draw() labels it in both.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(audioRow.getX() + 25f, audioRow.getY() + audioRow.getHeight() / 2f, 0f);

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.buttonRingColor.r,
                palette.buttonRingColor.g,
                palette.buttonRingColor.b,
                palette.buttonRingColor.a
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(audioRow.getX() + 25f, audioRow.getY() + audioRow.getHeight() / 2f, 0f);

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(audioRow.getX() + 25f, audioRow.getY() + audioRow.getHeight() / 2f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            // The alpha rule is the same as for controlButtonOne: the palette's own alpha when isChecked()
            // returns true, and 0.1 otherwise.
            if (audioRow.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonActiveColor.r,
                    palette.buttonActiveColor.g,
                    palette.buttonActiveColor.b,
                    palette.buttonActiveColor.a
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonIdleColor.r,
                    palette.buttonIdleColor.g,
                    palette.buttonIdleColor.b,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(audioRow.getX() + 25f, audioRow.getY() + audioRow.getHeight() / 2f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // actor is ringed in both modes as well.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(actor.getX() + 25f, actor.getY() + actor.getHeight() / 2f, 0f);

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.buttonRingColor.r,
                palette.buttonRingColor.g,
                palette.buttonRingColor.b,
                palette.buttonRingColor.a
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(actor.getX() + 25f, actor.getY() + actor.getHeight() / 2f, 0f);

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(actor.getX() + 25f, actor.getY() + actor.getHeight() / 2f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (actor.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonActiveColor.r,
                    palette.buttonActiveColor.g,
                    palette.buttonActiveColor.b,
                    palette.buttonActiveColor.a
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonIdleColor.r,
                    palette.buttonIdleColor.g,
                    palette.buttonIdleColor.b,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(actor.getX() + 25f, actor.getY() + actor.getHeight() / 2f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            if (game.isInputLocked()) {
                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonFour.getX() + 25f, controlButtonFour.getY() + controlButtonFour.getHeight() / 2f, 0f);

                combo2 = camera.combined.cpy();
                combo2.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonRingColor.r,
                    palette.buttonRingColor.g,
                    palette.buttonRingColor.b,
                    palette.buttonRingColor.a
                );
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonFour.getX() + 25f, controlButtonFour.getY() + controlButtonFour.getHeight() / 2f, 0f);

                combo3 = camera.combined.cpy();
                combo3.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonFour.getX() + 25f, controlButtonFour.getY() + controlButtonFour.getHeight() / 2f, 0f);

                combo4 = camera.combined.cpy();
                combo4.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

                if (controlButtonFour.isChecked()) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                        "u_color",
                        palette.buttonActiveColor.r,
                        palette.buttonActiveColor.g,
                        palette.buttonActiveColor.b,
                        palette.buttonActiveColor.a
                    );
                } else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                        "u_color",
                        palette.buttonIdleColor.r,
                        palette.buttonIdleColor.g,
                        palette.buttonIdleColor.b,
                        0.1f
                    );
                }
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonFour.getX() + 25f, controlButtonFour.getY() + controlButtonFour.getHeight() / 2f, 0f);

                combo5 = camera.combined.cpy();
                combo5.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // With fifthButton at x 770, y 255 and height 50, all its ring pieces sit at (795,
            // 280), while draw() centres its text at x 865.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(fifthButton.getX() + 25f, fifthButton.getY() + fifthButton.getHeight() / 2f, 0f);

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.buttonRingColor.r,
                palette.buttonRingColor.g,
                palette.buttonRingColor.b,
                palette.buttonRingColor.a
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(fifthButton.getX() + 25f, fifthButton.getY() + fifthButton.getHeight() / 2f, 0f);

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(fifthButton.getX() + 25f, fifthButton.getY() + fifthButton.getHeight() / 2f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (fifthButton.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonActiveColor.r,
                    palette.buttonActiveColor.g,
                    palette.buttonActiveColor.b,
                    palette.buttonActiveColor.a
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonIdleColor.r,
                    palette.buttonIdleColor.g,
                    palette.buttonIdleColor.b,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(fifthButton.getX() + 25f, fifthButton.getY() + fifthButton.getHeight() / 2f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The bloom toggle's ring follows the same four-piece pattern, filled by
            // bloomToggle.isChecked().
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(bloomToggle.getX() + 25f, bloomToggle.getY() + bloomToggle.getHeight() / 2f, 0f);

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.buttonRingColor.r,
                palette.buttonRingColor.g,
                palette.buttonRingColor.b,
                palette.buttonRingColor.a
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(bloomToggle.getX() + 25f, bloomToggle.getY() + bloomToggle.getHeight() / 2f, 0f);

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(bloomToggle.getX() + 25f, bloomToggle.getY() + bloomToggle.getHeight() / 2f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (bloomToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonActiveColor.r,
                    palette.buttonActiveColor.g,
                    palette.buttonActiveColor.b,
                    palette.buttonActiveColor.a
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonIdleColor.r,
                    palette.buttonIdleColor.g,
                    palette.buttonIdleColor.b,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(bloomToggle.getX() + 25f, bloomToggle.getY() + bloomToggle.getHeight() / 2f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The frame-rate toggle's ring follows the same pattern, filled by
            // closeButton.isChecked().
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(closeButton.getX() + 25f, closeButton.getY() + closeButton.getHeight() / 2f, 0f);

            combo2 = camera.combined.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                "u_color",
                palette.buttonRingColor.r,
                palette.buttonRingColor.g,
                palette.buttonRingColor.b,
                palette.buttonRingColor.a
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(closeButton.getX() + 25f, closeButton.getY() + closeButton.getHeight() / 2f, 0f);

            combo3 = camera.combined.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(closeButton.getX() + 25f, closeButton.getY() + closeButton.getHeight() / 2f, 0f);

            combo4 = camera.combined.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (closeButton.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonActiveColor.r,
                    palette.buttonActiveColor.g,
                    palette.buttonActiveColor.b,
                    palette.buttonActiveColor.a
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf(
                    "u_color",
                    palette.buttonIdleColor.r,
                    palette.buttonIdleColor.g,
                    palette.buttonIdleColor.b,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(closeButton.getX() + 25f, closeButton.getY() + closeButton.getHeight() / 2f, 0f);

            combo5 = camera.combined.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // flush has nothing queued by this method to send. end closes the batch session, and
            // setShader(null) returns the batch to its default shader for later users.
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        // The GL flags are turned off whether or not the assets were loaded.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the section titles and track descriptions with the distance-field font shader,
     * once the fonts and the message bundle are loaded.
     */
    public void drawLabels() {
        // Draws the audio panel's text: titles for the effect, music and track rows and the
        // captions on the three track toggles. render calls it right after drawSettingsControls,
        // so the text lands over those shapes.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
                assets.isLoaded("font/bold_con56_s32-3.fnt") &&
                assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // Scales are set again for the same reason as in draw().
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(.8f, .8f);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(.5f, .5f);

            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_effecttitle"));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            // The title is centred at viewport.getX() + 375, the frame centre, and 100 above
            // effectOption's y: x 850 and y 355 plus half the text height with viewport at 475.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_effecttitle"), viewport.getX() + 375 - layout.width /2, effectOption.getY() + layout.height / 2 + 100  );
            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_musictitle"));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_musictitle"), viewport.getX() + 375 - layout.width /2, musicSlider.getY() + layout.height / 2 + 100  );
            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_tracktitle"));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_tracktitle"), viewport.getX() + 375 - layout.width /2, lowerPanel.getY() + layout.height / 2 + 100  );


            // The TRACK1 caption is a single line centred on backTabButton.
            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track1text1"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track1text1"),
                    backTabButton.getX() + backTabButton.getWidth() / 2 - layout.width / 2, backTabButton.getY() + backTabButton.getHeight() / 2 + layout.height / 2 );

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text1"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            // The two-line captions on lowerPanel and track3Button are shifted 30 right of the
            // button centre; the ring is drawn 25 right of each button's left edge.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text1"),
                    lowerPanel.getX() + lowerPanel.getWidth() / 2 - layout.width / 2 + 30, lowerPanel.getY() + lowerPanel.getHeight() / 2 +
                            layout.height  + layout.height / 4   );

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text2"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text2"),
                    lowerPanel.getX() + lowerPanel.getWidth() / 2 - layout.width / 2 + 30, lowerPanel.getY() + lowerPanel.getHeight() / 2 -
                            layout.height / 50);

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text1"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text1"),
                    track3Button.getX() + track3Button.getWidth() / 2 - layout.width / 2 + 30, track3Button.getY() + track3Button.getHeight() / 2 +
                            layout.height  + layout.height / 4   );

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text2"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text2"),
                    track3Button.getX() + track3Button.getWidth() / 2 - layout.width / 2 + 30, track3Button.getY() + track3Button.getHeight() / 2 -
                            layout.height / 50);

        }
        // end and the shader reset run whatever the load check returned, balancing the begin
        // above.
        batch.end();
        batch.setShader(null);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the audio panel's shapes with the circleseg shader: three rounded bars behind the
     * titles drawn by drawLabels, a track with two caps and a grip for each volume slider, and a
     * ring with a fill for each track toggle.
     */
    public void drawSettingsControls() {
        // depth test on, alpha blending (src alpha, one minus src alpha) on
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // One matrix, rebuilt with idt() for every piece.
        Matrix4 availableRadii = new Matrix4();
        new Matrix4();

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            // 240f / 2.0f is 120. Each settings row reuses this 120 in three places: as the first
            // factor passed to scale(...) for the body, and as the ±120 offset from viewport.getX() + 375
            // that places the two knots. Changing the width means changing all three together.
            availableRadii.idt().scale(240f / 2.0f, 25f, 1f).trn(viewport.getX() + 375f, effectOption.getY() + 100f, 0f);
            // Each placement multiplies a copy of the camera matrix, leaving camera.combined
            // unchanged.
            Matrix4 widthWithAngledRatio = camera.combined.cpy();
            widthWithAngledRatio.mul(availableRadii);

            //renders body
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // Row bars here use COLOR_SETTINGS outside and COLOR_BLACK inside, unlike the video
            // panel's bar colours.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SETTINGS.r, palette.COLOR_SETTINGS.g, palette.COLOR_SETTINGS.b, palette.COLOR_SETTINGS.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders left knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(viewport.getX() + 375f - 240f / 2.0f, effectOption.getY() + 100f, 0.0f);
            // The knots differ from each other only in the sign of the 90 and in the ±120 offset.
            // The left knot ends up at viewport.getX() + 255 and the right knot at viewport.getX() + 495.
            Matrix4 updatedUnitsPerPixel3 = camera.combined.cpy();
            updatedUnitsPerPixel3.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", updatedUnitsPerPixel3);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(viewport.getX() + 375f + 240f / 2.0f, effectOption.getY() + 100f, 0.0f);
            Matrix4 minWorldUnits4 = camera.combined.cpy();
            minWorldUnits4.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", minWorldUnits4);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders inner body
            availableRadii.idt().scale(240f / 2.0f, 20f, 1f).trn(viewport.getX() + 375f, effectOption.getY() + 100f, 0f);
            Matrix4 widthWithAngledRatio14 = camera.combined.cpy();
            widthWithAngledRatio14.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio14);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_BLACK.r, palette.COLOR_BLACK.g, palette.COLOR_BLACK.b, palette.COLOR_BLACK.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders left knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(viewport.getX() + 375f - 240f / 2.0f, effectOption.getY() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel14 = camera.combined.cpy();
            updatedUnitsPerPixel14.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", updatedUnitsPerPixel14);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(viewport.getX() + 375f + 240f / 2.0f, effectOption.getY() + 100f, 0.0f);
            Matrix4 minWorldUnits14 = camera.combined.cpy();
            minWorldUnits14.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", minWorldUnits14);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders BODY
            availableRadii.idt().scale(240f / 2.0f, 25f, 1f).trn(viewport.getX() + 375f, musicSlider.getY() + 100f, 0f);
            // The music row body uses musicSlider.getY() + 100, just as the first row used
            // effectOption.getY() + 100. Each row follows the actor whose getY() it reads.
            Matrix4 widthWithAngledRatio20 = camera.combined.cpy();
            // Second bar at musicSlider.getY() + 100, which is 205.
            widthWithAngledRatio20.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio20);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SETTINGS.r, palette.COLOR_SETTINGS.g, palette.COLOR_SETTINGS.b, palette.COLOR_SETTINGS.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders left knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(viewport.getX() + 375f - 240f / 2.0f, musicSlider.getY() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel20 = camera.combined.cpy();
            updatedUnitsPerPixel20.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", updatedUnitsPerPixel20);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(viewport.getX() + 375f + 240f / 2.0f, musicSlider.getY() + 100f, 0.0f);
            Matrix4 minWorldUnits20 = camera.combined.cpy();
            minWorldUnits20.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", minWorldUnits20);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders inner body
            availableRadii.idt().scale(240f / 2.0f, 20f, 1f).trn(viewport.getX() + 375f, musicSlider.getY() + 100f, 0f);
            Matrix4 widthWithAngledRatio18 = camera.combined.cpy();
            widthWithAngledRatio18.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio18);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_BLACK.r, palette.COLOR_BLACK.g, palette.COLOR_BLACK.b, palette.COLOR_BLACK.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders left knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(viewport.getX() + 375f - 240f / 2.0f, musicSlider.getY() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel18 = camera.combined.cpy();
            updatedUnitsPerPixel18.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", updatedUnitsPerPixel18);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(viewport.getX() + 375f + 240f / 2.0f, musicSlider.getY() + 100f, 0.0f);
            Matrix4 minWorldUnits18 = camera.combined.cpy();
            minWorldUnits18.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", minWorldUnits18);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders BODY
            availableRadii.idt().scale(240f / 2.0f, 25f, 1f).trn(viewport.getX() + 375f, lowerPanel.getY() + 100f, 0f);
            // The third row reads lowerPanel.getY() + 100, the same actor whose ring is drawn near
            // the end.
            Matrix4 widthWithAngledRatio26 = camera.combined.cpy();
            widthWithAngledRatio26.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio26);
            // Third bar at lowerPanel.getY() + 100, which is 505.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SETTINGS.r, palette.COLOR_SETTINGS.g, palette.COLOR_SETTINGS.b, palette.COLOR_SETTINGS.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders left knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(viewport.getX() + 375f - 240f / 2.0f, lowerPanel.getY() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel26 = camera.combined.cpy();
            updatedUnitsPerPixel26.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", updatedUnitsPerPixel26);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(viewport.getX() + 375f + 240f / 2.0f, lowerPanel.getY() + 100f, 0.0f);
            Matrix4 minWorldUnits26 = camera.combined.cpy();
            minWorldUnits26.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", minWorldUnits26);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            //renders inner body
            availableRadii.idt().scale(240f / 2.0f, 20f, 1f).trn(viewport.getX() + 375f, lowerPanel.getY() + 100f, 0f);
            Matrix4 widthWithAngledRatio24 = camera.combined.cpy();
            widthWithAngledRatio24.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio24);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_BLACK.r, palette.COLOR_BLACK.g, palette.COLOR_BLACK.b, palette.COLOR_BLACK.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders left knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(viewport.getX() + 375f - 240f / 2.0f, lowerPanel.getY() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel24 = camera.combined.cpy();
            updatedUnitsPerPixel24.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", updatedUnitsPerPixel24);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(viewport.getX() + 375f + 240f / 2.0f, lowerPanel.getY() + 100f, 0.0f);
            Matrix4 minWorldUnits24 = camera.combined.cpy();
            minWorldUnits24.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", minWorldUnits24);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            /**
             * 1st slider BODY
             */
            float sliderBodyBtnWidthUnits = 1;
            // The track is scaled 1 by 0.3 and each cap 0.3 by 0.3.
            float sliderBodyBtnHeightUnits = 0.3f;
            // With musicSlider at x 625, width 450, y 105 and height 50, the track centre is
            // (869.5, 130).
            availableRadii.idt().scale(sliderBodyBtnWidthUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).trn(musicSlider.getX() + musicSlider.getWidth() / 2f + 19.5f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio29 = camera.combined.cpy();
            widthWithAngledRatio29.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio29);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SEPARATOR.r, palette.COLOR_SEPARATOR.g, palette.COLOR_SEPARATOR.b, palette.COLOR_SEPARATOR.a);
            if (assets.isLoaded("buttonleftmainborder")) {
                assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // The track draws its border mesh in COLOR_SEPARATOR, then its body mesh in
            // COLOR_CAP_BTN_UNPRESSED under the same transform.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_UNPRESSED.r, palette.COLOR_CAP_BTN_UNPRESSED.g, palette.COLOR_CAP_BTN_UNPRESSED.b, palette.COLOR_CAP_BTN_UNPRESSED.a);
            if (assets.isLoaded("buttonleftmainbody")) {
                assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The caps are offset by 19.5 + 189 = 208.5 and 19.5 − 228 = −208.5 from getX() + getWidth() /
            // 2. That puts them evenly either side of that point, while the track body sits 19.5
            // to the right of it. For example, with getX() = 100 and getWidth() = 400, the body is at 319.5,
            // the right cap at 508.5 and the left cap at 91.5.
            availableRadii.idt().scale(sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(musicSlider.getX() + musicSlider.getWidth() / 2f + 19.5f + 189.0f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio31 = camera.combined.cpy();
            widthWithAngledRatio31.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio31);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SEPARATOR.r, palette.COLOR_SEPARATOR.g, palette.COLOR_SEPARATOR.b, palette.COLOR_SEPARATOR.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_UNPRESSED.r, palette.COLOR_CAP_BTN_UNPRESSED.g, palette.COLOR_CAP_BTN_UNPRESSED.b, palette.COLOR_CAP_BTN_UNPRESSED.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The left cap scales x by sliderBodyBtnHeightUnits alone; with
            // sliderBodyBtnWidthUnits at 1, both forms give 0.3, so the two caps match.
            availableRadii.idt().scale(sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(musicSlider.getX() + musicSlider.getWidth() / 2f + 19.5f - 228.0f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio33 = camera.combined.cpy();
            widthWithAngledRatio33.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio33);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SEPARATOR.r, palette.COLOR_SEPARATOR.g, palette.COLOR_SEPARATOR.b, palette.COLOR_SEPARATOR.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_UNPRESSED.r, palette.COLOR_CAP_BTN_UNPRESSED.g, palette.COLOR_CAP_BTN_UNPRESSED.b, palette.COLOR_CAP_BTN_UNPRESSED.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            /**
             * 1st slider middle grip
             */
            float sliderWidthUnits = 1;


            // The grip's first position value is musicSlider.localToStageCoordinates(...).x plus 25. This is the same 25
            // the button rings add to their own getX(). Its second value, getY() + getHeight() / 2, matches the
            // track, so grip and track share a centre line.
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(musicSlider.localToStageCoordinates(new Vector2(musicSlider.getProgress(), 0f)).x + 25.0f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            // The grip follows the slider's state: the slider-local point (getProgress(), 0) is
            // converted to stage space, so the grip also moves with the slider as viewport slides.
            Matrix4 widthWithAngledRatio35 = camera.combined.cpy();
            widthWithAngledRatio35.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio35);
            // Outer halves use COLOR_CAP_BTN_PRESSED and inner 0.8 halves COLOR_WHITE; the grip
            // does not depend on any checked state.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_PRESSED.r, palette.COLOR_CAP_BTN_PRESSED.g, palette.COLOR_CAP_BTN_PRESSED.b, palette.COLOR_CAP_BTN_PRESSED.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(musicSlider.localToStageCoordinates(new Vector2(musicSlider.getProgress(), 0f)).x + 25.0f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio34 = camera.combined.cpy();
            widthWithAngledRatio34.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio34);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(musicSlider.localToStageCoordinates(new Vector2(musicSlider.getProgress(), 0f)).x + 25.0f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio38 = camera.combined.cpy();
            widthWithAngledRatio38.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio38);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_WHITE.r, palette.COLOR_WHITE.g, palette.COLOR_WHITE.b, palette.COLOR_WHITE.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(musicSlider.localToStageCoordinates(new Vector2(musicSlider.getProgress(), 0f)).x + 25.0f, musicSlider.getY() + musicSlider.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio36 = camera.combined.cpy();
            widthWithAngledRatio36.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio36);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            /**
             * SECOND slider BODY
             */


            availableRadii.idt().scale(sliderBodyBtnWidthUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).trn(effectOption.getX() + effectOption.getWidth() / 2f + 19.5f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            // The effect slider's track, caps and grip repeat the music slider's, with
            // effectOption in its place.
            Matrix4 widthWithAngledRatio39 = camera.combined.cpy();
            widthWithAngledRatio39.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio39);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SEPARATOR.r, palette.COLOR_SEPARATOR.g, palette.COLOR_SEPARATOR.b, palette.COLOR_SEPARATOR.a);
            if (assets.isLoaded("buttonleftmainborder")) {
                assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_UNPRESSED.r, palette.COLOR_CAP_BTN_UNPRESSED.g, palette.COLOR_CAP_BTN_UNPRESSED.b, palette.COLOR_CAP_BTN_UNPRESSED.a);
            if (assets.isLoaded("buttonleftmainbody")) {
                assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            availableRadii.idt().scale(sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(effectOption.getX() + effectOption.getWidth() / 2f + 19.5f + 189.0f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio41 = camera.combined.cpy();
            widthWithAngledRatio41.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio41);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SEPARATOR.r, palette.COLOR_SEPARATOR.g, palette.COLOR_SEPARATOR.b, palette.COLOR_SEPARATOR.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_UNPRESSED.r, palette.COLOR_CAP_BTN_UNPRESSED.g, palette.COLOR_CAP_BTN_UNPRESSED.b, palette.COLOR_CAP_BTN_UNPRESSED.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            availableRadii.idt().scale(sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(effectOption.getX() + effectOption.getWidth() / 2f + 19.5f - 228.0f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio43 = camera.combined.cpy();
            widthWithAngledRatio43.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio43);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_SEPARATOR.r, palette.COLOR_SEPARATOR.g, palette.COLOR_SEPARATOR.b, palette.COLOR_SEPARATOR.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_UNPRESSED.r, palette.COLOR_CAP_BTN_UNPRESSED.g, palette.COLOR_CAP_BTN_UNPRESSED.b, palette.COLOR_CAP_BTN_UNPRESSED.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            /**
             * 2nd slider middle grip
             */


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(effectOption.localToStageCoordinates(new Vector2(effectOption.getProgress(), 0f)).x + 25.0f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio45 = camera.combined.cpy();
            widthWithAngledRatio45.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio45);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_PRESSED.r, palette.COLOR_CAP_BTN_PRESSED.g, palette.COLOR_CAP_BTN_PRESSED.b, palette.COLOR_CAP_BTN_PRESSED.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(effectOption.localToStageCoordinates(new Vector2(effectOption.getProgress(), 0f)).x + 25.0f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio44 = camera.combined.cpy();
            widthWithAngledRatio44.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio44);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(effectOption.localToStageCoordinates(new Vector2(effectOption.getProgress(), 0f)).x + 25.0f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio48 = camera.combined.cpy();
            widthWithAngledRatio48.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio48);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_WHITE.r, palette.COLOR_WHITE.g, palette.COLOR_WHITE.b, palette.COLOR_WHITE.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(effectOption.localToStageCoordinates(new Vector2(effectOption.getProgress(), 0f)).x + 25.0f, effectOption.getY() + effectOption.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio46 = camera.combined.cpy();
            widthWithAngledRatio46.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio46);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /**
             * backTabButton ring
             */
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(backTabButton.getX() + 25.0f, backTabButton.getY() + backTabButton.getHeight() / 2f, 0f);
            // Button rings are placed at getX() + 25 and getY() + getHeight() / 2 of their actor, the same + 25
            // the slider grips use.
            Matrix4 widthWithAngledRatio47 = camera.combined.cpy();
            widthWithAngledRatio47.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio47);
            // Each toggle ring's outer pair uses COLOR_CAP_BTN_PRESSED here, where drawRings uses
            // buttonRingColor.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_PRESSED.r, palette.COLOR_CAP_BTN_PRESSED.g, palette.COLOR_CAP_BTN_PRESSED.b, palette.COLOR_CAP_BTN_PRESSED.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(backTabButton.getX() + 25.0f, backTabButton.getY() + backTabButton.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio49 = camera.combined.cpy();
            widthWithAngledRatio49.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio49);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(backTabButton.getX() + 25.0f, backTabButton.getY() + backTabButton.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio50 = camera.combined.cpy();
            widthWithAngledRatio50.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio50);
            // The state of isChecked() picks the inner colour: COLOR_WHITE when true, translucent
            // COLOR_BUTTON otherwise. The outer pair always stays COLOR_CAP_BTN_PRESSED.
            if (backTabButton.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_WHITE.r, palette.COLOR_WHITE.g, palette.COLOR_WHITE.b, palette.COLOR_WHITE.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_BUTTON.r, palette.COLOR_BUTTON.g, palette.COLOR_BUTTON.b, 0.1f);
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // No u_color call here. This half uses whichever colour the isChecked() branch above picked,
            // so the branch must stay before both 0.8 draws.
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(backTabButton.getX() + 25.0f, backTabButton.getY() + backTabButton.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio51 = camera.combined.cpy();
            widthWithAngledRatio51.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio51);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /**
             * lowerPanel ring
             */
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(lowerPanel.getX() + 25.0f, lowerPanel.getY() + lowerPanel.getHeight() / 2f, 0f);
            // For lowerPanel the 0.8 fill draws only the circle mesh, where backTabButton's fill
            // also draws the body mesh.
            Matrix4 widthWithAngledRatio53 = camera.combined.cpy();
            widthWithAngledRatio53.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio53);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_PRESSED.r, palette.COLOR_CAP_BTN_PRESSED.g, palette.COLOR_CAP_BTN_PRESSED.b, palette.COLOR_CAP_BTN_PRESSED.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(lowerPanel.getX() + 25.0f, lowerPanel.getY() + lowerPanel.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio52 = camera.combined.cpy();
            widthWithAngledRatio52.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio52);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(lowerPanel.getX() + 25.0f, lowerPanel.getY() + lowerPanel.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio54 = camera.combined.cpy();
            widthWithAngledRatio54.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio54);
            // Same colour choice as the back ring: COLOR_WHITE when isChecked() is true, COLOR_BUTTON at
            // 0.1 alpha otherwise.
            if (lowerPanel.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_WHITE.r, palette.COLOR_WHITE.g, palette.COLOR_WHITE.b, palette.COLOR_WHITE.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_BUTTON.r, palette.COLOR_BUTTON.g, palette.COLOR_BUTTON.b, 0.1f);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(lowerPanel.getX() + 25.0f, lowerPanel.getY() + lowerPanel.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio55 = camera.combined.cpy();
            widthWithAngledRatio55.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio55);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /**
             * track3Button ring
             */
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(track3Button.getX() + 25.0f, track3Button.getY() + track3Button.getHeight() / 2f, 0f);
            // track3Button's ring follows lowerPanel's pattern, filled by
            // track3Button.isChecked().
            Matrix4 widthWithAngledRatio56 = camera.combined.cpy();
            widthWithAngledRatio56.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio56);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_CAP_BTN_PRESSED.r, palette.COLOR_CAP_BTN_PRESSED.g, palette.COLOR_CAP_BTN_PRESSED.b, palette.COLOR_CAP_BTN_PRESSED.a);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(track3Button.getX() + 25.0f, track3Button.getY() + track3Button.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio57 = camera.combined.cpy();
            widthWithAngledRatio57.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio57);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(track3Button.getX() + 25.0f, track3Button.getY() + track3Button.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio58 = camera.combined.cpy();
            widthWithAngledRatio58.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio58);
            if (track3Button.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_WHITE.r, palette.COLOR_WHITE.g, palette.COLOR_WHITE.b, palette.COLOR_WHITE.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.COLOR_BUTTON.r, palette.COLOR_BUTTON.g, palette.COLOR_BUTTON.b, 0.1f);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(track3Button.getX() + 25.0f, track3Button.getY() + track3Button.getHeight() / 2f, 0f);
            Matrix4 widthWithAngledRatio59 = camera.combined.cpy();
            widthWithAngledRatio59.mul(availableRadii);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", widthWithAngledRatio59);
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // Nothing was queued on the batch here; end closes the session and the shader is reset
            // to the default.
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

  // Draws the section titles and the button captions over the option controls.
  public void drawLabels2() {
    // Draws the control panel's text: titles for the control-mode, vibration and drag rows, on or
    // off on the vibration toggle and a caption on each scheme button. render calls it right after
    // drawCircleButtons.
    Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
    Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    Gdx.gl20.glEnable(GL20.GL_BLEND);

    batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));

    batch.setProjectionMatrix(camera.combined);
    batch.begin();

    if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
        && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
      // Scales are set again because renderLabels leaves the bold font at 1.4.
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);

      layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_controlmodetitle"));

      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      // The title sits 100 above backgroundImage's y of 405, over the bar drawCircleButtons places
      // there.
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_controlmodetitle"),
          (viewport.getX() + 375) - layout.width / 2,
          backgroundImage.getY() + layout.height / 2 + 100);

      layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_vibrationtitle"));

      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      // 100 above centerButton's y of 255.
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_vibrationtitle"),
          (viewport.getX() + 375) - layout.width / 2,
          centerButton.getY() + layout.height / 2 + 100);

      layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_dragtitle"));
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      // 100 above the drag slider's y of 105.
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_dragtitle"),
          (viewport.getX() + 375) - layout.width / 2, 100 + (dragSensitivitySlider.getY() + layout.height / 2));

      // The result of isChecked() picks the "on" or "off" caption. Both branches place the caption with
      // the same arithmetic.
      if (centerButton.isChecked()) {
        layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"));
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"),
            centerButton.getX() + centerButton.getWidth() / 2 - layout.width / 2,
            centerButton.getY() + centerButton.getHeight() / 2 + layout.height / 2);
      } else {
        layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"));
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"),
            centerButton.getX() + centerButton.getWidth() / 2 - layout.width / 2,
            centerButton.getY() + centerButton.getHeight() / 2 + layout.height / 2);
      }


      layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text1"));
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      // Scheme captions are single lines centred on each button.
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text1"),
          controlScheme1Button.getX() + controlScheme1Button.getWidth() / 2 - layout.width / 2,
          controlScheme1Button.getY() + controlScheme1Button.getHeight() / 2 + layout.height / 2);

      layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text2"));
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text2"),
          backgroundImage.getX() + backgroundImage.getWidth() / 2 - layout.width / 2,
          backgroundImage.getY() + backgroundImage.getHeight() / 2 + layout.height / 2);

      layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text3"));
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text3"),
          controlScheme3Button.getX() + controlScheme3Button.getWidth() / 2 - layout.width / 2,
          controlScheme3Button.getY() + controlScheme3Button.getHeight() / 2 + layout.height / 2);
    }


    // This runs whether or not the asset check passed, so it always follows the batch.begin() call
    // above.
    batch.end();

    batch.setShader((ShaderProgram) null);
    Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
    Gdx.gl20.glDisable(GL20.GL_BLEND);
  }
	
	// Draws the rings behind the option rows and the round borders of the option buttons and the slider
	// with the circle segment shader.
	public void drawCircleButtons(){

		// Draws the control panel's shapes with the circleseg shader: bars for the three rows,
		// rings with fills for the vibration toggle and the three scheme buttons, and the drag
		// slider's track, caps and knob.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		// modelMatrix is rebuilt from idt() for every piece.
		Matrix4 modelMatrix = new Matrix4();
    	Matrix4 viewMatrix = new Matrix4();
		
		
		// Without the shader or the texture, the method only switches the GL flags.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
			
		batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
		batch.begin();
    	
    	// Background row: outer bar
    	modelMatrix.idt().scale(240/2, 25, 1).trn(viewport.getX()+375, backgroundImage.getY() + 100, 0);
    	
    	com.badlogic.gdx.math.Matrix4 projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
    	
    	assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
    	
    	// Rows here use primaryColor outside and secondaryColor inside.
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, backgroundImage.getY() + 100, 0);
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, backgroundImage.getY() + 100, 0);
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}

		
		
		//inner ring
		modelMatrix.idt().scale(240/2, 20, 1).trn(viewport.getX()+375, backgroundImage.getY() + 100, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, backgroundImage.getY() + 100, 0);
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, backgroundImage.getY() + 100, 0);
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		
		
		//center button row: outer bar
    	modelMatrix.idt().scale(240/2, 25, 1).trn(viewport.getX()+375, centerButton.getY() + 100, 0);
    	
    	// The second row's bar is at centerButton.getY() + 100, which is 355.
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, centerButton.getY() + 100, 0);
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, centerButton.getY() + 100, 0);
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}

		
		
		//inner ring
		modelMatrix.idt().scale(240/2, 20, 1).trn(viewport.getX()+375, centerButton.getY() + 100, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, centerButton.getY() + 100, 0);
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, centerButton.getY() + 100, 0);
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		
		//slider row: outer bar
    	modelMatrix.idt().scale(240/2, 25, 1).trn(viewport.getX()+375, dragSensitivitySlider.getY() + 100, 0);
    	
    	// The third row's bar is at dragSensitivitySlider.getY() + 100, which is 205.
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, dragSensitivitySlider.getY() + 100, 0);
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, dragSensitivitySlider.getY() + 100, 0);
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}

		
		
		//inner ring
		modelMatrix.idt().scale(240/2, 20, 1).trn(viewport.getX()+375, dragSensitivitySlider.getY() + 100, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, dragSensitivitySlider.getY() + 100, 0);
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, dragSensitivitySlider.getY() + 100, 0);
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		
		
		//Center Button's Circles (Borders)
		//half circle, rotated 90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(centerButton.getX()+25, centerButton.getY() + centerButton.getHeight()/2, 0);
    	
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		// Ring halves use ringColor; fills use selectedColor or dimmedColor.
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.ringColor.r, palette.ringColor.g, palette.ringColor.b, palette.ringColor.a);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(centerButton.getX()+25, centerButton.getY() + centerButton.getHeight()/2, 0);
    	
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		//Center Button's Circles (Colored)
    	//half circle, rotated 90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(centerButton.getX()+25, centerButton.getY() + centerButton.getHeight()/2, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	// The fill follows isChecked(). When it returns true the fill is selectedColor with its own alpha;
    	// otherwise it is dimmedColor with alpha fixed at 0.1, whatever alpha the palette holds.
    	// The second half circle below reuses this color.
    	if(centerButton.isChecked())
    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.selectedColor.r, palette.selectedColor.g, palette.selectedColor.b, palette.selectedColor.a);
    	else
    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dimmedColor.r, palette.dimmedColor.g, palette.dimmedColor.b, (float) 0.1);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(centerButton.getX()+25, centerButton.getY() + centerButton.getHeight()/2, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	
		
		//Control Button's Circles (Borders)
		//half circle, rotated 90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(controlScheme1Button.getX()+25, controlScheme1Button.getY() + controlScheme1Button.getHeight()/2, 0);
    	
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.ringColor.r, palette.ringColor.g, palette.ringColor.b, palette.ringColor.a);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(controlScheme1Button.getX()+25, controlScheme1Button.getY() + controlScheme1Button.getHeight()/2, 0);
    	
		projMat = camera.combined.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		//Control Button's Circles (Colored)
    	//half circle, rotated 90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(controlScheme1Button.getX()+25, controlScheme1Button.getY() + controlScheme1Button.getHeight()/2, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	// Same rule as the center button: selectedColor when isChecked() is true, otherwise dimmedColor at
    	// alpha 0.1.
    	if(controlScheme1Button.isChecked())
    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.selectedColor.r, palette.selectedColor.g, palette.selectedColor.b, palette.selectedColor.a);
    	else
    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dimmedColor.r, palette.dimmedColor.g, palette.dimmedColor.b, (float) 0.1);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(controlScheme1Button.getX()+25, controlScheme1Button.getY() + controlScheme1Button.getHeight()/2, 0);
    	
    	projMat = camera.combined.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
    	
		
		
		//Background Button's Circles (Borders)
				//half circle, rotated 90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(backgroundImage.getX()+25, backgroundImage.getY() + backgroundImage.getHeight()/2, 0);
		    	
				projMat = camera.combined.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.ringColor.r, palette.ringColor.g, palette.ringColor.b, palette.ringColor.a);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				
				//half circle, rotated -90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(backgroundImage.getX()+25, backgroundImage.getY() + backgroundImage.getHeight()/2, 0);
		    	
				projMat = camera.combined.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		
				if(assets.isLoaded("buttonsettingbody")){
					Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				//Background Button's Circles (Colored)
		    	//half circle, rotated 90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(backgroundImage.getX()+25, backgroundImage.getY() + backgroundImage.getHeight()/2, 0);
		    	
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	// Same selected or dimmed choice as the other buttons, driven by this widget's
		    	// isChecked().
		    	if(backgroundImage.isChecked())
		    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.selectedColor.r, palette.selectedColor.g, palette.selectedColor.b, palette.selectedColor.a);
		    	else
		    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dimmedColor.r, palette.dimmedColor.g, palette.dimmedColor.b, (float) 0.1);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}				
				
				//half circle, rotated -90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(backgroundImage.getX()+25, backgroundImage.getY() + backgroundImage.getHeight()/2, 0);
		    	
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
				
				
				
				//Control3 Button's Circles (Borders)
				//half circle, rotated 90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(controlScheme3Button.getX()+25, controlScheme3Button.getY() + controlScheme3Button.getHeight()/2, 0);
		    	
				projMat = camera.combined.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.ringColor.r, palette.ringColor.g, palette.ringColor.b, palette.ringColor.a);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				
				//half circle, rotated -90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(controlScheme3Button.getX()+25, controlScheme3Button.getY() + controlScheme3Button.getHeight()/2, 0);
		    	
				projMat = camera.combined.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		
				
		
				if(assets.isLoaded("buttonsettingbody")){
					Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				//Control3 Button's Circles (Colored)
		    	//half circle, rotated 90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(controlScheme3Button.getX()+25, controlScheme3Button.getY() + controlScheme3Button.getHeight()/2, 0);
		    	
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	// Same selected or dimmed choice as the other buttons, driven by this widget's
		    	// isChecked().
		    	if(controlScheme3Button.isChecked())
		    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.selectedColor.r, palette.selectedColor.g, palette.selectedColor.b, palette.selectedColor.a);
		    	else
		    		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dimmedColor.r, palette.dimmedColor.g, palette.dimmedColor.b, (float) 0.1);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}				
				
				//half circle, rotated -90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(controlScheme3Button.getX()+25, controlScheme3Button.getY() + controlScheme3Button.getHeight()/2, 0);
		    	
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
		    	
		    	
		    	//slider body
		    	modelMatrix.idt().scale(1f, 1f*0.3f, 1).trn(dragSensitivitySlider.getX()+dragSensitivitySlider.getWidth()/2 + 39f/2, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
		    	// The track sits 39 / 2 = 19.5 right of the slider's centre, the same offset
		    	// drawSettingsControls uses: 869.5 with the slider at x 625 and width 450.
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	
		    	// The track border is drawn in borderColor and its body in fillColor.
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
		    	
				if(assets.isLoaded("buttonleftmainborder")){
					Mesh circleshape = assets.get("buttonleftmainborder", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    				    	
		    	
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.fillColor.r, palette.fillColor.g, palette.fillColor.b, palette.fillColor.a);
				
				if(assets.isLoaded("buttonleftmainbody")){
					Mesh circleshape = assets.get("buttonleftmainbody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
		    	
		    	//slider right end cap
		    	modelMatrix.idt().scale(1f*0.3f, 1f*0.3f, 1).rotate(0, 0, 1, -90).trn(dragSensitivitySlider.getX()+dragSensitivitySlider.getWidth()/2 + 39f/2 + 189, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
		    	// Right cap 189 beyond the track centre: 1058.5 in the same example.
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
		    	
				if(assets.isLoaded("buttoncircleborder")){
					Mesh circleshape = assets.get("buttoncircleborder", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.fillColor.r, palette.fillColor.g, palette.fillColor.b, palette.fillColor.a);
				
				if(assets.isLoaded("buttoncirclebody")){
					Mesh circleshape = assets.get("buttoncirclebody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	

		    	//slider left end cap
		    	modelMatrix.idt().scale(1f*0.3f, 1f*0.3f, 1).rotate(0, 0, 1, 90).trn(dragSensitivitySlider.getX()+dragSensitivitySlider.getWidth()/2 + 39f/2 - 228, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
		    	// Left cap 228 before the track centre: 641.5 in the same example.
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
				
		    	if(assets.isLoaded("buttoncircleborder")){
					Mesh circleshape = assets.get("buttoncircleborder", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.fillColor.r, palette.fillColor.g, palette.fillColor.b, palette.fillColor.a);
				if(assets.isLoaded("buttoncirclebody")){
					Mesh circleshape = assets.get("buttoncirclebody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
				
				
				//slider knob, border
		    	//half circle, rotated 90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(dragSensitivitySlider.localToStageCoordinates(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
				// The knob follows the slider's state through localToStageCoordinates, plus 25.
				projMat = camera.combined.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.ringColor.r, palette.ringColor.g, palette.ringColor.b, palette.ringColor.a);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				
				//half circle, rotated -90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(dragSensitivitySlider.localToStageCoordinates(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
				projMat = camera.combined.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
		    	
		    	
		    	

		    	
		    	//slider knob, inside
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(dragSensitivitySlider.localToStageCoordinates(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	// The knob's inner colour is always selectedColor, since the slider has no checked
		    	// state.
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.selectedColor.r, palette.selectedColor.g, palette.selectedColor.b, palette.selectedColor.a);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}				
				
				//half circle, rotated -90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(dragSensitivitySlider.localToStageCoordinates(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.getY() + dragSensitivitySlider.getHeight()/2, 0);
		    	
		    	projMat = camera.combined.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
    	
		batch.flush();
		batch.end();
		batch.setShader((ShaderProgram)null);
		
		}
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}

	/**
	 * Draws the general panel: a bar behind the account title, the account and restore images and
	 * their texts, the player name or error text, and the restore sign. It runs four batch
	 * sessions in turn, with the circleseg shader, the default shader, the distancefont shader and
	 * circleseg again, each shader set before its begin.
	 */
	public void drawOptions()	{
		// GL state
		Gdx.gl20.glEnable(com.badlogic.gdx.graphics.GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA, com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(com.badlogic.gdx.graphics.GL20.GL_BLEND);

		// transform is rebuilt for every piece, and modelView is replaced by a fresh camera copy
		// each time.
		Matrix4 transform = new Matrix4();
		Matrix4 modelView = new Matrix4();

		// The bundle is part of this check, so without it the panel draws nothing, not even its
		// shapes.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class) && assets.isLoaded("i18n/MyBundle", I18NBundle.class) ){

			// draw rounded rectangle
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			{
				// body
				transform.idt().scale(240f/2f,25f,1).trn(viewport.getX() +375f,accountButton.getY()+135f,0f);
				// The bar sits at accountButton.getY() + 135, which is 505, the height where the
				// title below is centred.
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);
				assets.get("data/mytexture.png", Texture.class).bind();
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r,palette.buttonBorderColor.g,palette.buttonBorderColor.b,palette.buttonBorderColor.a);
				if (assets.isLoaded("buttonsettingbody"))	{assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);}

				// left corner
				transform.idt().scale(1f,1f,1f).rotate(0,0,1,90f).trn(viewport.getX() +375f - 240f/2f,accountButton.getY()+135,0f);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);

				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

				// right corner
				transform.idt().scale(1f,1f,1f).rotate(0,0,1,-90f).trn(viewport.getX() +375f + 240f/2f,accountButton.getY()+135,0f);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);}

				// body inside
				transform.idt().scale(240f/2f,20f,1).trn(viewport.getX() +375f,accountButton.getY()+135f,0f);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				// The inner body and corners in buttonFillColor are drawn over the
				// buttonBorderColor outer pieces.
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonFillColor.r,palette.buttonFillColor.g,palette.buttonFillColor.b,palette.buttonFillColor.a);
				if (assets.isLoaded("buttonsettingbody"))	{assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);}

				// left corner inside
				transform.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90f).trn(viewport.getX() +375f - 240f/2f,accountButton.getY()+135,0f);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);}

				// right corner inside
				transform.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90f).trn(viewport.getX() +375f + 240f/2f,accountButton.getY()+135,0f);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);}
			}
			// The session ends here so the batch can restart with its default shader for the
			// textures.
			batch.end();
			batch.setShader((ShaderProgram) null);

			//  Draw Google buttons
			batch.setProjectionMatrix(camera.combined);
			// The projection is set here; the earlier session passed its transforms as shader
			// uniforms instead.
			batch.begin();

			// draw google account button
			if (accountButton.isChecked())	{
				// The back image is tinted by checked state, active or idle, and the front image
				// always uses foregroundColor.
				batch.setColor(palette.buttonActiveColor);
				// Drawn at 8/9 of the back texture's size, with x = viewport.getX() + 375 − that
				// width / 2. For a 180-wide texture the image is 160 wide at viewport.getX() +
				// 295, the x and width that render and the constructor give accountButton.
				batch.draw(assets.get("data/button_google_back.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
				batch.setColor(palette.foregroundColor);
				batch.draw(assets.get("data/button_google_front_2.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
				// White is restored so later batch users draw untinted.
				batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
			}
			else{
				batch.setColor(palette.buttonIdleColor);
				batch.draw(assets.get("data/button_google_back.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
				batch.setColor(palette.foregroundColor);
				batch.draw(assets.get("data/button_google_front_2.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
				batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
			}

			// draw google restore purchase button
			if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())	{

				// Restore images are drawn only when a purchase manager exists, at y 264,
				// restoreButton's y.
				if (restoreButton.isChecked())	{
					batch.setColor(palette.buttonActiveColor);
					batch.draw(assets.get("data/button_google_back.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
					batch.setColor(palette.foregroundColor);
					batch.draw(assets.get("data/button_google_front_2_buy.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
					batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
				}
				else{
					batch.setColor(palette.buttonIdleColor);
					batch.draw(assets.get("data/button_google_back.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
					batch.setColor(palette.foregroundColor);
					batch.draw(assets.get("data/button_google_front_2_buy.png", Texture.class), 405 + (viewport.getX() - 30) - assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", Texture.class).getWidth() * (8f/9f),  assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f));
					batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
				}
			}
			batch.end();
			batch.setShader((ShaderProgram) null);


			// draw text for google buttons
			batch.setShader(assets.get("shader/distancefont",ShaderProgram.class));
			batch.begin();
			// Only the fonts are checked here; the bundle was already part of the outer check.
			if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt"))	{
				// title of the google button
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.8f,0.8f);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.5f,0.5f);
				// layout.width and layout.height are read right after layout.setText is called with the same
				// font and string. Keep that pairing when adding text, or positions will use the
				// previous string's values.
				layout.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttitle") );
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
				// The title is centred at viewport.getX() + 375, 135 above accountButton's y, over
				// the bar drawn earlier.
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttitle"),  viewport.getX() +375f - layout.width/2f, accountButton.getY() + layout.height/2f +135f);

				// text of the google button
				if (accountButton.isChecked()){
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext2"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					// The account text's x centre is viewport.getX() + 405, 30 right of the image
					// centre. Its y is the image's vertical centre plus half the text height: for
					// a 90-high texture drawn 80 high, 410 plus half.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext2"),  viewport.getX() - 30 +405+30 - layout.width/2f, assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f)/2f + 370 + layout.height/2f);
				}
				else{
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext1"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext1"),  viewport.getX() - 30 +405+30 - layout.width/2f, assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f)/2f + 370 + layout.height/2f);
				}


				// title of the google account button
				if (displayTitle != null && prefs.isSignedIn() && !errorActive)	{
					// The name is drawn only while signed in and no error is shown, at
					// viewport.getY() + 10, which is 130 with viewport at y 120.
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), displayTitle );
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,displayTitle,  viewport.getX() +375f - layout.width/2f,viewport.getY() + 10);
				}
				//	error title and message
				if (errorActive)	{
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), errorTitle);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					// The title sits one and a half of its own layout.height above the message, both
					// 20 above offsetY. With height = 30, the title is at offsetY + 65 and the
					// message at offsetY + 20.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,errorTitle,  viewport.getX() +375f - layout.width/2f,viewport.getY() + layout.height/2f +  layout.height + 20);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), errorMessage);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,errorMessage,  viewport.getX() +375f - layout.width/2f,viewport.getY() + 20);
				}

				// draw google restore button text
				if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())	{
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext1"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					// The two restore lines are placed one layout.height/1.5 above and below the
					// button's vertical centre plus half a line. Each uses the value measured for
					// its own string.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext1"),  viewport.getX() - 30 +405+30 - layout.width/2f, assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f)/2f + 264 + layout.height/2f + layout.height/1.5f);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext2"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext2"),  viewport.getX() - 30 +405+30 - layout.width/2f, assets.get("data/button_google_back.png", Texture.class).getHeight() * (8f/9f)/2f + 264 + layout.height/2f - layout.height/1.5f);
				}
				else	{
					// With no restore button, three lines are stacked above offsetY + 20 in steps
					// of one and a half lines. With height = 20 for every line, they land at offsetY
					// + 140, 110 and 80, top to bottom.
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"),  viewport.getX() +375f - layout.width/2f,viewport.getY() + layout.height/2f +  layout.height+ layout.height/2f +layout.height + layout.height/2f +layout.height + layout.height/2f + layout.height + 20);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"),  viewport.getX() +375f - layout.width/2f,viewport.getY() + layout.height/2f +  layout.height+ layout.height/2f +layout.height + layout.height/2f +layout.height + 20);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"),  viewport.getX() +375f - layout.width/2f,viewport.getY() + layout.height/2f +  layout.height+ layout.height/2f +layout.height + 20);
				}
			}
			batch.end();
			batch.setShader((ShaderProgram) null);

			// draw sign of restore button
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())	{
				// sign
				transform.idt().rotate(0,0,1,45f).scale(0.088f,0.08f,1).trn(viewport.getX() - 30 + 405  - 48, 309 , 0f);
				// Here rotate comes before scale, so the mesh is scaled first and then turned 45
				// degrees. The three pieces sit 327, 335 and 310 right of viewport.getX(), at y
				// 309, 312 and 292.
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);
				assets.get("data/mytexture.png", Texture.class).bind();
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonFillColor.r, palette.buttonFillColor.g, palette.buttonFillColor.b, palette.buttonFillColor.a);
				if (assets.isLoaded("buttonleftmainborder"))	{assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}
				// sign
				transform.idt().rotate(0,0,1,45f).scale(0.028f,0.1f,1f).trn(viewport.getX() - 30 + 405 - 40, 312, 0f);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",1.0f,0.0f,1.0f);
				if (assets.isLoaded("buttonleftmainborder"))	{assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}
				// sign
				transform.idt().scale(0.45f,0.45f,1).trn(viewport.getX() - 30 +405 - 65,292,0);
				modelView = camera.combined.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",modelView);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",1.0f,0.0f,1.0f);
				if (assets.isLoaded("powerupcirclemesh"))	{assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}
			}
			// flush and end close this last session, and the shader is reset to the default.
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(com.badlogic.gdx.graphics.GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(com.badlogic.gdx.graphics.GL20.GL_BLEND);

	}

    /**
     * Draws the panel frame at the viewport, the five menu rows at their labels, the title board,
     * then the board corners through drawCorners and the controller image. render calls it every
     * frame before any panel, so it forms the back layer.
     */
    public void drawMenu() {
    	// 2929 = depth test, 770/771 = src alpha / one minus src alpha, 3042 = blending
    	Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

            	// circlesegment is replaced by a fresh camera copy before each mul.
            	Matrix4 modelMatrix = new Matrix4();
            	Matrix4 circlesegment = new Matrix4();

                Gdx.gl20.glEnable(2929);
                Gdx.gl20.glBlendFunc(770, 771);
                Gdx.gl20.glEnable(3042);

                // If the shader or the texture is missing, nothing of the menu is drawn, the
                // controller image included; only the GL flags change.
                if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

                	batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
                	batch.begin();
                	//body
                	modelMatrix.idt().scale(1,1,1).trn(viewport.getX() +75/2f*10,viewport.getY()+200,0);

            		// The frame body is centred at (viewport.getX() + 375, viewport.getY() + 200):
            		// (850, 320) with viewport at (475, 120). At the starting x of 1300 it sits at
            		// 1675, beyond the 1280 reference width.
            		circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);
                	assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
                	// Border pieces are drawn first in titleBorderColor; the inset pieces later in
                	// titleBodyColor are drawn over them.
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

                    // Each mesh is drawn only when assets.isLoaded accepts its name. A missing piece is
                    // skipped and the rest of the screen still draws.
                    if (assets.isLoaded("backpanebodyoption")) {
                    assets.get("backpanebodyoption", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }

                //corners of the back pane
                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-180).trn(viewport.getX(),viewport.getY()-10-5,0);
                	// Corners sit at x viewport.getX() and + 750, and at 15 below and 415 above
                	// viewport.getY(): y 105 and 535 with viewport y at 120. The rotations −180,
                	// 90, −90 and 0 turn the one corner mesh to face each corner.
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

                    if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }

                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(viewport.getX(),viewport.getY()+410f+5,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(viewport.getX()+750,viewport.getY()-10-5,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);
                	   if (assets.isLoaded("titlecircleborder")) {
                      assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        }

                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,0).trn(viewport.getX()+750,viewport.getY()+410f+5,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);
                    if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }
                ///////////////
                	//inset body, drawn slightly smaller over the border
                	final float paddingMult=0.985f;

                	// The inset body is scaled 0.985 by 0.98 at the same centre, so a thin band of
                	// the border body stays visible around it.
                	modelMatrix.idt().scale(paddingMult,0.98f,1).trn(viewport.getX() +75/2f*10,viewport.getY()+200,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

                if (assets.isLoaded("backpanebodyoption")) {
                	assets.get("backpanebodyoption", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                //inset corners
                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,-180).trn(viewport.getX()+5.625f,viewport.getY()+4f-9.8f-4.9f,0);
                	// Inset corners sit 5.625 inward on x and 4.3 inward on y from the border
                	// corners: y viewport.getY() − 10.7 and + 410.7, against −15 and + 415.
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,90).trn(viewport.getX()+5.625f,viewport.getY()+400f-4f+9.8f+4.9f,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,-90).trn(viewport.getX()+750f-5.625f,viewport.getY()+4f-9.8f-4.9f,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,0).trn(viewport.getX()+750f-5.625f,viewport.getY()+400f-4f+9.8f+4.9f,0);
                	circlesegment=camera.combined.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                  // First menu row: border and body meshes at bounceState's point, a right cap 189
                  // further right, and three small accent pieces about 154 to its left.
                  modelMatrix.idt().scale(1,1,1).trn(bounceState.getX(),bounceState.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                    // With bounceState at x 189, this cap sits at 378.
                    modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(bounceState.getX()+189,bounceState.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                  // The three accent pieces sit at x − 154, − 155 and − 155 and y + 2, − 11 and −
                  // 7, all scaled from the same border mesh.
                  modelMatrix.idt().scale(.065f,.3f,1).trn(bounceState.getX()-145f-9f,bounceState.getY()-1+3f,0);
               	circlesegment=camera.combined.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                 if (assets.isLoaded("buttonleftmainborder")) {
                 assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                 }

               	modelMatrix.idt().scale(.04f,.06f,1).trn(bounceState.getX()-145f-10,bounceState.getY()-1-13f+3f,0);
               	circlesegment=camera.combined.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                 if (assets.isLoaded("buttonleftmainborder")) {
                 assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                 }
             	modelMatrix.idt().scale(.01f,.15f,1).trn(bounceState.getX()-145f-10,bounceState.getY()-1-9f+3f,0);
               	circlesegment=camera.combined.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                 if (assets.isLoaded("buttonleftmainborder")) {
                 assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                 }

                  /////////////////////////////////////////////////////////////////////

                  modelMatrix.idt().scale(1,1,1).trn(audioOption.getX(),audioOption.getY(),0);
                  	// Audio row: the same border, body and cap, plus the audiologo mesh scaled 13
                  	// at x − 154, y − 1.
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(audioOption.getX()+189,audioOption.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                	modelMatrix.idt().scale(13,13,1).trn(audioOption.getX()-145f-9f,audioOption.getY()-1f,0);
                   	circlesegment=camera.combined.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                     if (assets.isLoaded("audiologo")) {
                     assets.get("audiologo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                     }

                  // Control row: the same pieces, with four small circle meshes around (x − 154, y
                  // − 1).
                  modelMatrix.idt().scale(1,1,1).trn(controlOption.getX(),controlOption.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(controlOption.getX()+189,controlOption.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                	// The four circles sit at (x − 154, y + 9), (x − 154, y − 11), (x − 143, y −
                	// 1) and (x − 165, y − 1): 10 above and below and 11 either side of one
                	// centre.
                	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f,controlOption.getY()-1f+10,0);
                   	circlesegment=camera.combined.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                     }
                	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f,controlOption.getY()-1f-10,0);
                   	circlesegment=camera.combined.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                     }
                	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f+11,controlOption.getY()-1f,0);
                   	circlesegment=camera.combined.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                     }
            	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f-11,controlOption.getY()-1f,0);
                   	circlesegment=camera.combined.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                     }

                  // Fourth row: shapes only here; its icon is the controller texture drawn after
                  // drawCorners.
                  modelMatrix.idt().scale(1,1,1).trn(controllerPanel.getX(),controllerPanel.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(controllerPanel.getX()+189,controllerPanel.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}

                  // Back row: the same pieces, plus the playlogo mesh turned 180 degrees at x −
                  // 41, which is 31 with backOption at 72.
                  modelMatrix.idt().scale(1,1,1).trn(backOption.getX(),backOption.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(backOption.getX()+189,backOption.getY(),0);
                  	circlesegment=camera.combined.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                	}
                	modelMatrix.idt().scale(11,11,1).rotate(0,0,1,180).trn(backOption.getX()-165f+114f+10,backOption.getY()-1f,0);
                   	circlesegment=camera.combined.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r, palette.accentColor.g, palette.accentColor.b, palette.accentColor.a);

                     if (assets.isLoaded("playlogo")) {
                     assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                     }

                  // The title board's top goes at the board's point and its bottom 115 lower, each
                  // as a border mesh followed by a body mesh.
                  modelMatrix.idt().scale(1,1,1).trn(board.getX(),board.getY(),0);
                  circlesegment=camera.combined.cpy();
	     		circlesegment.mul(modelMatrix);
                  assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                   assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

                    if (assets.isLoaded("titlebordertop")) {
                    assets.get("titlebordertop", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                         if (assets.isLoaded("titlebodytop")) {
                    assets.get("titlebodytop", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                 }

                                                   modelMatrix.idt().scale(1,1,1).trn(board.getX(),board.getY()-115,0);
                                                         circlesegment=camera.combined.cpy();
                                	     		circlesegment.mul(modelMatrix);
                                                         assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                                                          assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

                                                           if (assets.isLoaded("titleborderbottom")) {
                                                           assets.get("titleborderbottom", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                                           }
                                                           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                                                                if (assets.isLoaded("titlebodybottom")) {
                                                           assets.get("titlebodybottom", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                                        }

				// Round ends sit 270 either side of and 100 below the board: (370, 620) and (910,
				// 620) with board at (640, 720).
				modelMatrix.idt().scale(1,1,1).rotate(0,0,1,180).trn(board.getX()-270,board.getY()-100,0);
               	circlesegment=camera.combined.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                   assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);
                   if (assets.isLoaded("titlecircleborder")) {
                       assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                         }
                   assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                   if (assets.isLoaded("titlecirclebody")) {
                       assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                 }

				   modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(board.getX()+270,board.getY()-100,0);
                  	circlesegment=camera.combined.cpy();
	     		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",circlesegment);

                      assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);
                      if (assets.isLoaded("titlecircleborder")) {
                          assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                            }
                      assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);
                      if (assets.isLoaded("titlecirclebody")) {
                          assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }

              batch.flush();

			batch.end();

        	batch.setShader((ShaderProgram) null);

        	// Called after end because drawCorners begins the batch itself, and SpriteBatch.begin
        	// throws while the batch is already drawing.
        	this.drawCorners();
        	// The projection is set again for the sprite drawn next.
        	batch.setProjectionMatrix(this.camera.combined);
        	batch.begin();
			batch.setColor(palette.accentColor);
			// Drawn at 7% of the texture's size, centred on a point 155 left of controllerPanel:
			// for a 1000 by 1000 texture, 70 by 70 centred at (34, 176) with the row at (189,
			// 176).
			batch.draw(assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class), controllerPanel.getX()-155-assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).getWidth()*0.07f/2f, controllerPanel.getY()-assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).getHeight()*0.07f/2f, assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).getWidth()*0.07f, assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).getHeight()*0.07f);
			// White is restored so later batch users draw untinted.
			batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
			batch.end();
        	batch.setShader((ShaderProgram) null);

                  }
          Gdx.gl20.glDisable(2929);

   	 Gdx.gl20.glDisable(3042);
                }

    /**
     * Draws the rounded corners with the circle mask shader: on each side an
     * outer corner in the border color and an inner one in the fill color.
     */
    public void drawCorners() {
        // Draws rounded board corners with the circlemask shader: on each side an outer piece in
        // borderColor and then an inner piece in fillColor, each given a circle in screen space
        // through u_circleposrad.
        Gdx.gl20.glEnable(Gdx.gl20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(Gdx.gl20.GL_SRC_ALPHA, Gdx.gl20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(Gdx.gl20.GL_BLEND);
        Matrix4 invCamCombined = new Matrix4();
        Matrix4 camCombined = new Matrix4();
        // Without the circlemask shader nothing is drawn; only the GL flags change.
        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {
            batch.setShader(assets.get("shader/circlemask",
                    ShaderProgram.class));
            batch.begin();
            invCamCombined.set(combinedMatrix);
            camCombined.set(combinedMatrix);
            // The corner mesh is scaled by 20 and placed 326 left of and 21 below the board: (314,
            // 699) with board at (640, 720).
            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getX() + -326, board.getY()
                            + -21, 0.0f);
            Matrix4 test = this.camera.combined.cpy();
            test.mul(invCamCombined);

            Vector3 center9 = new Vector3();
            Vector3 edge9 = new Vector3();
            // camera.project converts the circle's centre and an edge point from world to screen
            // coordinates, and the circle uniform is built from those screen values.
            center9 = this.camera.project(new Vector3(
                    board.getX() + -326 - 20, board.getY()
                            + -21 - 20, 1));
            edge9 = this.camera.project(new Vector3(board.getX()
                    + -326 - 20 - 30, board.getY() + -21 - 20, 1));

            // The third value is the on-screen horizontal distance from edge to centre, the
            // projected length of 30 world units, so 30 at one unit per pixel. The centre is at
            // (board x − 346, board y − 41).
            Vector3 circle9 = new Vector3(center9.x, center9.y, center9.x - edge9.x);

            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.borderColor.r, palette.borderColor.g, palette.borderColor.b,
                    palette.borderColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
                    circle9);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }

            // The fill piece sits 5 units nearer the board centre, with its circle moved by the
            // same 5, and is drawn after the border piece.
            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getX() + -321, board.getY()
                            + -21, 0.0f);
            test = this.camera.combined.cpy();
            test.mul(invCamCombined);

            center9 = this.camera.project(new Vector3(
                    board.getX() + -321 - 20, board.getY()
                            + -21 - 20, 1));
            edge9 = this.camera.project(new Vector3(board.getX()
                    + -321 - 20 - 30, board.getY() + -21 - 20, 1));

            Vector3  circle9A = new Vector3(center9.x, center9.y, center9.x - edge9.x);

            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.fillColor.r, palette.fillColor.g, palette.fillColor.b,
                    palette.fillColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
                    circle9A);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }
            // right-hand corners

            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getX() + 326, board.getY()
                            + -21, 0.0f);
            // Right side: the same pair mirrored, the border piece 326 right of the board.
            test = this.camera.combined.cpy();
            test.mul(invCamCombined);


            Vector3 center29 = new Vector3();
            Vector3 edge29 = new Vector3();
            center29 = this.camera.project(new Vector3(
                    board.getX() + 326 + 20, board.getY()
                            + -21 - 20, 1));
            // On this side the edge point lies 30 units toward the board, so center29.x − edge29.x
            // is again the positive projected length of 30 units.
            edge29 = this.camera.project(new Vector3(board.getX()
                    + 326 + 20 - 30, board.getY() + -21 - 20, 1));

            Vector3 circle29 = new Vector3(center29.x, center29.y, center29.x - edge29.x);

            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.borderColor.r, palette.borderColor.g, palette.borderColor.b,
                    palette.borderColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
                    circle29);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }

            // Right fill piece at 321, 5 units nearer the board than the right border piece.
            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getX() + 321, board.getY()
                            + -21, 0.0f);
            test = this.camera.combined.cpy();
            test.mul(invCamCombined);

            center29 = this.camera.project(new Vector3(
                    board.getX() + 321 + 20, board.getY()
                            + -21 - 20, 1));
            edge29 = this.camera.project(new Vector3(board.getX()
                    + 321 + 20 - 30, board.getY() + -21 - 20, 1));

            circle29 = new Vector3(center29.x, center29.y, center29.x - edge29.x);

            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.fillColor.r, palette.fillColor.g, palette.fillColor.b,
                    palette.fillColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad",
                    circle29);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }
            // flush and end close the session, and the shader is reset to the default.
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }
        // The GL flags are turned off whether or not the shader was loaded.
        Gdx.gl20.glDisable(Gdx.gl20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(Gdx.gl20.GL_BLEND);
    }
}
