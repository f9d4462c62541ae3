package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.AlphaTweenAccessor;
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.AssetStore;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.ObjectTweenAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

public class Board implements com.badlogic.gdx.Screen {

	/**
	 * Cells and position handed to updateParticleData by moveCallback.
	 */
	public class BlockState {
		int[][] cells;
		float x;
		float y;
	}

	boolean checkedIslands;
	boolean bonusActive;
	boolean clockwise;
	boolean isEnding;
	boolean flingConsumed;
	boolean isCompleted;
	boolean getFirstBlock;
	int anyColorComboCount;
	int powerupType;
	int multiplier;
	boolean getComboCount;
	float targetAngle;
	Label bonusSprite;
	Label speedSprite;
	Tile cursor;
	int columnIndex;
	int columnSize;
	private float baseSpeed;
	private float blockSpeed;
	private float maxSpeed;
	private float fastestBlockSpeed;
	private float elapsedSeconds;
	private float elapsedMinutes;
	private float elapsedHours;
	private boolean baseSpeedMultSet;
	private float averageTouchSpeed;
	private float startTouchTime;
	private float deltaTouchTime;
	private float totalTouchTime;
	int currentScore;
	boolean leftCleared;
	boolean bottomTouchEnabled;
	boolean animating;
	boolean bodyVisible;
	int pendingAnimations;
	float endScale;
	float elapsedOffset;
	int comboCount;
	boolean comboActive;
	boolean flingEnabled;
	boolean isGameWon;
	boolean active2;
	double baseWidth = 640.0;
	double baseHeight = 520.0;
	float segmentCount = 4.0F; // number of segments
	int ringCount = 10; // ring rows
	float blockScale = .5f;
	float clearDelay = 10;
	float blockSize = 4f;
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
	boolean dragging = false;

