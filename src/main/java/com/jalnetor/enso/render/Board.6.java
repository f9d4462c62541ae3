package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Drives one round on the circular board. It resets state per level, advances the timer and
 * achievements, finds and scores islands, and picks which draw steps run each frame.
 */
public class Board implements com.badlogic.gdx.Screen{
    double baseWidth = 640;
	double baseHeight = 520;
	float segmentCount = 4.0f;
	float halfStep = 0.5f;
	Label scoreLabel;
	private Label zoomScale;
    
    private IntArray blockIndices;
    
    private float baseSpeed;
	private float blockSpeed;
	private float maxSpeed;
	private float fastestBlockSpeed;//time (secs) for fastest block speed
	private float maxAngle;
	private float endScale;
	
	private float elapsedOffset;
	private boolean hasScoreFlag;
	private Tile leftBlock;
	float[] cubicPowers;
	float[] ringOffsets;
	private float fadeAlpha;
	private float elapsedSeconds;
	private float elapsedMinutes;
	private float elapsedHours;
    
	private EnsoGame blockChecker;
	private ThemeColors theme;
	Tile cursor;
	Tile[][] segments;
    private Tile circleTest;
    private Tile centerCircle;
    private RingRenderer controlsLeft;
    private BoardRenderer boardRenderer;
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private aurelienribon.tweenengine.TweenManager overlayStage;
    
