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
import com.jalnetor.enso.LabelUnit;
import com.jalnetor.enso.Theme;
import com.jalnetor.enso.Tile;

// Draws the ring, its segment markers and the button and power-up meshes.
public class RingRenderer implements com.badlogic.gdx.Screen {

	boolean active2;

    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

	private Theme theme;

    private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AssetManager assets;

    Matrix4 transform2;
    Matrix4 projection;
    Matrix4 transform3;

	LabelUnit fader;
	LabelUnit gaugeLabel;
	LabelUnit bottomGroup;
    LabelUnit anchor2;

	public void draw2(com.badlogic.gdx.math.Vector2 delta) {

		// Depth test and alpha blending are switched on for every mesh below; blending mixes each
		// fragment by its own alpha (src*a + dst*(1-a)).
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Tile ln=new Tile();
		Color white=theme.white;

		// Nothing is drawn unless both the shader and the texture are loaded, but depth test and
		// blending are still disabled at the end either way.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
	            && assets.isLoaded("data/mytexture.png", Texture.class)) {

	        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
	        batch.a();

            // Matrix4 scale, rotate and translate each multiply on the right, so the translate
            // offset is scaled too. With scale 0.5, an x offset of anchorX+d+500 lands at
            // 0.5*(anchorX+d+500).
            transform2.idt()
                    .scale(0.5f, 0.5f, 1.f)
                    .translate(anchor2.getX()+delta.x+500, anchor2.getY()+200+50, 0);
            projection=camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The sampler reads texture unit 0, so the texture has to be bound while unit 0 is the
            // active unit.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
	        assets.get("data/mytexture.png", Texture.class).bind();
	        // The ring alpha follows the fader, so the ring fades with it. The segment markers
	        // below use their theme alpha and do not fade.
	        assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.ringColor.r,theme.ringColor.g,theme.ringColor.b, fader.getAlpha());
	        if (assets.isLoaded("tutorialboundrymesh")) {
				assets.get("tutorialboundrymesh", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // This is the same boundary mesh again in white, scaled by bottomGroup's value. A
            // value of 1 matches the first pass exactly, and 0 collapses it to a point, offset
            // included.
            transform2.idt()
                    .scale(bottomGroup.getValue()*1*0.5F, bottomGroup.getValue()*1*0.5F,1.f)
                    .translate(anchor2.getX()+delta.x+500, anchor2.getY()+200+50, 0);

            projection=camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

			assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",white.r,white.g,white.b, fader.getAlpha());
			if (assets.isLoaded("tutorialboundrymesh")) {
				assets.get("tutorialboundrymesh", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // one segment marker per quarter of the ring
        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) ln.getAngle() - ((float)360/4 / 2))
                    .translate(anchor2.getX() + delta.x + 500,	anchor2.getY() + 200 + 50, 0);
            projection=camera.f.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors needs at least four entries, since indices 0 to 3 are read every
            // frame.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b, theme.segmentColors[0].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) (90+ln.getAngle() - ((float)360/4 / 2)))
                    .translate(anchor2.getX()+delta.x+500,	anchor2.getY()+200+50, 0);
        	projection=camera.f.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b, theme.segmentColors[1].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) (180+ln.getAngle() - ((float)360/4 / 2)))
                    .translate(anchor2.getX()+delta.x+500,	anchor2.getY()+200+50, 0);
        	projection=camera.f.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b, theme.segmentColors[2].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        	transform2.idt()
                    .scale(0.25F, 0.25F, 1.f)
                    .rotate(new Vector3(0, 0, 1), (float) (270+ln.getAngle() - ((float)360/4 / 2)))
                    .translate(anchor2.getX()+delta.x+500,	anchor2.getY()+200+50, 0);
        	projection=camera.f.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b, theme.segmentColors[3].a);
			assets.get("segcenter", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

		//---------------border square right------------------

        	transform2.idt()
                    .scale(0.15F, 0.75F, 1.f)
                    .translate(anchor2.getX() + delta.x + 500 + (57.0F / 2)+(-180.0F/8), anchor2.getY() + 200 + -110.0F,0);
        	projection=camera.f.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);
        	if (assets.isLoaded("buttonrightmainborder")) {
        		assets.get("buttonrightmainborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
		//------------body square right----------------------

        	assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.buttonColor.r,theme.buttonColor.g,theme.buttonColor.b, theme.buttonColor.a);
        	if (assets.isLoaded("buttonrightmainbody")) {
        		assets.get("buttonrightmainbody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
		//---------------border circle right----------------

        	transform2.idt().scale(0.75F, 0.75F,	1.f)
        			.rotate(0.f, 0.f, 1.f, 90.f)
                    .translate(anchor2.getX() + delta.x + 500 + 0.2F+(-180.0F/8), anchor2.getY() + 200 + -110.0F,0);

        	projection=camera.f.cpy();
        	projection.mul(transform2);
        	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);

        	if (assets.isLoaded("buttoncircleborder")) {
        		assets.get("buttoncircleborder", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
		//------------body circle right----------------------

        	assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.buttonColor.r,theme.buttonColor.g,theme.buttonColor.b, theme.buttonColor.a);
        	if (assets.isLoaded("buttoncirclebody")) {
        		assets.get("buttoncirclebody", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

		//---------------border power up circle right----------------
			Color col1 = theme.palette[7];

			// The border is drawn at 0.8 and the fill at 0.75 with the same mesh, so the fill
			// covers all but the outer rim. The x offset is 23 - 22.5 = 0.5 before scaling.
			transform2.idt().scale(0.8F, 0.8F,1.f)
            .translate(anchor2.getX()+delta.x+500+23.0F+(-180.0F/8),anchor2.getY()+200+-110.0F,0);

			projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);

    		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);

        	if (assets.isLoaded("powerupcirclemesh")) {
        		assets.get("powerupcirclemesh", Mesh.class).render(
						assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // power-up fill: idle colour until the gauge passes 1
            transform2.idt().scale(0.75F, 0.75F,1.f)
            .translate(anchor2.getX()+delta.x+500+23.0F+(-180.0F/8),anchor2.getY()+200+-110.0F,0);

            	projection = camera.f.cpy();
            	projection.mul(transform2);
            	assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);
            	// A gauge value of exactly 1 still counts as idle. Only the charged colour takes
            	// the fader's alpha; the idle colour uses its own.
            	if (gaugeLabel.getValue() <=1) {
            		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.powerUpIdleColor.r,theme.powerUpIdleColor.g,theme.powerUpIdleColor.b, theme.powerUpIdleColor.a);
            	}else {
            		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",col1.r,col1.g,col1.b, fader.getAlpha());
            	}
            	if (assets.isLoaded("powerupcirclemesh")) {
            		assets.get("powerupcirclemesh", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            	transform2.idt().scale(0.03375F, 0.75F,1.f)
                .translate(anchor2.getX()+delta.x+500+23.0F+(-180.0F/8)+47.25F,anchor2.getY()+200+-110.0F,0);

                projection=camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",projection);

        		assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",theme.borderColor.r,theme.borderColor.g,theme.borderColor.b, theme.borderColor.a);

            	if (assets.isLoaded("buttonleftmainborder")) {
            		assets.get("buttonleftmainborder", Mesh.class).render(
							assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
    		batch.b();

    		batch.a((ShaderProgram) null);

		}
		// Depth test and blending are left off after every call, whatever state the caller had
		// set.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

}
