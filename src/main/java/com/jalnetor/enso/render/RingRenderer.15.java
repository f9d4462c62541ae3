package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

public class RingRenderer implements com.badlogic.gdx.n {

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
	private com.badlogic.gdx.math.m screenSize = new com.badlogic.gdx.math.m(1280.0f, 720.0f, 0.0f);

	// Runs once the intro timeline has finished
	a.a.f onActionDone = new a.a.f() {
		@Override
		public void a(int type, a.a.a_2<?> source) {
			RingRenderer.this.active = true;
			RingRenderer.this.setReady(true);
		}
	};

	// Switches the music over to the sleep track once the fade-out is done
	a.a.f onSleepDone = new a.a.f() {
		@Override
		public void a(int type, a.a.a_2<?> source) {
			// The current track is paused first so it does not keep playing under the sleep track.
			RingRenderer.this.audioManager.pause(RingRenderer.this.audioManager.getCurrent());
			RingRenderer.this.audioManager.play("audio/sleep.ogg");
			Gdx.app.log("mypausemusiccallback", "CALLED");
		}
	};

	private ThemeColors theme;
	private EnsoGame.GameMode mode;
	
	private com.badlogic.gdx.graphics.g2d.l batch;

	private SaveHelper saveHelper;

	private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.a.e assets;
	private AudioManager audioManager;

	Matrix4 transform2;
	Matrix4 projection;

	private a.a.i actionGroup;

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

	com.badlogic.gdx.f.a.a.a_2 exitToggle;

	com.badlogic.gdx.f.a.a.b_2<com.badlogic.gdx.f.a.a.a_2> actorList;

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
		
