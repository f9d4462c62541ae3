/*
 * Runs the game screen's per-frame drawing and input. renderLayers calls its drawing steps in a
 * fixed order, and handleInput picks one of three input schemes from the saved settings: touch,
 * swipe or fling. All three schemes lead to the same few actions: lowering level for a powerup,
 * easing marked cells back to their base scale, and turning colorBlock one segment left or right.
 * Rotations share two gate flags, hasInput and paused, which are tested and changed under lock. A
 * rotation clears one gate and a callback at the end of its chain sets it again, so no new turn
 * starts until the last one has finished.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

public class GameScreen implements com.badlogic.gdx.Screen {

	boolean clearing;
	boolean active;
	boolean dimmed;
	boolean animating;
	boolean animating2;
	boolean isSwiping;
	boolean hovered;

/**Powerups**/
	int level;
	/**
	 * Decides the feedback for an up fling: 0 plays nothing, any other value plays the powerup
	 * sound, and 1 or 2 also play the countdown sound.
	 */
	int powerupType;
	int powerupPhase;
	boolean powerupActive;

	Label activeBlock;

	/**
	 * Together with blockScaleTarget this gives the span that turns a scale gap into a duration, t
	 * = 0.5 * (scale - target) / (max - target); a scale halfway between the two gives t = 0.25.
	 */
	private float blockScaleMax;
	private float blockScaleTarget;

	/**
	 * One of the two rotation gates. A left turn clears it and leftRotationEnd sets it again, and
	 * a turn of either direction needs both this and paused to be true.
	 */
	boolean hasInput;
	/**
	 * The other rotation gate. A right turn clears it and lockCallback sets it back to true, so it
	 * works as a busy flag rather than a user pause.
	 */
	boolean paused;
	/**
	 * While true, taps and flings do not ease the marked cells; deactivateCallback clears it.
	 */
	boolean active2;
	/**
	 * The angle the latest turn ends on, with a left turn that reaches 360 stored as 0.
	 */
	float angle;
	/**
	 * In touch mode this picks which horizontal fling eases the cells: right when true, left when
	 * false. Swipe and fling modes ignore its value.
	 */
	boolean flag;
	/**
	 * Set before the cells are eased, so further gestures do nothing while it stays true.
	 */
	boolean blockDone;
	boolean isDirty;

	/**
	 * Steps in a full turn: with 4, each turn moves 360/4 = 90 degrees over 0.5/4 = 0.125. Being a
	 * float keeps 360/segmentCount from being cut down by integer division.
	 */
	float segmentCount = 4;
	float animSpeed = 0.5f;
	float baseAngle = 4f;

	/**
	 * drawCircleMask uses half of its a and b parts as the mesh's position and as the points it
	 * sends through the camera.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280,720,0);
	boolean dirty = false;

	// Re-enables input once a left rotation has finished
	aurelienribon.tweenengine.TweenCallback leftRotationEnd = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// Uses the same monitor that the input methods hold while they test and clear the
			// gates, so a gate is never set back halfway through their check.
			synchronized (GameScreen.this.lock) {
				GameScreen.this.hasInput = true;
			}
		}
	};

	// Re-enables input once a right rotation has finished
	aurelienribon.tweenengine.TweenCallback lockCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// Setting paused back to true ends a right turn; with hasInput already true, the next
			// turn can start.
			synchronized (GameScreen.this.lock) {
				GameScreen.this.paused = true;
			}
		}
	};

	/**
	 * Clears active2 under flagLock, a monitor separate from lock, which lets the cell easing run
	 * again.
	 */
	aurelienribon.tweenengine.TweenCallback deactivateCallback = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			synchronized (GameScreen.this.flagLock) {
				GameScreen.this.active2 = false;
			}
		}
	};

	private EnsoGame board;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;

	private ThemeColors theme;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	private aurelienribon.tweenengine.TweenManager tweenManager;
	private GestureTracker inputDetector;
	private KeyInputHandler palette;

	private com.badlogic.gdx.assets.AssetManager assets;

	private Tile colorBlock;
	private Tile activeSegment;
	private Tile circleBlock;

	/**
	 * Monitor for hasInput and paused; every rotation branch and both rotation callbacks
	 * synchronize on it.
	 */
	Object lock;

	float[] angles;

	/**
	 * Indexed the same way as cells: segments[row][col] joins the chain built for cells[row][col]
	 * when that cell is eased.
	 */
	Tile[][] segments;

