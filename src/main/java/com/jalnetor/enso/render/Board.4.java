package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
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

/**
 * Holds the tile grid in segments and drives its tweens through tweenManager: falling tiles, the
 * selector circle `circleTest`, the powerup timer on `cursor` and the pulsing labels.
 */
public class Board implements com.badlogic.gdx.Screen
{
	private float baseSpeed;
	int currentScore;
	private float blockSpeed;
	private float maxSpeed;
	private float fastestBlockSpeed;
	private float maxAngle;
	private float endScale;
	private float elapsedOffset;
	private boolean hasScoreFlag;
	boolean animating;
	boolean bodyVisible;
	boolean comboActive;
	boolean flingConsumed;
	int powerupType;
    int multiplier;
    boolean getComboCount;
	Tile cursor;
	int columnIndex;
	int anyColorComboCount;

	double baseWidth = 640;
	double baseHeight = 520;
	float blockScale = 0.5f;
	float clearDelay = 10;
	private EnsoGame blockChecker;
	private ThemeColors config;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	boolean active;
	private Transition tweenManager;
	private Tile leftBlock;
	private Tile circleTest;
	private Tile centerCircle;
	Tile [][] segments;
	Tile [][] blockBuffer;
	private IntArray blockIndices;
	boolean [] achieved;
	boolean dragging = false;

	ActionListener moveCallback = new ActionListener()
	{
		@Override
		public void onEvent(int event, Event<?> trigger)
		{
			// User data must be a BlockState, or this cast throws.
			BlockState blockState = (BlockState) trigger.getUserData();
			blockChecker.applyBlockState(blockState.cells, blockState.angle, blockState.blockScale);
		}
	};
	
	ActionListener flagOCallback = new ActionListener()
	{
		@Override
		public void onEvent(int event, Event<?> trigger)
		{
			// The flag and the reset of the backgroundFx totals change together under lock.
			synchronized (lock)
			{
				leftCleared = true;
				backgroundFx.setTotalDx(0);
				backgroundFx.setTotalDy(0);
			}
		}
	};
	
	ActionListener flagPCallback = new ActionListener()
	{
		@Override
		public void onEvent(int event, Event<?> trigger)
		{
			synchronized (lock)
			{
				bottomTouchEnabled = true;
				backgroundFx.setTotalDx(0);
				backgroundFx.setTotalDy(0);
			}
		}
	};

	ActionListener clearQCallback = new ActionListener()
	{
		@Override
		public void onEvent(int event, Event<?> trigger)
		{
			synchronized (resumeLock)
			{
				animating = false;
			}
		}
	};

	ActionListener powerupReadyCallback = new ActionListener()
	{
		@Override
		public void onEvent(int event, Event<?> trigger)
		{
			bodyVisible = true;
		}
	};

	ActionListener finishZCallback = new ActionListener()
	{
		@Override
		public void onEvent(int event, Event<?> trigger)
		{
			active2 = false;
			getFirstBlock = true;
		}
	};

    ActionListener powerupEndCallback = new ActionListener()
    {
        @Override
        public void onEvent(int event, Event<?> trigger)
        {
            getComboCount = false;
            // Only the multiplier set by powerup 2 is reset; getComboCount is cleared for any
            // type.
            if (powerupType == 2)
                multiplier = 1;
            Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
        }
    };
	Label bottomRightLabel;
	Label bottomLeftLabel;

	public void runSelectBlock()
	{		
		if (animating)
		{
			tweenManager.killTarget(circleTest);
			flingConsumed = false;
			comboActive = MathUtils.randomBoolean(); 
			circleTest.setColor( nextSelectColor());
	        Gdx.app.log("runLRblock", "selectarray=" + blockIndices.toString());
			// 0.8125^13 ≈ 0.067, the small size the selector shrinks to before snapping to
			// endScale.
			double animationSpeed4 = Math.pow(baseHeight / baseWidth, 13);
			ActionBuilder action = ActionBuilder.sequence().push(Tween.set(circleTest, 1).target(maxAngle))
			.push(Tween.to(circleTest, 1, blockSpeed).target((float)animationSpeed4).ease(Ease.SMOOTH))
			.push(Tween.set(circleTest, 1).target(endScale)).setTriggers(1)
			.setCallback(clearQCallback);
			action.start(tweenManager);
		}
	}

