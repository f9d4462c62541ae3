package com.jalnetor.enso.render;
import com.jalnetor.enso.AudioPlayer;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GameState;
import com.jalnetor.enso.MenuLabel;
import com.jalnetor.enso.SaveHelper;

/**
 * The screen for controlling options.
 */
public class OptionsScreen implements com.badlogic.gdx.Screen {
    com.badlogic.gdx.scenes.scene2d.ui.Button optionButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button optionButtonTwo;
    /**
     * Reference size the transitions are laid out against; for example screenSize.a / 2.0F puts
     * the board at x 640, and screenSize.b + 130.0F puts it at y 850.
     */
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
    GameState game;
    private SaveHelper saveHelper;
    private EnsoGame ensoGame;
    private AudioPlayer audioPlayer;
    private b.a.a.c prefs;
    private aurelienribon.tweenengine.TweenManager actionManager;
    MenuLabel bounceState;
    MenuLabel audioOption;
    MenuLabel controlOption;
    MenuLabel controllerPanel;
    MenuLabel backOption;
    private MenuLabel board;
    MenuLabel viewport;
    private String displayTitle;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button fourthMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backTab;
    Tab currentTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioRow;
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonFour;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button extraButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button extraButtonTwo;
    com.badlogic.gdx.scenes.scene2d.ui.Button extraButtonThree;
    com.badlogic.gdx.scenes.scene2d.ui.Button accountButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button restoreButton;

    public enum Tab {
        NONE,
        VIDEO,
        AUDIO,
        CONTROL,
        GENERAL,
        BACK
    }

