package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ScoreDisplay;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

public class HudRenderer implements com.badlogic.gdx.Screen {
	
	double refWidth = 640;
	double refHeight = 520;
	float segmentCount = 4;
	float animDuration = 4;
	
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
	
	private IntArray blockQueue;
	private IntArray blockQueue32;
	
	
	public Tile getWheel() {
		return outerRing;
	}
	
	/**
	 * Returns a new array holding the last three entries of blockQueue, oldest first. The queue
	 * needs at least three entries, otherwise an index goes negative and the call throws.
	 */
	public IntArray getSelectionA() {
			
		IntArray temparray = new IntArray();
		temparray.clear();
		
		temparray.add(blockQueue.get(blockQueue.size-3));
		temparray.add(blockQueue.get(blockQueue.size-2));
		temparray.add(blockQueue.get(blockQueue.size-1));
		
		Gdx.app.log("selectBlock", "temparray=" + temparray.toString());
		
		
		return temparray;
	}
	
	/**
	 * Same as getSelectionA, but reads blockQueue32.
	 */
	public IntArray getSelectionB() {
			
		IntArray temparray = new IntArray();
		temparray.clear();
		
		temparray.add(blockQueue32.get(blockQueue32.size-3));
		temparray.add(blockQueue32.get(blockQueue32.size-2));
		temparray.add(blockQueue32.get(blockQueue32.size-1));
		
		Gdx.app.log("selectBlock2", "temparray=" + temparray.toString());
		
		
		return temparray;
	}
	
	
	private ThemeColors palette;	
	private SaveHelper saveHelper;
	private AudioManager audioPlayer;
	
	
	boolean gameOver;
	boolean isActive;
	boolean finished;
	
	int baseScore;
	
	Label leftTarget;
	


	boolean buttonPressed;
		
	private float cycleTime;
	private float cycleTotalTime;
		
	Label comboLabel;
	int comboCount;
	int animationStep;
	int animState;

	private float blockSpeed2;
	private float blockSpeedMax;
	float accumulator;
	private float offsetX;
	private float minutesCounter;
	private float hoursCounter;
	boolean isComboActive;
		
	

	private EnsoGame achievementTracker;
	private Tile boardState;
	private Tile blockWheel;
	private ButtonRenderer grid;
	boolean[] lockedThemes;
	
	private aurelienribon.tweenengine.TweenManager tweenManager;
	private aurelienribon.tweenengine.TweenManager transitionTweenManager;
	
	Object lock;
	
	//radius of each ring
	float[] radii;
	
	Tile[][] blocks;
	Tile[][] previewBlocks;
	
	private Array<Label> activeSegments;
	
	Matrix4 worldMatrix;
	Matrix4 uiMatrix;
	
	private ScoreDisplay scoreLabel;
	
	Label centerPoint;
	
	
	//animation
	Label leftAnchor;
	Label leftBlock;
	Label ball;
	Label bottomLeft;
	Label blockRef;
	Label centerSprite;
	private Label activeNote;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button primaryButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button secondaryButton;
	
	
	Tile outerRing;

	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback() {

		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			wheelTweenDone=true;
		}
		
	};
	
	aurelienribon.tweenengine.TweenCallback flashCallback = new aurelienribon.tweenengine.TweenCallback() {

	     @Override
	     public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
	    	 gameOverPending = false;
	    	 animating = true;
	     }
	};
	
	
/**
 * 
 * Start setters and getters
 */

	public int getLineCount() {
		return comboCount;
	}
	
	public int getColumnCount() {
		return baseScore;
	}
	
	public boolean getControlsEnabled() {
		return buttonPressed;
	}
	
	public int getRoundCount() {
		return animationStep;
	}
	
	public void nextRound() {
		animationStep++;
		setHudVisible(false, finished);
		grid.loadLevel();
		grid.reset();

	}



/**
 * 
 * Start framework/state overrides
 */
	
	@Override
	public void show() {
	
	}
		
		@Override
		public void render(float delta) {
			// Once finished is set, frames go to updateByState instead of render.
			if(!finished)
		  	render(delta);
		  	else
		  	updateByState(delta);
		}
		

		@Override
		public void resize(int width, int height) {
			
		}


