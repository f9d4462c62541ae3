package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the ring segments, the speed mask and the labels of the menu with the
 * shaders and meshes held by the asset manager.
 */
public class RingRenderer implements com.badlogic.gdx.Screen{
	private float bodyX,bodyY;
	boolean completed;
	float currentSpeed;
	boolean active;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AssetManager assets;
	private GlyphLayout glyphLayout;
	Matrix4 transform2,projection,viewMatrix;
	Label center,cursor,musicArea,fader;
	private Label creditsArea;
	Label progressLabel,anchor2,closeArea;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
		
	/**
	 * Draws the speed mask at the cursor, then the circle border 189 units to its right. Depth
	 * test and blending are switched on for this pass and switched off at the end, not restored to
	 * any earlier state.
	 */
	@SuppressWarnings("deprecation")
	public void drawSpeedMask2(){
	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending: a source alpha of 0.5 gives an even mix of the mask color and
		// the pixel below.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		transform2.set(viewMatrix);
		projection.set(viewMatrix);
		transform2.idt().scale(1,1,1).trn(cursor.getX(),cursor.getY(),0);
		projection=camera.f.cpy();
		projection.mul(transform2);
		
		Color c=cursor.getColor();
		// The mask x falls as speed rises from bodyY to bodyX. With bodyY=0, bodyX=10 and
		// currentSpeed=5, maskX = 408*0.5 + cursor.x - 189 = cursor.x + 15. At bodyX it is
		// cursor.x - 189, at bodyY cursor.x + 219. If bodyX equals bodyY the float division gives
		// NaN or infinity and does not throw.
		float maskX=408*(1-((currentSpeed-bodyY)/(bodyX-bodyY)))+(cursor.getX()-189);
		// Once completed, musicArea's top margin takes the place of the current speed in the same
		// formula.
		if (completed)
			maskX=408*(1-((musicArea.getMarginTop()-bodyY)/(bodyX-bodyY)))+(cursor.getX()-189);
		// Only x depends on the speed; y and z stay fixed at 1 before the camera call.
		Vector3 pos3= new Vector3(maskX,1,1);
		Vector3 posRad=camera.b(pos3);
		// The whole mask pass, including every uniform, runs only when both checks pass; otherwise
		// only the GL state toggles run.
		if(assets.isLoaded("shader/speedmask", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)){
			batch.a(assets.get("shader/speedmask", ShaderProgram.class));
			batch.a();
			
			assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/speedmask", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
			// The sampler reads texture unit 0, so the texture has to be on unit 0 when the meshes
			// draw.
			assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture",0);
			assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad",posRad);
			assets.get("data/mytexture.png", Texture.class).e();
			
			// 4 draws the meshes as triangles
			if(assets.isLoaded("speedmainbody")){
				assets.get("speedmainbody",Mesh.class)
				.render(assets.get("shader/speedmask", ShaderProgram.class),4);
			}
			// The border sits at cursor.x + 189, opposite the -189 offset used for the mask.
			transform2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(cursor.getX()+189,cursor.getY(),0);
			projection=camera.f.cpy();
			projection.mul(transform2);
			// Uniforms keep their last value, so the new matrix has to be sent before the border
			// mesh renders, or it draws with the mask's matrix.
			assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/speedmask", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
			if(assets.isLoaded("buttoncircleborder")){
				assets.get("buttoncircleborder",Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class),4);
				}
			batch.e();
			
			batch.b();
			batch.a((ShaderProgram)null);
		}
	