    /**
     * Opens the pages transitions.
     *
     * @param opening   if true opens the transitions if false closes them
     * @param onStarted the callback set on the timeline
     */
    public void animateSections(boolean opening, aurelienribon.tweenengine.TweenCallback onStarted) {
        // Each row keeps its y (480, 378, 277, 176, 75) and only x changes, from -253 to 189
        // (backOption from -300 to 72). Closing runs the fifth values in reverse, 0.8 for
        // bounceState down to 0.0 for backOption. Both branches hand onStarted to the timeline.
        if (opening) {
            // board enters from above, items slide in from the left
            aurelienribon.tweenengine.Timeline.o()
                .a(aurelienribon.tweenengine.Tween.c(board, 2)
                    .a(screenSize.x / 2.0F,
                        screenSize.y + 130.0F))
                .a(aurelienribon.tweenengine.Tween.c(viewport, 2)
                    .a(1300.0F,
                        120.0F))
                .p()
                .a(aurelienribon.tweenengine.Tween.c(bounceState, 2)
                    .a(-253.0F,
                        480.0F))
                .a(aurelienribon.tweenengine.Tween.a(bounceState, 2,
                    EnsoGame.TWEEN_SPEED).a(189.0F,
                    480.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.c(audioOption, 2)
                    .a(-253.0F,
                        378.0F))
                .a(aurelienribon.tweenengine.Tween.a(audioOption, 2,
                    EnsoGame.TWEEN_SPEED).a(189.0F,
                    378.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.c(controlOption, 2)
                    .a(-253.0F,
                        277.0F))
                .a(aurelienribon.tweenengine.Tween.a(controlOption, 2,
                    EnsoGame.TWEEN_SPEED).a(189.0F,
                    277.0F).a(0.4F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.c(controllerPanel, 2)
                    .a(-253.0F,
                        176.0F))
                .a(aurelienribon.tweenengine.Tween.a(controllerPanel, 2,
                    EnsoGame.TWEEN_SPEED).a(189.0F,
                    176.0F).a(0.6F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.c(backOption, 2)
                    .a(-300.0F,
                        75.0F))
                .a(aurelienribon.tweenengine.Tween.a(backOption, 2,
                    EnsoGame.TWEEN_SPEED).a(72.0F,
                    75.0F).a(0.8F)
                    .a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                .p()
                .a(aurelienribon.tweenengine.Tween.a(board, 2,
                    EnsoGame.TWEEN_SPEED)
                    .a(screenSize.x / 2.0F, screenSize.y -
                        0.0F).a(aurelienribon.tweenengine.TweenEquations.u))
                .q().a(onStarted).a(actionManager);
        } else {
            // board leaves screen, items slide out to the left
            aurelienribon.tweenengine.Timeline.o()
                .p()
                .a(aurelienribon.tweenengine.Tween.a(bounceState, 2,
                    EnsoGame.TWEEN_OUT_SPEED)
                    .a(-253.0F,
                        480.0F).a(0.8F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(audioOption, 2,
                    EnsoGame.TWEEN_OUT_SPEED).a(-253.0F,
                    378.0F).a(0.6F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(controlOption, 2,
                    EnsoGame.TWEEN_OUT_SPEED)
                    .a(-253.0F,
                        277.0F).a(0.4F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(controllerPanel,
                    2,
                    EnsoGame.TWEEN_OUT_SPEED)
                    .a(-253.0F,
                        176.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(backOption, 2,
                    EnsoGame.TWEEN_OUT_SPEED).a(-300.0F,
                    75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(viewport, 2,
                    EnsoGame.PANEL_OUT_SPEED)
                    .a(1300.0F,
                        120.0F).a(0.0F)
                    .a(aurelienribon.tweenengine.TweenEquations.k_2))
                .a(aurelienribon.tweenengine.Tween.a(board, 2,
                    EnsoGame.TWEEN_OUT_SPEED)
                    .a(screenSize.x / 2.0F, screenSize.y +
                        130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                .a(aurelienribon.tweenengine.Tween.c(board, 2)
                    .a(screenSize.x / 2.0F,
                        screenSize.y + 130.0F).a(1.0F))
                .q().a(onStarted).a(actionManager);
        }
    }

    /**
     * Shows the video options.
     */
    public void showVideoSection() {
        // reset() runs before viewport is placed at x 1300, so the entry always starts from the
        // same spot.
        reset();
        // panel enters from the right
        aurelienribon.tweenengine.Timeline.o()
            .p()
            .a(aurelienribon.tweenengine.Tween.c(viewport, 2)
                .a(1300.0F,
                    120.0F))
            .a(aurelienribon.tweenengine.Tween.a(viewport, 2,
                EnsoGame.PANEL_IN_SPEED).a(475.0F,
                120.0F).a(1.0F)
                .a(aurelienribon.tweenengine.TweenEquations.l))
            .q().a(actionManager);
        firstMenuButton.d(true);
        // Set after the tween is queued, so currentTab is VIDEO even while the panel is still
        // moving.
        currentTab = Tab.VIDEO;
        setTabRowsEnabled(true);
    }

    /**
     * Notifies the screen if we are able to make purchases.
     *
     * @param enabled if true we can purchase
     */
    public void setPurchaseEnabled(boolean enabled) {
        accountButton.a(enabled);
        // restoreButton takes enabled only when com.badlogic.gdx.pay.PurchaseSystem.c() is true; otherwise it
        // gets false whatever enabled is. accountButton always gets enabled.
        if (com.badlogic.gdx.pay.PurchaseSystem.hasManager()) {
            restoreButton.a(enabled);
        } else {
            restoreButton.a(false);
        }
    }

    /**
     * Plays the staggered swipe sounds of the page transition.
     */
    public void playSwipeSounds() {
        // Volume is the stored setting over 100; for example soundVolume 80 gives 0.8. The swipes
        // use 0.5, 0.5, 0.7, 0.9, 1.1 and 1.3, a step of 0.2 after the first pair.
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume /
            100.0F, 0.5F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume /
            100.0F, 0.5F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume /
            100.0F, 0.7F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume /
            100.0F, 0.9F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume /
            100.0F, 1.1F);
        audioPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume /
            100.0F, 1.3F);
        // Uses the same 0.9 value as the fourth swipe.
        audioPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume
            / 100.0F, 0.9F);
    }

    /**
     * Enables interaction with tabs.
     *
     * @param enabled if true it will be enabled
     */
    public void setTabsEnabled(boolean enabled) {
        firstMenuButton.a(enabled);
        audioTab.a(enabled);
        controlTab.a(enabled);
        fourthMenuButton.a(enabled);
        backTab.a(enabled);
    }

    /**
     * Refreshes the rows based on settings and if the input is locked.
     */
    public void refreshToggles() {
        // reset these based on settings
        if (game.isInputLocked()) {
            // All four rows get e(false) first, and only rows whose Allowed flag is set get
            // e(true) again, so a cleared flag leaves its row at false.
            controlButtonOne.e(false);
            controlButtonFour.e(false);
            audioRow.e(false);
            actor.e(false);
            // controlButtonOne takes controlOptionOne here. The later d(true) calls override it
            // whenever option two or three is both allowed and set.
            controlButtonOne.d(saveHelper.getSettings().controlOptionOne);
            audioRow.d(saveHelper.getSettings().controlOptionTwo);
            actor.d(saveHelper.getSettings().controlOptionThree);
            controlButtonFour.d(saveHelper.getSettings().controlOptionFour);
            if (saveHelper.getSettings().controlOptionTwoAllowed) {
                audioRow.e(true);
                if (saveHelper.getSettings().controlOptionTwo) {
                    controlButtonOne.d(true);
                }
            }
            if (saveHelper.getSettings().controlOptionThreeAllowed) {
                actor.e(true);
                if (saveHelper.getSettings().controlOptionThree) {
                    controlButtonOne.d(true);
                }
            }
        } else {
            // When input is not locked, the rows map to different settings: audioRow reads
            // controlOptionOne and actor reads controlOptionFour.
            controlButtonOne.e(true);
            controlButtonFour.e(true);
            audioRow.e(false);
            actor.e(false);
            audioRow.d(saveHelper.getSettings().controlOptionOne);
            actor.d(saveHelper.getSettings().controlOptionFour);
        }
    }

    /**
     * Shows the restore purchase button.
     */
    public void showRestoreButton() {
        restoreButton.a(true);
        restoreButton.d(false);
    }

    /**
     * Queries whether restore purchase is shown.
     *
     * @return true if it's shown
     */
    public boolean isRestoreShown() {
        return restoreButton.x();
    }

    /**
     * Updates the login display title, shortening it to at most 40 characters.
     */
    public void updateDisplayTitle() {
        // prefs.d() is read twice, and a null result leaves displayTitle null.
        if (prefs.d() == null) {
            displayTitle = null;
        } else {
            displayTitle = prefs.d();
            // Titles of exactly 40 characters stay as they are. Longer ones keep 38 characters
            // plus "..", so a 45-character title becomes 40.
            if (displayTitle.length() > 40) {
                displayTitle = displayTitle.substring(0, 38);
                displayTitle = displayTitle.concat("..");
            }
        }
    }
}