/**
 * Game mechanic functions
 */
		
		
		//pass cycle time instead of calculating
		public void setBlockSpeed(float factor, float reqcycleTime) {
			
				
			// Keep the old factor before it is overwritten so comboLabel animates from the
			// previous value to the new one.
			final float currFactor = blockSpeed2;
			
			if(blockSpeed2 < blockSpeedMax) {
			
				blockSpeed2 = factor;
				
				tweenManager.b(comboLabel);
				
				aurelienribon.tweenengine.Timeline.o()
				
				.a(aurelienribon.tweenengine.Tween.c(comboLabel, 4).d(currFactor))
				
				.a(aurelienribon.tweenengine.Tween.a(comboLabel, 4, .4f).d(blockSpeed2).a(aurelienribon.tweenengine.TweenEquations.a_5))
				
				.a(tweenManager);
			}
			

			// The requested cycle time is stored first because the scale duration below is derived
			// from it.
			if(cycleTime  < cycleTotalTime) {
				
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + cycleTime);
				cycleTime = reqcycleTime;
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + cycleTime);

				//change scale
				double scalefinal = Math.pow(refHeight/refWidth, 3);
				double scalestart = Math.pow(refHeight/refWidth, 13);
				
				float currscale = blockWheel.getSize();
				
				Gdx.app.log("changeBlockSpeed2", "currscale= " + currscale + "scalestart= " + scalestart + "scalefinal= " + scalefinal);
				
				// The wheel only grows. At or above the largest scale nothing is tweened, and
				// endListener does not fire.
				if(currscale < scalefinal) {
					// The duration is proportional to the distance still to cover. With cycleTime
					// 10 and currscale 0.30: 10 * (0.536 - 0.30) / (0.536 - 0.067), which is about
					// 5.0.
					double change = cycleTime * ((scalefinal - currscale) /(scalefinal - scalestart));
					Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + change);
					
					tweenManager.b(blockWheel);
						
					aurelienribon.tweenengine.Timeline timeline = aurelienribon.tweenengine.Timeline.o()
							.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d((float) currscale))
							.a(aurelienribon.tweenengine.Tween.a(blockWheel, 1, (float)change).a(0f).d((float) scalefinal).a(aurelienribon.tweenengine.TweenEquations.a_5))
							.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d((float) 0f).a(.5f));
					
					timeline
						.a(endListener)
						.a(tweenManager);
				}
			}




			
		}
		

		//quiet