	/**
	 * Draws the next color from a bag. When fewer than 4 entries remain, a new bag is built first:
	 * 1 to 4 four times each, 7 twice, and 6 and 5 once each, for 20 entries. It gets one extra 5
	 * when more than one occupied tile has color 6, and two when three or more do.
	 */
	public int nextSelectColor()
	{
		if (blockIndices.size < 4)
		{
			IntArray tempIndices = new IntArray();
			tempIndices.clear();
			
			int i = 0;
			int j = 0;
			int pinks  = 1;
			int pinkCount = 0;
			
			for (i = 0; i < segments.length; i++)
			{
				for (j = 0; j < segments[0].length; j++)
				{
					if ((segments[i][j].isOccupied()) && ((segments[i][j].getColor() == 6)))
					{
						pinkCount++;							
					}
				}
			}
			
			for (i = 4; i > 0; i--)
			{
				for (j = 1; j < 5; j++)
				{
					tempIndices.add(j);
				}
				if (i <= 2)
					tempIndices.add(7);
				if (i < 2)
				{
					tempIndices.add(6);
					tempIndices.add(5);
				}
			}
			
			if (pinkCount > 1)
			{
				if (pinkCount >= 3)
				{
					pinks = 2;
				}
				Gdx.app.log("selectBlock", "pinkadd=" + pinks);

				for (i = pinks; i > 0; i--)
				{
					tempIndices.add(5);
				}
			}
			Gdx.app.log("selectBlock", "selectarray=" + blockIndices.toString());
			tempIndices.shuffle();
			// The shuffled bag goes in front of the leftovers. pop takes from the end, so leftover
			// entries are always drawn before new ones.
			tempIndices.addAll(blockIndices);
			blockIndices.clear();
			blockIndices.addAll(tempIndices);
			Gdx.app.log("selectBlock", "selectarray=" + blockIndices.toString());	
		}
		return blockIndices.pop();
	}

