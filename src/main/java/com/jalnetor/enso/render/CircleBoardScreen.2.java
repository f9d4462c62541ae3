package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ArrayMap;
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
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Board screen holding two tile grids, a column of menu buttons on the shared stage, and a rate or
 * contact prompt driven by currentPage and the saved rmState.
 */
public class CircleBoardScreen implements com.badlogic.gdx.Screen {
    public boolean fromMenu;

    private boolean enabled;

    boolean exiting;

    private boolean exitLogged ;
    private boolean isEditing;


    /**
     * Stays null until exitButtonClick sets FIRSTQUESTION. Before that, every page branch in the
     * dialog handlers is skipped.
     */
    DialogState currentPage;
    boolean dirty ;

    private boolean buttonsIn;
    private boolean creditsShown;

    private boolean audioToggleLogged;
    private boolean contactIconLogged;
    private boolean backButtonLogged;
    private boolean dialogYesLogged;
    private boolean dialogNoLogged;
    private boolean noThanksLogged;
    private boolean rateNowLogged;
    private boolean feedbackLaterLogged;

    private boolean bottomLeftLogged;

    private boolean isDisposed;
    Label backdrop;

    float rowCount = (float) 4.0;
    int columnCount = 10;
    double elapsed = 640.0f;
    double progress = 520.0f;
    float cellSpacing = 4.0f;
    float cellPadding = 5.0f;

