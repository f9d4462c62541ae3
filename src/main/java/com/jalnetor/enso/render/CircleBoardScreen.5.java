package com.jalnetor.enso.render;

import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

public class CircleBoardScreen implements com.badlogic.gdx.Screen {
    boolean dialogActive;
    DialogState currentPage;
    private Boolean isHighlighted;
    private boolean isSelected;
    private boolean buttonOneLogged;
    private boolean buttonTwoLogged;
    private boolean buttonThreeLogged;
    private boolean dialogYesLogged;
    private boolean buttonFourLogged;
    private boolean dialogNoLogged;
    private boolean buttonFiveLogged;
    private boolean buttonSixLogged;
    private boolean pendingState;
    private boolean enabled;
    private boolean buttonsIn;
    private boolean buttonsOut;
    private boolean isDisposed;
    private boolean fadeDone;
    private boolean exitLogged;
    private boolean creditsShown;
    private boolean exiting;
    private boolean feedbackLogged;
    private boolean contactLogged;
    boolean transitioning;
    Label dummyLabel;
    double timer;
    private com.badlogic.gdx.math.Vector3 worldSize;
    aurelienribon.tweenengine.TweenCallback play;
    aurelienribon.tweenengine.TweenCallback overlaybackness;
    private EnsoGame game;
    private ThemeColors palette;
    private SaveHelper saveHelper;
    private AudioManager audioManager;
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private Label topLeftBtn;
    private Label topRightBtn;
    private Label cardBottomLeft;
    private Label achieveRect;
    private Label middleLeftBtn;
    private Label cardBottomRight;
    private Label boardLayout;
    private Label bottomRightBtn2;
    private Label audioButton;
    private Label bottomLeftBtn2;
    private Label bottomRightBtn;
    private Label sideLabel;
    private Label centerBtn;
    private Label contactPanelGlow;
    Tile[][] bottomLeftButton;
    Tile[][] bottomRightButton;
    private Tile cursor;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button secondMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button fifthMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button fourthMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button thirdMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactIcon;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button sixthMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button seventhMainButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> mainButtonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button dialogYesButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> panelButtonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactUsButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button feedbackLaterButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button errorState;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> hintButtonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button fadeButton;
    private com.badlogic.gdx.math.Vector2 screenBounds;
    private com.badlogic.gdx.math.Vector2 screenOffset;
    public boolean fromMenu;

    @Override
    public void resize(int width, int height)
    {
        // Offset that centres the 1280x720 layout on the screen
        this.screenBounds = this.game.getScreenCenter();
        // Worked example: a 1920x1080 screen gives offsets (1920-1280)/2 = 320 and (1080-720)/2 =
        // 180. A screen smaller than the layout gives a negative offset. screenOffset is written
        // in place, so it must already exist before this runs.
        this.screenOffset.x = (this.screenBounds.x - 1280.0F) / 2.0F;
        this.screenOffset.y = (this.screenBounds.y - 720.0F) / 2.0F;
    }