	/**
	 * Runs only while bodyVisible is set. It clears the flag at the end, and powerupReadyCallback
	 * sets it again once the centre pulse finishes.
	 */
	public void checkAndRunScore()
	{
		if (bodyVisible)
		{
			double animationSpeed4 = Math.pow(baseHeight / baseWidth, 13);
			double animationSpeed = Math.pow(baseHeight / baseWidth, 3);
			
			ActionBuilder action = ActionBuilder.sequence().push(Tween.set(centerCircle, 1).target((float)animationSpeed4)).beginParallel()
					.push(Tween.to(centerCircle, 1, baseSpeed).delay(.5f).target((float)animationSpeed).ease(Ease.SMOOTH)).end()
					.push(Tween.set(centerCircle, 1).target(0).delay(.5f)).setCallback(powerupReadyCallback);
			action.start(tweenManager);
			soundPlayer.playSoundDelayed("audio/nova1.ogg", saveHelper.getSettings().sfxVolume/100.0f, 0);

			for (int i = 0; i < segments.length; i++)
			{
				ColumnSorter comparator = new ColumnSorter(segments[i]);
				Integer[] index = comparator.createIndexArray();
				Arrays.sort(index, comparator);

				for (int j  = 0; j < index.length; j++)
				{
					// Only unlocked, occupied tiles whose sorted slot j lies beyond their current
					// slot index[j] are animated. The array itself is reordered later by
					// Arrays.sort, so these tweens start from pre-sort positions.
					if ((index[j] < j) && ((segments[i][index[j]].isOccupied()) && (!segments[i][index[j]].isLocked())))
					{
						Gdx.app.log("checkandrunscore: ", "tweenthis:" + i + "," + j + ", index[i]=" + index[j]);
						// Slot sizes form a geometric series in 520/640 = 0.8125. Slot 0 is
						// 0.8125^3 ≈ 0.536, and each further slot is 0.8125 times the one before.
						double distancetoCtr = Math.pow(baseHeight / baseWidth, index[j].intValue()+3);

						// Restart from the size the interrupted tween reached, so the tile does
						// not jump.
						if (segments[i][index[j]].getParent().isAnimating())
						{
							tweenManager.killTarget(segments[i][index[j]].getParent());
							distancetoCtr = segments[i][index[j]].getParent().getSize(); 	
							Gdx.app.log("getMainSeg: ", "was animating so killtarget");
						}
						else
						{
							segments[i][index[j]].getParent().setSize(0);							
						}
						segments[i][index[j]].getParent().setDelay(0);
						segments[i][index[j]].getParent().setOffset(0);
						double distancetoOrigin = Math.pow(baseHeight / baseWidth, (j+3));
						
						segments[i][index[j]].getParent().setAnimating(true);
						segments[i][index[j]].setAnimating(true);
						segments[i][index[j]].getParent().setDelay((float) distancetoOrigin);	// number is animation we want to start at	
						segments[i][index[j]].getParent().setOffset((float) distancetoCtr);

						// Duration scales with how far the tile falls, relative to the full
						// maxAngle-to-endScale span, so a one-slot move takes a fraction of
						// blockSpeed. A parent caught mid-tween may already be past its target,
						// which gives a negative time, so it is clamped to an instant move.
						float mytime = (float) ((distancetoCtr-distancetoOrigin) / (maxAngle-endScale) * blockSpeed);
						if (mytime <= 0)
							mytime = 0;
						// Lower slots start sooner: index 0 waits 1/4, index 3 waits 1/10.
						float delay = 1f/(4+(2*index[j]));
						ActionBuilder action2 = ActionBuilder.sequence().push(Tween.set(segments[i][index[j]].getParent(), 1).target((float)distancetoCtr)) // reset the tile
								.push(Tween.to(segments[i][index[j]].getParent(), 1, mytime).delay(delay).target((float) distancetoOrigin).ease(Ease.SMOOTH))
								.setCallback(segments[i][index[j]].getParent().onFinish);
						action2.start(tweenManager);
						
						Gdx.app.log("checkandrunscore: ", "color:" + segments[i][index[j]].getColor() + " Time + Delay=" + mytime + ", " + delay);
					}
				}
			}

			elapsedOffset = 0;
			columnIndex = 0;
			anyColorComboCount = 0;
			
			Gdx.app.log("checkandrunscore: ", "color: 3 orange");
			findIslands(0);
			Gdx.app.log("checkandrunscore: ", "color: 4 blue");
			findIslands(1);
			Gdx.app.log("checkandrunscore: ", "color: 7 green");
			findIslands(2);
			Gdx.app.log("checkandrunscore: ", "color: 3 purple");
			findIslands(3);
			Gdx.app.log("checkandrunscore: ", "color: 4 yellow");
			findIslands(4);
			
			if (hasScoreFlag)
			{
				if (!active)
					soundPlayer.playSoundDelayed("audio/scoreadd1.ogg", saveHelper.getSettings().sfxVolume/100.0f, 0.6f);
				soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0, saveHelper.getSettings().vibrationEnabled);
			}
			// calculate achievements
			if ((!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVESIXSEPERATECOMBO)) && (!active) && (columnIndex >= 6))
			{
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESIXSEPERATECOMBO, 0, true);
				Gdx.app.log("Survive achievement: ", "SURVIVESIXSEPERATECOMBO");
				achieved[5] = true;
				saveHelper.postUnpostedAchievements();
				blockChecker.startComboPopup();
			}
			Gdx.app.log("checkandrunscore: ", "color: 7 white");
			findIslands(7);
			if ((!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETWENTYANYCOLORCOMBO)) && (!active) && (anyColorComboCount >= 20))
			{
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETWENTYANYCOLORCOMBO, 0, true);
				Gdx.app.log("Survive achievement: ", "SURVIVETWENTYANYCOLORCOMBO");
				achieved[4] = true;
				saveHelper.postUnpostedAchievements();
				blockChecker.startComboPopup();
			}
			
			// Cells with no locked tile stay -1. The 4 by 10 size means segments can have at most
			// 4 columns of 10 tiles.
			int [][] colorarray = new int[4][10];
			for (int i = 0; i < 4; i++)
				for (int j = 9; j > -1; j--)
					colorarray[i][j] = -1;
			
			for (int i = 0; i < segments.length; i++)
				for (int j = 0; j < segments[0].length; j++)
					if (segments[i][j].isLocked())
						colorarray[i][j] = segments[i][j].getColor();
			
			for (int i = 0; i < segments[0].length; i++)
				Gdx.app.log("checkIslands2 colorarray", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i] + " " +  colorarray[3][i]);
			
			blockChecker.updateParticleData(colorarray, leftBlock.getPosition(), clearDelay);
			
			// Particle data and locked colors are captured before sorting. Locks are cleared only
			// afterwards, in the new order.
			for (int i = 0; i < segments.length; i++)
				Arrays.sort(segments[i]);
			
			for (int i = 0; i < segments.length; i++)
				for (int j = segments[0].length-1; j > -1; j--)
					if (segments[i][j].isLocked())
					{
						segments[i][j].setLocked(false);
						segments[i][j].setSelected(false);
					}

			bodyVisible = false;
		}
	}
	
	public void activatePowerup() 
	{
		// dragging is consumed here, so one drag fires at most one powerup.
		if (dragging && currentScore > -1)
		{
			dragging = false;
			if (powerupType > 0 && powerupType < 5)
			{
				// Kill first so repeated activations do not stack endless pulses.
				tweenManager.killTarget(bottomLeftLabel, 9);
				
				 Tween.set(bottomLeftLabel, 9)
				 .target(config.backgroundColor.red, config.backgroundColor.green, config.backgroundColor.blue, config.backgroundColor.alpha).start(tweenManager);

				Tween.to(bottomLeftLabel, 9, ThemeColors.pulseDuration).delay(0.6f)
				 .target(1f, 1f, 1f, 1f).ease( Ease.SMOOTH)
				 .repeat(-1, 0).start(tweenManager);
			}
			
		   switch (powerupType)
	        {
	            case 0:
	                // Do nothing...
	                break;
	            case 1:		
		    	   float newtime;
		    	   // Adds to whatever time remains, so activations stack. From size 0 the bar
		    	   // starts at 33.333 and runs down over 60 * 0.33333 = 20.
		    	   newtime = cursor.getSize() + 33.333f;
		    	   float newtime2 = 60*(newtime/100);
				   Gdx.app.log("activatePowerup- ", "poweruptimetween= " + newtime + " poweruptimecurr= " + newtime2);
				   tweenManager.killTarget(cursor);
					 ActionBuilder action = ActionBuilder.sequence().push(Tween.set(cursor, 1).target((float)newtime))
						.push(Tween.to(cursor, 1, newtime2).target(0).ease(Ease.SMOOTH))    
		                  .setCallback(powerupEndCallback); 
		    	    action.start(tweenManager);
		           	getComboCount = true;
	            	changeBlockSpeed(70);
	                break;
	            case 2:
		    	   float newtime3;
		    	   newtime3 = cursor.getSize() + 33.333f;
		    	   float newtime4 = 60*(newtime3/100);
		    	   tweenManager.killTarget(cursor);
	    	    	ActionBuilder action3 = ActionBuilder.sequence().push(Tween.set(cursor, 1).target((float)newtime3))
							.push(Tween.to(cursor, 1, newtime4).target(0).ease(Ease.SMOOTH))    
			                .setCallback(powerupEndCallback); 
			    	action3.start(tweenManager);
                    markPowerupDone();
	                break;
	            case 3:
                    destroyLargestColorBlocks();
	                break;
	            case 4:
                    destroyAllBlocks();
	                break;
	            default:
	                break;	                
	        }
		}
	}

	public void markPowerupDone()
	{
	   	multiplier = 3;
	}
	
	public void updateFade()
	{
		// Local variable, shadowing the field multiplier. Each call lowers blockSpeed by f() *
		// (maxSpeed - fastestBlockSpeed) / 180, so the whole span is covered once the f() values
		// add up to 180. The last step can land below fastestBlockSpeed.
		float multiplier = 180.0f/(maxSpeed-fastestBlockSpeed);
		if (blockSpeed > fastestBlockSpeed)
		{
			float marginal = Gdx.graphics.getDeltaTime()/multiplier;
			blockSpeed = blockSpeed - marginal;
		}

		// The containsTarget check keeps only one endless pulse on the label.
		if ((blockSpeed <= fastestBlockSpeed) && (!tweenManager.containsTarget(bottomRightLabel, 9)))
		{
			Tween.set(bottomRightLabel, 9)								
				.target(config.backgroundColor.red, config.backgroundColor.green, config.backgroundColor.blue, config.backgroundColor.alpha).start(tweenManager);
		
			Tween.to(bottomRightLabel, 9, ThemeColors.pulseDuration).delay(0.6f)
				.target(1f, 1f, 1f, 1f).ease( Ease.SMOOTH)
				.repeat(-1, 0).start(tweenManager);
		}
	}
	
    public void destroyAllBlocks()
    {	// destroyAllBlocks
        int i = 0;
        int j = 0;
        boolean found = false;
		// -1 marks empty cells; color values mark tiles handed to the particle effect.
		int [][] colorarray = new int[4][10];
		for (i = 0; i < 4; i++)
			for (j = 9; j > -1; j--)
				colorarray[i][j] = -1;

        for (i = 0; i < segments.length; i++)
        {
            for (j = 0; j < segments[0].length; j++)
            {
                if (segments[i][j].isOccupied())
                {
					colorarray[i][j] = segments[i][j].getColor();
                	found = true;
                }
                segments[i][j].setSelected(false);
                segments[i][j].getParent().setAnimating(false);
            }
        }
        
		animateBlocks(colorarray);

		if (found)
		{
			soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0, saveHelper.getSettings().vibrationEnabled);
		}

		for (i = 0; i < segments[0].length; i++)
			Gdx.app.log("destroyallblocks colorarray", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i] + " "
					+ colorarray[3][i]);
		
		blockChecker.updateParticleData(colorarray, leftBlock.getPosition(), blockScale);
    }
    
	public void destroyLargestColorBlocks()
	{ // destroyLargestColorBlocks
		int i = 0;
		int j = 0;
		int max = 0;
		int max2 = -1;
		int maxindex = 0;
		int max2index = 0;
		boolean found = false;
		int [][] colorarray = new int[4][10];
		for (i = 0; i < 4; i++)
			for (j = 9; j > -1; j--)
				colorarray[i][j] = -1;
			
		int [] countarray = new int [7]; 

		for (i = 0; i < segments.length; i++)
			for (j = 0; j < segments[0].length; j++)
				if (segments[i][j].isOccupied())
					countarray[segments[i][j].getColor()-1] += 1;

		// Strict comparisons mean the earlier color wins a tie. With only one color present, max2
		// stays 0 and nothing is recolored.
		for (j = 0; j < countarray.length; j++)
			if (countarray[j] > max)
			{
				max2 = max;
				max = countarray[j];
				max2index = maxindex;
				maxindex = j;
			}
			else if (countarray[j] > max2)
			{
				max2 = countarray[j];
				max2index = j;
			}


			Gdx.app.log("destroyallblocks countarray", countarray[0] + " " + countarray[1] + " " + countarray[2] + " "
			          + countarray[3] + " " + countarray[4] + " " + countarray[5] + " " + countarray[6]);
			Gdx.app.log("destroyallblocks countarray index", maxindex + " " + max2index);
			Gdx.app.log("destroyallblocks largest two values ", max + " " + max2);

			if ((max > 0) && (max2 > 0))
			{
				for (i = 0; i < segments.length; i++)
				{
					for (j = 0; j < segments[0].length; j++)
						if (segments[i][j].isOccupied() && (segments[i][j].getColor() != 7) && (segments[i][j].getColor() != maxindex+1) && (segments[i][j].getColor() != max2index+1))
						{
							// randomly change this color to one of the two most common colors
							int randomchoice = MathUtils.random(2);
							Gdx.app.log("destroyallblocks randomselect", String.valueOf(randomchoice));

							if (randomchoice == 0)
								segments[i][j].setColor(maxindex+1);
							else
								segments[i][j].setColor(max2index+1);

							colorarray[i][j] = segments[i][j].getColor();
							found = true;
						}
				}

				animateBlocks(colorarray);
				
				if (found)
				{
					soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0, saveHelper.getSettings().vibrationEnabled);
				}

				for (i = 0; i < segments[0].length; i++)
					Gdx.app.log("destroyallblocks colorarray", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i]
					              + " " + colorarray[3][i]);
				
				blockChecker.updateParticleData(colorarray, leftBlock.getPosition(), blockScale);
			}
	}
	
	public void clearPinkPairs()
	{
		int i = 0;
		int j = 0;
        boolean found = false;
        boolean blackfound = false;
		int [][] colorarray = new int[4][10];
		int [][] removePurpleBlocks = new int[4][10];
		int [][] removePinkBlocks = new int[4][10];
		for (i = 0; i < 4; i++)
			for (j = 9; j > -1; j--)
				removePinkBlocks[i][j] = -1;

		for (i = 0; i < 4; i++)
		{
			for (j = 0; j < 10; j++)
			{
				colorarray[i][j] = 0;
				removePurpleBlocks[i][j] = 0;
			}			
		}
		
        for (i = 0; i < segments.length; i++)	// vertical scan
        {
            for (j = 0; j < segments[0].length; j++)
            {
                // A color 5 tile at the end of the column has no neighbour after it and is removed
                // alone.
                if (j == segments[0].length-1)
                {
                    if (segments[i][j].isOccupied() && segments[i][j].getColor() == 5)
                    {
                        segments[i][j].setSelected(false);
                		removePinkBlocks[i][j] = 5;
                        found = true;
                 		playEffect(1);
                    }
                }
                else
                {
                	// A color 5 tile takes the next occupied tile along the column with it,
                	// whatever that tile's color. Effect 2 plays when the partner is color 6.
                	if (segments[i][j].isOccupied() && segments[i][j+1].isOccupied())
                	{
                		if (segments[i][j].getColor() == 5)
                		{
                            if (segments[i][j+1].isLocked())
                            {
                                segments[i][j+1].setLocked(false);
                                blackfound = true;
                            }
                            
                            segments[i][j].setSelected(false);
                            segments[i][j+1].setSelected(false);
                    		removePinkBlocks[i][j] = 5;
                    		removePinkBlocks[i][j+1] = segments[i][j+1].getColor();
                    		found = true;
                    		
                    		if (segments[i][j+1].getColor() == 6)
                    		{
                    			playEffect(2);
                    		}
                    		else
                    		{
                    			playEffect(1);
                    		}
                		}
                	}
                }
            }
        }
        
        if (found == true)
        {
    		for (i = 0; i < segments[0].length; i++)
    			Gdx.app.log("checkIslands2 colorarray", removePinkBlocks[0][i] + " " + removePinkBlocks[1][i] + " " + removePinkBlocks[2][i]
    					+ " " + removePinkBlocks[3][i]);

    		blockChecker.updateParticleData(removePinkBlocks, leftBlock.getPosition(), blockScale);
        }

        // Unlocking one partner unlocks the whole board. The fixed 4 by 10 loops need segments to
        // be at least that size.
        if (blackfound == true)
        {
           for (i = 0; i < 4; i++)
           {
	           for (j = 0; j < 10; j++)
	           {
	                segments[i][j].setLocked(false);
	        	   }
           }

    		for (i = 0; i < segments[0].length; i++)
    			Gdx.app.log("checkblackremove", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i]
    					+ " " + colorarray[3][i] + " - " + (segments[0][i].isLocked()==true ? "1" : "0") + " " + (segments[1][i].isLocked()==true ? "1" : "0") + " " + (segments[2][i].isLocked()==true ? "1" : "0")
    					+ " " + (segments[3][i].isLocked()==true ? "1" : "0"));
		}
	}

}
