package com.jalnetor.enso.render;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * The suppression covers the whole class, so unchecked-cast warnings from any member are silenced,
 * not just from one place.
 */
@SuppressWarnings("unchecked") 
public class CircleBoardScreen implements com.badlogic.gdx.Screen {
    //members
    public enum DialogState{
		/**
		 * NONE means no dialog is showing; each other value names the dialog page that currentPage
		 * holds.
		 */
		NONE, FIRSTQUESTION, CONTACTUS, RATEUS}

	boolean dirty;
	DialogState currentPage;
    /**
     * This is a boxed Boolean, so null is a third state besides true and false; unboxing it while
     * it is null throws NullPointerException.
     */
    private Boolean pendingState;
	/**
	 * These private flags are separate from the public isEnabled field below, so setting one does
	 * not change the other.
	 */
	private boolean enabled, segmentComplete,  waitState, showLabel, transitioning;
    private boolean buttonOneLogged, buttonTwoLogged, buttonThreeLogged, buttonFourLogged, buttonFiveLogged, buttonSixLogged, exitLogged, isAnimating, bottomDone, centerDone, dialogYesLogged, dialogNoLogged;
    private boolean isSelected, isHidden, fadeDone, buttonsIn;
	boolean nearComplete;
	Label backdrop;
	float unit;
	int moveCount;
	/**
	 * These are doubles, unlike the float layout fields, so long accumulations keep more
	 * precision.
	 */
	double elapsed, progress;
    float cellSpacing, cellPadding;
	private com.badlogic.gdx.math.Vector3 screenSize;

    aurelienribon.tweenengine.TweenCallback faqItem, panelTween, buttonTween, labelTween, scaleTween, firstSlideHandler, fadeOutAction, pageTwoButton, nextButton,
            prevButton, exitHandler, emailField, sendButton, cancelButton, contactUsHandler, confirmButton, listTable, fadeInLockedHandler, slideTween, bannerImage, separatorImage, rateNowHandler, footerLabel;

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener faqLabel, contactLabel, middleButtonClick, faqTextLabel, bottomRightButtonClick, bottomLeftButtonClick, exitButtonClick, leftMidButtonClick, arrowLeft, arrowRight, checkIcon, ratenowClick, dialogRatenowClick, leftSmallButtonClick, rightSmallButtonClick;

	private EnsoGame game;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private AudioManager sound;
    private SaveHelper saveHelper;
	private b.a.a.c callbackHolder;
    private com.badlogic.gdx.assets.AssetManager assets;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private ThemeColors palette;
	private KeyInputHandler input;
	private GestureTracker gestureTracker;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout overlay;
    Matrix4 projectionMatrix, transformMatrix, viewMatrix;
	private aurelienribon.tweenengine.TweenManager timeline;

	private Label cardTopLeft, cardBottomLeft, cardTopRight, cardBottomRight, anchor, pieceFourteen, centerBtn, cardMidLeft, boardLayout, bottomRightBtn, bottomLeftBtn2, bottomRightBtn2, achieveRect, audioButton, contactPanelGlow;

	Tile[][] boardCells;
	Tile[][] blocks;
	private Tile cursor;
	private ArrayMap<Integer, String> segmentNames;

	com.badlogic.gdx.scenes.scene2d.ui.Button disabledState, achieveButton, fadeLayer, activeState, header, backButton, bottomLeftButton, bottomRightButton, audioToggle, contactIcon;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonList;
	com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel, contactUsButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionQueue;
	com.badlogic.gdx.scenes.scene2d.ui.Button dialogYesButton, feedbackLaterButton, currentAction;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> pendingActions;
	com.badlogic.gdx.scenes.scene2d.ui.Button errorState;

    private com.badlogic.gdx.math.Vector2 cursorPosition, cursorTarget;
    public boolean isEnabled;

}
