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
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the ring's four colored quarters, the stroke and body overlays, the right-hand button
 * cluster and an optional hand hint, all with the "shader/circleseg" program. The x of every piece
 * adds anchor2's x and center.d.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	
	private AssetManager assets;
	Board anchor;
	
	private SaveHelper saveHelper;

	Matrix4 projection, transform2;
	
	/**
	 * Depth testing and alpha blending are switched on at entry and switched off at exit, even
	 * when the asset check below fails and nothing is drawn.
	 */
	public void renderSegments(com.badlogic.gdx.math.Vector2 center) {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Tile tile = new Tile();
		// Every draw in this method depends on this check on the shader and the texture. When it
		// fails, only the GL state toggles run.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)){

			batch.a( assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			// four colored quarter segments around the ring center
			transform2.idt().rotate(new Vector3(0,0,1), tile.getOpacity()-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.f.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
			// u_texture is set to 0 once here and stays that way for every later mesh drawn in
			// this method.
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_texture",  0);
			assets.get("data/mytexture.png", Texture.class).e();
			
			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			
			// Each quarter turns 90 degrees past the one before. 360f/4/2 is 45, so with
			// tile.getOpacity() at 0 the quarters sit at -45, 45, 135 and 225 degrees.
			transform2.idt().rotate(new Vector3(0,0,1), tile.getOpacity()+90-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.f.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);

			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			transform2.idt().rotate(new Vector3(0,0,1), tile.getOpacity()+180-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.f.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);

			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			transform2.idt().rotate(new Vector3(0,0,1), tile.getOpacity()+270-360f/4/2).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection = camera.f.cpy();
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);

			assets.get("segcenter", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			// tf is a new Color built from the theme entry, so setting its alpha below leaves
			// theme.accentColors unchanged.
			Color tf = new Color(theme.accentColors[6]);
			
			// The strokes and body meshes draw only while bottomGroup's scale is at most 1. The
			// powerup circle further down uses the same gate.
			if(bottomGroup.getScale()<=1){
			projection = camera.f.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);

			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			projection = camera.f.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45+90).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);
			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			projection = camera.f.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45+180).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);
			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			projection = camera.f.cpy();
			transform2.idt().rotate(new Vector3(0,0,1), 45+270).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			tf = new Color(theme.accentColors[6]);
			tf.a =theme.strokeWidth;
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);
			assets.get("seg1", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
		
			// With baseHeight 520 and baseWidth 640 this is 0.8125 to the 12th power, about 0.083.
			// Changing either field rescales all four body meshes.
			float sc =(float)Math.pow(baseHeight / baseWidth, 12);
			
			tf = new Color(theme.accentColors[7]);
			projection = camera.f.cpy();
			// The four body meshes sit 90 degrees apart. Each is 2.64706 degrees past the 45, 135,
			// 225 and 315 degree turns of the seg1 strokes.
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 47.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			tf = new Color(theme.accentColors[7]);
			projection = camera.f.cpy();
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 137.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			tf = new Color(theme.accentColors[7]);
			projection = camera.f.cpy();
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 227.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			tf = new Color(theme.accentColors[7]);
			projection = camera.f.cpy();
			transform2.idt().scale(sc, sc, 1).rotate(new Vector3(0,0,1), 317.64706f).trn(anchor2.getX()+center.x+500, anchor2.getY()+200, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, tf.a);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			
			projection = camera.f.cpy();
			// The x offset is 500 + 28.5 + 150.5 = 679 and the y offset is 200 + 130 = 330. The
			// other button pieces share the 650.5 x base and the same y offset.
			transform2.idt().scale(0.15f, 0.75f, 1).trn(anchor2.getX()+center.x+500+28.5f+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if(assets.isLoaded("buttonrightmainborder"))
			assets.get("buttonrightmainborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			// The body draws with the border's u_projTrans. Only u_color changes between the two
			// draws.
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);

			if(assets.isLoaded("buttonrightmainbody"))
			assets.get("buttonrightmainbody", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			

			projection = camera.f.cpy();
			// x offset 500 + 0.2 + 150.5 = 650.7, with the same 0.75 scale as the circle body.
			transform2.idt().scale(0.75f, 0.75f, 1).rotate(0,0,1,90).trn(anchor2.getX()+center.x+500+0.2f+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("buttoncircleborder"))
			assets.get("buttoncircleborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.bodyColor.r, theme.bodyColor.g, theme.bodyColor.b, theme.bodyColor.a);

			if(assets.isLoaded("buttoncirclebody"))
			assets.get("buttoncirclebody", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			
			// Unlike the copies above, tf here is the theme's own powerupColor object. Any write
			// to tf would change the theme's color.
			tf = theme.powerupColor;
			
			if(bottomGroup.getScale()<=1){
			projection = camera.f.cpy();
			// The border-colored circle is drawn at 0.8 scale and the fill at 0.75 on the same
			// center, so a 0.05-scale rim of border color stays visible around the fill.
			transform2.idt().scale(0.8f, 0.8f, 1).trn(anchor2.getX()+center.x+500+23+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
			if(assets.isLoaded("powerupcirclemesh"))
			assets.get("powerupcirclemesh", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			projection = camera.f.cpy();
			transform2.idt().scale(0.75f, 0.75f, 1).trn(anchor2.getX()+center.x+500+23+150.5f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			// The fill's alpha comes from fader rather than from powerupColor, while its rgb comes
			// from powerupColor.
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", tf.r, tf.g, tf.b, fader.getAlpha());
			if(assets.isLoaded("powerupcirclemesh"))
			assets.get("powerupcirclemesh", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			
			projection = camera.f.cpy();
			// x offset 500 + 23 + 150.5 + 47.25 = 720.75. The thin 0.03375 x scale narrows this
			// border mesh.
			transform2.idt().scale(0.03375f, 0.75f, 1).trn(anchor2.getX()+center.x+500+23+150.5f+47.25f, anchor2.getY()+200+130, 0);
			projection.mul( transform2);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);

			if(assets.isLoaded("buttonleftmainborder"))
			assets.get("buttonleftmainborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			
			// hand hint: two circle borders and the hand logo at the bottom group
			if(hintLabel.getGreen()>=2){
				// The two circle borders are turned +90 and -90 degrees about the same point, 13
				// left of and 18 above bottomGroup. Their y uses bottomGroup's y alone, with no
				// anchor2 offset. Scale is getBlue() * 0.6, so a blue of 1 gives 0.6.
				projection = camera.f.cpy();
				transform2.idt().scale(bottomGroup.getBlue()*0.6f, bottomGroup.getBlue()*0.6f, 1).rotate(0,0,1,90).trn(anchor2.getX()+center.x+bottomGroup.getX()-13, bottomGroup.getY()+18, 0);
				projection.mul( transform2);
				assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.handBorderColor.r, theme.handBorderColor.g, theme.handBorderColor.b, theme.handBorderColor.a);

				if(assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

				projection = camera.f.cpy();
				transform2.idt().scale(bottomGroup.getBlue()*0.6f, bottomGroup.getBlue()*0.6f, 1).rotate(0,0,1,-90).trn(anchor2.getX()+center.x+bottomGroup.getX()-13, bottomGroup.getY()+18, 0);
				projection.mul( transform2);
				assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.handBorderColor.r, theme.handBorderColor.g, theme.handBorderColor.b, theme.handBorderColor.a);

				if(assets.isLoaded("buttoncircleborder"))
				assets.get("buttoncircleborder", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				
				
				projection = camera.f.cpy();
				// The logo scale is bottomGroup.getRed() * 20, so a red of 0.05 draws it at scale
				// 1. It is centered on bottomGroup's position with no extra offset.
				transform2.idt().scale(bottomGroup.getRed()*20, bottomGroup.getRed()*20, 1).rotate(0,0,1,0).trn(anchor2.getX()+center.x+bottomGroup.getX(), bottomGroup.getY(), 0);
				projection.mul( transform2);
				assets.get("shader/circleseg", ShaderProgram.class).a( "u_projTrans", projection);
				assets.get("shader/circleseg", ShaderProgram.class).a( "u_color", theme.handLogoColor.r, theme.handLogoColor.g, theme.handLogoColor.b, theme.handLogoColor.a);
			
				if(assets.isLoaded("handlogo"))
				assets.get("handlogo", Mesh.class).render( assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			
			
			batch.b();
			batch.a((ShaderProgram)null);
		
		}
			// This runs whether or not the asset check passed, so the enable calls at the top are
			// always paired with these disables.
			Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
			Gdx.gl20.glDisable(GL20.GL_BLEND);
		}
	
	
	
	
	
	
	double baseWidth = 640;
	double baseHeight = 520;
	Label hintLabel, anchor2, bottomGroup;
	Label fader;
	boolean active2;
}
