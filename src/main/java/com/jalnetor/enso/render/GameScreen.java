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
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.AlphaTweenAccessor;
import com.jalnetor.enso.AssetStore;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.DisplayElement;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.ObjectTweenAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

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
	
	
	DisplayElement middleRightLabel;
	DisplayElement activeBlock;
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
	private r shader;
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
	private Array<DisplayElement> animatedValues;
	/**
	 * drawPowerupCircles reads the last three entries, and each one is used as an index into
	 * theme.powerupColors.
	 */
	private IntArray powerupIndices;

	Matrix4 modelMatrix;
	Matrix4 mvpMatrix;
	Matrix4 savedMatrix;

	private BoardState boardState;

	DisplayElement leftBlock;
	DisplayElement backdrop;
	DisplayElement middleLeftLabel;
	DisplayElement heldBlock;
	DisplayElement lowerRightLabel;
	DisplayElement fadeLabel;
	private DisplayElement ringC;
	private DisplayElement finalLabel;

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
		aurelienribon.tweenengine.Tween.e(4);
		aurelienribon.tweenengine.Tween.a(BoardState.class, new AssetStore());
		aurelienribon.tweenengine.Tween.a(Marker.class, new AlphaTweenAccessor());
		aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.a(Tile.class, new ObjectTweenAccessor());
		aurelienribon.tweenengine.Tween.a(DisplayElement.class, new Anchor());


		this.inputDetector = inputDetector;
		this.palette = palette;

		shader = new r();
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
		leftBlock = new DisplayElement();
		backdrop = new DisplayElement();
		middleLeftLabel = new DisplayElement();

		heldBlock = new DisplayElement();

		lowerRightLabel = new DisplayElement();
		fadeLabel = new DisplayElement();
		ringC = new DisplayElement();
		finalLabel = new DisplayElement();


		// leftLabel and rightLabel share tex2, so both show the same image; the two buttons differ
		// only in where they are placed and which listener they use.
		com.badlogic.gdx.graphics.Texture leftTexture = this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class);

		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable tex2 = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(leftTexture, 0, 0, 64, 64));
		leftLabel = new com.badlogic.gdx.scenes.scene2d.ui.Button(tex2);

		leftLabel.d(408f);
		leftLabel.e(60f);


		leftLabel.b(0.5f,0.5f,0.5f,0);
		leftLabel.b((screenSize.x - 408f));
		leftLabel.c((screenSize.y-105f));
		// buttonListener and speedListener are field initialisers, which Java runs before this
		// constructor body, so they already exist at this point.
		leftLabel.a(buttonListener);

		this.stage.b(leftLabel);


		rightLabel = new com.badlogic.gdx.scenes.scene2d.ui.Button(tex2);

		rightLabel.d(408f);
		rightLabel.e(60f);
		rightLabel.b(0.5f,0.5f,0.5f,0);
		rightLabel.b(0f);

		rightLabel.c((screenSize.y-105f));
		rightLabel.a(speedListener);

		this.stage.b(rightLabel);

		// These two calls run last, once every table, grid, element and button above exists.
		setAudioButtons(false, finalPhase);
		resetGame(0, finalPhase);

	}



	aurelienribon.tweenengine.TweenCallback onBlockTween = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			// The attached object is cast without a check, so any tween using this callback must
			// carry a Snapshot or the cast throws.
			Snapshot snap =(Snapshot) event.h();
			board.updateParticleData(snap.cells, snap.offsetX, snap.offsetY);

		}
	};
	
	// Game over events
	aurelienribon.tweenengine.TweenCallback onRoundEnd = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {
		   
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
				
					tweenManager.b(lowerRightLabel);
					 aurelienribon.tweenengine.Tween.c(lowerRightLabel, 9).a(theme.bg.I, theme.bg.J, theme.bg.K, theme.bg.L).a(tweenManager);
				
						    aurelienribon.tweenengine.Tween.a(lowerRightLabel, 9, ThemeColors.pulseDuration).a(0.6f).a(1f,1f,1f,1f).a(aurelienribon.tweenengine.TweenEquations.a_5).a(-1, 0f).a(tweenManager);
						    // soundVolume is on a 0 to 100 scale; 80 becomes 0.8f.
						    soundPlayer.playSound("audio/nova1.ogg", saveHelper.getSettings().soundVolume/100.0f, 0.0f);
					// The saved speed time goes to activeBlock and to changeBlockSpeedQuiet with
					// true, while speedListener passes false.
					activeBlock.setMarginTop(tempSpeedTime);
					changeBlockSpeedQuiet(tempSpeedTime, tempSpeed, true);
			}
			else{


				// The count is incremented and saved first, so each threshold check below reads
				// the new value; the fifth play meets the first threshold.
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDPLAYCOUNT, saveHelper.getSettings().roundPlayCount+1, false);
				Gdx.app.log("gameover", "Antimatter Playcount= "+saveHelper.getSettings().roundPlayCount);
				// Each unlock fires only while its locked setting is still set, so passing a count
				// again grants nothing twice; thresholds are inclusive, so 5 plays unlock the dark
				// theme.
				if(saveHelper.getSettings().roundPlayCount>=5&&saveHelper.getSettings().darkThemeLocked){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKEDDARKTHEME, 0, false);
					islandFlags[0] = true;
				}

				if(saveHelper.getSettings().roundPlayCount>=10&&saveHelper.getSettings().threeSpeedLocked){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3SPEED, 0, false);
					islandFlags[1] = true;
				}
				if(saveHelper.getSettings().roundPlayCount>=15&&saveHelper.getSettings().threeMultiplierLocked){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3MULTIPLIER, 0, false);
					islandFlags[2] = true;
				}
				if(saveHelper.getSettings().roundPlayCount>=20&&saveHelper.getSettings().threeWhiteoutLocked){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3WHITEOUT, 0, false);

					islandFlags[3] = true;
				}
				if(saveHelper.getSettings().roundPlayCount>=25&&saveHelper.getSettings().threeExplodeLocked){
					saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3EXPLODE, 0, false);
					islandFlags[4] = true;
				}
				// This check is gated by the saved ROUNDPLAY50TIMES flag rather than a lock
				// setting, and unlike the others it passes true and posts achievements at once.
				if(saveHelper.getSettings().roundPlayCount>=50&&!saveHelper.getSetting(SaveHelper.SaveKey.ROUNDPLAY50TIMES)){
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
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			synchronized (lock) {
				// Written under lock to match other access to hasInput.
				hasInput = true;
			}


		}
	};

	aurelienribon.tweenengine.TweenCallback lockCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			synchronized (lock) {
				paused = true;
			}


		}
	};

	aurelienribon.tweenengine.TweenCallback unlockCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			synchronized (flagLock) {
				active2 = false;
			}


		}
	};

	aurelienribon.tweenengine.TweenCallback audioCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {

			powerupActive2 = true;
			// powerupActive2 is set at once, but the sound is posted through Gdx.app.postRunnable
			// to run on the render thread instead of inside the tween callback.
			Gdx.app.postRunnable(new Runnable(){
				  @Override
				  public void run() {
					  soundPlayer.playSound("audio/nova1.ogg", saveHelper.getSettings().soundVolume/100.0f, 0);
				  }
			});


		}
	};

	aurelienribon.tweenengine.TweenCallback endListener = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {
			isDirty = false;
			hovered = true;
	
		}
	};

	aurelienribon.tweenengine.TweenCallback powerupEndCallback = new aurelienribon.tweenengine.TweenCallback () {
		@Override
		public void a(int i, aurelienribon.tweenengine.BaseTween<?> event) {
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
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

			// active is set first, so later presses do nothing until something else clears it;
			// nothing in this listener does.
			if(!active){
				active = true;
				setAudioButtons(false, finalPhase);

				bonusAnimator.prepare();
				bonusAnimator.reset();
				
				// Board rendering and all sounds are paused before the click sound and vibration,
				// so the click is played after the pause.
				board.setRenderPaused(true);

				Gdx.app.log("button listener ", "Pressed button");
				soundPlayer.pauseAll();
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100.0f);
				soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, saveHelper.getSettings().vibrationLevel);


				// bonusAnimator is started only after prepare and reset.
				bonusAnimator.start();
			}
			
           

        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener speedListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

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

    				soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume/100.0f);
    				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibrationLevel);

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
		if(assets.isLoaded("shader/circleseg", q.class)){
			
			if(assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
			
				batch.a(assets.get("shader/circleseg", q.class));
				batch.a();
				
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
					mvpMatrix = camera.f.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", q.class).a("u_texture", 0);
	                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
				
					assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
					
				// Each draw checks separately that the mesh is loaded, so a missing mesh skips
				// only the draw while the uniforms are still set.
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				}

				modelMatrix.idt().scale(1.0f,1.0f,1.0f).trn(heldBlock.getX()-40, heldBlock.getY(), 0);
					mvpMatrix = camera.f.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[firstIndex].I, theme.powerupColors[firstIndex].J, theme.powerupColors[firstIndex].K, theme.powerupColors[firstIndex].L);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				}


				int secondIndex = powerupIndices.get(powerupIndices.size-2);

				modelMatrix.idt().scale(1.2f,1.2f,1.0f).trn(heldBlock.getX()-100, heldBlock.getY(), 0);
					mvpMatrix = camera.f.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				}

				modelMatrix.idt().scale(1.0f,1.0f,1.0f).trn(heldBlock.getX()-100, heldBlock.getY(), 0);
					mvpMatrix = camera.f.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[secondIndex].I, theme.powerupColors[secondIndex].J, theme.powerupColors[secondIndex].K, theme.powerupColors[secondIndex].L);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				}


				int thirdIndex = powerupIndices.get(powerupIndices.size-1);

				modelMatrix.idt().scale(1.2f,1.2f,1.0f).trn(heldBlock.getX()-160, heldBlock.getY(), 0);
					mvpMatrix = camera.f.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				}
				
				modelMatrix.idt().scale(1.0f,1.0f,1.0f).trn(heldBlock.getX()-160, heldBlock.getY(), 0);
					mvpMatrix = camera.f.cpy();
					mvpMatrix.mul(modelMatrix);
					assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
					
					assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[thirdIndex].I, theme.powerupColors[thirdIndex].J, theme.powerupColors[thirdIndex].K, theme.powerupColors[thirdIndex].L);
					
				if(assets.isLoaded("powerupcirclemesh")){
					assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				}
				
				// The circleseg shader handed to the batch at the start is replaced with null
				// here.
				batch.e();
				batch.b();
				batch.a((q) null);
			}
		
	    }	
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
    	
    	
    }
	
	}
