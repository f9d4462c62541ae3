package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Menu screen driven by request flags. render only clears them; for each one it queues the
 * matching sequence on timeline and plays its sound. Dialog buttons are placed every frame
 * relative to anchor's x.
 */
public class CircleBoardScreen implements Screen {

    /**
     * RATEUS is the only page with its own dialog button layout in render; NONE, FIRSTQUESTION and
     * CONTACTUS share one.
     */
    public enum DialogState {
        NONE, FIRSTQUESTION, CONTACTUS, RATEUS
    }
    
    private EnsoGame game;
    private ThemeColors palette;
    private SaveHelper saveHelper;
    
    private AudioManager sound;
    /**
     * While false, render leaves every request flag set for later and discards back presses.
     */
    private boolean enabled;
    
    /**
     * One-shot requests. render clears each one only on the enabled frame that acts on it.
     */
    private boolean buttonOneLogged;
    private boolean buttonTwoLogged;
    private boolean buttonThreeLogged;
    private boolean buttonFourLogged;
    private boolean buttonFiveLogged;
    private boolean buttonSixLogged;
    private boolean buttonSevenLogged;
    private boolean muteToggled;
    
    private boolean bottomDone;
    private boolean centerDone;
    private boolean dialogYesLogged;
    private boolean dialogNoLogged;
    
    private boolean dialogLaterLogged;
    private boolean dialogClosed;
    private boolean panelShown;
    
    private boolean buttonsIn;
    private boolean buttonsOut;
    private boolean contactShown;
    private boolean creditsShown;
    private boolean isEditing;

    private KeyInputHandler input;
    private aurelienribon.tweenengine.TweenManager timeline;
    
    private Label cardTopLeft;
    private Label cardTopRight;
    
    private Label cardBottomLeft;
    private Label achieveRect;
    
    private Label cardMidLeft;
    private Label cardBottomRight;
    
    private Label boardLayout;
    private Label bottomRightBtn2;
    
    private Label audioButton;
    private Label bottomLeftBtn2;
    
    private Label bottomRightBtn;
    /**
     * Its x drives the dialog buttons every frame. Sequences move it between 1300 (out) and 265
     * (in), both at y 180.
     */
    private Label anchor;
    
    private Label centerBtn;
    private Label contactPanelGlow;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button dialogYesButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button activeState;
    com.badlogic.gdx.scenes.scene2d.ui.Button feedbackLaterButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactUsButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button errorState;
    com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button bottomLeftButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button currentAction;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> allButtons;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionQueue;
    
    Label backdrop;
    private Tile cursor;
    
    Tile[][] boardCells;
    float cellSpacing;
    float cellPadding;
    
    /**
     * The top row and boardLayout are parked 130 past its b; boardLayout's x is half its a. The
     * in-positions (655, 189, 1091 and others) are fixed numbers and do not follow it.
     */
    private com.badlogic.gdx.math.Vector3 screenSize;
    DialogState currentPage;
    /**
     * Boxed, so it starts as null. render sets it to true on an enabled back press and never sets
     * it back.
     */
    private Boolean pendingState;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonList;
    boolean dirty;
    
    double elapsed;
    com.badlogic.gdx.scenes.scene2d.ui.Button exitButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button achievements;
    
    aurelienribon.tweenengine.TweenCallback faqItem;
    aurelienribon.tweenengine.TweenCallback buttonTwoCallback;
    aurelienribon.tweenengine.TweenCallback buttonThreeCallback;
    aurelienribon.tweenengine.TweenCallback buttonFourCallback;
    aurelienribon.tweenengine.TweenCallback buttonSevenCallback;
    aurelienribon.tweenengine.TweenCallback buttonSixCallback;
    aurelienribon.tweenengine.TweenCallback creditsCallback;
    
    aurelienribon.tweenengine.TweenCallback editCallback;
    aurelienribon.tweenengine.TweenCallback buttonsOutCallback;
    aurelienribon.tweenengine.TweenCallback contactCallback;
    
