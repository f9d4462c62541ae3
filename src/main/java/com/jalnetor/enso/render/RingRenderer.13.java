package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the ring's arcs, overlays and body meshes with the circleseg shader; d is left empty.
 */
public class RingRenderer implements n {

	private ThemeColors theme;
	private j camera;
	private e assets;
	Matrix4 transform2;
	Matrix4 projection;
	Label fader;
	/**
	 * These two values are used only as the ratio 520 / 640 = 0.8125 that sets the body mesh
	 * scales.
	 */
	double baseWidth = 640, baseHeight = 520;
	Label anchor2;
	boolean active2;

	private l batch;

	@Override
	public void hide() {

	}

	// Draws the four quadrant arcs, the segment overlays and the scaled left and right body meshes.
	public void renderSegments2(com.badlogic.gdx.math.Vector2 ring) {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// Opacity comes from a Tile made fresh in this call, not from any field, so the quadrant
		// base angle does not carry over between calls.
		Tile t = new Tile();
		// Nothing is drawn unless both checks on assets pass, yet depth test and blend are still
		// enabled above and disabled below.
		if (assets.isLoaded("shader/circleseg", q.class)
				&& assets.isLoaded("data/mytexture.png", m.class)) {

			batch.a(assets.get("shader/circleseg", q.class));

			batch.a();

			//arc1
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (float) t.getOpacity() - 360 / 4  / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+ 200, 0);

			// Update the 'u_projTrans' uniform

			projection =camera.f.cpy();
			projection.mul(transform2);

			// The uniform is sent only after projection has been combined with this pass's
			// transform2; sending it before projection.b would draw with the wrong transform.
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);

			// Update the color uniform
			assets.get("shader/circleseg", q.class).a(
					"u_color", theme.quadrantColors[0].I,
					theme.quadrantColors[0].J, theme.quadrantColors[0].K,
					theme.quadrantColors[0].L);
			// Update the texture uniform
			assets.get("shader/circleseg", q.class).a(
					"u_texture", 0);

			// Setup texture
			m texture = assets.get("data/mytexture.png", m.class);

			texture.e();

			assets.get("segcenter", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);