public void setBlockSpeedQuiet(float factor, float reqcycleTime, boolean isQuiet) {
			
				
			final float currFactor = blockSpeed2;
			
			// Unlike setBlockSpeed, these checks use <=, and the factor is set directly without a
			// timed change.
			if(blockSpeed2 <= blockSpeedMax) {
				
				blockSpeed2 = factor;
				
				tweenManager.b(comboLabel);
				
				aurelienribon.tweenengine.Timeline.o()
				

				.a(aurelienribon.tweenengine.Tween.c(comboLabel, 4).d(blockSpeed2))
				.a(tweenManager);
				
			}
			
			

			if(cycleTime  <= cycleTotalTime) {
				
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + cycleTime);
				cycleTime = reqcycleTime;
				Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + cycleTime);

				//change scale
				if(isQuiet==false) {
					
					double scalefinal = Math.pow(refHeight/refWidth, 3);
					double scalestart = Math.pow(refHeight/refWidth, 13);
					
					float currscale = blockWheel.getSize();
					
					Gdx.app.log("changeBlockSpeed2", "currscale= " + currscale + "scalestart= " + scalestart + "scalefinal= " + scalefinal);
					
					if(currscale < scalefinal) {
						double change = cycleTime * ((scalefinal - currscale) /(scalefinal - scalestart));
						Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + change);
						
						tweenManager.b(blockWheel);
							
						aurelienribon.tweenengine.Timeline timeline = aurelienribon.tweenengine.Timeline.o()
								.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d((float) currscale))
								.a(aurelienribon.tweenengine.Tween.a(blockWheel, 1, (float)change).a(0f).d((float) scalefinal).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d((float) 0f).a(.5f));
						
						timeline
							.a(endListener)
							.a(tweenManager);
					}
				}
				
			}		 
		}
		
		

	
	public void animateGameOver(int currentScore) {
		
		// animState 0 lets this run once. Setting it to 3 makes later calls do nothing until
		// animState is reset elsewhere.
		if(animState==0) {
			gameOver=true;
			animState = 3;

			// The grid is fixed at 4 x 10, so blocks must not be larger in either dimension. A
			// value of -1 marks an empty cell, and animateColumns relies on that.
			int[][] gridcolor = new int[4][10];
			
			//init with marker for position not taken
			for(int i=0; i<4; i++) {
				for(int j=9; j>-1; j--) {
					gridcolor[i][j] = -1;
				}
			}
			
			
			//copy from board
			for(int i=0; i<blocks.length; i++) {
				for(int j=0; j<blocks[0].length; j++) {
					
					if(blocks[i][j].isSelected()) {
						gridcolor[i][j] = blocks[i][j].getZIndex();
					}
				}
			}
			
			for(int i=0; i<blocks[0].length; i++) {
				Gdx.app.log("animateGameOver colorarray", gridcolor[0][i]+" "+gridcolor[1][i]+" "+gridcolor[2][i]+" "+gridcolor[3][i]);
			}
			
			
			achievementTracker.updateParticleData(gridcolor, boardState.getOpacity(), animDuration);
			
			
			// This wait is animDuration + 1.5 * fadeTime. That is one unit longer than the board
			// spin started by animateIntro, which lasts animDuration - 1 + 1.5 * fadeTime.
			aurelienribon.tweenengine.Tween.b(gameOverCallback)			
			.a(animDuration+1.5f*palette.fadeTime)
			.a(tweenManager);
			
		
			animateColumns(gridcolor);
			
			
			// The HUD is hidden before the intro runs. animateIntro chooses its branch from
			// finished.
			setHudVisible(false, finished);
			animateIntro();
		
		}
	}
	
	
	
	  public void playBlockSound(int soundCount, float animDuration) {
		  	
		  	// Counts 6 and 7 have their own clips. Any other count plays blockland1. A volume
		  	// setting of 80 becomes 0.8.
		  	switch(soundCount) {
		  	case 6:
		  		audioPlayer.playSound("audio/blockland2.ogg", saveHelper.getSettings().soundVolume/100.0F, animDuration);
		  		break;
		  	case 7:
		  		audioPlayer.playSound("audio/blockland3.ogg", saveHelper.getSettings().soundVolume/100.0F, animDuration);
		  		break;
		  	default:
		  		audioPlayer.playSound("audio/blockland1.ogg", saveHelper.getSettings().soundVolume/100.0F, animDuration);
		  	
		  	}
		  	
		  	audioPlayer.vibrate(AudioManager.VibrationPattern.HIGH, animDuration, saveHelper.getSettings().vibration);
		  	
		    }
	
