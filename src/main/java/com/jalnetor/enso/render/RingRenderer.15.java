package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

public class RingRenderer implements com.badlogic.gdx.Screen {

	/**
	 * Only used for leftOrb's start in drop mode, which puts it at 1280 - 9 + 60 = 1331.
	 */
	private static final float ORB_MID_X_OFFSET = 60.0f;
	/**
	 * Also the bottom row height and the spacing between rows. The bottom-left button lands at
	 * 1280 - 72 = 1208.
	 */
	private static final float TILE_SIZE = 75.0f;
	private float elapsedTime = 0;

	boolean active;
	boolean fadeFinished;
	boolean buttonPressed;
	boolean flagL;
	boolean firstSequencePending;
	boolean dropFinished;
	boolean toggled;

	/**
	 * All intro positions derive from this 1280 x 720 size. Rows sit 75 apart: 645, 570 and 495
	 * from the top.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0f, 720.0f, 0.0f);

	// Runs once the intro timeline has finished
	aurelienribon.tweenengine.TweenCallback onActionDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			RingRenderer.this.active = true;
			RingRenderer.this.setReady(true);
		}
	};

	// Switches the music over to the sleep track once the fade-out is done
	aurelienribon.tweenengine.TweenCallback onSleepDone = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			// The current track is paused first so it does not keep playing under the sleep track.
			RingRenderer.this.audioManager.pause(RingRenderer.this.audioManager.getCurrent());
			RingRenderer.this.audioManager.play("audio/sleep.ogg");
			Gdx.app.log("mypausemusiccallback", "CALLED");
		}
	};

	private ThemeColors theme;
	private EnsoGame.GameMode mode;
	
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

	private SaveHelper saveHelper;

	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.assets.AssetManager assets;
	private AudioManager audioManager;

	Matrix4 transform2;
	Matrix4 projection;

	private aurelienribon.tweenengine.TweenManager actionGroup;

	Label center;
	Label cursor;
	Label bottomLeftButton;
	Label bottomRightButton;
	Label cellAnchor;
	
	Label leftOrb;
	Label anchor3;
	Label exitArea;
	
	Label arrowAnchor;
	
	Label fader;
	
	Label handle;

	Label anchor2;
	Label bottomRightEdgeButton;
	private Label boardOrigin;

	com.badlogic.gdx.scenes.scene2d.ui.Button exitToggle;

	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;

	/**
	 * Resets the run flags, queues the three hint callbacks at 0, 1/3 and 2/3, then builds the
	 * mode's intro and starts the music fade.
	 */
	public void start(){
		actionGroup.a();
		
		buttonPressed = false;
		fadeFinished = false;
		flagL = false;
		// active stays false until onActionDone runs at the end of the intro.
		active = false;
		firstSequencePending = true;
		dropFinished = true;
		// Resetting fader here restores the ring alpha read in drawSegments2 on every new run.
		fader.setColor(0.8f,0.8f,0.8f, 0.8f);
		
		elapsedTime = 0;
		
		((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.b(this.hintListener).a(0.0f/3.0f)).a(actionGroup);
		((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.b(this.hintListener).a((float)1.0f/3.0f)).a(actionGroup);
		((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.b(this.hintListener).a((float)2.0f/3.0f)).a(actionGroup);
		
		
		actorList.a();

		// The exit toggle slides in to x 140. When the setting hides it, the target becomes 1300,
		// past the 1280 width, so it never comes into view.
		float exitBtnOffscX = 140.0f;
		exitToggle.d(true);
		
		if (!saveHelper.getSettings().showExitToggle){
			exitBtnOffscX = 1300.0f;
			setVisible(false);
			exitToggle.d(false);
		}

		// Only sun, drop and round build an intro timeline. For any other mode start() schedules
		// no onActionDone, so it never sets active or ready itself.
		if (mode == EnsoGame.GameMode.sun){
			((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o()
				.a(aurelienribon.tweenengine.Tween.c(center, 2).a(screenSize.x-180.0f-9.0f, screenSize.y-75.0f))
				.a(aurelienribon.tweenengine.Tween.c(leftOrb, 2).a(screenSize.x-9.0f, screenSize.y - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(cursor, 2).a(180.0f+9.0f, screenSize.y-75.0f))
				.a(aurelienribon.tweenengine.Tween.c(cellAnchor, 2).a(9.0f, screenSize.y - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(boardOrigin, 2).a(screenSize.x/2.0f, screenSize.y+130.0f))
				.p()
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(center, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y-75.0f)
						.a(0.2f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftOrb, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f)
						.a(0.0f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(cursor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y-75.0f)
						.a(0.2f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(cellAnchor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y - 75.0f - 75.0f)
						.a(0.0f))
					.a(aurelienribon.tweenengine.TweenEquations.y))
				.q()
				
				.p()
				.a(aurelienribon.tweenengine.Tween.c(anchor2, 2).a(1300.0f, 120.0f+30))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor2, 2, theme.toggleSlideDuration)
						.a(exitBtnOffscX, 120.0f+30)
						.a(0.5f))
						.a(aurelienribon.tweenengine.TweenEquations.l))
					
				.a(aurelienribon.tweenengine.Tween.c(bottomLeftButton,2).a(screenSize.x+300.0f, TILE_SIZE))
				.a(aurelienribon.tweenengine.Tween.a(bottomLeftButton, 2, theme.buttonSlideDuration).a(screenSize.x-(TILE_SIZE-3), TILE_SIZE).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(bottomRightButton,2).a(-300.0f, TILE_SIZE))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.buttonSlideDuration).a( TILE_SIZE-3, TILE_SIZE).a(0.0f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(arrowAnchor,2).a((TILE_SIZE-5), screenSize.y+130.0f))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(arrowAnchor, 2, theme.buttonSlideDuration).a( TILE_SIZE-5, 655.0f).a(0.2f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(bottomRightEdgeButton,2).a(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.y+130.0f))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(bottomRightEdgeButton, 2, theme.buttonSlideDuration).a( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).a(0.2f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.a(boardOrigin, 2, theme.buttonSlideDuration).a(screenSize.x/2.0f, screenSize.y-0).a(aurelienribon.tweenengine.TweenEquations.u))
				.q()
				.a(onActionDone))
				.a(actionGroup);
	
		}

		else if (mode == EnsoGame.GameMode.drop){			
			((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o()
				.a(aurelienribon.tweenengine.Tween.c(center, 2).a(screenSize.x-180.0f-9.0f, screenSize.y-75.0f))
				.a(aurelienribon.tweenengine.Tween.c(leftOrb, 2).a(screenSize.x-9.0f+ORB_MID_X_OFFSET, screenSize.y - 75.0f - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(-51.0f, screenSize.y - 75.0f - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(exitArea, 2).a(screenSize.x-9.0f, screenSize.y - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(cursor, 2).a(180.0f+9.0f, screenSize.y-75.0f))
				.a(aurelienribon.tweenengine.Tween.c(cellAnchor, 2).a(9.0f, screenSize.y - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(boardOrigin, 2).a(screenSize.x/2.0f, screenSize.y+130.0f))
				.p()
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(center, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y-75.0f)
						.a(0.4f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftOrb, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f - 75.0f)
						.a(0.0f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y - 75.0f - 75.0f - 75.0f)
						.a(0.0f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(exitArea, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f)
						.a(0.2f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(cursor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y-75.0f)
						.a(0.4f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(cellAnchor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y - 75.0f - 75.0f)
						.a(0.2f))
					.a(aurelienribon.tweenengine.TweenEquations.y))
				.q()
				
				.p()
				.a(aurelienribon.tweenengine.Tween.c(anchor2, 2).a(1300.0f, 120.0f+30))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor2, 2, theme.toggleSlideDuration)
						.a(exitBtnOffscX, 120.0f+30)
						.a(0.5f))
						.a(aurelienribon.tweenengine.TweenEquations.l))
					
				.a(aurelienribon.tweenengine.Tween.c(bottomLeftButton,2).a(screenSize.x+300.0f, TILE_SIZE))
				.a(aurelienribon.tweenengine.Tween.a(bottomLeftButton, 2, theme.buttonSlideDuration).a(screenSize.x-(TILE_SIZE-3), TILE_SIZE).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(bottomRightButton,2).a(-300.0f, TILE_SIZE))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.buttonSlideDuration).a( TILE_SIZE-3, TILE_SIZE).a(0.0f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(arrowAnchor,2).a((TILE_SIZE-5), screenSize.y+130.0f))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(arrowAnchor, 2, theme.buttonSlideDuration).a( TILE_SIZE-5, 655.0f).a(0.2f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(bottomRightEdgeButton,2).a(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.y+130.0f))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(bottomRightEdgeButton, 2, theme.buttonSlideDuration).a( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).a(0.2f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.a(boardOrigin, 2, theme.buttonSlideDuration).a(screenSize.x/2.0f, screenSize.y-0).a(aurelienribon.tweenengine.TweenEquations.u))
				.q()
				.a(onActionDone))
				.a(actionGroup);
		}

		else if (mode == EnsoGame.GameMode.round){			
			((aurelienribon.tweenengine.Timeline) aurelienribon.tweenengine.Timeline.o()
				.a(aurelienribon.tweenengine.Tween.c(center, 2).a(screenSize.x-180.0f-9.0f, screenSize.y-75.0f))
				.a(aurelienribon.tweenengine.Tween.c(leftOrb, 2).a(screenSize.x-9.0f, screenSize.y - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(anchor3, 2).a(screenSize.x-9.0f+120.0f, screenSize.y - 75.0f - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(cursor, 2).a(180.0f+9.0f, screenSize.y-75.0f))
				.a(aurelienribon.tweenengine.Tween.c(cellAnchor, 2).a(9.0f, screenSize.y - 75.0f - 75.0f))
				.a(aurelienribon.tweenengine.Tween.c(boardOrigin, 2).a(screenSize.x/2.0f, screenSize.y+130.0f))
				.p()
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(center, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y-75.0f)
						.a(0.4f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(leftOrb, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f)
						.a(0.2f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor3, 2, theme.rowSlideDuration)
						.a(screenSize.x+300.0f, screenSize.y - 75.0f - 75.0f - 75.0f)
						.a(0.0f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(cursor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y-75.0f)
						.a(0.4f))
					.a(aurelienribon.tweenengine.TweenEquations.y))

				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(cellAnchor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.y - 75.0f - 75.0f)
						.a(0.2f))
					.a(aurelienribon.tweenengine.TweenEquations.y))
				.q()
				
				.p()
				.a(aurelienribon.tweenengine.Tween.c(anchor2, 2).a(1300.0f, 120.0f+30))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor2, 2, theme.toggleSlideDuration)
						.a(exitBtnOffscX, 120.0f+30)
						.a(0.5f))
						.a(aurelienribon.tweenengine.TweenEquations.l))
					
				.a(aurelienribon.tweenengine.Tween.c(bottomLeftButton,2).a(screenSize.x+300.0f, TILE_SIZE))
				.a(aurelienribon.tweenengine.Tween.a(bottomLeftButton, 2, theme.buttonSlideDuration).a(screenSize.x-(TILE_SIZE-3), TILE_SIZE).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(bottomRightButton,2).a(-300.0f, TILE_SIZE))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(bottomRightButton, 2, theme.buttonSlideDuration).a( TILE_SIZE-3, TILE_SIZE).a(0.0f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(arrowAnchor,2).a((TILE_SIZE-5), screenSize.y+130.0f))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(arrowAnchor, 2, theme.buttonSlideDuration).a( TILE_SIZE-5, 655.0f).a(0.2f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.c(bottomRightEdgeButton,2).a(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.y+130.0f))
				.a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(bottomRightEdgeButton, 2, theme.buttonSlideDuration).a( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).a(0.2f)).a(aurelienribon.tweenengine.TweenEquations.y))
				.a(aurelienribon.tweenengine.Tween.a(boardOrigin, 2, theme.buttonSlideDuration).a(screenSize.x/2.0f, screenSize.y-0).a(aurelienribon.tweenengine.TweenEquations.u))
				.q()
				.a(onActionDone))
				.a(actionGroup);
			}
		
		
		// musicVolume is divided by 100, so a setting of 80 gives 0.8. onSleepDone is scheduled at
		// musicFadeOutTime so the track switch lands when the fade-out ends.
		audioManager.fade(saveHelper.getSettings().musicVolume/100f, AudioManager.FadeDirection.BOTH, theme.musicFadeOutTime, theme.musicFadeInTime);
		((aurelienribon.tweenengine.Tween)aurelienribon.tweenengine.Tween.b(onSleepDone).a(theme.musicFadeOutTime)).a(actionGroup);		
	}

	public void drawSegments2(com.badlogic.gdx.math.Vector2 vec){

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Turn blending on
		Gdx.gl20.glEnable(GL20.GL_BLEND);        

		Tile t1 = new Tile();

		com.badlogic.gdx.graphics.Color color_ = theme.ringColor;
		// Ring centre is anchor2 shifted by vec.d + 500 and 200 up. With anchor2 at its target
		// (140, 150) and vec.d of 0 this gives (640, 350), the middle of the 1280-wide screen.
		// When the toggle is hidden, anchor2 stays at 1300, so the ring sits at x 1800, off-screen
		// with it.
		transform2.idt().scale(1, 1, 1).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200, 0);
		projection = camera.f.cpy();
		projection.mul(transform2);
		
		    // Drawing only happens when both the shader and the texture are loaded. Otherwise
		    // nothing is drawn, but depth test and blending are still switched on and then off.
		    if (assets.isLoaded("shader/circleseg", q.class) &&
		        assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
		      batch.a(assets.get("shader/circleseg", q.class));
		        batch.a();
		        
				transform2.idt().scale(1, 1, 1).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200, 0);
				projection = camera.f.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        // The sampler reads texture unit 0.
		        assets.get("shader/circleseg", q.class).a("u_texture", 0);
		        assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
		        assets.get("shader/circleseg", q.class).
		          a("u_color", theme.boundaryColor.I, theme.boundaryColor.J, theme.boundaryColor.K, 1);
		        // The boundary mesh is optional. Without it the boundary and ring passes draw
		        // nothing, but the segments are still drawn.
		        if (assets.isLoaded("tutorialboundrymesh")) {
		          assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).
		            a(assets.get("shader/circleseg", q.class), 4);
		        }
		       
				// The second ring pass scales with the handle and takes its alpha from fader.
				// start() resets that alpha to 0.8, while the first pass is fixed at scale 1 and
				// alpha 1.
				transform2.idt().scale(handle.getScale()*1, handle.getScale()*1, 1).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).
			          a("u_color",  color_.I, color_.J, color_.K, fader.getAlpha());
		        if (assets.isLoaded("tutorialboundrymesh")) {
		          assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).
		            a(assets.get("shader/circleseg", q.class), 4);
		        }
		        
		        // Four quarter segments, each rotated a further 90 degrees
				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), t1.getRotation()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        // segmentColors needs at least four entries, indices 0 to 3, one per quarter.
		        assets.get("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          a(assets.get("shader/circleseg", q.class), 4);
		        
		        
				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), 90+t1.getRotation()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          a(assets.get("shader/circleseg", q.class), 4);
		        

				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), 180+t1.getRotation()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          a(assets.get("shader/circleseg", q.class), 4);
		        

				transform2.idt().scale(0.5f, 0.5f, 1).rotate(new com.badlogic.gdx.math.Vector3(0,0,1), 270+t1.getRotation()-360.0f/4/2).trn(anchor2.getX() + vec.x + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.cpy();
				projection.mul(transform2);
				
		        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
		        assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).
		          a(assets.get("shader/circleseg", q.class), 4);

		      batch.b();
		      batch.a((q) null);
		    }
		    
		// Depth test and blending are both turned off on exit whatever their state was before, so
		// later drawing that needs blending must enable it again.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}

}
