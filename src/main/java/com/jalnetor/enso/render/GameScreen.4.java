/*
 * Runs one round of the ring game: a block shrinks from the edge of the screen toward the ring and
 * is locked into one of four quadrant columns. runBlock starts each block, and unlockCallback
 * clears active2 when its tween ends. checkRadii and checkOverlap watch the block's scale, claim a
 * free segment and set active2 again, which lets the next runBlock start. lockInput then collapses
 * each column, grants the round achievements, shows the scored colors and clears them. Every
 * position is drawn at a scale of (520/640)^(position+3), so scale works as distance from the
 * centre.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.ColumnSorter;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import tween.engine.ActionBuilder;
import tween.engine.ActionListener;
import tween.engine.Ease;
import tween.engine.Event;
import tween.engine.Transition;
import tween.engine.Tween;

import java.util.Arrays;

/** Game screen logic for dropping blocks onto the ring segments and scoring them. */
public class GameScreen implements Screen {

	/**
	 * With baseHeight, gives the ratio 0.8125 that all scales are powers of, e.g. 0.8125^2 ≈ 0.660
	 * and 0.8125^3 ≈ 0.536.
	 */
	double baseRadius = 640;
	double baseHeight = 520;
	private float blockSpeed; 
	private float baseSpeed;
	private float minSpeed;
	
	int clearCountdown;

	private float blockSpeedTime;
	private float blockScaleMax;
	private float blockScaleTarget;
	/**
	 * Compared against 5 and 9 in lockInput to decide the round achievements.
	 */
	int blockCount;
	float angle;
	
	/**
	 * Set outside this code; checkOverlap only runs while it is true and clears it, so it acts
	 * once per turn.
	 */
	boolean animating2;
	/**
	 * True from the moment a segment is claimed until unlockCallback clears it; checkRadii and
	 * checkOverlap do nothing while it is true, and runBlock does nothing while it is false.
	 */
	boolean active2;
	boolean blockDone;
	boolean powerupActive2;
	boolean isSwiping;
	
	private EnsoGame board;
	
	private AudioManager soundPlayer;
	
	/**
	 * Scale thresholds per column position; the active block reaches position x once its scale is
	 * at or below radii[x].
	 */
	float[] radii;
	boolean[] islandFlags; 
	Tile[][] cells; 
	/**
	 * Indexed [quadrant][position] with four quadrants, matching comboCount's range 0 to 3; each
	 * Tile carries display, color and scored flags.
	 */
	Tile[][] segments;
	Matrix4 savedMatrix;
	boolean flag;
	// quadrant of the ring the active block falls into
	int comboCount;
	private float lastTweenX;
	
	/**
	 * Carried as the third argument of showColorArray when a block is locked.
	 */
	float animSpeed= .5f;
	float ringRadius= 10;

	private Tile colorBlock;
	private Tile activeSegment;
	private Tile circleBlock;
	boolean finalPhase;
	/**
	 * Queue of upcoming block colors; nextSelectBlock pops from its end.
	 */
	private IntArray powerupIndices;
	Label lowerRightLabel;
	private Transition tweenManager;
	
	/**
	 * Slots 3 and 4 are set by lockInput when the five- and nine-block achievements are granted.
	 */
	boolean achievementGranted[];

	private ThemeColors theme;
	
	private SaveHelper saveHelper;
	
	/** Data handed to {@link #onBlockTween} once a block has been locked in. */
	public class Snapshot{
		/**
		 * Always 4 by 10, with -1 everywhere except the cells to be shown.
		 */
		int[][] cells;
		/**
		 * offsetY holds animSpeed, not a position; onBlockTween passes it on unchanged.
		 */
		float offsetX, offsetY;
	}