		// This runs even when the guarded block was skipped.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Draws the tutorial boundary, four colored center segments and the tutorial and progress
	 * rings. Every piece shares one center, anchor2 + (v.d + 500, 200), so moving the ring means
	 * changing every transform below together.
	 */
	public void drawCircleSegments2(com.badlogic.gdx.math.Vector2 v){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		// A fresh Tile is made on each call, and its getOpacity() is the base angle of the four
		// center segments.
		Tile t=new Tile();
		
		
		Color accent=theme.accentColor;
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)){
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			
			transform2.idt()
			.scale(1f,1f,1f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture",0);
			assets.get("data/mytexture.png", Texture.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.boundaryColor.r,theme.boundaryColor.g,theme.boundaryColor.b,1f);
			if(assets.isLoaded("tutorialboundrymesh")){
				assets.get("tutorialboundrymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
			// progressLabel's green value works as a step index. Strictly between 0 and 2 the
			// accent boundary scales with creditsArea's alpha. At 2 or more it stays at a fixed
			// 0.13. At 0 or below this overlay is not drawn.
			if (progressLabel.getGreen()>0&&progressLabel.getGreen()<2){
				transform2.idt()
				.scale(1*creditsArea.getAlpha(),1*creditsArea.getAlpha(),1)
				.trn(anchor2.getX()+v.x+500,
				anchor2.getY()+200,
				0);
				projection=camera.f.cpy();
				projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", accent.r,accent.g,accent.b,fader.getAlpha());
				
				if(assets.isLoaded("tutorialboundrymesh")){
					assets.get("tutorialboundrymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
					}	
			}
			if (progressLabel.getGreen()>=2){
				transform2.idt()
				.scale(1*.13f,1*.13f,1)
				.trn(anchor2.getX()+v.x+500,
				anchor2.getY()+200,
				0);
				projection=camera.f.cpy();
				projection.mul(transform2);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", accent.r,accent.g,accent.b,fader.getAlpha());
				
				if(assets.isLoaded("tutorialboundrymesh")){
					assets.get("tutorialboundrymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
					}	
			}
			// 360f/4/2 is 45, so the four quarters start at base - 45 and go up in 90 degree
			// steps. With a base of 0 they sit at -45, 45, 135 and 225. segmentColors needs at
			// least four entries.
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), t.getOpacity()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b,theme.segmentColors[0].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), 90+t.getOpacity()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b,theme.segmentColors[1].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), 180+t.getOpacity()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b,theme.segmentColors[2].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			transform2.idt()
			.scale(.5f,.5f,1)
			.rotate(new Vector3(0,0,1), 270+t.getOpacity()-360f/4/2)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection=camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b,theme.segmentColors[3].a);
			assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			// ringColors is read at indices 2, 3, 4 and 6, so it needs at least seven entries.
			Color c=new Color(theme.ringColors[6]);
			// Setting projection before or after transform2 does not matter here. What counts is
			// that transform2 is final before the multiply at 203.
			projection=camera.f.cpy();
			transform2.idt()
			.scale(1,1,1)
			.rotate(new Vector3(0,0,1), 90+45)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			c=new Color(theme.ringColors[6]);
			// strokeWidth feeds the alpha channel, so it sets the stroke's opacity and not a width
			// in pixels.
			c.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
			assets.get("seg2tutorial",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			Color outerColor=new Color(theme.ringColors[2]);
			projection=camera.f.cpy();
			// Each outline is followed by its body mesh at a small scale (0.055, 0.044, 0.067).
			// Every lrbodymesh draw uses this same angle, so they have to change together.
			transform2.idt()
			.scale(.055f,.055f,1)
			.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", outerColor.r,outerColor.g,outerColor.b,outerColor.a);
			if(assets.isLoaded("lrbodymesh")){
			assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			projection=camera.f.cpy();
			transform2.idt()
			.scale(1,1,1)
			.rotate(new Vector3(0,0,1), 90+45)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			c=new Color(theme.ringColors[6]);
			c.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
			assets.get("seg3tutorial",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			Color middledColor=new Color(theme.ringColors[3]);
			projection=camera.f.cpy();
			transform2.idt()
			.scale(.044f,.044f,1)
			.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", middledColor.r,middledColor.g,middledColor.b,middledColor.a);
			if(assets.isLoaded("lrbodymesh")){
			assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			projection=camera.f.cpy();
			transform2.idt()
			.scale(1,1,1)
			.rotate(new Vector3(0,0,1), 90+45)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			c=new Color(theme.ringColors[6]);
			c.a=theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
			assets.get("seg1tutorial",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			
			Color innerColor=new Color(theme.ringColors[3]);
			
			projection=camera.f.cpy();
			transform2.idt()
			.scale(.067f,.067f,1)
			.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
			.trn(anchor2.getX()+v.x+500,
			anchor2.getY()+200,
			0);
			projection.mul(transform2);
			
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", innerColor.r,innerColor.g,innerColor.b,innerColor.a);
			if(assets.isLoaded("lrbodymesh")){
			assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			}
			// The animated step is the only one that scales with progressLabel's scale. At step 1
			// seg2 grows while seg1 is already full size. At step 2 or more both draw at full
			// size.
			if (progressLabel.getGreen()>=1){
				projection=camera.f.cpy();
				if (progressLabel.getGreen()==1)
					transform2.idt()
					.scale(progressLabel.getScale(),progressLabel.getScale(),1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(1,1,1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				projection.mul(transform2);
				
				c=new Color(theme.ringColors[6]);
				c.a=theme.strokeWidth;
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
				assets.get("seg2",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				
				Color indColor=new Color(theme.ringColors[4]);
				projection=camera.f.cpy();
				if (progressLabel.getGreen()==1)
					transform2.idt()
					.scale(.102f*progressLabel.getScale(),.102f*progressLabel.getScale(),1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(.102f,.102f,1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				
				projection.mul(transform2);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				// The fill alpha comes from fader, not from indColor, so the progress fill fades
				// with fader.
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", indColor.r,indColor.g,indColor.b,fader.getAlpha());
				if(assets.isLoaded("lrbodymesh")){
				assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
			}
			// At a fractional step such as 0.5, seg1 draws at full size and seg2 is skipped. A
			// negative step draws neither.
			if (progressLabel.getGreen()>=0){
				projection=camera.f.cpy();
				if (progressLabel.getGreen()==0)
					transform2.idt()
					.scale(progressLabel.getScale(),progressLabel.getScale(),1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(1,1,1)
					.rotate(new Vector3(0,0,1), 135)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				projection.mul(transform2);
				
				c=new Color(theme.ringColors[6]);
				c.a=theme.strokeWidth;
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", c.r,c.g,c.b,c.a);
				assets.get("seg1",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				
				Color indColor=new Color(theme.ringColors[4]);
				projection=camera.f.cpy();
				if (progressLabel.getGreen()==0)
					transform2.idt()
					.scale(.083f*progressLabel.getScale(),.083f*progressLabel.getScale(),1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				else
					transform2.idt()
					.scale(.083f,.083f,1)
					.rotate(new Vector3(0,0,1), 135+2.647058823529412f)
					.trn(anchor2.getX()+v.x+500,
					anchor2.getY()+200,
					0);
				
				projection.mul(transform2);
				
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", indColor.r,indColor.g,indColor.b,fader.getAlpha());
				if(assets.isLoaded("lrbodymesh")){
				assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
				}
			}
			batch.b();
			batch.a((ShaderProgram)null);
		}
		
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
		
	}
	/**
	 * Draws the close-area dots with the distance-field font shader, tinted and scaled from
	 * closeArea.
	 */
	public void drawLabels() {	
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.a(assets.get("shader/distancefont", ShaderProgram.class));
		batch.a(camera.f);
		batch.a();
		if (assets.isLoaded("font/regular_con32_s32-3.fnt")
		&& assets.isLoaded("font/bold_con56_s32-3.fnt")){
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(1.2f, 1.2f);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(closeArea.getScale());
			// Placement uses the size of "-  -  -", not of the dots that are drawn, so changing
			// either string alone shifts the dots.
			glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),"-  -  -");
			batch.a(camera.f);
			// The text takes all four channels from closeArea, so the dots fade with its alpha.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(closeArea.getRed(),
			closeArea.getGreen(),closeArea.getBlue(),closeArea.getAlpha());
			// The text is right-aligned to end at center.x + 114, since 189 - 75 = 114. A width of
			// 60 starts it at center.x + 54. Vertically it sits half its height plus 14 above
			// center.y.
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,".  .  .",189+center.getX()-75-glyphLayout.width,center.getY()+(glyphLayout.height/2+14));
		}
		// This runs whether or not the font check passed, so it always follows the call at 395.
		batch.b();
		batch.a((ShaderProgram)null);
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
