package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

// Draws the circle, title and button borders and the corner masks
// with the circle shaders, using the shared batch, palette and anchors.
public class CircleRenderer implements n {
	private l batch;
	private ThemeColors palette;
	private j background;

	// asset manager holding the shaders, the texture and the meshes
	private e assets;
	// cached matrices for transforms
	Matrix4 matrix;
	Matrix4 baseTransform;

	// screen anchors
	Label circleAnchor;
	private Label centerAnchor;
	Label leftAnchor;

	b_2<a_2> actorList;

	/**
	 * Draws every bordered shape, border colour first and body colour on top. This only happens
	 * when both the circleseg shader and the texture pass assets.b. The corner masks are drawn
	 * afterwards either way.
	 */
	public void drawBorders() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// Standard alpha blending: each fragment is mixed over what is already drawn by its own
		// alpha.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 secondmold = new Matrix4();
		Matrix4 mold2 = new Matrix4();
		if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png", m.class)){
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();

			//middle bar
			mold2.idt().scale(1,1,1).trn(circleAnchor.getX()+500, circleAnchor.getY()+200,0);
			Matrix4 mat2 = background.f.cpy();
			mat2.mul(mold2);
			// u_projTrans and u_color are set again before each piece because every piece has its
			// own placement. A piece that skips the matrix reuses the previous one, as the body
			// parts below do.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat2);
			// u_texture is set only here, to unit 0, and keeps that value for every later draw in
			// this shader pass.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
			// The third argument 4 is GL_TRIANGLES, so every mesh here is drawn as a triangle
			// list. Each draw only happens when assets.c passes for its mesh name. A failing name
			// skips that one piece and the rest still draw.
			if(assets.isLoaded("backpanebodyunlock")) assets.get("backpanebodyunlock", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

			//straight bar rotation left of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,-180).trn(circleAnchor.getX(), circleAnchor.getY(), 0);
			Matrix4 mat5 = background.f.cpy();
			mat5.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat5);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			//straight bar rotation top of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,90).trn(circleAnchor.getX(), circleAnchor.getY()+400, 0);
			Matrix4 mat8 = background.f.cpy();
			mat8.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat8);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			//straight bar rotation right of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,-90).trn(circleAnchor.getX()+1000, circleAnchor.getY(), 0);
			Matrix4 mat11 = background.f.cpy();
			mat11.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat11);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
			//straight bar rotation bottom of big circle
			secondmold.idt().scale(1,1,1).rotate(0,0,1,0).trn(circleAnchor.getX()+1000, circleAnchor.getY()+400, 0);
			Matrix4 mat14 = background.f.cpy();
			mat14.mul(secondmold);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat14);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
			if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//inner middle bar
		mold2.idt().scale(0.985f,0.975f,1).trn(circleAnchor.getX()+500, circleAnchor.getY()+200, 0);
		Matrix4 mat22 = background.f.cpy();
		mat22.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat22);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("backpanebodyunlock")) assets.get("backpanebodyunlock", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//draw big circle
		//inner body
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,-180).trn(circleAnchor.getX()+7.5f, circleAnchor.getY()+5, 0);
		Matrix4 mat25 = background.f.cpy();
		mat25.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat25);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//inner bottom-left to top-left
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,90).trn(circleAnchor.getX()+7.5f, circleAnchor.getY()+400-5, 0);
		Matrix4 mat28 = background.f.cpy();
		mat28.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat28);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//inner bottom-right to top-right
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,-90).trn(circleAnchor.getX()+1000-7.5f, circleAnchor.getY()+5, 0);
		Matrix4 mat31 = background.f.cpy();
		mat31.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat31);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//inner top-left to top-right
		mold2.idt().scale(0.985f,0.980f,1).rotate(0,0,1,0).trn(circleAnchor.getX()+1000-7.5f, circleAnchor.getY()+400-5, 0);
		Matrix4 mat34 = background.f.cpy();
		mat34.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat34);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//draw leftbuttonframe
		//mainbox border
		mold2.idt().scale(1,1,1).trn(leftAnchor.getX(), leftAnchor.getY(), 0);
		Matrix4 mat45 = background.f.cpy();
		mat45.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat45);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.I,palette.buttonBorderColor.J,palette.buttonBorderColor.K,palette.buttonBorderColor.L);
		if(assets.isLoaded("buttonleftmainborder")) assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//mainbox body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.I,palette.buttonBodyColor.J,palette.buttonBodyColor.K,palette.buttonBodyColor.L);
		if(assets.isLoaded("buttonleftmainbody")) assets.get("buttonleftmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//single circular segment
		mold2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(leftAnchor.getX()+189, leftAnchor.getY(), 0);
		Matrix4 mat48 = background.f.cpy();
		mat48.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat48);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.I,palette.buttonBorderColor.J,palette.buttonBorderColor.K,palette.buttonBorderColor.L);
		if(assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//single circular body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.I,palette.buttonBodyColor.J,palette.buttonBodyColor.K,palette.buttonBodyColor.L);
		if(assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//single circular plus segment
		mold2.idt().scale(11,11,1).rotate(0,0,1,180).trn(leftAnchor.getX()-165+114+10, leftAnchor.getY()-1, 0);
		Matrix4 mat51 = background.f.cpy();
		mat51.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat51);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.logoColor.I,palette.logoColor.J,palette.logoColor.K,palette.logoColor.L);
		if(assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//title plate
		mold2.idt().scale(1,1,1).trn(centerAnchor.getX(), centerAnchor.getY(), 0);
		Matrix4 mat54 = background.f.cpy();
		mat54.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat54);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
		if(assets.isLoaded("titlebordertop")) assets.get("titlebordertop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//title top body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlebodytop")) assets.get("titlebodytop", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		// The bottom half of the title plate sits 115 units below the top half at the same x.
		mold2.idt().scale(1,1,1).trn(centerAnchor.getX(), centerAnchor.getY()-115, 0);
		Matrix4 mat59 = background.f.cpy();
		mat59.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat59);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
		if(assets.isLoaded("titleborderbottom")) assets.get("titleborderbottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//title bottom body
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlebodybottom")) assets.get("titlebodybottom", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		//draw base circles
		//left
		mold2.idt().scale(1,1,1).rotate(0,0,1,180).trn(centerAnchor.getX()-270, centerAnchor.getY()-100, 0);
		Matrix4 mat64 = background.f.cpy();
		mat64.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat64);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlecirclebody")) assets.get("titlecirclebody",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		//right
		mold2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(centerAnchor.getX()+270, centerAnchor.getY()-100, 0);
		Matrix4 mat67 = background.f.cpy();
		mat67.mul(mold2);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mat67);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I,palette.borderColor.J,palette.borderColor.K,palette.borderColor.L);
		if(assets.isLoaded("titlecircleborder")) assets.get("titlecircleborder",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);
		assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I,palette.bodyColor.J,palette.bodyColor.K,palette.bodyColor.L);
		if(assets.isLoaded("titlecirclebody")) assets.get("titlecirclebody",Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),4);

		batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}
    // Runs outside the check above, so the masks still draw when the circleseg shader or texture
    // fails it. It also leaves depth test and blending disabled on return.
    drawCornerMasks();
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Draws four corner pieces around centerAnchor with the circlemask shader, outer ones in
	 * border colour and inner ones in body colour. Nothing draws unless that shader passes
	 * assets.b. Depth test and blending are left disabled on exit.
	 */
	public void drawCornerMasks () {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		Matrix4 corner = new Matrix4();
		Matrix4 siderotation = new Matrix4();
		if(assets.isLoaded("shader/circlemask",ShaderProgram.class)) {
			batch.a(assets.get("shader/circlemask", ShaderProgram.class));
			batch.a();

			corner.set(baseTransform);
			siderotation.set(baseTransform);

			// the mask circle is passed in screen space: position plus the projected radius
			//left outer
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() - 326, centerAnchor.getY() - 21, 0);
			Matrix4 mat9 = background.f.cpy();
			mat9.mul(corner);
			Vector3 centervec = new Vector3();
			Vector3 sidevec = new Vector3();
			sidevec = background.b(new Vector3(centerAnchor.getX() - 326- 20, centerAnchor.getY() - 21- 20, 1));
			centervec = background.b(new Vector3(centerAnchor.getX() - 326- 20-30, centerAnchor.getY() - 21- 20, 1));
			// z is the x-difference of the two points after both go through background.b. Before
			// that they sit 30 units apart on the same row, so z carries that 30-unit span. x,y
			// come from the point 20 units left of and below the corner origin, matching the scale
			// of 20.
			Vector3 millvec = new Vector3(sidevec.x, sidevec.y, sidevec.x - centervec.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat9);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvec);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//left inner
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() - 321, centerAnchor.getY() - 21, 0);
			Matrix4 mat12 = background.f.cpy();
			mat12.mul(corner);
			Vector3 centervecT = background.b(new Vector3(centerAnchor.getX() - 321- 20, centerAnchor.getY() - 21- 20, 1));
			Vector3 sidevecT = background.b(new Vector3(centerAnchor.getX() - 321- 20-30, centerAnchor.getY() - 21- 20, 1));
			// The names swap roles here: centervecT holds the point at -341 and sidevecT the one
			// 30 further left at -371. The position and the positive difference therefore come out
			// as in the outer pass.
			Vector3 millvecT = new Vector3(centervecT.x, centervecT.y, centervecT.x - sidevecT.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat12);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I, palette.bodyColor.J, palette.bodyColor.K, palette.bodyColor.L);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvecT);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//right outer
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() + 326, centerAnchor.getY() - 21, 0);
			Matrix4 mat15 = background.f.cpy();
			mat15.mul(corner);
			Vector3 sidevecBR = new Vector3();
			Vector3 centervecBR = new Vector3();
			sidevecBR = background.b(new Vector3(centerAnchor.getX() + 326+ 20, centerAnchor.getY() - 21- 20, 1));
			centervecBR = background.b(new Vector3(centerAnchor.getX() + 326+ 20-30, centerAnchor.getY() - 21- 20, 1));
			// On the right the position sits 20 to the right (+346) and the second point 30 to its
			// left (+316), so z is again the 30-unit span and stays positive.
			Vector3 millvecBR = new Vector3(sidevecBR.x, sidevecBR.y, sidevecBR.x - centervecBR.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat15);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvecBR);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			//right inner
			corner.idt().scale(20, 20, 1).trn(centerAnchor.getX() + 321, centerAnchor.getY() - 21, 0);
			Matrix4 mat18 = background.f.cpy();
			mat18.mul(corner);
			Vector3 sidevecTR = background.b(new Vector3(centerAnchor.getX() + 321+ 20, centerAnchor.getY() - 21- 20, 1));
			Vector3 centervecTR = background.b(new Vector3(centerAnchor.getX() + 321+ 20-30, centerAnchor.getY() - 21- 20, 1));
			// Same as the right outer pass, moved 5 units inward: position at +341, second point
			// at +311.
			Vector3 millvecTR = new Vector3(sidevecTR.x, sidevecTR.y, sidevecTR.x - centervecTR.x);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", mat18);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.bodyColor.I, palette.bodyColor.J, palette.bodyColor.K, palette.bodyColor.L);
			assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", millvecTR);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);

			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