	/** 
	 * Locks the falling active segment into the first free ring position it has reached
	 * in the current quadrant.
	 */
	public void checkRadii(){
		if(active2==false){
			// 0.8125^2 ≈ 0.660; once the block is this small and the quadrant's innermost segment
			// is filled, checkIslands runs, but the position scan below still follows.
			double circleSegTest = Math.pow(baseHeight/baseRadius, 2);
			double block1Min = circleSegTest;
			if(activeSegment.getScale()<= block1Min && segments[comboCount][0].getDisplay() == true){
				checkIslands();
			}
			// Scans from the last position inward and stops at the first one the block has reached
			// whose neighbours allow a stop; if a reached position is not allowed, the scan keeps
			// trying smaller x.
			for(int x= (radii.length) -1; x>-1;x--){
				if(activeSegment.getScale()<=radii[x]){
					
					// outermost position
					if(x == radii.length-1 && segments[comboCount][x].getDisplay()==false ){
						// Setting active2 first keeps later frames from locking the same block a
						// second time.
						active2=true;
						segments[comboCount][x].setDisplay(true);
						segments[comboCount][x].setColor(activeSegment.getColor());
						// Only the newly claimed cell gets a color, so showColorArray receives a
						// single highlighted cell among -1 entries.
						int[][] colorarray = new int[4][10];
						for(int f = 0; f < 4 ;f++){
							for(int g=9; g>-1; g--){
								colorarray[f][g] =-1;
							}
						}
						colorarray[comboCount][x] = segments[comboCount][x].getColor();
						for(int k = 0; k < segments[0].length ;k++){
							Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
						}
						board.showColorArray(colorarray, colorBlock.getOffsetX(),animSpeed);
						playBlockSound(activeSegment.getColor(),0f);
						
						break;
					}
					// inner position, stops on top of the tile below it
					else if (x>0 && x<radii.length-1 && segments[comboCount][x].getDisplay()==false
							&& segments[comboCount][x-1].getDisplay()==false 
							&& segments[comboCount][x+1].getDisplay()==true) { 					
						active2=true;
						segments[comboCount][x].setDisplay(true);
						segments[comboCount][x].setColor(activeSegment.getColor());
						Gdx.app.log("checkradii3:","lefttweenfinished = true");

						int[][] colorarray = new int[4][10];
						for(int f = 0; f < 4 ;f++){
							for(int g=9; g>-1; g--){
								colorarray[f][g] =-1;
							}
						}
						colorarray[comboCount][x] = segments[comboCount][x].getColor();
						for(int k = 0; k < segments[0].length ;k++){
							Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
						}
						board.showColorArray(colorarray, colorBlock.getOffsetX(),animSpeed);
						playBlockSound(activeSegment.getColor(),0f);
						break;
					} 
					// innermost position
					else if (x==0 && activeSegment.getScale() <= radii[0] && segments[comboCount][0].getDisplay() == false && segments[comboCount][1].getDisplay()==true ) {
						active2=true;
						segments[comboCount][0].setDisplay(true);
						segments[comboCount][0].setColor(activeSegment.getColor());
						
						int[][] colorarray = new int[4][10];
						for(int f = 0; f < 4 ;f++){
							for(int g=9; g>-1; g--){
								colorarray[f][g] =-1;
							}
						}
						colorarray[comboCount][0] = segments[comboCount][0].getColor();
						for(int k = 0; k < segments[0].length ;k++){
							Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
						}
						board.showColorArray(colorarray, colorBlock.getOffsetX(),animSpeed);
						playBlockSound(activeSegment.getColor(),0f);
						break;
					}
				}
			}
		}
	}
	
	/** Maps the ring angle to the quadrant the active block falls into. */
	public void updateQuadrant() {
		// thisAngle runs from 180 down to -180; e.g. angle 45 gives 135 and quadrant 2, angle 135
		// gives 45 and quadrant 3. An angle that puts thisAngle at or below -180 or above 180,
		// e.g. 360, matches no branch and leaves comboCount unchanged.
		float thisAngle= 180 - angle;
		if (thisAngle <= 180 && thisAngle >90) {
			comboCount = 2;
		} else if (thisAngle <= 90 && thisAngle >0) {
			comboCount = 3;
		} else if (thisAngle <= 0 && thisAngle >-90) {
			comboCount = 0;
		} else if (thisAngle <= -90 && thisAngle >-180) {
			comboCount = 1;
		}
	}

