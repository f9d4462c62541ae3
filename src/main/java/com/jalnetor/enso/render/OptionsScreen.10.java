package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.GameViewport;
import com.jalnetor.enso.ThemeColors;

public class OptionsScreen implements com.badlogic.gdx.Screen {
	
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AssetManager assets;
	
	GameViewport viewport;
	com.badlogic.gdx.scenes.scene2d.ui.Button settingButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
	
	GameProgressBar dragSensitivitySlider;

	com.badlogic.gdx.scenes.scene2d.ui.Button centerButton, controlScheme1Button, controlScheme3Button;
	com.badlogic.gdx.scenes.scene2d.ui.Button backgroundImage;

	/**
	 * drawCircleButtons reads this palette as follows: primaryColor and secondaryColor for the row
	 * bars, ringColor for round borders, selectedColor and dimmedColor for fills, and borderColor
	 * and fillColor for the slider track.
	 */
	private ThemeColors palette;
	
	// Draws the rings behind the option rows and the round borders of the option buttons and the slider
	// with the circle segment shader.
	public void drawCircleButtons(){

		// Blending with SRC_ALPHA and ONE_MINUS_SRC_ALPHA lets the dimmed fills, which are forced
		// to alpha 0.1, show mostly the pixels behind them. Both this state and the depth test are
		// switched off at the end of the method. Callers therefore find them disabled afterwards,
		// whatever they had set before.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		Matrix4 modelMatrix = new Matrix4();
    	Matrix4 viewMatrix = new Matrix4();
		
		
		// Every draw below needs both the shader and the texture to pass this check. When it fails
		// nothing is drawn, but the GL state above is still turned on and the state at the end is
		// still turned off.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)){
			
		batch.a(assets.get("shader/circleseg", ShaderProgram.class));
		batch.a();
    	
    	// Background row: outer bar
    	modelMatrix.idt().scale(240/2, 25, 1).trn(viewport.getX()+375, backgroundImage.j() + 100, 0);
    	
    	com.badlogic.gdx.math.Matrix4 projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	// Every piece repeats this sequence: take the camera matrix again, combine it with that
    	// piece's model matrix, and upload the result as u_projTrans before rendering. Without the
    	// upload the next mesh would be drawn with the previous piece's transform.
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	// The sampler reads texture unit 0.
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
    	
    	assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
    	
    	// u_color keeps its value until the next call that sets it. Every later draw, including
    	// both end caps of this bar, uses primaryColor. Moving or removing any color call changes
    	// the color of every piece up to the next one.
    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.primaryColor.I, palette.primaryColor.J, palette.primaryColor.K, palette.primaryColor.L);
    	
