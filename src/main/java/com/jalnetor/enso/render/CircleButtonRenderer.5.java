package com.jalnetor.enso.render;

import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Menu state for three slot groups: main, reverse and round. Each group has four numbered slots,
 * one extra slot and a toggle, all restored from the saved settings in reset().
 */
public class CircleButtonRenderer implements com.badlogic.gdx.Screen {

    /**
     * Each holds 0 when nothing is selected, or 1 to 4 for the selected slot of its group. The
     * extra slot of each group is tracked separately by the boolean beside it.
     */
    int mainTier, reverseOption, roundIndex;
    boolean mainExtra, reverseZen, roundFlag;

    boolean hasError;
    boolean option2Unlocked, option3Unlocked, option4Unlocked,
            option5Unlocked, option6Unlocked;

    /**
     * These hold settings their names do not suggest. powerup1Locked to powerup3Locked take
     * mainSlot1Disabled to mainSlot3Disabled. powerup4Locked takes the inverse of
     * roundExtraUnlocked.
     */
    private boolean powerup1Locked, powerup2Locked, powerup3Locked,
            powerup4Locked;

    private String errorText1, errorText2;

    /**
     * bottomCirclePressed holds mainSlot4Disabled and zenLocked holds mainExtraDisabled.
     * bottomLeftHighlighted, bottomRightHighlighted and bottomFarRightHighlighted hold
     * roundSlot3Disabled, roundSlot4Disabled and roundExtraDisabled. None of them records a press
     * or a highlight.
     */
    private boolean bottomCirclePressed, zenLocked, mainSlot1Locked, mainSlot2Locked, mainSlot3Locked,
            mainSlot4Locked, mainExtraLocked, reverseSlot1Disabled, reverseSlot2Disabled, reverseSlot3Disabled,
            reverseSlot4Disabled, reverseExtraDisabled, reverseSlot1Locked, reverseSlot2Locked,
            reverseSlot3Locked, reverseSlot4Locked, reverseExtraLocked, roundSlot1Disabled, roundSlot2Disabled,
            bottomLeftHighlighted, bottomRightHighlighted, bottomFarRightHighlighted, roundSlot1Locked,
            roundSlot2Locked, roundSlot3Locked, roundSlot4Locked;

    private com.badlogic.gdx.math.Vector3 screenCenter = new com.badlogic.gdx.math.Vector3(1280f, 720f, 0f);

    public enum Mode {
        SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4
    }

    /**
     * currentMode is NONE after reset(), SURVIVAL after startSurvival(), and decides what
     * startQueuedMode() runs.
     */
    public enum GameMode {
        NONE, SURVIVAL, REVERSE, ANTI, BACK
    }

    GameMode currentMode;
    Mode mode;

    private SaveHelper saveHelper;
    private ThemeColors palette;
    private AudioManager soundPlayer;

    public boolean pulseHighlight;