	/** Same as {@link #updateQuadrant()} with the quadrants mirrored. */
	public void updateQuadrantMirrored() {
		// Same bands with each quadrant number shifted by two; e.g. angle 45 gives thisAngle 135
		// and quadrant 0 here instead of 2.
		float thisAngle= 180 - angle;
		if (thisAngle <= 180 && thisAngle >90) {
			comboCount = 0;
		} else if (thisAngle <= 90 && thisAngle >0) {
			comboCount = 1;
		} else if (thisAngle <= 0 && thisAngle >-90) {
			comboCount = 2;
		} else if (thisAngle <= -90 && thisAngle >-180) {
			comboCount = 3;
		}
	}

	/**
	 * Run after a turn. Locks the active block onto the lowest free position of its quadrant
	 * when it overlaps a filled segment of the neighbouring quadrant.
	 */
	public void checkOverlap(){	
		// Clearing animating2 at once means a later call does nothing until animating2 is set true
		// again.
		if(active2==false && animating2==true){
			Gdx.app.log("checkOverlapBlock1",	" "+animating2	);
			animating2=false;
			double leftcircleSegTest = Math.pow(baseHeight/baseRadius, 2);
			int leftglobalarrayindex;
			// The neighbour checked is the next quadrant, wrapping 3 to 0, when not swiping, and
			// the previous one, wrapping 0 to 3, when swiping.
			if(isSwiping==false){
				if(comboCount == 3){
					leftglobalarrayindex=0;
				}
				else{
					leftglobalarrayindex= comboCount + 1;
				}
			}else{
				if(comboCount ==0){
					leftglobalarrayindex=3;
				}
				else{
					leftglobalarrayindex=comboCount -1;
				}
			}
			// The block has passed the 0.660 mark beside a neighbour whose innermost segment is
			// filled.
			if(activeSegment.getScale() < leftcircleSegTest && segments[leftglobalarrayindex][0].getDisplay() == true){
				if(segments[comboCount][0].getDisplay()==true){
					Gdx.app.log("checkOverlapBlock4",	"segArray2d[leftglobalarrayindex][0].getDisplay() == true");
					checkIslands();
					return;
				}else{
					// Takes the largest y whose cell and the cell below it are both empty; e.g.
					// with only positions 0 to 2 filled in a 10-long column, y is 9. Position 0 is
					// never chosen here.
					for(int y=(segments[0].length)-1; y > 0; y--){
						if(segments[comboCount][y].getDisplay()==false
								&& segments[comboCount][y-1].getDisplay()==false){
							Gdx.app.log("checkOverlapBlock4",	"segArray2d[leftglobalarrayindex][y].getDisplay() == true" +
									" && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
							
							segments[comboCount][y].setDisplay(true);
							segments[comboCount][y].setColor(activeSegment.getColor());
							// Stops the falling tween so only the claimed segment animates from
							// here on.
							tweenManager.killTarget(activeSegment);
							active2=true;
							
							segments[comboCount][y].getMainSeg().setMoving(true);
							segments[comboCount][y].setMoving(true);
							
							double circleSegTest3 = activeSegment.getScale();
							// Target scale of position y; e.g. y = 2 gives 0.8125^5 ≈ 0.354.
							double circleSegTest2 = (Math.pow(baseHeight/baseRadius,y+3));
							segments[comboCount][y].getMainSeg().setTargetScale((float)circleSegTest2);
							
							// Duration grows with the distance still to shrink, scaled to the full
							// fall range and half a second; e.g. 0.5 to 0.354 over a range of 0.9
							// gives about 0.08 s. Negative results, when the block is already past
							// the target, become 0.
							float timeDif= (float) ((circleSegTest3-circleSegTest2) / (blockScaleMax-blockScaleTarget) * 0.5);
							if(timeDif<=0){
								timeDif=0;
							}
							
							// snap to the current scale, then shrink into the free position
							ActionBuilder.begin()
									.add(Tween.to(segments[comboCount][y].getMainSeg(),1).target((float) circleSegTest3))
									.add(Tween.from(segments[comboCount][y].getMainSeg(),1,timeDif).setDelay(0).target((float) circleSegTest2).setEase(Ease.smooth))
									.onComplete(segments[comboCount][y].getMainSeg().completeCallback).start(tweenManager);

							int[][] colorarray = new int[4][10];
							for(int f = 0; f < 4 ;f++){
								for(int g=9; g>-1; g--){
									colorarray[f][g] =-1;
								}
							}
							colorarray[comboCount][y] = segments[comboCount][y].getColor();
							for(int k = 0; k < segments[0].length ;k++){
								Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
							}
							Snapshot completeData = new Snapshot();
							completeData.cells = colorarray;
							completeData.offsetX = colorBlock.getOffsetX();
							
							completeData.offsetY = animSpeed;
							// The highlight is sent only after timeDif, so the board shows the
							// color when the segment has reached its place.
							Tween.call(onBlockTween).setUserData(completeData).setDelay((0) + timeDif).start(tweenManager);
							playBlockSound(activeSegment.getColor(), 0f);
							return;
						}
					}
				}
			}
			// Starts one short of the last position because the neighbour test reads x + 1.
			for (int x = radii.length - 2; x > -1; x--) {
				if (activeSegment.getScale() < radii[x]) {
					Gdx.app.log("checkOverlapBlock2",	"circleSegTest2.getScale() <= radiusCheckArrayNEW[x]");
					Gdx.app.log("checkOverlapBlock2",	"leftglobalarrayindex=" + comboCount
									+ ", newxIndex=" + leftglobalarrayindex
									);
					// Locks only when the neighbouring quadrant is filled just outside the block's
					// current position; otherwise the loop tries smaller x.
					if(segments[leftglobalarrayindex][x + 1].getDisplay() == true){
						Gdx.app.log("checkOverlapBlock3",	"segArray2d[newxIndex][x].getDisplay() == true");
										for(int y=(segments[0].length)-1; y > 0; y--){
											if(segments[comboCount][y].getDisplay()==false
													&& segments[comboCount][y-1].getDisplay()==false){
												Gdx.app.log("checkOverlapBlock4",	"segArray2d[leftglobalarrayindex][y].getDisplay() == true" +
														" && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
												
												segments[comboCount][y].setDisplay(true);
												segments[comboCount][y].setColor(activeSegment.getColor());
												
												tweenManager.killTarget(activeSegment);
												active2=true;
												
												segments[comboCount][y].getMainSeg().setMoving(true);
												segments[comboCount][y].setMoving(true);
												
												double circleSegTest3 = activeSegment.getScale();
												double circleSegTest2 = (Math.pow(baseHeight/baseRadius,y+3));
												segments[comboCount][y].getMainSeg().setTargetScale((float) circleSegTest2);
												
												float timeDif= (float) ((circleSegTest3-circleSegTest2) / (blockScaleMax-blockScaleTarget) * 0.5);
												if(timeDif<=0){
													timeDif=0;
												}
												
												ActionBuilder.begin()
														.add(Tween.to(segments[comboCount][y].getMainSeg(),1).target((float) circleSegTest3))
														.add(Tween.from(segments[comboCount][y].getMainSeg(),1,timeDif).setDelay(0).target((float) circleSegTest2).setEase(Ease.smooth))
														.onComplete(segments[comboCount][y].getMainSeg().completeCallback).start(tweenManager);

												int[][] colorarray = new int[4][10];
												for(int f = 0; f < 4 ;f++){
													for(int g=9; g>-1; g--){
														colorarray[f][g] =-1;
													}
												}
												colorarray[comboCount][y] = segments[comboCount][y].getColor();
												for(int k = 0; k < segments[0].length ;k++){
													Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
												}
												Snapshot completeData = new Snapshot();
												completeData.cells = colorarray;
												completeData.offsetX = colorBlock.getOffsetX();
												
												completeData.offsetY = animSpeed;
												Tween.call(onBlockTween).setUserData(completeData).setDelay((0) + timeDif).start(tweenManager);
												playBlockSound(activeSegment.getColor(), 0f);
												return;
											}
										}
					}
				}
			}
		}
	}

	/** Starts the next block falling from the outside of the ring. */
	public void runBlock() {

		// Only starts a new block after the previous one was locked; otherwise the current fall
		// keeps running.
		if(active2){
			tweenManager.killTarget(activeSegment);
			
			blockDone=false;
			flag=MathUtils.randomBoolean();
			
			// Color comes from the shuffled queue, so each refill yields each of 1, 2, 3, 4 and 7
			// four times.
			activeSegment.setColor(nextSelectBlock());

			Gdx.app.log("runLRblock","selectarray="+powerupIndices.toString());
			
			// 0.8125^13 ≈ 0.067 is the tween target, well inside the innermost position's 0.536.
			double circleSegTest = (Math.pow(baseHeight/baseRadius,13));

			// Three steps: set scale to blockScaleMax, a smoothed tween over blockSpeedTime toward
			// 0.067, then set blockScaleTarget; when the whole action ends, unlockCallback clears
			// active2.
			ActionBuilder.begin()
			   		.add(Tween.to(activeSegment,1).target(blockScaleMax))
			   		.add(Tween.from(activeSegment,1,blockSpeedTime).target((float) circleSegTest).setEase(Ease.smooth))
			   		.add(Tween.to(activeSegment,1).target(blockScaleTarget))
					.repeat(1).onComplete(unlockCallback).start(tweenManager);
		}
	}

	/**
	 * Delayed half of checkOverlap's lock: unpacks the Snapshot built there and forwards its three
	 * values to the board.
	 */
	ActionListener onBlockTween = new ActionListener() {
		@Override
		public void onEvent(int eventType, Event<?> event) {	
			Snapshot data = (Snapshot) event.getUserData();
			board.showColorArray(data.cells, data.offsetX, data.offsetY);
		}
	};

	ActionListener lockCallback = new ActionListener() {
		@Override
		public void onEvent(int eventType, Event<?> event) {
			synchronized(lock) {
				paused = true;
			}
		}
	};
	ActionListener leftRotationEnd = new ActionListener() {
		@Override
		public void onEvent(int eventType, Event<?> event) {
			synchronized(lock) {
				hasInput = true;
			}
		}
	};
	
	/**
	 * Clearing active2 re-enables segment checks for the block and makes runBlock wait for the
	 * next lock.
	 */
	ActionListener unlockCallback = new ActionListener() {
		@Override
		public void onEvent(int eventType, Event<?> event) {
			synchronized(flagLock) {
				active2 = false;
			}
		}
	};
	
	ActionListener audioCallback = new ActionListener() {
		@Override
		public void onEvent(int eventType, Event<?> event) {
				// Re-arms lockInput, which otherwise rejects calls after its first use.
				powerupActive2  = true;

				// Posted so the sound plays on the libGDX render thread; volume is sfxVolume
				// divided by 100, e.g. 80 becomes 0.8.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						soundPlayer.playSoundDelayed("audio/nova1.ogg",
								saveHelper.getSettings().sfxVolume / 100f, 0);
					} });
		}
	};

	/** Returns the next block color, refilling the queue with a shuffled set when it runs low. */
	public int nextSelectBlock(){

		// Refills only when fewer than four colors remain, so the queue never runs dry between
		// refills.
		if(powerupIndices.size<4){
			IntArray templist = new IntArray();
			templist.clear();
			// four rounds of colors 1 to 4, each followed by a 7
			for(int x=4;x>0;x--){
				for(int i=1;i<5;i++){
					templist.add(i);
				}
				templist.add(7);
			}
			Gdx.app.log("selectBlock","selectarray="+powerupIndices.toString());
			templist.shuffle();
			// Old entries go after the new shuffled ones, and pop takes from the end, so leftovers
			// come first; e.g. a queue of [3, 7] becomes 20 shuffled values plus [3, 7], and the
			// next pops return 7 then 3.
			templist.addAll(powerupIndices);

			powerupIndices.clear();
			powerupIndices.addAll(templist);
			
			Gdx.app.log("selectBlock","selectarray="+powerupIndices.toString());
		}
		
		return powerupIndices.pop();
	}
	
	public void decayProgress() {

		// e.g. baseSpeed 3 and minSpeed 1 give segSpeed 90, so each call lowers blockSpeed by f()
		// / 90.
		float segSpeed=180/(baseSpeed-minSpeed);
		// The floor check comes before the subtraction, so blockSpeed can end slightly below
		// minSpeed on its last step.
		if(blockSpeed>minSpeed){
			blockSpeed -= com.badlogic.gdx.Gdx.graphics.getDeltaTime() / (segSpeed);
		}
	}

	/**
	 * Collapses every ring column so its displayed segments move down into the free positions,
	 * checks the same-color achievements and clears the scored segments.
	 */
	public void lockInput() {
		// Only runs while powerupActive2 is set; clearing it at once rejects repeat calls until
		// audioCallback sets it again after the circle animation ends.
		if(powerupActive2){
			powerupActive2 = false;

			double circleSegTest = (Math.pow(baseHeight/baseRadius,13));
			double circleSegTest1 = (Math.pow(baseHeight/baseRadius,3));

			// The circle block is set to 0.067, tweened toward 0.8125^3 ≈ 0.536 over blockSpeed
			// seconds after 0.5 s, then set back to 0.067 after another 0.5 s; audioCallback fires
			// at the end.
			ActionBuilder.begin().add(Tween.to(circleBlock, 1).target((float) circleSegTest))
					.parallel().add(Tween.from(circleBlock, 1, blockSpeed).setDelay(.5f).target((float) (circleSegTest1)).setEase(Ease.smooth))
					.sequence().add(Tween.to(circleBlock,1).target((float) circleSegTest).setDelay(0.5f))
					.onComplete(audioCallback).start(tweenManager);

			// Removes earlier label tweens so the repeating pulse below does not pile up on each
			// call.
			tweenManager.killTarget(lowerRightLabel);

			Tween.to(lowerRightLabel, 9)
					.setColor(theme.bg.r, theme.bg.g, theme.bg.b, theme.bg.a)
					.start(tweenManager);

			// pulse the label towards white forever
			Tween.from(lowerRightLabel, 9, ThemeColors.ICON)
					.setDelay(0.6f)
					.setColor(1,1,1,1)
					.setEase(Ease.smooth)
					.setRepeat(-1, 0)
					.start(tweenManager);

			for(int i=0; i < segments.length; i++){

				// index is the column's position order as sorted by ColumnSorter; index[j] is the
				// position whose segment belongs in slot j.
				ColumnSorter csByCol = new ColumnSorter(segments[i]);
				Integer[] index = csByCol.indices();
				Arrays.sort(index, csByCol);
				for(int j=0; j < index.length; j++){
					// Only displayed, unscored segments whose sorted slot j is past their current
					// position index[j] are animated.
					if(index[j] < j ){
						if(segments[i][index[j]].getDisplay()==true && segments[i][index[j]].isScored()==false){
							Gdx.app.log("checkandrunscore: ","tweenthis:"+i+","+j+", index[i]="+index[j]);
							
							// Moves from its old position's scale to slot j's; e.g. index[j] = 1
							// and j = 3 go from 0.8125^4 ≈ 0.436 to 0.8125^6 ≈ 0.288.
							double circleSegTest2 = (Math.pow(baseHeight/baseRadius,index[j]+3));
							double circleSegTest3 = (Math.pow(baseHeight/baseRadius,j+3));

							// A segment still moving starts from its current scale instead, after
							// its running tween is stopped.
							if(segments[i][index[j]].getMainSeg().isAnimating()==true){
								tweenManager.killTarget(segments[i][index[j]].getMainSeg());
								
								circleSegTest2 = segments[i][index[j]].getMainSeg().getScale();
								Gdx.app.log("getMainSeg: ","was animating so killtarget");
							}

							segments[i][index[j]].getMainSeg().setMoving(true);
							segments[i][index[j]].setMoving(true);
							segments[i][index[j]].getMainSeg().setTargetScale((float) circleSegTest3);
							segments[i][index[j]].getMainSeg().setStartScale((float) (circleSegTest2));

							// Same scaling as in checkOverlap but with blockSpeedTime as the
							// full-range time, so a move takes as long as the falling block would
							// over that distance.
							float timeDif =(float) ((circleSegTest2-circleSegTest3) / (blockScaleMax-blockScaleTarget) * blockSpeedTime);
							if(timeDif<=0){
								timeDif=0;
							}
							
							ActionBuilder.begin()
									.add(Tween.to(segments[i][index[j]].getMainSeg(),1).target((float) circleSegTest2))
									.add(Tween.from(segments[i][index[j]].getMainSeg(),1,timeDif).setDelay(1f / (4f + 2f * index[j])).target((float) circleSegTest3).setEase(Ease.smooth))
									.onComplete(segments[i][index[j]].getMainSeg().completeCallback).start(tweenManager);

							Gdx.app.log("checkandrunscore: ","color:"+ segments[i][index[j]].getColor());
						}
					}
				}	
			}
			
			// Each achievement is granted once per save, only outside the final phase and once
			// blockCount reaches 5, or 9 below.
			if(saveHelper.getSetting(SaveHelper.SaveKey.ROUNDFIVESAMECOLORRINGSINGAME) == false && finalPhase == false && blockCount >=5){
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDFIVESAMECOLORRINGSINGAME, 0, true);
				Gdx.app.log("anti achievement: ", "ROUNDFIVESAMECOLORRINGSINGAME");
				achievementGranted[3] = true;
				saveHelper.postUnpostedAchievements();
				board.onAchievementUnlocked();
			}
			if(saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESAMECOLORRINGSINGAME) == false && finalPhase == false && blockCount >=9){
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDNINESAMECOLORRINGSINGAME, 0, true);
				Gdx.app.log("anti achievement: ", "ROUNDNINESAMECOLORRINGSINGAME");
				achievementGranted[4] = true;
				saveHelper.postUnpostedAchievements();
				board.onAchievementUnlocked();
			}
			
			// Reset before evaluateBoard(0) runs.
			lastTweenX = 0;
			evaluateBoard(0);
			
			int[][] colorarray = new int[4][10];
			for(int f = 0; f < 4 ;f++){
				for(int g=9; g>-1; g--){
					colorarray[f][g] =-1;
				}
			}

			// Must run before the clearing loop below, which resets the scored flags this loop
			// reads.
			for(int i=0; i < segments.length; i++){
				for(int j=0; j < segments[0].length; j++){
					if(segments[i][j].isScored()==true){
							colorarray[i][j] = segments[i][j].getColor();
					}
				}
			}
			for(int k = 0; k < segments[0].length ;k++){
				Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
			}
			
			// Unlike the single-block calls, ringRadius is passed as the third argument here.
			board.showColorArray(colorarray, colorBlock.getOffsetX(), ringRadius);
			for(int i=0; i < segments.length; i++){
				// Reorders each column's Tile objects by Tile's natural ordering after the tweens
				// were set up from the earlier ColumnSorter order.
				Arrays.sort(segments[i]);
			}
			// clear the scored segments
			for(int i=0; i < segments.length; i++){
				for(int j=segments[0].length-1; j > -1; j--){
					if(segments[i][j].isScored()==true){
						segments[i][j].setScored(false);
						segments[i][j].setDisplay(false);
					}
				}
			}
			}
			else{
				// Calls while locked get a locked-button sound and a low vibration, which only
				// plays when vibrationOn is set.
				soundPlayer.playSoundDelayed("audio/clickbuttonoptionlocked.ogg",
						saveHelper.getSettings().sfxVolume / 100f, 0);
				
				soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0,
						saveHelper.getSettings().vibrationOn);
			}
		
	}
}