/**
 * Resets the game and slides the HUD back in
 */
	public void resetGame(int state, boolean isController) {
		resetGame2(state, isController);
		
		// Puts the wheel back to the starting scale (0.8125^13) that setBlockSpeed grows from.
		final float scalefinal = (float) Math.pow(refHeight/refWidth,13);
		// Labels start 300 units past either edge, in rows 75 apart counted down from
		// screenSize.b, then slide to their places. flashCallback clears gameOverPending when the
		// sequence ends.
		aurelienribon.tweenengine.Timeline.o()
		.a(aurelienribon.tweenengine.Tween.c(blockWheel, 1).d((float) scalefinal))
		.a(aurelienribon.tweenengine.Tween.c(scoreLabel,2).a(10f, 700f))
		.a(aurelienribon.tweenengine.Tween.c(leftAnchor,2).a(screenSize.x+300, screenSize.y-75))
		.a(aurelienribon.tweenengine.Tween.c(centerPoint,2).a(screenSize.x+300, screenSize.y-75-75-75))
		.a(aurelienribon.tweenengine.Tween.c(bottomLeft,2).a(-300f, screenSize.y-75-75-75))
		.a(aurelienribon.tweenengine.Tween.c(leftBlock,2).a(-300f, screenSize.y-75))
		.a(aurelienribon.tweenengine.Tween.c(ball,2).a(-300f, screenSize.y-75-75))
		.a(aurelienribon.tweenengine.Tween.c(blockRef,2).a(screenSize.x+300, screenSize.y-75-75))
		.a(aurelienribon.tweenengine.Tween.c(centerSprite, 0).d(300f))
		.a(aurelienribon.tweenengine.Tween.c(centerSprite, 1).d(0f))
		.p()
		.a(aurelienribon.tweenengine.Tween.a(leftAnchor,2, palette.slideTime)
						.a(screenSize.x-189, screenSize.y-75)
						.a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
		.a(aurelienribon.tweenengine.Tween.a(centerPoint,2, palette.slideTime)
				.a(screenSize.x-9+60, screenSize.y-75-75-75)
				.a(0.4f)
				.a(aurelienribon.tweenengine.TweenEquations.y))
		.a(aurelienribon.tweenengine.Tween.a(bottomLeft,2, palette.slideTime)
				.a(-51f, screenSize.y-75-75-75)
				.a(0.4f)
				.a(aurelienribon.tweenengine.TweenEquations.y))
		.a(aurelienribon.tweenengine.Tween.a(leftBlock,2, palette.slideTime)
				.a(189f, screenSize.y-75)
				.a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
		.a(aurelienribon.tweenengine.Tween.a(ball,2, palette.slideTime)
						.a(9f, screenSize.y-75-75)
						.a(0.2f).a(aurelienribon.tweenengine.TweenEquations.y))
		.a(aurelienribon.tweenengine.Tween.a(blockRef,2, palette.slideTime)
						.a(screenSize.x-9, screenSize.y-75-75)
						.a(0.2f).a(aurelienribon.tweenengine.TweenEquations.y))
		.a(aurelienribon.tweenengine.Tween.a(centerSprite,  0, palette.fadeTime)
						.d(-50f)
						.a(1f).a(aurelienribon.tweenengine.TweenEquations.x))
		.a(aurelienribon.tweenengine.Tween.a(centerSprite,  1, palette.fadeTime)
				.d(1f)
				.a(1f).a(aurelienribon.tweenengine.TweenEquations.x))
		.q()
		.a(flashCallback)
		.a(tweenManager);
		
		Gdx.app.log("Reset Game", "");

	}
	
	public void runMultipliers(int islandno, int islandarray[][], int multiplier) {
		
		if(islandno > 0) {
			Gdx.app.log("runMultipliers3 ", "islandno="+islandno);
			
			com.badlogic.gdx.graphics.Color tempcolor = palette.blockColors[7];
					
				// Islands are numbered 1 to islandno in islandarray, and 0 is never looked for.
				// tempcolor is not reset per island, so an island whose cells are all index 7
				// keeps the previous island's colour.
				for(int j=1; j<islandno+1; j++) {
					
					
			
					int index=0;
					Array <com.badlogic.gdx.math.Vector2> temparray = new Array <com.badlogic.gdx.math.Vector2>();
					
					for(int k=0; k<islandarray.length; k++) {
						for(int l=0; l<islandarray[0].length; l++) {
							
							
							
							if(islandarray[k][l] == j) {
								temparray.add(new com.badlogic.gdx.math.Vector2(k, l));
								index++;
								if(blocks[k][l].getZIndex()!=7) {
								tempcolor = palette.blockColors[blocks[k][l].getZIndex()];
								}
							}
						}
					}
					
					// Dropping half the collected cells leaves the middle one on top. With 5
					// cells, 2 are popped and the 3rd is used. A one-cell island pops nothing and
					// shows no label.
					index = index/2;
					
					Gdx.app.log("runMultipliers3 ", "index="+index);
					
					if(index>0) {
						while(index>0) {
							temparray.pop();
							
							index--;
						}
						
					
					//middle block of the island
					com.badlogic.gdx.math.Vector2 tempf = (com.badlogic.gdx.math.Vector2) temparray.peek();
					Gdx.app.log("runMultipliers3 ", "segmentPos=" + tempf.x + "," + tempf.y);
					
					Label f1 = new Label(); 
					f1.setText(String.valueOf(multiplier));
					f1.setVisible(true);
					
					f1.setColor(tempcolor.I, tempcolor.J, tempcolor.K, tempcolor.L);
					activeSegments.add(f1);
					

					
					//Calculate position
					
					//determine mid segment position
					float anglePos = (this.boardState.getOpacity()-(tempf.x*(360/segmentCount)))-(360/segmentCount)/2+(360/segmentCount)/2;
		
					//get scaled x/y
					float xf = 640*com.badlogic.gdx.math.MathUtils.cosDeg(anglePos);
					float yf = 640*com.badlogic.gdx.math.MathUtils.sinDeg(anglePos);
						
					//get radius position in screen coordinates
					float radius9 = 0;
					double radiusmax = Math.pow(refHeight/refWidth,14);
					// The outermost index 9 has no next entry in radii, so 0.8125^14 (about 0.055)
					// stands in for it. For other rings, radii[e] = 0.3 and radii[e+1] = 0.2 give
					// 0.35.
					if(tempf.y==9) {
						float radSectionDiff2 = (float)((radii[(int)tempf.y]-radiusmax)/2);
						radius9 = radii[(int)tempf.y]+radSectionDiff2;
					}
					else {
						float radSectionDiff = (radii[(int)tempf.y]-radii[(int)tempf.y+1])/2;
						radius9 = radii[(int)tempf.y]+radSectionDiff;
					}
					
					com.badlogic.gdx.math.Vector2 posf = new com.badlogic.gdx.math.Vector2(xf*radius9, yf*radius9);
					
					//position
					aurelienribon.tweenengine.Timeline.o()
							.a(aurelienribon.tweenengine.Tween.c(f1, 2)
									.a(posf.x, posf.y))
							.a(aurelienribon.tweenengine.Tween.c(f1, 3)
									.d(0f))
							.p()
							.a(aurelienribon.tweenengine.Tween.a(f1, 3, palette.popTime)
									.d(4f).a(1, 0f))
							.a(aurelienribon.tweenengine.Tween.a(f1,2, palette.flyTime)
									.a(screenSize.x-50, screenSize.y-50).a(.2f))
							.q()
							.a(f1.finishCallback)
							.a(tweenManager);
						
				}	
				
				}	
		}
	
		
		// The leftTarget pulse runs even when islandno is 0.
		aurelienribon.tweenengine.Timeline.o()
		.a(aurelienribon.tweenengine.Tween.c(leftTarget, 3).d(1.4f))
		.a(aurelienribon.tweenengine.Tween.c(leftTarget, 9).a(palette.highlightColor.I, palette.highlightColor.J, palette.highlightColor.K, palette.highlightColor.L))
		.p()
		.a(aurelienribon.tweenengine.Tween.a(leftTarget, 4, palette.pulseTime).d(leftTarget.getAlpha()).a(.6f))
		.a(aurelienribon.tweenengine.Tween.a(leftTarget,3,palette.scaleTime).d(2f).a(1,0f).a(.6f))
		.a(aurelienribon.tweenengine.Tween.a(leftTarget,9,palette.tintTime).a(1f, 1f, 1f, 1f).a(.6f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(1,0f))
		.q()
		.a(tweenManager);
		
	}

	
	
	

	/**
	 * Sets the state of controls (disabled / enabled)
	 * 
	 * @param state the desired state
	 */
	public void setControlsEnabled(boolean state) {
		buttonPressed = state;
	}


	/**
	 * Shows/hides the HUD
	 * 
	 * @param visibility the HUD visibility state
	 */
	public void setHudVisible(boolean visibility, boolean finished) {
		
		if(finished) {
			secondaryButton.a(visibility);
		}
		else secondaryButton.a(false);
		
		primaryButton.a(visibility);
		
		achievementTracker.setOverlayEnabled(false);
		
	}
	
	
	
	
	/**
	 * externalarray must be at least as long as lockedThemes.
	 */
	public void copySavedStates(boolean[] externalarray) {
		for(int i=0; i<lockedThemes.length; i++) {
			externalarray[i] = lockedThemes[i];
		}
	}
	

	
	
	
	
	
	//one pop per occupied ring, each with a larger offset, while the offset stays below .25
	public void animateColumns(int[][] gridcolor) {
		
		
		float i=0;
		

		for(int j=0; j<gridcolor[0].length; j++) {
			for(int k=0; k<gridcolor.length; k++) {
		
				//column animator
				if(gridcolor[k][j] != -1 && i < .25f) {
					playRandomPop(i);
					i+=.05f;
					break;
				}
			}
		}
		
	}
	
	
	public boolean getFinished() {
		return finished;
	}
	
	public float getZoom() {
		return minutesCounter;
	}
	
	public float getYOffset() {
		return hoursCounter;
	}
	
	public float getXOffset() {
		return offsetX;
	}
	
	
	
	
/**
*
* Plays the intro (or the zen return) tweens and sounds and spins the board
*/
public void animateIntro() {
	
if(!finished) {


	aurelienribon.tweenengine.Timeline.o()
	.a(aurelienribon.tweenengine.Tween.c(centerSprite, 0).d(-50f).a(animDuration))
	.a(aurelienribon.tweenengine.Tween.c(centerSprite, 1).d(1f))
	.p()
	.a(aurelienribon.tweenengine.Tween.a(centerSprite, 1, palette.fadeTime).d(0f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
	.a(aurelienribon.tweenengine.Tween.a(centerSprite, 0, palette.fadeTime).d(300f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
	.q()
	.a(tweenManager);

		audioPlayer.playSound("audio/intro1.ogg", saveHelper.getSettings().soundVolume/100.0F, animDuration);
		audioPlayer.playSound("audio/outro1.ogg", saveHelper.getSettings().soundVolume/100.0F, 0);
		audioPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0, saveHelper.getSettings().vibration);
		
		
		// lock must not be null, or synchronized throws. Stopping and restarting the board
		// rotation is done while holding it.
		synchronized(lock) {
		tweenManager.b(boardState,0);
		float curr = boardState.getOpacity();
		float adsrRpt = 1;
		if(isComboActive) {
			adsrRpt = adsrRpt*-1;
		}
		// The target is 3600, or -3600 when isComboActive is set, so the direction depends on that
		// flag. accumulator keeps the target.
		float tr = 3600*adsrRpt;
		if(tr==360) {
			tr=0;
		}
		accumulator = tr;
		
		aurelienribon.tweenengine.Timeline.o()
		.a(aurelienribon.tweenengine.Tween.c(boardState,0).d(curr))
		.a(aurelienribon.tweenengine.Tween.a(boardState,0, (animDuration-1+1.5f*palette.fadeTime)).d(tr).a(aurelienribon.tweenengine.TweenEquations.u).a(0f))
		.a(aurelienribon.tweenengine.Tween.c(boardState,0).d(tr))
		.a(tweenManager);
		}		
	} else {
		

		// When finished, the wheel shrinks back to the starting scale and the zen return sound
		// plays instead of the intro sprite fade.
		float scalefinal = (float) Math.pow(refHeight/refWidth,13);
		tweenManager.b(blockWheel);
		
		aurelienribon.tweenengine.Timeline.o()
					.a(aurelienribon.tweenengine.Tween.a(blockWheel, 1, palette.fadeTime).d((float) scalefinal).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
					.a(tweenManager);
		
		
		audioPlayer.playSound("audio/outro1.ogg", saveHelper.getSettings().soundVolume/100.0F, 0);
		audioPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0, saveHelper.getSettings().vibration);
		audioPlayer.playSound("audio/zenreturn.ogg", saveHelper.getSettings().soundVolume/100.0F, .4f);
		
		
		synchronized(lock) {
		tweenManager.b(boardState,0);
		float curr = boardState.getOpacity();
		float adsrRpt = 1;
		if(isComboActive) {
			adsrRpt = adsrRpt*-1;
		}
		float tr = 3600*adsrRpt;
		if(tr==360) {
			tr=0;
		}
		accumulator = tr;
		
		aurelienribon.tweenengine.Timeline.o()
		.a(aurelienribon.tweenengine.Tween.c(boardState,0).d(curr))
		.a(aurelienribon.tweenengine.Tween.a(boardState,0, (animDuration-1+1.5f*palette.fadeTime)).d(tr).a(aurelienribon.tweenengine.TweenEquations.u).a(0f))
		.a(aurelienribon.tweenengine.Tween.c(boardState,0).d(tr))
		.a(tweenManager);
		}
		
		
	}
}


/**
 * Ends the transition and fades the active note out.
 */
public void finishTransition() {
	
	achievementTracker.endTransition();

	aurelienribon.tweenengine.Timeline.o()
	
	.a(aurelienribon.tweenengine.Tween.c(activeNote, 3).d(1f).a(0f))
	.a(aurelienribon.tweenengine.Tween.a(activeNote, 3, palette.fadeTime).d(0.0001f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
	.a(transitionTweenManager);

	
	
}
	
	
}