    aurelienribon.tweenengine.TweenCallback bottomHandler;
    aurelienribon.tweenengine.TweenCallback centerHandler;
    aurelienribon.tweenengine.TweenCallback buttonsInCallback;
    aurelienribon.tweenengine.TweenCallback dialogLaterCallback;
    aurelienribon.tweenengine.TweenCallback dialogClosedCallback;
    aurelienribon.tweenengine.TweenCallback exitHandler;
    
    aurelienribon.tweenengine.TweenCallback audioHandler;
    aurelienribon.tweenengine.TweenCallback dialogYesCallback;
    aurelienribon.tweenengine.TweenCallback dialogNoCallback;
    
    aurelienribon.tweenengine.TweenCallback buttonFiveCallback;

    /**
     * Per frame: advance timeline, place the dialog buttons from anchor, handle the glow trigger,
     * draw, handle back, then consume request flags. Sequences queued by flags come after this
     * frame's advance, so they first move next frame. The delta argument is not used; timeline is
     * advanced with Gdx.graphics.f() instead.
     */
    @Override
    public void render(float delta) {
        // Advance queued tweens.
        if (timeline != null) {
            timeline.a(Gdx.graphics.getDeltaTime());
        }
        
        // Keep the dialog buttons aligned with the panel.
        contactPanel.b(anchor.getX() + 150);
        dialogYesButton.b(anchor.getX() + 390);
        
        // FIRSTQUESTION, CONTACTUS and the default branch set identical offsets; only RATEUS
        // rearranges the row. Keep the three in step when changing one.
        if (currentPage == DialogState.FIRSTQUESTION) {
            contactUsButton.b(anchor.getX() + 150);
            errorState.b(anchor.getX() + 390);
            // At 1690 past the anchor, feedbackLaterButton sits at 1955 when anchor is at 265.
            // That is right of the 1533 used for parked cards; it only joins the row on RATEUS.
            feedbackLaterButton.b(anchor.getX() + 1690);
        }
        
        else if (currentPage == DialogState.CONTACTUS) {
            contactUsButton.b(anchor.getX() + 150);
            errorState.b(anchor.getX() + 390);
            feedbackLaterButton.b(anchor.getX() + 1690);
        }
        
        else if (currentPage == DialogState.RATEUS) {
            // On RATEUS the order left to right is contactUsButton (+40), feedbackLaterButton
            // (+270), errorState (+500). With anchor at 265 that is 305, 535 and 765, 230 apart.
            contactUsButton.b(anchor.getX() + 40);
            errorState.b(anchor.getX() + 500);
            feedbackLaterButton.b(anchor.getX() + 270);
        }
        
        else {
            contactUsButton.b(anchor.getX() + 150);
            errorState.b(anchor.getX() + 390);
            feedbackLaterButton.b(anchor.getX() + 1690);
        }
        
        // This is a one-shot trigger. Setting contactPanelGlow's alpha to exactly 1 asks for one
        // updateBoard call, and resetting it to 0 first stops it from repeating next frame. The
        // compare is exact, so an alpha of 0.999 never fires.
        if (contactPanelGlow.getAlpha() == 1) {
            contactPanelGlow.setAlpha(0);
            updateBoard();
        }
        
        // Drawing comes after the offsets above, so it sees this frame's button positions.
        drawSegments();
        drawSegmentCenters();
        drawMenu();
        drawButtonLabels();
        drawStageOverlay();
        
        // Back key: fire a click on the matching button while the panel is not tweening.
        if (input.consumeBackPressed() && enabled) {
            // Set only here, and only on an enabled back press.
            pendingState = true;
            
            // dialogYesButton is checked first, so when both qualify only it gets the click.
            if (dialogYesButton.h()) {
                // While this check on anchor is true the click is skipped, not postponed, because
                // the back press is already used up.
                if (!timeline.a(anchor)) {
                    // Simulate a button click.
                    InputEvent event = new InputEvent();
                    event.setType(InputEvent.Type.touchDown);
                    event.b(0);
                    dialogYesButton.a(event);
                    
                    event.setType(InputEvent.Type.touchUp);
                    event.b(0);
                    dialogYesButton.a(event);
                }
            }
            
            else if (currentAction.h()) {
                if (!timeline.a(anchor)) {
                    // Simulate a button click.
                    InputEvent event = new InputEvent();
                    event.setType(InputEvent.Type.touchDown);
                    event.b(0);
                    activeState.a(event);
                    
                    event.setType(InputEvent.Type.touchUp);
                    event.b(0);
                    activeState.a(event);
                }
            }
        }
        
        // Each flag is a one-shot request that render only clears. It is cleared only inside its
        // enabled branch, so a flag set while disabled stays set and fires on the first enabled
        // frame. Several flags set in the same frame all run, in the order they appear in this
        // method.
        if (buttonOneLogged && enabled) {
            buttonOneLogged = false;
            
            // Both sides leave in mirror image: each left/right pair of x values sums to 1280.
            // Here that is -253 + 1533; on return in centerDone it is 189 + 1091 and 72 + 1208.
            // The top row pairs also sum to 1280 (70 + 1210, 210 + 1070). Top cards shift 442 (189
            // to -253, 1091 to 1533) and bottom ones 325 (72 to -253, 1208 to 1533). The values
            // 0.4f, 0.2f, 0f run from top card to bottom and match on both sides.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() + 360f).a(0f))
            .q()
            .a(faqItem)
            .a(timeline);
            
            // This is called right after queuing, before any later frame advances timeline, so it
            // does not wait for the sequence above.
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonTwoLogged && enabled) {
            buttonTwoLogged = false;
            // Same sequence as buttonOne's; only the callback differs.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() + 360f).a(0f))
            .q()
            .a(buttonTwoCallback)
            .a(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonThreeLogged && enabled) {
            buttonThreeLogged = false;
            // Matches buttonOne's except for the callback and the cursor target, which is
            // getOpacity() minus 360 instead of plus 360. Buttons Three, Four, Six and Seven use
            // minus; One, Two and Five use plus.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() - 360f).a(0f))
            .q()
            .a(buttonThreeCallback)
            .a(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonSevenLogged && enabled) {
            buttonSevenLogged = false;
            // Same as buttonThree's, including the minus 360 cursor target; only the callback
            // differs.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() - 360f).a(0f))
            .q()
            .a(buttonSevenCallback)
            .a(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonFourLogged && enabled) {
            buttonFourLogged = false;
            // Same as buttonThree's, including the minus 360 cursor target; only the callback
            // differs.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() - 360f).a(0f))
            .q()
            .a(buttonFourCallback)
            .a(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonFiveLogged && enabled) {
            buttonFiveLogged = false;
            
            // Same as buttonOne's, including the plus 360 cursor target; only the callback
            // differs.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() + 360f).a(0f))
            .q()
            .a(buttonFiveCallback)
            .a(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonSixLogged && enabled) {
            buttonSixLogged = false;
            
            // Unlike the other button sequences, boardLayout is not sent away. Instead anchor is
            // listed at 1300 and then 265, so the panel comes in while the cards leave.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                    .a(1300f, 180f))
            
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelInDuration)
                    .a(265f, 180f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.a(cursor, 0, ThemeColors.outDuration)
                    .d(cursor.getOpacity() - 360f).a(0f))
            .q()
            .a(buttonSixCallback)
            .a(timeline);
            
            game.transitionIn();
            // soundVolume / 100.0f scales the setting to a fraction: 75 gives 0.75. The float
            // literal keeps this from being integer division, so 50 does not become 0. The 0.8
            // delay matches the isEditing and contactShown branches, which also bring anchor in
            // from 1300.
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.8f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
            playSwipeSound();
        }
        
        if (creditsShown && enabled) {
            creditsShown = false;
            // Only centerBtn is touched here, with no sound; the rest of the layout stays where it
            // is.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .q()
            .a(creditsCallback)
            .a(timeline);
        }
        
        if (isEditing && enabled) {
            isEditing = false;
            
            // Identical to the contactShown sequence except for editCallback. boardLayout is
            // listed at 130 past screenSize.b and then at screenSize.b itself, since the -0f
            // changes nothing. anchor is listed at 1300 then 265.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f))
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.inDuration)
                    .a(screenSize.x / 2.0f, screenSize.y - 0f).a(aurelienribon.tweenengine.TweenEquations.v))
            
            .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                    .a(1300f, 180f))
            
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelInDuration)
                    .a(265f, 180f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            .q()
            .a(editCallback)
            .a(timeline);
            
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.8f);
        }
        
        if (buttonsOut && enabled) {
            buttonsOut = false;
            // Same exits as buttonOne's, but with no cursor entry and no game.transitionIn call.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopLeft, 2)
                    .a(-253f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardMidLeft, 2)
                    .a(-253f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.outDuration)
                    .a(-253f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomLeft, 2)
                    .a(-253f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.outDuration)
                    .a(1533f, 480f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardTopRight, 2)
                    .a(1533f, 480f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.outDuration)
                    .a(1533f, 360f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(achieveRect, 2)
                    .a(1533f, 360f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.outDuration)
                    .a(1533f, 75f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(cardBottomRight, 2)
                    .a(1533f, 75f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.outDuration)
                    .a(70f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(audioButton, 2)
                    .a(70f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .a(210f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomLeftBtn2, 2)
                    .a(210f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.outDuration)
                    .a(1070f, screenSize.y + 130f).a(0.2f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn, 2)
                    .a(1070f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .a(1210f, screenSize.y + 130f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.w))
            .a(aurelienribon.tweenengine.Tween.c(bottomRightBtn2, 2)
                    .a(1210f, screenSize.y + 130f).a(1f))
                
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
            .q()
            .a(buttonsOutCallback)
            .a(timeline);
            
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
            playSwipeSound();
        }
        
        if (contactShown && enabled) {
            contactShown = false;
            
            // Same as the isEditing sequence; only contactCallback differs.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f))
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.inDuration)
                    .a(screenSize.x / 2.0f, screenSize.y - 0f).a(aurelienribon.tweenengine.TweenEquations.v))
            
            .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                    .a(1300f, 180f))
            
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelInDuration)
                    .a(265f, 180f).a(0.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            .q()
            .a(contactCallback)
            .a(timeline);
            
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.8f);
        }
        
        if (bottomDone && enabled) {
            bottomDone = false;
            // Reverse of the panel entry: anchor is listed at 265 then 1300, and boardLayout is
            // sent to 130 past screenSize.b.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                    .a(265f, 180f))
            
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                    .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(boardLayout, 2)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(1f))
            .q()
            .a(bottomHandler)
            .a(timeline);
            
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
            // closeDialog is called in the same frame the sequence is queued, before
            // bottomHandler's turn on timeline.
            game.closeDialog();
        }
        
