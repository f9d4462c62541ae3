package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.ColumnSorter;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker.FlingDirection;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A libGDX Screen; only render and dispose do work. render sends each frame to update or
 * updatePaused, and dispose frees only the ShapeRenderer this class creates itself.
 */
public class Board implements com.badlogic.gdx.Screen {

	/**
	 * Carries one landed block's particle data from checkOverlapBlock to moveCallback, which runs
	 * once the tile's slide has had time to finish.
	 */
	public class BlockState {
		/**
		 * 4x10 grid of colour indices, -1 everywhere except the one cell that just landed.
		 */
		int[][] cells;
		/**
		 * leftBlock's angle at the moment of landing, so the particles line up with the board as
		 * it stood then.
		 */
		float angle;
		/**
		 * Passed on unchanged as the third argument of updateParticleData.
		 */
		float blockScale;
	}

	/**
	 * Set by checkIslandsOnGrid when a block can no longer land; while true, update and
	 * updatePaused show the game-over view, and gameOverCallback clears it.
	 */
	boolean checkedIslands;
	/**
	 * True while the pause overlay (controlsLeft) is open. buttonClickListener and setPaused set
	 * it, startLevel clears it, and it sends update into the overlay branch, where only
	 * overlayStage tweens advance.
	 */
	boolean bonusActive;
	/**
	 * Direction of the most recent board turn. checkOverlapBlock uses it to choose the adjacent
	 * row to test: comboCount + 1 when false, comboCount - 1 when true, both wrapping within 0..3.
	 */
	boolean clockwise;
	boolean isEnding;
	/**
	 * Stops the same falling block from being fast-dropped twice. A fast-drop gesture sets it, and
	 * runSelectBlock clears it when the next block spawns.
	 */
	boolean flingConsumed;
	boolean isCompleted;
	/**
	 * Set by finishZCallback when the intro chain ends; the next play frame clears it and shows
	 * the buttons exactly once.
	 */
	boolean getFirstBlock;
	/**
	 * Sum of cell counts over every island scored in one checkAndRunScore pass, colour 7 included.
	 * checkAndRunScore resets it, and the achievement needs 20 or more.
	 */
	int anyColorComboCount;
	/**
	 * The level's powerup, taken from startLevel's level argument. activatePowerup's switch gives
	 * the meanings: 0 nothing, 1 timer plus changeBlockSpeed(70), 2 timer plus a triple score
	 * factor, 3 recolour, 4 clear every selected cell.
	 */
	int powerupType;
	/**
	 * Factor in island points (multiplier * 10 * size * size) in applyIslandScore and in
	 * runMultipliers' label text. startLevel sets it to 1, markPowerupDone to 3, and
	 * powerupEndCallback sets it back to 1 for powerup 2.
	 */
	int multiplier;
	/**
	 * True while a type-1 powerup timer runs; updateFrame then skips applyPulse and
	 * activatePowerup. powerupEndCallback clears it.
	 */
	boolean getComboCount;
	/**
	 * Angle a board turn ends on. updateQuadrant and updateQuadrantReversed map it to the drop row
	 * comboCount; it is stored when a turn starts, not when it finishes.
	 */
	float targetAngle;
	/**
	 * Score label: getTotal is the running score that applyIslandScore adds to, and getValue is
	 * the number drawScore shows, which runMultipliers tweens up toward the total.
	 */
	Label bonusSprite;
	/**
	 * Gauge label whose value follows blockSpeed through short tweens, so the speed gauge glides
	 * instead of jumping. drawSpeedMask reads it only while such a tween is live.
	 */
	Label isBonusActive;
	/**
	 * Powerup timer tile; its size runs from 0 to about 100. activatePowerup adds 33.333 and
	 * tweens the size to 0, and renderSpeedGauge maps it onto a 228-px bar.
	 */
	Tile cursor;
	/**
	 * Island count for one checkAndRunScore pass; each findIslands call adds its island number
	 * total through applyIslandScore. The six-island achievement reads it before colour 7 is
	 * scored.
	 */
	int columnIndex;
	int columnSize;
	/**
	 * Duration of the centre circle's grow tween in checkAndRunScore; startLevel sets it to 0, so
	 * the grow completes at once after its delay.
	 */
	private float baseSpeed;
	/**
	 * Seconds a new block takes to fall from maxAngle to endScale, so a larger value means a
	 * slower fall. updateFade lowers it every play frame, and changeBlockSpeed, applyPulse and
	 * setScore raise or set it.
	 */
	private float blockSpeed;
	/**
	 * Slowest fall time, 20 s after startLevel; the top of the gauge range and of the speed bar.
	 */
	private float maxSpeed;
	/**
	 * Fastest fall time, 1.2 s; updateFade stops lowering blockSpeed once it reaches this.
	 */
	private float fastestBlockSpeed;
	/**
	 * Starting fall time, 5 s. changeBlockSpeed moves blockSpeed back toward it.
	 */
	private float blockSpeedLimit;
	/**
	 * Play time split by updateTimer into whole seconds, minutes and hours; fadeAlpha holds the
	 * fraction of a second below these.
	 */
	private float elapsedSeconds;
	private float elapsedMinutes;
	private float elapsedHours;
	private boolean baseSpeedMultSet;
	private float averageTouchSpeed;
	private float startTouchTime;
	private float deltaTouchTime;
	private float totalTouchTime;
	/**
	 * Powerup charges left, 3 after startLevel. A counted drag or vertical fling subtracts one
	 * before anything else, and activatePowerup fires only at 0 or more, so three uses succeed and
	 * the fourth, leaving -1, is refused with the locked sound.
	 */
	int getCurrentScore;
	/**
	 * One of two turn gates. A counter-clockwise turn clears it when it starts and flagOCallback
	 * sets it when the turn ends; every turn needs it true.
	 */
	boolean leftCleared;
	/**
	 * The other turn gate: a clockwise turn clears it and flagPCallback restores it. Since every
	 * turn needs both gates true, only one turn animates at a time.
	 */
	boolean bottomTouchEnabled;
	/**
	 * True from a landing until the next drop begins. Landing code sets it, runSelectBlock sees it
	 * and spawns the next block, and clearQCallback clears it at the start of that drop, which
	 * re-enables the landing checks.
	 */
	boolean animating;
	/**
	 * Arms checkAndRunScore. It runs only while this is true and clears it at the end, and
	 * powerupReadyCallback sets it again when the centre-circle timeline finishes, so scoring runs
	 * once per centre cycle.
	 */
	boolean bodyVisible;
	/**
	 * Raised by advancePendingAnimations after a survival game over; while above zero, update
	 * draws only the results view and game tweens stop.
	 */
	int pendingAnimations;
	/**
	 * Scale a drop ends at, q^13 ≈ 0.0673 with q = 520/640. The fast-drop and re-timing maths use
	 * maxAngle - endScale ≈ 1.3327 as the full drop span.
	 */
	float endScale;
	/**
	 * Delay for the next island pop sound. playEffect(0) adds ThemeColors.step after each pop, so
	 * pops within one scoring pass are staggered, and checkAndRunScore resets it to 0.
	 */
	float elapsedOffset;
	/**
	 * Drop row, 0..3, derived from targetAngle by the quadrant methods, which run only while
	 * animating is false.
	 */
	int comboCount;
	/**
	 * Chosen at random for each block in runSelectBlock. It picks the quadrant mapping, which ring
	 * mesh is drawn, which fling direction fast-drops in the swipe scheme, and the spin direction
	 * in playIntroAnimation.
	 */
	boolean comboActive;
	boolean flingEnabled;
	/**
	 * Set when a turn starts and consumed by checkOverlapBlock, so the sideways collision test
	 * runs once per turn, on the first frame with animating false.
	 */
	boolean isGameWon;
	/**
	 * True from startLevel until finishZCallback ends the intro; meanwhile update shows the intro
	 * branch. gameOverCallback's zen restart also clears it, skipping the intro.
	 */
	boolean active2;
	/**
	 * The ratio q = 520/640 = 0.8125 spaces the rings geometrically. Ring j sits at scale q^(j+3),
	 * the centre hole is q^13, and q^2 ≈ 0.660 is the size at which a full outer ring ends the
	 * game.
	 */
	double baseWidth = 640.0;
	double baseHeight = 520.0;
	/**
	 * Read as a float in angle maths: 360/4 = 90 degrees per row, and half of that, 45, centres a
	 * mesh in its row.
	 */
	float segmentCount = 4.0F; // number of segments
	/**
	 * cubicPowers gets one scale per ring, radiusPowers one more.
	 */
	int ringCount = 10; // ring rows
	/**
	 * Third argument to updateParticleData for block landings and powerup clears.
	 */
	float blockScale = .5f;
	/**
	 * Third argument to updateParticleData for the locked cells cleared in checkAndRunScore.
	 */
	float clearDelay = 10;
	/**
	 * Used as a time in seconds: the intro sound and bottomBlock delay in playIntroAnimation, the
	 * spin length, and part of gameOverCallback's delay. checkIslandsOnGrid also passes it to
	 * updateParticleData.
	 */
	float blockSize = 4f;
	/**
	 * Fixed 1280x720 layout space. Its centre (640, 360) anchors the ring, and the HUD labels and
	 * buttons are placed from its edges.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
	/**
	 * Set when a drag or vertical fling is counted, and cleared by activatePowerup once it spends
	 * the charge.
	 */
	boolean dragging = false;

