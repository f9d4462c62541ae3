package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.UsernameInputListener;

import java.util.Iterator;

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
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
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
					actionQueue.a();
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
           public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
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
				   actionQueue.a();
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
        public void a(int actionId, aurelienribon.tweenengine.BaseTween<?> event) {
            animateInTiles();
        }
    };
	   
	   aurelienribon.tweenengine.TweenCallback exitListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	        	actionQueue.a();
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
	   
	   aurelienribon.tweenengine.TweenCallback setupListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	            // Input and buttons come back on together here, once the setup tween finishes.
	            inputEnabled = true;
	            setButtonsEnabled(true);
	            Gdx.app.log("changenameListener", "score saved");
	        }
	   };
	   
	   // starts a repeating pulse on the first of tween types 5, 6, 7 not yet running
	   aurelienribon.tweenengine.TweenCallback actionListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            	// Types are tried in order 5, 6, 7. When all three are already running, this call
            	// adds nothing.
            	if(!actionQueue.a(auxPos, 5)){
                    aurelienribon.tweenengine.Timeline
                    .o()
                    .p()
                    .a(aurelienribon.tweenengine.Tween.c(auxPos, 5).d(0f).a(0f))
                    .a(aurelienribon.tweenengine.Tween.a(auxPos, 5, 1f).d(5f).a(0f))
                    .q().a(-1, 0f).a(actionQueue);
                }
                else if(!actionQueue.a(auxPos, 6)){
                    aurelienribon.tweenengine.Timeline
                    .o()
                    .p()
                    .a(aurelienribon.tweenengine.Tween.c(auxPos, 6).d(0f).a(0f))
                    .a(aurelienribon.tweenengine.Tween.a(auxPos, 6, 1f).d(5f).a(0f))
                    .q().a(-1, 0f).a(actionQueue);
                }
                else if(!actionQueue.a(auxPos, 7)){
                    aurelienribon.tweenengine.Timeline
                    .o()
                    .p()
                    .a(aurelienribon.tweenengine.Tween.c(auxPos, 7).d(0f).a(0f))
                    .a(aurelienribon.tweenengine.Tween.a(auxPos, 7, 1f).d(5f).a(0f))
                    .q().a(-1, 0f).a(actionQueue);
                }
	        }
	   };

	   aurelienribon.tweenengine.TweenCallback enableButtonsListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	            setButtonsEnabled(true);
	        }
	   };
	   
	   aurelienribon.tweenengine.TweenCallback pauseMusicListener = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	        	// Dividing by 100f turns the setting into a fraction. A setting of 80 plays at
	        	// 0.8f, looping.
	        	soundPlayer.playMusic("audio/sleep.ogg", true, saveHelper.getSettings().musicVolume/100f, 0f);
	            Gdx.app.log("mypausemusiccallback", "CALLED");
	        }
	   };

	   
	   aurelienribon.tweenengine.TweenCallback firstContactListener = new aurelienribon.tweenengine.TweenCallback() {
       		 @Override
       		 public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
       			 optionButtons.a();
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
            public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
                optionButtons.a();
		        setButtonsEnabled(false);
                setTopVisible(true);
		        setVisible(false);
		        if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){

		        	flowStep = CircleBoardScreen.DialogState.RATEUS;
                    animatePageSwap(true, null);
                }
            }
        };

		/**
		 * This follows the same order as achieveTabFinished, using cardSlot13 and contactUsList
		 * and showing the HUD instead of the panel.
		 */
		aurelienribon.tweenengine.TweenCallback contactUsListener = new aurelienribon.tweenengine.TweenCallback() {
			@Override
			public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
				cardSlot13.e(false);
				setHudVisible(true);
				setHintVisible(false);
				contactUsList.a();
				cardSlot13.d(false);
			}
		};

		/**
		 * This runs when the ACHIEVE content finishes. It calls e(false) on cardSlot19 before
		 * itemGroup.a() and d(false) after it, and shows the panel.
		 */
		aurelienribon.tweenengine.TweenCallback achieveTabFinished = new aurelienribon.tweenengine.TweenCallback() {
	        @Override
	        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
	        	cardSlot19.e(false);
	    		setPanelVisible(true);
	    		setExtraVisible(false);
	    		itemGroup.a();
	    		cardSlot19.d(false);

	        }
	    };

    /**
	 * disables the buttons on the first press only
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener pressListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
        	// Only the first press disables the buttons, until buttonPressed is set back to false.
        	if(!buttonPressed) {
        		 setButtonsEnabled(false);
        		 buttonPressed = true;
                 Gdx.app.log("button listener ", "Pressed button");
        	}
        }
	};

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener continueListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            setButtonsEnabled(false);
            setTopVisible(false);
            setVisible(false);
            if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){
                animatePageSwap(false, firstContactListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.CONTACTUS){
                // Leaving a second step moves rmState from 1 to 2 or from 3 to 4. Any other value
                // is left as it is. The same rule repeats in advanceListener.
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.RATEUS){
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume/100f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener advanceListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            setButtonsEnabled(false);
            setTopVisible(false);
            setVisible(false);
            if(flowStep == CircleBoardScreen.DialogState.FIRSTQUESTION){
                animatePageSwap(false, firstRateListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.CONTACTUS){
                // On the second step, the external page opens before the swipe out. The swipe then
                // ends in exitListener like the other branches.
                game.openAchievements();
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            else if(flowStep == CircleBoardScreen.DialogState.RATEUS){
                game.openRatePage();
                if(saveHelper.getSettings().rmState == 1){
                    saveHelper.setRmState(2);
                }
                else if(saveHelper.getSettings().rmState == 3){
                    saveHelper.setRmState(4);
                }
                animatePageSwipe(false, exitListener);
            }
            soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume/100f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener closeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
            setButtonsEnabled(false);
            setTopVisible(false);
            setVisible(false);
            animatePageSwipe(false, exitListener);
            soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume/100f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);

        }
    };


    com.badlogic.gdx.scenes.scene2d.utils.ClickListener rateButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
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
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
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
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){

        }
    };

    /**
	 * opens the text input prompt for changing the username
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener usernameListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
		 @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
			Gdx.input.getTextInput(callback,"","", "Username");
		}
	};
	
	/**
	 * scrolls to the panel of the checked tab button and shows its content
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener layoutListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
			// These are separate ifs, not else-ifs. If more than one tab reports x(), every
			// matching block runs and the last one decides the scroll target and the visible
			// parts.
			if(centerCard.x()){
				actor.F();
				actor.l(1500f);		
				flagOne = false;
				// A result of -1 from contactUsList.c() shows the HUD; any other value shows the
				// hint. The UNLOCK branch below applies the same rule to itemGroup with the panel
				// and extra parts.
				if(contactUsList.c() == -1){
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
			if(backButton2.x()){
				actor.F();
				actor.l(750f);
				setHudVisible(false);
				setHintVisible(false);
				setPanelVisible(false);
				setExtraVisible(false);								
			}
			if(bottomSection.x()){
				actor.F();
				actor.l(0f);
				bottomShown = false;
				if(itemGroup.c() == -1){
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
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().effectVolume/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);		}
	};
	
	/**
	 * shows the checked option's frame at its slot and animates it towards the top
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener optionSelectListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y){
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
			if(cardSlot1.x()){
				targetItem.x = -320;
				targetItem.y = 300;
				itemEight.setFrame(0+goal);
			}
			else if(cardSlot2.x()){
				targetItem.x = -192;
				targetItem.y = 300;
				itemEight.setFrame(2+goal);
			}
			else if(cardSlot3.x()){
				targetItem.x = -64;
				targetItem.y = 300;
				itemEight.setFrame(4+goal);
			}
			else if(cardSlot4.x()){
				targetItem.x = 64;
				targetItem.y = 300;
				itemEight.setFrame(6+goal);
			}
			else if(cardSlot5.x()){
				targetItem.x = 192;
				targetItem.y = 300;
				itemEight.setFrame(8+goal);
			}
			else if(cardSlot6.x()){
				targetItem.x = 320;
				targetItem.y = 300;
				itemEight.setFrame(10+goal);
			}
			else if(cardSlot7.x()){
				targetItem.x = -320;
				targetItem.y = 160;
				itemEight.setFrame(12+goal);
			}
			else if(cardSlot8.x()){
				targetItem.x = -192;
				targetItem.y = 160;
				itemEight.setFrame(14+goal);
			}
			else if(cardSlot9.x()){
				targetItem.x = -64;
				targetItem.y = 160;
				itemEight.setFrame(16+goal);
			}
			else if(cardSlot10.x()){
				targetItem.x = 64;
				targetItem.y = 160;
				// The last three slots use frames 54, 56 and 58 whatever the mode, so they never
				// get the goal offset. The first nine slots step by 2 from 0 to 16 and then add
				// the goal.
				itemEight.setFrame(54);
			}
			else if(cardSlot11.x()){
				targetItem.x = 192;
				targetItem.y = 160;
				itemEight.setFrame(56);
			}
			else if(cardSlot12.x()){
				targetItem.x = 320;
				targetItem.y = 160;
				itemEight.setFrame(58);
			}

            // Tween types 2, 3 and 8 are first set to the slot position, 1 and 0. The group
            // between p() and q() then runs, ending type 2 at (0, 300) and easing types 8 and 3
            // towards their theme values.
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(itemEight, 2).a(targetItem.x, targetItem.y))
            .a(aurelienribon.tweenengine.Tween.c(itemEight, 3).d(1f))
            .a(aurelienribon.tweenengine.Tween.c(itemEight, 8).d(0f))
                    .p()
                    .a(aurelienribon.tweenengine.Tween.a(itemEight, 2, theme.panelOffset).a(0f, 300f).a(theme.panelWidth / 2f).a(aurelienribon.tweenengine.TweenEquations.x))
                    .a(aurelienribon.tweenengine.Tween.a(itemEight, 8, theme.panelWidth).d(1f).a(theme.panelWidth / 2f).a(aurelienribon.tweenengine.TweenEquations.a_5))
                    .a(aurelienribon.tweenengine.Tween.a(itemEight, 3, theme.panelWidth / 2f).d(0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.a_5)).q()
                    .a(actionQueue);
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().effectVolume/100f);
			 	    soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
		}
	};
}