    private boolean buttonOneLogged;
    private boolean buttonTwoLogged;
    private boolean buttonThreeLogged ;
    private boolean buttonFourLogged;
    private boolean buttonFiveLogged;
    private boolean buttonSixLogged ;


    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0f);

    private ThemeColors palette;
    private SaveHelper saveHelper;
    private b.a.a.c callbackHolder;

    private com.badlogic.gdx.assets.AssetManager assets;

    private EnsoGame game;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch2;

    /**
     * These listeners are created during field initialization, before the constructor assigns
     * timeline, actionQueue, saveHelper and the buttons. None of them may be invoked until
     * construction has finished.
     */
    aurelienribon.tweenengine.TweenCallback faqItem = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showGameOver();
                // fromMenu is cleared here, so a true value lasts only until this handler runs.
                if(fromMenu){fromMenu = false;}

            setMainVisible(false);
            timeline.a();
        }
    };

    aurelienribon.tweenengine.TweenCallback actionLHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showAchievementsScreen();
            setMainVisible(false);
            timeline.a();
        }
    };


    aurelienribon.tweenengine.TweenCallback actionKHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showTitleScreen();
           setMainVisible(false);
            timeline.a();
        }
    };

    aurelienribon.tweenengine.TweenCallback actionIHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showUnlockScreen();
          setMainVisible(false);
            timeline.a();
        }
    };

    aurelienribon.tweenengine.TweenCallback actionJHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showTutorialScreen();
            setMainVisible(false);
            timeline.a();
        }
    };
    aurelienribon.tweenengine.TweenCallback firstSlideHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            actionQueue.a();
        }
    };
    aurelienribon.tweenengine.TweenCallback fadeOutAction = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setFadeVisible(false);
            if(!isEditing){
                isEditing = true;
            }

        }
    };

    aurelienribon.tweenengine.TweenCallback pageTwoButton = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            actionQueue.a();

        }
    };



    aurelienribon.tweenengine.TweenCallback fadeVisibleHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setFadeVisible(true);
            if(!isDisposed){
                isDisposed = true;
            }

        }
    };


    aurelienribon.tweenengine.TweenCallback prevButton = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            actionQueue.a();

        }
    };

   aurelienribon.tweenengine.TweenCallback exitHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            Gdx.app.exit();
        }
    };
    aurelienribon.tweenengine.TweenCallback footerLabel = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setMainVisible(true);
            setPanelsVisible(false);
            setHintsVisible(false);
            buttonList.a();
        }
    };
    /**
     * From FIRSTQUESTION this moves to CONTACTUS and shows the hints. On RATEUS or CONTACTUS it
     * clears exiting and shows the panels instead. allButtons is called on every path, including a
     * null page.
     */
    aurelienribon.tweenengine.TweenCallback contactUsHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {

            allButtons.a();
            if(currentPage ==DialogState.FIRSTQUESTION){
                setMainVisible(false);
                setPanelsVisible(false);
                setHintsVisible(true);
                currentPage = DialogState.CONTACTUS;
                if (!buttonsIn) {
                    buttonsIn = true;
                    Gdx.app.log("mynothankscallback button listener ", "Pressed button");
                }
            }else if(currentPage == DialogState.RATEUS){
                exiting = false;
                setMainVisible(false);
                setPanelsVisible(true);
                setHintsVisible(false);
                if (!creditsShown) {
                    creditsShown = true;
                    Gdx.app.log("mynothankscallback button listener ", "Pressed button");
                }
            }else if(currentPage == DialogState.CONTACTUS){
                exiting = false;
                setMainVisible(false);
                setPanelsVisible(true);
                setHintsVisible(false);
                if (!creditsShown) {
                    creditsShown = true;
                    Gdx.app.log("mynothankscallback button listener ", "Pressed button");
                }

            }


        }
    };
    /**
     * Mirrors contactUsHandler, except that FIRSTQUESTION moves to RATEUS.
     */
    aurelienribon.tweenengine.TweenCallback rateNowHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {

            allButtons.a();
            if(currentPage == DialogState.FIRSTQUESTION){
                setMainVisible(false);
                setPanelsVisible(false);
                setHintsVisible(true);
                currentPage = DialogState.RATEUS;
                if (!buttonsIn) {
                    buttonsIn = true;
                    Gdx.app.log("myratenowcallback button listener ", "Pressed button");
                }

            }else if(currentPage == DialogState.RATEUS){
                exiting = false;
                setMainVisible(false);
                setPanelsVisible(true);
                setHintsVisible(false);
                if (!creditsShown) {
                    creditsShown = true;
                    Gdx.app.log("myratenowcallback button listener ", "Pressed button");
                }


            }else if(currentPage == DialogState.CONTACTUS){
                exiting = false;
                setMainVisible(false);
                setPanelsVisible(true);
                setHintsVisible(false);
                if (!creditsShown) {
                    creditsShown = true;
                    Gdx.app.log("myratenowcallback button listener ", "Pressed button");
                }

            }



        }
    };


   /**
    * Acts only on RATEUS. On any other page, only the allButtons call runs.
    */
   aurelienribon.tweenengine.TweenCallback listTable = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            allButtons.a();
            if(currentPage == DialogState.RATEUS){
                exiting = false;
                setMainVisible(false);
                setPanelsVisible(true);
                setHintsVisible(false);
                if (!creditsShown) {
                    creditsShown = true;
                    Gdx.app.log("myratenowcallback button listener ", "Pressed button");
                }


            }


        }
    };
    aurelienribon.tweenengine.TweenCallback emailField = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            contactPanelGlow.setAlpha(1.0f);

        }
    };
    aurelienribon.tweenengine.TweenCallback fadeInLockedHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            // Also marks the screen dirty, which emailField does not.
            dirty = true;
            contactPanelGlow.setAlpha(1.0f);
        }
    };


    aurelienribon.tweenengine.TweenCallback sendButton = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setMainVisible(true);


        }
    };
    aurelienribon.tweenengine.TweenCallback cancelButton = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.openRatePage();

            // Sets state 4 directly, whatever was stored, unlike the 1 to 2 and 3 to 4 moves of
            // the dialog buttons.
            saveHelper.setRmState( 4);
            setMainVisible(true);
            contactIcon.d(false);


        }
    };
aurelienribon.tweenengine.TweenCallback confirmButton = new aurelienribon.tweenengine.TweenCallback(){
    public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
        game.openLeaderboards();
        setMainVisible(true);
        backButton.d(false);
    }
};

aurelienribon.tweenengine.TweenCallback actionMHandler = new aurelienribon.tweenengine.TweenCallback(){
    public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
        game.showPurchaseScreen();
        setMainVisible(false);
        timeline.a();
    }
};

