package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Label;

/**
 * Draws the screen's button, score, title and pane shapes as meshes held in the AssetManager, all
 * through the one "shader/circleseg" program. Each shape is placed by an offset from one of the
 * Label fields, so moving a label moves every shape tied to it.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
    public AssetManager assets;
	Label labelAnchor;
	Label layerThree;
	Label anchor3;
	private Label anchor;
	Label anchor4;
	Label highlight;
	Label audioPanel;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerButton;

	 /**
	  * Draws the shapes in a fixed order each call, and for each shape the border is drawn before
	  * the body. If the shader or texture is not loaded, only drawCornerMasks draws.
	  */
	 public void drawFrame() {
	    	// Depth test and blending stay on for the whole method, including drawCornerMasks, and
	    	// are switched off only at the very end. Any early return added before that would
	    	// leave them on for whatever draws next.
	    	Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		 	// This is standard alpha blending: output = source × alpha + destination × (1 −
		 	// alpha). A color with alpha .5 therefore mixes evenly with what is beneath it.
		 	Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		 	Gdx.gl20.glEnable(GL20.GL_BLEND);
			Matrix4 transformMatrix = new Matrix4();
		   	Matrix4 origin = new Matrix4();
		   	transformMatrix.idt().scale(1, 1, 1).trn(labelAnchor.getX(), labelAnchor.getY(), 0);
		   	Matrix4 proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		   	// Color takes channels from 0 to 1, so the byte values are divided by 255: 120/255 ≈
		   	// 0.47, 122/255 ≈ 0.48 and 125/255 ≈ 0.49, at alpha .5.
		   	Color transparency = new Color(120f/255f, 122f/255f, 125f/255f, .5f);

	    	// Draw only once the shader and the texture have finished loading
	    	if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
	        // Every block below follows the same order: build the transform, rebuild proj from the
	        // camera and transform, upload it as u_projTrans, set u_color, then draw. Uniform
	        // values persist between draws, so a block that skips either upload draws with the
	        // previous block's matrix or color.
	        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
		   	batch.a();

		   	
		   	// The sampler reads texture unit 0, so the texture this shader uses must be on unit 0
		   	// when the meshes draw.
		   	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("scoremainborder")) {
				assets.get("scoremainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    // The score circle pieces sit asymmetrically around labelAnchor, at −189 on the left
		    // and +154 on the right.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(labelAnchor.getX()-189, labelAnchor.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    // This uses the same mesh at the same point as the next block; the two draws differ
		    // only in turning −90 versus +90.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(labelAnchor.getX()+154, labelAnchor.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(labelAnchor.getX()+154, labelAnchor.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    // The corner mesh is stretched 2 across and 9 up and drawn twice, at 154 − 5 = 149 and
		    // 154 + 5 = 159. That places it 5 either side of the +154 point used by the circle
		    // borders above.
		    transformMatrix.idt().scale(2, 9, 1).trn(labelAnchor.getX()+154-5, labelAnchor.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
		    transformMatrix.idt().scale(2, 9, 1).trn(labelAnchor.getX()+154+5, labelAnchor.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);

		    if (assets.isLoaded("cornermesh")) {
		    	assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		    }

		   	
		    transformMatrix.idt().scale(1, 1, 1).trn(layerThree.getX(), layerThree.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			// Each draw sits behind its own assets.c check. When that check is false only this
			// piece is skipped, and the matrix and color already set stay in force for the next
			// block.
			if (assets.isLoaded("buttonrightmainborder")) {
				assets.get("buttonrightmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color",theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);

			if (assets.isLoaded("buttonrightmainbody")) {
				assets.get("buttonrightmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // This mirrors the left-button circle further down: here it is −189 with a +90 turn,
		    // there +189 with a −90 turn. Moving one side means moving both.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(layerThree.getX()-189, layerThree.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a );

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // The play logo sits 165 − 114 − 10 = 41 right of layerThree and 1 below it, at scale
		    // 11. The left button uses −41 with a 180° turn, so the two logos face opposite ways.
		    transformMatrix.idt().scale(11, 11, 1).trn(layerThree.getX()+165-114-10, layerThree.getY()-1, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.playLogoColor.r, theme.playLogoColor.g, theme.playLogoColor.b, theme.playLogoColor.a );

			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			

		   	
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor3.getX(), anchor3.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color",theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);

			if (assets.isLoaded("buttonleftmainbody")) {
				assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(anchor3.getX()+189, anchor3.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);

			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a );

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(11, 11, 1).rotate(0, 0, 1, 180).trn(anchor3.getX()-165+114+10, anchor3.getY()-1, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.playLogoColor.r, theme.playLogoColor.g, theme.playLogoColor.b, theme.playLogoColor.a );

			if (assets.isLoaded("playlogo")) {
				assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
			
		   	
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor.getX(), anchor.getY(), 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlebordertop")) {
				assets.get("titlebordertop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color",theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlebodytop")) {
				assets.get("titlebodytop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor.getX(), anchor.getY()-115, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titleborderbottom")) {
				assets.get("titleborderbottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlebodybottom")) {
				assets.get("titlebodybottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // The two title circles sit 270 either side of anchor and 100 below it, with turns of
		    // 180 and −90. The bottom border and body pieces sit 115 below anchor.
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 180).trn(anchor.getX()-270, anchor.getY()-100, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(anchor.getX()+270, anchor.getY()-100, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", transparency.r, transparency.g, transparency.b, transparency.a);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecirclebody")) {
				assets.get("titlecirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}

			

		    // The back pane is centred at +375, +170 from anchor4, and its corners sit at x 0 and
		    // 750 and y −30 and 340 + 30 = 370. 375 is half of 750, so changing the pane width
		    // means moving the centre and the right corners together.
		    transformMatrix.idt().scale(1, 1, 1).trn(anchor4.getX()+375, anchor4.getY()+170, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("backpanebodygameover")) {
				assets.get("backpanebodygameover", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // All four corners reuse titlecircleborder, each with a different turn (−180, 90, −90,
		    // 0).
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -180).trn(anchor4.getX(), anchor4.getY()-30, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(anchor4.getX(), anchor4.getY()+340+30, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(anchor4.getX()+750, anchor4.getY()-30, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

	    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}


			
			
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 0).trn(anchor4.getX()+750, anchor4.getY()+340+30, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a );

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // Slightly smaller inner pane drawn over the border
		    transformMatrix.idt().scale(.985f, .97f, 1).trn(anchor4.getX()+375, anchor4.getY()+170, 0);
		    // This uses the same mesh and centre as the outer pane, scaled to 98.5% wide and 97%
		    // tall. On a 750-wide pane that leaves 750 × .015 = 11.25 units of border color, 5.625
		    // on each side.
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a );

			if (assets.isLoaded("backpanebodygameover")) {
				assets.get("backpanebodygameover", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    // These corners follow the .985 by .97 shrink of the inner pane. Horizontally they
		    // move 750 × (1 − .985) / 2 = 5.625 inward. Vertically the 30 corner offset becomes 30
		    // × .97 = 29.1 and moves 340 × (1 − .97) / 2 = 5.1 inward. Changing the pane scale
		    // means recomputing all four corner offsets.
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, -180).trn(anchor4.getX()+5.625f, anchor4.getY()-29.1f+5.1f, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, 90).trn(anchor4.getX()+5.625f, anchor4.getY()+340+29.1f-5.1f, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, -90).trn(anchor4.getX()+750-5.625f, anchor4.getY()-29.1f+5.1f, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
		    transformMatrix.idt().scale(.985f, .97f, 1).rotate(0, 0, 1, 0).trn(anchor4.getX()+750-5.625f, anchor4.getY()+340+29.1f-5.1f, 0);
		    proj = camera.f.cpy();
		   	proj.mul(transformMatrix);

		    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);

			if (assets.isLoaded("titlecircleborder")) {
				assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
	        

		    // The audio button border is drawn twice about the same point, turned +90 and then
		    // −90. Each border draw is followed by a body fill whose color depends on
		    // centerButton.x().
		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(audioPanel.getX(), audioPanel.getY(), 0);
	        proj = camera.f.cpy();
	    	proj.mul(transformMatrix);
	    	

	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
	        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioButtonBorderColor.r, theme.audioButtonBorderColor.g, theme.audioButtonBorderColor.b, theme.audioButtonBorderColor.a );


			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			


			// audioButtonActiveColor is used when centerButton.x() is true and
			// audioButtonIdleColor otherwise. The same condition later picks the audio logo scale
			// and whether the exit logo is drawn.
			if (centerButton.x()) {
		        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioButtonActiveColor.r, theme.audioButtonActiveColor.g, theme.audioButtonActiveColor.b, theme.audioButtonActiveColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioButtonIdleColor.r, theme.audioButtonIdleColor.g, theme.audioButtonIdleColor.b, theme.audioButtonIdleColor.a);
			}

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
	
			 
			

		    transformMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(audioPanel.getX(), audioPanel.getY(), 0);
	        proj = camera.f.cpy();
	    	proj.mul(transformMatrix);

	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
	        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioButtonBorderColor.r, theme.audioButtonBorderColor.g, theme.audioButtonBorderColor.b, theme.audioButtonBorderColor.a );


			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
	
			if (centerButton.x()) {
		        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioButtonActiveColor.r, theme.audioButtonActiveColor.g, theme.audioButtonActiveColor.b, theme.audioButtonActiveColor.a);
			} else {
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioButtonIdleColor.r, theme.audioButtonIdleColor.g, theme.audioButtonIdleColor.b, theme.audioButtonIdleColor.a);
			}

			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			

			// When centerButton.x() is true, the audio logo is scaled 12 and shifted 5 left.
			// Otherwise it is scaled 15 and centred on audioPanel.
			if (centerButton.x()) {
			    transformMatrix.idt().scale(12, 12, 1).trn(audioPanel.getX()-5, audioPanel.getY(), 0);
			} else {
			    transformMatrix.idt().scale(15, 15, 1).trn(audioPanel.getX(), audioPanel.getY(), 0);
			}
	        proj = camera.f.cpy();
	    	proj.mul(transformMatrix);

	        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
	        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioLogoColor.r, theme.audioLogoColor.g, theme.audioLogoColor.b, theme.audioLogoColor.a );

			if (assets.isLoaded("audiologo")) {
				assets.get("audiologo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			
			
			
			// The exit logo is drawn only in the true case, 12 right of audioPanel at scale 6. It
			// therefore appears together with the active color and the smaller audio logo.
			if (centerButton.x()) {
			    transformMatrix.idt().scale(6, 6, 1).trn(audioPanel.getX()+12, audioPanel.getY(), 0);
		        proj = camera.f.cpy();
		    	proj.mul(transformMatrix);

		        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
		        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.audioLogoColor.r, theme.audioLogoColor.g, theme.audioLogoColor.b, theme.audioLogoColor.a );

				if (assets.isLoaded("exitlogo")) {
					assets.get("exitlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
				
			}
			
			

					
			batch.e(); batch.b();
			batch.a((ShaderProgram)null);
	    	 
	 
	   	 
	        
	    }
	    // drawCornerMasks runs even when the shader or texture is not loaded. It also runs with
	    // depth test and blending still enabled, so the two disables below must stay after it.
	    drawCornerMasks();
	    Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
	    Gdx.gl20.glDisable(GL20.GL_BLEND);
	 }
}
