package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws one frame of the ring around a pivot taken from centerlabel and trans. Every draw shares
 * the pivot (centerlabel.getX() + trans.d + 500, centerlabel.getY() + 200), so moving the ring
 * means changing all of these chains together.
 */
public class RingRenderer implements n {
	
	/**
	 * baseWidth and baseHeight are only used as the ratio 520 / 640 = 0.8125, raised to powers 12,
	 * 11 and 10 to size the body rings.
	 */
	double baseWidth = 640;
    double baseHeight = 520;
	boolean activeshader;
	private l batch;
	private ThemeColors theme;
	private j camera;
	private AssetManager assets;
	Matrix4 matrix;
	Matrix4 mpvMatrix;
	Label fadealpha, speedrenderlabel, centerlabel;

	// Draws the colored center segments, the seg1-seg3 meshes and three scaled rings of body meshes.
	public void drawRing2(com.badlogic.gdx.math.Vector2 trans){
		// Depth test and blending stay enabled for the whole method and are switched off at the
		// end. Callers always get both disabled afterwards, whatever state they had before.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending, so each draw's fourth u_color value decides how much of what is
		// behind shows through.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		// A new Tile is created on every call, and its getOpacity() is used only as the rotation
		// offset of the four center segments.
		Tile currentTile = new Tile();
		// Everything from here to the closing batch calls runs only when this condition on the
		// shader and the texture holds. Otherwise the GL states are toggled and nothing is drawn.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			// With 4 segments, 360f / 4 / 2 = 45, so the center segments sit at opacity - 45, +45,
			// +135 and +225 degrees. For example, opacity 0 gives -45, 45, 135 and 225.
			int numSegments=4;
			
			// DRAWING THE CIRCLE SEGMENT LIGHTS WITH SEPARATED COLORS
			
			
			//Here I set the location of the segments
			matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), currentTile.getOpacity() - 360f / numSegments / 2)
			        .trn(centerlabel.getX() + trans.x + 500 ,
			           (centerlabel.getY() + 200), 0);
			// mpvMatrix is taken again from camera.f.a() before every draw and combined with that
			// draw's matrix. Reusing it across draws would carry the previous segment's transform
			// along.
			mpvMatrix = camera.f.cpy();
			mpvMatrix.mul(matrix);
			// u_projTrans is uploaded before each render because matrix changes for every segment.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
	        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[0].I,
	        		theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
	        // The texture uniform and texture call happen once, before the first segment. All
	        // later meshes in this method rely on the state they leave.
	        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
	        assets.get("data/mytexture.png", Texture.class).e();
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
	        // sencond segment
	        matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), 90 + currentTile.getOpacity() - 360f / numSegments / 2)
	                .trn(centerlabel.getX()+ trans.x +500, centerlabel.getY() +200, 0);
			mpvMatrix = camera.f.cpy();
			mpvMatrix.mul(matrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[1].I,
					theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
	        // third segment
	        matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), 180 + currentTile.getOpacity() - 360f / numSegments / 2)
	                .trn(centerlabel.getX()+trans.x+500, centerlabel.getY()+200, 0);
			mpvMatrix = camera.f.cpy();
			mpvMatrix.mul(matrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[2].I,
					theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
	        // fourth segment
	        matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), 270 + currentTile.getOpacity() - 360f / numSegments / 2)
	                .trn((centerlabel.getX()+trans.x+ 500), (centerlabel.getY() + 200), 0);
			mpvMatrix = camera.f.cpy();
			mpvMatrix.mul(matrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[3].I,
					theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
	        assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	       
	        // seg1 at 45, 135, 225 and 315 degrees
	        
	        mpvMatrix = camera.f.cpy();
       	 	// The seg1, seg2 and seg3 groups use fixed angles 45, 135, 225 and 315. Unlike the
       	 	// center segments, they do not follow the tile's opacity.
       	 	matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)45).trn((centerlabel.getX()+((trans.x))+500) ,
       	 			(centerlabel.getY()+200), 0);
       	 	mpvMatrix.mul(matrix);
       	 	// Every seg1, seg2 and seg3 draw uses ringColors[6] with its L field replaced by
       	 	// theme.strokeWidth. Changing that width affects all twelve of these draws at once.
       	 	Color colorseg5 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg5.L=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg5.I, colorseg5.J, colorseg5.K, colorseg5.L);
       	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 	
       	 mpvMatrix = camera.f.cpy();
       	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)135).trn((centerlabel.getX()+((trans.x))+500) ,
          	 			(centerlabel.getY()+200), 0);
       	 	 mpvMatrix.mul(matrix);
       	 	Color colorseg6 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg6.L=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg6.I, colorseg6.J, colorseg6.K, colorseg6.L);
       	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 	
       	 mpvMatrix = camera.f.cpy();
    	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)225).trn((centerlabel.getX()+((trans.x))+500) ,
    	 			(centerlabel.getY()+200), 0);
    	 	 mpvMatrix.mul(matrix);
    	 	Color colorseg7 = new Color(theme.ringColors[6]);
    	 	// here I set a new value for alpha
    	 	colorseg7.L=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg7.I, colorseg7.J, colorseg7.K, colorseg7.L);
    	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    	 	
    	 mpvMatrix = camera.f.cpy();
    	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((centerlabel.getX()+((trans.x))+500) ,
    	 			(centerlabel.getY()+200), 0);
    	 	 mpvMatrix.mul(matrix);
    	 	Color colorseg8 = new Color(theme.ringColors[6]);
    	 	// here I set a new value for alpha
    	 	colorseg8.L=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg8.I, colorseg8.J, colorseg8.K, colorseg8.L);
    	 	assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    	 	
    	 	// seg2 at 45, 135, 225 and 315 degrees
        	 
        	 
        	 mpvMatrix = camera.f.cpy();
        	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)45).trn((centerlabel.getX()+((trans.x))+500) ,
        	 			(centerlabel.getY()+200), 0);
        	 	 mpvMatrix.mul(matrix);
        	 	Color colorseg9 = new Color(theme.ringColors[6]);
        	 	// here I set a new value for alpha
        	 	colorseg9.L=theme.strokeWidth;
    			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
    			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg9.I, colorseg9.J, colorseg9.K, colorseg9.L);
        	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        	 	// second
        	 	 mpvMatrix = camera.f.cpy();
            	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)135).trn((centerlabel.getX()+((trans.x))+500) ,
            	 			(centerlabel.getY()+200), 0);
            	 	 mpvMatrix.mul(matrix);
            	 	Color colorseg10 = new Color(theme.ringColors[6]);
            	 	// here I set a new value for alpha
            	 	colorseg10.L=theme.strokeWidth;
        			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
        			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg10.I, colorseg10.J, colorseg10.K, colorseg10.L);
            	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            	 	//third
            	 mpvMatrix = camera.f.cpy();
        	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)225).trn((centerlabel.getX()+((trans.x))+500) ,
        	 			(centerlabel.getY()+200), 0);
        	 	 mpvMatrix.mul(matrix);
        	 	Color colorseg11 = new Color(theme.ringColors[6]);
        	 	// here I set a new value for alpha
        	 	colorseg11.L=theme.strokeWidth;
    			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
    			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg11.I, colorseg11.J, colorseg11.K, colorseg11.L);
        	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        	 	//last
        	 	mpvMatrix = camera.f.cpy();
    	 	 		matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((centerlabel.getX()+((trans.x))+500) ,
    	 			(centerlabel.getY()+200), 0);
    	 	 		mpvMatrix.mul(matrix);
    	 	 	Color colorseg12 = new Color(theme.ringColors[6]);
    	 	// here I set a new value for alpha
    	 	colorseg12.L=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg12.I, colorseg12.J, colorseg12.K, colorseg12.L);
    	 	assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
    	 	
    	 	// seg3 at 45, 135, 225 and 315 degrees, the last one scaled while the speed label's green is 0
    	 	mpvMatrix = camera.f.cpy();
       	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)45).trn((centerlabel.getX()+((trans.x))+500) ,
       	 			(centerlabel.getY()+200), 0);
       	 	 mpvMatrix.mul(matrix);
       	 	Color colorseg13 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg13.L=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg13.I, colorseg13.J, colorseg13.K, colorseg13.L);
       	 	assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 	//second
       	 		 mpvMatrix = camera.f.cpy();
           	 	 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)135).trn((centerlabel.getX()+((trans.x))+500) ,
           	 			(centerlabel.getY()+200), 0);
           		 mpvMatrix.mul(matrix);
           	 	 Color colorseg14 = new Color(theme.ringColors[6]);
           	 	// here I set a new value for alpha
           	 	colorseg14.L=theme.strokeWidth;
   				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
   				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg14.I, colorseg14.J, colorseg14.K, colorseg14.L);
           	 	assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
           	 	//third
           	 	 mpvMatrix = camera.f.cpy();
       	 		 matrix.idt().rotate(new Vector3(0.0f, 0.0f, 1), (float)225).trn((centerlabel.getX()+((trans.x))+500) ,
       	 			(centerlabel.getY()+200), 0);
       	 	 	 mpvMatrix.mul(matrix);
       	 	 	 Color colorseg15 = new Color(theme.ringColors[6]);
       	 	// here I set a new value for alpha
       	 	colorseg15.L=theme.strokeWidth;
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg15.I, colorseg15.J, colorseg15.K, colorseg15.L);
       	 		assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
       	 		//last
       	 		 
       	 	    mpvMatrix = camera.f.cpy();
       	 	    // Exact float comparison: only a green of exactly 0 applies
       	 	    // speedrenderlabel.getScale(). This branch affects only the last seg3 draw and the
       	 	    // last body draw of the k^10 ring.
       	 	    if(speedrenderlabel.getGreen()==0){
	       	 	   // In both branches the scale call comes first in the chain, before rotation and
	       	 	   // translation. The branches differ only in the scale factor.
	       	 	   matrix.idt().scale(speedrenderlabel.getScale(), speedrenderlabel.getScale(), 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((centerlabel.getX()+((trans.x))+500) ,
		       	 			(centerlabel.getY()+200), 0);
	       	 	   }
	       	 	   else {
	       	 		   matrix.idt().scale(1, 1, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)315).trn((centerlabel.getX()+((trans.x))+500) ,
	    	 			(centerlabel.getY()+200), 0);
	       	 	   }
	       	 	 	 mpvMatrix.mul(matrix);
	       	 	 	 Color colorseg16 = new Color(theme.ringColors[6]);
			       	// here I set a new value for alpha
			       	 	colorseg16.L=theme.strokeWidth;
					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
					assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colorseg16.I, colorseg16.J, colorseg16.K, colorseg16.L);
					assets.get("seg3", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
					
					
					//body
					float k = (float) Math.pow ( baseHeight/baseWidth , 12 );
	       	 	     // k = 0.8125^12 ≈ 0.0828 for this innermost body ring. The later rings use
	       	 	     // 0.8125^11 ≈ 0.1019 and 0.8125^10 ≈ 0.1254, so each ring is larger than the
	       	 	     // one before.
	       	 	     Color colorlrt;
	       	 	  // A green above 1 gives every body draw ringColors[7]. At or below 1, including
	       	 	  // exactly 0, each body angle takes its own color. These are indices 3, 2, 2, 1
	       	 	  // for the k^12 and k^11 rings and 4 for all of the k^10 ring.
	       	 	  if(speedrenderlabel.getGreen()>1){
					     colorlrt = new Color(theme.ringColors[7]);}
					     else colorlrt = new Color(theme.ringColors[3]);
	       	 	     mpvMatrix = camera.f.cpy();
     	   	 	    // The body angles 47.647058823529412, 137.6…, 227.6… and 317.6… are 90 degrees
     	   	 	    // apart. Each lies 2.647058823529412 degrees past the matching seg angle of
     	   	 	    // 45, 135, 225 or 315.
     	   	 	    matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)47.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
	    	 			(centerlabel.getY()+200), 0);
     	   	 	     mpvMatrix.mul(matrix);
     	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
     	   	     	 // The body draws take their fourth u_color value from fadealpha.getAlpha(),
     	   	     	 // not from the color. They fade with that label, while the seg draws use
     	   	     	 // strokeWidth.
     	   	     	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colorlrt.I ,colorlrt.J, colorlrt.K,fadealpha.getAlpha());
     	   	     	// Each body draw is guarded on its own by assets.c("lrbodymesh"). The uniforms
     	   	     	// above are still set even when the mesh draw is skipped.
     	   	     	if(assets.isLoaded("lrbodymesh"))
						assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
     	   	     	
			    Color colorlt;
      	 	  if(speedrenderlabel.getGreen()>1){
      	 		colorlt = new Color(theme.ringColors[7]);}
					     else colorlt = new Color(theme.ringColors[2]);
  	   	        // Here matrix is built before mpvMatrix is fetched, the reverse of the k^12 first
  	   	        // draw. Both must be complete before the combining call on the next lines, so
  	   	        // either order works.
  	   	        matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)137.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
 	 			(centerlabel.getY()+200), 0);
  	   	        mpvMatrix = camera.f.cpy();
  	   	       mpvMatrix.mul(matrix);
  	   	  
  	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
  	   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colorlt.I,colorlt.J , colorlt.K,fadealpha.getAlpha());
  	   	      	if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
  	   	      Color colorbt;
  	 	  if(speedrenderlabel.getGreen()>1){
  	 		colorbt = new Color(theme.ringColors[7]);}
					     else colorbt = new Color(theme.ringColors[2]);
	   	       matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)227.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
	 			(centerlabel.getY()+200), 0);
	   	       mpvMatrix = camera.f.cpy();
	   	      mpvMatrix.mul(matrix);
	   	    
	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
	   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colorbt.I,colorbt.J , colorbt.K,fadealpha.getAlpha());
	   	      	if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	   	        Color colorrt;
	  	 	  if(speedrenderlabel.getGreen()>1){
	  	 		colorrt = new Color(theme.ringColors[7]);}
					     else colorrt = new Color(theme.ringColors[1]);
		   	       matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
		 			(centerlabel.getY()+200), 0);
		   	       mpvMatrix = camera.f.cpy();
		   	       mpvMatrix.mul(matrix);
		   	      
		   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
		   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colorrt.I,colorrt.J , colorrt.K,fadealpha.getAlpha());
		   	      	if(assets.isLoaded("lrbodymesh"))
						assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	  	 	  //k 11
	  	 	  k = (float) Math.pow ( baseHeight/baseWidth , 11 );
       	 	
		     	      	// Second body ring, k = 0.8125^11 ≈ 0.1019, with the same four angles and
		     	      	// the same color indices as the k^12 ring.
		     	      	Color colorlo;
		      	 	  if(speedrenderlabel.getGreen()>1){
		      	 		colorlo = new Color(theme.ringColors[7]);}
						     else colorlo = new Color(theme.ringColors[3]);
		  	 	     mpvMatrix = camera.f.cpy();
		 	   	 	    matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)47.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
			 	 			(centerlabel.getY()+200), 0);
		 	   	 	     mpvMatrix.mul(matrix);
		 	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
		 	   	     	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colorlo.I ,colorlo.J, colorlo.K,fadealpha.getAlpha());
		 	   	     	if(assets.isLoaded("lrbodymesh"))
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		 	   	     	
					    Color collo;
		     	 	  if(speedrenderlabel.getGreen()>1){
		     	 		collo = new Color(theme.ringColors[7]);}
						     else collo = new Color(theme.ringColors[2]);
		 	   	        matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)137.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
		 	 			(centerlabel.getY()+200), 0);
		 	   	        mpvMatrix = camera.f.cpy();
		 	   	       mpvMatrix.mul(matrix);
		 	   	  
		 	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
		 	   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", collo.I,collo.J , collo.K,fadealpha.getAlpha());
		 	   	      	if(assets.isLoaded("lrbodymesh"))
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		 	   	      Color colbo;
		 	 	  if(speedrenderlabel.getGreen()>1){
		 	 		colbo = new Color(theme.ringColors[7]);}
						     else colbo = new Color(theme.ringColors[2]);
			   	       matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)227.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
			 			(centerlabel.getY()+200), 0);
			   	       mpvMatrix = camera.f.cpy();
			   	      mpvMatrix.mul(matrix);
			   	    
			   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colbo.I,colbo.J , colbo.K,fadealpha.getAlpha());
			   	      	if(assets.isLoaded("lrbodymesh"))
							assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			   	        Color colro;
			  	 	  if(speedrenderlabel.getGreen()>1){
			  	 		colro = new Color(theme.ringColors[7]);}
						     else colro = new Color(theme.ringColors[1]);
				   	       matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
				 			(centerlabel.getY()+200), 0);
				   	       mpvMatrix = camera.f.cpy();
				   	       mpvMatrix.mul(matrix);
				   	      
				   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
				   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colro.I,colro.J , colro.K,fadealpha.getAlpha());
				   	      	if(assets.isLoaded("lrbodymesh"))
								assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	  	 	  //k 10
	  	 	  k = (float) Math.pow ( baseHeight/baseWidth , 10 );
     	 	
	     	      	// Outer body ring, k = 0.8125^10 ≈ 0.1254. Every angle here falls back to
	     	      	// ringColors[4] unless green is above 1.
	     	      	Color colomlo;
	      	 	  if(speedrenderlabel.getGreen()>1){
	      	 		colomlo = new Color(theme.ringColors[7]);}
					     else colomlo = new Color(theme.ringColors[4]);
	  	 	     mpvMatrix = camera.f.cpy();
	 	   	 	    matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)47.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
		 	 			(centerlabel.getY()+200), 0);
	 	   	 	     mpvMatrix.mul(matrix);
	 	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
	 	   	     	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", colomlo.I ,colomlo.J, colomlo.K,fadealpha.getAlpha());
	 	   	     	if(assets.isLoaded("lrbodymesh"))
						assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	   	     	
				    Color coldlo;
	     	 	  if(speedrenderlabel.getGreen()>1){
	     	 		coldlo = new Color(theme.ringColors[7]);}
					     else coldlo = new Color(theme.ringColors[4]);
	 	   	        matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)137.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
	 	 			(centerlabel.getY()+200), 0);
	 	   	        mpvMatrix = camera.f.cpy();
	 	   	       mpvMatrix.mul(matrix);
	 	   	  
	 	   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
	 	   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", coldlo.I,coldlo.J , coldlo.K,fadealpha.getAlpha());
	 	   	      if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	 	   	      Color celo;
	 	 	  if(speedrenderlabel.getGreen()>1){
	 	 		celo = new Color(theme.ringColors[7]);}
					     else celo = new Color(theme.ringColors[4]);
		   	       matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)227.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
		 			(centerlabel.getY()+200), 0);
		   	       mpvMatrix = camera.f.cpy();
		   	      mpvMatrix.mul(matrix);
		   	    
		   	      	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
		   	      	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", celo.I,celo.J , celo.K,fadealpha.getAlpha());
		   	      if(assets.isLoaded("lrbodymesh"))
					assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			     	      	Color coloorlo;
			      	 	  if(speedrenderlabel.getGreen()>1){
			      	 		coloorlo = new Color(theme.ringColors[7]);}
							     else coloorlo = new Color(theme.ringColors[4]);
			  	 	     mpvMatrix = camera.f.cpy();
			 	   	 	   // Matches the seg3 draw at 315 degrees: when green is exactly 0, the
			 	   	 	   // scale becomes k * getScale(). With getScale() 2, that is about
			 	   	 	   // 0.2508.
			 	   	 	   if(speedrenderlabel.getGreen()==0)
			 	   	 	    matrix.idt().scale(k*speedrenderlabel.getScale(), k*speedrenderlabel.getScale(), 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
				 	 			(centerlabel.getY()+200), 0);
			 	   	 	    else matrix.idt().scale(k, k, 1).rotate(new Vector3(0.0f, 0.0f, 1), (float)((float)317.647058823529412)).trn((centerlabel.getX()+((trans.x))+500) ,
		    	 			(centerlabel.getY()+200), 0);
			 	   	 	     mpvMatrix.mul(matrix);
			 	   	     	 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mpvMatrix);
			 	   	     	 assets.get("shader/circleseg",ShaderProgram.class).a("u_color", coloorlo.I ,coloorlo.J, coloorlo.K,fadealpha.getAlpha());
			 	   	     	if(assets.isLoaded("lrbodymesh"))
								assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			 	                 // These two batch calls sit inside the same condition as the
			 	                 // batch calls at the start. Each call of drawRing2 therefore runs
			 	                 // all four of them or none.
			 	                 batch.b();
						         batch.a((ShaderProgram) null);
	         	       
	}
		// Runs even when the asset condition failed, so these GL states are never left enabled
		// after this method.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
