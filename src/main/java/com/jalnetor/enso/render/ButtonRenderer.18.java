package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

// Renders the circular button and ring graphics: the border rings, the powerup circles,
// the bank circle and the override circle, with their shader, texture and colour setup.
// GL values used: 2929 depth test, 3042 blending, 770/771 source alpha / one minus source alpha,
// 4 triangles.
public class ButtonRenderer implements com.badlogic.gdx.Screen {
	private static final float BASE_BORDER_RADIUS = 180.0f;
	/**
	 * In this class hasPlayed is read only by drawOverrideCircle, where it switches the fill from
	 * theme.fillColor to bannerImage's colour.
	 */
	boolean hasPlayed;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	public com.badlogic.gdx.assets.AssetManager assets;
	Matrix4 transform;
	Matrix4 combined;
	Matrix4 baseTransform;
	Label layerSix;
	Label bannerImage;
	Label bounds;
	Label centerB;
	// Powerup colour indices; the last entries are drawn
	IntArray colorIndices;
	/**
	 * The last two entries give the left and right drop colours in drawPowerupCircles.
	 */
	IntArray dropIds;

	public void drawCircleBorders() {
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 mvp = new Matrix4();
		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(layerSix.getX(), layerSix.getY(), 0f);
		mvp = camera.f.cpy();
		mvp.mul(modelMatrix);
		// Nothing is drawn unless both the shader and the texture pass this check, yet depth test
		// and blending are enabled before it and disabled after it either way.
		if (assets.isLoaded("shader/circleseg", q.class)
				&& assets.isLoaded("data/mytexture.png", m.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			// Make sure to bind the texture
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			// A mesh that is not loaded skips only its own draw; its uniforms are still sent and
			// the later pieces still draw.
			if (assets.isLoaded("dropnextrmainborder")) {
				assets.get("dropnextrmainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			// BASE_BORDER_RADIUS + 9 gives 189, so this piece sits 189 left of layerSix and the
			// next 86 left. The bannerImage side repeats both at +189 and +86, with the sign of
			// the 90 argument flipped.
			modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(layerSix.getX() - (BASE_BORDER_RADIUS + 9f), layerSix.getY(), 0f);
			mvp = camera.f.cpy();
			mvp.mul(modelMatrix);
			// GL uniforms keep their last value, so u_projTrans is sent again after every model
			// matrix change; without it this piece would draw at the previous position.
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(layerSix.getX() - (86), layerSix.getY(), 0f);
			mvp = camera.f.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}

			modelMatrix.idt().scale(1f, 1f, 1f).trn(bannerImage.getX(), bannerImage.getY(), 0f);
			mvp = camera.f.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("dropnextlmainborder")) {
				assets.get("dropnextlmainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			modelMatrix.idt().scale(1f, 1f, 1f).rotate( 0, 0, 1, -90).trn(bannerImage.getX() + BASE_BORDER_RADIUS + 9 , bannerImage.getY(), 0f);
			mvp = camera.f.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}

			modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(bannerImage.getX() + (86), bannerImage.getY(), 0f);
			mvp = camera.f.cpy();
			mvp.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			batch.e();
			batch.b();
			batch.a((q)null);
		}
		// The blend function set above is left at source alpha / one minus source alpha after the
		// method returns.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}
	/**
	 * Draws four outlined circles: two left of layerSix at -100 and -160, using the second-to-last
	 * and last colorIndices entries, and two right of bannerImage at +100 and +160, using the last
	 * two dropIds entries.
	 */
	public void drawPowerupCircles()
	{
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		if (assets.isLoaded("shader/circleseg", q.class)
				&& assets.isLoaded("data/mytexture.png", m.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();
			transform.set(baseTransform);
			combined.set(baseTransform);

			colorIndices.get(colorIndices.size - 3);
			// colorIndices needs at least three entries and dropIds at least two. With fewer,
			// these reads throw after the shader and batch calls above, so the glDisable calls at
			// the end never run and depth test and blending stay on.
			int bankPosition1Index = colorIndices.get(colorIndices.size - 2);
			int bankPosition2Index = colorIndices.get(colorIndices.size - 1);

			int dropLeftIndex = dropIds.get(dropIds.size - 2);
			int dropRightIndex = dropIds.get(dropIds.size - 1);
			// At each centre the 1.2-scaled copy is drawn first in the border colour, then the
			// 1.0-scaled copy in the slot colour. The first reaches 20% further, e.g. 60 against
			// 50 for a mesh of radius 50.
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(layerSix.getX() - 100.0f, layerSix.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(layerSix.getX() - 100.0f, layerSix.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			// Each powerupColors lookup uses an index taken straight from colorIndices or dropIds,
			// so every stored value must lie within the powerupColors array.
			assets.get("shader/circleseg",q.class).a("u_color", theme.powerupColors[bankPosition1Index].I, theme.powerupColors[bankPosition1Index].J, theme.powerupColors[bankPosition1Index].K, theme.powerupColors[bankPosition1Index].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(layerSix.getX() - 160.0f, layerSix.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(layerSix.getX() - 160.0f, layerSix.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg",q.class).a("u_color", theme.powerupColors[bankPosition2Index].I, theme.powerupColors[bankPosition2Index].J, theme.powerupColors[bankPosition2Index].K, theme.powerupColors[bankPosition2Index].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(bannerImage.getX() + 100.0f, bannerImage.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(bannerImage.getX() + 100.0f, bannerImage.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg",q.class).a("u_color", theme.powerupColors[dropLeftIndex].I, theme.powerupColors[dropLeftIndex].J, theme.powerupColors[dropLeftIndex].K, theme.powerupColors[dropLeftIndex].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(bannerImage.getX() + 160.0f, bannerImage.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(bannerImage.getX() + 160.0f, bannerImage.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg",q.class).a("u_color", theme.powerupColors[dropRightIndex].I, theme.powerupColors[dropRightIndex].J, theme.powerupColors[dropRightIndex].K, theme.powerupColors[dropRightIndex].L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			batch.e();
			batch.b();
			batch.a((q)null);
		}
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	public void drawBankCircle()
	{
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 modelMatrix = new Matrix4();
		Matrix4 mvp = new Matrix4();
		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn( bannerImage.getX() ,  bannerImage.getY(), 0f);
		mvp = camera.f.cpy();
		mvp.mul(modelMatrix);
		if (assets.isLoaded("shader/circleseg", q.class)
				&& assets.isLoaded("data/mytexture.png", m.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
			// Make sure to bind the texture
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets.get("shader/circleseg", q.class).a("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);


				if (assets.isLoaded("bankmainborder")) {
					assets.get("bankmainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
				}
				// This 189 equals BASE_BORDER_RADIUS + 9 from drawCircleBorders but is written as
				// a literal, so changing the constant does not move this piece.
				modelMatrix.idt().scale(1f, 1f, 1f).rotate( 0, 0, 1, 90).trn(bannerImage.getX() - (189), bannerImage.getY(), 0f);
				mvp = camera.f.cpy();
				mvp.mul(modelMatrix);
				assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
				assets.get("shader/circleseg", q.class).a("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
				}
				// The bank side uses offsets -189 and -146 rather than the -189 and -86 of
				// drawCircleBorders, in the same 90 then -90 order.
				modelMatrix.idt().scale(1f, 1f, 1f).rotate( 0, 0, 1, -90).trn(bannerImage.getX() - (146), bannerImage.getY(), 0f);
				mvp = camera.f.cpy();
				mvp.mul(modelMatrix);
				assets.get("shader/circleseg", q.class).a("u_projTrans", mvp);
				assets.get("shader/circleseg", q.class).a("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
				}
			batch.e();
			batch.b();
			batch.a((q)null);
		}
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	public void drawOverrideCircle()
	{
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		if (assets.isLoaded("shader/circleseg", q.class)
				&& assets.isLoaded("data/mytexture.png", m.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();
			transform.set(baseTransform);
			combined.set(baseTransform);
			// The override circle sits 160 left of bannerImage, mirroring the powerup slot at
			// bannerImage +160.
			transform.idt().scale(1.2f, 1.2f, 1.0f).trn(bannerImage.getX() - 160.0f, bannerImage.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}
			transform.idt().scale(1.0f, 1.0f, 1.0f).trn(bannerImage.getX() - 160.0f, bannerImage.getY(), 0f);
			combined = camera.f.cpy();
			combined.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
			assets.get("shader/circleseg", q.class).a("u_color", theme.fillColor.I, theme.fillColor.J, theme.fillColor.K, theme.fillColor.L);
			// When hasPlayed is set, this second u_color upload replaces theme.fillColor, so the
			// fill takes bannerImage's current colour, alpha included.
			if (hasPlayed) {
				assets.get("shader/circleseg", q.class).a("u_color", bannerImage.getRed(), bannerImage.getGreen(), bannerImage.getBlue(), bannerImage.getAlpha());
			}
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
			}

			batch.e();
			batch.b();
			batch.a((q)null);
		}
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}


}