        if (centerDone && enabled) {
            centerDone = false;
            // Brings everything back to the in-positions: cards at 189/1091 and 72/1208, top row
            // at y 655. The values 1f, 1.2f, 1.4f step from top to bottom. centerBtn's 1.6f is the
            // largest in the sequence, above every card's. anchor is pushed out to 1300 at the
            // same time.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopLeft, 2, ThemeColors.inDuration)
                    .a(189f, 480f).a(1f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(cardMidLeft, 2, ThemeColors.inDuration)
                    .a(189f, 360f).a(1.2f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomLeft, 2, ThemeColors.inDuration)
                    .a(72f, 75f).a(1.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(cardTopRight, 2, ThemeColors.inDuration)
                    .a(1091f, 480f).a(1f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(achieveRect, 2, ThemeColors.inDuration)
                    .a(1091f, 360f).a(1.2f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(cardBottomRight, 2, ThemeColors.inDuration)
                    .a(1208f, 75f).a(1.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(audioButton, 2, ThemeColors.inDuration)
                    .a(70f, 655f).a(1.2f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomLeftBtn2, 2, ThemeColors.inDuration)
                    .a(210f, 655f).a(1.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn, 2, ThemeColors.inDuration)
                    .a(1070f, 655f).a(1.4f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(bottomRightBtn2, 2, ThemeColors.inDuration)
                    .a(1210f, 655f).a(1.2f).a(aurelienribon.tweenengine.TweenEquations.y))
            
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                    .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                
            .a(aurelienribon.tweenengine.Tween.a(centerBtn, 2, ThemeColors.fadeDuration)
                    .a(-50f, 1f).a(1.6f).a(aurelienribon.tweenengine.TweenEquations.x))
            .q()
            .a(centerHandler)
            .a(timeline);
            
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
            playSwipeSounds(1.2f);
        }
        
        if (buttonsIn && enabled) {
            buttonsIn = false;
            // On FIRSTQUESTION only anchor moves out; on every other page boardLayout is also sent
            // to 130 past screenSize.b.
            if (currentPage == DialogState.FIRSTQUESTION) {
                aurelienribon.tweenengine.Timeline.o()
                .p()
                .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                        .a(265f, 180f))
                .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                        .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .q()
                .a(buttonsInCallback)
                .a(timeline);
            } else {
                aurelienribon.tweenengine.Timeline.o()
                .p()
                .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                        .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
                .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                        .a(265f, 180f))
                .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                        .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .q()
                .a(buttonsInCallback)
                .a(timeline);
            }
            
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
        }
        
        if (dialogLaterLogged && enabled) {
            dialogLaterLogged = false;
            // Same page split as buttonsIn, with dialogLaterCallback instead.
            if (currentPage == DialogState.FIRSTQUESTION) {
                aurelienribon.tweenengine.Timeline.o()
                .p()
                .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                        .a(265f, 180f))
                .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                        .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .q()
                .a(dialogLaterCallback)
                .a(timeline);
            } else {
                aurelienribon.tweenengine.Timeline.o()
                .p()
                .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                        .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
                .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                        .a(265f, 180f))
                .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                        .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .q()
                .a(dialogLaterCallback)
                .a(timeline);
            }
            
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
        }
        
        if (dialogClosed && enabled) {
            dialogClosed = false;
            // Unlike buttonsIn and dialogLaterLogged, boardLayout is sent up on every page,
            // FIRSTQUESTION included.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            .a(aurelienribon.tweenengine.Tween.a(boardLayout, 2, ThemeColors.outDuration)
                    .a(screenSize.x / 2.0f, screenSize.y + 130f).a(aurelienribon.tweenengine.TweenEquations.t))
            .a(aurelienribon.tweenengine.Tween.c(anchor, 2)
                    .a(265f, 180f))
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelOutDuration)
                    .a(1300f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
            .q()
            .a(dialogClosedCallback)
            .a(timeline);
            
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
        }
        
