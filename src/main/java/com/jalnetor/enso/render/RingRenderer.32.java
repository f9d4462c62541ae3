package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.AnimatedNode;
import com.jalnetor.enso.Easing;
import com.jalnetor.enso.Theme;

/**
 * Draws a four-colour segment ring and a speed meter, all with the "shader/circleseg" shader and
 * the "data/mytexture.png" texture from the asset manager. Both methods draw nothing until
 * assets.b reports true for both.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
	
	/**
	 * Only the ratio baseHeight / baseWidth is used, and only to scale the body meshes in
	 * renderSegments6.
	 */
	double baseWidth = 640.0d;
    double baseHeight = 520.0d;
    
	boolean active2 = false;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private Theme theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AssetManager assets;
	
	AnimatedNode cursor;
	AnimatedNode fader;
	AnimatedNode anchor2;
	Matrix4 transform2;
	Matrix4 projection;
	
	com.badlogic.gdx.scenes.scene2d.ui.Button dropLabel;
	com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;

	
	/**
	 * Every draw here is placed at the same centre, anchor2 plus theV.d plus 500 on x and anchor2
	 * plus 200 on y. theme.ringColors needs at least 4 entries and theme.paletteColors at least 7.
	 */
	public void renderSegments6 (com.badlogic.gdx.math.Vector2 theV) {
	
	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the usual alpha blend, so
		// u_color alpha controls transparency.
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
        
		
		// This is a fresh Easing on every call. All four centre segments read the same getValue,
		// so they turn together.
		Easing thisEase = new Easing();
	
		// Depth test and blend are still switched on and off below even when this check fails and
		// nothing is drawn.
		if ((assets.isLoaded("shader/circleseg", ShaderProgram.class)) && (assets.isLoaded("data/mytexture.png", Texture.class))) {
			
			
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			
			
			// four centre segments, a quarter turn apart
			transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), (thisEase.getValue() - 360/4 / 2)).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
			
			// The camera matrix is fetched again before each product, and every draw repeats this
			// step.
			projection = camera.f.cpy();
            projection.mul(transform2);
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[0].r,theme.ringColors[0].g,theme.ringColors[0].b,theme.ringColors[0].a);
            // The texture unit is set once here and reused by every later draw in this pass.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0 );
            assets.get("data/mytexture.png", Texture.class).e();
            // 4 is GL_TRIANGLES as the primitive type for Mesh.render. The same value is used for
            // every mesh in this file.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            // 360/4/2 is integer arithmetic and equals 45. The four centre segments therefore sit
            // at ease-45, ease+45, ease+135 and ease+225, each in its own ringColors entry.
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 90 + thisEase.getValue() - 360/4 / 2).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection = camera.f.cpy();
            projection.mul(transform2);
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[1].r,theme.ringColors[1].g,theme.ringColors[1].b,theme.ringColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 180 + thisEase.getValue() - 360/4 / 2).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection = camera.f.cpy();
            projection.mul(transform2);
            
            
            
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[2].r,theme.ringColors[2].g,theme.ringColors[2].b,theme.ringColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 270 + thisEase.getValue() - 360/4 / 2).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
           
            projection = camera.f.cpy();
            projection.mul(transform2);
            
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.ringColors[3].r,theme.ringColors[3].g,theme.ringColors[3].b,theme.ringColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            // The four "seg1" draws use fixed angles of 45, 135, 225 and 315 and ignore the easing
            // value. Each one copies paletteColors[6] and takes its alpha from theme.strokeWidth.
            projection = camera.f.cpy();
           
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 45).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne = new Color(theme.paletteColors[6]);
            centColorForOne.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne.r,centColorForOne.g,centColorForOne.b,centColorForOne.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           
            
            projection = camera.f.cpy();
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 135).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne2 = new Color(theme.paletteColors[6]);
            centColorForOne2.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne2.r,centColorForOne2.g,centColorForOne2.b,centColorForOne2.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            projection = camera.f.cpy();
            
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 225).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne3 = new Color(theme.paletteColors[6]);
            centColorForOne3.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne3.r,centColorForOne3.g,centColorForOne3.b,centColorForOne3.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            projection = camera.f.cpy();
           
            transform2.idt().
			rotate(new Vector3(0.0F, 0.0F, 1.0F), 315).
			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection.mul(transform2);
            
            Color centColorForOne4 = new Color(theme.paletteColors[6]);
            centColorForOne4.a = theme.strokeWidth;
            
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColorForOne4.r,centColorForOne4.g,centColorForOne4.b,centColorForOne4.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
            
            // With 520 / 640 = 0.8125, the twelfth power is about 0.083, so the body meshes are
            // drawn at roughly a twelfth of their size. Small changes to either base value change
            // this scale sharply.
            double ratio = baseHeight / baseWidth;	
            float powRatio = (float) Math.pow(ratio, 12);
            

            // body meshes, scaled down and rotated a quarter turn apart
            
            Color centColor = new Color(theme.paletteColors[3]);
           	// The body meshes are offset by 47.647059 plus 0, 90, 180 and 270, in paletteColors 3,
           	// 2, 2 and 1.
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), 47.647059f).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,centColor.a);
            
            // The uniforms above are set even when this check fails and the body mesh is skipped.
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
            centColor = new Color(theme.paletteColors[2]);
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), (90 + 47.647059f)).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
           	        	
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The two middle bodies take their alpha from fader.getAlpha() instead of the palette
            // colour, so only they follow the fader.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,fader.getAlpha());
            
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
             centColor = new Color(theme.paletteColors[2]);
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), (180 + 47.647059f)).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
    			
    			
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,fader.getAlpha());
            
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
            centColor = new Color(theme.paletteColors[1]);
           	transform2.idt().
    			scale(powRatio, powRatio, 1.0F).
    			rotate(new Vector3(0.0F, 0.0F, 1.0F), (270 + 47.647059f)).
    			trn(anchor2.getX()+theV.x + 500, anchor2.getY()+200, 0.0F);
            
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", centColor.r,centColor.g,centColor.b,centColor.a);
            
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // These two calls mirror the two made right after the asset check and run only inside
            // that branch.
            batch.b();
            batch.a((ShaderProgram) null);
		
		}
		
		// Depth test and blend are always off after this method, whatever state the caller had
		// before.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	
	
	/**
	 * All meter parts are placed relative to cursor and drawn in theme.meterColor. Each mesh is
	 * drawn only when assets.c passes for its name.
	 */
	public void renderSpeedMeter () {
	
	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
			
        Matrix4 eTransform2 = new Matrix4();
        new Matrix4();
        Matrix4 eProj;
        
        
        // This first matrix is built before the asset check, so it is computed even when nothing
        // is drawn.
        eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        trn(cursor.getX(), cursor.getY(), 0.0F);
        
        eProj = camera.f.cpy();
        eProj.mul(eTransform2);
        
        
		if ((assets.isLoaded("shader/circleseg", ShaderProgram.class)) && (assets.isLoaded("data/mytexture.png", Texture.class))) {
			
			
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			
			
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0 );
            assets.get("data/mytexture.png", Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
            if (assets.isLoaded("speedmainborder")) {
                assets.get("speedmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
 			        				 	
        	// The circle border on the right sits 189 to the right of the cursor with -90 in the
        	// chain.
        	eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        	rotate(0.0F, 0.0F, 1.0F, -90.0F).
        	trn(cursor.getX() + 189, cursor.getY(), 0.0F);
        	
        	eProj = camera.f.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
        	
 			        				 	
        	// On the left, 154 to the left of the cursor, the circle border is drawn twice at the
        	// same spot, once with 90 and once with -90 in the chain.
        	eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        	rotate(0.0F, 0.0F, 1.0F, 90.0F).
        	trn(cursor.getX() - 154, cursor.getY(), 0.0F);
        	
        	eProj = camera.f.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
        	
 			        				 	
        	eTransform2.idt().scale(1.0F, 1.0F, 1.0F).
        	rotate(0.0F, 0.0F, 1.0F, -90.0F).
        	trn(cursor.getX() - 154, cursor.getY(), 0.0F);
        	
        	eProj = camera.f.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            // Two "cornermesh" draws follow near the left border: this one with factors 2 and 9
            // and 7 up, the next with 45, factors 2.2 and 7, and offset 5 right and 5 down.
            eTransform2.idt().scale(2.0F, 9.0F, 1.0F).
        	trn(cursor.getX() - 154, cursor.getY() + 7.0F, 0.0F);
        	
        	eProj = camera.f.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            
            
            eTransform2.idt().rotate(0.0F, 0.0F, 1.0F, 45.0F).scale(2.2F, 7.0F, 1.0F).
        	trn(cursor.getX() - 154 + 5, cursor.getY() - 5.0F, 0.0F);
        	
        	eProj = camera.f.cpy();
        	eProj.mul(eTransform2);
        	
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", eProj);
        	assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.meterColor.r,theme.meterColor.g,theme.meterColor.b,theme.meterColor.a);
        	if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
			
			// This method makes three calls on batch at the end, while renderSegments6 makes two.
			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
			
		}
		
		
		// As in renderSegments6, depth test and blend are always left off afterwards.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
	
	}
}