/** gameboard **/
	Tile[][] cells;

	/**
	 * modelMatrix and mvpMatrix are rebuilt on each drawCircleMask call; savedMatrix is copied
	 * into both first.
	 */
	Matrix4 modelMatrix;
	Matrix4 mvpMatrix;
	Matrix4 savedMatrix;

	/**
	 * Its X scale, times finalLabel's aspect ratio, widens the circle mesh relative to its height.
	 */
	Label fadeLabel;
	private Label finalLabel;

	/**
	 * The control that the back key presses.
	 */
	com.badlogic.gdx.scenes.scene2d.ui.Button leftLabel;

	/**
	 * An int copy of a grid together with two float offsets.
	 */
	public class Snapshot{
		int cells[][];
		float offsetX;
		float offsetY;
	}

	/**
	 * The steps run in this order every call, and the two powerup steps are skipped when
	 * powerupsEnabled is off.
	 */
	public void renderLayers() {
		drawSpeedMask();
		consumePowerup();

		advanceSwipe();
		collapseRing();

		if (saveHelper.getSettings().powerupsEnabled) {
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
		if(this.palette.isBackPressed() && this.leftLabel.h() && !this.tweenManager.a(this.leftLabel)){
			// Sends touchDown and then touchUp with pointer 0 to leftLabel, so it acts as if
			// tapped. This happens only when leftLabel.h() holds and tweenManager.a(leftLabel) is
			// false.
			com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
			event.a(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
			event.b(0);
			this.leftLabel.a(event);
			event.a(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
			event.b(0);
			this.leftLabel.a(event);
		}

		// touchMode wins if both flags are set; fling handling runs only when neither is set.
		if(saveHelper.getSettings().touchMode){
			this.handleTouchInput();
		} else if(saveHelper.getSettings().swipeMode){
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
		if((this.inputDetector.isFlung())){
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
						this.soundPlayer.playSound("audio/powerup1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, this.saveHelper.getSettings().vibration);

						if(this.powerupType == 1 || this.powerupType == 2){
							this.soundPlayer.playSound("audio/powerupcountdown1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
						}

					} else{
						this.soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
						soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, this.saveHelper.getSettings().vibration); //vibrate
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

							tweenManager.b(this.activeSegment);
							// Duration scales with how far activeSegment still is from
							// blockScaleTarget: scale 1.5, target 1 and max 2 give (0.5/1) * 0.5 =
							// 0.25.
							float t = (this.activeSegment.getScale()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
							t = 0.5f*t;
							aurelienribon.tweenengine.Tween.a(this.activeSegment,1,t).d(blockScaleTarget).a(aurelienribon.tweenengine.TweenEquations.a_5).a(tweenManager);

							// Columns run in the outer loop and rows in the inner one; cells must
							// have at least one row, and every row must be as long as row 0.
							for(int col = 0; col < this.cells[0].length; col++){
								for(int row = 0; row < this.cells.length; row++){
									if(this.cells[row][col].isMarked()){

										Gdx.app.log("getFling",row + "," + col);

										// tweenManager.b is called on the cell before its new
										// chain is built, the same as for activeSegment above.
										tweenManager.b(this.cells[row][col]);

										// Measured from the cell's own base scale; a cell already
										// at or below its base gets t = 0.
										t = (this.cells[row][col].getScale() - this.cells[row][col].getBaseScale())/(blockScaleMax-blockScaleTarget);
										t = 0.5f*t;
										if(t <= 0){
											t = 0;
										}

										// The chain for each marked cell also takes that cell's
										// scaleCallback and its segments entry, and is handed to
										// tweenManager.
										aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(this.cells[row][col],1,t).d(this.cells[row][col].getBaseScale())
								    			.a(aurelienribon.tweenengine.TweenEquations.a_5))
								    			.a(this.cells[row][col].scaleCallback)
											    		.a(this.segments[row][col])
										    		.a(tweenManager);

									}

								}
							}

							this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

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

							tweenManager.b(this.activeSegment);
							float t = (this.activeSegment.getScale()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
							t = 0.5f*t;
							aurelienribon.tweenengine.Tween.a(this.activeSegment,1,t).d(blockScaleTarget).a(aurelienribon.tweenengine.TweenEquations.a_5).a(tweenManager);

							for(int col = 0; col < this.cells[0].length; col++){
								for(int row = 0; row < this.cells.length; row++){
									if(this.cells[row][col].isMarked()){

										Gdx.app.log("getFling",row + "," + col);

										tweenManager.b(this.cells[row][col]);

										t = (this.cells[row][col].getScale() - this.cells[row][col].getBaseScale())/(blockScaleMax-blockScaleTarget);
										t = 0.5f*t;
										if(t <= 0){
											t = 0;
										}

										aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(this.cells[row][col],1,t).d(this.cells[row][col].getBaseScale())
								    			.a(aurelienribon.tweenengine.TweenEquations.a_5))
								    			.a(this.cells[row][col].scaleCallback)
											    		.a(this.segments[row][col])
										    		.a(tweenManager);

									}
								}
							}

							this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

						}
					}
				}
			}

		}

		// The tap position is split at half of board.getScreenSize().d: the lower side turns the
		// block left, the other side turns it right.
		if(this.inputDetector.isTapped()){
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

						float startAngle = this.colorBlock.getRotation();
						float endAngle = startAngle + 360/segmentCount;
						// From 270 a left turn ends at 360, which is stored as 0 so the angle
						// stays in [0, 360).
						float targetAngle = (endAngle == 360 ? 0 : endAngle);
						this.angle = targetAngle;

						// The chain sets colorBlock to startAngle, goes to endAngle over animTime,
						// snaps to targetAngle, and then leftRotationEnd runs.
						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(startAngle))
							.a(aurelienribon.tweenengine.Tween.a(colorBlock, 0,animTime).d(endAngle).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(targetAngle))
									.a(this.leftRotationEnd)
									.a(tweenManager);

						this.soundPlayer.playSound("audio/blockrotate1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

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

						float startAngle = this.colorBlock.getRotation();
						// A block at 0 is treated as 360, so a right turn gives 270 instead of
						// -90.
						if(startAngle == 0) startAngle = 360;
						float endAngle = startAngle - 360/segmentCount;
						this.angle = endAngle;

						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(startAngle))
							.a(aurelienribon.tweenengine.Tween.a(colorBlock, 0,animTime).d(endAngle).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(endAngle))
									.a(this.lockCallback)
									.a(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate2.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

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
		if(this.inputDetector.isLongPressed() && this.inputDetector.getTapCount() == 1){
			this.lockInput();
		}

		if((this.inputDetector.isFlung())){
			 this.inputDetector.setFlung(false);

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.upfling){
				// Up flings that isFlingValid rejects fall through to the tap and drag checks
				// below.
				if(this.inputDetector.isFlingValid()){
					dirty = true;
					this.level--;
					Gdx.app.log("powerupcount",String.valueOf(this.level));

					if(this.powerupType != 0){
						if(this.level > -1){
							this.soundPlayer.playSound("audio/powerup1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, this.saveHelper.getSettings().vibration);

							if(this.powerupType == 1 || this.powerupType == 2){
								this.soundPlayer.playSound("audio/powerupcountdown1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
							}

						} else{
							this.soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, this.saveHelper.getSettings().vibration); //vibrate
						}
					}

						// A valid up fling ends the call, so no tap or drag is handled in the same
						// frame.
						return;

				}

			}
		}

		if((this.inputDetector.isTapped())){

			if(!this.active2){

				// Either value of flag leads to the same easing steps.
				if(this.flag){

					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.b(this.activeSegment);
						float t = (this.activeSegment.getScale()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.a(this.activeSegment,1,t).d(blockScaleTarget).a(aurelienribon.tweenengine.TweenEquations.a_5).a(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isMarked()){
									Gdx.app.log("getFling",row + "," + col);

									tweenManager.b(this.cells[row][col]);

									t = (this.cells[row][col].getScale() - this.cells[row][col].getBaseScale())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(this.cells[row][col],1,t).d(this.cells[row][col].getBaseScale())
							    			.a(aurelienribon.tweenengine.TweenEquations.a_5))
							    			.a(this.cells[row][col].scaleCallback)
										    		.a(this.segments[row][col])
									    		.a(tweenManager);

								}

							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}
				} else{
					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.b(this.activeSegment);
						float t = (this.activeSegment.getScale()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.a(this.activeSegment,1,t).d(blockScaleTarget).a(aurelienribon.tweenengine.TweenEquations.a_5).a(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isMarked()){

									Gdx.app.log("getFling",row + "," + col);

									tweenManager.b(this.cells[row][col]);

									t = (this.cells[row][col].getScale() - this.cells[row][col].getBaseScale())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(this.cells[row][col],1,t).d(this.cells[row][col].getBaseScale())
							    			.a(aurelienribon.tweenengine.TweenEquations.a_5))
							    			.a(this.cells[row][col].scaleCallback)
										    		.a(this.segments[row][col])
									    		.a(tweenManager);

								}
							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}
				}
			}
		}

		// Horizontal drag rotates the block
		if(this.inputDetector.getDragX() < (-1*this.inputDetector.getDragThreshold()) && this.inputDetector.getDragSlope() >= -0.25f && this.inputDetector.getDragSlope() <= 0.25f && !this.inputDetector.isDragHandled()){

			// Zeroing dragX keeps one long drag from starting a second turn on the next frame. The
			// slope limit of ±0.25 lets only flat drags through.
			this.inputDetector.setDragX(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.hasInput = false;

						this.animating2 = false;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getRotation();
						float endAngle = startAngle + 360/segmentCount;
						float targetAngle = (endAngle == 360 ? 0 : endAngle);
						this.angle = targetAngle;

						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(startAngle))
							.a(aurelienribon.tweenengine.Tween.a(colorBlock, 0,animTime).d(endAngle).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(targetAngle))
									.a(this.leftRotationEnd)
									.a(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}
				}

			} else if(this.inputDetector.getDragX() > this.inputDetector.getDragThreshold() && this.inputDetector.getDragSlope() >= -0.25f && this.inputDetector.getDragSlope() <= 0.25f && !this.inputDetector.isDragHandled()){

				// Same reset for a rightward drag past the threshold.
				this.inputDetector.setDragX(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.paused = false;

						this.animating2 = true;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getRotation();
						if(startAngle == 0) startAngle = 360;
						float endAngle = startAngle - 360/segmentCount;
						this.angle = endAngle;

						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(startAngle))
							.a(aurelienribon.tweenengine.Tween.a(colorBlock, 0,animTime).d(endAngle).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(endAngle))
									.a(this.lockCallback)
									.a(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate2.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}
				}
			}

	}

	/**
	 * Like swipe mode, but left and right flings turn the block in place of drags.
	 */
	public void handleFlingInput(){

		if(this.inputDetector.isLongPressed() && this.inputDetector.getTapCount() == 1){
			this.lockInput();
		}

		if((this.inputDetector.isFlung())){
			 this.inputDetector.setFlung(false);

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.upfling){
				if(this.inputDetector.isFlingValid()){
					dirty = true;
					this.level--;
					Gdx.app.log("powerupcount",String.valueOf(this.level));

					if(this.powerupType != 0){
						if(this.level > -1){
							this.soundPlayer.playSound("audio/powerup1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0, this.saveHelper.getSettings().vibration);

							if(this.powerupType == 1 || this.powerupType == 2){
								this.soundPlayer.playSound("audio/powerupcountdown1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
							}

						} else{
							this.soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound
							soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0, this.saveHelper.getSettings().vibration); //vibrate
						}
					}

						return;

				}

			}

			if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.leftfling){

				// dragX is reset here too, so a stale drag value cannot carry over after a fling.
				this.inputDetector.setDragX(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.hasInput = false;

						this.animating2 = false;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getRotation();
						float endAngle = startAngle + 360/segmentCount;
						float targetAngle = (endAngle == 360 ? 0 : endAngle);
						this.angle = targetAngle;

						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(startAngle))
							.a(aurelienribon.tweenengine.Tween.a(colorBlock, 0,animTime).d(endAngle).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(targetAngle))
									.a(this.leftRotationEnd)
									.a(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}
				}

			} else if(this.inputDetector.getFlingDirection() == GestureTracker.FlingDirection.rightfling){

				// The right fling runs the same right turn as the touch and swipe schemes and is
				// gated by paused and hasInput.
				this.inputDetector.setDragX(0);

				synchronized(lock){
					if(this.paused && this.hasInput){

						this.paused = false;

						this.animating2 = true;
						this.isSwiping = true;

						float animTime = 0.5f/segmentCount;

						float startAngle = this.colorBlock.getRotation();
						if(startAngle == 0) startAngle = 360;
						float endAngle = startAngle - 360/segmentCount;
						this.angle = endAngle;

						aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(startAngle))
							.a(aurelienribon.tweenengine.Tween.a(colorBlock, 0,animTime).d(endAngle).a(aurelienribon.tweenengine.TweenEquations.a_5))
								.a(aurelienribon.tweenengine.Tween.c(colorBlock, 0).d(endAngle))
									.a(this.lockCallback)
									.a(this.tweenManager);

						this.soundPlayer.playSound("audio/blockrotate2.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}
				}
			}

		}

		// As in swipe mode, a tap eases the cells whatever flag holds.
		if((this.inputDetector.isTapped())){

			if(!this.active2){

				if(this.flag){

					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.b(this.activeSegment);
						float t = (this.activeSegment.getScale()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.a(this.activeSegment,1,t).d(blockScaleTarget).a(aurelienribon.tweenengine.TweenEquations.a_5).a(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isMarked()){

									Gdx.app.log("getFling",row + "," + col);

									tweenManager.b(this.cells[row][col]);

									t = (this.cells[row][col].getScale() - this.cells[row][col].getBaseScale())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(this.cells[row][col],1,t).d(this.cells[row][col].getBaseScale())
							    			.a(aurelienribon.tweenengine.TweenEquations.a_5))
							    			.a(this.cells[row][col].scaleCallback)
										    		.a(this.segments[row][col])
									    		.a(tweenManager);

								}

							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

					}

				} else{
					if(!this.blockDone){
						this.blockDone = true;

						tweenManager.b(this.activeSegment);
						float t = (this.activeSegment.getScale()-blockScaleTarget)/(blockScaleMax-blockScaleTarget);
						t = 0.5f*t;
						aurelienribon.tweenengine.Tween.a(this.activeSegment,1,t).d(blockScaleTarget).a(aurelienribon.tweenengine.TweenEquations.a_5).a(tweenManager);

						for(int col = 0; col < this.cells[0].length; col++){
							for(int row = 0; row < this.cells.length; row++){
								if(this.cells[row][col].isMarked()){

									Gdx.app.log("getFling",row + "," + col);

									tweenManager.b(this.cells[row][col]);

									t = (this.cells[row][col].getScale() - this.cells[row][col].getBaseScale())/(blockScaleMax-blockScaleTarget);
									t = 0.5f*t;
									if(t <= 0){
										t = 0;
									}

									aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.a(this.cells[row][col],1,t).d(this.cells[row][col].getBaseScale())
							    			.a(aurelienribon.tweenengine.TweenEquations.a_5))
							    			.a(this.cells[row][col].scaleCallback)
										    		.a(this.segments[row][col])
									    		.a(tweenManager);

								}

							}
						}

						this.soundPlayer.playSound("audio/swipe1.ogg",(float) this.saveHelper.getSettings().soundVolume/100); //play sound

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

		// Nothing is drawn unless assets.b holds for both the mask shader and the texture.
		if (assets.isLoaded("shader/circlemask", q.class) &&
				assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			this.batch.a(assets.get("shader/circlemask", q.class));

			//Setup the view, projection and world transform matrices
			this.batch.a();
			modelMatrix.set(savedMatrix);
			mvpMatrix.set(savedMatrix);
			mvpMatrix = this.camera.f.cpy();

			// The mesh is scaled by circleBlock's scale, with width also multiplied by fadeLabel's
			// X scale and finalLabel's aspect ratio, and placed at half of screenSize's a and b.
			modelMatrix.idt()
				.scale(circleBlock.getScale()*1.0f*fadeLabel.getScaleX()*finalLabel.getAspectRatio(),circleBlock.getScale()*1.0f,1.0f)
				.trn(screenSize.x/2,screenSize.y/2,0.0f);
			mvpMatrix.mul(modelMatrix);

			new com.badlogic.gdx.math.Vector3();
			new com.badlogic.gdx.math.Vector3();

			// Offset of the point beside the centre: scale 0.5 gives 0.5 * 640 - 5 = 315.
			float target = circleBlock.getScale()*1.0f*640.0f - 5.0f;
			com.badlogic.gdx.math.Vector3 point2world = camera.b(new com.badlogic.gdx.math.Vector3(screenSize.x/2,screenSize.y/2,1));
			com.badlogic.gdx.math.Vector3 point1world = camera.b(new com.badlogic.gdx.math.Vector3(screenSize.x/2-target,screenSize.y/2,1));

			// The shader gets the centre point's a and b, and the gap between the two points' a
			// values as its radius.
			com.badlogic.gdx.math.Vector3 circleposrad = new com.badlogic.gdx.math.Vector3(point2world.x,point2world.y,point2world.x-point1world.x);

			// A fresh object with circleColor's four parts, which are sent to u_color.
			com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(theme.circleColor.I, theme.circleColor.J, theme.circleColor.K, theme.circleColor.L);

			assets.get("shader/circlemask", q.class).a("u_projTrans", mvpMatrix);
			assets.get("shader/circlemask", q.class).a("u_color", color.I, color.J, color.K, color.L);
			assets.get("shader/circlemask", q.class).a("u_texture", 0);
			assets.get("shader/circlemask", q.class).a("u_circleposrad", circleposrad);

			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
			// The mesh is drawn only when assets.c finds scorecirclemesh.
			if (assets.isLoaded("scorecirclemesh")) {
				assets.get("scorecirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circlemask", q.class), GL20.GL_TRIANGLES);
			}

			this.batch.e();
			this.batch.b();
			// The shader is set back to null after the draw.
			this.batch.a((q)null);
		}

		// Runs whether or not the asset check passed, so GL state never stays changed after the
		// call.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

}