    public void setFooterVisible(boolean b) {
        // backToMenuButton follows b only when com.badlogic.gdx.pay.PurchaseSystem.c() returns true; otherwise
        // it is always given false. backButton always follows b.
        backButton.a(b);
        if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())
            backToMenuButton.a(b);
        else
            backToMenuButton.a(false);

    }

    public void setPanelsEnabled(boolean b) {
        survivalButton.a(b);
        cornerButton.a(b);
        thirdModeButton.a(b);
        fourthModeButton.a(b);
    }

    public void showPurchaseButton() {
        // This skips the com.badlogic.gdx.pay.PurchaseSystem.c() check made in setFooterVisible.
        backToMenuButton.a(true);
        backToMenuButton.d(false);
    }

    public void animateLayout(boolean b, aurelienribon.tweenengine.TweenCallback callback) {
        if (b) {
            // Each row uses a pair of values: -253 to 189 for backPanel, leftButtonAnchor and
            // antiTile at 480, 360 and 240 (120 apart), and -300 to 72 for backTile at 75. The
            // rows get 0, 0.2, 0.4 and 0.6 in that order. The footer starts at screenCenter.b +
            // 130 and ends at screenCenter.b.
            aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(footerPanel, 2).a(screenCenter.x / 2f, screenCenter.y + 130f))
                    .p()
                    .a(aurelienribon.tweenengine.Tween.c(backPanel, 2)
                            .a(-253f, 480f))
                    .a(aurelienribon.tweenengine.Tween.a(backPanel, 2, palette.showDuration)
                            .a(189f, 480f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                    .a(aurelienribon.tweenengine.Tween.c(leftButtonAnchor, 2)
                            .a(-253f, 360f))
                    .a(aurelienribon.tweenengine.Tween.a(leftButtonAnchor, 2, palette.showDuration)
                            .a(189f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.y))
                    .a(aurelienribon.tweenengine.Tween.c(antiTile, 2)
                            .a(-253f, 240f))
                    .a(aurelienribon.tweenengine.Tween.a(antiTile, 2, palette.showDuration)
                            .a(189f, 240f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.y))
                    .a(aurelienribon.tweenengine.Tween.c(backTile, 2)
                            .a(-300f, 75f))
                    .a(aurelienribon.tweenengine.Tween.a(backTile, 2, palette.showDuration)
                            .a(72f, 75f).a(0.6f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                    .a(aurelienribon.tweenengine.Tween.a(footerPanel, 2, palette.showDuration)
                            .a(screenCenter.x / 2f, screenCenter.y - 0f).a(aurelienribon.tweenengine.TweenEquations.u))
                    .q()
                    .a(callback)
                    .a(actionRunner);
        } else {
            // The hide sequences reuse the first value of each show pair and pass 0.6, 0.4, 0.2, 0
            // in reverse row order. Any change here must be made in both branches and in the show
            // sequence.
            if (reverseButton.x()) {
                aurelienribon.tweenengine.Timeline.o()
                        .p()
                        .a(aurelienribon.tweenengine.Tween.a(backPanel, 2, palette.hideDuration)
                                .a(-253f, 480f).a(0.6f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(leftButtonAnchor, 2, palette.hideDuration)
                                .a(-253f, 360f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(antiTile, 2, palette.hideDuration)
                                .a(-253f, 240f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(centerTrack, 2, palette.hideDuration)
                                .a(1533f, 75f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.w))
                        .a(aurelienribon.tweenengine.Tween.a(backTile, 2, palette.hideDuration)
                                .a(-300f, 75f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(anchor, 2, palette.panelHideDuration)
                                .a(1300f, 180f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.k_2))
                        .a(aurelienribon.tweenengine.Tween.a(footerPanel, 2, palette.hideDuration)
                                .a(screenCenter.x / 2f, screenCenter.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
                        .a(aurelienribon.tweenengine.Tween.c(footerPanel, 2)
                                .a(screenCenter.x / 2f, screenCenter.y + 130f).a(1f))
                        .q()
                        .a(callback)
                        .a(actionRunner);
            } else {
                aurelienribon.tweenengine.Timeline.o()
                        .p()
                        .a(aurelienribon.tweenengine.Tween.a(backPanel, 2, palette.hideDuration)
                                .a(-253f, 480f).a(0.6f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(leftButtonAnchor, 2, palette.hideDuration)
                                .a(-253f, 360f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(antiTile, 2, palette.hideDuration)
                                .a(-253f, 240f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(centerTrack, 2, palette.hideDuration)
                                .a(1533f, 75f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.w))
                        .a(aurelienribon.tweenengine.Tween.a(backTile, 2, palette.hideDuration)
                                .a(-300f, 75f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.y))
                        .a(aurelienribon.tweenengine.Tween.a(anchor, 2, palette.panelHideDuration)
                                .a(1300f, 180f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.k_2))
                        .a(aurelienribon.tweenengine.Tween.a(footerPanel, 2, palette.hideDuration)
                                .a(screenCenter.x / 2f, screenCenter.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
                        .a(aurelienribon.tweenengine.Tween.c(footerPanel, 2)
                                .a(screenCenter.x / 2f, screenCenter.y + 130f).a(1f))
                        .q()
                        .a(callback)
                        .a(actionRunner);
            }
        }
    }

    /**
     * Rebuilds every slot button and selection field from saveHelper.getSettings(). It also puts
     * the screen back to GameMode.NONE and Mode.SELECT, disables the menu and starts the show
     * sequence. Each call re-reads the saved settings, so a selection made since the last save is
     * replaced.
     */
    public void reset() {

        actionRunner.a();

        antiButton.d(false);
        backToMenuButton.d(false);

        hasError = false;
        errorText1 = "";
        errorText2 = "";

        buttonGroup.a();
        mainTier = 0;
        mainExtra = false;
        powerup1Locked = true;
        powerup2Locked = true;
        powerup3Locked = true;
        bottomCirclePressed = true;
        zenLocked = true;

        mainSlot1Locked = true;
        mainSlot2Locked = true;
        mainSlot3Locked = true;
        mainSlot4Locked = true;
        mainExtraLocked = true;

        // a slot is always disabled while blocked, otherwise only while it is not unlocked
        powerup1Locked = saveHelper.getSettings().mainSlot1Disabled;
        mainSlot1Locked = !saveHelper.getSettings().mainSlot1Unlocked;
        if (!powerup1Locked)
            antiLeftButton.e(mainSlot1Locked);
        else
            antiLeftButton.e(true);

        powerup2Locked = saveHelper.getSettings().mainSlot2Disabled;
        mainSlot2Locked = !saveHelper.getSettings().mainSlot2Unlocked;
        if (!powerup2Locked)
            centerToggle.e(mainSlot2Locked);
        else
            centerToggle.e(true);

        powerup3Locked = saveHelper.getSettings().mainSlot3Disabled;
        mainSlot3Locked = !saveHelper.getSettings().mainSlot3Unlocked;
        if (!powerup3Locked)
            antiLeftButton2.e(mainSlot3Locked);
        else
            antiLeftButton2.e(true);

        bottomCirclePressed = saveHelper.getSettings().mainSlot4Disabled;
        mainSlot4Locked = !saveHelper.getSettings().mainSlot4Unlocked;
        if (!bottomCirclePressed)
            antiRightButton.e(mainSlot4Locked);
        else
            antiRightButton.e(true);

        zenLocked = saveHelper.getSettings().mainExtraDisabled;
        mainExtraLocked = !saveHelper.getSettings().mainExtraUnlocked;
        if (!zenLocked)
            centerSelector.e(mainExtraLocked);
        else
            centerSelector.e(true);

        zenGroup.a();
        reverseOption = 0;
        reverseZen = false;
        reverseSlot1Disabled = true;
        reverseSlot2Disabled = true;
        reverseSlot3Disabled = true;
        reverseSlot4Disabled = true;
        reverseExtraDisabled = true;
        reverseSlot1Locked = true;
        reverseSlot2Locked = true;
        reverseSlot3Locked = true;
        reverseSlot4Locked = true;
        reverseExtraLocked = true;

        reverseSlot1Disabled = saveHelper.getSettings().reverseSlot1Disabled;
        reverseSlot1Locked = !saveHelper.getSettings().reverseSlot1Unlocked;
        if (!reverseSlot1Disabled)
            modeLeftAltButton.e(reverseSlot1Locked);
        else
            modeLeftAltButton.e(true);

        reverseSlot2Disabled = saveHelper.getSettings().reverseSlot2Disabled;
        reverseSlot2Locked = !saveHelper.getSettings().reverseSlot2Unlocked;
        if (!reverseSlot2Disabled)
            modeMiddleButton.e(reverseSlot2Locked);
        else
            modeMiddleButton.e(true);

        reverseSlot3Disabled = saveHelper.getSettings().reverseSlot3Disabled;
        reverseSlot3Locked = !saveHelper.getSettings().reverseSlot3Unlocked;
        if (!reverseSlot3Disabled)
            fourthToggle.e(reverseSlot3Locked);
        else
            fourthToggle.e(true);

        reverseSlot4Disabled = saveHelper.getSettings().reverseSlot4Disabled;
        reverseSlot4Locked = !saveHelper.getSettings().reverseSlot4Unlocked;
        if (!reverseSlot4Disabled)
            fifthToggle.e(reverseSlot4Locked);
        else
            fifthToggle.e(true);

        reverseExtraDisabled = saveHelper.getSettings().reverseExtraDisabled;
        reverseExtraLocked = !saveHelper.getSettings().reverseExtraUnlocked;
        if (!reverseExtraDisabled)
            modeRightButton.e(reverseExtraLocked);
        else
            modeRightButton.e(true);

        powerUpGroup.a();
        roundIndex = 0;
        roundFlag = false;
        roundSlot1Disabled = true;
        roundSlot2Disabled = true;
        bottomLeftHighlighted = true;
        bottomRightHighlighted = true;
        bottomFarRightHighlighted = true;
        roundSlot1Locked = true;
        roundSlot2Locked = true;
        roundSlot3Locked = true;
        roundSlot4Locked = true;
        powerup4Locked = true;

        roundSlot1Disabled = saveHelper.getSettings().roundSlot1Disabled;
        roundSlot1Locked = !saveHelper.getSettings().roundSlot1Unlocked;
        if (!roundSlot1Disabled)
            powerUpTopLeftButton.e(roundSlot1Locked);
        else
            powerUpTopLeftButton.e(true);

        roundSlot2Disabled = saveHelper.getSettings().roundSlot2Disabled;
        roundSlot2Locked = !saveHelper.getSettings().roundSlot2Unlocked;
        if (!roundSlot2Disabled)
            powerUpTopRightButton.e(roundSlot2Locked);
        else
            powerUpTopRightButton.e(true);

        bottomLeftHighlighted = saveHelper.getSettings().roundSlot3Disabled;
        roundSlot3Locked = !saveHelper.getSettings().roundSlot3Unlocked;
        if (!bottomLeftHighlighted)
            bottomLeftToggle.e(roundSlot3Locked);
        else
            bottomLeftToggle.e(true);

        bottomRightHighlighted = saveHelper.getSettings().roundSlot4Disabled;
        roundSlot4Locked = !saveHelper.getSettings().roundSlot4Unlocked;
        if (!bottomRightHighlighted)
            bottomRightToggle.e(roundSlot4Locked);
        else
            bottomRightToggle.e(true);

        bottomFarRightHighlighted = saveHelper.getSettings().roundExtraDisabled;
        powerup4Locked = !saveHelper.getSettings().roundExtraUnlocked;
        if (!bottomFarRightHighlighted)
            bottomFarRightToggle.e(powerup4Locked);
        else
            bottomFarRightToggle.e(true);

        // All five option flags are cleared on every reset. enableCallback sets option2Unlocked
        // back to true.
        option4Unlocked = false;
        option3Unlocked = false;
        option5Unlocked = false;
        option6Unlocked = false;
        option2Unlocked = false;

        headerGroup.a();
        currentMode = GameMode.NONE;
        mode = Mode.SELECT;

        alphaTrack.setAlpha(palette.baseColor.L);
        setMenuEnabled(false);

        // Selection is restored from the first slot through the last, and each selected slot
        // overwrites mainTier. So if several are saved as selected, the highest wins: slots 1 and
        // 3 selected gives mainTier 3. With none selected it stays 0. A slot saved as selected but
        // not unlocked is skipped, and its button is not updated.
        if (saveHelper.getSettings().mainSlot1Unlocked) {
            antiLeftButton.d(saveHelper.getSettings().mainSlot1Selected);
            if (saveHelper.getSettings().mainSlot1Selected)
                mainTier = 1;
        }
        if (saveHelper.getSettings().mainSlot2Unlocked) {
            centerToggle.d(saveHelper.getSettings().mainSlot2Selected);
            if (saveHelper.getSettings().mainSlot2Selected)
                mainTier = 2;
        }
        if (saveHelper.getSettings().mainSlot3Unlocked) {
            antiLeftButton2.d(saveHelper.getSettings().mainSlot3Selected);
            if (saveHelper.getSettings().mainSlot3Selected)
                mainTier = 3;
        }
        if (saveHelper.getSettings().mainSlot4Unlocked) {
            antiRightButton.d(saveHelper.getSettings().mainSlot4Selected);
            if (saveHelper.getSettings().mainSlot4Selected)
                mainTier = 4;
        }
        if (saveHelper.getSettings().mainExtraUnlocked) {
            centerSelector.d(saveHelper.getSettings().mainExtraSelected);
            if (saveHelper.getSettings().mainExtraSelected)
                mainExtra = true;
        }
        // Unlike the slot buttons, reverseButton, extraLock and extraButton take their saved value
        // even when no slot is unlocked.
        reverseButton.d(saveHelper.getSettings().mainToggleSelected);
        if (saveHelper.getSettings().reverseSlot1Unlocked) {
            modeLeftAltButton.d(saveHelper.getSettings().reverseSlot1Selected);
            if (saveHelper.getSettings().reverseSlot1Selected)
                reverseOption = 1;
        }
        if (saveHelper.getSettings().reverseSlot2Unlocked) {
            modeMiddleButton.d(saveHelper.getSettings().reverseSlot2Selected);
            if (saveHelper.getSettings().reverseSlot2Selected)
                reverseOption = 2;
        }
        if (saveHelper.getSettings().reverseSlot3Unlocked) {
            fourthToggle.d(saveHelper.getSettings().reverseSlot3Selected);
            if (saveHelper.getSettings().reverseSlot3Selected)
                reverseOption = 3;
        }
        if (saveHelper.getSettings().reverseSlot4Unlocked) {
            fifthToggle.d(saveHelper.getSettings().reverseSlot4Selected);
            if (saveHelper.getSettings().reverseSlot4Selected)
                reverseOption = 4;

        }
        if (saveHelper.getSettings().reverseExtraUnlocked) {
            modeRightButton.d(saveHelper.getSettings().reverseExtraSelected);
            if (saveHelper.getSettings().reverseExtraSelected)
                reverseZen = true;
        }
        extraLock.d(saveHelper.getSettings().reverseToggleSelected);
        if (saveHelper.getSettings().roundSlot1Unlocked) {
            powerUpTopLeftButton.d(saveHelper.getSettings().roundSlot1Selected);
            if (saveHelper.getSettings().roundSlot1Selected)
                roundIndex = 1;
        }
        if (saveHelper.getSettings().roundSlot2Unlocked) {
            powerUpTopRightButton.d(saveHelper.getSettings().roundSlot2Selected);
            if (saveHelper.getSettings().roundSlot2Selected)
                roundIndex = 2;
        }
        if (saveHelper.getSettings().roundSlot3Unlocked) {
            bottomLeftToggle.d(saveHelper.getSettings().roundSlot3Selected);
            if (saveHelper.getSettings().roundSlot3Selected)
                roundIndex = 3;

        }
        if (saveHelper.getSettings().roundSlot4Unlocked) {
            bottomRightToggle.d(saveHelper.getSettings().roundSlot4Selected);
            if (saveHelper.getSettings().roundSlot4Selected)
                roundIndex = 4;

        }
        if (saveHelper.getSettings().roundExtraUnlocked) {
            bottomFarRightToggle.d(saveHelper.getSettings().roundExtraSelected);
            if (saveHelper.getSettings().roundExtraSelected)
                roundFlag = true;
        }
        extraButton.d(saveHelper.getSettings().roundToggleSelected);

        // endless colour pulse between the two theme colours
        if (pulseHighlight)
            aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(fadeTrack, 9)
                            .a(palette.baseColor.I,
                                    palette.baseColor.J,
                                    palette.baseColor.K,
                                    palette.baseColor.L))
                    .a(aurelienribon.tweenengine.Tween.a(fadeTrack, 9, 0.5f)
                            .a(palette.highlightColor.I,
                                    palette.highlightColor.J,
                                    palette.highlightColor.K,
                                    palette.highlightColor.L).a(0f).a(aurelienribon.tweenengine.TweenEquations.a_5))
                    .a(-1, 0f)
                    .a(actionRunner);

        // setMenuEnabled(false) above is undone only through enableCallback, which also re-enables
        // the four mode panels.
        animateLayout(true, enableCallback);

    }

    public void startSurvival() {
        // reset() must come first because it sets currentMode back to NONE. Setting SURVIVAL
        // before it would be overwritten.
        reset();
        // anchor goes from 1300 to 475 at 180, and centerTrack goes from 1533 to 1208 at 75. The
        // hide sequence in animateLayout reuses 1300 and 1533, so change both places together.
        aurelienribon.tweenengine.Timeline.o()
                .p()
                .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                        .a(1300f, 180f))
                .a(aurelienribon.tweenengine.Tween.a(anchor, 2, palette.panelShowDuration)
                        .a(475f, 180f).a(1f).a(aurelienribon.tweenengine.TweenEquations.l))
                .a(aurelienribon.tweenengine.Tween.c(centerTrack, 2)
                        .a(1533f, 75f))
                .a(aurelienribon.tweenengine.Tween.a(centerTrack, 2, palette.showDuration)
                        .a(1208f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .q()

                .a(actionRunner);
        survivalButton.d(true);
        currentMode = GameMode.SURVIVAL;
        setSurvivalPanelEnabled(true);
    }

    public void startQueuedMode() {
        // Only REVERSE and ANTI start anything. NONE, SURVIVAL and BACK leave the screen as it is.
        if (currentMode == GameMode.REVERSE) {
            animateMenuOut(reverseCallback2);
        } else if (currentMode == GameMode.ANTI) {
            animateMenuOut(antiCallback2);

        }
    }

    /**
     * Locks input and clears the saved fv state before opening the reverse panel. Afterwards the
     * reverse panel is the only one of the three enabled, and the footer is hidden.
     */
    aurelienribon.tweenengine.TweenCallback reverseCallback2 = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            game.setInputLocked(true);
            saveHelper.resetFvState();
            animateReversePanel(true, reverseButtonCallback);
            // Panels are switched after the panel sequence is started. Exactly one of the three
            // ends up enabled.
            setSurvivalPanelEnabled(false);
            setAntiPanelEnabled(false);
            setReversePanelEnabled(true);
            setFooterVisible(false);

        }
    };

    public void playSwipeSounds() {
        // The volume setting is on a 0 to 100 scale; soundVolume 75 gives 0.75. The last argument
        // steps 0.5, 0.5, 0.7, 0.9, 1.1, then 0.9 for the closing sweep sound.
        soundPlayer.play("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.5f);
        soundPlayer.play("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.5f);
        soundPlayer.play("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.7f);
        soundPlayer.play("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.9f);
        soundPlayer.play("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 1.1f);
        soundPlayer.play("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.9f);

    }

    private aurelienribon.tweenengine.TweenManager actionRunner;

    /**
     * Same steps as reverseCallback2, but it opens the anti panel and leaves only the anti panel
     * enabled.
     */
    aurelienribon.tweenengine.TweenCallback antiCallback2 = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            game.setInputLocked(true);
            saveHelper.resetFvState();
            animateAntiPanel(true, antiCallback);
            setSurvivalPanelEnabled(false);
            setAntiPanelEnabled(true);
            setReversePanelEnabled(false);
            setFooterVisible(false);

        }
    };

    Label backTile, antiTile, leftButtonAnchor, backPanel, anchor, centerTrack;
    private Label fadeTrack, alphaTrack, footerPanel;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector, reverseButton, survivalButton, backToMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiButton, backButton, cornerButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button thirdModeButton, fourthModeButton;

    com.badlogic.gdx.scenes.scene2d.ui.Button extraLock, extraButton;

    com.badlogic.gdx.scenes.scene2d.ui.Button modeMiddleButton, modeLeftAltButton, modeRightButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopLeftButton, powerUpTopRightButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button fourthToggle, fifthToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button bottomRightToggle, bottomLeftToggle, bottomFarRightToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton2, antiRightButton, centerToggle, antiLeftButton;


    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> headerGroup;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> zenGroup, buttonGroup, powerUpGroup;

    /**
     * Switches the menu and mode panels back on and sets option2Unlocked. reset() passes it to
     * animateLayout as the show-sequence callback.
     */
    aurelienribon.tweenengine.TweenCallback enableCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {
            option2Unlocked = true;
            setMenuEnabled(true);
            setPanelsEnabled(true);
        }
    };

}
