package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.GestureTracker.FlingDirection;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import util.ActionBuilder;
import util.ActionListener;
import util.Ease;
import util.Event;
import util.Transition;
import util.Tween;

// Swipe, rotate-drag and fling input handling of the board, and the circle-mask drawing.
public class Board implements com.badlogic.gdx.Screen {
	
	private EnsoGame blockChecker;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private ThemeColors config;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	private Transition tweenManager;
	private GestureTracker backgroundFx;
	private KeyInputHandler hudTheme;
	private AssetManager assets;
	
	private Tile leftBlock;			
	private Tile circleTest;			
	private Tile centerCircle;				
	/**
	 * Guards leftCleared and bottomTouchEnabled, which the tween callbacks set and the input
	 * handlers test and clear.
	 */
	Object lock;    						//thread synch lock
	float[] angles;
	Tile[][] segments;
	Tile[][] blockBuffer;
	Matrix4 modelMatrix;
	Matrix4 combinedMatrix;
	Matrix4 projectionMatrix;
	
	boolean flingEnabled; 
	boolean clockwise;
	boolean leftCleared;
	boolean bottomTouchEnabled;
	boolean animating;
	float targetAngle;
	boolean comboActive;
	boolean flingConsumed;
	/**
	 * Only their ratio is used, to build threshold in applyPulse.
	 */
	double baseWidth = 640.0;
	double baseHeight = 520.0;
	/**
	 * Each turn is 360 / segmentCount degrees, so 90 for 4.
	 */
	float segmentCount = 4.0f; 
	boolean isGameWon;
	private float blockSpeed;
	private float maxSpeed;
	float blockScale = 0.5f;
	float clearDelay = 10.0f;
	private float maxAngle;
	private float endScale;
	private Vector3 screenSize = new Vector3(1280,720,0); //current game resolution, not physical res.
	boolean dragging = false;
	
	int getCurrentScore;
	int powerupType;
	int multiplier;
	boolean getComboCount;
	Label isBonusActive,bottomBlock;
	private Label zoomScale;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button buttonLeft;
	ActionListener flagOCallback = new ActionListener() {
		@Override
		public void onEvent(int type, Event<?> object) {
			// Re-arms counter-clockwise turning. Zeroing the drag totals stops the leftover
			// distance of the same drag from firing another turn at once.
			synchronized(lock){	
				leftCleared = true; 
				backgroundFx.setTotalDx(0.0f);
				backgroundFx.setTotalDy(0.0f);
				}
			}
	};
	ActionListener flagPCallback = new ActionListener() {
		@Override
		public void onEvent(int type, Event<?> object) {
			// Re-arms clockwise turning. The totals are reset for the same reason as in
			// flagOCallback.
			synchronized(lock){	
				bottomTouchEnabled = true;
				backgroundFx.setTotalDx(0.0f);
				backgroundFx.setTotalDy(0.0f);	
			}
		}	
	};
	ActionListener clearQCallback = new ActionListener() {
		
		@Override
		public void onEvent(int type, Event<?> object) {            
			synchronized(resumeLock){
			// Clearing animating re-enables the touch-up and fling speed-up branches, which all
			// require !animating.
			animating = false;	
		}	
		}
	};
	public class BlockState {
        int[][] cells;     
        float angle;     
        float blockScale;
       
    }

	public void applyPulse(float blockSpeed){
		// Keep the old speed so the label tween can start from it after the field is overwritten.
		float prevBpm = this.blockSpeed;
        // The check is on the current speed, so the new value is stored even when it is above
        // maxSpeed. Once the stored speed reaches maxSpeed, later pulses change nothing.
        if (this.blockSpeed < maxSpeed) {
        	this.blockSpeed=blockSpeed;
        	tweenManager.killTarget(isBonusActive);
    		ActionBuilder.sequence().push(Tween.set(isBonusActive,4).target(prevBpm))
    		.push(Tween.to(isBonusActive, 4, 0.4f).target(this.blockSpeed).ease(Ease.SMOOTH))
    		.start(tweenManager);
    		
        	// threshold is (baseHeight / baseWidth)^13, about 0.8125^13 ≈ 0.067 with the defaults.
        	// The circle tween below only runs while the circle is larger than this.
        	double threshold = Math.pow(baseHeight / baseWidth, 13.0);
    		float circleRadius = circleTest.getSize();
    		if(circleRadius>threshold){
    			// fraction is the share of the way from maxAngle down to threshold that is still
    			// left. Example: maxAngle 1, radius 0.5 and threshold 0.067 give a fraction of
    			// about 0.536 and a duration of blockSpeed × 0.464.
    			double fraction = (maxAngle - circleRadius) / (maxAngle - threshold);
    			double targetSpeed = (double) (this.blockSpeed * (1.0 - fraction));
    			tweenManager.killTarget(circleTest);
    			// Restart the circle from its present size, shrink it to threshold, then snap it
    			// to endScale. The sequence carries clearQCallback, which clears animating.
    			ActionBuilder.sequence().push(Tween.set(circleTest, 1).target(circleRadius))
    			.push(Tween.to(circleTest, 1, (float) targetSpeed).target((float) threshold).ease(Ease.SMOOTH))
    			.push(Tween.set(circleTest, 1).target(endScale)).setCallbackTriggers(1).setCallback(clearQCallback).start(tweenManager);
    		}
    	}
	}