    aurelienribon.tweenengine.TweenCallback blockStateCallback = new aurelienribon.tweenengine.TweenCallback(){
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source){
            // The source's user data must be a BlockState, or the cast fails.
            BlockState state = (BlockState) source.h();
            Board.this.blockChecker.handleBlockState(state.column, state.row, state.value);
        }
    };
    aurelienribon.tweenengine.TweenCallback leftClearCallback = new aurelienribon.tweenengine.TweenCallback(){
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source){
            // The clear flags and background velocity are changed under lock. The move callback
            // uses resumeLock instead.
            synchronized(Board.this.lock){
                Board.this.leftCleared = true;
                Board.this.backgroundFx.setVelocityX(0f);
                Board.this.backgroundFx.setVelocityY(0f);
            }
        }
    };
    aurelienribon.tweenengine.TweenCallback bottomClearCallback = new aurelienribon.tweenengine.TweenCallback(){
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source){
            synchronized(Board.this.lock){
                Board.this.bottomTouchEnabled = true;
                Board.this.backgroundFx.setVelocityX(0f);
                Board.this.backgroundFx.setVelocityY(0f);
            }
        }
    };
    aurelienribon.tweenengine.TweenCallback moveCallback = new aurelienribon.tweenengine.TweenCallback(){
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source){
            synchronized(Board.this.resumeLock){
                Board.this.animating = false;
            }
        }
    };
    aurelienribon.tweenengine.TweenCallback bodyVisibleCallback = new aurelienribon.tweenengine.TweenCallback(){
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source){
            Board.this.bodyVisible = true;
        }
    };
	
        @Override
        public void pause(){}
        
        /**
         * Resets all per-level state. isZen2 becomes active, which selects the zen achievements
         * and the toggles. level becomes powerupType, and a nonzero value enables the powerup HUD.
         */
        public void startLevel(int level, boolean isZen2){
            this.tweenManager.a();
            this.overlayStage.a();
        	active=isZen2;
        	// Both grids are assumed rectangular and of the same shape. Each segment and its
        	// buffer tile are linked to each other.
        	for(int y=0; y<segments.length; y++){
        		for(int x=0; x<segments[0].length; x++){
        			segments[y][x].reset(); segments[y][x].setFilled(false); 
        			
        			blockBuffer[y][x].reset(); blockBuffer[y][x].setFilled(false);
        			// The scale shrinks by 520/640 per column. Column 0 gets 0.8125^3, about
        			// 0.536.
        			blockBuffer[y][x].setScale((float)Math.pow(baseHeight/baseWidth, (x+3)));
        			blockBuffer[y][x].setMode(4);
        			blockBuffer[y][x].setLinked(segments[y][x]);
        			segments[y][x].setLinked(blockBuffer[y][x]);
        		}
        	}
        	
        	leftBlock.reset();
        	
        	
        	circleTest.reset();
        	centerCircle.reset();
        	centerCircle.setScale((float)Math.pow(baseHeight/baseWidth, 13));
        	
        	islandSizes.clear(); labels.clear();
        	blockIndices.clear();
        	// This builds a pool of 20: sixteen blocks of types 1 to 4, two of type 7 from passes
        	// 2 and 1, and one each of types 6 and 5 from pass 1.
        	for(int i=4; i>0; i--){
        		blockIndices.add(1); blockIndices.add(2); blockIndices.add(3); blockIndices.add(4);
            	if(i<=2){
            		blockIndices.add(7);
            	}
            	if(i<2){
            		blockIndices.add(6);
            		blockIndices.add(5);
            	}   
        	}
        	blockIndices.shuffle();
        
        	for(int i=0; i<5; i++){
        		isColorCleared[i]=false;
        	}
        	for(int i=0; i<12; i++){
        		achieved[i]=false;
        	}
            
        fadeAlpha = 0;elapsedSeconds=0; elapsedMinutes=0; elapsedHours=0; pendingAnimations = 0;
        bonusSprite=new Label(); bonusSprite.setScale(1.4f); 
        maxSpeed=20f; endScale=5f; blockSpeed=endScale; fastestBlockSpeed=1.2f;
        maxAngle=1.4f; elapsedOffset=(float)Math.pow(baseHeight/baseWidth, 13);
        baseSpeed=0;
        hasScoreFlag=false;
        isBonusActive=new Label(); isBonusActive.setValue(blockSpeed); zoomScale.setScale(1.0f);
        clockwise=false; isGameWon=false; comboCount=0; scaleX=0; leftCleared=true;
        bottomTouchEnabled=true; animating=true; bodyVisible=true; 
        lives=0;
        targetAngle=0; scaleX=0; comboActive=true; flingConsumed=false; isCompleted=false; active2=true;
        checkedIslands=false; bonusActive=false; flingEnabled=false; isEnding=false;
        getFirstBlock=false; dragging=false; getCurrentScore=3; multiplier=1; powerupType=level;
        getComboCount = false; 
        cursor = new Tile(); getSecondBlock=0; columnIndex = 0; anyColorComboCount = 0;
            
            scoreLabel.setColor(theme.scoreColor.I,theme.scoreColor.J,theme.scoreColor.K,theme.scoreColor.L);
            bonusSprite.setColor(theme.bonusColor.I,theme.bonusColor.J,theme.bonusColor.K,theme.bonusColor.L);
        }

    private ArrayMap<Integer, Integer> islandSizes;
    private Array<Label> labels;
    private AudioManager soundPlayer;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0f, 720.0f, 0.0f);
    
    boolean checkedIslands, bonusActive, isEnding, flingEnabled, clockwise, isGameWon,getFirstBlock;
    boolean dragging = false;
    int getCurrentScore, powerupType, multiplier; boolean getComboCount; float getSecondBlock;
    Label bonusSprite;
    Label isBonusActive;
    
    boolean active, leftCleared, bottomTouchEnabled, animating, bodyVisible;

    int lives; float scaleX, targetAngle; int comboCount; boolean comboActive; 
    boolean flingConsumed, isCompleted, active2; int columnIndex; int anyColorComboCount;

    Tile[][] blockBuffer;
    boolean[] isColorCleared;
    boolean[] achieved;
    
    private SaveHelper saveHelper;
   
    public void update(float delta){
    	// Branches run in priority order: pending animations, then checkedIslands, then active2,
    	// then bonusActive, and only then normal play. startLevel sets active2, so a new level
    	// starts in that branch.
    	if(pendingAnimations>0){ 
                renderSegmentCenters();
                drawCircleSegments();
                renderText();
        	boardRenderer.setMinFlingSpeed(delta);
        }
       
        else if(checkedIslands){
            if(tweenManager!=null)tweenManager.a(Gdx.graphics.getDeltaTime());
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderHud();
        }
        else if(active2){
            if(tweenManager!=null){
                tweenManager.a(Gdx.graphics.getDeltaTime());
            }
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderHud();
            renderText();
        }
        else if(bonusActive){
            if(overlayStage!=null){
                overlayStage.a(Gdx.graphics.getDeltaTime());
            }
        	renderPlaying();
            controlsLeft.render(delta);
        }
        else{
            // The flag is cleared before setToggles, so the toggles are applied once per request.
            if(getFirstBlock){
                getFirstBlock=false;
                    setToggles(true, active);
            }
            updateFrame(delta);
    		renderPlaying();
                renderHud();
            processInput();
        }
    }
    

	/**
	 * Labels connected islands of filled cells of the given type on the 4-segment by 10-ring grid,
	 * logs the grid, then scores and labels them.
	 */
	public void findIslands(int checkMode){
            int[][] matches = new int[4][10];//finds pieces, but needs to filter out 1 to 2 connections to find combos
		for(int i=0; i<4; i++){
			for (int e=0; e<10; e++){
				matches[i][e]=0;
			}
		}		
		
		int islandno=0;
		
		for(int e=0; e<matches.length; e++){
			for(int i=0; i<matches[0].length; i++){
				// Flood fill labels islands 1, 2, 3 and so on. A cell that already has a label is
				// skipped, so each island is counted once.
				if(segments[e][i].isFilled()==true&&segments[e][i].getType()==checkMode&&matches[e][i]==0){
					islandno++;
					floodFill(e, i, islandno, checkMode, matches);
                                Gdx.app.log("checkIslands2","x,y = "+e+","+i);
                            }
			}
		}
                		
            // Only mode 7 rebuilds islandSizes. Key 0 holds the island count and keys 1..islandno
            // hold cell counts. Islands under three cells are then zeroed out of matches, so the
            // scoring and label steps ignore them.
            if(checkMode==7){
                islandSizes.clear();
                islandSizes.put(0, islandno);
                if(islandno>0){
                    for (int e=islandno; e>0; e--){
                        islandSizes.put(e, 0);
                    }
                    for(int e=0; e<matches.length; e++){
                            for(int i=0; i<matches[0].length; i++){
                                    if(matches[e][i]!=0){
                                            int key=matches[e][i];
                                            int newvalue=islandSizes.get(key)+1;
                                            islandSizes.put(key, newvalue);}}}}
                for (int e=islandno; e>0; e--){
                        if(islandSizes.get(e)<3){// drop islands smaller than three
                            for(int y=0; y<matches.length; y++){
                                for(int i=0; i<matches[0].length; i++){
                                    if(matches[y][i]==e){
                                        matches[y][i]=0;
                                    }
                                }  
                            }  
                        }
                    }
            }
                       // This is a debug dump per ring: island ids, filled flags and type letters
                       // for the four segments, with "_" for empty cells.
                       for (int e=0; e<matches[0].length; e++){
                String[] names = {"_", "_", "_", "_"};
                for(int f=0; f<4; f++){
                    switch(segments[f][e].getType()){
                        case 0: names[f]="O"; break;
                        case 1: names[f]="B"; break;
                        case 2: names[f]="G"; break;
                        case 3: names[f]="P"; break;
                        case 4: names[f]="Y"; break;
                        case 5: names[f]="I"; break;
                        case 6: names[f]="L"; break;
                        case 7: names[f]="W"; break;
                        default: names[f]="_";
                    }
                    if(segments[f][e].isFilled()==false){
                        names[f]="_";
                    }

                }
                Gdx.app.log("checkIslands2", matches[0][e] + " " + matches[1][e] +" "+matches[2][e]+" "+ matches[3][e] + " - "+ (segments[0][e].isFilled()==true?"1":"0") + " " + (segments[1][e].isFilled()==true?"1":"0") +" "+(segments[2][e].isFilled()==true?"1":"0") +" "+(segments[3][e].isFilled()==true?"1":"0")+ " - "+ names[0]+" "+names[1]+" "+ names[2]+" "+names[3] );
            }
          
                applyIslandScore(islandno, matches);
                runMultipliers(islandno, matches);
	}
        
        /**
         * For each surviving island, this shows a score label that moves out from the board and
         * then flies to the top-right corner. The score and bonus displays flash once per call.
         */
        public void runMultipliers(int islandno, int[][] matches){//need to break segments up by islandno
            if(islandno>0){
                Gdx.app.log("runMultipliers3 ", "islandno="+islandno);
                // The label colour starts as the type-7 colour and takes the type of the last
                // non-7 cell found. It is not reset between islands, so an island made only of
                // type 7 keeps the colour left by the previous island.
                com.badlogic.gdx.graphics.Color col = theme.blockColors[7];
                for (int e=1; e<=islandno; e++){
                    int index=0;
                    Array<com.badlogic.gdx.math.Vector2> vectors;
                    vectors = new Array();
                    for(int y=0; y<matches.length; y++){
                        for(int i=0; i<matches[0].length; i++){
                            if(matches[y][i]==e){
                                com.badlogic.gdx.math.Vector2 vect=new com.badlogic.gdx.math.Vector2(y,i);
                                vectors.add(vect);
                                index++;
                                if(segments[y][i].getType()!=7){
                                    col = theme.blockColors[segments[y][i].getType()];
                                }
                            }
                        }
                    }
                    // Halving the cell count and popping that many cells puts the label on a
                    // middle cell of the island in scan order. With 5 cells, 2 are popped and peek
                    // returns the third.
                    index = index/2;
                    Gdx.app.log("runMultipliers3 ", "index="+index);
                    if(index>0){
                        for(int i=index; i>0; i--){
                            vectors.pop();
                        }
                        com.badlogic.gdx.math.Vector2 segmentPos=vectors.peek();
                        Gdx.app.log("runMultipliers3 ", "segmentPos="+segmentPos.x+","+segmentPos.y);
                        final Label newIsland = new Label();
                        int islandsize=islandSizes.get(e);
                            // The score grows with the square of the island size. For example, 4
                            // cells at multiplier 1 give 4*4*10 = 160.
                            newIsland.setText(""+(islandSizes.get(e)*islandsize*10*multiplier));
                            newIsland.setVisible(true);
                            newIsland.setColor(col.I,col.J,col.K,col.L);
                            labels.add(newIsland);
                        // The two half-segment terms cancel, so with four segments the label angle
                        // is the left block's rotation minus 90 degrees for each segment index.
                        float displayAngle=leftBlock.getRotation()-segmentPos.x*(360f/segmentCount)-360f/segmentCount/2+360f/segmentCount/2.0f;
                        float x1=(float) (640*com.badlogic.gdx.math.MathUtils.cosDeg(displayAngle));
                        float y1=(float) (640*com.badlogic.gdx.math.MathUtils.sinDeg(displayAngle));
                        double d=Math.pow(baseHeight/baseWidth, 14);
                        float d2; float distance;
                        // Ring 9 has no cubicPowers entry after it, so its half-gap is measured
                        // against the (520/640)^14 scale instead of the next ring.
                        if(segmentPos.y==9){
                            d2=(float) ((cubicPowers[(int)segmentPos.y]-d)/2);
                            distance=cubicPowers[(int)segmentPos.y]+d2;
                        }else{
                            d2=(float) ((cubicPowers[(int)segmentPos.y]-cubicPowers[(int)segmentPos.y+1])/2);
                            distance=cubicPowers[(int)segmentPos.y]+d2;
                        }
                        com.badlogic.gdx.math.Vector2 scoreEndPosition=new com.badlogic.gdx.math.Vector2((float)(distance*x1),(float)(distance*y1));
                        aurelienribon.tweenengine.Timeline.o()
                        .a(aurelienribon.tweenengine.Tween.c(newIsland, 2)
                            .a(scoreEndPosition.x, scoreEndPosition.y))
                            .a(aurelienribon.tweenengine.Tween.c(newIsland, 3).d(0f))
                            .p()
                            .a(aurelienribon.tweenengine.Tween.a(newIsland, 3, ThemeColors.labelScaleTime)
                                .d(4f).a(1,0f))
                            .a(aurelienribon.tweenengine.Tween.a(newIsland, 2, ThemeColors.labelMoveTime)
                                .a(screenSize.x-50, screenSize.y-50).a(0.2f))
                            .q()
                            .a(newIsland.finishCallback)
                            .a(tweenManager);
                        for(int i=0; i<islandno; i++){
                            if(index!=0){
                                playEffect(0);
                            }
                        }
                    }
                
                }
            }
            aurelienribon.tweenengine.Timeline.o()
            .a(aurelienribon.tweenengine.Tween.c(scoreLabel, 9)
            .a(theme.scoreColor.I,theme.scoreColor.J,theme.scoreColor.K,theme.scoreColor.L))
                    .p()
            .a(aurelienribon.tweenengine.Tween.a(scoreLabel, 9, ThemeColors.scoreFlashTime)
                    .a(0.6f).a(1,1,1,1).a(aurelienribon.tweenengine.TweenEquations.a_5).a(1,0f))
                        .q()
                        .a(tweenManager);
            if(islandno>0){
                aurelienribon.tweenengine.Timeline.o()
                .a(aurelienribon.tweenengine.Tween.c(bonusSprite, 3)
                        .d(1.4f))
                        .a(aurelienribon.tweenengine.Tween.c(bonusSprite, 9)
                        .a(theme.bonusColor.I,theme.bonusColor.J,theme.bonusColor.K,theme.bonusColor.L))
                        .p()
                .a(aurelienribon.tweenengine.Tween.a(bonusSprite, 4, ThemeColors.bonusHoldTime)
                        .d(bonusSprite.getValue()).a(0.6f))
                .a(aurelienribon.tweenengine.Tween.a(bonusSprite, 3, ThemeColors.bonusScaleTime)
                        .d(2).a(1,0f).a(0.6f))
                .a(aurelienribon.tweenengine.Tween.a(bonusSprite, 9, ThemeColors.bonusColorTime)
                        .a(1,1,1,1).a(0.6f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(1,0f))
                .q()
                .a(tweenManager);
                // This records that at least one island scored in this pass.
                hasScoreFlag=true;
            }      		
        }
	
    /**
     * sAchieved must be at least achieved.length long, which startLevel fills to 12.
     */
    public void getUnlockedAchievements(boolean[] sAchieved){
		for(int i=0; i<achieved.length; i++){
			sAchieved[i]=achieved[i];
		}
		
	}

        @Override
	public void resume(){}
        /**
         * This mirrors update with the ending HUD. While animations are pending it draws and
         * updates nothing.
         */
        public void updatePaused(float delta){
            if(pendingAnimations>0){ 
            }
        else if(checkedIslands){
            if(tweenManager!=null)tweenManager.a(Gdx.graphics.getDeltaTime());
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderEnding();
        }
        else if(active2){
            if(tweenManager!=null){
                tweenManager.a(Gdx.graphics.getDeltaTime());
            }
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderEnding();
            renderText();
        }
        else if(bonusActive){
            if(overlayStage!=null){
                overlayStage.a(Gdx.graphics.getDeltaTime());
            }
        	renderPaused();
            controlsLeft.render(delta);
        }
        else{
            if(getFirstBlock){
                getFirstBlock=false;
                    setToggles(true, active);
            }
        updateWithoutTimer(delta);
    	renderPaused();
    	renderEnding();
    	processInput();}    
    }
        
        @Override
	public void hide(){}

    public void updateFrame(float delta){ 
    	updateTimer(delta);
        // A stored pulse value is applied once and then zeroed. Both that and the powerup step
        // wait while getComboCount is set.
        if(!getComboCount){
    	if(getSecondBlock!=0){
    		applyPulse(getSecondBlock);
            getSecondBlock=0;			
    	}
        activatePowerup();
    }		
                updateTransitions();
	    	if(tweenManager!=null){
	    		tweenManager.a(Gdx.graphics.getDeltaTime());
	    	}   

		updateQuadrant();
		updateQuadrantReversed();
		// Island or overlap checks run only when no scale animation is in progress.
		if(!animating){
            if(comboActive){
				checkIslands();
			}        
			else{             
				checkOverlapBlock();		
			}  
		}
		checkAndRunScore();		
		clearPinkPairs();
                markMatches();
                runSelectBlock();
	}
    
    public void playStartSounds(){
		soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.4f);
		soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.6f);
		soundPlayer.playSound("audio/intro1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
		soundPlayer.playMusic(AudioManager.Track.OUTRO, 0.8f, saveHelper.getSettings().musicVolume);
		
    }

	/**
	 * Like updateFrame, this still advances the timer, but it skips the pulse, the powerup and the
	 * transition steps.
	 */
	public void updateWithoutTimer(float delta){
    	updateTimer(delta);
    	if(tweenManager!=null)tweenManager.a(Gdx.graphics.getDeltaTime());
		updateQuadrant();
		updateQuadrantReversed();
		if(!animating){
            if(comboActive){
				checkIslands();
			}        
			else{             
				checkOverlapBlock();		
			}  
		}
		checkAndRunScore();
		clearPinkPairs();
            markMatches();
            runSelectBlock();
	}
	
	public void renderPlaying(){
			renderSegmentCenters();
			drawCircleSegments();
			renderGrid();
			drawGridSegments();
            // The ring overlay is drawn only when not animating. Combo mode draws the border ring
            // and otherwise the body ring.
            if(!animating){
	            if(comboActive){
	            	drawBorderRing();
	            }else{
	            	drawBodyRing();
	            }
            	
            }
			drawCircleMask();
			updateFade();
            renderText();
	}

	public void playPopSound(float spawnDelay){
		// Volume settings are stored as percentages, hence the division by 100. Any case outside 1
		// to 3 falls back to pop1.
		switch(com.badlogic.gdx.math.MathUtils.random(1, 3)){ case 1: soundPlayer.playSound("audio/pop1.ogg", saveHelper.getSettings().soundVolume/100f, spawnDelay); break; case 2: soundPlayer.playSound("audio/pop2.ogg", saveHelper.getSettings().soundVolume/100f, spawnDelay); break; case 3: soundPlayer.playSound("audio/pop3.ogg", saveHelper.getSettings().soundVolume/100f, spawnDelay); break;default: soundPlayer.playSound("audio/pop1.ogg", saveHelper.getSettings().soundVolume/100f, spawnDelay);}
    }

    public void renderPaused(){
                renderSegmentCenters();
                drawCircleSegments();
                renderGrid();
                drawGridSegments();
            if(!animating){
                if(comboActive){
                    drawBorderRing();
                }else{
                    drawBodyRing();
                }

            }
                drawCircleMask();
                renderText();
    }
    
    /**
     * Only the whole-second part of fadeAlpha is taken, and the remainder carries over. A single
     * call adds at most one second, so a long frame is caught up over later calls.
     */
    public void updateTimer(float delta){
    	// accumulate frame time into whole seconds, minutes and hours
    	this.fadeAlpha+=delta;
    	if(fadeAlpha>=1){
    		fadeAlpha-=1;
    		elapsedSeconds++;
    		if(elapsedSeconds>=60){
        		elapsedSeconds-=60;
        		elapsedMinutes++;
        		if(elapsedMinutes>=60){
            		elapsedMinutes-=60;
            		elapsedHours++;
            }
    	}
    }   
    	// elapsedMinutes wraps every hour, so a minute value repeats. The saved flag keeps each
    	// achievement from firing twice. The active flag selects the zen set (slots 9 to 11) or
    	// the other set (slots 6 and 7).
    	if(!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELIVEFIVEMINS)&&!active&&elapsedMinutes==5){ 
            saveHelper.setSetting(SaveHelper.SaveKey.SURVIVELIVEFIVEMINS, 0f, true);
            Gdx.app.log("Survive achievement: ", "SURVIVELIVEFIVEMINS");
            achieved[6]=true;
            saveHelper.postUnpostedAchievements();
            blockChecker.startComboPopup();
        }
        if(!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELIVETENMINS)&&!active&&elapsedMinutes==10){
            saveHelper.setSetting(SaveHelper.SaveKey.SURVIVELIVETENMINS, 0f, true);
            Gdx.app.log("Survive achievement: ", "SURVIVELIVETENMINS");
            achieved[7]=true;
            saveHelper.postUnpostedAchievements();
            blockChecker.startComboPopup();
        }
        
        if(!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER)&&active&&elapsedMinutes==5){
            saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER, 0f, true);
            Gdx.app.log("Survive achievement: ", "ALLMODEZENBEGINNER");
            achieved[9]=true;
            saveHelper.postUnpostedAchievements();
            blockChecker.startComboPopup();
        }
        if(!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE)&&active&&elapsedMinutes==10){
            saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE, 0f, true);
            Gdx.app.log("Survive achievement: ", "ALLMODEZENINTERMEDIATE");
            achieved[10]=true;
            saveHelper.postUnpostedAchievements();
            blockChecker.startComboPopup();
        }
        if(!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE)&&active&&elapsedMinutes==15){
            saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE, 0f, true);
            Gdx.app.log("Survive achievement: ", "ALLMODEZENADVANCE");
            achieved[11]=true;
            saveHelper.postUnpostedAchievements();
            blockChecker.startComboPopup();
        }
    }
        
    public void renderHud(){
            drawSpeedMask();updateLabels(); updateSpeed();drawScore();
            if(powerupType!=0){renderSpeedGauge();renderPowerupBorders(); renderPowerups();    }
            
            if(saveHelper.getSettings().multipliersEnabled){drawPowerupCircles();
                renderMultipliers();
            }
    }
       
    public void changeBlockSpeed(float volume){
        float time=blockSpeed;
        // This pulls blockSpeed back toward endScale by volume percent of its remaining distance.
        // With endScale 5, blockSpeed 3 and volume 50 the result is 5 - 2*0.5 = 4. A volume of 0
        // divides to infinity and gives endScale. getSecondBlock keeps the first pre-change speed
        // until updateFrame consumes it. Nothing happens while blockSpeed is at or above endScale,
        // which is the state startLevel leaves.
        if(blockSpeed<(endScale)){ if(getSecondBlock ==0){ getSecondBlock =blockSpeed;} Gdx.app.log("changeBlockSpeed", "lbtotaltime b= "+blockSpeed); blockSpeed=endScale-(endScale-fastestBlockSpeed)*((endScale-blockSpeed)/(endScale-fastestBlockSpeed)/(100/volume)); Gdx.app.log("changeBlockSpeed", "lbtotaltime b= "+blockSpeed); tweenManager.b(isBonusActive); aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(isBonusActive, 4).d(time)).a(aurelienribon.tweenengine.Tween.a(isBonusActive, 4, 0.4f).d(blockSpeed).a(aurelienribon.tweenengine.TweenEquations.a_5)).a(tweenManager);    tweenManager.b(scoreLabel, 9);      aurelienribon.tweenengine.Tween.c(scoreLabel, 9)            .a(theme.scoreColor.I,theme.scoreColor.J,theme.scoreColor.K,theme.scoreColor.L).a(tweenManager);
    // scaleFinal is (520/640)^13, about 0.067. It is the same scale startLevel gives centerCircle.
    double scaleFinal=Math.pow(baseHeight/baseWidth, 13);  float currScale=circleTest.getScale();
            if(currScale>scaleFinal){
                // The remaining time scales with how far circleTest still has to shrink. At a
                // scale equal to maxAngle it gets the full blockSpeed, and it falls toward zero as
                // the scale nears scaleFinal.
                double newTime = blockSpeed*(1-(maxAngle-currScale)/(maxAngle-scaleFinal));
                Gdx.app.log("changeBlockSpeed","scalefinal= "+scaleFinal+"currscale= "+currScale+"newtime= "+newTime);
                        tweenManager.b(circleTest);
            // The sequence ends in moveCallback, which clears animating under resumeLock. That
            // lets updateFrame go back to island or overlap checks.
            aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(circleTest, 1).d(currScale))
                    .a(aurelienribon.tweenengine.Tween.a(circleTest, 1, (float) newTime).d((float) scaleFinal).a(aurelienribon.tweenengine.TweenEquations.a_5))
                    .a(aurelienribon.tweenengine.Tween.c(circleTest, 1).d(elapsedOffset))
                    .a(1)
                    .a(moveCallback)
                    .a(tweenManager);
            }
                }
    }

    public void renderEnding(){
            drawSpeedMask();updateLabels(); updateSpeed(); drawPlaceholderScore();
            if(saveHelper.getSettings().multipliersEnabled){drawPowerupCircles();
            renderMultipliers();}
        }
        
    
}