			//arc2
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 90 +(float) t.getOpacity() - 360 / 4  / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+200, 0);

			projection=camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", theme.quadrantColors[1].I,
					theme.quadrantColors[1].J, theme.quadrantColors[1].K,
					theme.quadrantColors[1].L);

			assets.get("segcenter", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);


			//arc3
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 180 + (float) t.getOpacity() - 360 / 4  / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+200, 0);

			projection=camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", theme.quadrantColors[2].I,
					theme.quadrantColors[2].J, theme.quadrantColors[2].K,
					theme.quadrantColors[2].L);
			assets.get("segcenter", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);


			//arc4
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 270 + (float) t.getOpacity() - 360 / 4 / 2) // rotation
					.trn(anchor2.getX() + ring.x  + 500, anchor2.getY()
							+200, 0);

			projection=camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", theme.quadrantColors[3].I,
					theme.quadrantColors[3].J, theme.quadrantColors[3].K,
					theme.quadrantColors[3].L);
			assets.get("segcenter", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);

			//arc5
			projection=camera.f.cpy();

			// Overlays 5 to 7 use rotation 45 and overlays 8 to 10 use 225, so seg1, seg2 and seg3
			// are each drawn twice, 180 degrees apart.
			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			// A new b_2 is built from palette[6] for each overlay and its L is set to fillAlpha
			// before it goes to u_color.
			com.badlogic.gdx.graphics.Color t1 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			t1.L = theme.fillAlpha;
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t1.I,
					t1.J, t1.K,
					t1.L);
			assets.get("seg1", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);

			//arc6
			projection=camera.f.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t2 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t2.L = theme.fillAlpha;
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t2.I,
					t2.J, t2.K,
					t2.L);
			assets.get("seg2", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);

			//arc7
			projection=camera.f.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t3 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t3.L = theme.fillAlpha;
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t3.I,
					t3.J, t3.K,
					t3.L);
			assets.get("seg3", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);


			//arc8
			projection=camera.f.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 225) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t4 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t4.L = theme.fillAlpha;
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t4.I,
					t4.J, t4.K,
					t4.L);
			assets.get("seg1", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);

			//arc9
			projection=camera.f.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 225) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t5 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t5.L = theme.fillAlpha;
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t5.I,
					t5.J, t5.K,
					t5.L);
			assets.get("seg2", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);

			//arc10
			projection=camera.f.cpy();

			transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 225) // rotation
					.trn(anchor2.getX() + ring.x  + 500,anchor2.getY()
							+200, 0);

			projection.mul(transform2);

			com.badlogic.gdx.graphics.Color t6 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);
			t6.L = theme.fillAlpha;
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t6.I,
					t6.J, t6.K,
					t6.L);
			assets.get("seg3", i.class)
					.a(assets.get("shader/circleseg", q.class),
							GL20.GL_TRIANGLES);


			//left body
			float leftscale = (float) Math.pow((baseHeight / baseWidth), 12.0);

			com.badlogic.gdx.graphics.Color t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[2]);

			projection=camera.f.cpy();
			// Body angles 47.64706 and 227.64706 differ by exactly 180, so the right body group
			// sits opposite the left.
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f)
					.trn((anchor2.getX() + ring.x  + 500),
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", q.class).a(
					"u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t7.I, t7.J,
					t7.K, t7.L);


			// Each body mesh draw has its own check on lrbodymesh; if that check fails, only that
			// draw is skipped and the arcs still render.
			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", i.class)
						.a(assets.get("shader/circleseg", q.class),
								GL20.GL_TRIANGLES);
			}

			//left body

			leftscale = (float) Math.pow((baseHeight / baseWidth), 11.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.f.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f)
					.trn((anchor2.getX() + ring.x +500),
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", q.class).a(
					"u_projTrans", projection);
			// The middle left pass uses palette[6] with fader's alpha, while the outer two use
			// palette[2] with that colour's own alpha.
			assets.get("shader/circleseg", q.class).a(
					"u_color", t7.I, t7.J,
					t7.K, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", i.class)
						.a(assets.get("shader/circleseg", q.class),
								GL20.GL_TRIANGLES);
			}



			//left body
			leftscale = (float) Math.pow((baseHeight / baseWidth), 10.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[2]);

			projection=camera.f.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f)
					.trn((anchor2.getX() + ring.x +500),
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", q.class).a(
					"u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t7.I, t7.J,
					t7.K, t7.L);


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", i.class)
						.a(assets.get("shader/circleseg", q.class),
								GL20.GL_TRIANGLES);
			}



			//right body
			leftscale =(float) Math.pow((baseHeight / baseWidth), 12.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.f.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 227.64706f)
					.trn(anchor2.getX() + ring.x +500,
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", q.class).a(
					"u_projTrans", projection);
			// All three right body passes take their alpha from fader.
			assets.get("shader/circleseg", q.class).a(
					"u_color", t7.I, t7.J,
					t7.K, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", i.class)
						.a(assets.get("shader/circleseg", q.class),
								GL20.GL_TRIANGLES);
			}


			//right body
			leftscale =(float) Math.pow((baseHeight / baseWidth), 11.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.f.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 227.64706f)
					.trn(anchor2.getX() +ring.x  + 500,
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", q.class).a(
					"u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t7.I, t7.J,
					t7.K, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", i.class)
						.a(assets.get("shader/circleseg", q.class),
								GL20.GL_TRIANGLES);
			}

			//right body
			leftscale =(float) Math.pow((baseHeight / baseWidth), 10.0);

			t7 = new com.badlogic.gdx.graphics.Color(
					theme.palette[6]);

			projection=camera.f.cpy();
			transform2.idt()
					.scale(leftscale, leftscale, 1)
					.rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 227.64706f)
					.trn(anchor2.getX() +ring.x  + 500,
							(anchor2.getY() + 200),
							0);
			projection.mul(transform2);

			// Update the 'u_projTrans' uniform
			assets.get("shader/circleseg", q.class).a(
					"u_projTrans", projection);
			assets.get("shader/circleseg", q.class).a(
					"u_color", t7.I, t7.J,
					t7.K, fader.getAlpha());


			if(assets.isLoaded("lrbodymesh")) {
				assets.get("lrbodymesh", i.class)
						.a(assets.get("shader/circleseg", q.class),
								GL20.GL_TRIANGLES);
			}



			batch.b();

			batch.a((q) null);


		}

		// Both switches are turned off whatever state they had before this call.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


}