	/**
	 * Forwards a landed block's BlockState, attached as the call tween's user data, to
	 * blockChecker. checkOverlapBlock schedules the call with the same delay as the tile's slide.
	 */
	aurelienribon.tweenengine.TweenCallback moveCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// event.getUserData() must return a BlockState, or this cast throws ClassCastException.
			BlockState submitEntry = ((BlockState) event.getUserData());
			blockChecker.updateParticleData(submitEntry.cells, submitEntry.angle, submitEntry.blockScale);
		}
	};
	/**
	 * Fires blockSize + 1.5 * ThemeColors.gap seconds after checkIslandsOnGrid. In zen mode
	 * (active) it restarts the level with the same powerup and fall speed; otherwise it counts a
	 * survival play, unlocks modes and achievements by play count, and moves to the results view.
	 */
	aurelienribon.tweenengine.TweenCallback gameOverCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// Cleared first so that both paths leave the game-over branch of update and
			// updatePaused.
			checkedIslands = false;
			if (active) {
				// blockSpeed is read before startLevel and setToggles run, and that saved value is
				// what gets restored to isBonusActive and the score afterwards.
				float a = blockSpeed;
				// startLevel kills every tween and resets the speed, which is why blockSpeed was
				// saved just before.
				startLevel(powerupType, active);
				// Shows the buttons again (buttonRight too, since this is zen mode) and un-pauses
				// blockChecker rendering.
				setToggles(true, active);
				// Skips the intro branch, so the restarted zen level goes straight to play on the
				// next frame.
				active2 = false;
				isBonusActive.setValue(a);
				// fingerlifted true sets blockSpeed and the gauge without re-timing circleTest,
				// which startLevel has just re-initialised.
				setScore(a, true);
			} else {
				// d is the survival play count. It is read back after this write, so every
				// threshold below sees the new count.
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEPLAYCOUNT,
						saveHelper.getSettings().d + 1, false);
				Gdx.app.log("gameover", "Survival Playcount= " + saveHelper.getSettings().d);
				
				
				// Each unlock needs the play-count threshold and its own settings flag.
				// isColorCleared records which unlock groups fired this game, for
				// copyAchievementFlags: index 0 for 5 plays (three flags share it), 1 for 10, 2
				// for 15, 3 for 20, 4 for 25.
				if (saveHelper.getSettings().d >= 5 && saveHelper.getSettings().T)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1ZENMODE, 0, false);
                    isColorCleared[0] = true;}
				if (saveHelper.getSettings().d >= 5 && saveHelper.getSettings().ad)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED2ZENMODE, 0, false);
				    isColorCleared[0] = true;}
				if (saveHelper.getSettings().d >= 5 && saveHelper.getSettings().an)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED3ZENMODE, 0, false);
                    isColorCleared[0] = true;}
				if (saveHelper.getSettings().d >= 10 && saveHelper.getSettings().P)
					{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1SPEED, 0, false);
                    isColorCleared[1] = true;}
                if (saveHelper.getSettings().d >= 15 && saveHelper.getSettings().Q)
                		{saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1MULTIPLIER, 0, false);
                	    isColorCleared[2] = true;}
                if (saveHelper.getSettings().d >= 20 && saveHelper.getSettings().R)
            	        {saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1CLONE, 0, false);
                	    isColorCleared[3] = true;}
                if (saveHelper.getSettings().d >= 25 && saveHelper.getSettings().S)
        		        {saveHelper.setSetting(SaveHelper.SaveKey.LOCKED1EXPLODE, 0, false);
            	        isColorCleared[4] = true;}
                // Guarded by its saved key, so the 50-play achievement is written, posted and
                // popped up at most once.
                if (saveHelper.getSettings().d >= 50
                		&& !saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEPLAY50TIMES))
            	        {saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEPLAY50TIMES, 0, true);
            	        achieved[8] = true;
                		saveHelper.postUnpostedAchievements();
            	        blockChecker.startComboPopup();
                		}
                // Survival games end here: the results view takes over from the next frame.
                advancePendingAnimations();
			}
		}
	};
	/**
	 * Ends a counter-clockwise turn: reopens leftCleared and zeroes the gesture tracker's drag
	 * totals, so drag left over from the turn cannot start another one in handleRotateDrag.
	 */
	aurelienribon.tweenengine.TweenCallback flagOCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// Takes the same lock the gesture handlers hold while they test the gates and start a
			// turn, so the flag never changes in the middle of that test.
			synchronized (lock) {
				leftCleared = true;
				backgroundFx.setTotalDx(0);
				backgroundFx.setTotalDy(0);
			}
		}
	};
	/**
	 * Ends a clockwise turn: reopens bottomTouchEnabled and zeroes the drag totals, mirroring
	 * flagOCallback.
	 */
	aurelienribon.tweenengine.TweenCallback flagPCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			synchronized (lock) {
				bottomTouchEnabled = true;
				backgroundFx.setTotalDx(0);
				backgroundFx.setTotalDy(0);
			}
		}
	};
	/**
	 * Attached with callback trigger 1 (BEGIN in the tween engine) to every drop timeline, so
	 * animating clears as the drop starts and checkIslands and checkOverlapBlock begin testing the
	 * falling block.
	 */
	aurelienribon.tweenengine.TweenCallback clearQCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			// resumeLock guards only this write; the readers of animating take no lock.
			synchronized (resumeLock) {
				animating = false;
			}
		}
	};
	/**
	 * Completion callback of checkAndRunScore's centre timeline; re-arms scoring for the next
	 * pass.
	 */
	aurelienribon.tweenengine.TweenCallback powerupReadyCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			bodyVisible = true;
		}
	};
	/**
	 * Completion callback of resetGame's slide-in chain: leaves the intro branch and asks the next
	 * play frame to show the buttons.
	 */
	aurelienribon.tweenengine.TweenCallback finishZCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			active2 = false;
			getFirstBlock = true;
		}
	};
	/**
	 * Runs when a powerup timer reaches 0. It re-enables applyPulse and activatePowerup in
	 * updateFrame and, for powerup 2, returns the score factor to 1.
	 */
	aurelienribon.tweenengine.TweenCallback powerupEndCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
			
			getComboCount = false; 
			if (powerupType == 2)
				multiplier = 1;
			Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
		}
	};
	/**
	 * Opens the pause overlay when buttonLeft is clicked; processInput's back key and
	 * openPauseOverlay reach it too. The bonusActive guard ignores further clicks while the
	 * overlay is open.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonClickListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {

			if (!bonusActive) {
				bonusActive = true;
				// Hides both buttons. setToggles also sets render-paused back to false, so the
				// setRenderPaused(true) below has to come after it.
				setToggles(false, active);
			
				controlsLeft.reset();
				controlsLeft.hide();
				blockChecker.setRenderPaused(true);
				Gdx.app.log("button listener ", "Pressed button");
				// Other sounds are paused before the click plays, so the click itself is not cut
				// off.
				soundPlayer.pauseAll();
				soundPlayer.playSound("audio/clickbutton.ogg",
						(float) saveHelper.getSettings().D / 100);
				soundPlayer.vibrate(
						AudioManager.VibrationPattern.MED, 0,
						saveHelper.getSettings().I);
				controlsLeft.start();
			}
		}
	};
	/**
	 * Lets the player set the fall time by tapping buttonRight, only in zen mode (active) and only
	 * within the button's 408-px width.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener speedDragListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			Gdx.app.log("speed listener ", "Pressed buttonx,y= " + x + "," + y);
			if (!active || x < 0 || x > 408)
				return;
			// map the touch position across the 408px bar to a speed between both limits
			float a = ((float) (1f - x / 408f))
					* (maxSpeed - fastestBlockSpeed) + fastestBlockSpeed;
			Gdx.app.log("speed listener ", "Pressed buttonvalue= " + a);
			// x 0 gives maxSpeed 20, x 408 gives fastestBlockSpeed 1.2, and x 204 gives 0.5 * 18.8
			// + 1.2 = 10.6. fingerlifted false also re-times the block already falling.
			setScore(a, false);
			soundPlayer.playSound("audio/clickbuttonoptioninc.ogg",
					(float) saveHelper.getSettings().D / 100);
			soundPlayer.vibrate(
					AudioManager.VibrationPattern.HIGH, 0,
					saveHelper.getSettings().I);
		}
	};

	/**
	 * Owning game object. It receives particle data, popups, panel fades and the render-pause
	 * flag, and supplies the real screen size used for the half-screen touch test.
	 */
	private EnsoGame blockChecker;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;

	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private ThemeColors config;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	boolean active;

	/**
	 * Drives all game tweens. It is advanced only in the game-over, intro and play branches, so
	 * they freeze while the pause overlay or results view shows.
	 */
	private aurelienribon.tweenengine.TweenManager tweenManager;
	/**
	 * Second tween manager, advanced only while the pause overlay is open, so fadeOutCenter's zoom
	 * animates while game tweens stand still.
	 */
	private aurelienribon.tweenengine.TweenManager overlayStage;
	/**
	 * Gesture state shared with the input side: fling flag and direction, one-shot touch-up and
	 * drag events consumed here, drag totals, slope and pointer id.
	 */
	private GestureTracker backgroundFx;
	/**
	 * Read here only through consumeBackPressed; it is also handed to both renderers.
	 */
	private KeyInputHandler hudTheme;
	private ShapeRenderer shapeRenderer;
	private com.badlogic.gdx.assets.AssetManager assets;

	/**
	 * Its angle is the board rotation. Every grid, centre-mark and particle call rotates by it,
	 * and the turn timelines animate it.
	 */
	private Tile leftBlock;
	/**
	 * The falling block: its size shrinks from maxAngle toward endScale, and its colorIndex is the
	 * block's colour.
	 */
	private Tile circleTest;
	/**
	 * Centre effect: its size sets the circle mask radius, and in renderGrid it decides when
	 * locked cells change alpha.
	 */
	private Tile centerCircle;
	/**
	 * Reused GlyphLayout, measured before each draw so text can be aligned by its width and
	 * height.
	 */
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;

	/**
	 * Pause overlay renderer, drawn while bonusActive holds.
	 */
	private RingRenderer controlsLeft;
	/**
	 * Results view renderer, drawn while pendingAnimations is above zero.
	 */
	private ButtonRenderer boardRenderer;

	/**
	 * Guards the two turn gates and the starting of turn tweens, shared by the gesture handlers,
	 * the turn callbacks and playIntroAnimation.
	 */
	Object lock;
	Object resumeLock;
	/**
	 * q^(i+2) for i = 0..10.
	 */
	float radiusPowers[];
	/**
	 * Scale at which ring j sits: q^(j+3), from about 0.536 for ring 0 down to about 0.0828 for
	 * ring 9. checkIslands and checkOverlapBlock compare the falling block's size against these.
	 */
	float cubicPowers[];
	/**
	 * Row boundaries 0, 90, 180, 270 and 360 degrees.
	 */
	float segmentAngles[];
	/**
	 * [row 0..3][ring 0..9]. A cell's selected flag means occupied, locked means part of a match,
	 * and colorIndex is its colour.
	 */
	Tile segments[][];

	/**
	 * Partner tiles, linked to segments in both directions by setParent in startLevel. They carry
	 * the animated scale (size, delay, offset) that drawGridSegments draws.
	 */
	Tile blockBuffer[][];
	/**
	 * Mesh asset names by ring index, in reverse: ring 0, the outermost, maps to seg10 and ring 9
	 * to seg1.
	 */
	private ArrayMap<Integer, String> segmentLabels;
	/**
	 * Key 0 holds the island count and keys 1..n each island's cell count. findIslands (mode 7)
	 * and applyIslandScore rebuild it.
	 */
	private ArrayMap<Integer, Integer> islandSizes;
	/**
	 * Floating score labels from runMultipliers. drawLabels draws the live ones and removes the
	 * finished ones.
	 */
	private Array<Label> labels;

	/**
	 * Colour queue. nextSelectColor pops from the end, the HUD shows the last three, and refills
	 * go in front when fewer than four remain.
	 */
	private IntArray blockIndices;
	/**
	 * Five unlock flags set by gameOverCallback and read by copyAchievementFlags.
	 */
	boolean[] isColorCleared;
	/**
	 * Twelve per-game achievement flags, indexed by the code that sets them: 0..2 score, 3
	 * ten-cell island, 4 twenty combo cells, 5 six islands, 6/7 survival minutes, 8 fifty plays,
	 * 9..11 zen minutes.
	 */
	boolean[] achieved;
	/**
	 * Shared scratch matrices. Each draw rebuilds modelMatrix from idt() and replaces
	 * combinedMatrix with a copy of camera.combined, so neither carries anything from one draw to
	 * the next.
	 */
	Matrix4 modelMatrix;
	Matrix4 combinedMatrix;
	Matrix4 projectionMatrix;
	private BoardState counter;

	/**
	 * HUD anchors that resetGame slides in. scoreLabel anchors the score box, topLabel the speed
	 * gauge, bottomLeftLabel the powerup timer and slots, and bottomRightLabel the colour queue.
	 */
	Label scoreLabel;
	Label topLabel;
	Label bottomLeftLabel;
	Label bottomRightLabel;
	/**
	 * Its x adds to the vertical cut range in drawCircleSegments, and its y scales the outline
	 * circle, the circle mask and the centre marks. resetGame and playIntroAnimation tween both.
	 */
	Label bottomBlock;
	private Label getAnchorA;
	/**
	 * Overall scale for ring drawings and floating labels: 1 normally, shrunk toward 0.0001 by
	 * fadeOutCenter.
	 */
	private Label zoomScale;

	/**
	 * Pause button at the top right, 408x60 and fully transparent, yet still clickable;
	 * buttonRight is the speed bar at the top left.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button buttonLeft;
	com.badlogic.gdx.scenes.scene2d.ui.Button buttonRight;

    boolean keyLeftPressed;
    boolean keyUpPressed;
    boolean keyRightPressed;
    boolean keyBottomPressed;
    int frameCount;
	float positionX;
	float positionY;

	int rotation;
	boolean paused;
	boolean randomMovement;
	boolean drawSegments;
	boolean compressed;
	/**
	 * Scale a new block starts at (1.4), beyond the outer ring. maxAngle - endScale is the full
	 * drop span in the re-timing maths.
	 */
	private float maxAngle;
	/**
	 * Set by runMultipliers when an island with cells scores during a checkAndRunScore pass; it
	 * gates the score sound and vibration.
	 */
	private boolean hasScoreFlag;
	/**
	 * Fraction of a second that updateTimer carries between frames.
	 */
	private float fadeAlpha;
	/**
	 * Fall time saved by changeBlockSpeed before its first change. updateFrame hands it to
	 * applyPulse and resets it; 0 means none is pending.
	 */
	float getSecondBlock;
	int lives;
	float scaleX;
	boolean inputLocked;


	/**
	 * Wires the shared libGDX objects, registers the tween accessors, precomputes ring scales,
	 * builds both 4x10 tile grids and the two top buttons, then starts a level with powerup 0 in
	 * non-zen mode. data/mytexture.png must already be loaded, since it is fetched here without an
	 * isLoaded check.
	 */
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
		// Two managers, so overlay animations can run while every game tween is frozen.
		tweenManager = new aurelienribon.tweenengine.TweenManager();
		overlayStage = new aurelienribon.tweenengine.TweenManager();

		// Raises the tween engine's per-tween value limit to four; the colour tweens (type 9) set
		// r, g, b and a at once.
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);

		// Accessors must be registered before any tween targets these classes, and resetGame at
		// the end of this constructor already tweens Tile, Label and BoardState.
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class,
				new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class,
				new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class,
				new ActorAccessor());

		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class,
				new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());
		this.backgroundFx = backgroundFx;
		this.hudTheme = hudTheme;
		shapeRenderer = new ShapeRenderer();
		this.assets = assets;
		
		leftBlock = new Tile();
		circleTest = new Tile();
		centerCircle = new Tile();
		font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
		
		// p and q are reused below; q is the ring ratio 520/640 = 0.8125.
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
		// Created before resetGame starts tweens whose callbacks synchronise on them.
		lock = new Object();
		resumeLock = new Object();
		// powers of the height/width ratio, starting at the square
		radiusPowers = new float[ringCount + 1];
		q = baseHeight / baseWidth;
		p *= q;
		p *= q;
		for (int i = 0; i < ringCount + 1; i++) {
			// i = 0 stores q^2 ≈ 0.660, i = 1 q^3 ≈ 0.536, and i = 10 q^12 ≈ 0.0828.
			radiusPowers[i] = (float) p;
			p *= q;
		}
		// powers of the height/width ratio, starting at the cube
		cubicPowers = new float[ringCount];

		p = 1;
		p *= q;
		p *= q;
		p *= q;
		for (int i = 0; i < ringCount; i++) {
			// cubicPowers[0] = q^3 ≈ 0.536 is the outermost ring, cubicPowers[9] = q^12 ≈ 0.0828
			// the innermost.
			cubicPowers[i] = (float) p;
			p *= q;
		}

		// Five entries; the fifth, 360, closes the circle.
		segmentAngles = new float[((int) segmentCount + 1)];
		for (int i = 0; i < segmentCount + 1; ++i) {
			segmentAngles[i] = 0 + i * (360f / segmentCount);
		}
		// Each grid is allocated and filled once. startLevel re-inits the same Tile objects
		// instead of creating new ones.
		segments = new Tile[(int) segmentCount][ringCount];
		blockBuffer = new Tile[(int) segmentCount][ringCount];
		for (int i = 0; i < segments.length; ++i) {
			for (int j = 0; j < segments[0].length; ++j) {
				segments[i][j] = new Tile();
				blockBuffer[i][j] = new Tile();
			}
		}
		// drawGridSegments and renderGrid fetch meshes by these names, so ring x draws the mesh
		// stored under key x.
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
		// Sizes must match the index ranges written by gameOverCallback (0..4) and the achievement
		// code (0..11).
		isColorCleared = new boolean[5];
		achieved = new boolean[12];
		modelMatrix = new Matrix4();
		combinedMatrix = new Matrix4();
		projectionMatrix = new Matrix4();
		counter = new BoardState();

		scoreLabel= new Label();
		topLabel= new Label();
		bottomLeftLabel= new Label();
		bottomRightLabel= new Label();
		bottomBlock= new Label();
		getAnchorA= new Label();
		zoomScale= new Label();
		
		// One 64x64 region of the shared texture serves both buttons. Alpha 0 in setColor makes
		// them invisible but still hit-testable.
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable button = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(
				this.assets.get("data/mytexture.png",
						com.badlogic.gdx.graphics.Texture.class), 0, 0, 64, 64));
		buttonLeft = new com.badlogic.gdx.scenes.scene2d.ui.Button(button);
		buttonLeft.setWidth(408);
		buttonLeft.setHeight(60);
		buttonLeft.setColor(.5f, .5f, .5f, 0);
		// x = 1280 - 408 = 872 puts buttonLeft flush with the right edge; y = 720 - 105 = 615.
		buttonLeft.setX(screenSize.x - 408);
		buttonLeft.setY(screenSize.y - 105);
		buttonLeft.addListener(buttonClickListener);
		this.stage.addActor(buttonLeft);
		buttonRight = new com.badlogic.gdx.scenes.scene2d.ui.Button(button);
		buttonRight.setWidth(408);
		buttonRight.setHeight(60);
		buttonRight.setColor(.5f, .5f, .5f, 0);
		// buttonRight takes the same row at the left edge.
		buttonRight.setX(0);
		buttonRight.setY(screenSize.y - 105);
		buttonRight.addListener(speedDragListener);
		this.stage.addActor(buttonRight);
		// Both buttons start hidden; the first play frame after the intro shows them.
		setToggles(false, active);
		// The first game has powerup 0 and is non-zen (active false).
		resetGame(0, active);
	}
	
	/**
	 * Draws the next three queued colours as circles 40, 100 and 160 px left of bottomRightLabel,
	 * each an outline-colour circle at 1.2x with the colour circle at 1x on top. It reads the last
	 * three entries of blockIndices, which nextSelectColor keeps at three or more after each pop.
	 */
	public void drawPowerupCircles() {
		Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
		Gdx.gl20.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		Gdx.gl20.glEnable(3042); // GL_BLEND

		if (assets.isLoaded(
				"shader/circleseg", ShaderProgram.class) 
				&& assets.isLoaded(
						"data/mytexture.png",
						com.badlogic.gdx.graphics.Texture.class)) {
			batch.setShader(assets.get("shader/circleseg",
					ShaderProgram.class));
			
			// begin binds the custom shader, which the setUniform calls and Mesh.render below rely
			// on; the batch itself draws no sprites.
			batch.begin();
			
			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			// the last three queued colors, each drawn as a scaled outline circle with the color on top
			int colora = blockIndices.get(blockIndices.size -3);
			modelMatrix
					.idt()
					.scale(1.2f, 1.2f, 1f)
					.trn(bottomRightLabel.getX()-40, bottomRightLabel.getY(), 0);
			// Works on a copy so camera.combined itself is not multiplied.
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png",
					com.badlogic.gdx.graphics.Texture.class).bind();
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf("u_color", config.outlineColor.r, config.outlineColor.g,
							config.outlineColor.b, config.outlineColor.a);
			// Mode 4 is GL_TRIANGLES. The mesh is skipped without error until its asset has
			// loaded.
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			modelMatrix
			.idt()
			.scale(1f, 1f, 1f)
			.trn(bottomRightLabel.getX()-40, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf("u_color", config.blockColors[colora].r, config.blockColors[colora].g,
							config.blockColors[colora].b,config.blockColors[colora].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			int colorb = blockIndices.get(blockIndices.size -2);
			
			modelMatrix
			.idt()
			.scale(1.2f, 1.2f, 1f)
			.trn(bottomRightLabel.getX()-100, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf("u_color", config.outlineColor.r, config.outlineColor.g,
							config.outlineColor.b, config.outlineColor.a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			modelMatrix
			.idt()
			.scale(1f, 1f, 1f)
			.trn(bottomRightLabel.getX()-100, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf("u_color", config.blockColors[colorb].r, config.blockColors[colorb].g,
							config.blockColors[colorb].b,config.blockColors[colorb].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			int colorc = blockIndices.get(blockIndices.size -1);
			
			modelMatrix
			.idt()
			.scale(1.2f, 1.2f, 1f)
			.trn(bottomRightLabel.getX()-160, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf("u_color", config.outlineColor.r, config.outlineColor.g,
							config.outlineColor.b, config.outlineColor.a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}
			modelMatrix
			.idt()
			.scale(1f, 1f, 1f)
			.trn(bottomRightLabel.getX()-160, bottomRightLabel.getY(), 0);
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg",
					ShaderProgram.class).setUniformf("u_color", config.blockColors[colorc].r, config.blockColors[colorc].g,
							config.blockColors[colorc].b,config.blockColors[colorc].a);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets
						.get("powerupcirclemesh",
								com.badlogic.gdx.graphics.Mesh.class).render(
								assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

				
			batch.flush();
			
			batch.end();
			// Restores the default sprite shader for the draws that follow.
			batch.setShader((ShaderProgram) null);
			
		}
	
		// Leaves depth testing and blending off for the next draw, which turns them on again if it
		// needs them; every draw method here does the same.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}
	
	/**
	 * Draws bonusSprite's value as an integer in bonusSprite's color, scale and alpha, next to
	 * scoreLabel.
	 */
	public void drawScore() {
		Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
		Gdx.gl20.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		Gdx.gl20.glEnable(3042); // GL_BLEND
		
		// The cast truncates, so 1234.7 shows as 1234.
		String m = String.valueOf((int)bonusSprite.getValue());
		if (assets.isLoaded(
				"font/regular_con32_s32-3.fnt")) {
			// The scale is set on the shared font data before measuring, so font.width and
			// font.height match the drawn text.
			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class)
					.getData().setScale(bonusSprite.getScale());

			font.setText(assets.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class),m);

			// The distance-field font shader is fetched without an isLoaded check, so it must be
			// loaded by the time the font is.
			batch.setShader(assets.get("shader/distancefont",
					ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			assets.get("font/regular_con32_s32-3.fnt",
					com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(bonusSprite.getRed(),
					bonusSprite.getGreen(), bonusSprite.getBlue(), bonusSprite.getAlpha());

			// x is the label x plus 114 (189 - 75) minus font.width.
			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(
							batch,
							m,
							scoreLabel.getX() + 189
									- 75 - font.width,
							scoreLabel.getY() + font.height / 2);
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Draws a row of dots where the score goes, in bonusSprite's style; renderEnding uses it in
	 * zen views. The text sits 14 px higher than drawScore's.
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
					.getData().setScale(bonusSprite.getScale());

			// the layout is measured on the dashes, the dots are what gets drawn
			font.setText(assets.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class),m);

			batch.setShader(assets.get("shader/distancefont",
					ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			assets.get("font/regular_con32_s32-3.fnt",
					com.badlogic.gdx.graphics.g2d.BitmapFont.class).setColor(bonusSprite.getRed(),
					bonusSprite.getGreen(), bonusSprite.getBlue(), bonusSprite.getAlpha());

			assets
					.get("font/regular_con32_s32-3.fnt",
							com.badlogic.gdx.graphics.g2d.BitmapFont.class).draw(
							batch,
							".  .  .",
							scoreLabel.getX() + 189
									- 75 - font.width,
							scoreLabel.getY() + font.height / 2+14);
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

    // Locks every tile that is part of a matching group of three; rows wrap around from the last to the first.
    public void markMatches(){
        // Every cell is tested as part of each three-cell shape it belongs to: a run of three
        // along its row, a run of three across rows, and L shapes with one adjacent row. Rings 0
        // and 9 get only the run across rows. Locks set here are what findIslands later floods and
        // checkAndRunScore clears, and locking the same cell twice does no harm.
        for(int i =0;i < segments.length;i++){
            for(int j = 0; j < segments[0].length; j ++){

                // Row 0's lower neighbour is row 3, since the rows form a ring.
                if(i == 0) { //top row
                    if(j != 0 && j != segments[0].length - 1) { //not in the first or last column
                        // Rule for every shape: all three cells selected, none of colour 6, and
                        // colours agreeing with 7 as a wildcard. For example 2, 7, 2 locks, 7, 7,
                        // 4 locks, and 7, 2, 3 does not, because with a 7 in the middle the other
                        // two must still match unless one is 7.
                        if ((segments[i][j].getColorIndex() != 6)
                                && (segments[i][j - 1].getColorIndex() != 6)
                                && (segments[i][j + 1].getColorIndex() != 6)) {
                            if (((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i][j + 1].isSelected())) ) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                }
                            }
                        }
                        // Corner shapes through the wrapped neighbour row 3: this cell plus row
                        // 3's cell in the same ring and the next ring inward (j + 1), then outward
                        // (j - 1) below.
                        if((segments[i][j].getColorIndex() != 6) && (segments[segments.length - 1][j].getColorIndex() != 6) && (segments[segments.length - 1][j + 1].getColorIndex() != 6)) {
                            if(((segments[i][j].isSelected()) && (segments[segments.length - 1][j].isSelected()) && (segments[segments.length - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() == 7 && segments[segments.length - 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() != 7 && segments[segments.length - 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() == segments[segments.length - 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[segments.length - 1][j].getColorIndex() || segments[segments.length - 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[segments.length - 1][j + 1].getColorIndex() || segments[segments.length - 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[segments.length - 1][j].setLocked(true);
                                    segments[segments.length - 1][j + 1].setLocked(true);
                                }
                            }
                        }
                        if((segments[i][j].getColorIndex() != 6) && (segments[segments.length - 1][j].getColorIndex() != 6) && (segments[segments.length - 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[segments.length - 1][j].isSelected()) && (segments[segments.length - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() == 7 && segments[segments.length - 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() != 7 && segments[segments.length - 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() == segments[segments.length - 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[segments.length - 1][j].getColorIndex() || segments[segments.length - 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[segments.length - 1][j - 1].getColorIndex() || segments[segments.length - 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[segments.length - 1][j].setLocked(true);
                                    segments[segments.length - 1][j - 1].setLocked(true);
                                }
                            }
                        // Corner shapes through row 1: its cell in the same ring plus the next
                        // ring inward or outward.
                        if((segments[i][j].getColorIndex() != 6) && (segments[i + 1][j].getColorIndex() != 6) && (segments[i + 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == 7 && segments[i + 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() != 7 && segments[i + 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == segments[i + 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i + 1][j].getColorIndex() || segments[i + 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j + 1].getColorIndex() || segments[i + 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i + 1][j].getColorIndex() != 6) && (segments[i + 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == 7 && segments[i + 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() != 7 && segments[i + 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == segments[i + 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i + 1][j].getColorIndex() || segments[i + 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j - 1].getColorIndex() || segments[i + 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                        // L shapes that step along this row first (j + 1 or j - 1), then into row
                        // 3 or row 1 at that ring.
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j + 1].getColorIndex() != 6) && (segments[segments.length - 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[segments.length - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == 7 && segments[segments.length - 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7 && segments[segments.length - 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == segments[segments.length - 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[segments.length - 1][j + 1].getColorIndex() || segments[segments.length - 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[segments.length - 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j + 1].getColorIndex() != 6) && (segments[i + 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == 7 && segments[i + 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7 && segments[i + 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == segments[i + 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j + 1].getColorIndex() || segments[i + 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j - 1].getColorIndex() != 6) && (segments[segments.length - 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[segments.length - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[segments.length - 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[segments.length - 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[segments.length - 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[segments.length - 1][j - 1].getColorIndex() || segments[segments.length - 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[segments.length - 1][j - 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j - 1].getColorIndex() != 6) && (segments[i + 1][j  - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i + 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i + 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i + 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j - 1].getColorIndex() || segments[i + 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                    }
                    //cells above and below (rows wrap around)
                    if((segments[i][j].getColorIndex() != 6) && (segments[i + 1][j].getColorIndex() != 6) && (segments[segments.length - 1][j].getColorIndex() != 6))
                        if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[segments.length - 1][j].isSelected()))) {
                            if((segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == 7 && segments[segments.length - 1][j].getColorIndex() != 7)
                                    || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() != 7 && segments[segments.length - 1][j].getColorIndex() == 7)
                                    || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == segments[segments.length - 1][j].getColorIndex())
                                    || ((segments[i][j].getColorIndex() == segments[i + 1][j].getColorIndex() || segments[i + 1][j].getColorIndex() == 7)
                                    && (segments[i][j].getColorIndex() == segments[segments.length - 1][j].getColorIndex() || segments[segments.length - 1][j].getColorIndex() == 7)) ) {
                                segments[i][j].setLocked(true);
                                segments[i + 1][j].setLocked(true);
                                segments[segments.length - 1][j].setLocked(true);
                            }
                        }
                }
                else if(i == segments.length - 1) { //bottom row
                    if(j != 0 && j != segments[0].length - 1) { //not in the first or last column
                        if ((segments[i][j].getColorIndex() != 6)
                                && (segments[i][j - 1].getColorIndex() != 6)
                                && (segments[i][j + 1].getColorIndex() != 6)) {
                            if (((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i][j + 1].isSelected())) ) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                }
                            }
                        }
                        // Corner shapes through row 2, the unwrapped neighbour.
                        if((segments[i][j].getColorIndex() != 6) && (segments[i - 1][j].getColorIndex() != 6) && (segments[i - 1][j + 1].getColorIndex() != 6)) {
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == 7 && segments[i - 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() != 7 && segments[i - 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == segments[i - 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i - 1][j].getColorIndex() || segments[i - 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j + 1].getColorIndex() || segments[i - 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i - 1][j].getColorIndex() != 6) && (segments[i - 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == 7 && segments[i - 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() != 7 && segments[i - 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == segments[i - 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i - 1][j].getColorIndex() || segments[i - 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j - 1].getColorIndex() || segments[i - 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        // Corner shapes through the wrapped neighbour row 0.
                        if((segments[i][j].getColorIndex() != 6) && (segments[0][j].getColorIndex() != 6) && (segments[0][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[0][j].isSelected()) && (segments[0][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[0][j].getColorIndex() == 7 && segments[0][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[0][j].getColorIndex() != 7 && segments[0][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[0][j].getColorIndex() == segments[0][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[0][j].getColorIndex() || segments[0][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[0][j + 1].getColorIndex() || segments[0][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[0][j].setLocked(true);
                                    segments[0][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[0][j].getColorIndex() != 6) && (segments[0][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[0][j].isSelected()) && (segments[0][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[0][j].getColorIndex() == 7 && segments[0][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[0][j].getColorIndex() != 7 && segments[0][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[0][j].getColorIndex() == segments[0][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[0][j].getColorIndex() || segments[0][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[0][j - 1].getColorIndex() || segments[0][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[0][j].setLocked(true);
                                    segments[0][j - 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j + 1].getColorIndex() != 6) && (segments[i - 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == 7 && segments[i - 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7 && segments[i - 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == segments[i - 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j + 1].getColorIndex() || segments[i - 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j + 1].getColorIndex() != 6) && (segments[0][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[0][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == 7 && segments[0][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7 && segments[0][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == segments[0][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[0][j + 1].getColorIndex() || segments[0][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[0][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j - 1].getColorIndex() != 6) && (segments[i - 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i - 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i - 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i - 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j - 1].getColorIndex() || segments[i - 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j - 1].getColorIndex() != 6) && (segments[0][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[0][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[0][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[0][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[0][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[0][j - 1].getColorIndex() || segments[0][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[0][j - 1].setLocked(true);
                                }
                            }
                    }
                    //cells above and below (rows wrap around)
                    if((segments[i][j].getColorIndex() != 6) && (segments[i - 1][j].getColorIndex() != 6) && (segments[0][j].getColorIndex() != 6))
                        if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[0][j].isSelected()))) {
                            if((segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == 7 && segments[0][j].getColorIndex() != 7)
                                    || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() != 7 && segments[0][j].getColorIndex() == 7)
                                    || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == segments[0][j].getColorIndex())
                                    || ((segments[i][j].getColorIndex() == segments[i - 1][j].getColorIndex() || segments[i - 1][j].getColorIndex() == 7)
                                    && (segments[i][j].getColorIndex() == segments[0][j].getColorIndex() || segments[0][j].getColorIndex() == 7)) ) {
                                segments[i][j].setLocked(true);
                                segments[i - 1][j].setLocked(true);
                                segments[0][j].setLocked(true);
                            }
                        }
                }
                else { //middle rows
                    // Middle rows, 1 and 2, have both neighbours without wrapping.
                    if(j != 0 && j != segments[0].length - 1) { //not in the first or last column
                        if ((segments[i][j].getColorIndex() != 6)
                                && (segments[i][j - 1].getColorIndex() != 6)
                                && (segments[i][j + 1].getColorIndex() != 6)) {
                            if (((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i][j + 1].isSelected())) ) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                }
                            }
                        }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i - 1][j].getColorIndex() != 6) && (segments[i - 1][j + 1].getColorIndex() != 6)) {
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == 7 && segments[i - 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() != 7 && segments[i - 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == segments[i - 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i - 1][j].getColorIndex() || segments[i - 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j + 1].getColorIndex() || segments[i - 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i - 1][j].getColorIndex() != 6) && (segments[i - 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == 7 && segments[i - 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() != 7 && segments[i - 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == segments[i - 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i - 1][j].getColorIndex() || segments[i - 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j - 1].getColorIndex() || segments[i - 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i - 1][j].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i + 1][j].getColorIndex() != 6) && (segments[i + 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == 7 && segments[i + 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() != 7 && segments[i + 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == segments[i + 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i + 1][j].getColorIndex() || segments[i + 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j + 1].getColorIndex() || segments[i + 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i + 1][j].getColorIndex() != 6) && (segments[i + 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i + 1][j].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == 7 && segments[i + 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() != 7 && segments[i + 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() == segments[i + 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i + 1][j].getColorIndex() || segments[i + 1][j].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j - 1].getColorIndex() || segments[i + 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i + 1][j].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j + 1].getColorIndex() != 6) && (segments[i - 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i - 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == 7 && segments[i - 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7 && segments[i - 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == segments[i - 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j + 1].getColorIndex() || segments[i - 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i - 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j + 1].getColorIndex() != 6) && (segments[i + 1][j + 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j + 1].isSelected()) && (segments[i + 1][j + 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == 7 && segments[i + 1][j + 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() != 7 && segments[i + 1][j + 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j + 1].getColorIndex() == segments[i + 1][j + 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j + 1].getColorIndex() || segments[i][j + 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j + 1].getColorIndex() || segments[i + 1][j + 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j + 1].setLocked(true);
                                    segments[i + 1][j + 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j - 1].getColorIndex() != 6) && (segments[i - 1][j - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i - 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i - 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i - 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i - 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i - 1][j - 1].getColorIndex() || segments[i - 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i - 1][j - 1].setLocked(true);
                                }
                            }
                        if((segments[i][j].getColorIndex() != 6) && (segments[i][j - 1].getColorIndex() != 6) && (segments[i + 1][j  - 1].getColorIndex() != 6))
                            if(((segments[i][j].isSelected()) && (segments[i][j - 1].isSelected()) && (segments[i + 1][j - 1].isSelected()))) {
                                if((segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == 7 && segments[i + 1][j - 1].getColorIndex() != 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() != 7 && segments[i + 1][j - 1].getColorIndex() == 7)
                                        || (segments[i][j].getColorIndex() == 7 && segments[i][j - 1].getColorIndex() == segments[i + 1][j - 1].getColorIndex())
                                        || ((segments[i][j].getColorIndex() == segments[i][j - 1].getColorIndex() || segments[i][j - 1].getColorIndex() == 7)
                                        && (segments[i][j].getColorIndex() == segments[i + 1][j - 1].getColorIndex() || segments[i + 1][j - 1].getColorIndex() == 7)) ) {
                                    segments[i][j].setLocked(true);
                                    segments[i][j - 1].setLocked(true);
                                    segments[i + 1][j - 1].setLocked(true);
                                }
                            }
                    }
                    //cells above and below
                    if((segments[i][j].getColorIndex() != 6) && (segments[i - 1][j].getColorIndex() != 6) && (segments[i + 1][j].getColorIndex() != 6)) {
                        if(((segments[i][j].isSelected()) && (segments[i - 1][j].isSelected()) && (segments[i + 1][j].isSelected())) ) {
                            if((segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == 7 && segments[i + 1][j].getColorIndex() != 7)
                                    || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() != 7 && segments[i + 1][j].getColorIndex() == 7)
                                    || (segments[i][j].getColorIndex() == 7 && segments[i - 1][j].getColorIndex() == segments[i + 1][j].getColorIndex())
                                    || ((segments[i][j].getColorIndex() == segments[i - 1][j].getColorIndex() || segments[i - 1][j].getColorIndex() == 7)
                                    && (segments[i][j].getColorIndex() == segments[i + 1][j].getColorIndex() || segments[i + 1][j].getColorIndex() == 7)) ) {
                                segments[i][j].setLocked(true);
                                segments[i - 1][j].setLocked(true);
                                segments[i + 1][j].setLocked(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the speed gauge meshes with the speed mask shader.
     */
    public void drawSpeedMask()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Get Transformation Matrix
        modelMatrix.set(projectionMatrix);
        combinedMatrix.set(projectionMatrix);
        modelMatrix.idt().scale(1, 1, 1).trn(topLabel.getX(), topLabel.getY(), 0);
        combinedMatrix = camera.combined.cpy();
        combinedMatrix.mul(modelMatrix);
        // 1 at the slowest speed, 0 at the fastest
        float speedProgress = 1 - ((blockSpeed - fastestBlockSpeed) / (maxSpeed - fastestBlockSpeed));

        // While tweenManager.containsTarget holds true for isBonusActive, the gauge follows that label's value
        // instead of blockSpeed, over the same range.
        if (tweenManager.containsTarget(isBonusActive))
        {
            speedProgress = 1 - ((isBonusActive.getValue() - fastestBlockSpeed) / (maxSpeed - fastestBlockSpeed));
        }

        // blockSpeed 5 gives speedProgress 1 - 3.8/18.8 ≈ 0.80 and a mask centre at topLabel x -
        // 189 + 326.4; 0 puts it at x - 189, the bar's left end, and 1 at x + 219, 408 px along.
        float usePosX = topLabel.getX() - 189 + (408 * speedProgress);
        Color color = topLabel.getColor();
        // Get the center of the mask
        Vector3 circlePos = new Vector3();
        // Projected to window coordinates, the space of the u_circleposrad value passed to the
        // shader.
        circlePos = camera.project(new Vector3(usePosX, 1, 1));

        if (assets.isLoaded("shader/speedmask", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            // Use shader for drawing
            batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));

            // Begin drawing
            batch.begin();

            // Set Transformation Matrices for to put all the data on the screen
            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", circlePos);

            assets.get("data/mytexture.png", Texture.class).bind();

            if (assets.isLoaded("speedmainbody"))
            {
                assets.get("speedmainbody", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // End cap: the border mesh turned -90 degrees and placed 189 px right of the anchor.
            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(topLabel.getX() + 189, topLabel.getY(), 0);
            combinedMatrix = camera.combined.cpy();
            combinedMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);

            if (assets.isLoaded("buttoncircleborder"))
            {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // End shader use
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the score circle, first through the circle mask shader, then as an outline.
     */
    public void drawCircleSegments()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("shader/circlemask2", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            //fit the circle to the resolution correctly
            double heightLimited = Math.pow(baseHeight / baseWidth, 13) * baseWidth;

            Vector3 valleyStartB = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 + heightLimited), 1));
            Vector3 valleyEndB = camera.project(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 - heightLimited), 1));
            Vector3 valleyMiddleB = new Vector3(valleyStartB.y, valleyEndB.y, 0);

            Color color = new Color(config.centerColor.r, config.centerColor.g, config.centerColor.b, config.centerColor.a);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", camera.combined);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();

            if (assets.isLoaded("backlinesmesh"))
            {
            }

            batch.end();
            batch.setShader((ShaderProgram) null);

            //masked circle, same color as above
            Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            batch.setShader(assets.get("shader/circlemask2", ShaderProgram.class));
            batch.begin();
            // Runs once, with draw = 3, so multiply = q^3 ≈ 0.536, the outer ring's scale.
            for (int draw = 3; draw > 2; draw--)
            {
                double multiply = Math.pow(baseHeight / baseWidth, draw);
                modelMatrix.set(projectionMatrix);
                combinedMatrix.set(projectionMatrix);
                combinedMatrix = camera.combined.cpy();
                // x is scaled by zoomScale and y is not, so fadeOutCenter narrows this circle
                // horizontally only.
                modelMatrix.idt().scale((float) multiply * 1.0f * zoomScale.getScale(), (float) multiply * 1.0f, 1).trn(screenSize.x / 2, screenSize.y / 2, 0);
                combinedMatrix.mul(modelMatrix);
                //need to create mask vectors
                Vector3 circlePos = new Vector3();
                Vector3 circlePosR = new Vector3();
                Vector3 circlePosB = new Vector3();
                Vector3 circlePosT = new Vector3();
                circlePos = camera.project(new Vector3(screenSize.x / 2, screenSize.y / 2, 1));
                // Edge point multiply * 640 - 3 units left of centre, about 340 units with
                // multiply 0.536. After projection, circlePos.x - mask.x becomes the shader
                // radius.
                Vector3 mask = camera.project(new Vector3(screenSize.x / 2 - (float) (multiply * 640.0 - 3.0), screenSize.y / 2, 1));
                // x, y: circle center; z: radius
                Vector3 maskPos = new Vector3(circlePos.x, circlePos.y, circlePos.x - mask.x);

                // radius1 ≈ 43 units; the cut range spans that far above and below the centre plus
                // bottomBlock's x.
                float radius1 = (float) ((float) Math.pow(baseHeight / baseWidth, 13) * baseWidth);

                Vector3 topTrans;
                topTrans = camera.project(new Vector3(screenSize.x / 2, screenSize.y / 2 + radius1 + bottomBlock.getX(), 1));
                Vector3 bottomTrans;
                bottomTrans = camera.project(new Vector3(screenSize.x / 2, screenSize.y / 2 - radius1 - bottomBlock.getX(), 1));
                float topY = topTrans.y;
                float bottomY = bottomTrans.y;
                // u_cutrange holds the projected top and bottom y of that band.
                Vector2 scrollYB2 = new Vector2(topY, bottomY);

                assets.get("shader/circlemask2", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_cutrange", scrollYB2);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_circleposrad", maskPos);

                assets.get("data/mytexture.png", Texture.class).bind();

                if (assets.isLoaded("scorecirclemesh"))
                {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circlemask2", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);

            Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
            Gdx.gl20.glDisable(GL20.GL_BLEND);

            //outline
            Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            for (int draw = 3; draw > 2; draw--)
            {
                double multiply = Math.pow(baseHeight / baseWidth, draw);
                modelMatrix.set(projectionMatrix);
                combinedMatrix.set(projectionMatrix);
                combinedMatrix = camera.combined.cpy();
                // bottomBlock's y scales the outline's width here, while drawCircleMask uses it
                // only on x as well.
                modelMatrix.idt().scale((float) multiply * bottomBlock.getY() * zoomScale.getScale(), (float) multiply * 1.0f, 1).trn(screenSize.x / 2, screenSize.y / 2, 0);
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                assets.get("data/mytexture.png", Texture.class).bind();

                if (assets.isLoaded("scorecirclemesh"))
                {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the border mesh and the body mesh of the ring, turned half a segment past 180 degrees.
     */
    public void drawBorderRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                 && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(projectionMatrix);
            combinedMatrix.set(projectionMatrix);
            combinedMatrix = camera.combined.cpy();
            // Scale follows the falling block's size; the rotation is -180 - 45 = -225 degrees
            // with four segments.
            modelMatrix.idt().scale(circleTest.getSize() * zoomScale.getScale(), circleTest.getSize() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), -180f + (0 - 360f/segmentCount/2)) .trn(screenSize.x/2,screenSize.y/2,0);
            Color color = config.iconColor;

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();

            if (assets.isLoaded("bordermesh"))
            {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The body mesh takes the falling block's colour, looked up in segmentColors by its
            // colorIndex.
            Color color2 = config.segmentColors[circleTest.getColorIndex()];

            combinedMatrix = camera.combined.cpy();
            modelMatrix.idt().scale(circleTest.getSize() * zoomScale.getScale(), circleTest.getSize() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), - 222.35297f) .trn(screenSize.x/2,screenSize.y/2,0);

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color2.r, color2.g, color2.b, color2.a);

            if (assets.isLoaded("lrbodymesh"))
            {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the border mesh and the body mesh of the ring, turned half a segment back from 0 degrees.
     */
    public void drawBodyRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                 && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            modelMatrix.set(projectionMatrix);
            combinedMatrix.set(projectionMatrix);
            combinedMatrix = camera.combined.cpy();
            // Rotation 0 - 45 = -45 degrees, 180 degrees from drawBorderRing's border.
            modelMatrix.idt().scale(circleTest.getSize() * zoomScale.getScale(), circleTest.getSize() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), 0f + (0 - 360f/segmentCount/2)) .trn(screenSize.x/2,screenSize.y/2,0);
            Color color = config.iconColor;

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();

            if (assets.isLoaded("bordermesh"))
            {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            Color color2 = config.segmentColors[circleTest.getColorIndex()];

            combinedMatrix = camera.combined.cpy();
            // -42.352943 is 180 less than drawBorderRing's -222.35297, so the two bodies sit on
            // opposite sides.
            modelMatrix.idt().scale(circleTest.getSize() * zoomScale.getScale(), circleTest.getSize() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), -42.352943f) .trn(screenSize.x/2,screenSize.y/2,0);

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color2.r, color2.g, color2.b, color2.a);

            if (assets.isLoaded("lrbodymesh"))
            {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


    }

    /**
     * Draws the partner tiles in blockBuffer that are flagged animating, at their current size and
     * their row's rotation. A tile whose size exactly equals its delay has arrived: if that size
     * also equals a cubicPowers entry it draws that ring's segment mesh, otherwise the bordermesh
     * scaled by its size.
     */
    public void drawGridSegments()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();
            for(int x = 0; x < (blockBuffer[0].length); x++)
            {
                for(int y = 0; y < (blockBuffer.length); y++)
                {
                    // Tiles not animating are skipped here; renderGrid draws settled cells from
                    // segments.
                    if(blockBuffer[y][x].isAnimating())
                    {
                        if(blockBuffer[y][x].getSize() == blockBuffer[y][x].getDelay())
                        {

                            //a tile whose scale matches one of cubicPowers draws that entry's mesh
                            int iconIndex = 0;
                            boolean existsPowerD = false;
                            // Compares floats exactly; a size matching no entry takes the
                            // bordermesh branch.
                            for (int activeTile = 0; activeTile < cubicPowers.length; activeTile++) {

                                if(cubicPowers[activeTile] == blockBuffer[y][x].getSize())
                                {
                                    existsPowerD = true;
                                    iconIndex = activeTile;
                                }
                            }
                            if(existsPowerD)
                            {
                                modelMatrix.set(projectionMatrix);
                                combinedMatrix.set(projectionMatrix);
                                combinedMatrix = camera.combined.cpy();
                                // Scale 1, as renderGrid uses for settled cells' ring meshes, with
                                // the same row rotation, leftBlock angle - 90*y - 45.
                                modelMatrix.idt().scale(1.0f * zoomScale.getScale(), 1.0f * zoomScale.getScale(), 1.0f) .rotate(new Vector3(0, 0, 1f), leftBlock.getAngle() - ((360/segmentCount * y)) - 360f/segmentCount/2)
                                        .trn(screenSize.x/2, screenSize.y/2, 0);

                                combinedMatrix.mul(modelMatrix);
                                Color color3 = config.iconColor;
                                Color color = new Color(color3);

                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                assets.get("data/mytexture.png", Texture.class).bind();
                                // No isLoaded check: every seg mesh must be loaded before blocks
                                // move.
                                assets.get(segmentLabels.get(iconIndex), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                            }
                            else
                            {
                                modelMatrix.set(projectionMatrix);
                                combinedMatrix.set(projectionMatrix);
                                combinedMatrix = camera.combined.cpy();
                                modelMatrix.idt().scale(blockBuffer[y][x].getSize() * 1.0f * zoomScale.getScale(), blockBuffer[y][x].getSize() * 1.0f * zoomScale.getScale(), 1.0f) .rotate(new Vector3(0, 0, 1f), leftBlock.getAngle() - ((360/segmentCount * y)) - 360f/segmentCount/2)
                                        .trn(screenSize.x/2, screenSize.y/2, 0);

                                combinedMatrix.mul(modelMatrix);
                                Color color3 = config.iconColor;
                                Color color = new Color(color3);

                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                assets.get("data/mytexture.png", Texture.class).bind();

                                if (assets.isLoaded("bordermesh"))
                                {
                                    assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                                }
                            }
                        }
                        else
                        {
                            modelMatrix.set(projectionMatrix);
                            combinedMatrix.set(projectionMatrix);
                            combinedMatrix = camera.combined.cpy();
                            modelMatrix.idt().scale(blockBuffer[y][x].getSize() * 1.0f * zoomScale.getScale(), blockBuffer[y][x].getSize() * 1.0f * zoomScale.getScale(), 1.0f)
                                    .rotate(new Vector3(0, 0, 1f), leftBlock.getAngle() - ((360/segmentCount * y))- 360f/segmentCount/2 )
                                    .trn(screenSize.x/2,screenSize.y/2,0);


                            combinedMatrix.mul(modelMatrix);
                            Color color3 = config.iconColor;
                            Color color4 = new Color(color3);

                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color4.r, color4.g, color4.b, color4.a);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                            assets.get("data/mytexture.png", Texture.class).bind();

                            if (assets.isLoaded("bordermesh"))
                            {
                                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                            }
                        }
                    }
                }
            }
            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

	/**
	 * Draws each settled, selected cell: its ring's outline mesh at scale 1 in iconColor, then
	 * lrbodymesh at the ring's scale in the cell's colour. A locked cell's outline alpha becomes
	 * strokeWidth once centerCircle's size reaches the ring's scale.
	 */
	public void renderGrid()
	{

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			//render grid

			double increment = baseHeight / baseWidth;
			// currentScale starts at q^2 and is multiplied once before each ring, so ring x uses
			// q^(x+3): 0.536 for ring 0, 0.0828 for ring 9.
			double currentScale = 1 * increment * increment;

			for(int x = 0; x < segments[0].length; x++)
			{
				currentScale *= increment;
				for(int y = 0; y < segments.length; y++)
				{
					if(segments[y][x].isSelected() && segments[y][x].isAnimating())
					{
					}
					if(segments[y][x].isSelected() && !segments[y][x].isAnimating())
					{

						modelMatrix.set(projectionMatrix);
						combinedMatrix.set(projectionMatrix);
						combinedMatrix = camera.combined.cpy();

						// With 4 segments, row y is turned by leftBlock.getAngle() - 90*y - 45,
						// which puts the outline in the middle of its 90-degree span.
						modelMatrix.idt().scale((1.f)*zoomScale.getScale(), (1.f)*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getAngle()
								- (y * (360/segmentCount)) - (360/segmentCount)/2).trn(screenSize.x/2, (screenSize.y/2), 0);

                    /* Combine the matrices */
						combinedMatrix.mul(modelMatrix);

						Color outlineColor = new Color(config.iconColor);
						if(segments[y][x].isLocked())
						{
							// Outer rings have larger scales, so centerCircle must grow further
							// before they change; this is how the centre cycle in checkAndRunScore
							// marks matches.
							if(centerCircle.getSize() >= cubicPowers[x]) {
								outlineColor.a = (config.strokeWidth);
							}
						}

						//Render outline of segment
						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", outlineColor.r, outlineColor.g, outlineColor.b, outlineColor.a);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
						assets.get("data/mytexture.png", Texture.class).bind();
						// Fetched without an isLoaded check, like drawGridSegments' ring meshes.
						assets.get(segmentLabels.get(x), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);


						final Color strokeColor = config.segmentColors[segments[y][x].getColorIndex()];
						combinedMatrix = camera.combined.cpy();

						// -63.52941 + 21.17647 = -42.35294, the same body offset drawBodyRing
						// uses.
						modelMatrix.idt().scale((float)currentScale*(1.f)*zoomScale.getScale(),(float)currentScale*(1.f)*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getAngle()
								- (y * (360/segmentCount)) - 63.52941f + 21.17647f).trn(screenSize.x/2, (screenSize.y/2), 0);
						combinedMatrix.mul(modelMatrix);


						assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
						assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", strokeColor.r, strokeColor.g, strokeColor.b, strokeColor.a);

						if(assets.isLoaded("lrbodymesh"))
						{
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
						}


					}
				}
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws the segcenter mesh four times, turned +0, +90, +180 and +270 degrees from leftBlock's
	 * angle, in centerColors 0..3, scaled by bottomBlock's y and zoomScale. segcenter is fetched
	 * without an isLoaded check, so it must be loaded before the first frame.
	 */
	public void renderSegmentCenters()
	{

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			//render segment centers

			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.combined.cpy();

			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getAngle()
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.centerColors[0].r, config.centerColors[0].g, config.centerColors[0].b, config.centerColors[0].a);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);





			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.combined.cpy();

			// Rows turn -90 per index, so this +90 copy lines up with row 3, and the +270 copy
			// below with row 1.
			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getAngle()
					+ 90
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.centerColors[1].r, config.centerColors[1].g, config.centerColors[1].b, config.centerColors[1].a);


			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);



			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.combined.cpy();

			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getAngle()
					+ 180
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.centerColors[2].r, config.centerColors[2].g, config.centerColors[2].b, config.centerColors[2].a);


			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);



			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			combinedMatrix = camera.combined.cpy();

			modelMatrix.idt().scale((bottomBlock.getY())*zoomScale.getScale(),(bottomBlock.getY())*zoomScale.getScale(),1).rotate(new Vector3(0,0,1), leftBlock.getAngle()
					+ 270
					- ((360/segmentCount)/2)).trn(screenSize.x/2, screenSize.y/2, 0);

            /* Combine the matrices */
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.centerColors[3].r, config.centerColors[3].g, config.centerColors[3].b, config.centerColors[3].a);


			assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}


		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Advances the scene2d stage by the frame time and draws it, which is how the two transparent
	 * buttons receive clicks. It also leaves the batch projection set to camera.combined.
	 */
	public void renderText()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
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
	 * Draws the powerup timer bar with the speedmask shader. The mask centre sits
	 * cursor.getSize()/100 of 228 px from bottomLeftLabel x - 9; a size of 50 puts it at x - 9 +
	 * 114 = x + 105. cursor must exist, which startLevel guarantees.
	 */
	public void renderSpeedGauge()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);

		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);



		modelMatrix.set(projectionMatrix);
		combinedMatrix.set(projectionMatrix);

		float range = 228;
		float elevCircleAngle = (cursor.getSize()/100*range);
		elevCircleAngle = bottomLeftLabel.getX() - 9 + elevCircleAngle;

		Color timeColor = bottomLeftLabel.getColor();
		Vector3 mask = new Vector3();


		mask = camera.project(new Vector3(elevCircleAngle, 1, 1));

        if(assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.setShader(assets.get("shader/speedmask", ShaderProgram.class));
			batch.begin();

            //render gauge mask
            modelMatrix.idt().scale((1)*1.f,(1)*1.f, 1).trn(bottomLeftLabel.getX(), bottomLeftLabel.getY(), 0);


            combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", timeColor.r, timeColor.g, timeColor.b, timeColor.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", mask);
			assets.get("data/mytexture.png", Texture.class).bind();
			if(assets.isLoaded("speedmainbody"))
			{
				assets.get("speedmainbody", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class),4);
			}



			// End cap turned -90 degrees, 189 px right of the anchor, matching drawSpeedMask's
			// layout.
			modelMatrix.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,-90).trn(bottomLeftLabel.getX() + 189, bottomLeftLabel.getY(), 0);

           combinedMatrix = camera.combined.cpy();
            combinedMatrix.mul(modelMatrix);


			assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", timeColor.r, timeColor.g, timeColor.b, timeColor.a);

			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), 4);
			}

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Frames the powerup panel at bottomLeftLabel: the main border, then a cap turned -90 degrees
	 * at x + 189 and one turned +90 at x + 26. Uses local matrices, so the shared scratch matrices
	 * are untouched.
	 */
	public void renderPowerupBorders()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);


		Matrix4 borderTransform = new Matrix4();
		Matrix4 borderCombined = new Matrix4();

		borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).trn(bottomLeftLabel.getX(), bottomLeftLabel.getY(), 0);
		borderCombined = camera.combined.cpy();
		borderCombined.mul(borderTransform);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();


			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.borderColor.r, config.borderColor.g, config.borderColor.b, config.borderColor.a);

			if(assets.isLoaded("powerupmainborder"))
			{
				assets.get("powerupmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,-90).trn(bottomLeftLabel.getX() + 189, bottomLeftLabel.getY(), 0);

			borderCombined = camera.combined.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.borderColor.r, config.borderColor.g, config.borderColor.b, config.borderColor.a);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,90).trn(bottomLeftLabel.getX() + 26, bottomLeftLabel.getY(), 0);

			borderCombined = camera.combined.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.borderColor.r, config.borderColor.g, config.borderColor.b, config.borderColor.a);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	/**
	 * Draws three charge slots at bottomLeftLabel x + 40, + 100 and + 160, each a slotColor circle
	 * at 1.2x, filled by a 1x slotFillColor circle while getCurrentScore exceeds 0, 1 and 2
	 * respectively. With two charges left, the first two slots are filled.
	 */
	public void renderPowerups()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);


		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();

			modelMatrix.set(projectionMatrix);
			combinedMatrix.set(projectionMatrix);
			modelMatrix.idt().scale((1.2f)*1.f,(1.2f)*1.f, 1).trn(bottomLeftLabel.getX() + 40, bottomLeftLabel.getY(), 0);
			combinedMatrix = camera.combined.cpy();
			combinedMatrix.mul(modelMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.slotColor.r, config.slotColor.g, config.slotColor.b, config.slotColor.a);

			if(assets.isLoaded("powerupcirclemesh"))
			{
				assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			if(getCurrentScore > 0)
            {
                modelMatrix.idt().scale((1f)*1.f,(1f)*1.f, 1).trn(bottomLeftLabel.getX() + 40, bottomLeftLabel.getY(), 0);
                combinedMatrix = camera.combined.cpy();
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.slotFillColor.r, config.slotFillColor.g, config.slotFillColor.b, config.slotFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
                }
            }

            modelMatrix.idt().scale((1.2f)*1.f,(1.2f)*1.f, 1).trn(bottomLeftLabel.getX() + 100, bottomLeftLabel.getY(), 0);
            combinedMatrix = camera.combined.cpy();
            combinedMatrix.mul(modelMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.slotColor.r, config.slotColor.g, config.slotColor.b, config.slotColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
            }

            if(getCurrentScore > 1)
            {
                modelMatrix.idt().scale((1f)*1.f,(1f)*1.f, 1).trn(bottomLeftLabel.getX() + 100, bottomLeftLabel.getY(), 0);
                combinedMatrix = camera.combined.cpy();
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.slotFillColor.r, config.slotFillColor.g, config.slotFillColor.b, config.slotFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
                }
            }

            modelMatrix.idt().scale((1.2f)*1.f,(1.2f)*1.f, 1).trn(bottomLeftLabel.getX() + 160, bottomLeftLabel.getY(), 0);
            combinedMatrix = camera.combined.cpy();
            combinedMatrix.mul(modelMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.slotColor.r, config.slotColor.g, config.slotColor.b, config.slotColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
            }

            if(getCurrentScore > 2)
            {
                modelMatrix.idt().scale((1f)*1.f,(1f)*1.f, 1).trn(bottomLeftLabel.getX() + 160, bottomLeftLabel.getY(), 0);
                combinedMatrix = camera.combined.cpy();
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.slotFillColor.r, config.slotFillColor.g, config.slotFillColor.b, config.slotFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
                }
            }


			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Frames the colour-queue panel at bottomRightLabel, mirroring renderPowerupBorders: caps at x
	 * - 189 (+90 degrees) and x - 26 (-90 degrees).
	 */
	public void renderMultipliers()
	{
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);


		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        /* Enable the blend */
		Gdx.gl20.glEnable(GL20.GL_BLEND);


		Matrix4 borderTransform = new Matrix4();
		Matrix4 borderCombined = new Matrix4();

		borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).trn(bottomRightLabel.getX(), bottomRightLabel.getY(), 0);
		borderCombined = camera.combined.cpy();
		borderCombined.mul(borderTransform);

		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
		{
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();


			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.borderColor.r, config.borderColor.g, config.borderColor.b, config.borderColor.a);

			if(assets.isLoaded("multipliermainborder"))
			{
				assets.get("multipliermainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,90).trn(bottomRightLabel.getX() - 189, bottomRightLabel.getY(), 0);

			borderCombined = camera.combined.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.borderColor.r, config.borderColor.g, config.borderColor.b, config.borderColor.a);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			borderTransform.idt().scale((1)*1.f,(1)*1.f, 1).rotate(0,0,1,-90).trn(bottomRightLabel.getX() - 26, bottomRightLabel.getY(), 0);

			borderCombined = camera.combined.cpy();
			borderCombined.mul(borderTransform);


			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", borderCombined);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.borderColor.r, config.borderColor.g, config.borderColor.b, config.borderColor.a);

			if(assets.isLoaded("speedcircleborder"))
			{
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}


			batch.flush();
			batch.end();
			batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Applies a fall time saved by changeBlockSpeed, but only while blockSpeed is below maxSpeed.
	 * The gauge glides from the old value to the new over 0.4 s, and the current fall is re-timed
	 * so the part already covered stays covered.
	 */
	public void applyPulse(float blockSpeed){
		// Saved before the field is overwritten, as the tween's starting value.
		float prevBpm = this.blockSpeed;
        if (this.blockSpeed < maxSpeed) {
        	this.blockSpeed=blockSpeed;
        	tweenManager.killTarget(isBonusActive);
    		Timeline.createSequence().push(Tween.set(isBonusActive,4).target(prevBpm))
    		.push(Tween.to(isBonusActive, 4, 0.4f).target(this.blockSpeed).ease(TweenEquations.easeNone))
    		.start(tweenManager);
    		
        	// threshold = q^13 ≈ 0.0673, where a drop ends.
        	double threshold = Math.pow(baseHeight / baseWidth, 13.0);
    		float circleRadius = circleTest.getSize();
    		if(circleRadius>threshold){
    			// fraction is the share of the drop still ahead, measured from the threshold.
    			// Example: size 0.7337 gives (1.4 - 0.7337)/(1.4 - 0.0673) = 0.5, so with
    			// blockSpeed 4 the remaining 0.5 of the span takes 4 * 0.5 = 2 s.
    			double fraction = (maxAngle - circleRadius) / (maxAngle - threshold);
    			double targetSpeed = (double) (this.blockSpeed * (1.0 - fraction));
    			tweenManager.killTarget(circleTest);
    			// Same shape as runSelectBlock's drop: a set, a linear tween to the threshold, a
    			// set to endScale, and clearQCallback at BEGIN.
    			Timeline.createSequence().push(Tween.set(circleTest, 1).target(circleRadius))
    			.push(Tween.to(circleTest, 1, (float) targetSpeed).target((float) threshold).ease(TweenEquations.easeNone))
    			.push(Tween.set(circleTest, 1).target(endScale)).setCallbackTriggers(1).setCallback(clearQCallback).start(tweenManager);
    		}
    	}
	}

	/**
	 * Turns the back key into a click on the pause button, then sends gestures to one of three
	 * control schemes: swipe when setting K is on, rotate-drag when L is, fling otherwise.
	 */
	public void processInput(){
		//button controlled
		if(hudTheme.consumeBackPressed() && buttonLeft.isVisible()){
			// Skipped while buttonLeft is being tweened. The event is fired as touchDown then
			// touchUp, the pair a ClickListener needs before it reports a click.
			if (!tweenManager.containsTarget(buttonLeft)) {
				InputEvent eventT = new InputEvent();
				eventT.setType(InputEvent.Type.touchDown);
				eventT.setButton(0);
				buttonLeft.fire(eventT);
				eventT.setType(InputEvent.Type.touchUp);
				eventT.setButton(0);
				buttonLeft.fire(eventT);
			}
			
		}
		
		//play mode gesture handler
		if(saveHelper.getSettings().K){
			handleSwipe();	
		}else if(saveHelper.getSettings().L){
			handleRotateDrag();
		}
		else{	
			handleFling();
		}
		
	}
	/**
	 * Swipe scheme. Vertical flings spend a powerup charge, horizontal flings fast-drop the
	 * falling block (right when comboActive, left otherwise), and a touch-up on the left or right
	 * half of the screen turns the board counter-clockwise or clockwise.
	 */
	public void handleSwipe(){
			
			//SWIPE LOGIC
			if (backgroundFx.hasFlung()){
		    	// Clears the fling flag at once, so each fling is handled on one frame only.
		    	backgroundFx.setFlung(false);
			    if(backgroundFx.getFlingDirection()==FlingDirection.upfling || backgroundFx.getFlingDirection()==FlingDirection.downfling){
					dragging = true;
					// The charge is taken before any check, even with powerupType 0, where no
					// sound plays.
					getCurrentScore--;
					Gdx.app.log("powerupcount",String.valueOf(getCurrentScore));
					if(powerupType!=0){
						if(getCurrentScore>-1){	
							soundPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().D/100f);
							soundPlayer.vibrate(VibrationPattern.MED, 0, saveHelper.getSettings().I );
							if(powerupType == 1 || powerupType == 2){
						    soundPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().D/100f);						  
							}
						}else{
							//locked
							soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
							soundPlayer.vibrate(VibrationPattern.LOW, 0, saveHelper.getSettings().I );
							}
						}
					} 
			    if(backgroundFx.getFlingDirection() == FlingDirection.rightfling && !animating && comboActive){
					if(!flingConsumed){
					tweenManager.killTarget(circleTest);
					flingConsumed = true;				
					
					float deltaFling = circleTest.getSize();
					// fraction of the drop still ahead, up to 0.5 s in total: size 0.7337 gives
					// 0.5, so the rest takes 0.25 s.
					float fraction = (deltaFling - endScale) / (maxAngle - endScale);
					float maxFraction = 0.5f;
					float targetSpeed = maxFraction * fraction;
					 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(TweenEquations.easeNone)
			          .start(tweenManager);
					
					
					// Every partner tile still moving also hurries to its target scale (its delay)
					// at the same rate, and keeps its onFinish callback with its segment as user
					// data.
					for(int j=0;j < blockBuffer[0].length; j++){
						for(int i=0; i < blockBuffer.length; i++){
							if(blockBuffer[i][j].isAnimating()){
								Gdx.app.log("getFling", i + "," + j );

							tweenManager.killTarget(blockBuffer[i][j]);
							targetSpeed = ((blockBuffer[i][j].getSize() - blockBuffer[i][j].getDelay()) / (maxAngle - endScale));
							// A tile already at or inside its target gets a zero duration instead
							// of a negative one.
							if(targetSpeed <=0){
								targetSpeed = 0;
							}else{
								targetSpeed = 0.5f * targetSpeed;
							}
							Timeline.createSequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(TweenEquations.easeNone))
											 .setCallback(blockBuffer[i][j].onFinish)
											 .setUserData(segments[i][j]).start(tweenManager);
							}
						}
					}
				soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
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
					
					 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(TweenEquations.easeNone)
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
							Timeline.createSequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(TweenEquations.easeNone))
								 .setCallback(blockBuffer[i][j].onFinish)	
								 .setUserData(segments[i][j])
							     .start(tweenManager);	 
									}
								}
							}
					soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
					}
				}
			}
			if(backgroundFx.consumeTouchUp()){
				Vector3 touchPosition = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0);
				// The half-screen test uses blockChecker's real screen width against the raw
				// Gdx.input x, not the 1280-wide layout.
				if(touchPosition.x < blockChecker.getScreenSize().x/2.0f){
							synchronized(lock){	
								if(bottomTouchEnabled){
									if(leftCleared){
										leftCleared = false;
										clockwise = false;
										isGameWon = true;
										float targetAngle, fromAngle, toAngle;
										fromAngle =  leftBlock.getAngle();
										// Counter-clockwise adds 90 degrees. From 270 the tween
										// runs to 360 and then snaps to 0, keeping the stored
										// angle within 0..360.
										toAngle = fromAngle + 360.0f / segmentCount;
										targetAngle =  toAngle;
										if(targetAngle == 360.0f){
											targetAngle = 0.0f;
											}
										//set state
										this.targetAngle = targetAngle;
										// Each turn takes 0.5/4 = 0.125 s. flagOCallback runs when
										// the sequence completes, the tween engine's default
										// trigger, and reopens turns.
										Timeline.createSequence().push(Tween.set(leftBlock, 0).target(fromAngle))
												.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
												    .target(toAngle)
												    .ease(TweenEquations.easeNone))	
												.push(Tween.set(leftBlock, 0).target(targetAngle))
												.setCallback(flagOCallback)
												.start(tweenManager);
										
										soundPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().D/100f);
										}
									}
								}
							}	
				
							
						else if(touchPosition.x >= blockChecker.getScreenSize().x/2.0f){
							synchronized(lock){	
								if(bottomTouchEnabled){
									if(leftCleared){
										// Clockwise turns close the other gate, which
										// flagPCallback reopens.
										bottomTouchEnabled = false;
										clockwise = true;
										isGameWon = true;
										float targetAngle, fromAngle, toAngle;
										fromAngle =  leftBlock.getAngle();
										// 0 is treated as 360 first, so the tween runs 360 to 270
										// instead of 0 to -90.
										if (fromAngle == 0 ){
											fromAngle = 360.0f;
										}								
										toAngle = fromAngle - 360.0f / segmentCount;
										targetAngle = toAngle;
										//set state
										this.targetAngle = targetAngle;
										Timeline.createSequence().push(Tween.set(leftBlock, 0).target(fromAngle))
												.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
													.target(toAngle)
													.ease(TweenEquations.easeNone))
												.push(Tween.set(leftBlock, 0).target(targetAngle))
												.setCallback(flagPCallback)
												.start(tweenManager);
										
										soundPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().D/100f);
										}				
									}
								}
							}
						}
	}
	/**
	 * Drag scheme. A drag with pointer 1 spends a powerup charge, any touch-up fast-drops the
	 * falling block while it falls, and a mostly horizontal drag whose total passes the minimum
	 * fling speed turns the board: left counter-clockwise, right clockwise.
	 */
	public void handleRotateDrag(){			
			//ROTATE DRAG LOGIC	
	    	
			if(backgroundFx.consumeTouchDragged() && backgroundFx.getPointer()==1){
					dragging = true;
					getCurrentScore--;
					Gdx.app.log("powerupcount",String.valueOf(getCurrentScore));
					if(powerupType!=0){
					if(getCurrentScore>-1){	
						soundPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().D/100f);
						soundPlayer.vibrate(VibrationPattern.MED, 0, saveHelper.getSettings().I );
						if(powerupType == 1 || powerupType == 2){
					    soundPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().D/100f);						  
						}
					}else{
						//locked
						soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
						soundPlayer.vibrate(VibrationPattern.LOW, 0, saveHelper.getSettings().I );
						}
					}
				}

			if(backgroundFx.consumeTouchUp()){
			   // Both branches do the same fast drop, so a touch-up works whichever side
			   // comboActive picked.
			   if(!animating &&  comboActive){
					if(!flingConsumed){
						tweenManager.killTarget(circleTest);
						flingConsumed = true;				
						
						float deltaFling = circleTest.getSize();
						float fraction = (deltaFling - endScale) / (maxAngle - endScale);
						float maxFraction = 0.5f;
						float targetSpeed = maxFraction * fraction;
						 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(TweenEquations.easeNone)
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
								Timeline.createSequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(TweenEquations.easeNone))
												 .setCallback(blockBuffer[i][j].onFinish)
												 .setUserData(segments[i][j]).start(tweenManager);
								}
							}
						}
					soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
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
								
								 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(TweenEquations.easeNone)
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
										Timeline.createSequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(TweenEquations.easeNone))
											 .setCallback(blockBuffer[i][j].onFinish)	
											 .setUserData(segments[i][j])
										     .start(tweenManager);	 
												}
											}
										}
								soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
								}
							}
				}
			}	
			// Horizontal means a slope within ±0.25 and no change of direction. The drag total is
			// zeroed as soon as a turn is attempted, so one drag triggers one attempt until its
			// total builds up again.
			if (backgroundFx.getTotalDx() < - 1.0f * backgroundFx.getMinFlingSpeed() && (backgroundFx.getSlope() >= -0.25f && backgroundFx.getSlope() <= 0.25f) && backgroundFx.isDirectionChanged() != true){ 
						backgroundFx.setTotalDx(0);
						synchronized(lock){	
							if(bottomTouchEnabled){
								if(leftCleared){
									leftCleared = false;
									clockwise = false;
									isGameWon = true;
									float targetAngle, fromAngle, toAngle;
									fromAngle =  leftBlock.getAngle();
									toAngle = fromAngle + 360.0f / segmentCount;
									targetAngle =  toAngle;
									if(targetAngle == 360.0f){
										targetAngle = 0.0f;
										}
									//set state
									this.targetAngle = targetAngle;
									Timeline.createSequence().push(Tween.set(leftBlock, 0).target(fromAngle))
											.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
											    .target(toAngle)
											    .ease(TweenEquations.easeNone))	
											.push(Tween.set(leftBlock, 0).target(targetAngle))
											.setCallback(flagOCallback)
											.start(tweenManager);
									
									soundPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().D/100f);
									}
								}
							}
						}	
					
						
			else if (backgroundFx.getTotalDx() > backgroundFx.getMinFlingSpeed() && (backgroundFx.getSlope() >= -0.25f && backgroundFx.getSlope() <= 0.25f)  && backgroundFx.isDirectionChanged() != true){
				backgroundFx.setTotalDx(0);
				synchronized(lock){	
					if(bottomTouchEnabled){
						if(leftCleared){
							bottomTouchEnabled = false;
							clockwise = true;
							isGameWon = true;
							float targetAngle, fromAngle, toAngle;
							fromAngle =  leftBlock.getAngle();
							if (fromAngle == 0 ){
								fromAngle = 360.0f;
							}								
							toAngle = fromAngle - 360.0f / segmentCount;
							targetAngle = toAngle;
							//set state
							this.targetAngle = targetAngle;
							Timeline.createSequence().push(Tween.set(leftBlock, 0).target(fromAngle))
									.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
										.target(toAngle)
										.ease(TweenEquations.easeNone))
									.push(Tween.set(leftBlock, 0).target(targetAngle))
									.setCallback(flagPCallback)
									.start(tweenManager);
								
							soundPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().D/100f);
							}				
						}
					}
				}
		}
	/**
	 * Default scheme: like handleRotateDrag, except that turns come from left and right fling
	 * events instead of drag totals.
	 */
	public void handleFling(){
			//FLING GESTURE LOGIC
			
		if(backgroundFx.consumeTouchDragged() && backgroundFx.getPointer()==1){
			dragging = true;
			getCurrentScore--;
			Gdx.app.log("powerupcount",String.valueOf(getCurrentScore));
			if(powerupType!=0){
			if(getCurrentScore>-1){	
				soundPlayer.playSound("audio/powerup1.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.MED, 0, saveHelper.getSettings().I );
				if(powerupType == 1 || powerupType == 2){
			    soundPlayer.playSound("audio/powerupcountdown1.ogg", saveHelper.getSettings().D/100f);
					}
				}else{
					//locked
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.LOW, 0, saveHelper.getSettings().I );
					}
				}
			}
		
				
		if(backgroundFx.hasFlung()){
			backgroundFx.setFlung(false);
			// The drag total is also zeroed, which matters if the player switches scheme to
			// rotate-drag.
			if(backgroundFx.getFlingDirection()==FlingDirection.leftfling){
				backgroundFx.setTotalDx(0);
				synchronized(lock){	
					if(bottomTouchEnabled){
						if(leftCleared){
							leftCleared = false;
							clockwise = false;
							isGameWon = true;
							float targetAngle, fromAngle, toAngle;
							fromAngle =  leftBlock.getAngle();
							toAngle = fromAngle + 360.0f / segmentCount;
							targetAngle =  toAngle;
							if(targetAngle == 360.0f){
								targetAngle = 0.0f;
								}
							//set state
							this.targetAngle = targetAngle;
							Timeline.createSequence().push(Tween.set(leftBlock, 0).target(fromAngle))
									.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
									    .target(toAngle)
									    .ease(TweenEquations.easeNone))	
									.push(Tween.set(leftBlock, 0).target(targetAngle))
									.setCallback(flagOCallback)
									.start(tweenManager);
							
							soundPlayer.playSound("audio/blockrotate1.ogg", saveHelper.getSettings().D/100f);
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
								fromAngle =  leftBlock.getAngle();
								if (fromAngle == 0 ){
									fromAngle = 360.0f;
								}								
								toAngle = fromAngle - 360.0f / segmentCount;
								targetAngle = toAngle;
								//set state
								this.targetAngle = targetAngle;
								Timeline.createSequence().push(Tween.set(leftBlock, 0).target(fromAngle))
										.push(Tween.to(leftBlock, 0, 0.5f / segmentCount)
											.target(toAngle)
											.ease(TweenEquations.easeNone))
										.push(Tween.set(leftBlock, 0).target(targetAngle))
										.setCallback(flagPCallback)
										.start(tweenManager);
									
								soundPlayer.playSound("audio/blockrotate2.ogg", saveHelper.getSettings().D/100f);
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
						 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(TweenEquations.easeNone)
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
								Timeline.createSequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(TweenEquations.easeNone))
												 .setCallback(blockBuffer[i][j].onFinish)
												 .setUserData(segments[i][j]).start(tweenManager);
								}
							}
						}
					soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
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
								
								 Tween.to(circleTest, 1, targetSpeed).target(endScale).ease(TweenEquations.easeNone)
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
										Timeline.createSequence().push(Tween.to(blockBuffer[i][j], 1, targetSpeed).target(blockBuffer[i][j].getDelay()).ease(TweenEquations.easeNone))
											 .setCallback(blockBuffer[i][j].onFinish)	
											 .setUserData(segments[i][j])
										     .start(tweenManager);	 
												}
											}
										}
								soundPlayer.playSound("audio/swipe1.ogg", saveHelper.getSettings().D/100f);
								}
							}
				}
			}
	}
	/**
	 * Draws scorecirclemesh with the circle mask shader in maskColor, scaled by centerCircle's
	 * size, with x also scaled by bottomBlock's y and zoomScale. The mask radius is size * 640 - 5
	 * units: a size of q^13 ≈ 0.0673 gives about 43.0 - 5 = 38.0 before projection.
	 */
	public void drawCircleMask(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);    
        Gdx.gl20.glEnable(GL20.GL_BLEND);   

		if(assets.isLoaded("shader/circlemask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){	
			
		batch.setShader(assets.get("shader/circlemask", ShaderProgram.class)); 
		batch.begin();
		
		modelMatrix.set(projectionMatrix);
		combinedMatrix.set(projectionMatrix);
		combinedMatrix = camera.combined.cpy();
		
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
		float radius = centerCircle.getSize() * 1f * 640.0f - expand;		
		circlePos = camera.project(new Vector3(screenSize.x/2, screenSize.y/2, 1));			
		circleRad = camera.project(new Vector3(screenSize.x/2 - radius, screenSize.y/2, 1));
		// Pack the uniform as (centre x, centre y, radius). The radius is the x distance between
		// the centre and the edge point after both go through camera.project.
		circleRad = new Vector3(circlePos.x, circlePos.y, circlePos.x - circleRad.x);
		//get color
		Color circleColor = new Color(config.maskColor.r,config.maskColor.g,config.maskColor.b,config.maskColor.a);
		
		assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix); 
		assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", circleColor.r, circleColor.g, circleColor.b, circleColor.a);
		assets.get("shader/circlemask", ShaderProgram.class).setUniformi("u_texture", 0);
		assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circleRad);
		
		assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

		if(assets.isLoaded("scorecirclemesh")){
		assets.get("scorecirclemesh", com.badlogic.gdx.graphics.Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),GL20.GL_TRIANGLES); 
		}

		batch.flush();
		batch.end();
		batch.setShader((ShaderProgram) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND); 		
	}

	/**
	 * Spawns the next falling block once a landing has set animating: kills the old fall, re-arms
	 * fast drop, picks a random side, pops the next colour, and starts the drop from maxAngle to
	 * q^13 over blockSpeed seconds. clearQCallback clears animating as the drop begins, so this
	 * runs once per landing.
	 */
	public void runSelectBlock()
	{		
		if (animating)
		{
			tweenManager.killTarget(circleTest);
			flingConsumed = false;
			comboActive = MathUtils.randomBoolean(); 
			circleTest.setColorIndex( nextSelectColor());
	        Gdx.app.log("runLRblock", "selectarray=" + blockIndices.toString());
			double animationSpeed4 = Math.pow(baseHeight / baseWidth, 13);
			// The closing set to endScale repeats the value the tween has just reached.
			Timeline action = Timeline.createSequence().push(Tween.set(circleTest, 1).target(maxAngle))
			.push(Tween.to(circleTest, 1, blockSpeed).target((float)animationSpeed4).ease(TweenEquations.easeNone))
			.push(Tween.set(circleTest, 1).target(endScale)).setCallbackTriggers(1)
			.setCallback(clearQCallback);
			action.start(tweenManager);
		}
	}

	/**
	 * Returns the next block colour from the end of blockIndices. When fewer than four remain it
	 * first builds a shuffled bag and places it in front of the remaining entries, so the three
	 * colours the HUD already shows stay next in line.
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
			
			// Counts occupied cells of colour 6 to weight the new bag.
			for (i = 0; i < segments.length; i++)
			{
				for (j = 0; j < segments[0].length; j++)
				{
					if ((segments[i][j].isSelected()) && ((segments[i][j].getColorIndex() == 6)))
					{
						pinkCount++;							
					}
				}
			}
			
			// Same base bag as startLevel: 16 cells of colours 1..4, two of 7, one each of 6 and
			// 5, twenty in all.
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
			
			// Two occupied colour-6 cells add one extra 5 to the bag, three or more add two, and
			// fewer than two add none.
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
			// Appending the old entries after the shuffle keeps them at the end, where pop reads.
			tempIndices.addAll(blockIndices);
			blockIndices.clear();
			blockIndices.addAll(tempIndices);
			Gdx.app.log("selectBlock", "selectarray=" + blockIndices.toString());	
		}
		return blockIndices.pop();
	}

	/**
	 * Runs once per centre cycle while bodyVisible holds. It starts the centre effect, slides
	 * selected unlocked cells inward where a row's sort order places them further in, scores
	 * islands colour by colour, checks combo achievements, sends locked cells to the particle
	 * effect, and finally sorts each row and empties the locked cells.
	 */
	public void checkAndRunScore()
	{
		if (bodyVisible)
		{
			double animationSpeed4 = Math.pow(baseHeight / baseWidth, 13);
			double animationSpeed = Math.pow(baseHeight / baseWidth, 3);
			
			// Sets the centre to q^13, then after 0.5 s tweens it to q^3 over baseSpeed seconds (0
			// from startLevel), then after another 0.5 s sets it to 0 and re-arms scoring.
			Timeline action = Timeline.createSequence().push(Tween.set(centerCircle, 1).target((float)animationSpeed4)).beginParallel()
					.push(Tween.to(centerCircle, 1, baseSpeed).delay(.5f).target((float)animationSpeed).ease(TweenEquations.easeNone)).end()
					.push(Tween.set(centerCircle, 1).target(0).delay(.5f)).setCallback(powerupReadyCallback);
			action.start(tweenManager);
			soundPlayer.playSoundDelayed("audio/nova1.ogg", saveHelper.getSettings().D/100.0f, 0);

			for (int i = 0; i < segments.length; i++)
			{
				ColumnSorter comparator = new ColumnSorter(segments[i]);
				Integer[] index = comparator.createIndexArray();
				Arrays.sort(index, comparator);

				for (int j  = 0; j < index.length; j++)
				{
					// index[j] is the row position whose tile sorts into position j; a selected,
					// unlocked tile moves when j is greater, that is, further inward.
					if ((index[j] < j) && ((segments[i][index[j]].isSelected()) && (!segments[i][index[j]].isLocked())))
					{
						Gdx.app.log("checkandrunscore: ", "tweenthis:" + i + "," + j + ", index[i]=" + index[j]);
						// Start scale: the tile's current ring, q^(index + 3).
						double distancetoCtr = Math.pow(baseHeight / baseWidth, index[j].intValue()+3);

						// A partner still moving continues from its current size, so chained moves
						// do not jump back.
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
						// delay holds the target scale, which drawGridSegments compares with size
						// to tell that the tile has arrived; offset holds the start.
						segments[i][index[j]].getParent().setDelay((float) distancetoOrigin);	// number is animation we want to start at	
						segments[i][index[j]].getParent().setOffset((float) distancetoCtr);

						// Time scales with the distance: ring 5 to ring 7 is (0.1899 -
						// 0.1254)/1.3327 * 5 ≈ 0.24 s at blockSpeed 5, after a delay of 1/(4 +
						// 2*5) ≈ 0.071 s.
						float mytime = (float) ((distancetoCtr-distancetoOrigin) / (maxAngle-endScale) * blockSpeed);
						if (mytime <= 0)
							mytime = 0;
						float delay = 1f/(4+(2*index[j]));
						Timeline action2 = Timeline.createSequence().push(Tween.set(segments[i][index[j]].getParent(), 1).target((float)distancetoCtr)) // reset the tile
								.push(Tween.to(segments[i][index[j]].getParent(), 1, mytime).delay(delay).target((float) distancetoOrigin).ease(TweenEquations.easeNone))
								.setCallback(segments[i][index[j]].getParent().onFinish);
						action2.start(tweenManager);
						
						Gdx.app.log("checkandrunscore: ", "color:" + segments[i][index[j]].getColorIndex() + " Time + Delay=" + mytime + ", " + delay);
					}
				}
			}

			// Per-pass counters, reset before findIslands adds to them.
			elapsedOffset = 0;
			columnIndex = 0;
			anyColorComboCount = 0;
			hasScoreFlag = false;
			
			Gdx.app.log("checkandrunscore: ", "color: 3 orange");
			// Colours 0..4 are scored first, then the six-island check, then colour 7. columnIndex
			// at that check therefore leaves out colour-7 islands, while anyColorComboCount at the
			// later check includes them.
			findIslands(0);
			Gdx.app.log("checkandrunscore: ", "color: 4 blue");
			findIslands(1);
			Gdx.app.log("checkandrunscore: ", "color: 7 green");
			findIslands(2);
			Gdx.app.log("checkandrunscore: ", "color: 3 purple");
			findIslands(3);
			Gdx.app.log("checkandrunscore: ", "color: 4 yellow");
			findIslands(4);
			
			// The score sound plays only in survival mode; the vibration plays in both.
			if (hasScoreFlag)
			{
				if (!active)
					soundPlayer.playSoundDelayed("audio/scoreadd1.ogg", saveHelper.getSettings().D/100.0f, 0.6f);
				soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0, saveHelper.getSettings().I);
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
			
			// -1 marks cells that stay. Locked cells send their colour to the particle effect with
			// clearDelay.
			int [][] colorarray = new int[4][10];
			for (int i = 0; i < 4; i++)
				for (int j = 9; j > -1; j--)
					colorarray[i][j] = -1;
			
			for (int i = 0; i < segments.length; i++)
				for (int j = 0; j < segments[0].length; j++)
					if (segments[i][j].isLocked())
						colorarray[i][j] = segments[i][j].getColorIndex();
			
			for (int i = 0; i < segments[0].length; i++)
				Gdx.app.log("checkIslands2 colorarray", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i] + " " +  colorarray[3][i]);
			
			blockChecker.updateParticleData(colorarray, leftBlock.getAngle(), clearDelay);
			
			// Reorders each row's Tile objects in place by Tile's natural order; the partner links
			// set in startLevel travel with the tiles.
			for (int i = 0; i < segments.length; i++)
				Arrays.sort(segments[i]);
			
			// Matched cells become empty: unlocked and deselected.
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
	
	/**
	 * Spends a charge once a drag has been counted and charges remain (getCurrentScore 0 or more).
	 * For types 1..4 the timer bar flashes between the background colour and white, repeating
	 * until killed, and then the type's effect runs.
	 */
	public void activatePowerup() 
	{
		if (dragging && getCurrentScore > -1)
		{
			dragging = false;
			if (powerupType > 0 && powerupType < 5)
			{
				// Kills the previous flash first, because repeatYoyo(-1) below never ends on its
				// own.
				tweenManager.killTarget(bottomLeftLabel, 9);
				
				 Tween.set(bottomLeftLabel, 9)
				 .target(config.backgroundColor.r, config.backgroundColor.g, config.backgroundColor.b, config.backgroundColor.a).start(tweenManager);

				Tween.to(bottomLeftLabel, 9, ThemeColors.pulseDuration).delay(0.6f)
				 .target(1f, 1f, 1f, 1f).ease( TweenEquations.easeNone)
				 .repeatYoyo(-1, 0).start(tweenManager);
			}
			
		   switch (powerupType)
	        {
	            case 0:
	                // Do nothing...
	                break;
	            case 1:		
		    	   float newtime;
		    	   // Adds a third of the 100-unit timer and runs it down at 0.6 s per unit: from
		    	   // 0, 33.333 units take 20 s; with 50 left, 83.333 units take 50 s.
		    	   newtime = cursor.getSize() + 33.333f;
		    	   float newtime2 = 60*(newtime/100);
				   Gdx.app.log("activatePowerup- ", "poweruptimetween= " + newtime + " poweruptimecurr= " + newtime2);
				   tweenManager.killTarget(cursor);
					 Timeline action = Timeline.createSequence().push(Tween.set(cursor, 1).target((float)newtime))
						.push(Tween.to(cursor, 1, newtime2).target(0).ease(TweenEquations.easeNone))    
		                  .setCallback(powerupEndCallback); 
		    	    action.start(tweenManager);
		           	getComboCount = true;
	            	// Raises a fall time below blockSpeedLimit, shrinking its gap to the limit to
	            	// 70%: blockSpeed 3 becomes 5 - 2 * 0.7 = 3.6 s.
	            	changeBlockSpeed(70);
	                break;
	            case 2:
		    	   float newtime3;
		    	   newtime3 = cursor.getSize() + 33.333f;
		    	   float newtime4 = 60*(newtime3/100);
		    	   tweenManager.killTarget(cursor);
	    	    	Timeline action3 = Timeline.createSequence().push(Tween.set(cursor, 1).target((float)newtime3))
							.push(Tween.to(cursor, 1, newtime4).target(0).ease(TweenEquations.easeNone))    
			                .setCallback(powerupEndCallback); 
			    	action3.start(tweenManager);
                    // Type 2 uses the same timer and sets the triple score factor that
                    // powerupEndCallback later removes.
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

	/**
	 * Triples island points in applyIslandScore and in the floating labels.
	 */
	public void markPowerupDone()
	{
	   	multiplier = 3;
	}
	
	public void updateFade()
	{
		// Local variable, shadowing the field multiplier. Each call lowers blockSpeed by getDeltaTime() *
		// (maxSpeed - fastestBlockSpeed) / 180, so the whole span is covered once the getDeltaTime() values
		// add up to 180. The last step can land below fastestBlockSpeed.
		float multiplier = 180.0f/(maxSpeed-fastestBlockSpeed);
		// With maxSpeed 20 and fastestBlockSpeed 1.2 the divisor is 180/18.8 ≈ 9.57. At 60 frames
		// a second each frame removes about 0.00174 s, so going from 5 s to 1.2 s takes about 36 s
		// of play.
		if (blockSpeed > fastestBlockSpeed)
		{
			float marginal = Gdx.graphics.getDeltaTime()/multiplier;
			blockSpeed = blockSpeed - marginal;
		}

		// Once at the fastest speed the queue panel flashes forever; the containsTarget test on
		// type 9 stops the flash from being restarted every frame.
		if ((blockSpeed <= fastestBlockSpeed) && (!tweenManager.containsTarget(bottomRightLabel, 9)))
		{
			Tween.set(bottomRightLabel, 9)								
				.target(config.backgroundColor.r, config.backgroundColor.g, config.backgroundColor.b, config.backgroundColor.a).start(tweenManager);
		
			Tween.to(bottomRightLabel, 9, ThemeColors.pulseDuration).delay(0.6f)
				.target(1f, 1f, 1f, 1f).ease( TweenEquations.easeNone)
				.repeatYoyo(-1, 0).start(tweenManager);
		}
	}
	
    /**
     * Powerup 4: empties every occupied cell, stops every partner animation, plays up to five
     * pops, vibrates if anything was cleared, and sends all cleared colours to the particle
     * effect.
     */
    public void destroyAllBlocks()
    {	// destroyAllBlocks
        int i = 0;
        int j = 0;
        boolean found = false;
		int [][] colorarray = new int[4][10];
		for (i = 0; i < 4; i++)
			for (j = 9; j > -1; j--)
				colorarray[i][j] = -1;

        for (i = 0; i < segments.length; i++)
        {
            for (j = 0; j < segments[0].length; j++)
            {
                if (segments[i][j].isSelected())
                {
					colorarray[i][j] = segments[i][j].getColorIndex();
                	found = true;
                }
                segments[i][j].setSelected(false);
                segments[i][j].getParent().setAnimating(false);
            }
        }
        
		animateBlocks(colorarray);

		if (found)
		{
			soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0, saveHelper.getSettings().I);
		}

		for (i = 0; i < segments[0].length; i++)
			Gdx.app.log("destroyallblocks colorarray", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i] + " "
					+ colorarray[3][i]);
		
		blockChecker.updateParticleData(colorarray, leftBlock.getAngle(), blockScale);
    }
    
	/**
	 * Powerup 3: finds the two most frequent colours among occupied cells and turns every other
	 * occupied cell, except colour 7, into one of the two at random. Nothing changes unless both
	 * counts are above zero. Occupied cells must hold colours 1..7, the range countarray covers.
	 */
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
				if (segments[i][j].isSelected())
					countarray[segments[i][j].getColorIndex()-1] += 1;

		// Keeps the top two in one pass, and a tie with the current maximum goes to second place.
		// Counts 4, 2, 5 give max 5 at index 2 and max2 4 at index 0.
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
						if (segments[i][j].isSelected() && (segments[i][j].getColorIndex() != 7) && (segments[i][j].getColorIndex() != maxindex+1) && (segments[i][j].getColorIndex() != max2index+1))
						{
							// randomly change this color to one of the two most common colors
							int randomchoice = MathUtils.random(1);
							Gdx.app.log("destroyallblocks randomselect", String.valueOf(randomchoice));

							// Stored indices are zero-based, so +1 turns them back into colours.
							if (randomchoice == 0)
								segments[i][j].setColorIndex(maxindex+1);
							else
								segments[i][j].setColorIndex(max2index+1);

							colorarray[i][j] = segments[i][j].getColorIndex();
							found = true;
						}
				}

				animateBlocks(colorarray);
				
				if (found)
				{
					soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0, saveHelper.getSettings().I);
				}

				for (i = 0; i < segments[0].length; i++)
					Gdx.app.log("destroyallblocks colorarray", colorarray[0][i] + " " + colorarray[1][i] + " " + colorarray[2][i]
					              + " " + colorarray[3][i]);
				
				blockChecker.updateParticleData(colorarray, leftBlock.getAngle(), blockScale);
			}
	}
	
	/**
	 * Clears colour-5 cells. In ring 9 such a cell goes alone; elsewhere it goes together with the
	 * occupied cell one ring inward. If that partner was locked, every lock on the board is
	 * dropped, and markMatches, which runs right after in updateFrame, rebuilds them.
	 */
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
                // Ring 9 has no inner neighbour, so a colour-5 cell there clears by itself.
                if (j == segments[0].length-1)
                {
                    if (segments[i][j].isSelected() && segments[i][j].getColorIndex() == 5)
                    {
                        segments[i][j].setSelected(false);
                		removePinkBlocks[i][j] = 5;
                        found = true;
                 		playEffect(1);
                    }
                }
                else
                {
                	// Both cells must be occupied; a colour-5 cell with an empty ring inside it
                	// stays.
                	if (segments[i][j].isSelected() && segments[i][j+1].isSelected())
                	{
                		if (segments[i][j].getColorIndex() == 5)
                		{
                            if (segments[i][j+1].isLocked())
                            {
                                segments[i][j+1].setLocked(false);
                                blackfound = true;
                            }
                            
                            segments[i][j].setSelected(false);
                            segments[i][j+1].setSelected(false);
                    		removePinkBlocks[i][j] = 5;
                    		removePinkBlocks[i][j+1] = segments[i][j+1].getColorIndex();
                    		found = true;
                    		
                    		// A colour-6 partner gets the second pop sound; any other colour gets
                    		// the first.
                    		if (segments[i][j+1].getColorIndex() == 6)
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

    		// Only cells removed here carry a colour; every other entry stays -1.
    		blockChecker.updateParticleData(removePinkBlocks, leftBlock.getAngle(), blockScale);
        }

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

    /**
     * startLevel runs first. The chain then places the right-side labels 300 px beyond
     * screenSize.x and the left-side ones at -300, and slides them in. The right-side labels end
     * 189 and 9 px short of screenSize.x and the left-side ones end at x 189 and 9. The second row
     * sits 75 px below the first.
     */
    public void resetGame(int gameLogicChoice, boolean tutorialMode) {

        // startLevel must come first: it kills all tweens and creates the labels this chain
        // animates.
        startLevel(gameLogicChoice, tutorialMode);

        // Calculate start scale
        float endScale2 = (float) Math.pow(baseHeight / baseWidth, 13);

        // Animate tween
        aurelienribon.tweenengine.Timeline chain = aurelienribon.tweenengine.Timeline.createSequence()
                .push(aurelienribon.tweenengine.Tween.set(centerCircle, 1).target(endScale2))
                .push(aurelienribon.tweenengine.Tween.set(counter, 2).target(10, 700))
                .push(aurelienribon.tweenengine.Tween.set(scoreLabel, 2).target(screenSize.x + 300, screenSize.y - 75))
                .push(aurelienribon.tweenengine.Tween.set(bottomRightLabel, 2).target(screenSize.x + 300, screenSize.y - 75 - 75))
                .push(aurelienribon.tweenengine.Tween.set(topLabel, 2).target(-300, screenSize.y - 75))
                .push(aurelienribon.tweenengine.Tween.set(bottomLeftLabel, 2).target(-300, screenSize.y - 75 - 75))
                .push(aurelienribon.tweenengine.Tween.set(bottomBlock, 0).target(300)).push(aurelienribon.tweenengine.Tween.set(bottomBlock, 1).target(0))
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.to(scoreLabel, 2, config.slideDuration)
                        .target(screenSize.x - 189, screenSize.y - 75)
                        .delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(bottomRightLabel, 2, config.slideDuration)
                        .target(screenSize.x - 9, screenSize.y - 75 - 75)
                        .delay(.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(topLabel, 2, config.slideDuration)
                        .target(189, screenSize.y - 75)
                        .delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(bottomLeftLabel, 2, config.slideDuration)
                        .target(9, screenSize.y - 75 - 75)
                        .delay(.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .push(aurelienribon.tweenengine.Tween.to(bottomBlock, 0, config.fadeDuration)
                        .target(-50).delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
                .push(aurelienribon.tweenengine.Tween.to(bottomBlock, 1, config.fadeDuration)
                        .target(1).delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeOutBack))
                .end()
                .setCallback(finishZCallback);

        // Runs on tweenManager, which update advances in the intro branch until finishZCallback
        // ends it.
        chain.start(tweenManager);

        Gdx.app.log("Reset Game", "");
    }

    // Count the size of each color island and add the combo score
    public void applyIslandScore(int max, int[][] islandGrid) {
        // max is the island count, and islandGrid holds island numbers 1..max with 0 for none.
        // Keys 1..max are zeroed first, so the get calls below never return null for them.
        islandSizes.clear();
        islandSizes.put(0, max);

        if (max > 0) {
            for (int y = max; y > 0; y--) {
                islandSizes.put(y, 0);
            }

            for (int x = 0; x < islandGrid.length; x++) {
                for (int y = 0; y < islandGrid[0].length; y++) {
                    if (islandGrid[x][y] != 0) {
                        int curvalue = islandGrid[x][y];
                        int curSize = islandSizes.get(curvalue) + 1;
                        islandSizes.put(curvalue, curSize);
                    }
                }
            }
        }

        Gdx.app.log("createnMultiplierArray2 ", "" + islandSizes.toString());


        if (max > 0) {
            for (int x = max; x > 0; x--) {
                // Each island adds multiplier * 10 * size^2: a 4-cell island gives 160 at
                // multiplier 1 and 480 at 3. Islands with no cells add 0.
                bonusSprite.setTotal((bonusSprite.getTotal() + multiplier
                        * 10 * islandSizes.get(x) * islandSizes.get(x)));

                if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETENSAMECOLORCOMBO) && !active && (islandSizes.get(x) >= 10)) {
                    saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETENSAMECOLORCOMBO, 0, true);

                    Gdx.app
                            .log("Survive achievement: ", "SURVIVETENSAMECOLORCOMBO");

                    achieved[3] = true;
                    saveHelper.postUnpostedAchievements();
                    blockChecker.startComboPopup();
                }

                // Adds cells, not islands.
                anyColorComboCount = anyColorComboCount + islandSizes.get(x);
            }


            // Adds the island count, empty numbered islands included.
            columnIndex = columnIndex + max;


            // The score thresholds 10000, 25000 and 50000 are tested after every call, survival
            // only; the saved keys stop repeats.
            if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELOWSCORE) && !active && bonusSprite.getTotal() >= 10000) {
                saveHelper.setSetting(SaveHelper.SaveKey.SURVIVELOWSCORE, 0, true);

                Gdx.app.log("Survive achievement: ", "SURVIVELOWSCORE");

                achieved[0] = true;
                saveHelper.postUnpostedAchievements();
                blockChecker.startComboPopup();
            }

            if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEMIDSCORE) && !active && bonusSprite.getTotal() >= 25000) {
                saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMIDSCORE, 0, true);

                Gdx.app.log("Survive achievement: ", "SURVIVEMIDSCORE");

                achieved[1] = true;
                saveHelper.postUnpostedAchievements();

                blockChecker.startComboPopup();
            }

            if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEHIGHSCORE) && !active && bonusSprite.getTotal() >= 50000) {
                saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEHIGHSCORE, 0, true);

                Gdx.app.log("Survive achievement: ", "SURVIVEHIGHSCORE");
                achieved[2] = true;
                saveHelper.postUnpostedAchievements();
                blockChecker.startComboPopup();
            }
        }

    }

    /**
     * Sets the overlay flag directly, without the sounds, button changes or renderer start of a
     * click.
     */
    public void setPaused(boolean context) {
        bonusActive = context;
    }

    // Set toggle button states
    public void setToggles(boolean enabled, boolean tutorialMode) {
        // Right button
        if (tutorialMode) {
            // buttonRight, the speed bar, appears only in zen mode.
            buttonRight.setVisible(enabled);
        } else {
            buttonRight.setVisible(false);
        }

        // Left button
        buttonLeft.setVisible(enabled);

        // Every call un-pauses blockChecker rendering; a caller that wants rendering paused must
        // set that afterwards.
        blockChecker.setRenderPaused(false);
    }

    /**
     * Copies the five unlock flags into the caller's array, which must hold at least five.
     */
    public void copyAchievementFlags(boolean[] achieved) {
        for (int i = 0; i < isColorCleared.length; i++) {
            achieved[i] = isColorCleared[i];
        }
    }

    /**
     * Plays one pop per ring that holds any cleared cell (-1 means none), scanning rings 0..9 and
     * stopping a ring's scan at its first hit. Delays grow by 0.05 s per pop, and pops stop once
     * the delay reaches 0.25 s.
     */
    public void animateBlocks(int[][] overlappingIndices) {
        float startTime = 0;

        // Loop through board two-dimensionally
        for (int x = 0; x < overlappingIndices[0].length; x++) {
            for (int y = 0; y < overlappingIndices.length; y++) {

                // If block exists, play sound
                if (overlappingIndices[y][x] != -1 && startTime < .25f) {
                    playPopSound(startTime);
                    startTime += .05f;
                    break;
                }
            }
        }
    }

    /**
     * End-of-game animation, called by checkIslandsOnGrid. Survival collapses bottomBlock after
     * blockSize seconds with intro and outro sounds; zen shrinks centerCircle back to q^13 with
     * the return sound. Both spin leftBlock 3600 degrees, ten turns, in comboActive's direction
     * over blockSize - 1 + 1.5 * fadeDuration seconds.
     */
    public void playIntroAnimation() {

        if (!active) {

            aurelienribon.tweenengine.Timeline chain = aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(bottomBlock, 0).target(-50).delay(blockSize))
                    .push(aurelienribon.tweenengine.Tween.set(bottomBlock, 1).target(1))
                    .beginParallel()
                    .push(aurelienribon.tweenengine.Tween.to(bottomBlock, 1, config.fadeDuration)
                            .target(0).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                    .push(aurelienribon.tweenengine.Tween.to(bottomBlock, 0, config.fadeDuration)
                            .target(300).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                    .end();

            chain.start(tweenManager);

            soundPlayer.playSoundDelayed("audio/intro1.ogg",
                    (float) saveHelper.getSettings().D / 100, blockSize);
            soundPlayer.playSoundDelayed("audio/outro1.ogg",
                    (float) saveHelper.getSettings().D / 100, 0);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0,
                    saveHelper.getSettings().I);

            synchronized (lock) {
                // Under lock, so no gesture turn starts while the spin replaces the rotation
                // tween.
                tweenManager.killTarget(leftBlock, 0);

                float angle = leftBlock.getAngle();

                float end = (comboActive == true) ? -3600 : 3600;

                if (end == 360) {
                    end = 0;
                }

                targetAngle = end;

                // Spawn animation: left tile
                aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(leftBlock, 0).target(angle))

                        .push(aurelienribon.tweenengine.Tween.to(leftBlock, 0, (blockSize - 1)
                                + config.fadeDuration * 1.5f).target(end).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo).delay(0))

                        .push(aurelienribon.tweenengine.Tween.set(leftBlock, 0).target(end))

                        .start(tweenManager);
            }

        }

        else {
            // Calculate start scale
            float endScale2 = (float) Math.pow(baseHeight / baseWidth, 13);

            // Center tile
            tweenManager.killTarget(centerCircle);

            aurelienribon.tweenengine.Timeline chain = aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.to(centerCircle, 1, config.fadeDuration)
                            .target(endScale2).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack));

            chain.start(tweenManager);

            soundPlayer.playSoundDelayed("audio/outro1.ogg",
                    (float) saveHelper.getSettings().D / 100, 0);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0,
                    saveHelper.getSettings().I);
            soundPlayer.playSoundDelayed("audio/zenreturn.ogg",
                    (float) saveHelper.getSettings().D / 100, .4f);

            // Left tile
            synchronized (lock) {
                tweenManager.killTarget(leftBlock, 0);

                float angle = leftBlock.getAngle();

                float end = (comboActive == true) ? -3600 : 3600;

                if (end == 360) {
                    end = 0;
                }

                targetAngle = end;

                aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(leftBlock, 0).target(angle))

                        .push(aurelienribon.tweenengine.Tween.to(leftBlock, 0, (blockSize - 1)
                                + config.fadeDuration * 1.5f).target(end).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo).delay(0))

                        .push(aurelienribon.tweenengine.Tween.set(leftBlock, 0).target(end))

                        .start(tweenManager);
            }

        }
    }

    /**
     * Shrinks zoomScale from 1 to 0.0001 over fadeDuration. It runs on overlayStage, which
     * advances only while the pause overlay is open, and every ring draw multiplies by zoomScale.
     */
    public void fadeOutCenter() {

        blockChecker.startPanelFade();

        aurelienribon.tweenengine.Timeline.createSequence()
                .push(aurelienribon.tweenengine.Tween.set(zoomScale, 3).target(1).delay(0f))
                .push(aurelienribon.tweenengine.Tween.to(zoomScale, 3, config.fadeDuration)
                        .target(.0001f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                .start(overlayStage);
    }


    /**
     * Lands the falling block in row comboCount and detects a full row. Rings fill from the centre
     * outward: the block lands in ring 9 when that is free, or in ring x when x and the ring
     * outside it are free and the ring inside it is occupied. Reaching q^2 with ring 0 occupied
     * ends the game.
     */
    public void checkIslands() {
        if (!animating) {
            double newcheck3 = Math.pow((baseHeight / baseWidth), 2);

            // q^2 ≈ 0.660 is still outside ring 0 (0.536), so the game ends before the block
            // reaches a full row.
            if (circleTest.getSize() <= newcheck3
                    && segments[comboCount][0].isSelected()) {


                checkIslandsOnGrid();
            }

            // Scans from the innermost ring outward; size <= cubicPowers[x] holds for every ring
            // the block has already passed.
            for (int x = cubicPowers.length - 1; x > -1; x--) {

                if (circleTest.getSize() <= cubicPowers[x]) {

                    if (x == cubicPowers.length - 1
                            && segments[comboCount][x].isSelected() == false) {

                        // Stops further landing checks. runSelectBlock, later in the same
                        // updateFrame, kills this fall and starts the next one.
                        animating = true;

                        segments[comboCount][x].setSelected(true);
                        segments[comboCount][x].setColorIndex(circleTest.getColorIndex());

                        int[][] segArray = new int[4][10];

                        // Each color, each depth x quadrant that's not touched yet, is equal to  -1

                        for (int i = 0; i < 4; i++) {
                            for (int j = 9; j > -1; j--) {
                                segArray[i][j] = -1;
                            }
                        }

                        // Only the new cell carries a colour, so the particle effect marks just
                        // the landing.
                        segArray[comboCount][x] = (int) segments[comboCount][x].getColorIndex();

                        for (int i = 0; i < segments[0].length; i++) {
                            Gdx.app.log("checkIslands2 colorarray", "" + segArray[0][i]
                                    + " " + segArray[1][i] + " " + segArray[2][i]
                                    + " " + segArray[3][i]);
                        }

                        blockChecker.updateParticleData(segArray, leftBlock.getAngle(), blockScale);

                        // Landing sound and vibration both use offset 0.
                        playBlockSound((int) circleTest.getColorIndex(), 0);
                        return;
                    } else if (x > 0 && x < cubicPowers.length - 1) {
                        // Outer cell is occupied, but current and inner cells are free.

                        if (segments[comboCount][x].isSelected() == false
                                && segments[comboCount][x - 1].isSelected() == false
                                && segments[comboCount][x + 1].isSelected() == true) {

                            animating = true;

                            segments[comboCount][x].setSelected(true);
                            segments[comboCount][x].setColorIndex((int) circleTest.getColorIndex());
                            Gdx.app.log("checkradii3:", "lefttweenfinished = true");


                            int[][] segArray = new int[4][10];

                            for (int i = 0; i < 4; i++) {
                                for (int j = 9; j > -1; j--) {
                                    segArray[i][j] = -1;
                                }
                            }

                            segArray[comboCount][x] = (int) segments[comboCount][x].getColorIndex();

                            for (int i = 0; i < segments[0].length; i++) {
                                Gdx.app.log("checkIslands2 colorarray", "" + segArray[0][i]
                                        + " " + segArray[1][i] + " " + segArray[2][i]
                                        + " " + segArray[3][i]);
                            }

                            blockChecker.updateParticleData(segArray, leftBlock.getAngle(), blockScale);

                            playBlockSound((int) circleTest.getColorIndex(), 0);
                            return;
                        }

                    } else if (x == 0
                            && circleTest.getSize() <= cubicPowers[0]
                            && segments[comboCount][0].isSelected() == false
                            && segments[comboCount][1].isSelected() == true) {

                        animating = true;

                        segments[comboCount][0].setSelected(true);
                        segments[comboCount][0].setColorIndex((int) circleTest.getColorIndex());

                        int[][] segArray = new int[4][10];

                        for (int i = 0; i < 4; i++) {
                            for (int j = 9; j > -1; j--) {
                                segArray[i][j] = -1;
                            }
                        }
                        segArray[comboCount][0] = (int) segments[comboCount][0].getColorIndex();

                        for (int i = 0; i < segments[0].length; i++) {
                            Gdx.app.log("checkIslands2 colorarray", "" + segArray[0][i]
                                    + " " + segArray[1][i] + " " + segArray[2][i]
                                    + " " + segArray[3][i]);
                        }

                        blockChecker.updateParticleData(segArray, leftBlock.getAngle(), blockScale);

                        playBlockSound((int) circleTest.getColorIndex(), 0);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Maps targetAngle to the drop row through u = 180 - targetAngle: (90, 180] gives 2, (0, 90]
     * gives 3, (-90, 0] gives 0 and (-180, -90] gives 1. Angles 0, 90, 180 and 270 give rows 2, 3,
     * 0 and 1.
     */
    public void updateQuadrant() {
        float updateRotation = 180 - targetAngle;

        if (updateRotation <= 180 && updateRotation > 90) {
            comboCount = 2;
        } else if (updateRotation <= 90 && updateRotation > 0) {
            comboCount = 3;
        } else if (updateRotation <= 0 && updateRotation > -90) {
            comboCount = 0;
        } else if (updateRotation <= -90 && updateRotation > -180) {
            comboCount = 1;
        }
    }

    /**
     * Same ranges, giving the opposite row: angles 0, 90, 180 and 270 give rows 0, 1, 2 and 3.
     */
    public void updateQuadrantReversed() {

        float updateRotation = 180 - targetAngle;

        if (updateRotation <= 180 && updateRotation > 90)
            comboCount = 0;
        else if (updateRotation <= 90 && updateRotation > 0)
            comboCount = 1;
        else if (updateRotation <= 0 && updateRotation > -90)
            comboCount = 2;
        else if (updateRotation <= -90 && updateRotation > -180)
            comboCount = 3;
    }

    /**
     * Once per turn, after the drop has started, tests the adjacent row newxIndex. If the block
     * has passed a ring that is occupied there, it is placed in the innermost free ring of its own
     * row, where the ring outside is also free, and slides there. With both rows' outer ring
     * occupied near q^2 the game ends.
     */
    public void checkOverlapBlock() {
        if (!animating && isGameWon) {
            Gdx.app.log("checkOverlapBlock1", "" + " " + isGameWon);

            isGameWon = false;

            int newxIndex;

            // Counter-clockwise looks at comboCount + 1 and clockwise at comboCount - 1, wrapping
            // within 0..3.
            if (!clockwise) {
                if (comboCount == 3) {
                    newxIndex = 0;
                } else {
                    newxIndex = comboCount + 1;
                }
                // Counter-clockwise
            } else if (comboCount == 0) {
                newxIndex = 3;
            } else {
                newxIndex = comboCount - 1;

            }

            double newcheck2 = Math.pow(baseHeight / baseWidth, 2);

            if (circleTest.getSize() < newcheck2
                    && segments[newxIndex][0].isSelected()) {


                if (segments[comboCount][0].isSelected()) {
                    Gdx.app.log("checkOverlapBlock4",
                            "segArray2d[leftglobalarrayindex][0].getDisplay() == true");

                    checkIslandsOnGrid();
                    return;

                } else {


                    // From ring 9 outward, the first ring that is free with a free ring outside it
                    // takes the block.
                    for (int y = (segments[0].length - 1); y > 0; y--) {



                        if (segments[comboCount][y].isSelected() == false && segments[comboCount][y-1].isSelected() == false) {
                            Gdx.app.log("checkOverlapBlock4",
                                    "segArray2d[leftglobalarrayindex][y].getDisplay() == true && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");

                            segments[comboCount][y].setSelected(true);
                            segments[comboCount][y].setColorIndex((int) circleTest.getColorIndex());

                            // The falling block's tween stops; the partner tile animates the slide
                            // instead.
                            tweenManager.killTarget(circleTest);

                            animating = true;

                            // Mark parent and segment as animating
                            segments[comboCount][y].getParent().setAnimating(true);
                            segments[comboCount][y].setAnimating(true);

                            double startScale = circleTest.getSize();

                            double nextScale = Math.pow(baseHeight / baseWidth, y + 3);

                            segments[comboCount][y].getParent().setDelay((float) nextScale);

                            // Half-second scale: from size 0.3 to ring 9 (0.0828) takes
                            // (0.2172/1.3327) * 0.5 ≈ 0.081 s.
                            float r = (float) ((startScale - nextScale) / (maxAngle - endScale) * 0.5);
                            if (r <= 0) {
                                r = 0;
                            }

                            aurelienribon.tweenengine.Timeline.createSequence()
                                    .push(aurelienribon.tweenengine.Tween.set(segments[comboCount][y].getParent(), 1).target((float) startScale))
                                    .push(aurelienribon.tweenengine.Tween.to(segments[comboCount][y].getParent(), 1, r)
                                            .delay(0f).target((float) nextScale).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                                    .setCallback(segments[comboCount][y].getParent().onFinish)
                                    .start(tweenManager);

                            int[][] segArray = new int[4][10];

                            for (int i = 0; i < 4; i++) {
                                for (int j = 9; j > -1; j--) {
                                    segArray[i][j] = -1;
                                }
                            }
                            segArray[comboCount][y] = (int) segments[comboCount][y].getColorIndex();

                            for (int i = 0; i < segments[0].length; i++) {
                                Gdx.app.log("checkIslands2 colorarray",
                                        "" + segArray[0][y] + " "
                                                + segArray[1][y] + " "
                                                + segArray[2][y] + " "
                                                + segArray[3][y]);
                            }

                            BlockState state = new BlockState();
                            state.cells = segArray;
                            state.angle = leftBlock.getAngle();
                            state.blockScale = blockScale;

                            // Delayed by r, the slide's length, so the particles appear as the
                            // slide ends.
                            aurelienribon.tweenengine.Tween.call(moveCallback).setUserData(state)
                                    .delay(r + 0f)
                                    .start(tweenManager);
                            playBlockSound((int) circleTest.getColorIndex(), 0);

                            return;
                        }
                    }
                }
            }

            // Starts at ring 8, because it looks at ring x + 1 in the adjacent row.
            for (int x = cubicPowers.length - 2; x > -1; x--) {
                if (circleTest.getSize() < cubicPowers[x]) {
                    Gdx.app
                            .log("checkOverlapBlock2",
                                    "circleSegTest2.getScale() <= radiusCheckArrayNEW[x]");

                    Gdx.app.log("checkOverlapBlock2", "leftglobalarrayindex="
                            + comboCount + ", newxIndex=" + newxIndex);

                    if (segments[newxIndex][x + 1].isSelected() == true) {
                        Gdx.app.log("checkOverlapBlock3",
                                "segArray2d[newxIndex][x].getDisplay() == true");

                        for (int y = (segments[0].length - 1); y > 0; y--) {

                            if (segments[comboCount][y].isSelected() == false && segments[comboCount][y-1].isSelected() == false) {
                                Gdx.app.log("checkOverlapBlock4",
                                        "segArray2d[leftglobalarrayindex][y].getDisplay() == true && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");

                                segments[comboCount][y].setSelected(true);
                                segments[comboCount][y].setColorIndex((int) circleTest.getColorIndex());

                                tweenManager.killTarget(circleTest);

                                animating = true;

                                // Mark parent and segment as animating
                                segments[comboCount][y].getParent().setAnimating(true);
                                segments[comboCount][y].setAnimating(true);

                                double startScale = circleTest.getSize();

                                double nextScale = Math.pow(baseHeight / baseWidth, y + 3);

                                segments[comboCount][y].getParent().setDelay((float) nextScale);

                                float r = (float) ((startScale - nextScale) / (maxAngle - endScale) * 0.5);
                                if (r <= 0) {
                                    r = 0;
                                }

                                aurelienribon.tweenengine.Timeline.createSequence()
                                        .push(aurelienribon.tweenengine.Tween.set(segments[comboCount][y].getParent(), 1).target((float) startScale))
                                        .push(aurelienribon.tweenengine.Tween.to(segments[comboCount][y].getParent(), 1, r)
                                                .delay(0f).target((float) nextScale).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                                        .setCallback(segments[comboCount][y].getParent().onFinish)
                                        .start(tweenManager);

                                int[][] segArray = new int[4][10];

                                for (int i = 0; i < 4; i++) {
                                    for (int j = 9; j > -1; j--) {
                                        segArray[i][j] = -1;
                                    }
                                }
                                segArray[comboCount][y] = (int) segments[comboCount][y].getColorIndex();

                                for (int i = 0; i < segments[0].length; i++) {
                                    Gdx.app.log("checkIslands2 colorarray",
                                            "" + segArray[0][y] + " "
                                                    + segArray[1][y] + " "
                                                    + segArray[2][y] + " "
                                                    + segArray[3][y]);
                                }

                                BlockState state = new BlockState();
                                state.cells = segArray;
                                state.angle = leftBlock.getAngle();
                                state.blockScale = blockScale;

                                aurelienribon.tweenengine.Tween.call(moveCallback)
                                        .setUserData(state)
                                        .delay(r + 0f)
                                        .start(tweenManager);
                                playBlockSound((int) circleTest.getColorIndex(), 0);

                                return;
                            }
                        }
                    }
                }
            }
        }
    }
	
        @Override
        public void pause(){}
        
        /**
         * Kills every tween on both managers, re-inits every tile and link, refills the colour
         * bag, and resets counters, speeds and flags for a new level. It makes new bonusSprite,
         * isBonusActive and cursor objects, so callers holding the old ones from getLeftTarget,
         * getCurrentNote or getWheel must fetch them again.
         */
        public void startLevel(int level, boolean isZen2){
            this.tweenManager.killAll();
            this.overlayStage.killAll();
        	active=isZen2;
        	for(int y=0; y<segments.length; y++){
        		for(int x=0; x<segments[0].length; x++){
        			segments[y][x].init(); segments[y][x].setSelected(false); 
        			
        			blockBuffer[y][x].init(); blockBuffer[y][x].setSelected(false);
        			// Each partner starts at its ring's scale q^(x+3), with colour 4.
        			blockBuffer[y][x].setSize((float)Math.pow(baseHeight/baseWidth, (x+3)));
        			blockBuffer[y][x].setColorIndex(4);
        			// Two-way link: checkAndRunScore, checkOverlapBlock and destroyAllBlocks reach
        			// the partner through getParent.
        			blockBuffer[y][x].setParent(segments[y][x]);
        			segments[y][x].setParent(blockBuffer[y][x]);
        		}
        	}
        	
        	leftBlock.init();
        	
        	
        	circleTest.init();
        	centerCircle.init();
        	centerCircle.setSize((float)Math.pow(baseHeight/baseWidth, 13));
        	
        	islandSizes.clear(); labels.clear();
        	blockIndices.clear();
        	// Base bag of twenty: 16 of colours 1..4, two of 7, one each of 6 and 5.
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
        // Fall times: start 5 s, slowest 20 s, fastest 1.2 s. Blocks start at scale 1.4 and end at
        // q^13.
        maxSpeed=20f; blockSpeedLimit=5f; blockSpeed=blockSpeedLimit; fastestBlockSpeed=1.2f;
        maxAngle=1.4f; endScale=(float)Math.pow(baseHeight/baseWidth, 13);
        baseSpeed=0;
        hasScoreFlag=false;
        isBonusActive=new Label(); isBonusActive.setValue(blockSpeed); zoomScale.setScale(1.0f);
        clockwise=false; isGameWon=false; comboCount=0; scaleX=0; leftCleared=true;
        // animating true makes runSelectBlock spawn the first block on the first play frame, and
        // bodyVisible true arms checkAndRunScore.
        bottomTouchEnabled=true; animating=true; bodyVisible=true; 
        lives=0;
        targetAngle=0; scaleX=0; comboActive=true; flingConsumed=false; isCompleted=false; active2=true;
        checkedIslands=false; bonusActive=false; flingEnabled=false; isEnding=false;
        getFirstBlock=false; dragging=false; getCurrentScore=3; multiplier=1; powerupType=level;
        getComboCount = false; 
        cursor = new Tile(); getSecondBlock=0; columnIndex = 0; anyColorComboCount = 0;
            
            scoreLabel.setColor(config.scoreColor.r,config.scoreColor.g,config.scoreColor.b,config.scoreColor.a);
            bonusSprite.setColor(config.bonusColor.r,config.bonusColor.g,config.bonusColor.b,config.bonusColor.a);
        }
   
    /**
     * Non-zen frame. It picks one state in priority order: results view, game-over view, intro,
     * pause overlay, play; only the play branch runs game logic and input.
     */
    public void update(float delta){
    	// Results view: no game tweens advance, and boardRenderer draws over the still board.
    	if(pendingAnimations>0){ 
                renderSegmentCenters();
                drawCircleSegments();
                renderText();
        	boardRenderer.render(delta);
        }
       
        else if(checkedIslands){
            // Tweens keep running in the game-over view so gameOverCallback can fire.
            if(tweenManager!=null)tweenManager.update(Gdx.graphics.getDeltaTime());
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderHud();
        }
        else if(active2){
            if(tweenManager!=null){
                tweenManager.update(Gdx.graphics.getDeltaTime());
            }
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderHud();
            renderText();
        }
        else if(bonusActive){
            if(overlayStage!=null){
                overlayStage.update(Gdx.graphics.getDeltaTime());
            }
        	renderPlaying();
            controlsLeft.render(delta);
        }
        else{
            // First play frame after the intro: shows the buttons once.
            if(getFirstBlock){
                getFirstBlock=false;
                    setToggles(true, active);
            }
            // Logic runs before drawing, so the frame shows this update's state.
            updateFrame(delta);
    		renderPlaying();
                renderHud();
            processInput();
        }
    }
    

	/**
	 * Numbers the groups of connected locked cells of colour checkMode, where 7 joins any colour,
	 * from 1 upward by floodFill from each occupied start cell, then scores them and spawns their
	 * labels. An occupied start cell that is not locked still takes a number but fills nothing.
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
				if(segments[e][i].isSelected()==true&&segments[e][i].getColorIndex()==checkMode&&matches[e][i]==0){
					islandno++;
					floodFill(e, i, islandno, checkMode, matches);
                                Gdx.app.log("checkIslands2","x,y = "+e+","+i);
                            }
			}
		}
                		
            // Only mode 7 rebuilds islandSizes here and drops islands under three cells from the
            // grid; islandno still counts the dropped ones.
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
                       // Debug log: each ring across the four rows as island numbers, occupied
                       // bits, and one letter per colour index.
                       for (int e=0; e<matches[0].length; e++){
                String[] names = {"_", "_", "_", "_"};
                for(int f=0; f<4; f++){
                    switch(segments[f][e].getColorIndex()){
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
                    if(segments[f][e].isSelected()==false){
                        names[f]="_";
                    }

                }
                Gdx.app.log("checkIslands2", matches[0][e] + " " + matches[1][e] +" "+matches[2][e]+" "+ matches[3][e] + " - "+ (segments[0][e].isSelected()==true?"1":"0") + " " + (segments[1][e].isSelected()==true?"1":"0") +" "+(segments[2][e].isSelected()==true?"1":"0") +" "+(segments[3][e].isSelected()==true?"1":"0")+ " - "+ names[0]+" "+names[1]+" "+ names[2]+" "+names[3] );
            }
          
                // Scoring comes first, because runMultipliers reads the sizes applyIslandScore
                // stores.
                applyIslandScore(islandno, matches);
                runMultipliers(islandno, matches);
	}
        
        /**
         * For each numbered island with cells, spawns a floating score label at its middle cell
         * that flies toward the top-right corner. Then it flashes scoreLabel and, if any island
         * number exists, counts bonusSprite's shown value up to the new total.
         */
        public void runMultipliers(int islandno, int[][] matches){//need to break segments up by islandno
            if(islandno>0){
                Gdx.app.log("runMultipliers3 ", "islandno="+islandno);
                // Shared across islands: a non-7 cell overrides it, and an island made only of 7
                // cells keeps the last colour set.
                com.badlogic.gdx.graphics.Color col = config.blockColors[7];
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
                                if(segments[y][i].getColorIndex()!=7){
                                    col = config.blockColors[segments[y][i].getColorIndex()];
                                }
                            }
                        }
                    }
                    // Halving the cell count and popping that many leaves the middle cell on top:
                    // 5 cells give index 2, so the third in scan order remains. One-cell and empty
                    // islands get no label.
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
                            // size^2 * 10 * multiplier, the points applyIslandScore added: 4 cells
                            // show 160.
                            newIsland.setText(""+(islandSizes.get(e)*islandsize*10*multiplier));
                            newIsland.setVisible(true);
                            newIsland.setColor(col.r,col.g,col.b,col.a);
                            labels.add(newIsland);
                        // The two half-segment terms cancel, leaving leftBlock angle - 90 * row.
                        float displayAngle=leftBlock.getAngle()-segmentPos.x*(360f/segmentCount)-360f/segmentCount/2+360f/segmentCount/2.0f;
                        float x1=(float) (640*com.badlogic.gdx.math.MathUtils.cosDeg(displayAngle));
                        float y1=(float) (640*com.badlogic.gdx.math.MathUtils.sinDeg(displayAngle));
                        // q^14 ≈ 0.0546, one step inside the innermost ring.
                        double d=Math.pow(baseHeight/baseWidth, 14);
                        float d2; float distance;
                        // distance is the ring's scale plus half the gap to the next ring inward:
                        // ring 9 gives 0.0828 + (0.0828 - 0.0546)/2 ≈ 0.0969.
                        if(segmentPos.y==9){
                            d2=(float) ((cubicPowers[(int)segmentPos.y]-d)/2);
                            distance=cubicPowers[(int)segmentPos.y]+d2;
                        }else{
                            d2=(float) ((cubicPowers[(int)segmentPos.y]-cubicPowers[(int)segmentPos.y+1])/2);
                            distance=cubicPowers[(int)segmentPos.y]+d2;
                        }
                        // Offset from the screen centre, since drawLabels adds half the screen
                        // size: distance * 640 along the row's angle.
                        com.badlogic.gdx.math.Vector2 scoreEndPosition=new com.badlogic.gdx.math.Vector2((float)(distance*x1),(float)(distance*y1));
                        aurelienribon.tweenengine.Timeline.createSequence()
                        .push(aurelienribon.tweenengine.Tween.set(newIsland, 2)
                            .target(scoreEndPosition.x, scoreEndPosition.y))
                            .push(aurelienribon.tweenengine.Tween.set(newIsland, 3).target(0f))
                            .beginParallel()
                            .push(aurelienribon.tweenengine.Tween.to(newIsland, 3, ThemeColors.labelScaleTime)
                                .target(4f).repeatYoyo(1, 0f))
                            .push(aurelienribon.tweenengine.Tween.to(newIsland, 2, ThemeColors.labelMoveTime)
                                .target(screenSize.x-50, screenSize.y-50).delay(0.2f))
                            .end()
                            .setCallback(newIsland.onFinished)
                            .start(tweenManager);
                        if(index!=0){
                            playEffect(0);
                        }
                        // This records that at least one island scored in this pass. It is set
                        // here, for an island with cells, because findIslands also counts each
                        // unlocked cell as an island that matches leaves empty.
                        hasScoreFlag=true;
                    }
                
                }
            }
            // Flashes the score box on every call, even when no island scored.
            aurelienribon.tweenengine.Timeline.createSequence()
            .push(aurelienribon.tweenengine.Tween.set(scoreLabel, 9)
            .target(config.scoreColor.r,config.scoreColor.g,config.scoreColor.b,config.scoreColor.a))
                    .beginParallel()
            .push(aurelienribon.tweenengine.Tween.to(scoreLabel, 9, ThemeColors.scoreFlashTime)
                    .delay(0.6f).target(1,1,1,1).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0f))
                        .end()
                        .start(tweenManager);
            // The shown value counts up to getTotal while bonusSprite pulses in scale and colour,
            // all after 0.6 s.
            if(islandno>0){
                aurelienribon.tweenengine.Timeline.createSequence()
                .push(aurelienribon.tweenengine.Tween.set(bonusSprite, 3)
                        .target(1.4f))
                        .push(aurelienribon.tweenengine.Tween.set(bonusSprite, 9)
                        .target(config.bonusColor.r,config.bonusColor.g,config.bonusColor.b,config.bonusColor.a))
                        .beginParallel()
                .push(aurelienribon.tweenengine.Tween.to(bonusSprite, 4, ThemeColors.bonusHoldTime)
                        .target(bonusSprite.getTotal()).delay(0.6f))
                .push(aurelienribon.tweenengine.Tween.to(bonusSprite, 3, ThemeColors.bonusScaleTime)
                        .target(2).repeatYoyo(1, 0f).delay(0.6f))
                .push(aurelienribon.tweenengine.Tween.to(bonusSprite, 9, ThemeColors.bonusColorTime)
                        .target(1,1,1,1).delay(0.6f).ease(aurelienribon.tweenengine.TweenEquations.easeNone).repeatYoyo(1, 0f))
                .end()
                .start(tweenManager);
            }      		
        }
	
    /**
     * Copies the twelve per-game achievement flags; sAchieved must hold at least twelve.
     */
    public void getUnlockedAchievements(boolean[] sAchieved){
		for(int i=0; i<achieved.length; i++){
			sAchieved[i]=achieved[i];
		}
		
	}

        @Override
	public void resume(){}
        /**
         * Zen frame, with the same state order as update. The play branch uses updateWithoutTimer
         * and renderPaused, HUD views use renderEnding's dotted score, and the results branch
         * draws nothing.
         */
        public void updatePaused(float delta){
            if(pendingAnimations>0){ 
            }
        else if(checkedIslands){
            if(tweenManager!=null)tweenManager.update(Gdx.graphics.getDeltaTime());
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderEnding();
        }
        else if(active2){
            if(tweenManager!=null){
                tweenManager.update(Gdx.graphics.getDeltaTime());
            }
            renderSegmentCenters();
            drawCircleSegments();
            drawCircleMask();
            renderEnding();
            renderText();
        }
        else if(bonusActive){
            if(overlayStage!=null){
                overlayStage.update(Gdx.graphics.getDeltaTime());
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

    /**
     * One survival play step: timer and achievements, a pending speed change and powerup use,
     * speed fade, tweens, then the game checks in their fixed order.
     */
    public void updateFrame(float delta){ 
    	updateTimer(delta);
        // While a type-1 powerup runs, saved speeds wait and no new powerup fires.
        if(!getComboCount){
    	if(getSecondBlock!=0){
    		applyPulse(getSecondBlock);
            getSecondBlock=0;			
    	}
        activatePowerup();
    }		
                updateFade();
	    	if(tweenManager!=null){
	    		tweenManager.update(Gdx.graphics.getDeltaTime());
	    	}   

		// The falling block's quadrant follows the board only while it falls; comboActive picks its side.
		if(!animating){
            if(comboActive){
				updateQuadrant();
			}        
			else{             
				updateQuadrantReversed();		
			}  
		}
		// Landings first, then scoring of the previous matches, pink clears, new matches, and last
		// the next spawn if a landing set animating.
		checkIslands();
		checkOverlapBlock();
		checkAndRunScore();		
		clearPinkPairs();
                markMatches();
                runSelectBlock();
	}
    
    /**
     * Two swipe sounds and then the intro at 0.4, 0.6 and 0.8 s, with the vibration timed to the
     * intro.
     */
    public void playStartSounds(){
		soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.4f);
		soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.6f);
		soundPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().D/100f, 0.8f);
		soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0.8f, saveHelper.getSettings().I);
		
    }

	/**
	 * Zen play step: updateFrame without the speed fade, saved speeds or powerups. The timer still
	 * runs for the zen achievements.
	 */
	public void updateWithoutTimer(float delta){
    	updateTimer(delta);
    	if(tweenManager!=null)tweenManager.update(Gdx.graphics.getDeltaTime());
		if(!animating){
            if(comboActive){
				updateQuadrant();
			}        
			else{             
				updateQuadrantReversed();		
			}  
		}
		checkIslands();
		checkOverlapBlock();
		checkAndRunScore();
		clearPinkPairs();
            markMatches();
            runSelectBlock();
	}
	
	/**
	 * Back-to-front draw order: centre marks, outer circle, settled cells, moving tiles, the
	 * falling block's ring while it falls, the circle mask, floating labels, then the stage.
	 */
	public void renderPlaying(){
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
			drawLabels();
            renderText();
	}

	/**
	 * random(1, 3) includes both ends, so each of the three pops is chosen a third of the time.
	 */
	public void playPopSound(float spawnDelay){
		switch(com.badlogic.gdx.math.MathUtils.random(1, 3)){ case 1: soundPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().D/100f, spawnDelay); break; case 2: soundPlayer.playSoundDelayed("audio/pop2.ogg", saveHelper.getSettings().D/100f, spawnDelay); break; case 3: soundPlayer.playSoundDelayed("audio/pop3.ogg", saveHelper.getSettings().D/100f, spawnDelay); break;default: soundPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().D/100f, spawnDelay);}
    }

    /**
     * renderPlaying without the floating labels.
     */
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
    
    public void updateTimer(float delta){
    	// accumulate frame time into whole seconds, minutes and hours
    	this.fadeAlpha+=delta;
    	// Adds at most one second per call: a 0.4 delta after 0.8 gives 1.2, keeping 0.2 and
    	// adding one second.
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
    	// Minute achievements test elapsedMinutes for equality, so each fires during its minute.
    	// Survival ones need active false, zen ones active true, and saved keys stop repeats.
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
        
    /**
     * HUD for the play and game-over views: speed gauge, score box and score; the powerup panel
     * only when powerupType is not 0, and the colour queue only when setting J is on.
     */
    public void renderHud(){
            drawSpeedMask();drawSpeedBorders(); drawScoreBorders();drawScore();
            if(powerupType!=0){renderSpeedGauge();renderPowerupBorders(); renderPowerups();    }
            
            if(saveHelper.getSettings().J){drawPowerupCircles();
                renderMultipliers();
            }
    }
       
    public void changeBlockSpeed(float volume){
        float time=blockSpeed;
        // This pulls blockSpeed back toward blockSpeedLimit by volume percent of its remaining distance.
        // With blockSpeedLimit 5, blockSpeed 3 and volume 50 the result is 5 - 2*0.5 = 4. A volume of 0
        // divides to infinity and gives blockSpeedLimit. getSecondBlock keeps the first pre-change speed
        // until updateFrame consumes it. Nothing happens while blockSpeed is at or above blockSpeedLimit,
        // which is the state startLevel leaves.
        if(blockSpeed<(blockSpeedLimit)){ if(getSecondBlock ==0){ getSecondBlock =blockSpeed;} Gdx.app.log("changeBlockSpeed", "lbtotaltime b= "+blockSpeed); blockSpeed=blockSpeedLimit-(blockSpeedLimit-fastestBlockSpeed)*((blockSpeedLimit-blockSpeed)/(blockSpeedLimit-fastestBlockSpeed)/(100/volume)); Gdx.app.log("changeBlockSpeed", "lbtotaltime b= "+blockSpeed); tweenManager.killTarget(isBonusActive); aurelienribon.tweenengine.Timeline.createSequence().push(aurelienribon.tweenengine.Tween.set(isBonusActive, 4).target(time)).push(aurelienribon.tweenengine.Tween.to(isBonusActive, 4, 0.4f).target(blockSpeed).ease(aurelienribon.tweenengine.TweenEquations.easeNone)).start(tweenManager);    tweenManager.killTarget(scoreLabel, 9);      aurelienribon.tweenengine.Tween.set(scoreLabel, 9)            .target(config.scoreColor.r,config.scoreColor.g,config.scoreColor.b,config.scoreColor.a).start(tweenManager);
    // Then re-times the current fall as applyPulse does, keeping the part of the drop already
    // covered.
    double scaleFinal=Math.pow(baseHeight/baseWidth, 13);  float currScale=circleTest.getSize();
            if(currScale>scaleFinal){
                double newTime = blockSpeed*(1-(maxAngle-currScale)/(maxAngle-scaleFinal));
                Gdx.app.log("changeBlockSpeed","scalefinal= "+scaleFinal+"currscale= "+currScale+"newtime= "+newTime);
                        tweenManager.killTarget(circleTest);
            // The sequence ends in clearQCallback, which clears animating under resumeLock. That
            // lets updateFrame go back to island or overlap checks.
            aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(circleTest, 1).target(currScale))
                    .push(aurelienribon.tweenengine.Tween.to(circleTest, 1, (float) newTime).target((float) scaleFinal).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                    .push(aurelienribon.tweenengine.Tween.set(circleTest, 1).target(endScale))
                    .setCallbackTriggers(1)
                    .setCallback(clearQCallback)
                    .start(tweenManager);
            }
                }
    }

    /**
     * HUD for zen views: like renderHud, with the dotted score and no powerup panel.
     */
    public void renderEnding(){
            drawSpeedMask();drawSpeedBorders(); drawScoreBorders(); drawPlaceholderScore();
            if(saveHelper.getSettings().J){drawPowerupCircles();
            renderMultipliers();}
        }

    /**
     * Draws each visible, unfinished label centred on its offset from the screen centre, scaled by
     * its own scale and zoomScale, then removes finished labels in a second pass. Each label sets
     * the batch transform, so the original is saved first.
     */
    public void drawLabels() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Iterator<Label> it = labels.iterator();
        Matrix4 tempPM = batch.getTransformMatrix().cpy();

        while (it.hasNext()) {
            if (it != null) {
                Label temp = it.next();
                if (temp.isVisible() && !temp.isFinished()) {

                    modelMatrix.set(projectionMatrix);
                    combinedMatrix.set(projectionMatrix);

                    if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {

                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), temp.getText());

                        modelMatrix.set(projectionMatrix);

                        // Centring: x moves left by half the scaled text width and y up by half
                        // the scaled height.
                        modelMatrix.idt().scale(1f * temp.getScale() * zoomScale.getScale(), 1f * temp.getScale() * zoomScale.getScale(), 1).trn(screenSize.x / 2 + (temp.getX() - font.width * (temp.getScale() / 2)), screenSize.y / 2 + (temp.getY() + font.height * (temp.getScale() / 2)), 0);
                        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
                        batch.setTransformMatrix(modelMatrix);
                        batch.begin();
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(temp.getRed(), temp.getGreen(), temp.getBlue(), temp.getAlpha());
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, temp.getText(), 0, 0);
                        batch.end();
                        batch.setShader((ShaderProgram) null);
                    }
                }
            }
        }

        // Restored after the loop so later batch users get the original transform back.
        batch.setTransformMatrix(tempPM);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        it = labels.iterator();
        while (it.hasNext()) {
            if (it != null) {
                if (it.next().isFinished()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Frames the score box at scoreLabel in leftColor: the main border, a cap at x - 189, caps
     * facing both ways at x + 154, and two thin bars (cornermesh scaled 2x9) 5 px on either side
     * of x + 154.
     */
    public void drawScoreBorders() {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 modelMatrix = new Matrix4();
        Matrix4 combinedMatrix = new Matrix4();

        modelMatrix.idt().scale(1f, 1f, 1f).trn(scoreLabel.getX(), scoreLabel.getY(), 0f);
        Matrix4 temp = camera.combined.cpy();

        temp.mul(modelMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));

            batch.begin();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.leftColor.r, config.leftColor.g, config.leftColor.b, config.leftColor.a);
            if (assets.isLoaded("scoremainborder"))
                assets.get("scoremainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90f).trn(scoreLabel.getX()-189, scoreLabel.getY(), 0f);
   
			temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.leftColor.r, config.leftColor.g, config.leftColor.b, config.leftColor.a);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(scoreLabel.getX()+154, scoreLabel.getY(), 0f);

            temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.leftColor.r, config.leftColor.g, config.leftColor.b, config.leftColor.a);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90f).trn(scoreLabel.getX()+154, scoreLabel.getY(), 0f);

            temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.leftColor.r, config.leftColor.g, config.leftColor.b, config.leftColor.a);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            modelMatrix.idt().scale(2, 9, 1).trn(scoreLabel.getX()+154-5, scoreLabel.getY(), 0f);

            temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.leftColor.r, config.leftColor.g, config.leftColor.b, config.leftColor.a);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            modelMatrix.idt().scale(2, 9, 1).trn(scoreLabel.getX()+154+5, scoreLabel.getY(), 0f);

            temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.leftColor.r, config.leftColor.g, config.leftColor.b, config.leftColor.a);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Frames the speed gauge at topLabel in rightColor: the main border, a cap at x + 189, caps
     * facing both ways at x - 154, and two corner bars, the second turned 45 degrees.
     */
    public void drawSpeedBorders() {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 modelMatrix = new Matrix4();
        Matrix4 combinedMatrix = new Matrix4();

        modelMatrix.idt().scale(1, 1, 1).trn(topLabel.getX(), topLabel.getY(), 0);
        Matrix4 temp = camera.combined.cpy();

        temp.mul(modelMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));

            batch.begin();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.rightColor.r, config.rightColor.g, config.rightColor.b, config.rightColor.a);
            if (assets.isLoaded("speedmainborder")) {
                assets.get("speedmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
			
			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(topLabel.getX()+189, topLabel.getY(), 0);

			temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.rightColor.r, config.rightColor.g, config.rightColor.b, config.rightColor.a);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(topLabel.getX()-154, topLabel.getY(), 0);

			temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.rightColor.r, config.rightColor.g, config.rightColor.b, config.rightColor.a);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(topLabel.getX()-154, topLabel.getY(), 0);

			temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.rightColor.r, config.rightColor.g, config.rightColor.b, config.rightColor.a);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			modelMatrix.idt().scale(2, 9, 1).trn(topLabel.getX()-154, topLabel.getY()+7, 0);
			
			temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.rightColor.r, config.rightColor.g, config.rightColor.b, config.rightColor.a);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			modelMatrix.idt().rotate(0, 0, 1, 45).scale(2.2f, 7, 1).trn(topLabel.getX()-154+5, topLabel.getY()-5, 0);

			temp = camera.combined.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", config.rightColor.r, config.rightColor.g, config.rightColor.b, config.rightColor.a);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);

        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * startLevel replaces this object, so callers should fetch it again after a restart.
     */
    public Label getLeftTarget() {
        return bonusSprite;
    }

    public Label getRightTarget() {
        return topLabel;
    }

    /**
     * Returns blockSpeed, the current fall time in seconds.
     */
    public float getBaseY() {
        return blockSpeed;
    }

    /**
     * Returns maxSpeed, the slowest fall time.
     */
    public float getGlowAlpha() {
        return maxSpeed;
    }

    /**
     * Returns fastestBlockSpeed.
     */
    public float getFadeAlpha() {
        return fastestBlockSpeed;
    }

    /**
     * Returns powerupType.
     */
    public int getMultiplier() {
        return powerupType;
    }

    /**
     * Returns the gauge label, which startLevel replaces on every restart.
     */
    public Label getCurrentNote() {
        return isBonusActive;
    }

    public Label getTopNote() {
        return bottomLeftLabel;
    }

    public boolean isCurrentNoteAnimating() {
        return tweenManager.containsTarget(isBonusActive);
    }

    /**
     * Returns the powerup timer tile, which startLevel replaces on every restart.
     */
    public Tile getWheel() {
        return cursor;
    }

    /**
     * New array holding the last three queue entries in order; the last is the next colour popped.
     */
    public IntArray getSelectionA() {
        IntArray temp = new IntArray();
        temp.clear();

        temp.add(blockIndices.get(blockIndices.size - 3));
        temp.add(blockIndices.get(blockIndices.size - 2));
        temp.add(blockIndices.get(blockIndices.size - 1));
        Gdx.app.log("selectBlock", "temparray=" + temp.toString());

        return temp;
    }

    /**
     * Returns the charges left, which may be negative after extra attempts.
     */
    public int getLineCount() {
        return getCurrentScore;
    }

    public boolean hasBonus() {
        return bonusActive;
    }

    public int getPendingAnimations() {
        return pendingAnimations;
    }

    /**
     * Switches to the results view: hides the buttons, then loads, resets and starts
     * boardRenderer; update draws it from the next frame.
     */
    public void advancePendingAnimations() {
        pendingAnimations++;
        setToggles(false, active);
        boardRenderer.loadLevel();
        boardRenderer.reset();
        boardRenderer.playSwipeSounds();

    }

    /**
     * Returns active, the zen flag.
     */
    public boolean getFinished() {
        return active;
    }

    /**
     * Returns whole hours played.
     */
    public float getYOffset() {
        return elapsedHours;
    }

    /**
     * Returns whole minutes, 0..59.
     */
    public float getZoom() {
        return elapsedMinutes;
    }

    /**
     * Returns whole seconds, 0..59.
     */
    public float getXOffset() {
        return elapsedSeconds;
    }

    /**
     * Game over. It stops play through checkedIslands, sends every occupied cell's colour to the
     * particle effect, plays pops, hides the buttons and runs the end animation; gameOverCallback
     * follows after blockSize + 1.5 * gap seconds.
     */
    public void checkIslandsOnGrid() {

        checkedIslands = true;
        // -1 marks a cell without a selected segment
        int[][] colorArray = new int[4][10];
        for (int i = 0; i < 4; i++) {
            for (int j = 9; j > -1; j--) {
                colorArray[i][j] = -1;
            }
        }

        for (int i = 0; i < segments.length; i++) {
            for (int j = 0; j < segments[0].length; j++) {
                if (segments[i][j].isSelected()) {
                    colorArray[i][j] = segments[i][j].getColorIndex();
                }
            }
        }

        for (int k = 0; k < segments[0].length; k++) {
            Gdx.app.log("checkIslands2 colorarray", colorArray[0][k] + " " + colorArray[1][k] + " " + colorArray[2][k] + " " + colorArray[3][k]);
        }

        blockChecker.updateParticleData(colorArray, leftBlock.getAngle(), blockSize);

        ((Tween) Tween.call(gameOverCallback).delay(blockSize + 1.5f * ThemeColors.gap)).start(tweenManager);
        animateBlocks(colorArray);
        setToggles(false, active);
        playIntroAnimation();
    }

    @Override
    public void show() {

    }

    /**
     * Non-zen frames go to update and zen frames to updatePaused. delta is passed through, but
     * tweens advance by Gdx.graphics.getDeltaTime().
     */
    @Override
    public void render(float delta) {

        if (!active) {
            update(delta);

        } else {
            updatePaused(delta);
        }

    }

    /**
     * Sets the fall time directly, from the speed bar or a zen restart, while blockSpeed is at
     * most maxSpeed. The gauge snaps to it, and unless fingerlifted is true the current fall is
     * re-timed like applyPulse's: size 0.7337 at speed 10 leaves 5 s.
     */
    public void setScore(float speed, boolean fingerlifted) {

        float tempSpeed = blockSpeed;           // store old value, not used here
        if (blockSpeed <= maxSpeed) { // check if block should be accelerated

            blockSpeed = speed;
            tweenManager.killTarget(isBonusActive);

            Timeline.createSequence().push(Tween.set(isBonusActive, 4).target(blockSpeed)).start(tweenManager);

            if (!fingerlifted) {
                float endspeed;

                double threshold = Math.pow(baseHeight / baseWidth, 13);
                float rotate = circleTest.getSize();

                if (rotate > threshold) {
                    endspeed = (float) (blockSpeed * (1 - ((maxAngle - rotate) / (maxAngle - threshold))));
                    tweenManager.killTarget(circleTest);
                    ((Timeline) ((Timeline) Timeline.createSequence().push(Tween.set(circleTest, 1).target(rotate))
                            .push(Tween.to(circleTest, 1, endspeed).target((float) threshold).ease(TweenEquations.easeNone))
                            .push(Tween.set(circleTest, 1).target(endScale)).setCallbackTriggers(1)).setCallback(clearQCallback)).start(tweenManager);

                }
            }
        }
    }

    /**
     * Type 0 is an island pop, each one ThemeColors.step later than the last in the pass. Types 1
     * and 2 are immediate pink-clear pops with a strong vibration, type 2 when a colour-6 cell
     * goes.
     */
    public void playEffect(int type) {

        if (type == 0) {

            playPopSound(elapsedOffset);
            elapsedOffset += ThemeColors.step;
        } else if (type == 1) {
            soundPlayer.playSoundDelayed("audio/pop4.ogg", saveHelper.getSettings().D / 100f, 0.0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
        } else if (type == 2) {
            soundPlayer.playSoundDelayed("audio/pop5.ogg", saveHelper.getSettings().D / 100f,  0.0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().I);
        }
    }

    /**
     * colorIndex 6 and 7 have their own sounds, and every other value uses blockland1. The vibration
     * uses the same offset, so it lines up with the sound.
     */
    public void playBlockSound(int colorIndex, float offset) {

        switch (colorIndex) {

            case 6:
                soundPlayer.playSoundDelayed("audio/blockland2.ogg", saveHelper.getSettings().D / 100f, offset);
                break;
            case 7:
                soundPlayer.playSoundDelayed("audio/blockland3.ogg", saveHelper.getSettings().D / 100f, offset);
                break;
            default:
                soundPlayer.playSoundDelayed("audio/blockland1.ogg", saveHelper.getSettings().D / 100f, offset);
        }

        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, offset, saveHelper.getSettings().I);
    }

    @Override
    public void resize(int width, int height) {

    }


    /**
     * Fills array with newColor across locked segments whose colorIndex equals targetFillColor or is
     * 7, so 7 joins any colour's region. Rows wrap around as a ring (0 and 3 are neighbours), but
     * columns stop at the edges. A cell already holding newColor counts as visited, so newColor
     * must differ from the values already in array. row must be 0..3 on entry, since only col is
     * range-checked.
     */
    public void floodFill(int row, int col, int newColor, int targetFillColor, int[][] array) {

        // Neighbours in order: next row, next ring inward, previous row, next ring outward; row
        // 0's previous row is 3 and row 3's next is 0. Each cell is written once per island
        // number, so the recursion visits at most the 40 grid cells.
        if (row == 0) {  // If row is 0
            int[] r = {row + 1, row, 3, row};
            int[] c = {col, col + 1, col, col - 1};
            if (col < segments[0].length && col >= 0 && array[row][col] != newColor && segments[row][col].isLocked() && (segments[row][col].getColorIndex() == targetFillColor || segments[row][col].getColorIndex() == 7)) {
                array[row][col] = newColor;

                for (int ctr = 0; ctr < 4; ctr++) {
                    floodFill(r[ctr], c[ctr], newColor, targetFillColor, array);
                }
            }
            // If row = 3
        } else if (row == 3) {
            int[] r = {0, row, row - 1, row};
            int[] c = {col, col + 1, col, col - 1};
            if (col < segments[0].length && col >= 0 && array[row][col] != newColor && segments[row][col].isLocked() && (segments[row][col].getColorIndex() == targetFillColor || segments[row][col].getColorIndex() == 7)) {
                array[row][col] = newColor;

                for (int ctr = 0; ctr < 4; ctr++) {
                    floodFill(r[ctr], c[ctr], newColor, targetFillColor, array);
                }
            }
        } else {
            int[] r = {row + 1, row, row - 1, row};
            int[] c = {col, col + 1, col, col - 1};

            if (col < segments[0].length && col >= 0 && array[row][col] != newColor && segments[row][col].isLocked() && (segments[row][col].getColorIndex() == targetFillColor || segments[row][col].getColorIndex() == 7)) {
                array[row][col] = newColor;

                for (int ctr = 0; ctr < 4; ctr++) {
                    floodFill(r[ctr], c[ctr], newColor, targetFillColor, array);
                }
            }
        }

    }

	/**
	 * Opens the overlay the way a button click does; the listener never reads its event, so null
	 * is passed.
	 */
	public void openPauseOverlay() {
		buttonClickListener.clicked(null, 0, 0);
	}
	/**
	 * Frees only the ShapeRenderer; the batch, stage, camera and assets are passed in and are not
	 * disposed here.
	 */
	@Override
	public void dispose() {
		shapeRenderer.dispose();
	}

}