        if (panelShown && enabled) {
            panelShown = false;
            // There is no 1300 entry first, so anchor moves from wherever it currently is to 265.
            // No callback is attached.
            aurelienribon.tweenengine.Timeline.o()
            .p()
            .a(aurelienribon.tweenengine.Tween.a(anchor, 2, ThemeColors.panelInDuration)
                    .a(265f, 180f).a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
            .q()
            .a(timeline);
            
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.4f);
        }
        
        if (muteToggled && enabled) {
            muteToggled = false;
            // audioHandler is queued with 0.4 whichever way the toggle went, while the sound,
            // vibration and setting change below happen in this frame.
            aurelienribon.tweenengine.Tween.b(audioHandler).a(0.4f).a(timeline);
            // Both branches play their sound before writing MUTE. The true branch then stops all
            // audio; the false branch restores it from saveHelper.
            if (audioToggle.x()) {
                sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
                sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
                saveHelper.setSetting(SaveHelper.Setting.MUTE, 0f, true);
                sound.stopAll();
            } else {
                sound.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume / 100.0f);
                sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
                saveHelper.setSetting(SaveHelper.Setting.MUTE, 0f, false);
                sound.restoreAudio(saveHelper);
            }
        }
        
        if (dialogYesLogged && enabled) {
            dialogYesLogged = false;
            // The callback waits 0.4 on timeline while the click and vibration happen in this
            // frame.
            aurelienribon.tweenengine.Tween.b(dialogYesCallback).a(0.4f).a(timeline);
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
        }
        
        if (dialogNoLogged && enabled) {
            dialogNoLogged = false;
            // Same timing as the yes path: callback after 0.4, click and vibration now.
            aurelienribon.tweenengine.Tween.b(dialogNoCallback).a(0.4f).a(timeline);
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
        }
    }

}