	aurelienribon.tweenengine.TweenCallback moveCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// event.h() must return a BlockState, or this cast throws ClassCastException.
			BlockState submitEntry = ((BlockState) event.h());
			blockChecker.updateParticleData(submitEntry.cells, submitEntry.x, submitEntry.y);
		}
	};
	aurelienribon.tweenengine.TweenCallback gameOverCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			checkedIslands = false;
			if (active) {
				// blockSpeed is read before startLevel and setToggles run, and that saved value is
				// what gets restored to speedSprite and the score afterwards.
				float a = blockSpeed;
				startLevel(powerupType, active);
				setToggles(true, active);
				active2 = false;
				speedSprite.setMarginTop(a);
				setScore(a, true);
			} else {
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEPLAYCOUNT,
						saveHelper.getSettings().survivePlayCount + 1, false);
				Gdx.app.log("gameover", "Survival Playcount= " + saveHelper.getSettings().survivePlayCount);
				
				
				// The thresholds are checked against the count getSettings reports after the
				// increment above, so the fifth finished round unlocks the first tier. Each unlock
				// also checks its locked flag, so it fires once.
				if (saveHelper.getSettings().survivePlayCount >= 5 && saveHelper.getSettings().locked1ZenMode)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1ZENMODE, 0, false);
                    isColorCleared[0] = true;}
				// All three zen unlocks mark the same isColorCleared slot 0. Tiers 10, 15, 20 and
				// 25 use slots 1 to 4.
				if (saveHelper.getSettings().survivePlayCount >= 5 && saveHelper.getSettings().locked2ZenMode)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED2ZENMODE, 0, false);
				    isColorCleared[0] = true;}
				if (saveHelper.getSettings().survivePlayCount >= 5 && saveHelper.getSettings().locked3ZenMode)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3ZENMODE, 0, false);
                    isColorCleared[0] = true;}
				if (saveHelper.getSettings().survivePlayCount >= 10 && saveHelper.getSettings().locked1Speed)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1SPEED, 0, false);
                    isColorCleared[1] = true;}
                if (saveHelper.getSettings().survivePlayCount >= 15 && saveHelper.getSettings().locked1Multiplier)
                		{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1MULTIPLIER, 0, false);
                	    isColorCleared[2] = true;}
                if (saveHelper.getSettings().survivePlayCount >= 20 && saveHelper.getSettings().locked1Clone)
            	        {saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1CLONE, 0, false);
                	    isColorCleared[3] = true;}
                if (saveHelper.getSettings().survivePlayCount >= 25 && saveHelper.getSettings().locked1Explode)
        		        {saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1EXPLODE, 0, false);
            	        isColorCleared[4] = true;}
                // The SURVIVEPLAY50TIMES setting guards the achievement, so it is posted and its
                // popup shown only the first time the count reaches 50.
                if (saveHelper.getSettings().survivePlayCount >= 50
                		&& !saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEPLAY50TIMES))
            	        {saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEPLAY50TIMES, 0, true);
            	        achieved[8] = true;
                		saveHelper.postUnpostedAchievements();
            	        blockChecker.startComboPopup();
                		}
                // Runs last, after every unlock and achievement for this round is recorded.
                finishSurvivalRound();
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback flagOCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// The flag and the zeroed totals change together under lock, so any reader holding the
			// same lock sees both or neither.
			synchronized (lock) {
				leftCleared = true;
				backgroundFx.setTotalDx(0);
				backgroundFx.setTotalDy(0);
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback flagPCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			synchronized (lock) {
				bottomTouchEnabled = true;
				backgroundFx.setTotalDx(0);
				backgroundFx.setTotalDy(0);
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback clearQCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// Uses resumeLock, not lock, so it never waits on the flag callbacks above.
			synchronized (resumeLock) {
				animating = false;
			}
		}
	};
	aurelienribon.tweenengine.TweenCallback powerupReadyCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			bodyVisible = true;
		}
	};
	aurelienribon.tweenengine.TweenCallback finishZCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			active2 = false;
			getFirstBlock = true;
		}
	};
	aurelienribon.tweenengine.TweenCallback powerupEndCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			
			getComboCount = false; 
			// The multiplier falls back to 1 only when powerup type 2 ends.
			if (powerupType == 2)
				multiplier = 1;
			Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonClickListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

			// Only the first press acts. Later presses are ignored until bonusActive is cleared
			// again.
			if (!bonusActive) {
				bonusActive = true;
				setToggles(false, active);
			
				controlsLeft.reset();
				controlsLeft.clear();
				blockChecker.setRenderPaused(true);
				Gdx.app.log("button listener ", "Pressed button");
				// Other sounds are stopped before the click plays, so the click itself is not cut
				// off.
				soundPlayer.stopAll();
				// The cast comes before dividing by 100, so a setting of 75 gives a volume of
				// 0.75.
				soundPlayer.playSound("audio/clickbutton.ogg",
						(float) saveHelper.getSettings().soundVolume / 100);
				soundPlayer.vibrate(
						AudioManager.VibrationPattern.MED, 0,
						saveHelper.getSettings().vibration);
				// controlsLeft is reset and cleared above, before it starts again.
				controlsLeft.start();
			}
		}
	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speedDragListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void b(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			Gdx.app.log("speed listener ", "Pressed buttonx,y= " + x + "," + y);
			// Touches outside the 0..408 bar, or while not active, are ignored. 408 must match the
			// value set on buttonRight.
			if (!active || x < 0 || x > 408)
				return;
			// map the touch position across the 408px bar to a speed between both limits
			float a = ((float) (1f - x / 408f))
					* (maxSpeed - fastestBlockSpeed) + fastestBlockSpeed;
			Gdx.app.log("speed listener ", "Pressed buttonvalue= " + a);
			setScore(a, false);
			soundPlayer.playSound("audio/clickbuttonoptioninc.ogg",
					(float) saveHelper.getSettings().soundVolume / 100);
			soundPlayer.vibrate(
					AudioManager.VibrationPattern.HIGH, 0,
					saveHelper.getSettings().vibration);
		}
	};

	private EnsoGame blockChecker;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;

	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private ThemeColors config;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	boolean active;

	private aurelienribon.tweenengine.TweenManager tweenManager;
	private aurelienribon.tweenengine.TweenManager overlayStage;
	private GestureTracker backgroundFx;
	private KeyInputHandler hudTheme;
	private r shapeRenderer;
	private com.badlogic.gdx.assets.AssetManager assets;

	private Tile leftBlock;
	private Tile circleTest;
	private Tile centerCircle;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;

	private RingRenderer controlsLeft;
	private ButtonRenderer boardRenderer;

	Object lock;
	Object resumeLock;
	float radiusPowers[];
	float cubicPowers[];
	float segmentAngles[];
	Tile segments[][];

	Tile blockBuffer[][];
	private ArrayMap<Integer, String> segmentLabels;
	private ArrayMap<Integer, Integer> islandSizes;
	private Array<Label> labels;

	private IntArray blockIndices;
	boolean[] isColorCleared;
	boolean[] achieved;
	Matrix4 modelMatrix;
	Matrix4 combinedMatrix;
	Matrix4 projectionMatrix;
	private BoardState counter;

	Label getSelectedBlockIndices;
	Label topLabel;
	Label bottomLeftLabel;
	Label bottomRightLabel;
	Label bottomBlock;
	private Label getAnchorA;
	private Label getZoomScale;

	com.badlogic.gdx.scenes.scene2d.ui.Button buttonLeft;
	com.badlogic.gdx.scenes.scene2d.ui.Button buttonRight;

	public Board(EnsoGame blockChecker,
			com.badlogic.gdx.graphics.OrthographicCamera camera, com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.assets.AssetManager assets,
			GestureTracker backgroundFx, KeyInputHandler hudTheme, com.badlogic.gdx.scenes.scene2d.Stage stage,
			ThemeColors config, SaveHelper saveHelper, AudioManager soundPlayer) {
		this.blockChecker = blockChecker;
		this.batch = batch;
		this.stage = stage;
		this.camera = camera;
		this.config = config;
		this.saveHelper = saveHelper;
		this.soundPlayer = soundPlayer;
		active = false;
		tweenManager = new aurelienribon.tweenengine.TweenManager();
		overlayStage = new aurelienribon.tweenengine.TweenManager();

		aurelienribon.tweenengine.Tween.e(4);

		aurelienribon.tweenengine.Tween.a(BoardState.class,
				new AssetStore());
		aurelienribon.tweenengine.Tween.a(Marker.class,
				new AlphaTweenAccessor());
		aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class,
				new ActorAccessor());

		aurelienribon.tweenengine.Tween.a(Tile.class,
				new ObjectTweenAccessor());
		aurelienribon.tweenengine.Tween.a(Label.class, new Anchor());
		this.backgroundFx = backgroundFx;
		this.hudTheme = hudTheme;
		shapeRenderer = new r();
		this.assets = assets;
		
		leftBlock = new Tile();
		circleTest = new Tile();
		centerCircle = new Tile();
		font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
		
		double p = 1;
		double q = baseHeight / baseWidth;

		controlsLeft = new RingRenderer(blockChecker, camera,
				batch, assets, this, null, null,
				EnsoGame.GameMode.sun,
				backgroundFx, hudTheme, this.stage, config,
				saveHelper, soundPlayer);
		boardRenderer = new ButtonRenderer(blockChecker, camera,
				batch, assets, this, null, null,
				EnsoGame.GameMode.sun,
				backgroundFx, hudTheme, this.stage, config,
				saveHelper, soundPlayer);
		Math.pow((double) baseHeight / baseWidth, 13);
		lock = new Object();
		resumeLock = new Object();
		// powers of the height/width ratio, starting at the square
		radiusPowers = new float[ringCount + 1];
		// With 520/640 the ratio is 0.8125. Entries run from about 0.660 (ratio squared) down to
		// the ratio to the 12th, one more entry than there are rings.
		q = baseHeight / baseWidth;
		p *= q;
		p *= q;
		for (int i = 0; i < ringCount + 1; i++) {
			radiusPowers[i] = (float) p;
			p *= q;
		}
		// powers of the height/width ratio, starting at the cube
		cubicPowers = new float[ringCount];

		// p restarts at 1 so the first entry is the ratio cubed, about 0.536. The tenth and last
		// is again the 12th power.
		p = 1;
		p *= q;
		p *= q;
		p *= q;
		for (int i = 0; i < ringCount; i++) {
			cubicPowers[i] = (float) p;
			p *= q;
		}

		// One more boundary than segments, so the ring closes: with 4 segments the angles are 0,
		// 90, 180, 270 and 360.
		segmentAngles = new float[((int) segmentCount + 1)];
		for (int i = 0; i < segmentCount + 1; ++i) {
			segmentAngles[i] = 0 + i * (360f / segmentCount);
		}
		// Both grids are 4 by 10, and every cell is filled below, so no entry is ever null.
		segments = new Tile[(int) segmentCount][ringCount];
		blockBuffer = new Tile[(int) segmentCount][ringCount];
		for (int i = 0; i < segments.length; ++i) {
			for (int j = 0; j < segments[0].length; ++j) {
				segments[i][j] = new Tile();
				blockBuffer[i][j] = new Tile();
			}
		}
		// Keys 0..9 map to the labels in reverse: 0 gets "seg10" and 9 gets "seg1". There is one
		// key per ring.
		segmentLabels = new ArrayMap<Integer, String>();
		segmentLabels.put(0, "seg10");
		segmentLabels.put(1, "seg9");
		segmentLabels.put(2, "seg8");
		segmentLabels.put(3, "seg7");
		segmentLabels.put(4, "seg6");
		segmentLabels.put(5, "seg5");
		segmentLabels.put(6, "seg4");
		segmentLabels.put(7, "seg3");
		segmentLabels.put(8, "seg2");
		segmentLabels.put(9, "seg1");
		islandSizes = new ArrayMap<Integer, Integer>();
		labels = new Array<Label>();
		blockIndices = new IntArray();
		// Five slots for the five unlock tiers in gameOverCallback. Slot 8 of achieved is the
		// 50-rounds achievement.
		isColorCleared = new boolean[5];
		achieved = new boolean[12];
		modelMatrix = new Matrix4();
		combinedMatrix = new Matrix4();
		projectionMatrix = new Matrix4();
		counter = new BoardState();

		getSelectedBlockIndices= new Label();
		topLabel= new Label();
		bottomLeftLabel= new Label();
		bottomRightLabel= new Label();
		bottomBlock= new Label();
		getAnchorA= new Label();
		getZoomScale= new Label();
		
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable button = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(
				this.assets.get("data/mytexture.png",
						com.badlogic.gdx.graphics.Texture.class), 0, 0, 64, 64));
		buttonLeft = new com.badlogic.gdx.scenes.scene2d.ui.Button(button);
		// 408 here is also the bar range checked in speedDragListener, so change both together.
		buttonLeft.d(408);
		buttonLeft.e(60);
		buttonLeft.b(.5f, .5f, .5f, 0);
		buttonLeft.b(screenSize.x - 408);
		buttonLeft.c(screenSize.y - 105);
		buttonLeft.a(buttonClickListener);
		this.stage.b(buttonLeft);
		buttonRight = new com.badlogic.gdx.scenes.scene2d.ui.Button(button);
		buttonRight.d(408);
		buttonRight.e(60);
		buttonRight.b(.5f, .5f, .5f, 0);
		buttonRight.b(0);
		buttonRight.c(screenSize.y - 105);
		buttonRight.a(speedDragListener);
		this.stage.b(buttonRight);
		// Runs only after every field, renderer and button exists, so the board starts reset with
		// active still false.
		setToggles(false, active);
		resetGame(0, active);
	}
	
	/**
	 * Draws the last three queued colors as outlined circles beside bottomRightLabel. Only GL
	 * state changes until both the shader and the texture are loaded.
	 */
	public void drawPowerupCircles() {
		Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
		Gdx.gl20.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		Gdx.gl20.glEnable(3042); // GL_BLEND

		if (assets.isLoaded(
				"shader/circleseg", q.class) 
				&& assets.isLoaded(
						"data/mytexture.png",
						com.badlogic.gdx.graphics.Texture.class)) {
			batch.a(assets.get("shader/circleseg",
					q.class));
			
			batch.a();
			
			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			// the last three queued colors, each drawn as a scaled outline circle with the color on top
			int colora = blockIndices.get(blockIndices.size -3);
			// The outline is drawn first at 1.2 scale, then the block color at 1.0 on the same
			// spot, so the outline reaches 20% past the colored disc. Keep this order for all
			// three circles.
			modelMatrix
					.idt()
					.scale(1.2f, 1.2f, 1f)
					.trn(bottomRightLabel.getX()-40, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_texture", 0);
			assets.get("data/mytexture.png",
					com.badlogic.gdx.graphics.Texture.class).e();
			assets.get("shader/circleseg",
					q.class).a("u_color", config.outlineColor.I, config.outlineColor.J,
							config.outlineColor.K, config.outlineColor.L);
			// The mesh is drawn only once it is loaded. Until then the uniforms are set but
			// nothing appears.
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}
			modelMatrix
			.idt()
			.scale(1f, 1f, 1f)
			.trn(bottomRightLabel.getX()-40, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_color", config.blockColors[colora].I, config.blockColors[colora].J,
							config.blockColors[colora].K,config.blockColors[colora].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			int colorb = blockIndices.get(blockIndices.size -2);
			
			modelMatrix
			.idt()
			.scale(1.2f, 1.2f, 1f)
			.trn(bottomRightLabel.getX()-100, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_color", config.outlineColor.I, config.outlineColor.J,
							config.outlineColor.K, config.outlineColor.L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}
			modelMatrix
			.idt()
			.scale(1f, 1f, 1f)
			.trn(bottomRightLabel.getX()-100, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_color", config.blockColors[colorb].I, config.blockColors[colorb].J,
							config.blockColors[colorb].K,config.blockColors[colorb].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			int colorc = blockIndices.get(blockIndices.size -1);
			
			modelMatrix
			.idt()
			.scale(1.2f, 1.2f, 1f)
			.trn(bottomRightLabel.getX()-160, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_color", config.outlineColor.I, config.outlineColor.J,
							config.outlineColor.K, config.outlineColor.L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}
			modelMatrix
			.idt()
			.scale(1f, 1f, 1f)
			.trn(bottomRightLabel.getX()-160, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.f.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					q.class).a("u_color", config.blockColors[colorc].I, config.blockColors[colorc].J,
							config.blockColors[colorc].K,config.blockColors[colorc].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

				
			batch.e();
			
			batch.b();
			// Puts the batch back on its default shader, so later batch users do not inherit
			// circleseg.
			batch.a((q) null);
			
		}
	
		// Depth test and blending are switched off on every path, even when the assets were not
		// loaded and nothing was drawn. Callers must not rely on either staying on.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}
	
	/**
	 * Draws bonusSprite's value as an integer in bonusSprite's color, scale and alpha, next to
	 * getSelectedBlockIndices.
	 */
	public void drawScore() {
		Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
		Gdx.gl20.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		Gdx.gl20.glEnable(3042); // GL_BLEND
		
		// The cast truncates the value, so 12.9 shows as "12".
		String m = String.valueOf((int)bonusSprite.getMarginTop());
		// Nothing is drawn until the font is loaded.
		if (assets.isLoaded(
				"font/regular_con32_s32-3.fnt")) {
			// Scaling is applied before the layout is computed, so the measurement matches the
			// drawn size.
			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class)
					.h().a(bonusSprite.getScale());

			font.a(assets.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class),m);

			batch.a(assets.get("shader/distancefont",
					q.class));
			batch.a(camera.f);
			batch.a();
			assets.get("font/regular_con32_s32-3.fnt",
					com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(bonusSprite.getRed(),
					bonusSprite.getGreen(), bonusSprite.getBlue(), bonusSprite.getAlpha());

			// x is the label x plus 114 (189 - 75) minus font.b.
			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(
							batch,
							m,
							getSelectedBlockIndices.getX() + 189
									- 75 - font.b,
							getSelectedBlockIndices.getY() + font.c_3 / 2);
			batch.b();
			batch.a((q) null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Stands in for the score, at the same position and style as drawScore.
	 */
	public void drawPlaceholderScore() {
		Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
		Gdx.gl20.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		Gdx.gl20.glEnable(3042); // GL_BLEND
		String m = "-  -  -";
		if (assets.isLoaded(
				"font/regular_con32_s32-3.fnt")) {
			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class)
					.h().a(bonusSprite.getScale());

			// the layout is measured on the dashes, the dots are what gets drawn
			font.a(assets.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class),m);

			batch.a(assets.get("shader/distancefont",
					q.class));
			batch.a(camera.f);
			batch.a();
			assets.get("font/regular_con32_s32-3.fnt",
					com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(bonusSprite.getRed(),
					bonusSprite.getGreen(), bonusSprite.getBlue(), bonusSprite.getAlpha());

			// The dots are drawn 14 px higher than the score would be.
			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(
							batch,
							".  .  .",
							getSelectedBlockIndices.getX() + 189
									- 75 - font.b,
							getSelectedBlockIndices.getY() + font.c_3 / 2+14);
			batch.b();
			batch.a((q) null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

}
