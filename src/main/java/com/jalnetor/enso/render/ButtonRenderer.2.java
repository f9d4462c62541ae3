package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Holds the tab buttons, card slots and a horizontal pager. Tapping a tab animates a panel between
 * a card slot's offset and a fixed point, then swaps which groups are shown.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {
	
	int counter;
	Tab currentPanel;
	float timer = 0;
	float delayTimer = 0;

	aurelienribon.tweenengine.TweenCallback contactUsListener = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int outcome,
				aurelienribon.tweenengine.BaseTween<?> event) {
			// Undoes the cardSlot13.e(true) made when the score tab was tapped. It runs only once
			// the fly-out sequence completes.
			cardSlot13.e(false);
			setHudVisible(true);
			setHintVisible(false);
			contactUsList.a();
			cardSlot13.d(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback achieveTabFinished = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int outcome,
				aurelienribon.tweenengine.BaseTween<?> event) {
			// Undoes the cardSlot19.e(true) made in unlockTabListener, once its sequence
			// completes.
			cardSlot19.e(false);
			setPanelVisible(true);
			setExtraVisible(false);
			itemGroup.a();
			cardSlot19.d(false);
		}
	};
	
	public enum Tab{
		SCORE,ACHIEVE,UNLOCK;
	}
	
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener 
	
	scoreTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			
			cardSlot13.e(true);
			
			com.badlogic.gdx.math.Vector2 rand = new com.badlogic.gdx.math.Vector2(0, 300);
			
			// Slots 1 to 12 form two rows of six. Offsets step by 128 from -320 to 320, with rows
			// at 300 (slots 1–6) and 160 (slots 7–12). Only the first matching slot is used.
			if(cardSlot1.x()){
				rand.x = -320;
				rand.y = 300;
			}
			else if(cardSlot2.x()){
				rand.x = -192;
				rand.y = 300;
			}	
			else if(cardSlot3.x()){
				rand.x = -64;
				rand.y = 300;
			}
			else if(cardSlot4.x()){
				rand.x = 64;
				rand.y = 300;
			}
			else if(cardSlot5.x()){
				rand.x = 192;
				rand.y = 300;
			}
			else if(cardSlot6.x()){
				rand.x = 320;
				rand.y = 300;
			}
			else if(cardSlot7.x()){
				rand.x = -320;
				rand.y = 160;
			}
			else if(cardSlot8.x()){
				rand.x = -192;
				rand.y = 160;
			}	
			else if(cardSlot9.x()){
				rand.x = -64;
				rand.y = 160;
			}
			else if(cardSlot10.x()){
				rand.x = 64;
				rand.y = 160;
			}
			else if(cardSlot11.x()){
				rand.x = 192;
				rand.y = 160;
			}
			else if(cardSlot12.x()){
				rand.x = 320;
				rand.y = 160;
			}
			
			aurelienribon.tweenengine.Timeline groupFlyOut = 
			
			aurelienribon.tweenengine.Timeline.o()
			.a(aurelienribon.tweenengine.Tween.c(itemEight, 2).a(0, 300))
			.a(aurelienribon.tweenengine.Tween.c(itemEight, 3).d(0))
			.a(aurelienribon.tweenengine.Tween.c(itemEight, 8).d(1))
			.p()
			.a(aurelienribon.tweenengine.Tween.a(itemEight, 2, theme.moveDuration).a(rand.x, rand.y).a(0).a(aurelienribon.tweenengine.TweenEquations.w))
			.a(aurelienribon.tweenengine.Tween.a(itemEight, 8, theme.fadeDuration).d(0).a(0).a(aurelienribon.tweenengine.TweenEquations.a_5))
			.a(aurelienribon.tweenengine.Tween.a(itemEight, 3, theme.fadeDuration/2).d(1).a(theme.moveDuration).a(aurelienribon.tweenengine.TweenEquations.a_5))
			.q()
			.a(contactUsListener);
			
			groupFlyOut.a(actionQueue);
			
	        // Dividing by 100 scales the stored volume, so a setting of 75 becomes 0.75.
	        soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume/100.0F);
	        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibration);
			
			
		}
		
	},

	achieveTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Visibility is switched before the animation starts, because this tab attaches no
			// completion callback.
			setPanelVisible(false);
			setExtraVisible(true);
			
			com.badlogic.gdx.math.Vector2 rand = new com.badlogic.gdx.math.Vector2(0, 300);
			
			// Slots 14–16 sit at -200, -60 and 80 on row 250, and slots 17–18 at -130 and 10 on
			// row 110. The margin index 0–4 follows the same slot order.
			if(cardSlot14.x()){
				rand.x = -200;
				rand.y = 250;
				bottomPanel.setMarginTop(0);
			}
			else if(cardSlot15.x()){
				rand.x = -60;
				rand.y = 250;
				bottomPanel.setMarginTop(1);
			}	
			else if(cardSlot16.x()){
				rand.x = 80;
				rand.y = 250;
				bottomPanel.setMarginTop(2);
			}
			else if(cardSlot17.x()){
				rand.x = -130;
				rand.y = 110;
				bottomPanel.setMarginTop(3);
			}
			else if(cardSlot18.x()){
				rand.x = 10;
				rand.y = 110;
				bottomPanel.setMarginTop(4);
			}
			
			aurelienribon.tweenengine.Timeline groupFlyOut = 
					
			aurelienribon.tweenengine.Timeline.o()
			.a(aurelienribon.tweenengine.Tween.c(bottomPanel, 2).a(rand.x, rand.y))
			.a(aurelienribon.tweenengine.Tween.c(bottomPanel, 3).d(1))
			.a(aurelienribon.tweenengine.Tween.c(bottomPanel, 8).d(0))
			.p()
			.a(aurelienribon.tweenengine.Tween.a(bottomPanel, 2, theme.moveDuration).a(-60, 250).a(theme.fadeDuration/2).a(aurelienribon.tweenengine.TweenEquations.x))
			.a(aurelienribon.tweenengine.Tween.a(bottomPanel, 8, theme.fadeDuration).d(1).a(theme.fadeDuration/2).a(aurelienribon.tweenengine.TweenEquations.a_5))
			.a(aurelienribon.tweenengine.Tween.a(bottomPanel, 3, theme.fadeDuration/2).d(0).a(0).a(aurelienribon.tweenengine.TweenEquations.a_5))
			.q()
			.a(actionQueue);
			
	        soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume/100.0F);
	        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibration);
		}
		
	},
	
		
	unlockTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			cardSlot19.e(true);
			com.badlogic.gdx.math.Vector2 rand = new com.badlogic.gdx.math.Vector2(0, 300);
			
			if(cardSlot14.x()){
				rand.x = -200;
				rand.y = 250;
				
			}
			else if(cardSlot15.x()){
				rand.x = -60;
				rand.y = 250;
			}	
			else if(cardSlot16.x()){
				rand.x = 80;
				rand.y = 250;
			}
			else if(cardSlot17.x()){
				rand.x = -130;
				rand.y = 110;
			}
			else if(cardSlot18.x()){
				rand.x = 10;
				rand.y = 110;
			}
			
			aurelienribon.tweenengine.Timeline groupFlyOut = 
			aurelienribon.tweenengine.Timeline.o()
			.a(aurelienribon.tweenengine.Tween.c(bottomPanel, 2).a(-60, 250))
			.a(aurelienribon.tweenengine.Tween.c(bottomPanel, 3).d(0))
			.a(aurelienribon.tweenengine.Tween.c(bottomPanel, 8).d(1))
			.p()
			.a(aurelienribon.tweenengine.Tween.a(bottomPanel, 2, theme.moveDuration).a(rand.x, rand.y).a(0).a(aurelienribon.tweenengine.TweenEquations.w))
			.a(aurelienribon.tweenengine.Tween.a(bottomPanel, 8, theme.fadeDuration).d(0).a(0).a(aurelienribon.tweenengine.TweenEquations.a_5))
			.a(aurelienribon.tweenengine.Tween.a(bottomPanel, 3, theme.fadeDuration/2).d(1).a(theme.moveDuration).a(aurelienribon.tweenengine.TweenEquations.a_5))
			.q()
			.a(achieveTabFinished);
			
			groupFlyOut.a(actionQueue);
			
	        soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume/100.0F);
	        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibration);
			
			
		}
		
	};
		
	com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener panListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener(){
		
		float lastDeltaX = 0;
		
		@Override
		public void a(com.badlogic.gdx.scenes.scene2d.InputEvent event,
				float x, float y, float deltaX,
				float deltaY) {
			
			Gdx.app.log("pan ","pan");
			Gdx.app.log("pan xpos:",String.valueOf(actor.I()));
			// Only the final pan step is kept, and its sign alone picks the snap direction on
			// release.
			lastDeltaX = deltaX;
			actor.l(actor.I()-deltaX);
			Gdx.app.log("pan lastdeltax:","lastdeltax="+lastDeltaX);
		}
		
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("touchUp ", "touchUp");
			// snap to a 750 wide page in the direction of the last pan
			if(lastDeltaX>0){
				Gdx.app.log("touchUp ", ">");
				// Snaps back to the start of the current page. A scroll of 1000 gives 1000 % 750 =
				// 250, so the shift is -250 and the result is 750.
				delayTimer = -(actor.I()%750);
			}
			if(lastDeltaX<0){
				Gdx.app.log("touchUp ", "<");
				// Snaps forward to the next page. A scroll of 1000 gives 750 - 250 = 500, so the
				// result is 1500.
				delayTimer = 750-(actor.I()%750);
				Gdx.app.log("touchUp ","getScrollX="+actor.I()+" scrollxcurrent"+delayTimer);
			}
			
			// The 750 here must match the page width used in the modulo above, so change both
			// together. When the last delta is exactly zero, neither branch runs and delayTimer
			// keeps its previous value.
			actor.d(actor.I()+delayTimer, 0, 750, 400);
		}
		
	};
	
	EnsoGame game;
	HudRenderer hudRenderer;
	Board board;
	GameScreen gameScreen;
	private EnsoGame.GameMode mode;
	boolean flagOne;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors theme;
	private SaveHelper saveHelper;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.scenes.scene2d.Stage rootGroup;
	public com.badlogic.gdx.assets.AssetManager assets;
	private GestureTracker gestureTracker;
	private KeyInputHandler keyInputHandler;
	private AudioManager soundPlayer;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
	
	float[] snapPositions;
	
	boolean[] disabled, activeSlots;
	boolean active2;
	boolean bottomShown;
	boolean[] firstFlags, achievedFlags;
	
	Matrix4 baseTransform, combined, transform;
	com.badlogic.gdx.math.Vector2 center, position;

	// runs the tab animations
	private aurelienribon.tweenengine.TweenManager actionQueue;
	
	Label bounds, labelAnchor, anchor, anchor4, banner;
	
	Label dragFrom, bottomRightButton, achieveRow;
	
	private Label anchor3;
	private Label bannerImage;
	
	Label achieveTitle, audioPanel, highlight, bottomTile, auxPos, itemNine, layerFive;
	
	Label itemEight, bottomPanel;
	
	com.badlogic.gdx.math.Rectangle clipArea, area;
	Tile cornerTile;
	Label layerFour;
	String label;
	private float alphaA, alphaB, alphaC;

	IntArray colorIndices, dropIds;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button leftButton, rightButton, closeButton, backButton, centerButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> bottomButtons;
	
	com.badlogic.gdx.scenes.scene2d.ui.Table layout;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon1,achieveIcon2, achieveIcon3;
	
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actor;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2, centerCard, levelIcon1;

	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> achieveGroup;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon4;
	com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon5;
	com.badlogic.gdx.scenes.scene2d.ui.Button achieveIcon6;
	
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> iconGroup;

	com.badlogic.gdx.scenes.scene2d.ui.Button cornerIndicator;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button  cardSlot1, cardSlot2, cardSlot3, cardSlot4, cardSlot5, cardSlot6, cardSlot7, cardSlot8, cardSlot9, cardSlot10, cardSlot11, cardSlot12;
	
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> contactUsList;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot13;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot14, cardSlot15, cardSlot16, cardSlot17, cardSlot18;
	
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> itemGroup;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button cardSlot19;
	
}
