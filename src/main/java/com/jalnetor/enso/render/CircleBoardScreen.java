/*
 * Runs a libGDX main menu: a ring board of tiles, six cards in two side columns, four round
 * buttons on top, a title, and a centre panel holding either an exit question or a three-page
 * rate-and-contact prompt. Transparent stage Buttons catch input, and their listeners hide buttons
 * and raise request flags. render advances one TweenManager, then consumes each flag by queuing a
 * Timeline that slides the Label position holders; its end callback switches screens, exits or
 * turns the dialog page. A timer loop signalled through contactPanelGlow's alpha lets updateBoard
 * add a tile every five seconds and report the board once no column has room.
 */
package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GameServices;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

// Main menu screen together with its exit and feedback dialogs.
/**
 * Board screen holding two tile grids, a column of menu buttons on the shared stage, and a rate or
 * contact prompt driven by currentPage and the saved rmState.
 * <p>
 * Menu screen driven by request flags. render only clears them; for each one it queues the
 * matching sequence on timeline and plays its sound. Dialog buttons are placed every frame
 * relative to anchor's x.
 * <p>
 * CircleBoardScreen builds its whole frame from named meshes in assets, all drawn with the one
 * shader key "shader/circleseg". Each piece gets its color from palette and its position from a
 * Label (anchor, the card labels, the round-button labels) or from the bounds of a Button.
 * Moving one of those labels or buttons moves every piece keyed to it.
 * <p>
 * Draws a circular board held as blocks[column][slot], with four columns of ten slots as
 * updateBoard assumes. Cells are drawn as rotated ring-segment meshes, plus four corner circle
 * masks. Blocks are also spawned and saved here.
 * <p>
 * The suppression covers the whole class, so unchecked-cast warnings from any member are silenced,
 * not just from one place.
 */
@SuppressWarnings("unchecked") 
public class CircleBoardScreen implements com.badlogic.gdx.Screen {
    //members
    /**
     * Pages of the feedback dialog.
     * <ul>
     *     <li>{@code FIRSTQUESTION} – a question about the game with no and yes answers.</li>
     *     <li>{@code CONTACTUS} – asks the user to get in touch.</li>
     *     <li>{@code RATEUS} – asks the user to rate the game.</li>
     * </ul>
     * Values held by currentPage. NONE is what setupLayout restores.
     * <p>
     * RATEUS is the only page with its own dialog button layout in render; NONE, FIRSTQUESTION and
     * CONTACTUS share one.
     */
    public enum DialogState{
		/**
		 * NONE means no dialog is showing; each other value names the dialog page that currentPage
		 * holds. It draws no feedback page text; see the exiting branch in drawButtonLabels.
		 */
		NONE, FIRSTQUESTION, CONTACTUS, RATEUS}

	/**
	 * Set only by fadeInLockedHandler, which runs 2 s after updateBoard finds no column with room.
	 * On the next glow trigger updateBoard sees it true, clears it, sends the selected colours to
	 * game.updateParticleData and empties both grids instead of spawning a tile. While it is false
	 * every tick takes the spawn path, so the board grows by one tile per tick until all four
	 * columns hold six.
	 */
	boolean dirty;
    /**
     * NONE (set by setupLayout) until exitButtonClick sets FIRSTQUESTION. Before that, every page
     * branch in the dialog handlers is skipped.
     * <p>
     * drawMenu tests only for CONTACTUS. NONE, FIRSTQUESTION, RATEUS and null all take the
     * five-icon branch; a null value just compares unequal and does not throw.
     */
	DialogState currentPage;
    /**
     * This is a boxed Boolean, so null is a third state besides true and false; unboxing it while
     * it is null throws NullPointerException. setupLayout sets it to false; render sets it to true
     * on an enabled back press.
     */
    private Boolean pendingState;
	/**
	 * Gate for every request flag and for the back key in render: a flag raised while this is
	 * false stays raised and is acted on only once it turns true. setupLayout sets it false and
	 * bannerImage sets it true when the entry sequence ends. The main buttons are also hidden
	 * until bannerImage runs, so in practice no card can be pressed before the menu has finished
	 * sliding in.
	 */
	private boolean enabled;
	private boolean transitioning;
    /**
     * Request flags raised by the listeners and consumed by render, one per action. setupLayout
     * clears every flag on this line, so a press that has not been acted on yet is dropped when
     * the screen is laid out again rather than firing on the new layout.
     */
    private boolean buttonOneLogged, buttonTwoLogged, buttonThreeLogged, buttonFourLogged, buttonFiveLogged, buttonSixLogged, exitLogged, dialogYesLogged, dialogNoLogged;
    /**
     * Request flags for the options card, the three round buttons and the three feedback answers.
     * Unlike the line above, setupLayout does not clear these, so one raised just before a
     * re-layout is still acted on once bannerImage enables the screen again.
     */
    private boolean bottomLeftLogged, audioToggleLogged, contactIconLogged, backButtonLogged, noThanksLogged, rateNowLogged, feedbackLaterLogged;
    /**
     * Request flags raised by tween callbacks rather than listeners: buttonsIn slides the panel
     * back after a page change, creditsShown shrinks the ring before the exit panel returns, and
     * isEditing and isDisposed bring the title and panel in. setupLayout clears buttonsIn,
     * creditsShown and isDisposed but leaves isEditing as it is.
     */
    private boolean buttonsIn, creditsShown, isEditing, isDisposed;
    private boolean isSelected, fadeDone, buttonsOut, feedbackLogged, contactLogged;
    private Boolean isHighlighted;
    boolean dialogActive;
    /** Whether the play label takes its colour from {@link #centerBtn}. */
    public boolean fromMenu;
    /**
     * Whether the feedback dialog is drawn instead of the exit dialog.
     * <p>
     * exiting picks the dialog button set drawn in drawMenu. When true it draws errorState,
     * contactUsButton and feedbackLaterButton plus an icon row. When false it draws only
     * dialogYesButton and contactPanel, with no icon row.
     */
    boolean exiting;
	/**
	 * Holds three pulsing values and nothing else. separatorImage yoyos tween types 5, 6 and 7 on
	 * it between 0 and 5, and drawMenu scales the dialog icons by backdrop.getRed(), so the icons
	 * above the feedback text grow and shrink while the panel is showing.
	 */
	Label backdrop;
    Label dummyLabel;
	/**
	 * drawSegments divides progress by elapsed; with these start values the ratio is 520 / 640 =
	 * 0.8125.
	 */
	double elapsed = 640.0f, progress = 520.0f;
    /**
     * cellSpacing is passed unchanged to game.updateParticleData with each board report.
     * cellPadding is a delay in seconds: updateBoard waits 5 s before a new tile's grow tween
     * starts and before queuing the next board tick, which sets the spawning rhythm.
     */
    float cellSpacing = 4.0f, cellPadding = 5.0f;
    /**
     * Column count of the board, kept as a float so 360f / rowCount gives 90 degrees per column in
     * drawSegments without integer division. The constructor casts it to int to size the outer
     * array of both grids, giving 4.
     */
    float rowCount = (float) 4.0;
    /**
     * Slots per column, the inner size of both grids. segmentNames holds one mesh key for each of
     * the ten slot indexes, and updateBoard's slot arithmetic uses the literal 10 alongside this
     * field, so the two must agree.
     */
    int columnCount = 10;
    /**
     * The board is drawn around screenSize.x / 2, screenSize.y / 2.
     * <p>
     * The top row and boardLayout are parked 130 past its y; boardLayout's x is half its x. The
     * in-positions (655, 189, 1091 and others) are fixed numbers and do not follow it.
     */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0f);

	/**
	 * Target of every screen change: the tween callbacks call its show and open methods, the draw
	 * passes take its camera, updateBoard reports board contents to it, and render calls
	 * transitionIn and closeDialog on it.
	 */
	private EnsoGame game;
	/**
	 * Shared SpriteBatch. Each draw pass sets its own shader, begins, and ends by restoring the
	 * default with setShader(null), so a pass never inherits the previous pass's shader or an open
	 * begin.
	 */
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch2;
	/**
	 * Plays clicks, swipes and vibration for the request handlers; every call reads its volume and
	 * vibration setting from saveHelper at the moment it is made.
	 */
	private AudioManager sound;
    /**
     * Saved settings and the rate-prompt record. exitButtonClick, checkIcon, ratenowClick and
     * cancelButton write rmState through it, and the audio handler in render writes MUTE.
     */
    private SaveHelper saveHelper;
	private GameServices callbackHolder;
    /**
     * All fonts, shaders, textures, meshes and the i18n bundle come from here by string key. Many
     * draw steps check isLoaded on their key first, so a frame drawn while loading just leaves
     * those pieces out.
     */
    private com.badlogic.gdx.assets.AssetManager assets;
    /**
     * Stage shared with the caller. The constructor adds every Button to it, and drawStageOverlay
     * acts and draws it after all mesh and text passes each frame.
     */
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    /**
     * Colour table. Every mesh colour, text colour and pulse colour drawn on this screen is read
     * from one of its fields at draw time, so a change to it shows on the next frame.
     */
    private ThemeColors palette;
	/**
	 * render polls consumeBackPressed once per frame and handles the back key only while enabled
	 * is true.
	 */
	private KeyInputHandler input;
	private GestureTracker gestureTracker;
	/**
	 * Scratch GlyphLayout. Each text is measured with setText right before it is drawn, so width
	 * and height always describe the next text at the font scale set at that moment; reordering a
	 * scale call changes the centring.
	 */
	private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
    /**
     * Scratch matrices for the board passes. viewMatrix is only read, so set(viewMatrix) loads the
     * identity it was created with, while transformMatrix is replaced by a fresh camera copy for
     * each segment drawn.
     */
    Matrix4 projectionMatrix, transformMatrix, viewMatrix;
	/**
	 * The single TweenManager for this screen. Every slide, pulse and delayed call is started on
	 * it, render updates it once per frame, and killAll in setupLayout and in the screen-switch
	 * callbacks drops everything, including the endless yoyos and the board timer.
	 */
	private aurelienribon.tweenengine.TweenManager timeline;

    /** Position of the play label. */
	private Label cardTopLeft;
    /** Position of the options label. */
	private Label cardBottomLeft;
    /** Position of the unlock label. */
	private Label cardTopRight;
    /** Position of the credits label. */
	private Label cardBottomRight;
    /**
     * Horizontal position of the dialog texts.
     * <p>
     * Its x drives the dialog buttons every frame. Sequences move it between 1300 (out) and 265
     * (in), both at y 180.
     * <p>
     * anchor is the origin of the main pane. The pane spans 750 along x and 340 along y from
     * anchor, with its center at (375, 170).
     */
	private Label anchor;
    /** Colour source of the play label while {@link #fromMenu} is set. */
	private Label centerBtn;
    /** Position of the leaderboard label. */
	private Label cardMidLeft;
    /** Position of the title. */
	private Label boardLayout;
	/**
	 * Round buttons of the top row: bottomLeftBtn2 is the feedback button at x 210, bottomRightBtn
	 * the restart button at x 1070 and bottomRightBtn2 the cancel button at x 1210. All three rest
	 * at y 655 and are parked at screenSize.y + 130, which is 850 for a 720-high layout.
	 */
	private Label bottomRightBtn, bottomLeftBtn2, bottomRightBtn2;
    /** Position of the achievements label. */
	private Label achieveRect;
	/**
	 * audioButton is the fourth round button, at x 70. contactPanelGlow is used only through its
	 * alpha, as a trigger: emailField and fadeInLockedHandler set it to 1, and render, seeing
	 * exactly 1, resets it to 0 and calls updateBoard once.
	 */
	private Label audioButton, contactPanelGlow;

	/**
	 * Second grid with the same shape as blocks. clearGrid links each of its cells with the blocks
	 * cell at the same index and gives it size 0; updateBoard tweens it with type 1 from 0 to 1
	 * when that blocks cell is spawned, and drawSegments multiplies the segment's alpha by its
	 * size.
	 */
	Tile[][] boardCells;
	/**
	 * Board cells indexed [column][slot], 4 by 10. A selected cell is occupied: updateBoard fills
	 * each column from slot 9 downward, counts selected cells to find room, and drawSegments draws
	 * one ring segment per selected cell.
	 */
	Tile[][] blocks;
	/**
	 * Holds the board's rotation angle. drawSegments turns every segment by it, each card
	 * out-sequence tweens it with type 0 to its current angle plus or minus 360, and updateBoard
	 * sends it with the board report.
	 */
	private Tile cursor;
	/**
	 * Slot index to mesh key, in reverse order: slot 0 draws "seg10" and slot 9 draws "seg1".
	 * drawSegments looks the key up each time it draws a selected cell in that slot.
	 */
	private ArrayMap<Integer, String> segmentNames;

    /** The button behind the unlock label. */
	com.badlogic.gdx.scenes.scene2d.ui.Button disabledState;
    /** The button behind the achievements label. */
	com.badlogic.gdx.scenes.scene2d.ui.Button achieveButton;
    /** Decides whether the feedback title or the game title is drawn. */
	com.badlogic.gdx.scenes.scene2d.ui.Button fadeLayer;
	/**
	 * Hit area of the top-right round button, 70 by 70 at (1175, 620), centred on
	 * bottomRightBtn2's rest point (1210, 655). Its listener opens the exit or feedback prompt,
	 * its checked state colours the cancel button's body, and the back key fires it while the menu
	 * is showing.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button activeState;
    /** The button behind the leaderboard label. */
	com.badlogic.gdx.scenes.scene2d.ui.Button header;
	/**
	 * Hit area of the restart round button, 70 by 70 at (1035, 620), centred on bottomRightBtn's
	 * rest point (1070, 655). A press leads, 0.4 s later, to confirmButton opening leaderboards,
	 * and its checked state colours that button's body.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
    /** The button behind the options label. */
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomLeftButton;
    /** The button behind the credits label. */
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomRightButton;
	/**
	 * audioToggle sits at (35, 620) under the audio button; setupLayout sets its checked state
	 * from the saved setting H and render mutes or restores audio from it. contactIcon sits at
	 * (175, 620) under the feedback button and leads to cancelButton.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle, contactIcon;
    /**
     * Groups the two exit-panel buttons so one uncheckAll clears both pressed colours; footerLabel
     * and setupLayout call it.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonList;
    /** The "no" button of the exit dialog. */
	com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel;
    /** The first answer button of the feedback dialog. */
	com.badlogic.gdx.scenes.scene2d.ui.Button contactUsButton;
    /**
     * Groups the six card buttons and activeState. The callbacks that finish bringing a panel in
     * run uncheckAll on it, so the card or round button that opened the panel stops drawing its
     * active colour.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionQueue;
    /** The "yes" button of the exit dialog. */
	com.badlogic.gdx.scenes.scene2d.ui.Button dialogYesButton;
    /** The "later" button of the rate page. */
	com.badlogic.gdx.scenes.scene2d.ui.Button feedbackLaterButton;
    /** The button behind the play label. */
	com.badlogic.gdx.scenes.scene2d.ui.Button currentAction;
    /**
     * Groups the three feedback buttons. Every page callback clears it first, so the answer just
     * pressed is drawn unpressed on the next page instead of carrying its pressed colour over.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> allButtons;
    /** The second answer button of the feedback dialog. */
	com.badlogic.gdx.scenes.scene2d.ui.Button errorState;

    /**
     * Offsets that centre the 1280 by 720 layout, written by resize. The constructor makes
     * cursorTarget the same Vector2 object as cursorPosition.
     */
    private com.badlogic.gdx.math.Vector2 cursorPosition, cursorTarget;

    /**
     * End callback of the Play card's out-sequence. It hands over to the next screen through
     * game.showGameOver, clears fromMenu so the next setupLayout skips the colour pulse, hides the
     * main buttons so no press lands during the switch, and stops every tween on this screen.
     */
    aurelienribon.tweenengine.TweenCallback faqItem = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showGameOver();
                if(fromMenu){fromMenu = false;}

            setMainVisible(false);
            // killAll also stops the backdrop yoyos and the pending board tick. setupLayout
            // restarts the yoyos and sets the glow trigger, which restarts the tick on the first
            // frame after it.
            timeline.killAll();
        }
    };

    /**
     * End callback of the achievements card's out-sequence. It switches to the achievements
     * screen, hides the main buttons so no click lands during the switch, and empties the timeline
     * so nothing here keeps moving underneath.
     */
    aurelienribon.tweenengine.TweenCallback actionLHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showAchievementsScreen();
            setMainVisible(false);
            timeline.killAll();
        }
    };


    /**
     * End callback of the credits card's out-sequence. It calls game.showTitleScreen, then hides
     * the main buttons and empties the timeline like the other switch callbacks.
     */
    aurelienribon.tweenengine.TweenCallback actionKHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showTitleScreen();
           setMainVisible(false);
            timeline.killAll();
        }
    };

    /**
     * End callback of the unlock card's out-sequence. It opens the unlock screen, then hides the
     * main buttons and stops this screen's tweens.
     */
    aurelienribon.tweenengine.TweenCallback actionIHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showUnlockScreen();
          setMainVisible(false);
            timeline.killAll();
        }
    };

    /**
     * End callback of the leaderboard card's out-sequence. It calls game.showTutorialScreen, then
     * hides the main buttons and stops this screen's tweens.
     */
    aurelienribon.tweenengine.TweenCallback actionJHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.showTutorialScreen();
            setMainVisible(false);
            timeline.killAll();
        }
    };
    /**
     * End callback of the isEditing sequence, which brings the title and the exit panel back after
     * a feedback round. Clearing the card group removes any active colour left from the press that
     * started the round.
     */
    aurelienribon.tweenengine.TweenCallback firstSlideHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            actionQueue.uncheckAll();
        }
    };
    /**
     * End callback of the creditsShown step. Hiding fadeLayer switches the title from the feedback
     * title back to the game title, and raising isEditing asks render to slide the title and the
     * exit panel in.
     */
    aurelienribon.tweenengine.TweenCallback fadeOutAction = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setFadeVisible(false);
            // Setting the flag is the whole effect of this check; it follows the listeners'
            // set-once shape without a log line.
            if(!isEditing){
                isEditing = true;
            }

        }
    };

    /**
     * End callback of the isDisposed sequence, which brings the title and the first feedback page
     * in; it clears the card group so no card stays highlighted.
     */
    aurelienribon.tweenengine.TweenCallback pageTwoButton = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            actionQueue.uncheckAll();

        }
    };



    /**
     * End callback of the exitLogged slide-out. Showing fadeLayer makes drawButtonLabels draw the
     * feedback title, and raising isDisposed asks render to bring the title and the FIRSTQUESTION
     * panel in.
     */
    aurelienribon.tweenengine.TweenCallback fadeVisibleHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setFadeVisible(true);
            if(!isDisposed){
                isDisposed = true;
            }

        }
    };


    /**
     * End callback of buttonSix's sequence, which brings the exit panel in; clearing the card
     * group drops the pressed colour of the button that opened it.
     */
    aurelienribon.tweenengine.TweenCallback prevButton = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            actionQueue.uncheckAll();

        }
    };

   /**
    * End callback of the exit-confirm sequence: once the panel and title have left, the
    * application is asked to quit.
    */
   aurelienribon.tweenengine.TweenCallback exitHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            Gdx.app.exit();
        }
    };
    /**
     * End callback of the exit panel's "no" sequence. The main buttons return, both dialog button
     * sets are hidden, and the two exit buttons are unchecked so the next exit panel starts with
     * neither drawn pressed.
     */
    aurelienribon.tweenengine.TweenCallback footerLabel = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setMainVisible(true);
            setPanelsVisible(false);
            setHintsVisible(false);
            buttonList.uncheckAll();
        }
    };
    /**
     * Runs after the first answer button's slide-out. On FIRSTQUESTION it turns to CONTACTUS,
     * shows the feedback buttons and raises buttonsIn to slide the panel back. On RATEUS or
     * CONTACTUS it leaves the feedback flow: exiting becomes false, the exit buttons show, and
     * creditsShown starts the step that brings the exit panel in.
     */
    aurelienribon.tweenengine.TweenCallback contactUsHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {

            allButtons.uncheckAll();
            if(currentPage ==DialogState.FIRSTQUESTION){
                setMainVisible(false);
                setPanelsVisible(false);
                setHintsVisible(true);
                // The page changes before buttonsIn is handled, so render lays the buttons out and
                // drawButtonLabels picks the texts for the new page on the same frame the panel
                // starts back in.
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
     * Runs after the second answer button's slide-out. On FIRSTQUESTION it turns to RATEUS, whose
     * layout in render spreads three buttons across the panel, and raises buttonsIn; on RATEUS or
     * CONTACTUS it hands over to the exit panel the same way contactUsHandler does.
     */
    aurelienribon.tweenengine.TweenCallback rateNowHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {

            allButtons.uncheckAll();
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
    * Runs after the "later" button's slide-out. Only RATEUS places that button on the panel, since
    * render parks it 1690 past anchor on the other pages, so only that page is handled, by handing
    * over to the exit panel.
    */
   aurelienribon.tweenengine.TweenCallback listTable = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            allButtons.uncheckAll();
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
    /**
     * Board tick: setting alpha to exactly 1 makes the next render call updateBoard, which queues
     * this callback again after cellPadding, so tiles keep arriving every 5 s while the screen
     * runs.
     */
    aurelienribon.tweenengine.TweenCallback emailField = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            contactPanelGlow.setAlpha(1.0f);

        }
    };
    /**
     * Queued 2 s after updateBoard finds no column with room. It raises dirty together with the
     * glow trigger, so the next updateBoard reports and clears the board rather than trying to
     * spawn.
     */
    aurelienribon.tweenengine.TweenCallback fadeInLockedHandler = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            dirty = true;
            contactPanelGlow.setAlpha(1.0f);
        }
    };


    /**
     * Queued 0.4 s after the audio button is pressed; it shows the main buttons that
     * leftSmallButtonClick hid, with no other effect.
     */
    aurelienribon.tweenengine.TweenCallback sendButton = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            setMainVisible(true);


        }
    };
    /**
     * Queued 0.4 s after the feedback round button. It opens the rate page, stores rmState 4,
     * shows the main buttons again and unchecks contactIcon so the button body returns to its
     * normal colour.
     */
    aurelienribon.tweenengine.TweenCallback cancelButton = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            game.openRatePage();

            saveHelper.setRmState( 4);
            setMainVisible(true);
            contactIcon.setChecked(false);


        }
    };