aurelienribon.tweenengine.TweenCallback bannerImage = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            enabled = true;
            setMainVisible(true);


        }
    };

    // Starts a repeating tween on the backdrop for the first of types 5, 6 and 7 not already running.
    aurelienribon.tweenengine.TweenCallback separatorImage = new aurelienribon.tweenengine.TweenCallback(){
        public void a(int row, aurelienribon.tweenengine.BaseTween<?> event) {

            // Each press starts at most one tween. Once types 5, 6 and 7 are all running, further
            // presses add nothing.
            if(!timeline.a(backdrop, 5)){
                aurelienribon.tweenengine.Timeline.o().p()
                        .a(aurelienribon.tweenengine.Tween.c(backdrop, 5)
                                .d(0f)
                                .a(0f))
                        .a(aurelienribon.tweenengine.Tween.a(backdrop, 5, 1f)
                                .d((float) 5)
                                .a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(timeline);

            }else if(!timeline.a(backdrop, 6)){

                aurelienribon.tweenengine.Timeline.o().p()
                        .a(aurelienribon.tweenengine.Tween.c(backdrop, 6)
                                .d(0f)
                                .a(0f))
                        .a(aurelienribon.tweenengine.Tween.a(backdrop, 6, 1f)
                                .d((float) 5)
                                .a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(timeline);

            }else if(!timeline.a(backdrop, 7)){

                aurelienribon.tweenengine.Timeline.o().p()
                        .a(aurelienribon.tweenengine.Tween.c(backdrop, 7)
                                .d(0f)
                                .a(0f))
                        .a(aurelienribon.tweenengine.Tween.a(backdrop, 7, 1f)
                                .d((float) 5)
                                .a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(timeline);

            }
        }
    };


    com.badlogic.gdx.scenes.scene2d.utils.ClickListener faqLabel = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            // Each Logged flag limits its log line to the first press per screen instance. No flag
            // is ever reset in this class.
            if (!buttonOneLogged) {
                buttonOneLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener contactLabel = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonTwoLogged) {
                buttonTwoLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener middleButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonThreeLogged) {
                buttonThreeLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener faqTextLabel = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonFourLogged) {
                buttonFourLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener bottomRightButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonFiveLogged) {
                buttonFiveLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };

    /**
     * Decides whether this press opens the rate or contact prompt. The first check moves rmState
     * to 1 and the second to 3. When both checks fail, exiting keeps the value it already had, so
     * a true value left by an earlier press still routes to the prompt.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener exitButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // checkRmStateForExit is tried first. The since-message check is consulted only when
            // it fails, so at most one state change happens per press.
            if(saveHelper.checkRmStateForExit()){
                exiting = true;
                saveHelper.setRmStateAppCount( saveHelper.getSettings().appCount);
                // The stored total is the sum of the three play counts. For example, counts of 3,
                // 2 and 1 store 6. It is captured together with appCount only when the first check
                // passes.
                saveHelper.setRmTotalPlayCount( saveHelper.getSettings().firstPlayCount+  saveHelper.getSettings().secondPlayCount+saveHelper.getSettings().thirdPlayCount);
                saveHelper.setRmState( 1);
            }else if(saveHelper.checkRmStateForExitSinceMessage()){
                exiting = true;
                saveHelper.setRmState(3);
            }

            if(exiting){
                // Opening the prompt always restarts it at FIRSTQUESTION, whatever page was shown
                // before.
                currentPage = DialogState.FIRSTQUESTION;
                setMainVisible(false);
                setPanelsVisible(false);
                setHintsVisible(true);
                if (!exitLogged) {
                    exitLogged = true;
                    Gdx.app.log("exitListener button listener ", "Pressed button");
                }
            }else{
                setMainVisible(false);
                setPanelsVisible(true);
                setHintsVisible(false);
                if (!buttonSixLogged) {
                    buttonSixLogged = true;
                    Gdx.app.log("exitListener button listener ", "Pressed button");
                }
            }



        }

    };
com.badlogic.gdx.scenes.scene2d.utils.ClickListener arrowLeft = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
    public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

        setMainVisible(false);
        setPanelsVisible(false);

        if (!dialogYesLogged ) {
            dialogYesLogged = true;
            Gdx.app.log("button listener ", "Pressed button");
        }

    }

};

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener arrowRight = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

           setPanelsVisible(false);

            if (!dialogNoLogged) {
                dialogNoLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener checkIcon = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);
            if(currentPage == DialogState.CONTACTUS){
                // Only stored states 1 and 3 advance, to 2 and 4 respectively. Any other state is
                // left unchanged, so repeated presses never move past 4.
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState( 4);
                }
            }else if(currentPage == DialogState.RATEUS){
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState( 4);
                }

            }

            if (!noThanksLogged) {
                noThanksLogged = true;
                Gdx.app.log("nothanksListener button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener ratenowClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

           setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);
            // Makes the same state moves as checkIcon and also opens the contact or rate page
            // matching the current page. With a null page, nothing opens and rmState is untouched.
            if(currentPage == DialogState.CONTACTUS){
                game.openContactPage();
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState( 4);
                }
            }else if(currentPage == DialogState.RATEUS){
                game.openRatePage();
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState( 4);
                }

            }

            if (!rateNowLogged) {
                rateNowLogged = true;
                Gdx.app.log("ratenowListener button listener ", "Pressed button");
            }

        }

    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener dialogRatenowClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);


            if (!feedbackLaterLogged) {
                feedbackLaterLogged = true;
                Gdx.app.log("ratenowListener button listener ", "Pressed button");
            }

        }

    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftSmallButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // The hide call sits inside the once-only check, so only the first press hides
            // anything and later presses do nothing.
            if(!audioToggleLogged ){
                setMainVisible(false);
                audioToggleLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }



        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftMidButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // As in leftSmallButtonClick, only the first press hides anything.
            if(!contactIconLogged){
                setMainVisible(false);
                contactIconLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }

    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener rightSmallButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

           // As in leftSmallButtonClick, only the first press hides anything.
           if(!backButtonLogged ){
                setMainVisible(false);
                backButtonLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }

    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener bottomLeftButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // Unlike the small corner buttons, hiding runs on every press. Only the log line is
            // limited to once.
            setMainVisible(false);
            if(!bottomLeftLogged ){

                bottomLeftLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };

    com.badlogic.gdx.scenes.scene2d.ui.Button currentAction, activeState,disabledState ;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel,dialogYesButton  ;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle,backButton,contactIcon  ;
    com.badlogic.gdx.scenes.scene2d.ui.Button errorState, feedbackLaterButton,contactUsButton  ;
    com.badlogic.gdx.scenes.scene2d.ui.Button header,achieveButton,bottomLeftButton,bottomRightButton,fadeLayer;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionQueue, buttonList,allButtons;

    Matrix4 projectionMatrix;
    Matrix4 transformMatrix;
    Matrix4 viewMatrix;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout batch;
    private aurelienribon.tweenengine.TweenManager timeline;

    private Label cardTopLeft,cardTopRight,cardBottomLeft,cardMidLeft,cardBottomRight,bottomLeftBtn2;
    private Label contactPanelGlow, achieveRect,boardLayout, bottomRightBtn2,audioButton,bottomRightBtn, anchor,centerBtn ,pieceFourteen;
    Tile [][] blocks;
    Tile [][] boardCells;

    private Tile cursor;

    private GestureTracker musicPlayer;

    private com.jalnetor.enso.KeyInputHandler input;

    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private ArrayMap<Integer, String> segmentNames;
    private com.badlogic.gdx.math.Vector2 cursorPosition;
    private com.badlogic.gdx.math.Vector2 cursorTarget;
    private AudioManager sound;
    public CircleBoardScreen( EnsoGame game,
                              com.badlogic.gdx.graphics.g2d.SpriteBatch batch2,
                              com.badlogic.gdx.assets.AssetManager assets,
                              GestureTracker musicPlayer,
                              KeyInputHandler input,
                              com.badlogic.gdx.scenes.scene2d.Stage stage,
                              ThemeColors palette,
                              SaveHelper saveHelper,
                              b.a.a.c callbackHolder,
                              AudioManager sound){
        this.game=game;
        this.batch2=batch2;
        this.palette=palette;
        this.saveHelper = saveHelper;
        this.callbackHolder = callbackHolder;
        this.assets = assets;
        this.stage = stage;
        this.sound = sound;

        this.musicPlayer = musicPlayer;
        this.input = input;
        batch = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        projectionMatrix = new Matrix4();
        transformMatrix = new Matrix4();
        viewMatrix = new Matrix4();
        timeline = new aurelienribon.tweenengine.TweenManager();

        aurelienribon.tweenengine.Tween.e(4);
        aurelienribon.tweenengine.Tween.a(BoardState.class, new AssetStore());
        aurelienribon.tweenengine.Tween.a(Marker.class, new AlphaTweenAccessor());
        aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.a(Tile.class, new ObjectTweenAccessor());
        aurelienribon.tweenengine.Tween.a(Label.class, new Anchor());

        cardTopLeft= new Label();
        cardTopRight= new Label();
        cardBottomLeft= new Label();
        achieveRect= new Label();
        cardMidLeft= new Label();
        cardBottomRight = new Label();
        boardLayout= new Label();
        bottomRightBtn2= new Label();
        audioButton= new Label();
        bottomLeftBtn2 = new Label();
        bottomRightBtn = new Label();
        anchor = new Label();
        centerBtn = new Label();
        contactPanelGlow = new Label();
        pieceFourteen = new Label();


        // The float row count is truncated by the cast, so 4.0 gives 4 rows and both grids are 4
        // by 10. A value such as 4.5 would also give 4.
        blocks= new Tile[ (int) rowCount][columnCount];
        boardCells= new Tile[ (int) rowCount][columnCount];

        for (int i = 0; i < blocks.length; ++i)
        {
            // The inner bound comes from blocks[0], so boardCells must keep the same dimensions as
            // blocks. Otherwise this fill would go out of range or leave nulls.
            for (int j = 0; j < blocks[0].length; ++j){
                blocks[i][j] = new Tile();
                boardCells[i][j] = new Tile();
            }
        }

        cursor= new Tile();
        segmentNames = new ArrayMap<Integer, String>();
        // Keys run opposite to the names: key i maps to "seg" plus (10 - i). So key 0 gives seg10
        // and key 9 gives seg1.
        segmentNames.put(0,"seg10");
        segmentNames.put(1,"seg9");
        segmentNames.put(2,"seg8");
        segmentNames.put(3,"seg7");
        segmentNames.put(4,"seg6");
        segmentNames.put(5,"seg5");
        segmentNames.put(6,"seg4");
        segmentNames.put(7,"seg3");
        segmentNames.put(8,"seg2");
        segmentNames.put(9,"seg1");

 // Every button actor in this screen is built from this single drawable instance.
 final com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)));
        currentAction = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);


        currentAction.d(408);
        currentAction.e(60);
        currentAction.b(0.5f, 0.5f, 0.5f,0f);
        currentAction.b(0);
        currentAction.c(450);
        currentAction.a(faqLabel);

        this.stage.b(currentAction);


        header = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        header.d(408);
        header.e(60);
        header.b(0.5f, 0.5f, 0.5f,0f);
        header.b(0);
        header.c(330);
        header.a(contactLabel);

        this.stage.b(header);


        bottomLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        bottomLeftButton.d(408);
        bottomLeftButton.e(60);
        bottomLeftButton.b(0.5f, 0.5f, 0.5f,0f);
        bottomLeftButton.b(0);
        bottomLeftButton.c(45);
        bottomLeftButton.a(bottomLeftButtonClick);

        this.stage.b(bottomLeftButton);


        bottomRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        bottomRightButton.d(408);
        bottomRightButton.e(60);
        bottomRightButton.b(0.5f, 0.5f, 0.5f,0f);
        bottomRightButton.b(872);
        bottomRightButton.c(45);
        bottomRightButton.a(bottomRightButtonClick);

        this.stage.b(bottomRightButton);


        achieveButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        achieveButton.d(408);
        achieveButton.e(60);
        achieveButton.b(0.5f, 0.5f, 0.5f,0f);
        achieveButton.b(872);
        achieveButton.c(330);
        achieveButton.a(middleButtonClick);

        this.stage.b(achieveButton);


        disabledState = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        disabledState.d(408);
        disabledState.e(60);
        disabledState.b(0.5f, 0.5f, 0.5f,0f);
        disabledState.b(872);
        disabledState.c(450);
        disabledState.a(faqTextLabel);

        this.stage.b(disabledState);

        activeState = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        activeState.d(70);
        activeState.e(70);
        activeState.b(0.5f, 0.5f, 0.5f,0f);
        activeState.b(1175);
        activeState.c(620);
        activeState.a(exitButtonClick);

        this.stage.b(activeState);

        audioToggle= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        audioToggle.d(70);
        audioToggle.e(70);
        audioToggle.b(0.5f, 0.5f, 0.5f,0f);
        audioToggle.b(35);
        audioToggle.c(620);
        audioToggle.a(leftSmallButtonClick);

        this.stage.b(audioToggle);

        contactIcon= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        contactIcon.d(70);
        contactIcon.e(70);
        contactIcon.b(0.5f, 0.5f, 0.5f,0f);
        contactIcon.b(175);
        contactIcon.c(620);
        contactIcon.a(leftMidButtonClick);

        this.stage.b(contactIcon);

        backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        backButton.d(70);
        backButton.e(70);
        backButton.b(0.5f, 0.5f, 0.5f,0f);
        backButton.b(1035);
        backButton.c(620);
        backButton.a(rightSmallButtonClick);

        this.stage.b(backButton);


        actionQueue = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        // Seven actors join this group. audioToggle, contactIcon and backButton are added to the
        // stage but left out of it.
        actionQueue.a(currentAction);
        actionQueue.a(header);
        actionQueue.a(bottomLeftButton);
        actionQueue.a(disabledState);
        actionQueue.a(achieveButton);
        actionQueue.a(bottomRightButton);
        actionQueue.a(activeState);



        dialogYesButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        dialogYesButton.d(200);
        dialogYesButton.e(60);
        dialogYesButton.b(0.5f, 0.5f, 0.5f,0f);
        dialogYesButton.b(680);
        dialogYesButton.c(210);
        dialogYesButton.a(arrowLeft);

        this.stage.b(dialogYesButton);

        contactPanel = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        contactPanel.d(200);
        contactPanel.e(60);
        contactPanel.b(0.5f, 0.5f, 0.5f,0f);
        contactPanel.b(400);
        contactPanel.c(210);
        contactPanel.a(arrowRight);

        this.stage.b(contactPanel);

        buttonList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        buttonList.a(dialogYesButton);
        buttonList.a(contactPanel);

        contactUsButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        contactUsButton.d(200);
        contactUsButton.e(60);
        contactUsButton.b(0.5f, 0.5f, 0.5f,0f);
        contactUsButton.b(680);
        contactUsButton.c(175);
        contactUsButton.a(checkIcon);

        this.stage.b(contactUsButton);

        errorState = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        errorState.d(200);
        errorState.e(60);
        errorState.b(0.5f, 0.5f, 0.5f,0f);
        errorState.b(400);
        errorState.c(175);
        errorState.a(ratenowClick);

        this.stage.b(errorState);

        // Uses exactly the same settings as errorState and differs only in its listener.
        feedbackLaterButton= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        feedbackLaterButton.d(200);
        feedbackLaterButton.e(60);
        feedbackLaterButton.b(0.5f, 0.5f, 0.5f,0f);
        feedbackLaterButton.b(400);
        feedbackLaterButton.c(175);
        feedbackLaterButton.a(dialogRatenowClick);

        this.stage.b(feedbackLaterButton);

        allButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        allButtons.a(contactUsButton);
        allButtons.a(errorState);
        allButtons.a(feedbackLaterButton);

        fadeLayer= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        fadeLayer.d(10);
        fadeLayer.e(10);
        fadeLayer.b(0.5f, 0.5f, 0.5f,0f);
        fadeLayer.b(500);
        fadeLayer.c(500);
        this.stage.b(fadeLayer);





        // Every group starts hidden, and setupLayout runs only after all actors and groups exist.
        setMainVisible(false);
        setPanelsVisible(false);
        setHintsVisible(false);
        setFadeVisible(false);

        cursorPosition = new com.badlogic.gdx.math.Vector2();
        // Both fields refer to the same object, so a change made through one is seen through the
        // other.
        cursorTarget = cursorPosition;
        fromMenu = false;
        this.setupLayout(false);

    }

}