		((a.a.d) a.a.d.b(this.hintListener).a(0.0f/3.0f)).a(actionGroup);
		((a.a.d) a.a.d.b(this.hintListener).a((float)1.0f/3.0f)).a(actionGroup);
		((a.a.d) a.a.d.b(this.hintListener).a((float)2.0f/3.0f)).a(actionGroup);
		
		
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
			((a.a.c) a.a.c.o()
				.a(a.a.d.c(center, 2).a(screenSize.a-180.0f-9.0f, screenSize.b-75.0f))
				.a(a.a.d.c(leftOrb, 2).a(screenSize.a-9.0f, screenSize.b - 75.0f - 75.0f))
				.a(a.a.d.c(cursor, 2).a(180.0f+9.0f, screenSize.b-75.0f))
				.a(a.a.d.c(cellAnchor, 2).a(9.0f, screenSize.b - 75.0f - 75.0f))
				.a(a.a.d.c(boardOrigin, 2).a(screenSize.a/2.0f, screenSize.b+130.0f))
				.p()
				.a(((a.a.d) a.a.d.a(center, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b-75.0f)
						.a(0.2f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(leftOrb, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b - 75.0f - 75.0f)
						.a(0.0f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(cursor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b-75.0f)
						.a(0.2f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(cellAnchor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b - 75.0f - 75.0f)
						.a(0.0f))
					.a(a.a.h.y))
				.q()
				
				.p()
				.a(a.a.d.c(anchor2, 2).a(1300.0f, 120.0f+30))
				.a(((a.a.d) a.a.d.a(anchor2, 2, theme.toggleSlideDuration)
						.a(exitBtnOffscX, 120.0f+30)
						.a(0.5f))
						.a(a.a.h.l))
					
				.a(a.a.d.c(bottomLeftButton,2).a(screenSize.a+300.0f, TILE_SIZE))
				.a(a.a.d.a(bottomLeftButton, 2, theme.buttonSlideDuration).a(screenSize.a-(TILE_SIZE-3), TILE_SIZE).a(a.a.h.y))
				.a(a.a.d.c(bottomRightButton,2).a(-300.0f, TILE_SIZE))
				.a(((a.a.d) a.a.d.a(bottomRightButton, 2, theme.buttonSlideDuration).a( TILE_SIZE-3, TILE_SIZE).a(0.0f)).a(a.a.h.y))
				.a(a.a.d.c(arrowAnchor,2).a((TILE_SIZE-5), screenSize.b+130.0f))
				.a(((a.a.d) a.a.d.a(arrowAnchor, 2, theme.buttonSlideDuration).a( TILE_SIZE-5, 655.0f).a(0.2f)).a(a.a.h.y))
				.a(a.a.d.c(bottomRightEdgeButton,2).a(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.b+130.0f))
				.a(((a.a.d) a.a.d.a(bottomRightEdgeButton, 2, theme.buttonSlideDuration).a( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).a(0.2f)).a(a.a.h.y))
				.a(a.a.d.a(boardOrigin, 2, theme.buttonSlideDuration).a(screenSize.a/2.0f, screenSize.b-0).a(a.a.h.u))
				.q()
				.a(onActionDone))
				.a(actionGroup);
	
		}

		else if (mode == EnsoGame.GameMode.drop){			
			((a.a.c) a.a.c.o()
				.a(a.a.d.c(center, 2).a(screenSize.a-180.0f-9.0f, screenSize.b-75.0f))
				.a(a.a.d.c(leftOrb, 2).a(screenSize.a-9.0f+ORB_MID_X_OFFSET, screenSize.b - 75.0f - 75.0f - 75.0f))
				.a(a.a.d.c(anchor3, 2).a(-51.0f, screenSize.b - 75.0f - 75.0f - 75.0f))
				.a(a.a.d.c(exitArea, 2).a(screenSize.a-9.0f, screenSize.b - 75.0f - 75.0f))
				.a(a.a.d.c(cursor, 2).a(180.0f+9.0f, screenSize.b-75.0f))
				.a(a.a.d.c(cellAnchor, 2).a(9.0f, screenSize.b - 75.0f - 75.0f))
				.a(a.a.d.c(boardOrigin, 2).a(screenSize.a/2.0f, screenSize.b+130.0f))
				.p()
				.a(((a.a.d) a.a.d.a(center, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b-75.0f)
						.a(0.4f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(leftOrb, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b - 75.0f - 75.0f - 75.0f)
						.a(0.0f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(anchor3, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b - 75.0f - 75.0f - 75.0f)
						.a(0.0f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(exitArea, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b - 75.0f - 75.0f)
						.a(0.2f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(cursor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b-75.0f)
						.a(0.4f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(cellAnchor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b - 75.0f - 75.0f)
						.a(0.2f))
					.a(a.a.h.y))
				.q()
				
				.p()
				.a(a.a.d.c(anchor2, 2).a(1300.0f, 120.0f+30))
				.a(((a.a.d) a.a.d.a(anchor2, 2, theme.toggleSlideDuration)
						.a(exitBtnOffscX, 120.0f+30)
						.a(0.5f))
						.a(a.a.h.l))
					
				.a(a.a.d.c(bottomLeftButton,2).a(screenSize.a+300.0f, TILE_SIZE))
				.a(a.a.d.a(bottomLeftButton, 2, theme.buttonSlideDuration).a(screenSize.a-(TILE_SIZE-3), TILE_SIZE).a(a.a.h.y))
				.a(a.a.d.c(bottomRightButton,2).a(-300.0f, TILE_SIZE))
				.a(((a.a.d) a.a.d.a(bottomRightButton, 2, theme.buttonSlideDuration).a( TILE_SIZE-3, TILE_SIZE).a(0.0f)).a(a.a.h.y))
				.a(a.a.d.c(arrowAnchor,2).a((TILE_SIZE-5), screenSize.b+130.0f))
				.a(((a.a.d) a.a.d.a(arrowAnchor, 2, theme.buttonSlideDuration).a( TILE_SIZE-5, 655.0f).a(0.2f)).a(a.a.h.y))
				.a(a.a.d.c(bottomRightEdgeButton,2).a(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.b+130.0f))
				.a(((a.a.d) a.a.d.a(bottomRightEdgeButton, 2, theme.buttonSlideDuration).a( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).a(0.2f)).a(a.a.h.y))
				.a(a.a.d.a(boardOrigin, 2, theme.buttonSlideDuration).a(screenSize.a/2.0f, screenSize.b-0).a(a.a.h.u))
				.q()
				.a(onActionDone))
				.a(actionGroup);
		}

		else if (mode == EnsoGame.GameMode.round){			
			((a.a.c) a.a.c.o()
				.a(a.a.d.c(center, 2).a(screenSize.a-180.0f-9.0f, screenSize.b-75.0f))
				.a(a.a.d.c(leftOrb, 2).a(screenSize.a-9.0f, screenSize.b - 75.0f - 75.0f))
				.a(a.a.d.c(anchor3, 2).a(screenSize.a-9.0f+120.0f, screenSize.b - 75.0f - 75.0f - 75.0f))
				.a(a.a.d.c(cursor, 2).a(180.0f+9.0f, screenSize.b-75.0f))
				.a(a.a.d.c(cellAnchor, 2).a(9.0f, screenSize.b - 75.0f - 75.0f))
				.a(a.a.d.c(boardOrigin, 2).a(screenSize.a/2.0f, screenSize.b+130.0f))
				.p()
				.a(((a.a.d) a.a.d.a(center, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b-75.0f)
						.a(0.4f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(leftOrb, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b - 75.0f - 75.0f)
						.a(0.2f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(anchor3, 2, theme.rowSlideDuration)
						.a(screenSize.a+300.0f, screenSize.b - 75.0f - 75.0f - 75.0f)
						.a(0.0f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(cursor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b-75.0f)
						.a(0.4f))
					.a(a.a.h.y))

				.a(((a.a.d) a.a.d.a(cellAnchor, 2, theme.rowSlideDuration)
						.a(-300.0f, screenSize.b - 75.0f - 75.0f)
						.a(0.2f))
					.a(a.a.h.y))
				.q()
				
				.p()
				.a(a.a.d.c(anchor2, 2).a(1300.0f, 120.0f+30))
				.a(((a.a.d) a.a.d.a(anchor2, 2, theme.toggleSlideDuration)
						.a(exitBtnOffscX, 120.0f+30)
						.a(0.5f))
						.a(a.a.h.l))
					
				.a(a.a.d.c(bottomLeftButton,2).a(screenSize.a+300.0f, TILE_SIZE))
				.a(a.a.d.a(bottomLeftButton, 2, theme.buttonSlideDuration).a(screenSize.a-(TILE_SIZE-3), TILE_SIZE).a(a.a.h.y))
				.a(a.a.d.c(bottomRightButton,2).a(-300.0f, TILE_SIZE))
				.a(((a.a.d) a.a.d.a(bottomRightButton, 2, theme.buttonSlideDuration).a( TILE_SIZE-3, TILE_SIZE).a(0.0f)).a(a.a.h.y))
				.a(a.a.d.c(arrowAnchor,2).a((TILE_SIZE-5), screenSize.b+130.0f))
				.a(((a.a.d) a.a.d.a(arrowAnchor, 2, theme.buttonSlideDuration).a( TILE_SIZE-5, 655.0f).a(0.2f)).a(a.a.h.y))
				.a(a.a.d.c(bottomRightEdgeButton,2).a(1280.0f-(TILE_SIZE*1.0f)+5, screenSize.b+130.0f))
				.a(((a.a.d) a.a.d.a(bottomRightEdgeButton, 2, theme.buttonSlideDuration).a( 1280.0f-(TILE_SIZE*1.0f)+5, 655.0f).a(0.2f)).a(a.a.h.y))
				.a(a.a.d.a(boardOrigin, 2, theme.buttonSlideDuration).a(screenSize.a/2.0f, screenSize.b-0).a(a.a.h.u))
				.q()
				.a(onActionDone))
				.a(actionGroup);
			}
		
		
		// musicVolume is divided by 100, so a setting of 80 gives 0.8. onSleepDone is scheduled at
		// musicFadeOutTime so the track switch lands when the fade-out ends.
		audioManager.fade(saveHelper.getSettings().musicVolume/100f, AudioManager.FadeDirection.BOTH, theme.musicFadeOutTime, theme.musicFadeInTime);
		((a.a.d)a.a.d.b(onSleepDone).a(theme.musicFadeOutTime)).a(actionGroup);		
	}

	public void drawSegments2(com.badlogic.gdx.math.l vec){

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Turn blending on
		Gdx.gl20.glEnable(GL20.GL_BLEND);        

		Tile t1 = new Tile();

		com.badlogic.gdx.graphics.b_2 color_ = theme.ringColor;
		// Ring centre is anchor2 shifted by vec.d + 500 and 200 up. With anchor2 at its target
		// (140, 150) and vec.d of 0 this gives (640, 350), the middle of the 1280-wide screen.
		// When the toggle is hidden, anchor2 stays at 1300, so the ring sits at x 1800, off-screen
		// with it.
		transform2.b().d(1, 1, 1).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200, 0);
		projection = camera.f.a();
		projection.b(transform2);
		
		    // Drawing only happens when both the shader and the texture are loaded. Otherwise
		    // nothing is drawn, but depth test and blending are still switched on and then off.
		    if (assets.b("shader/circleseg", q.class) &&
		        assets.b("data/mytexture.png", com.badlogic.gdx.graphics.m.class)) {
		      batch.a(assets.a("shader/circleseg", q.class));
		        batch.a();
		        
				transform2.b().d(1, 1, 1).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200, 0);
				projection = camera.f.a();
				projection.b(transform2);
				
		        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        // The sampler reads texture unit 0.
		        assets.a("shader/circleseg", q.class).a("u_texture", 0);
		        assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class).e();
		        assets.a("shader/circleseg", q.class).
		          a("u_color", theme.boundaryColor.I, theme.boundaryColor.J, theme.boundaryColor.K, 1);
		        // The boundary mesh is optional. Without it the boundary and ring passes draw
		        // nothing, but the segments are still drawn.
		        if (assets.c("tutorialboundrymesh")) {
		          assets.a("tutorialboundrymesh", com.badlogic.gdx.graphics.i.class).
		            a(assets.a("shader/circleseg", q.class), 4);
		        }
		       
				// The second ring pass scales with the handle and takes its alpha from fader.
				// start() resets that alpha to 0.8, while the first pass is fixed at scale 1 and
				// alpha 1.
				transform2.b().d(handle.getScale()*1, handle.getScale()*1, 1).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.a();
				projection.b(transform2);
				
		        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).
			          a("u_color",  color_.I, color_.J, color_.K, fader.getAlpha());
		        if (assets.c("tutorialboundrymesh")) {
		          assets.a("tutorialboundrymesh", com.badlogic.gdx.graphics.i.class).
		            a(assets.a("shader/circleseg", q.class), 4);
		        }
		        
		        // Four quarter segments, each rotated a further 90 degrees
				transform2.b().d(0.5f, 0.5f, 1).a(new com.badlogic.gdx.math.m(0,0,1), t1.getRotation()-360.0f/4/2).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.a();
				projection.b(transform2);
				
		        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        // segmentColors needs at least four entries, indices 0 to 3, one per quarter.
		        assets.a("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
		        assets.a("segcenter", com.badlogic.gdx.graphics.i.class).
		          a(assets.a("shader/circleseg", q.class), 4);
		        
		        
				transform2.b().d(0.5f, 0.5f, 1).a(new com.badlogic.gdx.math.m(0,0,1), 90+t1.getRotation()-360.0f/4/2).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.a();
				projection.b(transform2);
				
		        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
		        assets.a("segcenter", com.badlogic.gdx.graphics.i.class).
		          a(assets.a("shader/circleseg", q.class), 4);
		        

				transform2.b().d(0.5f, 0.5f, 1).a(new com.badlogic.gdx.math.m(0,0,1), 180+t1.getRotation()-360.0f/4/2).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.a();
				projection.b(transform2);
				
		        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
		        assets.a("segcenter", com.badlogic.gdx.graphics.i.class).
		          a(assets.a("shader/circleseg", q.class), 4);
		        

				transform2.b().d(0.5f, 0.5f, 1).a(new com.badlogic.gdx.math.m(0,0,1), 270+t1.getRotation()-360.0f/4/2).a(anchor2.getX() + vec.d + 500, anchor2.getY() + 200,
						0);
				projection = camera.f.a();
				projection.b(transform2);
				
		        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).
			          a("u_color",  theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
		        assets.a("segcenter", com.badlogic.gdx.graphics.i.class).
		          a(assets.a("shader/circleseg", q.class), 4);

		      batch.b();
		      batch.a((q) null);
		    }
		    
		// Depth test and blending are both turned off on exit whatever their state was before, so
		// later drawing that needs blending must enable it again.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}

}
