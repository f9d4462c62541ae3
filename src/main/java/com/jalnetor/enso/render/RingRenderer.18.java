package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the speed ring, the four-segment ring with its level meter, and the handle logos, all
 * through the circleseg shader.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
	Matrix4 transform2;
	Matrix4 projection;
	
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	boolean active2;
	
	Label cellAnchor;
	
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.assets.AssetManager assets;
	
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
		transform.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX(), cellAnchor.getY(), 0);
		Matrix4 projTrans = camera.f.cpy();
		projTrans.mul(transform);
		// If either the shader or the texture fails this check, nothing is drawn, but depth test
		// and blend are still switched off below.
		if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();
			
			assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);
			// A sampler value of 0 makes the shader read texture unit 0.
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

	        // u_projTrans and u_color are sent again before every draw, because each mesh has its
	        // own matrix and a draw uses whatever was last uploaded.
	        assets.get("shader/circleseg", q.class).a("u_color", theme.ringBorderColor.I, theme.ringBorderColor.J, theme.ringBorderColor.K, theme.ringBorderColor.L);
	        if (assets.isLoaded("powerupmainborder")) assets.get("powerupmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        // The two speedcircleborder draws differ only in the angle sign (-90 and 90) and the x
	        // offset (189 and 26). Changing one without the other breaks the pair.
	        transform.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(cellAnchor.getX() + 189, cellAnchor.getY(), 0);
	        Matrix4 projTrans2 = camera.f.cpy();
	        projTrans2.mul(transform);
	        assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans2);
	        assets.get("shader/circleseg", q.class).a("u_color", theme.ringBorderColor.I, theme.ringBorderColor.J, theme.ringBorderColor.K, theme.ringBorderColor.L);
	        if (assets.isLoaded("speedcircleborder")) assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	  
	        transform.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(cellAnchor.getX()+26, cellAnchor.getY(), 0);
	        Matrix4 projTrans3 = camera.f.cpy();
	        projTrans3.mul(transform);
	        assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans3);
	        assets.get("shader/circleseg", q.class).a("u_color", theme.ringBorderColor.I, theme.ringBorderColor.J, theme.ringBorderColor.K, theme.ringBorderColor.L);
	        if (assets.isLoaded("speedcircleborder")) assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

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
	public void drawSegmentRing2(com.badlogic.gdx.math.Vector2 ring) {
		// this draws for us a depth buffer so our logo
		// is in front of the background
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		Tile tile = new Tile();
		
		// transform2 and projection are fields. They keep the last draw's matrices after this
		// method returns.
		if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();
		
		        // The four quarters share one pivot and differ only in angle: getOpacity() - 45,
		        // +45, +135, +225, because (360/4)/2 is exactly 45 in integer math. With an angle
		        // of 0 the quarters start at -45, 45, 135 and 225 and cover the full 360.
		        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getOpacity() - (360/4) / 2)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
		        projection = camera.f.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
		        assets.get("shader/circleseg", q.class).a("u_texture", 0);
		        assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
				// segcenter, seg1 and seg2 are drawn with no assets.c check, so they must be
				// loaded whenever the shader and texture pass the check above.
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
				//second panel
				transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getOpacity() + 90 - (360/4) / 2)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
		        projection = camera.f.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
				assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
		        
		        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getOpacity() + 180 - (360/4) / 2)).trn(anchor2.getX() + ring.x+ 500, anchor2.getY() + 200, 0);
		        projection = camera.f.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
		        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tile.getOpacity() + 270 - (360/4) / 2)).trn(anchor2.getX() + ring.x+ 500, anchor2.getY() + 200, 0);
		        projection = camera.f.cpy();
		        projection.mul(transform2);
				assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
		        assets.get("shader/circleseg", q.class).a("u_color",theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
				assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
		        
				// power-up spawn meter: every level up to the current one is drawn,
				// the current one at the level's scale
		        
		        com.badlogic.gdx.graphics.Color clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
		        
		        // Meter blocks run from level 3 down to 0, and each one draws when getGreen() >=
		        // its level. The block equal to getGreen() uses getScale() and all lower ones use
		        // 1, so a negative getGreen() draws no meter at all.
		        if (level.getGreen() >= 3) {
		        	
		        	projection = camera.f.cpy();
			        if (level.getGreen() == 3)
			       	 transform2.idt().scale(level.getScale(), level.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
			       else 
			    	   transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
					    
			        projection.mul(transform2);
				        
				        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
				        // The fourth u_color component comes from theme.strokeWidth, not from
				        // meterColors[6].
				        clear.L = theme.strokeWidth;
					    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
					    assets.get("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
					    assets.get("seg2", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
					   
					    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[2]);
					    projection = camera.f.cpy();
					    // The fill uses the same pivot as its outline at 0.102 of the outline's
					    // factor (0.083 for seg1), turned 2.64706 further. At getScale() 2, level
					    // 3's fill factor is 0.204.
					    if (level.getGreen() == 3)
					        	transform2.idt().scale(level.getScale()*(0.102f), level.getScale()*(0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
					       else
					       	transform2.idt().scale((0.102f), (0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
					        	
					    projection.mul(transform2);  
					        	
					        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
					        assets.get("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
					        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);    
					       
		        }
			    // Level 2 repeats level 3's -45 angle with seg1 in place of seg2, and a 0.083 fill
			    // from meterColors[3] in place of [2].
			    if (level.getGreen() >= 2) {
			    
		        projection = camera.f.cpy();
		        	if (level.getGreen() == 2)
		        	 transform2.idt().scale(level.getScale(), level.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
		        else 
		        	transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
				    
		        projection.mul(transform2);
		        
		        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
		        clear.L = theme.strokeWidth;
			    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			    assets.get("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
			    assets.get("seg1", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[3]);
			    projection = camera.f.cpy();
			    if (level.getGreen() == 2)
			        	transform2.idt().scale(level.getScale()*(0.083f), level.getScale()*(0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
			       else
			       	transform2.idt().scale((0.083f), (0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (-45 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
			        	
			    projection.mul(transform2);  
			        	
			        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			        assets.get("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
			        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);    
			       
				    }
			    
			    // Levels 1 and 0 sit at 135, opposite levels 3 and 2 at -45. Level 1 uses seg2
			    // with fill meterColors[3], and level 0 uses seg1 with fill meterColors[4].
			    if (level.getGreen() >= 1) {
			    	
			        projection = camera.f.cpy();
			        	if (level.getGreen() == 1)
			        	 transform2.idt().scale(level.getScale(), level.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
			        else 
			        	transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
					    
			        projection.mul(transform2);
			        
			        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
			        clear.L = theme.strokeWidth;
				    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
				    assets.get("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
				    assets.get("seg2", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[3]);
				    projection = camera.f.cpy();
				    if (level.getGreen() == 1)
				        	transform2.idt().scale(level.getScale()*(0.102f), level.getScale()*(0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				       else
				       	transform2.idt().scale((0.102f), (0.102f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				        	
				    projection.mul(transform2);  
				        	
				        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
				        assets.get("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
				        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);    

					    }
			    if (level.getGreen() >= 0) {
				    
			        projection = camera.f.cpy();
			        	if (level.getGreen() == 0)
			        	 transform2.idt().scale(level.getScale(), level.getScale(), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
			        else 
			        	transform2.idt().scale(1f, 1f, 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135)).trn(anchor2.getX() + ring.x + 500, anchor2.getY() + 200, 0);
					    
			        projection.mul(transform2);
			        
			        clear = new com.badlogic.gdx.graphics.Color(theme.meterColors[6]);
			        clear.L = theme.strokeWidth;
				    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
				    assets.get("shader/circleseg", q.class).a("u_color", clear.I, clear.J, clear.K, clear.L);
				    assets.get("seg1", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
				    com.badlogic.gdx.graphics.Color fill1 = new com.badlogic.gdx.graphics.Color(theme.meterColors[4]);
				    projection = camera.f.cpy();
				    if (level.getGreen() == 0)
				        	transform2.idt().scale(level.getScale()*(0.083f), level.getScale()*(0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				       else
				       	transform2.idt().scale((0.083f), (0.083f), 1f).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (135 + 2.64706f)).trn(anchor2.getX() + ring.x + 500,  anchor2.getY() + 200, 0);
				        	
				    projection.mul(transform2);  
				        	
				        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
				        assets.get("shader/circleseg", q.class).a("u_color", fill1.I, fill1.J, fill1.K, fill1.L);
				        if (assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);    

					    }
			    
			    /* handle */
	      
	        if (handle.getBlue() > 0 && handle.getGreen() == 0) {
	        	// handle.getGreen() picks the slot: 0 puts the border at +383 and the logo at +365
	        	// from the pivot base, while 1 puts the border at +608 and the logo at +625. The
	        	// border shows only when getBlue() > 0. The y values 225 and 200 are fixed and do
	        	// not follow anchor2.getY().
	        	transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(anchor2.getX() + ring.x +400 - 17, 225, 0);
	 	        projection = camera.f.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	 	        
	 	       transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + ring.x +400 - 17, 225, 0);
	 	        projection = camera.f.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	 	        
	        }
	        
	        transform2.idt().scale(-1f, 1f, 1f).scale((handle.getRed()*20), (handle.getRed()*20), 1f).rotate(0, 0, 1, 0).trn(anchor2.getX() + ring.x +400 - 35, 200, 0);
	        projection = camera.f.cpy();
	        projection.mul(transform2);
	        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
	        assets.get("shader/circleseg", q.class).a("u_color", theme.handLogoColor.I, theme.handLogoColor.J, theme.handLogoColor.K, theme.handLogoColor.L);
	        // The matrix and color above are uploaded on every call, but the logo mesh draws only
	        // in the slot matching getGreen().
	        if (handle.getGreen() == 0) {
	        	 if (assets.isLoaded("handlogo")) assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        }
	       
	        
	        if (handle.getBlue() > 0 && handle.getGreen() == 1) {
	        	transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(anchor2.getX() + ring.x + 625 - 17, 225, 0);
	 	        projection = camera.f.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	 	        
	 	       transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + ring.x + 625 - 17, 225, 0);
	 	        projection = camera.f.cpy();
	 	        projection.mul(transform2);
	 	        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
	 	        assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
	 	        if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        }
	        
	        // This logo is the getGreen() == 1 slot.
	        transform2.idt().scale((handle.getRed()*20), (handle.getRed()*20), 1f).rotate(0, 0, 1, 0).trn(anchor2.getX() + ring.x + 625, 200, 0);
	        projection = camera.f.cpy();
	        projection.mul(transform2);
	        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
	        assets.get("shader/circleseg", q.class).a("u_color", theme.handLogoColor.I, theme.handLogoColor.J, theme.handLogoColor.K, theme.handLogoColor.L);
	        if (handle.getGreen() == 1) {
	        	if (assets.isLoaded("handlogo")) assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
	        }
	        
	        batch.b();	
			batch.a((q) null);
		}
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
