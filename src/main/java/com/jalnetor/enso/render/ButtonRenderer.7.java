package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws three round buttons in one row. Each button is built from a border, a body and an icon,
 * placed relative to anchor4 and coloured from theme or highlight.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen
{
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	public com.badlogic.gdx.assets.AssetManager assets;
	
	/**
	 * When set, the right button's body takes highlight's colour ahead of theme.activeColor and
	 * theme.bodyColor.
	 */
	boolean flagOne;
	/**
	 * When set, the left button's body takes highlight's colour ahead of any other choice.
	 */
	boolean bottomShown;
	
	/**
	 * Only its X and Y are read, and every piece of every button is offset from them.
	 */
	Label anchor4;
	/**
	 * Only its red, green, blue and alpha are read, as the override colour for the side buttons'
	 * bodies.
	 */
	Label highlight;
	Label itemEight;
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerCard;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomSection;
	
	/**
	 * All pieces share one Y, anchor4's Y plus 12. Their X is anchor4's X plus 375, then minus 194
	 * for the left button or plus 194 for the right. With anchor4 at (0, 0) the centres are 181,
	 * 375 and 569 at height 12. Only the leaderboard icon sits 5 higher, at 17.
	 */
	public void renderButtons()
	{
		// 2929 = depth test, 3042 = blending, 770/771 = src alpha / one minus src alpha
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		
		float width = 40 * 0.75f;
		float height = 0.75f * -80;
		
		Matrix4 myTransform = new Matrix4();
		Matrix4 texTransform = new Matrix4();
		
		// Nothing is drawn unless both checks, on the circleseg shader and on the texture, pass.
		// The GL state toggles before and after this block still run on every call.
		if(assets.isLoaded("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))
		{
			batch.a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
			batch.a();
			
			// centre button: border, first half (each circle is drawn as two mirrored halves)
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			Matrix4 projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			// This is set once for the whole pass. Later pieces change only u_projTrans and
			// u_color, so this value carries over to all of them.
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			// Each mesh draw is skipped on its own when its key check fails, but the uniforms
			// before it are still set. A missing piece leaves a gap and does not stop the rest of
			// the pass.
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: border, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
					
					anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: body, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			
			// The centre body uses the active colour when this check passes and the normal body
			// colour otherwise. No highlight override applies to this button.
			if (backButton2.x())
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
						theme.activeColor.I, theme.activeColor.J, theme.activeColor.K, theme.activeColor.L);
			}
			else
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
						theme.bodyColor.I, theme.bodyColor.J, theme.bodyColor.K, theme.bodyColor.L);
			}
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: body, second half (keeps the colour set above)
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
			anchor4.getX() + 375 + 0, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// centre button: leaderboard icon
			myTransform
			.idt()

			.scale(21f * 0.9f,
			21f * 0.9f, 1)

			.trn(
			anchor4.getX() + 375 + 0,
			anchor4.getY() + 12 + 5,
			0);
			
			// Icon factors differ from the 1.8 used for circles. They are 21 × 0.9 = 18.9 for the
			// leaderboard, 11 × 0.9 = 9.9 for unlock and 30 × 0.9 = 27 for achievements.
			// Achievements also takes an extra call with 18 that the other icons lack.
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.leaderboardColor.I, theme.leaderboardColor.J, theme.leaderboardColor.K, theme.leaderboardColor.L);
			if(assets.isLoaded("leaderlogo"))
			{
				assets.get("leaderlogo", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: border, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
					
					anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: border, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
					
					anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: body, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			
			// Order matters here: the bottomShown flag wins over bottomSection's check, which wins
			// over the body colour. The second half reuses whichever colour was chosen.
			if (bottomShown)
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				.a(
				"u_color", highlight.getRed(),
				highlight.getGreen(),
				highlight.getBlue(),
				highlight.getAlpha());
				
			}
			else if (bottomSection.x())
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
				"u_color", theme.activeColor.I,
				theme.activeColor.J, theme.activeColor.K, theme.activeColor.L);
			}
			else
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
				"u_color", theme.bodyColor.I,
				theme.bodyColor.J, theme.bodyColor.K, theme.bodyColor.L);
			}
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: body, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
			anchor4.getX() + 375 + 0 - 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// left button: unlock icon
			myTransform
			.idt()

			.scale(11f * 0.9f,
			11f * 0.9f, 1)

			.trn(
			anchor4.getX() + 375 + 0 - 194,
			anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.unlockColor.I, theme.unlockColor.J, theme.unlockColor.K, theme.unlockColor.L);
			if(assets.isLoaded("unlocklogo"))
			{
				assets.get("unlocklogo", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: border, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
					
					anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: border, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
					
					anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if(assets.isLoaded("buttoncircleborder"))
			{
				assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: body, first half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, 90)
			.trn(
			anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			
			
			// The right body follows the same precedence, with flagOne first, then centerCard's
			// check, then the body colour.
			if (flagOne)
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
				"u_color", highlight.getRed(),
				highlight.getGreen(), highlight.getBlue(),
				highlight.getAlpha());
			}
			else if (centerCard.x())
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				.a(
				"u_color", theme.activeColor.I,
				theme.activeColor.J, theme.activeColor.K, theme.activeColor.L);
			}
			else
			{
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
						.a(
						"u_color", theme.bodyColor.I,
						theme.bodyColor.J, theme.bodyColor.K, theme.bodyColor.L);
			}
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: body, second half
			myTransform.idt().scale(1.8f, 1.8f, 1f)
			.rotate(0, 0, 1, -90)
			.trn(
			anchor4.getX() + 375 + 0 + 194, anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			
			
			if(assets.isLoaded("buttoncirclebody"))
			{
				assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// right button: achievements icon
			myTransform
			.idt()

			.scale(30f * 0.9f,
			30f * 0.9f, 1)

			.rotate(0, 0, 1, 18)
			.trn(
			anchor4.getX() + 375 + 0 + 194,
			anchor4.getY() + 12, 0);
			
			projection = this.camera.f.cpy();
			projection.mul(myTransform);
			
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", projection);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color",
			theme.achievementColor.I, theme.achievementColor.J, theme.achievementColor.K, theme.achievementColor.L);
			if(assets.isLoaded("achievelogo"))
			{
				assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).a(
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class),
				4);
			}
			
			// These three calls run only inside the guard, pairing with the two batch calls made
			// before the first piece.
			batch.e();
			batch.b();
			batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram)null);
		}
		
		// Both enable flags are always undone, whether or not anything was drawn. The blend
		// function set at the top is left as it is.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

}