/**
 * Queued 0.4 s after the restart round button. It opens leaderboards, shows the main buttons again
 * and unchecks backButton so its body returns to the normal colour.
 */
aurelienribon.tweenengine.TweenCallback confirmButton = new aurelienribon.tweenengine.TweenCallback(){
    public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
        game.openLeaderboards();
        setMainVisible(true);
        backButton.setChecked(false);
    }
};

/**
 * End callback of the options card's out-sequence. It switches to the purchase screen, hides the
 * main buttons and empties the timeline.
 */
aurelienribon.tweenengine.TweenCallback actionMHandler = new aurelienribon.tweenengine.TweenCallback(){
    public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
        game.showPurchaseScreen();
        setMainVisible(false);
        timeline.killAll();
    }
};

/**
 * End callback of the entry sequence. Raising enabled lets render act on request flags and the
 * back key, and showing the main buttons makes the cards clickable; the constructor left every
 * button hidden.
 */
aurelienribon.tweenengine.TweenCallback bannerImage = new aurelienribon.tweenengine.TweenCallback(){
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {
            enabled = true;
            setMainVisible(true);


        }
    };

    // Starts a repeating tween on the backdrop for the first of types 5, 6 and 7 not already running.
    aurelienribon.tweenengine.TweenCallback separatorImage = new aurelienribon.tweenengine.TweenCallback(){
        // setupLayout calls this three times a third of a second apart: the first call starts type
        // 5, the second finds 5 running and starts 6, the third starts 7, so three channels pulse
        // out of phase. A fourth call would find all three running and start nothing.
        public void onEvent(int row, aurelienribon.tweenengine.BaseTween<?> event) {

            if(!timeline.containsTarget(backdrop, 5)){
                // Each channel rises from 0 to 5 over 1 s and falls back, forever; the set step
                // pins the value at 0 before the first rise.
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                        .push(aurelienribon.tweenengine.Tween.set(backdrop, 5)
                                .target(0f)
                                .delay(0f))
                        .push(aurelienribon.tweenengine.Tween.to(backdrop, 5, 1f)
                                .target((float) 5)
                                .delay(0f))
                        .end()
                        .repeatYoyo(-1, 0f)
                        .start(timeline);

            }else if(!timeline.containsTarget(backdrop, 6)){

                aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                        .push(aurelienribon.tweenengine.Tween.set(backdrop, 6)
                                .target(0f)
                                .delay(0f))
                        .push(aurelienribon.tweenengine.Tween.to(backdrop, 6, 1f)
                                .target((float) 5)
                                .delay(0f))
                        .end()
                        .repeatYoyo(-1, 0f)
                        .start(timeline);

            }else if(!timeline.containsTarget(backdrop, 7)){

                aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
                        .push(aurelienribon.tweenengine.Tween.set(backdrop, 7)
                                .target(0f)
                                .delay(0f))
                        .push(aurelienribon.tweenengine.Tween.to(backdrop, 7, 1f)
                                .target((float) 5)
                                .delay(0f))
                        .end()
                        .repeatYoyo(-1, 0f)
                        .start(timeline);

            }
        }
    };


    /**
     * Listener on the Play card's hit area, currentAction.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener faqLabel = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // Hiding all ten main buttons at once means a second card cannot be pressed while this
            // card's sequence plays; a later callback shows them again.
            setMainVisible(false);

            // Each Logged flag is a one-shot request that render clears when it acts on it. The
            // log line is written once per request.
            if (!buttonOneLogged) {
                buttonOneLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    /**
     * Listener on the leaderboard card's hit area; raises buttonTwoLogged after hiding the main
     * buttons.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener contactLabel = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonTwoLogged) {
                buttonTwoLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    /**
     * Listener on the achievements card's hit area; raises buttonThreeLogged after hiding the main
     * buttons.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener middleButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonThreeLogged) {
                buttonThreeLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    /**
     * Listener on the unlock card's hit area; raises buttonFourLogged after hiding the main
     * buttons.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener faqTextLabel = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonFourLogged) {
                buttonFourLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    /**
     * Listener on the credits card's hit area; raises buttonFiveLogged after hiding the main
     * buttons.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener bottomRightButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);

            if (!buttonFiveLogged) {
                buttonFiveLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };

    /**
     * Listener on the top-right round button. saveHelper's two checks decide whether this press
     * opens the feedback prompt or the plain exit question; the chosen path sets currentPage, the
     * visible button set and one request flag, and render does the sliding.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener exitButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // First prompt: the settings values c and d + e + f are copied into the rate-prompt
            // record before rmState becomes 1.
            if(saveHelper.checkRmStateForExit()){
                exiting = true;
                saveHelper.setRmStateAppCount( saveHelper.getSettings().c);
                saveHelper.setRmTotalPlayCount( saveHelper.getSettings().d+  saveHelper.getSettings().e+saveHelper.getSettings().f);
                saveHelper.setRmState( 1);
            }else if(saveHelper.checkRmStateForExitSinceMessage()){
                exiting = true;
                saveHelper.setRmState(3);
            }

            // exiting keeps its earlier value when neither check passes; it is false after
            // setupLayout and after each feedback round.
            if(exiting){
                // The feedback prompt starts on its first page, with the three feedback buttons
                // shown and the two exit buttons hidden.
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
/**
 * "Yes" of the exit panel. Hiding both groups stops further presses; dialogYesLogged sends the
 * panel out, and its callback quits.
 */
