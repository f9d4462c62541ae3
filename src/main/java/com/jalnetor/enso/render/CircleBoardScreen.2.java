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
public class CircleBoardScreen implements com.badlogic.gdx.n {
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


    private com.badlogic.gdx.math.m screenSize = new com.badlogic.gdx.math.m(1280, 720, 0f);

    private ThemeColors palette;
    private SaveHelper saveHelper;
    private b.a.a.c callbackHolder;

    private com.badlogic.gdx.a.e assets;

    private EnsoGame game;
    private com.badlogic.gdx.graphics.g2d.l batch2;

    /**
     * These listeners are created during field initialization, before the constructor assigns
     * timeline, actionQueue, saveHelper and the buttons. None of them may be invoked until
     * construction has finished.
     */
    a.a.f faqItem = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            game.showGameOver();
                // fromMenu is cleared here, so a true value lasts only until this handler runs.
                if(fromMenu){fromMenu = false;}

            setMainVisible(false);
            timeline.a();
        }
    };

    a.a.f actionLHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            game.showAchievementsScreen();
            setMainVisible(false);
            timeline.a();
        }
    };


    a.a.f actionKHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            game.showTitleScreen();
           setMainVisible(false);
            timeline.a();
        }
    };

    a.a.f actionIHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            game.showUnlockScreen();
          setMainVisible(false);
            timeline.a();
        }
    };

    a.a.f actionJHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            game.showTutorialScreen();
            setMainVisible(false);
            timeline.a();
        }
    };
    a.a.f firstSlideHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            actionQueue.a();
        }
    };
    a.a.f fadeOutAction = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            setFadeVisible(false);
            if(!isEditing){
                isEditing = true;
            }

        }
    };

    a.a.f pageTwoButton = new a.a.f() {
        @Override
        public void a(int row, a.a.a_2<?> event) {
            actionQueue.a();

        }
    };



    a.a.f fadeVisibleHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            setFadeVisible(true);
            if(!isDisposed){
                isDisposed = true;
            }

        }
    };


    a.a.f prevButton = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            actionQueue.a();

        }
    };

   a.a.f exitHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            Gdx.app.exit();
        }
    };
    a.a.f footerLabel = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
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
    a.a.f contactUsHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {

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
    a.a.f rateNowHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {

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
   a.a.f listTable = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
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
    a.a.f emailField = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            contactPanelGlow.setAlpha(1.0f);

        }
    };
    a.a.f fadeInLockedHandler = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            // Also marks the screen dirty, which emailField does not.
            dirty = true;
            contactPanelGlow.setAlpha(1.0f);
        }
    };


    a.a.f sendButton = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            setMainVisible(true);


        }
    };
    a.a.f cancelButton = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            game.openRatePage();

            // Sets state 4 directly, whatever was stored, unlike the 1 to 2 and 3 to 4 moves of
            // the dialog buttons.
            saveHelper.setRmState( 4);
            setMainVisible(true);
            contactIcon.d(false);


        }
    };
a.a.f confirmButton = new a.a.f(){
    public void a(int row, a.a.a_2<?> event) {
        game.openLeaderboards();
        setMainVisible(true);
        backButton.d(false);
    }
};

a.a.f actionMHandler = new a.a.f(){
    public void a(int row, a.a.a_2<?> event) {
        game.showPurchaseScreen();
        setMainVisible(false);
        timeline.a();
    }
};