	public void processInput(){
		//button controlled
		if(hudTheme.isActionPressed() && buttonLeft.h()){
			// Only press when buttonLeft has no running tween, so the key cannot re-trigger the
			// button while it is animating.
			if (!tweenManager.containsTarget(buttonLeft)) {
				// One event object is sent twice, first as touchDown and then as touchUp, to act
				// as a full click.
				InputEvent eventT = new InputEvent();
				eventT.setType(InputEvent.Type.touchDown);
				eventT.b(0);
				buttonLeft.a(eventT);
				eventT.setType(InputEvent.Type.touchUp);
				eventT.b(0);
				buttonLeft.a(eventT);
			}
			
		}
		
		//play mode gesture handler
		if(saveHelper.getSettings().swipeControls){
			handleSwipe();	
		}else if(saveHelper.getSettings().rotateControls){
			handleRotateDrag();
		}
		else{	
			handleFling();
		}
		
	}
	public void handleSwipe(){
			
			//SWIPE LOGIC
			if (backgroundFx.hasFlung()){
		    	// Clear the flag so each fling is handled once.
		    	backgroundFx.setFlung(false);
			    if(backgroundFx.getFlingDirection()==FlingDirection.upfling || backgroundFx.getFlingDirection()==FlingDirection.downfling){
					dragging = true;
					// The count drops on every vertical fling, even with no powerup, so it can go
					// negative. Above -1 means it was at least 1 before this use. From 1 it plays
					// the powerup sound; from 0 it falls to -1 and plays the locked sound.
					getCurrentScore--;
					Gdx.app.log("powerupcount",String.valueOf(getCurrentScore));
					if(powerupType!=0){
						if(getCurrentScore>-1){	
							soundPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().soundVolume/100f);
							soundPlayer.vibrate(VibrationPattern.MED, 0, saveHelper.getSettings().vibrateStrength );
							if(powerupType == 1 || powerupType == 2){
						    soundPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().soundVolume/100f);						  
							}
						}else{
							//locked
							soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
							soundPlayer.vibrate(VibrationPattern.LOW, 0, saveHelper.getSettings().vibrateStrength );
							}
						}
					} 
			    // A right fling speeds up the shrink only while comboActive, and a left fling only
			    // while it is not. flingConsumed limits this to one speed-up until it is reset.
			    if(backgroundFx.getFlingDirection() == FlingDirection.rightfling && !animating && comboActive){
					if(!flingConsumed){
					tweenManager.killTarget(circleTest);
					flingConsumed = true;				
					
					float deltaFling = circleTest.getSize();
					// The duration scales with how much of the shrink is left, up to 0.5 s.
					// Example: maxAngle 1, endScale 0 and size 0.6 give 0.3 s.
					float fraction = (deltaFling - endScale) / (maxAngle - endScale);
					float maxFraction = 0.5f;
					float targetSpeed = maxFraction * fraction;
					 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(Ease.SMOOTH)
			          .start(tweenManager);
					
					
					// This reads blockBuffer[0], so the grid must have at least one row. segments
					// is indexed with the same i and j, so it must be at least as large.
					for(int j=0;j < blockBuffer[0].length; j++){
						for(int i=0; i < blockBuffer.length; i++){
							if(blockBuffer[i][j].isAnimating()){
								Gdx.app.log("getFling", i + "," + j );

							tweenManager.killTarget(blockBuffer[i][j]);
							targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
							// A block already at or below its target gets a zero-length tween and
							// finishes at once.
							if(targetSpeed <=0){
								targetSpeed = 0;
							}else{
								targetSpeed = 0.5f * targetSpeed;
							}
							// The block's onFinish runs with the matching segment as user data.
							ActionBuilder.sequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(Ease.SMOOTH))
											 .setCallback(blockBuffer[i][j].onFinish)
											 .setUserData(segments[i][j]).start(tweenManager);
							}
						}
					}
				soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f);
				}	
			}
			   if(backgroundFx.getFlingDirection() == FlingDirection.leftfling && !animating && !comboActive){
				if(!flingConsumed){
					tweenManager.killTarget(circleTest);
					flingConsumed = true;					
					
					float deltaFling = circleTest.getSize();
					float fraction = (deltaFling - endScale) / (maxAngle - endScale);
					float maxFraction = 0.5f;
					float targetSpeed = maxFraction * fraction;	
					
					 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(Ease.SMOOTH)
			          .start(tweenManager);
			          
			          for(int j=0 ;j < blockBuffer[0].length; j++){
							for(int i=0;i < blockBuffer.length;i++){
								if(blockBuffer[i][j].isAnimating()){
									Gdx.app.log("getFling", i + "," + j);
							tweenManager.killTarget(blockBuffer[i][j]);
							targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
							if(targetSpeed <=0){
								targetSpeed = 0;
							}else{
								targetSpeed = 0.5f *  targetSpeed;
								}
							ActionBuilder.sequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(Ease.SMOOTH))
								 .setCallback(blockBuffer[i][j].onFinish)	
								 .setUserData(segments[i][j])
							     .start(tweenManager);	 
									}
								}
							}
					soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f);
					}
				}
			}
			if(backgroundFx.consumeTouchUp()){
				Vector3 touchPosition = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
				// A touch-up on the left half of the screen turns counter-clockwise, and on the
				// right half it turns clockwise.
				if(touchPosition.x < blockChecker.getScreenSize().x/2.0f){
							synchronized(lock){	
								if(bottomTouchEnabled){
									if(leftCleared){
										// A turn needs both flags set. This direction clears
										// leftCleared and flagOCallback sets it again, so no
										// second turn starts until this one is done.
										leftCleared = false;
										clockwise = false;
										isGameWon = true;
										float targetAngle, fromAngle, toAngle;
										fromAngle =  leftBlock.getOpacity();
										toAngle = fromAngle + 360.0f / segmentCount;
										targetAngle =  toAngle;
										// Keep the angle in [0, 360): 270 + 90 ends on 0, not 360.
										// The exact compare holds because steps of 90 stay exact
										// in float.
										if(targetAngle == 360.0f){
											targetAngle = 0.0f;
											}
										//set state
										this.targetAngle = targetAngle;
										// The first set pins the start angle. The tween runs for
										// 0.5 / segmentCount s (0.125 s for 4), and the last set
										// stores the wrapped value.
										ActionBuilder.sequence().push(Tween.set(leftBlock, 0).target(fromAngle))
												.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
												    .target(toAngle)
												    .ease(Ease.SMOOTH))	
												.push(Tween.set(leftBlock, 0).target(targetAngle))
												.setCallback(flagOCallback)
												.start(tweenManager);
										
										soundPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().soundVolume/100f);
										}
									}
								}
							}	
				
							
						else if(touchPosition.x >= blockChecker.getScreenSize().x/2.0f){
							synchronized(lock){	
								if(bottomTouchEnabled){
									if(leftCleared){
										// Clockwise clears bottomTouchEnabled instead, and
										// flagPCallback restores it.
										bottomTouchEnabled = false;
										clockwise = true;
										isGameWon = true;
										float targetAngle, fromAngle, toAngle;
										fromAngle =  leftBlock.getOpacity();
										// Treat 0 as 360 so a clockwise step from 0 lands on 270
										// rather than -90.
										if (fromAngle == 0 ){
											fromAngle = 360.0f;
										}								
										toAngle = fromAngle - 360.0f / segmentCount;
										targetAngle = toAngle;
										//set state
										this.targetAngle = targetAngle;
										ActionBuilder.sequence().push(Tween.set(leftBlock, 0).target(fromAngle))
												.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
													.target(toAngle)
													.ease(Ease.SMOOTH))
												.push(Tween.set(leftBlock, 0).target(targetAngle))
												.setCallback(flagPCallback)
												.start(tweenManager);
										
										soundPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().soundVolume/100f);
										}				
									}
								}
							}
						}
	}
	public void handleRotateDrag(){			
			//ROTATE DRAG LOGIC	
	    	
			if(backgroundFx.consumeTap() && backgroundFx.getTapCount()==1){
					dragging = true;
					getCurrentScore--;
					Gdx.app.log("powerupcount",String.valueOf(getCurrentScore));
					if(powerupType!=0){
					if(getCurrentScore>-1){	
						soundPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().soundVolume/100f);
						soundPlayer.vibrate(VibrationPattern.MED, 0, saveHelper.getSettings().vibrateStrength );
						if(powerupType == 1 || powerupType == 2){
					    soundPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().soundVolume/100f);						  
						}
					}else{
						//locked
						soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
						soundPlayer.vibrate(VibrationPattern.LOW, 0, saveHelper.getSettings().vibrateStrength );
						}
					}
				}

			// In this mode a touch-up alone triggers the speed-up, and comboActive decides which
			// branch applies.
			if(backgroundFx.consumeTouchUp()){
			   if(!animating &&  comboActive){
					if(!flingConsumed){
						tweenManager.killTarget(circleTest);
						flingConsumed = true;				
						
						float deltaFling = circleTest.getSize();
						float fraction = (deltaFling - endScale) / (maxAngle - endScale);
						float maxFraction = 0.5f;
						float targetSpeed = maxFraction * fraction;
						 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(Ease.SMOOTH)
				          .start(tweenManager);
						
						for(int j=0 ;j < blockBuffer[0].length; j++){
							for(int i=0; i < blockBuffer.length; i++){
								if(blockBuffer[i][j].isAnimating()){
									Gdx.app.log("getFling", i + "," + j );

								tweenManager.killTarget(blockBuffer[i][j]);
								targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
								if(targetSpeed <=0){
									targetSpeed = 0;
								}else{
									targetSpeed = 0.5f * targetSpeed;
								}
								ActionBuilder.sequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(Ease.SMOOTH))
												 .setCallback(blockBuffer[i][j].onFinish)
												 .setUserData(segments[i][j]).start(tweenManager);
								}
							}
						}
					soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f);
					}	
				}else{
					   if(!animating && !comboActive){
							if(!flingConsumed){
								tweenManager.killTarget(circleTest);
								flingConsumed = true;					
								
								float deltaFling = circleTest.getSize();
								float fraction = (deltaFling - endScale) / (maxAngle - endScale);
								float maxFraction = 0.5f;
								float targetSpeed = maxFraction * fraction;	
								
								 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(Ease.SMOOTH)
						          .start(tweenManager);
						          
						          for(int j=0 ;j < blockBuffer[0].length; j++){
										for(int i=0;i < blockBuffer.length;i++){
											if(blockBuffer[i][j].isAnimating()){
												Gdx.app.log("getFling", i + "," + j);
										tweenManager.killTarget(blockBuffer[i][j]);
										targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
										if(targetSpeed <=0){
											targetSpeed = 0;
										}else{
											targetSpeed = 0.5f *  targetSpeed;
											}
										ActionBuilder.sequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(Ease.SMOOTH))
											 .setCallback(blockBuffer[i][j].onFinish)	
											 .setUserData(segments[i][j])
										     .start(tweenManager);	 
												}
											}
										}
								soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f);
								}
							}
				}
			}	
			// A near-horizontal drag (slope within ±0.25) that is longer than the swipe threshold
			// and has no direction change turns the board. Dragging left turns counter-clockwise.
			if (backgroundFx.getTotalDx() < - 1.0f * backgroundFx.getSwipeThreshold() && (backgroundFx.getSlope() >= -0.25f && backgroundFx.getSlope() <= 0.25f) && backgroundFx.isDirectionChanged() != true){ 
						// Zero the distance at once so the same drag must cover the threshold
						// again before the next turn.
						backgroundFx.setTotalDx(0);
						synchronized(lock){	
							if(bottomTouchEnabled){
								if(leftCleared){
									leftCleared = false;
									clockwise = false;
									isGameWon = true;
									float targetAngle, fromAngle, toAngle;
									fromAngle =  leftBlock.getOpacity();
									toAngle = fromAngle + 360.0f / segmentCount;
									targetAngle =  toAngle;
									if(targetAngle == 360.0f){
										targetAngle = 0.0f;
										}
									//set state
									this.targetAngle = targetAngle;
									ActionBuilder.sequence().push(Tween.set(leftBlock, 0).target(fromAngle))
											.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
											    .target(toAngle)
											    .ease(Ease.SMOOTH))	
											.push(Tween.set(leftBlock, 0).target(targetAngle))
											.setCallback(flagOCallback)
											.start(tweenManager);
									
									soundPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().soundVolume/100f);
									}
								}
							}
						}	
					
						
			else if (backgroundFx.getTotalDx() > backgroundFx.getSwipeThreshold() && (backgroundFx.getSlope() >= -0.25f && backgroundFx.getSlope() <= 0.25f)  && backgroundFx.isDirectionChanged() != true){
				backgroundFx.setTotalDx(0);
				synchronized(lock){	
					if(bottomTouchEnabled){
						if(leftCleared){
							bottomTouchEnabled = false;
							clockwise = true;
							isGameWon = true;
							float targetAngle, fromAngle, toAngle;
							fromAngle =  leftBlock.getOpacity();
							if (fromAngle == 0 ){
								fromAngle = 360.0f;
							}								
							toAngle = fromAngle - 360.0f / segmentCount;
							targetAngle = toAngle;
							//set state
							this.targetAngle = targetAngle;
							ActionBuilder.sequence().push(Tween.set(leftBlock, 0).target(fromAngle))
									.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
										.target(toAngle)
										.ease(Ease.SMOOTH))
									.push(Tween.set(leftBlock, 0).target(targetAngle))
									.setCallback(flagPCallback)
									.start(tweenManager);
								
							soundPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().soundVolume/100f);
							}				
						}
					}
				}
		}
	public void handleFling(){
			//FLING GESTURE LOGIC
			
		if(backgroundFx.consumeTap() && backgroundFx.getTapCount()==1){
			dragging = true;
			getCurrentScore--;
			Gdx.app.log("powerupcount",String.valueOf(getCurrentScore));
			if(powerupType!=0){
			if(getCurrentScore>-1){	
				soundPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.MED, 0, saveHelper.getSettings().vibrateStrength );
				if(powerupType == 1 || powerupType == 2){
			    soundPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().soundVolume/100f);
					}
				}else{
					//locked
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.LOW, 0, saveHelper.getSettings().vibrateStrength );
					}
				}
			}
		
				
		if(backgroundFx.hasFlung()){
			backgroundFx.setFlung(false);
			// In fling mode the fling direction picks the turn: left is counter-clockwise, right
			// is clockwise.
			if(backgroundFx.getFlingDirection()==FlingDirection.leftfling){
				backgroundFx.setTotalDx(0);
				synchronized(lock){	
					if(bottomTouchEnabled){
						if(leftCleared){
							leftCleared = false;
							clockwise = false;
							isGameWon = true;
							float targetAngle, fromAngle, toAngle;
							fromAngle =  leftBlock.getOpacity();
							toAngle = fromAngle + 360.0f / segmentCount;
							targetAngle =  toAngle;
							if(targetAngle == 360.0f){
								targetAngle = 0.0f;
								}
							//set state
							this.targetAngle = targetAngle;
							ActionBuilder.sequence().push(Tween.set(leftBlock, 0).target(fromAngle))
									.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
									    .target(toAngle)
									    .ease(Ease.SMOOTH))	
									.push(Tween.set(leftBlock, 0).target(targetAngle))
									.setCallback(flagOCallback)
									.start(tweenManager);
							
							soundPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().soundVolume/100f);
							}
						}
					}
				}
		    else if(backgroundFx.getFlingDirection()==FlingDirection.rightfling){
		    	backgroundFx.setTotalDx(0);
					synchronized(lock){	
						if(bottomTouchEnabled){
							if(leftCleared){
								bottomTouchEnabled = false;
								clockwise = true;
								isGameWon = true;
								float targetAngle, fromAngle, toAngle;
								fromAngle =  leftBlock.getOpacity();
								if (fromAngle == 0 ){
									fromAngle = 360.0f;
								}								
								toAngle = fromAngle - 360.0f / segmentCount;
								targetAngle = toAngle;
								//set state
								this.targetAngle = targetAngle;
								ActionBuilder.sequence().push(Tween.set(leftBlock, 0).target(fromAngle))
										.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
											.target(toAngle)
											.ease(Ease.SMOOTH))
										.push(Tween.set(leftBlock, 0).target(targetAngle))
										.setCallback(flagPCallback)
										.start(tweenManager);
									
								soundPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().soundVolume/100f);
								}
							}
						}
				}
			}
		 if(backgroundFx.consumeTouchUp()){
			   if(!animating &&  comboActive){
					if(!flingConsumed){
						tweenManager.killTarget(circleTest);
						flingConsumed = true;				
						
						float deltaFling = circleTest.getSize();
						float fraction = (deltaFling - endScale) / (maxAngle - endScale);
						float maxFraction = 0.5f;
						float targetSpeed = maxFraction * fraction;
						 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(Ease.SMOOTH)
				          .start(tweenManager);
						
						for(int j=0 ;j < blockBuffer[0].length; j++){
							for(int i=0; i < blockBuffer.length; i++){
								if(blockBuffer[i][j].isAnimating()){
									Gdx.app.log("getFling", i + "," + j );

								tweenManager.killTarget(blockBuffer[i][j]);
								targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
								if(targetSpeed <=0){
									targetSpeed = 0;
								}else{
									targetSpeed = 0.5f * targetSpeed;
								}
								ActionBuilder.sequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(Ease.SMOOTH))
												 .setCallback(blockBuffer[i][j].onFinish)
												 .setUserData(segments[i][j]).start(tweenManager);
								}
							}
						}
					soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f);
					}	
				}else{
					   if(!animating && !comboActive){
							if(!flingConsumed){
								tweenManager.killTarget(circleTest);
								flingConsumed = true;					
								
								float deltaFling = circleTest.getSize();
								float fraction = (deltaFling - endScale) / (maxAngle - endScale);
								float maxFraction = 0.5f;
								float targetSpeed = maxFraction * fraction;	
								
								 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(Ease.SMOOTH)
						          .start(tweenManager);
						          
								 for(int j=0 ;j < blockBuffer[0].length; j++){
										for(int i=0;i < blockBuffer.length;i++){
											if(blockBuffer[i][j].isAnimating()){
												Gdx.app.log("getFling", i + "," + j);
										tweenManager.killTarget(blockBuffer[i][j]);
										targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
										if(targetSpeed <=0){
											targetSpeed = 0;
										}else{
											targetSpeed = 0.5f *  targetSpeed;
											}
										ActionBuilder.sequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(Ease.SMOOTH))
											 .setCallback(blockBuffer[i][j].onFinish)	
											 .setUserData(segments[i][j])
										     .start(tweenManager);	 
												}
											}
										}
								soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f);
								}
							}
				}
			}
	}
	public void drawCircleMask(){
		// Depth test and blending are switched on before the asset check and off after it, so they
		// are off on return even when nothing is drawn.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);    
        Gdx.gl20.glEnable(GL20.GL_BLEND);   

		// Draw only once both the shader and the texture are loaded.
		if(assets.isLoaded("shader/circlemask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){	
			
		batch.a(assets.get("shader/circlemask", ShaderProgram.class)); 
		batch.a();
		
		modelMatrix.set(projectionMatrix);
		combinedMatrix.set(projectionMatrix);
		combinedMatrix = camera.f.cpy();
		
		modelMatrix.idt().scale(  (float) centerCircle.getSize() * 1f * bottomBlock.getY() * zoomScale.getScale(), 
							(float) centerCircle.getSize() * 1f, 
							(float) 1)
					   .trn(screenSize.x / 2.0f, 
							screenSize.y / 2.0f, 0);
		
		combinedMatrix.mul(modelMatrix);
		
		//setting up the circle mask shader radius and position
		Vector3 circleRad = new Vector3();
		Vector3 circlePos = new Vector3();
		float expand = 5.0f;
		// The radius is in screen units, pulled in by expand. Example: size 0.5 gives 0.5 × 640 −
		// 5 = 315.
		float radius = centerCircle.getSize() * 1f * 640.0f - expand;		
		circlePos = camera.b(new Vector3(screenSize.x/2, screenSize.y/2, 1));			
		circleRad = camera.b(new Vector3(screenSize.x/2 - radius, screenSize.y/2, 1));
		// Pack the uniform as (centre x, centre y, radius). The radius is the x distance between
		// the centre and the edge point after both go through camera.b.
		circleRad = new Vector3(circlePos.x, circlePos.y, circlePos.x - circleRad.x);
		//get color
		Color circleColor = new Color(config.maskColor.I,config.maskColor.J,config.maskColor.K,config.maskColor.L);
		
		assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix); 
		assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", circleColor.I, circleColor.J, circleColor.K, circleColor.L);
		assets.get("shader/circlemask", ShaderProgram.class).setUniformi("u_texture", 0);
		assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circleRad);
		
		assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

		// The mesh is drawn only if it is loaded, but the shader uniforms are set either way.
		if(assets.isLoaded("scorecirclemesh")){
		assets.get("scorecirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", ShaderProgram.class),GL20.GL_TRIANGLES); 
		}

		batch.e();
		batch.b();
		batch.a((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND); 		
	}
}