com.badlogic.gdx.scenes.scene2d.utils.ClickListener arrowLeft = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

        setMainVisible(false);
        setPanelsVisible(false);

        if (!dialogYesLogged ) {
            dialogYesLogged = true;
            Gdx.app.log("button listener ", "Pressed button");
        }

    }

};

    /**
     * "No" of the exit panel. The main buttons were already hidden when the panel opened, so only
     * the panel buttons are hidden here; dialogNoLogged slides the menu back in.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener arrowRight = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

           setPanelsVisible(false);

            if (!dialogNoLogged) {
                dialogNoLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };
    /**
     * First answer button of the feedback panel. On CONTACTUS or RATEUS it writes rmState from
     * setting h: 1 gives 2, 3 gives 4, any other value leaves it as it is. On FIRSTQUESTION
     * nothing is written and the request only turns the page.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener checkIcon = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);
            if(currentPage == DialogState.CONTACTUS){
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState( 4);
                }
            }else if(currentPage == DialogState.RATEUS){
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState( 4);
                }

            }

            if (!noThanksLogged) {
                noThanksLogged = true;
                Gdx.app.log("nothanksListener button listener ", "Pressed button");
            }

        }

    };
    /**
     * Second answer button. On CONTACTUS it opens the contact page and on RATEUS the rate page,
     * each with checkIcon's rmState rule; on FIRSTQUESTION it only raises the request that turns
     * to RATEUS.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener ratenowClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

           setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);
            if(currentPage == DialogState.CONTACTUS){
                game.openContactPage();
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState( 4);
                }
            }else if(currentPage == DialogState.RATEUS){
                game.openRatePage();
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState( 2);
                }else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState( 4);
                }

            }

            if (!rateNowLogged) {
                rateNowLogged = true;
                Gdx.app.log("ratenowListener button listener ", "Pressed button");
            }

        }

    };

    /**
     * "Later" button of the rate page. Nothing is written to saveHelper, so the saved prompt state
     * stays as exitButtonClick left it.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener dialogRatenowClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            setMainVisible(false);
            setPanelsVisible(false);
            setHintsVisible(false);


            if (!feedbackLaterLogged) {
                feedbackLaterLogged = true;
                Gdx.app.log("ratenowListener button listener ", "Pressed button");
            }

        }

    };

    /**
     * Listener on the audio round button, audioToggle; clicking a Button also toggles its checked
     * state, which render reads to mute or unmute.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftSmallButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // The hide call sits inside the once-only check, so while the request is pending,
            // later presses do nothing.
            if(!audioToggleLogged ){
                setMainVisible(false);
                audioToggleLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }



        }

    };
    /**
     * Listener on the feedback round button, contactIcon.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftMidButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // As in leftSmallButtonClick, only the first press of a pending request hides anything.
            if(!contactIconLogged){
                setMainVisible(false);
                contactIconLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }

    };
    /**
     * Listener on the restart round button, backButton.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener rightSmallButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

           // As in leftSmallButtonClick, only the first press of a pending request hides anything.
           if(!backButtonLogged ){
                setMainVisible(false);
                backButtonLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }

    };

    /**
     * Listener on the options card's hit area, bottomLeftButton.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener bottomLeftButtonClick = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

            // Unlike the small corner buttons, hiding runs on every press. Only the log line is
            // limited to once per request.
            setMainVisible(false);
            if(!bottomLeftLogged ){

                bottomLeftLogged = true;
                Gdx.app.log("button listener ", "Pressed button");
            }

        }

    };

    /**
     * Stores the shared objects, registers the tween accessors, builds the labels, grids and
     * transparent buttons, hides every button, and ends by queuing the entry animation through
     * setupLayout(false). "data/mytexture.png" must already be loaded, since the button drawable
     * is made from it here.
     */
    public CircleBoardScreen( EnsoGame game,
                              com.badlogic.gdx.graphics.g2d.SpriteBatch batch2,
                              com.badlogic.gdx.assets.AssetManager assets,
                              GestureTracker gestureTracker,
                              KeyInputHandler input,
                              com.badlogic.gdx.scenes.scene2d.Stage stage,
                              ThemeColors palette,
                              SaveHelper saveHelper,
                              GameServices callbackHolder,
                              AudioManager sound){
        this.game=game;
        this.batch2=batch2;
        this.palette=palette;
        this.saveHelper = saveHelper;
        this.callbackHolder = callbackHolder;
        this.assets = assets;
        this.stage = stage;
        this.sound = sound;

        this.gestureTracker = gestureTracker;
        this.input = input;
        layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        projectionMatrix = new Matrix4();
        transformMatrix = new Matrix4();
        viewMatrix = new Matrix4();
        timeline = new aurelienribon.tweenengine.TweenManager();

        // Colour tweens on centerBtn use type 9 with four values, r, g, b and a; the tween engine
        // rejects targets with more values than this limit, which defaults to 3.
        aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
        // Accessor registration is static and keyed by class, so it serves every Tween in the
        // process; registering again for the same class replaces the previous accessor.
        aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());

        // Every label starts at its default values; setupLayout's set steps move each one off the
        // layout on the first timeline update.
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
        backdrop = new Label();


        // rowCount (4) sets the outer size and columnCount (10) the inner, giving blocks[4][10];
        // boardCells gets the same shape, which clearGrid and updateBoard rely on.
        blocks= new Tile[ (int) rowCount][columnCount];
        boardCells= new Tile[ (int) rowCount][columnCount];

        // Every cell gets its own Tile; clearGrid then resets them and links each blocks cell with
        // its boardCells partner.
        for (int i = 0; i < blocks.length; ++i)
        {
            for (int j = 0; j < blocks[0].length; ++j){
                blocks[i][j] = new Tile();
                boardCells[i][j] = new Tile();
            }
        }

        cursor= new Tile();
        segmentNames = new ArrayMap<Integer, String>();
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

 // One drawable backs every button. Each button's colour alpha is set to 0, so the stage draws it
 // fully transparent and the buttons act only as hit areas over the mesh art.
 final com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)));
        currentAction = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);


        // Play hit area: 408 by 60 at (0, 450), spanning y 450 to 510 around cardTopLeft's rest y
        // of 480, and x 0 to 408 across the left column.
        currentAction.setWidth(408);
        currentAction.setHeight(60);
        currentAction.setColor(0.5f, 0.5f, 0.5f,0f);
        currentAction.setX(0);
        currentAction.setY(450);
        currentAction.addListener(faqLabel);

        this.stage.addActor(currentAction);


        // Leaderboard hit area, y 330 to 390 around cardMidLeft's rest y of 360.
        header = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        header.setWidth(408);
        header.setHeight(60);
        header.setColor(0.5f, 0.5f, 0.5f,0f);
        header.setX(0);
        header.setY(330);
        header.addListener(contactLabel);

        this.stage.addActor(header);


        // Options hit area, y 45 to 105 around cardBottomLeft's rest y of 75.
        bottomLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        bottomLeftButton.setWidth(408);
        bottomLeftButton.setHeight(60);
        bottomLeftButton.setColor(0.5f, 0.5f, 0.5f,0f);
        bottomLeftButton.setX(0);
        bottomLeftButton.setY(45);
        bottomLeftButton.addListener(bottomLeftButtonClick);

        this.stage.addActor(bottomLeftButton);


        // Credits hit area; x 872 plus width 408 ends at 1280, the layout's right edge, mirroring
        // the left column.
        bottomRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        bottomRightButton.setWidth(408);
        bottomRightButton.setHeight(60);
        bottomRightButton.setColor(0.5f, 0.5f, 0.5f,0f);
        bottomRightButton.setX(872);
        bottomRightButton.setY(45);
        bottomRightButton.addListener(bottomRightButtonClick);

        this.stage.addActor(bottomRightButton);


        // Achievements hit area at y 330, mirroring the leaderboard one on the right.
        achieveButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        achieveButton.setWidth(408);
        achieveButton.setHeight(60);
        achieveButton.setColor(0.5f, 0.5f, 0.5f,0f);
        achieveButton.setX(872);
        achieveButton.setY(330);
        achieveButton.addListener(middleButtonClick);

        this.stage.addActor(achieveButton);


        // Unlock hit area at y 450, mirroring the Play one on the right.
        disabledState = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        disabledState.setWidth(408);
        disabledState.setHeight(60);
        disabledState.setColor(0.5f, 0.5f, 0.5f,0f);
        disabledState.setX(872);
        disabledState.setY(450);
        disabledState.addListener(faqTextLabel);

        this.stage.addActor(disabledState);

        // Round hit areas are 70 by 70, placed 35 short of their label's rest point on both axes,
        // so each is centred on the button drawn there.
        activeState = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        activeState.setWidth(70);
        activeState.setHeight(70);
        activeState.setColor(0.5f, 0.5f, 0.5f,0f);
        activeState.setX(1175);
        activeState.setY(620);
        activeState.addListener(exitButtonClick);

        this.stage.addActor(activeState);

        // Centred on audioButton's rest point (70, 655).
        audioToggle= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        audioToggle.setWidth(70);
        audioToggle.setHeight(70);
        audioToggle.setColor(0.5f, 0.5f, 0.5f,0f);
        audioToggle.setX(35);
        audioToggle.setY(620);
        audioToggle.addListener(leftSmallButtonClick);

        this.stage.addActor(audioToggle);

        // Centred on the feedback button's rest point (210, 655).
        contactIcon= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        contactIcon.setWidth(70);
        contactIcon.setHeight(70);
        contactIcon.setColor(0.5f, 0.5f, 0.5f,0f);
        contactIcon.setX(175);
        contactIcon.setY(620);
        contactIcon.addListener(leftMidButtonClick);

        this.stage.addActor(contactIcon);

        // Centred on the restart button's rest point (1070, 655).
        backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        backButton.setWidth(70);
        backButton.setHeight(70);
        backButton.setColor(0.5f, 0.5f, 0.5f,0f);
        backButton.setX(1035);
        backButton.setY(620);
        backButton.addListener(rightSmallButtonClick);

        this.stage.addActor(backButton);


        // By ButtonGroup's default of one checked button, pressing another member unchecks the
        // previous one, so only one card draws its active colour at a time.
        actionQueue = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        actionQueue.add(currentAction);
        actionQueue.add(header);
        actionQueue.add(bottomLeftButton);
        actionQueue.add(disabledState);
        actionQueue.add(achieveButton);
        actionQueue.add(bottomRightButton);
        actionQueue.add(activeState);



        // render overwrites x every frame to anchor + 390, so 680 holds only until the first
        // frame. y 210 is 35 above the feedback buttons' 175.
        dialogYesButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        dialogYesButton.setWidth(200);
        dialogYesButton.setHeight(60);
        dialogYesButton.setColor(0.5f, 0.5f, 0.5f,0f);
        dialogYesButton.setX(680);
        dialogYesButton.setY(210);
        dialogYesButton.addListener(arrowLeft);

        this.stage.addActor(dialogYesButton);

        // Exit "no" button; render keeps its x at anchor + 150.
        contactPanel = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        contactPanel.setWidth(200);
        contactPanel.setHeight(60);
        contactPanel.setColor(0.5f, 0.5f, 0.5f,0f);
        contactPanel.setX(400);
        contactPanel.setY(210);
        contactPanel.addListener(arrowRight);

        this.stage.addActor(contactPanel);

        // The two exit buttons share a group, so pressing one unchecks the other.
        buttonList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        buttonList.add(dialogYesButton);
        buttonList.add(contactPanel);

        // First feedback answer; render sets its x from anchor per page, 150 past anchor except on
        // RATEUS, where it is 40 past.
        contactUsButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        contactUsButton.setWidth(200);
        contactUsButton.setHeight(60);
        contactUsButton.setColor(0.5f, 0.5f, 0.5f,0f);
        contactUsButton.setX(680);
        contactUsButton.setY(175);
        contactUsButton.addListener(checkIcon);

        this.stage.addActor(contactUsButton);

        // Second feedback answer; render puts it 390 past anchor, or 500 past on RATEUS.
        errorState = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        errorState.setWidth(200);
        errorState.setHeight(60);
        errorState.setColor(0.5f, 0.5f, 0.5f,0f);
        errorState.setX(400);
        errorState.setY(175);
        errorState.addListener(ratenowClick);

        this.stage.addActor(errorState);

        // Starts where errorState does, but on pages other than RATEUS render parks it 1690 past
        // anchor, which is 1955 with anchor at rest and so off the 1280 layout.
        feedbackLaterButton= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        feedbackLaterButton.setWidth(200);
        feedbackLaterButton.setHeight(60);
        feedbackLaterButton.setColor(0.5f, 0.5f, 0.5f,0f);
        feedbackLaterButton.setX(400);
        feedbackLaterButton.setY(175);
        feedbackLaterButton.addListener(dialogRatenowClick);

        this.stage.addActor(feedbackLaterButton);

        // The three feedback buttons share a group, so pressing one unchecks the others.
        allButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        allButtons.add(contactUsButton);
        allButtons.add(errorState);
        allButtons.add(feedbackLaterButton);

        // A 10 by 10 transparent button with no listener. Only its visibility is used, set through
        // setFadeVisible and read by drawButtonLabels to choose the title.
        fadeLayer= new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
        fadeLayer.setWidth(10);
        fadeLayer.setHeight(10);
        fadeLayer.setColor(0.5f, 0.5f, 0.5f,0f);
        fadeLayer.setX(500);
        fadeLayer.setY(500);
        this.stage.addActor(fadeLayer);





        // Every button starts hidden. bannerImage shows the main ones when the entry ends; the
        // dialog buttons appear only when a listener or callback shows them.
        setMainVisible(false);
        setPanelsVisible(false);
        setHintsVisible(false);
        setFadeVisible(false);

        cursorPosition = new com.badlogic.gdx.math.Vector2();
        // From here cursorTarget and cursorPosition are one Vector2; resize later points
        // cursorPosition at the game's vector, while cursorTarget keeps this object.
        cursorTarget = cursorPosition;
        fromMenu = false;
        // false queues the same entry sequence as true would.
        this.setupLayout(false);

    }

    @Override
    public void resize(int width, int height)
    {
        // Offset that centres the 1280x720 layout on the screen
        this.cursorPosition = this.game.getScreenSize();
        // Worked example: a 1920x1080 screen gives offsets (1920-1280)/2 = 320 and (1080-720)/2 =
        // 180. A screen smaller than the layout gives a negative offset. cursorTarget is written
        // in place; the constructor creates it.
        this.cursorTarget.x = (this.cursorPosition.x - 1280.0F) / 2.0F;
        this.cursorTarget.y = (this.cursorPosition.y - 720.0F) / 2.0F;
    }

    /**
     * Four swipes at delay + 0.2, 0.2, 0.4 and 0.6 s plus an immediate click and a medium
     * vibration. With delay 1.2, as after the exit panel's "no", the swipes fall at 1.4, 1.4, 1.6
     * and 1.8 s, while the cards start sliding back between 1 and 1.4 s.
     */
    public void playSwipeSounds(float delay)
    {
        // Every volume is read from the settings at call time, so a changed setting applies from
        // the next sound on.
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, delay + 0.2F);
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, delay + 0.2F);
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, delay + 0.4F);
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, delay + 0.6F);

        this.sound.playSound("audio/clickbutton.ogg", (float)this.saveHelper.getSettings().D / 100.0F);
        this.sound.vibrate(AudioManager.VibrationPattern.MED, 0.0F, this.saveHelper.getSettings().I);
    }


    /**
     * Returns the screen to its start: request flags and page cleared, grids reset, button groups
     * unchecked, audio toggle matched to the saved setting, timeline emptied, backdrop pulses and
     * the optional colour pulse restarted, then the entry sequence queued. enabled stays false
     * until that sequence ends.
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
        // NONE gives render the shared three-button layout and keeps every page branch in the
        // dialog handlers from running until exitButtonClick picks a page.
        this.currentPage = CircleBoardScreen.DialogState.NONE;

        // The grids are cleared before the glow trigger below, so the first updateBoard call
        // counts an empty board and spawns into it.
        clearGrid();
        // Alpha 1 is the trigger render checks, so the frame after this calls updateBoard and
        // restarts the 5 s tick. Because the trigger is a value and not a tween, the killAll below
        // leaves it in place.
        this.contactPanelGlow.setScale(1.0F);
        this.contactPanelGlow.setAlpha(1.0F);
        this.transitioning = false;

        this.actionQueue.uncheckAll();
        this.buttonList.uncheckAll();
        this.allButtons.uncheckAll();
        // The pressed state follows the saved setting H, so the audio button draws the matching
        // colour without a click.
        this.audioToggle.setChecked(this.saveHelper.getSettings().H);

        // Emptying the manager first stops sequences left from an earlier show, so each
        // separatorImage call below finds its channel free and the entry tweens do not fight older
        // ones.
        this.timeline.killAll();

        this.dummyLabel = new Label();

        ((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.call(this.separatorImage).delay(0.0F)).start(this.timeline);
        ((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.call(this.separatorImage).delay(0.33333334F)).start(this.timeline);
        ((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.call(this.separatorImage).delay(0.6666667F)).start(this.timeline);

        // fromMenu is public and only the Play callback clears it, so whoever shows the screen
        // decides whether the pulse runs.
        if (this.fromMenu)
        {
            // Pulse the centre element's colour back and forth without end
            ((aurelienribon.tweenengine.Timeline)aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(this.centerBtn, 9).target(this.palette.pulseStartColor.r, this.palette.pulseStartColor.g, this.palette.pulseStartColor.b, this.palette.pulseStartColor.a)).push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.centerBtn, 9, 0.5F).target(this.palette.pulseEndColor.r, this.palette.pulseEndColor.g, this.palette.pulseEndColor.b, this.palette.pulseEndColor.a).delay(0.0F)).ease(aurelienribon.tweenengine.TweenEquations.easeNone)).repeatYoyo(-1, 0.0F)).start(this.timeline);
        }
        // Both branches push identical steps and end with bannerImage.
        if (visible)
        {
            // Start positions put every element off the 1280-wide layout. The side columns sit at
            // -253 and 1533 (1280 + 253), and the top row sits 130 above screenSize.y. The tweens
            // below then slide them in.
            aurelienribon.tweenengine.Timeline chain1 = aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(this.cardTopLeft, 2).target(-253.0F, 480.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardMidLeft, 2).target(-253.0F, 360.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardBottomLeft, 2).target(-253.0F, 75.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardTopRight, 2).target(1533.0F, 480.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.achieveRect, 2).target(1533.0F, 360.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardBottomRight, 2).target(1533.0F, 75.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.audioButton, 2).target(70.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftBtn2, 2).target(210.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomRightBtn, 2).target(1070.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomRightBtn2, 2).target(1210.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.boardLayout, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.anchor, 2).target(1300.0F, 180.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.centerBtn, 2).target(300.0F, 0.0F))
                    .beginParallel();

            // Each push returns the same Timeline, so chain1 to chain12 name one object and only
            // mark steps. Inside beginParallel the left cards start at 0, 0.2 and 0.4 s from top
            // to bottom and the right column matches, each slide lasting
            // ThemeColors.SLIDE_DURATION with an overshooting ease.
            aurelienribon.tweenengine.Timeline chain2 = chain1.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardTopLeft, 2, ThemeColors.SLIDE_DURATION).target(189.0F, 480.0F).delay(0.0F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain3 = chain2.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardMidLeft, 2, ThemeColors.SLIDE_DURATION).target(189.0F, 360.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain4 = chain3.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardBottomLeft, 2, ThemeColors.SLIDE_DURATION).target(72.0F, 75.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain5 = chain4.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardTopRight, 2, ThemeColors.SLIDE_DURATION).target(1091.0F, 480.0F).delay(0.0F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain6 = chain5.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.achieveRect, 2, ThemeColors.SLIDE_DURATION).target(1091.0F, 360.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain7 = chain6.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardBottomRight, 2, ThemeColors.SLIDE_DURATION).target(1208.0F, 75.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            // Top-row delays pair outer and inner buttons: the outer ones at x 70 and 1210 start
            // at 0.2 s, the inner ones at 210 and 1070 at 0.4 s.
            aurelienribon.tweenengine.Timeline chain8 = chain7.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.audioButton, 2, ThemeColors.SLIDE_DURATION).target(70.0F, 655.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain9 = chain8.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.bottomLeftBtn2, 2, ThemeColors.SLIDE_DURATION).target(210.0F, 655.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain10 = chain9.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.bottomRightBtn, 2, ThemeColors.SLIDE_DURATION).target(1070.0F, 655.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain11 = chain10.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.bottomRightBtn2, 2, ThemeColors.SLIDE_DURATION).target(1210.0F, 655.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            // The board slides to screenSize.y with no delay. The centre element is appended after
            // it and starts last, 0.6 s in.
            aurelienribon.tweenengine.Timeline chain12 = chain11.push(aurelienribon.tweenengine.Tween.to(this.boardLayout, 2, ThemeColors.SLIDE_DURATION).target(this.screenSize.x / 2.0F, this.screenSize.y - 0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo));

            ((aurelienribon.tweenengine.Timeline)chain12
                    .push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.centerBtn, 2, ThemeColors.CENTER_DURATION).target(-50.0F, 1.0F).delay(0.6F)).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
                    .end().setCallback(this.bannerImage)).start(this.timeline);
        }
        else if (!visible)
        {
            // Same steps as the visible branch, including the centerBtn slide that starts last at
            // 0.6 s.
            aurelienribon.tweenengine.Timeline chain1 = aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(this.cardTopLeft, 2).target(-253.0F, 480.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardMidLeft, 2).target(-253.0F, 360.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardBottomLeft, 2).target(-253.0F, 75.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardTopRight, 2).target(1533.0F, 480.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.achieveRect, 2).target(1533.0F, 360.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.cardBottomRight, 2).target(1533.0F, 75.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.audioButton, 2).target(70.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomLeftBtn2, 2).target(210.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomRightBtn, 2).target(1070.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.bottomRightBtn2, 2).target(1210.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.boardLayout, 2).target(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.anchor, 2).target(1300.0F, 180.0F))
                    .push(aurelienribon.tweenengine.Tween.set(this.centerBtn, 2).target(300.0F, 0.0F))
                    .beginParallel();

            // Left cards land at 189, 189 and 72; the right cards mirror them at 1091, 1091 and
            // 1208.
            aurelienribon.tweenengine.Timeline chain2 = chain1.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardTopLeft, 2, ThemeColors.SLIDE_DURATION).target(189.0F, 480.0F).delay(0.0F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain3 = chain2.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardMidLeft, 2, ThemeColors.SLIDE_DURATION).target(189.0F, 360.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain4 = chain3.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardBottomLeft, 2, ThemeColors.SLIDE_DURATION).target(72.0F, 75.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain5 = chain4.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardTopRight, 2, ThemeColors.SLIDE_DURATION).target(1091.0F, 480.0F).delay(0.0F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain6 = chain5.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.achieveRect, 2, ThemeColors.SLIDE_DURATION).target(1091.0F, 360.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain7 = chain6.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.cardBottomRight, 2, ThemeColors.SLIDE_DURATION).target(1208.0F, 75.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain8 = chain7.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.audioButton, 2, ThemeColors.SLIDE_DURATION).target(70.0F, 655.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain9 = chain8.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.bottomLeftBtn2, 2, ThemeColors.SLIDE_DURATION).target(210.0F, 655.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain10 = chain9.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.bottomRightBtn, 2, ThemeColors.SLIDE_DURATION).target(1070.0F, 655.0F).delay(0.4F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain11 = chain10.push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.bottomRightBtn2, 2, ThemeColors.SLIDE_DURATION).target(1210.0F, 655.0F).delay(0.2F)).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack));
            aurelienribon.tweenengine.Timeline chain12 = chain11.push(aurelienribon.tweenengine.Tween.to(this.boardLayout, 2, ThemeColors.SLIDE_DURATION).target(this.screenSize.x / 2.0F, this.screenSize.y - 0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo));

            ((aurelienribon.tweenengine.Timeline)chain12
                    .push(((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.to(this.centerBtn, 2, ThemeColors.CENTER_DURATION).target(-50.0F, 1.0F).delay(0.6F)).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
                    .end().setCallback(this.bannerImage)).start(this.timeline);
        }
    }

    /**
     * Nothing to pause here; the timeline only moves when render updates it.
     */
    @Override
    public void pause()
    {
    }

    /**
     * The ten main hit areas: six cards and four round buttons. The stage gives no input to hidden
     * actors, which is how the listeners block repeat presses.
     */
    public void setMainVisible(boolean visible)
    {
        this.currentAction.setVisible(visible);
        this.header.setVisible(visible);
        this.bottomLeftButton.setVisible(visible);
        this.disabledState.setVisible(visible);
        this.backButton.setVisible(visible);
        this.achieveButton.setVisible(visible);
        this.contactIcon.setVisible(visible);
        this.audioToggle.setVisible(visible);
        this.bottomRightButton.setVisible(visible);
        this.activeState.setVisible(visible);
    }

    @Override
    public void resume()
    {
    }

    /**
     * The two exit-panel buttons, "yes" and "no".
     */
    public void setPanelsVisible(boolean visible)
    {
        this.dialogYesButton.setVisible(visible);
        this.contactPanel.setVisible(visible);
    }

    /**
     * Leaves buttons and tweens as they are; the screen-switch callbacks do the hiding before
     * another screen shows.
     */
    @Override
    public void hide()
    {
    }

    /**
     * The three feedback-panel buttons.
     */
    public void setHintsVisible(boolean visible)
    {
        this.contactUsButton.setVisible(visible);
        this.feedbackLaterButton.setVisible(visible);
        this.errorState.setVisible(visible);
    }

    /**
     * Both grids are walked with the bounds of blocks. Every row is taken to have the
     * length of row 0, and boardCells must have at least the same shape, or indexing
     * throws. An empty outer array skips the loop and row 0 is never read.
     */
    public void clearGrid()
    {
        for (int i = 0; i < this.blocks.length; i++) {
            for (int j = 0; j < this.blocks[0].length; j++)
            {
                // Both grids are reset first, then each boardCells tile gets size 0 and colour
                // index 4, so a cell drawn before its grow tween has zero alpha in drawSegments.
                this.blocks[i][j].init();
                this.blocks[i][j].setSelected(false);
                this.boardCells[i][j].init();
                this.boardCells[i][j].setSelected(false);
                this.boardCells[i][j].setSize(0.0F);
                this.boardCells[i][j].setColorIndex(4);

                // The two-way link lets updateBoard reach the boardCells tile from a blocks cell
                // and drawSegments read its size.
                this.boardCells[i][j].setParent(this.blocks[i][j]);
                this.blocks[i][j].setParent(this.boardCells[i][j]);
            }
        }
        // cursor is re-initialised along with the grids.
        this.cursor.init();
    }

    /**
     * Only fadeLayer changes; its visibility picks the title text in drawButtonLabels.
     */
    public void setFadeVisible(boolean visible)
    {
        this.fadeLayer.setVisible(visible);
    }

    /**
     * Same swipe pattern as playSwipeSounds(0.2f) without the click and vibration: swipes at 0.4,
     * 0.4, 0.6 and 0.8 s.
     */
    public void playTransitionSounds()
    {
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, 0.4F);
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, 0.4F);
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, 0.6F);
        this.sound.playSoundDelayed("audio/swipe1.ogg", (float)this.saveHelper.getSettings().D / 100.0F, 0.8F);
    }

    public void playSwipeSound()
    {
        // Zero delay gives swipes at 0.2, 0.2, 0.4 and 0.6 s, during the out-sequences whose cards
        // leave with delays of 0 to 0.4 s.
        this.playSwipeSounds(0.0F);
    }

    /**
     * Per frame: advance timeline, place the dialog buttons from anchor, handle the glow trigger,
     * draw, handle back, then consume request flags. Sequences queued by flags come after this
     * frame's advance, so they first move next frame. The delta argument is not used; timeline is
     * advanced with Gdx.graphics.getDeltaTime() instead.
     */
    @Override
    public void render(float delta) {
        // Advance queued tweens.
        if (timeline != null) {
            timeline.update(Gdx.graphics.getDeltaTime());
        }
        
        // Keep the dialog buttons aligned with the panel.
        contactPanel.setX(anchor.getX() + 150);
        // With anchor at its rest x of 265, contactPanel sits at 415 and dialogYesButton at 655;
        // both are 200 wide, so their centres, 515 and 755, lie 125 either side of the panel
        // centre 640 (265 + 375).
        dialogYesButton.setX(anchor.getX() + 390);
        
        // FIRSTQUESTION, CONTACTUS and any other value share one layout; RATEUS alone spreads
        // three buttons.
        if (currentPage == DialogState.FIRSTQUESTION) {
            contactUsButton.setX(anchor.getX() + 150);
            errorState.setX(anchor.getX() + 390);
            feedbackLaterButton.setX(anchor.getX() + 1690);
        }
        
        else if (currentPage == DialogState.CONTACTUS) {
            contactUsButton.setX(anchor.getX() + 150);
            errorState.setX(anchor.getX() + 390);
            feedbackLaterButton.setX(anchor.getX() + 1690);
        }
        
        else if (currentPage == DialogState.RATEUS) {
            // With anchor at 265 the RATEUS buttons sit at 305, 535 and 765, centres 405, 635 and
            // 865, so about 230 apart around the panel centre of 640.
            contactUsButton.setX(anchor.getX() + 40);
            errorState.setX(anchor.getX() + 500);
            feedbackLaterButton.setX(anchor.getX() + 270);
        }
        
        else {
            // feedbackLaterButton goes 1690 past anchor, 1955 at rest, so on these pages it is off
            // the layout even though setHintsVisible shows it with the others.
            contactUsButton.setX(anchor.getX() + 150);
            errorState.setX(anchor.getX() + 390);
            feedbackLaterButton.setX(anchor.getX() + 1690);
        }
        
        // The exact comparison works because the callbacks set exactly 1.0f, and resetting to 0
        // first makes each trigger run updateBoard only once.
        if (contactPanelGlow.getAlpha() == 1) {
            contactPanelGlow.setAlpha(0);
            updateBoard();
        }
        
        // Draw order: ring segments, ring centres, panel with cards, buttons and corner masks,
        // then all text, then the stage last.
        drawSegments();
        drawSegmentCenters();
        drawMenu();
        drawButtonLabels();
        drawStageOverlay();
        
        // Back key: fire a click on the matching button while the panel is not tweening.
        if (input.consumeBackPressed() && enabled) {
            pendingState = true;
            
            // With the exit panel up, back confirms quitting through dialogYesButton; with the
            // menu up, back opens the exit or feedback prompt through activeState. No event is
            // sent while anchor is still tweening.
            if (dialogYesButton.isVisible()) {
                if (!timeline.containsTarget(anchor)) {
                    // Simulate a button click.
                    InputEvent event = new InputEvent();
                    event.setType(InputEvent.Type.touchDown);
                    event.setButton(0);
                    // The touchDown and touchUp pair reach the button's listeners in the order a
                    // real press and release would.
                    dialogYesButton.fire(event);
                    
                    event.setType(InputEvent.Type.touchUp);
                    event.setButton(0);
                    dialogYesButton.fire(event);
                }
            }
            
            else if (currentAction.isVisible()) {
                if (!timeline.containsTarget(anchor)) {
                    // Simulate a button click.
                    InputEvent event = new InputEvent();
                    event.setType(InputEvent.Type.touchDown);
                    event.setButton(0);
                    activeState.fire(event);
                    
                    event.setType(InputEvent.Type.touchUp);
                    event.setButton(0);
                    activeState.fire(event);
                }
            }
        }
        
        if (buttonOneLogged && enabled) {
            // The flag is cleared before queuing, so the sequence is queued once even though
            // enabled stays true on later frames.
            buttonOneLogged = false;
            
            // Both sides leave in mirror image: each left/right pair of x values sums to 1280.
            // Here that is -253 + 1533; on return in dialogNoLogged it is 189 + 1091 and 72 + 1208.
            // The top row pairs also sum to 1280 (70 + 1210, 210 + 1070). Top cards shift 442 (189
            // to -253, 1091 to 1533) and bottom ones 325 (72 to -253, 1208 to 1533). The values
            // 0.4f, 0.2f, 0f run from top card to bottom and match on both sides.
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() + 360f).delay(0f))
            .end()
            .setCallback(faqItem)
            .start(timeline);
            
            // transitionIn runs as soon as the sequence is queued, not when faqItem switches
            // screens at the end.
            game.transitionIn();
            playSwipeSound();
        }
        
        // Leaderboard card: the same out-sequence as Play with the cursor turning plus 360, ended
        // by actionJHandler.
        if (buttonTwoLogged && enabled) {
            buttonTwoLogged = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() + 360f).delay(0f))
            .end()
            .setCallback(actionJHandler)
            .start(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        if (buttonThreeLogged && enabled) {
            buttonThreeLogged = false;
            // Matches buttonOne's except for the callback and the cursor target, which is
            // getAngle() minus 360 instead of plus 360. Buttons Three, Four, Six and Seven use
            // minus; One, Two and Five use plus.
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() - 360f).delay(0f))
            .end()
            .setCallback(actionLHandler)
            .start(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        // Options card: the same out-sequence as the achievements card, with the cursor turning
        // minus 360, ended by actionMHandler.
        if (bottomLeftLogged && enabled) {
            bottomLeftLogged = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() - 360f).delay(0f))
            .end()
            .setCallback(actionMHandler)
            .start(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        // Unlock card: the same out-sequence, ended by actionIHandler.
        if (buttonFourLogged && enabled) {
            buttonFourLogged = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() - 360f).delay(0f))
            .end()
            .setCallback(actionIHandler)
            .start(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        // Credits card: the same out-sequence with the cursor turning plus 360, ended by
        // actionKHandler.
        if (buttonFiveLogged && enabled) {
            buttonFiveLogged = false;
            
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() + 360f).delay(0f))
            .end()
            .setCallback(actionKHandler)
            .start(timeline);
            
            game.transitionIn();
            playSwipeSound();
        }
        
        // Exit question: the cards and top row leave as for a card press, but boardLayout stays
        // put; instead anchor is set to 1300 and slides to 265 after 0.4 s, bringing the exit
        // panel in. prevButton then clears the card group.
        if (buttonSixLogged && enabled) {
            buttonSixLogged = false;
            
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                    .target(1300f, 180f))
            
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelInDuration)
                    .target(265f, 180f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.to(cursor, 0, ThemeColors.outDuration)
                    .target(cursor.getAngle() - 360f).delay(0f))
            .end()
            .setCallback(prevButton)
            .start(timeline);
            
            // transitionIn runs here too, even though this screen stays showing.
            game.transitionIn();
            // D / 100.0f scales the effect volume setting to a fraction: 75 gives 0.75. The float
            // literal keeps this from being integer division, so 50 does not become 0. The 0.8
            // delay matches the isEditing and isDisposed branches, which also bring anchor in
            // from 1300.
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.8f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            playSwipeSound();
        }
        
        // Step before the exit panel returns: centerBtn goes to (-50, 0), and drawSegments scales
        // the ring by centerBtn's y, so the ring shrinks away. fadeOutAction then swaps the title
        // and raises isEditing.
        if (creditsShown && enabled) {
            creditsShown = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .end()
            .setCallback(fadeOutAction)
            .start(timeline);
        }
        
        if (isEditing && enabled) {
            isEditing = false;
            
            // Identical to the isDisposed sequence except for firstSlideHandler. boardLayout is
            // listed at 130 past screenSize.y and then at screenSize.y itself, since the -0f
            // changes nothing. anchor is listed at 1300 then 265.
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f))
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.inDuration)
                    .target(screenSize.x / 2.0f, screenSize.y - 0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutExpo))
            
            .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                    .target(1300f, 180f))
            
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelInDuration)
                    .target(265f, 180f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            .end()
            .setCallback(firstSlideHandler)
            .start(timeline);
            
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.8f);
        }
        
        // Opening of the feedback prompt: the cards and top row leave and the title rises off, but
        // the panel does not come in here; fadeVisibleHandler raises isDisposed for that.
        if (exitLogged && enabled) {
            exitLogged = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopLeft, 2)
                    .target(-253f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardMidLeft, 2)
                    .target(-253f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.outDuration)
                    .target(-253f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomLeft, 2)
                    .target(-253f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.outDuration)
                    .target(1533f, 480f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardTopRight, 2)
                    .target(1533f, 480f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.outDuration)
                    .target(1533f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(achieveRect, 2)
                    .target(1533f, 360f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.outDuration)
                    .target(1533f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(cardBottomRight, 2)
                    .target(1533f, 75f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.outDuration)
                    .target(70f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(audioButton, 2)
                    .target(70f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.outDuration)
                    .target(210f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomLeftBtn2, 2)
                    .target(210f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.outDuration)
                    .target(1070f, screenSize.y + 130f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn, 2)
                    .target(1070f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.outDuration)
                    .target(1210f, screenSize.y + 130f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .push(aurelienribon.tweenengine.Tween.set(bottomRightBtn2, 2)
                    .target(1210f, screenSize.y + 130f).delay(1f))
                
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
            .end()
            .setCallback(fadeVisibleHandler)
            .start(timeline);
            
            // A vibration and the swipes play for this step, but no click sound.
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            playSwipeSound();
        }
        
        if (isDisposed && enabled) {
            isDisposed = false;
            
            // Same as the isEditing sequence; only pageTwoButton differs.
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f))
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.inDuration)
                    .target(screenSize.x / 2.0f, screenSize.y - 0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutExpo))
            
            .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                    .target(1300f, 180f))
            
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelInDuration)
                    .target(265f, 180f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            .end()
            .setCallback(pageTwoButton)
            .start(timeline);
            
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.8f);
        }
        
        if (dialogYesLogged && enabled) {
            dialogYesLogged = false;
            // Reverse of the panel entry: anchor is listed at 265 then 1300, and boardLayout is
            // sent to 130 past screenSize.y.
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                    .target(265f, 180f))
            
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                    .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(boardLayout, 2)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).delay(1f))
            .end()
            .setCallback(exitHandler)
            .start(timeline);
            
            // The click and sweep play at once, while the panel is still leaving.
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            // closeDialog is called in the same frame the sequence is queued, before
            // exitHandler's turn on timeline.
            game.closeDialog();
        }
        
        // Return from the exit panel: anchor leaves at once, while the cards and top row come back
        // after 1 to 1.4 s and centerBtn regrows the ring at 1.6 s. boardLayout is not moved, so
        // the title stays where it was during the panel.
        if (dialogNoLogged && enabled) {
            dialogNoLogged = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopLeft, 2, ThemeColors.inDuration)
                    .target(189f, 480f).delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(cardMidLeft, 2, ThemeColors.inDuration)
                    .target(189f, 360f).delay(1.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomLeft, 2, ThemeColors.inDuration)
                    .target(72f, 75f).delay(1.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(cardTopRight, 2, ThemeColors.inDuration)
                    .target(1091f, 480f).delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(achieveRect, 2, ThemeColors.inDuration)
                    .target(1091f, 360f).delay(1.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(cardBottomRight, 2, ThemeColors.inDuration)
                    .target(1208f, 75f).delay(1.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(audioButton, 2, ThemeColors.inDuration)
                    .target(70f, 655f).delay(1.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomLeftBtn2, 2, ThemeColors.inDuration)
                    .target(210f, 655f).delay(1.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn, 2, ThemeColors.inDuration)
                    .target(1070f, 655f).delay(1.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(bottomRightBtn2, 2, ThemeColors.inDuration)
                    .target(1210f, 655f).delay(1.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                    .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                
            .push(aurelienribon.tweenengine.Tween.to(centerBtn, 2, ThemeColors.fadeDuration)
                    .target(-50f, 1f).delay(1.6f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
            .end()
            .setCallback(footerLabel)
            .start(timeline);
            
            // The sweep plays now for the leaving panel; playSwipeSounds(1.2f) times the swipes to
            // the cards' return.
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
            playSwipeSounds(1.2f);
        }
        
        if (noThanksLogged && enabled) {
            noThanksLogged = false;
            // On FIRSTQUESTION only anchor moves out; on every other page boardLayout is also sent
            // to 130 past screenSize.y.
            if (currentPage == DialogState.FIRSTQUESTION) {
                aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                        .target(265f, 180f))
                .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                        .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .end()
                .setCallback(contactUsHandler)
                .start(timeline);
            } else {
                aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                        .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                        .target(265f, 180f))
                .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                        .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .end()
                .setCallback(contactUsHandler)
                .start(timeline);
            }
            
            // All three feedback answers play the same click, sweep and vibration.
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
        
        if (rateNowLogged && enabled) {
            rateNowLogged = false;
            // Same page split as noThanksLogged, with rateNowHandler instead.
            if (currentPage == DialogState.FIRSTQUESTION) {
                aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                        .target(265f, 180f))
                .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                        .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .end()
                .setCallback(rateNowHandler)
                .start(timeline);
            } else {
                aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                        .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                        .target(265f, 180f))
                .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                        .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .end()
                .setCallback(rateNowHandler)
                .start(timeline);
            }
            
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
        
        if (feedbackLaterLogged && enabled) {
            feedbackLaterLogged = false;
            // Unlike noThanksLogged and rateNowLogged, boardLayout is sent up on every page,
            // FIRSTQUESTION included.
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(boardLayout, 2, ThemeColors.outDuration)
                    .target(screenSize.x / 2.0f, screenSize.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
            .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                    .target(265f, 180f))
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelOutDuration)
                    .target(1300f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            .end()
            .setCallback(listTable)
            .start(timeline);
            
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
            sound.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
        
        // Second half of a page change: the out-sequence left anchor at 1300, and this slides it
        // back to 265 so the new page's text and buttons come in with it.
        if (buttonsIn && enabled) {
            buttonsIn = false;
            aurelienribon.tweenengine.Timeline.createSequence()
            .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.panelInDuration)
                    .target(265f, 180f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
            .end()
            .start(timeline);
            
            // The sweep is delayed 0.4 s after the panel starts moving.
            sound.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.4f);
        }
        
        if (audioToggleLogged && enabled) {
            audioToggleLogged = false;
            // sendButton is queued with 0.4 whichever way the toggle went, while the sound,
            // vibration and setting change below happen in this frame.
            aurelienribon.tweenengine.Tween.call(sendButton).delay(0.4f).start(timeline);
            // Both branches play their sound before writing MUTE. The true branch then mutes all
            // audio; the false branch restores it from saveHelper.
            if (audioToggle.isChecked()) {
                sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
                sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
                saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0f, true);
                sound.mute();
            } else {
                sound.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D / 100.0f);
                sound.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
                saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0f, false);
                sound.applySavedVolumes(saveHelper);
            }
        }
        
        // Feedback round button: the click plays now, and cancelButton opens the rate page 0.4 s
        // later and shows the menu again.
        if (contactIconLogged && enabled) {
            contactIconLogged = false;
            aurelienribon.tweenengine.Tween.call(cancelButton).delay(0.4f).start(timeline);
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
        
        // Restart round button: the click plays now, and confirmButton opens leaderboards 0.4 s
        // later.
        if (backButtonLogged && enabled) {
            backButtonLogged = false;
            aurelienribon.tweenengine.Tween.call(confirmButton).delay(0.4f).start(timeline);
            sound.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0f);
            sound.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
    }

    /**
     * The numbers are the GL20 values of GL_DEPTH_TEST (2929), GL_SRC_ALPHA and
     * GL_ONE_MINUS_SRC_ALPHA (770, 771) and GL_BLEND (3042), the same state drawMenu sets by name.
     * The buttons added by this class are transparent, so drawing them adds nothing visible.
     */
    private void drawStageOverlay() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws every text: six card labels coloured by their button's checked state, the panel text
     * chosen by exiting and currentPage, then the title chosen by fadeLayer. Font scales change in
     * place on the shared BitmapFont data, so the order of the scale calls decides what each
     * measurement and draw sees.
     */
    private void drawButtonLabels() {
        // Enable depth testing and alpha blending.
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        // The game camera's projection, the same one the mesh passes combine with their world
        // matrices, so text and meshes share coordinates.
        batch2.setProjectionMatrix(game.getCamera().combined);
        batch2.begin();


        // Without these three assets the whole text pass is skipped, while begin and end still
        // pair up.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
                assets.isLoaded("font/bold_con56_s32-3.fnt") &&
                assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // Card labels use the bold font at 0.6; the regular font is set to 1.2.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                    .getData()
                    .setScale(0.6f, 0.6f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class)
                    .getData()
                    .setScale(1.2f, 1.2f);
            // The distance-field shader is handed to batch2 between these two calls. It is set
            // back to null near the end of the method, after the matching batch2.end().
            batch2.end();
            batch2.setShader(assets.get("shader/distancefont", ShaderProgram.class));
            batch2.begin();

            // Measured before the branch, so layout.height gives the vertical offset for whichever
            // colour branch draws.
            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"));
            // A true isChecked() on the play button wins over fromMenu, so the active colour shows even
            // while the colour is taken from centerBtn.
            if (currentAction.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.playActiveColor);
                // At rest cardTopLeft.x is 189, so the text starts at 60; its y is the label's y
                // plus half the measured text height.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"),
                                (cardTopLeft.getX() - 129),
                                cardTopLeft.getY() + layout.height / 2f);
            } else if (fromMenu) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(centerBtn.getRed(), centerBtn.getGreen(), centerBtn.getBlue(),
                                centerBtn.getAlpha());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"),
                                (cardTopLeft.getX() - 129),
                                cardTopLeft.getY() + layout.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.playColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"),
                                (cardTopLeft.getX() - 129),
                                cardTopLeft.getY() + layout.height / 2f);
            }

            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"));
            // Same pattern for the leaderboard text, starting 129 left of cardMidLeft.
            if (header.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.leaderActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"),
                                (cardMidLeft.getX() - 129),
                                cardMidLeft.getY() + layout.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.leaderColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"),
                                (cardMidLeft.getX() - 129),
                                cardMidLeft.getY() + layout.height / 2f);
            }

            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"));
            // The options text starts at x − 15; at rest that is 72 − 15 = 57.
            if (bottomLeftButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.optionActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"),
                                (cardBottomLeft.getX() - 129 + 114),
                                cardBottomLeft.getY() + layout.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.optionColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"),
                                (cardBottomLeft.getX() - 129 + 114),
                                cardBottomLeft.getY() + layout.height / 2f);
            }

            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"));
            // Right-column texts are right-aligned by subtracting the measured width: this one
            // ends at cardTopRight.x + 129, which is 1220 at rest.
            if (disabledState.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.unlockActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"),
                                (cardTopRight.getX() + 129 - layout.width),
                                cardTopRight.getY() + layout.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.unlockColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"),
                                (cardTopRight.getX() + 129 - layout.width),
                                cardTopRight.getY() + layout.height / 2f);
            }

            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"));
            if (achieveButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.achieveActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"),
                                (achieveRect.getX() + 129 - layout.width),
                                achieveRect.getY() + layout.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.achieveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"),
                                (achieveRect.getX() + 129 - layout.width),
                                achieveRect.getY() + layout.height / 2f);
            }

            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"));
            // The credits text ends at cardBottomRight.x + 15, 1223 at rest.
            if (bottomRightButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.creditActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"),
                                (cardBottomRight.getX() + 15 - layout.width),
                                cardBottomRight.getY() + layout.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.creditColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"),
                                (cardBottomRight.getX() + 15 - layout.width),
                                cardBottomRight.getY() + layout.height / 2f);
            }

            // exiting true draws the feedback page named by currentPage; false draws the exit
            // question with its two answers.
            if(exiting) {
                if (currentPage == DialogState.FIRSTQUESTION) {
                    // The first question's text takes the game title as its format argument.
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class)
                                    .format("main_feedbackpage1text1",
                                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_title")));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    // Centred on the panel's x centre, anchor + 375, with y at 418 minus one and a
                    // half text heights.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedbackpage1text1",
                                                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_title")),
                                    (anchor.getX() + 375f - layout.width / 2), 418f - layout.height / 2 - layout.height);

                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_no")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    // The label is centred on the point (getX() + getWidth()/2, getY() + getHeight()/2). For example,
                    // getX() 100, getWidth() 200 and width 80 give x 160.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_no").toUpperCase(),
                                    (contactUsButton.getX() + contactUsButton.getWidth() / 2 - layout.width / 2),
                                    contactUsButton.getY() + contactUsButton.getHeight() / 2 + layout.height / 2);

                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes").toUpperCase(),
                                    (errorState.getX() + errorState.getWidth() / 2 - layout.width / 2),
                                    errorState.getY() + errorState.getHeight() / 2 + layout.height / 2);
                } else if (currentPage == DialogState.CONTACTUS) {
                    // CONTACTUS draws three lines; with equal heights h they sit at 418, 418 − 2h
                    // and 418 − 3.5h, each offset computed from its own measurement.
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text1"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text1"),
                                    (anchor.getX() + 375f - layout.width / 2), 418f);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text2"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text2"),
                                    (anchor.getX() + 375f - layout.width / 2), 418f - layout.height / 2 - layout.height - layout.height / 2);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text3"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text3"),
                                    (anchor.getX() + 375f - layout.width / 2),
                                    418f - layout.height / 2 - layout.height - layout.height / 2
                                            - layout.height - layout.height / 2);
                    // The second call leaves the bold font at 0.4 for the two smaller captions
                    // that follow.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.4f, 0.4f);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_no").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_no").toUpperCase(),
                                    (contactUsButton.getX() + contactUsButton.getWidth() / 2 - layout.width / 2),
                                    contactUsButton.getY() + contactUsButton.getHeight() / 2 + layout.height / 2);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_contact")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_contact").toUpperCase(),
                                    (errorState.getX() + errorState.getWidth() / 2 - layout.width / 2),
                                    errorState.getY() + errorState.getHeight() / 2 + layout.height / 2);
                    // After these two calls the bold font is back at 0.6.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f, 0.6f);
                } else if (currentPage == DialogState.RATEUS) {
                    // RATEUS draws three lines like CONTACTUS, then the "no", "later" and "rate"
                    // captions.
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text1"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text1"),
                                    (anchor.getX() + 375f - layout.width / 2), 418f);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text2"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text2"),
                                    (anchor.getX() + 375f - layout.width / 2),
                                    418f - layout.height / 2 - layout.height - layout.height / 2);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text3"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text3"),
                                    (anchor.getX() + 375f - layout.width / 2),
                                    418f - layout.height / 2 - layout.height - layout.height / 2
                                            - layout.height - layout.height / 2);
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class)
                            .getData().setScale(0.8f, 0.8f);
                    // The "no" and "later" captions use the bold font at 0.4.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.4f, 0.4f);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_no").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_no")
                                            .toUpperCase(),
                                    (contactUsButton.getX() + contactUsButton.getWidth() / 2 - layout.width / 2),
                                    contactUsButton.getY() + contactUsButton.getHeight() / 2 + layout.height / 2);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_later")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_later")
                                            .toUpperCase(),
                                    ((feedbackLaterButton.getX() + feedbackLaterButton.getWidth() / 2 - layout.width / 2)),
                                    (feedbackLaterButton.getY()) + feedbackLaterButton.getHeight() / 2 + layout.height / 2);
                    // The regular font returns to 1.2 and the bold to 0.6 before the "rate"
                    // caption, which is drawn at the card-label size.
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .getData().setScale(0.6f, 0.6f);
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class)
                                    .format("main_feedback_rate").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2,
                                    assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_rate").toUpperCase(),
                                    ((errorState.getX() + errorState.getWidth() / 2 - layout.width / 2)),
                                    (errorState.getY()) + errorState.getHeight() / 2 + layout.height / 2);
                }
            } else {
                // Exit question text sits at 418 minus half its height, with "no" centred on
                // contactPanel and "yes" on dialogYesButton.
                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_exitpage1text1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_exitpage1text1"),
                                (anchor.getX() + 375f - layout.width / 2), 418f - layout.height / 2);

                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_no")
                                .toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_no").toUpperCase(),
                                (contactPanel.getX() + contactPanel.getWidth() / 2 - layout.width / 2),
                                contactPanel.getY() + contactPanel.getHeight() / 2 + layout.height / 2);

                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes")
                                .toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes").toUpperCase(),
                                (dialogYesButton.getX() + dialogYesButton.getWidth() / 2 - layout.width / 2),
                                dialogYesButton.getY() + dialogYesButton.getHeight() / 2 + layout.height / 2);
            }

            // The outline settings go to the same shader the batch is drawing with, before the
            // title is drawn.
            assets.get("shader/distancefont", ShaderProgram.class)
                    .setUniformf("u_outlineColor", palette.outlineColor);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformi("u_enableOutline", 1);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineWidth", 0.375f);
            // The title is drawn at 1.4.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                    .getData()
                    .setScale(1.4f, 1.4f);

            // The result of isVisible() on fadeLayer picks the feedback title over the two-line game
            // title.
            if (fadeLayer.isVisible()) {
                // The feedback title sits 65 below boardLayout's y, on one line.
                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbacktitle"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbacktitle"),
                                (boardLayout.getX() - layout.width / 2), (boardLayout.getY() - 65 + layout.height / 2));
            } else {
                // Game title on two lines: the first at y − 45 at scale 1.4, the second at y − 99
                // at 0.6; with boardLayout at 720 these are 675 and 621 before the half-height
                // offset.
                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_title2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_title2"),
                                (boardLayout.getX() - layout.width / 2), (boardLayout.getY() - 65 + 20 + layout.height / 2));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .getData().setScale(0.6f, 0.6f);
                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_title3"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_title3"),
                                (boardLayout.getX() - layout.width / 2) + 1,
                                (boardLayout.getY() - 65 + 20 - 54 + layout.height / 2));
            }
        }

        // Ends the batch whether or not the text guard passed, pairing with the begin at the top.
        batch2.end();
        // The cast picks the ShaderProgram overload of setShader(...), since a bare null would be
        // ambiguous with other one-argument overloads.
        batch2.setShader((ShaderProgram) null);
        // Disable depth testing and blending again.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
    /**
     * Setup happens in the constructor and setupLayout, not here.
     */
    @Override public void show() {}

    /**
     * Draws the panel, its four corners, the dialog icons and button composites, the six cards,
     * the four round buttons and the title frame. Each piece is one mesh under "shader/circleseg"
     * with its own world matrix and u_color, and drawCornerMasks follows at the end.
     */
    public void  drawMenu(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        // worldMatrix is reset with idt() before each piece, so transforms never build on the
        // previous piece.
        Matrix4 worldMatrix = new Matrix4();
        Matrix4 viewMatrix = new Matrix4();

        // everything is skipped until the shader and the texture are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            // batch2.setShader receives the same shader key used by every draw below. The three batch2
            // calls at the end of this block pair with these two, and all five sit inside the
            // guard, so they run together or not at all.
            batch2.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch2.begin();

            //main pane border
            worldMatrix.idt().scale(1,1,1).trn(anchor.getX()+750/2f,anchor.getY() +680/4f ,0);
            // cpy() keeps the camera's matrix unchanged; each piece gets its own product of camera
            // and world transform.
            Matrix4 drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            // Texture unit 0 matches the u_texture value set just above.
            assets.get("data/mytexture.png", Texture.class).bind();
            // Every u_color in this method takes a palette entry's r, g, b, a in that order, so
            // each palette entry used here must supply all four.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            // Each draw in this method is gated by assets.isLoaded on its own mesh key. When isLoaded is false
            // for a key, only that piece is dropped and the rest of the frame still draws.
            if (assets.isLoaded("backpanebodygamemode"))
                assets.get("backpanebodygamemode", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // titlecircleborder is placed at the pane's four corners: (0, 0) turned −180, (0, 340)
            // turned 90, (750, 340) turned 0 and (750, 0) turned −90, so one mesh serves every
            // corner.
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-180).trn(anchor.getX() ,anchor.getY()  ,0);
            Matrix4 drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(anchor.getX() ,anchor.getY()+340  ,0);
            Matrix4 drawMatrix3 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor.getX()+750 ,anchor.getY()  ,0);
            Matrix4 drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,0).trn(anchor.getX()+750 ,anchor.getY()+340  ,0);
            Matrix4 drawMatrix5 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix5);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);




            //main pane body
            worldMatrix.idt().scale(0.985f,0.97f,1).trn(anchor.getX()+750/2f,anchor.getY() +680/4f ,0);
            // The body is drawn smaller inside the border: 0.985 of the width and 0.97 of the
            // height, so a rim of border colour shows around it.
            Matrix4 drawMatrix6 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix6);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("backpanebodygamemode"))
                assets.get("backpanebodygamemode", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);



            // The body corners are inset by (1 − 0.985) × 750 / 2 = 5.625 and (1 − 0.97) × 340 / 2
            // = 5.1, matching the shrunken body's edges.
            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,-180).trn(anchor.getX()+5.625f,anchor.getY() +5.1f ,0);
            Matrix4 drawMatrix7 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,90).trn(anchor.getX()+5.625f ,anchor.getY()+340-5.1f  ,0);
            Matrix4 drawMatrix8 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix8);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,-90).trn(anchor.getX()+750-5.625f ,anchor.getY() +5.1f ,0);
            Matrix4 drawMatrix9 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,0).trn(anchor.getX()+750-5.625f ,anchor.getY()+340-5.1f  ,0);
            Matrix4 drawMatrix10 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);
            //dialog icons and buttons
            if (exiting) {
                // CONTACTUS shows three powerupcirclemesh dots at −80, 0 and +80 from the pane
                // centre, 300 above anchor. Their scale is 0.7 + red / 30, so with red pulsing 0
                // to 5 they go from 0.7 to about 0.867.
                if (currentPage==DialogState.CONTACTUS){
                    worldMatrix.idt().scale(0.7f+backdrop.getRed()/30f,0.7f+backdrop.getRed()/30f,1).rotate(0,0,1,18).trn(anchor.getX()+750/2f,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("powerupcirclemesh"))
                        assets.get("powerupcirclemesh", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(0.7f+backdrop.getRed()/30f,0.7f+backdrop.getRed()/30f,1).rotate(0,0,1,18).trn(anchor.getX()+750/2f-80,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("powerupcirclemesh"))
                        assets.get("powerupcirclemesh", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(0.7f+backdrop.getRed()/30f,0.7f+backdrop.getRed()/30f,1).rotate(0,0,1,18).trn(anchor.getX()+750/2f+80,anchor.getY() +300,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("powerupcirclemesh"))
                        assets.get("powerupcirclemesh", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                } else{
                    // Other pages show five achievelogo icons from −160 to +160 in steps of 80, at
                    // scale 20 + red, so 20 to 25.
                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f-80,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f-160,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f+80,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f+160,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", Mesh.class).render(
                                assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }



                // Dialog button composite, in this order: an outer bar in dialogButtonBorder at
                // factors (35*2 = 70, 25), centered at getX()+getWidth()/2f, getY()+getHeight()/2. Next come two outer
                // caps at getX()+30 and getX()+getWidth()−30, rotated 90 and −90. Then an inner bar at (70,
                // 20), and finally two inner caps at 0.8. The 25 against 20 and the 1 against 0.8
                // leave the border color as a rim.
                worldMatrix.idt().scale(35*2,25f,1).trn(errorState.getX()+errorState.getWidth()/2f,errorState.getY()+errorState.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBorder.r, palette.dialogButtonBorder.g, palette.dialogButtonBorder.b, palette.dialogButtonBorder.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                // The caps sit 30 inside each end, at x + 30 and x + 170 for a 200-wide button,
                // and keep the border colour still set from the bar.
                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(errorState.getX()+30,errorState.getY()+errorState.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(errorState.getX()+errorState.getWidth()-30,errorState.getY()+errorState.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(errorState.getX()+errorState.getWidth()/2f,errorState.getY()+errorState.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                // The color chosen from errorState.isChecked() stays in effect for the two inner caps that
                // follow, so the inner bar and its caps always switch between pressed and body
                // color together.
                if (errorState.isChecked())
                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonPressed.r, palette.dialogButtonPressed.g, palette.dialogButtonPressed.b, palette.dialogButtonPressed.a);
                }
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBody.r, palette.dialogButtonBody.g, palette.dialogButtonBody.b, palette.dialogButtonBody.a);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(errorState.getX()+30,errorState.getY()+errorState.getHeight()/2 ,0);
                drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(errorState.getX()+errorState.getWidth()-30,errorState.getY()+errorState.getHeight()/2 ,0);
                drawMatrix5 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                // Same composite for contactUsButton. Every offset is tied to this button's own getX,
                // getY, getWidth and getHeight, so the drawing follows the button when its bounds change.
                worldMatrix.idt().scale(35*2,25f,1).trn(contactUsButton.getX()+contactUsButton.getWidth()/2f,contactUsButton.getY()+contactUsButton.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBorder.r, palette.dialogButtonBorder.g, palette.dialogButtonBorder.b, palette.dialogButtonBorder.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(contactUsButton.getX()+30,contactUsButton.getY()+contactUsButton.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(contactUsButton.getX()+contactUsButton.getWidth()-30,contactUsButton.getY()+contactUsButton.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(contactUsButton.getX()+contactUsButton.getWidth()/2f,contactUsButton.getY()+contactUsButton.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                // contactUsButton.isChecked() decides the color of the inner bar and of both inner caps
                // below it.
                if (contactUsButton.isChecked())
                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonPressed.r, palette.dialogButtonPressed.g, palette.dialogButtonPressed.b, palette.dialogButtonPressed.a);
                }
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBody.r, palette.dialogButtonBody.g, palette.dialogButtonBody.b, palette.dialogButtonBody.a);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(contactUsButton.getX()+30,contactUsButton.getY()+contactUsButton.getHeight()/2f ,0);
                drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(contactUsButton.getX()+contactUsButton.getWidth()-30,contactUsButton.getY()+contactUsButton.getHeight()/2f ,0);
                drawMatrix5 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                worldMatrix.idt().scale(35*2,25f,1).trn(feedbackLaterButton.getX()+feedbackLaterButton.getWidth()/2f,feedbackLaterButton.getY()+feedbackLaterButton.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBorder.r, palette.dialogButtonBorder.g, palette.dialogButtonBorder.b, palette.dialogButtonBorder.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(feedbackLaterButton.getX()+30,feedbackLaterButton.getY()+feedbackLaterButton.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(feedbackLaterButton.getX()+feedbackLaterButton.getWidth()-30,feedbackLaterButton.getY()+feedbackLaterButton.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(feedbackLaterButton.getX()+feedbackLaterButton.getWidth()/2f,feedbackLaterButton.getY()+feedbackLaterButton.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                // feedbackLaterButton.isChecked() decides the color of the inner bar and of both inner
                // caps below it.
                if (feedbackLaterButton.isChecked())
                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonPressed.r, palette.dialogButtonPressed.g, palette.dialogButtonPressed.b, palette.dialogButtonPressed.a);
                }
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBody.r, palette.dialogButtonBody.g, palette.dialogButtonBody.b, palette.dialogButtonBody.a);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(feedbackLaterButton.getX()+30,feedbackLaterButton.getY()+feedbackLaterButton.getHeight()/2f ,0);
                drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(feedbackLaterButton.getX()+feedbackLaterButton.getWidth()-30,feedbackLaterButton.getY()+feedbackLaterButton.getHeight()/2f ,0);
                drawMatrix5 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);



            }
            else{

                // Exit panel: the same composite on dialogYesButton and contactPanel only, with no
                // icon row.
                worldMatrix.idt().scale(35*2,25f,1).trn(dialogYesButton.getX()+dialogYesButton.getWidth()/2f,dialogYesButton.getY()+dialogYesButton.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBorder.r, palette.dialogButtonBorder.g, palette.dialogButtonBorder.b, palette.dialogButtonBorder.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(dialogYesButton.getX()+30,dialogYesButton.getY()+dialogYesButton.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(dialogYesButton.getX()+dialogYesButton.getWidth()-30,dialogYesButton.getY()+dialogYesButton.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(dialogYesButton.getX()+dialogYesButton.getWidth()/2f,dialogYesButton.getY()+dialogYesButton.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                // dialogYesButton.isChecked() decides the color of the inner bar and of both inner caps
                // below it.
                if (dialogYesButton.isChecked())
                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonPressed.r, palette.dialogButtonPressed.g, palette.dialogButtonPressed.b, palette.dialogButtonPressed.a);
                }
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBody.r, palette.dialogButtonBody.g, palette.dialogButtonBody.b, palette.dialogButtonBody.a);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(dialogYesButton.getX()+30,dialogYesButton.getY()+dialogYesButton.getHeight()/2f ,0);
                drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(dialogYesButton.getX()+dialogYesButton.getWidth()-30,dialogYesButton.getY()+dialogYesButton.getHeight()/2f ,0);
                drawMatrix5 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);



                worldMatrix.idt().scale(35*2,25f,1).trn(contactPanel.getX()+contactPanel.getWidth()/2f,contactPanel.getY()+contactPanel.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBorder.r, palette.dialogButtonBorder.g, palette.dialogButtonBorder.b, palette.dialogButtonBorder.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(contactPanel.getX()+30,contactPanel.getY()+contactPanel.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(contactPanel.getX()+contactPanel.getWidth()-30,contactPanel.getY()+contactPanel.getHeight()/2 ,0);
                drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(contactPanel.getX()+contactPanel.getWidth()/2f,contactPanel.getY()+contactPanel.getHeight()/2,0);
                drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
                // contactPanel.isChecked() decides the color of the inner bar and of both inner caps below
                // it.
                if (contactPanel.isChecked())
                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonPressed.r, palette.dialogButtonPressed.g, palette.dialogButtonPressed.b, palette.dialogButtonPressed.a);
                }
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dialogButtonBody.r, palette.dialogButtonBody.g, palette.dialogButtonBody.b, palette.dialogButtonBody.a);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(contactPanel.getX()+30,contactPanel.getY()+contactPanel.getHeight()/2f ,0);
                drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(contactPanel.getX()+contactPanel.getWidth()-30,contactPanel.getY()+contactPanel.getHeight()/2f ,0);
                drawMatrix5 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);






            }


            //leftmost buttons

            //left button main
            worldMatrix.idt().scale(1,1,1).trn(cardTopLeft.getX(),cardTopLeft.getY() ,0);
            // Left card: a bar mesh at the label point, a circle cap 189 to its right turned −90,
            // and an icon at scale 10, 159 to its left. At rest (189, 480) the cap is at 378 and
            // the icon at 30.
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBody.r, palette.playBody.g, palette.playBody.b, palette.playBody.a);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(cardTopLeft.getX()+189,cardTopLeft.getY(),0);
            drawMatrix3 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBorder.r, palette.playBorder.g, palette.playBorder.b, palette.playBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playBody.r, palette.playBody.g, palette.playBody.b, palette.playBody.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);




            // PLAY BUTTON
            worldMatrix.idt().scale(10,10,1).trn(cardTopLeft.getX()-159,cardTopLeft.getY(),0);
            drawMatrix7 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.playIcon.r, palette.playIcon.g, palette.playIcon.b, palette.playIcon.a);
            if (assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //rect mid left button
            worldMatrix.idt().scale(1,1,1).trn(cardMidLeft.getX(),cardMidLeft.getY() ,0);
            // Same three pieces for the leaderboard card, in the leaderboard colours.
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.leaderBorder.r, palette.leaderBorder.g, palette.leaderBorder.b, palette.leaderBorder.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.leaderBody.r, palette.leaderBody.g, palette.leaderBody.b, palette.leaderBody.a);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(cardMidLeft.getX()+189,cardMidLeft.getY(),0);
            drawMatrix3 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.leaderBorder.r, palette.leaderBorder.g, palette.leaderBorder.b, palette.leaderBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.leaderBody.r, palette.leaderBody.g, palette.leaderBody.b, palette.leaderBody.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            //rect leader button
            // LEADERBOARD BUTTON
            worldMatrix.idt().scale(10,10,1).trn(cardMidLeft.getX()-159,cardMidLeft.getY(),0);
            drawMatrix7 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.leaderIcon.r, palette.leaderIcon.g, palette.leaderIcon.b, palette.leaderIcon.a);
            if (assets.isLoaded("leaderlogo"))
                assets.get("leaderlogo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // Options card in the dots colours; its icon is made below from six half circles.
            worldMatrix.idt().scale(1f,1f,1).trn(cardBottomLeft.getX(),cardBottomLeft.getY() ,0);
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsBorder.r, palette.dotsBorder.g, palette.dotsBorder.b, palette.dotsBorder.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsBody.r, palette.dotsBody.g, palette.dotsBody.b, palette.dotsBody.a);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);



            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()+189,cardBottomLeft.getY(),0);
            drawMatrix3 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsBorder.r, palette.dotsBorder.g, palette.dotsBorder.b, palette.dotsBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsBody.r, palette.dotsBody.g, palette.dotsBody.b, palette.dotsBody.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);




            //three dots, each made of two half circles
            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,90).trn(cardBottomLeft.getX()-42,cardBottomLeft.getY() ,0);
            // With cardBottomLeft at 72 the three dots sit at 18, 30 and 42, 12 apart, each made
            // of two half circles at scale 0.15.
            Matrix4 drawMatrix18 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix18);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsIcon.r, palette.dotsIcon.g, palette.dotsIcon.b, palette.dotsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()-42,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix19 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix19);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsIcon.r, palette.dotsIcon.g, palette.dotsIcon.b, palette.dotsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,90).trn(cardBottomLeft.getX()-54,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix20 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix20);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsIcon.r, palette.dotsIcon.g, palette.dotsIcon.b, palette.dotsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()-54,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix21 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsIcon.r, palette.dotsIcon.g, palette.dotsIcon.b, palette.dotsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,90).trn(cardBottomLeft.getX()-30,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix24 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix24);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsIcon.r, palette.dotsIcon.g, palette.dotsIcon.b, palette.dotsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()-30,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix25 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix25);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.dotsIcon.r, palette.dotsIcon.g, palette.dotsIcon.b, palette.dotsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            //RightmostBtns

            //top right button
            worldMatrix.idt().scale(1,1,1).trn(cardTopRight.getX(),cardTopRight.getY() ,0);
            // Right card mirrors the left: cap 189 to the left turned 90, icon 159 to the right.
            // At rest (1091, 480) the cap is at 902 and the icon at 1250.
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.unlockBorder.r, palette.unlockBorder.g, palette.unlockBorder.b, palette.unlockBorder.a);
            if (assets.isLoaded("buttonrightmainborder"))
                assets.get("buttonrightmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.unlockBody.r, palette.unlockBody.g, palette.unlockBody.b, palette.unlockBody.a);
            if (assets.isLoaded("buttonrightmainbody"))
                assets.get("buttonrightmainbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(cardTopRight.getX()-189,cardTopRight.getY(),0);
            drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.unlockBorder.r, palette.unlockBorder.g, palette.unlockBorder.b, palette.unlockBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.unlockBody.r, palette.unlockBody.g, palette.unlockBody.b, palette.unlockBody.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);



            //unlock button logo
            worldMatrix.idt().scale(6f,6f,1).trn(cardTopRight.getX()+159,cardTopRight.getY(),0);
            drawMatrix9 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.unlockIcon.r, palette.unlockIcon.g, palette.unlockIcon.b, palette.unlockIcon.a);
            if (assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).trn(achieveRect.getX(),achieveRect.getY()  ,0);
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.achieveBorder.r, palette.achieveBorder.g, palette.achieveBorder.b, palette.achieveBorder.a);
            if (assets.isLoaded("buttonrightmainborder"))
                assets.get("buttonrightmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.achieveBody.r, palette.achieveBody.g, palette.achieveBody.b, palette.achieveBody.a);
            if (assets.isLoaded("buttonrightmainbody"))
                assets.get("buttonrightmainbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(achieveRect.getX()-189,achieveRect.getY() ,0);
            drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.achieveBorder.r, palette.achieveBorder.g, palette.achieveBorder.b, palette.achieveBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.achieveBody.r, palette.achieveBody.g, palette.achieveBody.b, palette.achieveBody.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //achievement button logo
            worldMatrix.idt().scale(15f,15f,1).rotate(0,0,1,18).trn(achieveRect.getX()+159,achieveRect.getY(),0);
            // The achievement icon is turned 18 degrees at scale 15.
            drawMatrix9 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.achieveIcon.r, palette.achieveIcon.g, palette.achieveIcon.b, palette.achieveIcon.a);
            if (assets.isLoaded("achievelogo"))
                assets.get("achievelogo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);



            //right rect button
            worldMatrix.idt().scale(1,1,1).trn(cardBottomRight.getX(),cardBottomRight.getY()  ,0);
            // cardBottomRight repeats the right-card layout with the settings colors.
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsBorder.r, palette.settingsBorder.g, palette.settingsBorder.b, palette.settingsBorder.a);
            if (assets.isLoaded("buttonrightmainborder"))
                assets.get("buttonrightmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsBody.r, palette.settingsBody.g, palette.settingsBody.b, palette.settingsBody.a);
            if (assets.isLoaded("buttonrightmainbody"))
                assets.get("buttonrightmainbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(cardBottomRight.getX()-189,cardBottomRight.getY() ,0);
            drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsBorder.r, palette.settingsBorder.g, palette.settingsBorder.b, palette.settingsBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsBody.r, palette.settingsBody.g, palette.settingsBody.b, palette.settingsBody.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //settings logo
            worldMatrix.idt().scale(3,9,1).trn(cardBottomRight.getX()+42,cardBottomRight.getY()-4  ,0);
            // Settings icon: a bar scaled 3 by 9 at (+42, −4) and a circle scaled 1/8 at (+42,
            // +11), made of two half circles.
            drawMatrix21 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsIcon.r, palette.settingsIcon.g, palette.settingsIcon.b, palette.settingsIcon.a);
            if (assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1/8f,1/8f,1).rotate(0,0,1,90).trn(cardBottomRight.getX()+42,cardBottomRight.getY()+11  ,0);
            drawMatrix21 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsIcon.r, palette.settingsIcon.g, palette.settingsIcon.b, palette.settingsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1/8f,1/8f,1).rotate(0,0,1,-90).trn(cardBottomRight.getX()+42,cardBottomRight.getY()+11  ,0);
            drawMatrix21 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingsIcon.r, palette.settingsIcon.g, palette.settingsIcon.b, palette.settingsIcon.a);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            //audio button
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(audioButton.getX(),audioButton.getY() ,0);
            // Each round button is two half-circle border and body pieces turned ±90 around its
            // label point; the body colour shows the matching hit area's checked state.
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (audioToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(audioButton.getX(),audioButton.getY() ,0);
            drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (audioToggle.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //audio button logo
            if (audioToggle.isChecked()) {
                // The branch follows audioToggle.isChecked(). When true, the logo uses factor 12 and moves
                // 5 left, leaving room for the exitlogo drawn 12 right at factor 6 below. When
                // false, the logo uses factor 15 and is centered. This branch and the exitlogo
                // condition must stay in step.
                worldMatrix.idt().scale(12,12,1).trn(audioButton.getX()-5,audioButton.getY()  ,0);
            }
            else {
                worldMatrix.idt().scale(15,15,1).trn(audioButton.getX(),audioButton.getY()  ,0);
            }

            drawMatrix6 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix6);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("audiologo"))
                assets.get("audiologo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            if (audioToggle.isChecked()) {
                worldMatrix.idt().scale(6,6,1).trn(audioButton.getX()+12,audioButton.getY()  ,0);
                drawMatrix6 = game.getCamera().combined.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix6);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
                if (assets.isLoaded("exitlogo"))
                    assets.get("exitlogo", Mesh.class).render(
                            assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            //feedback button
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(bottomLeftBtn2.getX(),bottomLeftBtn2.getY() ,0);
            // The feedback button's body color follows contactIcon.isChecked().
            drawMatrix10 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (contactIcon.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(bottomLeftBtn2.getX(),bottomLeftBtn2.getY() ,0);
            Matrix4 drawMatrix11 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix11);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (contactIcon.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            // Thumb icon at scale 15, offset (2, 2.5) from the label point.
            worldMatrix.idt().scale(15,15,1).trn(bottomLeftBtn2.getX()+2,bottomLeftBtn2.getY()+2.5f ,0);
            drawMatrix9 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("thumblogo"))
                assets.get("thumblogo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);



            //restart button
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(bottomRightBtn.getX(),bottomRightBtn.getY() ,0);
            // The restart button's body color follows backButton.isChecked().
            drawMatrix10 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (backButton.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(bottomRightBtn.getX(),bottomRightBtn.getY() ,0);
            drawMatrix11 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix11);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (backButton.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            //RESTART LOGO RIGHT BTN
            worldMatrix.idt().scale(0.35f,0.35f,1).trn(bottomRightBtn.getX()-12,bottomRightBtn.getY() ,0);
            // Restart icon: three small circles at (−12, 0), (+7, +12) and (+7, −12), then two
            // bars.
            Matrix4 drawMatrix12 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix12);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            worldMatrix.idt().scale(0.35f,0.35f,1).trn(bottomRightBtn.getX()+7,bottomRightBtn.getY()+12 ,0);
            drawMatrix10 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.35f,0.35f,1).trn(bottomRightBtn.getX()+7,bottomRightBtn.getY()-12 ,0);
            drawMatrix11 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix11);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //Rectangle on top of circle RESTART LOGO RIGHT BTN
            worldMatrix.idt().rotate(0,0,1,35).scale(0.068f,0.05f,1).trn(bottomRightBtn.getX()  ,bottomRightBtn.getY()+8 ,0);
            // rotate() before scale() in the chain means the mesh is scaled first and then turned,
            // so the squashed bar keeps its proportions at ±35 degrees.
            Matrix4 drawMatrix14 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix14);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            worldMatrix.idt().rotate(0,0,1,-35).scale(0.068f,0.05f,1).trn(bottomRightBtn.getX()  ,bottomRightBtn.getY()-8 ,0);
            Matrix4 drawMatrix15 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix15);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //cancel button
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(bottomRightBtn2.getX(),bottomRightBtn2.getY()  ,0);
            // The cancel button's body color follows activeState.isChecked().
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (activeState.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(bottomRightBtn2.getX(),bottomRightBtn2.getY()  ,0);
            drawMatrix4 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBorder.r, palette.roundButtonBorder.g, palette.roundButtonBorder.b, palette.roundButtonBorder.a);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            if (activeState.isChecked()) {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonPressed.r, palette.roundButtonPressed.g, palette.roundButtonPressed.b, palette.roundButtonPressed.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonBody.r, palette.roundButtonBody.g, palette.roundButtonBody.b, palette.roundButtonBody.a);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            //cancel logo
            worldMatrix.idt().scale(10,10,1).trn(bottomRightBtn2.getX(),bottomRightBtn2.getY()  ,0);
            drawMatrix7 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.roundButtonIcon.r, palette.roundButtonIcon.g, palette.roundButtonIcon.b, palette.roundButtonIcon.a);
            if (assets.isLoaded("exitlogo"))
                assets.get("exitlogo", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);






            //title logo up
            worldMatrix.idt().scale(1,1,1).trn(boardLayout.getX(),boardLayout.getY() ,0);
            // Title frame: top piece at boardLayout, bottom piece 115 below, side circles 270
            // either side and 100 below. With boardLayout at (640, 720) the sides sit at 370 and
            // 910, y 620.
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlebordertop"))
                assets.get("titlebordertop", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlebodytop"))
                assets.get("titlebodytop", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            //title logo down
            worldMatrix.idt().scale(1,1,1).trn(boardLayout.getX(),boardLayout.getY() -115,0);
            drawMatrix1 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titleborderbottom"))
                assets.get("titleborderbottom", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlebodybottom"))
                assets.get("titlebodybottom", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            //title logo left
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,180).trn(boardLayout.getX()-270,boardLayout.getY() -100 ,0);
            drawMatrix2 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlecirclebody"))
                assets.get("titlecirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);

            //title logo right
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(boardLayout.getX()+270,boardLayout.getY() -100 ,0);
            drawMatrix3 = game.getCamera().combined.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBorder.r, palette.panelBorder.g, palette.panelBorder.b, palette.panelBorder.a);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.panelBody.r, palette.panelBody.g, palette.panelBody.b, palette.panelBody.a);
            if (assets.isLoaded("titlecirclebody"))
                assets.get("titlecirclebody", Mesh.class).render(
                        assets.get("shader/circleseg", ShaderProgram.class),GL20.GL_TRIANGLES);




            // These calls pair with batch2.setShader(shader) and batch2.begin() at the top of the block; the
            // null passed last pairs with the shader passed there.
            batch2.flush();
            batch2.end();
            batch2.setShader((ShaderProgram) null);
        }
        // The masks pass runs whether or not this method's guard passed; it makes its own shader
        // check.
        drawCornerMasks();
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws four "cornermesh" pieces under "shader/circlemask" near the title's lower corners: on
     * each side a primaryColor piece and then a secondaryColor piece 5 nearer the centre. Each
     * gets a world matrix and a circle given in screen pixels by projecting two points through the
     * camera.
     */
    public void drawCornerMasks() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // circle masks


        Matrix4 duptransformMatCm = new Matrix4();
        Matrix4 dupprojectionMatCm = new Matrix4();


        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {


            batch2.setShader(assets.get("shader/circlemask", ShaderProgram.class));


            batch2.begin();

            // The idt() that follows replaces both values before use.
            duptransformMatCm.set(viewMatrix);
            dupprojectionMatCm.set(viewMatrix);


            // With boardLayout.x at 640 the left pair sits at 314 and 319 and the right pair at
            // 966 and 961, all 21 below boardLayout.y, at scale 20.
            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).trn(boardLayout.getX() - 326f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2 = game.getCamera().combined.cpy();

            combinedMatCm2.mul(duptransformMatCm);

            Vector3 centmask11 = new Vector3();
            Vector3 testmask11 = new Vector3();
            // The circle centre is the point 20 left and 20 below the piece's origin, projected to
            // screen pixels.
            centmask11 = game.getCamera().project(new Vector3(boardLayout.getX() - 326f - 20f, boardLayout.getY() - 21f - 20f, 1f));

            // A second point 30 further left; the x gap between the two projections is the radius
            // in pixels, so it scales with the camera.
            testmask11 = game.getCamera().project(new Vector3(boardLayout.getX() - 326f - 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            // screen-space center and radius of the corner circle
            Vector3 circlemask11 = new Vector3(centmask11.x, centmask11.y, centmask11.x - testmask11.x);


            // u_circleposrad takes centre x, centre y and radius as one vec3.
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11);

            // Mode 4 is GL_TRIANGLES, the value drawMenu passes by name.
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }


            // Second left piece, 5 nearer the centre, drawn in secondaryColor.
            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).trn(boardLayout.getX() - 321f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2b = game.getCamera().combined.cpy();

            combinedMatCm2b.mul(duptransformMatCm);

            Vector3 centmask11b = game.getCamera().project(new Vector3(boardLayout.getX() - 321f - 20f, boardLayout.getY() - 21f - 20f, 1f));

            Vector3 testmask11b = game.getCamera().project(new Vector3(boardLayout.getX() - 321f - 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            Vector3 circlemask11b = new Vector3(centmask11b.x, centmask11b.y, centmask11b.x - testmask11b.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2b);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11b);

            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }


            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).trn(boardLayout.getX() + 326f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2r = game.getCamera().combined.cpy();

            combinedMatCm2r.mul(duptransformMatCm);

            Vector3 centmask11r = new Vector3();
            Vector3 testmask11r = new Vector3();
            // The right side mirrors the centre to 20 right of the origin but keeps the test point
            // 30 left of it, so the gap is again a positive 30.
            centmask11r = game.getCamera().project(new Vector3(boardLayout.getX() + 326f + 20f, boardLayout.getY() - 21f - 20f, 1f));

            testmask11r = game.getCamera().project(new Vector3(boardLayout.getX() + 326f + 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            Vector3 circlemask11r = new Vector3(centmask11r.x, centmask11r.y, centmask11r.x - testmask11r.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2r);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11r);

            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }


            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).trn(boardLayout.getX() + 321f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2rb = game.getCamera().combined.cpy();

            combinedMatCm2rb.mul(duptransformMatCm);

            Vector3 centmask11rb = game.getCamera().project(new Vector3(boardLayout.getX() + 321f + 20f, boardLayout.getY() - 21f - 20f, 1f));

            Vector3 testmask11rb = game.getCamera().project(new Vector3(boardLayout.getX() + 321f + 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            Vector3 circlemask11rb = new Vector3(centmask11rb.x, centmask11rb.y, centmask11rb.x - testmask11rb.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2rb);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11rb);

            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }

            batch2.flush();
            batch2.end();
            batch2.setShader((ShaderProgram) null);


        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Runs once per glow trigger. With dirty set it reports and clears the board; otherwise it
     * adds one tile to a random column with fewer than six tiles, or, when none has room,
     * schedules the report. Each path schedules the next trigger.
     */
    public void updateBoard() {
        // Spawn new block if necessary



        if (dirty)

        {
            dirty = false;


            // Empty cells report −1; selected cells report their colour index.
            int[][] blockselect = new int[4][10];
            for (int i = 0; i < 4; i++) {


                for (int j = 9; j > -1; j--) {
                    blockselect[i][j] = -1;
                }

            }
            for (int i = 0; i < blocks.length; i++)

            {
                for (int j = 0; j < blocks[0].length; j++) {

                    if (blocks[(int) i][j].isSelected()) {
                        blockselect[i][j] = blocks[(int) i][j].getColorIndex();

                    }


                }
            }


            for (int j = 0; j < blocks[0].length; j++) {

                // One log line per slot, the four columns side by side.
                Gdx.app.log("blockselectmain4 colorarray", blockselect[0][j] + " " + blockselect[1][j] + " " + blockselect[2][j] + " " + blockselect[3][j]);
            }


            // Sends the grid, the board's current angle and cellSpacing to the game.
            game.updateParticleData(blockselect, cursor.getAngle(), cellSpacing);


            // Clearing here empties the board, so the next tick spawns into four empty columns.
            clearGrid();


            // Next tick after cellPadding, 5 s.
            aurelienribon.tweenengine.Tween.call(emailField).delay(cellPadding).start(timeline);


        } else

        {
            // Tiles per column, counted over all ten slots.
            int[] occupied = {0, 0, 0, 0};

            for (int i = 0; i < blocks.length; i++)

            {
                for (int j = 0; j < blocks[0].length; j++) {

                    if (blocks[(int) i][j].isSelected()) {
                        occupied[i]++;

                    }
                }
            }

            IntArray validSegs = new IntArray();

            validSegs.clear();

            for (int i = 0; i < 4; i++)

            {
                // A column can take a tile while it holds fewer than six, so a full cycle spawns
                // 24 tiles (4 × 6) before the report.
                if (occupied[i] < 6) {
                    validSegs.add(i);

                }
            }

            // Spawn new block in column

            if (validSegs.size > 0)

            {
                // MathUtils.random(int, int) includes both ends, so 1 to size minus 1 gives an
                // index from 0 to size − 1.
                int randIndex = MathUtils.random(1, (validSegs.size)) - 1;
                int rand = validSegs.get(randIndex);


                for (int j = blocks[0].length - 1; j > -1; j--) {


                    // The target slot is 9 − occupied, so a column with two tiles gets slot 7. j
                    // walks down from 9 and the branch runs at the first j below the target; j
                    // only decides when, the write uses the target slot. With occupied at most 5
                    // the target is 4 to 9.
                    if (j < (10 - occupied[validSegs.get(randIndex)] - 1) || (10 - occupied[validSegs.get(randIndex)] - 1) == 0)

                    {


                        // Selected now, so the next count includes it, though its zero size keeps
                        // it transparent until the grow tween runs.
                        blocks[(int) rand][10 - occupied[validSegs.get(randIndex)] - 1].setSelected(true);


                        {

                            // The paired boardCells tile is set to 0, then tweened with type 1 to
                            // 1 over 0.3 s after 5 s, ending with that tile's onFinish callback.
                            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(blocks[(int) rand][(int) (10 - occupied[validSegs.get(randIndex)] - 1)].getParent(), 1).target(0.0f))
                                    .push(aurelienribon.tweenengine.Tween.to(blocks[(int) rand][(int) (10 - occupied[validSegs.get(randIndex)] - 1)].getParent(), 1, 0.3f).delay(cellPadding).target(1.0f)
                                            .ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                                    .setCallback(blocks[(int) rand][(int) (10 - occupied[validSegs.get(randIndex)] - 1)].getParent().onFinish).start(timeline);
                            // The next tick is queued for the moment the grow tween starts.
                            aurelienribon.tweenengine.Tween.call(emailField).delay(cellPadding).start(timeline);

                        }
                        // One spawn per tick.
                        break;

                    }

                }

            } else {
                // Every column is full; 2 s later fadeInLockedHandler switches the next tick to
                // the report path.
                aurelienribon.tweenengine.Tween.call(fadeInLockedHandler).delay(2f).start(timeline);


            }
        }
    }


    /**
     * Draws one ring segment per selected, non-animating cell: column j sets the rotation and slot
     * i picks the mesh, all around the screen centre and scaled by centerBtn's y.
     */
    public void drawSegments() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch2.setShader(assets.get("shader/circleseg", ShaderProgram.class));

            batch2.begin();

            double norm = progress / elapsed;
            double circtemp = 1.0d * norm * norm;
            for (int i = 0; i < blocks[0].length; i++) {
                circtemp *= norm;
                for (int j = 0; j < blocks.length; j++) {


                    if (blocks[(int) j][i].isSelected() && blocks[(int) j][i].isAnimating()) {
                    }

                    // Only selected cells that are not animating are drawn.
                    if (blocks[(int) j][i].isSelected() && !blocks[(int) j][i].isAnimating()) {

                        projectionMatrix.set(viewMatrix);
                        transformMatrix.set(viewMatrix);


                        // A fresh camera copy for each segment, so the product below starts clean.
                        transformMatrix = game.getCamera().combined.cpy();

                        float scalethickness = 1f;


                        // rotate the segment mesh to the slot of segment j, measured from the cursor
                        projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f).
                                rotate(new Vector3(0f, 0f, 1f), (cursor.getAngle() - (j * (360f / rowCount))) - (360f / rowCount / 2f)).trn((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);


                        // With cursor at 0, column 0 is turned −45 degrees and column 1 −135 (−1 ×
                        // 90 − 45); the translation puts every segment at (640, 360) for the
                        // default screenSize.
                        transformMatrix.mul(projectionMatrix);


                        Color color = new Color(palette.segmentColor);


                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
                        // Alpha is multiplied by the paired tile's size: 0 after clearGrid, 1
                        // after its grow tween.
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a * blocks[(int) j][i].getParent().getSize());

                        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);


                        assets.get("data/mytexture.png", Texture.class).bind();
                        // Slot i picks the mesh through segmentNames, so slot 0 draws "seg10".
                        // Mode 4 is GL_TRIANGLES.
                        assets.get(segmentNames.get(i), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                                4);
                    }

                }
            }

            batch2.flush();
            batch2.end();
            batch2.setShader((ShaderProgram) null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }


    /**
     * Draws the "segcenter" mesh four times around the screen centre at 90-degree steps, each
     * turned back 45 degrees like the column segments. Scale follows centerBtn's y, so the centre
     * shrinks and grows with the ring.
     */
    public void drawSegmentCenters() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        // The base angle comes from a Tile made here each frame, not from cursor.
        Tile temptile = new Tile();


        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch2.setShader(assets.get("shader/circleseg", ShaderProgram.class));


            batch2.begin();

            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();
            float scalethickness = 1f;

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), temptile.getAngle() - 360f / 4f / 2f).trn((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);


            transformMatrix.mul(projectionMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            // setUniformf with a Color passes all four channels.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();


            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 90f + temptile.getAngle() - (360f / 4f / 2f)).trn((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);

            transformMatrix.mul(projectionMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 180f + temptile.getAngle() - (360f / 4f / 2f)).trn((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);

            transformMatrix.mul(projectionMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), temptile.getAngle() + 270f - (360f / 4f / 2f)).trn((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);

            transformMatrix.mul(projectionMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            batch2.flush();
            batch2.end();
            batch2.setShader((ShaderProgram) null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


    }

    /**
     * Nothing is released here; the batch, stage and assets were all passed in by the caller.
     */
    @Override
    public void dispose() {
    }
}