a.a.f bannerImage = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {
            enabled = true;
            setMainVisible(true);


        }
    };

    // Starts a repeating tween on the backdrop for the first of types 5, 6 and 7 not already running.
    a.a.f separatorImage = new a.a.f(){
        public void a(int row, a.a.a_2<?> event) {

            // Each press starts at most one tween. Once types 5, 6 and 7 are all running, further
            // presses add nothing.
            if(!timeline.a(backdrop, 5)){
                a.a.c.o().p()
                        .a(a.a.d.c(backdrop, 5)
                                .d(0f)
                                .a(0f))
                        .a(a.a.d.a(backdrop, 5, 1f)
                                .d((float) 5)
                                .a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(timeline);

            }else if(!timeline.a(backdrop, 6)){

                a.a.c.o().p()
                        .a(a.a.d.c(backdrop, 6)
                                .d(0f)
                                .a(0f))
                        .a(a.a.d.a(backdrop, 6, 1f)
                                .d((float) 5)
                                .a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(timeline);

            }else if(!timeline.a(backdrop, 7)){

                a.a.c.o().p()
                        .a(a.a.d.c(backdrop, 7)
                                .d(0f)
                                .a(0f))
                        .a(a.a.d.a(backdrop, 7, 1f)
                                .d((float) 5)
                                .a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(timeline);

            }
        }
    };


    com.badlogic.gdx.f.a.b.d faqLabel = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            setMainVisible(false);

            // Each Logged flag limits its log line to the first press per screen instance. No flag
            // is ever reset in this class.
            if (!buttonOneLogged) {
                buttonOneLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.f.a.b.d contactLabel = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            setMainVisible(false);

            if (!buttonTwoLogged) {
                buttonTwoLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.f.a.b.d middleButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            setMainVisible(false);

            if (!buttonThreeLogged) {
                buttonThreeLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.f.a.b.d faqTextLabel = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            setMainVisible(false);

            if (!buttonFourLogged) {
                buttonFourLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.f.a.b.d bottomRightButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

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
    com.badlogic.gdx.f.a.b.d exitButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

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
com.badlogic.gdx.f.a.b.d arrowLeft = new com.badlogic.gdx.f.a.b.d(){
    public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

        setMainVisible(false);
        setPanelsVisible(false);

        if (!dialogYesLogged ) {
            dialogYesLogged = true;
            Gdx.app.log("button listener ", "Pressed button");
        }

    }

};

    com.badlogic.gdx.f.a.b.d arrowRight = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

           setPanelsVisible(false);

            if (!dialogNoLogged) {
                dialogNoLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    com.badlogic.gdx.f.a.b.d checkIcon = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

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
    com.badlogic.gdx.f.a.b.d ratenowClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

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

    com.badlogic.gdx.f.a.b.d dialogRatenowClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);


            if (!feedbackLaterLogged) {
                feedbackLaterLogged = true;
                Gdx.app.log("ratenowListener button listener ", "Pressed button");
            }

        }

    };

    com.badlogic.gdx.f.a.b.d leftSmallButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            // The hide call sits inside the once-only check, so only the first press hides
            // anything and later presses do nothing.
            if(!audioToggleLogged ){
                setMainVisible(false);
                audioToggleLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }



        }

    };
    com.badlogic.gdx.f.a.b.d leftMidButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            // As in leftSmallButtonClick, only the first press hides anything.
            if(!contactIconLogged){
                setMainVisible(false);
                contactIconLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }

    };
    com.badlogic.gdx.f.a.b.d rightSmallButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

           // As in leftSmallButtonClick, only the first press hides anything.
           if(!backButtonLogged ){
                setMainVisible(false);
                backButtonLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }

    };

    com.badlogic.gdx.f.a.b.d bottomLeftButtonClick = new com.badlogic.gdx.f.a.b.d(){
        public void b(com.badlogic.gdx.f.a.f actor, float x, float y) {

            // Unlike the small corner buttons, hiding runs on every press. Only the log line is
            // limited to once.
            setMainVisible(false);
            if(!bottomLeftLogged ){

                bottomLeftLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };

    com.badlogic.gdx.f.a.a.a_2 currentAction, activeState,disabledState ;
    com.badlogic.gdx.f.a.a.a_2 contactPanel,dialogYesButton  ;
    com.badlogic.gdx.f.a.a.a_2 audioToggle,backButton,contactIcon  ;
    com.badlogic.gdx.f.a.a.a_2 errorState, feedbackLaterButton,contactUsButton  ;
    com.badlogic.gdx.f.a.a.a_2 header,achieveButton,bottomLeftButton,bottomRightButton,fadeLayer;
    com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2> actionQueue, buttonList,allButtons;

    Matrix4 projectionMatrix;
    Matrix4 transformMatrix;
    Matrix4 viewMatrix;
    private com.badlogic.gdx.graphics.g2d.d batch;
    private a.a.i timeline;

    private Label cardTopLeft,cardTopRight,cardBottomLeft,cardMidLeft,cardBottomRight,bottomLeftBtn2;
    private Label contactPanelGlow, achieveRect,boardLayout, bottomRightBtn2,audioButton,bottomRightBtn, anchor,centerBtn ,pieceFourteen;
    Tile [][] blocks;
    Tile [][] boardCells;

    private Tile cursor;

    private GestureTracker musicPlayer;

    private com.jalnetor.enso.KeyInputHandler input;

    private com.badlogic.gdx.f.a.h stage;
    private ArrayMap<Integer, String> segmentNames;
    private com.badlogic.gdx.math.l cursorPosition;
    private com.badlogic.gdx.math.l cursorTarget;
    private AudioManager sound;
    public CircleBoardScreen( EnsoGame game,
                              com.badlogic.gdx.graphics.g2d.l batch2,
                              com.badlogic.gdx.a.e assets,
                              GestureTracker musicPlayer,
                              KeyInputHandler input,
                              com.badlogic.gdx.f.a.h stage,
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
        batch = new com.badlogic.gdx.graphics.g2d.d();
        projectionMatrix = new Matrix4();
        transformMatrix = new Matrix4();
        viewMatrix = new Matrix4();
        timeline = new a.a.i();

        a.a.d.e(4);
        a.a.d.a(BoardState.class, new AssetStore());
        a.a.d.a(Marker.class, new AlphaTweenAccessor());
        a.a.d.a(com.badlogic.gdx.f.a.a.d.class, new ActorAccessor());
        a.a.d.a(Tile.class, new ObjectTweenAccessor());
        a.a.d.a(Label.class, new Anchor());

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
 final com.badlogic.gdx.f.a.b.l drawable = new com.badlogic.gdx.f.a.b.l(new com.badlogic.gdx.graphics.g2d.n(this.assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class)));
        currentAction = new com.badlogic.gdx.f.a.a.a_2(drawable);


        currentAction.d(408);
        currentAction.e(60);
        currentAction.b(0.5f, 0.5f, 0.5f,0f);
        currentAction.b(0);
        currentAction.c(450);
        currentAction.a(faqLabel);

        this.stage.b(currentAction);


        header = new com.badlogic.gdx.f.a.a.a_2(drawable);
        header.d(408);
        header.e(60);
        header.b(0.5f, 0.5f, 0.5f,0f);
        header.b(0);
        header.c(330);
        header.a(contactLabel);

        this.stage.b(header);


        bottomLeftButton = new com.badlogic.gdx.f.a.a.a_2(drawable);
        bottomLeftButton.d(408);
        bottomLeftButton.e(60);
        bottomLeftButton.b(0.5f, 0.5f, 0.5f,0f);
        bottomLeftButton.b(0);
        bottomLeftButton.c(45);
        bottomLeftButton.a(bottomLeftButtonClick);

        this.stage.b(bottomLeftButton);


        bottomRightButton = new com.badlogic.gdx.f.a.a.a_2(drawable);
        bottomRightButton.d(408);
        bottomRightButton.e(60);
        bottomRightButton.b(0.5f, 0.5f, 0.5f,0f);
        bottomRightButton.b(872);
        bottomRightButton.c(45);
        bottomRightButton.a(bottomRightButtonClick);

        this.stage.b(bottomRightButton);


        achieveButton = new com.badlogic.gdx.f.a.a.a_2(drawable);
        achieveButton.d(408);
        achieveButton.e(60);
        achieveButton.b(0.5f, 0.5f, 0.5f,0f);
        achieveButton.b(872);
        achieveButton.c(330);
        achieveButton.a(middleButtonClick);

        this.stage.b(achieveButton);


        disabledState = new com.badlogic.gdx.f.a.a.a_2(drawable);
        disabledState.d(408);
        disabledState.e(60);
        disabledState.b(0.5f, 0.5f, 0.5f,0f);
        disabledState.b(872);
        disabledState.c(450);
        disabledState.a(faqTextLabel);

        this.stage.b(disabledState);

        activeState = new com.badlogic.gdx.f.a.a.a_2(drawable);
        activeState.d(70);
        activeState.e(70);
        activeState.b(0.5f, 0.5f, 0.5f,0f);
        activeState.b(1175);
        activeState.c(620);
        activeState.a(exitButtonClick);

        this.stage.b(activeState);

        audioToggle= new com.badlogic.gdx.f.a.a.a_2(drawable);
        audioToggle.d(70);
        audioToggle.e(70);
        audioToggle.b(0.5f, 0.5f, 0.5f,0f);
        audioToggle.b(35);
        audioToggle.c(620);
        audioToggle.a(leftSmallButtonClick);

        this.stage.b(audioToggle);

        contactIcon= new com.badlogic.gdx.f.a.a.a_2(drawable);
        contactIcon.d(70);
        contactIcon.e(70);
        contactIcon.b(0.5f, 0.5f, 0.5f,0f);
        contactIcon.b(175);
        contactIcon.c(620);
        contactIcon.a(leftMidButtonClick);

        this.stage.b(contactIcon);

        backButton = new com.badlogic.gdx.f.a.a.a_2(drawable);
        backButton.d(70);
        backButton.e(70);
        backButton.b(0.5f, 0.5f, 0.5f,0f);
        backButton.b(1035);
        backButton.c(620);
        backButton.a(rightSmallButtonClick);

        this.stage.b(backButton);


        actionQueue = new com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2>();
        // Seven actors join this group. audioToggle, contactIcon and backButton are added to the
        // stage but left out of it.
        actionQueue.a(currentAction);
        actionQueue.a(header);
        actionQueue.a(bottomLeftButton);
        actionQueue.a(disabledState);
        actionQueue.a(achieveButton);
        actionQueue.a(bottomRightButton);
        actionQueue.a(activeState);



        dialogYesButton = new com.badlogic.gdx.f.a.a.a_2(drawable);
        dialogYesButton.d(200);
        dialogYesButton.e(60);
        dialogYesButton.b(0.5f, 0.5f, 0.5f,0f);
        dialogYesButton.b(680);
        dialogYesButton.c(210);
        dialogYesButton.a(arrowLeft);

        this.stage.b(dialogYesButton);

        contactPanel = new com.badlogic.gdx.f.a.a.a_2(drawable);
        contactPanel.d(200);
        contactPanel.e(60);
        contactPanel.b(0.5f, 0.5f, 0.5f,0f);
        contactPanel.b(400);
        contactPanel.c(210);
        contactPanel.a(arrowRight);

        this.stage.b(contactPanel);

        buttonList = new com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2>();
        buttonList.a(dialogYesButton);
        buttonList.a(contactPanel);

        contactUsButton = new com.badlogic.gdx.f.a.a.a_2(drawable);
        contactUsButton.d(200);
        contactUsButton.e(60);
        contactUsButton.b(0.5f, 0.5f, 0.5f,0f);
        contactUsButton.b(680);
        contactUsButton.c(175);
        contactUsButton.a(checkIcon);

        this.stage.b(contactUsButton);

        errorState = new com.badlogic.gdx.f.a.a.a_2(drawable);
        errorState.d(200);
        errorState.e(60);
        errorState.b(0.5f, 0.5f, 0.5f,0f);
        errorState.b(400);
        errorState.c(175);
        errorState.a(ratenowClick);

        this.stage.b(errorState);

        // Uses exactly the same settings as errorState and differs only in its listener.
        feedbackLaterButton= new com.badlogic.gdx.f.a.a.a_2(drawable);
        feedbackLaterButton.d(200);
        feedbackLaterButton.e(60);
        feedbackLaterButton.b(0.5f, 0.5f, 0.5f,0f);
        feedbackLaterButton.b(400);
        feedbackLaterButton.c(175);
        feedbackLaterButton.a(dialogRatenowClick);

        this.stage.b(feedbackLaterButton);

        allButtons = new com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2>();
        allButtons.a(contactUsButton);
        allButtons.a(errorState);
        allButtons.a(feedbackLaterButton);

        fadeLayer= new com.badlogic.gdx.f.a.a.a_2(drawable);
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

        cursorPosition = new com.badlogic.gdx.math.l();
        // Both fields refer to the same object, so a change made through one is seen through the
        // other.
        cursorTarget = cursorPosition;
        fromMenu = false;
        this.setupLayout(false);

    }

}