    public void playSwipeSounds(float delay)
    {
        // Volume is stored as 0-100 and scaled to 0..1. The four swipes start 0.2, 0.2, 0.4 and
        // 0.6 s after delay.
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, delay + 0.2F);
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, delay + 0.2F);
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, delay + 0.4F);
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, delay + 0.6F);

        // The click and vibration ignore delay and fire at once. Vibration is passed the
        // vibrationOn setting on each call.
        this.audioManager.playSound("audio/clickbutton.ogg", (float)this.saveHelper.getSettings().volume / 100.0F);
        this.audioManager.vibrate(AudioManager.VibrationPattern.MED, 0.0F, this.saveHelper.getSettings().vibrationOn);
    }


    /**
     * Resets every flag and the dialog page so the screen starts from the same state each time it
     * is set up. Runs the grid reset before any tweens are queued.
     */
    public void setupLayout(boolean visible)
    {
        this.buttonOneLogged = false;
        this.buttonTwoLogged = false;
        this.buttonThreeLogged = false;
        this.buttonFourLogged = false;
        this.buttonFiveLogged = false;
        this.buttonSixLogged = false;
        this.pendingState = false;
        this.enabled = false;
        this.dialogYesLogged = false;
        this.dialogNoLogged = false;
        this.isHighlighted = false;
        this.isSelected = false;
        this.buttonsIn = false;
        this.buttonsOut = false;
        this.fadeDone = false;
        this.isDisposed = false;
        this.creditsShown = false;
        this.exiting = false;
        this.exitLogged = false;
        this.feedbackLogged = false;
        this.contactLogged = false;
        this.dialogActive = false;
        // NONE is the resting page, paired with dialogActive being false.
        this.currentPage = CircleBoardScreen.DialogState.NONE;

        clearGrid();
        this.contactPanelGlow.setScale(1.0F);
        this.contactPanelGlow.setAlpha(1.0F);
        this.transitioning = false;

        this.mainButtonGroup.a();
        this.panelButtonGroup.a();
        this.hintButtonGroup.a();
        // Passes the saved soundOn setting to the audio toggle on every setup, so the toggle
        // follows the stored settings rather than the last in-screen state.
        this.audioToggle.d(this.saveHelper.getSettings().soundOn);

        this.tweenManager.a();

        // A new Label is created on each setup, not reused.
        this.dummyLabel = new Label();

        ((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.b(this.overlaybackness).a(0.0F)).a(this.tweenManager);
        ((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.b(this.overlaybackness).a(0.33333334F)).a(this.tweenManager);
        ((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.b(this.overlaybackness).a(0.6666667F)).a(this.tweenManager);

        // fromMenu is only read in this class, never set, so whoever creates the screen decides
        // whether the pulse runs.
        if (this.fromMenu)
        {
            // Pulse the centre element's colour back and forth without end
            ((aurelienribon.tweenengine.Timeline)aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(this.centerBtn, 9).a(this.palette.pulseStartColor.I, this.palette.pulseStartColor.J, this.palette.pulseStartColor.K, this.palette.pulseStartColor.L)).a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.centerBtn, 9, 0.5F).a(this.palette.pulseEndColor.I, this.palette.pulseEndColor.J, this.palette.pulseEndColor.K, this.palette.pulseEndColor.L).a(0.0F)).a(aurelienribon.tweenengine.TweenEquations.a_5)).a(-1, 0.0F)).a(this.tweenManager);
        }
        if (visible)
        {
            // Start positions put every element off the 1280-wide layout. The side columns sit at
            // -253 and 1533 (1280 + 253), and the top row sits 130 above worldSize.b. The tweens
            // below then slide them in.
            aurelienribon.tweenengine.Timeline chain1 = aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(this.topLeftBtn, 2).a(-253.0F, 480.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.middleLeftBtn, 2).a(-253.0F, 360.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.cardBottomLeft, 2).a(-253.0F, 75.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.topRightBtn, 2).a(1533.0F, 480.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.achieveRect, 2).a(1533.0F, 360.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.cardBottomRight, 2).a(1533.0F, 75.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.audioButton, 2).a(70.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftBtn2, 2).a(210.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomRightBtn, 2).a(1070.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomRightBtn2, 2).a(1210.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.boardLayout, 2).a(this.worldSize.x / 2.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.sideLabel, 2).a(1300.0F, 180.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.centerBtn, 2).a(300.0F, 0.0F))
                    .p();

            // Left and right targets mirror each other about the 1280 width: 189 and 1091 (1280 -
            // 189), and 72 and 1208 (1280 - 72). Rows are staggered by delays of 0, 0.2 and 0.4,
            // with the same delay on each side.
            aurelienribon.tweenengine.Timeline chain2 = chain1.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.topLeftBtn, 2, ThemeColors.SLIDE_DURATION).a(189.0F, 480.0F).a(0.0F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain3 = chain2.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.middleLeftBtn, 2, ThemeColors.SLIDE_DURATION).a(189.0F, 360.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain4 = chain3.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.cardBottomLeft, 2, ThemeColors.SLIDE_DURATION).a(72.0F, 75.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain5 = chain4.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.topRightBtn, 2, ThemeColors.SLIDE_DURATION).a(1091.0F, 480.0F).a(0.0F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain6 = chain5.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.achieveRect, 2, ThemeColors.SLIDE_DURATION).a(1091.0F, 360.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain7 = chain6.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.cardBottomRight, 2, ThemeColors.SLIDE_DURATION).a(1208.0F, 75.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            // The top row lands at y 655. Its x values also mirror: 70 and 1210 (1280 - 70), and
            // 210 and 1070 (1280 - 210). Outer and inner pairs get opposite delays.
            aurelienribon.tweenengine.Timeline chain8 = chain7.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.audioButton, 2, ThemeColors.SLIDE_DURATION).a(70.0F, 655.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain9 = chain8.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.bottomLeftBtn2, 2, ThemeColors.SLIDE_DURATION).a(210.0F, 655.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain10 = chain9.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.bottomRightBtn, 2, ThemeColors.SLIDE_DURATION).a(1070.0F, 655.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain11 = chain10.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.bottomRightBtn2, 2, ThemeColors.SLIDE_DURATION).a(1210.0F, 655.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            // The board slides to worldSize.b with no delay. The centre element is appended after
            // it and starts last, 0.6 s in.
            aurelienribon.tweenengine.Timeline chain12 = chain11.a(aurelienribon.tweenengine.Tween.a(this.boardLayout, 2, ThemeColors.SLIDE_DURATION).a(this.worldSize.x / 2.0F, this.worldSize.y - 0.0F).a(aurelienribon.tweenengine.TweenEquations.u));

            ((aurelienribon.tweenengine.Timeline)chain12
                    .a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.centerBtn, 2, ThemeColors.CENTER_DURATION).a(-50.0F, 1.0F).a(0.6F)).a(aurelienribon.tweenengine.TweenEquations.x))
                    .q().a(this.play)).a(this.tweenManager);
        }
        else if (!visible)
        {
            aurelienribon.tweenengine.Timeline chain1 = aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(this.topLeftBtn, 2).a(-253.0F, 480.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.middleLeftBtn, 2).a(-253.0F, 360.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.cardBottomLeft, 2).a(-253.0F, 75.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.topRightBtn, 2).a(1533.0F, 480.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.achieveRect, 2).a(1533.0F, 360.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.cardBottomRight, 2).a(1533.0F, 75.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.audioButton, 2).a(70.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftBtn2, 2).a(210.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomRightBtn, 2).a(1070.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.bottomRightBtn2, 2).a(1210.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.boardLayout, 2).a(this.worldSize.x / 2.0F, this.worldSize.y + 130.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.sideLabel, 2).a(1300.0F, 180.0F))
                    .a(aurelienribon.tweenengine.Tween.c(this.centerBtn, 2).a(300.0F, 0.0F))
                    .p();

            aurelienribon.tweenengine.Timeline chain2 = chain1.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.topLeftBtn, 2, ThemeColors.SLIDE_DURATION).a(189.0F, 480.0F).a(0.0F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain3 = chain2.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.middleLeftBtn, 2, ThemeColors.SLIDE_DURATION).a(189.0F, 360.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain4 = chain3.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.cardBottomLeft, 2, ThemeColors.SLIDE_DURATION).a(72.0F, 75.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain5 = chain4.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.topRightBtn, 2, ThemeColors.SLIDE_DURATION).a(1091.0F, 480.0F).a(0.0F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain6 = chain5.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.achieveRect, 2, ThemeColors.SLIDE_DURATION).a(1091.0F, 360.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain7 = chain6.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.cardBottomRight, 2, ThemeColors.SLIDE_DURATION).a(1208.0F, 75.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain8 = chain7.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.audioButton, 2, ThemeColors.SLIDE_DURATION).a(70.0F, 655.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain9 = chain8.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.bottomLeftBtn2, 2, ThemeColors.SLIDE_DURATION).a(210.0F, 655.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain10 = chain9.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.bottomRightBtn, 2, ThemeColors.SLIDE_DURATION).a(1070.0F, 655.0F).a(0.4F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain11 = chain10.a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.bottomRightBtn2, 2, ThemeColors.SLIDE_DURATION).a(1210.0F, 655.0F).a(0.2F)).a(aurelienribon.tweenengine.TweenEquations.y));
            aurelienribon.tweenengine.Timeline chain12 = chain11.a(aurelienribon.tweenengine.Tween.a(this.boardLayout, 2, ThemeColors.SLIDE_DURATION).a(this.worldSize.x / 2.0F, this.worldSize.y - 0.0F).a(aurelienribon.tweenengine.TweenEquations.u));

            ((aurelienribon.tweenengine.Timeline)chain12
                    .a(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.a(this.centerBtn, 2, ThemeColors.CENTER_DURATION).a(-50.0F, 1.0F).a(0.6F)).a(aurelienribon.tweenengine.TweenEquations.x))
                    .q().a(this.play)).a(this.tweenManager);
        }
    }

    @Override
    public void pause()
    {
    }

    /**
     * Applies one flag to all ten main-screen buttons. Dialog and hint buttons are handled
     * separately.
     */
    public void setMainVisible(boolean visible)
    {
        this.firstMainButton.a(visible);
        this.secondMainButton.a(visible);
        this.thirdMainButton.a(visible);
        this.fourthMainButton.a(visible);
        this.centerButton.a(visible);
        this.fifthMainButton.a(visible);
        this.contactIcon.a(visible);
        this.audioToggle.a(visible);
        this.sixthMainButton.a(visible);
        this.seventhMainButton.a(visible);
    }

    @Override
    public void resume()
    {
    }

    /**
     * Covers only the dialog confirm button and the contact panel.
     */
    public void setPanelsVisible(boolean visible)
    {
        this.dialogYesButton.a(visible);
        this.contactPanel.a(visible);
    }

    @Override
    public void hide()
    {
    }

    /**
     * Covers the contact, later and error elements shown together.
     */
    public void setHintsVisible(boolean visible)
    {
        this.contactUsButton.a(visible);
        this.feedbackLaterButton.a(visible);
        this.errorState.a(visible);
    }

    /**
     * Both grids are walked with the bounds of bottomLeftButton. Every row is taken to have the
     * length of row 0, and bottomRightButton must have at least the same shape, or indexing
     * throws. An empty outer array skips the loop and row 0 is never read.
     */
    public void clearGrid()
    {
        for (int i = 0; i < this.bottomLeftButton.length; i++) {
            for (int j = 0; j < this.bottomLeftButton[0].length; j++)
            {
                this.bottomLeftButton[i][j].a();
                this.bottomLeftButton[i][j].a(false);
                this.bottomRightButton[i][j].a();
                this.bottomRightButton[i][j].a(false);
                this.bottomRightButton[i][j].d(0.0F);
                this.bottomRightButton[i][j].a(4);

                // Each cell is handed the matching cell of the other grid, in both directions.
                // These two steps come after that cell's own resets.
                this.bottomRightButton[i][j].a(this.bottomLeftButton[i][j]);
                this.bottomLeftButton[i][j].a(this.bottomRightButton[i][j]);
            }
        }
        // The cursor is reset only after both grids are done.
        this.cursor.a();
    }

    public void setFadeVisible(boolean visible)
    {
        this.fadeButton.a(visible);
    }

    /**
     * Same swipe timing as playSwipeSounds(0.2F): 0.4, 0.4, 0.6 and 0.8 s. There is no click and
     * no vibration.
     */
    public void playTransitionSounds()
    {
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, 0.4F);
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, 0.4F);
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, 0.6F);
        this.audioManager.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().volume / 100.0F, 0.8F);
    }

    /**
     * With delay 0, the swipes play at 0.2, 0.2, 0.4 and 0.6 s, and the click plays immediately.
     */
    public void playSwipeSound()
    {
        this.playSwipeSounds(0.0F);
    }

    /**
     * Values held by currentPage. NONE is what setupLayout restores.
     */
    public static enum DialogState
    {
        NONE,  FIRSTQUESTION,  CONTACTUS,  RATEUS;
    }
}