    	// Each mesh is looked up by name and its draw is skipped when the check fails. A missing
    	// mesh leaves a gap in the picture but does not stop the other pieces, and the uniforms
    	// are still set.
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	// The caps sit at the two ends of the bar. 240/2 is the integer 120, so with the bar
    	// centered at viewport X + 375 the caps are centered at X + 255 and X + 495. The 90 and
    	// -90 turns point the two half circles in opposite directions. The 240 here, in the bar
    	// line above and in the -90 cap line must change together.
    	modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, backgroundImage.j() + 100, 0);
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, backgroundImage.j() + 100, 0);
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}

		
		
		//inner ring
		modelMatrix.idt().scale(240/2, 20, 1).trn(viewport.getX()+375, backgroundImage.j() + 100, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	// secondaryColor replaces primaryColor for this inner bar and for both inner caps after
    	// it, since those caps set no color of their own. The inner pieces use 20 in place of the
    	// outer 25, and 0.8 in place of 1.
    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.secondaryColor.I, palette.secondaryColor.J, palette.secondaryColor.K, palette.secondaryColor.L);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, backgroundImage.j() + 100, 0);
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, backgroundImage.j() + 100, 0);
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		
		
		//center button row: outer bar
    	modelMatrix.idt().scale(240/2, 25, 1).trn(viewport.getX()+375, centerButton.j() + 100, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.primaryColor.I, palette.primaryColor.J, palette.primaryColor.K, palette.primaryColor.L);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, centerButton.j() + 100, 0);
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, centerButton.j() + 100, 0);
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}

		
		
		//inner ring
		modelMatrix.idt().scale(240/2, 20, 1).trn(viewport.getX()+375, centerButton.j() + 100, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.secondaryColor.I, palette.secondaryColor.J, palette.secondaryColor.K, palette.secondaryColor.L);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, centerButton.j() + 100, 0);
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, centerButton.j() + 100, 0);
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		
		//slider row: outer bar
    	modelMatrix.idt().scale(240/2, 25, 1).trn(viewport.getX()+375, dragSensitivitySlider.j() + 100, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.primaryColor.I, palette.primaryColor.J, palette.primaryColor.K, palette.primaryColor.L);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, dragSensitivitySlider.j() + 100, 0);
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, dragSensitivitySlider.j() + 100, 0);
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}

		
		
		//inner ring
		modelMatrix.idt().scale(240/2, 20, 1).trn(viewport.getX()+375, dragSensitivitySlider.j() + 100, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.secondaryColor.I, palette.secondaryColor.J, palette.secondaryColor.K, palette.secondaryColor.L);
    	
    	if(assets.isLoaded("buttonsettingbody")){
			Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(viewport.getX()+375-240/2, dragSensitivitySlider.j() + 100, 0);
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(viewport.getX()+375+240/2, dragSensitivitySlider.j() + 100, 0);
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		
		
		//Center Button's Circles (Borders)
		//half circle, rotated 90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(centerButton.i()+25, centerButton.j() + centerButton.l()/2, 0);
    	
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		// ringColor covers both border half circles. The second one sets no color and relies on
		// this call.
		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.ringColor.I, palette.ringColor.J, palette.ringColor.K, palette.ringColor.L);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(centerButton.i()+25, centerButton.j() + centerButton.l()/2, 0);
    	
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		//Center Button's Circles (Colored)
    	//half circle, rotated 90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(centerButton.i()+25, centerButton.j() + centerButton.l()/2, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	// The fill follows x(). When it returns true the fill is selectedColor with its own alpha;
    	// otherwise it is dimmedColor with alpha fixed at 0.1, whatever alpha the palette holds.
    	// The second half circle below reuses this color.
    	if(centerButton.x())
    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.selectedColor.I, palette.selectedColor.J, palette.selectedColor.K, palette.selectedColor.L);
    	else
    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.dimmedColor.I, palette.dimmedColor.J, palette.dimmedColor.K, (float) 0.1);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(centerButton.i()+25, centerButton.j() + centerButton.l()/2, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
    	
		
		//Control Button's Circles (Borders)
		//half circle, rotated 90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(controlScheme1Button.i()+25, controlScheme1Button.j() + controlScheme1Button.l()/2, 0);
    	
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.ringColor.I, palette.ringColor.J, palette.ringColor.K, palette.ringColor.L);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
		modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(controlScheme1Button.i()+25, controlScheme1Button.j() + controlScheme1Button.l()/2, 0);
    	
		projMat = camera.f.cpy();
		projMat.mul(modelMatrix);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		
		if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		//Control Button's Circles (Colored)
    	//half circle, rotated 90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(controlScheme1Button.i()+25, controlScheme1Button.j() + controlScheme1Button.l()/2, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	// Same rule as the center button: selectedColor when x() is true, otherwise dimmedColor at
    	// alpha 0.1.
    	if(controlScheme1Button.x())
    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.selectedColor.I, palette.selectedColor.J, palette.selectedColor.K, palette.selectedColor.L);
    	else
    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.dimmedColor.I, palette.dimmedColor.J, palette.dimmedColor.K, (float) 0.1);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
		
		
		//half circle, rotated -90
    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(controlScheme1Button.i()+25, controlScheme1Button.j() + controlScheme1Button.l()/2, 0);
    	
    	projMat = camera.f.cpy();
    	projMat.mul(modelMatrix);
    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
    	
    	if(assets.isLoaded("buttonsettingcircle")){
			Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
			circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		}
    	
		
		
		//Background Button's Circles (Borders)
				//half circle, rotated 90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(backgroundImage.i()+25, backgroundImage.j() + backgroundImage.l()/2, 0);
		    	
				projMat = camera.f.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.ringColor.I, palette.ringColor.J, palette.ringColor.K, palette.ringColor.L);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				
				//half circle, rotated -90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(backgroundImage.i()+25, backgroundImage.j() + backgroundImage.l()/2, 0);
		    	
				projMat = camera.f.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		
				if(assets.isLoaded("buttonsettingbody")){
					Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				//Background Button's Circles (Colored)
		    	//half circle, rotated 90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(backgroundImage.i()+25, backgroundImage.j() + backgroundImage.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	// Same selected or dimmed choice as the other buttons, driven by this widget's
		    	// x().
		    	if(backgroundImage.x())
		    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.selectedColor.I, palette.selectedColor.J, palette.selectedColor.K, palette.selectedColor.L);
		    	else
		    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.dimmedColor.I, palette.dimmedColor.J, palette.dimmedColor.K, (float) 0.1);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}				
				
				//half circle, rotated -90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(backgroundImage.i()+25, backgroundImage.j() + backgroundImage.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
				
				
				
				//Control3 Button's Circles (Borders)
				//half circle, rotated 90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(controlScheme3Button.i()+25, controlScheme3Button.j() + controlScheme3Button.l()/2, 0);
		    	
				projMat = camera.f.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.ringColor.I, palette.ringColor.J, palette.ringColor.K, palette.ringColor.L);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				
				//half circle, rotated -90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(controlScheme3Button.i()+25, controlScheme3Button.j() + controlScheme3Button.l()/2, 0);
		    	
				projMat = camera.f.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		
				
		
				if(assets.isLoaded("buttonsettingbody")){
					Mesh circleshape = assets.get("buttonsettingbody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				//Control3 Button's Circles (Colored)
		    	//half circle, rotated 90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(controlScheme3Button.i()+25, controlScheme3Button.j() + controlScheme3Button.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	// Same selected or dimmed choice as the other buttons, driven by this widget's
		    	// x().
		    	if(controlScheme3Button.x())
		    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.selectedColor.I, palette.selectedColor.J, palette.selectedColor.K, palette.selectedColor.L);
		    	else
		    		assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.dimmedColor.I, palette.dimmedColor.J, palette.dimmedColor.K, (float) 0.1);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}				
				
				//half circle, rotated -90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(controlScheme3Button.i()+25, controlScheme3Button.j() + controlScheme3Button.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
		    	
		    	
		    	//slider body
		    	modelMatrix.idt().scale(1f, 1f*0.3f, 1).trn(dragSensitivitySlider.i()+dragSensitivitySlider.k()/2 + 39f/2, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	
		    	// The border color comes first and fillColor second, on the same transform. The
		    	// fill draw must stay after the border draw.
		    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
		    	
				if(assets.isLoaded("buttonleftmainborder")){
					Mesh circleshape = assets.get("buttonleftmainborder", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    				    	
		    	
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.fillColor.I, palette.fillColor.J, palette.fillColor.K, palette.fillColor.L);
				
				if(assets.isLoaded("buttonleftmainbody")){
					Mesh circleshape = assets.get("buttonleftmainbody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
		    	
		    	//slider right end cap
		    	modelMatrix.idt().scale(1f*0.3f, 1f*0.3f, 1).rotate(0, 0, 1, -90).trn(dragSensitivitySlider.i()+dragSensitivitySlider.k()/2 + 39f/2 + 189, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
		    	
				if(assets.isLoaded("buttoncircleborder")){
					Mesh circleshape = assets.get("buttoncircleborder", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
		    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.fillColor.I, palette.fillColor.J, palette.fillColor.K, palette.fillColor.L);
				
				if(assets.isLoaded("buttoncirclebody")){
					Mesh circleshape = assets.get("buttoncirclebody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	

		    	//slider left end cap
		    	modelMatrix.idt().scale(1f*0.3f, 1f*0.3f, 1).rotate(0, 0, 1, 90).trn(dragSensitivitySlider.i()+dragSensitivitySlider.k()/2 + 39f/2 - 228, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	
		    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
				
		    	if(assets.isLoaded("buttoncircleborder")){
					Mesh circleshape = assets.get("buttoncircleborder", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
		    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.fillColor.I, palette.fillColor.J, palette.fillColor.K, palette.fillColor.L);
				if(assets.isLoaded("buttoncirclebody")){
					Mesh circleshape = assets.get("buttoncirclebody", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
				
				
				//slider knob, border
		    	//half circle, rotated 90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(dragSensitivitySlider.b(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
				projMat = camera.f.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.ringColor.I, palette.ringColor.J, palette.ringColor.K, palette.ringColor.L);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				
				
				//half circle, rotated -90
				modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(dragSensitivitySlider.b(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
				projMat = camera.f.cpy();
				projMat.mul(modelMatrix);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
				
				if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
		    	
		    	
		    	
		    	

		    	
		    	//slider knob, inside
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, 90).trn(dragSensitivitySlider.b(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	// Unlike the buttons, the knob's inside always takes selectedColor and never
		    	// switches to the dimmed color. The second half circle reuses this color.
		    	assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.selectedColor.I, palette.selectedColor.J, palette.selectedColor.K, palette.selectedColor.L);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}				
				
				//half circle, rotated -90
		    	modelMatrix.idt().scale(0.8f, 0.8f, 1).rotate(0, 0, 1, -90).trn(dragSensitivitySlider.b(new Vector2(dragSensitivitySlider.getProgress(), 0)).x +25, dragSensitivitySlider.j() + dragSensitivitySlider.l()/2, 0);
		    	
		    	projMat = camera.f.cpy();
		    	projMat.mul(modelMatrix);
		    	assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMat);
		    	
		    	if(assets.isLoaded("buttonsettingcircle")){
					Mesh circleshape = assets.get("buttonsettingcircle", Mesh.class);
					circleshape.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
    	
		// These calls run only when the check at the top passed. They pair with the two calls made
		// right after that check.
		batch.e();
		batch.b();
		batch.a((ShaderProgram)null);
		
		}
		
		// These run whether or not the asset check passed, so the depth test and blending are
		// always left disabled.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}

}
