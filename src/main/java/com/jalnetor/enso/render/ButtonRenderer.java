package com.jalnetor.enso.render;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.UsernameInputListener;
import java.util.Iterator;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;


/**
 * Holds the scene2d widgets, tab state and listeners for the result screen with its SCORE, ACHIEVE
 * and UNLOCK panels, and for the FIRSTQUESTION, CONTACTUS and RATEUS dialog steps shown when
 * hasSave is set. The listeners share the flags below, so the order they fire in decides what the
 * player sees next.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {

	EnsoGame game;
	private EnsoGame.GameMode mode;
	boolean active2;
	private ThemeColors theme;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	boolean flagOne;
	boolean bottomShown;
	private aurelienribon.tweenengine.TweenManager actionQueue;
	Label labelAnchor;
	Label anchor3;
	Label achieveTitle;

	Label layerSix;
	Label auxPos;

	Label itemEight;
	com.badlogic.gdx.math.Rectangle area;
	Tile cornerIndicator;

	// scene2d layout
	com.badlogic.gdx.scenes.scene2d.ui.Table layout;
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actor;

	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerCard;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomSection;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> optionButtons;

	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot1;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot2;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot3;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot4;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot5;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot6;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot7;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot8;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot9;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot10;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot11;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot12;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> contactUsList;

	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot13;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> itemGroup;
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot19;

	public enum Tab { SCORE, ACHIEVE, UNLOCK }

	int counter;
	boolean active;
	Tab currentPanel;

    int extraCircleCount;

	boolean hasPlayed;

	int rank;
	float bestScore;

	boolean inputEnabled;
	boolean achieveReady;
	boolean contactRequested;
	boolean buttonPressed;

	boolean finished;
	boolean introDone;
	boolean musicMuted;
	boolean fadeDone;
	boolean hasSave;

	int level;
	private float baseX;
	private float baseY;
	CircleBoardScreen.DialogState flowStep;
	Iterator iterator;

    /** virtual screen size **/
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
	UsernameInputListener callback = new UsernameInputListener(this);
	float timer = 0f;
	float delayTimer = 0f;

	   aurelienribon.tweenengine.TweenCallback modeListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	            // With a save present, this shows the FIRSTQUESTION dialog page instead of
	            // starting a game. The else branch below starts the game directly.
	            if(hasSave){
	            	setVisible(false);
	            	setButtonsEnabled(false);
	            	setHudVisible(false);
	            	setHintVisible(false);
	            	setPanelVisible(false);
	            	setExtraVisible(false);
	            	setTopVisible(true);
	            	setMarkerVisible(true);
	            	flowStep = CircleBoardScreen.DialogState.FIRSTQUESTION;
	            	animatePageSwipe(true, null);
	            }
	            else{
					actionQueue.killAll();
	            	setVisible(false);
		            setButtonsEnabled(false);
		            setTopVisible(false);
		            setMarkerVisible(false);
	                setHudVisible(false);
	            	setHintVisible(false);
	            	setPanelVisible(false);
	            	setExtraVisible(false);
	            	// If mode matches none of the three values, everything is hidden and no mode
	            	// starts.
	            	if(mode == EnsoGame.GameMode.sun){
	            		game.startSunMode(level, active2);
	            	}
	            	else if(mode == EnsoGame.GameMode.drop){
	            		game.startDropMode(level, active2);
	            	}
	            	else if(mode == EnsoGame.GameMode.round){
	            		game.startRoundMode(level, active2);
	            	}
	            }
	        }
	   };
	   
	   aurelienribon.tweenengine.TweenCallback playListener = new aurelienribon.tweenengine.TweenCallback() {
           @Override
           public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
               // This matches modeListener, except that without a save it opens the sleep screen
               // instead of a mode.
               if(hasSave){
            	   setVisible(false);
	               setButtonsEnabled(false);
	               setHudVisible(false);
	               setHintVisible(false);
	               setPanelVisible(false);
	               setExtraVisible(false);
	               setTopVisible(true);
	               setMarkerVisible(true);
                   flowStep = CircleBoardScreen.DialogState.FIRSTQUESTION;
	               animatePageSwipe(true, null);
               }
               else{
				   actionQueue.killAll();
            	   setVisible(false);
            	   setButtonsEnabled(false);
	               setTopVisible(false);
	               setMarkerVisible(false);
                   setHudVisible(false);
	               setHintVisible(false);
	               setPanelVisible(false);
	               setExtraVisible(false);
	               game.showSleepScreen(false);
               }
           }
	   };

    aurelienribon.tweenengine.TweenCallback refreshListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int actionId, aurelienribon.tweenengine.BaseTween<?> event) {
            animateInTiles();
        }
    };
	   
	   aurelienribon.tweenengine.TweenCallback exitListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	        	actionQueue.killAll();
                // Clearing hasSave means a later press on mode or play skips the dialog and goes
                // straight on, unless hasSave is set to true again.
                hasSave = false;
            	setVisible(false);
            	setButtonsEnabled(false);
            	setTopVisible(false);
            	setMarkerVisible(false);
            	// finished is set by the contact button (true) or the rate button (false). It
            	// picks between the sleep screen and restarting the current mode.
            	if(finished){
            		game.showSleepScreen(false);
            	}
            	else{
	            	if(mode == EnsoGame.GameMode.sun){
	            		game.startSunMode(level, active2);
	            	}
	            	else if(mode == EnsoGame.GameMode.drop){
	            		game.startDropMode(level, active2);
	            	}
	            	else if(mode == EnsoGame.GameMode.round){
	            		game.startRoundMode(level, active2);
	            	}
            	}
	        }
	   };
	   
	   // starts a repeating pulse on the first of tween types 5, 6, 7 not yet running
	   aurelienribon.tweenengine.TweenCallback actionListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            	// Types are tried in order 5, 6, 7. When all three are already running, this call
            	// adds nothing.
            	if(!actionQueue.containsTarget(auxPos, 5)){
                    aurelienribon.tweenengine.Timeline
                    .createSequence()
                    .beginParallel()
                    .push(aurelienribon.tweenengine.Tween.set(auxPos, 5).target(0f).delay(0f))
                    .push(aurelienribon.tweenengine.Tween.to(auxPos, 5, 1f).target(5f).delay(0f))
                    .end().repeat(-1, 0f).start(actionQueue);
                }
                else if(!actionQueue.containsTarget(auxPos, 6)){
                    aurelienribon.tweenengine.Timeline
                    .createSequence()
                    .beginParallel()
                    .push(aurelienribon.tweenengine.Tween.set(auxPos, 6).target(0f).delay(0f))
                    .push(aurelienribon.tweenengine.Tween.to(auxPos, 6, 1f).target(5f).delay(0f))
                    .end().repeat(-1, 0f).start(actionQueue);
                }
                else if(!actionQueue.containsTarget(auxPos, 7)){
                    aurelienribon.tweenengine.Timeline
                    .createSequence()
                    .beginParallel()
                    .push(aurelienribon.tweenengine.Tween.set(auxPos, 7).target(0f).delay(0f))
                    .push(aurelienribon.tweenengine.Tween.to(auxPos, 7, 1f).target(5f).delay(0f))
                    .end().repeat(-1, 0f).start(actionQueue);
                }
	        }
	   };

	   aurelienribon.tweenengine.TweenCallback enableButtonsListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	            setButtonsEnabled(true);
	        }
	   };
	   
	   aurelienribon.tweenengine.TweenCallback pauseMusicListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	        	// Dividing by 100f turns the setting into a fraction. A setting of 80 plays at
	        	// 0.8f, looping.
	        	soundPlayer.playMusic("audio/sleep.ogg", true, saveHelper.getSettings().C/100f, 0f);
	            Gdx.app.log("mypausemusiccallback", "CALLED");
	        }
	   };

	   
	   aurelienribon.tweenengine.TweenCallback firstContactListener = new aurelienribon.tweenengine.TweenCallback() {
       		 @Override
       		 public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
       			 optionButtons.uncheckAll();
		         setButtonsEnabled(false);
		         setTopVisible(true);
                 setVisible(false);
		         // The step only advances from FIRSTQUESTION. If this fires again after the step
		         // has changed, no second page swap starts.
		         if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){
		        	 flowStep = CircleBoardScreen.DialogState.CONTACTUS;
		        	 animatePageSwap(true, null);
		         }
       		 }
        };

        aurelienribon.tweenengine.TweenCallback firstRateListener = new aurelienribon.tweenengine.TweenCallback() {
            @Override
            public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                optionButtons.uncheckAll();
		        setButtonsEnabled(false);
                setTopVisible(true);
		        setVisible(false);
		        if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){

		        	flowStep = CircleBoardScreen.DialogState.RATEUS;
                    animatePageSwap(true, null);
                }
            }
        };

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener continueListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            setButtonsEnabled(false);
            setTopVisible(false);
            setVisible(false);
            if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){
                animatePageSwap(false, firstContactListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.CONTACTUS){
                // Leaving a second step moves rmState from 1 to 2 or from 3 to 4. Any other value
                // is left as it is. The same rule repeats in advanceListener.
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.RATEUS){
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener advanceListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            setButtonsEnabled(false);
            setTopVisible(false);
            setVisible(false);
            if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){
                animatePageSwap(false, firstRateListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.CONTACTUS){
                // On the second step, the external page opens before the swipe out. The swipe then
                // ends in exitListener like the other branches.
                game.openContactPage();
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.RATEUS){
                game.openRatePage();
                if(saveHelper.getSettings().h == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().h == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener closeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            setButtonsEnabled(false);
            setTopVisible(false);
            setVisible(false);
            animatePageSwipe(false, exitListener);
            soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);

        }
    };


    com.badlogic.gdx.scenes.scene2d.utils.ClickListener rateButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            // This latches like pressListener, and it also clears finished so exitListener later
            // restarts the mode instead of showing the sleep screen.
            if(!achieveReady) {
                achieveReady = true;
                finished = false;
                setButtonsEnabled(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener contactButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            // This sets finished, so exitListener later opens the sleep screen.
            if(!contactRequested) {
                contactRequested = true;
                finished = true;
                setButtonsEnabled(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener noopListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){

        }
    };

    /**
	 * opens the text input prompt for changing the username
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener usernameListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
		 @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
			Gdx.input.getTextInput(callback,"","", "Username");
		}
	};
	
	/**
	 * scrolls to the panel of the checked tab button and shows its content
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener layoutListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
			// These are separate ifs, not else-ifs. If more than one tab reports isChecked(), every
			// matching block runs and the last one decides the scroll target and the visible
			// parts.
			if(centerCard.isChecked()){
				actor.layout();
				actor.setScrollX(1500f);		
				flagOne = false;
				// A result of -1 from contactUsList.getCheckedIndex() shows the HUD; any other value shows the
				// hint. The UNLOCK branch below applies the same rule to itemGroup with the panel
				// and extra parts.
				if(contactUsList.getCheckedIndex() == -1){
					setHudVisible(true);
					setHintVisible(false);
				}
				else{
					setHudVisible(false);
					setHintVisible(true);
				}
				setPanelVisible(false);
				setExtraVisible(false);
			}
			if(backButton2.isChecked()){
				actor.layout();
				actor.setScrollX(750f);
				setHudVisible(false);
				setHintVisible(false);
				setPanelVisible(false);
				setExtraVisible(false);								
			}
			if(bottomSection.isChecked()){
				actor.layout();
				actor.setScrollX(0f);
				bottomShown = false;
				if(itemGroup.getCheckedIndex() == -1){
					setPanelVisible(true);
					setExtraVisible(false);
				}
				else{
					setPanelVisible(false);
					setExtraVisible(true);
				}
				setHudVisible(false);
				setHintVisible(false);
			}
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().I);		}
	};
	
	/**
	 * shows the checked option's frame at its slot and animates it towards the top
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener optionSelectListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
			setHudVisible(false);
			setHintVisible(true);
            // If no slot is checked, the frame stays unchanged and the tween starts from (0, 300),
            // which is also where it ends.
            com.badlogic.gdx.math.Vector2 targetItem = new com.badlogic.gdx.math.Vector2(0, 300);
			// The frame offset per mode is 0 for sun, 18 for drop and 36 for round. For example,
			// slot 3 in drop mode shows frame 4 + 18 = 22. Any other mode keeps the offset at 0.
			int goal = 0;
			if(mode == EnsoGame.GameMode.sun){
				goal = 0;
			}
			else if(mode == EnsoGame.GameMode.drop){
				goal = 18;
			}
			else if(mode == EnsoGame.GameMode.round){
				goal = 36;
			}
			
			// The slots form a 6 by 2 grid. Columns sit 128 apart at x = -320, -192, -64, 64, 192
			// and 320. The first row is at y = 300 and the second at y = 160.
			if(cardSlot1.isChecked()){
				targetItem.x = -320;
				targetItem.y = 300;
				itemEight.setValue(0+goal);
			}
			else if(cardSlot2.isChecked()){
				targetItem.x = -192;
				targetItem.y = 300;
				itemEight.setValue(2+goal);
			}
			else if(cardSlot3.isChecked()){
				targetItem.x = -64;
				targetItem.y = 300;
				itemEight.setValue(4+goal);
			}
			else if(cardSlot4.isChecked()){
				targetItem.x = 64;
				targetItem.y = 300;
				itemEight.setValue(6+goal);
			}
			else if(cardSlot5.isChecked()){
				targetItem.x = 192;
				targetItem.y = 300;
				itemEight.setValue(8+goal);
			}
			else if(cardSlot6.isChecked()){
				targetItem.x = 320;
				targetItem.y = 300;
				itemEight.setValue(10+goal);
			}
			else if(cardSlot7.isChecked()){
				targetItem.x = -320;
				targetItem.y = 160;
				itemEight.setValue(12+goal);
			}
			else if(cardSlot8.isChecked()){
				targetItem.x = -192;
				targetItem.y = 160;
				itemEight.setValue(14+goal);
			}
			else if(cardSlot9.isChecked()){
				targetItem.x = -64;
				targetItem.y = 160;
				itemEight.setValue(16+goal);
			}
			else if(cardSlot10.isChecked()){
				targetItem.x = 64;
				targetItem.y = 160;
				// The last three slots use frames 54, 56 and 58 whatever the mode, so they never
				// get the goal offset. The first nine slots step by 2 from 0 to 16 and then add
				// the goal.
				itemEight.setValue(54);
			}
			else if(cardSlot11.isChecked()){
				targetItem.x = 192;
				targetItem.y = 160;
				itemEight.setValue(56);
			}
			else if(cardSlot12.isChecked()){
				targetItem.x = 320;
				targetItem.y = 160;
				itemEight.setValue(58);
			}

            // Tween types 2, 3 and 8 are first set to the slot position, 1 and 0. The group
            // between beginParallel() and end() then runs, ending type 2 at (0, 300) and easing types 8 and 3
            // towards their theme values.
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(itemEight, 2).target(targetItem.x, targetItem.y))
            .push(aurelienribon.tweenengine.Tween.set(itemEight, 3).target(1f))
            .push(aurelienribon.tweenengine.Tween.set(itemEight, 8).target(0f))
                    .beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(itemEight, 2, theme.panelOffset).target(0f, 300f).delay(theme.panelWidth / 2f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
                    .push(aurelienribon.tweenengine.Tween.to(itemEight, 8, theme.panelWidth).target(1f).delay(theme.panelWidth / 2f).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                    .push(aurelienribon.tweenengine.Tween.to(itemEight, 3, theme.panelWidth / 2f).target(0f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeNone)).end()
                    .start(actionQueue);
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D/100f);
			 	    soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
		}
	};

	aurelienribon.tweenengine.TweenCallback contactUsListener = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int outcome,
				aurelienribon.tweenengine.BaseTween<?> event) {
			// Undoes the cardSlot13.setDisabled(true) made when the score tab was tapped. It runs only once
			// the fly-out sequence completes.
			cardSlot13.setDisabled(false);
			setHudVisible(true);
			setHintVisible(false);
			contactUsList.uncheckAll();
			cardSlot13.setChecked(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback achieveTabFinished = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int outcome,
				aurelienribon.tweenengine.BaseTween<?> event) {
			// Undoes the cardSlot19.setDisabled(true) made in unlockTabListener, once its sequence
			// completes.
			cardSlot19.setDisabled(false);
			setPanelVisible(true);
			setExtraVisible(false);
			itemGroup.uncheckAll();
			cardSlot19.setChecked(false);
		}
	};
	
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener 
	
	scoreTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			
			cardSlot13.setDisabled(true);
			
			com.badlogic.gdx.math.Vector2 rand = new com.badlogic.gdx.math.Vector2(0, 300);
			
			// Slots 1 to 12 form two rows of six. Offsets step by 128 from -320 to 320, with rows
			// at 300 (slots 1–6) and 160 (slots 7–12). Only the first matching slot is used.
			if(cardSlot1.isChecked()){
				rand.x = -320;
				rand.y = 300;
			}
			else if(cardSlot2.isChecked()){
				rand.x = -192;
				rand.y = 300;
			}	
			else if(cardSlot3.isChecked()){
				rand.x = -64;
				rand.y = 300;
			}
			else if(cardSlot4.isChecked()){
				rand.x = 64;
				rand.y = 300;
			}
			else if(cardSlot5.isChecked()){
				rand.x = 192;
				rand.y = 300;
			}
			else if(cardSlot6.isChecked()){
				rand.x = 320;
				rand.y = 300;
			}
			else if(cardSlot7.isChecked()){
				rand.x = -320;
				rand.y = 160;
			}
			else if(cardSlot8.isChecked()){
				rand.x = -192;
				rand.y = 160;
			}	
			else if(cardSlot9.isChecked()){
				rand.x = -64;
				rand.y = 160;
			}
			else if(cardSlot10.isChecked()){
				rand.x = 64;
				rand.y = 160;
			}
			else if(cardSlot11.isChecked()){
				rand.x = 192;
				rand.y = 160;
			}
			else if(cardSlot12.isChecked()){
				rand.x = 320;
				rand.y = 160;
			}
			
			aurelienribon.tweenengine.Timeline groupFlyOut = 
			
			aurelienribon.tweenengine.Timeline.createSequence()
			.push(aurelienribon.tweenengine.Tween.set(itemEight, 2).target(0, 300))
			.push(aurelienribon.tweenengine.Tween.set(itemEight, 3).target(0))
			.push(aurelienribon.tweenengine.Tween.set(itemEight, 8).target(1))
			.beginParallel()
			.push(aurelienribon.tweenengine.Tween.to(itemEight, 2, theme.moveDuration).target(rand.x, rand.y).delay(0).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
			.push(aurelienribon.tweenengine.Tween.to(itemEight, 8, theme.fadeDuration).target(0).delay(0).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
			.push(aurelienribon.tweenengine.Tween.to(itemEight, 3, theme.fadeDuration/2).target(1).delay(theme.moveDuration).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
			.end()
			.setCallback(contactUsListener);
			
			groupFlyOut.start(actionQueue);
			
	        // Dividing by 100 scales the stored volume, so a setting of 75 becomes 0.75.
	        soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D/100.0F);
	        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
			
			
		}
		
	},

	achieveTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Visibility is switched before the animation starts, because this tab attaches no
			// completion callback.
			setPanelVisible(false);
			setExtraVisible(true);
			
			com.badlogic.gdx.math.Vector2 rand = new com.badlogic.gdx.math.Vector2(0, 300);
			
			// Slots 14–16 sit at -200, -60 and 80 on row 250, and slots 17–18 at -130 and 10 on
			// row 110. The margin index 0–4 follows the same slot order.
			if(cardSlot14.isChecked()){
				rand.x = -200;
				rand.y = 250;
				bottomPanel.setValue(0);
			}
			else if(cardSlot15.isChecked()){
				rand.x = -60;
				rand.y = 250;
				bottomPanel.setValue(1);
			}	
			else if(cardSlot16.isChecked()){
				rand.x = 80;
				rand.y = 250;
				bottomPanel.setValue(2);
			}
			else if(cardSlot17.isChecked()){
				rand.x = -130;
				rand.y = 110;
				bottomPanel.setValue(3);
			}
			else if(cardSlot18.isChecked()){
				rand.x = 10;
				rand.y = 110;
				bottomPanel.setValue(4);
			}
			
			aurelienribon.tweenengine.Timeline groupFlyOut = 
					
			aurelienribon.tweenengine.Timeline.createSequence()
			.push(aurelienribon.tweenengine.Tween.set(bottomPanel, 2).target(rand.x, rand.y))
			.push(aurelienribon.tweenengine.Tween.set(bottomPanel, 3).target(1))
			.push(aurelienribon.tweenengine.Tween.set(bottomPanel, 8).target(0))
			.beginParallel()
			.push(aurelienribon.tweenengine.Tween.to(bottomPanel, 2, theme.moveDuration).target(-60, 250).delay(theme.fadeDuration/2).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
			.push(aurelienribon.tweenengine.Tween.to(bottomPanel, 8, theme.fadeDuration).target(1).delay(theme.fadeDuration/2).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
			.push(aurelienribon.tweenengine.Tween.to(bottomPanel, 3, theme.fadeDuration/2).target(0).delay(0).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
			.end()
			.start(actionQueue);
			
	        soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D/100.0F);
	        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
		}
		
	},
	
		
	unlockTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			cardSlot19.setDisabled(true);
			com.badlogic.gdx.math.Vector2 rand = new com.badlogic.gdx.math.Vector2(0, 300);
			
			if(cardSlot14.isChecked()){
				rand.x = -200;
				rand.y = 250;
				
			}
			else if(cardSlot15.isChecked()){
				rand.x = -60;
				rand.y = 250;
			}	
			else if(cardSlot16.isChecked()){
				rand.x = 80;
				rand.y = 250;
			}
			else if(cardSlot17.isChecked()){
				rand.x = -130;
				rand.y = 110;
			}
			else if(cardSlot18.isChecked()){
				rand.x = 10;
				rand.y = 110;
			}
			
			aurelienribon.tweenengine.Timeline groupFlyOut = 
			aurelienribon.tweenengine.Timeline.createSequence()
			.push(aurelienribon.tweenengine.Tween.set(bottomPanel, 2).target(-60, 250))
			.push(aurelienribon.tweenengine.Tween.set(bottomPanel, 3).target(0))
			.push(aurelienribon.tweenengine.Tween.set(bottomPanel, 8).target(1))
			.beginParallel()
			.push(aurelienribon.tweenengine.Tween.to(bottomPanel, 2, theme.moveDuration).target(rand.x, rand.y).delay(0).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
			.push(aurelienribon.tweenengine.Tween.to(bottomPanel, 8, theme.fadeDuration).target(0).delay(0).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
			.push(aurelienribon.tweenengine.Tween.to(bottomPanel, 3, theme.fadeDuration/2).target(1).delay(theme.moveDuration).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
			.end()
			.setCallback(achieveTabFinished);
			
			groupFlyOut.start(actionQueue);
			
	        soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D/100.0F);
	        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
			
			
		}
		
	};
		
	com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener panListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener(){
		
		float lastDeltaX = 0;
		
		@Override
		public void pan(com.badlogic.gdx.scenes.scene2d.InputEvent event,
				float x, float y, float deltaX,
				float deltaY) {
			
			Gdx.app.log("pan ","pan");
			Gdx.app.log("pan xpos:",String.valueOf(actor.getScrollX()));
			// Only the final pan step is kept, and its sign alone picks the snap direction on
			// release.
			lastDeltaX = deltaX;
			actor.setScrollX(actor.getScrollX()-deltaX);
			Gdx.app.log("pan lastdeltax:","lastdeltax="+lastDeltaX);
		}
		
		@Override
		public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("touchUp ", "touchUp");
			// snap to a 750 wide page in the direction of the last pan
			if(lastDeltaX>0){
				Gdx.app.log("touchUp ", ">");
				// Snaps back to the start of the current page. A scroll of 1000 gives 1000 % 750 =
				// 250, so the shift is -250 and the result is 750.
				delayTimer = -(actor.getScrollX()%750);
			}
			if(lastDeltaX<0){
				Gdx.app.log("touchUp ", "<");
				// Snaps forward to the next page. A scroll of 1000 gives 750 - 250 = 500, so the
				// result is 1500.
				delayTimer = 750-(actor.getScrollX()%750);
				Gdx.app.log("touchUp ","getScrollX="+actor.getScrollX()+" scrollxcurrent"+delayTimer);
			}
			
			// The 750 here must match the page width used in the modulo above, so change both
			// together. When the last delta is exactly zero, neither branch runs and delayTimer
			// keeps its previous value.
			actor.scrollTo(actor.getScrollX()+delayTimer, 0, 750, 400);
		}
		
	};
	HudRenderer hudRenderer;
	Board board;
	GameScreen gameScreen;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.scenes.scene2d.Stage rootGroup;
	public com.badlogic.gdx.assets.AssetManager assets;
	private GestureTracker gestureTracker;
	private KeyInputHandler sceneHelper;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
	
	float[] snapPositions;
	
	boolean[] disabled, activeSlots;
	boolean[] firstFlags, achievedFlags;
	
	Matrix4 baseTransform, combined, transform;
	com.badlogic.gdx.math.Vector2 center;
	
	Label bounds, anchor, anchor4, banner;
	
	Label dragFrom, bottomRightButton, achieveRow;
	private Label bannerImage;
	
	Label audioPanel, highlight, bottomTile;
	
	Label bottomPanel;
	
	com.badlogic.gdx.math.Rectangle clipArea;
	String label;
	private float alphaA, alphaB, alphaC;

	IntArray colorIndices, dropIds;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button leftButton, rightButton, closeButton, backButton, centerButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> bottomButtons;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon1,achieveIcon2, achieveIcon3;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button levelIcon1;

	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> achieveGroup;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot14, cardSlot15, cardSlot16, cardSlot17, cardSlot18;

    /**
     * Field initializers run before the constructor body, so this listener and usernameListener
     * already exist when the constructor attaches them to centerButton and closeButton.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener pressListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // only the first press disables the buttons
            if (!ButtonRenderer.this.buttonPressed) {
                ButtonRenderer.this.setButtonsEnabled(false);
                // Nothing in this listener sets buttonPressed back to false, so after one press
                // every later press stops at the check above and does nothing until some other
                // member clears the flag.
                ButtonRenderer.this.buttonPressed = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    com.badlogic.gdx.math.Vector2 anchor2;
    Label layerThree, centerB;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactLink;
    com.badlogic.gdx.scenes.scene2d.ui.Button laterButton;

    com.badlogic.gdx.scenes.scene2d.ui.Button continueButton;

    /**
     * Stores the collaborators, builds every button and its group, adds most of them to rootGroup,
     * then calls every visibility and enable setter with false and finally reset(). assets and
     * rootGroup are used during construction, so they must be ready when passed in.
     */
    public ButtonRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.assets.AssetManager assets,
                         Board board, HudRenderer hudRenderer, GameScreen gameScreen, EnsoGame.GameMode mode, GestureTracker gestureTracker,
                         KeyInputHandler sceneHelper, com.badlogic.gdx.scenes.scene2d.Stage rootGroup, ThemeColors theme, SaveHelper saveHelper, AudioManager soundPlayer) {

        this.game = game;
        this.board = board;
        this.hudRenderer = hudRenderer;
        this.gameScreen = gameScreen;
        this.mode = mode;
        active2 = false;
        this.batch = batch;

        this.camera = camera;
        this.theme = theme;
        this.saveHelper = saveHelper;
        this.rootGroup = rootGroup;
        this.assets = assets;
        this.gestureTracker = gestureTracker;
        this.sceneHelper = sceneHelper;
        this.soundPlayer = soundPlayer;

        font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        // Three entries 750 apart, so valid indices are 0 to 2 and each step down subtracts 750:
        // 0, -750, -1500.
        this.snapPositions = new float[]{ 0f, -750f, -1500f };

        this.firstFlags = new boolean[5];
        this.activeSlots = new boolean[12];

        // Java already fills new boolean arrays with false; after these loops all 5 firstFlags and
        // 12 activeSlots entries are false, with valid indices 0 to 4 and 0 to 11.
        for (int i = 0; i < 5; i++) {
            this.firstFlags[i] = false;
        }

        for (int i = 0; i < 12; i++) {
            this.activeSlots[i] = false;
        }

        flagOne = false;

        bottomShown = false;

        // Both arrays start all false; valid indices are 0 to 29 and 0 to 14.
        this.achievedFlags = new boolean[30];
        this.disabled = new boolean[15];

        transform = new Matrix4();
        combined = new Matrix4();
        baseTransform = new Matrix4();
        anchor2 = new com.badlogic.gdx.math.Vector2();
        center = new com.badlogic.gdx.math.Vector2();

        this.actionQueue = new aurelienribon.tweenengine.TweenManager();
        // These calls sit in the constructor, so every new ButtonRenderer repeats them; each later
        // call pairs one class with a fresh accessor object.
        aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
        aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
        aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());

        labelAnchor = new Label();
        achieveRow = new Label();
        layerThree = new Label();
        anchor3 = new Label();
        achieveTitle = new Label();
        layerSix = new Label();
        bannerImage = new Label();
        this.bounds = new Label();
        this.dragFrom = new Label();
        this.anchor = new Label();
        this.centerB = new Label();
        this.anchor4 = new Label();
        this.banner = new Label();
        this.auxPos = new Label();
        this.bottomRightButton = new Label();
        this.highlight = new Label();
        this.audioPanel = new Label();
        this.itemEight = new Label();

        this.bottomPanel = new Label();
        this.area = new com.badlogic.gdx.math.Rectangle();
        this.clipArea = new com.badlogic.gdx.math.Rectangle();
        this.cornerIndicator = new Tile();
        bottomTile = new Label();
        this.label = new String("");
        this.alphaA = 0f;
        this.alphaB = 0f;
        this.alphaC = 0f;

        this.colorIndices = new IntArray();
        this.dropIds = new IntArray();

        // This one drawable, cut as a 64 by 64 region at 0,0 of data/mytexture.png, is shared by
        // every button below, so any change to it shows on all of them.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", Texture.class), 0, 0, 64, 64));
        this.leftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.leftButton.setWidth(408);
        this.leftButton.setHeight(60);
        this.leftButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        // The 408 subtracted here is the same 408 passed to setWidth above; keep the two in step if
        // either changes.
        this.leftButton.setX(screenSize.x - 408);
        this.leftButton.setY(screenSize.y - 675);
        // rateButtonListener and the other listener fields declared elsewhere are read at this
        // point; a listener field that is still null when the constructor body runs is passed on
        // as null.
        this.leftButton.addListener(rateButtonListener);
        this.rootGroup.addActor(this.leftButton);

        this.backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.backButton.setWidth(408);
        this.backButton.setHeight(60);
        this.backButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        this.backButton.setX(0);
        this.backButton.setY(screenSize.y - 675);
        this.backButton.addListener(contactButtonListener);
        this.rootGroup.addActor(this.backButton);

        this.closeButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.closeButton.setWidth(58);
        this.closeButton.setHeight(60);
        this.closeButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        this.closeButton.setX(500);
        this.closeButton.setY(screenSize.y - 275);
        // closeButton, beside the player name, opens the name entry. It is added after the
        // score pane below, which would otherwise cover it.
        this.closeButton.addListener(usernameListener);

        this.rightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.rightButton.setWidth(70);
        this.rightButton.setHeight(70);
        this.rightButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        this.rightButton.setX(1175);
        this.rightButton.setY(620);
        this.rootGroup.addActor(this.rightButton);

        // rightButton and centerButton share every value except the first setX argument, 1175
        // against 35; only centerButton gets a listener, pressListener.
        this.centerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.centerButton.setWidth(70);
        this.centerButton.setHeight(70);
        this.centerButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        this.centerButton.setX(35);
        this.centerButton.setY(620);
        this.centerButton.addListener(pressListener);
        this.rootGroup.addActor(this.centerButton);

        // bottomButtons keeps leftButton at index 0 and backButton at index 1.
        this.bottomButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        this.bottomButtons.add(leftButton);
        this.bottomButtons.add(backButton);

        this.layout = new com.badlogic.gdx.scenes.scene2d.ui.Table();

        // three grey shades; the textures are created but not kept
        final Pixmap pixmap = new Pixmap(350, 100, Pixmap.Format.RGBA8888);
        pixmap.setColor(0.4f, 0.4f, 0.4f, 0f);
        pixmap.fillRectangle(0, 0, 400, 100);
        final Texture texture = new Texture(pixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pixmap.dispose();

        final Pixmap pixmap2 = new Pixmap(350, 100, Pixmap.Format.RGBA8888);
        pixmap2.setColor(0.6f, 0.6f, 0.6f, 0f);
        pixmap2.fillRectangle(0, 0, 400, 100);
        final Texture texture2 = new Texture(pixmap2);
        texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pixmap2.dispose();

        final Pixmap pixmap3 = new Pixmap(350, 100, Pixmap.Format.RGBA8888);
        pixmap3.setColor(0.8f, 0.8f, 0.8f, 0f);
        pixmap3.fillRectangle(0, 0, 400, 100);
        final Texture texture3 = new Texture(pixmap3);
        texture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pixmap3.dispose();

        // The 350 by 100 region matches the Pixmap size above; all three achieve icons share this
        // one drawable.
        final com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable1 = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(assets.get("data/mytexture2.png", Texture.class), 0, 0, 350, 100));
        this.achieveIcon1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable1);
        this.layout.add(this.achieveIcon1).pad(300, 200, 0, 200);

        this.achieveIcon2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable1);
        this.layout.add(this.achieveIcon2).pad(300, 200, 0, 200);

        this.achieveIcon3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable1);
        this.layout.add(this.achieveIcon3).pad(300, 200, 0, 200);

        // actor is built from layout only after the three icons have been added to it.
        this.actor = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(this.layout);
        this.actor.setPosition(265, 147);
        this.actor.setSize(750, 400);
        this.actor.clearListeners();

        this.rootGroup.addActor(this.actor);
        this.rootGroup.addActor(this.closeButton);

        this.backButton2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        backButton2.setWidth(120);
        backButton2.setHeight(120);
        backButton2.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        backButton2.setX(375);
        backButton2.setY(129);
        // backButton2, centerCard and bottomSection all share layoutListener, so the listener
        // alone does not tell which of the three was pressed.
        backButton2.addListener(layoutListener);
        this.rootGroup.addActor(this.backButton2);

        this.centerCard = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        centerCard.setWidth(120);
        centerCard.setHeight(120);
        centerCard.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        centerCard.setX(569);
        centerCard.setY(129);
        centerCard.addListener(layoutListener);
        this.rootGroup.addActor(this.centerCard);

        this.bottomSection = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        bottomSection.setWidth(120);
        bottomSection.setHeight(120);
        bottomSection.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        // The values 181, 375 and 569 step by 194 each; cardSlot1 and cardSlot2 reuse 569 and 181
        // below.
        bottomSection.setX(181);
        bottomSection.setY(129);
        bottomSection.addListener(layoutListener);
        this.rootGroup.addActor(this.bottomSection);

        // The group order is backButton2, centerCard, bottomSection, which takes their values 375,
        // 569 and 181 in that order rather than sorted; code that walks the group by index sees
        // this order.
        this.achieveGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        achieveGroup.add(backButton2);
        achieveGroup.add(centerCard);
        achieveGroup.add(bottomSection);

        this.levelIcon1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.levelIcon1.setWidth(200);
        this.levelIcon1.setHeight(60);
        this.levelIcon1.setColor(0.5f, 0.5f, 0.5f, 0f);
        this.levelIcon1.setX(680);
        this.levelIcon1.setY(155);
        this.levelIcon1.addListener(continueListener);
        this.rootGroup.addActor(this.levelIcon1);

        this.contactLink = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.contactLink.setWidth(200);
        this.contactLink.setHeight(60);
        this.contactLink.setColor(0.5f, 0.5f, 0.5f, 0f);
        this.contactLink.setX(400);
        this.contactLink.setY(155);
        this.contactLink.addListener(advanceListener);
        this.rootGroup.addActor(this.contactLink);

        this.laterButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        this.laterButton.setWidth(200);
        this.laterButton.setHeight(60);
        this.laterButton.setColor(0.5f, 0.5f, 0.5f, 0f);
        // laterButton receives the same values as contactLink from every call above; only the
        // listener differs.
        this.laterButton.setX(400);
        this.laterButton.setY(155);
        this.laterButton.addListener(closeListener);
        this.rootGroup.addActor(this.laterButton);

        this.optionButtons = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        optionButtons.add(levelIcon1);
        optionButtons.add(contactLink);
        optionButtons.add(contactLink);

        this.continueButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        // continueButton is added to rootGroup but gets no listener here.
        this.continueButton.setWidth(10);
        this.continueButton.setHeight(10);
        this.continueButton.setColor(0.5f, 0.5f, 0.5f, 0);
        this.continueButton.setX(500);
        this.continueButton.setY(500);
        this.rootGroup.addActor(this.continueButton);

        this.cardSlot1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot1.setWidth(120);
        cardSlot1.setHeight(120);
        cardSlot1.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot1.setX(569);
        cardSlot1.setY(425);
        // All twelve slots in contactUsList share optionSelectListener, so which slot fired has to
        // come from the event, not from the listener.
        cardSlot1.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot1);

        this.cardSlot2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot2.setWidth(120);
        cardSlot2.setHeight(120);
        cardSlot2.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot2.setX(181);
        cardSlot2.setY(425);
        cardSlot2.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot2);

        this.cardSlot3 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot3.setWidth(120);
        cardSlot3.setHeight(120);
        cardSlot3.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot3.setX(181);
        cardSlot3.setY(425);
        cardSlot3.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot3);

        this.cardSlot4 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot4.setWidth(120);
        cardSlot4.setHeight(120);
        cardSlot4.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot4.setX(181);
        cardSlot4.setY(425);
        cardSlot4.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot4);

        this.cardSlot5 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot5.setWidth(120);
        cardSlot5.setHeight(120);
        cardSlot5.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot5.setX(181);
        cardSlot5.setY(425);
        cardSlot5.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot5);

        this.cardSlot6 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot6.setWidth(120);
        cardSlot6.setHeight(120);
        cardSlot6.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot6.setX(181);
        cardSlot6.setY(425);
        cardSlot6.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot6);

        this.cardSlot7 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot7.setWidth(120);
        cardSlot7.setHeight(120);
        cardSlot7.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot7.setX(181);
        // Slots 1 to 6 pass 425 to setY and slots 7 to 12 pass 275, two rows of values 150 apart;
        // slots 13 to 18 follow the same split below.
        cardSlot7.setY(275);
        cardSlot7.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot7);

        this.cardSlot8 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot8.setWidth(120);
        cardSlot8.setHeight(120);
        cardSlot8.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot8.setX(181);
        cardSlot8.setY(275);
        cardSlot8.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot8);

        this.cardSlot9 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot9.setWidth(120);
        cardSlot9.setHeight(120);
        cardSlot9.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot9.setX(181);
        cardSlot9.setY(275);
        cardSlot9.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot9);

        this.cardSlot10 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot10.setWidth(120);
        cardSlot10.setHeight(120);
        cardSlot10.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot10.setX(181);
        cardSlot10.setY(275);
        cardSlot10.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot10);

        this.cardSlot11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot11.setWidth(120);
        cardSlot11.setHeight(120);
        cardSlot11.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot11.setX(181);
        cardSlot11.setY(275);
        cardSlot11.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot11);

        this.cardSlot12 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot12.setWidth(120);
        cardSlot12.setHeight(120);
        cardSlot12.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot12.setX(181);
        cardSlot12.setY(275);
        cardSlot12.addListener(optionSelectListener);
        this.rootGroup.addActor(this.cardSlot12);

        // contactUsList holds cardSlot1 to cardSlot12 in number order, so index i holds cardSlot(i
        // + 1); activeSlots also has 12 entries.
        this.contactUsList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        contactUsList.add(cardSlot1);
        contactUsList.add(cardSlot2);
        contactUsList.add(cardSlot3);
        contactUsList.add(cardSlot4);
        contactUsList.add(cardSlot5);
        contactUsList.add(cardSlot6);
        contactUsList.add(cardSlot7);
        contactUsList.add(cardSlot8);
        contactUsList.add(cardSlot9);
        contactUsList.add(cardSlot10);
        contactUsList.add(cardSlot11);
        contactUsList.add(cardSlot12);

        this.cardSlot13 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot13.setWidth(120);
        cardSlot13.setHeight(120);
        cardSlot13.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot13.setX(181);
        cardSlot13.setY(425);
        cardSlot13.addListener(scoreTabListener);
        this.rootGroup.addActor(this.cardSlot13);

        this.cardSlot14 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot14.setWidth(120);
        cardSlot14.setHeight(120);
        cardSlot14.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot14.setX(181);
        cardSlot14.setY(425);
        cardSlot14.addListener(achieveTabListener);
        this.rootGroup.addActor(this.cardSlot14);

        this.cardSlot15 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot15.setWidth(120);
        cardSlot15.setHeight(120);
        cardSlot15.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot15.setX(181);
        cardSlot15.setY(425);
        cardSlot15.addListener(achieveTabListener);
        this.rootGroup.addActor(this.cardSlot15);

        this.cardSlot16 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot16.setWidth(120);
        cardSlot16.setHeight(120);
        cardSlot16.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot16.setX(181);
        cardSlot16.setY(425);
        cardSlot16.addListener(achieveTabListener);
        this.rootGroup.addActor(this.cardSlot16);

        this.cardSlot17 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot17.setWidth(120);
        cardSlot17.setHeight(120);
        cardSlot17.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot17.setX(181);
        cardSlot17.setY(275);
        cardSlot17.addListener(achieveTabListener);
        this.rootGroup.addActor(this.cardSlot17);

        this.cardSlot18 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot18.setWidth(120);
        cardSlot18.setHeight(120);
        cardSlot18.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot18.setX(181);
        cardSlot18.setY(275);
        cardSlot18.addListener(achieveTabListener);
        this.rootGroup.addActor(this.cardSlot18);

        // itemGroup holds cardSlot14 to cardSlot18, five entries, the same count as firstFlags;
        // cardSlot13, with scoreTabListener, is not in it.
        this.itemGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
        itemGroup.add(cardSlot14);
        itemGroup.add(cardSlot15);
        itemGroup.add(cardSlot16);
        itemGroup.add(cardSlot17);
        itemGroup.add(cardSlot18);

        // cardSlot19, with unlockTabListener, is added to rootGroup but joins no group here.
        this.cardSlot19 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
        cardSlot19.setWidth(120);
        cardSlot19.setHeight(120);
        cardSlot19.setColor(0.5f, 0.5f, 0.5f, 0.05f);
        cardSlot19.setX(181);
        cardSlot19.setY(425);
        cardSlot19.addListener(unlockTabListener);
        this.rootGroup.addActor(this.cardSlot19);
        // These run only after every field above is assigned, so any of them may read those
        // fields; reset() is called last, after all eight setters.
        setVisible(false);
        setButtonsEnabled(false);
        setTopVisible(false);
        setMarkerVisible(false);
        setHudVisible(false);
        setHintVisible(false);
        setPanelVisible(false);
        setExtraVisible(false);
        reset();
    }
    Button optionToggle;

    /**
     * Results screen state. loadLevel() copies a finished game's values from board, hudRenderer or gameScreen,
     * picked by mode, and reset() rebuilds the display from those values and the saved settings.
     */
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }


    public void setMarkerVisible(boolean show) {
        this.continueButton.setVisible(show);
    }


    public SaveHelper getSaveHelper() {
        return saveHelper;
    }


    public Label getScoreCounter() {
        return this.bottomTile;
    }

    public void setToggleChecked(boolean checked) {
        this.optionToggle.setChecked(checked);
    }

    // Collects the results of the finished game and records the score for the current mode.
    public void loadLevel() {
        // Each branch reads a different source. If mode matches none of the three, no game values
        // are copied, the fields keep the previous game's values, and only the posting and
        // visibility steps below run.
        if (mode == EnsoGame.GameMode.sun) {
            this.alphaA = board.getYOffset();
            this.alphaB = board.getZoom();
            this.alphaC = board.getXOffset();
            this.board.copyAchievementFlags(this.firstFlags);
            this.board.getUnlockedAchievements(this.activeSlots);
            int i = 0;
            // Each scan stops at the first true entry. bottomShown and flagOne are only ever set
            // to true, and neither this method nor reset() clears them, so once set they stay true
            // for later games.
            while (i < this.firstFlags.length) {
                if (this.firstFlags[i]) {
                    this.bottomShown = true;
                    break;
                }
                ++i;
            }
            i = 0;
            while (i < this.activeSlots.length) {
                if (this.activeSlots[i]) {
                    this.flagOne = true;
                    break;
                }
                ++i;
            }
            this.bottomTile = board.getLeftTarget();
            this.achieveRow = board.getRightTarget();
            this.bestScore = board.getBaseY();
            this.baseX = board.getGlowAlpha();
            this.baseY = board.getFadeAlpha();
            this.cornerIndicator = board.getWheel();
            this.level = board.getMultiplier();
            this.centerB = board.getCurrentNote();
            this.active = board.isCurrentNoteAnimating();
            this.achieveTitle = board.getTopNote();
            this.active2 = board.getFinished();
            this.colorIndices.clear();
            this.colorIndices.addAll(board.getSelectionA());
            // The cast truncates the score toward zero, so 1234.7 becomes "1234". The same int
            // value is recorded below.
            this.label = String.valueOf((int) bottomTile.getValue());
            this.extraCircleCount = board.getLineCount();
            // The rank returned here is kept for reset(), where only a rank of 1 leads to the rm
            // state checks.
            rank = saveHelper.recordScore((int) bottomTile.getValue(), false, callback, saveHelper.getSurvivalScores(), "survivalleaderboard");
            Gdx.app.log("startcallback ranking: ",  "Ranking is: " + this.rank);
        } else if (mode == EnsoGame.GameMode.drop) {
            this.alphaA = hudRenderer.getYOffset();
            this.alphaB = hudRenderer.getZoom();
            this.alphaC = hudRenderer.getXOffset();
            this.hudRenderer.copySavedStates(this.firstFlags);
            this.hudRenderer.copyAchievements(activeSlots);
            int i = 0;
            while (i < this.firstFlags.length) {
                if (this.firstFlags[i]) {
                    this.bottomShown = true;
                    break;
                }
                ++i;
            }
            i = 0;
            while (i < this.activeSlots.length) {
                if (this.activeSlots[i]) {
                    this.flagOne = true;
                    break;
                }
                ++i;
            }
            this.bottomTile = hudRenderer.getLeftTarget();
            this.achieveRow = hudRenderer.getRightTarget();
            this.bestScore = hudRenderer.getBaseY();
            this.baseX = hudRenderer.getGlowAlpha();
            this.baseY = hudRenderer.getFadeAlpha();
            this.cornerIndicator = hudRenderer.getWheel();
            this.level = hudRenderer.getMultiplier();
            this.centerB = hudRenderer.getCurrentNote();
            this.active = hudRenderer.isCurrentNoteAnimating();
            // counter, bounds and dropIds are filled only in drop mode, so in the other modes they
            // keep whatever an earlier drop game left.
            this.counter = hudRenderer.getColumnCount();
            this.bounds = hudRenderer.getLastNote();
            this.achieveTitle = hudRenderer.getTopNote();
            this.active2 = hudRenderer.getFinished();
            this.colorIndices.clear();
            this.colorIndices.addAll(this.hudRenderer.getSelectionA());
            this.dropIds.clear();
            this.dropIds.addAll(this.hudRenderer.getSelectionB());
            this.label = String.valueOf((int) bottomTile.getValue());
            this.extraCircleCount = hudRenderer.getLineCount();
            rank = saveHelper.recordScore((int) bottomTile.getValue(), false, callback, saveHelper.getDropScores(), "dropleaderboard");
            Gdx.app.log("startcallback ranking: ",  "Ranking is: " + this.rank);
        } else if (mode == EnsoGame.GameMode.round) {
            this.alphaA = gameScreen.getDropY();
            this.alphaB = gameScreen.getYOffset();
            this.alphaC = gameScreen.getSpinAngle();
            this.gameScreen.copyIslandFlags(this.firstFlags);
            this.gameScreen.applyFlags(activeSlots);
            int i = 0;
            while (i < this.firstFlags.length) {
                if (this.firstFlags[i]) {
                    this.bottomShown = true;
                    break;
                }
                ++i;
            }
            i = 0;
            while (i < this.activeSlots.length) {
                if (this.activeSlots[i]) {
                    this.flagOne = true;
                    break;
                }
                ++i;
            }
            this.bottomTile = gameScreen.getScoreBlock();
            this.achieveRow = gameScreen.getSpeedBlock();
            this.bestScore = gameScreen.getLeftOffset();
            this.baseX = gameScreen.getRightOffset();
            this.baseY = gameScreen.getCenterOffset();
            this.cornerIndicator = gameScreen.getActiveCell();
            this.level = gameScreen.getComboCount();
            this.centerB = gameScreen.getActiveBlock();
            this.active = gameScreen.hasValidActiveBlock();
            this.achieveTitle = gameScreen.getNextBlock();
            // hasPlayed and bannerImage are set only in round mode.
            this.hasPlayed = gameScreen.getPowerupActive();
            this.bannerImage = gameScreen.getPowerBlock();
            this.active2 = gameScreen.getFinished();
            this.colorIndices.clear();
            this.colorIndices.addAll(gameScreen.selectBlock());
            this.label = String.valueOf((int) bottomTile.getValue());
            this.extraCircleCount = gameScreen.getLevel();
            rank = saveHelper.recordScore((int) bottomTile.getValue(), false, callback, saveHelper.getRoundScores(), "roundleaderboard");
            Gdx.app.log("startcallback ranking: ",  "Ranking is: " + this.rank);
        }
        // These run after every branch, including when no mode matched.
        saveHelper.submitUnpostedLeaderboardScores();
        saveHelper.postUnpostedAchievements();
        // The snapshot is loaded on every platform except desktop.
        if (Gdx.app.getType()!= Application.ApplicationType.Desktop){
            game.loadSnapshot();
        }
        setVisible(true);

    }

    public void setPanelVisible(boolean visible) {
        this.cardSlot14.setVisible(visible);
        this.cardSlot15.setVisible(visible);
        this.cardSlot16.setVisible(visible);
        this.cardSlot17.setVisible(visible);
        this.cardSlot18.setVisible(visible);
    }
    public void setTopVisible(boolean visible) {
        this.levelIcon1.setVisible(visible);
        this.contactLink.setVisible(visible);
        this.laterButton.setVisible(visible);
    }

    public void setHudVisible(boolean visible) {
        this.cardSlot1.setVisible(visible);
        this.cardSlot2.setVisible(visible);
        this.cardSlot3.setVisible(visible);
        this.cardSlot4.setVisible(visible);
        this.cardSlot5.setVisible(visible);
        this.cardSlot6.setVisible(visible);
        this.cardSlot7.setVisible(visible);
        this.cardSlot8.setVisible(visible);
        this.cardSlot9.setVisible(visible);
        this.cardSlot10.setVisible(visible);
        this.cardSlot11.setVisible(visible);
        this.cardSlot12.setVisible(visible);
    }

    public void playSwipeSounds() {
        if (mode == EnsoGame.GameMode.sun) {
            // soundVolume is scaled to 0..1, so a setting of 80 plays at 0.8. The calls are not in
            // delay order: sweeppage1 at 1.0 is queued last but falls before the 1.4 swipes. The
            // two 1.4 swipes play together, one on top of the other.
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .2f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.f);

        } else if (mode == EnsoGame.GameMode.drop) {
            // Drop and round queue one more swipe, at 0.6, than sun does.
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .2f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .6f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.f);
        } else if (mode == EnsoGame.GameMode.round) {
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .2f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, .6f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", (float) this.saveHelper.getSettings().D / 100.0f, 1.f);

        }
    }

    public void setExtraVisible(boolean visible) {
        this.cardSlot19.setVisible(visible);
    }

    public void setHintVisible(boolean visible) {
        this.cardSlot13.setVisible(visible);
    }
    public void reset() {
        // Kill all running tweens first. animateIntro() repeats forever, and this is the only
        // place its pulse is stopped, so each reset without it would stack another endless pulse
        // on highlight.
        this.actionQueue.killAll();
        this.saveHelper.applyLastUsername(this.callback);
        this.contactRequested = false;
        this.achieveReady = false;
        this.buttonPressed = false;
        this.inputEnabled = false;
        this.timer = 0.f;
        this.introDone = false;
        this.musicMuted = false;
        this.fadeDone = false;
        this.optionButtons.uncheckAll();
        this.contactUsList.uncheckAll();
        this.achieveGroup.uncheckAll();
        this.itemGroup.uncheckAll();
        this.backButton2.setChecked(true);
        // The screen always reopens on the score tab.
        this.currentPanel = Tab.SCORE;
        setHudVisible(false);
        setHintVisible(false);
        this.itemEight.setScale(1.f);
        // Each mode starts itemEight at its own angle: 0, 18 or 36. Any other mode keeps the
        // previous rotation.
        if (mode == EnsoGame.GameMode.sun) {
            this.itemEight.setValue(0.0f);
        }
        else if (mode == EnsoGame.GameMode.drop) {
            this.itemEight.setValue(18.0f);
        }
        else if (mode == EnsoGame.GameMode.round) {
            this.itemEight.setValue(36.0f);
        }
        this.itemEight.setX(-320.f);
        this.itemEight.setY(300.f);
        this.itemEight.setAlpha(0.f);

        setPanelVisible(false);
        setExtraVisible(false);
        this.bottomPanel.setScale(1.f);
        this.bottomPanel.setValue(0.0f);
        this.bottomPanel.setX(-200.f);
        this.bottomPanel.setY(250.f);
        this.bottomPanel.setAlpha(0.f);


        // hasSave is cleared on every reset and set again only when the rank from the last
        // loadLevel() is exactly 1.
        this.hasSave = false;
        // The survival check wins when both would pass. State 1 also stores the total play count
        // across the three modes (e.g. 10 + 5 + 3 = 18) and the app start count, while state 3
        // stores nothing extra.
        if (rank == 1) {
            if (this.saveHelper.checkRmStateForSurvival()) {
                this.hasSave = true;
                this.saveHelper.setRmTotalPlayCount(this.saveHelper.getSettings().d + this.saveHelper.getSettings().e + this.saveHelper.getSettings().f);
                this.saveHelper.setRmStateAppCount(this.saveHelper.getSettings().c);
                this.saveHelper.setRmState(1);
            } else if (this.saveHelper.checkRmStateForOverSecond()) {
                this.hasSave = true;
                this.saveHelper.setRmState(3);
            }
        }
        this.flowStep = CircleBoardScreen.DialogState.NONE;
        this.finished = false;
        this.bottomButtons.uncheckAll();
        this.actor.layout();
        this.actor.setScrollX(750.f);
        this.actor.updateVisualScroll();
        // Both arrays are cleared before refilling. Only indices 0–29 of achievedFlags and 0–14 of
        // disabled are refilled below, so those arrays need at least 30 and 15 entries, and any
        // extra entries stay false.
        int i = 0;
        while (i < this.achievedFlags.length) {
            this.achievedFlags[i] = false;
            ++i;
        }
        i = 0;
        while (i < this.disabled.length) {
            this.disabled[i] = false;
            ++i;
        }
        // Layout of the flags: 0–8 survive, 9–17 reverse, 18–26 round, 27–29 all-mode.
        this.achievedFlags[0]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELOWSCORE);
        this.achievedFlags[1]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEMIDSCORE);
        this.achievedFlags[2]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEHIGHSCORE);
        this.achievedFlags[3]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETENSAMECOLORCOMBO);
        this.achievedFlags[4]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETWENTYANYCOLORCOMBO);
        this.achievedFlags[5]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVESIXSEPERATECOMBO);
        this.achievedFlags[6]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELIVEFIVEMINS);
        this.achievedFlags[7]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELIVETENMINS);
        this.achievedFlags[8]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEPLAY50TIMES);

        this.achievedFlags[9]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSELOWSCORE);
        this.achievedFlags[10]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEMIDSCORE);
        this.achievedFlags[11]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEHIGHSCORE);
        this.achievedFlags[12]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEONEMINCHAINCOMBO);
        this.achievedFlags[13]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSETHREEMINCHAINCOMBO);
        this.achievedFlags[14]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEFIVEMINCHAINCOMBO);
        this.achievedFlags[15]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVEFIVEMINS);
        this.achievedFlags[16]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVETENMINS);
        this.achievedFlags[17]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEPLAY50TIMES);

        this.achievedFlags[18]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLOWSCORE);
        this.achievedFlags[19]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDMIDSCORE);
        this.achievedFlags[20]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDHIGHSCORE);
        this.achievedFlags[21]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDFIVESAMECOLORRINGSINGAME);
        this.achievedFlags[22]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESAMECOLORRINGSINGAME);
        this.achievedFlags[23]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESCORINGRINGSINBANK);
        this.achievedFlags[24]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLIVEFIVEMINS);
        this.achievedFlags[25]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLIVETENMINS);
        this.achievedFlags[26]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDPLAY50TIMES);

        this.achievedFlags[27]=saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER);
        this.achievedFlags[28]=saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE);
        this.achievedFlags[29]=saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE);
        // disabled[i] takes the value of itemUnlocked i as it stands.
        this.disabled[0]=saveHelper.getSettings().T;
        this.disabled[1]=saveHelper.getSettings().P;
        this.disabled[2]=saveHelper.getSettings().Q;
        this.disabled[3]=saveHelper.getSettings().R;
        this.disabled[4]=saveHelper.getSettings().S;
        this.disabled[5]=saveHelper.getSettings().au;

        this.disabled[6]=saveHelper.getSettings().Z;
        this.disabled[7]=saveHelper.getSettings().aa;
        this.disabled[8]=saveHelper.getSettings().ab;

        this.disabled[9]=saveHelper.getSettings().ac;
        this.disabled[10]=saveHelper.getSettings().av;
        this.disabled[11]=saveHelper.getSettings().aj;
        this.disabled[12]=saveHelper.getSettings().ak;
        this.disabled[13]=saveHelper.getSettings().al;
        this.disabled[14]=saveHelper.getSettings().am;

        // Three calls spaced a third of a second apart, at 0, about 0.333 and about 0.667 seconds.
        Tween.call(actionListener).delay(0f).start(actionQueue);
        Tween.call(actionListener).delay(1f / 3f).start(actionQueue);
        Tween.call(actionListener).delay(2f / 3f).start(actionQueue);
        // Layout is reset before the pulse starts, and both run after every field above has been
        // refilled.
        animateOutTiles();
        animateIntro();
    }

    // Endless pulse of the highlight colour between the theme's accent and main colours.
    public void animateIntro() {
        // repeat(-1) loops with no end. Each cycle snaps highlight back to the accent colour and
        // then eases to the main colour over 0.5 s.
        Timeline.createSequence().push(Tween.set(this.highlight, 9).target(theme.accentColor.r, theme.accentColor.g, theme.accentColor.b, theme.accentColor.a))
                .push(Tween.to(this.highlight, 9, 0.5f).target(theme.mainColor.r, theme.mainColor.g, theme.mainColor.b, theme.mainColor.a).delay(0.f).ease(TweenEquations.easeNone))
        .repeat(-1, 0f).start(this.actionQueue);
    }

    public EnsoGame.GameMode getMode() {
        return this.mode;
    }

    public void drawSpeedMask(){
        // Depth test and blending are switched on here and off at the end whether or not anything
        // is drawn. If either asset is not loaded, only these state changes happen.
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // source alpha, one minus source alpha
        Gdx.gl20.glEnable(3042); // blending
        transform.set(baseTransform);

        combined.set(baseTransform);
        // Edge of the speed circle, scaled by the indicator size and projected to screen space
        float circleX = this.cornerIndicator.getSize() / 100.0f * 228.f + (this.achieveTitle.getX() - 9.f);
        com.badlogic.gdx.graphics.Color circleColor = this.achieveTitle.getColor();
        com.badlogic.gdx.math.Vector3 circlePos = new com.badlogic.gdx.math.Vector3();
        circlePos = this.camera.project(new com.badlogic.gdx.math.Vector3(circleX, 1.f, 1.f));
        // Drawing happens only once both the shader and the texture are loaded.
        if (this.assets.isLoaded("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            this.batch.setShader(this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
            this.batch.begin();
            transform.idt().scale(1.f, 1.f, 1.0f);

            transform.trn(this.achieveTitle.getX(), this.achieveTitle.getY(), 0.0f);
            combined =camera.combined.cpy();
            combined.mul(transform);
            // The same uniforms are set again for the border below, so its colour always matches
            // the main body.
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", circleColor.r, circleColor.g, circleColor.b, circleColor.a);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformi("u_texture", 0);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_circleposrad", circlePos);

            this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            // A mesh that is not loaded is skipped without notice, while the uniforms for it are
            // still set.
            if (this.assets.isLoaded("speedmainbody")) {
                this.assets.get("speedmainbody", com.badlogic.gdx.graphics.Mesh.class).render(this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
            }

            transform.idt().scale(1.f, 1.f, 1.0f);
            transform.rotate(0.f,0.f,1.f,-90.f);
            // The border sits 189 units to the right of achieveTitle's x, at the same y.
            transform.trn(this.achieveTitle.getX()+189.f, this.achieveTitle.getY(), 0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", circleColor.r, circleColor.g, circleColor.b, circleColor.a);
            if (this.assets.isLoaded("buttoncircleborder")) {
                this.assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
            }
            this.batch.flush();
            this.batch.end();

            this.batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);

        }
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    /**
     * Draws a cluster of up to five round buttons through drawRing, and switches eight button fields
     * on or off together through setButtonsEnabled.
     */
    // omit == -1 draws all five buttons at fixed offsets; any other value draws only that button at the anchor's height
    public void drawRing(Matrix4 model, com.badlogic.gdx.math.Vector2 anchor, float t, int omit) {
        // Every size and offset below scales from this. With t = 10, tileSize is 9, the ring scale
        // 2 * tileSize is 18 and the glyph unit tileSize * .8 is 7.2.
        float tileSize = 0.9f * t;
        // y offset of buttons 0 to 2
        float l1B = 110;
        // Only l1B is added to y. l2B, l3B and l4B are x offsets for buttons 2, 1 and 0, so those
        // three share the row set by l1B.
        float l2B = 80f;
        float l3B = -60f;
        float l4B = -200f;
        // y offset of buttons 3 and 4
        float r1B = 110;
        // r1B is the shared y offset of buttons 3 and 4. r3B and r2B are their x offsets.
        float r2B = 10f;
        float r3B = -130f;
        // With all five drawn, buttons 0 to 2 sit at y + 50 + 250 and buttons 3 and 4 at y + 50 +
        // 110. For anchor4 at (100, 40) and anchor.x = 20, button 0 centres at (100 + 20 + 60 -
        // 200, 40 + 50 + 250) = (-20, 340) and button 3 at (50, 200).
        if (omit == -1){
            l1B = 250;
        }
        else{
            // A single button loses its x offset and takes anchor.y as its y offset, so any index
            // lands at (anchor4.getX() + anchor.x + 60, anchor4.getY() + 50 + anchor.y). An omit
            // outside -1 to 4 matches none of the blocks below and draws nothing.
            r1B = anchor.y;
            l1B = anchor.y;
            l2B = 0;
            l3B = 0;
            l4B = 0;
            r2B = 0;
            r3B = 0;

        }
        // Nothing is drawn and no uniform is set unless both asset checks pass.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            // Only this block sets u_texture and calls bind() on the texture. Drawing any other
            // button alone leaves both as earlier code set them.
            if (omit == -1 || omit == 0){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml4 = camera.combined.cpy();
            bdlnorml4.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnorml4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            // Each button ring is two border passes at the same spot, with the 90 and then the -90
            // variant, followed by two body passes the same way.
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml3 = camera.combined.cpy();
            bdlnorml3.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnorml3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml2 = camera.combined.cpy();
            bdlnorml2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnorml2);
            // Body colour rule shared by all five buttons: highlight if firstFlags is set,
            // otherwise disabledColor if the matching disabled entry is set, otherwise bodyColor.
            if (!firstFlags[0]) {
                if (!disabled[5])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);

                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // No u_color is set here, so this second body pass keeps the colour chosen for the
            // first. Inserting a draw between the two passes would change it.
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60 + l4B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnorml1 = camera.combined.cpy();
            bdlnorml1.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnorml1);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            //add interior
            Tile change = new Tile();

            // A fresh Tile is made on each call, so this angle term is whatever getAngle returns
            // for a new Tile. 360f / 4f / 2 is 45, so the term is getAngle minus 45.
            transform.idt().scale(0.6f * tileSize, 0.6f * tileSize, 1).rotate(new Vector3(0, 0, 1), change.getAngle() - (360f / 4f / 2)).trn(anchor4.getX() + anchor.x +60+ l4B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 glyphnl1 = camera.combined.cpy();
            glyphnl1.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", glyphnl1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            // Unlike the other meshes, segcenter has no isLoaded() guard, so this path expects it to be
            // available whenever button 0 is drawn.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



            // The same glyph with 180 added to the angle term, giving a pair set opposite each
            // other.
            transform.idt().scale(0.6f * tileSize, 0.6f * tileSize, 1).rotate(new Vector3(0, 0, 1), 180f + change.getAngle() - (360f / 4f / 2)).trn(anchor4.getX() + anchor.x +60+ l4B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 glyphnl2 = camera.combined.cpy();
            glyphnl2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", glyphnl2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }
            if (omit == -1 || omit == 1){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr3 = camera.combined.cpy();
            bdlnormr3.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY() + 50 + l1B, 0f);
            Matrix4 bdlnormr4 = camera.combined.cpy();
            bdlnormr4.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr2 = camera.combined.cpy();
            bdlnormr2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr2);
            // Button 1 reads firstFlags[1] and disabled[6].
            if (!firstFlags[1]) {
                if (!disabled[6])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l3B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr1 = camera.combined.cpy();
            bdlnormr1.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr1);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // Two playlogo marks flank the centre with no angle call. With tileSize 9, each is
            // scaled 81 by 162; the first sits 121.5 left of centre and the second 162 right, so
            // the pair is not centred.
            transform.idt().scale(10f*tileSize*.9f, 20f*tileSize*.9f, 1).trn(anchor4.getX() + anchor.x + 60+ l3B - (15*tileSize*.9f), anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 boundnormr12 = camera.combined.cpy();
            boundnormr12.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", boundnormr12);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            transform.idt().scale(10f*tileSize*.9f, 20f*tileSize*.9f, 1).trn(anchor4.getX() + anchor.x + 60+ l3B + (20*tileSize*.9f), anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 boundnormr122 = camera.combined.cpy();
            boundnormr122.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", boundnormr122);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }
            if (omit == -1 || omit == 2){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr22 = camera.combined.cpy();
            bdlnormr22.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr22);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr32 = camera.combined.cpy();
            bdlnormr32.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr32);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr42 = camera.combined.cpy();
            bdlnormr42.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr42);
            // Button 2 reads firstFlags[2] and disabled[7].
            if (!firstFlags[2]) {
                if (!disabled[7])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B, 0f);
            Matrix4 bdlnormr52 = camera.combined.cpy();
            bdlnormr52.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr52);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // three small dots inside the button
            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B-(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B -(15f*tileSize*.8f), 0f);
            Matrix4 r7d = camera.combined.cpy();
            r7d.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", r7d);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // Each dot is two body-mesh passes in glyph colour, the 90 and -90 variants, at the
            // same spot. With tileSize 9 the unit is 7.2: the dots sit at (-144, -108), (+144,
            // -108) and (0, +144) from the button centre, each scaled 4.32.
            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B-(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr72 = camera.combined.cpy();
            bdlnormr72.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr72);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }




            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B+(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr82 = camera.combined.cpy();
            bdlnormr82.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr82);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B+(20f*tileSize*.8f), anchor4.getY()+ 50+ l1B-(15f*tileSize*.8f), 0f);
            Matrix4 bdlnormr92 = camera.combined.cpy();
            bdlnormr92.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr92);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            // The third dot sits above the centre, at + 20 units, while the first two sit 15 units
            // below it.
            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B + (20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr102 = camera.combined.cpy();
            bdlnormr102.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr102);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.6f * tileSize*.8f, 0.6f * tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ l2B, anchor4.getY()+ 50+ l1B + (20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr112 = camera.combined.cpy();
            bdlnormr112.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr112);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }


            if (omit == -1 || omit == 3){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1232 = camera.combined.cpy();
            bdlnormr1232.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr1232);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B, 0f);
            Matrix4 bdlnormr1242 = camera.combined.cpy();
            bdlnormr1242.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr1242);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1252 = camera.combined.cpy();
            bdlnormr1252.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr1252);
            // Button 3 reads firstFlags[3] and disabled[8].
            if (!firstFlags[3]) {
                if (!disabled[8])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr1262 = camera.combined.cpy();
            bdlnormr1262.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr1262);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // playlogo with the -90 variant, scaled 20 by 15 units (144 by 108 at tileSize 9),
            // placed 20 units below the centre.
            transform.idt().scale(20f*tileSize*.8f, 15f*tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            Matrix4 r6d = camera.combined.cpy();
            r6d.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", r6d);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // A small ring 10 units above the centre: a glyph-coloured border at 0.8 units, then a
            // disc at 0.5 units drawn over it.
            transform.idt().scale(0.8f*tileSize*.8f, 0.8f*tileSize*.8f, 1).rotate(0, 0, 1, 0).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B + (10f*tileSize*.8f), 0f);
            Matrix4 pl22 = camera.combined.cpy();
            pl22.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", pl22);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.5f*tileSize*.8f, 0.5f*tileSize*.8f, 1).rotate(0, 0, 1, 0).trn(anchor4.getX() + anchor.x + 60+ r3B, anchor4.getY() + 50 + r1B + (10f*tileSize*.8f), 0f);
            Matrix4 pl222 = camera.combined.cpy();
            pl222.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", pl222);
            // The inner disc repeats button 3's body colour rule. Any change to that rule must be
            // made here as well as above.
            if (!firstFlags[3]) {
                if (!disabled[8])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }
            if (omit == -1 || omit == 4){
            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12 = camera.combined.cpy();
            bdlnormr12.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr12);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B, 0f);
            Matrix4 bdlnormr12322 = camera.combined.cpy();
            bdlnormr12322.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr12322);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12522 = camera.combined.cpy();
            bdlnormr12522.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr12522);
            // Button 4 reads firstFlags[4] and disabled[9].
            if (!firstFlags[4]) {
                if (!disabled[9])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
                else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);


                }
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());

            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(2f * tileSize, 2f * tileSize, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY()+ 50+ r1B, 0f);
            Matrix4 bdlnormr12622 = camera.combined.cpy();
            bdlnormr12622.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr12622);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // playlogo with the -90 variant, scaled 20 by 13 units, 20 units above the centre. A
            // glyph-coloured dot of 0.75 units follows, 20 units below the centre, drawn as two
            // passes.
            transform.idt().scale(20f*tileSize*.8f, 13f*tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B+(20f*tileSize*.8f), 0f);
            Matrix4 r7d2 = camera.combined.cpy();
            r7d2.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", r7d2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            transform.idt().scale(0.75f*tileSize*.8f, 0.75f*tileSize*.8f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            // This pl222 is a new local in this block and shares only its name with the one in
            // button 3's block.
            Matrix4 pl222 = camera.combined.cpy();
            pl222.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", pl222);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            transform.idt().scale(0.75f*tileSize*.8f, 0.75f*tileSize*.8f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX() + anchor.x + 60+ r2B, anchor4.getY() + 50 + r1B-(20f*tileSize*.8f), 0f);
            Matrix4 bdlnormr13522 = camera.combined.cpy();
            bdlnormr13522.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bdlnormr13522);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.glyphColor.r, theme.glyphColor.g, theme.glyphColor.b, theme.glyphColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            }


        }
    }
    /**
     * Passes the same flag to all eight button fields in this order. Each must be non-null by
     * then, or the call throws a NullPointerException partway and leaves the earlier buttons
     * already changed.
     */
    public void setButtonsEnabled(boolean enabled) {
        leftButton.setVisible(enabled);
        backButton.setVisible(enabled);
        closeButton.setVisible(enabled);
        rightButton.setVisible(enabled);
        centerButton.setVisible(enabled);
        backButton2.setVisible(enabled);
        centerCard.setVisible(enabled);
        bottomSection.setVisible(enabled);
    }

    @Override
    public void resume() {
    }

    public void setVisible(boolean visible) {
        actor.setVisible(visible);
    }

	public void drawSegments(boolean seg, boolean buttonsFaces, boolean circs) {

		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 out = new Matrix4();
		Matrix4 mat1 = new Matrix4();

		anchor2.setZero();
		center.setZero();
		iterator = layout.getCells().iterator();
		batch.setShader(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
		batch.begin();
		area.set(com.badlogic.gdx.math.Rectangle.tmp2);
		clipArea.set(anchor4.getX(), anchor4.getY() - 30, 750.0F,
				460.0F);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), clipArea, area);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(area);

		// Each pass takes three elements in a fixed order (segment, button face, circle anchor)
		// with no hasNext check between them, so the layout must hold a multiple of three or
		// next() throws NoSuchElementException.
		while (iterator.hasNext()) {

			com.badlogic.gdx.scenes.scene2d.ui.Cell element1 = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
			anchor2 = layout.localToStageCoordinates(center.set(element1.getActor().getX() - 90.0F,
					element1.getActor().getY()));

			// With a positive bottomPanel scale the segment is drawn twice: first at that scale
			// with -1, then shifted to the panel and drawn at scale 1 with its margin as the
			// index. anchor2.x is offset by the panel x but anchor2.y is replaced by the panel y.
			if (seg && bottomPanel.getScale() > 0) {
                if(mode==EnsoGame.GameMode.sun) {
                    drawButtons(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtons(mat1, anchor2, 1, (int) bottomPanel.getValue());
                }
                else if(mode==EnsoGame.GameMode.drop) {
                    drawRing(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawRing(mat1, anchor2, 1, (int) bottomPanel.getValue());
                }
                else if(mode==EnsoGame.GameMode.round) {
                    drawButtonRing(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtonRing(mat1, anchor2, 1, (int) bottomPanel.getValue());
                }

			}
			else if(seg) {
                if(mode==EnsoGame.GameMode.sun) {
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtons(mat1, anchor2, 1, (int) bottomPanel.getValue());

                }
                else if(mode==EnsoGame.GameMode.drop) {
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawRing(mat1, anchor2, 1, (int) bottomPanel.getValue());
                }
                else if(mode==EnsoGame.GameMode.round) {
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtonRing(mat1, anchor2, 1, (int) bottomPanel.getValue());
                }
			}
			element1 = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
			anchor2 = layout.localToStageCoordinates(center.set(element1.getActor().getX() - 90.0F,
					element1.getActor().getY()));
			if (buttonsFaces) {
				renderButtons(mat1, anchor2);
			}
			element1 = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
			anchor2 = layout.localToStageCoordinates(center.set(element1.getActor().getX() - 90.0F,
					element1.getActor().getY()));


			// Six buttons on the y=300 row at x -320, -192, -64, 64, 192, 320, then three on the
			// y=160 row at -320, -192, -64. The mode picks the first slot, so drop uses slots 9 to
			// 17. activeSlots is indexed 0 to 11 and achievedFlags up to 29.
			if (circs && itemEight.getScale() > 0) {
                // each mode's buttons start at their own block of slots
                int slot=0;
                if(mode== EnsoGame.GameMode.drop)
                    slot=9;
                if(mode== EnsoGame.GameMode.round)
                    slot=18;
				float start = -320.0F;
				for (int i1 = 0; i1 < 6; i1++) {
					drawButton(mat1, anchor2, start, 300.0F, achievedFlags[slot], activeSlots[i1]);
					// A circle is drawn only when value / 2 equals the slot exactly. For
					// example, value 20 matches slot 10, while 21 gives 10.5 and matches
					// nothing.
					if (itemEight.getValue()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getValue()/2)], activeSlots[i1]);
					}
					start = start + 128.0F;
					slot++;
				}
				start = -320.0F;
				for (int i2 = 0; i2 < 3; i2++) {
					drawButton(mat1, anchor2, start, 160.0F, achievedFlags[slot], activeSlots[i2+6]);
					if (itemEight.getValue()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getValue()/2)], activeSlots[i2+6]);
					}
					start = start + 128.0F;
					slot = slot + 1;
				}
				// The last three slots are 27 to 29 for every mode. start is not reset, so these
				// continue the second row at x 64, 192 and 320.
				slot=27;
				for (int i3 = 0; i3 < 3; i3++) {
					drawButton(mat1, anchor2, start, 160.0F, achievedFlags[slot], activeSlots[i3+6+3]);
					if (itemEight.getValue()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getValue()/2)], activeSlots[i3+6+3]);
					}
					slot = slot + 1;
					start = start + 128.0F;
				}
			}
			else if (circs) {
                int slot=0;
                if(mode== EnsoGame.GameMode.drop)
                    slot=9;
                if(mode== EnsoGame.GameMode.round)
                    slot=18;
				float start = -320.0F;
				int i1 = 0;
				for (; i1 < 6; i1++) {
					if (itemEight.getValue()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getValue()/2)], activeSlots[i1]);
					}
					start = start + 128.0F;
					slot++;
				}
				int i2 = 0;
				start = -320.0F;
				for (; i2 < 3; i2++) {
					if (itemEight.getValue()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getValue()/2)], activeSlots[i2+6]);
					}
					start = start + 128.0F;
					slot = slot + 1;
				}
				slot=27;
				int i3 = 0;
				for (; i3 < 3; i3++) {
					if (itemEight.getValue()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getValue()/2)], activeSlots[i3+6+3]);
					}
					slot = slot + 1;
					start = start + 128.0F;
				}
			}
		}

		batch.flush();
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();
		batch.flush();
		batch.end();
		batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	@Override
	public void pause() {}

	/**
	 * Draws one button as a border and a body, each drawn twice at rotations of +90 and -90
	 * degrees. Nothing is drawn until assets.isLoaded reports true for both the shader and the texture.
	 */
	public void drawButton(Matrix4 mat, com.badlogic.gdx.math.Vector2 anchor, float angle, float distance,
			boolean active, boolean checked) {
		if (assets
				.isLoaded("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				&& assets.isLoaded(
						"data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			// The scale is the itemEight scale times 1.8. The position is anchor4 offset by
			// anchor.x plus angle horizontally, and by distance vertically.
			transform.idt().scale(
					itemEight.getScale() * 1.8F,
					itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, 90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 borderMatrix = camera.combined.cpy();
			// The camera matrix is combined with the local transform on a fresh matrix from
			// camera.combined.cpy() for each pass, so the four passes do not share a matrix.
			borderMatrix.mul(transform);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix(
					"u_projTrans", borderMatrix);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)
					.bind();
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
					.setUniformf("u_color", theme.borderColor.r,
							theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get(
                        "buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
			transform
					.idt()
					.scale(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, -90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 borderMatrixFlipped = camera.combined.cpy();
			borderMatrixFlipped.mul(transform);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix(
					"u_projTrans", borderMatrixFlipped);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
					.setUniformf("u_color", theme.borderColor.r, theme.borderColor.g,
							theme.borderColor.b, theme.borderColor.a);
			// u_color is set again to the border colour. The value set earlier would carry over
			// anyway, since uniforms stay on the shader until changed.
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder",
                        com.badlogic.gdx.graphics.Mesh.class).render(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
			transform
					.idt()
					.scale(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, 90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 bodyMatrix = camera.combined.cpy();
			bodyMatrix.mul(transform);
			assets.get("shader/circleseg",
                    com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", bodyMatrix);
			// Checked takes priority over active, and active takes priority over inactive.
			if (checked) {
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf(
						"u_color", highlight.getRed(),
						highlight.getGreen(), highlight.getBlue(),
						highlight.getAlpha());
			} else if (active) {
				assets.get("shader/circleseg",
						com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf(
						"u_color", theme.activeColor.r, theme.activeColor.g,
						theme.activeColor.b, theme.activeColor.a);
			} else {
				assets.get("shader/circleseg",
                        com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf(
						"u_color", theme.inactiveColor.r, theme.inactiveColor.g,
                        theme.inactiveColor.b, theme.inactiveColor.a);
			}
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get(
                        "buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
			transform
					.idt()
					.scale(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, -90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 bodyMatrixFlipped = camera.combined.cpy();
			bodyMatrixFlipped.mul(transform);
			assets.get("shader/circleseg",
                    com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", bodyMatrixFlipped);
			// No colour is set before this pass, so the mirrored body reuses the colour picked
			// above.
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get(
                        "buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
		}
	}


	private void drawLabels() {
		// Depth test, blending with source alpha / one minus source alpha, and blending on
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		batch.setShader(assets.get("shader/distancefont", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Draw the button labels and the title once the fonts and the bundle are loaded
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {

			// Prep the font we're going to use
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.2f, 1.2f);
			// Scale stays on the shared font asset, so setting 0.6 here each frame undoes the 1.4
			// applied for the title below.
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6f, 0.6f);

			font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_replay"));

			if (leftButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.activeTextColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_replay"), layerThree.getX() + 15.0f - font.width, layerThree.getY() + font.height / 2.0f);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_replay"), layerThree.getX() + 15.0f - font.width, layerThree.getY() + font.height / 2.0f);
			}

			font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"));

			if (backButton.isChecked()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.activeTextColor);
				// Works out to anchor3's x minus 15, so an x of 300 gives 285.
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"), (anchor3.getX() - 129.0f) + 114.0f , anchor3.getY() + font.height / 2.0f);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"), (anchor3.getX() - 129.0f) + 114.0f , anchor3.getY() + font.height / 2.0f);
			}

			// Set the font up
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.4f, 1.4f);
			font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_title"));

			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.titleColor);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_title"), anchor.getX() - font.width / 2.0f, anchor.getY() - 65.0f + font.height / 2.0f);
		}


		// Reached even when the fonts or bundle are not loaded yet, so the batch is always ended
		// and GL state restored.
		batch.end();
		batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	private void playSnapFeedback (com.badlogic.gdx.scenes.scene2d.ui.Table group) {

		float xPosition = ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0)).getTable().getX();
		if (xPosition != timer) {
			// Multiples of 750 such as 0, -750 or -1500 also click, but only when the position
			// changed since the last call.
			if (xPosition % 750 == 0) {
				soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100.0f);
				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, saveHelper.getSettings().I);
				Gdx.app.log("Playtableaudio", String.valueOf(xPosition));
			}
		}
		// Play a click whenever the scroll position crosses one of the snap positions
		if (((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0)).getTable().getX() <= 0 && ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0)).getTable().getX() >= -6500) {

			for (int i = 0; i < snapPositions.length; i++) {
				// Strict comparisons catch a crossing in either direction. For example, with timer
				// at -800, the position now at -700 and a snap at -750, it clicks once. A position
				// landing exactly on a snap value is not counted by this loop.
				if (timer < snapPositions[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0)).getTable().getX() > (snapPositions[i])) {
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100.0f);
					soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, saveHelper.getSettings().I);
				}
				if (timer > snapPositions[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0)).getTable().getX() < (snapPositions[i])) {
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D / 100.0f);
					soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0f, saveHelper.getSettings().I);
				}
			}
		}
		// Stored last so the next call compares against this frame's position; updating it earlier
		// would make every crossing test below see no movement.
		timer = ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.getCells().get(0)).getTable().getX();
	}

	private void animatePageSwipe(boolean back, aurelienribon.tweenengine.TweenCallback listener) {

		// The back path pulls anchor4 in from x 1300, just past the 1280 width, to 265, and brings
		// the title to y 720. The forward path reverses both, with the title going to 850.
		if (back) {
		
		// Reset the page position first

				aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(1300f, 177f))
				.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.swipeInDuration).target(265f, 177f).delay(0.5f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
				.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.titleInDuration).target(screenSize.x / 2, screenSize.y - 0).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
						.end().start(actionQueue);
						// These sounds start 0.5 s and 0.2 s after the swipe begins.
						soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.5f);
						soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.2f);

		} else {
			aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
			.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.swipeOutDuration).target(1300f, 177f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
			.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.titleOutDuration).target(screenSize.x / 2, screenSize.y + 130).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
			.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130).delay(1.0f))
			.end().setCallback(listener).start(actionQueue);
			soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0f, 0.2f);
			// Music fades down and back up using the theme timings while the page leaves.
			soundPlayer.fade(saveHelper.getSettings().C / 100.0f, AudioManager.FadeDirection.BOTH, theme.fadeOutTime, theme.fadeInTime);
		}
	}

	// Like animatePageSwipe, but only moves the page, not the title.
	private void animatePageSwap(boolean back, aurelienribon.tweenengine.TweenCallback listener) {
		if (back) {
				// Same anchor4 motion as animatePageSwipe; the title anchor stays where it is.
				aurelienribon.tweenengine.Timeline.createSequence().beginParallel()
				.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(1300f, 177f))
				.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.swipeInDuration).target(265f, 177f).delay(0.5f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
				.end().start(actionQueue);
				soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f, 0.5f);
				
			} else {
				aurelienribon.tweenengine.Timeline.createSequence()
				.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.swipeOutDuration).target(1300f, 177f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
				.setCallback(listener).start(actionQueue);
				soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0f);
			}
	}
		/**
		 * This is the callback of the slide-in sequence. Input and buttons come back only after
		 * every slide in that sequence has ended.
		 */
		TweenCallback saveListener = new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
						inputEnabled = true;
						setButtonsEnabled(true);
						Gdx.app.log("changenameListener", "score saved");
				}
		};


		/**
		 * animateOutTiles moves items off, and its end calls animateInTiles through refreshListener. The
		 * end of the slide-in then re-enables input through saveListener. Every tween here is started on
		 * actionQueue.
		 */
		// Slides the buttons of the current mode onto the screen and starts the looping pulses.
		private void animateInTiles() {
				// Only sun, drop and round build the slide-in sequence. For any other mode
				// saveListener never fires and input is not re-enabled here, but the banner pulses
				// below still start.
				if(mode == EnsoGame.GameMode.sun) {
						// Each Tween.set snaps an item to its start point first, so the slide
						// begins from the same place wherever the last run left it. The callback
						// waits for the whole parallel group, so it fires only after the later of
						// anchor4's 0.5 delay plus POP_TIME and the 0.2-delayed slides.
						Timeline.createSequence()
						.beginParallel()
						.push(Tween.set(layerThree, 2).target(screenSize.x + 300, 75))
						.push(Tween.to(layerThree, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x - 72, 75).ease(TweenEquations.easeInOutBack))
						.push(Tween.set(anchor3, 2).target(-300, 75))
						.push(Tween.to(anchor3, 2, ThemeColors.SLIDE_IN_TIME).target(72, 75).delay(0).ease(TweenEquations.easeInOutBack))

						.push(Tween.to(bottomRightButton, 2, ThemeColors.SLIDE_IN_TIME).target(1210, 655).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(audioPanel, 2, ThemeColors.SLIDE_IN_TIME).target(70, 655).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(anchor, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x / 2, screenSize.y - 0).ease(TweenEquations.easeOutExpo))
						.push(Tween.to(anchor4, 2, ThemeColors.POP_TIME).target(265, 177).delay(0.5f).ease(TweenEquations.easeOutQuint))
						.end()
						.setCallback(saveListener)
						.start(actionQueue);
						// The endless pulse is started on its own, outside the sequence, so the
						// sequence can still finish and fire saveListener. repeat(-1, 0) loops it
						// with no pause between cycles.
						Tween.to(bottomTile, 9, ThemeColors.TILE_PULSE_TIME)
						.target(theme.tileColor)
						.delay(0)
						.ease(TweenEquations.easeNone)
						.repeat(-1, 0)
						.start(actionQueue);
				} else if (mode == EnsoGame.GameMode.drop) {
						Timeline.createSequence()
						.beginParallel()
						.push(Tween.set(layerThree, 2).target(screenSize.x + 300, 75))
						.push(Tween.to(layerThree, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x - 72, 75).ease(TweenEquations.easeInOutBack))
						.push(Tween.set(anchor3, 2).target(-300, 75))
						.push(Tween.to(anchor3, 2, ThemeColors.SLIDE_IN_TIME).target(72, 75).delay(0).ease(TweenEquations.easeInOutBack))

						.push(Tween.to(bottomRightButton, 2, ThemeColors.SLIDE_IN_TIME).target(1210, 655).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(audioPanel, 2, ThemeColors.SLIDE_IN_TIME).target(70, 655).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(anchor, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x / 2, screenSize.y - 0).ease(TweenEquations.easeOutExpo))
						.push(Tween.to(anchor4, 2, ThemeColors.POP_TIME).target(265, 177).delay(0.5f).ease(TweenEquations.easeOutQuint))
						.end()
						.setCallback(saveListener)
						.start(actionQueue);
						Tween.to(bottomTile, 9, ThemeColors.TILE_PULSE_TIME)
						.target(theme.tileColor)
						.delay(0)
						.ease(TweenEquations.easeNone)
						.repeat(-1, 0)
						.start(actionQueue);
				} else if (mode == EnsoGame.GameMode.round) {
						Timeline.createSequence()
						.beginParallel()
						.push(Tween.set(layerThree, 2).target(screenSize.x + 300, 75))
						.push(Tween.to(layerThree, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x - 72, 75).ease(TweenEquations.easeInOutBack))
						.push(Tween.set(anchor3, 2).target(-300, 75))
						.push(Tween.to(anchor3, 2, ThemeColors.SLIDE_IN_TIME).target(72, 75).delay(0).ease(TweenEquations.easeInOutBack))

						.push(Tween.to(bottomRightButton, 2, ThemeColors.SLIDE_IN_TIME).target(1210, 655).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(audioPanel, 2, ThemeColors.SLIDE_IN_TIME).target(70, 655).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(anchor, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x / 2, screenSize.y - 0).ease(TweenEquations.easeOutExpo))
						.push(Tween.to(anchor4, 2, ThemeColors.POP_TIME).target(265, 177).delay(0.5f).ease(TweenEquations.easeOutQuint)
								).end()
								.setCallback(saveListener)
								.start(actionQueue);
						Tween.to(bottomTile, 9, ThemeColors.TILE_PULSE_TIME)
						.target(theme.tileColor)
						.delay(0)
						.ease(TweenEquations.easeNone)
						.repeat(-1, 0)
						.start(actionQueue);
				}

				// This runs in every mode and first resets banner to 1, replacing the 0.5f set
				// during slide-out. It then goes 1 to 1.4 to 1 in 0.5 + 0.5, one second per cycle,
				// forever.
				Timeline.createSequence()
				.push(Tween.set(banner, 2).target(1, 0))
				.push(Tween.to(banner, 2, .5f).target(1.4f, 0).delay(0).ease(TweenEquations.easeNone))
				.push(Tween.to(banner, 2, .5f).target(1, 0).delay(0).ease(TweenEquations.easeNone))
				.repeat(-1, 0)
				.start(actionQueue);

				Timeline.createSequence()
				.push(Tween.set(banner, 9).target(theme.bannerColor.r, theme.bannerColor.g, theme.bannerColor.b, theme.bannerColor.a))
				.push(Tween.to(banner, 9, 1).target(theme.bannerColor.r, theme.bannerColor.g, theme.bannerColor.b, theme.bannerColor.a).delay(0).ease(TweenEquations.easeNone))
				.push(Tween.to(banner, 9, 1).target(theme.bannerColor.r, theme.bannerColor.g, theme.bannerColor.b, theme.bannerColor.a).delay(0).ease(TweenEquations.easeNone))
				.repeat(-1, 0)
				.start(actionQueue);
		}

		// Slides the buttons of the current mode off the screen; when done, the tiles are animated back in.
		private void animateOutTiles() {
				// The set steps run in order before the parallel group. This parks the items the
				// slide-in brings back (anchor4, bottomRightButton, audioPanel, anchor) at their
				// start positions. Only these three modes reach refreshListener; any other mode
				// gets the music fade but no slide-in.
				if(mode == EnsoGame.GameMode.sun) {
						Timeline.createSequence()
						.push(Tween.set(labelAnchor, 2).target(screenSize.x - 189, screenSize.y - 75))
						.push(Tween.set(layerSix, 2).target(screenSize.x - 9, screenSize.y - 75 - 75))
						.push(Tween.set(achieveRow, 2).target(189, screenSize.y - 75))
						.push(Tween.set(achieveTitle, 2).target(9, screenSize.y - 75 - 75))
						.push(Tween.set(anchor4, 2).target(1300, 177))
						.push(Tween.set(banner, 2).target(0.5f, 0))
						.push(Tween.set(bottomRightButton, 2).target(1210, screenSize.y + 130))
						.push(Tween.set(audioPanel, 2).target(70, screenSize.y + 130))
						.push(Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130))
						.beginParallel()

						.push(Tween.to(labelAnchor, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(layerSix, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75).delay(0).ease(TweenEquations.easeInOutBack))

						.push(Tween.to(achieveRow, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(achieveTitle, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75).delay(0).ease(TweenEquations.easeInOutBack))
						.end()
						.setCallback(refreshListener)
				.start(actionQueue);
				} else if (mode == EnsoGame.GameMode.drop) {
						// Rows sit 75 apart (screenSize.y - 75, screenSize.y - 150, screenSize.y - 225). The delays stagger the
						// exit: the lowest row leaves at 0, the middle row at 0.2 and the top row
						// at 0.4.
						Timeline.createSequence()
						.push(Tween.set(labelAnchor, 2).target(screenSize.x - 189, screenSize.y - 75))
						.push(Tween.set(layerSix, 2).target(screenSize.x - 9 + 60, screenSize.y - 75 - 75 - 75))
						.push(Tween.set(bannerImage, 2).target(-51, screenSize.y - 75 - 75 - 75))
						.push(Tween.set(bounds, 2).target(screenSize.x - 9, screenSize.y - 75 - 75))
						.push(Tween.set(achieveRow, 2).target(189, screenSize.y - 75))
						.push(Tween.set(achieveTitle, 2).target(9, screenSize.y - 75 - 75))
						.push(Tween.set(anchor4, 2).target(1300, 177))
						.push(Tween.set(banner, 2).target(0.5f, 0))
						.push(Tween.set(bottomRightButton, 2).target(1210, screenSize.y + 130))
						.push(Tween.set(audioPanel, 2).target(70, screenSize.y + 130))
						.push(Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130))
						.beginParallel()

						.push(Tween.to(labelAnchor, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75).delay(0.4f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(layerSix, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75 - 75).delay(0).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(bannerImage, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75 - 75).delay(0).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(bounds, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75).delay(0.2f).ease(TweenEquations.easeInOutBack))

						.push(Tween.to(achieveRow, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75).delay(0.4f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(achieveTitle, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.end()
						.setCallback(refreshListener)
						.start(actionQueue);
				} else if (mode == EnsoGame.GameMode.round) {
						// Same 0 / 0.2 / 0.4 stagger as drop, but bannerImage starts at a - 9 +
						// 120 and exits toward a + 300 instead of -300.
						Timeline.createSequence()
						.push(Tween.set(labelAnchor, 2).target(screenSize.x - 189, screenSize.y - 75))
						.push(Tween.set(layerSix, 2).target(screenSize.x - 9, screenSize.y - 75 - 75))
						.push(Tween.set(bannerImage, 2).target(screenSize.x - 9 + 120, screenSize.y - 75 - 75 - 75))
						.push(Tween.set(achieveRow, 2).target(189, screenSize.y - 75))
						.push(Tween.set(achieveTitle, 2).target(9, screenSize.y - 75 - 75))
						.push(Tween.set(anchor4, 2).target(1300, 177))
						.push(Tween.set(banner, 2).target(0.5f, 0))
						.push(Tween.set(bottomRightButton, 2).target(1210, screenSize.y + 130))
						.push(Tween.set(audioPanel, 2).target(70, screenSize.y + 130))
						.push(Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130))
						.beginParallel()
						.push(Tween.to(labelAnchor, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75).delay(0.4f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(layerSix, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(bannerImage, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75 - 75).delay(0).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(achieveRow, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75).delay(0.4f).ease(TweenEquations.easeInOutBack))
						.push(Tween.to(achieveTitle, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75).delay(0.2f).ease(TweenEquations.easeInOutBack))
						.end()
						.setCallback(refreshListener)
						.start(actionQueue);
				}
				// The fade and the delayed music call run for every mode, whether or not a tween
				// branch above matched.
				soundPlayer.fade(saveHelper.getSettings().C / 100f, AudioManager.FadeDirection.BOTH, ThemeColors.FADE_OUT_TIME, ThemeColors.FADE_IN_TIME);

				Tween.call(pauseMusicListener)
				.delay(ThemeColors.FADE_OUT_TIME)
				.start(actionQueue);
		}


	/**
	 * Screen that repositions its buttons from anchor4 every frame, draws the parts for the current
	 * game mode, and acts on requests flagged elsewhere. The achieve, contact and mute requests are
	 * only acted on while inputEnabled is set.
	 */
	@Override
	public void render(float delta) {
		// actionQueue is fed Gdx.graphics.getDeltaTime() once per frame, before the layout below; the call is
		// skipped while the queue is null.
		if (actionQueue != null) actionQueue.update(Gdx.graphics.getDeltaTime());
		// The back key acts as a tap on the left button
		if (sceneHelper.consumeBackPressed() && inputEnabled && leftButton.isVisible()) {
			// A tap is only synthesized when actionQueue.containsTarget(leftButton) is false. touchDown must be
			// sent before touchUp, or the pair does not read as a click. One event object is
			// reused, so its type and setButton(0) are set again before each send.
			if (!actionQueue.containsTarget(leftButton)) {
				InputEvent e = new InputEvent();
				e.setType(InputEvent.Type.touchDown);
				e.setButton(0);
				leftButton.fire(e);
				e.setType(InputEvent.Type.touchUp);
				e.setButton(0);
				leftButton.fire(e);
			}
		}

		playSnapFeedback(layout);
		// Horizontal layout is recomputed every frame from anchor4's x, so moving anchor4 drags
		// every button with it. The centre line is anchor4.x + 375. With anchor4 at 265, where the
		// exit sequence places it, that line is 640, and centerCard sits at 834 minus half its
		// width.
		backButton2.setX(this.anchor4.getX() + 375.0F
				- backButton2.getWidth() / 2.0F);
		centerCard.setX(this.anchor4.getX() + 375.0F + 194.0F
				- centerCard.getWidth() / 2.0F);
		bottomSection.setX(this.anchor4.getX() + 375.0F - 194.0F
				- bottomSection.getWidth() / 2.0F);

		// Slots 1 to 6 sit at offsets ±74, ±194 and ±314 from the centre line. That gives a 148
		// gap across the middle and 120 between the other neighbours. All slots are centred using
		// centerCard's width, not their own, so they assume that width.
		cardSlot1.setX(this.anchor4.getX() + 375.0F - 314.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot2.setX(this.anchor4.getX() + 375.0F - 194.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot3.setX(this.anchor4.getX() + 375.0F - 74.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot4.setX(this.anchor4.getX() + 375.0F + 74.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot5.setX(this.anchor4.getX() + 375.0F + 194.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot6.setX(this.anchor4.getX() + 375.0F + 314.0F
				- centerCard.getWidth() / 2.0F);

		// Slots 7 to 12 reuse the x positions of slots 1 to 6; only x is set here.
		cardSlot7.setX(this.anchor4.getX() + 375.0F - 314.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot8.setX(this.anchor4.getX() + 375.0F - 194.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot9.setX(this.anchor4.getX() + 375.0F - 74.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot10.setX(this.anchor4.getX() + 375.0F + 74.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot11.setX(this.anchor4.getX() + 375.0F + 194.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot12.setX(this.anchor4.getX() + 375.0F + 314.0F
				- centerCard.getWidth() / 2.0F);

		// Slots 13 to 19 sit at offsets 0, -130, 0, +130, -60, +60 and 0, so slots 13, 15 and 19
		// share the centre line.
		cardSlot13.setX(this.anchor4.getX() + 375.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot14.setX(this.anchor4.getX() + 375.0F - 130.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot15.setX(this.anchor4.getX() + 375.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot16.setX(this.anchor4.getX() + 375.0F + 130.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot17.setX(this.anchor4.getX() + 375.0F - 60.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot18.setX(this.anchor4.getX() + 375.0F + 60.0F
				- centerCard.getWidth() / 2.0F);
		cardSlot19.setX(this.anchor4.getX() + 375.0F
				- centerCard.getWidth() / 2.0F);
		// FIRSTQUESTION, CONTACTUS and every other state share one placement; only RATEUS differs.
		// Outside RATEUS, laterButton sits at +1690, past the 1280 width screenSize is built with.
		// In RATEUS it moves to +270.
		if (flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION) {
			levelIcon1.setX(this.anchor4.getX() + 150.0F);
			contactLink.setX(this.anchor4.getX() + 390.0F);
			laterButton.setX(this.anchor4.getX() + 1690.0F);

		} else if (flowStep == CircleBoardScreen.DialogState.CONTACTUS) {
			levelIcon1.setX(this.anchor4.getX() + 150.0F);
			contactLink.setX(this.anchor4.getX() + 390.0F);
			laterButton.setX(this.anchor4.getX() + 1690.0F);

		} else if (flowStep == CircleBoardScreen.DialogState.RATEUS) {
			levelIcon1.setX(this.anchor4.getX() + 40.0F);
			contactLink.setX(this.anchor4.getX() + 500.0F);
			laterButton.setX(this.anchor4.getX() + 270.0F);
		} else {
			levelIcon1.setX(this.anchor4.getX() + 150.0F);
			contactLink.setX(this.anchor4.getX() + 390.0F);
			laterButton.setX(this.anchor4.getX() + 1690.0F);
		}

		// Every mode draws the speed gauge parts. A level of 0 skips the mask, borders and
		// power-up circles. Sun and round add the multiplier parts when the setting is on, drop
		// adds circles and buttons, and round adds the bank and override circles. Any other mode
		// draws none of these.
		if (mode == EnsoGame.GameMode.sun) {
			renderSpeedMask();
			drawSpeedGauge();
			drawFrame();
			renderSpeedLabel();
			if (level != 0) {
				drawSpeedMask();
				renderSpeedBorders();
				renderPowerupCircles();
			}

			if (saveHelper.getSettings().J) {
				renderMultiplierBorders();
				renderMultiplierCircles();
			}

		} else if (mode == EnsoGame.GameMode.drop) {
			renderSpeedMask();
			drawSpeedGauge();
			drawFrame();
			renderSpeedLabel();
			if (level != 0) {
				drawSpeedMask();
				renderSpeedBorders();
				renderPowerupCircles();
			}
			drawCircleBorders();
			drawPowerupCircles();
			drawButtons();

		} else if (mode == EnsoGame.GameMode.round) {
			renderSpeedMask();
			drawSpeedGauge();
			drawFrame();
			renderSpeedLabel();
			if (level != 0) {
				drawSpeedMask();
				renderSpeedBorders();
				renderPowerupCircles();
			}
			if (saveHelper.getSettings().J) {
				renderMultiplierBorders();
				renderMultiplierCircles();
			}

			drawBankCircle();
			drawOverrideCircle();
		}

		// While continueButton.isVisible() holds, only draw() runs. The achieveReady, contactRequested and
		// buttonPressed flags are not read here and stay pending until it clears.
		if (continueButton.isVisible()) {
			draw();

		} else {
			// Which segments the current scroll position covers
			boolean leftPicked = false;
			boolean rightPicked = false;
			boolean centerPicked = false;
			if (mode == EnsoGame.GameMode.sun) {
				// Segment table for the scroll value actor.getVisualScrollX(), keyed on which of backButton2,
				// bottomSection and centerCard reports isChecked(). With backButton2: below 750 gives left
				// and right, exactly 750 gives right only, and above 750 gives center and right.
				// The comparisons are exact float tests, so only a value of exactly 750 (or 0 or
				// 1500 in the other branches) selects a single segment.
				if (backButton2.isChecked()) {
					if (actor.getVisualScrollX() < 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 750.0F) {
						rightPicked = true;
					} else if (actor.getVisualScrollX() > 750.0F) {
						centerPicked = true;
						rightPicked = true;
					}
				} else if (bottomSection.isChecked()) {
					// With bottomSection: (0, 750] gives left and right, exactly 0 gives left
					// only, and above 750 gives all three. A negative or NaN value matches no case
					// and leaves all three false.
					if (actor.getVisualScrollX() > 0.0F
							&& actor.getVisualScrollX() <= 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 0.0F) {
						leftPicked = true;
					} else if (actor.getVisualScrollX() > 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				} else if (centerCard.isChecked()) {
					// With centerCard: [750, 1500) gives center and right, exactly 1500 gives
					// center only, and below 750 gives all three. Values above 1500 select
					// nothing. If none of the three buttons reports isChecked(), all three stay false.
					if (actor.getVisualScrollX() < 1500.0F
							&& actor.getVisualScrollX() >= 750.0F) {
						centerPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 1500.0F) {
						centerPicked = true;
					} else if (actor.getVisualScrollX() < 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				}
				drawSegments(leftPicked, rightPicked, centerPicked);
				drawResults(leftPicked, rightPicked, centerPicked);
				renderButtons();
				drawLabels();
				// The flag is cleared before the sequence is built, so the exit runs once and not
				// again on the next frame. Without inputEnabled the flag is kept and fires on a
				// later frame once input is back.
				if (achieveReady && inputEnabled) {
					achieveReady = false;
					// The exit sequence first snaps anchor4 to (265, 177) and then moves it to
					// 1300. This one ends with modeListener, while the contact sequence ends with
					// playListener. Apart from that, the two differ only in which of layerThree
					// and anchor3 gets the extra delay(0.0F).
					aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(layerThree, 2).target(
							screenSize.x - 72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(layerThree, 2, theme.slideTime)
									.target(screenSize.x + 300.0F, 75.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.slideTime)
									.target(-300.0F, 75.0F).delay(0.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.slideTime)
									.target(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))

							.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(265.0F, 177.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.pageSlideTime)
									.target(1300.0F, 177.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))

							.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.slideTime)
									.target(1210.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(bottomRightButton, 2).target(1210.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.to(audioPanel, 2, theme.slideTime)
									.target(70.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(audioPanel, 2).target(70.0F,
									screenSize.y + 130.0F).delay(1.0F)).end()

							.setCallback(modeListener).start(actionQueue);

					// Volumes are stored as percentages, so a soundVolume of 50 plays at 0.5. Both
					// swipe calls use the same 0.2 offset, so they start together, and the page
					// sweep follows at 0.4.
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
					// Only the achieve path calls transitionOut; the contact path plays the same
					// sounds without it.
					game.transitionOut();

					// The music fade only runs when there is no save.
					if (!hasSave) {
						soundPlayer.fade(saveHelper.getSettings().C
								/ 100.0F, AudioManager.FadeDirection.BOTH,
								theme.musicFadeOutTime, theme.musicFadeInTime);
					}

				}
				if (contactRequested && inputEnabled) {
					contactRequested = false;
					aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(layerThree, 2).target(
							screenSize.x - 72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(layerThree, 2, theme.slideTime)
									.target(screenSize.x + 300.0F, 75.0F)
									.delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.slideTime)
									.target(-300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.slideTime)
									.target(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))

							.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(265.0F, 177.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.pageSlideTime)
									.target(1300.0F, 177.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))

							.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.slideTime)
									.target(1210.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(bottomRightButton, 2).target(1210.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.to(audioPanel, 2, theme.slideTime)
									.target(70.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(audioPanel, 2).target(70.0F,
									screenSize.y + 130.0F).delay(1.0F)).end()

							.setCallback(playListener).start(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				}
				// Clearing buttonPressed first means one press toggles mute once, however many
				// frames follow.
				if (buttonPressed && inputEnabled) {
					buttonPressed = false;
					// enableButtonsListener calls setButtonsEnabled(true) when it fires through
					// actionQueue, so buttons are turned back on after the toggle.
					aurelienribon.tweenengine.Tween.call(enableButtonsListener).delay(0.4F).start(actionQueue);

					// When centerButton.isChecked() is true, MUTE is saved as true and sound is muted.
					// Otherwise MUTE is saved as false before the volumes are reapplied from
					// saveHelper.
					if (centerButton.isChecked()) {
						soundPlayer.playSound("audio/clickbutton.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, true);
						soundPlayer.mute();

					} else {

						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer
								.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
										saveHelper.getSettings().I);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
						soundPlayer.applySavedVolumes(saveHelper);
					}
				}
			} else if (mode == EnsoGame.GameMode.drop) {
				// This repeats the sun branch's segment table, so a change to any threshold must
				// be made in all three mode branches.
				if (backButton2.isChecked()) {
					if (actor.getVisualScrollX() < 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 750.0F) {
						rightPicked = true;
					} else if (actor.getVisualScrollX() > 750.0F) {
						centerPicked = true;
						rightPicked = true;
					}
				} else if (bottomSection.isChecked()) {
					if (actor.getVisualScrollX() > 0.0F
							&& actor.getVisualScrollX() <= 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 0.0F) {
						leftPicked = true;
					} else if (actor.getVisualScrollX() > 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				} else if (centerCard.isChecked()) {
					if (actor.getVisualScrollX() < 1500.0F
							&& actor.getVisualScrollX() >= 750.0F) {
						centerPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 1500.0F) {
						centerPicked = true;
					} else if (actor.getVisualScrollX() < 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				}

				drawSegments(leftPicked, rightPicked, centerPicked);
				drawResults(leftPicked, rightPicked, centerPicked);
				renderButtons();
				drawLabels();
				if (achieveReady && inputEnabled) {
					achieveReady = false;
					aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(layerThree, 2).target(
							screenSize.x - 72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(layerThree, 2, theme.slideTime)
									.target(screenSize.x + 300.0F, 75.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.slideTime)
									.target(-300.0F, 75.0F).delay(0.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.slideTime)
									.target(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))

							.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(265.0F, 177.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.pageSlideTime)
									.target(1300.0F, 177.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))

							.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.slideTime)
									.target(1210.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(bottomRightButton, 2).target(1210.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.to(audioPanel, 2, theme.slideTime)
									.target(70.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(audioPanel, 2).target(70.0F,
									screenSize.y + 130.0F).delay(1.0F)).end()

							.setCallback(modeListener).start(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
					game.transitionOut();

					if (!hasSave) {
						soundPlayer.fade(saveHelper.getSettings().C
								/ 100.0F, AudioManager.FadeDirection.BOTH,
								theme.musicFadeOutTime, theme.musicFadeInTime);
					}
				}
				if (contactRequested && inputEnabled) {
					contactRequested = false;
					aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(layerThree, 2).target(
							screenSize.x - 72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(layerThree, 2, theme.slideTime)
									.target(screenSize.x + 300.0F, 75.0F)
									.delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.slideTime)
									.target(-300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.slideTime)
									.target(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))

							.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(265.0F, 177.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.pageSlideTime)
									.target(1300.0F, 177.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))

							.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.slideTime)
									.target(1210.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(bottomRightButton, 2).target(1210.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.to(audioPanel, 2, theme.slideTime)
									.target(70.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(audioPanel, 2).target(70.0F,
									screenSize.y + 130.0F).delay(1.0F)).end()

							.setCallback(playListener).start(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				}
				if (buttonPressed && inputEnabled) {
					buttonPressed = false;
					aurelienribon.tweenengine.Tween.call(enableButtonsListener).delay(0.4F).start(actionQueue);

					if (centerButton.isChecked()) {
						soundPlayer.playSound("audio/clickbutton.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, true);
						soundPlayer.mute();

					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer
								.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
										saveHelper.getSettings().I);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
						soundPlayer.applySavedVolumes(saveHelper);
					}
				}
			} else if (mode == EnsoGame.GameMode.round) {
				// This is the same segment table again, kept in step with the sun and drop
				// branches.
				if (backButton2.isChecked()) {
					if (actor.getVisualScrollX() < 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 750.0F) {
						rightPicked = true;
					} else if (actor.getVisualScrollX() > 750.0F) {
						centerPicked = true;
						rightPicked = true;
					}
				} else if (bottomSection.isChecked()) {
					if (actor.getVisualScrollX() > 0.0F
							&& actor.getVisualScrollX() <= 750.0F) {
						leftPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 0.0F) {
						leftPicked = true;
					} else if (actor.getVisualScrollX() > 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				} else if (centerCard.isChecked()) {
					if (actor.getVisualScrollX() < 1500.0F
							&& actor.getVisualScrollX() >= 750.0F) {
						centerPicked = true;
						rightPicked = true;
					} else if (actor.getVisualScrollX() == 1500.0F) {
						centerPicked = true;
					} else if (actor.getVisualScrollX() < 750.0F) {
						centerPicked = true;
						leftPicked = true;
						rightPicked = true;
					}
				}

				drawSegments(leftPicked, rightPicked, centerPicked);
				drawResults(leftPicked, rightPicked, centerPicked);
				renderButtons();
				drawLabels();
				if (achieveReady && inputEnabled) {
					achieveReady = false;
					aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(layerThree, 2).target(
							screenSize.x - 72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(layerThree, 2, theme.slideTime)
									.target(screenSize.x + 300.0F, 75.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.slideTime)
									.target(-300.0F, 75.0F).delay(0.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.slideTime)
									.target(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))

							.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(265.0F, 177.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.pageSlideTime)
									.target(1300.0F, 177.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))

							.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.slideTime)
									.target(1210.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(bottomRightButton, 2).target(1210.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.to(audioPanel, 2, theme.slideTime)
									.target(70.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(audioPanel, 2).target(70.0F,
									screenSize.y + 130.0F).delay(1.0F)).end()

							.setCallback(modeListener).start(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
					game.transitionOut();

					if (!hasSave) {
						soundPlayer.fade(saveHelper.getSettings().C
								/ 100.0F, AudioManager.FadeDirection.BOTH,
								theme.musicFadeOutTime, theme.musicFadeInTime);
					}

				}
				if (contactRequested && inputEnabled) {
					contactRequested = false;
					aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(layerThree, 2).target(
							screenSize.x - 72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(layerThree, 2, theme.slideTime)
									.target(screenSize.x + 300.0F, 75.0F)
									.delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.set(anchor3, 2).target(72.0F, 75.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor3, 2, theme.slideTime)
									.target(-300.0F, 75.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))

							.push(aurelienribon.tweenengine.Tween.to(anchor, 2, theme.slideTime)
									.target(screenSize.x / 2.0F, screenSize.y + 130.0F)
									.ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))

							.push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(screenSize.x / 2.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.set(anchor4, 2).target(265.0F, 177.0F))

							.push(aurelienribon.tweenengine.Tween.to(anchor4, 2, theme.pageSlideTime)
									.target(1300.0F, 177.0F).delay(0.0F).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))

							.push(aurelienribon.tweenengine.Tween.to(bottomRightButton, 2, theme.slideTime)
									.target(1210.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(bottomRightButton, 2).target(1210.0F,
									screenSize.y + 130.0F).delay(1.0F))

							.push(aurelienribon.tweenengine.Tween.to(audioPanel, 2, theme.slideTime)
									.target(70.0F, screenSize.y + 130.0F)
									.delay(0.2F).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))

							.push(aurelienribon.tweenengine.Tween.set(audioPanel, 2).target(70.0F,
									screenSize.y + 130.0F).delay(1.0F)).end()

							.setCallback(playListener).start(actionQueue);

					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D
							/ 100.0F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg",
							saveHelper.getSettings().D / 100.0F, 0.4F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				}
				if (buttonPressed && inputEnabled) {
					buttonPressed = false;
					aurelienribon.tweenengine.Tween.call(enableButtonsListener).delay(0.4F).start(actionQueue);

					if (centerButton.isChecked()) {
						soundPlayer.playSound("audio/clickbutton.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, true);
						soundPlayer.mute();

					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer
								.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
										saveHelper.getSettings().I);
						saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0.0F, false);
						soundPlayer.applySavedVolumes(saveHelper);
					}
				}
			}
		}
	}

	/**
	 * Nothing to do on resize: positions come from fixed values and anchor4, and they are
	 * recomputed every frame in render.
	 */
	@Override
	public void resize(int width, int height) {
	}


    /**
     * Fonts, shader and bundle are looked up only by their path strings, repeated at every use. A
     * renamed asset file must change every copy of the literal.
     */
    /**
     * Draws three sections in fixed order for each group of entries: the finish text, then rank
     * and time, then the feedback grid. Each needs assets.isLoaded true for both font paths plus its own
     * flag, so a false flag skips only that section.
     */
    private void drawResults(boolean showFinish, boolean showRjections, boolean showFeedback) {
        // 2929 and 3042 are GL_DEPTH_TEST and GL_BLEND, and 770/771 are source alpha and one minus
        // source alpha. Both flags are disabled again at the end, so later drawing does not
        // inherit them.
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        batch.setShader(assets.get("shader/distancefont", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));

        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        area.set(com.badlogic.gdx.math.Rectangle.tmp2);
        // The clip box is 750 by 460, with its corner 30 below anchor4, so it moves with anchor4.
        clipArea.set(anchor4.getX(), anchor4.getY()-30, 750, 460);
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.calculateScissors(
                camera,
                batch.getTransformMatrix(),
                clipArea,
                area
        );
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.pushScissors(area);

        com.badlogic.gdx.scenes.scene2d.ui.Cell info;

        anchor2.setZero();
        center.setZero();


        // Every pass calls next() three times, once per section, but hasNext() is checked only
        // here. The entry count has to be a multiple of three, or the second or third next() runs
        // past the end.
        iterator = layout.getCells().iterator();
        while (iterator.hasNext()) {

            info = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
            // Each entry's x is moved 90 left before going to layout.localToStageCoordinates, and every draw below is
            // placed relative to anchor2.x.
            anchor2 = layout.localToStageCoordinates(center.set(info.getActor().getX() - 90, info.getActor().getY()));


            // drawn only while the panel's scale is not positive but its alpha is
            if ((!assets.isLoaded("font/regular_con32_s32-3.fnt") || !assets.isLoaded("font/bold_con56_s32-3.fnt") || !showFinish || !(bottomPanel.getScale() > 0))
                    && assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showFinish && bottomPanel.getAlpha() > 0) {

                // Mode picks the starting offsets: sun 0/0, drop 5/10, round 10/20. Any other mode
                // keeps 0/0.
                int z = 0;
                int v = 0;
                if (mode == EnsoGame.GameMode.sun) {
                    z = 0;
                    v = 0;
                } else if (mode == EnsoGame.GameMode.drop) {
                    z = 5;
                    v = 10;
                } else if (mode == EnsoGame.GameMode.round) {
                    z = 10;
                    v = 20;
                }

                // The int cast binds before the multiply, so the margin is truncated first. In
                // drop mode with margin 2.7, v = 10 + 2*2 + 1 = 15 and the title index is 5 + 2 =
                // 7. The base and the doubled margin are always even, so v is odd and only odd
                // entries of getUnlockTexts() are read.
                v += (int)bottomPanel.getValue()*2;
                v++;
                Array<String> overTexts = game.getUnlockTexts();

                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.5f*bottomPanel.getAlpha(), 0.5f*bottomPanel.getAlpha());
                Array<String> newList = game.getLabels();
                // Each draw's x subtracts half of font.width and its y adds half of font.height, read
                // right after font.setText on the same font and text. Keep that order when adding lines.
                font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get( z+((int)bottomPanel.getValue()) ));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get( z+((int)bottomPanel.getValue()) ), anchor4.getX() + anchor2.x-(float)font.width/2,anchor4.getY() + 200 + (float)font.height/2);

                font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), overTexts.get(v));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                // The second line sits 40 from the first: 160 against 200 above anchor4.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, overTexts.get(v), anchor4.getX() + anchor2.x-(float)font.width/2,anchor4.getY() + 160 + (float)font.height/2);
            }

            info = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
            anchor2 = layout.localToStageCoordinates(center.set(info.getActor().getX() - 90, info.getActor().getY()));


            if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showRjections
                    && assets.isLoaded("i18n/MyBundle", I18NBundle.class) ) {


                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.9F, 0.9F);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.4F, 1.4F);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6F, 0.6F);

                font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_ranktitle"));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                // The rank column is 220 right of the entry anchor and the time column 220 left.
                // Titles sit at +290 and values at +260, so values come 30 under their titles.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_ranktitle"), anchor4.getX() + anchor2.x+220-(float)font.width/2,anchor4.getY() + 280 + (float)font.height/2 + 10);

                font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_timetitle"));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_timetitle"), anchor4.getX() + anchor2.x  -220-(float)font.width/2,anchor4.getY() + 280 + (float)font.height/2 + 10);

                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.9F, 0.9F);
                // Rank 0 shows a placeholder. Any other value, negative included, is printed with
                // ordinalSuffix.
                if(rank==0){
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), ". . .");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, ". . .", anchor4.getX() + anchor2.x+220-(float)font.width/2,anchor4.getY() + 280 + (float)font.height/2-20);
                }
                else {
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf(rank) + ordinalSuffix(rank));
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, String.valueOf(rank) + ordinalSuffix(rank), anchor4.getX() + anchor2.x + 220 - (float) font.width / 2, anchor4.getY() + 280 + (float) font.height / 2 - 20);
                }
                // The hour form is used only when alphaA is above 1, so 2.5 and 7.9 give "2h 07m".
                // Otherwise, alphaB under 1 shows whole seconds only, so 42.9 gives "42s". Failing
                // both, minutes come with padded seconds, so 3 and 5 give "3m 05s". Every part is
                // truncated, not rounded.
                if (alphaA > 1) {
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf((int)alphaA) + "h " + String.format("%02d", (int)alphaB) +"m");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, String.valueOf((int)alphaA) + "h " + String.format("%02d", (int)alphaB) +"m", anchor4.getX() + anchor2.x-220-(float)font.width/2,anchor4.getY() + 280 + (float)font.height/2-20);
                } else if (alphaB < 1) {
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf((int)alphaC) + "s");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, String.valueOf((int)alphaC) + "s", anchor4.getX() + anchor2.x-220-(float)font.width/2,anchor4.getY() + 280 + (float)font.height/2-20);
                } else {
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), String.valueOf((int)alphaB) + "m " + String.format("%02d", (int)alphaC) +"s");
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.N);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, String.valueOf((int)alphaB) + "m " + String.format("%02d", (int)alphaC) +"s", anchor4.getX() + anchor2.x-220-(float)font.width/2,anchor4.getY() + 280 + (float)font.height/2-20);
                }

                // The banner label drives this text: its X goes into both arguments of getData().setScale, and
                // its red, green, blue and alpha go to the next call. The y is a fixed 315 plus
                // half of font.height and does not follow anchor4 like every other line.
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(banner.getX()*1.0f, banner.getX()*1.0f);
                font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), label);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(banner.getRed(),banner.getGreen(),banner.getBlue(),banner.getAlpha());
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, label, anchor4.getX() + anchor2.x-(float)font.width/2,340 + (float)font.height/2-25);

            }

            info = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
            anchor2 = layout.localToStageCoordinates(center.set(info.getActor().getX() - 90, info.getActor().getY()));

            // The grid is drawn only while itemEight's scale is positive. Otherwise the else
            // branch draws just the selected pair and its getAchievementTexts() lines.
            if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showFeedback && (itemEight.getScale() > 0)) {


                // Grid text scales with itemEight's scale, while the selected pair below uses the
                // fixed 0.7 and 0.6.
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.7F*itemEight.getScale(), 0.7F*itemEight.getScale());
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6F*itemEight.getScale(), 0.6F*itemEight.getScale());
                // getAchievementTitles() is read in blocks of 18 per mode: six pairs on the top row and three on the
                // second. That gives sun 0-17, drop 18-35 and round 36-53, then a shared tail
                // 54-59, so getAchievementTitles() needs at least 60 entries.
                int z=0;
                if (mode == EnsoGame.GameMode.drop) {
                    z = 18;
                }
                if (mode == EnsoGame.GameMode.round) {
                    z = 36;
                }

                Array<String> newList = game.getAchievementTitles();
                // Columns sit 128 apart, starting 320 left of the anchor: -320, -192, -64, 64,
                // 192, 320.
                float scoootchy = -320;
                for(int i=0; i<6; i++) {
                    // Both halves of a pair are skipped when the margin equals the pair's first
                    // index. The second test uses z-1 after the increment, which is that same
                    // index. The skipped pair is drawn at itemEight's own X and Y further down.
                    // The margin should therefore be an even pair start; an odd value hides
                    // nothing here.
                    if ((int)itemEight.getValue()!=z) {
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.width / 2, anchor4.getY() + 300 + (float)font.height/2-15);
                    }
                    z++;

                    if((int)itemEight.getValue()!=z-1) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.width / 2, anchor4.getY() + 300 + (float) font.height / 2 + 10);
                    }
                    z++;
                    scoootchy+=16*8;
                }
                // The second row restarts at -320 for three columns. Regular text is offset 25
                // from bold (-15 against +10), as on the top row.
                scoootchy = -320;
                for(int i=0; i<3; i++) {
                    if ((int)itemEight.getValue()!=z) {
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.width / 2, anchor4.getY() + 160 + (float)font.height/2-15);
                    }
                    z++;
                    if((int)itemEight.getValue()!=z-1) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(z));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get(z), anchor4.getX() + anchor2.x + scoootchy - (float) font.width / 2, anchor4.getY() + 160 + (float)font.height /2 + 10);
                    }
                    scoootchy+=16*8;
                    z++;
                }
                // the last entries are read from index 54 on and placed after the previous ones
                int tailIndex = 54;
                // scoootchy is not reset here, so these three pairs continue at 64, 192 and 320
                // and fill out the second row.
                for(int i=0; i<3; i++) {
                    if((int)itemEight.getValue()!=tailIndex) {
                        font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(tailIndex));
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get(tailIndex), anchor4.getX() + anchor2.x + scoootchy - (float) font.width / 2, anchor4.getY() + 160 + (float)font.height/2-15);
                    }
                    tailIndex++;
                    if((int)itemEight.getValue()!=tailIndex-1) {
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get(tailIndex));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get(tailIndex), anchor4.getX() + anchor2.x + scoootchy - (float) font.width / 2, anchor4.getY() + 160 + (float)font.height/2 + 10);
                    }
                    scoootchy+=16*8;
                    tailIndex++;
                }


                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.7F, 0.7F);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6F, 0.6F);
                // The pair at the margin index is placed at itemEight's X and Y on top of the
                // anchor, so moving itemEight moves only this pair.
                font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getValue()));
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get((int)itemEight.getValue()), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.width / 2, anchor4.getY() + itemEight.getY() + (float)font.height/2-15);
                font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getValue()+1));
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get((int)itemEight.getValue()+1), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.width / 2, anchor4.getY() + itemEight.getY() + (float)font.height/2+10);

                // getAchievementTexts() is indexed by the same margin, so it needs entries at margin and margin+1.
                // Both values scale with itemEight's alpha; alpha 0.5 gives 0.3.
                if(itemEight.getAlpha()>0) {
                    Array<String> newListB = game.getAchievementTexts();
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6F*itemEight.getAlpha(), 0.6F*itemEight.getAlpha());
                    font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getValue()));
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newListB.get((int)itemEight.getValue()), anchor4.getX() + anchor2.x -(float)font.width/2,anchor4.getY() + 200 + (float)font.height/2);
                    font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getValue()+1));
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newListB.get((int)itemEight.getValue()+1), anchor4.getX() + anchor2.x-(float)font.width/2,anchor4.getY() + 160 + (float)font.height/2);
                }

            } else if( assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && showFeedback) {
                    Array<String> newList = game.getAchievementTitles();
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.7F, 0.7F);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6F, 0.6F);
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getValue()));
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                    assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get((int)itemEight.getValue()), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.width / 2, anchor4.getY() + itemEight.getY() + (float)font.height/2-15);
                    font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newList.get((int)itemEight.getValue()+1));
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                    assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newList.get((int)itemEight.getValue()+1), anchor4.getX() + anchor2.x + itemEight.getX() - (float) font.width / 2, anchor4.getY() + itemEight.getY() + (float)font.height/2+10);

                    if(itemEight.getAlpha()>0) {
                        Array<String> newListB = game.getAchievementTexts();
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(0.6F*itemEight.getAlpha(), 0.6F*itemEight.getAlpha());
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getValue()));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newListB.get((int)itemEight.getValue()), anchor4.getX() + anchor2.x -(float)font.width/2,anchor4.getY() + 200 + (float)font.height/2);
                        font.setText(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), newListB.get((int)itemEight.getValue()+1));
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(theme.J);
                        assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(batch, newListB.get((int)itemEight.getValue()+1), anchor4.getX() + anchor2.x-(float)font.width/2,anchor4.getY() + 160 + (float)font.height/2);
                    }
                }

        }

        // Teardown reverses the setup: the batch calls, then ScissorStack.popScissors(), then null in the shader slot
        // set at the top, then the GL flags.
        batch.flush();

        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.popScissors();

        batch.end();
        batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }
	

	/**
	 * Draws three round buttons in one row. Each button is built from a border, a body and an icon,
	 * placed relative to anchor4 and coloured from theme or highlight.
	 */
	
	/**
	 * All pieces share one Y, anchor4's Y plus 12. Their X is anchor4's X plus 375, then minus 194
	 * for the left button or plus 194 for the right. With anchor4 at (0, 0) the centres are 181,
	 * 375 and 569 at height 12. Only the leaderboard icon sits 5 higher, at 17.
	 */
	public void renderButtons()
	{
		// 2929 = depth test, 3042 = blending, 770/771 = src alpha / one minus src alpha
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		
		float width = 40 * 0.75f;
		float height = 0.75f * -80;
		
		Matrix4 myTransform = new Matrix4();
		Matrix4 texTransform = new Matrix4();
		
		// Nothing is drawn unless both checks, on the circleseg shader and on the texture, pass.
		// The GL state toggles before and after this block still run on every call.
		if(assets.isLoaded("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))
		{
			batch.setShader(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
			batch.begin();
			
			// centre button: border, first half (each circle is drawn as two mirrored halves)
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			Matrix4 projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			// This is set once for the whole pass. Later pieces change only u_projTrans and
			// u_color, so this value carries over to all of them.
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			// Each mesh draw is skipped on its own when its key check fails, but the uniforms
			// before it are still set. A missing piece leaves a gap and does not stop the rest of
			// the pass.
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: border, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
					
					anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: body, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			
			// The centre body uses the active colour when this check passes and the normal body
			// colour otherwise. No highlight override applies to this button.
			if (backButton2.isChecked())
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
						theme.activeColor.r, theme.activeColor.g, theme.activeColor.b, theme.activeColor.a);
			}
			else
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
						theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
			}
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: body, second half (keeps the colour set above)
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
			anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: leaderboard icon
			myTransform
			.idt()

			.scale(21f * 0.9f,
			21f * 0.9f, 1)

			.trn(
			anchor4.getX() + 375 + 0,
			anchor4.getY() + 12 + 5,
			0);
			
			// Icon factors differ from the 1.8 used for circles. They are 21 × 0.9 = 18.9 for the
			// leaderboard, 11 × 0.9 = 9.9 for unlock and 30 × 0.9 = 27 for achievements.
			// Achievements also takes an extra call with 18 that the other icons lack.
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.leaderboardColor.r, theme.leaderboardColor.g, theme.leaderboardColor.b, theme.leaderboardColor.a);
			if(assets.isLoaded("leaderlogo"))
			{
				assets.get("leaderlogo", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: border, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
					
					anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: border, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
					
					anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: body, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			
			// Order matters here: the bottomShown flag wins over bottomSection's check, which wins
			// over the body colour. The second half reuses whichever colour was chosen.
			if (bottomShown)
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				.setUniformf(
				"u_color", highlight.getRed(),
				highlight.getGreen(),
				highlight.getBlue(),
				highlight.getAlpha());
				
			}
			else if (bottomSection.isChecked())
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf(
				"u_color", theme.activeColor.r,
				theme.activeColor.g, theme.activeColor.b, theme.activeColor.a);
			}
			else
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf(
				"u_color", theme.bodyColor.r,
				theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
			}
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: body, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
			anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: unlock icon
			myTransform
			.idt()

			.scale(11f * 0.9f,
			11f * 0.9f, 1)

			.trn(
			anchor4.getX() + 375 + 0 - 194,
			anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.unlockColor.r, theme.unlockColor.g, theme.unlockColor.b, theme.unlockColor.a);
			if(assets.isLoaded("unlocklogo"))
			{
				assets.get("unlocklogo", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: border, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
					
					anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: border, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
					
					anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: body, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			
			
			// The right body follows the same precedence, with flagOne first, then centerCard's
			// check, then the body colour.
			if (flagOne)
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf(
				"u_color", highlight.getRed(),
				highlight.getGreen(), highlight.getBlue(),
				highlight.getAlpha());
			}
			else if (centerCard.isChecked())
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				.setUniformf(
				"u_color", theme.activeColor.r,
				theme.activeColor.g, theme.activeColor.b, theme.activeColor.a);
			}
			else
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
						.setUniformf(
						"u_color", theme.bodyColor.r,
						theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
			}
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: body, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
			anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: achievements icon
			myTransform
			.idt()

			.scale(30f * 0.9f,
			30f * 0.9f, 1)

			.rotate(0, 0, 1, 18)
			.trn(
			anchor4.getX() + 375 + 0 + 194,
			anchor4.getY() + 12, 0);
			
			projection = this.camera.combined.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",
			theme.achievementColor.r, theme.achievementColor.g, theme.achievementColor.b, theme.achievementColor.a);
			if(assets.isLoaded("achievelogo"))
			{
				assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).render(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// These three calls run only inside the guard, pairing with the two batch calls made
			// before the first piece.
			batch.flush();
			batch.end();
			batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram)null);
		}
		
		// Both enable flags are always undone, whether or not anything was drawn. The blend
		// function set at the top is left as it is.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Draws the circle row, then the three buttons, then all text, in that order. Nothing but the
	 * GL enable and disable calls runs unless both the circle shader and the texture report loaded
	 * through assets.isLoaded.
	 */
	public void draw() {
		// The settings turned on here are turned off again at the end of the method, on both the
		// loaded and the not-loaded path. An early return added in between would leave them on.
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 aux1 = new Matrix4();
		Matrix4 aux2 = new Matrix4();

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			// In CONTACTUS the row has three powerupcirclemesh circles at x offsets 0, -80 and
			// +80. Otherwise it has five achievelogo circles at 0, -80, -160, +80 and +160, so
			// neighbours are always 80 apart.
			if (flowStep == CircleBoardScreen.DialogState.CONTACTUS) {
				// The factor is 0.7 + getScale() / 30, so a getScale() of 6 gives 0.9. 90 / 5 is
				// integer division and gives 18. The row is centred on anchor4.getX() + 375,
				// anchor4.getY() + 310.
				aux1.idt().scale(0.7f + auxPos.getScale() / 30,
						0.7f + auxPos.getScale() / 30, 1f).rotate(0, 0, 1, 90 / 5)
						.trn(anchor4.getX() + 375,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",
						0);
				assets
						.get("data/mytexture.png",
								Texture.class).bind();

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);

				// The mesh is skipped when assets.isLoaded reports its name absent, but u_projTrans and
				// u_color have already been passed by then.
				if (assets
						.isLoaded("powerupcirclemesh")) {
					assets.get(
							"powerupcirclemesh", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}

				// Only the x offset differs between copies. The factor and u_color are repeated
				// for each copy, so an edit to one copy has to be made in all of them.
				aux1.idt().scale(0.7f + auxPos.getScale() / 30,
						0.7f + auxPos.getScale() / 30, 1f).rotate(0, 0, 1, 90 / 5)
						.trn(anchor4.getX() + 375
								- 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);

				if (assets
						.isLoaded("powerupcirclemesh")) {
					assets.get(
							"powerupcirclemesh", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}

				aux1.idt().scale(0.7f + auxPos.getScale() / 30,
						0.7f + auxPos.getScale() / 30, 1f).rotate(0, 0, 1, 90 / 5)
						.trn(anchor4.getX() + 375
								+ 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);
				if (assets
						.isLoaded("powerupcirclemesh")) {
					assets.get(
							"powerupcirclemesh", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}
			} else {
				// Outside CONTACTUS the factor is 20 + getScale(), so a getScale() of 4 gives 24.
				// This goes with the achievelogo mesh rather than powerupcirclemesh.
				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",
						0);
				assets
						.get("data/mytexture.png",
								Texture.class).bind();

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);

				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								- 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);

				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								- 160,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								+ 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								+ 160,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.combined.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", ShaderProgram.class).setUniformMatrix(
								"u_projTrans",
								aux2);
				assets
						.get("shader/circleseg", ShaderProgram.class)
						.setUniformf("u_color",
								theme.logoColor.r,
								theme.logoColor.g,
								theme.logoColor.b,
								theme.logoColor.a);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", Mesh.class)
							.render(assets.get("shader/circleseg", ShaderProgram.class),
									4);
				}
			}

			// Each button is drawn in two passes around its centre (getX() + getWidth() / 2, getY() + getHeight() / 2).
			// The border pass uses factors 70 by 25 and the fill pass uses 70 by 20. Each pass
			// adds two end circles 30 in from the left and right edges, rotated 90 and -90. Keep
			// the border pass first so the fill is drawn after it.
			aux1.idt().scale(70f,
					25f, 1f).trn(contactLink.getX() + (float) (contactLink.getWidth() / 2),
					contactLink.getY() + (float) (contactLink.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					aux2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets
					.get("shader/circleseg", ShaderProgram.class)
					.setUniformf("u_color",
							theme.buttonBorderColor.r,
							theme.buttonBorderColor.g,
							theme.buttonBorderColor.b,
							theme.buttonBorderColor.a);
			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// The end circles get no u_color of their own. The last one passed before them is
			// buttonBorderColor.
			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90)
					.trn(contactLink.getX() + (float) (30),
							contactLink.getY() + (float) (contactLink.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90)
					.trn(contactLink.getX() + (float) (contactLink.getWidth() - 30),
							contactLink.getY() + (float) (contactLink.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// The fill pass is 20 high instead of 25, and its end circles use 0.8 instead of 1, so
			// it is smaller than the border pass in both height and end size.
			aux1.idt().scale(70f,
					20f, 1f).trn(contactLink.getX() + (float) (contactLink.getWidth() / 2),
					contactLink.getY() + (float) (contactLink.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					aux2);

			// The fill is buttonPressedColor while contactLink.isChecked() is true and buttonColor
			// otherwise. The two end circles after it pass no color of their own.
			if (contactLink.isChecked()) {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						theme.buttonPressedColor.r,
						theme.buttonPressedColor.g,
						theme.buttonPressedColor.b,
						theme.buttonPressedColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						theme.buttonColor.r,
						theme.buttonColor.g,
						theme.buttonColor.b,
						theme.buttonColor.a);
			}

			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f * 0.8f, 1f * 0.8f, 1f).rotate(0, 0, 1, 90)
					.trn(contactLink.getX() + (float) (30),
							contactLink.getY() + (float) (contactLink.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(0.8f * 1f, 0.8f * 1f, 1f).rotate(0, 0, 1, -90)
					.trn(contactLink.getX() + (float) (contactLink.getWidth() - 30),
							contactLink.getY() + (float) (contactLink.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// The same two passes are repeated for levelIcon1 and then laterButton. laterButton is
			// drawn in every state, though it gets a label only in RATEUS.
			aux1.idt().scale(70f,
					25f, 1f).trn(levelIcon1.getX() + (float) (
					levelIcon1.getWidth() / 2),
					levelIcon1.getY() + (float) (levelIcon1.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					aux2);
			assets
					.get("shader/circleseg", ShaderProgram.class)
					.setUniformf("u_color",
							theme.buttonBorderColor.r,
							theme.buttonBorderColor.g,
							theme.buttonBorderColor.b,
							theme.buttonBorderColor.a);
			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90)
					.trn(levelIcon1.getX() + (float) (30),
							levelIcon1.getY() + (float) (levelIcon1.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90)
					.trn(levelIcon1.getX() + (float) (levelIcon1.getWidth() - 30),
							levelIcon1.getY() + (float) (levelIcon1.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(70f,
					20f, 1f).trn(levelIcon1.getX() + (float) (
					levelIcon1.getWidth() / 2),
					levelIcon1.getY() + (float) (levelIcon1.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					aux2);

			if (levelIcon1.isChecked()) {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						theme.buttonPressedColor.r,
						theme.buttonPressedColor.g,
						theme.buttonPressedColor.b,
						theme.buttonPressedColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						theme.buttonColor.r,
						theme.buttonColor.g,
						theme.buttonColor.b,
						theme.buttonColor.a);
			}

			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f * 0.8f, 1f * 0.8f, 1f).rotate(0, 0, 1, 90)
					.trn(levelIcon1.getX() + (float) (30),
							levelIcon1.getY() + (float) (levelIcon1.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(0.8f * 1f, 0.8f * 1f, 1f).rotate(0, 0, 1, -90)
					.trn(levelIcon1.getX() + (float) (levelIcon1.getWidth() - 30),
							levelIcon1.getY() + (float) (levelIcon1.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(70f,
					25f, 1f).trn(laterButton.getX() + (float) (
					laterButton.getWidth() / 2),
					laterButton.getY() + (float) (laterButton.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					aux2);

			assets.get("shader/circleseg", ShaderProgram.class)
					.setUniformf("u_color",
							theme.buttonBorderColor.r,
							theme.buttonBorderColor.g,
							theme.buttonBorderColor.b,
							theme.buttonBorderColor.a);
			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90)
					.trn(laterButton.getX() + (float) (30),
							laterButton.getY() + (float) (laterButton.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90)
					.trn(laterButton.getX() + (float) (laterButton.getWidth() - 30),
							laterButton.getY() + (float) (laterButton.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(70f,
					20f, 1f).trn(laterButton.getX() + (float) (
					laterButton.getWidth() / 2),
					laterButton.getY() + (float) (laterButton.getHeight() / 2), 0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
					aux2);

			if (laterButton.isChecked()) {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						theme.buttonPressedColor.r,
						theme.buttonPressedColor.g,
						theme.buttonPressedColor.b,
						theme.buttonPressedColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
						theme.buttonColor.r,
						theme.buttonColor.g,
						theme.buttonColor.b,
						theme.buttonColor.a);
			}

			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class)
						.render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(1f * 0.8f, 1f * 0.8f, 1f).rotate(0, 0, 1, 90)
					.trn(laterButton.getX() + (float) (30),
							laterButton.getY() + (float) (laterButton.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			aux1.idt().scale(0.8f * 1f, 0.8f * 1f, 1f).rotate(0, 0, 1, -90)
					.trn(laterButton.getX() + (float) (laterButton.getWidth() - 30),
							laterButton.getY() + (float) (laterButton.getHeight() / 2),
							0f);
			aux2 = camera.combined.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			batch.flush();

			batch.end();
			// The cast fixes which overload of batch.setShader receives the null.
			batch.setShader((ShaderProgram) null);
			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			// Text is drawn only when both font files and the bundle report loaded. Otherwise the
			// circles and buttons still appear, but without labels or title.
			if (assets
					.isLoaded("font/regular_con32_s32-3.fnt")
					&& assets
							.isLoaded("font/bold_con56_s32-3.fnt")
					&& assets.isLoaded("i18n/MyBundle",
							I18NBundle.class)) {
				assets
						.get("font/regular_con32_s32-3.fnt",
								BitmapFont.class)
						.getData()
						.setScale(1.2f, 1.2f);

				assets
						.get("font/bold_con56_s32-3.fnt",
								BitmapFont.class)
						.getData()
						.setScale(0.6f, 0.6f);

				// Every text below follows one pattern. font.setText gets the bold font and the exact
				// string, then that string is drawn using font.width for horizontal centring and
				// font.height for the vertical offset. Keep each font.setText call right before its draw
				// and pass the same string to both, since font.width and font.height are read after it.
				if (flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION) {
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage1text1",
											assets.get(
													"i18n/MyBundle",
													I18NBundle.class)
													.format(
															"main_title")));

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					// This line is centred on x = anchor4.getX() + 375 and sits at y = 418 - 1.5 ×
					// font.height, so a height of 20 gives 388. main_feedbackpage1text1 takes main_title
					// as its argument, and the string passed to font.setText must be formatted the same
					// way.
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage1text1",
													assets.get(
															"i18n/MyBundle",
															I18NBundle.class)
															.format("main_title")),
									anchor4.getX() + 375
											- font.width / 2,
									(418) - font.height / 2 -
											font.height);

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_no").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					// Button labels are centred on their button: x = getX() + getWidth() / 2 - font.width / 2
					// and y = getY() + getHeight() / 2 + font.height / 2. With getY() 100, getHeight() 60 and height 20, y is
					// 140.
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_no")
											.toUpperCase(),
									levelIcon1.getX() + (float) levelIcon1.getWidth() / 2
											- font.width / 2,
									levelIcon1.getY() +
											(float) levelIcon1.getHeight() / 2 +
											font.height / 2);
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_yes").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_yes")
											.toUpperCase(),
									contactLink.getX() + (float) contactLink.getWidth() / 2
											- font.width / 2,
									contactLink
											.getY() +
											(float) contactLink
													.getHeight() / 2
											+
											font.height / 2);
				} else if (flowStep == CircleBoardScreen.DialogState.CONTACTUS) {

					// The three lines sit at y = 418, 418 - 2 × height and 418 - 4 × height, so a height of
					// 20 gives 418, 378 and 338. Each offset uses the height read after that line's
					// own font.setText call.
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage2text1"));

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage2text1"),
									anchor4.getX() + 375
											- font.width / 2,
									(418));

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage2text2"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage2text2"),
									anchor4.getX() + 375
											- font.width / 2,
									(418) - font.height / 2 -
											font.height
											- font.height / 2);

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage2text3"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage2text3"),
									anchor4.getX() + 375
											- font.width / 2,
									(418) - font.height / 2 -
											font.height
											- font.height / 2 -
											font.height
											- font.height / 2);

					// The button labels in this branch are drawn after the bold font is given 0.9
					// and then 0.4. Afterwards it is given 1.2 and then 0.6, ending on the same
					// 0.6 it got at the top of the text block.
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(0.9f, 0.9f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(0.4f, 0.4f);

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_no").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_no")
											.toUpperCase(),
									levelIcon1.getX() + (float) levelIcon1.getWidth() / 2
											- font.width / 2,
									levelIcon1.getY() +
											(float) levelIcon1.getHeight() / 2 +
											font.height / 2);
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_contact")
									.toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_contact")
											.toUpperCase(),
									contactLink.getX() + (float) contactLink.getWidth() / 2
											- font.width / 2,
									contactLink
											.getY() +
											(float) contactLink
													.getHeight() / 2
											+
											font.height / 2);

					// This restores the bold font's values before the title block below changes
					// them again.
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(1.2f, 1.2f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(0.6f, 0.6f);
				} else if (flowStep == CircleBoardScreen.DialogState.RATEUS) {
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage3text1"));

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage3text1"),
									anchor4.getX() + 375
											- font.width / 2,
									(418));

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage3text2"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage3text2"),
									anchor4.getX() + 375
											- font.width / 2,
									(418) - font.height / 2 -
											font.height
											- font.height / 2);

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage3text3"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage3text3"),
									anchor4.getX() + 375
											- font.width / 2,
									(418) - font.height / 2 -
											font.height
											- font.height / 2 -
											font.height
											- font.height / 2);

					// As in CONTACTUS, the no and later labels below are drawn after the 0.9 and
					// 0.4 values are set.
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(0.9f, 0.9f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(0.4f, 0.4f);

					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_no").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_no")
											.toUpperCase(),
									levelIcon1.getX() + (float) levelIcon1.getWidth() / 2
											- font.width / 2,
									levelIcon1.getY() +
											(float) levelIcon1.getHeight() / 2 +
											font.height / 2);
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_later")
									.toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_later")
											.toUpperCase(),
									laterButton.getX() + (float) laterButton.getWidth() / 2
											- font.width / 2,
									laterButton
											.getY() +
											(float) laterButton
													.getHeight() / 2
											+
											font.height / 2);

					// These 1.2 and 0.6 calls come before the rate label, so main_feedback_rate is
					// drawn with these values while the no and later labels above used 0.9 and
					// 0.4.
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(1.2f, 1.2f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.getData()
							.setScale(0.6f, 0.6f);
					font.setText(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									BitmapFont.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_rate").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.setColor(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									BitmapFont.class)
							.draw(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_rate")
											.toUpperCase(),
									contactLink.getX() + (float) contactLink.getWidth() / 2
											- font.width / 2,
									contactLink
											.getY() +
											(float) contactLink
													.getHeight() / 2
											+
											font.height / 2);

				}

				// The title is drawn after the state branches, so it appears in every state,
				// including one matched by none of them. The bold font is given 1.4 first.
				assets.get(
						"font/bold_con56_s32-3.fnt", BitmapFont.class)
						.getData().setScale(1.4f, 1.4f);
				font.setText(
						assets.get(
								"font/bold_con56_s32-3.fnt",
								BitmapFont.class),
						assets.get(
								"i18n/MyBundle",
								I18NBundle.class)
								.format("main_feedbacktitle"));
				assets.get(
						"font/bold_con56_s32-3.fnt", BitmapFont.class)
						.setColor(theme.titleColor);

				// Title x is anchor.getX() - font.width / 2 and y is anchor.getY() - 65 + font.height /
				// 2, so a getY() of 480 with a height of 40 gives 435. This uses anchor, not anchor4.
				assets
						.get("font/bold_con56_s32-3.fnt",
								BitmapFont.class)
						.draw(batch,
								assets.get("i18n/MyBundle",
										I18NBundle.class)
										.format(
												"main_feedbacktitle"),
								anchor.getX() -
										font.width / 2,
								anchor.getY() -
										65
										+
										font.height / 2);
			}
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		// This is reached whether or not the assets were loaded, so the enables at the top always
		// get their matching disables.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Returns the English ordinal suffix for n, such as "st" for 1, "nd" for 22 and "th" for 13.
	 */
	String ordinalSuffix(int n) {
		// This is checked before the switch because 11, 12 and 13 end in 1, 2 and 3 but take "th".
		// Only these three values are caught here.
		if (n >= 11 && n <= 13) return "th";
		// For negative n, Java's % keeps the sign, so n % 10 is 0 or negative and the result is
		// always "th".
		switch (n % 10) {
			case 1:
				return "st";
			case 2:
				return "nd";
			case 3:
				return "rd";
			default:
				return "th";
		}
	}

	// Nothing to do for this callback.
	@Override
	public void show() {
	}

	/**
	 * Draws the start button's rings, setting icons and two side circles around anchor4, colored from
	 * the theme.
	 */
	//endregion

		/**
		 * Draws the ring decorations, the setting icons and the two side circles of the start button,
		 * once the circle segment shader and its texture are loaded.
		 */
		public void renderButtons(Matrix4 inputMatrix, Vector2 textDimensions) {
			
			
					// The layout is sized at 0.75 of its base units: lowerOffset = -60 and
					// topOffset = 30.
					float lowerOffset = -(80f*0.75f);
	        		float topOffset = (40f*0.75f);
					
					// Nothing is drawn unless both checks pass. Every draw below reuses the same
					// shader name, so it all belongs inside this block.
					if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

							// The outer ring pair uses scale 0.675 (0.9 * 0.75), at x = anchor X +
							// textDimensions.x - 45 and y = anchor Y + 327.5 (320 + 10 * 0.75). The same rings
							// repeat at +45 further down.
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							// Every step passes all scale, angle and position arguments to
							// transform again, so no step depends on the previous step's
							// placement.
							Matrix4 bMatrixBody1 = camera.combined.cpy();
							bMatrixBody1.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody1);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
							assets.get("data/mytexture.png", Texture.class).bind();
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.primaryColor.r, theme.primaryColor.g, theme.primaryColor.b, theme.primaryColor.a);
		
							// Each shape is drawn only when the check on its name passes. A failed
							// check skips that one shape while the rest of the steps still run.
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							
							
							// Each shape is drawn as a pair whose steps differ only in the angle
							// argument, 90 then -90. This step sets no color, so it reuses the
							// primary color set just above.
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody2 = camera.combined.cpy();
							bMatrixBody2.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody2);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
										

							// The inner ring uses scale 0.45 (0.6 * 0.75) at the same centre as
							// the outer ring, in the secondary color.
							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody3 = camera.combined.cpy();
							bMatrixBody3.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody3);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.secondaryColor.r, theme.secondaryColor.g, theme.secondaryColor.b, theme.secondaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
									assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
											
								
							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody4 = camera.combined.cpy();
							bMatrixBody4.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody4);
							// This repeats the secondary color already set above, so removing the
							// step before it would leave this half's color unchanged.
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.secondaryColor.r, theme.secondaryColor.g, theme.secondaryColor.b, theme.secondaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
									assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
											
										
							// This mirrors the rings above at +45 instead of -45. The color must
							// be set to primary again, because the previous step left it
							// secondary.
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody5 = camera.combined.cpy();
							bMatrixBody5.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody5);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.primaryColor.r, theme.primaryColor.g, theme.primaryColor.b, theme.primaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
									assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
											
										
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody6 = camera.combined.cpy();
							bMatrixBody6.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody6);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
										

							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody7 = camera.combined.cpy();
							bMatrixBody7.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody7);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.secondaryColor.r, theme.secondaryColor.g, theme.secondaryColor.b, theme.secondaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
											
							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody8 = camera.combined.cpy();
							bMatrixBody8.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody8);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.secondaryColor.r, theme.secondaryColor.g, theme.secondaryColor.b, theme.secondaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
							
							
							
							// This starts a stack of three pairs at scale 1.5, raised by 0, 6 and
							// 12 (8 * 0.75 and 16 * 0.75). Only this first step sets a color, so
							// all six use primary.
							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320, 0);
							Matrix4 bMatrixBody9 = camera.combined.cpy();
							bMatrixBody9.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody9);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.primaryColor.r, theme.primaryColor.g, theme.primaryColor.b, theme.primaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320, 0);
							Matrix4 bMatrixBody10 = camera.combined.cpy();
							bMatrixBody10.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody10);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
									
							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+8*0.75f, 0);
							Matrix4 bMatrixBody11 = camera.combined.cpy();
							bMatrixBody11.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody11);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+8*0.75f, 0);
							Matrix4 bMatrixBody12 = camera.combined.cpy();
							bMatrixBody12.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody12);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+16*0.75f, 0);
							Matrix4 bMatrixBody13 = camera.combined.cpy();
							bMatrixBody13.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody13);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+16f*0.75f, 0);
							Matrix4 bMatrixBody14 = camera.combined.cpy();
							bMatrixBody14.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody14);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
								
											
							// This is the setting body at scale 22.5, lowered by 60 (lowerOffset).
							// It still uses the primary color from the stack above.
							transform.idt().scale(30f*0.75f, 30f*0.75f, 1).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+lowerOffset, 0);
							Matrix4 bMatrixBody15 = camera.combined.cpy();
							bMatrixBody15.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody15);
							if(assets.isLoaded("buttonsettingbody"))
								assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							// Three play logos sit at x offsets -15, 0 and +15 (20 * 0.75),
							// lowered by 82.5 (110 * 0.75), at scale 15.
							transform.idt().scale(20f*0.75f, 20f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-(20*0.75f), anchor4.getY()+320-(110f*0.75f), 0);
							Matrix4 bMatrixBody16 = camera.combined.cpy();
							bMatrixBody16.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody16);
							if(assets.isLoaded("playlogo"))
								assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(20f*0.75f, 20f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320-(110f*0.75f), 0);
							Matrix4 bMatrixBody17 = camera.combined.cpy();
							bMatrixBody17.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody17);
							if(assets.isLoaded("playlogo"))
								assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(20f*0.75f, 20f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(20*0.75f), anchor4.getY()+320-(110f*0.75f), 0);
							Matrix4 bMatrixBody18 = camera.combined.cpy();
							bMatrixBody18.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody18);
							if(assets.isLoaded("playlogo"))
								assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
									
							// This is a setting body stretched 30 wide and 7.5 high, lowered by
							// 97.5 (130 * 0.75). It reuses the last color set.
							transform.idt().scale(40f*0.75f, 10f*0.75f, 1).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320-(130*0.75f), 0);
							Matrix4 bMatrixBody19 = camera.combined.cpy();
							bMatrixBody19.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody19);
							if(assets.isLoaded("buttonsettingbody"))
								assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							// Unlike the other pairs, these two halves sit at different places.
							// The +90 half is at +30 and the -90 half is at -30 (40 * 0.75), both
							// lowered by 60.
							transform.idt().scale(1f*0.75f, 1f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(40*0.75f), anchor4.getY()+320+lowerOffset, 0);
							Matrix4 bMatrixBody20 = camera.combined.cpy();
							bMatrixBody20.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody20);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.secondaryColor.r, theme.secondaryColor.g, theme.secondaryColor.b, theme.secondaryColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(1f*0.75f, 1f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-(40*0.75f), anchor4.getY()+320+lowerOffset, 0);
							Matrix4 bMatrixBody21 = camera.combined.cpy();
							bMatrixBody21.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody21);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


							// This is a setting body 45 wide and 11.25 high, raised by 48.75
							// (topOffset 30 plus 25 * 0.75). It reuses the secondary color set
							// above.
							transform.idt().scale(60f*0.75f, 15f*0.75f, 1).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+topOffset+(25*0.75f), 0);
							Matrix4 bMatrixBody22 = camera.combined.cpy();
							bMatrixBody22.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody22);
							if(assets.isLoaded("buttonsettingbody"))
								assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
									
									
							// The side circles sit 220 left and right of centre at anchor Y + 280.
							// They are the only shapes not scaled by 0.75; they use 1.8 * 1.4 =
							// 2.52 instead.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody23 = camera.combined.cpy();
							bMatrixBody23.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody23);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody24 = camera.combined.cpy();
							bMatrixBody24.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody24);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
								
									
							// This is the same placement as the border pair at +220, now drawn
							// with the body shape. At each side circle the order is the border
							// pair first, then the body pair.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody25 = camera.combined.cpy();
							bMatrixBody25.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody25);
							// Only a rank of 1 swaps the right side circle's body color to the
							// highlight label's color. Any other value, including 0 or negative,
							// keeps the theme body color.
							if(rank == 1) {
								assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
							} else {
								assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
							}		
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
								
							
							// This step sets no color, so this half takes whatever color the
							// branch above chose. It has to stay directly after that step.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+220, anchor4.getY()+280, 0);
							Matrix4 bMatrixBody26 = camera.combined.cpy();
							bMatrixBody26.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody26);
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
								
									
							// The left side circle mirrors the right one at -220. Its body always
							// uses the theme body color, whatever the rank.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody27 = camera.combined.cpy();
							bMatrixBody27.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody27);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
									
									
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody28 = camera.combined.cpy();
							bMatrixBody28.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody28);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
													

							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody29 = camera.combined.cpy();
							bMatrixBody29.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody29);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
								
							
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-220, anchor4.getY()+280, 0);
							Matrix4 bMatrixBody30 = camera.combined.cpy();
							bMatrixBody30.mul(transform);
							assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", bMatrixBody30);
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
							
						}		

		}


	/**
	 * Renders the circular buttons.
	 */
	/**
	 * Draws a circular button, border first and body second, each as two halves
	 * rotated by +90 and -90 degrees.
	 * 
	 * @param cameramatrix Unused.
	 * @param offset Supplies an extra horizontal offset.
	 * @param x Horizontal offset from the anchor.
	 * @param y Vertical offset from the anchor.
	 * @param selected If the body should use the theme's selected color.
	 * @param highlightOn If the body should use the highlight color; takes precedence over selected.
	 */
	public void drawButtonCircle(Matrix4 cameramatrix, Vector2 offset, float x, float y, boolean selected, boolean highlightOn) {
		// Nothing is drawn unless both the shader and the texture pass this check. Each mesh below
		// also has its own check, so the border can draw without the body.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
			// First half of the border.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, 90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			Matrix4 temporary = camera.combined.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temporary);
			// "u_texture" and the texture call below are set only here, so all four halves depend
			// on them.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g,
					theme.borderColor.b, theme.borderColor.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// Second half of the border.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, -90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			temporary = camera.combined.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temporary);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g,
					theme.borderColor.b, theme.borderColor.a);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// First half of the body.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, 90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			temporary = camera.combined.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temporary);
			// Highlight overrides selected. bodyColor is used only when neither flag is set.
			if (highlightOn) {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(),
						highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
			} else {
				if (selected) {
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.selectedColor.r,
							theme.selectedColor.g, theme.selectedColor.b, theme.selectedColor.a);
				} else {
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bodyColor.r,
							theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);
				}
			}
			// The second body half sets no color of its own, so nothing may change "u_color"
			// between this draw and that one.
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			// Second half of the body, reusing the color set above.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, -90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			temporary = camera.combined.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temporary);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
		}
	}


    /**
     * Draws up to five round buttons with the "shader/circleseg" program. Each button is a border, a
     * body whose colour follows that button's state, and an icon built from the "buttoncirclebody",
     * "playlogo" and "buttonsettingbody" meshes.
     */
    /**
     * progress scales every piece of every button, so 0 collapses them all to the anchor point.
     * When single is -1, firstFlags and disabled need at least five entries. Otherwise only index
     * single is read. A value of single outside -1..4 matches no block and draws nothing.
     */
    public void drawButtons(Matrix4 projection, com.badlogic.gdx.math.Vector2 positioner, float progress, int single) {
        // -1 draws all five buttons at fixed offsets; any other index draws only that button at the positioner's height
        float years = 250f;
        float abstain = 110f;
        float petal1Offset = 0f;
        float petal2Offset = 0f;
        float petal3Offset = 0f;
        float petal4Offset = 0f;
        float petal5Offset = 0f;
        // With the 60 added to every x, the top row sits at -140, 0 and 140 relative to
        // anchor4.getX() + positioner.x, and the bottom row at -70 and 70. Both rows keep a 140
        // step, and the bottom row falls midway between top-row neighbours. Changing one offset
        // alone breaks that spacing.
        if (single == -1) {
            petal1Offset = -200f;
            petal2Offset = -60f;
            petal3Offset = 80f;
            petal4Offset = -130f;
            petal5Offset = 10f;
        } else {
            // In single mode both row heights take the same value and every offset stays 0.
            // Whichever button is chosen lands at x + 60 and y + 50 + positioner.y, whatever row
            // it belongs to.
            years = positioner.y;
            abstain = positioner.y;
        }
        // This is applied once, before any use. A caller passing 1 gets 0.9, so the circles below
        // get 1.8 and every icon factor is reduced a further time by its own .9 or .8.
        progress *= .9f;

        // Nothing is drawn until both the shader and the texture have finished loading, because
        // AssetManager.get throws for an asset that is not loaded yet. Each mesh also has its own
        // isLoaded check, so a button can appear with pieces missing while loading is still in
        // progress.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            // This is button 0, the leftmost in the top row. Its draw sequence is the pattern the
            // other four blocks repeat: two border draws, two body draws, then the icon pieces.
            if (single == -1 || single == 0) {
                // With progress 1 the border and body factors are 2 * 0.9 = 1.8. Border and body
                // use the same factor, so changing one without the other changes the ring's
                // thickness.
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                Matrix4 projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("data/mytexture.png", Texture.class).bind();
                // A uniform value stays on the program until it is set again. Every later draw
                // that does not set u_color reuses the last colour, so the order of the
                // setUniformf calls decides which piece gets which colour.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // This repeats the draw above with -90 in place of 90 in the rotate(0, 0, 1, …) call
                // and identical x and y. The same pairing recurs for each border and body below,
                // and dropping one draw of a pair leaves that piece drawn from a single call.
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // The highlight wins over the disabled state: a button with both firstFlags[0] and
                // disabled[0] true still gets the highlight colour. Only a button with neither
                // flag uses buttonColor.
                if (firstFlags[0])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[0])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // This second body draw sets no u_color, so it relies on the colour chosen at the
                // branch above. Inserting a colour change between the two body draws would split
                // the body into two colours.
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The inner circle uses .7 * .9 of progress, about 0.567 when progress is 1. That
                // makes it roughly a third of the 1.8 body factor.
                transform.idt()
                        .scale(progress * .7f * .9f, progress * .7f * .9f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // iconColor set here also carries through the second inner-circle draw and all
                // four play-logo draws that follow, none of which set u_color.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // Unlike its partner above, this chain passes 180 before the scale. That is the
                // only difference between the two inner-circle draws apart from the order of
                // calls.
                transform.idt().rotate(0, 0, 1, 180).
                        scale(progress * .7f * .9f, progress * .7f * .9f, 1)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // THE PLAY LOGO
                transform.idt().scale(progress * 17 * .9f, progress * 8f * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 + progress * 18f * .9f + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The draw above and the three that follow place the same play-logo shape four
                // times, with 0, 180, 90 and -90 arguments. They are shifted right, left, up and
                // down by progress * 18 * .9. With progress 1 each copy is 13.77 by 6.48 and sits
                // 14.58 from the centre.
                transform.idt().rotate(0, 0, 1, 180).scale(progress * 17 * .9f, progress * 8 * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 - progress * 18f * .9f + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt().rotate(0, 0, 1, 90).scale(progress * 17 * .9f, progress * 8 * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years + progress * 18f * .9f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt().rotate(0, 0, 1, -90).scale(progress * 17 * .9f, progress * 8 * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years - progress * 18f * .9f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }

            // This is button 1, the middle of the top row. Its border and body follow the same
            // order as button 0, and its state is read from index 1 of both arrays.
            if (single == -1 || single == 1) {
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                Matrix4 projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // This uses the same priority as button 0: the highlight first, then buttonColor
                // for an enabled button, then disabledColor.
                if (firstFlags[1])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[1])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The icon is two play-logo pieces, each 8.1 by 16.2 when progress is 1. One is
                // shifted left by 15 * progress * .9 (12.15) and the other right by 20 * progress
                // * .9 (16.2), so the pair is not centred on the button.
                transform.idt()
                        .scale(progress * 10f * .90f, progress * 20f * .90f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset - 15f * progress * .90f, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);

                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // iconColor is set again here with the same value it already holds from the draw
                // above. The mesh would look the same without this repeat.
                transform.idt()
                        .scale(progress * 10f * .90f, progress * 20f * .90f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset + progress * 20f * .90f, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This is button 2, the rightmost in the top row. Its icon is three small circles,
            // each drawn as a ±90 pair like the body.
            if (single == -1 || single == 2) {
                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                Matrix4 projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (firstFlags[2])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[2])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The small circles use .6 * .8 of progress, 0.432 when progress is 1. The first
                // pair sits 20 * progress * .8 (14.4) left and 15 * progress * .8 (10.8) below the
                // centre. The second pair mirrors it to the right, and the third sits 14.4 above
                // with no sideways shift.
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset - 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset - 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset + 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset + 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years + 20 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years + 20 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            // This is button 3, the left of the bottom row, so its y comes from abstain rather
            // than years. Its state is read from index 3.
            if (single == -1 || single == 3) {
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                Matrix4 projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (firstFlags[3])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[3])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The centre piece is "buttonsettingbody", 10.8 by 7.2 when progress is 1. It is
                // the only draw of that mesh, and it is skipped by itself if the mesh is not
                // loaded.
                transform.idt()
                        .scale(progress * 15 * .8f, progress * 10 * .8f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The two flanking play-logo pieces are each 7.2 by 18 at progress 1, placed 25 *
                // progress * .8 (18) to either side. Only the left one passes -180, and the right
                // one passes no rotate argument at all.
                transform.idt().
                        scale(progress * 10 * .8f, progress * 25 * .8f, 1f)
                        .rotate(0, 0, 1, -180)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset - 25 * progress * .8f, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 10 * .8f, progress * 25 * .8f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset + 25 * progress * .8f, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // This is button 4, the right of the bottom row. Its y comes from abstain and its
            // state from index 4.
            if (single == -1 || single == 4) {
                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                Matrix4 projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (firstFlags[4])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[4])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The play-logo piece is raised by 20 * progress * .8 while the small circle below
                // is lowered by the same amount. At progress 1 both shifts are 14.4, and the piece
                // is 14.4 by 9.36.
                transform.idt()
                        .scale(progress * 20 * .8f, progress * 13 * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain + progress * 20 * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The lower circle uses .75 * .8 of progress, 0.54 at progress 1. It is drawn as a
                // ±90 pair sharing the iconColor set just above.
                transform.idt().
                        scale(progress * .75f * .8f, progress * .75f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain - 20 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().
                        scale(progress * .75f * .8f, progress * .75f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain - 20 * progress * .8f, 0);
                projTrans = camera.combined.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
        }
    }


    /**
     * Draws up to five round buttons in theme colours. Every piece is placed relative to anchor4, and
     * all pieces share one transform and the "shader/circleseg" shader.
     */
    /**
     * Each button is a border, then a body in its state colour, then a symbol, drawn in that order
     * so each layer lands on the one before. transitionPercent sets the size of every piece.
     * dontdrawbutton is -1 to draw all five buttons, or 0..4 to draw that button alone.
     */
    public void drawButtonRing(Matrix4 pmatrix, Vector2 timers, float transitionPercent, int dontdrawbutton) {
        float xOffset = 0;
        float yOffset = 0;
        float xOffset1 = 0;
        float yOffset1 = 0;
        float xOffset2 = 0;
        float yOffset2 = 0;
        float xOffset3 = 0;
        float xOffset4 = 0;
        float yOffset3 = 0;
        float yOffset4 = 0;

       // With every button shown, the layout is two rows with buttons 140 apart in x. Buttons 0, 1
       // and 2 sit at x offsets -200, -60 and 80 with y 250. Buttons 3 and 4 sit at -130 and 10
       // with y 110, each midway between two upper buttons. With the +60 and +50 added at each
       // draw, button 1 is centred at anchor x + timers.x and anchor y + 300.
       if (dontdrawbutton == -1) {
           xOffset = -200.0f;
           xOffset1 = -60.0f;
           xOffset2 = 80.0f;
           xOffset3 = -130.0f;
           xOffset4 = 10.0f;
           yOffset = yOffset1 = yOffset2 = 250.0f;
           yOffset3 = 110.0f;
           yOffset4 = 110.0f;

       }
       else {
           // Any other value draws only the button whose index equals dontdrawbutton. That button
           // is centred at anchor x + timers.x + 60 and anchor y + 50 + timers.y. Values outside
           // -1..4 match no block, so nothing is drawn.
           xOffset = xOffset1 = xOffset2 = xOffset3 = xOffset4 = 0;
           yOffset = timers.y;
           yOffset1 = timers.y;
           yOffset2 = timers.y;
           yOffset3 = timers.y;
           yOffset4 = timers.y;
       }
        // At transitionPercent 1, buttonsize is 0.9, so ring pieces get a size factor of 1.8. At 0
        // every piece collapses to zero size.
        float buttonsize = .9f* transitionPercent;
        // Both assets are checked once for the whole call, so nothing is drawn for the frame until
        // both are in. Each mesh is checked again before its own draw.
        if ((assets.isLoaded("shader/circleseg", ShaderProgram.class) == true) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class) == true) {
            // no point rendering if asset isn't loaded . . .
            ///button 0
            if ((dontdrawbutton == -1) || (dontdrawbutton == 0)) {

                // Each circle is drawn as two halves, turned 90 and -90 about the same centre. The
                // border comes first so the body drawn after it lands on top.
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX()+ timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mMVPMatrix0 = camera.combined.cpy();
                mMVPMatrix0.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) mMVPMatrix0);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 jupyter0 = camera.combined.cpy();
                jupyter0.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) jupyter0);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The body uses the same size and centre as the border and is drawn after it.
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mMVPMatrix6 = camera.combined.cpy();
                mMVPMatrix6.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix6);

                // Body colour rule for button n: firstFlags[n] picks the highlight colour even
                // when the button is disabled. Otherwise disabled[10 + n] chooses between
                // buttonColor and disabledColor. Button 0 reads disabled[10], so disabled needs at
                // least 15 entries and firstFlags at least 5.
                if (firstFlags[0]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[10]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // No u_color is set for this second body half, so it reuses the colour chosen
                // above. A draw that sets u_color, if inserted between the two halves, would
                // recolour this half.
                transform.idt().scale(buttonsize * 2, buttonsize * 2, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mMVPMatrix7 = camera.combined.cpy();
                mMVPMatrix7.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix7);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // A new Tile is made on every call. Only its getAngle() is read, and that value
                // is used as the turn of the symbol.
                Tile logogen = new Tile();
                // 360 / 4 / 2 subtracts 45 degrees. The opposite segment below adds 180, so the
                // two segments stay 180 degrees apart whatever getAngle() returns.
                transform.idt().scale(0.6f * buttonsize, 0.6f * buttonsize, 1.0f).rotate(new com.badlogic.gdx.math.Vector3(0.0f, 0.0f, 1.0f), logogen.getAngle() - 360.0f / 4.0f / 2.0f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mvp = camera.combined.cpy();
                mvp.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // opposite segment, turned by half a circle
                transform.idt().scale(0.6f * buttonsize, 0.6f * buttonsize, 1.0f).rotate(new com.badlogic.gdx.math.Vector3(0.0f, 0.0f, 1.0f), 180.0f + logogen.getAngle() - 360.0f / 4.0f / 2.0f).trn(anchor4.getX() + timers.x + 60+xOffset, anchor4.getY() + 50+yOffset, 0.0f);
                Matrix4 mvp2 = camera.combined.cpy();
                mvp2.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }
            ///button 1

            if ((dontdrawbutton == -1) || (dontdrawbutton == 1)) {
                // Button 1 repeats button 0's border and body sequence using xOffset1 and
                // yOffset1.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 mMVPMatrix8 = camera.combined.cpy();
                mMVPMatrix8.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) mMVPMatrix8);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 mMVPMatrix9 = camera.combined.cpy();
                mMVPMatrix9.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix9);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 mMVPMatrix10 = camera.combined.cpy();
                mMVPMatrix10.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) mMVPMatrix10);
                // This reads firstFlags[1] and disabled[11]; the +10 offset holds for every
                // button.
                if (firstFlags[1]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[11]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);

                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // This second body half reuses the colour chosen for the first, so keep the two
                // halves adjacent.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset1, anchor4.getY() + 50+yOffset1, 0.0f);
                Matrix4 jupyter = camera.combined.cpy();
                jupyter.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) jupyter);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // draw play symbol
                transform.idt().scale(buttonsize * 10.0f * 0.9f, buttonsize * 20.0f * 0.9f, 1.0f).trn(anchor4.getX() + timers.x + 60+xOffset1 - 15.0f * buttonsize * 0.9f, anchor4.getY() + 50+yOffset1, 0.0f);
                // Play symbol: the "playlogo" mesh gets size factors of 9 and 18 times buttonsize
                // (10 and 20 times 0.9). It sits 15 × 0.9 × buttonsize left of the centre; at
                // buttonsize 0.9 that is 8.1 by 16.2, shifted 12.15 left.
                Matrix4 mvp4 = camera.combined.cpy();
                mvp4.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // second triangle
                transform.idt().scale(buttonsize * 10.0f * 0.9f, buttonsize * 20.0f * 0.9f, 1.0f).trn(anchor4.getX() + timers.x + 60+xOffset1 + 20.0f * buttonsize * 0.9f, anchor4.getY() + 50+yOffset1, 0.0f);
                // The second triangle sits 20 × 0.9 × buttonsize right of the centre. The two
                // triangles are therefore 35 × 0.9 × buttonsize apart, which is 28.35 at
                // buttonsize 0.9.
                Matrix4 mvp5 = camera.combined.cpy();
                mvp5.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp5);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }
            ///button 2

            if ((dontdrawbutton == -1) || (dontdrawbutton == 2)) {
                // When all buttons are shown, button 2 is centred 80 + 60 = 140 to the right of
                // anchor x + timers.x.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);
                Matrix4 h = camera.combined.cpy();
                h.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) h);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);
                Matrix4 mMVPMatrix12 = camera.combined.cpy();
                mMVPMatrix12.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix12);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);


                Matrix4 mMVPMatrix13 = camera.combined.cpy();
                mMVPMatrix13.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix13);

                // This reads firstFlags[2] and disabled[12].
                if (firstFlags[2]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[12]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // This second body half reuses the colour chosen for the first, so keep the two
                // halves adjacent.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2, 0.0f);
                Matrix4 jupyter2 = camera.combined.cpy();
                jupyter2.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) jupyter2);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // three small circles, each drawn as two halves
                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2 - 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                // Three small circles with size factor 0.48 × buttonsize sit at (-20, -15), (20,
                // -15) and (0, 20) times 0.8 × buttonsize from the button centre. At buttonsize
                // 0.9 those offsets are (-14.4, -10.8), (14.4, -10.8) and (0, 14.4). Each half
                // sets u_color again, unlike the body halves.
                Matrix4 mvp8 = camera.combined.cpy();
                mvp8.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp8);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2 - 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp9 = camera.combined.cpy();
                mvp9.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp9);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2 + 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp10 = camera.combined.cpy();
                mvp10.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp10);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2 + 20.0f * buttonsize * 0.8f, anchor4.getY() + 50+yOffset2 - 15.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp11 = camera.combined.cpy();
                mvp11.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp11);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2 + 20.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp12 = camera.combined.cpy();
                mvp12.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp12);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset2, anchor4.getY() + 50+yOffset2 + 20.0f * buttonsize * 0.8f, 0.0f);
                Matrix4 mvp13 = camera.combined.cpy();
                mvp13.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp13);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }

            ///button 3

            if ((dontdrawbutton == -1) || (dontdrawbutton == 3)) {
                // When all buttons are shown, button 3 is in the lower row at x -130 + 60 = -70
                // and y 110 + 50 = 160 from the anchor.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50 +yOffset3, 0.0f);
                Matrix4 h1 = camera.combined.cpy();
                h1.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) h1);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mMVPMatrix15 = camera.combined.cpy();
                mMVPMatrix15.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix15);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);


                Matrix4 mMVPMatrix16 = camera.combined.cpy();
                mMVPMatrix16.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix16);

                // This reads firstFlags[3] and disabled[13]; the symbol fill below reads the same
                // pair.
                if (firstFlags[3]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[13]) assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // This second body half reuses the colour chosen for the first, so keep the two
                // halves adjacent.
                transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 jupyter3 = camera.combined.cpy();
                jupyter3.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", jupyter3);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // outer ring of the symbol
                transform.idt().scale(1.2f * buttonsize * 0.8f, 1.2f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 0f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                // The outer ring of this symbol reuses the border mesh in the symbol colour. Its
                // halves are turned 0 and 180 rather than 90 and -90, with a size factor of 1.2 ×
                // 0.8 = 0.96 × buttonsize.
                Matrix4 mvp14 = camera.combined.cpy();
                mvp14.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp14);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(1.2f * buttonsize * 0.8f, 1.2f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 180f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mvp15 = camera.combined.cpy();
                mvp15.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp15);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // inner fill in the button colour

                transform.idt().scale(1.17f * buttonsize * 0.8f, 1.17f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 0f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                // The fill is drawn after the outer ring at 0.936 × buttonsize against the ring's
                // 0.96. Swapping the order or the two factors changes which one shows at the edge.
                Matrix4 mMVPMatrix17 = camera.combined.cpy();
                mMVPMatrix17.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix17);
                // This uses the same colour rule and indices as the body of button 3, so the fill
                // always matches the body.
                if (firstFlags[3])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[13])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // This half of the fill reuses the colour set for the first half.
                transform.idt().scale(1.17f * buttonsize * 0.8f, 1.17f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 180f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mMVPMatrix18 = camera.combined.cpy();
                mMVPMatrix18.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix18);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // centre of the symbol

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 0f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                // The centre uses a size factor of 0.48 × buttonsize in the symbol colour and is
                // drawn last so it sits on the fill.
                Matrix4 mMVPMatrix19 = camera.combined.cpy();
                mMVPMatrix19.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix19);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);

                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(0.6f * buttonsize * 0.8f, 0.6f * buttonsize * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 180f).trn(anchor4.getX() + timers.x + 60+xOffset3, anchor4.getY() + 50+yOffset3, 0.0f);
                Matrix4 mMVPMatrix20 = camera.combined.cpy();
                mMVPMatrix20.mul((Matrix4) transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix20);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);


                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            }
            ///button 4
            if ((dontdrawbutton == -1) || (dontdrawbutton == 4)) {
                {
                    // When all buttons are shown, button 4 is at x 10 + 60 = 70 and y 160 from the
                    // anchor. Its symbol follows in a separate block after the body.
                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);
                    Matrix4 h = camera.combined.cpy();
                    h.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) h);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                    if (assets.isLoaded("buttoncircleborder"))
                        assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);
                    Matrix4 mMVPMatrix12 = camera.combined.cpy();
                    mMVPMatrix12.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix12);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                    if (assets.isLoaded("buttoncircleborder"))
                        assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);


                    Matrix4 mMVPMatrix13 = camera.combined.cpy();
                    mMVPMatrix13.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix13);

                    // This reads firstFlags[4] and disabled[14], the highest index read from
                    // either array.
                    if (firstFlags[4])
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                    else if (!disabled[14])
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                    else
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);

                    if (assets.isLoaded("buttoncirclebody"))
                        assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // This second body half reuses the colour chosen for the first, so keep the
                    // two halves adjacent.
                    transform.idt().scale(buttonsize * 2.0f, buttonsize * 2.0f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4, 0.0f);
                    Matrix4 jupyter = camera.combined.cpy();
                    jupyter.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", (Matrix4) jupyter);

                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                }
                // symbol: a turned triangle above a small dot
                {
                    // The triangle comes from "playlogo" with size factors 16 and 10.4 ×
                    // buttonsize (20 and 13 times 0.8), turned -90. It is raised 16 × buttonsize
                    // above the centre; at buttonsize 0.9 that is 14.4 by 9.36, raised 14.4.
                    transform.idt().scale(buttonsize * 20.0f * 0.8f, buttonsize * 13.0f * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4+ 20.0f * buttonsize * 0.8f, 0.0f);
                    Matrix4 mMVPMatrix0 = camera.combined.cpy();
                    mMVPMatrix0.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix0);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The dot has size factor 0.6 × buttonsize and is lowered by the same 16 ×
                    // buttonsize, so the triangle and dot sit evenly about the centre.
                    transform.idt().scale(buttonsize * 0.75f * 0.8f, buttonsize * 0.75f * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, 90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4 - 20.0f * buttonsize * 0.8f, 0.0f);
                    Matrix4 mMVPMatrix = camera.combined.cpy();
                    mMVPMatrix.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    transform.idt().scale(buttonsize * 0.75f * 0.8f, buttonsize * 0.75f * 0.8f, 1.0f).rotate(0.0f, 0.0f, 1.0f, -90f).trn(anchor4.getX() + timers.x + 60+xOffset4, anchor4.getY() + 50+yOffset4 - 20.0f * buttonsize * 0.8f, 0.0f);
                    Matrix4 mMVPMatrix1 = camera.combined.cpy();
                    mMVPMatrix1.mul((Matrix4) transform);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mMVPMatrix1);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.symbolColor.r, theme.symbolColor.g, theme.symbolColor.b, theme.symbolColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }
        }
    }

    //Draws the speed border
    public void renderSpeedBorders()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: a fragment's alpha weights it against what is already in the
        // framebuffer.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // All three pieces are placed relative to achieveTitle's position read at call time, so
        // they follow the label when it moves.
        Matrix4 tempTran = new Matrix4();
        new Matrix4();
        tempTran.idt().scale(1,1,1).
            trn((achieveTitle.getX()),(achieveTitle.getY()),0.0f);
        Matrix4 target = camera.combined.cpy();
        target.mul(tempTran);


        // Nothing is drawn unless this check passes for both keys; the GL state around it is still
        // enabled and disabled either way.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
                assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",target);
            // u_texture is given 0, the first texture unit.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            // Each mesh draw has its own key check, so a failing key skips only that piece and the
            // others still draw.
            if (assets.isLoaded("powerupmainborder"))
            {
                assets.get("powerupmainborder", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Second piece: 189 units right of the anchor with angle -90. The third piece reuses
            // the same mesh at +26 with angle +90. renderMultiplierBorders mirrors both by
            // negating the offsets and the angles.
            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,-90.0f)
                    .trn((achieveTitle.getX()+189),(achieveTitle.getY()),0.0f);
            // Each piece gets its own product, which has to reach u_projTrans before its draw;
            // otherwise the piece is drawn with the previous piece's placement.
            Matrix4 target2 = camera.combined.cpy();
            target2.mul(tempTran);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",target2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }
            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,90.0f)
                    .trn((achieveTitle.getX()+26),(achieveTitle.getY()),0.0f);
            Matrix4 target3 = camera.combined.cpy();
            target3.mul(tempTran);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",target3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                         GL20.GL_TRIANGLES);
            }

            // These calls sit inside the same check as the ones at the top, so they run only when
            // those ran.
            batch.flush();
            batch.end();
            batch.setShader
                    ((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    } // Number of powerup circles whose front circle is drawn

    public void renderPowerupCircles()
    {
        // Three slots at achieveTitle x+40, x+100 and x+160, 60 units apart. Each slot draws a
        // back circle at scale 1.2, then possibly a front circle at scale 1.0 on the same centre.
        // With a mesh radius r, the back circle shows as a rim 0.2r wide.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
                assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            transform.set(baseTransform);
            combined.set(baseTransform);

            // DRAW THE FIRST POWERUP BACK CIRCLE
            transform.idt().scale(1.2f, 1.2f, 1.0f).
            trn((achieveTitle.getX()+40),(achieveTitle.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            //Bind the texture and render
            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleBackColor.r, theme.circleBackColor.g, theme.circleBackColor.b, theme.circleBackColor.a);
            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }

            // Slot n's front circle draws when extraCircleCount > n-1. A value of 0 or less draws
            // none, 2 draws the first two, and any value from 3 up draws all three.
            if (extraCircleCount > 0) // DRAW THE FIRST POWERUP FRONT CIRCLE
            {
                transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((achieveTitle.getX()+40),(achieveTitle.getY()),0.0f);
                combined = camera.combined.cpy();
                combined.mul(transform);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                        ("u_color", theme.circleFrontColor.r, theme.circleFrontColor.g, theme.circleFrontColor.b, theme.circleFrontColor.a);
                if (assets.isLoaded("powerupcirclemesh")) {
                    assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                          GL20.GL_TRIANGLES);
                }
            }

            // DRAW THE SECOND POWERUP BACK CIRCLE
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                trn((achieveTitle.getX()+100),(achieveTitle.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleBackColor.r, theme.circleBackColor.g, theme.circleBackColor.b, theme.circleBackColor.a);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render
                    (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            if (extraCircleCount > 1) // DRAW THE SECOND POWERUP FRONT CIRCLE
            {
                transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((achieveTitle.getX()+100),(achieveTitle.getY()),0.0f);
                combined = camera.combined.cpy();
                combined.mul(transform);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleFrontColor.r, theme.circleFrontColor.g, theme.circleFrontColor.b, theme.circleFrontColor.a);

                //Draw the mesh
                if (assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // DRAW THE THIRD POWERUP BACK CIRCLE
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                trn((achieveTitle.getX()+160),(achieveTitle.getY()),0.0f);

            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleBackColor.r, theme.circleBackColor.g, theme.circleBackColor.b, theme.circleBackColor.a);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render
                    (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            if (extraCircleCount > 2) // DRAW THE THIRD POWERUP FRONT CIRCLE
            {
                transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((achieveTitle.getX()+160),(achieveTitle.getY()),0.0f);
                combined = camera.combined.cpy();
                combined.mul(transform);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color", theme.circleFrontColor.r, theme.circleFrontColor.g, theme.circleFrontColor.b, theme.circleFrontColor.a);

                //Draw the mesh
                if (assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            batch.flush();
            batch.end();
            batch.setShader
                    ((ShaderProgram)null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    //Draws the multiplier border
    public void renderMultiplierBorders()
    {
        // Mirror of renderSpeedBorders around layerSix: offsets -189 and -26 with angles +90 and
        // -90, instead of +189 and +26 with -90 and +90.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 tempTran = new Matrix4();
        new Matrix4();
        tempTran.idt().scale(1,1,1).
                trn((layerSix.getX()),(layerSix.getY()),0.0f);
        Matrix4 target = camera.combined.cpy();
        target.mul(tempTran);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
                assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",target);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("multipliermainborder"))
            {
                assets.get("multipliermainborder", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }

            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,90.0f)
                    .trn((layerSix.getX()-189),(layerSix.getY()),0.0f);
            Matrix4 target2 = camera.combined.cpy();
            target2.mul(tempTran);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",target2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            // The side pieces reuse the speedcircleborder mesh from the speed border; only the
            // main border mesh differs.
            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }
            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,-90.0f)
                    .trn((layerSix.getX()-26),(layerSix.getY()),0.0f);
            Matrix4 target3 = camera.combined.cpy();
            target3.mul(tempTran);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",target3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }

            batch.flush();
            batch.end();
            batch.setShader
                    ((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    //Draws the secondary powerup circles
    public void renderMultiplierCircles()
    {
        // Same layout as renderPowerupCircles, mirrored to layerSix x-40, x-100 and x-160. Every
        // slot always draws its front circle, colored through colorIndices instead of
        // circleFrontColor.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
                assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            transform.set(baseTransform);
            combined.set(baseTransform);

            // DRAW THE FIRST POWERUP CIRCLE
            int color3 = colorIndices.get(colorIndices.size-3);
            // The lookup above needs colorIndices to hold at least three entries; with fewer, the
            // index drops below zero and the call fails. With size 5, entries 2, 3 and 4 color the
            // circles at -40, -100 and -160, so the last entry colors the farthest circle.
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                trn((layerSix.getX()-40),(layerSix.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            //Bind the texture and render
            assets.get("data/mytexture.png", Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleBackColor.r, theme.circleBackColor.g, theme.circleBackColor.b, theme.circleBackColor.a);
            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }

            // Front circle on the same centre as its back circle, at scale 1.0 inside the 1.2 back
            // circle.
            transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((layerSix.getX()-40),(layerSix.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color", theme.circleColors[color3].r,
                            theme.circleColors[color3].g,
                            theme.circleColors[color3].b,
                            theme.circleColors[color3].a);

            if (assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }

            // DRAW THE SECOND POWERUP CIRCLE
            int color2 = colorIndices.get(colorIndices.size-2);
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                    trn((layerSix.getX()-100),(layerSix.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleBackColor.r, theme.circleBackColor.g, theme.circleBackColor.b, theme.circleBackColor.a);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((layerSix.getX()-100),(layerSix.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color", theme.circleColors[color2].r,
                            theme.circleColors[color2].g,
                            theme.circleColors[color2].b,
                            theme.circleColors[color2].a);

            if (assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }

            // DRAW THE THIRD POWERUP CIRCLE
            int color1 = colorIndices.get(colorIndices.size-1);
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                    trn((layerSix.getX()-160),(layerSix.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color",theme.circleBackColor.r, theme.circleBackColor.g, theme.circleBackColor.b, theme.circleBackColor.a);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((layerSix.getX()-160),(layerSix.getY()),0.0f);
            combined = camera.combined.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf
                    ("u_color", theme.circleColors[color1].r,
                            theme.circleColors[color1].g,
                            theme.circleColors[color1].b,
                            theme.circleColors[color1].a);

            if (assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", Mesh.class).render
                        (assets.get("shader/circleseg", ShaderProgram.class),
                                GL20.GL_TRIANGLES);
            }



            // These calls run only when the batch calls at the top of the block ran, since both
            // sit inside the same check.
            batch.flush();
            batch.end();
            batch.setShader
                    ((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
	private static final float BASE_BORDER_RADIUS = 180.0f;

	public void drawCircleBorders() {
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 mvp = new Matrix4();
		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(layerSix.getX(), layerSix.getY(), 0f);
		mvp = camera.combined.cpy();
		mvp.mul(modelMatrix);
		// Nothing is drawn unless both the shader and the texture pass this check, yet depth test
		// and blending are enabled before it and disabled after it either way.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			// Make sure to bind the texture
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			// A mesh that is not loaded skips only its own draw; its uniforms are still sent and
			// the later pieces still draw.
			if (assets.isLoaded("dropnextrmainborder")) {
				assets.get("dropnextrmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			// BASE_BORDER_RADIUS + 9 gives 189, so this piece sits 189 left of layerSix and the
			// next 86 left. The bannerImage side repeats both at +189 and +86, with the sign of
			// the 90 argument flipped.
			modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(layerSix.getX() - (BASE_BORDER_RADIUS + 9f), layerSix.getY(), 0f);
			mvp = camera.combined.cpy();
			mvp.mul(modelMatrix);
			// GL uniforms keep their last value, so u_projTrans is sent again after every model
			// matrix change; without it this piece would draw at the previous position.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(layerSix.getX() - (86), layerSix.getY(), 0f);
			mvp = camera.combined.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			modelMatrix.idt().scale(1f, 1f, 1f).trn(bannerImage.getX(), bannerImage.getY(), 0f);
			mvp = camera.combined.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("dropnextlmainborder")) {
				assets.get("dropnextlmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			modelMatrix.idt().scale(1f, 1f, 1f).rotate( 0, 0, 1, -90).trn(bannerImage.getX() + BASE_BORDER_RADIUS + 9 , bannerImage.getY(), 0f);
			mvp = camera.combined.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(bannerImage.getX() + (86), bannerImage.getY(), 0f);
			mvp = camera.combined.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
		// The blend function set above is left at source alpha / one minus source alpha after the
		// method returns.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}
	/**
	 * Draws four outlined circles: two left of layerSix at -100 and -160, using the second-to-last
	 * and last colorIndices entries, and two right of bannerImage at +100 and +160, using the last
	 * two dropIds entries.
	 */
	public void drawPowerupCircles()
	{
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			transform.set(baseTransform);
			combined.set(baseTransform);

			colorIndices.get(colorIndices.size - 3);
			// colorIndices needs at least three entries and dropIds at least two. With fewer,
			// these reads throw after the shader and batch calls above, so the glDisable calls at
			// the end never run and depth test and blending stay on.
			int bankPosition1Index = colorIndices.get(colorIndices.size - 2);
			int bankPosition2Index = colorIndices.get(colorIndices.size - 1);

			int dropLeftIndex = dropIds.get(dropIds.size - 2);
			int dropRightIndex = dropIds.get(dropIds.size - 1);
			// At each centre the 1.2-scaled copy is drawn first in the border colour, then the
			// 1.0-scaled copy in the slot colour. The first reaches 20% further, e.g. 60 against
			// 50 for a mesh of radius 50.
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(layerSix.getX() - 100.0f, layerSix.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(layerSix.getX() - 100.0f, layerSix.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			// Each powerupColors lookup uses an index taken straight from colorIndices or dropIds,
			// so every stored value must lie within the powerupColors array.
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.powerupColors[bankPosition1Index].r, theme.powerupColors[bankPosition1Index].g, theme.powerupColors[bankPosition1Index].b, theme.powerupColors[bankPosition1Index].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(layerSix.getX() - 160.0f, layerSix.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(layerSix.getX() - 160.0f, layerSix.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.powerupColors[bankPosition2Index].r, theme.powerupColors[bankPosition2Index].g, theme.powerupColors[bankPosition2Index].b, theme.powerupColors[bankPosition2Index].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(bannerImage.getX() + 100.0f, bannerImage.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(bannerImage.getX() + 100.0f, bannerImage.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.powerupColors[dropLeftIndex].r, theme.powerupColors[dropLeftIndex].g, theme.powerupColors[dropLeftIndex].b, theme.powerupColors[dropLeftIndex].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(bannerImage.getX() + 160.0f, bannerImage.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(bannerImage.getX() + 160.0f, bannerImage.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.powerupColors[dropRightIndex].r, theme.powerupColors[dropRightIndex].g, theme.powerupColors[dropRightIndex].b, theme.powerupColors[dropRightIndex].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	public void drawBankCircle()
	{
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 mvp = new Matrix4();
		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn( bannerImage.getX() ,  bannerImage.getY(), 0f);
		mvp = camera.combined.cpy();
		mvp.mul(modelMatrix);
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
			// Make sure to bind the texture
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);


				if (assets.isLoaded("bankmainborder")) {
					assets.get("bankmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
				// This 189 equals BASE_BORDER_RADIUS + 9 from drawCircleBorders but is written as
				// a literal, so changing the constant does not move this piece.
				modelMatrix.idt().scale(1f, 1f, 1f).rotate( 0, 0, 1, 90).trn(bannerImage.getX() - (189), bannerImage.getY(), 0f);
				mvp = camera.combined.cpy();
				mvp.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
				// The bank side uses offsets -189 and -146 rather than the -189 and -86 of
				// drawCircleBorders, in the same 90 then -90 order.
				modelMatrix.idt().scale(1f, 1f, 1f).rotate( 0, 0, 1, -90).trn(bannerImage.getX() - (146), bannerImage.getY(), 0f);
				mvp = camera.combined.cpy();
				mvp.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvp);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	public void drawOverrideCircle()
	{
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			transform.set(baseTransform);
			combined.set(baseTransform);
			// The override circle sits 160 left of bannerImage, mirroring the powerup slot at
			// bannerImage +160.
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(bannerImage.getX() - 160.0f, bannerImage.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(bannerImage.getX() - 160.0f, bannerImage.getY(), 0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.fillColor.r, theme.fillColor.g, theme.fillColor.b, theme.fillColor.a);
			// When hasPlayed is set, this second u_color upload replaces theme.fillColor, so the
			// fill takes bannerImage's current colour, alpha included.
			if (hasPlayed) {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bannerImage.getRed(), bannerImage.getGreen(), bannerImage.getBlue(), bannerImage.getAlpha());
			}
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}


    /**
     * Draws a main border, two end pieces and a row of up to ten buttons with one shader and one
     * texture. Everything is placed relative to bounds.
     */
    /**
     * Draw order is main border, end pieces, then buttons from right to left. Each button draws
     * outer body, outer caps, inner body, inner caps. The color and transform for a piece must be
     * set before its draw call, because the draw reads whatever values the shader holds at that
     * moment.
     */
    public void drawButtons() {
        // Enable depth testing (2929) and alpha blending (3042, src alpha / one minus src alpha).
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        com.badlogic.gdx.math.Matrix4 test = new com.badlogic.gdx.math.Matrix4();
        new com.badlogic.gdx.math.Matrix4();
        test.idt().scale(1f, 1f, 1f).trn(bounds.getX(), bounds.getY(), 0f);
        // Each piece gets a fresh matrix from the camera with test applied to it. The camera
        // matrix is never reused across pieces.
        com.badlogic.gdx.math.Matrix4 combined = camera.combined.cpy();

        combined.mul(test);

        // Nothing inside this block is drawn unless both the shader and the texture pass this
        // check. The GL flags are still turned on above and turned off at the end either way.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
                assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // u_projTrans is sent again right before every draw. The shader keeps only the last
            // value, so a draw that skipped this step would reuse the previous piece's placement.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
            // The sampler reads texture unit 0. The texture is bound once below and serves every
            // draw in this block.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);
            // Bind the texture.
            assets.get("data/mytexture.png", Texture.class).bind();

            // Set the color * opacity.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b,theme.borderColor.a);

            // Each draw runs only if its own name check passes, so one failing mesh does not stop
            // the others from drawing.
            if(assets.isLoaded("multipliermainborder")) {
                // Render it with the shader program as triangles (4).
                assets.get("multipliermainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The two speedcircleborder pieces use the same mesh with opposite turns. This one
            // sits at X - 189 turned 90 degrees, the next at X - 26 turned -90 degrees.
            test.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(bounds.getX() - 189f, bounds.getY(), 0f);
            combined = camera.combined.cpy();

            combined.mul(test);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);

            // Set the color * opacity.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b,theme.borderColor.a);

            // This draws the same mesh that is drawn again below. Only the transform differs
            // between the two draws.
            if(assets.isLoaded("speedcircleborder")) {
                // Render it with the shader program.
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            // This is the second end piece, at X - 26 and turned -90 degrees, mirroring the one at
            // X - 189.
            test.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(bounds.getX() - 26f, bounds.getY(), 0f);
            Matrix4 combined2 = camera.combined.cpy();
            combined2.mul(test);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined2);

            // Set the color * opacity.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b,theme.borderColor.a);

            if(assets.isLoaded("speedcircleborder")) {
                // Render it with the shader program.
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // One button per counter step, 19 units apart; the newest one is drawn with the
            // label's scale and color, and at counter 10 every button takes the label's color.
            if(counter>0) {

                // Outer body of button 1, at X - 22. Button k sits at X - (22 + 19 * (k - 1)):
                // button 1 at 22, button 2 at 41, button 10 at 193. Button k is drawn once counter
                // reaches k, so a counter of 0 or less draws no buttons but still draws the three
                // border pieces above.
                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);
                if(counter<2){
                    // When counter is 1 this is the newest button, and the transform is built
                    // again with the X and Y factors multiplied by the label's scale. At scale 1.2
                    // the body factors become 9 and 1.2 instead of 7.5 and 1.
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                // Inside this block counter is at least 1, so counter < 2 means counter is exactly
                // 1. Button 1 takes the label's RGBA when it is the newest button or when counter
                // is 10. Otherwise it keeps the theme value set just above.
                if(counter <2 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // Upper cap of the outer layer, 0.3 in size at Y + 1. The lower cap is the same
                // shape turned -180 degrees at Y - 1.
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+1f, 0f);
                if(counter<2){
                    // The cap's Y offset is scaled as well. At scale 1.2 the caps sit 1.2 above
                    // and below the body's centre instead of 1, so they stay at its edges as it
                    // grows.
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                // These caps set no u_color of their own, so they draw in whatever color was set
                // last: the outer theme color or the label's color chosen above. GL keeps a
                // uniform's value in the program until it is set again, so moving the color set
                // below this point would recolor the caps.
                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-1f, 0f);
                if(counter<2) {
                    // The lower cap follows the same rule, moving to Y - 1.2 at scale 1.2.
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                // The inner body is 6 / 7.5 = 0.8 of the outer width, and its caps use 0.24 / 0.3
                // = 0.8 of the outer cap size, so the inner layer keeps the outer layer's
                // proportions.
                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);
                if(counter<2){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                // Same rule as for the outer body: the label color applies at counter 1 or 10, and
                // the inner theme color applies otherwise.
                if(counter <2 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The inner caps keep the outer caps' Y offsets of +1 and -1, so both layers share
                // cap centres. Only the size shrinks.
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+1f, 0f);
                if(counter<2){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                // The inner caps also set no color, so they take the inner theme color or the
                // label color chosen before the inner body.
                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-1f, 0f);
                if(counter<2) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // Button 2, at X - 41. It is drawn from counter 2 on, scaled only at counter 2, and
            // takes the label color at counter 2 or 10.
            if(counter>1) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);
                if(counter<3){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                // counter > 1 already holds, so counter < 3 means counter is exactly 2.
                if(counter <3 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+1f, 0f);
                if(counter<3){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-1f, 0f);
                if(counter<3) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);
                if(counter<3){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <3 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+1f, 0f);
                if(counter<3){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-1f, 0f);
                if(counter<3) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // Button 3, at X - 60. It is drawn from counter 3 on, scaled only at counter 3, and
            // takes the label color at counter 3 or 10.
            if(counter>2) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);
                if(counter<4){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                if(counter <4 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+1f, 0f);
                if(counter<4){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-1f, 0f);
                if(counter<4) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);
                if(counter<4){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <4 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+1f, 0f);
                if(counter<4){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-1f, 0f);
                if(counter<4) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // Button 4, at X - 79. It is drawn from counter 4 on, scaled only at counter 4, and
            // takes the label color at counter 4 or 10.
            if(counter>3) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);
                if(counter<5){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                if(counter <5 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+1f, 0f);
                if(counter<5){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-1f, 0f);
                if(counter<5) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);
                if(counter<5){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <5 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+1f, 0f);
                if(counter<5){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-1f, 0f);
                if(counter<5) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // Button 5, at X - 98. It is drawn from counter 5 on, scaled only at counter 5, and
            // takes the label color at counter 5 or 10.
            if(counter>4) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);
                if(counter<6){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                if(counter <6 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+1f, 0f);
                if(counter<6){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-1f, 0f);
                if(counter<6) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);
                if(counter<6){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <6 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+1f, 0f);
                if(counter<6){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-1f, 0f);
                if(counter<6) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // Button 6, at X - 117. It is drawn from counter 6 on, scaled only at counter 6, and
            // takes the label color at counter 6 or 10.
            if(counter>5) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);

                if(counter<7){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);

                }

                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                if(counter <7 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+1f, 0f);
                if(counter<7){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-1f, 0f);
                if(counter<7) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);
                if(counter<7){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <7 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+1f, 0f);
                if(counter<7){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-1f, 0f);
                if(counter<7) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // Button 7, at X - 136. It is drawn from counter 7 on, scaled only at counter 7, and
            // takes the label color at counter 7 or 10.
            if(counter>6) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);
                if(counter<8){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                if(counter <8 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+1f, 0f);
                if(counter<8){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-1f, 0f);
                if(counter<8) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);
                if(counter<8){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <8 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+1f, 0f);
                if(counter<8){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-1f, 0f);
                if(counter<8) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // Button 8, at X - 155. It is drawn from counter 8 on, scaled only at counter 8, and
            // takes the label color at counter 8 or 10.
            if(counter>7) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);
                if(counter<9){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                if(counter <9 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+1f, 0f);
                if(counter<9){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-1f, 0f);
                if(counter<9) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);
                if(counter<9){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <9 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+1f, 0f);
                if(counter<9){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-1f, 0f);
                if(counter<9) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // Button 9, at X - 174. It is drawn from counter 9 on and scaled only at counter 9.
            // Its color test, unlike the others, is written as counter <= 10.
            if(counter>8) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);
                if(counter<10){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);

                }

                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                // counter < 10 || counter == 10 is the same as counter <= 10. Since counter > 8
                // already holds, this means counter is 9 or 10, so button 9 has the label color at
                // both values and falls back to the theme color only above 10.
                if(counter <10 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+1f, 0f);
                if(counter<10){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-1f, 0f);
                if(counter<10) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);
                if(counter<10){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <10 || counter == 10) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+1f, 0f);
                if(counter<10){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-1f, 0f);
                if(counter<10) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }
            // Last button, at offset 22 + 9 * 19 = 193. Counter values above 10 add nothing more,
            // so the row caps at ten buttons.
            if(counter>9) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);
                // counter > 9 already holds, so this test passes only when counter is 10. The
                // extra counter == 10 check changes nothing.
                if(counter<11||counter == 10){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.combined.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonOuterColor.r,theme.buttonOuterColor.g,theme.buttonOuterColor.b,theme.buttonOuterColor.a);
                // Only counter 10 gives the label color here. Above 10, every "== 10" test in the
                // earlier blocks also fails, so all ten buttons draw at unit scale in theme
                // colors.
                if(counter <11) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+1f, 0f);
                if(counter<11){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.combined.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-1f, 0f);
                if(counter<11) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.combined.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);
                if(counter<11){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.combined.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonInnerColor.r,theme.buttonInnerColor.g,theme.buttonInnerColor.b,theme.buttonInnerColor.a);
                if(counter <11) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+1f, 0f);
                if(counter<11){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.combined.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-1f, 0f);
                if(counter<11) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.combined.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }
            // These batch calls pair with the two batch calls at the start of this block and sit
            // inside the same check, so they run only when those did.
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }


        // These calls sit outside the asset check, so the depth and blend flags turned on at the
        // start are always turned off again, even when nothing was drawn. The method never
        // restores whatever state those flags had before it ran.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
		
		public void renderSpeedLabel() {
			// Depth test (2929) and alpha blending (770, 771, 3042) stay on only for this method
			// and are switched off again at its end.
			Gdx.gl20.glEnable(2929);
			Gdx.gl20.glBlendFunc(770, 771);
			Gdx.gl20.glEnable(3042);
				
			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			
			// The value is cast to int, so any fraction is dropped toward zero before printing.
			String string = String.valueOf((int)bottomTile.getValue());

			if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
				assets.get("font/regular_con32_s32-3.fnt", 
						com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(1.2f, 1.2f);
				assets.get("font/regular_con32_s32-3.fnt", 
						com.badlogic.gdx.graphics.g2d.BitmapFont.class).getData().setScale(bottomTile.getScale());
				font.setText(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), string);
				batch.setProjectionMatrix(camera.combined);
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).
					setColor(bottomTile.getRed(), bottomTile.getGreen(), bottomTile.getBlue(), bottomTile.getAlpha());
				
				// The text sits 114 units right of the anchor's x, pulled back left by font.width.
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(
					batch, string, (labelAnchor.getX() + 189) - 75 - font.width, labelAnchor.getY() + font.height / 2);
			}
			
			batch.end();
			batch.setShader((ShaderProgram) null);		
			Gdx.gl20.glDisable(2929);
			Gdx.gl20.glDisable(3042);
		}
		
		public void renderSpeedMask() {
			Gdx.gl20.glEnable(2929);
			Gdx.gl20.glBlendFunc(770, 771);
			Gdx.gl20.glEnable(3042);
		
			transform.set(baseTransform);
			combined.set(baseTransform);

			transform.idt()
			.scale(1.0f, 1.0f, 1.0f).trn(achieveRow.getX(), achieveRow.getY(), 0.0f);
			combined = camera.combined.cpy();
			combined.mul(transform);
			
			//controls the mask position
			float alpha2 = 1.0f - ((bestScore - baseY) / (baseX - baseY));
			
			// When active, the centerB value replaces bestScore. Either way alpha2 is 1 at baseY
			// and 0 at baseX, with no clamping, and baseX equal to baseY gives a non-finite
			// result.
			if (active) {
				alpha2 = 1.0f - ((centerB.getValue() - baseY) / (baseX - baseY));
			}
			
			// Maps alpha2 onto a 408-unit span starting 189 left of the row. With baseY 0, baseX
			// 100 and value 25, alpha2 is 0.75 and the result is x - 189 + 306 = x + 117.
			float xatipr2 = (achieveRow.getX() - 189) + alpha2 * 408;
			
			com.badlogic.gdx.graphics.Color colorm2 = achieveRow.getColor();
			
			com.badlogic.gdx.math.Vector3 xatip2 = new com.badlogic.gdx.math.Vector3();
			
			float xposition2 = xatipr2;
			
			xatip2 = camera.project(new com.badlogic.gdx.math.Vector3(xposition2, 1, 1)
				);
			
			// Nothing is drawn unless both the shader and the texture are loaded.
			if (assets.isLoaded("shader/speedmask", ShaderProgram.class)
					&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
				batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));
	
				batch.begin();
	
				assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combined);
				assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", colorm2.r, colorm2.g, 
						colorm2.b, colorm2.a);
				assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
				assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", xatip2);

				assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

				if (assets.isLoaded("speedmainbody")) {
					assets.get("speedmainbody", com.badlogic.gdx.graphics.Mesh.class)
						.render(assets.get("shader/speedmask", ShaderProgram.class), 4);
				}
	
				// The border is rotated -90 degrees about z and shifted 189 right, so u_projTrans
				// and u_color are sent again after combined is rebuilt.
				transform.idt().scale(1.0f, 1.0f, 1.0f)
					.rotate(0, 0, 1, -90f).trn(achieveRow.getX() + 189.0f, achieveRow.getY(), 0);
				
				combined = camera.combined.cpy();
				combined.mul(transform);
				
				assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix(
						"u_projTrans", combined);
				assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", colorm2.r, colorm2.g, 
						colorm2.b, colorm2.a);
				
				if (assets.isLoaded("buttoncircleborder")) {
					assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
						.render(assets.get("shader/speedmask", ShaderProgram.class), 4);
				}
	
				batch.flush();
				batch.end();
	
				batch.setShader((ShaderProgram) null);
			}
			
			Gdx.gl20.glDisable(2929);
			Gdx.gl20.glDisable(3042);
		}


	 /**
	  * Draws the screen's button, score, title and pane shapes as meshes held in the AssetManager, all
	  * through the one "shader/circleseg" program. Each shape is placed by an offset from one of the
	  * Label fields, so moving a label moves every shape tied to it.
	  */
	 /**
	  * Draws the shapes in a fixed order each call, and for each shape the border is drawn before
	  * the body. If the shader or texture is not loaded, only drawCornerMasks draws.
	  */
	 public void drawFrame() {
	    	// Depth test and blending stay on for the whole method, including drawCornerMasks, and
	    	// are switched off only at the very end. Any early return added before that would
	    	// leave them on for whatever draws next.
	    	Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		 	// This is standard alpha blending: output = source × alpha + destination × (1 −
		 	// alpha). A color with alpha .5 therefore mixes evenly with what is beneath it.
		 	Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		 	Gdx.gl20.glEnable(GL20.GL_BLEND);
			Matrix4 transformMatrix = new Matrix4();
		   	Matrix4 origin = new Matrix4();
		   	transformMatrix.idt().scale(1, 1, 1).trn(labelAnchor.getX(), labelAnchor.getY(), 0);
		   	Matrix4 proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		   	// Color takes channels from 0 to 1, so the byte values are divided by 255: 120/255 ≈
		   	// 0.47, 122/255 ≈ 0.48 and 125/255 ≈ 0.49, at alpha .5.
		   	Color transparency = new Color(120f/255f, 122f/255f, 125f/255f, .5f);

	    	// Draw only once the shader and the texture have finished loading
	    	if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
	        // Every block below follows the same order: build the transform, rebuild proj from the
	        // camera and transform, upload it as u_projTrans, set u_color, then draw. Uniform
	        // values persist between draws, so a block that skips either upload draws with the
	        // previous block's matrix or color.
	        batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
		   	batch.begin();

		   	
		   	// The sampler reads texture unit 0, so the texture this shader uses must be on unit 0
		   	// when the meshes draw.
		   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("scoremainborder")) {
				assets.get("scoremainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    // The score circle pieces sit asymmetrically around labelAnchor, at −189 on the left
		    // and +154 on the right.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(labelAnchor.getX()-189, labelAnchor.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    // This uses the same mesh at the same point as the next block; the two draws differ
		    // only in turning −90 versus +90.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(labelAnchor.getX()+154, labelAnchor.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(labelAnchor.getX()+154, labelAnchor.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    // The corner mesh is stretched 2 across and 9 up and drawn twice, at 154 − 5 = 149 and
		    // 154 + 5 = 159. That places it 5 either side of the +154 point used by the circle
		    // borders above.
		    transformMatrix.idt().scale(2, 9, 1).trn(labelAnchor.getX()+154-5, labelAnchor.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    transformMatrix.idt().scale(2, 9, 1).trn(labelAnchor.getX()+154+5, labelAnchor.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);

		    if (assets.isLoaded("cornermesh")) {
		    	assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		    }

		   	
		    transformMatrix.idt().scale(1, 1, 1).trn(layerThree.getX(), layerThree.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			// Each draw sits behind its own assets.isLoaded check. When that check is false only this
			// piece is skipped, and the matrix and color already set stay in force for the next
			// block.
			if (assets.isLoaded("buttonrightmainborder")) {
				assets.get("buttonrightmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);

			if (assets.isLoaded("buttonrightmainbody")) {
				assets.get("buttonrightmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // This mirrors the left-button circle further down: here it is −189 with a +90 turn,
		    // there +189 with a −90 turn. Moving one side means moving both.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(layerThree.getX()-189, layerThree.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a );

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // The play logo sits 165 − 114 − 10 = 41 right of layerThree and 1 below it, at scale
		    // 11. The left button uses −41 with a 180° turn, so the two logos face opposite ways.
		    transformMatrix.idt().scale(11, 11, 1).trn(layerThree.getX()+165-114-10, layerThree.getY()-1, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.playLogoColor.r, theme.playLogoColor.g, theme.playLogoColor.b, theme.playLogoColor.a );

			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			

		   	
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor3.getX(), anchor3.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);

			if (assets.isLoaded("buttonleftmainbody")) {
				assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(anchor3.getX()+189, anchor3.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a );

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(11, 11, 1).rotate(0, 0, 1, 180).trn(anchor3.getX()-165+114+10, anchor3.getY()-1, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.playLogoColor.r, theme.playLogoColor.g, theme.playLogoColor.b, theme.playLogoColor.a );

			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
			
		   	
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor.getX(), anchor.getY(), 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlebordertop")) {
				assets.get("titlebordertop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlebodytop")) {
				assets.get("titlebodytop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor.getX(), anchor.getY()-115, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titleborderbottom")) {
				assets.get("titleborderbottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlebodybottom")) {
				assets.get("titlebodybottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // The two title circles sit 270 either side of anchor and 100 below it, with turns of
		    // 180 and −90. The bottom border and body pieces sit 115 below anchor.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 180).trn(anchor.getX()-270, anchor.getY()-100, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(anchor.getX()+270, anchor.getY()-100, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			

		    // The back pane is centred at +375, +170 from anchor4, and its corners sit at x 0 and
		    // 750 and y −30 and 340 + 30 = 370. 375 is half of 750, so changing the pane width
		    // means moving the centre and the right corners together.
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor4.getX()+375, anchor4.getY()+170, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("backpanebodygameover")) {
				assets.get("backpanebodygameover", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // All four corners reuse titlecircleborder, each with a different turn (−180, 90, −90,
		    // 0).
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -180).trn(anchor4.getX(), anchor4.getY()-30, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(anchor4.getX(), anchor4.getY()+340+30, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(anchor4.getX()+750, anchor4.getY()-30, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

	    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}


			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 0).trn(anchor4.getX()+750, anchor4.getY()+340+30, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // Slightly smaller inner pane drawn over the border
		    transformMatrix.idt().scale(.985f, .97f, 1).trn(anchor4.getX()+375, anchor4.getY()+170, 0);
		    // This uses the same mesh and centre as the outer pane, scaled to 98.5% wide and 97%
		    // tall. On a 750-wide pane that leaves 750 × .015 = 11.25 units of border color, 5.625
		    // on each side.
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a );

			if (assets.isLoaded("backpanebodygameover")) {
				assets.get("backpanebodygameover", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // These corners follow the .985 by .97 shrink of the inner pane. Horizontally they
		    // move 750 × (1 − .985) / 2 = 5.625 inward. Vertically the 30 corner offset becomes 30
		    // × .97 = 29.1 and moves 340 × (1 − .97) / 2 = 5.1 inward. Changing the pane scale
		    // means recomputing all four corner offsets.
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, -180).trn(anchor4.getX()+5.625f, anchor4.getY()-29.1f+5.1f, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX()+5.625f, anchor4.getY()+340+29.1f-5.1f, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX()+750-5.625f, anchor4.getY()-29.1f+5.1f, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, 0).trn(anchor4.getX()+750-5.625f, anchor4.getY()+340+29.1f-5.1f, 0);
		    proj = camera.combined.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	        

		    // The audio button border is drawn twice about the same point, turned +90 and then
		    // −90. Each border draw is followed by a body fill whose color depends on
		    // centerButton.isChecked().
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(audioPanel.getX(), audioPanel.getY(), 0);
	        proj = camera.combined.cpy();
	    	proj.mul(transformMatrix);
	    	

	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioButtonBorderColor.r, theme.audioButtonBorderColor.g, theme.audioButtonBorderColor.b, theme.audioButtonBorderColor.a );


			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			


			// audioButtonActiveColor is used when centerButton.isChecked() is true and
			// audioButtonIdleColor otherwise. The same condition later picks the audio logo scale
			// and whether the exit logo is drawn.
			if (centerButton.isChecked()) {
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioButtonActiveColor.r, theme.audioButtonActiveColor.g, theme.audioButtonActiveColor.b, theme.audioButtonActiveColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioButtonIdleColor.r, theme.audioButtonIdleColor.g, theme.audioButtonIdleColor.b, theme.audioButtonIdleColor.a);
			}

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
	
			 
			

		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(audioPanel.getX(), audioPanel.getY(), 0);
	        proj = camera.combined.cpy();
	    	proj.mul(transformMatrix);

	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioButtonBorderColor.r, theme.audioButtonBorderColor.g, theme.audioButtonBorderColor.b, theme.audioButtonBorderColor.a );


			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
	
			if (centerButton.isChecked()) {
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioButtonActiveColor.r, theme.audioButtonActiveColor.g, theme.audioButtonActiveColor.b, theme.audioButtonActiveColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioButtonIdleColor.r, theme.audioButtonIdleColor.g, theme.audioButtonIdleColor.b, theme.audioButtonIdleColor.a);
			}

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			

			// When centerButton.isChecked() is true, the audio logo is scaled 12 and shifted 5 left.
			// Otherwise it is scaled 15 and centred on audioPanel.
			if (centerButton.isChecked()) {
			    transformMatrix.idt().scale(12, 12, 1).trn(audioPanel.getX()-5, audioPanel.getY(), 0);
			} else {
			    transformMatrix.idt().scale(15, 15, 1).trn(audioPanel.getX(), audioPanel.getY(), 0);
			}
	        proj = camera.combined.cpy();
	    	proj.mul(transformMatrix);

	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioLogoColor.r, theme.audioLogoColor.g, theme.audioLogoColor.b, theme.audioLogoColor.a );

			if (assets.isLoaded("audiologo")) {
				assets.get("audiologo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
			
			// The exit logo is drawn only in the true case, 12 right of audioPanel at scale 6. It
			// therefore appears together with the active color and the smaller audio logo.
			if (centerButton.isChecked()) {
			    transformMatrix.idt().scale(6, 6, 1).trn(audioPanel.getX()+12, audioPanel.getY(), 0);
		        proj = camera.combined.cpy();
		    	proj.mul(transformMatrix);

		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.audioLogoColor.r, theme.audioLogoColor.g, theme.audioLogoColor.b, theme.audioLogoColor.a );

				if (assets.isLoaded("exitlogo")) {
					assets.get("exitlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
				
			}
			
			

					
			batch.flush(); batch.end();
			batch.setShader((ShaderProgram)null);
	    	 
	 
	   	 
	        
	    }
	    // drawCornerMasks runs even when the shader or texture is not loaded. It also runs with
	    // depth test and blending still enabled, so the two disables below must stay after it.
	    drawCornerMasks();
	    Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
	    Gdx.gl20.glDisable(GL20.GL_BLEND);
	 }
    

    /**
     * Draws the corner masks beside the anchor label and the speed gauge border at the achieveRow
     * label, using shaders and meshes looked up in assets by name. Any shape whose shader, texture or
     * mesh is not loaded is skipped without error.
     */
    
    // Draws the four rounded corner circles beside the anchor, each masked by its screen-space circle.
    public void drawCornerMasks() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        
        Matrix4 scmatrix = new Matrix4(); 
        Matrix4 mat5 = new Matrix4(); 
        // Drawing happens only when the circlemask shader is loaded. The GL enables above and the
        // disables after this block run either way, so the pairs stay balanced.
        if (assets.isLoaded("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)){
        	batch.setShader(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
        	batch.begin();

        	 scmatrix.set(baseTransform);
        	 mat5.set(baseTransform);
        	float speedcirclediameter = 20;
        	 // The corners sit 326 and 321 units either side of the anchor, 21 units below it.
        	 // With the anchor at x = 400, the outer left circle is placed at 74 and the inner one
        	 // at 79.
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()-326, anchor.getY()-21, 0);
        	 Matrix4 camMatrix;
     	   	com.badlogic.gdx.math.Vector3 test1;
     	   	com.badlogic.gdx.math.Vector3 test2;
     	   	com.badlogic.gdx.math.Vector3 test3;
     	   	
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = new com.badlogic.gdx.math.Vector3();
        	  test2 = new com.badlogic.gdx.math.Vector3();
        	  // Both sampled points are offset by the full 20 units of speedcirclediameter, not
        	  // half of it. With the anchor at x = 400, test1 is taken at 54 and test2 at 24.
        	  test1 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()-326-speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  // On every corner, test2 is taken 30 units left of test1, so test1.x - test2.x stays
        	  // positive on both sides.
        	  test2 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()-326-speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  // circle centre in screen space, with the projected width of 30 units as its radius
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.outerCornerColor.r,theme.outerCornerColor.g,theme.outerCornerColor.b,theme.outerCornerColor.a);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_circleposrad", test3);
			// When cornermesh is not loaded, the uniforms are still set but no draw is made for
			// this corner.
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);

        	 // The inner circle is drawn after the outer one and sits 5 units closer to the
        	 // anchor. Each side repeats the same outer-then-inner order.
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()-321, anchor.getY()-21, 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()-321-speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  test2 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()-321-speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.innerCornerColor.r,theme.innerCornerColor.g,theme.innerCornerColor.b,theme.innerCornerColor.a);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_circleposrad", test3);
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
        	 
            
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()+326, anchor.getY()-21, 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = new com.badlogic.gdx.math.Vector3();
        	  test2 = new com.badlogic.gdx.math.Vector3();
        	  test1 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()+326+speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  // The sample is still taken 30 units to the left, not the right. This keeps the
        	  // right-hand radius the same sign as the left-hand one.
        	  test2 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()+326+speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.outerCornerColor.r,theme.outerCornerColor.g,theme.outerCornerColor.b,theme.outerCornerColor.a);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_circleposrad", test3);
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
            
        	 scmatrix.idt().scale(speedcirclediameter,speedcirclediameter,1).trn(anchor.getX()+321, anchor.getY()-21, 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  test1 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()+321+speedcirclediameter,anchor.getY()-21-speedcirclediameter,1));
        	  test2 = camera.project(new com.badlogic.gdx.math.Vector3(anchor.getX()+321+speedcirclediameter-30,anchor.getY()-21-speedcirclediameter,1));
        	  test3 = new com.badlogic.gdx.math.Vector3(test1.x,test1.y, test1.x-test2.x);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.innerCornerColor.r,theme.innerCornerColor.g,theme.innerCornerColor.b,theme.innerCornerColor.a);
			assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_circleposrad", test3);
			if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
	        
			batch.flush();
			batch.end();
			batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
    // Draws the speed gauge border: the main ring, its end circles and the needle marks.
    public void drawSpeedGauge(){
    	
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        
        Matrix4 scmatrix = new Matrix4(); 
        Matrix4 mat5 = new Matrix4(); 
        scmatrix.idt().scale(1,1,1).trn(achieveRow.getX(), achieveRow.getY(), 0);
  	   Matrix4 camMatrix = camera.combined.cpy();
  	   camMatrix.mul(scmatrix);
  	   
       
        // The grey works out to about 0.47, 0.48 and 0.49 for red, green and blue, at half alpha.
        com.badlogic.gdx.graphics.Color circlebase = new com.badlogic.gdx.graphics.Color(120f/255f,122f/255f,125f/255f,0.5f);
        // Nothing is drawn unless both the circleseg shader and the texture are loaded.
        if (assets.isLoaded("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
        	
        	batch.setShader(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
        	
        	
        	batch.begin();
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color",circlebase.r,circlebase.g,circlebase.b,circlebase.a);
			// The sampler reads texture unit 0.
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformi("u_texture", 0);
	    	assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.gaugeBorderColor.r,theme.gaugeBorderColor.g,theme.gaugeBorderColor.b,theme.gaugeBorderColor.a);
			if (assets.isLoaded("speedmainborder"))assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);


			
			
        	

        	 // The right end circle is the speedcircleborder mesh turned by -90 degrees.
        	 scmatrix.idt().scale(1,1,1).rotate(0, 0, 1, -90).trn(achieveRow.getX()+189, achieveRow.getY(), 0);
         	   camMatrix = camera.combined.cpy();
         	  camMatrix.mul(scmatrix);
         	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", circlebase.r,circlebase.g,circlebase.b,circlebase.a);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.gaugeBorderColor.r,theme.gaugeBorderColor.g,theme.gaugeBorderColor.b,theme.gaugeBorderColor.a);
			if (assets.isLoaded("speedcircleborder"))assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);

        	 // The left end is drawn twice from the same mesh, first turned 90 degrees and then
        	 // -90 degrees at the same spot.
        	 scmatrix.idt().scale(1,1,1).rotate(0, 0, 1, 90).trn(achieveRow.getX()-154, achieveRow.getY(), 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.gaugeBorderColor.r,theme.gaugeBorderColor.g,theme.gaugeBorderColor.b,theme.gaugeBorderColor.a);
				if (assets.isLoaded("speedcircleborder"))assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			
           
        	 scmatrix.idt().scale(1,1,1).rotate(0, 0, 1, -90).trn(achieveRow.getX()-154, achieveRow.getY(), 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.gaugeBorderColor.r,theme.gaugeBorderColor.g,theme.gaugeBorderColor.b,theme.gaugeBorderColor.a);
				if (assets.isLoaded("speedcircleborder"))assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);

			// This is a 2 by 9 mark drawn with cornermesh, placed 7 units above the left end.
			scmatrix.idt().scale(2,9,1).trn(achieveRow.getX()-154, achieveRow.getY()+7, 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.gaugeBorderColor.r,theme.gaugeBorderColor.g,theme.gaugeBorderColor.b,theme.gaugeBorderColor.a);
				if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
           					   
			// Unlike the line at 163, the 45 degree turn comes before the 2.2 by 7 size in this
			// chain. The mark sits 5 units right of and 5 units below the left end.
			scmatrix.idt().rotate(0, 0, 1, 45).scale(2.2f,7,1).trn(achieveRow.getX()-154+5, achieveRow.getY()-5, 0);
        	   camMatrix = camera.combined.cpy();
        	  camMatrix.mul(scmatrix);
        	  assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformMatrix("u_projTrans", camMatrix);
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).setUniformf("u_color", theme.gaugeBorderColor.r,theme.gaugeBorderColor.g,theme.gaugeBorderColor.b,theme.gaugeBorderColor.a);
				if (assets.isLoaded("cornermesh"))assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);


			
			batch.flush();
			batch.end();
			batch.setShader((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);

        }
        // These disables match the enables at the top of the method, so later draws start with the
        // same state.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
