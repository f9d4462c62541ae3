/*
 * Runs one play screen. The constructor stores the shared rendering, input, audio and save
 * objects, registers per-type accessors with the tween system, precomputes ring geometry tables
 * and Tile grids, and puts two buttons on the stage before resetting the game. Play moves forward
 * mostly through tween callbacks. onBlockTween sends Snapshot data to the board, and onRoundEnd
 * either restarts the round in the final phase or counts the play, unlocks settings and moves to
 * the next round. The smaller callbacks set flags that other code reads, some of them under lock
 * or flagLock. The two button listeners start the bonus animation or set block speed from where
 * the bar was pressed, and drawPowerupCircles draws the three most recent queued powerups beside
 * heldBlock.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;
import com.jalnetor.enso.ColumnSorter;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.Tween;
import java.util.Arrays;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.util.Iterator;

public class GameScreen implements com.badlogic.gdx.Screen {

	/**
	 * Carries a cell grid and an offset pair from a tween to board.updateParticleData;
	 * onBlockTween expects one as the object attached to its event.
	 */
	public class Snapshot {
		int[][] cells;
		float offsetX;
		float offsetY;
	}
	boolean clearing;
	boolean active;
	boolean dimmed;
	boolean animating;
	boolean animating2;
	boolean isSwiping;
	boolean hovered;
	
	int level;
	int powerupType;
	int powerupPhase;
	boolean powerupActive;
	float pendingTargetScale;
	float pendingScoreSpeed;
	boolean powerupActive2;
	
	
	Label scoreLabel;
	Label activeBlock;
	Tile activeCell;
	private float blockSpeed, baseSpeed; 
	private float minSpeed;
	private float lastTweenX;
	private float blockSpeedTime;
	private float blockSpeedLimit;
	private float centerOffset;
	private float blockScaleMax;
	private float blockScaleTarget;
	private float baseScale;
	
	private float elapsedSeconds;
	int blockCount;
	
	boolean advanceQueued;
	int clearCountdown;
	
	
	
	private float dropX;
	private float dropY;
	boolean hasInput;
	boolean paused;
	boolean active2;
	boolean canScore;
	int dragIndex;
	float dragOffset, angle;
	
	int comboCount;
	
	boolean flag, blockDone, boostActive;
	
	boolean isDirty;
	
	
	/**
	 * Only the ratio of these two is used here: 520/640 = 0.8125 becomes ringGrowth, the base of
	 * the scalePow2 and radii tables.
	 */
	double baseRadius = 640;
	double baseHeight= 520 ;
	/**
	 * segmentCount is a float, but it also sizes arrays through an int cast; 4 segments give 90
	 * degrees each in angles.
	 */
	float segmentCount = 4;
	int ringCount=10;
	float animSpeed = 0.5f;
	float ringRadius = 10;
	float baseAngle = 4.0f;
	
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
	boolean hovering = false;


	private EnsoGame board;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private ThemeColors theme;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;

	
	

	boolean finalPhase;

	private aurelienribon.tweenengine.TweenManager tweenManager;
	
	private aurelienribon.tweenengine.TweenManager altTweens;

	private GestureTracker inputDetector;
	private KeyInputHandler palette;
	private ShapeRenderer shapeRenderer;
	private com.badlogic.gdx.assets.AssetManager assets;



	private Tile colorBlock;
	private Tile activeSegment;

	private Tile circleBlock;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;

    private RingRenderer bonusAnimator;
	private ButtonRenderer blockLayout;

	/**
	 * hasInput and paused are written under lock and active2 under flagLock; code that reads them
	 * elsewhere should hold the same monitor.
	 */
	Object lock;
	Object flagLock;

	float[] scalePow2;
	float[] radii;
	float[] angles;

	/**
	 * One flag per unlock granted in onRoundEnd; indices 0 to 4 match the play counts 5, 10, 15,
	 * 20 and 25.
	 */
	boolean[] islandFlags;
	/**
	 * Index 8 is set when the round play count reaches 50.
	 */
	boolean[] achievementGranted;

	/**
	 * Both grids are segmentCount by ringCount, 4 by 10, and the constructor fills every slot, so
	 * no entry is null after construction.
	 */
	Tile[][] segments;
	Tile[][] cells;

	/**
	 * Maps ring index to mesh name in reverse order: 0 to seg10, through 9 to seg1.
	 */
	private ArrayMap<Integer, String> meshNames;
	private ArrayMap<Integer, Integer> multiplierMap;
	private Array<Label> animatedValues;
	/**
	 * drawPowerupCircles reads the last three entries, and each one is used as an index into
	 * theme.powerupColors.
	 */
	private IntArray powerupIndices;

	Matrix4 modelMatrix;
	Matrix4 mvpMatrix;
	Matrix4 savedMatrix;

	private BoardState boardState;

	Label scoreFrame;
	Label backdrop;
	Label middleLeftLabel;
	Label heldBlock;
	Label lowerRightLabel;
	Label fadeLabel;
	private Label ringC;
	private Label finalLabel;

	com.badlogic.gdx.scenes.scene2d.ui.Button leftLabel;
	com.badlogic.gdx.scenes.scene2d.ui.Button rightLabel;


	public GameScreen (EnsoGame board, com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch, 
			com.badlogic.gdx.assets.AssetManager assets, GestureTracker inputDetector, KeyInputHandler palette, com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors theme, SaveHelper saveHelper, AudioManager soundPlayer )
	{
		this.board = board;
		this.batch = batch;

		this.stage = stage;
		this.camera = camera;
		this.theme = theme;
		this.saveHelper = saveHelper;
		this.soundPlayer = soundPlayer;
		finalPhase = false;
		tweenManager = new aurelienribon.tweenengine.TweenManager ();

		altTweens = new aurelienribon.tweenengine.TweenManager();
		// Accessors are registered per class before any tween targets these types, and before the
		// sub-renderers below are built.
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());


		this.inputDetector = inputDetector;
		this.palette = palette;

		shapeRenderer = new ShapeRenderer();
		this.assets  = assets;


		colorBlock = new Tile ();
		activeSegment = new Tile ();
		circleBlock = new Tile ();
		font = new com.badlogic.gdx.graphics.g2d.GlyphLayout ();



		double ringGrowth =baseHeight/baseRadius;

		// Sub-renderers sharing this screen's resources
		 bonusAnimator = new RingRenderer (board, camera, batch, assets, null, null, this, EnsoGame.GameMode.round, inputDetector, palette, this.stage,theme, saveHelper, soundPlayer);
		blockLayout = new ButtonRenderer (board, camera, batch, assets, null, null, this, EnsoGame.GameMode.round, inputDetector, palette, this.stage,theme, saveHelper, soundPlayer);   

		double root = Math.pow(baseHeight/baseRadius, 13.0);
		lock = new Object();
		flagLock = new Object();
		
		
		// Successive powers of the height/width ratio, starting at its square
		scalePow2 = new float[ringCount+1];
		// Example: index 0 holds 0.8125^2 = 0.66016 and index 1 holds 0.8125^3 = 0.53638; the
		// table has ringCount+1 = 11 entries, one more than radii.
		double pTemp = ringGrowth * ringGrowth;

		for(int i = 0; i < ringCount+1;i++){

			scalePow2[i] = (float) pTemp;
			pTemp *= ringGrowth;

		}
		// Successive powers of the height/width ratio, starting at its cube
		radii = new float[ringCount];
		// radii[i] equals scalePow2[i+1], so radii[0] = 0.53638 and radii[9] = 0.8125^12.
		pTemp = ringGrowth * ringGrowth * ringGrowth;

		for(int i = 0; i < ringCount;i++){

			radii[i] = (float) pTemp;
			pTemp *= ringGrowth;

		}
		// Holds segmentCount+1 boundaries so the last one closes the circle: 0, 90, 180, 270, 360.
		angles =new float[(int) segmentCount+1];
		for(int i = 0; i < segmentCount+1;i++){
			angles[i] = 0 +(i * (360/segmentCount));

		}
		islandFlags = new boolean[5];

		achievementGranted = new boolean[12];

		segments = new Tile[(int) segmentCount][ringCount];
		cells = new Tile[(int) segmentCount][ringCount];

		for(int i = 0; i < segments.length; i++){
			for(int j = 0; j < segments[0].length; j++){
				segments[i][j] = new Tile ();
				cells[i][j] = new Tile ();
			}
		}
		meshNames = new ArrayMap<Integer, String>();
		meshNames.put(0, "seg10");
		meshNames.put(1, "seg9");
		meshNames.put(2, "seg8");
		meshNames.put(3, "seg7");
		meshNames.put(4, "seg6");
		meshNames.put(5, "seg5");
		meshNames.put(6, "seg4");
		meshNames.put(7, "seg3");
		meshNames.put(8, "seg2");
		meshNames.put(9, "seg1");

		multiplierMap = new ArrayMap<Integer, Integer >();
		animatedValues = new Array<>();
		powerupIndices = new IntArray();
		modelMatrix = new Matrix4();
		mvpMatrix  = new Matrix4();
		savedMatrix = new Matrix4();

		boardState = new BoardState();
		scoreFrame = new Label();
		backdrop = new Label();
		middleLeftLabel = new Label();

		heldBlock = new Label();

		lowerRightLabel = new Label();
		fadeLabel = new Label();
		ringC = new Label();
		finalLabel = new Label();


		// leftLabel and rightLabel share tex2, so both show the same image; the two buttons differ
		// only in where they are placed and which listener they use.
		com.badlogic.gdx.graphics.Texture leftTexture = this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class);

		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable tex2 = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(leftTexture, 0, 0, 64, 64));
		leftLabel = new com.badlogic.gdx.scenes.scene2d.ui.Button(tex2);

		leftLabel.setWidth(408f);
		leftLabel.setHeight(60f);


		leftLabel.setColor(0.5f,0.5f,0.5f,0);
		leftLabel.setX((screenSize.x - 408f));
		leftLabel.setY((screenSize.y-105f));
		// buttonListener and speedListener are field initialisers, which Java runs before this
		// constructor body, so they already exist at this point.
		leftLabel.addListener(buttonListener);

		this.stage.addActor(leftLabel);


		rightLabel = new com.badlogic.gdx.scenes.scene2d.ui.Button(tex2);

		rightLabel.setWidth(408f);
		rightLabel.setHeight(60f);
		rightLabel.setColor(0.5f,0.5f,0.5f,0);
		rightLabel.setX(0f);

		rightLabel.setY((screenSize.y-105f));
		rightLabel.addListener(speedListener);

		this.stage.addActor(rightLabel);

		// These two calls run last, once every table, grid, element and button above exists.
		setAudioButtons(false, finalPhase);
		resetGame(0, finalPhase);

	}



	aurelienribon.tweenengine.TweenCallback onBlockTween = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			// The attached object is cast without a check, so any tween using this callback must
			// carry a Snapshot or the cast throws.
			Snapshot snap =(Snapshot) event.getUserData();
			board.updateParticleData(snap.cells, snap.offsetX, snap.offsetY);

		}
	};
	
	// Game over events
	aurelienribon.tweenengine.TweenCallback onRoundEnd = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {
		   
			// clearing is dropped before either branch runs.
			clearing = false;
			if(finalPhase){
				// The speed values are copied before resetRound, so the values reapplied below are
				// the ones in force when the round ended, whatever resetRound does to the fields.
				float tempSpeedTime = blockSpeedTime;
				float tempSpeed = blockSpeed;

				resetRound(powerupType, finalPhase);
				setAudioButtons(true, finalPhase);
				isDirty = false;
				
					tweenManager.killTarget(lowerRightLabel);
					 aurelienribon.tweenengine.Tween.set(lowerRightLabel, 9).target(theme.bg.r, theme.bg.g, theme.bg.b, theme.bg.a).start(tweenManager);
				
						    aurelienribon.tweenengine.Tween.to(lowerRightLabel, 9, ThemeColors.pulseDuration).delay(0.6f).target(1f,1f,1f,1f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0f).start(tweenManager);
						    // soundVolume is on a 0 to 100 scale; 80 becomes 0.8f.
						    soundPlayer.playSoundDelayed("audio/nova1.ogg", saveHelper.getSettings().D/100.0f, 0.0f);
					// The saved speed time goes to activeBlock and to changeBlockSpeedQuiet with
					// true, while speedListener passes false.
					activeBlock.setValue(tempSpeedTime);
					changeBlockSpeedQuiet(tempSpeedTime, tempSpeed, true);
			}
			else{


				// The count is incremented and saved first, so each threshold check below reads
				// the new value; the fifth play meets the first threshold.
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDPLAYCOUNT, saveHelper.getSettings().f+1, false);
				Gdx.app.log("gameover", "Antimatter Playcount= "+saveHelper.getSettings().f);
				// Each unlock fires only while its locked setting is still set, so passing a count
				// again grants nothing twice; thresholds are inclusive, so 5 plays unlock the dark
				// theme.
				if(saveHelper.getSettings().f>=5&&saveHelper.getSettings().av){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKEDDARKTHEME, 0, false);
					islandFlags[0] = true;
				}

				if(saveHelper.getSettings().f>=10&&saveHelper.getSettings().aj){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3SPEED, 0, false);
					islandFlags[1] = true;
				}
				if(saveHelper.getSettings().f>=15&&saveHelper.getSettings().ak){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3MULTIPLIER, 0, false);
					islandFlags[2] = true;
				}
				if(saveHelper.getSettings().f>=20&&saveHelper.getSettings().al){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3WHITEOUT, 0, false);

					islandFlags[3] = true;
				}
				if(saveHelper.getSettings().f>=25&&saveHelper.getSettings().am){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3EXPLODE, 0, false);
					islandFlags[4] = true;
				}
				// This check is gated by the saved ROUNDPLAY50TIMES flag rather than a lock
				// setting, and unlike the others it passes true and posts achievements at once.
				if(saveHelper.getSettings().f>=50&&!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDPLAY50TIMES)){
					saveHelper.setSetting(SaveHelper.SaveKey.ROUNDPLAY50TIMES, 0, true);
					achievementGranted[8] = true;
					saveHelper.postUnpostedAchievements();
					board.startComboPopup();
				}
				// Runs after all the unlock checks, on every round end outside the final phase.
				nextRound();
			}

		}
	};

	aurelienribon.tweenengine.TweenCallback leftRotationEnd = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			synchronized (lock) {
				// Written under lock to match other access to hasInput.
				hasInput = true;
			}


		}
	};

	aurelienribon.tweenengine.TweenCallback lockCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			synchronized (lock) {
				paused = true;
			}


		}
	};

	aurelienribon.tweenengine.TweenCallback unlockCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			synchronized (flagLock) {
				active2 = false;
			}


		}
	};

	aurelienribon.tweenengine.TweenCallback audioCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			powerupActive2 = true;
			// powerupActive2 is set at once, but the sound is posted through Gdx.app.postRunnable
			// to run on the render thread instead of inside the tween callback.
			Gdx.app.postRunnable(new Runnable(){
				  @Override
				  public void run() {
					  soundPlayer.playSoundDelayed("audio/nova1.ogg", saveHelper.getSettings().D/100.0f, 0);
				  }
			});


		}
	};

	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {
			isDirty = false;
			hovered = true;
	
		}
	};

	aurelienribon.tweenengine.TweenCallback powerupEndCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void onEvent(int i, aurelienribon.tweenengine.BaseTween<?> event) {
			powerupActive = false;
			// Only powerup type 2 moves on to phase 1; other types just clear powerupActive.
			if(powerupType==2){
				powerupPhase = 1;

			}
			Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");

		}
	};

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

			// active is set first, so later presses do nothing until something else clears it;
			// nothing in this listener does.
			if(!active){
				active = true;
				setAudioButtons(false, finalPhase);

				bonusAnimator.hide();
				bonusAnimator.reset();
				
				// Board rendering and all sounds are paused before the click sound and vibration,
				// so the click is played after the pause.
				board.setRenderPaused(true);

				Gdx.app.log("button listener ", "Pressed button");
				soundPlayer.pauseAll();
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100.0f);
				soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().I);


				// bonusAnimator is started only after prepare and reset.
				bonusAnimator.start();
			}
			
           

        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener speedListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

        		Gdx.app.log("speed listener ", "Pressed buttonx,y= "+x+","+y);
				// Position along the 408px bar maps to a speed between the limits
				if(x>=0&&x<=408){
					// Both values fall linearly as x grows: x=0 gives blockSpeedLimit and
					// baseSpeed, x=408 gives centerOffset and minSpeed, and x=204 gives the
					// midpoint of each pair. Presses outside 0..408 are ignored.
					float putThis = ((1-(x/408))*(blockSpeedLimit-centerOffset))+centerOffset;
					Gdx.app.log("speed listener ", "Pressed buttonvalue= "+putThis);
					
					float putThis2 = ((1-(x/408))*(baseSpeed-minSpeed))+minSpeed;
					Gdx.app.log("speed listener ", "Pressed buttonvalue2= "+putThis2);
				
    				changeBlockSpeedQuiet(putThis,putThis2,false);

    				soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().D/100.0f);
    				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);

				}

        }
    };
	
	
	/** Draws the last three queued powerups as coloured circles with a border, to the left of the held block. */
    public void drawPowerupCircles(){
    	
    	// Depth test and blending are turned on for the circles and both are turned off at the
    	// end, even when the assets are absent and nothing is drawn.
    	Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		
		// Nothing is drawn unless both the circleseg shader and the texture are loaded.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)){
			
			if(assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
			
				batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
				batch.begin();
				
				// Both matrices start from savedMatrix; each draw below then rebuilds modelMatrix
				// and recomputes mvpMatrix before passing it as u_projTrans.
				modelMatrix.set(savedMatrix);
				mvpMatrix.set(savedMatrix);

				// powerupIndices needs at least three entries. The third from last sits nearest
				// heldBlock, 40 to its left, the next sits at 100 and the newest at 160.
				int firstIndex = powerupIndices.get(powerupIndices.size-3);

				// Each powerup takes two draws at the same spot: a 1.2-scale circle in
				// powerupRingColor, then a 1.0-scale circle in the powerup's own colour on top,
				// which leaves a ring as a border.
				modelMatrix.idt().scale(1.2f,1.2f,1.0f).trn(heldBlock.getX()-40, heldBlock.getY(), 0);
					mvpMatrix = camera.combined.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
	                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
				
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
					
				// Each draw checks separately that the mesh is loaded, so a missing mesh skips
				// only the draw while the uniforms are still set.
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}

				modelMatrix.idt().scale(1.0f,1.0f,1.0f).trn(heldBlock.getX()-40, heldBlock.getY(), 0);
					mvpMatrix = camera.combined.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[firstIndex].r, theme.powerupColors[firstIndex].g, theme.powerupColors[firstIndex].b, theme.powerupColors[firstIndex].a);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}


				int secondIndex = powerupIndices.get(powerupIndices.size-2);

				modelMatrix.idt().scale(1.2f,1.2f,1.0f).trn(heldBlock.getX()-100, heldBlock.getY(), 0);
					mvpMatrix = camera.combined.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}

				modelMatrix.idt().scale(1.0f,1.0f,1.0f).trn(heldBlock.getX()-100, heldBlock.getY(), 0);
					mvpMatrix = camera.combined.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[secondIndex].r, theme.powerupColors[secondIndex].g, theme.powerupColors[secondIndex].b, theme.powerupColors[secondIndex].a);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}


				int thirdIndex = powerupIndices.get(powerupIndices.size-1);

				modelMatrix.idt().scale(1.2f,1.2f,1.0f).trn(heldBlock.getX()-160, heldBlock.getY(), 0);
					mvpMatrix = camera.combined.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupRingColor.r, theme.powerupRingColor.g, theme.powerupRingColor.b, theme.powerupRingColor.a);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				modelMatrix.idt().scale(1.0f,1.0f,1.0f).trn(heldBlock.getX()-160, heldBlock.getY(), 0);
					mvpMatrix = camera.combined.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColors[thirdIndex].r, theme.powerupColors[thirdIndex].g, theme.powerupColors[thirdIndex].b, theme.powerupColors[thirdIndex].a);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				// The circleseg shader handed to the batch at the start is replaced with null
				// here.
				batch.flush();
				batch.end();
				batch.setShader((ShaderProgram) null);
			}
		
	    }	
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
    	
    	
    }
	
	


    /**
     * Draws the speed mask body with a circle position that tracks block progress, then a border
     * mesh turned by -90 at the right end. Both use the same colour as the backdrop label.
     */
    public void drawSpeedMask() {
        //enables z-test so only things in front are rendered
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        // enables blending
        Gdx.gl20.glEnable(3042);

        modelMatrix.set(savedMatrix);
        mvpMatrix.set(savedMatrix);
        modelMatrix.idt().scale(1, 1, 1).trn(backdrop.getX(), backdrop.getY(), 0);
        mvpMatrix = camera.combined.cpy();
        mvpMatrix.mul(modelMatrix);

        float timerValRaw;
        // Worked values: blockSpeedTime equal to centerOffset gives velocity 0 and raw value 1,
        // and blockSpeedTime equal to blockSpeedLimit gives velocity 1 and raw value 0.
        float velocity = (blockSpeedTime - centerOffset) / (blockSpeedLimit - centerOffset);
        timerValRaw = 1 - velocity;
        if (tweenManager.containsTarget(activeBlock)) {
            timerValRaw = 1 - ((activeBlock.getValue() - centerOffset) / (blockSpeedLimit - centerOffset));

        }
        // Maps the raw value onto a 408-unit span starting 189 left of the backdrop. Raw 0 gives x
        // - 189, raw 0.5 gives x + 15 and raw 1 gives x + 219.
        float timerVal = backdrop.getX() - 189;
        timerVal += timerValRaw * 408;

        Color theColor = backdrop.getColor();

        Vector3 ma = new Vector3();
        // The camera.project result for (timerVal, 1, 1) becomes u_circleposrad, so the mask circle's
        // horizontal position follows timerVal.
        Vector3 sphere1 = camera.project(new Vector3(timerVal, 1, 1));

        // Without both the shader and the texture asset nothing is drawn, and only the GL state is
        // toggled.
        if (assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));
            batch.begin();

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", theColor.r, theColor.g, theColor.b, theColor.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", sphere1);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            // The mesh is drawn only when assets.isLoaded reports it, so a missing mesh is skipped rather
            // than failing.
            if (assets.isLoaded("speedmainbody")) {
                assets.get("speedmainbody", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), 4);
            }

            // Second draw with axis (0, 0, 1), angle -90 and an offset of backdrop x + 189, which
            // lies inside the timer span above.
            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(backdrop.getX() + 189, backdrop.getY(), 0);
            mvpMatrix = camera.combined.cpy();
            mvpMatrix.mul(modelMatrix);

            // Only the matrix and colour are uploaded again. u_texture keeps the unit set for the
            // body draw.
            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", theColor.r, theColor.g, theColor.b, theColor.a);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

        }

        // Both states end disabled whatever they were on entry, so callers must not rely on them
        // afterwards.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    /**
     * Draws the ring layer in two passes over scorecirclemesh. The first uses shader/circlemask2
     * with a vertical cut range and a circle position. The second uses shader/circleseg with an
     * extra x stretch from fadeLabel.getY().
     */
    public void drawCircleRings() {
        Color darkShade2;
        float testRad;
        Vector3 sphere2, sphere7, topPointCut, bottomPointCut;
        Vector3 movePos1;
        Matrix4 scalar;
        double scale;
        com.badlogic.gdx.math.Vector2 cutrange;
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("shader/circlemask2", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // About 0.0673 * 640 = 43.0 for the default radius and height.
            double ringOffset = Math.pow((baseHeight / baseRadius), 13) * baseRadius;
            Object sphere1 = Vector3.X;

            sphere2 = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 + ringOffset), 1));
            sphere7 = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 - ringOffset), 1));
            new Vector3(sphere2.y, sphere7.y, 0);

            // vertical range outside of which the ring mask is cut off
            testRad = (float) ((float) Math.pow((baseHeight / baseRadius), 13) * baseRadius);
            // testRad equals ringOffset, and the bounds are pushed outward by fadeLabel.getX().
            // With getX() = 0 the points sent to camera.project are y = 403.0 and y = 317.0.
            topPointCut = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2) + testRad + fadeLabel.getX(), 1));
            bottomPointCut = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2) - testRad - fadeLabel.getX(), 1));

            cutrange = new com.badlogic.gdx.math.Vector2(topPointCut.y, bottomPointCut.y);

            Object baseColor = Color.CLEAR;
            Color theColor2 = theme.ringColor;

            // A separate colour with the same four components as theme.ringColor, used for every
            // ring uniform in both passes.
            darkShade2 = new Color(
                    theColor2.r,
                    theColor2.g,
                    theColor2.b,
                    theColor2.a);
            // The first pass uploads camera.combined unchanged, with no model transform.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", camera.combined);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", darkShade2.r, darkShade2.g, darkShade2.b, darkShade2.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            if (assets.isLoaded("backlinesmesh")) {
            }

            batch.end();
            batch.setShader((ShaderProgram) null);

            // The depth test and blending are enabled again before the mask pass begins.
            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            batch.setShader(assets.get("shader/circlemask2", ShaderProgram.class));
            batch.begin();

            final int maxScale = 3;
            int minScale = 3;
            final int layers = 1;

            // With maxScale 3, minScale 3 and layers 1, the loop runs exactly once, with sss = 3.
            // Raising maxScale or layers adds smaller rings at higher powers.
            for (int sss = maxScale; sss > minScale - layers; sss--) {

                // 0.8125 cubed is about 0.5364.
                scale = (Math.pow((baseHeight / baseRadius), sss));

                modelMatrix.set(savedMatrix);
                mvpMatrix.set(savedMatrix);

                mvpMatrix = camera.combined.cpy();
                Vector3 circleposrad2;
                // Only the x scale carries finalLabel.getScale(), so that value stretches the ring
                // horizontally while y stays at scale.
                scalar = modelMatrix.idt().scale((float) scale * 1 * finalLabel.getScale(), (float) (1 * scale), 1);
                modelMatrix.trn(screenSize.x / 2, screenSize.y / 2, 0);
                mvpMatrix.mul(modelMatrix);

                new Vector3();
                new Vector3();
                new Vector3();
                new Vector3();
                movePos1 = (camera.project(new Vector3(screenSize.x / 2, screenSize.y / 2, 1)));
                // The edge lies 640 * scale - 3 left of centre. For scale 0.5364 that is about
                // 340.3, giving x about 299.7 before camera.project.
                Vector3 edgePoint = camera.project(new Vector3(screenSize.x / 2 - ((float) (640 * scale - 3)), screenSize.y / 2, 1));

                // circle center and its on-screen radius
                circleposrad2 = new Vector3(movePos1.x, movePos1.y, movePos1.x - edgePoint.x);

                assets.get("shader/circlemask2", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_color", darkShade2.r, darkShade2.g, darkShade2.b, darkShade2.a);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformi("u_texture", 0);
                // Uploads the vertical bounds from topPointCut and bottomPointCut.
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_cutrange", cutrange);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_circleposrad", circleposrad2);

                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

                if (assets.isLoaded("scorecirclemesh")) {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circlemask2", ShaderProgram.class), 4);
                }

            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

            // The states are reset between passes, so the second pass starts with the same
            // settings as the first.
            Gdx.gl20.glDisable(2929);
            Gdx.gl20.glDisable(3042);

            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // Same single iteration as the mask pass. The two loops must keep matching bounds so
            // each mask ring has its segment ring.
            for (int sss = maxScale; sss > minScale - layers; sss--) {

                scale = (Math.pow((baseHeight / baseRadius), sss));

                modelMatrix.set(savedMatrix);
                mvpMatrix.set(savedMatrix);

                mvpMatrix = camera.combined.cpy();

                // The x scale is further multiplied by fadeLabel.getY(). With getY() equal to 1
                // this matches the mask pass transform.
                scalar = modelMatrix.idt().scale((float) scale * fadeLabel.getY() * finalLabel.getScale(), (float) (1 * scale), 1);
                modelMatrix.trn(screenSize.x / 2, screenSize.y / 2, 0);
                mvpMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", darkShade2.r, darkShade2.g, darkShade2.b, darkShade2.a);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

                if (assets.isLoaded("scorecirclemesh")) {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }
            batch.flush();

            batch.end();
            batch.setShader((ShaderProgram) null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    /**
     * Draws the left border arc and then the body arc in the colour of the active segment. Both
     * are scaled evenly by the active segment's radius times finalLabel.getScale().
     */
    public void drawBorderArcLeft() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(savedMatrix);
            mvpMatrix.set(savedMatrix);

            mvpMatrix = camera.combined.cpy();
            // The angle is -180 - (360 / segmentCount) / 2. With 4 segments that is -180 - 45 =
            // -225.
            modelMatrix = modelMatrix.idt().scale(activeSegment.getSize() * finalLabel.getScale(),
                    activeSegment.getSize() * finalLabel.getScale(), 1f).rotate(new Vector3(0, 0, 1), -180f - (360f / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);

            Color color = theme.borderColor;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // getColorIndex() must be a valid index into theme.segmentColors, or Java throws
            // ArrayIndexOutOfBoundsException.
            color = theme.segmentColors[activeSegment.getColorIndex()];
            mvpMatrix = camera.combined.cpy();
            // the body arc is drawn at a fixed angle
            modelMatrix = modelMatrix.idt().scale(activeSegment.getSize() * finalLabel.getScale(),
                    activeSegment.getSize() * finalLabel.getScale(), 1f).rotate(new Vector3(0, 0, 1), -222.35297f).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    /**
     * Mirrors drawBorderArcLeft. Both angles are 180 degrees from the left version: -45 against
     * -225 for the border, and -42.352943 against -222.35297 for the body.
     */
    public void drawBorderArcRight() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(savedMatrix);
            mvpMatrix.set(savedMatrix);

            mvpMatrix = camera.combined.cpy();
            // 0 - (360 / segmentCount) / 2 gives -45 with 4 segments.
            modelMatrix = modelMatrix.idt().scale(activeSegment.getSize() * finalLabel.getScale(),
                    activeSegment.getSize() * finalLabel.getScale(), 1f).rotate(new Vector3(0, 0, 1), 0 - (360f / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);

            Color color = theme.borderColor;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            color = theme.segmentColors[activeSegment.getColorIndex()];
            mvpMatrix = camera.combined.cpy();
            // the body arc is drawn at a fixed angle
            modelMatrix = modelMatrix.idt().scale(activeSegment.getSize() * finalLabel.getScale(),
                    activeSegment.getSize() * finalLabel.getScale(), 1f).rotate(new Vector3(0, 0, 1), -42.352943f).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }


    /**
     * Draws a border for every active cell, turned by its segment index and by colorBlock's
     * rotation. Each border takes a named per-radius mesh or the shared bordermesh scaled to the
     * cell's radius.
     */
    public void drawSegmentedBorders() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // u runs over the second index and p over the first, so both loops cover every cell.
            // Only p affects the angle.
            for (int u = 0; u < cells[0].length; u++) {
                for (int p = 0; p < cells.length; p++) {

                    if (cells[p][u].isAnimating()) {
                        // Exact == comparison, so the radius and border radius must match exactly
                        // to count as a border cell.
                        if (cells[p][u].getSize() == cells[p][u].getDelay()) {
                            //if border sphere, draw segs
                            int vary = 0;
                            boolean truthy = false;
                            // The loop has no break, so if radii holds the same value more than
                            // once, the last matching index wins.
                            for (int i = 0; i < radii.length; i++) {
                                if (radii[i] == cells[p][u].getSize()) {
                                    vary = i;
                                    truthy = true;
                                }
                            }
                            if (truthy) {
                                modelMatrix.set(savedMatrix);
                                mvpMatrix.set(savedMatrix);

                                mvpMatrix = camera.combined.cpy();
                                // The angle is rotation - p * 90 - 45 with 4 segments. With
                                // rotation 0, p = 0 to 3 give -45, -135, -225 and -315. The scale
                                // is finalLabel.getScale() alone, without the cell radius.
                                modelMatrix = modelMatrix.idt().scale((float) (1 * finalLabel.getScale()), (float) (1 * finalLabel.getScale()), 1f).rotate(new Vector3(0, 0, 1), colorBlock.getAngle() - p * (360f / segmentCount) - ((360f / segmentCount) / 2)).trn(screenSize.x / 2, screenSize.y / 2, 0);
                                mvpMatrix.mul(modelMatrix);

                                Color color = new Color(theme.borderColor);

                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

                                // The mesh name comes from meshNames keyed by the matching index
                                // into radii.
                                assets.get(meshNames.get(vary), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            } else {
                                // A border cell whose radius is not in radii falls back to the
                                // same bordermesh drawing as a non-border cell.
                                modelMatrix.set(savedMatrix);
                                mvpMatrix.set(savedMatrix);

                                mvpMatrix = camera.combined.cpy();
                                modelMatrix = modelMatrix.idt().scale((float) (1 * cells[p][u].getSize() * finalLabel.getScale()), (float) (1 * cells[p][u].getSize() * finalLabel.getScale()), 1f).rotate(new Vector3(0, 0, 1), colorBlock.getAngle() - p * (360f / segmentCount) - ((360f / segmentCount) / 2)).trn(screenSize.x / 2, screenSize.y / 2, 0);
                                mvpMatrix.mul(modelMatrix);

                                Color color = new Color(theme.borderColor);

                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

                                if (assets.isLoaded("bordermesh")) {
                                    assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                }
                            }

                        } else {
                            // A non-border cell draws bordermesh scaled evenly by its radius times
                            // finalLabel.getScale(), at the segment angle.
                            modelMatrix.set(savedMatrix);
                            mvpMatrix.set(savedMatrix);

                            mvpMatrix = camera.combined.cpy();
                            modelMatrix = modelMatrix.idt().scale((float) (1 * cells[p][u].getSize() * finalLabel.getScale()), (float) (1 * cells[p][u].getSize() * finalLabel.getScale()), 1f).rotate(new Vector3(0, 0, 1), colorBlock.getAngle() - p * (360f / segmentCount) - ((360f / segmentCount) / 2)).trn(screenSize.x / 2, screenSize.y / 2, 0);
                            mvpMatrix.mul(modelMatrix);

                            Color color = new Color(theme.borderColor);

                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

                            if (assets.isLoaded("bordermesh")) {
                                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                            }
                        }
                    }
                }
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);


        }

        // As in the other methods, the depth test and blending are left disabled.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }


	/**
	 * Draws every active, non-empty tile in two passes. The first renders the ring's background
	 * mesh across the tile's sector. The second renders lrbodymesh in the tile's colour, with the
	 * ring's div factor in its .scale arguments. Tiles that are inactive or empty draw nothing.
	 */
	public void drawSegments() {

		// Blending with SRC_ALPHA and ONE_MINUS_SRC_ALPHA lets translucent colours such as
		// theme.filledAlpha mix with what is already on screen; both states are switched off again
		// at the end.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// If either the shader or the texture fails assets.isLoaded, the method draws nothing and only
		// toggles the GL state.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.begin();

			// Worked value: divider = 520 / 640 = 0.8125, and div starts at 0.8125 squared =
			// 0.66015625.
			double divider = baseHeight / baseRadius;
			double div = 1;
			div = div * divider * divider;

            for (int a = 0; a < segments[0].length; a++){
                // The multiply happens before the inner loop, so ring a uses divider to the power
                // a + 3: ring 0 gets 0.5364 and ring 1 gets 0.4358. All segments of one ring share
                // the same value.
                div = div * divider;
                // segments.length gives the number of angular segments, which the angle step via
                // segmentCount does not check.
                for (int b = 0; b < segments.length; b++) {
                    if (segments[b][a].isSelected() && segments[b][a].isAnimating()) {
                    }
                    // place the main body
                    if (segments[b][a].isSelected() && !segments[b][a].isAnimating()) {
                        Color c2;

                        // savedMatrix is loaded into both scratch matrices before each tile is
                        // placed, and mvpMatrix is then replaced by camera.combined.cpy().
                        modelMatrix.set(savedMatrix);

                        mvpMatrix.set(savedMatrix);

                        mvpMatrix = camera.combined.cpy();

                        // The angle is opacity minus b segment widths minus half a width. With
                        // segmentCount 4 and opacity 0, segment 1 gets -90 - 45 = -135 and segment
                        // 0 gets -45.
                        modelMatrix
                                .idt()
                                .scale(1 * (finalLabel.getScale()), 1 * (finalLabel.getScale()), 1)
                                .rotate(new Vector3(0, 0, 1), colorBlock.getAngle() - b * (360.0f / segmentCount) - (360.0f / segmentCount) / 2)
                                .trn(screenSize.x / 2, screenSize.y / 2, 0);

                        mvpMatrix.mul(modelMatrix);

                        // A copy, so changing c2.a below never alters theme.segmentBackground for
                        // the tiles that follow.
                        c2 = new Color(theme.segmentBackground);
                        // a segment holding a mini-block takes the filled alpha once
                        // the circle block has reached this ring's radius
                        if (segments[b][a].isLocked() == true
                                && circleBlock.getSize() >= radii[a]) {
                            c2.a = theme.filledAlpha;
                        }

                        assets.get("shader/circleseg",
                                ShaderProgram.class).setUniformMatrix(
                                "u_projTrans", mvpMatrix);

                        assets.get("shader/circleseg",
                                ShaderProgram.class)
                                .setUniformf("u_color", c2.r, c2.g,
                                        c2.b, c2.a);
                        // place the texture
                        assets.get("shader/circleseg",
                                ShaderProgram.class)
                                .setUniformi("u_texture", 0);
                        assets.get("data/mytexture.png",
                                Texture.class).bind();

                        // The background mesh is chosen by ring a, not by segment b, so all
                        // segments of one ring share a mesh.
                        assets.get(meshNames.get(a),
                                Mesh.class).render(
                                assets.get(
                                        "shader/circleseg",
                                        ShaderProgram.class), 4);
                        // getColorIndex() must be a valid index into theme.blockColors. The entry
                        // is only read here, so the theme itself is not changed.
                        Color c = theme.blockColors[segments[b][a].getColorIndex()];

                        mvpMatrix = camera.combined.cpy();

                        // In the second pass the .scale arguments include div, and the angle uses
                        // fixed constants in place of the first pass's half-segment term.
                        modelMatrix
                                .idt()
                                .scale((float)div * 1* (finalLabel.getScale()), (float)div * 1* (finalLabel.getScale()), 1)
                                .rotate(new Vector3(0, 0, 1), colorBlock.getAngle() - b * (360.0f / segmentCount) - 63.52941F + 21.17647F)
                                .trn(screenSize.x / 2, screenSize.y / 2, 0);

                        mvpMatrix.mul(modelMatrix);

                        assets.get("shader/circleseg",
                                ShaderProgram.class).setUniformMatrix(
                                "u_projTrans", mvpMatrix);

                        assets.get("shader/circleseg",
                                ShaderProgram.class)
                                .setUniformf("u_color", c.r, c.g,
                                        c.b, c.a);

                        // The body mesh is optional. If assets.isLoaded rejects lrbodymesh, only the
                        // background is drawn, although the body's uniforms have already been
                        // uploaded.
                        if(assets.isLoaded("lrbodymesh")){
                            assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
                        }

                    }
                }
            }
	
			// Closes the batch work opened above. Passing null to batch.setShader pairs with the shader
			// installed at the start.
			batch.flush();

			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Draws the segcenter mesh four times around the screen centre, 90 apart, each in its own
	 * entry of theme.quadrantColors, so that array needs at least four entries.
	 */
	public void drawQuadrantRings() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.begin();

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.combined.cpy();

			// The base angle is opacity - 360 / (segmentCount * 2), which is opacity - 45 for
			// segmentCount 4. The three later copies add 90, 180 and 270 to it.
			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  colorBlock.getAngle() - (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[0].r,theme.quadrantColors[0].g, theme.quadrantColors[0].b,theme.quadrantColors[0].a);
			// u_texture and the texture bind are set only here; the three later draws reuse them
			// and change only u_projTrans and u_color.
			assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png",Texture.class).bind();
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

			// Each further quadrant repeats the same reload of savedMatrix and camera.combined.cpy(),
			// differing only in the added angle and the colour index.
			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.combined.cpy();

			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  90+colorBlock.getAngle() - (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[1].r,theme.quadrantColors[1].g, theme.quadrantColors[1].b,theme.quadrantColors[1].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.combined.cpy();

			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  180 + colorBlock.getAngle() - (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[2].r,theme.quadrantColors[2].g, theme.quadrantColors[2].b,theme.quadrantColors[2].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			mvpMatrix = camera.combined.cpy();

			modelMatrix
					.idt()
					.scale(fadeLabel.getY() * (finalLabel.getScale()), fadeLabel.getY() * (finalLabel.getScale()), 1)
					.rotate(new Vector3(0, 0, 1),  270 + colorBlock.getAngle()- (360.0f/(segmentCount*2)))
					.trn(screenSize.x / 2, screenSize.y / 2, 0);

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.quadrantColors[3].r,theme.quadrantColors[3].g, theme.quadrantColors[3].b,theme.quadrantColors[3].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
			

			batch.flush();

			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Runs batch under the distancefont shader with camera.combined passed in, then clears the shader and
	 * makes the two stage calls, the first with Gdx.graphics.getDeltaTime(). Unlike the other draws it does
	 * no assets.isLoaded check, so the distancefont shader has to be present whenever this is called.
	 */
	public void drawDistanceText(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));

		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		batch.end();
		batch.setShader((ShaderProgram) null);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();



		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Draws the speed panel at middleLeftLabel under the speedmask shader: speedmainbody at the
	 * label, then buttoncircleborder at X + 189 with a -90 angle argument. A point derived from
	 * activeCell's size goes to the shader as u_circleposrad.
	 */
	public void drawSpeedMask2(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		modelMatrix.set(savedMatrix);

		mvpMatrix.set(savedMatrix);

		
		// The point moves along the panel as X - 9 + size / 100 * 228. Size 0 gives X - 9, size 50
		// gives X + 105 and size 100 gives X + 219; y stays at 1.
		float x = middleLeftLabel.getX()-9+((activeCell.getSize()/100f)*228);
		float y =  1;
		
		// Both meshes take this label's colour rather than a theme colour.
		Color c = middleLeftLabel.getColor();
        Vector3 tempMod = new Vector3();

        // Uploaded once as u_circleposrad before the first mesh; the second mesh reuses it without
        // setting it again.
        Vector3 circlePosRad = camera.project(new Vector3(x,y,1));

		if (assets.isLoaded("shader/speedmask", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.setShader(assets.get("shader/speedmask",
					ShaderProgram.class));
			batch.begin();

			modelMatrix 
					.idt()
					.scale(1, 1, 1)
					
					.trn(middleLeftLabel.getX(), middleLeftLabel.getY(), 0);

			mvpMatrix = camera.combined.cpy();

			mvpMatrix.mul(modelMatrix);
			
						
			assets.get("shader/speedmask",
					ShaderProgram.class)
					.setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/speedmask",
					ShaderProgram.class)
					.setUniformf("u_color",
							c.r,
							c.g,
							c.b,
							c.a);
			// place the texture
			assets.get("shader/speedmask",
					ShaderProgram.class)
					.setUniformi("u_texture", 0);
			assets.get("shader/speedmask",
					ShaderProgram.class).setUniformf("u_circleposrad",circlePosRad);
			assets.get("data/mytexture.png",
					Texture.class).bind();

			// Each mesh is optional and gated on its own, so one can be drawn without the other.
			if(assets.isLoaded("speedmainbody"))
				assets.get(
						"speedmainbody",
						Mesh.class).render(
						assets.get(
								"shader/speedmask",
                                ShaderProgram.class), 4);

            // Same anchor shifted 189 along X, with .rotate(0, 0, 1, -90) added to the chain.
            modelMatrix
                    .idt()
                    .scale(1, 1, 1).rotate(0,0,1,-90)
                    .trn(middleLeftLabel.getX()+189, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(modelMatrix);


            assets.get("shader/speedmask",
                    ShaderProgram.class)
                    .setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/speedmask",
                    ShaderProgram.class)
                    .setUniformf("u_color",
                            c.r,
                            c.g,
                            c.b,
                            c.a);

            if(assets.isLoaded("buttoncircleborder"))
                assets.get(
                        "buttoncircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/speedmask",
                                ShaderProgram.class), 4);

			batch.flush();

			batch.end();

			batch.setShader((ShaderProgram) null);

		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	
	/**
	 * Draws the power-up panel outline at middleLeftLabel in theme.borderColor. powerupmainborder
	 * goes at X, then speedcircleborder at X + 189 with -90 and again at X + 26 with 90. A local m
	 * and a local mvpMatrix that shadows the field are used, so the shared scratch matrices are
	 * left as they were.
	 */
	public void drawPowerupBorders(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 m = new Matrix4();
		Matrix4 view = new Matrix4();

		m.idt().scale(1, 1, 1).trn(middleLeftLabel.getX(), middleLeftLabel.getY(), 0);

		// Built before the asset check; each later mesh reassigns it from camera.combined.cpy() after m is
		// rebuilt.
		Matrix4 mvpMatrix = camera.combined.cpy();

		mvpMatrix.mul(m);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.begin();

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix(
					"u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png",
					Texture.class).bind();

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.borderColor.r,
                    theme.borderColor.g,
                    theme.borderColor.b,
                    theme.borderColor.a);

			if(assets.isLoaded("powerupmainborder"))
				assets.get(
						"powerupmainborder",
						Mesh.class).render(
						assets.get(
								"shader/circleseg",
								ShaderProgram.class), 4);

            // The texture is bound once for all three meshes, while u_projTrans and u_color are
            // uploaded again for each one.
            m.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(middleLeftLabel.getX() + 189, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if(assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            m.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(middleLeftLabel.getX() + 26, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

			batch.flush();

			batch.end();

			batch.setShader((ShaderProgram) null);

		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	
	/*
	 * Draw the power up circles, filling in those that have been unlocked
	 */
	public void drawPowerupCircles2() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.begin();

			modelMatrix.set(savedMatrix);

			mvpMatrix.set(savedMatrix);

			// There are three slots, at X + 40, X + 100 and X + 160, each 60 apart. Each slot is
			// drawn first with 1.2 as the first two .scale arguments in powerupSlotColor. An unlocked
			// slot is then drawn again over it with 1 in powerupUnlockedColor.
			modelMatrix
					.idt()
					.scale(1.2f, 1.2f, 1)

					.trn(middleLeftLabel.getX()+40, middleLeftLabel.getY(), 0);

			mvpMatrix = camera.combined.cpy();

			mvpMatrix.mul(modelMatrix);

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix(
					"u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png",
					Texture.class).bind();

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf(
					"u_color", theme.powerupSlotColor.r,
					theme.powerupSlotColor.g, theme.powerupSlotColor.b, theme.powerupSlotColor.a);

            if(assets.isLoaded("powerupcirclemesh")) {
                assets.get(
                        "powerupcirclemesh",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);
            }

			// RENDER THE POWERUP BUTTONS ON TOP OF THE BUTTON CIRCLE TO
			// REVEAL THOSE THAT HAVE BEEN UNLOCKED
			if (level > 0) {
				

				// Reached only when level > 0. With level 2, this slot and the next get the
				// unlocked colour and the third keeps only its slot colour.
				modelMatrix
						.idt()
						.scale(1, 1, 1)

						.trn(middleLeftLabel.getX()+40, middleLeftLabel.getY(), 0);

				mvpMatrix = camera.combined.cpy();

				mvpMatrix.mul(modelMatrix);

				assets.get("shader/circleseg",
						ShaderProgram.class).setUniformMatrix(
						"u_projTrans", mvpMatrix);
				assets.get("shader/circleseg",
						ShaderProgram.class).setUniformf(
						"u_color", theme.powerupUnlockedColor.r,
						theme.powerupUnlockedColor.g, theme.powerupUnlockedColor.b,
						theme.powerupUnlockedColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get(
                            "powerupcirclemesh",
                            Mesh.class).render(
                            assets.get(
                                    "shader/circleseg",
                                    ShaderProgram.class), 4);
			}

            
            // The slot colour is uploaded again because the fill above may have left u_color set
            // to powerupUnlockedColor.
            modelMatrix
                    .idt()
                    .scale(1.2f, 1.2f, 1)

                    .trn(middleLeftLabel.getX()+100, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(modelMatrix);

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", mvpMatrix);
            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.powerupSlotColor.r,
                    theme.powerupSlotColor.g, theme.powerupSlotColor.b, theme.powerupSlotColor.a);
            if(assets.isLoaded("powerupcirclemesh"))
                assets.get(
                        "powerupcirclemesh",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            // RENDER THE POWERUP BUTTONS ON TOP OF THE BUTTON CIRCLE TO
            // REVEAL THOSE THAT HAVE BEEN UNLOCKED
            if (level > 1) {
                

                // Second slot fill, taken only when level > 1.
                modelMatrix
                        .idt()
                        .scale(1, 1, 1)

                        .trn(middleLeftLabel.getX()+100, middleLeftLabel.getY(), 0);

                mvpMatrix = camera.combined.cpy();

                mvpMatrix.mul(modelMatrix);

                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformMatrix(
                        "u_projTrans", mvpMatrix);
                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformf(
                        "u_color", theme.powerupUnlockedColor.r,
                        theme.powerupUnlockedColor.g, theme.powerupUnlockedColor.b,
                        theme.powerupUnlockedColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get(
                            "powerupcirclemesh",
                            Mesh.class).render(
                            assets.get(
                                    "shader/circleseg",
                                    ShaderProgram.class), 4);

            }
            
            modelMatrix
                    .idt()
                    .scale(1.2f, 1.2f, 1)

                    .trn(middleLeftLabel.getX()+160, middleLeftLabel.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(modelMatrix);

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", mvpMatrix);
            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.powerupSlotColor.r,
                    theme.powerupSlotColor.g, theme.powerupSlotColor.b, theme.powerupSlotColor.a);
            if(assets.isLoaded("powerupcirclemesh"))
                assets.get(
                        "powerupcirclemesh",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            // RENDER THE POWERUP BUTTONS ON TOP OF THE BUTTON CIRCLE TO
            // REVEAL THOSE THAT HAVE BEEN UNLOCKED
            if (level > 2) {
                

                // Third slot fill, taken only when level is 3 or more.
                modelMatrix
                        .idt()
                        .scale(1, 1, 1)

                        .trn(middleLeftLabel.getX()+160, middleLeftLabel.getY(), 0);

                mvpMatrix = camera.combined.cpy();

                mvpMatrix.mul(modelMatrix);

                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformMatrix(
                        "u_projTrans", mvpMatrix);
                assets.get("shader/circleseg",
                        ShaderProgram.class).setUniformf(
                        "u_color", theme.powerupUnlockedColor.r,
                        theme.powerupUnlockedColor.g, theme.powerupUnlockedColor.b,
                        theme.powerupUnlockedColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get(
                            "powerupcirclemesh",
                            Mesh.class).render(
                            assets.get(
                                    "shader/circleseg",
                                    ShaderProgram.class), 4);

            }


            batch.flush();

            batch.end();
            batch.setShader((ShaderProgram) null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Draws the multiplier panel outline at heldBlock in theme.borderColor: multipliermainborder
	 * at the label, then speedcircleborder at X - 189 with 90 and at X - 26 with -90. Like
	 * drawPowerupBorders it uses local matrices and leaves the shared ones alone.
	 */
	public void clearTouch() {

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 m = new Matrix4();
		
		Matrix4 view = new Matrix4();

		m.idt().scale(1, 1, 1).trn(heldBlock.getX(), heldBlock.getY(), 0);

		Matrix4 mvpMatrix = camera.combined.cpy();

		mvpMatrix.mul(m);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png",
						Texture.class)) {

			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			batch.begin();

			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix(
					"u_projTrans", mvpMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi(
					"u_texture", 0);
			assets.get("data/mytexture.png",
					Texture.class).bind();

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformf(
                    "u_color", theme.borderColor.r,
                    theme.borderColor.g,
                    theme.borderColor.b,
                    theme.borderColor.a);



			if(assets.isLoaded("multipliermainborder"))
				assets.get(
						"multipliermainborder",
						Mesh.class).render(
						assets.get(
								"shader/circleseg",
								ShaderProgram.class), 4);

            // Offsets and angles mirror drawPowerupBorders, so the two panels' end pieces face
            // opposite ways around their anchors.
            m.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(heldBlock.getX() - 189, heldBlock.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg",
                    ShaderProgram.class).setUniformMatrix(
                    "u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if(assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

            m.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(heldBlock.getX() - 26, heldBlock.getY(), 0);

            mvpMatrix = camera.combined.cpy();

            mvpMatrix.mul(m);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

            if (assets.isLoaded("speedcircleborder"))
                assets.get(
                        "speedcircleborder",
                        Mesh.class).render(
                        assets.get(
                                "shader/circleseg",
                                ShaderProgram.class), 4);

			batch.flush();

			batch.end();

			batch.setShader((ShaderProgram) null);

		}



		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	boolean dirty = false;


	/**
	 * The steps run in this order every call, and the two powerup steps are skipped when
	 * powerupsEnabled is off.
	 */
	public void renderLayers() {
		drawSpeedMask();
		consumePowerup();

		advanceSwipe();
		collapseRing();

		if (saveHelper.getSettings().J) {
			clearTouch();
			drawPowerupCircles();
		}

		drawBankRing();
		drawPowerupRing();
	}


	/**
	 * Handles the back key first, then only one input scheme per call.
	 */
	public void handleInput(){

		// Back key presses the button with a simulated tap
		if(this.palette.consumeBackPressed() && this.leftLabel.isVisible() && !this.tweenManager.containsTarget(this.leftLabel)){
			// Sends touchDown and then touchUp with pointer 0 to leftLabel, so it acts as if
			// tapped. This happens only when leftLabel.isVisible() holds and tweenManager.containsTarget(leftLabel) is
			// false.
			com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
			event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
			event.setButton(0);
			this.leftLabel.fire(event);
			event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
			event.setButton(0);
			this.leftLabel.fire(event);
		}

		// touchMode wins if both flags are set; fling handling runs only when neither is set.
		if(saveHelper.getSettings().K){
			this.handleTouchInput();
		} else if(saveHelper.getSettings().L){
			this.handleSwipeInput();
		} else{
			this.handleFlingInput();
		}

	}


	/**
	 * Flings handle the powerup, input lock and cell easing, and a tap turns the block, with its
	 * side of the screen picking the direction.
	 */
	public void handleTouchInput(){
		if((this.inputDetector.hasFlung())){
			 // Clearing the flag makes each fling act once instead of again on every frame.
			 this.inputDetector.setFlung(false);

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.upfling){
				dirty = true;
				// level drops before any check, so from 0 it becomes -1 and takes the locked sound
				// branch instead of the powerup branch.
				this.level--;
				Gdx.app.log("powerupcount",String.valueOf(this.level));

				if(this.powerupType != 0){
					if(this.level > -1){
						// The cast comes before the division, so a soundVolume of 75 gives 0.75
						// rather than 0.
						this.soundPlayer.playSound("audio/powerup1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, this.saveHelper.getSettings().I);

						if(this.powerupType == 1 || this.powerupType == 2){
							this.soundPlayer.playSound("audio/powerupcountdown1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
						}

					} else{
						this.soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
						soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, this.saveHelper.getSettings().I); //vibrate
					}
				}
			}

			// A down fling only calls lockInput; it does not touch the rotation gates.
			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.downfling){
				this.lockInput();
			}

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.rightfling){

				// Easing needs active2 false, flag true for this right fling and blockDone false;
				// the left fling below needs flag false.
				if(!this.active2){

					if(this.flag){

						if(!this.blockDone){
							this.blockDone = true;

							tweenManager.killTarget(this.activeSegment);
							// Duration scales with how far activeSegment still is from
							// blockScaleTarget: scale 1.5, target 1 and max 2 give (0.5/1) * 0.5 =
							// 0.25.
							float t = (this.activeSegment.getSize()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
							t = 0.5f*t;
							aurelienribon.tweenengine.Tween.to(this.activeSegment,1,t).target(blockScaleTarget).ease(aurelienribon.tweenengine.TweenEquations.easeNone).start(tweenManager);

							// Columns run in the outer loop and rows in the inner one; cells must
							// have at least one row, and every row must be as long as row 0.
							for(int col = 0; col < this.cells[0].length; col++){
								for(int row = 0; row < this.cells.length; row++){
									if(this.cells[row][col].isAnimating()){

										Gdx.app.log("getFling",row + "," + col);

										// tweenManager.killTarget is called on the cell before its new
										// chain is built, the same as for activeSegment above.
										tweenManager.killTarget(this.cells[row][col]);

										// Measured from the cell's own base scale; a cell already
										// at or below its base gets t = 0.
										t = (this.cells[row][col].getSize() - this.cells[row][col].getDelay())/(blockScaleMax-blockScaleTarget);
										t = 0.5f*t;
										if(t <= 0){
											t = 0;
										}

										// The chain for each marked cell also takes that cell's
										// scaleCallback and its segments entry, and is handed to
										// tweenManager.
										aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(this.cells[row][col],1,t).target(this.cells[row][col].getDelay())
								    			.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								    			.setCallback(this.cells[row][col].onFinish)
											    		.setUserData(this.segments[row][col])
										    		.start(tweenManager);

									}

								}
							}

							this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

						}
					}
				}
			}

			// Mirror of the right fling branch, taken only when flag is false.
			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.leftfling){

				if(!this.active2){

					if(!this.flag){

						if(!this.blockDone){
							this.blockDone = true;

							tweenManager.killTarget(this.activeSegment);
							float t = (this.activeSegment.getSize()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
							t = 0.5f*t;
							aurelienribon.tweenengine.Tween.to(this.activeSegment,1,t).target(blockScaleTarget).ease(aurelienribon.tweenengine.TweenEquations.easeNone).start(tweenManager);

							for(int col = 0; col < this.cells[0].length; col++){
								for(int row = 0; row < this.cells.length; row++){
									if(this.cells[row][col].isAnimating()){

										Gdx.app.log("getFling",row + "," + col);

										tweenManager.killTarget(this.cells[row][col]);

										t = (this.cells[row][col].getSize() - this.cells[row][col].getDelay())/(blockScaleMax-blockScaleTarget);
										t = 0.5f*t;
										if(t <= 0){
											t = 0;
										}

										aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(this.cells[row][col],1,t).target(this.cells[row][col].getDelay())
								    			.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								    			.setCallback(this.cells[row][col].onFinish)
											    		.setUserData(this.segments[row][col])
										    		.start(tweenManager);

									}
								}
							}

							this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

						}
					}
				}
			}

		}

		// The tap position is split at half of board.getScreenSize().x: the lower side turns the
		// block left, the other side turns it right.
		if(this.inputDetector.consumeTouchUp()){
			com.badlogic.gdx.math.Vector3 i = new com.badlogic.gdx.math.Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
			if(i.x < board.getScreenSize().x/2){

				synchronized(lock){
					// Both gates must be true; clearing hasInput here blocks all turns until
					// leftRotationEnd runs.
					if(this.paused && this.hasInput){

						this.hasInput = false;

						this.animating2 = false;
						this.isSwiping = true;

						// Every turn takes 0.5 in total split over the segments, 0.125 for four.
						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getAngle();
						float endAngle = startAngle + 360/segmentCount;
						// From 270 a left turn ends at 360, which is stored as 0 so the angle
						// stays in [0, 360).
						float targetAngle = (endAngle == 360 ? 0 : endAngle);
						this.angle = targetAngle;

						// The chain sets colorBlock to startAngle, goes to endAngle over animTime,
						// snaps to targetAngle, and then leftRotationEnd runs.
						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(startAngle))
							.push(aurelienribon.tweenengine.Tween.to(colorBlock, 0,animTime).target(endAngle).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(targetAngle))
									.setCallback(this.leftRotationEnd)
									.start(tweenManager);

						this.soundPlayer.playSound("audio/blockrotate1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}

			} else if(i.x >= board.getScreenSize().x/2){

				synchronized(lock){
					if(this.paused && this.hasInput){

						// Clearing paused instead of hasInput blocks all turns until lockCallback
						// runs.
						this.paused = false;

						this.animating2 = true;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getAngle();
						// A block at 0 is treated as 360, so a right turn gives 270 instead of
						// -90.
						if(startAngle == 0) startAngle = 360;
						float endAngle = startAngle - 360/segmentCount;
						this.angle = endAngle;

						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(startAngle))
							.push(aurelienribon.tweenengine.Tween.to(colorBlock, 0,animTime).target(endAngle).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(endAngle))
									.setCallback(this.lockCallback)
									.start(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate2.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}
			}
		}

	}


	/**
	 * In swipe mode a long press locks input, a valid up fling spends a powerup, a tap eases the
	 * marked cells, and a mostly flat horizontal drag turns the block.
	 */
	public void handleSwipeInput(){

		// Only a single-tap long press locks input.
		if(this.inputDetector.consumeTouchDragged() && this.inputDetector.getPointer() == 1){
			this.lockInput();
		}

		if((this.inputDetector.hasFlung())){
			 this.inputDetector.setFlung(false);

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.upfling){
				// Up flings that isFlingValid rejects fall through to the tap and drag checks
				// below.
				if(this.inputDetector.isUpflung()){
					dirty = true;
					this.level--;
					Gdx.app.log("powerupcount",String.valueOf(this.level));

					if(this.powerupType != 0){
						if(this.level > -1){
							this.soundPlayer.playSound("audio/powerup1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, this.saveHelper.getSettings().I);

							if(this.powerupType == 1 || this.powerupType == 2){
								this.soundPlayer.playSound("audio/powerupcountdown1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
							}

						} else{
							this.soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, this.saveHelper.getSettings().I); //vibrate
						}
					}

						// A valid up fling ends the call, so no tap or drag is handled in the same
						// frame.
						return;

				}

			}
		}

		if((this.inputDetector.consumeTouchUp())){

			if(!this.active2){

				// Either value of flag leads to the same easing steps.
				if(this.flag){

					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.killTarget(this.activeSegment);
						float t = (this.activeSegment.getSize()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.to(this.activeSegment,1,t).target(blockScaleTarget).ease(aurelienribon.tweenengine.TweenEquations.easeNone).start(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isAnimating()){
									Gdx.app.log("getFling",row + "," + col);

									tweenManager.killTarget(this.cells[row][col]);

									t = (this.cells[row][col].getSize() - this.cells[row][col].getDelay())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(this.cells[row][col],1,t).target(this.cells[row][col].getDelay())
							    			.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							    			.setCallback(this.cells[row][col].onFinish)
										    		.setUserData(this.segments[row][col])
									    		.start(tweenManager);

								}

							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				} else{
					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.killTarget(this.activeSegment);
						float t = (this.activeSegment.getSize()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.to(this.activeSegment,1,t).target(blockScaleTarget).ease(aurelienribon.tweenengine.TweenEquations.easeNone).start(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isAnimating()){

									Gdx.app.log("getFling",row + "," + col);

									tweenManager.killTarget(this.cells[row][col]);

									t = (this.cells[row][col].getSize() - this.cells[row][col].getDelay())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(this.cells[row][col],1,t).target(this.cells[row][col].getDelay())
							    			.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							    			.setCallback(this.cells[row][col].onFinish)
										    		.setUserData(this.segments[row][col])
									    		.start(tweenManager);

								}
							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}
			}
		}

		// Horizontal drag rotates the block
		if(this.inputDetector.getTotalDx() < (-1*this.inputDetector.getMinFlingSpeed()) && this.inputDetector.getSlope() >= -0.25f && this.inputDetector.getSlope() <= 0.25f && !this.inputDetector.isDirectionChanged()){

			// Zeroing dragX keeps one long drag from starting a second turn on the next frame. The
			// slope limit of ±0.25 lets only flat drags through.
			this.inputDetector.setTotalDx(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.hasInput = false;

						this.animating2 = false;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getAngle();
						float endAngle = startAngle + 360/segmentCount;
						float targetAngle = (endAngle == 360 ? 0 : endAngle);
						this.angle = targetAngle;

						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(startAngle))
							.push(aurelienribon.tweenengine.Tween.to(colorBlock, 0,animTime).target(endAngle).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(targetAngle))
									.setCallback(this.leftRotationEnd)
									.start(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}

			} else if(this.inputDetector.getTotalDx() > this.inputDetector.getMinFlingSpeed() && this.inputDetector.getSlope() >= -0.25f && this.inputDetector.getSlope() <= 0.25f && !this.inputDetector.isDirectionChanged()){

				// Same reset for a rightward drag past the threshold.
				this.inputDetector.setTotalDx(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.paused = false;

						this.animating2 = true;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getAngle();
						if(startAngle == 0) startAngle = 360;
						float endAngle = startAngle - 360/segmentCount;
						this.angle = endAngle;

						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(startAngle))
							.push(aurelienribon.tweenengine.Tween.to(colorBlock, 0,animTime).target(endAngle).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(endAngle))
									.setCallback(this.lockCallback)
									.start(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate2.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}
			}

	}


	/**
	 * Like swipe mode, but left and right flings turn the block in place of drags.
	 */
	public void handleFlingInput(){

		if(this.inputDetector.consumeTouchDragged() && this.inputDetector.getPointer() == 1){
			this.lockInput();
		}

		if((this.inputDetector.hasFlung())){
			 this.inputDetector.setFlung(false);

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.upfling){
				if(this.inputDetector.isUpflung()){
					dirty = true;
					this.level--;
					Gdx.app.log("powerupcount",String.valueOf(this.level));

					if(this.powerupType != 0){
						if(this.level > -1){
							this.soundPlayer.playSound("audio/powerup1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, this.saveHelper.getSettings().I);

							if(this.powerupType == 1 || this.powerupType == 2){
								this.soundPlayer.playSound("audio/powerupcountdown1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
							}

						} else{
							this.soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",(float) this.saveHelper.getSettings().D/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, this.saveHelper.getSettings().I); //vibrate
						}
					}

						return;

				}

			}

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.leftfling){

				// dragX is reset here too, so a stale drag value cannot carry over after a fling.
				this.inputDetector.setTotalDx(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.hasInput = false;

						this.animating2 = false;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getAngle();
						float endAngle = startAngle + 360/segmentCount;
						float targetAngle = (endAngle == 360 ? 0 : endAngle);
						this.angle = targetAngle;

						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(startAngle))
							.push(aurelienribon.tweenengine.Tween.to(colorBlock, 0,animTime).target(endAngle).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(targetAngle))
									.setCallback(this.leftRotationEnd)
									.start(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}

			} else if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.rightfling){

				// The right fling runs the same right turn as the touch and swipe schemes and is
				// gated by paused and hasInput.
				this.inputDetector.setTotalDx(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.paused = false;

						this.animating2 = true;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getAngle();
						if(startAngle == 0) startAngle = 360;
						float endAngle = startAngle - 360/segmentCount;
						this.angle = endAngle;

						aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(startAngle))
							.push(aurelienribon.tweenengine.Tween.to(colorBlock, 0,animTime).target(endAngle).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
								.push(aurelienribon.tweenengine.Tween.set(colorBlock, 0).target(endAngle))
									.setCallback(this.lockCallback)
									.start(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate2.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}
			}

		}

		// As in swipe mode, a tap eases the cells whatever flag holds.
		if((this.inputDetector.consumeTouchUp())){

			if(!this.active2){

				if(this.flag){

					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.killTarget(this.activeSegment);
						float t = (this.activeSegment.getSize()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.to(this.activeSegment,1,t).target(blockScaleTarget).ease(aurelienribon.tweenengine.TweenEquations.easeNone).start(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isAnimating()){

									Gdx.app.log("getFling",row + "," + col);

									tweenManager.killTarget(this.cells[row][col]);

									t = (this.cells[row][col].getSize() - this.cells[row][col].getDelay())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(this.cells[row][col],1,t).target(this.cells[row][col].getDelay())
							    			.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							    			.setCallback(this.cells[row][col].onFinish)
										    		.setUserData(this.segments[row][col])
									    		.start(tweenManager);

								}

							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}

				} else{
					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.killTarget(this.activeSegment);
						float t = (this.activeSegment.getSize()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.to(this.activeSegment,1,t).target(blockScaleTarget).ease(aurelienribon.tweenengine.TweenEquations.easeNone).start(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isAnimating()){

									Gdx.app.log("getFling",row + "," + col);

									tweenManager.killTarget(this.cells[row][col]);

									t = (this.cells[row][col].getSize() - this.cells[row][col].getDelay())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.to(this.cells[row][col],1,t).target(this.cells[row][col].getDelay())
							    			.ease(aurelienribon.tweenengine.TweenEquations.easeNone))
							    			.setCallback(this.cells[row][col].onFinish)
										    		.setUserData(this.segments[row][col])
									    		.start(tweenManager);

								}

							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().D/100); //play sound

					}
				}
			}
		}

	}


	// Draws the score circle mesh through the circle mask shader
	public void drawCircleMask(){
		// Depth test and alpha blending are enabled before drawing and disabled at the end of the
		// method.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// Nothing is drawn unless assets.isLoaded holds for both the mask shader and the texture.
		if (assets.isLoaded("shader/circlemask", ShaderProgram.class) &&
				assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			this.batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));

			//Setup the view, projection and world transform matrices
			this.batch.begin();
			modelMatrix.set(savedMatrix);
			mvpMatrix.set(savedMatrix);
			mvpMatrix = this.camera.combined.cpy();

			// The mesh is scaled by circleBlock's scale, with width also multiplied by fadeLabel's
			// X scale and finalLabel's aspect ratio, and placed at half of screenSize's x and y.
			modelMatrix.idt()
				.scale(circleBlock.getSize()*1.0f*fadeLabel.getY()*finalLabel.getScale(),circleBlock.getSize()*1.0f,1.0f)
				.trn(screenSize.x/2,screenSize.y/2,0.0f);
			mvpMatrix.mul(modelMatrix);

			new com.badlogic.gdx.math.Vector3();
			new com.badlogic.gdx.math.Vector3();

			// Offset of the point beside the centre: scale 0.5 gives 0.5 * 640 - 5 = 315.
			float target = circleBlock.getSize()*1.0f*640.0f - 5.0f;
			com.badlogic.gdx.math.Vector3 point2world = camera.project(new com.badlogic.gdx.math.Vector3(screenSize.x/2,screenSize.y/2,1));
			com.badlogic.gdx.math.Vector3 point1world = camera.project(new com.badlogic.gdx.math.Vector3(screenSize.x/2-target,screenSize.y/2,1));

			// The shader gets the centre point's x and y, and the gap between the two points' x
			// values as its radius.
			com.badlogic.gdx.math.Vector3 circleposrad = new com.badlogic.gdx.math.Vector3(point2world.x,point2world.y,point2world.x-point1world.x);

			// A fresh object with circleColor's four parts, which are sent to u_color.
			com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(theme.circleColor.r, theme.circleColor.g, theme.circleColor.b, theme.circleColor.a);

			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circleposrad);

			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
			// The mesh is drawn only when assets.isLoaded finds scorecirclemesh.
			if (assets.isLoaded("scorecirclemesh")) {
				assets.get("scorecirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			this.batch.flush();
			this.batch.end();
			// The shader is set back to null after the draw.
			this.batch.setShader((ShaderProgram)null);
		}

		// Runs whether or not the asset check passed, so GL state never stays changed after the
		// call.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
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
			if(activeSegment.getSize()<= block1Min && segments[comboCount][0].isSelected() == true){
				checkIslands();
			}
			// Scans from the last position inward and stops at the first one the block has reached
			// whose neighbours allow a stop; if a reached position is not allowed, the scan keeps
			// trying smaller x.
			for(int x= (radii.length) -1; x>-1;x--){
				if(activeSegment.getSize()<=radii[x]){
					
					// outermost position
					if(x == radii.length-1 && segments[comboCount][x].isSelected()==false ){
						// Setting active2 first keeps later frames from locking the same block a
						// second time.
						active2=true;
						segments[comboCount][x].setSelected(true);
						segments[comboCount][x].setColorIndex(activeSegment.getColorIndex());
						// Only the newly claimed cell gets a color, so showColorArray receives a
						// single highlighted cell among -1 entries.
						int[][] colorarray = new int[4][10];
						for(int f = 0; f < 4 ;f++){
							for(int g=9; g>-1; g--){
								colorarray[f][g] =-1;
							}
						}
						colorarray[comboCount][x] = segments[comboCount][x].getColorIndex();
						for(int k = 0; k < segments[0].length ;k++){
							Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
						}
						board.updateParticleData(colorarray, colorBlock.getAngle(),animSpeed);
						playBlockSound(activeSegment.getColorIndex(),0f);
						
						break;
					}
					// inner position, stops on top of the tile below it
					else if (x>0 && x<radii.length-1 && segments[comboCount][x].isSelected()==false
							&& segments[comboCount][x-1].isSelected()==false 
							&& segments[comboCount][x+1].isSelected()==true) { 					
						active2=true;
						segments[comboCount][x].setSelected(true);
						segments[comboCount][x].setColorIndex(activeSegment.getColorIndex());
						Gdx.app.log("checkradii3:","lefttweenfinished = true");

						int[][] colorarray = new int[4][10];
						for(int f = 0; f < 4 ;f++){
							for(int g=9; g>-1; g--){
								colorarray[f][g] =-1;
							}
						}
						colorarray[comboCount][x] = segments[comboCount][x].getColorIndex();
						for(int k = 0; k < segments[0].length ;k++){
							Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
						}
						board.updateParticleData(colorarray, colorBlock.getAngle(),animSpeed);
						playBlockSound(activeSegment.getColorIndex(),0f);
						break;
					} 
					// innermost position
					else if (x==0 && activeSegment.getSize() <= radii[0] && segments[comboCount][0].isSelected() == false && segments[comboCount][1].isSelected()==true ) {
						active2=true;
						segments[comboCount][0].setSelected(true);
						segments[comboCount][0].setColorIndex(activeSegment.getColorIndex());
						
						int[][] colorarray = new int[4][10];
						for(int f = 0; f < 4 ;f++){
							for(int g=9; g>-1; g--){
								colorarray[f][g] =-1;
							}
						}
						colorarray[comboCount][0] = segments[comboCount][0].getColorIndex();
						for(int k = 0; k < segments[0].length ;k++){
							Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
						}
						board.updateParticleData(colorarray, colorBlock.getAngle(),animSpeed);
						playBlockSound(activeSegment.getColorIndex(),0f);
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
		// Every turn sets isSwiping and animating2 gives its direction (true = clockwise).
		// Clearing isSwiping at once means a later call does nothing until the next turn.
		if(active2==false && isSwiping==true){
			Gdx.app.log("checkOverlapBlock1",	" "+isSwiping	);
			isSwiping=false;
			double leftcircleSegTest = Math.pow(baseHeight/baseRadius, 2);
			int leftglobalarrayindex;
			// The neighbour checked is the next quadrant, wrapping 3 to 0, after a
			// counter-clockwise turn, and the previous one, wrapping 0 to 3, after a clockwise one.
			if(animating2==false){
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
			if(activeSegment.getSize() < leftcircleSegTest && segments[leftglobalarrayindex][0].isSelected() == true){
				if(segments[comboCount][0].isSelected()==true){
					Gdx.app.log("checkOverlapBlock4",	"segArray2d[leftglobalarrayindex][0].getDisplay() == true");
					checkIslands();
					return;
				}else{
					// Takes the largest y whose cell and the cell below it are both empty; e.g.
					// with only positions 0 to 2 filled in a 10-long column, y is 9. Position 0 is
					// never chosen here.
					for(int y=(segments[0].length)-1; y > 0; y--){
						if(segments[comboCount][y].isSelected()==false
								&& segments[comboCount][y-1].isSelected()==false){
							Gdx.app.log("checkOverlapBlock4",	"segArray2d[leftglobalarrayindex][y].getDisplay() == true" +
									" && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
							
							segments[comboCount][y].setSelected(true);
							segments[comboCount][y].setColorIndex(activeSegment.getColorIndex());
							// Stops the falling tween so only the claimed segment animates from
							// here on.
							tweenManager.killTarget(activeSegment);
							active2=true;
							
							segments[comboCount][y].getParent().setAnimating(true);
							segments[comboCount][y].setAnimating(true);
							
							double circleSegTest3 = activeSegment.getSize();
							// Target scale of position y; e.g. y = 2 gives 0.8125^5 ≈ 0.354.
							double circleSegTest2 = (Math.pow(baseHeight/baseRadius,y+3));
							segments[comboCount][y].getParent().setDelay((float)circleSegTest2);
							
							// Duration grows with the distance still to shrink, scaled to the full
							// fall range and half a second; e.g. 0.5 to 0.354 over a range of 0.9
							// gives about 0.08 s. Negative results, when the block is already past
							// the target, become 0.
							float timeDif= (float) ((circleSegTest3-circleSegTest2) / (blockScaleMax-blockScaleTarget) * 0.5);
							if(timeDif<=0){
								timeDif=0;
							}
							
							// snap to the current scale, then shrink into the free position
							Timeline.createSequence()
									.push(Tween.set(segments[comboCount][y].getParent(),1).target((float) circleSegTest3))
									.push(Tween.to(segments[comboCount][y].getParent(),1,timeDif).delay(0).target((float) circleSegTest2).ease(TweenEquations.easeNone))
									.setCallback(segments[comboCount][y].getParent().onFinish).start(tweenManager);

							int[][] colorarray = new int[4][10];
							for(int f = 0; f < 4 ;f++){
								for(int g=9; g>-1; g--){
									colorarray[f][g] =-1;
								}
							}
							colorarray[comboCount][y] = segments[comboCount][y].getColorIndex();
							for(int k = 0; k < segments[0].length ;k++){
								Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
							}
							Snapshot completeData = new Snapshot();
							completeData.cells = colorarray;
							completeData.offsetX = colorBlock.getAngle();
							
							completeData.offsetY = animSpeed;
							// The highlight is sent only after timeDif, so the board shows the
							// color when the segment has reached its place.
							Tween.call(onBlockTween).setUserData(completeData).delay((0) + timeDif).start(tweenManager);
							playBlockSound(activeSegment.getColorIndex(), 0f);
							return;
						}
					}
				}
			}
			// Starts one short of the last position because the neighbour test reads x + 1.
			for (int x = radii.length - 2; x > -1; x--) {
				if (activeSegment.getSize() < radii[x]) {
					Gdx.app.log("checkOverlapBlock2",	"circleSegTest2.getScale() <= radiusCheckArrayNEW[x]");
					Gdx.app.log("checkOverlapBlock2",	"leftglobalarrayindex=" + comboCount
									+ ", newxIndex=" + leftglobalarrayindex
									);
					// Locks only when the neighbouring quadrant is filled just outside the block's
					// current position; otherwise the loop tries smaller x.
					if(segments[leftglobalarrayindex][x + 1].isSelected() == true){
						Gdx.app.log("checkOverlapBlock3",	"segArray2d[newxIndex][x].getDisplay() == true");
										for(int y=(segments[0].length)-1; y > 0; y--){
											if(segments[comboCount][y].isSelected()==false
													&& segments[comboCount][y-1].isSelected()==false){
												Gdx.app.log("checkOverlapBlock4",	"segArray2d[leftglobalarrayindex][y].getDisplay() == true" +
														" && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");
												
												segments[comboCount][y].setSelected(true);
												segments[comboCount][y].setColorIndex(activeSegment.getColorIndex());
												
												tweenManager.killTarget(activeSegment);
												active2=true;
												
												segments[comboCount][y].getParent().setAnimating(true);
												segments[comboCount][y].setAnimating(true);
												
												double circleSegTest3 = activeSegment.getSize();
												double circleSegTest2 = (Math.pow(baseHeight/baseRadius,y+3));
												segments[comboCount][y].getParent().setDelay((float) circleSegTest2);
												
												float timeDif= (float) ((circleSegTest3-circleSegTest2) / (blockScaleMax-blockScaleTarget) * 0.5);
												if(timeDif<=0){
													timeDif=0;
												}
												
												Timeline.createSequence()
														.push(Tween.set(segments[comboCount][y].getParent(),1).target((float) circleSegTest3))
														.push(Tween.to(segments[comboCount][y].getParent(),1,timeDif).delay(0).target((float) circleSegTest2).ease(TweenEquations.easeNone))
														.setCallback(segments[comboCount][y].getParent().onFinish).start(tweenManager);

												int[][] colorarray = new int[4][10];
												for(int f = 0; f < 4 ;f++){
													for(int g=9; g>-1; g--){
														colorarray[f][g] =-1;
													}
												}
												colorarray[comboCount][y] = segments[comboCount][y].getColorIndex();
												for(int k = 0; k < segments[0].length ;k++){
													Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
												}
												Snapshot completeData = new Snapshot();
												completeData.cells = colorarray;
												completeData.offsetX = colorBlock.getAngle();
												
												completeData.offsetY = animSpeed;
												Tween.call(onBlockTween).setUserData(completeData).delay((0) + timeDif).start(tweenManager);
												playBlockSound(activeSegment.getColorIndex(), 0f);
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
			activeSegment.setColorIndex(nextSelectBlock());

			Gdx.app.log("runLRblock","selectarray="+powerupIndices.toString());
			
			// 0.8125^13 ≈ 0.067 is the tween target, well inside the innermost position's 0.536.
			double circleSegTest = (Math.pow(baseHeight/baseRadius,13));

			// Three steps: set scale to blockScaleMax, a smoothed tween over blockSpeedTime toward
			// 0.067, then set blockScaleTarget; when the whole action ends, unlockCallback clears
			// active2.
			Timeline.createSequence()
			   		.push(Tween.set(activeSegment,1).target(blockScaleMax))
			   		.push(Tween.to(activeSegment,1,blockSpeedTime).target((float) circleSegTest).ease(TweenEquations.easeNone))
			   		.push(Tween.set(activeSegment,1).target(blockScaleTarget))
					.setCallbackTriggers(1).setCallback(unlockCallback).start(tweenManager);
		}
	}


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

		// e.g. baseSpeed 3 and minSpeed 1 give segSpeed 90, so each call lowers blockSpeed by getDeltaTime()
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
			Timeline.createSequence().push(Tween.set(circleBlock, 1).target((float) circleSegTest))
					.beginParallel().push(Tween.to(circleBlock, 1, blockSpeed).delay(.5f).target((float) (circleSegTest1)).ease(TweenEquations.easeNone))
					.end().push(Tween.set(circleBlock,1).target((float) circleSegTest).delay(0.5f))
					.setCallback(audioCallback).start(tweenManager);

			// Removes earlier label tweens so the repeating pulse below does not pile up on each
			// call.
			tweenManager.killTarget(lowerRightLabel);

			Tween.set(lowerRightLabel, 9)
					.target(theme.bg.r, theme.bg.g, theme.bg.b, theme.bg.a)
					.start(tweenManager);

			// pulse the label towards white forever
			Tween.to(lowerRightLabel, 9, ThemeColors.ICON)
					.delay(0.6f)
					.target(1,1,1,1)
					.ease(TweenEquations.easeNone)
					.repeatYoyo(-1, 0)
					.start(tweenManager);

			for(int i=0; i < segments.length; i++){

				// index is the column's position order as sorted by ColumnSorter; index[j] is the
				// position whose segment belongs in slot j.
				ColumnSorter csByCol = new ColumnSorter(segments[i]);
				Integer[] index = csByCol.createIndexArray();
				Arrays.sort(index, csByCol);
				for(int j=0; j < index.length; j++){
					// Only displayed, unscored segments whose sorted slot j is past their current
					// position index[j] are animated.
					if(index[j] < j ){
						if(segments[i][index[j]].isSelected()==true && segments[i][index[j]].isLocked()==false){
							Gdx.app.log("checkandrunscore: ","tweenthis:"+i+","+j+", index[i]="+index[j]);
							
							// Moves from its old position's scale to slot j's; e.g. index[j] = 1
							// and j = 3 go from 0.8125^4 ≈ 0.436 to 0.8125^6 ≈ 0.288.
							double circleSegTest2 = (Math.pow(baseHeight/baseRadius,index[j]+3));
							double circleSegTest3 = (Math.pow(baseHeight/baseRadius,j+3));

							// A segment still moving starts from its current scale instead, after
							// its running tween is stopped.
							if(segments[i][index[j]].getParent().isAnimating()==true){
								tweenManager.killTarget(segments[i][index[j]].getParent());
								
								circleSegTest2 = segments[i][index[j]].getParent().getSize();
								Gdx.app.log("getMainSeg: ","was animating so killtarget");
							}

							segments[i][index[j]].getParent().setAnimating(true);
							segments[i][index[j]].setAnimating(true);
							segments[i][index[j]].getParent().setDelay((float) circleSegTest3);
							segments[i][index[j]].getParent().setOffset((float) (circleSegTest2));

							// Same scaling as in checkOverlap but with blockSpeedTime as the
							// full-range time, so a move takes as long as the falling block would
							// over that distance.
							float timeDif =(float) ((circleSegTest2-circleSegTest3) / (blockScaleMax-blockScaleTarget) * blockSpeedTime);
							if(timeDif<=0){
								timeDif=0;
							}
							
							Timeline.createSequence()
									.push(Tween.set(segments[i][index[j]].getParent(),1).target((float) circleSegTest2))
									.push(Tween.to(segments[i][index[j]].getParent(),1,timeDif).delay(1f / (4f + 2f * index[j])).target((float) circleSegTest3).ease(TweenEquations.easeNone))
									.setCallback(segments[i][index[j]].getParent().onFinish).start(tweenManager);

							Gdx.app.log("checkandrunscore: ","color:"+ segments[i][index[j]].getColorIndex());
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
				board.startComboPopup();
			}
			if(saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESAMECOLORRINGSINGAME) == false && finalPhase == false && blockCount >=9){
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDNINESAMECOLORRINGSINGAME, 0, true);
				Gdx.app.log("anti achievement: ", "ROUNDNINESAMECOLORRINGSINGAME");
				achievementGranted[4] = true;
				saveHelper.postUnpostedAchievements();
				board.startComboPopup();
			}
			
			// Reset before bankRings(0) runs.
			lastTweenX = 0;
			bankRings(0);
			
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
					if(segments[i][j].isLocked()==true){
							colorarray[i][j] = segments[i][j].getColorIndex();
					}
				}
			}
			for(int k = 0; k < segments[0].length ;k++){
				Gdx.app.log("checkIslands2 colorarray",colorarray[0][k]+" "+colorarray[1][k]+" "+colorarray[2][k]+" "+colorarray[3][k]);
			}
			
			// Unlike the single-block calls, ringRadius is passed as the third argument here.
			board.updateParticleData(colorarray, colorBlock.getAngle(), ringRadius);
			for(int i=0; i < segments.length; i++){
				// Reorders each column's Tile objects by Tile's natural ordering after the tweens
				// were set up from the earlier ColumnSorter order.
				Arrays.sort(segments[i]);
			}
			// clear the scored segments
			for(int i=0; i < segments.length; i++){
				for(int j=segments[0].length-1; j > -1; j--){
					if(segments[i][j].isLocked()==true){
						segments[i][j].setLocked(false);
						segments[i][j].setSelected(false);
					}
				}
			}
			}
			else{
				// Calls while locked get a locked-button sound and a low vibration, which only
				// plays when vibrationOn is set.
				soundPlayer.playSoundDelayed("audio/clickbuttonoptionlocked.ogg",
						saveHelper.getSettings().D / 100f, 0);
				
				soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0,
						saveHelper.getSettings().I);
			}
		
	}

		
	/**
	 * Does nothing unless dirty is set and level is at least 0, so a call without a fresh dirty
	 * flag is ignored.
	 */
	public void activatePowerup(){
		if(dirty&&level>-1){
			dirty=false;
			if(powerupType>0&&powerupType<5){
				tweenManager.killTarget(middleLeftLabel, 9);
				aurelienribon.tweenengine.Tween.set(middleLeftLabel, 9).target(theme.background.r,theme.background.g,theme.background.b,theme.background.a).start(tweenManager);
				aurelienribon.tweenengine.Tween.to(middleLeftLabel, 9, theme.pulseDuration).delay(0.6f).target(1f,1f,1f,1f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0f).start(tweenManager);
			}
			switch(powerupType){
			case 1:
				// Duration grows with the tile size; for example, a size of 66.667 gives timetween
				// 100 and poweruptimeval 60.
				float timetween=activeCell.getSize()+33.333f;
				float poweruptimeval=60f*(timetween/100f);
				Gdx.app.log("activatePowerup- ", "poweruptimetween= "+timetween+" poweruptimecurr= "+poweruptimeval);
				tweenManager.killTarget(activeCell);	
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(activeCell, 1).target(timetween))
				.push(aurelienribon.tweenengine.Tween.to(activeCell, 1, poweruptimeval).target(0f).ease(aurelienribon.tweenengine.TweenEquations.easeNone)).setCallback(powerupEndCallback).start(tweenManager);
				powerupActive=true;
				animateScale(70f);
				break;		

			case 2:
				timetween=activeCell.getSize()+33.333f;
				poweruptimeval=60f*(timetween/100f);
				tweenManager.killTarget(activeCell);		
				aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(activeCell, 1).target(timetween))
				.push(aurelienribon.tweenengine.Tween.to(activeCell, 1, poweruptimeval).target(0f).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
				.setCallback(powerupEndCallback).start(tweenManager);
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


	public void advancePowerup(){
		powerupPhase=3;
	}


	public void shrinkTopRingTimer(){	
		// The drain rate comes from the span; limit 100 and offset 10 give 180/90 = 2, so each
		// call subtracts Gdx.graphics.getDeltaTime()/2. If the limit equals the offset the float division
		// gives infinity and the step becomes 0.
		float secondsBluePeriod= 180f/(blockSpeedLimit-centerOffset);
		if(blockSpeedTime>centerOffset){
			blockSpeedTime-=Gdx.graphics.getDeltaTime()/secondsBluePeriod;
		}

		// Once the timer reaches centerOffset this runs on every call, and it starts the backdrop
		// pulse only when tweenManager.containsTarget(backdrop, 9) returns false.
		if(blockSpeedTime<=centerOffset){
			if(!tweenManager.containsTarget(backdrop, 9)){
				aurelienribon.tweenengine.Tween.set(backdrop, 9).target(theme.background.r,theme.background.g,theme.background.b,theme.background.a).start(tweenManager);
				aurelienribon.tweenengine.Tween.to(backdrop, 9, theme.pulseDuration).delay(0.6f).target(1f,1f,1f,1f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(-1, 0f).start(tweenManager);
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
					colorArray[i][j]=segments[i][j].getColorIndex();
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
			soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0f, saveHelper.getSettings().I);
		}	
		for(int i=0;i<segments[0].length;i++){
			Gdx.app.log("destroyallblocks colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
		}
		
		board.updateParticleData(colorArray,colorBlock.getAngle(),animSpeed);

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
				&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&(segments[0][i].getColorIndex()!=7||segments[1][i].getColorIndex()!=7
				||segments[2][i].getColorIndex()!=7||segments[3][i].getColorIndex()!=7)&&(segments[0][i].getColorIndex()!=5||segments[1][i].getColorIndex()!=5
				||segments[2][i].getColorIndex()!=5||segments[3][i].getColorIndex()!=5)){
					segments[0][i].setLocked(true);
					segments[1][i].setLocked(true);
					segments[2][i].setLocked(true);
					segments[3][i].setLocked(true);
					segments[0][i].setColorIndex(5);
					segments[1][i].setColorIndex(5);
					segments[2][i].setColorIndex(5);
					segments[3][i].setColorIndex(5);
					colorArray[0][i]=segments[0][i].getColorIndex();
					colorArray[1][i]=segments[1][i].getColorIndex();
					colorArray[2][i]=segments[2][i].getColorIndex();
					colorArray[3][i]=segments[3][i].getColorIndex();
					changed=true;
					updated=true;
			}
			// This branch is the opposite of a full ring, so a ring is never handled by both
			// blocks.
			if(!segments[0][i].isSelected()||!segments[1][i].isSelected()||!segments[2][i].isSelected()
					||!segments[3][i].isSelected()){
				if(segments[0][i].isSelected()){
					segments[0][i].setColorIndex(7);
					colorArray[0][i]=segments[0][i].getColorIndex();
				}
				if(segments[1][i].isSelected()){
					segments[1][i].setColorIndex(7);
					colorArray[1][i]=segments[1][i].getColorIndex();
				}
				if(segments[2][i].isSelected()){
					segments[2][i].setColorIndex(7);
					colorArray[2][i]=segments[2][i].getColorIndex();	
				}
				if(segments[3][i].isSelected()){
					segments[3][i].setColorIndex(7);
					colorArray[3][i]=segments[3][i].getColorIndex();
				}
				// Set for every ring that is not full, even one with no selected tile, so the
				// vibration fires unless every ring is full.
				changed=true;
			}

		}			
		animateIslandReveal(colorArray);
		if(changed){
			soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0f, saveHelper.getSettings().I);
		}
		// Particle data is sent only when a full ring was turned to 5, not for rings changed to 7.
		if(updated){
			for(int i=0;i<segments[0].length;i++){
				Gdx.app.log("changeTopRingToWhite colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
			}		
			board.updateParticleData(colorArray,colorBlock.getAngle(),animSpeed);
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
				&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&(segments[0][i].getColorIndex()==7||(segments[0][i].getColorIndex()==segments[1][i].getColorIndex()
				||segments[1][i].getColorIndex()==7)&&(segments[0][i].getColorIndex()==segments[2][i].getColorIndex()||segments[2][i].getColorIndex()==7)&&
				(segments[0][i].getColorIndex()==segments[3][i].getColorIndex()||segments[3][i].getColorIndex()==7))&&
				(segments[1][i].getColorIndex()==7||(segments[1][i].getColorIndex()==segments[0][i].getColorIndex()||segments[0][i].getColorIndex()==7)&&(segments[1][i].getColorIndex()==segments[2][i].getColorIndex()||segments[2][i].getColorIndex()==7)&&
						(segments[1][i].getColorIndex()==segments[3][i].getColorIndex()||segments[3][i].getColorIndex()==7))&&
						(segments[2][i].getColorIndex()==7||(segments[2][i].getColorIndex()==segments[0][i].getColorIndex()||segments[0][i].getColorIndex()==7)&&(segments[2][i].getColorIndex()==segments[1][i].getColorIndex()||segments[1][i].getColorIndex()==7)&&
						(segments[2][i].getColorIndex()==segments[3][i].getColorIndex()||segments[3][i].getColorIndex()==7))&&
						(segments[3][i].getColorIndex()==7||(segments[3][i].getColorIndex()==segments[0][i].getColorIndex()||segments[0][i].getColorIndex()==7)&&(segments[3][i].getColorIndex()==segments[1][i].getColorIndex()||segments[1][i].getColorIndex()==7)&&
						(segments[3][i].getColorIndex()==segments[2][i].getColorIndex()||segments[2][i].getColorIndex()==7))){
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
				segments[0][i].setColorIndex(7);
				segments[1][i].setColorIndex(7);
				segments[2][i].setColorIndex(7);
				segments[3][i].setColorIndex(7);
				colorArray[0][i]=segments[0][i].getColorIndex();
				colorArray[1][i]=segments[1][i].getColorIndex();
				colorArray[2][i]=segments[2][i].getColorIndex();
				colorArray[3][i]=segments[3][i].getColorIndex();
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
				segments[0][i].setColorIndex(7);
				segments[1][i].setColorIndex(7);
				segments[2][i].setColorIndex(7);
				segments[3][i].setColorIndex(7);
			}
			
			if(changed){
				for(int i=0;i<segments[0].length;i++){
					Gdx.app.log("checkConnections52 colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
				}
				
				board.updateParticleData(colorArray,colorBlock.getAngle(),animSpeed);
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
			if((segments[0][i].getColorIndex()!=7||segments[1][i].getColorIndex()!=7
					||segments[2][i].getColorIndex()!=7||segments[3][i].getColorIndex()!=7
					)&&
					segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()
					&&(segments[0][i].getColorIndex()==7||(segments[0][i].getColorIndex()!=segments[1][i].getColorIndex()
					&&segments[0][i].getColorIndex()!=segments[2][i].getColorIndex()
					&&segments[0][i].getColorIndex()!=segments[3][i].getColorIndex()))
					&&(segments[1][i].getColorIndex()==7||(segments[1][i].getColorIndex()!=segments[0][i].getColorIndex()
					&&segments[1][i].getColorIndex()!=segments[2][i].getColorIndex()
					&&segments[1][i].getColorIndex()!=segments[3][i].getColorIndex()))
					&&(segments[2][i].getColorIndex()==7||(segments[2][i].getColorIndex()!=segments[0][i].getColorIndex()
					&&segments[2][i].getColorIndex()!=segments[1][i].getColorIndex()
					&&segments[2][i].getColorIndex()!=segments[3][i].getColorIndex()))
					&&(segments[3][i].getColorIndex()==7||(segments[3][i].getColorIndex()!=segments[0][i].getColorIndex()
					&&segments[3][i].getColorIndex()!=segments[1][i].getColorIndex()
					&&segments[3][i].getColorIndex()!=segments[2][i].getColorIndex()))){

				if(!segments[0][i].isLocked()&&!segments[1][i].isLocked()&&!segments[2][i].isLocked()&&!segments[3][i].isLocked()){
					changed=true;
				}

				segments[0][i].setLocked(true);
				segments[1][i].setLocked(true);
				segments[2][i].setLocked(true);
				segments[3][i].setLocked(true);
				segments[0][i].setColorIndex(7);
				segments[1][i].setColorIndex(7);
				segments[2][i].setColorIndex(7);
				segments[3][i].setColorIndex(7);
				colorArray[0][i]=segments[0][i].getColorIndex();
				colorArray[1][i]=segments[1][i].getColorIndex();
				colorArray[2][i]=segments[2][i].getColorIndex();
				colorArray[3][i]=segments[3][i].getColorIndex();

				rowConnections[i]=1;
			}
			// Full rings that are uniformly 7, 5 or 6 also count as connected, without being
			// recoloured.
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&segments[0][i].getColorIndex()==7
					&&segments[1][i].getColorIndex()==7
					&&segments[2][i].getColorIndex()==7&&segments[3][i].getColorIndex()==7){
				rowConnections[i]=1;
			}
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&segments[0][i].getColorIndex()==5
					&&segments[1][i].getColorIndex()==5
					&&segments[2][i].getColorIndex()==5&&segments[3][i].getColorIndex()==5){
				rowConnections[i]=1;
			}
			if(segments[0][i].isSelected()&&segments[1][i].isSelected()
					&&segments[2][i].isSelected()&&segments[3][i].isSelected()&&segments[0][i].getColorIndex()==6
					&&segments[1][i].getColorIndex()==6
					&&segments[2][i].getColorIndex()==6&&segments[3][i].getColorIndex()==6){
				rowConnections[i]=1;
			}

		}
		// For marks 1,1,0, index 0 is skipped because ring 1 is marked, and at index 1 rings 1 and
		// 2 both become 5 and ring 2 is locked. The i<9 guard keeps i+1 inside the ten entries.
		for(int i=0;i<10;i++){
			if(i<9){
				// A marked ring whose first tile is already 5 does not extend, so a ring set to 5
				// here does not cascade on the next pass.
				if(rowConnections[i+1]==0&&rowConnections[i]==1&&segments[0][i].getColorIndex()!=5){
					segments[0][i+1].setLocked(true);
					segments[1][i+1].setLocked(true);
					segments[2][i+1].setLocked(true);
					segments[3][i+1].setLocked(true);
					segments[0][i+1].setColorIndex(5);
					segments[1][i+1].setColorIndex(5);
					segments[2][i+1].setColorIndex(5);
					segments[3][i+1].setColorIndex(5);
					segments[0][i].setColorIndex(5);
					segments[1][i].setColorIndex(5);
					segments[2][i].setColorIndex(5);
					segments[3][i].setColorIndex(5);	

				}

			}
		}
		// Particle data is sent only if a ring with no prior lock was recoloured in the first
		// pass; the changes made in the second pass are not included in colorArray.
		if(changed){
			for(int i=0;i<segments[0].length;i++){
				Gdx.app.log("checkConnections52 colorarray", colorArray[0][i]+" "+colorArray[1][i]+" "+colorArray[2][i]+" "+colorArray[3][i]);
			}	
			board.updateParticleData(colorArray,colorBlock.getAngle(),animSpeed);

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
				tweenManager.update(Gdx.graphics.getDeltaTime()); 

			}
			drawQuadrantRings();
			drawCircleRings();
			drawCircleMask();
			beginTurn();
		}else if(isDirty){
			if(tweenManager!=null){
				tweenManager.update(Gdx.graphics.getDeltaTime()); 
	
			}
			drawQuadrantRings();
			drawCircleRings();
			drawCircleMask();
			beginTurn();
			drawDistanceText();
		}else if(active){
			if(altTweens!=null){
				altTweens.update(Gdx.graphics.getDeltaTime());    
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

    Tile[][] tileGrid;

    Matrix4 viewMatrix;

    Matrix4 projectionMatrix;


    /**
     * Both guards test the old values before they are overwritten, so once blockSpeedTime has
     * reached blockSpeedMax, or blockSpeed has reached baseSpeed, that half stops updating for
     * good.
     */
    public void changeBlockSpeed(float newTime, float newSpeed) {
        // Kept so the label2 chain starts from the previous time and ends at the new one.
        float oldTime = blockSpeedTime;
        if (blockSpeedTime < blockSpeedLimit) {
            blockSpeedTime = newTime;
            tweenManager.killTarget(activeBlock);
            Timeline.createSequence()
                    .push(Tween.set(activeBlock, 4).target(oldTime))
                    .push(Tween.to(activeBlock, 4, 0.4f).target(blockSpeedTime).ease(TweenEquations.easeNone))
                    .start(tweenManager);
            // Target is 0.8125^13, about 0.0673; pulseBlock is retimed only while it is still
            // larger than this.
            double newscale = Math.pow(baseHeight / baseRadius, 13);
            float finalscale = activeSegment.getSize();
            if (finalscale > newscale) {
                // Scales the new time by the share of travel still left. Example: blockScaleStart
                // 1, current size 0.5, blockSpeedTime 10 gives 1 - 0.5 / 0.9327 = 0.464, so about
                // 4.64.
                final double newtime = blockSpeedTime * (1 - (blockScaleMax - finalscale) / (blockScaleMax - newscale));
                tweenManager.killTarget(activeSegment);
                Timeline.createSequence()
                        .push(Tween.set(activeSegment, 1).target(finalscale))
                        .push(Tween.to(activeSegment, 1, (float) newtime).target((float) newscale).ease(TweenEquations.easeNone))
                        .push(Tween.set(activeSegment, 1).target(blockScaleTarget))
                        .setCallbackTriggers(1)
                        .setCallback(unlockCallback)
                        .start(tweenManager);
            }
        }
        // Circle half: it grows circleBlock toward 0.8125^3 (about 0.536) and then sets it back to
        // 0.8125^13, with audioCallback placed after that reset.
        if (blockSpeed < baseSpeed) {
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + blockSpeed);
            blockSpeed = newSpeed;
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + blockSpeed);
            double newscale = Math.pow(baseHeight / baseRadius, 3);
            double finalscale = Math.pow(baseHeight / baseRadius, 13);
            float circlescale = circleBlock.getSize();
            Gdx.app.log("changeBlockSpeed2", "currscale= " + circlescale + "scalestart= " + finalscale + "scalefinal= " + newscale);

            if (circlescale < newscale) {
                // Time is blockSpeed scaled by the share of the range still to grow. Example:
                // circlescale 0.3, blockSpeed 8 gives (0.536 - 0.3) / (0.536 - 0.0673) = 0.504, so
                // about 4.03.
                double newtime = blockSpeed * ((newscale - circlescale) / (newscale - finalscale));
                Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + newtime);
                tweenManager.killTarget(circleBlock);
                Timeline.createSequence()
                        .push(Tween.set(circleBlock, 1).target(circlescale))
                        .push(Tween.to(circleBlock, 1, (float) newtime).delay(0.0f).target((float) newscale)
                                .ease(TweenEquations.easeNone))
                        .push(Tween.set(circleBlock, 1).target((float) finalscale).delay(0.5f))
                        .setCallback(audioCallback)
                        .start(tweenManager);
            }
        }
    }


    /**
     * Unlike changeBlockSpeed, the guards use <= and label2 and circleBlock get their values with
     * no timed segment; quiet skips both scale animations but still stores the new time and speed.
     */
    public void changeBlockSpeedQuiet(float newTime, float newSpeed, boolean quiet) {
        if (blockSpeedTime <= blockSpeedLimit) {
            blockSpeedTime = newTime;
            tweenManager.killTarget(activeBlock);
            Timeline.createSequence()
                    .push(Tween.set(activeBlock, 4).target(blockSpeedTime))
                    .start(tweenManager);
            double newscale = Math.pow(baseHeight / baseRadius, 13);
            tweenManager.killTarget(circleBlock);
            Timeline.createSequence()
                    .push(Tween.set(circleBlock, 1).target((float) newscale))
                    .start(tweenManager);
            if (!quiet) {
                float finalscale = activeSegment.getSize();
                if (finalscale > newscale) {
                    final double newtime = blockSpeedTime * (1 - (blockScaleMax - finalscale) / (blockScaleMax - newscale));
                    tweenManager.killTarget(activeSegment);
                    Timeline.createSequence()
                            .push(Tween.set(activeSegment, 1).target(finalscale))
                            .push(Tween.to(activeSegment, 1, (float) newtime).target((float) newscale).ease(TweenEquations.easeNone))
                            .push(Tween.set(activeSegment, 1).target(blockScaleTarget))
                            .setCallbackTriggers(1)
                            .setCallback(unlockCallback)
                            .start(tweenManager);
                }
            }
        }
        if (blockSpeed <= baseSpeed) {
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + blockSpeed);
            blockSpeed = newSpeed;
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + blockSpeed);
            if (!quiet) {
                double newscale = Math.pow(baseHeight / baseRadius, 3);
                double finalscale = Math.pow(baseHeight / baseRadius, 13);
                float circlescale = circleBlock.getSize();
                Gdx.app.log("changeBlockSpeed2", "currscale= " + circlescale + "scalestart= " + finalscale + "scalefinal= " + newscale);

                if (circlescale < newscale) {
                    double newtime = blockSpeed * ((newscale - circlescale) / (newscale - finalscale));
                    Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + newtime);
                    tweenManager.killTarget(circleBlock);
                    Timeline.createSequence()
                            .push(Tween.set(circleBlock, 1).target(circlescale))
                            .push(Tween.to(circleBlock, 1, (float) newtime).delay(0.0f).target((float) newscale)
                                    .ease(TweenEquations.easeNone))
                            .push(Tween.set(circleBlock, 1).target((float) finalscale).delay(0.5f))
                            .setCallback(audioCallback)
                            .start(tweenManager);
                }
            }
        }
    }


    /**
     * Only indexes 0, 1 and 2 do anything. Index 0 uses lastTweenX as the pop delay and then moves
     * it on by STEP_WIDTH, so repeated calls space their pops further apart.
     */
    public void advanceStep(int index) {
        if (index == 0) {
            playPopSound(lastTweenX);
            lastTweenX += ThemeColors.STEP_WIDTH;
        } else if (index == 1) {
            soundPlayer.playSoundDelayed("audio/pop4.ogg", saveHelper.getSettings().D / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
        } else if (index == 2) {
            soundPlayer.playSoundDelayed("audio/pop5.ogg", saveHelper.getSettings().D / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
        }
    }


    /**
     * Example: index 6 plays blockland2, index 7 plays blockland3 and any other index plays
     * blockland1. The vibration uses the same delay as the sound, so the two stay in step.
     */
    public void playBlockSound(int index, float delay) {
        switch (index) {
            case 6:
                soundPlayer.playSoundDelayed("audio/blockland2.ogg", saveHelper.getSettings().D / 100f, delay);
                break;
            case 7:
                soundPlayer.playSoundDelayed("audio/blockland3.ogg", saveHelper.getSettings().D / 100f, delay);
                break;
            default:
                soundPlayer.playSoundDelayed("audio/blockland1.ogg", saveHelper.getSettings().D / 100f, delay);
                break;
        }
        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, delay, saveHelper.getSettings().I);
    }


    /**
     * Left empty, so size changes do nothing on this screen.
     */
    @Override
    public void resize(int width, int height) {
    }


    /**
     * resetRound runs first, so the chain below starts from a freshly reset round.
     */
    public void resetGame(int resetType, boolean fullReset) {
        resetRound(resetType, fullReset);
        float finalscale = (float) Math.pow(baseHeight / baseRadius, 13);
        // The right labels start 300 past screenSize.x and the left ones at -300, in rows 75 apart
        // from screenSize.y - 75. The slides use the values 0, 0.2 and 0.4 so each row trails the
        // one above, and endListener is attached at the end.
        Timeline.createSequence()
                .push(Tween.set(circleBlock, 1).target(finalscale))
                .push(Tween.set(boardState, 2).target(10f, 700f))
                .push(Tween.set(scoreFrame, 2).target(screenSize.x + 300f, screenSize.y - 75f))
                .push(Tween.set(heldBlock, 2).target(screenSize.x + 300f, screenSize.y - 75f - 75f))
                .push(Tween.set(lowerRightLabel, 2).target(screenSize.x + 300f, screenSize.y - 75f - 75f - 75f))
                .push(Tween.set(backdrop, 2).target(-300f, screenSize.y - 75f))
                .push(Tween.set(middleLeftLabel, 2).target(-300f, screenSize.y - 75f - 75f))
                .push(Tween.set(fadeLabel, 0).target(300f))
                .push(Tween.set(fadeLabel, 1).target(0f))
                .beginParallel()
                .push(Tween.to(scoreFrame, 2, ThemeColors.SLIDE_TARGET).target(screenSize.x - 189f, screenSize.y - 75f).delay(0f).ease(TweenEquations.easeInOutBack))
                .push(Tween.to(heldBlock, 2, ThemeColors.SLIDE_TARGET).target(screenSize.x - 9f, screenSize.y - 75f - 75f).delay(0.2f).ease(TweenEquations.easeInOutBack))
                .push(Tween.to(lowerRightLabel, 2, ThemeColors.SLIDE_TARGET).target(screenSize.x - 9f + 120f, screenSize.y - 75f - 75f - 75f).delay(0.4f).ease(TweenEquations.easeInOutBack))
                .push(Tween.to(backdrop, 2, ThemeColors.SLIDE_TARGET).target(189f, screenSize.y - 75f).delay(0f).ease(TweenEquations.easeInOutBack))
                .push(Tween.to(middleLeftLabel, 2, ThemeColors.SLIDE_TARGET).target(9f, screenSize.y - 75f - 75f).delay(0.2f).ease(TweenEquations.easeInOutBack))
                .push(Tween.to(fadeLabel, 0, ThemeColors.fadeDuration).target(-50f).delay(1f).ease(TweenEquations.easeOutBack))
                .push(Tween.to(fadeLabel, 1, ThemeColors.fadeDuration).target(1f).delay(1f).ease(TweenEquations.easeOutBack))
                .end().setCallback(endListener)
                .start(tweenManager);
        // lowerRightLabel starts at the theme background color and moves toward white; the (-1,
        // 0f) pair is passed on that chain, unlike the single passes elsewhere.
        Tween.set(lowerRightLabel, 9).target(theme.bgColor.r, theme.bgColor.g, theme.bgColor.b, theme.bgColor.a).start(tweenManager);
        Tween.to(lowerRightLabel, 9, ThemeColors.COLOR_TARGET_B).delay(0.6f).target(1f, 1f, 1f, 1f).ease(TweenEquations.easeNone).repeatYoyo(-1, 0f).start(tweenManager);
        Gdx.app.log("Reset Game", "");
    }


    /**
     * Island numbers run from 1 to max, and each number v must have an entry in multiplierMap, or
     * intValue on the null result throws. The resultLabel chain at the end runs even when max is 0
     * or less.
     */
    public void runMultipliers(int max, int[][] mapping) {
        if (max > 0) {
            Gdx.app.log("runMultipliers3 ", "islandno=" + max);
            // Not reset between islands, so an island whose cells all have z-index 7 takes the
            // color left by the previous island, or blockColors[7] for the first one.
            com.badlogic.gdx.graphics.Color largestcolor = theme.blockColors[7];
            int v = 1;
            while (max > 0) {
                int max2 = 0;
                Array<com.badlogic.gdx.math.Vector2> positions2 = new Array<>();
                for (int i = 0; i < mapping.length; i++) {
                    for (int j = 0; j < mapping[0].length; j++) {
                        if (mapping[i][j] == v) {
                            positions2.add(new com.badlogic.gdx.math.Vector2(i, j));
                            max2++;
                            if (segments[i][j].getColorIndex() != 7) {
                                largestcolor = theme.blockColors[segments[i][j].getColorIndex()];
                            }
                        }
                    }
                }
                // Example: an island of 5 cells pops 2, so peek returns the 3rd cell in scan
                // order. A single-cell island gives 0 and gets no label.
                int points = max2 / 2;
                Gdx.app.log("runMultipliers3 ", "index=" + points);
                if (points > 0) {
                    // drop half of the island's cells so the label starts from its middle cell
                    while (points > 0) {
                        positions2.pop();
                        points--;
                    }

                    com.badlogic.gdx.math.Vector2 pos2 = positions2.peek();
                    Gdx.app.log("runMultipliers3 ", "segmentPos=" + pos2.x + "," + pos2.y);
                    final Label label = new Label();
                    label.setText(String.valueOf(multiplierMap.get(Integer.valueOf(v)).intValue()));
                    label.setVisible(true);
                    label.setColor(largestcolor.r, largestcolor.g, largestcolor.b, largestcolor.a);
                    animatedValues.add(label);
                    // pos2.x is the segment index, so with 4 segments each step moves the angle by
                    // 90 degrees from the current value of colorBlock.getAngle().
                    float angle = colorBlock.getAngle() - pos2.x * (360f / segmentCount) - 360f / segmentCount / 2f + 360f / segmentCount / 2f;
                    float tx = 640f * com.badlogic.gdx.math.MathUtils.cosDeg(angle);
                    float ty = com.badlogic.gdx.math.MathUtils.sinDeg(angle) * 640f;
                    double endScale = Math.pow(baseHeight / baseRadius, 14);
                    float dist;
                    // Column 9 has no next ring, so the 14th power, about 0.0546, stands in for
                    // the next radius. Other columns use radii[pos2.y + 1], so pos2.y must stay below
                    // radii.length - 1.
                    if (pos2.y == 9f) {
                        float val = (float) ((radii[(int) pos2.y] - endScale) / 2.0);
                        dist = radii[(int) pos2.y] + val;
                    } else {
                        float val = (radii[(int) pos2.y] - radii[(int) pos2.y + 1]) / 2f;
                        dist = radii[(int) pos2.y] + val;
                    }
                    // The label starts at the ring position and then moves toward 50 in from
                    // screenSize.x and screenSize.y. label.onFinished is attached at the end of
                    // its chain.
                    com.badlogic.gdx.math.Vector2 target3 = new com.badlogic.gdx.math.Vector2(tx * dist, dist * ty);

                    Timeline.createSequence()
                            .push(Tween.set(label, 2).target(target3.x, target3.y))
                            .push(Tween.set(label, 3).target(0f))
                            .beginParallel()
                            .push(Tween.to(label, 3, ThemeColors.SCALE_TARGET).target(4f).repeatYoyo(1, 0f))
                            .push(Tween.to(label, 2, ThemeColors.POS_TARGET).target(screenSize.x - 50f, screenSize.y - 50f).delay(0.2f))
                            .end().setCallback(label.onFinished)
                            .start(tweenManager);
                }
                max--;
                v++;
            }
        }
        Timeline.createSequence()
                .push(Tween.set(scoreLabel, 3).target(1.4f))
                .push(Tween.set(scoreLabel, 9)
                        .target(theme.highlightColor.r, theme.highlightColor.g,
                                theme.highlightColor.b, theme.highlightColor.a))
                .beginParallel()
                .push(Tween.to(scoreLabel, 4, ThemeColors.SPIN_TARGET)
                        .target(scoreLabel.getValue()).delay(0.6f))
                .push(Tween.to(scoreLabel, 3, ThemeColors.SCALE_TARGET_B).target(2f).repeatYoyo(1, 0f).delay(0.6f))
                .push(Tween.to(scoreLabel, 9, ThemeColors.COLOR_TARGET_A)
                        .target(1f, 1f, 1f, 1f).delay(0.6f).ease(TweenEquations.easeNone).repeatYoyo(1, 0f))
                .end().start(tweenManager);
    }


    /**
     * getActive reads the same flag.
     */
    public void setActive(boolean active) {
        this.active = active;
    }


    /**
     * rightLabel is switched on only when lastBlock is true, while leftLabel always follows
     * toggle; render pausing is always cleared.
     */
    public void setAudioButtons(boolean toggle, boolean lastBlock) {
        if (lastBlock) {
            rightLabel.setVisible(toggle);
        } else {
            rightLabel.setVisible(false);
        }
        leftLabel.setVisible(toggle);
        board.setRenderPaused(false);
    }


    /**
     * The caller's array must be at least islandFlags.length long, or the copy throws
     * ArrayIndexOutOfBoundsException.
     */
    public void copyIslandFlags(boolean[] islandfilled) {
        for (int j = 0; j < islandFlags.length; j++) {
            islandfilled[j] = islandFlags[j];
        }
    }


    /**
     * Walks column by column and plays one pop for the first filled row of each column. Pops are
     * spaced 0.05 apart and stop once timer reaches 0.25. mapping must have at least one row.
     */
    public void animateIslandReveal(int[][] mapping) {
        float timer = 0;
        for (int i = 0; i < mapping[0].length; i++) {
            for (int j = 0; j < mapping.length; j++) {
                if (mapping[j][i] != -1 && timer < 0.25f) {
                    playPopSound(timer);
                    timer += 0.05f;
                    break;
                }
            }
        }
    }


    public boolean getActive() {
        return active;
    }


    /**
     * Counts calls to nextRound.
     */
    public int getRoundCount() {
        return clearCountdown;
    }


    /**
     * loadLevel runs before reset, and the buttons are switched off first.
     */
    public void nextRound() {
        clearCountdown++;
        setAudioButtons(false, finalPhase);
        blockLayout.loadLevel();
        blockLayout.reset();
    }


    /**
     * The mapping is fixed at 4 by 10, so segments must not exceed those sizes. Unselected cells
     * stay -1, which animateIslandReveal treats as empty.
     */
    public void checkIslands() {
        clearing = true;
        int[][] mapping = new int[4][10];
        for (int j = 0; j < 4; j++) {
            for (int k = 10 - 1; k > -1; k--) {
                mapping[j][k] = -1;
            }
        }
        for (int j = 0; j < segments.length; j++) {
            for (int k = 0; k < segments[0].length; k++) {
                if (segments[j][k].isSelected()) {
                    mapping[j][k] = segments[j][k].getColorIndex();
                }
            }
        }
        for (int j2 = 0; j2 < segments[0].length; j2++) {
            Gdx.app.log("checkIslands2 colorarray", mapping[0][j2] + " " + mapping[1][j2] + " " + mapping[2][j2] + " " + mapping[3][j2]);
        }
        board.updateParticleData(mapping, colorBlock.getAngle(), baseAngle);
        // onRoundEnd fires after the intro delay plus 1.5 fade lengths, for example 4 + 1.5 *
        // FADE_TARGET with the default introDelay.
        Tween.call(onRoundEnd).delay(baseAngle + ThemeColors.fadeDuration * 1.5f).start(tweenManager);
        animateIslandReveal(mapping);
        setAudioButtons(false, finalPhase);
        playTransition();
    }


    /**
     * Both branches end with the same colorBlock spin. Only the normal branch plays the fadeLabel
     * chain and the intro sound after introDelay; the final phase instead shrinks circleBlock and
     * plays zenreturn 0.4 later.
     */
    public void playTransition() {
        float endAngle = 0f;
        if (!finalPhase) {
            Timeline.createSequence()
                    .push(Tween.set(fadeLabel, 0).target(-50f).delay(baseAngle))
                    .push(Tween.set(fadeLabel, 1).target(1f))
                    .beginParallel()
                    .push(Tween.to(fadeLabel, 1, ThemeColors.fadeDuration).target(0f).delay(0f).ease(TweenEquations.easeInBack))
                    .push(Tween.to(fadeLabel, 0, ThemeColors.fadeDuration).target(300f).delay(0f).ease(TweenEquations.easeInBack))
                    .end().start(tweenManager);

            soundPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().D / 100f, baseAngle);
            soundPlayer.playSoundDelayed("audio/outro1.ogg", saveHelper.getSettings().D / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0f, saveHelper.getSettings().I);
            synchronized (lock) {
                tweenManager.killTarget(colorBlock, 0);
                float val = colorBlock.getAngle();
                // ten full turns, reversed when the spin direction is flipped
                float target2 = 360f * 10;
                if (flag) {
                    target2 = target2 * -1;
                }
                if (target2 != 360) {
                    endAngle = target2;
                }
                // angle keeps the spin's end value, -3600 or 3600, for other code to read.
                angle = endAngle;
                Timeline.createSequence()
                        .push(Tween.set(colorBlock, 0).target(val))
                        .push(Tween.to(colorBlock, 0, (baseAngle - 1f) + ThemeColors.fadeDuration * 1.5f).target(target2).ease(TweenEquations.easeOutExpo).delay(0f))
                        .push(Tween.set(colorBlock, 0).target(endAngle))
                        .start(tweenManager);
            }
        } else {
            // Same 0.8125^13 size, about 0.0673, that resetGame gives circleBlock.
            float newscale = (float) Math.pow(baseHeight / baseRadius, 13);
            tweenManager.killTarget(circleBlock);
            Timeline.createSequence()
                    .push(Tween.to(circleBlock, 1, ThemeColors.fadeDuration).target(newscale).delay(0f).ease(TweenEquations.easeInBack))
                    .start(tweenManager);
            soundPlayer.playSoundDelayed("audio/outro1.ogg", saveHelper.getSettings().D / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0f, saveHelper.getSettings().I);
            soundPlayer.playSoundDelayed("audio/zenreturn.ogg", saveHelper.getSettings().D / 100f, 0.4f);
            synchronized (lock) {
                tweenManager.killTarget(colorBlock, 0);
                float val = colorBlock.getAngle();
                float target2 = 360f * 10;
                if (flag) {
                    target2 = target2 * -1;
                }
                if (target2 != 360) {
                    endAngle = target2;
                }
                angle = endAngle;
                Timeline.createSequence()
                        .push(Tween.set(colorBlock, 0).target(val))
                        .push(Tween.to(colorBlock, 0, (baseAngle - 1f) + ThemeColors.fadeDuration * 1.5f).target(target2).ease(TweenEquations.easeOutExpo).delay(0f))
                        .push(Tween.set(colorBlock, 0).target(endAngle))
                        .start(tweenManager);
            }
        }
    }


    /**
     * Runs on altTweens instead of tweenManager, so it is kept apart from the chains the other
     * methods place on tweenManager. finalLabel starts at 1 and moves to 0.0001, not to zero.
     */
    public void hideFinalLabel() {
        board.transitionIn();
        Timeline.createSequence()
                .push(Tween.set(finalLabel, 3).target(1f).delay(0f))
                .push(Tween.to(finalLabel, 3, ThemeColors.fadeDuration).target(0.0001f).delay(0f).ease(TweenEquations.easeInBack))
                .start(altTweens);
    }

    private float battleTime;

    boolean advancing = false;


    /**
     * Scores every column whose four rings are all filled and settled, then clears each all-white
     * and each all-black column. The index argument is not read. When no column qualifies, it only
     * plays the locked sound and a LOW vibration; the white and black clearing still runs either
     * way.
     */
    public void bankRings(int index) {
        int[] groupIds = new int[10];
        int[][] flaggedRings = new int[4][10];
        int[][] checkedRings = new int[4][10];
        int[][] bankedGroups = new int[4][10];
        int[][] bankedColors = new int[4][10];
        for (int ring = 0; ring < 4; ring++) {
            for (int col = 9; col > -1; col--) {
                // -1 marks a column that was not banked, and updateParticleData receives these
                // markers along with the colors.
                bankedColors[ring][col] = -1;
            }
        }
        for (int ring = 0; ring < 4; ring++) {
            for (int col = 0; col < 10; col++) {
                flaggedRings[ring][col] = 0;
                checkedRings[ring][col] = 0;
                bankedGroups[ring][col] = 0;
                groupIds[col] = 0;
            }
        }
        int groupCount = 0;
        int bankable = 0;
        // a column counts only when all four rings are filled and settled;
        // neighbouring columns of color 7 share one group id
        for (int col = 0; col < segments[0].length; col++) {
            if (segments[0][col].isSelected() && segments[0][col].isLocked()
                    && segments[1][col].isSelected() && segments[1][col].isLocked()
                    && segments[2][col].isSelected() && segments[2][col].isLocked()
                    && segments[3][col].isSelected() && segments[3][col].isLocked()) {
                bankable = 1;
                bankedColors[0][col] = segments[0][col].getColorIndex();
                bankedColors[1][col] = segments[1][col].getColorIndex();
                bankedColors[2][col] = segments[2][col].getColorIndex();
                bankedColors[3][col] = segments[3][col].getColorIndex();
                // Worked example: if columns 2 and 3 are both color 7, column 2 raises groupCount
                // to 1 and gets id 1. Column 3 raises it to 2, but because its left neighbour has
                // the same color and is filled and settled, the count drops back to 1 and column 3
                // shares id 1. A later color-7 column with no matching neighbour then starts id 2.
                if (segments[0][col].getColorIndex() == 7) {
                    groupCount++;
                    groupIds[col] = groupCount;
                }
                // Only ring 0 of the left neighbour is checked here, and not whether that column
                // was banked.
                if (col > 0 && groupIds[col] > 0 && segments[0][col - 1].isSelected() && segments[0][col - 1].isLocked()
                        && segments[0][col].getColorIndex() == segments[0][col - 1].getColorIndex()) {
                    groupCount--;
                    groupIds[col] = groupCount;
                }
                if (segments[0][col].getColorIndex() != 7) {
                    groupIds[col] = 0;
                }
            }
        }
        // Counts only the columns in group 1, so nine joined color-7 columns earn the achievement,
        // but the same count split across two groups does not.
        float firstGroupColumns = 0.0F;
        for (int col = 0; col < segments[0].length; col++) {
            Gdx.app.log("checkblackremove21 ", String.valueOf(groupIds[col]));
            if (groupIds[col] == 1) {
                firstGroupColumns += 1.0F;
            }
        }
        if (!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESCORINGRINGSINBANK) && !finalPhase
                && firstGroupColumns >= 9.0F) {
            saveHelper.setSetting(SaveHelper.SaveKey.ROUNDNINESCORINGRINGSINBANK, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ROUNDNINESCORINGRINGSINBANK");
            achievementGranted[5] = true;
            saveHelper.postUnpostedAchievements();
            board.startComboPopup();
        }
        // Each group is worth powerupPhase times (columns × 4) squared. For example, 3 columns at
        // phase 1 give 12 tiles, or 144 points, and that same amount goes both into multiplierMap
        // and onto scoreLabel.
        if (bankable == 1) {
            multiplierMap.clear();
            multiplierMap.put(Integer.valueOf(0), Integer.valueOf(groupCount));
            if (groupCount > 0) {
                for (int group = groupCount; group > 0; group--) {
                    multiplierMap.put(Integer.valueOf(group), Integer.valueOf(0));
                }
                for (int group = groupCount; group > 0; group--) {
                    int groupColumns = 0;
                    for (int col = 0; col < 10; col++) {
                        if (groupIds[col] == group) {
                            groupColumns++;
                            bankedGroups[0][col] = group;
                            bankedGroups[1][col] = group;
                            bankedGroups[2][col] = group;
                            bankedGroups[3][col] = group;
                        }
                    }
                    multiplierMap.put(Integer.valueOf(group),
                            Integer.valueOf(powerupPhase * (groupColumns * 4) * (groupColumns * 4)));
                    scoreLabel.setValue(groupColumns * 4 * (powerupPhase * (groupColumns * 4)) + scoreLabel.getValue());
                    // The score thresholds of 4000, 10000 and 25000 are rechecked after each group
                    // is added, so a single bank can cross several of them; isAchieved prevents a
                    // second grant.
                    if (!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLOWSCORE) && !finalPhase
                            && scoreLabel.getValue() >= 4000.0F) {
                        saveHelper.setSetting(SaveHelper.SaveKey.ROUNDLOWSCORE, 0.0F, true);
                        Gdx.app.log("anti achievement: ", "ROUNDLOWSCORE");
                        achievementGranted[0] = true;
                        saveHelper.postUnpostedAchievements();
                        board.startComboPopup();
                    }
                    if (!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDMIDSCORE) && !finalPhase
                            && scoreLabel.getValue() >= 10000.0F) {
                        saveHelper.setSetting(SaveHelper.SaveKey.ROUNDMIDSCORE, 0.0F, true);
                        Gdx.app.log("anti achievement: ", "ROUNDMIDSCORE");
                        achievementGranted[1] = true;
                        saveHelper.postUnpostedAchievements();
                        board.startComboPopup();
                    }
                    if (!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDHIGHSCORE) && !finalPhase
                            && scoreLabel.getValue() >= 25000.0F) {
                        saveHelper.setSetting(SaveHelper.SaveKey.ROUNDHIGHSCORE, 0.0F, true);
                        Gdx.app.log("anti achievement: ", "ROUNDHIGHSCORE");
                        achievementGranted[2] = true;
                        saveHelper.postUnpostedAchievements();
                        board.startComboPopup();
                    }
                }
                // The sounds and the banked-ring animation run only when at least one color-7
                // group scored; banking columns of other colors still pulses the score and updates
                // the particle data.
                soundPlayer.playSoundDelayed("audio/bank1.ogg", saveHelper.getSettings().D / 100.0F, 0.0F);
                if (!finalPhase) {
                    soundPlayer.playSoundDelayed("audio/scoreadd1.ogg", saveHelper.getSettings().D / 100.0F, 0.6F);
                }
                soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().I);
                runMultipliers(groupCount, bankedGroups);
            }
            // pulse the score label, count it up, then fade its color back to white
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(scoreLabel, 3).target(1.4F))
                    .push(aurelienribon.tweenengine.Tween.set(scoreLabel, 9).target(theme.bk.r, theme.bk.g, theme.bk.b, theme.bk.a)).beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(scoreLabel, 4, ThemeColors.scoreDuration).target(scoreLabel.getValue()).delay(0.6F))
                    .push(aurelienribon.tweenengine.Tween.to(scoreLabel, 3, ThemeColors.pulseDuration).target(2.0F).repeatYoyo(1, 0.0F).delay(0.6F))
                    .push(aurelienribon.tweenengine.Tween.to(scoreLabel, 9, ThemeColors.fadeDuration).target(1.0F, 1.0F, 1.0F, 1.0F).delay(0.6F)
                            .ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0.0F))
                    .end()
                    .start(tweenManager);
            for (int col = 0; col < segments[0].length; col++) {
                Gdx.app.log("checkblackremove21 colorarray",
                        bankedColors[0][col] + " " + bankedColors[1][col] + " " + bankedColors[2][col] + " "
                                + bankedColors[3][col]);
            }
            board.updateParticleData(bankedColors, colorBlock.getAngle(), animSpeed);
        } else {
            soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D / 100.0F);
            soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F, saveHelper.getSettings().I);
        }
        // All-white columns are those with color 5 in every ring; settledness is not checked.
        // advanceStep receives 1 for each match, whatever the matching column is.
        int whiteColumns = 0;
        for (int col = 0; col < segments[0].length; col++) {
            if (segments[0][col].isSelected() && segments[1][col].isSelected() && segments[2][col].isSelected()
                    && segments[3][col].isSelected() && segments[0][col].getColorIndex() == 5
                    && segments[1][col].getColorIndex() == 5 && segments[2][col].getColorIndex() == 5
                    && segments[3][col].getColorIndex() == 5) {
                whiteColumns++;
                advanceStep(1);
            }
        }
        // bank2 plays only when white columns were cleared and no group scored, so that it never
        // doubles with the bank1 sound.
        if (groupCount < 1 && whiteColumns > 0) {
            soundPlayer.playSound("audio/bank2.ogg", saveHelper.getSettings().D / 100.0F);
            soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().I);
        }
        int blackColumns = 0;
        // All-black columns need color 7 in all four rings, which is stricter than grouping, where
        // only ring 0 is tested; each match calls advanceStep(0).
        for (int col = 0; col < segments[0].length; col++) {
            if (segments[0][col].isSelected() && segments[1][col].isSelected() && segments[2][col].isSelected()
                    && segments[3][col].isSelected() && segments[0][col].getColorIndex() == 7
                    && segments[1][col].getColorIndex() == 7 && segments[2][col].getColorIndex() == 7
                    && segments[3][col].getColorIndex() == 7) {
                blackColumns++;
                advanceStep(0);
            }
        }
    }


    /**
     * Rebuilds all state for a new round. selectedPowerupId becomes powerupType, and endless
     * selects which achievement set can fire.
     */
    public void resetRound(int selectedPowerupId, boolean endless) {
        tweenManager.killAll();
        altTweens.killAll();

        finalPhase = endless;

        // Each segment and cell pair is linked both ways. Cell scale shrinks with the column
        // index: column 0 gets 0.8125³ ≈ 0.536, and column 9 gets 0.8125¹² ≈ 0.083.
        for (int i = 0; i < segments.length; i++) {
            for (int j = 0; j < segments[0].length; j++) {
                segments[i][j].init();
                segments[i][j].setSelected(false);
                cells[i][j].init();
                cells[i][j].setSelected(false);
                cells[i][j].setSize((float) Math.pow((baseHeight / baseRadius), j + 3));
                cells[i][j].setColorIndex(4);
                cells[i][j].setParent(segments[i][j]);
                segments[i][j].setParent(cells[i][j]);
            }
        }

        colorBlock.init();
        activeSegment.init();
        circleBlock.init();
        // A starting scale of about 0.067, the same value that animateScale uses as endscale2 when
        // it resets circleBlock and as endscale for activeSegment.
        float curscale = (float) Math.pow((baseHeight / baseRadius), 13);
        circleBlock.setSize(curscale);
        multiplierMap.clear();
        animatedValues.clear();
        powerupIndices.clear();

        // four of each color 1-4 plus four of color 7
        for (int i = 4; i > 0; --i) {
            for (int j = 1; j < 5; j++) {
                powerupIndices.add(j);
            }
            powerupIndices.add(7);
        }

        // The pool holds 20 values, four each of colors 1 to 4 and of color 7, in random order for
        // this round.
        powerupIndices.shuffle();

        for (int i = 0; i < 5; i++) {
            islandFlags[i] = false;
        }
        for (int i = 0; i < 12; i++) {
            achievementGranted[i] = false;
        }
        // These four values are the round clock used by checkAchievementTimes: the sub-second
        // remainder, whole seconds, whole minutes in dropX, and hours in dropY.
        battleTime = 0;
        elapsedSeconds = 0;
        dropX = 0;
        dropY = 0;
        clearCountdown = 0;

        // A new Label replaces the old one, so anything that still holds the previous instance no
        // longer sees this round's score.
        scoreLabel = new Label();
        scoreLabel.setScale(1.4f);

        // blockSpeed starts at the ceiling of 20 with a floor of 4, and blockSpeedTime starts at
        // its limit of 5 with a floor of 1; animateScale acts only when a value is below its
        // ceiling.
        baseSpeed = 20f;
        blockSpeed = baseSpeed;
        minSpeed = 4f;
        lastTweenX = 0;
        blockSpeedLimit = 5f;
        blockSpeedTime = blockSpeedLimit;
        centerOffset = 1f;
        blockScaleMax = 1.4f;
        blockScaleTarget = (float) Math.pow((baseHeight / baseRadius), 13);

        activeBlock = new Label();
        // bankLabel starts at blockSpeedTime, which animateScale later tweens from the old time to
        // the new one.
        activeBlock.setValue(blockSpeedTime);
        finalLabel.setScale(1f);

        isSwiping = false;
        canScore = false;
        dragIndex = 0;
        dragOffset = 0f;
        hasInput = true;
        // active2 starts true, which keeps quadrant updates and border arcs off until
        // unlockCallback clears it.
        paused = true;
        active2 = true;
        dirty = false;
        comboCount = 0;
        angle = 0f;
        dragOffset = 0f;
        flag = true;
        animating = false;
        animating2 = false;
        isDirty = true;
        clearing = false;
        active = false;
        dimmed = false;
        blockDone = false;
        hovered = false;
        advancing = false;
        level = 3;
        // powerupPhase multiplies every bank score, so 1 means no bonus.
        powerupPhase = 1;
        powerupType = selectedPowerupId;
        powerupActive = false;
        activeCell = new Tile();
        pendingTargetScale = 0;
        pendingScoreSpeed = 0;
        powerupActive2 = true;
        blockCount = 0;
        advanceQueued = false;

        backdrop.setColor(theme.bg.r, theme.bg.g, theme.bg.b, theme.bg.a);
        scoreLabel.setColor(theme.bk.r, theme.bk.g, theme.bk.b, theme.bk.a);
    }


    /**
     * Copies achievementGranted into the caller's array, which must be at least as long or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void applyFlags(boolean[] byteMatrix) {
        for (int i = 0; i < achievementGranted.length; i++) {
            byteMatrix[i] = achievementGranted[i];
        }
    }


    @Override
    public void resume() {
    }


    /**
     * Picks one frame branch in priority order: a positive clearCountdown skips the frame
     * entirely, then come clearing, isDirty and active, and finally normal play. Only the normal
     * branch runs game logic through setSpinSpeed and reads input; the active branch uses
     * altTweens and bonusAnimator instead and returns early.
     */
    public void setAngle(float delta) {
        if (clearCountdown > 0) {
            return;
        }
        if (clearing) {
            if (tweenManager != null) {
                tweenManager.update(Gdx.graphics.getDeltaTime());
            }
            drawQuadrantRings();
            drawCircleRings();
            drawCircleMask();
            renderLayers();
        } else if (isDirty) {
            if (tweenManager != null) {
                tweenManager.update(Gdx.graphics.getDeltaTime());
            }
            drawQuadrantRings();
            drawCircleRings();
            drawCircleMask();
            renderLayers();
            drawDistanceText();
        } else if (active) {
            if (altTweens != null) {
                altTweens.update(Gdx.graphics.getDeltaTime());
            }
            drawPlaying();
            bonusAnimator.render(delta);
            return;
        } else {
            // hovered acts as a one-shot request: it is cleared before setAudioButtons runs, so
            // the buttons are refreshed once per request.
            if (hovered) {
                hovered = false;
                setAudioButtons(true, finalPhase);
            }
            setSpinSpeed(delta);
            drawPlaying();
            renderLayers();
            handleInput();
        }
    }


    @Override
    public void hide() {
    }


    /**
     * Works like setSpinSpeed but adds powerup handling. A nonzero pendingTargetScale means that
     * animateScale stored the original timers, so once no powerup is active they are restored
     * through changeBlockSpeed and the marker goes back to 0.
     */
    public void setRotation(float delta) {
        checkAchievementTimes(delta);
        if (!powerupActive) {
            if (pendingTargetScale != 0) {
                changeBlockSpeed(pendingTargetScale, pendingScoreSpeed);
                pendingTargetScale = 0;
            }
            // The timers shrink and the progress decays only while no powerup is active, so an
            // active powerup freezes them.
            shrinkTopRingTimer();
            decayProgress();
        }
        activatePowerup();
        if (tweenManager != null) {
            tweenManager.update(Gdx.graphics.getDeltaTime());
        }
        checkOverlap();
        runBlock();
        if (!active2) {
            if (flag) {
                updateQuadrant();
            } else {
                updateQuadrantMirrored();
            }
        }
        checkRadii();
        checkSameColorRings();
        checkConnections();

        // The flag is consumed once here, after all the checks, so a request raised during this
        // frame turns the top ring white at the end of the tick.
        if (advanceQueued) {
            advanceQueued = false;
            changeTopRingToWhite();
        }
    }


    /**
     * The three swipe sounds are staggered at 0.4, 0.6 and 0.8 seconds, and the intro sound and
     * vibration both start at 0.8 seconds.
     */
    public void playIntroSounds() {
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 0.4f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 0.6f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 0.8f);
        soundPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().D / 100.0F, 0.8f);
        soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0.8f, saveHelper.getSettings().I);
    }


    /**
     * The per-frame logic order is: clock and achievements, tweens, overlap, block movement,
     * quadrant update (only while active2 is false), then the radius, color and connection checks.
     */
    public void setSpinSpeed(float delta) {
        checkAchievementTimes(delta);

        if (tweenManager != null) {
            tweenManager.update(Gdx.graphics.getDeltaTime());
        }

        checkOverlap();
        runBlock();

        if (!active2) {
            if (flag) {
                updateQuadrant();
            } else {
                updateQuadrantMirrored();
            }
        }

        checkRadii();
        checkSameColorRings();
        checkConnections();
    }


    /**
     * Same draw order as drawPlaying, with the powerup overlay added before the distance text.
     */
    public void drawOverlay() {
        drawQuadrantRings();
        drawCircleRings();
        drawSegments();

        drawSegmentedBorders();

        if (!active2) {
            if (flag) {
                drawBorderArcLeft();
            } else {
                drawBorderArcRight();
            }
        }

        drawCircleMask();

        drawFallingBlocks();

        drawDistanceText();
    }


    public void playPopSound(float currentLife) {
        // Picks pop1, pop2 or pop3 from com.badlogic.gdx.math.MathUtils.random(1, 3), and any other value falls
        // back to pop1. currentLife is used as the playback delay.
        switch (com.badlogic.gdx.math.MathUtils.random(1, 3)) {
            case 1:
                soundPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().D / 100.0F, currentLife);
                break;
            case 2:
                soundPlayer.playSoundDelayed("audio/pop2.ogg", saveHelper.getSettings().D / 100.0F, currentLife);
                break;
            case 3:
                soundPlayer.playSoundDelayed("audio/pop3.ogg", saveHelper.getSettings().D / 100.0F, currentLife);
                break;
            default:
                soundPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().D / 100.0F, currentLife);
                break;
        }
    }


    public void drawPlaying() {
        drawQuadrantRings();
        drawCircleRings();
        drawSegments();
        drawSegmentedBorders();
        if (!active2) {
            if (flag) {
                drawBorderArcLeft();
            } else {
                drawBorderArcRight();
            }
        }
        drawCircleMask();
        drawDistanceText();
    }


    /**
     * Adds delta, then moves at most one whole second per call into the counters. For example,
     * 0.98 plus 0.05 gives 1.03, which keeps 0.03 and adds a second; a delta above 1 leaves its
     * extra for later calls. dropX counts minutes and grows only in whole steps, so its exact
     * comparisons with 5, 10 and 15 are met for a full minute each.
     */
    public void checkAchievementTimes(float delta) {

        battleTime += delta;

        // roll the accumulated time over into seconds, minutes and hours
        if (battleTime >= 1.0) {
            battleTime -= 1f;

            elapsedSeconds += 1f;
            if (elapsedSeconds >= 60.0) {
                elapsedSeconds -= 60f;
                dropX += 1f;
                if (dropX >= 60.0) {
                    dropX -= 60f;
                    dropY += 1f;
                }
            }
        }

        // Normal rounds grant the 5- and 10-minute achievements, and endless rounds grant the 5-,
        // 10- and 15-minute achievements; isAchieved stops repeat grants during that minute.
        if (!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLIVEFIVEMINS) && !finalPhase && dropX == 5f) {
            saveHelper.setSetting(SaveHelper.SaveKey.ROUNDLIVEFIVEMINS, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ROUNDLIVEFIVEMINS");
            achievementGranted[6] = true;
            saveHelper.postUnpostedAchievements();
            board.startComboPopup();
        }

        if (!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLIVETENMINS) && !finalPhase && dropX == 10f) {
            saveHelper.setSetting(SaveHelper.SaveKey.ROUNDLIVETENMINS, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ROUNDLIVETENMINS");
            achievementGranted[7] = true;
            saveHelper.postUnpostedAchievements();
            board.startComboPopup();
        }

        if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER) && finalPhase && dropX == 5f) {
            saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ALLMODEZENBEGINNER");
            achievementGranted[9] = true;
            saveHelper.postUnpostedAchievements();
            board.startComboPopup();
        }

        if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE) && finalPhase && dropX == 10f) {
            saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ALLMODEZENINTERMEDIATE");
            achievementGranted[10] = true;
            saveHelper.postUnpostedAchievements();
            board.startComboPopup();
        }

        if (!saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE) && finalPhase && dropX == 15f) {
            saveHelper.setSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ALLMODEZENADVANCE");
            achievementGranted[11] = true;
            saveHelper.postUnpostedAchievements();
            board.startComboPopup();
        }

    }


    public void beginTurn() {
        drawSpeedMask();
        consumePowerup();

        advanceSwipe();

        drawScoreText();

        // The powerup borders and circles are drawn only when powerupType is nonzero, and the
        // overlay setting separately adds clearTouch and drawPowerupCircles.
        if (powerupType != 0) {
            drawSpeedMask2();
            drawPowerupBorders();
            drawPowerupCircles2();
        }
        if (saveHelper.getSettings().J) {
            clearTouch();
            drawPowerupCircles();
        }

        drawBankRing();
        drawPowerupRing();
    }


    /**
     * Pulls both timers back toward their ceilings, keeping only minS percent of the gap. It first
     * saves the originals so that setRotation can restore them after a powerup. It also retimes
     * the activeSegment and circleBlock scale tweens so that they finish in proportion to the
     * distance they still have to cover.
     */
    public void animateScale(float minS) {
        float temporarytime = blockSpeedTime;
        float previousTarget = pendingTargetScale;

        if (blockSpeedTime < blockSpeedLimit) {
            // The first original blockSpeedTime is stored only once; later calls keep it, so the
            // restore returns to the value from before the first boost.
            if (pendingTargetScale == 0) {
                pendingTargetScale = blockSpeedTime;
            }

            // This reduces to limit − (limit − t) × minS / 100. For example, with limit 5, t = 3
            // and minS = 50, the gap of 2 halves to 1, giving 4; with minS = 0 the division gives
            // 0, so the timer jumps to the limit of 5.
            blockSpeedTime = blockSpeedLimit - (blockSpeedLimit - centerOffset) * ((blockSpeedLimit - blockSpeedTime) / (blockSpeedLimit - centerOffset) / (100f / minS));

            tweenManager.killTarget(activeBlock);
            aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(activeBlock, 4).target(temporarytime))
                    .push(aurelienribon.tweenengine.Tween.to(activeBlock, 4, 0.4f)
                            .target(blockSpeedTime)
                            .ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                    .start(tweenManager);

            tweenManager.killTarget(backdrop, 9);

            aurelienribon.tweenengine.Tween.set(backdrop, 9)
                    .target(theme.bg.r, theme.bg.g, theme.bg.b, theme.bg.a).start(tweenManager);

            final double endscale = Math.pow((baseHeight / baseRadius), 13.0);

            float cur = activeSegment.getSize();
            if (cur > endscale) {
                // remaining time in proportion to the scale still left to cover
                double newtime = blockSpeedTime * (1.0 - ((blockScaleMax - cur) / (blockScaleMax - endscale)));

                tweenManager.killTarget(activeSegment);
                aurelienribon.tweenengine.Timeline.createSequence()
                        .push(aurelienribon.tweenengine.Tween.set(activeSegment, 1).target(cur))
                        .push(aurelienribon.tweenengine.Tween.to(activeSegment, 1, (float) newtime).target((float) endscale).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                        .push(aurelienribon.tweenengine.Tween.set(activeSegment, 1).target(blockScaleTarget))
                        .setCallbackTriggers(1)
                        .setCallback(unlockCallback)
                        .start(tweenManager);
            }
        }

        if (blockSpeed < baseSpeed) {
            // The saved speed depends on pendingTargetScale at entry, which is the same marker
            // that setRotation checks before restoring both values together.
            if (previousTarget == 0) {
                pendingScoreSpeed = blockSpeed;
            }

            Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime b= " + blockSpeed);
            // Same shape as the time formula. For example, blockSpeed 12 with minS 50 leaves half
            // of the gap of 8 to the ceiling of 20, giving 16.
            blockSpeed = baseSpeed - (baseSpeed - minSpeed) * ((baseSpeed - blockSpeed) / (baseSpeed - minSpeed) / (100f / minS));
            Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime a= " + blockSpeed);

            final double endscale = Math.pow((baseHeight / baseRadius), 3.0);
            final double endscale2 = Math.pow((baseHeight / baseRadius), 13.0);
            float cur = circleBlock.getSize();

            Gdx.app.log("changeBlockSpeed2", "currscale= " + cur + "scalestart= " + endscale2 + "scalefinal= " + endscale);
            // circleBlock grows from about 0.067 toward about 0.536. The remaining time scales
            // with the distance still left: halfway, at about 0.30, it is half of blockSpeed, or 8
            // when blockSpeed is 16. The chain then resets the scale to about 0.067 and fires
            // audioCallback.
            if (cur < endscale) {
                double newtime = blockSpeed * ((endscale - cur) / (endscale - endscale2));
                Gdx.app.log("changeBlockSpeed2", "newtime= " + newtime);

                tweenManager.killTarget(circleBlock);
                aurelienribon.tweenengine.Timeline.createSequence()
                        .push(aurelienribon.tweenengine.Tween.set(circleBlock, 1).target(cur))
                        .push(aurelienribon.tweenengine.Tween.to(circleBlock, 1, (float) newtime).delay(0.0F).target((float) endscale).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                        .push(aurelienribon.tweenengine.Tween.set(circleBlock, 1).target((float) endscale2).delay(0.5f))
                        .setCallback(audioCallback)
                        .start(tweenManager);
            }
        }
    }


	boolean multiplier;


	public void drawBankRing() {
		// Every draw method opens with this block, which turns on depth test and SRC_ALPHA /
		// ONE_MINUS_SRC_ALPHA blending.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 modelMatrix = new Matrix4(), savedMatrix= new Matrix4();
		// The chain restarts modelMatrix with idt(), applies factors 1, 1, 1 and moves it to
		// lowerRightLabel's position. The result is combined into the matrix from camera.combined.cpy(), so
		// each mesh gets its own u_projTrans value.
		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(lowerRightLabel.getX(), lowerRightLabel.getY(), 0);
		Matrix4 mvpMatrix = camera.combined.cpy();
		mvpMatrix.mul(modelMatrix);

		// Nothing is drawn unless assets.isLoaded is true for both the circleseg path and the texture
		// path, but the GL enable and disable at either end still run.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			// u_texture is set to unit 0 before the texture's bind() call, and this order is repeated
			// in every ring method.
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			// Each mesh draw is skipped when assets.isLoaded is false for its name, while the matrix and
			// color are still set, so one missing mesh does not stop the later pieces.
			if (assets.isLoaded("bankmainborder")) {
				assets.get("bankmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// Second and third pieces are speedcircleborder with arguments 90 and −90. With
			// lowerRightLabel at x = 900, they sit at 711 (x − 189) and 754 (x − 146), both at the
			// label's y.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(lowerRightLabel.getX() - 189.0f, lowerRightLabel.getY(), 0.0f);
			Matrix4 mvpMatrix2 = camera.combined.cpy();
			mvpMatrix2.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(lowerRightLabel.getX() - 146.0f, lowerRightLabel.getY(), 0.0f);
			Matrix4 mvpMatrix3 = camera.combined.cpy();
			mvpMatrix3.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix3);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// Closes with flush() then end() and passes null to batch.setShader, in the same order as the other
			// ring methods.
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		// Depth test and blending are always off on exit, whether or not anything was drawn, so
		// callers cannot rely on either staying enabled.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}



	/**
	 * Draws powerupcirclemesh twice, 160 left of lowerRightLabel: first with factors 1.2 in the
	 * bank color, then with factors 1.0 in the powerup color. This method works on the matrix
	 * fields rather than locals.
	 */
	public void drawPowerupRing() {

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();


			modelMatrix.set(savedMatrix);
			mvpMatrix.set(savedMatrix);

			modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(lowerRightLabel.getX() - 160.0f, lowerRightLabel.getY(), 0.0f);
			mvpMatrix = camera.combined.cpy();
			mvpMatrix.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// The second draw gets its own matrix and color, so it must stay after the first draw
			// for the override below to apply to it alone.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(lowerRightLabel.getX() - 160.0f, lowerRightLabel.getY(), 0.0f);
			mvpMatrix = camera.combined.cpy();
			mvpMatrix.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.powerupColor.r, theme.powerupColor.g,
					theme.powerupColor.b, theme.powerupColor.a);

			// When powerupActive2 is true, u_color is set again to lowerRightLabel's color,
			// replacing the powerup color set just above. It has to follow that line to take
			// effect.
			if(powerupActive2) {
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", lowerRightLabel.getRed(), lowerRightLabel.getGreen(),
						lowerRightLabel.getBlue(), lowerRightLabel.getAlpha());
			}
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}




	/**
	 * Shows scoreLabel.getValue() as a whole number beside scoreFrame, using scoreLabel's
	 * color and scale.
	 */
	public void drawScoreText() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// The int cast truncates toward zero, so 12.9 becomes "12" and −0.7 becomes "0".
		String scoreString = String.valueOf((int) scoreLabel.getValue());

		// The guard tests only the font path with assets.isLoaded.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(scoreLabel.getScale());
			font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), scoreString);
			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(scoreLabel.getRed(), scoreLabel.getGreen(),
					scoreLabel.getBlue(), scoreLabel.getAlpha());
			// x is scoreFrame's x + 189 − 75 − font.width, and y adds half of font.height.
			// For example, a frame at x 400 with font.width 30 gives 484. Both fields are read
			// after font.setText has been given scoreString.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, scoreString, scoreFrame.getX() + 189.0f - 75.0f - font.width,
					scoreFrame.getY() + font.height / 2.0f);
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}




	/**
	 * Draws the placeholder ".  .  ." in the score spot with scoreLabel's color and scale, 14
	 * units above the y used by drawScoreText.
	 */
	public void collapseRing() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		String distance = "-  -  -";

		if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(scoreLabel.getScale());
			font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), distance);
			batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(scoreLabel.getRed(), scoreLabel.getGreen(),
					scoreLabel.getBlue(), scoreLabel.getAlpha());
			// font.setText was given the dashed string, so the font.width and height read here come
			// from that string and not from the dotted text actually drawn.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, ".  .  .", scoreFrame.getX() + 189.0f - 75.0f - font.width,
					scoreFrame.getY() + font.height / 2.0f + 14);
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}



	/**
	 * Draws each visible, unfinished label in ongoingAnimations through its own matrix, then
	 * removes the finished labels.
	 */
	public void drawFallingBlocks() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// Captured before the loop because each label passes its own modelMatrix to batch.setTransformMatrix. The
		// captured value is handed back to batch.setTransformMatrix after the loop.
		Matrix4 previousTransform = batch.getTransformMatrix().cpy();

		Iterator<Label> labelIterator = animatedValues.iterator();
		while (labelIterator.hasNext()) {


			if (labelIterator != null) {
				Label label2 = labelIterator.next();
				// Hidden labels are skipped but kept. Finished labels are skipped here and removed
				// by the second loop.
				if (label2.isVisible() && !label2.isFinished()) {

					modelMatrix.set(savedMatrix);
					mvpMatrix.set(savedMatrix);

					if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {

						font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), label2.getText());
						modelMatrix.set(savedMatrix);
						// The factor is the label's scale times finalLabel's scale. The offset
						// adds half of screenSize.x and screenSize.y to the label position, minus
						// half the scaled font.width in x and plus half the scaled height in y. For
						// example, scale 2, finalLabel scale 1, font.width 40 and label x 100
						// give screenSize.x / 2 + 60.
						modelMatrix.idt().scale(
								label2.getScale() * 1.0f * finalLabel.getScale(),
								label2.getScale() * 1.0f * finalLabel.getScale(), 1.0f).trn(
								screenSize.x / 2.0f + (label2.getX() - font.width * (label2.getScale() / 2.0f)),
								screenSize.y / 2.0f + (label2.getY() + font.height * (label2.getScale() / 2.0f)), 0.0f);

						batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));

						batch.setTransformMatrix(modelMatrix);
						batch.begin();
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(label2.getRed(), label2.getGreen(),
								label2.getBlue(), label2.getAlpha());
						// Drawn at 0, 0, so the position comes only from the modelMatrix handed to
						// the batch.
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, label2.getText(), 0, 0);
						batch.end();
						batch.setShader((ShaderProgram) null);

					}
				}
			}

		}
		// Hands back the value captured before the loop, so later users of the batch do not
		// inherit the last label's matrix.
		batch.setTransformMatrix(previousTransform);
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		// Remove completed animations from the list
		Iterator<Label> iterator = animatedValues.iterator();
		// Runs after all drawing is done. Labels that are still running or hidden stay in the list
		// for later calls.
		while (iterator.hasNext()) {
			if (iterator != null && iterator.next().isFinished()) {
				iterator.remove();
			}
		}
	}


	/**
	 * Draws the score frame ring in the bank color: scoremainborder at scoreFrame, three
	 * speedcircleborder pieces and two cornermesh pieces at fixed offsets from it.
	 */
	public void advanceSwipe() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 modelMatrix = new Matrix4(), savedMatrix= new Matrix4();

		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(scoreFrame.getX(), scoreFrame.getY(), 0);
		Matrix4 mvpMatrix = camera.combined.cpy();
		mvpMatrix.mul(modelMatrix);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("scoremainborder")) {
				assets.get("scoremainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// With scoreFrame at x = 300, the 90 piece sits at 111, both +154 pieces at 454, and
			// the cornermesh pieces at 449 and 459, all at the frame's y.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(scoreFrame.getX() - 189.0f, scoreFrame.getY() , 0.0f);
			Matrix4 mvpMatrix2 = camera.combined.cpy();
			mvpMatrix2.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}


			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(scoreFrame.getX() + 154.0f, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix3 = camera.combined.cpy();
			mvpMatrix3.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix3);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}


			// Same position as the −90 piece above but with argument 90, so two speedcircleborder
			// pieces share x + 154.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(scoreFrame.getX() + 154.0f, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix6 = camera.combined.cpy();
			mvpMatrix6.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix6);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// cornermesh is given factors 2, 9, 1 and is placed 5 to either side of x + 154.
			modelMatrix.idt().scale(2.0f, 9.0f, 1.0f).trn(scoreFrame.getX() + 154.0f - 5, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix4 = camera.combined.cpy();
			mvpMatrix4.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			modelMatrix.idt().scale(2.0f, 9.0f, 1.0f).trn(scoreFrame.getX() + 154.0f + 5, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix5 = camera.combined.cpy();
			mvpMatrix5.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix5);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.bankColor.r, theme.bankColor.g,
					theme.bankColor.b, theme.bankColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Follows the same pattern as advanceSwipe but is anchored on speedBlock and colored with
	 * themeColors.speedColor.
	 */
	public void consumePowerup() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 modelMatrix = new Matrix4(), savedMatrix= new Matrix4();

		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(backdrop.getX(), backdrop.getY(), 0);
		Matrix4 mvpMatrix = camera.combined.cpy();
		mvpMatrix.mul(modelMatrix);

		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedColor.r, theme.speedColor.g,
					theme.speedColor.b, theme.speedColor.a);

			if (assets.isLoaded("speedmainborder")) {
				assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// With speedBlock at x = 500, the −90 piece is at 689, the 90 and −90 pieces both at
			// 346, the first cornermesh at 346 with y + 7, and the last at 351 with y − 5.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(backdrop.getX() + 189.0f, backdrop.getY(), 0.0f);
			Matrix4 mvpMatrix2 = camera.combined.cpy();
			mvpMatrix2.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedColor.r, theme.speedColor.g,
					theme.speedColor.b, theme.speedColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}


			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(backdrop.getX() - 154.0f, backdrop.getY(), 0.0f);
			Matrix4 mvpMatrix3 = camera.combined.cpy();
			mvpMatrix3.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix3);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedColor.r, theme.speedColor.g,
					theme.speedColor.b, theme.speedColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}


			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(backdrop.getX() - 154.0f, backdrop.getY(), 0.0f);
			Matrix4 mvpMatrix6 = camera.combined.cpy();
			mvpMatrix6.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix6);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedColor.r, theme.speedColor.g,
					theme.speedColor.b, theme.speedColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			modelMatrix.idt().scale(2.0f, 9.0f, 1.0f).trn(backdrop.getX() - 154.0f, backdrop.getY() + 7, 0.0f);
			Matrix4 mvpMatrix4 = camera.combined.cpy();
			mvpMatrix4.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix4);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedColor.r, theme.speedColor.g,
					theme.speedColor.b, theme.speedColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// Here the 45 call comes before the 2.2 / 7 factors, the reverse of every other chain,
			// so keep this order when editing.
			modelMatrix.idt().rotate(0, 0, 1, 45).scale(2.2f, 7.0f, 1.0f).trn(backdrop.getX() - 154.0f + 5, backdrop.getY() - 5, 0.0f);
			Matrix4 mvpMatrix5 = camera.combined.cpy();
			mvpMatrix5.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMatrix5);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.speedColor.r, theme.speedColor.g,
					theme.speedColor.b, theme.speedColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
			}


	public Label getScoreBlock() {
		return scoreLabel;
	}


	public Label getSpeedBlock() {

		return backdrop;
	}


	/**
	 * lowerRightLabel is also the anchor of drawBankRing and drawPowerupRing.
	 */
	public Label getPowerBlock() {
		return lowerRightLabel;
	}


	
	/**
	 * Returns blockSpeedTime, and getRightOffset likewise returns blockSpeedLimit.
	 */
	public float getLeftOffset() {
		return blockSpeedTime;
	}

	
	public float getRightOffset() {
		return blockSpeedLimit;
	}

	public float getCenterOffset() {
		return centerOffset;
	}

	
	/**
	 * Returns powerupType.
	 */
	public int getComboCount() {
		return powerupType;
	}

	
	/**
	 * finalPhase also decides whether render(float) calls setThreshold or setAngle.
	 */
	public boolean getFinished() {
		return finalPhase;
	}

	
	public float getDropY() {

		return dropY;
	}


	public float getYOffset() {
		return dropX;
	}


	/**
	 * Returns elapsedSeconds as is.
	 */
	public float getSpinAngle() {

		return elapsedSeconds;
	}


	public Label getActiveBlock() {

		return activeBlock;
	}


	/**
	 * Delegates to transition.isAnimating with activeBlock, so the answer depends on transition
	 * and not on any field here.
	 */
	public boolean hasValidActiveBlock() {

		return tweenManager.containsTarget(activeBlock);
	}


	public Tile getActiveCell() {

		return activeCell;
	}


	public Label getNextBlock() {
		return middleLeftLabel;
	}


	/**
	 * powerupActive2 also switches drawPowerupRing's second draw to lowerRightLabel's color.
	 */
	public boolean getPowerupActive() {
		return powerupActive2;
	}


	/**
	 * Returns a new IntArray holding the last three powerupIndices values in their stored order,
	 * and logs it. powerupIndices must hold at least three values, because with fewer an index
	 * goes negative and the get call throws.
	 */
	public IntArray selectBlock() {
		IntArray temparray = new IntArray();
		temparray.clear();
		temparray.add(powerupIndices.get(powerupIndices.size - 3));
		temparray.add(powerupIndices.get(powerupIndices.size - 2));
		temparray.add(powerupIndices.get(powerupIndices.size - 1));
		Gdx.app.log("selectBlock", "temparray=" + temparray.toString());

		return temparray;
	}


	public int getLevel() {
		return level;
	}

boolean reverse;

	/**
	 * The body is empty, so calling show() has no effect here.
	 */
	@Override
	public void show() {

	}

	boolean pendingRedraw = false;


	/**
	 * Forwards the float based on finalPhase: to setThreshold while it is false, and to setAngle
	 * once it is true.
	 */
	@Override
	public void render(float speed) {

		if(finalPhase == false) {
			setThreshold(speed);
		} else {
			setAngle(speed);
		}

	}

	/**
	 * Opens the pause overlay as the pause button does (EnsoGame.startModeScreen, help shown first).
	 */
	public void openPauseOverlay() {
		buttonListener.clicked(null, 0, 0);
	}

	@Override
	public void dispose() {
		shapeRenderer.dispose();
	}

}
