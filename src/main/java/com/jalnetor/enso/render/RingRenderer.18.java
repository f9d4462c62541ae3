package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the speed ring, the four-segment ring with its level meter, and the handle logos, all
 * through the circleseg shader.
 */
public class RingRenderer implements com.badlogic.gdx.n {
	Matrix4 transform2;
	Matrix4 projection;
	
	private com.badlogic.gdx.graphics.g2d.l batch;
	boolean active2;
	
	Label cellAnchor;
	
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.a.e assets;
	
	Label handle;
	Label level;
	Label anchor2;
	
	/**
	 * Draws one border mesh and two copies of speedcircleborder around cellAnchor, all in
	 * ringBorderColor.
	 */
	public void drawSpeedRing() {
		// this draws for us a depth buffer so our logo
		// is in front of the background
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending, so a mesh whose u_color alpha is below 1 shows the background
		// through it.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 transform = new Matrix4();
		new Matrix4();
		transform.b().d(1f, 1f, 1f).a(cellAnchor.getX(), cellAnchor.getY(), 0);
		Matrix4 projTrans = camera.f.a();
		projTrans.b(transform);
		// If either the shader or the texture fails this check, nothing is drawn, but depth test
		// and blend are still switched off below.
		if (assets.b("shader/circleseg", q.class) && assets.b("data/mytexture.png", com.badlogic.gdx.graphics.m.class)) {
			batch.a(assets.a("shader/circleseg", q.class));
			batch.a();
			
			assets.a("shader/circleseg", q.class).a("u_projTrans", projTrans);
			// A sampler value of 0 makes the shader read texture unit 0.
			assets.a("shader/circleseg", q.class).a("u_texture", 0);
			assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class).e();

	        // u_projTrans and u_color are sent again before every draw, because each mesh has its
	        // own matrix and a draw uses whatever was last uploaded.
	        assets.a("shader/circleseg", q.class).a("u_color", theme.ringBorderColor.I, theme.ringBorderColor.J, theme.ringBorderColor.K, theme.ringBorderColor.L);
	        if (assets.c("powerupmainborder")) assets.a("powerupmainborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        // The two speedcircleborder draws differ only in the angle sign (-90 and 90) and the x
	        // offset (189 and 26). Changing one without the other breaks the pair.
	        transform.b().d(1f, 1f, 1f).b(0, 0, 1, -90).a(cellAnchor.getX() + 189, cellAnchor.getY(), 0);
	        Matrix4 projTrans2 = camera.f.a();
	        projTrans2.b(transform);
	        assets.a("shader/circleseg", q.class).a("u_projTrans", projTrans2);
	        assets.a("shader/circleseg", q.class).a("u_color", theme.ringBorderColor.I, theme.ringBorderColor.J, theme.ringBorderColor.K, theme.ringBorderColor.L);
	        if (assets.c("speedcircleborder")) assets.a("speedcircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	  
	        transform.b().d(1f, 1f, 1f).b(0, 0, 1, 90).a(cellAnchor.getX()+26, cellAnchor.getY(), 0);
	        Matrix4 projTrans3 = camera.f.a();
	        projTrans3.b(transform);
	        assets.a("shader/circleseg", q.class).a("u_projTrans", projTrans3);
	        assets.a("shader/circleseg", q.class).a("u_color", theme.ringBorderColor.I, theme.ringBorderColor.J, theme.ringBorderColor.K, theme.ringBorderColor.L);
	        if (assets.c("speedcircleborder")) assets.a("speedcircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);

	        batch.e();
			batch.b();	
			batch.a((q) null);
		}
	
		// Depth test and blend are turned off on every path, so later drawing starts without them.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Draws four colored quarters, the meter and the handle logos around anchor2.getX() + ring.d +
	 * 500, anchor2.getY() + 200. Every meter draw repeats that pivot, so a move must update all of
	 * them.
	 */
	public void drawSegmentRing2(com.badlogic.gdx.math.l ring) {
		// this draws for us a depth buffer so our logo
		// is in front of the background
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		Tile tile = new Tile();
		
		// transform2 and projection are fields. They keep the last draw's matrices after this
		// method returns.
		if (assets.b("shader/circleseg", q.class) && assets.b("data/mytexture.png", com.badlogic.gdx.graphics.m.class)) {
			batch.a(assets.a("shader/circleseg", q.class));
			batch.a();
		
		        // The four quarters share one pivot and differ only in angle: getOpacity() - 45,
		        // +45, +135, +225, because (360/4)/2 is exactly 45 in integer math. With an angle
		        // of 0 the quarters start at -45, 45, 135 and 225 and cover the full 360.
		        transform2.b().a(new com.badlogic.gdx.math.m(0, 0, 1), (tile.getOpacity() - (360/4) / 2)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
		        projection = camera.f.a();
		        projection.b(transform2);
				assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).a("u_color", theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
		        assets.a("shader/circleseg", q.class).a("u_texture", 0);
		        assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class).e();
				// segcenter, seg1 and seg2 are drawn with no assets.c check, so they must be
				// loaded whenever the shader and texture pass the check above.
				assets.a("segcenter", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
				//second panel
				transform2.b().a(new com.badlogic.gdx.math.m(0, 0, 1), (tile.getOpacity() + 90 - (360/4) / 2)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
		        projection = camera.f.a();
		        projection.b(transform2);
				assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
				assets.a("shader/circleseg", q.class).a("u_color", theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
				assets.a("segcenter", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
		        
		        transform2.b().a(new com.badlogic.gdx.math.m(0, 0, 1), (tile.getOpacity() + 180 - (360/4) / 2)).a(anchor2.getX() + ring.d+ 500, anchor2.getY() + 200, 0);
		        projection = camera.f.a();
		        projection.b(transform2);
				assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).a("u_color", theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
				assets.a("segcenter", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
		        transform2.b().a(new com.badlogic.gdx.math.m(0, 0, 1), (tile.getOpacity() + 270 - (360/4) / 2)).a(anchor2.getX() + ring.d+ 500, anchor2.getY() + 200, 0);
		        projection = camera.f.a();
		        projection.b(transform2);
				assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.a("shader/circleseg", q.class).a("u_color",theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
				assets.a("segcenter", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
				// power-up spawn meter: every level up to the current one is drawn,
				// the current one at the level's scale
		        
		        com.badlogic.gdx.graphics.b_2 clear = new com.badlogic.gdx.graphics.b_2(theme.meterColors[6]);
		        
		        // Meter blocks run from level 3 down to 0, and each one draws when getGreen() >=
		        // its level. The block equal to getGreen() uses getScale() and all lower ones use
		        // 1, so a negative getGreen() draws no meter at all.
		        if (level.getGreen() >= 3) {
		        	
		        	projection = camera.f.a();
			        if (level.getGreen() == 3)
			       	 transform2.b().d(level.getScale(), level.getScale(), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
			       else 
			    	   transform2.b().d(1f, 1f, 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
					    
			        projection.b(transform2);
				        
				        clear = new com.badlogic.gdx.graphics.b_2(theme.meterColors[6]);
				        // The fourth u_color component comes from theme.strokeWidth, not from
				        // meterColors[6].
				        clear.L = theme.strokeWidth;
					    assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
					    assets.a("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
					    assets.a("seg2", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
					   
					    com.badlogic.gdx.graphics.b_2 fill1 = new com.badlogic.gdx.graphics.b_2(theme.meterColors[2]);
					    projection = camera.f.a();
					    // The fill uses the same pivot as its outline at 0.102 of the outline's
					    // factor (0.083 for seg1), turned 2.64706 further. At getScale() 2, level
					    // 3's fill factor is 0.204.
					    if (level.getGreen() == 3)
					        	transform2.b().d(level.getScale()*(0.102f), level.getScale()*(0.102f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
					       else
					       	transform2.b().d((0.102f), (0.102f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
					        	
					    projection.b(transform2);  
					        	
					        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
					        assets.a("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
					        if (assets.c("lrbodymesh")) assets.a("lrbodymesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);    
					       
		        }
			    // Level 2 repeats level 3's -45 angle with seg1 in place of seg2, and a 0.083 fill
			    // from meterColors[3] in place of [2].
			    if (level.getGreen() >= 2) {
			    
		        projection = camera.f.a();
		        	if (level.getGreen() == 2)
		        	 transform2.b().d(level.getScale(), level.getScale(), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
		        else 
		        	transform2.b().d(1f, 1f, 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
				    
		        projection.b(transform2);
		        
		        clear = new com.badlogic.gdx.graphics.b_2(theme.meterColors[6]);
		        clear.L = theme.strokeWidth;
			    assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
			    assets.a("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
			    assets.a("seg1", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			    com.badlogic.gdx.graphics.b_2 fill1 = new com.badlogic.gdx.graphics.b_2(theme.meterColors[3]);
			    projection = camera.f.a();
			    if (level.getGreen() == 2)
			        	transform2.b().d(level.getScale()*(0.083f), level.getScale()*(0.083f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
			       else
			       	transform2.b().d((0.083f), (0.083f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (-45 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
			        	
			    projection.b(transform2);  
			        	
			        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
			        assets.a("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
			        if (assets.c("lrbodymesh")) assets.a("lrbodymesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);    
			       
				    }
			    
			    // Levels 1 and 0 sit at 135, opposite levels 3 and 2 at -45. Level 1 uses seg2
			    // with fill meterColors[3], and level 0 uses seg1 with fill meterColors[4].
			    if (level.getGreen() >= 1) {
			    	
			        projection = camera.f.a();
			        	if (level.getGreen() == 1)
			        	 transform2.b().d(level.getScale(), level.getScale(), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
			        else 
			        	transform2.b().d(1f, 1f, 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
					    
			        projection.b(transform2);
			        
			        clear = new com.badlogic.gdx.graphics.b_2(theme.meterColors[6]);
			        clear.L = theme.strokeWidth;
				    assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
				    assets.a("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
				    assets.a("seg2", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				    com.badlogic.gdx.graphics.b_2 fill1 = new com.badlogic.gdx.graphics.b_2(theme.meterColors[3]);
				    projection = camera.f.a();
				    if (level.getGreen() == 1)
				        	transform2.b().d(level.getScale()*(0.102f), level.getScale()*(0.102f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
				       else
				       	transform2.b().d((0.102f), (0.102f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
				        	
				    projection.b(transform2);  
				        	
				        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
				        assets.a("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
				        if (assets.c("lrbodymesh")) assets.a("lrbodymesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);    

					    }
			    if (level.getGreen() >= 0) {
				    
			        projection = camera.f.a();
			        	if (level.getGreen() == 0)
			        	 transform2.b().d(level.getScale(), level.getScale(), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
			        else 
			        	transform2.b().d(1f, 1f, 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135)).a(anchor2.getX() + ring.d + 500, anchor2.getY() + 200, 0);
					    
			        projection.b(transform2);
			        
			        clear = new com.badlogic.gdx.graphics.b_2(theme.meterColors[6]);
			        clear.L = theme.strokeWidth;
				    assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
				    assets.a("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
				    assets.a("seg1", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				    com.badlogic.gdx.graphics.b_2 fill1 = new com.badlogic.gdx.graphics.b_2(theme.meterColors[4]);
				    projection = camera.f.a();
				    if (level.getGreen() == 0)
				        	transform2.b().d(level.getScale()*(0.083f), level.getScale()*(0.083f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
				       else
				       	transform2.b().d((0.083f), (0.083f), 1f).a(new com.badlogic.gdx.math.m(0, 0, 1), (135 + 2.64706f)).a(anchor2.getX() + ring.d + 500,  anchor2.getY() + 200, 0);
				        	
				    projection.b(transform2);  
				        	
				        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
				        assets.a("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
				        if (assets.c("lrbodymesh")) assets.a("lrbodymesh", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);    

					    }
			    
			    /* handle */
	      
	        if (handle.getBlue() > 0 && handle.getGreen() == 0) {
	        	// handle.getGreen() picks the slot: 0 puts the border at +383 and the logo at +365
	        	// from the pivot base, while 1 puts the border at +608 and the logo at +625. The
	        	// border shows only when getBlue() > 0. The y values 225 and 200 are fixed and do
	        	// not follow anchor2.getY().
	        	transform2.b().d(0.6f, 0.6f, 1f).b(0, 0, 1, 90).a(anchor2.getX() + ring.d +400 - 17, 225, 0);
	 	        projection = camera.f.a();
	 	        projection.b(transform2);
	 	        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.a("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.c("buttoncircleborder")) assets.a("buttoncircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	 	        
	 	       transform2.b().d(0.6f, 0.6f, 1f).b(0, 0, 1, -90).a(anchor2.getX() + ring.d +400 - 17, 225, 0);
	 	        projection = camera.f.a();
	 	        projection.b(transform2);
	 	        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.a("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.c("buttoncircleborder")) assets.a("buttoncircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	 	        
	        }
	        
	        transform2.b().d(-1f, 1f, 1f).d((handle.getRed()*20), (handle.getRed()*20), 1f).b(0, 0, 1, 0).a(anchor2.getX() + ring.d +400 - 35, 200, 0);
	        projection = camera.f.a();
	        projection.b(transform2);
	        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
	        assets.a("shader/circleseg", q.class).a("u_color", theme.handLogoColor.I, theme.handLogoColor.J, theme.handLogoColor.K, theme.handLogoColor.L);
	        // The matrix and color above are uploaded on every call, but the logo mesh draws only
	        // in the slot matching getGreen().
	        if (handle.getGreen() == 0) {
	        	 if (assets.c("handlogo")) assets.a("handlogo", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        }
	       
	        
	        if (handle.getBlue() > 0 && handle.getGreen() == 1) {
	        	transform2.b().d(0.6f, 0.6f, 1f).b(0, 0, 1, 90).a(anchor2.getX() + ring.d + 625 - 17, 225, 0);
	 	        projection = camera.f.a();
	 	        projection.b(transform2);
	 	        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.a("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.c("buttoncircleborder")) assets.a("buttoncircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	 	        
	 	       transform2.b().d(0.6f, 0.6f, 1f).b(0, 0, 1, -90).a(anchor2.getX() + ring.d + 625 - 17, 225, 0);
	 	        projection = camera.f.a();
	 	        projection.b(transform2);
	 	        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.a("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.c("buttoncircleborder")) assets.a("buttoncircleborder", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        }
	        
	        // This logo is the getGreen() == 1 slot.
	        transform2.b().d((handle.getRed()*20), (handle.getRed()*20), 1f).b(0, 0, 1, 0).a(anchor2.getX() + ring.d + 625, 200, 0);
	        projection = camera.f.a();
	        projection.b(transform2);
	        assets.a("shader/circleseg", q.class).a("u_projTrans", projection);
	        assets.a("shader/circleseg", q.class).a("u_color", theme.handLogoColor.I, theme.handLogoColor.J, theme.handLogoColor.K, theme.handLogoColor.L);
	        if (handle.getGreen() == 1) {
	        	if (assets.c("handlogo")) assets.a("handlogo", com.badlogic.gdx.graphics.i.class).a(assets.a("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        }
	        
	        batch.b();	
			batch.a((q) null);
		}
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
