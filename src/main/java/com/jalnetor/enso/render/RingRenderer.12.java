package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws concentric ring segments, all sharing one center at (anchor2 x + data.d + 500, anchor2 y +
 * 200).
 */
public class RingRenderer implements n {

	// 640x520 (16:13); powers of their ratio scale the rings
	double baseWidth = 640, baseHeight = 520;
	
	
	boolean active2;
	private l batch;
	private ThemeColors theme;
	private j camera;
	private e assets;
	Matrix4 transform2, projection;

	com.jalnetor.enso.Label fader, anchor2;

	a_2 firstLayer, dropLabel, audioToggle, exitToggle;
	f dropSequenceD;
	f dropSegment;
	f overlay;
	
	public void setVisible(boolean visible){
		overlay.a(visible);
		dropSegment.a(visible);
		dropSequenceD.a(visible);
	}

	@Override public void pause () {}

	@Override public void resume () {}

	/**
	 * If either assets.b check fails, nothing is drawn, but depth test and blending are still
	 * switched on and then off again.
	 */
	public void drawSegments(com.badlogic.gdx.math.Vector2 data) {

		// depth test, SRC_ALPHA / ONE_MINUS_SRC_ALPHA blending, blend on
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		Tile tile = new Tile();
		
		// The shader is only bound and the batch only begun inside this guard, so the closing
		// batch.b() and null shader reset stay inside it too.
		if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			// Four center segments, a quarter turn apart.
			transform2.idt().rotate(new m(0,0,1), tile.getOpacity()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

			// Quarter k takes centerColors[k], so centerColors needs at least four entries.
			assets.get("shader/circleseg", q.class).a("u_color", theme.centerColors[0].I, theme.centerColors[0].J, theme.centerColors[0].K, theme.centerColors[0].L);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);

			// The texture is bound once and sampled from unit 0 by every later draw in this
			// method.
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
			assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

			transform2.idt().rotate(new m(0,0,1), 90f+tile.getOpacity()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", theme.centerColors[1].I, theme.centerColors[1].J, theme.centerColors[1].K, theme.centerColors[1].L);

			assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

			transform2.idt().rotate(new m(0,0,1), 180f+tile.getOpacity()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", theme.centerColors[2].I, theme.centerColors[2].J, theme.centerColors[2].K, theme.centerColors[2].L);

			assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

			transform2.idt().rotate(new m(0,0,1), 270f+tile.getOpacity()-360f/4f/2f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection = camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", theme.centerColors[3].I, theme.centerColors[3].J, theme.centerColors[3].K, theme.centerColors[3].L);

			assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

			// seg1, seg2 and seg3 are all drawn at 45 degrees. seg1 is then drawn again at 135 and
			// 315 degrees, so those three placements share one mesh.
			projection = camera.f.cpy();
			transform2.idt().rotate(new m(0,0,1), 45f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			b_2 seg1Color = new b_2(theme.palette[6]);
			// The alpha channel carries theme.strokeWidth rather than the palette alpha, so the
			// stroke width must already be in the 0..1 alpha range.
			seg1Color.L = theme.strokeWidth;
			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", seg1Color.I,seg1Color.J,seg1Color.K,seg1Color.L);

			assets.get("seg1", i.class).a(assets.get("shader/circleseg", q.class), 4);

			projection = camera.f.cpy();
			transform2.idt().rotate(new m(0,0,1), 45f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			b_2 seg2Color = new b_2(theme.palette[6]);
			seg2Color.L = theme.strokeWidth;
			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", seg2Color.I,seg2Color.J,seg2Color.K,seg2Color.L);

			assets.get("seg2", i.class).a(assets.get("shader/circleseg", q.class), 4);

			projection = camera.f.cpy();
			transform2.idt().rotate(new m(0,0,1), 45f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			b_2 seg3Color = new b_2(theme.palette[6]);
			seg3Color.L = theme.strokeWidth;
			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", seg3Color.I,seg3Color.J,seg3Color.K,seg3Color.L);

			assets.get("seg3", i.class).a(assets.get("shader/circleseg", q.class), 4);

			projection = camera.f.cpy();
			transform2.idt().rotate(new m(0,0,1), 135f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			b_2 seg4Color = new b_2(theme.palette[6]);
			seg4Color.L = theme.strokeWidth;
			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", seg4Color.I,seg4Color.J,seg4Color.K,seg4Color.L);

			assets.get("seg1", i.class).a(assets.get("shader/circleseg", q.class), 4);

			projection = camera.f.cpy();
			transform2.idt().rotate(new m(0,0,1), 315f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);
			b_2 seg5Color = new b_2(theme.palette[6]);
			seg5Color.L = theme.strokeWidth;
			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", seg5Color.I,seg5Color.J,seg5Color.K,seg5Color.L);

			assets.get("seg1", i.class).a(assets.get("shader/circleseg", q.class), 4);

			// The 12th power gives the smallest ring, about 0.083 of full size. The 10th power
			// gives the largest, about 0.125.
			float s27_last = (float)Math.pow(baseHeight/baseWidth, 12);



			b_2 outbuddy = new b_2(theme.palette[7]);

			projection = camera.f.cpy();
			transform2.idt().scale(s27_last,s27_last,1f).rotate(new m(0,0,1), 47.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			// This ring's alpha follows fader instead of palette[7], so it fades while the other
			// rings keep their palette alpha.
			assets.get("shader/circleseg", q.class).a("u_color", outbuddy.I,outbuddy.J,outbuddy.K,fader.getAlpha());

			// Each ring is skipped on its own when assets.c("lrbodymesh") fails, while the
			// segments above are still drawn.
			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);

			float s28_last = (float)Math.pow(baseHeight/baseWidth, 11);

			b_2 outbuddy2 = new b_2(theme.palette[3]);
			projection = camera.f.cpy();
			transform2.idt().scale(s28_last,s28_last,1f).rotate(new m(0,0,1), 47.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", outbuddy2.I,outbuddy2.J,outbuddy2.K,outbuddy2.L);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);

			float s29_last = (float)Math.pow(baseHeight/baseWidth, 10);

			b_2 outbuddy3 = new b_2(theme.palette[3]);
			projection = camera.f.cpy();
			transform2.idt().scale(s29_last,s29_last,1f).rotate(new m(0,0,1), 47.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", outbuddy3.I,outbuddy3.J,outbuddy3.K,outbuddy3.L);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);

			float s30_last = (float)Math.pow(baseHeight/baseWidth, 12);

			b_2 outbuddy4 = new b_2(theme.palette[3]);
			projection = camera.f.cpy();
			// 137.64706 and 317.64706 are 90 and 270 degrees past the 47.64706 used for the first
			// three rings.
			transform2.idt().scale(s30_last,s30_last,1f).rotate(new m(0,0,1), 137.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", outbuddy4.I,outbuddy4.J,outbuddy4.K,outbuddy4.L);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);

			float s31_last = (float)Math.pow(baseHeight/baseWidth, 12);

			b_2 outbuddy5 = new b_2(theme.palette[3]);
			projection = camera.f.cpy();
			transform2.idt().scale(s31_last,s31_last,1f).rotate(new m(0,0,1), 317.64706f).trn(anchor2.getX() + data.x + 640f*.78125f,anchor2.getY() + 200f,0f);
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a("u_color", outbuddy5.I,outbuddy5.J,outbuddy5.K,outbuddy5.L);

			if(assets.isLoaded("lrbodymesh"))
				assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);

			batch.b();
			batch.a((q) null);
		}
		// This runs whether or not the guard passed, so depth test and blending are always left
		// off when the method returns.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}
	
	public void setLocked(boolean locked){
		firstLayer.a(locked);
		dropLabel.a(locked);
		audioToggle.a(locked);
		exitToggle.a(locked);
	}
}
