/*
 * Runs one play screen of a ring puzzle. Each ring is a column of four Tile blocks in segments,
 * and a tile's ZIndex is its colour code. The check methods scan the rings to lock and recolour
 * them, and each passes a 4x10 array of changed codes to board.updateParticleData, where -1 means
 * unchanged. setThreshold is the per-frame entry and picks one mode by priority. activatePowerup
 * needs dirty set first and clears it. The tween callbacks at the end later clear powerupActive,
 * reset powerupPhase or end the isDirty mode.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;

public class GameScreen implements com.badlogic.gdx.Screen{

	private EnsoGame board;
	private ThemeColors theme;

	/**
	 * Selects the branch in activatePowerup; values 1 to 4 also start the label pulse, and any
	 * other value only clears dirty.
	 */
	int powerupType;
	/**
	 * Set to 3 by advancePowerup and back to 1 by powerupEndCallback, but only when powerupType is
	 * 2.
	 */
	int powerupPhase;
	boolean clearing;
	int level;
	/**
	 * Counts rings newly locked by checkSameColorRings; a matching ring with any tile already
	 * locked is not counted.
	 */
	int blockCount;
	/**
	 * Drained by shrinkTopRingTimer and no longer reduced once it is at or below centerOffset.
	 */
	private float blockSpeedTime;
	private float blockSpeedLimit;
	private float centerOffset;
	boolean active;
	boolean hovered;
	
	
	boolean powerupActive;
	float angle;
	int comboCount;
	boolean finalPhase;
	/**
	 * Gate for activatePowerup, which clears it, so each time it is set allows one activation.
	 */
	boolean dirty=false;
	/**
	 * While true, setThreshold runs its third mode; endListener clears it.
	 */
	boolean isDirty;
	boolean advanceQueued;
	
	

	float animSpeed=0.5f;
	/**
	 * Indexed as [row 0..3][ring]; the scans assume four rows and at most ten rings, because their
	 * colorArray is 4 by 10.
	 */
	Tile[][] segments;
	int clearCountdown;
	Tile[][] cells;
	Tile activeCell;
	private Tile colorBlock;
	
	
	
	private aurelienribon.tweenengine.TweenManager tweenManager;
	private aurelienribon.tweenengine.TweenManager altTweens;

	Label middleLeftLabel;
	Label backdrop;
	
	
	
	private SaveHelper saveHelper;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	
	
	boolean paused;
	private AudioManager soundPlayer;

	
	private RingRenderer bonusAnimator;
	private ButtonRenderer blockLayout;
		
	/**
	 * Does nothing unless dirty is set and level is at least 0, so a call without a fresh dirty
	 * flag is ignored.
	 */
	public void activatePowerup(){
		if(dirty&&level>-1){
			dirty=false;
			if(powerupType>0&&powerupType<5){
				tweenManager.b(middleLeftLabel, 9);
				aurelienribon.tweenengine.Tween.c(middleLeftLabel, 9).a(theme.background.r,theme.background.g,theme.background.b,theme.background.a).a(tweenManager);
				aurelienribon.tweenengine.Tween.a(middleLeftLabel, 9, theme.pulseDuration).a(0.6f).a(1f,1f,1f,1f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0f).a(tweenManager);
			}
			switch(powerupType){
			case 1:
				// Duration grows with the tile size; for example, a size of 66.667 gives timetween
				// 100 and poweruptimeval 60.
				float timetween=activeCell.getSize()+33.333f;
				float poweruptimeval=60f*(timetween/100f);
				Gdx.app.log("activatePowerup- ", "poweruptimetween= "+timetween+" poweruptimecurr= "+poweruptimeval);
				tweenManager.b(activeCell);	
				aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(activeCell, 1).d(timetween))
				.a(aurelienribon.tweenengine.Tween.a(activeCell, 1, poweruptimeval).d(0f).a(aurelienribon.tweenengine.TweenEquations.a_5)).a(powerupEndCallback).a(tweenManager);
				powerupActive=true;
				animateScale(70f);
				break;		

			case 2:
				timetween=activeCell.getSize()+33.333f;
				poweruptimeval=60f*(timetween/100f);
				tweenManager.b(activeCell);		
				aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(activeCell, 1).d(timetween))
				.a(aurelienribon.tweenengine.Tween.a(activeCell, 1, poweruptimeval).d(0f).a(aurelienribon.tweenengine.TweenEquations.a_5))
				.a(powerupEndCallback).a(tweenManager);
				// Same tween as case 1, but powerupActive is not set and no scaling happens;
				// instead powerupPhase moves to 3 until powerupEndCallback resets it to 1.
				advancePowerup();
				break;
				
			case 3:
				// Only queues the advance here; another part of the screen must act on
				// advanceQueued.
				advanceQueued=true;

				break;
			case 4:

				destroyAllBlocks();
				break;
			default:
				break;

			}

		}
	}
	/**
	 * Plays the nova sound when fired, after setting powerupActive2.
	 */
	aurelienribon.tweenengine.TweenCallback audioCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			powerupActive2=true;
			// Gdx.app.postRunnable runs the playback on the render thread on a later frame, not
			// inside the callback.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// Settings volume is on a 0 to 100 scale, so 80 becomes 0.8.
					float voltmp=saveHelper.getSettings().soundVolume/100f;
					soundPlayer.playSoundDelayed("audio/nova1.ogg", voltmp, 0f);					
				}
			});

		}

	};

	public void advancePowerup(){
		powerupPhase=3;
	}

	public void shrinkTopRingTimer(){	
		// The drain rate comes from the span; limit 100 and offset 10 give 180/90 = 2, so each
		// call subtracts Gdx.graphics.f()/2. If the limit equals the offset the float division
		// gives infinity and the step becomes 0.
		float secondsBluePeriod= 180f/(blockSpeedLimit-centerOffset);
		if(blockSpeedTime>centerOffset){
			blockSpeedTime-=Gdx.graphics.getDeltaTime()/secondsBluePeriod;
		}

		// Once the timer reaches centerOffset this runs on every call, and it starts the backdrop
		// pulse only when tweenManager.a(backdrop, 9) returns false.
		if(blockSpeedTime<=centerOffset){
			if(!tweenManager.a(backdrop, 9)){
				aurelienribon.tweenengine.Tween.c(backdrop, 9).a(theme.background.r,theme.background.g,theme.background.b,theme.background.a).a(tweenManager);
				aurelienribon.tweenengine.Tween.a(backdrop, 9, theme.pulseDuration).a(0.6f).a(1f,1f,1f,1f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0f).a(tweenManager);
			}	
		}

	}
	
	public void destroyAllBlocks(){
		// Every cell starts at -1 so that only the tiles cleared here show up in the particle
		// data.
		int[][] colorArray=new int[4][10];
		for(int i=0;i<4;i++){
			for(int j=9;j>-1;j--){
				colorArray[i][j]=-1;
			}
		}
		boolean updated=false;
		for(int i=0;i<segments.length;i++){
			for(int j=0;j<segments[0].length;j++){
				// Records the colour before the tile is deselected, because the next lines clear
				// selection and parent animation for every tile.
				if(segments[i][j].isSelected()){	
					colorArray[i][j]=segments[i][j].getZIndex();
					updated=true;
				}

				segments[i][j].setSelected(false);
				segments[i][j].getParent().setAnimating(false);;
			}
		}
		// animateIslandReveal gets the array even when nothing was selected; only the vibration
		// depends on updated.
		animateIslandReveal(colorArray);
		if(updated){
			soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0f, saveHelper.getSettings().effectsVolume);
		}	
		for(int i=0;i<segments[0].length;i++){
			Gdx.app.log("destroyallblocks colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
		}
		
		board.updateParticleData(colorArray,colorBlock.getOpacity(),animSpeed);

	}
	/**
	 * Turns each fully selected ring to colour 5 and locks it, unless all four tiles are already 7
	 * or already 5. In a ring that is not full, only the selected tiles become 7.
	 */
	public void changeTopRingToWhite(){	
		boolean updated=false;
		boolean changed=false;
		int[][] colorArray=new int[4][10];
		for(int i=0;i<4;i++){
			for(int j=9;j>-1;j--){
				colorArray[i][j]=-1;
			}
		}

		for(int i=0;i<segments[0].length;i++){
			// The two inner groups exclude rings where all four codes are 7 or all four are 5; a
			// ring of 7,7,7,3 still qualifies.
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
				&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&(segments[0][i].getZIndex()!=7||segments[1][i].getZIndex()!=7
				||segments[2][i].getZIndex()!=7||segments[3][i].getZIndex()!=7)&&(segments[0][i].getZIndex()!=5||segments[1][i].getZIndex()!=5
				||segments[2][i].getZIndex()!=5||segments[3][i].getZIndex()!=5)){
					segments[0][i].setLocked(true);
					segments[1][i].setLocked(true);
					segments[2][i].setLocked(true);
					segments[3][i].setLocked(true);
					segments[0][i].setZIndex(5);
					segments[1][i].setZIndex(5);
					segments[2][i].setZIndex(5);
					segments[3][i].setZIndex(5);
					colorArray[0][i]=segments[0][i].getZIndex();
					colorArray[1][i]=segments[1][i].getZIndex();
					colorArray[2][i]=segments[2][i].getZIndex();
					colorArray[3][i]=segments[3][i].getZIndex();
					changed=true;
					updated=true;
			}
			// This branch is the opposite of a full ring, so a ring is never handled by both
			// blocks.
			if(!segments[0][i].isSelected()||!segments[1][i].isSelected()||!segments[2][i].isSelected()
					||!segments[3][i].isSelected()){
				if(segments[0][i].isSelected()){
					segments[0][i].setZIndex(7);
					colorArray[0][i]=segments[0][i].getZIndex();
				}
				if(segments[1][i].isSelected()){
					segments[1][i].setZIndex(7);
					colorArray[1][i]=segments[1][i].getZIndex();
				}
				if(segments[2][i].isSelected()){
					segments[2][i].setZIndex(7);
					colorArray[2][i]=segments[2][i].getZIndex();	
				}
				if(segments[3][i].isSelected()){
					segments[3][i].setZIndex(7);
					colorArray[3][i]=segments[3][i].getZIndex();
				}
				// Set for every ring that is not full, even one with no selected tile, so the
				// vibration fires unless every ring is full.
				changed=true;
			}

		}			
		animateIslandReveal(colorArray);
		if(changed){
			soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0f, saveHelper.getSettings().effectsVolume);
		}
		// Particle data is sent only when a full ring was turned to 5, not for rings changed to 7.
		if(updated){
			for(int i=0;i<segments[0].length;i++){
				Gdx.app.log("changeTopRingToWhite colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
			}		
			board.updateParticleData(colorArray,colorBlock.getOpacity(),animSpeed);
		}
	}

	/**
	 * Locks the first full ring whose tiles all share one colour, then forces that ring and every
	 * later ring to locked code 7.
	 */
	public void checkSameColorRings(){
		int[][] colorArray=new int[4][10];
		for(int i=0;i<4;i++){
			for(int j=9;j>-1;j--){
				colorArray[i][j]=-1;
			}
		}
		int index=-1;
		boolean changed=false;
		// first filled ring whose four blocks share one colour (7 matches any colour)
		for(int i=0;i<segments[0].length;i++){
			// Each tile must be 7 or equal every other tile that is not 7; for example 2,7,2,2
			// passes and 2,3,2,2 fails. Rings already locked in all four rows are skipped.
			if(!(segments[0][i].isLocked()&&segments[1][i].isLocked()&&segments[2][i].isLocked()&&segments[3][i].isLocked())
				&&segments[0][i].isSelected()&&segments[1][i].isSelected()
				&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&(segments[0][i].getZIndex()==7||(segments[0][i].getZIndex()==segments[1][i].getZIndex()
				||segments[1][i].getZIndex()==7)&&(segments[0][i].getZIndex()==segments[2][i].getZIndex()||segments[2][i].getZIndex()==7)&&
				(segments[0][i].getZIndex()==segments[3][i].getZIndex()||segments[3][i].getZIndex()==7))&&
				(segments[1][i].getZIndex()==7||(segments[1][i].getZIndex()==segments[0][i].getZIndex()||segments[0][i].getZIndex()==7)&&(segments[1][i].getZIndex()==segments[2][i].getZIndex()||segments[2][i].getZIndex()==7)&&
						(segments[1][i].getZIndex()==segments[3][i].getZIndex()||segments[3][i].getZIndex()==7))&&
						(segments[2][i].getZIndex()==7||(segments[2][i].getZIndex()==segments[0][i].getZIndex()||segments[0][i].getZIndex()==7)&&(segments[2][i].getZIndex()==segments[1][i].getZIndex()||segments[1][i].getZIndex()==7)&&
						(segments[2][i].getZIndex()==segments[3][i].getZIndex()||segments[3][i].getZIndex()==7))&&
						(segments[3][i].getZIndex()==7||(segments[3][i].getZIndex()==segments[0][i].getZIndex()||segments[0][i].getZIndex()==7)&&(segments[3][i].getZIndex()==segments[1][i].getZIndex()||segments[1][i].getZIndex()==7)&&
						(segments[3][i].getZIndex()==segments[2][i].getZIndex()||segments[2][i].getZIndex()==7))){
				index=i;
				// Only a ring with no locked tile counts toward blockCount and triggers the
				// particle update.
				if(!segments[0][i].isLocked()&&!segments[1][i].isLocked()&&!segments[2][i].isLocked()&&!segments[3][i].isLocked()){
					blockCount++;
					Gdx.app.log("checkConnections52: ", "achievesamecolorringcount= "+blockCount);
					changed=true;
				}

				segments[0][i].setLocked(true);
				segments[1][i].setLocked(true);
				segments[2][i].setLocked(true);
				segments[3][i].setLocked(true);
				segments[0][i].setZIndex(7);
				segments[1][i].setZIndex(7);
				segments[2][i].setZIndex(7);
				segments[3][i].setZIndex(7);
				colorArray[0][i]=segments[0][i].getZIndex();
				colorArray[1][i]=segments[1][i].getZIndex();
				colorArray[2][i]=segments[2][i].getZIndex();
				colorArray[3][i]=segments[3][i].getZIndex();
				break;
			}
		}
		// Later rings are locked and set to 7 whether or not they are selected, but colorArray
		// records only the matched ring.
		if(index>-1){
			for(int i=index;i<segments[0].length;i++){
				segments[0][i].setLocked(true);
				segments[1][i].setLocked(true);
				segments[2][i].setLocked(true);
				segments[3][i].setLocked(true);
				segments[0][i].setZIndex(7);
				segments[1][i].setZIndex(7);
				segments[2][i].setZIndex(7);
				segments[3][i].setZIndex(7);
			}
			
			if(changed){
				for(int i=0;i<segments[0].length;i++){
					Gdx.app.log("checkConnections52 colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
				}
				
				board.updateParticleData(colorArray,colorBlock.getOpacity(),animSpeed);
			}
		}
	}

	/**
	 * Locks and recolours to 7 any full ring whose tiles all differ, marks completed rings, then
	 * converts the first unmarked ring after each marked run to code 5.
	 */
	public void checkConnections() {
		int[] rowConnections=new int[10];
		int[][] colorArray=new int[4][10];
		for(int i=0;i<4;i++){
			for(int j=9;j>-1;j--){
				colorArray[i][j]=-1;
			}
		}
		for(int i=0;i<rowConnections.length;i++){
			rowConnections[i]=0;
		}
		boolean changed=false;
		// Each tile must be 7 or differ from the other three, and an all-7 ring is excluded. For
		// example 1,2,3,4 and 7,7,1,2 pass, while 1,7,1,3 fails.
		for(int i=0;i<segments[0].length;i++){		
			// filled ring whose four blocks all differ in colour (7 matches any colour)
			if((segments[0][i].getZIndex()!=7||segments[1][i].getZIndex()!=7
					||segments[2][i].getZIndex()!=7||segments[3][i].getZIndex()!=7
					)&&
					segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()
					&&(segments[0][i].getZIndex()==7||(segments[0][i].getZIndex()!=segments[1][i].getZIndex()
					&&segments[0][i].getZIndex()!=segments[2][i].getZIndex()
					&&segments[0][i].getZIndex()!=segments[3][i].getZIndex()))
					&&(segments[1][i].getZIndex()==7||(segments[1][i].getZIndex()!=segments[0][i].getZIndex()
					&&segments[1][i].getZIndex()!=segments[2][i].getZIndex()
					&&segments[1][i].getZIndex()!=segments[3][i].getZIndex()))
					&&(segments[2][i].getZIndex()==7||(segments[2][i].getZIndex()!=segments[0][i].getZIndex()
					&&segments[2][i].getZIndex()!=segments[1][i].getZIndex()
					&&segments[2][i].getZIndex()!=segments[3][i].getZIndex()))
					&&(segments[3][i].getZIndex()==7||(segments[3][i].getZIndex()!=segments[0][i].getZIndex()
					&&segments[3][i].getZIndex()!=segments[1][i].getZIndex()
					&&segments[3][i].getZIndex()!=segments[2][i].getZIndex()))){

				if(!segments[0][i].isLocked()&&!segments[1][i].isLocked()&&!segments[2][i].isLocked()&&!segments[3][i].isLocked()){
					changed=true;
				}

				segments[0][i].setLocked(true);
				segments[1][i].setLocked(true);
				segments[2][i].setLocked(true);
				segments[3][i].setLocked(true);
				segments[0][i].setZIndex(7);
				segments[1][i].setZIndex(7);
				segments[2][i].setZIndex(7);
				segments[3][i].setZIndex(7);
				colorArray[0][i]=segments[0][i].getZIndex();
				colorArray[1][i]=segments[1][i].getZIndex();
				colorArray[2][i]=segments[2][i].getZIndex();
				colorArray[3][i]=segments[3][i].getZIndex();

				rowConnections[i]=1;
			}
			// Full rings that are uniformly 7, 5 or 6 also count as connected, without being
			// recoloured.
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&segments[0][i].getZIndex()==7
					&&segments[1][i].getZIndex()==7
					&&segments[2][i].getZIndex()==7&&segments[3][i].getZIndex()==7){
				rowConnections[i]=1;
			}
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&segments[0][i].getZIndex()==5
					&&segments[1][i].getZIndex()==5
					&&segments[2][i].getZIndex()==5&&segments[3][i].getZIndex()==5){
				rowConnections[i]=1;
			}
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&segments[0][i].getZIndex()==6
					&&segments[1][i].getZIndex()==6
					&&segments[2][i].getZIndex()==6&&segments[3][i].getZIndex()==6){
				rowConnections[i]=1;
			}

		}
		// For marks 1,1,0, index 0 is skipped because ring 1 is marked, and at index 1 rings 1 and
		// 2 both become 5 and ring 2 is locked. The i<9 guard keeps i+1 inside the ten entries.
		for(int i=0;i<10;i++){
			if(i<9){
				// A marked ring whose first tile is already 5 does not extend, so a ring set to 5
				// here does not cascade on the next pass.
				if(rowConnections[i+1]==0&&rowConnections[i]==1&&segments[0][i].getZIndex()!=5){
					segments[0][i+1].setLocked(true);
					segments[1][i+1].setLocked(true);
					segments[2][i+1].setLocked(true);
					segments[3][i+1].setLocked(true);
					segments[0][i+1].setZIndex(5);
					segments[1][i+1].setZIndex(5);
					segments[2][i+1].setZIndex(5);
					segments[3][i+1].setZIndex(5);
					segments[0][i].setZIndex(5);
					segments[1][i].setZIndex(5);
					segments[2][i].setZIndex(5);
					segments[3][i].setZIndex(5);	

				}

			}
		}
		// Particle data is sent only if a ring with no prior lock was recoloured in the first
		// pass; the changes made in the second pass are not included in colorArray.
		if(changed){
			for(int i=0;i<segments[0].length;i++){
				Gdx.app.log("checkConnections52 colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
			}	
			board.updateParticleData(colorArray,colorBlock.getOpacity(),animSpeed);

		}
		
	}

	@Override
	public void pause(){}
	
	/**
	 * Each frame runs exactly one mode, in this priority: clearCountdown above 0, then clearing,
	 * then isDirty, then active, then normal play.
	 */
	public void setThreshold(float deltaTime){
		if(clearCountdown>0){
			drawQuadrantRings();
			drawCircleRings();
			drawDistanceText();
			blockLayout.render(deltaTime);
		}else if(clearing){
			if(tweenManager!=null){
				tweenManager.a(Gdx.graphics.getDeltaTime()); 

			}
			drawQuadrantRings();
			drawCircleRings();
			drawCircleMask();
			beginTurn();
		}else if(isDirty){
			if(tweenManager!=null){
				tweenManager.a(Gdx.graphics.getDeltaTime()); 
	
			}
			drawQuadrantRings();
			drawCircleRings();
			drawCircleMask();
			beginTurn();
			drawDistanceText();
		}else if(active){
			if(altTweens!=null){
				altTweens.a(Gdx.graphics.getDeltaTime());    
			}
			drawOverlay();
			bonusAnimator.render(deltaTime);
			}else{
				// hovered is set by endListener, so the first frame of normal play after the
				// isDirty phase restores the audio buttons once.
				if(hovered){
					hovered=false;
					setAudioButtons(true,finalPhase);
				}
				setRotation(deltaTime);
				drawOverlay();
				beginTurn();
				handleInput();
			}
	}
	

	/**
	 * Runs when the powerup tween ends, clearing powerupActive for every type; only type 2 also
	 * resets its phase.
	 */
	aurelienribon.tweenengine.TweenCallback powerupEndCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {

			powerupActive=false;
			if(powerupType==2){
				powerupPhase=1;
			}


			Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");

		}

	};
	/**
	 * Ends the isDirty mode and sets hovered, which the next normal-play frame consumes.
	 */
	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			isDirty=false;
			hovered=true;
		}

	};
}
